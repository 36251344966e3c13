/*
 * Shows the activation server's reply on the Process screen. onStart opens a spinner dialog stored
 * in process.progressDialog. onSuccess or onFailure dismiss that same dialog and then write to
 * secondLabel.
 */
package com.belsanix.casediary;

import android.app.ProgressDialog;
import android.text.Html;

import cz.msebera.android.httpclient.Header;

public class ActivationResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final Process process;
	
	public ActivationResponseHandler(Process process) {
		this.process = process;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		process.progressDialog.dismiss();
		// The body is decoded with the platform default charset and rendered as HTML, so server
		// markup appears formatted in the label.
		String str = new String(response);
		process.secondLabel.setText(Html.fromHtml(str));						
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
	        Throwable e) {
		process.progressDialog.dismiss();
		process.secondLabel.setText("Request Sending failed please check your internet connection");		
	}

	@Override
	public void onStart() {
		process.progressDialog = new ProgressDialog(process);
		process.progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		process.progressDialog
				.setMessage("Requesting. Please wait...");
		process.progressDialog.setIndeterminate(true);
		// Touches outside the dialog do not close it while the request runs.
		process.progressDialog.setCanceledOnTouchOutside(false);
		process.progressDialog.show();
	}
	
}
