/*
 * Shows hearings as rows with an order text, a data text and a delete button. orders, data and ids
 * are parallel lists read at the same index, and orders is the list given to the superclass, so it
 * sets the row count. Rows are recycled through a HearingViewHolder, and each bind sets the texts,
 * text size, striped background and a new delete listener. DeleteHearingConfirmListener reads
 * data, ids, dbHelper and caseNumber from here and removes entries from the three lists.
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

public class HearingListAdapter extends ArrayAdapter{

	List orders;
	List data;
	CaseDatabaseHelper dbHelper;
 float textSize;
	Context context;
	List ids;
	String caseNumber;
	Typeface typeface;
	private LayoutInflater inflater = null;

	public HearingListAdapter(Activity context,List orders,List data,List ids,CaseDatabaseHelper dbHelper,String casenumber,float textSize) {
		super(context, R.layout.hearing_list, orders);

		
		this.orders=orders;
		this.data=data;
		this.context=context;
		this.ids=ids;
		this.dbHelper=dbHelper;
		this.caseNumber=casenumber;
		// Applied to both text views on every bind.
		this.textSize=textSize;
		inflater = context.getLayoutInflater();
		typeface = Typeface.createFromAsset(context.getAssets(),"Roboto-Light.ttf");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HearingViewHolder holder;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.hearing_list, parent,false);
			holder = new HearingViewHolder();
		
			holder.dataView = (TextView) convertView.findViewById(R.id.data);
			holder.orderView = (TextView) convertView.findViewById(R.id.order);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.delete);
holder.dataView.setTypeface(typeface);
holder.orderView.setTypeface(typeface);
		
		convertView.setTag(holder);
		}
		else{
			holder = (HearingViewHolder) convertView.getTag();
		}
	
		holder.orderView.setText((CharSequence)orders.get(position));
		holder.dataView.setText((CharSequence)data.get(position));
		holder.orderView.setTextSize(textSize);
		holder.dataView.setTextSize(textSize);
		// Even rows use rowcolor and odd rows windowBackground. Positions are non-negative, so
		// exactly one branch runs, and setting the colour each time overwrites whatever a recycled
		// row had.
		if(position % 2 == 0)
		{
		convertView.setBackgroundColor(context.getResources().getColor(R.color.rowcolor));
		}
		if(position % 2 == 1)
		{
			convertView.setBackgroundColor(context.getResources().getColor(R.color.windowBackground));
		}

		// Recreated on each bind so the captured position matches the row now shown.
		holder.deleteButton.setOnClickListener(new DeleteHearingClickListener(this, position));
		return convertView;
	}
}
