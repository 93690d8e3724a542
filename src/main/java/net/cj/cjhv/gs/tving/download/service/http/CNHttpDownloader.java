/*
 * Runs one HTTP or HTTPS download at a time on a background CNHttpWorkerThread and saves the
 * response body to a file. Settings held in fields are copied into a CNHttpWorkerThreadParam when
 * download() is called, so changing them later affects only later downloads. If the target file
 * already has data, a Range header is built so the server can resume from the end of that data.
 * Only the most recently started worker is tracked; getState() and cancelCurrentDownload() act on
 * that worker alone. Results reach the observer from the worker thread, not from the caller's
 * thread.
 */
package net.cj.cjhv.gs.tving.download.service.http;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;

import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNHttpDownloader {
	public static final String REQ_METHOD_POST = "POST";
	public static final String REQ_METHOD_GET = "GET";
	
	public static final String ENCODE_UTF_8 = "UTF-8";
	public static final String ENCODE_EUC_KR = "EUC-KR";
	
	static final String PROTOCOL_HTTP = "http";
	static final String PROTOCOL_HTTPS = "https";

	public static final int STATE_IDLE = 0;
	public static final int STATE_DOWNLOADING = 1;

	/**
	 * Values are in milliseconds and go to HttpURLConnection's connect and read timeouts, where
	 * zero means wait without limit.
	 */
	public static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000; // in mssecond
																	// unit
	public static final int DEFAULT_READ_TIMEOUT = 20 * 1000;
	/**
	 * Default size in bytes of the read buffer the worker fills on each read from the response
	 * stream.
	 */
	public static final int DEFAULT_PREFETCH_CACHE = 1024;
	public static final int MAX_PREFETCH_CACHE = 1024 * 8;
	
	/**
	 * Name passed to SSLContext.getInstance when an https URL is downloaded.
	 */
	private static final String DEFAULT_SSL_PROTOCOL = "TLS";

	/**
	 * Every callback runs on the worker thread. onStartDownload fires only after a 200 or 206
	 * response and once the output file is open. Each finished request then gets exactly one of
	 * onCompleteDownload, onCanceled or onError.
	 */
	public interface IHttpDownloadObserver {
		public void onStartDownload(String strId, String strUrl, Object objTag);

		public void onProgressDownload(String strId, String strUrl, long lMax,
				long lCurrent, int nPercent, Object objTag);

		public void onCompleteDownload(String strId, String strUrl, Object objTag);

		public void onCanceled(String strId, String strUrl, long lMax,
				long lCurrent, Object objTag);

		public void onError(String strId, String strUrl, int errorCode,
				String strErrMsg, Object objTag);
	}

	/**
	 * Replaced by each accepted download() call; an earlier worker keeps running but is no longer
	 * reachable from here.
	 */
	private CNHttpWorkerThread m_currentWorker;

	private IHttpDownloadObserver m_observer;

	private int m_nConnTimeout = DEFAULT_CONNECT_TIMEOUT;
	private int m_nReadTimeout = DEFAULT_READ_TIMEOUT;
	// null lets the SSL context use the platform's default trust managers
	private TrustManager[] m_trustMgrs = null;
	private String m_strSSLProtocol = DEFAULT_SSL_PROTOCOL;
	/**
	 * Captured at construction, so it is the platform default unless setHostnameVerifier is
	 * called.
	 */
	private HostnameVerifier m_hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
	private int m_nBufferSize = DEFAULT_PREFETCH_CACHE;

	public CNHttpDownloader() {

	}

	/**
	 * Like the other setters, this only takes effect at the next download(), because
	 * createDefaultParam copies the value at that time.
	 */
	public void setHttpDownloadObserver(IHttpDownloadObserver observer) {
		m_observer = observer;
	}

	public void setConnectionTimeout(int nTimeout) {
		m_nConnTimeout = nTimeout;
	}

	public void setReadTimeout(int nTimeout) {
		m_nReadTimeout = nTimeout;
	}

	public void setTrustManagers(TrustManager[] trustMgrs) {
		m_trustMgrs = trustMgrs;
	}

	public void setSSLProtocol(String strSSLProtocol) {
		m_strSSLProtocol = strSSLProtocol;
	}

	public void setHostnameVerifier(HostnameVerifier verifier) {
		m_hostnameVerifier = verifier;
	}

	public void setBufferSize(int nBuffSize) {
		m_nBufferSize = nBuffSize;
	}
	
	/**
	 * get current state
	 * 
	 * @return STATE_IDLE or STATE_DOWNLOADING
	 */
	public int getState() {
	
		// A canceled worker reports STATE_IDLE at once, even while its thread is still closing
		// streams.
		int nState = STATE_IDLE;
		if (m_currentWorker != null) {
			nState = m_currentWorker.getWorkerState();
		}

		return nState;
	}

	/**
	 * do download
	 * 
	 * @param strId
	 *            for download id
	 * @param strUrl
	 *            for download url
	 * @param strFilePath
	 *            for saving file path
	 * 
	 */
	public void download(String strId, String strUrl, String strFilePath) {
		// No extra headers and no body, and a total size of -1, so the worker relies on
		// Content-Length alone for progress.
		download(strId, strUrl, null, null, strFilePath, -1, null,
				m_nBufferSize);
	}

	/**
	 * do download
	 * 
	 * @param strUrl
	 *            url for download
	 * @param strFilePath
	 *            saving file path
	 * @param objTag
	 *            object for purpose of sending to observer
	 */
	public void download(String strId, String strUrl, String strFilePath, Object objTag) {
		download(strId, strUrl, null, null, strFilePath, -1, objTag,
				m_nBufferSize);
	}

	/**
	 * do download
	 * 
	 * @param strUrl
	 *            url for download
	 * @param strFilePath
	 *            saving file path
	 * @param lTotalFileSize
	 *            total file size
	 * @param objTag
	 *            object for purpose of sending to observer
	 * @param nPrefetchCache
	 *            size of pre-fetching cache size
	 */
	public void download(String strId, String strUrl, String strFilePath,
			long lTotalFileSize, Object objTag, int nPrefetchCache) {
		download(strId, strUrl, null, null, strFilePath, lTotalFileSize, objTag,
				nPrefetchCache);
	}

	/**
	 * do download
	 * 
	 * @param strUrl
	 *            url for download
	 * @param strFilePath
	 *            saving file path
	 * @param lTotalFileSize
	 *            total file size
	 * @param objTag
	 *            object for purpose of sending to observer
	 * @param nPrefetchCache
	 *            size of pre-fetching cache size
	 */
	public void download(String strId,
			String strUrl, 
			Hashtable<String, String> header, 
			String strBody,
			String strFilePath, 
			long lTotalFileSize, 
			Object objTag,
			int nPrefetchCache) {
		CNTrace.Debug(">> download()");

		// A null URL starts no worker and calls no observer method, and any previous worker stays
		// current.
		if (strUrl == null) {
			CNTrace.Error("download url is NULL! ignore this call.");
		} else {
			CNTrace.Info("-- request url : " + strUrl);
			CNTrace.Info("-- request strBody : " + strBody);

			CNHttpWorkerThreadParam param = createDefaultParam();
			param.id = strId;
			param.url = strUrl;
			param.filePath = strFilePath;
			param.bufferSize = nPrefetchCache;
			param.totalFileSize = lTotalFileSize;
			// A missing file gives 0 and a full download. For example, an existing 4096-byte file
			// gives the header "Range: bytes=4096-".
			param.existFileSize = getFileSize(strFilePath);
			if (param.existFileSize > 0) {
				param.header = makeContinuousDownloadHeader(param.existFileSize);
			}

			// A non-empty body switches the request to POST; otherwise the method stays at
			// whatever default the param object carries.
			if (strBody != null && !strBody.isEmpty()) {
				param.method = REQ_METHOD_POST;
				param.body = strBody;
				CNTrace.Debug("++ msg.method = REQ_METHOD_POST;");
				CNTrace.Debug("++ msg.body = strBody;");
			}

			// Caller headers are merged into the Range table, and a caller key of the same name,
			// including "Range", overwrites the built value. Without a resume, the caller's table
			// is used directly rather than copied.
			if (header != null && !header.isEmpty()) {
				if (param.header != null) {
					Enumeration<String> keys = header.keys();

					while (keys.hasMoreElements()) {
						String strKey = keys.nextElement();
						String strValue = header.get(strKey);
						param.header.put(strKey, strValue);
					}

				} else {
					param.header = header;
				}
			}

			param.objTag = objTag;

			// This is a case-sensitive prefix test; only URLs starting with "https" receive the
			// trust managers, SSL protocol and hostname verifier.
			if (strUrl.startsWith(PROTOCOL_HTTPS)) {
				m_currentWorker = new CNHttpWorkerThread(param, m_trustMgrs,
						m_strSSLProtocol, m_hostnameVerifier);
			} else {
				m_currentWorker = new CNHttpWorkerThread(param);
			}

			// Returns immediately; the outcome is reported only through the observer.
			m_currentWorker.start();
		}
	}

	/**
	 * cancel current download
	 */
	public void cancelCurrentDownload() {
		// The flag stops the read loop at its next check, and the interrupt wakes the thread if it
		// is waiting. The worker then reports onCanceled.
		if (m_currentWorker != null && m_currentWorker.isAlive()) {
			CNTrace.Debug(">> cancelCurrentDownload()");
			m_currentWorker.cancel();
			m_currentWorker.interrupt();
		}
	}

	/**
	 * download() later overwrites bufferSize with its nPrefetchCache argument, so this value only
	 * stands if that step is skipped.
	 */
	private CNHttpWorkerThreadParam createDefaultParam() {
		CNHttpWorkerThreadParam param = new CNHttpWorkerThreadParam();
		param.connTimeout = m_nConnTimeout;
		param.readTimeout = m_nReadTimeout;
		param.observer = m_observer;
		param.bufferSize = m_nBufferSize;
		return param;
	}

	/**
	 * The open-ended range asks for everything from the first byte the local file does not yet
	 * hold.
	 */
	private Hashtable<String, String> makeContinuousDownloadHeader(
			long lExistFileSize) {
		Hashtable<String, String> header = new Hashtable<String, String>();
		header.put("Range", "bytes=" + lExistFileSize + "-");
		return header;
	}

	/**
	 * A path that does not exist yields 0, which means a fresh download with no Range header.
	 */
	private long getFileSize(String strFilePath) {
		long lSize = 0;
		File f = new File(strFilePath);
		if (f.exists()) {
			lSize = f.length();
		}

		return lSize;
	}
}
