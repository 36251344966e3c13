/*
 * Robolectric tests for the new-case form reached from the main menu, checking what a save writes
 * to the case database and which messages or screens follow. Each test starts from a fresh first
 * start and holds a CaseDatabaseHelper, which it uses to seed courts or cases directly. It then
 * fills the form's public fields, clicks create and idles the main looper so that dialogs and
 * activity starts settle before the assertions. Other tests cover the refusals (no court, blank
 * fields, a taken number, the 26th case) as well as the date wheel dialog and DateFormatUtil.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.b.n;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewCaseTest {

    private MainActivity main;
    private CaseDatabaseHelper db;

    @Before
    public void setUp() {
        main = TestSupport.firstStart();
        db = TestSupport.caseDb();
    }

    /**
     * Menu position 1 is the New case row. A null view is enough for performItemClick here, and
     * TestSupport.next is used to obtain the Newcase screen that the click started.
     */
    private Newcase open() {
        ListView menu = main.findViewById(R.id.list);
        menu.performItemClick(null, 1, 1);
        return TestSupport.next(main, Newcase.class);
    }

    private static void fill(Newcase form, String caseNo) {
        form.caseNoInput.setText(caseNo);
        form.complainantNameInput.setText("Ravi");
        form.accusedNameInput.setText("Mohan");
    }

    /**
     * Idling the main looper lets any work that the click posted to the main thread run before the
     * test checks the outcome.
     */
    private static void save(Newcase form) {
        form.createButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void savesACaseWithTwoComplainantsAndAnAccusedAndShowsIt() {
        db.insertCourt("District Court");
        Newcase form = open();
        fill(form, "OS 12");
        form.complainantNumberInput.setText("5550101");
        // Clicking add appends one petitioner row as child 5 of the form's root table, with its
        // name and number EditTexts as its first two children.
        form.petAddButton.performClick();
        TableRow added = (TableRow) form.rootView.getChildAt(5);
        ((EditText) added.getChildAt(0)).setText("Lata");
        ((EditText) added.getChildAt(1)).setText("5550102");
        save(form);

        // Row 0 of the detail list is skipped. The remaining rows' R.id.data texts must include
        // the status, the case number and each party with its role in brackets.
        Casedetail detail = TestSupport.next(form, Casedetail.class);
        List<String> shown = new ArrayList<>();
        for (int i = 1; i < detail.detailList.getAdapter().getCount(); i++) {
            shown.add(((TextView) detail.detailList.getAdapter().getView(i, null, detail.detailList)
                    .findViewById(R.id.data)).getText().toString());
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("open", "OS 12",
                "Ravi(Petitioner)", "Lata(Petitioner)", "Mohan(Respondent)")));

        // Each party is stored as its own row of the case, so two petitioners and one accused give
        // three rows. Column 3 holds yes for both petitioners and no for the respondent, and the
        // respondent's number, which was left blank, is stored as empty.
        Cursor c = db.getCaseByNumber("OS 12");
        assertEquals(3, c.getCount());
        String[][] rows = {{"Ravi", "5550101", "Petitioner", "yes"}, {"Lata", "5550102", "Petitioner", "yes"},
                {"Mohan", "", "Respondent", "no"}};
        for (String[] row : rows) {
            c.moveToNext();
            assertEquals("District Court", c.getString(1));
            assertEquals(Arrays.asList(row), Arrays.asList(c.getString(6), c.getString(7), c.getString(8), c.getString(3)));
        }
        // A status row is created with the save, and its column 2 holds open.
        assertEquals("open", db.getStatusForCase("OS 12").getString(2));
    }

    @Test
    public void withoutACourtItAsksForOneAndSavesNothing() {
        Newcase form = open();
        fill(form, "OS 12");
        save(form);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You first need to add a court", message(d));
        assertEquals(0, db.countCases());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.next(form, Courtview.class);
        assertTrue(form.isFinishing());
    }

    @Test
    public void blankRequiredFieldsAreMarkedFirstOneOnly() {
        db.insertCourt("District Court");
        Newcase form = open();
        save(form);
        assertEquals("This field can not be blank", form.caseNoInput.getError().toString());
        assertNull(form.complainantNameInput.getError());
        form.caseNoInput.setText("OS 12");
        save(form);
        assertEquals("This field can not be blank", form.complainantNameInput.getError().toString());
        assertNull(form.accusedNameInput.getError());
        form.complainantNameInput.setText("Ravi");
        save(form);
        assertEquals("This field can not be blank", form.accusedNameInput.getError().toString());
        assertEquals(0, db.countCases());
    }

    @Test
    public void aTakenCaseNumberIsRefused() {
        db.insertCourt("District Court");
        db.insertCase("District Court", "OS 12", "yes", "", "", "Asha", "", "Petitioner", "Petitioner", "", "", "", "", "");
        Newcase form = open();
        fill(form, "OS 12");
        save(form);
        assertEquals("Case no already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getCaseByNumber("OS 12").getCount());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theTrialRefusesThe26thCase() {
        db.insertCourt("District Court");
        for (int i = 1; i <= 25; i++) {
            db.insertCase("District Court", "T" + i, "yes", "", "", "Asha", "", "Petitioner", "Petitioner", "", "", "", "", "");
        }
        Newcase form = open();
        fill(form, "T26");
        save(form);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(d).contains("exceeded the maximum"));
        assertFalse(db.caseExists("T26"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    /**
     * Returns the text of child 1 of the given n, which is the value the assertions below compare.
     */
    private static String shown(n wheel) {
        return ((TextView) wheel.getChildAt(1)).getText().toString();
    }

    @Test
    public void theDateSpinnerMovesClampsAndWritesTheDate() {
        Newcase form = open();
        // Starting on 31 January makes every change below hit a day clamp.
        form.calendar.set(2024, Calendar.JANUARY, 31);
        form.dateInput.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) d.findViewById(android.R.id.content);
        // The first child of the dialog content holds the three n views in the order day, month,
        // year, and its second child holds the buttons.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        n day = (n) wheels.getChildAt(0), month = (n) wheels.getChildAt(1), year = (n) wheels.getChildAt(2);
        assertEquals(Arrays.asList("31", "Jan", "2024"), Arrays.asList(shown(day), shown(month), shown(year)));

        // April has 30 days, so 31 becomes 30. Two clicks on month child 0 step April to March to
        // February, and 30 becomes 29 because 2024 is a leap year. Year child 2 steps to 2025, so
        // 29 becomes 28, and day child 0 steps 28 down to 27.
        month.setCurrentItem(Calendar.APRIL);
        assertEquals("30", shown(day));
        month.getChildAt(0).performClick();
        month.getChildAt(0).performClick();
        assertEquals(Arrays.asList("Feb", "29"), Arrays.asList(shown(month), shown(day)));
        year.getChildAt(2).performClick();
        assertEquals(Arrays.asList("2025", "28"), Arrays.asList(shown(year), shown(day)));
        day.getChildAt(0).performClick();
        assertEquals("27", shown(day));

        // The first button confirms the choice: the dialog closes and the field gets the date as
        // dd-MM-yyyy.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        buttons.getChildAt(0).performClick();
        assertFalse(d.isShowing());
        assertEquals("27-02-2025", form.dateInput.getText().toString());
    }

    @Test
    public void dateFormatUtilConvertsBothWays() {
        // Dates convert both ways between dd-MM-yyyy and yyyy-MM-dd, and an empty string converts
        // to an empty string in either direction.
        assertEquals("2024-03-05", DateFormatUtil.toIsoDate("05-03-2024"));
        assertEquals("05-03-2024", DateFormatUtil.toDisplayDate("2024-03-05"));
        assertEquals("", DateFormatUtil.toIsoDate(""));
        assertEquals("", DateFormatUtil.toDisplayDate(""));
    }
}
