/*
 * Carries one magazine entry as a mutable, serializable value object: text and author data, open
 * and close scheduling strings, display and recommendation flags, counters, and references to a
 * channel object and a program object. Setters store what they are given and getters return it,
 * with no field computed from another, so related values such as a date, a time and a combined
 * date-time must each be set separately. String and object fields start as null while the counters
 * start at zero, so readers must null-check any value that might not have been set.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

public class CNMagazineInfo implements Serializable {
    /**
     * The int literal -2244 widens to the long -2244L; keeping it unchanged lets data serialized
     * by this class stay readable after compatible edits such as adding fields.
     */
    private static final long serialVersionUID = -2244;

    /**
     * Unlike CNLoginInfo, the String fields here have no initializer and start as null.
     */
    private String mAloneCD;
    private String mAloneMTypeCD;
    private String mAuthorImage;
    private String mAuthorName;
    /**
     * The explicit 0 matches Java's default for int, and no setter checks range, so negative or
     * arbitrary counts are stored as given.
     */
    private int mAuthorSeq			= 0;
    private String mAuthorText;
    private String mAuthorUrl;
    /**
     * Serialized along with this object because it is not transient, so writeObject succeeds only
     * if CNChannelInfo is Serializable, and likewise CNProgramInfo for mProgramInfo.
     */
    private CNChannelInfo mChannelInfo;
    /**
     * Close and open values are each held in three independent strings; setCloseDate does not
     * update mCloseDateTime or mCloseTime, so callers must keep them consistent.
     */
    private String mCloseDate;
    private String mCloseDateTime;
    private String mCloseTime;
    private String mContents;
    private int mCount				= 0;
    private String mDelYN;
    private int mHit				= 0;
    private String mID;
    private String mInsertDate;
    private String mMainShowCD;
    private String mNaverKey;
    private String mOpenDate;
    private String mOpenDateTime;
    private String mOpenTime;
    private String mPGM_CD;
    private CNProgramInfo mProgramInfo;
    private String mProgramName;
    /**
     * Typed as Object, so any value can be stored and callers must check the runtime type before
     * casting; when the object is serialized, the value present must itself be Serializable or
     * writeObject throws NotSerializableException.
     */
    private Object mRecommendOrd;
    private Object mRecommendTop;
    private String mRecommendYN;
    private int mRelationCount		= 0;
    private int mScore				= 0;
    private Object mShortclipCD;
    private String mShowYN;
    private String mThumbImage;
    private String mThumbLink;
    private String mThumbLinkYN;
    private String mTitle;
    private String mTvingKey;
    /**
     * The same Object rule as mRecommendOrd applies; this field has no m prefix and is read with
     * getTag.
     */
    private Object tag;

    /**
     * Declared apart from the others and without the m prefix, but handled like any other String
     * field, including starting as null.
     */
    private String hasMoreYN;

    public String getAloneCD() {
        return mAloneCD;
    }

    public String getAloneMTypeCD() {
        return mAloneMTypeCD;
    }

    public String getAuthorImage() {
        return mAuthorImage;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public int getAuthorSeq() {
        return mAuthorSeq;
    }

    public String getAuthorText() {
        return mAuthorText;
    }

    public String getAuthorUrl() {
        return mAuthorUrl;
    }

    public CNChannelInfo getChannelInfo() {
        return mChannelInfo;
    }

    public String getCloseDate() {
        return mCloseDate;
    }

    public String getCloseDateTime() {
        return mCloseDateTime;
    }

    public String getCloseTime() {
        return mCloseTime;
    }

    public String getContents() {
        return mContents;
    }

    public int getCount() {
        return mCount;
    }

    public String getDelYN() {
        return mDelYN;
    }

    public String getHasMoreYN() {
        return hasMoreYN;
    }

    public int getHit() {
        return mHit;
    }

    public String getID() {
        return mID;
    }

    public String getInsertDate() {
        return mInsertDate;
    }

    public String getMainShowCD() {
        return mMainShowCD;
    }

    public String getNaverKey() {
        return mNaverKey;
    }

    public String getOpenDate() {
        return mOpenDate;
    }

    public String getOpenDateTime() {
        return mOpenDateTime;
    }

    public String getOpenTime() {
        return mOpenTime;
    }

    public String getPGM_CD() {
        return mPGM_CD;
    }

    public CNProgramInfo getProgramInfo() {
        return mProgramInfo;
    }

    public String getProgramName() {
        return mProgramName;
    }

    public Object getRecommendOrd() {
        return mRecommendOrd;
    }

    public Object getRecommendTop() {
        return mRecommendTop;
    }

    public String getRecommendYN() {
        return mRecommendYN;
    }

    public int getRelationCount() {
        return mRelationCount;
    }

    public int getScore() {
        return mScore;
    }

    public Object getShortclipCD() {
        return mShortclipCD;
    }

    public String getShowYN() {
        return mShowYN;
    }

    public Object getTag() {
        return tag;
    }

    public String getThumbImage() {
        return mThumbImage;
    }

    public String getThumbLink() {
        return mThumbLink;
    }

    public String getThumbLinkYN() {
        return mThumbLinkYN;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTvingKey() {
        return mTvingKey;
    }

    /**
     * Each parameter shares its field's name, so the this. prefix is what makes the assignment
     * reach the field; without it the parameter would be assigned to itself and the field would
     * stay null.
     */
    public void setAloneCD(String mAloneCD) {
        this.mAloneCD = mAloneCD;
    }

    public void setAloneMTypeCD(String mAloneMTypeCD) {
        this.mAloneMTypeCD = mAloneMTypeCD;
    }

    public void setAuthorImage(String mAuthorImage) {
        this.mAuthorImage = mAuthorImage;
    }

    public void setAuthorName(String mAuthorName) {
        this.mAuthorName = mAuthorName;
    }

    public void setAuthorSeq(int mAuthorSeq) {
        this.mAuthorSeq = mAuthorSeq;
    }

    public void setAuthorText(String mAuthorText) {
        this.mAuthorText = mAuthorText;
    }

    public void setAuthorUrl(String mAuthorUrl) {
        this.mAuthorUrl = mAuthorUrl;
    }

    /**
     * Stores the reference, not a copy, so later changes to the passed CNChannelInfo are visible
     * through getChannelInfo.
     */
    public void setChannelInfo(CNChannelInfo mChannelInfo) {
        this.mChannelInfo = mChannelInfo;
    }

    public void setCloseDate(String mCloseDate) {
        this.mCloseDate = mCloseDate;
    }

    public void setCloseDateTime(String mCloseDateTime) {
        this.mCloseDateTime = mCloseDateTime;
    }

    public void setCloseTime(String mCloseTime) {
        this.mCloseTime = mCloseTime;
    }

    public void setContents(String mContents) {
        this.mContents = mContents;
    }

    public void setCount(int mCount) {
        this.mCount = mCount;
    }

    public void setDelYN(String mDelYN) {
        this.mDelYN = mDelYN;
    }

    public void setHasMoreYN(String hasMoreYN) {
        this.hasMoreYN = hasMoreYN;
    }

    public void setHit(int mHit) {
        this.mHit = mHit;
    }

    /**
     * mID is whatever string the caller supplies; nothing here enforces uniqueness across
     * instances.
     */
    public void setID(String mID) {
        this.mID = mID;
    }

    public void setInsertDate(String mInsertDate) {
        this.mInsertDate = mInsertDate;
    }

    public void setMainShowCD(String mMainShowCD) {
        this.mMainShowCD = mMainShowCD;
    }

    public void setNaverKey(String mNaverKey) {
        this.mNaverKey = mNaverKey;
    }

    public void setOpenDate(String mOpenDate) {
        this.mOpenDate = mOpenDate;
    }

    public void setOpenDateTime(String mOpenDateTime) {
        this.mOpenDateTime = mOpenDateTime;
    }

    public void setOpenTime(String mOpenTime) {
        this.mOpenTime = mOpenTime;
    }

    public void setPGM_CD(String mPGM_CD) {
        this.mPGM_CD = mPGM_CD;
    }

    public void setProgramInfo(CNProgramInfo mProgramInfo) {
        this.mProgramInfo = mProgramInfo;
    }

    public void setProgramName(String mProgramName) {
        this.mProgramName = mProgramName;
    }

    public void setRecommendOrd(Object mRecommendOrd) {
        this.mRecommendOrd = mRecommendOrd;
    }

    public void setRecommendTop(Object mRecommendTop) {
        this.mRecommendTop = mRecommendTop;
    }

    public void setRecommendYN(String mRecommendYN) {
        this.mRecommendYN = mRecommendYN;
    }

    public void setRelationCount(int mRelationCount) {
        this.mRelationCount = mRelationCount;
    }

    public void setScore(int mScore) {
        this.mScore = mScore;
    }

    public void setShortclipCD(Object mShortclipCD) {
        this.mShortclipCD = mShortclipCD;
    }

    public void setShowYN(String mShowYN) {
        this.mShowYN = mShowYN;
    }

    /**
     * Accepts any object; the Object field serialization rule above applies to whatever is stored
     * here.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setThumbImage(String mThumbImage) {
        this.mThumbImage = mThumbImage;
    }

    public void setThumbLink(String mThumbLink) {
        this.mThumbLink = mThumbLink;
    }

    public void setThumbLinkYN(String mThumbLinkYN) {
        this.mThumbLinkYN = mThumbLinkYN;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setTvingKey(String mTvingKey) {
        this.mTvingKey = mTvingKey;
    }
}
