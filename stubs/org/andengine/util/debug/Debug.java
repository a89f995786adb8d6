// Stand-in for the 2D engine's debug log: debug and error lines to the system log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	/**
	 * Logs always; no debug level filters it.
	 */
	private static final String TAG = "Engine";

	public static void d(String pMessage) {
		Log.d(TAG, pMessage);
	}

	public static void e(String pMessage) {
		Log.e(TAG, pMessage);
	}

	public static void e(Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
