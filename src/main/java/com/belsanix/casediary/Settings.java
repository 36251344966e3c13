/*
 * Runs the settings screen: a six-row menu, database backup and restore by raw file copy, a dialog
 * listing saved backups, a font size dialog and database optimizing. Both helpers are opened in
 * onCreate and closed in onDestroy. Backups live in a CaseDiaryBackup folder on external storage.
 * loadBackupList must run before showBackupDialog, because the dialog wraps backupFiles, which
 * stays null until loaded.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class Settings extends android.support.v7.app.AppCompatActivity {

	CaseDatabaseHelper database = new CaseDatabaseHelper(this);
	/**
	 * Supplies the stored font size that showFontSizeDialog reads through getOptimizeSize.
	 */
	ConfigDatabaseHelper fontPrefs = new ConfigDatabaseHelper(this);
	/**
	 * Resolved once at field init from the external storage root.
	 */
	File backupDir = new File(Environment.getExternalStorageDirectory() + "/CaseDiaryBackup");
	Animation rotateAnimation;
	Button okButton;
	/**
	 * Names of backups accepted by BackupFileFilter; null until loadBackupList runs.
	 */
	String[] backupFiles;

	/**
	 * menuLabels and menuIcons are parallel: entry i of each describes menu row i, so both must
	 * keep six entries in the same order.
	 */
	static final String[] menuLabels = { "Add List Items", "Password for deletion", "Backup", "Restore", "Font size", "Optimize" };
	static final int[] menuIcons = { R.drawable.newcase, R.drawable.pin, R.drawable.casetoday, R.drawable.casetoday,
			R.drawable.listedcase, R.drawable.settings };

	/**
	 * Trims before checking, so whitespace-only input counts as blank; on blank it sets an error
	 * on the field and returns true, otherwise it returns false and leaves any earlier error in
	 * place.
	 */
	static boolean isBlankField(EditText field) {
		boolean isBlank = false;
		String inputText = field.getText().toString().trim();

		if (inputText.length() <= 0) {
			field.setError("This field can not be blank");
			isBlank = true;
		}
		return isBlank;
	}

	/**
	 * Overwrites the live database file with the named backup from the backup folder. Nothing
	 * happens when external storage is not writable, and any exception, such as a missing backup
	 * file, is shown as a toast with its text.
	 */
	void restoreDatabase(String backupFile) {

		try {
			File sd = Environment.getExternalStorageDirectory();

			// The data directory plus DATA_FOLDER gives the app's private database folder.
			File data = Environment.getDataDirectory();
			// folder holding the app's databases
			String DATA_FOLDER = "/data/" + getPackageName() + "/databases/";

			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");
			String formattedDate = format.format(new Date());

			if (sd.canWrite()) {

				String currentDB = "core.dll";// database name
				String backupDB = "/CaseDiaryBackup/" + backupFile;

				// FileOutputStream truncates this file before the copy, so its old content is
				// fully replaced.
				File currentDBFile = new File(data, DATA_FOLDER + currentDB);
				File backupDBFile = new File(sd, backupDB);

				// Both channels are closed when the block ends, also when opening or the transfer
				// throws.
				try (FileChannel src = new FileInputStream(backupDBFile).getChannel();
						FileChannel dst = new FileOutputStream(currentDBFile).getChannel()) {
					// One transferFrom call copies up to src.size() bytes into the destination
					// from position 0.
					dst.transferFrom(src, 0, src.size());
				}
				Toast.makeText(getBaseContext(), "Database restored", Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Compacts the database through vacuumDatabase; no result or message is shown here.
	 */
	void optimizeDatabase() {
		database.vacuumDatabase();
	}

	/**
	 * Copies the live database file into the backup folder under "casediary-" plus the current
	 * time in dd-MM-yyyy-hh-mm-ss form. A file with the same stamp is overwritten because
	 * FileOutputStream truncates it. Unwritable storage does nothing, and errors are shown as a
	 * toast.
	 */
	void backupDatabase() {

		try {
			File sd = Environment.getExternalStorageDirectory();

			File data = Environment.getDataDirectory();
			// folder holding the app's databases
			String DATA_FOLDER = "/data/" + getPackageName() + "/databases/";

			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");
			String formattedDate = format.format(new Date());

			if (sd.canWrite()) {

				String currentDB = "core.dll";// database name
				String backupDB = "/CaseDiaryBackup/casediary-" + formattedDate;

				File currentDBFile = new File(data, DATA_FOLDER + currentDB);
				File backupDBFile = new File(sd, backupDB);

				try (FileChannel src = new FileInputStream(currentDBFile).getChannel();
						FileChannel dst = new FileOutputStream(backupDBFile).getChannel()) {
					dst.transferFrom(src, 0, src.size());
				}

				// The new file is scanned so it shows up to media and file-transfer clients.
				MediaScannerConnection.scanFile(this, new String[] { backupDBFile.toString() }, null, null);
				Toast.makeText(getBaseContext(), "Database saved To " + backupDBFile.toString(), Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Creates the backup folder if needed, then lists the names BackupFileFilter accepts; if the
	 * folder still does not exist, backupFiles becomes an empty array, so the dialog shows an
	 * empty list.
	 */
	void loadBackupList() {

		try {
			backupDir.mkdirs();

		} catch (SecurityException e) {
			Log.e("h", "unable to write on the sd card " + e.toString());
		}
		if (backupDir.exists()) {
			BackupFileFilter filter = new BackupFileFilter(this);
			backupFiles = backupDir.list(filter);
		} else {
			backupFiles = new String[0];
		}

	}

	/**
	 * Shows a full-width dialog listing backupFiles through FileListAdapter. A row click goes to
	 * RestoreItemClickListener and the close button to RestoreCancelListener, and both get the
	 * dialog along with this activity.
	 */
	void showBackupDialog() {
		ArrayList<String> backupFileList = new ArrayList<String>(Arrays.asList(backupFiles));
		final Dialog selectList = new Dialog(this);
		selectList.requestWindowFeature(Window.FEATURE_NO_TITLE);
		selectList.setContentView(R.layout.casedialog);

		// The current window attributes are copied first, so only width and height change.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(selectList.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		selectList.getWindow().setAttributes(layoutParams);
		selectList.show();

		FileListAdapter adapter = new FileListAdapter(this, backupFileList, database);
		ListView backupList = (ListView) selectList.findViewById(R.id.list);
		TextView header = (TextView) selectList.findViewById(R.id.title);
		ImageButton cancelButton = (ImageButton) selectList.findViewById(R.id.closebt);

		backupList.setAdapter(adapter);
		header.setText("Choose youre db");

		selectList.show();

		backupList.setOnItemClickListener(new RestoreItemClickListener(this, selectList));
		cancelButton.setOnClickListener(new RestoreCancelListener(this, selectList));

	}

	/**
	 * Offers a numeric-only field preset to the stored size. OK has no listener here, and
	 * DialogShowListener receives the dialog and the field when the dialog is shown.
	 */
	void showFontSizeDialog() {

		final EditText fontSizetext = new EditText(getApplicationContext());
		fontSizetext.setBackgroundResource(R.drawable.edittextbackground);
		fontSizetext.setHintTextColor(getResources().getColor(R.color.hintcolor));
		fontSizetext.setHint("Font size");
		fontSizetext.setTextColor(getResources().getColor(R.color.textColorPrimary));
		fontSizetext.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The cast drops any fraction, so a stored 14.5 appears as 14.
		fontSizetext.setText(String.valueOf((int) fontPrefs.getOptimizeSize()));

		final android.support.v7.app.AlertDialog fontSizeDialog = new android.support.v7.app.AlertDialog.Builder(this).setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(android.R.string.cancel, new NoOpDialogListener(this)).setTitle("Enter Font size")

				.setView(fontSizetext, 33, 10, 24, 0).create();
		fontSizeDialog.setOnShowListener(new DialogShowListener(this, fontSizeDialog, fontSizetext));

		fontSizeDialog.show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		okButton = (Button) findViewById(R.id.btok);

		// Both helpers are opened before the menu adapter receives them.
		fontPrefs.openDatabase();
		database.openDatabase();

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Settings");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Creating and scanning the folder here makes it visible before any backup exists.
		File casediaryBackup = new File(Environment.getExternalStorageDirectory() + "/CaseDiaryBackup");
		if (!casediaryBackup.exists()) {

			casediaryBackup.mkdir();
		}
		MediaScannerConnection.scanFile(this, new String[] { casediaryBackup.toString() }, null, null);

		// The rotate animation runs for 1000 ms, and OptimizeAnimationListener is attached to it
		// below.
		rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
		rotateAnimation.setDuration(1000);

		SettingsListAdapter menuAdapter = new SettingsListAdapter(this, menuLabels, menuIcons, database, fontPrefs);
		ListView menuList = (ListView) findViewById(R.id.list);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new SettingsItemClickListener(this));
		toolbar.setNavigationOnClickListener(new SettingsBackListener(this));
		rotateAnimation.setAnimationListener(new OptimizeAnimationListener(this));
		okButton.setOnClickListener(new SettingsHomeListener(this));

	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.action_home) {
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Both helpers opened in onCreate are closed here.
		database.close();
		fontPrefs.close();
		super.onDestroy();
	}
}
