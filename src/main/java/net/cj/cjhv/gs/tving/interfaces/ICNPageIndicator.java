/*
 * Binds an indicator to a ViewPager, optionally at a start page, and receives that pager's
 * page-change events.
 */
package net.cj.cjhv.gs.tving.interfaces;

import android.support.v4.view.ViewPager;

public interface ICNPageIndicator extends ViewPager.OnPageChangeListener {
	void setViewPager(ViewPager view);
	void setViewPager(ViewPager view, int initialPosition);
	void setCurrentItem(int item);
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
	void notifyDataSetChanged(); 
}
