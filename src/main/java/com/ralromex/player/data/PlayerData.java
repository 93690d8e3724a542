/*
 * Holds the per-playback state of one player: content type, UI layout, durations, the time-shift
 * window, the preview countdown, the quality list and many feature flags that the host sets and
 * the player views read. Most members are plain fields behind getter and setter pairs. A few
 * values are derived: the full-view position steps through FULLVIEW_UI_TYPE, the time-shift start
 * date is the progressing date minus the recorded duration, the audio count comes from the track
 * list, and the preview countdown is reset from the preview duration. The constructor seeds
 * defaults, clearPlayProperties resets content-specific fields between plays, and destroy calls it
 * and then drops the view references.
 */
package com.ralromex.player.data;

import android.widget.ImageView;

import com.ralromex.player.TvingPlayerLayoutContainer;
import com.ralromex.player.util.Trace;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jq.AdPoint;
import tq.KboTimeInfo;

public class PlayerData {
    public static final int MAX_TIMESHIFT_DURATION = 21600000;

    /**
     * Static, so a write through any instance's setCloudDVD is what the static getCloudDVD reads;
     * neither clearPlayProperties nor destroy touches it.
     */
    private static boolean m_bIsCloudDVD = false;

    private String m_strRadioModeCode = null;
    private String m_strNotSupportQualityText = null;
    private String m_strFanRegistrationText = null;
    /**
     * Null after construction; clearPlayProperties sets it to an empty string, so the getter can
     * return either when no name has been given.
     */
    private String m_strContentName;
    /**
     * The field initializer, the constructor and clearPlayProperties all start it as an empty
     * string rather than null, so readers get a non-null description until a caller stores null.
     */
    private String m_strSuggestedDescription = "";

    /**
     * These two view references are dropped only by destroy; clearPlayProperties keeps them, so
     * the container and the suggested-content image carry over from one content to the next.
     */
    private TvingPlayerLayoutContainer m_layoutContainer = null;
    private ImageView m_imgContentImage = null;
    /**
     * Never null after construction or clearPlayProperties, each being a new Date taken at that
     * moment, though the setters store whatever they are given, null included.
     */
    private Date m_dateStartTime;
    private Date m_dateEndTime;
    /**
     * Null until set; getTimeShiftStartDate returns null for as long as this is null.
     */
    private Date m_dateTimeShiftProgressing = null;
    private Date m_dateTimeShiftCurrentPositon = null;
    private long m_lltTimeDiff;
    private long m_llLogicalClipStartTime;
    private long m_llLogicalClipEndTime;
    private long m_llTimeShiftSeekOffset;

    /**
     * Null until setQualities is called and again after clearPlayProperties; the setter stores the
     * caller's list object itself.
     */
    private ArrayList<Quality> m_arrQuality = null;

    /**
     * The popup move spaces and the display size are not touched by clearPlayProperties, so they
     * keep their values across contents.
     */
    private float m_fPopupMoveSpaceZ;
    private float m_fPopupMoveSpaceX;
    private float m_fPopupMoveSpaceY;
    private float m_fDisplayHeight;
    private float m_fDisplayWidth;

    /**
     * The preview length that resetPreview copies into the remaining-time countdown;
     * clearPlayProperties sets it back to 0.
     */
    private int m_iDurationPreView;
    private int m_iDuration;
    private int m_iDurationCheckSuggestedContent;
    private int m_iSeekTime;
    /**
     * Set to 5 by both the constructor and clearPlayProperties.
     */
    private int m_iAdCount;
    private int m_iTimeShiftRecordedDuration;

    private boolean m_bIsRadioMode;
    private boolean m_bIsFreeContent = false;
    private boolean m_bIsLoginFreeContent = false;
    private boolean m_bIsLogin = false;
    private boolean m_bIsPlayerLock = false;
    private boolean m_bIsDlnaSharable = false;
    private boolean m_bIsPopUpViewZoomMode = false;
    private boolean m_bIsSuggestedContentExist;
    private boolean m_bHasPreRollLink = false;
    private boolean m_bIsSupportFanRegistration = false;
    /**
     * This flag and m_bIsShowTvingTalkView are left alone by clearPlayProperties, unlike the
     * toggle-button flag below, which it resets to false.
     */
    private boolean m_bIsTvingTalkNotificationEnabled;
    private boolean m_bIsSupportTvingTalkToggleButton = false;
    private boolean m_bIsShowTvingTalkView;
    private boolean m_bIsSupportShareButton;
    private boolean m_bIsSupportMoreMenu;
    private boolean m_bNeedSuggestedContentPopupShow;
    /**
     * Starts true in the constructor and is not reset by clearPlayProperties.
     */
    private boolean m_bIsOriginalRationMode;
    private boolean m_bIsSupportScreenMovingByFlicking;
    private boolean m_supportRadioMode;
    private boolean m_bIsSupportTimeShift;
    /**
     * Has no explicit default and is not reset by clearPlayProperties, while the three shopping
     * flags after it are reset to false there.
     */
    private boolean m_bIsShoppingContent;
    private boolean m_bHasShoppingAutoOrderNumber;
    private boolean m_bHasShoppingConsultantNumber;
    private boolean m_bHasShoppingMallUrl;

    /**
     * m_enumUiType stays null until setUiType is first called; m_enumStatus and m_enumModeState
     * stay null until set and are not reset by clearPlayProperties.
     */
    private UI_TYPE m_enumUiType;
    private FULLVIEW_UI_TYPE m_enumFullviewUiType;
    private CONTENT_TYPE m_enumContentType;
    private Status m_enumStatus;
    private ModeState m_enumModeState;

    public enum UI_TYPE {
        MINIVIEW, FULLVIEW, POPUPVIEW, NOTOOLBAR
    }

    /**
     * Horizontal position of the full-view layout. Each constant carries an integer from -1 to 1,
     * so the position can be stepped one place at a time.
     */
    public enum FULLVIEW_UI_TYPE {
        CENTER(0), RIGHT(1), LEFT(-1);
        private int value;

        FULLVIEW_UI_TYPE(int value) {
            this.value = value;
        }

        /**
         * Steps one place toward RIGHT and clamps at 1: LEFT (-1) gives 0 and so CENTER, CENTER
         * gives RIGHT, and RIGHT gives 2, which is clamped to 1 and stays RIGHT.
         */
        public FULLVIEW_UI_TYPE increaseType() {
            int tmpValue = value + 1;
            if (tmpValue > 1) {
                tmpValue = 1;
            }
            return FULLVIEW_UI_TYPE.valueOf(tmpValue);
        }

        /**
         * Steps one place toward LEFT and clamps at -1: RIGHT (1) gives 0 and so CENTER, CENTER
         * gives LEFT, and LEFT gives -2, which is clamped to -1 and stays LEFT.
         */
        public FULLVIEW_UI_TYPE decreaseType() {
            int tmpValue = value - 1;
            if (tmpValue < -1) {
                tmpValue = -1;
            }
            return FULLVIEW_UI_TYPE.valueOf(tmpValue);
        }

        /**
         * An int overload beside the enum's built-in valueOf(String). It scans the constants in
         * declaration order, logs the match and returns it. Any value outside -1..1, such as 5,
         * matches nothing and yields CENTER rather than null or an exception.
         */
        public static FULLVIEW_UI_TYPE valueOf(final int value) {
            FULLVIEW_UI_TYPE result = CENTER;
            FULLVIEW_UI_TYPE[] objs = FULLVIEW_UI_TYPE.values();
            for (FULLVIEW_UI_TYPE obj : objs) {
                if (obj.value == value) {
                    Trace.Debug("PlayerData::obj:" + obj + ",objvalue:" + value);
                    result = obj;
                    break;
                }

            }
            return result;
        }
    }

    /**
     * PREVIEW_LIVE and PREVIEW_VOD share the string form "PREVIEW", so that string alone can't
     * tell them apart.
     */
    public enum CONTENT_TYPE {
        NONE("NONE"), VOD("VOD"), LIVE("LIVE"), AD("AD"), SHORTCLIP("SHORTCLIP"), PREVIEW_LIVE("PREVIEW"),
        PREVIEW_VOD("PREVIEW"), LOCAL_FILE("LOCAL_FILE"), TIME_SHIFT("TIME_SHIFT"), TVING_TV("TVING_TV"),
        QUICK_VOD("QUICK_VOD"), MID_ROLL("MID_ROLL");

        private String value;

        CONTENT_TYPE(String value) {
            this.value = value;
        }

        /**
         * Reverse lookup by string form, scanning in declaration order. "PREVIEW" therefore always
         * yields PREVIEW_LIVE and never PREVIEW_VOD. An unknown string or null returns null, so
         * callers must check the result.
         */
        public static CONTENT_TYPE valueof(final String value) {
            CONTENT_TYPE result = null;
            CONTENT_TYPE[] objs = CONTENT_TYPE.values();
            for (CONTENT_TYPE obj : objs) {
                if (obj.value.equals(value)) {
                    Trace.Debug("PlayerData::obj:" + obj + ",objvalue:" + value);
                    result = obj;
                    break;
                }
            }
            return result;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Status {
        CLOSING, EXITING
    }

    public enum Command {
        STOP
    }

    public enum ModeState {
        NONE, STARTING, RUNNING
    }

    public enum PlayEvent {
        THIRTY_SECONDS, FIVE_MINUTES, ENDING_CREDIT
    }

    public enum UserAction {
        POPUP_MODE
    }

    /**
     * Each event maps to a fixed two-character code returned by getCode; the codes are not
     * consecutive.
     */
    public enum WATCH_LOG {
        PLAYER_LOAD("00"), START("01"), THIRTY_SECONDS("03"), FIVE_MINUTES("04"), COMPLETE("09"),
        PAUSE("11"), RESUME("12"), STOP("13"), SEEK_FORWARD("14"), SEEK_REWIND("15"), CHANGE_QUALITY("16");

        private String code;

        WATCH_LOG(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Seeds defaults. Content type is NONE and the full view is CENTER. Share, more-menu and
     * flick-moving are on, as is original ratio, while time shift is off. Start and end dates are
     * set to the creation time. The UI type, status and mode state are left null.
     */
    public PlayerData() {
        m_enumContentType = CONTENT_TYPE.NONE;
        m_enumFullviewUiType = FULLVIEW_UI_TYPE.CENTER;
        m_supportRadioMode = false;
        m_strSuggestedDescription = "";
        m_bIsSupportShareButton = true;
        m_bIsSupportMoreMenu = true;
        m_bIsPlayerLock = false;
        m_bHasPreRollLink = false;
        m_iAdCount = 5;
        m_dateStartTime = new Date();
        m_dateEndTime = new Date();
        m_bIsOriginalRationMode = true;
        m_bIsSupportScreenMovingByFlicking = true;
        m_bIsSupportTimeShift = false;
        m_iTimeShiftRecordedDuration = 0;
        m_llTimeShiftSeekOffset = 0;
        m_bHasShoppingAutoOrderNumber = false;
        m_bHasShoppingConsultantNumber = false;
        m_bHasShoppingMallUrl = false;
    }

    /**
     * Resets content-specific state for the next content: content type back to NONE, name to
     * empty, durations, seek and positions to 0, qualities and time-shift dates to null, and login
     * and free flags to false. Share and more-menu go back to true. It keeps the view references,
     * UI and full-view type, popup and display sizes, original-ratio mode, player lock, status,
     * mode state and the static cloud DVD flag.
     */
    public void clearPlayProperties() {
        m_enumContentType = CONTENT_TYPE.NONE;
        m_strContentName = "";
        m_supportRadioMode = false;
        m_strSuggestedDescription = "";
        m_iDuration = 0;
        m_iDurationCheckSuggestedContent = 0;
        m_bIsSuggestedContentExist = false;
        m_bNeedSuggestedContentPopupShow = false;
        m_bHasPreRollLink = false;
        m_arrQuality = null;
        m_strNotSupportQualityText = null;
        m_iSeekTime = 0;
        m_iAdCount = 5;
        m_dateStartTime = new Date();
        m_dateEndTime = new Date();
        m_llLogicalClipStartTime = 0;
        m_llLogicalClipEndTime = 0;

        m_iDurationPreView = 0;
        m_strRadioModeCode = null;
        m_bIsRadioMode = false;
        m_bIsFreeContent = false;
        m_bIsLoginFreeContent = false;
        m_bIsLogin = false;
        m_bIsSupportFanRegistration = false;
        m_strFanRegistrationText = null;
        m_bIsSupportTvingTalkToggleButton = false;
        m_bIsSupportShareButton = true;
        m_bIsSupportMoreMenu = true;
        m_bIsDlnaSharable = false;
        m_bIsSupportScreenMovingByFlicking = true;
        m_bIsSupportTimeShift = false;
        m_iTimeShiftRecordedDuration = 0;
        m_llTimeShiftSeekOffset = 0;
        m_dateTimeShiftProgressing = null;
        m_dateTimeShiftCurrentPositon = null;
        m_bHasShoppingAutoOrderNumber = false;
        m_bHasShoppingConsultantNumber = false;
        m_bHasShoppingMallUrl = false;
        // Of the toolbar fields declared further down, only the ones from here to the end of the
        // method are reset. The rest keep their values across contents, among them audio tracks,
        // menu items, the KBO and time-shift info, the URLs and most of the flags.
        m_adPoints = null;
        m_iResumePosition = 0;
        m_iStartPosition = 0;
        m_llEndPosition = 0;
        m_iEndingCreditPosition = 0;
        m_bPreviewMode = false;
        m_iPreviewStatus = 0;
        m_iRemainTime = 0;
        m_strCustomTitle = null;
        m_strCustomSubtitle = null;
        m_bCustomTitleEnabled = false;
        m_bCustomTitleRequested = false;
        m_strSubtitle = null;
    }

    /**
     * Clears the per-content state, then drops the two view references that clearPlayProperties
     * keeps. After teardown nothing here still points at the layout container or the image.
     */
    public void destroy() {
        clearPlayProperties();
        m_imgContentImage = null;
        m_layoutContainer = null;
    }

    public void setPlayerLayoutContainer(TvingPlayerLayoutContainer playerMultiInterface) {
        m_layoutContainer = playerMultiInterface;
    }

    public TvingPlayerLayoutContainer getPlayerLayoutContainer() {
        return m_layoutContainer;
    }

    public void setNeedSuggestedContentPopupShow(boolean needShow) {
        m_bNeedSuggestedContentPopupShow = needShow;
    }

    public boolean isNeedSuggestedContentPopupShow() {
        return m_bNeedSuggestedContentPopupShow;
    }

    public void setPopUpViewZoomMode(boolean isPopUpViewZoomMode) {
        m_bIsPopUpViewZoomMode = isPopUpViewZoomMode;
    }

    public boolean isPopUpViewZoomMode() {
        return m_bIsPopUpViewZoomMode;
    }

    public void setDuration(int duration) {
        m_iDuration = duration;
    }

    public int getDuration() {
        return m_iDuration;
    }

    public void setDurationCheckContent(int durationCheckContent) {
        m_iDurationCheckSuggestedContent = durationCheckContent;
    }

    public int getDurationCheckContent() {
        return m_iDurationCheckSuggestedContent;
    }

    public void setDurationPreView(int durationPreView) {
        m_iDurationPreView = durationPreView;
    }

    public int getDurationPreView() {
        return m_iDurationPreView;
    }

    public void setFreeContent(boolean isFree) {
        m_bIsFreeContent = isFree;
    }

    public boolean isFreeContent() {
        return m_bIsFreeContent;
    }

    public void setLoginFreeContent(boolean isLoginFree) {
        m_bIsLoginFreeContent = isLoginFree;
    }

    public boolean isLoginFreeContent() {
        return m_bIsLoginFreeContent;
    }

    public void setLogin(boolean isLogin) {
        m_bIsLogin = isLogin;
    }

    public boolean isLogin() {
        return m_bIsLogin;
    }

    public void setPlayerLock(boolean isPlayerLock) {
        m_bIsPlayerLock = isPlayerLock;
    }

    public boolean isPlayerLock() {
        return m_bIsPlayerLock;
    }

    public void setHasPreRollLink(boolean hasPreRollLink) {
        m_bHasPreRollLink = hasPreRollLink;
    }

    public boolean hasPreRollLink() {
        return m_bHasPreRollLink;
    }

    public void setPopupMoveSpaceZ(float popupMoveSpaceZ) {
        m_fPopupMoveSpaceZ = popupMoveSpaceZ;
    }

    public float getPopupMoveSpaceZ() {
        return m_fPopupMoveSpaceZ;
    }

    public void setPopupMoveSpaceX(float popupMoveSpaceX) {
        m_fPopupMoveSpaceX = popupMoveSpaceX;
    }

    public float getPopupMoveSpaceX() {
        return m_fPopupMoveSpaceX;
    }

    public void setPopupMoveSpaceY(float popupMoveSpaceY) {
        m_fPopupMoveSpaceY = popupMoveSpaceY;
    }

    public float getPopupMoveSpaceY() {
        return m_fPopupMoveSpaceY;
    }

    /**
     * There is no check against the current UI type. A non-CENTER value set while not in FULLVIEW
     * is kept until the next setUiType call with a type other than FULLVIEW.
     */
    public void setPlayerFullviewUiType(FULLVIEW_UI_TYPE playerFullviewUiType) {
        m_enumFullviewUiType = playerFullviewUiType;
    }

    public FULLVIEW_UI_TYPE getPlayerFullviewUiType() {
        return m_enumFullviewUiType;
    }

    public void setContentType(CONTENT_TYPE contentType) {
        m_enumContentType = contentType;
    }

    public CONTENT_TYPE getContentType() {
        return m_enumContentType;
    }

    public void setContentName(String contentName) {
        m_strContentName = contentName;
    }

    public String getContentName() {
        return m_strContentName;
    }

    /**
     * Any UI type other than FULLVIEW snaps the full-view position back to CENTER, so returning to
     * full view starts centered unless setPlayerFullviewUiType changed it in between. Setting
     * FULLVIEW keeps whatever position was stored.
     */
    public void setUiType(UI_TYPE uiType) {
        m_enumUiType = uiType;
        if (uiType != UI_TYPE.FULLVIEW) {
            m_enumFullviewUiType = FULLVIEW_UI_TYPE.CENTER;
        }
    }

    public UI_TYPE getUiType() {
        return m_enumUiType;
    }

    public void setStartTime(Date startTime) {
        m_dateStartTime = startTime;
    }

    public Date getStartTime() {
        return m_dateStartTime;
    }

    public void setEndTime(Date endTime) {
        m_dateEndTime = endTime;
    }

    public Date getEndTime() {
        return m_dateEndTime;
    }

    public void setLogicalClipStartTime(long logicalClipStartTime) {
        m_llLogicalClipStartTime = logicalClipStartTime;
    }

    public long getLogicalClipStartTime() {
        return m_llLogicalClipStartTime;
    }

    public void setLogicalClipEndTime(long logicalClipEndTime) {
        m_llLogicalClipEndTime = logicalClipEndTime;
    }

    public long getLogicalClipEndTime() {
        return m_llLogicalClipEndTime;
    }

    public void setSeekTime(int continuePlayTime) {
        m_iSeekTime = continuePlayTime;
    }

    public int getSeekTime() {
        return m_iSeekTime;
    }

    public void setSuggestedContentExist(boolean isExistContent) {
        m_bIsSuggestedContentExist = isExistContent;
    }

    public boolean isSuggestedContentExist() {
        return m_bIsSuggestedContentExist;
    }

    public void setAdCount(int adCount) {
        m_iAdCount = adCount;
    }

    public int getAdCount() {
        return m_iAdCount;
    }

    public void setSuggestedContentDescription(String contentDescription) {
        m_strSuggestedDescription = contentDescription;
    }

    public String getSuggestedContentDescription() {
        return m_strSuggestedDescription;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getQualities;
     * null is allowed and is also what clearPlayProperties leaves.
     */
    public void setQualities(ArrayList<Quality> qualities) {
        m_arrQuality = qualities;
    }

    public ArrayList<Quality> getQualities() {
        return m_arrQuality;
    }

    public void setNotSupportQualityText(String notSupportQualityText) {
        m_strNotSupportQualityText = notSupportQualityText;
    }

    public String getNotSupportQualityText() {
        return m_strNotSupportQualityText;
    }

    public void setSupportRadioMode(boolean useRadioMode) {
        m_supportRadioMode = useRadioMode;
    }

    public boolean isSupportRadioMode() {
        return m_supportRadioMode;
    }

    public void setRadioModeCode(String radioModeCode) {
        m_strRadioModeCode = radioModeCode;
    }

    public String getRadioModeCode() {
        return m_strRadioModeCode;
    }

    public void setRadioMode(boolean isRadioMode) {
        m_bIsRadioMode = isRadioMode;
    }

    public boolean isRadioMode() {
        return m_bIsRadioMode;
    }

    public void setSuggestedContentImage(ImageView contentImage) {
        m_imgContentImage = contentImage;
    }

    public ImageView getSuggestedContentImage() {
        return m_imgContentImage;
    }

    public void setSupportFanRegistration(boolean isSupportFanRegistration) {
        m_bIsSupportFanRegistration = isSupportFanRegistration;
    }

    public boolean isSupportFanRegistration() {
        return m_bIsSupportFanRegistration;
    }

    public void setFanRegistrationText(String strText) {
        m_strFanRegistrationText = strText;
    }

    public String getFanRegistrationText() {
        return m_strFanRegistrationText;
    }

    public void setSupportTvingTalkToggleButton(boolean isSupportTvingTalkToggleButton) {
        m_bIsSupportTvingTalkToggleButton = isSupportTvingTalkToggleButton;
    }

    public boolean isSupportTvingTalkToggleButton() {
        return m_bIsSupportTvingTalkToggleButton;
    }

    public void setTvingTalkNotificationEnabled(boolean isTvingTalkNotificationEnabled) {
        m_bIsTvingTalkNotificationEnabled = isTvingTalkNotificationEnabled;
    }

    public boolean isTvingTalkNotificationEnabled() {
        return m_bIsTvingTalkNotificationEnabled;
    }

    public void setShowTvingTalkView(boolean isShown) {
        m_bIsShowTvingTalkView = isShown;
    }

    public boolean isShowTvingTalkView() {
        return m_bIsShowTvingTalkView;
    }

    public void setSupportShareButton(boolean isSupportShareButton) {
        m_bIsSupportShareButton = isSupportShareButton;
    }

    public boolean isSupportShareButton() {
        return m_bIsSupportShareButton;
    }

    public void setSupportMoreMenu(boolean isSupportMoreMenu) {
        m_bIsSupportMoreMenu = isSupportMoreMenu;
    }

    public boolean isSupportMoreMenu() {
        return m_bIsSupportMoreMenu;
    }

    public void setDisplayWidth(float displayViewWidth) {
        m_fDisplayWidth = displayViewWidth;
    }

    public float getDisplayWidth() {
        return m_fDisplayWidth;
    }

    public void setDisplayHeight(float displayViewHeight) {
        m_fDisplayHeight = displayViewHeight;
    }

    public float getDisplayHeight() {
        return m_fDisplayHeight;
    }

    public void setTimeDiff(long diff) {
        m_lltTimeDiff = diff;
    }

    public long getTimeDiff() {
        return m_lltTimeDiff;
    }

    public void setDlnaSharable(boolean isSharable) {
        m_bIsDlnaSharable = isSharable;
    }

    public boolean isDlnaSharable() {
        return m_bIsDlnaSharable;
    }

    public void setOriginalRatioMode(boolean isOriginalRationMode) {
        m_bIsOriginalRationMode = isOriginalRationMode;
    }

    public boolean isOriginalRatioMode() {
        return m_bIsOriginalRationMode;
    }

    public void setSupportScreenMovingByFlicking(boolean isSupportScreenMovingByFlicking) {
        m_bIsSupportScreenMovingByFlicking = isSupportScreenMovingByFlicking;
    }

    public boolean isSupportScreenMovingByFlicking() {
        return m_bIsSupportScreenMovingByFlicking;
    }

    public void setSupportTimeShift(boolean isSupportTimeShift) {
        m_bIsSupportTimeShift = isSupportTimeShift;
    }

    public boolean isSupportTimeShift() {
        return m_bIsSupportTimeShift;
    }

    /**
     * The recorded length that getTimeShiftStartDate subtracts from the progressing date; a value
     * of 0 makes the start equal the progressing date.
     */
    public void setTimeShiftRecodedDuration(int timeShiftDuration) {
        m_iTimeShiftRecordedDuration = timeShiftDuration;
    }

    public int getTimeShiftRecodedDuration() {
        return m_iTimeShiftRecordedDuration;
    }

    public void setTimeShiftSeekOffset(long offset) {
        m_llTimeShiftSeekOffset = offset;
    }

    public long getTimeShiftSeekOffset() {
        return m_llTimeShiftSeekOffset;
    }

    /**
     * The reference point for getTimeShiftStartDate; storing null makes that method return null.
     */
    public void setTimeShiftProgressingDate(Date timeShiftProgressingDate) {
        m_dateTimeShiftProgressing = timeShiftProgressingDate;
    }

    public Date getTimeShiftProgressingDate() {
        return m_dateTimeShiftProgressing;
    }

    /**
     * Finds the start of the recorded window by subtracting the recorded duration from the
     * progressing date's millisecond time, so the duration counts as milliseconds. For example,
     * 10,000,000 ms minus 60,000 gives a start of 9,940,000 ms. Returns null while no progressing
     * date is set, as after clearPlayProperties.
     */
    public Date getTimeShiftStartDate() {
        return m_dateTimeShiftProgressing == null ? null
                : new Date(m_dateTimeShiftProgressing.getTime() - m_iTimeShiftRecordedDuration);
    }

    public void setTimeShiftCurrentPositionDate(Date timeShiftCurrentPositonDate) {
        m_dateTimeShiftCurrentPositon = timeShiftCurrentPositonDate;
    }

    public Date getTimeShiftCurrentPositionDate() {
        return m_dateTimeShiftCurrentPositon;
    }

    // Shared across all instances
    public void setCloudDVD(boolean cloudDVD) {
        m_bIsCloudDVD = cloudDVD;
    }

    /**
     * Static, so it can be read without an instance; it returns whatever the last setCloudDVD
     * call, on any instance, stored.
     */
    public static boolean getCloudDVD() {
        return m_bIsCloudDVD;
    }

    public void setIsShoppingContent(boolean isShoppingContent) {
        m_bIsShoppingContent = isShoppingContent;
    }

    public boolean isShoppingContent() {
        return m_bIsShoppingContent;
    }

    public void setHasShoppingAutoOrderNumber(boolean hasShoppingAutoOrderNumber) {
        m_bHasShoppingAutoOrderNumber = hasShoppingAutoOrderNumber;
    }

    public boolean hasShoppingAutoOrderNumber() {
        return m_bHasShoppingAutoOrderNumber;
    }

    public void setHasShoppingConsultantNumber(boolean hasShoppingConsultantNumber) {
        m_bHasShoppingConsultantNumber = hasShoppingConsultantNumber;
    }

    public boolean hasShoppingConsultantNumber() {
        return m_bHasShoppingConsultantNumber;
    }

    public void setHasShoppingMallLinkUrl(boolean hasShoppingShoppingMallUrl) {
        m_bHasShoppingMallUrl = hasShoppingShoppingMallUrl;
    }

    public boolean hasShoppingMallLinkUrl() {
        return m_bHasShoppingMallUrl;
    }

    public void setStatus(Status status) {
        m_enumStatus = status;
    }

    public Status getStatus() {
        return m_enumStatus;
    }

    public void setModeState(ModeState modeState) {
        m_enumModeState = modeState;
    }

    public ModeState getModeState() {
        return m_enumModeState;
    }

    // Toolbar state: set by the host that opens the content, read by the player toolbars.
    private List<AdPoint> m_adPoints;
    /**
     * The element type of these lists is left open here; the only use of the audio list in this
     * class is its size.
     */
    private List<?> m_audioTracks;
    private List<?> m_menuItems;
    private TimeShiftInfo m_timeShiftInfo;
    private KboTimeInfo m_kboTimeInfo;
    private Date m_dateBroadcastStart;
    private Date m_dateBroadcastEnd;
    private Date m_dateTimeShiftEnd;
    private String m_strCustomTitle;
    private String m_strCustomSubtitle;
    private String m_strSubtitle;
    private String m_strExtraCode;
    private String m_strRepeatCode;
    private String m_strLogoUrl;
    private String m_strThumbnailVttUrl;
    private String m_strThumbnailBaseUrl;
    private long m_llEndPosition;
    private int m_iEndingCreditPosition;
    private int m_iStartPosition;
    private int m_iResumePosition;
    private int m_iLiveTime;
    private int m_iRemainTime;
    private int m_iPlayerType;
    private int m_iPreviewStatus;
    private int m_iAudioCount;
    /**
     * m_bLeftButtonEnabled and m_bPopupPlayable start true and the rest start false. Among them,
     * clearPlayProperties resets only m_bPreviewMode, m_bCustomTitleEnabled and
     * m_bCustomTitleRequested.
     */
    private boolean m_bHasSubtitles, m_bCompactMode, m_bCustomTitleEnabled, m_bCustomTitleRequested,
            m_bCutoutPaddingDisabled, m_bInfoHidden, m_bKbo, m_bKeepAliveEnabled, m_bLeftButtonEnabled = true,
            m_bLogoVisible, m_bMediaRouteRestricted, m_bMinimalControlsMode, m_bNotEnableEpisode,
            m_bOptionEnabled, m_bPopupPlayable = true, m_bPreviewMode, m_bPurchased, m_bRepeatAvailable,
            m_bRepeatEnabled, m_bSimpleMode, m_bSingleAudio, m_bToggleModeOn;

    /** The time-shift programme list of a live channel. */
    public static class TimeShiftInfo {
        /**
         * Never null, because the constructor swaps a null argument for an empty ArrayList.
         */
        private final List<?> items;

        /**
         * A non-null list is kept as the same object rather than copied, so later changes made
         * through the caller's reference show up in getItems.
         */
        public TimeShiftInfo(List<?> items) {
            this.items = items == null ? new ArrayList<>() : items;
        }

        public List<?> getItems() {
            return items;
        }
    }

    public List<AdPoint> getAdPoints() { return m_adPoints; }
    public void setAdPoints(List<AdPoint> adPoints) { m_adPoints = adPoints; }
    public List<?> getAudioTracks() { return m_audioTracks; }
    /**
     * Also recomputes the audio count from the list size, 0 for null. The count reflects the list
     * as it was when set, so adding to the list afterwards does not change getAudioCount.
     */
    public void setAudioTracks(List<?> audioTracks) { m_audioTracks = audioTracks; m_iAudioCount = audioTracks == null ? 0 : audioTracks.size(); }
    public int getAudioCount() { return m_iAudioCount; }
    /**
     * Set on its own; nothing in this class derives it from the audio count or the track list.
     */
    public boolean isSingleAudio() { return m_bSingleAudio; }
    public void setSingleAudio(boolean singleAudio) { m_bSingleAudio = singleAudio; }
    public List<?> getMenuItems() { return m_menuItems; }
    public void setMenuItems(List<?> menuItems) { m_menuItems = menuItems; }
    public TimeShiftInfo getTimeShiftInfo() { return m_timeShiftInfo; }
    public void setTimeShiftInfo(TimeShiftInfo timeShiftInfo) { m_timeShiftInfo = timeShiftInfo; }
    public KboTimeInfo getKboTimeInfo() { return m_kboTimeInfo; }
    public void setKboTimeInfo(KboTimeInfo kboTimeInfo) { m_kboTimeInfo = kboTimeInfo; }
    public Date getBroadcastStartDate() { return m_dateBroadcastStart; }
    public void setBroadcastStartDate(Date date) { m_dateBroadcastStart = date; }
    public Date getBroadcastEndDate() { return m_dateBroadcastEnd; }
    public void setBroadcastEndDate(Date date) { m_dateBroadcastEnd = date; }
    /**
     * Stored separately from the progressing and current-position dates; getTimeShiftStartDate
     * does not use it.
     */
    public Date getTimeShiftEndDate() { return m_dateTimeShiftEnd; }
    public void setTimeShiftEndDate(Date date) { m_dateTimeShiftEnd = date; }
    public String getCustomTitle() { return m_strCustomTitle; }
    public void setCustomTitle(String title) { m_strCustomTitle = title; }
    public String getCustomSubtitle() { return m_strCustomSubtitle; }
    public void setCustomSubtitle(String subtitle) { m_strCustomSubtitle = subtitle; }
    public boolean isCustomTitleEnabled() { return m_bCustomTitleEnabled; }
    public void setCustomTitleEnabled(boolean enabled) { m_bCustomTitleEnabled = enabled; }
    public boolean isCustomTitleRequested() { return m_bCustomTitleRequested; }
    public void setCustomTitleRequested(boolean requested) { m_bCustomTitleRequested = requested; }
    public String getSubtitle() { return m_strSubtitle; }
    public void setSubtitle(String subtitle) { m_strSubtitle = subtitle; }
    public String getExtraCode() { return m_strExtraCode; }
    public void setExtraCode(String code) { m_strExtraCode = code; }
    public String getRepeatCode() { return m_strRepeatCode; }
    public void setRepeatCode(String code) { m_strRepeatCode = code; }
    public String getLogoUrl() { return m_strLogoUrl; }
    public void setLogoUrl(String url) { m_strLogoUrl = url; }
    public boolean isLogoVisible() { return m_bLogoVisible; }
    public void setLogoVisible(boolean visible) { m_bLogoVisible = visible; }
    public String getThumbnailVttUrl() { return m_strThumbnailVttUrl; }
    public String getThumbnailBaseUrl() { return m_strThumbnailBaseUrl; }
    /**
     * Both URLs are replaced together in one call, so passing nulls clears the pair.
     */
    public void setThumbnailVtt(String vttUrl, String baseUrl) { m_strThumbnailVttUrl = vttUrl; m_strThumbnailBaseUrl = baseUrl; }
    public long getEndPosition() { return m_llEndPosition; }
    public void setEndPosition(long position) { m_llEndPosition = position; }
    public int getEndingCreditPosition() { return m_iEndingCreditPosition; }
    public void setEndingCreditPosition(int seconds) { m_iEndingCreditPosition = seconds; }
    public int getStartPosition() { return m_iStartPosition; }
    public void setStartPosition(int position) { m_iStartPosition = position; }
    /**
     * Returns the stored resume position, which clearPlayProperties sets back to 0.
     */
    public int getResumeInfo() { return m_iResumePosition; }
    public void setResumeInfo(int position) { m_iResumePosition = position; }
    public int getLiveTime() { return m_iLiveTime; }
    public void setLiveTime(int liveTime) { m_iLiveTime = liveTime; }
    public int getRemainTime() { return m_iRemainTime; }
    public void setRemainTime(int remainTime) { m_iRemainTime = remainTime; }
    public int getPreviewStatus() { return m_iPreviewStatus; }
    public void setPreviewStatus(int status) { m_iPreviewStatus = status; }
    public boolean isPreviewMode() { return m_bPreviewMode; }
    public void setPreviewMode(boolean previewMode) { m_bPreviewMode = previewMode; }

    /** Starts the preview countdown again from the full preview duration. */
    public void resetPreview() {
        // The countdown takes the current preview duration, so after clearPlayProperties, which
        // zeroes that duration, the countdown restarts at 0 until setDurationPreView is called
        // again.
        m_iRemainTime = m_iDurationPreView;
        m_iPreviewStatus = 0;
    }

    public int getPlayerType() { return m_iPlayerType; }
    public void setPlayerType(int playerType) { m_iPlayerType = playerType; }
    public boolean hasSubtitles() { return m_bHasSubtitles; }
    public void setHasSubtitles(boolean hasSubtitles) { m_bHasSubtitles = hasSubtitles; }
    public boolean isCompactMode() { return m_bCompactMode; }
    public void setCompactMode(boolean compact) { m_bCompactMode = compact; }
    public boolean isCutoutPaddingDisabled() { return m_bCutoutPaddingDisabled; }
    public void setCutoutPaddingDisabled(boolean disabled) { m_bCutoutPaddingDisabled = disabled; }
    public boolean isInfoHidden() { return m_bInfoHidden; }
    public void setInfoHidden(boolean hidden) { m_bInfoHidden = hidden; }
    public boolean isKbo() { return m_bKbo; }
    public void setKbo(boolean kbo) { m_bKbo = kbo; }
    public boolean isKeepAliveEnabled() { return m_bKeepAliveEnabled; }
    public void setKeepAliveEnabled(boolean enabled) { m_bKeepAliveEnabled = enabled; }
    public boolean isLeftButtonEnabled() { return m_bLeftButtonEnabled; }
    public void setLeftButtonEnabled(boolean enabled) { m_bLeftButtonEnabled = enabled; }
    public boolean isMediaRouteRestricted() { return m_bMediaRouteRestricted; }
    public void setMediaRouteRestricted(boolean restricted) { m_bMediaRouteRestricted = restricted; }
    public boolean isMinimalControlsMode() { return m_bMinimalControlsMode; }
    public void setMinimalControlsMode(boolean minimal) { m_bMinimalControlsMode = minimal; }
    public boolean isNotEnableEpisode() { return m_bNotEnableEpisode; }
    public void setNotEnableEpisode(boolean notEnable) { m_bNotEnableEpisode = notEnable; }
    public boolean isOptionEnabled() { return m_bOptionEnabled; }
    public void setOptionEnabled(boolean enabled) { m_bOptionEnabled = enabled; }
    public boolean isPopupPlayable() { return m_bPopupPlayable; }
    public void setPopupPlayable(boolean playable) { m_bPopupPlayable = playable; }
    public boolean isPurchased() { return m_bPurchased; }
    public void setPurchased(boolean purchased) { m_bPurchased = purchased; }
    public boolean isRepeatAvailable() { return m_bRepeatAvailable; }
    public void setRepeatAvailable(boolean available) { m_bRepeatAvailable = available; }
    public boolean isRepeatEnabled() { return m_bRepeatEnabled; }
    public void setRepeatEnabled(boolean enabled) { m_bRepeatEnabled = enabled; }
    public boolean isSimpleMode() { return m_bSimpleMode; }
    public void setSimpleMode(boolean simple) { m_bSimpleMode = simple; }
    public boolean isToggleModeOn() { return m_bToggleModeOn; }
    public void setToggleModeOn(boolean on) { m_bToggleModeOn = on; }
}
