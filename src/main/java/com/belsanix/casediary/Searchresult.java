/*
 * Builds the search result list from the criteria in the launching intent's extras. onCreate picks
 * case ids with one of four filters chosen by the "basedon" value. For each kept id it then reads
 * the case rows and hearing rows from CaseDatabaseHelper and builds one HTML text. resultTexts,
 * caseKeys and dateStatuses go together to CaseListAdapter, and for each found case, entry i of
 * every list belongs to the same case. The helper is opened in onCreate and closed in onDestroy.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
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

public class Searchresult extends android.support.v7.app.AppCompatActivity {

	/**
	 * Ids that pass the chosen filter, in cursor order, each matched by one entry in resultTexts;
	 * when nothing passes, it holds only the marker "empty".
	 */
	List<String> caseKeys = new ArrayList<String>();
	/**
	 * Every id from the title search, before any date or status filter; mode 2 fills caseKeys
	 * directly and leaves this empty.
	 */
	List<String> allCaseIds = new ArrayList<String>();
	List<String> resultTexts = new ArrayList<String>();
	TextView resultCount;
	/**
	 * Built at field init with this activity as context, but usable only after openDatabase runs
	 * in onCreate.
	 */
	CaseDatabaseHelper database = new CaseDatabaseHelper(this);
	/**
	 * Taken when the activity is created; hearing dates are compared with it by day only, so its
	 * time of day has no effect.
	 */
	Calendar today = Calendar.getInstance();
	/**
	 * Reused for each case to hold its parsed last hearing date.
	 */
	Calendar parsedDate = Calendar.getInstance();
	/**
	 * Gets one entry per case, parallel to resultTexts: 0 when the date check below is
	 * non-negative, 1 otherwise, and 1 for a case without hearings.
	 */
	List<Integer> dateStatuses = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result);
		resultCount = (TextView) findViewById(R.id.ccount);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Search Results");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		String courtText = extras.getString("court");
		String caseNoText = extras.getString("caseno");
		String nameText = extras.getString("name");
		String phoneText = extras.getString("phone");
		// 0, 1 and 2 pick the first three branches below; any other value falls to the closed-case
		// branch.
		int radioSelection = extras.getInt("basedon");
		String fromDate = extras.getString("from");
		String toDate = extras.getString("to");
		String titleText = extras.getString("title");

		database.openDatabase();

		// A range applies when either bound is given; only when both are null or empty is there no
		// date restriction.
		boolean fromDateEmpty = fromDate == null || fromDate.isEmpty();
		boolean toDateEmpty = toDate == null || toDate.isEmpty();
		boolean bothDatesEmpty = fromDateEmpty && toDateEmpty;

		// Mode 0 keeps every title match, narrowed to cases with a hearing in the range when a
		// range was given.
		if (radioSelection == 0) {

			Cursor cursor = database.searchCasesByTitle(courtText, caseNoText, nameText, phoneText, titleText);
			while (cursor.moveToNext()) {
				allCaseIds.add(cursor.getString(0));
			}
			cursor.close();

			if (!bothDatesEmpty) {
				for (int index = 0; index < allCaseIds.size(); index++) {
					if (database.hasHearingOnDate(fromDate, toDate, allCaseIds.get(index))) {
						caseKeys.add(allCaseIds.get(index));
					}
				}
			} else {
				caseKeys.addAll(allCaseIds);
			}

		} else if (radioSelection == 1) {

			Cursor cursor = database.searchCasesByTitle(courtText, caseNoText, nameText, phoneText, titleText);
			while (cursor.moveToNext()) {
				allCaseIds.add(cursor.getString(0));
			}
			cursor.close();

			if (!bothDatesEmpty) {
				for (int index = 0; index < allCaseIds.size(); index++) {
					if (database.hasHearingOnDate(fromDate, toDate, allCaseIds.get(index))) {
						Cursor status = database.getStatusForCase(allCaseIds.get(index));
						// Column 2 of the status row is the status text compared with "closed".
						if (!status.getString(2).equals("closed")) {
							caseKeys.add(allCaseIds.get(index));
						}
						status.close();
					}
				}

			} else {
				for (int index = 0; index < allCaseIds.size(); index++) {
					// Without a range these wide fixed bounds still require at least one hearing,
					// so a case with no hearings is left out here, unlike mode 0.
					if (database.hasHearingOnDate("1900-01-01", "2100-12-12", allCaseIds.get(index))) {
						Cursor status = database.getStatusForCase(allCaseIds.get(index));
						if (!status.getString(2).equals("closed")) {
							caseKeys.add(allCaseIds.get(index));
						}
						status.close();
					}
				}
			}

		} else if (radioSelection == 2) {

			Cursor cursor;
			if (!bothDatesEmpty) {
				// Mode 2 lets the query itself apply the range, so no per-case check follows.
				cursor = database.searchCasesByCourtAndDate(courtText, caseNoText, nameText, phoneText, fromDate, toDate, titleText);
			} else {
				cursor = database.searchCasesByTitle(courtText, caseNoText, nameText, phoneText, titleText);
			}
			while (cursor.moveToNext()) {
				caseKeys.add(cursor.getString(0));
			}
			cursor.close();

		} else {// closed cases

			Cursor cursor = database.searchCasesByTitle(courtText, caseNoText, nameText, phoneText, titleText);
			while (cursor.moveToNext()) {
				allCaseIds.add(cursor.getString(0));
			}
			cursor.close();

			if (!bothDatesEmpty) {
				for (int index = 0; index < allCaseIds.size(); index++) {
					// Kept by hasClosedHearing alone, with no status lookup.
					if (database.hasClosedHearing(fromDate, toDate, allCaseIds.get(index))) {
						caseKeys.add(allCaseIds.get(index));
					}
				}
			} else {
				for (int index = 0; index < allCaseIds.size(); index++) {
					if (database.hasClosedHearing("1900-01-01", "2100-12-12", allCaseIds.get(index))) {
						caseKeys.add(allCaseIds.get(index));
					}
				}
			}

		}

		for (int index = 0; index < caseKeys.size(); index++) {
			// Each case starts with no purpose text, so none carries over from the case before.
			String appearingFor = "";
			// Each row of this cursor adds one composition line from columns 6, 7 and 8; the first
			// row also gives the case number (2), court (1) and title (14).
			Cursor result = database.getCaseByNumber(caseKeys.get(index));
			result.moveToFirst();

			String caseTitle = result.getString(14);
			// A null title shows as " - ".
			if (caseTitle == null) {
				caseTitle = " - ";
			}
			String resultText = "<b>Case No</b> : " + result.getString(2) + "<br/>" + "<b>Court</b> : " + result.getString(1)
					+ "<br/>" + "<b>Case Title</b> : " + caseTitle;
			String caseComposition = "";
			caseComposition = "<br/>" + result.getString(6) + " " + result.getString(7) + " (" + result.getString(8) + ")";
			// A row whose column 3 is "yes" supplies column 9 as the For text; when several rows
			// have it, the last one wins.
			if (result.getString(3).equals("yes")) {
				appearingFor = result.getString(9);
			}

			while (result.moveToNext()) {

				if (result.getString(3).equals("yes")) {
					appearingFor = result.getString(9);
				}

				caseComposition = caseComposition + "<br/>" + result.getString(6) + " " + result.getString(7) + " ("
						+ result.getString(8) + ")";

			}

			// If no row of this case has "yes", the For text stays empty.
			resultText = resultText + caseComposition + "<br/>" + "<b>For</b> : " + appearingFor;

			// Rewinds the cursor, because the loop above leaves it past the last row and column 2
			// must be read from a valid row.
			result.moveToFirst();
			Cursor dates = database.getHearingsForCase(result.getString(2));
			// Only the last hearing row decides the date lines. With no hearings, no date lines
			// are added and the dateStatuses entry is 1.
			if (dates.moveToLast()) {

				// Column 4 holds the date as yyyy-MM-dd, the pattern parsed here and passed to
				// DateFormatUtil for display.
				String dateText = dates.getString(4);
				DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
				Date hearingDate = null;
				try {
					hearingDate = format.parse(dateText);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				parsedDate.setTime(hearingDate);

				// Only the date part is compared, so a hearing later today still counts as
				// upcoming. Today or later gives a Next date, plus the row before it as Previous
				// date; an earlier date gives only a Previous date line.
				if (DateTimeComparator.getDateOnlyInstance().compare(parsedDate, today) >= 0) {

					resultText = resultText + "<br/><b><font color='#008000'>Next date</font></b> : "
							+ DateFormatUtil.toDisplayDate(dates.getString(4));
					// Returns false when the case has a single hearing, so no Previous date line
					// is added.
					if (dates.moveToPrevious())
						resultText = resultText + "<br/><b><font color='#F08080'>Previous date</font></b> : "
								+ DateFormatUtil.toDisplayDate(dates.getString(4));

					dateStatuses.add(0);

				} else {
					dateStatuses.add(1);
					resultText = resultText + "<br/><b><font color='#F08080'>Previous date</font></b> : "
							+ DateFormatUtil.toDisplayDate(dates.getString(4));
				}

			} else {
				dateStatuses.add(1);
			}
			resultTexts.add(resultText);
			dates.close();
			result.close();

		}
		// With no matches a single placeholder row is shown; its "empty" key makes the count below
		// read 0 instead of 1.
		if (resultTexts.isEmpty()) {
			resultTexts.add("<b>No result found</b>");
			caseKeys.add("empty");
		}

		CaseListAdapter adapter = new CaseListAdapter(this, resultTexts, caseKeys, database, dateStatuses);
		ListView searchList = (ListView) findViewById(R.id.list);
		searchList.setAdapter(adapter);
		if (caseKeys.get(0).equals("empty")) {
			resultCount.setText("0 Cases found");
		} else {
			resultCount.setText(resultTexts.size() + " Cases found");
		}

		searchList.setOnItemClickListener(new SearchResultItemListener(this));
		toolbar.setNavigationOnClickListener(new SearchResultBackListener(this));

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
