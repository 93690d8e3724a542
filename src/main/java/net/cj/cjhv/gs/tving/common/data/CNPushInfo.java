/*
 * Holds a push response's success, message and status strings. It logs a value through TvingLog.d
 * each time it is read or written.
 */
package net.cj.cjhv.gs.tving.common.data;

import com.ralromex.logger.TvingLog;

import java.io.Serializable;

public class CNPushInfo implements Serializable {
	private static final long serialVersionUID = 7481852059121884009L;

	/**
	 * Returns the status string, the same value setStatus stores; there is no separate content
	 * field.
	 */
	public String getContent() {
		TvingLog.d("JSON Parsing : strStatus = " + m_strStatus);
		return m_strStatus;
	}

	public String getMassage() {
		TvingLog.d("JSON Parsing : Title = " + m_strMessage);
		return m_strMessage;
	}
	public String getSuccess() {
		TvingLog.d("JSON Parsing : RegDate = " + m_strSuccess);
		return m_strSuccess;
	}
	
	/**
	 * The log line is written before the assignment, so it shows the previous message, not
	 * strMessage. setStatus and setSuccess follow the same order.
	 */
	public void setMassage(String strMessage) {
		TvingLog.d("JSON Parsing : Title = " + m_strMessage);
		m_strMessage = strMessage;

	}
	
	public void setStatus(String strStatus) {
		TvingLog.d("JSON Parsing : strStatus = " + m_strStatus);
		m_strStatus = strStatus;

	}
	public void setSuccess(String strSuccess) {
		TvingLog.d("JSON Parsing : RegDate = " + m_strSuccess);
		m_strSuccess = strSuccess;

	}

	private String m_strSuccess;
	private String m_strMessage;
	private String m_strStatus;

}
