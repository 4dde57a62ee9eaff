/*
 * Schedules mob spawning across five levels and the boss fights that close them. LevelsUpdate is
 * the per-frame entry: it advances backSpritesTimer, lets bosscheck end a finished boss fight,
 * runs the sublvl spawner, then calls the method for the current lvl unless a boss fight is on.
 * Each level method loads its quotas when uplvl is set, spawns mobs on jittered timers until every
 * quota is zero, then sets endlvl and, once mymobs.canBoss() allows, adds the boss, increments lvl
 * and starts the fight. After lvl 5 no level method runs.
 */
package com.cylalio;

import java.util.Random;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Levels {
	/**
	 * Remaining spawn quotas for the current level; a level ends once all it uses reach zero.
	 */
	private int seals, activists, penguins, fatseals, bears, lvl = 1;
	/**
	 * Seconds since each mob type last spawned; toNextMob is instead the lvl1 spawn gap.
	 */
	private float timeToSeal, timeToActivist, timeToPenguin, toNextMob,
			timeToFatseal, timeToBear;
	/**
	 * endlvl means quotas are spent and the boss is pending; uplvl means the next level call loads
	 * quotas; bosswas lets bosscheck watch for the boss leaving; testmode picks small quotas.
	 */
	private boolean endlvl = false, sublvl = false, testmode = false,
			uplvl = true, bosswas = false;
	/**
	 * Seconds since the boss left the scene; levels resume after 3.
	 */
	private float pause = 0;
	/**
	 * Grows every frame and is reset only by lvl1 spawns.
	 */
	private float backSpritesTimer = 0;

	private boolean fight_with_boss = false;

	public int getLvl() {
		return lvl;
	}

	/**
	 * While sublvl is set, from the lvl4 boss spawn until bosscheck finds no boss, spawns types 0,
	 * 2, 4 and 1 with no quota.
	 */
	public void  sublvl(ResourceManager rm, float dt, Mobs mymobs,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		if (sublvl) {
			timeToSeal += dt;
			timeToActivist += dt;
			timeToPenguin += dt;
			timeToFatseal += dt;
			// The jitter runs from -0.5 to +0.5 seconds and is redrawn each frame, so with
			// threshold 3.6 a timer at 3.1 or less never spawns, one above 4.1 always does, and
			// values between depend on the draw.
			if (timeToSeal + randRange(-500, 501) * 0.001 > 3.6) {
				timeToSeal = 0;
				mymobs.AddMobObject(rm.deathScene.get(31),
						pVertexBufferObjectManager, 0, lvl);
			}
			if (timeToActivist + randRange(-500, 501) * 0.001 > 4.8) {
				timeToActivist = 0;
				mymobs.AddMobObject(rm.deathScene.get(49),
						pVertexBufferObjectManager, 2, lvl);
			}
			if (timeToPenguin + randRange(-500, 501) * 0.001 > 4.8) {
				timeToPenguin = 0;
				mymobs.AddMobObject(rm.deathScene.get(46),
						pVertexBufferObjectManager, 4, lvl);
			}
			if (timeToFatseal + randRange(-500, 501) * 0.001 > 15) {
				timeToFatseal = 0;
				mymobs.AddMobObject(rm.deathScene.get(53),
						pVertexBufferObjectManager, 1, lvl);
			}
		}
	}

	/**
	 * toNextMob starts at 4 and drops 0.1 per seal, so the 30th seal waits 4 - 2.9 = 1.1 seconds.
	 */
	public void lvl1(ResourceManager rm, float dt, Mobs mymobs,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		if (uplvl) {
			if (testmode == false)
				seals = 30;
			else
				seals = 2;

			uplvl = false;
			toNextMob = 4;
		}
		if (endlvl == true) {
			// When canBoss is false, endlvl stays set and the boss is retried next frame.
			if (mymobs.canBoss()) {
				mymobs.AddBossObject(1, rm.deathScene.get(53),
						pVertexBufferObjectManager);
				endlvl = false;
				uplvl = true;
				// With uplvl set, the next level method loads its quotas on its first call after
				// the fight.
				lvl++;
				fight_with_boss = true;
				bosswas = true;
			}
		} else {
			if ((backSpritesTimer > toNextMob) && (seals != 0)) {
				backSpritesTimer = 0;
				mymobs.AddMobObject(rm.deathScene.get(31),
						pVertexBufferObjectManager, 0, lvl);
				toNextMob -= 0.1f;
				seals -= 1;
			} else if (seals == 0){
				endlvl = true;
			}
		}
	}

	public void lvl2(ResourceManager rm, float dt, Mobs mymobs,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		if (uplvl) {
			if (testmode == false) {
				seals = 20;
				activists = 10;
			} else {
				seals = 2;
				activists = 1;
			}
			uplvl = false;
			toNextMob = 2;
			timeToSeal = 0;
			timeToActivist = 0;
		}
		if (endlvl == true) {
			if (mymobs.canBoss()) {
				mymobs.AddBossObject(2, rm.deathScene.get(46),
						pVertexBufferObjectManager);
				endlvl = false;
				uplvl = true;
				lvl++;
				fight_with_boss = true;
				bosswas = true;
			}
		} else if (seals + activists
				== 0 && !endlvl) {
			endlvl = true;
		} else {
			timeToSeal += dt;
			timeToActivist += dt;
			// The timer test runs first; once a quota is zero that timer keeps growing but nothing
			// spawns.
			if ((timeToSeal + randRange(-500, 501) * 0.001 > 3) && (seals > 0)) {
				timeToSeal = 0;
				mymobs.AddMobObject(rm.deathScene.get(31),
						pVertexBufferObjectManager, 0, lvl);
				seals -= 1;
			}
			if ((timeToActivist + randRange(-500, 501) * 0.001 > 6)
					&& (activists > 0)) {
				timeToActivist = 0;
				mymobs.AddMobObject(rm.deathScene.get(49),
						pVertexBufferObjectManager, 2, lvl);
				activists -= 1;
			}
		}
	}

	public void lvl3(ResourceManager rm, float dt, Mobs mymobs,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		if (uplvl) {
			if (testmode == false) {
				seals = 20;
				activists = 15;
				penguins = 10;
			} else {
				seals = 2;
				activists = 1;
				penguins = 1;
			}
			uplvl = false;
			toNextMob = 1.5f;
			timeToSeal = 0;
			timeToActivist = 0;
			timeToPenguin = 0;
		}
		if (endlvl == true) {
			if (mymobs.canBoss()) {
				mymobs.AddBossObject(3, rm.deathScene.get(50),
						pVertexBufferObjectManager);
				// Plays one of three sounds, chosen by a draw of 0 to 2, as the lvl3 boss appears.
				int rand = randRange(0,3);
				if(rand == 0)rm.sounds.get(64).play(); 
				else if (rand == 1)rm.sounds.get(65).play(); 
				else if (rand == 2)rm.sounds.get(66).play(); 				
				endlvl = false;
				uplvl = true;
				lvl++;
				fight_with_boss = true;
				bosswas = true;
			}
		} else if ((seals + activists + penguins == 0)
				&& (endlvl == false)) {
			endlvl = true;
		} else {
			timeToSeal += dt;
			timeToActivist += dt;
			timeToPenguin += dt;
			if ((timeToSeal + randRange(-500, 501) * 0.001 > 3.3) && (seals > 0)) {
				timeToSeal = 0;
				mymobs.AddMobObject(rm.deathScene.get(31),
						pVertexBufferObjectManager, 0, lvl);
				seals -= 1;
			}
			if ((timeToActivist + randRange(-500, 501) * 0.001 > 4.5)
					&& (activists > 0)) {
				timeToActivist = 0;
				mymobs.AddMobObject(rm.deathScene.get(49),
						pVertexBufferObjectManager, 2, lvl);
				activists -= 1;
			}
			if ((timeToPenguin + randRange(-500, 501) * 0.001 > 6.7)
					&& (penguins > 0)) {
				timeToPenguin = 0;
				mymobs.AddMobObject(rm.deathScene.get(46),
						pVertexBufferObjectManager, 4, lvl);
				penguins -= 1;
			}
		}
	}

	public void lvl4(ResourceManager rm, float dt, Mobs mymobs,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Unlike the other levels, loading quotas also waits until no boss is on scene.
		if (uplvl&&!mymobs.bossOnScene()) {
			if (testmode == false) {
				seals = 25;
				activists = 15;
				penguins = 15;
				fatseals = 5;
			} else {
				seals = 2;
				activists = 1;
				penguins = 1;
				fatseals = 1;
			}
			uplvl = false;
			toNextMob = 1.2f;
			// Seals and penguins start 1 second ahead, so their first spawns come sooner.
			timeToSeal = 1;
			timeToActivist = 0;
			timeToPenguin = 1;
			timeToFatseal = 0;
		}
		if (endlvl == true) {
			if (mymobs.canBoss()) {
				mymobs.AddBossObject(4, rm.deathScene.get(52),
						pVertexBufferObjectManager);
				endlvl = false;
				uplvl = true;
				lvl++;
				fight_with_boss = true;
				bosswas = true;
				// Starts the sublvl spawner with staggered timers; timeToActivist at -1 needs
				// about 5.8 seconds to reach 4.8.
				sublvl = true;
				timeToSeal = 1;
				timeToActivist = -1;
				timeToPenguin = -1.5f;
				timeToFatseal = 0.5f;
			}
		} else if ((seals + activists + penguins + fatseals == 0)
				&& !endlvl) {
			endlvl = true;
		} else {
			timeToSeal += dt;
			timeToActivist += dt;
			timeToPenguin += dt;
			timeToFatseal += dt;
			if ((timeToSeal + randRange(-500, 501) * 0.001 > 3.6) && (seals > 0)) {
				timeToSeal = 0;
				mymobs.AddMobObject(rm.deathScene.get(31),
						pVertexBufferObjectManager, 0, lvl);
				seals -= 1;
			}
			if ((timeToActivist + randRange(-500, 501) * 0.001 > 4.8)
					&& (activists > 0)) {
				timeToActivist = 0;
				mymobs.AddMobObject(rm.deathScene.get(49),
						pVertexBufferObjectManager, 2, lvl);
				activists -= 1;
			}
			if ((timeToPenguin + randRange(-500, 501) * 0.001 > 4.8)
					&& (penguins > 0)) {
				timeToPenguin = 0;
				mymobs.AddMobObject(rm.deathScene.get(46),
						pVertexBufferObjectManager, 4, lvl);
				penguins -= 1;
			}
			if ((timeToFatseal + randRange(-500, 501) * 0.001 > 15)
					&& (fatseals > 0)) {
				timeToFatseal = 0;
				mymobs.AddMobObject(rm.deathScene.get(53),
						pVertexBufferObjectManager, 1, lvl);
				fatseals -= 1;
			}
		}
	}

	public void lvl5(ResourceManager rm, float dt, Mobs mymobs,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		if (uplvl) {
			if (testmode == false) {
				seals = 20;
				activists = 15;
				penguins = 15;
				fatseals = 5;
				bears = 5;
			} else {
				seals = 2;
				activists = 1;
				penguins = 1;
				// In testmode no fat seals or bears spawn, so three types decide the end.
				fatseals = 0;
				bears = 0;
			}
			uplvl = false;
			toNextMob = 1.2f;
			timeToSeal = 1;
			timeToActivist = 0;
			timeToPenguin = 1;
			timeToFatseal = 1.5f;
			timeToBear = 0;
		}
		if (endlvl == true) {
			if (mymobs.canBoss()) {
				mymobs.AddBossObject(5, rm.deathScene.get(57),
						pVertexBufferObjectManager);
				endlvl = false;
				uplvl = true;
				lvl++;
				fight_with_boss = true;
				bosswas = true;
			}
		} else if ((seals + activists + penguins + fatseals + bears == 0)
				&& !endlvl) {
			endlvl = true;
		} else {
			timeToSeal += dt;
			timeToActivist += dt;
			timeToPenguin += dt;
			timeToFatseal += dt;
			timeToBear += dt;
			if ((timeToSeal + randRange(-500, 501) * 0.001 > 3.6) && (seals > 0)) {
				timeToSeal = 0;
				mymobs.AddMobObject(rm.deathScene.get(31),
						pVertexBufferObjectManager, 0, lvl);
				seals -= 1;
			}
			if ((timeToActivist + randRange(-500, 501) * 0.001 > 4.8)
					&& (activists > 0)) {
				timeToActivist = 0;
				mymobs.AddMobObject(rm.deathScene.get(49),
						pVertexBufferObjectManager, 2, lvl);
				activists -= 1;
			}
			if ((timeToPenguin + randRange(-500, 501) * 0.001 > 4.8)
					&& (penguins > 0)) {
				timeToPenguin = 0;
				mymobs.AddMobObject(rm.deathScene.get(46),
						pVertexBufferObjectManager, 4, lvl);
				penguins -= 1;
			}
			if ((timeToFatseal + randRange(-500, 501) * 0.001 > 15)
					&& (fatseals > 0)) {
				timeToFatseal = 0;
				mymobs.AddMobObject(rm.deathScene.get(53),
						pVertexBufferObjectManager, 1, lvl);
				fatseals -= 1;
			}
			if ((timeToBear + randRange(-500, 501) * 0.001 > 15)
					&& (bears > 0)) {
				timeToBear = 0;
				// Bears pass 1 as the level argument, not lvl.
				mymobs.AddMobObject(rm.deathScene.get(50),
						pVertexBufferObjectManager, 5, 1);
				bears -= 1;
			}
		}
	}

	/**
	 * Once a boss was added and none is on scene, stops the sublvl spawner and counts pause; after
	 * more than 3 seconds it clears fight_with_boss so the next level starts.
	 */
	public void bosscheck(float dt, Mobs mymobs) {

		if (bosswas && !mymobs.bossOnScene()) {
			pause += dt;
			sublvl = false;
			if (pause > 3) {
				fight_with_boss = false;
				bosswas = false;
				pause = 0;
			}
		}
	}

	private int randRange(int from, int to) {
		return new Random().nextInt(to - from) + from;
	}

	/**
	 * bosscheck runs before sublvl, so the extra spawner stops on the first frame the boss is
	 * gone.
	 */
	public void LevelsUpdate(float dt,Mobs mymobs,ResourceManager rm, VertexBufferObjectManager pVertexBufferObjectManager){
		backSpritesTimer += dt;
		
		bosscheck(dt,mymobs);
		sublvl(rm, dt, mymobs, pVertexBufferObjectManager);
		if ((lvl == 1) && (!fight_with_boss)) {
			lvl1(rm,dt,mymobs,pVertexBufferObjectManager);						
		} else if ((lvl == 2) && (!fight_with_boss)) {
			lvl2(rm,dt,mymobs,pVertexBufferObjectManager);			
		} else if ((lvl ==3) && (!fight_with_boss)) {
			lvl3(rm,dt,mymobs,pVertexBufferObjectManager);			
		} else if ((lvl == 4) && (!fight_with_boss)) {
			lvl4(rm,dt,mymobs,pVertexBufferObjectManager);			
		} else if ((lvl == 5) && (!fight_with_boss)) {
			lvl5(rm,dt,mymobs,pVertexBufferObjectManager);			
		}
	}	
}
