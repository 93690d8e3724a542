/*
 * Shows live channel lists as up to four tabs over a ViewPager, with tab taps and swipes kept in
 * step. onCreate reads the channel categories from the application, builds the tabs and the pager
 * adapter, then sets the title. onNewIntent reuses existing views and only moves to the
 * "pagerNumber" page. Each page selection records a page view, a screen event and a screen-history
 * entry, and each tab selection records a click event.
 */
package net.cj.cjhv.gs.tving.view.channellist;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.view.base.BaseDrawerActivity;

public class CNChannelListActivity extends BaseDrawerActivity implements

		TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
	/**
	 * Supplied by the application; the first four entries name the tabs, and the whole list goes
	 * to the pager adapter.
	 */
	protected ArrayList<CNAppCategoryInfo> categories;
	private TabLayout tabLayout;
	private ViewPager viewPager;
	private ChannelPagerAdapter pagerAdapter = null;
	private ActivityHelper helper = null;
	private TextView titleView ;
	private AppBarLayout appBarLayout ;

	int startPage = 0;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// 辅助处理类是否初始化
		if (this.helper != null) {
			// The helper is created only at the end of onCreate, so until then nothing reloads.
			// After that, the adapter reloads only when the helper reports that the screen
			// changed.
			if (this.helper.hasScreenChanged(this)) {
				// reload the content area
				if (this.pagerAdapter != null) {
					this.pagerAdapter.reload();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Order matters: initViews iterates the categories loaded here, and initTitle writes to
		// the title view that initViews looks up.
		loadCategories2();
		initViews();
		initTitle();

		this.helper = new ActivityHelper(this);
	}

	protected void loadCategories2() {
		CNApplication app = getCNApplication();
		categories = app.getChannelCategories();
	}

	@Override
	protected void initViews() {

		titleView = (TextView) findViewById(R.id.tv_channel_title);
		appBarLayout = (AppBarLayout)findViewById(R.id.appbar) ;
		appBarLayout.setExpanded(true) ;
		startPage = getIntent().getIntExtra("pagerNumber", 0);
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		viewPager = (ViewPager) findViewById(R.id.pager);
		
		int index = 0;

		try {

			for (CNAppCategoryInfo category : categories) {

				// index counts the tabs added and stops at four (0 to 3), so later categories get
				// no tab; six categories give four tabs.
				if (index <= 3) {
					tabLayout.addTab(tabLayout.newTab().setText(
							category.getCategoryName()));
					index++;
				}

			}
		} catch (Exception e) {
			e.getStackTrace();
			// If the list is null or reading it throws, fixed labels fill the tabs from where the
			// loop stopped: at index 0 all four are added, at index 2 only the last two.
			if (index == 0) {
				tabLayout.addTab(tabLayout.newTab().setText(
						R.string.channel_list_live));
				index++;
			}

			if (index == 1) {
				tabLayout.addTab(tabLayout.newTab().setText(
						R.string.channel_list_onair));
				index++;
			}

			if (index == 2) {
				tabLayout.addTab(tabLayout.newTab().setText(
						R.string.channel_list_tvingtv));
				index++;
			}

			if (index == 3) {
				tabLayout.addTab(tabLayout.newTab().setText(
						R.string.channel_list_tvinglive));
			}

		}

		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

		// The page count is the number of tabs actually added, so pages and tabs match.
		final ChannelPagerAdapter adapter = new ChannelPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), categories);
		this.pagerAdapter = adapter;

		viewPager.setAdapter(adapter);
		viewPager.setOffscreenPageLimit(3);
		viewPager.requestTransparentRegion(viewPager);

		viewPager.setCurrentItem(startPage);

		// Called directly because the listeners are registered only below. It records the opening
		// page and selects its tab.
		onPageSelected(startPage);

		// Registering after the initial selection means selecting the opening tab above sends no
		// tab-click event.
		tabLayout.setOnTabSelectedListener(this);
		viewPager.addOnPageChangeListener(this);
	}

	@Override
	protected void initTitle() {

		try {

			// Uses the second entry of the application's category list. If that list is too short
			// or not an ArrayList, the exception is caught and the title keeps the layout's text.
			CNAppCategoryInfo cateInfo = (CNAppCategoryInfo) ((ArrayList) getCNApplication().getCategoryList()).get(1);

			String title = cateInfo.getCategoryName();

			if (!TextUtils.isEmpty(title)) {
				titleView.setText(title);
			} else {
				titleView.setText(R.string.channel_list_title);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();

		AnalyticsTracker.startSession();
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsTracker.stopSession();
	}

	// tab selected
	@Override
	public void onTabSelected(TabLayout.Tab tab) {

		// Moving the pager runs onPageSelected, which selects this already selected tab, so it is
		// reported as a reselection rather than a new selection.
		viewPager.setCurrentItem(tab.getPosition());

		switch (tab.getPosition()) {

		case 0:
			// 인기채널
			AnalyticsTracker.trackEvent("B000001");
			break;

		case 1:
			//방송중채널
			AnalyticsTracker.trackEvent("B000002");
			break;

		case 2:
			//TVING TV채널
			AnalyticsTracker.trackEvent("B000003");
			break;

		case 3:
			//TVING Live채널
			AnalyticsTracker.trackEvent("B000004");
			break;

		default:
			break;
		}
	}

	// page selected
	@Override
	public void onPageSelected(int position) {

		trackPageView(position);
		// Keeps the tab strip in step with swipes; position must be a valid tab index, because
		// getTabAt returns null otherwise.
		tabLayout.getTabAt(position).select();

		switch (position) {
			case 0:
				EventTracker.trackScreen("라이브 > 인기(목록)");
				getCNApplication();
				CNApplication.getScreenHistory().add("라이브 > 인기(목록)");
				Logger.info("ga log : 라이브 > 인기(목록)");
				break;

			case 1:
				EventTracker.trackScreen("라이브 > 전체(목록)");
				getCNApplication();
				CNApplication.getScreenHistory().add("라이브 > 전체(목록)");
				Logger.info("ga log : 라이브 > 전체(목록)");
				break;

			case 2:
				EventTracker.trackScreen("라이브 > 정주행채널(목록)");
				getCNApplication();
				CNApplication.getScreenHistory().add("라이브 > 정주행채널(목록)");
				Logger.info("ga log : 라이브 > 정주행채널(목록)");
				break;

			case 3:
				EventTracker.trackScreen("라이브 > 티빙라이브(목록)");
				getCNApplication();
				CNApplication.getScreenHistory().add("라이브 > 티빙라이브(목록)");
				Logger.info("ga log : 라이브 > 티빙라이브(목록)");
				break;

		}
	}

	// page scrolled and state changed
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Logger.debug(">> onNewIntent()");

		setIntent(intent);

		// A reused activity only changes page; views and title are built again only when they do
		// not exist yet.
		startPage = intent.getIntExtra("pagerNumber", 0);

		if (viewPager == null || tabLayout == null) {
			initViews();

			initTitle();

		} else {
			viewPager.setCurrentItem(startPage);
		}

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	protected void refreshData() {

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_channel_list;
	}

	/**
	 * Builds the page path from the position, with "top" for 0 and any other unmatched value. A
	 * non-empty code is appended as a query parameter, so position 2 with code "x" gives
	 * "/live/list.tving?id=tvingtv&clcode=x".
	 */
	private void trackPageView(int angle) {
		CNApplication applicationCache = (CNApplication) this
				.getApplicationContext();
		String clcode = applicationCache.getClCode();
		if (!TextUtils.isEmpty(clcode)) {
			clcode = "&clcode=" + clcode;
		}
		switch (angle) {
			case 1:
				AnalyticsTracker.trackPage("/live/list.tving?id=onair" + clcode);
				break;

			case 2:
				AnalyticsTracker.trackPage("/live/list.tving?id=tvingtv" + clcode);
				break;

			case 3:
				AnalyticsTracker.trackPage("/live/list.tving?id=tvinglive" + clcode);
				break;

			default:
				AnalyticsTracker.trackPage("/live/list.tving?id=top" + clcode);
				break;
		}

	}

	@Override
	public void onBackPressed() {

		if (isDrawerOpen()) {
			closeDrawer();
		} else {
			super.onBackPressed();
		}

	}

	@Override
	public void onMessage(String title) {
		
	}
	
}
