/*
 * Decides on each tick which enemy kind to spawn for the current level, and when to hand a boss to
 * the mob manager. LevelsUpdate is the entry point: it advances the shared timer, runs bosscheck,
 * then dispatches on lvl to one lvlN method. On its first call each lvlN loads per-kind quotas,
 * then spawns at most one mob per call until the quotas are spent, then asks for a boss once
 * canBoss allows it and moves lvl on. The return value reports the outcome: -1 for nothing, a mob
 * kind code, or 20 to 24 for the boss of levels 1 to 5.
 */
package com.cylalio.server;

import java.util.Random;

public class ServerLevels {
    /**
     * Selects which lvlN method LevelsUpdate runs; each boss spawn raises it by one, and values
     * above 5 make LevelsUpdate return -1 unless sublvl is set.
     */
    private int lvl;
    /**
     * Mobs still to spawn in the current level, one counter per kind; they are reset whenever
     * uplvl is true and a level method runs.
     */
    private int seals;
    private int activists;
    private int penguins;
    private int fatseals;
    private int bears;
    /**
     * Set once every quota has reached zero; while it is set the level method only waits for
     * canBoss and spawns nothing.
     */
    private boolean endlvl = false;

    /**
     * Set when the level-4 boss is spawned and cleared by bosscheck once no boss is on scene;
     * while it is set, LevelsUpdate spawns through sublvl during the boss fight.
     */
    private boolean sublvl = false;

    /**
     * Seconds since the last spawn of each kind; they reset to 0 on spawn and are compared against
     * a per-kind threshold with random jitter.
     */
    private float timeToSeal;
    private float timeToActivist;
    private float timeToPenguin;
    private float timeToFatseal;
    private float timeToBear;
    /**
     * Picks the small quotas instead of the full ones in every level setup.
     */
    private boolean testmode = true;
    /**
     * True means the next level method call must load quotas and timers first; it is cleared by
     * that setup and set again when a boss is spawned.
     */
    private boolean uplvl = true;
    /**
     * Marks that a boss was spawned, so bosscheck knows to time the pause after it leaves.
     */
    private boolean bosswas = false;
    /**
     * Seconds counted since the boss left the scene; the boss state is cleared after 3.
     */
    private float pause = 0;
    /**
     * Used only by lvl1: the spawn interval in seconds, compared against backSpritesTimer.
     */
    private float toNextMob;

    /**
     * Grows on every LevelsUpdate call and is reset only by lvl1 on a spawn, so only lvl1 paces
     * its spawns by it.
     */
    private float backSpritesTimer = 0;
    /**
     * While true, LevelsUpdate skips the level methods; bosscheck clears it 3 seconds after the
     * boss is gone.
     */
    private boolean fight_with_boss = false;

    public int getLvl(){
        return this.lvl;
    }

    private boolean getSublvl(){
        return this.sublvl;
    }


    public ServerLevels(){
        this.lvl = 1; //current level must be 1
    }

    /**
     * Spawns during the level-4 boss fight with no quotas: the first kind in the order 0, 2, 4, 1
     * whose jittered timer passes its threshold spawns, and the call returns at once, so at most
     * one mob spawns per call. Kind 0 takes priority when several are due.
     */
    public int sublvl(float delta, MobsServer MM){
        timeToSeal += delta;
        timeToActivist +=delta;
        timeToPenguin +=delta;
        timeToFatseal +=delta;
        // The jitter is -0.5 to 0.5, so with threshold 3.6 a seal spawns once its timer passes
        // somewhere between 3.1 and 4.1 seconds.
        if(timeToSeal + randRange(-500,501)*0.001 > 3.6) {
            timeToSeal = 0;
            MM.AddMobObject(0,this.lvl);
            return 0;
        } else if(timeToActivist + randRange(-500,501)*0.001 > 4.8) {
            timeToActivist = 0;
            MM.AddMobObject(2,this.lvl);
            return 2;
        } else if(timeToPenguin + randRange(-500,501)*0.001 > 4.8){
            timeToPenguin = 0;
            MM.AddMobObject(4,this.lvl);
            return 4;
        } else if(timeToFatseal + randRange(-500,501)*0.001 > 15){
            timeToFatseal = 0;
            MM.AddMobObject(1,this.lvl);
            return 1;
        }
        return -1;
    }

    /**
     * Spawns only kind 0, on a fixed but shrinking interval rather than per-kind timers. The delta
     * argument is not read here, because pacing comes from backSpritesTimer.
     */
    public int lvl1(float delta, MobsServer MM) {
        int a=0;
        if (uplvl){
            //need to run only once when lvl will set on "1"
            if(!testmode)
                seals = 30;
            else
                seals = 2;

            uplvl = false;
            toNextMob = 4; //time to new mob
        }

        if (!endlvl) {
            // Reaching zero is only noticed on the call after the last spawn, so endlvl is set one
            // tick later.
            if (backSpritesTimer > toNextMob && this.seals != 0) {
                backSpritesTimer =0;
                MM.AddMobObject(0,this.lvl);
                // The interval shrinks by 0.1 per spawn: in full mode it goes 4.0, 3.9, 3.8 and so
                // on, and the 30th spawn waits about 1.1 seconds.
                toNextMob-=0.1f; //acceleration
                //increase spawn velocity after each new mob
                seals --;
                return a;
            }
            else if (this.seals == 0)
                endlvl = true;
        }

        else {
            // Level state resets here so that the next level's method reloads its quotas once the
            // boss fight ends.
            if (MM.canBoss()) {
                MM.AddBossObject(1); //pass boss to server obj;
                endlvl = false;
                uplvl = true;
                this.lvl++;
                fight_with_boss = true;
                bosswas = true;
                return 20;
            }
        }
        return -1;
    }

    /**
     * Two kinds, with thresholds of 3 and 6 seconds. Each call spawns at most one mob, and kind 0
     * wins when both are due. In test mode there are no seals, so only one activist spawns.
     */
    public int lvl2(float delta, MobsServer MM) {
        int a=-1;
        if (uplvl){
            //need to run only once when the level starts
            if(!testmode){
                seals = 20;
                activists = 10;
            }
            else{
                seals = 0;
                activists = 1;
            }

            uplvl = false;
            toNextMob = 2; //time to new mob
            timeToSeal = 0;
            timeToActivist = 0;
        }

        if (!endlvl) {
            // A kind whose counter is zero is skipped by its own condition while its timer keeps
            // growing, so the other kinds continue on their own timing.
            if (seals + activists == 0) {
                if (seals==0 && activists==0)
                    endlvl = true;
            }
            else{
                timeToSeal += delta;
                timeToActivist +=delta;
                // The counter check comes after the timer test, so a due timer of an exhausted
                // kind falls through to the next branch.
                if(timeToSeal + randRange(-500,501)*0.001  > 3 && seals > 0) {
                    timeToSeal = 0;
                    MM.AddMobObject(0,this.lvl);
                    a = 0;
                    seals--;
                } else if(timeToActivist + randRange(-500,501)*0.001 > 6 && activists>0) {
                    timeToActivist = 0;
                    MM.AddMobObject(2,this.lvl);
                    a = 2;
                    activists--;
                }
            }
        }

        else {
            if (MM.canBoss()) {
                MM.AddBossObject(2);
                endlvl = false;
                uplvl = true;
                this.lvl++;
                fight_with_boss = true;
                bosswas = true;
                return 21;
            }
        }
        return a;
    }
    /**
     * Same pattern as lvl2, with kind 4 added as a third kind at a 6.7-second threshold.
     */
    public int lvl3(float delta, MobsServer MM) {
        int a=-1;
        if (uplvl){
            //need to run only once when the level starts
            if(!testmode){
                seals = 20; activists = 15; penguins = 10;
            }
            else{
                seals = 12; activists = 10; penguins = 10;
            }
            uplvl = false;
            toNextMob = 1.5f; //time to new mob
            timeToSeal = 0;
            timeToActivist = 0;
            timeToPenguin =0;
        }

        if (!endlvl) {
            if (seals + activists + penguins == 0) {
                if (seals==0 && activists==0 && penguins==0)
                    endlvl = true;
            }
            else{
                timeToSeal += delta;
                timeToActivist +=delta;
                timeToPenguin +=delta;
                if(timeToSeal + randRange(-500,501)*0.001 > 3.3 && seals>0) {
                    timeToSeal = 0;
                    MM.AddMobObject(0,this.lvl);
                    a = 0;
                    seals --;
                } else if(timeToActivist + randRange(-500,501)*0.001 > 4.5 && activists>0) {
                    timeToActivist = 0;
                    MM.AddMobObject(2,this.lvl);
                    a = 2;
                    activists --;
                } else if (timeToPenguin + randRange(-500,501)*0.001 > 6.7 && penguins>0){
                    timeToPenguin =0;
                    MM.AddMobObject(4,this.lvl);
                    a = 4;
                    penguins --;
                }
            }
        }

        else {
            if (MM.canBoss()) {
                MM.AddBossObject(3);
                endlvl = false;
                uplvl = true;
                this.lvl++;
                fight_with_boss = true;
                bosswas = true;
                return 22;
            }
        }
        return a;
    }
    public int lvl4(float delta, MobsServer MM) {
        int a=-1;
        // Setup also waits until no boss is on scene.
        if (uplvl && !MM.bossOnScene()){
            //need to run only once when the level starts
            if(!testmode){
                seals = 25; activists = 15; penguins = 15; fatseals = 5;
            }
            else{
                seals = 2; activists = 1; penguins = 1; fatseals = 1;
            }

            uplvl = false;
            toNextMob = 1.2f; //time to new mob
            // The starting offsets stagger the first spawns: seal and penguin timers start one
            // second ahead, so they come due before the others.
            timeToSeal = 1;     //!!!!Differents timers for differents mobs!!!!
            timeToActivist = 0;
            timeToPenguin =1;
            timeToFatseal =0;
        }

        if (!endlvl) {
            if ((seals + activists + penguins + fatseals) == 0) {
                if (seals==0 && activists==0 && penguins==0 && fatseals==0)
                    endlvl = true;
            }
            else{
                timeToSeal += delta;
                timeToActivist +=delta;
                timeToPenguin +=delta;
                timeToFatseal +=delta;
                if(timeToSeal + randRange(-500,501)*0.001 > 3.6 && seals>0) {
                    timeToSeal = 0;
                    MM.AddMobObject(0,this.lvl);
                    a = 0;
                    seals --;
                } else if(timeToActivist + randRange(-500,501)*0.001  > 4.8 && activists>0) {
                    timeToActivist = 0;
                    MM.AddMobObject(2,this.lvl);
                    a = 2;
                    activists --;
                } else if (timeToPenguin + randRange(-500,501)*0.001  > 4.8 && penguins>0){
                    timeToPenguin =0;
                    MM.AddMobObject(4,this.lvl);
                    a = 4;
                    penguins --;
                } else if (timeToFatseal + randRange(-500,501)*0.001  > 15 && fatseals>0){
                    timeToFatseal = 0;
                    MM.AddMobObject(1,this.lvl);
                    a = 1;
                    fatseals --;
                }
            }
        }

        else {
            if (MM.canBoss()) {
                MM.AddBossObject(4);
                endlvl = false;
                uplvl = true;
                lvl++;
                fight_with_boss = true;
                bosswas = true;
                // Turns on sublvl spawning for this boss fight and preloads its timers. For
                // example, the seal timer starting at 1 reaches 3.6 about 2.6 seconds before
                // jitter, while the activist timer at -1 needs 5.8 seconds.
                sublvl=true;
                timeToSeal = 1 ;
                timeToActivist = - 1 ;
                timeToPenguin = - 1.5f ;
                timeToFatseal = 0.5f;
                return 23;
            }
        }
        return a;
    }
    /**
     * Same pattern as lvl4, with kind 5 as a fifth kind at a 15-second threshold. Its boss return
     * code, 24, is the last that LevelsUpdate dispatches.
     */
    public int lvl5(float delta, MobsServer MM) {
        int a=-1;
        if (uplvl){
            //need to run only once when the level starts
            if(!testmode){
                seals = 20; activists = 15; penguins = 15; fatseals = 5; bears = 5;
            }
            else{
                seals = 2; activists = 1; penguins = 1; fatseals = 0; bears = 0;
            }

            uplvl = false;
            toNextMob = 1.2f; //time to new mob
            timeToSeal = 1;
            timeToActivist = 0;
            timeToPenguin =1;
            timeToFatseal =1.5f;
            timeToBear = 0;
        }

        if (!endlvl) {
            if ((seals + activists + penguins + fatseals + bears) == 0) {
                if (seals==0 && activists==0 && penguins==0 && fatseals==0 && bears==0)
                    endlvl = true;
            }
            else{
                timeToSeal += delta;
                timeToActivist +=delta;
                timeToPenguin +=delta;
                timeToFatseal +=delta;
                timeToBear +=delta;
                if(timeToSeal + randRange(-500,501)*0.001 > 3.6 && seals>0) {
                    timeToSeal = 0;
                    MM.AddMobObject(0,this.lvl);
                    a = 0;
                    seals --;
                } else if(timeToActivist + randRange(-500,501)*0.001  > 4.8 && activists>0) {
                    timeToActivist = 0;
                    MM.AddMobObject(2,this.lvl);
                    a = 2;
                    activists --;
                } else if (timeToPenguin + randRange(-500,501)*0.001  > 4.8 && penguins>0){
                    timeToPenguin =0;
                    MM.AddMobObject(4,this.lvl);
                    a = 4;
                    penguins --;
                } else if (timeToFatseal + randRange(-500,501)*0.001  > 15 && fatseals>0){
                    timeToFatseal = 0;
                    MM.AddMobObject(1,this.lvl);
                    a = 1;
                    fatseals --;
                } else if (timeToBear + randRange(-500,501)*0.001  > 15 && bears>0){
                    timeToBear = 0;
                    MM.AddMobObject(5,1);
                    a = 5;
                    bears --;
                }
            }
        }

        else {
            if (MM.canBoss()) {
                MM.AddBossObject(5);
                endlvl = false;
                uplvl = true;
                lvl++;
                fight_with_boss = true;
                bosswas = true;
                return 24;
            }
        }
        return a;
    }


    /**
     * Runs every tick before dispatch. Once a spawned boss is no longer on scene, it stops sublvl
     * at once and accumulates pause. After more than 3 seconds it clears the fight flags, so the
     * next level's method starts on the following tick.
     */
    public void bosscheck(float delta, MobsServer MM){
        if (bosswas && !MM.bossOnScene()) {
            pause += delta;
            sublvl = false;
            if (pause > 3){
                fight_with_boss = false;
                bosswas = false;
                pause = 0;
            }
        }
    }


    /**
     * Returns a value from min up to max minus 1; for example, (-500, 501) gives -500 to 500.
     * Random.nextInt throws if max is not greater than min.
     */
    private int randRange(int min, int max) {
        return new Random().nextInt((max - min)) + min;
    }

    /**
     * Call once per frame with the elapsed seconds. The result is -1, a mob kind code, or a boss
     * code from 20 to 24.
     */
    public int LevelsUpdate(float delta, MobsServer MM){

        int a;
        backSpritesTimer +=delta;
        bosscheck(delta,MM);

        // While a boss fight is flagged, all level branches fail, so only sublvl can spawn, and
        // only if it is set.
        if (this.lvl == 1 && !fight_with_boss)
            a = lvl1(delta,MM);

        else if (this.lvl == 2 && !fight_with_boss)
            a = lvl2(delta,MM);

        else if (this.lvl == 3 && !fight_with_boss)
            a = lvl3(delta,MM);

        else if (this.lvl == 4 && !fight_with_boss)
            a = lvl4(delta,MM);

        else if (this.lvl == 5 && !fight_with_boss)
            a = lvl5(delta,MM);

        else if (getSublvl()){
            a = sublvl(delta,MM);
        }

        else a = -1;

        return a;
    }
}
