/*
 * Robolectric tests cover the court list screen: adding a court with checks for blank and
 * duplicate names, renaming that carries through to the case, hearing, status and close-case
 * tables, deleting that removes only that court's records, and deletion guarded by a password. The
 * dialogs are searched by view tree for their first EditText, list rows are inflated from the
 * adapter, and count() reads the database file directly to count a court's rows in a table.
 * CaseEditTest reuses row().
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourtTest {

    private CaseDatabaseHelper db;

    @Before
    public void setUp() {
        TestSupport.firstStart();
        db = TestSupport.caseDb();
    }

    /**
     * Depth-first search for the first EditText, or null; the dialogs' input fields are found
     * without an id this way.
     */
    static EditText field(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /**
     * Inflates a fresh row for the position, so its buttons can be clicked without the list being
     * laid out.
     */
    static View row(Courtview screen, int position) {
        ListView list = screen.findViewById(R.id.list);
        return list.getAdapter().getView(position, null, list);
    }

    private static String shownName(Courtview screen, int position) {
        return ((TextView) row(screen, position).findViewById(R.id.court)).getText().toString();
    }

    /**
     * The table name is joined into the SQL while the court is bound; the count is returned as
     * text, so tests compare it with "0" or "1".
     */
    static String count(String table, String court) {
        Cursor c = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("core.dll").getPath(),
                null, SQLiteDatabase.OPEN_READONLY).rawQuery("SELECT count(*) FROM " + table + " WHERE court=?", new String[]{court});
        c.moveToFirst();
        String n = c.getString(0);
        c.close();
        return n;
    }

    /**
     * Stores one row per table under the court, using case number "C-" plus the court, so each
     * per-court count is exactly 1.
     */
    private void seedRecords(String court) {
        db.insertCase(court, "C-" + court, "yes", "", "2024-01-02", "Ravi", "", "Petitioner", "Petitioner", "", "", "", "", "");
        db.insertHearing("C-" + court, "", "Evidence", "2024-02-03", court);
        db.insertStatus("C-" + court, "open", court);
        db.insertCloseCase("2024-03-04", "Allowed", "", "C-" + court, court);
    }

    /**
     * The add dialog is the support-library AlertDialog, unlike the edit and delete dialogs. The
     * dialog is returned so the test can check whether validation kept it open.
     */
    private static Dialog submit(Courtview screen, String name) {
        screen.createButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        field(d.getWindow().getDecorView()).setText(name);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return d;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsACourtAndRefusesBlankOrDuplicateNames() {
        Courtview screen = TestSupport.start(Courtview.class, new Intent());
        // A name of spaces counts as blank: an error is set, the dialog stays open and no court is
        // stored.
        Dialog blank = submit(screen, "  ");
        assertEquals("This field can not be blank", field(blank.getWindow().getDecorView()).getError().toString());
        assertTrue(blank.isShowing());
        assertFalse(db.getAllCourts().moveToFirst());

        Dialog added = submit(screen, "District Court");
        assertFalse(added.isShowing());
        assertEquals("District Court", shownName(screen, 0));
        assertTrue(db.courtExists("District Court"));

        // A repeated name is refused with an error, the dialog stays open and the court count
        // stays 1.
        Dialog again = submit(screen, "District Court");
        assertEquals("Court already exists", field(again.getWindow().getDecorView()).getError().toString());
        assertTrue(again.isShowing());
        assertEquals(1, db.getAllCourts().getCount());
    }

    @Test
    public void renameReachesTheCourtsRecords() {
        db.insertCourt("District Court");
        seedRecords("District Court");
        Courtview screen = TestSupport.start(Courtview.class, new Intent());
        // Renaming must change the court in all four tables: each ends with 1 row under the new
        // name and 0 under the old.
        row(screen, 0).findViewById(R.id.edit).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        field(d.getWindow().getDecorView()).setText("High Court");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("High Court", shownName(screen, 0));
        assertTrue(db.courtExists("High Court"));
        assertFalse(db.courtExists("District Court"));
        for (String table : new String[]{"tbl_case", "tbl_hearing", "tbl_status", "tbl_closecase"}) {
            assertEquals(table, "1", count(table, "High Court"));
            assertEquals(table, "0", count(table, "District Court"));
        }
    }

    @Test
    public void deleteRemovesTheCourtAndOnlyItsRecords() {
        db.insertCourt("District Court");
        db.insertCourt("High Court");
        seedRecords("District Court");
        seedRecords("High Court");
        Courtview screen = TestSupport.start(Courtview.class, new Intent());
        // Row 0 is District Court, inserted first; after confirming, only High Court is listed and
        // its four records are untouched.
        row(screen, 0).findViewById(R.id.delete).performClick();
        confirm();

        assertEquals(1, ((ListView) screen.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals("High Court", shownName(screen, 0));
        assertFalse(db.courtExists("District Court"));
        for (String table : new String[]{"tbl_case", "tbl_hearing", "tbl_status", "tbl_closecase"}) {
            assertEquals(table, "0", count(table, "District Court"));
            assertEquals(table, "1", count(table, "High Court"));
        }
    }

    @Test
    public void withADeletionPasswordOnlyTheRightPasswordDeletes() {
        db.insertCourt("District Court");
        db.updateConfigValue("4321");
        Courtview screen = TestSupport.start(Courtview.class, new Intent());
        // Here the confirm question comes first and the password dialog only after it, unlike case
        // deletion, where the password dialog is shown directly.
        row(screen, 0).findViewById(R.id.delete).performClick();
        confirm();
        Dialog password = ShadowDialog.getLatestDialog();
        EditText pass = password.findViewById(R.id.oldp);
        pass.setText("1111");
        password.findViewById(R.id.okbt).performClick();
        assertEquals("Password incorrect", pass.getError().toString());
        assertTrue(db.courtExists("District Court"));

        // Surrounding spaces are ignored; the right password closes the dialog and deletes the
        // court.
        pass.setText(" 4321 ");
        password.findViewById(R.id.okbt).performClick();
        assertFalse(password.isShowing());
        assertFalse(db.courtExists("District Court"));
    }
}
