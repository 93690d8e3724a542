/*
 * Bridges a player's StatusReporter to the Conviva streamer-proxy interface in two directions. The
 * monitor pulls figures through the Get* methods, and each of them reads the reporter afresh on
 * every call. The reporter pushes playback, error and streaming changes through the Observer
 * callbacks, and these turn them into IMonitorNotifier calls. The constructor registers this
 * object as an observer and seeds the bandwidth. Pushes reach the monitor only after
 * setMonitoringNotifier supplies a non-null notifier. The callbacks, Cleanup and toString share
 * mCurrentState, mBandwidthKbps and mDurationMs.
 */
package com.lantalia.mediaplayer.conviva;

import android.net.Uri;

import com.conviva.ConvivaStreamerProxy;
import com.conviva.StreamInfo;
import com.conviva.StreamerError;
import com.conviva.monitor.IMonitorNotifier;
import com.lantalia.mediaplayer.MediaLog;
import com.lantalia.mediaplayer.StatusReporter;

import java.util.HashMap;
import java.util.Map;

public class ConvivaImpl implements ConvivaStreamerProxy, StatusReporter.Observer
{
    private static String TAG = "ConvivaStreamerProxy";

    /** Enables debug logging **/
    public static final int FLAG_DEBUG_LOG = 1;

    public static final int FLAG_INIT_STANDALONE = 4096;

    private IMonitorNotifier mNotifier = null;
    private StatusReporter mReporter = null;

    private String mCdnName = null;
    private String mResourceName = null;
    /**
     * -1 marks an unknown value; Cleanup restores it, and toString prints it as is.
     */
    private int mBandwidthKbps = -1;
    private int mDurationMs = -1;

    /**
     * Starts at 0, which matches none of the mapped states, so the first playback status change is
     * always seen as a change and forwarded.
     */
    private int mCurrentState;

    private int mFlags;
    private boolean mLogEnabled = false;

    ///////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ///////////////////////////////////////////////////////////////////////////

    public ConvivaImpl(StatusReporter reporter, String cdnName, String resourceName, int flags)
    {
        callLog("ConvivaImpl");
        mReporter = reporter;
        mCdnName = cdnName;
        mResourceName = resourceName;

        mFlags = flags;
        // Flags are a bit mask; FLAG_DEBUG_LOG only switches on logging and can later be changed
        // through setLogEnabled.
        if (isFlagSet(FLAG_DEBUG_LOG)) {
            setLogEnabled(true);
        }

        // Bandwidth
        int startupBandwidth = mReporter.getBandwidth();
        // Only a positive reading is converted, at 1024 per kbps, so 2097152 becomes 2048; zero or
        // negative leaves mBandwidthKbps at -1.
        if (startupBandwidth > 0) {
            mBandwidthKbps = startupBandwidth / 1024;
        }

        // From here on the reporter may call the observer methods below.
        mReporter.addObserver(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Private
    //
    ///////////////////////////////////////////////////////////////////////////

    private boolean isFlagSet(int mask)
    {
        // True only when every bit of the mask is set; a mask of 0 is always true.
        return ((mFlags & mask) == mask);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Accessor
    //
    ///////////////////////////////////////////////////////////////////////////

    public void setLogEnabled(boolean enabled)
    {
        mLogEnabled = enabled;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Public
    //
    ///////////////////////////////////////////////////////////////////////////

    public void setMonitoringNotifier(IMonitorNotifier monitor)
    {
        mNotifier = monitor;
        // Hands the monitor the current bandwidth, CDN and resource at once; passing null stops
        // all later pushes, since each push checks for a notifier first.
        if (mNotifier != null) {
            mNotifier.SetStream(mBandwidthKbps, mCdnName, mResourceName);
        }
    }

    public void Cleanup()
    {
        callLog("Cleanup");

        // Clears the reporter's statistics so the next session starts from zero.
        mReporter.resetStats();

        mBandwidthKbps = -1;
        mDurationMs = -1;

        // not monitoring
        mCurrentState = 100;

        returnLog("Cleanup", "");
    }


    public String GetStreamerType()
    {
        callLog("GetStreamerType");
        String rval = "Dice Player for Android";
        returnLog("GetStreamerType", rval);
        return rval;
    }

    public String GetStreamerVersion()
    {
        callLog("GetStreamerVersion");
        String rval = null;
        returnLog("GetStreamerVersion", rval);
        return "1.0";
    }

    public int GetCapabilities()
    {
        callLog("GetCapabilities");
        int flags = 0;
        flags = flags | 1 | 2 | 4;
        
        returnLog("GetCapabilities", flags);
        return flags;
    }

    public String GetServerAddress()
    {
        callLog("GetServerAddress");
        String uriStr = mReporter.getDataSourceUri();
        String rval = null;
        // A NullPointerException from parsing leaves rval null, and getHost also gives null for a
        // URI without a host, so callers must handle null.
        try {
            Uri uri = Uri.parse(uriStr);
            rval = uri.getHost();
        } catch ( NullPointerException npe) { /* Ignore */ }
        returnLog("GetServerAddress", rval);
        return rval;
    }

    public int GetIsLive()
    {
        callLog("GetIsLive");

        StatusReporter.Bool isLive = mReporter.isLive();

        // 0: not available, -1: not live, 1: live
        int rval;
        // Any enum constant not listed falls to 0, the same as unavailable.
        switch (isLive) {
        case UNAVAILABLE:
            rval = 0;
            break;
        case FALSE:
            rval = -1;
            break;
        case TRUE:
            rval = 1;
            break;
        default:
            rval = 0;
            break;
        }

        returnLog("GetIsLive", rval);
        return rval;
    }

    public int GetPlayheadTimeMs()
    {
        callLog("GetPlayheadTimeMs");
        int rval = mReporter.getPlayheadTimeMs();
        returnLog("GetPlayheadTimeMs", rval);
        return rval;
    }

    public double GetRenderedFrameRate()
    {
        callLog("GetRenderedFrameRate");
        double rval = mReporter.getRenderedFrameRate();
        returnLog("GetRenderedFrameRate", rval);
        return rval;
    }

    public int GetDroppedFrames()
    {
        callLog("GetDroppedFrames");
        int rval = mReporter.getDroppedFrames();
        returnLog("GetDroppedFrames", rval);
        return rval;
    }

    public int GetBufferLengthMs()
    {
        callLog("GetBufferLengthMs");
        int rval = mReporter.getBufferLengthMs();
        returnLog("GetBufferLengthMs", rval);
        return rval;
    }

    public int GetMinBufferLengthMs()
    {
        callLog("GetMinBufferLengthMs");
        int rval = mReporter.getMinBufferLengthMs();
        returnLog("GetMinBufferLengthMs", rval);
        return rval;
    }

    public int GetStartingBufferLengthMs()
    {
        callLog("GetStartingBufferLengthMs");
        int rval = mReporter.getStartingBufferLengthMs();
        returnLog("GetStartingBufferLengthMs", rval);
        return rval;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        // Prints the numeric Conviva state, as mapped in onPlaybackStatusChanged.
        sb.append("Conviva: ").append(mCurrentState);

        int isLive = GetIsLive();
        if (isLive == 1) {
            sb.append(", Live");
        } else if (isLive == -1) {
            sb.append(", On-Demand");
        }

        int playheadMs = GetPlayheadTimeMs();
        // Minutes are not wrapped into hours: 3723456 ms prints as 62:03:456.
        if (playheadMs >= 0) {
            sb.append(", " +
                    String.format("%d:%02d:%03d",
                            (playheadMs / 1000 / 60) /* min */,
                            (playheadMs / 1000 % 60) /* sec */,
                            (playheadMs % 1000) /* ms */));
        }


        sb.append("\n").append(
                "Streamer: " +
                GetStreamerType() +
                ", (version " + GetStreamerVersion() + ")"
        );

        String serverAddress = GetServerAddress();
        if (serverAddress != null) {
            sb.append("\n").append("Server: " + serverAddress);
        }

        sb.append("\nStreaming: ").append(mBandwidthKbps + "kbps");
        sb.append(", CDN: " + mCdnName);
        sb.append(", Resource: " + mResourceName);

        sb.append("\n").append("Duration: " + mDurationMs + " ms");


        double renderedFrameRate = GetRenderedFrameRate();
        int dropped = GetDroppedFrames();
        // A rate of -1.0 means no rate, and then the dropped count is not shown either, even if
        // known.
        if (renderedFrameRate != -1.0) {
            sb.append("\n").append(String.format("Rendering: %.2f f/s", renderedFrameRate));
            if (dropped >= 0) {
                sb.append("  " + dropped + " dropped");
            }
        }

        // Milliseconds become seconds with two decimals, so 1500 prints as 1.50s.
        sb.append("\n")
            .append("Buffering: min:" + String.format("%.2fs", (double) GetMinBufferLengthMs() / 1000.0))
            .append(", starting:" + String.format("%.2fs", (double) GetStartingBufferLengthMs() / 1000.0))
            .append(", current: " + String.format("%.2fs", (double) GetBufferLengthMs() / 1000.0));

        return sb.toString();
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // StatusReporter Observer
    //
    ///////////////////////////////////////////////////////////////////////////

    public void onPlaybackStatusChanged(StatusReporter.Playback p)
    {
        callLog("onPlaybackStatusChanged");

        // Conviva playing states: 3 playing, 12 paused, 1 stopped, 6 buffering, 100 not monitoring
        int s;
        // Any status not listed maps to 100, not monitoring.
        switch(p) {
        case PLAYING:
            s = 3;
            break;
        case PAUSED:
            s = 12;
            break;
        case STOPPED:
            s = 1;
            break;
        case BUFFERING:
            s = 6;
            break;
        default:
            s = 100;
            break;
        }

        if (mLogEnabled) {
            MediaLog.i(TAG, "onPlaybackStatusChanged: calling StreamerStateManager.SetPlayingState(" + s +  ")");
        }
        // Only a change is forwarded. mCurrentState is updated even with no notifier, so a state
        // reached before setMonitoringNotifier is not sent later unless it changes again.
        if (s != mCurrentState) {
            mCurrentState = s;

            if (mNotifier != null ) {
                mNotifier.SetPlayingState(s);
            }
        }
    }

    public void onErrorOccurred(int errorCode)
    {
        if (mLogEnabled) {
            MediaLog.i(TAG, "onPlaybackStatusChanged: calling StreamerStateManager.SetPlayingState(ERROR)");
        }
        // Unlike onPlaybackStatusChanged, this sends state 100 every time, even when the state is
        // already 100.
        mCurrentState = 100;

        if (mNotifier != null ) {
            mNotifier.SetPlayingState(mCurrentState);

            // The message carries the code in decimal and hex, e.g. -38 gives "media error
            // -38(ffffffda)", and the stream info holds the last known bandwidth, CDN and
            // resource.
            StreamerError streamError = StreamerError.makeStreamError(
                    "media error " + errorCode + "(" + Integer.toHexString(errorCode) + ")",
                    0,
                    new StreamInfo(mBandwidthKbps, mCdnName, mResourceName)
            );
            mNotifier.OnError(streamError);
        }
    }

    public void onStreamingStatusChanged()
    {
        callLog("onPlaybackStatusChanged");

        // Stays -1 unless the bandwidth changed in this pass, so it doubles as the change flag
        // tested below.
        int bandwidthKbps = -1;
        boolean cdnChanged = false;
        String cdn = null;
        boolean resourceChanged = false;
        String resource = null;

        // As in the constructor, only a positive reading is converted; otherwise the last known
        // bandwidth is kept, so an unknown reading does not count as a change.
        int rawBandwidth = mReporter.getBandwidth();
        // For example, a reading of 1048576 with 512 stored gives 1024, a change; a reading of 0
        // keeps 512, so there is no change.
        int newBandwidth = rawBandwidth > 0 ? rawBandwidth / 1024 : mBandwidthKbps;
        if (newBandwidth != mBandwidthKbps) {
            bandwidthKbps = newBandwidth;
            mBandwidthKbps = newBandwidth;
        }

        int newDuration = mReporter.getDurationMs();
        // The duration goes out as a string in a one-entry metadata map; mDurationMs is updated
        // even without a notifier, so that value is not resent later.
        if (mDurationMs != newDuration) {
            mDurationMs = newDuration;
            Map<String, String> meta = new HashMap<String, String>();
            meta.put("duration", "" + newDuration);
            if (mNotifier != null) {
                mNotifier.OnMetadata(meta);
            }
        }

        // Holds only when the bandwidth changed in this pass; then SetStream gets the new kbps
        // together with the cdn and resource locals.
        if (cdnChanged || bandwidthKbps != -1 || resourceChanged) {

            if (mLogEnabled) {
                MediaLog.i(TAG, "onPlaybackStatusChanged: " +
                        "calling StreamerStateManager.SetStream (" +
                        "new StreamInfo(br=" + bandwidthKbps +
                        ", cdn=" + cdn +
                        ", res=" + resource + ") " +
                        ")");
            }

            if (mNotifier != null ) {
                mNotifier.SetStream(bandwidthKbps, cdn, resource);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Logging
    //
    ///////////////////////////////////////////////////////////////////////////

    private void callLog(String s, String val) {
        // All logging helpers write only while mLogEnabled is true, so with logging off they cost
        // nothing beyond the call.
        if (mLogEnabled) {
            MediaLog.i(TAG, s + " called " + val);
        }
    }
    private void callLog(String s) {
        // Passes through to the two-argument form, which adds the second text after " called ".
        if (mLogEnabled) {
            callLog(s, " called");
        }
    }

    private void returnLog(String s, int val) {
        if (mLogEnabled) {
            // The overloads differ only in the value type, so int, double and String results are
            // logged the same way.
            MediaLog.i(TAG, s + " returns " + val);
        }
    }

    private void returnLog(String s, double val) {
        if (mLogEnabled) {
            MediaLog.i(TAG, s + " returns " + val);
        }
    }

    private void returnLog(String s, String val) {
        if (mLogEnabled) {
            MediaLog.i(TAG, s + " returns " + val);
        }
    }
}
