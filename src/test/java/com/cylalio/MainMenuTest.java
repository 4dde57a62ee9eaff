/*
 * Tests drive MainActivity through Robolectric: resolving the launch intent, the button labels,
 * the options menu, and what the About, Win or lose and Multiplayer buttons do. openShowAndGoBack
 * clicks a button and uses Play.next to build the activity the menu started. It then checks that
 * activity's visible texts through shownTexts, and that back on it starts a new menu. Each test
 * builds its own fresh menu, so no test depends on another's state.
 */
package com.cylalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** The main menu (its records table is in RecordsTest) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/** The launcher starts the menu with its buttons, no action bar, and its options menu. */
	@Test
	public void launcherShowsMenuWithButtonsAndSettings() {
		// If the manifest had no launcher entry, this would be null and the next line would throw
		// NullPointerException.
		final Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cylalio");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		final MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		// ids and texts are parallel arrays: index i pairs an id with its label, for example
		// button5 with "Records". Adding a button needs an entry in both.
		final int[] ids = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.about, R.id.win_or_lose };
		final String[] texts = { "Play", "Multiplayer", "Options", "Help", "Records", "About", "Win or lose" };
		for (int i = 0; i < ids.length; i++) {
			final Button button = menu.findViewById(ids[i]);
			// The expected label is the assertion message, so a failure names the button.
			assertTrue(texts[i], button.isShown());
			assertEquals(texts[i], button.getText().toString());
		}
		// Passes both when there is no action bar and when one exists but is hidden.
		assertTrue(menu.getActionBar() == null || !menu.getActionBar().isShowing());

		// The options menu is built by calling the callbacks directly. True from
		// onOptionsItemSelected means the settings item was handled.
		final Menu options = new RoboMenu(menu);
		assertTrue(menu.onCreateOptionsMenu(options));
		assertNotNull(options.findItem(R.id.action_settings));
		assertTrue(menu.onOptionsItemSelected(options.findItem(R.id.action_settings)));
	}

	/** About shows the about text; back brings the menu back. */
	@Test
	public void aboutShowsTextAndBackReturnsToMenu() {
		// The expected text comes from Strings.About.ABOUT, so the test follows changes to that
		// string.
		openShowAndGoBack(R.id.about, AboutActivity.class, Strings.About.ABOUT.getName());
	}

	/** Win or lose opens; back brings the menu back. */
	@Test
	public void winOrLoseOpensAndBackReturnsToMenu() {
		openShowAndGoBack(R.id.win_or_lose, Winorlose.class, "Win or lose");
	}

	/** Multiplayer only says it is coming. */
	@Test
	public void multiplayerSaysComingSoon() {
		final MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.button2).performClick();
		assertEquals("Coming soon..", ShadowToast.getTextOfLatestToast());
		// No started intent means Multiplayer opens nothing, and the menu stays open.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());
	}

	/** Clicks the menu button: the menu closes itself for pType, which shows pText; back there starts the menu again. */
	private static void openShowAndGoBack(final int pButtonId, final Class<? extends Activity> pType, final String pText) {
		final MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(pButtonId).performClick();
		// The menu finishes itself when it opens the screen, which is why back must start a new
		// MainActivity rather than return to this one.
		assertTrue(menu.isFinishing());
		// Play.next takes the menu's started intent, so the later getNextStartedActivity call
		// reads the screen's own intents.
		final Activity screen = Play.next(menu);
		assertEquals(pType, screen.getClass());
		// The text must equal one shown view's whole text; text split across views would not
		// match.
		assertTrue(shownTexts(screen.getWindow().getDecorView()).contains(pText));

		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Collects shown texts depth first, keeping empty ones too; isShown excludes views under
	 * hidden ancestors.
	 */
	private static List<String> shownTexts(final View pView) {
		final List<String> texts = new ArrayList<String>();
		if (pView instanceof TextView && pView.isShown()) {
			texts.add(((TextView) pView).getText().toString());
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				texts.addAll(shownTexts(((ViewGroup) pView).getChildAt(i)));
			}
		}
		return texts;
	}
}
