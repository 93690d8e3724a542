/*
 * Checks whether a finished download is fully on disk and registers a file with the Android media
 * scanner. scanFile builds a client that derives the MIME type from the path's extension, binds it
 * to a new MediaScannerConnection and connects. Once connected, the client asks for the scan and
 * disconnects when the scan completes, or at once if it has no path.
 */
package net.cj.cjhv.gs.tving.download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;

import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;

/**
 * 다운로드를 위한 함수 모음
 */
public class CNDownloadUtil
{
	private static final String TAG = "DownloadUtil";
	/**
	 *  다운로드 받았던 File이 존재 하고 파일 사이즈가 맞는지 체크 한다.
	 * @param downloadItem
	 * @return boolean
	 */
	public static boolean isExistCompleteFile(CNDownloadItem downloadItem)
	{
		boolean			isExist		= false;
		String			strFilePath	= downloadItem.getFilePath();
		long			lFileSize	= downloadItem.getTotalSize();
		
		File			f			= new File(strFilePath);
		if( f.exists() )
		{
			// A download counts as complete when the on-disk length is at least the expected
			// total. With a total of 1000 bytes, a 1200-byte file passes and a 900-byte file
			// fails; a missing file also yields false.
			if( lFileSize <= f.length() )
				isExist = true;
			else 
				isExist = false;
		}
		return isExist;
	}
	
	/**
     * 선택된 파일의 MimeType 을 미디어 스캐너에 등록
     * @param path 선택된 파일
     */
	public static void scanFile(Context context, String path)
	{
		Log.d(TAG, ">> scanFile() " + path);
		
	    MediaScannerConnectionClientImpl client = new MediaScannerConnectionClientImpl(path);
		MediaScannerConnection connection = new MediaScannerConnection(context, client);
		// The client must hold the connection before connect() because both of its callbacks call
		// through it.
		client.mConnection = connection;
		connection.connect();
	}	
	
	/**
	 * MediaScanner 연결용 
	 */
	private static class MediaScannerConnectionClientImpl implements MediaScannerConnection.MediaScannerConnectionClient 
	{
		private String mPath;
		private String mMimeType;
		private MediaScannerConnection mConnection;

		private MediaScannerConnectionClientImpl(String path)
		{
			mPath = path;
			mMimeType = getMimeTypeFromFilePath(path);
		}

		private String getMimeTypeFromFilePath(String path) 
		{
			Log.d(TAG, ">> getMimeType() " + path);
			
			String strMimeType = null;
			
			if( null != path && !path.isEmpty() ) 
			{
				strMimeType = null;
				String strExtension = null;
				
				// find extension part
				int nLastDotIdx = 0;
				// Only the text after the last dot counts. "/v/movie.mp4" gives "mp4", a path with
				// no dot gives a null MIME type, and "/dir.v2/file" gives "v2/file".
				nLastDotIdx = path.lastIndexOf(".");
				if( nLastDotIdx >= 0 )
				{
					strExtension = path.substring(nLastDotIdx + 1);
				}
				
				if( strExtension != null )
				{
					MimeTypeMap mime = MimeTypeMap.getSingleton();				
					strMimeType = mime.getMimeTypeFromExtension(strExtension);
				}
				Log.d(TAG, "-- return mime type " + strMimeType);
			}
			return strMimeType;
		}

		public void onMediaScannerConnected() 
		{
			Log.i(TAG, ">> onMediaScannerConnected()");
			if(null != mPath) 
			{
				mConnection.scanFile(mPath, mMimeType);
			} 
			else 
			{
				mConnection.disconnect();
			}
		}

		public void onScanCompleted(String path, Uri uri) 
		{
			Log.i(TAG, ">> onScanCompleted() " + path + ", " + uri);
			mConnection.disconnect();
		}
	}//.class MediaScannerConnectionClientImpl

}
