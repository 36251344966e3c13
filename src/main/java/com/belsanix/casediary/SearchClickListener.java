/*
 * Packs the search form into extras for the Searchresult screen. These are court, case number,
 * name, phone, basedon position, title, and the from and to dates converted by
 * DateFormatUtil.toIsoDate.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {

	final Searchinput searchInput;
	
	SearchClickListener(Searchinput searchInput) {
		this.searchInput = searchInput;
	}

	@Override
	public void onClick(View v) {
		String court = searchInput.courtSpinner.getSelectedItem().toString();
		// The "All" court is sent as an empty string rather than the literal "All".
		if (court.equals("All"))
			court = "";
		
		Intent homeIntent = new Intent(searchInput.getApplicationContext(),
				Searchresult.class);
		homeIntent.putExtra("court", court);
		homeIntent.putExtra("caseno", searchInput.caseNoInput.getText().toString());
		homeIntent.putExtra("name", searchInput.nameInput.getText().toString());
		homeIntent.putExtra("phone", searchInput.numberInput.getText().toString());
		// basedon is sent as the spinner's int position, not its text, so the receiver must read
		// it with getIntExtra.
		homeIntent.putExtra("basedon", (searchInput.basedOnSpinner.getSelectedItemPosition()));
		
		String date = DateFormatUtil.toIsoDate(searchInput.fromDateInput.getText().toString())	;					
		homeIntent.putExtra("from", date);
			
		date = DateFormatUtil.toIsoDate(searchInput.toDateInput.getText().toString());		
		homeIntent.putExtra("to", date);
		homeIntent.putExtra("title", searchInput.caseTitleInput.getText().toString());		
		searchInput.startActivity(homeIntent);		
	}

}
