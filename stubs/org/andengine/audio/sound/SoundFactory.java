// Stand-in for AndEngine's SoundFactory: sounds from assets, which must exist.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** The asset opened is the asset base path followed by the name given. */
public final class SoundFactory {
	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	/** It stays set for every later call, in every activity. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		// No check here, unlike AndEngine, which throws IllegalStateException unless the path ends
		// with '/' or has length zero.
		sAssetBasePath = pAssetBasePath;
	}

	/** Throws IOException when the asset cannot be opened. The file is not decoded. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		pContext.getAssets().open(path).close();
		return new Sound(path);
	}
}
