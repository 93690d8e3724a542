/*
 * Holds the fields of one on-demand broadcast episode as a Serializable subclass of
 * CNBaseContentInfo, and most members are plain accessors. A smaller group turns those fields into
 * display text through resources from CNApplication's context and StringHelper: supported-device
 * labels, detail-screen rows, the title, durations and joined cast lists. Episode image methods
 * build URLs from the stored image path, and the no-argument variant caches a resized URL and
 * rewrites the stored path to an absolute one. The expiration date comes from a Date or a
 * 14-character timestamp string, and expiry checks and remaining-day counts are computed from it.
 */
package net.cj.cjhv.gs.tving.common.data;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.ralromex.logger.TvingLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.cj.cjhv.gs.tving.CNApplication;
import lw.DeviceCodes;

import net.cj.cjhv.gs.tving.R;

import util.StringHelper;

public class CNVodInfo extends CNBaseContentInfo implements Serializable
{
    private static final long serialVersionUID = 742116525952119424L;

    /**
     * Equals 24 * 60 * 60 * 1000; getRestUsingDays divides the remaining milliseconds by it.
     */
    private static final long  ONE_DAY_MILLISECONDS = 86400000L;

    /**
     * getVodType returns this constant for every instance.
     */
    public static final String VOD_TYPE_BROADCAST = "CSMD0100";

    /**
     * Starts at -1; getFormattedTitleString treats only values above zero as a set frequency,
     * subject to the clip type check there.
     */
    protected int    m_nFrequency   = -1;
    /**
     * Filled only by the String overload of setFrequency and read by getFrequencyString; it is
     * independent of m_nFrequency, and neither setter updates the other.
     */
    protected String m_strFrequency = null;
    protected String m_strGenre;
    protected String m_strSubGenre;
    protected String m_strViewGrade; // 시청등급
    protected String m_strSubTitle;
    protected String m_strSynopsis;// 개요
    protected String m_strEpisodeSynopsis;// 회차 개요
    protected int    m_nDownloadedCount;
    protected int    m_nTotalDownloadableCount;
    protected int    m_nTotalViewCount;
    protected int    m_nDailyViewCount;
    protected int    m_nWeeklyViewCount;
    protected int    m_nPriceOfSerchItem;
    protected boolean m_isFreeYN;

    protected String[] m_actors;
    protected String m_lastFrequencyYN;

    /**
     * Null means no expiry: isExpirationDateOver then reports false and getRestUsingDays reports
     * 0.
     */
    protected Date    m_expirationDate; // 유효일자, VOD 기간
    protected String  m_strDrmVodCode; // VOD code
    private String    m_strClipCode;
    protected String  m_strENMCode;
    protected String  m_strProgreamCode;
    protected String  m_strEpisodeCode;
    protected String  m_strEpisodeName;
    protected String  m_strEpisodeImgUrl;
    protected String  m_strChannelCode;
    protected String  m_strChannelName;
    protected String  m_strMainCategoryCode;
    protected String  m_strSubCategoryCode;
    protected String[]  m_displayCategory;
    private String[]  m_directors;
    protected String  m_writers;
    protected String  m_programImage;
    protected String  m_strProgramName;
    protected long    m_schedule_broadcast_date;
    protected long    m_schedule_broadcast_start_time;
    protected long    m_schedule_broadcast_end_time;
    protected String  m_smr_program_code;
    protected String  m_story;
    protected String  m_broadcastHour;
    protected String  m_broadcastMinute;
    protected String  m_broadcastState;
    protected String  m_strBraodcastDate;
    protected String  m_pgmHomeMUrl;

    private String season_pgm_code;
    private String season_pgm_no;

    /**
     * Raw content code; getContentCode falls back to the episode code when this is empty, and
     * getSContentCode returns it unchanged.
     */
    protected String      m_contentCode; // content_code
    private String        mEpisodeEnmCode;

    private String appleYn;
    private String broad_end_dt;

    protected String displayTitle;
    /**
     * Lazily cached minute unit string, filled on the first call to getDurationFormattedString.
     */
    private String m_strMinute;
    private String m_strMovieCode;

    private String verticalImageUrl;
    private String horizontalImageUrl;

    private String pip_cliptype;
    private String pip_media_url;

    protected String mPosterImgUrl;

    protected int mItemType;
    private String episodeImageUrl;
    protected int episodeSort;

    protected CNChannelInfo m_channelInfo;
    protected CNMovieInfo mMovieInfo;

    /**
     * Kept non-null: it starts as "0" and setLastPlayTime replaces null with "0".
     */
    private String m_lastPlayTime = "0";

    private boolean mbPick = false;
    protected boolean isSelected = false;

    protected int skipSec = 0;
    private boolean mbRecommend = false;

    protected String  viewDate;
    protected String  vodType;

    public String getMovieCode() {
        return m_strMovieCode;
    }

    public void setMovieCode(String strMovieCode) {
        m_strMovieCode = strMovieCode;
    }

    public String getProgramVerticalImageUrl() {
        return verticalImageUrl;
    }

    public void setProgramVerticalImageUrl(String sProgramVerticalImageUrl) {
        verticalImageUrl = sProgramVerticalImageUrl;
    }

    public String getProgramHorizontalImageUrl() {
        return horizontalImageUrl;
    }

    public void setProgramHorizontalImageUrl(String sProgramHorizontalImageUrl) {
        horizontalImageUrl = sProgramHorizontalImageUrl;
    }

    public String getPip_media_url()
    {
        return pip_media_url;
    }

    public String getPip_cliptype()
    {
        return pip_cliptype;
    }

    public void setPip_media_url(String pip_media_url)
    {
        this.pip_media_url = pip_media_url;
    }

    public void setPip_cliptype(String pip_cliptype)
    {
        this.pip_cliptype = pip_cliptype;
    }

    public String getBroad_end_dt()
    {
        return broad_end_dt;
    }

    public void setBroad_end_dt(String broad_end_dt)
    {
        this.broad_end_dt = broad_end_dt;
    }

    public String getAppleYn() {
        return appleYn;
    }

    public void setAppleYn(String appleYn) {
        this.appleYn = appleYn;
    }

    public String getPgmHomeMUrl() {
        return m_pgmHomeMUrl;
    }

    public void setPgmHomeMUrl(String m_pgmHomeMUrl) {
        this.m_pgmHomeMUrl = m_pgmHomeMUrl;
    }

    @Override
    public String[] getSupportDevices()
    {
        // Stays null when no supported codes are set, so callers get null rather than an empty
        // array.
        String[] supportDevices = null;
        Resources res = CNApplication.getContext().getResources();

        if( !TextUtils.isEmpty( getSupportedCodes() ) )
        {
            // Slot 0 holds the label and slot 1 the joined device names; slot 1 stays null when
            // none of the three codes below is present.
            supportDevices = new String[2];
            supportDevices[0] = res.getString( R.string.support_devices_label );	// label

            StringBuilder sb = new StringBuilder();
            String strCodes = getSupportedCodes();
            // Matching uses contains, so a code is found anywhere in the combined string. With
            // codes containing CSSD0100 and CSSD0300, the result is the DEVICE_SD text, " | ",
            // then the DEVICE_UHD text.
            if( strCodes.contains("CSSD0100") )
                sb.append( StringHelper.getString( null, R.string.DEVICE_SD ) );
            if( strCodes.contains("CSSD0200") )
            {
                // The separator goes in only after an earlier name, so the joined string never
                // starts with " | ".
                if( sb.length() > 0 )
                    sb.append( " | " );
                sb.append( StringHelper.getString( null, R.string.DEVICE_HD ) );
            }
            if( strCodes.contains("CSSD0300") )
            {
                if( sb.length() > 0 )
                    sb.append( " | " );
                sb.append( StringHelper.getString( null, R.string.DEVICE_UHD ) );
            }

            if( sb.length() > 0 )
            {
                supportDevices[1] = sb.toString();
            }
        }

        return supportDevices;
    }

    public String getDrmVodCode() {
        return m_strDrmVodCode;
    }

    public void setDrmVodCode(String strDrmVodCode) {
        this.m_strDrmVodCode = strDrmVodCode;
    }

    public String getClipCode() {
        return m_strClipCode;
    }

    public void setClipCode(String strClipCode) {
        this.m_strClipCode = strClipCode;
    }

    public String getENMCode()
    {
        return m_strENMCode;
    }
    
    public void setENMCode(String ENMCode)
    {
        m_strENMCode = ENMCode;
    }
    
    public String getProgramCode()
    {
        return m_strProgreamCode;
    }
    
    public void setProgramCode(String programCode)
    {
        m_strProgreamCode = programCode;
    }
    
    public String getEpisodeCode()
    {
        return m_strEpisodeCode;
    }
    
    public void setEpisodeCode(String episodeCode)
    {
        m_strEpisodeCode = episodeCode;
    }

    public String getEpisodeName()
    {
        return m_strEpisodeName;
    }

    public void setEpisodeName(String episodeName)
    {
        m_strEpisodeName = episodeName;
    }

    public String getEpisodeImageUrl() {
        return episodeImageUrl;
    }

    public void setEpisodeImageUrl(String s) {
        episodeImageUrl = s;
    }

    public String getGenre()
    {
        return m_strGenre;
    }
    
    public void setGenre(String genre)
    {
        m_strGenre = genre;
    }
    
    public String getChannelCode()
    {
        return m_strChannelCode;
    }
    
    public void setChannelCode(String channelCode)
    {
        m_strChannelCode = channelCode;
    }

    public String getChannelName() {
        return m_strChannelName;
    }

    public void setChannelName(String strChannelName) {
        m_strChannelName = strChannelName;
    }
    
    public String getMainCategoryCode()
    {
        return m_strMainCategoryCode;
    }
    
    public void setMainCategoryCode(String mainCategory)
    {
        m_strMainCategoryCode = mainCategory;
    }

    
    public String getSubCategoryCode()
    {
        return m_strSubCategoryCode;
    }
    
    public void setSubCategoryCode(String subCategory)
    {
        m_strSubCategoryCode = subCategory;
    }
    public String[] getDisplayCategory()
    {
        return m_displayCategory;
    }
    
    public void setDisplayCategory(String[] displayCategory)
    {
        m_displayCategory = displayCategory;
    }
    
    public String[] getDirectors()
    {
        return m_directors;
    }
    
    public void setDirectors(String[] directors)
    {
        m_directors = directors;
    }
    public String getWriters()
    {
        return m_writers;
    }
    
    public void setWriters(String writer)
    {
        m_writers = writer;
    }
    public String[] getActors()
    {
        return m_actors;
    }
    
    public void setActors(String[] actors)
    {
        m_actors = actors;
    }
    public String getProgramImage()
    {
        return m_programImage;
    }
    
    public void setProgramImage(String programImage)
    {
        m_programImage = programImage;
    }
    
    public String getProgramName()
    {
        return m_strProgramName;
    }

    public  void setProgramName(String programName)
    {
        m_strProgramName = programName;
    }
    
    @Override
    public long getScheduleBroadcastDate()
    {
        return m_schedule_broadcast_date;
    }
    
    @Override
    public  void setScheduleBroadcastDate(long broadcastDate)
    {
        m_schedule_broadcast_date = broadcastDate;
    }
    
    @Override
    public long getScheduleBroadcastStartTime()
    {
        return m_schedule_broadcast_start_time;
    }
    
    @Override
    public  void setScheduleBroadcastStartTime(long time)
    {
        m_schedule_broadcast_start_time = time;
    }
    
    @Override
    public long getScheduleBroadcastEndTime()
    {
        return m_schedule_broadcast_end_time;
    }
    
    @Override
    public  void setScheduleBroadcastEndTime(long time)
    {
        m_schedule_broadcast_end_time = time;
    }
    
    public int getDownloadedCount() {
        return m_nDownloadedCount;
    }
    
    public void setDownloadedCount(int downloadedCount) {
        m_nDownloadedCount = downloadedCount;
    }

    public int getTotalDownloadableCount()
    {
        return m_nTotalDownloadableCount;
    }
    
    public void setTotalDownloadableCount(int totalDownloadable)
    {
        m_nTotalDownloadableCount = totalDownloadable;
    }

    public int getDownloadableCount() {
        // Not clamped: 5 downloadable with 2 downloaded gives 3, but a downloaded count above the
        // total gives a negative number.
        return m_nTotalDownloadableCount - m_nDownloadedCount;
    }
    
    @Override
    public ArrayList<String[]> getDetailInfoLines()
    {
        ArrayList<String[]> lines = new ArrayList<String[]>();
        Resources res = CNApplication.getContext().getResources();
        StringBuilder sb = new StringBuilder();
        String line1 = null;

        // The first row joins genre, channel name and duration with " | ", skipping any missing
        // part; genre "Drama" with channel "X" and no duration gives "Drama | X".
        if( !TextUtils.isEmpty( m_strGenre ) )
            sb.append( m_strGenre );

        if( !TextUtils.isEmpty( m_strChannelName ) )
        {
            if( sb.length() > 0 )
                sb.append( " | " );
            sb.append( m_strChannelName );
        }

        // Zero or negative durations are left out, so getDurationFormattedString is only reached
        // for positive values here.
        if( m_nDuration > 0 )
        {
            if( sb.length() > 0 )
                sb.append( " | " );
            sb.append( getDurationFormattedString() );
        }

        if( sb.length() > 0 )
        {
            line1 = sb.toString();
            lines.add( new String[]{res.getString( R.string.GENRE_CHANNEL_INFO ), line1} );    // label, strValue
        }

        if( m_broadcastDate != null )
        {
            lines.add( new String[]{res.getString( R.string.OPEN_DATE ), getOpenDateDefaultFormattedString()} );
        }

        // Series actors take priority; episode actors are shown only when the series list is null
        // or empty, and they are joined with a bare comma instead of ", ".
        if( m_actors != null && m_actors.length > 0 )
        {
            lines.add( new String[]{res.getString( R.string.actors_label ), getActorsFormattedString()} );
        }
        else if (m_EpisodeActors != null && m_EpisodeActors.length > 0)
        {
            lines.add( new String[]{res.getString( R.string.actors_label ), getEpisodeActors()} );
        }

        // The synopsis row uses the episode synopsis, not m_strSynopsis, and an empty string is
        // skipped.
        if( m_strEpisodeSynopsis != null && !m_strEpisodeSynopsis.isEmpty())
            lines.add( new String[]{res.getString( R.string.synopsis_label ), m_strEpisodeSynopsis} );

        return lines;
    }

    @Override
    public ArrayList<String[]> getPurchaseDetailInfoLines()
    {
        return null;
    }

    /**
     * Returns null when no episode image path is stored; otherwise targetView must be non-null,
     * because its measured width is read.
     */
    public String getEpisodeImgUrl(View targetView, boolean bHiResolution, int scaleCount)
    {
        if (m_strEpisodeImgUrl != null) {
            // A view that has been measured passes its own width with false; an unmeasured view
            // (width 0) passes scaleCount with true.
            if(targetView.getMeasuredWidth() > 0)
                return buildCompleteImageUrl(m_strEpisodeImgUrl, targetView.getMeasuredWidth(), false);
            else
                return buildCompleteImageUrl(m_strEpisodeImgUrl, scaleCount, true);
        }
        return null;
    }
    /**
     * Same as the overload above, except that an unmeasured view passes the fixed value 255
     * instead of a caller-supplied count.
     */
    public String getEpisodeImgUrl(View targetView, boolean bHiResolution)
    {
        if (m_strEpisodeImgUrl != null) {
            if(targetView.getMeasuredWidth() > 0)
                return buildCompleteImageUrl(m_strEpisodeImgUrl, targetView.getMeasuredWidth(), false);
            else
                return buildCompleteImageUrl(m_strEpisodeImgUrl, 255, true);
        }
        return null;
    }

    /**
     * Computes the resized URL once and caches it in m_strResizedImgUrl; after that,
     * setEpisodeImgUrl does not change the cached value. The relative path "/img/a.jpg" becomes
     * DeviceCodes.BASE_URL + "/img/a.jpg/dims/resize/220".
     */
    public String getEpisodeImgUrl() {
        if (m_strResizedImgUrl == null &&  m_strEpisodeImgUrl != null) {
            // 상대 경로면 이미지 서버 주소를 붙인다
            if( !m_strEpisodeImgUrl.startsWith("http://") && !m_strEpisodeImgUrl.startsWith("https://") )
                m_strEpisodeImgUrl = DeviceCodes.BASE_URL + m_strEpisodeImgUrl;
            // Because the line above rewrites m_strEpisodeImgUrl itself, the other getters return
            // the absolute path after this method has run once.
            m_strResizedImgUrl = m_strEpisodeImgUrl + "/dims/resize/220";
        }

        return m_strResizedImgUrl;
    }
    public String getEpisodeImgUrl(boolean bHiResolution)
    {
        // True returns the stored path as it is, which is still relative if getEpisodeImgUrl() has
        // not yet run; false returns the cached resized URL.
        if(bHiResolution)
        {
            return m_strEpisodeImgUrl;
        }
        else
        {
            return getEpisodeImgUrl();
        }
    }

    public void setEpisodeImgUrl(String strEpisodeImgUrl)
    {
        m_strEpisodeImgUrl = strEpisodeImgUrl;
    }

    @Override
    public String getFormattedTitleString()
    {
        StringBuilder sb = new StringBuilder();

        if( m_strName != null )
        {
            // The trailing space is added even when nothing follows, so a name with no frequency
            // and no episode name ends in a space.
            sb.append( m_strName ).append( ' ' );
        }

        // The frequency part is skipped only when the frequency is zero or less and the clip type
        // equals "C012"; a null clip type counts as different, so the default -1 is then printed.
        if( m_nFrequency > 0 || !TextUtils.equals("C012", pip_cliptype))
        {
            sb.append( m_nFrequency );
            sb.append( StringHelper.getString( null, R.string.FREQUENCY_UNIT ) );
        }

        if( m_strEpisodeName != null )
        {
            // The comma separator depends only on the episode name, so it can follow the name
            // directly when the frequency part was skipped.
            sb.append( ", " );
            sb.append( m_strEpisodeName );
        }

        String title = sb.toString();

        TvingLog.d(">> getFormattedTitleString()");
        // Clearing the builder has no effect on the returned value, since title was already copied
        // out by toString().
        sb.delete( 0, sb.length() );

        return title;
    }

    public Date getExpirationDate()
    {
        return m_expirationDate;
    }

    /**
     * A missing date counts as not expired; otherwise the current time must be strictly after the
     * expiration instant.
     */
    public boolean isExpirationDateOver()
    {
        if( m_expirationDate != null )
        {
            Date nowDate = Calendar.getInstance().getTime();
            
            return nowDate.after( m_expirationDate );
        }

        return false;
    } // isExpirationDateOver()

    @Override
    public String getCastType()
    {
        return StringHelper.getString( null, R.string.CAST_TYPE );
    }

    public int getTotalViewCount()
    {
        return m_nTotalViewCount;
    }
    
    public void setTotalViewCount(int totalViewCount)
    {
        m_nTotalViewCount = totalViewCount;
    }
    
    public String getViewCountFormattedString()
    {
        return StringHelper.formatCount( m_nTotalViewCount );
    }

    /**
     * Rounds to the nearest whole minute and shows seconds only when that rounding gives zero
     * minutes, that is, for durations under 30 seconds. 89 gives (89+30)/60 = 1, so 1 plus the
     * minute unit; 29 gives 0 minutes, so it is formatted with SECOND_FORMAT as 29.
     */
    public String getDurationFormattedString()
    {
        // 분 단위로 반올림하기 위해 30을 더해준다.
        int nMinute = (m_nDuration + 30) / 60;
        // Used only in the zero-minute branch, where the duration is below 30, so this equals the
        // whole duration.
        int nSecond = m_nDuration % 60;

        if(null == m_strMinute)
        {
            m_strMinute = StringHelper.getString( null, R.string.minute_unit );
        }


        if( nMinute == 0 )
            return String.format( StringHelper.getString( null, R.string.SECOND_FORMAT ), nSecond );
        else
            return nMinute + m_strMinute;
    }

    @Override
    public String getDurationTimeString()
    {
        // Hours, minutes and seconds are all truncated. 3690
        // seconds gives nMinute 61 before the hour wrap below, nHour 1 and nSecond 30.
        int nMinute = m_nDuration / 60;
        int nSecond = m_nDuration % 60;

        // The wrap applies when total whole minutes reach 60. At exactly 3600 seconds
        // m_nDuration / 60 is 60, so nMinute becomes 0 while nHour becomes 1.
        if( m_nDuration / 60 >= 60 ) {
            nMinute = nMinute % 60;
        }

        // nHour comes from the same truncated duration as the minute field, so the fields stay
        // consistent near a boundary, for example 3570 seconds gives nHour 0
        // and nMinute 59.
        int nHour = (m_nDuration / 60) / 60;

        // Without whole hours, only minutes and seconds are printed; 125 seconds gives
        // TIME_UNIT(2) + ":" + TIME_UNIT(5).
        if( nHour == 0 )
        {
            return CNApplication.getContext().getApplicationContext().getString(R.string.TIME_UNIT, nMinute)
                    + ":" + CNApplication.getContext().getApplicationContext().getString(R.string.TIME_UNIT, nSecond);
        }
        else
        {
            return CNApplication.getContext().getApplicationContext().getString(R.string.TIME_UNIT, nHour)
                    + ":" + CNApplication.getContext().getApplicationContext().getString(R.string.TIME_UNIT, nMinute)
                    + ":" + CNApplication.getContext().getApplicationContext().getString(R.string.TIME_UNIT, nSecond);
        }
    }

    
    public String getEpisodeSynopsis()
    {
        return m_strEpisodeSynopsis;
    }
    
    public void setEpisodeSynopsis(String epiSynopsis)
    {
        m_strEpisodeSynopsis = epiSynopsis;
    }

    public String getSynopsis()
    {
        return m_strSynopsis;
    }

    public void setSynopsis(String synopsis)
    {
        m_strSynopsis = synopsis;
    }
    
    public int getFrequency()
    {
        return m_nFrequency;
    }

    public String getSmrProgramCode() {
        return m_smr_program_code;
    }

    public void setSmrProgramCode(String s) {
        this.m_smr_program_code = s;
    }

    public String getStory() {
        return m_story;
    }

    public void setStory(String s) {
        this.m_story = s;
    }

    public String getSeasonPgmCode() {
        return season_pgm_code;
    }

    public String getSeasonPgmNo() {
        return season_pgm_no;
    }

    public void setSeasonPgmCode(String s) {
        season_pgm_code = s;
    }

    public void setSeasonPgmNo(String s) {
        season_pgm_no = s;
    }

    public String getFrequencyString()
    {
        return m_strFrequency;
    }
    
    public void setFrequency(int frequency)
    {
        m_nFrequency = frequency;
    }
    
    /**
     * Overload by argument type: this one sets only the string form, and the int overload above
     * sets only the number used in titles.
     */
    public void setFrequency(String frequency)
    {
        m_strFrequency = frequency;
    }

    public String getSubTitle()
    {
        return m_strSubTitle;
    }

    public void setSubTitle(String subTitile)
    {
        m_strSubTitle = subTitile;
    }

    public CNChannelInfo getChannelInfo()
    {
        return m_channelInfo;
    }

    public void setChannelInfo(CNChannelInfo channelInfo)
    {
        m_channelInfo = channelInfo;
    }

    /** The kids section of a kids list item, or null. */
    private CNKidsInfo mKidsInfo;

    public CNKidsInfo getKidsInfo()
    {
        return mKidsInfo;
    }

    public void setKidsInfo(CNKidsInfo kidsInfo)
    {
        mKidsInfo = kidsInfo;
    }

    public CNMovieInfo getMovieInfo()
    {
        return mMovieInfo;
    }

    public void setMovieInfo(CNMovieInfo movieInfo)
    {
        mMovieInfo = movieInfo;
    }

    protected String[] m_EpisodeActors;


    public void setEpisodeActors(String[] actors)
    {
        m_EpisodeActors = actors;
    }


    /**
     * Joins series actors with ", " and removes the trailing separator; ["A","B"] gives "A, B",
     * and a null or empty array gives "".
     */
    public String getActorsFormattedString() {
        String strRet = "";
        if( m_actors != null ) {
            StringBuilder sb = new StringBuilder();
            for( String strActor : m_actors )
            {
                sb.append( strActor );
                sb.append(", ");
            }
            // The length check covers an empty array, where there is no trailing separator to
            // remove.
            if( sb.length() >= 2 )
                sb.delete( sb.length() - 2, sb.length() );
            strRet = sb.toString();
            sb.delete( 0, sb.length() );
        }

        return strRet;
    }

    /**
     * Same joining rule as getActorsFormattedString, applied to directors: ["C","D"] gives "C, D".
     */
    public String getDirectorsFormattedString() {
        String strRet = "";
        if( m_directors != null ) {
            StringBuilder sb = new StringBuilder();
            for( String strDirector : m_directors )
            {
                sb.append( strDirector );
                sb.append(", ");
            }
            if( sb.length() >= 2 )
                sb.delete( sb.length() - 2, sb.length() );
            strRet = sb.toString();
            sb.delete( 0, sb.length() );
        }

        return strRet;
    }

    /**
     * Joins episode actors with a single comma and no space, so ["A","B"] gives "A,B"; the length
     * check skips the trim for an empty array.
     */
    public String getEpisodeActors()
    {
        String strActor = "";
        if(m_EpisodeActors != null)
        {
            StringBuilder sb = new StringBuilder();
            for (String actor : m_EpisodeActors)
            {
                sb.append(actor);
                sb.append(',');
            }

            if (sb.length() > 0)
                sb.delete(sb.length() - 1, sb.length());
            strActor = sb.toString();

            sb.delete(0, sb.length());
        }

        return strActor;
    }

    /**
     * Returns the bare name without the frequency and episode parts that getFormattedTitleString
     * adds.
     */
    public String getRawName()
    {
        return m_strName;
    }
    
    public String getLastFrequencyYN()
    { 
        return m_lastFrequencyYN;
    }


    public void setLastFrequencyYN(String lastFrequencyYN)
    {
        m_lastFrequencyYN = lastFrequencyYN;
    }

    public int getPriceOfSearchItem()
    {
        return m_nPriceOfSerchItem;
    }

    public void setPriceOfSearchItem(int nPriceOfSearchItem)
    {
        this.m_nPriceOfSerchItem = nPriceOfSearchItem;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public int getDailyViewCount() {
        return m_nDailyViewCount;
    }

    public void setDailyViewCount(int nDailyViewCount) {
        m_nDailyViewCount = nDailyViewCount;
    }

    public int getWeeklyViewCount() {
        return m_nWeeklyViewCount;
    }

    public void setWeeklyViewCount(int nWeeklyViewCount) {
        m_nWeeklyViewCount = nWeeklyViewCount;
    }

    public int getEpisodeSort() {
        return episodeSort;
    }

    public void setEpisodeSort(int i) {
        episodeSort = i;
    }

    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int i) {
        mItemType = i;
    }

    public String getPosterImgUrl() {
        return mPosterImgUrl;
    }

    public void setPosterImgUrl(String s) {
        mPosterImgUrl = s;
    }

    public String getBroadcastState() {
        return m_broadcastState;
    }

    public void setBroadcastState(String s) {
        this.m_broadcastState = s;
    }

    public String getBroadcastHour() {
        return m_broadcastHour;
    }

    public void setBroadcastHour(String s) {
        this.m_broadcastHour = s;
    }

    public String getBroadcastMinute() {
        return m_broadcastMinute;
    }

    public void setBroadcastMinute(String s) {
        this.m_broadcastMinute = s;
    }

    public String   getBroadcastDateOnly() {
        return m_strBraodcastDate;
    }

    public void     setBroadcastDateOnly(String strBraodcastDate) {
        m_strBraodcastDate = strBraodcastDate;
    }

    public String getEpisodeEnmCode()
    {
        return mEpisodeEnmCode;
    }

    public void setEpisodeEnmCode(String strEpisodeEnmCode)
    {
        mEpisodeEnmCode = strEpisodeEnmCode;
    }

    public String getLastPlayTime() {
        return m_lastPlayTime;
    }

    /**
     * Null maps to "0", so getLastPlayTime never returns null.
     */
    public void setLastPlayTime(String s) {
        if( s != null )
            m_lastPlayTime = s;
        else
            m_lastPlayTime = "0";
    }

    /**
     * Returns whole days left, truncated toward zero: 36 hours left gives 1, 12 hours past expiry
     * gives 0, and 36 hours past gives -1. With no date it returns 0.
     */
    public int getRestUsingDays() {

        int nRet = 0;
        if( m_expirationDate != null )
        {
            Calendar c = Calendar.getInstance();
            // The milliseconds difference is computed as a long and cast to int only after
            // division by a day, so the division itself cannot overflow int.
            nRet = (int)((m_expirationDate.getTime() - c.getTimeInMillis()) / ONE_DAY_MILLISECONDS);
        }
        return nRet;
    }

    public void setExpirationDate(Date expiDate) {
        m_expirationDate = expiDate;
    }

    public void setExpirationDate(String strExpireTime) {
        // Accepts only exactly 14 characters, read by position as year (0-3), month (4-5), day
        // (6-7), hour (8-9), minute (10-11) and second (12-13). Null or any other length leaves
        // the previous date unchanged, and a non-digit character makes Integer.parseInt throw
        // NumberFormatException.
        if( strExpireTime != null && strExpireTime.length() == 14 )
        {
            int nYear = Integer.parseInt( strExpireTime.substring( 0, 4 ) );
            int nMonth = Integer.parseInt( strExpireTime.substring( 4, 6 ) );
            int nDay = Integer.parseInt( strExpireTime.substring( 6, 8 ) );
            int nHour = Integer.parseInt( strExpireTime.substring( 8, 10 ) );
            int nMinute = Integer.parseInt( strExpireTime.substring( 10, 12 ) );
            int nSecond = Integer.parseInt( strExpireTime.substring( 12, 14 ) );

            // Calendar.getInstance is lenient by default, so an out-of-range field such as month
            // 13 rolls into the next year. set does not touch the millisecond field, so it keeps
            // the value from the current time.
            Calendar cal = Calendar.getInstance();
            // Calendar months are zero-based, so the parsed month is reduced by one.
            cal.set( nYear, nMonth -1 , nDay, nHour, nMinute, nSecond );
            m_expirationDate = cal.getTime();
        }
    }

    public boolean getRecommend()
    {
        return mbRecommend;
    }

    public void setRecommend(boolean bRecommend)
    {
        mbRecommend = bRecommend;
    }

    public boolean isPick() {
        return mbPick;
    }

    public void setPick(boolean isPick) {
        mbPick = isPick;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSkipSec() { return skipSec; }

    public void setSkipSec( int nSkipSec ) { skipSec = nSkipSec; }

    public String getViewDate() { return viewDate; }

    public void setViewDate( String strViewDate ) { viewDate = strViewDate; }

    public String getSubGenre()  { return m_strSubGenre; }
    public void setSubGenre( String strSubGenre )  { m_strSubGenre = strSubGenre; }

    public String getSContentCode() { return m_contentCode;}

    @Override
    public String getContentCode() {
        if(StringHelper.isEmpty(m_contentCode))
            return getEpisodeCode();
        else
            return m_contentCode;
    }
    public void setContentCode(String strContentCode){ m_contentCode = strContentCode; }

    @Override
    public String getVodType() {
        return VOD_TYPE_BROADCAST;
    }

    @Override
    public String getRelatedCode() {
        return getProgramCode();
    }

    @Override
    protected int getPrice() {
        return m_nPriceOfSerchItem;
    }

    /** Whether this item is new: broadcast within the last [days] days. */
    public boolean isNewItem(int days) {
        // An item without a broadcast date is never new.
        Date date = getBroadcastDate();
        if (date == null) {
            return false;
        }
        long age = System.currentTimeMillis() - date.getTime();
        // Age must be in the range from zero up to, but not including, days: a future broadcast
        // date gives a negative age and returns false. The 24L makes the product a long, so 7 days
        // gives 604,800,000 ms with no int overflow.
        return age >= 0 && age < days * 24L * 60 * 60 * 1000;
    }

    protected CNShoppingItem m_smartShoppingVodInfo;

    /** The shopping item this VOD shows (the smart shopping VOD lists). */
    public CNShoppingItem getSmartShoppingVodInfo() {
        return m_smartShoppingVodInfo;
    }

    public void setSmartShoppingVodInfo(CNShoppingItem smartShoppingVodInfo) {
        m_smartShoppingVodInfo = smartShoppingVodInfo;
    }
}
