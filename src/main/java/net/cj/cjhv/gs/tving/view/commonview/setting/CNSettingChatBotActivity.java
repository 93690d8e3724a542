/*
 * Shows one on/off check icon for a chatbot-icon preference and keeps an in-memory flag in step
 * with a boolean stored through PrefUtil. onCreate runs initViews, which finds the icon and
 * registers it in iconMap under key 0. refreshViews then sets every icon in the map to the off
 * image, and loadSetting reads the stored flag and draws the matching image. A tap flips isOn and
 * its image in memory only, and saveSetting writes the flag back.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

/**
 * Settings > chatbot icon display
 * 
 */
public class CNSettingChatBotActivity extends CNActivity
{
	/**
	 * Lets resetIcons clear every check icon without naming each one; it is filled only in
	 * initViews, with key 0 for the single toggle.
	 */
	private HashMap<Integer, ImageView>		iconMap 		= null;
	
	private ImageView						toggleIcon		= null;
	
	/**
	 * Holds the toggle's state between taps; starts as false and is replaced by the stored value
	 * in loadSetting.
	 */
	private boolean							isOn			= false;
	
	public void loadSetting()
	{
		// Falls back to false when the preference has never been written, so a first visit shows
		// the off image.
		isOn = PrefUtil.getBoolean("PREF_CHAT_BOT_ICON", false);
		
		if (isOn) {
			toggleIcon.setBackgroundResource(R.drawable.cmn_check_on);
		}
		else {
			toggleIcon.setBackgroundResource(R.drawable.cmn_check_off);
		}
	}
	
	private void resetIcons()
	{
		// Guards calls made before initViews has built the map.
		if (iconMap == null) {
			return;
		}
		
		for (int key : iconMap.keySet())
		{
			ImageView icon = iconMap.get(key);
			icon.setBackgroundResource(R.drawable.cmn_check_off);
		}
	}
	
	private void saveSetting()
	{
		// Called from onPause and onDestroy, so a toggle is persisted when the screen is paused,
		// not at the moment of the tap.
		PrefUtil.putBoolean("PREF_CHAT_BOT_ICON", isOn);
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
		return net.cj.cjhv.gs.tving.R.layout.layout_setting_chatbot;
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
		case R.id.ivOnOff:
			
			boolean tag = (Boolean)v.getTag();
			
			// Takes the new state from isOn and switches the image to match. Nothing is stored
			// until saveSetting runs.
			if (isOn) {
				isOn = false;
				toggleIcon.setBackgroundResource(R.drawable.cmn_check_off);
			}
			else {
				isOn = true;
				toggleIcon.setBackgroundResource(R.drawable.cmn_check_on);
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
		getSupportActionBar().setTitle(getString(R.string.chatbot_title));
	}
	
	@Override
	public void initViews()
	{
		toggleIcon = (ImageView)findViewById(R.id.ivOnOff);
		toggleIcon.setTag(isOn);
		
		iconMap = new HashMap<Integer, ImageView>();
		iconMap.put(0, toggleIcon);
		
		setupActionBar();
	}
	
	@Override
	protected void refreshViews()
	{
		// Clearing first and then loading means only the stored state ends up drawn.
		resetIcons();
		loadSetting();
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
}
