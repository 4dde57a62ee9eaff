package com.cylalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.MotionEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.cylalio.game.pong.PongGameActivity;

/** The controls layout, saved to Options.txt and read back by the games. */
@RunWith(RobolectricTestRunner.class)
public class SettingParamTest {

	/** Options -> drag Fire -> Save writes Options.txt and closes; the two-player game places Fire there. */
	@Test
	public void draggedFireIsSavedAndUsedByTheGame() throws Exception {
		// button3 is Options.
		final SettingParam options = Play.fromMenu(R.id.button3);
		final Sprite fire = ReflectionHelpers.getField(options, "Fire_onm");
		final float[] centre = fire.convertLocalToSceneCoordinates(fire.getWidth() / 2, fire.getHeight() / 2);
		// Down on Fire's centre, two moves, up at (400, 240): Fire's centre ends at 400, 240.
		Play.touch(options, centre[0], centre[1], MotionEvent.ACTION_DOWN);
		Play.touch(options, 300, 200, MotionEvent.ACTION_MOVE);
		Play.touch(options, 400, 240, MotionEvent.ACTION_MOVE);
		Play.touch(options, 400, 240, MotionEvent.ACTION_UP);
		// The file stores the top-left, rounded: a sprite 64 wide would give x 368.
		final int x = Math.round(400 - fire.getWidth() / 2);
		final int y = Math.round(240 - fire.getHeight() / 2);

		// Save is a Text, tapped like a sprite.
		Play.tap(options, ReflectionHelpers.<Text>getField(options, "Save_onm"));

		assertTrue(options.isFinishing());
		final List<String> lines = Files.readAllLines(optionsFile().toPath(), StandardCharsets.UTF_8);
		// Options.txt has three lines; the first is Fire, 1.0 and its position.
		assertEquals(3, lines.size());
		assertEquals("Fire= 1.0 " + x + " " + y, lines.get(0));

		// A new two-player game reads Options.txt while it sets up.
		final ActivityController<PongGameActivity> pong = Robolectric.buildActivity(PongGameActivity.class).setup();
		final Sprite pongFire = ReflectionHelpers.getField(pong.get(), "Fire_onm");
		assertEquals(x, pongFire.getX(), 0);
		assertEquals(y, pongFire.getY(), 0);
		// Destroyed so it outlives this test in nothing.
		pong.pause().stop().destroy();
	}

	/** The options folder without Options.txt (the file deleted): Options shows Fire at its default place, the bottom left. */
	@Test
	public void optionsOpenWhenTheFolderHasNoOptionsFile() {
		// mkdirs returning true shows the folder did not exist, so it now exists without the file.
		assertTrue(optionsFile().getParentFile().mkdirs());
		final SettingParam options = Play.fromMenu(R.id.button3);
		final Sprite fire = ReflectionHelpers.getField(options, "Fire_onm");
		assertEquals(0, fire.getX(), 0);
		// Bottom left: y is the 480-high scene less Fire's height.
		assertEquals(480 - fire.getHeight(), fire.getY(), 0);
	}

	/** Where saveOptions writes Options.txt: external storage when writable, else the app's files. */
	private static File optionsFile() {
		// Must choose the folder the same way saveOptions does, or the test reads another file.
		final File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? Environment.getExternalStorageDirectory()
				: RuntimeEnvironment.getApplication().getFilesDir();
		return new File(root, "temp/CylaLio/options/Options.txt");
	}
}
