/*
 * Builds the query-string pieces and click URLs sent to the ad server: an advertising-ID
 * parameter, a device description and a random parameter. Device values are read from Android
 * system services and build constants, then cached in public static fields, so later calls reuse
 * them while the fields stay non-empty. The advertising ID is fetched from Google Play services on
 * a background thread and saved in preferences, so a call normally returns the ID saved before it
 * rather than the one its own thread fetches. The click-URL methods join these pieces after the
 * server domain and the click path.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.dorretec.android.bean.AdverTiseInfoBean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Random;

public class ShareUtil {

	/**
	 * getDeviceInfo writes these same numbers as the strings "1" to "4" for m_nt.
	 */
	public static final int NETWORK_WIFI = 1;
	public static final int NETWORK_3G = 2;
	public static final int NETWORK_WIMAX = 3;
	public static final int NETWORK_NONE = 4;

	
	/**
	 * getClickRandURL appends "/click.mezzo" directly to this, so a trailing slash would produce a
	 * double slash.
	 */
	public static String Domain="http://adserver.example"; //서버 도메인 주소


	
	/**
	 * Sent as the m_sv parameter.
	 */
	public static String SDK_VERSION="v2.0";//sdk 버전 
	
	


	/**
	 * Holds "" until an ID is loaded. "" is also what gets saved when the user limits ad tracking.
	 */
	public static String advertise_ID=""; //광고 아이디

	
	
	/**
	 * Cached device values. Each is filled only while it is null or empty, so the first value read
	 * stays for the life of the process.
	 */
	public static String m_telecom=""; //사용자 통신사 정보
	public static String m_netwrok=""; // 사용자 단말 네트웍 정보
	public static String m_language=""; // 사용자 단말 언어설정정보
	public static String m_osversion=""; // 사용자 단말 os버전
	public static String m_maker=""; // 사용자 단말 제조사 
	public static String m_model=""; // 사용자 단말 모델명 
	/**
	 * Already carries its own keys, as "&m_w=...&m_h=...", and stays empty if no display was
	 * found.
	 */
	public static String m_disp=""; // 단말 해상도
	/**
	 * Unlike the cached strings, this is refreshed on every device-info call.
	 */
	public static int mdensity=0; //해상도정보  


	
	/**
	 * Replaced with a new instance on every getgoogleAdvertiseID call. The worker thread reads
	 * this field when it finishes, so it writes through whichever instance is current at that
	 * moment.
	 */
	public static MezzoPreferences preference =null;

	/**
	 * Returns the ID saved under "ad_id" if there is one, otherwise the current advertise_ID. When
	 * Play services report success, it also starts a thread that saves a fresh ID for later calls.
	 */
	public static String getgoogleAdvertiseID(Context ctx) {

		
		preference = new MezzoPreferences(ctx);
		
		if(preference!=null)
		{
			
			if(preference.exist("ad_id"))
			{

			
				advertise_ID=preference.getString("ad_id");
			}
				
			

			// Any result other than SUCCESS skips the refresh, and the cached or saved ID is
			// returned as it is.
			int googlePlayServicesCheck = GooglePlayServicesUtil.isGooglePlayServicesAvailable(ctx);



			if( googlePlayServicesCheck == ConnectionResult.SUCCESS ) {


				//후면 스레드에서 광고 아이디 받아오기

				Thread thread = new Thread(new Runnable() {

					@Override
					public void run() {


						com.google.android.gms.ads.identifier.AdvertisingIdClient.Info AdInfo=null;

						// An IOException or either Play services exception ends the thread with
						// nothing reported, and the saved ID is left unchanged.
						try {
							// This call blocks and cannot run on the main thread, which is why it
							// runs in this worker.
							AdInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
							if(AdInfo!=null)
							{
								// With ad tracking limited, "" is saved, and later calls return
								// "&m_id=" with no value.
								String advertiseid = AdInfo.isLimitAdTrackingEnabled() ? "" : AdInfo.getId();
								
								
								if(preference!=null)
								{
									if(preference!=null)
										preference.setString("ad_id", advertiseid);
								}
							}



						}catch (IOException e) {

						}catch (GooglePlayServicesNotAvailableException e){

						}catch (GooglePlayServicesRepairableException e){	      

						}					

					}
				});
				thread.start();

				
			}
		}
		else
		{
			int googlePlayServicesCheck = GooglePlayServicesUtil.isGooglePlayServicesAvailable(ctx);



			if( googlePlayServicesCheck == ConnectionResult.SUCCESS ) {


				//후면 스레드에서 광고 아이디 받아오기

				Thread thread = new Thread(new Runnable() {

					@Override
					public void run() {


						com.google.android.gms.ads.identifier.AdvertisingIdClient.Info AdInfo=null;

						try {
							AdInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
							
							if(AdInfo!=null)
							{
							
								advertise_ID = AdInfo.isLimitAdTrackingEnabled() ? "" : AdInfo.getId();
								

							}
							






						}catch (IOException e) {

						}catch (GooglePlayServicesNotAvailableException e){

						}catch (GooglePlayServicesRepairableException e){	      

						}					

					}
				});
				thread.start();

			}
			
		}

		


		return advertise_ID;



	}



	// click Url building 작업에 필요한 광고식별자 구분기준값 가져오는 함수
	public static String getGoogleAdvertiseIDParameter(Context ctx) 
	{
		String result = "";

		// Example: a saved ID "abc" gives "&m_id=abc"; with nothing saved and advertise_ID still
		// "", the result is "&m_id=".
		final String KEY_GOOGLE_ADVERTISE_ID = "&m_id=";


		result = KEY_GOOGLE_ADVERTISE_ID + getgoogleAdvertiseID(ctx);			


		return result;

	}





	// click Url building 작업에 필요한 광고식별자 구분기준값 가져오는 함수
	public static String getGoogleAdvertiseIDParameter2(Context ctx) 
	{
		String result = "";

		// Same value without the leading ampersand, so it can start a query string directly after
		// "?".
		final String KEY_GOOGLE_ADVERTISE_ID = "m_id=";


		result = KEY_GOOGLE_ADVERTISE_ID + getgoogleAdvertiseID(ctx);			


		return result;

	}

	
	



	/**
	 * Every piece starts with "&", so the result is appended to a query that already has
	 * parameters. The order is operator, network, language, OS version, maker, model, size,
	 * density, SDK version, then the caller's m_at, which is appended without encoding.
	 */
	public static String getDeviceInfo(Context ctx,String m_at) {
		
		
		
		mdensity= ctx.getResources().getDisplayMetrics().densityDpi; //해상도 받아 오기 
		
			final String KEY_TELECOM = "&m_mc=";
			final String KEY_NETWORK = "&m_nt=";
			final String KEY_LANGUAGE = "&m_lang=";
			final String KEY_VERSION = "&m_ver=";
			final String KEY_MAKER = "&m_maker=";
			final String KEY_MODEL = "&m_model=";
	
	
			// The operator name has its spaces removed and is upper-cased, e.g. "My Net" becomes
			// "MYNET". If the name is empty, the field stays empty and is read again on the next
			// call.
			if(m_telecom==null||m_telecom.length()<=0)
			{
				
				TelephonyManager mg =(TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
				
				if(mg!=null)
				{
					String operator = mg.getNetworkOperatorName();
					
					if(operator!=null&&operator.length()>0)
						m_telecom = operator.replaceAll(" ", "").toUpperCase();
				}				
				
				mg =null;

	
			}
			
			
			//사용자 네트워크 정보 받아오기
			if(m_netwrok==null||m_netwrok.length()<=0)
			{
				
				ConnectivityManager cManager = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
				
				if(cManager!=null)
				{
					NetworkInfo mobileCon = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	
					NetworkInfo wifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	
					NetworkInfo wimax = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
					
					
					// Wi-Fi is checked first, so a device with both Wi-Fi and mobile data
					// connected reports "1".
					if(wifi!=null&&wifi.isConnectedOrConnecting()){
					
						m_netwrok="1";
					}else if(mobileCon!=null&&mobileCon.isConnectedOrConnecting()){
	
					
						m_netwrok="2";
					}else if(wimax!=null&&wimax.isConnectedOrConnecting()){

						m_netwrok="3";
					}else{
	
						// Also chosen when no connection is active. Because the value is cached, a
						// later change of network is not picked up.
						m_netwrok="4";
					}
					
					
					
				}			
				
			}
			
			//사용자 언어 받아오기
			if(m_language==null||m_language.length()<=0)
			{
				
				// Only the language code is kept, e.g. "ko", without the country.
				Locale systemLocale = ctx.getResources().getConfiguration().locale;
				m_language= systemLocale.getLanguage();
				
				
			}
			
			
			//운영체제정보 받아오기
			if(m_osversion==null||m_osversion.length()<=0)
			{				
			
				String strVersion = android.os.Build.VERSION.RELEASE;
				
				m_osversion=strVersion;
			
				
			}
			
			
			//제조사 받아오기 
			if(m_maker==null||m_maker.length()<=0)
			{				
			
				String strMaker = android.os.Build.MANUFACTURER;
				
				// Spaces are removed from the maker name, as they are from the model below, so
				// neither value needs URL encoding for spaces.
				m_maker=strMaker.replaceAll(" ", "");
			
				
			}
			
			
			//모델명 받아오기 
			if(m_model==null||m_model.length()<=0)
			{				
			
				String strModel = android.os.Build.MODEL;
				
				m_model=strModel.replaceAll(" ", "");
			
				
			}
			
			
			
			//해상도 받아오기 
			if(m_disp==null||m_disp.length()<=0)
			{
				
				
				// Pixel size of the default display. For example, 1080 by 1920 gives
				// "&m_w=1080&m_h=1920".
				Display dis = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();				
				
				
				if(dis!=null)
				{
					int width   = dis.getWidth();
					int height  = dis.getHeight();	
					m_disp="&m_w="+Integer.toString(width)+"&m_h="+Integer.toString(height);
				}
			
				
				
				
			}
			
			

			//사용자 정보 제공 광고시스템과 약속된값
	 		StringBuilder userinfo = new StringBuilder();

			userinfo.append(KEY_TELECOM);
			try {
				// Only the operator name is URL-encoded. UTF-8 support is required of every Java
				// platform, so the catch branch is not expected to run.
				userinfo.append(URLEncoder.encode(m_telecom, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				userinfo.append(m_telecom);
			}

			
			userinfo.append(KEY_NETWORK);
			userinfo.append(m_netwrok);

			userinfo.append(KEY_LANGUAGE);
			userinfo.append(m_language);

			userinfo.append(KEY_VERSION);
			userinfo.append(m_osversion);

			userinfo.append(KEY_MAKER);
			userinfo.append(m_maker);

			userinfo.append(KEY_MODEL);
			userinfo.append(m_model);

			userinfo.append(m_disp);

			userinfo.append("&m_d="+mdensity);	
			
			
			userinfo.append("&m_sv="+SDK_VERSION);	
			
			
			userinfo.append("&m_at="+m_at);	

			return userinfo.toString();	

		



	}


	
	

	/**
	 * Builds the same string as getDeviceInfo without the trailing m_at. It shares the same cached
	 * fields, so whichever method runs first fills them for both.
	 */
	public static String getDeviceInfo2(Context ctx) {
		
		
		mdensity= ctx.getResources().getDisplayMetrics().densityDpi; //해상도 받아 오기 
		
			final String KEY_TELECOM = "&m_mc=";
			final String KEY_NETWORK = "&m_nt=";
			final String KEY_LANGUAGE = "&m_lang=";
			final String KEY_VERSION = "&m_ver=";
			final String KEY_MAKER = "&m_maker=";
			final String KEY_MODEL = "&m_model=";
	
	
			if(m_telecom==null||m_telecom.length()<=0)
			{
				
				TelephonyManager mg =(TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
				
				if(mg!=null)
				{
					String operator = mg.getNetworkOperatorName();
					
					if(operator!=null&&operator.length()>0)
						m_telecom = operator.replaceAll(" ", "").toUpperCase();
				}
				
				mg =null;
	
			}
			
			
			//사용자 네트워크 정보 받아오기
			if(m_netwrok==null||m_netwrok.length()<=0)
			{
				
				ConnectivityManager cManager = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
				
				if(cManager!=null)
				{
					NetworkInfo mobileCon = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	
					NetworkInfo wifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	
					NetworkInfo wimax = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
					
					
					if(wifi!=null&&wifi.isConnectedOrConnecting()){
					
						m_netwrok="1";
					}else if(mobileCon!=null&&mobileCon.isConnectedOrConnecting()){
	
					
						m_netwrok="2";
					}else if(wimax!=null&&wimax.isConnectedOrConnecting()){

						m_netwrok="3";
					}else{
	
						m_netwrok="4";
					}
					
					
					
				}			
				
			}
			
			//사용자 언어 받아오기
			if(m_language==null||m_language.length()<=0)
			{
				
				Locale systemLocale = ctx.getResources().getConfiguration().locale;
				m_language= systemLocale.getLanguage();
				
				
			}
			
			
			//운영체제정보 받아오기
			if(m_osversion==null||m_osversion.length()<=0)
			{				
			
				String strVersion = android.os.Build.VERSION.RELEASE;
				
				m_osversion=strVersion;
			
				
			}
			
			
			//제조사 받아오기 
			if(m_maker==null||m_maker.length()<=0)
			{				
			
				String strMaker = android.os.Build.MANUFACTURER;
				
				m_maker=strMaker.replaceAll(" ", "");
			
				
			}
			
			
			//모델명 받아오기 
			if(m_model==null||m_model.length()<=0)
			{				
			
				String strModel = android.os.Build.MODEL;
				
				m_model=strModel.replaceAll(" ", "");
			
				
			}
			
			
			
			//해상도 받아오기 
			if(m_disp==null||m_disp.length()<=0)
			{
				
				
				Display dis = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();				
				
				
				if(dis!=null)
				{
					int width   = dis.getWidth();
					int height  = dis.getHeight();	
					m_disp="&m_w="+Integer.toString(width)+"&m_h="+Integer.toString(height);
				}
			
				
				
				
			}
			
			

			//사용자 정보 제공 광고시스템과 약속된값
	 		StringBuilder userinfo = new StringBuilder();

			userinfo.append(KEY_TELECOM);
			try {
				userinfo.append(URLEncoder.encode(m_telecom, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				userinfo.append(m_telecom);
			}

			
			userinfo.append(KEY_NETWORK);
			userinfo.append(m_netwrok);

			userinfo.append(KEY_LANGUAGE);
			userinfo.append(m_language);

			userinfo.append(KEY_VERSION);
			userinfo.append(m_osversion);

			userinfo.append(KEY_MAKER);
			userinfo.append(m_maker);

			userinfo.append(KEY_MODEL);
			userinfo.append(m_model);

			userinfo.append(m_disp);

			userinfo.append("&m_d="+mdensity);	
			
			
			userinfo.append("&m_sv="+SDK_VERSION);	
			

			return userinfo.toString();	

		        



	}
	



	/**
	 * Returns "" when the bean is null. appid and adWndID are joined with no separator, e.g. "A1"
	 * and "W2" give "/A1W2?ads_no=...".
	 */
	public static String getClickRandURL(Context ctx, String appid,String adWndID, AdverTiseInfoBean adverInfoBean,String m_at){
		
		String result="";
		
		if(adverInfoBean!=null)
		{
		
			String tmp = "/"+appid+adWndID+"?"+"ads_no="+adverInfoBean.getAdsno()+"&img_no="+adverInfoBean.getImgno()+"&house="+ adverInfoBean.getHouse();
			
			// The parameter order is ads_no, img_no, house, m_id, the device fields, m_at, and
			// finally na.
			tmp = tmp + ShareUtil.getGoogleAdvertiseIDParameter(ctx);
			
			tmp = tmp + ShareUtil.getDeviceInfo2(ctx);
			
			
			
			// Added here because getDeviceInfo2 leaves m_at out.
			tmp = tmp+"&m_at="+m_at;
		
			
			
			result = Domain+"/click.mezzo"+tmp+ShareUtil.getRandParam();	

		}

		
		
		
		return result;

	}
	
	
	
	
	
	/**
	 * Builds the same URL as getClickRandURL from explicit values instead of a bean, and has no
	 * null check.
	 */
	public static String getClickRandURL2(Context ctx, String appid,String adWndID, String adsno,String imgno,String house,String m_at){
		
		String tmp = "/"+appid+adWndID+"?"+"ads_no="+adsno+"&img_no="+imgno+"&house="+ house;
		
		tmp = tmp + ShareUtil.getGoogleAdvertiseIDParameter(ctx);
		
		tmp = tmp + ShareUtil.getDeviceInfo2(ctx);
		
		tmp = tmp+"&m_at="+m_at;
		
		String result = Domain+"/click.mezzo"+tmp+ShareUtil.getRandParam();	
		
		
		return result;

	}
	

	

	/********************************************************************
	* 설명 : 렌덤 파라미터 생성
	********************************************************************/	
	public static String getRandParam(){
		
		String result = "";
		final String KEY_RANDOM = "na";
		
		// A new Random is created on each call. nextInt spans the full int range, so the value may
		// be negative, e.g. "&na=-42".
		Random rd = new Random();
		
		result = "&"+KEY_RANDOM+"="+Integer.toString(rd.nextInt());		
		

		return result;

	}


}
