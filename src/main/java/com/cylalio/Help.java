/*
 * Runs a help screen as an AndEngine activity: a fixed landscape scene with a background image,
 * five menu labels on the right and eight blank text rows on the left. Tapping a label goes
 * through caseMenu into activity(), which first undoes the previous section (blanking rows, hiding
 * and unregistering sprites) and then sets up the new one. The weapon section shows eleven player
 * sprites and the enemy section eight mob sprites, and tapping one fills the rows with entries
 * from Strings. The engine runs onCreateResources before onCreateScene, and building the scene
 * needs the fonts, the vertex buffer manager and ResourceManager to be ready by then.
 */
package com.cylalio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class Help extends SimpleBaseGameActivity implements GlobalConstants,IOnSceneTouchListener 
{
	/**
	 * Section IDs passed to caseMenu and activity(); the values double as the cases of both
	 * switches and are stored in lastActivity, so they must stay distinct from -1.
	 */
	private static final int MENUGENERAL = 0;
	private static final int MENUWAEPON = 1;
	private static final int MENUENEMY = 2;
	private static final int MENUABOUT = 3;
	private static final int MENUBACK= 4;
	
	/**
	 * Enemy IDs handed to setMobTexts by each mob's touch handler; the case in setMobTexts, not
	 * the order in mMob, decides which entry is shown.
	 */
	private static final int SEAL = 0;
	private static final int FATSEAL = 1;
	private static final int ACTIVIST = 2;
	private static final int COUB = 3;
	private static final int PENGUIN = 4;
	private static final int BEAR = 5;
	private static final int TORTOISE = 6;
	private static final int SEALION = 7;
	

	/**
	 * Weapon IDs 0 to 10 line up with the loop index in addPlayer, so the sprite built at index i
	 * shows the entry whose constant equals i, for example index 3 shows SHOTGUN.
	 */
	private static final int MAGNUM = 0;
	private static final int MP5 = 1;
	private static final int GRENADES = 2;
	private static final int SHOTGUN = 3;
	private static final int UZI = 4;
	private static final int GRENADELAUNCHER = 5;
	private static final int M4 = 6;
	private static final int SNIPER = 7;
	private static final int DUPLETE = 8;
	private static final int MINIGUN = 9;
	private static final int PISTOL = 10;
	
	
	/**
	 * These three lists are static, so they outlive a single activity instance in the process;
	 * onCreateResources clears them so a reopened help screen does not attach entities left over
	 * from an earlier scene.
	 */
	private static ArrayList<Text> mMenu = new ArrayList<Text>();
	private static ArrayList<ShowingPlayer> mPlayer = new ArrayList<ShowingPlayer>();
	private static ArrayList<ShowMob> mMob = new ArrayList<ShowMob>();
	private Camera mCamera;
	private int click = 0;
	private int click2 = 0;
	/**
	 * Static scene shared by the helper methods; attach and register calls on it are only valid
	 * after onCreateScene has assigned it.
	 */
	private static Scene scene;
	/**
	 * Menu label currently dimmed to half alpha as the selected section; null until the first tap.
	 */
	private Text bufText = null;
	/**
	 * Eight text rows reused by every section; each section writes into them by index after
	 * blanking them all.
	 */
	private ArrayList<Text> mTexts = new ArrayList<Text>();
	
	private ResourceManager rm = null;

	
	private static Font mFont;
	private static Font mFont20;
	
    private Sprite mBackGroundSprite;
    private BitmapTextureAtlas mBitmapTextureAtlasBG;
    private TextureRegion mBG;

    /**
     * Stored in onCreateResources before any Text is built, because addMenu and addTexts pass this
     * static value rather than calling getVertexBufferObjectManager.
     */
    private static VertexBufferObjectManager vertexBufferObjectManager;

    /**
     * Child scene that holds only the background sprite; attaching it first keeps the background
     * under the menu, sprites and rows attached later.
     */
    private Scene deadScene;
	
	private String mSeal = "";
	
	
    private Context mContext = this;

	/**
	 * Section shown now, or -1 before any menu tap; activity() reads it to know what to tear down.
	 */
	private int lastActivity = -1;
	
 	@Override
	public EngineOptions onCreateEngineOptions() 
 	{
 	    // CAMERA_WIDTH and CAMERA_HEIGHT come from GlobalConstants; the ratio policy keeps that
 	    // aspect ratio on screens of other shapes, letterboxing as needed.
 	    mCamera = new Camera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT);
 	    final EngineOptions engineOptions =
 	            new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);

 	    // Multi-touch and sound are requested here because the engine reads these options only
 	    // once, at startup.
 	    engineOptions.getTouchOptions().setNeedsMultiTouch(true);
 	    engineOptions.getAudioOptions().setNeedsSound(true);
 	    return engineOptions;
	}

	@Override
	public void onCreateResources() 
	{

		// ResourceManager must be initialised and its game textures loaded here, since addPlayer
		// passes rm to ShowingPlayer and addMob reads frames from rm.deathScene during
		// onCreateScene.
		ResourceManager.getInstance().init(this, mEngine);
		ResourceManager.getInstance().loadGameSceneTextures();
        
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
        // The 800 by 480 atlas holds the background image at its origin; BILINEAR filtering
        // smooths it when the sprite is stretched to the camera size.
        this.mBitmapTextureAtlasBG = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        this.mBG = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasBG, this, "helpmenu.bmp", 0, 0);
        this.mBitmapTextureAtlasBG.load();
        
        // Two bold white fonts in 256 by 256 atlases: size 64 for the menu labels and size 20 for
        // the info rows; each must be loaded before Text uses it.
        mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 64, Color.WHITE);
        mFont.load();
        
        mFont20 = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, Color.WHITE);
        mFont20.load();
        
        vertexBufferObjectManager = this.getVertexBufferObjectManager();
        
        // Clearing before onCreateScene refills the lists; without it the static lists would keep
        // entities from a previous instance bound to an old scene and engine.
        mMenu.clear();
        mPlayer.clear();
        mMob.clear();
        mTexts.clear();

		
	}
	
	@Override
	public Scene onCreateScene() 
	{
		
		deadScene = new Scene();
		// The order of calls below matters: rm must be set before addPlayer and addMob, rows must
		// exist before setEmptyTexts blanks them, and attach order sets draw order with rows drawn
		// last, on top.
		scene = new Scene();
		scene.attachChild(deadScene);
		
		this.mBackGroundSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.mBG, this.getVertexBufferObjectManager());
        deadScene.attachChild(this.mBackGroundSprite);
		
        rm = ResourceManager.getInstance();
		addMenu();
		addPlayer();
		addMob();
		addTexts();
		
		// Blanks the placeholder text so the rows start empty while keeping the character room it
		// reserved.
		setEmptyTexts();
		
		for(Text T:mMenu)
		{
        	scene.attachChild(T);
        	// Only the menu labels are touch areas from the start; player and mob sprites are
        	// registered later, when their section is opened.
        	scene.registerTouchArea(T);
		}
		
		attachPlayer();
		attachMob();
		attachTexts();
		
		scene.registerUpdateHandler(new IUpdateHandler()
        {
        	
			@Override
			public void reset() 
			{
			
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
							
			}
			
		});
        
        // Reports every area touch as handled; the per-entity onAreaTouched overrides carry the
        // real behaviour.
        scene.setOnAreaTouchListener(new IOnAreaTouchListener()
        {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY) 
			{
				return true;
			}
		});


		return scene;
	}
	
	/**
	 * Builds the five menu labels in a column at x 534, with y from 160 to 400 in steps of 60, in
	 * the order General, Weapon, Enemy, About, Back.
	 */
	private void addMenu()
	{
		final int stepX = 160;
		final int stepY = 300/5;

		
		mMenu.add(new Text(534f, 160f, mFont, "General", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		// Acts only on finger release, so a press plus drag produces no section change;
        		// the handler still returns true to consume the whole gesture.
        		if (pSceneTouchEvent.isActionUp())
        		{
        			caseMenu(MENUGENERAL);
        			// Restores the previously selected label before dimming this one, so at most
        			// one label is dim; tapping the same label twice resets it to full and dims it
        			// again, leaving it dim.
        			if(bufText!=null)
        				bufText.setAlpha(1f);
        			bufText = this;
        			this.setAlpha(0.5f);
            	}
        		return true;
			}
		});
		mMenu.add(new Text(534f, 220f, mFont, "Weapon", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			caseMenu(MENUWAEPON);
        			if(bufText!=null)
        				bufText.setAlpha(1f);
        			bufText = this;
        			this.setAlpha(0.5f);
            	}
        		return true;
			}
		});
		mMenu.add(new Text(534f, 280f, mFont, "Enemy", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			caseMenu(MENUENEMY);
        			if(bufText!=null)
        				bufText.setAlpha(1f);
        			bufText = this;
        			this.setAlpha(0.5f);
            	}
        		return true;
			}
		});
		mMenu.add(new Text(534f, 340f, mFont, "About", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			caseMenu(MENUABOUT);
        			if(bufText!=null)
        				bufText.setAlpha(1f);
        			bufText = this;
        			this.setAlpha(0.5f);
            	}
        		return true;
			}
		});
		mMenu.add(new Text(534f, 400f, mFont, "Back", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			caseMenu(MENUBACK);
        			if(bufText!=null)
        				bufText.setAlpha(1f);
        			bufText = this;
        			this.setAlpha(0.5f);
            	}
        		return true;
			}
		});
	}
	
	/**
	 * Passes a menu ID through to activity(); an ID outside 0 to 4 matches no case and is ignored.
	 */
	private void caseMenu(int ID)
	{
		switch(ID)
		{
		case MENUGENERAL: activity(MENUGENERAL);break;
		case MENUWAEPON: activity(MENUWAEPON);break;
		case MENUENEMY: activity(MENUENEMY);break;
		case MENUABOUT: activity(MENUABOUT);break;
		case MENUBACK: activity(MENUBACK);break;
		}
	}
	
	/**
	 * Attaches each player sprite, then hides it so nothing shows until the weapon section is
	 * opened.
	 */
	private void attachPlayer()
	{
		for(ShowingPlayer P:mPlayer)
		{			
			scene.attachChild(P);
			P.attachPlayer();
			P.setVisible(false);
		}
	}
	
	/**
	 * Mob sprites are attached hidden and without touch areas; registerMobTouch adds those only
	 * when the enemy section opens.
	 */
	private void attachMob()
	{
		for(ShowMob S:mMob)
		{
			scene.attachChild(S);
			S.setVisible(false);
		}
	}

	private void visibleGeneral()
	{
		
	}
	
	private void visiblePlayer()
	{
		for(ShowingPlayer P:mPlayer)
		{
			P.setVisible(true);
		}
	}
	
	private void visibleMob()
	{
		for(ShowMob M:mMob)
		{
			M.setVisible(true);
		}
	}
	
	private void notVisibleGeneral()
	{
		
	}
	
	private void notVisiblePlayer()
	{
		for(ShowingPlayer P:mPlayer)
		{
			P.setVisible(false);
		}
	}
	
	private void notVisibleMob()
	{
		for(ShowMob M:mMob)
		{
			M.setVisible(false);
		}
	}
	
	/**
	 * Switches section in two steps: tear down whatever lastActivity shows, then set up
	 * newactivity. For example, from weapon (1) to enemy (2) it blanks the rows, hides and
	 * unregisters the players, then shows the mobs and registers them.
	 */
	private void activity(int newactivity)
	{
		switch(lastActivity)
		{
		case -1: setEmptyTexts(); break;
		case MENUGENERAL: setEmptyTexts(); break;
		// Unregistering along with hiding matters: a hidden sprite still registered as a touch
		// area could still receive taps and overwrite the rows in another section.
		case MENUWAEPON: setEmptyTexts(); notVisiblePlayer(); unregisterPlayerTouch(); break;
		case MENUENEMY: setEmptyTexts(); notVisibleMob(); unregisterMobTouch(); break;
		case MENUABOUT: setEmptyTexts(); break;
		case MENUBACK: setEmptyTexts(); break;
		}
		switch(newactivity)
		{
		case MENUGENERAL: setGeneralText();break;
		case MENUWAEPON: visiblePlayer(); registerPlayerTouch(); break;
		case MENUENEMY: visibleMob(); registerMobTouch(); break;
		case MENUABOUT: setAboutText(); break;
		// Back closes the activity; lastActivity is still updated afterwards, but the scene is
		// being torn down.
		case MENUBACK: this.finish(); break;
		}
		lastActivity = newactivity;
	}
	
	/**
	 * Builds the eleven weapon sprites in one row at y 110 with x = 35 + 60*i + buf, where buf
	 * adds extra gaps from index 6 on. Worked: i=5 gives 335; i=6, buf 10, gives 405; i=7, buf 40,
	 * gives 495; i=8, buf 70, gives 585; i=9, buf 115, gives 690; i=10, buf still 115, gives 750.
	 */
	private void addPlayer()
	{
		int buf = 0;
		for(int i=0;i<11;i++)
		{
			// Copies i into a final local so the anonymous touch handler can capture the index it
			// was built with.
			final int j = i;
			switch(i)
			{
			case 6: buf+=10; break;
			case 7: buf+=30; break;
			case 8: buf+=30; break;
			case 9: buf+=45; break;
			}
			final ShowingPlayer currentPlayer = new ShowingPlayer(i, getVertexBufferObjectManager(), rm)
			{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
				{
	        		// Release shows this sprite's weapon entry; the constructor receives i and the
	        		// handler uses j, which hold the same value.
	        		if (pSceneTouchEvent.isActionUp())
	        		{
	        			setWaeponTexts(j);
	            	}
	        		return true;
				}

			};
			// Scaling happens around the entity's own centre, so the x values above place the
			// unscaled frame and the enlarged sprite spreads around it.
			currentPlayer.setScale(1.7f);
			currentPlayer.setPosition(35 + 60*(i)+buf, 110);
			mPlayer.add(currentPlayer);
		}
	}
	
	/**
	 * Creates the eight info rows at x 15, with y = 160 + 40*i, that is 160, 200, up to 440.
	 */
	private void addTexts()
	{
		final int stepX = 15;
		final int stepY = 320/7;
		for(int i=0;i<8;i++)
		{
			// The long initial string only reserves room: AndEngine sizes a Text's character
			// buffer from the length of its first text, and setText with anything longer fails, so
			// every entry shown later must fit within it.
			mTexts.add(new Text(15, 160+40*(i), mFont20, "asdfghjkjhgfdsdfghjkdfghjqwertyuiop[]asdfghjkl;'zxcvbnm,./QWERTYUIOP{}ASDFGHJKL:ZXCVBNM<>?`1234567890-=~!@#$%^&*()_+/*-+asdfghjkl;'';lkjhgfdsasdfghjkl;';lkjhgfdsasdfghjkl;'';lasdfghjkl;asdfghjkl;asdfghjklasdfghjkl;asdfghjklkjhgfds", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager));
		}
	}
	
	/**
	 * Registering is not idempotent, so each call is paired with unregisterPlayerTouch in
	 * activity() to avoid duplicate entries.
	 */
	private void registerPlayerTouch()
	{
		for(ShowingPlayer P:mPlayer)
		{
			scene.registerTouchArea(P);
		}
	}
	
	private void registerMobTouch()
	{
		for(ShowMob M:mMob)
		{
			scene.registerTouchArea(M);
		}
	}
	
	private void unregisterPlayerTouch()
	{
		for(ShowingPlayer P:mPlayer)
		{
			scene.unregisterTouchArea(P);
		}
	}
	
	private void unregisterMobTouch()
	{
		for(ShowMob M:mMob)
		{
			scene.unregisterTouchArea(M);
		}
	}
	
	/**
	 * Fills the rows for one weapon. Most weapons use rows 0 to 6; SHOTGUN and DUPLETE add a BPS
	 * row and use all eight rows, 0 to 7; GRENADES and GRENADELAUNCHER put a splash value in row
	 * 1. An ID outside 0 to 10 changes nothing.
	 */
	private void setWaeponTexts(int ID)
	{
		switch(ID)
		{
		case MAGNUM:
			// Blanking first clears rows a longer entry set earlier, for example row 7 after
			// SHOTGUN, when a seven-row entry follows.
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Waepon.MAGNUM.getName());
			mTexts.get(1).setText(Strings.Waepon.MAGNUM.getDamage());
			mTexts.get(2).setText(Strings.Waepon.MAGNUM.getAccuracy());
			mTexts.get(3).setText(Strings.Waepon.MAGNUM.getClipSize());
			mTexts.get(4).setText(Strings.Waepon.MAGNUM.getReloadTime());
			mTexts.get(5).setText(Strings.Waepon.MAGNUM.getRateOfFire());
			mTexts.get(6).setText(Strings.Waepon.MAGNUM.getDPS());
			break;
		case MP5:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Waepon.MP5.getName());
			mTexts.get(1).setText(Strings.Waepon.MP5.getDamage());
			mTexts.get(2).setText(Strings.Waepon.MP5.getAccuracy());
			mTexts.get(3).setText(Strings.Waepon.MP5.getClipSize());
			mTexts.get(4).setText(Strings.Waepon.MP5.getReloadTime());
			mTexts.get(5).setText(Strings.Waepon.MP5.getRateOfFire());
			mTexts.get(6).setText(Strings.Waepon.MP5.getDPS());
			break;
		case GRENADES:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Waepon.GRENADES.getName());
			mTexts.get(1).setText(Strings.Waepon.GRENADES.getSplash());
			mTexts.get(2).setText(Strings.Waepon.GRENADES.getDamage());
			mTexts.get(3).setText(Strings.Waepon.GRENADES.getClipSize());
			mTexts.get(4).setText(Strings.Waepon.GRENADES.getReloadTime());
			mTexts.get(5).setText(Strings.Waepon.GRENADES.getRateOfFire());
			mTexts.get(6).setText(Strings.Waepon.GRENADES.getDPS());
			break;
		case SHOTGUN:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Waepon.SHOTGUN.getName());
			mTexts.get(1).setText(Strings.Waepon.SHOTGUN.getDamage());
			mTexts.get(2).setText(Strings.Waepon.SHOTGUN.getBPS());
			mTexts.get(3).setText(Strings.Waepon.SHOTGUN.getAccuracy());
			mTexts.get(4).setText(Strings.Waepon.SHOTGUN.getClipSize());
			mTexts.get(5).setText(Strings.Waepon.SHOTGUN.getReloadTime());
			mTexts.get(6).setText(Strings.Waepon.SHOTGUN.getRateOfFire());
			mTexts.get(7).setText(Strings.Waepon.SHOTGUN.getDPS());
			break;
		case UZI:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Waepon.UZI.getName());
			mTexts.get(1).setText(Strings.Waepon.UZI.getDamage());
			mTexts.get(2).setText(Strings.Waepon.UZI.getAccuracy());
			mTexts.get(3).setText(Strings.Waepon.UZI.getClipSize());
			mTexts.get(4).setText(Strings.Waepon.UZI.getReloadTime());
			mTexts.get(5).setText(Strings.Waepon.UZI.getRateOfFire());
			mTexts.get(6).setText(Strings.Waepon.UZI.getDPS());
			break;
		case GRENADELAUNCHER:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Waepon.GRENADELAUNCHER.getName());
			mTexts.get(1).setText(Strings.Waepon.GRENADELAUNCHER.getSplash());
			mTexts.get(2).setText(Strings.Waepon.GRENADELAUNCHER.getDamage());
			mTexts.get(3).setText(Strings.Waepon.GRENADELAUNCHER.getClipSize());
			mTexts.get(4).setText(Strings.Waepon.GRENADELAUNCHER.getReloadTime());
			mTexts.get(5).setText(Strings.Waepon.GRENADELAUNCHER.getRateOfFire());
			mTexts.get(6).setText(Strings.Waepon.GRENADELAUNCHER.getDPS());
			break;
		case M4:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Waepon.M4.getName());
			mTexts.get(1).setText(Strings.Waepon.M4.getDamage());
			mTexts.get(2).setText(Strings.Waepon.M4.getAccuracy());
			mTexts.get(3).setText(Strings.Waepon.M4.getClipSize());
			mTexts.get(4).setText(Strings.Waepon.M4.getReloadTime());
			mTexts.get(5).setText(Strings.Waepon.M4.getRateOfFire());
			mTexts.get(6).setText(Strings.Waepon.M4.getDPS());
			break;
		case SNIPER:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Waepon.SNIPER.getName());
			mTexts.get(1).setText(Strings.Waepon.SNIPER.getDamage());
			mTexts.get(2).setText(Strings.Waepon.SNIPER.getAccuracy());
			mTexts.get(3).setText(Strings.Waepon.SNIPER.getClipSize());
			mTexts.get(4).setText(Strings.Waepon.SNIPER.getReloadTime());
			mTexts.get(5).setText(Strings.Waepon.SNIPER.getRateOfFire());
			mTexts.get(6).setText(Strings.Waepon.SNIPER.getDPS());
			break;
		case DUPLETE:
			// This entry writes all eight rows, so every row left from the previous entry is
			// replaced.
			mTexts.get(0).setText(Strings.Waepon.DUPLETE.getName());
			mTexts.get(1).setText(Strings.Waepon.DUPLETE.getDamage());
			mTexts.get(2).setText(Strings.Waepon.DUPLETE.getBPS());
			mTexts.get(3).setText(Strings.Waepon.DUPLETE.getAccuracy());
			mTexts.get(4).setText(Strings.Waepon.DUPLETE.getClipSize());
			mTexts.get(5).setText(Strings.Waepon.DUPLETE.getReloadTime());
			mTexts.get(6).setText(Strings.Waepon.DUPLETE.getRateOfFire());
			mTexts.get(7).setText(Strings.Waepon.DUPLETE.getDPS());
			break;
		case MINIGUN:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Waepon.MINIGUN.getName());
			mTexts.get(1).setText(Strings.Waepon.MINIGUN.getDamage());
			mTexts.get(2).setText(Strings.Waepon.MINIGUN.getAccuracy());
			mTexts.get(3).setText(Strings.Waepon.MINIGUN.getClipSize());
			mTexts.get(4).setText(Strings.Waepon.MINIGUN.getReloadTime());
			mTexts.get(5).setText(Strings.Waepon.MINIGUN.getRateOfFire());
			mTexts.get(6).setText(Strings.Waepon.MINIGUN.getDPS());
			break;
		case PISTOL:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Waepon.PISTOL.getName());
			mTexts.get(1).setText(Strings.Waepon.PISTOL.getDamage());
			mTexts.get(2).setText(Strings.Waepon.PISTOL.getAccuracy());
			mTexts.get(3).setText(Strings.Waepon.PISTOL.getClipSize());
			mTexts.get(4).setText(Strings.Waepon.PISTOL.getReloadTime());
			mTexts.get(5).setText(Strings.Waepon.PISTOL.getRateOfFire());
			mTexts.get(6).setText(Strings.Waepon.PISTOL.getDPS());
			break;
		}
	}
	
	/**
	 * Fills rows 0 to 6 for one enemy, leaving row 7 empty from the blanking call; an ID outside 0
	 * to 7 changes nothing.
	 */
	private void setMobTexts(int ID)
	{
		switch(ID)
		{
		case SEAL:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Enemy.SEAL.getName());
			mTexts.get(1).setText(Strings.Enemy.SEAL.getDescription());
			mTexts.get(2).setText(Strings.Enemy.SEAL.getBounty());
			mTexts.get(3).setText(Strings.Enemy.SEAL.getHeadShot());
			mTexts.get(4).setText(Strings.Enemy.SEAL.getHitPoints());
			mTexts.get(5).setText(Strings.Enemy.SEAL.getSpeed());
			mTexts.get(6).setText(Strings.Enemy.SEAL.getSpecial());
			break;
		case FATSEAL:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Enemy.FATSEAL.getName());
			mTexts.get(1).setText(Strings.Enemy.FATSEAL.getDescription());
			mTexts.get(2).setText(Strings.Enemy.FATSEAL.getBounty());
			mTexts.get(3).setText(Strings.Enemy.FATSEAL.getHeadShot());
			mTexts.get(4).setText(Strings.Enemy.FATSEAL.getHitPoints());
			mTexts.get(5).setText(Strings.Enemy.FATSEAL.getSpeed());
			mTexts.get(6).setText(Strings.Enemy.FATSEAL.getSpecial());
			break;
		case ACTIVIST:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Enemy.ACTIVIST.getName());
			mTexts.get(1).setText(Strings.Enemy.ACTIVIST.getDescription());
			mTexts.get(2).setText(Strings.Enemy.ACTIVIST.getBounty());
			mTexts.get(3).setText(Strings.Enemy.ACTIVIST.getHeadShot());
			mTexts.get(4).setText(Strings.Enemy.ACTIVIST.getHitPoints());
			mTexts.get(5).setText(Strings.Enemy.ACTIVIST.getSpeed());
			mTexts.get(6).setText(Strings.Enemy.ACTIVIST.getSpecial());
			break;
		case COUB:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Enemy.COUB.getName());
			mTexts.get(1).setText(Strings.Enemy.COUB.getDescription());
			mTexts.get(2).setText(Strings.Enemy.COUB.getBounty());
			mTexts.get(3).setText(Strings.Enemy.COUB.getHeadShot());
			mTexts.get(4).setText(Strings.Enemy.COUB.getHitPoints());
			mTexts.get(5).setText(Strings.Enemy.COUB.getSpeed());
			mTexts.get(6).setText(Strings.Enemy.COUB.getSpecial());
			break;
		case PENGUIN:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Enemy.PENGUIN.getName());
			mTexts.get(1).setText(Strings.Enemy.PENGUIN.getDescription());
			mTexts.get(2).setText(Strings.Enemy.PENGUIN.getBounty());
			mTexts.get(3).setText(Strings.Enemy.PENGUIN.getHeadShot());
			mTexts.get(4).setText(Strings.Enemy.PENGUIN.getHitPoints());
			mTexts.get(5).setText(Strings.Enemy.PENGUIN.getSpeed());
			mTexts.get(6).setText(Strings.Enemy.PENGUIN.getSpecial());
			break;
		case BEAR:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Enemy.BEAR.getName());
			mTexts.get(1).setText(Strings.Enemy.BEAR.getDescription());
			mTexts.get(2).setText(Strings.Enemy.BEAR.getBounty());
			mTexts.get(3).setText(Strings.Enemy.BEAR.getHeadShot());
			mTexts.get(4).setText(Strings.Enemy.BEAR.getHitPoints());
			mTexts.get(5).setText(Strings.Enemy.BEAR.getSpeed());
			mTexts.get(6).setText(Strings.Enemy.BEAR.getSpecial());
			break;
		case TORTOISE:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Enemy.TORTOISE.getName());
			mTexts.get(1).setText(Strings.Enemy.TORTOISE.getDescription());
			mTexts.get(2).setText(Strings.Enemy.TORTOISE.getBounty());
			mTexts.get(3).setText(Strings.Enemy.TORTOISE.getHeadShot());
			mTexts.get(4).setText(Strings.Enemy.TORTOISE.getHitPoints());
			mTexts.get(5).setText(Strings.Enemy.TORTOISE.getSpeed());
			mTexts.get(6).setText(Strings.Enemy.TORTOISE.getSpecial());
			break;
		case SEALION:
			setEmptyTexts();
			mTexts.get(0).setText(Strings.Enemy.SEALION.getName());
			mTexts.get(1).setText(Strings.Enemy.SEALION.getDescription());
			mTexts.get(2).setText(Strings.Enemy.SEALION.getBounty());
			mTexts.get(3).setText(Strings.Enemy.SEALION.getHeadShot());
			mTexts.get(4).setText(Strings.Enemy.SEALION.getHitPoints());
			mTexts.get(5).setText(Strings.Enemy.SEALION.getSpeed());
			mTexts.get(6).setText(Strings.Enemy.SEALION.getSpecial());
			break;
		}
	}
	
	/**
	 * General and About show a single entry in row 0; the other rows stay blank.
	 */
	private void setGeneralText()
	{
		setEmptyTexts();
		mTexts.get(0).setText(Strings.General.GENERAL.getName());
	}
	
	private void setAboutText()
	{
		setEmptyTexts();
		mTexts.get(0).setText(Strings.About.ABOUT.getName());
	}
	/**
	 * Sets every row to the empty string rather than detaching it, so the Text objects and their
	 * reserved character capacity are reused by every section.
	 */
	private void setEmptyTexts()
	{
		for(Text T:mTexts)
		{
			T.setText("");
		}
	}
	
	private void attachTexts()
	{
		for(Text T:mTexts)
		{
			scene.attachChild(T);
		}
	}
	
	/**
	 * Builds the eight enemy sprites in one row at y 110, each showing a frame picked by index
	 * from rm.deathScene, with scales of 1.5, 1.7 or 2 and hand-set x positions from 35 to 545 to
	 * fit their sizes.
	 */
	private void addMob()
	{
		final int y = 110;
		final ShowMob sealMob = new ShowMob(0, 0, rm.deathScene.get(31), getVertexBufferObjectManager(), SEAL)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			// Release fills the rows for this enemy using the constant named in the
        			// handler, independent of the ID passed to the constructor.
        			setMobTexts(SEAL);
            	}
        		return true;
			}
		};
		sealMob.setScale(1.7f);
		sealMob.setPosition(35, y);
		mMob.add(sealMob);
		
		// Built with SEAL as its constructor ID, yet its touch handler shows the COUB entry.
		final ShowMob coub = new ShowMob(0, 0, rm.deathScene.get(30), getVertexBufferObjectManager(), SEAL)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			setMobTexts(COUB);
            	}
        		return true;
			}
		};
		coub.setScale(2f);
		coub.setPosition(85, y);
		mMob.add(coub);
		
		final ShowMob fatSeal = new ShowMob(0, 0, rm.deathScene.get(53), getVertexBufferObjectManager(), FATSEAL)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			setMobTexts(FATSEAL);
            	}
        		return true;
			}
		};
		fatSeal.setScale(1.5f);
		fatSeal.setPosition(145, y);
		mMob.add(fatSeal);
		
		final ShowMob activist = new ShowMob(0, 0, rm.deathScene.get(49), getVertexBufferObjectManager(), ACTIVIST)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			setMobTexts(ACTIVIST);
            	}
        		return true;
			}
		};
		activist.setScale(1.5f);
		activist.setPosition(245, y);
		mMob.add(activist);
		
		final ShowMob penguin = new ShowMob(0, 0, rm.deathScene.get(46), getVertexBufferObjectManager(), PENGUIN)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			setMobTexts(PENGUIN);
            	}
        		return true;
			}
		};
		penguin.setScale(1.7f);
		penguin.setPosition(305, y);
		mMob.add(penguin);
		
		final ShowMob bear = new ShowMob(0, 0, rm.deathScene.get(50), getVertexBufferObjectManager(), BEAR)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			setMobTexts(BEAR);
            	}
        		return true;
			}
		};
		bear.setScale(1.5f);
		bear.setPosition(365, y);
		mMob.add(bear);
		
		final ShowMob tortoise = new ShowMob(0, 0, rm.deathScene.get(52), getVertexBufferObjectManager(), TORTOISE)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			setMobTexts(TORTOISE);
            	}
        		return true;
			}
		};
		tortoise.setScale(1.5f);
		tortoise.setPosition(465, y);
		mMob.add(tortoise);
		
		final ShowMob seaLion = new ShowMob(0, 0, rm.deathScene.get(57), getVertexBufferObjectManager(), SEALION)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaX, final float pTouchAreaY)
			{
        		if (pSceneTouchEvent.isActionUp())
        		{
        			setMobTexts(SEALION);
            	}
        		return true;
			}
		};
		seaLion.setScale(1.5f);
		seaLion.setPosition(545, y);
		mMob.add(seaLion);

	}

	/**
	 * Returns false, so no scene-level touch is claimed; menu and sprite taps go through their
	 * area handlers instead.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
	{
		return false;
	}
	static class MenuItem {
		public void init() {
		}
		}
}
