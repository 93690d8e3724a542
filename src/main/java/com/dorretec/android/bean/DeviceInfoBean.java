/*
 * Collects app, device, network and location attributes into public string fields and renders them
 * as an ampersand-prefixed query string for ad requests. getDeviceParam is the main path: it fills
 * each empty field from the Context, Build, ConnectivityManager, TelephonyManager and the TraceGPS
 * static fields, then appends a fixed subset of them. Fields that are already set are kept, so a
 * caller can preset values before the call, and a second call on the same instance reuses what the
 * first one found. Most helper lookups swallow failures and return an empty string or a default
 * code instead of throwing. getUrl separately joins the private params list with "&".
 */
package com.dorretec.android.bean;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.dorretec.android.network.TraceGPS;
import com.dorretec.android.share.AdInfoKey;
import com.dorretec.android.share.InterBannerKey;
import com.dorretec.android.share.ShareUtil;
import com.brilavik.common.AdCountdownTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 디바이스 정보 생성
 */
public class DeviceInfoBean implements AdInfoKey,InterBannerKey{

    /**
     * Response format choices; getResponseFormat falls back to index 0 ("json") when
     * i_response_format is empty.
     */
    public String[] format = { "json", "xml", "html", "js" };

    /**
     * Index 0 ("video/mp4") becomes the default for i_product in getDeviceParam.
     */
    public String[] videoformat = { "video/mp4", "video/x-ms-wmv", "video/x-flv" };

	public String d_app_name = "";
	public String d_app_ver = "";
    public String d_app_id = "";

	public String a_sspid = "";
    public String i_request_id = "";
    public String i_response_format = "";

    public String i_product_type = "";
    public String i_product_attr = "";
    public String i_product = "";

    public String i_banner_w = "";
    public String i_banner_h = "";

    public String i_video_mims = "";
    public String i_video_maxduration = "";
    public String i_video_minduration = "";
    public String i_video_w = "";
    public String i_video_h = "";
    public String i_video_startdelay = "";
    public String i_video_maxbitrate = "";
    public String i_video_minbitrate = "";
    public String i_video_delivery = "";

    public String i_video_category = "";

    public String d_adid = "";
    public String d_geo_country = "";
    public String d_geo_city = "";
    public String d_geo_region = "";
    public String d_geo_zip = "";
    public String d_geo_lat = "";
    public String d_geo_lon = "";
    public String u_gps_flag = "";

    public String d_screen = "";
    public String d_maker = "";
    public String d_model = "";
    public String d_network = "";
    public String d_network_index = "";
    public String device_network = "";
    public String d_carrier = "";
    public String d_os = "Android";
	public String d_osv = "";
    public String d_w = "";
    public String d_h = "";
    /**
     * 0 means "not read yet": getDeviceParam fills it from densityDpi only while it is still 0.
     */
    public int d_densty = 0;
	public String d_orientation = "";
    public String d_language = "";
    /**
     * getDeviceParam does not send this field; it appends the literal "101" as d_sdk_v instead.
     */
    public String d_sdk_v = "1";
    public String d_mcc = "";
    public String d_mnc = "";

	public String u_age = "";
    public String u_gender = ""; 

	/**
     * 파라미터 리스트 목록 저장
     */
    private List<String> params;

	/**
	 * params starts null, so the constructor always creates an empty list, and getUrl never
	 * iterates a null list.
	 */
	public DeviceInfoBean() {
        if (params == null) {
            params = new ArrayList<String>();
        }
    }

    /**
     * 광고 응답포맷 정보
     * @return
     */
	public String getResponseFormat(){
        // The default is written back into the field, so later calls reuse it; an unset instance
        // yields "i_response_format=json".
        if (i_response_format == null || i_response_format.length() <= 0) {
            i_response_format = format[0];
        }
		return "i_response_format=" + i_response_format;
	}

    /**
     * 광고정보를 요청하기 위해 필요한 디바이스 정보
     *
     * @param context       Context
     * @param i_product_attr        i_product_attr (1:배너, 2:전면, 3:엔딩, 4 : 애니메이션)
     * @return
     */
	public String getDeviceParam(Context context, String i_product_attr) {

        // Every block below follows the same rule: a field is looked up only when it is null or
        // empty, so preset or earlier values win.
        if(d_app_name == null || d_app_name.length() <= 0) {
            d_app_name = getAppName(context).trim();
        }

        if(d_app_ver == null || d_app_ver.length() <= 0) {
            d_app_ver = getPackageType(context, 0);
        }

        if(d_app_id == null || d_app_id.length() <= 0) {
            d_app_id = getPackageType(context, 1);
        }

        // Assigning "" here only turns a null into an empty string; an empty value stays empty.
        if(a_sspid == null || a_sspid.length() <= 0) {
            a_sspid = "";
        }

        if(i_product_type == null || i_product_type.length() <= 0) {
            // The i_product_attr argument must be non-null because equals is called on it; "4"
            // gives product type "2", any other value gives "1".
            if(i_product_attr.equals("4")) {
                i_product_type = "2";   //애니메이션
            }else {
                i_product_type = "1";   //일반
            }
        }

        // The argument shadows the field, so this.i_product_attr keeps the first non-empty value
        // it received, while the "4" check before the video size is appended uses the argument of
        // the current call.
        if(this.i_product_attr == null || this.i_product_attr.length() <= 0) {
            this.i_product_attr = i_product_attr;
        }

        if(i_product == null || i_product.length() <= 0) {
            i_product = videoformat[0];
        }

        if(i_video_mims == null || i_video_mims.length() <= 0) {
            i_video_mims = "";
        }

        if(i_video_maxduration == null || i_video_maxduration.length() <= 0) {
            i_video_maxduration = "";
        }

        if(i_video_minduration == null || i_video_minduration.length() <= 0) {
            i_video_minduration = "";
        }

        // The screen size is read only when both video dimensions are empty, and only this branch
        // sets d_w and d_h, so presetting either video dimension leaves d_w and d_h as they were.
        if( ( i_video_w == null || i_video_w.length() <= 0 ) && ( i_video_h == null || i_video_h.length() <= 0 ) ) {

            Display display = ( (WindowManager)context.getSystemService( Context.WINDOW_SERVICE ) ).getDefaultDisplay();

            if( display != null) {
                int screenWidth = display.getWidth();
                int screenHeight = display.getHeight();

                i_video_w = Integer.toString(screenWidth);
                i_video_h = Integer.toString(screenHeight);

                d_w = Integer.toString(screenWidth);
                d_h = Integer.toString(screenHeight);

                AdCountdownTask.log("i_video_w : " + i_video_w);
                AdCountdownTask.log("i_video_h : " + i_video_h);
            }
        }

        if(i_video_startdelay == null || i_video_startdelay.length() <= 0) {
            i_video_startdelay = "";
        }

        if(i_video_maxbitrate == null || i_video_maxbitrate.length() <= 0) {
            i_video_maxbitrate = "";
        }

        if(i_video_minbitrate == null || i_video_minbitrate.length() <= 0) {
            i_video_minbitrate = "";
        }

        // Location fields are copied only when the stored GPS setting is "1"; TraceGPS holds ""
        // until a fix arrives, so an early call can copy empty values. u_gps_flag is recomputed on
        // every call.
        if("1".equals( ShareUtil.getInstance().getIsGPS(context)) ) {

            if(d_geo_zip == null || d_geo_zip.length() <= 0) {
                d_geo_zip = TraceGPS.mUzipcode;
            }

            if(d_geo_lat == null || d_geo_lat.length() <= 0) {
                d_geo_lat = TraceGPS.m_strlatitude;
            }

            if(d_geo_lon == null || d_geo_lon.length() <= 0) {
                d_geo_lon = TraceGPS.m_strlongitude;
            }

            u_gps_flag = "1";
        } else {
            u_gps_flag = "0";
        }

        if(d_screen == null || d_screen.length() <= 0) {
            d_screen = "1";
        }

        if(d_maker == null || d_maker.length() <= 0) {
            // Spaces are stripped so the value is a single token, e.g. "Foo Bar" becomes "FooBar".
            d_maker = Build.MANUFACTURER.replaceAll(" ", "");
        }

        if(d_model == null || d_model.length() <= 0) {
            d_model = Build.MODEL.replaceAll(" ", "");
        }

        // Network fields are not reset first: if neither wifi nor mobile is connected,
        // d_network_index and d_network keep whatever an earlier call stored.
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if(manager != null){

            // getNetworkInfo can return null for a missing interface; a missing wifi interface
            // is treated as not connected.
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State mobile = wifiInfo != null ? wifiInfo.getState() : null;

            // Wifi is checked first and sets index "2"; the mobile check below overwrites it, so a
            // connected mobile network wins when both are up.
            if(mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING){
                d_network_index = "2"; // wifi network
                d_network = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getTypeName();
            }

            // A device without a mobile interface makes getNetworkInfo return null; the resulting
            // exception is caught, and the wifi values stay in place.
            try {
                mobile = manager.getNetworkInfo( ConnectivityManager.TYPE_MOBILE ).getState();

                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                    d_network_index = getNetworkClass( context );
                    d_network = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getSubtypeName();
                }
            }catch(Exception e){}
        }

        if(d_carrier == null || d_carrier.length() <= 0) {
            d_carrier = getCarrier(context);
        }

        if(d_language == null || d_language.length() <= 0) {
            // Only the language code of the current configuration locale is kept, e.g. "ko" rather
            // than "ko_KR".
            d_language = context.getResources().getConfiguration().locale.getLanguage();
        }

        if(d_osv == null || d_osv.length() <= 0) {
            d_osv = Build.VERSION.RELEASE;
        }

        if(d_mcc == null || d_mcc.length() <= 0) {
            d_mcc = getTeleInfo(context, 0);
        }

        if(d_mnc == null || d_mnc.length() <= 0) {
            d_mnc = getTeleInfo(context, 1);
        }

        if(d_densty == 0) {
            d_densty = context.getResources().getDisplayMetrics().densityDpi;
        }

        // Orientation is refreshed on every call, unlike the cached fields above, because the
        // screen can rotate between requests.
        d_orientation = getOrientations(context);

		// Each pair begins with "&" so the result can be appended directly after an existing
		// parameter. Values are appended as they are; only d_app_name was URL-encoded, in
		// getAppName.
		StringBuffer sb = new StringBuffer();

        sb.append("&d_app_name=").append(d_app_name);
        sb.append("&d_app_id=").append(d_app_id);
        sb.append("&d_app_ver=").append(d_app_ver);
		// Video width and height are sent only for product attribute "4".
		if("4".equals(i_product_attr)) {
            sb.append("&i_video_w=").append(i_video_w);
            sb.append("&i_video_h=").append(i_video_h);
        }
        sb.append("&d_screen=").append(d_screen);
        sb.append("&d_maker=").append(d_maker);
        sb.append("&d_model=").append(d_model);
        sb.append("&d_network_index=").append(d_network_index);
        sb.append("&d_network=").append(d_network);
        sb.append("&d_carrier=").append(d_carrier);
        sb.append("&d_os=").append(d_os);
        sb.append("&d_osv=").append(d_osv);
        sb.append("&d_w=").append(d_w);
        sb.append("&d_h=").append(d_h);
        sb.append("&d_densty=").append(d_densty);
        sb.append("&d_orientation=").append(d_orientation);
        sb.append("&d_language=").append(d_language);
        sb.append("&d_mcc=").append(d_mcc);
        sb.append("&d_mnc=").append(d_mnc);
        sb.append("&d_sdk_v=").append("101");
        sb.append("&u_gps_flag=").append(u_gps_flag);

        // trim only affects leading or trailing whitespace; inner values are not escaped.
        return sb.toString().trim();
	}

	 /**
     * 최종적으로 광고요청을 하기 위한 URL생성
     * 
     * @return
     */
   public String getUrl() {
       StringBuilder sb = new StringBuilder();

       // Joins entries with "&" and drops the trailing one, e.g. ["a=1", "b=2"] gives "a=1&b=2";
       // an empty list gives "".
       for (String text : this.params) {
           sb.append(text).append("&");
       }
       if (sb.length() > 0) {
           sb.deleteCharAt(sb.length() - 1);
       }
       return sb.toString();
   }

	 /** 
	 * 현재 앱의 이름
	 * @param context
	 * @return  
	 */
    public String getAppName(Context context) {
		String packageName = "";
        try {
             // Looks up the label of this app's own package; NameNotFoundException leaves the name
             // empty.
             packageName = (String)context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES));
        } catch (PackageManager.NameNotFoundException e) {
			packageName = "";
        }
		
		// The name is returned URL-encoded, e.g. "My App" becomes "My+App".
		return getEncode(packageName.trim());
	}

    /**
     * UUID 생성
     * @return
     */
	public String getUUIDKey() {
	    // Produces a fresh random UUID on each call; nothing is stored.
	    UUID uuid = UUID.randomUUID();
	    return  uuid.toString();
	}

    /**
     * 현재 앱 버전 및 패키지명 구하기
     * @param context           Context
     * @param type              type
     * @return
     */
    public String getPackageType(Context context, int type){
        String result = "";
        try {
            // type 0 returns versionName; any other value returns packageName. Lookup failure
            // yields "".
            if (type == 0) {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } else {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
	 
	/**
	 * 이통사 이름 
	 * @param context
	 * @return  
	 */
	 public String getCarrier(Context context) {
		 String carrierName ="";
		 try{
			 TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			  if(manager != null){
				  String strCarrierName = manager.getNetworkOperatorName();
				  if(strCarrierName != null && strCarrierName.length() > 0){
					  // Spaces are removed and letters upper-cased with the default locale, e.g.
					  // "Foo Tel" becomes "FOOTEL"; an empty operator name leaves "".
					  carrierName = strCarrierName.replaceAll(" ", "").toUpperCase(Locale.getDefault());
				  }
			  }
		 }catch(Exception e){}
		return carrierName;
	 }
	
	/**
	 * UTF-8 URL 인코딩 
	 * @param pDomain
	 * @return  
	 */
	 public String getEncode(String pDomain){
		String domain ="";
        try {
            // pDomain must be non-null; it is trimmed before encoding and the result is trimmed
            // again.
            domain = URLEncoder.encode(pDomain.trim(), "UTF-8").trim();
        } catch (UnsupportedEncodingException e) {}

		return domain;
	}
	
	/**
	 * 3G, LTE 구분 
	 * @param context
	 * @return  
	 */
	 public String getNetworkClass(Context context) {  
		    int networkType; 
		    try{
		    	 TelephonyManager mTelephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		    	 networkType = mTelephonyManager.getNetworkType();
		    }catch(Exception e){
		    	// Any failure to read the network type is reported as "0", the same code used for
		    	// unmatched types.
		    	return "0";	//모를경우 unknown
		    }
		   
		    // Only three types map to codes: IDEN to "4", HSPAP to "5" and LTE to "6". Every other
		    // type, including the other 3G types, gives "0".
		    switch (networkType) {
	            case TelephonyManager.NETWORK_TYPE_IDEN:  
	                return "4";
	            case TelephonyManager.NETWORK_TYPE_LTE:  
	                return "6";
	            case TelephonyManager.NETWORK_TYPE_HSPAP:  
	                return "5";
	            default:  
	                return "0"; //unknown
	        }  
	 }  
	
	/**
	 * 화면 방향 정보  
	 * @param context
	 * @return  
	 */
	public String getOrientations(Context context) {
		// Rotation is measured from the display's natural orientation, so 0 and 180 map to "1" and
		// 90 and 270 to "2"; on a device whose natural orientation is landscape, "1" means
		// landscape. This call is not wrapped in a try block.
		int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();
		
		String ori = "";
		
		switch (rotation){
		  case Surface.ROTATION_0:
		    ori = "1"; //"portrait";
		    break;
		  case Surface.ROTATION_90:
		    ori = "2"; //"landscape";
		    break;
		  case Surface.ROTATION_180:
		    ori = "1"; //"portrait";
		    break;
		  case Surface.ROTATION_270:
		      ori = "2"; //"landscape";
		      break;
		  default:
		    ori = "1"; //"unknown";
		    break;
		}

	   return ori;
	}
	
	/**
	 * MCC, MNC  
	 * @param context
	 * @param idx
	 * @return  
	 */
	public String getTeleInfo(Context context, int idx){
		String result = "";
		try{
			TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			
			// The SIM operator string holds MCC digits followed by MNC digits; "12345" yields MCC
			// "123" and MNC "45". A three-digit MNC is cut to two digits ("123456" gives "45"). A
			// null manager, null string or string that is too short throws, which is caught, so ""
			// is returned.
			String telString = manager.getSimOperator();
			
			if(idx == 0) {
				result = telString.substring(0, 3);
			} else if(idx == 1) {
				result = telString.substring(3, 5);
			}
		}catch(Exception e){}
		return result;
	}
}
