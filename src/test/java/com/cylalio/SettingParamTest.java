package com.cylalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.view.MotionEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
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

/** Job 6: the controls layout, saved to Options.txt and read back by the games. */
@RunWith(RobolectricTestRunner.class)
public class SettingParamTest {

	/** Job 6: Options -> drag Fire -> Save writes Options.txt and closes; the two-player game places Fire there. */
	@Test
	public void draggedFireIsSavedAndUsedByTheGame() throws Exception {
		final SettingParam options = Play.fromMenu(R.id.button3);
		final Sprite fire = ReflectionHelpers.getField(options, "Fire_onm");
		final float[] centre = fire.convertLocalToSceneCoordinates(fire.getWidth() / 2, fire.getHeight() / 2);
		Play.touch(options, centre[0], centre[1], MotionEvent.ACTION_DOWN);
		Play.touch(options, 300, 200, MotionEvent.ACTION_MOVE);
		Play.touch(options, 400, 240, MotionEvent.ACTION_MOVE);
		Play.touch(options, 400, 240, MotionEvent.ACTION_UP);
		final int x = Math.round(400 - fire.getWidth() / 2);
		final int y = Math.round(240 - fire.getHeight() / 2);

		Play.tap(options, ReflectionHelpers.<Text>getField(options, "Save_onm"));

		assertTrue(options.isFinishing());
		final List<String> lines = Files.readAllLines(optionsFile().toPath(), StandardCharsets.UTF_8);
		assertEquals(3, lines.size());
		assertEquals("Fire= 1.0 " + x + " " + y, lines.get(0));

		final ActivityController<PongGameActivity> pong = Robolectric.buildActivity(PongGameActivity.class).setup();
		final Sprite pongFire = ReflectionHelpers.getField(pong.get(), "Fire_onm");
		assertEquals(x, pongFire.getX(), 0);
		assertEquals(y, pongFire.getY(), 0);
		pong.pause().stop().destroy();
	}

	/**
	 * getParam reads back what btnCheckUsbDevClick writes (scales and places, in order) and gives an empty list
	 * when there is no file; SettingParam opened on a saved file shows it and saves it back unchanged.
	 */
	@Test
	public void optionsFileRoundTrips() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		assertEquals(0, new ReadingParam(context).getParam().size());
		assertEquals(0, new ReadingParam(context).getParam().size());

		AfterGame.btnCheckUsbDevClick(context, 1.5f, 10, -20, 0.75f, 300, 40, 2.25f, 500, 260);
		final List<Float> written = Arrays.asList(1.5f, 10f, -20f, 0.75f, 300f, 40f, 2.25f, 500f, 260f);
		assertEquals(written, new ReadingParam(context).getParam());
		final byte[] saved = Files.readAllBytes(optionsFile().toPath());

		final SettingParam options = Robolectric.buildActivity(SettingParam.class).setup().get();
		final Sprite fire = ReflectionHelpers.getField(options, "Fire_onm");
		final Sprite base = ReflectionHelpers.getField(options, "ControlBase_onm");
		assertEquals(1.5f, fire.getScaleX(), 0);
		assertEquals(10f, fire.getX(), 0);
		assertEquals(2.25f, base.getScaleX(), 0);
		assertEquals(260f, base.getY(), 0);
		Play.tap(options, ReflectionHelpers.<Text>getField(options, "Save_onm"));
		assertTrue(options.isFinishing());
		assertEquals(new String(saved, StandardCharsets.UTF_8), new String(Files.readAllBytes(optionsFile().toPath()), StandardCharsets.UTF_8));
	}

	/** Where btnCheckUsbDevClick writes Options.txt: external storage when writable, else the app's files. */
	private static File optionsFile() {
		final File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? Environment.getExternalStorageDirectory()
				: RuntimeEnvironment.getApplication().getFilesDir();
		return new File(root, "temp/CylaLio/options/Options.txt");
	}
}
