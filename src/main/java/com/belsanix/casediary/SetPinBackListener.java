/*
 * Makes a button act like the system back key on the set-PIN screen.
 */
package com.belsanix.casediary;

import android.view.View;

class SetPinBackListener implements View.OnClickListener {

	
	final Setpin setPin;
	
	SetPinBackListener(Setpin setPin) {
		this.setPin = setPin;
	}

	@Override
	public void onClick(View v) {
		setPin.onBackPressed();
	}

}
