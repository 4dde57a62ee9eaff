// Stand-in for appcompat's ActionBarActivity (not served here): an Activity whose support action bar is the window's own.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {

	public ActionBar getSupportActionBar() {
		return new ActionBar();
	}

	public class ActionBar {
		public void hide() {
			if (getActionBar() != null) {
				getActionBar().hide();
			}
		}
	}
}
