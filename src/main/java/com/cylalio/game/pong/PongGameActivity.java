/*
 * Runs one networked multiplayer game screen on AndEngine, either as a client or as host plus
 * client. A startup dialog picks the role: the host starts an in-process PongServer, and both
 * roles open a PongServerConnector socket to the chosen IP on port 4444. Stick moves and taps on
 * the fire, reload and weapon sprites become client messages tagged with the server-assigned ID,
 * and nothing is sent while that ID is still -1. Handlers registered in PongServerConnector apply
 * the server's messages to the Players list (indexed by ID), the bullet and mob entities and the
 * HUD held in bgWaeponAndText. onCreateScene builds all of these once, and a per-frame handler
 * advances players and bullets only after the ID arrives.
 */
package com.cylalio.game.pong;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.cylalio.Bullets;
import com.cylalio.GlobalConstants;
import com.cylalio.Mobs;
import com.cylalio.Player;
import com.cylalio.ReadingParam;
import com.cylalio.ResourceManager;
import com.cylalio.adt.messages.client.ConnectionPingClientMessage;
import com.cylalio.adt.messages.server.ConnectionCloseServerMessage;
import com.cylalio.adt.messages.server.ConnectionEstablishedServerMessage;
import com.cylalio.adt.messages.server.ConnectionPongServerMessage;
import com.cylalio.adt.messages.server.ConnectionRejectedProtocolMissmatchServerMessage;
import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.bgWaeponAndText;
import com.cylalio.game.pong.adt.messages.client.MovePlayerClientMessage;
import com.cylalio.game.pong.adt.messages.client.PlayerFireClientMessage;
import com.cylalio.game.pong.adt.messages.client.PlayerReloadClientMessage;
import com.cylalio.game.pong.adt.messages.client.TapWaeponClientMessage;
import com.cylalio.game.pong.adt.messages.server.AddDeathSceneServerMessage;
import com.cylalio.game.pong.adt.messages.server.AddMobServerMessage;
import com.cylalio.game.pong.adt.messages.server.DeleteMobSceneServerMessage;
import com.cylalio.game.pong.adt.messages.server.FirePlayerServerMessage;
import com.cylalio.game.pong.adt.messages.server.ReloadPlayerServerMessage;
import com.cylalio.game.pong.adt.messages.server.SetPaddleIDServerMessage;
import com.cylalio.game.pong.adt.messages.server.SetPlayerWaeponServerMessage;
import com.cylalio.game.pong.adt.messages.server.UpdateMobServerMessage;
import com.cylalio.game.pong.adt.messages.server.UpdatePaddleServerMessage;
import com.cylalio.game.pong.adt.messages.server.UpdatePlayerServerMessage;
import com.cylalio.game.pong.adt.messages.server.UpdateScreenBulletsServerMessage;
import com.cylalio.game.pong.util.constants.PongConstants;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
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
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.andengine.extension.multiplayer.protocol.client.connector.SocketConnectionServerConnector;
import org.andengine.extension.multiplayer.protocol.server.connector.ClientConnector;
import org.andengine.extension.multiplayer.protocol.server.connector.SocketConnectionClientConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;
import org.andengine.extension.multiplayer.protocol.util.WifiUtils;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * AndEngine calls onCreateEngineOptions, onCreateEngine, onCreateResources and onCreateScene in
 * that order, so fields set in one step are ready in the later ones. Network callbacks call back
 * into this activity to change scene state, and onDestroy shuts down the networking.
 */
public class PongGameActivity extends SimpleBaseGameActivity implements PongConstants, IOnSceneTouchListener, GlobalConstants, MenuScene.IOnMenuItemClickListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private Context mContext = this;
	/**
	 * Dialog IDs passed to showDialog and switched on in onCreateDialog; each is one more than the
	 * one before, giving 0, 1 and 2.
	 */
	private static final int DIALOG_CHOOSE_SERVER_OR_CLIENT_ID = 0;
	private static final int DIALOG_ENTER_SERVER_IP_ID = DIALOG_CHOOSE_SERVER_OR_CLIENT_ID + 1;
	private static final int DIALOG_SHOW_SERVER_IP_ID = DIALOG_ENTER_SERVER_IP_ID + 1;

	/**
	 * Value mPaddleID holds until the server sends SetPaddleIDServerMessage; every send path and
	 * the frame update check against it before using the ID as a Players index.
	 */
	private static final int PADDLEID_NOT_SET = -1;

	/**
	 * IDs for the in-scene MenuScene items; MENU_PING belongs to the Android options menu, which
	 * is a separate ID space.
	 */
	protected static final int MENU_RESET = 0;
    protected static final int MENU_QUIT = 1;
	private static final int MENU_PING = 1;
	protected MenuScene mMenuScene;

	/**
	 * Fixed camera size in scene units; the HUD is laid out against these bounds, e.g. the fire
	 * button's y is 480 minus its height.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Default server address; the host path never changes mServerIP, so the host's own client
	 * connects over loopback.
	 */
	private static final String LOCALHOST_IP = "127.0.0.1";
	// ===========================================================
	// Fields
	// ===========================================================
	private Bullets mybullets;
	/**
	 * Mob container; server mob messages address its entries by position through updateMob and
	 * killMob.
	 */
	private Mobs mymobs;
	private ResourceManager rm;
	private VertexBufferObjectManager vbom;
	/**
	 * Holds the HUD: bg_waepon 1–10 are the weapon icons shown at start, 11–20 the icons
	 * tapOnWaepon swaps in, bg_text 0–9 the per-weapon counts and 10–11 the kills and money
	 * labels.
	 */
	private bgWaeponAndText backgroundwaepon;
	/**
	 * Analog stick whose deflection is sent to the server as movement.
	 */
	private AnalogOnScreenControl rotationOnScreenControl;
	private Sprite Fire_onm;
	private Sprite Reload_onm;
	private Sprite mBackGroundSprite;
	private Scene deadScene;
	private Scene scene;
	private Camera mCamera;
	/**
	 * Players indexed by player ID; setNewPlayerID hands out the list size as the ID, so ID and
	 * position stay equal while entries are only appended.
	 */
	private ArrayList<Player> Players = new ArrayList<Player>();
	private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	private int kols = 0;

	/**
	 * Address initClient connects to; the client path overwrites it from the IP dialog first.
	 */
	private String mServerIP = LOCALHOST_IP;
	/**
	 * ID the server assigned to this device, also used as the index of the local player in
	 * Players.
	 */
	private int mPaddleID = PADDLEID_NOT_SET;
	private Font mScoreFont;

	/**
	 * Last analog stick values, relayed to the server on each change.
	 */
	private float mPaddleCenterX;
	private float mPaddleCenterY;

	/**
	 * Non-null only on the host path; onDestroy broadcasts a close to clients and then terminates
	 * it.
	 */
	private PongServer mServer;
	/**
	 * Assigned on the worker thread in initClient, so it is null until the socket has connected;
	 * gameplay sends are gated on mPaddleID, which only arrives through this connector.
	 */
	private PongServerConnector mServerConnector;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera spans the whole 800x480 world, so scene coordinates are screen coordinates
		// before scaling.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Landscape is locked, and the ratio policy keeps the 800:480 aspect on any screen.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		// Multi-touch lets the stick and a button be held at the same time; sound is needed for
		// ResourceManager.loadSounds.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Role selection starts as the engine is created; no connection exists until the user
		// picks Client or Server.
		showDialog(DIALOG_CHOOSE_SERVER_OR_CLIENT_ID);

		// Caps the engine at 30 updates per second, so update handlers see pSecondsElapsed near
		// 1/30 s.
		return new LimitedFPSEngine(pEngineOptions, 30);
	}

	@Override
	public void onCreateResources() {
		// init must come before the load calls, which use the activity and engine it stores;
		// onCreateScene and createMenuScene then read the loaded regions and mFont42 through
		// getInstance().
		ResourceManager.getInstance().init(this,mEngine);
		ResourceManager.getInstance().loadGameSceneTextures();
		ResourceManager.getInstance().loadSounds();
		ResourceManager.getInstance().loadFont();


		// A 256x256 atlas holds the glyphs of LCD.ttf at size 32, antialiased and white; load()
		// uploads them to the GPU.
		final ITexture scoreFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		FontFactory.setAssetBasePath("font/");
		this.mScoreFont = FontFactory.createFromAsset(this.getFontManager(), scoreFontTexture, this.getAssets(), "LCD.ttf", 32, true, android.graphics.Color.WHITE);
		this.mScoreFont.load();

	}

	@Override
	public Scene onCreateScene() {
		// Logs the frame rate on a regular interval.
		this.mEngine.registerUpdateHandler(new FPSLogger());


		// Cached so that addBullet can pass it when network handlers spawn bullets.
		vbom = getVertexBufferObjectManager();
		deadScene = new Scene();
		scene = new Scene();

		mMenuScene = createMenuScene();

		rm = ResourceManager.getInstance();
		backgroundwaepon = new bgWaeponAndText( rm,
												this.getVertexBufferObjectManager() );

		mybullets = new Bullets(this.getVertexBufferObjectManager());
		mymobs = new Mobs();

		rm.unloadSounds();
		rm.loadSounds();

		mymobs.MobsOnDestroy();
		mybullets.BulletsOnDestroy();

		// Child order sets draw order: deadScene and its background go first, so they render
		// beneath the bullets, mobs, players and HUD attached after them.
		scene.attachChild(deadScene);

        scene.attachChild(mybullets);
		scene.attachChild(mymobs);

		mBackGroundSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, rm.bgrTextureRegion, rm.engine.getVertexBufferObjectManager());
		deadScene.attachChild( mBackGroundSprite );

		mBackGroundSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, rm.bgrTextureRegion, rm.engine.getVertexBufferObjectManager());
		deadScene.attachChild( mBackGroundSprite );
		
		// Two players are built up front with IDs 0 and 1 at (200,200) and (300,300). Each is
		// attached to the scene before attachPlayer runs, and their positions in Players match
		// their IDs.
		Player currentPlayer = new Player(0, 200, 200, getVertexBufferObjectManager(), rm);
		scene.attachChild(currentPlayer);
		currentPlayer.attachPlayer();
		Players.add(currentPlayer); 
		currentPlayer = new Player(1, 300, 300, getVertexBufferObjectManager(), rm);
		scene.attachChild(currentPlayer);
		currentPlayer.attachPlayer();
		Players.add(currentPlayer);

		// Kills and money labels start at zero.
		backgroundwaepon.bg_text.get(10).setText("Kills\t\t0");
		backgroundwaepon.bg_text.get(11).setText("$\t0");

		// Only icons 0–10 are attached at start; 11–20 stay detached until tapOnWaepon swaps them
		// in.
		scene.attachChild(backgroundwaepon.bg_waepon.get(0));

		scene.attachChild(backgroundwaepon.bg_waepon.get(1));

		scene.attachChild(backgroundwaepon.bg_waepon.get(2));

		scene.attachChild(backgroundwaepon.bg_waepon.get(3));

		scene.attachChild(backgroundwaepon.bg_waepon.get(4));


		scene.attachChild(backgroundwaepon.bg_waepon.get(5));

		scene.attachChild(backgroundwaepon.bg_waepon.get(6));

		scene.attachChild(backgroundwaepon.bg_waepon.get(7));

		scene.attachChild(backgroundwaepon.bg_waepon.get(8));

		scene.attachChild(backgroundwaepon.bg_waepon.get(9));

		scene.attachChild(backgroundwaepon.bg_waepon.get(10));
		scene.attachChild(backgroundwaepon.bg_text.get(10));//kills
		scene.attachChild(backgroundwaepon.bg_text.get(11));//dollar

		// Icons 1–10 are touch targets for choosing a weapon and map to weapon IDs 0–9.
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(1));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(2));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(3));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(4));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(5));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(6));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(7));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(8));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(9));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(10));

		// Icons 11–20 are registered now although they are only attached later, and they map to
		// the same weapon IDs 0–9.
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(11));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(12));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(13));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(14));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(15));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(16));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(17));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(18));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(19));
		scene.registerTouchArea(backgroundwaepon.bg_waepon.get(20));


		// Saved layout of the on-screen controls; an empty list keeps the default positions
		// computed below.
		ReadingParam RP = new ReadingParam(mContext);
		ArrayList<Float> param = RP.getParam();

		float x=0;
		float y=0;
		x=0;
		// The fire button sits in the bottom-left corner: x is 0 and y is 480 minus the texture
		// height.
		y=((float) CAMERA_HEIGHT-rm.gameScene.get(0).getHeight());
		Fire_onm = new Sprite(x,y,rm.gameScene.get(0),getVertexBufferObjectManager());

		scene.registerTouchArea(Fire_onm);
		scene.attachChild(Fire_onm);

		// The reload button starts 20 units right of the fire button, e.g. a 100-wide fire texture
		// puts it at x = 120, and it is also bottom-aligned.
		x=(20 + rm.gameScene.get(0).getWidth());
		y=((float) CAMERA_HEIGHT-rm.gameScene.get(1).getHeight());
		Reload_onm = new Sprite(x,y,rm.gameScene.get(1),getVertexBufferObjectManager());

		scene.registerTouchArea(Reload_onm);
		// Reload is drawn half transparent.
		Reload_onm.setAlpha(0.5f);
		scene.attachChild(Reload_onm);


		// One listener serves every registered area; each branch compares pTouchArea by identity
		// with a known sprite.
		scene.setOnAreaTouchListener(new IOnAreaTouchListener() {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Reload is sent only on finger down and only after the server has assigned an ID.
				if(pSceneTouchEvent.isActionDown() && pTouchArea == Reload_onm && mPaddleID != PADDLEID_NOT_SET){
					try {
						PongGameActivity.this.mServerConnector.sendClientMessage(new PlayerReloadClientMessage(PongGameActivity.this.mPaddleID));
					} catch (final IOException e) {
						Debug.e(e);
					}
				}
				// Fire has no ACTION_DOWN check, so a finger held or moving on the button sends a
				// PlayerFireClientMessage for every touch event it produces.
				if(pTouchArea == Fire_onm && mPaddleID != PADDLEID_NOT_SET){
					try {
						PongGameActivity.this.mServerConnector.sendClientMessage(new PlayerFireClientMessage(PongGameActivity.this.mPaddleID));
					} catch (final IOException e) {
						Debug.e(e);
					}
				}

				// Weapon taps need finger down, an assigned ID and a local player that is not
				// falling; Players.get(mPaddleID) needs the assigned ID to be a valid list index.
				if (pSceneTouchEvent.isActionDown() && mPaddleID != PADDLEID_NOT_SET && !Players.get(mPaddleID).getFallFlag()) {
					// Icon k sends weapon ID k - 1, e.g. bg_waepon.get(4) sends 3; the HUD only
					// changes when the server answers with SetPlayerWaeponServerMessage.
					if (pTouchArea == backgroundwaepon.bg_waepon.get(1) ) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID, 0));
							Log.d("sendfireto server","sendfireto server");
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(2)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,1));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(3)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,2));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(4)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,3));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(5)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,4));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(6)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,5));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(7)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,6));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(8)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,7));
						} catch (final IOException e) {
							Debug.e(e);
						}

					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(9)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,8));
						}catch (final IOException e) {
							Debug.e(e);
						}

					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(10)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,9));
						} catch (final IOException e) {
							Debug.e(e);
						}
					}
					// Second chain for icons 11–20, sending the same IDs 0–9 as icons 1–10; it is
					// a separate if, but one area can match only one chain.
					if (pTouchArea == backgroundwaepon.bg_waepon.get(11)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,0));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(12)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,1));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(13)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,2));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(14)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,3));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(15)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,4));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(16)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,5));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(17)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,6));
						} catch (final IOException e) {
							Debug.e(e);
						}
					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(18)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,7));
						} catch (final IOException e) {
							Debug.e(e);
						}

					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(19)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,8));
						}catch (final IOException e) {
							Debug.e(e);
						}

					} else if (pTouchArea == backgroundwaepon.bg_waepon.get(20)) {
						try {
							PongGameActivity.this.mServerConnector.sendClientMessage(new TapWaeponClientMessage(PongGameActivity.this.mPaddleID,9));
						} catch (final IOException e) {
							Debug.e(e);
						}
					}
				}
				// Returning true marks every touch on a registered area as handled.
				return true;
			}});


		// With the flag false, the stick base sits bottom-right: x is 800 minus the base width and
		// y is 480 minus the base height.
		float y_rotationOnScreenControl = mPlaceOnScreenControlsAtDifferentVerticalLocations ? 0 : CAMERA_HEIGHT - rm.gameScene.get(3).getHeight();
		// Stick built from base region 3 and knob region 4, with 0.1 s between updates; its
		// listener stores the deflection and forwards it to the server.
		rotationOnScreenControl = new AnalogOnScreenControl(CAMERA_WIDTH - rm.gameScene.get(3).getWidth(), y_rotationOnScreenControl, mCamera, rm.gameScene.get(3), rm.gameScene.get(4), 0.1f, getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
			private float sX=0;
			private float sY=0;
			private float bufX=0;
			private float bufY=0;
			@Override
			public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {

				// These are the knob's deflection values from the analog control, not a scene
				// position.
				PongGameActivity.this.mPaddleCenterX = pValueX;
				PongGameActivity.this.mPaddleCenterY = pValueY;

				if(PongGameActivity.this.mPaddleID != PADDLEID_NOT_SET) {
					try {
						// The message takes the Y value before the X value. Nothing is sent until
						// an ID is assigned, and a failed write is only logged.
						PongGameActivity.this.mServerConnector.sendClientMessage(new MovePlayerClientMessage(PongGameActivity.this.mPaddleID,PongGameActivity.this.mPaddleCenterY, PongGameActivity.this.mPaddleCenterX));
					} catch (final IOException e) {
						Debug.e(e);
					}
				}

			}

			@Override
			public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
			}
		});

		// Alpha blending lets the 0.5 alpha below show the scene through the stick base.
		rotationOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rotationOnScreenControl.getControlBase().setAlpha(0.5f);

		// As a child scene, the stick is drawn and takes touches on top of the game scene.
		scene.setChildScene(rotationOnScreenControl);

		// A non-empty saved layout needs at least nine entries: 0–2 fire scale, x, y; 3–5 reload
		// scale, x, y; 6 stick scale; 7 stick x; 8 stick y. The base and knob get the same
		// position and scale.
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
		// Touches outside the registered areas go to onSceneTouchEvent, which consumes them.
		scene.setOnSceneTouchListener(this);

		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// Nothing moves locally before an ID arrives; after that, every player and the
				// bullets advance by pSecondsElapsed each frame.
				if(PongGameActivity.this.mPaddleID != PADDLEID_NOT_SET) {
					for (int i =0;i<Players.size();i++)
						Players.get(i).updatePlayer();
					mybullets.Update(pSecondsElapsed);
					mybullets.Update_trasser(pSecondsElapsed);
				}
			}

			@Override
			public void reset() { }
		});


		return scene;
	}

	@Override
	public void onGameCreated() {
	}
	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public boolean onCreateOptionsMenu(final android.view.Menu pMenu) {
		// Android options menu, separate from the in-scene MenuScene; its one item sends a
		// timestamped ping.
		pMenu.add(Menu.NONE, MENU_PING, Menu.NONE, "Ping Server");
		return super.onCreateOptionsMenu(pMenu);
	}
	@Override
	public boolean onMenuItemSelected(final int pFeatureId, final MenuItem pItem) {
		switch(pItem.getItemId()) {
			case MENU_PING:
				try {
					// The timestamp goes to the server and returns in the pong, whose handler
					// subtracts it from the arrival time.
					final ConnectionPingClientMessage clientMessage = new ConnectionPingClientMessage();
					clientMessage.setTimestamp(System.currentTimeMillis());
					// Until the worker thread in initClient has connected, the connector is null
					// and the ping is skipped, though the item still counts as handled.
					if(this.mServerConnector != null)
						this.mServerConnector.sendClientMessage(clientMessage);
				} catch (final IOException e) {
					Debug.e(e);
				}
				return true;
			default:
				return super.onMenuItemSelected(pFeatureId, pItem);
		}
	}
	@Override
	protected Dialog onCreateDialog(final int pID) {
		switch(pID) {
			// Role dialog, which cannot be cancelled: Client asks for an IP, and Server starts an
			// in-process server with its own client and then shows the Wi-Fi address for others to
			// enter.
			case DIALOG_CHOOSE_SERVER_OR_CLIENT_ID:
				return new AlertDialog.Builder(this)
						.setIcon(android.R.drawable.ic_dialog_info)
						.setTitle("Be Server or Client ...")
						.setCancelable(false)
						.setPositiveButton("Client", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface pDialog, final int pWhich) {
								PongGameActivity.this.showDialog(DIALOG_ENTER_SERVER_IP_ID);
							}
						})
						.setNeutralButton("Server", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface pDialog, final int pWhich) {
								// Runs on the UI thread and blocks it for the 500 ms sleep in
								// initServerAndClient.
								PongGameActivity.this.initServerAndClient();
								PongGameActivity.this.showDialog(DIALOG_SHOW_SERVER_IP_ID);
							}
						})
						.create();
			case DIALOG_ENTER_SERVER_IP_ID:
				final EditText ipEditText = new EditText(this);
				return new AlertDialog.Builder(this)
						.setIcon(android.R.drawable.ic_dialog_info)
						.setTitle("Enter Server-IP ...")
						.setCancelable(false)
						.setView(ipEditText)
						.setPositiveButton("Connect", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface pDialog, final int pWhich) {
								// The typed text is used as given; an empty or bad address makes
								// the socket fail on the worker thread, which toasts the error and
								// finishes the activity.
								PongGameActivity.this.mServerIP = ipEditText.getText().toString();
								PongGameActivity.this.initClient();
							}
						})
						.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface pDialog, final int pWhich) {
								PongGameActivity.this.finish();
							}
						})
						.create();
			case DIALOG_SHOW_SERVER_IP_ID:
				try {
					// Shows this device's Wi-Fi IPv4 address; if it cannot be found, the error
					// dialog's OK button closes the activity.
					final String ipAddressString = WifiUtils.getWifiIPv4Address(this);
					return new AlertDialog.Builder(this)
							.setIcon(android.R.drawable.ic_dialog_info)
							.setTitle("Your Server-IP ...")
							.setCancelable(false)
							.setMessage("The IP of your Server is:\n" + ipAddressString)
							.setPositiveButton(android.R.string.ok, null)
							.create();
				} catch (final UnknownHostException e) {
					return new AlertDialog.Builder(this)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("Your Server-IP ...")
							.setCancelable(false)
							.setMessage("Error retrieving IP of your Server: " + e)
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(final DialogInterface pDialog, final int pWhich) {
									PongGameActivity.this.finish();
								}
							})
							.create();
				}
			default:
				return super.onCreateDialog(pID);
		}
	}
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// Consumes every scene touch that no area listener took.
		return true;
	}
	@Override
	protected void onDestroy() {
		// The host tells every client to close before it stops the server; clients that receive
		// this finish through the CONNECTION_CLOSE handler.
		if(this.mServer != null) {
			try {
				this.mServer.sendBroadcastServerMessage(new ConnectionCloseServerMessage());
			} catch (final IOException e) {
				Debug.e(e);
			}
			this.mServer.terminate();
		}

		// Stops the client connection; its onTerminated listener also calls finish.
		if(this.mServerConnector != null) {
			this.mServerConnector.terminate();
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(final int pKeyCode, final KeyEvent pEvent) {
		switch(pKeyCode){
			// Back ends the activity at once, and onDestroy then closes the network.
			case KeyEvent.KEYCODE_BACK:
				finish();
				return true;
			default:
				return super.onKeyUp(pKeyCode, pEvent);
		}
	}

	/**
	 * Called from the SET_PADDLEID handler; from then on the touch, stick and frame-update code
	 * treat the player at this index as local.
	 */
	public void setPaddleID(final int pPaddleID) {
		this.mPaddleID = pPaddleID;
	}

	/**
	 * Returns the next ID as the current list size, e.g. 2 once the two initial players exist, so
	 * appending keeps each ID equal to its index.
	 */
	public int setNewPlayerID() {
		return Players.size();
	}

	/**
	 * Appends a player with the next ID; unlike the players built in onCreateScene, it is not
	 * attached to the scene here.
	 */
	public void addPlayer(float xX, float yY, VertexBufferObjectManager pVertexBufferObjectManager, ResourceManager rm) {
		Players.add(new Player(setNewPlayerID(), xX, yY, pVertexBufferObjectManager, rm));
	}

	/**
	 * playerID must be a valid index into Players.
	 */
	public void updatePlayer(final int playerID, final float pValueX, final float pValueY) {
		this.Players.get(playerID).updatePlayer(pValueX,pValueY);

	}

	/**
	 * Applies a position from the server: setLastXY saves the current position, then the player is
	 * placed at the given point minus its getPlayerX/getPlayerY offset, e.g. 300 with an offset of
	 * 40 gives 260.
	 */
	public void setPlayer(final int playerID, final float pValueX, final float pValueY) {
		this.Players.get(playerID).setLastXY(Players.get(playerID).getX(),Players.get(playerID).getY());
		this.Players.get(playerID).setPosition(pValueX - Players.get(playerID).getPlayerX(), pValueY - Players.get(playerID).getPlayerY());
	}

	/**
	 * Spawns a bullet at (x, y) with the given weapon ID and accuracy, tied to the body of the
	 * player with that ID.
	 */
	public void addBullet(int playerID, int wpID, int accuracy, float x, float y) {
		mybullets.AddMobObject(vbom, x, y, accuracy, Players.get(playerID).getPlayerBody(), wpID);
	}

	/**
	 * Maps a server mob type to a region in rm.deathScene and adds the mob at (x, y). Types 0–17
	 * add regular mobs that keep their type as ID, types 20–24 add bosses 1–5 with no position,
	 * and any other type adds nothing.
	 */
	public void addMob(int type,float x, float y) {

		Log.d("adding!","adding was! " + type + " " + x + " " + y);
		switch(type){
			case 0: mymobs.AddMobObject(rm.deathScene.get(31),getVertexBufferObjectManager(),0, x, y);break;						//cold_shmel
			case 1: mymobs.AddMobObject(rm.deathScene.get(53),getVertexBufferObjectManager(),1, x, y);break;                         //hot_shmel
			case 2: mymobs.AddMobObject(rm.deathScene.get(49),getVertexBufferObjectManager(),2, x, y);break;                         //cold_fish
			case 3: mymobs.AddMobObject(rm.deathScene.get(30),getVertexBufferObjectManager(),3, x, y);break;                         //cold_catepillar
			case 4: mymobs.AddMobObject(rm.deathScene.get(46),getVertexBufferObjectManager(),4, x, y);break;						//hot_fish
			case 5: mymobs.AddMobObject(rm.deathScene.get(50),getVertexBufferObjectManager(),5, x, y);break;							//hot caterpillar
			case 6: mymobs.AddMobObject(rm.deathScene.get(52),getVertexBufferObjectManager(),6, x, y);break;							//cold snail
			case 7: mymobs.AddMobObject(rm.deathScene.get(55),getVertexBufferObjectManager(),7, x, y);break;							//hot trash snail
			case 8: mymobs.AddMobObject(rm.deathScene.get(57),getVertexBufferObjectManager(),8, x, y);break;						//hot dude snail
			case 9: mymobs.AddMobObject(rm.deathScene.get(47),getVertexBufferObjectManager(),9, x, y);break;								//cold gull
			case 10: mymobs.AddMobObject(rm.deathScene.get(48),getVertexBufferObjectManager(),10, x, y);break;							//cold helicopter
			case 11: mymobs.AddMobObject(rm.deathScene.get(51),getVertexBufferObjectManager(),11, x, y);break;                          //hot gull
			case 12: mymobs.AddMobObject(rm.deathScene.get(25),getVertexBufferObjectManager(),12, x, y);break;                          //cold bomber
			case 13: mymobs.AddMobObject(rm.deathScene.get(26),getVertexBufferObjectManager(),13, x, y);break;
			case 14: mymobs.AddMobObject(rm.deathScene.get(25),getVertexBufferObjectManager(),14, x, y);break;                                   //cold bomber
			case 15: mymobs.AddMobObject(rm.deathScene.get(3),getVertexBufferObjectManager(),15, x, y);break;										//cold rocket
			case 16: mymobs.AddMobObject(rm.deathScene.get(4),getVertexBufferObjectManager(),16, x, y);break;							  //hot rocket

			case 17: mymobs.AddMobObject(rm.deathScene.get(54),getVertexBufferObjectManager(),17, x, y);break;							//cold trash snail

// 			Bosses
			case 20: mymobs.AddBossObject(1,rm.deathScene.get(53),getVertexBufferObjectManager());break;                         //hot_shmel
			case 21: mymobs.AddBossObject(2,rm.deathScene.get(46),getVertexBufferObjectManager());break;						//hot_fish
			case 22: mymobs.AddBossObject(3,rm.deathScene.get(50),getVertexBufferObjectManager());break;							//hot caterpillar
			case 23: mymobs.AddBossObject(4,rm.deathScene.get(52),getVertexBufferObjectManager());break;							//cold snail
			case 24: mymobs.AddBossObject(5,rm.deathScene.get(57),getVertexBufferObjectManager());break;						//hot dude snail
		}
	}

	public void addGrenade(int x, int y, int playerSpeed){

	}
	/**
	 * mobIndex is a position in the mymobs list, so client and server must keep their mob lists in
	 * the same order.
	 */
	public void updateMob(final int mobIndex,final float x, final float y) {
		mymobs.updateMob(mobIndex,x,y);
		Log.d("mymobs","mymobs size: " + mymobs.getList().size() + " in message" + mobIndex);
	}

	/**
	 * Overload taking only an index; it kills that mob and serves DELETE_MOB_SCENE.
	 */
	public void updateMob(final int mobIndex) {
		Log.d("killing mob","killing mob was " + mobIndex);
		mymobs.killMob(mobIndex);
	}

	/**
	 * Applies a weapon choice from the server. For type 0 on the local player, icon i+1 is
	 * replaced by icon i+11 plus count text i, e.g. weapon 3 detaches icon 4 and attaches icon 14
	 * and text 3. In every case the player's tapOnWaeponServerMessage is called.
	 */
	public void tapOnWaepon(int playerID, int waeponID , int type) {
		// Other players and other type values only update the Player object, leaving the local HUD
		// alone.
		if (type == 0 && mPaddleID == playerID) {
			switch (waeponID) {
				// Unregistering the old icon before detaching it stops it from sending further
				// taps.
				case 0:
					scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(1));
					scene.detachChild(backgroundwaepon.bg_waepon.get(1));
					scene.attachChild(backgroundwaepon.bg_waepon.get(11));
					scene.attachChild(backgroundwaepon.bg_text.get(0));
					Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);
					break;
				case 1:
					scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(2));
					scene.detachChild(backgroundwaepon.bg_waepon.get(2));
					scene.attachChild(backgroundwaepon.bg_waepon.get(12));
					scene.attachChild(backgroundwaepon.bg_text.get(1));
					Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);
					break;
				case 2:
					scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(3));
					scene.detachChild(backgroundwaepon.bg_waepon.get(3));
					scene.attachChild(backgroundwaepon.bg_waepon.get(13));
					scene.attachChild(backgroundwaepon.bg_text.get(2));
					Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);
					break;
				case 3:
					scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(4));
					scene.detachChild(backgroundwaepon.bg_waepon.get(4));
					scene.attachChild(backgroundwaepon.bg_waepon.get(14));
					scene.attachChild(backgroundwaepon.bg_text.get(3));
					Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);
					break;
				case 4:
					scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(5));
					scene.detachChild(backgroundwaepon.bg_waepon.get(5));
					scene.attachChild(backgroundwaepon.bg_waepon.get(15));
					scene.attachChild(backgroundwaepon.bg_text.get(4));
					Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);
					break;
				case 5:
					scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(6));
					scene.detachChild(backgroundwaepon.bg_waepon.get(6));
					scene.attachChild(backgroundwaepon.bg_waepon.get(16));
					scene.attachChild(backgroundwaepon.bg_text.get(5));
					Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);
					break;
				case 6:
					scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(7));
					scene.detachChild(backgroundwaepon.bg_waepon.get(7));
					scene.attachChild(backgroundwaepon.bg_waepon.get(17));
					scene.attachChild(backgroundwaepon.bg_text.get(6));
					Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);
					break;
				case 7:
					scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(8));
					scene.detachChild(backgroundwaepon.bg_waepon.get(8));
					scene.attachChild(backgroundwaepon.bg_waepon.get(18));
					scene.attachChild(backgroundwaepon.bg_text.get(7));
					Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);
					break;
				case 8:
					scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(9));
					scene.detachChild(backgroundwaepon.bg_waepon.get(9));
					scene.attachChild(backgroundwaepon.bg_waepon.get(19));
					scene.attachChild(backgroundwaepon.bg_text.get(8));
					Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);
					break;
				case 9:
					scene.unregisterTouchArea(backgroundwaepon.bg_waepon.get(10));
					scene.detachChild(backgroundwaepon.bg_waepon.get(10));
					scene.attachChild(backgroundwaepon.bg_waepon.get(20));
					scene.attachChild(backgroundwaepon.bg_text.get(9));
					Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);
					break;

			}
		} else
			Players.get(playerID).tapOnWaeponServerMessage(waeponID, rm, type);

	}

	public void updatePaddle(final int pPaddleID, final float pX, final float pY) {
	}

	/**
	 * Host path: starts the server first, then connects this device to it like any other client.
	 */
	private void initServerAndClient() {
		initServer();

		/* Give the server some time to start. */
		try {
			// A fixed 500 ms pause gives the server time to listen before the client connects; it
			// blocks whichever thread called this method.
			Thread.sleep(500);
		} catch (final Throwable t) {
			Debug.e(t);
		}

		/* Then init the client. */
		initClient();
	}
	// ===========================================================
	// Methods
	// ===========================================================
	private void initServer() {
		// The server reports clients joining and leaving through toasts from
		// ExampleClientConnectorListener.
		this.mServer = new PongServer(new ExampleClientConnectorListener());
		this.mServer.start();
		// Registered with the engine so the server's update runs each frame.
		this.mEngine.registerUpdateHandler(this.mServer);
	}

	private void initClient() {
		/* The socket is opened off the UI thread, which may not use the network. */
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The constructor opens the socket to port 4444 and blocks until it connects
					// or fails.
					PongGameActivity.this.mServerConnector = new PongServerConnector(PongGameActivity.this.mServerIP, new ExampleServerConnectorListener());

					// mServerConnector is assigned before start, so handlers and the UI's sends
					// can use it once messages flow.
					PongGameActivity.this.mServerConnector.getConnection().start();
					if(PongGameActivity.this.isDestroyed()) // left while connecting: onDestroy found no connector to close
						PongGameActivity.this.mServerConnector.terminate();
				} catch (final Throwable t) {
					// Any failure, including an unreachable host, is logged, shown as a toast and
					// ends the activity.
					Debug.e(t);
					PongGameActivity.this.toast("CLIENT: Could not connect to server: " + t.getMessage());
					PongGameActivity.this.finish();
				}
			}
		}).start();
	}
	/**
	 * Toasts must be shown on the UI thread, and network callbacks call this from other threads.
	 */
	private void toast(final String pMessage) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(PongGameActivity.this, pMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Writes the ten per-weapon counts into bg_text 0–9 as "x" plus the number, e.g. mp5 = 12 puts
	 * "x12" in bg_text 1.
	 */
	private void updateText(final int magnum, final int mp5,final int grenade,final int shutgun,final int uzi,final int grenadelauncher,final int m4,final int sniper, final int duplete, final int minigun){
		backgroundwaepon.bg_text.get(0).setText("x" + magnum);
		backgroundwaepon.bg_text.get(1).setText("x" + mp5);
		backgroundwaepon.bg_text.get(2).setText("x" + grenade);
		backgroundwaepon.bg_text.get(3).setText("x" + shutgun);
		backgroundwaepon.bg_text.get(4).setText("x" + uzi);
		backgroundwaepon.bg_text.get(5).setText("x" + grenadelauncher);
		backgroundwaepon.bg_text.get(6).setText("x" + m4);
		backgroundwaepon.bg_text.get(7).setText("x" + sniper);
		backgroundwaepon.bg_text.get(8).setText("x" + duplete);
		backgroundwaepon.bg_text.get(9).setText("x" + minigun);

	}
	/**
	 * Menu clicks are ignored; returning false leaves them unhandled.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		return false;
	}
	/**
	 * Builds a two-item text menu, CONTINUE and QUIT, with a transparent background; onCreateScene
	 * creates it but does not show it as a child scene.
	 */
	protected MenuScene createMenuScene() {
		MenuScene menuScene=new MenuScene(this.mCamera);

		final ResourceManager resourceManager = ResourceManager.getInstance();

		// The decorator turns the text red while selected and black otherwise.
		final IMenuItem resetMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_RESET,resourceManager.mFont42, "CONTINUE", this.getVertexBufferObjectManager()),new Color(1, 0, 0), new Color(0, 0, 0));
		resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(resetMenuItem);

		final IMenuItem quitMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_QUIT,resourceManager.mFont42, "QUIT", this.getVertexBufferObjectManager()),new Color(1, 0, 0), new Color(0, 0, 0));
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quitMenuItem);

		// buildAnimations lays out the items, so it must follow the addMenuItem calls.
		menuScene.buildAnimations();
		menuScene.setBackgroundEnabled(false);


		menuScene.setOnMenuItemClickListener(this);

		return menuScene;

	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	private class ExampleServerConnectorListener implements SocketConnectionServerConnector.ISocketConnectionServerConnectorListener {
		/**
		 * Client-side connection events; losing the server closes the activity.
		 */
		@Override
		public void onStarted(final ServerConnector<SocketConnection> pConnector) {
			PongGameActivity.this.toast("CLIENT: Connected to server.");
		}
		@Override
		public void onTerminated(final ServerConnector<SocketConnection> pConnector) {
			PongGameActivity.this.toast("CLIENT: Disconnected from Server.");
			PongGameActivity.this.finish();
		}
	}
	/**
	 * Host-side events that show each client's address as it joins or leaves.
	 */
	private class ExampleClientConnectorListener implements SocketConnectionClientConnector.ISocketConnectionClientConnectorListener {
		@Override
		public void onStarted(final ClientConnector<SocketConnection> pConnector) {
			PongGameActivity.this.toast("SERVER: Client connected: " + pConnector.getConnection().getSocket().getInetAddress().getHostAddress());
		}
		@Override
		public void onTerminated(final ClientConnector<SocketConnection> pConnector) {
			PongGameActivity.this.toast("SERVER: Client disconnected: " + pConnector.getConnection().getSocket().getInetAddress().getHostAddress());
		}
	}
	/**
	 * Client connector: each registerServerMessage binds a flag to a message class and to a
	 * handler that reads the message's fields and calls into the activity.
	 */
	private class PongServerConnector extends ServerConnector<SocketConnection> implements PongConstants, ServerMessageFlags {
		public PongServerConnector(final String pServerIP, final SocketConnectionServerConnector.ISocketConnectionServerConnectorListener pSocketConnectionServerConnectorListener) throws IOException {
			// Connects to port 4444 during construction.
			super(new SocketConnection(new Socket(pServerIP, 4444)), pSocketConnectionServerConnectorListener);
			// A close broadcast and a protocol mismatch both end the activity.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_CLOSE, ConnectionCloseServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					PongGameActivity.this.finish();
				}
			});
			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED, ConnectionEstablishedServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					Debug.d("CLIENT: Connection established.");
				}
			});
			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH, ConnectionRejectedProtocolMissmatchServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					PongGameActivity.this.finish();
				}
			});
			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_PONG, ConnectionPongServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final ConnectionPongServerMessage connectionPongServerMessage = (ConnectionPongServerMessage)pServerMessage;
					// Half the round trip is logged as the ping, e.g. a ping sent at 1000 ms and
					// answered at 1080 ms logs 40ms.
					final long roundtripMilliseconds = System.currentTimeMillis() - connectionPongServerMessage.getTimestamp();
					Debug.v("Ping: " + roundtripMilliseconds / 2 + "ms");
				}
			});


			// Until this message arrives, mPaddleID stays -1 and no gameplay messages are sent.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_SET_PADDLEID, SetPaddleIDServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final SetPaddleIDServerMessage setPaddleIDServerMessage = (SetPaddleIDServerMessage)pServerMessage;
					PongGameActivity.this.setPaddleID(setPaddleIDServerMessage.mPaddleID);
				}
			});

			// Paddle updates go to updatePaddle, which has an empty body, so they change nothing.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_UPDATE_PADDLE, UpdatePaddleServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final UpdatePaddleServerMessage updatePaddleServerMessage = (UpdatePaddleServerMessage)pServerMessage;
					PongGameActivity.this.updatePaddle(updatePaddleServerMessage.mPaddleID, updatePaddleServerMessage.mX, updatePaddleServerMessage.mY);
				}
			});

			// Moves the player with the given ID, which must index an existing entry in Players.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_UPDATE_PLAYER, UpdatePlayerServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final UpdatePlayerServerMessage updatePlayerServerMessage = (UpdatePlayerServerMessage)pServerMessage;
					PongGameActivity.this.setPlayer(updatePlayerServerMessage.mPaddleID, updatePlayerServerMessage.mX, updatePlayerServerMessage.mY);
				}
			});

			this.registerServerMessage(FLAG_MESSAGE_SERVER_SET_PLAYER_WAEPON, SetPlayerWaeponServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final SetPlayerWaeponServerMessage setwaepon = (SetPlayerWaeponServerMessage)pServerMessage;
					PongGameActivity.this.tapOnWaepon( setwaepon.mPlayerID, setwaepon.mWaeponID ,setwaepon.mTypeBuy);

				}
			});

			// mTypeFire becomes the weapon ID and mCurrent the accuracy argument of addBullet.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_FIRE_PLAYER, FirePlayerServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final FirePlayerServerMessage firePlayer = (FirePlayerServerMessage)pServerMessage;
					addBullet(firePlayer.mPlayerID,firePlayer.mTypeFire,firePlayer.mCurrent,firePlayer.mX,firePlayer.mY);
					 Log.d("bullet add","bullet add");

				}
			});
			// Reload messages are decoded but have no effect on the client.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_RELOAD_PLAYER, ReloadPlayerServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
				}
			});

			this.registerServerMessage(FLAG_MESSAGE_SERVER_ADD_MOB, AddMobServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final AddMobServerMessage addmob = (AddMobServerMessage)pServerMessage;
					addMob(addmob.mTypeMob,addmob.mX,addmob.mY);
				}
			});
			// mCounMob is passed as the position of the mob to move.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_UPDATE_MOB, UpdateMobServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final UpdateMobServerMessage updateMob = (UpdateMobServerMessage)pServerMessage;
					updateMob(updateMob.mCounMob,updateMob.mX,updateMob.mY);
				}
			});
			// Death-scene messages are decoded but have no effect on the client.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_ADD_DEATH_SCENE, AddDeathSceneServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
				}
			});
			this.registerServerMessage(FLAG_MESSAGE_SERVER_DELETE_MOB_SCENE, DeleteMobSceneServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final DeleteMobSceneServerMessage deleteMob = (DeleteMobSceneServerMessage)pServerMessage;
					updateMob(deleteMob.mCounMob);
				}
			});
			// Only counts addressed to this device's ID refresh the HUD; counts for other players
			// are dropped.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_UPDATE_SCREEN_BULLETS, UpdateScreenBulletsServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final UpdateScreenBulletsServerMessage updateScreen = (UpdateScreenBulletsServerMessage)pServerMessage;
					if ( updateScreen.mPaddleID == mPaddleID )
					updateText(updateScreen.mMagnum,updateScreen.mMP5,updateScreen.mGrenade,updateScreen.mShutgun,
								updateScreen.mUzi,updateScreen.mGrenadelauncher,updateScreen.mM4,updateScreen.mSniper,
								updateScreen.mDuplete,updateScreen.mMinigun);
				}
			});
		}
	}
}
