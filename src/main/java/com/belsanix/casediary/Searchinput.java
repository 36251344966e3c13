/*
 * Prepares the search form, filling its choice and suggestion widgets from the case database.
 * onCreate opens both database helpers and applies the stored text size. It then loads four lists:
 * courts for the court spinner with an "All" entry first, plus case numbers, names and phone
 * numbers as suggestions for three autocomplete fields. The date, clear and search buttons get
 * separate listener classes that receive this activity. setToday is not called here, and onDestroy
 * closes both helpers.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Search form. The search button hands the filters to Searchresult, which runs the queries.
 */
public class Searchinput extends AppCompatActivity {
	/**
	 * Created with the activity object; setToday formats whatever time this calendar holds.
	 */
	Calendar calendar = Calendar.getInstance();
	EditText fromDateInput, toDateInput, caseTitleInput;
	AutoCompleteTextView caseNoInput, nameInput, numberInput;
	Spinner courtSpinner, basedOnSpinner;
	CaseDatabaseHelper caseDatabase = new CaseDatabaseHelper(this);
	ArrayList<String> resultList = new ArrayList<String>();
	Button searchButton,clearButton;
	ConfigDatabaseHelper settingsDatabase = new ConfigDatabaseHelper(this);

	/**
	 * Writes the calendar's time as a two-digit day, two-digit month and four-digit year joined by
	 * hyphens, the same pattern Newcase uses. Locale.US keeps the digits ASCII on any device.
	 */
	void setToday(EditText input) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		input.setText(sdf.format(calendar.getTime()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both helpers are opened before getOptimizeSize and before the court, case-number, name
		// and phone queries below.
		caseDatabase.openDatabase();
		settingsDatabase.openDatabase();
		// Set default text size
		SimpleTextView.setGlobalSize(settingsDatabase.getOptimizeSize());
		setContentView(R.layout.searchinput);
		fromDateInput = (EditText) findViewById(R.id.fdate);
		toDateInput = (EditText) findViewById(R.id.tdate);
		searchButton = (Button) findViewById(R.id.btsearch);
		courtSpinner = (Spinner) findViewById(R.id.court);
		caseNoInput = (AutoCompleteTextView) findViewById(R.id.caseno);
		nameInput = (AutoCompleteTextView) findViewById(R.id.name);
		numberInput = (AutoCompleteTextView) findViewById(R.id.number);
		basedOnSpinner = (Spinner) findViewById(R.id.basedon);
		caseTitleInput = (EditText) findViewById(R.id.ctitle);
		clearButton=(Button)findViewById(R.id.btclear);
		// Preselects position 1, the second of the entries the layout gives this spinner, instead
		// of the default position 0.
		basedOnSpinner.setSelection(1);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setTitle("Search");
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		List<String> court = new ArrayList<String>();
		Cursor courtCursor = caseDatabase.getAllCourts();
		// "All" takes position 0, so each court sits one position later here than in Newcase's
		// court spinner, which has no such entry.
		court.add("All");
		while (courtCursor.moveToNext()) {
			String item = courtCursor.getString(1);
			court.add(item);
		}
		courtCursor.close();

		ArrayAdapter<String> courtAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, court);
		courtAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		courtSpinner = (Spinner) findViewById(R.id.court);
		courtSpinner.setAdapter(courtAdapter);

		// Column 0 of each row becomes one suggestion, and any duplicate rows the query returns
		// appear as duplicate suggestions.
		List<String> caseNumber = new ArrayList<String>();
		Cursor caseNumbercursor = caseDatabase.getAllCaseNumbers();
		while (caseNumbercursor.moveToNext()) {
			caseNumber.add(caseNumbercursor.getString(0));
		}
		ArrayAdapter<String> caseNoAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_list_item_1, caseNumber);
		caseNoInput.setAdapter(caseNoAdapter);
		// A threshold of 1 shows suggestions after the first typed character rather than the
		// default of two.
		caseNoInput.setThreshold(1);
		// Closing after the loop is enough because the adapter holds the copied strings, not the
		// cursor.
		caseNumbercursor.close();

		List<String> name = new ArrayList<String>();
		Cursor namecursor = caseDatabase.getAllCaseNames();
		while (namecursor.moveToNext()) {
			name.add(namecursor.getString(0));
		}
		ArrayAdapter<String> nameAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_list_item_1, name);
		nameInput.setAdapter(nameAdapter);
		nameInput.setThreshold(1);
		namecursor.close();

		List<String> number = new ArrayList<String>();
		Cursor numbercursor = caseDatabase.getAllPhones();
		while (numbercursor.moveToNext()) {
			number.add(numbercursor.getString(0));
		}
		ArrayAdapter<String> numberAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_list_item_1, number);
		numberInput.setAdapter(numberAdapter);
		numberInput.setThreshold(1);
		numbercursor.close();
		mToolbar.setNavigationOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		fromDateInput.setOnClickListener(new FromDateClickListener(this));
		toDateInput.setOnClickListener(new ToDateClickListener(this));
		clearButton.setOnClickListener(new SearchClearListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));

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
		if (item.getItemId() == R.id.action_home) {
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			// Opens MainActivity on top of this form without finishing it.
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Closes the two helpers opened at the start of onCreate.
		caseDatabase.close();
		settingsDatabase.close();
		super.onDestroy();
	}
}
