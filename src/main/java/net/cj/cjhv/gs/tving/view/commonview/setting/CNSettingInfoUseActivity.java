/*
 * Shows a usage-guide menu whose entries each open another screen. onClick maps a view id to a
 * target: the FAQ and use-info entries go through startActivityPlain, and the two guide entries go
 * through startActivityWithExtra, which passes a boolean extra. The back id finishes the activity.
 * A page view is logged once per fresh create, while each onResume records the screen name with
 * the event tracker and the application's screen history before calling the superclass.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguidePlayer;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide2.CNBeginnersGuide2Activity;
import net.cj.cjhv.gs.tving.view.commonview.setting.faq.CNSettingInfoFAQActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.useinfo.CNSettingInfoUseInfoActivity;

/**
 * Settings - Info > Usage guide
 * 
 * 
 */
public class CNSettingInfoUseActivity extends CNActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		refreshViews();
		
		// savedInstanceState is null only on a fresh start, so a recreated activity does not log
		// the page view a second time.
		if (savedInstanceState == null)
		{
			AnalyticsTracker.trackPageView("/guide/manual.tving");
		}
		
		overridePendingTransition(R.anim.start_enter, R.anim.start_exit); // screen transition animation
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		// Runs on every return to this screen, so the screen is tracked and appended to the
		// history each time, not once per create.
		EventTracker.trackScreen("\uc124\uc815 > \uc548\ub0b4 > \uc774\uc6a9\uc548\ub0b4");
        trackScreenView();
		CNApplication.getScreenHistory().add("\uc124\uc815 > \uc548\ub0b4 > \uc774\uc6a9\uc548\ub0b4");
        Logger.debug("ga log : \uc124\uc815 > \uc548\ub0b4 > \uc774\uc6a9\uc548\ub0b4");
		super.onResume();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	public void finish()
	{
		super.finish();
		// Set after super.finish so the closing transition uses the exit animation pair rather
		// than the default one.
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit); // screen transition animation
	}
	
	@Override
	protected int getLayoutResId()
	{
		return R.layout.layout_setting_infouse;
	}
	
	
	@Override
	protected void bindListeners() {

	}
	
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		switch (id)
		{
		case R.id.SETTING_USE_GUIDE_IB_BACK:
			finish();
			break;
		case R.id.setting_FAQ:
			startActivityPlain(CNSettingInfoFAQActivity.class);
			break;
		case R.id.setting_UseInfo:
			startActivityPlain(CNSettingInfoUseInfoActivity.class);
			break;
		case R.id.setting_beginner:
			// Both guide entries pass true, each under the extra key its own target screen reads.
			startActivityWithExtra(CNBeginnersGuide2Activity.class,
					"INTENT_EXTRA_SETTING", true);
			break;
		case R.id.setting_player:
			startActivityWithExtra(CNBeginnerguidePlayer.class
					, "INTENT_PARAM_START_FROM_SETTING",
					true);
			break;
		}

	}

	@Override
	protected void initViews()
	{
		setupActionBar();
	}

	@Override
	protected void refreshViews()
	{
	}
	
	@Override
	protected void setupActionBar()
	{
		super.setupActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("\uc774\uc6a9\uc548\ub0b4");
	}
	
	@Override
	public void onMessage(String result)
	{
	}
	
	@Override
	public void onDialogResult(int resultCode, int resultType)
	{
	}
	private void startActivityPlain(Class<?> activity)
	{
		Logger.debug(">> CNSettingInfoUseActivity::startActivities()");

		Intent intent = new Intent(this, activity);
		// With CLEAR_TOP, if the target is already in the task, the activities above it are closed
		// and the existing one is brought forward instead of a second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	// Opens the given screen and passes a boolean extra to it
	private void startActivityWithExtra(Class<?> activity, String type,
			boolean isBeginner) {
		Logger.debug(">> CNSettingInfoUseActivity::startActivitiesWithExtra()");

		Intent intent = new Intent(this, activity);
		// The extra key comes from the caller, so this one helper serves targets that read
		// different extra names.
		intent.putExtra(type, isBeginner);
		startActivity(intent);
	}
}
