// Stand-in for AndEngine's MusicFactory: music from assets, which must exist.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** The asset opened is the asset base path followed by the name given. */
public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	/** It stays set for every later call, in every activity. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		// No check here, unlike AndEngine, which throws IllegalStateException unless the path ends
		// with '/' or has length zero.
		sAssetBasePath = pAssetBasePath;
	}

	/** Throws IOException when the asset cannot be opened. The file is not decoded. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
