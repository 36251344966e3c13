package com.belsanix.casediary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/*
 * A ListView that measures the height of its items so that it can be placed inside another list view.
 * An override is needed to handle the touch events
 */
public class NestedListView extends ListView implements View.OnTouchListener,AbsListView.OnScrollListener
{
	private int scrollState=-1;
	
	public NestedListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		/*Initialize the listener for scroll state and touch events*/
		super.setOnScrollListener(this);
		// The view registers itself as its own scroll and touch listener.
		super.setOnTouchListener(this);
	}
	
	/*Overriding the onMeasure method*/
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int height = 0;
		int actualHeight = 0;
		
		/*Need to find the max size and current size to layout the child view*/
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		int size = MeasureSpec.getSize(heightMeasureSpec);

		// With an exact height, the height measured by super is kept. Otherwise the row heights
		// are added up.
		if(mode == MeasureSpec.EXACTLY)
	    	height = getMeasuredHeight();
	    else
	    {
	    	final ListAdapter listAdapter = getAdapter();
	        /*Check whether there is any items in the list.*/
	        if(listAdapter != null && !listAdapter.isEmpty())
	        {
	        	/*Lay out each child view with wrap content for width and height.
	        	* LayoutParams are used by views to tell their parents how they want to be laid out.
	        	*/
	            // i is kept outside the loop so it can count the measured rows for the divider
	            // total. Three 40 px rows with a 2 px divider give 40*3 + 2*3 = 126.
	            int i = 0;
	            /*Loop throug the list view and measure at most 99 views*/
	            for(; i < listAdapter.getCount() && i < 99; i++)
	            {
	            	// Passing null gives getView no view to recycle. At most 99 rows are measured.
	            	View childView = listAdapter.getView(i, null, this);
	                if(childView instanceof ViewGroup)
	                	childView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	                childView.measure(widthMeasureSpec, heightMeasureSpec);
	                actualHeight += childView.getMeasuredHeight();
	            }
	            height = actualHeight + (getDividerHeight() * i);
	        }

	        // Under AT_MOST, a total above the limit is cut down to it, so 500 px of rows with a
	        // 300 px limit gives 300. With no adapter or no rows, the height is 0.
	        if(mode == MeasureSpec.AT_MOST && height > size)
	        	height = size;
	    }
	    setMeasuredDimension(getMeasuredWidth(), height);
	}

	/*Called while scrolling the windoe*/
	@Override
	public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
	{
		final ListAdapter listAdapter = getAdapter();
		if(listAdapter != null && listAdapter.getCount() > 99 && scrollState == SCROLL_STATE_FLING)
			scrollBy(0, -1);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{

	}

	/*Called while toching on the window*/
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		final ListAdapter listAdapter = getAdapter();
		/*This is a tweak around to make the list scroll properly when the list view gets scrolled*/
		if(listAdapter != null && listAdapter.getCount() > 99 && scrollState == SCROLL_STATE_FLING)
			scrollBy(0, 1);
		// Returning false lets ListView handle the touch as usual.
		return false;
	}

}
