/*
 * Drives the screen feedback for the registration request. onStart creates and shows a spinner
 * dialog stored on the activity, and onSuccess and onFailure dismiss that same dialog, so onStart
 * must run first.
 */
package com.belsanix.casediary;

import android.app.ProgressDialog;
import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class RegisterResponseHandler extends AsyncHttpResponseHandler {

final InitialClass activity;

public RegisterResponseHandler(InitialClass activity){this.activity=activity;}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.progressDialog.dismiss();
// On success the local data flag is reset and the main screen opens; this activity then finishes
// so back does not return to it.
activity.registrationDatabase.resetDataFlag();
		Intent i = new Intent(activity.getApplicationContext(),	MainActivity.class);
		activity.startActivity(i);
activity.finish();

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		activity.progressDialog.dismiss();
// The activity stays open on failure, so the user can submit again.
activity.labelView.setText("Request Sending failed please check your internet connection");
	}

	@Override
	public void onStart() {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage("Requesting. Please wait...");
		activity.progressDialog.setIndeterminate(true);
		// Taps outside the dialog do not close it while the request is running.
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}
}
