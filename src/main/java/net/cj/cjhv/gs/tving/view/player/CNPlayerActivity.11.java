package net.cj.cjhv.gs.tving.view.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.util.PlayerLog;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.ToolbarController;

import org.json.JSONObject;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.cast.CastCallbacks;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

public class CNPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener, CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {

    public static final class PlayRequest {
        public int type;
        public String clcode;
        public String code;
        public boolean flags[];
    }

    private RelativeLayout playerContainer;
    private RelativeLayout talkArea;
    private FrameLayout fullViewContainer;
    private FrameLayout miniPlayerBottom;

    private LinearLayout infoLayout;
    private LinearLayout adNoticeLayout;
    private View backToMiniButton;

    private final int requestCode;

    private CastV3Manager.CastListener castListener2;
    private ActivityHelper castConfig;
    private View backToFullButton;
    private CNBaseContentInfo contentInfo;
    private CNVodInfo vodInfo2;
    private int contentType;
    private String contentCode;
    private String broadcastKey;

    private LinearLayout skipOpeningLayout;
    private int pendingRequestCount;

    private TvingPlayerLayout miniPlayerLayout;
    private TvingPlayerLayout playerLayout;

    private CNChannelSelector channelSelector;

    private AdBucketCallback adListener;
    private PlayerController playerStateController;
    private CastCallbacks castListener3;
    private DownloadManager downloadManager;
    private CNJsonParser adRequester;
    private MiniPlayerFragment miniFragment;
    private CNNetworkStateChangeReceiver networkReceiver;
    private MediaRouteButton mediaRouteButton;


    private boolean fullViewVisible;
    private boolean isAdditionalScreenEmpty;
    private boolean contentLoaded;
    private boolean isAdultContent;
    private boolean adultChecked;
    private boolean isAdVisible;
    private boolean adultBlockPending;
    private boolean adPlaybackDisabled;
    private boolean isCastConnected;
    private boolean helloTvVisible;
    private boolean bottomButtonsMoved;

    private CNTvingTalkInput talkInput;
    private Animation slideInAnim;
    private Animation slideInDownAnim;

    private String castRouteId;
    private String castMediaCode;
    private CastV3Manager castManager3;
    private int orientation;


    private void backToMiniPlayFragment() {
        Logger.debug(">> back2MiniPlayModeDefaultFragment()");
        FragmentManager fm = getSupportFragmentManager();
        int backCount = fm.getBackStackEntryCount();
        // Only one back-stack entry is popped, and only when there is one to pop.
        if (backCount > 0) {
            fm.popBackStack();
        }
    }

    private void hideChannelSelector() {

        if (channelSelector != null) {
            channelSelector.close();
        }
        channelSelector.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) miniPlayerBottom.getLayoutParams();
        // The mini player bottom's top margin is reset to 0.
        params.topMargin = (int) ViewUtils.dpToPx(getApplicationContext(), 0.0F);
        miniPlayerBottom.requestLayout();
    }

    private void loadSlideAnimations() {
        slideInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.anim_slide_in_up_2_down);
        slideInDownAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.anim_slide_in_down_2_up);
    }

    private void showTvingTalkArea() {
        Logger.debug(">> showTvingTalkAreaWithAnimation()");
        if (slideInDownAnim == null) {
            loadSlideAnimations();
        }
        talkArea.startAnimation(slideInDownAnim);
        talkArea.setVisibility(View.VISIBLE);
        // Showing the talk area swaps the window from layout-no-limits to a translucent status
        // bar; hideTvingTalkArea swaps it back.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        talkArea.requestLayout();
        playerLayout.getPlayerData().setTvingTalkVisible(true);

        if (contentInfo != null) {
            if (contentInfo instanceof CNChannelInfo) {
                // The same screen name goes to the tracker, the screen history and the log, so
                // those three strings must be kept identical. Channels use the channel name; VOD
                // uses program name and episode name joined by "_".
                EventTracker.trackScreen(((CNChannelInfo) contentInfo).getName() + " > \ud2f0\ube59\ud1a1");
                recordViewStart();
                CNApplication.getScreenHistory().add(((CNChannelInfo) contentInfo).getName() + " > \ud2f0\ube59\ud1a1");
                Logger.debug("ga log : " + ((CNChannelInfo) contentInfo).getName() + " > \ud2f0\ube59\ud1a1");
            } else if (contentInfo instanceof CNVodInfo) {
                EventTracker.trackScreen(((CNVodInfo) contentInfo).getProgramName() + "_" + ((CNVodInfo) contentInfo).getEpisodeName() + " > \ud2f0\ube59\ud1a1");
                recordViewStart();
                CNApplication.getScreenHistory().add(((CNVodInfo) contentInfo).getProgramName() + "_" + ((CNVodInfo) contentInfo).getEpisodeName() + " > \ud2f0\ube59\ud1a1");
                Logger.debug("ga log : " + ((CNVodInfo) contentInfo).getProgramName() + "_" + ((CNVodInfo) contentInfo).getEpisodeName() + " > \ud2f0\ube59\ud1a1");
            }
        }

    }

    private void hideTvingTalkArea() {

        if (slideInAnim == null) {
            loadSlideAnimations();
        }

        talkArea.startAnimation(slideInAnim);
        talkArea.setVisibility(View.GONE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        talkArea.requestLayout();
        // The keyboard is hidden as the input area goes away.
        talkInput.hideKeyboard();
        // The talk flag in the player data is cleared together with the view so the two do not
        // disagree.
        playerLayout.getPlayerData().setTvingTalkVisible(false);

    }

    private void hideHelloTvButtonInFullView3(boolean anim) {
        Logger.debug(">> hideHelloTvButtonInFullView()");
        if (backToFullButton == null) {
            return;
        }
        if (anim) {
            if (slideInAnim == null) {
                loadSlideAnimations();
            }
            backToFullButton.startAnimation(slideInAnim);
        }
        backToFullButton.setVisibility(View.GONE);
        backToFullButton.requestLayout();
    }


    private void showHelloTvButtonInMiniView3() {
        Logger.debug(">> showHelloTvButtonInMiniView()");
        if (backToMiniButton == null) {
            return;
        }
        // The button is shown only in mini view mode.
        if (playerLayout.getPlayerData().getViewMode() != PlayerData.ViewMode.MINIVIEW) {
            return;
        }
        backToMiniButton.setVisibility(View.VISIBLE);
    }


    private void hideHelloTvButtonInMiniView3() {
        Logger.debug(">> hideHelloTvButtonInMiniView()");
        if (backToMiniButton == null) {
            return;
        }

        backToMiniButton.setVisibility(View.GONE);

    }

    private void backToHelloTvApp() {
        Logger.debug(">> back2HelloTvApp()");
        final String CHV_PACKAGE_NAME = "com.cjhellovision.companion";

        // Opens the launcher activity of the package named in CHV_PACKAGE_NAME.
        Intent intent2Chv = getPackageManager().getLaunchIntentForPackage(CHV_PACKAGE_NAME);
        startActivity(intent2Chv);
    }


    public static int dpToPx(Context context, int dp) {
        // The float result is truncated. At a density of 2.0, 48 dp gives 96 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    public void moveButtonsUp(TvingPlayerLayout playerLayout) {

        // The flag makes repeated calls do nothing until moveButtonsDown clears it.
        if (bottomButtonsMoved) {
            return;
        }

        // The move is skipped while the toolbar overlay panel of the matching layout is visible.
        // For the mini layout this applies only while it is playing. The flag stays false, so a
        // later call can still move the buttons.
        if (playerLayout == this.playerLayout) {
            if (this.playerLayout != null)
                if (this.playerLayout.getToolbarController() != null)
                    if (this.playerLayout.getToolbarController().getOverlayPanel() != null)
                        if (this.playerLayout.getToolbarController().getOverlayPanel().getIsVisible())
                            return;
        } else if (this.miniPlayerLayout != null && this.miniPlayerLayout.isPlaying())
            if (this.miniPlayerLayout.getToolbarController() != null)
                if (this.miniPlayerLayout.getToolbarController().getOverlayPanel() != null)
                    if (this.miniPlayerLayout.getToolbarController().getOverlayPanel().getIsVisible())
                        return;

        if (adNoticeLayout != null) {
            try {
                // API 16+ slides the views by 48 dp. Older versions instead set the bottom margin
                // to 10 dp, where moveButtonsDown sets 55 dp.
                if (Build.VERSION.SDK_INT >= 16) {
                    adNoticeLayout.animate().translationY(dpToPx(this, 48)).withLayer();
                    adNoticeLayout.animate().setDuration(300);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adNoticeLayout.getLayoutParams();
                    layoutParams.setMargins(0, 0, dpToPx(this, 9), /*bottom*/ dpToPx(this, 10));
                    adNoticeLayout.setLayoutParams(layoutParams);
                    adNoticeLayout.invalidate();
                    adNoticeLayout.requestLayout();
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        if (infoLayout != null) {
            try {
                if (Build.VERSION.SDK_INT >= 16) {
                    infoLayout.animate().translationY(dpToPx(this, 48)).withLayer();
                    infoLayout.animate().setDuration(300);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
                    layoutParams.setMargins(dpToPx(this, 9), 0, 0, /*bottom*/ dpToPx(this, 10));
                    infoLayout.setLayoutParams(layoutParams);
                    infoLayout.invalidate();
                    infoLayout.requestLayout();
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        bottomButtonsMoved = true;
    }


    public void moveButtonsDown() {

        if (!bottomButtonsMoved) {
            return;
        }

        if (infoLayout != null) {
            try {
                if (Build.VERSION.SDK_INT >= 16) {
                    // The translation returns to 0 over 100 ms, faster than the 300 ms move up.
                    infoLayout.animate().translationY(0).withLayer();
                    infoLayout.animate().setDuration(100);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
                    layoutParams.setMargins(dpToPx(this, 9), 0, 0, /*bottom*/ dpToPx(this, 55));
                    infoLayout.setLayoutParams(layoutParams);
                    infoLayout.invalidate();
                    infoLayout.requestLayout();
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        if (adNoticeLayout != null) {
            try {
                if (Build.VERSION.SDK_INT >= 16) {
                    adNoticeLayout.animate().translationY(0).withLayer();
                    adNoticeLayout.animate().setDuration(100);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adNoticeLayout.getLayoutParams();
                    layoutParams.setMargins(0, 0, dpToPx(this, 9), /*bottom*/ dpToPx(this, 55));
                    adNoticeLayout.setLayoutParams(layoutParams);
                    adNoticeLayout.invalidate();
                    adNoticeLayout.requestLayout();
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        bottomButtonsMoved = false;
    }


    private void showNextEpisodeLayout() {
        if (isVodPlaybackMode()) {
            int cur = playerLayout.getToolbarController().getCurrentPosition();
            // The overlay appears only when the current position is more than 5 below
            // pendingRequestCount. With a count of 100 it shows while the position is under 95. A
            // count of 0 never shows it.
            if (skipOpeningLayout != null && skipOpeningLayout.getVisibility() != View.VISIBLE && pendingRequestCount > 0 && cur < pendingRequestCount - 5) {
                // The overlay is not shown while player controls are locked.
                if (playerLayout.isControlLocked()) {
                    return;
                }
                Animation myFadeInAnimation = new AlphaAnimation(0, 1);
                myFadeInAnimation.setDuration(500);
                skipOpeningLayout.setVisibility(View.VISIBLE);
                skipOpeningLayout.setAnimation(myFadeInAnimation);
            }
        }
    }

    private void hideNextEpisodeLayout() {
        if (skipOpeningLayout != null) {
            skipOpeningLayout.setVisibility(View.GONE);
        }
    }

    private boolean isVodPlaybackMode() {
        // True only for content of type CNVodInfo when the player is in neither AD nor PREVIEW_VOD
        // mode. playerLayout must be non-null before calling.
        return playerLayout.getPlayerData() != null && playerLayout.getPlayerData().getPlayerType() != PlayerData.PlayerType.AD && playerLayout.getPlayerData().getPlayerType() != PlayerData.PlayerType.PREVIEW_VOD && contentInfo != null && contentInfo instanceof CNVodInfo;
    }

    private void updateCurrentInfoCastV33(String contentCode) {
        Logger.debug(">>> updateCurrentInfoCastV3()");

        if (this.castManager3 == null) {
            PlayerLog.warn("-- mCastV3Manager is null");
            return;
        }

        CastSession currentSession = null;
        if (castManager3 != null) {
            currentSession = castManager3.getCastSession();
        }

        if (currentSession != null) {
            Logger.debug("<<<<<< CNPlayerActivity.updateCurrentInfoCastV3 Cast Session is Not null. " );

            RemoteMediaClient mediaClient = currentSession.getRemoteMediaClient();
            if (mediaClient != null) {
                Logger.debug("<<<<<< CNPlayerActivity.updateCurrentInfoCastV3 mediaClient is Not null. " );

                // This runs only when a cast session and its media client both exist. The local
                // loading indicator is hidden and the cast toolbar refreshed before the receiver's
                // media is compared.
                this.playerLayout.setLoadingVisibility(View.GONE);
                updateCastToolbar();

                MediaInfo mediaInfo = mediaClient.getMediaInfo();
                handleCastMediaInfo(mediaInfo, contentCode);
            }
        }
    }

    private void handleCastMediaInfo(MediaInfo mediaInfo, String contentCode) {
        // With no media on the receiver, loading starts from position 0.
        if (mediaInfo == null) {
            PlayerLog.debug("-- mediaInfo is null");
            if (this.castManager3 != null)
                this.castManager3.loadMedia(0);
        } else {
            String remoteMediaCode = null;
            try {
                // The receiver's current media code is read from customData.WATCH_LOG.mediaCode. A
                // missing object or key, or null custom data, throws and is only logged, which
                // leaves remoteMediaCode null.
                JSONObject customData = mediaInfo.getCustomData();
                JSONObject watchLog = customData.getJSONObject("WATCH_LOG");
                remoteMediaCode = watchLog.getString("mediaCode");
            } catch (Exception e) {
                e.printStackTrace();
                PlayerLog.error(e.getMessage());
            }

            // A null code, including any failure to read it above, forces a fresh load. A
            // non-empty code that differs from contentCode also forces one. Only a matching code,
            // or an empty one, falls through to showing the cover image.
            if (remoteMediaCode == null || (!TextUtils.isEmpty(remoteMediaCode) && !contentCode.equals(remoteMediaCode))) {
                Logger.debug("<<<<<< request new cast : " + remoteMediaCode);

                CNStreamingInfo streamingInfo = this.playerStateController.getStreamingInfo();
                if (streamingInfo == null) {
                    Logger.debug("<<<<<< streamingInfo is NULL even after onUpdateCurrentInfoCompleted called." );
                } else {
                    String streamingUrl = streamingInfo.getStreamingUrl();
                    if (streamingUrl == null || TextUtils.isEmpty(streamingUrl)) {
                        showErrorDialog(streamingInfo.getResultMessage());
                        return;
                    } else Logger.debug("<<<<<< streamingInfo is valid" );
                }

                // The cast listener is reset before the new media is loaded, so its state starts
                // fresh for that load.
                this.castListener2.reset();
                if (this.castManager3 != null) {
                    // Seek seconds become milliseconds for loadMedia, so 12 s resumes at 12000.
                    int currentPos = streamingInfo.getSeekSeconds() * 1000;
                    this.castManager3.loadMedia(currentPos);
                }
            } else {
                showCoverImage();
            }
        }
    }


    private class RouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        /**
         * Routes are counted so the button is created and shown on the first route. It is hidden
         * only once the count falls back to zero.
         */
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            routeCount++;
            if (routeCount == 1) {
                if (mediaRouteButton == null) {
                    setupMediaRouteButton();
                }
                setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            routeCount--;
            if (routeCount == 0) {
                setToolbarVisibility(View.GONE);
            }
        }
    }

    private void showToastDelayed(final String message) {
        // The handler binds to the calling thread's looper, so this must run on a thread that has
        // one. The toast appears after 300 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(CNPlayerActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }, 300);
    }

    private void prepareDownload3() {
        Logger.debug(">>> prepareDownload()");
        Logger.debug("-- mobile network?? " + NetworkUtil.isMobileNetwork(getApplicationContext()));
        // Nothing is started when isDownloadAllowed refuses.
        if (!isDownloadAllowed()) {
            return;
        }

        if (this.contentInfo != null && this.contentInfo instanceof CNClipInfo) {
            // Clips are downloaded as a VOD built from the clip's episode code, which is used for
            // both the content code and the episode code.
            CNVodInfo vodInfo = new CNVodInfo();
            vodInfo.setContentCode(((CNClipInfo) this.contentInfo).getEpisodeCode());
            vodInfo.setEpisodeCode(((CNClipInfo) this.contentInfo).getEpisodeCode());
            vodInfo.setName(((CNClipInfo) this.contentInfo).getEpisodeName());

            this.downloadManager.startDownload(vodInfo);
        } else if (this.contentInfo != null && this.contentInfo instanceof CNVodInfo) {
            this.downloadManager.startDownload((CNVodInfo) this.contentInfo);
        }
    }

    @Override
    public void addPlayerView2(TvingPlayerLayout playerView) {
        Logger.debug(">> addPlayerView()");

        // The main player layout is attached to the container. If that throws, both are detached
        // from the container's parent and emptied, then the add is tried once more. A second
        // failure is only logged.
        try {
            if (this.playerContainer != null)
                this.playerContainer.addView(this.playerLayout, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            Logger.error(e.getMessage());

            ViewGroup parent = (ViewGroup) this.playerContainer.getParent();
            if (parent != null && this.playerLayout != null && this.playerContainer != null) {
                parent.removeView(this.playerContainer);
                parent.removeView(this.playerLayout);
            }

            if (this.playerContainer != null)
                this.playerContainer.removeAllViews();
            if (this.playerLayout != null)
                this.playerLayout.removeAllViews();

            try {
                this.playerContainer.addView(this.playerLayout, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } catch (Exception e2) {
                Logger.error(e2.getMessage());
            }
        }

        // Ads are allowed again once the player view is back. removePlayerView2 turns them off.
        this.adPlaybackDisabled = false;

        Logger.debug("++++++ CNPlayerActivity.addPlayerView calling changeMode2MiniPlay");
        this.changeMode2MiniPlay2();
        this.playerLayout.getToolbarController().refreshLayout();

        boolean isPlaying = playerStateController.isPlayerActivated();

        Logger.debug("++ isActivityStarted " + this.isActivityStarted());
        Logger.debug("++ isPlayerActivated " + isPlaying);
        Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
        Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        Logger.debug("++ m_doNotAutoResume " + adultBlockPending);
        // Auto-resume needs all of these: the activity started, the controller still activated,
        // not radio mode, not already playing, and no adult block pending.
        if (this.isActivityStarted() && isPlaying && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !adultBlockPending) {
            this.playerLayout.resumePlayback();
            adListener.onPlayResumed(null);
        }
    }

    @Override
    public void removePlayerView2(TvingPlayerLayout playerView) {
        Logger.debug(">> removePlayerView()");

        // Playback is paused before the layout is detached from its container.
        if (this.playerLayout != null)
            this.playerLayout.pausePlayback();

        if (this.playerContainer != null)
            if (this.playerLayout != null)
                this.playerContainer.removeView(this.playerLayout);

        this.adPlaybackDisabled = true;
        // Commercial timers stop along with the ad flag, so nothing fires while the view is
        // detached.
        this.stopCommercialTimers();

        // The whole task goes to the background, whether or not this activity is its root.
        moveTaskToBack(true);
    }

    @Override
    public void onCastModeChanged3(int nextState, MediaInfo castingContent) {
        Logger.debug(">> onCastModeChanged() " + nextState);
        boolean playWhenReady = false;

        // The connect-success page is tracked for state 0 even when no controller exists to play
        // anything.
        if (nextState == 0) {
            AnalyticsTracker.trackPage("/chromecast/connect/success");
        }
        // This reduces to nextState 0 or 2 with a controller present; the checks against 1 and -2
        // can never change the result.
        if (nextState != 1 && nextState != -2 && (nextState == 0 || nextState == 2) && this.playerStateController != null) {
            Logger.debug(">> onCastModeChanged() connectType : " + nextState);
            // Only state 2 starts playback at once; state 0 loads without playing.
            if (nextState == 2) {
                playWhenReady = true;
            }

            // content type 6: shopping item, played from its own streaming url
            if (contentType == 6) {
                CNShoppingItem shoppingItem = (CNShoppingItem) contentInfo;

                // Shopping items resume from the local player's last position.
                int curSeekPos = this.playerLayout.getLastPosition();
                this.playerStateController.playStreamingUrl(shoppingItem.getStreamingUrl(), curSeekPos, true, playWhenReady);
            } else this.playerStateController.playContent(contentCode, playWhenReady);
        }
    }


    @Override
    protected void onCastStatusChanged(int cnt) {

        // The cast button is hidden only while the mini fragment is attached.
        if (miniFragment != null && miniFragment.isAdded()) {
            miniFragment.setCastButtonVisibility(View.GONE);

        }

    }


    @Override
    public void onCastMessage(int message, String detail) {
        Logger.error(">> onCastError... code : " + message + " message : " + detail);

        // Code -100 is dropped with no toast, and the loading indicator is left as it is.
        if (message == -100) {
            return;
        }

        Toast.makeText(this, detail, Toast.LENGTH_LONG).show();
        this.playerLayout.setLoadingVisibility(View.GONE);
    }


    private boolean isAlreadyCastingContent(String contentCode, MediaInfo md) {
        boolean result = false;

        Logger.debug("isAleadyCastingContent() " + result);
        return result;
    }

    public void setMiniChannelShown(boolean shown) {
        contentLoaded = shown;
    }

    private boolean checkAdultContent(CNBaseContentInfo contentInfo) {
        String gradeCode = contentInfo.getGradeCode();
        // With no grade code on the content, the grade of the channel's program is tried. For
        // non-channel content the cast fails and the exception is swallowed, leaving gradeCode as
        // it was.
        boolean noGradeCode = PriceFormatter.isEmpty(gradeCode);
        if (noGradeCode) {
            try {
                CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
                gradeCode = channelInfo.getProgramInfo().getGradeCode();
            } catch (Exception e) {

            }
        }
        Logger.info(">> gradeCode : " + gradeCode);

        boolean isTag19 = false;

        if (gradeCode != null) {
            // The flag is set by a code ending in "0500" or by the exact code "CMMG0400". A null
            // code leaves it false.
            if (gradeCode.endsWith("0500")) {
                isTag19 = true;
            } else if (gradeCode.equals("CMMG0400")) {
                isTag19 = true;
            }
        }

        Logger.info(">> isTag19 : " + isTag19);

        if (contentInfo instanceof CNChannelInfo) {
            String curEpisodeGrade = "";

            if (((CNChannelInfo) contentInfo).getCurEpisodeGradeCode() != null)
                curEpisodeGrade = ((CNChannelInfo) contentInfo).getCurEpisodeGradeCode();

            if (curEpisodeGrade != null) {
                // For channels, the current episode grade also sets the flag when "0500" appears
                // past index 0. A match at the very start does not count.
                int index = curEpisodeGrade.indexOf("0500");
                if (index > 0) {
                    isTag19 = true;
                }
            }
        }

        // The result is stored before the access check, so isAdultContent stays set even when that
        // check fails.
        this.isAdultContent = isTag19;

        return checkAdultAccess(this.isAdultContent);
    }

    /**
     * Returns true when the user is logged in. Otherwise it shows a login dialog, with adult
     * wording when asked for, and returns false.
     */
    protected boolean checkLoginRequired(boolean isAdultContentCheck) {
        if (!LoginManager.isLoggedIn()) {
            // While finishing, no dialog is shown, but the check still fails.
            if (!isFinishing()) {
                int cancel_msg_res_id = (isAdultContentCheck) ? R.string.dialog_description_need_adult_login : R.string.dialog_description_need_login;
                showDialog(CNPlayerActivity.this, 3, 1, getResources().getString(cancel_msg_res_id), "\ucde8\uc18c", "\ub85c\uadf8\uc778");

            }
            return false;
        }
        return true;
    }

    /**
     * Checks run in a fixed order: login, then real-name confirmation, then adult status. The
     * first failure shows its dialog and stops, so at most one dialog appears. Content that is not
     * adult always passes.
     */
    protected boolean checkAdultAccess(boolean isAdultContent) {
        if (isAdultContent) {
            if (!checkLoginRequired(isAdultContent)) {
                return false;
            }

            if (!checkAdultCertified(R.string.dialog_description_confirm_realname)) {
                return false;
            }

            if (!checkRealNameVerified(R.string.dialog_description_adult_contents)) {
                return false;
            }
        }
        return true;
    }


    protected boolean checkRealNameVerified(int message) {
        if (!CNUtility.isAdult()) {
            if (!isFinishing()) {
                showDialog(CNPlayerActivity.this, 12,
                        0,
                        getResources().getString(message),
                        "\ud655\uc778", "");
            }
            return false;
        }
        return true;
    }

    protected boolean checkAdultCertified(int msgResId) {
        // This looks only at real-name confirmation; adult status is checked separately in
        // checkRealNameVerified.
        if (!LoginManager.isRealNameConfirmed()) {
            if (!isFinishing()) {
                showDialog(CNPlayerActivity.this,
                        18,
                        1,
                        getResources().getString(msgResId),
                        "\ucde8\uc18c", "\ud655\uc778");
            }
            return false;
        }
        return true;
    }


    private void setToolbarVisibility(final int visibility) {
        // Until the media route button exists, calls do nothing. RouteCallback creates it on the
        // first route.
        if (mediaRouteButton == null) {
            return;
        }
        if (playerLayout == null) {
            return;
        }

        ToolbarController toolbarController = playerLayout.getToolbarController();
        if (toolbarController == null) {
            Logger.warn("-- toolbarController is null");
            return;
        }

        // content type 7 never shows the media route button
        if (contentType == 7) {
            toolbarController.setMediaRouteButtonVisibility(View.GONE);
        } else {
            toolbarController.setMediaRouteButtonVisibility(visibility);
        }
    }

    /**
     * Chromecast 오류
     */
    private void showChromecastError() {
        try {
            // The theme is set before the dialog is built. Any failure is only printed.
            this.setTheme(R.style.Base_Theme_DesignTving);
            showDialog(CNPlayerActivity.this
                    , -1
                    , 0
                    , getString(R.string.chromeCast_error)
                    , "\ud655\uc778", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCannotCastDialog() {
        showDialog(CNPlayerActivity.this, 57, 1, getString(R.string.cannot_casting), "\ucde8\uc18c", "\ud655\uc778");
    }

    private void showAlertMessage(String message) {
        try {
            showDialog(CNPlayerActivity.this, -1, 0, message, "\ud655\uc778", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
