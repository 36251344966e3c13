/*
 * Lists the cases whose next date is today. onCreate formats today as yyyy-MM-dd and gets matching
 * case numbers from CaseDatabaseHelper. For each number it builds an HTML text from the case rows
 * and the last hearing, and adds a 0 or 1 status when hearings exist. resultTexts, caseKeys and
 * dateStatuses then go to CaseListAdapter; with no cases, a single placeholder keyed "empty" is
 * shown. The helper is opened in onCreate and closed in onDestroy.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.joda.time.DateTimeComparator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Todayscase extends android.support.v7.app.AppCompatActivity {
	TextView countView;
	CaseDatabaseHelper database = new CaseDatabaseHelper(this);
	Button okButton;
	/**
	 * Taken when the activity is created; formatDate turns it into the query key, and hearing
	 * dates are compared with it by day only.
	 */
	Calendar today = Calendar.getInstance();
	Calendar parsedDate = Calendar.getInstance();

	String todayKey;
	List<String> caseKeys = new ArrayList<String>();
	List<String> resultTexts = new ArrayList<String>();
	List<Integer> dateStatuses = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.case_view);
		okButton = (Button) findViewById(R.id.btok);
		countView = (TextView) findViewById(R.id.ccount);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Today's Case");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		database.openDatabase();

		todayKey = formatDate(today);

		// Case numbers whose date matches todayKey, one per row in column 0.
		Cursor caseNumbers = database.getCaseNumbersByNextDate(todayKey);

		while (caseNumbers.moveToNext()) {
			caseKeys.add(caseNumbers.getString(0));

		}

		for (int index = 0; index < caseKeys.size(); index++) {
			Cursor result = database.getCaseByNumber(caseKeys.get(index));
			result.moveToFirst();

			String resultText = "<b>Case No</b> : " + result.getString(2) + "<br/>" + "<b>Court</b> : " + result.getString(1);
			String caseComposition = "";

			caseComposition = "<br/>" + result.getString(6) + " " + result.getString(7) + " (" + result.getString(8) + ")";
			// The For text comes from column 9 of the first case row only; no "yes" row is looked
			// for here.
			String nextDate = "<br/><b>For</b> : " + result.getString(9);

			// Read while the case cursor is still on its first row, before the composition loop
			// moves it.
			Cursor dates = database.getHearingsForCase(result.getString(2));
			// With no hearing rows, no date lines are added and no dateStatuses entry is made.
			if (dates.moveToLast()) {

				String dateText = dates.getString(4);
				DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
				Date hearingDate = null;
				try {
					hearingDate = format.parse(dateText);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				parsedDate.setTime(hearingDate);

				// Only the date part is compared: today or later gives a Next date plus the row
				// before it as Previous date, and an earlier date gives only a Previous date line.
				if (DateTimeComparator.getDateOnlyInstance().compare(parsedDate, today) >= 0) {
					nextDate = nextDate + "<br/><b><font color='#008000'>Next date</font></b> : "
							+ DateFormatUtil.toDisplayDate(dates.getString(4));
					// False when there is a single hearing, so no Previous date line is added.
					if (dates.moveToPrevious())
						nextDate = nextDate + "<br/><b><font color='#F08080'>Previous date</font></b> : "
								+ DateFormatUtil.toDisplayDate(dates.getString(4));

					dateStatuses.add(0);

				} else {
					nextDate = nextDate + "<br/><b><font color='#F08080'>Previous date</font></b> : "
							+ DateFormatUtil.toDisplayDate(dates.getString(4));
					dateStatuses.add(1);
				}

			}

			// The cursor starts on the first row, already used above, so this loop appends the
			// remaining rows.
			while (result.moveToNext()) {

				caseComposition = caseComposition + "<br/>" + result.getString(6) + " " + result.getString(7) + " ("
						+ result.getString(8) + ")";

			}

			// The date lines are built earlier but placed after the composition lines.
			resultText = resultText + caseComposition + nextDate;

			resultTexts.add(resultText);
			dates.close();
			result.close();

		}
		caseNumbers.close();

		// The placeholder gets the "empty" key but no dateStatuses entry.
		if (resultTexts.isEmpty()) {
			resultTexts.add("<b>No Cases Today</b>");
			caseKeys.add("empty");
		}

		CaseListAdapter adapter = new CaseListAdapter(this, resultTexts, caseKeys, database, dateStatuses);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		// Counts dateStatuses, which has one entry per case with hearing rows; the placeholder
		// adds none, so an empty day shows "0 Cases".
		countView.setText(dateStatuses.size() + " Cases");
		list.setOnItemClickListener(new TodayscaseItemClickListener(this));
		okButton.setOnClickListener(new TodayscaseBackListener(this));
		toolbar.setNavigationOnClickListener(new TodayscaseNavListener(this));

	}

	/**
	 * Formats in an English locale, like the parsing of hearing dates, so the key keeps ASCII
	 * digits whatever the device language.
	 */
	public String formatDate(Calendar cal) {
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		String formatted = format1.format(cal.getTime());
		return formatted;
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.action_home) {
			// Starts MainActivity without finishing this one.
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Closes the helper before the activity is torn down.
		database.close();
		super.onDestroy();
	}
}
