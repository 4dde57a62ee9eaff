package com.cylalio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/* The "Win or lose" screen of the menu; it shows its title. */
public class Winorlose extends Activity {

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must be called before setContentView, as in AboutActivity.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

			final TextView titleText = new TextView(this);
			titleText.setText("Win or lose");
			titleText.setPadding(20, 20, 20, 20);
			// The title alone fills the screen, with no scroll view.
			setContentView(titleText);
		}

		//the menu finished itself, so going back opens it again
		@Override
		public void onBackPressed() {
			Intent intent = new Intent(Winorlose.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
