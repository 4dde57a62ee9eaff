// Stand-in for AndEngine's ITiledTextureRegion: a picture cut into equal tiles; getWidth()/getHeight() are one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	float getWidth(int pTileIndex);

	float getHeight(int pTileIndex);

	ITextureRegion getTextureRegion(int pTileIndex);
}
