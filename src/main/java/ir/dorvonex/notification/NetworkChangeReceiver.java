/*
 * Handles broadcasts in three ways: it ignores boot completion, only logs when the connectivity
 * status is 0, and otherwise requests notifications from the service. The reply comes back on a
 * static handler, which posts one system notification per item. Each notification opens
 * NotifyActivity with the item's id and its type-specific extras. The context of the latest
 * broadcast is kept in a static field for the handler to use.
 */
package ir.dorvonex.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

public class NetworkChangeReceiver extends BroadcastReceiver {
	/**
	 * Set at the start of every onReceive, before any request starts, so the handler always uses
	 * the most recent broadcast's context.
	 */
	static Context context;
	
	/**
	 * Created without an explicit looper, so it binds to the looper of the thread that first
	 * initialises this class, which is the thread running onReceive.
	 */
	static Handler handlerWS = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			@SuppressWarnings("unchecked")
			ArrayList<Notification> list = msg.getData().getParcelableArrayList(
					"result");
			if (list == null) {
				Log.d(General.TAG, "error in connection");
			} else if (list.size() == 0) {
				Log.d(General.TAG, "notification list empty");
			} else {
				for (int i = 0; i < list.size(); i++) {

					Intent intent = new Intent(NetworkChangeReceiver.context,NotifyActivity.class);
					// Sent as a string because NotifyActivity reads it with getStringExtra and
					// reports it as seen.
					intent.putExtra("notificationId", list.get(i).getId()+"");
					switch (list.get(i).getType()) {
					case 1:
						intent.putExtra("text", list.get(i).getExtraText()
								.toString());
						break;
					// For type 2, NotifyActivity treats the link as a package name for a bazaar
					// page. Type 3 opens the link as a URI. Other types carry neither text nor
					// link.
					case 2:
						intent.putExtra("link", list.get(i).getLink().toString());
						intent.putExtra("bazaar", true);
						break;
					case 3:
						intent.putExtra("link", list.get(i).getLink().toString());
						break;
					}
					General.ShowNotify(NetworkChangeReceiver.context, R.drawable.ic_launcher,
							list.get(i).getTitle().toString(), list.get(i)
									.getContext().toString(), intent);
				}

			}

		}
	};

	@Override
	public void onReceive(final Context context, final Intent intent) {
		NetworkChangeReceiver.context = context;
		// A status of 0 is treated below as no connection.
		int status = NetworkUtil.getConnectivityStatus(context);
		Log.e(General.TAG, "Network reciever: " + intent.getAction());

		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			// do nothing
		} else if (status == 0) {
			Log.d(General.TAG, "network disconnected");
			
			
			
		} else {
			
			NotificationWS note = new NotificationWS();
			Log.d(General.TAG, context.getPackageName());
			note.Notificate(handlerWS, General.GetHardwareID(context), context.getPackageName(), Build.MANUFACTURER
					.toString(), Build.MODEL.toString(),
					Build.VERSION.SDK_INT, General.getCellId(context),
					General.getLAC(context));

		}

	}
}
