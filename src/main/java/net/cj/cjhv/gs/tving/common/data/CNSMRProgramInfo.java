/*
 * Holds one program record as a mutable, serializable bean in which every setter stores its value
 * as given and every getter returns it unchanged. Unlike the two clip types, it does not extend
 * CNBaseContentInfo. In this document it appears as the program object attached to a clip through
 * setProgramInfo. Dates, times and codes are kept as raw strings with no parsing or checks, and no
 * field is derived from another.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

/**
 * Clips hold this object by reference, so a change made here shows up through every clip that
 * points at it.
 */
public class CNSMRProgramInfo implements Serializable {

	/**
	 * The PC and mobile banner and link URLs are four separate fields; setting one platform's pair
	 * leaves the other's untouched.
	 */
	private String mPCBannerImgURL;
	private String mPCLinkURL;
	private String mMobileBannerImgURL;
	private String mMobileLinkURL;
	/**
	 * Only three numbered link title and URL pairs exist here, against five on CNSMRClipInfo, and
	 * nothing ties a title to the URL of the same number.
	 */
	private String mLinkTitle1;
	private String mLinkTitle2;
	private String mLinkTitle3;
	private String mLinkUrl1;
	private String mLinkUrl2;
	private String mLinkUrl3;
	private String mProgramBannerIMG;
	/**
	 * mCorpOprator and mCorpOperatorCode are separate fields with separate accessors; setting one
	 * never fills in the other.
	 */
	private String mCorpOprator;
	private String mCorpOperatorCode;
	private String mSection;
	private String mHomepageURL;
	private String mSynopsis;
	private String mTargetNation;
	private String mChannelID;
	private String mBBSUrl;
	private String mTitle;
	private String mCPID;
	private String mProgramCode;
	/**
	 * Start and end dates and times are plain strings. Nothing checks their format or that the
	 * start comes before the end, and they cannot be compared with the int times on CNSMRClipInfo
	 * without converting.
	 */
	private String mStartDate;
	private String mEndDate;
	private String mWeekCode;
	private String mStartTime;
	private String mEndTime;
	private String mCategory;
	private String mProgramThumbIMG;
	private String mProgramPosterIMG;
	private String mLanguage;
	private String mActor;
	private String mDirector;
	private String mWriter;
	private String mHashtag;
	/**
	 * A plain string; nothing here checks that a clip with this ID exists.
	 */
	private String mMasterClipID;
	private String mProgramID;
	private String mIssueYN;
	private String mEventCode;
	private String mProgramIMG;
	private String mRegDate;
	private String mModifyDate;
	private String mSubCategory;
	private String mSearchKeyword;
	private String mReviewURL;
	/**
	 * The int fields default to 0 and take any value. mClipCount is stored rather than counted
	 * from clips, so it is only as accurate as the value last set.
	 */
	private int mBrandCode;
	private int mClipCount;
	private int mTargetAge;
	/**
	 * mID and mProgramID are distinct fields, each with its own getter and setter; neither is
	 * copied into the other.
	 */
	private String mID;

	public String getPCBannerImgURL() {
		return mPCBannerImgURL;
	}

	public String getPCLinkURL() {
		return mPCLinkURL;
	}

	public String getMobileBannerImgURL() {
		return mMobileBannerImgURL;
	}

	public String getMobileLinkURL() {
		return mMobileLinkURL;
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

	public String getLinkUrl1() {
		return mLinkUrl1;
	}

	public String getLinkUrl2() {
		return mLinkUrl2;
	}

	public String getLinkUrl3() {
		return mLinkUrl3;
	}

	public String getProgramBannerIMG() {
		return mProgramBannerIMG;
	}

	/**
	 * The getter keeps the spelling of its field, so callers must use getCorpOprator, not a
	 * corrected name.
	 */
	public String getCorpOprator() {
		return mCorpOprator;
	}

	public String getCorpOperatorCode() {
		return mCorpOperatorCode;
	}

	public String getSection() {
		return mSection;
	}

	public String getHomepageURL() {
		return mHomepageURL;
	}

	public String getSynopsis() {
		return mSynopsis;
	}

	public String getTargetNation() {
		return mTargetNation;
	}

	public String getChannelID() {
		return mChannelID;
	}

	public String getBBSUrl() {
		return mBBSUrl;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getCPID() {
		return mCPID;
	}

	public String getProgramCode() {
		return mProgramCode;
	}

	/**
	 * Returns the raw string that was set, or null if none was.
	 */
	public String getStartDate() {
		return mStartDate;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public String getWeekCode() {
		return mWeekCode;
	}

	public String getStartTime() {
		return mStartTime;
	}

	public String getEndTime() {
		return mEndTime;
	}

	public String getCategory() {
		return mCategory;
	}

	public String getProgramThumbIMG() {
		return mProgramThumbIMG;
	}

	public String getProgramPosterIMG() {
		return mProgramPosterIMG;
	}

	public String getLanguage() {
		return mLanguage;
	}

	public String getActor() {
		return mActor;
	}

	public String getDirector() {
		return mDirector;
	}

	public String getWriter() {
		return mWriter;
	}

	public String getHashtag() {
		return mHashtag;
	}

	public String getMasterClipID() {
		return mMasterClipID;
	}

	public String getProgramID() {
		return mProgramID;
	}

	public String getIssueYN() {
		return mIssueYN;
	}

	public String getEventCode() {
		return mEventCode;
	}

	public String getProgramIMG() {
		return mProgramIMG;
	}

	public String getRegDate() {
		return mRegDate;
	}

	public String getModifyDate() {
		return mModifyDate;
	}

	public String getSubCategory() {
		return mSubCategory;
	}

	public String getSearchKeyword() {
		return mSearchKeyword;
	}

	public String getReviewURL() {
		return mReviewURL;
	}

	public int getBrandCode() {
		return mBrandCode;
	}

	/**
	 * Returns the stored count as set, or 0 if setClipCount was never called.
	 */
	public int getClipCount() {
		return mClipCount;
	}

	public int getTargetAge() {
		return mTargetAge;
	}

	/**
	 * Returns mID, which is separate from getProgramID.
	 */
	public String getID() {
		return mID;
	}

	public void setPCBannerImgURL(String pCBannerImgURL) {
		mPCBannerImgURL = pCBannerImgURL;
	}

	public void setPCLinkURL(String pCLinkURL) {
		mPCLinkURL = pCLinkURL;
	}

	public void setMobileBannerImgURL(String mobileBannerImgURL) {
		mMobileBannerImgURL = mobileBannerImgURL;
	}

	public void setMobileLinkURL(String mobileLinkURL) {
		mMobileLinkURL = mobileLinkURL;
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

	public void setLinkUrl1(String linkUrl1) {
		mLinkUrl1 = linkUrl1;
	}

	public void setLinkUrl2(String linkUrl2) {
		mLinkUrl2 = linkUrl2;
	}

	public void setLinkUrl3(String linkUrl3) {
		mLinkUrl3 = linkUrl3;
	}

	public void setProgramBannerIMG(String programBannerIMG) {
		mProgramBannerIMG = programBannerIMG;
	}

	/**
	 * Stores the value as given; it does not touch mCorpOperatorCode.
	 */
	public void setCorpOprator(String corpOprator) {
		mCorpOprator = corpOprator;
	}

	public void setCorpOperatorCode(String corpOperatorCode) {
		mCorpOperatorCode = corpOperatorCode;
	}

	public void setSection(String section) {
		mSection = section;
	}

	public void setHomepageURL(String homepageURL) {
		mHomepageURL = homepageURL;
	}

	public void setSynopsis(String synopsis) {
		mSynopsis = synopsis;
	}

	public void setTargetNation(String targetNation) {
		mTargetNation = targetNation;
	}

	public void setChannelID(String channelID) {
		mChannelID = channelID;
	}

	public void setBBSUrl(String bBSUrl) {
		mBBSUrl = bBSUrl;
	}

	/**
	 * Stores the title only; CNSMRClipInfo and CNSMRInfo keep their own titles, which are not
	 * updated from here.
	 */
	public void setTitle(String title) {
		mTitle = title;
	}

	public void setCPID(String cPID) {
		mCPID = cPID;
	}

	public void setProgramCode(String programCode) {
		mProgramCode = programCode;
	}

	public void setStartDate(String startDate) {
		mStartDate = startDate;
	}

	public void setEndDate(String endDate) {
		mEndDate = endDate;
	}

	public void setWeekCode(String weekCode) {
		mWeekCode = weekCode;
	}

	public void setStartTime(String startTime) {
		mStartTime = startTime;
	}

	public void setEndTime(String endTime) {
		mEndTime = endTime;
	}

	public void setCategory(String category) {
		mCategory = category;
	}

	public void setProgramThumbIMG(String programThumbIMG) {
		mProgramThumbIMG = programThumbIMG;
	}

	public void setProgramPosterIMG(String programPosterIMG) {
		mProgramPosterIMG = programPosterIMG;
	}

	public void setLanguage(String language) {
		mLanguage = language;
	}

	public void setActor(String actor) {
		mActor = actor;
	}

	public void setDirector(String director) {
		mDirector = director;
	}

	public void setWriter(String writer) {
		mWriter = writer;
	}

	public void setHashtag(String hashtag) {
		mHashtag = hashtag;
	}

	/**
	 * Stores the value without checking it against any clip's ID.
	 */
	public void setMasterClipID(String masterClipID) {
		mMasterClipID = masterClipID;
	}

	public void setProgramID(String programID) {
		mProgramID = programID;
	}

	public void setIssueYN(String issueYN) {
		mIssueYN = issueYN;
	}

	public void setEventCode(String eventCode) {
		mEventCode = eventCode;
	}

	public void setProgramIMG(String programIMG) {
		mProgramIMG = programIMG;
	}

	public void setRegDate(String regDate) {
		mRegDate = regDate;
	}

	public void setModifyDate(String modifyDate) {
		mModifyDate = modifyDate;
	}

	public void setSubCategory(String subCategory) {
		mSubCategory = subCategory;
	}

	public void setSearchKeyword(String searchKeyword) {
		mSearchKeyword = searchKeyword;
	}

	public void setReviewURL(String reviewURL) {
		mReviewURL = reviewURL;
	}

	public void setBrandCode(int brandCode) {
		mBrandCode = brandCode;
	}

	/**
	 * Any int is accepted, including negatives; nothing keeps it in step with a list of clips.
	 */
	public void setClipCount(int clipCount) {
		mClipCount = clipCount;
	}

	public void setTargetAge(int targetAge) {
		mTargetAge = targetAge;
	}

	public void setID(String iD) {
		mID = iD;
	}

}
