// Stand-in for the push message SDK, which is not rebuilt: it reaches no server and logs the registration.
package app.af.msg.core;

import android.content.Context;
import android.util.Log;

public class MessageManager {
	private static MessageManager instance;

	public static synchronized MessageManager getInstance(Context context) {
		if (instance == null) {
			instance = new MessageManager();
		}
		return instance;
	}

	public void register(Context context, String appKey, int mode) {
		Log.i("MessageManager", "registered app key " + appKey + " with mode " + mode);
	}
}
