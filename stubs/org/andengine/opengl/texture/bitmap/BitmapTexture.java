// Stand-in for AndEngine's BitmapTexture: reads the image's size through the opener; pixels are never decoded.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture implements ITexture {
	private final int mWidth;
	private final int mHeight;

	/**
	 * Throws IOException when the opener fails, or what it opens is not a PNG, JPEG, BMP, GIF or WebP
	 * image whose size BitmapFactory can read.
	 */
	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener, final TextureOptions pTextureOptions) throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		final InputStream in = new BufferedInputStream(pInputStreamOpener.open());
		try {
			final byte[] header = new byte[12];
			in.mark(header.length);
			int read = 0;
			while (read < header.length) {
				final int count = in.read(header, read, header.length - read);
				if (count < 0) {
					break;
				}
				read += count;
			}
			in.reset();
			if (!isImageHeader(header, read)) {
				throw new IOException("Not a PNG, JPEG, BMP, GIF or WebP image");
			}
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("The image's size could not be read");
		}
		this.mWidth = options.outWidth;
		this.mHeight = options.outHeight;
	}

	private static boolean isImageHeader(final byte[] pHeader, final int pLength) {
		return startsWith(pHeader, pLength, 0, 0x89, 'P', 'N', 'G')
				|| startsWith(pHeader, pLength, 0, 0xFF, 0xD8)
				|| startsWith(pHeader, pLength, 0, 'B', 'M')
				|| startsWith(pHeader, pLength, 0, 'G', 'I', 'F', '8')
				|| (startsWith(pHeader, pLength, 0, 'R', 'I', 'F', 'F') && startsWith(pHeader, pLength, 8, 'W', 'E', 'B', 'P'));
	}

	private static boolean startsWith(final byte[] pHeader, final int pLength, final int pOffset, final int... pBytes) {
		if (pLength < pOffset + pBytes.length) {
			return false;
		}
		for (int i = 0; i < pBytes.length; i++) {
			if ((pHeader[pOffset + i] & 0xFF) != pBytes[i]) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public void load() {
	}

	@Override
	public void unload() {
	}
}
