/*
 * Opened from a notification. It first reports the notification id as seen in the background. It
 * then shows the "text" extra as HTML in a web view, or, when there is no text, forwards to the
 * link and closes itself.
 */
package ir.dorvonex.notification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;

public class NotifyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notify);
		WebView wv = (WebView) findViewById(R.id.webView1);
		String notificationId=getIntent().getStringExtra("notificationId");
		NotifySeenWS seenWS=new NotifySeenWS();
		// Runs before the content branch, so every opening is reported, including ones that
		// redirect at once.
		seenWS.NotifySeen(notificationId,General.GetHardwareID(this), getPackageName());
		// Text takes priority over the link. With the bazaar flag the link is a package name;
		// otherwise it is a full URI.
		if (getIntent().getStringExtra("text") != null) {
			wv.loadData(getIntent().getStringExtra("text"),
					"text/html; charset=UTF-8", "utf-8");
		} else if (getIntent().getBooleanExtra("bazaar", false)) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("bazaar://details?id="
							+ getIntent().getStringExtra("link")));
			startActivity(intent);
			// Closing after starting the target keeps this empty screen off the back stack.
			finish();
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(getIntent().getStringExtra("link")));
			startActivity(intent);
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.notify, menu);
		return true;
	}

}
