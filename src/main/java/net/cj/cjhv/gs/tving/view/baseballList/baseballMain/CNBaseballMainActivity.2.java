package net.cj.cjhv.gs.tving.view.baseballList.baseballMain;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.listener.OnButtonClickListener;
import com.ralromex.player.listener.OnPlayerGestureListener;
import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.util.PlayerLog;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.ToolbarController;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.ChannelCodeChecker;
import net.cj.cjhv.gs.tving.common.util.DeviceInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.data.manager.CacheManager;
import net.cj.cjhv.gs.tving.data.BannerDataManager;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseBallSchedulesInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseballLiveScoreInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseballScheduleInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.baseballList.tab.BaseballTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.LoadMoreTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.ScheduleTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.ScoreTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.TeamClickView;
import net.cj.cjhv.gs.tving.view.baseballList.skObserver.CNAlarmChangeReceiver;
import net.cj.cjhv.gs.tving.view.main.WorkaroundNestedScrollView;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastHelper;

public class CNBaseballMainActivity extends CNParentsBaseballMainActivity implements CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener{

    private String contentCode;
    private String channelCode;
    private boolean autoStart;
    private BannerDataManager adManager;
    private CNBaseContentInfo contentInfo2;
    private PlayerController playerController;
    private boolean initialized;
    private LinearLayout adIndicatorLayout;
    private LinearLayout adOverlay;
    private PlayerController adPlayerManager;
    private TvingPlayerLayout playerLayout2;
    private RelativeLayout adLayout;
    private String pendingQuality;
    private boolean isLive;
    private boolean wasPlaying;
    private CNAlarmChangeReceiver alarmReceiver;
    private AppBarLayout appBarLayout;
    private CNBaseBallSchedulesInfo schedulesInfo;
    private ArrayList<CNScheduleInfo> scheduleList;
    private CacheManager cacheManager;
    private Boolean[] visibilityFlags;
    private BaseballTab[] mItemViews;
    private WorkaroundNestedScrollView scrollView;
    private TextView adCountdownText;
    private TextView adCountText;
    protected CNJsonParser dataRequester;
    private final String scheduleApiPath;
    private final int maxRetryCount;
    private final int modeReplay;
    private final String logTag;
    private int contentType;
    private boolean hasActiveGame;
    private String currentCategory;
    private boolean channelFilterApplied;
    private CastHelper castManager;
    private String castDeviceName;
    private String exitUrl;
    private boolean isBackBlocked;
    private boolean castConnected;
    private int adCount;
    private boolean adIntervalsSet;
    private Timer cmTimer;
    private Timer adLogTimer;
    private Timer skipTimer;
    private long lastAdTimeMillis;
    private final int scrollThreshold;
    private final int delayHideMs;
    private final int animationDuration;
    private final int maxScoreCount;
    private final int pollingInterval;
    private int adPlayIndex;
    private CNMezzoADBucket adBucket;
    private int adIndex;
    private AtomicBoolean isAdPending;
    private boolean adStartLogSent;
    private NestedScrollView.OnScrollChangeListener scrollListener;
    private com.brilavik.cjenm.d.b adReceiveListener;
    private ResultCallback<String> messageListener;
    private OnButtonClickListener playerButtonListener;
    private PlayerController.PlayerAdListener playerEventListener;
    private OnPlayerGestureListener gestureListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private AppBarListener appBarController;
    private CacheManager.LiveScoreListener dataCallback;
    private BroadcastReceiver alarmBroadcastReceiver;
    private OnToolbarVisibilityChangeListener toolbarVisibilityListener;
    private TeamClickView.TeamClickListener listCallback;
    private CastHelper.CastListener castListener;
    private PlayerController.PlayerAdListener adStreamingListener;
    private AdBucketCallback adBucketListener;
    private Handler uiHandler;
    private Handler backgroundHandler;

    public interface AppBarListener {

        void onItemSelected(int nIndex);
    }

    private class ResponseHandler extends CNJsonParser.CNParserListener {

        private int commandId;

        ResponseHandler() {
            // -1 marks a handler with no request code yet; onDataParsed ignores it until setCode
            // is called.
            this.commandId = -1;
        }

        public void setCode(int code) {
            this.commandId = code;
        }

        @Override
        public void onDataParsed(Object object) {

            // Parsed results that arrive after the activity has begun finishing are dropped, so no
            // views are touched after teardown.
            if (isFinishing()) {
                return;
            }

            // commandId must match the request code passed to getResponseHandler; 1000 is the
            // schedule reply and 1001 is the data reply.
            switch (commandId) {
                case 1000:
                    onScheduleResult(object);
                    break;
                case 1001:
                    onDataResult(object);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets every field default and builds all listeners and handlers up front, so they exist
     * before any lifecycle method registers them.
     */
    public CNBaseballMainActivity() {
        scheduleApiPath = "/v1/media/kbo/broadcastSchedules?";
        maxRetryCount = 0;
        modeReplay = 1;
        logTag = "net.cj.cjhv.gs.tving.BAWBALL_PLAYER";
        contentType = -1;
        hasActiveGame = false;
        currentCategory = "";
        channelFilterApplied = false;
        castManager = null;
        castDeviceName = "";
        exitUrl = "";
        isBackBlocked = false;
        castConnected = false;
        adCount = 0;
        adIntervalsSet = false;
        cmTimer = null;
        adLogTimer = null;
        skipTimer = null;
        lastAdTimeMillis = -1;
        scrollThreshold = 0;
        delayHideMs = 1;
        animationDuration = 2;
        maxScoreCount = 3;
        pollingInterval = 4;
        adPlayIndex = 0;
        adBucket = null;
        adIndex = -1;
        isAdPending = new AtomicBoolean(false);
        adStartLogSent = false;
        scrollListener = new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // The last child of the scroll view is the content column; its bottom edge is
                    // compared with the visible window to detect the end of the list.
                    View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);

                    // load more once the list is scrolled to the very bottom
                    if (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
                        // Only asks for more once every tab view has been added to the body
                        // container, so the last entry of mItemViews is already attached.
                        if (playerBodyContainer.getChildCount() >= mItemViews.length)
                        {
                            // Only a LoadMoreTab in the last slot pages; any other tab type there
                            // means this scroll does nothing.
                            if (mItemViews[mItemViews.length - 1] instanceof LoadMoreTab) {
                                mItemViews[mItemViews.length - 1].loadMore();
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        };
        adReceiveListener = new com.brilavik.cjenm.d.b() {

            @Override
            public void b(View adView, int errCode) {

                String msg = "";

                // Codes with no case, for example -900, leave msg empty, and the log line is still
                // written.
                switch (errCode) {

                    case -600:
                        msg = "해당 ID 값이 정상적이지 않음";
                        break;
                    case -700:
                        msg = "해당 ID 의 광고가 없음";
                        break;

                    case -300:
                        msg = "API 타입 오류";
                        break;

                    case -400:
                        msg = "App ID 값 오류";
                        break;

                    case -500:
                        msg = "Window ID 값 오류";
                        break;

                    case -200:
                        msg = "광고 서버 에러";
                        break;

                    case -800:
                        msg = "예기치 못한 예외 발생";
                        break;

                    case -1000:
                        msg = "오늘하루보지않기 적용 팝업";
                        break;

                    case -100:
                        msg = "Network 에러";
                        break;

                    case 0:
                        msg = "성공";
                        break;
                }

                Logger.debug(">> onFailToReceive:::::errorMsg = " + msg);
            }

            @Override
            public void a(View adView, boolean isDefaultAd) {
            }
        };
        messageListener = new ResultCallback<String>() {
            @Override
            public void onResult(int responseCode, String cookie) {

                if (cookie == null) {
                    return;
                }

                // The requester is created lazily on the first callback, so this listener works
                // even before the field is assigned elsewhere.
                if (dataRequester == null) {
                    dataRequester = new CNJsonParser();
                }

                // Negative codes are failures and are dropped here, after a null cookie has
                // already been turned away.
                if (responseCode < 0) {
                    return;
                }

                // The handler is fetched before the switch; codes other than 1000 and 1001 fetch
                // it but never parse.
                ResponseHandler callback = CNBaseballMainActivity.this.getResponseHandler(responseCode);

                switch (responseCode) {
                    case 1000:
                        dataRequester.parseScheduleResult(cookie, callback);
                        break;
                    case 1001:
                        dataRequester.parseDataResult(cookie, callback);
                        break;
                }
            }
        };
        playerButtonListener = new OnButtonClickListener() {
            @Override
            public void onClick(View v) {

                Logger.debug(">> OnButtonClickListener::onClick() view's id : " + v.getId());

                switch (v.getId()) {

                    case R.id.player_rew_btn:
                        break;

                    case R.id.player_play_btn:

                        Logger.debug("-- cliked play/pause button. is playing? : " + playerLayout.isPlaying());
                        // isLive is set from the state before the toggle, so pressing pause while
                        // playing sets it to false.
                        isLive = !playerLayout.isPlaying();
                        break;

                    case R.id.player_popup_btn:
                        break;

                    case R.id.player_lock_btn:
                        // The lock button blocks back navigation until unlock or a completed
                        // stream clears the flag.
                        isBackBlocked = true;

                        if (fullTalkContainer.isShown()) {
                            hideTvingTalkAreaWithAnimation();
                        }
                        break;

                    case R.id.player_unlock:
                        isBackBlocked = false;
                        break;

                    case R.id.player_quality_btn_fullhd:
                    case R.id.btn_quality_1080: {
                        String quality = (String) v.getTag();
                        String payType = PrefUtil.getString("PREF_USER_PAY_TYPE");
                        // Full HD is given without a purchase prompt when contentType is 3, or
                        // when the stored pay type is non-empty and not "nomal".
                        if (contentType == 3) {
                            playerController.changeQuality(quality);
                        } else if (!TextUtils.isEmpty(payType) && !payType.equals("nomal")) {
                            playerController.changeQuality(quality);
                        } else {
                            // The chosen quality is kept so it can be applied after the purchase
                            // dialog.
                            pendingQuality = quality;
                            showQualityPurchaseDialog();
                        }
                        break;
                    }

                    case R.id.btn_quality_720:
                    case R.id.btn_quality_540:
                    case R.id.btn_quality_480:
                    case R.id.btn_quality_360:
                    case R.id.btn_quality_270: {
                        String quality = (String) v.getTag();
                        playerController.changeQuality(quality);
                        break;
                    }

                    case R.id.player_quality_btn_hd:
                    case R.id.player_quality_btn_high:
                    case R.id.player_quality_btn_mobile:
                    case R.id.player_quality_btn_normal:
                    case R.id.player_quality_btn_low:
                    case R.id.player_quality_btn_low_270: {
                        String quality = (String) v.getTag();
                        playerController.changeQuality(quality);
                        break;
                    }

                    case R.id.player_ratio_btn_full:
                        playerLayout.getPlayerData().setOriginalAspectRatio(false);
                        playerLayout.refreshAspectRatio();
                        PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", false);
                        break;

                    case R.id.player_ratio_btn_original:
                        playerLayout.getPlayerData().setOriginalAspectRatio(true);
                        playerLayout.refreshAspectRatio();
                        PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);
                        break;

                    case R.id.player_buy_or_login_btn:

                        try {
                            // The player is stopped before either purchase or login, so playback
                            // never continues behind those screens.
                            playerLayout.stop();       // 일단 플레이어 끈다
                        } catch (Exception e) {
                            PlayerLog.error(e.getMessage());
                        }

                        if (LoginManager.isLoggedIn()) {
                            // contentType 2 is tagged "buy_vod"; every other type is tagged
                            // "buy_vodList".
                            String buyEventCouponTitle = (contentType == 2) ? "buy_vod" : "buy_vodList";
                            requestPurchase(true, buyEventCouponTitle, 1018);
                        } else {
                            ContentLauncher.showLogin(CNBaseballMainActivity.this);
                        }
                        break;

                    case R.id.info:
                        ContentLauncher.showInfo(CNBaseballMainActivity.this);
                        break;

                    case R.id.share:
                        ContentLauncher.share(CNBaseballMainActivity.this, contentCode, contentType, adManager);
                        break;

                    case R.id.player_back_btn: {

                        final PlayerData.ViewMode mode = playerLayout.getPlayerData().getViewMode();

                        // In popup view mode the back button is ignored, so the popup is not
                        // closed here.
                        if (mode != PlayerData.ViewMode.POPUPVIEW) {
                            onBackPressed();
                        }

                        break;
                    }
                    case R.id.tving_talk_toggle: {
                        toggleTalkNotification();
                        break;
                    }

                    case R.id.player_switch_btn: {
                        Logger.debug("-- player_switch_btn");
                        toggleOrientation();
                        break;
                    }

                    case R.id.player_tving_talk:

                        Logger.debug("-- player_tving_talk");
                        changeSideMenuVisibility2(playerLayout.getPlayerData().getSideMenuType());
                        playerLayout.hideToolbar();
                        showTvingTalkAreaWithAnimation2();
                        break;
                    case R.id.goto_buy_product:  //mezzo ad
                        // While an ad is playing in the second player, this button opens the ad's
                        // click page and returns, so goToBuyProduct is skipped.
                        if (adBucket != null && playerLayout2 != null) {
                            boolean isCommercialPlaying = playerLayout2.isPlaying();
                            if (isCommercialPlaying) {
                                try {
                                    // The index of the ad being played selects the click target
                                    // from the mid-roll list; an index outside the list is caught
                                    // and logged.
                                    int index = adBucket.getPlayedPreRollIndex();
                                    CNMezzoADInfoDetail info = adBucket.getADInfo().getMidAD().get(index);
                                    if (info != null && info.getClickAPI() != null && !TextUtils.isEmpty(info.getClickAPI())) {

                                        Logger.debug("<<<<<< Move To AD PAGE: " + info.getClickAPI());

                                        String targeUrl = info.getClickAPI();
                                        ContentLauncher.openWebPage(CNBaseballMainActivity.this, targeUrl);
                                    }
                                }
                                catch(Exception e)
                                {
                                    Logger.error(e.getMessage());
                                }
                                return;
                            }
                        }

                        goToBuyProduct();
                        break;
                    default:
                        break;
                }
            }
        };
        playerEventListener = new PlayerController.PlayerAdListener() {

            @Override
            public void onReceiveStreamingInfo(int nReqID, String errType, CNStreamingInfo startInfo) {

                Logger.debug(">> onReceiveStreamingInfo()");

                // Request 50 is the next scheduled streaming info; like a null info it is only
                // logged, with no cast or analytics update.
                if ((startInfo == null) || nReqID == 50) {
                    Logger.debug(">> CNPlayerActivity.onReceiveStreamingInfo " +
                            ((startInfo == null) ? "INFO IS NULL" : " nReqID == REQ_NEXT_SCHEDULED_STREAMING_INFO"));
                } else {

                    // The cast button is shown only for an on-air schedule while a cast device is
                    // selected.
                    if (AppConfig.castEnabled && castManager != null && castManager.getSelectedDevice() != null) {

                        ToolbarController toolbarController = playerLayout.getToolbarController();
                        if (toolbarController == null) {
                            Logger.warn("-- toolbarController is null");
                            // A missing toolbar ends the whole callback, so team analytics and
                            // playlist ad setup are skipped too.
                            return;
                        } else {
                            if (schedulesInfo != null && schedulesInfo.isOnairYn()) {
                                toolbarController.setCastButtonVisibility(View.VISIBLE);
                            } else {
                                toolbarController.setCastButtonVisibility(View.GONE);
                            }
                        }
                    }

                    {
                        String teamName = "";

                        // Maps the channel code, ignoring case, to the display team name used in
                        // analytics paths; unknown codes give an empty name.
                        if (channelCode.equalsIgnoreCase("OB")) {
                            teamName = "두산";
                        } else if (channelCode.equalsIgnoreCase("HH")) {
                            teamName = "한화";
                        } else if (channelCode.equalsIgnoreCase("HT")) {
                            teamName = "기아";
                        } else if (channelCode.equalsIgnoreCase("KT")) {
                            teamName = "KT";
                        } else if (channelCode.equalsIgnoreCase("LG")) {
                            teamName = "LG";
                        } else if (channelCode.equalsIgnoreCase("LT")) {
                            teamName = "롯데";
                        } else if (channelCode.equalsIgnoreCase("NC")) {
                            teamName = "NC";
                        } else if (channelCode.equalsIgnoreCase("WO")) {
                            teamName = "넥센";
                        } else if (channelCode.equalsIgnoreCase("SS")) {
                            teamName = "삼성";
                        } else if (channelCode.equalsIgnoreCase("SK")) {
                            teamName = "SK";
                        } else if (channelCode.equalsIgnoreCase("WE")) {
                            teamName = "나눔";
                        } else if (channelCode.equalsIgnoreCase("EA")) {
                            teamName = "드림";
                        }

                        currentCategory = teamName;


                        // On-air games are logged as the live screen and all others as the TV
                        // screen, and every view is also added to the app-wide analytics list.
                        if (schedulesInfo != null && schedulesInfo.isOnairYn()) {
                            EventTracker.sendScreenView(teamName + " > 라이브");
                            sendGaLog();
                            CNApplication.getGaLogList().add(teamName + " > 라이브");
                            Logger.debug("ga log : " + teamName + " > 라이브");
                        } else {
                            EventTracker.sendScreenView(teamName + " > 티빙TV");
                            sendGaLog();
                            CNApplication.getGaLogList().add(teamName + " > 티빙TV");
                            Logger.debug("ga log : " + teamName + " > 티빙TV");
                        }

                    }

                    // Playlist content uses the separate ad player, which is set up only after the
                    // analytics above.
                    if (startInfo != null && startInfo.isPlayListContent()) {

                        initPlayListAdPlayer2();
                    }
                }
            }

            @Override
            public void onError(String errType, String errMsg) {

                Logger.error(">> onError() " + errType + ", " + errMsg);

                if (playerLayout != null) {
                    playerLayout.showErrorState();
                }

                // The dialog that follows must not be dismissed by the user, so the error stays
                // visible.
                allowsDialogDismiss = false;

                try {
                    initCoverView();
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }

                // Error dialogs are shown only when content can still play at index 0; otherwise
                // the cover view is the only feedback.
                if (!isPlayable(contentInfo2, 0)) {
                    return;
                }

                // 사용자에게 에러 메시지를 보여 준다.
                if ("050".equals(errType) || "051".equals(errType)) {

                    String errMsg2 = contentInfo2.isDRM() ? getString(R.string.drm_suggest_purchase) : errMsg;

                    showPurchaseMessage(errMsg2);
                } else if ("010".equals(errType)) {
                    if (contentInfo2.isForAdult()) {
                        showAdultLoginDialog();
                    } else {
                        showLoginDialog();
                    }
                } else if ("060".equals(errType)) {
                    showDeviceRegisterDialog();
                } else if ("err_cast_unable".equals(errType)) {
                    showCastErrorMessage(errMsg);
                } else if ("err_cast_able_but_no_permission".equals(errType)) {
                    showPurchaseMessage(errMsg);
                } else if ("err_cast_able_but_need_login".equals(errType)) {
                    if (contentInfo2.isForAdult()) {
                        showAdultLoginDialog();
                    } else {
                        showLoginDialog();
                    }
                } else if ("err_play_drm_on_rooted_device".equals(errType)) {
                    showErrorCodeMessage(-54851, errMsg);
                }
                else {
                    showErrorMessage(errMsg);
                }
            }

            @Override
            public void onStreamingStart(String playedType, boolean hasNext) {

                Logger.debug(">> onStreamingStart()");

                // A new stream starting clears isLive; completing a non-ad stream sets it to true
                // again.
                isLive = false;

                if (adLayout != null && adLayout.getVisibility() == View.VISIBLE) {
                    adLayout.setVisibility(View.GONE);
                }

                if (playerLayout.getPlayerData() != null
                        && playerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.AD
                        && playerLayout.getPlayerData().isAdClickable()) {
                    // The ad overlay is hidden whenever a cast session has a remote media client,
                    // so touches do not go to an ad on a remote screen.
                    if (castManager.getCastSession() != null && (castManager.getCastSession() == null
                            || castManager.getCastSession().getRemoteMediaClient() != null)) {
                        adOverlay.setVisibility(View.GONE);
                    } else if (adOverlay.getVisibility() != View.VISIBLE) {
                        adOverlay.setVisibility(View.VISIBLE);
                        adOverlay.bringToFront();
                    }
                }

                if (playerLayout.isToolbarVisible()) {
                    setupDrawer();
                } else {
                    loadCategories();
                }

                // If a message box is open when streaming starts, a data result of 0 is sent
                // through so the box reflects playback.
                if (isMsgBoxShowing()) {
                    onDataResult(Integer.valueOf(0));
                }
            }

            @Override
            public void onStreamingComplete(String playedType) {

                Logger.debug(">> onStreamingComplete() " + playedType);

                isBackBlocked = false;

                Logger.debug(">>> CNPlayerActivity.onStreamingComplete ( " + playedType + " )");

                boolean eventPassed = false;

                // Ads never set isLive or start the next item; a preview shows its end screen and
                // marks the event for toolbar refresh.
                if (!"AD".equals(playedType)) {

                    isLive = true;

                    if ("PREVIEW".equals(playedType)) {
                        playerLayout.showPreviewEnd();
                        eventPassed = true;
                    } else {

                        // Playback restarts only when no message box is open and the content code
                        // passes the channel check.
                        if (!isMsgBoxShowing() && !ChannelCodeChecker.isInvalid(contentCode)) {
                            startPlayback();
                        }
                    }
                }

                if (adOverlay.getVisibility() == View.VISIBLE) {
                    adOverlay.setVisibility(View.GONE);
                }

                if (eventPassed) {
                    if (playerLayout != null) {
                        ToolbarController toolbarController = playerLayout.getToolbarController();
                        if (toolbarController != null) {
                            toolbarController.updateButtons(true, false, true);
                        }
                    }
                }
            }

            @Override
            public void onLiveProgramUpdate() {

                Logger.debug(">>> onLiveProgramUpdate()");
            }

            @Override
            public void onLiveProgramEnd() {
                Logger.debug(">>> onLiveProgramEnd()");
            }

            @Override
            public void onUpdateCMMessage(String cmMessage) {

                if (AppConfig.castEnabled && castManager != null) {
                    if (contentType == 0) {
                        castManager.updateCmMessage(cmMessage);
                    }
                }
            }
        };
        gestureListener = new OnPlayerGestureListener() {
            @Override
            public void onLeftToRightSwipe(PlayerData.SideMenuType side) {
                Logger.debug(">> onLeftToRightSwipe() " + side);

                // Orientation mode 1 turns off side menu swipes in both directions.
                if (getOrientationMode() == 1) {
                    return;
                }

                changeSideMenuVisibility2(side);
            }

            @Override
            public void onRightToLeftSwipe(PlayerData.SideMenuType side) {
                Logger.debug(">> onRightToLeftSwipe() " + side);

                if (getOrientationMode() == 1) {
                    return;
                }

                final PlayerData.ViewMode viewMode = playerLayout.getPlayerData().getViewMode();

                // Right-to-left swipes are also ignored in mini view.
                if (viewMode == PlayerData.ViewMode.MINIVIEW) {
                    return;
                }

                changeSideMenuVisibility2(side);
            }

            @Override
            public boolean onViewModeChange(PlayerData.ViewMode nextViewMode) {
                boolean handled = false;
                // Entering full view hides the talk notice and panel and centers the side menu;
                // true is returned only when the talk panel was open.
                if (nextViewMode == PlayerData.ViewMode.FULLVIEW) {
                    if (fullTalkNotice != null) {
                        fullTalkNotice.hide();
                    }
                    if (fullTalkContainer != null && fullTalkContainer.isShown()) {
                        hideTvingTalkAreaWithAnimation();
                        handled = true;
                    }
                    changeSideMenuVisibility2(PlayerData.SideMenuType.CENTER);
                }
                return handled;
            }
        };
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Logger.debug(">> onStopTrackingTouch()");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        };
        appBarController = new AppBarListener() {
            @Override
            public void onItemSelected(final int nIndex) {

                // The expand or collapse is always sent back to the UI thread; index 8 collapses
                // the app bar, every other index expands it.
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                if (nIndex == 8) {
                                    appBarLayout.setExpanded(false, true);
                                } else {
                                    appBarLayout.setExpanded(true, true);
                                }
                            }
                        });
                    }

                }).start();
            }
        };
        dataCallback = new CacheManager.LiveScoreListener() {
            @Override
            public void onNewMessages(ArrayList<CNBaseballLiveScoreInfo> messages) {


                Logger.debug(">> onNewMessages()");

                if (messages == null) {
                    return;
                }

                Logger.debug("-- messages are not null");

                // An empty list is ignored, so the score tab and visibility keep their last state.
                if (messages.size() <= 0) {
                    return;
                }

                ScheduleTab scheduleTab = null;
                ArrayList<CNBaseballScheduleInfo> scheduleInfo = new ArrayList<>();

                // Slot 1 is used as the schedule tab only when it really is a ScheduleTab;
                // otherwise it stays null.
                if ((mItemViews != null) && (mItemViews[1] != null) && (mItemViews[1] instanceof ScheduleTab)) {
                    scheduleTab = (ScheduleTab) mItemViews[1];
                }

                boolean isEnd = false;
                boolean canceled = false;
                // Reset for every batch; set again only by a game in the batch that is neither
                // ended nor canceled.
                hasActiveGame = false;

                for (Iterator<CNBaseballLiveScoreInfo> itr = messages.iterator(); itr.hasNext(); ) {

                    CNBaseballLiveScoreInfo m = itr.next();

                    try {

                        // A null scheduleTab throws here and is caught per message, so that
                        // message is neither filtered nor checked for end or cancel.
                        if (scheduleTab.needsScoreUpdate()) {
                            CNBaseballScheduleInfo sched = new CNBaseballScheduleInfo();
                            sched.setHome_team_cd(m.getH_team_cd());
                            sched.setHome_team_nm(m.getH_team_nm());
                            sched.setAway_team_cd(m.getA_team_cd());
                            sched.setAway_team_nm(m.getA_team_nm());
                            sched.setHome_team_score(String.valueOf(m.getH_team_score()));
                            sched.setAway_team_score(String.valueOf(m.getA_team_score()));
                            sched.setGame_day(m.getGame_day());
                            sched.setGame_end_yn(m.getGame_end_yn());
                            sched.setGame_round(m.getGame_round());
                            sched.setGame_id(m.getGame_id());
                            // On-air is the inverse of the end flag: "Y" for ended gives "N" for
                            // on-air.
                            sched.setGame_onair_yn(m.getGame_end_yn().toUpperCase().equals("Y") ? "N" : "Y");
                            sched.setGame_cancel_yn(m.getGame_cancel_yn());

                            try {
                                if(m.getGame_end_yn().toUpperCase().equals("N")) {
                                    if(m.getGame_cancel_yn().toUpperCase().equals("N")) {
                                        hasActiveGame = true;
                                    }
                                }
                            }catch (Exception e){
                                Logger.error(e.getMessage());
                            }

                            scheduleInfo.add(sched);
                        }



                        // Games that do not involve the selected team are removed from the list,
                        // so only its game reaches the score tab.
                        if (!channelCode.equals(m.getA_team_cd()) && !channelCode.equals(m.getH_team_cd())) {
                            itr.remove();
                            continue;
                        }

                        Logger.debug("++ team is selected");

                        if (m.getGame_end_yn().toUpperCase().equals("Y")) {
                            isEnd = true;
                        }
                        if (m.getGame_cancel_yn().toUpperCase().equals("Y")) {
                            canceled = true;
                        }
                        boolean stopped = m.getIstop_yn().toUpperCase().equals("Y");


                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                }

                // If the selected game has ended or been canceled, the score area is hidden even
                // though scores are still passed on.
                if (mItemViews != null && mItemViews[0] != null && messages.size() > 0) {
                    ((ScoreTab) mItemViews[0]).updateScores(messages);

                    if (!canceled && !isEnd) {
                        setScoreVisibility(View.VISIBLE);
                    } else {
                        setScoreVisibility(View.GONE);
                    }
                } else {
                    setScoreVisibility(View.GONE);
                }

                if(scheduleTab != null) {
                    if(!scheduleInfo.isEmpty()) {
                        scheduleTab.updateSchedules(scheduleInfo);
                    }
                }

                String channelFilterSetting = PrefUtil.getStringWithDefault("baseball_channel_filter", "");
                if(!TextUtils.isEmpty(channelFilterSetting)) {

                    // When the channel filter setting contains this content code and the team's
                    // game is over, playback starts again.
                    if(channelFilterSetting.contains(contentCode)) {

                        if (isEnd || canceled) {
                            channelFilterApplied = true;
                            startPlayback();
                        }
                    }
                }

                // Live score polling stops once no game in the batch is still in play.
                if(!hasActiveGame) {
                    if(cacheManager != null) {
                        if (cacheManager.isRunning()) {
                            cacheManager.stop();
                        }
                    }
                }

            }
        };
        alarmBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.debug(">> onReceive() action : " + intent.getAction());

                if (isFinishing()) {
                    return;
                }

                // The alarm does nothing until the schedule and a non-empty schedule list have
                // loaded.
                if (schedulesInfo == null) {
                    return;
                }

                if (scheduleList == null) {
                    return;
                }

                if (scheduleList.isEmpty()) {
                    return;
                }

                boolean bBroadcastNow = isBroadcastNow();
                Logger.debug("++ bBroadcastNow = " + bBroadcastNow);

                if (bBroadcastNow) {         // 채널이 생방송 중이다

                    if (contentInfo2 != null) {
                        if (contentInfo2 instanceof CNChannelInfo) {
                            final String mediaCode = ((CNChannelInfo) contentInfo2).getChannelType();
                            // For a channel type other than "CPCS0300" with polling running, a
                            // restriction notice is shown and playback is not restarted.
                            if (!TextUtils.isEmpty(mediaCode) && !mediaCode.equals("CPCS0300")) {
                                if (cacheManager != null) {
                                    if (cacheManager.isRunning()) {
                                        DeviceInfo.showRestrictionNotice(context);
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    if (playerLayout != null) {
                        if (playerLayout.isPlaying()) {
                            playerLayout.stop();
                        }
                    }

                    // A restricted network stops the restart after the current player has already
                    // been stopped; a failed check lets playback go on.
                    try {
                        if (DeviceInfo.checkNetworkRestricted(getApplicationContext())) {
                            return;
                        }
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }

                    startPlayback();
                    isBackBlocked = false;
                }
            }
        };
        toolbarVisibilityListener = new OnToolbarVisibilityChangeListener() {
            @Override
            public void onToolbarVisibilityChange(boolean visible) {
                Logger.debug(">> onToolbarVisibilityChange() " + visible);

                if (playerLayout.getPlayerData() != null) {

                    if (visible) {
                        setupDrawer();
                    } else {
                        loadCategories();
                    }
                }
            }
        };
        listCallback = new TeamClickView.TeamClickListener() {
            @Override
            public void onClick() {

                // Index 8 collapses the app bar before the talk screen opens.
                if (appBarController != null) {
                    appBarController.onItemSelected(8);
                }

                callTalkScreen2();

                EventTracker.sendScreenView(currentCategory + " > 티빙톡");
                sendGaLog();
                CNApplication.getGaLogList().add(currentCategory + " > 티빙톡");
                Logger.debug("ga log : " + currentCategory + " > 티빙톡");

            }
        };

        castListener = new CastHelper.CastListener() {

            @Override
            public void onApplicationConnected() {
                initPlayer2();
            }

            @Override
            public void onCastStateChanged() {
                invalidateOptionsMenu();
            }

            @Override
            public void onDisconnected() {
                // When casting ends, orientation is toggled back unless mode is already 1.
                if (getOrientationMode() != 1) {
                    Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
                    toggleOrientation();
                }
            }

            @Override
            public void onSessionEnded() {
                if (getOrientationMode() != 1) {
                    Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
                    toggleOrientation();
                }
            }

            @Override
            public void onThemeChanged(int isDark) {
                setTheme(isDark);
            }
        };
        adStreamingListener = new PlayerController.PlayerAdListener() {

            @Override
            public void onError(String errType, String errMsg) {

                Logger.debug(">> playList Ad Error : " + errType + ", " + errMsg);

                postAdEvent("playList Ad Error");


                // An ad error runs this listener's own completion path, so the next ad or the
                // content player still follows.
                onStreamingComplete(null);
                adCount = 0;
            }

            @Override
            public void onStreamingStart(String streamingInfo, boolean hasNext) {

                Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming start ");
                boolean isPreRoll = false;

                if (playerLayout2 != null) {
                    playerLayout2.setLoadingVisibility(View.GONE);
                }

                if (adBucket == null) {
                    Logger.debug("-- mPreRollInfo is null");
                    return;
                }

                try {
                    CNMezzoADInfo adInfo = adBucket.getADInfo();
                    if (adInfo == null) return;

                    ArrayList<CNMezzoADInfoDetail> midRollList = adInfo.getMidAD();
                    if (midRollList == null || midRollList.isEmpty()) return;

                    int index = adBucket.getPlayedPreRollIndex();
                    CNMezzoADInfoDetail currentPlayInfo = midRollList.get(index);

                    // Adds the CM time of every pre-roll to adCount; for CM times 15 and 30 that
                    // is 45. adCount is only reset when an ad completes or errors.
                    for (int i = 0; i < adBucket.getMaxPrerollIndex(); i++) {
                        CNMezzoADInfoDetail prevAd = midRollList.get(i);
                        adCount += prevAd.getCmTime();
                    }

                    if (currentPlayInfo == null) return;

                    String startApi = currentPlayInfo.getStartAPI();

                    if (startApi != null && !TextUtils.isEmpty(startApi)) {

                        // The start log is sent once per ad; the end log clears the flag for the
                        // next ad.
                        if (!adStartLogSent) {
                            Logger.debug("<<<<< MezzoLog Start Api Send");
                            adPlayerManager.sendAdLog(startApi);
                            adStartLogSent = true;
                        }
                    }

                    // Mezzo 광고 로깅.
                    Logger.debug("<<<<<< Initiating Quator Log.");

                    // Any earlier quarter-log timer is cancelled first, so only one timer polls
                    // the ad player.
                    if (adLogTimer != null) {
                        adLogTimer.purge();
                        adLogTimer.cancel();
                        adLogTimer = null;
                    }

                    if (adBucket != null && adBucket.getRollType() != null && adBucket.getRollType().contains("pre")) {
                        isPreRoll = true;
                    }

                    adLogTimer = new Timer();
                    MezzoLogTask logTask = new MezzoLogTask(currentPlayInfo, playerLayout2, adPlayerManager, isPreRoll);
                    // Quarter logging checks ad progress every 250 ms, starting at once.
                    adLogTimer.scheduleAtFixedRate(logTask, 0, 250);

                    // Skip 설정
                    int skipTime = currentPlayInfo.getSkip();
                    // One skip countdown covers the whole ad sequence; it is created only when
                    // none is running and counts in 1 s ticks.
                    if (skipTimer == null) {
                        skipTimer = new Timer();
                        SkipCountdownTask skipTask = new SkipCountdownTask(skipTime, adCount, isPreRoll);
                        skipTimer.scheduleAtFixedRate(skipTask, 0, 1000);
                    }

                    if (playerLayout2.isToolbarVisible()) {
                        setupDrawer();
                    } else {
                        loadCategories();
                    }

                    if (currentPlayInfo != null) {
                        final String landingUrl = currentPlayInfo.getClickAPI();
                        playerLayout2.getPlayerData().setAdClickable(!TextUtils.isEmpty(landingUrl));
                    }

                    if (playerLayout2.getPlayerData() != null && playerLayout2.getPlayerData().isAdClickable()) {

                        if (castManager.getCastSession() != null && (castManager.getCastSession() == null
                                || castManager.getCastSession().getRemoteMediaClient() != null)) {
                            adOverlay.setVisibility(View.GONE);
                        } else if (adOverlay.getVisibility() != View.VISIBLE) {
                            adOverlay.setVisibility(View.VISIBLE);
                            adOverlay.bringToFront();
                        }
                    }

                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }

            @Override
            public void onStreamingComplete(String playedType) {
                Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming CMPL " + playedType);

                if (adLogTimer != null) {
                    adLogTimer.purge();
                    adLogTimer.cancel();
                    adLogTimer = null;
                }

                adCount = 0;

                if (adBucket != null) {
                    String endApi = null;
                    try {
                        CNMezzoADInfo adInfo = adBucket.getADInfo();
                        if (adInfo == null) return;

                        ArrayList<CNMezzoADInfoDetail> midRollList = adInfo.getMidAD();

                        if (midRollList == null || midRollList.isEmpty()) return;

                        CNMezzoADInfoDetail currentPlayInfo = midRollList.get(adBucket.getPlayedPreRollIndex());
                        if (currentPlayInfo == null) {
                            return;
                        }
                        endApi = currentPlayInfo.getEndAPI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (endApi != null && !TextUtils.isEmpty(endApi)) {
                        Logger.debug("<<<<< MezzoLog End Api Send");
                        adPlayerManager.sendAdLog(endApi);
                        adStartLogSent = false;
                    } else {
                        Logger.debug("<<<<<< Mezzo Log URI is NULL. Do nothing.");
                    }

                    int index = adBucket.getPlayedPreRollIndex();
                    int prerollCount = adBucket.getMaxPrerollIndex();

                    // The skip timer and ad widgets are cleared only after the last pre-roll,
                    // where index equals count minus 1.
                    if (skipTimer != null && index == (prerollCount - 1)) {
                        skipTimer.purge();
                        skipTimer.cancel();
                        skipTimer = null;

                        adIndicatorLayout.setVisibility(View.GONE);
                        adCountdownText.setVisibility(View.GONE);
                        adCountText.setVisibility(View.GONE);
                        adOverlay.setVisibility(View.GONE);
                    }

                    Logger.debug("<<<<<< MEZZO PLAYED : " + adBucket.getPlayedPreRollIndex());

                    // Plays the next ad while one remains; otherwise the bucket is cleared and
                    // control returns to the content player.
                    if (adBucket.increasePreRollIndex()) {
                        Logger.debug("<<<<<< MEZZO WILL BE PLAYED : " + adBucket.getPlayedPreRollIndex());
                        adPlayerManager.playAd(adBucket);

                        return;
                    } else {
                        adBucket = null;
                    }
                }

                changeContentPlayer2();
            }

            @Override
            public void onLiveProgramUpdate() {
                Logger.debug("<<<<<< COMMERTIAL BREAK LIVE PROGRAM UPDATE");
            }

            @Override
            public void onLiveProgramEnd() {
                Logger.debug("<<<<<< COMMERTIAL BREAK LIVE PROGRAM END");
            }

            @Override
            public void onUpdateCMMessage(String cmMessage) {
                Logger.debug("<<<<<< COMMERTIAL BREAK UPDATE CURRENT INFO CMPL.");
            }

            @Override
            public void onReceiveStreamingInfo(int reqId, String errType, CNStreamingInfo startInfo) {
            }
        };
        adBucketListener = new AdBucketCallback() {
            @Override
            public void onReceiveAdBucket(CNMezzoADBucket bucket) {
                adBucket = bucket;

                // Intervals default to 0 when the current info is missing or throws.
                long ad_preInterval = 0;
                try {
                    ad_preInterval = playerController.getCurrentInfo().getAd_preInterval();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                long ad_midInterval = 0;
                try {
                    ad_midInterval = playerController.getCurrentInfo().getAd_midInterval();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger.debug("++ playList Ad Interval = " + ad_preInterval + ", " + ad_midInterval);
                postAdEvent("playList Ad preRollInterval = " + ad_preInterval + ", midRollInterval = " + ad_midInterval);

                // Commercial tasks are scheduled only once; later buckets replace adBucket but
                // leave the timing as it was.
                if (!adIntervalsSet) {
                    scheduleCmTask(ad_preInterval, ad_midInterval);
                }
            }
        };
        uiHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);

                // What values: 0 and 1 play a commercial, 2 returns to content, and 3 and 4 start
                // a commercial break, each with a true or false argument.
                switch (msg.what) {

                    case 0: {
                        playCommercial(true);
                        break;
                    }

                    case 1: {
                        playCommercial(false);
                        break;
                    }

                    case 2: {

                        changeContentPlayer2();
                        break;
                    }

                    case 3: {

                        startCommercialBreak(true);
                        break;
                    }

                    case 4: {

                        startCommercialBreak(false);
                        break;
                    }
                }
            }
        };
        backgroundHandler = new Handler(){
            @Override
            public void handleMessage(final Message msg) {
                // msg.obj must be a String; any other type throws ClassCastException here.
                String msgStr = (String) msg.obj;
                logServerMode(msgStr);

            }
        };
    }

}
