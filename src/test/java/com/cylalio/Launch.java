/*
 * Runs one activity under Robolectric and prints what a reader would see on it. First it prints
 * the text views shown in its window. If the latest dialog is an AlertDialog, it prints that
 * dialog's title and texts. If the activity is an AndEngine game activity, it prints the scene's
 * entity tree. printViews and printEntities both walk their trees depth first, parents before
 * children.
 */
package com.cylalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start under Robolectric (the README's start command): launches the activity named by
 * -Dactivity (relative to com.cylalio, MainActivity by default), takes it to resumed and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		// An unknown name makes Class.forName throw ClassNotFoundException, which fails the test
		// before anything is printed.
		final String name = System.getProperty("activity", "MainActivity");
		@SuppressWarnings("unchecked")
		final Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.cylalio." + name);
		// setup() drives the lifecycle through create, start and resume, so views and dialogs made
		// in those callbacks exist before printing.
		final Activity activity = Robolectric.buildActivity(type).setup().get();
		System.out.println("== " + type.getName() + " resumed");
		printViews(activity.getWindow().getDecorView());
		// getLatestDialog returns null when no dialog was shown, so instanceof is false and this
		// block is skipped.
		if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
			final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			System.out.println("dialog: " + org.robolectric.Shadows.shadowOf(dialog).getTitle());
			printViews(dialog.getWindow().getDecorView());
		}
		if (activity instanceof SimpleBaseGameActivity) {
			System.out.println("scene:");
			printEntities(((SimpleBaseGameActivity) activity).getEngine().getScene(), "  ");
		}
	}

	private static void printViews(final View view) {
		// isShown also checks ancestors, so texts inside a hidden group are never printed, even
		// though the walk still visits them.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static void printEntities(final Entity entity, final String indent) {
		final String text = entity instanceof Text ? " \"" + ((Text) entity).getText() + "\"" : "";
		// Coordinates are the entity's own x and y, relative to its parent; children are indented
		// two more spaces per level.
		System.out.println(indent + entity.getClass().getSimpleName() + " at " + entity.getX() + "," + entity.getY() + text);
		for (int i = 0; i < entity.getChildCount(); i++) {
			printEntities(entity.getChildByIndex(i), indent + "  ");
		}
	}
}
