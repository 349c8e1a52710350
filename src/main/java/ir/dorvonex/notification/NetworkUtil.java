/*
 * Reports whether any network is connected, as one int that callers test against zero.
 */
package ir.dorvonex.notification;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	/**
	 * Returns 0 when no network is connected, else the active network's type plus one
	 * (ConnectivityManager.TYPE_MOBILE is 0).
	 */
	public static int getConnectivityStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork == null || !activeNetwork.isConnected())
			return 0;
		// Adding one keeps a connected mobile network, whose type is 0, apart from the
		// not-connected result.
		return activeNetwork.getType() + 1;
	}
}
