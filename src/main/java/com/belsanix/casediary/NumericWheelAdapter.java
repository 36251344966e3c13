/*
 * Number adapter for the dialog's year and day wheels, built from a minimum and maximum, with bold
 * item text. The stored value is yearRange for the year wheel and 0 for the day wheel, and
 * position holds the index rendered most recently.
 */
package com.belsanix.casediary;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.b.e;

class NumericWheelAdapter extends e {

    final DateSpinnerDialog dialog;
    int position, initialValue;

    public NumericWheelAdapter(DateSpinnerDialog dialog, Context context, int minValue, int maxValue, int value) {

        super(context, minValue, maxValue);
        this.dialog = dialog;
        this.initialValue = value;
        this.a(21);
    }

    @Override
    public View a(int position, View cachedView, ViewGroup parent) {

        this.position = position;
        return super.a(position, cachedView, parent);

    }

    @Override
    protected void a(TextView view) {

        super.a(view);
        view.setTypeface(null, Typeface.BOLD);

    }

}
