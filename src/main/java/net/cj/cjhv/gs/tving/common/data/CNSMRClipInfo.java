/*
 * Holds the fields of one clip record as a mutable, serializable bean that plugs into the
 * CNBaseContentInfo type. Every field is set one at a time through its setter and read back
 * unchanged through its getter. Nothing is computed, checked or kept in sync between fields. It
 * differs from a plain holder only in the base-class hooks: getContentCode hands back the content
 * ID, while both detail-line hooks return null. A linked CNSMRProgramInfo can be attached, and
 * since that type is Serializable, default serialization carries it along with the clip's own
 * fields.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unset String fields stay null and unset int fields stay 0, so callers must tell an unfilled
 * record from a real null or zero on their own.
 */
public class CNSMRClipInfo extends CNBaseContentInfo implements Serializable{
	
	private String mADLink;
	private String mBroadDate;
	private String mChannelID;
	private String mClipCategory;
	private String mContentImg;
	private String mIsFullVodYN;
	private String mIsUse;
	/**
	 * Link titles and URLs come in five numbered fields each, and they are independent: setting a
	 * title never sets or clears the URL with the same number.
	 */
	private String mLinkTitle1;
	private String mLinkTitle2;
	private String mLinkTitle3;
	private String mLinkTitle4;
	private String mLinkTitle5;
	private String mLinkUrl1;
	private String mLinkUrl2;
	private String mLinkUrl3;
	private String mLinkUrl4;
	private String mLinkUrl5;
	private String mModifyDate;
	/**
	 * mProgramID and mProgramInfo are stored separately, and setting one does not update the
	 * other, so a caller that changes the program has to set both.
	 */
	private String mProgramID;
	private CNSMRProgramInfo mProgramInfo;
	private String mRegDate;
	private String mReturnLink;
	private String mSearchKeyword;
	private String mSportsComment;
	private String mSubcategory;
	private String mSynopsis;
	private String mTargetNation;
	private String mTitle;
	private String mClipID;
	private String mContentID;
	private String mContentTitle;
	private String mLanguage;
	private String mHashtag;
	private String mReserveDate;
	private String mIsMasterClipYN;
	private String mID;
	private String mClipType;
	private String mMediaURL;
	/**
	 * The int fields start at 0 and accept any value, including negatives; nothing here bounds the
	 * order, hit count, play time or start and end times.
	 */
	private int mClipOrder;
	private int mContentNumber;
	private int mItemTypeID;
	private int mCornerID;
	private int mHit;
	private int mPlayTime;
	private int mTargetAge;
	/**
	 * Start and end times are ints here, whereas CNSMRProgramInfo keeps its start and end times as
	 * strings, so the two cannot be compared without converting.
	 */
	private int mStartTime;
	private int mEndTime;
	

	/**
	 * Returns the content ID, so getContentCode and getContentID always give the same value, and
	 * calling setContentID changes the code that base-class users see.
	 */
	@Override
	public String getContentCode() {
		return mContentID;
	}

	/**
	 * Returns null rather than an empty list, so any caller iterating the detail lines must check
	 * for null first.
	 */
	@Override
	public ArrayList<String[]> getDetailInfoLines() {
		return null;
	}

	/**
	 * Also null, so this type offers no purchase detail lines either.
	 */
	@Override
	public ArrayList<String[]> getPurchaseDetailInfoLines() {
		return null;
	}

	public String getADLink() {
		return mADLink;
	}

	public String getBroadDate() {
		return mBroadDate;
	}

	public String getChannelID() {
		return mChannelID;
	}

	public String getClipCategory() {
		return mClipCategory;
	}

	public String getContentImg() {
		return mContentImg;
	}

	/**
	 * Returned as the raw string that was set, with no conversion to a boolean.
	 */
	public String getIsFullVodYN() {
		return mIsFullVodYN;
	}

	public String getIsUse() {
		return mIsUse;
	}

	public String getLinkTitle1() {
		return mLinkTitle1;
	}

	public String getLinkTitle2() {
		return mLinkTitle2;
	}

	public String getLinkTitle3() {
		return mLinkTitle3;
	}

	public String getLinkTitle4() {
		return mLinkTitle4;
	}

	public String getLinkTitle5() {
		return mLinkTitle5;
	}

	public String getLinkUrl1() {
		return mLinkUrl1;
	}

	public String getLinkUrl2() {
		return mLinkUrl2;
	}

	public String getLinkUrl3() {
		return mLinkUrl3;
	}

	public String getLinkUrl4() {
		return mLinkUrl4;
	}

	public String getLinkUrl5() {
		return mLinkUrl5;
	}

	public String getModifyDate() {
		return mModifyDate;
	}

	public String getProgramID() {
		return mProgramID;
	}

	/**
	 * Returns the same CNSMRProgramInfo reference that was stored, so changes made through it are
	 * visible from this clip and from any other holder of that object.
	 */
	public CNSMRProgramInfo getProgramInfo() {
		return mProgramInfo;
	}

	public String getRegDate() {
		return mRegDate;
	}

	public String getReturnLink() {
		return mReturnLink;
	}

	public String getSearchKeyword() {
		return mSearchKeyword;
	}

	public String getSportsComment() {
		return mSportsComment;
	}

	public String getSubcategory() {
		return mSubcategory;
	}

	public String getSynopsis() {
		return mSynopsis;
	}

	public String getTargetNation() {
		return mTargetNation;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getClipID() {
		return mClipID;
	}

	public String getContentID() {
		return mContentID;
	}

	public String getContentTitle() {
		return mContentTitle;
	}

	public String getLanguage() {
		return mLanguage;
	}

	public String getHashtag() {
		return mHashtag;
	}

	public String getReserveDate() {
		return mReserveDate;
	}

	public String getIsMasterClipYN() {
		return mIsMasterClipYN;
	}

	public String getID() {
		return mID;
	}

	public String getClipType() {
		return mClipType;
	}

	public String getMediaURL() {
		return mMediaURL;
	}

	public int getClipOrder() {
		return mClipOrder;
	}

	public int getContentNumber() {
		return mContentNumber;
	}

	public int getItemTypeID() {
		return mItemTypeID;
	}

	public int getCornerID() {
		return mCornerID;
	}

	public int getHit() {
		return mHit;
	}

	public int getPlayTime() {
		return mPlayTime;
	}

	public int getTargetAge() {
		return mTargetAge;
	}

	public int getStartTime() {
		return mStartTime;
	}

	public int getEndTime() {
		return mEndTime;
	}

	
	
	public void setADLink(String aDLink) {
		mADLink = aDLink;
	}

	public void setBroadDate(String broadDate) {
		mBroadDate = broadDate;
	}

	public void setChannelID(String channelID) {
		mChannelID = channelID;
	}

	public void setClipCategory(String clipCategory) {
		mClipCategory = clipCategory;
	}

	public void setContentImg(String contentImg) {
		mContentImg = contentImg;
	}

	public void setIsFullVodYN(String isFullVodYN) {
		mIsFullVodYN = isFullVodYN;
	}

	public void setIsUse(String isUse) {
		mIsUse = isUse;
	}

	public void setLinkTitle1(String linkTitle1) {
		mLinkTitle1 = linkTitle1;
	}

	public void setLinkTitle2(String linkTitle2) {
		mLinkTitle2 = linkTitle2;
	}

	public void setLinkTitle3(String linkTitle3) {
		mLinkTitle3 = linkTitle3;
	}

	public void setLinkTitle4(String linkTitle4) {
		mLinkTitle4 = linkTitle4;
	}

	public void setLinkTitle5(String linkTitle5) {
		mLinkTitle5 = linkTitle5;
	}

	public void setLinkUrl1(String linkUrl1) {
		mLinkUrl1 = linkUrl1;
	}

	public void setLinkUrl2(String linkUrl2) {
		mLinkUrl2 = linkUrl2;
	}

	public void setLinkUrl3(String linkUrl3) {
		mLinkUrl3 = linkUrl3;
	}

	public void setLinkUrl4(String linkUrl4) {
		mLinkUrl4 = linkUrl4;
	}

	public void setLinkUrl5(String linkUrl5) {
		mLinkUrl5 = linkUrl5;
	}

	public void setModifyDate(String modifyDate) {
		mModifyDate = modifyDate;
	}

	public void setProgramID(String programID) {
		mProgramID = programID;
	}

	/**
	 * Keeps the reference as given without copying; passing null clears the link.
	 */
	public void setProgramInfo(CNSMRProgramInfo programInfo) {
		mProgramInfo = programInfo;
	}

	public void setRegDate(String regDate) {
		mRegDate = regDate;
	}

	public void setReturnLink(String returnLink) {
		mReturnLink = returnLink;
	}

	public void setSearchKeyword(String searchKeyword) {
		mSearchKeyword = searchKeyword;
	}

	public void setSportsComment(String sportsComment) {
		mSportsComment = sportsComment;
	}

	public void setSubcategory(String subcategory) {
		mSubcategory = subcategory;
	}

	public void setSynopsis(String synopsis) {
		mSynopsis = synopsis;
	}

	public void setTargetNation(String targetNation) {
		mTargetNation = targetNation;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setClipID(String clipID) {
		mClipID = clipID;
	}

	/**
	 * Also changes what getContentCode returns, since both read this field.
	 */
	public void setContentID(String contentID) {
		mContentID = contentID;
	}

	public void setContentTitle(String contentTitle) {
		mContentTitle = contentTitle;
	}

	public void setLanguage(String language) {
		mLanguage = language;
	}

	public void setHashtag(String hashtag) {
		mHashtag = hashtag;
	}

	public void setReserveDate(String reserveDate) {
		mReserveDate = reserveDate;
	}

	public void setIsMasterClipYN(String isMasterClipYN) {
		mIsMasterClipYN = isMasterClipYN;
	}

	public void setID(String iD) {
		mID = iD;
	}

	public void setClipType(String clipType) {
		mClipType = clipType;
	}

	public void setMediaURL(String mediaURL) {
		mMediaURL = mediaURL;
	}

	/**
	 * Stores the value as given; nothing reorders other clips or checks for a duplicate order.
	 */
	public void setClipOrder(int clipOrder) {
		mClipOrder = clipOrder;
	}

	public void setContentNumber(int contentNumber) {
		mContentNumber = contentNumber;
	}

	public void setItemTypeID(int itemTypeID) {
		mItemTypeID = itemTypeID;
	}

	public void setCornerID(int cornerID) {
		mCornerID = cornerID;
	}

	public void setHit(int hit) {
		mHit = hit;
	}

	public void setPlayTime(int playTime) {
		mPlayTime = playTime;
	}

	public void setTargetAge(int targetAge) {
		mTargetAge = targetAge;
	}

	public void setStartTime(int startTime) {
		mStartTime = startTime;
	}

	public void setEndTime(int endTime) {
		mEndTime = endTime;
	}


	
}
