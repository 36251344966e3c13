package com.belsanix.casediary;

import android.app.Dialog;

import java.util.Calendar;

class DatePickerCallback implements DatePickerListener {

final OpenDatePickerClickListener parent;// Parent Class Reference

DatePickerCallback(OpenDatePickerClickListener parent) {
this.parent=parent;
}

/**
* Event : Date-Spinner Date Selected
* 
* @param dialog
* @param date
*/
@Override
public void onDateSet(Dialog dialog, Calendar date) {
// A clone is stored so later changes to the dialog's calendar do not alter the activity's date.
parent.activity.calendar = (Calendar) date.clone();
parent.activity.setDateToday();
dialog.dismiss();
}

/**
* Event : Date-Spinner Cancelled
* 
* @param dialog
*/
@Override
public void onCancel(Dialog dialog) {
dialog.dismiss();
}
}
