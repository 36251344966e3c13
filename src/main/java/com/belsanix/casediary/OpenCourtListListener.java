/*
 * Dialog button handler that opens the Courtview screen from the new-case screen; the dialog
 * itself is closed by the platform's default.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.content.Intent;

class OpenCourtListListener implements DialogInterface.OnClickListener {

	final Newcase newcase;
	
	OpenCourtListListener(Newcase newcase) {
		this.newcase = newcase;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent courtIntent = new Intent(newcase.getApplicationContext(),
				Courtview.class);
		newcase.startActivity(courtIntent);		
	}

}
