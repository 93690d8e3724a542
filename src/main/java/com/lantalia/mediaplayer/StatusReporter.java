/*
 * Turns media player status messages into cached playback statistics and observer callbacks. Each
 * message carries a type, an int value and sometimes a Parcel payload, and
 * handleMediaPlayerMessage dispatches on the type. Playback and buffering messages feed one
 * combined state: buffering masks any state but ERROR. Duration and bandwidth changes trigger a
 * separate stream callback. Observers are held weakly and cleared references are dropped during
 * notification passes; reset must run before messages arrive so the log flag and fields are
 * defined, which the constructor ensures.
 */
package com.lantalia.mediaplayer;

import android.os.Message;
import android.os.Parcel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StatusReporter {
	
	/**
	 * Three-valued flag: UNAVAILABLE is what resetStats sets and what an IS_LIVE value of -1 maps
	 * to.
	 */
	public enum Bool {
		UNAVAILABLE,
		FALSE,
		TRUE,
	}
	
	public static final int MEDIA_SR_PLAYING                  =     1;
	public static final int MEDIA_SR_PAUSED                   =     2;
	public static final int MEDIA_SR_STOPPED                  =     3;
	public static final int MEDIA_SR_DURATION_MS              =    51;
	public static final int MEDIA_SR_DATA_SOURCE_URI          =   100;
	public static final int MEDIA_SR_IS_LIVE                  =   101;
	public static final int MEDIA_SR_PLAYHEAD_TIME_MS         =   102;
	public static final int MEDIA_SR_RENDERED_FRAME_RATE      =   103;
	public static final int MEDIA_SR_DROPPED_FRAME            =   104;
	public static final int MEDIA_SR_STARTING_BUFFER_LENGTH_MS=   105;
	public static final int MEDIA_SR_MIN_BUFFER_LENGTH_MS     =   106;
	public static final int MEDIA_SR_BUFFERING_LENGTH_MS      =   107;
	public static final int MEDIA_SR_CPU_PERCENT              =   110;
	public static final int MEDIA_SR_MEMORY_PERCENT           =   111;
	public static final int MEDIA_SR_BANDWIDTH                =   114;
	public static final int MEDIA_SR_BUFFERING_STATUS_CHANGE  =   120;
	public static final int MEDIA_SR_ERROR                    =    11;
	public static final int MEDIA_SR_UNKNOWN                  =    10;
	
    private static final String TAG = "SR";

    /**
     * Weak references let registered observers be collected; a cleared reference stays in the list
     * until a notify pass reaches it and removes it.
     */
    List<WeakReference<Observer>> mObservers = new ArrayList<WeakReference<Observer>>();
    
    private String mDataSourceUri;
    private Bool mIsLive;
    private int mBandwidth;
    private int mDurationMs;
    private int mBufferLengthMs;
    private int mMinBufferLengthMs;
    private int mStartingBufferLengthMs;
    private int mPlayheadTimeMs;
    private double mRenderedFrameRate;
    private int mDroppedFrames;
    
    public enum Playback {
    	UNDEFINED,
    	PLAYING,
    	PAUSED,
    	STOPPED,
    	BUFFERING,
    	UNKNOWN,
    	ERROR,
    }
    
    public interface Observer {
    	
    	void onPlaybackStatusChanged(Playback newStatus);
    	
    	void onErrorOccurred(int errorCode);

    	void onStreamingStatusChanged();

    }
    
    
    // Constructors
    
    public StatusReporter() {
    	// Runs reset so the event-log flag and every statistic hold defined values before the
    	// first message.
    	reset();
    }
    
    
    // Public methods

    public synchronized void reset() {
    	// Re-read from Configuration on each reset with a default of false; it gates both
    	// myEventLog and myLog.
    	mEnableEventLog = Configuration
				.getInstance()
				.getBool("debug.log.status_report.enable_evnet_log", false);
    	
    	resetStats();
    }

	public void addObserver(Observer observer) {
		mObservers.add(new WeakReference<Observer>(observer));
		// Sends the current combined state at once, but to every live observer, not only the new
		// one; nothing is sent while the state is UNDEFINED.
		notifyPlaybackStatus();
	}

	public void release() {
		
	}
	
	public void resetStats() {
		mDataSourceUri = null;
		mIsLive = Bool.UNAVAILABLE;
		mBandwidth = 0;
		// -1 marks durations, buffer lengths and the playhead as not yet reported, while bandwidth
		// and dropped frames start at 0.
		mDurationMs = -1;
		mBufferLengthMs = -1;
		mMinBufferLengthMs = -1;
		mStartingBufferLengthMs = -1;
		mPlayheadTimeMs = -1;
		mRenderedFrameRate = -1.0;
	    mDroppedFrames = 0;
		
		// Returning to UNDEFINED suppresses playback notifications until a playing, paused,
		// stopped, unknown or error message arrives.
		mCurrentState = Playback.UNDEFINED;
		mCurrentBufferingState = false;
		mCurrentErrorCode = 0;
	}
	
	public String getDataSourceUri() {
		return mDataSourceUri;
	}
	
	public Bool isLive() {
		return mIsLive;
	}

	public int getPlayheadTimeMs() {
		return mPlayheadTimeMs;
	}

	public double getRenderedFrameRate() {
		return mRenderedFrameRate;
	}

	public int getDroppedFrames() {
		return mDroppedFrames;
	}

	public int getBufferLengthMs() {
		return mBufferLengthMs;
	}

	public int getMinBufferLengthMs() {
		return mMinBufferLengthMs;
	}

	public int getStartingBufferLengthMs() {
		return mStartingBufferLengthMs;
	}

	public int getBandwidth() {
		return mBandwidth;
	}

	public int getDurationMs() {
		return mDurationMs;
	}

	public void handleMediaPlayerMessage(Message msg){
        // arg1 selects the status type, arg2 holds its int value and obj any Parcel payload.
        int sr_type = msg.arg1;
        int sr_value = msg.arg2;
        Object sr_obj = msg.obj;
        handleMediaPlayerMessage(sr_type, sr_value, sr_obj);
    }

    public void handleMediaPlayerMessage(int sr_type, int sr_value, Object sr_obj) {
      switch (sr_type) {
      case MEDIA_SR_PLAYING:
			myEventLog("MEDIA_SR_PLAYING");
			updatePlaybackState(Playback.PLAYING, 0);
			break;
	
			case MEDIA_SR_PAUSED:
			myEventLog("MEDIA_SR_PAUSED");
			updatePlaybackState(Playback.PAUSED, 0);
			break;

			case MEDIA_SR_STOPPED:
			myEventLog("MEDIA_SR_STOPPED");
			updatePlaybackState(Playback.STOPPED, 0);
			break;

			case MEDIA_SR_UNKNOWN:
			myEventLog("MEDIA_SR_UNKNOWN");
			updatePlaybackState(Playback.UNKNOWN, 0);
			break;

			case MEDIA_SR_ERROR:
			// The error code is logged in decimal and hex, so a value of 255 appears as
			// "255(0xff)".
			myEventLog("MEDIA_SR_ERROR: " + sr_value + "(0x" + Integer.toHexString(sr_value) + ")");
			updatePlaybackState(Playback.ERROR, sr_value);
			break;
	
			case MEDIA_SR_DURATION_MS:
			myEventLog("MEDIA_SR_DURATION_MS(" + sr_value + ")");
			// Stream observers are told only on a real change, so repeated reports of 60000 ms
			// notify once.
			if (sr_value != mDurationMs) {
				mDurationMs = sr_value;
				notifyStreamStatusChange();
			}
			break;
		
		case MEDIA_SR_DATA_SOURCE_URI:
			mDataSourceUri = readString(sr_obj);
			myEventLog("MEDIA_SR_DATA_SOURCE_URI(" + mDataSourceUri + ")");
			break;
		
		case MEDIA_SR_IS_LIVE:
			// Values other than -1, 0 and 1 leave mIsLive unchanged but are still logged.
			if (sr_value == -1) {
				mIsLive = Bool.UNAVAILABLE;
			} else if (sr_value == 0) {
				mIsLive = Bool.FALSE;
			} else if (sr_value == 1) {
				mIsLive = Bool.TRUE;
			}
			myEventLog("MEDIA_SR_IS_LIVE(" + mIsLive + ")");
			break;
		
		case MEDIA_SR_PLAYHEAD_TIME_MS:
			mPlayheadTimeMs = sr_value;
			myEventLog("MEDIA_SR_PLAYHEAD_TIME_MS(" + mPlayheadTimeMs + ")");
			break;
		
		case MEDIA_SR_RENDERED_FRAME_RATE:
			mRenderedFrameRate = readDouble(sr_obj);
			myEventLog("MEDIA_SR_RENDERED_FRAME_RATE(" + mRenderedFrameRate + ")");
			break;
		
		case MEDIA_SR_DROPPED_FRAME:
			// Counts messages rather than reading sr_value, so each message adds one dropped
			// frame; a -1 count restarts at 1.
			if (mDroppedFrames == -1) {
				mDroppedFrames = 1;
			} else {
				mDroppedFrames++;
			}
			myEventLog("MEDIA_SR_DROPPED_FRAME(" + mDroppedFrames + ")");
			break;
		
		case MEDIA_SR_STARTING_BUFFER_LENGTH_MS:
			mStartingBufferLengthMs = sr_value;
			myEventLog("MEDIA_SR_STARTING_BUFFER_LENGTH_MS(" + mStartingBufferLengthMs + ")");
			break;
		
		case MEDIA_SR_MIN_BUFFER_LENGTH_MS:
			mMinBufferLengthMs = sr_value;
			myEventLog("MEDIA_SR_MIN_BUFFER_LENGTH_MS(" + mMinBufferLengthMs + ")");
			break;
		
		case MEDIA_SR_BUFFERING_LENGTH_MS:
			mBufferLengthMs = sr_value;
			myEventLog("MEDIA_SR_BUFFERING_LENGTH_MS(" + mBufferLengthMs + ")");
			break;
		
		// CPU and memory reports are accepted and ignored.
		case MEDIA_SR_CPU_PERCENT:
			break;
		
		case MEDIA_SR_MEMORY_PERCENT:
			break;
		
			case MEDIA_SR_BANDWIDTH:
			myEventLog("MEDIA_SR_BANDWIDTH(" + sr_value + ")");
			if (mBandwidth != sr_value) {
				mBandwidth = sr_value;
				notifyStreamStatusChange();
			}
			break;

			case MEDIA_SR_BUFFERING_STATUS_CHANGE:
			myEventLog("MEDIA_SR_BUFFERING_STATUS_CHANGE(" + sr_value + ")");
			// Any nonzero value means buffering has started.
			if (sr_value == 0) {
				updateBufferingState(false);
			} else {
				updateBufferingState(true);
			}
			break;
			
			default:
			break;
      }
    }
		
	
	// Data
	
    private boolean mEnableEventLog;
	
	private Playback mCurrentState;
	private boolean mCurrentBufferingState;
	private int mCurrentErrorCode;
	
	
	// Private methods

	private void myEventLog(String l) {
		if (mEnableEventLog) {
			MediaLog.i(TAG, "SR_EVENT: " + l);
		}
	}

	private void myLog(String l) {
		if (mEnableEventLog) {
			MediaLog.i(TAG, l);
		}
	}

	/**
	 * Only a real state change does anything. While buffering, a non-error state is stored without
	 * notifying, because observers are still being shown BUFFERING; ERROR always notifies.
	 * Example: PLAYING, buffering on (observers get BUFFERING), PAUSED (stored silently),
	 * buffering off (observers get PAUSED). The error code is saved only when a notification is
	 * sent.
	 */
	private synchronized void updatePlaybackState(Playback playback, int errorCode) {
		if (mCurrentState != playback) {
			mCurrentState = playback;
			
			if (!mCurrentBufferingState || mCurrentState == Playback.ERROR) {
				mCurrentErrorCode = errorCode;
				notifyPlaybackStatus();
			}
		}
	}
	
	/**
	 * Each buffering edge re-notifies, reporting BUFFERING on entry and the stored state on exit.
	 */
	private synchronized void updateBufferingState(boolean buffering) {
		if (mCurrentBufferingState != buffering) {
			mCurrentBufferingState = buffering;
			notifyPlaybackStatus();
		}
	}
	
	private void notifyPlaybackStatus() {
		Playback p = mCurrentState;
		// ERROR wins over buffering; any other state is reported as BUFFERING while buffering is
		// on.
		if (p != Playback.ERROR && mCurrentBufferingState) {
			p = Playback.BUFFERING;
		}
		
		// UNDEFINED is never sent, so toggling buffering before any playback message notifies no
		// one.
		if (p != Playback.UNDEFINED) {
			myLog("notifying Playback state: " + p.toString());
    		Iterator<WeakReference<Observer>> i = mObservers.iterator();
			while (i.hasNext()) {
				WeakReference<Observer> oRef = i.next();
				Observer o = oRef.get();
				if (o != null) {
					if (p == Playback.ERROR) {
						o.onErrorOccurred(mCurrentErrorCode);
					} else {
						o.onPlaybackStatusChanged(p);
					}
				} else {
					// Removing through the iterator avoids a ConcurrentModificationException while
					// pruning collected observers.
					i.remove();
				}
			}
		}
	}
	
	private synchronized void notifyStreamStatusChange() {
		Iterator<WeakReference<Observer>> i = mObservers.iterator();
		while (i.hasNext()) {
			WeakReference<Observer> oRef = i.next();
			Observer o = oRef.get();
			if (o != null) {
				o.onStreamingStatusChanged();
			} else {
				i.remove();
			}
		}
	}


	/**
	 * Casts the payload to Parcel and reads one double from its current position; a payload of
	 * another type throws ClassCastException.
	 */
	private static double readDouble(Object o) {
	    double v;
		Parcel p = (Parcel)o;
		v = p.readDouble();
	    return v;
	}

	/**
	 * Same as readDouble but reads the next string from the Parcel, used for the data source URI.
	 */
	private static String readString(Object o) {
		String v;
		Parcel p = (Parcel)o;
		v = p.readString();
	    return v;
	}

}
