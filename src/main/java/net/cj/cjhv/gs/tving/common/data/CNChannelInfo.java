/*
 * Holds one live channel as a serializable record: its codes, image URLs, what is airing now and
 * next, and flags such as favorite, blocked, on-air and time-shift. The program, movie and clip
 * objects it holds drive the content-facing overrides. getRelatedCode reads only the program's
 * code, and getIncludingContent picks the program before the movie before the clip.
 * getCurrentContentName falls back from program name to episode name to movie name, and
 * getFormattedTitleString appends that name to the channel name. Most other members store and
 * return a value set by whoever fills the record.
 */
package net.cj.cjhv.gs.tving.common.data;

import util.StringHelper;

import com.ralromex.logger.TvingLog;

import java.io.Serializable;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;

public class CNChannelInfo extends CNBaseContentInfo implements Serializable {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 7481852059121884009L;

	/**
	 * Public code constants, kept as raw strings so they can be matched with equals against the
	 * channel code and type fields below.
	 */
	public static final String CHANNEL_CODE_TVING_LIVE = "C15042";
	public static final String CHANNEL_TYPE_CODE_TVING_LIVE = "CPCS0400"; // 티빙 전용 실시간 영상
	public static final String CHANNEL_TYPE_CODE_TVING_TV = "CPCS0300"; // 티빙 서버 내 정의한 실시간
	public static final String CHANNEL_TYPE_CODE_DEFAULT_LIVE = "CPCS0100"; // 실시간 영상

	public static final String CATEGORY_CODE_TVING_TV_MOVIE = "CG100";

	/**
	 * Starts at -1 rather than 0.
	 */
	private long uItemId = -1;
	private String mStillShotThumbURL;
	private String logoImageUrl, verticalImageUrl, horizontalImageUrl;
	private String channelImage_0500, channelImage_3000;
	private String m_strChannelCode;
	private String m_strChannelType;
	private String mCategoryCode;
	private String categoryName;
	private String mEnmCode;
	private String mTeamCode; // (CJ채널)팀 코드
	private String mMappingTagImgUrl; // 매핑 태그 이미지 URL
	private String mMappingTagType; // 매핑 태그 Type
	private boolean mbSubscription; // 매핑 태그 구독채널 여부
	/**
	 * Defaults to false until setRecommend is called, so unrecommended is the state when the
	 * source data gives no value.
	 */
	private boolean mbRecommend = false; // 추천여부

	private boolean isServiceYN; // 서비스 여부
	private boolean isTvingLiveDummyYN; // 티빙 전용 실시간 영상인지 판단
	private String m_strLiveCode;
	private String m_strRealTimeChtp;
	private String m_strCurProgramName;
	private String m_strNextProgramName;
	private String m_strViewingRate;
	private String m_strTagImgUrl;
	private String m_strCurationTitle;
	private String m_strCurEpisodeName;
	private String m_strCurEpisodeGradeCode;
	private String m_strCurMovieName;
	private String m_chHomeMUrl;
	private String m_chImageCAIC0100;
	private String m_strMovieImgUrl;
	/**
	 * No setter exists in this class, so getItemType returns the int default of 0 unless it is
	 * assigned elsewhere.
	 */
	private int mItemType;

	private boolean m_isFavorite;
	/**
	 * The current content: at most one of these is expected to matter at a time, and
	 * getIncludingContent and getRelatedCode read them in program, then movie, then clip order.
	 */
	private CNMovieInfo m_movieInfo;
	private CNProgramInfo m_programInfo;
	private CNClipInfo m_clipInfo;
	private boolean m_isProgram;
	private boolean m_isMovie;
	private boolean m_isTimeShiftAvailable;
	private boolean m_isFreeYN;
	private boolean isBlockYN;
	private boolean isOnAirYN;

	public String getChannelCode() {
		return m_strChannelCode;
	}
    
	public void setChannelCode(String code) {
		m_strChannelCode = code;
	}
    
	public String getChannelType() {
		return m_strChannelType;
	}
    
	public void setChannelType(String type) {
		m_strChannelType = type;
	}

	public String getCategoryCode() {
		return mCategoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.mCategoryCode = categoryCode;
	}

	public String getChannelLogoImageUrl() {
		return this.logoImageUrl;
	}

	public void setChannelLogoImageUrl(String logoImageUrl) {
		this.logoImageUrl = logoImageUrl;
	}

	public String getVerticalImageUrl() {
		return verticalImageUrl;
	}

	public void setVerticalImageUrl(String verticalImageUrl) {
		this.verticalImageUrl = verticalImageUrl;
	}

	public String getHorizontalImageUrl() {
		return horizontalImageUrl;
	}

	public void setHorizontalImageUrl(String horizontalImageUrl) {
		this.horizontalImageUrl = horizontalImageUrl;
	}

	public String getCurrentProgramName() {
		return m_strCurProgramName;
	}

	public String getCurEpisodeGradeCode() {
		return m_strCurEpisodeGradeCode;
	}

	public void setCurEpisodeGradeCode(String code) {
		m_strCurEpisodeGradeCode = code;
	}

	public void setCurrentProgramName(String name) {
		m_strCurProgramName = name;
	}

	public String getCurrentEpisodeName() {
		return m_strCurEpisodeName;
	}

	public void setCurrentEpisodeName(String name) {
		m_strCurEpisodeName = name;
	}

	public String getCurrentMovieName() {
		return m_strCurMovieName;
	}

	public void setCurrentMovieName(String name) {
		m_strCurMovieName = name;
	}

	public String getLiveCode() {
		return m_strLiveCode;
	}

	public void setLiveCode(String code) {
		m_strLiveCode = code;
	}

	public void setServiceYN(boolean isServiceYN) {
		this.isServiceYN = isServiceYN;
	}

	public String getRealTimeChtp() {
		return m_strRealTimeChtp;
	}

	public void setRealTimeChtp(String code) {
		m_strRealTimeChtp = code;
	}

	public String getCurationTitle() {
		return m_strCurationTitle;
	}

	public void setCurationTitle(String title) {
		m_strCurationTitle = title;
	}

	public void setCurrentProgram(boolean isProgram) {
		m_isProgram = isProgram;
	}

	public void setCurrentMovie(boolean isMovie) {
		m_isMovie = isMovie;
	}

	/** Whether the channel is airing a programme (a VOD episode) now. */
	public boolean isCurrentProgram() {
		return m_isProgram;
	}

	/** Whether the channel is airing a movie now. */
	public boolean isCurrentMovie() {
		return m_isMovie;
	}

	public String getTagMappingImageUrl() {
		return mMappingTagImgUrl;
	}

	public void setTagMappingImageUrl(String tagImgUrl) {
		mMappingTagImgUrl = tagImgUrl;
	}

	public void setTagMappingType(String tagType) {
		mMappingTagType = tagType;
	}

	public void setTimeShiftAvailable(boolean TimeShiftAvailable) {
		this.m_isTimeShiftAvailable = TimeShiftAvailable;
	}

	public CNMovieInfo getMovieInfo() {
		return m_movieInfo;
	}

	public void setMovieInfo(CNMovieInfo movieInfo) {
		this.m_movieInfo = movieInfo;
	}

	public CNProgramInfo getProgramInfo() {
		return m_programInfo;
	}

	public void setProgramInfo(CNProgramInfo programInfo) {
		this.m_programInfo = programInfo;
	}

	public CNClipInfo getClipInfo() {
		return m_clipInfo;
	}

	public void setClipInfo(CNClipInfo clipInfo) {
		this.m_clipInfo = clipInfo;
	}

	public void setIsFavorite(boolean isFavorite) {
		m_isFavorite = isFavorite;
	}

	public boolean isBlocked() {
		return isBlockYN;
	}

	public void setBlocked(boolean isBlocked) {
		this.isBlockYN = isBlocked;
	}

	public void setOnAired(boolean isOnAired) {
		this.isOnAirYN = isOnAired;
	}

	public void setEnmCode(String code) {
		this.mEnmCode = code;
	}

	public String getEnmCode() {
		return mEnmCode;
	}

	public String getChannelImage_0500() {
		return channelImage_0500;
	}

	public String getChannelImage_3000() {
		return channelImage_3000;
	}

	public void setChannelImage_0500(String imageUrl) {
		this.channelImage_0500 = imageUrl;
	}

	public void setChannelImage_3000(String imageUrl) {
		this.channelImage_3000 = imageUrl;
	}

	public void setCHImageCAIC0100(String urlStr) {
		m_chImageCAIC0100 = urlStr;
	}

	public String getCHImageCAIC0100() {
		return m_chImageCAIC0100;
	}

	public void setChHomeMUrl(String urlStr) {
		m_chHomeMUrl = urlStr;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String name) {
		categoryName = name;
	}

	/**
	 * Only the program counts here: with a movie or clip set but no program, the result is null,
	 * unlike getIncludingContent.
	 */
	@Override
	public String getRelatedCode() {
		if (m_programInfo != null)
			return m_programInfo.getProgramCode();
		return null;
	}

	/**
	 * 현재 방영중인 콘텐츠의 이름을 반환한다. (프로그램, 에피소드, 영화 중 하나)
	 */
	public String getCurrentContentName() {
	    // Null and empty both count as missing. For example, program "" and episode null with
	    // movie "M" gives "M". When all three are missing, the movie name is returned as it is,
	    // null or empty.
	    String name = m_strCurProgramName;
	    if(name == null || name.isEmpty()) {
            name = m_strCurEpisodeName;
        }
        if(name == null || name.isEmpty()) {
            name = m_strCurMovieName;
        }

        return name;
	}

	/**
	 * 채널 이름과 현재 방영 중인 콘텐츠의 이름을 반환한다.
	 */
	@Override
	public String getFormattedTitleString() {
        // Debug trace of entry and of the built title.
        TvingLog.d(">> CNChannelInfo::getFormattedTitleString()");

        // m_strName is inherited; a null channel name becomes "" so the concatenation below never
        // yields the text "null".
        String name = (null != m_strName) ? m_strName : "";

        String contentName = getCurrentContentName();

        // Only null is skipped, so an empty content name still adds a trailing space: channel "A"
        // with content "" gives "A ".
        if (null != contentName) {
            name += " " + contentName;
        }

        TvingLog.d("-- Title = " + name);

        return name;
    }

	@Override
	public String getContentCode() {
		// For a channel the content code is its channel code.
		return getChannelCode();
	}

	public void setmStillShotThumbURL(String thumbURL) {
		this.mStillShotThumbURL = thumbURL;
	}

	public String getmStillShotThumbURL() {
		return this.mStillShotThumbURL;
	}

	/**
	 * 시청 등급을 지정한다. (15 등)
	 */
	public void setViewingRate(String rate) {
		m_strViewingRate = rate;
	}

	public String getViewingRate() {
		return m_strViewingRate;
	}

	public int getItemType() {
		return mItemType;
	}

	public void setTeamCode(String mTeamCode) {
		this.mTeamCode = mTeamCode;
	}

	public boolean getRecommend() {
		return mbRecommend;
	}

	public void setRecommend(boolean bRecommend) {
		this.mbRecommend = bRecommend;
	}

	@Override
	public String getCastType() {
		// The label comes from a string resource, so it follows the app's locale.
		return StringHelper.getString(null, R.string.cast_type_channel);
	}

	/**
	 * 채널의 상세 정보를 반환한다. - 사용되지 않음.
	 */
	@Override
	public ArrayList<String[]> getDetailInfoLines() {
		// Callers receive null, not an empty list, and must check for it.
		return null;
	}

    /**
     * 채널의 구매 상세 정보를 반환한다. - 사용되지 않음.
     */
    @Override
    public ArrayList<String[]> getPurchaseDetailInfoLines() {
        // Returns null like getDetailInfoLines, so callers must check before iterating.
        return null;
    }

	public boolean isFavorite() {
		return m_isFavorite;
	}

	public String getNextProgramName() {
		return m_strNextProgramName;
	}

	public boolean isTimeShiftAvailable() {
		return m_isTimeShiftAvailable;
	}

	/**
	 * The content the channel is airing: its program first, then its movie, then its clip; null
	 * when none is set.
	 */
	public CNVodInfo getIncludingContent() {
		// A program wins even when a movie or clip is also set; the clip is returned last and may
		// itself be null.
		if (m_programInfo != null) {
			return m_programInfo;
		} else if (m_movieInfo != null) {
			return m_movieInfo;
		}
		return m_clipInfo;
	}
}
