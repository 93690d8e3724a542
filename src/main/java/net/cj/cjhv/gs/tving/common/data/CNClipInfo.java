/*
 * Holds a short clip as a serializable VOD record, linking it to its program and channel and
 * naming the program, movie or episode it comes from. It maps a grade code to a localized grade
 * label. It formats the inherited duration as mm:ss or as whole minutes, and builds detail rows of
 * view count and duration. getRelatedCode prefers the episode code over the movie code,
 * getContentCode returns the clip code, and getVodType always returns the short-clip type.
 */
package net.cj.cjhv.gs.tving.common.data;

import android.content.res.Resources;

import util.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;

import net.cj.cjhv.gs.tving.CNApplication;

/**
 * 클립 정보를 구성하기 위한 데이터 클래스
 */
public class CNClipInfo extends CNVodInfo implements Serializable {

	private static final long serialVersionUID = 215717216973678902L;

    public static final String VOD_TYPE_SHORTCLIP = "CSMD0400";

    private CNProgramInfo m_programInfo;
	private CNChannelInfo m_channelInfo;

	protected String m_strVodCode;
	private String m_strClipGroupCode;
	protected String m_strProgreamName;
	protected String m_strMovieName;
	private String m_strParentContentType;
	/**
	 * The episode's own number and length in seconds, kept apart from the clip's inherited
	 * duration.
	 */
	private int m_episodeFrequency;
	private int m_episodeDuration;
	private String m_episodeName;
	private String m_episodeSynopsis;
	private String m_strEpisodeMinute;

	/**
	 * Lazily filled minute-unit labels, cached after the first call to the formatters below.
	 */
	private String m_strInserDate;
	private String m_strMinute;

	public String getClipGroupCode() {
		return m_strClipGroupCode;
	}
	public void setClipGroupCode(String strClipGroupCode) {
		m_strClipGroupCode = strClipGroupCode;
	}

	public void setCEpisodeSynopsis(String cEpisodeSynopsis) {
		m_episodeSynopsis = cEpisodeSynopsis;
	}
	public String getCEpisodeSynopsis() {  
		return m_episodeSynopsis;
	}

	public String getVodCode() {
		return m_strVodCode;
	}
    public void setVodCode(String vodCode) {
        m_strVodCode = vodCode;
    }

	public CNProgramInfo getProgramInfo() {
		return m_programInfo;
	}
	public void setProgramInfo(CNProgramInfo programInfo) {
		m_programInfo = programInfo;
	}

	public int getEpisodeFrequency() {
		return m_episodeFrequency;
	}
	public void setEpisodeFrequency(int epiFrequency) {
		m_episodeFrequency = epiFrequency;
	}

	public int getEpisodeDuration() {
		return m_episodeDuration;
	}
	public void setEpisodeDuration(int epiDuration) {
		m_episodeDuration = epiDuration;
	}

	public String getInserDate() {
		return m_strInserDate;
	}
	public void setInserDate(String date) {
		m_strInserDate = date;
	}
	
	@Override
	public String getEpisodeName() {
		return m_episodeName;
	}
	@Override
	public void setEpisodeName(String episodeName) {
		m_episodeName = episodeName;
	}

	/**
	 * 클립이 포함된 프로그램의 이름을 반환한다.
	 * @return
	 *     클립이 포함된 프로그램 이름
	 */
	@Override
	public String getProgramName() {
		return m_strProgreamName;
	}
	@Override
	public void setProgramName(String programName) {
		m_strProgreamName = programName;
	}

	/**
	 * 클립이 포함된 영화의 이름을 반환한다.
	 */
	public String getMovieName() {
		return m_strMovieName;
	}
	public void setMovieName(String movieName) {
		m_strMovieName = movieName;
	}

	/**
	 * 클립의 원 컨텐츠의 종류를 반환한다.
	 */
	public String getParentContentType() {
		return m_strParentContentType;
	}
	public void setParentContentType(String contentType) {
		m_strParentContentType = contentType;
	}

	/**
	 * 클립의 시청 등급을 설정한다.
	 */
	public void setViewingGrade(String strGradeCode) {
		// Reset first, so a null or unknown code leaves an empty label instead of the previous
		// grade. The literal-first equals also makes a null code fall through. For example,
		// "CPTG0400" fills the age format with 15.
		m_strViewGrade = "";
		if ( "CPTG0100".equals(strGradeCode) ) {
			m_strViewGrade = StringHelper.getString(null, R.string.grade_all);
		} else if ( "CPTG0200".equals(strGradeCode) ) {
			m_strViewGrade = String.format(StringHelper.getString(null, Integer.valueOf(R.string.grade_age_format)), 7 );
		} else if ( "CPTG0300".equals(strGradeCode) ) {
			m_strViewGrade = String.format(StringHelper.getString(null, Integer.valueOf(R.string.grade_age_format)), 12 );
		} else if ( "CPTG0400".equals(strGradeCode) ) {
			m_strViewGrade = String.format(StringHelper.getString(null, Integer.valueOf(R.string.grade_age_format)), 15 );
		} else if ( "CPTG0500".equals(strGradeCode) ) {
			m_strViewGrade = String.format(StringHelper.getString(null, Integer.valueOf(R.string.grade_age_format)), 19 );
		}

	}

	/**
	 * 클립의 시청 등급을 반환한다. (전체, 15 등)
	 */
	public String getViewingGrade() {
		return m_strViewGrade;
	}

    @Override
    public CNChannelInfo getChannelInfo() {
        return m_channelInfo;
    }

    @Override
    public void setChannelInfo(CNChannelInfo channelInfo) {
        this.m_channelInfo = channelInfo;
    }

	@Override
	public String getFormattedTitleString() {
		return m_strName;
	}

	@Override
	public String getContentCode() {
		return getClipCode();
	}

	@Override
	public String getRelatedCode() {
		String episodeCode = getEpisodeCode();
		// The movie code is used only when the episode code is null; an empty episode code is
		// returned as is.
		return episodeCode == null ? getMovieCode() : episodeCode;
	}

	/**
	 * 클립의 영상 종류를 반환한다.
	 */
	@Override
	public String getVodType() {
		return VOD_TYPE_SHORTCLIP;
	}

	@Override
	public String getDurationFormattedString() {
		// Treats m_nDuration as seconds: 125 gives "02:05". Minutes are not wrapped into hours, so
		// 3725 gives "62:05".
		int nMinutes = m_nDuration / 60;
		int nSeconds = m_nDuration % 60;
		return String.format(Locale.KOREA, "%02d:%02d", nMinutes, nSeconds);
	}

	public String getDurationMinFormattedString() {
		// Whole minutes, truncated: 119 seconds gives 1 followed by the cached unit label.
		int nMinutes = m_nDuration / 60;
		if ( null == m_strMinute ) {
			m_strMinute = StringHelper.getString(null, R.string.minute_unit);
		}
		return nMinutes + m_strMinute;
	}

	public String getEpisodeDurationFormattedString() {
		// Same as getDurationMinFormattedString but for the episode's duration, with its own
		// cached unit label.
		int nMinutes = m_episodeDuration / 60;
		if ( null == m_strEpisodeMinute ) {
			m_strEpisodeMinute = StringHelper.getString(null, R.string.minute_unit);
		}
		return nMinutes + m_strEpisodeMinute;
	}

	/**
	 * 클립의 캐스트 타입을 반환한다.
	 */
	@Override
	public String getCastType() {
		return StringHelper.getString(null, R.string.cast_type_clip);
	}

    /**
     * 클립 관련 정보를 반환한다.
     */
    @Override
    public ArrayList<String[]> getDetailInfoLines() {
        ArrayList<String[]> detailInfoLines = new ArrayList<>();
        // Reads labels through the application context's resources, so the application context
        // must be available when this runs.
        Resources r = CNApplication.getContext().getResources();

        // The view-count row is always added.
        detailInfoLines.add(new String[] {r.getString(R.string.view_count), getViewCountFormattedString()});
        // The duration row is added only for a positive duration, so a clip with 0 seconds gets a
        // single row.
        if ( m_nDuration > 0 ) {
            detailInfoLines.add(new String[] {r.getString(R.string.duration), getDurationFormattedString()});
        }

        return detailInfoLines;
    }

}
