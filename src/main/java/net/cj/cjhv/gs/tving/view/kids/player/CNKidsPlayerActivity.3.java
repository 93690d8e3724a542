package net.cj.cjhv.gs.tving.view.kids.player;

import android.content.Intent;
import android.content.res.Configuration;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.util.PlayerLog;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.PlayerData.PlayerAction;
import com.ralromex.player.data.PlayerData.SideMenuType;
import com.ralromex.player.toolbar.ToolbarController;
import com.ralromex.player.toolbar.top.PlayerToolbarTop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.c.ActivityHelper;
import net.cj.cjhv.gs.tving.common.c.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.c.PrefUtil;
import net.cj.cjhv.gs.tving.common.c.ViewUtil;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class CNKidsPlayerActivity extends CNCastableFragmentActivity
        implements PlayerEventListener, CNNetworkStateChangeReceiver.NetworkStateListener,
        ActivityCallbacks.ActivityListener, PlayerHost {
    private MediaRouteButton mediaRouteButton;

    private ArrayList<CNVodInfo> vodList;
    private boolean fromCloudDvd;
    private String assetId;
    private boolean fromMyCatchOn;
    private boolean toggleEnabled;

    private PlayerController playerController;

    private TvingPlayerLayout playerLayout;
    private LinearLayout infoContainer;
    private RelativeLayout overlayLayout;

    private TvingPlayerLayout adPlayerLayout;

    private RelativeLayout playerContainer;
    private View backToHelloTvFullButton;
    private View backToHelloTvMiniButton;
    private CNChannelSelector channelSelector;
    private MiniPlayerFragment miniController;
    private boolean[] flags;
    private String contentCode;
    private int contentType;
    private ActivityHelper activityHelper;
    private CNBaseContentInfo contentInfo;
    private CNChannelInfo channelInfo;
    private CNVodInfo vodInfo;
    private CNVodInfo nextVodInfo;
    private boolean detailShown;
    private boolean forceRefresh;
    private boolean hideCoverView;
    private boolean fromEpisodeDigit;
    private boolean channelCoverShown;
    private boolean channelFromIntent;
    private boolean adShown;
    private String qualityCode;
    private String redirectActivity;
    private boolean popupViewMode;
    private int adCountdown;
    private Timer adTimer;
    private LinearLayout adBar;
    private TextView adLabelText;
    private LinearLayout adBadgeLayout;
    private TextView adNumText;
    private int orientation;
    private boolean playStarted;
    private boolean doNotAutoResume;
    private boolean fromHelloTvApp;
    private boolean fromWatchOnApp;
    private int castErrorCode;
    private boolean contentUiPending;
    private boolean isShoppingChannel;
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    private View.OnClickListener clickListener;

    /**
     * Counts the routes the media router reports, so the cast toolbar changes only when the count
     * goes from zero to one or from one back to zero.
     */
    private class RouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);

            // The route button is created lazily on the first route and kept afterwards. Later
            // routes only raise the count and leave the toolbar as it is.
            routeCount++;
            if (routeCount == 1) {
                if (mediaRouteButton == null) {
                    addMediaRouteButton();
                }
                setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);

            // The toolbar is hidden only when the last known route goes away. An extra removal
            // would drive the count below zero, and the toolbar would then stay hidden at the next
            // add.
            routeCount--;
            if (routeCount == 0)
                setToolbarVisibility(View.GONE);
        }
    }

    /**
     * Plain holder of an index, a label and a flags array. It has no behaviour of its own.
     */
    public static final class PlaybackState {
        public int index;
        public String label;
        public boolean flags[];
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On leaving any orientation value other than 1 in a full window, the helper is reset
        // first, so the hasChanged check below sees a change and lays the screen out again.
        if (ViewUtil.isFullWindow(this)) {
            if (orientation != 1) {
                if (activityHelper != null) {
                    activityHelper.reset();
                }
            }
        }
        // The layout is rebuilt only when the helper reports a change. Orientation value 1 picks
        // the portrait layout, and any other value picks the full view layout.
        if (activityHelper != null && activityHelper.hasChanged(this)) {
            contentUiPending = false;
            detailShown = false;
            if (orientation == 1) {
                applyPortraitLayout();
            } else {
                applyFullViewLayout();
            }
            updateAdViews();
        }
    }

    /**
     * The centered side menu is set only in full play mode. Both the main and the ad player
     * toolbars get fresh titles, because the full screen layout is applied before them.
     */
    private void applyFullViewLayout() {
        if (isFullPlayMode()) {
            if (playerLayout != null) {
                playerLayout.setFullViewUiType(SideMenuType.CENTER);
            }
        }

        applyFullScreenLayout();

        if (playerLayout != null) {
            updateToolbarData(playerLayout);
        }

        if (adPlayerLayout != null) {
            updateToolbarData(adPlayerLayout);
        }
    }

    /**
     * Each link in the chain (toolbar controller, top toolbar, player data) may be null. Any null
     * silently skips the update.
     */
    private void updateToolbarData(TvingPlayerLayout playerLayout) {
        if (playerLayout == null)
            return;

        ToolbarController toolbarController = playerLayout.getToolbarController();
        if (toolbarController != null) {
            PlayerToolbarTop toolbarTop = toolbarController.getToolbarTop();
            if (toolbarTop != null) {
                PlayerData playerData = playerLayout.getPlayerData();
                if (playerData != null) {
                    toolbarTop.updateInfo(playerData.getContentInfo(), playerData.getChannelInfo());
                }
            }
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        // Leaving multi-window mode in a non-1 orientation resets the helper, as in
        // onConfigurationChanged.
        if (!isInMultiWindowMode) {
            if (orientation != 1) {
                if (activityHelper != null) {
                    activityHelper.reset();
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        int resId;
        boolean chromecastSupport;

        // If reading the cast flag throws, the plain layout without cast support is used.
        try {
            chromecastSupport = AppConfig.castEnabled;

        } catch (Exception e) {
            PlayerLog.error(e.getMessage());
            return R.layout.layout_kids_player_activity;
        }

        if (chromecastSupport) {
            resId = R.layout.layout_kids_player_activity_chrome;
        } else {
            resId = R.layout.layout_kids_player_activity;
        }

        return resId;
    }

    private void handleIntentParams() {
        String content = null;
        String jsonString = null;
        Intent intent = getIntent();

        Logger.debug(">> handleIntentParams() " + intent.toString());
        // A launch from a cast notification carries only MEDIA_CODE inside JSON. Content type and
        // quality are then not read from the extras. A malformed JSON leaves the content null,
        // which ends in the error below.
        jsonString = intent.getStringExtra("com.dravomex.castlib.castsendertargetactivityparam");
        // -1 means no type was supplied. It is filled from the code further down.
        int contentType = -1;
        if (jsonString != null) {
            Logger.debug("-- fromCastNotification....");
            Logger.debug(jsonString);
            try {
                JSONObject jsonObj = new JSONObject(jsonString);
                content = jsonObj.getString("MEDIA_CODE");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            contentType = intent.getIntExtra(
                    "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", -1);
            content = intent.getStringExtra(
                    "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE");
            qualityCode = intent.getStringExtra(
                    "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_QUALITY_CODE");
        }

        // An empty or missing code shows the error and returns before any field is changed, so the
        // previous content stays in place.
        if (TextUtils.isEmpty(content)) {
            showErrorMessage(getString(R.string.dialog_no_content_info));
            return;
        }

        // A spot channel code forces type 8, overriding any type from the extras.
        if ((content != null)
                && (Boolean.valueOf(CNBaseContentInfo.isSpotChannel(content)).booleanValue())) {
            contentType = 8;
        }

        forceRefresh = intent.getBooleanExtra(
                "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH", false);
        hideCoverView = intent.getBooleanExtra(
                "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", false);
        fromEpisodeDigit = intent.getBooleanExtra(
                "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_FROM_EPISODE_DIGIT", false);

        if (content != null) {
            contentCode = content;
        }

        if (contentType == -1) {
            contentType = CNBaseContentInfo.getContentTypeByCode(content);
        }

        // The local contentType shadows the field. The field is overwritten only while it is still
        // unset (-1) or when a refresh was requested.
        if ((this.contentType == -1) || (forceRefresh)) {
            this.contentType = contentType;
        }

        Logger.info(">> handleIntentParams()::strContentCode = " + contentCode
                + ", nContentType = " + this.contentType);

        // Types 7 and 8, and the two listed codes, keep their type even when the code would map to
        // a different one. Every other type is brought in line with the code.
        if ((this.contentType != 7) && (this.contentType != 8)
                && (this.contentType != CNBaseContentInfo.getContentTypeByCode(contentCode))) {
            if ((!(contentCode.equals("C15042"))) && (!(contentCode.equals("C14946")))) {
                this.contentType = CNBaseContentInfo.getContentTypeByCode(contentCode);
            }
        }

        if (playerLayout != null) {
            playerLayout.getPlayerData().setContentType(this.contentType);
        }

        // The redirect target, vodList below and the asset ID keep their earlier values when the
        // new intent lacks the extra.
        String redirectActivity = intent.getStringExtra("RedirectActivity");
        if (redirectActivity != null) {
            this.redirectActivity = redirectActivity;
        }

        // The current orientation is the default, so an intent without the extra leaves it
        // unchanged.
        orientation = intent.getIntExtra(
                "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", orientation);

        // This is a substring check on the stored preference. A code contained in a longer entry
        // also counts as a shopping channel.
        String hasShoppingChannel = PrefUtil.getString("SHOPPING_CHANNEL", "");
        if ((!TextUtils.isEmpty(hasShoppingChannel)) && (!TextUtils.isEmpty(content))
                && (hasShoppingChannel.contains(content))) {
            isShoppingChannel = true;
            sendPathLog(false, "/" + contentCode, true);

        } else {
            isShoppingChannel = false;
        }

        if (this.contentType == 6) {
            logPageView(false, "/" + contentCode);
        }

        flags = intent.getBooleanArrayExtra(
                "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_KEEPING_RIGHT_LIST");
        // Without the extra, the flags default to three entries: true, true, false.
        if (flags == null) {
            flags = new boolean[] { true, true, false };
        }

        fromHelloTvApp = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_HELLO_TV_APP", false);
        Logger.debug("++ m_fromHelloTvApp : " + fromHelloTvApp);
        if (fromHelloTvApp) {
            backToHelloTvFullButton = findViewById(R.id.btn_back_to_hello_tv_full);
            backToHelloTvFullButton.setOnClickListener(clickListener);
            backToHelloTvMiniButton = findViewById(R.id.btn_back_to_hello_tv_mini);
            backToHelloTvMiniButton.setOnClickListener(clickListener);
        }

        fromWatchOnApp = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_WATCHON_APP", false);
        Logger.debug("++ m_fromWatchOnApp : " + fromWatchOnApp);

        fromCloudDvd = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_CLODU_DVD", false);
        if (fromCloudDvd) {
            assetId = intent.getStringExtra(
                    "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_ASSETID");
        }

        fromMyCatchOn = intent.getBooleanExtra("CONTENT_MY_CATCH_ON", false);

        toggleEnabled = intent.getBooleanExtra("INTENT_PARAM_TOGGLE_ENABLE", true);

        // Unchecked cast. The extra is expected to hold an ArrayList of CNVodInfo.
        Serializable serializableArray = intent.getSerializableExtra("INTENT_PARAM_AUTO_PLAYLIST");
        if (serializableArray != null) {
            vodList = (ArrayList<CNVodInfo>) serializableArray;
        }

        if (isAdultLocked() == false) {
            if (getPlaylistSize() > 0) {
                ScreenTracker.getInstance().trackScreen("/tv/player/");
            }
        }

        int currentContentType = this.contentType;
        releasePlayer();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(">> onNewIntent()");

        if (infoContainer != null) {
            infoContainer.setVisibility(View.GONE);
        }

        channelCoverShown = false;
        adShown = false;

        if (playerController != null) {
            playerController.reset(true);
        }

        // The countdown is reset only when a timer was running. In both branches the ad bar and
        // badge end up hidden.
        if (adTimer != null) {
            adTimer.purge();
            adTimer.cancel();
            adTimer = null;
            adBar.setVisibility(View.GONE);
            adNumText.setVisibility(View.GONE);
            adBadgeLayout.setVisibility(View.GONE);
            adCountdown = 0;
        } else {
            adBar.setVisibility(View.GONE);
            adBadgeLayout.setVisibility(View.GONE);
        }

        boolean fromPopup = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_POPUP_PLAYER", false);
        popupViewMode = intent.getBooleanExtra(
                "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_POPUPVIEW_MODE", false);

        // A relaunch from the popup player keeps current playback untouched. Only the play log is
        // sent.
        if (!fromPopup) {
            playerController.sendAction(PlayerAction.STOP, 0L);
            doNotAutoResume = true;

            findViewById(R.id.catchon_button_base).setVisibility(View.GONE);
            findViewById(R.id.open_tv_auth_button).setVisibility(View.GONE);

            // setIntent must come first, because handleIntentParams reads getIntent.
            setIntent(intent);

            handleIntentParams();

            // Runs after handleIntentParams, so it uses the newly parsed type and code. Type 0
            // updates the channel selector.
            if (contentType == 0) {
                channelSelector.setCurrentChannelCode(contentCode);
            }
            vodInfo = null;
            nextVodInfo = null;

            if (playerLayout != null) {
                playerLayout.resetPlayer();
            }

            reloadAdPlayer();
            startPlayback();
            // Cleared after startPlayback, so the new content counts as not yet started.
            playStarted = false;
        }
        sendPlayLog();
    }

    private void startPlayback() {
        ImageLoader.clearCache();

        channelInfo = null;
        resetPlaybackState();

        // -1 falls back to the type derived from the currently held contentInfo.
        if (contentType == -1) {
            contentType = CNBaseContentInfo.getContentTypeInteger(contentInfo);
        }

        if (TextUtils.isEmpty(contentCode)) {
            return;
        }

        // Codes starting with "S" always become type 3.
        if (contentCode.startsWith("S")) {
            contentType = 3;
        }

        if ((contentType == 3) && (contentCode.startsWith("E"))) {
            contentType = CNBaseContentInfo.getContentTypeByCode(contentCode);
        }

        // "P" codes of type 5 or 1 go to the related-info request. Any other "P" code asks with
        // request 1108, unless the cover is hidden.
        if (((contentType == 5) || (contentType == 1))
                && (contentCode.startsWith("P"))) {
            requestRelatedInfo(contentCode);

        } else {
            // When the cover is hidden, request 1000 is always used, even for "P" codes and My
            // Catch On launches.
            if (hideCoverView == false) {
                if (contentCode.startsWith("P")) {
                    requestContentInfo(1108, contentType, contentCode);

                } else if (fromMyCatchOn) {
                    setupCover();

                } else {
                    requestContentInfo(1000, contentType, contentCode);
                }

            } else {
                requestContentInfo(1000, contentType, contentCode);
            }
        }

        if (infoContainer != null) {
            infoContainer.setVisibility(View.GONE);
        }

        if (playerLayout != null) {
            if (playerLayout.isDefaultCoverVisible()) {
                playerLayout.setDefaultCoverVisibility(View.GONE);
            }
        }

        if ((adBadgeLayout != null) && (adBadgeLayout.getVisibility() == View.VISIBLE)) {
            // The badge is hidden through runOnUiThread, so the change is made on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adBadgeLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    private String getCoverImageUrl() {
        String strCover = null;
        final int ratio = 122;
        // applyDimension treats the pixel width as dp. For example, 1080 px at density 3 gives
        // 3240, so the 360 variant is chosen. 122 is used only when the result is 360 or less.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());

        if (contentInfo instanceof CNVodInfo) {
            CNVodInfo vodInfo = (CNVodInfo) contentInfo;
            strCover = vodInfo.getEpisodeImgUrlCover(width > 360 ? 360 : ratio, true);
            // A VOD without an episode cover falls back to its general image URL.
            if ((strCover == null) || (TextUtils.isEmpty(strCover))) {
                strCover = contentInfo.getImageUrl();
            }
        } else if (contentInfo instanceof CNChannelInfo) {
            CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
            if (channelInfo.getProgramInfo() != null) {
                strCover = channelInfo.getProgramInfo().getEpisodeImgUrlCover(
                        width > 360 ? 360 : ratio);
            }

            // Channel fallback order: episode cover, then the horizontal poster at full width,
            // then the program image. With no program info the result stays null.
            if (TextUtils.isEmpty(strCover)) {
                if (channelInfo.getProgramInfo() != null) {
                    strCover = channelInfo.getProgramInfo().getHPosterImgUrl(width, true);
                    if (TextUtils.isEmpty(strCover)) {
                        strCover = channelInfo.getProgramInfo().getImageUrl();
                    }
                }
            }
        }

        return strCover;
    }

    /**
     * Picks the cover the same way as getCoverImageUrl and shows it with the fixed message.
     * Without an image only the message is shown.
     */
    private void showConnectingCover() {
        final int ratio = 122;
        String strCover = null;
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());

        if (playerLayout != null) {
            if (contentInfo instanceof CNVodInfo) {
                CNVodInfo vodInfo = (CNVodInfo) contentInfo;
                strCover = vodInfo.getEpisodeImgUrlCover(width > 360 ? 360 : ratio, true);
                if ((strCover == null) || (TextUtils.isEmpty(strCover))) {
                    strCover = contentInfo.getImageUrl();
                }

                if ((strCover != null) && (!(TextUtils.isEmpty(strCover)))) {
                    playerLayout.showCoverWithImage(
                            "\ud06c\ub86c\uce90\uc2a4\ud2b8 \uc5f0\uacb0 \uc911\uc785\ub2c8\ub2e4.",
                            strCover);

                } else {
                    playerLayout.showCover(
                            "\ud06c\ub86c\uce90\uc2a4\ud2b8 \uc5f0\uacb0 \uc911\uc785\ub2c8\ub2e4.");
                }

            } else if (contentInfo instanceof CNChannelInfo) {
                CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
                if (channelInfo.getProgramInfo() != null) {
                    strCover = channelInfo.getProgramInfo().getEpisodeImgUrlCover(
                            width > 360 ? 360 : ratio);
                }

                if (TextUtils.isEmpty(strCover)) {
                    if (channelInfo.getProgramInfo() != null) {
                        strCover = channelInfo.getProgramInfo().getHPosterImgUrl(width, true);
                    }
                }

                if (TextUtils.isEmpty(strCover)) {
                    if (channelInfo.getProgramInfo() != null) {
                        strCover = channelInfo.getProgramInfo().getImageUrl();
                    }
                }

                if ((strCover != null) && (!(TextUtils.isEmpty(strCover)))) {
                    playerLayout.showCoverWithImage(
                            "\ud06c\ub86c\uce90\uc2a4\ud2b8 \uc5f0\uacb0 \uc911\uc785\ub2c8\ub2e4.",
                            strCover);

                } else {
                    playerLayout.showCover(
                            "\ud06c\ub86c\uce90\uc2a4\ud2b8 \uc5f0\uacb0 \uc911\uc785\ub2c8\ub2e4.");
                }

            } else {
                playerLayout.showCover("\ud06c\ub86c\uce90\uc2a4\ud2b8 \uc5f0\uacb0 \uc911\uc785\ub2c8\ub2e4.");
            }

            if (playerLayout != null) {
                if (playerLayout.getVisibility() == View.GONE) {
                    playerLayout.setVisibility(View.VISIBLE);
                }
            }

            // While the cast connection is pending, controls are disabled and the bottom and
            // middle toolbars are hidden.
            playerLayout.getToolbarController().setControlsEnabled(false);
            playerLayout.getToolbarController().setBottomToolbarVisibility(View.GONE);
            playerLayout.getToolbarController().setMiddleToolbarVisibility(View.GONE);
        }
    }

    // Turns cast support off unless Google Play services are usable as they are.
    private void checkGooglePlayService() {
        Logger.debug(">> checkGooglePlayServiceAvailabe()");
        // Cast support is kept only through the return below. A caught Exception falls through to
        // disable it. Any other Throwable disables it, then is rethrown.
        try {
            try {
                int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
                boolean isGooglePlayAvailable =
                        (errorCode == 0)
                                && GoogleApiAvailability.getInstance().isUserResolvableError(errorCode) == false;

                if (isGooglePlayAvailable) {
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            AppConfig.castEnabled = false;
            throw t;
        }
        AppConfig.castEnabled = false;
    }

}
