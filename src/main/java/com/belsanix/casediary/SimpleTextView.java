/*
 * A text view whose three constructors all apply one shared static text size, 12 by default.
 * setGlobalSize affects only views built afterwards, because existing views keep the size set when
 * they were constructed.
 */
package com.belsanix.casediary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SimpleTextView extends TextView {
	private static float globalTextSize = 12f;

	public SimpleTextView(Context context) {
		super(context);
		setTextSize(globalTextSize);
	}

	public SimpleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextSize(globalTextSize);
	}

	public SimpleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTextSize(globalTextSize);
	}

	public static float getGlobalSize() {
		return globalTextSize;
	}

	public static void setGlobalSize(float globalSize) {
		globalTextSize = globalSize;
	}

}
