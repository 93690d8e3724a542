/*
 * Requests streaming info for one content code through a CMS presenter, sending a fresh random
 * number with each request and keeping its decimal string as the cipher key. When the response
 * arrives, the presenter callback parses it, applies any seek offset, decrypts the embedded
 * streaming text with the content code and that key, and reads the URL, content type and preview
 * duration from the decrypted JSON. The URL and preview duration are set only when the decrypted
 * content type matches the one in the response. The result, or null, is posted to a Handler that
 * calls the listener with the stored request id and content code. That Handler then exits the
 * presenter and drops the parser, itself and the context, so an instance delivers one response and
 * cannot be reused.
 */
package net.cj.cjhv.gs.tving.view.player;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.security.SecureRandom;
import java.util.HashMap;

import net.cj.cjhv.decryptor.TvingDecryptor;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilCrypto;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

public class CNStreamingInfoRequester {
	
	/**
	 * Overwritten by every request and echoed to the listener, so only the latest request's id and
	 * content code are reported.
	 */
	private int m_nReqId;
	private String m_strContentCode;
	/**
	 * Decimal string of the random number sent with the latest request, handed to the decryptor
	 * with the content code.
	 */
	private String m_strCipherKey;
	/**
	 * Milliseconds; -1 means no seek, and only values above zero are applied, converted to whole
	 * seconds (90500 becomes 90).
	 */
	private int m_nSeekTo = -1;
	
	public final static String STREAM_TYPE_HLS = "hls";
	public final static String STREAM_TYPE_PDL = "pdl";
	/**
	 * Sent with every request kind; stays "hls" unless setStreamType changes it before the
	 * request.
	 */
	private String m_strStreamType = STREAM_TYPE_HLS;
	
	public final static String STREAM_CODE_DLNA = "DLNA";
	
	private final static int HANDLER_MSG_REVOKE_CALLBACK = 914;

	private IStreamingInfoListener m_listener;
	private CNCMSPresenter m_presenter;
	private CNJsonParser m_parser;
	private Context m_context;
	
	public interface IStreamingInfoListener {
		void onReceiveStreamingInfo(int nReqId, String strContentCode, CNStreamingInfo streamingInfo);
	}
	
	/**
	 * Does its work only while a listener is set; with none, nothing is posted, so the Handler
	 * never runs its cleanup.
	 */
	private IProcessable<String> m_presenterCallback = new IProcessable<String>() {

		@Override
		public void process(int nReqId, String strStreamingInfo) {

			CNTrace.Debug(">> process()");
			
			if (m_listener != null) {
				CNStreamingInfo streamingInfo = null;

				if (strStreamingInfo != null) { 
					CNTrace.Debug(">> process() " + nReqId);
					// A null raw response leaves streamingInfo null, and the null result is still
					// posted below.
					streamingInfo = m_parser.refineStreamingInfo(strStreamingInfo);
				}
				
				if (streamingInfo != null) {
					if (m_nSeekTo > 0) {
						CNTrace.Debug("-- m_nSeekTo : " + m_nSeekTo);
						streamingInfo.setSeekSeconds(m_nSeekTo / 1000);
					}
				
					CNTrace.Debug(">> handleStreamingResponse() encrypted text : " + streamingInfo.getEncryptedStreamingText());
					String strEncryptedStreamingText = streamingInfo.getEncryptedStreamingText();
					
					// Without encrypted text, the parsed info is delivered as is, with no
					// streaming URL set here.
					if (strEncryptedStreamingText != null) {
						String strPlainStreamingText = "";
						// If decryption throws, the text stays empty and is still passed to the
						// JSON parser.
						try {
							TvingDecryptor decrypter = new TvingDecryptor(m_context);
							strPlainStreamingText = decrypter.decrypt(strEncryptedStreamingText, m_strContentCode, m_strCipherKey);
							
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						CNTrace.Debug("++ plain streaming url : " + strPlainStreamingText);
						
						if (strPlainStreamingText != null) {
							HashMap<String, Object> plainText = m_parser.parseJsonMap(strPlainStreamingText);
							if (plainText != null) {
								String strEncryptedStreamingUrl = (String) plainText.get("broad_url");
								String strStreamingContentType = (String) plainText.get("content_type");
								
								Object objPreviewDuration = plainText.get("preview_duration");
								int nPreviewDuration = 0;
								// Only an Integer is accepted; any other type leaves the preview
								// duration at 0.
								if (objPreviewDuration != null && objPreviewDuration instanceof Integer) {
									nPreviewDuration = (int) plainText.get("preview_duration");
								}
								
								CNTrace.Debug("++ strEncryptedStreamingUrl : " + strEncryptedStreamingUrl);
								CNTrace.Debug("++ strContentType : " + strStreamingContentType);
								CNTrace.Debug("++ streamingInfo.getContentType() : " + streamingInfo.getContentType());
								CNTrace.Debug("++ strPreviewDuration : " + nPreviewDuration);
								
								// Only a matching type gets its URL decrypted and set; on a
								// mismatch the info is still delivered, without a URL or preview
								// duration.
								if (streamingInfo.getContentType().equals(strStreamingContentType)) {
									streamingInfo.setStreamingContentType(strStreamingContentType);
		
									String strStreamingUrl = CNUtilCrypto.decryptByAES4CoreTrust(strEncryptedStreamingUrl);
									streamingInfo.setStreamingUrl(strStreamingUrl);
								
									// The decrypted duration is in seconds and stored in
									// milliseconds, so 30 becomes 30000.
									streamingInfo.setPreviewDuration(nPreviewDuration * 1000);
								}
								else {
								    // content type mismatch between the response and the decrypted data
                                    CNTrace.Error("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Info("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Warning("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Debug("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Error("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Info("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Warning("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Debug("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Error("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Info("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Warning("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Debug("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Error("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Info("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Warning("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
                                    CNTrace.Debug("====== THIS APPLICATION IS HACKED!!! I'LL KILL YOU ======");
								}
							}
						}
					}
				}
				
				// finish contents fetching
				Message handlerMsg = m_handler.obtainMessage(HANDLER_MSG_REVOKE_CALLBACK, streamingInfo);
				// Posted even when streamingInfo is null, so the listener hears of failures and
				// the cleanup runs.
				m_handler.sendMessage(handlerMsg);
			}
		}
	};
	
	/**
	 * Cleans up after any message it receives, not just the callback message, and then sets its
	 * own field to null.
	 */
	private Handler m_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HANDLER_MSG_REVOKE_CALLBACK
					&& m_listener != null) {
				
				CNStreamingInfo streamingInfo = (CNStreamingInfo) msg.obj;
				m_listener.onReceiveStreamingInfo(m_nReqId, m_strContentCode, streamingInfo);
			}

			// Releases everything the request used, which is why a second request on this instance
			// cannot be sent.
			m_presenter.exit();
			m_presenter = null;
			m_parser = null;

			m_handler.removeMessages(HANDLER_MSG_REVOKE_CALLBACK);
			m_handler = null;
			
			m_context = null;
		}
	};
	
	public CNStreamingInfoRequester(Context context, IStreamingInfoListener listener) {
		
		m_context = context;
		
		// The presenter answers through m_presenterCallback, so its responses end up in the
		// Handler above.
		m_presenter = new CNCMSPresenter(context, m_presenterCallback);
		m_parser = new CNJsonParser();
		m_listener = listener;
	}
	
	public CNStreamingInfoRequester(Context context) {
		this(context, null);
	}
	
	public void setStreamingInfoListener(IStreamingInfoListener listener) {
		m_listener = listener;
	}
	
	/**
	 * Must be called before the response arrives, since the callback reads it then.
	 */
	public void setSeekTo(int nSeekTo) {
		m_nSeekTo = nSeekTo;
	}

	public void setStreamType(String strStreamType) {
		m_strStreamType = strStreamType;
	}
	
	/**
	 * Chromecast takes precedence over cloud DVD; request4TimeShift is used only on the ordinary
	 * path and strAssetId only on the cloud DVD path.
	 */
	public void requestStreamingInfo(int nReqId, String strContentCode, String strStreamCode, 
			boolean is4ChromecastScreen, boolean request4TimeShift, boolean isCloudDVD, String strAssetId) {
		m_nReqId = nReqId;
		m_strContentCode = strContentCode;
		
		// Yields 0 to 99999998; the same number goes to the server and, as a string, to the
		// decryptor.
		int nRandom = new SecureRandom().nextInt(99999999);
		m_strCipherKey = String.valueOf(nRandom);
		
		if (is4ChromecastScreen) {
			m_presenter.requestStreamingInfo4ChromecastScreen(nReqId, nRandom, strContentCode, m_strStreamType);
		}
		else if (isCloudDVD) {
			m_presenter.requestStreamingInfoCloudDVD(nReqId, nRandom, strContentCode, strStreamCode, m_strStreamType, strAssetId);
		}
		else {
			m_presenter.requestStreamingInfo(nReqId, nRandom, strContentCode, strStreamCode, m_strStreamType, request4TimeShift);
		}
	}
	
	/**
	 * Takes the same path as requestStreamingInfo, with the same single-use rule, and sends only
	 * the request id, random number and content code.
	 */
	public void requestNextScheduledStreamingInfo(int nReqId, String strContentCode) {
		m_nReqId = nReqId;
		m_strContentCode = strContentCode;
		
		int nRandom = new SecureRandom().nextInt(99999999);
		m_strCipherKey = String.valueOf(nRandom);
		
		m_presenter.requestNextScheduledStreamingInfo(nReqId, nRandom, strContentCode);
		
	}
	
}
