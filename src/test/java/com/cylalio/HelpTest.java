/*
 * Robolectric tests that open the Help screen and a game through Play.fromMenu with a menu button
 * id, then tap scene entities. Screen checks look at the direct children of the engine's current
 * scene, picked by class through children. lines collects every Text's string, and item finds a
 * Text by its exact label. The last two tests parse Help's printed figures with regexes through
 * figures, perLevel and pays, and compare them with what the game itself computes: clip sizes, hit
 * points, speeds, scores and money paid.
 */
package com.cylalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Help screen, from the menu's Help button. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	/** The enemies as Help places their figures, left to right. */
	private static final Strings.Enemy[] MOBS = { Strings.Enemy.SEAL, Strings.Enemy.COUB, Strings.Enemy.FATSEAL,
			Strings.Enemy.ACTIVIST, Strings.Enemy.PENGUIN, Strings.Enemy.BEAR, Strings.Enemy.TORTOISE, Strings.Enemy.SEALION };

	@Test
	public void generalAndAboutShowTheirPages() {
		// General's text is absent before any tab is tapped, so the later assertTrue proves the
		// tap brings it in.
		final Help help = Play.fromMenu(R.id.button4);
		assertFalse(lines(help).contains(Strings.General.GENERAL.getName()));

		Play.tap(help, item(help, "General"));
		assertTrue(lines(help).contains(Strings.General.GENERAL.getName()));

		Play.tap(help, item(help, "About"));
		assertTrue(lines(help).contains(Strings.About.ABOUT.getName()));
		// Switching to About must also remove General's text, not just add About's.
		assertFalse(lines(help).contains(Strings.General.GENERAL.getName()));
	}

	@Test
	public void eachWeaponFigureShowsItsWeapon() {
		final Help help = Play.fromMenu(R.id.button4);
		final List<ShowingPlayer> figures = children(help, ShowingPlayer.class);
		// All eleven weapon figures exist from the start but stay hidden until the Weapon tab is
		// shown. Figure i pairs with Strings.Waepon.values()[i], so the figures' order must follow
		// the enum order.
		assertEquals(11, figures.size());
		assertFalse(figures.get(0).isVisible());

		Play.tap(help, item(help, "Weapon"));
		for (int i = 0; i < figures.size(); i++) {
			assertTrue(figures.get(i).isVisible());
			Play.tap(help, figures.get(i));
			final Strings.Waepon weapon = Strings.Waepon.values()[i];
			final List<String> shown = lines(help);
			// The message names the weapon and lists the shown lines, so a failure shows what the
			// screen actually said.
			assertTrue(weapon + " tapped: " + shown, shown.contains(weapon.getName()));
			assertTrue(weapon + " tapped: " + shown, shown.contains(weapon.getClipSize()) && shown.contains(weapon.getDPS()));
		}
	}

	@Test
	public void eachMobShowsItsLines() {
		final Help help = Play.fromMenu(R.id.button4);
		Play.tap(help, item(help, "Weapon"));
		Play.tap(help, item(help, "Enemy"));
		// Moving from Weapon to Enemy must hide the weapon figures again.
		assertFalse(children(help, ShowingPlayer.class).get(0).isVisible());
		final List<ShowMob> mobs = children(help, ShowMob.class);
		// Each mob figure pairs by index with MOBS, so the counts must match.
		assertEquals(MOBS.length, mobs.size());

		for (int i = 0; i < mobs.size(); i++) {
			assertTrue(mobs.get(i).isVisible());
			Play.tap(help, mobs.get(i));
			final List<String> shown = lines(help);
			assertTrue(MOBS[i] + " tapped: " + shown, shown.contains(MOBS[i].getName()));
			assertTrue(MOBS[i] + " tapped: " + shown, shown.contains(MOBS[i].getHitPoints()) && shown.contains(MOBS[i].getSpecial()));
		}
	}

	@Test
	public void backClosesHelp() {
		final Help help = Play.fromMenu(R.id.button4);
		Play.tap(help, item(help, "Back"));
		// Back finishes the activity instead of showing another page.
		assertTrue(help.isFinishing());
	}

	/** Help sets the "gfx/" asset base path; a second Help and a game after it must still find every image. */
	@Test
	public void helpTwiceThenAGameStillLoadEveryTexture() {
		final Help first = Play.fromMenu(R.id.button4);
		Play.tap(first, item(first, "Back"));
		final Help second = Play.fromMenu(R.id.button4);
		Play.tap(second, item(second, "Enemy"));
		// The second Help must still build every enemy figure after the first one has finished.
		assertEquals(MOBS.length, children(second, ShowMob.class).size());

		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		final ResourceManager rm = ResourceManager.getInstance();
		// The loaded list sizes must be exactly 62 and 6; the deathScene indexes used in the next
		// test, such as 53 and 46, come from this list.
		assertEquals(62, rm.deathScene.size());
		assertEquals(6, rm.gameScene.size());
		// The first scene child must be a Sprite, and the player must have children of its own;
		// running 500 frames then exercises the game with those textures.
		assertTrue(game.scene.getChildCount() > 0 && game.scene.getChildByIndex(0) instanceof Sprite);
		assertTrue(children(game.scene, Player.class).contains(game.player));
		assertTrue(game.player.getChildCount() > 0);
		Play.frames(500);
	}

	/** Help tells the clip the game refills a weapon with, and the enemies of levels 1 and 2 as the game brings them in. */
	@Test
	public void helpFiguresAreTheGames() {
		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		for (int i = 0; i < Strings.Waepon.values().length; i++) {
			final Strings.Waepon weapon = Strings.Waepon.values()[i];
			assertEquals(weapon.toString(), "Clip size: " + GlobalConstants.bullets_id[i], weapon.getClipSize());
		}

		/* The bosses of levels 1 and 2 (a fat seal, then ten penguins), scored at the level Levels has raised to; first, while no mob is near the right edge. */
		game.mymobs.AddBossObject(1, game.rm.deathScene.get(53), game.vbom);
		final Mob fatSeal = last(game);
		// figures returns the numbers of the first match, so "boss (\\d+)" takes the number after
		// "boss" in the hit-points text and compares it with the new boss's health.
		assertEquals(figures(Strings.Enemy.FATSEAL.getHitPoints(), "boss (\\d+)")[0], fatSeal.getHealth(), 0);
		// The boss figure in the bounty text must equal the score computed for arguments (2, 1,
		// true).
		assertEquals(figures(Strings.Enemy.FATSEAL.getBounty(), "boss (\\d+)")[0], Score.Calc.putAllAndCalc(2, 1, true));
		float healed = 0;
		// One hundred batches of 100 frames give the boss time to heal. healed keeps the highest
		// health seen on any on-scene boss, and it must equal the "up to" figure.
		for (int i = 0; i < 100; i++) {
			Play.frames(100);
			for (final Mob mob : game.mymobs.getList())
				if (mob.bossOnScene())
					healed = Math.max(healed, mob.getHealth());
		}
		assertEquals(figures(Strings.Enemy.FATSEAL.getHitPoints(), "up to (\\d+)")[0], healed, 0);
		game.mymobs.AddBossObject(2, game.rm.deathScene.get(46), game.vbom);
		assertEquals(figures(Strings.Enemy.PENGUIN.getHitPoints(), "boss (\\d+)")[0], last(game).getHealth(), 0);
		// The same check for the penguin boss, using the score arguments (3, 4, true).
		assertEquals(figures(Strings.Enemy.PENGUIN.getBounty(), "boss (\\d+)")[0], Score.Calc.putAllAndCalc(3, 4, true));

		/* Mobs' ID and image of the first five of MOBS, as Levels brings them in; each is killed as a hit does (a seal that crawls on pays later). */
		final int[][] mobs = { { 0, 31 }, { 3, 30 }, { 1, 53 }, { 2, 49 }, { 4, 46 } };
		// Each row of mobs is {mob ID, deathScene index} for MOBS[i]. Both levels are checked
		// because the figures scale with the level.
		for (int lvl = 1; lvl <= 2; lvl++) {
			for (int i = 0; i < mobs.length; i++) {
				final Strings.Enemy enemy = MOBS[i];
				// Takes the text after "score " for perLevel; for example, "5 + 2 per level" gives
				// 7 at level 1 and 9 at level 2.
				final String score = enemy.getBounty().split("score ")[1];
				assertEquals(enemy + " score", perLevel(score, lvl), Score.Calc.putAllAndCalc(lvl, mobs[i][0], false));
				boolean paid = false;
				// Eight tries are made because one kill may pay nothing (an amount of 0 is
				// accepted), but at least one try must pay for paid to hold.
				for (int tries = 0; tries < 8; tries++) {
					game.mymobs.AddMobObject(game.rm.deathScene.get(mobs[i][1]), game.vbom, mobs[i][0], lvl);
					final Mob mob = last(game);
					assertEquals(enemy + " hit points", perLevel(enemy.getHitPoints(), lvl), mob.getHealth(), 0);
					final int[] speed = figures(enemy.getSpeed(), "(\\d+)(?:-(\\d+))? px/s");
					assertTrue(enemy + " speed " + mob.getSpeed(), mob.getSpeed() >= speed[0] && mob.getSpeed() <= Math.max(speed[0], speed[1]));
					final int money = game.player.getMoney();
					// The kill is credited to player 0 before health reaches zero, and the
					// following 50 frames let the payout reach the player's money.
					mob.setKillByPlayerID(0);
					mob.ReduceHealth(mob.getHealth());
					Play.frames(50);
					final int amount = game.player.getMoney() - money;
					// Any nonzero amount must fall inside one of the bounty's "$a" or "$a-b"
					// ranges.
					assertTrue(enemy + " pays $" + amount, amount == 0 || pays(enemy.getBounty(), amount));
					paid |= amount > 0;
				}
				assertTrue(enemy + " pays", paid);
			}
		}
	}

	private static Mob last(final AnalogOnScreenControlsExample pGame) {
		// The newest mob is the last entry. An empty list gives index -1, which a List rejects
		// with an exception.
		return pGame.mymobs.getList().get(pGame.mymobs.getList().size() - 1);
	}

	/** "a + b per level" (or "b per level") at that level. */
	private static int perLevel(final String pText, final int pLevel) {
		// With "10 + 3 per level", ab is {10, 3}, giving 16 at level 2. With "3 per level" the
		// optional group is absent, so ab[0] is 0 and level 2 gives 6.
		final int[] ab = figures(pText, "(?:(\\d+) \\+ )?(\\d+) per level");
		return ab[0] + ab[1] * pLevel;
	}

	/** Whether one of the bounty's "$a" or "$a-b" figures is that amount. */
	private static boolean pays(final String pBounty, final int pAmount) {
		final Matcher money = Pattern.compile("\\$(\\d+)(?:-(\\d+))?").matcher(pBounty);
		while (money.find()) {
			final int low = Integer.parseInt(money.group(1));
			// A lone "$5" is treated as the range 5 to 5.
			final int high = money.group(2) == null ? low : Integer.parseInt(money.group(2));
			if (pAmount >= low && pAmount <= high)
				return true;
		}
		return false;
	}

	/** The numbers of the first match of pPattern in pText; a group that took no part is 0. */
	private static int[] figures(final String pText, final String pPattern) {
		final Matcher match = Pattern.compile(pPattern).matcher(pText);
		// Fails the test, showing pText, if the pattern never matches, so callers always get
		// figures from a real match.
		assertTrue(pText, match.find());
		final int[] found = new int[match.groupCount()];
		for (int i = 0; i < found.length; i++)
			found[i] = match.group(i + 1) == null ? 0 : Integer.parseInt(match.group(i + 1));
		return found;
	}

	private static Text item(final Help pHelp, final String pLabel) {
		// The first Text whose label matches is returned, so a duplicate label later in the scene
		// is never reached.
		for (final Text text : children(pHelp, Text.class)) {
			// contentEquals compares the characters exactly, so case and spacing must match.
			if (pLabel.contentEquals(text.getText())) {
				return text;
			}
		}
		throw new AssertionError("no menu item " + pLabel);
	}

	/** What the screen's texts say. */
	private static List<String> lines(final Help pHelp) {
		final List<String> lines = new ArrayList<String>();
		for (final Text text : children(pHelp, Text.class)) {
			lines.add(text.getText().toString());
		}
		return lines;
	}

	private static <T> List<T> children(final Help pHelp, final Class<T> pType) {
		// Only the current scene's direct children are searched; entities nested under another
		// child are not found.
		return children(pHelp.getEngine().getScene(), pType);
	}

	private static <T> List<T> children(final Entity pParent, final Class<T> pType) {
		final List<T> found = new ArrayList<T>();
		for (int i = 0; i < pParent.getChildCount(); i++) {
			// Matches are kept in child order, which the tests' index pairing with MOBS and
			// Strings.Waepon relies on.
			if (pType.isInstance(pParent.getChildByIndex(i))) {
				found.add(pType.cast(pParent.getChildByIndex(i)));
			}
		}
		return found;
	}
}
