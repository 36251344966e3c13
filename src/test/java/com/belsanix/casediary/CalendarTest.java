/*
 * Robolectric tests for the calendar, today's cases and the notes calendar, all reached through
 * main menu rows 3, 4 and 5. Cases are seeded with hearings a given number of days from today. The
 * tests then check the calendar's text colours for those days, the dialog that tapping a day
 * opens, the today list and its count, and adding, editing and deleting dated notes. The helpers
 * build Dates at midnight and format them, so they match the keys the calendar uses.
 */
package com.belsanix.casediary;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CalendarHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /** Today plus `days`, at midnight, as the calendar hands dates to its listener. */
    private static Date day(int days) {
        // Days are added first and the time is then cleared, so month and year rollovers come from
        // Calendar itself.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Setting the date again with zero hours, minutes and seconds, plus zero milliseconds on
        // the next line, gives a Date that equals the calendar's own midnight keys.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static String iso(Date d) {
        // %tF gives year-month-day with a four-digit year and two-digit month and day, the form
        // the seeded hearing dates are stored in.
        return String.format("%tF", d);
    }

    private static String shown(Date d) {
        // The same Date is reused three times through 1$, giving day-month-year with dashes, as
        // the screens print dates.
        return String.format("%1$td-%1$tm-%1$tY", d);
    }

    private static <T extends Activity> T open(MainActivity menu, int position, Class<T> screen) {
        ((ListView) menu.findViewById(R.id.list)).performItemClick(null, position, position);
        return TestSupport.next(menu, screen);
    }

    private static CaldroidFragment calendar(AppCompatActivity screen) {
        return (CaldroidFragment) screen.getSupportFragmentManager().findFragmentById(R.id.calendar1);
    }

    private static Integer colour(CaldroidFragment calendar, Date d) {
        // Returns null for a day that has no colour entry, which is how the tests check that a day
        // is not marked.
        return calendar.getTextColorForDateTimeMap().get(CalendarHelper.convertDateToDateTime(d));
    }

    /** Taps a day of the calendar and returns the dialog it opens. */
    private static Dialog select(AppCompatActivity screen, Date d) {
        // The listener is called directly with a null view, which stands in for a real tap on the
        // grid, and the latest dialog is the one that call opened.
        calendar(screen).getCaldroidListener().onSelectDate(d, null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String row(ListView list, int i) {
        // A row view is built fresh for index i with no view to recycle, so its text reflects the
        // adapter's current data.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.casedata)).getText().toString();
    }

    /**
     * Every seeded case gets the same party, filing date and open status, so only the case number,
     * reason and hearing days differ between tests.
     */
    private static void seed(String no, String reason, Date... hearings) {
        String[] dates = new String[hearings.length];
        for (int i = 0; i < dates.length; i++) {
            dates[i] = iso(hearings[i]);
        }
        SearchTest.seed(no, "Ravi", "2020-01-15", "open", reason, dates);
    }

    @Test
    public void calendarColoursHearingDaysAndADayListsItsCases() {
        MainActivity menu = TestSupport.firstStart();
        seed("A1", "Evidence", day(2));
        Calendarview screen = open(menu, 3, Calendarview.class);
        // A hearing two days ahead is coloured with the upcoming colour.
        assertEquals(Integer.valueOf(R.color.next), colour(calendar(screen), day(2)));

        Dialog dialog = select(screen, day(2));
        assertEquals("Cases on " + shown(day(2)), text(dialog, R.id.title));
        ListView list = dialog.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        // The court text in the row comes from the seeded case data.
        assertTrue(row(list, 0).startsWith("Case No : A1\nCourt : District Court"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("A1", TestSupport.next(screen, Casedetail.class).getIntent().getStringExtra("caseno"));

        // A day with no hearings still yields one row, which holds the empty message.
        assertEquals("No Cases on this day", row((ListView) select(screen, day(3)).findViewById(R.id.list), 0));
    }

    @Test
    public void theRadioSwitchColoursListedOrAllCaseDays() {
        MainActivity menu = TestSupport.firstStart();
        // Only "Evidence" is listed, so in the listed mode case B2, whose reason is "Objection",
        // should lose its colour.
        TestSupport.caseDb().insertListing("Evidence");
        seed("A1", "Evidence", day(2));
        seed("B2", "Objection", day(4));
        Calendarview screen = open(menu, 3, Calendarview.class);
        CaldroidFragment calendar = calendar(screen);
        // In the default mode every case day is coloured, including B2's.
        assertEquals(Integer.valueOf(R.color.next), colour(calendar, day(4)));

        // The second child of the radio group switches to listed reasons only.
        RadioButton listed = (RadioButton) ((ViewGroup) screen.findViewById(R.id.myRadioGroup)).getChildAt(1);
        listed.performClick();
        assertEquals(Integer.valueOf(R.color.next), colour(calendar, day(2)));
        assertNull(colour(calendar, day(4)));
        // The test expects 2 background entries in listed mode and 1 after switching back to all
        // cases.
        assertEquals(2, calendar.getBackgroundForDateTimeMap().size());

        screen.findViewById(R.id.allcase).performClick();
        assertEquals(Integer.valueOf(R.color.next), colour(calendar, day(4)));
        assertEquals(1, calendar.getBackgroundForDateTimeMap().size());
    }

    @Test
    public void todaysCasesListsTheCasesHeardTodayAndTheirCount() {
        MainActivity menu = TestSupport.firstStart();
        seed("A1", "Evidence", day(0));
        seed("B2", "Evidence", day(1));
        Todayscase screen = open(menu, 4, Todayscase.class);
        // B2's hearing is tomorrow, so only A1 is counted and listed.
        assertEquals("1 Cases", ((TextView) screen.findViewById(R.id.ccount)).getText().toString());
        ListView list = screen.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(row(list, 0).startsWith("Case No : A1"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("A1", TestSupport.next(screen, Casedetail.class).getIntent().getStringExtra("caseno"));
    }

    @Test
    public void todaysCasesAreFoundWhenTheDeviceWritesOtherDigits() {
        MainActivity menu = TestSupport.firstStart();
        seed("A1", "Evidence", day(0));
        java.util.Locale device = java.util.Locale.getDefault();
        // The cases are seeded before the default locale changes, so their stored dates keep the
        // digits of the device locale, while today's date formatted under Arabic may use other
        // digits.
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar"));
        try {
            Todayscase screen = open(menu, 4, Todayscase.class);
            assertTrue(row((ListView) screen.findViewById(R.id.list), 0).startsWith("Case No : A1"));
        } finally {
            // Restored in finally so that later tests run in the device locale even when the
            // assertion fails.
            java.util.Locale.setDefault(device);
        }
    }

    @Test
    public void todayCountsAsUpcomingAndYesterdayAsPast() {
        MainActivity menu = TestSupport.firstStart();
        // A1 has one past hearing and one today, and B2 has only yesterday, so the test can show
        // where the cut between upcoming and past falls.
        seed("A1", "Evidence", day(-3), day(0));
        seed("B2", "Evidence", day(-1));
        Todayscase today = open(menu, 4, Todayscase.class);
        // Today's hearing is shown as the next date, and the hearing three days ago as the
        // previous one.
        assertTrue(row((ListView) today.findViewById(R.id.list), 0).endsWith(
                "Next date : " + shown(day(0)) + "\nPrevious date : " + shown(day(-3))));

        Calendarview screen = open(menu, 3, Calendarview.class);
        assertEquals(Integer.valueOf(R.color.next), colour(calendar(screen), day(0)));
        assertEquals(Integer.valueOf(R.color.previous), colour(calendar(screen), day(-1)));
        String past = row((ListView) select(screen, day(-1)).findViewById(R.id.list), 0);
        // The row itself is passed as the failure message, so a mismatch prints the whole row.
        assertTrue(past, past.endsWith("For : Petitioner\nPrevious date : " + shown(day(-1))));
    }

    @Test
    public void aNoteIsAddedToADayAfterABlankOneIsRefused() {
        MainActivity menu = TestSupport.firstStart();
        Todocalendar screen = open(menu, 5, Todocalendar.class);
        Dialog notes = select(screen, day(1));
        assertEquals("Notes on " + shown(day(1)), text(notes, R.id.title));
        assertEquals(0, ((ListView) notes.findViewById(R.id.list)).getAdapter().getCount());

        notes.findViewById(R.id.addbt).performClick();
        // The add dialog is shown through a posted task, so the main looper is idled before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.app.AlertDialog add = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText note = CourtTest.field(add.getWindow().getDecorView());
        add.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // A blank note gets an error on the field and nothing is stored, which the next line
        // checks.
        assertEquals("This field can not be blank", note.getError().toString());
        assertFalse(TestSupport.caseDb().getAllReminders().moveToFirst());

        note.setText("Call client");
        // The same dialog and field are used again after the refusal.
        add.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Cursor saved = TestSupport.caseDb().getAllReminders();
        assertTrue(saved.moveToFirst());
        // Column 1 holds the note's day in the year-month-day form and column 2 holds its text.
        assertEquals(iso(day(1)), saved.getString(1));
        assertEquals("Call client", saved.getString(2));
        // A day with a note takes the upcoming colour, as a hearing does.
        assertEquals(Integer.valueOf(R.color.next), colour(calendar(screen), day(1)));
        // The latest dialog is read again here, since saving may replace the notes dialog.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals("Call client",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.court)).getText().toString());
    }

    @Test
    public void aNoteIsEditedAndAnotherDeleted() {
        MainActivity menu = TestSupport.firstStart();
        TestSupport.caseDb().insertReminder(iso(day(1)), "Call client");
        TestSupport.caseDb().insertReminder(iso(day(1)), "File reply");
        Todocalendar screen = open(menu, 5, Todocalendar.class);
        ListView list = select(screen, day(1)).findViewById(R.id.list);

        // Each button is clicked on a freshly built row, so its listener acts on that row's index.
        list.getAdapter().getView(0, null, list).findViewById(R.id.edit).performClick();
        android.app.AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        CourtTest.field(edit.getWindow().getDecorView()).setText("Call client at 5");
        edit.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is deleted after row 0 is edited, so index 0 still names the edited note.
        list.getAdapter().getView(1, null, list).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Cursor left = TestSupport.caseDb().getAllReminders();
        assertEquals(1, left.getCount());
        left.moveToFirst();
        assertEquals("Call client at 5", left.getString(2));
        // The list that was opened before the changes now shows only the edited note, so the
        // adapter's own data was updated along with the database.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Call client at 5", list.getAdapter().getItem(0));
    }
}
