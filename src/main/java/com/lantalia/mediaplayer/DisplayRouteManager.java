/*
 * Watches which display the live-video media route presents on and tells a listener when the type
 * of that display changes. The constructor registers a route callback with MediaRouter, which only
 * logs. It also starts a polling task on the given Handler. Once a second the task reads the
 * selected route's presentation display, reduces it to a type string, and calls
 * onExternalDisplayChanged when that string differs from the last one seen. stop ends polling and
 * removes the callback.
 */
package com.lantalia.mediaplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaRouter;
import android.os.Build;
import android.os.Handler;
import android.view.Display;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class DisplayRouteManager {
	public static final String TAG = "DisplayRouteManager";
	
	MediaRouter mMediaRouter = null;
	/**
	 * Reported whenever there is no router, no selected live-video route or no presentation
	 * display.
	 */
	public static final String BUILTIN_DISPLAY = ":BUILTIN_DISPLAY:";

	public interface Listener {
		void onExternalDisplayChanged(DisplayRouteManager manager);
	};
	Listener mListener;
	DisplayPollingTask mPollingTask = null;
	private MediaRouteCallback mRouteCallback = null;
	
	public DisplayRouteManager(Context context, Handler handler, Listener listener) {
		mListener = listener;
		
		mMediaRouter = (MediaRouter)context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
		
		mRouteCallback = new MediaRouteCallback();
		mMediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, mRouteCallback);
		
		mPollingTask = new DisplayPollingTask(handler);
		mPollingTask.start();
	}
	
	public void stop() {
		mPollingTask.stop();
		mMediaRouter.removeCallback(mRouteCallback);
	}
	
	public synchronized String getDisplayType() {
		if(mMediaRouter != null) {
			MediaRouter.RouteInfo route = mMediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
			Display display = null; 
			if(route != null) {
				display = route.getPresentationDisplay();
			}
			if(display != null) {
				return getDisplayType(display);
			} else {
				return BUILTIN_DISPLAY;
			}
		} else {
			return BUILTIN_DISPLAY;
		}
	}

	// Extracts the display type from the "type XXX," part of Display.toString()
	private static String getDisplayType(Display display) {
		// For a string containing "type HDMI, state ON", the text between "type " and the next
		// comma gives "HDMI".
		String displayStr = display.toString();
		final String TYPE = "type ";

		int typeIdx = displayStr.indexOf(TYPE);
		int commaIdx = -1;
		if(typeIdx != -1) {
			commaIdx = displayStr.indexOf(",", typeIdx);
		}

		String displayType = "UNKNOWN";
		// When the marker or a following comma is missing, it falls back to searching for WIFI or
		// HDMI, and otherwise the result stays UNKNOWN.
		if(typeIdx == -1 || commaIdx == -1 || typeIdx+TYPE.length() > commaIdx) {
			if(-1 != displayStr.indexOf("type WIFI")) {
				displayType = "WIFI";
			} else if (-1 != displayStr.indexOf("type HDMI")) {
				displayType = "HDMI";
			}
		} else {
			displayType = displayStr.substring(typeIdx + TYPE.length(), commaIdx);
		}
		return displayType;
	}
		
	private class MediaRouteCallback extends MediaRouter.SimpleCallback {
		@Override
		public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo info) {
			// Route events are only logged, and only while mPrintConnectionLog is set; changes
			// reach the listener through polling alone.
			if(mPrintConnectionLog) {
				MediaLog.i(TAG, "media route changed: " + getRouteInfo(info));
			}
		}

		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
			if(mPrintConnectionLog) {
				MediaLog.i(TAG, "media route added: " + getRouteInfo(info));
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
			if(mPrintConnectionLog) {
				MediaLog.i(TAG, "media route removed: " + getRouteInfo(info));
			}
		}
	}
	class DisplayPollingTask implements Runnable {
	    Handler mHandler;
	    String mDisplayType = BUILTIN_DISPLAY;
		boolean mStopped = false;
		public DisplayPollingTask(Handler handler) {
			mHandler = handler;
			// The type is captured at construction, so the first poll reports only a change made
			// after that point.
			mDisplayType = getDisplayType();
		}
		
		@Override
		public void run() {
			// Once stopped, the task returns without reposting, which ends the chain; a run
			// already queued executes once more and exits here.
			if(mStopped) {
				return;
			}
			// Goes through the synchronized instance method, so polls and outside callers read the
			// route one at a time.
			String newDisplayType = DisplayRouteManager.this.getDisplayType(); 
			
			if(!mDisplayType.equals(newDisplayType)) {
				mDisplayType = newDisplayType;
				MediaLog.i(TAG, "display changed " + mDisplayType);
				if(mListener != null) {
					mListener.onExternalDisplayChanged(DisplayRouteManager.this);
				}
			}
			// Reposting itself every 1000 ms keeps polling on the Handler's thread until stop is
			// called.
			mHandler.postDelayed(this, 1000);
		}

		public void start() {
			mHandler.postDelayed(this, 1000);
		}
		
		public void stop() {
			mStopped = true;
		}
	}
	/**
	 * Public switch read by the route callback; it is off by default.
	 */
	public boolean mPrintConnectionLog = false;
	
	private static String getRouteInfo(MediaRouter.RouteInfo info) {
		CharSequence name = info.getName();
		String type = info.getPlaybackType() == MediaRouter.RouteInfo.PLAYBACK_TYPE_LOCAL? "local":"remote"; 
		CharSequence status = info.getStatus();
		String isEnabled = "unsupported";
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			isEnabled = info.isEnabled()? "true": "false"; 
		}
		String ret = "name:" + name + ", type:" + type + ", status:" + status + ", isEnabled:" + isEnabled;
		return ret;
	}
}
