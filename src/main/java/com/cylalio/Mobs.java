/*
 * Tracks every enemy on the play field as one AndEngine entity. It spawns mobs, bosses and
 * grenades as its own children, steps them, and turns the status code each mob's update returns
 * into a death animation with reward and sound, a replacement mob in another form, or the lose
 * flag. Live mobs sit in mMobs with coun kept equal to its size, and grenades sit in mGrenade with
 * coungrenade kept equal to its size, so every add and removal changes both the list and the
 * counter. Death animations pass through holding lists: mBuf, mBufPenguin, mBufBear and
 * mGrenadeDeathScene. Update_death later turns their entries into a new mob, a follow-up animation
 * kept in mMobsDeathScene, or removes them, and ClearScene ages and detaches whatever sits in
 * mMobsDeathScene. Update, Update_g, Update_death and ClearScene each make one pass over their own
 * lists per call.
 */
package com.cylalio;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Everything spawned here is attached as a child of this entity, and each removal path calls
 * detachChild on this entity before dropping the list entry.
 */
public class Mobs extends Entity implements GlobalConstants {
    /**
     * Live mobs in spawn order. Update walks this list from the end, so removing index i never
     * shifts an entry it still has to visit, and mobs appended during a pass wait for the next
     * call. Its size must equal coun.
     */
    final ArrayList <Mob> mMobs =  new ArrayList<Mob>();
    /**
     * Active grenades. coungrenade mirrors its size and bounds the Update_g loop, so the two must
     * change together.
     */
    final ArrayList <Mob> mGrenade = new ArrayList<Mob>();
    /**
     * Death animations that only play out. ClearScene detaches each one once its clean value
     * reaches 10, and graphics draws from this list.
     */
    final ArrayList <DeathScene> mMobsDeathScene =  new ArrayList<DeathScene>();
    /**
     * Grenade explosion animations created in Update_g. Update_death drops each one when
     * toDeath(0, dt) reports it done.
     */
    final ArrayList <DeathScene> mGrenadeDeathScene =  new ArrayList<DeathScene>();
    /**
     * Holds the fourth ID 0 death animation. When toDeath(1, dt) reports it done, Update_death
     * spawns an ID 7 mob in its place, and that is how this kill pays out later.
     */
    final ArrayList <DeathScene> mBuf = new ArrayList<DeathScene>();
    /**
     * ID 10 death animations waiting for update(dt, ID) to return 0. Update_death then swaps each
     * one for a tiles 4 to 5 animation kept in mMobsDeathScene.
     */
    final ArrayList <DeathScene> mBufPenguin = new ArrayList<DeathScene>();
    /**
     * ID 11 death animations waiting for update(dt, ID) to return 0. Update_death then swaps each
     * one for a tiles 3 to 6 animation kept in mMobsDeathScene.
     */
    final ArrayList <DeathScene> mBufBear = new ArrayList<DeathScene>();
    final ArrayList <DeathScene> mBufActivist = new ArrayList<DeathScene>();
    private Score playerScore = new Score();
    /**
     * coun is the live mob count and serves as Update's loop bound instead of mMobs.size(), so any
     * code that adds to or removes from mMobs must adjust it too. coungrenade plays the same role
     * for mGrenade.
     */
    private int coun = 0,coungrenade = 0;
    /**
     * Texture width of the most recent mob added through one of the two lvl-based AddMobObject
     * overloads. Other add paths leave it unchanged, and it stays 0 until one of those two runs.
     */
    private float width = 0.0f;
    /**
     * lose turns true when a mob's update returns 1, and nothing in this class sets it back to
     * false.
     */
    private boolean win = false, lose = false;
    public boolean detectLose(){
       return lose;
    }

    /**
     * Spawns a regular mob at x = -50, with y drawn from 125 to 379 and health and speed taken
     * from its ID and level. With lvl 3: ID 0 gets 21*3+26 = 89 health at speed 25 to 55; ID 1
     * gets 750 at 35; ID 2 gets 135 at 55 to 100; ID 3 gets 25 at 22 to 37; ID 4 gets 75 at 32 to
     * 55. IDs 5, 6 and 8 ignore lvl. ID 7 gets 1 health and speed 0 here. Any other ID gets 0 and
     * 0. The region must be a tiled region, or the cast throws.
     */
    public void AddMobObject(ITextureRegion mMobTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int ID,int lvl) {

        int health = 0;
        float speed = 0.f;
        if (ID == 0) {
            health = 21 * lvl + 26;
            speed = randRange(25,56); }
        else if (ID == 1){
            health = lvl*250;
            speed = 35.f;
        }
        // From here the checks are separate ifs rather than else-ifs. Since each test compares
        // against a different ID, at most one of them matches.
        if (ID == 2) {
            health = 35*lvl + 30;speed = randRange(55,101); }
        if (ID == 3) {
            health = 5*lvl + 10;speed =randRange(22,38);}
        if (ID == 4) {health = 25*lvl;speed =randRange(32,56);}
        if (ID == 5) { health = 1700;speed=40.f; }
        if (ID == 6) { health = 2500;speed = 30.f; }
        // Unlike the positioned overload further down, ID 7 keeps speed 0 in this path.
        if (ID == 7) { health = 1;}
        if (ID == 8) {health = 1000;speed = 30.f;}
        final Mob currentMob = new Mob(-50,randRange(125, 380), (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager,health,ID,speed);

        // Attaching makes this entity the mob's parent, which the later detachChild calls rely on.
        // animate(100) cycles through every tile at 100 ms each.
        attachChild(currentMob);
        currentMob.animate(100);
        mMobs.add(currentMob);

        coun++;
        // Overwritten on every call, so getWidth reflects the latest spawn through this path, not
        // any particular mob on screen.
        width = mMobTextureRegion.getWidth();
    }
    /**
     * Spawns a boss wave chosen by a number from 1 to 5 at x = -50, and every mob it creates gets
     * setBoss(). Any other number spawns nothing and leaves coun unchanged. Unlike AddMobObject,
     * this method does not update width.
     */
    public void AddBossObject(int bossid, ITextureRegion mMobTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager){
        if(bossid == 1) {
            // Boss 1: one ID 1 mob with 1250 health and speed 35, fixed at y 240 instead of a
            // random lane.
            final Mob currentMob = new Mob(-50, 240, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, 1250, 1, 35.f);
            currentMob.setBoss();
            attachChild(currentMob);
            currentMob.animate(100);
            mMobs.add(currentMob);
            coun++;
        }
        else if(bossid == 2){
            // Boss 2: ten ID 4 mobs with 50 health each. Each one draws its own lane (125 to 379)
            // and speed (32 to 55), and the loop adds 10 to coun.
            for(int i = 0; i < 10; i++) {
                final Mob currentMob = new Mob(-50, randRange(125,380), (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, 50, 4, randRange(32,56));
                currentMob.setBoss();
                attachChild(currentMob);
                currentMob.animate(100);
                mMobs.add(currentMob);
                coun++;
            }
        }
        else if(bossid == 3){
            // Boss 3: one ID 5 mob with 2000 health at speed 40.
            final Mob currentMob = new Mob(-50, randRange(125,380), (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, 2000, 5, 40.f);
            currentMob.setBoss();
            attachChild(currentMob);
            currentMob.animate(100);
            mMobs.add(currentMob);
            coun++;
        }
        else if(bossid == 4){
            // Boss 4: one ID 6 mob with the same 2500 health a regular ID 6 gets, but at speed 40
            // instead of 30.
            final Mob currentMob = new Mob(-50, randRange(125,380), (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, 2500, 6, 40.f);
            currentMob.setBoss();
            attachChild(currentMob);
            currentMob.animate(100);
            mMobs.add(currentMob);
            coun++;
        }
        else if(bossid == 5){
            // Boss 5: one ID 8 mob with 15000 health at speed 20, fixed at y 240.
            final Mob currentMob = new Mob(-50, 240, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, 15000, 8, 20.f);
            currentMob.setBoss();
            attachChild(currentMob);
            currentMob.animate(100);
            mMobs.add(currentMob);
            coun++;
        }
    }
    /**
     * Places a boss-flagged mob of a given form at an exact spot with a given health and speed.
     * Update uses this to swap a boss into its next form while keeping its remaining health. Only
     * IDs 1, 6 and 9 to 17 are handled, and any other ID adds nothing. hp is truncated to int, so
     * 99.9 becomes 99.
     */
    public void AddBossObject(ITextureRegion mMobTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int ID,int lvl,float x, float y ,float hp, float speed, boolean boss) {
        if(ID == 1) {
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            // Only the ID 1 branch calls intersectWas() before attaching, both here and in the
            // non-boss counterpart.
            currentMob.intersectWas();
            attachChild(currentMob);
            currentMob.animate(100);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 6){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            attachChild(currentMob);
            currentMob.animate(100);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 9){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            attachChild(currentMob);
            // Loops tiles 0 to 2 at 75 ms each. The duration array holds one entry per tile in the
            // range, so its length is last - first + 1; every animate call in this class keeps
            // that rule.
            currentMob.animate(new long[]{75,75,75},0, 2, 0);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 10){
            // ID 10 is shifted 2 right and 10 down from the given point, and no animation is
            // started for it here.
            final Mob currentMob = new Mob(x+2, y+10, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            attachChild(currentMob);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 11){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            attachChild(currentMob);
            currentMob.animate(50);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 12){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            attachChild(currentMob);
            // Plays tiles in the order 3, 2, 1, 0 at 50 ms each, which runs the strip backwards.
            currentMob.animate(new long[]{50,50,50,50}, new int[]{3,2,1,0}, 0);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 13){
            // ID 13 is attached without any animate call.
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            attachChild(currentMob);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 14){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            attachChild(currentMob);
            // Tiles 0 to 3 at 50 ms each.
            currentMob.animate(new long[]{50,50,50,50},0, 3, 0);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 15){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            attachChild(currentMob);
            // 60 ms per tile, with a loop count argument of 0.
            currentMob.animate(60,0);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 16){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            attachChild(currentMob);
            // IDs 16 and 17 animate faster than most forms, at 35 ms per tile.
            currentMob.animate(35);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 17){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.setBoss();
            attachChild(currentMob);
            currentMob.animate(35);
            mMobs.add(currentMob);
            coun++;
        }
    }
    /**
     * Uses the same stat table as the first AddMobObject but spawns at a chosen spot. Update_death
     * uses it to spawn ID 7, and Update uses it to drop an ID 3 mob from an ID 2 death. Here ID 7
     * gets speed 20 instead of 0. For example, lvl 2 with ID 3 gives 5*2+10 = 20 health at speed
     * 22 to 37.
     */
    public void AddMobObject(ITextureRegion mMobTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int ID,int lvl,float x, float y ) {

        int health = 0;
        float speed = 0.f;
        if (ID == 0) {
            health = 21 * lvl + 26;
            speed = randRange(25,56); }
        else if (ID == 1){
            health = lvl*250;
            speed = 35.f;
        }
        if (ID == 2) {
            health = 35*lvl + 30;speed = randRange(55,101); }
        if (ID == 3) {
            health = 5*lvl + 10;speed =randRange(22,38);}
        if (ID == 4) {health = 25*lvl;speed =randRange(32,56);}
        if (ID == 5) { health = 1700;speed=40.f; }
        if (ID == 6) { health = 2500;speed = 30.f; }
        if (ID == 7) { health = 1;speed = 20.f; }
        if (ID == 8) {health = 1000;speed = 30.f;}
        final Mob currentMob = new Mob(x,y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager,health,ID,speed);

        attachChild(currentMob);
        currentMob.animate(100);
        mMobs.add(currentMob);
        coun++;
        // Logs the live count after each spawn through this path.
        Log.d("Mobs",""+coun);
        width = mMobTextureRegion.getWidth();
    }
    /**
     * Non-boss twin of the exact-spot AddBossObject. It handles the same ID set with the same
     * offsets and animations but never calls setBoss. Update calls it to replace a non-boss mob
     * with its next form. Any ID outside 1, 6 and 9 to 17 adds nothing.
     */
    public void AddMobObject(ITextureRegion mMobTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int ID,int lvl,float x, float y,float hp,float speed) {
        if(ID == 1) {
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            currentMob.intersectWas();
            attachChild(currentMob);
            currentMob.animate(100);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 6){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            attachChild(currentMob);
            currentMob.animate(100);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 9){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            attachChild(currentMob);
            currentMob.animate(new long[]{75,75,75},0, 2, 0);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 10){
            // Uses the same 2-right, 10-down offset as the boss variant. Update's case 9 passes
            // the old mob's position, so the new ID 10 mob sits slightly lower and to the right of
            // it.
            final Mob currentMob = new Mob(x+2, y+10, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            attachChild(currentMob);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 11){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            attachChild(currentMob);
            currentMob.animate(50);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 12){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            attachChild(currentMob);
            currentMob.animate(new long[]{50,50,50,50}, new int[]{3,2,1,0}, 0);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 13){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            attachChild(currentMob);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 14){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            attachChild(currentMob);
            currentMob.animate(new long[]{50,50,50,50},0, 3, 0);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 15){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            attachChild(currentMob);
            currentMob.animate(60,0);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 16){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            attachChild(currentMob);
            currentMob.animate(35);
            mMobs.add(currentMob);
            coun++;
        }
        else if(ID == 17){
            final Mob currentMob = new Mob(x, y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager, (int)hp, ID, speed);
            attachChild(currentMob);
            currentMob.animate(35);
            mMobs.add(currentMob);
            coun++;
        }
    }
    /**
     * Creates a grenade at the given sprite's current position with velocity (vx, vy) and a timer
     * starting at 0. It joins mGrenade, not mMobs, so Update never steps it and Update_g drives it
     * instead. It is attached but not animated.
     */
    public void AddGrenadeObject(float vx, float vy,  ITextureRegion mMobTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int ID, Sprite sprite) {


        float timer = 0.f;
        final Mob currentMob = new Mob(vx,vy, sprite.getX(), sprite.getY(), (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager,ID,timer,false);

        attachChild(currentMob);
        mGrenade.add(currentMob);
        // Keeps coungrenade equal to mGrenade.size(), which the Update_g loop bound depends on.
        coungrenade++;
    }
    /**
     * Spawns a mob of any ID at (x, y) with a fixed 10 health and speed 0, without touching width.
     * As in the other paths, ID 10 gets no animation.
     */
    public void AddMobObject(ITextureRegion mMobTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int ID,float x, float y ) {

        final Mob currentMob = new Mob(x,y, (ITiledTextureRegion) mMobTextureRegion, pVertexBufferObjectManager,10,ID,0);

        attachChild(currentMob);
        if(ID != 10)
            currentMob.animate(100);
        mMobs.add(currentMob);

        coun++;
    }
    /**
     * Returns the backing list itself, not a copy, so a caller that adds or removes through it
     * must also keep coungrenade in step.
     */
    public ArrayList<Mob> getGrenadeList(){
        return mGrenade;}
    public int getCoun() { return coun; }
    public int getCounGrenade() { return coungrenade; }
    public float getWidth() {return width;}
    /**
     * Returns the backing mob list itself. Any removal made through it must also decrement coun,
     * or Update's loop will index past the end.
     */
    public ArrayList<Mob>  getList(){
        return mMobs;
    }
    /**
     * True only when mMobs holds no mob at all; coun is not consulted.
     */
    public boolean canBoss(){
        if(mMobs.size() <= 0)
            return true;
        else return false;
    }
    /**
     * True as soon as any live mob answers bossOnScene(). With no mobs it returns false.
     */
    public boolean bossOnScene(){
        for(int i =0; i < mMobs.size(); i++)
        {
            if(mMobs.get(i).bossOnScene())
                return true;
        }
        return false;
    }
    public ArrayList<DeathScene> getDeath(){
        return  mMobsDeathScene;
    }
    /**
     * Ages the lingering death animations. An entry whose clean value has reached 10 is detached
     * and removed; any other entry gets dt added through addToClean. Removal therefore happens on
     * the first call after the threshold is crossed. Stepping i back after a removal keeps the
     * entry that slides into slot i from being skipped.
     */
    void ClearScene(float dt)
    {
        for(int i = 0; i <mMobsDeathScene.size(); i++ )
        {
            if(mMobsDeathScene.get(i).getToClean() >= 10) {
                detachChild(mMobsDeathScene.get(i));
                mMobsDeathScene.remove(i);
                i--;
            }
            else
                mMobsDeathScene.get(i).addToClean(dt);
        }
    }
    /**
     * Draws tile 2 of each lingering death animation's texture into the batch. Every entry uses
     * the same fixed 100 by 100 rectangle at (100, 100), not the animation's own position, and the
     * last argument is passed as the packed colour.
     */
    public void graphics(SpriteBatch graphics,VertexBufferObjectManager pVertexBufferObjectManager)
    {
        for(int i =0; i <mMobsDeathScene.size(); i++)
        {
            graphics.drawWithoutChecks(mMobsDeathScene.get(i).getTexture().getTextureRegion(2),
                    100,100,100,100, 16777215.0f);
        }
    }

    /**
     * Plays mob voice cues based on timers. For each ID 4 mob, a jitter of -0.033 to 0.033 is
     * drawn fresh, and the timer is tested against three 0.02-wide windows starting at 0.35, 1.0
     * and 2.0, each shifted by that jitter. A hit plays one of sounds 67 to 76. An ID 15 mob plays
     * sound 49 while its timer is strictly between 1.1 and 1.12. Whether a window is hit depends
     * on how often this method is called.
     */
    public void Update_sounds(final ResourceManager rm)
    {
        for(int i = 0; i < mMobs.size(); i++ ){
            // randRange excludes its upper bound, so (-33, 34) gives -33 to 33, and the factor
            // turns that into -0.033 to 0.033.
            float buf = 0.001f*randRange(-33, 34);
            if((mMobs.get(i).getID() == 4 && (mMobs.get(i).getTimer() >= 0.35f+buf && mMobs.get(i).getTimer() <= 0.37f+buf))
                    || (mMobs.get(i).getID() == 4 && (mMobs.get(i).getTimer() >= 1.0f+buf && mMobs.get(i).getTimer() <= 1.02f+buf))
                    || (mMobs.get(i).getID() == 4 && (mMobs.get(i).getTimer() >= 2.0f+buf && mMobs.get(i).getTimer() <= 2.02f+buf))){
                // j is 0 to 9, and each value maps to one sound in order. The value 9 falls to the
                // final else, so, for example, j = 4 plays 71 and j = 9 plays 76.
                int j = randRange(0,10);
                if(j == 0)
                    rm.sounds.get(67).play();
                else if(j == 1)
                    rm.sounds.get(68).play();
                else if(j == 2)
                    rm.sounds.get(69).play();
                else if(j == 3)
                    rm.sounds.get(70).play();
                else if(j == 4)
                    rm.sounds.get(71).play();
                else if(j == 5)
                    rm.sounds.get(72).play();
                else if(j == 6)
                    rm.sounds.get(73).play();
                else if(j == 7)
                    rm.sounds.get(74).play();
                else if(j == 8)
                    rm.sounds.get(75).play();
                else
                    rm.sounds.get(76).play();
            }
            else if(mMobs.get(i).getID() == 15){
                if(mMobs.get(i).getTimer() > 1.1f && mMobs.get(i).getTimer() < 1.12f)
                    rm.sounds.get(49).play();
            }
        }

    }

    /**
     * Steps every grenade. While isBlow(dt) is false, the grenade keeps moving through
     * updategrenade(dt). On the first pass where isBlow(dt) is true and getBlow() is still false,
     * an explosion is spawned 25 left and 40 up from the grenade and Blow() is called. On later
     * passes, timeToRemove(dt) accumulates, and once time() exceeds 0.15 the grenade is detached
     * and dropped.
     */
    public void Update_g(VertexBufferObjectManager pVertexBufferObjectManager, final float dt ,ResourceManager rm)
    {
        // Bounded by coungrenade, so it must equal mGrenade.size(). After a removal, decrementing
        // both coungrenade and i keeps the walk aligned with the shrunken list.
        for (int i = 0; i < coungrenade ; i++ ) {

            if(mGrenade.get(i).isBlow(dt)){
                if(mGrenade.get(i).getBlow()){
                    mGrenade.get(i).timeToRemove(dt);
                    if(mGrenade.get(i).time() > 0.15f)
                    {
                        detachChild(mGrenade.get(i));
                        mGrenade.remove(i);
                        coungrenade --;
                        i--;
                    }
                }
                else {
                    // The explosion takes the grenade's speed and receives the current coungrenade
                    // as its id argument.
                    final DeathScene currentDeathScene = new DeathScene(mGrenade.get(i).getX() - 25, mGrenade.get(i).getY() - 40, rm.deathScene.get(58), pVertexBufferObjectManager,coungrenade, mGrenade.get(i).getSpeed());
                    attachChild(currentDeathScene);
                    // 16 tiles, 0 to 15, at 10 ms each.
                    currentDeathScene.animate(new long[]{10, 10, 10, 10, 10,10, 10, 10, 10, 10,10, 10, 10, 10, 10,10}, 0, 15, 0);
                    mGrenadeDeathScene.add(currentDeathScene);

                    // After this call, the getBlow() test above decides whether later passes go to
                    // the removal branch instead of spawning another explosion.
                    mGrenade.get(i).Blow();

                }
            }
            else
                mGrenade.get(i).updategrenade(dt);
        }

    }

    /**
     * Advances the pending death animations, using a different finish test for each list.
     * Explosions are dropped when toDeath(0, dt) is true. mBuf entries are replaced by an ID 7
     * mob, 7 pixels lower, when toDeath(1, dt) is true. mBufPenguin and mBufBear entries whose
     * update(dt, ID) returns 0 are replaced by a follow-up animation in mMobsDeathScene. lvl only
     * reaches the ID 7 spawn.
     */
    public void Update_death( final float dt,VertexBufferObjectManager pVertexBufferObjectManager, int lvl , ResourceManager rm){

        for( int i = 0; i < mGrenadeDeathScene.size(); i++){
            if(mGrenadeDeathScene.get(i).toDeath(0,dt)){
                detachChild(mGrenadeDeathScene.get(i));
                mGrenadeDeathScene.remove(i);
                // Stepping i back after a removal keeps the loop from skipping the entry that
                // slides into slot i. The same pattern recurs in the loops below.
                i--;
            }
        }

        for( int i = 0; i < mBuf.size(); i++){
            if(mBuf.get(i).toDeath(1,dt)){

                // The ID 7 mob is created through the positioned stat overload, so it has 1 health
                // and speed 20, and its own later death pays 60.
                AddMobObject(rm.deathScene.get(55),pVertexBufferObjectManager,7,lvl,mBuf.get(i).getX(),mBuf.get(i).getY()+7);

                detachChild(mBuf.get(i));
                mBuf.remove(i);
                i--;
            }
        }
        for( int i = 0; i < mBufPenguin.size(); i++){
            if(mBufPenguin.get(i).update(dt,mBufPenguin.get(i).getID()) == 0){
                // The follow-up reuses the old entry's texture, position, id and speed. It plays
                // tiles 4 to 5 at 1 ms each, and because it goes into mMobsDeathScene, ClearScene
                // eventually removes it.
                final DeathScene currentDeathScene = new DeathScene(mBufPenguin.get(i).getX(),mBufPenguin.get(i).getY(), mBufPenguin.get(i).getTexture(), pVertexBufferObjectManager, mBufPenguin.get(i).getID(),mBufPenguin.get(i).getSpeed());
                attachChild(currentDeathScene);
                currentDeathScene.animate(new long[]{1, 1}, 4, 5, 0);
                mMobsDeathScene.add(currentDeathScene);

                detachChild(mBufPenguin.get(i));
                mBufPenguin.remove(i);
                i--;
            }
        }
        for( int i = 0; i < mBufBear.size(); i++){
            if(mBufBear.get(i).update(dt,mBufBear.get(i).getID()) == 0){
                final DeathScene currentDeathScene = new DeathScene(mBufBear.get(i).getX(),mBufBear.get(i).getY(), mBufBear.get(i).getTexture(), pVertexBufferObjectManager, mBufBear.get(i).getID(),mBufBear.get(i).getSpeed());
                attachChild(currentDeathScene);
                // The mBufBear follow-up plays tiles 3 to 6 at 150 ms each and is handed to
                // ClearScene the same way.
                currentDeathScene.animate(new long[]{150,150, 150,150}, 3, 6, 0);
                mMobsDeathScene.add(currentDeathScene);

                detachChild(mBufBear.get(i));
                mBufBear.remove(i);
                i--;
            }
        }
    }
    /**
     * Steps every live mob once and acts on the code returned by update(dt, lvl): 1 sets lose; 2
     * is a death with animation, sound and reward; 4 to 13 replace the mob with another form; 15
     * removes it silently; any other code leaves the mob in place. The loop runs downward so that
     * removing index i never disturbs the lower indices still to be visited. Replacement mobs are
     * appended at the end and wait for the next call.
     */
    public byte Update(float dt,VertexBufferObjectManager pVertexBufferObjectManager, int lvl, ResourceManager rm, ArrayList<Player> Players) //Возвращает для сцены значение
    {
        // i is fixed from coun as it stood before this pass, so coun and mMobs.size() must agree,
        // or get(i) fails.
        for(int i = coun - 1; i >= 0; i -- )
        {
             switch (mMobs.get( i ).update( dt, lvl ))
             {
                // The mob stays in the list and the loop continues, so the remaining mobs are
                // still stepped this frame.
                case 1:{ lose = true;break;}
                // Death. Each ID picks an animation, often at random, places it with an offset
                // specific to that texture, and credits the killing player through
                // getKillByPlayerID(), which is used as an index into Players. The mob is read for
                // position and reward before it is removed at the end of this case.
                case 2:{int ID = mMobs.get( i ).getID();

                    if(ID ==  0){
                        // randRange(0, 4) yields 0 to 3, each with a quarter chance. Three of the
                        // outcomes pay at once; the fourth defers payment.
                        final int random = randRange(0,4);
                        if(random == 0){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get( i ).getX(),mMobs.get( i ).getY(), rm.deathScene.get(5), pVertexBufferObjectManager, mMobs.get( i ).getID(),mMobs.get( i ).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50,50,50, 50,50,50, 50,50,150, 150,150}, 0, 10, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            // Plays one of two sounds with even odds.
                            if(randRange(0,2) == 0)
                                rm.sounds.get(51).play();
                            else
                                rm.sounds.get(52).play();
                            // Rewards are applied in this order: money, then the kill count, then
                            // score computed from lvl, ID and the boss flag. ID 0 pays 60.
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(60);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));

                        }
                        else if(random == 1){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get( i ).getX()-50,mMobs.get( i ).getY(), rm.deathScene.get(6), pVertexBufferObjectManager, mMobs.get( i ).getID(),mMobs.get( i ).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50,50, 50,50,50, 150,150,150}, 0, 7, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            if(randRange(0,2) == 0)
                                rm.sounds.get(51).play();
                            else
                                rm.sounds.get(52).play();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(60);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));

                        }
                        else if(random == 2) {
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get( i ).getX()-75, mMobs.get( i ).getY(), rm.deathScene.get(7), pVertexBufferObjectManager, mMobs.get( i ).getID(),mMobs.get( i ).getSpeed() );
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50,50,50, 50,50,50, 150,150,150}, 0, 8, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            if(randRange(0,2) == 0)
                                rm.sounds.get(51).play();
                            else
                                rm.sounds.get(52).play();
                            Log.d("mmobsgeti ",""+mMobs.get( i ).getKillByPlayerID());
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(60);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(random == 3){
                            // The fourth outcome plays no sound and pays nothing now. The
                            // animation goes to mBuf, and Update_death later turns it into an ID 7
                            // mob whose death pays 60.
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get( i ).getX(),mMobs.get( i ).getY(), rm.deathScene.get(8), pVertexBufferObjectManager, mMobs.get( i ).getID(),mMobs.get( i ).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{40,40, 40,40,40, 40,40,40,40, 40,40,40}, 0, 11, 0);
                            mBuf.add(currentDeathScene);
                        }
                    }
                    else if (ID == 1){
                        // ID 1 has two equally likely outcomes, both paying 200; only the
                        // animation and sound differ.
                        final int random = randRange(0,2);
                        if(random == 0){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY()+5, rm.deathScene.get(13), pVertexBufferObjectManager, mMobs.get(i).getID(),mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50,50, 50,50,50, 50,50,50,50, 50,50,50}, 0, 11, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            if(randRange(0,2) == 0)
                            rm.sounds.get(84).play();
                            else
                            rm.sounds.get(85).play();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(200);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(random == 1) {
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY()-10, rm.deathScene.get(14), pVertexBufferObjectManager, mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{60,60, 60,60,60, 60,60,60,60, 60,60}, 0, 10, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            rm.sounds.get(86).play();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(200);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                    }
                    else if(ID == 2) {

                        // ID 2 outcomes, each with a 1 in 4 chance: 0 and 1 pay 150 and drop an ID
                        // 3 mob 1 right and 18 down; 2 pays 140 with no spawn; 3 plays no
                        // animation or sound here, leaves an ID 15 mob with 20 health and 10 less
                        // speed, and pays 15.
                        final int random = randRange(0,4);
                        if(random == 0)
                        {
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY(), rm.deathScene.get(0), pVertexBufferObjectManager, mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}, 0, 11, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            rm.sounds.get(43).play();
                            // The new ID 3 mob is appended past index i, so the detach and remove
                            // below still hit the dying mob. With lvl 4 it gets 5*4+10 = 30
                            // health.
                            AddMobObject(rm.deathScene.get(30),pVertexBufferObjectManager,3,lvl,mMobs.get( i ).getX()+1,mMobs.get( i ).getY()+18);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(150);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(random == 1){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX()-25, mMobs.get(i).getY(), rm.deathScene.get(1), pVertexBufferObjectManager, mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}, 0, 11, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            rm.sounds.get(44).play();
                            AddMobObject(rm.deathScene.get(30),pVertexBufferObjectManager,3,lvl,mMobs.get( i ).getX()+1,mMobs.get( i ).getY()+18);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(150);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(random == 2) {
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX()-25, mMobs.get(i).getY(), rm.deathScene.get(2), pVertexBufferObjectManager, mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}, 0, 11, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            rm.sounds.get(45).play();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(140);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }else if(random == 3){
                            // An old speed of 60 gives the new ID 15 mob a speed of 50. This call
                            // uses the overload that takes hp and speed directly, so the lvl stat
                            // table does not apply.
                            AddMobObject(rm.deathScene.get(3),pVertexBufferObjectManager,15,lvl,mMobs.get( i ).getX()-1,mMobs.get( i ).getY()-1,20,mMobs.get( i ).getSpeed()-10);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(15);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                    }
                    else if (ID == 3){
                        // ID 3 has two animations, and each pays 25.
                        final int random = randRange(0,2);
                        if(random == 0){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX()-8, mMobs.get(i).getY()-14, rm.deathScene.get(9), pVertexBufferObjectManager, mMobs.get(i).getID(),mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50,50, 50,50,50, 50,50,50,50}, 0, 8, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            // buf is 0 to 4, so sounds 77, 78 and 79 each have a 1 in 5 chance,
                            // and 80 takes the remaining 2 in 5.
                            int buf = randRange(0,5);
                            if(buf == 0)
                                rm.sounds.get(77).play();
                            else if(buf == 1)
                                rm.sounds.get(78).play();
                            else if(buf == 2)
                                rm.sounds.get(79).play();
                            else
                                rm.sounds.get(80).play();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(25);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(random == 1) {
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX() - 85, mMobs.get(i).getY() - 5, rm.deathScene.get(10), pVertexBufferObjectManager, mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            int buf = randRange(0,5);
                            if(buf == 0)
                                rm.sounds.get(77).play();
                            else if(buf == 1)
                                rm.sounds.get(78).play();
                            else if(buf == 2)
                                rm.sounds.get(79).play();
                            else
                                rm.sounds.get(80).play();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(25);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }

                    }
                    else if(ID == 4){
                        // ID 4 has two animations, each paying 110, with no sound.
                        final int random = randRange(0,2);
                        if(random == 0){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX()-50, mMobs.get(i).getY(), rm.deathScene.get(15), pVertexBufferObjectManager, mMobs.get(i).getID(),mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{100, 100, 100, 100, 100, 100, 100}, 0, 6, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(110);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(random == 1) {
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX() - 5, mMobs.get(i).getY(), rm.deathScene.get(16), pVertexBufferObjectManager, mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}, 0, 11, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(110);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                    }
                    else if(ID == 5){
                        // ID 5 always uses the same animation and pays 500. The sound pick below
                        // gives 59 a 2 in 5 chance and each of the others 1 in 5.
                        final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY(), rm.deathScene.get(22), pVertexBufferObjectManager, mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                        attachChild(currentDeathScene);
                        currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50, 50}, 0, 6, 0);
                        mMobsDeathScene.add(currentDeathScene);
                        int buf = randRange(0,5);
                        if(buf == 0)
                            rm.sounds.get(56).play();
                        else if(buf == 1)
                            rm.sounds.get(57).play();
                        else if(buf == 2)
                            rm.sounds.get(58).play();
                        else
                            rm.sounds.get(59).play();
                        Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(500);
                        Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                        Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                    }
                        // This chain starts a new if instead of continuing the else-if above.
                        // Since a mob has only one ID, at most one branch across both chains runs.
                        if(mMobs.get(i).getID() == 6){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY()-22, rm.deathScene.get(23), pVertexBufferObjectManager,mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50}, 0, 8, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(500);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(mMobs.get(i).getID() == 7){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX()-8, mMobs.get(i).getY()-14, rm.deathScene.get(11), pVertexBufferObjectManager,mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50}, 0, 7, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(60);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(mMobs.get(i).getID() == 8){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY(), rm.deathScene.get(56), pVertexBufferObjectManager,mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            // 17 tiles, indices 0 to 16, at 50 ms each.
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50,50, 50, 50, 50, 50, 50, 50, 50,50}, 0, 16, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            rm.sounds.get(92).play();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(60);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(mMobs.get(i).getID() == 9){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY(), rm.deathScene.get(16), pVertexBufferObjectManager, mMobs.get(i).getID(),mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            // Uses the same deathScene entry as the second ID 4 animation, but
                            // plays only its tiles 6 to 11.
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50}, 6, 11, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(110);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(mMobs.get(i).getID() == 10){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY(),  rm.deathScene.get(20), pVertexBufferObjectManager,mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{150,150,150, 150,150}, 0, 4, 0);
                            // Goes to mBufPenguin instead of mMobsDeathScene, so Update_death
                            // later swaps it for a follow-up animation. The reward is paid now.
                            mBufPenguin.add(currentDeathScene);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(110);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(mMobs.get(i).getID() == 11){
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY(), rm.deathScene.get(22), pVertexBufferObjectManager, mMobs.get(i).getID(),mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50,50,50, 50}, 0, 3, 0);
                            int buf = randRange(0,5);
                            if(buf == 0)
                                rm.sounds.get(56).play();
                            else if(buf == 1)
                                rm.sounds.get(57).play();
                            else if(buf == 2)
                                rm.sounds.get(58).play();
                            else
                                rm.sounds.get(59).play();
                            // Parked in mBufBear until Update_death replaces it with the follow-up
                            // animation. This branch pays 500 and counts a kill.
                            mBufBear.add(currentDeathScene);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(500);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                        }
                        else if(mMobs.get(i).getID() == 12){

                        }
                        else if(mMobs.get(i).getID() == 13){
                            // ID 13 uses one fixed animation, placed 22 to the left, and pays 500.
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX()-22, mMobs.get(i).getY(), rm.deathScene.get(24), pVertexBufferObjectManager, mMobs.get(i).getID(),mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{150, 150, 150, 150, 150, 150, 150}, 0, 6, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(500);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(mMobs.get(i).getID() == 14){

                        }
                        else if(mMobs.get(i).getID() == 15){
                            // IDs 15 and 16 share one animation and each pays 115.
                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX()-25, mMobs.get(i).getY(), rm.deathScene.get(2), pVertexBufferObjectManager,mMobs.get(i).getID(),mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}, 0, 11, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(115);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(mMobs.get(i).getID() == 16){

                            final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX()-25, mMobs.get(i).getY(), rm.deathScene.get(2), pVertexBufferObjectManager,mMobs.get(i).getID(),mMobs.get(i).getSpeed());
                            attachChild(currentDeathScene);
                            currentDeathScene.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}, 0, 11, 0);
                            mMobsDeathScene.add(currentDeathScene);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(115);
                            Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                            Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                        }
                        else if(mMobs.get(i).getID() == 17){
                            // ID 17 repeats the ID 1 death: the same two animations, the same
                            // sounds and the same 200 payout.
                            final int random = randRange(0,2);
                            if(random == 0){
                                final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY()+5, rm.deathScene.get(13), pVertexBufferObjectManager, mMobs.get(i).getID(),mMobs.get(i).getSpeed());
                                attachChild(currentDeathScene);
                                currentDeathScene.animate(new long[]{50,50, 50,50,50, 50,50,50,50, 50,50,50}, 0, 11, 0);
                                mMobsDeathScene.add(currentDeathScene);
                                if(randRange(0,2) == 0)
                                    rm.sounds.get(84).play();
                                else
                                    rm.sounds.get(85).play();
                                Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(200);
                                Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                                Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                            }
                            else if(random == 1) {
                                final DeathScene currentDeathScene = new DeathScene(mMobs.get(i).getX(), mMobs.get(i).getY()-10, rm.deathScene.get(14), pVertexBufferObjectManager, mMobs.get(i).getID(), mMobs.get(i).getSpeed());
                                attachChild(currentDeathScene);
                                currentDeathScene.animate(new long[]{60,60, 60,60,60, 60,60,60,60, 60,60}, 0, 10, 0);
                                mMobsDeathScene.add(currentDeathScene);
                                rm.sounds.get(86).play();
                                Players.get(mMobs.get( i ).getKillByPlayerID()).putMoney(200);
                                Players.get(mMobs.get( i ).getKillByPlayerID()).addKill();
                                Players.get(mMobs.get( i ).getKillByPlayerID()).putScore(Score.Calc.putAllAndCalc(lvl, mMobs.get( i ).getID(), mMobs.get( i ).bossOnScene()));
                            }
                        }

                    // Every ID reaches this removal. That includes 12 and 14, whose branches are
                    // empty, and any ID without a branch, so those mobs disappear with no
                    // animation or reward. Removing only after the branch keeps get(i) valid for
                    // every read above.
                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
                // Codes 4 to 13 transform the mob: a replacement with another ID is created at its
                // position with its current health, and then the old mob is removed. When the old
                // mob was a boss, the replacement goes through AddBossObject so the boss flag
                // carries over. Here the new form is ID 9, 20 faster.
                case 4:{
                    if(mMobs.get( i ).bossOnScene())
                        AddBossObject(rm.deathScene.get(47), pVertexBufferObjectManager, 9, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY(), mMobs.get( i ).getHealth(), mMobs.get(i).getSpeed()+20.f,true);
                    else
                        AddMobObject(rm.deathScene.get(47), pVertexBufferObjectManager, 9, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY(), mMobs.get( i ).getHealth(), mMobs.get(i).getSpeed()+20.f);
                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
                case 5:{
                    // Only a mob faster than 150 becomes ID 11, 8 to the left, at the same speed.
                    // Otherwise the code is ignored and the mob stays in the list.
                    if(mMobs.get( i ).getSpeed() > 150){
                        if(mMobs.get( i ).bossOnScene())
                            AddBossObject(rm.deathScene.get(51), pVertexBufferObjectManager, 11, lvl, mMobs.get( i ).getX()-8, mMobs.get( i ).getY(), mMobs.get( i ).getHealth(), mMobs.get( i ).getSpeed(),true);
                        else
                            AddMobObject(rm.deathScene.get(51), pVertexBufferObjectManager, 11, lvl, mMobs.get( i ).getX()-8, mMobs.get( i ).getY(), mMobs.get( i ).getHealth(), mMobs.get( i ).getSpeed());
                        detachChild( mMobs.get( i ) );
                        mMobs.remove( i ); coun--;
                    }
                    break;
                }
                case 6:{
                    // Becomes ID 16 with 40 more speed. This case always uses the non-boss
                    // overload, even when the old mob was a boss.
                    AddMobObject(rm.deathScene.get(4), pVertexBufferObjectManager, 16, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY(), mMobs.get( i ).getHealth(), mMobs.get( i ).getSpeed()+40);

                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
                case 7:{
                    // Becomes ID 12, 2 pixels lower, with speed 0.
                    if(mMobs.get( i ).bossOnScene())
                        AddBossObject(rm.deathScene.get(25), pVertexBufferObjectManager, 12, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY()+2, mMobs.get( i ).getHealth(), 0,true);
                    else
                        AddMobObject(rm.deathScene.get(25), pVertexBufferObjectManager, 12, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY()+2, mMobs.get( i ).getHealth(), 0);
                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
                case 8:{
                    // Becomes ID 13, 2 to the right, with speed 0.
                    if(mMobs.get( i ).bossOnScene())
                        AddBossObject(rm.deathScene.get(26), pVertexBufferObjectManager, 13, lvl, mMobs.get( i ).getX()+2, mMobs.get( i ).getY(), mMobs.get( i ).getHealth(), 0,true);
                    else
                        AddMobObject(rm.deathScene.get(26), pVertexBufferObjectManager, 13, lvl, mMobs.get( i ).getX()+2, mMobs.get( i ).getY(), mMobs.get( i ).getHealth(), 0);
                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
                case 9:{
                    // The new speed is 87 to 157. The ID 10 branches then shift the new mob 2
                    // right and 10 down from this one.
                    int pspeed = randRange(87,158);
                    if(mMobs.get( i ).bossOnScene())
                        AddBossObject(rm.deathScene.get(48), pVertexBufferObjectManager, 10, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY(), mMobs.get( i ).getHealth(),pspeed,true);
                    else
                        AddMobObject(rm.deathScene.get(48), pVertexBufferObjectManager, 10, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY(), mMobs.get( i ).getHealth(), pspeed);
                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
                case 10:{
                    // Becomes ID 14, 2 left and 2 up, with speed 0.
                    if(mMobs.get( i ).bossOnScene())
                        AddBossObject(rm.deathScene.get(25), pVertexBufferObjectManager, 14, lvl, mMobs.get( i ).getX()-2, mMobs.get( i ).getY()-2, mMobs.get( i ).getHealth(), 0,true);
                    else
                        AddMobObject(rm.deathScene.get(25), pVertexBufferObjectManager, 14, lvl, mMobs.get( i ).getX()-2, mMobs.get( i ).getY()-2, mMobs.get( i ).getHealth(), 0);
                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
                case 11:{
                    // Becomes ID 6 at speed 20.
                    if(mMobs.get( i ).bossOnScene())
                        AddBossObject(rm.deathScene.get(52), pVertexBufferObjectManager, 6, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY(), mMobs.get( i ).getHealth(),20,true);
                    else
                        AddMobObject(rm.deathScene.get(52), pVertexBufferObjectManager, 6, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY(), mMobs.get( i ).getHealth(),20);
                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
                case 12:{
                    // Becomes ID 17, 4 down, with speed 0.
                    if(mMobs.get( i ).bossOnScene())
                        AddBossObject(rm.deathScene.get(54), pVertexBufferObjectManager, 17, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY()+4, mMobs.get( i ).getHealth(),0,true);
                    else
                        AddMobObject(rm.deathScene.get(54), pVertexBufferObjectManager, 17, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY()+4, mMobs.get( i ).getHealth(),0);
                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
                case 13:{

                    // Becomes ID 1, 4 up, at speed 35. The ID 1 branch of both add methods calls
                    // intersectWas() on the new mob.
                    if(mMobs.get( i ).bossOnScene())
                        AddBossObject(rm.deathScene.get(53), pVertexBufferObjectManager, 1, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY()-4, mMobs.get( i ).getHealth(), 35,true);
                    else
                        AddMobObject(rm.deathScene.get(53), pVertexBufferObjectManager, 1, lvl, mMobs.get( i ).getX(), mMobs.get( i ).getY()-4, mMobs.get( i ).getHealth(),35);


                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
                // Removed with no animation, sound or reward.
                case 15:{
                    detachChild( mMobs.get( i ) );
                    mMobs.remove( i ); coun--;
                    break;
                }
             }
        }
        // The byte result is always 0; all outcomes reach the caller through lose, the lists and
        // the player objects.
        return 0;
    }

    /**
     * Returns an int from from to to - 1; for example, (0, 4) gives 0 to 3. to must be greater
     * than from, or nextInt throws IllegalArgumentException. A new Random is created on every
     * call.
     */
    private int randRange(int from, int to)
    {
        Random rand = new Random();
        return rand.nextInt(to - from) + from;
    }
    /**
     * Forwards a position update to the mob at index i, which must be below coun.
     */
    public void updateMob(int i, float x, float y)
    {
        mMobs.get( i ).updateMob(x,y);
    }
    /**
     * Removes the mob at index i from the scene and the list and keeps coun in step. Unlike a
     * death in Update, this plays no animation and pays no reward.
     */
    public void killMob(int i) //Функция уничтожения моба
    {
        detachChild( mMobs.get( i ) );
        mMobs.remove( i );
        coun--;
    }
    /**
     * Empties the mob list and zeroes coun together so they stay equal. It calls no detachChild,
     * and it leaves grenades and the death animation lists as they are.
     */
    public void MobsOnDestroy(){
        mMobs.clear();
        coun = 0;
    }
}
