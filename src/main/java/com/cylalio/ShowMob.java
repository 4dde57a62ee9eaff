package com.cylalio;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// mob figure shown on the Enemy page of Help; the page overrides onAreaTouched
public class ShowMob extends AnimatedSprite
{
	private int ID;

	/**
	 * ID says which mob the figure shows; it is set only here.
	 */
	public ShowMob(final float pX, final float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int ID)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.ID = ID;
	}
}
