/*
 * Holds notice and event counters and logs the values as they are read and written. Each setter
 * stores the value, logs it, then passes it to a per-object CNUtilPreference under a fixed key,
 * while each getter only logs and returns the in-memory value.
 */
package net.cj.cjhv.gs.tving.common.data;

import com.ralromex.logger.TvingLog;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.CNApplication;

import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;

public class CNNewImgInfo implements Serializable {
	private static final long serialVersionUID = 7481852059121884009L;
	private int    m_nNoticeSeq		= 0;
	private String m_strContent;
	private String m_strPocd;
	/**
	 * Shared by the event and notice accessors: setEventTotalCount(5) followed by
	 * setNoticeTotalCount(3) makes getEventTotalCount return 3, while the key
	 * PREF_EVENT_TOTAL_COUNT keeps the 5 passed earlier.
	 */
	private int    m_nTotalCount		= 0;
	private String m_strCategoryCode;
	/**
	 * None of the setters here assigns this field, so getEventKey returns its initial 0 unless the
	 * field is set by other means.
	 */
	private int    m_strEventKey		= 0;
	private String m_strTitle;
	private String m_strRegDate;
	private String m_strModDate;
	private String m_strTopYN;
	
	/**
	 * Not transient, so serializing this object also serializes this instance, which requires
	 * CNUtilPreference to be Serializable.
	 */
	private CNUtilPreference preference = new CNUtilPreference();
	
	public int getEventKey() { 
		TvingLog.d("dev>>>> JSON Parsing : EventKey = " + m_strEventKey);
		return  m_strEventKey;
	}
	
	public int getEventTotalCount() { 
		TvingLog.d("dev>>>> JSON Parsing : getEventTotalCount = " + m_nTotalCount);
		return  m_nTotalCount; 
	}

	public int getNoticeSeq() {
		TvingLog.d("dev>>>> JSON Parsing : NoticeSeq = " + m_nNoticeSeq);
		return  m_nNoticeSeq; 
	} 
	public int getNoticeTotalCount() { 
		TvingLog.d("dev>>>> JSON Parsing : getNoticeTotalCount = " + m_nTotalCount);
		return  m_nTotalCount; 
	} 
 
	public void setEventTotalCount(int nVal) {
		m_nTotalCount = nVal;
		TvingLog.d("dev>>>> JSON Parsing : setEventTotalCount = " + m_nTotalCount);
		preference.set("PREF_EVENT_TOTAL_COUNT", m_nTotalCount);
	}

	public void setNoticeSeq(int nVal) {
		m_nNoticeSeq = nVal;
		TvingLog.d("dev>>>> JSON Parsing : setNoticeSeq = " + m_nNoticeSeq);
		preference.set("PREF_NOTICE_SEQ", m_nNoticeSeq);
	}
	public void setNoticeTotalCount(int nVal) {
		m_nTotalCount = nVal;
		TvingLog.d("dev>>>> JSON Parsing : setNoticeTotalCount = " + m_nTotalCount);
		preference.set("PREF_NOTICE_TOTAL_COUNT", m_nTotalCount);
	}
}
