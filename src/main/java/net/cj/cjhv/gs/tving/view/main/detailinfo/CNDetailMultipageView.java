package net.cj.cjhv.gs.tving.view.main.detailinfo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.customview.CNPagerSlidingTabStrip;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.CNTitledMultiPageView;

/**
 * 상세화면의 Multi View 영역
 */
class CNDetailMultipageView extends CNTitledMultiPageView
{
	// ===========================================================
	// Constructors
	// ===========================================================
	public CNDetailMultipageView(Context context)
	{
		this(context, null);
	}
	
	public CNDetailMultipageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	protected void initViews(Context context)
	{
		// Inflates the layout into this view, then looks up the tab strip and pager the base class
		// works with; both stay null if the layout lacks those ids.
		inflate(context, R.layout.layout_sample_multipage_view, this);

		tabStrip = (CNPagerSlidingTabStrip) findViewById(R.id.pager_sliding_tab_strip);
		viewPager = (ViewPager) findViewById(R.id.pager);
	}
	
	public void setPageChangeListener(final ViewPager.OnPageChangeListener listener)
	{
		// The listener goes on the tab strip, not the pager; calling this before initViews has
		// run throws on the null strip.
		tabStrip.setOnPageChangeListener(listener);
	}
	
	public ViewPager getPager()
	{
		return (viewPager != null) ? viewPager : null;
	}
	
	/**
	 * Pager Position 설정
	 */
	public void setPagerPosition(int nPosition)
	{
		Logger.debug("pwk>>> CNDetailMultipageView() :: setPagerPosition = "+nPosition);
		// No bounds or null check here; callers pass indices already wrapped into range by the
		// activity.
		viewPager.setCurrentItem(nPosition);
	} // end of setPagerPosition
}
