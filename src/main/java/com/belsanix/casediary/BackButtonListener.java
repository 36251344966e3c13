/*
 * Makes a button act like the system back key on the Process screen.
 */
package com.belsanix.casediary;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

	final Process process;
	
	BackButtonListener(Process process) {
		this.process = process;
	}

	@Override
	public void onClick(View v) {
		process.onBackPressed();
	}

}
