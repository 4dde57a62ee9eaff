// Replacement for AndEngine's multiplayer extension: hands callbacks to the main (UI) thread and logs.
package org.andengine.extension.multiplayer.protocol.shared;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ProtocolSupport {

	private static final String TAG = "Multiplayer";

	private ProtocolSupport() {
	}

	/**
	 * Posts pRunnable to the main looper, so the game sees every network event on one thread
	 * (under Robolectric they run when the main looper idles). Without a main looper
	 * (a plain JVM) it runs at once on the calling thread.
	 */
	public static void runOnMainThread(final Runnable pRunnable) {
		final Looper mainLooper = Looper.getMainLooper();
		if(mainLooper == null) {
			pRunnable.run();
		} else {
			new Handler(mainLooper).post(pRunnable);
		}
	}

	public static void logDebug(final String pMessage) {
		try {
			Log.d(TAG, pMessage);
		} catch (final Throwable t) {
			/* No android logging here (plain JVM). */
		}
	}

	public static void logError(final String pMessage, final Throwable pThrowable) {
		try {
			Log.e(TAG, pMessage, pThrowable);
		} catch (final Throwable t) {
			System.err.println(TAG + ": " + pMessage + (pThrowable == null ? "" : ": " + pThrowable));
		}
	}
}
