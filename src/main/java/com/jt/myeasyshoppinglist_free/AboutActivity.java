/*
 * Shows the about screen and turns its two text views into links: one opens a store search listing
 * apps, the other opens the store details page of com.jt.myeasyshoppinglist_full. Each click first
 * tries a market: URI. If starting that fails, it falls back to the matching https web URI. If
 * that also fails, it shows a short toast.
 */
package com.jt.myeasyshoppinglist_free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class AboutActivity extends Activity  {
	
	private TextView m_uiMoreApps;
	private TextView m_uiUpgrade;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		m_uiMoreApps = (TextView) findViewById(R.id.txtmoreapps);
		m_uiUpgrade = (TextView) findViewById(R.id.upgrade);
		// startActivity throws when no installed app handles the market: scheme, and that
		// exception is what sends control to the web fallback below.
		m_uiMoreApps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  try { 
                      Intent mintent = new Intent(Intent.ACTION_VIEW); 
                      mintent.setData(Uri.parse("market://search?q=ExampleStudio&c=apps")); 
                      startActivity(mintent); 
              } catch (Exception e) { 
                  // The market app could not open the link
                  // Continue with creating an intent that leads to the web Android Market 
                  try{ 
                          Uri uriUrl = Uri.parse("https://market.android.com/search?q=ExampleStudio&c=apps"); 
                      Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl); 
                      startActivity(launchBrowser); 
                  }
                  catch(Exception e1)
                  {
                  	Toast.makeText(AboutActivity.this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
                  }
              } 

			}
		});
		// Same two-step fallback as above, aimed at the full package's details page instead of a
		// search.
		m_uiUpgrade.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try 
				{
					Intent intent1 = new Intent(Intent.ACTION_VIEW);				
					intent1.setData(Uri.parse("market://details?id=com.jt.myeasyshoppinglist_full"));
					startActivity(intent1);
				}
				catch(Exception e)
				{
					try
					{
					Intent intent1 = new Intent(Intent.ACTION_VIEW);				
					intent1.setData(Uri.parse("https://market.android.com/details?id=com.jt.myeasyshoppinglist_full"));
					startActivity(intent1);
					}
					catch (Exception ex) {
						Toast.makeText(AboutActivity.this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
					}
				}
				
			}
		});
	}

}
