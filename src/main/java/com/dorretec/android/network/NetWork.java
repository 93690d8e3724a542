/*
 * Reports whether the device is online by asking the system connectivity service for Wi-Fi and
 * mobile network info, and counting a connection on either one as connected.
 */
package com.dorretec.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWork { 
	
	Context mContext	= null;
	public NetWork(Context context)
	{
		mContext = context;
	}
	public boolean IsNetWorkConnected() {
		boolean result = true;
		ConnectivityManager connecManager = (ConnectivityManager) mContext.getSystemService("connectivity");
		NetworkInfo wifiNetwork = connecManager.getNetworkInfo(1);
		NetworkInfo mobileNetwork = connecManager.getNetworkInfo(0);
		
		// With no mobile network info, the result rests on the Wi-Fi state alone.
		if (mobileNetwork == null) {
			result = wifiNetwork.isConnected();
		}
		else {
			result = (mobileNetwork.isConnected() || (wifiNetwork != null && wifiNetwork.isConnected()));
		}
		
		return result;
	}
}
