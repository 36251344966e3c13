package com.belsanix.casediary;

import android.view.View;

class OpenDatePickerClickListener implements View.OnClickListener {

final Newcase activity; // Parent Class Reference


OpenDatePickerClickListener( Newcase activity) {
this.activity=activity;
}

/**
* Event : Date field clicked, opens the date spinner
*/
@Override
public void onClick(View v) {
// The picker opens on the activity's current calendar. The chosen date comes back through
// DatePickerCallback.
DateSpinnerDialog dateSpinnerDialog = new DateSpinnerDialog(
activity,activity.calendar, new DatePickerCallback(this));
dateSpinnerDialog.show();
}
}
