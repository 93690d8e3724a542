package net.cj.cjhv.gs.tving.view.baseballList.baseballMain;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import androidx.mediarouter.app.MediaRouteButton;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.util.PlayerLog;
import com.ralromex.player.toolbar.ToolbarController;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.data.CNBaseBallSchedulesInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.core.BannerDataManager;
import net.cj.cjhv.gs.tving.core.manager.CacheManager;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.baseballList.skObserver.CNAlarmChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastHelper;

public class CNBaseballMainActivity extends CNParentsBaseballMainActivity implements CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener
{
    private String contentCode;
    private String channelCode;
    private BannerDataManager adManager;
    private ResponseHandler resultHandler;
    private CNBaseContentInfo contentInfo2;
    private LinearLayout contentLayout;
    private PlayerController playerController;
    private CNPlayListView leftPlayList;
    private CNPlayListView leftSideMenu;
    private FrameLayout coverFrame;
    private LinearLayout adIndicatorLayout;
    private LinearLayout adOverlay;
    private TvingPlayerLayout playerLayout2;
    private RelativeLayout adContainer;
    private RelativeLayout footerLayout;
    private RelativeLayout adLayout;
    private boolean isInitialized;
    private ActivityCallbacks baseController;
    private CNNetworkStateChangeReceiver networkReceiver;
    private CNAlarmChangeReceiver alarmReceiver;
    private LinearLayout controlBar;
    private AppBarLayout appBarLayout;
    private CNBaseBallSchedulesInfo schedulesInfo;
    private ArrayList<CNScheduleInfo> scheduleInfoList;
    private CacheManager cacheManager;
    private Boolean[] visibilityFlags;
    protected CNJsonParser dataRequester;
    private int contentType;
    private boolean isRecreated;
    private CastHelper castManager;
    private boolean castConnected;
    private Timer cmTimer;
    private Timer countdownTimer;
    private Timer progressTimer;
    private CastHelper.CastListener castListener;
    private AdBucketCallback adBucketListener;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    // Routes API responses to the handler matching the request code.
    private class ResponseHandler extends CNJsonParser.ResultHandler {
        private int requestCode = -1;

        public void setRequestCode(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onResult(Object result) {
            // Responses that arrive after the activity has started finishing are dropped, because
            // the views they would update are being torn down.
            if (CNBaseballMainActivity.this.isFinishing()) {
                return;
            }
            // The request code must be set before the request is sent. The default of -1 matches
            // no case, so an unset code ignores the response.
            switch (requestCode) {
                case 1000:
                    CNBaseballMainActivity.this.handleScheduleResult(result);
                    break;
                case 1001:
                    CNBaseballMainActivity.this.handleContentResult(result);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPhoneCallStateIdle2() {
        boolean isActivated = playerController.isPlayerActivated();
        Logger.d(">> onPhoneCallStateIdle() is player activated? " + isActivated);
        if (isActivated && hasWindowFocus()) {
            playerLayout.resumePlayer();
        }
    }

    @Override
    public void onNetworkChangedToWifiConnected() {
        Logger.i(">> onNetworkChanged2WifiConnected()");
    }

    @Override
    public void onNetworkChangedToWifiDisconnected(boolean isMobileNetworkConnected) {
        Logger.i(">> onNetworkChanged2WifiDisconnected() isMobileNetworkConnected : " + isMobileNetworkConnected);

        if (isMobileNetworkConnected) {
            // A drop from Wi-Fi to mobile data re-runs the network check as if a button had been
            // pressed. With no active player this returns early and no prompt appears.
            isWatchingAllowed(true);
        }
    }

    /**
     *
     * @param isButtonClick
     * @return 재생 가능하면 true, 그렇지 않으면 false
     */
    private boolean isWatchingAllowed(boolean isButtonClick) {
        // A button press with no active player returns true right away, before any network check
        // or prompt. The checks apply only once something is playing.
        if (isButtonClick && (playerController == null || !playerController.isPlayerActivated())) {
            return true;
        }

        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean isWifiActivated = NetworkUtil.isWifiConnected(getApplicationContext());

        Logger.d(">> checkWatchingAllowedInThisNetworkEnvironment()");
        Logger.d("-- isAllowed? " + isAllowed);
        Logger.d("-- isWifiActivated? " + isWifiActivated);

        if (!isWifiActivated) {
            if (!isAllowed) {   // Disallowed by user setting
                // Full-screen player elements are hidden first so the blocking dialog is not drawn
                // under or over the controls.
                if (playerLayout != null && playerLayout.isFullScreen()) {
                    playerLayout.hideAllElements();
                }

                showMsgBox2(21, getString(R.string.dialog_description_setting_block_3g));
            } else {            // Allowed by user setting
                // A button press always shows the mobile-network dialog. Otherwise the toast
                // appears only once, because the preference flag is cleared before it is shown.
                if (isButtonClick) {
                    showMsgBox3(this, -1, 0, getString(R.string.mobile_network_notice), "확인", "");
                } else if (PrefUtil.getBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)) {
                    PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", false);
                    Toast.makeText(this, R.string.mobile_network_notice, Toast.LENGTH_LONG).show();
                }
            }
        }

        // Playback is allowed on Wi-Fi, or on mobile data when the user setting permits it. The
        // prompts above have already been shown, so this only reports the result.
        return isWifiActivated | isAllowed;
    }

    private void changeSideMenuVisibility2(PlayerData.SideMenuType upType) {

        Logger.d(">> changeSideMenuVisibility() upType : " + upType);

        if (upType == PlayerData.SideMenuType.RIGHT) {
            if (leftSideMenu.getVisibility() == View.VISIBLE) {
                leftSideMenu.hideToLeft();
            }

            leftPlayList.showFromRight();
        }

        if (upType == PlayerData.SideMenuType.CENTER) {
            if (leftSideMenu.getVisibility() == View.VISIBLE) {
                leftSideMenu.hideToLeft();
            }

            if (leftPlayList.getVisibility() == View.VISIBLE) {
                leftPlayList.hideToRight();
            }
        }

        if (upType == PlayerData.SideMenuType.LEFT) {
            if (leftPlayList.getVisibility() == View.VISIBLE) {
                leftPlayList.hideToRight();
            }

            leftSideMenu.showFromLeft();
        }

        if (overlayMenuLayout.getVisibility() == View.VISIBLE) {
            hideOverlayMenu();
        }

        leftPlayList.requestLayout();
        leftSideMenu.requestLayout();
        contentLayout.requestLayout();
    }

    private boolean hideSideMenus() {
        boolean isHidden;

        if (leftSideMenu.getVisibility() == View.VISIBLE) {
            leftSideMenu.hideToLeft();
            isHidden = true;
        } else {
            isHidden = false;
        }

        if (leftPlayList.getVisibility() == View.VISIBLE) {
            leftPlayList.hideToRight();
            isHidden = true;
        }

        if (overlayMenuLayout.getVisibility() == View.VISIBLE) {
            hideOverlayMenu();
            isHidden = true;
        }

        return isHidden;
    }

    @Override
    public void onMsgBoxResult2(int messageCode, int resultCode) {

        Logger.d(">> onMsgBoxResult() id : " + messageCode + ",  result code : " + resultCode);
        // The parent handles the result first. The branches below add the actions specific to this
        // screen, and several of them close the activity.
        super.onMsgBoxResult2(messageCode, resultCode);

        // Message 800 always finishes the activity. A result of 0 opens the playback settings
        // first.
        if (messageCode == 800) {
            if (resultCode == 0) {
                ContentLauncher.openPlaySettings(this);
            }

            finish();

        } else if (messageCode == 3) {
            if (resultCode == 3) {
                ContentLauncher.openAppUpdate(this);
            } else if (allowsDialogDismiss) {
                finish();
            }
        } else if (messageCode == 21) {
            if (resultCode == 21) {
                ContentLauncher.openNetworkSettings(this);
            } else if (allowsDialogDismiss) {
                finish();
            } else if (contentType == 0 || contentType == 7 || contentType == 8) {
                finish();
            }
        } else if (messageCode == 12 && resultCode == 12) {
            ContentLauncher.openAppUpdate(this);
        } else if (messageCode == 30 && resultCode == 29) {
            ContentLauncher.openLogin(this, "facebook");
        } else if (messageCode == 29 && resultCode == 28) {
            ContentLauncher.openLogin(this, "twitter");
        } else if (messageCode == 31 && resultCode == 30) {
            deleteItem(deleteTargetPosition);
        } else if (messageCode == 18) {
            if (resultCode == 18) {
                castConnected = LoginManager.isAdult();
                ContentLauncher.openLoginPage(this);
            } else if (allowsDialogDismiss) {
                finish();
            }
        } else if (messageCode == 12) {
            if (resultCode == 12) {
                ContentLauncher.openAppUpdate(this);
            } else if (allowsDialogDismiss) {
                finish();
            }
        } else if (messageCode != 52) {
            if (messageCode == 55) {
                if (resultCode == 52) {
                    // Type 2 content is bought as a single VOD, and any other type as a VOD list.
                    // Both go through request code 1018.
                    requestPurchase(true, contentType == 2 ? "buy_vod" : "buy_vodList", 1018);
                } else if (resultCode == 1 && getPageMode() != 1) {
                    reloadPlayer();
                }
            } else if (messageCode == 71) {
                if (resultCode == 67) {
                    requestPurchase(true, "buy_vod", 1018);
                } else if (resultCode == 1 && getPageMode() != 1) {
                    reloadPlayer();
                }
            } else if (messageCode == 60) {
                if (resultCode == 0) {
                    ContentLauncher.openTvingGuide(this);
                }
            } else if (messageCode == -54851) {
                finish();
            } else if (messageCode == 56) {
                if (resultCode == 53) {
                    playerController.loadContent(contentCode);
                }
            } else if (messageCode == 16) {
                if (resultCode == 16) {
                    // The live and VOD quality preferences are kept separately. Which one to
                    // restore depends on whether the current content is a channel.
                    String qualityCode = contentInfo2 instanceof CNChannelInfo ? PrefUtil.getString("PREF_LIVE_QUALITY_CODE") : PrefUtil.getString("PREF_VOD_QUALITY_CODE");
                    playerLayout.getToolbarController().setQuality(qualityCode);
                }
            } else if (messageCode == 64 && resultCode == 0) {
                PlayerData playerData = playerLayout.getPlayerData();
                if (playerData != null) {
                    requestPurchase(true, playerData.getPurchaseType());
                }
            } else if (messageCode == 65 && resultCode == 0) {
                requestPurchase(false, null);
            } else if ((messageCode != 66 || resultCode != 0) && messageCode != 67) {
                if (messageCode == 72) {
                    if (resultCode == 0) {
                        ContentLauncher.launchForResult(this, 1019);
                    } else {
                        String qualityCode;
                        if (contentInfo2 instanceof CNChannelInfo) {
                            qualityCode = PrefUtil.getString("PREF_LIVE_QUALITY_CODE");
                        } else {
                            qualityCode = PrefUtil.getString("PREF_VOD_QUALITY_CODE");
                        }
                        ToolbarController toolbarController = playerLayout.getToolbarController();
                        // An empty stored quality falls back to the toolbar's default, so the
                        // toolbar is never handed a blank code.
                        toolbarController.setQuality(TextUtils.isEmpty(qualityCode) ? toolbarController.getDefaultQuality() : qualityCode);
                    }
                } else if (messageCode == 57) {
                    if (resultCode == 54) {
                        // Retrying is delayed by 500 ms rather than run inside the dialog
                        // callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CNBaseballMainActivity.this.retryContent();
                            }
                        }, 500L);
                    } else {
                        startCastPlayback();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Playback is stopped and the layout released before the controller is destroyed. The
        // controller is still used here, so it must be nulled only afterward.
        playerController.performAction(PlayerData.PlayerAction.STOP, 0L);
        playerLayout.setOnRemoteControllerActionListener(null);
        playerLayout.release();

        if (adManager != null) {
            adManager.cancel();
        }

        adManager = null;

        dataRequester = null;
        resultHandler = null;
        playerController.destroy();
        playerController = null;

        if (baseController != null) {
            baseController.release();
            baseController = null;
        }

        // The receiver is unregistered before it is stopped and its reference cleared. Both null
        // checks make a repeated destroy harmless.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver.stop();
            networkReceiver = null;
        }
        if (alarmReceiver != null) {
            unregisterReceiver(alarmReceiver);
            alarmReceiver = null;
        }

        if (cacheManager != null && cacheManager.isLoading()) {
            cacheManager.stop();
        }

        contentLayout = null;
        coverFrame = null;
        hideAnim = null;
        showAnim = null;

        if (AppConfig.castEnabled && castManager != null) {
            castManager.setMediaRouteButton((MediaRouteButton) null);
        }

        // Each timer is purged and cancelled so that no scheduled task runs after the activity is
        // gone.
        if (cmTimer != null) {
            cmTimer.purge();
            cmTimer.cancel();
            cmTimer = null;
        }

        if (countdownTimer != null) {
            countdownTimer.purge();
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
            // The ad indicator is hidden only when the progress timer existed, since that timer is
            // what drives the indicator.
            adIndicatorLayout.setVisibility(View.GONE);
        }

        if (adOverlay != null) {
            adOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Converts density-independent pixels to pixels for this device, truncating toward zero. For
     * example, 48 dp at density 3.0 gives 144 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void loadCategories() {
        // Nothing moves while the player's settings popup is open, so the popup is not shifted
        // under the user.
        if (playerLayout != null && playerLayout.getToolbarController() != null &&
                playerLayout.getToolbarController().getSettingPopup() != null && playerLayout.getToolbarController().getSettingPopup().getIsVisible())
            return;

        if (playerLayout2 != null && playerLayout2.isPlayerActive() &&
                playerLayout2.getToolbarController() != null && playerLayout2.getToolbarController().getSettingPopup() != null
                && playerLayout2.getToolbarController().getSettingPopup().getIsVisible())
            return;

        // Each overlay is moved in its own try block, so a failure on one still lets the other
        // move.
        try {
            // Jelly Bean and later slide the overlays down by 48 dp with a hardware layer. Older
            // versions set fixed bottom margins instead, because withLayer is not available there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (adIndicatorLayout != null) {
                    adIndicatorLayout.animate().translationY(dpToPx(this, 48)).withLayer();
                    adIndicatorLayout.animate().setDuration(300);
                }
            } else {
                if (adIndicatorLayout != null) {
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) adIndicatorLayout.getLayoutParams();
                    relativeParams.setMargins(0, 0, dpToPx(this, 9), dpToPx(this, 10));
                    adIndicatorLayout.setLayoutParams(relativeParams);
                    adIndicatorLayout.invalidate();
                    adIndicatorLayout.requestLayout();
                }
            }
        } catch(Exception e) {
            PlayerLog.e(e.getMessage());
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (adOverlay != null) {
                    adOverlay.animate().translationY(dpToPx(this, 48)).withLayer();
                    adOverlay.animate().setDuration(300);
                }
            } else {
                if (adOverlay != null) {
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) adOverlay.getLayoutParams();
                    relativeParams.setMargins(dpToPx(this, 9), 0, 0, dpToPx(this, 10));
                    adOverlay.setLayoutParams(relativeParams);
                    adOverlay.invalidate();
                    adOverlay.requestLayout();
                }
            }
        } catch(Exception e) {
            PlayerLog.e(e.getMessage());
        }

    }


    /**
     * This reverses loadCategories. The overlays slide back to a translation of 0 over 100 ms, or
     * on older versions they get a 55 dp bottom margin instead of 10.
     */
    public void setupDrawer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                if (adOverlay != null) {
                    adOverlay.animate().translationY(0).withLayer();
                    adOverlay.animate().setDuration(100);
                }
            } catch (Exception e) {
                PlayerLog.e(e.getMessage());
            }

            try {
                if (adIndicatorLayout != null) {
                    adOverlay.bringToFront();
                    adIndicatorLayout.animate().translationY(0).withLayer();
                    adIndicatorLayout.animate().setDuration(100);
                }
            } catch (Exception e) {
                PlayerLog.e(e.getMessage());
            }

        } else {


            if(adOverlay != null) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)adOverlay.getLayoutParams();
                relativeParams.setMargins(dpToPx(this, 9), 0, 0, dpToPx(this, 55));
                adOverlay.setLayoutParams(relativeParams);
                adOverlay.invalidate();
                adOverlay.requestLayout();
            }

            if(adIndicatorLayout != null) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)adIndicatorLayout.getLayoutParams();
                relativeParams.setMargins(0, 0, dpToPx(this, 9), dpToPx(this, 55));
                adIndicatorLayout.setLayoutParams(relativeParams);
                adIndicatorLayout.invalidate();
                adIndicatorLayout.requestLayout();
            }

        }

    }

    private void initCoverView() throws Exception {

        adLayout = (RelativeLayout) findViewById(R.id.cover_container);
        adLayout.setVisibility(View.VISIBLE);

        // The cover uses the shorter screen side as its width, so it fits in either orientation.
        // The height is 16:9, for example a width of 1080 gives a height of 607 after integer
        // division.
        int coverWidth = Math.min(CNUtilDevice.getDisplayWidth(this),  CNUtilDevice.getDisplayHeight(this));
        int coverHeight = coverWidth * 9 / 16;

        adLayout.getLayoutParams().width = coverWidth;
        adLayout.getLayoutParams().height = coverHeight;

        Logger.d("++++++ Cover SIZE = " + coverWidth + " x " + coverHeight);

        ImageView ivCoverImage = (ImageView)findViewById(R.id.iv_cover_image);

        ImageView backButton = (ImageView)findViewById(R.id.iv_back_icon);

        ImageView playButton = (ImageView)findViewById(R.id.iv_play_icon);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A cast session that is already playing, paused or buffering takes over playback.
        if ((contentType != 0 || contentType != 7 || contentType != 8) && AppConfig.castEnabled && castManager != null) {
            // When the session continues remotely, the play button listener is never installed.
            CastSession castSession = castManager.getSessionManager().getCurrentCastSession();
            if (castSession != null && (castSession.getRemoteMediaClient().o() || castSession.getRemoteMediaClient().w()
                    || castSession.getRemoteMediaClient().p())) {
                startCastPlayback();
                return;
            }
        }

        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(adLayout != null)
                    adLayout.setVisibility(View.GONE);

                Logger.d("-- mobile network?? " + NetworkUtil.getNetworkType(getApplicationContext()));

                // The cover is hidden before the network check, so a refused check leaves the
                // cover gone and nothing playing.
                if (!isWatchingAllowed(false)) {
                    return;
                }

                playContent();

            }

        });

    }

    private String getDateString(boolean nextDay) {
        // The day string uses the yyyyMMdd pattern, for example 20240105, with a Korean locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        Date date = new Date();

        if (nextDay) {
            // Exactly 86,400,000 ms is added, which fits in an int without overflow. This is a
            // fixed 24 hours, not a calendar day.
            date.setTime(date.getTime() + 24 * 60 * 60 * 1000);
        }

        return sdf.format(date);
    }

    private void initCastManager() {
        // The helper is built with the current controller, layout and content type, so this must
        // run after those are set up. The listener is added only after connect.
        castManager = CastHelper.getInstance(this, playerController, playerLayout, contentType);

        if (castManager != null) {
            castManager.connect();
            castManager.addListener(castListener);
        }
    }

    private void startCastPlayback() {
        playerLayout.hideAllElements();
        playerLayout.setLoadingVisibility(View.GONE);

        // The local helper connection is dropped once the remote session is detected, and the
        // screen switches to a "connecting" state.
        castManager.disconnect();

        int maxPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());
        String imgUrl;
        // The cast path assumes the current content is a channel, because it is cast without a
        // type check.
        CNChannelInfo channel = (CNChannelInfo) contentInfo2;

        if (channel.getProgramInfo() != null) {
            // Screens up to 360 use the 122 cover size and wider screens use 360. Empty results
            // fall back to the poster image and then the generic image.
            imgUrl = channel.getProgramInfo().getEpisodeImgUrlCover(maxPixel <= 360 ? 122 : 360);
        } else {
            imgUrl = null;
        }

        if (TextUtils.isEmpty(imgUrl)) {
            if (channel.getProgramInfo() != null) {
                imgUrl = channel.getProgramInfo().getHPosterImgUrl(maxPixel, true);
            }
        }

        if (TextUtils.isEmpty(imgUrl)) {
            if (channel.getProgramInfo() != null) {
                imgUrl = channel.getProgramInfo().getImageUrl();
            }
        }

        if (imgUrl != null && !TextUtils.isEmpty(imgUrl)) {
            playerLayout.showCoverMessage("크롬캐스트 연결 중입니다.", imgUrl);
        } else {
            playerLayout.showMessage("크롬캐스트 연결 중입니다.");
        }

        ToolbarController toolbar = playerLayout.getToolbarController();
        if (toolbar != null) {
            // Local controls are disabled and hidden while playback is remote, so the user cannot
            // drive the local player at the same time.
            toolbar.setControlEnabled(false);
            toolbar.setTopMenuVisibility(View.GONE);
            toolbar.setBottomMenuVisibility(View.GONE);
        }

        if (adOverlay != null) {
            adOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Returns -1 when there is no session or no media client, or when the lookup throws. Callers
     * must treat -1 as "no position".
     */
    private int getCastPosition() {
        try {
            CastSession castSession = castManager.getSessionManager().getCurrentCastSession();
            RemoteMediaClient remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
            if (remoteMediaClient != null) {
                return remoteMediaClient.l();
            }
        }
        catch(Exception e) {
            Logger.e(e.getMessage());
        }

        return -1;
    }

    private void initPlayListAdPlayer2() {
        Logger.d(">> initPlayListAdPlayer()");

        // The ad callback is attached only when a controller exists. Otherwise nothing is
        // registered.
        if (playerController == null)
            return;

        playerController.setAdBucketCallback(adBucketListener);
    }

    private void reloadAdPlayer2() {
        Logger.d(">> reloadAdPlayer()");

        if (playerLayout2 == null) {
            Logger.d("-- mPlayListPlayerLayout is null");
            return;
        }

        // An active playlist player is stopped and the content player takes over. The footer
        // reordering below is then skipped.
        if (playerLayout2.isPlayerActive()) {
            playerLayout2.stopPlayer();
            changeContentPlayer2();
            return;
        }

        // Only when the ad container is the last (topmost) child of the footer is it taken out.
        // The player is raised, and the container is put back at index 0 so it sits underneath the
        // player instead of covering it.
        if (footerLayout.getChildCount() > 1 && footerLayout.getChildAt(footerLayout.getChildCount() - 1).equals(adContainer)) {
            Logger.d("<<<<<< Commertial test");
            footerLayout.removeView(adContainer);
            footerLayout.bringChildToFront(playerLayout);
            footerLayout.invalidate();
            footerLayout.requestLayout();
            // The container is re-added only after the next layout pass, so the removal and the
            // reorder settle first. The listener removes itself on its first call, so the re-add
            // happens once per reload.
            playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Below Jelly Bean only the older removeGlobalOnLayoutListener name exists, so
                    // the API level picks which remover to call.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        Logger.d("removeGlobalOnLayoutListener");
                        playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        Logger.d("removeOnGlobalLayoutListener");
                        playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    footerLayout.addView(adContainer, 0);
                }
            });
        } else {
            Logger.d("<<<<<< Commertial test test");
        }
    }
}
