/*
 * Runs one player in an AndEngine scene: a parent Entity that holds the body, face, weapon,
 * muzzle-flash, fall and laser-line sprites and moves them as a group, and that keeps ammo,
 * reload, money, score and kill counts. Each sprite has its own PhysicsHandler. updatePlayer(x, y)
 * gives all of them one velocity, then snaps the accessories back onto the face sprite, whose
 * clamped position becomes x and y. tapOnWaepon or tapOnWaeponServerMessage switches the active
 * weapon by swapping its sounds and timings. The per-frame UpdateAll advances the shot and reload
 * timers and refills an empty magazine, and Fire spends a round when the timers allow it.
 * fallScene and updateFall run a timed stagger that blocks firing and slows movement.
 */
package com.cylalio;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

/**
 * Constants such as reload times, round counts, bullets_id and CAMERA_WIDTH are used unqualified
 * and come through the implemented GlobalConstants interface.
 */
public class Player extends Entity implements GlobalConstants{ 



		
	//=========================================================================================== STEER
    // reload variables

    private int activeWaeponID = 10;                   // active waepon id
    /**
     * Starts at -1 so it differs from every real ID, which makes the first
     * updatePositionAndWaeponID call attach the pistol sprite. It is updated only when a weapon
     * sprite gets attached by ID.
     */
    private int lastActiveWaeponID = -1;               // last active Waepon id
    /**
     * Seconds since the last shot. UpdateAll adds dt each frame, and Fire requires it to exceed
     * activeReloadPerShot, then resets it to 0.
     */
    private float reloadPerShot = 0;                   // time since the last shot
    /**
     * Minimum number of seconds between two shots of the active weapon; the weapon switch methods
     * replace it.
     */
    private float activeReloadPerShot = reload_per_shot_pistol;                // active reloadPerShot
    /**
     * Ownership flags for weapons 0–9 only. They are set to 1 by the first-equip paths of the two
     * switch methods, not by buyWaepon, and isThisWaeponNotByu reads them.
     */
    private int [] waepon_id = new int[10];  // 0 - non-possessed , 1 - possessed
    /**
     * The row is the weapon ID (0–10). Column 0 holds the rounds left in that weapon's magazine:
     * Fire decrements it, UpdateAll refills it and Reloading may zero it. Column 1 holds a fixed
     * per-weapon number set in the constructor.
     */
    private int bullet_id [][] = new int[11][2];
                            //0 - magnum // 1 - mp5 // 2 - grenade_wp // 3 - shutgun
                            //4 - uzi    // 5 - grenadelauncher // 6 - m4 // 7 - sniper
                            //8 - duplete   // 9 - minigun

    // falling
    private float fallTimer = 0;

    /**
     * Recoil magnitude that speedUpdate drains by 10 per call until it reaches 0.
     */
    private float player_recoil = 0; //PLAYER RECOIL
    // variables 
    private int money = 0;
    /**
     * Stays -1 only with the no-argument constructor; the full constructor sets it to 0.
     */
    private int score = -1;
    private int kills = 0;
    /**
     * Set by Fire when a shot empties the magazine. While it is true Fire does nothing; the weapon
     * switch methods clear it, or the refill in UpdateAll does.
     */
    private boolean reloadFlag = false;
    /**
     * True from fallScene until updateFall's timer runs out. Fire refuses to shoot while it is
     * set.
     */
    private boolean fallFlag = false;
    /**
     * Read by updatePositionFireWaepon to choose a 2-pixel kick offset for magnum and mp5, or
     * frame 1 of the uzi. The magnum and mp5 branches clear it after one use.
     */
    private boolean fireFlag = false;
    /**
     * UpdateAll copies this into the visibility of the snipersky line every frame. Only the sniper
     * (ID 7) branches set it to true, and every other branch sets it to false.
     */
    private boolean laser = false;
    private boolean runing = false;
    /**
     * Seconds already spent on the current reload. It is reset on completion and on every weapon
     * switch, so switching away and back restarts the reload from zero.
     */
    private float bufReload = 0;
    /**
     * Velocity multiplier for movement input: 150 normally and 20 during a fall. Example: input
     * 0.5 gives 75 units per second normally and 10 while falling.
     */
    private int slide = 150;
    /**
     * Face position seen by the previous animation check. If the face has not moved since then,
     * its animation stops on frame 0.
     */
    private float sY = 0, sX = 0;
    
    //=========================================================================================== STEER
    // position and speed
    private int playerID ;
    /**
     * x and y mirror the face sprite's clamped position, written by both updatePlayer overloads
     * and read back by getPlayerX/getPlayerY and updatePositionFireWaepon.
     */
    private float x, y, lastX, lastY;
    /**
     * Raw input values from the last updatePlayer(x, y) call, stored before they are scaled by
     * slide.
     */
    private float speedx, speedy;

    // libs
    private Sound mBuffer;//shot
    /**
     * Full reload duration in seconds for the active weapon. UpdateAll compares bufReload against
     * it and passes it to Reload to time the cue sounds.
     */
    private float activeReload;
    /**
     * Reload cue sounds for the active weapon. Which of them Reload plays, and when, depends on
     * its weapon branch. mReload4 is assigned only for magnum and minigun, and those are the only
     * branches that play sound4.
     */
    private Sound mReload1, mReload2, mReload3, mReload4;



    //=========================================================================================== STEER
    // WAEPON SPRITES IN GAME
    private AnimatedSprite m4; //6
    /**
     * The trailing numbers are the weapon IDs used everywhere in this class.
     * detachildLastActiveWaepon removes all of these sprites, and updatePositionAndWaeponID then
     * attaches the one that matches activeWaeponID.
     */
    private AnimatedSprite pistol; //10
    private AnimatedSprite magnum; //0
    private AnimatedSprite mp5; //1
    private AnimatedSprite grenade_wp; //2
    private AnimatedSprite shutgun; //3
    private AnimatedSprite uzi; //4
    private AnimatedSprite grenadelauncher; //5
    private AnimatedSprite sniper; //7
    private AnimatedSprite duplete; //8
    private AnimatedSprite minigun; //9
    /**
     * Kept 120 pixels left of the face by updatePlayer and moved with the shared velocity between
     * snaps.
     */
    private Sprite fire_on_mob; //for mob fire
    // PLAYER SPRITES IN GAME
    private AnimatedSprite face; //PLAYER FACE ANIMATION
    /**
     * Hidden during a fall while fallwear and fallface take its place.
     */
    private Sprite wear; //PLAYER BODY
    // 2 fallSprites
    private AnimatedSprite fallface; //PLAYER FACE on falling
    /**
     * The fall sprites are attached only between fallScene and the end of updateFall, but they are
     * repositioned on every update so they appear at the current spot.
     */
    private AnimatedSprite fallwear; //PLAYER BODY on falling
    //fire
    private AnimatedSprite firefromshot1;
    private AnimatedSprite firefromshot2;
    private AnimatedSprite firefromshot3;
    private AnimatedSprite firefromshotbuf;
    //sniper sky
    private Line snipersky;




    //=========================================================================================== STEER
    // PLAYER SPRITES IN GAME
    private PhysicsHandler physicsHandler_fallface;
    /**
     * One handler per sprite. updatePlayer sets the same velocity on all of them, so the whole
     * group drifts together until the next position snap.
     */
    private PhysicsHandler physicsHandler_fallwear;
    private PhysicsHandler physicsHandler;                  //facephysics
    private PhysicsHandler physicsHandler_wear;             //bodyphysics
    private PhysicsHandler physicsHandler_pistol;           //pistolphysics
    private PhysicsHandler physicsHandler_magnum;           //magnumphysics
    private PhysicsHandler physicsHandler_mp5;              //5mp5physics
    private PhysicsHandler physicsHandler_grenade;          //grenadephysics
    private PhysicsHandler physicsHandler_shutgun;          //shutgunphysics
    private PhysicsHandler physicsHandler_uzi;              //uziphysics
    private PhysicsHandler physicsHandler_grenadelauncher;  //grlphysics
    private PhysicsHandler physicsHandler_m4;               //m4physics
    private PhysicsHandler physicsHandler_sniper;           //sniperphysics
    private PhysicsHandler physicsHandler_duplete;          //dupletephysics
    private PhysicsHandler physicsHandler_minigun;          //minigunphysics
    private PhysicsHandler physicsHandler_fire_on_mob;      //fire physicsHandler
    private PhysicsHandler physicsHandler_snipersky;
    private PhysicsHandler physicsHandler_firefromshot1;
    private PhysicsHandler physicsHandler_firefromshot2;
    private PhysicsHandler physicsHandler_firefromshot3;
    private PhysicsHandler physicsHandler_firefromshotbuf;
    
	
	//=========================================================================================== 
	//====================== 
	//CONSTRUCTORS ========
	//======
	
    public Player()
    {
    }

    /**
     * Builds every sprite at the spawn point from texture regions held by the ResourceManager and
     * loads the pistol's shot and reload sounds. It fills each weapon's magazine and registers one
     * PhysicsHandler per sprite as that sprite's update handler. Nothing is attached here:
     * attachPlayer adds the body parts, and the first updatePositionAndWaeponID call adds the
     * pistol sprite.
     */
    public Player(int pID, float xX, float yY, VertexBufferObjectManager pVertexBufferObjectManager, ResourceManager rm)
    {
        playerID = pID;
        x = xX;
        y = yY;
        money = 0;
        score = 0;
        // The pistol is the starting weapon, so its shot sound, reload time and three reload cues
        // are loaded here; mReload4 stays null until magnum or minigun is equipped.
        mBuffer = rm.sounds.get(0);
        activeReload = reload_pistol;
        mReload1 = rm.sounds.get(11);
        mReload2 = rm.sounds.get(12);
        mReload3 = rm.sounds.get(13);
        sX = 0;
        sY = 0;

        // The player starts owning none of the weapons 0–9; the pistol needs no flag.
        for (int i = 0; i < 10; i++)
        {
            waepon_id[i] = 0;
        }

        // magazine size
        bullet_id[0][0] = round_magnum;
        // Each magazine starts full, so a weapon is already loaded when first equipped, and each
        // row keeps its own leftover rounds across weapon switches.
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

        // Column 1 is filled with fixed per-weapon values and is never changed afterwards.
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

        float centerX = xX;
        float centerY = yY;

        // Sprites are drawn at 1.25 times their texture size; for example, a 40 by 20 region
        // becomes a 50 by 25 sprite.
        m4 = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(34).getWidth() * 1.25),
                (float) (rm.deathScene.get(34).getHeight() * 1.25), rm.deathScene.get(34), pVertexBufferObjectManager);
        pistol = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(35).getWidth() * 1.25),
                (float) (rm.deathScene.get(35).getHeight() * 1.25), rm.deathScene.get(35), pVertexBufferObjectManager);
        magnum = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(36).getWidth() * 1.25),
                (float) (rm.deathScene.get(36).getHeight() * 1.25), rm.deathScene.get(36), pVertexBufferObjectManager);
        mp5 = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(37).getWidth() * 1.25),
                (float) (rm.deathScene.get(37).getHeight() * 1.25), rm.deathScene.get(37), pVertexBufferObjectManager);
        grenade_wp = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(38).getWidth() * 1.25),
                (float) (rm.deathScene.get(38).getHeight() * 1.25), rm.deathScene.get(38), pVertexBufferObjectManager);
        shutgun = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(39).getWidth() * 1.25),
                (float) (rm.deathScene.get(39).getHeight() * 1.25), rm.deathScene.get(39), pVertexBufferObjectManager);
        uzi = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(40).getWidth() * 1.25),
                (float) (rm.deathScene.get(40).getHeight() * 1.25), rm.deathScene.get(40), pVertexBufferObjectManager);
        // The grenade launcher region is sized with getWidth(0) and getHeight(0), the size of its
        // first tile, unlike the others.
        grenadelauncher = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(41).getWidth(0) * 1.25),
                (float) (rm.deathScene.get(41).getHeight(0) * 1.25), rm.deathScene.get(41), pVertexBufferObjectManager);
        sniper = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(42).getWidth() * 1.25),
                (float) (rm.deathScene.get(42).getHeight() * 1.25), rm.deathScene.get(42), pVertexBufferObjectManager);
        duplete = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(43).getWidth() * 1.25),
                (float) (rm.deathScene.get(43).getHeight() * 1.25), rm.deathScene.get(43), pVertexBufferObjectManager);
        minigun = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(44).getWidth() * 1.25),
                (float) (rm.deathScene.get(44).getHeight() * 1.25), rm.deathScene.get(44), pVertexBufferObjectManager);
        // Uses its native texture size and starts 30 pixels left of the spawn point, until
        // updatePlayer moves it to 120 pixels left.
        fire_on_mob = new Sprite(centerX - 30, centerY, rm.gameScene.get(2), pVertexBufferObjectManager);
        face = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(61).getWidth() * 1.25),
                (float) (rm.deathScene.get(61).getHeight() * 1.25), rm.deathScene.get(61), pVertexBufferObjectManager);
        wear = new Sprite(centerX, centerY, (float) (rm.gameScene.get(5).getWidth() * 1.25),
                (float) (rm.gameScene.get(5).getHeight() * 1.25), rm.gameScene.get(5), pVertexBufferObjectManager);
        fallface = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(33).getWidth() * 1.25),
                (float) (rm.deathScene.get(33).getHeight() * 1.25), rm.deathScene.get(33), pVertexBufferObjectManager);
        fallwear = new AnimatedSprite(centerX, centerY, (float) (rm.deathScene.get(32).getWidth() * 1.25),
                (float) (rm.deathScene.get(32).getHeight() * 1.25), rm.deathScene.get(32), pVertexBufferObjectManager);
        // Muzzle flashes keep their native size; firefromshotbuf reuses the same texture region as
        // firefromshot3.
        firefromshot1 = new AnimatedSprite(centerX, centerY, rm.deathScene.get(27), pVertexBufferObjectManager);
        firefromshot2 = new AnimatedSprite(centerX, centerY, rm.deathScene.get(28), pVertexBufferObjectManager);
        firefromshot3 = new AnimatedSprite(centerX, centerY, rm.deathScene.get(29), pVertexBufferObjectManager);
        firefromshotbuf = new AnimatedSprite(centerX, centerY, rm.deathScene.get(29), pVertexBufferObjectManager);

        //sniper laser line
        snipersky = new Line(-1, centerY - 3, centerX, centerY - 3, 1, pVertexBufferObjectManager);
        // The line is one pixel wide and drawn in a fixed red tone; it stays hidden until
        // UpdateAll sees laser set.
        snipersky.setColor(0.89f, 0.149f, 0.212f);

        // Each handler is bound to exactly one sprite and moves only that sprite.
        physicsHandler_fallface = new PhysicsHandler(fallface);
        physicsHandler_fallwear = new PhysicsHandler(fallwear);
        physicsHandler = new PhysicsHandler(face);
        physicsHandler_wear = new PhysicsHandler(wear);
        physicsHandler_pistol = new PhysicsHandler(pistol);
        physicsHandler_magnum = new PhysicsHandler(magnum);
        physicsHandler_mp5 = new PhysicsHandler(mp5);
        physicsHandler_grenade = new PhysicsHandler(grenade_wp);
        physicsHandler_shutgun = new PhysicsHandler(shutgun);
        physicsHandler_uzi = new PhysicsHandler(uzi);
        physicsHandler_grenadelauncher = new PhysicsHandler(grenadelauncher);
        physicsHandler_m4 = new PhysicsHandler(m4);
        physicsHandler_sniper = new PhysicsHandler(sniper);
        physicsHandler_duplete = new PhysicsHandler(duplete);
        physicsHandler_minigun = new PhysicsHandler(minigun);
        physicsHandler_fire_on_mob = new PhysicsHandler(fire_on_mob);
        physicsHandler_snipersky = new PhysicsHandler(snipersky);
        physicsHandler_firefromshot1 = new PhysicsHandler(firefromshot1);
        physicsHandler_firefromshot2 = new PhysicsHandler(firefromshot2);
        physicsHandler_firefromshot3 = new PhysicsHandler(firefromshot3);
        physicsHandler_firefromshotbuf = new PhysicsHandler(firefromshotbuf);

        // Registering a handler makes it run on every update of its sprite and apply the velocity
        // set in updatePlayer; an unregistered sprite would stay still between snaps.
        fallface.registerUpdateHandler(physicsHandler_fallface);
        fallwear.registerUpdateHandler(physicsHandler_fallwear);
        snipersky.registerUpdateHandler(physicsHandler_snipersky);
        fire_on_mob.registerUpdateHandler(physicsHandler_fire_on_mob);
        face.registerUpdateHandler(physicsHandler);
        wear.registerUpdateHandler(physicsHandler_wear);
        m4.registerUpdateHandler(physicsHandler_m4);
        pistol.registerUpdateHandler(physicsHandler_pistol);
        magnum.registerUpdateHandler(physicsHandler_magnum);
        mp5.registerUpdateHandler(physicsHandler_mp5);
        grenade_wp.registerUpdateHandler(physicsHandler_grenade);
        shutgun.registerUpdateHandler(physicsHandler_shutgun);
        uzi.registerUpdateHandler(physicsHandler_uzi);
        grenadelauncher.registerUpdateHandler(physicsHandler_grenadelauncher);
        sniper.registerUpdateHandler(physicsHandler_sniper);
        duplete.registerUpdateHandler(physicsHandler_duplete);
        minigun.registerUpdateHandler(physicsHandler_minigun);
        firefromshot1.registerUpdateHandler(physicsHandler_firefromshot1);
        firefromshot2.registerUpdateHandler(physicsHandler_firefromshot2);
        firefromshot3.registerUpdateHandler(physicsHandler_firefromshot3);
        firefromshotbuf.registerUpdateHandler(physicsHandler_firefromshotbuf);
    }
    
	
    public void setRuning()
    {
    	runing = true;
    }	
    
    public void stopRuning()
    {
    	runing = false;
    }
    
	public void setPlayerID(int ID)
	{
		playerID = ID;
	}
	
	public int getPlayerID()
	{
		return playerID;
	}
	
	/**
	 * The getBullets getters return column 0, the rounds left in that weapon's current magazine,
	 * not a total ammo stock.
	 */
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

    
    
    // COMMON MONEY LOGIC
    public int getMoney(){
		return money;
	}
	
	
	//score
	public void putMoney(int put){
		// No bounds check: a negative amount lowers money and can take it below zero, which
		// buyWaepon then treats as unable to afford anything with a price.
		money+=put;
	}
	
    /**
     * putScore and addScore both simply add to the same score counter.
     */
    public void putScore(int put){
    	score+=put;
	}
    
    public int getScore(){
        return score;
    }
   
    
//COMMON BUY EVENT FUNCTION
    public boolean buyWaepon(int ID)
    {
        // Looks up the price for IDs 0–9, from 500 for the magnum to 12500 for the minigun. Any
        // other ID leaves the price at 0, so that purchase succeeds and costs nothing. Money is
        // deducted only when it covers the price, and ownership is not recorded here but by the
        // switch methods.
        boolean affordable = true;
        int needmoney = 0;
        if(ID==0)
        {
            needmoney = 500;
        }
        else if(ID==1)
        {
            needmoney = 1000;
        }
        else if(ID==2)
        {
            needmoney = 1500;
        }
        else if(ID==3)
        {
            needmoney = 2500;
        }
        else if(ID==4)
        {
            needmoney = 3500;
        }
        else if(ID==5)
        {
            needmoney = 5000;
        }
        else if(ID==6)
        {
            needmoney = 6000;
        }
        else if(ID==7)
        {
            needmoney = 7500;
        }
        else if(ID==8)
        {
            needmoney = 10000;
        }
        else if(ID==9)
        {
            needmoney = 12500;
        }

        // Example: with 1200 money, buying ID 1 (price 1000) leaves 200 and returns true; with 900
        // it returns false and money stays 900.
        if(money >= needmoney){
             money -= needmoney;
         }
         else {
           affordable = false;

         }
        return affordable;
    }

    public void addScore(int addScore) {

        score+=addScore;

    }
    
    public void addKill() {

        // Kills only ever increase; no method here lowers or resets them.
        kills += 1;

    }

    
    
    public int getKill()
    {
    	return kills;
    }
    
    
    //---GET CURRENT X & Y---
    public float getPlayerX()
    {
        return x;
    }
    
    public float getPlayerY()
    {
    	return y;
    }
    
   
    
    
    //UPDATE X & Y
    public void setPlayerX(float currentX)
    {
        // Changes only the stored coordinate, not any sprite. The next updatePlayer call
        // overwrites x and y from the face sprite's position.
        x = currentX;
    }
    
    public void setPlayerY(float currentY)
    {
        y = currentY;
    }
    
    
    public void setLastXY(float x, float y)
    {
        lastX = x;
        lastY = y;
    }
    
    
    // PLAYER MOVE MANUALLY
    public void setPlayerXY(float currentX, float currentY)
    {
    	// Like the single setters, this does not move the sprites; updatePlayer later overwrites
    	// both values from the face.
    	y = currentY;
        x = currentX;
    }
    
    
    //
    public float getSpeedX()
    {
    	// Returns the raw input from the last updatePlayer(x, y) call, not the scaled velocity the
    	// handlers received.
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
    
    //---GET PLAYER BODY---
    public Sprite getPlayerBody()
    {
    	// Exposes the body sprite itself, so callers read its live position and size.
    	return wear;
    }
    
    
    
    //---GET FALL FLAG---
    public boolean getFallFlag()
    {
    	return fallFlag;
    }
    
    
    //update recoil
    public float speedUpdate(float dt) {
		// Works on the recoil value from before this call: it returns that value times dt while
		// the reduced recoil is still positive, and 0 otherwise. Example: recoil 25 becomes 15 and
		// the call returns 25·dt; recoil 5 becomes −5 and the call returns 0.
		float onedtx = player_recoil / 1;
		// A value at or below 0.2, including a negative one left by the previous subtraction,
		// snaps to 0, so −5 from the example becomes 0 on the next call.
		if (player_recoil <= 0.2f) {
			player_recoil = 0;
		} else {
			player_recoil = player_recoil - 10f;
		}

		if (player_recoil > 0) {

			return (onedtx) * dt;
		} else {
			return 0;
		}

	}


    
    //
    public void tapOnWaepon(int ID, ResourceManager rm)
    {

        // Equips weapon ID 0–9; any other ID, including the pistol's 10, changes nothing. Each
        // branch stores the new ID before calling detachildLastActiveWaepon, so that call sees the
        // change and removes all weapon sprites; the next updatePositionAndWaeponID attaches the
        // new one. Ownership chooses the path. The first-equip path marks the weapon owned, plays
        // sound 81 and always clears reloadFlag. The re-equip path plays sound 82.
        if(ID==0) //maganum
        {
            if(waepon_id[ID] == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_magnum;
                // Setting the shot timer to the interval makes the weapon ready once UpdateAll
                // adds any time, because Fire needs a strictly greater value. The re-equip path
                // leaves the timer running from the last shot.
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(1);
                // Only the flag is cleared; the rounds in bullet_id stay untouched, so the weapon
                // keeps whatever its magazine held.
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_magnum;
                // Any reload in progress restarts here. Example: 1.5 s into a 2 s reload,
                // switching weapons and back means a full 2 s reload again, because the magazine
                // is still 0.
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(14);
                mReload2 = rm.sounds.get(15);
                mReload3 = rm.sounds.get(16);
                // The magnum needs a fourth cue because Reload's magnum branch plays sound4; this
                // is one of only two places that fill mReload4.
                mReload4 = rm.sounds.get(17);
                laser = false;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting RELOAD per shot
                activeReloadPerShot = reload_per_shot_magnum;
                //setting BUFFER
                mBuffer = rm.sounds.get(1);
                //setting FULL RELOAD
                activeReload = reload_magnum;
                bufReload = 0;
                mReload1 = rm.sounds.get(14);
                mReload2 = rm.sounds.get(15);
                mReload3 = rm.sounds.get(16);
                mReload4 = rm.sounds.get(17);

                rm.sounds.get(82).play();
                laser = false;
                // On re-equip the flag is cleared only if rounds remain. An empty weapon keeps its
                // flag and is reloaded by UpdateAll's empty-magazine path.
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
             
            }
        else if(ID==1) //mp5
        {
            if(waepon_id[ID] == 0)
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_mp5;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(2);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_mp5;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(18);
                mReload2 = rm.sounds.get(19);
                mReload3 = rm.sounds.get(20);
                laser = false;
            }
            else
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_mp5;
                mBuffer = rm.sounds.get(2);
                activeReload = reload_mp5;
                bufReload = 0;
                mReload1 = rm.sounds.get(18);
                mReload2 = rm.sounds.get(19);
                mReload3 = rm.sounds.get(20);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==2) //grenade_wp
        {
            if(waepon_id[ID] == 0)
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                // The grenade path leaves the shot timer as it was and assigns no reload cues.
                // Reload has no case for ID 2, so its refill in UpdateAll happens silently.
                activeReloadPerShot = reload_per_shot_grenade;
                mBuffer = rm.sounds.get(3);
                reloadFlag = false;
                activeReload = reload_grenade;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                laser = false;
            }
            else
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_grenade;
                mBuffer = rm.sounds.get(3);
                activeReload = reload_grenade;
                bufReload = 0;
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==3) //shutgun
        {
            if(waepon_id[ID] == 0)
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_shutgun;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(4);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_shutgun;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(21);
                mReload2 = rm.sounds.get(22);
                laser = false;
            }
            else
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_shutgun;
                mBuffer = rm.sounds.get(4);
                activeReload = reload_shutgun;
                bufReload = 0;
                mReload1 = rm.sounds.get(21);
                mReload2 = rm.sounds.get(22);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==4) //uzi
        {
            if(waepon_id[ID] == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_uzi;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(5);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_uzi;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(23);
                mReload2 = rm.sounds.get(24);
                mReload3 = rm.sounds.get(25);
                laser = false;
            }
            else
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_uzi;
                mBuffer = rm.sounds.get(5);
                activeReload = reload_uzi;
                bufReload = 0;
                mReload1 = rm.sounds.get(23);
                mReload2 = rm.sounds.get(24);
                mReload3 = rm.sounds.get(25);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==5) //grenadelauncher
        {
            if(waepon_id[ID] == 0)
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_grenadelauncher;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(6);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_grenadelauncher;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(26);
                mReload2 = rm.sounds.get(27);
                mReload3 = rm.sounds.get(28);
                laser = false;
            }
            else
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_grenadelauncher;
                mBuffer = rm.sounds.get(6);
                activeReload = reload_grenadelauncher;
                bufReload = 0;
                mReload1 = rm.sounds.get(26);
                mReload2 = rm.sounds.get(27);
                mReload3 = rm.sounds.get(28);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==6) //m4
        {
            if(waepon_id[ID] == 0)
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_m4;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(7);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_m4;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(29);
                mReload2 = rm.sounds.get(30);
                mReload3 = rm.sounds.get(31);
                laser = false;
            }
            else
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting RELOAD per shot
                activeReloadPerShot = reload_per_shot_m4;
                //setting BUFFER
                mBuffer = rm.sounds.get(7);
                //setting FULL RELOAD
                activeReload = reload_m4;
                bufReload = 0;
                mReload1 = rm.sounds.get(29);
                mReload2 = rm.sounds.get(30);
                mReload3 = rm.sounds.get(31);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==7) //sniper
        {
            if(waepon_id[ID] == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting RELOAD per shot
                activeReloadPerShot = reload_per_shot_sniper;
                reloadPerShot = activeReloadPerShot;
                //setting BUFFER
                mBuffer = rm.sounds.get(8);
                reloadFlag = false;
                //setting FULL RELOAD
                activeReload = reload_sniper;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(32);
                mReload2 = rm.sounds.get(33);
                mReload3 = rm.sounds.get(34);
                // The sniper is the only weapon that turns the laser line on; every other branch
                // turns it off.
                laser = true;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_sniper;
                mBuffer = rm.sounds.get(8);
                activeReload = reload_sniper;
                bufReload = 0;
                mReload1 = rm.sounds.get(32);
                mReload2 = rm.sounds.get(33);
                mReload3 = rm.sounds.get(34);
                rm.sounds.get(82).play();
                laser = true;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==8) //duplete
        {
            if(waepon_id[ID] == 0)
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting RELOAD per shot
                activeReloadPerShot = reload_per_shot_duplete;
                //setting BUFFER
                mBuffer = rm.sounds.get(9);
                reloadFlag = false;
                //setting FULL RELOAD
                activeReload = reload_duplete;
                // The duplete path also leaves the shot timer unchanged. Reload has no case for ID
                // 8, so the cues set below are not played during its reload.
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(36);
                mReload2 = rm.sounds.get(37);
                mReload3 = rm.sounds.get(38);
                laser = false;
            }
            else
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_duplete;
                mBuffer = rm.sounds.get(9);
                activeReload = reload_duplete;
                bufReload = 0;
                mReload1 = rm.sounds.get(36);
                mReload2 = rm.sounds.get(37);
                mReload3 = rm.sounds.get(38);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==9) //minigun
        {
            if(waepon_id[ID] == 0)
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting RELOAD per shot
                activeReloadPerShot = reload_per_shot_minigun;
                reloadPerShot = activeReloadPerShot;
                //setting BUFFER
                mBuffer = rm.sounds.get(10);
                reloadFlag = false;
                //setting FULL RELOAD
                activeReload = reload_minigun;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(39);
                mReload2 = rm.sounds.get(40);
                mReload3 = rm.sounds.get(41);
                // Like the magnum, the minigun fills mReload4 because Reload's ID 9 branch plays
                // sound4.
                mReload4 = rm.sounds.get(42);
                laser = false;
            }
            else
            {
            	activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_minigun;
                mBuffer = rm.sounds.get(10);
                activeReload = reload_minigun;
                bufReload = 0;
                mReload1 = rm.sounds.get(39);
                mReload2 = rm.sounds.get(40);
                mReload3 = rm.sounds.get(41);
                mReload4 = rm.sounds.get(42);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
    }
    
	
    //
    public void tapOnWaeponServerMessage(int ID, ResourceManager rm, int type)
    {

        // Has the same effects as tapOnWaepon, but the path is chosen by type instead of
        // ownership. Type 0 runs the first-equip steps (marks the weapon owned, plays sound 81,
        // readies the shot timer) and any other value runs the re-equip steps. The weapon becomes
        // active even if waepon_id shows it unowned, and IDs outside 0–9 are ignored.
        if(ID==0) //maganum
        {
            if(type == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_magnum;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(1);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_magnum;
                bufReload = 0;
                rm.sounds.get(81).play();
                // Marks ownership just as a first tap does, so isThisWaeponNotByu reports false
                // for this ID afterwards.
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(14);
                mReload2 = rm.sounds.get(15);
                mReload3 = rm.sounds.get(16);
                mReload4 = rm.sounds.get(17);
                laser = false;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting RELOAD per shot
                activeReloadPerShot = reload_per_shot_magnum;
                //setting BUFFER
                mBuffer = rm.sounds.get(1);
                //setting FULL RELOAD
                activeReload = reload_magnum;
                bufReload = 0;
                mReload1 = rm.sounds.get(14);
                mReload2 = rm.sounds.get(15);
                mReload3 = rm.sounds.get(16);
                mReload4 = rm.sounds.get(17);

                rm.sounds.get(82).play();
                laser = false;
                // As in tapOnWaepon, an empty magazine keeps reloadFlag set and is refilled by
                // UpdateAll.
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
            }
        else if(ID==1) //mp5
        {
            if(type == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_mp5;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(2);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_mp5;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(18);
                mReload2 = rm.sounds.get(19);
                mReload3 = rm.sounds.get(20);
                laser = false;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_mp5;
                mBuffer = rm.sounds.get(2);
                activeReload = reload_mp5;
                bufReload = 0;
                mReload1 = rm.sounds.get(18);
                mReload2 = rm.sounds.get(19);
                mReload3 = rm.sounds.get(20);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==2) //grenade_wp
        {
            if(type == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_grenade;
                mBuffer = rm.sounds.get(3);
                reloadFlag = false;
                activeReload = reload_grenade;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                laser = false;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_grenade;
                mBuffer = rm.sounds.get(3);
                activeReload = reload_grenade;
                bufReload = 0;
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==3) //shutgun
        {
            if(type == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_shutgun;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(4);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_shutgun;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(21);
                mReload2 = rm.sounds.get(22);
                laser = false;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_shutgun;
                mBuffer = rm.sounds.get(4);
                activeReload = reload_shutgun;
                bufReload = 0;
                mReload1 = rm.sounds.get(21);
                mReload2 = rm.sounds.get(22);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==4) //uzi
        {
            if(type == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_uzi;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(5);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_uzi;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(23);
                mReload2 = rm.sounds.get(24);
                mReload3 = rm.sounds.get(25);
                laser = false;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_uzi;
                mBuffer = rm.sounds.get(5);
                activeReload = reload_uzi;
                bufReload = 0;
                mReload1 = rm.sounds.get(23);
                mReload2 = rm.sounds.get(24);
                mReload3 = rm.sounds.get(25);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==5) //grenadelauncher
        {
            if(type == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_grenadelauncher;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(6);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_grenadelauncher;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(26);
                mReload2 = rm.sounds.get(27);
                mReload3 = rm.sounds.get(28);
                laser = false;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_grenadelauncher;
                mBuffer = rm.sounds.get(6);
                activeReload = reload_grenadelauncher;
                bufReload = 0;
                mReload1 = rm.sounds.get(26);
                mReload2 = rm.sounds.get(27);
                mReload3 = rm.sounds.get(28);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==6) //m4
        {
            if(type == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting reload pershot
                activeReloadPerShot = reload_per_shot_m4;
                reloadPerShot = activeReloadPerShot;
                //setting buffer
                mBuffer = rm.sounds.get(7);
                reloadFlag = false;
                //setting full reaload parametrs
                activeReload = reload_m4;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(29);
                mReload2 = rm.sounds.get(30);
                mReload3 = rm.sounds.get(31);
                laser = false;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting RELOAD per shot
                activeReloadPerShot = reload_per_shot_m4;
                //setting BUFFER
                mBuffer = rm.sounds.get(7);
                //setting FULL RELOAD
                activeReload = reload_m4;
                bufReload = 0;
                mReload1 = rm.sounds.get(29);
                mReload2 = rm.sounds.get(30);
                mReload3 = rm.sounds.get(31);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==7) //sniper
        {
            if(type == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting RELOAD per shot
                activeReloadPerShot = reload_per_shot_sniper;
                reloadPerShot = activeReloadPerShot;
                //setting BUFFER
                mBuffer = rm.sounds.get(8);
                reloadFlag = false;
                //setting FULL RELOAD
                activeReload = reload_sniper;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(32);
                mReload2 = rm.sounds.get(33);
                mReload3 = rm.sounds.get(34);
                laser = true;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_sniper;
                mBuffer = rm.sounds.get(8);
                activeReload = reload_sniper;
                bufReload = 0;
                mReload1 = rm.sounds.get(32);
                mReload2 = rm.sounds.get(33);
                mReload3 = rm.sounds.get(34);
                rm.sounds.get(82).play();
                laser = true;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==8) //duplete
        {
            if(type == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting RELOAD per shot
                activeReloadPerShot = reload_per_shot_duplete;
                //setting BUFFER
                mBuffer = rm.sounds.get(9);
                reloadFlag = false;
                //setting FULL RELOAD
                activeReload = reload_duplete;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(36);
                mReload2 = rm.sounds.get(37);
                mReload3 = rm.sounds.get(38);
                laser = false;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_duplete;
                mBuffer = rm.sounds.get(9);
                activeReload = reload_duplete;
                bufReload = 0;
                mReload1 = rm.sounds.get(36);
                mReload2 = rm.sounds.get(37);
                mReload3 = rm.sounds.get(38);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
        else if(ID==9) //minigun
        {
            if(type == 0)
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                //setting RELOAD per shot
                activeReloadPerShot = reload_per_shot_minigun;
                reloadPerShot = activeReloadPerShot;
                //setting BUFFER
                mBuffer = rm.sounds.get(10);
                reloadFlag = false;
                //setting FULL RELOAD
                activeReload = reload_minigun;
                bufReload = 0;
                rm.sounds.get(81).play();
                waepon_id[ID]=1;
                mReload1 = rm.sounds.get(39);
                mReload2 = rm.sounds.get(40);
                mReload3 = rm.sounds.get(41);
                mReload4 = rm.sounds.get(42);
                laser = false;
            }
            else
            {
                activeWaeponID = ID;
                detachildLastActiveWaepon();
                activeReloadPerShot = reload_per_shot_minigun;
                mBuffer = rm.sounds.get(10);
                activeReload = reload_minigun;
                bufReload = 0;
                mReload1 = rm.sounds.get(39);
                mReload2 = rm.sounds.get(40);
                mReload3 = rm.sounds.get(41);
                mReload4 = rm.sounds.get(42);
                rm.sounds.get(82).play();
                laser = false;
                if(bullet_id[activeWaeponID][0] != 0)
                {
                    reloadFlag = false;
                }
            }
        }
    }
    
    
    
    //---AWATARS ATTACH---
    public void attachPlayer()
    {
    	// Attaches the face, body, fire sprite and laser line as children. Weapon sprites are not
    	// attached here: because lastActiveWaeponID starts at −1, the first
    	// updatePositionAndWaeponID call attaches the pistol.
    	attachChild(face);
        attachChild(wear);
        //attach fire
        attachChild(fire_on_mob);
        //attach sky
        attachChild(snipersky);
        // Hidden at first; from then on UpdateAll sets its visibility every frame from the laser
        // flag.
        snipersky.setVisible(false);
    }
    
    
    
    //CAN BUY
    public boolean isThisWaeponNotByu(int ID){

    	// The result equals waepon_id[ID] == 0 for IDs 0–9 and is true for any other ID. ID 0 is
    	// checked by the final else-if; IDs such as 10 or negative values pass the outer test,
    	// match no inner case and never index the array.
    	boolean notOwned = true;
	    	
	    	if(ID!=0)
	    	{
                if(ID==1){
                	if(waepon_id[ID]==0)
                	{
                	}
                	else
                	{
                		notOwned=false;
                	}
                }
                	
                
                if(ID==2){
                	if(waepon_id[ID]==0)
                	{
                	}
                	else
                	{
                		notOwned=false;
                	}
                }
                	
                
                if(ID==3){
                	if(waepon_id[ID]==0)
                	{
                	}
                	else
                	{
                		notOwned=false;
                	}
                }
               	
                
                if(ID==4)  {
                	if(waepon_id[ID]==0)
                	{
                	}
                	else
                	{
                		notOwned=false;
                	}
            	}
                
                if(ID==5){
                	if(waepon_id[ID]==0)
                	{
                	}
                	else
                	{
                		notOwned=false;
                	}
            	}
                

                
                if(ID==6){
                	if(waepon_id[ID]==0)
                	{
                	}
                	else
                	{
                		notOwned=false;
                	}
            	}
                
                
                if(ID==7) {
                	if(waepon_id[ID]==0)
                	{
                	}
                	else
                	{
                		notOwned=false;
                	}
            	}
                
                if(ID==8){
                	if(waepon_id[ID]==0)
                	{
                	}
                	else
                	{
                		notOwned=false;
                	}
            	}
                
                if(ID==9) {
                	if(waepon_id[ID]==0)
                	{
                	}
                	else
                	{
                		notOwned=false;
                	}
            	}
             }
             else if(waepon_id[ID]!=0)
             	notOwned=false;
            return notOwned;
        }
    
    
	
    
	//MOVE
	public void updatePlayer(float pValueX, float pValueY) {

		//MOVEMENT BOUNDS
		int xMin = 0;
		// The face must stay between y 112 and 400 and between x 0 and the camera width minus the
		// face width, so the whole face stays on camera horizontally.
		int yMin = 112;
		int xMax = CAMERA_WIDTH
				- (int) face.getWidth();
		int yMax = 400;

		//BUFFER FOR COORDS
		float bufX = face.getX();
		// The face sprite is the reference for the group; its position may have moved past the
		// bounds under its handler's velocity since the last call.
		float bufY = face.getY();

		/*
		 * KEEP THE PLAYER INSIDE THE FIELD
		 */
		bufX = MathUtils.bringToBounds(xMin, xMax, bufX);
		// bringToBounds clamps each axis; for example, y 90 becomes 112 and y 430 becomes 400.
		bufY = MathUtils.bringToBounds(yMin, yMax, bufY);

		//IF YOU DIDNT MOVE - PLAYER WILL STAY ON ANIMATION FRAME 0
		if(sX==bufX && sY==bufY)
		{
			// An unchanged position stops the face on frame 0. Otherwise the new position is
			// remembered and the face animates with 10 ms per frame.
			face.stopAnimation(0);
		}
		else
	{
		/*
		 * sX,sY - last known position
		 */
		    sX =bufX;
		    sY=bufY;
		    face.animate(10);
	}
	// Chooses velocities for every handler. With the clamped x exactly 768, x uses input times 50
	// and y uses slide. Away from all four bounds, both axes use slide. On any bound, y uses input
	// times 50. Example with slide 150 and input (0.4, −0.6): away from the bounds this gives (60,
	// −90), on a bound it gives (60, −30).
	if (bufX != 768) {
			if (bufX != 0 && bufX != xMax && bufY != yMin && bufY != yMax) {

				physicsHandler.setVelocity(slide*pValueX, slide*pValueY); //FACE
				physicsHandler_wear.setVelocity(slide*pValueX, slide*pValueY); //WEAR
				physicsHandler_m4.setVelocity(slide*pValueX, slide*pValueY); //m4
				physicsHandler_pistol.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_magnum.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_mp5.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_shutgun.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_grenade.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_uzi.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_grenadelauncher.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_sniper.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_duplete.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_minigun.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_fire_on_mob.setVelocity(slide*pValueX, slide*pValueY); //FIRE FROMGUN P
				physicsHandler_snipersky.setVelocity(slide*pValueX, slide*pValueY);

				physicsHandler_fallface.setVelocity(slide*pValueX, slide*pValueY);
                physicsHandler_fallwear.setVelocity(slide*pValueX, slide*pValueY);


				physicsHandler_firefromshotbuf.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_firefromshot1.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_firefromshot2.setVelocity(slide*pValueX, slide*pValueY);
				physicsHandler_firefromshot3.setVelocity(slide*pValueX, slide*pValueY);



			}
			else
			{

				// Even at a bound the x velocity still uses slide, so the group can move past it
				// until the next call clamps it back.
				physicsHandler.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_wear.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_m4.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_pistol.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_magnum.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_mp5.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_grenade.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_shutgun.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_uzi.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_grenadelauncher.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_sniper.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_duplete.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_minigun.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_fire_on_mob.setVelocity((float) slide*pValueX, pValueY * 50); //FIRE FROMGUN P
				physicsHandler_snipersky.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_fallface.setVelocity((float) slide*pValueX,pValueY * 50);
                physicsHandler_fallwear.setVelocity((float) slide*pValueX,pValueY * 50);


				physicsHandler_firefromshotbuf.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_firefromshot1.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_firefromshot2.setVelocity((float) slide*pValueX, pValueY * 50);
				physicsHandler_firefromshot3.setVelocity((float) slide*pValueX, pValueY * 50);



			}
		} else {

				physicsHandler.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_wear.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_m4.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_pistol.setVelocity((float) slide*pValueX, (float) slide*pValueY);
				physicsHandler_magnum.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_grenade.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_shutgun.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_uzi.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_grenadelauncher.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_sniper.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_duplete.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_minigun.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_fire_on_mob.setVelocity(pValueX * 50, (float) slide*pValueY); //FIRE FROMGUN P
				physicsHandler_snipersky.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_fallface.setVelocity(pValueX * 50, (float) slide*pValueY);
                physicsHandler_fallwear.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_firefromshot1.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_firefromshot2.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_firefromshot3.setVelocity(pValueX * 50, (float) slide*pValueY);
				physicsHandler_fallface.setVelocity(pValueX * 50, (float) slide*pValueY);
                physicsHandler_fallwear.setVelocity(pValueX * 50, (float) slide*pValueY);




		}

		// Stores the raw inputs for getSpeedX and getSpeedY before anything else reads them.
		speedx=pValueX;
		speedy=pValueY;


		// The fire sprite sits 120 pixels left of the face, and the laser line runs from x −50 to
		// the face, 8 pixels below its top.
		fire_on_mob.setPosition(bufX - 120, bufY + 3);
		snipersky.setPosition(-50, bufY + 8, bufX, bufY + 8);
		
		//MAIN POSITIONS
		face.setPosition(bufX, bufY);
		// Writing the clamped values back onto the sprites enforces the bounds, because the
		// physics handlers may have carried them past the bounds since the last call.
		wear.setPosition(bufX, bufY);
		fallface.setPosition(bufX, bufY);
		fallwear.setPosition(bufX, bufY);
		
		
		// XY PROPERTYS
		x = bufX;
		y = bufY;

		// Runs after x and y are updated so the active weapon is placed at the clamped position
		// and attached if it changed.
		updatePositionAndWaeponID(x, y);

		
	}
	
	
	
	
	//=========================================================================================== STEER
	// PLAYER UPDATE
public void updatePlayer() {
		
		//MAIN POSITIONS
		// XY PROPERTYS
		float bufX = face.getX();
		// Does the same snap as updatePlayer(x, y) but without clamping, animation or velocity
		// changes, so the face can remain outside the bounds that overload enforces.
		float bufY = face.getY();

		fire_on_mob.setPosition(bufX - 120, bufY + 3);
		snipersky.setPosition(-50, bufY + 8, bufX, bufY + 8);
		face.setPosition(bufX, bufY);
		wear.setPosition(bufX, bufY);
		fallface.setPosition(bufX, bufY);
		fallwear.setPosition(bufX, bufY);

		x = bufX;
		y = bufY;

		updatePositionAndWaeponID(x, y);

	}
	


public void updateAnimation() {

	// Shares sX and sY with updatePlayer(x, y). If both run in one frame with no physics step
	// between them, this call sees no movement and stops the animation on frame 0.
	float bufX = face.getX();
	float bufY = face.getY();
	
	if(sX==bufX && sY==bufY)
    {
        face.stopAnimation(0);
    }

    else
    {
        sX =bufX;
        sY=bufY;
        face.animate(10);
    }


}
	
	
	
	
	//=========================================================================================== STEER
	// FIRE ANIMATION ITEM ON TOP THE WEAPON
	//-------------------------------------------------------------------------
private void updatePositionFireFromShotID(float bufX, float bufY) {
			
		
		// KEEP THAT FUCKING NUMERS
		
		
		if (activeWaeponID == 10) //pistol
		{
			
			// Places firefromshotbuf at a per-weapon offset left of the point and hides the other
			// three flashes; for example, the sniper and minigun use (x − 55, y + 5). The uzi case
			// leaves the other flashes' visibility unchanged. Grenade (2) and grenade launcher (5)
			// have no case, so the flash stays where it was.
			firefromshotbuf.setPosition(bufX - 27, bufY + 4);
			firefromshot1.setVisible(false);
			firefromshot2.setVisible(false);
			firefromshot3.setVisible(false);
			
			
		} else if (activeWaeponID == 0) //magnum
		{
			
			
			firefromshotbuf.setPosition(bufX - 35, bufY + 2);
			firefromshot1.setVisible(false);
			firefromshot2.setVisible(false);
			firefromshot3.setVisible(false);
			
			
		} else if (activeWaeponID == 1) //mp5
		{
			
			
			firefromshotbuf.setPosition(bufX - 29, bufY + 4);
			firefromshot1.setVisible(false);
			firefromshot2.setVisible(false);
			firefromshot3.setVisible(false);
			
			
		} else if (activeWaeponID == 3) //shutgun
		{
			

			
			
			
			firefromshotbuf.setPosition(bufX - 43, bufY + 1);
			firefromshot1.setVisible(false);
			firefromshot2.setVisible(false);
			firefromshot3.setVisible(false);
			
			
		} else if (activeWaeponID == 4) //uzi
		{
			
			firefromshotbuf.setPosition(bufX - 30, bufY + 3);


			
		} else if (activeWaeponID == 6) //m4
		{
			
			firefromshotbuf.setPosition(bufX - 32, bufY + 6);
			firefromshot1.setVisible(false);
			firefromshot2.setVisible(false);
			firefromshot3.setVisible(false);
			
			
		} else if (activeWaeponID == 7) //sniper
		{
			
			firefromshotbuf.setPosition(bufX - 55, bufY + 5);
			firefromshot1.setVisible(false);
			firefromshot2.setVisible(false);
			firefromshot3.setVisible(false);
			
			
		} else if (activeWaeponID == 8) //duplete
		{
			
			firefromshotbuf.setPosition(bufX - 27, bufY + 4);
			firefromshot1.setVisible(false);
			firefromshot2.setVisible(false);
			firefromshot3.setVisible(false);
			
		} else if (activeWaeponID == 9) //minigun
		{
			
			firefromshotbuf.setPosition(bufX - 55, bufY + 5);
			firefromshot1.setVisible(false);
			firefromshot2.setVisible(false);
			firefromshot3.setVisible(false);
			
		}
		
	}
	
	//=========================================================================================== STEER
	// FIRE ANIMATION WEAPON ON THE MAP
	//-------------------------------------------------------------------------
	private void updatePositionFireWaepon() {
		
		
		// KEEP THAT FUCKING NUMERS
		
		
		if (activeWaeponID == 0) //magnum
		{
			
			
				// Positions use the stored x and y rather than parameters. Magnum and mp5 sit at x
				// − 10 on the call after a shot and at x − 12 otherwise, and clearing fireFlag
				// limits that 2-pixel kick to a single call.
				if (fireFlag == true) {

					magnum.setPosition(getPlayerX() - 10,
							getPlayerY() + 10);
					fireFlag = false;
				}
				
				else
				{
					magnum.setPosition(getPlayerX() - 12,
							getPlayerY() + 10);
				}

			// Attaching only on a change, then recording the ID, keeps later calls from attaching
			// the same sprite again.
			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(magnum);
				lastActiveWaeponID = activeWaeponID;
			}
			
			
		} else if (activeWaeponID == 1) //mp5
		{
			
			
			if (fireFlag == true) {

				mp5.setPosition(getPlayerX() - 10,
						getPlayerY() + 10);
				fireFlag = false;
			}
			else
			{
				mp5.setPosition(getPlayerX() - 12,
						getPlayerY() + 10);
			}



		if (lastActiveWaeponID != activeWaeponID) {
			attachChild(mp5);
			}
			
			
		} else if (activeWaeponID == 2) //grenade
		{
			
			
			grenade_wp.setPosition(getPlayerX(),
					getPlayerY() + 4);
			
			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(grenade_wp);
				lastActiveWaeponID = activeWaeponID;
			}
			
			
		} else if (activeWaeponID == 3) //shutgun
		{
			
			
			shutgun.setPosition(getPlayerX() - 11,
					getPlayerY() + 12);
			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(shutgun);
				lastActiveWaeponID = activeWaeponID;
			}
			
			
		} else if (activeWaeponID == 4) //uzi
		{
				
			
				uzi.setPosition(getPlayerX() - 9,
						getPlayerY() + 8);

				// The uzi shows frame 1 while fireFlag is set and frame 0 otherwise; this branch
				// does not clear the flag.
				if(fireFlag == false)
				{
					uzi.stopAnimation(0);
				}
				else
					uzi.stopAnimation(1);

		if (lastActiveWaeponID != activeWaeponID) {
			attachChild(uzi);
			lastActiveWaeponID = activeWaeponID;
			}
			
			
		} else if (activeWaeponID == 5) //grenadelauncher
		{
			
			
			grenadelauncher.setPosition(getPlayerX() - 16,
					getPlayerY() + 7);
			if (lastActiveWaeponID != activeWaeponID) {
			attachChild(grenadelauncher);
			lastActiveWaeponID = activeWaeponID;
			}
			
			
		} else if (activeWaeponID == 6) //m4
		{
			
			
			m4.setPosition(getPlayerX() - 19,
					getPlayerY() + 11);
			if (lastActiveWaeponID != activeWaeponID) {
			attachChild(m4);
			lastActiveWaeponID = activeWaeponID;
			}
			
			
		} else if (activeWaeponID == 7) //sniper
		{
			
			
			sniper.setPosition(getPlayerX() - 35,
					getPlayerY() + 8);
			if (lastActiveWaeponID != activeWaeponID) {
			attachChild(sniper);
			lastActiveWaeponID = activeWaeponID;
			}
			
			
		} else if (activeWaeponID == 8) //duplete
		{
			
			
			duplete.setPosition(getPlayerX() - 32,
					getPlayerY() + 8);
			if (lastActiveWaeponID != activeWaeponID) {
			attachChild(duplete);
			lastActiveWaeponID = activeWaeponID;
			}
			
			
		} else if (activeWaeponID == 9) //minigun
		{
			
			
			minigun.setPosition(getPlayerX() - 38,
					getPlayerY() + 10);
			if (lastActiveWaeponID != activeWaeponID) {
			attachChild(minigun);
			lastActiveWaeponID = activeWaeponID;
			}
			
			
		}
		 else if (activeWaeponID == 10) //pistol
		{
	
	
	
				pistol.setPosition(getPlayerX() - 5,
					getPlayerY() + 8);
				
				if (lastActiveWaeponID != activeWaeponID) {
					attachChild(pistol);
					lastActiveWaeponID = activeWaeponID;
				}
			
			
		}
		
	}
//=========================================================================================== STEER
	// DETACH
	//-------------------------------------------------------------------------
public void detachWaepon(int waepon_id) {

		// Removes the sprite for the given ID and ignores unknown IDs. lastActiveWaeponID is left
		// as it is, so updatePositionAndWaeponID will not reattach the sprite; attachWaepon has to
		// do that.
		if(waepon_id == 0){
		this.detachChild(magnum);

		}
		else if(waepon_id == 1){
				this.detachChild(mp5);

		}

		else if(waepon_id == 2){
				this.detachChild(grenade_wp);

		}

		else if(waepon_id == 3){
				this.detachChild(shutgun);

		}

		else if(waepon_id == 4){
				this.detachChild(uzi);

		}

		else if(waepon_id == 5){
				this.detachChild(grenadelauncher);

		}

		else if(waepon_id == 6){
				this.detachChild(m4);

		}

		else if(waepon_id == 7){
				this.detachChild(sniper);

		}

		else if(waepon_id == 8){
				this.detachChild(duplete);

		}

		else if(waepon_id == 9){
				this.detachChild(minigun);

		}
		else if(waepon_id == 10){
			this.detachChild(pistol);

	}
		}



//=========================================================================================== STEER
// ATTACH
//-------------------------------------------------------------------------
public void attachWaepon(int waepon_id) {

	// Counterpart of detachWaepon; updateFall uses it to put back the weapon that fallScene
	// removed.
	if(waepon_id == 0){
			this.attachChild(magnum);

	}
	else if(waepon_id == 1){
			this.attachChild(mp5);

	}

	else if(waepon_id == 2){
			this.attachChild(grenade_wp);

	}

	else if(waepon_id == 3){
			this.attachChild(shutgun);

	}

	else if(waepon_id == 4){
			this.attachChild(uzi);

	}

	else if(waepon_id == 5){
			this.attachChild(grenadelauncher);

	}

	else if(waepon_id == 6){
			this.attachChild(m4);

	}

	else if(waepon_id == 7){
			this.attachChild(sniper);

	}

	else if(waepon_id == 8){
			this.attachChild(duplete);

	}
	else if(waepon_id == 9){
			this.attachChild(minigun);

	}

	else if(waepon_id == 10){
	this.attachChild(pistol);

}

	
}

//=========================================================================================== STEER
// FALL SCENEs
//-------------------------------------------------------------------------
public void fallScene() {

	// hide body and head & show fall sprites
	
	fallFlag = true;
	// Starts a fall. fallFlag blocks Fire and arms updateFall's timer, the normal face and body
	// are hidden, and the fall sprites, which have followed the face all along, are attached in
	// their place. Calling this again before updateFall ends the fall would attach the fall
	// sprites a second time.
	face.setVisible(false);
	wear.setVisible(false);
	this.attachChild(fallface);
	this.attachChild(fallwear);
	
	// animate them
	long[] pFrameDurations = {100,100,100,100,100,100,100,100,100,100,100,100,100,100,100};
	// The frames run from 7 down to 0 and back up to 7: 15 frames of 100 ms each, 1.5 s in total,
	// which matches updateFall's 1.5-second threshold.
	int[] pFrames = {7,6,5,4,3,2,1,0,1,2,3,4,5,6,7};

	fallface.animate(pFrameDurations,pFrames,0);
	fallwear.animate(pFrameDurations,pFrames,0);
	
	// Cuts the movement multiplier to 20 for the fall and removes the active weapon sprite until
	// updateFall restores it.
	slide = 20;
	// detach waepon.
	
	detachWaepon(activeWaeponID);	
}

/**
 * Per-frame fall timer that does nothing unless fallFlag is set. Time is added only on calls that
 * do not end the fall, so the restore happens on the first call that sees at least 1.5 s. Example
 * with dt 0.5: the timer reads 0.5, 1.0 and 1.5, and the fourth call restores the player.
 */
public void updateFall(float dt) {
	
	// in game update it
	// 1.5sec show back standart sprites
	if(fallFlag==true){
	if(fallTimer>=1.5f){
	// Resets the timer for the next fall, shows the normal sprites, restores speed 150 and
	// reattaches the sprite of the current activeWaeponID.
	fallTimer=0;
	fallFlag=false;
	face.setVisible(true);
	wear.setVisible(true);
	detachChild(fallface);
	detachChild(fallwear);
	slide = 150;
	attachWaepon(activeWaeponID);
	
	
	//attach waepon
	}else{
	fallTimer+=dt;
	}
	}
	
}
	
//=========================================================================================== STEER
	// ATTACHings
	//-------------------------------------------------------------------------		
	private void updatePositionAndWaeponID(float bufX, float bufY) {
		
		// Places the active weapon sprite at a fixed offset from the point, for example the m4 at
		// (x − 19, y + 11). It attaches the sprite when the ID differs from the last one attached,
		// then records that ID. The offsets match the non-firing offsets in
		// updatePositionFireWaepon.
		if (activeWaeponID == 0) {
			magnum.setPosition(bufX - 12,
					bufY + 10);

			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(magnum);
				lastActiveWaeponID = activeWaeponID;
			}
		} else if (activeWaeponID == 1) {
			mp5.setPosition(bufX - 12,
					bufY + 10);

			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(mp5);
				lastActiveWaeponID = activeWaeponID;
			}
		} else if (activeWaeponID == 2) {
			grenade_wp.setPosition(bufX ,
					bufY + 4);
			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(grenade_wp);
				lastActiveWaeponID = activeWaeponID;
			}
		} else if (activeWaeponID == 3) {
			shutgun.setPosition(bufX - 11,
					bufY + 12);
			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(shutgun);
				lastActiveWaeponID = activeWaeponID;
			}
		} else if (activeWaeponID == 4) {
			uzi.setPosition(bufX - 9,
					bufY + 8);

			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(uzi);
				lastActiveWaeponID = activeWaeponID;
			}
		} else if (activeWaeponID == 5) {
			grenadelauncher.setPosition(bufX - 16,
					bufY + 7);
			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(grenadelauncher);
				lastActiveWaeponID = activeWaeponID;
			}
		} else if (activeWaeponID == 6) {
			m4.setPosition(bufX - 19,
					bufY + 11);
			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(m4);
				lastActiveWaeponID = activeWaeponID;
			}
		} else if (activeWaeponID == 7) {
			sniper.setPosition(bufX - 35,
					bufY + 8);
			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(sniper);
				lastActiveWaeponID = activeWaeponID;
			}
		} else if (activeWaeponID == 8) {
			duplete.setPosition(bufX - 32,
					bufY + 8);
			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(duplete);
				lastActiveWaeponID = activeWaeponID;
			}
		} else if (activeWaeponID == 9) {
			minigun.setPosition(bufX - 38,
					bufY + 10);
			if (lastActiveWaeponID != activeWaeponID) {
				attachChild(minigun);
				lastActiveWaeponID = activeWaeponID;
			}
		}
		 else if (activeWaeponID == 10) {
				pistol.setPosition(bufX - 5,
						bufY + 8);
				
				if (lastActiveWaeponID != activeWaeponID) {
					attachChild(pistol);
					lastActiveWaeponID = activeWaeponID;
				}
			}
		
	}
	//=========================================================================================== STEER
	// DETACH LAST WAEPONID
	//-------------------------------------------------------------------------
	private void detachildLastActiveWaepon() {
		// When the ID has changed, this detaches every weapon sprite instead of tracking which one
		// is attached. lastActiveWaeponID is left stale, so the next updatePositionAndWaeponID
		// call sees a difference and attaches the new sprite.
		if (lastActiveWaeponID != activeWaeponID) {
			detachChild(pistol);
			detachChild(magnum);
			detachChild(mp5);
			detachChild(grenade_wp);
			detachChild(shutgun);
			detachChild(uzi);
			detachChild(grenadelauncher);
			detachChild(m4);
			detachChild(sniper);
			detachChild(duplete);
			detachChild(minigun);
		}
	}
	
	//=========================================================================================== STEER
	// RELOAD PER SHO & Waepon Reloading
	//-------------------------------------------------------------------------
	public void reloadPerShot(float dt){
		
		// UpdateAll already adds dt to the same timer, so a frame that calls both advances the
		// shot timer twice.
		reloadPerShot += dt;
		
	}
	
	/**
	 * Plays reload cues at fixed fractions of the reload time. A cue with factor k fires when
	 * buf_reload falls within [k·active_reload/3, k·active_reload/3 + dt]; since buf_reload grows
	 * by dt per frame, normally one frame lands in each window. Example: with a 3 s reload and k =
	 * 1.1, the cue plays in the frame where buf_reload is between 1.1 and 1.1 + dt. IDs 2 and 8
	 * have no case, so their reloads are silent; rm is not read.
	 */
	private void Reload(int Waepon_ID, Sound sound1, Sound sound2, Sound sound3, Sound sound4, float buf_reload, float active_reload, float dt, ResourceManager rm)
	{
		
		
		if(Waepon_ID == 0)
		{
			
			// RELOAD MAGNUM
			if(buf_reload >= (0.4)*(active_reload/3) && buf_reload <= (0.4)*(active_reload/3) + dt)
		{
				sound1.play();
		}
			
			if(buf_reload >= (1.1)*(active_reload/3) && buf_reload <= (1.1)*(active_reload/3) + dt)
		{
				sound2.play();

		}
			
			if(buf_reload >= (2.1)*(active_reload/3) && buf_reload <= (2.1)*(active_reload/3) + dt)
		{
				sound3.play();

		}
			
			// The fourth magnum cue relies on mReload4 having been set by the magnum switch path.
			if(buf_reload >= (2.5)*(active_reload/3) && buf_reload <= (2.5)*(active_reload/3) + dt)
		{
				sound4.play();
		}
			
		}
		
		if(Waepon_ID == 1)
		{
			// RELOAD MP5
			if(buf_reload >= (0.25)*(active_reload/3) && buf_reload <= (0.25)*(active_reload/3) + dt)
			{
				sound1.play();
			}
				
				if(buf_reload >= (1.1)*(active_reload/3) && buf_reload <= (1.1)*(active_reload/3) + dt)
				{
				sound2.play();

				}
				
				if(buf_reload >= (2.5)*(active_reload/3) && buf_reload <= (2.5)*(active_reload/3) + dt)
				{
				sound3.play();
				}
			
		}
		
		if(Waepon_ID == 3)
		{
			// RELOAD SHUTGUN
			if(buf_reload >= (0.9)*(active_reload/3) && buf_reload <= (0.9)*(active_reload/3) + dt)
			{
				// The shotgun plays sound1 six times, at 30, 40, 50, 60, 70 and 80 percent of the
				// reload (k 0.9 to 2.4 in steps of 0.3, divided by 3), then sound2 at 90 percent.
				sound1.play();
			}
				
				if(buf_reload >= (1.2)*(active_reload/3) && buf_reload <= (1.2)*(active_reload/3) + dt)
				{
				sound1.play();

				}
				
				if(buf_reload >= (1.5)*(active_reload/3) && buf_reload <= (1.5)*(active_reload/3) + dt)
				{
				sound1.play();
				}
				
				if(buf_reload >= (1.8)*(active_reload/3) && buf_reload <= (1.8)*(active_reload/3) + dt)
				{
				sound1.play();
				}
				
				if(buf_reload >= (2.1)*(active_reload/3) && buf_reload <= (2.1)*(active_reload/3) + dt)
				{
				sound1.play();
				}
				
				if(buf_reload >= (2.4)*(active_reload/3) && buf_reload <= (2.4)*(active_reload/3) + dt)
				{
				sound1.play();
				}
				
				if(buf_reload >= (2.7)*(active_reload/3) && buf_reload <= (2.7)*(active_reload/3) + dt)
				{
				sound2.play();
				}
			
		}
		
		if(Waepon_ID == 4)
		{
			// RELOAD UZI
			if(buf_reload >= (0.25)*(active_reload/3) && buf_reload <= (0.25)*(active_reload/3) + dt)
			{
				sound1.play();
			}
				
				if(buf_reload >= (1.1)*(active_reload/3) && buf_reload <= (1.1)*(active_reload/3) + dt)
				{
				sound2.play();

				}
				
				if(buf_reload >= (2.3)*(active_reload/3) && buf_reload <= (2.3)*(active_reload/3) + dt)
				{
				sound3.play();
				}
			
		}
		
		if(Waepon_ID == 5)
		{
			// RELOAD GRL
			if(buf_reload >= (0.25)*(active_reload/3) && buf_reload <= (0.25)*(active_reload/3) + dt)
			{
				// The grenade launcher plays sound1 near 8 percent of the reload, repeats sound2
				// five times between about 23 and 77 percent, and plays sound3 near 92 percent.
				sound1.play();
			}
				
				if(buf_reload >= (0.7)*(active_reload/3) && buf_reload <= (0.7)*(active_reload/3) + dt)
				{
				sound2.play();

				}
				
				if(buf_reload >= (1.1)*(active_reload/3) && buf_reload <= (1.1)*(active_reload/3) + dt)
				{
				sound2.play();
				}
				
				if(buf_reload >= (1.5)*(active_reload/3) && buf_reload <= (1.5)*(active_reload/3) + dt)
				{
				sound2.play();
				}
				
				if(buf_reload >= (1.9)*(active_reload/3) && buf_reload <= (1.9)*(active_reload/3) + dt)
				{
				sound2.play();
				}
				
				if(buf_reload >= (2.3)*(active_reload/3) && buf_reload <= (2.3)*(active_reload/3) + dt)
				{
				sound2.play();
				}
				
				if(buf_reload >= (2.75)*(active_reload/3) && buf_reload <= (2.75)*(active_reload/3) + dt)
				{
				sound3.play();
				}
			
		}
		
		if(Waepon_ID == 6)
		{
			// RELOAD M4
			if(buf_reload >= (0.4)*(active_reload/3) && buf_reload <= (0.4)*(active_reload/3) + dt)
			{
				sound1.play();
			}
				
				if(buf_reload >= (1.4)*(active_reload/3) && buf_reload <= (1.4)*(active_reload/3) + dt)
				{
				sound2.play();

				}
				
				if(buf_reload >= (2.6)*(active_reload/3) && buf_reload <= (2.6)*(active_reload/3) + dt)
				{
				sound3.play();
				}
			
		}
		
		if(Waepon_ID == 7)
		{
			// RELOAD SNIPER
			if(buf_reload >= (0.4)*(active_reload/3) && buf_reload <= (0.4)*(active_reload/3) + dt)
			{
				sound1.play();
			}
				
				if(buf_reload >= (1.7)*(active_reload/3) && buf_reload <= (1.7)*(active_reload/3) + dt)
				{
				sound2.play();

				}
				
				if(buf_reload >= (2.6)*(active_reload/3) && buf_reload <= (2.6)*(active_reload/3) + dt)
				{
				sound3.play();
				}
			
		}
		
		if(Waepon_ID == 9)
		{
			// RELOAD MiniGun
			if(buf_reload >= (0.4)*(active_reload/3) && buf_reload <= (0.4)*(active_reload/3) + dt)
			{
				sound1.play();
			}
				
				if(buf_reload >= (1.2)*(active_reload/3) && buf_reload <= (1.2)*(active_reload/3) + dt)
				{
				sound2.play();

				}
				
				if(buf_reload >= (2.2)*(active_reload/3) && buf_reload <= (2.2)*(active_reload/3) + dt)
				{
				sound3.play();
				}
				
				if(buf_reload >= (2.7)*(active_reload/3) && buf_reload <= (2.7)*(active_reload/3) + dt)
				{
				// Like the magnum, the minigun's last cue needs mReload4, which its switch path
				// sets.
				sound4.play();
				}
			
		}
		
		if(Waepon_ID == 10)
		{
			// RELOAD pistol
			if(buf_reload >= (0.5)*(active_reload/3) && buf_reload <= (0.5)*(active_reload/3) + dt)
			{
				// The pistol cues fall at one sixth, one half and five sixths of the reload, since
				// k is 0.5, 1.5 and 2.5 divided by 3.
				sound1.play();
			}
				
				if(buf_reload >= (1.5)*(active_reload/3) && buf_reload <= (1.5)*(active_reload/3) + dt)
				{
				sound2.play();

				}
				
				if(buf_reload >= (2.5)*(active_reload/3) && buf_reload <= (2.5)*(active_reload/3) + dt)
				{
				sound3.play();
				}
			
		}
		
		
		
	}

	private void attachWaeponID() {}
	
	//=========================================================================================== STEER
	// Update ALL
	//-------------------------------------------------------------------------
	public void UpdateAll(ResourceManager rm, float dt){
		// update time in seconds which wepon wasnt shooted
		reloadPerShot += dt;
		
		// A magazine at 0, emptied by Fire or zeroed by Reloading, drives the reload: bufReload
		// accumulates, Reload plays the cues, and once bufReload reaches activeReload the magazine
		// refills and reloadFlag clears. Example: with activeReload 2 and dt 0.5, bufReload reads
		// 0.5, 1.0, 1.5 and 2.0, and the refill happens on that fourth frame.
		if(bullet_id[activeWaeponID][0] == 0){
			bufReload+=dt;
			Reload(activeWaeponID, mReload1, mReload2, mReload3, mReload4, bufReload, activeReload, dt, rm);
			if(bufReload >= activeReload)
			{
				reloadFlag = false;
				// The refill value comes from bullets_id for the active weapon, the same value
				// Reloading treats as a full magazine.
				bullet_id[activeWaeponID][0] = bullets_id[activeWaeponID];
				bufReload = 0;
			}
			
		}

		// Sets visibility every frame, so a weapon switch shows or hides the laser line on the
		// next frame without any extra call.
		if (laser == true) {
			snipersky.setVisible(true);
		} else {
			snipersky.setVisible(false);
		}
		
	// For the sniper, sound 35 plays once in the single frame where the shot timer lies strictly
	// between half the shot interval and half plus dt, unless reloadFlag is set. Example: with a 2
	// s interval and dt 0.1, it plays when the time since the shot is between 1.0 and 1.1.
	if(activeWaeponID==7)
		{
			if(reloadFlag==false && reloadPerShot > activeReloadPerShot/2 && reloadPerShot < activeReloadPerShot/2 + dt)
			{
				rm.sounds.get(35).play();
			}
		}
		
	}
	
	//=========================================================================================== STEER
	// Fire
	//-------------------------------------------------------------------------
public byte Fire(){
		
		// Returns 2 for a normal shot, 1 for a shot with the grenade (2) or grenade launcher (5),
		// and 0 when nothing was fired.
		byte returning = 0;
		
		// A shot needs all four conditions: the timer strictly above the interval, rounds left,
		// reloadFlag clear and no fall in progress. A timer exactly equal to the interval waits
		// one more frame.
		if(reloadPerShot > activeReloadPerShot && !(bullet_id[activeWaeponID][0] == 0) && !reloadFlag && !fallFlag)
		{
			// returns 2 for a regular shot, 1 for grenade and grenade launcher, 0 when no shot was fired
			reloadPerShot = 0;
			if(activeWaeponID != 2 && activeWaeponID != 5) //not grenade or grenade launcher
			{
				returning = 2;
			}
			else
			{
				returning = 1;
			}
			mBuffer.play();
			// The decrement comes after the sound plays. Reaching 0 sets reloadFlag, and UpdateAll
			// starts refilling on its next call.
			bullet_id[activeWaeponID][0]--;
			
			if(bullet_id[activeWaeponID][0] == 0)
			{
				reloadFlag = true;
			}
			
			
			
	}	
	
	return returning;
}

public void Reloading() {
    // Manual reload for a partly used magazine: zeroing it hands the work to UpdateAll's
    // empty-magazine path, and the leftover rounds are lost. Full or already empty magazines are
    // left alone. Example: if a weapon's full count were 30 and 7 remained, the count becomes 0
    // and a full reload of activeReload seconds follows. reloadFlag is not set here, but Fire is
    // blocked anyway while the count is 0.
    if(bullet_id[activeWaeponID][0] != 0)
    {
        if(bullet_id[activeWaeponID][0] != bullets_id[activeWaeponID])
        {
            bullet_id[activeWaeponID][0] = 0 ;
        }
    }
}



	
	}
