/*
 * Runs the first-launch guide as a set of swipeable pages. CNMainPagerAdapter supplies the pages
 * to the ViewPager inherited from CNPagerBaseActivity, and a CirclePageIndicator draws the dots.
 * The same pageChangeListener is attached to both the pager and the indicator, and it shows or
 * hides the pass button and the dots depending on the page selected. onCreate must run initViews
 * before bindListeners, because initViews looks up the pass button and bindListeners gives it its
 * click handler. Tapping the pass button saves the chosen mode, opens CNMainActivity and closes
 * this screen.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.version1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.indicator.CirclePageIndicator;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

public class CNBeginnersGuideActivity 
extends CNPagerBaseActivity 
implements View.OnClickListener 
{
	private CirclePageIndicator pageIndicator;
	private CNMainPagerAdapter pagerAdapter;
	private ImageView passButton;

	@Override protected void initViews() 
	{
		// Density converts the dp sizes below to pixels; for example, a density of 3.0 gives a 15
		// px dot radius.
		float density = getResources().getDisplayMetrics().density;
		pagerAdapter = new CNMainPagerAdapter(this, pager, null);
		pager =  (ViewPager)this.findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(pageChangeListener);
		pageIndicator = (CirclePageIndicator)this.findViewById(R.id.indicator);
		pageIndicator.setViewPager(pager);
		pageIndicator.setRadius(5 * density);
		pageIndicator.setPageColor(0xFFA0A0A0);
		pageIndicator.setFillColor(0xFFFFFFFF);
		pageIndicator.setStrokeColor(0xFFA0A0A0);
		pageIndicator.setStrokeWidth(0 * density);
		pageIndicator.setPadding(3, 0, 3, 0);
		pageIndicator.setOnPageChangeListener(pageChangeListener);
		// Keeps one page on each side of the current page alive in memory.
		pager.setOffscreenPageLimit(1);
		passButton = (ImageView)this.findViewById(R.id.INTRO_IV_Pass);
	}

	@Override protected void bindListeners() 
	{
		passButton.setOnClickListener(this);
	}

	@Override protected void initData() {}
	@Override public void onMessage(String data) {}

	@Override protected int getLayoutResId() 
	{
		return R.layout.simple_circles;
	}

	@Override protected void onCreate(Bundle savedInstanceState) 
	{
		Logger.log(">> CNBeginnersGuideActivity::onCreate()");
		
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Logger.log("++ density : " + metrics.density);
		Logger.log("++ width : " + metrics.widthPixels);
		Logger.log("++ height : " + metrics.heightPixels);
	}

	@Override protected void onStart() 
	{
		super.onStart();
		// The session started here is ended in onStop, so each period the screen is visible counts
		// as one analytics session.
		AnalyticsTracker.startSession();
		AnalyticsTracker.trackPage("/tvingintro/guide");
	}

	@Override protected void onStop() 
	{
		super.onStop();
		AnalyticsTracker.endSession();
	}

	@Override protected void onDestroy() 
	{	
		View view = findViewById(R.id.root);
		// Pages are torn down and the adapter is released before the view tree is recycled;
		// onPageSelected checks the adapter for null because of this.
		pagerAdapter.destroyAllItems();
		pagerAdapter = null;
		CNUtility.recursiveRecycle(view);
		
		super.onDestroy();
	}

	@Override
	public void onClick(View v) 
	{
		if (v.getId() == R.id.INTRO_IV_Pass) 
		{
			AnalyticsTracker.trackEvent("/tvinglaunchmode/generalmode");
			
			// Both preferences are written before the main screen starts, so it opens in general
			// mode with PREF_FIRSTACCESS_MAIN already false.
			PrefUtil.put("PREF_TVING_MODE", "PREF_NM_MODE");
			PrefUtil.put("PREF_FIRSTACCESS_MAIN", false);
			
			Intent intent = new Intent(this, CNMainActivity.class);
			startActivity(intent);
			
			this.finish();
		}
		
	}
	
	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int pos) {
			Logger.log(">> CNBeginnersGuideActivity::onPageSelected()");
			Logger.log("++ onPageSelected " + pos);
			boolean isFirstAccess = PrefUtil.getBoolean("PREF_FIRSTACCESS_MAIN", true);
			Logger.log("++ isFirstAccess " + isFirstAccess);
			
			if (pagerAdapter != null) {
				pagerAdapter.setAnimation(pos);
			}
			
			// Page 0 shows the pass button and the dots, page 3 shows the dots again if they are
			// hidden, and page 4 hides them; every other page leaves visibility as it was.
			if (pos == 0) 
			{
				Logger.log("++ isFirstAccess " + isFirstAccess);
				ViewUtil.show(passButton);
				ViewUtil.show(pageIndicator);
			}
			else if (pos == 3) 
			{
				if (!pageIndicator.isShown()) 
				{
					ViewUtil.show(pageIndicator);
				}
			}
			else if(pos == 4)
			{
				ViewUtil.hide(pageIndicator);
			}
		}
		
		@Override
		public void onPageScrolled(int pos, float posOffset,
				int posOffsetPixels) {
			Logger.log(">> CNBeginnersGuideActivity::onPageScrolled()");
			Logger.log("++ onPageScrolled " + pos + ", " + posOffset + ", " + posOffsetPixels);
			
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};
}
