/*
 * Holds one player's server-side state: position and last movement direction, money, score and
 * kills, which weapons have been selected, and per-weapon magazine counts. lastDXDY stores a
 * direction that updateVelocity applies, moving the player inside a fixed rectangle. UpdateAll and
 * updateFall advance the shot cooldown, magazine refill and fall timer by elapsed time.
 * tapOnWaepon switches the active weapon and loads its shot delay and reload time. Fire spends a
 * round only when the cooldown, ammo, reload and fall state all allow it; weapons 0 to 9 are
 * selectable and index 10 is the starting weapon.
 */
package com.cylalio.server;

import com.cylalio.GlobalConstants;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class ServerPlayer extends Entity implements GlobalConstants

{
	private float speedx,speedy;
	private int playerID = 0;

	/**
	 * Index of the weapon in use; it indexes rows of bullet_id and bullets_id, so it must stay
	 * within 0 to 10. It starts at 10, the row loaded with pistol rounds, which tapOnWaepon never
	 * selects because it handles only 0 to 9.
	 */
	private int activeWaeponID = 10;
	/**
	 * Last weapon index recorded by updatePositionAndWaeponID; -1 means none has been recorded
	 * yet.
	 */
	private int lastActiveWaeponID = -1;
	/**
	 * Seconds since the last shot; Fire needs it to exceed activeReloadPerShot and then resets it
	 * to zero.
	 */
	private float reloadPerShot = 0.0f;
	/**
	 * Minimum gap in seconds between shots for the active weapon, replaced by tapOnWaepon on each
	 * selection.
	 */
	private float activeReloadPerShot = reload_per_shot_pistol;

	/**
	 * Selection flags for weapons 0 to 9: 0 until tapOnWaepon first selects that weapon, then 1;
	 * isThisWaeponNotByu and returnWaepon read them.
	 */
	private int waepon_id[] = new int[10];
	// [weapon][0]: rounds left in the magazine
	private int bullet_id[][] = new int[11][2];

	/**
	 * fallTimer counts seconds of the current fall; player_recoil is drained by speedUpdate.
	 */
	private float fallTimer, player_recoil;
	/**
	 * x and y are the position; dx and dy are the last direction, used by updateVelocity as
	 * multipliers of speed.
	 */
	private float x, y, dx, dy;
	private int money,score,kills;

	private VertexBufferObjectManager pVertexBufferObjectManager;


	/**
	 * Set by Fire when the magazine runs out and blocks firing until UpdateAll refills the
	 * magazine or tapOnWaepon clears it.
	 */
	private boolean reloadFlag;
	/**
	 * fallFlag is true during the 1.5 second fall started by fallScene, and Fire refuses to shoot
	 * while it is set.
	 */
	private boolean fallFlag, fireFlag;
	private boolean laser;
	/**
	 * Seconds spent so far reloading an empty magazine, compared against activeReload.
	 */
	private float bufReload;
	/**
	 * Reload duration in seconds for the active weapon.
	 */
	private float activeReload;


	/**
	 * Builds a player with zero position, money and counters; unlike the other constructor it
	 * leaves every magazine count, activeReload and selection flag at zero.
	 */
	public ServerPlayer()
	{
		fallTimer = 0.0f;
		player_recoil = 0.0f;
		x = 0.0f;
		y = 0.0f;
		dx = 0.0f;
		dy = 0.0f;
		money = 0;
		score = 0;
		kills = 0;
		pVertexBufferObjectManager = new VertexBufferObjectManager();
		reloadFlag = false;
		fallFlag = false;
		fireFlag = false;
		laser = false;
		bufReload = 0.0f;

	}

	/**
	 * Builds player pID at (xX, yY) with 150000 money, the pistol reload time, no weapon selected
	 * and each magazine loaded from its round constant.
	 */
	public ServerPlayer(int pID, float xX, float yY)
	{

		fallTimer = 0.0f;
		player_recoil = 0.0f;
		x = 0.0f;
		y = 0.0f;
		dx = 0.0f;
		dy = 0.0f;
		money = 0;
		score = 0;
		kills = 0;
		pVertexBufferObjectManager = new VertexBufferObjectManager();
		reloadFlag = false;
		fallFlag = false;
		fireFlag = false;
		laser = false;
		bufReload = 0.0f;


		playerID = pID;
		this.x = xX;
		this.y = yY;

		money = 150000;
		score = 0;
		activeReload = reload_pistol;
		// Marks weapons 0 to 9 as not yet selected.
		for(int i=0;i<10;i++)
		{
			waepon_id[i] = 0;
		}
		// The row order here fixes the weapon index used everywhere else: 0 magnum through 9
		// minigun, then 10 pistol.
		bullet_id[0][0] = round_magnum;
		bullet_id[1][0] = round_mp5;
		bullet_id[2][0] = round_grenade;
		bullet_id[3][0] = round_shutgun;
		bullet_id[4][0] = round_uzi;
		bullet_id[5][0] = round_grenadelauncher;
		bullet_id[6][0] = round_m4;
		bullet_id[7][0] = round_sniper;
		bullet_id[8][0] = round_duplete;
		bullet_id[9][0] = round_minigun;
		bullet_id[10][0] = round_pistol;

		bullet_id[0][1] = 20;
		bullet_id[1][1] = 10;
		bullet_id[2][1] = 0;
		bullet_id[3][1] = 40;
		bullet_id[4][1] = 10;
		bullet_id[5][1] = 10;
		bullet_id[6][1] = 10;
		bullet_id[7][1] = 80;
		bullet_id[8][1] = 160;
		bullet_id[9][1] = 15;
		bullet_id[10][1] = 1;

	}


	/**
	 * Stores the direction that updateVelocity multiplies by speed and elapsed time; zero on both
	 * axes stops movement.
	 */
	public void lastDXDY(float dx,float dy)
	{
		this.dx = dx;
		this.dy = dy;
	}

	public float getDX()
	{
		return dx;
	}

	public float getDY()
	{
		return dy;
	}

	public void setPlayerID(int ID)
	{
		this.playerID = ID;
	}

	public int getPlayerID()
	{
		return playerID;
	}

	public int getBulletsMagnum()
	{
		return bullet_id[0][0];
	}
	public int getBulletsMp5()
	{
		return bullet_id[1][0];
	}
	public int getBulletsGrenade()
	{
		return bullet_id[2][0];
	}
	public int getBulletsShutgun()
	{
		return bullet_id[3][0];
	}
	public int getBulletsUzi()
	{
		return bullet_id[4][0];
	}
	public int getBulletsGrenadelauncher()
	{
		return bullet_id[5][0];
	}
	public int getBulletsM4()
	{
		return bullet_id[6][0];
	}
	public int getBulletsSniper()
	{
		return bullet_id[7][0];
	}
	public int getBulletsDuplete()
	{
		return bullet_id[8][0];
	}
	public int getBulletsMinigun()
	{
		return bullet_id[9][0];

	}

	public int getMoney()
	{
		return money;
	}

	/**
	 * Adds put to the balance; a negative value lowers it with no floor.
	 */
	public void putMoney(int put)
	{
		this.money+=put;
	}

	/**
	 * Charges the price of weapon ID, or returns false and leaves money unchanged when the balance
	 * is short. IDs outside 0 to 9 cost nothing and return true. Example: 150000 buying ID 9
	 * leaves 137500. Ownership is not recorded here; waepon_id changes only in tapOnWaepon.
	 */
	public boolean buyWaepon(int ID)
	{
		boolean result = true;
		int needmoney = 0;
		if(ID == 0)needmoney = 500;
		else
		if(ID == 1)needmoney = 1000;
		else
		if(ID == 2)needmoney = 1500;
		else
		if(ID == 3)needmoney = 2500;
		else
		if(ID == 4)needmoney = 3500;
		else
		if(ID == 5)needmoney = 5000;
		else
		if(ID == 6)needmoney = 6000;
		else
		if(ID == 7)needmoney = 7500;
		else
		if(ID == 8)needmoney = 10000;
		else
		if(ID == 9)needmoney = 12500;

		if(money >= needmoney)
			money = money - needmoney;
		else
				result = false;
		return result;
	}

	public void addScore(int addScore)
	{
		this.score +=addScore;
	}

	public int getScore()
	{
		return score;
	}

	public void addKill()
	{
		this.kills++;
	}

	public int getKill()
	{
		return kills;
	}

	public float getPlayerX()
	{
		return this.x;
	}
	public float getPlayerY()
	{
		return this.y;
	}
	public void setPlayerX(float currentX)
	{
		this.x = currentX;
	}
	public void setPlayerY(float currentY)
	{
		this.y = currentY;
	}

	public void setPlayerXY(float currentX,float currentY)
	{
		this.y = currentY;
		this.x = currentX;
	}

	public float getSpeedX()
	{
		return speedx;
	}

	public float getSpeedY()
	{
		return speedy;
	}

	public int getActiveWaeponID()
	{
		return activeWaeponID;
	}

	public boolean getFallFlag()
	{
		return fallFlag;
	}



	/**
	 * Returns the recoil distance for this step and decays recoil by 10, zeroing it once it is 0.2
	 * or less. Example: recoil 25 and dt 0.1 return 2.5 and leave 15; recoil 5 drops to -5, so the
	 * call returns 0.
	 */
	public float speedUpdate(float dt)
	{
		float onedtx;
		float result = 0;
		onedtx = (player_recoil / 1.0f);
		if(player_recoil <= 0.2f)
		player_recoil = 0.0f;
		else
			player_recoil-=10;
		// The test reads the already decayed value, so the step whose decay takes recoil below
		// zero yields no distance.
		if(player_recoil > 0.0f)
		{
			result = onedtx*dt;
		}else result = 0;

		return result;
	}

	/**
	 * Makes weapon ID (0 to 9) active and loads its shot delay and reload time; any other ID
	 * changes nothing. Every switch restarts the reload timer bufReload.
	 */
	public void tapOnWaepon(int ID)
	{
		if(ID == 0)
		{
			// First selection marks the weapon, clears reloadFlag and sets reloadPerShot equal to
			// the delay, so after one UpdateAll step Fire may shoot.
			if(waepon_id[ID] == 0)
			{
				this.activeWaeponID = ID;
			    detachildLastActiveWaepon();
				this.activeReloadPerShot = reload_per_shot_magnum;
				this.reloadPerShot = activeReloadPerShot;
				this.reloadFlag = false;
				activeReload = reload_magnum;
				bufReload = 0.0f;
				waepon_id[ID] = 1;
			}else
		 {
			 this.activeWaeponID = ID;
			 detachildLastActiveWaepon();
			 this.activeReloadPerShot = reload_per_shot_magnum;
			 activeReload = reload_magnum;
			 bufReload = 0.0f;
			 // Reselecting keeps reloadFlag set when the magazine is empty, so the refill still
			 // waits for the full reload time.
			 if(bullet_id[activeWaeponID][0] != 0)
			 this.reloadFlag = false;
		 }
		}else

		if(ID == 1)
		{
			if(waepon_id[ID] == 0)
			{
				this.activeWaeponID = ID;
				detachildLastActiveWaepon();
				this.activeReloadPerShot = reload_per_shot_mp5;
				this.reloadPerShot = activeReloadPerShot;
				this.reloadFlag = false;
				activeReload = reload_mp5;
				bufReload = 0.0f;
				waepon_id[ID] = 1;
			}else
		 {
			 this.activeWaeponID = ID;
			 detachildLastActiveWaepon();
			 this.activeReloadPerShot = reload_per_shot_mp5;
			 activeReload = reload_mp5;
			 bufReload = 0.0f;
			 if(bullet_id[activeWaeponID][0] != 0)
			 this.reloadFlag = false;
		 }
		}else
		if(ID == 2)
		{
			// Unlike most branches, first selection here does not reset reloadPerShot, so the time
			// since the last shot carries over.
			if(waepon_id[ID] == 0)
			{
				this.activeWaeponID = ID;
				detachildLastActiveWaepon();
				this.activeReloadPerShot = reload_per_shot_grenade;
				this.reloadFlag = false;
				activeReload = reload_grenade;
				bufReload = 0.0f;
				waepon_id[ID] = 1;
			}else
		 {
			 this.activeWaeponID = ID;
			 detachildLastActiveWaepon();
			 this.activeReloadPerShot = reload_per_shot_grenade;
			 activeReload = reload_grenade;
			 bufReload = 0.0f;
			 if(bullet_id[activeWaeponID][0] != 0)
			 this.reloadFlag = false;
		 }
		}else
		if(ID == 3)
		{
			if(waepon_id[ID] == 0)
			{
				this.activeWaeponID = ID;
				detachildLastActiveWaepon();
				this.activeReloadPerShot = reload_per_shot_shutgun;
				this.reloadPerShot = activeReloadPerShot;
				this.reloadFlag = false;
				activeReload = reload_shutgun;
				bufReload = 0.0f;
				waepon_id[ID] = 1;
			}else
		 {
			 this.activeWaeponID = ID;
			 detachildLastActiveWaepon();
			 this.activeReloadPerShot = reload_per_shot_shutgun;
			 activeReload = reload_shutgun;
			 bufReload = 0.0f;
			 if(bullet_id[activeWaeponID][0] != 0)
			 this.reloadFlag = false;
		  }
		}else
		if(ID == 4)
		{
			if(waepon_id[ID] == 0)
			{
				this.activeWaeponID = ID;
				detachildLastActiveWaepon();
				this.activeReloadPerShot = reload_per_shot_uzi;
				this.reloadPerShot = activeReloadPerShot;
				this.reloadFlag = false;
				activeReload = reload_uzi;
				bufReload = 0.0f;
				waepon_id[ID] = 1;
			}else
		 {
			 this.activeWaeponID = ID;
			 detachildLastActiveWaepon();
			 this.activeReloadPerShot = reload_per_shot_uzi;
			 bufReload = 0.0f;
			 activeReload = reload_uzi;
			 if(bullet_id[activeWaeponID][0] != 0)
			 this.reloadFlag = false;
		}


		}else
		if(ID == 5)
		{
			if(waepon_id[ID] == 0)
			{
				this.activeWaeponID = ID;
				detachildLastActiveWaepon();
				this.activeReloadPerShot = reload_per_shot_grenadelauncher;
				this.reloadPerShot = activeReloadPerShot;
				this.reloadFlag = false;
				activeReload = reload_grenadelauncher;
				bufReload = 0.0f;
				waepon_id[ID] = 1;
			}else
		 {
			 this.activeWaeponID = ID;
			 detachildLastActiveWaepon();
			 this.activeReloadPerShot = reload_per_shot_grenadelauncher;
			 activeReload = reload_grenadelauncher;
			 bufReload = 0.0f;
			 if(bullet_id[activeWaeponID][0] != 0)
			 this.reloadFlag = false;
		 }

		}else
		if(ID == 6)
		{
			if(waepon_id[ID] == 0)
			{
				this.activeWaeponID = ID;
				detachildLastActiveWaepon();
				this.activeReloadPerShot = reload_per_shot_m4;
				this.reloadPerShot = activeReloadPerShot;
				this.reloadFlag = false;
				activeReload = reload_m4;
				bufReload = 0.0f;
				waepon_id[ID] = 1;
			}else
		 {
			 this.activeWaeponID = ID;
			 detachildLastActiveWaepon();
			 this.activeReloadPerShot = reload_per_shot_m4;
			 activeReload = reload_m4;
			 bufReload = 0.0f;
			 if(bullet_id[activeWaeponID][0] != 0)
			 this.reloadFlag = false;
		}

		}else
		if(ID == 7)
		{
			if(waepon_id[ID] == 0)
			{
				this.activeWaeponID = ID;
				detachildLastActiveWaepon();
				this.activeReloadPerShot = reload_per_shot_sniper;
				this.reloadPerShot = activeReloadPerShot;
				this.reloadFlag = false;
				activeReload = reload_sniper;
				bufReload = 0.0f;
				waepon_id[ID] = 1;
			}else
		 {
			 this.activeWaeponID = ID;
			 detachildLastActiveWaepon();
			 this.activeReloadPerShot = reload_per_shot_sniper;
			 activeReload = reload_sniper;
			 bufReload = 0.0f;
			 if(bullet_id[activeWaeponID][0] != 0)
			 this.reloadFlag = false;
		 }
		}else
		if(ID == 8)
		{
			// As with weapon 2, first selection here keeps the existing reloadPerShot.
			if(waepon_id[ID] == 0)
			{
				this.activeWaeponID = ID;
				detachildLastActiveWaepon();
				this.activeReloadPerShot = reload_per_shot_duplete;
				this.reloadFlag = false;
				activeReload = reload_duplete;
				bufReload = 0.0f;
				waepon_id[ID] = 1;
			}else
		 {
			 this.activeWaeponID = ID;
			 detachildLastActiveWaepon();
			 this.activeReloadPerShot = reload_per_shot_duplete;
			 activeReload = reload_duplete;
			 bufReload = 0.0f;
			 if(bullet_id[activeWaeponID][0] != 0)
			 this.reloadFlag = false;
		 }
		}else
		if(ID == 9)
		{
			if(waepon_id[ID] == 0)
			{
				this.activeWaeponID = ID;
				detachildLastActiveWaepon();
				this.activeReloadPerShot = reload_per_shot_minigun;
				this.reloadPerShot = activeReloadPerShot;
				this.reloadFlag = false;
				activeReload = reload_minigun;
				bufReload = 0.0f;
				waepon_id[ID] = 1;
			}else
		 {
			 this.activeWaeponID = ID;
			 detachildLastActiveWaepon();
			 this.activeReloadPerShot = reload_per_shot_minigun;
			 activeReload = reload_minigun;
			 bufReload = 0.0f;
			 if(bullet_id[activeWaeponID][0] != 0)
			 this.reloadFlag = false;
		 }
		}

	}


	public void attachPlayer()
	{
	}

	/**
	 * Returns true when weapon ID has not been selected yet or ID is outside 0 to 9, and false
	 * once tapOnWaepon has marked it.
	 */
	public boolean isThisWaeponNotByu(int ID)
	{
		boolean result = true;
		if(ID == 0){
			if(waepon_id[ID] != 0)
			result = false;
		}else
		if(ID == 1)
		{
			if(waepon_id[ID] != 0)
			result = false;
			}else
		if(ID == 2)
		{
			if(waepon_id[ID] != 0)
			result = false;
			}else
		if(ID == 3)
		{
			if(waepon_id[ID] != 0)
			result = false;
			}else
		if(ID == 4)
		{
			if(waepon_id[ID] != 0)
			result = false;
			}else
		if(ID == 5)
		{
			if(waepon_id[ID] != 0)
			result = false;
			}else
		if(ID == 6)
		{
			if(waepon_id[ID] != 0)
			result = false;
			}else
		if(ID == 7)
		{
			if(waepon_id[ID] != 0)
			result = false;
			}else
		if(ID == 8)
		{
			if(waepon_id[ID] != 0)
			result = false;
			}else
		if(ID == 9)
		{
			if(waepon_id[ID] != 0)
			result = false;
			}
		return result;
	}

	/**
	 * Returns 1 for a selected weapon, 0 for one not yet selected and -1 for an ID outside 0 to 9.
	 */
	public int returnWaepon(int ID)
	{
		int result = 0;
		if(ID == 0)
		{
			if(waepon_id[ID] != 0)
				result = 1;
			}else
		if(ID == 1)
		{
			if(waepon_id[ID] != 0)
				result = 1;
			}else
		if(ID == 2)
		{
			if(waepon_id[ID] != 0)
				result = 1;
			}else
		if(ID == 3)
		{
			if(waepon_id[ID] != 0)
				result = 1;
			}else
		if(ID == 4)
		{
			if(waepon_id[ID] != 0)
				result = 1;
			}else
		if(ID == 5)
		{
			if(waepon_id[ID] != 0)
				result = 1;
			}else
		if(ID == 6)
		{
			if(waepon_id[ID] != 0)
				result = 1;
			}else
		if(ID == 7)
		{
			if(waepon_id[ID] != 0)
				result = 1;
			}else
		if(ID == 8)
		{
			if(waepon_id[ID] != 0)
				result = 1;
			}else
		if(ID == 9)
		{
			if(waepon_id[ID] != 0)
				result = 1;
			}else
			{
				result = -1;
			}
		return result;
	}

	/**
	 * Moves the player by direction times 210 units a second times pSecondsElapsed, clamping x to
	 * 0..780 and y to 112..400. Example: x 700, dx 1 and one second give 910, which is clamped to
	 * 780.
	 */
	public void updateVelocity(float pSecondsElapsed)
	{
		final float velocityX = getDX();
		final float velocityY = getDY();
		// Clamp limits: y is kept between tL and bL, x between lL and rL.
		final int tL = 112;
		final int lL = 0;
		final int rL = 780;
		final int bL = 400;
		float bufX, bufY;
		// These locals shadow the fields, and the fields are written only after clamping.
		float x = this.x;
		float y = this.y;
		float currentSpeed = 210; // 7 a frame at the engine's 30 frames a second
		// With no direction, position and lastActiveWaeponID stay as they are.
		if(velocityX != 0 || velocityY != 0)
		{
		bufX = MathUtils.bringToBounds(lL, rL, x+(velocityX*currentSpeed)*pSecondsElapsed);
		bufY = MathUtils.bringToBounds(tL, bL, y + (currentSpeed*velocityY)*pSecondsElapsed);

		this.x = bufX;
		this.y = bufY;
		updatePositionAndWaeponID();
		}
	}

	private void updatePositionFireWaepon()
	{
		if(activeWaeponID == 0)
		{
						if(fireFlag)fireFlag = false;
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		 if(activeWaeponID == 1)
		 {
			 if(fireFlag)fireFlag = false;
		 }else
		if(activeWaeponID == 2)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 3)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 4)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 5)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 6)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 7)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 8)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 9)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 10)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}

	}

	public void detachWaepon(int waepon_id)
	{
	}
	public void attachWaepon(int waepon_id)
	{
	}

	/**
	 * Starts a fall; updateFall ends it after 1.5 seconds.
	 */
	public void fallScene()
	{

			this.fallFlag = true;

	}

	/**
	 * Advances the fall by dt; the call that finds the timer at 1.5 or more resets it and clears
	 * fallFlag instead of adding. Example: dt 0.5 gives 0.5, 1.0 and 1.5, and the fourth call ends
	 * the fall.
	 */
	public void updateFall(float dt)
	{
		if(fallFlag)
		{
			if(this.fallTimer >= 1.5f)
			{
				this.fallTimer = 0.0f;
				this.fallFlag = false;

				this.attachWaepon(this.activeWaeponID);

			}else fallTimer+=dt;
		}

	}

	/**
	 * Records the active weapon in lastActiveWaeponID when its index is 0 to 10; any other value
	 * leaves the field unchanged.
	 */
	private void updatePositionAndWaeponID()
	{
		if(activeWaeponID == 0)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 1)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 2)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 3)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 4)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 5)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 6)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 7)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 8)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 9)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}else
		if(activeWaeponID == 10)
		{
			if(lastActiveWaeponID != activeWaeponID)
			{
				lastActiveWaeponID = activeWaeponID;
			}
		}
	}

	private void detachildLastActiveWaepon()
	{
	}

	/**
	 * Advances only the shot cooldown; UpdateAll does the same, so calling both in one tick counts
	 * dt twice.
	 */
	public void reloadPerShot(float dt)
	{
		this.reloadPerShot += dt;
	}

	private void attachWaeponID()
	{

	}

	/**
	 * Per-tick update that advances the shot cooldown and, while the active magazine is empty, the
	 * reload timer.
	 */
	public void UpdateAll(float dt)
	{
		this.reloadPerShot += dt;
		if(bullet_id[activeWaeponID][0] == 0)
		{
			bufReload += dt;
			// Example: with activeReload 2.0 and dt 0.5 the refill happens on the fourth tick
			// after the magazine empties; the amount comes from bullets_id, not from the
			// constructor's round constants.
			if(bufReload >= activeReload)
			{
				this.reloadFlag = false;
				bullet_id[activeWaeponID][0] = bullets_id[activeWaeponID];
				bufReload = 0.0f;
			}
		}
		if(activeWaeponID == 7 && !reloadFlag && reloadPerShot > (activeReloadPerShot/2.0f))
		{

		}
	}

	/**
	 * Fires one round when the cooldown has passed, the magazine is not empty, no reload is
	 * pending and no fall is running. Returns 0 when nothing fired, 1 for weapons 2 and 5, and 2
	 * for the rest.
	 */
	public byte Fire()
	{
		byte returning = 0;
		if(reloadPerShot > activeReloadPerShot && bullet_id[activeWaeponID][0] != 0 && !reloadFlag && !fallFlag)
		{
			this.reloadPerShot = 0.0f;
			if(activeWaeponID == 2 || activeWaeponID == 5)
			returning = 1; else returning = 2;
			bullet_id[activeWaeponID][0]--;
			// Firing the last round sets reloadFlag, and UpdateAll starts counting reload time on
			// its next call.
			if(bullet_id[activeWaeponID][0] == 0)
			this.reloadFlag = true;

		}
		return returning;
	}

	/**
	 * Empties a partly used magazine so that UpdateAll's timer refills it; a full or already empty
	 * magazine is left alone.
	 */
	public void Reloading()
	{
		if(bullet_id[activeWaeponID][0] != 0)
		{
			if(bullet_id[activeWaeponID][0] != bullets_id[activeWaeponID])
			bullet_id[activeWaeponID][0] = 0;
		}
	}



}
