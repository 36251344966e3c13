/*
 * Cancel button of the backup restore dialog; it dismisses only that dialog, so no restore runs.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

class RestoreCancelListener implements View.OnClickListener {

	private final Dialog dialog;
	final Settings settings;
	
	RestoreCancelListener(Settings settings, Dialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
		}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
