/*
 * Keeps the latest device location and postal code in public static strings that other classes
 * read directly. GetDeviceLocation registers one shared listener with both the network and GPS
 * providers. Each fix overwrites the latitude and longitude strings and starts a background
 * reverse-geocode that updates the postal code. GpsTraceStop unregisters the listener. The values
 * stay "" until the first fix and keep their last value after stopping.
 */
package com.dorretec.android.network;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/**
 * GPS 정보 획득
 */

public class TraceGPS {
	
	public static String mUzipcode = "";
	public static String m_strlatitude = "";
	public static String m_strlongitude = "";

	/**
	 * The manager is created once and reused, while mContext and mDebug are replaced on every
	 * GetDeviceLocation call.
	 */
	private static LocationManager mLocationManager = null;
	private static Context mContext;
	private static boolean mDebug;
	
	/**
	 * GPS 정보 중지
	 */
	public static void GpsTraceStop()
	{
	    if(mLocationManager != null)
	        mLocationManager.removeUpdates(mListener);
	}

	/**
	 * GPS 정보 초기화
	 */	
	public static void GetDeviceLocation(Context p_this, boolean logYn)
	{
		mDebug = logYn;
		mContext = p_this;
		if(mLocationManager == null) {
			mLocationManager = (LocationManager)p_this.getSystemService(Context.LOCATION_SERVICE);
		}

		try {
			// Updates are requested at most every 1000 ms and after at least 1 m of movement. Each
			// provider has its own try block, so a failure for one, such as a missing permission
			// or an absent provider, still lets the other register.
			mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, mListener);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, mListener);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

    /**
	 * 우편번호  정보
	 * @param lat2
	 * @param longi2
	 */
	private static void getPostNumber(final double lat2, final double longi2) {
		// getFromLocation blocks on I/O, so it runs on a new thread for each fix. Hyphens are
		// removed, e.g. "123-45" becomes "12345". An empty address list makes get(0) throw; the
		// exception is caught, and mUzipcode keeps its previous value.
		new Thread(new Runnable() {
			@Override
	        public void run() {
	        	
	        	Geocoder gcdGps = new Geocoder(mContext, Locale.getDefault());
	        	try {
	        		List<Address> listAddressx = gcdGps.getFromLocation(lat2, longi2, 1);
	        		Address addrx = listAddressx.get(0);
	        		if(addrx.getPostalCode() != null){
	        			mUzipcode = addrx.getPostalCode().replace("-", "");
	        		}
	        	} catch (Exception e) {
	        		if (mDebug) Log.e("ADSDK", "get postnumber fail : " + e.toString());
				}
	        }
	    }).start();
	}

	/**
	 * GPS 리스너 
	 */
	 private static LocationListener mListener = new LocationListener() {
	
        @Override
        public void onLocationChanged(Location location) {
        	
		    // Both branches store the coordinates as decimal text, e.g. 37.5 becomes "37.5"; only
		    // fixes from the GPS provider are logged.
		    if( location != null && location.getProvider().equals( LocationManager.GPS_PROVIDER ) ) {
		        m_strlatitude = location.getLatitude() + ""; 
    			m_strlongitude = location.getLongitude() + "";
    			if( mDebug ) Log.i("ADSDK", "get onLocationChanged() m_strlatitude : " + m_strlatitude + ", m_strlongitude : " + m_strlongitude );
    		} else {
    			double lat = location.getLatitude();   
    			m_strlatitude = lat + ""; 
    			double lng = location.getLongitude();
    			m_strlongitude = lng + "";
    		}
    		
    		try {
    			// Every location update starts another geocoding thread; the try block only guards
    			// thread creation, not the work inside it.
    			getPostNumber(location.getLatitude(), location.getLongitude());	
    		} catch (Exception e) {}
        }
        @Override
        public void onProviderDisabled (String p) {
        }
        @Override
	    public void onProviderEnabled (String p) {
	    }
        @Override
	    public void onStatusChanged (String provider, int status, Bundle extras) {
	    }
	};
}
