/*
 * Holds shared ad state in one lazily created object: the publisher, media and section ids, the
 * cached advertising id and the device info. setAdViewCode stores the ids and calls requestConf.
 * requestConf uses times stored through Track to fetch the config, fetch the package target list,
 * or do neither. When that step finishes, checkInterval decides whether enough time has passed
 * since the last ad of that kind. The advertising id is cached in AdPreferences under "ad_id" and
 * refreshed through GetAdvertisingIdTask, which writes the fresh value back.
 */
package com.dorretec.android.share;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dorretec.android.bean.DeviceInfoBean;
import com.dorretec.android.listner.AdvertisingIdListener;
import com.dorretec.android.util.AdPreferences;
import com.dorretec.android.util.AdvertisingIdClient.AdInfo;
import com.brilavik.common.AdCountdownTask;

import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ShareUtil {

	/**
	 * Integer codes for the ad kind; requestConf passes them on to Track and checkInterval puts
	 * them into its stored-time key.
	 */
	public static final class AdViewType{
		public static final int  ADINTERSTITIAL 	= 0;	//전면배너
		public static final int  BANNER 			= 1;	//광고영역 (배너,매체배너, 전면)
		public static final int  ENDING 			= 2;	//인터스티셜 엔딩
		public static final int  VIDEO 				= 3;	//비디오
		public static final int  NETUS3D 			= 4;	//네터스 3D
	}

	/**
	 * Code type strings; like AdViewType, they are passed on to Track and become part of the
	 * checkInterval key.
	 */
	public static final class CODETYPE{
		public static final String CODE_JAVA		= "java";
		public static final String CODE_HTML 	 	= "html";
	}

	public interface OnAdvertisingIdListener {
		void onAdvertisingId(String advertisingId);
	}

	private static ShareUtil mShareInstance = null;
	/**
	 * Last known advertising id. It is "" until a cached or fetched value is set, and a fetch sets
	 * it to "" again when the user limits ad tracking.
	 */
	public String advertise_ID = "";
	/**
	 * Reassigned by the advertising id methods; the write-back threads use whichever instance is
	 * set when they run.
	 */
	public AdPreferences preference = null;								//저장
	/**
	 * Set by setAdViewCode. requestConf does nothing while publisher or media is empty, and all
	 * three ids feed the checkInterval key.
	 */
	public String m_media = "";
	public String m_section = "";
	public String m_publisher = "";
	public DeviceInfoBean DeviceBean = null;
	public Handler mConfhandler =  new Handler(Looper.getMainLooper());					//메인 스레드 핸들러

	public static ShareUtil getInstance() {
		if( mShareInstance == null ) {
			mShareInstance = new ShareUtil();
		}
		return mShareInstance;
    } 


	/**
	 * The DeviceInfoBean is created on first use and then reused, here and in getResponseFormat.
	 */
	public String getDeviceInfo(Context ctx ,String DeveiceType){

		if(DeviceBean == null){
			DeviceBean = new DeviceInfoBean();
		}

		return DeviceBean.getDeviceParam(ctx,DeveiceType);
	}

	/**
	 * Reads "ad_id" from a new AdPreferences; when the key is absent it returns the last in-memory
	 * value, which starts as "".
	 */
	public String getgoogleAdvertiseID(Context context){
		preference = new AdPreferences(context);
		if(preference != null){
			if(preference.exist("ad_id")){
				advertise_ID = preference.getString("ad_id");
			}
		}
		return advertise_ID;
	}

	public String getResponseFormat(){

		if(DeviceBean == null){
			DeviceBean = new DeviceInfoBean();
		}
		return DeviceBean.getResponseFormat();
	}

	/**
	 * Loads the cached id on a worker thread while GetAdvertisingIdTask fetches a fresh one; both
	 * write advertise_ID while holding this object's lock.
	 */
	public void getAdvertisingId(final Context ctx){
			// Set once the fresh id has arrived, so a cache read that runs later cannot overwrite
			// it with the older stored value.
			final boolean[] fetched = {false};

			new Thread(new Runnable() {
				@Override
				public void run() {
					synchronized (ShareUtil.this) {
					preference = new AdPreferences(ctx);
					if(preference != null){
						if(!fetched[0] && preference.exist("ad_id")){

							advertise_ID = preference.getString("ad_id");
						}
					}
					}
				}
			}).start();

		new GetAdvertisingIdTask(ctx,new AdvertisingIdListener() {
			@Override
			public void onReceivedAdvertisingId(AdInfo info) {
				if(info != null){
					synchronized (ShareUtil.this) {
						// A user who limits ad tracking gets an empty id instead of the real one.
						advertise_ID = info.isLimitAdTrackingEnabled() ? "" : info.getId();
						fetched[0] = true;
					}

					// preference may still be null if no id method has assigned it yet; the fresh
					// id is then kept in memory only.
					if(preference != null){
						new Thread(new Runnable() {
							@Override
							public void run() {		
								preference.setString("ad_id",advertise_ID);
							}
						}).start();
					}
				}
			}
		}).execute();
	}

	/**
	 * Delivers one id to listener on mainHandler's thread: the cached value when "ad_id" exists,
	 * otherwise the fetched value once it has been saved.
	 */
	public void getAdvertisingIdForResult(final Handler mainHandler, final Context ctx, final OnAdvertisingIdListener listener){
		final GetAdvertisingIdTask task = new GetAdvertisingIdTask(ctx, new AdvertisingIdListener() {
			@Override
			public void onReceivedAdvertisingId(AdInfo info) {
				// When the task returns no info, the listener is not called.
				if(info != null){
					advertise_ID = info.isLimitAdTrackingEnabled() ? "" : info.getId();
					if(preference != null){
						new Thread(new Runnable() {
							@Override
							public void run() {
								preference.setString("ad_id",advertise_ID);

								mainHandler.post(new Runnable() {
									@Override
									public void run() {
										listener.onAdvertisingId(advertise_ID);
									}
								});
							}
						}).start();
					}
				}

			}
		});
		
		// Preferences are read off the main thread, and both outcomes are posted back to
		// mainHandler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				preference = new AdPreferences(ctx);
				if(preference != null){
					if(preference.exist("ad_id")){
						advertise_ID = preference.getString("ad_id");
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								listener.onAdvertisingId(advertise_ID);
							}
						});
						

					}else{
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								// execute is posted so that the AsyncTask starts on mainHandler's
								// thread rather than on this worker.
								task.execute();	
							}
						});

					}
				}
			}
		}).start();


	}


	/**
	 * confing Request
	 * @param context
	 * @param adViewType
	 * @param media_type
	 * @param codeType
	 * @param confCompleteListener
	 */
	public void requestConf(Context context,final int adViewType,int media_type,String codeType,final RequestConfCompleteListener confCompleteListener){

		try {
			//현재시간 Millis
			long currentTime = Calendar.getInstance().getTimeInMillis();
			//설정형 광고 설정시간 Millis
			long currentTimeSumPeriod = Calendar.getInstance().getTimeInMillis();
			// conf_period holds the epoch millis from which a new config may be requested. When it
			// is missing or empty, the current time read just after currentTime is kept instead.
			if(Track.getInstance().getPreferences(context, "conf_period") != null 
					&& Track.getInstance().getPreferences(context, "conf_period").length() > 0
					&& !"".equals(Track.getInstance().getPreferences(context, "conf_period")))
				currentTimeSumPeriod = Long.parseLong(Track.getInstance().getPreferences(context, "conf_period"));
			
			AdCountdownTask.error("config : currentTime : "+ currentTime);
			AdCountdownTask.error("config : currentTimeSumPeriod : "+ currentTimeSumPeriod);

			// With publisher or media empty, nothing is requested and confCompleteListener is not
			// called.
			if (!"".equals(m_publisher)&& !"".equals(m_media) ) {
				//현재시간이 설정시간보다 크거나 같을경우
				if (currentTime >= currentTimeSumPeriod) {
					//conf요청
					Track.getInstance().requestConf(context, m_publisher, m_media, m_section,adViewType,media_type,codeType,new Track.TrackCompleteListener() {
						@Override
						public void onTrackComplete() {
							confCompleteListener.onReqeustConfComplete();
						}
					});
					
				}else{
					// 시간이 아닐경우
					boolean isTaget = false;
					AdCountdownTask.debug("pkg_target_period : "+ Track.getInstance().getPreferences(context,"pkg_target_period"));
					// Package targeting counts as on only when pkg_target_period is set and
					// pkg_flag is true.
					if(Track.getInstance().getPreferences(context,"pkg_target_period") != null && !"".equals(Track.getInstance().getPreferences(context,"pkg_target_period"))){

						AdCountdownTask.debug("pkg_flag : "+ Track.getInstance().getAppPreferencesBoolean(context, "pkg_flag"));
						isTaget = Track.getInstance().getAppPreferencesBoolean(context, "pkg_flag");
					}
					if(isTaget){
						AdCountdownTask.error("패키지 타겟 리스트사용");

						Calendar cal = Calendar.getInstance();

						if(Track.getInstance().getPreferences(context,"pkg_target_period") != null && !"".equals(Track.getInstance().getPreferences(context,"pkg_target_period")))
						{
							long currentMille = cal.getTimeInMillis();
							// pkg_target_period is epoch millis. The list is fetched again only
							// once the current time is strictly past it; otherwise the listener is
							// called at once.
							long saveMille = Long.valueOf(Track.getInstance().getPreferences(context,"pkg_target_period"));

							AdCountdownTask.error("currentMille : "+ currentMille);
							AdCountdownTask.error("saveMille : "+ saveMille);

							if(currentMille > saveMille){
								//시간이 지났을때
								AdCountdownTask.error("패키지 타겟 리스트 요청");
								Track.getInstance().SendTagetRequest(context,m_publisher,m_media,codeType,new Track.TrackCompleteListener() {

									@Override
									public void onTrackComplete() {
										confCompleteListener.onReqeustConfComplete();
									}
								});
							}else{
								//시간이 지나지 않았을때
								AdCountdownTask.error("패키지 타겟 리스트 요청할 시간이 아님");
								confCompleteListener.onReqeustConfComplete();
							}
						}else{
							AdCountdownTask.error("아무값도 없어 패키지 타겟 리스트 요청");
							Track.getInstance().SendTagetRequest(context,m_publisher,m_media,codeType,new Track.TrackCompleteListener() {

								@Override
								public void onTrackComplete() {
									confCompleteListener.onReqeustConfComplete();
								}
							});
						}
					}else{
						AdCountdownTask.error("패키지 타겟 리스트 미사용");
						//패키지타겟 리스트아닐때.
						confCompleteListener.onReqeustConfComplete();
					}
				}			
			}
		} catch (Exception e) {
			// Any exception above, such as a non-numeric conf_period, falls back to fetching the
			// package target list, whose completion calls the listener.
			e.printStackTrace();
			AdCountdownTask.error("Exception :패키지 타겟 리스트 요청");
			Track.getInstance().SendTagetRequest(context,m_publisher,m_media,codeType,new Track.TrackCompleteListener() {
				@Override
				public void onTrackComplete() {
					confCompleteListener.onReqeustConfComplete();
				}
			});
		}
	}

	public interface RequestConfCompleteListener {
		void onReqeustConfComplete();
	}

	public String getAdid(Context context){
		// Gives "&d_adid=" followed by the cached id, or only "&d_adid=" when none is stored.
		final StringBuilder sb = new StringBuilder();
		sb.append("&d_adid=");
		sb.append(getgoogleAdvertiseID(context));
		return sb.toString();
	}

	/**
	 * Appends a random signed int, so the value may be negative, e.g. "&na=-42".
	 */
	public String getRandParam(){
		final StringBuilder sb = new StringBuilder();
		final Random rand = new Random();
		sb.append("&na=");
		sb.append(Integer.toString(rand.nextInt()));
		return sb.toString();
	}

	public String getPreferences(Context mContext, String Pkey,String Key){
		//디스커션 값을 가져온다.
		SharedPreferences appData = mContext.getSharedPreferences(Pkey, Context.MODE_PRIVATE);
		// Returns "" when the key is missing from the named preference file.
		String strReturn = appData.getString(Key, "");
		return strReturn;
	}

	public void savePreferences(Context mContext,String Pkey, String Key, String values){
		//디스커션 값을 저장한다.
		SharedPreferences appData = mContext.getSharedPreferences(Pkey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = appData.edit();
		editor.putString(Key, values);
		// commit writes synchronously before returning.
		editor.commit();
	}

	public void removePreferences(Context mContext,String Pkey, String Key){
		SharedPreferences appData = mContext.getSharedPreferences(Pkey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = appData.edit();
		editor.remove(Key);
		editor.commit();
	}

	public void removeAllPreferences(Context mContext,String Pkey){
		SharedPreferences appData = mContext.getSharedPreferences(Pkey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = appData.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * 계정정보 가져오기
	 * @param context
	 * @return
	 */
	public Account[] getAccount(Context context) {
		AccountManager accountManager = AccountManager.get(context);
		Account[] accounts = accountManager.getAccounts();
		return accounts;
	}

	//HH:mm:ss 문자열을 초로 변환 (실패시 -1)
	public long getHHtoSec(String time){

		// A blank string returns -1 without parsing, and a parse failure leaves sec at -1.
		if("".equals(time.trim())){
			return -1;
		}
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		Date date1;
		Date date2;
		long sec = -1;
		try {
			date1 = format.parse("00:00:00");
			date2 = format.parse(time);

			// Both strings are parsed with the same format, so the difference is the offset from
			// midnight: "01:02:03" lies 3723000 ms after "00:00:00", giving 3723.
			sec = (date2.getTime() - date1.getTime()) / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return sec;
	}

	/**
	 * 위치값을 왔는지 체크
	 * @param mContext
	 * @return
	 */
	public String getIsGPS(Context mContext){
		// Returns "1" only when the "Loaction" file holds "1" under the "Loaction" key; any other
		// value, or none, gives "0".
		String gps_isEnabled = getPreferences(mContext, "Loaction", "Loaction");
		if (gps_isEnabled != null && "1".equals(gps_isEnabled)) {
			return "1";
		}
		return "0";
	}

	/**
	 * 모델정보
	 * @return
	 */
	public String getModel(){
		String str = Build.MODEL;
		// Spaces are removed so the model forms one token in the header.
		return str.replaceAll(" ", "");
	}

	/**
	 * 디바이스 Header Ver
	 * @return
	 */
	public String getDeviceHeader(){
		String deviceTitle = "Android";
		String mType  = "AdSDKVer=2.0";
		// Gives "<model> <release> Android AdSDKVer=2.0", with spaces already removed from the
		// model.
		String str = getModel()+" "+Build.VERSION.RELEASE + " " + deviceTitle +" "+ mType;

		return str;
	}

	/**
	 * 메모리 정보 (현재 동작 없음)
	 */
	public void getMemory(){
		if(AdCountdownTask.debugEnabled){
		}
	}

	/**
	 * Stores the three ids before requestConf reads them. Once the config step completes, it
	 * reports through listener whether the interval has passed.
	 */
	public void setAdViewCode(Context ctx,String publisher, String media, String section,
		 int adViewType ,int media_type,String codeType,final AdViewCodeCompleteListener listener){

		m_publisher = publisher;
		m_media = media;
		m_section = section;

		requestConf(ctx,adViewType,media_type,codeType,new RequestConfCompleteListener() {
			@Override
			public void onReqeustConfComplete() {

					//인터벌 사용
					listener.AdViewCodeComplete(checkInterval(ctx,adViewType,codeType));
			}
		});
	}


	public interface AdViewCodeCompleteListener {

		public void AdViewCodeComplete(boolean isInterval);

	}


	// 마지막 노출시간 대비 인터벌이 지났는지 확인
	private boolean checkInterval(Context ctx,int adViewType,String codeType){
		// Any exception, for example a stored time that no longer parses, is printed, and the
		// method then returns true.
		try {
			// Uses a 12-hour clock with an AM/PM marker in the default locale; the stored time is
			// written and parsed with this same pattern.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss", Locale.getDefault());		 
		
			Date simpledate = new Date();
			String strCurDate = format.format(simpledate);
			String keyName = "";
			
			// One stored time is kept per publisher, media, section, ad kind and code type: "p",
			// "m", "s", 1, "java" gives "ad_timepms_1_java".
			keyName = "ad_time"+m_publisher+m_media+m_section+"_"+adViewType+"_"+codeType;

			// An empty or null stored value counts as the first showing: the current time is saved
			// and true is returned.
			if(!"".equals(Track.getInstance().getPreferences(ctx, keyName))){
				String netus_cur_date = Track.getInstance().getPreferences(ctx,keyName);

				//null 일때
				if(netus_cur_date == null || "".equals(netus_cur_date)){
					//최초일때
					Track.getInstance().savePreferences(ctx,keyName, strCurDate);

					return true;
				}else{
					SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss",Locale.getDefault());

					ParsePosition pos = new ParsePosition(0);
					long times = fm.parse(netus_cur_date, pos).getTime();
					long curtime = Calendar.getInstance().getTime().getTime();
					// Whole seconds elapsed since the stored time.
					long sectime = (curtime - times)/1000;

					AdCountdownTask.debug("interval_sec : "+m_publisher+", "+m_media +", "+m_section+", "+ adViewType+", "+ codeType);
					int interval_sec = Integer.valueOf(Track.getInstance().getInterval(ctx, m_publisher ,m_media, m_section, adViewType,codeType));
					AdCountdownTask.debug("interval_sec : "+interval_sec);
					long icur_date = interval_sec;
					// The ad may show only when the elapsed seconds exceed the interval. With a
					// stored time of 10:00:00, now 10:00:30 and an interval of 60, sectime is 30,
					// which is not above 60, so the method returns false and logs 30 sec
					// remaining.
					if(sectime > icur_date){
						//갱신
						AdCountdownTask.error("sectime : "+sectime);
					}else{
						AdCountdownTask.error("It need interval Time ("+ (icur_date-sectime)+")sec");
						return false;
					}
					// The stored time moves forward only when the interval has passed, so refused
					// calls do not restart the wait.
					Track.getInstance().savePreferences(ctx,keyName, strCurDate);
				}
			}else{
				//최초일때
				Track.getInstance().savePreferences(ctx,keyName, strCurDate);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	
	/**
	 * The intent that opens an ad's landing link outside the app: an intent: link is parsed as the intent it names,
	 * limited to browsable activities of any app; any other link is viewed.
	 */
	public static Intent landingIntent(String url) throws URISyntaxException {
		if (!url.startsWith("intent:")) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
		Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
		// Only activities that declare the browsable category can match.
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		// Clearing the component, and from API 15 on the selector, keeps the link from naming one
		// exact target, so normal intent resolution applies.
		intent.setComponent(null);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			intent.setSelector(null);
		}
		return intent;
	}

	public boolean stringCheck(String variable){
		// Whitespace-only strings count as set; only null and "" give false.
		boolean rtn = (variable != null && !"".equals(variable))? true:false;
		return rtn;
	}

}
