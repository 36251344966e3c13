package com.belsanix.casediary;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private HttpServer server;

    @After
    public void stopServer() {
        // Null in tests that never start a server.
        if (server != null) {
            server.stop(0);
        }
    }

    private static InitialClass launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms the manifest's launch intent targets InitialClass, then builds the screen with
        // that intent as a device would.
        assertEquals(InitialClass.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(InitialClass.class, launcher).setup().get();
    }

    @Test
    public void registersThroughTheServerAndNextStartGoesToTheMainMenu() throws Exception {
        server = StandInServer.start(80);
        InitialClass registration = launch();
        registration.nameField.setText("Asha Rao");
        registration.mobileField.setText("5550100");
        registration.requestButton.performClick();
        // The answer comes on another thread, so the main looper is pumped until the screen
        // finishes.
        TestSupport.idleUntil(registration::isFinishing);
        TestSupport.next(registration, MainActivity.class);
        // Column 1 of the config data row must hold the registered name.
        assertEquals("Asha Rao", TestSupport.configDb().getDataCursor().getString(1));

        InitialClass again = launch();
        // Once registration is stored, a new launch finishes at once and starts MainActivity.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationWithoutTheServerShowsTheFailure() throws Exception {
        InitialClass registration = launch();
        registration.nameField.setText("Asha Rao");
        registration.mobileField.setText("5550100");
        registration.requestButton.performClick();
        TextView label = registration.labelView;
        // The test waits on the prefix, then checks the whole message.
        TestSupport.idleUntil(() -> label.getText().toString().startsWith("Request Sending failed"));
        assertEquals("Request Sending failed please check your internet connection", label.getText().toString());
    }

    @Test
    public void blankRegistrationFieldsAreRefusedOneAtATime() {
        InitialClass registration = launch();
        registration.requestButton.performClick();
        assertEquals("This field can not be blank", registration.nameField.getError().toString());
        registration.nameField.setText("Asha Rao");
        registration.requestButton.performClick();
        assertEquals("This field can not be blank", registration.mobileField.getError().toString());
        // No screen starts while a field is blank.
        assertTrue(shadowOf(registration).getNextStartedActivity() == null);
    }
}
