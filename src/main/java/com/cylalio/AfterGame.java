/*
 * Runs the post-game high-score screen. onCreateEngineOptions loads the stored records through
 * ReadingParam and parses the "score" intent extra. If that score reaches the ten-entry table, it
 * opens dialog 1 to ask for a name. onCreateResources loads the background and font and empties
 * the static row lists, then onCreateScene lays out ten rows of number, name and score Text. The
 * nested initScore reads the static scene, font, buffer manager and lists, so it only works after
 * those two callbacks have set them. Confirming the dialog inserts the entry, redraws the rows and
 * saves through rp.saveScore.
 */
package com.cylalio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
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
import org.andengine.util.color.Color;

public class AfterGame extends SimpleBaseGameActivity
implements GlobalConstants, IOnSceneTouchListener
{	
	/**
	 * Static so that the static nested initScore can attach rows to it; it is assigned in
	 * onCreateScene before initScore.init runs.
	 */
	private static Scene scene;

    private static VertexBufferObjectManager vertexBufferObjectManager;
    
    private Camera mCamera;
    private BitmapTextureAtlas mBitmapTextureAtlasBG;
    private static Font mFont;
    private  TextureRegion mBG;
	private Sprite mBackGroundSprite;
	
	private Scene deadScene;
	private ReadingParam rp;
	  /**
	   * Parallel lists where index i in each holds row i. Because they are static they outlive an
	   * activity instance, and onCreateResources clears them so that createScore's ten new rows
	   * are the ones at indices 0 to 9.
	   */
	  private static ArrayList<Text> mNumbers = new ArrayList<Text>();
	  private static ArrayList<Text> mNames = new ArrayList<Text>();
	  private static ArrayList<Text> mScores = new ArrayList<Text>();
	  
	 
	  final private int NEWRECORD = 0; 
	  /**
	   * Stays -1 when the intent carries no "score" extra, in which case isNewRecord only succeeds
	   * if some stored score is -1 or less.
	   */
	  private int Score = -1;
	  /**
	   * Written by isNewRecord and read by the dialog's OK handler to know where to insert.
	   */
	  private int newPosition = -1;
	  private ArrayList<Record> records = new ArrayList<Record>();
	  private ArrayList<Record> recordsBuf = new ArrayList<Record>();
	  private Context mContext=this;
	@Override
	public EngineOptions onCreateEngineOptions() {
		    
            mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
            
            final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,
            		new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
            engineOptions.getTouchOptions().setNeedsMultiTouch(true);
            engineOptions.getAudioOptions().setNeedsSound(true);
           
            records.clear();
    		recordsBuf.clear();
     	    rp = new ReadingParam(this);
     	   
     	   // These placeholders are replaced by the assignment below, so the rest of the class
     	   // works on whatever getFromToxa returns.
     	   for(int i=0; i<10; i++){
               Record tmp = new Record();
               records.add(tmp);
       	    }
     	    
     	    records = rp.getFromToxa();
     	    
     	   // Integer.parseInt throws NumberFormatException if the extra is present but not a
     	   // decimal integer.
     	   String buf = getIntent().getStringExtra("score");
     	   Log.d("buf","buf is"+buf);
	      if ((buf) != null)
	        	Score = Integer.parseInt(buf);
     		// This runs during engine setup, before resources and scene exist; onCreateDialog
     		// builds the dialog for id 1.
     		if(isNewRecord(records,Score)){
     			 showDialog(1);
     		}	
            return engineOptions;
    }

	@Override
	public void onCreateResources() {
		
		// Asset lookups below resolve under gfx/, so "army.png" is read from gfx/army.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	//BAckGROUND//
    	this.mBitmapTextureAtlasBG = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
    	this.mBG =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasBG, this, "army.png", 0, 0);
    	this.mBitmapTextureAtlasBG.load();
    	//FONT//
    	mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT,Typeface.BOLD), 32.f,Color.WHITE.getARGBPackedInt());
    	mFont.load();
    	
		mScores.clear();
		mNumbers.clear();
		mNames.clear();
		
		vertexBufferObjectManager = getVertexBufferObjectManager();
	}

	@Override
	public Scene onCreateScene() {
		// deadScene is attached to scene before any score row, so the background sprite on it is
		// drawn beneath the Text rows that attachScore adds later.
		deadScene = new Scene();
		
    	  scene = new Scene();
    	  
    	  scene.attachChild(deadScene);
    	  
    	  mBackGroundSprite = new Sprite(0,0, CAMERA_WIDTH, CAMERA_HEIGHT, mBG, getVertexBufferObjectManager());
  		  deadScene.attachChild(mBackGroundSprite);
  		  // init must come first because updateScore indexes rows 0 to 9, which only exist after
  		  // createScore.
  		  initScore.init(records);
  		  initScore.updateScore(records);
        	

        scene.registerUpdateHandler(new IUpdateHandler() { 

               @Override 
               public void onUpdate(float pSecondsElapsed) { 
               } 

               @Override 
               public void reset() { 
               } 
       }); 

        return scene;
	}

    @Override 
    public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) { 
    
    	// Returning false leaves every touch unconsumed.
    	return false;
}
	
    /**
     * Copies name and score for indices 0 to 9, but only where the source score is above 0; other
     * entries keep their current values. Both lists need at least ten entries.
     */
    public void changeRecords (ArrayList<Record> DB)
    {
       for(int i=0; i<10; i++){

           Record buf = DB.get(i);
           if(buf.Score>0){
    	   records.get(i).Name = DB.get(i).Name;
    	   records.get(i).Score = DB.get(i).Score;
    	   }
       }
       }

    /**
     * Creates missing parent directories and the file, then writes the content through the
     * platform default charset, replacing any earlier content. Returns true on success, or false
     * after printing the stack trace of an IOException.
     */
    public static boolean SaveFile(String filePath, String FileContent)
	{ 
		File fhandle = new File(filePath);
		try {
			if (!fhandle.getParentFile().exists())
				fhandle.getParentFile().mkdirs();
			fhandle.createNewFile();
			try (FileOutputStream fOut = new FileOutputStream(fhandle);
					OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut)) {
				myOutWriter.write(FileContent);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;

		
	}    
    private static boolean isExternalStorageWritable() {
    	final String state = Environment.getExternalStorageState();
        // MEDIA_MOUNTED means mounted with read and write access.
        if (Environment.MEDIA_MOUNTED.equals(state)) {	
            return true;
        }
        return false;
    }
    
    /**
     * Writes three lines of "name= value x y". For example, Fire 1.5 at 10, 20 becomes "Fire= 1.5
     * 10 20". The file goes to temp/CylaLio/options/Options.txt under external storage when it is
     * mounted, otherwise under the app's internal files directory.
     */
    public static void saveOptions(Context pContext, float Fire,int fireX,int fireY, float Reload ,int reloadX,int reloadY , float Control , int controlX,int controlY ) 
    {
	  	String foldername = "temp/CylaLio/options";
	  	String filename = "Options.txt";
	  	Context mContext = pContext.getApplicationContext();
	  	String fullpath;
        if(isExternalStorageWritable()==true)
        fullpath=Environment.getExternalStorageDirectory().getPath() + "/"+foldername+"/"+filename;
        else
        fullpath=mContext.getFilesDir().getAbsolutePath()+"/"+foldername+"/"+filename;
  	  	if (SaveFile(fullpath,"Fire= "+Fire+" "+fireX+" "+fireY+"\n"+"Reload= "+Reload+" "+reloadX+" "+reloadY+"\n"+"Control= "+Control+" "+controlX+" "+controlY+"\n"))
  	  	 System.out.println("File was created"+fullpath);
     }
    static class initScore{	
  	   public static void init()
  	   {
  	   createScore();
  	   attachScore();
  	   
  	   }
  	   
  	   /**
  	    * Ignores its argument and behaves the same as init().
  	    */
  	   public static void init(ArrayList<Record> records)
  	   {
  	   createScore();
  	   attachScore();
  	   }
  	   
  	   public static void updateScore(ArrayList<Record> records)
  	   {
  		   updateScores(records);
  	   }
  	   
  	   /**
  	    * Row i sits at y = i*48+5, so row 0 is at 5 and row 9 at 437, with columns at x 20, 70 and
  	    * 200. Each initial string's length sets that Text's capacity: 11 characters for numbers,
  	    * 52 for names and 10 for scores.
  	    */
  	   private static void createScore()
  	   {
  		  for( int i= 0; i<10; ++i){
  		   mNumbers.add(new Text(20, i*48+5 , mFont , "0123456789.", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager)); 
  		   mNames.add(new Text(70, i*48+5 , mFont , "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM", new TextOptions(HorizontalAlign.LEFT) , vertexBufferObjectManager));
  		   mScores.add(new Text(200, i*48+5 , mFont , "0123456789", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager)); 
  		  }
  	   }
  	   protected static void updateScores(ArrayList<Record> records){
   		for( int i= 0; i<10; ++i){
   			  // Evaluated left to right as int addition first, so i=0 gives "1." and i=9 gives
   			  // "10.".
   			  mNumbers.get(i).setText(i+1+".");
   			  // Truncates to 52 characters to fit the capacity that createScore gave the name
   			  // Text.
   			  mNames.get(i).setText(records.get(i).Name.length() > 52 ? records.get(i).Name.substring(0, 52) : records.get(i).Name);  
   			  mScores.get(i).setText(""+records.get(i).Score);
   		  }
   		  
   	   }
  	   /**
  	    * Attaching all numbers, then all names, then all scores after deadScene puts every row
  	    * above the background.
  	    */
  	   private static void attachScore()
  	   {
  		 for(Text res: mNumbers)
  		 scene.attachChild(res);
  		 for(Text res: mNames)
  	  	 	scene.attachChild(res);
  		 for(Text res: mScores)
   	  		 scene.attachChild(res);
  	   }

     }
    /**
     * Returns the first index whose stored score is less than or equal to the new one, which
     * assumes a descending table. For scores 100, 80, 50 and a new 80, position 1 is chosen, so a
     * tie goes above the existing entry. When nothing matches, newPosition keeps its previous
     * value.
     */
    private boolean isNewRecord(ArrayList<Record> records, int score )
    {
    	for(int i = 0; i < 10; i++){
    		if(records.get(i).Score <= score ){
    			newPosition = i;
    			return true;
    		}
    	}
    	
    	return false;
    }
    /**
     * Writes the new entry at nP and shifts every later entry down one slot, dropping the tenth.
     * For example, [100, 80, 50, …] with nP=1 becomes [100, new, 80, 50, …]. buf carries the
     * displaced values forward, and fields are copied in place rather than moving Record objects.
     */
    private void replace(ArrayList<Record> re, int nP, String name, int score){
    if(nP<10)
    {
     Record buf = new Record();	
    	buf.Name = re.get(nP).Name;
    	buf.Score = re.get(nP).Score;
    	re.get(nP).Name = name;
    	re.get(nP).Score = score;
       for(int i=nP+1; i<10; i++)
       {
          Record buf2 = new Record();
          buf2.Name = re.get(i).Name;
          buf2.Score = re.get(i).Score;

      	  re.get(i).Name = buf.Name;
    	  re.get(i).Score = buf.Score;
    	  buf.Name = buf2.Name;
    	  buf.Score = buf2.Score;
       }
    }
      else if (nP==10)
      {
    	  re.get(newPosition).Name = name;
    	  re.get(newPosition).Score = score;
      }
     }
    
    private int getScore(){ 
     
    	 return Score;
    }
    
    /**
     * Dialog 1 cannot be cancelled, so it closes only through OK; any other id falls through to
     * the superclass.
     */
    @Override
    protected Dialog onCreateDialog(int pID) {
            switch(pID) {
                    case 1:

		           	final EditText input = new EditText(this);
                            
		            return new AlertDialog.Builder(this)
                            .setIcon(android.R.drawable.ic_input_add)
                            .setTitle("New Record!")
                            .setCancelable(false)
                            .setMessage("What is your name?")
                            .setView(input)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                   public void onClick(DialogInterface dialog, int whichButton) {
                                           Editable value = input.getText();

                                           // getScore returns the value parsed from the intent,
                                           // and newPosition is the slot isNewRecord found.
                                           replace(records, newPosition, value.toString(), getScore());
                                           initScore.updateScore(records);
                                           // Persisting happens after the on-screen rows are
                                           // refreshed, so the display updates even if saving
                                           // fails.
                                           rp.saveScore(records);
                            }
                    })
                    .create();
 
    }
    return super.onCreateDialog(pID);
}  
}
