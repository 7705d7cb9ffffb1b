/*
 * An Android screen for creating or editing one shopping-list item: its description, notes,
 * quantity, unit price, a unit chosen from a spinner, and a total that includes sales tax.
 * onCreate opens the database adapter and reads the tax rate from preferences; when the intent
 * carries extras, it loads that row into the fields. Watchers on the price and quantity fields
 * keep the shared strings unit_price, qnty and totalPrice up to date and redraw the total. Save
 * writes those strings through updateSpecific when editing, or through createtodo otherwise, then
 * returns to main. onResume rereads the rate and recomputes the total.
 */
package com.jt.myeasyshoppinglist_free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class detail extends Activity implements View.OnClickListener{
	EditText summry;
	EditText notes;
	TodoDbAdapter dbAdapter;
    Button save,cancel;
    Bundle extras;
    Cursor crsr;
    TextView total;
    ImageView plusBtn;
    ImageView minusBtn;
    EditText qntyEditText,priceEditText;
    SharedPreferences prefs = null;
    private static final int MENU_SETTINGS = Menu.FIRST;
	private static final int MENU_ABOUT = Menu.FIRST + 1;
    String rowId;
    Spinner spinner;
    /**
     * Strings shared by the watchers, onResume and the save handler, where an empty string means
     * no value. Save stores qnty and totalPrice from these fields, not from the views, so they
     * must be kept current.
     */
    String unit="",unit_price="",totalPrice="",qnty="";
    /**
     * Spinner index. It is saved as a string in the POSITION column and restored in setValaues.
     */
    int selectedPosition=0;
    /**
     * Tax percentage. It is read in onCreate and again in onResume, so a rate changed in Settings
     * applies when this screen returns.
     */
    float sales_tax;
 
    public detail() {
		// The adapter is built with this activity before onCreate runs. It is opened in onCreate
		// and closed in onDestroy.
		dbAdapter = new TodoDbAdapter(this);
	}
    
    

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);
       
        // Must be opened before fetchrecor runs below.
        dbAdapter.open();
        extras = getIntent().getExtras();
        initView();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The rate is stored as a string percentage and defaults to "0", meaning no tax. The
        // leading "0" makes an emptied rate read as no tax.
        sales_tax=Float.parseFloat("0"+prefs.getString("tex", "0"));
        //disable the saved button,if summry is empty
        if(summry.getText().toString().equals(""))
        	save.setEnabled(false);
        if(extras!=null)
        {
        	// Extras present means edit mode, and "edit" holds the row id. getInt gives 0 if the
        	// key is absent.
        	int value=extras.getInt("edit");
        	crsr=dbAdapter.fetchrecor(value);
            rowId=Integer.toString(value);
            // Must run before crsr.close, because it reads the cursor's current row.
            setValaues();
            crsr.close();
        }
    }

	private void setValaues() {
		summry.setText(crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.SUMMARY)));
        notes.setText(crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.DESCRIPTION)));
        // qnty is set before the quantity field so the text watchers see it when the fields change
        // below.
        qnty=crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.QUANTITY));
        qntyEditText.setText(qnty);
        unit_price=crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.PRICE));
        priceEditText.setText(unit_price);
        String pos=crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.POSITION));
        // POSITION must hold integer text, or parseInt throws NumberFormatException.
        selectedPosition=Integer.parseInt(pos);
        // The spinner's listener then sets unit from the selected item text.
        spinner.setSelection(selectedPosition);
        // Setting the price text above fires the price watcher, which recomputes totalPrice. This
        // line replaces that value with the stored total, and onResume recomputes it again with
        // the current rate.
        totalPrice=crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.TOTAL));
        total.setText("Total $"+totalPrice);
	}

	private void initView() {
		total=(TextView)findViewById(R.id.Total);
		plusBtn=(ImageView)findViewById(R.id.plusImg);
		plusBtn.setOnClickListener(this);
		minusBtn=(ImageView)findViewById(R.id.minusImg);
		minusBtn.setOnClickListener(this);
		summry=(EditText)findViewById(R.id.descEditText);
		notes=(EditText)findViewById(R.id.notesEditText);
        save=(Button)findViewById(R.id.save);
        save.setOnClickListener(this);
        cancel=(Button)findViewById(R.id.canel);
        cancel.setOnClickListener(this);
        qntyEditText=(EditText)findViewById(R.id.qntyEditText);
        spinner=(Spinner)findViewById(R.id.spinner1);
        priceEditText=(EditText)findViewById(R.id.unit_pice);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_array, android.R.layout.simple_spinner_item);

        // Apply the adapter to the spinner
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter1);
        
        // Runs last, because the listeners reference every view found above.
        listeners();
	}
	public void listeners()
	{
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

		    @Override
		    public void onItemSelected(AdapterView parent, View arg1,
		    int pos, long arg3)
		    {
		    	// The item text is stored as the unit, except that "None" is turned into an empty
		    	// string on some save paths.
		    	unit=(String) parent.getSelectedItem();
		    	selectedPosition=parent.getSelectedItemPosition();
		    }
		    public void onNothingSelected(AdapterView<?> arg0)
		    {
		    	unit="";
		    }
		});
        priceEditText.addTextChangedListener(new TextWatcher() {
	    	   public void afterTextChanged(Editable s) {
	    	  }
	    	   public void beforeTextChanged(CharSequence s, int start, 
	    	     int count, int after) {
	    	  }
	    	   public void onTextChanged(CharSequence s, int start, 
	    	     int before, int count) {
	    		  
	    		   
	    		   // Reads the latest price text. The check below uses the qnty field, which only
	    		   // the quantity watcher, the plus/minus buttons and setValaues update.
	    		   unit_price=priceEditText.getText().toString();
	    		  
		    			   // An empty quantity or price clears both totalPrice and the displayed
		    			   // total.
		    			   if(qnty.equals("")||unit_price.equals(""))
		   	    		   {
		    			   totalPrice="";
		    			   if(unit_price.equals(""))
		    				   total.setText("");
		    			   else
		    				   total.setText("");
		   	    		   }
		    			   else
		    			   {
		    			 	   unit_price=priceEditText.getText().toString();
		    				   // An empty quantity field counts as 0, so the total becomes 0.0.
		    				   if(qntyEditText.getText().toString().equals(""))
		    					   qnty="0";
		    				   else
		    					   qnty=qntyEditText.getText().toString();
		    				   // The price may have cents; the leading "0" lets ".5" and a lone "."
		    				   // parse. The quantity is a whole number. Example: price 5, quantity 3,
		    				   // rate 8 gives t=15, tax=1.2 and "Total $16.2".
		    				   double u=Double.parseDouble("0"+unit_price); 
			    			   // parseInt needs whole-number text; text such as "2.5" throws
			    			   // NumberFormatException.
			    			   int q=Integer.parseInt(qnty);
			    			   // u*q is multiplied as double and only then narrowed to float.
			    			   float t=(float)(u*q);
			    			   float tax=(sales_tax*t)/100;
			    			   // Only a positive tax is added, so a rate of 0 leaves t unchanged.
			    			   if(tax>0)
			    				   t=t+tax;
			    			   totalPrice=Float.toString(t);
				        	   total.setText("Total $"+totalPrice);
		    			   }
	    	  }
	    	});
        qntyEditText.addTextChangedListener(new TextWatcher() {
 	    	   public void afterTextChanged(Editable s) {
 	    	  }
 	    	   public void beforeTextChanged(CharSequence s, int start, 
 	    	     int count, int after) {
 	    	  }
 	    	   public void onTextChanged(CharSequence s, int start, 
 	    	     int before, int count) {
 	    		   // Rereads both fields, so the total follows whichever one changed last.
 	    		   unit_price=priceEditText.getText().toString();
 	    		  if(qntyEditText.getText().toString().equals(""))
				   qnty="0";
 	    		 else
 					   qnty=qntyEditText.getText().toString();
		    			   // Clears the total only for an empty price or a quantity that is
		    			   // exactly "0" (an empty field counts as "0"). A quantity such as "00"
		    			   // still computes, giving 0.0.
		    			   if(unit_price.equals("")||qnty.equals("0"))
		   	    		   {
		    				   totalPrice="";
		    				   if(qnty.equals("0"))
		    					   total.setText("");
		    				   else
		    					   total.setText("");
		   	    		   }
		    			   else{
		    				   unit_price=priceEditText.getText().toString();
		    				   if(qntyEditText.getText().toString().equals(""))
		    					   qnty="0";
		    				   else
		    					   qnty=qntyEditText.getText().toString();
		    				   double u=Double.parseDouble("0"+unit_price); 
			    			   int q=Integer.parseInt(qnty);
			    			   float t=(float)(u*q); 
			    			   float tax=(sales_tax*t)/100;
			    			   if(tax>0)
			    				   t=t+tax;
			    			   totalPrice=Float.toString(t);
				        	   total.setText("Total $"+totalPrice);
		    			   }
		    			   
	    	  }
	    	});
		qntyEditText.setOnKeyListener(new View.OnKeyListener() {
		    
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
		    	
		        // Enter on key down hides the soft keyboard and consumes the key. Every other key
		        // returns false, so normal editing goes on.
		        if (event.getAction() == KeyEvent.ACTION_DOWN) {
		            switch (keyCode) {
		                case KeyEvent.KEYCODE_ENTER:
		                	// Perform action on key press
		                	InputMethodManager mgr = (InputMethodManager)detail.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						    mgr.hideSoftInputFromWindow(qntyEditText.getWindowToken(),0);
		                    return true;
		                default:
		                    break;
		            }
		        }
		        return false;
		    }
		});
		summry.addTextChangedListener(new TextWatcher() {
	    	   public void afterTextChanged(Editable s) {
	    		   // Together with onTextChanged below, this keeps save enabled only while the
	    		   // description is non-empty. Clearing the text disables it, and typing enables
	    		   // it.
	    		   if(summry.getText().toString().equals(""))
	    	        	save.setEnabled(false);
	    	  }
	    	   public void beforeTextChanged(CharSequence s, int start, 
	    	     int count, int after) {
	    	  }
	    	   public void onTextChanged(CharSequence s, int start, 
	    	     int before, int count) {
	    		   if(!summry.getText().toString().equals(""))
		    	        	save.setEnabled(true);
	    	  }
	    	});
		summry.setOnKeyListener(new View.OnKeyListener() {
		    
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
		    	
		        if (event.getAction() == KeyEvent.ACTION_DOWN) {
		            switch (keyCode) {
		                case KeyEvent.KEYCODE_ENTER:
		                	// Perform action on key press
		                	InputMethodManager mgr = (InputMethodManager)detail.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						    // Uses the quantity field's window token, which belongs to the same
						    // activity window as this field, so the keyboard hides from here too.
						    mgr.hideSoftInputFromWindow(qntyEditText.getWindowToken(),0);
		                    return true;
		                default:
		                    break;
		            }
		        }
		        return false;
		    }
		});
		notes.setOnKeyListener(new View.OnKeyListener() {
		    
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
		    	
		        if (event.getAction() == KeyEvent.ACTION_DOWN) {
		            switch (keyCode) {
		                case KeyEvent.KEYCODE_ENTER:
		                	// Perform action on key press
		                	InputMethodManager mgr = (InputMethodManager)detail.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						    mgr.hideSoftInputFromWindow(qntyEditText.getWindowToken(),0);
		                    return true;
		                default:
		                    break;
		            }
		        }
		        return false;
		    }
		});
    }

	

	@Override
	public void onClick(View v) {

		switch(v.getId()){
			case R.id.save:
				String p;
				String desc=summry.getText().toString();
				String snotes=notes.getText().toString();
				p=priceEditText.getText().toString();
				
				// Extras mean the row loaded in onCreate is updated by rowId; otherwise a new row
				// is created.
				if(extras!=null)
				{
						// A quantity that is empty or "0" is stored as an empty string. Both unit
						// branches here make the same call, so "None" is kept as the unit.
						if(qnty.equals("")||qnty.equals("0"))
						{
							if(unit.equals("None"))
						  	{
								dbAdapter.updateSpecific(desc, snotes, "", p,totalPrice, rowId,unit,Integer.toString(selectedPosition));
						  	}
						  	else
						  	{
						  		dbAdapter.updateSpecific(desc, snotes, "", p,totalPrice, rowId,unit,Integer.toString(selectedPosition));
						  	}
						}
						else
						{
						  // With a real quantity, a "None" unit is stored as an empty string, and
						  // the unit field itself is cleared too.
						  if(unit.equals("None"))
						  {
							  unit="";
							  dbAdapter.updateSpecific(desc, snotes,qnty,p,totalPrice, rowId,unit,Integer.toString(selectedPosition));
						  }
						  else
						  {
							  dbAdapter.updateSpecific(desc, snotes,qnty,p,totalPrice, rowId,unit,Integer.toString(selectedPosition));
						  }
						}	
				}
				else
				  {
						
						// In create mode, only an empty qnty is stored as an empty string, so a
						// quantity of "0" is stored as "0".
						if(qnty.equals(""))
						{
							
							dbAdapter.createtodo(desc, snotes,"", p, totalPrice,unit,Integer.toString(selectedPosition));
						}
						else
						{
							if(unit.equals("None"))
							{
								unit="";
								dbAdapter.createtodo(desc, snotes,qnty, p, totalPrice,unit,Integer.toString(selectedPosition));
							}
							else
							dbAdapter.createtodo(desc, snotes,qnty, p, totalPrice,unit,Integer.toString(selectedPosition));
						}
					}
					// Closes this screen, then opens main, so the list shows the saved row.
					Intent i=new Intent(this,main.class);
					finish();
					startActivity(i);
					break;
				case R.id.plusImg:
					// An empty field starts from 0, and the increment goes from there. setText
					// fires the quantity watcher, which redraws the total.
					qnty=qntyEditText.getText().toString();
					if(qntyEditText.getText().toString().equals(""))
						qnty="0";
	    			int num=Integer.parseInt(qnty);
	    			num++;
	    			qnty=""+num;
	    			qntyEditText.setText(""+num);
					break;
				case R.id.minusImg:
					if(!qntyEditText.getText().toString().equals(""))
					{
					int num1=Integer.parseInt(qntyEditText.getText().toString());
					// A value of 1 or less drops to 0, so the count never goes negative. An empty
					// field is left as it is.
					if(num1<=1)
					{
						qnty="0";
						qntyEditText.setText(""+qnty);
					}
					else 
					{
						num1--;
						qnty=""+num1;
						qntyEditText.setText(""+qnty);
					}
					}
					break;
				case R.id.canel:
					Intent nintent=new Intent(this,main.class);
					finish();
					startActivity(nintent);
					break;
			}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The ids match MENU_SETTINGS and MENU_ABOUT, which onOptionsItemSelected switches on.
		menu.add(0, MENU_SETTINGS, 0, "Settings").setIcon(R.drawable.settings);
		menu.add(0, MENU_ABOUT, 0, "About").setIcon(R.drawable.about);
		return true;
	}
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			boolean handled = false;
			switch (item.getItemId()) {
			case MENU_SETTINGS:
				Intent intent = new Intent(detail.this, Settings.class);
				startActivity(intent);
				handled = true;
				break;
			case MENU_ABOUT: 
				Intent intent1 = new Intent(detail.this, AboutActivity.class);
				startActivity(intent1);
				handled = true;
				break;
			default:
				// Items this activity does not add fall back to the framework's handling.
				handled = super.onOptionsItemSelected(item);
			}
			return handled;
		}
		@Override
		protected void onResume() {
			super.onResume();
			// Rereads the rate, because Settings may have changed it while this screen was paused.
			sales_tax=Float.parseFloat("0"+prefs.getString("tex", "0"));
			// With no stored price or quantity, the total is left as it is.
			if(unit_price.equals("")||qnty.equals(""))
		   	 {
				
			 }
		   else{
			 	      
				   // Uses the stored strings rather than the views. Example: unit_price "2.5",
				   // qnty "4" and rate 10 give t=10.0, tax=1.0 and "Total $11.0".
				   double u=Double.parseDouble("0"+unit_price); 
			       int q=Integer.parseInt(qnty);
			       float t=(float)(u*q); 
			       float tax=(sales_tax*t)/100;
			       if(tax>0)
			    		   t=t+tax;
			       totalPrice=Float.toString(t);
			       total.setText("Total $"+totalPrice);
			}
		}
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Closes the adapter that onCreate opened.
			dbAdapter.close();
		}
}
