/*
 * Holds the result of a download request: a result code checked against the constants below, a
 * message, plain and encrypted download URLs, expiry, file name, DRM package key and file size.
 */
package net.cj.cjhv.gs.tving.common.data;

import iq.SubtitleTrack;

import java.util.ArrayList;

public class CNDownloadableInfo
{
	/**
	 * Codes are three-digit strings, so compare them with equals against getResultCode, for
	 * example RESULT_OK.equals(code) for "000". A null code matches none of them.
	 */
	public static final String RESULT_OK = "000";
	public static final String RESULT_NO_PERMISSION = "050";
	public static final String RESULT_NO_CONTENT_INFO = "090";
	public static final String RESULT_NEED_LOGIN = "100";
	public static final String RESULT_NEED_FILE_DELETE = "150";

	private String m_strResultCode;
	private String m_strMessage;
	private String m_strDownloadUrl;
	private String m_strEncryptedDownloadUrl;
	private String m_strExpireTime;
	private String m_strFileName;
	private String m_strDrmPkgKey;
	private String m_audioCode;
	private long m_lFileSize;

	private ArrayList<SubtitleTrack> m_subtitles = new ArrayList<SubtitleTrack>();

	public String getDownloadUrl() { return m_strDownloadUrl; }

	public String getDrmPackageKey() { return m_strDrmPkgKey; }

	/**
	 * The encrypted URL is stored separately from the plain one; neither setter derives one from
	 * the other.
	 */
	public String getEncryptedDownloadUrl() { return m_strEncryptedDownloadUrl; }

	/**
	 * Expiry is a raw string with no parsing here.
	 */
	public String getExpireTimeString() { return m_strExpireTime; }

	public String getFileName() { return m_strFileName; }

	/**
	 * File size defaults to 0 until setFileSize runs.
	 */
	public long getFileSize() { return m_lFileSize; }

	public String getMessage() { return m_strMessage; }

	public String getResultCode() { return m_strResultCode; }

	public void setDownloadUrl(String strUrl) {
		m_strDownloadUrl = strUrl;
	}

	public void setDrmPackageKey(String strDrmPkgKey) {
		m_strDrmPkgKey = strDrmPkgKey;
	}

	public void setEncryptedDownloadUrl(String strUrl) {
		m_strEncryptedDownloadUrl = strUrl;
	}

	public void setExpireTimeString(String strExpireTime) {
		m_strExpireTime = strExpireTime;
	}

	public void setFileName(String strFileName) {
		m_strFileName = strFileName;
	}

	public void setFileSize(long lFileSize) {
		m_lFileSize = lFileSize;
	}

	public void setMessage(String strMessage) {
		m_strMessage = strMessage;
	}

	public void setResultCode(String strResultCode) {
		m_strResultCode = strResultCode;
	}
}
