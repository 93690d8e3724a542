/*
 * Serves the IDownloaderService binder interface and runs one HTTP download at a time, relaying
 * its lifecycle to remote callbacks, status-bar notifications and, on completion, a server
 * request. startDownload rejects the call when the downloader is busy or the file is already
 * complete. Otherwise it hands the item to CNHttpDownloader as a tag. The downloader then calls
 * the observer methods, which re-read the item from the tag, update its state and sizes, broadcast
 * to registered callbacks and update the notification keyed by the item id. m_curItem is the
 * shared state: it is set on start and cleared on completion, cancel, error and destroy, and
 * destroy also saves it to the DB as paused.
 */
package net.cj.cjhv.gs.tving.download.service;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.download.CNDownloadUtil;
import net.cj.cjhv.gs.tving.download.service.db.CNDownloadDBHelper;
import net.cj.cjhv.gs.tving.download.service.http.CNHttpDownloader;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;

class CNDownloaderServiceStub extends IDownloaderService.Stub implements CNHttpDownloader.IHttpDownloadObserver
{

	/**
	 * 64 * 1024 = 65536 bytes, passed to the downloader as its file write buffer size.
	 */
	private static final int FILE_WRITE_BUFFER_SIZE = 64 * 1024;

	/**
	 * Every broadcast here brackets getBroadcastItem with beginBroadcast/finishBroadcast, as
	 * RemoteCallbackList requires.
	 */
	private RemoteCallbackList<IDownloaderCallback> m_callbacks;
	private CNHttpDownloader m_httpDownloader;
	private CNDownloadNotificationManager m_notiMgr;
	private Context m_context;
	/**
	 * Item being downloaded; while it is non-null, checkHttpDownloaderStateBusy reports busy even
	 * if the downloader state is 0.
	 */
	private CNDownloadItem m_curItem;
	private CNDownloadDBHelper m_dbHelper;
	private CNCMSPresenter m_presenter;
	private Handler m_handler;
	/**
	 * Used both to send the presenter request and to recognise its reply in m_presenterCallback,
	 * which only logs the result.
	 */
	private static final int REQ_DOWNLOAD_COMPLETE = 1217;
	private IProcessable<String> m_presenterCallback = new IProcessable<String>()
			{
				@Override
				public void process(int nReqId, String result)
				{
					CNTrace.Debug(">> process()");
					if(nReqId == REQ_DOWNLOAD_COMPLETE)
					{
						CNTrace.Debug(result);
					}
				}
			};
	
	
	CNDownloaderServiceStub(Context context)
	{
		m_context = context;
		m_callbacks = new RemoteCallbackList<IDownloaderCallback>();
		m_httpDownloader = new CNHttpDownloader();
		m_httpDownloader.setHttpDownloadObserver(this);
		m_notiMgr = new CNDownloadNotificationManager(context);
		m_dbHelper = new CNDownloadDBHelper(context);
		// Opened here and closed in destroy; within this class it only stores the item paused by
		// destroy.
		m_dbHelper.initWithOpen();
		m_presenter = new CNCMSPresenter(m_context,  m_presenterCallback);
		// Handler() binds to the Looper of the thread that constructs the stub;
		// requestDownloadCompleteNotification posts to it.
		m_handler = new Handler();
	}

	synchronized void destroy()
	{
		CNTrace.Debug(">> destroy()");
		if(m_callbacks != null)
		{
			m_callbacks.kill();
		}
		
		// With callbacks null, register and unregister return false and every broadcast is
		// skipped.
		m_callbacks = null;

		// The current download is cancelled before the observer is detached and the downloader
		// dropped.
		m_httpDownloader.cancelCurrentDownload();
		m_httpDownloader.setHttpDownloadObserver(null);
		m_httpDownloader = null;
		
		if(m_curItem != null)
		{
			//-- 진행 중이던 항목을 일시정지 상태로 DB에 저장
			CNTrace.Debug("-- update current item's state");
			
			m_curItem.setState(2); //- PAUSE
			m_dbHelper.updateDownloadItem(m_curItem);
			
			String strTitle = refineNotificationTitleText(m_curItem);
			String strMsg = m_context.getString(R.string.download_pause);
			
			// Paused, cancelled and errored items use page index 1, and completed ones use 2.
			m_notiMgr.updateNotification((int)m_curItem.getId(), strTitle, strMsg, 1);
			
			m_curItem = null;
		}
		
		m_dbHelper.close();
		m_dbHelper = null;
	}
	
	@Override
	public boolean registerCallback(IDownloaderCallback cb) throws RemoteException
	{
		CNTrace.Debug(">> registerCallback()");
		boolean isRegistered = false;
		// A null callback, or a call after destroy, returns false without registering.
		if(cb != null && m_callbacks != null)
		{
			isRegistered = m_callbacks.register(cb);
		}
		return isRegistered;
	}
	
	@Override
	public boolean unregisterCallback(IDownloaderCallback cb) throws RemoteException
	{
		CNTrace.Debug(">> unregisterCallback()");
		boolean isUnregistered = false;
		if(cb != null && m_callbacks != null)
		{
			isUnregistered = m_callbacks.unregister(cb); 			
		}
		return isUnregistered;
	}

	@Override
	public synchronized void startDownload(CNDownloadItem item) throws RemoteException
	{
		if(item != null)
		{
			CNTrace.Debug(">> startDownload() downlad url : " + item.getDownloadUrl());
			// Each check broadcasts its own onDownloadError when it fails. Because of &&, a busy
			// downloader skips the file-existence check.
			if(checkHttpDownloaderStateBusy() == false && checkExistCompleteFile(item) == false)
			{
				String strReqId = item.getContentCode();
				String strDownloadUrl = item.getDownloadUrl();
				m_httpDownloader.download(strReqId, strDownloadUrl, item.getFilePath(), item.getTotalSize(), item, FILE_WRITE_BUFFER_SIZE);
				
				// Setting m_curItem right after handing off the item makes a second startDownload
				// see busy even before onStartDownload runs.
				m_curItem = item;
			}
		}
	}

	@Override
	public synchronized CNDownloadItem stopDownload() throws RemoteException
	{
		CNTrace.Debug(">> stopDownload()");
		
		// Returns the item as it stands after the cancel request; the pause state and sizes are
		// applied in onCanceled.
		m_httpDownloader.cancelCurrentDownload();
		return m_curItem;
	}
	
	@Override
	public synchronized int getState() throws RemoteException
	{
		// Returns 0 after destroy, the same value checkHttpDownloaderStateBusy treats as idle.
		return (m_httpDownloader != null) ? m_httpDownloader.getState() : 0;
	}

	@Override
	public CNDownloadItem getCurrentDownloadItem() throws RemoteException
	{
		return m_curItem;
	}

	//-- Http Download Observer Implements
	@Override
	public synchronized void onStartDownload(String strId, String strUrl, Object tag)
	{
		CNTrace.Debug(">> onStartDownload");
		
		// Every observer method takes the item from the tag given to download(), so it reflects
		// the item handed to the downloader.
		m_curItem = (CNDownloadItem)tag;
		// State 1 is set on start, 2 on cancel, error and destroy, and 3 on completion.
		m_curItem.setState(1);
		
		if(m_callbacks != null)
		{
			int nCallbackSize = m_callbacks.beginBroadcast();
			for(int i=0; i<nCallbackSize; ++i)
			{
				IDownloaderCallback callback = m_callbacks.getBroadcastItem(i);
				try {
					callback.onDownloadStart(m_curItem);
				} catch (RemoteException e) {  e.printStackTrace(); }
			}
			m_callbacks.finishBroadcast();
		}
		
		//-- notification update
		String strTitle = refineNotificationTitleText(m_curItem);
		String strMsg = m_context.getString(R.string.download_start);
		
		// Posts the start message; the next progress update replaces it under the same id.
		m_notiMgr.updateNotification((int)m_curItem.getId(), strTitle, strMsg, 1);
	}

	@Override
	public synchronized void onProgressDownload(String strId, String strUrl, long lTotalSize, long lProgressSize, int nPercentage, Object tag)
	{
		CNTrace.Debug(">> onProgressDownload");
		CNTrace.Debug("++ strUrl : " + strUrl);
		CNTrace.Debug("++ lTotalSize : " + lTotalSize);
		CNTrace.Debug("++ lProgressSize : " + lProgressSize);
		
		m_curItem = (CNDownloadItem)tag;
		m_curItem.setTotalSize(lTotalSize);
		m_curItem.setDownloadedSize(lProgressSize);
		
		if(m_callbacks != null)
		{
			int nCallbackSize = m_callbacks.beginBroadcast();
			for(int i=0; i<nCallbackSize; ++i)
			{
				IDownloaderCallback callback = m_callbacks.getBroadcastItem(i);
				try {
					callback.onDownloadProgress(m_curItem, nPercentage);
				} catch (RemoteException e) {  e.printStackTrace(); }
			}
			m_callbacks.finishBroadcast();
		}
		//-- notification update
		String strTitle = refineNotificationTitleText(m_curItem);
		
		m_notiMgr.updateNotification((int) m_curItem.getId(),  strTitle, nPercentage);
	}

	@Override
	public synchronized void onCompleteDownload(String strId, String strUrl, Object tag)
	{
		CNTrace.Debug(">> onCompleteDownload()");
		m_curItem = (CNDownloadItem) tag;
		m_curItem.setState(3);
		
		CNDownloadItem completeItem = null;
		try {
			// The clone gives listeners and the server request a snapshot while m_curItem is
			// cleared, so a new startDownload can pass the busy check.
			completeItem = m_curItem.clone();
		} catch (CloneNotSupportedException e) { e.printStackTrace(); }
		
		m_curItem = null;
		
		if(m_callbacks != null)
		{
			int nCallbackSize = m_callbacks.beginBroadcast();
			for(int i=0; i<nCallbackSize; ++i)
			{
				IDownloaderCallback callback = m_callbacks.getBroadcastItem(i);
				try {
					callback.onDownloadComplete(completeItem);
				} catch (RemoteException e) { e.printStackTrace(); }
			}
			m_callbacks.finishBroadcast();
		}
		
		//-- 서버에 다운로드 완료를 알림
		requestDownloadCompleteNotification(completeItem.getContentCode());
		
		//-- notification update
		String strTitle = refineNotificationTitleText(completeItem);
		String strMsg = m_context.getString(R.string.download_complete);
		
		// Page index 2 is used only for completed items.
		m_notiMgr.updateNotification((int)completeItem.getId(), strTitle, strMsg, 2);
	}

	@Override
	public synchronized void onCanceled(String strId, String strUrl, long lTotalSize, long lProgressSize, Object tag)
	{
		CNTrace.Debug(">> onCanceled()");
			
		CNTrace.Debug("++ strUrl : " + strUrl);
		CNTrace.Debug("++ lTotalSize : " + lTotalSize);
		CNTrace.Debug("++ lProgressSize : " + lProgressSize);
		
		m_curItem = (CNDownloadItem)tag;
		m_curItem.setTotalSize(lTotalSize);
		m_curItem.setDownloadedSize(lProgressSize);
		m_curItem.setState(2);
		
		
		if(m_callbacks != null)
		{
			int nCallbackSize = m_callbacks.beginBroadcast();
			for(int i=0; i<nCallbackSize; ++i)
			{
				IDownloaderCallback callback = m_callbacks.getBroadcastItem(i);
				try
				{
					callback.onDownloadCancel(m_curItem);
				}
				catch (RemoteException e)
				{  e.printStackTrace(); }
			}
			m_callbacks.finishBroadcast();
		}
		
		//-- notification update
		String strTitle = refineNotificationTitleText(m_curItem);
		String strMsg = m_context.getString(R.string.download_pause);
		
		m_notiMgr.updateNotification((int)m_curItem.getId(), strTitle, strMsg, 1);
		
		// Cleared only after the notification, because the title is read from this item.
		m_curItem = null;
	}

	@Override
	public synchronized void onError(String strId, String strUrl, int nErrCode, String strErrMsg, Object tag)
	{
		CNTrace.Debug(">> onError()");
		m_curItem = (CNDownloadItem)tag;
		m_curItem.setState(2);

		String strTitle = refineNotificationTitleText(m_curItem);
		String strMsg = m_context.getString(R.string.download_error);
		
		// Unlike the other observer methods, the notification is posted before the callbacks are
		// broadcast.
		m_notiMgr.updateNotification((int)m_curItem.getId(), strTitle, strMsg, 1);
		
		if(m_callbacks != null)
		{
			int nCallbackSize = m_callbacks.beginBroadcast();
			for(int i=0; i<nCallbackSize; ++i)
			{
				IDownloaderCallback callback = m_callbacks.getBroadcastItem(i);
				try {
					callback.onDownloadError(m_curItem, nErrCode, strErrMsg);
				} catch (RemoteException e) {  e.printStackTrace(); }
			}
			m_callbacks.finishBroadcast();
		}
		
		m_curItem = null;
	}
	
	private synchronized boolean checkHttpDownloaderStateBusy()
	{
		// Busy if the downloader state is non-zero, or if it is 0 while an item is still held, for
		// example between startDownload and the downloader leaving state 0.
		boolean nowBusy = (m_httpDownloader.getState() != 0) ? true : false;
		if(nowBusy == false && m_curItem != null) nowBusy = true;
		
		CNTrace.Debug(">> checkHttpDownloaderStateBusy() nowBusy: " + nowBusy);
		
		if(nowBusy == true && m_callbacks != null)
		{
			int nCallbackSize = m_callbacks.beginBroadcast();
			for(int i=0; i<nCallbackSize; ++i)
			{
				IDownloaderCallback callback = m_callbacks.getBroadcastItem(i);
				try {
					// No item is attached, since the rejected request never became current.
					callback.onDownloadError(null, -70, "다른 파일을 다운로드 중입니다.");
				} catch (RemoteException e) {  e.printStackTrace(); }
			}
			m_callbacks.finishBroadcast();
		}
		return nowBusy;
	}

	private synchronized boolean checkExistCompleteFile(CNDownloadItem item)
	{
		boolean isExist = CNDownloadUtil.isExistCompleteFile(item);
		if(isExist == true && m_callbacks != null)
		{
			int nCallbackSize = m_callbacks.beginBroadcast();
			for(int i=0; i<nCallbackSize; ++i)
			{
				IDownloaderCallback callback = m_callbacks.getBroadcastItem(i);
				try {
					// Reported with the rejected item and code -10.
					callback.onDownloadError(item, -10, m_context.getString(R.string.already_download));
				} catch (RemoteException e) {  e.printStackTrace(); }
			}
			m_callbacks.finishBroadcast();
		}
		return isExist;
		
	}
	
	//-- 파일 경로에서 디렉터리와 확장자를 뺀 파일명을 알림 제목으로 사용
	private String refineNotificationTitleText(CNDownloadItem item)
	{
		String strTitle = "";
		if(item != null)
		{
			strTitle = item.getFilePath();
			// For a path like "/sdcard/dl/ep01.mp4" the start is 13 and the end is 17, giving
			// "ep01"; with no slash the start is 0.
			int nSubStringStart = (strTitle.lastIndexOf("/") + 1);
			int nSubStringEnd = strTitle.lastIndexOf(".");
			strTitle = strTitle.substring(nSubStringStart, nSubStringEnd);
		}
		return strTitle;
	}
	
	private void requestDownloadCompleteNotification(final String strDownloadedContentCode)
	{
		CNTrace.Debug(">> requestDownloadCompleteNotification()");
		// The presenter request runs on the Handler's thread rather than inside the synchronized
		// observer callback.
		m_handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				m_presenter.requestDownloadCompleteNotification(REQ_DOWNLOAD_COMPLETE, strDownloadedContentCode);
			}
		});
	}
}
