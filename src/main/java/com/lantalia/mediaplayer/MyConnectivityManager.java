package com.lantalia.mediaplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * Get network connectivity status. It requires 
 * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" /> in AndroidManifest file.
 */
public class MyConnectivityManager {

	/**
	 * No network. Both offline and Not connected don't exist.
	 */
	public static final int NO_NETWORK = -1;
	
	/**
	 * permission not given
	 */
	public static final int NO_PERMISSION = -2;
	
	/**
	 * log tag
	 */
	public static final String TAG = "Connectivity Manager";
	
	/**
	 * The connectivity manager which provides network status
	 */
	private ConnectivityManager cm;
	
	/**
	 * task for checking network status. Do checking per 500 ms. So in the worst case, detection time could take 500ms
	 */
	private PollingTask mPollingTask;
	
	/**
	 * whether the permission for android.permission.ACCESS_NETWORK_STATE is set or not
	 */
	private boolean mPermissionChecked = false;
	
	/**
	 * represents the active network type
	 */
	private int mActiveType = NO_NETWORK;
	
	/**
	 * Polling task for checking network status
	 */
	class PollingTask implements Runnable {
		private boolean mStopped = false;
		private Handler mHandler;
		private ConnectivityStatusListener mListener;

		public PollingTask(Handler handler, ConnectivityStatusListener listener) {
			mHandler = handler;
			mListener = listener;
		}

		@Override
		public void run() {
			// stop only sets this flag. A run already posted still executes once, returns here and
			// is not reposted.
			if (mStopped) {
				return;
			}
			int previousActiveType = mActiveType;
			// Blocking queries run on the handler's thread every 500 ms.
			int newActiveType = getActiveType(cm);
			// The missing-permission warning is logged at most once, on the first poll.
			if(!mPermissionChecked){
				if(newActiveType == NO_PERMISSION){
					MediaLog.w(MyConnectivityManager.TAG, "android.permission.ACCESS_NETWORK_STATE is need to check network status");
				}
				mPermissionChecked = true;
			}
			if(previousActiveType != newActiveType){
				// Listeners are called before mActiveType is updated, so inside the callbacks the
				// field still holds the old type.
				mListener.onConnectivityStatusChanged(previousActiveType, newActiveType);
				// Fires only when leaving a mobile type, for wifi, ethernet, NO_NETWORK or
				// NO_PERMISSION alike.
				if(isMobile(previousActiveType)
					&& !isMobile(newActiveType))
				{
					mListener.onMobileConnectedNotNeeded();
				}
				mActiveType = newActiveType;
			}
			// Reposts itself, so polling continues until stop.
			mHandler.postDelayed(this, 500);
		}

		public void start() {
			mHandler.post(this);
		}

		public void stop() {
			mStopped = true;
		}
	}
	
	/**
	 * callback for networking multi-path 
	 */
	public interface ConnectivityStatusListener {

		public void onConnectivityStatusChanged(int from, int to);
		
		public void onMobileConnectedNotNeeded();

	}

	/**
	 * constructor. create polling task to check network status per 500 ms
	 * @param context context that will own MyConnectivityManager. in most cases activity or service
	 * @param handler handler owner thread post/postAtTime on. send me the pointer of activity handler for UI thread
	 * @param listener callback for networking multi-path 
	 */
	public MyConnectivityManager(Context context, Handler handler, ConnectivityStatusListener listener) {
		cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reading the type before polling starts means the startup state is not reported as a
		// change.
		mActiveType = getActiveType(cm);
		mPollingTask = new PollingTask(handler, listener);
		mPollingTask.start();
	}

	/**
	 * get active network type using connectivity manager
	 * @param cm  connectivity manager
	 * @return network type such as TYPE_ETHERNET or TYPE_WIFI, NO_NETWORK if no network, or NO_PERMISSION on failure
	 * @see android.net.ConnectivityManager#getActiveNetworkInfo()
	 * @see android.net.ConnectivityManager#TYPE_MOBILE
	 */
	private static int getActiveType(ConnectivityManager cm){
		int type = NO_NETWORK;
		try {
			// Any exception, typically a SecurityException without ACCESS_NETWORK_STATE, is
			// reported as NO_PERMISSION.
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			type = netInfo == null ? NO_NETWORK : netInfo.getType();
		} catch (Exception e) {
			type = NO_PERMISSION;
		}
		return type;
	}
	
	/**
	 * Tell if the type is mobile or not
	 * @param type network type such as TYPE_ETHERNET or TYPE_WIFI, TYPE_MOBILE or NO_NETWORK if no network
	 * @return if type is mobile, return true. else false.
	 * @see android.net.ConnectivityManager#TYPE_MOBILE
	 */
	private static boolean isMobile(int type){
		switch(type){
		case ConnectivityManager.TYPE_MOBILE :
		case ConnectivityManager.TYPE_MOBILE_DUN :
		case ConnectivityManager.TYPE_MOBILE_HIPRI :
		case ConnectivityManager.TYPE_MOBILE_MMS :
		case ConnectivityManager.TYPE_MOBILE_SUPL :
			return true;
		}
		return false;
	}
	
	/**
	 * stop connectivity manager
	 */
	public void stop() {
		mPollingTask.stop();
	}
}
