package com.belsanix.casediary;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.a.p;
import android.support.v7.a.q;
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
 * Search form. Each search collects column 1 of the matching rows and hands the list to
 * Searchresultview.
 */
public class Searchinput extends q {
	Calendar calendar = Calendar.getInstance();
	EditText fromDateInput, toDateInput, caseTitleInput;
	AutoCompleteTextView caseNoInput, nameInput, numberInput;
	Spinner courtSpinner, basedOnSpinner;
	CaseDatabaseHelper caseDatabase = new CaseDatabaseHelper(this);
	ArrayList<String> resultList = new ArrayList<String>();
	Button searchButton,clearButton;
	ConfigDatabaseHelper settingsDatabase = new ConfigDatabaseHelper(this);

	void setToday(EditText input) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		input.setText(sdf.format(calendar.getTime()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		// Preselects the second entry of the based-on spinner.
		basedOnSpinner.setSelection(1);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setTitle("Search");
		a(mToolbar);
		g().a(true);
		List<String> court = new ArrayList<String>();
		Cursor courtCursor = caseDatabase.getAllCourts();
		// "All" is entry 0 and means no court filter. The check is by text, so a court named "All"
		// also disables the filter.
		court.add("All");
		while (courtCursor.moveToNext()) {
			String item = courtCursor.getString(1);
			court.add(item);
		}
		courtCursor.close();

		ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, court);
		arrayAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		courtSpinner = (Spinner) findViewById(R.id.court);
		courtSpinner.setAdapter(arrayAdapter2);

		List<String> caseNumber = new ArrayList<String>();
		Cursor caseNumbercursor = caseDatabase.getAllCaseNumbers();
		while (caseNumbercursor.moveToNext()) {
			caseNumber.add(caseNumbercursor.getString(0));
		}
		ArrayAdapter<String> autoCompleteAdapter1 = new ArrayAdapter<String>(
				this, android.R.layout.simple_list_item_1, caseNumber);
		caseNoInput.setAdapter(autoCompleteAdapter1);
		// Suggestions appear after the first typed character.
		caseNoInput.setThreshold(1);
		caseNumbercursor.close();

		List<String> name = new ArrayList<String>();
		Cursor namecursor = caseDatabase.getAllCaseNames();
		while (namecursor.moveToNext()) {
			name.add(namecursor.getString(0));
		}
		ArrayAdapter<String> autoCompleteAdapter2 = new ArrayAdapter<String>(
				this, android.R.layout.simple_list_item_1, name);
		nameInput.setAdapter(autoCompleteAdapter2);
		nameInput.setThreshold(1);
		namecursor.close();

		List<String> number = new ArrayList<String>();
		Cursor numbercursor = caseDatabase.getAllPhones();
		while (numbercursor.moveToNext()) {
			number.add(numbercursor.getString(0));
		}
		ArrayAdapter<String> autoCompleteAdapter3 = new ArrayAdapter<String>(
				this, android.R.layout.simple_list_item_1, number);
		numberInput.setAdapter(autoCompleteAdapter3);
		numberInput.setThreshold(1);
		numbercursor.close();
		mToolbar.setNavigationOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});

		fromDateInput.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DatePickerFragment dateDialog = new DatePickerFragment(
						fromDateInput);
				dateDialog.show(getFragmentManager(), "dialog");

			}
		});
		toDateInput.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DatePickerFragment dateDialog = new DatePickerFragment(
						toDateInput);
				dateDialog.show(getFragmentManager(), "dialog");

			}
		});
		clearButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				fromDateInput.setText("");
				toDateInput.setText("");
				
			}
		});
		searchButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A fresh list on each click, so results from an earlier search are not carried
				// over.
				resultList = new ArrayList<String>();

				String searchBasedOn = basedOnSpinner.getSelectedItem()
						.toString();
				String caseType = caseTitleInput.getText().toString();
				String court = courtSpinner.getSelectedItem().toString();
				String caseNumber = caseNoInput.getText().toString();
				String input = "", column = "", tableName = "";
				boolean isDate = false, needFix = false, isAll = false, isTitle = false;
				if (court.equals("All")) {
					isAll = true;

				}
				// The Status and Title searches both take their text from the title field.
				if (searchBasedOn.equals("Status")) {
					column = "cases.status";
					tableName = "cases";
					input = caseType;
					needFix = true;
				} else if (searchBasedOn.equals("Case No")) {
					column = "cases.caseno";
					tableName = "cases";
					input = caseNumber;
					needFix = true;
				} else if (searchBasedOn.equals("Date")) {
					isDate = true;
					column = "cases.date";
					tableName = "cases";
					needFix = true;
					if (fromDateInput.getText().toString().equals("")) {
						p alert = new p(
								Searchinput.this);
						alert.a("Date")
								.b("Please eneter the date")
								.a(android.R.string.ok,
										new android.content.DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												fromDateInput.setError("Invalid date");

											}
										})
								.a(android.R.drawable.ic_dialog_alert)
								.c();
						return;
					}

				} else if (searchBasedOn.equals("Phone No")) {
					column = "complainants.a_number";
					tableName = "complainants";
					input = numberInput.getText().toString();
					needFix = true;

				} else if (searchBasedOn.equals("Name")) {
					column = "complainants.a_name";
					tableName = "complainants";
					input = nameInput.getText().toString();
					needFix = true;
				} else if (searchBasedOn.equals("Title")) {
					column = "cases.ctitle";
					tableName = "cases";
					isTitle = true;
					input = caseType;
					needFix = true;
				}
				// An empty search text stops the search before any query. For Title the text is
				// caseType, which equals input.
				if (needFix) {
					if ((isTitle && caseType.equals(""))
							|| ((!isTitle) && input.equals(""))) {

						p alert = new p(Searchinput.this);
						alert.a("Match")
								.b("Please specify some text to search with")
								.a(android.R.string.ok, null)
								.a(android.R.drawable.ic_dialog_alert)
								.c();
						return;
					}

				}

				// A filled to-date gives a range query; otherwise only the from-date is used. A
				// court filter applies unless "All" is chosen.
				if (isDate) {
					Cursor resultCursor;
					if (!(toDateInput.getText().toString().trim().isEmpty()))
						if (isAll) {
							resultCursor = caseDatabase
									.getCasesFromDateToDate(
											fromDateInput.getText().toString(),
											toDateInput.getText().toString());

						} else {
							resultCursor = caseDatabase
									.getCasesFromDateToDateByCourt(court,
											fromDateInput.getText().toString(),
											toDateInput.getText().toString());

						}
					else {
						if (isAll) {
							resultCursor = caseDatabase
									.getCasesFromDate(fromDateInput.getText()
											.toString());

						} else {
							resultCursor = caseDatabase.getCasesFromDateByCourt(
									court, fromDateInput.getText().toString());

						}
					}
					while (resultCursor.moveToNext()) {

						resultList.add(resultCursor.getString(1));
					}
					resultCursor.close();

				} else if (needFix) {
					// The query is picked from two flags: all courts or one court, and title or
					// other column.
					Cursor resultCursor;
					if (isAll && isTitle) {
						resultCursor = caseDatabase.getResultsIfTitle(input);

					} else if (isAll) {
						resultCursor = caseDatabase.getResults(column, tableName, input);
					} else if (isTitle) {
						resultCursor = caseDatabase.getResultsByCourtIfTitle(court, input);
					} else {
						resultCursor = caseDatabase.getResultsByCourt(column, tableName, court, input);

					}

					while (resultCursor.moveToNext()) {

						resultList.add(resultCursor.getString(1));
					}
					resultCursor.close();

				} else {
					Cursor resultCursor;
					if (isAll) {
						resultCursor = caseDatabase.getAllCasesOrderByDate();

					} else {
						resultCursor = caseDatabase.getAllCasesInCourtOrderByDate(court);
					}
					while (resultCursor.moveToNext()) {

						resultList.add(resultCursor.getString(1));
					}
					resultCursor.close();
				}

				// The extras carry the list and the search parameters. This screen finishes, so
				// Back skips the form.
				Intent intent = new Intent(Searchinput.this,
						Searchresultview.class);

				intent.putExtra("resultlist", resultList);
				intent.putExtra("court", court);
				intent.putExtra("input", input);
				intent.putExtra("colname", column);
				intent.putExtra("tname", tableName);

				intent.putExtra("status", "0");
				startActivity(intent);
				finish();

			}
		});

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
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
