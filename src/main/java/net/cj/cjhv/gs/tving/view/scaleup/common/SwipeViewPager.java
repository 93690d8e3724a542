/*
 * ViewPager that ignores all touch input, so pages change only through code, and
 * setCurrentItem(int) always switches pages without the slide animation.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

public class SwipeViewPager extends ViewPager {

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y)
    {
        // A hidden view reports false without checking its children. Shown
        // HomeHorizontalRecyclerView, SeekBar and HomeViewPager instances report true for any
        // direction and position, and other views fall back to ViewPager's own check.
        if (!v.isShown())
            return false;
        if (v instanceof HomeHorizontalRecyclerView)
            return true;
        else if (v instanceof SeekBar)
            return true;
        else if (v instanceof HomeViewPager)
            return true;
        else
            return super.canScroll(v, checkV, dx, x, y);
    }
}
