package net.cj.cjhv.gs.tving.view.player;

import android.os.Build;
import androidx.mediarouter.media.MediaRouter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.PlayerData.PlayerType;
import com.ralromex.player.data.PlayerData.SideMenuType;
import com.ralromex.player.data.PlayerData.ViewMode;
import com.ralromex.player.listener.PlayerButtonClickListener;
import com.ralromex.player.listener.PlayerEventListener;
import com.ralromex.player.listener.ToolbarVisibilityListener;
import com.ralromex.player.listener.VideoViewGesturesListener;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ScreenSize;
import net.cj.cjhv.gs.tving.core.RequestManager;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.core.content.CastToContentInfo;
import net.cj.cjhv.gs.tving.view.base.ActivityEventHelper;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;

public class CNPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener,
        CNNetworkStateChangeReceiver.NetworkStateListener, ActivityEventHelper.ActivityListener, PlayerHost {
    private static int lastKnownMode = -1;
    private static AtomicBoolean castActiveFlag = new AtomicBoolean(false);

    private TvingPlayerLayout playerLayout;
    private RelativeLayout playerContainer;
    private TextView titleText;
    private TextView subtitleText;
    private LinearLayout adNoticeLayout;
    private LinearLayout infoLayout;
    private PlayerController playerHelper;
    private TvingPlayerLayout miniPlayerLayout;
    private RelativeLayout adPlayerContainer;
    private FrameLayout fullViewContainer;
    private ImageView coverImage;
    private boolean autoAdvanceDisabled;
    private boolean adPlaybackDisabled;
    private RequestManager requestManager;
    private CastToContentInfo contentInfo;
    private PlayerController playerStateController;
    private CNNetworkStateChangeReceiver networkReceiver;
    private final int requestCode;
    private int contentType;
    private boolean initialized;
    private int displayMode;
    private boolean hasShownOnce;
    private Timer hideTimer;
    private Timer progressTimer;
    private Timer countdownTimer;
    private long lastAdTime;
    private final int maxAdCount;
    private int adPreRollIndex;
    private boolean adPlaying;
    private CastV3Manager castManager3;
    private ScreenSize castConfig;
    private boolean pendingResume;
    private int savedPosition;
    private ResultCallback<String> resultCallback;
    private PlayerEventListener playerEventListener;
    private PlayerButtonClickListener playerButtonListener;
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    private VideoViewGesturesListener gestureListener;
    private ToolbarVisibilityListener toolbarVisibilityListener;
    private PlayerController.Callback castStateCallback;
    private AdEventListener adListener;

    public static final class PlayRequest {
        public int type;
        public String code;
        public String clcode;
        public boolean[] flags;
    }

    private class RouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            // The button is set up and shown only when the count goes from 0 to 1, not on every
            // route that is added.
            if (++routeCount == 1) {
                // Show the button when a device is discovered.
                if (mediaRouteButton == null) {
                    setupMediaRouteButton();
                }
                setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            // The button is hidden only once the last counted route has been removed.
            if (--routeCount == 0) {
                // Hide the button if there are no devices discovered.
                setToolbarVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancels the state controller and all three timers and hides the notice and info layouts. It
     * also clears hasShownOnce so startCommercialTask can run again. With getOrientation() 6 and
     * an ad player present, the ad player's side menu type is first copied to the content player.
     */
    private void stopCommercialTimers() {
        if (miniPlayerLayout != null && this.getOrientation() == 6) {
            PlayerData playData = playerLayout.getPlayerData();
            playData.setSideMenuType(miniPlayerLayout.getPlayerData().getSideMenuType());
            playerLayout.setPlayerData(playData);
            playerLayout.refreshLayout();
        }

        if (playerStateController != null) {
            playerStateController.cancel(true);

        }

        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
            // A cancelled Timer cannot schedule again, so it is dropped and created anew when
            // needed; nulling it also makes repeated calls no-ops.
            hideTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
        }

        if (countdownTimer != null) {
            countdownTimer.purge();
            countdownTimer.cancel();
            countdownTimer = null;
            // The notice layout is hidden only when a countdown timer existed.
            adNoticeLayout.setVisibility(View.GONE);
        }

        if (infoLayout != null) {
            infoLayout.setVisibility(View.GONE);
        }

        hasShownOnce = false;
    }

    /**
     * Returns -1 when there is no cast session or remote client, or when any exception is thrown
     * (which is logged).
     */
    private int getCastPosition() {
        int currentPosition = -1;
        try {
            CastSession castSession = castManager3.getCastSession();
            RemoteMediaClient remoteMediaClient = null;
            if (castSession != null) {
                remoteMediaClient = castSession.getRemoteMediaClient();
            }
            if (remoteMediaClient != null) {
                currentPosition = remoteMediaClient.l();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return currentPosition;
    }

    /**
     * Does nothing while playerStateController is null.
     */
    private void initPlayListAdPlayer4() {
        Logger.debug(">> initPlayListAdPlayer()");

        if (playerStateController == null) {
            return;
        }

        playerStateController.setAdListener(adListener);
    }

    /**
     * If the ad is playing, it is paused and content is shown without starting (true). Otherwise,
     * when the ad container is the second child of fullViewContainer, it is removed and re-added
     * at index 0 after the next layout, behind the content player.
     */
    private void reloadAdPlayer4() {
        Logger.debug(">> reloadAdPlayer()");

        if (miniPlayerLayout == null) {
            Logger.debug("-- mPlayListPlayerLayout is null");
            return;
        }

        if (miniPlayerLayout.isPlaybackActive()) {
            miniPlayerLayout.pause();
            changeContentPlayer4(true);
        } else {
            if (fullViewContainer.getChildCount() > 1 && fullViewContainer.getChildAt(1).equals(adPlayerContainer)) {
                Logger.debug("<<<<<< Commertial test");
                fullViewContainer.removeView(adPlayerContainer);
                fullViewContainer.bringChildToFront(playerLayout);

                fullViewContainer.invalidate();
                fullViewContainer.requestLayout();
                // The listener removes itself on first use, so the re-add runs once.
                // removeOnGlobalLayoutListener only exists from JELLY_BEAN on, so older versions
                // use the deprecated name.
                playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            Logger.debug("removeGlobalOnLayoutListener");
                            playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            Logger.debug("removeOnGlobalLayoutListener");
                            playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        fullViewContainer.addView(adPlayerContainer, 0);
                    }
                });
            } else {
                Logger.debug("<<<<<< Commertial test test");
            }
        }
    }

    /**
     * 광고를 재생하기 위한 플레이어를 초기화 한다.<br>
     *
     * @throws Exception Exception
     */
    private void initPlayListPlayer4() throws Exception {
        Logger.debug(">> initPlayListPlayer()");

        if (adPlayerContainer == null) {
            // It is inflated without a parent, so it is not on screen until playCommercial adds it
            // to fullViewContainer.
            adPlayerContainer = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_ad_player, null);
        }

        //<editor-fold desc="플레이어 옵션 설정">
        PlayerData playerData = new PlayerData();
        playerData.setPlayerType(PlayerType.MID_ROLL);
        playerData.setContentType(this.contentType);
        playerData.setListener(this);
        boolean useOriginalRatio = PrefUtil.getBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);
        playerData.setOriginalAspectRatio(useOriginalRatio);

        int orientationModeSetting = this.getOrientation();
        // MINIVIEW only when getOrientation() returns 1; every other value gives FULLVIEW.
        if (orientationModeSetting == 1) {
            playerData.setViewMode(ViewMode.MINIVIEW);
        } else {
            playerData.setViewMode(ViewMode.FULLVIEW);
        }

        String strPhoneDate = PrefUtil.getString("PHONE_DATE");
        String strServerDate = PrefUtil.getString("SERVER_DATE");
        Logger.debug("++ strPhoneDate : " + strPhoneDate);
        Logger.debug("++ strServerDate : " + strServerDate);
        long lTimeDiff = DateFormatter.getTimeDifference(strPhoneDate, strServerDate, 102);
        Logger.debug("++ lTimeDiff : " + lTimeDiff);

        playerData.setTimeDiff(lTimeDiff);

        playerData.setPlaylistMode(true);
        playerData.setSkipEnabled(true);
        playerData.setFullscreenEnabled(true);

        playerData.setLoginState(LoginManager.getLoginState());
        if (autoAdvanceDisabled)
            playerData.setAutoNextDisabled(true);
        else
            playerData.setAutoNextDisabled(false);


        if (miniPlayerLayout != null) {
            miniPlayerLayout.release();
            miniPlayerLayout = null;
        }

        miniPlayerLayout = new TvingPlayerLayout(this);
        miniPlayerLayout.setOnPlayerButtonClickListener(playerButtonListener);
        miniPlayerLayout.setOnVideoViewGesturesListener(gestureListener);
        miniPlayerLayout.setOnToolbarVisibilityChangeListener(toolbarVisibilityListener);

        miniPlayerLayout.setUp(playerData);
        miniPlayerLayout.getToolbarController().setAdMode(true);
        miniPlayerLayout.getToolbarController().setBottomBarVisibility(View.GONE);

        adPlayerContainer.addView(miniPlayerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // playCommercial uses this helper to set the ad listener and request the ad.
        playerHelper = new PlayerController(miniPlayerLayout);
        playerHelper.setCallback(castStateCallback);
        //</editor-fold>
    }

    /**
     * Returns without touching the ad player fields when fullViewContainer is null. Exceptions are
     * only logged.
     */
    private void removePlayListAdPlayer4() {
        Logger.debug(">> removePlayListAdPlayer()");

        if (fullViewContainer == null) {
            Logger.debug("-- m_playerStack is null");
            return;
        }

        try {
            if (miniPlayerLayout != null) {
                miniPlayerLayout.release();
                miniPlayerLayout = null;
            }

            if (adPlayerContainer != null) {
                fullViewContainer.removeView(adPlayerContainer);
                adPlayerContainer = null;
            }

            if (playerHelper != null) {
                playerHelper.release();
                playerHelper = null;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Runs once until hasShownOnce is cleared by stopCommercialTimers or by playCommercial. Any
     * earlier hideTimer is cancelled, and the task then runs every 1000 ms with no initial delay.
     */
    private void startCommercialTask(long startCount, long displayTime) {
        if (hasShownOnce) {
            Logger.debug("<<<<<< CM TASK Already running. returning.");
            return;
        }

        hasShownOnce = true;

        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
            hideTimer = null;
        }

        hideTimer = new Timer();
        // Both longs are narrowed to int, so values above Integer.MAX_VALUE wrap. Smaller ones
        // such as 5 and 10 pass unchanged.
        AdProgressTimer task = new AdProgressTimer(playerLayout, (int) startCount, (int) displayTime);
        hideTimer.scheduleAtFixedRate(task, 0, 1000);
    }

    /**
     * Acts only while the ad player is playing. It clears the ad overlays and timers, then returns
     * to the content and starts it.
     */
    private void resetPlayListState() {
        if (miniPlayerLayout != null && miniPlayerLayout.isPlaybackActive()) {

            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer.purge();
            }
            displayMode = 0;

            if (countdownTimer != null) {
                countdownTimer.purge();
                countdownTimer.cancel();
                countdownTimer = null;
            }

            adNoticeLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            subtitleText.setVisibility(View.GONE);
            adNoticeLayout.setClickable(false);
            infoLayout.setVisibility(View.GONE);

            // -1 means no ad request is recorded; playCommercial stores the current time when it
            // requests an ad.
            lastAdTime = -1;
            adPlaying = false;

            changeContentPlayer4(false);
        }
    }

    /**
     * 플레이 리스트 재생시(+Ad middle roll)에 영상을 변경하는 메소드<br>
     *
     * @param _isSeek boolean
     */
    private void changeContentPlayer4(final boolean _isSeek) {
        Logger.debug(">> changeContentPlayer()");

        try {
            playerLayout.setPlayListPlayerEnabled(false);

            if (adNoticeLayout != null && adNoticeLayout.getVisibility() == View.VISIBLE) {
                // These view changes are routed through runOnUiThread, which runs them immediately
                // when already on the UI thread and posts them otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adNoticeLayout.setVisibility(View.GONE);
                        titleText.setVisibility(View.GONE);
                    }
                });
            }

            if (infoLayout != null && infoLayout.getVisibility() == View.VISIBLE) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        infoLayout.setVisibility(View.GONE);
                    }
                });
            }

            if (miniPlayerLayout != null && this.getOrientation() == 6) {
                PlayerData playData = playerLayout.getPlayerData();
                playData.setSideMenuType(miniPlayerLayout.getPlayerData().getSideMenuType());
                playerLayout.setPlayerData(playData);
                playerLayout.refreshLayout();
            }

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();
            int width = CNApplication.getDisplayMetrics().widthPixels;
            int height = CNApplication.getDisplayMetrics().heightPixels;
            // With getOrientation() 1 the width is the shorter display side. For 1080x1920 that
            // gives 1080; any other value fills the parent.
            if (this.getOrientation() == 1) {
                layoutParams.width = Math.min(width, height);
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // This undoes the off-screen offset that playCommercial applied to the content
            // container.
            layoutParams.topMargin = 0;

            playerContainer.setLayoutParams(layoutParams);

            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
            // The ad player's teardown runs in onAnimationStart, so it happens as the fade begins
            // rather than when it ends. miniPlayerLayout must be non-null here, or the exception
            // is caught below and the content player stays hidden.
            miniPlayerLayout.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (miniPlayerLayout != null) {
                        miniPlayerLayout.stop();
                        miniPlayerLayout.hideVideoSurface();
                        miniPlayerLayout.setVisibility(View.GONE);
                    }

                    int width = CNApplication.getDisplayMetrics().widthPixels;
                    int height = CNApplication.getDisplayMetrics().heightPixels;

                    if (adPlayerContainer != null) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adPlayerContainer.getLayoutParams();
                        // The ad container is moved down by the longer display side before it is
                        // removed, so it leaves the visible area first.
                        layoutParams.topMargin = Math.max(width, height);
                        adPlayerContainer.setLayoutParams(layoutParams);
                        adPlayerContainer.invalidate();

                        // This releases the ad player and clears miniPlayerLayout,
                        // adPlayerContainer and playerHelper.
                        removePlayListAdPlayer4();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });

            // The content is hidden first and shown again in the fade-in's onAnimationStart, after
            // it has been brought to the front.
            playerLayout.setVisibility(View.GONE);
            playerContainer.setVisibility(View.GONE);
            anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            playerContainer.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (fullViewContainer != null) {
                        fullViewContainer.bringChildToFront(playerContainer);
                    }

                    if (playerLayout != null && playerContainer != null) {
                        playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                    playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                } else {
                                    playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                                Logger.debug("<<<<<< CONTENT SEEK = " + adPreRollIndex);
                                if (!_isSeek) {
                                    playerLayout.start();
                                    adPreRollIndex = 0;
                                }
                            }
                        });

                        // 10. playerLayout 보여지게 되는 시점에 setting 값 재조정 필요.
                        playerLayout.applySettings();
                        playerContainer.bringToFront();
                        playerLayout.bringToFront();
                        playerLayout.setVisibility(View.VISIBLE);
                        playerContainer.setVisibility(View.VISIBLE);
                        fullViewContainer.requestLayout();
                        fullViewContainer.invalidate();
                    } else {
                        Logger.debug("-- m_playerLayout is null");
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Runs on the UI thread and does nothing while adPlaybackDisabled is set. For any contentType
     * other than 7 it only cancels hideTimer and clears hasShownOnce. Otherwise it pauses the
     * content, keeps its position in adPreRollIndex, and pushes the content container below the
     * screen. It then builds and attaches a new ad player and requests the ad once that player has
     * been laid out. Any exception in these steps falls back to changeContentPlayer4(false).
     */
    protected void playCommercial(final boolean isPreRoll) {
        Logger.debug("<<<<<< PREROLL info is NOT NULL. Play Commertial " + (isPreRoll ? "PRE ROLL" : "MID ROLL"));
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if (adPlaybackDisabled)
                    return;

                try {
                    if (contentType != 7) {
                        if (hideTimer != null) {
                            hideTimer.cancel();
                            hideTimer.purge();
                        }
                        hideTimer = null;
                        hasShownOnce = false;
                        return;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                try {
                    Logger.debug("<<<<<< PREROLL info RunOnUIThread");
                    if (playerLayout == null) {
                        Logger.error("<<<<<< m_playerLayout is NULL. What the hell");
                        return;
                    }
                    playerLayout.pause();
                    if (playerLayout.isSideMenuOpen()) {
                        // The side menu is forced to CENTER only when it is open and not already
                        // CENTER.
                        if (playerLayout.getPlayerData() != null && playerLayout.getPlayerData().getSideMenuType() != SideMenuType.CENTER) {
                            playerLayout.getPlayerData().setSideMenuType(SideMenuType.CENTER);
                            changeSideMenuVisibility3(SideMenuType.CENTER);
                        }
                    }

                    // This is where content playback resumes; changeContentPlayer4 leaves it
                    // untouched when called with true.
                    adPreRollIndex = playerLayout.getLastPosition();
                    Logger.debug("<<<<<< CONTENT_SEEK - LAST POSITION = " + adPreRollIndex);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();
                    int width = CNApplication.getDisplayMetrics().widthPixels;
                    int height = CNApplication.getDisplayMetrics().heightPixels;
                    // When castConfig holds different dimensions, they replace the display metrics
                    // for both this offset and the ad width below.
                    if (castConfig != null) {
                        if (width != castConfig.getWidth() || height != castConfig.getHeight()) {
                            width = castConfig.getWidth();
                            height = castConfig.getHeight();
                        }
                    }
                    // The content container stays attached but is moved down by the longer display
                    // side, which puts it outside the visible area. For a 1080x1920 display,
                    // topMargin becomes 1920. changeContentPlayer4 sets it back to 0.
                    params.topMargin = Math.max(width, height);
                    playerContainer.setLayoutParams(params);
                    playerContainer.invalidate();
                    playerContainer.requestLayout();
                    fullViewContainer.invalidate();
                    fullViewContainer.requestLayout();

                    // 5. 광고 재생을 위한 플레이어를 구성한다.
                    try {
                        // A failure here is only logged. If adPlayerContainer or miniPlayerLayout
                        // ends up null, the next steps throw into the outer catch, which returns
                        // to the content.
                        initPlayListPlayer4();
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }

                    // 6. 광고 플레이어를 보여준다.
                    if (adPlayerContainer == null || adPlayerContainer.getParent() == null) {
                        fullViewContainer.addView(adPlayerContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        ((ViewGroup) adPlayerContainer.getParent()).removeView(adPlayerContainer);
                        fullViewContainer.addView(adPlayerContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    fullViewContainer.invalidate();
                    fullViewContainer.requestLayout();
                    adPlayerContainer.setVisibility(View.VISIBLE);
                    fullViewContainer.bringChildToFront(adPlayerContainer);
                    adPlayerContainer.bringToFront();

                    miniPlayerLayout.setVisibility(View.VISIBLE);

                    miniPlayerLayout.showVideoSurface();
                    miniPlayerLayout.bringToFront();
                    miniPlayerLayout.prepare();

                    FrameLayout.LayoutParams adFrameLayoutParams = (FrameLayout.LayoutParams) adPlayerContainer.getLayoutParams();
                    RelativeLayout.LayoutParams adRelativeLayoutParams = (RelativeLayout.LayoutParams) miniPlayerLayout.getLayoutParams();
                    if (getOrientation() == 1) {
                        adFrameLayoutParams.width = Math.min(width, height);
                        adRelativeLayoutParams.width = Math.min(width, height);
                    } else {
                        adFrameLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        adRelativeLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        fullViewContainer.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
                        fullViewContainer.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
                    }
                    adFrameLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    adRelativeLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    adFrameLayoutParams.setMargins(0, 0, 0, 0);
                    adRelativeLayoutParams.setMargins(0, 0, 0, 0);
                    adPlayerContainer.setLayoutParams(adFrameLayoutParams);
                    miniPlayerLayout.setLayoutParams(adRelativeLayoutParams);
                    // The ad is requested only after miniPlayerLayout has been laid out. The
                    // listener removes itself on the first callback, so the request is made once
                    // per playCommercial call.
                    miniPlayerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                Logger.debug("removeGlobalOnLayoutListener");
                                miniPlayerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                Logger.debug("removeOnGlobalLayoutListener");
                                miniPlayerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }

                            // 7. 광고를 재생한다.
                            String type = isPreRoll ? "PRE" : "MID";
                            try {
                                playerHelper.setAdListener(adListener);
                                // If the request throws, for example because no ad info is
                                // available, the content player is restored at once instead of
                                // leaving an empty ad screen.
                                playerHelper.requestAd(playerStateController.getAdInfo().getMezzoKey(), type);
                                miniPlayerLayout.getToolbarController().setLocked(true);
                                miniPlayerLayout.getToolbarController().setSeekable(false);
                            } catch (Exception e) {
                                changeContentPlayer4(false);
                            }

                            // This is recorded even when the request above failed;
                            // resetPlayListState sets it back to -1.
                            lastAdTime = System.currentTimeMillis();
                        }
                    });

                    // With getOrientation() 6, the content player's side menu type is copied into
                    // the ad player. changeContentPlayer4 and stopCommercialTimers copy it back
                    // the other way.
                    if (getOrientation() == 6) {
                        PlayerData playData = miniPlayerLayout.getPlayerData();
                        playData.setSideMenuType(playerLayout.getPlayerData().getSideMenuType());
                        miniPlayerLayout.setPlayerData(playData);
                        miniPlayerLayout.refreshLayout();
                    }

                    if (miniPlayerLayout.getCoverViewVisibility() == View.GONE) {
                        Logger.debug("<<<<<< CoverView visibility is GONE");
                    }

                    // This makes sure the ad player is MID_ROLL for both pre-roll and mid-roll
                    // requests; only the type string sent with the request differs.
                    if (!miniPlayerLayout.getPlayerData().getPlayerType().equals(PlayerType.MID_ROLL)) {
                        PlayerData playData = miniPlayerLayout.getPlayerData();
                        playData.setPlayerType(PlayerType.MID_ROLL);
                        miniPlayerLayout.setPlayerData(playData);
                    }

                    // 8. 광고용 플레이어의 상태를 재생하도록 설정한다.
                    miniPlayerLayout.setPlayListPlayerEnabled(true);
                    miniPlayerLayout.refreshLayout();
                    miniPlayerLayout.resetControls();
                    miniPlayerLayout.setLoadingVisibility(View.VISIBLE);
                    miniPlayerLayout.getToolbarController().setTitleBarVisibility(View.GONE);
                    miniPlayerLayout.getToolbarController().setAdMode(true);
                    miniPlayerLayout.requestLayout();
                    fullViewContainer.invalidate();
                    fullViewContainer.requestLayout();

                    crossFadeViews(false);
                } catch (Exception e) {
                    changeContentPlayer4(false);
                    Logger.error("<<<<<< " + e.getLocalizedMessage() + " \n " + e.getMessage());
                }
            }
        });
    }
}
