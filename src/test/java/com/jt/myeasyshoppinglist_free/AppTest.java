package com.jt.myeasyshoppinglist_free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's database and the moves between its screens, shared by the tests. */
public abstract class AppTest {

	TodoDbAdapter db;

	@Before
	public void openDb() {
		db = new TodoDbAdapter(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void closeDb() {
		db.close();
	}

	/** Starts the launcher activity as Android does. */
	static main start() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Starts the activity that the given one asked for, as Android would. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The shown row at a list position; it must be on screen. */
	static TextView row(main activity, int position, int id) {
		ListView lv = activity.findViewById(R.id.listView1);
		return (TextView) lv.getChildAt(position - lv.getFirstVisiblePosition()).findViewById(id);
	}

	static Dialog tapRow(main activity, int position) {
		ListView lv = activity.findViewById(R.id.listView1);
		lv.performItemClick(lv.getChildAt(position - lv.getFirstVisiblePosition()), position, 0);
		return ShadowDialog.getLatestDialog();
	}

	/** Each stored row as summary:status. */
	List<String> summaries() {
		List<String> names = new ArrayList<String>();
		Cursor c = db.fetchAllTodos();
		while (c.moveToNext())
			names.add(c.getString(c.getColumnIndexOrThrow(TodoDbAdapter.SUMMARY)) + ":"
					+ c.getString(c.getColumnIndexOrThrow(TodoDbAdapter.STATUS)));
		c.close();
		return names;
	}
}
