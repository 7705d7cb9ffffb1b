/*
 * Loads the preference screen from R.xml.preferences and listens for changes. It caches the tax
 * value as a float and the font size as a string, in fields of this activity only.
 */
package com.jt.myeasyshoppinglist_free;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Settings extends PreferenceActivity
		implements SharedPreferences.OnSharedPreferenceChangeListener {

	float sales_tax;	
	String font_size;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
		// The white background set below replaces this transparent one; only the cache hint stays
		// transparent.
		getListView().setBackgroundColor(Color.TRANSPARENT);
		getListView().setCacheColorHint(Color.TRANSPARENT);

		// Change background.
		getListView().setBackgroundColor(Color.rgb(255, 255, 255));
		
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if(key.equals("tex"))
		{
			String text = prefs.getString("tex", "0");
			// Prefixing "0" makes an empty value parse as 0.0 and ".5" parse as 0.5, while "7"
			// becomes "07", which is 7.0. Non-numeric text still throws NumberFormatException.
			sales_tax = Float.parseFloat("0"+text);
		}
		else if(key.equals("font_size"))
		{
			font_size = prefs.getString("font_size", "samll");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
	
}
