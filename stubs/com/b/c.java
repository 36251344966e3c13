// Stand-in for the wheel picker widget library, which no registry serves: the text adapter over a String array.
package com.b;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Supplies one centred TextView per item of a String array to a wheel ({@link n}). */
public class c {

    private final Context context;
    private final String[] items;
    private int textSize = 18;

    public c(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    /** Sets the items' text size, in sp. */
    public void a(int textSize) {
        this.textSize = textSize;
    }

    /** Returns the view for the item at index, reusing convertView when it is a TextView. */
    public View a(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(items[index]);
        a(view);
        return view;
    }

    /** Styles an item's view: text size, centre gravity, some padding and a dark text colour. */
    protected void a(TextView view) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(0xFF202020);
    }

    /** The number of items; used by the wheel to keep its current item in range. */
    int count() {
        return items.length;
    }
}
