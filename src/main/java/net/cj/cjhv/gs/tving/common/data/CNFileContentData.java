package net.cj.cjhv.gs.tving.common.data;

import java.io.File;

/** A downloaded file as the older download lists show it: path, name, size and whether it is ticked; lists sort by name. */
public class CNFileContentData implements Comparable<CNFileContentData> {
	private final File file;
	private boolean selected;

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

	@Override
	public int compareTo(CNFileContentData other) {
		return getFileName().compareTo(other.getFileName());
	}
}
