/*
 * List adapter showing parallel id and name lists as rows, each with a delete button. The
 * superclass gets the name list, so the row count follows itemNames. DeleteClickListener and
 * DeleteConfirmListener reach back into these fields to remove the record and its rows.
 */
package com.belsanix.casediary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class ReasonListAdapter extends ArrayAdapter {
	
	List itemNames, itemIds;
	Context context;
	Typeface typeface;

	CaseDatabaseHelper store;
	
	private LayoutInflater inflater = null;

	public ReasonListAdapter(Activity activity, List ids,
			List names, CaseDatabaseHelper store) {
		super(activity, R.layout.reason_list, names);
		itemIds = ids;
		itemNames = names;
		context = activity;
		this.store = store;
		inflater = activity.getLayoutInflater();
		// Loaded once and shared by every row.
		typeface = Typeface.createFromAsset(activity.getAssets(), "Roboto-Light.ttf");

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReasonViewHolder holder;

		// A recycled row reuses its holder from the tag; only new rows are inflated and have their
		// views looked up.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.reason_list, parent, false);

			holder = new ReasonViewHolder();

			holder.itemIdView = (TextView) convertView
					.findViewById(R.id.courtid);
			holder.itemNameView = (TextView) convertView.findViewById(R.id.court);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.delete);

			holder.itemIdView.setTypeface(typeface);
			holder.itemNameView.setTypeface(typeface);

			convertView.setTag(holder);
		} else {

			holder = (ReasonViewHolder) convertView.getTag();

		}
		holder.itemIdView.setText((CharSequence) itemIds.get(position));
		holder.itemNameView.setText((CharSequence) itemNames.get(position));
		// The listener is bound again on every call because a recycled row may now show a
		// different position.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
		return convertView;
	}	
	

}
