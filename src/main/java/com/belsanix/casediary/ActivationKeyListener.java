/*
 * Handles the activation button. Once the license checkbox is ticked, it compares the typed key
 * with the device key from the activation helper. On a match it saves the key through the Process
 * screen; otherwise it shows a toast saying what is missing.
 */
package com.belsanix.casediary;

import android.view.View;
import android.widget.Toast;

class ActivationKeyListener implements View.OnClickListener {

	final Process process;
	
	ActivationKeyListener(Process process) {
		this.process = process;
	}

	@Override
	public void onClick(View v) {
		if (process.licenseCheckBox.isChecked()) {
			// Both sides are trimmed and lower-cased before comparing, so " AbC12 " matches
			// "abc12".
			String insertedKey = process.keyInput.getText().toString()
					.trim().toLowerCase();
			String activationKey = process.activationHelper
					.getDeviceKey().trim().toLowerCase();
			if (insertedKey.equals(activationKey)) {

				Toast.makeText(
						process.getApplicationContext(),
						"Thanks for buying Case Diary Mobile App", Toast.LENGTH_LONG)
						.show();
				
				process.saveKeyAndContinue();	
			} else {
				Toast.makeText(
						process.getApplicationContext(),
						"Please provide correct key", Toast.LENGTH_LONG)
						.show();
			}
		} else {
			Toast.makeText(
					process.getApplicationContext(),
					"Please accept the license agreement", Toast.LENGTH_LONG)
					.show();
		}
	}

}
