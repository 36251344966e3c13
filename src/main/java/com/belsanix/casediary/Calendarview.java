/*
 * Shows a month calendar whose hearing dates are coloured as upcoming or past, and opens a dialog
 * listing the cases heard on a tapped date. onCreate opens the case database and builds two
 * Date-to-colour maps, one from every case number and one from the case numbers reached through
 * listings. The calendar gets the first map, and a radio-group listener receives both to switch
 * between them. getDateColors and getAllDateColors both refill the shared caseNumbers list and
 * reuse the shared date Calendar. Every comparison is made against today, which is fixed when the
 * activity is created.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.joda.time.DateTimeComparator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Calendarview extends android.support.v7.app.AppCompatActivity {
    CaseDatabaseHelper caseRepository = new CaseDatabaseHelper(this);
    ArrayList caseNumbers= new ArrayList();
    // per listed case: 0 = has an upcoming hearing, 1 = only past hearings
    List dateStatus = new ArrayList();
    /**
     * Captured once when the activity is built, so a screen left open past midnight still
     * classifies dates against the earlier day.
     */
    Calendar today = Calendar.getInstance();
    /**
     * Scratch Calendar reused by every date comparison; each loop sets it before comparing.
     */
    Calendar date=Calendar.getInstance();

    /**
     * Lists every case whose next date matches s. Each case's rows become one HTML summary string,
     * and the summaries, case numbers and dateStatus go to CaseListAdapter.
     */
    public void showCaseDialog(String s) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.casedialog);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Attributes copied from the window are applied after show, so the dialog spans the full
        // screen width while its height fits its content.
        dialog.show();
        dialog.getWindow().setAttributes(params);
        ArrayList caseNumber = new ArrayList();
        ArrayList summary = new ArrayList();
        // Cleared for each dialog so statuses from an earlier date never mix with this one.
        dateStatus.clear();
        Cursor cur = caseRepository.getCaseNumbersByNextDate(s);

        while (cur.moveToNext()) {

            caseNumber.add(cur.getString(0));

        }
        cur.close();

        for (int i = 0; i < caseNumber.size(); i++) {
            Cursor casecur = caseRepository.getCaseByNumber((String) caseNumber.get(i));

            // The first row supplies the case number (column 2), court (1) and For text (9), and
            // also gives the first party line from columns 6 to 8.
            casecur.moveToFirst();

            String header = "<b>Case No</b> : " + casecur.getString(2);
            String case_details = header + "<br/><b>Court</b> : " +
                    casecur.getString(1);
            String petitioner = "<br/>" + casecur.getString(6) + " " + casecur.getString(7) + " (" + casecur.getString(8) + ")";

            String reason = "<br/><b>For</b> : " + casecur.getString(9);

            Cursor hearingCursor = caseRepository.getHearingsForCase(casecur.getString(2));
            // Only the last hearing row is examined, so a case with no hearing rows gets no date
            // lines and adds no dateStatus entry.
            if (hearingCursor.moveToLast()) {
                String hearingDate = hearingCursor.getString(4);

                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date hDate = null;
                try {
                    hDate = formatter.parse(hearingDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                date.setTime(hDate);
                // The date-only comparison ignores the time of day, so a hearing dated today
                // counts as a next date, not a previous one.
                if (DateTimeComparator.getDateOnlyInstance().compare(date, today) >= 0) {
                    reason = reason + "<br/><b><font color='#008000'>Next date</font></b> : " + DateFormatUtil.toDisplayDate(hearingCursor.getString(4));
                    // Stepping back one row gives the hearing before the upcoming one; with a
                    // single hearing there is no previous line.
                    if (hearingCursor.moveToPrevious()) {
                        reason = reason + "<br/><b><font color='#F08080'>Previous date</font></b> : " + DateFormatUtil.toDisplayDate(hearingCursor.getString(4));
                    }
                    dateStatus.add(0);

                } else {
                    reason = reason + "<br/><b><font color='#F08080'>Previous date</font></b> : " + DateFormatUtil.toDisplayDate(hearingCursor.getString(4));
                    dateStatus.add(1);

                }

            }


            // The cursor still sits on the first row, so this loop appends one line for each
            // further party row.
            while (casecur.moveToNext()) {
                petitioner = petitioner + "<br/>" + casecur.getString(6) + " " + casecur.getString(7) + " (" + casecur.getString(8) + ")";
            }

            String all = case_details + petitioner + reason;

            summary.add(all);
            hearingCursor.close();
            casecur.close();
        }

        // With no cases, one placeholder row is shown, and caseNumber gets a matching "empty"
        // entry so both lists stay the same length for the adapter and the click listener.
        if (summary.isEmpty()) {
            summary.add("No Cases on this day");
            caseNumber.add("empty");

        }
        CaseListAdapter listAdapter = new CaseListAdapter(this, summary, caseNumber, caseRepository, dateStatus);
        ListView lv = (ListView) dialog.findViewById(R.id.list);
        TextView t=(TextView)dialog.findViewById(R.id.title);
        final ImageButton okbt=(ImageButton) dialog.findViewById(R.id.closebt);
        lv.setAdapter(listAdapter);
        t.setText("Cases on " + DateFormatUtil.toDisplayDate(s));

        dialog.show();
        lv.setOnItemClickListener(new CalendarviewItemClickListener(this,caseNumber));
        okbt.setOnClickListener(new CalendarviewDismissListener(this,dialog));
    }


    /**
     * Colours every hearing date of every case: dates on or after today map to R.color.next,
     * earlier ones to R.color.previous. Keys are Dates parsed at midnight from yyyy-MM-dd, so two
     * cases heard on the same day share one key. Since both get the same colour, the overwrite
     * changes nothing.
     */
    public HashMap getDateColors() {

        Cursor cursor = caseRepository.getAllCaseNumbers();
         // Cleared first because getAllDateColors fills the same list.
         caseNumbers.clear();

        while (cursor.moveToNext()) {

            caseNumbers.add(cursor.getString(0));

        }
        cursor.close();

        HashMap dateColors = new HashMap<Date, Integer>();
        for (int i = 0; i < caseNumbers.size(); i++) {
            Cursor cur = caseRepository.getHearingsForCase((String) caseNumbers.get(i));

            while (cur.moveToNext()) {
                String hearingDate = cur.getString(4);


                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date hDate = null;
                try {
                    hDate = formatter.parse(hearingDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                date.setTime(hDate);
                if (DateTimeComparator.getDateOnlyInstance().compare(date, today) >= 0) {

                    dateColors.put(hDate, R.color.next);
                } else {
                    dateColors.put(hDate, R.color.previous);
                }


            }

            cur.close();
        }
        return dateColors;
    }

    /**
     * Same colouring as getDateColors, but only for cases reached through listings: column 1 of
     * each listing row is used as a reason to look up case numbers. A case matched by two reasons
     * is added twice and its hearings are scanned twice, which yields the same map entries.
     */
    public HashMap getAllDateColors() {
        ArrayList reason = new ArrayList();
        Cursor cur = caseRepository.getAllListings();

        while (cur.moveToNext()) {

            reason.add(cur.getString(1));

        }
        cur.close();
         caseNumbers.clear();
        for (int i = 0; i < reason.size(); i++) {
            Cursor ncur = caseRepository.getCaseNumbersByReason((String) reason.get(i));

            while (ncur.moveToNext()) {

                caseNumbers.add(ncur.getString(0));

            }
            ncur.close();

        }
        // The reason strings are no longer needed once the case numbers are collected.
        reason.clear();
        HashMap dateColors = new HashMap<Date, Integer>();
        for (int i = 0; i < caseNumbers.size(); i++) {
            Cursor cursor = caseRepository.getHearingsForCase((String) caseNumbers.get(i));

            while (cursor.moveToNext()) {
                String hearingDate = cursor.getString(4);


                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date hDate = null;
                try {
                    hDate = formatter.parse(hearingDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                date.setTime(hDate);

                if (DateTimeComparator.getDateOnlyInstance().compare(date, today) >= 0) {

                    dateColors.put(hDate, R.color.next);
                } else {
                    dateColors.put(hDate, R.color.previous);
                }


            }
            cursor.close();
        }

        return dateColors;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.casecalendar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Calendar View");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        com.roomorama.caldroid.CaldroidFragment caldroidFragment = new com.roomorama.caldroid.CaldroidFragment();

        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0 while the fragment's month argument counts from 1, so
        // January's 0 becomes 1.
        args.putInt("month", cal.get(Calendar.MONTH) + 1);
        args.putInt("year", cal.get(Calendar.YEAR));
        caldroidFragment.setArguments(args);
        android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();

        // Opened after the fragment commit but before either colour map is built, since both maps
        // query the database.
        caseRepository.openDatabase();

        HashMap dateColors = getDateColors();
        final HashMap ac_dates = getAllDateColors();

        // The calendar starts with the all-cases colours; the radio listener holds both maps so it
        // can swap them.
        caldroidFragment.setTextColorForDates(dateColors);


        caldroidFragment.setCaldroidListener(new CalendarviewDateSelectListener(this));
        RadioGroup rg = (RadioGroup) findViewById(R.id.myRadioGroup);

        rg.setOnCheckedChangeListener(new CalendarviewRadioListener(this,caldroidFragment,ac_dates,dateColors));
        toolbar.setNavigationOnClickListener(new CalendarviewBackListener(this));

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
    

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate.
        caseRepository.close();
        super.onDestroy();
    }
}
