/*
 * Robolectric tests drive the case detail screen and the case list screen against a database
 * seeded before each test. seed() stores one court, case NO as three party rows with one status
 * and one hearing ten days ahead, and a second case OTHER so a deletion can be shown to leave
 * other cases alone. Static helpers open the screen, flatten list rows into "|"-joined visible
 * texts, click list items and dialog buttons, and idle the main looper so posted work has run
 * before each assertion. counts() reads the database file directly to check what each action wrote
 * or removed. CaseEditTest reuses open, rows and yes.
 */
package com.belsanix.casediary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaseDetailTest {

    /**
     * NO is the case under test; OTHER is the bystander whose rows must survive NO's deletion.
     */
    static final String NO = "OS 12/2024", OTHER = "CC 7/2023", COURT = "District Court";

    @Before
    public void seed() {
        TestSupport.firstStart();
        CaseDatabaseHelper db = TestSupport.caseDb();
        db.insertCourt(COURT);
        // Each party is its own tbl_case row under the same case number; the "yes" flag on Ravi
        // and Meena makes Petitioner the side the case is for, which the "For" row and the share
        // recipients later show.
        party(db, NO, "yes", "Ravi", "5550101", "Petitioner");
        party(db, NO, "yes", "Meena", "5550103", "Petitioner");
        party(db, NO, "no", "Sita", "5550102", "Respondent");
        db.insertStatus(NO, "open", COURT);
        // Hearings are stored as yyyy-MM-dd, while the screens show the same day as dd-MM-yyyy,
        // which is why date(10) is compared later.
        db.insertHearing(NO, "Notice issued", "Appearance", date(10, "yyyy-MM-dd"), COURT);
        party(db, OTHER, "yes", "Arun", "5550200", "Accused");
        db.insertStatus(OTHER, "open", COURT);
    }

    /**
     * Every field except the party's name, phone and side is the same across rows, so the detail
     * screen shows those shared fields once; side fills both of the two columns after the phone.
     */
    private static void party(CaseDatabaseHelper db, String no, String forThem, String name, String phone, String side) {
        db.insertCase(COURT, no, forThem, "Sec 420", "2023-04-15", name, phone, side, side, "Civil",
                "Mr. Rao", "5550199", "Bring deed", "Ravi vs Sita");
    }

    /**
     * Shifts today by days and formats with Locale.US so the digits do not depend on the default
     * locale; for example, date(10, "yyyy-MM-dd") gives the stored form of the day ten days ahead.
     */
    static String date(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    /**
     * dd-MM-yyyy is the form the screens show and the hearing dialogs accept when typed.
     */
    static String date(int days) {
        return date(days, "dd-MM-yyyy");
    }

    /**
     * Casedetail picks its case from the "caseno" extra.
     */
    static Casedetail open(String no) {
        return TestSupport.start(Casedetail.class, new Intent().putExtra("caseno", no));
    }

    /** Each row of the list as its visible texts joined by "|". */
    static List<String> rows(ListView list, int from) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = from; i < a.getCount(); i++) {
            // getView with a null convertView inflates a fresh row, so the text does not depend on
            // which rows are laid out; substring(1) drops the "|" texts() puts first, so each row
            // needs at least one visible text.
            out.add(texts(a.getView(i, null, list)).substring(1));
        }
        return out;
    }

    /**
     * Depth-first: a hidden view adds nothing, and neither do its children; each visible TextView
     * adds "|" plus its text. A row showing "Status" and "open" yields "|Status|open", and rows()
     * turns it into "Status|open". A party row whose first text is empty yields
     * "||Ravi(Petitioner)|5550101", hence the leading "|" in the expected party rows.
     */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Button is a TextView too, and a TextView's own children are not walked because this test
        // comes before the ViewGroup loop.
        if (v instanceof TextView) {
            return "|" + ((TextView) v).getText();
        }
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Idling runs whatever the click posted to the main looper, such as a dialog or a started
        // activity, before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Positions in the left_drawer menu, as the tests use them: 1 opens the edit screen, 2 closes
     * the case, 3 deletes it, 4 shares the next hearing.
     */
    static void menu(Casedetail s, int position) {
        click((ListView) s.findViewById(R.id.left_drawer), position);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void set(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void press(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Confirms the AlertDialog shown last, such as a delete prompt, and lets its work run.
     */
    static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the date the spinner dialog opened by the field offers (today), with its "Ok". */
    static void pickDate(Dialog d, int field) {
        press(d, field);
        // Pressing the field makes the picker the latest dialog, so its "Ok" is found by text in
        // that picker's view tree; the picker is left at its starting day, today.
        find(dialog().getWindow().getDecorView(), "Ok").performClick();
    }

    /**
     * Returns the first Button, depth-first, whose text matches exactly, or null if there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View b = find(((ViewGroup) v).getChildAt(i), text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** A case's row counts in tbl_case, tbl_hearing, tbl_status, then its tbl_closecase rows ("-" if none). */
    static String counts(String no) {
        // Opens the app's "core.dll" database file read-only, apart from the helper, and
        // try-with-resources closes both it and the cursor. The one bound argument is reused as ?1
        // in all four subqueries. With the seeded data this yields "3|1|1|-": three party rows,
        // one hearing, one status, and ifnull's "-" because there is no close record. A close
        // record adds closingdate,judgment,descp,court joined by commas.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("core.dll").toString(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("select (select count(*) from tbl_case where case_no=?1)||'|'||"
                     + "(select count(*) from tbl_hearing where case_no=?1)||'|'||(select count(*) from tbl_status"
                     + " where caseid=?1)||'|'||ifnull((select group_concat(closingdate||','||judgment||','||descp||','"
                     + "||court) from tbl_closecase where caseid=?1),'-')", new String[]{no})) {
            // A select of scalar subqueries without FROM returns exactly one row, so moveToFirst
            // always succeeds.
            c.moveToFirst();
            return c.getString(0);
        }
    }

    static String status(String no) {
        // Column 2 of the status cursor holds the status text, which the tests compare to "open"
        // and "closed".
        return TestSupport.caseDb().getStatusForCase(no).getString(2);
    }

    /**
     * The rows after the skipped first one show status, court, title and number, then one row per
     * party, then the fields shared by all party rows. The filing date stored as 2023-04-15 shows
     * as 15-04-2023. A hearing row shows its order, then its date and reason on a new line.
     */
    @Test
    public void showsTheCaseDetailsAndItsHearings() {
        Casedetail s = open(NO);
        assertEquals(Arrays.asList("Status|open", "Court|" + COURT, "Case Title|Ravi vs Sita", "Case No|" + NO,
                "|Ravi(Petitioner)|5550101", "|Meena(Petitioner)|5550103", "|Sita(Respondent)|5550102",
                "For|Petitioner", "Under Section|Sec 420", "Filled On|15-04-2023", "Case Type|Civil",
                "Counsel|Mr. Rao|5550199", "Case Note|Bring deed"), rows(s.detailList, 1));
        assertEquals(Arrays.asList("Notice issued|" + date(10) + "\nAppearance"), rows(s.hearingList, 0));
    }

    @Test
    public void addsAHearingThroughTheAddDialogAndShowsItFirst() {
        Casedetail s = open(NO);
        s.addButton.performClick();
        Dialog d = dialog();
        // Saving with an empty order sets an error on the order field instead of storing anything.
        press(d, R.id.btok);
        assertEquals("This field can not be blank", ((EditText) d.findViewById(R.id.order)).getError().toString());
        set(d, R.id.order, "Summons served");
        pickDate(d, R.id.ndate);
        assertEquals(date(0), text(d, R.id.ndate));
        set(d, R.id.reason, "Evidence");
        press(d, R.id.btok);
        // A successful save finishes this screen and opens a new Casedetail, so the lists are read
        // from the new screen. The new hearing dated today is expected above the seeded one ten
        // days ahead.
        assertTrue(s.isFinishing());
        Casedetail again = TestSupport.next(s, Casedetail.class);
        assertEquals(Arrays.asList("Summons served|" + date(0) + "\nEvidence", "Notice issued|" + date(10) + "\nAppearance"),
                rows(again.hearingList, 0));
        // The date is checked in its stored yyyy-MM-dd form.
        assertTrue(TestSupport.caseDb().hasHearingOnDate(date(0, "yyyy-MM-dd"), "", NO));
    }

    @Test
    public void tappingAHearingEditsIt() {
        Casedetail s = open(NO);
        // Tapping a hearing opens the same dialog filled with that hearing's values; the date is
        // typed directly here instead of picked.
        click(s.hearingList, 0);
        Dialog d = dialog();
        assertEquals(Arrays.asList("Notice issued", date(10), "Appearance"),
                Arrays.asList(text(d, R.id.order), text(d, R.id.ndate), text(d, R.id.reason)));
        set(d, R.id.ndate, date(20));
        set(d, R.id.reason, "Arguments");
        press(d, R.id.btok);
        Casedetail again = TestSupport.next(s, Casedetail.class);
        assertEquals(Arrays.asList("Notice issued|" + date(20) + "\nArguments"), rows(again.hearingList, 0));
    }

    @Test
    public void deletingTheLatestHearingSetsTheStatusFromTheNextOne() {
        // After these inserts, the top row is the +12 Evidence hearing and the next is the +11
        // hearing whose reason ends "(closed)". Deleting the top one makes the status "closed";
        // deleting that one leaves the +10 hearing and the status "open". So the status follows
        // the hearing now at the top.
        CaseDatabaseHelper db = TestSupport.caseDb();
        db.insertHearing(NO, "", "Dismissed(closed)", date(11, "yyyy-MM-dd"), COURT);
        db.insertHearing(NO, "Witness", "Evidence", date(12, "yyyy-MM-dd"), COURT);
        db.updateStatus(NO, "Reopened");
        Casedetail s = open(NO);
        for (String expected : new String[]{"closed", "open"}) {
            // The delete button is found in a freshly inflated row, so the adapter must wire its
            // listener in getView.
            s.hearingList.getAdapter().getView(0, null, s.hearingList).findViewById(R.id.delete).performClick();
            yes();
            assertEquals(expected, status(NO));
        }
        assertEquals(Arrays.asList("Notice issued|" + date(10) + "\nAppearance"), rows(s.hearingList, 0));
        // Only hearings were removed: three party rows, the one remaining hearing and the status
        // row are left, with no close record.
        assertEquals("3|1|1|-", counts(NO));
    }

    @Test
    public void closingTheCaseRecordsItAndAddsAClosedHearing() {
        Casedetail s = open(NO);
        // After closing, the status reads "closed", a hearing with an empty order, today's date
        // and reason "Dismissed(closed)" (judgment plus "(closed)") lists first, and tbl_closecase
        // holds the close date as dd-MM-yyyy, the judgment, the description and the court.
        menu(s, 2);
        Dialog d = dialog();
        set(d, R.id.judgment, "Dismissed");
        set(d, R.id.desc, "With costs");
        pickDate(d, R.id.cdate);
        press(d, R.id.btok);
        Casedetail again = TestSupport.next(s, Casedetail.class);
        assertEquals("Status|closed", rows(again.detailList, 1).get(0));
        assertEquals("|" + date(0) + "\nDismissed(closed)", rows(again.hearingList, 0).get(0));
        assertEquals("3|2|1|" + date(0) + ",Dismissed,With costs," + COURT, counts(NO));
    }

    @Test
    public void aNewHearingOnAClosedCaseReopensIt() {
        // Adding a hearing to a closed case sets the status to "Reopened" and also stores a
        // "Reopened" entry on the same date with reason "(Re-opened)", listed second.
        TestSupport.caseDb().updateStatus(NO, "closed");
        Casedetail s = open(NO);
        s.addButton.performClick();
        Dialog d = dialog();
        set(d, R.id.order, "Restored");
        set(d, R.id.ndate, date(5));
        set(d, R.id.reason, "Appearance");
        press(d, R.id.btok);
        Casedetail again = TestSupport.next(s, Casedetail.class);
        assertEquals("Status|Reopened", rows(again.detailList, 1).get(0));
        assertEquals(Arrays.asList("Restored|" + date(5) + "\nAppearance", "Reopened|" + date(5) + "\n(Re-opened)"),
                rows(again.hearingList, 0).subList(0, 2));
    }

    @Test
    public void deletingWithoutAPasswordAsksAndRemovesAllTheCaseRows() {
        // With no deletion password set, drawer item 3 asks a plain question. The yes answer must
        // also remove this close record, leave OTHER's "1|0|1|-" as it was, and return to
        // MainActivity.
        TestSupport.caseDb().insertCloseCase("01-01-2024", "Settled", "", NO, COURT);
        Casedetail s = open(NO);
        menu(s, 3);
        assertEquals("Do you want to delete this case?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        yes();
        assertEquals("0|0|0|-", counts(NO));
        assertEquals("1|0|1|-", counts(OTHER));
        assertTrue(s.isFinishing());
        TestSupport.next(s, MainActivity.class);
    }

    @Test
    public void deletingWithAPasswordRefusesAWrongOne() {
        // Once a deletion password is set, drawer item 3 opens a password dialog instead of the
        // plain question. A wrong entry sets an error and deletes nothing. " 4321 " with spaces is
        // accepted, so the entry is trimmed before comparing.
        TestSupport.caseDb().updateConfigValue("4321");
        Casedetail s = open(NO);
        menu(s, 3);
        Dialog d = dialog();
        set(d, R.id.oldp, "1234");
        press(d, R.id.okbt);
        assertEquals("Password incorrect", ((EditText) d.findViewById(R.id.oldp)).getError().toString());
        assertEquals("3|1|1|-", counts(NO));
        assertFalse(s.isFinishing());
        set(d, R.id.oldp, " 4321 ");
        press(d, R.id.okbt);
        assertEquals("0|0|0|-", counts(NO));
        TestSupport.next(s, MainActivity.class);
    }

    @Test
    public void sharingSendsTheLatestHearingDateToEachNumberOfThePartyTheCaseIsFor() {
        // The message carries date(3), from this hearing added last, even though the seeded
        // hearing falls later, at ten days. The recipients are the phones of the two "yes" party
        // rows, each followed by a comma; the last message sent goes to the last of them, and the
        // dialog then closes.
        TestSupport.caseDb().insertHearing(NO, "Adjourned", "Evidence", date(3, "yyyy-MM-dd"), COURT);
        Casedetail s = open(NO);
        menu(s, 4);
        Dialog d = dialog();
        String message = "Your Case with Case No - " + NO + " is scheduled for Next hearing on " + date(3);
        assertEquals("5550101,5550103,", text(d, R.id.mno));
        assertEquals(message, text(d, R.id.message));
        press(d, R.id.okbt);
        ShadowSmsManager.TextSmsParams sms = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5550103", sms.getDestinationAddress());
        assertEquals(message, sms.getText());
        assertFalse(d.isShowing());
    }

    @Test
    public void longPressingAPartyRowOffersToTextItsNumber() {
        Casedetail s = open(NO);
        // Child 0 is the row rows() skips, so child 1 is the Status row, which gets no context
        // menu, and child 7 is Sita's party row. The context menu's item 2 opens an "sms:" view
        // intent for that party's phone.
        assertFalse(s.detailList.showContextMenuForChild(s.detailList.getChildAt(1)));
        assertTrue(s.detailList.showContextMenuForChild(s.detailList.getChildAt(7)));
        click(((AlertDialog) dialog()).getListView(), 2);
        Intent sms = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:5550102", sms.getDataString());
    }

    @Test
    public void caseviewListsEveryCaseAndOpensTheTappedOne() {
        // The case list shows one row per case number, with that case's parties and, last, the
        // side it is for. Tapping position 1 opens OTHER, whose fourth compared detail row is its
        // case number.
        Caseview v = TestSupport.start(Caseview.class, new Intent());
        ListView list = v.findViewById(R.id.list);
        click(list, 1);
        assertEquals("Case No|" + OTHER, rows(TestSupport.next(v, Casedetail.class).detailList, 1).get(3));
        assertEquals(Arrays.asList("Case No - " + NO + " Ravi 5550101(Petitioner) Meena 5550103(Petitioner)"
                + " Sita 5550102(Respondent) Petitioner", "Case No - " + OTHER + " Arun 5550200(Accused) Accused"),
                rows(list, 0));
    }
}
