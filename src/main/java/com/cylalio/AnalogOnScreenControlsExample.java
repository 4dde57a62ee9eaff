/*
 * Runs a single-player round on AndEngine. onCreateEngineOptions and onCreateEngine set up a
 * landscape engine capped at 30 fps. onCreateResources loads through the ResourceManager
 * singleton. onCreateScene builds the scene, the Fire and Reload buttons, the stick, the weapon
 * bar and one update handler. Each frame, that handler advances levels and mobs, resolves hits,
 * moves the player and bullets, and refreshes the texts. One area listener handles every scene
 * touch: it fires, reloads, buys or selects weapons, while the stick feeds player movement.
 * mLeaving, set once by leave(), stops the frame loop and blocks any second exit.
 */
package com.cylalio;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/* The single-player game: Levels send the mobs, the Intersector lets the player's bullets and grenades hit them. */
public class AnalogOnScreenControlsExample extends SimpleBaseGameActivity implements GlobalConstants {
	// ===========================================================
	// Fields
	// ===========================================================
	Bullets mybullets;
	/**
	 * Holds the mobs for the frame loop; fire() also adds grenades to it.
	 */
	Mobs mymobs;
	Levels levels;
	Intersector intersector;
	Player player;
	/**
	 * Holds the single player of this mode, because the mob update and the hit test take a list of
	 * players.
	 */
	ArrayList<Player> Players = new ArrayList<Player>();
	ResourceManager rm;
	VertexBufferObjectManager vbom;
	/**
	 * bg_waepon 1 to 10 are the icons of weapons not yet bought and 11 to 20 the icons of bought
	 * ones, for weapon IDs 0 to 9. bg_text 0 to 9 are the ammo counts, 10 the kills and 11 the
	 * money.
	 */
	bgWaeponAndText backgroundwaepon;
	AnalogOnScreenControl rotationOnScreenControl;
	Sprite Fire_onm;
	Sprite Reload_onm;
	Scene scene;
	private Sprite mBackGroundSprite;
	private Camera mCamera;
	/**
	 * Becomes true once, in leave(). After that the frame loop does nothing and any later leave()
	 * call returns at once.
	 */
	private boolean mLeaving = false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// RatioResolutionPolicy keeps the camera's aspect ratio on any screen. Multitouch lets the
		// stick and a button be held at the same time.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Updates are capped at 30 per second, so each frame's dt is about 1/30 s or longer.
		return new LimitedFPSEngine(pEngineOptions, 30);
	}

	@Override
	public void onCreateResources() {
		// init hands the singleton this activity and engine before any of the loads below run.
		ResourceManager.getInstance().init(this,mEngine);
		ResourceManager.getInstance().loadGameSceneTextures();
		// the sounds of an earlier game were released with its engine
		ResourceManager.getInstance().unloadSounds();
		ResourceManager.getInstance().loadSounds();
		ResourceManager.getInstance().loadFont();
	}

	@Override
	public Scene onCreateScene() {
		vbom = getVertexBufferObjectManager();
		rm = ResourceManager.getInstance();
		scene = new Scene();

		mBackGroundSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, rm.bgrTextureRegion, vbom);
		scene.attachChild(mBackGroundSprite);

		levels = new Levels();
		intersector = new Intersector();
		mybullets = new Bullets(vbom);
		mymobs = new Mobs();
		scene.attachChild(mybullets);
		scene.attachChild(mymobs);

		player = new Player(0, 200, 200, vbom, rm);
		scene.attachChild(player);
		player.attachPlayer();
		Players.add(player);

		backgroundwaepon = new bgWaeponAndText(rm, vbom);
		// The kills and money texts start at zero before attachFirst; updateText rewrites them
		// every frame.
		backgroundwaepon.bg_text.get(10).setText("Kills\t\t0");
		backgroundwaepon.bg_text.get(11).setText("$\t0");
		backgroundwaepon.attachFirst(scene);
		// Of the weapon bar, only the not-bought icons 1 to 10 take touches at first. A bought
		// icon is registered later by buyWaepon.
		for (int i = 1; i <= 10; i++)
			scene.registerTouchArea(backgroundwaepon.bg_waepon.get(i));

		ReadingParam RP = new ReadingParam(this);
		ArrayList<Float> param = RP.getParam();

		float x=0;
		float y=0;
		x=0;
		// Fire sits in the bottom left corner: its y is the camera height minus the button's
		// height.
		y=((float) CAMERA_HEIGHT-rm.gameScene.get(0).getHeight());
		Fire_onm = new Sprite(x,y,rm.gameScene.get(0),vbom);

		scene.registerTouchArea(Fire_onm);
		scene.attachChild(Fire_onm);

		// Reload sits to the right of Fire with a 20 px gap, also on the bottom edge.
		x=(20 + rm.gameScene.get(0).getWidth());
		y=((float) CAMERA_HEIGHT-rm.gameScene.get(1).getHeight());
		Reload_onm = new Sprite(x,y,rm.gameScene.get(1),vbom);

		scene.registerTouchArea(Reload_onm);
		Reload_onm.setAlpha(0.5f);
		scene.attachChild(Reload_onm);

		scene.setOnAreaTouchListener(new IOnAreaTouchListener() {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Reload acts only on touch down, so one tap reloads once.
				if(pSceneTouchEvent.isActionDown() && pTouchArea == Reload_onm){
					player.Reloading();
				}
				// Fire has no action check, so down, move and up over the button each call fire().
				// The code that Player.Fire returns decides whether anything is spawned.
				if(pTouchArea == Fire_onm){
					fire();
				}
				// Weapon bar taps count on touch down, and only while the player's fall flag is
				// clear. For slot i (0 to 9), icon i+1 buys and icon i+11 selects; for example, a
				// tap on icon 14 selects weapon 3.
				if (pSceneTouchEvent.isActionDown() && !player.getFallFlag()) {
					for (int i = 0; i < 10; i++) {
						if (pTouchArea == backgroundwaepon.bg_waepon.get(i + 1)) {
							buyWaepon(i);
						} else if (pTouchArea == backgroundwaepon.bg_waepon.get(i + 11)) {
							player.tapOnWaepon(i, rm);
						}
					}
				}
				return true;
			}});

		// Places the stick in the bottom right corner, with texture 3 as the base and texture 4 as
		// the knob. The 0.1 is the time between control updates, and each change goes to
		// player.updatePlayer.
		rotationOnScreenControl = new AnalogOnScreenControl(CAMERA_WIDTH - rm.gameScene.get(3).getWidth(), CAMERA_HEIGHT - rm.gameScene.get(3).getHeight(), mCamera, rm.gameScene.get(3), rm.gameScene.get(4), 0.1f, vbom, new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
			@Override
			public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
				player.updatePlayer(pValueX, pValueY);
			}

			@Override
			public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
			}
		});

		// This blend function lets the 0.5 alpha show the game through the base.
		rotationOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rotationOnScreenControl.getControlBase().setAlpha(0.5f);

		// The stick is a child scene, drawn over the game scene.
		scene.setChildScene(rotationOnScreenControl);

		// A saved layout replaces the defaults. Indexes 0 to 2 are Fire's scale, x and y; 3 to 5
		// are Reload's; 6 to 8 are the stick's scale, x and y. The base and the knob both take the
		// stick's values. A non-empty list needs all nine values, or get throws.
		if(param.size() != 0 ){
			Fire_onm.setScale(param.get(0));
			Fire_onm.setX(param.get(1));
			Fire_onm.setY(param.get(2));

			Reload_onm.setScale(param.get(3));
			Reload_onm.setX(param.get(4));
			Reload_onm.setY(param.get(5));

			rotationOnScreenControl.getControlBase().setX(param.get(7));
			rotationOnScreenControl.getControlKnob().setX(param.get(7));
			rotationOnScreenControl.getControlBase().setY(param.get(8));
			rotationOnScreenControl.getControlKnob().setY(param.get(8));
			rotationOnScreenControl.getControlBase().setScale(param.get(6));
			rotationOnScreenControl.getControlKnob().setScale(param.get(6));
		}

		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// After leave() is called, frames no longer change the game.
				if (mLeaving)
					return;
				final float dt = pSecondsElapsed;

				// Levels is updated with the mob list before the mob updates run, and the mobs get
				// the level number it reports for this frame.
				levels.LevelsUpdate(dt, mymobs, rm, vbom);
				mymobs.Update(dt, vbom, levels.getLvl(), rm, Players);
				mymobs.Update_g(vbom, dt, rm);
				mymobs.Update_death(dt, vbom, levels.getLvl(), rm);
				mymobs.ClearScene(dt);
				mymobs.Update_sounds(rm);

				// a bullet lives one frame: its hits are counted before the bullets' update removes it
				intersector.updateHit(dt);
				// The hit test runs after the mobs have moved and before the bullets update.
				intersector.CollWithSingleIntersect(mymobs, levels.getLvl(), mybullets, false, dt, Players, rm);

				player.UpdateAll(rm, dt);
				player.updateFall(dt);
				// When deactivation returns true for the player's body, its current fall flag and
				// the mobs, fallScene runs.
				if (intersector.deactivation(player.getPlayerBody(), mymobs, player.getFallFlag()))
					player.fallScene();

				mybullets.Update(dt);
				mybullets.Update_trasser(dt);

				updateText();

				// On a loss, the menu is started with AfterGame above it, so leaving AfterGame
				// shows the menu. The score travels as a String extra named score.
				if (mymobs.detectLose()) {
					final Intent intent = new Intent(AnalogOnScreenControlsExample.this, AfterGame.class);
					intent.putExtra("score", "" + player.getScore());
					leave(new Intent(AnalogOnScreenControlsExample.this, MainActivity.class), intent);
				}
			}

			@Override
			public void reset() { }
		});

		return scene;
	}

	@Override
	public boolean onKeyUp(final int pKeyCode, final KeyEvent pEvent) {
		// Back is handled on key up and routed to onBackPressed; other keys keep the default
		// handling.
		switch(pKeyCode){
			case KeyEvent.KEYCODE_BACK:
				onBackPressed();
				return true;
			default:
				return super.onKeyUp(pKeyCode, pEvent);
		}
	}

	@Override
	public void onBackPressed() {
		// the menu finished itself when it started the game
		leave(new Intent(this, MainActivity.class));
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void fire() {
		// The code from Player.Fire picks what to spawn. 2 adds a bullet at the player's body for
		// the active weapon, 1 adds a grenade moving at the player's speed, and any other code
		// spawns nothing.
		switch (player.Fire()) {
			case 2:
				mybullets.AddMobObject(vbom, player.getPlayerBody(), player.getActiveWaeponID());
				break;
			case 1:
				mymobs.AddGrenadeObject(player.getSpeedX(), player.getSpeedY(), rm.deathScene.get(59), vbom, player.getActiveWaeponID(), player.getPlayerBody());
				break;
		}
	}

	// icon of a weapon not bought yet: a weapon the player cannot pay for changes nothing
	private void buyWaepon(final int waeponID) {
		// A weapon already bought skips the purchase. On a successful purchase of ID 3, icon 4 is
		// swapped for icon 14, ammo text 3 is shown and the weapon is selected.
		if (player.isThisWaeponNotByu(waeponID) && !player.buyWaepon(waeponID))
			return;
		// The not-bought icon stops taking touches before it is detached, and the bought icon is
		// attached before it is registered.
		scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(waeponID + 1));
		scene.detachChild(backgroundwaepon.bg_waepon.get(waeponID + 1));
		scene.attachChild(backgroundwaepon.bg_waepon.get(waeponID + 11));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(waeponID + 11));
		scene.attachChild(backgroundwaepon.bg_text.get(waeponID));
		player.tapOnWaepon(waeponID, rm);
	}

	private void updateText() {
		// Each frame rewrites all twelve texts from the player's counters.
		backgroundwaepon.bg_text.get(0).setText("x" + player.getBulletsMagnum());
		backgroundwaepon.bg_text.get(1).setText("x" + player.getBulletsMp5());
		backgroundwaepon.bg_text.get(2).setText("x" + player.getBulletsGrenade());
		backgroundwaepon.bg_text.get(3).setText("x" + player.getBulletsShutgun());
		backgroundwaepon.bg_text.get(4).setText("x" + player.getBulletsUzi());
		backgroundwaepon.bg_text.get(5).setText("x" + player.getBulletsGrenadelauncher());
		backgroundwaepon.bg_text.get(6).setText("x" + player.getBulletsM4());
		backgroundwaepon.bg_text.get(7).setText("x" + player.getBulletsSniper());
		backgroundwaepon.bg_text.get(8).setText("x" + player.getBulletsDuplete());
		backgroundwaepon.bg_text.get(9).setText("x" + player.getBulletsMinigun());
		backgroundwaepon.bg_text.get(10).setText("Kills\t\t" + player.getKill());
		backgroundwaepon.bg_text.get(11).setText("$\t" + player.getMoney());
	}

	// leaves the game once, for the menu or for AfterGame over the menu
	private void leave(final Intent... pIntents) {
		// Only the first call goes on. The flag is set at once on the calling thread, before the
		// UI thread runs the exit.
		if (mLeaving)
			return;
		mLeaving = true;
		// onUpdate runs on the engine's update thread, so starting the activities and finishing
		// are posted to the UI thread.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// startActivities stacks the intents in the order given, with the last one on top.
				startActivities(pIntents);
				finish();
			}
		});
	}
}
