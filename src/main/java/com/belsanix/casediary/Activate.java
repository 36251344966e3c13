/*
 * Shows the purchaser details: onCreate opens the config database, reads one row from its data
 * cursor, and fills a label with name, address, email and phone, followed by fixed support text.
 * The OK button, the licence button and the toolbar's up arrow each get their own listener. The
 * menu's home item starts MainActivity.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

public class Activate extends android.support.v7.app.AppCompatActivity {
	ConfigDatabaseHelper database = new ConfigDatabaseHelper(Activate.this);
	TextView label;
	Button okButton, licenseButton;

	/**
	 * Substitutes a dash for null so the label never shows the word null; an empty string passes
	 * through unchanged.
	 */
	static String nullToDash(String s) {
		return (s == null) ? "-" : s;
	}

	/**
	 * A failed open is rethrown unchanged, so onCreate stops before any cursor is read.
	 */
	private void openDatabase() {
		try {
			database.openDatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activate);
		openDatabase();

		label = (TextView) findViewById(R.id.label1);

		okButton = (Button) findViewById(R.id.ok);
		licenseButton = (Button) findViewById(R.id.licensebt);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Search");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Cursor cursor = database.getDataCursor();

		// Columns are read by position: 1 name, 2 phone, 3 address, 4 email. A change to the
		// table's column order changes what the label shows.
		String name = cursor.getString(1);
		String address = cursor.getString(3);
		String email = cursor.getString(4);
		String phone = cursor.getString(2);

		String addressNum = nullToDash(address);
		String nameAdd = nullToDash(name);
		String emailIds = nullToDash(email);
		String phoneno = nullToDash(phone);

		label.setText("This Product is purchased by :\n\nName : " + nameAdd
				+"\nAddress : "+ addressNum + "\nEmail : " + emailIds
				+"\nMobile : "+ phoneno
				+"\n\nFor any help or support feel free to contact\nExample Diary Company,\nPh: 555-0100, 555-0101\nWhatsApp : 555-0102\nEmail : support@casediary.example");
		// Closed once all four strings are copied out; nothing reads the cursor after this.
		cursor.close();
		
		okButton.setOnClickListener(new ActivateMainListener(this));
		
		licenseButton.setOnClickListener(new ActivateLicenceListener(this));
		toolbar.setNavigationOnClickListener(new ActivateBackListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		if (id == R.id.action_home) {
			
			Intent in = new Intent(getApplicationContext(),
	                MainActivity.class);
	        startActivity(in);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	


}
