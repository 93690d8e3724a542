/*
 * Test screen for CNContentDownloadHelper: four buttons list the helper's download items, send a
 * download request or stop a download, and each state callback from the helper is written to the
 * log. onCreate fetches the shared helper instance and registers the observer, and onDestroy
 * removes it, so callbacks reach this screen only between those two calls. The button handlers run
 * on the main thread after onCreate has set the helper.
 */
package net.cj.cjhv.gs.tving.download;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;

import util.LogUtils;

public class SampleDownloadActivity extends Activity {
	
	/**
	 * This path is built once, when the class loads, from the external storage's path plus a Movies
	 * folder and a trailing separator.
	 */
	private final static String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Movies"+File.separator;
	
	/**
	 * Set in onCreate. The click handlers use it without a null check, which holds because clicks
	 * are delivered only after onCreate returns.
	 */
	private CNContentDownloadHelper downloader;
	
	/**
	 * Logging-only observer. As an anonymous inner class it holds a reference to this activity,
	 * which is why onDestroy removes it.
	 */
	private CNContentDownloadHelper.IDownloadStateObserver downloadListener = new CNContentDownloadHelper.IDownloadStateObserver() {
		
		@Override
		public void onDownloadStart(CNDownloadItem item) {
			LogUtils.info(">> onDownloadStart() " + item.getDisplayName());
		}
		
		@Override
		public void onDownloadReady(CNDownloadItem item) {
			LogUtils.info(">> onDownloadReady() " + item.getDisplayName());
		}
		
		@Override
		public void onDownloadProgress(CNDownloadItem item, int percent) {
			LogUtils.log(">> onDownloadProgress() " + item.getDisplayName() + ", " + percent);
		}
		
		@Override
		public void onDownloadError(CNDownloadItem item, int errorCode, String message) {
			// Only the error code is logged; the message text is dropped.
			LogUtils.error(">> onDownloadError() " + item.getDisplayName() + ", " + errorCode);
		}
		
		@Override
		public void onDownloadComplete(CNDownloadItem item) {
			LogUtils.info(">> onDownloadComplete() " + item.getDisplayName());
		}
		
		@Override
		public void onDownloadCancel(CNDownloadItem item) {
			LogUtils.log(">> onDownloadCancel() " + item.getDisplayName());
		}
	};
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			
			// Ids other than the four buttons fall through to default and do nothing.
			switch(view.getId()) {
				case R.id.btn_items : {
					showDownloadItems();
				} break;
				
				// Both start buttons lead to startTestDownload, which builds the same request each
				// time.
				case R.id.btn_start_5: {
					startTestDownload("http://download.thinkbroadband.com/5MB.zip");
				} break;
				
				case R.id.btn_start_10: {
					startTestDownload("http://download.thinkbroadband.com/10MB.zip");
				} break;
				
				case R.id.btn_stop: {
					stopTestDownload();
				} break;
				
				default:
					break;
			}
		}
	};
	
	private void showDownloadItems() {
		LogUtils.log(">> getDownloadItems()");
		
		// getDownloadItems may return null, and that case is skipped so no NullPointerException occurs.
		CNDownloadItem[] items = downloader.getDownloadItems();
		if (null != items) {
			for (CNDownloadItem item : items) {
				LogUtils.info("===========================================");
				LogUtils.info("" + item.getTitle());
				LogUtils.info("" + item.getContentUrl());
				LogUtils.info("" + item.getThumbnailUrl());
				LogUtils.info("" + item.getDisplayName());
				LogUtils.info("" + item.getSubtitle());
				LogUtils.info("" + item.getFilePath());
				LogUtils.info("" + item.getDownloadId());
				LogUtils.info("" + item.getImageUrl());
				LogUtils.info("" + item.getDescription());
				LogUtils.info("" + item.getCreatedTime());
				LogUtils.info("" + item.getRetryCount());
				LogUtils.info("" + item.getTotalSize());
				LogUtils.info("" + item.getDownloadedSize());
				LogUtils.info("" + item.getQuality());
				LogUtils.info("===========================================");
			}
		}
	}
	
	private void startTestDownload(String url) {
		LogUtils.log(">> startTestDownloding()");
		
		// The episode code and names are fixed, so repeated presses send identical requests; how a
		// repeat is treated is left to the helper.
		CNVodInfo item = new CNVodInfo();
		item.setEpisodeCode("E000522203");
		item.setEpisodeName("haha - 2");
		item.setName("haha");
		
		downloader.requestDownload(item);
	}
	
	private void stopTestDownload() {
		LogUtils.log(">> stopTestDownloding()");
		// No item is passed, so the helper decides which download stops.
		downloader.stopDownload();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LogUtils.log(">> onCreate()");
		setContentView(R.layout.layout_sample_download_activity);
		
		// All four buttons share one listener, which tells them apart by view id.
		findViewById(R.id.btn_start_5).setOnClickListener(clickListener);
		findViewById(R.id.btn_start_10).setOnClickListener(clickListener);
		findViewById(R.id.btn_stop).setOnClickListener(clickListener);
		findViewById(R.id.btn_items).setOnClickListener(clickListener);
		
		downloader = CNContentDownloadHelper.getInstance();
		// Registered here and removed in onDestroy with the same instance.
		downloader.addDownloadStateObserver(downloadListener);
	}
	
	@Override
	protected void onDestroy() {
		LogUtils.log(">> onDestroy()");
		
		// Unregistered before super.onDestroy, pairing with the registration in onCreate.
		downloader.removeDownloadStateObserver(downloadListener);
		super.onDestroy();
	}
}
