/*
 * Sets up an 800 by 480 scene with the game's own button and stick textures. Each piece starts at
 * the default corner, or at the place read from the saved layout. Fire, Reload and the stick base
 * follow a dragging finger, and the knob is re-centred on the base after each move. Tapping Save
 * writes scale and position through AfterGame.saveOptions and closes the screen.
 */
package com.cylalio;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/* Controls layout: the Fire and Reload buttons and the stick are dragged where they are wanted and saved to Options.txt. */
public class SettingParam extends SimpleBaseGameActivity {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 800;
	/**
	 * Saved positions are coordinates in this 800 by 480 space.
	 */
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================
	private Context mContext = this;
	private ResourceManager rm;
	private Camera mCamera;
	private Scene scene;
	private Font mSaveFont;
	private Sprite mBackGroundSprite;
	private DraggedSprite Fire_onm;
	private DraggedSprite Reload_onm;
	private DraggedSprite ControlBase_onm;
	/**
	 * The knob is a plain Sprite and is never registered as a touch area, so it moves only through
	 * placeKnob.
	 */
	private Sprite ControlKnob_onm;
	private Text Save_onm;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources() {
		ResourceManager.getInstance().init(this,mEngine);
		ResourceManager.getInstance().loadGameSceneTextures();

		// A 256 by 256 bilinear atlas holds the glyphs of the 32 px white LCD font; load() makes
		// it usable.
		final ITexture saveFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		FontFactory.setAssetBasePath("font/");
		this.mSaveFont = FontFactory.createFromAsset(this.getFontManager(), saveFontTexture, this.getAssets(), "LCD.ttf", 32, true, android.graphics.Color.WHITE);
		this.mSaveFont.load();
	}

	@Override
	public Scene onCreateScene() {
		scene = new Scene();
		rm = ResourceManager.getInstance();

		mBackGroundSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, rm.bgrTextureRegion, getVertexBufferObjectManager());
		scene.attachChild(mBackGroundSprite);

		ReadingParam RP = new ReadingParam(mContext);
		ArrayList<Float> param = RP.getParam();

		/* The same default places as the games use when there is no Options.txt. */
		float x=0;
		float y=0;
		x=0;
		y=((float) CAMERA_HEIGHT-rm.gameScene.get(0).getHeight());
		// With a texture 100 px high, Fire starts at x 0, y = 480 - 100 = 380.
		Fire_onm = new DraggedSprite(x,y,rm.gameScene.get(0));

		// Reload starts right of Fire, with a 20 px gap.
		x=(20 + rm.gameScene.get(0).getWidth());
		y=((float) CAMERA_HEIGHT-rm.gameScene.get(1).getHeight());
		Reload_onm = new DraggedSprite(x,y,rm.gameScene.get(1));
		Reload_onm.setAlpha(0.5f);

		// The base starts flush with the bottom right corner.
		x=(CAMERA_WIDTH - rm.gameScene.get(3).getWidth());
		y=(CAMERA_HEIGHT - rm.gameScene.get(3).getHeight());
		ControlBase_onm = new DraggedSprite(x,y,rm.gameScene.get(3));
		ControlBase_onm.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		ControlBase_onm.setAlpha(0.5f);

		// The knob starts at 0,0; placeKnob centres it once the base has its final place and
		// scale.
		ControlKnob_onm = new Sprite(0,0,rm.gameScene.get(4),getVertexBufferObjectManager());

		/* Read as the games read it: x and y are the top left corner, the scale is about the centre. */
		if(param.size() != 0 ){
			Fire_onm.setScale(param.get(0));
			Fire_onm.setX(param.get(1));
			Fire_onm.setY(param.get(2));

			Reload_onm.setScale(param.get(3));
			Reload_onm.setX(param.get(4));
			Reload_onm.setY(param.get(5));

			// The base takes the saved x and y at indexes 7 and 8. The scale at index 6 is applied
			// to both base and knob.
			ControlBase_onm.setX(param.get(7));
			ControlBase_onm.setY(param.get(8));
			ControlBase_onm.setScale(param.get(6));
			ControlKnob_onm.setScale(param.get(6));
		}
		placeKnob();

		// Touch events of any kind return true, but only a touch up saves and closes.
		Save_onm = new Text(0, 20, mSaveFont, "Save", getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					saveParam();
					SettingParam.this.finish();
				}
				return true;
			}
		};
		// Centres Save horizontally: (800 - width) / 2.
		Save_onm.setX((CAMERA_WIDTH - Save_onm.getWidth()) / 2);

		// Attach order is draw order, so the knob is drawn over the base and Save over everything.
		scene.attachChild(Fire_onm);
		scene.attachChild(Reload_onm);
		scene.attachChild(ControlBase_onm);
		scene.attachChild(ControlKnob_onm);
		scene.attachChild(Save_onm);

		scene.registerTouchArea(Fire_onm);
		scene.registerTouchArea(Reload_onm);
		scene.registerTouchArea(ControlBase_onm);
		scene.registerTouchArea(Save_onm);
		/* A dragged sprite keeps the touch even when the finger runs ahead of it. */
		scene.setTouchAreaBindingOnActionDownEnabled(true);

		return scene;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/* The knob rests in the middle of the base, as the stick shows it when released. */
	private void placeKnob() {
		// Centring uses unscaled sizes; both sprites scale about their own centres, so the centres
		// still match. For example, a 128 px base and a 64 px knob put the knob 32 px in from the
		// base's x and y.
		ControlKnob_onm.setPosition(ControlBase_onm.getX() + (ControlBase_onm.getWidth() - ControlKnob_onm.getWidth()) / 2,
									ControlBase_onm.getY() + (ControlBase_onm.getHeight() - ControlKnob_onm.getHeight()) / 2);
	}

	/* A button of the layout: a finger that moves it puts its middle under the finger; the knob follows the base. */
	private class DraggedSprite extends Sprite {
		DraggedSprite(final float pX, final float pY, final ITextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion, getVertexBufferObjectManager());
		}

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionMove()) {
				// Only move events reposition the sprite. A finger at (400, 240) puts a 100 by 100
				// sprite's top left at (350, 190).
				this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
				// Runs for every dragged sprite. When Fire or Reload moves, the base has not
				// moved, so the knob stays put.
				placeKnob();
			}
			return true;
		}
	}

	private void saveParam() {
		// Values go in the order the games read them back, indexes 0 to 8. Scale is taken from the
		// x axis only, and positions are rounded to whole pixels.
		AfterGame.saveOptions(mContext,
				Fire_onm.getScaleX(), Math.round(Fire_onm.getX()), Math.round(Fire_onm.getY()),
				Reload_onm.getScaleX(), Math.round(Reload_onm.getX()), Math.round(Reload_onm.getY()),
				ControlBase_onm.getScaleX(), Math.round(ControlBase_onm.getX()), Math.round(ControlBase_onm.getY()));
	}
}
