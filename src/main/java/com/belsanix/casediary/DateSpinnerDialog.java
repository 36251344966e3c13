/*
 * Untitled dialog showing day, month and year wheels side by side above Ok and Cancel buttons,
 * starting at a given Calendar. Wheel positions map to values by offset: month index equals
 * Calendar.MONTH, day index is day minus one, and year index 0 is the current year minus
 * yearRange. One DateChangeListener on the month and year wheels calls getSelectedDate on each
 * change, which rebuilds the day adapter so its length fits the chosen month. The Ok and Cancel
 * listeners hand the results to the caller's DatePickerListener.
 */
package com.belsanix.casediary;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.b.n;

import java.util.Calendar;

public class DateSpinnerDialog extends Dialog {

	private Context context;
	/**
	 * Set to 115 in the constructor, so the year wheel spans 231 years centred on the current
	 * year.
	 */
	private int yearRange;

	@SuppressLint("NewApi")
	public DateSpinnerDialog(Context context, Calendar date,
			DatePickerListener listener) {
		super(context);

		// Set field values
		yearRange = 115;
		this.context = context;

		/*
		 * Create inner view containers
		 */

		// Create layout to hold date spinner views
		LinearLayout mainContainer = new LinearLayout(this.context);
		mainContainer.setOrientation(LinearLayout.VERTICAL);

		// Create layout to hold day, month, year spinner views
		LinearLayout spinnerContainer = new LinearLayout(this.context);

		// Control container to hold ok and cancel buttons
		LinearLayout controlContainer = new LinearLayout(this.context);

		// Screen buttons
		Button okButton = new Button(this.context);
		Button cancelButton = new Button(this.context);
		okButton.setText("Ok");
		cancelButton.setText("Cancel");
		okButton.setTextSize(18);
		// setAllCaps exists from API 14; the test is strictly greater, so API 14 devices keep the
		// default capitals.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			okButton.setAllCaps(false);
		}
		cancelButton.setTextSize(18);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			cancelButton.setAllCaps(false);
		}

		/*
		 * Create date spinners
		 */

		n monthSpinner = new n(this.context);
		n yearSpinner = new n(this.context);
		n daySpinner = new n(this.context);

		/*
		 * Build view hierarchies
		 */

		spinnerContainer.addView(daySpinner, new TableLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		spinnerContainer.addView(monthSpinner, new TableLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 0.95f));
		spinnerContainer.addView(yearSpinner, new TableLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 0.95f));

		// Set Dialog view
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		controlContainer.addView(okButton, new TableLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		controlContainer.addView(cancelButton, new TableLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		controlContainer.setPadding(5, 5, 5, 5);

		mainContainer.addView(spinnerContainer);
		mainContainer.addView(controlContainer);

		// The no-title window feature requested above must come before this call, or the framework
		// throws.
		this.setContentView(mainContainer);
		// Stretches the dialog window to the full screen width.
		this.getWindow().setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		DateChangeListener dateListener = new DateChangeListener(this,
				yearSpinner, monthSpinner, daySpinner);

		/*
		 * Initialize wheels
		 */

		Calendar now = Calendar.getInstance();

		// Calendar months are zero-based, so the index matches monthArray directly.
		int month = date.get(Calendar.MONTH);
		String[] monthArray = new String[] { "Jan", "Feb", "Mar", "Apr", "May",
				"Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

		monthSpinner.setViewAdapter(new MonthWheelAdapter(this, context,
				monthArray, month));
		monthSpinner.setCurrentItem(month);
		monthSpinner.a(dateListener);

		int year = date.get(Calendar.YEAR);
		int currentYear = now.get(Calendar.YEAR);

		yearSpinner.setViewAdapter(new NumericWheelAdapter(this, context,
				currentYear - yearRange, currentYear + yearRange, yearRange));
		// Year index is the offset from the first year, e.g. a date in the current year gives
		// index 115.
		yearSpinner.setCurrentItem(year - (currentYear - yearRange));
		yearSpinner.a(dateListener);

		// Builds the day adapter for the initial month and year before the day index is set below,
		// so that index falls within the right length.
		getSelectedDate(yearSpinner, monthSpinner, daySpinner);

		int day = date.get(Calendar.DAY_OF_MONTH);
		// Day index is day-of-month minus one, e.g. the 15th gives 14.
		daySpinner.setCurrentItem(day - 1);
		okButton.setOnClickListener(new DatePickerOkListener(this, yearSpinner,
				monthSpinner, daySpinner, listener));
		cancelButton
				.setOnClickListener(new DatePickerCancelListener(this, listener));
	}

	Calendar getSelectedDate(n year, n month,
			n day) {
		// Starts from now and overwrites year, month and day, so time fields keep the current
		// time. Year is now's year plus the index minus yearRange, matching the offset used when
		// the wheel was built.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR,
				cal.get(Calendar.YEAR) + (year.getCurrentItem() - yearRange));
		cal.set(Calendar.MONTH, month.getCurrentItem());
		// Day 1 is set before the maximum is read, so a current day of 31 cannot roll a shorter
		// target month into the next one.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		int maximumDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		// The day adapter is replaced on every call; its last argument is always 0 here because
		// the day was just set to 1.
		day.setViewAdapter(new NumericWheelAdapter(this, context, 1,
				maximumDay, cal.get(Calendar.DAY_OF_MONTH) - 1));
		// Keeps the held day but caps it at the month length, e.g. day 31 held and the month
		// changed to April gives 30.
		int selectDay = Math.min(maximumDay, day.getCurrentItem() + 1);
		day.a(selectDay - 1, true);
		cal.set(Calendar.DAY_OF_MONTH, selectDay);
		return cal;
	}

}
