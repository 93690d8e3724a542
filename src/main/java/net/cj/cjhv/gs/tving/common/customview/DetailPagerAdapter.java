package net.cj.cjhv.gs.tving.common.customview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/** The pages of a titled multi-page view (detail, play list): titled fragments that share the view's tab strip. */
public class DetailPagerAdapter extends CNTitledFragmentAdapter {

	public DetailPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setTabStrip(CNPagerSlidingTabStrip tabStrip) {
		setPagerSlidingTabStrip(tabStrip);
	}

	public void addPage(CNTitledFragment page) {
		addFragment(page);
	}

	public void addItem(CNTitledFragment page) {
		addFragment(page);
	}

	public Fragment getPage(int index) {
		return getFragment(index);
	}

	public Fragment getPageAt(int index) {
		return getFragment(index);
	}

	public int getPageCount() {
		return getCount();
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public void refreshPages() {
		notifyDataSetChanged();
	}

	public void release() {
		destroy();
	}
}
