/*
 * Runs the main menu screen. On creation it hides the action bar, goes fullscreen and asks for
 * sensor-driven landscape. It then sizes all five buttons' text from the display height, and gives
 * only button1 a width, height and top margin. Each public method that takes a View opens another
 * activity or shows a toast. About, Check and winOrLose finish this activity after starting the
 * next one. Options, help and quit leave it on the back stack.
 */
package com.cylalio;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class MainActivity extends ActionBarActivity {
 
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The layout must be set before the findViewById calls below, or they would find no
			// buttons.
			setContentView(R.layout.activity_main);
			super.getSupportActionBar().hide();
			
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			Display display = getWindowManager().getDefaultDisplay();
			// Width and height are the default display's size in pixels, read right after the
			// landscape request.
			int width = display.getWidth();  // deprecated
			
			
			int height = display.getHeight();  // deprecated
			
			final Button button1 = (Button) findViewById(R.id.button1);
			final Button button2 = (Button) findViewById(R.id.button2);
			final Button button3 = (Button) findViewById(R.id.button3);
			final Button button4 = (Button) findViewById(R.id.button4);
			final Button button5 = (Button) findViewById(R.id.button5);
			//устанавливаем размер шрифта
			button1.setTextSize((float) ((height/5*3/5/2.75)));
			// Every button gets the same size, worked in integer steps until the division by 2.75.
			// For a height of 480: 480/5*3/5 = 57, and 57/2.75 ≈ 20.7, which setTextSize(float)
			// treats as scaled pixels.
			button2.setTextSize((float) ((height/5*3/5/2.75)));
			button3.setTextSize((float) ((height/5*3/5/2.75)));
			button4.setTextSize((float) ((height/5*3/5/2.75)));
			button5.setTextSize((float) ((height/5*3/5/2.75)));
			// Gives a box one third of the width and height*3/25 tall, with a top margin of
			// height/9*7*0.5. For an 800x480 display that is 266x57 pixels and a margin of
			// 53*7*0.5 = 185. Only button1 receives these params.
			LinearLayout.LayoutParams linnear_lay = new LinearLayout.LayoutParams(width/3,height/5*3/5);
			linnear_lay.topMargin = ((int)(height/9*7*0.5));
			button1.setLayoutParams(linnear_lay);

		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}
		
		public void onClicks(View v) {
			// finish() after startActivity removes the menu from the back stack, so Back from
			// AboutActivity does not return here.
			Intent intent = new Intent(MainActivity.this, AboutActivity.class);
			startActivity(intent);
			finish();
	      }
		public void onCheck(View v) {
			Intent intent = new Intent(MainActivity.this, AnalogOnScreenControlsExample.class);
			startActivity(intent);
			finish();
	      }
		
		public void winOrLose(View v) {
			Intent intent = new Intent(MainActivity.this, Winorlose.class);
			startActivity(intent);
			finish();
	      }
		
		public void options(View v) {
			Intent intent = new Intent(MainActivity.this, SettingParam.class);
			// No finish() here, so Back from SettingParam returns to this menu; help below works
			// the same way.
			startActivity(intent);
	      }
		
		public void multiplayer(View v) {
			Toast.makeText(this, "Coming soon..", Toast.LENGTH_SHORT).show();
	     }
		
		public void helpabout(View v) {
			Intent intent = new Intent(MainActivity.this, Help.class);
			startActivity(intent);
	      }
		public void quit(View v) {
			Intent intent = new Intent(MainActivity.this, AfterGame.class);
			// A score of -1 is sent as the string "-1", so the receiver must read the "score"
			// extra as a String.
			int score = -1;
			intent.putExtra("score", "" + score);
			startActivity(intent);
	      }
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle action bar item clicks here.
			int id = item.getItemId();
	
			//noinspection SimplifiableIfStatement
			if (id == R.id.action_settings) {
				// The settings item is consumed here with no action taken.
				return true;
			}
	
			return super.onOptionsItemSelected(item);
		}
		
	}
