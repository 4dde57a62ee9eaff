package com.cylalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the Help screen, from the menu's Help button. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	/** The enemies as Help places their figures, left to right. */
	private static final Strings.Enemy[] MOBS = { Strings.Enemy.SEAL, Strings.Enemy.COUB, Strings.Enemy.FATSEAL,
			Strings.Enemy.ACTIVIST, Strings.Enemy.PENGUIN, Strings.Enemy.BEAR, Strings.Enemy.TORTOISE, Strings.Enemy.SEALION };

	@Test
	public void generalAndAboutShowTheirPages() {
		final Help help = Play.fromMenu(R.id.button4);
		assertFalse(lines(help).contains(Strings.General.GENERAL.getName()));

		Play.tap(help, item(help, "General"));
		assertTrue(lines(help).contains(Strings.General.GENERAL.getName()));

		Play.tap(help, item(help, "About"));
		assertTrue(lines(help).contains(Strings.About.ABOUT.getName()));
		assertFalse(lines(help).contains(Strings.General.GENERAL.getName()));
	}

	@Test
	public void eachWeaponFigureShowsItsWeapon() {
		final Help help = Play.fromMenu(R.id.button4);
		final List<ShowingPlayer> figures = children(help, ShowingPlayer.class);
		assertEquals(11, figures.size());
		assertFalse(figures.get(0).isVisible());

		Play.tap(help, item(help, "Weapon"));
		for (int i = 0; i < figures.size(); i++) {
			assertTrue(figures.get(i).isVisible());
			Play.tap(help, figures.get(i));
			final Strings.Waepon weapon = Strings.Waepon.values()[i];
			final List<String> shown = lines(help);
			assertTrue(weapon + " tapped: " + shown, shown.contains(weapon.getName()));
			assertTrue(weapon + " tapped: " + shown, shown.contains(weapon.getClipSize()) && shown.contains(weapon.getDPS()));
		}
	}

	@Test
	public void eachMobShowsItsLines() {
		final Help help = Play.fromMenu(R.id.button4);
		Play.tap(help, item(help, "Weapon"));
		Play.tap(help, item(help, "Enemy"));
		assertFalse(children(help, ShowingPlayer.class).get(0).isVisible());
		final List<ShowMob> mobs = children(help, ShowMob.class);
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
		assertTrue(help.isFinishing());
	}

	/** Help sets the "gfx/" asset base path; a second Help and a game after it must still find every image. */
	@Test
	public void helpTwiceThenAGameStillLoadEveryTexture() {
		final Help first = Play.fromMenu(R.id.button4);
		Play.tap(first, item(first, "Back"));
		final Help second = Play.fromMenu(R.id.button4);
		Play.tap(second, item(second, "Enemy"));
		assertEquals(MOBS.length, children(second, ShowMob.class).size());

		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		final ResourceManager rm = ResourceManager.getInstance();
		assertEquals(62, rm.deathScene.size());
		assertEquals(6, rm.gameScene.size());
		assertTrue(game.scene.getChildCount() > 0 && game.scene.getChildByIndex(0) instanceof Sprite);
		assertTrue(children(game.scene, Player.class).contains(game.player));
		assertTrue(game.player.getChildCount() > 0);
		Play.frames(500);
	}

	/** Help tells the clip the game refills a weapon with and the price the game charges for it. */
	@Test
	public void helpFiguresAreTheGames() {
		final AnalogOnScreenControlsExample game = Play.fromMenu(R.id.button1);
		for (int i = 0; i < Strings.Waepon.values().length; i++) {
			final Strings.Waepon weapon = Strings.Waepon.values()[i];
			assertEquals(weapon.toString(), "Clip size: " + GlobalConstants.bullets_id[i], weapon.getClipSize());
			final String name = weapon.getName();
			if (name.contains("$")) {
				final int price = Integer.parseInt(name.substring(name.indexOf('$') + 1, name.indexOf(')')));
				final Player buyer = game.player;
				buyer.putMoney(price - 1 - buyer.getMoney());
				assertFalse(weapon + " for $" + (price - 1), buyer.buyWaepon(i));
				buyer.putMoney(1);
				assertTrue(weapon + " for $" + price, buyer.buyWaepon(i));
				assertEquals(0, buyer.getMoney());
			}
		}
	}

	private static Text item(final Help pHelp, final String pLabel) {
		for (final Text text : children(pHelp, Text.class)) {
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
		return children(pHelp.getEngine().getScene(), pType);
	}

	private static <T> List<T> children(final Entity pParent, final Class<T> pType) {
		final List<T> found = new ArrayList<T>();
		for (int i = 0; i < pParent.getChildCount(); i++) {
			if (pType.isInstance(pParent.getChildByIndex(i))) {
				found.add(pType.cast(pParent.getChildByIndex(i)));
			}
		}
		return found;
	}
}
