// Stand-in for the wheel picker widget library, which no registry serves: the wheel view.
package com.b;

import android.content.Context;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel showing its current item between the item above and the item below, their views coming
 * from the adapter. A tap on the item above or below, or a vertical drag or scroll, moves the
 * current item by one within the adapter's range. Listeners are told of every change of the
 * current item. Changing the adapter keeps the current item index, even past the new range.
 */
public class n extends LinearLayout {

    private final List<f> listeners = new ArrayList<f>();
    /** The views shown above, at and below the current item. */
    private final View[] slots = new View[3];
    private final int touchSlop;
    private c adapter;
    private int current;
    private float downY;
    private boolean dragged;

    public n(Context context) {
        super(context);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(c adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setCurrentItem(int index) {
        a(index, false);
    }

    public int getCurrentItem() {
        return current;
    }

    /** Adds a listener told of each change of the current item. */
    public void a(f listener) {
        listeners.add(listener);
    }

    /** Sets the current item, kept within the adapter's range; nothing is animated here. */
    public void a(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.count();
        if (count > 0) {
            index = Math.max(0, Math.min(count - 1, index));
        }
        int old = current;
        current = index;
        refresh();
        if (old != index) {
            for (f listener : new ArrayList<f>(listeners)) {
                listener.a(this, old, index);
            }
        }
    }

    /** Moves the current item by delta if that stays within the adapter's range. */
    private void step(int delta) {
        int target = current + delta;
        if (adapter != null && target >= 0 && target < adapter.count()) {
            a(target, true);
        }
    }

    /** Rebuilds the three shown views; a neighbour past either end is kept but invisible. */
    private void refresh() {
        int count = adapter == null ? 0 : adapter.count();
        View[] views = new View[3];
        boolean changed = false;
        for (int i = 0; i < 3; i++) {
            int index = current - 1 + i;
            if (count > 0) {
                views[i] = adapter.a(Math.max(0, Math.min(count - 1, index)), slots[i], this);
                views[i].setVisibility(index >= 0 && index < count ? VISIBLE : INVISIBLE);
                views[i].setAlpha(i == 1 ? 1f : 0.4f);
            }
            changed |= views[i] != slots[i];
        }
        if (count > 0) {
            views[0].setOnClickListener(v -> step(-1));
            views[1].setOnClickListener(null);
            views[1].setClickable(false);
            views[2].setOnClickListener(v -> step(1));
        }
        if (changed) {
            removeAllViews();
            for (int i = 0; i < 3; i++) {
                slots[i] = views[i];
                if (views[i] != null) {
                    addView(views[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    /** Takes the gesture from a tapped neighbour once it becomes a vertical drag. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragged = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(event.getY() - downY) > touchSlop;
        }
        return false;
    }

    /** A drag past the touch slop moves the current item by one per gesture: up to the next, down to the previous. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (!dragged && Math.abs(dy) > touchSlop) {
                    dragged = true;
                    step(dy < 0 ? 1 : -1);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** A scroll wheel moves the current item by one per notch: up to the previous, down to the next. */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (event.isFromSource(InputDevice.SOURCE_CLASS_POINTER)
                && event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            float scroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            if (scroll != 0) {
                step(scroll > 0 ? -1 : 1);
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }
}
