/*
 * Server-side state for one moving enemy or projectile: position, a collision rectangle kept in
 * step with it, health, speed and several timers. The game loop calls update each tick; it moves
 * the entity, realigns mBody, and returns a byte event code chosen from ID and elapsed timer, with
 * 0 meaning nothing happened. The first constructor sets up motion for updategrenade, which uses
 * speedUpdate to slow the entity toward a stop. Flags such as removing, blow and killByPlayerID
 * are only stored here for callers to read.
 */
package com.cylalio.server;

import com.cylalio.BodyRectangle;
import com.cylalio.GlobalConstants;

import java.util.Random;

import org.andengine.entity.Entity;

public class MobServer extends Entity implements GlobalConstants{
	private int killByPlayerID = -1;
	private boolean removing = false;

	public BodyRectangle mBody;

	private boolean blow, intersect, interblow, boss;

	private float speed, timer, timeToRemove, vx,vy;
	private int ID;
	private float health;
	private boolean canintersect;

	public MobServer(float vx, float vy, float pX, float pY, float height, float width, int IDe, float timer, boolean blow) {
		super(pX, pY);
		this.mBody = new BodyRectangle(pX, pY, width, height);
		this.ID = IDe;
		this.timer = timer;
		this.blow = blow;
		this.timeToRemove = 0;
		this.interblow = false;
		// randRange excludes its upper bound, so vy ranges from -0.55 to 0.55 in steps of 0.01.
		this.vy = 0.01f * randRange(-55, 56);
		this.vx = -vx;
		// Example: a vx argument of 2 stores vx as -2, giving speed 10 + 5 * -2 = 0.
		this.speed = 10+X(this.vx);
		this.intersect = false;
		this.canintersect = true;
		this.boss = false;
		this.setScale(1.15f);
	}

	public MobServer(float pX, float pY, float height, float width, int healthe, int IDe, float speede) {
		super(pX, pY);
		this.mBody = new BodyRectangle(pX, pY, width, height);
		this.health = healthe;
		this.ID = IDe;
		this.speed = speede;
		this.timer = 0;
		this.boss = false;
		this.setScale(1.15f);
		// update uses this vertical velocity of -10 to 10 only for ID 10, bouncing it between y
		// 120 and 420.
		if (ID == 10) {
			this.vy = randRange(-10, 11);
		}
	}

	public void setBoss() {
		this.boss = true;
	}

	public void setRemove() {
		this.removing = true;
	}

	public boolean getRemove() {
		return this.removing;
	}

	public boolean bossOnScene() {
		return this.boss;
	}

	public void setKillByPlayerID(int ID){
		killByPlayerID = ID;
	}

	public int getKillByPlayerID(){
		return killByPlayerID;
	}

	public float X(float modificy) {
		return 5 * modificy;
	}

	public boolean canInterSect() {
		return this.canintersect;
	}

	public void cantInterSect() {
		this.canintersect = false;
	}

	public void Kill() {
		health = 0;
	}

	public void Blow() {
		blow = true;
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

	public void setTimer() {
		timer = 1.1f;
	}

	public void reTime() {
		this.timer = 0;
	}

	public void timeToRemove(float dt) {
		this.timeToRemove += dt;
	}

	public float time() {
		return this.timeToRemove;
	}

	public float getTimer() {
		return this.timer;
	}

	/**
	 * setTimer stores 1.1, so the next call returns true at once.
	 */
	public boolean isBlow(float dt) {
		this.timer += dt;
		return (this.timer >= 1);
	}

	public boolean getInterBlow() {
		return this.interblow;
	}

	public void InterBlow() {
		interblow = true;
	}

	public void ReduceHealth(float f) {
		this.health -= f;
	}

	private void resetBody() {
		this.mBody.setX(this.getX());
		this.mBody.setY(this.getY());
	}


	public float getMobX() {
		return this.getX();
	}

	public float getMobY() {
		return this.getY();
	}

	/**
	 * The off-screen check runs before the health check, so an entity past CAMERA_WIDTH reports 15
	 * even when dead. For ID 5, speed falls as health rises. A non-boss with health 530 gets 370 -
	 * 100 = 270, and update returns 5 on every tick.
	 */
	public byte update(float dt, final int lvl) {
		this.timer += dt;
		final float onedtx = this.speed / 1f;
		final float onedty = this.vy / 1f;
		this.setX(this.getX() + (onedtx * dt));
		// Only inside the band from 125 to 400: randRange(0, 6) yields 0 to 5, so y moves up one
		// sixth of the time, down one sixth, and otherwise stays.
		if (ID == 0 || ID == 2 || ID == 4 || ID == 15 || ID == 16) {
			if (this.getY() < 400 && this.getY() > 125) {
				int rand = randRange(0, 6);
				if (rand == 0) {
					this.setY(this.getY() - 1);
				} else if (rand == 1) {
					this.setY(this.getY() + 1);
				}
			}
		}
		this.resetBody();
		if (this.getX() > CAMERA_WIDTH) {
			return 15;
		}
		
		if (this.health <= 0) {
				return 2;
		}
		else if (this.ID == 1 && this.timer > 2.5f && !this.intersect) {
			return 12;
		}
		else if (this.ID == 4 && this.timer >= 3.5f) {
			return 4;
		}
		else if (this.ID == 9 && this.timer >= 0.225f) {
			return 9;
		}
		else if (this.ID == 5) {
			if (this.boss) {
				this.speed = 370 - this.health / 6.2f;
			} else {
				this.speed = 370 - this.health / 5.3f;
			}
			return 5;
		}
		if (this.ID == 10) {
			// The direction flips before the step, so the move on this tick already heads back
			// inside the band.
			if (this.getY() >= 420 || this.getY() <= 120) {
				this.reversY();
			}
			this.setY(this.getY() + (onedty * dt));
		}
		if (this.ID == 11) {
			this.speed = 370 - this.health / 5.3f;
		}
		
		if (this.ID == 12 && this.timer >= 0.2f) {
			return 8;
		} else if (this.ID == 13 && this.timer >= 3f) {
			return 10;
		} else if (this.ID == 14 && this.timer >= 0.2f) {
			return 11;
		}
		else if(this.ID == 6 && this.intersect){
			return 7;
		} else if (this.ID == 15 && this.timer >= 1.2f){
			return 6;
		}
		else if(this.ID == 17 ){
			// Until 6 seconds pass, ID 17 heals 10 per tick while below maxhp. A non-boss on level
			// 3 has a maxhp of 750.
			if(this.timer >= 6) {
				return 13;
			}
			final float maxhp = this.boss?1700:lvl * 250;

			if(health < maxhp) // Адекватность еще раз он отхилится еще на 10хп даже в максии.
				health+=10;
		}

		return 0;
	}

	public void reversY() {
		this.vy = -this.vy;
	}

	public void revesSpeed() {
		intersect = true;
		this.speed = this.speed * (-1);
	}

	/**
	 * Before revesSpeed, a positive speed shrinks by 0.35 and a negative speed is zeroed. After
	 * it, the reverse applies. Example: a speed of 0.2 becomes -0.15, and the next call sets 0.
	 */
	public void speedUpdate() {
		if (!intersect) {
			if (this.speed > 0) {
				this.speed -= 0.35;
			}
			else {
				this.speed = 0;
			}
		} else {
			if (this.speed < 0) {
				this.speed += 0.35;
			}
			else {
				this.speed = 0;
			}
		}
	}

	/**
	 * The step is the raw speed per call, not scaled by dt. Vertical drift scales with speed, so
	 * it stops once speedUpdate reaches 0.
	 */
	public byte updategrenade(float dt) {
		this.setX(this.getX() - this.speed);
		if (this.speed != 0){
			this.setY(this.getY() + vy * (float) (0.1*this.speed));
		}
		this.speedUpdate();
		this.resetBody();

		if (this.getX() > CAMERA_WIDTH) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Returns a value from from inclusive to to exclusive. If to is not greater than from, nextInt
	 * throws IllegalArgumentException.
	 */
	private int randRange(int from, int to) {
		return from + (new Random()).nextInt(to-from);
	}

}
