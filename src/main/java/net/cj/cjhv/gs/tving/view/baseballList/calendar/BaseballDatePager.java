/*
 * A ViewPager whose page changes always animate for the same time: at construction it uses
 * reflection to swap the pager's private scroller for one that decelerates and ignores the
 * requested duration.
 */
package net.cj.cjhv.gs.tving.view.baseballList.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class BaseballDatePager extends ViewPager {
	public BaseballDatePager(Context context) {
		super(context);
		initScroller();
	}

	public BaseballDatePager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller();
	}

	/**
	 * Both constructors call this after super, when the pager's own scroller already exists. If
	 * the field cannot be found or set, the stack trace is printed and the default scroller stays.
	 */
	private void initScroller() {
		try {
			Field mScroller;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			mScroller.set(this, new BaseballDatePager.FixedDurationScroller(
					getContext()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class FixedDurationScroller extends Scroller {

		public FixedDurationScroller(Context context) {
			super(context, new DecelerateInterpolator());
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy,
				int duration) {
			// Ignore received duration, use fixed one instead
			super.startScroll(startX, startY, dx, dy, 500);
		}
	}

}
