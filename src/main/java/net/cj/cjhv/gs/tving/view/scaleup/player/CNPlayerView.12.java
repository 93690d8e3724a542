package net.cj.cjhv.gs.tving.view.scaleup.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.mediarouter.media.MediaRouter;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.controller.PlayerController;
import com.ralromex.player.data.PlayerConfig;
import com.ralromex.player.toolbar.PlayerToolbarController;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomMid;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.analytics.TrackingUtil;
import net.cj.cjhv.gs.tving.api.ActivityHelper;
import net.cj.cjhv.gs.tving.api.ApiHelper;
import net.cj.cjhv.gs.tving.api.RequestHelper;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.ResultAdapter;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.core.util.ContextUtil;
import net.cj.cjhv.gs.tving.core.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.presenter.common.PlayerPresenter;
import net.cj.cjhv.gs.tving.presenter.player.PlaybackHolder;
import net.cj.cjhv.gs.tving.view.base.BaseViewController;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsPlayerActivity;
import net.cj.cjhv.gs.tving.view.scaleup.motionview.PlayerOverlayContract;
import net.cj.cjhv.gs.tving.view.scaleup.player.control.PlayerBridge;
import net.cj.cjhv.gs.tving.view.scaleup.player.control.PlayerControl;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;

public class CNPlayerView extends CNCastableView implements TvingPlayerListener, TvingPlayerLayout.PlayerLayoutListener,
        BaseViewController.ViewCallback, CNNetworkStateChangeReceiver.NetworkStateListener, PlayerToolbarController.ToolbarListener,
        CastV3Manager.CastListener, PlayerDialog.DialogListener, TvingPlayerLayout.PlayerEventListener, ScaleUpItem,
        PlayerStateManager.StateListener, PlayerController.Callback, PlayerBridge.Callback, PlayerControl.ControlListener {
    FrameLayout playerFrame;
    private PlayerPresenter playerPresenter;
    private CNBaseContentInfo contentInfo;
    private boolean intentPending;
    private String contentCode;
    private ApiHelper apiClient;
    private ActivityHelper activityHelper;
    private RequestHelper adRequest;
    private CNJsonParser contentApi;
    protected PlaybackHolder streamingManager;
    private String selectedQualityCode;
    private BaseViewController baseViewController;
    private CNNetworkStateChangeReceiver networkReceiver;
    protected TvingPlayerLayout playerLayout;
    RelativeLayout playerContainer;
    private TextView adNotiText;
    private View coverView;
    private LinearLayout infoLayout;
    TvingPlayerLayout miniPlayerLayout;
    RelativeLayout adPlayerContainer;

    int contentType = -1;
    private boolean reloadRequested = false;
    private boolean allowPlay = true;
    private boolean resumePending = false;
    private String lastErrorMessage = null;
    private View bottomButtonsLayout = null;
    private View coverViewControls = null;
    private boolean adultLogin = false;
    private boolean activityResultReceived = false;

    private CastV3Manager castManager = null;
    private String gaScreenPrefix = "";

    /**
     * The result must be a String; any other type fails the cast.
     */
    private ResultAdapter logCallback = new ResultAdapter() {
        @Override
        public void onResult(Object result) {
            TrackingUtil.sendLog((String) result);
        }
    };

    private boolean portraitRequested = false;
    private boolean landscapeRequested = false;
    private int initialRotation = 0;

    // Shows the cast button while at least one route is available.
    private class MediaRouteCallback extends MediaRouter.Callback {

        /**
         * Routes counted across added and removed callbacks; the button is visible while this is
         * above zero.
         */
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            // Only the step from zero to one route creates the button if it is missing and shows
            // it; later routes just raise the count.
            if (++routeCount == 1) {
                CNPlayerView view = CNPlayerView.this;
                if (view.mediaRouteButton == null) {
                    view.addMediaRouteButton();
                }
                CNPlayerView.this.setRouteButtonVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            // Hides the button only when the last counted route goes away, so the count must stay
            // in step with onRouteAdded.
            if (--routeCount == 0) {
                CNPlayerView.this.setRouteButtonVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns playback to this view after casting: rebuilds the player if needed, re-enables
     * controls and either resumes or resets. Exceptions are logged and swallowed, so ending a cast
     * never throws to the caller.
     */
    public void restorePlayerAfterCast() {
        try {
            if (playerLayout == null) {
                initPlayer2();
            }

            if (playerLayout != null) {
                playerLayout.resetPlayerState();
                playerLayout.getToolbarController().setPlayControlWidgetEnabled(true);
                int position = 0;
                // Cleared so handleBackPressed stops consuming back presses.
                intentPending = false;
                if (contentType == 0 || contentType == 7) {
                    playerLayout.getToolbarController().setPlayButtonVisibility(View.VISIBLE);
                } else {
                    playerLayout.getToolbarController().setPlayControlWidgetVisibility(View.VISIBLE);
                }
                playerLayout.showPlayerControls();
                if (castManager != null) {
                    int castPosition = castManager.getCurrentPosition();

                    Logger.debug("<<<<<< Cast finished. Set position to : " + castPosition);

                    // A cast that did not run to completion resumes locally at the cast position;
                    // a completed one resets to the cover image and an empty seek bar.
                    if (!castManager.getCastCompleted().get()) {
                        if (streamingManager != null && streamingManager.getStreamingInfo() != null) {
                            CNStreamingInfo streamingInfo = streamingManager.getStreamingInfo();
                            // Previews and ads start over instead of resuming at the cast position.
                            if (!streamingInfo.getAuthType().equals("PRE") && !streamingInfo.getContentType().equals("AD")
                                    && !streamingInfo.getContentType().equals("PREVIEW")) {
                                position = castPosition;
                            }
                        } else {
                            position = castPosition;
                        }
                        // A position of 0 means no seek; for contentType 0 that is not already
                        // playing, local playback is restarted instead.
                        if (position > 0) {
                            playerLayout.seekTo(position);
                        } else if (playerLayout != null && !playerLayout.isPlaying() && contentType == 0) {
                            restoreLocalPlayback();
                        }
                    } else {
                        String coverImgUrl = getDefaultCoverView();
                        if (!TextUtils.isEmpty(coverImgUrl)) {
                            loadCoverImage(coverImgUrl, false);
                        } else {
                            showCoverImage(R.drawable.img_no_movie_default, false);
                        }
                        try {
                            playerLayout.stopPlayback();
                            playerLayout.getToolbarController().resetToolbar();
                            playerLayout.getToolbarController().getToolbarBottom().resetSeekBar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Clears the flag so the next cast session is not treated as already
                        // completed.
                        castManager.setCastCompleted(false);
                    }
                }
            }
            // Runs whether or not a player could be created, so the cast state is refreshed on
            // every path that does not throw.
            refreshCastState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekToPosition(int position) {
        TvingPlayerLayout layout = playerLayout;
        if (layout != null) {
            layout.seekTo(position);
        }
    }

    /**
     * Phones rotate the activity and record which orientation was asked for, keeping the two flags
     * exclusive; tablets and large screens keep their orientation and switch to full view instead.
     */
    protected void enterLandscapeOrientation() {
        if (!DeviceTypeUtil.isTablet(getContext()) && !DeviceTypeUtil.isLargeScreen(getContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            this.landscapeRequested = true;
            this.portraitRequested = false;
        } else {
            switchToFullPlay();
        }
    }

    /**
     * Dispatches results of screens started from the player by request code. Accepted results stop
     * playback, set reloadRequested and reload; cancelled ones restore the previous selection,
     * leave landscape, cancel playback or close the player.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(">> onActivityResult() " + requestCode + ", " + resultCode);
        activityResultReceived = true;
        // Request 1018 also reloads when the adult-login state now differs from the stored
        // adultLogin, even if the result was not OK; the later 1018 branch is reached only when
        // that state is unchanged.
        if (requestCode == 1018 && (resultCode == Activity.RESULT_OK || adultLogin != LoginManager.isAdultLogin())) {
            if (playerLayout != null) {
                playerLayout.stopPlayback();
            }
            activityResultReceived = true;
            reloadRequested = true;
            reloadContent();
        } else if (requestCode == 1019 && resultCode == Activity.RESULT_OK) {
            // Applies the quality picked before request 1019 was started, then reloads so the
            // stream restarts at that quality.
            playerLayout.getToolbarController().setQualityBtnSelected(selectedQualityCode);
            streamingManager.changeQuality(selectedQualityCode);
            if (playerLayout != null) {
                playerLayout.stopPlayback();
            }
            activityResultReceived = true;
            reloadRequested = true;
            reloadContent();
        } else if (requestCode == 1019 && resultCode != Activity.RESULT_OK) {
            // On a cancelled quality change the saved live or VOD quality is reselected, or the
            // first available code when none is saved.
            String qualityCode;
            if (contentInfo instanceof CNChannelInfo) {
                qualityCode = PrefUtil.getString("PREF_LIVE_QUALITY_CODE");
            } else {
                qualityCode = PrefUtil.getString("PREF_VOD_QUALITY_CODE");
            }
            if (playerLayout != null) {
                PlayerToolbarController toolbarController = playerLayout.getToolbarController();
                if (toolbarController != null) {
                    toolbarController.setQualityBtnSelected(TextUtils.isEmpty(qualityCode)
                            ? toolbarController.getFirstQualityCode() : qualityCode);
                }
            }
        } else if (requestCode == 1018 && resultCode != Activity.RESULT_OK) {
            if (getOrientationToggleEnabled() && getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
                toggleOrientation2();
                if (ScreenUtil.isTabletLayout(CNApplication.getAppContext())) {
                    toggleTabletUi();
                }
            }
        } else if (requestCode == 1107) {
            if (checkNetworkAllowed(false)) {
                reloadContent();
            } else if (allowPlay && getActivity() != null) {
                closePlayer();
            }
        } else if (requestCode == 1108) {
            if (resultCode == Activity.RESULT_OK) {
                activityResultReceived = true;
                reloadRequested = true;
                if (playerLayout != null) {
                    playerLayout.stopPlayback();
                }
                // With a mini player present only its adult state is refreshed and no reload runs,
                // although reloadRequested stays set.
                if (miniPlayerLayout != null) {
                    miniPlayerLayout.getPlayerData().setAdultLogin(LoginManager.isAdultLogin());
                    ((PlayerToolbarBottomMid) miniPlayerLayout.getToolbarController().getToolbarBottom()).refreshAdultState();
                    return;
                }
                reloadContent();
            } else if (allowPlay && getActivity() != null) {
                closePlayer();
            }
        } else if (requestCode == 1109) {
            if (resultCode == Activity.RESULT_OK) {
                reloadRequested = true;
                if (playerLayout != null) {
                    playerLayout.stopPlayback();
                }
                reloadContent();
            } else {
                cancelPlayback();
            }
        } else if (requestCode == 1112) {
            if (resultCode == Activity.RESULT_OK) {
                activityResultReceived = true;
                reloadRequested = true;
                if (playerLayout != null) {
                    playerLayout.stopPlayback();
                }
                reloadContent();
            } else if (getActivity() != null) {
                closePlayer();
            }
        } else if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                activityResultReceived = true;
                reloadRequested = true;
                if (playerLayout != null) {
                    playerLayout.stopPlayback();
                }
                reloadContent();
            } else if (getActivity() != null) {
                closePlayer();
            }
        }
    }

    /**
     * Switches between full and mini view; leaving full view outside multi-window mode first
     * applies the overlay layout for the current orientation.
     */
    public void toggleTabletUi() {
        Logger.debug(">> toggleTabletUiType()");

        if (isFullView()) {
            if (!DeviceTypeUtil.isInMultiWindowMode((MainActivity) getActivity())) {
                PlayerOverlayContract playerOverlay = ((MainActivity) getActivity()).getPlayerOverlay();
                if (ScreenUtil.isPortraitLayout(CNApplication.getAppContext())) {
                    if (playerOverlay != null) {
                        playerOverlay.applyPortraitLayout();
                    }
                } else if (playerOverlay != null) {
                    playerOverlay.applyLandscapeLayout();
                }
            }
            switchToMiniPlay();
        } else {
            switchToFullPlay();
        }
    }

    @Override
    public void onCloseRequested() {
        FrameLayout layout = playerLayout;
        if (layout != null) {
            // Posted to the layout's queue so the close runs after the current callback returns;
            // nothing happens when there is no player layout.
            layout.post(new Runnable() {
                @Override
                public void run() {
                    if (CNPlayerView.this.getContext() instanceof KidsPlayerActivity) {
                        ((Activity) CNPlayerView.this.getContext()).finish();
                    } else {
                        CNPlayerView.this.closePlayer();
                    }
                }
            });
        }
    }

    /**
     * Counterpart of enterLandscapeOrientation: phones lock to portrait, and tablets and large
     * screens switch to mini view.
     */
    protected void enterPortraitOrientation() {
        if (!DeviceTypeUtil.isTablet(getContext()) && !DeviceTypeUtil.isLargeScreen(getContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.portraitRequested = true;
            this.landscapeRequested = false;
        } else {
            switchToMiniPlay();
        }
    }

    /**
     * Returns true when the back press is consumed: always while an intent is pending, and outside
     * portrait unless orientation toggling is disabled and there is no movie fragment.
     */
    public boolean handleBackPressed() {
        if (intentPending) {
            return true;
        }
        if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
            // With a movie fragment both players go back to the CENTER full-view layout instead of
            // rotating.
            if (hasMovieFragment()) {
                if (miniPlayerLayout != null) {
                    miniPlayerLayout.setFullViewUiType(PlayerConfig.FullViewUiType.CENTER);
                    miniPlayerLayout.updateFullViewLayout();
                    miniPlayerLayout.refreshUi();
                }
                playerLayout.setFullViewUiType(PlayerConfig.FullViewUiType.CENTER);
                playerLayout.updateFullViewLayout();
                playerLayout.refreshUi();
            } else {
                if (!getOrientationToggleEnabled()) {
                    return false;
                }
                toggleOrientation2();
                if (ScreenUtil.isTabletLayout(CNApplication.getAppContext())) {
                    toggleTabletUi();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the screen name from an optional prefix, a title, a type suffix and a talk-mode or
     * full-screen suffix; nothing is sent without content info.
     */
    public void sendGaLog(boolean isFullScreen) {
        if (contentInfo == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(gaScreenPrefix)) {
            builder.append(gaScreenPrefix);
            builder.append(" > Player > ");
        } else {
            builder.append("Player > ");
        }
        String title = "";
        // contentType 1 and 5 take the broadcast branch, 0, 7 and 8 the channel branch, 2 and 3
        // their own branches; any other value adds no title.
        if (contentType != 1 && contentType != 5) {
            if (contentType != 0 && contentType != 8 && contentType != 7) {
                if (contentType == 2) {
                    builder.append(contentInfo.getName());
                    builder.append("_\uc601\ud654");
                } else if (contentType == 3) {
                    if (isMusicClip()) {
                        // Content that is not a CNPickClipInfo appends neither title nor suffix.
                        if (contentInfo instanceof CNPickClipInfo) {
                            CNPickClipData clipData = ((CNPickClipInfo) contentInfo).getClip_info();
                            if (clipData != null) {
                                String clipTitle = clipData.getTitle();
                                if (!TextUtils.isEmpty(clipTitle)) {
                                    title = clipTitle;
                                }
                            }
                            builder.append(title);
                            builder.append("_\ubba4\uc9c1");
                        }
                    } else {
                        if (contentInfo instanceof CNPickClipInfo) {
                            CNPickClipData clipData = ((CNPickClipInfo) contentInfo).getClip_info();
                            if (clipData != null) {
                                String clipTitle = clipData.getTitle();
                                if (!TextUtils.isEmpty(clipTitle)) {
                                    title = clipTitle;
                                }
                            }
                            builder.append(title);
                            builder.append("_\ud074\ub9bd");
                        }
                    }
                }
            } else {
                // The channel name falls back to the channel code, then to an empty title; the
                // movie-channel suffix wins over the contentType 7 and 8 suffixes.
                if (contentInfo instanceof CNChannelInfo) {
                    CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
                    String name = channelInfo.getName();
                    if (TextUtils.isEmpty(name)) {
                        if (!TextUtils.isEmpty(channelInfo.getChannelCode())) {
                            title = channelInfo.getChannelCode();
                        }
                    } else {
                        title = name;
                    }
                    builder.append(title);
                    if (isMovieChannel()) {
                        builder.append("_\uc601\ud654");
                    } else if (contentType == 7) {
                        builder.append("_TVING TV");
                    } else if (contentType == 8) {
                        builder.append("_TVING \ub77c\uc774\ube0c");
                    } else {
                        builder.append("_\ub77c\uc774\ube0c");
                    }
                }
            }
        } else {
            // The title falls back from episode name to formatted title to program name, then to
            // an empty string.
            if (contentInfo instanceof CNVodInfo) {
                CNVodInfo vodInfo = (CNVodInfo) contentInfo;
                String episodeName = vodInfo.getEpisodeName();
                if (TextUtils.isEmpty(episodeName)) {
                    episodeName = vodInfo.getFormattedTitleString();
                    if (TextUtils.isEmpty(episodeName)) {
                        String programName = vodInfo.getProgramName();
                        if (!TextUtils.isEmpty(programName)) {
                            title = programName;
                        }
                    } else {
                        title = episodeName;
                    }
                } else {
                    title = episodeName;
                }
                builder.append(title);
                builder.append("_\ubc29\uc1a1");
            }
        }
        // The builder always holds at least the "Player > " part, so a screen view is sent even
        // when the content type adds no title.
        if (builder.length() > 0) {
            // Talk mode takes the place of the full-screen suffix; the two are never both
            // appended.
            if (isTvingTalkMode()) {
                builder.append(" > \ud2f0\ube59\ud1a1");
            } else if (isFullScreen) {
                builder.append("_\uc804\uccb4\ud654\uba74");
            }
            String screenName = builder.toString();
            GaTracker.sendScreenView(screenName);
            CNApplication.getScreenHistory().add(screenName);
            Logger.debug("ga log : " + screenName);
        }
    }

    /**
     * Views are looked up before the player is built, and the playback holder gets the player
     * layout, or null in background mode, before its listeners are set.
     */
    protected void onCreate() {
        initLayout();
        Logger.debug(">> onCreate()");
        ContextUtil.init(getContext());
        if (Build.VERSION.SDK_INT >= 9) {
            // penaltyLog only logs network access on this thread; it does not throw.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build());
        }
        setClipChildren(false);
        setClipToPadding(false);
        disableClipChildren(findViewById(R.id.rl_root));
        apiClient = new ApiHelper(getContext(), responseCallback);
        adRequest = new RequestHelper(getContext(), responseCallback);
        activityHelper = new ActivityHelper(getContext(), responseCallback);
        contentApi = new CNJsonParser();
        playerFrame = (FrameLayout) findViewById(R.id.ll_player_container_base);
        playerContainer = (RelativeLayout) findViewById(R.id.ll_player_container);
        bottomButtonsLayout = findViewById(R.id.layout_bottom_buttons);
        coverViewControls = findViewById(R.id.layout_coverview_controls);
        adNotiText = (TextView) findViewById(R.id.tv_ad_noti_text);
        coverView = findViewById(R.id.goto_buy_product);
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CNPlayerView.this.buttonClickListener != null) {
                    CNPlayerView.this.buttonClickListener.onClick(view);
                }
            }
        });
        infoLayout = (LinearLayout) findViewById(R.id.ll_skip_openning_layout);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CNPlayerView.this.buttonClickListener != null) {
                    CNPlayerView.this.buttonClickListener.onClick(view);
                }
            }
        });
        if (!isBackgroundMode()) {
            initPlayer2();
        }
        if (!isBackgroundMode()) {
            streamingManager = createPlaybackHolder(playerLayout);
        } else {
            streamingManager = createPlaybackHolder(null);
        }
        streamingManager.setListener(playbackListener);
        streamingManager.setLogCallback(logCallback);
        if (!isBackgroundMode()) {
            setupPlayerLayout(false);
        }
        // Content codes starting with "S" force contentType 3 before the network gate, so such
        // content never takes the network check below.
        if (contentCode != null && contentCode.startsWith("S")) {
            contentType = 3;
        }
        if (contentType == 0 || contentType == 7 || contentType == 8) {
            Logger.debug("-- mobile network?? " + NetworkUtil.isMobileNetwork(getContext()));
            // Returning here skips hiding the ad container, the network receiver, initial state,
            // callbacks and the initial rotation.
            if (!checkNetworkAllowed(false)) {
                return;
            }
        }
        if (adPlayerContainer != null) {
            adPlayerContainer.setVisibility(View.GONE);
        }
        baseViewController = new BaseViewController(getContext(), this);
        Activity activity = getActivity();
        // The receiver is registered on the activity, so it has to be unregistered on that same
        // activity.
        if (activity != null) {
            networkReceiver = new CNNetworkStateChangeReceiver(getContext(), this);
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            activity.registerReceiver(networkReceiver, filter);
        }
        refreshPlayerUi(false, "");
        if (!NetworkUtil.isConnected()) {
            showNetworkError();
        }
        applyInitialState();
        registerCallbacks();
        // Set last, only after every earlier step has run without returning.
        if (needsInitialRotation()) {
            initialRotation = 90;
        }
    }

    /**
     * Starting the ad is posted to run after the current message; isPreRoll only changes the log
     * text here and is handed to the runnable.
     */
    protected void playPrerollAd(boolean isPreRoll) {
        String type = isPreRoll ? "PRE ROLL" : "MID ROLL";
        Logger.debug("<<<<<< PREROLL info is NOT NULL. Play Commertial " + type);

        post(new PrerollRunnable(this, isPreRoll));
    }

    /**
     * Factory hook for subclasses; layout is null in background mode.
     */
    protected PlaybackHolder createPlaybackHolder(TvingPlayerLayout layout) {
        return new PlaybackHolder(layout);
    }
}
