/*
 * Holds up to five episode records and a key string, available, that selects which of them is
 * current. getCurrentInfo maps that key to one record, and the other accessors reach each record
 * directly. The class is Serializable, so the key and all five records travel together when it is
 * serialized.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

public class CNRecommanedVod implements Serializable {
	/**
	 * Selector for getCurrentInfo; see that method for the accepted keys.
	 */
	protected String available;
	
	protected CNVodInfo mFreeEpisodeInfo;
	protected CNVodInfo mLastEpisodeInfo;
	protected CNVodInfo mLatestEpisodeInfo;
	protected CNVodInfo mTvingLiveInfo;
	protected CNVodInfo mFirstEpisode;
	
	public String getAvailable() {
		return available;
	}

	/**
	 * Exact, case-sensitive matching: "latest_episode" returns mLatestEpisodeInfo, while
	 * "Latest_episode" or any unknown key returns null. A null key also returns null, and so does
	 * a known key whose slot was never set. The key for mFirstEpisode is the camel-case
	 * "firstEpisode", not an underscore form like the others.
	 */
	public CNVodInfo getCurrentInfo() {
		if (available == null)
			return null;
		
		CNVodInfo info = null;
		if (available.equals("free_episode")) {
			info = getmFreeEpisodeInfo();
		} else if (available.equals("last_episode")) {
			info = getmLastEpisodeInfo();
		} else if (available.equals("latest_episode")) {
			info = getmLatestEpisodeInfo();
		} else if (available.equals("tving_live")) {
			info = getmTvingLiveInfo();
		} else if (available.equals("firstEpisode")) {
			info = getmFirstEpisode();
		}
		
		return info;
	}
	
	public CNVodInfo getmFirstEpisode() {
		return mFirstEpisode;
	}

	public CNVodInfo getmFreeEpisodeInfo() {
		return mFreeEpisodeInfo;
	}

	public CNVodInfo getmLastEpisodeInfo() {
		return mLastEpisodeInfo;
	}

	public CNVodInfo getmLatestEpisodeInfo() {
		return mLatestEpisodeInfo;
	}

	public CNVodInfo getmTvingLiveInfo() {
		return mTvingLiveInfo;
	}

	public void setAvailable(String available) {
		this.available = available;
	}

	public void setmFirstEpisode(CNVodInfo mFirstEpisode) {
		this.mFirstEpisode = mFirstEpisode;
	}

	public void setmFreeEpisodeInfo(CNVodInfo mFreeEpisodeInfo) {
		this.mFreeEpisodeInfo = mFreeEpisodeInfo;
	}

	public void setmLastEpisodeInfo(CNVodInfo mLastEpisodeInfo) {
		this.mLastEpisodeInfo = mLastEpisodeInfo;
	}

	public void setmLatestEpisodeInfo(CNVodInfo mLatestEpisodeInfo) {
		this.mLatestEpisodeInfo = mLatestEpisodeInfo;
	}

	public void setmTvingLiveInfo(CNVodInfo mTvingLiveInfo) {
		this.mTvingLiveInfo = mTvingLiveInfo;
	}
}
