/*
 * Robolectric tests that the list and the item screen both open settings with menu item id 1 and
 * about with id 2. Settings changed while a screen is stopped take effect when that screen
 * restarts. The about screen's two buttons start store links, or show a toast when nothing can
 * open them.
 */
package com.jt.myeasyshoppinglist_free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest extends AppTest {

	@SuppressWarnings("deprecation")
	@Test
	public void settingsFromBothMenusApplyOnReturn() {
		db.createtodo("Milk", "", "2", "", "", "", "0");
		ActivityController<main> list = Robolectric.buildActivity(main.class).setup();
		shadowOf(list.get()).clickMenuItem(1);
		Settings settings = follow(list.get(), Settings.class);
		// The list is stopped as if covered by settings, so its restart reads the new font size.
		list.pause().stop();
		((ListPreference) settings.findPreference("font_size")).setValue("Small");
		list.restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		// The Small font size gives 15 for the name.
		assertEquals(15f, row(list.get(), 0, R.id.textView1).getTextSize(), 0.01f);

		list.get().findViewById(R.id.insertBtn).performClick();
		ActivityController<detail> item = Robolectric.buildActivity(detail.class,
				shadowOf(list.get()).getNextStartedActivity()).setup();
		DetailTest.type(item.get(), R.id.qntyEditText, "2");
		DetailTest.type(item.get(), R.id.unit_pice, "10");
		// 2 at 10 each is 20.0, with no tax set.
		assertEquals("Total $20.0", DetailTest.text(item.get(), R.id.Total));
		shadowOf(item.get()).clickMenuItem(1);
		settings = follow(item.get(), Settings.class);
		item.pause().stop();
		((EditTextPreference) settings.findPreference("tex")).setText("5");
		item.restart().resume();
		// Resuming reads tax 5: 20.0 plus 5 percent is 21.0.
		assertEquals("Total $21.0", DetailTest.text(item.get(), R.id.Total));
	}

	static Uri click(AboutActivity about, int id) {
		about.findViewById(id).performClick();
		return shadowOf(about).getNextStartedActivity().getData();
	}

	@Test
	public void aboutFromBothMenusOpensTheStoreLinks() {
		main list = start();
		shadowOf(list).clickMenuItem(2);
		AboutActivity about = follow(list, AboutActivity.class);
		assertEquals("market://search?q=ExampleStudio&c=apps", click(about, R.id.txtmoreapps).toString());
		assertEquals("market://details?id=com.jt.myeasyshoppinglist_full",
				click(about, R.id.upgrade).toString());

		detail item = DetailTest.openFromInsert();
		shadowOf(item).clickMenuItem(2);
		follow(item, AboutActivity.class);
	}

	@Test
	public void aboutLinkWithNoAppToOpenItShowsAToast() {
		// With activity checking on, starting an intent that no installed activity resolves
		// throws, as on a device with no store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.upgrade).performClick();
		assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
	}
}
