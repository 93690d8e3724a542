/*
 * Drives a video's talk board: paged list and delete requests go through a CNCommunityPresenter,
 * and a background thread long-polls a talk server for new messages. List and delete results come
 * back through m_presenterCallback. List bodies are parsed asynchronously and handed to the
 * ITvingTalkMsgListListener. The polling thread runs its own Looper and re-arms itself after every
 * request, carrying the server's DATA_KEY into the next URL. It posts the new messages to
 * m_newMsgHandler, which calls the ITvingTalkNewMessageObserver on the thread that built this
 * processor. Call startPolling to begin or retarget polling, stopPolling to end it, and destroy
 * once at the end.
 */
package net.cj.cjhv.gs.tving.presenter.processor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;

public class CNTvingTalkProcessor 
{
	/**
	 * Request ids passed to the community presenter, and used by m_presenterCallback to tell list
	 * results from delete results.
	 */
	private final static int REQ_TALK_LIST   = 200;
	private final static int REQ_TALK_DELETE = 300;

	/**
	 * Page size used by the two-argument requestTalkList.
	 */
	private final static int PAGE_SIZE_PER_ONCE               = 20;
	/**
	 * Message code the polling thread uses to hand a new-message list to m_newMsgHandler.
	 */
	private final static int HANDLER_MSG_NOTIFY_NEW_TALK      = 918;
	
	private CNCommunityPresenter 					 m_presenter;
	private ITvingTalkMsgListListener 				 m_listener;
	private ITvingTalkNewMessageObserver             m_observer;
	private CNJsonParser                             m_parser;
	/**
	 * Null whenever polling is not set up; stopPolling sets it to null, so the next startPolling
	 * builds a fresh thread.
	 */
	private CNTvingTalkProcessor.NewTvingTalkPollingThread m_pollingThread;
	
	/**
	 * Receives both kinds of presenter result, keyed by request id. A null list body reports
	 * onMessages(null) to the listener right away. A non-null body is parsed off this path, and
	 * the result arrives later through CNTvingTalkParserListener.
	 */
	private IProcessable<String> m_presenterCallback = new IProcessable<String>() {
		@Override
		public void process(int nReqId, String param) {
			CNTrace.Debug(">> onProcess() req id : " + nReqId);
			if (nReqId == REQ_TALK_LIST) {
				if (param != null)
					m_parser.refineTvingTalkMsgListAsync(param, new CNTvingTalkParserListener());
				else {
					if (m_listener != null)
						m_listener.onMessages(null);
				}
			}
			else if (nReqId == REQ_TALK_DELETE) {
				CNTrace.Info(param);
				if (m_listener != null && param != null)
					m_listener.onMessagesDeleted(REQ_TALK_DELETE);
			}
		}
	};

	/**
	 * m_newMsgHandler is a field initializer, so it is already bound to this thread's Looper when
	 * this body runs. The processor must therefore be built on a thread that has a Looper.
	 */
	public CNTvingTalkProcessor(Context context) {
		m_presenter = new CNCommunityPresenter(context, m_presenterCallback);
		m_parser    = new CNJsonParser();
	}

	/**
	 * Stops polling before clearing the observer and listener. After this call the presenter and
	 * parser are null, so no other method may be called.
	 */
	public void destroy() {
		CNTrace.Debug(">> destroy()");
		stopPolling();
		m_observer = null;
		m_listener = null;
		m_presenter.exit();
		m_presenter = null;
		m_parser    = null;
	}

	public void setNewMessageObserver(ITvingTalkNewMessageObserver observer) {
		m_observer = observer;
	}

	public void setMessageListener(ITvingTalkMsgListListener listener) {
		m_listener = listener;
	}

	/**
	 * Does nothing when content is null; otherwise requests PAGE_SIZE_PER_ONCE (20) items from
	 * nStartIndex.
	 */
	public void requestTalkList(CNVodInfo content, int nStartIndex) {
		if (content != null) {
			CNTrace.Debug(">> requestTalkList() ");
			m_presenter.requestTvingTalkList(REQ_TALK_LIST, content, nStartIndex, PAGE_SIZE_PER_ONCE);
		}
	}

	public void requestTalkList(CNVodInfo content, int nStartIndex, int nPageSize) {
		if (content != null) {
			CNTrace.Debug(">> requestTalkList() ");
			m_presenter.requestTvingTalkList(REQ_TALK_LIST, content, nStartIndex, nPageSize);
		}
	}
	
	/**
	 * The result arrives in m_presenterCallback under REQ_TALK_DELETE.
	 */
	public void requestTalkDelete(int nTalkSeq){
		CNTrace.Debug(">> deleteTalk() ");
		m_presenter.requestTvingTalkDelete(REQ_TALK_DELETE, nTalkSeq); 
	}

	/**
	 * False when no thread exists. Because stopPolling nulls the field at once, this turns false
	 * even before the thread has actually quit.
	 */
	public boolean isPolling()  { 
		boolean isPolling = false;
		if(m_pollingThread != null){
			isPolling = m_pollingThread.isPolling();
		}
		return isPolling;
	}

	/**
	 * Ignored for null content. Otherwise copies the content's five codes into the thread, which
	 * makeRequestUrl reads on its next request. A running thread is reused, so calling this again
	 * only retargets it.
	 */
	public void startPolling(CNVodInfo content) {
		CNTrace.Debug(">> startPolling()");
		if (content != null) {
			CNTrace.Debug("-- content != null");
			if (m_pollingThread == null)
				m_pollingThread = new NewTvingTalkPollingThread();
			m_pollingThread.m_strChannelCode = content.getChannelCode();
			m_pollingThread.m_strProgramCode = content.getProgramCode();
			m_pollingThread.m_strEpisodeCode = content.getEpisodeCode();
			m_pollingThread.m_strClipCode    = content.getClipCode();
			m_pollingThread.m_strMovieCode   = content.getMovieCode();

			if (m_pollingThread.isAlive())
				CNTrace.Warning("-- polling thread for tving talk is aleady running. just change request parameters.");
			else
				m_pollingThread.start();

			// The thread's handler exists only after run() has prepared its Looper. This first
			// request is therefore posted POLLING_INTERVAL (3000 ms) later and skipped if the
			// thread or its handler is still missing. Removing queued requests first keeps this
			// from doubling up with a self-scheduled one.
			m_newMsgHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (m_pollingThread != null && m_pollingThread.m_handler != null) {
						m_pollingThread.m_handler.removeMessages(NewTvingTalkPollingThread.REQ_NEW_TVING_TALK_MESSAGE);
						m_pollingThread.m_handler.sendEmptyMessage(NewTvingTalkPollingThread.REQ_NEW_TVING_TALK_MESSAGE);
					}
				}
			}, NewTvingTalkPollingThread.POLLING_INTERVAL);
		}
	}

	/**
	 * Safe to call when not polling.
	 */
	public void stopPolling() {
		CNTrace.Debug(">> stopPolling()");
		if (m_pollingThread != null) {
			// Set before anything else so that run() can see it if the thread has not yet created
			// its handler.
			m_pollingThread.m_stopRequested = true;
			// Aborting the in-flight HTTP request makes execute() throw inside the polling thread,
			// so a long poll ends without waiting out its timeout.
			HttpUriRequest request = m_pollingThread.m_request;
			if (request != null)
				request.abort();
			// When the handler does not exist yet, the m_stopRequested check in run() sends
			// STOP_POLLING instead.
			if (m_pollingThread.m_handler != null)
				m_pollingThread.m_handler.sendEmptyMessage(NewTvingTalkPollingThread.STOP_POLLING);
			m_pollingThread = null;
		}
	}

	/**
	 * Runs on the thread that built the processor and forwards the polling thread's list to the
	 * observer. The message is dropped when no observer is set.
	 */
	private Handler m_newMsgHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HANDLER_MSG_NOTIFY_NEW_TALK && m_observer != null) {
				@SuppressWarnings("unchecked")
				ArrayList<CNTvingTalkMessage> newMsgs = (ArrayList<CNTvingTalkMessage>)msg.obj;
				m_observer.onNewMessages(newMsgs);
			}
		}
	};

	/**
	 * A Looper thread in which every request is a message: REQ_NEW_TVING_TALK_MESSAGE runs one
	 * blocking HTTP poll, and STOP_POLLING ends the loop. The request fields are written by the
	 * caller's thread and read here.
	 */
	private class NewTvingTalkPollingThread extends Thread 
	{
		private static final long POLLING_INTERVAL                  = 3000;
		private static final int REQ_NEW_TVING_TALK_MESSAGE         = 500;
		private static final int STOP_POLLING                       = 600;
        private static final String TALK_LONG_POLLING_URL           = "http://mi.talk.example/servlet/mi?MOBILE=N&screenCode=CSSD0200&osCode=CSOD0200";
        
        /**
         * Used for both the connect and read timeouts, so one blocked poll can last up to this
         * long unless stopPolling aborts it.
         */
        private static final int TIMEOUT = 1000 * 60 * 6; // 6분
        
        /**
         * True from the start of run() until STOP_POLLING is handled; the finally block in
         * requestNewTvingTalkMessage uses it to decide whether to re-arm.
         */
        private boolean    m_nowPolling      ;
        private volatile Handler    m_handler         ;
        private volatile boolean m_stopRequested;
        /**
         * Held only while a request is in flight, so stopPolling can abort it. Reset to null in
         * the finally block.
         */
        private HttpUriRequest m_request ;
        /**
         * Sent as DATA_KEY in every URL, starting at 0, and replaced by the DATA_KEY value of each
         * parsed response.
         */
        private long m_lDataKey = 0;
        
        private String m_strChannelCode;
        private String m_strProgramCode;
        private String m_strEpisodeCode;
        private String m_strClipCode;
        private String m_strMovieCode;

        private boolean isPolling() { return m_nowPolling;}

		@Override
		public void run() {
			m_nowPolling = true;
			// Looper.prepare must come before new Handler() so that the handler binds to this
			// thread's queue.
			Looper.prepare();
			m_handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					CNTrace.Debug(">> handleMessage() what? " + msg.what);
					if (msg.what == REQ_NEW_TVING_TALK_MESSAGE) {
						removeMessages(REQ_NEW_TVING_TALK_MESSAGE);
						requestNewTvingTalkMessage();
					} else if (msg.what == STOP_POLLING) {
						// An aborted request still re-arms in its finally block, because
						// m_nowPolling is true until this point. Clearing pending requests here
						// stops that last one from running.
						removeMessages(REQ_NEW_TVING_TALK_MESSAGE);
						m_nowPolling = false;
						getLooper().quit();
					} 
				}
			};
			// Covers a stopPolling call that came before m_handler was assigned, when it could not
			// send the stop message itself.
			if (m_stopRequested)
				m_handler.sendEmptyMessage(STOP_POLLING);
			Looper.loop();
		}
		       
        /**
         * Makes one blocking GET with a new client each time. If the status is not 200 it returns
         * early, but the finally block still schedules the next poll POLLING_INTERVAL (3000 ms)
         * later, as it does after any exception.
         */
        private void requestNewTvingTalkMessage() {
            CNTrace.Debug(">> requestNewTvingTalkMessage()");
            String   strRespText  = null;
            StringBuffer sb = null;
            DefaultHttpClient httpClient = new DefaultHttpClient();
            httpClient.getParams().setParameter("http.protocol.expect-continue", false);
            httpClient.getParams().setParameter("http.connection.timeout", TIMEOUT);
            httpClient.getParams().setParameter("http.socket.timeout", TIMEOUT);

            InputStream is = null;
            BufferedReader br = null;

            m_request = new HttpGet(makeRequestUrl());

            try {
                final HttpResponse httpResponse = httpClient.execute(m_request);
                if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) 
                {
                    CNTrace.Error("-- http status is NOT OK!!");
                    return;
                }
                final HttpEntity httpEntity = httpResponse.getEntity();
                if (httpEntity != null) 
                {
                	is = httpEntity.getContent();
                	br = new BufferedReader(new InputStreamReader(is));
                    String strLine = null;
                    sb = new StringBuffer();
                    while ((strLine = br.readLine()) != null)
                        sb.append(strLine);

                    strRespText = sb.toString();

                    try {
                        // Keeps only the text between the first ( and the last ). For example,
                        // cb({..}) becomes {..}. With no ) in the text, lastIndexOf gives -1,
                        // substring throws, and the whole body is used instead.
                        strRespText = strRespText.substring(strRespText.indexOf("(") + 1, strRespText.lastIndexOf(")"));
                    } catch (Exception e) {
                        strRespText = sb.toString();
                    }
                    
                    CNTrace.Debug(strRespText);
                    if (strRespText != null) {
                    	HashMap<String, Object> result = m_parser.parseJsonMap(strRespText);
                    	if (result != null) {
                        	// If DATA_KEY is absent, unboxing the null throws; the outer catch
                        	// logs it and no messages are posted for this round.
                        	m_lDataKey = (Long)result.get("DATA_KEY");                   		
                        	ArrayList<CNTvingTalkMessage> msgList = m_parser.refineTvingTalkNewMsgList(strRespText);
                        	// 내가 작성한 글 제거
                        	for (int i = msgList.size() - 1; 0 <= i; --i)
                        		if (msgList.get(i).isMine())
                        			msgList.remove(i);

                            // Posts the filtered list, which may be empty, to the caller's thread.
                            Message msg = m_newMsgHandler.obtainMessage();
                            msg.what = HANDLER_MSG_NOTIFY_NEW_TALK;
                            msg.obj = msgList;
                            m_newMsgHandler.sendMessage(msg);
                    	}
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
            	try {
            		if (br != null) br.close(); 
            	} catch (IOException e) {
            		e.printStackTrace();
            	}
            	try {
            		if (is != null) is.close(); 
            	} catch (IOException e) {
            		e.printStackTrace();
            	}
            	
                // Shuts down this client's connection manager, since a new client is made for each
                // poll.
                if (httpClient != null) {
					ClientConnectionManager connManager = httpClient.getConnectionManager();
					if (connManager != null)
						connManager.shutdown();
                }
                m_request = null;
                // This is what keeps polling going; the handler only stops re-arming once
                // STOP_POLLING has cleared the flag.
                if (m_nowPolling)
                    m_handler.sendEmptyMessageDelayed(REQ_NEW_TVING_TALK_MESSAGE, POLLING_INTERVAL);
            }
        }
		  
        /**
         * Appends DATA_KEY and then only the codes that are non-null and non-empty. For example,
         * with key 0 and only channel code C1 set, it adds &DATA_KEY=0&CH_CD=C1 to the base URL.
         */
        private String makeRequestUrl() {
            StringBuffer sb = new StringBuffer(TALK_LONG_POLLING_URL);
            sb.append("&DATA_KEY=").append(m_lDataKey);
            if (m_strChannelCode != null && !m_strChannelCode.isEmpty())
            	sb.append("&CH_CD=").append(m_strChannelCode);
            if (m_strProgramCode != null && !m_strProgramCode.isEmpty())
            	sb.append("&PGM_CD=").append(m_strProgramCode);
            if (m_strEpisodeCode != null && !m_strEpisodeCode.isEmpty())
            	sb.append("&EPI_CD=").append(m_strEpisodeCode);
            if (m_strClipCode != null && !m_strClipCode.isEmpty())
            	sb.append("&SHORTCLIP_CD=").append(m_strClipCode);
            if (m_strMovieCode != null && !m_strMovieCode.isEmpty())
            	sb.append("&MV_CD=").append(m_strMovieCode);
            String strUrl = sb.toString();
            CNTrace.Debug(">> makeRequestUrl() : " + strUrl);
            CNTrace.Debug(strUrl);
            sb.delete(0, sb.length());
            return strUrl;
        }
	}

	/**
	 * Receives results for requestTalkList and requestTalkDelete. onMessages can get null when the
	 * body is null or the parsed result is not a list.
	 */
	public interface ITvingTalkMsgListListener {
		public void onMessages(ArrayList<CNTvingTalkMessage> msgList);
		public void onMessagesDeleted(int nReqId);
	}

	/**
	 * Receives each polled batch of new messages, after the user's own messages have been removed.
	 */
	public interface ITvingTalkNewMessageObserver {
		public void onNewMessages(ArrayList<CNTvingTalkMessage> newMsgList);
	}

	/**
	 * Called by the parser when the asynchronous list parse finishes. Nothing is passed on if the
	 * listener was cleared in the meantime.
	 */
	private class CNTvingTalkParserListener implements CNJsonParser.CNParserListener {
		@Override
		public void onParsingComplete(Object result) {
			CNTrace.Debug(">> onParsingComplete()");
			if (m_listener != null) {
				ArrayList<CNTvingTalkMessage> msgList = null;
				if (result != null && result instanceof ArrayList<?>)
					msgList = (ArrayList<CNTvingTalkMessage>)result;
				m_listener.onMessages(msgList); 
			}
		}
	}
}
