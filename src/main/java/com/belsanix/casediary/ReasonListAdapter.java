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
	
	List courtNames, courtIds;
	Context context;
	Typeface t;

	CaseDatabaseHelper store;
	
	private LayoutInflater inflater = null;

	public ReasonListAdapter(Activity activity, List courtId,
			List courtNames2, CaseDatabaseHelper store) {
		super(activity, R.layout.reason_list, courtNames2);
		courtIds = courtId;
		courtNames = courtNames2;
		context = activity;
		this.store = store;
		inflater = activity.getLayoutInflater();
		t = Typeface.createFromAsset(activity.getAssets(), "Roboto-Light.ttf");

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReasonViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.reason_list, parent, false);

			holder = new ReasonViewHolder();

			holder.courtIdView = (TextView) convertView
					.findViewById(R.id.courtid);
			holder.courtView = (TextView) convertView.findViewById(R.id.court);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.delete);

			holder.courtIdView.setTypeface(t);
			holder.courtView.setTypeface(t);

			convertView.setTag(holder);
		} else {

			holder = (ReasonViewHolder) convertView.getTag();

		}
		holder.courtIdView.setText((CharSequence) courtIds.get(position));
		holder.courtView.setText((CharSequence) courtNames.get(position));
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
		return convertView;
	}	
	

}
