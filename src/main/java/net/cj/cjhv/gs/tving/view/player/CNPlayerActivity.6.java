package net.cj.cjhv.gs.tving.view.player;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.event.PlayerEventListener;
import com.ralromex.player.toolbar.ToolbarController;
import com.ralromex.player.util.PlayerLog;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.network.ContentApi;
import net.cj.cjhv.gs.tving.network.ContentInfoApi;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingActivity;
import net.cj.cjhv.gs.tving.view.commonview.search.CNSearchActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingLTE3GActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguidePlayer;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.dialog.DialogHelper;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

/**
 * 플레이어
 */
public class CNPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener,
        CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {
    private TvingPlayerLayout playerLayout;
    private PlayerController playerHelper;
    private boolean autoHideEnabled;
    private CNChannelSelector channelSelector;
    private MiniPlayerFragment miniFragment;
    private boolean talkVisible;
    private View backToMiniButton;
    private boolean fullViewVisible;
    private RelativeLayout bottomPanel;
    private ImageView coverImage;
    private RelativeLayout chatLayout;
    private boolean fromWatchOnApp;
    private boolean autoAdvanceDisabled;
    private boolean fromMyCatchOn;
    private CNFullPlayerTvingTalkListView talkListView;
    private CNBaseContentInfo contentInfo;
    private CNChannelInfo channelInfo;
    private String contentCode;
    private ContentInfoApi contentInfoApi;
    private ContentApi dataRequester;
    private PlayerController playerStateController;
    private final int minTouchDelta;
    private int contentType;
    private boolean hasShownOnce;
    private boolean contentLoaded;
    private int retryCount;
    private boolean bootstrapDone;
    private Timer hideTimer;
    private Timer progressTimer;
    private Timer countdownTimer;
    private SkipRemainTimer hideTask;
    private long lastAdTime;
    private final int playbackKindChannel;
    private final int requestCode;
    private final int billingRequestCode;
    private final int loginRequestCode;
    private final int maxRetry;
    private boolean dialogDismissed;
    private boolean tvingTalkVisible;
    private boolean broadcastActive;
    private int orientation;
    private boolean adultChecked;
    private int pendingDeleteIndex;
    private ResultCallback<String> callbackHandler;
    private PlayerEventListener playerEventListener;

    @Override
    public void onMessageFromView(int msgWhat, Object param) {
        // Messages that arrive once the activity is finishing are dropped, so no views, dialogs or
        // screens are touched after that point.
        if (isFinishing()) {
            return;
        }

        Logger.debug(">>> onMessageFromView() what : " + msgWhat);

        switch (msgWhat) {
            case 200: {
                if (talkListView != null) {
                    talkListView.onScreenSizeChanged();
                }
                if (miniFragment != null) {
                    miniFragment.onScreenSizeChanged();
                }
                break;
            }
            case 600: { // 관심버튼 클릭 시
                // param must be a Boolean here. A null value fails when it is unboxed, and another
                // type fails the cast.
                boolean value = (Boolean) param;
                // For contentType 0, contentInfo is taken to be a CNChannelInfo. The fan flag goes
                // on its included VOD, and nothing is stored if there is none.
                if (contentType == 0) {
                    CNVodInfo vodInfo = ((CNChannelInfo) contentInfo).getIncludingContent();
                    if (vodInfo != null) {
                        vodInfo.setIsFanContent(value);
                    }
                } else {
                    contentInfo.setIsFanContent(value);
                }

                if (miniFragment != null && miniFragment.isAdded()) {
                    miniFragment.setFanState(value);
                }

                // Fullscreen Toolbar 관심 상태 변경
                changeFanIcon(value);

                // In portrait, changing fan or favorite state turns off autoHideEnabled.
                if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                    autoHideEnabled = false;
                }

                if (value) {
                    trackPage(true, "/fan");
                }

                break;
            }
            case 700: {
                showFanViewFragment();
                break;
            }

            case 701: {
                backToMiniPlayFragment();
                break;
            }

            case 800: {
                if (channelSelector.isOpen()) {
                    channelSelector.close(300L);
                }
                break;
            }
            case 900: { // 좋아요버튼 클릭 시

                // Every 900 message casts contentInfo to CNChannelInfo, whatever contentType is.
                boolean favorite = (Boolean) param;
                ((CNChannelInfo) contentInfo).setIsFavorite(favorite);

                if (miniFragment != null && miniFragment.isAdded()) {
                    // Mini player 좋아요 상태 변경
                    miniFragment.setFavoriteState(favorite);
                }
                // Fullscreen Toolbar 좋아요 상태값 변경
                changeMyChannelIcon(favorite);

                if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                    autoHideEnabled = false;
                }
                break;
            }

            case 1000: {
                showDeleteDialog((Integer) param);
                break;
            }

            case 1008: {
                dialogDismissed = false;
                showNeedLoginPopup();
                break;
            }

            // param must be Object[]{Boolean, String}. A wrong shape or a null element throws and
            // is swallowed by the catch below, so nothing is shown.
            case 1013: {
                try {
                    Object[] informObj = (Object[]) param;
                    boolean isOpen = (Boolean) informObj[0];
                    String containerID = (String) informObj[1];

                    // The inform panel opens only while neither the content nor an ad is playing.
                    if (playerLayout != null && !playerLayout.isPlaying() && !playerLayout.isAdPlaying()) {
                        showInform(containerID, isOpen);
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
                break;
            }

            case 1014: {
                setTalkVisible((Boolean) param);
                break;
            }

            case 1016: {
                // param must be Object[]{Boolean, CNBroadcastInfo}. There is no catch here, so a
                // wrong shape throws out of the handler. The flag is kept in broadcastActive.
                Object[] data = (Object[]) param;
                broadcastActive = (Boolean) data[0];
                CNBroadcastInfo broadcastInfo = (CNBroadcastInfo) data[1];
                if (broadcastActive) {
                    showBroadcastInfo(broadcastInfo);
                } else {
                    hideBroadcastInfo();
                }
                break;
            }

            case 1018: {
                hideBroadcastInfo();
                break;
            }

            case 1100: {
                moveToLogin();
                break;
            }

            case 1200:
                // Messages 1200, 1700 and 1800 share one pattern: stop the current playback, then
                // start the requested type and code with different flags. instanceof also rejects
                // null. A failing stop is only logged, so the new request still goes ahead.
                if (playerLayout != null && param != null && param instanceof PlayRequest) {
                    try {
                        playerLayout.stop();
                    } catch (Exception e) {
                        PlayerLog.error(e.getMessage());
                    }
                    PlayRequest data = (PlayRequest) param;
                    playContent(data.type, data.code, true, false);
                }
                break;

            case 1201: {
                // contentType 2 opens the "buy_vod" page, and every other type opens
                // "buy_vodList". No permission check is done here.
                move2BillingActivity(false, contentType == 2 ? "buy_vod" : "buy_vodList", 1018);
                break;
            }

            case 1202: {
                // The cast runs before the check below, so param must be a CNProductInfo or null.
                // For null, move2OfferedBillingActivity returns at once and no page view is sent.
                CNProductInfo productInfo = (CNProductInfo) param;
                move2OfferedBillingActivity(false, productInfo);
                if (param != null && param instanceof CNProductInfo) {
                    AnalyticsTracker.sendPageView("/offer/miniview/" + productInfo.getProductId());
                }
                break;
            }

            case 1203: {
                // param must be a non-null CNProductInfo, because getProductId is called without a
                // check. The page view is sent even when the permission check stops the billing
                // screen from opening.
                CNProductInfo productInfo = (CNProductInfo) param;
                move2OfferedBillingActivity(true, productInfo);
                AnalyticsTracker.sendPageView("/offer/miniview/" + productInfo.getProductId());
                break;
            }

            case 1205: {
                hideLastPopup();
                break;
            }

            case 1206: {
                dialogDismissed = false;
                showNeedLoginPopup();
                break;
            }

            case 1300: {
                trackPage(true, (String) param);
                break;
            }

            case 1311: {
                DialogHelper.create(getApplicationContext()).show();
                toggleTvingTalkNotification();
                break;
            }

            case 1400: { // offer 패널에서 구매하기 버튼 누른 경우,
                if (param != null && param instanceof String) {
                    Logger.error("----> MSG_PURCHASE_PRODUCT : " + param);
                    move2BillingActivity(true, (String) param, 1018);
                    trackPage(true, "/purchase");
                }
                break;
            }

            case 1600: {
                // A null param replays the current content. A different VOD starts playback, while
                // selecting the VOD already playing is ignored, so it is not restarted.
                if (param == null) {
                    playerStateController.play(contentInfo);
                    break;
                }
                CNVodInfo vodInfo = (CNVodInfo) param;
                if (!isCurrentContent(vodInfo)) {
                    playerStateController.play(vodInfo);
                }
                break;
            }

            case 1700:
                if (playerLayout != null && param != null && param instanceof PlayRequest) {
                    try {
                        playerLayout.stop();
                    } catch (Exception e) {
                        PlayerLog.error(e.getMessage());
                    }
                    PlayRequest data = (PlayRequest) param;
                    playContentWithOptions(data.type, data.code, false, true, true);
                }
                break;

            case 1800:
                if (playerLayout != null && param != null && param instanceof PlayRequest) {
                    try {
                        playerLayout.stop();
                    } catch (Exception e) {
                        PlayerLog.error(e.getMessage());
                    }
                    PlayRequest data = (PlayRequest) param;
                    playContent(data.type, data.code, true, true);
                }
                break;

            case 2000: {
                reloadPlayer();
                break;
            }

            case 2200: {
                exitFullScreen();
                break;
            }

            case 2300: {
                onBackPressed();
                break;
            }

            default:
                break;
        }
    }

    /**
     * REST 통신으로 채널, VOD 정보를 가져온다.
     *
     * @param msg  요청 메시지
     * @param type 콘텐츠 타입
     * @param id   콘텐츠 코드
     */
    private void requestContentInfo(int msg, int type, String id) {
        // A missing code, or entry from my-catch-on, sends no request at all, including the
        // program-list request below.
        if ((id == null || id.isEmpty()) || fromMyCatchOn) {
            Logger.error("-- there is no medatory paramenter!!! or from myCatchOn : " + fromMyCatchOn);
            return;
        }

        Logger.debug(">>> requestContentInfo() type : " + type + ", code : " + id);

        // msgId 1900 bypasses the type switch and always asks for the program list of id.
        if (msg == 1900) {
            contentInfoApi.requestProgramList(1900, id, 1, 9999, "frequencyAsc", "");
            return;
        }

        switch (type) {
            case 0:
                // The last-watched channel is saved when the request is sent, before any response
                // arrives.
                contentInfoApi.requestContent(msg, id, "simple", null);
                // 마지막 채널 세팅
                PrefUtil.put("PREF_LAST_WATCHED_CHANNEL", id);
                break;
            case 1:
            case 5:
                // While autoAdvanceDisabled is set, a fixed site code is passed. Otherwise an
                // empty string is passed.
                contentInfoApi.requestMovie(msg, id, autoAdvanceDisabled ? "SITE010000" : "");
                break;
            case 2:
                contentInfoApi.requestVod(msg, id, "simple", autoAdvanceDisabled ? "SITE010000" : "");
                break;
            case 3:
                contentInfoApi.requestProgram(msg, id, "simple", null);
                break;
            case 6:
                // dataRequester is created lazily and shared with requestShoppingStatistics, so
                // both use the same callbackHandler.
                if (dataRequester == null) {
                    dataRequester = new ContentApi(getApplicationContext(), callbackHandler);
                }
                dataRequester.requestReplay(msg, id);
                break;
            case 7:
                contentInfoApi.requestContent(msg, id, "simple", null);
                break;
            case 8:
                contentInfoApi.requestContent(msg, id, "simple", null);
                break;
            default:
                break;
        }
    }

    private void requestCodeInfo(String id) {
        contentInfoApi.requestCodeInfo(1107, id);
    }

    /**
     * REST 통신으로 다음 VOD의 정보를 가져온다.
     *
     * @param vodCode 현재 (VOD 에피소드) 코드
     */
    private void requestNextContent(String vodCode) {
        if ((vodCode == null || vodCode.isEmpty())) {
            Logger.error("-- there is no medatory paramenter!!!");
            return;
        }

        // channelInfo is cleared before the next-content request goes out.
        channelInfo = null;
        contentInfoApi.requestContent(1003, vodCode, "simple", "next");
    }

    /**
     * 쇼핑 기능 사용 시, 문의/화면캡쳐 구매 통계치를 서버로 Update
     */
    public void requestShoppingStatistics(int purchaseType, String sign, String productId) {
        Logger.debug(">> requestShoppingStatistics()");
        if (dataRequester == null) {
            dataRequester = new ContentApi(getApplicationContext(), callbackHandler);
        }

        // An unknown purchaseType sends an empty kind rather than skipping the request.
        String kind = "";
        if (purchaseType == 0) {
            kind = "ars";
        } else if (purchaseType == 1) {
            kind = "inquiry";
        } else if (purchaseType == 2) {
            kind = "link";
        }
        dataRequester.sendShoppingStatistics(-1, sign, productId, kind);
    }

    private int getOrientation() {
        return orientation;
    }

    @Override
    public void onMsgBoxResult(int msgId, int result) {
        Logger.debug(">> onMsgBoxResult() id : " + msgId + ",  result code : " + result);

        super.onMsgBoxResult(msgId, result);
        // On this dialog the player always finishes. Wi-Fi settings open first only when result is
        // 0.
        if (msgId == 800) {
            if (result == 0) {
                openWifiSettings();
            }
            finish();
        } else if (msgId == 3) {

            // dialogDismissed decides whether turning down a popup closes the player. Messages
            // 1008 and 1206 clear it before showing the login popup, so declining that popup keeps
            // the activity open.
            if (result == 3) {
                moveToLogin();
            } else if (dialogDismissed) {
                finish();
            }
        } else if (msgId == 21) {

            if (result == 21) {
                moveToLteSettings();
            } else if (dialogDismissed) {
                finish();
            } else if (contentType != 0 && contentType != 7 && contentType != 8) {
                if (bottomPanel != null) {
                    bottomPanel.setVisibility(View.VISIBLE);
                }
            } else {
                finish();
            }
        } else if (msgId == 22 && result == 22) {
            moveToLteSettings();
        } else if (msgId == 70 && result == 66) {
            moveToMyTving();
        } else if (msgId == 12 && result == 12) {
            moveToLogin();
        } else if (msgId == 30 && result == 29) {
            openSnsLink("facebook");
        } else if (msgId == 29 && result == 28) {
            openSnsLink("twitter");
        } else if (msgId == 31 && result == 30) {
            deleteItem(pendingDeleteIndex);
        } else if (msgId == 18) {

            if (result == 18) {
                moveToSelfConfirm();
            } else {
                if (fromWatchOnApp) {
                    PrefUtil.put("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
                    ((CNApplication) getApplication()).updateMobileNetworkNotice();
                }
                if (dialogDismissed) {
                    finish();
                }
            }
        } else if (msgId == 12) {
            if (result == 12) {
                moveToLogin();
            } else {
                if (dialogDismissed) {
                    finish();
                }
            }
        } else if (msgId != 52) {
            if (msgId == 55) {
                if (result == 52) {
                    move2BillingActivity(true, contentType == 2 ? "buy_vod" : "buy_vodList", 1018);
                } else if (result == 1 && getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
                    changeMode2MiniPlay2();
                }
            } else if (msgId == 71) {
                if (result == 67) {
                    move2BillingActivity(true, "buy_vod", 1018);
                } else if (result == 1 && getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
                    changeMode2MiniPlay2();
                }
            } else if (msgId == 60) {

                if (result == 0) {
                    moveToDeviceRegister();
                }
            } else if (msgId == -54851) {
                finish();
            } else if (msgId == 56) {
                if (result == 53) {
                    try {
                        // Casting is stopped and disconnected before local playback restarts by
                        // contentCode. A failure here is printed and the replay still happens.
                        if (castManager != null) {
                            castManager.stop();
                            castManager.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    playerStateController.playByCode(contentCode);
                }
            } else if (msgId == 16) {
                // When started from watch-on-app, the notice preference is set and the result is
                // ignored. The quality code is applied only outside that case, and only when
                // result is 16.
                if (fromWatchOnApp) {
                    PrefUtil.put("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
                    ((CNApplication) getApplication()).updateMobileNetworkNotice();
                } else if (result == 16) {
                    String qualityCode;

                    // The quality preference is read from the live key for channels and from the
                    // VOD key for everything else.
                    if (contentInfo instanceof CNChannelInfo) {
                        qualityCode = PrefUtil.getString("PREF_LIVE_QUALITY_CODE");
                    } else {
                        qualityCode = PrefUtil.getString("PREF_VOD_QUALITY_CODE");
                    }
                    playerLayout.getToolbarController().setQualityCode(qualityCode);
                }
            } else if (msgId == 64 && result == 0) {
                PlayerData playerData = playerLayout.getPlayerData();
                if (playerData != null) {
                    showTimeShiftProgress(false);
                    toggleRadioMode(true, playerData.getContentCode());
                }
            } else if (msgId == 65 && result == 0) {
                toggleRadioMode(false, null);
                fullViewVisible = true;
            } else if (msgId == 66 && result == 0) {
                endTimeShift();
            } else if (msgId != 67) {
                if (msgId == 72) {
                    if (result == 0) {
                        ContentLauncher.launch(this, 1019);
                        trackPage(true, "/purchase");
                    } else {
                        String qualityCode;
                        if (contentInfo instanceof CNChannelInfo) {
                            qualityCode = PrefUtil.getString("PREF_LIVE_QUALITY_CODE");
                        } else {
                            qualityCode = PrefUtil.getString("PREF_VOD_QUALITY_CODE");
                        }
                        ToolbarController controller = playerLayout.getToolbarController();
                        // An empty saved code falls back to the toolbar's default quality code.
                        controller.setQualityCode(TextUtils.isEmpty(qualityCode) ? controller.getDefaultQualityCode() : qualityCode);
                    }
                } else if (msgId == 57) {
                    if (result == 54) {
                        restartPlayback();
                    } else {
                        showCoverImage();
                    }
                }
            }
        }

        // This check runs after the whole if/else chain, independent of it. Ids 45 and 59 with
        // result 0 release the mini player even if an earlier branch also acted.
        if ((msgId == 45 || msgId == 59) && result == 0) {
            releaseMiniPlayer();
        }
    }

    private void openWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    private void moveToLogin() {
        Intent intent = new Intent(this, CNLoginActivity.class);
        intent.putExtra("RedirectActivity", "CNPlayerActivity");
        startActivityForResult(intent, 1108);
    }

    private void moveToSearch() {
        Intent queryIntent = new Intent(this, CNSearchActivity.class);
        queryIntent.putExtra("key_from_player", true);
        Logger.debug(">> move2SearchActivity() ori : " + getOrientation());
        queryIntent.putExtra("key_orientation", getOrientation());
        startActivity(queryIntent);
    }

    /**
     * 구매를 위한 CNWebViewActivity 호출
     *
     * @param b                   권한 확인 여부
     * @param strBillingPageType  - 전편 구매(buy_vodList), 회차 구매(buy_vod)
     * @param activityRequestCode 요청 코드
     */
    private void move2BillingActivity(boolean b, String strBillingPageType, int activityRequestCode) {
        Logger.debug("move2BillingActivity():::::isCheckPermision = " + b);
        Logger.debug("move2BillingActivity():::::strBillingPageType = " + strBillingPageType);

        // With b false, the permission check is skipped. With b true, the billing screen opens
        // only if checkPlayPermission passes.
        if (!b || checkPlayPermission(this.contentInfo, 1)) {
            // adultChecked records the adult-verification state just before another screen is
            // opened.
            adultChecked = LoginManager.isAdultVerified();

            Intent serviceIntent = new Intent(this, CNWebViewActivity.class);
            serviceIntent.putExtra("setTitle", getString(R.string.purchase));

            // contentCode must be non-null. An "S" code with an episode sends the episode code, a
            // "P" code with a VOD sends the VOD's own code, and any other case sends contentCode
            // as it is.
            if (contentCode.startsWith("S") && contentInfo instanceof CNVodInfo && ((CNVodInfo) contentInfo).getEpisodeCode() != null) {
                serviceIntent.putExtra("strCode", ((CNVodInfo) contentInfo).getEpisodeCode());
            } else if (contentCode.startsWith("P") && contentInfo instanceof CNVodInfo) {
                serviceIntent.putExtra("strCode", contentInfo.getContentCode());
            } else {
                serviceIntent.putExtra("strCode", contentCode);
            }

            serviceIntent.putExtra("setPage", strBillingPageType);
            startActivityForResult(serviceIntent, activityRequestCode);
        }
    }

    private void move2OfferedBillingActivity(boolean b, CNProductInfo recommendProduct) {
        // A null product or a failed permission check ends the call before any screen opens.
        if (recommendProduct == null || !checkPlayPermission(contentInfo, 2))
            return;

        adultChecked = LoginManager.isAdultVerified();

        Logger.debug(">> move2OfferedBillingActivity()");
        Intent serviceIntent = new Intent(this, CNWebViewActivity.class);
        serviceIntent.putExtra("setTitle", getString(R.string.purchase));
        serviceIntent.putExtra("billid", String.valueOf(recommendProduct.getProductId()));
        // b true requests a "recur" bill and false a "singular" one. Message 1203 passes true and
        // 1202 passes false.
        if (b) {
            serviceIntent.putExtra("billtype", "recur");
        } else {
            serviceIntent.putExtra("billtype", "singular");
        }
        serviceIntent.putExtra("producttype", recommendProduct.getProductType());
        serviceIntent.putExtra("setPage", "recommend_ticket");
        startActivityForResult(serviceIntent, 1018);
    }

    private void moveToLteSettings() {
        Intent intent = new Intent(this, CNSettingLTE3GActivity.class);
        startActivityForResult(intent, 1107);
    }

    private void moveToMyTving() {
        Intent serviceIntent = new Intent(this, CNMyTvingActivity.class);
        serviceIntent.putExtra("setDownload", "Y");
        serviceIntent.putExtra("pageIndex", 3);
        startActivity(serviceIntent);
    }

    private void openPreRollLink() {
        if (playerStateController == null) {
            Logger.warn("-- m_streamingHelper is null");
            return;
        }

        CNStreamingInfo streamingInfo = playerStateController.getStreamingInfo();
        if (streamingInfo == null) {
            Logger.warn("-- streamingInfo is null");
            return;
        }

        String preRollLinkUrl = streamingInfo.getPreRollLinkUrl();
        // An empty link does nothing. A link that no installed app can handle is logged instead of
        // crashing.
        if (!TextUtils.isEmpty(preRollLinkUrl)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(preRollLinkUrl));
                startActivity(intent);

            } catch (ActivityNotFoundException anfe) {
                Logger.error(anfe.getMessage());
            }
        }
    }

    private void moveToMyCatchOn() {
        trackPage(false, "/android/mycatchon_tv/");
        String strUrl = UrlBuilder.MY_CATCH_ON_URL;
        Intent serviceIntent = new Intent(this, CNWebViewActivity.class);
        serviceIntent.putExtra("setURL", strUrl);
        serviceIntent.putExtra("setTitle", getString(R.string.my_catch_on_tv_title));
        serviceIntent.putExtra("setPage", "selfComfirm");
        startActivity(serviceIntent);
    }

    private void moveToSelfConfirm() {
        adultChecked = LoginManager.isAdultVerified();

        String strUrl = UrlBuilder.getSelfConfirmUrl("tvingapp");
        Intent serviceIntent = new Intent(CNPlayerActivity.this, CNWebViewActivity.class);
        serviceIntent.putExtra("setURL", strUrl);
        serviceIntent.putExtra("setTitle", getResources().getString(R.string.self_comfirm));
        serviceIntent.putExtra("setPage", "selfComfirm");
        // CLEAR_TOP is set so that a CNWebViewActivity already in the task is brought forward,
        // with the activities above it cleared.
        serviceIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivityForResult(serviceIntent, 1112);
    }

    public void openSnsLink(String strAppName) {
        String url = "";
        String title = "";
        // Any name other than twitter or facebook still opens the web view, with an empty URL and
        // title.
        if ("twitter".equals(strAppName)) {
            url = UrlBuilder.getSnsLinkUrl("twitter");
            title = "twitter 연결 설정";
        } else if ("facebook".equals(strAppName)) {
            url = UrlBuilder.getSnsLinkUrl("facebook");
            title = "facebook 연결 설정";
        }

        Intent serviceIntent = new Intent(this, CNWebViewActivity.class);
        serviceIntent.putExtra("setURL", url);
        serviceIntent.putExtra("setPage", "SNS_Link_URL");
        serviceIntent.putExtra("setTitle", title);
        startActivity(serviceIntent);
    }

    private void moveToDeviceRegister() {
        Intent webviewIntent = new Intent(this, CNWebViewActivity.class);
        webviewIntent.putExtra("setURL", UrlBuilder.getDeviceRegisterUrl(true));
        webviewIntent.putExtra("setTitle", "기기 등록");
        webviewIntent.putExtra("setPage", "register_device");

        startActivityForResult(webviewIntent, 1109);
    }

    private void moveToBeginnerGuide() {
        Intent intent = new Intent(this, CNBeginnerguidePlayer.class);
        startActivity(intent);
    }

    private void moveToMain() {
        // Playback is stopped only if it is running, before returning to the main screen.
        if (playerLayout != null && playerLayout.isPlaying()) {
            playerLayout.stop();
        }
        Intent intent = new Intent(this, CNMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Message handlers here read only type and code. clcode and flags are carried along for other
     * users.
     */
    public static final class PlayRequest {
        public int type;
        public String code;
        public String clcode;
        public boolean[] flags;
    }

    private void showPlayCover(int backgroundRes, boolean needTranslucent) {
        // The cover views are built only when neither exists and nothing is playing. Otherwise the
        // existing bottom panel is resized, and chatLayout, coverImage and bottomPanel are
        // expected to exist.
        if (chatLayout == null && coverImage == null && playerLayout != null && !playerLayout.isPlaying()) {
            setupCoverView();
        } else {
            applyViewSize(getOrientation(), bottomPanel);
        }

        if (needTranslucent) {
            chatLayout.setVisibility(View.VISIBLE);
        } else {
            chatLayout.setVisibility(View.GONE);
        }

        // The play icon is made visible only when the panel was hidden. If the panel was already
        // showing, the icon keeps its current state.
        if (bottomPanel.getVisibility() != View.VISIBLE) {
            bottomPanel.setVisibility(View.VISIBLE);
            bottomPanel.findViewById(R.id.iv_play_icon).setVisibility(View.VISIBLE);
        }
        coverImage.setImageResource(backgroundRes);
    }

    /**
     * 캐스트 라우트 수에 따라 라우트 버튼을 보이거나 숨긴다.
     */
    private class PlayerRouteCallback extends MediaRouter.Callback {
        /**
         * count tracks the routes reported to this callback. The toolbar is shown when the count
         * goes from 0 to 1 and hidden when it drops back to 0. The media route button is created
         * on first use.
         */
        private int count = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            count++;
            if (count == 1) {
                if (CNPlayerActivity.this.mediaRouteButton == null) {
                    CNPlayerActivity.this.initMediaRouteButton();
                }
                CNPlayerActivity.this.setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            if (--count == 0) {
                CNPlayerActivity.this.setToolbarVisibility(View.GONE);
            }
        }
    }
}
