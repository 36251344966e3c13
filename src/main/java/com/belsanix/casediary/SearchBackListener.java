/*
 * Makes a button act like the system back key on the search input screen.
 */
package com.belsanix.casediary;

import android.view.View;

class SearchBackListener implements View.OnClickListener {

	final Searchinput searchInput;
	
	SearchBackListener(Searchinput searchInput) {
		this.searchInput = searchInput;
	}

	@Override
	public void onClick(View v) {
		searchInput.onBackPressed();
	}

}
