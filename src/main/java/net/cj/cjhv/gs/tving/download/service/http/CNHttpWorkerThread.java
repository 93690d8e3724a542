/*
 * Performs one HTTP request on its own thread and streams a 200 or 206 response body into a file,
 * reporting to the observer in the param. The thread needs a param object before start(). run()
 * sets the state around handleHttpRequest, which connects, optionally sends a POST body, copies
 * the body in buffer-sized reads and, in its finally block, closes the file, notifies the observer
 * and releases the connection. The cancel flag is shared with the caller's thread and is checked
 * after the response code arrives and before each read. For https URLs, the SSL context and
 * hostname verifier are applied before any request property is set.
 */
package net.cj.cjhv.gs.tving.download.service.http;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Enumeration;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import net.cj.cjhv.gs.tving.common.util.CNTrace;

class CNHttpWorkerThread extends Thread {

	/**
	 * Volatile because cancel() writes it from the caller's thread while the read loop on this
	 * thread reads it.
	 */
	private volatile boolean m_isCanceled;
	private int m_state;

	private CNHttpWorkerThreadParam m_param;
	private TrustManager[] m_trustMgrs;
	private String m_strSSLProtocol;
	private HostnameVerifier m_hostnameVerifier;

	private static final int READ_BUFFER_SIZE = 1024;

	CNHttpWorkerThread() {
	}

	CNHttpWorkerThread(CNHttpWorkerThreadParam param) {
		this.m_param = param;

	}

	CNHttpWorkerThread(CNHttpWorkerThreadParam reqMsg,
			TrustManager[] trustCerts, String strSSLProtocol,
			HostnameVerifier verifier) {
		m_param = reqMsg;
		m_trustMgrs = trustCerts;
		m_strSSLProtocol = strSSLProtocol;
		m_hostnameVerifier = verifier;
	}

	void setRequestMessage(CNHttpWorkerThreadParam param) {
		m_param = param;
	}

	void setTrustCertifications(TrustManager[] trustMgrs) {
		m_trustMgrs = trustMgrs;
	}

	void setHostnameVerifier(HostnameVerifier verifier) {
		m_hostnameVerifier = verifier;
	}

	void cancel() {
		m_isCanceled = true;
	}

	/**
	 * Cancellation takes priority, so a canceled worker reads as idle before its thread ends.
	 */
	int getWorkerState() {
		if (m_isCanceled) {
			return CNHttpDownloader.STATE_IDLE;
		} else {
			return m_state;
		}
	}

	/**
	 * Throws before changing state if no param was set, so the state stays at its initial value.
	 */
	public void run() {
		if (m_param == null) {
			throw new IllegalStateException("set HttpReqMesasge instance");
		}
		m_state = CNHttpDownloader.STATE_DOWNLOADING;
		long lStart = System.currentTimeMillis();
		CNTrace.Info("-- handling message is begin. " + m_param.url);
		handleHttpRequest(m_param);
		CNTrace.Info("-- thread complete. " + m_param.url + " "
				+ (System.currentTimeMillis() - lStart));
		m_state = CNHttpDownloader.STATE_IDLE;

	}

	/**
	 * Error codes sent to onError are -30 for any general exception, -80 for
	 * FileNotFoundException, and the HTTP status itself for a response other than 200 or 206.
	 */
	private void handleHttpRequest(CNHttpWorkerThreadParam reqParam) {

		CNTrace.Debug(">> handleRequest()" + Thread.currentThread());

		int nResultCode = 0;
		URL url = null;
		HttpURLConnection con = null;

		long nContentLength = 0;
		BufferedInputStream inputStream = null;
		FileOutputStream foutputStream = null;
		long lRead = 0;
		long nTotalLength = 0;
		boolean occurError = false;
		boolean fileOpend = false;
		int nErrCode = -30;
		String strErrMsg = null;
		int nLastPer = 0;

		try {
			// These are JVM-wide system properties, so they also change later connections made
			// anywhere in the process.
			System.setProperty("http.keepAlive", "false");
			System.setProperty("java.net.preferIPv4Stack", "true");

			url = new URL(reqParam.url);
			con = (HttpURLConnection) url.openConnection();

			// Only an https URL reaches this point, so its connection is an HttpsURLConnection and
			// the cast holds.
			if (reqParam.url.startsWith("https")) {
				attachHttpsProperties((HttpsURLConnection) con);
			}

			con.setRequestMethod(reqParam.method);
			con.setConnectTimeout(reqParam.connTimeout);
			con.setReadTimeout(reqParam.readTimeout);
			con.setUseCaches(false);
			con.setRequestProperty("Connection", "Close");

			setHeader2Connection(reqParam, con);

			// For POST the body is written using the platform default charset. If the body is
			// null, no explicit connect happens and getResponseCode opens the connection.
			if (reqParam.method == CNHttpDownloader.REQ_METHOD_POST) {
				con.setDoInput(true);
				con.setDoOutput(true);
				if (reqParam.body != null) {
					con.connect();
					OutputStream os = con.getOutputStream();
					os.write(reqParam.body.getBytes());
					os.flush();
					os.close();
				}
			} else {
				CNTrace.Debug("-- GET method");
				con.connect();
			}

			CNTrace.Debug("-- before getResponseCode");
			nResultCode = con.getResponseCode();
			CNTrace.Debug("++ nResultCode : " + nResultCode);
			Thread.yield();
			CNTrace.Debug("-- after getResponseCode");

			// Returning here skips the body, but the finally block still runs, so the observer
			// receives onCanceled with zero progress.
			if (this.m_isCanceled) {
				return;
			}

			String resMsg = con.getResponseMessage();
			CNTrace.Debug("-- http resp message : " + resMsg);

			// 206 is the expected reply to a Range request. A 200 on resume carries the full body,
			// so the file is rewritten from the start.
			if (nResultCode == 200 || nResultCode == 206) {
				// A 206 appends after the bytes already on disk. Any other accepted status counts
				// from zero and truncates the file.
				long lExistSize = (nResultCode == 206) ? reqParam.existFileSize : 0;

				inputStream = new BufferedInputStream(con.getInputStream());
				try {
					// A missing Content-Length header is treated as an unknown length.
					String strContentLength = con.getHeaderField("Content-Length");
					nContentLength = (strContentLength != null) ? Long
							.parseLong(strContentLength) : -1;
					CNTrace.Debug("++ nContentLength : " + nContentLength);

					// Falls back to the caller's total; with the usual -1, the length stays
					// unknown and the loop without progress callbacks is used.
					if (nContentLength < 0) {
						nContentLength = reqParam.totalFileSize;
						CNTrace.Warning("++ re-assigned nContentLength : "
								+ nContentLength);

					}

					int nReadLen = 0;
					// A size of zero or less falls back to READ_BUFFER_SIZE, 1024 bytes.
					int nBuffSize = (reqParam.bufferSize > 0) ? reqParam.bufferSize
							: READ_BUFFER_SIZE;
					byte buffer[] = new byte[nBuffSize];
					CNTrace.Debug("++ buffer Size : " + nBuffSize);

					if (lExistSize > 0) {
						foutputStream = new FileOutputStream(reqParam.filePath,
								true);
					} else {
						foutputStream = new FileOutputStream(reqParam.filePath);
					}

					fileOpend = true;

					if (reqParam.observer != null) {
						reqParam.observer.onStartDownload(reqParam.id,
								reqParam.url, reqParam.objTag);
					}

					// Progress includes bytes kept from an earlier attempt. For example, 500
					// existing bytes plus a Content-Length of 1500 give a total of 2000, and after
					// the first 100 bytes lRead is 600, which is 30%.
					lRead = lExistSize;
					nTotalLength = nContentLength + lExistSize;

					// For an unknown length, data is written until end of stream or cancellation,
					// and no progress callbacks are sent.
					if (nContentLength < 0) {
						CNTrace.Warning("Content-length is invalid");
						while (!m_isCanceled) {
							nReadLen = inputStream.read(buffer, 0, nBuffSize);
							if (nReadLen >= 0) {
								lRead += nReadLen;
								foutputStream.write(buffer, 0, nReadLen);
							} else {
								break;
							}

							Thread.yield();
						}
					} else {
						// none-chunked response
						int nCurrentPer = 0;
						CNTrace.Debug("++ lRead : " + lRead);
						while (!m_isCanceled) {
							nReadLen = inputStream.read(buffer, 0, nBuffSize);
							if (nReadLen >= 0) {
								lRead += nReadLen;
								foutputStream.write(buffer, 0, nReadLen);

								// notify progress to the observer
								nCurrentPer = (int) ((lRead * 100) / nTotalLength);
								// Integer division means a callback fires only when the whole
								// percentage rises, so there are at most about 100 callbacks per
								// download.
								if (nCurrentPer > nLastPer) {
									if (reqParam.observer != null) {
										reqParam.observer.onProgressDownload(
												reqParam.id, reqParam.url,
												nTotalLength, lRead,
												nCurrentPer, reqParam.objTag);
									}
									nLastPer = nCurrentPer;
								}

							} else {
								break;
							}

							Thread.yield();
						}
					}
				} catch (FileNotFoundException e) {
					// Raised, for example, when the target path cannot be opened for writing;
					// marked with code -80.
					e.printStackTrace();
					occurError = true;
					nErrCode = -80;
					strErrMsg = e.getMessage();
					if (strErrMsg == null) {
						strErrMsg = "";
					}
				} catch (Exception e) {
					e.printStackTrace();
					occurError = true;
					strErrMsg = e.getMessage();
					if (strErrMsg == null) {
						strErrMsg = "";
					}
				}
			} else {
				// The error is recorded only when an observer exists and the request was not
				// canceled; the status code and its message are what the observer receives.
				CNTrace.Debug("Http Response error:" + nResultCode + "\n"
						+ resMsg);
				if (!m_isCanceled && reqParam.observer != null) {
					occurError = true;
					nErrCode = nResultCode;
					strErrMsg = resMsg;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			occurError = true;
			nErrCode = -80;
			strErrMsg = e.getMessage();
			if (strErrMsg == null) {
				strErrMsg = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			occurError = true;
			strErrMsg = e.getMessage();
			if (strErrMsg == null) {
				strErrMsg = "";
			}
		} finally {
			// The file is closed before the observer is told, so completion handlers see the final
			// file. Cancellation is reported in preference to any recorded error.
			if (fileOpend) {
				try {
					foutputStream.close();
					CNTrace.Info("foutputStream.close()");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (reqParam.observer != null) {
				if (this.m_isCanceled) {
					reqParam.observer.onCanceled(reqParam.id, reqParam.url,
							nTotalLength, lRead, reqParam.objTag);
				} else if (occurError) {
					reqParam.observer.onError(reqParam.id, reqParam.url,
							nErrCode, strErrMsg, reqParam.objTag);
				} else {
					reqParam.observer.onCompleteDownload(reqParam.id,
							reqParam.url, reqParam.objTag);
				}
			}

			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				CNTrace.Info("inputStream.close()");
			}

			if (con != null) {
				con.disconnect();
			}
		}
	}

	/**
	 * Null trust managers make the context use the platform defaults. If the protocol name is
	 * unknown, sc stays null and the connection keeps its default socket factory. The hostname
	 * verifier is set in every case.
	 */
	private void attachHttpsProperties(final HttpsURLConnection httpsConn) {
		SSLContext sc = null;
		try {
			sc = SSLContext.getInstance(m_strSSLProtocol);
			if (sc != null) {
				sc.init(null, m_trustMgrs, new SecureRandom());
			}
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (KeyManagementException e) {
			CNTrace.Warning(e.getClass().getName() + " : " + e.getMessage());
		}

		if (sc != null) {
			httpsConn.setSSLSocketFactory(sc.getSocketFactory());
		}

		httpsConn.setHostnameVerifier(m_hostnameVerifier);
	}

	/**
	 * The table is applied after the defaults are set, and setRequestProperty replaces earlier
	 * values, so a caller's "Connection" header would override "Close".
	 */
	private void setHeader2Connection(CNHttpWorkerThreadParam reqMsg,
			final HttpURLConnection connection) {
		CNTrace.Debug(">> setHeader2Connection()");
		if (reqMsg.header != null) {
			Enumeration<String> keys = reqMsg.header.keys();
			while (keys.hasMoreElements()) {
				String strField = keys.nextElement();
				String strValue = reqMsg.header.get(strField);

				connection.setRequestProperty(strField, strValue);
				CNTrace.Debug(String.format(">> connection.setRequestProperty(%s, %s)", strField, strValue));
			}
		}
	}
}
