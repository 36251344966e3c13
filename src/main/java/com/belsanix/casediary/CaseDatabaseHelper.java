/*
 * Wraps a SQLite file named core.dll that ships in the assets and holds cases, hearings, statuses,
 * close records, courts, listings, reminders, config, reasons and judgments. Callers run
 * prepareDatabase, which copies the asset on first run, then openDatabase, which stores the
 * read-write handle that every query method uses. Values are bound as arguments through args.
 * Methods returning a Cursor leave closing it to the caller, while the boolean and count helpers
 * close their own. Other tables link to cases by case-number text and to courts by court name, so
 * renames must be carried over by the update methods.
 */
package com.belsanix.casediary;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CaseDatabaseHelper extends SQLiteOpenHelper {

    private final Context context;
    /**
     * Set only by openDatabase; until then every query method throws NullPointerException.
     */
    private SQLiteDatabase database;

    public CaseDatabaseHelper(Context context) {
        // onCreate and onUpgrade are empty because the schema comes from the copied asset, not
        // from this version number.
        super(context, "core.dll", null, 1);
        this.context = context;
    }

    /**
     * Checks if database exists
     */
    private boolean databaseExists() {
        // Probes by opening read-only; a failed open leaves checkDb null, which is read as the
        // file being absent.
        SQLiteDatabase checkDb = null;
        try {
            checkDb = SQLiteDatabase.openDatabase(context.getDatabasePath("core.dll").toString(), null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // The database cannot be opened, so it does not exist yet
        }
        if (checkDb != null) {
            checkDb.close();
        }
        return checkDb != null;
    }

    /**
     * Copies database from assets folder
     */
    private void copyDatabaseFromAssets() throws IOException {
        String outputPath = context.getDatabasePath("core.dll").toString();
        // Both streams are closed when the block ends, on failure as well as on success.
        try (InputStream input = context.getAssets().open("core.dll");
             OutputStream output = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read reports end of stream with -1.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            output.flush();
        }
    }

    /**
     * Turns values into query arguments; a null value becomes the text "null".
     */
    private static String[] args(String... values) {
        // E.g. args("5", null) gives {"5", "null"}, so a null matches only rows holding the
        // literal text null.
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = String.valueOf(values[i]);
        }
        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The database is copied from the assets instead of being created here
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Handle database upgrades if needed
    }

    @Override
    public synchronized void close() {
        // The handle from openDatabase is separate from the one SQLiteOpenHelper manages, so it is
        // closed here before super.close.
        if (database != null) {
            database.close();
        }
        super.close();
    }

    /**
     * Prepare database - copy if not exists
     */
    public void prepareDatabase() throws IOException {
        boolean exists = databaseExists();
        // getReadableDatabase makes the helper create the database file and its directory so the
        // copy has a path to write to; the copy then overwrites that empty database.
        if (!exists) {
            // Create empty database
            this.getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy surfaces as an Error, not the declared IOException, so catch
                // blocks for IOException do not see it.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Open database connection
     */
    public void openDatabase() {
        // Opens without a create flag, so this throws SQLiteException if prepareDatabase has not
        // produced the file.
        database = SQLiteDatabase.openDatabase(
            context.getDatabasePath("core.dll").toString(),
            null,
            SQLiteDatabase.OPEN_READWRITE
        );
    }

    // ========== Listing Methods ==========

    public void insertListing(String item) {
        database.execSQL("INSERT INTO `tbl_listing` (`items`) VALUES (?)", args(item));
    }

    public void deleteListing(String id) {
        database.execSQL("DELETE FROM `tbl_listing` WHERE id=?", args(id));
    }

    public Cursor getAllListings() {
        return database.rawQuery("SELECT * FROM `tbl_listing`", null);
    }

    /**
     * Exact match on the items column; only whether any row exists matters.
     */
    public boolean listingExists(String name) {
        Cursor c = database.rawQuery("select * from `tbl_listing` where `items`=?", args(name));
        boolean isExist = c.getCount() > 0;
        c.close();
        return isExist;
    }

    // ========== Court Methods ==========

    public void insertCourt(String name) {
        database.execSQL("INSERT INTO `tbl_court`(`name`) VALUES (?)", args(name));
    }

    public void updateCourtName(String id, String name) {
        database.execSQL("UPDATE `tbl_court` SET `name`=? WHERE id=?", args(name, id));
    }

    public void deleteCourt(String id) {
        database.execSQL("DELETE FROM `tbl_court` WHERE id=?", args(id));
    }

    public Cursor getAllCourts() {
        return database.rawQuery("SELECT * FROM `tbl_court`", null);
    }

    public boolean courtExists(String name) {
        Cursor c = database.rawQuery("select * from `tbl_court` where `name`=?", args(name));
        boolean isExist = c.getCount() > 0;
        c.close();
        return isExist;
    }

    /**
     * Court names are stored as text in tbl_case, tbl_closecase, tbl_status and tbl_hearing, so
     * after updateCourtName those rows keep the old name until these four updates run.
     */
    public void updateCaseCourt(String oldName, String newName) {
        database.execSQL("UPDATE `tbl_case` SET `court`=? WHERE court=?", args(newName, oldName));
    }

    public void updateCloseCaseCourt(String oldName, String newName) {
        database.execSQL("UPDATE `tbl_closecase` SET `court`=? WHERE court=?", args(newName, oldName));
    }

    public void updateStatusCourt(String oldName, String newName) {
        database.execSQL("UPDATE `tbl_status` SET `court`=? WHERE court=?", args(newName, oldName));
    }

    public void updateHearingCourt(String oldName, String newName) {
        database.execSQL("UPDATE `tbl_hearing` SET `court`=? WHERE court=?", args(newName, oldName));
    }

    /** Moves a case's status, hearings and close record to its edited number and court. */
    public void updateCaseRecords(String oldCaseNo, String caseNo, String court) {
        // Case columns are named caseid in tbl_status and tbl_closecase but case_no in
        // tbl_hearing; tbl_case itself is not changed here.
        database.execSQL("UPDATE `tbl_status` SET `caseid`=?,`court`=? WHERE caseid=?", args(caseNo, court, oldCaseNo));
        database.execSQL("UPDATE `tbl_hearing` SET `case_no`=?,`court`=? WHERE case_no=?", args(caseNo, court, oldCaseNo));
        database.execSQL("UPDATE `tbl_closecase` SET `caseid`=?,`court`=? WHERE caseid=?", args(caseNo, court, oldCaseNo));
    }

    // ========== Case Methods ==========

    public void insertCase(String court, String caseNo, String purpose, String us,
                          String filled, String name, String phone, String type,
                          String specificType, String caseType, String cname,
                          String cphone, String caddr, String caseTitle) {
        // The column list and the fourteen arguments are matched by position, so both must change
        // together; SQLite reads the single-quoted names in a column list as identifiers.
        database.execSQL("INSERT INTO tbl_case(`court`,`case_no`,`purpose`,'us','filled','name','phone'," +
                "'type','specific_type','casetype','cname','cphone','caddr','casetitle') VALUES " +
                "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                args(court, caseNo, purpose, us, filled, name, phone, type, specificType, caseType,
                        cname, cphone, caddr, caseTitle));
    }

    public void deleteCase(String caseNo) {
        // Removes only tbl_case rows; hearings, statuses and close records for the case have their
        // own delete methods.
        database.execSQL("DELETE FROM `tbl_case` WHERE case_no=?", args(caseNo));
    }

    public void deleteCasesByCourt(String court) {
        database.execSQL("DELETE FROM `tbl_case` WHERE `court`=?", args(court));
    }

    public Cursor getCaseByNumber(String caseNo) {
        return database.rawQuery("SELECT * FROM `tbl_case` WHERE case_no=?", args(caseNo));
    }

    public boolean caseExists(String caseNo) {
        Cursor c = database.rawQuery("select * from `tbl_case` where `case_no`=?", args(caseNo));
        boolean isExist = c.getCount() > 0;
        c.close();
        return isExist;
    }

    public int countCases() {
        // Counts distinct numbers, so several rows sharing one case number count once.
        Cursor c = database.rawQuery("SELECT DISTINCT case_no FROM `tbl_case`", null);
        int count = c.getCount();
        c.close();
        return count;
    }

    public Cursor getAllCaseNumbers() {
        return database.rawQuery("SELECT DISTINCT case_no FROM `tbl_case`", null);
    }

    public Cursor getAllCaseNames() {
        return database.rawQuery("SELECT DISTINCT name FROM `tbl_case`", null);
    }

    public Cursor getAllPhones() {
        return database.rawQuery("SELECT DISTINCT phone FROM `tbl_case`", null);
    }

    public Cursor getPurposePhones(String caseNo) {
        // Only rows whose purpose column holds exactly the text yes are returned.
        return database.rawQuery("SELECT DISTINCT phone FROM `tbl_case` WHERE `purpose`='yes' AND `case_no`=?", args(caseNo));
    }

    public Cursor searchCasesByTitle(String court, String caseNo, String name, String phone, String title) {
        // Each filter is wrapped in % wildcards, so an empty filter matches any non-null value,
        // and caseNo " 12 " becomes %12%, matching 112 and 1200. Title is not trimmed, and ifnull
        // lets rows with a null title pass an empty title filter, while rows with a null name or
        // phone never match. A null filter other than title throws NullPointerException from trim.
        return database.rawQuery("SELECT DISTINCT case_no FROM `tbl_case` WHERE case_no LIKE ?" +
                " AND ifnull(casetitle,'') LIKE ? AND court LIKE ?" +
                "  AND name LIKE ? AND phone LIKE ?",
                args("%" + caseNo.trim() + "%", "%" + title + "%", "%" + court.trim() + "%",
                        "%" + name.trim() + "%", "%" + phone.trim() + "%"));
    }

    public Cursor searchCasesByCourtAndDate(String court, String caseNo, String name, String phone,
                                            String filledFrom, String filledTo, String title) {
        // Date bounds are bound without wildcards, and BETWEEN is inclusive and compares the
        // stored text, so the range is right only when filled values sort as text in date order.
        return database.rawQuery("SELECT DISTINCT case_no FROM `tbl_case` WHERE case_no LIKE ?" +
                " AND court LIKE ? AND name LIKE ?" +
                " AND ifnull(casetitle,'') LIKE ? AND phone LIKE ?" +
                " AND filled BETWEEN ? AND ?",
                args("%" + caseNo.trim() + "%", "%" + court.trim() + "%", "%" + name.trim() + "%",
                        "%" + title + "%", "%" + phone.trim() + "%", filledFrom, filledTo));
    }

    // ========== Hearing Methods ==========

    public void insertHearing(String caseNo, String judge, String reason, String nextDate, String court) {
        database.execSQL("INSERT INTO tbl_hearing(`case_no`,`judge`,'reason','nextdate','court') VALUES " +
                "(?,?,?,?,?)", args(caseNo, judge, reason, nextDate, court));
    }

    public void updateHearing(String judge, String reason, String nextDate, String id) {
        database.execSQL("UPDATE `tbl_hearing` SET `judge`=?,`reason`=?," +
                "`nextdate`=? WHERE ID=?", args(judge, reason, nextDate, id));
    }

    public Cursor getHearingsForCase(String caseNo) {
        return database.rawQuery("SELECT * FROM `tbl_hearing` WHERE `case_no`=?", args(caseNo));
    }

    public Cursor getHearingById(String id) {
        return database.rawQuery("SELECT * FROM `tbl_hearing` WHERE `ID`=?", args(id));
    }

    public void deleteHearing(String id) {
        database.execSQL("DELETE FROM `tbl_hearing` WHERE ID=?", args(id));
    }

    public void deleteHearingsByCase(String caseNo) {
        database.execSQL("DELETE FROM `tbl_hearing` WHERE `case_no`=?", args(caseNo));
    }

    public void deleteHearingsByCourt(String court) {
        database.execSQL("DELETE FROM `tbl_hearing` WHERE court=?", args(court));
    }

    public boolean hasHearingOnDate(String dateFrom, String dateTo, String caseNo) {
        String query;
        String[] queryArgs;
        // Empty dateFrom means an exact match on dateTo, and empty dateTo an exact match on
        // dateFrom; otherwise an inclusive range. If both are empty, only nextdate equal to the
        // empty string matches. LIMIT 1 keeps the count at 0 or 1.
        if (dateFrom.isEmpty()) {
            query = "SELECT * FROM `tbl_hearing` WHERE `case_no`=?" +
                    " AND `nextdate`= ? ORDER BY ID DESC LIMIT 1";
            queryArgs = args(caseNo, dateTo);
        } else if (dateTo.isEmpty()) {
            query = "SELECT * FROM `tbl_hearing` WHERE `case_no`=?" +
                    " AND `nextdate`=? ORDER BY ID DESC LIMIT 1";
            queryArgs = args(caseNo, dateFrom);
        } else {
            query = "SELECT * FROM `tbl_hearing` WHERE `case_no`=?" +
                    " AND `nextdate` BETWEEN ? AND ?" +
                    " ORDER BY ID DESC LIMIT 1";
            queryArgs = args(caseNo, dateFrom, dateTo);
        }
        Cursor c = database.rawQuery(query, queryArgs);
        boolean hasHearing = c.getCount() > 0;
        c.close();
        return hasHearing;
    }

    public boolean hasClosedHearing(String dateFrom, String dateTo, String caseNo) {
        String query;
        String[] queryArgs;
        // Same date branching as hasHearingOnDate, and the reason must also contain closed in any
        // letter case, since it is lowered before the LIKE.
        if (dateFrom.isEmpty()) {
            query = "SELECT * FROM `tbl_hearing` WHERE `case_no`=?" +
                    " AND lower(reason) LIKE '%closed%' AND `nextdate`= ?" +
                    " ORDER BY ID DESC LIMIT 1";
            queryArgs = args(caseNo, dateTo);
        } else if (dateTo.isEmpty()) {
            query = "SELECT * FROM `tbl_hearing` WHERE `case_no`=?" +
                    " AND lower(reason) LIKE '%closed%' AND `nextdate`=?" +
                    " ORDER BY ID DESC LIMIT 1";
            queryArgs = args(caseNo, dateFrom);
        } else {
            query = "SELECT * FROM `tbl_hearing` WHERE `case_no`=?" +
                    " AND lower(reason) LIKE '%closed%' AND `nextdate` BETWEEN ?" +
                    " AND ? ORDER BY ID DESC LIMIT 1";
            queryArgs = args(caseNo, dateFrom, dateTo);
        }
        Cursor c = database.rawQuery(query, queryArgs);
        boolean hasResult = c.getCount() > 0;
        c.close();
        return hasResult;
    }

    public Cursor getCaseNumbersByReason(String reason) {
        // Exact reason match; DISTINCT collapses several hearings of one case to one number.
        return database.rawQuery("SELECT DISTINCT case_no FROM `tbl_hearing` WHERE `reason`=?", args(reason));
    }

    public Cursor getCaseNumbersByNextDate(String nextDate) {
        return database.rawQuery("SELECT DISTINCT case_no FROM `tbl_hearing` WHERE `nextdate`=?", args(nextDate));
    }

    public Cursor searchHearingCases(String reason, String dateFrom, String dateTo) {
        // Exact reason plus an inclusive nextdate range compared as text.
        return database.rawQuery("SELECT DISTINCT case_no FROM `tbl_hearing` WHERE `reason`=?" +
                "  AND `nextdate` BETWEEN ? AND ?", args(reason, dateFrom, dateTo));
    }

    // ========== Status Methods ==========

    public void insertStatus(String caseId, String status, String court) {
        database.execSQL("INSERT INTO tbl_status(`caseid`,`status`,'court') VALUES " +
                "(?,?,?)", args(caseId, status, court));
    }

    public void updateStatus(String caseId, String status) {
        // Updates every status row carrying this case id.
        database.execSQL("UPDATE `tbl_status` SET `status`=? WHERE caseid=?", args(status, caseId));
    }

    public Cursor getStatusForCase(String caseId) {
        Cursor c = database.rawQuery("select * from `tbl_status` WHERE caseid=?", args(caseId));
        // Returned already on its first row so callers can read columns at once; with no matching
        // row the cursor is empty and column reads throw.
        c.moveToFirst();
        return c;
    }

    public void deleteStatusByCaseId(String caseId) {
        database.execSQL("DELETE FROM `tbl_status` WHERE `caseid`=?", args(caseId));
    }

    public void deleteStatusesByCourt(String court) {
        database.execSQL("DELETE FROM `tbl_status` WHERE court=?", args(court));
    }

    // ========== Close Case Methods ==========

    public void insertCloseCase(String closingDate, String judgment, String description, String caseId, String court) {
        database.execSQL("INSERT INTO tbl_closecase(`closingdate`,`judgment`,'descp','caseid','court') VALUES " +
                "(?,?,?,?,?)", args(closingDate, judgment, description, caseId, court));
    }

    public void deleteCloseCaseByCaseId(String caseId) {
        database.execSQL("DELETE FROM `tbl_closecase` WHERE `caseid`=?", args(caseId));
    }

    public void deleteCloseCasesByCourt(String court) {
        database.execSQL("DELETE FROM `tbl_closecase` WHERE court=?", args(court));
    }

    // ========== Reminder Methods ==========

    public void insertReminder(String date, String description) {
        database.execSQL("INSERT INTO `tbl_reminder`(`dat`,`description`) VALUES " +
                "(?,?)", args(date, description));
    }

    public void deleteReminder(String reminderId) {
        database.execSQL("DELETE FROM `tbl_reminder` WHERE id=?", args(reminderId));
    }

    public void updateReminderDescription(String reminderId, String text) {
        database.execSQL("UPDATE `tbl_reminder` SET `description`=? WHERE id=?", args(text, reminderId));
    }

    public Cursor getAllReminders() {
        return database.rawQuery("SELECT * FROM `tbl_reminder`", null);
    }

    public Cursor getRemindersByDate(String date) {
        // Exact text match on the dat column.
        return database.rawQuery("SELECT * FROM `tbl_reminder` WHERE `dat`=?", args(date));
    }

    // ========== Config Methods ==========

    public boolean isConfigured() {
        // True when config row ID 3 holds non-empty text. A missing row makes getString throw, and
        // a null value causes a NullPointerException at isEmpty.
        Cursor c = database.rawQuery("select `value` from `tbl_config` where `ID`=3", null);
        c.moveToFirst();
        String string = c.getString(0);
        c.close();
        return !string.isEmpty();
    }

    public void updateConfigValue(String value) {
        // Writes the same row 3 that isConfigured reads.
        database.execSQL("UPDATE `tbl_config` SET `value`=? WHERE ID='3'", args(value));
    }

    public boolean configValueExists(String value) {
        // Searches every config row, not only row 3.
        Cursor c = database.rawQuery("select * from `tbl_config` where `value`=?", args(value));
        boolean isExist = c.getCount() > 0;
        c.close();
        return isExist;
    }

    // ========== Utility Methods ==========

    public void vacuumDatabase() {
        try {
            // VACUUM rebuilds the file to reclaim space; any SQLException from it is swallowed, so
            // callers cannot tell whether it ran.
            database.execSQL("VACUUM");
        } catch (SQLException sqle) {
            // Ignore vacuum errors
        }
    }

    // ========== Reason and Judgment Methods ==========

    public Cursor searchReasons(String query) {
        // rowid is aliased as _id because CursorAdapter needs an _id column; the text is a prefix
        // match, so "adj" matches reasons starting with adj.
        return database.rawQuery("SELECT rowid _id,* FROM `tbl_reason` WHERE reason LIKE ?", args(query + "%"));
    }

    public Cursor getAllReasons() {
        return database.rawQuery("SELECT rowid _id,* FROM `tbl_reason`", null);
    }

    public Cursor searchJudgments(String query) {
        return database.rawQuery("SELECT rowid _id,* FROM `tbl_judgment` WHERE judg_value LIKE ?", args(query + "%"));
    }

    public Cursor getAllJudgments() {
        return database.rawQuery("SELECT rowid _id,* FROM `tbl_judgment`", null);
    }
}
