/*
 * Robolectric tests for the search form and its result screen. seed writes a case, its status and
 * any hearings straight into the case database, and openSearch reaches the form from menu row 0.
 * search then sets a mode in the based-on spinner, clicks search and returns the Searchresult
 * screen, whose caseKeys list and row texts the tests check. pickDate goes through the same wheel
 * dialog a user would, so the date fields receive their displayed format.
 */
package com.belsanix.casediary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** A case with one party, its status, and a hearing with this reason on each date given. */
    static void seed(String no, String name, String filed, String status, String reason, String... hearings) {
        // Every seeded case is in District Court with a single petitioner party numbered 555 and a
        // title of "Title " plus its number. A call with no dates adds no hearing.
        CaseDatabaseHelper db = TestSupport.caseDb();
        db.insertCase("District Court", no, "yes", "adv", filed, name, "555", "Petitioner", "Petitioner",
                "Civil", "", "", "", "Title " + no);
        db.insertStatus(no, status, "District Court");
        for (String date : hearings) {
            db.insertHearing(no, "", reason, date, "District Court");
        }
    }

    private static Searchinput openSearch() {
        MainActivity menu = TestSupport.firstStart();
        ((ListView) menu.findViewById(R.id.list)).performItemClick(null, 0, 0);
        return TestSupport.next(menu, Searchinput.class);
    }

    private static Searchresult search(Searchinput form, int basedOn) {
        form.basedOnSpinner.setSelection(basedOn);
        form.searchButton.performClick();
        return TestSupport.next(form, Searchresult.class);
    }

    /** Picks the date through the field's date dialog, starting the wheels on that date. */
    private static void pickDate(Searchinput form, View field, int year, int month, int day) {
        // Setting form.calendar before the click makes the wheels open on that date, so pressing
        // Ok writes it without turning any wheel.
        form.calendar.set(year, month, day);
        field.performClick();
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        // The picker's second child holds the buttons. The first one is asserted to be Ok so that
        // a change in button order fails here rather than in a later assertion.
        Button ok = (Button) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        assertEquals("Ok", ok.getText().toString());
        ok.performClick();
    }

    private static String row(Searchresult result, int i) {
        ListView list = result.findViewById(R.id.list);
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.casedata)).getText().toString();
    }

    @Test
    public void searchByNameListsTheMatchingCaseAndItsRowOpensTheCase() {
        // The hearing is set three days ahead, and the row must show it as the next date in
        // dd-mm-yyyy form.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        String next = String.format("%tF", day);
        Searchinput form = openSearch();
        seed("A1", "Ravi Kumar", "2020-01-15", "open", "Evidence", next);
        seed("B2", "Meena Das", "2020-01-16", "open", "Evidence", next);
        // Only A1's party name contains Ravi, so mode 0 finds one case, and clicking its row opens
        // Casedetail with caseno A1.
        form.nameInput.setText("Ravi");
        Searchresult result = search(form, 0);

        assertEquals("1 Cases found", ((TextView) result.findViewById(R.id.ccount)).getText().toString());
        assertTrue(row(result, 0), row(result, 0).startsWith("Case No : A1\nCourt : District Court"));
        assertTrue(row(result, 0), row(result, 0).contains("Next date : " + String.format("%1$td-%1$tm-%1$tY", day)));
        ListView list = result.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("A1", TestSupport.next(result, Casedetail.class).getIntent().getStringExtra("caseno"));
    }

    @Test
    public void clearEmptiesEveryField() {
        Searchinput form = openSearch();
        form.caseNoInput.setText("A1");
        form.nameInput.setText("Ravi");
        form.numberInput.setText("555");
        form.caseTitleInput.setText("Title");
        pickDate(form, form.fromDateInput, 2021, Calendar.MARCH, 5);
        pickDate(form, form.toDateInput, 2021, Calendar.MARCH, 9);
        assertEquals("05-03-2021", form.fromDateInput.getText().toString());
        assertEquals("09-03-2021", form.toDateInput.getText().toString());

        // Clear must empty every text and date field and put both spinners back on their first
        // entry.
        form.clearButton.performClick();
        for (TextView field : Arrays.asList(form.caseNoInput, form.nameInput, form.numberInput,
                form.caseTitleInput, form.fromDateInput, form.toDateInput)) {
            assertEquals("", field.getText().toString());
        }
        assertEquals(0, form.basedOnSpinner.getSelectedItemPosition());
        assertEquals(0, form.courtSpinner.getSelectedItemPosition());
    }

    @Test
    public void theFourSearchModesPickAllPendingFiledInRangeOrClosedCases() {
        Searchinput form = openSearch();
        // A1 is open with a past hearing, C3 is closed, and B2 is open, filed in 2021 and has no
        // hearing.
        seed("A1", "Ravi", "2020-01-15", "open", "Evidence", "2020-02-01");
        seed("C3", "Ravi", "2022-03-01", "closed", "Allowed(closed)", "2022-05-01");
        seed("B2", "Ravi", "2021-06-01", "open", ""); // the newest case, no hearing yet

        // Mode 0 lists all three in exactly this order. Mode 1 gives A1 but not B2, although both
        // are open. Mode 3 gives only the closed C3. Mode 2 uses the from and to dates, and only
        // B2 was filed inside 2021.
        Searchresult all = search(form, 0);
        assertEquals(Arrays.asList("A1", "C3", "B2"), all.caseKeys);
        assertEquals("3 Cases found", ((TextView) all.findViewById(R.id.ccount)).getText().toString());
        assertEquals(Arrays.asList("A1"), search(form, 1).caseKeys);
        assertEquals(Arrays.asList("C3"), search(form, 3).caseKeys);
        pickDate(form, form.fromDateInput, 2021, Calendar.JANUARY, 1);
        pickDate(form, form.toDateInput, 2021, Calendar.DECEMBER, 31);
        assertEquals(Arrays.asList("B2"), search(form, 2).caseKeys);
        // Every row of the all-cases result can be drawn, the case without hearings among them.
        assertTrue(row(all, 2).startsWith("Case No : B2"));
    }

    @Test
    public void aCaseWithoutAForPartyShowsNoForTextOfTheCaseBefore() {
        Searchinput form = openSearch();
        seed("A1", "Ravi", "2020-01-15", "open", "Evidence", "2020-02-01");
        // B2 is stored with no and the Accused role and has no hearing. Its row must therefore end
        // with an empty For field rather than repeating A1's Petitioner.
        TestSupport.caseDb().insertCase("District Court", "B2", "no", "adv", "2021-06-01", "Ravi", "555", "Accused",
                "Accused", "Civil", "", "", "", "Title B2");
        TestSupport.caseDb().insertStatus("B2", "open", "District Court");
        Searchresult all = search(form, 0);
        assertEquals(Arrays.asList("A1", "B2"), all.caseKeys);
        assertTrue(row(all, 0), row(all, 0).contains("For : Petitioner"));
        assertTrue(row(all, 1), row(all, 1).endsWith("(Accused)\nFor : "));
    }
}
