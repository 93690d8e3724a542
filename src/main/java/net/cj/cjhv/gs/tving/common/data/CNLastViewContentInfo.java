/*
 * Describes one last-viewed content item in a list, extending CNBaseContentInfo with channel,
 * program and movie objects, pause and total time, content, channel, program, episode and live
 * codes, image URLs, a frequency, a view date, a master sequence and an edit-mode selection flag.
 * Most string fields start as "", so their getters return an empty string rather than null before
 * any setter runs; the sub name and the channel, program and movie objects start null. The two
 * detail-line overrides return null, and the content code, no-resize URL and poster URL overrides
 * read this class's own fields.
 */
package net.cj.cjhv.gs.tving.common.data;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class CNLastViewContentInfo extends CNBaseContentInfo
{
    private static final long serialVersionUID = -6863982631433287726L;

    private CNChannelInfo m_channelInfo;

    private CNProgramInfo m_programInfo;

    private CNMovieInfo m_movieInfo;
    
    /**
     * Starts empty and is stored and returned as given; this class does no formatting of it.
     */
    private String m_strFormattedTitle = "";
    
    private String m_strSubName;

    /**
     * Stored as given by setPauseTime with no unit conversion; the formatted total time in
     * m_strTotalTime is a separate value.
     */
    private long m_lPauseTime = 0;

    /**
     * The size of the whole list, stored on each item; it is 0 until setTotalListCount runs.
     */
    private int m_nTotalListCount;
    
    private String m_strTotalTime = "";
    
    private String m_strPauseTime = "";
    
    /**
     * Stored apart from m_channelInfo; setChannelName does not touch the channel object, so the
     * two can differ.
     */
    private String m_strChannelName = "";
    
    private String m_strContentCode ="";
    
    private String m_strViewDate ="";
    
    private Bitmap m_btThumb = null;
    
    private String m_strLiveCode ="";
    
    private String m_strChannelCode ="";
    
    private String m_strNoResizeUrl ="";
    
    private String m_strPosterUrl ="";
    
    private int m_nFreq = 0;
    
    private String m_strEpisodeImgUrl ="";
    
    private String m_strProgramCode="";
    
    private String m_strEpisodeCode="";
    
    private String m_chImageCAIC0100;
    
    private String m_strMasterSeq="";
    
    /**
     * Whether the item is checked in the list's edit mode; false until setSelected.
     */
    private boolean mIsSelected = false;
    
    public String getSubName() {
        return m_strSubName;
    }

    public void setSubName(String subName)
    {
        m_strSubName = subName;
    }

    /**
     * Returns null for this item type, so code that iterates the result through the base type must
     * check for null first.
     */
    @Override
    public ArrayList<String[]> getPurchaseDetailInfoLines()
    {
        return null;
    }

    /**
     * Returns null like getPurchaseDetailInfoLines, so callers need the same null check.
     */
    @Override
    public ArrayList<String[]> getDetailInfoLines()
    {
        return null;
    }
    public String getFormattedTitle() {
        return m_strFormattedTitle;
    }

    public void setFormattedTitle(String value){
    	m_strFormattedTitle = value;
    }

    public CNChannelInfo getChannelInfo()
    {
        return m_channelInfo;
    }

    public void setChannelInfo(CNChannelInfo channelInfo)
    {
        m_channelInfo = channelInfo;
    }

    public CNProgramInfo getProgramInfo()
    {
        return m_programInfo;
    }

    public void setProgramInfo(CNProgramInfo programInfo)
    {
        m_programInfo = programInfo;
    }

    public CNMovieInfo getMovieInfo()
    {
        return m_movieInfo;
    }

    public void setMovieInfo(CNMovieInfo movieInfo)
    {
        m_movieInfo = movieInfo;
    }

    public long getPauseTime() {
        return m_lPauseTime;
    }

    public void setPauseTime(long value)
    {
        m_lPauseTime = value;
    }
    
    public String getTotalTimeFormattedString() {
        return m_strTotalTime;
    }

    public void setTotalTimeFormattedString(String value)
    {
        m_strTotalTime = value;
    }

    public String getChannelName()
    {
        return m_strChannelName;
    }

    public void setChannelName(String channelName)
    {
        m_strChannelName = channelName;
    }

    /**
     * Reads this class's m_strContentCode, so it returns "" until setContentCode runs.
     */
    @Override
    public String getContentCode()
    {
        return m_strContentCode;
    }

    public void setContentCode(String contentCode)
    {
        m_strContentCode = contentCode;
    }

    public String getLiveCode() {
        return m_strLiveCode;
    }

    public void setLiveCode(String liveCode)
    {
        m_strLiveCode = liveCode;
    }

    public String getChannelCode()
    {
        return m_strChannelCode;
    }

    public void setChannelCode(String channelCode)
    {
        m_strChannelCode = channelCode;
    }

    /**
     * Returns this class's field, which is "" until setNoResizeUrl runs.
     */
    @Override
    public String getNoResizeUrl()
    {
        return m_strNoResizeUrl;
    }

    public void setNoResizeUrl(String noResizeUrl)
    {
        m_strNoResizeUrl = noResizeUrl;
    }

    @Override
    public String getPosterUrl()
    {
        return m_strPosterUrl;
    }

    /**
     * Writes this class's m_strPosterUrl, which getPosterUrl here reads back.
     */
    @Override
    public void setPosterUrl(String posterUrl)
    {
        m_strPosterUrl = posterUrl;
    }

    public int getFrequency()
    {
        return m_nFreq;
    }

    public void setFrequency(int freq)
    {
        m_nFreq = freq;
    }

    public String getEpisodeImgUrl() {
        return m_strEpisodeImgUrl;
    }

    public void setEpisodeImgUrl(String episodeImgUrl)
    {
        m_strEpisodeImgUrl = episodeImgUrl;
    }

    public String getProgramCode()
    {
        return m_strProgramCode;
    }

    public void setProgramCode(String programCode)
    {
        m_strProgramCode = programCode;
    }

    public String getEpisodeCode()
    {
        return m_strEpisodeCode;
    }

    public void setEpisodeCode(String episodeCode)
    {
        m_strEpisodeCode = episodeCode;
    }

    public boolean isSelected()
    {
        return mIsSelected;
    }

    public void setSelected(boolean selected)
    {
        mIsSelected = selected;
    }

    public int getTotalListCount() {
        return m_nTotalListCount;
    }

    public void setTotalListCount(int totalListCount) {
        m_nTotalListCount = totalListCount;
    }

    public String getViewDate() {
        return m_strViewDate;
    }

    public void setViewDate(String viewDate) {
        m_strViewDate = viewDate;
    }

    public String getMasterSeq() {
        return m_strMasterSeq;
    }

    public void setMasterSeq(String masterSeq) {
        m_strMasterSeq = masterSeq;
    }
}
