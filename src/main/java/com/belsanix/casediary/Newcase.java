/*
 * Builds the form for entering a new case and connects it to the case and settings databases.
 * onCreate opens both helpers before anything reads them and applies the stored text size before
 * the layout is inflated. It then fills the court spinner from the courts table and hands that
 * same list to SaveCaseListener on the create button. The complainant and accused spinners drive
 * the frm spinner through setupComplainantSpinner, which rebuilds it from their current selections
 * on every change. validateFields, checkTrialLimit, setDateToday, showAddCourtDialog, dpToPx and
 * showToast are not called inside this class and are left for other code, while onDestroy closes
 * both helpers.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Newcase extends AppCompatActivity {
	EditText dateInput, notesInput, caseNoInput, caseTitleInput, caseTypeInput, counselNameInput, counselNumberInput, complainantNameInput,
			complainantNumberInput, accusedNameInput, accusedNumberInput, underSectionInput;
	Spinner courtSpinner, frmSpinner, complainantSpinner, accusedSpinner;

	ImageButton petAddButton, accusedAddButton;
	TableLayout rootView;
	/**
	 * Captured when the activity object is constructed; setDateToday formats whatever time it
	 * holds, so the date shown is that moment unless other code changes this calendar.
	 */
	Calendar calendar = Calendar.getInstance();
	Button createButton;
	/**
	 * Constructed at field initialisation but opened only in openDatabases, which onCreate calls
	 * before any query.
	 */
	CaseDatabaseHelper caseDatabase = new CaseDatabaseHelper(this);
	List<EditText> complainantNameInputs = new ArrayList<EditText>(), complainantNumberInputs = new ArrayList<EditText>(), accusedNameInputs = new ArrayList<EditText>(),
			accusedNumberInputs = new ArrayList<EditText>();
	int accusedRowCount = 0, complainantRowCount = 0;
	ConfigDatabaseHelper settingsDatabase = new ConfigDatabaseHelper(this);

	/**
	 * Returns true when the field is blank, the opposite sense of a validity check, and sets an
	 * error on the field in that case. Whitespace-only text counts as blank: "   " trims to length
	 * 0, so the error is set and true is returned.
	 */
	private static boolean showErrorIfBlank(EditText input) {
		boolean status;
		if (input.getText().toString().trim().length() > 0) {
			status = false;
		} else {
			input.setError("This field can not be blank");
			status = true;
		}
		return status;
	}

	/**
	 * Any SQLException is rethrown unchanged, so a failure here propagates out of onCreate before
	 * the layout is set.
	 */
	private void openDatabases() {
		try {
			caseDatabase.openDatabase();
			settingsDatabase.openDatabase();

		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	/**
	 * Multiplies by the display density and truncates toward zero: at density 1.5, 5 dp gives 7.5
	 * and returns 7.
	 */
	public int dpToPx(int dp) {
		return (int) (dp * getApplicationContext().getResources().getDisplayMetrics().density);
	}

	public void showToast(String content) {
		Toast.makeText(getApplicationContext(), content, Toast.LENGTH_LONG).show();
	}

	/**
	 * Builds a two-entry list, the current complainant selection first and the current accused
	 * selection second, and installs it as a fresh adapter on frm. getSelectedItem is dereferenced
	 * directly, so both spinners need items whenever onCreate or either selection listener calls
	 * this.
	 */
	public void setupComplainantSpinner() {
		List<String> petitionerList = new ArrayList<String>();
		petitionerList.add(complainantSpinner.getSelectedItem().toString());
		petitionerList.add(accusedSpinner.getSelectedItem().toString());

		ArrayAdapter<String> formAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, petitionerList);
		formAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The view is looked up on every call rather than once in onCreate, so frmSpinner is first
		// assigned when this method first runs.
		frmSpinner = (Spinner) findViewById(R.id.frm);
		frmSpinner.setAdapter(formAdapter);

	}

	/**
	 * Either button closes this screen. "Goto Add Court" opens Courtview first.
	 */
	void showAddCourtDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Court");
		dialog.setMessage("You first need to add a court");
		dialog.setIcon(R.drawable.court);

		dialog.setPositiveButton("Goto Add Court", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				Intent courtIntent = new Intent(Newcase.this, Courtview.class);
				startActivity(courtIntent);
				finish();
			}
		});
		dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				finish();

			}
		});

		// The dialog keeps the default cancelable behaviour, so dismissing it with back runs
		// neither listener and leaves this screen open.
		dialog.show();
	}

	void setDateToday() {
		// Locale.US keeps the digits ASCII whatever the device locale; the pattern gives a
		// two-digit day, a two-digit month and a four-digit year joined by hyphens.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		dateInput.setText(sdf.format(calendar.getTime()));
	}

	/**
	 * Checks the case number, then the first complainant name, then the first accused name, and
	 * stops at the first blank one so only that field shows an error. No other input is checked
	 * here, including the EditTexts held in the four list fields.
	 */
	boolean validateFields() {
		if (showErrorIfBlank(caseNoInput)) {
			return false;
		}
		if (showErrorIfBlank(complainantNameInput)) {
			return false;
		}
		if (showErrorIfBlank(accusedNameInput)) {
			return false;
		}
        return true;
	}

	/**
	 * Reads column 2 of the config row through its own local helper, which shadows the field; a
	 * value of 0 means the case limit applies. With 25 or more stored cases it shows an alert
	 * whose OK button finishes the activity, and it returns false at once because show() does not
	 * wait for the user. Example: 24 cases passes, while 25 fails because the comparison is >=.
	 */
	boolean checkTrialLimit() {
		ConfigDatabaseHelper settingsDatabase = new ConfigDatabaseHelper(this);
		settingsDatabase.openDatabase();
        boolean canContinue = true;

		if (settingsDatabase.getConfigCursor().getInt(2) == 0) {
			if (caseDatabase.countCases() >= 25) {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("Case No")
						.setMessage("you have exceeded the maximum allowed case's.Please activate the product to use full features")

						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();

							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();
                canContinue = false;
			}
		}

        return canContinue;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Has to come before the next line, which reads the stored size from settingsDatabase, and
		// before the getAllCourts query below.
		openDatabases();
		// Set default text size
		SimpleTextView.setGlobalSize(settingsDatabase.getOptimizeSize());
		setContentView(R.layout.newcase);

		dateInput = (EditText) findViewById(R.id.date);
		createButton = (Button) findViewById(R.id.btcreate);
		caseNoInput = (EditText) findViewById(R.id.caseno);
		petAddButton = (ImageButton) findViewById(R.id.petadd);
		accusedAddButton = (ImageButton) findViewById(R.id.accadd);
		rootView = (TableLayout) findViewById(R.id.rootview);
		underSectionInput = (EditText) findViewById(R.id.us);
		caseTypeInput = (EditText) findViewById(R.id.ctype);
		counselNameInput = (EditText) findViewById(R.id.councelname);
		counselNumberInput = (EditText) findViewById(R.id.councelnumber);
		notesInput = (EditText) findViewById(R.id.notes);
		complainantSpinner = (Spinner) findViewById(R.id.complainter);
		accusedSpinner = (Spinner) findViewById(R.id.accused);
		complainantNameInput = (EditText) findViewById(R.id.cname);
		complainantNumberInput = (EditText) findViewById(R.id.cnumber);
		accusedNameInput = (EditText) findViewById(R.id.aname);
		accusedNumberInput = (EditText) findViewById(R.id.anumber);
		caseTitleInput = (EditText) findViewById(R.id.ctitle);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setTitle("Add Case");
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Column 1 of each court row is what the spinner shows, in cursor order, so spinner
		// position n is the n-th row returned. The list stays empty when there are no courts, and
		// this same object is later passed to SaveCaseListener.
		final List<String> court = new ArrayList<String>();
		Cursor courtCursor = caseDatabase.getAllCourts();

		while (courtCursor.moveToNext()) {
			String item = courtCursor.getString(1);
			court.add(item);

		}
		courtCursor.close();

		ArrayAdapter<String> courtAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, court);
		courtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		courtSpinner = (Spinner) findViewById(R.id.court);
		courtSpinner.setAdapter(courtAdapter);

		// Called once before the listeners are attached so frm has entries even if no selection
		// event arrives.
		setupComplainantSpinner();
		complainantSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
				setupComplainantSpinner();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		accusedSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
				setupComplainantSpinner();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		dateInput.setOnClickListener(new OpenDatePickerClickListener(this));
		accusedAddButton.setOnClickListener(new AddPrimaryRowClickListener(this));
		petAddButton.setOnClickListener(new AddSecondaryRowClickListener(this));
		mToolbar.setNavigationOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		createButton.setOnClickListener(new SaveCaseListener(this, court));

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
			// Starts MainActivity without finishing this screen, so this screen stays on the back
			// stack.
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Closes the two helpers that openDatabases opened.
		caseDatabase.close();
		settingsDatabase.close();
		super.onDestroy();
	}
}
