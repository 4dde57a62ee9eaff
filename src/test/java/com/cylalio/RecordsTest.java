package com.cylalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules of the records table (records2.dat) that AfterGame reads, fills and saves. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	/** On the first run the Records screen makes the file with ten empty rows, shows them and asks nothing (score -1); so it does when the file is gone from its folder. */
	@Test
	public void firstRunMakesTenEmptyRows() {
		// The files folder starts empty for each test, so the table file must not exist yet.
		final File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp/CylaLio/saves/records2.dat");
		assertFalse(file.exists());
		// button5 is Records.
		final AfterGame table = Play.fromMenu(R.id.button5);
		assertTrue(file.exists());
		assertEquals(Collections.nCopies(10, "None 0"), rows(table));
		// The file holds the same ten rows that are shown.
		assertEquals(Collections.nCopies(10, "None 0"), rows(reader().getFromToxa()));
		// Opened from the menu the score is -1, so no name is asked.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(file.delete());
		// With the file deleted, opening Records again writes ten empty rows.
		assertEquals(Collections.nCopies(10, "None 0"), rows(Play.<AfterGame>fromMenu(R.id.button5)));
	}

	/** Below the tenth record nothing is asked; a better score takes its row, the rows under it move down and the last drops off. */
	@Test
	public void aBetterScoreTakesItsRowAndPushesTheRestDown() {
		final ArrayList<Record> ten = new ArrayList<Record>();
		for (int i = 1; i <= 10; i++)
			ten.add(record("P" + i, 1100 - 100 * i));
		reader().saveScore(ten);

		afterGame(99);
		assertNull("99 is under the tenth record (100)", ShadowAlertDialog.getLatestAlertDialog());

		// 650 falls between P4 (700) and P5 (600): it becomes the fifth row, P5 to P9 move down
		// and P10 (100) drops off.
		final AfterGame table = afterGame(650);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		((EditText) shadowOf(dialog).getView()).setText("Ann");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Play.frames(50);
		final List<String> expected = Arrays.asList("P1 1000", "P2 900", "P3 800", "P4 700", "Ann 650", "P5 600", "P6 500", "P7 400", "P8 300", "P9 200");
		assertEquals(expected, rows(table));
		// The file is saved in the same order as shown.
		assertEquals(expected, rows(reader().getFromToxa()));
	}

	/** A name longer than a row holds (52 characters) is shown cut to 52; the file keeps it whole. */
	@Test
	public void aLongNameIsShownCutToItsRow() {
		// "Bartholomew" five times is 55 characters, three more than a row shows.
		final String name = "Bartholomew".repeat(5);
		// 10 beats an empty table's "None 0", so the name is asked and the record lands first.
		final AfterGame table = afterGame(10);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Play.frames(50);
		assertEquals(name.substring(0, 52) + " 10", rows(table).get(0));
		assertEquals(name, reader().getFromToxa().get(0).Name);
	}

	/** The table's rows as shown, "name score", top first: names are the texts at x 70, scores those at x 200. */
	static List<String> rows(final AfterGame pTable) {
		final Entity scene = pTable.getEngine().getScene();
		final List<String> names = new ArrayList<String>();
		final List<String> scores = new ArrayList<String>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof Text) {
				final Text text = (Text) scene.getChildByIndex(i);
				// Exact x matches: moving either column breaks this. The i-th name is paired with
				// the i-th score, so both must come top first, and a name without a score throws
				// IndexOutOfBoundsException.
				if (text.getX() == 70)
					names.add(text.getText().toString());
				else if (text.getX() == 200)
					scores.add(text.getText().toString());
			}
		}
		final List<String> rows = new ArrayList<String>();
		for (int i = 0; i < names.size(); i++)
			rows.add(names.get(i) + " " + scores.get(i));
		return rows;
	}

	private static List<String> rows(final List<Record> pRecords) {
		final List<String> rows = new ArrayList<String>();
		for (final Record record : pRecords)
			rows.add(record.Name + " " + record.Score);
		return rows;
	}

	private static ReadingParam reader() {
		return new ReadingParam(RuntimeEnvironment.getApplication());
	}

	private static Record record(final String pName, final int pScore) {
		final Record record = new Record();
		record.Name = pName;
		record.Score = pScore;
		return record;
	}

	/** AfterGame started the way the game starts it when it is lost. */
	private static AfterGame afterGame(final int pScore) {
		// The score travels as a String extra, e.g. "650", not as an int.
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterGame.class).putExtra("score", "" + pScore);
		return Robolectric.buildActivity(AfterGame.class, intent).setup().get();
	}
}
