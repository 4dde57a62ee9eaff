/*
 * Builds a full-screen landscape window with no title bar. The window holds a scrollable TextView
 * showing Strings.About.ABOUT. Back is answered by starting MainActivity and then finishing this
 * activity.
 */
package com.cylalio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

/* The game's about text, the same as Help's About page. */
public class AboutActivity extends Activity {

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView, so this call comes before
			// the view is built.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

			final TextView aboutText = new TextView(this);
			aboutText.setText(Strings.About.ABOUT.getName());
			aboutText.setPadding(20, 20, 20, 20);
			// The TextView is wrapped in a ScrollView, so text longer than the screen can be
			// scrolled instead of being cut off.
			final ScrollView scrollView = new ScrollView(this);
			scrollView.addView(aboutText);
			setContentView(scrollView);
		}

		//the menu finished itself, so going back opens it again
		@Override
		public void onBackPressed() {
			Intent intent = new Intent(AboutActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
