/*
 * Robolectric tests of the list screen. Rows are stored through the adapter before the screen
 * starts. The tests then check how each row's two lines are drawn, drive the quick-add field, the
 * popup opened by tapping a row and the options menu, and read the database afterwards. The
 * popup's done and delete actions start the list anew, so those tests follow to the new screen
 * before reading rows. The menu's delete all and delete marked refresh the shown list in place.
 */
package com.jt.myeasyshoppinglist_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {

	/**
	 * Stores a row with only summary, quantity, unit and total set and position 0. A done row is
	 * marked afterwards through updatetodo, since createtodo takes no status.
	 */
	long add(String summary, String qty, String unit, String total, boolean done) {
		long id = db.createtodo(summary, "", qty, "", total, unit, "0");
		if (done)
			db.updatetodo(id, true);
		return id;
	}

	@Test
	public void listShowsStoredItemsDoneOnesStruckInRedSizedBySetting() {
		// The Large font size gives 25 for the name and 15 for the second line, both checked
		// below.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putString("font_size", "Large").commit();
		add("Milk", "2", "kg", "16.2", true);
		add("Bread", "", "", "", false);
		main activity = start();

		TextView milk = row(activity, 0, R.id.textView1);
		assertEquals("Milk", milk.getText().toString());
		// Done rows are struck through and red; open rows are plain and white.
		assertTrue((milk.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals(Color.RED, milk.getCurrentTextColor());
		assertEquals(25f, milk.getTextSize(), 0.01f);
		// Quantity, unit and total join as QTY 2kg @ $16.2.
		assertEquals("QTY 2kg @ $16.2", row(activity, 0, R.id.textView2).getText().toString());
		assertEquals(15f, row(activity, 0, R.id.textView2).getTextSize(), 0.01f);

		TextView bread = row(activity, 1, R.id.textView1);
		assertEquals(0, bread.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
		assertEquals(Color.WHITE, bread.getCurrentTextColor());
	}

	@Test
	public void secondLineForQuantityOnlyPriceOnlyAndNeither() {
		add("Eggs", "12", "", "", false);
		add("Tea", "", "", "4", false);
		add("Salt", "", "", "", false);
		main activity = start();
		// Quantity alone shows QTY and the number. Total alone shows a dollar sign, a space and
		// the number. Neither leaves the line empty.
		assertEquals("QTY 12", row(activity, 0, R.id.textView2).getText().toString());
		assertEquals("$ 4", row(activity, 1, R.id.textView2).getText().toString());
		assertEquals("", row(activity, 2, R.id.textView2).getText().toString());
	}

	static void pressEnter(View v) {
		// Both halves of a key press are sent, so the field's key handling sees Enter whichever
		// action it acts on.
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	@Test
	public void quickAddSavesTypedNameAndNothingForAnEmptyField() {
		main activity = start();
		EditText editText = activity.findViewById(R.id.editText);
		// The quick-add field stays hidden until the plus image is tapped.
		assertEquals(View.INVISIBLE, editText.getVisibility());
		activity.findViewById(R.id.plusImg).performClick();
		assertEquals(View.VISIBLE, editText.getVisibility());

		// Enter on an empty field stores nothing.
		pressEnter(editText);
		assertEquals(0, summaries().size());

		editText.setText("Butter");
		pressEnter(editText);
		assertEquals(List.of("Butter:0"), summaries());
		// After a save the field is emptied for the next name.
		assertEquals("", editText.getText().toString());
		// The refreshed list is read only after the main looper is drained.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Butter", row(activity, 0, R.id.textView1).getText().toString());
	}

	@Test
	public void popupDoneTogglesTheDoneMark() {
		add("Milk", "", "", "", false);
		main activity = start();
		tapRow(activity, 0).findViewById(R.id.doneImage).performClick();
		// Done finishes this screen and starts a new list, which follow picks up.
		assertTrue(activity.isFinishing());
		activity = follow(activity, main.class);
		assertEquals(List.of("Milk:1"), summaries());
		assertEquals(Color.RED, row(activity, 0, R.id.textView1).getCurrentTextColor());

		// A second tap on done clears the mark, so the status goes 0, then 1, then 0.
		tapRow(activity, 0).findViewById(R.id.doneImage).performClick();
		activity = follow(activity, main.class);
		assertEquals(List.of("Milk:0"), summaries());
		assertEquals(Color.WHITE, row(activity, 0, R.id.textView1).getCurrentTextColor());
	}

	@Test
	public void popupDeleteRemovesThatRow() {
		add("Milk", "", "", "", false);
		add("Bread", "", "", "", false);
		main activity = start();
		// Position 1 is Bread, the second stored row.
		tapRow(activity, 1).findViewById(R.id.deleteImg).performClick();
		assertEquals(List.of("Milk:0"), summaries());
		activity = follow(activity, main.class);
		ListView lv = activity.findViewById(R.id.listView1);
		assertEquals(1, lv.getCount());
	}

	@Test
	public void rowsPastTheHundredthShowAndOpenTheirPopup() {
		for (int n = 1; n <= 101; n++)
			add("Item " + n, "", "", "", false);
		main activity = start();
		ListView lv = activity.findViewById(R.id.listView1);
		// Scrolls so that position 100, the 101st row, is on screen. row and tapRow need the row
		// to be visible.
		lv.setSelection(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(100, lv.getLastVisiblePosition());
		assertEquals("Item 101", row(activity, 100, R.id.textView1).getText().toString());
		// Delete in the popup at that position removes exactly Item 101.
		tapRow(activity, 100).findViewById(R.id.deleteImg).performClick();
		assertEquals(100, summaries().size());
		assertFalse(summaries().contains("Item 101:0"));
	}

	static void answer(int button) {
		// Clicking a dialog button runs its listener, and idling lets any posted list refresh
		// finish.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void clearAllAndMenuDeleteAllAskFirstNoKeepsYesDeletesAll() {
		add("Milk", "", "", "", false);
		add("Bread", "", "", "", true);
		main activity = start();
		// Clear all in the popup asks before deleting anything.
		tapRow(activity, 0).findViewById(R.id.clearAllImg).performClick();
		assertEquals("Are you sure you want to Delete All Records?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, summaries().size());

		// Menu item id 3 is delete all, which asks the same question. Yes empties both the table
		// and the shown list without restarting the screen.
		shadowOf(activity).clickMenuItem(3);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, summaries().size());
		assertEquals(0, ((ListView) activity.findViewById(R.id.listView1)).getCount());
	}

	@Test
	public void menuDeleteMarkedRemovesOnlyDoneRows() {
		add("Milk", "", "", "", true);
		add("Bread", "", "", "", false);
		add("Eggs", "", "", "", true);
		main activity = start();
		// Menu item id 4 deletes every done row, here Milk and Eggs, and leaves Bread as the only
		// row shown.
		shadowOf(activity).clickMenuItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("Bread:0"), summaries());
		assertEquals("Bread", row(activity, 0, R.id.textView1).getText().toString());
	}
}
