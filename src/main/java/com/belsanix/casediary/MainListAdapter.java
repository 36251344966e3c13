/*
 * Builds the main menu rows, each with a label and an icon taken at the same position from two
 * arrays. Rows come from list_main and are recycled through a MainListViewHolder kept in the view
 * tag. The label text size is read from the settings database when a row is created.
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

public class MainListAdapter extends ArrayAdapter {

	private final String[] labels;
	/**
	 * Drawable ids indexed like labels; this array must have at least as many entries as labels.
	 */
	private final int[] icons;
Typeface typeface;
	Context context;
	CaseDatabaseHelper dbHelper;
ConfigDatabaseHelper settings;
	/**
	 * Stores Our New Layout Inflater
	 */
	private LayoutInflater inflater = null;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param labels
	 * @param icon
	 */
	public MainListAdapter(Activity context, String[] labels, int[] icon,CaseDatabaseHelper dbHelper,ConfigDatabaseHelper settings) {
		// The row count is labels.length, since labels is the array given to the superclass.
		super(context, R.layout.list_main, labels);

		this.labels = labels;
		this.icons = icon;
this.context=context;
		inflater = context.getLayoutInflater();

		this.dbHelper = dbHelper;
		this.settings=settings;
		typeface = Typeface.createFromAsset(context.getAssets(),"Roboto-Light.ttf");
	}

	/**
	 * Get View Function, Prepares the list and assigns Values
	 * 
	 * @param position
	 * @param convertView
	 * @param parent
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MainListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_main, parent,false);
			holder = new MainListViewHolder();
			holder.labelView = (TextView) convertView.findViewById(R.id.txt);
			holder.iconView = (ImageView) convertView.findViewById(R.id.img);
// Set only on inflation, so recycled rows keep the size read when they were created; a later size
// change shows only on newly created rows.
holder.labelView.setTextSize(settings.getOptimizeSize());
			convertView.setTag(holder);

		} else {
			holder = (MainListViewHolder) convertView.getTag();
		}

		// Reset on every bind.
		convertView.setBackgroundResource(R.drawable.bg2);
		holder.labelView.setText(labels[position]);
		// Unlike AboutListAdapter, this sets the icon as the image rather than the background.
		holder.iconView.setImageResource(icons[position]);
		return convertView;

	}
}
