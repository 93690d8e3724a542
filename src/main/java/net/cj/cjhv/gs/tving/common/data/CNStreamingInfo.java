/*
 * Holds the data for one playback session: codes for the channel, program, episode and clip, the
 * stream URL and DRM license details, ad URLs and timing, quality, audio and subtitle tracks, and
 * a result code with its message. Most members are plain get/set pairs that a response parser
 * fills in and the player reads back. A few methods work out values from that shared state. The
 * name methods join the content name with the frequency, the duration string splits seconds into
 * hours, minutes and seconds, and three methods read the result code and message together to
 * decide permission, login-free preview or a block message. Broadcast dates can come from a
 * 14-digit packed long, and clone gives a copy with its own dates and quality list.
 */
package net.cj.cjhv.gs.tving.common.data;

import androidx.annotation.NonNull;

import com.ralromex.logger.TvingLog;

import iq.SubtitleTrack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jq.AdPoint;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;

import util.StringHelper;

import unnamed.AudioInfo;
import tq.DrmLicenseData;
import com.ralromex.player.data.Quality;

/**
 * Implementing Cloneable lets clone call Object.clone. Without it super.clone would throw and
 * clone would return null.
 */
public class CNStreamingInfo implements Cloneable
{
    /**
     * The expected values of the auth type set through setAuthType. No method in this class
     * compares against these three.
     */
    public static final String AUTH_TYPE_FREE = "FREE";
    public static final String AUTH_TYPE_PAY  = "PAY";
    public static final String AUTH_TYPE_PRE  = "PRE";

    // Result codes
    public static final String RST_CODE_SUCCESS                        ="000";
    /**
     * Compared against m_strResultCode. Only SUCCESS, BLOCKED_NOT_LOGIN, PREVIEW_NEED_LOGIN and
     * PREVIEW_NO_PERMISSION are read by methods here, and hasPermission uses the literal "000"
     * instead of the constant.
     */
    public static final String RST_CODE_BLOCKED_OVERSEA                ="001";

    public static final String RST_CODE_BLOCKED_NOT_LOGIN              ="010";
    public static final String RST_CODE_BLOCKED_NOT_ADULT              ="011";

    public static final String RST_CODE_BLOCKED_NO_PERMISSION          ="050";
    public static final String RST_CODE_BLOCKED_PERMISSION_EXPIRED     ="051";

    public static final String RST_CODE_BLOCKED_NOT_ALLOWED_DEVICE     ="060";
    public static final String RST_CODE_BLOCKED_CHANNEL                ="080";
    public static final String RST_CODE_NO_CONTENT                     ="090";
    public static final String RST_CODE_EXCEEDED_CONCURRENT_DEVICE     ="091";

    /**
     * getBlockReasonMessage exempts only 100 and 150 of the preview codes. So 105, although it is
     * a preview code, still returns its message as a block reason.
     */
    public static final String RST_CODE_PREVIEW_NEED_LOGIN             ="100";
    public static final String RST_CODE_PREVIEW_NEED_LOGIN_AND_PERMISSION ="105";

    public static final String RST_CODE_PREVIEW_NO_PERMISSION          ="150";
    public static final String RST_CODE_UPGRADE_TICKET                 ="152";

    /**
     * The expected values of setContentType. They are plain strings, so any comparison must use
     * equals.
     */
    public static final String CONTENT_TYPE_VOD         = "VOD";
    public static final String CONTENT_TYPE_PREVIEW     = "PREVIEW";
    public static final String CONTENT_TYPE_LIVE        = "LIVE";
    public static final String CONTENT_TYPE_AD          = "AD";
    public static final String CONTENT_TYPE_SHORTCLIP   = "SHORTCLIP";

    /**
     * Paid codes are strings, including "-1", so callers compare them with equals instead of
     * parsing them as numbers.
     */
    public static final String PAID_CODE_NOT_SUPPORT	= "-1";
    public static final String PAID_CODE_AVAILABLE		= "1";
    public static final String PAID_CODE_NO_PERMISSION	= "2";

    /**
     * Resolved once, when the class is initialised, through StringHelper with a null first
     * argument. isLoginFree compares server messages with these exact texts, so a later change of
     * app language does not update them.
     */
    public static final String RST_MSG_LOGIN_FREE    = StringHelper.getString(null, R.string.streaminginfo_rstmsgloginfree);
    public static final String RST_MSG_LOGIN_FREE_2  = StringHelper.getString(null, R.string.streaminginfo_rstmsgloginfree2);

    private boolean mIsQuickUp;
    public boolean isQuickUp() { return mIsQuickUp; }
    public void setIsQuickUp(boolean isQuickUp) { mIsQuickUp = isQuickUp; }

    /**
     * Start position in seconds, as the accessor names say. It defaults to 0 until setSeekSeconds
     * is called.
     */
    private int m_nSeek = 0;

    /**
     * Stays null until a caller sets it. Nothing in this class reads it.
     */
    private CNChannelInfo mChannelInfo = null;

    public void setChannelInfo(CNChannelInfo p_value)   { mChannelInfo = p_value; }
    public CNChannelInfo getChannelInfo()               { return mChannelInfo; }

    public void setSeekSeconds(int p_value) { m_nSeek = p_value; }
    public int getSeekSeconds()             { return m_nSeek; }

    private String policyId;
    public String getPolicyId() { return policyId; }
    public void setPolicyId(String p_value) { policyId = p_value; }

    private boolean prod;
    public boolean isProd() { return prod; }
    public void setProd(boolean p_value) { prod = p_value; }

    private String uuid;
    public String getUuid() { return uuid; }
    public void setUuid(String p_value) { uuid = p_value; }

    private String naverOauthId;
    public String getNaverOauthId() { return naverOauthId; }
    public void setNaverOauthId(String p_value) { naverOauthId = p_value; }

    private String channelCode;
    public String getChannelCode() { return channelCode; }
    public void setChannelCode(String p_value) { channelCode = p_value; }

    private String mChannelName;
    public String getChannelName() { return mChannelName; }
    public void setChannelName(String p_value) { mChannelName = p_value; }

    private String mChannelType;
    public String getmChannelType() {
        return mChannelType;
    }

    public void setmChannelType(String mChannelType) {
        this.mChannelType = mChannelType;
    }

    private String mChannelContentType;
    public String getmChannelContentType() {
        return mChannelContentType;
    }

    public void setmChannelContentType(String mChannelContentType) {
        this.mChannelContentType = mChannelContentType;
    }

    private String programCode;
    public String getProgramCode() { return programCode; }
    public void setProgramCode(String p_value) { programCode = p_value; }

    private String movieCode;
    public String getMovieCode() { return movieCode; }
    public void setMovieCode(String p_value) { movieCode = p_value; }

    private String tid;
    public String getTid() { return tid; }
    public void setTid(String p_value) { tid = p_value; }

    private String enmCode;
    public String getEnmCode() { return enmCode; }
    public void setEnmCode(String p_value) { enmCode = p_value; }

    private String clipCode;
    public String getKboClipCode() { return clipCode; }
    public void setKboClipCode(String p_value) { clipCode = p_value; }

    private String gameCode;
    public String getKboGameCode() { return gameCode; }
    public void setKboGameCode(String p_value) { gameCode = p_value; }

    private String scpCode;
    public String getScpCode() { return scpCode; }
    public void setScpCode(String p_value) { scpCode = p_value; }

    /**
     * An int that defaults to 0. The class stores it without interpreting it.
     */
    private int targeting;
    public int getTargeting() { return targeting; }
    public void setTargeting(int p_value) { targeting = p_value; }

    private String episodeCode;
    public String getEpisodeCode() { return episodeCode; }
    public void setEpisodeCode(String p_value) { episodeCode = p_value; }

    private String mcpCode;
    public String getMcpCode() { return mcpCode; }
    public void setMcpCode(String p_value) { mcpCode = p_value; }

    private String gradeCode;
    public String getGradeCode() { return gradeCode; }
    public void setGradeCode(String p_value) { gradeCode = p_value; }

    /**
     * Held as a String rather than a boolean. Its values are not checked here.
     */
    private String isCC;
    public String getIsCC() { return isCC; }
    public void setIsCC(String p_value) { isCC = p_value; }

    /**
     * The four pip* fields form a second set of channel, program, movie and episode codes, set and
     * read independently of the main codes.
     */
    private String pipChannelCode;
    public String getPipChannelCode() { return pipChannelCode; }
    public void setPipChannelCode(String p_value) { pipChannelCode = p_value; }

    private String pipProgramCode;
    public String getPipProgramCode() { return pipProgramCode; }
    public void setPipProgramCode(String p_value) { pipProgramCode = p_value; }

    private String pipMovieCode;
    public String getPipMovieCode() { return pipMovieCode; }
    public void setPipMovieCode(String p_value) { pipMovieCode = p_value; }

    private String pipEpisodeCode;
    public String getPipEpisodeCode() { return pipEpisodeCode; }
    public void setPipEpisodeCode(String p_value) { pipEpisodeCode = p_value; }

    private String pKey;
    public String getPKey() { return pKey; }
    public void setPKey(String p_value) { pKey = p_value; }

    private String adClipCode;
    public String getAdClipCode() { return adClipCode; }
    public void setAdClipCode(String p_value) { adClipCode = p_value; }

    private String adClipType;
    public String getAdClipType() { return adClipType; }
    public void setAdClipType(String p_value) { adClipType = p_value; }

    private String adContentType;
    public String getADContentType() { return adContentType; }
    public void setADContentType(String p_value) { adContentType = p_value; }

    private String ad_MezzoKey;
    public String getMezzoKey() { return ad_MezzoKey; }
    public void setMezzoKey(String p_value) { ad_MezzoKey = p_value; }

    private String mDefaultImageUrl;
    public String getDefaultImageUrl() { return mDefaultImageUrl; }
    public void setDefaultImageUrl(String url) { mDefaultImageUrl = url; }

    private String m_strServiceDuration;
    public String getServiceDuration() { return m_strServiceDuration; }
    public void setServiceDuration(String p_value) { m_strServiceDuration = p_value; }

    /**
     * There is no getter for the raw value. getContentName is the only way out, and it may add the
     * frequency suffix.
     */
    private String m_strContentName;
    // Content name with the episode suffix appended when a frequency is set
    public String getContentName() { 
    	// Example: name "News" with frequency 3 gives "News, 3" followed by the episode resource
    	// text. Frequency 0 or below gives "News" unchanged. A null name gives an empty string
    	// whatever the frequency.
    	String strRtnVal = m_strContentName;
    	if( strRtnVal != null )
    	{
    		if( m_nFrequency > 0 )
    		{
	    		// The episode text is fetched from resources on every call, so it follows the
	    		// resource lookup at call time.
	    		String strTmp = StringHelper.getString(null, R.string.episode);
	    		strRtnVal = strRtnVal+", "+m_nFrequency+strTmp;
    		}
    	}
    	else
    		strRtnVal = "";
    	return strRtnVal; 
    }
    public void setContentName(String p_value) { m_strContentName = p_value; }

    private boolean m_isTimeShiftAvailable;
    public boolean isTimeShiftAvailable() { return m_isTimeShiftAvailable; }
    public void setTimeShiftAvailable(boolean p_value) { m_isTimeShiftAvailable = p_value; }

    private String m_strEpisodeName;
    public String getEpisodeName() { return m_strEpisodeName; }
    public void setEpisodeName(String p_value) { m_strEpisodeName = p_value; }

    /**
     * Returns only the suffix that getContentName would append, such as ", 3" plus the episode
     * text for frequency 3, or an empty string when the frequency is 0 or below. This lets a
     * caller show the suffix apart from the name.
     */
    public String getFrequencyName()
    {
    	String strRtnVal = "";
    	if( m_nFrequency > 0 )
    	{
    		String strTmp = StringHelper.getString(null, R.string.episode);
    		strRtnVal = ", "+m_nFrequency+strTmp;
    	}
    	return strRtnVal;
    }
    
    private String m_strStreamingUrl;
    public String getStreamingUrl() { return m_strStreamingUrl; }
    public void setStreamingUrl(String p_value) { m_strStreamingUrl = p_value; }

    /**
     * Stored as received. This class neither decodes nor checks it.
     */
    private String m_strEncryptedStreamingText;
    public String getEncryptedStreamingText() { return m_strEncryptedStreamingText; }
    public void setEncryptedStreamingText(String p_value) { m_strEncryptedStreamingText = p_value; }

    /** The preview's length in ms (the preview part a viewer without the right may watch). */
    private int m_nPreviewDuration;
    public int getPreviewDuration() { return m_nPreviewDuration; }
    public void setPreviewDuration(int p_value) { m_nPreviewDuration = p_value; }

    /**
     * Values above 0 turn on the suffix in both getContentName and getFrequencyName. Zero and
     * negative values leave it off.
     */
    private int m_nFrequency;
    public int getFrequency() { return m_nFrequency; }
    public void setFrequency(int p_value) { m_nFrequency = p_value; }

    private String m_audioCode;
    public String getAudioCode() { return m_audioCode; }
    public void setAudioCode(String p_value) { m_audioCode = p_value; }

    private String m_strDownloadableCode;
    public String getDownloadableCode() { return m_strDownloadableCode; }
    public void setDownloadableCode(String p_value) { m_strDownloadableCode = p_value; }

    private String m_strAuthType;
    public String getAuthType() { return m_strAuthType; }
    public void setAuthType(String p_value) { m_strAuthType = p_value; }

    private String m_strContentType;
    public String getContentType() { return m_strContentType; }
    public void setContentType(String p_value) { m_strContentType = p_value; }

    private String m_strStreamingWatermark;
    public String getStreamingWatermark() { return m_strStreamingWatermark; }
    public void setStreamingWatermark(String p_value) { m_strStreamingWatermark = p_value; }
    
    private String m_strStreamingWatermarkKey;
    public String getStreamingWatermarkKey() { return m_strStreamingWatermarkKey; }
    public void setStreamingWatermarkKey(String p_value) { m_strStreamingWatermarkKey = p_value; }

    private String m_strStreamingContentType;
    public String getStreamingContentType() { return m_strStreamingContentType; }
    public void setStreamingContentType(String p_value) { m_strStreamingContentType = p_value; }

    private boolean m_isSupportDlna;
    public boolean isSupportDlna() { return m_isSupportDlna; }
    public void setIsSupportDlna(boolean p_value) { m_isSupportDlna = p_value; }

    /**
     * Read by hasPermission, isLoginFree and getBlockReasonMessage. If it is null, hasPermission
     * and isLoginFree both return false, and getBlockReasonMessage returns the message.
     */
    private String m_strResultCode;
    public String getResultCode() { return m_strResultCode; }
    public void setResultCode(String p_value) { m_strResultCode = p_value; }

    /**
     * isLoginFree compares this with the RST_MSG_LOGIN_FREE texts using equals. Only an exact
     * match counts.
     */
    private String m_strResultMsg;
    public String getResultMessage() { return m_strResultMsg; }
    public void setResultMessage(String p_value) { m_strResultMsg = p_value; }

    private String mResultSubMessage;
    public String getResultSubMessage() { return mResultSubMessage; }
    public void setResultSubMessage(String p_value) { mResultSubMessage = p_value; }

    private boolean m_isAvailablePurchaseUnitProduct;
    public boolean isAvailablePurchaseUnitProduct() { return m_isAvailablePurchaseUnitProduct; }
    public void setIsAvailablePurchaseUnitProduct(boolean p_value) { m_isAvailablePurchaseUnitProduct = p_value; }

    // ========================================
    private String m_strCurrentQualityName;
    public String getCurrentQualityName() { return m_strCurrentQualityName; }
    public void setCurrentQualityName(String p_value) { m_strCurrentQualityName = p_value; }

    // ========================================
    private String m_strDrmLicenseAssertion;
    public String getDrmLicenseAssertion() { return m_strDrmLicenseAssertion; }
    public void setDrmLicenseAssertion(String p_value) { m_strDrmLicenseAssertion = p_value; }

    /**
     * The array is stored as given, not copied, so later changes to the caller's array show
     * through here and in clones.
     */
    private String[] m_drmLicenseServerUrls;
    public String[] getDrmLicenseServerUrls() { return m_drmLicenseServerUrls; }
    public void setDrmLicenseServerUrls(String[] p_value) { m_drmLicenseServerUrls = p_value; }

    // Duration in seconds
    private int m_nDuration;
    public int getDuration() { return m_nDuration; }
    public void setDuration(int p_value) { m_nDuration = p_value; }

    // Duration formatted as hours:minutes:seconds
    public String getDurationString()
    {
        // Example: 3725 seconds gives nSec 5. 3725/60 is 62, which is at least 60, so nMin is 62 %
        // 60 = 2. The hour part is 3725/60/60 = 1.
        int nSec = m_nDuration % 60;
        // For non-negative durations this gives the same result as (m_nDuration/60) % 60, because
        // the modulo leaves values below 60 unchanged.
        int nMin = (m_nDuration/60)>=60 ? ((m_nDuration/60)%60) : (m_nDuration/60);

        // Each part goes through the vod_time resource with the application context. The hour part
        // is not reduced modulo 24, so 360000 seconds shows 100 as its hour part.
        return CNApplication.getInstance().getApplicationContext().getString(R.string.vod_time, m_nDuration/60/60)+":" + CNApplication.getInstance().getApplicationContext().getString(R.string.vod_time, nMin)+":"+CNApplication.getInstance().getApplicationContext().getString(R.string.vod_time, nSec);
    }

    // ============================================================================================================
    private boolean m_convivaAvailable = true;

    /**
     * Returns true unless setConvivaAvailable(false) has been called, because the field starts as
     * true.
     */
    public boolean isConvivaAvailable()
    {
        return m_convivaAvailable;
    }
    public void setConvivaAvailable(boolean convivaAvailable) {
        this.m_convivaAvailable = convivaAvailable;
    }
	// ============================================================================================================
	// AD
    private String ad_click_url;
    /**
     * These ad URLs and the extension and mime type are stored exactly as set. This class checks
     * no format.
     */
    private String ad_ext;
    private String ad_source_url;
    private String ad_end_url;
    private String ad_imp_url;
    private String ad_mime_type;

    private String ad_skip_url;
    /**
     * Both intervals are longs that default to 0. This class does not fix their unit.
     */
    private long ad_midInterval = 0;
    private long ad_preInterval = 0;

    public void setAd_click_url(String ad_click_url) {
        this.ad_click_url = ad_click_url;
    }

    public String getAd_click_url() {
        return ad_click_url;
    }

    public void setAd_ext(String ad_ext) {
        this.ad_ext = ad_ext;
    }

    public String getAd_ext() {
        return ad_ext;
    }

    public void setAd_source_url(String ad_source_url) {
        this.ad_source_url = ad_source_url;
    }

    public String getAd_source_url() {
        return ad_source_url;
    }

    public void setAd_end_url(String ad_end_url) {
        this.ad_end_url = ad_end_url;
    }

    public String getAd_end_url() {
        return ad_end_url;
    }

    public void setAd_skip_url(String ad_skip_url) {
        this.ad_skip_url = ad_skip_url;
    }

    public String getAd_skip_url() {
        return ad_skip_url;
    }

    public void setAd_imp_url(String ad_imp_url) {
        this.ad_imp_url = ad_imp_url;
    }

    public String getAd_imp_url() {
        return ad_imp_url;
    }

    public void setAd_preInterval(long ad_preInterval) {
        this.ad_preInterval = ad_preInterval;
    }

    public long getAd_preInterval() {
        return ad_preInterval;
    }

    public void setAd_midInterval(long ad_midInterval) {
        this.ad_midInterval = ad_midInterval;
    }

    public long getAd_midInterval() {
        return ad_midInterval;
    }

    public void setAd_mime_type(String ad_mime_type) {
        this.ad_mime_type = ad_mime_type;
    }

    public String getAd_mime_type() {
        return ad_mime_type;
    }
    // ============================================================================================================
	// Displaytitle
    private String displayTitle;
    public void setDisplayTitle(String displayTitle) { this.displayTitle = displayTitle; }
    public String getDisplayTitle() { return this.displayTitle; }

    // ============================================================================================================
    // Drm
    private boolean mDrmYN;
    /**
     * The drm flag and the license data are set separately, so isDrmYN returning true does not
     * ensure that getDrmLicenseData is non-null.
     */
    private DrmLicenseData drmLicenseData;

    public void setDrmYN(boolean _value) { this.mDrmYN = _value; }
    public boolean isDrmYN() { return this.mDrmYN; }

    public void setDrmLicenseData(DrmLicenseData _value) { this.drmLicenseData = _value; }
    public DrmLicenseData getDrmLicenseData() { return this.drmLicenseData; }

	// ============================================================================================================
	// Multidrm
	private boolean mMultiDrmYN;

    public boolean isMultiDrmYN() {
        return mMultiDrmYN;
    }

    public void setMultiDrmYN(boolean drmYN) {
        this.mMultiDrmYN = drmYN;
    }

    /**
     * This URL array and the assertion below form a second license pair, separate from
     * m_drmLicenseServerUrls and m_strDrmLicenseAssertion. Setting one pair leaves the other
     * unchanged.
     */
    private String mWideVineLicenseServerUrl[];
    private String mWideVineDrmLicenseAssertion;

    public String[] getWideVineLicenseServerUrl() {
        return mWideVineLicenseServerUrl;
    }

    public void setWideVineLicenseServerUrl(String[] wideVineLicenseServerUrl) {
        this.mWideVineLicenseServerUrl = wideVineLicenseServerUrl;
    }

    public String getWideVineDrmLicenseAssertion() {
        return mWideVineDrmLicenseAssertion;
    }

    public void setWideVineDrmLicenseAssertion(String wideVineDrmLicenseAssertion) {
        this.mWideVineDrmLicenseAssertion = wideVineDrmLicenseAssertion;
    }

	// ============================================================================================================
	// quality
	private ArrayList<Quality> m_qualities = new ArrayList<>();
    /**
     * Clear and add do nothing when the list is null. In the shown code that happens only after
     * setQuality(null).
     */
    public void clearQuality() {
        if (m_qualities != null) {
            m_qualities.clear();
        }
    }

    public void addQuality(Quality quality) {
        if(m_qualities != null) {
            m_qualities.add(quality);
        }
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes by the caller appear here, and
     * passing null turns clearQuality and addQuality into no-ops.
     */
    public void setQuality(ArrayList<Quality> list) {
        m_qualities = list;
    }

    public ArrayList<Quality> getQualities() {
        return m_qualities;
    }

    /**
     * Scans in list order and returns the first quality marked selected. If two entries are
     * selected, the earlier one wins. Returns null when none is selected, the list is empty, or
     * the list is null.
     */
    public Quality getSelectedQuality() {
        if(m_qualities != null) {
            for(Quality quality : m_qualities) {
                if(quality.isSelected()) return quality;
            }
        }
        return null;
    }
	// ============================================================================================================
    public boolean hasPermission() {
        // Only the exact code "000", the same value as RST_CODE_SUCCESS, gives true. Preview codes
        // such as 100 and 150, and a null code, give false.
        return ("000".equals(m_strResultCode));
    }

    private String m_strPreRollUrl;
    public void setPreRollUrl( String p_value ){ m_strPreRollUrl = p_value; }
    public String getPreRollUrl(){ return m_strPreRollUrl; }

    private String m_strPreLinkUrl;
    public void setPreRollLinkUrl( String p_value ){ m_strPreLinkUrl = p_value; }
    public String getPreRollLinkUrl(){ return m_strPreLinkUrl; }

    private String m_strPreRollSrcUrl;
    public void setPreRollSourceUrl( String p_value ){ m_strPreRollSrcUrl = p_value; }
    public String getPreRollSourceUrl(){ return m_strPreRollSrcUrl; }

    private boolean m_isPreRoll;
    public void setIsPreRoll( boolean p_value ){ m_isPreRoll = p_value; }
    /**
     * Reports the same flag as IsPreRoll, but as the string "Y" or "N" instead of a boolean.
     */
    public String getIsPreRoll(){ return m_isPreRoll ? "Y":"N"; }

    public boolean IsPreRoll(){ return m_isPreRoll; }

    // Audio target
    private Integer audioTargetValue = -24;
    /**
     * Defaults to -24. Because the type is a boxed Integer, null can be stored, and a caller that
     * unboxes a null value would throw.
     */
    public void setAudioTargetValue( Integer p_value ){ audioTargetValue = p_value; }
    public Integer getAudioTargetValue(){ return audioTargetValue; }

    // LUFS
    private boolean isLufsYn = false;
    /**
     * The LUFS flag for the main content. The trailer has its own flag below, just as audioInfos
     * and trailerAudioInfos are kept apart.
     */
    public void setLufsYN( boolean p_value ){ isLufsYn = p_value; }
    public boolean isLufsYN(){ return isLufsYn; }

    private boolean isTrailerLufsYn = false;
    public void setTrailerLufsYN( boolean p_value ){ isTrailerLufsYn = p_value; }
    public boolean isTrailerLufsYN(){ return isTrailerLufsYn; }

    // Audio Info
    private ArrayList<AudioInfo> audioInfos = new ArrayList<>();
    /**
     * Appends in call order and keeps duplicates. getAudioInfo returns this live list, not a copy.
     */
    public void addAudioInfo(AudioInfo info) {
        if(audioInfos != null) {
            audioInfos.add(info);
        }
    }
    public ArrayList<AudioInfo> getAudioInfo(){
        return audioInfos;
    }

    private ArrayList<AudioInfo> trailerAudioInfos = new ArrayList<>();
    /**
     * Kept separate from audioInfos so that trailer tracks and main tracks do not mix. It also
     * appends in call order.
     */
    public void addTrailerAudioInfo(AudioInfo info) {
        if(trailerAudioInfos != null) {
            trailerAudioInfos.add(info);
        }
    }
    public ArrayList<AudioInfo> getTrailerAudioInfos(){
        return trailerAudioInfos;
    }

	// ============================================================================================================
    private List<SubtitleTrack> m_subtitles = new ArrayList<>();
    /**
     * Tracks are appended in call order. getSubtitles hands out the live list, so callers can
     * change its contents.
     */
    public void addSubtitle(SubtitleTrack track) {
        if(m_subtitles != null) {
            m_subtitles.add(track);
        }
    }
    public List<SubtitleTrack> getSubtitles(){
        return m_subtitles;
    }

    private int endingCreditSec;

    /**
     * The value is stored unchanged. The name gives seconds as the unit.
     */
    public void setEndingCreditSec(int _value) {
        this.endingCreditSec = _value;
    }

    public int getEndingCreditSec() {
        return this.endingCreditSec;
    }

	// ============================================================================================================
    @NonNull
    private int timeShiftTime;

    @NonNull
    private boolean timeShiftPaid;

    /**
     * Time shift time defaults to 0 and the paid flag to false until these setters run.
     */
    public void setTimeShiftTime(@NonNull int _value) {
        this.timeShiftTime = _value;
    }
    public void setTimeShiftPaid(@NonNull boolean _value) {
        this.timeShiftPaid = _value;
    }

    @NonNull
    public int getTimeShiftTime() {
        return this.timeShiftTime;
    }
    @NonNull
    public boolean isTimeShiftPaid() {
        return this.timeShiftPaid;
    }

    /**
     * Backed by the isPlayListContent field declared below, which starts as false.
     */
    public boolean isPlayListContent() {
        return isPlayListContent;
    }
    public void setPlayListContent(boolean playListContent) {
        isPlayListContent = playListContent;
    }
    private boolean isPlayListContent;

    // A logical clip has both a start and an end time set
    public boolean isLogicalClip() {
    	// Example: start 10 and end 50 give true, but start 0 and end 50 give false. So a clip
    	// that starts at zero does not count as logical. Each call also writes a debug log line.
    	boolean b = false;
    	if( m_nLogicalClipStartTime > 0 && m_nLogicalClipEndTime > 0 )
    		b = true;
    	TvingLog.d(">> isLogicalClip() "+b);
    	return b;
    }
    public void setLogicalClipStartTime( int nVal )
    {
    	m_nLogicalClipStartTime = nVal;
    }
    public int getLogicalClipStartTime()
    {
    	return m_nLogicalClipStartTime;
    }
    public void setLogicalClipEndTime( int nVal )
    {
    	m_nLogicalClipEndTime = nVal;
    }
    public int getLogicalClipEndTime()
    {
    	return m_nLogicalClipEndTime;
    }
    /**
     * Both times default to 0, which isLogicalClip reads as "no logical clip".
     */
    private int m_nLogicalClipStartTime;
    private int m_nLogicalClipEndTime;
    
    private int m_nProductPrice;
    public void setProductPrice(int p_value) { m_nProductPrice = p_value; }
    public int getProdcutPrice() { return m_nProductPrice; }
    
    private int m_nProudctRecurPrice;
    /**
     * A second price kept apart from m_nProductPrice. Both are ints stored without checks.
     */
    public void setProudctRecurPrice(int p_value) { m_nProudctRecurPrice = p_value; }
    public int getProudctRecurPrice() { return m_nProudctRecurPrice; }
    
    private String m_scheduleId;
    public void setScheduleId(String p_value) { m_scheduleId = p_value; }
    public String getScheduleId() { return m_scheduleId; }

    public void setProd_id(String prod_id) {
        this.prod_id = prod_id;
    }
    public String getProd_id() {
        return prod_id;
    }
    private String prod_id;

    private String mAdProxySubPolicyCode;
    public String getAdProxySubPolicyCode() {
        return mAdProxySubPolicyCode;
    }
    /**
     * This and the other two ad proxy fields are stored as given, with no check between them.
     */
    public void setAdProxySubPolicyCode(String mAdProxySubPolicyCode) {
        this.mAdProxySubPolicyCode = mAdProxySubPolicyCode;
    }
    private String mAdProxyDaiAssetId;
    public String getAdProxyDaiAssetId() {
        return mAdProxyDaiAssetId;
    }
    public void setAdProxyDaiAssetId(String mAdProxyDaiAssetId) {
        this.mAdProxyDaiAssetId = mAdProxyDaiAssetId;
    }
    private String mAdProxyAdLink;
    public String getAdProxyAdLink() {
        return mAdProxyAdLink;
    }
    public void setAdProxyAdLink(String mAdProxyAdLink) {
        this.mAdProxyAdLink = mAdProxyAdLink;
    }

    private String mVttUrl;
    public String getVttUrl() {
        return mVttUrl;
    }
    public void setVttUrl(String mVttUrl) {
        this.mVttUrl = mVttUrl;
    }

    private String mVttImageUrl;
    public String getVttImageUrl() {
        return mVttImageUrl;
    }
    public void setVttImageUrl(String mVttImageUrl) { this.mVttImageUrl = mVttImageUrl; }

    private String mPackageId;
    public String getPackageId() {
        return mPackageId;
    }
    public void setPackageId(String mPackageId) {
        this.mPackageId = mPackageId;
    }

    public boolean isLoginFree() {
    	boolean b = false;
    	
    	// Only two cases can return true: code 100 with the first login-free text, or code 010
    	// with the second. Any other code, including null, gives false, and a null message never
    	// matches.
    	if( RST_CODE_PREVIEW_NEED_LOGIN.equals( m_strResultCode ) )
    	{
    		b = RST_MSG_LOGIN_FREE.equals( m_strResultMsg );
    	}
    	else if( RST_CODE_BLOCKED_NOT_LOGIN.equals( m_strResultCode ) )
    	{
    		b = RST_MSG_LOGIN_FREE_2.equals( m_strResultMsg );
    	}
    	// The debug log line is written on every call, whatever the result.
    	TvingLog.d(">> isLoginFree() "+b);
    	return b; 
    }
    // Result message for codes that block playback, otherwise null
    public String getBlockReasonMessage()
    {
    	String strRtn = null;
    	// A null result code counts as blocking, because equals on the constants is false for
    	// null, so the message is returned.
    	if( !RST_CODE_SUCCESS.equals(m_strResultCode) 
    			&& !RST_CODE_PREVIEW_NEED_LOGIN.equals( m_strResultCode ) 
    			&& !RST_CODE_PREVIEW_NO_PERMISSION.equals( m_strResultCode ) 
    	  )
    	{
    		strRtn = m_strResultMsg;	
    	}
    	// Logs the stored message even when the method returns null.
    	TvingLog.d("getBlockReasonMessage() "+m_strResultMsg);
    	return strRtn;
    }

    /**
     * The Date setters store the object given, not a copy. clone does copy these dates.
     */
    private Date m_broadcastStartDate;
    public void setBroadcastEndDate(Date _value) { m_broadcastEndDate = _value; }
    public void setBroadcastStartDate(Date _value) { m_broadcastStartDate = _value; }

    /**
     * The long overloads parse through makeDateByFormmatedLong. A value of the wrong length stores
     * null and overwrites any earlier date.
     */
    public void setBroadcastEndDate(long p_value) { m_broadcastEndDate = makeDateByFormmatedLong(p_value); }
    public void setBroadcastStartDate(long p_value) { m_broadcastStartDate = makeDateByFormmatedLong(p_value); }
    // Parses a yyyyMMddHHmmss value; anything else yields null
    private Date makeDateByFormmatedLong( long p_value )
    {
    	Date date = null;
    	// The check is on the decimal string of the long. A value with other than 14 characters,
    	// such as 0 or a 12-digit number, returns null, and no other range check is made.
    	String strVal = String.valueOf(p_value);
    	if( strVal == null || strVal.length() != 14 )
    	{
    		return date;
    	}

    	int y = Integer.parseInt(strVal.substring(0,4));
    	int m = Integer.parseInt(strVal.substring(4,6));
    	int d = Integer.parseInt(strVal.substring(6,8));
    	int hh = Integer.parseInt(strVal.substring(8,10));
    	int mm = Integer.parseInt(strVal.substring(10,12));
    	int ss = Integer.parseInt(strVal.substring(12,14));
    	
        Calendar cal1 = Calendar.getInstance();
        // Calendar months start at zero, hence m-1. The default Calendar is lenient, so a month of
        // 13 rolls into the next year instead of failing. The default time zone applies, and the
        // milliseconds of the current time stay in the result because set does not change them.
        cal1.set(y, m-1, d, hh, mm, ss );
        date =  cal1.getTime();
        return date;
    }    
    public Date getBroadcastEndDate() { return m_broadcastEndDate; }
    private Date m_broadcastEndDate;
    public Date getBroadcastStartDate() { return m_broadcastStartDate; }
    /**
     * Formats only the end time, as hour:minute. The kk pattern counts hours from 1 to 24, so five
     * past midnight shows as 24:05. Returns an empty string when no end date is set.
     */
    public String getBroadcastEndTimeString()
    {
    	String strRtn = "";
    	if( m_broadcastEndDate != null )
    	{
    		// A new formatter is built on each call with the Korean locale and the default time
    		// zone.
    		SimpleDateFormat timeFormat = new SimpleDateFormat("kk:mm", Locale.KOREA);
            strRtn = timeFormat.format(m_broadcastEndDate);
    	}
    	return strRtn;
    }

    private List<AdPoint> adQuartersOptions = new ArrayList<>();
    /**
     * Points are appended in call order and kept as given. getAdQuarters returns the live list,
     * and clones share it.
     */
    public void addAdQuarters(AdPoint point) {
        if(adQuartersOptions != null) {
            adQuartersOptions.add(point);
        }
    }
    public List<AdPoint> getAdQuarters(){
        return adQuartersOptions;
    }

    // Copies the dates and the quality list so the clone does not share them
    @SuppressWarnings("unchecked")
    @Override
    public Object clone() {
        CNStreamingInfo info;
        try {
            // super.clone copies each field as it is. The audio, trailer audio, subtitle and
            // ad-point lists and the license URL arrays therefore stay shared with the original,
            // and the copied quality list still holds the same Quality objects.
            info = (CNStreamingInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            TvingLog.e(e.getMessage());
            // With Cloneable implemented this branch is not expected. If it does run, clone
            // returns null.
            info = null;
        }
        if (info != null) {
            if (m_broadcastStartDate != null) {
                info.m_broadcastStartDate = (Date) m_broadcastStartDate.clone();
            }
            if (m_broadcastEndDate != null) {
                info.m_broadcastEndDate = (Date) m_broadcastEndDate.clone();
            }
            if (m_qualities != null) {
                info.m_qualities = (ArrayList<Quality>) m_qualities.clone();
            }
        }
        return info;
    }
}
