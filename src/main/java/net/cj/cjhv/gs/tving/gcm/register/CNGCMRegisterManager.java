/*
 * Keeps this app's Google Cloud Messaging registration ID current and reports it to the service
 * backend. One shared instance, built on the application Context, is driven through register or
 * registerGCMAsNewId. register checks Google Play services and then acts only if no ID is stored,
 * the app version changed or the stored ID is seven or more days old. A stored ID is first
 * unregistered on a background task, which then starts a fresh registration. Registration sends
 * the new and old tokens to a CNUserPresenter, then stores the ID, version code and time in
 * preferences. The listener hears true only from the presenter's callback, and false when checks
 * fail or registration gives up.
 */
package net.cj.cjhv.gs.tving.gcm.register;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilSystem;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNUserPresenter;

public class CNGCMRegisterManager {

	/**
	 * Request code passed with the Play services error dialog so the activity can match its
	 * result.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	private final String PROPERTY_APP_VERSION = "appVersion";
	/**
	 * Number of days a stored ID stays valid; isExpiredGCMId treats an ID this old or older as
	 * expired.
	 */
	private final int GCM_RE_REGISTER_UPDATE_DATE = 7;
	private final String GCM_RE_REGISTER_AFTER_SEVEN_DAY = "GCM_RE_REGISTER_AFTER_SEVEN_DAY";

	public interface IGCMRegisterListener{
		public void onRegister(boolean isRegister);
	}
	
	private GoogleCloudMessaging 	m_gcm;
	private String 					m_strOldGCMId;

	
	private Activity m_activity = null;
	private IGCMRegisterListener m_listener = null;

	private static CNGCMRegisterManager singleInstance = null;
	
	private Context  m_context;
	
	/**
	 * 
	 * @param context
	 */
	private CNGCMRegisterManager(Context context) 
	{
		CNTrace.Info(">> CNGCMRegisterManager()");
		
		m_context = context;
	}

	/**
	 * Creates the one instance lazily on the first call, using the application Context so the
	 * manager does not keep an activity alive.
	 */
	public static CNGCMRegisterManager getInstance()
	{
		CNTrace.Info(">> getInstance()");
		
		if(singleInstance == null)
			singleInstance = new CNGCMRegisterManager(CNApplication.getContext());
		
		return singleInstance;
	}
	
	/**
	 * 
	 * @param activity
	 */
	public void setCurrentActivity(Activity activity){
		// The activity is used for the Play services error dialog and to build the presenter. A
		// different activity here makes sendRegistrationIdToBackend build a new presenter.
		CNTrace.Info(">> setCurrentActivity()");
		m_activity = activity;
	}
	
	/**
	 * 
	 * @param listener
	 */
	public void setGCMRegisterListener(IGCMRegisterListener listener)
	{
		m_listener = listener;
	}
	
	public void register()
	{
		CNTrace.Info(">> oprateGCMProcess()");

		// Play services must be usable before any GCM call. A fresh ID is then requested only when
		// isNecessaryNewGCMId says so; otherwise the listener gets false.
		if(checkPlayServices(false) == true){
			if(isNecessaryNewGCMId() ==  true){
				// The old ID is kept in a field so the background registration can send it to the
				// backend as the token being replaced.
				m_strOldGCMId = getRegisteredGCMId();

				if (TextUtils.isEmpty(m_strOldGCMId)) 		{
					registerInBackground();
				}else {
					// With an ID already stored, unregister first; the unregister task then starts
					// the registration itself.
					unregisterInBackground(true);
				}	    		 
  			}else{
  				CNTrace.Debug("++ isNecessaryNewGCMId() FALSE");
  				if(m_listener != null) m_listener.onRegister(false);
  			}
		}else{
			if(m_listener != null) m_listener.onRegister(false);
		}
	}
	
	/**
	 * Forces a new ID whatever the version or age. Unlike register, it checks Play services only
	 * when no ID is stored; with a stored ID it goes straight to unregister and re-register.
	 */
	public void registerGCMAsNewId(){
		CNTrace.Info(">> registerGCMAsNewId()");

		m_strOldGCMId = getRegisteredGCMId();

		if (TextUtils.isEmpty(m_strOldGCMId)) {
			if(checkPlayServices(false) == true){
				registerInBackground();
			}else{
				if(m_listener != null) m_listener.onRegister(false);
			}
		}else {
			unregisterInBackground(true);
		}
	}

	private boolean checkPlayServices(boolean isShowDialog) {
		CNTrace.Info(">> checkPlayServices()");
		
		boolean bResult = false;
		
        int resultCode =  GooglePlayServicesUtil.isGooglePlayServicesAvailable(m_context);
        CNTrace.Info(">> checkPlayServices() : resultCode : " + resultCode);
       
        // Returns true only on SUCCESS. For an error the user can fix, the dialog appears only if
        // requested and a set activity is not finishing; other errors are just logged.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
            	if(isShowDialog == true){
            		if(m_activity!=null && m_activity.isFinishing() != true){
            			GooglePlayServicesUtil.getErrorDialog(resultCode, m_activity,PLAY_SERVICES_RESOLUTION_REQUEST).show();
            		}    
            	}
            } else {
            	CNTrace.Debug("++ This device is not supported.");
            }
            
        } else {
        	bResult = true;
        }
        
        return bResult;
    }
	
	/**
	 * 새로운 GCM ID  필요한지 확인하다
	 * @return
	 */
	private boolean isNecessaryNewGCMId() {
		CNTrace.Info(">> isNecessaryNewGCMId()");

		// Short-circuits in this order: empty stored ID, changed app version code, then the age of
		// the ID.
		return  getRegisteredGCMId().isEmpty() || isUpdateRegisterAppVersion() || isExpiredGCMId();
    }

	private String getRegisteredGCMId() {
		CNTrace.Info(">> getRegisteredGCMId()");

		String registrationId = CNUtilPreference.get("GCM_REGISTERED");

        CNTrace.Debug("++ getRegistrationId() : registrationId : " + registrationId);
        
        return registrationId;
    }

	/**
	 * 앱 버전 갱신을 한 경우 GCM을 다시 갱신
	 * @return
	 */
	private boolean isUpdateRegisterAppVersion() {
		boolean bResult = true;
		CNTrace.Info(">> isUpdateRegisterAppVersion()");

	       
		// Integer.MIN_VALUE as the default means a first run with no stored version counts as a
		// version change.
		int registeredVersion = CNUtilPreference.get(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
	
		CNTrace.Debug("++ getRegistrationId() : registeredVersion : " + registeredVersion);

		int currentVersion = CNUtilSystem.getApplicationVersionCode();
		
		CNTrace.Debug("++ getRegistrationId() : currentVersion : " + currentVersion);

		if (registeredVersion != currentVersion) {
			CNTrace.Debug("App version changed.");
		}else{
			bResult=false;
		}
		
		return bResult;
		
	}
	/**
	 * GCM ID의 유효기간 체크
	 * @return
	 */
	private boolean isExpiredGCMId(){
		boolean bResult = true;
		
		CNTrace.Info(">> isExpiredGCMId()");

		// A missing stored time reads as 0 and counts as expired.
		Long lReRegisterDate = CNUtilPreference.get(GCM_RE_REGISTER_AFTER_SEVEN_DAY, 0l);
		
		if(lReRegisterDate != 0) {
			long lCurrentTimeMillis = System.currentTimeMillis();
			
			long lDiff = lCurrentTimeMillis - lReRegisterDate;
			
			// Turns milliseconds into whole days by integer division. A registration made 6 days
			// 23 hours ago gives 6, which is still valid; one made 7 days ago gives 7, which is
			// not below 7, so it is expired.
			long lDays = lDiff / 1000 / 86400;
		
			if(lDays < GCM_RE_REGISTER_UPDATE_DATE){
				bResult = false;
			}
		}
		
		return bResult;
	}
	/**
	 * Registers the application with GCM servers asynchronously.
	 * Stores the registration ID and the app versionCode in the application's
     * shared preferences.
	 */
	private void registerInBackground(){ 
		CNTrace.Info(">> registerInBackground()");
		
		new AsyncTask<Void, Void, String>() {
			
			private IOException m_error = null;
			
			@Override
			protected String doInBackground(Void... params){
				CNTrace.Info(">> doInBackground(params) " + params );
				
				String msg = "";
				
				try {
					// The GCM client is created lazily here and reused by later registration and
					// unregistration tasks.
					if(m_gcm==null) m_gcm =GoogleCloudMessaging.getInstance(m_context);
					
					String m_strRegid = m_gcm.register("000000000000");
	                
					CNTrace.Debug("++ TokenNew : " + m_strRegid); 
	                
					msg = "Device registered, registration ID=" + m_strRegid;

					// The backend is told before the ID is stored locally. If register throws,
					// neither step runs and the stored values stay as they were.
					sendRegistrationIdToBackend(m_strRegid, m_strOldGCMId);
					
					storeRegistrationId(m_strRegid);
				
				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
					
					if(msg != null)	CNTrace.Error("++ IOException(ex) " + msg);
					
					ex.printStackTrace();

					// Kept so that onPostExecute, back on the main thread, can choose between
					// retrying and reporting failure.
					m_error = ex;
				}
				
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				 CNTrace.Info(">> onPostExecute() " + msg + "\n");
				 // A successful run reports nothing here; the listener learns of success only from
				 // the presenter callback set up in sendRegistrationIdToBackend.
				 if(m_error != null){
					// Retry up to 3 times while the service is unavailable
					if(nRetryCount < 3 && "SERVICE_NOT_AVAILABLE".equals(m_error.getMessage())){
						// nRetryCount belongs to the manager, not to this task, so retries from
						// all registration attempts draw on the same limit of three.
						nRetryCount++;
						registerInBackground();
					}else{
						if(m_listener != null) m_listener.onRegister(false);
					}
				 }
			}
		}.execute(null, null, null);
	} 
	
	int nRetryCount =0;
	
	/**
	 * Unregisters the application from GCM servers asynchronously,
	 * then registers again if a new ID is requested.
	 */
	private void unregisterInBackground(final boolean isCreateNewId){ 
		CNTrace.Info(">> unregisterInBackground(isCreateNewId) " + isCreateNewId);

		new AsyncTask<Void, Void, String>() {
			
			@Override
			protected String doInBackground(Void... params) {
				CNTrace.Info(">> doInBackground(params) " + params );
				
				String msg = "";
				try {
					if(m_gcm==null) m_gcm = GoogleCloudMessaging.getInstance(m_context);
                    // An unregister failure only ends up in the log message; the registration that
                    // follows still runs.
                    m_gcm.unregister();
				
				} catch (IOException ex) {
					 msg = "Error :" + ex.getMessage();
				}
				
				 return msg;
			}

			@Override
			protected void onPostExecute(String msg) { 
				CNTrace.Info(">> onPostExecute : " + msg + "\n");
				
				// Registration starts from onPostExecute so that it begins only after
				// unregistering has finished.
				if(isCreateNewId){
					registerInBackground();
				}
			}
		}.execute(null, null, null);
		
	}
	
	/**
	 * Stores the registration ID and the app versionCode in the application's
     * shared preferences.
	 * @param regId
	 */
	private void storeRegistrationId(String regId) { 
		CNTrace.Info(">> storeRegistrationId(regId) " + regId);
       
		int appVersion = CNUtilSystem.getApplicationVersionCode();
        CNTrace.Debug("++ Saving regId on app version " + appVersion);
     
        // These three values drive isNecessaryNewGCMId on the next register call: the ID, the
        // version code checked by isUpdateRegisterAppVersion and the time checked by
        // isExpiredGCMId.
        CNUtilPreference.set("GCM_REGISTERED", regId);
        CNUtilPreference.set(PROPERTY_APP_VERSION, appVersion);
        CNUtilPreference.set(GCM_RE_REGISTER_AFTER_SEVEN_DAY, System.currentTimeMillis());
  
	}
	
	private CNUserPresenter m_userPresent = null;
	private Activity m_presenterActivity = null;
	
	/**
	 * @param   strNewToken 새로 발생한 Registration Token
	 * @param	strOldToken 기존 저장 되어있는 Registration Token
	 */
	private void sendRegistrationIdToBackend(String strNewToken,String strOldToken) {
		
		CNTrace.Info(">> sendRegistrationIdToBackend(strOldToken) " + strOldToken );
	    CNTrace.Debug(">> sendRegistrationIdToBackend(strNewToken) " + strNewToken );
	
		// The presenter and its callback are made again whenever the current activity has changed.
		if(m_userPresent == null || m_presenterActivity != m_activity) {
			m_presenterActivity = m_activity;
			m_userPresent = new CNUserPresenter(m_activity,  new IProcessable<String>() {
				
				@Override
				public void process(int nReqId, String data) {
					CNTrace.Debug("++ Registered GCM Server!!!");
					
					if(m_listener != null) m_listener.onRegister(true);
				}
			});
		}

        // When GCM returns the same token that was stored, the old token is sent as an empty
        // string instead of repeating the new one.
        if (strNewToken != null && strNewToken.equals(strOldToken)) {
        	strOldToken = "";
		}
        
        CNTrace.Debug("++ strOldToken : " + strOldToken);
       
        String isRecieveVodYN = "Y";
        String isReceiveLiveYN = "Y";
        String isReceiveEventYN = "Y";
        String isReceivePopupYN = "Y";
        
        // Each push category is sent as Y unless its preference is explicitly false; a missing
        // preference defaults to true, which gives Y.
        if(true != CNUtilPreference.get("PREF_FAN_VOD", true))	isRecieveVodYN = "N";
    	if(true != CNUtilPreference.get("PREF_FAN_LIVE", true)) isReceiveLiveYN = "N";
    	if(true != CNUtilPreference.get("PREF_EVENT", true))	isReceiveEventYN = "N";
    	if(true != CNUtilPreference.get("PREF_POPUP", true))	isReceivePopupYN = "N";
    	
		// This method is called from doInBackground, so both this request and the presenter
		// creation above run on the background thread. The listener then gets true from the
		// presenter callback.
		m_userPresent.requestUpdatePushInfo(strNewToken, isReceivePopupYN, isReceiveEventYN, isReceiveLiveYN,isRecieveVodYN, strOldToken);
		
	}
}
