/*
 * Picker callbacks for the from-date field; both cancel and set close the dialog.
 */
package com.belsanix.casediary;

import android.app.Dialog;

import java.util.Calendar;

class FromDateSetListener implements DatePickerListener {

	final FromDateClickListener parent;
	
	FromDateSetListener(FromDateClickListener parent) {
		this.parent = parent;
		}

	@Override
	public void onCancel(Dialog picker) {
		picker.dismiss();
	}

	@Override
	public void onDateSet(Dialog picker, Calendar calendar) {
		// A clone is stored so the picker's calendar stays separate; setToday is then applied to
		// the from-date field.
		parent.searchInput.calendar = (Calendar)calendar.clone();
			parent.searchInput.setToday(parent.searchInput.fromDateInput);
		picker.dismiss();
	}

}
