/*
 * Displays a licenses page and makes the links inside its license texts respond to taps. initViews
 * looks up each license TextView from the layout and sets the action bar title. refreshViews,
 * which onCreate calls right after, gives every one of those views a LinkMovementMethod. Each
 * onResume records the screen name with the event tracker and the application's screen history.
 * The back id in onClick finishes the activity with the closing animation.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

/**
 * Settings - Info > Licenses
 * 
 * 
 */
public class CNSettingLicenseActivity extends CNActivity
{	
	/**
	 * Filled in initViews and used in refreshViews, which calls a method on every one of them, so
	 * each id must exist in layout_setting_license.
	 */
	private TextView				apacheLicenseView	= null;
	private TextView				ffmpegLicenseView	= null;
	private TextView				ffmpegAppendixView	= null;
	private TextView				dlnaAppendixView	= null;
	
	private TextView				horizontalListLicenseView		= null;
	private TextView				imageLoaderLicenseView		= null;
	private TextView				pagerStripLicenseView		= null;
	private TextView				pagerIndicatorLicenseView		= null;
	private TextView				pullToRefreshLicenseView		= null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		refreshViews();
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
		// Runs before super.onResume on every return to the screen, not only on the first create.
		EventTracker.trackScreen("\uc124\uc815 > \uc548\ub0b4 > \uc774\uc6a9\uc57d\uad00");
        trackScreenView();
		CNApplication.getScreenHistory().add("\uc124\uc815 > \uc548\ub0b4 > \uc774\uc6a9\uc57d\uad00");
        Logger.debug("ga log : \uc124\uc815 > \uc548\ub0b4 > \uc774\uc6a9\uc57d\uad00");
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
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit); // screen transition animation
	}
	
	@Override
	protected int getLayoutResId()
	{
		return R.layout.layout_setting_license;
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
		// Same back-control id as the usage-guide screen; finish plays the exit animation when
		// this screen closes.
		case R.id.SETTING_USE_GUIDE_IB_BACK:
			finish();
			break;
		}
	}

	@Override
	protected void initViews()
	{
		// These lookups must come before refreshViews, which onCreate calls next and which uses
		// every field set here.
		apacheLicenseView = (TextView)findViewById(R.id.txApache_License1);
		ffmpegLicenseView = (TextView)findViewById(R.id.txLicense_FFMPAEG);
		ffmpegAppendixView = (TextView)findViewById(R.id.txLicense_FFMPEG_APPENDIX);
		dlnaAppendixView = (TextView)findViewById(R.id.txLicense_DLNA_APPENDIX);
		
		// Open source library licenses
		horizontalListLicenseView = (TextView)findViewById(R.id.txLicense_HorizontalVariableListView);
		imageLoaderLicenseView = (TextView)findViewById(R.id.txAndroid_Universal_Image_Loader);
		pagerStripLicenseView	= (TextView)findViewById(R.id.txPagerSlidingTabStrip);
		pagerIndicatorLicenseView = (TextView)findViewById(R.id.txAndroid_ViewPagerIndicator);
		pullToRefreshLicenseView = (TextView)findViewById(R.id.txAndroid_PullToRefresh);
		
		// Runs after the views are found; the title is a fixed string rather than a string
		// resource.
		setupActionBar();
	}

	@Override
	protected void setupActionBar()
	{
		super.setupActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("\ub77c\uc774\uc120\uc2a4");
	}
	
	@Override
	protected void refreshViews()
	{
		// Without a LinkMovementMethod, links in a TextView are drawn but do not respond to taps.
		// The single shared instance serves all nine views.
		apacheLicenseView.setMovementMethod(LinkMovementMethod.getInstance());
		ffmpegLicenseView.setMovementMethod(LinkMovementMethod.getInstance());
		ffmpegAppendixView.setMovementMethod(LinkMovementMethod.getInstance());
		dlnaAppendixView.setMovementMethod(LinkMovementMethod.getInstance());
		
		horizontalListLicenseView.setMovementMethod(LinkMovementMethod.getInstance());
		imageLoaderLicenseView.setMovementMethod(LinkMovementMethod.getInstance());
		pagerStripLicenseView.setMovementMethod(LinkMovementMethod.getInstance());
		pagerIndicatorLicenseView.setMovementMethod(LinkMovementMethod.getInstance());
		pullToRefreshLicenseView.setMovementMethod(LinkMovementMethod.getInstance());	
	}
	
	public void onResultText(String result)
	{
	}
	
	public void onResultCodes(int resultCode, int resultType)
	{
	}
}
