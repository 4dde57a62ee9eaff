/*
 * Resolves hits between mobs and each player's bullets and grenades, applying damage, knockback
 * and rate-limited hit sounds. CollWithSingleIntersect walks the players; for each one it first
 * sets the shared healthToReduce1 from that player's active weapon and the level, then
 * intersectForBullets and intersectForGrenades apply that value to every mob. The hit-sound timers
 * are shared fields: updateHit advances them by frame time, and the bullet pass resets a group's
 * timer when that group plays, so each group sounds at most once per 0.2 seconds. deactivation is
 * a separate check of one sprite against all mobs.
 */
package com.cylalio;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.entity.sprite.Sprite;

public class Intersector {
	/**
	 * Damage of one hit for the weapon of the player being processed; healthToReduce sets it, and
	 * an unknown weapon ID leaves the previous value.
	 */
	int healthToReduce1;
	/**
	 * Seconds since each group of hit sounds last played; a group plays only once its timer
	 * reaches 0.2.
	 */
	float mBear_sound = 0,mActivist_sound = 0,mPenguin_sound = 0,
		  mSeal_sound = 0,mTortoise_sound = 0;
	/**
	 * The same bullets are tested once per player, and the damage they deal comes from the weapon
	 * of the player currently in the loop; repulsion and dt are not read here.
	 */
	public void CollWithSingleIntersect(Mobs mobs, int lvl,
			Bullets bullets, boolean repulsion, float dt, ArrayList<Player> Players, ResourceManager rm) {
		int wpID;
		for(int i = 0; i < Players.size(); i++){
			wpID = Players.get(i).getActiveWaeponID();
			// Must run before both intersection passes, since they read healthToReduce1.
			healthToReduce(Players.get(i).getActiveWaeponID(), lvl);
			intersectForBullets(mobs, bullets, rm, wpID, Players.get(i));
			intersectForGrenades(mobs, Players.get(i));
		}
	}
		
	@SuppressLint("FloatMath")
	private void Repulse(BasicObject ob1, BasicObject ob2){
	}
	
	/**
	 * Returns true only when was is false and at least one mob collides with player; when was is
	 * true it returns false without checking.
	 */
	public boolean deactivation(Sprite player, Mobs mobs, boolean was) {
		if (was == false)
			for (int i = 0; i < mobs.getCoun(); i++) {
				if (mobs.mMobs.get(i).collidesWith(player)) {
					return true;
				}
			}
		return false;
	}

	/**
	 * -1 kills outright and 0 does nothing; any other amount reduces health and records the player
	 * as the killer.
	 */
	private void HealthReducer(Mob ob, int healthToReduce, Player player) {
		switch (healthToReduce) {
		case -1:
			ob.Kill();
			break;
		case 0:
			break;
		default:
			ob.ReduceHealth(healthToReduce);
			ob.setKillByPlayerID(player.getPlayerID());
			break;
		}
	}
	
	/**
	 * Used by grenade splash, where the amount is a float; it has no kill or no-op cases.
	 */
	private void HealthReducer(Mob ob, float healthToReduce, Player player) {
		ob.ReduceHealth(healthToReduce);
		ob.setKillByPlayerID(player.getPlayerID());
	}
	
	/**
	 * Must be called every frame: the timers start at 0, so without it no hit sound would ever
	 * play.
	 */
	public void updateHit(float dt){
		mActivist_sound += dt; 
		mBear_sound += dt;
		mPenguin_sound += dt;
		mSeal_sound += dt;
		mTortoise_sound += dt;
	}
	
	/**
	 * Returns from up to to minus one, so randRange(0, 4) gives 0 to 3; to must exceed from or
	 * nextInt throws.
	 */
	private int randRange(int from, int to) {
		return new Random().nextInt(to - from) + from;
	}
	
	// damage of one hit for the given weapon and level
	private void healthToReduce(int wpID, int lvl){
		// Only weapons 0 and 1 scale with lvl: at lvl 3, weapon 0 deals 60 + 15 = 75 and weapon 1
		// deals 23 + 6 = 29.
		if (wpID == 10)
			healthToReduce1 = 18;
		else if (wpID == 0)
			healthToReduce1 = 60 + 5 * lvl;
		else if (wpID == 1)
			healthToReduce1 = 23 + 2 * lvl;
		else if (wpID == 2)
			healthToReduce1 = 200;
		else if (wpID == 3)
			healthToReduce1 = 40;
		else if (wpID == 4)
			healthToReduce1 = 37;
		else if (wpID == 5)
			healthToReduce1 = 400;
		else if (wpID == 6)
			healthToReduce1 = 60;
		else if (wpID == 7)
			healthToReduce1 = 855;
		else if (wpID == 8)
			healthToReduce1 = 125;
		else if (wpID == 9)
			healthToReduce1 = 65;
	}
	
	/**
	 * Tests every mob against every bullet whose getIntersect flag is set, then branches on mob
	 * ID: 13 is pushed back and retimed, 12 and 14 are only pushed back, 6 takes damage and is
	 * marked hit, and every other ID takes damage, some with sounds.
	 */
	private void intersectForBullets(Mobs mobs, Bullets bullets, ResourceManager rm, int wpID, Player player){
		int rand;
		for (int i = 0; i < mobs.getCoun(); i++) {
			for (int j = 0; j < bullets.getCoun(); j++) {
				if ((mobs.mMobs.get(i).mBody.Intersect(bullets.mbullets.get(j).mBody))
						&& (bullets.mbullets.get(j).getIntersect())) {
					if (mobs.mMobs.get(i).getID() == 13) {
						// Subtracting the impulse moves the mob toward smaller x.
						mobs.mMobs.get(i).setX(mobs.mMobs.get(i).getX() 
								- bullets.mbullets.get(j).getImpulse());

						mobs.mMobs.get(i).reTime();
						if(mTortoise_sound >= 0.2f){
							// Draws 0 to 5; draws 0 to 4 each pick one sound, a draw of 5 plays
							// nothing, and the timer resets either way.
							rand = randRange(0,6);
							if(rand == 0)rm.sounds.get(87).play();
							else if(rand == 1)rm.sounds.get(88).play();
							else if(rand == 2)rm.sounds.get(89).play();
							else if(rand == 3)rm.sounds.get(90).play();
							else if(rand == 4)rm.sounds.get(91).play();
							mTortoise_sound = 0;
						}
						
					} else if (mobs.mMobs.get(i).getID() == 6) {
						HealthReducer(mobs.mMobs.get(i), healthToReduce1, player);
						mobs.mMobs.get(i).intersectWas();
					} else if (mobs.mMobs.get(i).getID() == 14
							|| mobs.mMobs.get(i).getID() == 12) {
						mobs.mMobs.get(i).setX(mobs.mMobs.get(i).getX()
								- bullets.mbullets.get(j).getImpulse());
					} else {
						if (mobs.mMobs.get(i).getID() == 0) {
							HealthReducer(mobs.mMobs.get(i), healthToReduce1, player);
							if(mSeal_sound >= 0.2f){
								rand = randRange(0, 4);
								if(rand == 0)rm.sounds.get(53).play();
								else if(rand == 1)rm.sounds.get(54).play();
								else if(rand == 2)rm.sounds.get(55).play();
								mSeal_sound = 0;
							}
						}
						else 	if (mobs.mMobs.get(i).getID() == 2
								|| mobs.mMobs.get(i).getID() == 15 
								|| mobs.mMobs.get(i).getID() == 16){
							HealthReducer(mobs.mMobs.get(i), healthToReduce1, player);
							if(mActivist_sound >= 0.2f){
								rand = randRange(0, 4);
								if(rand == 0)rm.sounds.get(46).play();
								else if(rand == 1)rm.sounds.get(47).play();
								else if(rand == 2)rm.sounds.get(48).play();
								mActivist_sound = 0;
							}
						}
						else 	if (mobs.mMobs.get(i).getID() == 5
								|| mobs.mMobs.get(i).getID() == 11){
							HealthReducer(mobs.mMobs.get(i), healthToReduce1, player);
							if(mBear_sound >= 0.2f){
							// Draws 0 to 4; draws 3 and 4 both reach the last sound, so it plays
							// twice as often.
							rand = randRange(0,5);
							if(rand == 0)rm.sounds.get(60).play();
							else if(rand == 1)rm.sounds.get(61).play();
							else if(rand == 2)rm.sounds.get(62).play();
							else rm.sounds.get(63).play();
							mBear_sound = 0;
							}
						}
						else	if (mobs.mMobs.get(i).getID() != 13)
							HealthReducer(mobs.mMobs.get(i), healthToReduce1, player);
					}
					// bullets of weapons 0, 6 and 7 stay active after a hit
					if (wpID != 0 && wpID != 6 && wpID != 7)
						bullets.mbullets.get(j).intersectWas();
				}
			}
		}
	}
	
	/**
	 * Runs two passes over the grenades: the first applies each exploded grenade's blast to mobs
	 * within 100 units, the second handles direct grenade-to-mob contact.
	 */
	private void intersectForGrenades(Mobs mobs, Player player){
		for (int i = 0; i < mobs.getCounGrenade(); i++) {
			
			if (mobs.mGrenade.get(i).getBlow()
					&& mobs.mGrenade.get(i).getInterBlow() == false) {
				// Marked before the mob loop, so each blast is applied on one frame only.
				mobs.mGrenade.get(i).InterBlow();
				float grenadex = mobs.mGrenade.get(i).getX();
				float grenadey = mobs.mGrenade.get(i).getY();
				for (int j = 0; j < mobs.getCoun(); j++) {
					float mobx = mobs.mMobs.get(j).getX();
					float moby = mobs.mMobs.get(j).getY();
					// Straight-line distance: a grenade at (0,0) and a mob at (60,80) are exactly
					// 100 apart, which is not under 100, so that mob is untouched.
					float toblow = (float) Math.sqrt((grenadex - mobx)
							* (grenadex - mobx) + (grenadey - moby)
							* (grenadey - moby));
					if (toblow < 100) {

						if (mobs.mMobs.get(j).getID() == 13) {
							// Full damage of 2500 needs the grenade's y to exceed the mob's y by
							// more than 3 and less than 8; otherwise the mob is only pushed back 5
							// units.
							if (mobs.mGrenade.get(i).getY() < mobs.mMobs.get(j).getY() + 8
									&& mobs.mGrenade.get(i).getY() > mobs.mMobs.get(j).getY() + 3) {
								HealthReducer(mobs.mMobs.get(j), 2500, player);
								mobs.mMobs.get(j).reTime();
							} else {
								mobs.mMobs.get(j).setX(mobs.mMobs.get(j).getX()
										- 5);
								mobs.mMobs.get(j).reTime();
							}
						} else if (mobs.mMobs.get(j).getID() == 6) {
							// Keeps the divisor at 1 or more when the grenade sits on the mob.
							if (toblow < 1)
								toblow = 1;
							// The truncated distance times the damage over the exact distance
							// stays near the full damage: with 75 and a distance of 50.5, it gives
							// 50 × 75 / 50.5 ≈ 74.26.
							HealthReducer(mobs.mMobs.get(j), (int)toblow
									* (healthToReduce1 / (toblow)), player);
							mobs.mMobs.get(j).intersectWas();
						} else if (mobs.mMobs.get(j).getID() == 14
								|| mobs.mMobs.get(j).getID() == 12) {

							mobs.mMobs.get(j).setX(mobs.mMobs.get(j).getX()
									- 5);

						} else {
							if (mobs.mMobs.get(j).getID() != 13) {
								if (toblow < 1)
									toblow = 1;
								HealthReducer(mobs.mMobs.get(j), (int)toblow
										* (healthToReduce1 / (toblow)), player);
							}
						}
					}
				}
			}
		}
		
		// Runs over every grenade, exploded or not; ID 2 grenades reverse and stop intersecting,
		// so they bounce once.
		for (int i = 0; i < mobs.getCounGrenade(); i++) {
			for (int j = 0; j < mobs.getCoun(); j++) {
				if (mobs.mGrenade.get(i).collidesWith(mobs.mMobs.get(j).mBody) 
						&& mobs.mGrenade.get(i).canInterSect()) {
					if (mobs.mGrenade.get(i).getID() == 2){
						mobs.mGrenade.get(i).revesSpeed();
						mobs.mGrenade.get(i).cantInterSect();}
					else if(mobs.mGrenade.get(i).getID() == 5) 
						mobs.mGrenade.get(i).setTimer();
				}
			}
		}
	}
}
