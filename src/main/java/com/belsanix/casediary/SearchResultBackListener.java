/*
 * Makes a button act like the system back key on the search result screen.
 */
package com.belsanix.casediary;

import android.view.View;

class SearchResultBackListener implements View.OnClickListener {

	final Searchresult searchResult;
	
	SearchResultBackListener(Searchresult searchResult) {
		this.searchResult = searchResult;
	}

	@Override
	public void onClick(View v) {
		searchResult.onBackPressed();
	}

}
