/*
 * Sends an activation request when the Process form validates. It stores the contact details
 * locally, then builds a GET query from the trimmed form fields, device build data, root status,
 * IMEI, MAC and device key. The asynchronous reply goes to ActivationResponseHandler.
 */
package com.belsanix.casediary;

import android.os.Build;
import android.view.View;

class ActivationRequestListener implements View.OnClickListener {

	private final String imei;
	private final String mac;
	final Process process;
	
	ActivationRequestListener(Process process, String imei,
			String mac) {
		this.process = process;
		this.imei = imei;
		this.mac = mac;
	}

	@Override
	public void onClick(View v) {
		if (process.validateForm()) {
						
			String name = process.nameInput.getText().toString().trim();
			String address = process.addressInput.getText().toString().trim();
			String email = process.emailInput.getText().toString().trim();
			String phone = process.mobileInput.getText().toString().trim();
			String payment = process.paymentDetailsInput.getText().toString().trim();
			//saving contact details
			process.settingsDatabase.updateEntryDetails(name, process.addressInput.getText().toString(),
					process.emailInput.getText().toString(), process.mobileInput.getText().toString());
			
			// Quotes are stripped from each user value, and the payment text also has ?, ' and *
			// replaced by spaces. Payment and device details are appended inside the address
			// parameter value.
			String url = "http://activation.example/activation/index.php?" +
			"name="+ name.replaceAll("['\"]", "") +"&address="+
			 address.replaceAll("['\"]", "")+" Payment - "+payment.replaceAll("[?'*\"]", " ")+
			" Device - "+Build.MANUFACTURER+" "+Build.MODEL+" "+process.rootStatus+" A "+Build.VERSION.RELEASE+
			" IMEI "+imei+" MAC "+mac+"&phone="+ phone.replaceAll("['\"]", "") +"&email="+ email.replaceAll("['\"]", "")+"&mac= &application=Case-Diary-Mobile&act="+process.activationHelper.getDeviceKey();
			
			com.loopj.android.http.AsyncHttpClient aHttp = new com.loopj.android.http.AsyncHttpClient();
			aHttp.get(url, new ActivationResponseHandler(process));
			
		}
	}

}
