/*
 * Adds the item chosen in the spinner as a new listing unless one with that name already exists.
 * After adding, it reloads the activity's name and id lists from the database and refreshes the
 * list view. A duplicate name only shows a toast.
 */
package com.belsanix.casediary;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

class AddListedItemClickListener implements View.OnClickListener {

	final Listeditems activity;
	private final ReasonListAdapter adapter;
	private final ListView listView;

	AddListedItemClickListener(Listeditems activity, ReasonListAdapter adapter, ListView listView) {
		this.activity = activity;
		this.adapter = adapter;
		this.listView = listView;
	}

	/**
	 * Event : Button new listed item clicked
	 * 
	 */
	@Override
	public void onClick(View v) {
		String name = Listeditems
				.getReason((Cursor) activity.listSpinner
						.getSelectedItem());

		if (!activity.database.listingExists(name)) {
			activity.database.insertListing(name);

			// Both lists are cleared and refilled together from one cursor, so each name and id
			// stay paired by index; column 1 gives the name and column 0 the id.
			activity.itemNames.clear();
			activity.itemIds.clear();
			Cursor cursor = activity.database
					.getAllListings();
			while (cursor.moveToNext()) {
				activity.itemNames.add(cursor
						.getString(1));
				activity.itemIds.add(cursor
						.getString(0));
			}
			cursor.close();
			adapter.notifyDataSetChanged();
			listView.invalidate();
		} else {
			Toast.makeText(activity.getApplicationContext(),
					" Listed item already exists",
					Toast.LENGTH_LONG).show();
		}
	}
}
