/*
 * Fetches DRM streaming info for one content code and hands it to a listener on the handler's
 * thread. requestDrmInfo stores the request id and content code, makes a random cipher key and
 * asks the presenter for the data. The presenter callback parses the response into a
 * CNStreamingInfo and decrypts its encrypted validation text with the content code and that key.
 * It compares the decrypted content_type with the parsed one and clears the license fields on a
 * mismatch. The result, possibly null, is posted to a Handler that calls the listener and then
 * releases the presenter, parser, handler and context, so each instance serves one request.
 */
package net.cj.cjhv.gs.tving.view.player.local;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.security.SecureRandom;
import java.util.HashMap;

import net.cj.cjhv.decryptor.TvingDecryptor;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

public class CNDrmInfoRequester 
{
	private Context m_context;
	private CNCMSPresenter m_presenter;
	private CNJsonParser m_parser;
	private DrmInfoListener m_listener;
	
	/**
	 * Set by requestDrmInfo and read when the response arrives: the content code and cipher key
	 * are extra inputs to the decryption, and the id and code are passed back to the listener.
	 */
	private int m_nReqId;
    private String m_strContentCode;
    private String m_strCipherKey;

	public CNDrmInfoRequester(Context context)
    {
        this(context, null);
    }
	
	public CNDrmInfoRequester(Context context, DrmInfoListener l) 
	{
		m_context = context;		
		// m_presenterCallback is a field initializer, and those run before this constructor body,
		// so the callback is already non-null when the presenter receives it.
		m_presenter = new CNCMSPresenter(context, m_presenterCallback);
		m_parser = new CNJsonParser();
		m_listener = l;
	}
	
	public void setDrmInfoListener(DrmInfoListener l)
	{
		m_listener = l;
	}
	
	/**
	 * When no listener is set at the time the response arrives, the response is dropped and
	 * nothing is posted to the handler.
	 */
	private IProcessable<String> m_presenterCallback = new IProcessable<String>() 
	{		
		public void process(int nReqId, String param) 
		{
			CNTrace.Debug(">> process()");
			if (m_listener != null) 
			{
				String encryptedStreamingText;
				CNStreamingInfo streamingInfo = null;
				if (param != null) 
				{
					CNTrace.Debug(">> process() " + nReqId);
					// A null response leaves streamingInfo null, and that null is still posted, so
					// the listener receives null.
					streamingInfo = m_parser.refineStreamingInfo(param);
				}
				// Decrypt validation text
				if (streamingInfo != null)
				{	
					CNTrace.Debug(">> handleStreamingResponse() encrypted text : " + streamingInfo.getEncryptedStreamingText());
					encryptedStreamingText = streamingInfo.getEncryptedStreamingText();
					if (encryptedStreamingText != null) 
					{					
						// A failed decryption is only logged; the text keeps this initial value
						// and still goes through the parse below.
						String strPlainValidationText = "";
						try 
						{	
							TvingDecryptor decrypter = new TvingDecryptor(m_context);
							strPlainValidationText = decrypter.decrypt(encryptedStreamingText, m_strContentCode, m_strCipherKey);	
						} 
						catch (Exception e) 
						{
							e.printStackTrace();				
						}
						CNTrace.Debug("++ plain validation text : " + strPlainValidationText);
						
						HashMap<String, Object> plainText;
						String strStreamingContentType;	
						// A null result from decrypt skips the comparison and leaves streamingInfo
						// as parsed.
						if (strPlainValidationText != null) 
						{	
							plainText = m_parser.parseJsonMap(strPlainValidationText);
							if (plainText != null) 
							{
								// The content_type from the decrypted JSON is compared with the
								// one the server response carried; streamingInfo.getContentType()
								// is dereferenced, so it must be non-null here.
								strStreamingContentType = (String)plainText.get("content_type");
								CNTrace.Debug("++ strContentType : " + strStreamingContentType );
								CNTrace.Debug("++ streamingInfo.getContentType() : " + streamingInfo.getContentType());
						
								// Check if this application is hacked
								if (streamingInfo.getContentType().equals(strStreamingContentType)) 
								{
									// this application is not hacked!
									streamingInfo.setStreamingContentType(strStreamingContentType);
								} 
								else 
								{
									// this application is hacked!!						
									streamingInfo.setDrmLicenseAssertion("");
									// With the assertion emptied and the server URL list nulled,
									// the info still reaches the listener but carries nothing to
									// request a license with.
									streamingInfo.setDrmLicenseServerUrls(null);
									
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
				// The listener is called through the handler rather than directly; Handler() with
				// no Looper binds to the looper of the thread that built this object, so
				// onReceiveDrmInfo runs there.
				Message handlerMsg = m_handler.obtainMessage(HANDLER_MSG_REVOKE_CALLBACK, streamingInfo);
				m_handler.sendMessage(handlerMsg);
			}
		}
	};
	
	private static final int HANDLER_MSG_REVOKE_CALLBACK = 914;
	private Handler m_handler = new Handler() 
	{
		public void handleMessage(Message msg) 
		{
			// The release steps below run for every message, even when no listener is set.
			if (msg.what == HANDLER_MSG_REVOKE_CALLBACK && m_listener != null) 
			{	 
				CNStreamingInfo streamingInfo = (CNStreamingInfo)msg.obj;
				m_listener.onReceiveDrmInfo(m_nReqId, m_strContentCode, streamingInfo);
			}
			m_presenter.exit();
			m_presenter = null;
			m_parser = null;
			// Once this has run the object holds no presenter, parser, handler or context, so
			// another request needs a new instance.
			m_handler.removeMessages(HANDLER_MSG_REVOKE_CALLBACK);
			m_handler = null;
			m_context = null;
		}		
	};

	public void requestDrmInfo(int nReqId, String strContentCode, String strDrmPkgKey)
	{
		m_nReqId = nReqId;
		m_strContentCode = strContentCode;
		
		// nextInt(99999999) yields 0 to 99999998; the number goes to the server and its decimal
		// string, such as 4721 becoming "4721", is kept as the decryption key. The presenter gets
		// id 0, and the caller's id is kept only for the listener.
		int nRandom = new SecureRandom().nextInt(99999999);
		m_strCipherKey = String.valueOf(nRandom);
		m_presenter.requestDrmInfo(0, strContentCode, strDrmPkgKey, nRandom);
	}

	/**
	 * streamingInfo may be null when the response was null or could not be parsed.
	 */
	public interface DrmInfoListener
	{
		public void onReceiveDrmInfo(int nReqId, String strContentCode, CNStreamingInfo streamingInfo);
	}
}
