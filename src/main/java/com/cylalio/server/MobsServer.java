/*
 * Keeps the server-side list of mobs and grenades. It creates mobs from type IDs with per-type
 * health and speed, and advances them each frame. Update asks every mob for a result code and then
 * pays the killing player, swaps the mob for a follow-up form, flags a loss, or drops it, and it
 * returns the indices it removed. Each spawn made during Update is also logged in mAddMobClass
 * until clearAddMobs empties it. The counters coun and coungrenade match the sizes of mMobs and
 * mGrenade and bound the update loops, so every add or remove must change the matching counter.
 */
package com.cylalio.server;

import android.util.SparseArray;

import com.cylalio.GlobalConstants;
import com.cylalio.ResourceManager;

import java.util.ArrayList;
import java.util.Random;

/**
 * Owns both mob lists and their counters. No method here holds a lock, so the lists and counters
 * are only consistent if callers use them from one thread at a time.
 */
public class MobsServer implements GlobalConstants {
	
	/**
	 * Live mobs in spawn order. New mobs are always appended at the end, which Update relies on to
	 * keep index i pointing at the mob it is handling.
	 */
	final ArrayList<MobServer> mMobs = new ArrayList<MobServer>();
	final ArrayList<MobServer> mGrenade = new ArrayList<MobServer>();
	/**
	 * Log of mobs spawned inside Update, each as its type ID and position. It grows until
	 * clearAddMobs is called.
	 */
	final ArrayList<AddMobClass> mAddMobClass = new ArrayList<AddMobClass>();
	private int width = 20;
	private int height = 20;
	/**
	 * Must equal mMobs.size(). Update iterates from coun - 1, so a mismatch skips mobs or raises
	 * IndexOutOfBoundsException.
	 */
	private int coun = 0;
	/**
	 * Must equal mGrenade.size() for the same reason in Update_g.
	 */
	private int coungrenade = 0;
	private boolean win = false;
	/**
	 * Set to true by Update when a mob reports code 1. Nothing in this class sets it back to
	 * false, not even MobsOnDestroy.
	 */
	private boolean lose = false;
	
	public boolean detectLose(){
		return lose;
	}
	
	/**
	 * Spawns a mob at x = -50 with a random y from 125 to 379. Health and speed come from the
	 * type. Only IDs 0 and 1 are joined by else; the rest are separate ifs, but since each tests a
	 * distinct value, at most one branch runs. For example, ID 0 at lvl 3 gets 26 + 3*21 = 89
	 * health and a speed from 25 to 55. An ID outside 0..8 keeps health 0 and speed 0.
	 */
	public void AddMobObject(int ID, int lvl) {//добавляем объект
		int health = 0;
		float speed = 0.0f;
		
		if(ID == 0){//monkey
			// The health of level-scaled types grows linearly, so lvl 0 gives ID 1 and ID 4 zero
			// health.
			health = 26 + lvl*21;
			speed = randRange(25, 56);
		} 
		
		else if(ID == 1){//monkey queen 
			health = lvl*250;
			speed = 35.0f;
		}
		
		if(ID == 2){//boar
			health = 30 + lvl*35;
			speed = randRange(55, 101);
		}
		
		if(ID == 3)//monkey uber
		{
			health = (10 + lvl*5);
			speed = randRange(22, 38);
		}
		
		if(ID == 4)//snake
		{
			health = lvl*25;
			speed = randRange(32, 56);
		}
		
		if(ID == 5)//сreep
		{
			health = 1700;
			speed = 40.0f;
		}
		
		if(ID == 6)//Spider Chif
		{
			health = 2500;
			speed = 30.0f;
		}
		
		if(ID == 7)//tick - star
		{
			health = 1;
			speed = 20.0f;
		}
		
		if(ID == 8)//leaf
		{
			health = 1000;
			speed = 30.0f;
		}		
		
		// The constructor takes height before width, and both are 20 here.
		MobServer currentMob = new MobServer(-50.0f, 
				randRange(125, 380), height, width, health, ID, speed);
				mMobs.add(currentMob);
		coun++;
	}
	
	/**
	 * Spawns a wave by boss number and flags each mob with setBoss. Numbers 1, 3, 4 and 5 add one
	 * mob, and 2 adds ten ID 4 mobs with 50 health each, so coun rises by 10. Any other number
	 * adds nothing.
	 */
	public void AddBossObject(int bossid) {//добавляем объект
		if(bossid == 1){//queen
			MobServer currentMob = new MobServer(-50.0f, 
					240.0f, height, width, 1250 , 1, 35.0f);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(bossid == 2){//snakes
			for(int i = 0; i < 10; i++){
				MobServer currentMob = new MobServer(-50.0f, 
						randRange(125, 380), height, width, 50 , 4, randRange(32, 56));
						currentMob.setBoss();
						mMobs.add(currentMob);
				coun++;
			}
		}
		
		else if(bossid == 3){//creep
			MobServer currentMob = new MobServer(-50.0f, 
					randRange(125, 380), height, width, 2000 , 5, 40.0f);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(bossid == 4){//spider chif
			MobServer currentMob = new MobServer(-50.0f, 
					randRange(125, 380), height, width, 2500 , 6, 40.0f);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(bossid == 5){//Sea Dog
			MobServer currentMob = new MobServer(-50.0f, 
					240.0f, height, width, 15000 , 8, 20.0f);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
	}
	
	/**
	 * Spawns a boss-flagged mob of a follow-up type at a given spot with explicit health and
	 * speed. Update calls it when the dying mob reported bossOnScene. hp is cast to int, so 12.7
	 * becomes 12. An ID outside the listed set adds nothing and leaves coun unchanged.
	 */
	public void AddBossObject(int ID, int lvl, float x, float y, float hp, float speed, boolean boss){
		if(ID == 1){//мини баба обезьяна
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					// Only ID 1 gets intersectWas here, the same as in the matching AddMobObject
					// branch.
					currentMob.intersectWas();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 6){//мини паук
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 9){//kangoo
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		else if(ID == 10){//mini kangoo
			// ID 10 is placed 2 units right and 10 units down from the given point, so its
			// recorded spot differs from the point in Update's AddMobClass entry.
			MobServer currentMob = new MobServer(x + 2, 
					y + 10, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 11){//quuen monkey
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 12){//snake
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 13){//snake
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 14){//snake
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 15){//mini plantos
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 16){//leaf
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 17){//leaf
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.setBoss();
					mMobs.add(currentMob);
			coun++;
		}
	}
	
	/**
	 * Same type table as the two-argument AddMobObject, but the mob spawns at the given x and y
	 * instead of the left edge. Update uses it to drop an ID 3 mob 1 unit right of and 18 units
	 * below a dead ID 2 mob.
	 */
	public void AddMobObject(int ID, int lvl, float x, float y) {//добавляем объект
		int health = 0;
		float speed = 0.0f;
		
		if(ID == 0){//monkey
			health = 26 + lvl*21;
			speed = randRange(25, 56);
		} 
		
		else if(ID == 1){//monkey queen
			health = lvl*250;
			speed = 35.0f;
		}
		
		if(ID == 2){//boar
			health = 30 + lvl*35;
			speed = randRange(55, 101);
		} 
		
		if(ID == 3)//monkey uber
			{
				health = (10 + lvl*5);
				speed = randRange(22, 38);
			}
			
			if(ID == 4)//snake
			{
				health = lvl*25;
				speed = randRange(32, 56);
			}
			
			if(ID == 5)//сreep
			{
				health = 1700;
				speed = 40.0f;
			}
			
			if(ID == 6)//Spider Chif
			{
				health = 2500;
				speed = 30.0f;
			}
			
			if(ID == 7)//tick - star
			{
				health = 1;
				speed = 20.0f;
			}
			
			if(ID == 8)//leaf
			{
				health = 1000;
				speed = 30.0f;
			}
			
			MobServer currentMob = new MobServer(x, 
					y, height, width, health , ID, speed);
					mMobs.add(currentMob);
			coun++;
	}
	
	/**
	 * Non-boss twin of the seven-argument AddBossObject. Its branches and offsets match, without
	 * setBoss. Update picks one or the other based on the dying mob's bossOnScene.
	 */
	public void AddMobObject(int ID, int lvl, float x, float y, float hp, float speed){
		if(ID == 1){//мини баба обезьяна
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					currentMob.intersectWas();
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 6){//мини паук
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 9){//kangoo
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					mMobs.add(currentMob);
			coun++;
		}
		else if(ID == 10){//mini kangoo
			MobServer currentMob = new MobServer(x + 2, 
					y + 10, height, width, (int)hp , ID, speed);
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 11){//quuen monkey
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 12){//snake
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 13){//snake
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 14){//snake
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 15){//mini plantos
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 16){//leaf
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					mMobs.add(currentMob);
			coun++;
		}
		
		else if(ID == 17){//leaf
			MobServer currentMob = new MobServer(x, 
					y, height, width, (int)hp , ID, speed);
					mMobs.add(currentMob);
			coun++;
		}
	}
	
	/**
	 * Adds a grenade with its timer at 0 and the last constructor flag false. Update_g then drives
	 * the grenade until it is removed.
	 */
	public void AddGrenadeObject(float vx, float vy, int ID, float x, float y){//первые 3 параметра - скорость по X,Y и ID гранаты
		float timer = 0.0f;
		
		MobServer currentMob = new MobServer(vx, vy, x, y, height, width, ID, timer, false);//x,y конечные, после полета гранаты
		
		mGrenade.add(currentMob);
		coungrenade++;
	}
	
	/**
	 * Returns the live list itself, so any removal by a caller must also lower coungrenade.
	 */
	public ArrayList<MobServer> getGrenadeList(){
		return mGrenade;
	}
	
	public int getCoun(){
		return coun;
	}
	
	public int getCounGrenade(){
		return coungrenade;
	}
	
	public float getMobX(int i){
		return mMobs.get(i).getMobX();
	}
	
	public float getMobY(int i){
		return mMobs.get(i).getMobY();
	}
	
	public int mobsSize(){
		return mMobs.size();
	}
	
	/**
	 * Returns the live mob list, which Update and removing change in place. Callers that add or
	 * remove through it must also keep coun in step.
	 */
	public ArrayList<MobServer> getList(){
		return mMobs;
	}
	
	/**
	 * True only when no mob of any kind is alive, not just no boss.
	 */
	public boolean canBoss(){
		if(mMobs.size() <= 0)	return true;
		else	return false;
	}


	/**
	 * True as soon as any mob reports bossOnScene. It scans from index 0 and stops at the first
	 * match.
	 */
	public boolean bossOnScene(){
		for(int i = 0; i < mMobs.size(); i++){
			if(mMobs.get(i).bossOnScene()){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Walks grenades from last to first so that removing index i does not shift the ones still to
	 * be visited. A grenade that has not blown moves by updategrenade. Once isBlow is true, the
	 * first frame calls Blow, and later frames add dt to its timer through timeToRemove until
	 * time() passes 0.15 and it is removed. At 60 frames per second (dt of about 0.0167), that
	 * takes about 9 frames after Blow.
	 */
	public void Update_g(float dt, ResourceManager rm){
		for(int i = coungrenade - 1; i > -1; i--){
			if(mGrenade.get(i).isBlow(dt) == true){
				if(mGrenade.get(i).getBlow() == true){
					mGrenade.get(i).timeToRemove(dt);
					if(mGrenade.get(i).time() > 0.15f){
						mGrenade.remove(i);
						coungrenade--;
					}
				}
				else{
					mGrenade.get(i).Blow();
				}
			}
			else{
				mGrenade.get(i).updategrenade(dt);
			}
		}
	}
	
	public void Update_death(float dt, int lvl){
		
	}

	/**
	 * Runs one frame for every mob and reacts to the code returned by update. It walks backward
	 * from coun - 1, so each removal at i only shifts mobs already handled, and mobs appended
	 * during the loop are first updated on the next call. The returned list holds the removed
	 * indices in descending order. Each index is as it was before that mob was taken out, and a
	 * later entry is unaffected by earlier removals because it is always lower.
	 */
	public ArrayList<Integer> Update(float dt, int lvl, SparseArray<ServerPlayer> Players)	{
		ArrayList<Integer> deadmobs = new ArrayList<Integer>();
		
		for (int i = coun - 1; i > -1; i--){
			switch(mMobs.get(i).update(dt, lvl)){
			
			// Code 1 only raises the loss flag. The mob stays in the list and is updated again
			// next frame.
			case 1:	lose = true;													break;
			
			// Code 2 pays the killer and removes the mob. The killer's ID must be a key in
			// Players, since SparseArray.get returns null for a missing key and the putMoney call
			// would then throw. IDs without a branch here, such as 12 and 14, are removed without
			// payment.
			case 2 : {
				int ID = mMobs.get(i).getID();
				
				if(ID == 0){//simple monkey +
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(60);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				else if(ID == 1){//monkey boss1 ++
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(200);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				else if(ID == 2){//boss2 - boar +
					// Picks a value from 0 to 3. Values 0 and 1 spawn an ID 3 mob and pay 150, so
					// there is a 50% chance of a spawn. Value 2 pays 140. Value 3 spawns an ID 15
					// mob with 20 health and the dead mob's speed minus 10, and pays 15.
					int random = randRange(0, 4);
					
					if(random == 0){//add mini monkey
						AddMobObject(3, lvl, 1.0f + mMobs.get(i).getX(), mMobs.get(i).getY() + 18.0f);
						// Logs the same spawn point as the AddMobObject call above. The leading
						// unary plus leaves the y value unchanged.
						mAddMobClass.add(new AddMobClass(3, 1.0f + mMobs.get(i).getX(), + mMobs.get(i).getY() + 18.0f));
						Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(150);
						Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
					}
					else if(random == 1){//add mini monkey
						AddMobObject(3, lvl, 1.0f + mMobs.get(i).getX(), mMobs.get(i).getY() + 18.0f);
						mAddMobClass.add(new AddMobClass(3, 1.0f + mMobs.get(i).getX(), + mMobs.get(i).getY() + 18.0f));
						Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(150);
						Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
					}				
					else if(random == 2){//player money
						Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(140);
						Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
					}
					else if(random == 3){//псевдо-песочные часы
						AddMobObject(15, lvl, mMobs.get(i).getX() - 1.0f, mMobs.get(i).getY() - 1.0f, 
								20.0f, mMobs.get(i).getSpeed() - 10.0f);
						mAddMobClass.add(new AddMobClass(15, mMobs.get(i).getX() - 1.0f, mMobs.get(i).getY() - 1.0f));
						Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(15);
						Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
					}
				}
				
				else if(ID == 3){//mini monkey
					// randRange(0, 2) yields only 0 or 1, and both branches pay 25, so an ID 3
					// kill always pays 25.
					int random = randRange(0, 2);
					
					if(random == 0){//+ 25$
						Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(25);
						Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
					}
					
					else if(random == 1){//+ 25$
						Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(25);
						Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
					}
				}	
				
				else if(ID == 4){//Snake
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(110);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				else if(ID == 5){//сreep
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(500);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				if(mMobs.get(i).getID() == 6){//spider chif
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(500);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				else if(ID == 7){//tick - star
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(60);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				else if(ID == 8){//leaf
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(60);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				else if(ID == 9){//mini kangoo
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(110);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				else if(ID == 10){//mini kangoo
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(110);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				else if(ID == 11){//queen mokey - БОСС 2
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(500);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				else if(ID == 12){//snake - no reward
				}
				
				else if(ID == 13){// кошка-индюк
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(500);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				else if(ID == 14){// кошка-индюк - no reward
				}
				
				else if(ID == 15){// мини-гигант
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(115);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				else if(ID == 16){// leaf
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(115);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				else if(ID == 17){// гигант
					Players.get(mMobs.get(i).getKillByPlayerID()).putMoney(200);
					Players.get(mMobs.get(i).getKillByPlayerID()).addKill();
				}
				
				// Rewards and spawns must run before this removal, because they read the dying mob
				// through mMobs.get(i). Because a new mob is appended past i, index i still points
				// to the dying mob.
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
		//mini boss2 - queen kangoo
			case 9 : {
				int speed = randRange(87, 158);
				
				if(mMobs.get(i).bossOnScene()){
					AddBossObject(10, lvl, mMobs.get(i).getX(), mMobs.get(i).getY(), 
							mMobs.get(i).getHealth(), speed, true);
				}
				else{
					AddMobObject(10, lvl, mMobs.get(i).getX(), mMobs.get(i).getY(), 
							mMobs.get(i).getHealth(), speed);
				}
				
				mAddMobClass.add(new AddMobClass(10, mMobs.get(i).getX(), mMobs.get(i).getY()));
				
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
			//big boss2 - kangoo
			case 4 : {
				if(mMobs.get(i).bossOnScene()){
					AddBossObject(9, lvl, mMobs.get(i).getX(), mMobs.get(i).getY(), 
							mMobs.get(i).getHealth(), mMobs.get(i).getSpeed() + 20.0f, true);
				}
				else{
					AddMobObject(9, lvl, mMobs.get(i).getX(), mMobs.get(i).getY(), 
							mMobs.get(i).getHealth(), mMobs.get(i).getSpeed() + 20.0f);
				}
				
				mAddMobClass.add(new AddMobClass(9, mMobs.get(i).getX(), mMobs.get(i).getY()));
				
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
			//queen monkey --boss2
			case 5 : {
				if(mMobs.get(i).getSpeed() > 150.0f){
					if(mMobs.get(i).bossOnScene()){
						AddBossObject(11, lvl, mMobs.get(i).getX() - 8.0f, mMobs.get(i).getY(), 
								mMobs.get(i).getHealth(), mMobs.get(i).getSpeed(), true);
					}
					else{
						AddMobObject(11, lvl, mMobs.get(i).getX() - 8.0f, mMobs.get(i).getY(), 
								mMobs.get(i).getHealth(), mMobs.get(i).getSpeed());
					}
				
					mAddMobClass.add(new AddMobClass(11, mMobs.get(i).getX() - 8.0f, mMobs.get(i).getY()));
				
					deadmobs.add(i);
				
					mMobs.get(i).setRemove();
					mMobs.remove(i);
					coun--;
				}
				
				break;
			}
			
			//big boss1 - queen
			case 13 :{
				if(mMobs.get(i).bossOnScene()){
					AddBossObject(1, lvl, mMobs.get(i).getX(), mMobs.get(i).getY() - 4.0f, 
							mMobs.get(i).getHealth(), 35.0f, true);
				}
				else{
					AddMobObject(1, lvl, mMobs.get(i).getX(), mMobs.get(i).getY() - 4.0f, 
							mMobs.get(i).getHealth(), 35.0f);
				}
				
				mAddMobClass.add(new AddMobClass(1, mMobs.get(i).getX(), mMobs.get(i).getY() - 4.0f));
				
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
			// Code 6 always spawns a non-boss ID 16, whatever bossOnScene reports. It keeps the
			// old health and adds 40 to the speed.
			case 6 : {
				AddMobObject(16, lvl, mMobs.get(i).getX(), mMobs.get(i).getY(), 
						mMobs.get(i).getHealth(), mMobs.get(i).getSpeed() + 40.0f);
				
				mAddMobClass.add(new AddMobClass(16, mMobs.get(i).getX(), mMobs.get(i).getY()));
				
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
			//replace with mob 12
			case 7 : {
				if(mMobs.get(i).bossOnScene()){
					AddBossObject(12, lvl, mMobs.get(i).getX(), mMobs.get(i).getY() + 2.0f, 
							mMobs.get(i).getHealth(), 0.0f, true);
				}
				else{
					AddMobObject(12, lvl, mMobs.get(i).getX(), mMobs.get(i).getY() + 2.0f, 
							mMobs.get(i).getHealth(), 0.0f);
				}
				
				mAddMobClass.add(new AddMobClass(12, mMobs.get(i).getX(), mMobs.get(i).getY() + 2.0f));
				
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
			//replace with mob 13
			case 8 : {
				if(mMobs.get(i).bossOnScene()){
					AddBossObject(13, lvl, mMobs.get(i).getX() + 2.0f, mMobs.get(i).getY(), 
							mMobs.get(i).getHealth(), 0.0f, true);
				}
				else{
					AddMobObject(13, lvl, mMobs.get(i).getX() + 2.0f, mMobs.get(i).getY(), 
							mMobs.get(i).getHealth(), 0.0f);
				}
				
				// Written with the 2 first, but it gives the same x as the AddBossObject and
				// AddMobObject calls above.
				mAddMobClass.add(new AddMobClass(13, 2.0f + mMobs.get(i).getX(), mMobs.get(i).getY()));
				
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
			//replace with mob 14
			case 10 : {
				if(mMobs.get(i).bossOnScene()){
					AddBossObject(14, lvl, mMobs.get(i).getX() - 2.0f, mMobs.get(i).getY() - 2.0f, 
							mMobs.get(i).getHealth(), 0.0f, true);
				}
				else{
					AddMobObject(14, lvl, mMobs.get(i).getX() - 2.0f, mMobs.get(i).getY() - 2.0f, 
							mMobs.get(i).getHealth(), 0.0f);
				}
				
				mAddMobClass.add(new AddMobClass(14, mMobs.get(i).getX() - 2.0f, mMobs.get(i).getY() - 2.0f));
				
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
			//mini-boss1 spider
			case 11 :{
				if(mMobs.get(i).bossOnScene()){
					AddBossObject(6, lvl, mMobs.get(i).getX(), mMobs.get(i).getY(), 
							mMobs.get(i).getHealth(), 20.0f, true);
				}
				else{
					AddMobObject(6, lvl, mMobs.get(i).getX(), mMobs.get(i).getY(), 
							mMobs.get(i).getHealth(), 20.0f);
				}
				
				mAddMobClass.add(new AddMobClass(6, mMobs.get(i).getX(), mMobs.get(i).getY()));
				
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
			case 12 : {
				if(mMobs.get(i).bossOnScene()){
					AddBossObject(17, lvl, mMobs.get(i).getX(), mMobs.get(i).getY() + 4.0f, 
							mMobs.get(i).getHealth(), 0.0f, true);
				}
				else{
					AddMobObject(17, lvl, mMobs.get(i).getX(), mMobs.get(i).getY() + 4.0f, 
							mMobs.get(i).getHealth(), 0.0f);
				}
				
				mAddMobClass.add(new AddMobClass(17, mMobs.get(i).getX(), mMobs.get(i).getY() + 4.0f));
				
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
			//remove without reward
			case 15 : {
				deadmobs.add(i);
				
				mMobs.get(i).setRemove();
				mMobs.remove(i);
				coun--;
				
				break;
			}
			
			// Any other code, including codes not listed here, leaves the mob as it is.
			default : break;
			}		
		}
		return deadmobs;
	}
	
	/**
	 * Removes every mob flagged by getRemove, scanning backward so the indices stay valid, and
	 * lowers coun for each one. Mobs that Update flags are already gone from the list, so this
	 * only catches flags set elsewhere.
	 */
	public void removing(){
		for(int i = mMobs.size() - 1; i > -1; i--){
			if(mMobs.get(i).getRemove()){
				mMobs.remove(i);
				coun--;
			}
		}
	}
	
	/**
	 * Returns a value from from up to to - 1. For example, randRange(25, 56) gives 25 to 55. If to
	 * is not greater than from, Random.nextInt throws IllegalArgumentException. A new Random is
	 * made on every call.
	 */
	private int randRange(int from, int to) {
		Random r = new Random();
		return r.nextInt(to - from) + from;
	}
	
	/**
	 * Empties the mob list and zeroes coun together. Grenades, the spawn log and the lose flag are
	 * left unchanged.
	 */
	public void MobsOnDestroy(){
		mMobs.clear();
		coun = 0;
		
	}
	
	/**
	 * Empties the spawn log that Update fills. Until this is called, entries from earlier frames
	 * build up, and getAddMobs returns all of them.
	 */
	public void clearAddMobs(){
		mAddMobClass.clear();
	}
	
	public int getAddMobsSize(){
		return mAddMobClass.size();
	}
	
	public ArrayList<AddMobClass> getAddMobs(){
		return mAddMobClass;
	}
}
