package com.cylalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The single-player game, from the menu's Play button, and a new record when the game is lost. */
@RunWith(RobolectricTestRunner.class)
public class SinglePlayerTest {

	@Test
	public void sealsWalkInFromTheLeft() {
		// button1 is Play.
		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		final Mob seal = firstMob(game);
		assertEquals(0, seal.getID());
		// Seals start left of x 0.
		assertTrue("starts at the left edge: " + seal.getX(), seal.getX() < 0);
		final float x = seal.getX();
		Play.frames(1000);
		// At 25 to 55 px/s, one second moves a seal 25 to 55 px; the bounds 20 and 60 leave 5 px
		// either side.
		assertTrue("walks 25-55 px/s: " + x + " -> " + seal.getX(), seal.getX() > x + 20 && seal.getX() < x + 60);
	}

	/** Steer into the seal's row with the stick and fire until a kill counts (a dead seal may crawl on and need a shot more). */
	@Test
	public void firingInTheSealsRowKillsItAndPays() {
		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		final Player player = game.player;
		final Mob seal = firstMob(game);
		final float startY = player.getPlayerBody().getY();
		final Sprite base = game.rotationOnScreenControl.getControlBase();
		Play.touch(game, base.getX() + base.getWidth() / 2, base.getY() + base.getHeight() / 2, MotionEvent.ACTION_DOWN);
		// A move to the base's bottom edge is the stick's full downward deflection.
		Play.touch(game, base.getX() + base.getWidth() / 2, base.getY() + base.getHeight(), MotionEvent.ACTION_MOVE);
		Play.frames(300);
		Play.touch(game, base.getX() + base.getWidth() / 2, base.getY() + base.getHeight(), MotionEvent.ACTION_UP);
		// 300 ms at full deflection must move the player more than 20 px down.
		assertTrue("the stick held down moves the player down", player.getPlayerBody().getY() > startY + 20);
		// At most 30 shots, each followed by 300 ms; it stops at the first kill.
		for (int shot = 0; shot < 30 && player.getKill() == 0; shot++) {
			if (!game.mymobs.getList().isEmpty())
				steerTo(game, game.mymobs.getList().get(0));
			Play.tap(game, game.Fire_onm);
			Play.frames(300);
		}
		assertTrue("a kill within 30 shots", player.getKill() > 0);
		assertFalse(game.mymobs.getList().contains(seal));
		// Each kill pays 60.
		assertEquals(60 * player.getKill(), player.getMoney());
		// bg_text 10 is the kill count and 11 the money, each with tabs after the label.
		assertEquals("Kills\t\t" + player.getKill(), game.backgroundwaepon.bg_text.get(10).getText().toString());
		assertEquals("$\t" + player.getMoney(), game.backgroundwaepon.bg_text.get(11).getText().toString());
	}

	/**
	 * A kill scores its own creature's formula in Score (level 1: base + mult), as Levels brings it in and a hit finishes it
	 * (a seal that crawls on after its fall pays nothing, so another one comes); the seal's dead body is cleared after 10 s.
	 */
	@Test
	public void eachKillScoresItsOwnCreatureAndADeadBodyIsClearedAfterTenSeconds() {
		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		// Each row is creature ID, deathScene index and the score a level-1 kill adds, base +
		// mult: creature 1 adds 250 + 250 = 500.
		final int[][] creatures = { { 0, 31, 26 + 21 }, { 1, 53, 250 + 250 }, { 2, 49, 30 + 35 }, { 3, 30, 10 + 5 } };
		for (final int[] creature : creatures) {
			final int kills = game.player.getKill();
			final int score = game.player.getScore();
			// Up to 20 tries until the kill count changes, since a fallen seal may crawl on and
			// pay nothing.
			for (int i = 0; i < 20 && game.player.getKill() == kills; i++) {
				game.mymobs.AddMobObject(game.rm.deathScene.get(creature[1]), game.vbom, creature[0], 1);
				final Mob mob = game.mymobs.getList().get(game.mymobs.getList().size() - 1);
				// The kill is credited to player 0, then its health drops to zero.
				mob.setKillByPlayerID(0);
				mob.ReduceHealth(mob.getHealth());
				Play.frames(50);
			}
			assertEquals("creature " + creature[0], score + creature[2], game.player.getScore());
			if (creature[0] == 0) {
				final DeathScene body = game.mymobs.getDeath().get(game.mymobs.getDeath().size() - 1);
				// The body is older than 9.5 s here and still in mymobs; after 10.5 s it is gone,
				// so it is cleared between the two.
				Play.frames(9500);
				assertSame(game.mymobs, body.getParent());
				Play.frames(1000);
				assertNull(body.getParent());
				assertFalse(game.mymobs.getDeath().contains(body));
			}
		}
	}

	/** The magnum costs 500: with 499 its icon does nothing; with 500 it is bought, its icon and clip show, and Fire uses its clip. */
	@Test
	public void magnumIconBuysTheMagnumOnlyWithTheMoney() {
		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		// bg_waepon 1 is the magnum for sale and 11 the owned one.
		final Sprite forSale = game.backgroundwaepon.bg_waepon.get(1);
		final Sprite bought = game.backgroundwaepon.bg_waepon.get(11);
		// 499 is one short of the 500 price.
		game.player.putMoney(499);
		Play.tap(game, forSale);
		Play.frames(100);
		// The failed tap leaves the money as it was.
		assertEquals("$\t499", game.backgroundwaepon.bg_text.get(11).getText().toString());
		assertSame(game.scene, forSale.getParent());
		assertNull(bought.getParent());
		assertEquals(10, game.player.getActiveWaeponID());

		// 499 + 1 makes exactly 500; after the purchase the money reads $0.
		game.player.putMoney(1);
		Play.tap(game, forSale);
		Play.frames(500);
		assertEquals("$\t0", game.backgroundwaepon.bg_text.get(11).getText().toString());
		assertNull(forSale.getParent());
		assertSame(game.scene, bought.getParent());
		assertSame(game.scene, game.backgroundwaepon.bg_text.get(0).getParent());
		// A new magnum's clip holds six.
		assertEquals("x6", game.backgroundwaepon.bg_text.get(0).getText().toString());
		assertFalse("a bought magnum is not for sale again", game.player.isThisWaeponNotByu(0));
		Play.tap(game, game.Fire_onm);
		Play.frames(50);
		// One shot takes the clip from six to five.
		assertEquals("x5", game.backgroundwaepon.bg_text.get(0).getText().toString());
	}

	/** A shot's bullets live one frame (30 a second): all eight pellets of a shotgun shot are gone after it. */
	@Test
	public void everyPelletOfAShotLivesOneFrame() {
		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		// 2500 buys the weapon behind icon 4.
		game.player.putMoney(2500);
		Play.tap(game, game.backgroundwaepon.bg_waepon.get(4));
		Play.frames(500);
		Play.tap(game, game.Fire_onm);
		// Counted right after the tap, before any frame: one shot is eight pellets.
		assertEquals(8, game.mybullets.getList().size());
		// 33 ms is about one frame at 30 a second (1000 / 30 ≈ 33).
		Play.frames(33);
		assertTrue(game.mybullets.getList().isEmpty());
	}

	/** Reload leaves a full clip alone, empties a used one, no shot leaves during the reload, the clip is full after 2.2 s. */
	@Test
	public void reloadEmptiesAUsedClipThatRefillsAfterTheReloadTime() {
		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		game.player.putMoney(500);
		Play.tap(game, game.backgroundwaepon.bg_waepon.get(1));
		Play.frames(500);
		Play.tap(game, game.Reload_onm);
		Play.frames(50);
		// Reload on a full clip leaves it at six.
		assertEquals("x6", game.backgroundwaepon.bg_text.get(0).getText().toString());
		Play.tap(game, game.Fire_onm);
		Play.frames(50);
		assertEquals("x5", game.backgroundwaepon.bg_text.get(0).getText().toString());
		Play.tap(game, game.Reload_onm);
		Play.frames(500);
		Play.tap(game, game.Fire_onm);
		// Fire tapped during the reload, with no frames after it, adds no bullet.
		assertTrue("no bullet while reloading", game.mybullets.getList().isEmpty());
		Play.frames(1400);
		// 500 + 1400 = 1900 ms since reload, under 2.2 s: still empty.
		assertEquals("x0", game.backgroundwaepon.bg_text.get(0).getText().toString());
		Play.frames(400);
		// 2300 ms since reload, past 2.2 s: full again.
		assertEquals("x6", game.backgroundwaepon.bg_text.get(0).getText().toString());
	}

	/** A seal past the right edge ends the game; AfterGame gets the score, asks the name and saves it; Back shows the menu; the Records screen shows it. */
	@Test
	public void aSealThatGetsThroughEndsTheGameAndTheScoreBecomesARecord() {
		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		// 150 beats an empty table, so AfterGame asks the name.
		game.player.putScore(150);
		// Placed near the right edge so it gets through within the loop's 5 s.
		firstMob(game).setX(790);
		for (int i = 0; i < 50 && !game.isFinishing(); i++)
			Play.frames(100);
		assertTrue("the game ended", game.isFinishing());
		final AfterGame after = Play.next(game);
		// The score arrives as a String extra.
		assertEquals("150", after.getIntent().getStringExtra("score"));

		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("New Record! dialog", dialog);
		assertEquals("New Record!", shadowOf(dialog).getTitle().toString());
		((EditText) shadowOf(dialog).getView()).setText("Ann");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Play.frames(50);
		assertEquals("Ann 150", RecordsTest.rows(after).get(0));
		final ArrayList<Record> saved = new ReadingParam(RuntimeEnvironment.getApplication()).getFromToxa();
		assertEquals("Ann", saved.get(0).Name);
		assertEquals(150, saved.get(0).Score);
		/* The game started the menu under the records, so Back on them shows the menu. */
		after.onBackPressed();
		assertTrue(after.isFinishing());
		// The game's AfterGame intent was taken above; the next one it started is the menu.
		final MainActivity menu = Play.next(game);
		assertFalse(menu.isFinishing());

		final AfterGame records = Play.fromMenu(R.id.button5);
		assertEquals("Ann 150", RecordsTest.rows(records).get(0));
		// The other rows are still empty.
		assertEquals("None 0", RecordsTest.rows(records).get(1));
	}

	/** An activist that got up and runs off past the right edge leaves the game without ending it. */
	@Test
	public void aRisenActivistRunningOffTheRightEdgeDoesNotEndTheGame() {
		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		// Added near the right edge so it runs off within a second.
		game.mymobs.AddMobObject(game.rm.deathScene.get(4), game.vbom, 16, 1, 790, 240, 20, 70);
		final Mob activist = game.mymobs.getList().get(game.mymobs.getList().size() - 1);
		Play.frames(1000);
		assertFalse("the game goes on", game.isFinishing());
		// It leaves both the mob list and the scene.
		assertFalse(game.mymobs.getList().contains(activist));
		assertNull(activist.getParent());
	}

	/** After the game has loaded them, its textures and fonts unload, and the next game loads them again. */
	@Test
	public void theGamesTexturesAndFontsUnloadAndLoadAgain() {
		Play.fromMenu(R.id.button1);
		ResourceManager.getInstance().unloadGameSceneTextures();
		ResourceManager.getInstance().unloadFont();
		// A first mob with ID 0 shows the next game loaded its textures and fonts again.
		assertEquals(0, firstMob(Play.fromMenu(R.id.button1)).getID());
	}

	/** Lets the game run until the first mob comes in (the first seal comes after about 4 s). */
	private static Mob firstMob(final AnalogOnScreenControlsExample pGame) {
		// At most 100 steps of 100 ms, 10 s of game time.
		for (int i = 0; i < 100 && pGame.mymobs.getList().isEmpty(); i++)
			Play.frames(100);
		assertFalse("a mob came in", pGame.mymobs.getList().isEmpty());
		return pGame.mymobs.getList().get(0);
	}

	/** Holds the stick up or down until the player's shot (its body's middle) is at the mob's middle row, then lets go. */
	private static void steerTo(final AnalogOnScreenControlsExample pGame, final Mob pMob) {
		final Sprite base = pGame.rotationOnScreenControl.getControlBase();
		final Sprite body = pGame.player.getPlayerBody();
		final float centreX = base.getX() + base.getWidth() / 2;
		final float centreY = base.getY() + base.getHeight() / 2;
		Play.touch(pGame, centreX, centreY, MotionEvent.ACTION_DOWN);
		// At most 60 steps of 100 ms, 6 s of game time.
		for (int i = 0; i < 60; i++) {
			// Positive when the mob's middle is below the body's middle (y grows downward), so the
			// stick goes down.
			final float off = pMob.getY() + pMob.mBody.getHeight() / 2 - (body.getY() + body.getHeight() / 2);
			// Within 6 px counts as the same row.
			if (Math.abs(off) < 6)
				break;
			// Deflection grows with the distance and is capped at full: off 20 gives 0.5, off 100
			// gives 1.
			final float value = Math.max(-1, Math.min(1, off / 40));
			// The move point is deflection times half the base height from the centre.
			Play.touch(pGame, centreX, centreY + value * base.getHeight() / 2, MotionEvent.ACTION_MOVE);
			Play.frames(100);
		}
		Play.touch(pGame, centreX, centreY, MotionEvent.ACTION_UP);
	}
}
