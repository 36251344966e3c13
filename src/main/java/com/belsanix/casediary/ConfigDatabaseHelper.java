/*
 * Keeps a prebuilt SQLite file, copied from the asset config.dll into the app's database directory
 * on first use, and wraps reads and writes on its tables. Call order matters: prepareDatabase
 * comes first, then openDatabase, which fills the database field that every update and query uses;
 * close releases that handle and the helper's own. onCreate and onUpgrade are empty, so the schema
 * comes only from the copied file.
 */
package com.belsanix.casediary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ConfigDatabaseHelper extends SQLiteOpenHelper {

    private final Context context;
    private SQLiteDatabase database;

    public ConfigDatabaseHelper(Context context) {
        // Version 1. Because onUpgrade is empty, raising the version would not alter the schema.
        super(context, "config.dll", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Probes by opening the file read-only. An SQLiteException for a missing or unreadable file is
     * swallowed and gives false, and a handle that does open is closed at once.
     */
    private boolean databaseExists() {
        SQLiteDatabase checkDB = null;

        try {
            String myPath = context.getDatabasePath("config.dll").toString();
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    private void copyDatabaseFromAssets() throws IOException {
        // Path to the just created empty db
        String outFileName = context.getDatabasePath("config.dll").toString();

        // Both streams are closed when the block ends, on failure as well as on success.
        try (InputStream myInput = context.getAssets().open("config.dll");
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            // transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream. Each pass writes only the bytes actually read, for
            // example 1024, 1024, then a final 300.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }

    public void prepareDatabase() throws IOException {
        boolean dbExist = databaseExists();
        if (!dbExist) {
            // By calling this method an empty database will be created into the default system path of application
            this.getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // The IOException becomes an unchecked Error, so this branch never throws the
                // declared IOException.
                throw new Error("Error copying database");
            }
        }
    }

    public void updateFont(int fontType) {
        // There is no WHERE clause, so font changes on every tbl_config row; the int is placed
        // into the SQL text directly.
        database.execSQL("UPDATE `tbl_config` SET `font`=" + fontType);
    }

    public void updateName(String fontName) {
        // Stores the argument in name and also resets size to 1 on row 1.
        database.execSQL("UPDATE `tbl_config` SET `name`=?,`size`=1" + " WHERE _id=1", new Object[]{fontName});
    }

    public void updateEntry(String entry, String code) {
        // Single quotes are removed from entry before binding; code is stored unchanged.
        database.execSQL("UPDATE `tbl_data` SET `n`=?,`m`=? WHERE _id=1",
                new Object[]{entry.replaceAll("'", ""), code});
    }

    public void updateEntryDetails(String entry, String aText, String eText, String code) {
        database.execSQL("UPDATE `tbl_data` SET `n`=?,`a`=?,`e`=?,`m`=? WHERE _id=1",
                new Object[]{entry.replaceAll("'", ""), aText.replaceAll("'", ""), eText.replaceAll("'", ""), code});
    }

    public void openDatabase() {
        String myPath = context.getDatabasePath("config.dll").toString();
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void updateConfigSize(int size) {
        database.execSQL("UPDATE `tbl_config` SET `size`=" + size + " WHERE _id=1");
    }

    public void updateOptimizeSize(String size) {
        database.execSQL("UPDATE `tbl_optimize` SET `size`=? WHERE id=1", new Object[]{size});
    }

    public Cursor getDataCursor() {
        Cursor c = database.rawQuery("SELECT * FROM `tbl_data`", null);
        // The cursor is returned positioned on its first row and still open, so the caller must
        // close it.
        c.moveToFirst();
        return c;
    }

    @Override
    public synchronized void close() {
        // The handle from openDatabase is separate from the helper's own, so both are closed.
        if (database != null)
            database.close();
        super.close();
    }

    public Cursor getConfigCursor() {
        Cursor c = database.rawQuery("SELECT * FROM `tbl_config` WHERE _id=1", null);
        c.moveToFirst();
        return c;
    }

    public float getOptimizeSize() {
        Cursor c = database.rawQuery("SELECT size FROM `tbl_optimize` WHERE `id`=1", null);
        c.moveToFirst();
        float size = c.getFloat(0);
        c.close();
        return size;
    }

    public void resetDataFlag() {
        database.execSQL("UPDATE `tbl_data` SET `i`=1 WHERE _id=1");
    }
}
