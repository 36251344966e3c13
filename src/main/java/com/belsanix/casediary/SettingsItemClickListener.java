/*
 * Dispatches taps on the settings list by row position. Position 0 opens Listeditems and 1 opens
 * Changepin or Setpin. Position 2 asks before backing up, 3 loads and shows backups, 4 opens the
 * font size dialog, and 5 optimizes the database. Other positions do nothing.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {

	final Settings settings;
	
	SettingsItemClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent callIntent;
		switch(position){

		case 0:
			callIntent = new Intent(
					settings.getApplicationContext(),
					Listeditems.class);
			settings.startActivity(callIntent);
			break;

		case 1:
			// Changepin opens only when the database reports it configured; otherwise Setpin
			// opens.
			boolean isConfigured = settings.database.isConfigured();
			if (isConfigured) {
				callIntent = new Intent(
						settings.getApplicationContext(),
						Changepin.class);
			} else {
				callIntent = new Intent(
						settings.getApplicationContext(),
						Setpin.class);
			}

			settings.startActivity(callIntent);
			break;
		case 2:
			new android.support.v7.app.AlertDialog.Builder(settings)
					.setTitle("Backup")
					.setMessage("Backup database to CaseDiaryBackup?")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton(android.R.string.yes,
							new BackupConfirmListener(this))
					.setNegativeButton(android.R.string.no, null).show();

			break;
		case 3:
			// The backup list is loaded before the dialog is shown, so the dialog opens with
			// current files.
			settings.loadBackupList();

			settings.showBackupDialog();

			
			break;
		case 4:
			settings.showFontSizeDialog();
			break;
		case 5:
			// The icon to rotate is found inside the tapped row itself.
			ImageView img = (ImageView)view.findViewById(R.id.img);			
			img.startAnimation(settings.rotateAnimation);
			
			settings.optimizeDatabase();
			
			break;
		
		default:
			break;
		}
	}

}
