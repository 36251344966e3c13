/*
 * Robolectric tests cover the listed-items screen, where hearing reasons are marked as listed, and
 * the listed-cases screen, which shows a month's cases whose hearing reason is a listed item.
 * openListedItems reaches the first screen by main menu item 7, then Settings item 0. listings()
 * reads the stored names straight from the helper. The month test builds two hearing dates on
 * either side of a month boundary, then checks the default month and a searched one.
 */
package com.belsanix.casediary;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListingTest {

    private static Listeditems openListedItems(MainActivity menu) {
        ((ListView) menu.findViewById(R.id.list)).performItemClick(null, 7, 7);
        Settings settings = TestSupport.next(menu, Settings.class);
        ((ListView) settings.findViewById(R.id.list)).performItemClick(null, 0, 0);
        return TestSupport.next(settings, Listeditems.class);
    }

    /**
     * Column 1 of getAllListings holds the item name; the cursor is closed before returning.
     */
    private static List<String> listings() {
        List<String> items = new ArrayList<>();
        Cursor c = TestSupport.caseDb().getAllListings();
        while (c.moveToNext()) {
            items.add(c.getString(1));
        }
        c.close();
        return items;
    }

    private static String rowText(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void aReasonFromTheSpinnerIsListedOnceAndADuplicateIsRefused() {
        Listeditems screen = openListedItems(TestSupport.firstStart());
        ListView list = screen.findViewById(R.id.list);
        // Spinner position 2 gives "Evidence", as the assertions show; adding it stores one
        // listing and shows one row.
        screen.listSpinner.setSelection(2);
        screen.addButton.performClick();
        assertEquals(Arrays.asList("Evidence"), listings());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Evidence", rowText(list, 0, R.id.court));

        // A second add of the same reason only shows a toast, with its leading space, and stores
        // nothing.
        screen.addButton.performClick();
        assertEquals(" Listed item already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Evidence"), listings());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aListedItemIsDeletedAfterConfirming() {
        MainActivity menu = TestSupport.firstStart();
        TestSupport.caseDb().insertListing("Evidence");
        TestSupport.caseDb().insertListing("Judgment");
        Listeditems screen = openListedItems(menu);
        ListView list = screen.findViewById(R.id.list);
        // Row 0 is "Evidence", inserted first; deleting asks first, then toasts the name with "
        // deleted" and refreshes the list.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Evidence deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Judgment"), listings());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Judgment", rowText(list, 0, R.id.court));
    }

    @Test
    public void listedCasesShowThisMonthsListedHearingsAndAnotherMonthOnSearch() {
        MainActivity menu = TestSupport.firstStart();
        Calendar last = Calendar.getInstance();
        // last is the final day of the current month and next is the day after, always in the
        // following month, so the two hearing dates straddle a month boundary on any run; %tF
        // formats them as yyyy-MM-dd.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        Calendar next = (Calendar) last.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        CaseDatabaseHelper db = TestSupport.caseDb();
        db.insertListing("Evidence");
        // A1 has the listed reason this month, B2 has an unlisted reason, and C3 has the listed
        // reason next month, so only A1 qualifies at first.
        SearchTest.seed("A1", "Ravi", "2020-01-15", "open", "Evidence", String.format("%tF", last));
        SearchTest.seed("B2", "Meena", "2020-01-15", "open", "Objection", String.format("%tF", last));
        SearchTest.seed("C3", "Asha", "2020-01-15", "open", "Evidence", String.format("%tF", next));

        ((ListView) menu.findViewById(R.id.list)).performItemClick(null, 2, 2);
        Listedcase screen = TestSupport.next(menu, Listedcase.class);
        // The month spinner position is the 0-based Calendar month, and the year spinner offers
        // years as strings.
        assertEquals(last.get(Calendar.MONTH), screen.monthSpinner.getSelectedItemPosition());
        assertEquals(String.valueOf(last.get(Calendar.YEAR)), screen.yearSpinner.getSelectedItem());
        assertEquals(Arrays.asList("A1"), screen.caseIds);
        ListView list = screen.findViewById(R.id.list);
        assertTrue(rowText(list, 0, R.id.casedata).startsWith("Case No : A1\nCourt : District Court"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("A1", TestSupport.next(screen, Casedetail.class).getIntent().getStringExtra("caseno"));

        screen.monthSpinner.setSelection(next.get(Calendar.MONTH));
        // The year spinner position is the year minus 1900; the new month and year take effect
        // only after the search button.
        screen.yearSpinner.setSelection(next.get(Calendar.YEAR) - 1900);
        screen.searchButton.performClick();
        assertEquals(Arrays.asList("C3"), screen.caseIds);
        assertTrue(rowText(list, 0, R.id.casedata).startsWith("Case No : C3"));
    }
}
