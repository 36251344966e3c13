/*
 * Adapter for the settings menu. It pairs each label in items with the icon at the same index in
 * icons, and sizes the row text from the stored optimize size.
 */
package com.belsanix.casediary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class SettingsListAdapter extends ArrayAdapter<String> {
	private final String[] items;
	/**
	 * icons needs an entry for every index of items, or getView throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final int[] icons;
	CaseDatabaseHelper courtDatabase;
	ConfigDatabaseHelper preferences;
	Typeface typeface;
	private LayoutInflater inflater = null;
	Context context;

	public SettingsListAdapter(Activity context, String[] items, int[] icons, CaseDatabaseHelper courtDatabase, ConfigDatabaseHelper preferences){
		super(context, R.layout.list_settings, items);
		this.items=items;
		this.icons=icons;
		this.context=context;
		this.courtDatabase = courtDatabase;
		this.preferences=preferences;
		inflater = context.getLayoutInflater();
		typeface=Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
	}




	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SettingsListHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_settings, parent, false);
			holder = new SettingsListHolder();
			holder.textView=(TextView) convertView.findViewById(R.id.txt);
			holder.imageView=(ImageView) convertView.findViewById(R.id.img);
			// The text size is read only when a row is first inflated, so a recycled row keeps the
			// size it was created with.
			holder.textView.setTextSize(preferences.getOptimizeSize());
			convertView.setTag(holder);
		}else{
			holder= (SettingsListHolder) convertView.getTag();
		}

		holder.textView.setText(items[position]);
		// The label and icon are set on every call, because a recycled row may now show another
		// position.
		holder.imageView.setImageResource(icons[position]);
		return convertView;
	}

}
