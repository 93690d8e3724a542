/*
 * Supplies the four tabs of the purchase pager: ticket, episode, movie and cash. Each tab is
 * backed by a manager, and the constructor creates all four up front. instantiateItem takes the
 * view from the matching manager, which also starts that tab's first load, and uses the view
 * itself as the page key. destroyAllItems releases every manager.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving.purchase;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import net.cj.cjhv.gs.tving.R;

/**
 * @category 구매내역 메뉴에서 사용하는 Adapter 클래스
 */
public class CNPurchasePagerAdapter extends PagerAdapter {
	/**
	 * The array order fixes the tab positions and matches the branches in instantiateItem.
	 * getCount uses its length, so positions run from 0 to 3.
	 */
	private static final int[] TITLES = new int[] { R.string.mytving_use, R.string.mytving_cast, R.string.mytving_movie, R.string.mytving_cache };

	Context mContext = null;
	CNPurchaseTicketMgr mgrTicket = null;
	CNPurchaseEpisodeMgr mgrEpisode = null;
	CNPurchaseMovieMgr mgrMovie = null;
	CNPurchaseCashMgr mgrCash = null;

	/**
	 * 
	 * @param c
	 * @param mMainPager
	 * @param nInitSubIndex 최초 진입 화면에서 나와야 하는 화면의 인덱스를 받는다.
	 */
	public CNPurchasePagerAdapter(CNPurchaseActivity c, ViewPager mMainPager, int nInitSubIndex) {
		mContext = c;
		mgrTicket = new CNPurchaseTicketMgr(c, mMainPager, null);
		// Only the episode manager receives the index of the sub-screen to show first.
		mgrEpisode = new CNPurchaseEpisodeMgr(c, mMainPager, nInitSubIndex);
		mgrMovie = new CNPurchaseMovieMgr(c, mMainPager, null);
		mgrCash = new CNPurchaseCashMgr(c, mMainPager, null);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return ((Activity) mContext).getBaseContext().getResources().getString(TITLES[position]);
	}

	@Override
	public int getCount() {
		return TITLES.length;
	}

	@Override
	public boolean isViewFromObject(View pager, Object object) {
		// This holds because instantiateItem returns the view itself as the page key.
		return (pager == object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View v = null;
		if (position == 0) {
			v = mgrTicket.getAddViewLayout();

		} else if (position == 1) {
			v = mgrEpisode.getAddViewLayout();

		} else if (position == 2) {
			v = mgrMovie.getAddViewLayout();

		} else {
			// Position 3, and any position beyond it, maps to the cash tab.
			v = mgrCash.getAddViewLayout();

		}
		((ViewPager) container).addView(v, 0);
		// The view is returned as the key that isViewFromObject compares against.
		return v;
	}

	/**
	 * 생성된 모든 항목을 제거한다.
	 * 
	 */
	public void destroyAllItems() {
		// Call this only after the pager has stopped using the adapter, because instantiateItem
		// and getPageTitle read the fields cleared here.
		if (mgrTicket != null) {
			mgrTicket.destroy();
		}
		if (mgrEpisode != null) {
			mgrEpisode.destroy();
		}
		if (mgrMovie != null) {
			mgrMovie.destroy();
		}
		if (mgrCash != null) {
			mgrCash.destroy();
		}
		mgrTicket = null;
		mgrEpisode = null;
		mgrMovie = null;
		mgrCash = null;

		mContext = null;
	}
}
