/*
 * Saves a PIN of at least four characters after trimming and returns to the main screen. Shorter
 * input puts an error on the field and stays on the screen.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SetPinSaveListener implements View.OnClickListener {

	final Setpin setPin;
	
	SetPinSaveListener(Setpin setPin) {
		this.setPin = setPin;
	}

	@Override
	public void onClick(View v) {

		String passwordValue = setPin.pinInput.getText().toString();
		// The trimmed value is both checked and stored, so " 12 " fails and " 1234 " saves as
		// "1234".
		if (passwordValue.trim().length() < 4) {
			setPin.pinInput.setError("Password must be 4 characters long");

		} else {
			setPin.database.updateConfigValue(passwordValue.trim());
			Intent homeIntent = new Intent(
					setPin.getApplicationContext(),
					MainActivity.class);
			setPin.finish();
			Toast.makeText(
					setPin.getApplicationContext(),
					"Password successfully saved", Toast.LENGTH_LONG).show();
			setPin.startActivity(homeIntent);
		}
	}

}
