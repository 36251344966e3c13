/*
 * Shows the licence terms in a custom dialog built from the licencedialog layout. Its OK button is
 * wired to LicenceDismissListener, which closes the dialog.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class LicenceDialogListener implements View.OnClickListener {

	final Process process;
	
	LicenceDialogListener(Process process) {
		this.process = process;
	}

	@Override
	public void onClick(View v) {
		// custom dialog
		final Dialog dialog = new Dialog(process);
		dialog.setContentView(R.layout.licencedialog);
		// Views are looked up on the dialog, not the activity, and only after setContentView; an
		// earlier lookup would return null.
		TextView text1 = (TextView) dialog.findViewById(R.id.loadlist);
		Button okButton = (Button) dialog.findViewById(R.id.okbt);
		dialog.setTitle("Licence");
		
		text1.setText("Please read the software license terms and conditions given below before request for Activation code.  Request for activation code indicates your acceptance of these terms and conditions.\n1.\tThe license of the software is up to the life of the mobile/tab from which you make the activation request, and for which we had given the activation key.\n2.\tThe transfer of this software license to another mobile/tab is not possible in any circumstances.\n3.\tFor the activation key, you have to pay the amount as detailed on the top of activation page and request for activation key., along with the payment details." );
		
		// A fresh dialog is built on every click, so each OK listener is tied to its own dialog
		// instance.
		okButton.setOnClickListener(new LicenceDismissListener(this, dialog));

		dialog.show();
	}

}
