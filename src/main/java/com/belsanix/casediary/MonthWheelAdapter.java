/*
 * Month-name adapter for the dialog's month wheel that renders items through the base adapter and
 * then makes their text bold. It stores the initial month index passed by the dialog and the last
 * position it rendered.
 */
package com.belsanix.casediary;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.b.c;

class MonthWheelAdapter extends c {

    final DateSpinnerDialog dialog;
    int position, initialValue;

    public MonthWheelAdapter(DateSpinnerDialog dialog, Context context, String[] items, int value) {

        super(context, items);
        this.dialog = dialog;
        this.initialValue = value;
        this.a(21);

    }

    @Override
    public View a(int position, View cachedView, ViewGroup parent) {

        // Holds the index rendered most recently, which need not be the selected item.
        this.position = position;
        return super.a(position, cachedView, parent);
    }

    @Override
    protected void a(TextView view) {

        super.a(view);
        view.setTypeface(null, Typeface.BOLD);
    }

}
