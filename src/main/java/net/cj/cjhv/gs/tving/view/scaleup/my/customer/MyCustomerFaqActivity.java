/*
 * FAQ screen built on the base tab pager, with one tab per CustomerCategory value, each holding
 * the fragment CategoryFragmentFactory makes for it. An optional CATEGORY intent extra preselects
 * a tab. On tablets the tabs are fixed and filled in landscape but scrollable in portrait.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import android.content.res.Configuration;
import android.os.Bundle;

import util.StringHelper;
import common.DeviceInfoUtil;

import com.google.android.material.tabs.TabLayout;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyTabItem;
import category.CustomerCategory;

public class MyCustomerFaqActivity extends MyBaseActivity
{
	@Override
	protected String getTitleText()
	{
		return StringHelper.getString(this, R.string.mycustomerfaq_title);
	}

	@Override
	protected List getTabItems() {
		// Tabs follow the order of CustomerCategory.values(), so reordering the enum reorders the
		// tabs.
		List items = new ArrayList();

		CustomerCategory[] categories = CustomerCategory.values();
		for (CustomerCategory category : categories) {
			String title = category.title;
			items.add(new MyTabItem(title, CategoryFragmentFactory.createFragment(category)));
		}

		return items;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (DeviceInfoUtil.isTablet(CNApplication.t()))
		{
			TabLayout tabLayout = (TabLayout)findViewById(R.id.myTabLayout);

			// Orientations other than landscape and portrait leave the tab mode as it is.
			switch (newConfig.orientation) {
				case Configuration.ORIENTATION_LANDSCAPE: // 가로 전환
					tabLayout.setTabMode(TabLayout.MODE_FIXED);
					tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
					break;
				case Configuration.ORIENTATION_PORTRAIT: // 세로 전환
					tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
					break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent() != null && getIntent().hasExtra("CATEGORY")) {
			// Runs after super.onCreate has built the pager. fromCode turns the code into a title,
			// which is matched against the page titles; if none matches, the first tab stays
			// selected.
			selectTabByTitle(CustomerCategory.fromCode(getIntent().getStringExtra("CATEGORY")));
		}

		// The same tablet rule is applied at start, since onConfigurationChanged only runs on
		// later changes.
		if (DeviceInfoUtil.isTablet(CNApplication.t())) {
			TabLayout tabLayout = (TabLayout)findViewById(R.id.myTabLayout);

			if (DeviceInfoUtil.isLandscape(CNApplication.t())) {
				tabLayout.setTabMode(TabLayout.MODE_FIXED);
				tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
			} else {
				tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
			}
		}

		ViewUtils.setStatusBarColor(this, R.color.black);
	}
}
