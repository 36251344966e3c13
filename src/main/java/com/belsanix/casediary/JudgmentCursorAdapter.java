/*
 * Binds cursor rows to a list, showing each row's judg_value column in the tv text view. newView
 * always inflates the citylist layout, and bindView fills in the text.
 */
package com.belsanix.casediary;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class JudgmentCursorAdapter extends  SimpleCursorAdapter
{

	CaseDatabaseHelper dbHelper;

	public JudgmentCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to, CaseDatabaseHelper dbHelper) {
		// Flags 0 means the adapter registers no content observer on the cursor.
		super(context, layout, c, from, to,0);
		this.dbHelper=dbHelper;
	}



	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return inflater.inflate(R.layout.citylist, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The column is looked up by name on each bind, so the cursor must include judg_value.
		String name = cursor.getString(cursor.getColumnIndex("judg_value"));
		
		TextView tv = (TextView) view.findViewById(R.id.tv);
		tv.setText(name);
		
	}

}
