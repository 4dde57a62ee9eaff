// Stand-in for appcompat's ActionBarActivity (not served here): an Activity whose support action bar can be hidden.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {

	private final ActionBar mActionBar = new ActionBar();

	public ActionBar getSupportActionBar() {
		return mActionBar;
	}

	public static class ActionBar {
		private boolean mShowing = true;

		public void hide() {
			mShowing = false;
		}

		public boolean isShowing() {
			return mShowing;
		}
	}
}
