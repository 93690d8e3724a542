package net.cj.cjhv.gs.tving.view.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.dravomex.castlib.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.util.DisplayUtil2;
import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNShoppingSchedule;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.ClipMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.EventMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.FanViewFragment;
import net.cj.cjhv.gs.tving.view.player.mini.HelloTvMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.LiveMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerControl;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.RestrictedMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.RestrictedShoppingMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.ShoppingMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.SpecialMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.TvPodMiniPlayerFragment;

public class CNPlayerActivity extends CNCastableFragmentActivity
        implements TvingPlayerListener, CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {
    private TvingPlayerLayout playerLayout;
    private RelativeLayout contentLayout;
    private TvingPlayerLayout miniPlayerLayout;
    private RelativeLayout adPlayerContainer;
    private FrameLayout fullViewContainer;
    private boolean fullViewVisible;
    private boolean[] flagArray;
    private FrameLayout miniPlayerBottom;
    private CNChannelSelector channelSelector;
    private MiniPlayerFragment miniFragment;
    private boolean contentLoaded;
    private boolean dialogDismissed;
    private RelativeLayout bottomPanel;
    private FrameLayout fullPlayerContainer;
    private boolean backPressLocked;
    private boolean fromHelloTvApp;
    private boolean fromWatchOnApp;
    private boolean autoAdvanceDisabled;
    private CNShoppingSchedule shoppingSchedule;
    private CNPlayListView playListView;
    private CNPlayListView secondPlayListView;
    private RelativeLayout fullViewPanel;
    private CNBaseContentInfo contentInfo;
    private String contentCode;
    private CNVodInfo vodInfo;
    private PlayerController playerStateController;
    private int contentType;
    private boolean autoHideEnabled;
    /**
     * One-shot flag: applied to the next newly created TvPod mini fragment and then reset to
     * false.
     */
    private boolean autoPlay = false;
    private int displayMode;
    private final int homeRequestCode;
    private boolean shouldBackToHome;
    private String broadcastKey;
    /**
     * Set to 1 when switching to the mini player. Back handling treats any other value as full
     * view.
     */
    private int orientation;
    private boolean helloTvVisible;
    private CastV3Manager castManager3;

    /**
     * Counts routes as they come and go so the toolbar changes only on the 0→1 and 1→0
     * transitions. Further routes leave it alone, and the route button is created lazily on the
     * first one.
     */
    private class RouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            routeCount += 1;
            if (routeCount == 1) {
                if (mediaRouteButton == null) {
                    initMediaRouteButton();
                }
                setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            routeCount -= 1;
            if (routeCount == 0) {
                setToolbarVisibility(View.GONE);
            }
        }
    }

    /**
     * Sizes both side lists to half of the physical screen width, e.g. 1920 px real width gives
     * 960 px. Any failure falls back to -1, the layout value for match parent.
     */
    private void adjustSideListWidth() {
        try {
            // getRealMetrics only exists from API 17, so older devices use the helper's metrics
            // with no navigation bar check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                DisplayMetrics dm = new DisplayMetrics();
                Display dSpl = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                dSpl.getRealMetrics(dm);

                int scaleWidth = dm.widthPixels / 2;

                // With a navigation bar, getMetrics reports the usable width without the bar. Half
                // the real width is kept only while the usable width still exceeds it; otherwise
                // the list takes the full parent width.
                if (ViewUtil.hasNavigationBar(this)) {
                    dSpl.getMetrics(dm);
                    if (dm.widthPixels > scaleWidth) {
                        setSideListWidth(scaleWidth);
                    } else {
                        setSideListWidth(-1);
                    }
                } else {
                    setSideListWidth(scaleWidth);
                }
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                DisplayUtil2.getDisplayMetrics(getApplicationContext(), dm);
                int scaleWidth = dm.widthPixels / 2;
                setSideListWidth(scaleWidth);
            }
        } catch (Exception e) {
            setSideListWidth(-1);
        }
    }

    /**
     * Both lists always get the same width. Callers request the relayout themselves.
     */
    private void setSideListWidth(int width) {
        playListView.getLayoutParams().width = width;
        secondPlayListView.getLayoutParams().width = width;
        Logger.debug("++ play list width : " + width);
    }

    /**
     * Checks all three panels without stopping early, so one back press closes every open panel.
     * Returns true if at least one was closed.
     */
    private boolean closeSideMenus() {
        boolean isClosed = false;
        if (secondPlayListView.getVisibility() == View.VISIBLE) {
            secondPlayListView.hideToLeft();
            isClosed = true;
        }

        if (playListView.getVisibility() == View.VISIBLE) {
            playListView.hideToRight();
            isClosed = true;
        }

        if (fullViewPanel.getVisibility() == View.VISIBLE) {
            hideTvingTalkArea();
            isClosed = true;
        }
        return isClosed;
    }

    /**
     * Action 0 calls the ARS number, 1 calls the inquiry number and 2 opens the product page. With
     * no schedule none of them does anything.
     */
    private void handleSmartShoppingAction(final int actionType) {
        if (shoppingSchedule == null) {
            return;
        }

        String productId = "";
        String productBuyingLink = "";
        switch (actionType) {
            case 0:
            case 1:
                callShoppingSchedule(actionType, shoppingSchedule);
                break;
            case 2:
                // Live content (type 0) takes the product from the schedule's first sub-product.
                // Other types use the current content, but only when it is a shopping item.
                // Otherwise the empty link makes openShoppingLink return without effect.
                if (contentType == 0) {
                    Logger.error("++ smartShopping action Type : GO_SHOPPING_MALL LIVE");

                    ArrayList<CNShoppingItem> subList = shoppingSchedule.getSubProductInfoList();
                    if (subList != null && subList.size() > 0 && subList.get(0) != null) {
                        productId = subList.get(0).getProductId();
                        productBuyingLink = subList.get(0).getProductBuyingLink();
                    }
                } else {
                    Logger.error("++ smartShopping action Type : GO_SHOPPING_MALL VOD");
                    if (contentInfo != null && contentInfo instanceof CNShoppingItem) {
                        productId = ((CNShoppingItem) contentInfo).getProductId();
                        productBuyingLink = ((CNShoppingItem) contentInfo).getProductBuyingLink();
                    }
                }
                openShoppingLink(productId, productBuyingLink);
                break;
            default:
                break;
        }
    }

    /**
     * Statistics are sent only after a call is actually placed. An empty number skips both the
     * call and the statistics. The product id comes from the first sub-product, or is empty if
     * there is none.
     */
    private void callShoppingSchedule(final int actionType, final CNShoppingSchedule schedule) {
        if (schedule == null) {
            return;
        }
        String callNumber = "";
        if (actionType == 0) {
            callNumber = schedule.getCallNumberARS();
        } else if (actionType == 1) {
            callNumber = schedule.getCallNumberInquiry();
        }
        if (TextUtils.isEmpty(callNumber)) {
            return;
        }
        NetworkUtil.callPhone(CNPlayerActivity.this, callNumber);

        String productId;
        if (schedule.getSubProductInfoList() != null && schedule.getSubProductInfoList().size() > 0
                && schedule.getSubProductInfoList().get(0) != null) {
            productId = ((CNShoppingItem) schedule.getSubProductInfoList().get(0)).getProductId();
        } else {
            productId = "";
        }
        requestShoppingStatistics3(actionType, productId, schedule.getBroadcastName());
    }

    /**
     * An empty link opens nothing and sends no statistics. A successful open is recorded as action
     * 2.
     */
    private void openShoppingLink(final String productId, final String productBuyingLink) {
        if (TextUtils.isEmpty(productBuyingLink)) {
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(productBuyingLink)));
        requestShoppingStatistics3(2, productId, shoppingSchedule.getBroadcastName());
    }

    /**
     * Ignored while the window lacks focus or while back handling is locked.
     */
    @Override
    public void onBackPressed() {

        if (!hasWindowFocus()) {
            return;
        }
        Logger.debug(">> onBackPressed()");
        if (backPressLocked)
            return;

        boolean ignoreBackKey = false;

        // Outside orientation 1 a back press never leaves the screen. It first closes open side
        // panels and resets both players' side menu to CENTER. Only when nothing was open does it
        // rotate instead.
        if (getOrientation() != 1) {

            ignoreBackKey = closeSideMenus();
            if (ignoreBackKey) {
                if (miniPlayerLayout != null) {
                    miniPlayerLayout.setFullViewUiType(PlayerData.SideMenuType.CENTER);
                    miniPlayerLayout.updateFullViewUi();
                    miniPlayerLayout.refreshSideMenu();
                }
                playerLayout.setFullViewUiType(PlayerData.SideMenuType.CENTER);
                playerLayout.updateFullViewUi();
                playerLayout.refreshSideMenu();
            } else {
                toggleOrientation3();
                ignoreBackKey = true;
            }
        } else {
            // In orientation 1 the channel list collapse and the fragment's own back handling can
            // both consume the same press.
            if (channelSelector.isListExpanded()) {
                channelSelector.collapseList2();
                ignoreBackKey = true;
            }

            if (miniFragment != null && miniFragment.handleBackPressed()) {
                ignoreBackKey = true;
            }

        }
        if (!ignoreBackKey) {
            // When opened from the watch-on app, back sets the mobile network notice preference
            // and closes every activity of the application.
            if (fromWatchOnApp) {
                super.onBackPressed();
                Logger.debug("----> onBackPressed() fromwatchonApp : " + fromWatchOnApp);
                PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
                ((CNApplication) getApplication()).finishAllActivities();
                return;
            }
            boolean playerStack;
            // Without a broadcast key the main screen is opened when this is the only activity the
            // application counts. That way back does not simply leave the app.
            if (broadcastKey == null || broadcastKey.isEmpty()) {
                int count = ((CNApplication) getApplication()).getActivityCount();
                playerStack = count <= 1;
            } else {
                playerStack = getOrientation() != 1 || getSupportFragmentManager().e() == 0;
            }
            // moveToMain runs before the default back handling, which still runs afterwards.
            if (playerStack) {
                moveToMain();
            }
            try {
                int backStackCount = getFragmentManager().getBackStackEntryCount();
                if (backStackCount >= 0) {
                    super.onBackPressed();
                }
            } catch (IllegalStateException e) {
                Logger.error(e.getMessage());
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }


    /**
     * RIGHT opens the channel list and LEFT the VOD list, closing the opposite list first, so at
     * most one list is visible. Each opening sends its own page view. The talk area is closed
     * whatever the type.
     */
    private void changeSideMenuVisibility3(final PlayerData.SideMenuType upType) {
        Logger.debug(">> changeSideMenuVisibility() upType : " + upType);
        if (upType == PlayerData.SideMenuType.RIGHT) {
            if (secondPlayListView.getVisibility() == View.VISIBLE) {
                secondPlayListView.hideToLeft();
            }
            playListView.showFromRight();
            toggleRadioMode3(true, "/channellist");
            AnalyticsTracker.sendPageView(contentType, contentCode + "/PL00012");
        }

        if (upType == PlayerData.SideMenuType.CENTER) {
            if (secondPlayListView.getVisibility() == View.VISIBLE) {
                secondPlayListView.hideToLeft();
            }
            if (playListView.getVisibility() == View.VISIBLE) {
                playListView.hideToRight();
            }
        }

        if (upType == PlayerData.SideMenuType.LEFT) {
            if (playListView.getVisibility() == View.VISIBLE) {
                playListView.hideToRight();
            }
            secondPlayListView.showFromLeft();
            toggleRadioMode3(true, "/vodlist");
            AnalyticsTracker.sendPageView(contentType, contentCode + "/PL00013");
        }

        if (fullViewPanel.getVisibility() == View.VISIBLE) {
            hideTvingTalkArea();
        }

        // Relayouts are requested explicitly so the new list widths and visibilities take effect.
        playListView.requestLayout();
        secondPlayListView.requestLayout();
        contentLayout.requestLayout();
        if (adPlayerContainer != null) {
            adPlayerContainer.requestLayout();
        }
    }

    /**
     * Sizes the player area to 16:9 of the shorter screen side, so the result is the same
     * whichever orientation the screen is currently in. For 1080x1920 that is 1080 wide and
     * 1080*9/16 = 607 high; the integer multiplication comes before the division.
     */
    private void applyMiniPlayLayout() {
        final int minSize = Math.min(CNUtilDevice.getDisplayWidth(this), CNUtilDevice.getDisplayHeight(this));
        final int minSizeH = minSize * 9 / 16;

        if (contentLayout != null && contentLayout.getLayoutParams() != null)
            contentLayout.getLayoutParams().height = minSizeH;

        if (contentLayout != null && playerLayout.getLayoutParams() != null)
            playerLayout.getLayoutParams().height = minSizeH;

        if (bottomPanel != null && bottomPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.getLayoutParams().width = minSize;
            bottomPanel.getLayoutParams().height = minSizeH;
        }

        RelativeLayout.LayoutParams rlp;
        FrameLayout.LayoutParams flp;

        try {
            // Math.max(min(w, h), h) always equals the screen height. While the mini player shows,
            // the content layout is therefore pushed below the visible area; otherwise the top
            // margin is 0.
            int contentLayoutTopMargin = miniPlayerLayout != null && miniPlayerLayout.isPlayerShown()
                    ? Math.max(minSize, CNUtilDevice.getDisplayHeight(this)) : 0;

            rlp = (RelativeLayout.LayoutParams) playerLayout.getLayoutParams();
            rlp.width = minSize;
            rlp.height = minSizeH;
            rlp.setMargins(0, 0, 0, 0);
            playerLayout.setLayoutParams(rlp);

            flp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            flp.width = minSize;
            flp.height = minSizeH;
            flp.setMargins(0, contentLayoutTopMargin, 0, 0);
            flp.gravity = Gravity.CENTER;
            contentLayout.setLayoutParams(flp);
            playerLayout.requestLayout();
            contentLayout.requestLayout();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        // Runs only when both the ad container and the mini player exist. It forces the mini
        // player's data to MINIVIEW with a CENTER side menu before resizing it.
        try {
            if (adPlayerContainer != null && miniPlayerLayout != null) {
                PlayerData miniPlayData = miniPlayerLayout.getPlayerData();
                miniPlayData.setViewMode(PlayerData.ViewMode.MINIVIEW);
                miniPlayData.setSideMenuType(PlayerData.SideMenuType.CENTER);

                rlp = (RelativeLayout.LayoutParams) miniPlayerLayout.getLayoutParams();
                rlp.width = minSize;
                rlp.height = minSizeH;
                rlp.setMargins(0, 0, 0, 0);
                miniPlayerLayout.setLayoutParams(rlp);

                flp = (FrameLayout.LayoutParams) adPlayerContainer.getLayoutParams();
                flp.width = minSize;
                flp.height = minSizeH;
                flp.setMargins(0, 0, 0, 0);
                adPlayerContainer.setLayoutParams(flp);
                miniPlayerLayout.requestLayout();
                adPlayerContainer.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fullViewContainer.getLayoutParams().height = minSizeH;
        if (fullPlayerContainer == null) {
            fullPlayerContainer = (FrameLayout) findViewById(R.id.fl_full_player_container);
        }
        if (fullPlayerContainer != null) {
            fullPlayerContainer.setVisibility(View.GONE);
        }

        if (miniPlayerBottom == null) {
            miniPlayerBottom = (FrameLayout) findViewById(R.id.fl_mini_player_bottom);
        }
        if (miniPlayerBottom != null) {
            miniPlayerBottom.setVisibility(View.VISIBLE);
        }

        // The first time this runs, the mini fragment is built. Afterwards only the favorite and
        // fan icons are refreshed. For channels the fan state comes from the program the channel
        // includes.
        if (!contentLoaded) {
            Logger.debug("++++++ CNPlayerActivity.changeMode2MiniPlay call initMiniPlayMode");
            initMiniPlayMode2();
        } else {
            if (contentInfo != null) {
                if (contentInfo instanceof CNChannelInfo) {
                    CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
                    try {
                        miniFragment.setFavorite(channelInfo.isFavorite());
                        changeMyChannelIcon(channelInfo.isFavorite());

                        CNVodInfo programInfo = channelInfo.getIncludingContent();
                        if (programInfo != null) {
                            miniFragment.setFanContent(programInfo.isFanContent());
                            changeFanIcon(programInfo.isFanContent());
                        }
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                } else {
                    try {
                        miniFragment.setFanContent(contentInfo.isFanContent());
                        changeFanIcon(contentInfo.isFanContent());
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                }
            }
        }

        // For launches from the Hello TV app the button moves from the full view to the mini view.
        if (fromHelloTvApp) {
            hideHelloTvButtonInFullView3(false);
            showHelloTvButtonInMiniView3();
        }

        if (AppConfig.castEnabled) {
            try {
                if (castManager3 != null && castManager3.getCastSession() != null) {
                    RemoteMediaClient remoteMediaClient = castManager3.getCastSession().getRemoteMediaClient();

                    if (remoteMediaClient == null) {
                        Logger.warn("-- remoteMediaClient is null");
                        return;
                    }

                    if (remoteMediaClient.o() || remoteMediaClient.w() || remoteMediaClient.p()) {
                        View miniControllerFragment = findViewById(R.id.cast_mini_controller);

                        if (miniControllerFragment == null) {
                            Logger.warn("-- miniControllerFragment is null");
                            return;
                        }

                        // The cast mini controller stays hidden for content type 7
                        if (contentType == 7) {
                            miniControllerFragment.setVisibility(View.GONE);
                        } else {
                            miniControllerFragment.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * Player data is switched to MINIVIEW before the layout pass that reads it. Orientation 1
     * marks the mini mode.
     */
    private void changeMode2MiniPlay2() {
        Logger.debug(">> changeMode2MiniPlay()");
        if (playerLayout == null) return;

        PlayerData miniPlayData = playerLayout.getPlayerData();
        if (miniPlayData != null) {
            miniPlayData.setViewMode(PlayerData.ViewMode.MINIVIEW);
            miniPlayData.setSideMenuType(PlayerData.SideMenuType.CENTER);
        }
        orientation = 1;
        setRequestedOrientation(orientation);
        // Clearing FLAG_LAYOUT_NO_LIMITS makes the window respect the system bars again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        applyMiniPlayLayout();
    }

    @Override
    protected void onCastDeviceChanged(CastDevice castDevice) {
        super.onCastDeviceChanged(castDevice);
    }

    /**
     * Picks the mini fragment class from the content type. Types without a case (such as 4) create
     * no fragment and leave miniFragment unchanged. When autoAdvanceDisabled is set, types 1, 2
     * and 3 get restricted variants.
     */
    private void initMiniPlayMode2() {
        if (contentInfo == null) {
            return;
        }

        Logger.debug("++++++ initMiniPlayMode():::::m_nContentType = " + this.contentType);

        // true when an existing fragment was reused from the fragment manager
        boolean fromFragmentManager = false;
        MiniPlayerFragment curFragment = null;
        CNBaseContentInfo compareContentInfo = null;
        switch (this.contentType) {
            case 0:
                if (helloTvVisible) {
                    curFragment = new HelloTvMiniPlayerFragment();
                } else {
                    curFragment = new LiveMiniPlayerFragment();
                }
                hideChannelSelector();
                break;
            case 1:
                if (autoAdvanceDisabled) {
                    curFragment = new RestrictedMiniPlayerFragment();
                } else {
                    // For type 1, and only when flagArray[2] is set, an existing MiniPlayerControl
                    // in the fragment manager is reused rather than adding a second one. Lookup
                    // errors are ignored, which falls back to a new instance.
                    if (flagArray != null && flagArray[2]) {
                        try {
                            List<Fragment> curFragmentList = getSupportFragmentManager().f();
                            for (Fragment fragment : curFragmentList) {
                                if (fragment instanceof MiniPlayerControl) {
                                    curFragment = (MiniPlayerFragment) fragment;
                                    fromFragmentManager = true;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                        }

                        if (curFragment == null) {
                            curFragment = new MiniPlayerControl();
                        }
                    } else {
                        curFragment = new MiniPlayerControl();
                    }
                }
                hideChannelSelector();
                break;
            case 2:
                if (autoAdvanceDisabled) {
                    curFragment = new RestrictedShoppingMiniPlayerFragment();
                } else {
                    curFragment = new ShoppingMiniPlayerFragment();
                }
                hideChannelSelector();
                break;
            case 3:
                if (autoAdvanceDisabled) {
                    curFragment = new RestrictedMiniPlayerFragment();
                } else {
                    // Type 3 always tries to reuse an existing clip fragment first, with the same
                    // fallback to a new instance.
                    try {
                        List<Fragment> curFragmentList = getSupportFragmentManager().f();
                        for (Fragment fragment : curFragmentList) {
                            if (fragment instanceof ClipMiniPlayerFragment) {
                                curFragment = (MiniPlayerFragment) fragment;
                                fromFragmentManager = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }

                    if (curFragment == null) {
                        curFragment = new ClipMiniPlayerFragment();
                    }
                }
                hideChannelSelector();
                break;
            case 5:
                curFragment = new MiniPlayerControl();
                hideChannelSelector();
                break;
            case 6:
                curFragment = new SpecialMiniPlayerFragment();
                hideChannelSelector();
                break;
            case 7:
                curFragment = new EventMiniPlayerFragment();
                hideChannelSelector();
                break;
            case 8:
            case 9:
                curFragment = new TvPodMiniPlayerFragment();
                hideChannelSelector();
                break;
            default:
                break;
        }

        // The content a reused fragment shows is read before anything is assigned, so it can be
        // compared with the current content below.
        if (curFragment != null) {
            if (curFragment instanceof MiniPlayerControl) {
                compareContentInfo = ((MiniPlayerControl) curFragment).getContentInfo();
            }
            if (curFragment instanceof ClipMiniPlayerFragment) {
                compareContentInfo = ((ClipMiniPlayerFragment) curFragment).getClipInfo();
            }
            if (this.playerStateController != null) {
                curFragment.setPlayState(this.playerStateController.getPlayState());
            }

            // A new fragment receives its content before it is added. autoPlay is consumed here,
            // applied to at most one TvPod fragment and then reset.
            if (!fromFragmentManager) {
                if (autoPlay) {
                    if (curFragment instanceof TvPodMiniPlayerFragment) {
                        ((TvPodMiniPlayerFragment) curFragment).setAutoPlay(autoPlay);
                    }
                }

                curFragment.setContentType(this.contentType);
                curFragment.setContentInfo(this.contentInfo);
                try {
                    // The transaction is attempted only while the activity is neither finishing
                    // nor destroyed.
                    if (isActivityAlive(this)) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.a();
                        transaction.b(R.id.fl_mini_player_bottom, curFragment);
                        transaction.d();
                        fragmentManager.b();
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }

                this.contentLoaded = false;
                autoPlay = false;
            } else {
                // A reused fragment reloads only when its content differs by equals. Matching
                // content is left playing untouched.
                if (compareContentInfo != null) {
                    boolean findCurrentFragment = compareContentInfo.equals(this.contentInfo);

                    Logger.debug("++++++ Reload Fragment " + findCurrentFragment);
                    if (!findCurrentFragment) {
                        if (curFragment instanceof MiniPlayerControl) {
                            curFragment.setContentType(this.contentType);
                            curFragment.setContentInfo(this.contentInfo);
                            ((MiniPlayerControl) curFragment).reloadContent();
                        } else if (curFragment instanceof ClipMiniPlayerFragment) {
                            ((ClipMiniPlayerFragment) curFragment).changeClip((CNClipInfo) this.contentInfo);
                        }
                        curFragment.setContentType(this.contentType);
                        curFragment.setContentInfo(this.contentInfo);
                    }
                }
            }
            // The fragment's controller starts hidden in every case.
            curFragment.setControllerVisibility(View.GONE);
            this.miniFragment = curFragment;
        }
        showTimeShiftCoachMarkIfNeed2();
    }

    /**
     * isDestroyed exists only from API 17, so older versions check isFinishing alone.
     */
    private boolean isActivityAlive(Activity activity) {
        boolean retVal = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isFinishing()) {
                retVal = false;
            }
            if (activity.isDestroyed()) {
                retVal = false;
            }
        } else {
            retVal = !activity.isFinishing();
        }

        return retVal;
    }

    private void showFanViewFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();

        // 팬뷰 프래그먼트 개시
        FanViewFragment fanViewFragment = new FanViewFragment();
        fanViewFragment.setContentType(contentType);

        // A live channel gives the fan view its program info. Without one it falls back to the
        // movie info, which first receives the channel code.
        if (contentType == 0) {
            CNVodInfo vodInfo = ((CNChannelInfo) contentInfo).getProgramInfo();
            if (vodInfo == null) {
                vodInfo = ((CNChannelInfo) contentInfo).getMovieInfo();
                ((CNMovieInfo) vodInfo).setChannelCode(((CNChannelInfo) contentInfo).getChannelCode());
            }
            fanViewFragment.setContentInfo(vodInfo);
        } else {
            fanViewFragment.setContentInfo(contentInfo);
        }

        final FragmentTransaction transaction = fragmentManager.a();
        transaction.a(R.anim.anim_slide_in_right_2_left_without_alpha,
                R.anim.anim_slide_out_2_right_without_alpha,
                R.anim.anim_slide_in_right_2_left_without_alpha,
                R.anim.anim_slide_out_2_right_without_alpha);
        transaction.a(R.id.fl_mini_player_bottom, fanViewFragment, "tag");
        transaction.a((String) null);
        transaction.c();
        Logger.debug("-- entry count : " + fragmentManager.e());

        toggleRadioMode3(true, "/fanview");
    }
}
