/*
 * Makes a button act like the system back key on the settings screen.
 */
package com.belsanix.casediary;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {

	final Settings settings;
	
	SettingsBackListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		settings.onBackPressed();
	}

}
