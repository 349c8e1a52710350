/*
 * Lists the names in General.SuresList and opens SorehViewActivity for the tapped one, passing its
 * position as the sura number, then closes itself.
 */
package sgs.quran.holy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class SorehListActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sorehlist);
		ListView listView = (ListView) findViewById(R.id.listView1);
		MyAdapter adapter = new MyAdapter(SorehListActivity.this,
				General.SuresList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				// Position 0 is ignored, so each position passed equals the sura number held in
				// column 1 of the verse rows.
				if (pos > 0) {
					Intent intent = new Intent(SorehListActivity.this,
							SorehViewActivity.class);
					intent.putExtra("soreh", pos);
					startActivity(intent);
					finish();
				}
			}
		});
	}
}
