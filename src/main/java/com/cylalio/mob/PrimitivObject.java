/*
 * Declares an animated sprite with the same state fields as the mob class but no behaviour: its
 * only constructor passes the size, texture region and vertex buffer object to AnimatedSprite.
 */
package com.cylalio.mob;

import com.cylalio.BodyRectangle;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class PrimitivObject extends AnimatedSprite{

	protected float timer;
	
	protected float timeToRemove;
	protected boolean blow;
	protected boolean interblow;
	
	protected float health;
	
	protected boolean intersect;
	protected boolean canintersect;
	protected boolean boss;
	
	protected int ID;
	protected float speed;
	protected float vy;
	protected float vx;
	
	/**
	 * Nothing shown writes to these fields, so killByPlayerID stays -1, mBody stays null and every
	 * other field keeps Java's default of zero or false.
	 */
	protected int killByPlayerID = -1;
	public BodyRectangle mBody;
	
	public PrimitivObject(float pX, float pY, float pWidth, float pHeight,	ITiledTextureRegion pTiledTextureRegion, ITiledSpriteVertexBufferObject pTiledSpriteVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
	}
	
	
	
}
