/*
 * Static helpers that read the device's connectivity from Android system services: active network
 * type, Wi-Fi and mobile link state, Wi-Fi signal strength and SSID, SIM presence, carrier name, a
 * local IP and the Wi-Fi MAC address. Each method gets its own manager, either from the Context
 * passed in or from the application context held by CNApplication. They therefore share no state
 * and can be called in any order. call uses the phone-type and SIM checks to choose between
 * opening the dialer and showing a message box on the host activity.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.CNFragmentActivity;

public class CNUtilNetwork {
	/**
	 * Sentinel that getWifiRSSI returns when no signal is read. It is public and non-final, so
	 * callers compare results against this field.
	 */
	public static int RSSI_NOT_DETECTED = -999;
	
	public static String getLocalIpAddress() {
        try {
            InetAddress[] ipAddresses = InetAddress.getAllByName("www.media-service.example");

            if (null != ipAddresses && 0 < ipAddresses.length) {
                for (int idx = 0, nSize = ipAddresses.length; idx < nSize; ++idx) {
                    // nothing is done with the resolved addresses
                }
            }
        } catch (UnknownHostException e) {
            // the local interfaces are still checked below
        }

        // Walks every network interface and returns the first non-loopback address in enumeration
        // order, which may be IPv4 or IPv6. Returns null when no such address exists or when
        // listing the interfaces throws.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
            return null;
        }

        return null;
    }

    /**
     * 현재 사용하는 단말의 MAC 주소를 가져오는 함수.
     */
    public static String getCurrentMACAddress() {

        // Records whether Wi-Fi was off so the radio can be switched back off after the MAC is
        // read, leaving the user's on/off setting as it was found.
        boolean bWiFiOff = false;

        WifiManager wfManager = (WifiManager) CNApplication.getContext().getSystemService(Context.WIFI_SERVICE);

        if (!wfManager.isWifiEnabled()) {
            wfManager.setWifiEnabled(true);
            bWiFiOff = true;
        }

        WifiInfo wInfo = wfManager.getConnectionInfo();
        String strMacAddress = wInfo.getMacAddress();

        if (bWiFiOff) {
            wfManager.setWifiEnabled(false);
        }
        return strMacAddress;
    }
	
	/**
	 * 단말에서 사용하는 통신사업자의 이름을 가져오는 함수.
	 */
	public static String getOperatorName(Context context) {

		String strOpName = null;

		// A null context yields an empty string rather than null; otherwise the result is whatever
		// TelephonyManager reports as the network operator name.
		if (context == null) {
			strOpName = CNUtilString.empty();

		} else {
			TelephonyManager telephonyManager = TelephonyManager.class.cast(context.getSystemService(Context.TELEPHONY_SERVICE));
			strOpName = telephonyManager.getNetworkOperatorName();
		}

		return strOpName;
	}

	/**
	 * 단말에서 현재 사용하는 네트워크 타입을 리턴 WIFI, 3G, LTE 등 리턴형식 : WIFI, MOBILE(3G, LTE),
	 * 기타(UNDEFINED), 연결 없음(NOCONNECTION)
	 */
	public static String getNetworkType(Context context) {

		String strNetworkType = null; // 네트워크 타입

		if (context == null) {

			// The empty string marks a missing context and is distinct from "NOCONNECTION", which
			// means no manager or no active network.
			strNetworkType = CNUtilString.empty();

		} else {
			// 네트워크 매니져
			ConnectivityManager connectivityManager = ConnectivityManager.class.cast(context.getSystemService(Context.CONNECTIVITY_SERVICE));

			if (connectivityManager == null) {

				strNetworkType = "NOCONNECTION";

			} else {
				// 현재 활성화된 네트워크 가져오기
				NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

				if (activeNetInfo == null) {

					strNetworkType = "NOCONNECTION";

				} else {

					// Only Wi-Fi and mobile are mapped; types such as WiMAX, Ethernet or Bluetooth
					// fall through to "UNDEFINED".
					int nType = activeNetInfo.getType();

					if (ConnectivityManager.TYPE_WIFI == nType) {

						strNetworkType = "WIFI";

					} else if (ConnectivityManager.TYPE_MOBILE == nType) {

						strNetworkType = "MOBILE";

					} else {
						strNetworkType = "UNDEFINED";
					}
				}

			}
		}

		return strNetworkType;
	}
	
	/**
	* WiFi RSSI를 리턴한다. 
	*/
	public static int getWifiRSSI(Context context)
	{
		// The value stays at the sentinel unless every null check and the connection test below
		// pass.
		int nRssi = RSSI_NOT_DETECTED;
		
		if(context != null) {
			
			WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			
			if(wm != null) {
				
				WifiInfo wInfo = wm.getConnectionInfo();
				
				if(wInfo != null){
					
					NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(wInfo.getSupplicantState());
					
					// RSSI is read only for a fully associated link: a non-zero IP, a non-null
					// SSID, supplicant state COMPLETED (matched by its enum name), and a detailed
					// state of CONNECTED or OBTAINING_IPADDR. A scanning or disconnected link
					// therefore returns -999.
					if( wInfo.getIpAddress() != 0 && wInfo.getSSID() != null && "COMPLETED".equals(wInfo.getSupplicantState().toString())
						&& (detailedState == NetworkInfo.DetailedState.CONNECTED || detailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR)) {
							//RSSI를 구한다. 
							nRssi = wInfo.getRssi();
					}
				}
			}
		}
		
		return nRssi;
	}
	
	/**
     * 현재 연결된 Wifi SSID 를 가져오는 함수.
     */
    public static String getWifiSSID(Context context) {
        
        CNTrace.Debug(">> CNUtilNetwork::getWifiSSID()");

        // An empty string is returned both for a null context and when Wi-Fi is disabled, so
        // callers cannot tell the two apart.
        String strSSID = "";
        
        if(context != null){
            WifiManager wifiMgr = (WifiManager)context.getSystemService (Context.WIFI_SERVICE);
            WifiInfo wInfo;
            if(wifiMgr.isWifiEnabled()){
                wInfo = wifiMgr.getConnectionInfo();
                strSSID = wInfo.getSSID();
            }else{
            	 strSSID = "";
            }
        }
        
        CNTrace.Info("-- ssid = " + strSSID);
        return strSSID;
    }
    
    /**
     * 전화 걸기 화면으로 이동
     * @param activity
     * @param strPhoneNumber
     */
    public static void call(FragmentActivity activity, String strPhoneNumber) {
        // A null activity is ignored silently. Both message-box paths cast to CNFragmentActivity,
        // so the activity must be one.
        if (activity == null || !(activity instanceof FragmentActivity) ) {
            return;
        }
        
        int nPhoneType = CNUtilDevice.getPhoneType(activity.getApplicationContext());
        int nSimState  = CNUtilDevice.getSimState(activity.getApplicationContext());
        CNTrace.Debug("-- phone type : " + nPhoneType);
        
        // 전화 가능한 기기인지 체크 
        if (nPhoneType != TelephonyManager.PHONE_TYPE_CDMA && nPhoneType != TelephonyManager.PHONE_TYPE_GSM || nSimState == TelephonyManager.SIM_STATE_ABSENT) {
            ((CNFragmentActivity)activity).showMsgBox(activity,
                    -1, 0, activity.getString(R.string.tv_shopping_phone_call_unabled), "확인", "");
        } else {
            // 전화 걸기 화면 이동 
            Intent intent = new Intent("android.intent.action.DIAL");
            // DIAL opens the dialer prefilled with the number without placing the call. If no app
            // handles the intent, the catch shows the same message as an unusable device.
            intent.setData(Uri.parse("tel:" + strPhoneNumber));
            try{
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e){
            	((CNFragmentActivity)activity).showMsgBox(activity,
                        -1, 0, activity.getString(R.string.tv_shopping_phone_call_unabled), "확인", "");
            }
            
        }
    }

    /**
     * 현재 네트워크 상태가 연결상태인지 여부 반환
     * @param context
     */
    public static boolean isNetworkConnected(Context context) {

        CNTrace.Debug(">> CNUtilNetwork::isNetworkConnected()");

        if (context == null) {
            return false;
        }

        boolean bResult = false;

        // 네트워크 매니저 얻기
        ConnectivityManager networkManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 네트워크 연결 상태 객체 생성 후 객체의 자세한 정보 알아내기
        NetworkInfo networkInfo = networkManager.getActiveNetworkInfo();
        
        // With no active network, the result is false.
        Boolean bNetwork = false;
        if (networkInfo != null) bNetwork = networkInfo.isConnected();
        
        CNTrace.Debug("-- isNetworkConnected = " + bNetwork);
        bResult = bNetwork;
        return bResult;
    }
	
    public static boolean isContainUsim(Context context) {
    	// The SIM state comes from the application context, not the argument.
    	TelephonyManager tm = (TelephonyManager)CNApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    	
    	// SIM_STATE_UNKNOWN and SIM_STATE_ABSENT count as no SIM; every other state returns true.
    	// The context argument is not used.
    	if (tm.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN || tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT){
    		return false;
    	}else{
    		return true;
    	}
    }

    /**
     * 네트워크 가능 여부 판단
     */
    public static boolean isOnline() {
    	// The result starts as online and is cleared only by the two cases below.
    	boolean bResult = true;
    	boolean bWiMax = false;
        ConnectivityManager connManager = (ConnectivityManager) CNApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo niWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo ni3G = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        NetworkInfo niWiMax = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
        if(niWiMax != null){
        	bWiMax = niWiMax.isConnected();
        }

        TelephonyManager tm = (TelephonyManager)CNApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // When the SIM state is unknown, only Wi-Fi counts. For example, with SIM state unknown,
        // Wi-Fi off and mobile connected, the result is false. Otherwise any connected Wi-Fi,
        // mobile or WiMAX link keeps it true.
        if(tm.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN){
        	if(!niWifi.isConnected())
        		bResult = false;
        }else if(!niWifi.isConnected() && (ni3G == null || !ni3G.isConnected()) && !bWiMax){
        	bResult = false;
        }

        return bResult;
        
    }
    
    public static boolean isWifiAvailable(Context context){
    	
     	boolean isConnect = false;

    	// context must be non-null, because it is used outside the try.
    	ConnectivityManager netConnectMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

    	if(netConnectMgr == null) return false;

    	// Any exception, such as a null NetworkInfo on a device without Wi-Fi, is swallowed and
    	// the result stays false.
    	try
    	{
    		NetworkInfo info = netConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    		
    		if(info.isAvailable() && info.isConnected()){
    			isConnect = true;//WiFi 가능
    		}else{
    			isConnect = false;//WiFi 불가능
    		}
    	}catch(Exception e){
    		
    	}

    	return isConnect;
    }
    
    /**
     * Wi-Fi Enable 여부를 판단한다.
     */
    public static boolean isEnableWifi(){
        CNTrace.Debug(">> CNUtilNetwork::isEnableWifi()");

        boolean bEnabled = false;

        WifiManager wifiMgr = (WifiManager)CNApplication.getContext().getSystemService (Context.WIFI_SERVICE);
        WifiInfo wInfo = wifiMgr.getConnectionInfo();

        // This only requires the radio to be on and WifiInfo to report a non-null SSID; it does
        // not check that an IP or link is established.
        if(wifiMgr.isWifiEnabled() && wInfo.getSSID() != null){
            bEnabled = true;
        }
        
        CNTrace.Debug("-- return( bEnabled=" + bEnabled + " )");

        return bEnabled;
    }
    
    public static boolean is3GAvailable(Context context){
    	
     	boolean isConnect = false;

    	// Same pattern as isWifiAvailable, but for the mobile network type; context must be
    	// non-null, and any exception leaves the result false.
    	ConnectivityManager m_NetConnectMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

    	if(m_NetConnectMgr == null) return false;

    	try
    	{
    		NetworkInfo info = m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    		
    		if(info.isAvailable() && info.isConnected()){
    			isConnect = true;//3G 가능
    		}else{
    			isConnect = false;//3G 불가능
    		}
    	}catch(Exception e){
    		
    	}

    	return isConnect;
    }
    
}
