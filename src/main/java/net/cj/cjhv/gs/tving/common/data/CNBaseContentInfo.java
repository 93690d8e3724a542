package net.cj.cjhv.gs.tving.common.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import unnamed.ContentCodeUtils;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import util.ImageUrlHelper;
import util.StringHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;

import net.cj.cjhv.gs.tving.CNApplication;
import lw.DeviceCodes;
import unnamed.BootConfigType;

/**
 * The Class CNBaseContentInfo.
 */
public abstract class CNBaseContentInfo implements Serializable {

    public static final String DEFAULT_OPEN_DATE_FORMAT = "yyyy.MM.dd";

    public static final int CONTENT_TYPE_LIVE_TV = 0;

    public static final int CONTENT_TYPE_VOD = 1;

    public static final int CONTENT_TYPE_MOVIE = 2;

    public static final int CONTENT_TYPE_PROGRAM = 5;

    public static final int CONTENT_TYPE_TVING_TV = 7;

    public static final int CONTENT_TYPE_TVING_LIVE = 8;

    protected int m_nTotalCount;

    protected StringBuffer m_sb = new StringBuffer();

    /** the total count of all fans. */
    protected int m_nTotalFanCount;

    /** total duration (in seconds). */
    protected int m_nDuration;

    protected String m_strBillingPackageIDs;

    protected String[] m_arrBillingPackageIDs;

    /** 이미지 서버에서 presiz된 Img, */
    protected String m_strResizedImgUrl;

    /** The Image url. */
    protected String m_strImgUrl;

    protected String m_strExtraImgUrl;

    protected String m_strHThumnailImgUrl;

    protected String m_strResizeHThumnailImgUrl;

    protected String m_strHThumnailWideImgUrl;

    protected String m_strResizeHThumnailWideImgUrl;

    protected String m_strHPosterImgUrl;

    protected String m_strResizeHPosterImgUrl;

    protected String m_strVPosterImgUrl;

    protected String m_strResizeVPosterImgUrl;

    protected String m_strResizedPosterImgUrl;

    protected String m_strCaip1500Url;

    protected String m_strDrmContentsUrl;

    protected int m_nScore;

    protected int m_nSaleSatus;

    protected String m_strSaleStatus;

    protected boolean m_isAvailSale1Item = false;

    private String m_strSameCode;

    /** Supported device codes (e.g. CSSD0100). */
    protected String m_strSupportedCodes;

    protected boolean m_isFreeYN;

    protected boolean isEpisodeFreeYN;

    /** Free Content Y/N. */
    protected boolean m_isFreeContentYN;

    protected boolean m_isDrmYN;

    protected Date m_broadcastDate;

    protected boolean m_isForAdult;

    protected boolean m_isFanContent;

    protected boolean m_isEpisodeFanContent;

    protected boolean m_hasMoreList;

    protected boolean m_isKOCC_yn;

    protected boolean m_isManagementContent;

    protected boolean m_isQuickUpContent;

    private static final long serialVersionUID = -7074534600518294774L;

    /** the time of start broadcast. */
    protected long m_schedule_broadcast_start_time;

    /** the time of end broadcast. */
    protected long m_schedule_broadcast_end_time;

    protected long m_schedule_broadcast_date;

    protected Date broadcast_datetime;

    protected String m_strContentType;

    protected String m_broadWeek;

    protected String m_strName;

    private String mTving_exclusive_yn; // exclusive Y/N

    private String mTving_original_yn; // original Y/N

    protected String mGradeCode;

    protected boolean mMultiDrmYN;

    /**
     * Build complete image url.
     * 
     * @param url the url
     * @param resizeWidth the resize width
     * @param isPixelWidth the is pixel width
     * @param isCropped the is cropped
     * @return the string
     */
    protected String buildCompleteImageUrl(String url, int resizeWidth, boolean isPixelWidth, boolean isCropped) {
        // Only the cropped variant uses the display density below; the non-cropped path goes
        // through the three-argument builder, which scales by a fixed factor of 3 and takes its
        // base from ImageUrlHelper instead of the settings.
        if (isCropped == false) {
            return this.buildCompleteImageUrl(url, resizeWidth);
        }

        // A null source gives an empty string rather than null, so callers that cache the result
        // treat it as already built.
        if (url == null) {
            return "";
        }

        // Relative paths are joined to the configured image base URL; absolute http and https URLs
        // pass through unchanged.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = DeviceCodes.BASE_URL + url;
        }

        // With density 2.0 and a width of 123, a pixel width becomes 246. The cast truncates, so
        // density 1.5 and a width of 255 gives 382.
        float fWidthRatio = CNApplication.getDisplayMetrics().density;
        if (isPixelWidth) {
            resizeWidth = (int) (resizeWidth * fWidthRatio);
        }

        StringBuffer sb = new StringBuffer();
        sb.append(url);
        // A width of zero or less, including one truncated to zero, leaves the URL without a
        // resize suffix.
        if (resizeWidth > 0) {
            sb.append("/dims/resize/");
            sb.append(resizeWidth);
        }
        return sb.toString();
    }

    /**
     * Get DRM Full Url.
     * 
     * @return the drm image url
     */
    public String getDrmImageUrl() {
        return getDrmImageUrl(true);
    }

    /**
     * Build complete image url.
     * 
     * @param url the url
     * @param resizeWidth the resize width
     * @return the string
     */
    protected String buildCompleteImageUrl(String url, int resizeWidth) {
        // The width is treated as a pixel width, so the three-argument builder multiplies it by 3.
        return this.buildCompleteImageUrl(url, resizeWidth, true);
    }

    /**
     * Gets the h poster img url.
     * 
     * @return the h poster img url
     */
    public String getHPosterImgUrl() {
        return getHPosterImgUrl(false);
    }

    /**
     * Gets the h thumnail img url.
     * 
     * @return the h thumnail img url
     */
    public String getHThumnailImgUrl() {
        return getHThumnailImgUrl(false);
    }

    /**
     * Gets the h thumnail wide img url.
     * 
     * @return the h thumnail wide img url
     */
    public String getHThumnailWideImgUrl() {
        return getHThumnailWideImgUrl(false);

    }

    /**
     * Gets the image url.
     * 
     * @return the image url
     */
    public String getImageUrl() {
        // The first built URL is cached and later calls return it unchanged. A null source leaves
        // the cache null, so the build is tried again on the next call.
        if (m_strResizedImgUrl == null) {
            if (m_strImgUrl != null) {
                // 200 becomes 600 after the fixed factor of 3, so the result ends in
                // "/dims/resize/600".
                m_strResizedImgUrl = buildCompleteImageUrl(m_strImgUrl, 200);
            }
        }
        return m_strResizedImgUrl;
    }

    /**
     * Gets the v poster img url.
     * 
     * @return the v poster img url
     */
    public String getVPosterImgUrl() {
        return getVPosterImgUrl(false);
    }

    /**
     * set the Broadcast date.
     * 
     * @param broadcast_date the new broadcast date
     */
    public void setBroadcastDate(Date broadcast_date) {
        m_broadcastDate = broadcast_date;
    }

    /**
     * Gets the DRM content url.
     * 
     * @param wrap whether to pass the url through the DRM url helper
     * @return the drm image url
     */

    public String getDrmImageUrl(boolean wrap) {
        // A relative DRM path is prefixed once and written back into the field, so later calls and
        // getters see the absolute form.
        if (m_strDrmContentsUrl == null) {
            return null;
        }
        if (!m_strDrmContentsUrl.startsWith("http://") && !m_strDrmContentsUrl.startsWith("https://")) {
            m_strDrmContentsUrl = DeviceCodes.BASE_URL + m_strDrmContentsUrl;
        }

        // With wrap false the caller gets the absolute URL without the DRM helper applied.
        if (!wrap)
            return m_strDrmContentsUrl;
        else
            return ImageUrlHelper.buildDrmUrl(m_strDrmContentsUrl);
    }

    /**
     * Gets the DRM content url resized to the given width. 길이 변경된 이미지 (w). 단, 비율은 유지
     * 
     * @param resizeWidth the resize width
     * @return the drm image url
     */
    public String getDrmImageUrl(int resizeWidth) {
        if (m_strDrmContentsUrl == null) {
            return null;
        }
        // This writes the prefixed path back into the same field as the no-argument variant, so
        // both overloads agree after the first call.
        if (!m_strDrmContentsUrl.startsWith("http://") && !m_strDrmContentsUrl.startsWith("https://")) {
            m_strDrmContentsUrl = DeviceCodes.BASE_URL + m_strDrmContentsUrl;
        }
        return ImageUrlHelper.buildResizedDrmUrl(m_strDrmContentsUrl, resizeWidth);
    }

    /**
     * Gets the h poster img url.
     * 
     * @param isCropped the is cropped
     * @return the h poster img url
     */
    public String getHPosterImgUrl(boolean isCropped) {
        // The first call fixes the cached URL. A later call with a different isCropped flag gets
        // the earlier result back, cropped or not.
        if (m_strResizeHPosterImgUrl == null) {
            if (m_strHPosterImgUrl != null) {
                if (isCropped) {
                    // The cropped path scales 123 by the display density; the other path scales it
                    // by 3 and gives 369.
                    m_strResizeHPosterImgUrl = buildCompleteCropImageUrl(m_strHPosterImgUrl, 123);
                } else {
                    m_strResizeHPosterImgUrl = buildCompleteImageUrl(m_strHPosterImgUrl, 123);
                }
            }
        }
        return m_strResizeHPosterImgUrl;
    }

    /**
     * Gets the h thumnail img url.
     * 
     * @param isCropped the is cropped
     * @return the h thumnail img url
     */
    public String getHThumnailImgUrl(boolean isCropped) {
        // The same cache is shared with the target-width overload, so whichever getter runs first
        // decides the width for both.
        if (m_strResizeHThumnailImgUrl == null) {
            if (m_strHThumnailImgUrl != null) {
                if (isCropped) {
                    // 255 becomes 765 on the non-cropped path; on the cropped path it depends on
                    // the device density.
                    m_strResizeHThumnailImgUrl = buildCompleteCropImageUrl(m_strHThumnailImgUrl, 255);
                } else {
                    m_strResizeHThumnailImgUrl = buildCompleteImageUrl(m_strHThumnailImgUrl, 255);
                }
            }
        }
        return m_strResizeHThumnailImgUrl;
    }

    /**
     * Gets the h thumnail wide img url.
     * 
     * @param isCropped the is cropped
     * @return the h thumnail wide img url
     */
    public String getHThumnailWideImgUrl(boolean isCropped) {
        // This cache is also shared with getHThumnailWideImgUrl(int, boolean).
        if (m_strResizeHThumnailWideImgUrl == null) {
            if (m_strHThumnailWideImgUrl != null) {
                if (isCropped) {
                    m_strResizeHThumnailWideImgUrl = buildCompleteCropImageUrl(m_strHThumnailWideImgUrl, 255);
                } else {
                    m_strResizeHThumnailWideImgUrl = buildCompleteImageUrl(m_strHThumnailWideImgUrl, 255);
                }
            }
        }
        return m_strResizeHThumnailWideImgUrl;
    }

    /**
     * Gets the v poster img url.
     * 
     * @param isCropped the is cropped
     * @return the v poster img url
     */
    public String getVPosterImgUrl(boolean isCropped) {

        // Unlike the other poster getters, this one rebuilds on every call, so the isCropped flag
        // of the latest call decides the result.
        if (m_strVPosterImgUrl != null) {
            if (isCropped) {
                m_strResizeVPosterImgUrl = buildCompleteCropImageUrl(m_strVPosterImgUrl, 123);
            } else {
                m_strResizeVPosterImgUrl = buildCompleteImageUrl(m_strVPosterImgUrl, 123);
            }
        }
        // This stays null until a vertical poster source has been set.
        return m_strResizeVPosterImgUrl;
    }

    /**
     * Sets the broadcast date from its numeric form.
     * 
     * @param broadcast_date the broadcast date
     */

    public void setBroadcastDate(int broadcast_date) {
        // The number is turned into its decimal string and parsed by DateParser, so its digits
        // must follow whatever layout that parser expects.
        m_broadcastDate = makeBroadcastDate(String.valueOf(broadcast_date));
    }

    /**
     * Gets the NOT RESIZED img url when isOrig is set.
     * 
     * @param isOrig the is orig
     * @return the image url
     */

    public String getImageUrl(boolean isOrig) {
        if (isOrig) {
            // This returns the raw stored value, which may still be relative unless getNoResizeUrl
            // has already prefixed it.
            return m_strImgUrl;
        } else {
            return this.getImageUrl();
        }
    }

    protected String buildCompleteCropImageUrl(String url, int resizeWidth) {
        return this.buildCompleteImageUrl(url, resizeWidth, true, true);
    }

    protected String buildCompleteImageUrl(String url, int resizeWidth, boolean isPixelWidth) {
        if (url == null) {
            return "";
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = DeviceCodes.BASE_URL + url;
        }

        // pixel widths are scaled by a fixed factor of 3
        resizeWidth = (isPixelWidth) ? resizeWidth * 3 : resizeWidth;

        StringBuffer sb = new StringBuffer();
        sb.append(url);
        if (resizeWidth > 0) {
            sb.append("/dims/resize/");
            sb.append(resizeWidth);
        }
        return sb.toString();
    }

    /**
     * Gets the h poster img url resized to the target width.
     * 
     * @param targetWidth the target width
     * @return the h poster img url
     */

    public String getHPosterImgUrl(int targetWidth, boolean isRatioMatched) {
        // With isPixelWidth false, targetWidth is used as given. If another overload has already
        // filled the shared cache, targetWidth is ignored.
        if (m_strResizeHPosterImgUrl == null) {
            if (m_strHPosterImgUrl != null) {
                m_strResizeHPosterImgUrl = buildCompleteImageUrl(m_strHPosterImgUrl, targetWidth, false);
            }
        }
        return m_strResizeHPosterImgUrl;
    }

    /**
     * Gets the h thumnail img url resized to the target width.
     * 
     * @param targetWidth the target width
     * @return the h thumnail img url
     */

    public String getHThumnailImgUrl(int targetWidth, boolean isRatioMatche) {
        if (m_strResizeHThumnailImgUrl == null) {
            if (m_strHThumnailImgUrl != null) {
                // This shares its cache with the boolean overload, so only the first builder to
                // run takes effect.
                m_strResizeHThumnailImgUrl = buildCompleteImageUrl(m_strHThumnailImgUrl, targetWidth, false);
            }
        }
        return m_strResizeHThumnailImgUrl;
    }

    /**
     * Gets the h thumnail wide img url resized to the target width.
     * 
     * @param targetWidth the target width
     * @return the h thumnail wide img url
     */

    public String getHThumnailWideImgUrl(int targetWidth, boolean isRatioMatche) {
        if (m_strResizeHThumnailWideImgUrl == null) {
            if (m_strHThumnailWideImgUrl != null) {
                m_strResizeHThumnailWideImgUrl = buildCompleteImageUrl(m_strHThumnailWideImgUrl, targetWidth, false);
            }
        }
        return m_strResizeHThumnailWideImgUrl;
    }

    /**
     * Parses a broadcast date string.
     * 
     * @param date_string the date string
     * @return the date
     */
    public Date makeBroadcastDate(String date_string) {
        return DateFormatter.toDate(date_string);
    }

    /**
     * get movie Content duration.
     * 
     * @return the duration
     */

    public int getDuration() {
        return m_nDuration;
    }

    public void setDuration(int duration) {
        m_nDuration = duration;
    }

    /**
     * Formats the duration as [hh:]mm:ss.
     * 
     * @return the duration time string
     */
    public String getDurationTimeString() {
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, and each part goes through
        // DURATION_FORMAT.
        int seconds = m_nDuration % 60;
        int minutes;
        // Minutes wrap at 60 only when an hour part will be shown. Under an hour, the plain
        // quotient is already below 60.
        if (m_nDuration / 60 >= 60) {
            minutes = m_nDuration / 60 % 60;
        } else {
            minutes = m_nDuration / 60;
        }
        int hours = m_nDuration / 60 / 60;
        // Durations under one hour leave out the hour part and show only two fields.
        if (hours == 0) {
            Context applicationContext = CNApplication.getContext().getApplicationContext();
            int format = R.string.DURATION_FORMAT;
            return applicationContext.getString(format, Integer.valueOf(minutes)) + ":"
                    + CNApplication.getContext().getApplicationContext().getString(format, Integer.valueOf(seconds));
        }
        Context applicationContext = CNApplication.getContext().getApplicationContext();
        int format = R.string.DURATION_FORMAT;
        return applicationContext.getString(format, Integer.valueOf(hours)) + ":"
                + CNApplication.getContext().getApplicationContext().getString(format, Integer.valueOf(minutes)) + ":"
                + CNApplication.getContext().getApplicationContext().getString(format, Integer.valueOf(seconds));
    }

    /**
     * Gets the poster url resized to 220.
     * 
     * @return the poster url
     */
    public String getPosterUrl() {
        if (m_strResizedPosterImgUrl == null) {
            if (m_strCaip1500Url != null) {
                // The poster width 220 is appended as is, with no density or factor-of-3 scaling,
                // unlike the other image getters.
                if (m_strCaip1500Url.startsWith("http://") || m_strCaip1500Url.startsWith("https://")) {
                    m_strResizedPosterImgUrl = m_strCaip1500Url + "/dims/resize/220";
                } else {
                    m_strResizedPosterImgUrl = DeviceCodes.BASE_URL + m_strCaip1500Url + "/dims/resize/220";
                }
            }
        }
        return m_strResizedPosterImgUrl;
    }

    public void setPosterUrl(String caip1500Url) {
        m_strCaip1500Url = caip1500Url;
    }

    /**
     * Gets the content type constant for a content code.
     * 
     * @return the content type
     */

    public static int getContentTypeByCode(String code) {
        // Prefixes are checked in this order. A null code or any unmatched prefix gives -1, and
        // the TVING TV and TVING live constants are never returned here.
        if (code != null) {
            if (code.startsWith("C")) {
                return CONTENT_TYPE_LIVE_TV;
            } else if (code.startsWith("E") || ContentCodeUtils.isEpisodeCode(code) || code.startsWith("RV")) {
                return CONTENT_TYPE_VOD;
            } else if (code.startsWith("M") || code.startsWith("RM")) {
                return CONTENT_TYPE_MOVIE;
            } else if (code.startsWith("P")) {
                return CONTENT_TYPE_PROGRAM;
            }
        }
        return -1;
    }

    /** The content type constant of a content, by its content code; -1 for no content. */
    public static int getContentTypeInteger(CNBaseContentInfo info) {
        return info == null ? -1 : getContentTypeByCode(info.getContentCode());
    }

    /**
     * Whether the channel is listed in the configured live filter.
     * 
     * @param channelCode the channel code
     * @return true, if the filter contains the channel code
     */
    public static boolean isSpotChannel(String channelCode) {
        String filter = (String) CNApplication.getInstance().fetchBootConfig(BootConfigType.ALLOW_CHANNEL_FILTER);
        // The match is a substring test on the raw filter text, so a code found anywhere inside a
        // listed entry counts. String.contains throws on a null channelCode when the filter is
        // non-empty.
        return !TextUtils.isEmpty(filter) && filter.contains(channelCode);
    }

    /**
     * Gets the content type.
     * 
     * @return the content type
     */
    public String getContentType() {
        return this.m_strContentType;
    }

    public void setContentType(String contentType) {
        m_strContentType = contentType;
    }

    /**
     * Gets the broad week.
     * 
     * @return the broad week
     */

    public String getM_broadWeek() {
        return m_broadWeek;
    }

    public void setM_broadWeek(String broadWeek) {
        m_broadWeek = broadWeek;
    }

    public String getSameCode() {
        return m_strSameCode;
    }

    public void setSameCode(String sameCode) {
        m_strSameCode = sameCode;
    }

    public int getSaleSatus() {
        return m_nSaleSatus;
    }

    public boolean isFree() {
        return m_isFreeYN;
    }

    public boolean isDRM() {
        return m_isDrmYN;
    }

    public void setIsDRM(boolean is_drm_yn) {
        m_isDrmYN = is_drm_yn;
    }

    /**
     * @param broadcast_date long value
     */
    public void setBroadcastDateTime(long broadcast_date) {
        // The long value is parsed through its decimal string like the int variant, and the result
        // is kept apart from m_broadcastDate.
        this.broadcast_datetime = makeBroadcastDate(String.valueOf(broadcast_date));
    }

    public void setGradeCode(String grade_code) {
        mGradeCode = grade_code;
    }

    public abstract String getContentCode();

    public int getTotalCount() {
        return m_nTotalCount;
    }

    public void setTotalCount(int totalCount) {
        m_nTotalCount = totalCount;
    }

    public String getFormattedTitleString() {
        return m_strName;
    }

    public boolean isFanContent() {
        return m_isFanContent;
    }

    public void setName(String name) {
        m_strName = name;
    }

    public String getName() {
        return m_strName;
    }

    /**
     * return the image url has not been resized.(original)
     * 
     * @return the no resize url
     */
    public String getNoResizeUrl() {

        if (m_strImgUrl == null) {
            return null;
        }

        // The prefix is written back into m_strImgUrl, so getImageUrl(true) and getImageUrlSource
        // return the absolute form after this call.
        if (!m_strImgUrl.startsWith("http://") && !m_strImgUrl.startsWith("https://")) {
            m_strImgUrl = DeviceCodes.BASE_URL + m_strImgUrl;
        }
        return m_strImgUrl;
    }

    public String getVposterImgOrg() {
        return m_strVPosterImgUrl;
    }

    public String getGradeCode() {
        return mGradeCode;
    }

    public void setSaleSatus(int saleSatus) {

        m_nSaleSatus = saleSatus;
        // -999 and -1 are sentinels. Only values above 0 mark a purchasable single item.
        if (saleSatus == -999) {
            m_strSaleStatus = StringHelper.getString(null, R.string.SALE_STATUS_UNAVAILABLE);
            m_isAvailSale1Item = false;
        } else if (saleSatus == -1) {
            m_strSaleStatus = StringHelper.getString(null, R.string.SALE_STATUS_NONE);
            m_isAvailSale1Item = false;
        } else if (saleSatus == 0) {
            m_strSaleStatus = StringHelper.getString(null, R.string.SALE_STATUS_FREE);
            // Status 0 sets the free flag, but no other status clears it, so a free mark stays
            // after a later non-zero status.
            this.setIsFreeContent(true);
            m_isAvailSale1Item = false;
        } else {
            // A positive status is shown as a formatted number followed by the suffix resource,
            // for example 1500 with the number formatter's grouping.
            m_strSaleStatus = StringHelper.formatNumber(saleSatus) + StringHelper.getString(null, R.string.SALE_STATUS_SUFFIX);
            m_isAvailSale1Item = true;
        }
    }

    public void setImageUrl(String thumnail_img_url) {
        m_strImgUrl = thumnail_img_url;
    }

    public String getImageUrlSource() {
        return m_strImgUrl;
    }

    public String getExtraImageUrl() {
        return m_strExtraImgUrl;
    }

    public void setExtraImageUrl(String extraImgUrl) {
        m_strExtraImgUrl = extraImgUrl;
    }

    public void setHThumnailImgUrl(String hthumnail_img_url) {
        // Null or empty values are ignored, so an earlier image URL is kept instead of being
        // cleared.
        if (!StringHelper.isEmpty(hthumnail_img_url)) {
            m_strHThumnailImgUrl = hthumnail_img_url;
        }
    }

    public String getDefaultHThumbnailImgUrl() {
        return m_strHThumnailImgUrl;
    }

    public void setHThumnailWideImgUrl(String hThumnailWideImgUrl) {
        // As with the other image setters, empty input keeps the previous URL.
        if (!StringHelper.isEmpty(hThumnailWideImgUrl)) {
            m_strHThumnailWideImgUrl = hThumnailWideImgUrl;
        }
    }

    public String getDefaultHThumnailWideImgUrl() {
        return m_strHThumnailWideImgUrl;
    }

    public void setHPosterImgUrl(String hposter_img_url) {
        // Setting a new source does not reset the cached resized URL, so the getters keep
        // returning the earlier build.
        if (!StringHelper.isEmpty(hposter_img_url)) {
            m_strHPosterImgUrl = hposter_img_url;
        }
    }

    public String getHPosterImgUrlOrig() {
        return m_strHPosterImgUrl;
    }

    public void setVPosterImgUrl(String vposter_img_url) {
        // Empty input is ignored. The vertical getter rebuilds on every call, so a new value takes
        // effect at once.
        if (!StringHelper.isEmpty(vposter_img_url)) {
            m_strVPosterImgUrl = vposter_img_url;
        }
    }

    public long getScheduleBroadcastEndTime() {
        return m_schedule_broadcast_end_time;
    }

    public void setScheduleBroadcastEndTime(long endTime) {
        m_schedule_broadcast_end_time = endTime;
    }

    public long getScheduleBroadcastStartTime() {
        return m_schedule_broadcast_start_time;
    }

    public void setScheduleBroadcastStartTime(long startTime) {
        m_schedule_broadcast_start_time = startTime;
    }

    /**
     * Gets schedule_broadcast_date.
     * 
     * @return the long
     */
    public long getScheduleBroadcastDate() {
        return m_schedule_broadcast_date;
    }

    /**
     * Sets schedule_broadcast_date.
     * 
     * @param timeline_index the timeline index
     */
    public void setScheduleBroadcastDate(long timeline_index) {
        m_schedule_broadcast_date = timeline_index;
    }

    public void setIsQuickUpContent(boolean isQuick) {
        m_isQuickUpContent = isQuick;
    }

    public boolean isQuickUpContent() {
        return m_isQuickUpContent;
    }

    public String getBillingPackageIDs() {
        return m_strBillingPackageIDs;
    }

    public void setBillingPackageIDs(String billingPackageIDs) {
        m_strBillingPackageIDs = billingPackageIDs;
    }

    public void setArrBillingPackageIDs(String[] billingPackageIDs) {
        m_arrBillingPackageIDs = billingPackageIDs;
    }

    public Date getBroadcastDateTime() {
        return broadcast_datetime;
    }

    public Date getBroadcastDate() {
        return m_broadcastDate;
    }

    public void setDrmImageUrl(String drmContentsUrl) {
        m_strDrmContentsUrl = drmContentsUrl;
    }

    public abstract ArrayList<String[]> getDetailInfoLines();

    public int getTotalFanCount() {
        return m_nTotalFanCount;
    }

    public void setTotalFanCount(int total_fancount) {
        m_nTotalFanCount = total_fancount;
    }

    /**
     * Free Contents.
     * 
     * @return true, if is free contents
     */
    public boolean isFreeContent() {
        return m_isFreeContentYN;
    }

    public void setIsFreeContent(boolean is_free_content_yn) {
        m_isFreeContentYN = is_free_content_yn;
    }

    /**
     * Supported devices: a label and the device names joined with " | ".
     * 
     * @return the supported devices, or null if there are no supported codes
     */
    public String[] getSupportDevices() {
        Resources resources = CNApplication.getContext().getResources();
        // The result is null only when there are no supported codes. If codes exist but none is
        // recognized, the second element stays null.
        boolean empty = TextUtils.isEmpty(getSupportedCodes());
        String[] supportDevices = null;
        if (!empty) {
            supportDevices = new String[2];
            supportDevices[0] = resources.getString(R.string.SUPPORT_DEVICE_TITLE);
            StringBuilder builder = new StringBuilder();
            String supportedCodes = getSupportedCodes();
            // Names are added in the fixed order PC, CSSD0200, CSSD0300, joined by " | ", whatever
            // order the codes arrive in.
            if (supportedCodes.contains("CSSD0100")) {
                builder.append("PC");
            }
            if (supportedCodes.contains("CSSD0200")) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append(StringHelper.getString(null, Integer.valueOf(R.string.DEVICE_CSSD0200)));
            }
            if (supportedCodes.contains("CSSD0300")) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append(StringHelper.getString(null, Integer.valueOf(R.string.DEVICE_CSSD0300)));
            }
            if (builder.length() > 0) {
                supportDevices[1] = builder.toString();
            }
        }
        return supportDevices;
    }

    public String getSupportedCodes() {
        return m_strSupportedCodes;
    }

    /**
     * Adult Content.
     * 
     * @param isForAdult the new for adult
     */

    public void setForAdult(boolean isForAdult) {
        m_isForAdult = isForAdult;
    }

    public boolean isForAdult() {
        return m_isForAdult;
    }

    public abstract ArrayList<String[]> getPurchaseDetailInfoLines();

    public void setIsFanContent(boolean is_fan_content_yn) {
        m_isFanContent = is_fan_content_yn;
    }

    public void setIsFree(boolean is_free_yn) {
        m_isFreeYN = is_free_yn;
    }

    public void setIsEpisodeFree(boolean is_episode_free_yn) {
        isEpisodeFreeYN = is_episode_free_yn;
    }

    public boolean getManageYN() {
        return m_isManagementContent;
    }

    public void setManageYN(boolean is_manage_yn) {
        this.m_isManagementContent = is_manage_yn;
    }

    public void setMultiDrmYN(boolean multiDrmYN) {
        mMultiDrmYN = multiDrmYN;
    }

    public boolean isEpisodeFree() {
        return isEpisodeFreeYN;
    }

    public void setKOCC_yn(boolean is_KOCC_yn) {
        m_isKOCC_yn = is_KOCC_yn;
    }

    public boolean getKOCC_yn() {
        return m_isKOCC_yn;
    }

    public void setIsEpisodeFanContent(boolean is_fan_content_yn) {
        m_isEpisodeFanContent = is_fan_content_yn;
    }

    public String getVodType() {
        return null;
    }

    public String getCastType() {
        return null;
    }

    public String getRelatedCode() {
        return null;
    }

    public String getOpenDateDefaultFormattedString() {
        // A null date gives an empty string. Locale.KOREA fixes the locale, so the output does not
        // follow the device locale.
        return m_broadcastDate != null ? new SimpleDateFormat(DEFAULT_OPEN_DATE_FORMAT, Locale.KOREA).format(m_broadcastDate) : "";
    }

    /** Whether the list this item came in has a next page (the response's has_more). */
    public boolean hasMoreList() {
        return m_hasMoreList;
    }

    public void setHasMoreList(boolean hasmorelist) {
        m_hasMoreList = hasmorelist;
    }

    public void setSupportedCodes(String strSupportedCodes) {
        m_strSupportedCodes = strSupportedCodes;
    }

    /**
     * Sets the tving ExclusiveYn.
     * 
     * @param tving_exclusive_yn
     */
    public void setTving_exclusive_yn(String tving_exclusive_yn) {
        mTving_exclusive_yn = tving_exclusive_yn;
    }

    /**
     * Sets the tving Original.
     * 
     * @param tving_original_yn 
     */
    public void setTving_original_yn(String tving_original_yn) {
        mTving_original_yn = tving_original_yn;
    }

    /**
     * Gets the tving ExclusiveYn.
     */
    public String getTving_exclusive_yn() {
        return mTving_exclusive_yn;
    }

    /**
     * Gets the tving Original.
     */
    public String getTving_original_yn() {
        return mTving_original_yn;
    }

    /** The content's score, which the search results and the movie star points read. */
    public int getScore() {
        return m_nScore;
    }

    public void setScore(int score) {
        m_nScore = score;
    }

    /** The price this content sells for; the base has none, the VOD and movie classes say theirs. */
    protected int getPrice() {
        return 0;
    }

    /** The price as the lists show it: free content says so, else the price with thousands separators and its unit. */
    public String getPriceWithUnit() {
        if (isFree() || isFreeContent()) {
            return StringHelper.getString(null, R.string.price_free);
        }
        return String.format(StringHelper.getString(null, R.string.price_with_unit),
                net.cj.cjhv.gs.tving.common.util.CNUtilString.toCommaValue(getPrice()));
    }

    /** Whether this content can be sent to a cast device: its supported device codes name the TV (CSSD0300). */
    public boolean isCastingSupported() {
        String codes = getSupportedCodes();
        return codes != null && codes.contains("CSSD0300");
    }

    protected String m_strServiceDuration;

    /** How long a purchase of this content may be used, as the purchase answer words it. */
    public String getServiceDuration() {
        return m_strServiceDuration;
    }

    public void setServiceDuration(String serviceDuration) {
        m_strServiceDuration = serviceDuration;
    }
}
