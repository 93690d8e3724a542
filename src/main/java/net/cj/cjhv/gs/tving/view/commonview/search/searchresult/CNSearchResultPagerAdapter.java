/*
 * Supplies a ViewPager with five search-result pages, one per manager object, and each manager
 * builds and owns its page's view. Titles come from the TITLES string resources by position.
 * instantiateItem asks the manager at that position for its layout and adds it to the pager.
 * refreshSearchingView and visiblityProgress pass a data refresh or a progress toggle to all five
 * managers at once, so callers do not reach a manager directly.
 */
package net.cj.cjhv.gs.tving.view.commonview.search.searchresult;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import net.cj.cjhv.gs.tving.R;

public class CNSearchResultPagerAdapter extends PagerAdapter {

	Context mContext;
	/**
	 * Tab order is fixed: index i here must line up with the manager branch for position i in
	 * instantiateItem, and getCount is taken from this array's length, so the two must change
	 * together.
	 */
	private static final int[] TITLES = { R.string.whole, R.string.main_pager_menu_tv, R.string.main_pager_menu_vod,
			R.string.main_pager_menu_movie, R.string.main_pager_menu_clip };

	CNSearchMgrTotalContents m_mgrTotal;
	CNSearchMgrTV m_mgrTV;
	CNSearchMgrVOD m_mgrVOD;
	CNSearchMgrMovie m_mgrMovie;
	CNSearchMgrClip m_mgrClip;

	public CNSearchResultPagerAdapter(CNSearchResultActivity c, ViewPager mMainPager) {

		mContext = c;
		m_mgrTotal = new CNSearchMgrTotalContents(c, mMainPager);
		m_mgrTV = new CNSearchMgrTV(c, mMainPager);
		m_mgrVOD = new CNSearchMgrVOD(c, mMainPager);
		m_mgrMovie = new CNSearchMgrMovie(c, mMainPager);
		m_mgrClip = new CNSearchMgrClip(c, mMainPager);
	}

	@Override
	public CharSequence getPageTitle(int position) {

		// The cast to Activity holds because the constructor only accepts a
		// CNSearchResultActivity.
		return ((Activity) mContext).getBaseContext().getResources().getString(TITLES[position]);
	}

	@Override
	public int getCount() {
		return TITLES.length;
	}

	@Override
	public boolean isViewFromObject(View pager, Object obj) {
		// instantiateItem returns the page view itself as its key object, so an identity
		// comparison is enough.
		return pager == obj;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = null;

		if (position == 0)
		{
			v = m_mgrTotal.getAddViewLayout();
		}

		else if (position == 1)
		{
			v = m_mgrTV.getAddViewLayout();
		}

		else if (position == 2)
			v = m_mgrVOD.getAddViewLayout();

		else if (position == 3)
			v = m_mgrMovie.getAddViewLayout();

		else if (position == 4)
			v = m_mgrClip.getAddViewLayout();

		((ViewPager) container).addView(v, 0);
		// The view doubles as the key object that isViewFromObject and destroyItem receive back.
		return v;
	}

	/**
	 * Notifies all five managers, including those whose page the pager has not instantiated yet.
	 */
	public void refreshSearchingView() {
		m_mgrTotal.notifyDataUpdate();
		m_mgrTV.notifyDataUpdate();
		m_mgrVOD.notifyDataUpdate();
		m_mgrClip.notifyDataUpdate();
		m_mgrMovie.notifyDataUpdate();
	}

	/**
	 * The null checks let this run at any point, although the constructor sets all five managers.
	 */
	public void visiblityProgress(boolean isShow) {
		if (m_mgrTotal != null)
			m_mgrTotal.showProgress(isShow);

		if (m_mgrTV != null)
			m_mgrTV.showProgress(isShow);

		if (m_mgrVOD != null)
			m_mgrVOD.showProgress(isShow);

		if (m_mgrClip != null)
			m_mgrClip.showProgress(isShow);

		if (m_mgrMovie != null)
			m_mgrMovie.showProgress(isShow);

	}

}
