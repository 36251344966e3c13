/*
 * Opens the detail screen for the tapped case, passing the case number shown in the row's caseno
 * text.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ListedCaseItemClickListener implements AdapterView.OnItemClickListener{

	final Listedcase activity;
	
	ListedCaseItemClickListener(Listedcase activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Event : Item clicked on ListView
	 * 
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// A first id of "empty" marks a list with no real cases, so taps do nothing.
		if (!activity.caseIds.get(0).equals("empty")) {
			TextView caseNoView = (TextView) view
					.findViewById(R.id.caseno);

			Intent i = new Intent(activity.getApplicationContext(),
					Casedetail.class);
			i.putExtra("caseno", caseNoView.getText().toString());
			activity.startActivity(i);
		}	
	}
}
