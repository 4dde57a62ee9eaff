// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: opens the named asset and sizes regions from the image.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** The asset opened is the asset base path followed by the name given. */
public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	/** It stays set for every later call, in every activity. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Throws IllegalArgumentException when the asset is missing or not an image. */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		// Only sizes the region here; AndEngine's factory also adds the asset to the atlas at
		// pTextureX, pTextureY.
		final BitmapTexture image = readImage(pContext, pAssetPath);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, image.getWidth(), image.getHeight());
	}

	/** The image is split into pTileColumns x pTileRows tiles. Throws IllegalArgumentException when the asset is missing or not an image. */
	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final BitmapTexture image = readImage(pContext, pAssetPath);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, image.getWidth(), image.getHeight(), pTileColumns, pTileRows);
	}

	private static BitmapTexture readImage(final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			return new BitmapTexture(null, new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return pContext.getAssets().open(path);
				}
			}, null);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read image asset '" + path + "'", e);
		}
	}
}
