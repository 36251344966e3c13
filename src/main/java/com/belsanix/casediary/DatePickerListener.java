/*
 * Callback through which DateSpinnerDialog reports a chosen date or a cancel.
 */
package com.belsanix.casediary;

import android.app.Dialog;

import java.util.Calendar;

public interface DatePickerListener {

	void onDateSet(Dialog dialog,
			Calendar date);
	
	void onCancel(Dialog dialog);

}
