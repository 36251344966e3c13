/*
 * Validates the registration form, saves the name and mobile number locally, then sends them in a
 * GET request handled by RegisterResponseHandler.
 */
package com.belsanix.casediary;

import android.view.View;

import com.loopj.android.http.AsyncHttpClient;

class SubmitClickListener implements View.OnClickListener {

final InitialClass activity;

	SubmitClickListener(InitialClass activity) {
this.activity=activity;
	}

	/**
	 * Event : Button Submit Clicked
	 * 
	 */
	@Override
	public void onClick(View v) {

		if (activity.validateInputs()) {
// Saved before the request, so the local entry is kept even if sending fails.
activity.registrationDatabase.updateEntry(activity.nameField.getText().toString().trim(),
		activity.mobileField.getText().toString());
			// Before going into the query, the name drops every character other than letters,
			// digits, underscore, whitespace and hyphen.
			String msg = "http://casediary.example/mobappsms/index.php?app=Case-Diary-Mobile&name="
					+ activity.nameField.getText()
							.toString().replaceAll("[^\\w\\s\\-_]", "")
							.trim()
					+ "&address= &phone="
					+ activity.mobileField.getText().toString().trim()
					+ "&vcode=1234&mail= ";

			AsyncHttpClient client = new AsyncHttpClient();
			client.get(msg, new RegisterResponseHandler(activity));

		}
	}
}
