/*
 * Holds one shortcut list entry that links a VOD, a channel, a name and a last play time with
 * broadcast start and end times. The time setters take a number in yyyyMMddHHmmss form and keep
 * its text. They also store an HH:mm form, which is what the time getters return.
 */
package net.cj.cjhv.gs.tving.common.data;

import com.ralromex.logger.TvingLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Class Name : CNQuickContentsInfo.java
 * @Description : 바로 가기 리스트 정보 CNQuickContentsInfo Class
 */
public class CNQuickContentsInfo {
	private CNVodInfo vodInfo;

	private String name;
	private String m_broadcastStartTime;
	private String m_broadcastEndTime;
	private String m_transedStartTime;
	private String m_transedEndTime;
	private String m_strLastPlayTime;

	private CNChannelInfo channelInfo;

	/**
	 * Returns the HH:mm form, not the raw value. It is null until the setter runs and "" if
	 * parsing failed.
	 */
	public String getBroadcast_end_time() {
		return m_transedEndTime;
	}

	public String getBroadcast_start_time() {
		return m_transedStartTime;
	}

	public CNChannelInfo getChannelInfo() {
		return channelInfo;
	}

	public String getName() {
		return name;
	}

	public String getStrLastPlayTime() {
		return m_strLastPlayTime;
	}

	public CNVodInfo getVodInfo() {
		return vodInfo;
	}

	/**
	 * A value ending in the digits 213000 is stored as text and then becomes "21:30". A null
	 * argument becomes the text "null", which fails to parse and leaves "" as the stored time.
	 */
	public void setBroadcast_end_time(final Long m_strBroadcastEndTime) {
		m_broadcastEndTime = String.valueOf(m_strBroadcastEndTime);
		m_transedEndTime = transeTime(m_broadcastEndTime);
	}

	public void setBroadcast_start_time(final Long m_strBroadcastStartTime) {
		m_broadcastStartTime = String.valueOf(m_strBroadcastStartTime);
		m_transedStartTime = transeTime(m_broadcastStartTime);
	}

	public void setChannelInfo(final CNChannelInfo channelInfo) {
		this.channelInfo = channelInfo;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setStrLastPlayTime(final String strLastPlayTime) {
		m_strLastPlayTime = strLastPlayTime;
	}

	public void setVodInfo(final CNVodInfo vodInfo) {
		this.vodInfo = vodInfo;
	}

	/**
	 * Parses and formats with Locale.KOREA in the same default time zone, so the hour and minute
	 * come out as written. A ParseException is logged and gives "" instead of an exception.
	 */
	private String transeTime(final String i_strTimes) {
		Date date;
		try {
			date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(i_strTimes);
			return new SimpleDateFormat("HH:mm", Locale.KOREA).format(date);
		} catch (ParseException e) {
			TvingLog.e(e.getMessage());
		}
		return "";
	}
}
