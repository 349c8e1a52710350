/*
 * Shows a rating prompt whose OK button opens this app's own bazaar details page with ACTION_EDIT
 * and then closes the prompt.
 */
package ir.dorvonex.chakvakenglib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class BazaarRateActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bazaar_rate);
		findViewById(R.id.btnOK).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Any failure to start the activity, such as no app handling the URI, is
						// caught and printed, so the prompt still closes.
						try {

							Intent intent = new Intent(Intent.ACTION_EDIT, Uri
									.parse("bazaar://details?id="
											+ getPackageName())); // for
																	// example
																	// com.package.name
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Runs whether or not the launch succeeded.
						finish();
					}
				});
	}

}
