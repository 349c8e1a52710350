/*
 * Shows the rating activity once per install by keeping an "IsFirstUse" flag as a string in the
 * app's private preferences file, which is named after the package. Every setting is stored as a
 * string, so the flag round-trips through the text "false" and Boolean.valueOf.
 */
package ir.dorvonex.chakvakenglib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class GeneralLib {
	public static void startRateActivity(Context context) {
		// first use
		if (GetIsFirstUse(context)) {
			Intent intent = new Intent(context, BazaarRateActivity.class);
			context.startActivity(intent);
			// Written after launching, so later calls read "false" and skip the prompt.
			SaveIsFirstUse(context, "false");
		}
	}

	public static void SaveIsFirstUse(Context context, String val) {
		SaveSetting(context, "IsFirstUse", val);
	}

	public static boolean GetIsFirstUse(Context context) {
		String value = GetSetting(context, "IsFirstUse");
		// GetSetting returns "" for a missing key, which means first use. Any other text counts as
		// first use only if Boolean.valueOf reads it as true.
		if (value.equals(""))
			return true;
		else
			return Boolean.valueOf(value);
	}

	public static void SaveSetting(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes synchronously, so the flag is stored before this method returns.
		editor.commit();
	}

	public static String GetSetting(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return prefs.getString(key, "");
	}

}
