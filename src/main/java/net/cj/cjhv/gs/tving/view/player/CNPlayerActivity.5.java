package net.cj.cjhv.gs.tving.view.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.res.Configuration;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastSession;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.RadioModeListener;
import com.ralromex.player.util.PlayerLog;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.network.FanDataRequest;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

public class CNPlayerActivity extends CNCastableFragmentActivity
        implements
        TvingPlayerListener,
        net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver.NetworkStateListener // 네트워크 인터페이스변경 이벤트 리스너(전화receiver 포함)
        , net.cj.cjhv.gs.tving.view.base.ActivityCallbacks.ActivityListener
        , PlayerHost
{

    /** 플레이어 컨테이너. */
    private RelativeLayout playerContainer;
    /** 풀스크린 플레이어 컨테이너. */
    private FrameLayout fullPlayerContainer;
    /** 콘텐츠 플레이어. */
    private TvingPlayerLayout playerLayout;
    /** 광고 플레이어. */
    private TvingPlayerLayout miniPlayerLayout;
    private RelativeLayout m_adPlayViewGroup;
    /** 콘텐츠 리스트. */
    private CNPlayListView playListView;
    private CNPlayListView secondPlayListView;
    /** 풀스크린 플레이어 패널. */
    private RelativeLayout fullViewPanel;
    /** 톡 리스트 */
    private CNFullPlayerTvingTalkListView talkListView;
    /** 메시지 입력창 */
    private CNTvingTalkInput talkInput;
    /** 톡 공지 */
    private CNFullPlayerTvingTalkNotice tvingTalkNotice;
    private ImageView coverImageView;
    private RadioModeListener radioModeListener;

    private LinearLayout infoLayout;
    private LinearLayout adNoticeLayout;
    private LinearLayout skipOpeningLayout;

    private MiniPlayerFragment miniFragment;
    private CNChannelSelector channelSelector;
    private FrameLayout fullViewContainer;
    private RelativeLayout bottomPanel;
    private RelativeLayout chatLayout;
    private ImageView coverImage;
    private View backToFullButton;
    private View backToMiniButton;

    private CastV3Manager castManager3;
    private CastV3Manager.CastListener castListener2;

    private BannerDataManager dataManager;
    private FanDataRequest dataLoader;
    private CNJsonParser adRequester;
    private PlayerController playerHelper;
    private PlayerController playerStateController;
    private ActivityHelper castConfig;
    private DownloadManager downloadManager;
    private DownloadManager.DownloadListener downloadListener;
    private ActivityCallbacks baseController;

    private int lastYOffset;
    private int contentType;
    private final int requestCode;

    private Animation slideInAnim;
    private Animation slideInDownAnim;
    private Timer hideTimer;
    private Timer progressTimer;
    private Timer adNoticeTimer;
    private MediaRouteButton mediaRouteButton;
    private int orientation;
    private String contentCode;
    private String castMediaCode;
    private CNBaseContentInfo contentInfo;
    private CNNetworkStateChangeReceiver networkReceiver;

    /**
     * Static, so it is shared by every instance of this activity. onStop sets it to true at most
     * once and never sets it back.
     */
    private static AtomicBoolean castActiveFlag = new AtomicBoolean(false);
    /**
     * Static and shared across instances. onPause stores the ad player position here, and -1 marks
     * that no position could be read.
     */
    private static int lastKnownMode = -1;

    private boolean adultBlockPending;
    private int adPreRollIndex;
    private boolean adPlaybackDisabled;
    private boolean bottomButtonsMoved;
    private boolean routeRetryScheduled;


    /**
     * Counts routes reported after registration, starting from 0, so routes that existed before
     * the callback was added are not counted.
     */
    private class RouteCallback extends MediaRouter.Callback {

        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            routeCount++;

            // Only the first added route creates the button and shows the toolbar; later additions
            // change the count and nothing else.
            if (routeCount == 1) {

                if (mediaRouteButton == null)
                    addMediaRouteButton();

                setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            routeCount--;

            // The toolbar is hidden only when every counted route is gone again; an add followed
            // by a remove brings the count back to 0.
            if (routeCount == 0) {
                setToolbarVisibility(View.GONE);
            }
        }
    }


    private void sendPlayerLog(boolean trackPageView, String action) {
        sendPlayerLog(trackPageView, action, false);
    }

    /**
     * The share and purchase logs go out before shareContent runs.
     */
    public void sendShareLog() {
        sendPlayerLog(true, "/share");
        AnalyticsTracker.trackShare(contentType, contentCode);
        shareContent();
    }

    public void sendPurchaseLog() {
        boolean inBillingPackage = false;
        String action = "buy_vodList";

        // For content type 2, the action is buy_vodList when the billing package list contains
        // "338723" and buy_vod otherwise. Every other type always logs buy_vodList.
        if (contentType == 2) {
            if (contentInfo != null && contentInfo.getBillingPackageIDs() != null &&
                    contentInfo.getBillingPackageIDs().contains("338723"))
                inBillingPackage = true;

            action = (inBillingPackage) ? "buy_vodList" : "buy_vod";
        }

        sendPlayerLog(true, action, 1018);
        sendPlayerLog(true, "/purchase");
    }

    public void logPurchaseClick(String action) {
        sendPlayerLog(true, action, 1018);
        sendPlayerLog(true, "/purchase");
    }

    public void sendDownloadLog() {
        callDownloadContent(true);
    }

    /**
     * 풀 플레이어 - 다운로드.
     * @param isRequest true 이면 스트리밍 정보의 다운로드 코드에 따라 다운로드 또는 구매를 진행한다.
     */
    public void callDownloadContent(boolean isRequest) {

        // A call without a request starts the download directly, with no check of the streaming
        // info's download code.
        if (!isRequest) {
            prepareDownload3();
            sendPlayerLog(true, "/more/download");
            return;
        }

        // 서버 응답의 다운로드 코드에 따라 처리.
        String strDownloadableCode = null;
        CNStreamingInfo curStreamingInfo = playerStateController.getStreamingInfo();

        Logger.debug(">> callDownloadContent():::::curStreamingInfo = " + curStreamingInfo);

        if (curStreamingInfo != null) {
            strDownloadableCode = curStreamingInfo.getDownloadableCode();

            Logger.debug(">> callDownloadContent():::::CNStreamingInfo.PAID_CODE_AVAILABLE = 1");
            Logger.debug(">> callDownloadContent():::::CNStreamingInfo.PAID_CODE_NO_PERMISSION = 2");
            Logger.debug(">> callDownloadContent():::::strDownloadableCode = " + strDownloadableCode);
            // Code "1" downloads and code "2" logs a purchase. Any other code, or missing
            // streaming info, does neither, but "/more/download" is still logged below.
            if ("1".equals(strDownloadableCode)) {
                // do Download.
                prepareDownload3();
            } else if ("2".equals(strDownloadableCode)) {
                // do PURCHASE
                sendPlayerLog(true, contentType == 2 ?
                                "buy_vod" : "buy_vodList", 1018
                );
            }
        }

        // send default logs.
        sendPlayerLog(true, "/more/download");
    }

    /**
     * isWorldCup changes only the content-type 0 segment. For example, portrait, type 3 and
     * "/share" build "/tvingplayer/miniview/clip/share".
     */
    private void sendPlayerLog(boolean trackPageView, String action, boolean isWorldCup) {

        StringBuilder b = new StringBuilder("/tvingplayer");

        // 화면 타입
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT)
            b.append("/miniview");
        else
            b.append("/fullview");

        // Types 5 and 1 both map to /vod, and types 7 and 8 both map to /live. Any other type adds
        // no segment.
        if (contentType == 0) {
            if (isWorldCup)
                b.append("/shoppingChannel");
            else
                b.append("/tv");
        } else if (contentType == 5) {
            b.append("/vod");
        } else if (contentType == 3) {
            b.append("/clip");
        } else if (contentType == 2) {
            b.append("/movie");
        } else if (contentType == 1) {
            b.append("/vod");
        } else if (contentType == 6) {
            b.append("/shoppingvod");
        } else if (contentType == 7) {
            b.append("/live");
        } else if (contentType == 8) {
            b.append("/live");
        }

        // A null action adds nothing to the path, but the null is still passed to the tracker
        // below.
        b.append((action != null) ? action : "");

        if (trackPageView)
            AnalyticsTracker.trackPageView(action);
        else
            AnalyticsTracker.trackEvent(action);
    }

    @Override
    protected void onPause() {
        Logger.debug(">> onPause()");
        super.onPause();

        if (AppConfig.castEnabled) {
            CastV3Manager castManager = castManager3;

            // The Cast manager is paused only while it has a session.
            if (castManager != null && castManager.getCastSession() != null)
                castManager.pause();
        }

        boolean isMainPlayerValid = playerHelper != null && miniPlayerLayout != null;

        // 광고 재생 위치 정보를 기억한다.
        if (miniPlayerLayout != null && isMainPlayerValid &&
                !adPlaybackDisabled
                ) {
            try {
                // Read only while playerHelper and miniPlayerLayout both exist and ad playback is
                // not disabled; any failure stores -1.
                lastKnownMode = miniPlayerLayout.getCurrentPosition();
                Logger.debug("<<<<<<< CNPlayerActivity.onPause Commertial PAUSED");
            } catch (Exception e) {
                e.printStackTrace();
                lastKnownMode = -1;
            }
        }

        // 상태 정지
        playerStateController.changeState(PlayerData.PlayerAction.STOP, 0L);
    }

    private void addMediaRouteButton() {

        Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton ");
        try {
            if (playerLayout != null && playerLayout.getToolbarController() != null)
            {
                // The route button is inflated under the AppCompat theme, and the DesignTving
                // theme is set back once the view is in the toolbar. Both setTheme calls run only
                // when the toolbar controller exists.
                setTheme(R.style.Theme_AppCompat_NoActionBar);
                final RelativeLayout buttonLayout = (RelativeLayout) LayoutInflater.from(this).inflate(
                        R.layout.media_route_button_wrapper_layout, null);

                mediaRouteButton = (MediaRouteButton)buttonLayout.findViewById(R.id.media_route_button);

                playerLayout.addToolbarView(buttonLayout);
                playerLayout.requestLayout();

                // Posted to the player layout so the Cast setup runs on a later pass of the UI
                // loop, after the wrapper view has been added and a layout has been requested.
                playerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        CastButtonFactory.setUpMediaRouteButton(CNPlayerActivity.this, mediaRouteButton);
                    }
                });

                setTheme(R.style.DesignTving);

                Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton RouteButton created.");
            } else {
                Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton - TOOLBAR CONtroller is NULL!");
                mediaRouteButton = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateMediaRouteButtonState() {

        Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState");

        boolean isRouteAvailable = false;
        try {
            MediaRouter router = MediaRouter.getInstance(this);
            final String APPLICATION_ID = getString(R.string.tving_chromecast_receiver_id);
            MediaRouteSelector selector = new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.a(APPLICATION_ID))
                    .addControlCategory("android.media.intent.category.LIVE_VIDEO")
                    .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                    .build();

            RouteCallback callback = new RouteCallback();
            router.addCallback(selector, callback, (MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN));

            int routeCount = -1;
            List<MediaRouter.RouteInfo> routes =router.getRoutes();
            if (routes != null && routes.size() > 0)
                routeCount = routes.size();

            isRouteAvailable = router.isRouteAvailable(selector, 3);

            Logger.debug("<<<<<< ROUTE SIZE : " + routeCount + ", " + isRouteAvailable);

            try {
                // The button is shown only when more than one route is listed and the selector
                // reports an available route; an empty or null route list leaves routeCount at -1.
                if (routeCount > 1 && isRouteAvailable) {
                    Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState - Route is VALID.");
                    if (mediaRouteButton == null)
                        addMediaRouteButton();

                    if (mediaRouteButton != null)
                        mediaRouteButton.setVisibility(View.VISIBLE);

                    if (playerLayout != null) {
                        setToolbarVisibility(View.VISIBLE);
                    }

                } else {
                    Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState - Route is INVALID.");
                    if (mediaRouteButton != null)
                        mediaRouteButton.setVisibility(View.GONE);

                    if (playerLayout != null && playerLayout.getToolbarController() != null) {
                        setToolbarVisibility(View.GONE);
                    }

                    // 5초 후 재 시도
                    if (!routeRetryScheduled) {
                        routeRetryScheduled = true;

                        (new android.os.Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateMediaRouteButtonState();
                            }
                        }, 5000L);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callback is removed before this method returns, so the active scan requested
            // above lasts only for this call.
            router.removeCallback(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // The Cast manager resumes and the connection is checked before super.onResume runs.
        if (AppConfig.castEnabled && castManager3 != null) {
            castManager3.resume();
            checkCastConnection();
        }

        super.onResume();

        Logger.debug("<<<<<< onResume()");
        if (channelSelector != null) {
            if (channelSelector.isShown() && channelSelector.isListVisible()) {
                channelSelector.showListDelayed(500L);
            }
        }
    }

    @Override
    protected void onStop() {

        boolean isActivating = playerStateController.isActivated();
        Logger.debug(">> onStop() is player activated? " + isActivating);

        // 재생 중인 경우 일시정지
        if (isActivating && !adPlaybackDisabled
                && !playerLayout.isRadioMode())
            playerLayout.pause();

        boolean isMainPlayerValid = playerHelper != null && miniPlayerLayout != null;

        // 광고 플레이어를 일시정지한다.
        if (miniPlayerLayout != null && isMainPlayerValid &&
                !adPlaybackDisabled
                )
        {
            try {
                miniPlayerLayout.pause();
                // The flag is set only after the ad player has paused without throwing.
                castActiveFlag.compareAndSet(false, true);
            } catch (Exception e) {
                e.printStackTrace();
                lastKnownMode = -1;
            }
        }

        AnalyticsTracker.activityStopped();

        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();

        boolean isActivating = playerStateController.isActivated();

        Logger.debug(">> onStart() is player activated? " + isActivating);
        if (playerLayout != null) {
            Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
            Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        }
        Logger.debug("++ m_doNotAutoResume " + adultBlockPending);

        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean isWifi = NetworkUtil.isWifiConnected(getApplicationContext());
        // Without LTE permission and without WiFi, onStart never restarts playback. It also skips
        // playback that is already running, in radio mode, or waiting on adultBlockPending.
        boolean isInvalidNetwork = !isAllowed && !isWifi;

        // 재생 중이 아니면 재생한다.
        if (isActivating
                && !adPlaybackDisabled
                && playerLayout != null
                && !playerLayout.isRadioMode()                   // 라디오 모드이면 작동안함
                && !playerLayout.isPlaying()
                && !adultBlockPending
                && !isInvalidNetwork
                )
        {
            boolean isChromecastAvailable = false;
            CastSession ccSession = null;
            int castState = 0;

            try {
                if (castManager3 != null) {
                    castState = castManager3.getConnectionState();

                    // State 2 counts as Chromecast available on its own; otherwise a session with
                    // remote playback is needed.
                    if (castState == 2)
                        isChromecastAvailable = true;
                    else {
                        if (castManager3.getCastSession() != null && castManager3.isRemotePlaying())
                            isChromecastAvailable = true;
                    }
                }
            } catch (Exception e) {
                // Exceptions from reading the cast state are only logged, so the checks below fall
                // back to isChromecastAvailable being false and castState being 0.
                e.printStackTrace();
            }

            // Network Status == Cast OFF
            if (castManager3 != null && castManager3.getCastSession() == null && playerLayout != null&& !isChromecastAvailable) {
                Logger.debug("<<<<<< Cast Session is invalid or player is NOT running. End Cast Mode.");
                playerLayout.stopCastMode();
            }
            // Network Status == Cast Connecting or Connected
            else if (castManager3 != null && (castState == 2 || castState == 3)) {
                Logger.debug("<<<<<< Cast Session is invalid or player is running. ReDo castmode");
                if (playerLayout != null)
                    playerLayout.showCastMessage("\"크롬캐스트 연결 중입니다.\"");
            }

            // Player -> Chromecast Disconnect
            if (!isChromecastAvailable && playerLayout != null) {
                if (AppConfig.castEnabled) {
                    if (castManager3 != null && castManager3.getPlaybackPosition() > 0
                            && playerLayout.isPrepared()) {
                        ccSession = castManager3.getCastSession();

                        // Continues locally from the cast playback position only when that
                        // position is above 0, the player is prepared, and the session is present
                        // with a non-null a() whose o() is false. With no session, or when a() is
                        // null or o() is true, playback goes through resumeAdOrContent instead.
                        if (ccSession != null && (ccSession.a() == null || ccSession.a().o()))
                            resumeAdOrContent();
                        else
                            playerLayout.playAt(castManager3.getPlaybackPosition());
                    } else
                        resumeAdOrContent();
                } else
                    playerLayout.resume();
            }
            // Player -> Chromecast connect
            else if (AppConfig.castEnabled && castManager3 != null && castManager3.isRemotePlaying())
                castManager3.restoreCastPlayback();
        }

        AnalyticsTracker.activityStarted();
    }

    @Override
    protected void onDestroy() {

        Logger.debug(">> CNPlayerActivity::onDestroy()");
        // Cleared first so that a later call to updateMediaRouteButtonState may schedule a retry
        // again.
        routeRetryScheduled = false;

        // 상태 정지
        playerStateController.changeState(PlayerData.PlayerAction.STOP, 0L);

        // TVING 플레이어 Unload
        if (playerLayout != null) {
            playerLayout.setOnRemoteControllerActionListener(null);
            playerLayout.release();
        }

        // dataManager, dataLoader, playerStateController and downloadManager have no null check
        // here, so they must all be set before the activity is destroyed.
        dataManager.release();
        dataManager = null;

        dataLoader.release();
        dataLoader = null;

        adRequester = null;

        // Player 컨트롤러 Release
        playerStateController.release();
        playerStateController = null;

        // 다운로드 관리 객체 Release
        downloadManager.removeListener(downloadListener);
        downloadManager = null;

        // 채널 리스트 Release
        if (channelSelector != null)
            channelSelector.release();

        if (baseController != null) {
            baseController.release();
            baseController = null;
        }

        if (networkReceiver != null) {
            // The receiver is unregistered before its own release, and the field is nulled so this
            // runs only once.
            unregisterReceiver(networkReceiver);
            networkReceiver.release();
            networkReceiver = null;
        }

        if (talkInput != null) {
            talkInput.setViewMessageReceiver(null);
            talkInput = null;
        }

        if (talkListView != null) {
            if (talkListView.getAdapter()!=null) {
                talkListView.getAdapter().release();
            }
            talkListView.setPlayerLayout(null);
            talkListView.setTvingTalkNotice(null);
            talkListView.setAdapter(null);
            talkListView.setViewMessageReceiver(null);
            talkListView = null;
        }

        if (tvingTalkNotice != null) {
            tvingTalkNotice.setViewMessageReceiver(null);
            tvingTalkNotice.setOnClickListener(null);
            tvingTalkNotice = null;
        }

        if (backToFullButton != null) {
            backToFullButton.setOnClickListener(null);
            backToFullButton = null;
        }

        if (backToMiniButton != null) {
            backToMiniButton.setOnClickListener(null);
            backToMiniButton = null;
        }

        playerContainer = null;
        fullPlayerContainer = null;
        playListView = null;
        secondPlayListView = null;
        fullViewPanel = null;
        miniFragment = null;
        coverImageView = null;
        slideInAnim = null;
        slideInDownAnim = null;

        if (AppConfig.castEnabled)
            mediaRouteButton = null;

        try {
            CNUtility.recursiveRecycle(findViewById(R.id.rl_root));

        } catch (Exception e) {
            PlayerLog.error(e.getMessage());
        }

        // Each timer is purged and then cancelled, and nulled so a second pass skips it.
        if (hideTimer != null) {
            hideTimer.purge();
            hideTimer.cancel();
            hideTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
        }

        if (adNoticeTimer != null) {
            adNoticeTimer.purge();
            adNoticeTimer.cancel();
            adNoticeTimer = null;

            // adNoticeLayout is hidden only when adNoticeTimer existed, and it must be non-null in
            // that case.
            adNoticeLayout.setVisibility(View.GONE);
        }

        if (skipOpeningLayout != null)
            skipOpeningLayout.setVisibility(View.GONE);

        if (infoLayout != null)
            infoLayout.setVisibility(View.GONE);

        castMediaCode = null;
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // channelSelector has no null check here, so it must exist whenever the window gains
        // focus.
        if (hasFocus) {
            // 채널 선택 리스트가 보여지고 있는 경우 다시 표시한다.
            if (channelSelector.isListVisible())
                channelSelector.showListDelayed(200L);
        }
    }

    @Override
    public void onPhoneCallRinging() {
        boolean isActivating = playerStateController.isActivated();

        Logger.debug(">> onPhoneCallStateRinging() is player activated? " + isActivating);

        // 전화 수신 시 재생 일시정지
        if (isActivating)
            playerLayout.pause();
    }

    @Override
    public void onPhoneCallIdle() {
        boolean isActivating = playerStateController.isActivated();

        Logger.debug(">> onPhoneCallStateIdle() is player activated? " + isActivating);

        if (isActivating && hasWindowFocus()) {
            // If the bottom panel is showing, the call only hides it and returns, so playback
            // stays paused.
            if (bottomPanel != null && bottomPanel.getVisibility() == View.VISIBLE) {
                bottomPanel.setVisibility(View.GONE);
                return;
            }

            playerLayout.resume();

            // Layouts are refreshed after a call only outside portrait orientation.
            if (orientation != Configuration.ORIENTATION_PORTRAIT)
                refreshLayouts();
        }
    }

    @Override
    public void onWifiConnected() {
        Logger.verbose(">> onNetworkChanged2WifiConnected()");
    }

    @Override
    public void onNetworkChanged(boolean isMobileNetworkConnected) {
        Logger.verbose(">> onNetworkChanged2WifiDisconnected() isMobileNetworkConnected : " + isMobileNetworkConnected);
        // Any report of a connected mobile network both rechecks the watch permission and ends
        // cast mode.
        if (isMobileNetworkConnected) {
            checkWatchingAllowed(true);
            if (AppConfig.castEnabled && castListener2 != null) {
                Logger.debug("<<<<<< WiFi disconnected. End chromecast mode.");
                castListener2.endCastMode();
            }
        }
    }

    /**
     * 3G, LTE 환경일 경우, 시청 알림 or 설정변경 팝업.
     * @param isInPlayOrResume 재생 상태 여부
     * @return boolean 재생 가능 여부
     */
    private boolean checkWatchingAllowed(
            boolean isInPlayOrResume
    ){
        // 플레이어가 활성화되지 않은 경우 허용
        if (isInPlayOrResume && (playerStateController == null || !playerStateController.isActivated())) {
            // During play or resume with no activated player, the network is not checked at all
            // and the result is true.
            return true;
        }

        //설정 정보 체크
        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean isWifiActivated = NetworkUtil.isWifiConnected(getApplicationContext());
        Logger.debug(">> checkWatchingAllowedInThisNetworkEnvironment()");
        Logger.debug("-- isAllowed? " + isAllowed);
        Logger.debug("-- isWifiActivated? " + isWifiActivated);

        if (!isWifiActivated) {
            if (!isAllowed) {
                //3G 면서 차단일 경우 재생 중지
                if (playerLayout != null && playerLayout.isPrepared()) {
                    playerLayout.stop();
                }
                // LTE 환경인데 3G허용이 아니라면 안내 팝업
                showSettingsDialog(21/* 3G 차단 팝업*/, getString(R.string.dialog_description_setting_block_3g));
            } else if (isInPlayOrResume) {
                // During play or resume on an allowed mobile network, the alert is shown every
                // time.
                showAlertDialog(this, -1, 0, getString(R.string.mobile_network_notice), "확인", "");
            } else {
                // Outside play or resume, the toast shows only while the preference is true (its
                // default), and the preference is set to false right away, so this code shows it
                // once.
                boolean isMobileNetworkAlertOnceAfterLogin =
                        PrefUtil.getBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
                if (isMobileNetworkAlertOnceAfterLogin) {
                    PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", false);
                    Toast.makeText(this, R.string.mobile_network_notice, Toast.LENGTH_LONG).show();
                }
            }
        }
        // True when WiFi is connected or mobile watching is allowed. The dialogs above are side
        // effects only; the caller still has to act on a false result.
        return isWifiActivated | isAllowed;
    }
    /*
     * 3G/LTE의 경우, 다운로드 진행하지 않을 경우 표시됨.
     * isAllowed (설정 >별도 동의 여부)
     */
    private boolean checkDownloadingAllowed() {

        boolean isWifi = NetworkUtil.isWifiConnected(getApplicationContext());
        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_DOWN", false);
        Logger.debug(">> checkDownloadingAllowedInThisNetworkState()");
        Logger.debug("-- isWifi?? " + isWifi);
        Logger.debug("-- isAllowed?? " + isAllowed);
        // The dialog only asks the user to change the setting; the return value alone decides
        // whether a download may go on.
        if (!isAllowed && !isWifi) {
            // 3G/LTE 인데 설정 > 별도동의 > 3G/LTE 다운로드 안한다면 안내 팝업
            showNowChangeDialog("3G/LTE 상태에서 다운로드 불가합니다.\n설정에서 변경하시겠습니까?");
        }
        return isWifi | isAllowed;
    }

    /**
     * 커버 이미지를 표시한다.
     * @param coverImageUri 커버 이미지 URI. null 이면 채널에 따라 기본 이미지를 표시한다.
     * @param showChatLayout chatLayout 표시 여부
     */
    private void updateCoverImage(String coverImageUri, boolean showChatLayout) {
        // The cover layout is inflated only when neither chatLayout nor coverImage exists yet and
        // the player is not playing; every other call only updates it.
        if (chatLayout == null && coverImage == null && playerLayout != null && !playerLayout.isPlaying()) {
            inflateCoverLayout();
        } else {
            updateCoverLayout(getOrientation(), bottomPanel);
        }

        Logger.debug("++++++ COVER IMG URI : " + coverImageUri);
        // A null URI keeps the previous castMediaCode.
        if (coverImageUri != null)
            castMediaCode = coverImageUri;

        // chatLayout is dereferenced without a check, so it must exist after the inflate or update
        // above.
        if (showChatLayout)
            chatLayout.setVisibility(View.VISIBLE);
        else
            chatLayout.setVisibility(View.GONE);

        if (bottomPanel != null && bottomPanel.getVisibility() != View.VISIBLE)
            bottomPanel.setVisibility(View.VISIBLE);

        if (coverImageUri == null) {
            try {
                // Any exception here, including a failed cast when contentInfo is not a
                // CNChannelInfo, is only logged, and the cover stays unchanged. Only the three
                // listed channel codes get the default image and a hidden play icon.
                String channelCode = ((CNChannelInfo) contentInfo).getChannelCode();
                if (!TextUtils.isEmpty(channelCode) && (channelCode.equals("C07381") || channelCode.equals("C07382")
                        || channelCode.equals("C04601"))) {
                    coverImage.setImageResource(R.drawable.img_no_movie_default);
                    if (bottomPanel.getVisibility() != View.VISIBLE)
                        bottomPanel.setVisibility(View.VISIBLE);
                    bottomPanel.findViewById(R.id.iv_play_icon).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                PlayerLog.error(e.getMessage());
            }
        } else {
            ImageLoader.loadImage(coverImageUri, coverImage, false);
        }
    }
}
