/*
 * Opens the case detail screen for the tapped search result, passing the case number read from the
 * row's caseno view.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SearchResultItemListener implements AdapterView.OnItemClickListener {

	final Searchresult searchResult;
	
	SearchResultItemListener(Searchresult searchResult) {
		this.searchResult = searchResult;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// When the first result key is "empty", taps are ignored and no screen opens.
		if (!searchResult.caseKeys.get(0).equals("empty")) {
			TextView tvcn = (TextView) view
					.findViewById(R.id.caseno);
			String cn = tvcn.getText().toString();
			Intent caseIntent = new Intent(
					searchResult.getApplicationContext(), Casedetail.class);
			caseIntent.putExtra("caseno", cn);
			searchResult.startActivity(caseIntent);
		}
	}

}
