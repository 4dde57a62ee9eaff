// Stand-in for AndEngine's TiledTextureRegion: a picture split into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Tiles are numbered row by row from the top-left. */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final TextureRegion[] mTiles;

	public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		final float tileWidth = pWidth / pTileColumns;
		final float tileHeight = pHeight / pTileRows;
		this.mTiles = new TextureRegion[pTileColumns * pTileRows];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				this.mTiles[row * pTileColumns + column] = new TextureRegion(pTexture, pTextureX + column * tileWidth, pTextureY + row * tileHeight, tileWidth, tileHeight);
			}
		}
	}

	@Override
	public int getTileCount() {
		return this.mTiles.length;
	}

	/**
	 * This stub always gives tile 0's size, unlike AndEngine's TiledTextureRegion, which gives the
	 * size of its current tile.
	 */
	@Override
	public float getWidth() {
		return this.mTiles[0].getWidth();
	}

	@Override
	public float getHeight() {
		return this.mTiles[0].getHeight();
	}

	@Override
	public float getWidth(final int pTileIndex) {
		return this.mTiles[pTileIndex].getWidth();
	}

	@Override
	public float getHeight(final int pTileIndex) {
		return this.mTiles[pTileIndex].getHeight();
	}

	@Override
	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return this.mTiles[pTileIndex];
	}
}
