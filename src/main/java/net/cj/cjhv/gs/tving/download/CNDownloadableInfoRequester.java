/*
 * Fetches download information for one content item and hands it to a listener on the handler's
 * thread. requestDownloadableInfo records the request ID and content, makes a random cipher key,
 * picks the content code and sends the request through the presenter. The presenter callback
 * parses the JSON reply, decrypts the download URL and repairs the file name, then posts the
 * result to the handler. The handler calls the listener and releases the presenter, parser,
 * handler and context.
 */
package net.cj.cjhv.gs.tving.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.security.SecureRandom;

import net.cj.cjhv.decryptor.TvingDecryptor;
import net.cj.cjhv.gs.tving.common.data.CNDownloadableInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

/**
	@class CNDownloadableInfoRequester
	@brief 다운로드 할 컨텐츠 정보를 요청하는 클래스.
 */
class CNDownloadableInfoRequester
{
	private static final int HANDLER_MSG_REVOKE_CALLBACK = 914;
	
	private Handler m_handler;
	
	private IDownloadableInfoListener m_listener;
	
	private CNJsonParser m_parser;
	
	private CNCMSPresenter m_presenter;
	
	private Context m_context;
	
	/** 요청 ID */
	private int m_nReqId;
	
	private CNVodInfo m_contentInfo;
	
	private String m_strCipherKey;
	
	private String m_strContentCode;
	
	interface IDownloadableInfoListener
	{
		void onReceiveDownloadableInfo(int nReqId, CNDownloadableInfo downloadInfo, CNVodInfo contentInfo);
	}
	
	private IProcessable<String> m_presenterCallback = new IProcessable<String>()
	{
		@Override
		public void process(int nReqId, String strJsonText)
		{
			CNTrace.Debug(">> onReceiveDownloadableInfo()");
			
			CNDownloadableInfo downloadableInfo = null;
	
			// With no reply text or no listener the result stays null, but a message is still
			// posted below, so the handler always runs its teardown.
			if (null != strJsonText && null != m_listener)
			{
				downloadableInfo = m_parser.refineDownloadableInfo(strJsonText);
				if (null != downloadableInfo)
				{
					String strEncrypted = downloadableInfo.getEncryptedDownloadUrl();
					// If decryption throws, the listener is notified with a null result instead.
					String strPlain = "";
					
					try 
					{
						TvingDecryptor decrypter = new TvingDecryptor(m_context);
						// Decryption uses the same content code and key string that
						// requestDownloadableInfo stored when it sent the request.
						strPlain = decrypter.decrypt(strEncrypted, m_strContentCode, m_strCipherKey);
					}
					catch (Exception e) 
					{
						e.printStackTrace();
						m_handler.sendMessage(m_handler.obtainMessage(HANDLER_MSG_REVOKE_CALLBACK, null));
						return;
					}
					
					downloadableInfo.setDownloadUrl(strPlain);
					
					// An invalid file name is rewritten by makeValidFileName, with a space passed
					// as the replacement argument.
					if (!CNUtilString.isValidFileName(downloadableInfo.getFileName()))
					{
						downloadableInfo.setFileName(CNUtilString.makeValidFileName(downloadableInfo.getFileName(), " "));
					}
					
					CNTrace.Debug("****** CNDownloadableInfo ******");
					CNTrace.Debug("-- result code : " + downloadableInfo.getResultCode());
					CNTrace.Debug("-- enc url : "+downloadableInfo.getEncryptedDownloadUrl());
					CNTrace.Debug("-- url : "+downloadableInfo.getDownloadUrl());				
				}	
			}
			
			Message handlerMsg = m_handler.obtainMessage(HANDLER_MSG_REVOKE_CALLBACK, downloadableInfo);
			m_handler.sendMessage(handlerMsg);	
		}
	};
	
	CNDownloadableInfoRequester(Context context)
	{
		this(context, null);
	}
	
	CNDownloadableInfoRequester(Context context, IDownloadableInfoListener l)
	{
		m_context = context;
		m_presenter = new CNCMSPresenter(context, m_presenterCallback);
		m_parser = new CNJsonParser();
		
		m_listener = l;
		// new Handler() binds to the looper of the thread that builds this object, so the listener
		// runs there rather than on whatever thread delivered the reply.
		m_handler   = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				if (msg.what == HANDLER_MSG_REVOKE_CALLBACK)
				{
					if (null != m_listener)
					{
						CNDownloadableInfo downloadableInfo = (CNDownloadableInfo)msg.obj;
						m_listener.onReceiveDownloadableInfo(m_nReqId, downloadableInfo, m_contentInfo);
					}	
				}
				
				// Teardown runs after any message, so an instance must not be reused for a second
				// request, because m_presenter is null from here on.
				m_presenter.exit();
				m_presenter = null;
				m_parser = null;
				
				m_handler.removeMessages(HANDLER_MSG_REVOKE_CALLBACK);
				m_handler = null;
				m_context = null;
			}
		};
	}
	
	void setDownloadableInfoListener(IDownloadableInfoListener l)
	{
		m_listener = l;
	}
	
	/**
	 * 다운로드를 위한 정보를 요청한다. <br/>
	 * 다운로드용 암호키를 요청시 랜덤하게 생성하여 요청하도록 한다. 
	 * @param nReqId 최상위 레이어와 자신을 구별하기 위한 ID
	 * @param contentInfo 컨텐츠 정보
	 */
	void requestDownloadableInfo(int nReqId, CNVodInfo contentInfo)
	{
		m_nReqId = nReqId;
		m_contentInfo = contentInfo;
		
		// nextInt(99999999) yields 0 to 99999998. The number itself is sent to the server, and its
		// decimal string, such as "4721" for 4721, is kept as the decryption key.
		int nRandom = new SecureRandom().nextInt(99999999);
		m_strCipherKey = String.valueOf(nRandom);
		
		m_strContentCode = contentInfo.getContentCode();
		// For a CNProgramInfo, the episode code replaces the content code in both the request and
		// the decryption.
		if (contentInfo instanceof CNProgramInfo)
		{
			m_strContentCode = ((CNProgramInfo)contentInfo).getEpisodeCode();
		}
		CNTrace.Debug(">> run by requestDownloadableInfo() content code : " + m_strContentCode);
		m_presenter.requestPrepareDownload(m_nReqId, nRandom, m_strContentCode);
	}
}
