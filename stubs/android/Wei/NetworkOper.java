/* Replacement for the author's android.Wei utility library (not served by any registry): only the members this app calls. */
package android.Wei;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkOper {

	/* 无网络连接时为0，否则为网络类型加1 */
	public static int NetworkTest(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected() ? info.getType() + 1 : 0;
	}
}
