/*
 * Runs the client side of content downloads. A VOD request first goes to an asynchronous requester
 * for downloadable info, then becomes a download item that is stored in a local database and
 * handed to a downloader service over its AIDL interface. The service reports start, progress,
 * error, completion and cancel through a callback stub, and each report updates the database
 * before it is relayed to registered observers through a handler. The helper starts an item only
 * when the service reports idle; otherwise the content waits in a queue, and each completion or
 * cancel pulls the next one or unbinds when none is left. Binding is lazy, so a download requested
 * before connection is parked on the service connection and started once it connects.
 */
package net.cj.cjhv.gs.tving.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNDownloadableInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilNetwork;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.download.service.IDownloaderCallback;
import net.cj.cjhv.gs.tving.download.service.IDownloaderService;
import net.cj.cjhv.gs.tving.download.service.db.CNDownloadDBHelper;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

/**
 * 컨텐츠 다운로드 서비스 연결을 위한 유틸리티 클래스.
 * 
 * 컨텐츠의 다운로드 가능 정보(다운로드 주소, 만료시간 등)를 구성한 후 다운로드 서비스와 연결한다. <br>
 * Service 와 Client(본 클래스)간에 Aidl 을 이용하여 Interface 가 형성되어 있으며, <br>
 * Service 혹은 Client 에서 AIDL 을 변경하변 동시에 수정해 주어야 한다.
 * 
 * 그리고 이 클래스에는 DB Helper 를 갖고 있으므로 유사시 DB Update 등도 서비스와 별개로 독립적으로 수행할 수 있다.
 * 
 */
public class CNContentDownloadHelper implements CNDownloadableInfoRequester.IDownloadableInfoListener
{
	/**
	 * Created lazily in getInstance() and cleared by destroy(), so the next getInstance() builds a
	 * fresh helper.
	 */
	private static CNContentDownloadHelper singleInstance;
	
	/**
	 * Passed to the requester and received back in onReceiveDownloadableInfo, which does not
	 * branch on it.
	 */
	private static final int REQ_PREPARE_DOWNLOAD = 1216;

	/**
	 * Compared with IDownloaderService.getState(); getState() here also yields STATE_IDLE when no
	 * service is connected.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_DOWNLOADING = 1;

	/**
	 * Codes handed to observers' onDownloadError, some produced here and some received from the
	 * service; the service callback swaps in localized messages for ERROR_EXIST_FILE,
	 * ERROR_NETWORK and ERROR_FILE_NOT_FOUND.
	 */
	public static final int ERROR_UNKNOWN = -99999;
	public static final int ERROR_EXIST_FILE = -10;
	public static final int ERROR_NEED_LOGIN = -60;
	public static final int ERROR_NO_CONTENT = -50;
	public static final int ERROR_NO_PERMISSION = -40;
	public static final int ERROR_NETWORK = -30;
	public static final int ERROR_FILE_NOT_FOUND = -80;
	public static final int ERROR_NOW_BUSY = -70;
	public static final int ERROR_ALREADY_DOWNLOADING = -90;
	public static final int ERROR_INVALID_FILENAME = -100;

	/**
	 * Message "what" values that move service callbacks onto the handler's thread, so observers
	 * are not called from the thread the callback arrived on.
	 */
	private static final int HANDLER_MSG_INVOKE_CALLBACK_START = 0;
	private static final int HANDLER_MSG_INVOKE_CALLBACK_PROGRESS = 1;
	private static final int HANDLER_MSG_INVOKE_CALLBACK_COMPLETE = 2;
	private static final int HANDLER_MSG_INVOKE_CALLBACK_CANCEL = 3;

	/**
	 * Only DOWNLOAD_DIR_PATH is used in this class: for creating the directory, building file
	 * paths and the containment check. Both end with a separator so a file name can be appended
	 * directly.
	 */
	public static final String DOWNLOAD_DIR_PATH_OLD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Movies" + File.separator;
	public static final String DOWNLOAD_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tving/vod" + File.separator;
	
	/**
	 * Set from bindService's result and reset on unbind or disconnect; while it is true,
	 * bindDownloadService does nothing, so a second request during connection does not bind twice.
	 */
	private boolean m_isServiceBound;
	/**
	 * Non-null only between onServiceConnected and unbind or disconnect; startDownload uses null
	 * to decide that it must bind first.
	 */
	private IDownloaderService m_downloaderService;
	private DownloaderServiceConnection m_serviceConnection = new DownloaderServiceConnection();
	/**
	 * Service-to-client callbacks; each method persists the reported item state to the database
	 * before anything is forwarded to observers.
	 */
	private IDownloaderCallback m_downloaderCallback = new IDownloaderCallback.Stub()
	{
		@Override
		public void onDownloadStart(CNDownloadItem downloadItem) throws RemoteException
		{
			CNTrace.Debug(">> onDownloadStart()");
			m_dbHelper.updateDownloadItem(downloadItem);
			// The item travels as obj; handleMessage ignores messages whose obj is not a
			// CNDownloadItem.
			Message msg = m_handler4Callback.obtainMessage(HANDLER_MSG_INVOKE_CALLBACK_START, downloadItem);
			m_handler4Callback.sendMessage(msg);
		}

		@Override
		public void onDownloadProgress(CNDownloadItem downloadItem, int nProgressPercentage) throws RemoteException
		{
			CNTrace.Debug(">> onDownloadProgress() percentage : " + nProgressPercentage);
			m_dbHelper.updateDownloadItem(downloadItem);
			// The percentage travels in arg1; arg2 is unused.
			Message msg = m_handler4Callback.obtainMessage(HANDLER_MSG_INVOKE_CALLBACK_PROGRESS, nProgressPercentage, -1, downloadItem);
			m_handler4Callback.sendMessage(msg);
		}

		@Override
		public void onDownloadError(final CNDownloadItem downloadItem, final int nErrCode, String strErrMsg) throws RemoteException
		{
			// Holds the helper's monitor so error handling and the unbind do not interleave with
			// the synchronized request, start, bind and unbind methods.
			synchronized (CNContentDownloadHelper.this)
			{
				CNTrace.Debug(">> onDownloadError()");

				m_dbHelper.updateDownloadItem(downloadItem);

				// Codes other than these three keep the message the service supplied.
				switch (nErrCode)
				{
				case ERROR_EXIST_FILE:
					strErrMsg = m_context.getString(R.string.already_download);
					break;
				case ERROR_NETWORK:
					strErrMsg = m_context.getString(R.string.dialog_network_disconnected);
					break;
				case ERROR_FILE_NOT_FOUND:
					strErrMsg = m_context.getString(R.string.external_storage_not_exist);
					break;
				}

				final String strFinalErrMsg = strErrMsg;
				// Posted as a Runnable rather than a message because observers need the error code
				// and message as well as the item.
				m_handler4Callback.post(new Runnable()
				{
					@Override
					public void run()
					{
						if (m_stateObservers != null)
						{
							for (IDownloadStateObserver observer : m_stateObservers)
							{
								observer.onDownloadError(downloadItem, nErrCode, strFinalErrMsg);
							}
						}
					}
				});

				// also unregisters the callback before unbinding
				unbindDownloadService(m_context);
			}
		}

		@Override
		public void onDownloadComplete(CNDownloadItem downloadItem) throws RemoteException
		{
			CNTrace.Debug(">> onDownloadComplete()");

			m_dbHelper.updateDownloadItem(downloadItem);
			CNDownloadUtil.scanFile(m_context, downloadItem.getFilePath());

			Message msg = m_handler4Callback.obtainMessage(HANDLER_MSG_INVOKE_CALLBACK_COMPLETE, downloadItem);
			m_handler4Callback.sendMessage(msg);

			// Completion advances the queue: the next waiting content goes through requestDownload
			// again, so its downloadable info is fetched afresh, and an empty queue ends the
			// binding.
			m_queue.dump();
			CNVodInfo next = m_queue.poll();
			if (next != null)
			{
				requestDownload(next);
			}
			else
			{
				CNTrace.Debug("no more item in the waiting queue!");
				unbindDownloadService(m_context);
			}
		}

		@Override
		public void onDownloadCancel(CNDownloadItem downloadItem) throws RemoteException
		{
			CNTrace.Debug(">> onDownloadCancel()");

			m_dbHelper.updateDownloadItem(downloadItem);

			Message msg = m_handler4Callback.obtainMessage(HANDLER_MSG_INVOKE_CALLBACK_CANCEL, downloadItem);
			m_handler4Callback.sendMessage(msg);

			// Cancel advances the queue exactly as completion does.
			m_queue.dump();
			CNVodInfo next = m_queue.poll();
			if (next != null)
			{
				requestDownload(next);
			}
			else
			{
				CNTrace.Debug("no more item in the waiting queue!");
				unbindDownloadService(m_context);
			}
		}
	};

	/**
	 * A Handler built without a Looper uses the looper of the constructing thread, which is the
	 * thread that first calls getInstance().
	 */
	private Handler m_handler4Callback = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Dispatches on what; only the progress case reads arg1.
			if (msg.obj != null && msg.obj instanceof CNDownloadItem)
			{
				CNDownloadItem downloadItem = (CNDownloadItem) msg.obj;
				switch (msg.what)
				{
				case HANDLER_MSG_INVOKE_CALLBACK_START:
					if (m_stateObservers != null)
					{
						for (IDownloadStateObserver observer : m_stateObservers)
						{
							observer.onDownloadStart(downloadItem);
						}
					}
					break;
				case HANDLER_MSG_INVOKE_CALLBACK_PROGRESS:
					if (m_stateObservers != null)
					{
						for (IDownloadStateObserver observer : m_stateObservers)
						{
							observer.onDownloadProgress(downloadItem, msg.arg1);
						}
					}
					break;
				case HANDLER_MSG_INVOKE_CALLBACK_COMPLETE:
					if (m_stateObservers != null)
					{
						for (IDownloadStateObserver observer : m_stateObservers)
						{
							observer.onDownloadComplete(downloadItem);
						}
					}
					break;
				case HANDLER_MSG_INVOKE_CALLBACK_CANCEL:
					if (m_stateObservers != null)
					{
						for (IDownloadStateObserver observer : m_stateObservers)
						{
							observer.onDownloadCancel(downloadItem);
						}
					}
					break;
				}
			}
		}
	};

	private Context m_context;
	private ArrayList<IDownloadStateObserver> m_stateObservers;
	private CNDownloadQueue m_queue;
	private CNDownloadDBHelper m_dbHelper;

	/**
	 * Private; callers go through getInstance(). The application context keeps the helper from
	 * holding an activity, and the database is opened here so it is ready before any service
	 * callback arrives.
	 */
	private CNContentDownloadHelper()
	{
		m_context = CNApplication.getContext();
		m_stateObservers = new ArrayList<IDownloadStateObserver>();
		m_queue = new CNDownloadQueue();
		m_dbHelper = new CNDownloadDBHelper(m_context);
		m_dbHelper.initWithOpen();
	}
	
	/**
	 * Runs on every getInstance(), so a download directory removed while the app runs is recreated
	 * on the next access.
	 */
	private void checkDownloadContentDir()
	{
		String dirPath = DOWNLOAD_DIR_PATH;		

		File filePath = new File(dirPath);
		if (!filePath.exists())
		{
			filePath.mkdirs();
		}
	}
	
	/**
	 * Returns the shared helper, creating it on the first call, and makes sure the download
	 * directory exists each time.
	 */
	public static CNContentDownloadHelper getInstance()
	{
		if (singleInstance == null)
		{
			singleInstance = new CNContentDownloadHelper();
		}
		singleInstance.checkDownloadContentDir();
		return singleInstance;
	}

	/**
	 * Releases the service callback, binding, observers and database, then drops the shared
	 * instance; it dereferences singleInstance, so getInstance() must have run first. The callback
	 * is unregistered here even when the connection is no longer marked bound.
	 */
	public static void destroy()
	{
		if (singleInstance.m_downloaderService != null)
		{
			try
			{
				singleInstance.m_downloaderService.unregisterCallback(singleInstance.m_downloaderCallback);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

		if (singleInstance.m_context != null)
		{
			singleInstance.unbindDownloadService(singleInstance.m_context);
		}

		if (singleInstance.m_stateObservers != null)
		{
			singleInstance.m_stateObservers.clear();
		}
		// Callback and handler code check m_stateObservers for null, so events arriving after
		// destroy reach no observer.
		singleInstance.m_stateObservers = null;

		if (singleInstance.m_dbHelper != null)
		{
			singleInstance.m_dbHelper.close();
		}
		singleInstance.m_dbHelper = null;

		singleInstance = null;
	}

	/**
	 * Observers are kept in registration order and duplicates are allowed, so an observer added
	 * twice receives each event twice.
	 */
	public void addDownloadStateObserver(IDownloadStateObserver observer)
	{
		m_stateObservers.add(observer);
	}

	public void removeDownloadStateObserver(IDownloadStateObserver observer)
	{
		// Removes only the first occurrence of the observer.
		boolean isRemoved = m_stateObservers.remove(observer);
		CNTrace.Debug(">> removeDownloadStateObserver() " + isRemoved);
	}

	/**
	 * Carries the content and item to start once connected, because bindService returns before the
	 * connection exists.
	 */
	private class DownloaderServiceConnection implements ServiceConnection
	{
		private CNVodInfo m_willBeDownloadedContentInfo;
		private CNDownloadItem m_willBeDownloadedItem;

		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			CNTrace.Debug(">> onServiceConnected()");
			m_downloaderService = IDownloaderService.Stub.asInterface(service);
			boolean isRegistered = false;
			try
			{
				// Registering before the parked download starts lets that download's events reach
				// the callback stub.
				isRegistered = m_downloaderService.registerCallback(m_downloaderCallback);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}

			CNTrace.Debug("++ isRegistered ? " + isRegistered);

			// Starts only when both pending values were set; they are cleared either way, so a
			// later reconnect does not restart the same download.
			if (m_willBeDownloadedContentInfo != null && m_willBeDownloadedItem != null)
			{
				startDownload(m_willBeDownloadedContentInfo, m_willBeDownloadedItem);
			}
			m_willBeDownloadedContentInfo = null;
			m_willBeDownloadedItem = null;
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			// Called when the connection is lost rather than on unbind; resetting both fields
			// makes the next startDownload bind again.
			CNTrace.Debug(">> onServiceDisconnected()");
			m_willBeDownloadedContentInfo = null;
			m_willBeDownloadedItem = null;
			m_downloaderService = null;
			m_isServiceBound = false;
		}
	}

	/**
	 * The pending content and item are stored on the connection and started from
	 * onServiceConnected, which calls startDownload again with the service now set.
	 */
	private synchronized void bindDownloadService(Context context, CNVodInfo downloadInfoAfterBind, CNDownloadItem downloadItemAfterBind)
	{
		if (!m_isServiceBound)
		{
			CNTrace.Debug(">> bindService()");

			// The action together with setPackage limits the bind to the service in this app's own
			// package.
			Intent intent = new Intent("net.cj.cjhv.gs.tving.download.service.IDownloaderService");
			intent.setPackage(context.getPackageName());
			m_serviceConnection.m_willBeDownloadedContentInfo = downloadInfoAfterBind;
			m_serviceConnection.m_willBeDownloadedItem = downloadItemAfterBind;

			// BIND_AUTO_CREATE creates the service if needed; the flag records that the system
			// accepted the bind, not that the connection already exists.
			m_isServiceBound = context.bindService(intent, m_serviceConnection, Context.BIND_AUTO_CREATE);

			CNTrace.Debug("++ isBound ? " + m_isServiceBound);
		}
	}

	/**
	 * Unregisters and unbinds only when bound and connected, but resets both fields
	 * unconditionally, so a repeated call just resets them again.
	 */
	private synchronized void unbindDownloadService(Context context)
	{
		CNTrace.Debug(">> unbindDownloadService()");
		if (m_isServiceBound && m_downloaderService != null)
		{
			try
			{
				m_downloaderService.unregisterCallback(m_downloaderCallback);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}

			context.unbindService(m_serviceConnection);
		}
		m_isServiceBound = false;
		m_downloaderService = null;
	}

	/**
	 * Returns null when either input is null or when the resulting file path resolves outside the
	 * download directory.
	 */
	private CNDownloadItem createDownloadItemByVodInfo(CNVodInfo contentInfo, CNDownloadableInfo downloadableInfo)
	{
		CNTrace.Debug(">> createDownloadItemByVodInfo()");

		CNDownloadItem item = null;
		if (contentInfo != null && downloadableInfo != null)
		{
			String strDownloadUrl = downloadableInfo.getDownloadUrl();
			long lFileSize = downloadableInfo.getFileSize();
			String strFileName = downloadableInfo.getFileName();
			String strExpTime = downloadableInfo.getExpireTimeString();
			String strDrmPkgKey = downloadableInfo.getDrmPackageKey();

			item = new CNDownloadItem();

			String strContentCode = contentInfo.getEpisodeCode();

			// Episode image first, falling back to the content image; for movies the content image
			// and the movie code replace the episode values.
			String strImgUrl = contentInfo.getEpisodeImgUrl();
			if (TextUtils.isEmpty(strImgUrl))
			{
				strImgUrl = contentInfo.getImageUrl();
			}
			CNTrace.Info("--------- IMAGE URL 1 : " + strImgUrl);

			item.setImageUrl(strImgUrl);

			if (contentInfo instanceof CNMovieInfo)
			{
				strContentCode = contentInfo.getMovieCode();
				item.setImageUrl(contentInfo.getImageUrl());
				CNTrace.Info("--------- IMAGE URL 2 : " + contentInfo.getImageUrl());
			}

			item.setContentCode(strContentCode);
			item.setContentName(contentInfo.getName());
			item.setFrequency(contentInfo.getFrequency());
			item.setEpisodeName(contentInfo.getEpisodeName());
			item.setDownloadUrl(strDownloadUrl);
			item.setUserId(CNLoginProcessor.userID());
			item.setTotalSize(lFileSize);
			item.setDuration(contentInfo.getDurationFormattedString());
			
			// The adult and DRM booleans are stored on the item as 1 or 0.
			int nForAdult = 0;
			if(contentInfo.isForAdult())
				nForAdult = 1;
			
			item.setForAdult(nForAdult);
			
			int nDrmYn = 0;
			if(contentInfo.isDRM())
				nDrmYn = 1;
			
			item.setDrmYn(nDrmYn);

			// With no server-supplied name, the file is named from the content name plus "[n]" for
			// a positive frequency, then the URL's extension. For example, name "Show" with frequency
			// 3 gives "Show[3]", and frequency 0 gives just "Show", each followed by the extension.
			if (TextUtils.isEmpty(strFileName))
			{
				String strExtension = "";

				// The extension comes only from a URL that has a query: for "a/b.mp4?t=1" the part
				// before '?' is "a/b.mp4" and the last '.' gives ".mp4". A URL without '?' leaves
				// the extension empty.
				int nIndex = strDownloadUrl.lastIndexOf("?");
				if (nIndex != -1)
				{
					String strUrlWithoutParameter = strDownloadUrl.substring(0, nIndex);
					nIndex = strUrlWithoutParameter.lastIndexOf(".");
					if (nIndex != -1)
					{
						strExtension = strUrlWithoutParameter.substring(nIndex, strUrlWithoutParameter.length());
					}
				}

				CNTrace.Debug("-- extension : " + strExtension);

				String strFreq = "";
				int nFreq = contentInfo.getFrequency();
				if (nFreq > 0)
				{
					strFreq = "[" + nFreq + "]";
				}

				strFileName = contentInfo.getName() + strFreq + strExtension;
			}

			// The name may come from the server, so the path is checked after joining; a name such
			// as "../x" resolves outside the directory, and the null result makes the caller
			// report ERROR_INVALID_FILENAME.
			String strFilePath = DOWNLOAD_DIR_PATH + strFileName;
			if (!isInsideDownloadDir(strFilePath))
			{
				CNTrace.Debug("-- file path is outside of download dir : " + strFilePath);
				return null;
			}

			item.setFilePath(strFilePath);

			item.setExpireTimeString(strExpTime);
			item.setDrmPackageKey(strDrmPkgKey);
		}
		return item;
	}

	/**
	 * Both paths are resolved canonically, which removes "." and ".." and follows links. The file
	 * path must start with the base plus a separator, so a sibling directory such as "vod2" does
	 * not match "vod". An IOException counts as outside.
	 */
	private static boolean isInsideDownloadDir(String strFilePath)
	{
		try
		{
			String strBase = new File(DOWNLOAD_DIR_PATH).getCanonicalPath() + File.separator;
			return new File(strFilePath).getCanonicalPath().startsWith(strBase);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * Sanitizes the name right away, then posts the rest to the handler, so the duplicate check
	 * and the info request run on the handler's thread in posting order.
	 */
	public synchronized void requestDownload(final CNVodInfo contentInfo)
	{
		if (contentInfo == null || m_handler4Callback == null)
		{
			return;
		}

		String strContentName = contentInfo.getName();
		// Replaces invalid file-name characters with spaces and writes the result back to the
		// content info, because the name later becomes the downloaded file's name.
		if (!TextUtils.isEmpty(strContentName) && !CNUtilString.isValidFileName(strContentName))
		{
			strContentName = CNUtilString.makeValidFileName(strContentName, " ");
			contentInfo.setName(strContentName);
		}

		m_handler4Callback.post(new Runnable()
		{
			@Override
			public void run()
			{
				CNDownloadItem curDownloadItem = getCurrentDownloadItem();

				// Compares only with the item the service is downloading now; queued duplicates
				// are filtered in startDownload. With no connected service the current item is
				// null and the request proceeds.
				if (curDownloadItem != null && curDownloadItem.getContentCode().equals(contentInfo.getContentCode()))
				{
					if (m_stateObservers != null)
					{
						for (IDownloadStateObserver observer : m_stateObservers)
						{
							observer.onDownloadError(curDownloadItem, ERROR_ALREADY_DOWNLOADING, m_context.getString(R.string.already_downloading));
						}
					}
					return;
				}

				CNTrace.Debug(">> requestDownload()");
				// A new requester is created for each request and answers through
				// onReceiveDownloadableInfo on this helper.
				CNDownloadableInfoRequester requester = new CNDownloadableInfoRequester(m_context, CNContentDownloadHelper.this);
				requester.requestDownloadableInfo(REQ_PREPARE_DOWNLOAD, contentInfo);
			}
		});
	}

	/**
	 * Result code "000" is the only path to a download; any other code, or null info, goes to
	 * handleDownloadableInfoError.
	 */
	@Override
	public void onReceiveDownloadableInfo(int nReqId, CNDownloadableInfo downloadableInfo, CNVodInfo contentInfo)
	{
		CNTrace.Debug(">> onReceiveDownloadableInfo()");

		if (downloadableInfo != null)
		{
			String strResultCode = downloadableInfo.getResultCode();
			if ("000".equals(strResultCode))
			{
				CNDownloadItem downloadItem = createDownloadItemByVodInfo(contentInfo, downloadableInfo);
				if (downloadItem == null)
				{
					if (m_stateObservers != null)
					{
						for (IDownloadStateObserver observer : m_stateObservers)
						{
							// A null item here means no item could be built, because its file path
							// was rejected.
							observer.onDownloadError(null, ERROR_INVALID_FILENAME, "알 수 없는 에러.");
						}
					}
					return;
				}
				startDownload(contentInfo, downloadItem);
				return;
			}
		}

		handleDownloadableInfoError(downloadableInfo);
	}

	/**
	 * Maps "100" to ERROR_NEED_LOGIN, "090" to ERROR_NO_CONTENT and "050" to ERROR_NO_PERMISSION;
	 * other codes stay ERROR_UNKNOWN and use the server's message. With null info the code stays
	 * ERROR_UNKNOWN, and the message becomes the network-disconnected string only when offline.
	 */
	private void handleDownloadableInfoError(CNDownloadableInfo downloadableInfo)
	{
		if (m_stateObservers == null)
			return;

		int errCode = ERROR_UNKNOWN;
		String errMsg = "알 수 없는 에러.";

		if (downloadableInfo != null)
		{
			String resultCode = downloadableInfo.getResultCode();
			CNTrace.Debug(">> handleDownloadInfoError() result: " + resultCode);

			if ("100".equals(resultCode))
			{
				errCode = ERROR_NEED_LOGIN;
			}
			else if ("090".equals(resultCode))
			{
				errCode = ERROR_NO_CONTENT;
			}
			else if ("050".equals(resultCode))
			{
				errCode = ERROR_NO_PERMISSION;
			}

			errMsg = downloadableInfo.getMessage();
		}
		else
		{
			if (!CNUtilNetwork.isOnline())
			{
				errMsg = m_context.getString(R.string.dialog_network_disconnected);
			}
		}

		for (IDownloadStateObserver observer : m_stateObservers)
		{
			observer.onDownloadError(null, errCode, errMsg);
		}
	}

	/**
	 * Order: reject an already complete file; bind if no service is connected and let
	 * onServiceConnected re-enter here; otherwise persist the item, reload it by content code,
	 * then either start it when the service is idle or queue it.
	 */
	public synchronized void startDownload(CNVodInfo contentInfo, CNDownloadItem downloadItem)
	{

		if (!checkExistCompleteFile(downloadItem))
		{
			CNTrace.Debug(">> startDownload()");

			try
			{
				if (m_downloaderService == null)
				{
					bindDownloadService(m_context, contentInfo, downloadItem);
				}
				else
				{
					// Only a newly inserted row gets a queuing time stamp here; an existing row
					// for the same content code is updated instead.
					if (m_dbHelper.isExistDownloadItemByContentCode(downloadItem.getContentCode()))
					{
						m_dbHelper.updateDownloadItem(downloadItem);
					}
					else
					{
						downloadItem.stampQueuingTime();
						m_dbHelper.insertDownloadItem(downloadItem);
					}

					// The reloaded database row, not the argument, is what the service receives
					// and what the DRM key file is written from.
					CNDownloadItem downloadItemByContentCode = m_dbHelper.getDownloadItemByContentCode(downloadItem.getContentCode());

					if (m_downloaderService.getState() == STATE_IDLE)
					{
						CNTrace.Debug("start!");
						m_downloaderService.startDownload(downloadItemByContentCode);
						createDrmKeyFileIfNeeded(downloadItemByContentCode);
					}
					else
					{
						CNDownloadItem curDownloadItem = getCurrentDownloadItem();
						// When the service is busy with this same content nothing happens.
						// Otherwise the content info is queued at most once per content code and
						// observers get onDownloadReady each time.
						if (curDownloadItem == null || !curDownloadItem.getContentCode().equals(downloadItemByContentCode.getContentCode()))
						{
							CNTrace.Debug("now busy... so put this item to the waiting queue.");

							String contentCode = downloadItemByContentCode.getContentCode();

							m_queue.dump();
							if (!m_queue.hasItem(contentCode))
							{
								m_queue.put(contentInfo);
							}

							if (m_stateObservers != null)
							{
								for (IDownloadStateObserver ob : m_stateObservers)
								{
									ob.onDownloadReady(downloadItemByContentCode);
								}
							}
						}
					}
				}
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Notifies observers with ERROR_EXIST_FILE when a complete file already exists; the return
	 * value is the check's result in every case.
	 */
	private boolean checkExistCompleteFile(CNDownloadItem item)
	{
		boolean isExistCompletely = CNDownloadUtil.isExistCompleteFile(item);
		if (isExistCompletely)
		{
			if (m_stateObservers != null)
			{
				for (IDownloadStateObserver ob : m_stateObservers)
				{
					ob.onDownloadError(item, ERROR_EXIST_FILE, m_context.getString(R.string.already_download));
				}

				return isExistCompletely;
			}
		}
		return isExistCompletely;
	}

	/**
	 * For DRM items, writes a sidecar next to the video with the part after the last '.' replaced
	 * by "key", e.g. "Show[3].mp4" gives "Show[3].key", holding content code, DRM package key and
	 * expire time joined by '|'. Nothing is written when the path has no '.' after its first
	 * character.
	 */
	private void createDrmKeyFileIfNeeded(CNDownloadItem item)
	{
		CNTrace.Debug(">> createDrmKeyFileIfNeeded()");
		
		if(item.isDrmContent())
		{
			String filePath = item.getFilePath();
			int lastIndexOfDot = filePath.lastIndexOf(".");
			if(lastIndexOfDot > 0)
			{
				String keyFilePath = filePath.substring(0, lastIndexOfDot);
				keyFilePath = keyFilePath + ".key";
				CNTrace.Debug("drm file's absolute path : " + keyFilePath);
				
				File drmFile = new File(keyFilePath);
				try
				{
					drmFile.createNewFile();
					BufferedWriter writer = new BufferedWriter(new FileWriter(drmFile));
					
					String fileContent = item.getContentCode() + "|" + item.getDrmPackageKey() + "|" + item.getExpireTimeString();
					CNTrace.Debug("drm key file written for : " + item.getContentCode());
					
					writer.write(fileContent);
					writer.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		else
		{
			CNTrace.Debug("key file is not needed.");
		}
	}

	/**
	 * Returns whatever the service returns, or null when no service is connected or the remote
	 * call fails.
	 */
	public CNDownloadItem stopDownload()
	{
		CNDownloadItem item = null;
		if (m_downloaderService != null)
		{
			try
			{
				item = m_downloaderService.stopDownload();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		return item;
	}

	/**
	 * Reports STATE_IDLE when no service is connected or the remote call fails.
	 */
	public int getState()
	{
		int nState = STATE_IDLE;
		if (m_downloaderService != null)
		{
			try
			{
				nState = m_downloaderService.getState();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		return nState;
	}

	/**
	 * Null when no service is connected; both the duplicate check in requestDownload and the
	 * deletion methods rely on this.
	 */
	public CNDownloadItem getCurrentDownloadItem()
	{
		CNDownloadItem curItem = null;
		if (m_downloaderService != null)
		{
			try
			{
				curItem = m_downloaderService.getCurrentDownloadItem();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		return curItem;
	}

	/**
	 * Reads the database, not the service; returns null when the helper returns no list, and an
	 * empty array for an empty list.
	 */
	public CNDownloadItem[] getDownloadItems()
	{
		CNTrace.Debug(">> getDownloadItems()");
		ArrayList<CNDownloadItem> items = m_dbHelper.getDownloadList();

		CNDownloadItem[] itemArray = null;

		if (items != null)
		{
			itemArray = items.toArray(new CNDownloadItem[0]);
		}
		return itemArray;
	}

	public CNDownloadItem getDownloadItem(String strContentCode)
	{
		CNTrace.Debug(">> getDownloadItem() " + strContentCode);
		return m_dbHelper.getDownloadItemByContentCode(strContentCode);
	}

	public CNDownloadItem getDownloadItemByFilePath(String strFilePath)
	{
		CNTrace.Debug(">> getDownloadItemByFilePath() " + strFilePath);
		return m_dbHelper.getDownloadItemByFilePath(strFilePath);
	}

	/**
	 * Deletes the row first. Then, only while downloading, it stops the current download if that
	 * download is the target and removes the content from the waiting queue. Returns true only
	 * when at least one row was deleted.
	 */
	public boolean deleteDownloadItem(String strContentCode)
	{
		boolean deleted = false;
		if (strContentCode != null)
		{
			CNTrace.Debug(">> deleteDownloadItem() " + strContentCode);

			int nAffectedRows = 0;

			boolean isExistItem = m_dbHelper.isExistDownloadItemByContentCode(strContentCode);
			if (isExistItem)
			{
				CNTrace.Debug("-- delete target item is Exist in DB and queue.");

				nAffectedRows = m_dbHelper.deleteDownloadItemByContentCode(strContentCode);
				if (getState() == STATE_DOWNLOADING)
				{
					CNDownloadItem curItem = getCurrentDownloadItem();
					if (curItem != null && strContentCode.equals(curItem.getContentCode()))
					{
						CNTrace.Debug("-- current item is deleting target! so stop current downloading.");
						stopDownload();
					}

					m_queue.remove(strContentCode);
				}
			}

			if (nAffectedRows > 0)
			{
				deleted = true;
			}
		}

		return deleted;
	}

	public boolean deleteDownloadItemByFilePath(String strFilePath)
	{
		boolean deleted = false;

		if (strFilePath != null)
		{
			CNTrace.Debug(">> deleteDownloadItemByFilePath() " + strFilePath);

			int nAffectedRows = 0;
			boolean isExistItem = m_dbHelper.isExistDownloadItemByFilePath(strFilePath);
			if (isExistItem)
			{
				CNTrace.Debug("-- delete target item is Exist in DB and queue.");

				// Fetched before deletion because the content code is still needed for the queue
				// removal after the row is gone.
				CNDownloadItem targetItem = m_dbHelper.getDownloadItemByFilePath(strFilePath);
				nAffectedRows = m_dbHelper.deleteDownloadItemByFilePath(strFilePath);
				if (getState() == STATE_DOWNLOADING)
				{
					CNDownloadItem curItem = getCurrentDownloadItem();
					if (curItem != null && strFilePath.equals(curItem.getFilePath()))
					{
						CNTrace.Debug("-- current item is deleting target! so stop current downloading.");
						stopDownload();
					}

					if (targetItem != null)
					{
						m_queue.remove(targetItem.getContentCode());
					}
				}
			}

			CNTrace.Debug("++ nAffectedRows : " + nAffectedRows);

			if (nAffectedRows > 0)
			{
				deleted = true;
			}
		}
		return deleted;
	}

	/**
	 * Empties only the waiting queue; the current download keeps running.
	 */
	public void clearWaitingQueue() throws RemoteException
	{
		CNTrace.Debug(">> clearWaitingQueue()");
		if (m_queue != null)
		{
			m_queue.clear();
		}
	}

	/**
	 * Service events reach these methods on the handler's thread, while onDownloadReady and most
	 * onDownloadError calls are made directly on the thread running startDownload, the info
	 * callback or the posted request. The item is null for errors raised before an item exists.
	 */
	public interface IDownloadStateObserver
	{
		void onDownloadReady(CNDownloadItem downloadItem);
		void onDownloadStart(CNDownloadItem downloadItem);

		void onDownloadProgress(CNDownloadItem downloadItem, int nPercentage);

		void onDownloadError(CNDownloadItem downloadItem, int nErrCode, String strErrMsg);

		void onDownloadComplete(CNDownloadItem downloadItem);

		void onDownloadCancel(CNDownloadItem downloadItem);
	}
}
