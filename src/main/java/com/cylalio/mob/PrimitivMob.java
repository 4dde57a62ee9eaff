/*
 * Defines a sprite-based game mob that keeps a BodyRectangle in step with its position for
 * collision checks. Each frame, update moves the mob right by speed times dt, runs behaviour
 * chosen by its ID and returns a byte code for the caller to act on. updategrenade is a separate
 * per-call path that moves the sprite left and slows it down. The timer field is shared by update,
 * isBlow, setTimer and reTime, so calling any of them changes the thresholds the others see.
 */
package com.cylalio.mob;

import com.cylalio.BodyRectangle;
import com.cylalio.GlobalConstants;

import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PrimitivMob  extends AnimatedSprite implements GlobalConstants{

	/**
	 * Grows by dt in update and in isBlow; the time limits checked in update compare against it.
	 */
	protected float timer;
	
	/**
	 * Grows only through timeToRemove(dt) and is read back through time().
	 */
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
	 * Stays -1 until setKillByPlayerID is called.
	 */
	protected int killByPlayerID = -1;
	public BodyRectangle mBody;
	
	public void setBoss() {
		this.boss = true;
	}
	
	public boolean bossOnScene() {
		return this.boss;
	}
	
	public void setKillByPlayerID(int ID) {
		this.killByPlayerID = ID;
	}
	
	public int getKillByPlayerID() {
		return this.killByPlayerID;
	}

	/**
	 * vy gets a random value from -0.55 to 0.55, because randRange(-55,56) returns -55..55. vx is
	 * negated, and speed becomes 10+5*vx after negation: vx=2 gives vx=-2 and speed=0. health is
	 * left at 0, so update returns 2 unless the mob is past the right edge.
	 */
	public PrimitivMob(float vx,float vy , float pX, float pY, ITiledTextureRegion mAsteroidTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager,int IDe, float timer, boolean blow) {
		super(pX, pY,  mAsteroidTextureRegion,pVertexBufferObjectManager);
		mBody = new BodyRectangle(pX, pY, mAsteroidTextureRegion.getWidth(), mAsteroidTextureRegion.getHeight());
		this.ID = IDe;
		this.timer = timer;
		this.blow = blow;
		this.timeToRemove = 0;
		this.interblow = false;
		this.vy =0.01f* randRange(-55,56);
		this.vx = -vx;
		this.speed = 10+X(this.vx);
		this.intersect = false;
		this.canintersect = true;
		this.boss = false;
		
		this.setScale(1.15f);
	}

	/**
	 * canintersect is not set here, so it stays false and canInterSect returns false. vx and vy
	 * stay 0, except that ID 10 gets an integer vy from -10 to 10.
	 */
	public PrimitivMob(float pX, float pY, ITiledTextureRegion mAsteroidTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager, int healthe,int IDe,float speede) {
		super(pX, pY,  mAsteroidTextureRegion,pVertexBufferObjectManager);

		mBody = new BodyRectangle(pX, pY, mAsteroidTextureRegion.getWidth(), mAsteroidTextureRegion.getHeight());
		this.health = healthe;
		this.ID = IDe;
		this.speed=speede;
		this.timer = 0;	
		this.boss = false;
		this.setScale(1.30f);
		if(this.ID==10)this.vy=(float) (randRange(-10,11));
	}
	
	public float X(float modificy) {
		return  5*modificy;
	}
	
	public boolean canInterSect() {
		return this.canintersect;
	}
	
	public void cantInterSect() {
		this.canintersect=false;
	}
	
	public void Kill() {
		health = 0;
	}
	
	public void Blow() 
	{
		blow = true;
	}
	public float getHealth() {return health;}
	
	public void intersectWas() {
		this.intersect = true;
	}
	
	public void setHealth(float newhealth) {
		this.health = newhealth;
	}
	
	public float getSpeed() {
		return this.speed;
	}
	
	public void setSpeed(float newspeed) {
		this.speed = newspeed;
	}
	
	public int getID() {
		return this.ID;
	}
	
	public boolean getBlow() {
		return this.blow;
	}

	public void setTimer() {
		this.timer = 1.100f;
	}
	
	public void reTime() {
		this.timer = 0;
	}
	public void timeToRemove(float dt) {
		this.timeToRemove+=dt;
	}
	
	public float time() {
		return this.timeToRemove;
	}
	
	public float getTimer() {
		return this.timer;
	}
	
	/**
	 * Adds dt to timer before checking it, so each call also moves the clock forward; after
	 * setTimer (1.1) it returns true at once.
	 */
	public boolean isBlow(float dt) 
	{
		this.timer +=dt;
		if(timer>=1f) 
		{
			return true;
		}
		else {
			return false;
		}
	}
	
	public boolean getInterBlow() {
		return this.interblow;
	}
	
	public void InterBlow() {
		this.interblow =true;
	}
	
	public void ReduceHealth(float f) {
		this.health-=f;
	}

	private void resetBody() {
		mBody.setX(this.getX());
		mBody.setY(this.getY());	
	}
	
	public byte update(float dt,int lvl) 
	{
		this.timer +=dt;
		
		
		// Dividing by 1.0f leaves both values unchanged.
		float onedtx=this.speed/1.0f;
		float onedty=this.vy/1.0f;
		
		this.setX(this.getX()+(onedtx*dt));
		
		switch(this.ID)
		{
			case 0:
				this.updatePositionY();
			break;
		
			case 1:
				// ID 1 reports 12 once 2.5 s have passed, unless a collision was recorded through
				// intersectWas or revesSpeed.
				if(	this.timer>2.5f &&!this.intersect)return 12;
			break;
		
			case 2:
				this.updatePositionY();
			break;
		
			case 4:
				this.updatePositionY();
				if(this.timer>=3.5f)return 4;
			break;
		
			case 5:
				this.updatePositionY();
				{
					if(this.boss) 
					{
						// Speed falls as health rises: a boss with 620 health gets 370-100=270,
						// and a non-boss with 530 also gets 270. Each break leaves the switch, not
						// just the braces.
						this.speed =370f-this.health/6.2f;
						break;
					}
					else 
					{
						this.speed =370f-this.health/5.3f;
						break;
					}
				}
			case 6:
				if(this.intersect) return 7;
			break;
		
			case 9:
				if(this.timer>=0.225f)
					return 9;
			break;
			
			case 12:
			if(this.timer>=0.2f)return 8;
				break;
			case 14:
			if(this.timer>=0.2f)return 11;
				break;
			case 15:
				this.updatePositionY();
				if(this.timer>=1.2f)return 6;
				break;
			case 10:
		// ID 10 bounces between y=120 and y=420 by flipping vy's sign at either bound.
		if(this.getY()>=420 ||this.getY()<=120)this.reversY();
		
		this.setY(this.getY()+(onedty*dt));
		
			break;
			case 13:
			if(this.timer>=3.0f)return 10;
				break;
			case 11:
				this.speed =370f-this.health/5.3f;	
			    break;
			case 16:
				this.updatePositionY();
				break;
			case 17:
				// ID 17 regains health every frame until 6 s have passed, then reports 13.
				if(this.timer>=6f)
				{
					return 13;
				}
				this.rechargeHealth(lvl);
				break;
			default:
				
			break;
		}
	// Cases that return early skip this, so on those frames the body keeps its old position.
	this.resetBody();
	// Checks are made in this order: past the right edge gives 15 for IDs 15 and 16 and 1 for the
	// rest; otherwise health at or below 0 gives 2; otherwise ID 5 gives 5; otherwise 0.
	return this.getX()>CAMERA_WIDTH ? (this.getID()==15||this.getID()==16) ?  (byte) 15: (byte) 1 :this.health<=0 ? (byte) 2 : this.ID==5 ? (byte) 5 : (byte) 0;    
		
	}
	
	public void updatePositionY() {
		if(this.getY() <400 && this.getY() > 125)
		{
			// The value falls in 0..5, so the mob steps up one pixel with 1 chance in 6, down with
			// 1 in 6, and stays put otherwise; outside 125<y<400 it never moves.
			int rand = randRange(0,6);
			if(rand==0)this.setY(this.getY()-1);
			else if(rand==1)this.setY(this.getY()+1);
		}	
	}
	
	public void updateMob(float x, float y) {
		this.setX(x);
		this.setY(y);
	}
	
	public void rechargeHealth(int lvl) {
		float maxhp;
		// Adds 10 per call while below the cap, so health can end above it: at level 1, health 245
		// becomes 255.
		if(this.boss)maxhp=1700;
		else maxhp=lvl*250;
		if(this.health<maxhp)
			this.health+=10.0f;
	}
	
	public void reversY() {
		this.vy=-vy;
	}
	
	
	/**
	 * Setting intersect makes speedUpdate bring the now-negative speed up toward zero.
	 */
	public void revesSpeed() {
		this.intersect = true;
		this.speed=-this.speed;
	}
	
	public void speedUpdate() {
		if(!this.intersect)
		{
			// Steps of 0.35 can pass zero: a speed of 0.2 becomes -0.15, and the next call snaps
			// it to 0.
			if(this.speed>0) this.speed -=0.35;
			else this.speed=0.f;
		}
		else
		{
			if(this.speed<0) this.speed +=0.35;
			else this.speed=0.f;	
		}
	}
	
	public byte updategrenade(float dt) {
		// Moves by speed on each call, not scaled by dt, and moves leftward, unlike update.
		this.setX(this.getX()-speed);
		
		if(this.speed!=0) this.setY(this.getY()+(this.vy*(float)(0.1*this.speed)));
		
		this.speedUpdate();//tasla ta kinisi otan sygkrouetai
		this.resetBody();
		return this.getX()>CAMERA_WIDTH ? (byte) 1 : (byte) 0;
	}
	
	private   int randRange(final int pFrom, final int pTo) {
		 // Builds a new Random on each call; the result lies in [pFrom, pTo-1], and pTo must be
		 // greater than pFrom or nextInt throws.
		 Random rn = new Random();
		 return rn.nextInt(pTo - pFrom) + pFrom;
   }
}
