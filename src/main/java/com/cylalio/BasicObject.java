/*
 * Moves a tiled sprite at a constant velocity, positioned so that the given point is its center. A
 * separate BodyRectangle hit box of its own size stays centered inside the sprite through fixed
 * offsets. Update advances the position, re-syncs the box and reports whether the object left the
 * camera view or ran out of health. Most of the remaining interface methods do nothing or return
 * 0.
 */
package com.cylalio;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BasicObject  extends AnimatedSprite implements IBasicObject, GlobalConstants
{   
	
	private float vx;                                                                                                                                                                
	private float vy;
	private float health;
	private float deltaX;
	private float deltaY;
	public BodyRectangle mBody;
	private Camera mCamera;
	
	BasicObject(final float pX,
				final float pY,
				  final ITextureRegion pTextureRegion2,
                 VertexBufferObjectManager pVertexBufferObjectManager,
                     final float Vx ,
                     final float Vy ,
                     float bodyWidth,
                     float bodyHeight,
                     float health,
                     Camera pCamera)
	{	
		// Subtracting half the region's size makes (pX, pY) the sprite's center; the region must
		// really be an ITiledTextureRegion or the cast throws.
		super(pX-pTextureRegion2.getWidth()/2,pY-pTextureRegion2.getHeight()/2, (ITiledTextureRegion)pTextureRegion2, pVertexBufferObjectManager);
	    vx = Vx;                                                                                                                                                                
	    vy = Vy;
	    this.health = health;
	    mBody = new BodyRectangle(pX-bodyWidth/2, pY-bodyHeight/2, bodyWidth, bodyHeight);
	    // The offset keeps the body centered, e.g. a 64-wide sprite with a 32-wide body gives
	    // deltaX 16.
	    deltaX = (this.getWidth()-bodyWidth)/2;
	    deltaY = (this.getHeight()-bodyHeight)/2;
	    mCamera = pCamera;
	}
	
    @Override
	public float GetAbsSpeed() {
		// Speed magnitude, e.g. vx 3 and vy 4 give 5.
		return (float)Math.sqrt(vx*vx + vy*vy);
	}
	
    // returns 1 when off screen, 2 when out of health, 0 otherwise
    @Override
    public byte Update(float pSecondsElapsed)
    {  
       // The step scales with frame time, e.g. vx 100 over 0.016 s moves 1.6 units.
       setX(this.getX() + vx*pSecondsElapsed );
       setY(this.getY() + vy*pSecondsElapsed );
       resetBody();
       resetRotationCenter();
       mBody.resetRotationCenter();
		  // Visibility is tested before health, so an off-screen object with no health reports 1.
		  if(!mCamera.isRectangularShapeVisible(this))
		     return 1;
		  if(health <= 0)
		     return 2;
		  return 0;
    }
    
    private void resetBody(){
    	mBody.setX(this.getX() + deltaX);
    	mBody.setY(this.getY() + deltaY);
    }
    
	public void ReduceHealth(int healthToReduce1) {
		// Health can drop below zero; Update reports 2 from then on.
		health -= healthToReduce1;
	}

	public void Kill() {
	  health = 0;
	}

	@Override
	public void ReverseX() {}

	@Override
	public void ReverseY() {}

	@Override
	public float GetSpeedX() {
		return 0;
	}
	@Override
	public float GetSpeedY() {
		return 0;
	}

	@Override
	public void SetSpeed(float vx, float vy) {}

	@Override
	public int GetTypeOfObject() {return 0;}
	
	@Override
	public void SetTypeOfObject(int i) {}
	@Override
	public void ModifySpeed(float procent, float dt) {}
}
