/*
 * Measures buffering and error stalls during playback and sends each interval as a trace-buffering
 * request. An interval opens on info 701 or onOccurError, which store the current time and sample
 * CPU usage. It closes on info 702 or onRecoveredFromError, which report start to now and reset
 * the start to -1. setPlayerLayout must run first to install the info listener and capture
 * PlayerData, and setContentInfo must supply a content code. reportInvalidState is a separate
 * static path that sends a zero-length record stamped with the current time.
 */
package net.cj.cjhv.gs.tving.view.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnInfoListener;

import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilNetwork;
import net.cj.cjhv.gs.tving.common.util.CNUtilSystem;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNLogPresenter;

public class CNQualityLogReporter extends CNLogReporter
{
	/**
	 * Request id passed with each interval request; m_presenterCallback does not inspect it.
	 */
	private static final int REQ_TRACE_BUFFERING = 1212;
    /**
     * Formats 17 digits, which still fit in a long when parsed in reportInvalidState.
     */
    private static final String DATE_FORMAT = "yyyyMMddHHmmssSSS";
	private Context 			m_context;
    private CNLogPresenter		m_logPresenter;
    private String				m_strOsVersion;
    private String				m_strDeviceName;
    /**
     * CPU count and clock are read once at construction; usage is resampled whenever a stall
     * opens.
     */
    private int					m_nCpuCount;
    private int					m_nCpuClock;
    private int					m_nCpuUsage;
    /**
     * -1 means no stall is open; reportQualityLog rejects a negative start, so a close without an
     * open sends nothing.
     */
    private long				m_bufferingStartTime;

    private PlayerData m_playerData;

    // 재생시작 ~ 재생종료시 까지 재생구간Log 수집
    CNQualityLogReporter(Context context)
    {
    	m_context = context;
		// Field initializers run before the constructor body, so m_presenterCallback is already
		// set here.
		m_logPresenter = new CNLogPresenter(context, m_presenterCallback);
    	m_strOsVersion = Build.VERSION.RELEASE;
    	m_strDeviceName = Build.MODEL;
    	m_nCpuCount = TvingPlayerLayout.getCpuCount();
    	m_nCpuClock = CNUtilSystem.readCpuClockMHz();
    	m_bufferingStartTime = -1;
	}

    void destroy()
    {
    	CNTrace.Debug(">> destroy()");

    	m_playerData = null;
    	if (m_logPresenter != null)
    	{
    		m_logPresenter.exit();
    		m_logPresenter = null;
    	}

    	m_bufferingStartTime = -1;
    }

    /**
     * The PlayerData captured here is what every later report reads for player and stream fields.
     */
    void setPlayerLayout(TvingPlayerLayout playerLayout)
    {
		if (playerLayout == null)
		{
			throw new InvalidParameterException("mandatory parameter is null.");
		}

		playerLayout.setOnInfoListener(m_playerInfoListener);
    	m_playerData = playerLayout.getPlayerData();
    }
    
    void onOccurError()
    {
    	CNTrace.Debug(">> onOccurError()");
    	// An error opens a stall interval exactly as info 701 does.
    	m_bufferingStartTime = System.currentTimeMillis();
    	m_nCpuUsage = CNUtilSystem.getCpuUsage();
    }

    void onRecoveredFromError()
    {
    	CNTrace.Debug(">> onRecoveredFromError()");
    	reportQualityLog(m_bufferingStartTime, System.currentTimeMillis());
    	m_bufferingStartTime = -1;
    }

	private OnInfoListener m_playerInfoListener = new OnInfoListener()
	{
		@Override
		public boolean onInfo(int what, Object extra)
		{
			CNTrace.Debug(">> onInfo() " + what);
			// A Boolean true extra marks buffering to ignore; a false, null or non-Boolean extra
			// is treated as a stall.
			boolean isReasonableBuffering = false;
			if (extra != null && extra instanceof Boolean)
			{
				if ((boolean)extra)
					isReasonableBuffering = true;
			}

			if (!isReasonableBuffering)
			{
				// Example: 701 at 10,000 ms and 702 at 12,500 ms report a 2,500 ms interval. Other
				// codes are ignored, and returning false leaves the event unconsumed.
				if (what == 701)
				{
					m_bufferingStartTime = System.currentTimeMillis();
					m_nCpuUsage = CNUtilSystem.getCpuUsage();
				}
				else if (what == 702)
				{
					reportQualityLog(m_bufferingStartTime, System.currentTimeMillis());
					m_bufferingStartTime = -1;
				}
			}

			return false;
		}
	};

	/**
	 * Sends nothing if either time is negative or no content code was set. The logged poc type is
	 * computed fresh, while the request uses the per-instance cached value.
	 */
	void reportQualityLog(long startTime, long endTime)
	{
		if ( startTime < 0 || endTime < 0 || m_strContentCode == null )
		{
			CNTrace.Error(">> recordQualityLog() mandatory parameter is null!");
			return;
		}

		int nCustomerNumber = getCustomerNumber();
		String strPlayerType = findCurrentPlayerType(m_playerData);
		String strStreamType = findCurrentStreamType(m_playerData);
		String strStreamCode = findCurrentStreamCode(m_playerData);

		CNTrace.Info("---------------------------------------------------------------");
		CNTrace.Info(">> recordQualityLog() " + startTime + "~" + endTime + ":" + (endTime - startTime));
		CNTrace.Info("-- content code : " + m_strContentCode);
		CNTrace.Info("-- customer number : " + nCustomerNumber);
		CNTrace.Info("-- player type : " + strPlayerType);
		CNTrace.Info("-- stream type : " + strStreamType);
		CNTrace.Info("-- stream code : " + strStreamCode);
		CNTrace.Info("-- os version : " + m_strOsVersion);
		CNTrace.Info("-- device name : " + m_strDeviceName);
		CNTrace.Info("-- poc type : " + getPocType(m_context));
		CNTrace.Info("---------------------------------------------------------------");

		m_logPresenter.requestTraceBuffering(
				REQ_TRACE_BUFFERING, m_strContentCode, strPlayerType, strStreamType, strStreamCode,
				startTime, endTime, nCustomerNumber, m_strOsVersion, m_strDeviceName, getPocTypeUsingCache(m_context),
				m_nCpuCount, m_nCpuClock, m_nCpuUsage,
				CNUtilNetwork.getWifiRSSI(m_context), CNUtilNetwork.getWifiSSID(m_context));
	}

	/**
	 * 구간 로그 수집이 불가한 경우, 현재 시간으로 측정한다.
	 *
	 */
	@SuppressLint("SimpleDateFormat")
	public static final void reportInvalidState(Context context, String strContentCode, String strMsg)
	{
		// Builds a new presenter per call whose callback only logs the response.
		CNTrace.Info(">> reportInvalidState()");

		CNLogPresenter logPresenter = new CNLogPresenter(context, new IProcessable<String>()
		{
			@Override
			public void process(int nReqId, String param)
			{
				CNTrace.Info(">> reportInvalidState::process");
				CNTrace.Info(param);
			}
		});

		// A null or empty code is sent as the literal "NULL" so the field is never blank.
		if (strContentCode == null || strContentCode.isEmpty())
		{
			strContentCode = "NULL";
		}

    	String strOsVersion = Build.VERSION.RELEASE;
    	String strDeviceName = Build.MODEL;
    	int nCpuCount = TvingPlayerLayout.getCpuCount();
    	int nCpuClock = CNUtilSystem.readCpuClockMHz();
    	int nCpuUsage = CNUtilSystem.getCpuUsage();

		// Start and end come from the same Date, so they are equal, and they are yyyyMMddHHmmssSSS
		// digits rather than the epoch millis used by reportQualityLog.
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		String strStartDate	= sdf.format(date);
		String strEndDate	= sdf.format(date);

		long lFormattedStartDate = Long.parseLong(strStartDate);
		long lFormattedEndDate = Long.parseLong(strEndDate);
		int nCustomerNumber = getCustomerNumber();
		String strPocType = getPocType(context);

		// Uses request id -999, fixed player type "IMSI", HLS and "NORMAL", and places strMsg
		// where reportQualityLog passes the Wi-Fi SSID.
		logPresenter.requestTraceBuffering(
				-999, strContentCode, "IMSI", STREAM_TYPE_HLS, "NORMAL",
				lFormattedStartDate, lFormattedEndDate, nCustomerNumber, strOsVersion, strDeviceName, strPocType,
				nCpuCount, nCpuClock, nCpuUsage,
				CNUtilNetwork.getWifiRSSI(context), strMsg);
	}

	/**
	 * Responses are only logged; a null response is skipped.
	 */
	private IProcessable<String> m_presenterCallback = new IProcessable<String>()
	{
		@Override
		public void process(int nReqId, String param)
		{
			// We just need to response...
			if ( null != param )
			{
				CNTrace.Debug(">> process()");
				CNTrace.Debug(param);
			}
		}
	};

}
