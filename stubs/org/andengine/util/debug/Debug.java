// Stand-in for AndEngine's Debug: logs through android.util.Log under one tag.
package org.andengine.util.debug;

import android.util.Log;

/**
 * Every call logs here, while AndEngine's Debug drops messages below its set debug level.
 */
public final class Debug {
	private static final String TAG = "AndEngine";

	private Debug() {
	}

	public static void v(final String pMessage) {
		Log.v(TAG, pMessage);
	}

	public static void d(final String pMessage) {
		Log.d(TAG, pMessage);
	}

	public static void w(final String pMessage) {
		Log.w(TAG, pMessage);
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable), pThrowable);
	}
}
