package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Exclusive (featured) block data; the list colour and font colour getters add a leading '#' on
 * first read and keep the prefixed value.
 */
public class CNExclusiveInfo  extends CNBaseContentInfo implements Serializable{

	
	/**
	 * Same serialVersionUID as CNFanActivityInfo; the two classes are distinct types, so the
	 * shared value does not make their streams interchangeable.
	 */
	private static final long serialVersionUID = -7966669053219385909L;
	
	/* 19세 이상 여부 */
	protected boolean adult_yn = false;
	
	/** 시작일시 */
	private String  mStartDate;
	
	/** 종료일시 */
	private String  mEndDate;
	
	/** 사용 여부 */
	private Boolean mUseYn;
	
	/** 제목 */
	private String  mTitle;
	
	/** 콘텐츠 구분 */
	private String  mContentsCode;
	
	/** 콘텐츠 정보 */
	private ArrayList<CNContentInfo> mContentInfo;
	
	/** 설명 */
	private String  mDescription;
	
	/** 테마 구분 */
	private String  mThemeType;
	
	/** 테마 번호 */
	private int     mThemeSeq;
	
	/** 목록 길이 구분 */
	private String  mListLengthType;
	
	/** 목록 이미지 이미지 URL */
	private String  mListImage;
	
	/** 목록 이미지 이미지링크 타입 */
	private String  mListImageType;
	
	/** 목록 이미지 이미지링크 URL */
	private String  mListImageLinkUrl;
	
	/** 목록 이미지 이미지링크 move type */
	private String  mListImageLinkMoveType;
	
	/** 목록 배경 이미지 URL */
	private String  mListBackgroundImage;
	
	/** 목록 배경 색상  - RGB (#000000~#FFFFFF) */
	private String  mListBackgroundColor;
	
	/** 목록 2배 길이 배경 색상  - RGB (#000000~#FFFFFF) */
	private String  mListBackgroundColor2;
	
	/** 본문 이미지 URL */
	private String  mBodyImage;
	
	/** 본문 이미지 타입 */
	private String  mBodyImageType;
	
	/** 본문 이미지링크 URL */
	private String  mBodyImageLinkUrl;
	
	/** 본문 이미지 링크 move type */
	private String  mBodyImageLinkMoveType;
	
	/** 제목 폰트색상 - RGB(#000000~#FFFFFF) */
	private String  mTitleFontColor;
	
	/** 보조제목 폰트색상 - RGB(#000000~#FFFFFF) */
	private String  mSubTitleFontColor;
	
	/** 추천 여부 */
	private Boolean mRecommendYn;
	
	/** 프로그램 정보 */
	private CNProgramInfo mProgramInfo;
	
	/** 클립 정보 */
	private CNClipInfo    mClipInfo;
	
	/** 영화 정보 */
	private CNMovieInfo   mMovieInfo;
	
	/** 채널 정보 */
	private CNChannelInfo mChannelInfo;
	
	/** Template Type */
	private String mTemplateType;
	
	
	/**
	 * Written and read only through setMoreUrl/getMoreUrl; null until set.
	 */
	private String m_strMoreUrl;
	/**
	 * 상세 정보를 반환한다.
	 * 
	 * @return null	해당사항 없음
	 */
	@Override
	public ArrayList<String[]> getDetailInfoLines() {
		// Exclusive blocks show no detail lines, so callers must handle null rather than an empty
		// list.
		return null;
	}
	
	/**
	 * 구매 상세 정보를 반환한다.
	 * 
	 * @return null	해당사항 없음
	 */
	@Override
	public ArrayList<String[]> getPurchaseDetailInfoLines() {
		return null;
	}

	@Override
	public String getContentCode() {
		return mContentsCode;
	}

	public String getListImage() {
		return mListImage;
	}
	
	public void setAdultYN(boolean yn) {
		adult_yn = yn;
	}

	public ArrayList<CNContentInfo> getContentList() {
		return mContentInfo;
	}

	public boolean isAdultYN() {
		return adult_yn;
	}

	/** 시작일시 */
	public String getStartDate() {
		return mStartDate;
	}

	public void setStartDate(final String strStartDate) {
		this.mStartDate = strStartDate;
	}

	/** 종료일시 */
	public String getEndDate() {
		return mEndDate;
	}
	
	public void setEndDate(final String strEndDate) {
		this.mEndDate = strEndDate;
	}

	/** 사용 여부 */
	public Boolean getUseYn() {
		return mUseYn;
	}

	public void setUseYn(final Boolean btUseYn) {
		this.mUseYn = btUseYn;
	}

	/** 제목 */
	public String getTitle() {
		return mTitle;
	}
	
	public void setTitle(final String strTitle) {
		this.mTitle = strTitle;
	}

	/** 콘텐츠 구분 */
	public void setContentCode(final String strContentsCode) {
		this.mContentsCode = strContentsCode;
	}

	/** 콘텐츠 정보 */
	public void setContentInfo(ArrayList<CNContentInfo> contentInfo) {
		mContentInfo = contentInfo;
	}

	/** 설명 */
	public String getmDescription() {
		return mDescription;
	}
	
	public void setmDescription(final String strmDescription) {
		this.mDescription = strmDescription;
	}

	/** 테마 구분 */
	public String getThemeType() {
		return mThemeType;
	}

	public void setThemeType(final String strThemeType) {
		this.mThemeType = strThemeType;
	}

	/** 테마 번호 */
	public int getThemeSeq() {
		return mThemeSeq;
	}
	
	public void setThemeSeq(final int nThemeSeq) {
		this.mThemeSeq = nThemeSeq;
	}

	/** 목록 길이 구분 */
	public String getListLengthType() {
		return mListLengthType;
	}

	public void setListLengthType(final String strListLengthType) {
		this.mListLengthType = strListLengthType;
	}

	/** 목록 이미지 이미지 URL */
	public void setListImage(final String strListImage) {
		this.mListImage = strListImage;
	}

	/** 목록 이미지 이미지링크 타입 */
	public String getListImageType() {
		return mListImageType;
	}
	
	public void setListImageType(final String strListImageType) {
		this.mListImageType = strListImageType;
	}

	/** 목록 이미지 이미지링크 URL */
	public String getListImageLinkUrl() {
		return mListImageLinkUrl;
	}
	
	public void setListImageLinkUrl(final String strListImageLinkUrl) {
		this.mListImageLinkUrl = strListImageLinkUrl;
	}

	/** 목록 이미지 이미지링크 move type */
	public String getListImageLinkMoveType() {
		return mListImageLinkMoveType;
	}
	
	public void setListImageLinkMoveType(final String strListImageLinkMoveType) {
		this.mListImageLinkMoveType = strListImageLinkMoveType;
	}

	/** 목록 배경 이미지 URL */
	public String getListBackgroundImage() {
		return mListBackgroundImage;
	}

	public void setListBackgroundImage(final String strListBackgroundImage) {
		this.mListBackgroundImage = strListBackgroundImage;
	}

	/** 목록 배경 색상  - RGB (#000000~#FFFFFF) */
	public String getListBackgroundColor() {
		// Normalises a colour like "FF0000" to "#FF0000" and stores it back, so later reads skip
		// the concat; null stays null and an already prefixed value is left unchanged.
		if (mListBackgroundColor != null && mListBackgroundColor.startsWith("#") == false) {
			mListBackgroundColor = "#" + mListBackgroundColor;
		}
		return mListBackgroundColor;
	}

	public void setListBackgroundColor(final String strListBackgroundColor) {
		this.mListBackgroundColor = strListBackgroundColor;
	}

	/** 목록 2배 길이 배경 색상  - RGB (#000000~#FFFFFF) */
	public String getListBackgroundColor2() {
		// Same '#' normalisation as getListBackgroundColor, for the double-length list background.
		if (mListBackgroundColor2 != null && mListBackgroundColor2.startsWith("#") == false) {
			mListBackgroundColor2 = "#" + mListBackgroundColor2;
		}
		return mListBackgroundColor2;
	}
	
	public void setListBackgroundColor2(final String strListBackgroundColor2) {
		this.mListBackgroundColor2 = strListBackgroundColor2;
	}

	/** 본문 이미지 URL */
	public String getBodyImage() {
		return mBodyImage;
	}
	
	public void setBodyImage(final String strBodyImage) {
		this.mBodyImage = strBodyImage;
	}

	/** 본문 이미지 타입 */
	public String getBodyImageType() {
		return mBodyImageType;
	}
	
	public void setBodyImageType(final String strBodyImageType) {
		this.mBodyImageType = strBodyImageType;
	}

	/** 본문 이미지링크 URL */
	public String getBodyImageLinkUrl() {
		return mBodyImageLinkUrl;
	}
	
	public void setBodyImageLinkUrl(final String strBodyImageLinkUrl) {
		this.mBodyImageLinkUrl = strBodyImageLinkUrl;
	}

	/** 본문 이미지 링크 move type */
	public String getBodyImageLinkMoveType() {
		return mBodyImageLinkMoveType;
	}

	public void setBodyImageLinkMoveType(final String strBodyImageLinkMoveType) {
		this.mBodyImageLinkMoveType = strBodyImageLinkMoveType;
	}

	/** 제목 폰트색상 - RGB(#000000~#FFFFFF) */
	public String getTitleFontColor() {
		// Same '#' normalisation; e.g. "333333" becomes "#333333" and is cached in the field.
		if (mTitleFontColor != null && mTitleFontColor.startsWith("#") == false) {
			mTitleFontColor = "#" + mTitleFontColor;
		}
		return mTitleFontColor;
	}
	
	public void setTitleFontColor(final String strTitleFontColor) {
		this.mTitleFontColor = strTitleFontColor;
	}

	/** 보조제목 폰트색상 - RGB(#000000~#FFFFFF) */
	public String getSubTitleFontColor() {
		// Same '#' normalisation for the subtitle font colour.
		if (mSubTitleFontColor != null && mSubTitleFontColor.startsWith("#") == false) {
			mSubTitleFontColor = "#" + mSubTitleFontColor;
		}
		return mSubTitleFontColor;
	}
	
	public void setSubTitleFontColor(final String strSubTitleFontColor) {
		this.mSubTitleFontColor = strSubTitleFontColor;
	}

	/** 추천 여부 */
	public Boolean getRecommendYn() {
		return mRecommendYn;
	}

	public void setRecommendYn(final Boolean btRecommendYn) {
		this.mRecommendYn = btRecommendYn;
	}

	/** 프로그램 정보 */
	public CNProgramInfo getProgramInfo() {
		return mProgramInfo;
	}
	
	public void setProgramInfo(final CNProgramInfo programInfo) {
		this.mProgramInfo = programInfo;
	}

	/** 클립 정보 */
	public CNClipInfo getClipInfo() {
		return mClipInfo;
	}
	
	public void setClipInfo(final CNClipInfo clipInfo) {
		this.mClipInfo = clipInfo;
	}

	/** 영화 정보 */
	public CNMovieInfo getMovieInfo() {
		return mMovieInfo;
	}
	
	public void setMovieInfo(final CNMovieInfo movieInfo) {
		this.mMovieInfo = movieInfo;
	}

	/** 채널 정보 */
	public CNChannelInfo getChannelInfo() {
		return mChannelInfo;
	}
	
	public void setChannelInfo(final CNChannelInfo channelInfo) {
		this.mChannelInfo = channelInfo;
	}

	/**
	 * 단말 노출여부
	 * @return
	 */
	public boolean isShowEveryOne() {
		return mIsShowEveryOne;
	}

	public void setIsShowEveryOne(boolean isShowEveryOne) {
		this.mIsShowEveryOne = isShowEveryOne;
	}

	/**
	 * Defaults to false, so the block counts as not shown on every device until
	 * setIsShowEveryOne(true).
	 */
	private boolean mIsShowEveryOne;

	/**
	 * Template Type 설정
	 * @param strTemplateType
	 */
	public void setTemplateType(String strTemplateType) {
		 this.mTemplateType=strTemplateType ;
		 return;
	}
	
	/**
	 * Template Type 리턴
	 * @return
	 */
	public String getTemplateType() {
		 return this.mTemplateType;
	}

	public void setMoreUrl(String strLink) {
		m_strMoreUrl = strLink;
	}
	public String getMoreUrl() {
		return m_strMoreUrl;
	}
	
}
