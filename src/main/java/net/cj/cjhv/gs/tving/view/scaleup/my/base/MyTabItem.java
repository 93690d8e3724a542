package net.cj.cjhv.gs.tving.view.scaleup.my.base;

import androidx.fragment.app.Fragment;

/** One tab of an older My screen's pager: its title and the fragment it shows. */
public class MyTabItem {
	private final String title;
	private final Fragment fragment;

	public MyTabItem(String title, Fragment fragment) {
		this.title = title;
		this.fragment = fragment;
	}

	public String getTitle() {
		return title;
	}

	public Fragment getFragment() {
		return fragment;
	}
}
