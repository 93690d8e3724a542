/*
 * Shows six notification toggles, saves each tap to preferences at once, and on leaving turns
 * those preferences into Y/N flags that are registered together with the stored push token.
 * onCreate finds the views, binds clicks to this activity, then calls setCheck. setCheck reads
 * every preference (defaulting to on), paints the check images and writes each value back through
 * onCheckSaved. onCheckSaved maps a type code to a key: 0 PREF_FAN_VOD, 1 PREF_FAN_LIVE, 2
 * PREF_EVENT, 4 PREF_POPUP, 5 PREF_PROGRAM, 6 PREF_TVING_LIVE. onDestroy runs setTokenParams to
 * build the flags and a count of enabled options, then setAlarmSetting hands them to
 * AlarmSettingPresenter.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.presenter.AlarmSettingPresenter;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

public class CNSettingNoticeSettingActivity extends CNActivity
{
	
    private ImageView m_ivcheckFan_vod 					= null;	// FAN VOD
    private ImageView m_ivcheckFan_live					= null;	// FAN LIVE
    private ImageView m_ivcheckEventNotice				= null;	// 이벤트
    private ImageView m_ivcheckNotice					= null;	// 팝업
    private ImageView m_ivcheckReservationProgramNotice = null;	// 예약
    private ImageView m_ivcheckTvingLiveNotice          = null; // TVING LIVE 예약 
    /**
     * Default used when a preference key is absent, so a first visit shows every option checked.
     */
    private boolean   m_bDefaultChecked                 = true;
    /**
     * Live checkbox states, changed by onClick and read by setCheck; the underscore fields below
     * are filled separately from preferences by setTokenParams.
     */
    private boolean m_bFan_vod    						= false;
    private boolean m_bFan_live 						= false;
    private boolean	m_bFan_event 						= false;
    private boolean m_bNotice 	 						= false;
    private boolean m_bProgram	 						= false;
    private boolean m_bTvingLive                        = false;
    
    /**
     * Number of enabled options excluding the popup toggle; setTokenParams stores it under
     * PREF_SETTING_NOTICE, and setCheck reads it back on the next visit.
     */
    private int     m_nCount                            = 0;
    
    private boolean 	_bPopup 	= false;
	private boolean 	_bEvent		= false;
	private boolean 	_bFanLive 	= false;
	private boolean 	_bFanVod	= false;

	/**
	 * "Y"/"N" strings set by setTokenParams and passed to the presenter in setAlarmSetting; they
	 * stay null until setTokenParams has run.
	 */
	private String 		_receiveYn      = null;
	private String 		_receiveEventYn = null;	
	private String 		_recieveLiveYn  = null;
	private String 		_recieveVodYn   = null;
	
	private boolean 	_bProgram		= false;	
	private String 		_recieveProgramYN = null;
	private boolean 	_bTvingLive     = false;
	private String 		_recieveTvingLiveYN = null;
	
	private AlarmSettingPresenter _AlarmSetting	 = null;
	
	/**
	 * Static, so the count last read in setCheck is shared by every instance of this activity.
	 */
	public static int    m_nNoticeCount = 0;

	public void onIntEvent(int nID, int nData) {
	}
	
	public void onStringEvent(String strData) {
	}
    
	/**
	 * Needs initViews to have run, because every branch sets a background on the image views.
	 */
	public void setCheck() {
	    Logger.log(">> CNSettingNoticeSettingActivity::setCheck()");
	    m_bFan_vod = PrefUtil.getBoolean("PREF_FAN_VOD", m_bDefaultChecked);
	    m_bFan_live = PrefUtil.getBoolean("PREF_FAN_LIVE", m_bDefaultChecked);
	    m_bFan_event = PrefUtil.getBoolean("PREF_EVENT", m_bDefaultChecked);
	    m_bNotice = PrefUtil.getBoolean("PREF_POPUP", m_bDefaultChecked);
	    m_bProgram = PrefUtil.getBoolean("PREF_PROGRAM", m_bDefaultChecked);
	    m_bTvingLive = PrefUtil.getBoolean("PREF_TVING_LIVE", m_bDefaultChecked);
	    // With no stored count this returns m_nCount, which is still 0 on a fresh instance.
	    m_nNoticeCount = PrefUtil.getInt("PREF_SETTING_NOTICE", m_nCount);
	    m_nCount = m_nNoticeCount;
	
	    Logger.log("++ NO_LTE3G = " + m_nNoticeCount);
	    Logger.log("++ Count = " + m_nCount);
	
	    int count = 0;
	
	    if (m_bFan_vod) {
	        m_ivcheckFan_vod.setBackgroundResource(R.drawable.cmn_check_on);
	        count++;
	    } else {
	        m_ivcheckFan_vod.setBackgroundResource(R.drawable.cmn_check_off);
	    }
	    // Writing the value straight back means keys that were missing get stored with their
	    // default, so later reads that default to false find the real state.
	    onCheckSaved(0, m_bFan_vod);
	
	    if (m_bFan_live) {
	        m_ivcheckFan_live.setBackgroundResource(R.drawable.cmn_check_on);
	        count++;
	    } else {
	        m_ivcheckFan_live.setBackgroundResource(R.drawable.cmn_check_off);
	    }
	    onCheckSaved(1, m_bFan_live);
	
	    if (m_bFan_event) {
	        m_ivcheckEventNotice.setBackgroundResource(R.drawable.cmn_check_on);
	        count++;
	    } else {
	        m_ivcheckEventNotice.setBackgroundResource(R.drawable.cmn_check_off);
	    }
	    onCheckSaved(2, m_bFan_event);
	
	    if (m_bProgram) {
	        m_ivcheckReservationProgramNotice.setBackgroundResource(R.drawable.cmn_check_on);
	        count++;
	    } else {
	        m_ivcheckReservationProgramNotice.setBackgroundResource(R.drawable.cmn_check_off);
	    }
	    onCheckSaved(5, m_bProgram);
	
	    if (m_bTvingLive) {
	        m_ivcheckTvingLiveNotice.setBackgroundResource(R.drawable.cmn_check_on);
	        count++;
	    } else {
	        m_ivcheckTvingLiveNotice.setBackgroundResource(R.drawable.cmn_check_off);
	    }
	    onCheckSaved(6, m_bTvingLive);
	
	    // The popup toggle is painted and saved but not added to count, matching setTokenParams,
	    // which also leaves it out of the total.
	    if (m_bNotice) {
	        m_ivcheckNotice.setBackgroundResource(R.drawable.cmn_check_on);
	    } else {
	        m_ivcheckNotice.setBackgroundResource(R.drawable.cmn_check_off);
	    }
	    onCheckSaved(4, m_bNotice);
	
	    // After this m_nCount always equals count, replacing the stored value and any change
	    // onCheckSaved made. Example: only the vod and live options on gives count 2, whatever was
	    // stored.
	    if (count != m_nCount)
	        m_nCount = count;
	}

	/**
	 *  설정값을 세팅
	 */
	private void setTokenParams() {
		
		Logger.log(">> CNSettingNoticeSettingActivity::setTokenPrams()");
		
		// These reads default to false, unlike setCheck; the keys normally exist already because
		// setCheck stored every one of them when the screen opened.
		_bPopup 	= PrefUtil.getBoolean("PREF_POPUP", false);
		_bEvent 	= PrefUtil.getBoolean("PREF_EVENT", false);
		_bFanLive 	= PrefUtil.getBoolean("PREF_FAN_LIVE", false);
		_bFanVod 	= PrefUtil.getBoolean("PREF_FAN_VOD", false);
		_bProgram 	= PrefUtil.getBoolean("PREF_PROGRAM", false);
		_bTvingLive = PrefUtil.getBoolean("PREF_TVING_LIVE", false);
		
		// Reset before recounting, because this runs on back press and again in onDestroy; without
		// it the second call would add to the first total.
		m_nCount = 0;
		
		if (_bPopup){
			//PNS 설정 - 팝업 알림
			_receiveYn = "Y";
		}
		else{
			//PNS 설정 - 팝업 알림
			_receiveYn = "N";
		}
		
		if (_bEvent){
			_receiveEventYn = "Y";
			m_nCount++;
		}
		else{
			_receiveEventYn = "N";
		}
		
		if (_bProgram){
			_recieveProgramYN = "Y";
			m_nCount++;
		}	
		else{
			_recieveProgramYN = "N";				
		}
		
		if (_bTvingLive){
			_recieveTvingLiveYN = "Y";	
			m_nCount++;
		}	
		else{
			_recieveTvingLiveYN = "N";				
		}
		
		if (_bFanLive){
			_recieveLiveYn = "Y";
			m_nCount++;
		}			
		else{
			_recieveLiveYn = "N";
		}
		
		if (_bFanVod){
			_recieveVodYn = "Y";
			m_nCount++;
		}	
		else{
			_recieveVodYn = "N";
		}
			
		Logger.log("++ m_nCount = " + m_nCount);
		
		// Stored so the next setCheck starts from this total. Example: event, program and tving
		// live on, the rest off, gives 3.
		PrefUtil.putInt("PREF_SETTING_NOTICE", m_nCount);
		
		Logger.log("++ strReceiveYn = " + _receiveYn);
		Logger.log("++ strReceiveEventYn = " + _receiveEventYn);
		Logger.log("++ strReceiveLiveYn = " + _recieveLiveYn);
		Logger.log("++ strRecieveVodYn = " + _recieveVodYn);
		Logger.log("++ m_strRecieveProgramYN = " + _recieveProgramYN);
		Logger.log("++ m_strRecieveTvingLiveYN = " + _recieveTvingLiveYN);		
	}
	
	/**
	 * PNS 설정값을 토큰과 함께 등록
	 */
	private void setAlarmSetting() 
	{
		Logger.log(">> CNSettingNoticeSettingActivity::setAlarmSetting()");
		
		// A new presenter is made on each call, with a callback that only logs the result.
		_AlarmSetting = new AlarmSettingPresenter(getApplicationContext(),new AlarmSettingCallback());
		// The push token is read from the GCM_REGISTERED preference and passed unchanged.
		String strPnsToken = PrefUtil.getString("GCM_REGISTERED");
		
		Logger.log("++ strPnsToken = " + strPnsToken); 
		
		// Argument order is popup, event, fan live, fan vod, program, tving live, followed by an
		// empty string.
		_AlarmSetting.register(strPnsToken,	_receiveYn, _receiveEventYn, _recieveLiveYn, _recieveVodYn, _recieveProgramYN, _recieveTvingLiveYN, "");
			
	}
	
	/**
	 * Only logs the message and parameter; nothing on screen changes and no retry is made.
	 */
	private class AlarmSettingCallback implements ResultCallback<String> {
		@Override
		public void onResult(int messageNo, String param) {
			Logger.log(">> PresenterCallback::process()");
			Logger.log("++ Setting Alarm Completed");
			Logger.log("++ param = " + param);
		}
	}	

    @Override
    protected int getLayoutResId() {
    	return R.layout.layout_setting_noticesetting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        bindListeners();
        initData();
        
		AnalyticsTracker.trackScreen("/guide/alarmsetting.tving");
		overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
    }
    
	@Override
	protected void onDestroy() 
	{
		// Must run before setAlarmSetting, since that method sends the fields this one fills.
		setTokenParams();

		//PNS 설정하는 코드
		setAlarmSetting();
		
		super.onDestroy();
	}
    
    
    @Override
    public void onBackPressed() {
    	// Only recomputes the flags and stored count here; the registration itself waits for
    	// onDestroy.
    	setTokenParams();
    	
    	super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Analytics event, screen view and screen history entry are recorded on every resume,
        // before the superclass call.
        EventTracker.trackEvent("설정 > 알림설정");
    	trackScreenView();
    	CNApplication.getScreenHistory().add("설정 > 알림설정");
    	Logger.log("ga log : 설정 > 알림설정");
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

	public void finish() {
		super.finish();
		// Runs after super.finish so the closing animation replaces the default transition.
		this.overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
	}


    @Override
    public void initViews() {
        m_ivcheckFan_vod = (ImageView) findViewById(R.id.ivFan_vod);
        m_ivcheckFan_live = (ImageView) findViewById(R.id.ivFan_live);
        m_ivcheckEventNotice = (ImageView) findViewById(R.id.ivEventNotice);
        m_ivcheckNotice = (ImageView) findViewById(R.id.ivcheckNotice);
        m_ivcheckReservationProgramNotice = (ImageView) findViewById(R.id.ivReservationProgramNotice);
        m_ivcheckTvingLiveNotice = (ImageView) findViewById(R.id.ivTvingLiveNotice);
        
        setupActionBar();
    }

    @Override
    public void bindListeners() {
        m_ivcheckFan_vod.setOnClickListener(this);
        m_ivcheckFan_live.setOnClickListener(this);
        m_ivcheckEventNotice.setOnClickListener(this);
        m_ivcheckNotice.setOnClickListener(this);
        m_ivcheckReservationProgramNotice.setOnClickListener(this);
        m_ivcheckTvingLiveNotice.setOnClickListener(this);
    }
    
    @Override
    protected void initData() {
    	setCheck();    
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("알림 설정");
    }

    @Override
    public void onClick(View v) {
        // Each toggle flips its flag, swaps the image and saves at once, so the preferences
        // already hold the choice before the screen closes.
        switch (v.getId()) {
            // A click on a view with this id closes the screen instead of toggling anything.
            case R.id.MAINMENU_TV_TVING:
                this.finish();
                break;
            case R.id.ivcheckNotice:
                if (m_bNotice) {
                    m_bNotice = false;
                    m_ivcheckNotice.setBackgroundResource(R.drawable.cmn_check_off);
                    onCheckSaved(4, m_bNotice);
                } else {
                    m_bNotice = true;
                    m_ivcheckNotice.setBackgroundResource(R.drawable.cmn_check_on);
                    onCheckSaved(4, m_bNotice);
                }
                break;
            case R.id.ivEventNotice:
                if (m_bFan_event) {
                    m_bFan_event = false;
                    m_ivcheckEventNotice.setBackgroundResource(R.drawable.cmn_check_off);
                    onCheckSaved(2, m_bFan_event);
                } else {
                    m_bFan_event = true;
                    m_ivcheckEventNotice.setBackgroundResource(R.drawable.cmn_check_on);
                    onCheckSaved(2, m_bFan_event);
                }
                break;
            case R.id.ivFan_vod:
                if (m_bFan_vod) {
                    m_bFan_vod = false;
                    m_ivcheckFan_vod.setBackgroundResource(R.drawable.cmn_check_off);
                    onCheckSaved(0, m_bFan_vod);
                } else {
                    m_bFan_vod = true;
                    m_ivcheckFan_vod.setBackgroundResource(R.drawable.cmn_check_on);
                    onCheckSaved(0, m_bFan_vod);
                }
                break;
            case R.id.ivFan_live:
                if (m_bFan_live) {
                    m_bFan_live = false;
                    m_ivcheckFan_live.setBackgroundResource(R.drawable.cmn_check_off);
                    onCheckSaved(1, m_bFan_live);
                } else {
                    m_bFan_live = true;
                    m_ivcheckFan_live.setBackgroundResource(R.drawable.cmn_check_on);
                    onCheckSaved(1, m_bFan_live);
                }
                break;
            case R.id.ivReservationProgramNotice:
                if (m_bProgram) {
                    m_bProgram = false;
                    m_ivcheckReservationProgramNotice.setBackgroundResource(R.drawable.cmn_check_off);
                    onCheckSaved(5, m_bProgram);
                } else {
                    m_bProgram = true;
                    m_ivcheckReservationProgramNotice.setBackgroundResource(R.drawable.cmn_check_on);
                    onCheckSaved(5, m_bProgram);
                }
                break;
            case R.id.ivTvingLiveNotice:
                if (m_bTvingLive) {
                    m_bTvingLive = false;
                    m_ivcheckTvingLiveNotice.setBackgroundResource(R.drawable.cmn_check_off);
                    onCheckSaved(6, m_bTvingLive);
                } else {
                    m_bTvingLive = true;
                    m_ivcheckTvingLiveNotice.setBackgroundResource(R.drawable.cmn_check_on);
                    onCheckSaved(6, m_bTvingLive);
                }
                break;
        }
    }
    
    /**
     * Writes value under the key chosen by type; any code outside 0, 1, 2, 4, 5 and 6 (for example
     * 3) writes nothing and only logs.
     */
    public void onCheckSaved(int type, Boolean value_boolean)
    {
    	Logger.log(">> CNSettingNoticeSettingActivity::saveCheck()");
    	
    	if(!value_boolean)
        {
            Logger.log("++ Saved Items count = " + m_nCount);
            switch (type) {
    			case 0:
    				PrefUtil.putBoolean("PREF_FAN_VOD", false);
    				break;
    			case 1:
    				PrefUtil.putBoolean("PREF_FAN_LIVE", false);
    				break;
    			case 2:
    				PrefUtil.putBoolean("PREF_EVENT", false);
    				break;
    			case 5:
    				PrefUtil.putBoolean("PREF_PROGRAM", false);
    				break;
    			case 6:
    				PrefUtil.putBoolean("PREF_TVING_LIVE", false);
    				break;
    			case 4:
    				PrefUtil.putBoolean("PREF_POPUP", false);
    				break;
    		} 
        }
        else
        {
            Logger.log("++ Saved Items count = " + m_nCount);
            switch (type) {
    			case 0:
    				PrefUtil.putBoolean("PREF_FAN_VOD", true);
    				break;
    			case 1:
    				PrefUtil.putBoolean("PREF_FAN_LIVE", true);
    				break;
    			case 2:
    				PrefUtil.putBoolean("PREF_EVENT", true);
    				break;
    			case 5:
    				PrefUtil.putBoolean("PREF_PROGRAM", true);
    				break;
    			case 6:
    				PrefUtil.putBoolean("PREF_TVING_LIVE", true);
    				break;
    			case 4:
    				// Only enabling the popup toggle changes the count; every other type leaves
    				// m_nCount unchanged.
    				m_nCount--;
    				PrefUtil.putBoolean("PREF_POPUP", true);
    				break;
    		} 
        }
    	
    }
}
