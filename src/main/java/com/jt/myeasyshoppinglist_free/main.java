package com.jt.myeasyshoppinglist_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class main extends Activity implements View.OnClickListener{

	EditText editText;
	ImageView plus;
	Button insert;
	/**
	 * Built with this activity as its context when the field is initialised; no query may run
	 * until initViews calls open.
	 */
	TodoDbAdapter dbAdapter = new TodoDbAdapter(this);
	/**
	 * Holds the rows currently shown; getAllRecord clears and refills it, and each customAdaptor
	 * keeps this same list.
	 */
	ArrayList<ArrayListType>   listItems1 = new ArrayList<ArrayListType>();
	/**
	 * Consecutive ids from Menu.FIRST, added in onCreateOptionsMenu and matched in
	 * onOptionsItemSelected.
	 */
	private static final int MENU_SETTINGS = Menu.FIRST;
	private static final int MENU_ABOUT = Menu.FIRST + 1;
	private static final int MENU_DELETE_ALL = Menu.FIRST + 2;
	private static final int MENU_DELETE_MARKED = Menu.FIRST + 3;
	ListView lv;
	Bundle bundle = new Bundle();
	Boolean doneBoolean = false;
	WindowManager windowManager;
	int width;
	LinearLayout linearLayout1;
	LinearLayout linearLayout2;
	int height;
	String font_size;
	/**
	 * Base y offsets for the item popup, used only when the screen height is exactly 600 or 1024;
	 * each list position adds 70, so position 2 at height 1024 gives -350 + 140 = -210.
	 */
	int landLocation = -150;
	int portLocation = -350;
	int which;
	/**
	 * Indexed by list position, holding the database row id shown there.
	 */
	int[] rowIds;
	SharedPreferences prefs;
	ImageView addImage;
	ImageView delete;
	ImageView moreOptions;




	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to "Medium" when unset; getView sizes text only for "Small", "Medium" and
		// "Large", and any other value leaves the layout's sizes.
		font_size = prefs.getString("font_size", "Medium");

		initViews();
		
		// The input field stays hidden until the plus image is tapped.
		editText.setVisibility(View.INVISIBLE);
	}

	private void initViews() {
		// Must run before getAllRecord below queries the database.
		dbAdapter.open();
		Display display = getWindowManager().getDefaultDisplay(); 
		// Only height is read later, to pick the popup offset.
		width = display.getWidth();  // deprecated
		height = display.getHeight();  // deprecated

		windowManager = getWindowManager();
		insert = (Button) findViewById(R.id.insertBtn);
		insert.setOnClickListener(this);
		editText = (EditText) findViewById(R.id.editText);
		addImage = (ImageView) findViewById(R.id.plusImg);
		addImage.setOnClickListener(this);

		lv = (ListView) findViewById(R.id.listView1);



		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent,
					View view, int pos, long id) {


				// A new popup is built on every tap, and its buttons capture pos to find the
				// tapped row.
				Dialog dialog = new Dialog(main.this);
				dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation; 
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.popup);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

				ImageView done = (ImageView) dialog.findViewById(R.id.doneImage);
				ImageView delete = (ImageView) dialog.findViewById(R.id.deleteImg);
				ImageView clearAll = (ImageView) dialog.findViewById(R.id.clearAllImg);
				ImageView edit = (ImageView) dialog.findViewById(R.id.editImg);

				WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

				// Any height other than 600 or 1024 leaves params.y untouched, so the dialog keeps
				// its default position.
				if(height == 600){
					params.y = landLocation + (pos * 70); // Here is the param to set your dialog position.
				}else if(height == 1024){
					params.y = portLocation + (pos * 70);
				}
				params.width = WindowManager.LayoutParams.FILL_PARENT;
				dialog.getWindow().setAttributes(params);




				done.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						// rowIds maps list position to row id and is filled by getView, so this
						// lookup only works for rows the adapter has already drawn.
						Cursor crsr = dbAdapter.fetchrecor(rowIds[pos]);
						String status = crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.STATUS));
						crsr.close();

						doneBoolean = Boolean.parseBoolean(status);

						// A stored status of "0" means not done and is set to done; any other
						// value is set back to not done, so each tap toggles the item.
						if(status.equals("0")){
							dbAdapter.updatetodo(rowIds[pos],true); 

						}else{
							dbAdapter.updatetodo(rowIds[pos],false);
						}

						// Finishing and starting a new instance rebuilds the list through onCreate
						// rather than calling getAllRecord.
						Intent i = new Intent(main.this,main.class);
						finish();
						startActivity(i);

					}
				});

				clearAll.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// Only opens the confirmation; records are deleted only if the user
						// answers Yes there.
						alertDialogForDelet();
						dialog.hide();
					}
				});


				delete.setOnClickListener(new View.OnClickListener() {


					public void onClick(View v) {
						// Removes the row, then relaunches this activity with CLEAR_TOP and
						// NEW_TASK so the list is redrawn.
						dbAdapter.deleteSpecific(rowIds[pos]);

						Intent i2 = new Intent(main.this,main.class);
						i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i2);

					}
				});

				edit.setOnClickListener(new View.OnClickListener() {


					public void onClick(View v) {

						// Passing the row id under "edit" tells the detail screen which record to
						// load.
						Intent i2 = new Intent(main.this,detail.class);
						i2.putExtra("edit", rowIds[pos]);
						i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i2);
					}
				});

				dialog.show();
			}
		});






		getAllRecord();

		editText.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on key release; returning false below leaves the event to the
				// EditText's own handling as well.
				if(event.getAction() == KeyEvent.ACTION_UP){
					switch(keyCode){


					case KeyEvent.KEYCODE_ENTER:

						String text = editText.getText().toString();
						// A lone newline is skipped; any other text has its newlines stripped and
						// is stored with status "0" and empty quantity, price and unit fields.
						if(!text.equals("\n")){
							text=text.replaceAll("\\n","");
							dbAdapter.createtodo(text, "", "", "","","","0");
						}
						InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						mgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);

						// Reloads before clearing the field, so the new item appears at once.
						getAllRecord();
						editText.setText("");

					}
				}

				return false;
			}
		});
	}

	public void onClick(View v) {
		switch(v.getId()){
		// The plus image only reveals and focuses the input field; the insert button opens the
		// detail screen with no "edit" extra.
		case R.id.plusImg:
			editText.setVisibility(View.VISIBLE);
			editText.requestFocus();
			break;
		case R.id.insertBtn:
			Intent intent = new Intent(main.this,detail.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

			break;


		}


	}

	public void getAllRecord() {

		// Rebuilds the whole list from the database on each call.
		Cursor crsr = dbAdapter.fetchAllTodos();
		 listItems1.clear();
			// On an empty cursor moveToFirst is false, the list stays empty and rowIds gets length
			// 0.
			if (crsr.moveToFirst()){
				do{

					ArrayListType listObject = new ArrayListType();

					listObject.setSummry(crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.SUMMARY)));
					listObject.setQnty(crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.QUANTITY)));
					listObject.setPrice(crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.TOTAL)));
					listObject.setRow_ID(crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.ROWID)));
					listObject.setStatus(crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.STATUS)));
					listObject.setUnit(crsr.getString(crsr.getColumnIndexOrThrow(TodoDbAdapter.UNIT)));

					listItems1.add(listObject);


				}while(crsr.moveToNext());
			}
			crsr.close();

			// A new adapter on every reload, so getView runs again and rebuilds rowIds, sized
			// to the list.
			rowIds = new int[listItems1.size()];
			customAdaptor adapter=new customAdaptor(main.this, listItems1);

			lv.setAdapter(adapter); 
	}

	public class customAdaptor extends ArrayAdapter<ArrayListType>{
		private final Context context;
		private final ArrayList<ArrayListType> listItems;
		ArrayListType arrayListType=new ArrayListType();


		public customAdaptor(Context context, ArrayList<ArrayListType> listItems) {
			super(context,R.layout.list, listItems);
			this.context = context;
			this.listItems = listItems;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflates a fresh row on every call without reusing convertView, so no state carries
			// over between rows.
			View rowView = inflater.inflate(R.layout.list, null);

			String localSummry =  listItems.get(position).getSummry();
			String qnty =  listItems.get(position).getQnty();
			String unit =  listItems.get(position).getUnit();
			String price =  listItems.get(position).getPrice();
			Boolean isDone =  listItems.get(position).getStatus();
			int rowId =  listItems.get(position).getRow_ID();
			// Remember the row id shown at this list position for the popup actions
			rowIds[position] = rowId;

			TextView text1 = (TextView)rowView.findViewById(R.id.textView1);
			TextView text2 = (TextView)rowView.findViewById(R.id.textView2);

			// Text sizes per setting: Small 15/10, Medium 20/12, Large 25/15, title then detail
			// line.
			if(font_size.equals("Small")){
				text1.setTextSize(15);
				text2.setTextSize(10);
			}else if(font_size.equals("Medium")){
				text1.setTextSize(20);
				text2.setTextSize(12);
			}else if(font_size.equals("Large")){
				text1.setTextSize(25);
				text2.setTextSize(15);

			}
			// Done items get strike-through in red; others reset all paint flags to 0 and show in
			// white.
			if(isDone){
				text1.setPaintFlags(text1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				text1.setText(localSummry);
				text1.setTextColor(Color.RED);
				isDone = false;
			}else{

				text1.setPaintFlags(0);
				text1.setText(localSummry);
				text1.setTextColor(Color.WHITE);
			}




			// With quantity "2", unit "kg" and price "3", the detail line reads "QTY 2kg" for
			// quantity only, "$ 3" for price only, "QTY 2kg @ $3" for both, and is empty for
			// neither.
			if(!qnty.equals("") && price.equals("")){
				text2.setText("QTY "+qnty+unit);
				text2.setTextColor(Color.BLACK);
			}else if(qnty.equals("") && !price.equals("")){
				text2.setText("$ "+price);
				text2.setTextColor(Color.BLACK);
			}else if(!qnty.equals("") && !price.equals("")){
				text2.setText("QTY "+qnty+unit+" @ $"+price);
				text2.setTextColor(Color.BLACK);
			}else if(qnty.equals("") && price.equals("")){
				text2.setText("");
			}
			else
				text2.setText("");



			return rowView;	
		}
	}



	/**
	 * Each item uses its MENU_ constant as id, so onOptionsItemSelected can switch on it.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, MENU_SETTINGS, 0, "Settings").setIcon(R.drawable.settings);
		menu.add(0, MENU_ABOUT, 0, "About").setIcon(R.drawable.about);
		menu.add(0, MENU_DELETE_ALL, 0, "Delete All").setIcon(R.drawable.delete_all);
		menu.add(0, MENU_DELETE_MARKED, 0, "Delete Marked").setIcon(R.drawable.delete_marked);

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {


		case MENU_SETTINGS:
			Intent intent1 = new Intent(main.this,Settings.class);
			startActivity(intent1);


			break;
		case MENU_ABOUT:
			Intent intent2 = new Intent(main.this,AboutActivity.class);
			startActivity(intent2);


			break;
		case MENU_DELETE_ALL:
			alertDialogForDelet();
			break;
		// Deletes marked rows with no confirmation and reloads in place.
		case MENU_DELETE_MARKED:
			dbAdapter.deleteMarked();
			getAllRecord();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;

	}
	@Override
	protected void onResume() {
		super.onResume();


		// Rereading the preference here lets a change made in Settings take effect on return;
		// since initViews already loaded the list, a fresh launch loads it twice.
		font_size = prefs.getString("font_size", "Medium");
		getAllRecord();	

	}

	public void alertDialogForDelet(){

		// The dialog cannot be dismissed by Back; only Yes calls deletetodo and reloads.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to Delete All Records?")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dbAdapter.deletetodo();
				getAllRecord();
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the adapter opened in initViews.
		dbAdapter.close();
	}
}
