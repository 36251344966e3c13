/*
 * Resets the search form. Both spinners go back to their first item, every text field is emptied,
 * and the soft keyboard is hidden if a view has focus.
 */
package com.belsanix.casediary;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchClearListener implements View.OnClickListener {

	final Searchinput searchInput;
	
	SearchClearListener(Searchinput searchInput) {
		this.searchInput = searchInput;
	}

	@Override
	public void onClick(View v) {
		searchInput.courtSpinner.setSelection(0);
		searchInput.caseNoInput.getText().clear();
		searchInput.nameInput.getText().clear();
		searchInput.numberInput.getText().clear();
		searchInput.fromDateInput.getText().clear();
		searchInput.toDateInput.getText().clear();
		searchInput.basedOnSpinner.setSelection(0);
		searchInput.caseTitleInput.getText().clear();
				
		// getCurrentFocus is null when nothing has focus, and hiding the keyboard needs that
		// view's window token.
		View currentView = searchInput.getCurrentFocus();
        if (currentView != null) {
                InputMethodManager imm = (InputMethodManager)searchInput.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        }
	}

}
