package com.belsanix.casediary;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {

	final Settings settings;
	
	SettingsBackListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View arg0) {
		settings.onBackPressed();
	}

}
