/*
 * Yes button of the backup confirmation dialog; it runs the database backup on the Settings screen
 * owned by the calling listener.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;

class BackupConfirmListener implements DialogInterface.OnClickListener {

	final SettingsItemClickListener parent;
	
	BackupConfirmListener(SettingsItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		parent.settings.backupDatabase();				
	}

}
