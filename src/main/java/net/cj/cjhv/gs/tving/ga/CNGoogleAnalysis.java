/*
 * Wraps the Google Analytics v3 tracking library behind static methods that share one
 * GoogleAnalytics instance and one Tracker. initializeGoogleAnalytics must run first with a
 * Context, because it creates both and binds the tracker to the property ID held in m_strID. Until
 * then getGaInstance and getTracker return null. The screen, session, event and app-view methods
 * do nothing before that, because each checks the tracker for null. Screen name and session
 * control are stored on the tracker and go out with later hits, while setEventClick and
 * createAppView send hits straight away.
 */
package net.cj.cjhv.gs.tving.ga;

import android.content.Context;

import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import net.cj.cjhv.gs.tving.common.util.CNTrace;

/************************************************************************
** <Script Name> : CNGoogleAnalysis
** <Description> : Google Analytics를 이용한 통계 수집
************************************************************************/
public class CNGoogleAnalysis 
{	
	public static final Logger.LogLevel GA_LOG_TYPE = Logger.LogLevel.VERBOSE;
	
    /** GA Property ID */	
	private static final String GA_PROPERTY_ID_VER_3 	= "UA-XXXXXXXX-1";
	private static final String GA_PROPERTY_ID_VER_4 	= "UA-XXXXXXXX-10";

	
	/**
	 * Read only by initializeGoogleAnalytics, which binds the tracker to this property when it
	 * creates it.
	 */
	private static String m_strID = GA_PROPERTY_ID_VER_4;
    
	/**
	 * Category and action shared by every event that setEventClick sends; only the label changes
	 * from one button to the next.
	 */
	public static final String GA_CAEGOTY_UI_ACTION = "UI Action";
	public static final String GA_EVENT_ACTION_BUTTON_PRESS = "button_press";
	
	/**
	 * Label values that callers can pass to setEventClick as the button label.
	 */
	public static final String GA_EVENT_LABEL_TV = "TV";
	public static final String GA_EVENT_LABEL_MOVIE = "MOVIE";
	public static final String GA_EVENT_LABEL_VOD = "VOD";
	public static final String GA_EVENT_LABEL_FREE = "FREE";
	public static final String GA_EVENT_LABEL_RECOMMENDATION = "RECOMMENDATION";

	
	 /** GoogleAnalytics */
	 private static GoogleAnalytics m_GoogleAnalytics = null;
	 
	 /** Tracker */
	 private static Tracker m_tracker = null;
	 
    /***************************************************************
    *함수명 : getGaInstance
    *설명   : GoogleAnalytics instance 리턴
    ***************************************************************/
    public static GoogleAnalytics getGaInstance(){
    	CNTrace.Debug(">> CNGoogleAnalytics::getGaInstance()");
        return m_GoogleAnalytics;
    }
    
    /***************************************************************
    *함수명 : getTracker
    *설명   : Tracker 리턴
    ***************************************************************/
    public static Tracker getTracker()
    {
    	CNTrace.Debug(">> CNGoogleAnalytics::getTracker()");
    	return m_tracker;
    }

	/***************************************************************
	*함수명 : setScreenName
	*설명   : Screen 이름 설정
	***************************************************************/
	public static void setScreenName(String strScreenName) 
	{
		CNTrace.Debug(">> CNGoogleAnalytics::setScreenName()");

		if(m_tracker != null)
		{
			CNTrace.Debug(">> setScreenName() " + strScreenName);  
			// The field stays set on the tracker, so every hit sent afterwards, such as a later
			// createAppView, is attributed to this screen until it is set again.
			m_tracker.set(Fields.SCREEN_NAME, strScreenName);
		}	
	}
	
	
	/***************************************************************
	*함수명 : setSessionEnd
	*설명   : Session End 설정
	***************************************************************/
	public static void setSessionEnd()
	{
		CNTrace.Debug(">> CNGoogleAnalytics::setSessionEnd()");

		if(m_tracker != null)
		{
        	// Only marks the session end on the tracker and sends no hit, so the end takes effect
        	// with the next hit the tracker sends.
        	m_tracker.set(Fields.SESSION_CONTROL, "end");
		}	
	}
	
    /***************************************************************
    *함수명 : setEventClick
    *설명   : 이벤트 클릭 설정
    ***************************************************************/
    public static void setEventClick(String strButtonLabel) 
	{
		CNTrace.Debug(">> CNGoogleAnalytics::setEventClick()");
		
		if(m_tracker != null)
		{
			CNTrace.Debug(">> setScreenName() " + strButtonLabel);  		
			// Builds an event hit with the fixed UI category, the button_press action, the given
			// label and no numeric value, and sends it at once.
			m_tracker.send(MapBuilder.createEvent(GA_CAEGOTY_UI_ACTION, GA_EVENT_ACTION_BUTTON_PRESS, strButtonLabel, null).build());
		}	
	}
    
  
	/***************************************************************
    *함수명 : initializeGoogleAnalytics
    *설명   : Google Analytics Tracker 초기화
    ***************************************************************/
    public static void initializeGoogleAnalytics(Context context)
	{
    	CNTrace.Debug(">> CNGoogleAnalytics::initializeGoogleAnalytics()");
		
    	// Must run before the other methods, since every sender and setter here silently skips
    	// while m_tracker is still null.
    	m_GoogleAnalytics = GoogleAnalytics.getInstance(context);
    	m_tracker = m_GoogleAnalytics.getTracker(m_strID);

	}
    
    /***************************************************************
    *함수명 : createAppView
    *설명   : Application View 
    ***************************************************************/
    public static void createAppView()
	{
    	CNTrace.Debug(">> CNGoogleAnalytics::createAppView()");

    	if(m_tracker != null){
    		// Sends an app-view hit, which carries whatever screen name was last set through
    		// setScreenName.
    		m_tracker.send(MapBuilder.createAppView().build());
    	}
	}
    
}
