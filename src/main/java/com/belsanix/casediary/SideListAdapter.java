/*
 * Adapter for the side menu labels. It draws each string in items with the Roboto-Light font, a
 * text size from the config database and a fixed background.
 */
package com.belsanix.casediary;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SideListAdapter extends ArrayAdapter<String> {
	private final String[] items;
	CaseDatabaseHelper courtDatabase;
	ConfigDatabaseHelper preferences;
	Typeface typeface;
	private LayoutInflater inflater = null;

	public SideListAdapter(Activity context, String[] items, CaseDatabaseHelper courtDatabase){
		super(context, R.layout.side_list, items);
		this.items=items;
		this.courtDatabase = courtDatabase;
		// This adapter creates and opens its own ConfigDatabaseHelper from the activity, which
		// must happen before getView reads the size.
		this.preferences=new ConfigDatabaseHelper(context);
		preferences.openDatabase();
		inflater = context.getLayoutInflater();
		typeface=Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SideListHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.side_list, parent, false);
			holder = new SideListHolder();
			holder.textView=(TextView) convertView.findViewById(R.id.txt);
			holder.textView.setTypeface(typeface);
			// The font and size are applied once per inflated row, so a later size change reaches
			// only rows inflated after it.
			holder.textView.setTextSize(preferences.getOptimizeSize());
			convertView.setTag(holder);
		}else{
			holder= (SideListHolder) convertView.getTag();
		}
		// The background is set on every call, for both recycled and new rows.
		convertView.setBackgroundResource(R.drawable.bg2);
		holder.textView.setText(items[position]);
		return convertView;
	}

}
