/*
 * Robolectric tests for the activation flow. They reach the request form through the main menu,
 * check the field validation order and messages, send a request to an HTTP server started on port
 * 80, refuse a wrong key, and show the licence dialog from both the request screen and the
 * Activate screen. Each test ends in stillInTrial, which stops any server the test started before
 * checking the stored configuration.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    private HttpServer server;

    /** Whatever a test did, the app is still in trial: nothing sets tbl_config size to 1. */
    @After
    public void stillInTrial() {
        // The server is stopped before the assertion, so a failing check still releases port 80
        // for the next test.
        if (server != null) {
            server.stop(0);
        }
        assertEquals(0, TestSupport.configDb().getConfigCursor().getInt(2));
    }

    /** The activation screen, opened from the main menu's "Activation" row. */
    private static Process open() {
        MainActivity menu = TestSupport.firstStart();
        ListView list = menu.findViewById(R.id.list);
        // Row 8 counts the same way the list counts its rows, and TestSupport.next then expects
        // the screen that the click started to be a Process.
        list.performItemClick(null, 8, 8);
        return TestSupport.next(menu, Process.class);
    }

    private static String error(TextView field) {
        // A field without an error yields null rather than the text "null", so assertNull can
        // stand for "no error shown".
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void requestStoresTheDetailsAndShowsTheServersRefusal() throws Exception {
        // The request goes to this local server, and the test expects the failure label, not a
        // success.
        server = StandInServer.start(80);
        Process p = open();
        p.licenseCheckBox.setChecked(true);
        p.nameInput.setText("Asha Rao");
        p.emailInput.setText("asha@example.com");
        p.addressInput.setText("12 Court Road");
        p.paymentDetailsInput.setText("VPP");
        p.mobileInput.setText("5550100");
        p.requestButton.performClick();
        // The request finishes off the main thread, so the test idles until the label changes
        // before reading it.
        TestSupport.idleUntil(() -> p.secondLabel.getText().toString().startsWith("Request Sending failed"));
        assertEquals("Request Sending failed please check your internet connection", p.secondLabel.getText().toString());
        // The details are stored even though sending failed. The columns read back in the order
        // name, mobile, address, email, which is not the order the fields are filled in.
        Cursor data = TestSupport.configDb().getDataCursor();
        assertEquals("Asha Rao", data.getString(1));
        assertEquals("5550100", data.getString(2));
        assertEquals("12 Court Road", data.getString(3));
        assertEquals("asha@example.com", data.getString(4));
    }

    @Test
    public void formIsCheckedInOrderAndAddressIsOptional() {
        Process p = open();
        p.requestButton.performClick();
        assertEquals("Please accept the license and terms", error(p.licenseCheckBox));
        p.licenseCheckBox.setChecked(true);
        p.requestButton.performClick();
        assertEquals("This field can not be blank", error(p.nameInput));
        p.nameInput.setText("Asha Rao");
        // Whitespace alone counts as blank, not as an invalid email.
        p.emailInput.setText("  ");
        p.requestButton.performClick();
        assertEquals("This field can not be blank", error(p.emailInput));
        // An address with no dot after the @ gets the format message.
        p.emailInput.setText("asha@example");
        p.requestButton.performClick();
        assertEquals("Enter Correct email", error(p.emailInput));
        p.emailInput.setText("asha@example.com");
        p.requestButton.performClick();
        assertEquals("This field can not be blank", error(p.paymentDetailsInput));
        p.paymentDetailsInput.setText("VPP");
        p.requestButton.performClick();
        assertEquals("This field can not be blank", error(p.mobileInput));
        // Nothing is stored while validation fails, so the name column is still null.
        assertNull(TestSupport.configDb().getDataCursor().getString(1));
        p.mobileInput.setText("5550100");
        // The address field is never filled, yet the form passes.
        assertTrue(p.validateForm());
    }

    @Test
    public void wrongKeyAndUncheckedLicenceAreRefused() {
        Process p = open();
        // The licence check comes before the key check, so the same key first gets the licence
        // toast and only later the wrong-key toast.
        p.keyInput.setText("12345");
        p.activateButton.performClick();
        assertEquals("Please accept the license agreement", ShadowToast.getTextOfLatestToast());
        p.licenseCheckBox.setChecked(true);
        p.activateButton.performClick();
        assertEquals("Please provide correct key", ShadowToast.getTextOfLatestToast());
        // A refused key leaves the screen open.
        assertFalse(p.isFinishing());
    }

    @Test
    public void licenceButtonOpensTheTermsAndOkClosesThem() {
        Process p = open();
        p.licenseButton.performClick();
        assertLicenceDialogShownAndClosed("Please read the software license terms");
    }

    private static void assertLicenceDialogShownAndClosed(String start) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.loadlist)).getText().toString().startsWith(start));
        // Clicking the dialog's OK view must dismiss it, which the next line checks.
        d.findViewById(R.id.okbt).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void activateShowsThePurchaserDetailsAndItsLicence() {
        TestSupport.firstStart();
        // No details have been stored yet, so every purchaser field shows a dash.
        Activate blank = TestSupport.start(Activate.class, new Intent());
        assertTrue(blank.label.getText().toString().startsWith(
                "This Product is purchased by :\n\nName : -\nAddress : -\nEmail : -\nMobile : -\n\n"));

        // The arguments go in the order name, address, email, mobile, and a fresh Activate screen
        // reads them when it starts.
        TestSupport.configDb().updateEntryDetails("Asha Rao", "12 Court Road", "asha@example.com", "5550100");
        Activate shown = TestSupport.start(Activate.class, new Intent());
        assertTrue(shown.label.getText().toString().startsWith("This Product is purchased by :\n\nName : Asha Rao"
                + "\nAddress : 12 Court Road\nEmail : asha@example.com\nMobile : 5550100\n\n"));
        shown.licenseButton.performClick();
        assertLicenceDialogShownAndClosed("License terms and conditions given below.");
    }
}
