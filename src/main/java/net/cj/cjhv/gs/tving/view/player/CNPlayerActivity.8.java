package net.cj.cjhv.gs.tving.view.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import java.util.ArrayList;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingSchedule;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.coach.TimeShiftCoachDialog;
import net.cj.cjhv.gs.tving.view.dialog.DialogFactory;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.LiveMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerControl;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

public class CNPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener, CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {

    private TvingPlayerLayout playerLayout;
    private PlayerController playerHelper;
    private CNChannelSelector channelSelector;
    private MiniPlayerFragment miniFragment;
    private boolean contentLoaded;
    private RelativeLayout bottomPanel;
    private ImageView coverImage;
    private boolean backPressLocked;
    private boolean adultBlockPending;
    private boolean fromHelloTvApp;
    private boolean fromWatchOnApp;
    private boolean hideCoverView;
    private String assetId;
    private CNShoppingSchedule shoppingSchedule;
    private boolean fromMyCatchOn;
    private CNPlayListView playListView;
    private CNPlayListView secondPlayListView;
    private CNFullPlayerTvingTalkListView talkListView;
    private CNBaseContentInfo contentInfo;
    private CNChannelInfo channelInfo;
    private String contentCode;
    private CNJsonParser adRequester;
    private CNVodInfo vodInfo2;
    private PlayerController playerStateController;
    private String contentId;
    private ActivityCallbacks baseController;
    private final int requestCode;
    private int contentType;
    private boolean forceReload;
    private boolean bootstrapDone;
    private boolean autoPlay;
    private boolean livePlayRequested;
    private boolean autoAdvanceDisabled;
    private int displayMode;
    private Timer timer;
    private boolean dialogDismissed;
    private boolean broadcastActive;
    private String broadcastKey;
    private boolean castLoginNeeded;
    private CastV3Manager castManager3;
    private String castRouteId;
    private MediaRouteButton mediaRouteButton;
    private CastV3Manager.CastListener castListener2;
    private int castLastPositionMs;

    // Shows the media route button once the first cast route appears and hides it when the last one goes.
    private class RouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
            super.onRouteAdded(router, info);
            // Only the change from zero to one route acts, so the button is created lazily once
            // and later additions do nothing.
            this.routeCount++;
            if (this.routeCount == 1) {
                if (CNPlayerActivity.this.mediaRouteButton == null) {
                    CNPlayerActivity.this.initMediaRouteButton();
                }
                CNPlayerActivity.this.setMediaRouteButtonVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
            super.onRouteRemoved(router, info);
            // Only the change to zero hides the button, so each removal is expected to match an
            // earlier addition.
            this.routeCount--;
            if (this.routeCount == 0) {
                CNPlayerActivity.this.setMediaRouteButtonVisibility(View.GONE);
            }
        }
    }

    public static final class PlayRequest {
        public int type;
        public String code;
        public String clcode;
        public boolean[] flags;
    }

    /**
     * Shown at most once per install: the preference is set to false right after the first
     * showing, and only for a live player that is in time-shift.
     */
    private void showTimeShiftCoachMarkIfNeed() {
        dialogDismissed = false;
        Logger.debug(">> showTimeShiftCoachMarkIfNeed()");
        PlayerData playerData = playerLayout.getPlayerData();
        if (playerData != null && playerData.isTimeShift() && playerData.getPlayerType() == PlayerData.PlayerType.LIVE
                && PrefUtil.getBoolean("PREF_SHOW_PLAYER_TIME_SHIFT_COACH", true)) {
            TimeShiftCoachDialog.create(this, getOrientation()).show();
            PrefUtil.putBoolean("PREF_SHOW_PLAYER_TIME_SHIFT_COACH", false);
        }
    }

    private void showTimeShiftEndConfirmDialog() {
        dialogDismissed = false;
        showMessageDialog(this, 66, 1, getString(R.string.dialog_description_time_shift_end_confirm),
                "\ucde8\uc18c", "\ud655\uc778");
    }

    @Override
    public void showFileErrorBlockPopup() {
        dialogDismissed = false;
        showMessageDialog(this, 17, 0, getString(R.string.file_error_block_popup), "\ud655\uc778", "");
    }

    public void showNeedLoginDialog() {
        showLoginDialog(R.string.dialog_description_need_login);
    }

    public void showLoginDialog(int messageResId) {
        showMessageDialog(this, 3, 1, getString(messageResId), "\ucde8\uc18c", "\ub85c\uadf8\uc778");
    }

    public void showAdultLoginDialog() {
        dialogDismissed = false;
        showMessageDialog(this, 3, 1, getString(R.string.dialog_description_need_adult_login), "\ucde8\uc18c",
                "\ub85c\uadf8\uc778");
    }

    public void showAdultContentsDialog() {
        dialogDismissed = false;
        showMessageDialog(this, 16, 0, getResources().getString(R.string.dialog_description_adult_contents),
                "\ud655\uc778", "");
    }

    public void showAdultContentsNotAllowedDialog() {
        dialogDismissed = false;
        showMessageDialog(this, 67, 0, getResources().getString(R.string.dialog_description_adult_contents_not),
                "\ud655\uc778", "");
    }

    public void showRealNameConfirmDialog() {
        dialogDismissed = false;
        showMessageDialog(this, 18, 1, getResources().getString(R.string.dialog_description_confirm_realname),
                "\ucde8\uc18c", "\ud655\uc778");
    }

    public void showIdentityConfirmDialog() {
        dialogDismissed = false;
        showMessageDialog(this, 18, 1, getResources().getString(R.string.dialog_description_confirm2),
                "\ucde8\uc18c", "\ud655\uc778");
    }

    private void showErrorDialog(String message) {
        dialogDismissed = false;
        showAlertDialog(-54851, message);
    }

    private void showNoticeDialog(String message) {
        dialogDismissed = false;
        showAlertDialog(-1, message);
    }

    private void showAlertDialog(int dialogId, String message) {
        dialogDismissed = false;
        showMessageDialog(this, dialogId, 0, message, "\ud655\uc778", "");
    }

    private void showPurchaseDialog(String message) {
        dialogDismissed = false;
        showMessageDialog(this, 55, 1, message, "\ucde8\uc18c", "\uad6c\ub9e4");
    }

    private void showSettingChangeDialog(int dialogId, String message) {
        // Unlike most dialogs here, this one leaves dialogDismissed as it is.
        showMessageDialog(this, dialogId, 1, message, "\ucde8\uc18c", "\uc124\uc815\ubcc0\uacbd", false, 0, true, false);
    }

    public void showChangeNowDialog(String message) {
        dialogDismissed = false;
        showMessageDialog(this, 22, 1, message, "\ucde8\uc18c", "\uc9c0\uae08 \ubcc0\uacbd");
    }

    public void showCheckNowDialog(String message) {
        dialogDismissed = false;
        showMessageDialog(this, 70, 1, message, "\ub098\uc911\uc5d0 \ud655\uc778", "\uc9c0\uae08 \ud655\uc778");
    }

    private void showOptionDialog(boolean option) {
        dialogDismissed = false;
        DialogFactory.createDialog(this, option).show();
    }

    private void showNoMetaDialog() {
        dialogDismissed = false;
        showMessageDialog(this, 52, 0, getString(R.string.dialog_description_no_meta), "\ud655\uc778", "");
    }

    private void showDisconnectDialog(String message) {
        dialogDismissed = false;
        showMessageDialog(this, 56, 1, message, "\ucde8\uc18c", "\uc5f0\uacb0\ud574\uc81c");
    }

    /**
     * An age of 14 picks the under-14 message; any other value picks the under-19 purchase
     * message.
     */
    private void showUnderAgeDialog(int age) {
        dialogDismissed = false;
        int messageResId = age == 14 ? R.string.dialog_description_udner_14age
                : R.string.dialog_description_udner_19age_for_purchase;
        showMessageDialog(this, 16, 0, getResources().getString(messageResId), "\ud655\uc778", "");
    }

    private void show1080pPurchaseSuggestion() {
        dialogDismissed = false;
        showMessageDialog(this, 72, 1, getString(R.string.suggest_1080p_purchase), "\ucde8\uc18c",
                "\uc774\uc6a9\uad8c \ubcf4\uae30");
    }

    private void showDeviceRegisterSuggestion() {
        dialogDismissed = false;
        showMessageDialog(this, 60, 1, getString(R.string.suggest_device_register), "\ucde8\uc18c",
                "\uae30\uae30\ub4f1\ub85d");
    }

    /**
     * The message depends on contentType, with 0 getting the talk wording and any other type the
     * reply wording.
     */
    private void showDeleteTalkDialog(int talkIndex) {
        dialogDismissed = false;
        this.castLastPositionMs = talkIndex;
        int messageResId = contentType == 0 ? R.string.dialog_delete_tvingtalk
                : R.string.dialog_delete_reply;
        showMessageDialog(this, 31, 1, getResources().getString(messageResId), "\ucde8\uc18c", "\uc0ad\uc81c");
    }

    private void showRadioModeOnTimeShiftDialog() {
        dialogDismissed = false;
        showMessageDialog(this, 64, 1,
                getResources().getString(R.string.dialog_description_radio_mode_enabling_on_timeshift),
                "\ucde8\uc18c", "\ud655\uc778");
    }

    private void showTimeShiftOnRadioModeDialog() {
        dialogDismissed = false;
        showMessageDialog(this, 65, 1,
                getResources().getString(R.string.dialog_description_timeshift_enabling_on_radio_mode),
                "\ucde8\uc18c", "\ud655\uc778");
    }

    private void updateTalkCount(int count) {
        // The mini player is updated only while its fragment is added; the full-screen talk list
        // is updated whenever it exists.
        if (miniFragment != null && miniFragment.isAdded()) {
            miniFragment.updateTalkCount(count);
        }
        if (talkListView != null) {
            talkListView.updateTalkCount(count);
        }
    }

    private void showOptionPopup(boolean option) {
        dialogDismissed = false;
        DialogFactory.showPopup(getCurrentFocus(), option);
    }

    // checkType 0 only checks adult contents; other types also require login and age checks.
    private boolean checkPlayPermission(CNBaseContentInfo info, int checkType) {
        // A null info is never allowed, and no dialog is shown for it.
        boolean allowed = false;
        if (info != null) {
            // Non-adult content passes type 0 without any login. Adult content must pass login,
            // then real name, then adult age, in that order, and only the first failing check
            // shows its dialog.
            if (checkType == 0) {
                if (info.isForAdult()) {
                    if (!LoginManager.isLoggedIn()) {
                        showAdultLoginDialog();
                        return allowed;
                    }
                    if (!LoginManager.isRealNameConfirmed()) {
                        showRealNameConfirmDialog();
                        return allowed;
                    }
                    if (!CNUtility.isAdult()) {
                        showAdultContentsDialog();
                        return allowed;
                    }
                }
                allowed = true;
            } else {
                // Every other type needs login, real-name confirmation and an age over 14, checked
                // in that order.
                boolean userChecked;
                if (!LoginManager.isLoggedIn()) {
                    if (info.isForAdult()) {
                        showAdultLoginDialog();
                    } else {
                        dialogDismissed = false;
                        showNeedLoginDialog();
                    }
                    userChecked = false;
                } else if (!LoginManager.isRealNameConfirmed()) {
                    showIdentityConfirmDialog();
                    userChecked = false;
                } else if (UserUtils.isOver14()) {
                    userChecked = true;
                } else {
                    showUnderAgeDialog(14);
                    userChecked = false;
                }
                // Only type 1 adds the adult-age check. When it fails, the under-19 dialog is
                // shown and allowed stays false.
                if (checkType == 1 && userChecked && info.isForAdult() && !CNUtility.isAdult()) {
                    showUnderAgeDialog(19);
                } else {
                    allowed = userChecked;
                }
            }
        }
        return allowed;
    }

    private boolean checkAdultChannel(CNBaseContentInfo info) {
        boolean allowed = false;
        if (info != null) {
            boolean forAdult;
            // Info that is not a CNChannelInfo fails this cast and lands in the catch, where it
            // counts as not adult and is therefore allowed.
            try {
                CNChannelInfo channel = (CNChannelInfo) info;
                CNBaseContentInfo target = channel;
                // The channel's own adult flag wins. Otherwise program info is checked before
                // movie info, and with neither present the channel's false flag is used again.
                if (!target.isForAdult()) {
                    if (channel.getProgramInfo() != null) {
                        target = channel.getProgramInfo();
                    } else if (channel.getMovieInfo() != null) {
                        target = channel.getMovieInfo();
                    }
                    forAdult = target.isForAdult();
                } else {
                    forAdult = true;
                }
            } catch (Exception e) {
                Logger.warn(e.getMessage());
                forAdult = false;
            }
            // Adult content is blocked if any of login, real name or adult age is missing.
            if (forAdult && (!LoginManager.isLoggedIn() || !LoginManager.isRealNameConfirmed() || !CNUtility.isAdult())) {
                showAdultContentsNotAllowedDialog();
            } else {
                allowed = true;
            }
        }
        return allowed;
    }

    private void onContentInfoReceived(int requestId, String response) {
        // A null response shows the no-meta dialog before any parsing is done.
        if (response == null) {
            showNoMetaDialog();
            return;
        }
        Logger.debug(">> onReceiveContentInfo()");
        if (adRequester == null) {
            adRequester = new CNJsonParser();
        }
        // A 1003 response only stores the channel info; it never reaches playback or the shared
        // contentInfo.
        if (requestId == 1003) {
            channelInfo = adRequester.parseChannelInfo(response);
            return;
        }

        // Loads the cover image of the episode.
        if (requestId == 1017) {
            // The cover URL is tried first, then a URL sized for coverImage, then the plain
            // episode URL. Failures are only logged, and the response still goes on to the content
            // parsing below.
            try {
                CNVodInfo src = adRequester.parseVodInfo(response);
                String epiImageUrl = src.getEpisodeImgUrlCover();
                if (epiImageUrl == null) {
                    epiImageUrl = src.getEpisodeImgUrl(coverImage, true);
                }

                if (epiImageUrl == null) {
                    epiImageUrl = src.getEpisodeImgUrl();
                }

                if (epiImageUrl != null) {
                    ImageLoader.displayImage(epiImageUrl, coverImage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        CNBaseContentInfo requestContentInfo = null;
        // The last entry of the list is the requested content.
        if (requestId == 1900) {
            try {
                ArrayList<CNVodInfo> vodList = adRequester.parseVodList(response);
                if (vodList != null && vodList.size() > 0) {
                    // An empty or unparsable list leaves requestContentInfo null, so the per-type
                    // parsing below is used instead.
                    requestContentInfo = vodList.get(vodList.size() - 1);
                }
            } catch (Exception e) {
                requestContentInfo = null;
            }
        }
        if (requestContentInfo == null) {
            // Live types 0, 7 and 8 share the live parser, 1, 2 and 5 share the VOD parser, and
            // any type without a case leaves the result null.
            switch (contentType) {
                case 0:
                    requestContentInfo = adRequester.parseLiveInfo(response);
                    // Both paths break the same way; only the log line differs.
                    if (isRightFragmentBlocked(requestContentInfo)) {
                        Logger.debug("2017.02.03 XQZ Block Right Fragment");
                        break;
                    }
                    Logger.debug("2017.02.03 XQZ enable Right Fragment");
                    break;
                case 1:
                case 2:
                case 5:
                    requestContentInfo = adRequester.parseVodInfo(response);
                    break;
                case 3:
                    requestContentInfo = adRequester.parseRadioInfo(response);
                    break;
                case 6:
                    requestContentInfo = adRequester.parseMovieInfo(response);
                    break;
                case 7:
                case 8:
                    requestContentInfo = adRequester.parseLiveInfo(response);
                    break;
                default:
                    break;
            }
        }
        // in case of asking meta data with content code
        if (requestId == 1108 && requestContentInfo != null) {
            String programCode = null;
            try {
                // Non-VOD content fails this cast, leaves programCode null, and continues as a
                // normal result.
                programCode = ((CNVodInfo) requestContentInfo).getProgramCode();
            } catch (Exception e) {
            }
            if (programCode != null) {
                // The program request takes over here, so contentInfo and playback are left
                // untouched by this response.
                requestProgramContent(programCode);
                return;
            }
        }

        if (requestContentInfo != null) {

            if (contentInfo != null) {
                Logger.debug("CONTENT INTO EQUAL TO NEW ONE : " + contentInfo.equals(requestContentInfo));
            }

            // A clip counts as changed, but it must carry a content code. Between two VODs,
            // playback restarts only when both the program code and the program name differ;
            // otherwise the mini player is refreshed in place. Any exception counts as changed.
            boolean isContentChanged;
            try {
                if (requestContentInfo instanceof CNClipInfo) {
                    if (requestContentInfo.getContentCode() == null) {
                        showErrorDialog(getString(R.string.dialog_description_no_meta));
                        return;
                    }
                    isContentChanged = true;
                } else if (requestContentInfo instanceof CNVodInfo && contentInfo instanceof CNVodInfo) {
                    CNVodInfo newVod = (CNVodInfo) requestContentInfo;
                    CNVodInfo currentVod = (CNVodInfo) contentInfo;
                    isContentChanged = !newVod.getProgramCode().equals(currentVod.getProgramCode())
                            && !newVod.getProgramName().equals(currentVod.getProgramName());
                    if (miniFragment instanceof MiniPlayerControl) {
                        miniFragment.setContentType(contentType);
                        miniFragment.setContentInfo(newVod);
                        ((MiniPlayerControl) miniFragment).refreshInfo();
                    }
                } else {
                    isContentChanged = true;
                }
            } catch (Exception e) {
                isContentChanged = true;
            }

            // When permission fails, a first result is still kept so contentInfo is not left null;
            // an existing contentInfo is never replaced by a refused one.
            if (!checkContentPermission(requestContentInfo)) {
                if (contentInfo == null)
                    contentInfo = requestContentInfo;
                return;
            }

            contentInfo = requestContentInfo;
            if (isMiniVisible() || playerLayout == null) {
                attachMiniPlayer(true);
            }

            // A pending cast login forces one restart, and the flag is cleared so that it applies
            // only once.
            if (castLoginNeeded) {
                isContentChanged = true;
            }
            castLoginNeeded = false;

            if (forceReload || isContentChanged) {
                // Playback starts 300 ms later, on the looper of the thread that created this
                // Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CNPlayerActivity.this.startPlayback();
                    }
                }, 300L);
            } else {
                if (contentInfo != null) {
                    if (contentInfo instanceof CNChannelInfo) {
                        CNChannelInfo channel = (CNChannelInfo) contentInfo;
                        miniFragment.setFavorite(channel.isFavorite());
                        updateFavoriteState(channel.isFavorite());
                        CNVodInfo includingContent = channel.getIncludingContent();
                        if (includingContent != null) {
                            miniFragment.setFanContent(includingContent.isFanContent());
                            updateFanState(includingContent.isFanContent());
                        }
                    } else {
                        if (miniFragment != null) {
                            miniFragment.setFanContent(contentInfo.isFanContent());
                        }
                        updateFanState(contentInfo.isFanContent());
                    }
                }
            }

            // The state controller gets the new info in both the restart and the refresh case.
            playerStateController.setContentInfo(contentInfo);
            if (playerLayout != null && playerLayout.isShowingController()) {
                playerLayout.hideController();
            }

            // For 1000, live types 0, 7 and 8 always go straight to the full player. Other types
            // play in the full player only once after bootstrap when autoPlay is off, and
            // otherwise get the mini player (orientation 1) or the cover view.
            if (requestId == 1000) {
                if (contentType != 0 && contentType != 7 && contentType != 8) {
                    if (bootstrapDone && !autoPlay) {
                        preparePlayerView();
                        playInFullPlayer();
                        // Cleared so that the bootstrap play happens only once.
                        bootstrapDone = false;
                    } else if (getOrientation() == 1) {
                        setupMiniPlayer();
                    } else {
                        try {
                            if (coverImage != null) {
                                coverImage.setImageResource(R.drawable.img_default_horizontal);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        prepareCoverView();
                        initBottomView();
                    }
                } else {
                    preparePlayerView();
                    playInFullPlayer();
                }
            }
            // autoPlay is cleared after every accepted content, whatever path was taken.
            autoPlay = false;

            // VOD types 1 and 5 are tracked as program name, underscore, episode name, for example
            // "ShowA" and "Ep3" give "ShowA_Ep3". Live types and type 2 use the content name, and
            // other types are not tracked. The casts assume contentInfo is a CNVodInfo for types 1
            // and 5.
            if (contentType == 1 || contentType == 5) {
                EventTracker.trackScreen(((CNVodInfo) contentInfo).getProgramName() + "_" + ((CNVodInfo) contentInfo).getEpisodeName());
                sendAnalytics();
                CNApplication.getGaLogList().add(((CNVodInfo) contentInfo).getProgramName() + "_" + ((CNVodInfo) contentInfo).getEpisodeName());
                Logger.debug("ga log : " + ((CNVodInfo) contentInfo).getProgramName() + "_" + ((CNVodInfo) contentInfo).getEpisodeName());
            } else if (contentType == 0 || contentType == 8 || contentType == 7) {
                EventTracker.trackScreen(contentInfo.getName());
                sendAnalytics();
                CNApplication.getGaLogList().add(contentInfo.getName());
                Logger.debug("ga log : " + contentInfo.getName());
            } else if (contentType == 2) {
                EventTracker.trackScreen(contentInfo.getName());
                sendAnalytics();
                CNApplication.getGaLogList().add(contentInfo.getName());
                Logger.debug("ga log : " + contentInfo.getName());
            }
        } else {
            // With nothing parsed, a catch-on request still plays a channel built from contentCode
            // alone.
            if (fromMyCatchOn) {
                setupMiniPlayer();
                attachCatchOnMiniPlayer();
                CNChannelInfo channelInfo = new CNChannelInfo();
                channelInfo.setChannelCode(contentCode);
                contentInfo = channelInfo;
                startPlayback();
                return;
            }
            // A live TV play request with no meta likewise falls back to a bare channel, adding
            // the channel home URL from the intent when one is present.
            if (requestId == 1000 && contentType == 8) {
                Logger.debug("REQ_CONTENT_INFO_WITH_PLAY, CONTENT_TYPE_LIVE_TV");
                CNChannelInfo channelInfo = new CNChannelInfo();
                channelInfo.setChannelCode(contentCode);
                String chHomeMUrl = getIntent().getStringExtra("CONTENT_CH_HOME_URL");
                if (!TextUtils.isEmpty(chHomeMUrl)) {
                    channelInfo.setChHomeMUrl(chHomeMUrl);
                }
                contentInfo = channelInfo;
                livePlayRequested = true;
                startPlayback();
            } else {
                Logger.error("there is no content info....");
                showErrorDialog(getString(R.string.dialog_no_content_info));
            }
        }

        // This runs after every branch, fallbacks included, so the surface security always follows
        // the DRM flag of the final contentInfo. It is applied only on API 17 and up.
        if (contentInfo != null) {
            try {
                if (playerLayout != null && Build.VERSION.SDK_INT >= 17) {
                    if (contentInfo.isDRM()) {
                        playerLayout.setSecureSurfaceView(true);
                    } else {
                        playerLayout.setSecureSurfaceView(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void playInFullPlayer() {
        // While casting a clip, the casting view is shown instead of the local player.
        if (AppConfig.castEnabled && castManager3 != null) {
            try {
                if (castManager3.getCurrentSession() != null && contentType == 7) {
                    showCastingView();
                    return;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        // The bottom panel is hidden, the player shown and its data reset before the stream
        // request. Failures here are only logged, and the request is still sent.
        try {
            if (bottomPanel != null && bottomPanel.getVisibility() == View.VISIBLE) {
                bottomPanel.setVisibility(View.GONE);
            }

            if (playerLayout != null) {
                playerLayout.setVisibility(View.VISIBLE);
                playerLayout.getPlayerData().reset();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        requestStreamingPlay2(contentInfo, castRouteId);
    }

    private void stopCastingAndPlay() {
        // The local player and casting are stopped only when both exist. The rest matches
        // playInFullPlayer without the casting-view check.
        if (castManager3 != null && playerLayout != null) {
            playerLayout.stopPlayer();
            castManager3.stopCasting();
        }

        try {
            if (bottomPanel != null && bottomPanel.getVisibility() == View.VISIBLE) {
                bottomPanel.setVisibility(View.GONE);
            }
            if (playerLayout != null) {
                playerLayout.setVisibility(View.VISIBLE);
                playerLayout.getPlayerData().reset();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        requestStreamingPlay2(contentInfo, castRouteId);
    }

    private void attachCatchOnMiniPlayer() {
        int contentType = this.contentType;
        CNBaseContentInfo previousInfo = null;
        MiniPlayerFragment miniPlayerFragment;
        // Only content type 0 gets a mini player here; for any other type this method changes
        // nothing.
        if (contentType != 0) {
            miniPlayerFragment = null;
        } else {
            miniPlayerFragment = new LiveMiniPlayerFragment();
            hidePlayerLayout();
        }

        if (miniPlayerFragment != null) {
            if (miniPlayerFragment instanceof MiniPlayerControl) {
                previousInfo = ((MiniPlayerControl) miniPlayerFragment).getContentInfo();
            }
            // contentInfo is replaced by a bare channel with contentCode, named "CATCH_ON", before
            // the fragment receives it.
            this.contentInfo = new CNChannelInfo();
            ((CNChannelInfo) this.contentInfo).setChannelCode(contentCode);
            this.contentInfo.setName("CATCH_ON");

            miniPlayerFragment.setContentType(this.contentType);
            miniPlayerFragment.setContentInfo(this.contentInfo);

            // The new fragment goes into the bottom mini player container, and the transaction is
            // committed right away.
            FragmentTransaction ft = getSupportFragmentManager().a();
            ft.b(R.id.fl_mini_player_bottom, miniPlayerFragment);
            ft.d();

            // Cleared so that content is treated as not loaded for the new fragment.
            contentLoaded = false;
            if (previousInfo != null && previousInfo instanceof CNVodInfo && this.contentInfo instanceof CNVodInfo
                    && previousInfo.getContentCode().equals(this.contentInfo.getContentCode())) {
                ((MiniPlayerControl) miniPlayerFragment).reloadDetail();
            }
            miniPlayerFragment.setControllerVisibility(View.GONE);
            // The field is set last, after type, info and controller visibility have been applied
            // to the fragment.
            miniFragment = miniPlayerFragment;
        }
    }
}
