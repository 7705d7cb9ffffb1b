/*
 * Robolectric tests of the item screen. Each test opens it from the list's insert button, from a
 * row's popup edit button, or directly. It then types into the fields and checks the live total
 * line, the saved database row and what the list shows afterwards. The tax percent is read from
 * default shared preferences, so setTax must run before the screen starts, or before a pause and
 * resume, for the screen to pick it up.
 */
package com.jt.myeasyshoppinglist_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppTest {

	/**
	 * Writes the tax percent under the preference key tex. commit writes synchronously, so the
	 * value is in place before the next screen reads it.
	 */
	static void setTax(String percent) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putString("tex", percent).commit();
	}

	static detail openFromInsert() {
		main list = start();
		list.findViewById(R.id.insertBtn).performClick();
		return follow(list, detail.class);
	}

	static String text(detail activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void type(detail activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Returns summary, description, quantity, price, total and position, in that order, for the
	 * row with this id. fetchrecor takes an int, hence the cast.
	 */
	String[] stored(long id) {
		Cursor c = db.fetchrecor((int) id);
		String[] row = new String[] {
				c.getString(c.getColumnIndexOrThrow(TodoDbAdapter.SUMMARY)),
				c.getString(c.getColumnIndexOrThrow(TodoDbAdapter.DESCRIPTION)),
				c.getString(c.getColumnIndexOrThrow(TodoDbAdapter.QUANTITY)),
				c.getString(c.getColumnIndexOrThrow(TodoDbAdapter.PRICE)),
				c.getString(c.getColumnIndexOrThrow(TodoDbAdapter.TOTAL)),
				c.getString(c.getColumnIndexOrThrow(TodoDbAdapter.POSITION)) };
		c.close();
		return row;
	}

	@Test
	public void addItemWithDetailsSavesAndListsIt() {
		setTax("10");
		detail activity = openFromInsert();
		assertFalse(activity.findViewById(R.id.save).isEnabled());
		type(activity, R.id.descEditText, "Apples");
		assertTrue(activity.findViewById(R.id.save).isEnabled());
		type(activity, R.id.notesEditText, "green ones");
		activity.findViewById(R.id.plusImg).performClick();
		activity.findViewById(R.id.plusImg).performClick();
		assertEquals("2", text(activity, R.id.qntyEditText));
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(1);
		// Drains the main looper so any work posted by the spinner selection has run before the
		// price is typed.
		shadowOf(Looper.getMainLooper()).idle();
		type(activity, R.id.unit_pice, "8");
		// 2 at 8 each is 16, and the 10 percent tax makes 17.6.
		assertEquals("Total $17.6", text(activity, R.id.Total));

		activity.findViewById(R.id.save).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(List.of("Apples:0"), summaries());
		// The spinner index is stored as position 1, and the list line below shows that choice as
		// the unit kg.
		assertEquals(List.of("Apples", "green ones", "2", "8", "17.6", "1"), List.of(stored(1)));
		main list = follow(activity, main.class);
		assertEquals("QTY 2kg @ $17.6", row(list, 0, R.id.textView2).getText().toString());
	}

	@Test
	public void cancelReturnsToListWithoutSaving() {
		detail activity = openFromInsert();
		type(activity, R.id.descEditText, "Apples");
		// Cancel also finishes the screen and starts the list, yet it stores nothing.
		activity.findViewById(R.id.canel).performClick();
		assertTrue(activity.isFinishing());
		follow(activity, main.class);
		assertEquals(0, summaries().size());
	}

	@Test
	public void popupEditFillsDetailAndSaveUpdatesThatRowOnly() {
		// Arguments are summary, description, quantity, price, total, unit and position. Pears has
		// spinner index 4 and unit l.
		long id = db.createtodo("Pears", "ripe", "3", "5", "15.0", "l", "4");
		db.createtodo("Bread", "", "", "", "", "", "0");
		main list = start();
		// Row 0 is Pears, the first stored row. Its popup's edit button opens the item screen
		// filled from that row.
		tapRow(list, 0).findViewById(R.id.editImg).performClick();
		detail activity = follow(list, detail.class);
		assertEquals("Pears", text(activity, R.id.descEditText));
		assertEquals("ripe", text(activity, R.id.notesEditText));
		assertEquals("3", text(activity, R.id.qntyEditText));
		assertEquals("5", text(activity, R.id.unit_pice));
		assertEquals(4, ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItemPosition());
		// No tax is set in this test, so 3 at 5 gives 15.0.
		assertEquals("Total $15.0", text(activity, R.id.Total));

		type(activity, R.id.descEditText, "Green pears");
		activity.findViewById(R.id.plusImg).performClick();
		activity.findViewById(R.id.save).performClick();
		// One plus takes the quantity from 3 to 4, so the total becomes 4 times 5, which is 20.0.
		// The row keeps its id, and the list still shows unit l.
		assertEquals(List.of("Green pears", "ripe", "4", "5", "20.0", "4"), List.of(stored(id)));
		// Bread is untouched and the order is kept, which shows the save updated the row rather
		// than inserting a new one.
		assertEquals(List.of("Green pears:0", "Bread:0"), summaries());
		main after = follow(activity, main.class);
		assertEquals("QTY 4l @ $20.0", row(after, 0, R.id.textView2).getText().toString());
	}

	@Test
	public void totalWithoutTaxIsPriceTimesQuantity() {
		setTax("");
		detail activity = openFromInsert();
		type(activity, R.id.qntyEditText, "3");
		type(activity, R.id.unit_pice, "5");
		assertEquals("Total $15.0", text(activity, R.id.Total));
		// A zero quantity leaves the total line empty rather than showing zero.
		type(activity, R.id.qntyEditText, "0");
		assertEquals("", text(activity, R.id.Total));
	}

	@Test
	public void priceWithCentsGivesTotalAlsoAfterResume() {
		// The screen is built without an intent, so it starts empty, as for a new item.
		ActivityController<detail> screen = Robolectric.buildActivity(detail.class).setup();
		detail activity = screen.get();
		type(activity, R.id.qntyEditText, "3");
		// A lone point is not yet a number, and it must not break the total before the full price
		// arrives.
		type(activity, R.id.unit_pice, ".");
		type(activity, R.id.unit_pice, "2.50");
		// 3 at 2.50 is 7.5, with no tax set yet.
		assertEquals("Total $7.5", text(activity, R.id.Total));
		setTax("10");
		// Resuming reads the tax again: 7.5 plus 10 percent is 8.25.
		screen.pause().resume();
		assertEquals("Total $8.25", text(activity, R.id.Total));
	}

	@Test
	public void clearedPriceOrQuantitySavesNoTotal() {
		long id = db.createtodo("Pears", "", "3", "5", "15.0", "", "0");
		main list = start();
		tapRow(list, 0).findViewById(R.id.editImg).performClick();
		detail activity = follow(list, detail.class);
		// Clearing the price of the edited row stores an empty total instead of the old 15.0.
		type(activity, R.id.unit_pice, "");
		activity.findViewById(R.id.save).performClick();
		assertEquals("", stored(id)[4]);

		activity = openFromInsert();
		type(activity, R.id.descEditText, "Plums");
		type(activity, R.id.qntyEditText, "2");
		type(activity, R.id.unit_pice, "5");
		type(activity, R.id.qntyEditText, "");
		activity.findViewById(R.id.save).performClick();
		// The new row gets the next id because the key autoincrements. Clearing the quantity after
		// a total was shown still stores no total.
		assertEquals("", stored(id + 1)[4]);
	}

	@Test
	public void quantityNeverGoesBelowZero() {
		detail activity = openFromInsert();
		// Minus on an empty field leaves it empty.
		activity.findViewById(R.id.minusImg).performClick();
		assertEquals("", text(activity, R.id.qntyEditText));
		type(activity, R.id.qntyEditText, "2");
		activity.findViewById(R.id.minusImg).performClick();
		assertEquals("1", text(activity, R.id.qntyEditText));
		activity.findViewById(R.id.minusImg).performClick();
		activity.findViewById(R.id.minusImg).performClick();
		// From 1, two presses stop at 0 rather than reaching -1.
		assertEquals("0", text(activity, R.id.qntyEditText));
	}
}
