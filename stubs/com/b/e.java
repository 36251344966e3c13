// Stand-in for the wheel picker widget library, which no registry serves: the numeric adapter.
package com.b;

import android.content.Context;

/** Text adapter over the numbers min..max (both included), item 0 being min. */
public class e extends c {

    public e(Context context, int min, int max) {
        super(context, numbers(min, max));
    }

    private static String[] numbers(int min, int max) {
        String[] numbers = new String[Math.max(0, max - min + 1)];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = String.valueOf(min + i);
        }
        return numbers;
    }
}
