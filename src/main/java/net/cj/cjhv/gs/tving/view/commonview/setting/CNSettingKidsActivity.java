/*
 * Lets the user pick a viewing time limit, an age band and an audio switch for a kids mode, and
 * keeps the three choices in PrefUtil. initViews tags each time icon with its minute value and
 * each age icon with a code string. The same values are used as keys in timeIconMap and
 * ageIconMap, so a tapped view's tag leads straight back to its icon. refreshViews clears both
 * groups, and then loadSetting checks the icons whose keys match the stored values. Taps change
 * only the fields and icons, and saveSetting writes all three values.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.api.ApiRequest3;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

/**
 * Settings > Kids settings
 * 
 * 
 */
public class CNSettingKidsActivity extends CNActivity
{
	/**
	 * Minute values serve both as view tags and as timeIconMap keys. 0 is the no-time icon's value
	 * and also the default stored time.
	 */
	private final int						zeroMinutes		= 0;
	private final int						halfHourValue	= 30;
	private final int						oneHourValue	= 60;
	private final int						oneHalfHourValue= 90;
	private final int						twoHourValue	= 120;
	
	/**
	 * Keyed by minutes, so a stored or tapped time finds its icon directly; for example, 90 maps
	 * to oneHalfHourIcon.
	 */
	private HashMap<Integer, ImageView>		timeIconMap		= null;
	
	private ImageView						halfHourIcon	= null;
	private ImageView						oneHourIcon		= null;
	private ImageView						oneHalfHourIcon		= null;
	private ImageView						twoHourIcon		= null;
	private ImageView						notTimeIcon		= null;
	
	/**
	 * Keyed by the same strings set as the age icons' tags, so a lookup finds an icon only when
	 * the whole string matches exactly.
	 */
	private HashMap<String, ImageView>		ageIconMap		= null;
	
	private ImageView						age03Icon		= null;
	private ImageView						age47Icon		= null;
	private ImageView						age813Icon		= null;
	private ImageView						ageAllIcon		= null;
	
	private ImageView						audioIcon		= null;
	
	private int								playTime		= 0;
	/**
	 * This default is the same string as the key of the all-ages icon.
	 */
	private String							playAge			= "CPTG0100,CPTG0200,CPTG0300,CPTG0400|CMMG0100,CMMG0200,CMMG0300";
	private boolean							playAudio		= true;
	
	private ApiRequest3						kidsManager		= null;
	
	public void loadSetting()
	{
		Logger.debug(">> CNSettingNoticeSettingActivity::setCheck()");
		
		playTime = PrefUtil.getInt("PREF_KIDS_PLAY_TIME", zeroMinutes);
		
		if (timeIconMap != null) {
			ImageView icon = timeIconMap.get(playTime);
			if(icon == null) return;
			icon.setBackgroundResource(R.drawable.cmn_check_on);
		}
		
		// Defaults to the all-ages string, so on a first run the all-ages icon is checked.
		playAge = PrefUtil.getString("PREF_KIDS_PLAY_AGE", "CPTG0100,CPTG0200,CPTG0300,CPTG0400|CMMG0100,CMMG0200,CMMG0300");
		
		if (ageIconMap != null) {
			ImageView icon = ageIconMap.get(playAge);
			if(icon == null) return;
			icon.setBackgroundResource(R.drawable.cmn_check_on);
		}
		
		// Audio defaults to on when nothing has been stored.
		playAudio = PrefUtil.getBoolean("PREF_KIDS_PLAY_AUDIO", true);
		
		if (playAudio) {
			audioIcon.setBackgroundResource(R.drawable.cmn_check_on);
		}
		else {
			audioIcon.setBackgroundResource(R.drawable.cmn_check_off);
		}
	}
	
	private void resetTimeIcons()
	{
		if (timeIconMap == null) {
			return;
		}
		
		// Sets every time icon to the off image; onClick calls this before checking the new
		// choice, so only one time icon stays checked.
		for (int key : timeIconMap.keySet())
		{
			ImageView icon = timeIconMap.get(key);
			icon.setBackgroundResource(R.drawable.cmn_check_off);
		}
	}
	
	private void resetAgeIcons()
	{
		if (ageIconMap == null) {
			return;
		}
		
		for (String key : ageIconMap.keySet())
		{
			ImageView icon = ageIconMap.get(key);
			icon.setBackgroundResource(R.drawable.cmn_check_off);
		}
	}
	
	private void selectIcon(ImageView icon)
	{
		// The icon is null when the looked-up key has no entry in its map; nothing is then
		// checked.
		if(icon == null) return;
		
		icon.setBackgroundResource(R.drawable.cmn_check_on);
	}
	
	private void saveSetting()
	{
		Logger.debug(">> CNSettingNoticeSettingActivity::setAlarmSetting()");
		
		// Persisted from onPause and onDestroy, so choices are written when the screen is left.
		PrefUtil.putInt("PREF_KIDS_PLAY_TIME", playTime);
		PrefUtil.putString("PREF_KIDS_PLAY_AGE", playAge);
		PrefUtil.putBoolean("PREF_KIDS_PLAY_AUDIO", playAudio);
	}
	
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
		saveSetting();
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		saveSetting();
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		EventTracker.trackScreen("\uc124\uc815 > \ud0a4\uc988\uc124\uc815");
        trackScreenView();
		CNApplication.getScreenHistory().add("\uc124\uc815 > \ud0a4\uc988\uc124\uc815");
        Logger.debug("ga log : \uc124\uc815 > \ud0a4\uc988\uc124\uc815");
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
		return R.layout.layout_setting_kids;
	}
	
	@Override
	public void bindListeners()
	{
	}
	
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		switch (id)
		{
		case R.id.MAINMENU_TV_TVING:
			finish();
			break;
		case R.id.ivNotTime:
		case R.id.ivHalf_hour:
		case R.id.ivOne_hour:
		case R.id.ivOne_hour_half_hour:
		case R.id.ivTwo_hour:
			
			resetTimeIcons();
			// The tag set in initViews is an Integer minute value. For example, tapping the
			// one-hour icon gives 60, which then finds oneHourIcon in timeIconMap.
			playTime = ((Integer)v.getTag()).intValue();
			
			selectIcon(timeIconMap.get(playTime));
			break;
		case R.id.ivAge0_3:
		case R.id.ivAge4_7:
		case R.id.ivAge8_13:
		case R.id.ivAgeAll:
			
			resetAgeIcons();
			// The tapped icon's own tag string becomes the value saved later, unchanged.
			playAge = (String)v.getTag();
			selectIcon(ageIconMap.get(playAge));
			break;
		case R.id.ivAudio:
			// Flips from the field value, and the image follows the new state.
			if (playAudio) {
				playAudio = false;
				audioIcon.setBackgroundResource(R.drawable.cmn_check_off);
			}
			else {
				playAudio = true;
				audioIcon.setBackgroundResource(R.drawable.cmn_check_on);
			}
			break;
		}
	}
	
	public void onResultText(String result)
	{
	}
	
	public void onResultCodes(int resultCode, int resultType)
	{
	}
	
	@Override
	protected void setupActionBar()
	{
		super.setupActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.tving_kids_title));
	}
	
	@Override
	public void initViews()
	{
		halfHourIcon = (ImageView)findViewById(R.id.ivHalf_hour);
		oneHourIcon = (ImageView)findViewById(R.id.ivOne_hour);
		oneHalfHourIcon = (ImageView)findViewById(R.id.ivOne_hour_half_hour);
		twoHourIcon = (ImageView)findViewById(R.id.ivTwo_hour);
		notTimeIcon = (ImageView)findViewById(R.id.ivNotTime);
		
		// Tags hold boxed Integer minute values, which onClick unboxes into playTime.
		halfHourIcon.setTag(halfHourValue);
		oneHourIcon.setTag(oneHourValue);
		oneHalfHourIcon.setTag(oneHalfHourValue);
		twoHourIcon.setTag(twoHourValue);
		notTimeIcon.setTag(zeroMinutes);
		
		timeIconMap = new HashMap<Integer, ImageView>();
		timeIconMap.put(halfHourValue, halfHourIcon);
		timeIconMap.put(oneHourValue, oneHourIcon);
		timeIconMap.put(oneHalfHourValue, oneHalfHourIcon);
		timeIconMap.put(twoHourValue, twoHourIcon);
		timeIconMap.put(zeroMinutes, notTimeIcon);
		
		age03Icon = (ImageView)findViewById(R.id.ivAge0_3);
		age47Icon = (ImageView)findViewById(R.id.ivAge4_7);
		age813Icon = (ImageView)findViewById(R.id.ivAge8_13);
		ageAllIcon = (ImageView)findViewById(R.id.ivAgeAll);
		
		// Each tag must equal the key used for the same icon in ageIconMap below. Changing one
		// without the other breaks both the lookup and what gets saved.
		age03Icon.setTag("CPTG0100|CMMG0100");
		age47Icon.setTag("CPTG0100,CPTG0200|CMMG0100");
		age813Icon.setTag("CPTG0100,CPTG0200,CPTG0300|CMMG0100,CMMG0200");
		ageAllIcon.setTag("CPTG0100,CPTG0200,CPTG0300,CPTG0400|CMMG0100,CMMG0200,CMMG0300");
		
		ageIconMap = new HashMap<String, ImageView>();
		ageIconMap.put("CPTG0100|CMMG0100", age03Icon);
		ageIconMap.put("CPTG0100,CPTG0200|CMMG0100", age47Icon);
		ageIconMap.put("CPTG0100,CPTG0200,CPTG0300|CMMG0100,CMMG0200", age813Icon);
		ageIconMap.put("CPTG0100,CPTG0200,CPTG0300,CPTG0400|CMMG0100,CMMG0200,CMMG0300", ageAllIcon);
		
		audioIcon = (ImageView)findViewById(R.id.ivAudio);
		
		setupActionBar();
	}
	
	@Override
	protected void refreshViews()
	{
		// Both groups are cleared before loadSetting, so that, for example, only the stored
		// 30-minute icon ends up checked.
		resetTimeIcons();
		resetAgeIcons();
		loadSetting();
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
}
