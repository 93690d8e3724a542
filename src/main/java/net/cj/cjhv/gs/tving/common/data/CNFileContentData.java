package net.cj.cjhv.gs.tving.common.data;

import java.io.File;

import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;

/** A downloaded file as the older download lists show it: path, name, size and whether it is ticked; lists sort by name. */
public class CNFileContentData implements Comparable<CNFileContentData> {
	private final File file;
	private boolean selected;
	private CNDownloadItem downLoadDrmInfo;
	private CNVodUseInfo vodUseInfo;

	public CNFileContentData(File file) {
		this.file = file;
	}

	public String getFilePath() {
		return file.getPath();
	}

	public String getFileName() {
		return file.getName();
	}

	public long getFileSize() {
		return file.length();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/** The download item of a DRM file (its licence and content), or null. */
	public CNDownloadItem getDownLoadDrmInfo() {
		return downLoadDrmInfo;
	}

	public void setDownLoadDrmInfo(CNDownloadItem downLoadDrmInfo) {
		this.downLoadDrmInfo = downLoadDrmInfo;
	}

	/** The purchase (use) record of the file's content, or null. */
	public CNVodUseInfo getVodUseInfo() {
		return vodUseInfo;
	}

	public void setVodUseInfo(CNVodUseInfo vodUseInfo) {
		this.vodUseInfo = vodUseInfo;
	}

	@Override
	public int compareTo(CNFileContentData other) {
		return getFileName().compareTo(other.getFileName());
	}
}
