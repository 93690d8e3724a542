package net.cj.cjhv.gs.tving.download.service.http;

import java.util.Hashtable;

/************************************************************************
 ** <Script Name> : CNHttpWorkerThreadParam
 ** <Description> : 다운로드 수행시 Worker Thread에 전달되는 파라미터 정보들을 담은 Value Object
 ************************************************************************/
class CNHttpWorkerThreadParam {
	int connTimeout;  
	int readTimeout;  
	int bufferSize;
	Object objTag;
	CNHttpDownloader.IHttpDownloadObserver observer; 
	String id;
	String url;
	String filePath;
	/**
	 * Request method; defaults to "GET" unless the caller sets another before the worker runs.
	 */
	String method = "GET";
	Hashtable<String, String> header;
	String body;
	long totalFileSize;
	/**
	 * Bytes already on disk for this download, kept apart from the total size of the file.
	 */
	long existFileSize;
}
