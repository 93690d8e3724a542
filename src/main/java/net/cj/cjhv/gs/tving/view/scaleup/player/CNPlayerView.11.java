package net.cj.cjhv.gs.tving.view.scaleup.player;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.PlayerMessageListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.control.PlayerControl;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.PlayerToolbarController;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.analytics.PageTracker;
import net.cj.cjhv.gs.tving.base.sns.SnsUrlProvider;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.core.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.core.util.DialogUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.helper.dialog.MaxPlaybackDialog;
import net.cj.cjhv.gs.tving.helper.player.PlaybackHolder;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.base.MsgBox;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.player.MusicPlayerControlToolbar;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.OverlayPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.PlayerOverlayController;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;

public class CNPlayerView extends CNCastableView implements
        PlayerMessageListener,
        TvingPlayerLayout.PlayerViewHost,
        MsgBox.ResultListener,
        CNNetworkStateChangeReceiver.NetworkStateListener,
        PlayerToolbarController.ToolbarListener,
        CastV3Manager.CastStateListener,
        PlayerDialog.Listener,
        TvingPlayerLayout.PlayerEventListener,
        ScaleUpItem,
        PlayerStateManager.Listener,
        PlayerControl.Listener,
        PlayerOverlayController.OverlayListener,
        OverlayPanel.Listener {
    FrameLayout playerFrame;
    /**
     * 커버 화면
     */
    protected RelativeLayout coverLayout;
    private RelativeLayout controlLayout;
    private Animation fadeAnimation;
    /**
     * 컨텐츠 정보
     */
    private CNBaseContentInfo contentInfo;
    /**
     * 현재 실행된 컨텐츠 코드
     */
    private String contentCode;
    /**
     * When set, addPlayerView does not resume playback on its own.
     */
    private boolean doNotAutoResume;
    /**
     * This is true after removePlayerView and false again after addPlayerView.
     */
    boolean playerViewRemoved;
    protected PlaybackHolder streamingManager;
    private boolean timeshiftCanceled;
    /**
     * TvingPlayerLayout 뷰
     */
    protected TvingPlayerLayout playerLayout;
    /**
     * 플레이어 컨테이너
     */
    RelativeLayout playerContainer;
    TvingPlayerLayout miniPlayerLayout;
    // 컨텐츠 형태 변수
    int contentType = -1;
    private Timer progressTimer = null;
    private ClipSkipRemainTimer pollingTask = null;
    private CNMezzoADBucket adBucket = null;
    private boolean allowPlay = true;
    private int errorCount = 0;
    private boolean released = false;
    private View bottomButtonsLayout = null;
    private View bottomBannerView = null;
    private boolean broadcastLive = false;
    // 요청된 화면 방향 (1: 세로, 6: 가로)
    private int screenOrientation = 1;
    private CastV3Manager castManager = null;
    private PlaybackListener playerListener = null;
    private TouchListener gestureListener = null;
    private MusicPlayerControlToolbar musicToolbar = null;
    /**
     * This is passed to executePendingAction when dialog 31 is confirmed with result 30.
     */
    private int pendingActionCode = -1;

    /**
     * 캐스트 가능한 라우트 수에 따라 라우트 버튼 표시
     */
    private class MediaRouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void d(MediaRouter router, MediaRouter.RouteInfo route) {
            super.d(router, route);
            // Only the 0 to 1 and 1 to 0 transitions change visibility. The button is created the
            // first time the count reaches 1, so later transitions just toggle it.
            if (++routeCount == 1) {
                CNPlayerView view = CNPlayerView.this;
                if (view.mediaRouteButton == null) {
                    view.addMediaRouteButton();
                }
                CNPlayerView.this.setRouteButtonVisibility(View.VISIBLE);
            }
        }

        @Override
        public void g(MediaRouter router, MediaRouter.RouteInfo route) {
            super.g(router, route);
            if (--routeCount == 0) {
                CNPlayerView.this.setRouteButtonVisibility(View.GONE);
            }
        }
    }

    public interface PlayerModeListener {
        void onHide();

        void onVisibilityChanged(boolean visible);

        void onModeChanged(boolean enabled);
    }

    public interface PlaybackListener {
        void onBackClicked();

        void onPlayerReady();

        void onPlayStop();

        void onPlayerError(int what, String message);

        void onChannelChanged(CNChannelInfo channel);
    }

    public static final class ContentRequest {
        public int code;
        public String label;
        public String url;
        public boolean[] flags;
    }

    /**
     * 콜백 메시지 처리 (player view 종속적)
     */
    @Override
    public void onMessageFromView(int nWhat, Object objData) {
        // Once destroyed, every message is dropped with no state change.
        if (isDestroyed()) {
            return;
        }
        Logger.d(">>> onMessageFromView() what : " + nWhat);
        switch (nWhat) {
            case 1000:
                onBufferingChanged((Integer) objData);
                break;
            case 1008:
                // Clearing allowPlay changes how the login dialog's dismissal is handled in
                // onMsgBoxResult. Dismissing dialog 3 no longer finishes the activity, and dialog
                // 21 shows the cover instead for most content types.
                allowPlay = false;
                showLoginDialog();
                break;
            case 1016: {
                Object[] datas = (Object[]) objData;
                // This also stores broadcastLive as a side effect. datas[0] must be a Boolean and
                // datas[1] a CNBroadcastInfo. A live broadcast updates the next schedule;
                // otherwise the cover is reset.
                boolean live = broadcastLive = (Boolean) datas[0];
                CNBroadcastInfo current = (CNBroadcastInfo) datas[1];
                if (live) {
                    updateNextSchedule(current);
                    break;
                }
                resetCover();
                break;
            }
            case 1018:
                resetCover();
                break;
            case 1100:
                openLogin();
                break;
            case 1200:
                // Codes 1200, 1700 and 1800 share one pattern. Current playback is stopped with
                // any exception only logged, so the switch still happens. The three differ only in
                // the flags passed for the new content, and nothing happens unless objData passes
                // isPlayerStateObject.
                if (playerLayout != null && isPlayerStateObject(objData)) {
                    try {
                        playerLayout.stopPlayback();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                    ContentRequest request = copyViewState(objData);
                    changePlayingContent(request.code, request.label, true, false);
                }
                break;
            case 1201:
                moveToBillingActivity(false, contentType == 2 ? "buy_vod" : "buy_vodList", 1018);
                break;
            case 1202: {
                CNProductInfo info = (CNProductInfo) objData;
                moveToOfferedBilling(false, info);
                if (objData instanceof CNProductInfo) {
                    PageTracker.sendPageView("/offer/miniview/" + info.getProductId());
                }
                break;
            }
            case 1203: {
                CNProductInfo data = (CNProductInfo) objData;
                moveToOfferedBilling(true, data);
                PageTracker.sendPageView("/offer/miniview/" + data.getProductId());
                break;
            }
            case 1205:
                closeMiniPlayer();
                break;
            case 1206:
                allowPlay = false;
                showLoginDialog();
                break;
            case 1300:
                sendTrackingLog(true, (String) objData);
                break;
            case 1311:
                // The limit dialog is shown first, and then the talk notification is toggled.
                MaxPlaybackDialog.create(getContext()).show();
                toggleTalkNotification();
                break;
            case 1400:
                if (objData instanceof String) {
                    Logger.e("----> MSG_PURCHASE_PRODUCT : " + objData);
                    moveToBillingActivity(true, (String) objData, 1018);
                    sendTrackingLog(true, "/purchase");
                }
                break;
            case 1600:
                // With no payload, the current contentInfo is requested again. Otherwise the
                // payload must be a CNVodInfo, and it is requested only if it is not
                // adult-restricted.
                if (objData == null) {
                    streamingManager.requestContent(contentInfo);
                } else {
                    CNVodInfo vodInfo = (CNVodInfo) objData;
                    if (!isAdultRestricted(vodInfo)) {
                        streamingManager.requestContent(vodInfo);
                    }
                }
                break;
            case 1700:
                if (playerLayout != null && isPlayerStateObject(objData)) {
                    try {
                        playerLayout.stopPlayback();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                    ContentRequest request = copyViewState(objData);
                    changePlayingContentWithOptions(request.code, request.label, false, true, true);
                }
                break;
            case 1800:
                if (playerLayout != null && isPlayerStateObject(objData)) {
                    try {
                        playerLayout.stopPlayback();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                    ContentRequest request = copyViewState(objData);
                    changePlayingContent(request.code, request.label, true, true);
                }
                break;
            case 2000:
                restartPlayback();
                break;
            case 2200:
                replayContent();
                break;
            case 2300: {
                PlaybackListener listener = playerListener;
                if (listener != null) {
                    listener.onBackClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 플레이어 뷰를 한 번만 정리한다.
     *
     * @return 이번 호출에서 정리했으면 true
     */
    public boolean releasePlayerView() {
        // The released flag makes this run once. Only the first call resets both layouts, hides
        // the bottom views and releases the music-mode state manager, and only that call returns
        // true.
        if (!released) {
            released = true;
            resetPlayerLayout(playerLayout);
            resetPlayerLayout(miniPlayerLayout);
            if (bottomButtonsLayout != null) {
                bottomButtonsLayout.setVisibility(View.GONE);
            }
            if (bottomBannerView != null) {
                bottomBannerView.setVisibility(View.GONE);
            }
            if (isMusicMode()) {
                PlayerStateManager.getInstance().release();
            }
            exitFullScreenUi();
            return true;
        }
        return false;
    }

    public void resetToolbar() {
        if (playerLayout != null) {
            PlayerToolbarController toolbarController = playerLayout.getToolbarController();
            if (toolbarController != null) {
                toolbarController.reset();
            }
        }
    }

    public boolean isFullView() {
        return getUiType() == PlayerData.UiType.FULLVIEW;
    }

    public void resumeCast() {
        if (castManager != null) {
            castManager.onResume();
        }
    }

    public void showNetworkDisconnectedDialog() {
        // Play is blocked before the dialog opens. Dialog id 800 is handled in onMsgBoxResult:
        // result 0 opens settings, and the activity finishes either way.
        allowPlay = false;
        showMsgBox(getContext(), 800, 1, getContext().getString(net.cj.cjhv.gs.tving.R.string.dialog_network_disconnected2),
                "확인", "설정으로 이동");
    }

    public void resetToolbarLayout() {
        if (playerLayout != null) {
            PlayerToolbarController toolbarController = playerLayout.getToolbarController();
            if (toolbarController != null) {
                toolbarController.resetLayout();
            }
        }
    }

    @Override
    public void onPlayerLayoutReady() {
        // The posted work runs after the current layout pass. It makes the player fully opaque and
        // then refreshes the toolbar.
        FrameLayout layout = playerLayout;
        if (layout != null) {
            layout.post(new Runnable() {
                @Override
                public void run() {
                    CNPlayerView.this.setPlayerAlpha(255.0F);
                    CNPlayerView.this.refreshToolbar();
                }
            });
        }
    }

    @Override
    public boolean isSmrClip() {
        // A clip counts as SMR only when contentType is 3, the content is a CNPickClipInfo, and
        // its clip type equals "SMR", ignoring case.
        if (contentType == 3) {
            CNBaseContentInfo info = contentInfo;
            if (info instanceof CNPickClipInfo) {
                return "SMR".equalsIgnoreCase(((CNPickClipInfo) info).getClip_type());
            }
        }
        return false;
    }

    public void setPlayerLocked(boolean locked) {
        if (playerLayout != null) {
            playerLayout.setLocked(locked);
        }
    }

    @Override
    public void addPlayerView(TvingPlayerLayout layout) {
        Logger.d(">> addPlayerView()");
        // This attaches the playerLayout field, not the layout argument, and fills the container
        // in both directions (-1, -1).
        try {
            if (playerContainer != null) {
                playerContainer.addView(playerLayout, new FrameLayout.LayoutParams(-1, -1));
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
            // 이미 다른 부모에 붙어 있는 경우 떼어낸 뒤 다시 추가
            ViewGroup parent = (ViewGroup) playerContainer.getParent();
            if (parent != null && playerLayout != null) {
                if (playerContainer != null) {
                    parent.removeView(playerContainer);
                    parent.removeView(playerLayout);
                }
            }
            if (playerContainer != null) {
                playerContainer.removeAllViews();
            }
            FrameLayout layoutView = playerLayout;
            if (layoutView != null) {
                layoutView.removeAllViews();
            }
            // If this second attempt also fails, it is only logged, and the method still goes on
            // to switch modes and refresh the toolbar.
            try {
                playerContainer.addView(playerLayout, new FrameLayout.LayoutParams(-1, -1));
            } catch (Exception e2) {
                Logger.e(e2.getMessage());
            }
        }
        playerViewRemoved = false;
        Logger.d("++++++ CNPlayerActivity.addPlayerView calling changeMode2MiniPlay");
        // Full view is restored only when the last requested orientation was landscape (6) and the
        // screen is not large. Large screens always come back in mini view, whatever orientation
        // was stored.
        if (screenOrientation != 1 && !ScreenUtil.isLargeScreen(CNApplication.getAppContext())) {
            changeMode2FullPlay();
        } else {
            changeMode2MiniPlay();
        }
        playerLayout.getToolbarController().refresh();
        boolean playerActivated = streamingManager.isPlayerActivated();
        Logger.d("++ isActivityStarted " + isActivityStarted());
        Logger.d("++ isPlayerActivated " + playerActivated);
        Logger.d("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
        Logger.d("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        Logger.d("++ m_doNotAutoResume " + doNotAutoResume);
        // Auto-resume needs all five conditions: a started activity, an activated player, not
        // radio mode, not already playing, and doNotAutoResume cleared. Any one failing leaves
        // playback paused after the view is reattached.
        if (isActivityStarted() && playerActivated && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !doNotAutoResume) {
            playerLayout.resume();
            contentPresenter.update(null);
        }
    }

    @Override
    public void onMsgBoxResult(int id, int resultCode) {
        Logger.d(">> onMsgBoxResult() id : " + id + ",  result code : " + resultCode);
        super.onMsgBoxResult(id, resultCode);
        // For the network dialog, choosing settings opens them and still finishes the activity.
        // Both steps happen on result 0.
        if (id == 800) {
            if (resultCode == 0) {
                openNetworkSettings();
            }
            if (getActivity() != null) {
                finishActivity();
            }
        } else if (id == 3) {
            if (resultCode == 3) {
                openLogin();
            } else if (allowPlay && getActivity() != null) {
                finishActivity();
            }
        } else if (id == 21) {
            if (resultCode != 21) {
                if (allowPlay) {
                    if (getActivity() != null) {
                        finishActivity();
                    }
                } else {
                    // When play is blocked, content types 0, 7 and 8 finish the activity. All
                    // other types reveal the cover so the user stays on the screen.
                    int type = contentType;
                    if (type != 0 && type != 7 && type != 8) {
                        if (coverLayout != null) {
                            coverLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (getActivity() != null) {
                        finishActivity();
                    }
                }
            }
        } else if (id != 22 || resultCode != 22) {
            if (id == 12 && resultCode == 12) {
                openLogin();
            } else if (id == 30 && resultCode == 29) {
                openSnsLink("facebook");
            } else if (id == 29 && resultCode == 28) {
                openSnsLink("twitter");
            } else if (id == 31 && resultCode == 30) {
                executePendingAction(pendingActionCode);
            } else if (id == 18) {
                if (resultCode == 18) {
                    startAdultVerification();
                } else if (getActivity() != null) {
                    finishActivity();
                }
            } else if (id == 68) {
                if (resultCode == 65) {
                    confirmAdultVerification();
                } else if (getActivity() != null) {
                    finishActivity();
                }
            } else if (id == 12) {
                if (resultCode == 12) {
                    openLogin();
                } else if (getActivity() != null) {
                    finishActivity();
                }
            } else if (id == 55) {
                if (resultCode == 52) {
                    moveToBillingActivity(true, contentType == 2 ? getBillingPageType() : "buy_vodList", 1018);
                } else if (resultCode == 1 && getOrientation() != 1) {
                    setPortraitOrientation();
                }
            } else if (id == 71) {
                if (resultCode == 67) {
                    moveToBillingActivity(true, "buy_vod", 1018);
                } else if (resultCode == 1 && getOrientation() != 1) {
                    setPortraitOrientation();
                }
            } else if (id == 60) {
                if (resultCode == 0) {
                    retryPlayback();
                } else {
                    closePlayer();
                }
            } else if (id == -54851) {
                if (getActivity() != null) {
                    finishActivity();
                }
            } else if (id == 56) {
                if (resultCode == 53) {
                    streamingManager.requestContentCode(contentCode);
                }
            } else if (id == 16) {
                if (resultCode == 16) {
                    // This restores the quality button to the stored preference, using the live
                    // key for channels and the VOD key for everything else.
                    String qualityCode = contentInfo instanceof CNChannelInfo ? PrefUtil.getString("PREF_LIVE_QUALITY_CODE")
                            : PrefUtil.getString("PREF_VOD_QUALITY_CODE");
                    playerLayout.getToolbarController().setQualityBtnSelected(qualityCode);
                }
            } else if (id == 64 && resultCode == 0) {
                PlayerData playerData = playerLayout.getPlayerData();
                if (playerData != null) {
                    updateControlState(false);
                    updateTimeshift(true, playerData.getContentCode());
                }
            } else if (id == 65 && resultCode == 0) {
                updateTimeshift(false, null);
                // The flag is set only after the timeshift update has run.
                timeshiftCanceled = true;
            } else if (id == 66 && resultCode == 0) {
                onRestartConfirmed();
            } else if (id != 67) {
                if (id == 78) {
                    if (resultCode == 0) {
                        DialogUtil.requestPurchase(getContext(), 1019, contentCode);
                        sendTrackingLog(true, "/purchase");
                    }
                } else if (id == 57) {
                    if (resultCode == 54) {
                        proceedPendingAction();
                    } else {
                        cancelPendingAction();
                    }
                }
            }
        }
    }

    /**
     * 캐스트 중이면 재생 컨트롤을 숨긴다.
     *
     * @return 캐스트 중이면 true
     */
    protected boolean hideControlsIfCasting() {
        // Casting is checked only when enabled in the app config. A missing remote client returns
        // false. If any of the four client state checks is true, the play controls are hidden and
        // the method returns true. Exceptions are printed and treated as not casting.
        if (AppConfig.castEnabled) {
            try {
                if (castManager != null && castManager.getSession() != null) {
                    final RemoteMediaClient remoteMediaClient = castManager.getSession().getRemoteMediaClient();
                    if (remoteMediaClient == null) {
                        Logger.w("-- remoteMediaClient is null");
                        return false;
                    }
                    if (remoteMediaClient.v() || remoteMediaClient.w() ||
                            remoteMediaClient.u() || (remoteMediaClient.r())) {
                        if (playerLayout != null && playerLayout.getToolbarController() != null) {
                            playerLayout.getToolbarController().setPlayControlWidgetVisibility(GONE);
                        }

                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Sns 연결 설정 화면 열기
     *
     * @param id
     */
    public void openSnsLink(String id) {
        Activity activity = getActivity();
        if (activity != null) {
            // Any id other than "twitter" or "facebook" still opens the web screen, with an empty
            // url and title.
            String url = "";
            String title = "";
            if ("twitter".equals(id)) {
                url = SnsUrlProvider.getLinkUrl("twitter");
                title = "twitter 연결 설정";
            } else if ("facebook".equals(id)) {
                url = SnsUrlProvider.getLinkUrl("facebook");
                title = "facebook 연결 설정";
            }

            Intent linkIntent = new Intent(getContext(), ScaleupWebActivity.class);
            linkIntent.putExtra("setURL", url);
            linkIntent.putExtra("setPage", "SNS_Link_URL");
            linkIntent.putExtra("setTitle", title);
            activity.startActivity(linkIntent);
        }
    }

    public void showToolbar() {
        if (playerLayout == null) {
            return;
        }
        PlayerToolbarController toolbarController = playerLayout.getToolbarController();
        if (toolbarController != null) {
            toolbarController.show();
        }
    }

    public void changeMode2FullPlay() {
        Logger.d(">> changeMode2FullPlay()");
        if (playerLayout == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            PlayerData playerData = playerLayout.getPlayerData();
            if (playerData != null) {
                playerData.setUiType(PlayerData.UiType.FULLVIEW);
            }
            // The stored orientation 6 is what addPlayerView later reads to decide whether to
            // restore full view.
            screenOrientation = 6;
            applyFullScreenLayout(activity);
            updatePlayerSize();
            enterFullScreenUi();
            updateLayout();
            if (playerLayout != null) {
                playerLayout.refreshLayout();
            }
            if (miniPlayerLayout != null) {
                miniPlayerLayout.refreshLayout();
            }
            if (isMusicMode()) {
                PlayerStateManager manager = PlayerStateManager.getInstance();
                manager.setFullView(true);
                manager.setLandscape(true);
                musicToolbar.setFullMode(true);
                musicToolbar.setCloseVisible(false);
                musicToolbar.setListVisible(false);
            }
            // On tablets, the toolbar layout is reset before the toolbar itself, because full view
            // changes its layout.
            if (DeviceTypeUtil.isTablet(activity)) {
                resetToolbarLayout();
                resetToolbar();
            }
            // The cover accepts clicks only in full view; mini view turns this off again.
            if (coverLayout != null) {
                coverLayout.setClickable(true);
            }
            updateCastButton();
            // This runs last, so during a cast session the play controls stay hidden after the
            // layout and cast button refresh.
            hideControlsIfCasting();
        }
    }

    public void pauseCast() {
        if (castManager != null) {
            castManager.onPause();
        }
    }

    public void toggleOrientation() {
        Logger.d(">> toggleOrientation()");
        // On large screens orientation never toggles. Otherwise it flips between portrait and
        // landscape based on the current orientation.
        if (!ScreenUtil.isLargeScreen(CNApplication.getAppContext())) {
            if (getOrientation() != 1) {
                setPortraitOrientation();
            } else {
                setLandscapeOrientation();
            }
        }
    }

    @Override
    public void removePlayerView(TvingPlayerLayout layout) {
        Logger.d(">> removePlayerView()");
        // The layout is released before it is detached. The flag is then set so addPlayerView can
        // clear it again.
        if (playerLayout != null) {
            playerLayout.release();
        }
        if (playerContainer != null && playerLayout != null) {
            playerContainer.removeView(playerLayout);
        }
        playerViewRemoved = true;
        releasePlayer();
        Activity activity = getActivity();
        if (activity != null) {
            // The task goes to the background instead of finishing, so the activity stays alive.
            // With true, this works even when the activity is not the task root.
            activity.moveTaskToBack(true);
        }
    }

    public void changeMode2MiniPlay() {
        Logger.d(">> changeMode2MiniPlay()");
        if (playerLayout == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            PlayerData playerData = playerLayout.getPlayerData();
            if (playerData != null) {
                // Mini view always resets alignment to center, whatever alignment was used before.
                playerData.setUiType(PlayerData.UiType.MINIVIEW);
                playerData.setAlignment(PlayerData.Alignment.CENTER);
            }
            // Portrait (1) is stored so a later addPlayerView restores mini view.
            screenOrientation = 1;
            applyMiniScreenLayout(activity);
            updatePlayerSize();
            exitFullScreenUi();
            if (DeviceTypeUtil.isTablet(activity)) {
                resetToolbar();
            }
            updateLayout();
            if (playerLayout != null) {
                playerLayout.refreshLayout();
            }
            if (miniPlayerLayout != null) {
                miniPlayerLayout.refreshLayout();
            }
            if (isMusicMode()) {
                PlayerStateManager manager = PlayerStateManager.getInstance();
                manager.setFullView(false);
                manager.setLandscape(false);
                musicToolbar.setCloseVisible(true);
                musicToolbar.setListVisible(true);
            }
            if (coverLayout != null) {
                coverLayout.setClickable(false);
            }
            updateCastButton();
            hideControlsIfCasting();
        }
    }
}
