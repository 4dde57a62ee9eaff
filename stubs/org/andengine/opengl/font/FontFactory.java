// Stand-in for AndEngine's FontFactory: fonts from a typeface or from a font asset, which must exist.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

/** The asset opened is the asset base path followed by the name given. */
public final class FontFactory {
	private static String sAssetBasePath = "";

	private FontFactory() {
	}

	/** It stays set for every later call, in every activity. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Only pSize is kept here; AndEngine builds a texture-backed font from the other arguments.
	 */
	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize, final int pColor) {
		return new Font(pSize);
	}

	/** Throws IllegalArgumentException when the font asset is missing. */
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			pAssetManager.open(path).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot open font asset '" + path + "'", e);
		}
		return new Font(pSize);
	}
}
