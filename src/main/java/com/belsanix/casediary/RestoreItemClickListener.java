/*
 * Restores the database from the backup file picked in the restore dialog, then shows a toast and
 * closes the dialog.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

class RestoreItemClickListener implements AdapterView.OnItemClickListener {

	private final Dialog dialog;
	final Settings settings;
	
	RestoreItemClickListener(Settings settings, Dialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
		}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The file name is read from the tapped row's filename view rather than looked up by
		// position, so it matches what was displayed.
		TextView t = (TextView) view.findViewById(R.id.filename);
		String name = t.getText().toString();
		settings.restoreDatabase(name);
		Toast.makeText(settings.getApplicationContext(),
				"Data restored", Toast.LENGTH_LONG).show();
		dialog.dismiss();
	}

}
