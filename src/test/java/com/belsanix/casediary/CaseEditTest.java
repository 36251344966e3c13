/*
 * Robolectric tests check the case edit form against a case "OS 7" seeded as four party rows: two
 * complainants flagged "no" and two accused flagged "yes", one of them without a phone. The form
 * loads the stored rows into fields, spinners and one table row per party. Saving rewrites the
 * case's tbl_case rows and opens Casedetail. A last test changes the number and court, then
 * deletes the old court, to show that the status and hearings moved with the case.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CaseEditTest {

    private CaseDatabaseHelper db;

    /** OS 7: two complainants, two accused, filed 05-03-2024. */
    @Before
    public void setUp() {
        TestSupport.firstStart();
        db = TestSupport.caseDb();
        db.insertCourt("District Court");
        String[][] parties = {{"no", "Asha", "5550101", "Complainant"}, {"no", "Lata", "5550102", "Complainant"},
                {"yes", "Mohan", "5550103", "Accused"}, {"yes", "Kiran", "", "Accused"}};
        for (String[] p : parties) {
            db.insertCase("District Court", "OS 7", p[0], "420 IPC", "2024-03-05", p[1], p[2], p[3], p[3],
                    "Civil", "Rao", "5550199", "Bring deeds", "Asha v Mohan");
        }
        db.insertStatus("OS 7", "open", "District Court");
    }

    private static Caseedit open() {
        return TestSupport.start(Caseedit.class, new Intent().putExtra("caseno", "OS 7"));
    }

    /**
     * index counts every child of rootLayout, not just party rows; a party row is a TableRow whose
     * first two children are the name and phone fields.
     */
    private static List<String> row(Caseedit form, int index) {
        TableRow row = (TableRow) form.rootLayout.getChildAt(index);
        return Arrays.asList(((EditText) row.getChildAt(0)).getText().toString(), ((EditText) row.getChildAt(1)).getText().toString());
    }

    @Test
    public void theEditScreenFromCasedetailShowsTheStoredCase() {
        Casedetail detail = TestSupport.start(Casedetail.class, new Intent().putExtra("caseno", "OS 7"));
        ListView drawer = detail.findViewById(R.id.left_drawer);
        // Drawer position 1 on the detail screen opens Caseedit; the drawer's listener needs no
        // row view here.
        drawer.performItemClick(null, 1, 1);
        Caseedit form = TestSupport.next(detail, Caseedit.class);

        // The stored date 2024-03-05 must appear as 05-03-2024, and Kiran's missing phone as an
        // empty field.
        assertEquals("District Court", form.courtSpinner.getSelectedItem());
        assertEquals(Arrays.asList("OS 7", "05-03-2024", "420 IPC", "Civil", "Rao", "5550199", "Bring deeds"),
                Arrays.asList(form.caseNoField.getText().toString(), form.dateField.getText().toString(),
                        form.underSectionField.getText().toString(), form.caseTypeField.getText().toString(),
                        form.counselNameField.getText().toString(), form.counselNumberField.getText().toString(),
                        form.notesField.getText().toString()));
        assertEquals("Complainant", form.complainantSpinner.getSelectedItem());
        assertEquals("Accused", form.accusedSpinner.getSelectedItem());
        assertEquals(Arrays.asList("Asha", "5550101"), row(form, 4));
        assertEquals(Arrays.asList("Lata", "5550102"), row(form, 5));
        assertEquals(Arrays.asList("Mohan", "5550103"), row(form, 7));
        assertEquals(Arrays.asList("Kiran", ""), row(form, 8));
        assertEquals("Asha v Mohan", form.caseTitleField.getText().toString());
    }

    @Test
    public void savingRewritesTheCaseRowsAndOpensTheCase() {
        Caseedit form = open();
        // This field edits Mohan's number, as the saved rows below show.
        form.accusedNumberField.setText("5550104");
        form.createButton.performClick();

        Cursor c = db.getCaseByNumber("OS 7");
        // Still four rows, in the original party order, so a save replaces the rows instead of
        // appending. The date is stored back as 2024-03-05 although the form shows dd-MM-yyyy.
        // Cursor columns: 1 court, 4 section, 5 filed date, 6 name, 7 phone, 8 side, 10 type, 13
        // notes, 14 title.
        assertEquals(4, c.getCount());
        String[][] rows = {{"Asha", "5550101", "Complainant"}, {"Lata", "5550102", "Complainant"},
                {"Mohan", "5550104", "Accused"}, {"Kiran", "", "Accused"}};
        for (int i = 0; i < 4; i++) {
            c.moveToNext();
            assertEquals(Arrays.asList(rows[i]), Arrays.asList(c.getString(6), c.getString(7), c.getString(8)));
            assertEquals(Arrays.asList("District Court", "2024-03-05", "420 IPC", "Civil", "Bring deeds", "Asha v Mohan"),
                    Arrays.asList(c.getString(1), c.getString(5), c.getString(4), c.getString(10), c.getString(13), c.getString(14)));
        }
        Casedetail detail = TestSupport.next(form, Casedetail.class);
        assertEquals("OS 7", detail.caseNo);
    }

    @Test
    public void aNewNumberAndCourtCarryTheStatusAndHearingsOfTheCase() {
        db.insertCourt("High Court");
        db.insertHearing("OS 7", "Notice", "Appearance", "2024-04-01", "District Court");
        Caseedit form = open();
        form.caseNoField.setText("OS 8");
        // High Court was inserted second and sits at spinner position 1.
        form.courtSpinner.setSelection(1);
        form.createButton.performClick();
        assertEquals("OS 8", TestSupport.next(form, Casedetail.class).caseNo);

        // Row 0 is District Court. Deleting it removes every record still filed under it, so OS 8
        // showing status "open" and the hearing afterwards proves both were moved to High Court.
        // The stored hearing date 2024-04-01 is then shown as 01-04-2024.
        CourtTest.row(TestSupport.start(Courtview.class, new Intent()), 0).findViewById(R.id.delete).performClick();
        CaseDetailTest.yes();
        Casedetail detail = CaseDetailTest.open("OS 8");
        assertEquals(Arrays.asList("Status|open", "Court|High Court", "Case Title|Asha v Mohan", "Case No|OS 8"),
                CaseDetailTest.rows(detail.detailList, 1).subList(0, 4));
        assertEquals(Arrays.asList("Notice|01-04-2024\nAppearance"), CaseDetailTest.rows(detail.hearingList, 0));
    }
}
