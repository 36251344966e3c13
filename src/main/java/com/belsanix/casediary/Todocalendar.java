/*
 * Activity that shows a month calendar of reminders in a Caldroid fragment. Reminder dates are
 * read from the case database and coloured by whether they fall before today. showNotesDialog
 * lists the reminders stored for one date, and showAddNoteDialog builds a note-entry dialog whose
 * handling is done by its show listener. The database helper is opened in onCreate before the
 * colours are read and closed in onDestroy. The today and comparedate fields are reused during
 * colouring.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.joda.time.DateTimeComparator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class Todocalendar extends android.support.v7.app.AppCompatActivity {
    /**
     * Created with the activity as context but opened only in onCreate, so it cannot be queried
     * before then.
     */
    CaseDatabaseHelper db = new CaseDatabaseHelper(this);
    com.roomorama.caldroid.CaldroidFragment dialogCaldroidFragment;
    ArrayList dates = new ArrayList();
    /**
     * today keeps the time it was created, but getNoteDates compares by date only, so the time of
     * day does not matter.
     */
    Calendar today = Calendar.getInstance();
    /**
     * Overwritten for each reminder in getNoteDates, so afterwards it holds only the last date
     * parsed.
     */
    Calendar comparedate = Calendar.getInstance();

    /**
     * Returns true and sets an error on the field when the trimmed text is empty; e.g. "   " trims
     * to "" of length 0 and counts as blank, while " a " does not.
     */
    static boolean showErrorIfBlank(EditText editText) {
        boolean blank = false;
        String text = editText.getText().toString().trim();
        if (text.length() <= 0) {
            editText.setError("This field can not be blank");
            blank = true;
        }
        return blank;
    }

    /**
     * Builds and shows a dialog listing the reminders stored for date; columns 0 and 2 fill the
     * parallel index and notes lists that ReminderListAdapter reads by position.
     */
    public void showNotesDialog(final String date) {
        final Dialog dialog = new Dialog(this);
        // The no-title feature is requested before setContentView, because window features cannot be
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tododialog);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The dialog spans the screen width and its height fits the content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        Button addbtn = (Button) dialog.findViewById(R.id.addbt);
        ArrayList index = new ArrayList();
        ArrayList notes = new ArrayList();
        // The date string is used unchanged as the query key; only the title converts it with
        // toDisplayDate.
        Cursor c = db.getRemindersByDate(date);
        while (c.moveToNext()) {
            index.add(c.getString(0));
            notes.add(c.getString(2));
        }
        c.close();
        ReminderListAdapter adapter = new ReminderListAdapter(this, index, notes, db);
        ListView notesList = (ListView) dialog.findViewById(R.id.list);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        notesList.setAdapter(adapter);
        title.setText("Notes on " + DateFormatUtil.toDisplayDate(date));
        dialog.show();
        // Item clicks and the add button are wired after the dialog is showing; the add listener
        // gets the same date and this dialog.
        notesList.setOnItemClickListener(new TodocalendarItemClickListener(this));
        addbtn.setOnClickListener(new TodocalendarAddListener(this, date, dialog));
    }

    /**
     * date appears only in the dialog title and is handed on to the show listener.
     */
    void showAddNoteDialog(final String date) {
        final EditText noteInput = new EditText(getApplicationContext());
        noteInput.setBackgroundResource(R.drawable.edittextbackground);
        noteInput.setHintTextColor(getResources().getColor(R.color.hintcolor));
        noteInput.setHint("Note");
        noteInput.setTextColor(getResources().getColor(R.color.textColorPrimary));
        // The OK button is created with no click listener, and the input sits inside spacing of 33
        // left, 10 top, 24 right and 0 bottom.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this).setPositiveButton(android.R.string.ok, null).setTitle("To Do - " + date).setView(noteInput, 33, 10, 24, 0);
        android.support.v7.app.AlertDialog dialog = builder.create();
        // Registered before show so it fires on that show call, receiving the dialog, the input
        // and the date.
        dialog.setOnShowListener(new TodocalendarDialogShowListener(this, dialog, noteInput, date));
        dialog.show();
    }

    // Maps each reminder date to a colour: upcoming dates and past dates differ.
    public HashMap getNoteDates() {
        // Dates from column 1 are parsed as yyyy-MM-dd with an English locale and become the map
        // keys. A reminder dated today compares as 0 and gets R.color.next, while any earlier date
        // gets R.color.previous. Two reminders on one date parse to the same key, so the later one
        // replaces the earlier entry.
        HashMap noteDates = new HashMap();
        Cursor c = this.db.getAllReminders();
        while (c.moveToNext()) {
            String date = c.getString(1);
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date dateto = null;
            try {
                dateto = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.comparedate.setTime(dateto);
            // getDateOnlyInstance ignores the time fields, so the clock time held in today cannot
            // push a same-day reminder into the past.
            if (DateTimeComparator.getDateOnlyInstance().compare(this.comparedate, this.today) >= 0) {
                noteDates.put(dateto, Integer.valueOf(R.color.next));
            } else {
                noteDates.put(dateto, Integer.valueOf(R.color.previous));
            }
        }
        c.close();
        return noteDates;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todoview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Calendar View");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fragment gets its starting month and year through arguments before it is attached.
        this.dialogCaldroidFragment = new com.roomorama.caldroid.CaldroidFragment();
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // MONTH counts from zero, so +1 gives 1–12 (March: 2 + 1 = 3).
        args.putInt("month", cal.get(Calendar.MONTH) + 1);
        args.putInt("year", cal.get(Calendar.YEAR));
        this.dialogCaldroidFragment.setArguments(args);
        android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // commit is asynchronous, but the colour and listener calls below act on the fragment
        // object directly.
        t.replace(R.id.calendar1, this.dialogCaldroidFragment);
        t.commit();
        // The database must be open before getNoteDates queries it on the next line.
        this.db.openDatabase();
        this.dialogCaldroidFragment.setTextColorForDates(getNoteDates());
        this.dialogCaldroidFragment.setCaldroidListener(new TodocalendarDateSelectListener(this));
        // Redraws the calendar so the colours set above appear.
        this.dialogCaldroidFragment.refreshView();
        toolbar.setNavigationOnClickListener(new TodocalendarBackListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_home is handled here, by starting MainActivity; other items fall through to
        // the superclass.
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The helper opened in onCreate is closed before the superclass teardown.
        db.close();
        super.onDestroy();
    }
}
