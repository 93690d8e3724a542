package net.cj.cjhv.gs.tving.download;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.download.service.db.CNDownloadDBHelper;

/** The older players' access to the downloads that the downloader keeps in its download table. */
public final class DownloadManager {
	private static DownloadManager instance;

	private final CNDownloadDBHelper dbHelper;

	private DownloadManager() {
		dbHelper = new CNDownloadDBHelper(CNApplication.getAppContext());
	}

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/** How many downloads run now: the downloader runs one at a time. */
	public int getActiveCount() {
		return CNContentDownloadHelper.getInstance().getState() == CNContentDownloadHelper.STATE_DOWNLOADING ? 1 : 0;
	}

	/** Stops the download that runs and drops those waiting (my-tving does so before the user signs out). */
	public void stopAllDownloads() {
		CNContentDownloadHelper helper = CNContentDownloadHelper.getInstance();
		try {
			helper.clearWaitingQueue();
		} catch (android.os.RemoteException e) {
			e.printStackTrace();
		}
		helper.stopDownload();
	}

	/** Lets go of the download service: the downloader unbinds from it and closes its table. */
	public void unbindService() throws android.os.RemoteException {
		CNContentDownloadHelper.getInstance();
		CNContentDownloadHelper.destroy();
	}

	/** The download of the content code, or null when there is none (or no code). */
	public CNDownloadItem findItem(String contentCode) {
		if (contentCode == null || !dbHelper.initWithOpen()) {
			return null;
		}
		return dbHelper.getDownloadItemByContentCode(contentCode);
	}
}
