/*
 * Edits an existing case chosen by its number. onCreate opens both helpers, loads the case's rows,
 * fills the court spinner, builds the form spinner, and then calls populateFields. populateFields
 * sorts the party rows into the two fixed name/number pairs and adds extra table rows for any
 * further parties. The EditTexts of added rows are kept in per-side lists for the update listener,
 * and two row counters decide where each new row is inserted in the TableLayout. The case cursor
 * stays open for the activity's lifetime and is closed in onDestroy.
 */
package com.belsanix.casediary;

import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
import android.widget.TableRow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Caseedit extends android.support.v7.app.AppCompatActivity {
	CaseDatabaseHelper database = new CaseDatabaseHelper(this);
	ConfigDatabaseHelper settings = new ConfigDatabaseHelper(this);
	Button createButton;
	EditText dateField,caseNoField,underSectionField,caseTypeField,counselNameField,counselNumberField,notesField,petitionerNameField,petitionerNumberField,accusedNameField,accusedNumberField,caseTitleField;
	ImageButton addPetitionerButton,addAccusedButton;
	Spinner courtSpinner,formSpinner,complainantSpinner,accusedSpinner;
	/**
	 * Put on its first row in onCreate; populateFields then moves it past the last row.
	 */
	Cursor caseCursor;
	String caseNo;
	Calendar calendar = Calendar.getInstance();
	TableLayout rootLayout;
	final List courtNames=new ArrayList();
	/**
	 * Each name list is parallel to its number list, one entry per row added at runtime.
	 */
	List accusedNameFields=new ArrayList(),accusedNumberFields=new ArrayList(),petitionerNameFields=new ArrayList(),petitionerNumberFields=new ArrayList(),unusedFields=new ArrayList();
	/**
	 * Rows added so far on each side, used to compute insert indices.
	 */
	int accusedRowCount=0,petitionerRowCount=0;

	/**
	 * Reads the case-wide columns from the first row, then loops over every row, including that
	 * first one. A row whose role (column 8) is in accuarray goes to the accused side; any other
	 * role goes to the petitioner side. The first row on each side fills the fixed fields and
	 * spinner, and later rows become added rows.
	 */
	private void populateFields() {
		caseNoField.setText(caseCursor.getString(2));
		caseTitleField.setText(caseCursor.getString(14));
		underSectionField.setText(caseCursor.getString(4));
		dateField.setText(DateFormatUtil.toDisplayDate(caseCursor.getString(5)));
		counselNameField.setText(caseCursor.getString(11));
		counselNumberField.setText(caseCursor.getString(12));
		notesField.setText(caseCursor.getString(13));
		caseTypeField.setText(caseCursor.getString(10));
		String[] pet=getResources().getStringArray(R.array.petarray);
		String[] acc=getResources().getStringArray(R.array.accuarray);
		boolean foundPet=false,foundAcc=false;
			do{
				if(Arrays.asList(acc).contains(caseCursor.getString(8))){
					if(!foundAcc){
						accusedNameField.setText(caseCursor.getString(6));
						accusedNumberField.setText(caseCursor.getString(7));
						// The spinner position is the role's index in accuarray.
						accusedSpinner.setSelection(Arrays.asList(acc).indexOf(caseCursor.getString(8)));
						foundAcc=true;
					}
					else{
						addAccusedRow(caseCursor.getString(6), caseCursor.getString(7));
					}
				}
				else{
					if(!foundPet){
						petitionerNameField.setText(caseCursor.getString(6));
						petitionerNumberField.setText(caseCursor.getString(7));
						complainantSpinner.setSelection(Arrays.asList(pet).indexOf(caseCursor.getString(8)));
						foundPet=true;
					}
					else{
						addPetitionerRow(caseCursor.getString(6), caseCursor.getString(7));
					}
				}
			}while(caseCursor.moveToNext());
		

	}

	/**
	 * Rethrows SQLException unchanged, so a failure ends onCreate; if the first helper fails, the
	 * second is never opened.
	 */
	private void openDatabases() {
		try {
			database.openDatabase();
		} catch (SQLException e) {
			throw e;
		}
		try {
			settings.openDatabase();
		} catch (SQLException e) {
			throw e;
		}
	}
	/**
	 * Multiplies by the screen density and truncates: 7 dp at density 2.75 gives 19.25, so 19 px.
	 */
	public int dpToPx(int dp) {
		  DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
		  int px = (int) (dp * (displayMetrics.density));
		  return px;
		}
	/**
	 * Builds a row with a name field and a phone-input number field, each with 1 dp margins, and a
	 * 7 dp bottom margin under the row.
	 */
	void addAccusedRow(String name,String number){
		TableRow row=new TableRow(getApplicationContext());
		int dp=dpToPx(7);
		LayoutParams lp1=new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lp1.bottomMargin=dp;
		int pad=dpToPx(1);
		TableRow.LayoutParams tlp=new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		tlp.setMargins(pad, pad, pad, pad);
		EditText caseType=new EditText(getApplicationContext());
		caseType.setBackgroundResource(R.drawable.edittextbackground);
		caseType.setLayoutParams(tlp);
		caseType.setHint("Name");
		caseType.setHintTextColor(getResources().getColor(R.color.hintcolor));
		caseType.setTextColor(getResources().getColor(R.color.textColorPrimary));
		caseType.setText(name);
		EditText caseNumber=new EditText(getApplicationContext());
		caseNumber.setBackgroundResource(R.drawable.edittextbackground);
		caseNumber.setLayoutParams(tlp);
		caseNumber.setHint("Mobile");
		caseNumber.setHintTextColor(getResources().getColor(R.color.hintcolor));
		caseNumber.setTextColor(getResources().getColor(R.color.textColorPrimary));
		caseNumber.setInputType(InputType.TYPE_CLASS_PHONE);
		caseNumber.setText(number);
		row.setLayoutParams(lp1);
		row.addView(caseType);
		row.addView(caseNumber);
		accusedNameFields.add(caseType);
		accusedNumberFields.add(caseNumber);
		// Accused rows go below the petitioner rows: index 7 + petitionerRowCount +
		// accusedRowCount. Changing the fixed rows in the layout means changing these offsets.
		rootLayout.addView(row,accusedRowCount+7+petitionerRowCount);
		// Incremented after the insert so the next accused row lands below this one.
		accusedRowCount++;
	}
	/**
	 * Same row layout as addAccusedRow, but recorded in the petitioner lists.
	 */
	void addPetitionerRow(String name,String number){
		TableRow row=new TableRow(getApplicationContext());
		int dp=dpToPx(7);
		LayoutParams lp1=new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lp1.bottomMargin=dp;
		int pad=dpToPx(1);
		TableRow.LayoutParams tlp=new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		tlp.setMargins(pad, pad, pad, pad);
		EditText caseType=new EditText(getApplicationContext());
		caseType.setBackgroundResource(R.drawable.edittextbackground);
		caseType.setLayoutParams(tlp);
		caseType.setHint("Name");
		caseType.setHintTextColor(getResources().getColor(R.color.hintcolor));
		caseType.setTextColor(getResources().getColor(R.color.textColorPrimary));
		caseType.setText(name);
		EditText caseNumber=new EditText(getApplicationContext());
		caseNumber.setBackgroundResource(R.drawable.edittextbackground);
		caseNumber.setLayoutParams(tlp);
		caseNumber.setHint("Mobile");
		caseNumber.setTextColor(getResources().getColor(R.color.textColorPrimary));
		caseNumber.setHintTextColor(getResources().getColor(R.color.hintcolor));
		caseNumber.setInputType(InputType.TYPE_CLASS_PHONE);
		caseNumber.setText(number);
		row.setLayoutParams(lp1);
		row.addView(caseType);
		row.addView(caseNumber);
		petitionerNameFields.add(caseType);
		petitionerNumberFields.add(caseNumber);
		// Petitioner rows start at index 5 and stack in add order; each one pushes the accused
		// rows down by one, which the index in addAccusedRow allows for.
		rootLayout.addView(row,petitionerRowCount+5);
		// The count also feeds the accused row index, so it must change whenever a petitioner row
		// is inserted.
		petitionerRowCount++;
	}
	/**
	 * Lists the petitioner-side selection first and the accused-side selection second, replacing
	 * the adapter on each call. It reads both spinners' current selections, so their adapters must
	 * already be set.
	 */
	public void setupFormSpinner() {
		final List formList = new ArrayList();
		formList.add(complainantSpinner.getSelectedItem().toString());
		formList.add(accusedSpinner.getSelectedItem().toString());
		ArrayAdapter adaptera = new ArrayAdapter(this,android.R.layout.simple_spinner_item, formList);
		adaptera.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner sprCourt = (Spinner) findViewById(R.id.frm);
		sprCourt.setAdapter(adaptera);
		formSpinner=sprCourt;
	}
	void setDateToday() {
		// Same "dd-MM-yyyy", Locale.US format as the case detail screen.
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy",Locale.US);
		dateField.setText(sdf.format(calendar.getTime()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helpers must be open before the font size, case and courts are read.
		openDatabases();
		float size = settings.getOptimizeSize();
		// Set before setContentView so views inflated from the layout can pick up the size.
		SimpleTextView.setGlobalSize(size);
		setContentView(R.layout.caseedit);
		dateField = (EditText) findViewById(R.id.date);
		createButton = (Button) findViewById(R.id.btcreate);
		caseNoField = (EditText) findViewById(R.id.caseno);
		addPetitionerButton = (ImageButton) findViewById(R.id.petadd);
		addAccusedButton = (ImageButton) findViewById(R.id.accadd);
		rootLayout = (TableLayout) findViewById(R.id.rootview);
		underSectionField = (EditText) findViewById(R.id.us);
		caseTypeField = (EditText) findViewById(R.id.ctype);
		counselNameField = (EditText) findViewById(R.id.councelname);
		counselNumberField = (EditText) findViewById(R.id.councelnumber);
		notesField = (EditText) findViewById(R.id.notes);
		complainantSpinner = (Spinner) findViewById(R.id.complainter);
		accusedSpinner = (Spinner) findViewById(R.id.accused);
		petitionerNameField = (EditText) findViewById(R.id.cname);
		petitionerNumberField = (EditText) findViewById(R.id.cnumber);
		accusedNameField = (EditText) findViewById(R.id.aname);
		accusedNumberField = (EditText) findViewById(R.id.anumber);
		caseTitleField=(EditText) findViewById(R.id.ctitle);
		// Requires the "caseno" extra sent by the case detail screen.
		caseNo=getIntent().getExtras().getString("caseno");
		caseCursor=database.getCaseByNumber(caseNo);
		// The court, and populateFields, read from this first row.
		caseCursor.moveToFirst();
		Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Edit Case");
		setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		List courtList = new ArrayList();
		Cursor c = database.getAllCourts();
		while (c.moveToNext()) {
			courtList.add(c.getString(1));

		}
		c.close();
		ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, courtList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner sprCourt = (Spinner) findViewById(R.id.court);
		sprCourt.setAdapter(adapter);
		courtSpinner=sprCourt;
		// The court is selected by its name's index in the list read from getAllCourts.
		courtSpinner.setSelection(courtList.indexOf(caseCursor.getString(1)));
		// Runs before populateFields, so the form spinner shows the two spinners' selections as
		// they were before the case's roles were applied.
		setupFormSpinner();
		populateFields();
		complainantSpinner.setOnItemSelectedListener(new CaseeditFirstSpinnerListener(this));
		accusedSpinner.setOnItemSelectedListener(new CaseeditSecondSpinnerListener(this));
		toolbar.setNavigationOnClickListener(new CaseeditBackListener(this));
		dateField.setOnClickListener(new CaseeditDatePickerOpener(this));
		addAccusedButton.setOnClickListener(new CaseeditAddAccusedListener(this));
		addPetitionerButton.setOnClickListener(new CaseeditAddPetitionerListener(this));
		createButton.setOnClickListener(new CaseeditUpdateListener(this));
	}

	@Override
	protected void onDestroy() {
		// Closes the cursor before the helper that produced it.
		caseCursor.close();
		database.close();
		settings.close();
		super.onDestroy();
	}
}
