/*
 * Horizontal scroller that fills its single child container with views from an adapter and scrolls
 * a chosen child to the middle of the screen. setAdapter runs populate, which clears the first
 * child group, resets the tracked center index and adds one view per adapter item. setCenter then
 * restyles the previously centered child, marks the new one red and smooth-scrolls. Both methods
 * share centerIndex, so setCenter expects populate to have run and the position to be in range.
 */
package net.cj.cjhv.gs.tving.view.commonview.LockingScroll;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class CenterLockHorizontalScrollView extends HorizontalScrollView
{
	private Context context = null;
	private int centerIndex = 0;
	
	public CenterLockHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		setSmoothScrollingEnabled(true);
	}
	
	/**
	 * Any exception from populate, including the missing-child case, is printed here and not
	 * passed on to the caller.
	 */
	public void setAdapter(android.widget.Adapter adapter)
	{
        try {
            populate(adapter);
        }
        catch (Exception e) {e.printStackTrace();}
	}
	
	private void populate(android.widget.Adapter adapter) throws Exception 
	{
       // The layout must supply a container child; items are added to it rather than to this view.
       if(getChildCount() == 0)
       {
           throw new Exception("At least one child needed.");
       }
       
       if(getChildCount() == 0 || adapter == null) return; // nothing to do
       
       ViewGroup parent = ((ViewGroup) this.getChildAt(0));
       parent.removeAllViews();
       centerIndex = 0;
       
       for(int i = 0; i < adapter.getCount(); i++)
       {
           parent.addView(adapter.getView(i, null, parent));
       }
	}
	
	/*
	 * 선택된 view미 중앙이 오도록 scroll
	 */
	public void setCenter(final int position)
	{
		final ViewGroup vg = (ViewGroup) getChildAt(0);
		
		final View prevChild = vg.getChildAt(centerIndex);
		prevChild.setBackgroundColor(Color.parseColor("#64CBD8"));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 5, 5, 5);
		prevChild.setLayoutParams(params);
		
		final View child = vg.getChildAt(position);
		child.setBackgroundColor(Color.RED);
		int middle = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth() / 2;
		// Uses the display width, not this view's width. With a 1080-pixel display, middle is 540;
		// a child at left 1000 with width 200 gives a target scroll of 1000 - 540 + 100 = 560.
		smoothScrollTo(child.getLeft() - middle + (child.getWidth() / 2), 0);
		
		centerIndex = position;
	}
}
