/*
 * On creation, asks the notification service for this device's notifications in the background;
 * the reply arrives on handlerWS. On failure or an empty list the handler shows a toast. Otherwise
 * it fills the list view with one summary per item and posts a system notification for each item,
 * with a tap target that depends on the item's type.
 */
package ir.dorvonex.notification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends Activity {
	private ListView lv_nots;

	/**
	 * Created in a field initializer on the main thread, so it runs on the main looper and may
	 * update lv_nots.
	 */
	Handler handlerWS = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ArrayList<Notification> list = msg.getData().getParcelableArrayList(
					"result");
			// NotificationWS sends a message without "result" when the call throws, so null here
			// means the request failed.
			if (list == null) {
				Toast.makeText(MainActivity.this, "خطا در برقراری ارتباط",
						Toast.LENGTH_LONG).show();
			} else if (list.size() == 0) {
				Toast.makeText(MainActivity.this, "لیست تعریف نشده است",
						Toast.LENGTH_LONG).show();
			} else {
				String[] items = new String[list.size()];
				for (int i = 0; i < list.size(); i++) {
					// One row per item: title, context, extra text and link, each on its own line.
					items[i] = list.get(i).getTitle().toString() + "\n"
							+ list.get(i).getContext().toString() + "\n"
							+ list.get(i).getExtraText().toString() + ":\n"
							+ list.get(i).getLink().toString() + ":\n";

					Intent intent = null;
					// Type 1 opens NotifyActivity with the extra text. Type 2 opens the bazaar
					// details page, treating the link as a package name. Type 3 views the link as
					// a URI. Any other type leaves intent null.
					switch (list.get(i).getType()) {
					case 1:
						intent = new Intent(MainActivity.this,
								NotifyActivity.class);
						intent.putExtra("text", list.get(i).getExtraText()
								.toString());
						break;
					case 2:
						intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("bazaar://details?id="
										+ list.get(i).getLink().toString()));
						break;
					case 3:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse(list
								.get(i).getLink().toString()));
						break;
					}
					// Uses the title as the notification title and the context as its text; the
					// text's hash becomes the id in General.ShowNotify.
					General.ShowNotify(MainActivity.this, R.drawable.ic_launcher,
							list.get(i).getTitle().toString(), list.get(i)
									.getContext().toString(), intent);
				}
				ArrayAdapter<String> adaptor = new ArrayAdapter<String>(
						MainActivity.this, android.R.layout.simple_list_item_1,
						items);
				lv_nots.setAdapter(adaptor);
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		lv_nots = (ListView) findViewById(R.id.listView1);
		// All device values are gathered on the main thread before the request thread starts.
		new NotificationWS().Notificate(handlerWS, General.GetHardwareID(this),
				getPackageName(), Build.MANUFACTURER.toString(),
				Build.MODEL.toString(), Build.VERSION.SDK_INT,
				General.getCellId(this), General.getLAC(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
