package com.cylalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.robolectric.Robolectric;

/** What the tests do as a player: start screens the way the app does, let time pass, touch the screen. */
final class Play {

	/**
	 * Only static helpers; no instances.
	 */
	private Play() {
	}

	/** Starts the menu, clicks the button with that id and returns the screen it starts, resumed. */
	static <T extends Activity> T fromMenu(final int pButtonId) {
		final MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(pButtonId).performClick();
		return next(menu);
	}

	/** Builds and resumes the activity that pFrom started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(final Activity pFrom) {
		// With nothing started the intent is null and the next line throws NullPointerException.
		final Intent intent = shadowOf(pFrom).getNextStartedActivity();
		try {
			final Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (final ClassNotFoundException e) {
			// A started class that cannot be loaded fails the test instead of being skipped.
			throw new AssertionError(e);
		}
	}

	/** Lets pMillis of game time pass on the main looper (the engine's frames run in it). */
	static void frames(final long pMillis) {
		// idleFor moves the looper clock on by pMillis and runs every task due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/** A finger at camera point (pX, pY) with a MotionEvent action, sent to the screen's view. */
	static void touch(final SimpleBaseGameActivity pGame, final float pX, final float pY, final int pAction) {
		final View view = pGame.findViewById(android.R.id.content);
		// The game's render view is the first child of the content view.
		final View screen = ((android.view.ViewGroup) view).getChildAt(0);
		final Camera camera = pGame.getEngine().getCamera();
		// Camera points are scaled to view pixels: camera 800 wide, view 1600 wide, pX 400 becomes
		// 800. A view not yet laid out (width 0) gets the camera value unchanged.
		final float x = screen.getWidth() > 0 ? pX * screen.getWidth() / camera.getWidth() : pX;
		final float y = screen.getHeight() > 0 ? pY * screen.getHeight() / camera.getHeight() : pY;
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		screen.dispatchTouchEvent(event);
		// The event goes back to the pool after dispatch and must not be used again.
		event.recycle();
		// Runs what the touch posted to the main looper before the caller checks its effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the middle of a shape: finger down, then up. */
	static void tap(final SimpleBaseGameActivity pGame, final RectangularShape pShape) {
		// The centre in scene coordinates, passed on as a camera point.
		final float[] centre = pShape.convertLocalToSceneCoordinates(pShape.getWidth() / 2, pShape.getHeight() / 2);
		touch(pGame, centre[0], centre[1], MotionEvent.ACTION_DOWN);
		touch(pGame, centre[0], centre[1], MotionEvent.ACTION_UP);
	}
}
