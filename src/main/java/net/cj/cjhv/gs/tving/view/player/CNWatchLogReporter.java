/*
 * Reports watch-log events for the current content to a log presenter. The player layout calls
 * onSendLog; seek events store the new seek second, and START reports that stored seek as its
 * position. reportWatchLog gathers content codes, player and stream type, quality, total and
 * current seconds, user and device data, and Wi-Fi readings into one request. It does nothing
 * without streaming and content info, or while the player is in cast mode. Server replies are only
 * traced.
 */
package net.cj.cjhv.gs.tving.view.player;

import android.content.Context;
import android.os.Build;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.PlayerData.WATCH_LOG;
import com.ralromex.player.listener.OnLogListener;

import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilNetwork;
import net.cj.cjhv.gs.tving.common.util.CNUtilSystem;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNLogPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

/* package */ class CNWatchLogReporter extends CNLogReporter implements OnLogListener {

	private Context m_context;
	private CNStreamingInfo m_streamingInfo;

    private TvingPlayerLayout m_playerLayout;
    private PlayerData m_playerData;
  
    private String m_strDeviceName;
    private int m_nCpuCount;
    private int m_nCpuClock;
	
	/**
	 * Request id used for every watch-log request.
	 */
	private static final int REQ_WATCH_LOG = 210;
	
	private CNLogPresenter m_logPresenter;
	/**
	 * Replies are only traced; no result reaches the caller.
	 */
	private IProcessable<String> m_presenterCallback = new IProcessable<String>() {

		@Override
		public void process(int nReqId, String strWatchLogRawData) {
			if (strWatchLogRawData != null) {
				CNTrace.Debug(">> process() " + nReqId);
				CNTrace.Debug(strWatchLogRawData);
			}
		}
	};

	/* package */ CNWatchLogReporter(Context context) {
		m_context = context;
		m_logPresenter = new CNLogPresenter(context, m_presenterCallback);
		// Device model and CPU figures are read once here and reused for every log.
		m_strDeviceName = Build.MODEL;
		m_nCpuCount = TvingPlayerLayout.getCpuCount();
		m_nCpuClock = CNUtilSystem.readCpuClockMHz();
	}
	
	/* package */ void destroy() {
		CNTrace.Debug(">> destroy()");
		
        m_streamingInfo = null;
        
        m_playerData = null;
        m_playerLayout = null;
		
        if (m_logPresenter != null) {
            m_logPresenter.exit();
            m_logPresenter = null;
        }
	}
	
    /* package */ void setStreamingInfo(CNStreamingInfo streamingInfo) {
        m_streamingInfo = streamingInfo;
    }

    /* package */ CNStreamingInfo getStreamingInfo() {
        return m_streamingInfo;
    }
	
	/* package */ void setPlayerMultilayout(TvingPlayerLayout playerLayout) {
		m_playerLayout = playerLayout;
		
		m_playerData = null;
		if (m_playerLayout != null) {
		    m_playerData = playerLayout.getPlayerData();
		}
	}

    public void reportWatchLog(WATCH_LOG logType, long newPosition) {
    	reportWatchLog(logType, newPosition, null);
    }
	
	public void reportWatchLog(WATCH_LOG logType, long newPosition, String strPlayerType) {
		// Content info is checked again here because this method is public and may be called
		// directly, not only from onSendLog.
		if (m_streamingInfo == null || m_contentInfo == null) { return; }
	    
		if (m_playerLayout != null && m_playerLayout.isCastMode()) {
		    CNTrace.Warning("now cast mode... don't report watch log.");
		    return;
		}

		CNTrace.Debug(">> reportWatchLog() " + logType);
		CNTrace.Debug("-- current quality name : " + m_streamingInfo.getCurrentQualityName());
		
		// A null or empty player type is looked up from the current player data.
		if (strPlayerType == null || strPlayerType.isEmpty()) {
			strPlayerType = findCurrentPlayerType(m_playerData);
		}
		CNTrace.Debug("++ strPlayerType : " + strPlayerType);
		
		String[] strContentCodes = getContentCodesAndVodType(m_contentInfo);
		// Index 0 is total seconds and index 1 is current seconds; live channels get 0 for both.
		long[] strTotalNPosition = getTotalDurationAndCurrentPosition(newPosition);

	    m_logPresenter.requestWatchLog(
	    		REQ_WATCH_LOG,
	    		logType.getCode(), 				// watch log type
	    		strContentCodes[0],
	    		strContentCodes[1],
	    		strContentCodes[2],
	    		strPlayerType, 					// player type
	    		findCurrentStreamType(m_playerData), 		// stream type
	    		m_streamingInfo.getCurrentQualityName(), 	// quality name
	    		m_streamingInfo.getAuthType(),				// auth type
	    		m_streamingInfo.getIsPreRoll(), 			// preroll
	    		strTotalNPosition[0], 						// total time
	    		strTotalNPosition[1], 						// current time
	    		getCustomerNumber(), 						// customer number
	    		getUserId(), 								// user ID
	    		getPocTypeUsingCache(m_context),			// poc type
	    		m_strDeviceName, 							// device model name
	    		m_nCpuCount, 								// cpu count
	    		m_nCpuClock, 								// cpu clock, MHz
	    		CNUtilSystem.getCpuUsage(), 				// cpu usage
	    		CNUtilNetwork.getWifiRSSI(m_context),		// wi-fi rssi
	    		CNUtilNetwork.getWifiSSID(m_context)		// wi-fi ssid
		);
	}
	
	private String getUserId() {
		return CNLoginProcessor.userID();
	}
	
    /**
     * Returns null only for null content info, which reportWatchLog has already ruled out.
     */
    private String[] getContentCodesAndVodType(CNBaseContentInfo contentInfo) {
        return contentInfo == null ? null : new String[] {
                contentInfo.getContentCode(),
                contentInfo.getRelatedCode(),
                contentInfo.getVodType() };
    }
    
    /**
     * Example: newPosition 125400 gives current 125; newPosition 0 falls back to the layout's last
     * position divided by 1000, raised to 0 if negative. A negative total from the streaming info
     * is reported as 0.
     */
    private long[] getTotalDurationAndCurrentPosition(long newPosition) {
    	long[] strTotalNPosition = { 0, 0 };
    	
    	// live channels report no duration or position
    	if (m_contentInfo != null && m_contentInfo instanceof CNChannelInfo == false) {
    	    long lTotal = m_streamingInfo.getDuration();
    	    long lCurrent = m_playerLayout != null ? m_playerLayout.getLastPosition() / 1000 : 0;
    	    
    	    if (lTotal < 0) { lTotal = 0; }
    	    strTotalNPosition[0] = lTotal;
    	    
            if (newPosition > 0) {
                lCurrent = newPosition / 1000;
            }
            else {
                if (lCurrent < 0) { lCurrent = 0; }
            }
            strTotalNPosition[1] = lCurrent;
            if (m_playerLayout != null) {
                CNTrace.Debug("getDuration : " + m_playerLayout.getDuration());
                CNTrace.Debug("getCurrentPosition : " + m_playerLayout.getCurrentPosition());
            }
    	}
    	    	
    	return strTotalNPosition;
    }

	@Override
	public void onSendLog(WATCH_LOG logType, long newPosition) {
	    CNTrace.Info(">> onSendLog() logType : " + logType);
	    
	    if (m_contentInfo == null || m_streamingInfo == null) { return; }
	    
	    if (logType == WATCH_LOG.SEEK_FORWARD || logType == WATCH_LOG.SEEK_REWIND) {
	        // newPosition is cast to int before the division, so 45000 ms is stored as 45 seconds.
	        m_streamingInfo.setSeekSeconds((int) newPosition / 1000);
	    }
	
	    if (logType == WATCH_LOG.START) {
	        // The stored seek is turned back into milliseconds (45 becomes 45000) and divided
	        // again in reportWatchLog. A seek of 0 makes the position fall back to the layout's
	        // last position.
	        reportWatchLog(logType, m_streamingInfo.getSeekSeconds() * 1000);
	    }
        else {
	    	reportWatchLog(logType, newPosition);
	    }
	}

}
