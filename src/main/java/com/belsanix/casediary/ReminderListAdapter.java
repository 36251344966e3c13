/*
 * List adapter for court rows. It keeps parallel lists of ids and names plus the database, and
 * draws each row from the same index in both lists. Each row's edit and delete buttons get
 * listeners that carry that index. Those listeners reach back into this adapter's fields to change
 * the database and lists, then call notifyDataSetChanged.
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

public class ReminderListAdapter extends ArrayAdapter<String> {
	/**
	 * courtIds and courtNames must stay the same length and aligned by index; courtNames is also
	 * the list that ArrayAdapter itself holds.
	 */
	List courtIds;
	List courtNames;
	CaseDatabaseHelper courtDatabase;
	Context context;
	Typeface typeface;
	private LayoutInflater inflater = null;

	public ReminderListAdapter(Activity context, List courtIds, List courtNames, CaseDatabaseHelper courtDatabase){
		super(context, R.layout.court_list, courtNames);
		this.courtIds=courtIds;
		this.courtNames=courtNames;
		this.context=context;
		this.courtDatabase = courtDatabase;
		inflater = context.getLayoutInflater();
		// The font is loaded once here and applied to each newly inflated row; createFromAsset
		// throws if the asset is missing.
		typeface=Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
	}




	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReminderListHolder holder = null;
		// A recycled row reuses the holder from its tag, so findViewById and setTypeface run only
		// on first inflation.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.court_list, parent, false);
			holder = new ReminderListHolder();
			holder.courtIdView=(TextView) convertView.findViewById(R.id.courtid);
			holder.courtNameView=(TextView) convertView.findViewById(R.id.court);
			holder.editButton=(ImageButton) convertView.findViewById(R.id.edit);
			holder.deleteButton=(ImageButton) convertView.findViewById(R.id.delete);
			holder.courtIdView.setTypeface(typeface);
			holder.courtNameView.setTypeface(typeface);
			convertView.setTag(holder);
		}else{
			holder= (ReminderListHolder) convertView.getTag();
		}

		holder.courtIdView.setText((CharSequence) courtIds.get(position));
		holder.courtNameView.setText((CharSequence) courtNames.get(position));
		// New listeners are set on every call, because a recycled row may now show a different
		// position.
		holder.editButton.setOnClickListener(new ReminderEditClickListener(this, position));
		holder.deleteButton.setOnClickListener(new ReminderDeleteClickListener(this, position));
		return convertView;
	}

}
