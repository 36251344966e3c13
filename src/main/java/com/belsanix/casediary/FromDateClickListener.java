/*
 * Opens the date spinner dialog at the search screen's shared calendar; FromDateSetListener
 * handles the chosen date for the from-date field.
 */
package com.belsanix.casediary;

import android.view.View;

class FromDateClickListener implements View.OnClickListener {

	final Searchinput searchInput;
	
	
	FromDateClickListener(Searchinput searchInput) {
		this.searchInput = searchInput;
	}

	@Override
	public void onClick(View v) {
		new DateSpinnerDialog(searchInput, searchInput.calendar,new FromDateSetListener(this)).show();
	}

}
