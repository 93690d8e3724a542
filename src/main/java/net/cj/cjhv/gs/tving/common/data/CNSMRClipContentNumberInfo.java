/*
 * Holds one SMR clip content entry as a serializable bean: a content number, content and program
 * titles, a broadcast date string, a content ID and a count. Each getter returns exactly what its
 * setter stored.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

public class CNSMRClipContentNumberInfo implements Serializable {
	/**
	 * Both int fields default to 0 and the string fields to null until set.
	 */
	private int mContentNumber;
	private String mContentTitle;
	private String mBroadDate;
	private String mContentID;
	private String mProgramTitle;
	private int mCount;
	
	public int getContentNumber() {
		return mContentNumber;
	}
	public void setContentNumber(int contentNumber) {
		this.mContentNumber = contentNumber;
	}
	public String getContentTitle() {
		return mContentTitle;
	}
	public void setContentTitle(String contentTitle) {
		this.mContentTitle = contentTitle;
	}
	public String getBroadDate() {
		return mBroadDate;
	}
	public void setBroadDate(String broadDate) {
		this.mBroadDate = broadDate;
	}
	public String getContentID() {
		return mContentID;
	}
	public void setContentID(String contentID) {
		this.mContentID = contentID;
	}
	public String getProgramTitle() {
		return mProgramTitle;
	}
	public void setProgramTitle(String program_title) {
		this.mProgramTitle = program_title;
	}
	public int getCount() {
		return mCount;
	}
	public void setCount(int count) {
		this.mCount = count;
	}
	
}
