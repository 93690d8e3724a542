/*
 * Abstract activity base whose only addition is a protected ViewPager field that subclasses assign
 * and use.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.version1;

import android.support.v4.view.ViewPager;

import net.cj.cjhv.gs.tving.view.base.CNActivity;

public abstract class CNPagerBaseActivity extends CNActivity
{
	protected ViewPager pager;
}
