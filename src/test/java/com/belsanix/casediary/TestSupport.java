package com.belsanix.casediary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: the app's first start, its databases, and following its screens. */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * A first start as on a device once registered: InitialClass copies config.dll, and the main
     * menu copies core.dll.
     */
    static MainActivity firstStart() {
        Robolectric.buildActivity(InitialClass.class).setup();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static CaseDatabaseHelper caseDb() {
        CaseDatabaseHelper db = new CaseDatabaseHelper(RuntimeEnvironment.getApplication());
        db.openDatabase();
        return db;
    }

    static ConfigDatabaseHelper configDb() {
        ConfigDatabaseHelper db = new ConfigDatabaseHelper(RuntimeEnvironment.getApplication());
        db.openDatabase();
        return db;
    }

    /** Starts a screen by its intent, as another screen would. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen that `from` started last must be `screen`; it is started with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Runs the main looper until the condition holds, for answers that come from other threads. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
