/*
 * Models a game sprite whose collision rectangle mBody follows the sprite's position through
 * resetBody after every move. The first constructor builds a thrown object with a random vertical
 * drift; it is moved by updategrenade, which shifts it by speed per call and decays that speed
 * toward zero. The second constructor builds a walking mob with health and a speed; it is moved by
 * update, which is called with the frame time dt. update advances a shared timer and returns a
 * byte event code for the caller to act on. The timer is not reset inside update, so timed codes
 * repeat every frame until the caller calls reTime.
 */
package com.cylalio;

import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Mob extends AnimatedSprite implements GlobalConstants {
	public BodyRectangle mBody;
	private int ID;
	private float timer;
	private float timeToRemove;
	private float vy;
	private float vx;
	private float speed;
	private float health;
	private boolean blow;
	private boolean interblow;
	private boolean intersect;
	private boolean boss;
	private boolean canintersect;
	/**
	 * -1 means no player has been recorded as the killer.
	 */
	private int killByPlayerID = -1;
	
	public Mob(float vx, float vy, float pX, float pY, ITiledTextureRegion mAsteroidTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,int ID, float timer, boolean blow) {
		super(pX, pY, mAsteroidTextureRegion, pVertexBufferObjectManager);
		this.mBody = new BodyRectangle(pX, pY, mAsteroidTextureRegion.getWidth(), mAsteroidTextureRegion.getHeight());
		this.ID = ID;
		this.timer = timer;
		this.blow = blow;
		this.timeToRemove = 0;
		this.interblow = false;
		// randRange(-55, 56) gives -55..55, so vy lies between -0.55 and 0.55.
		this.vy = 0.01f*randRange(-55, 56);
		this.vx = -vx;
		// Speed is 10 + 5*(-vx); for vx = 4 that is 10 - 20 = -10, which updategrenade turns into
		// rightward motion because it subtracts speed from X.
		this.speed = 10+X(this.vx);
		this.intersect = false;
		this.canintersect = true;
		this.boss = false;
		setScale(1.15f);
	}
	
	public Mob(final float pX, final float pY, ITiledTextureRegion mAsteroidTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,int health,int ID, float speed) {
		super(pX, pY, mAsteroidTextureRegion, pVertexBufferObjectManager);
		this.mBody = new BodyRectangle(pX, pY, mAsteroidTextureRegion.getWidth(), mAsteroidTextureRegion.getHeight());
		this.health = health;
		this.ID = ID;
		this.speed = speed;
		this.timer = 0f;
		this.boss = false;
		setScale(1.3f);
		// Only ID 10 gets a vertical speed, an integer from -10 to 10; every other ID keeps vy at
		// 0.
		if(this.ID == 10) {
			this.vy = randRange(-10, 11);
		}
	}
	
	public void setBoss() {
		this.boss = true;
	}
	
	public boolean bossOnScene() {
		return this.boss;
	}
	
	public void setKillByPlayerID(int ID) {
		killByPlayerID = ID;
	}
	
	public int getKillByPlayerID() {
		return killByPlayerID;
	}
	
	public float X(float modificy) {
		return 5*modificy;
	}
	
	public boolean canInterSect() {
		return this.canintersect;
	}
	
	public void cantInterSect() {
		this.canintersect = false;
	}
	
	public void Kill() {
		this.health = 0f;
	}
	
	public void Blow() {
		this.blow = true;
	}
	
	public float getHealth() {
		return this.health;
	}
	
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
	
	/**
	 * 1.1 already passes the >= 1 test in isBlow, so the next isBlow call returns true.
	 */
	public void setTimer() {
		this.timer = 1.1f;
	}
	
	public void reTime() {
		timer = 0f;
	}
	
	public void timeToRemove(final float dt) {
		this.timeToRemove += dt;
	}
	
	public float time() {
		return timeToRemove;
	}
	
	public float getTimer() {
		return timer;
	}
	
	/**
	 * isBlow adds dt to the same timer that update advances, so both calls count toward it.
	 */
	public boolean isBlow(final float dt) {
		this.timer +=dt;
		return (this.timer >= 1);
	}
	
	public boolean getInterBlow() {
		return this.interblow;
	}
	
	public void InterBlow() {
		this.interblow = true;
	}
	
	public void ReduceHealth(float modificy) {
		this.health -= modificy;
	}
	
	private void resetBody() {
		this.mBody.setX(this.getX());
		this.mBody.setY(this.getY());
	}
	
	/**
	 * The checks run in a fixed order, and the first match decides the code. Leaving past
	 * CAMERA_WIDTH wins over death, and death wins over every ID-specific timer code. Returns 0
	 * when nothing happened.
	 */
	public byte update(final float dt, final int lvl) {
		this.timer += dt;
		float onedtx = speed/1f;
		float onedty = vy/1f;
		// Horizontal movement scales with dt: for speed 100 and dt 0.016 the sprite moves 1.6
		// pixels right.
		this.setX(this.getX()+onedtx*dt);
		if(this.ID == 0 || this.ID == 2 || this.ID == 4 || this.ID == 15 || this.ID == 16)
		{
			if (this.getY() < 400 && this.getY()> 125 )
			{
				// random vertical jitter
				int rand = randRange(0,6);
				// randRange(0,6) yields 0..5, so each frame inside the 125..400 band has a 1 in 6
				// chance to step up, 1 in 6 to step down, and 4 in 6 to stay.
				if(rand == 0)
				{
					this.setY(this.getY() - 1f);
				}
				else
				{
					if(rand == 1)
					{
						this.setY(this.getY() + 1f);
					}
				}
			}
		}
		this.resetBody();
		if(this.getX() > CAMERA_WIDTH)
		{
			// IDs 15 and 16 report leaving the screen as 15; all other IDs report 1.
			if( this.getID() != 15 &&this.getID() != 16)
			{
				return 1;
			}
			return 15;
		}
		else
		{
			if(this.health <= 0)
			{
				return 2;
			}
			else
			{
				// ID 1 reports 12 after 2.5 seconds, but only while no intersect has been marked.
				if(this.ID == 1 && this.timer >2.5f && !this.intersect)
				{
					return 12;
				}
				else
				{
					if(this.ID == 4 && this.timer >= 3.5f)
					{
						return 4;
					}
					else
					{
						if(this.ID == 9 && this.timer >= 0.225f)
						{
							return 9;
						}
						else
						{
							if(this.ID == 5)
							{
								// ID 5 lowers its speed as its health grows and returns 5 on every
								// frame. A boss with 1700 health gets 370 - 1700/6.2 ≈ 95.8; a
								// normal mob with 530 health gets 370 - 100 = 270.
								if(this.boss)
								this.speed =  370f-this.health/6.2f;
								else
								this.speed =  370f-this.health/5.3f;
								return 5;
							}
							else
							{
								if(this.ID == 10)
								{
									// ID 10 flips its vertical direction at the 120 and 420
									// bounds. It returns nothing here, so it falls through the
									// remaining ID checks to 0.
									if(this.getY() >= 420f || this.getY() <= 120f)
									{
										reversY();
									}
									this.setY(this.getY()+onedty*dt);
								}
								if(this.ID == 11)
								{
									this.speed =  370f-this.health/5.3f;
								}
								if(this.ID == 12 && this.timer >= 0.2f)
								{
									return 8;
								}
								else
								{
									if(this.ID == 13 && this.timer >= 3f)
									{
										return 10;
									}
									else
									{
										if(this.ID == 14 && this.timer >= 0.2f)
										{
											return 11;
										}
										else
										{
											if(this.ID == 6 && this.intersect)
											{
												return 7;
											}
											else
											{
												if(this.ID == 15 && this.timer >= 1.2f)
												{
													return 6;
												}
												else
												{
													if(this.ID == 17 )
													{
														// ID 17 reports 13 once its timer reaches 6 seconds.
														// Until then it regains 10 health per frame while
														// below 250*lvl, or 1700 for a boss. At lvl 2 a mob
														// at 495 goes to 505, so health can end up to 9
														// above the cap.
														if(this.timer >= 6f)
														{
															return 13;
														}
														// regenerate up to the maximum health
														int maxhp=250*lvl;
														if(this.boss) maxhp = 1700;
														if(this.health < maxhp)
														{
															this.health+= 10;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	
	public void updateMob(final float pX, final float pY) {
		this.setX(pX);
		this.setY(pY);
	}
	
	public void reversY() {
		vy = -vy;
	}
	
	/**
	 * Besides reversing direction, this marks intersect. That stops ID 1's code 12, lets ID 6
	 * return 7, and makes speedUpdate decay a negative speed instead of a positive one.
	 */
	public void revesSpeed() {
		this.intersect = true;
		speed = -speed;
	}
	
	/**
	 * Moves speed 0.35 toward zero per call. If intersect is false, a speed that is already zero
	 * or negative is set straight to 0; if it is true, the same happens to a zero or positive
	 * speed.
	 */
	public void speedUpdate() {
		if(!this.intersect)
		{
			if(speed > 0)
			{
				speed-= 0.70/2f;
			}
			else
			{
				speed = 0;
			}
		}
		else
		{
			if(speed < 0)
			{
				speed+= 0.70/2f;
			}
			else
			{
				speed = 0;
			}
		}
	}
	
	/**
	 * The motion is per call, not per dt: X drops by speed, and Y shifts by vy*0.1*speed only
	 * while speed is nonzero. Returns 1 past the right edge, otherwise 0.
	 */
	public byte updategrenade(final float dt) {
		this.setX(this.getX()-this.speed);
		if(this.speed != 0 )
		{
			this.setY(this.getY() + this.vy*((float) (0.1*this.speed)));
		}
		this.speedUpdate();
		this.resetBody();
		if(this.getX() > CAMERA_WIDTH)
		{ 
			return 1;
		}
		else
		{
			return 0;
		}
	}
	
	/**
	 * Returns a value from `from` up to `to - 1`, using a new Random on each call.
	 */
	private int randRange(int from, int to) {
		Random r = new Random();
		return r.nextInt(to-from)+from;
	}

}
