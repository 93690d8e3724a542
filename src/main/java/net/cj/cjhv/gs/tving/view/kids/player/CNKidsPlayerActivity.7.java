package net.cj.cjhv.gs.tving.view.kids.player;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ralromex.player.PlayerListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.PlayerEventHandler;
import com.ralromex.player.toolbar.ToolbarController;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomMid;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.api.BannerDataManager;
import net.cj.cjhv.gs.tving.api.ContentApi;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingActivity;
import net.cj.cjhv.gs.tving.view.commonview.search.CNSearchActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingLTE3GActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguidePlayer;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

/**
 * Kids player screen. It loads content info by type, runs the daily play-time and grade checks
 * before playback, handles the results of its message boxes and the screens it starts, and hides
 * casting controls when no route is available.
 */
public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements PlayerListener,
        CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {
    private boolean mobileNetworkNoticeAgreed;

    private boolean autoPlay;
    private int orientation;
    private boolean hideCoverView;

    private boolean channelSwitch;
    private boolean channelCoverShown;
    private boolean isRotating;
    private boolean doNotAutoResume;

    private static int lastRouteIndex = -1;

    private TextView adLabelText;

    private SkipCountdownTask hideTask;
    private long lastShownTime;
    private CNMezzoADBucket adBucket;
    private int currentIndex;

    private int contentType;
    private String contentCode;
    private CNBaseContentInfo contentInfo;
    private CNChannelInfo channelInfo;
    private String pendingQualityCode;

    private boolean fromMyCatchOn;

    private TvingPlayerLayout playerLayout;
    private TvingPlayerLayout adPlayerLayout;

    private RelativeLayout coverContainer;
    private ImageView coverImage;
    private FrameLayout adContainer2;
    private LinearLayout bottomLayout2;

    private RelativeLayout bottomLayout;
    private CNPlayListView playListView;
    private CNPlayListView relatedPlayListView;

    private MiniPlayerFragment miniController;
    private View backToHelloTvMiniButton;

    private ContentApi dataHelper;
    private int castErrorCode;

    private String castDeviceName;

    private BannerDataManager contentLoader;
    
    private PlayerController playerController2;

    private View overlayView;

    private CastV3Manager castManager2;
    
    private ResultCallback<String> messageQueue;
    
    private boolean adultVerified;

    private PlayerEventHandler playerEventHandler;

    private static AtomicBoolean commercialPaused = new AtomicBoolean(false);

    private final int controlHideDelay;
    private final int pollInterval;
    private final int bufferLimit;

    private final int maxProgress;
    private final int minProgress;

    public static final class PlaybackState {
        public int index;
        public String label;
        public boolean[] flags;
    }

    // Shows the media route button only while at least one cast route is available
    private class RouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);

            // The counter goes from 0 to 1 only when the first route appears, so the button is
            // created and shown once, not again for every later route.
            if (++routeCount == 1) {
                // The route button is built on first use and kept after that; a later first route
                // only makes the toolbar visible again.
                if (mediaRouteButton == null) {
                    addMediaRouteButton();
                }
                setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);

            // The toolbar is hidden only when the last known route goes away. The count relies on
            // each add being matched by a remove.
            if (--routeCount == 0) {
                setToolbarVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends one content info request, chosen by content type. Nothing is sent when the code is
     * null or empty, or when the screen was opened from the my-catch-on flow.
     */
    private void requestContentInfo2(int reqID, int type, String param) {
        if (param == null || param.isEmpty() || fromMyCatchOn == true) {
            Logger.error("-- there is no medatory paramenter!!! or from myCatchOn : " + fromMyCatchOn);
            return;
        }

        Logger.debug(">>> requestContentInfo() type : " + type + ", code : " + param);

        // Request 1900 is a list request whatever the type. It asks for items 1 to 9999 in
        // ascending frequency order, so the type switch below is never reached for it.
        if (reqID == 1900) {
            contentLoader.requestList(1900, param, 1, 9999, "frequencyAsc", "");
            return;
        }

        switch (type) {
            case 0:
                // Live channel requests also save the code as the last watched channel. Types 7
                // and 8 make the same request but save nothing.
                contentLoader.requestChannelInfo(reqID, param, "simple", null);
                PrefUtil.putString("PREF_LAST_WATCHED_CHANNEL", param);
                break;
            case 1:
            case 5:
                // The site code is sent only when autoPlay is set; otherwise an empty string goes
                // in its place.
                contentLoader.requestVodInfo(reqID, param, autoPlay ? "SITE010000" : "");
                break;
            case 2:
                contentLoader.requestEpisodeInfo(reqID, param, "simple", autoPlay ? "SITE010000" : "");
                break;
            case 3:
                contentLoader.requestMovieInfo(reqID, param, "simple", null);
                break;
            case 6:
                // The ContentApi helper is created on first need and reused after that. It shares
                // messageQueue as its result callback.
                if (dataHelper == null) dataHelper = new ContentApi(getApplicationContext(), messageQueue);
                dataHelper.requestByCode(reqID, param);
                break;
            case 7:
                contentLoader.requestChannelInfo(reqID, param, "simple", null);
                break;
            case 8:
                contentLoader.requestChannelInfo(reqID, param, "simple", null);
                break;
            default:
                break;
        }
    }

    private void requestRelatedInfo(String param) {
        contentLoader.requestRelatedList(1107, param);
    }

    private void requestNextContent(String param) {
        if (param == null || param.isEmpty()) {
            Logger.error("-- there is no medatory paramenter!!!");
            return;
        }
        // The old channel info is cleared before the next-channel request, so stale data is not
        // used while the reply is pending.
        channelInfo = null;
        contentLoader.requestChannelInfo(1003, param, "simple", "next");
    }

    /**
     * Sends shopping statistics. The type picks the path segment: 0, 1 and 2 each map to one
     * segment, and any other value sends an empty string.
     */
    public void requestShoppingStatistics2(int type, String code, String returnURL) {
        Logger.debug(">> requestShoppingStatistics()");

        if (dataHelper == null) {
            dataHelper = new ContentApi(getApplicationContext(), messageQueue);
        }

        String url = "";
        if (type == 0) {
            url = "ars";
        } else if (type == 1) {
            url = "inquiry";
        } else if (type == 2) {
            url = "link";
        }

        dataHelper.requestShoppingStatistics(-1, code, returnURL, url);
    }

    private int getOrientation() {
        return orientation;
    }

    private void tryPlayContent() {
        // Any cast session is stopped and disconnected first, so the stream starts on the local
        // player and not on the remote device.
        if (castManager2 != null && playerLayout != null) {
            playerLayout.stopCasting();
            castManager2.disconnect();
        }

        // Both values default to 0. A limit of 0 turns the check off, so playback is blocked only
        // when a positive limit has been reached or passed.
        int nPlayTimeAble = PrefUtil.getInt("PREF_KIDS_PLAY_TIME_ABLE", 0);
        int nPlayTime = PrefUtil.getInt("PREF_KIDS_PLAY_TIME", 0);

        // Daily kids play-time limit reached
        if (nPlayTime > 0 && nPlayTimeAble >= nPlayTime) {
            showErrorMessage(getString(R.string.kids_auto_limited_time_not_able));
            return;
        }

        boolean able = true;
        // A grade check runs only when content info is loaded and has a grade code; an empty code
        // counts as allowed. A refused grade shows box -54851, and its result handler closes the
        // screen.
        if(contentInfo!=null) {
            String gradeCode = contentInfo.getGradeCode();
            if (!TextUtils.isEmpty(gradeCode)) {
                able = UserUtils.isAllowedGrade(gradeCode);
            }

            if (!able) {
                showMsgBoxWithText(CNKidsPlayerActivity.this, -54851, 0,
                        getString(R.string.kids_no_able_item) , "확인","");
                return;
            }
        }


        // A failure while hiding the cover or resetting player data is logged and does not stop
        // the streaming call below.
        try {
            if (coverContainer != null && coverContainer.getVisibility() == View.VISIBLE) {
                coverContainer.setVisibility(View.GONE);
            }

            if (playerLayout != null) {
                playerLayout.setVisibility(View.VISIBLE);
                // Player data is reset so values from the last stream do not carry over into the
                // new one.
                playerLayout.getPlayerData().reset();
            }
        } catch (java.lang.Exception e) {
            Logger.error(e.getMessage());
        }

        startStreamingPlay(contentInfo, castDeviceName);
    }

    @Override
    public void onMsgBoxResult(int eventID, int buttonResult) {
        Logger.debug(">> onMsgBoxResult() id : " + eventID + ",  result code : " + buttonResult);

        // The base class handles the result first. The branches below only add this screen's own
        // response for each box id.
        super.onMsgBoxResult(eventID, buttonResult);

        // Box 800 always closes the screen; button 0 opens Wi-Fi settings before it closes.
        if (eventID == 800) {
            if (buttonResult == 0) {
                openWifiSettings();
            }

            finish();
        } else if (eventID == 3) {
            if (buttonResult == 3) {
                moveToLogin();
            } else {
                // When doNotAutoResume is set, turning down a box closes the player instead of
                // leaving it idle.
                if (doNotAutoResume) {
                    finish();
                }
            }
        } else if (eventID == 21) {
            if (buttonResult == 21) {
                moveToLte3gSettings();
            } else {
                if (doNotAutoResume) {
                    finish();
                } else {
                    // If the mobile-network prompt is turned down, VOD types go back to the cover,
                    // while live types 0, 7 and 8 close the screen.
                    if (contentType != 0 && contentType != 7 && contentType != 8) {
                        if (coverContainer != null) {
                            coverContainer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        finish();
                    }
                }
            }
        } else if (eventID == 22 && buttonResult == 22) {
            moveToLte3gSettings();
        } else if (eventID == 70 && buttonResult == 66) {
            moveToMyTving();
        } else if (eventID == 12 && buttonResult == 12) {
            moveToLogin();
        } else if (eventID == 30 && buttonResult == 29) {
            moveToSnsLink("facebook");
        } else if (eventID == 29 && buttonResult == 28) {
            moveToSnsLink("twitter");
        } else if (eventID == 31 && buttonResult == 30) {
            updateSubViews(castErrorCode);
        } else if (eventID == 18) {
            if (buttonResult == 18) {
                moveToSelfConfirm();
            } else {
                // The notice preference is saved only when the user agreed, and the application is
                // then told to refresh its network notice.
                if (mobileNetworkNoticeAgreed == true) {
                    PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
                    ((CNApplication) this.getApplication()).updateNetworkNotice();
                }
                if (doNotAutoResume) {
                    finish();
                }
            }
        } else if (eventID == 12) {
            if (buttonResult == 12) {
                moveToLogin();
            } else {
                if (doNotAutoResume) {
                    finish();
                }
            }
        } else if (eventID == 55) {
            if (buttonResult == 52) {
                moveToBillingActivity(true, contentType == 2 ? "buy_vod" : "buy_vodList", 1018);
            } else if (buttonResult == 1 && getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                onPurchaseCanceled();
            }
        } else if (eventID == 71) {
            if (buttonResult == 67) {
                moveToBillingActivity(true, "buy_vod", 1018);
            } else if (buttonResult == 1 && getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                onPurchaseCanceled();
            }
        } else if (eventID == 60) {
            if (buttonResult == 0) {
                moveToDeviceRegister();
            }
        } else if (eventID == -54851) {
            finish();
        } else if (eventID == 56) {
            if (buttonResult == 53) {
                // Any error while stopping or releasing the cast manager is printed, and streaming
                // is still requested afterwards.
                try {
                    if (castManager != null) {
                        castManager.stop();
                        castManager.release();
                    }
                }catch (java.lang.Exception e) { e.printStackTrace(); }
                playerController2.requestStreaming(contentCode);
            }
        } else if (eventID == 16) {
            if (mobileNetworkNoticeAgreed == true) {
                PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
                ((CNApplication) this.getApplication()).updateNetworkNotice();
            } else if (buttonResult == 16) {
                // When a quality prompt is dismissed, the toolbar goes back to the saved quality
                // for live or for VOD, chosen by whether the content is a channel.
                String qualityCode = this.contentInfo instanceof CNChannelInfo ? PrefUtil.getString("PREF_LIVE_QUALITY_CODE") : PrefUtil.getString("PREF_VOD_QUALITY_CODE");
                playerLayout.getToolbarController().setQuality(qualityCode);
            }
        } else if (eventID == 64 && buttonResult == 0) {
            PlayerData headData = playerLayout.getPlayerData();
            if (headData != null) {
                setTimeShiftLoading(false);
                toggleRadioMode2(true, headData.getTimeShiftStartTime());
            }
        } else if (eventID == 65 && buttonResult == 0) {
            toggleRadioMode2(false, null);
            isRotating = true;
        } else if (eventID == 66 && buttonResult == 0) {
            endTimeShift();
        } else if (eventID == 72) {
            if (buttonResult == 0) {
                // Accepting box 72 opens the purchase flow and returns at once, so the quality
                // reset below is skipped.
                ContentLauncher.launch(this, 1019);
                logPageView(true, "/purchase");
                return;
            }
            String qualityCode = this.contentInfo instanceof CNChannelInfo ? PrefUtil.getString("PREF_LIVE_QUALITY_CODE") : PrefUtil.getString("PREF_VOD_QUALITY_CODE");
            ToolbarController toolbarController = playerLayout.getToolbarController();
            // A saved quality that is empty is replaced by the toolbar's default quality.
            toolbarController.setQuality(TextUtils.isEmpty(qualityCode) ? toolbarController.getDefaultQuality() : qualityCode);
        } else if (eventID == 57) {
            if (buttonResult == 54) {
                tryPlayContent();
            } else {
                showConnectingCover();
            }
        }

        // This check runs after the chain above and does not depend on it, so boxes 45 and 59 can
        // release listeners whatever branch ran.
        if ((eventID == 45 || eventID == 59) && buttonResult == 0) {
            releaseListeners();
        }
    }

    private void openWifiSettings() {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    private void moveToLogin() {
        Intent loginIntent = new Intent(CNKidsPlayerActivity.this, CNLoginActivity.class);
        loginIntent.putExtra("RedirectActivity", "CNPlayerActivity");
        startActivityForResult(loginIntent, 1108);
    }

    private void moveToSearchActivity() {
        Intent searchIntent = new Intent(CNKidsPlayerActivity.this, CNSearchActivity.class);
        searchIntent.putExtra("key_from_player", true);
        Logger.debug(">> move2SearchActivity() ori : " + getOrientation());
        searchIntent.putExtra("key_orientation", getOrientation());
        startActivity(searchIntent);
    }

    private void moveToBillingActivity(boolean isCheckPermision, String strBillingPageType, int requestCode) {
        Logger.debug("move2BillingActivity():::::isCheckPermision = " + isCheckPermision);
        Logger.debug("move2BillingActivity():::::strBillingPageType = " + strBillingPageType);
        if (isCheckPermision && !checkPlayPermission(contentInfo, 1)) {
            return;
        }

        // The login state is saved before the purchase screen opens. onActivityResult compares
        // against it, so a login change on that screen also restarts playback.
        adultVerified = LoginManager.isLoggedIn();

        Intent webBuyIntent = new Intent(CNKidsPlayerActivity.this, CNWebViewActivity.class);
        webBuyIntent.putExtra("setTitle", getString(R.string.purchase));
        // Series codes starting with S, and P codes with VOD info, buy by episode code. Every
        // other code is sent unchanged.
        if (contentCode.startsWith("S") && (contentInfo instanceof CNVodInfo && ((CNVodInfo) contentInfo).getEpisodeCode() != null)) {
            webBuyIntent.putExtra("strCode", ((CNVodInfo) contentInfo).getEpisodeCode());
        } else if (contentCode.startsWith("P") && contentInfo instanceof CNVodInfo) {
            webBuyIntent.putExtra("strCode", ((CNVodInfo) contentInfo).getEpisodeCode());
        } else {
            webBuyIntent.putExtra("strCode", contentCode);
        }

        webBuyIntent.putExtra("setPage", strBillingPageType);
        startActivityForResult(webBuyIntent, requestCode);
    }

    private void moveToOfferedBillingActivity(boolean shouldBuyRecommend, CNProductInfo recommendProductInfo) {
        // Nothing happens without a product or without play permission.
        if (recommendProductInfo == null || !checkPlayPermission(contentInfo, 2)) {
            return;
        }

        adultVerified = LoginManager.isLoggedIn();

        Logger.debug(">> move2OfferedBillingActivity()");
        Intent intent = new Intent(CNKidsPlayerActivity.this, CNWebViewActivity.class);
        intent.putExtra("setTitle", getString(R.string.purchase));
        intent.putExtra("billid", String.valueOf(recommendProductInfo.getProductId()));
        // The recommended product is billed as recurring; otherwise it is billed as a single
        // purchase.
        if (shouldBuyRecommend) {
            intent.putExtra("billtype", "recur");
        } else {
            intent.putExtra("billtype", "singular");
        }
        intent.putExtra("producttype", recommendProductInfo.getProductType());

        intent.putExtra("setPage", "recommend_ticket");
        startActivityForResult(intent, 1018);
    }

    private void moveToLte3gSettings() {
        android.content.Intent intent = new android.content.Intent(this, CNSettingLTE3GActivity.class);
        startActivityForResult(intent, 1107);
    }

    private void moveToMyTving() {
        Intent myTvIntent = new Intent(this, CNMyTvingActivity.class);
        myTvIntent.putExtra("setDownload", "Y");
        myTvIntent.putExtra("pageIndex", 3);
        startActivity(myTvIntent);
    }

    private void openPreRollLink() {
        if(playerController2 == null) {
            Logger.warn("-- m_streamingHelper is null");
            return;
        }

        CNStreamingInfo streamingInfo = playerController2.getStreamingInfo();
        if(streamingInfo == null) {
            Logger.warn("-- streamingInfo is null");
            return;
        }

        String url = streamingInfo.getPreRollLinkUrl();
        // An empty pre-roll link does nothing. A link that no app can open is only logged.
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent webIntent = new Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
                startActivity(webIntent);
            } catch (android.content.ActivityNotFoundException e) {
                Logger.error(e.getMessage());
            }
        }
    }

    private void moveToMyCatchOnTv() {
        logPageView(false, "/android/mycatchon_tv/");
        String requestUrl = UrlBuilder.MY_CATCH_ON_TV_URL;
        Intent liveIntent = new Intent(CNKidsPlayerActivity.this, CNWebViewActivity.class);
        liveIntent.putExtra("setURL", requestUrl);
        liveIntent.putExtra("setTitle", getString(R.string.my_catch_on_tv_title));
        liveIntent.putExtra("setPage", "selfComfirm");
        startActivity(liveIntent);
    }

    private void moveToSelfConfirm() {
        adultVerified = LoginManager.isLoggedIn();
        String selfComfirmUrl = UrlBuilder.getSelfConfirmUrl("tvingapp");
        Intent intent = new Intent(CNKidsPlayerActivity.this, CNWebViewActivity.class);
        intent.putExtra("setURL", selfComfirmUrl);
        intent.putExtra("setTitle", getResources().getString(R.string.self_comfirm));
        intent.putExtra("setPage", "selfComfirm");
        // FLAG_ACTIVITY_CLEAR_TOP reuses the web view screen if it is already on the back stack
        // instead of stacking a copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1112);
    }

    public void moveToSnsLink(String snsType) {
        String webUrl = "";
        String titleString = "";
        if ("twitter".equals(snsType)) {
            webUrl = UrlBuilder.getSnsLinkUrl("twitter");
            titleString = "twitter 연결 설정";
        } else if ("facebook".equals(snsType)) {
            webUrl = UrlBuilder.getSnsLinkUrl("facebook");
            titleString = "facebook 연결 설정";
        }

        Intent intent = new Intent(CNKidsPlayerActivity.this, CNWebViewActivity.class);
        intent.putExtra("setURL", webUrl);
        intent.putExtra("setPage", "SNS_Link_URL");
        intent.putExtra("setTitle", titleString);
        startActivity(intent);
    }

    private void moveToDeviceRegister() {
        Intent intent = new Intent(CNKidsPlayerActivity.this, CNWebViewActivity.class);
        intent.putExtra("setURL", UrlBuilder.getDeviceRegisterUrl(true));
        intent.putExtra("setTitle", "기기 등록");
        intent.putExtra("setPage", "register_device");
        startActivityForResult(intent, 1109);
    }

    private void moveToBeginnerGuide() {
        Intent intent = new Intent(this, CNBeginnerguidePlayer.class);
        startActivity(intent);
    }

    private void moveToMain() {
        // Playback stops before going to the main screen so audio does not keep playing behind it.
        if (playerLayout != null && playerLayout.isPlaying()) {
            playerLayout.stop();
        }

        Intent intent = new Intent(CNKidsPlayerActivity.this, CNMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //<editor-fold desc="android.support.v4.app.FragmentActivity methods">
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.debug(">> onActivityResult() " + requestCode + ", " + resultCode);

        // Every returning result marks the next load as a channel switch, even when no branch
        // below runs.
        channelSwitch = true;

        // A purchase result restarts playback when it succeeds, or when the login state is no
        // longer what it was before the purchase screen opened.
        if (requestCode == 1018 && (resultCode == android.app.Activity.RESULT_OK || adultVerified != LoginManager.isLoggedIn())) {
            if (playerLayout != null) {
                playerLayout.stop();
            }
            channelSwitch = true;
            hideCoverView = true;
            startPlayback();

            if(miniController !=null && miniController instanceof KidsCastController) {
                ((KidsCastController)miniController).refresh();
            }
        }
        else if (requestCode == 1019 && resultCode == android.app.Activity.RESULT_OK) {
            // The quality chosen before the purchase is applied to both the toolbar and the
            // controller, then the stream restarts with it.
            playerLayout.getToolbarController().setQuality(pendingQualityCode);
            playerController2.setQualityCode(pendingQualityCode);
            if (playerLayout != null) {
                playerLayout.stop();
            }
            channelSwitch = true;
            hideCoverView = true;
            startPlayback();
        } else if (requestCode == 1019 && resultCode != android.app.Activity.RESULT_OK) {
            // A cancelled quality purchase restores orientation for non-live content and puts the
            // saved quality back on the toolbar.
            if (contentType != 0) {
                toggleOrientation2();
            }

            String quality = this.contentInfo instanceof CNChannelInfo ? PrefUtil.getString("PREF_LIVE_QUALITY_CODE") : PrefUtil.getString("PREF_VOD_QUALITY_CODE");
            if (playerLayout != null) {
                ToolbarController toolbarController = playerLayout.getToolbarController();
                if (toolbarController != null) {
                    toolbarController.setQuality(TextUtils.isEmpty(quality) ? toolbarController.getDefaultQuality() : quality);
                }
            }
        } else if (requestCode == 1018 && resultCode != android.app.Activity.RESULT_OK) {
            if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                toggleOrientation2();
            }
        } else if (requestCode == 1107) {
            // Returning from mobile network settings starts playback only if watching is now
            // allowed.
            if (checkWatchingAllowed(false)) {
                startPlayback();
            } else {
                if (doNotAutoResume) {
                    finish();
                }
            }
        } else if (requestCode == 1108) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    playListView.refresh();
                    relatedPlayListView.refresh();
                }
                channelSwitch = true;
                hideCoverView = true;
                if(playerLayout !=null) {
                    playerLayout.stop();
                }
                // If an ad player is showing, it only gets the new login state and a toolbar
                // refresh. The main stream starts only when no ad player exists.
                if( adPlayerLayout != null) {
                    adPlayerLayout.getPlayerData().setLoggedIn(LoginManager.isLoggedIn());
                    ((PlayerToolbarBottomMid)adPlayerLayout.getToolbarController().getBottomMidToolbar()).refresh();
                }else {
                    startPlayback();
                    if(bottomLayout2.getVisibility()==View.VISIBLE) {
                        bottomLayout2.setVisibility(View.GONE);
                    }
                }
            } else {
                if (doNotAutoResume) {
                    finish();
                }
            }
        } else if (requestCode == 1109 || requestCode == 1112) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    playListView.refresh();
                    relatedPlayListView.refresh();
                }
                channelSwitch = true;
                hideCoverView = true;

                if (playerLayout != null) {
                    playerLayout.stop();
                }

                startPlayback();
            } else {
                if (doNotAutoResume) {
                    finish();
                }
            }
        } else if (requestCode == 1111) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    playListView.refresh();
                    relatedPlayListView.refresh();
                }
                channelSwitch = true;
                hideCoverView = true;

                if (playerLayout != null) {
                    playerLayout.stop();
                }

                startPlayback();
            } else {
                if (doNotAutoResume) {
                    finish();
                }
            }
        }
    }
    //</editor-fold>

    private void shareContent() {
        // Shares the content link as plain text through the system chooser.
        android.content.Intent sendIntent = new android.content.Intent();
        sendIntent.setAction(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,getShareUrl());
        startActivity(android.content.Intent.createChooser(sendIntent, "티빙 공유"));
    }
}
