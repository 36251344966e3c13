/*
 * Robolectric tests for the Settings list: backup, restore and deletion of backup files, font
 * size, database optimize and the Ok button. openSettings points Environment's data directory at a
 * temporary folder holding a symbolic link to the app's real databases folder, so code that builds
 * paths from the data directory and the package name reaches core.dll. resetDataDir removes the
 * link and restores the field afterwards. The backup helper runs the row 2 backup through its
 * dialog and returns the single file it creates, which the restore and delete tests reuse.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public TemporaryFolder host = new TemporaryFolder();
    private File realDataDir;
    private File core;
    private File link;
    private Settings settings;
    private ListView menu;

    /** Environment.getDataDirectory() is "/data" here: it is pointed at a temp folder that links to the app's databases. */
    @Before
    public void openSettings() throws Exception {
        TestSupport.firstStart();
        // core.dll is the file that the backup must copy byte for byte and that freePages reads.
        core = RuntimeEnvironment.getApplication().getDatabasePath("core.dll");
        link = new File(host.getRoot(), "data/com.belsanix.casediary/databases");
        link.getParentFile().mkdirs();
        // The link path copies the data/package/databases layout under the temporary root, so the
        // app's own files need no copying.
        Files.createSymbolicLink(link.toPath(), core.getParentFile().toPath());
        realDataDir = Environment.getDataDirectory();
        // DIR_ANDROID_DATA is replaced by reflection, and resetDataDir puts back the value saved
        // just above so that later tests do not keep the temporary root.
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", host.getRoot());
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        menu = settings.findViewById(R.id.list);
    }

    @After
    public void resetDataDir() throws Exception {
        // Files.delete removes only the link and not the databases folder it points to, and
        // TemporaryFolder cleans up the rest.
        Files.delete(link.toPath());
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", realDataDir);
    }

    /**
     * Returns the row view as well, so a test can reach widgets inside it such as the optimize
     * icon.
     */
    private View click(int position) {
        View row = menu.getAdapter().getView(position, null, menu);
        menu.performItemClick(row, position, position);
        return row;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File backup() {
        click(2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Exactly one file must be present, so each test may take only one backup.
        File[] files = new File(Environment.getExternalStorageDirectory(), "CaseDiaryBackup").listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    /**
     * Searches depth first, checking the view itself before its children, and returns the first
     * view of the given type, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void backupCopiesTheLiveDatabase() throws Exception {
        File copy = backup();
        // The name must be casediary followed by six dash-separated groups of digits, where the
        // third group has four digits.
        assertTrue(copy.getName(), copy.getName().matches("casediary-\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d-\\d\\d"));
        // Equal bytes show that the backup is a plain copy of the database file.
        assertArrayEquals(Files.readAllBytes(core.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("Database saved To " + copy, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoringABackupUndoesLaterChanges() {
        File copy = backup();
        // A listing added after the backup must be gone once that backup is restored.
        TestSupport.caseDb().insertListing("Later");
        click(3);
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView files = chooser.findViewById(R.id.list);
        assertEquals(1, files.getAdapter().getCount());
        View row = files.getAdapter().getView(0, null, files);
        assertEquals(copy.getName(), ((TextView) row.findViewById(R.id.filename)).getText().toString());
        // A single click on a file row restores it, shows a toast and closes the chooser.
        files.performItemClick(row, 0, 0);
        assertFalse(TestSupport.caseDb().listingExists("Later"));
        assertEquals("Data restored", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isShowing());
    }

    @Test
    public void deletingABackupRemovesItsFileAndRowAndCloseShutsTheList() {
        File copy = backup();
        click(3);
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView files = chooser.findViewById(R.id.list);
        // Each file row has its own delete icon, which asks for confirmation. After yes, both the
        // file and its row are gone.
        files.getAdapter().getView(0, null, files).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(copy.exists());
        assertEquals("File deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, files.getAdapter().getCount());
        chooser.findViewById(R.id.closebt).performClick();
        assertFalse(chooser.isShowing());
    }

    @Test
    public void fontSizeIsStoredRefusesBlankAndSizesLaterScreens() {
        // Row 4 opens the font size dialog filled with 14. A blank entry keeps the dialog open
        // with an error and leaves the stored size unchanged.
        click(4);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = find(dialog.getWindow().getDecorView(), EditText.class);
        assertEquals("14", field.getText().toString());
        field.setText("  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("This field can not be blank", field.getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(14f, TestSupport.configDb().getOptimizeSize(), 0f);

        field.setText("20");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(20f, TestSupport.configDb().getOptimizeSize(), 0f);
        // A screen built after the change sizes its SimpleTextView at 20sp, converted to pixels
        // with the display metrics.
        Newcase newcase = Robolectric.buildActivity(Newcase.class).setup().get();
        SimpleTextView label = find(newcase.getWindow().getDecorView(), SimpleTextView.class);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, newcase.getResources().getDisplayMetrics()),
                label.getTextSize(), 0.01f);
    }

    private static long freePages() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("core.dll").toString(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("PRAGMA freelist_count", null);
        c.moveToFirst();
        long pages = c.getLong(0);
        db.close();
        return pages;
    }

    @Test
    public void optimizeSpinsTheIconAndVacuumsTheDatabase() {
        CaseDatabaseHelper db = TestSupport.caseDb();
        // Adding a hundred listings of 1000 characters each and then deleting them all leaves
        // unused pages in the file.
        for (int i = 0; i < 100; i++) {
            db.insertListing(new String(new char[1000]).replace('\0', 'x'));
        }
        Cursor rows = db.getAllListings();
        while (rows.moveToNext()) {
            db.deleteListing(rows.getString(0));
        }
        rows.close();
        assertTrue(freePages() > 0);

        // Row 5's icon gets the rotate animation, and the vacuum has finished by the time the
        // click returns. The toast appears only after the main looper has been advanced by one
        // second.
        ImageView icon = click(5).findViewById(R.id.img);
        assertSame(settings.rotateAnimation, icon.getAnimation());
        assertEquals(0, freePages());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("optimized successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okGoesToTheMainMenu() {
        // Ok must return to the main menu.
        settings.findViewById(R.id.btok).performClick();
        TestSupport.next(settings, MainActivity.class);
    }
}
