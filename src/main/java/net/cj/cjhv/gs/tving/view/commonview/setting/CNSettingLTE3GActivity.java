/*
 * Shows two check icons that allow watching and downloading over mobile data. Each is stored as
 * its own boolean, plus a shared PREF_SETTING_LTE3G count. loadSetting reads both booleans, which
 * default to true, and draws the icons. onClick flips one, redraws it and calls saveLteSetting at
 * once with the count moved by one. Turning downloads off while Wi-Fi is not connected also stops
 * the running download and clears the waiting queue, using the download helper obtained in
 * initViews.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.download.CNContentDownloadHelper;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

/**
 * Settings > LTE/3G settings
 * 
 * 
 */
public class CNSettingLTE3GActivity extends CNActivity
{
	private ImageView				watchIcon		= null;
	private ImageView				downIcon		= null;
	
	private boolean					watchEnabled;
	private boolean					downEnabled;
	
	private CNContentDownloadHelper	downloadManager;
	
	/**
	 * Count used when PREF_SETTING_LTE3G is missing. With both options defaulting to on, it equals
	 * the number of enabled options.
	 */
	private int						defaultSettingValue	= 2;
	private boolean					defaultChecked	= true;
	
	public void loadSetting()
	{
		Logger.debug(">> CNSettingLTE3GActivity::setCheck()");
		
		// Missing keys fall back to defaultChecked, so both options start enabled.
		watchEnabled = PrefUtil.getBoolean("PREF_LTE_WATCH", defaultChecked);
		downEnabled = PrefUtil.getBoolean("PREF_LTE_DOWN", defaultChecked);
		
		Logger.debug("++ m_isLte3gWatch =" + watchEnabled);
		Logger.debug("++ m_isLte3gDown =" + downEnabled);
		
		if (watchEnabled)
		{
			watchIcon.setBackgroundResource(R.drawable.cmn_check_on);
		}
		else
		{
			watchIcon.setBackgroundResource(R.drawable.cmn_check_off);
		}
		
		if (downEnabled)
		{
			downIcon.setBackgroundResource(R.drawable.cmn_check_on);
		}
		else
		{
			downIcon.setBackgroundResource(R.drawable.cmn_check_off);
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		loadSetting();
		refreshViews();
		
		AnalyticsTracker.trackPageView("/guide/networksetting.tving");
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
		EventTracker.trackScreen("\uc124\uc815 > LTE/3G \uc124\uc815");
        trackScreenView();
		CNApplication.getScreenHistory().add("\uc124\uc815 > LTE/3G \uc124\uc815");
        Logger.debug("ga log : \uc124\uc815 > LTE/3G \uc124\uc815");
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
		return net.cj.cjhv.gs.tving.R.layout.layout_setting_lte3g2;
	}
	
	@Override
	public void bindListeners()
	{
		// Routes clicks on the two icons to this activity's onClick.
		watchIcon.setOnClickListener(this);
		downIcon.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		Logger.debug(">> CNSettingLTE3GActivity::onClick()");
		
		// Read before the switch so each branch writes the stored count plus or minus one. For
		// example, with both options on the count is 2, and turning watching off stores 1 along
		// with PREF_LTE_WATCH set to false.
		int level = PrefUtil.getInt("PREF_SETTING_LTE3G", defaultSettingValue);
		
		switch (v.getId())
		{
		case R.id.m_ivLte3g_watching:
			if (watchEnabled)
			{
				watchEnabled = false;
				watchIcon.setBackgroundResource(R.drawable.cmn_check_off);
				saveLteSetting(level - 1, 0, watchEnabled);
			}
			else
			{
				watchEnabled = true;
				watchIcon.setBackgroundResource(R.drawable.cmn_check_on);
				saveLteSetting(level + 1, 0, watchEnabled);
			}
			break;
		case R.id.m_ivLte3g_down:
			if (downEnabled)
			{
				Logger.debug("++ isChecked");
				
				// Mobile downloads are being turned off: stop running downloads
				if (!NetworkUtil.isWifiConnected(CNSettingLTE3GActivity.this))
				{
					downloadManager.stopDownload();
					try
					{
						downloadManager.clearWaitingQueue();
					}
					catch (RemoteException e)
					{
						// A failure to clear the waiting downloads is only logged; the setting is
						// still turned off below.
						Logger.debug("++ RemoteException = " + e);
					}
				}
				
				downEnabled = false;
				downIcon.setBackgroundResource(R.drawable.cmn_check_off);
				saveLteSetting(level - 1, 1, downEnabled);
			}
			else
			{
				downEnabled = true;
				downIcon.setBackgroundResource(R.drawable.cmn_check_on);
				saveLteSetting(level + 1, 1, downEnabled);
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Writes the count first, then one boolean picked by downOrPlayer: 0 for watching, 1 for
	 * downloading. Any other value writes the count alone.
	 */
	private void saveLteSetting(int level, int downOrPlayer,
			boolean userSetting)
	{
		PrefUtil.putInt("PREF_SETTING_LTE3G", level);
		
		switch (downOrPlayer)
		{
		case 0:
			PrefUtil.putBoolean("PREF_LTE_WATCH", userSetting);
			break;
		case 1:
			PrefUtil.putBoolean("PREF_LTE_DOWN", userSetting);
			break;
		}
	}
	
	@Override
	public void initViews()
	{
		watchIcon = (ImageView)findViewById(R.id.m_ivLte3g_watching);
		downIcon = (ImageView)findViewById(R.id.m_ivLte3g_down);
		
		// Fetches the shared helper instance here so that onClick can stop and clear downloads
		// later.
		downloadManager = CNContentDownloadHelper.getInstance();
		
		setupActionBar();
		
	}
	

	
	@Override
	protected void setupActionBar()
	{
		super.setupActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.setting_menu_let3g));
	}
	
	@Override
	protected void refreshViews()
	{
		loadSetting();
	}
	
	public void onResultText(String result)
	{
	}
	
	public void onResultCodes(int resultCode, int resultType)
	{
	}
	
}
