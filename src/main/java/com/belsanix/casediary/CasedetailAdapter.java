/*
 * Shows label and value rows for a case detail list, taking titles, values and subtitles from
 * parallel lists by position. Each row has an optional third number field that is hidden when its
 * subtitle is empty. Rows alternate two background colours by position. A CasedetailViewHolder
 * kept in the row tag lets recycled rows reuse their views, so typeface and text size are applied
 * once, at inflation.
 */
package com.belsanix.casediary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

@SuppressWarnings("rawtypes")
public class CasedetailAdapter extends ArrayAdapter {

	List titles;
	List values;
	List subtitles;
	Context context;
	/**
	 * Each adapter keeps the inflater of its own activity.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Size applied to the label, data and number views of every newly inflated row.
	 */
	float textSize;
	Typeface typeface;

	public CasedetailAdapter(Activity context, List titles, List values,
			List subtitles, float textSize) {
		super(context, R.layout.casedetail_list, titles);

		this.titles = titles;
		this.values = values;
		this.context = context;
		this.textSize = textSize;
		this.subtitles = subtitles;
		inflater = context.getLayoutInflater();
		typeface = Typeface.createFromAsset(context.getAssets(),
				"Roboto-Light.ttf");
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		View vi = view;
		CasedetailViewHolder viewHolder;

		if (vi == null) {
			vi = inflater.inflate(R.layout.casedetail_list, parent, false);
			viewHolder = new CasedetailViewHolder();
			viewHolder.dataView = (TextView) vi.findViewById(R.id.data);
			viewHolder.labelView = (TextView) vi.findViewById(R.id.label);
			viewHolder.numberView = (TextView) vi.findViewById(R.id.numb);
			viewHolder.dataView.setTypeface(typeface);
			viewHolder.numberView.setTypeface(typeface);
			viewHolder.labelView.setTextSize(textSize);
			viewHolder.dataView.setTextSize(textSize);
			viewHolder.numberView.setTextSize(textSize);
			vi.setTag(viewHolder);
		} else {
			viewHolder = (CasedetailViewHolder) vi.getTag();
		}

		viewHolder.labelView.setText((CharSequence) titles.get(position));
		viewHolder.dataView.setText((CharSequence) values.get(position));
		if ((subtitles.get(position) == "")
				|| (((String) subtitles.get(position)).isEmpty())) {
			// GONE rather than INVISIBLE, so a row without a subtitle takes no space for it; the
			// else branch sets VISIBLE again because a recycled row may have been hidden before.
			viewHolder.numberView.setVisibility(View.GONE);
		} else {
			viewHolder.numberView.setText((CharSequence) subtitles.get(position));
			viewHolder.numberView.setVisibility(View.VISIBLE);
		}

		// Even positions get rowcolor and odd ones get windowBackground, e.g. position 4 gives
		// rowcolor and 5 gives windowBackground, so every recycled row is repainted.
		if (position % 2 == 0) {
			vi.setBackgroundColor(context.getResources().getColor(
					R.color.rowcolor));

		}
		if (position % 2 == 1) {
			vi.setBackgroundColor(context.getResources().getColor(
					R.color.windowBackground));

		}

		return vi;
	}

}
