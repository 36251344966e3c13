/*
 * Robolectric tests for the deletion password, reached through Settings row 1, which opens Setpin
 * while no password is stored and Changepin once one is. Each test starts fresh, seeds or reads
 * the password through CaseDatabaseHelper's config methods, drives the screen's buttons and
 * dialogs, and checks both the stored value and the toast. The last test then opens a case detail
 * to confirm that, once the password is removed, deleting a case only asks a yes/no question.
 */
package com.belsanix.casediary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void firstStart() {
        TestSupport.firstStart();
    }

    /** Settings' "Password for deletion" (position 1) must open `screen`. */
    private static <T extends Activity> T passwordScreen(Class<T> screen) {
        // Settings is started with an empty intent, and row 1 is clicked with a real row view
        // built by the adapter.
        Settings settings = TestSupport.start(Settings.class, new Intent());
        ListView list = settings.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        return TestSupport.next(settings, screen);
    }

    /**
     * Idling lets the button's handler and any dialog dismissal run before the caller asserts.
     */
    private static void button(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setpinSavesAPasswordOfAtLeastFourCharacters() {
        Setpin pin = passwordScreen(Setpin.class);
        // "123 " has four characters but is still refused, so the length is counted after
        // trimming. "4321 " then passes and is stored as 4321.
        pin.pinInput.setText("123 ");
        pin.confirmButton.performClick();
        assertEquals("Password must be 4 characters long", pin.pinInput.getError().toString());
        assertFalse(TestSupport.caseDb().isConfigured());
        pin.pinInput.setText("4321 ");
        pin.confirmButton.performClick();
        assertEquals("Password successfully saved", ShadowToast.getTextOfLatestToast());
        assertTrue(pin.isFinishing());
        TestSupport.next(pin, MainActivity.class);
        // Opening the password row again now lands on Changepin, which shows that a password is
        // configured.
        passwordScreen(Changepin.class);
        // Casedetail compares the typed password trimmed, so it must be stored trimmed
        assertTrue(TestSupport.caseDb().configValueExists("4321"));
    }

    @Test
    public void changepinReplacesThePasswordButNotWithABlankOne() {
        TestSupport.caseDb().updateConfigValue("4321");
        Changepin change = passwordScreen(Changepin.class);
        change.changeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.newp);
        // An entry of spaces only is marked Required and keeps the old password. The padded " 9876
        // " is then stored trimmed and replaces 4321.
        field.setText("  ");
        dialog.findViewById(R.id.okbt).performClick();
        assertEquals("Required", field.getError().toString());
        assertTrue(TestSupport.caseDb().configValueExists("4321"));
        field.setText(" 9876 ");
        dialog.findViewById(R.id.okbt).performClick();
        assertTrue(TestSupport.caseDb().configValueExists("9876"));
        assertFalse(TestSupport.caseDb().configValueExists("4321"));
        assertEquals("password successfully changes", ShadowToast.getTextOfLatestToast());
        TestSupport.next(change, MainActivity.class);
    }

    @Test
    public void removingThePasswordAsksFirstAndThenDeletingACaseNeedsNoPassword() {
        CaseDatabaseHelper db = TestSupport.caseDb();
        db.updateConfigValue("4321");
        db.insertCase("District Court", "OS 1/2024", "yes", "", "2024-01-02", "Ravi", "5550101", "Petitioner",
                "Petitioner", "Civil", "", "", "", "Ravi vs Sita");
        db.insertStatus("OS 1/2024", "open", "District Court");
        Changepin change = passwordScreen(Changepin.class);
        // The negative answer keeps the password, and only the positive answer removes it and
        // returns to the main menu.
        change.removeButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to remove the password for deletion?", shadowOf(ask).getMessage());
        button(ask, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(TestSupport.caseDb().isConfigured());
        change.removeButton.performClick();
        button(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(TestSupport.caseDb().isConfigured());
        assertEquals("password successfully removed", ShadowToast.getTextOfLatestToast());
        TestSupport.next(change, MainActivity.class);

        // With no password left, the delete item (menu position 3) goes straight to a yes/no
        // confirmation instead of asking for a password.
        Casedetail detail = CaseDetailTest.open("OS 1/2024");
        CaseDetailTest.menu(detail, 3);
        assertEquals("Do you want to delete this case?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
