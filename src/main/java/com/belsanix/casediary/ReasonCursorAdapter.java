/*
 * Binds reason suggestions: newView inflates the citylist layout, and bindView writes the cursor's
 * reason column into that layout's tv text view. The superclass gets flags of 0, so the cursor is
 * neither requeried nor observed automatically.
 */
package com.belsanix.casediary;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ReasonCursorAdapter extends SimpleCursorAdapter{

			CaseDatabaseHelper store;

			public ReasonCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, CaseDatabaseHelper store) {
			super(context, layout, c, from, to, 0);
			this.store=store;
			}


			@Override
			public void bindView(View view, Context context, Cursor cursor) {
			TextView tv = (TextView) view.findViewById(R.id.tv);
			// getColumnIndex returns -1 when the column is missing, so any cursor given to this
			// adapter must select a column named reason.
			String reason=cursor.getString(cursor.getColumnIndex("reason"));
			
			tv.setText(reason);
			}

			@Override
			public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.citylist, parent, false);
			return v;
			}


			}
