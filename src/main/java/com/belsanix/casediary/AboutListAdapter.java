/*
 * Fills each row of a list with a title and an icon taken from two arrays at the same position.
 * Rows are inflated from the about_list layout. An ItemViewHolder saved in the row's tag lets
 * recycled rows skip the child view lookups.
 */
package com.belsanix.casediary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutListAdapter extends ArrayAdapter {


	private final String[] titles;
	/**
	 * Icon resource ids, read at the same index as titles, so this array needs at least as many
	 * entries as titles.
	 */
	private final Integer[] icons;

	/**
	 * Stores Our New Layout Inflater
	 */
	private LayoutInflater inflater = null;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param titles
	 * @param icon
	 */
	public AboutListAdapter(Activity context, String[] titles,
			Integer[] icon) {
		// Passing titles to the superclass makes the row count equal to titles.length.
		super(context, R.layout.about_list, titles);

		this.titles = titles;
		this.icons = icon;

		inflater = context.getLayoutInflater();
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
		ItemViewHolder holder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder attached; otherwise the holder saved on the row is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.about_list, parent,false);
			holder = new ItemViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.txt);

			holder.icon = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);

		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		holder.label.setText(titles[position]);

		// The icon is applied as the view's background, not as its image source.
		holder.icon.setBackgroundResource(icons[position]);
		return convertView;
	}
}
