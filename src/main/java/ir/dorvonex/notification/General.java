/*
 * Static helpers shared by the notification code. They hold a request timeout, a log tag and the
 * server base URL. They read the current GSM cell ID and location area code, and build a device
 * identifier in which letters become their character codes. They also post a system notification
 * that opens a given intent.
 */
package ir.dorvonex.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

public class General {
	/**
	 * In milliseconds; the SOAP callers pass it as their HTTP timeout.
	 */
	public static int TIME_OUT = 40 * 1000;
	public static String TAG = "DorvoNex Notify";
	public static String server = "http://www.notify-server.example";

	public static int getCellId(Context context) {
		// Stays 0 when the location is null or when any exception is thrown, for example a
		// ClassCastException for a non-GSM location or a SecurityException.
		int cellID = 0;
		try {
			TelephonyManager tel = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			GsmCellLocation cellLoc = (GsmCellLocation) tel.getCellLocation();
			if (cellLoc != null) {
				cellID = cellLoc.getCid();
			}
		} catch (Exception e) {
		}
		return cellID;
	}

	/**
	 * Follows the same rules as getCellId and returns 0 on any failure.
	 */
	public static int getLAC(Context context) {
		int loc = 0;
		try {
			TelephonyManager tel = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			GsmCellLocation cellLoc = (GsmCellLocation) tel.getCellLocation();
			if (cellLoc != null) {
				loc = cellLoc.getLac();
			}
		} catch (Exception e) {
		}
		return loc;
	}

	public static String GetHardwareID(Context context) {
		final TelephonyManager mTelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String id = mTelephonyMgr.getDeviceId(); // null for Tablet
		// When getDeviceId returns null, the Android ID is used instead and only its second half
		// is kept. For a 16-character ID, substring(8) keeps the last 8 characters.
		if (id == null) {
			id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			id = id.substring(id.length() / 2);
		}

		String decimalID = "";
		Log.d(TAG, "original:" + id + " decimal:" + decimalID);
		// Each letter is replaced by its decimal char code and every other character is copied, so
		// "a1B" becomes "97166" (a=97, 1, B=66).
		for (int i = 0; i < id.length(); i++) {
			if (Character.isLetter(id.charAt(i)))
				decimalID += ((int) id.charAt(i));
			else
				decimalID += id.charAt(i);
		}
		Log.d(TAG, "original:" + id + " decimal:" + decimalID);
		return decimalID;
	}

	public static void ShowNotify(Context context, int resIcon, String title,
			String text, Intent intent) {
		// The support library needs API 14 or later, so the builder serves every device.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);
		// The text's hashCode is both the PendingIntent request code and the notification id, so a
		// notification with identical text replaces the earlier one.
		android.app.Notification n = builder
				.setContentText(text)
				.setTicker(text)
				.setContentTitle(title)
				.setSmallIcon(resIcon)
				.setContentIntent(
						PendingIntent.getActivity(context, text.hashCode(),
								intent, 0)).build();
		// Set after build, overriding the builder's defaults: sound only, dismissed when tapped,
		// and alerting only once if the same id is posted again.
		n.defaults = android.app.Notification.DEFAULT_SOUND;
		n.flags = android.app.Notification.FLAG_AUTO_CANCEL
				| android.app.Notification.FLAG_ONLY_ALERT_ONCE;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(text.hashCode(), n);
	}
}
