/*
 * Adds one more name/mobile input row to the activity's table each time it is clicked. It records
 * the row's fields and the running row count in state shared with the activity.
 */
package com.belsanix.casediary;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Adds a name/mobile row. Its fields go into complainantNameInputs and complainantNumberInputs at the same index.
 */
class AddSecondaryRowClickListener implements View.OnClickListener {

final Newcase activity; // Parent Class Reference

	AddSecondaryRowClickListener( Newcase activity) {
		this.activity=activity;
	}

	/**
	 * Event : Button new secondary row clicked
	 * 
	 */

	@Override
	public void onClick(View v) {
		TableRow tr = new TableRow(activity.getApplicationContext());
		// Margins are given in dp and converted to pixels: 5 below each row and 1 around each
		// field.
		int bottomMargin = activity.dpToPx(5);

		TableLayout.LayoutParams params = new TableLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.bottomMargin = bottomMargin;

		int margin = activity.dpToPx(1);
		// One params object is shared by both fields of the row.
		TableRow.LayoutParams params2 = new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params2.setMargins(margin, margin, margin,
				margin);

		EditText et1 = new EditText(activity.getApplicationContext());
		et1.setBackgroundResource(R.drawable.edittextbackground);
		et1.setLayoutParams(params2);
		et1.setHint("Name");
		et1.setHintTextColor(activity.getResources().getColor(
				R.color.hintcolor));
		et1.setTextColor(activity.getResources().getColor(R.color.textColorPrimary));
		EditText et2 = new EditText(activity.getApplicationContext());
		et2.setBackgroundResource(R.drawable.edittextbackground);
		et2.setLayoutParams(params2);
		et2.setHint("Mobile");
		et2.setTextColor(activity.getResources().getColor(R.color.textColorPrimary));
		et2.setHintTextColor(activity.getResources().getColor(
				R.color.hintcolor));
		// The phone input type brings up a numeric keypad for the mobile field.
		et2.setInputType(InputType.TYPE_CLASS_PHONE);

		tr.setLayoutParams(params);
		tr.addView(et1);
		tr.addView(et2);

		activity.complainantNameInputs.add(et1);
		activity.complainantNumberInputs.add(et2);

		// Placed after the fixed rows and the secondary rows added so far
		activity.rootView.addView(tr,activity.complainantRowCount + 5);

		// Incremented only after the insert, so the index uses the count before this row: the
		// first row goes to 5 and the second to 6. AddPrimaryRowClickListener also places its rows
		// using this count, so it must rise with every secondary row or primary rows would land
		// among these.
		activity.complainantRowCount++;

	}

}
