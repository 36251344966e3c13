/*
 * Opens the main screen from settings with a plain intent; the settings activity is not finished
 * here.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;

class SettingsHomeListener implements View.OnClickListener {
	
	final Settings settings;
	
	SettingsHomeListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		Intent homeIntent = new Intent(
				settings.getApplicationContext(),
				MainActivity.class);
		settings.startActivity(homeIntent);
	}

}
