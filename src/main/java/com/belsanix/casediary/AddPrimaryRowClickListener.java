package com.belsanix.casediary;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Adds a name/mobile row. Its two fields go into accusedNameInputs and accusedNumberInputs at the same index, so
 * the lists stay paired.
 */
class AddPrimaryRowClickListener implements View.OnClickListener {

final Newcase activity; // Parent Class Reference

	AddPrimaryRowClickListener( Newcase activity) {
		this.activity=activity;
	}

	/**
	 * Event : Button new primary row clicked
	 * 
	 */
	@Override
	public void onClick(View v) {

		TableRow tr = new TableRow(activity.getApplicationContext());
		int bottomMargin = activity.dpToPx(5);

		TableLayout.LayoutParams params = new TableLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.bottomMargin = bottomMargin;

		// Both fields share params2.
		int margin = activity.dpToPx(1);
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
		et1.setTextColor(activity.getResources().getColor(
				R.color.textColorPrimary));
		EditText et2 = new EditText(activity.getApplicationContext());
		et2.setBackgroundResource(R.drawable.edittextbackground);
		et2.setLayoutParams(params2);
		et2.setHint("Mobile");
		et2.setHintTextColor(activity.getResources().getColor(
				R.color.hintcolor));
		et2.setTextColor(activity.getResources().getColor(
				R.color.textColorPrimary));
		et2.setInputType(InputType.TYPE_CLASS_PHONE);

		tr.setLayoutParams(params);
		tr.addView(et1);
		tr.addView(et2);

		activity.accusedNameInputs.add(et1);
		activity.accusedNumberInputs.add(et2);

		// Placed after the fixed rows and all rows added so far
		activity.rootView.addView(tr,activity.accusedRowCount+7+activity.complainantRowCount);

		// The index also includes complainantRowCount, because secondary rows sit above primary ones. With 2
		// secondary rows and 1 primary row, the next primary row goes at 1 + 7 + 2 = 10.
		activity.accusedRowCount++;
	}// end onClick
}
