/*
 * Opens the date spinner dialog at the search screen's shared calendar; ToDateSetListener handles
 * the chosen date for the to-date field.
 */
package com.belsanix.casediary;

import android.view.View;

class ToDateClickListener implements View.OnClickListener {

	final Searchinput searchInput;
	
	ToDateClickListener(Searchinput searchInput) {
		this.searchInput = searchInput;
	}

	@Override
	public void onClick(View v) {
		new DateSpinnerDialog(searchInput, searchInput.calendar, new ToDateSetListener(this)).show();
	}

}
