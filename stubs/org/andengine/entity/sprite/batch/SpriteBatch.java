// Stand-in for AndEngine's SpriteBatch: nothing is drawn, so drawing calls do nothing.
package org.andengine.entity.sprite.batch;

import org.andengine.opengl.texture.region.ITextureRegion;

public class SpriteBatch {
	public void drawWithoutChecks(final ITextureRegion pTextureRegion, final float pX, final float pY, final float pWidth, final float pHeight, final float pColorABGRPackedInt) {
	}
}
