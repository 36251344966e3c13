/*
 * Renders case list rows from three parallel lists read by position: titles as HTML text, values
 * as the case number, and flags for the row colour. The background is chosen by looking up the
 * case's status in the case database. Text size comes from the configuration database opened in
 * the constructor. Rows are recycled through a CaseListViewHolder kept as the view tag, so font
 * and size are applied only when a row is first inflated.
 */
package com.belsanix.casediary;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

@SuppressWarnings("rawtypes")
public class CaseListAdapter extends ArrayAdapter {

	List titles;
	List flags;
	List values;
	Context context;
	CaseDatabaseHelper database;
	ConfigDatabaseHelper settings;
	private LayoutInflater inflater = null;

	Typeface typeface;

	public CaseListAdapter(Activity context, List titles, List values,
			CaseDatabaseHelper db, List flags) {
		super(context, R.layout.case_list, titles);
		this.titles = titles;
		this.values = values;
		this.context = context;
		this.database = db;
		this.flags = flags;
		this.settings = new ConfigDatabaseHelper(context);
		// The config helper is opened here and stays open, because getView reads the optimized
		// text size each time a new row is inflated.
		settings.openDatabase();
		inflater = context.getLayoutInflater();
		typeface = Typeface.createFromAsset(context.getAssets(),
				"Roboto-Light.ttf");
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		CaseListViewHolder viewHolder;

		View vi = view;
		if (vi == null) {
			vi = inflater.inflate(R.layout.case_list, parent, false);

			viewHolder = new CaseListViewHolder();
			viewHolder.dataView = (TextView) vi.findViewById(R.id.casedata);
			viewHolder.casenoView = (TextView) vi.findViewById(R.id.caseno);
			viewHolder.dataView.setTypeface(typeface);
			viewHolder.dataView.setTextSize(settings.getOptimizeSize());

			vi.setTag(viewHolder);
		} else {
			viewHolder = (CaseListViewHolder) vi.getTag();
		}

		viewHolder.dataView.setText(Html.fromHtml((String) titles.get(position)));
		viewHolder.casenoView.setText((CharSequence) values.get(position));
		// Rows whose value is the literal "empty" skip the status lookup and keep their
		// background, as do all rows when flags is an empty list.
		if (!((String) values.get(position)).equals("empty")) {
			if (!flags.isEmpty()) {
				// Closed cases are grey; otherwise the flag picks the row colour
				Cursor c = database.getStatusForCase((String) values
						.get(position));
				// A closed status wins over the flag; for an open case, flag 1 gives the pale
				// yellow row and any other flag value gives green.
				if (c.getString(2).equals("closed")) {
					vi.setBackgroundColor(Color.rgb(224, 224, 235));
				} else if (((Integer) flags.get(position)) == 1) {
					vi.setBackgroundColor(Color.rgb(255, 255, 229));
				} else {
					vi.setBackgroundColor(Color.rgb(204, 255, 204));
				}
				c.close();

			}
		}
		return vi;
	}
}
