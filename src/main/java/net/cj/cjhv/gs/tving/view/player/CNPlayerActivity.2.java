package net.cj.cjhv.gs.tving.view.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.dravomex.castlib.listener.MetadataListener;
import com.google.android.gms.cast.MediaInfo;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.ButtonClickListener;
import com.ralromex.player.listener.CheckContentListener;
import com.ralromex.player.listener.GestureListener;
import com.ralromex.player.listener.RadioModeListener;
import com.ralromex.player.listener.TimeShiftListener;
import com.ralromex.player.listener.ToolbarVisibilityListener;
import com.ralromex.player.util.PlayerLog;
import com.ralromex.player.toolbar.ToolbarController;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.api.BannerDataManager;
import net.cj.cjhv.gs.tving.api.ContentApi;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.ObjectCallback;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.customview.CNVerticalSelector;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNRecommanedVod;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.dialog.TimeShiftDialog;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

public class CNPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener,
        CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {
    /**
     * Static, so one value is shared by every instance of the activity in the process.
     */
    private static int lastKnownMode = -1;
    /**
     * Static and atomic, so one flag is shared by every instance and can be read from any thread.
     */
    private static AtomicBoolean castActiveFlag = new AtomicBoolean(false);
    private TvingPlayerLayout playerLayout;
    private TextView adRemainTextView;
    private TextView adSkipTextView;
    private LinearLayout skipAdLayout;
    private LinearLayout adLinkLayout;
    private LinearLayout skipOpeningLayout;
    private PlayerController adPlayerController;
    private TvingPlayerLayout adPlayerLayout;
    private RelativeLayout adPlayerContainer;
    private FrameLayout fullViewContainer;
    private CNChannelSelector channelSelector;
    private MiniPlayerFragment miniFragment;
    private View backToHelloTvView;
    private boolean startTimeShiftOnPlay;
    private ImageView checkContentImage;
    private RelativeLayout coverLayout;
    private boolean screenLocked;
    private boolean playbackStopped;
    private boolean fromWatchOnApp;
    private boolean autoAdvanceDisabled;
    private String lastContentTitle;
    private CNPlayListView playListView;
    private RelativeLayout fullViewPanel;
    private CNFullPlayerTvingTalkNotice tvingTalkNotice;
    private boolean autoNextDisabled;
    private CNBaseContentInfo contentInfo;
    private CNChannelInfo nextChannelInfo;
    private String contentCode;
    private BannerDataManager bannerDataManager;
    private ContentApi contentApi;
    private CNJsonParser apiClient;
    private CNVodInfo relatedVodInfo;
    private CNVodInfo nextEpisodeInfo;
    private PlayerController playerController;
    private String clipCode;
    private String pendingResolutionTag;
    private CNNetworkStateChangeReceiver networkReceiver;
    /**
     * These type constants hold 0, 1 and 2. The code below compares contentType with literals, so
     * any change here must be matched there.
     */
    private final int typeChannel;
    private final int typeVod;
    private final int typeMovie;
    private int contentType;
    private boolean initialized;
    private boolean resumed;
    private boolean paused;
    private boolean castConnected;
    private boolean adultChecked;
    private int adTotalDuration;
    private boolean adScheduled;
    private Timer hideTimer;
    private Timer quartileLogTimer;
    private Timer skipTimer;
    private SkipRemainTimer skipRemainTask;
    private long lastAdTime;
    /**
     * These are the Message.what values that uiHandler switches on.
     */
    private final int msgAdNoticeShow;
    private final int msgAdNoticeHide;
    private final int msgResumeAfterAd;
    private final int msgSelectorShow;
    private final int msgSelectorHide;
    private int adPlayCount;
    private CNMezzoADBucket adBucket;
    private boolean adStartLogged;
    private boolean playbackAllowed;
    private boolean tvingTalkOpened;
    private int skipOpeningSeconds;
    private boolean castPending;
    private String lastCastCode;
    private int screenMode;
    private boolean radioMode;
    private boolean helloTvAvailable;
    private boolean castRequested;
    private String coverImageUrl;
    private CastV3Manager castManager;
    private ObjectCallback analyticsCallback;
    private String castDeviceName;
    private ActivityHelper activityHelper;
    private boolean castSessionActive;
    private MediaRouteButton castButton;
    private CastV3Manager.PlayerCallback castCallback;
    private boolean castStarted;
    private int lastCastPosition;
    private ResultCallback<String> apiCallback;
    private CheckContentListener checkContentListener;
    private ButtonClickListener buttonClickListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private RadioModeListener radioModeListener;
    private TimeShiftListener timeShiftListener;
    private GestureListener gestureListener;
    private CNVerticalSelector.SelectedListener channelSelectListener;
    private View.OnClickListener clickListener;
    private ToolbarVisibilityListener toolbarVisibilityListener;
    private PlayerController.StreamingListener streamingListener;
    private DownloadManager.DownloadListener downloadListener;
    private MetadataListener castMetadataListener;
    private PlayerController.StreamingListener playListAdListener;
    private AdBucketListener adBucketListener;
    private Handler uiHandler;
    private Handler messageHandler;

    // 캐스트 라우트가 처음 발견되면 캐스트 버튼을 보이고, 모두 사라지면 감춤
    private class RouteCallback extends MediaRouter.Callback {
        /**
         * Counts routes currently known to this callback. It assumes add and remove calls come in
         * balanced pairs.
         */
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
            super.onRouteAdded(router, info);
            // Only the change from 0 to 1 route shows the button (VISIBLE, 0), and it is created
            // on first need. Further routes do not touch it.
            if (++routeCount == 1) {
                if (CNPlayerActivity.this.castButton == null) {
                    CNPlayerActivity.this.createMediaRouteButton();
                }
                CNPlayerActivity.this.setCastButtonVisibility(0);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
            super.onRouteRemoved(router, info);
            // Only the change back to 0 routes hides the button (GONE, 8).
            if (--routeCount == 0) {
                CNPlayerActivity.this.setCastButtonVisibility(8);
            }
        }
    }

    /**
     * Plain holder with public fields and no checks. Any field can be null.
     */
    public static final class PendingPlayRequest {
        public int type;
        public String code;
        public String subCode;
        public boolean[] flags;
    }

    public CNPlayerActivity() {
        typeChannel = 0;
        typeVod = 1;
        typeMovie = 2;
        // -1 means no content type has been set yet.
        contentType = -1;
        initialized = false;
        resumed = false;
        paused = false;
        castConnected = false;
        adultChecked = false;
        adTotalDuration = 0;
        adScheduled = false;
        hideTimer = null;
        quartileLogTimer = null;
        skipTimer = null;
        skipRemainTask = null;
        lastAdTime = -1L;
        msgAdNoticeShow = 0;
        msgAdNoticeHide = 1;
        msgResumeAfterAd = 2;
        msgSelectorShow = 3;
        msgSelectorHide = 4;
        adPlayCount = 0;
        adBucket = null;
        adStartLogged = false;
        // Starts true and is cleared by a streaming error.
        playbackAllowed = true;
        tvingTalkOpened = false;
        skipOpeningSeconds = 0;
        castPending = false;
        lastCastCode = "";
        screenMode = 1;
        radioMode = false;
        helloTvAvailable = false;
        castRequested = false;
        coverImageUrl = null;
        castManager = null;
        analyticsCallback = new ObjectCallback() {
            @Override
            public void onResult(Object value) {
                AnalyticsTracker.trackScreen((String) value);
            }
        };
        castDeviceName = "";
        activityHelper = null;
        castSessionActive = false;
        castButton = null;
        // Callbacks for CastV3Manager. Each one checks playerLayout for null where it uses it, and
        // catches exceptions so a cast event cannot crash the activity.
        castCallback = new CastV3Manager.PlayerCallback() {
            @Override
            public boolean isPlaying() {
                try {
                    if (CNPlayerActivity.this.playerLayout != null) {
                        return CNPlayerActivity.this.playerLayout.isPlaying();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void pause() {
                try {
                    if (CNPlayerActivity.this.playerLayout != null) {
                        CNPlayerActivity.this.playerLayout.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void stop() {
                try {
                    if (CNPlayerActivity.this.playerLayout != null) {
                        Logger.debug("<<<<<< LPCI.stop - playerLayout.stop called.");
                        CNPlayerActivity.this.playerLayout.stop();
                        CNPlayerActivity.this.playerLayout.setLoadingVisibility(8);
                        CNPlayerActivity.this.showStoppedState();
                    } else {
                        Logger.debug("<<<<<< LPCI.stop - playerLayout is NULL.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int getLastPosition() {
                try {
                    if (CNPlayerActivity.this.playerLayout != null) {
                        return CNPlayerActivity.this.playerLayout.getLastPosition();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }

            @Override
            public Object getPlayList() {
                // The list holds the controller's current content first and contentInfo second. So
                // it can have two entries, and the second is added even when contentInfo is null.
                List list = new ArrayList<>();
                if (CNPlayerActivity.this.playerController != null) {
                    try {
                        list.add(CNPlayerActivity.this.playerController.getCurrentContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                list.add(CNPlayerActivity.this.contentInfo);
                return list;
            }

            @Override
            public void onRequestMiniController() {
                Logger.debug("<<<<<< CNPlayerActivity.requestMiniController");
                try {
                    CNPlayerActivity.this.invalidateOptionsMenu();
                    // The player is created first if needed, because prepareCastMode and the
                    // toolbar call below use playerLayout.
                    if (CNPlayerActivity.this.playerLayout == null) {
                        CNPlayerActivity.this.createPlayer();
                    }
                    CNPlayerActivity.this.prepareCastMode();
                    if (CNPlayerActivity.this.getScreenOrientation() != 1) {
                        Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
                        CNPlayerActivity.this.toggleOrientation();
                    }
                    CNPlayerActivity.this.playerLayout.getToolbarController().setControlsVisibility(false, true, true);
                    // This lookup only logs whether the mini controller view exists. It changes
                    // nothing.
                    if (CNPlayerActivity.this.findViewById(net.cj.cjhv.gs.tving.R.id.cast_mini_controller) != null) {
                        Logger.debug("<<<<<< mini controller is not null.");
                    } else {
                        Logger.debug("<<<<<< mini controller is NULL.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCastFinished() {
                CNPlayerActivity.this.invalidateOptionsMenu();
                try {
                    if (CNPlayerActivity.this.playerLayout == null) {
                        CNPlayerActivity.this.createPlayer();
                    }
                    if (CNPlayerActivity.this.playerLayout != null) {
                        // Local playback is restored before the controls. Channel types 0 and 7
                        // get the channel controls; every other type gets the VOD controls.
                        CNPlayerActivity.this.playerLayout.restoreLocalPlayback();
                        CNPlayerActivity.this.playerLayout.getToolbarController().setCastMode(true);
                        if (CNPlayerActivity.this.contentType == 0 || CNPlayerActivity.this.contentType == 7) {
                            CNPlayerActivity.this.playerLayout.getToolbarController().setChannelControlsVisibility(0);
                        } else {
                            CNPlayerActivity.this.playerLayout.getToolbarController().setVodControlsVisibility(0);
                        }
                        CNPlayerActivity.this.playerLayout.refreshLayout();
                        if (CNPlayerActivity.this.castManager != null) {
                            int position = CNPlayerActivity.this.castManager.getLastPosition();
                            Logger.debug("<<<<<< Cast finished. Set position to : " + position);
                            // When casting has stopped, local playback resumes at the last cast
                            // position. PRE auth and AD or PREVIEW content restart from 0. A
                            // position of 0 or less causes no seek.
                            if (!CNPlayerActivity.this.castManager.getCastingState().get()) {
                                // 미리보기/광고/선공개 콘텐츠는 처음부터 재생
                                if (CNPlayerActivity.this.playerController != null && CNPlayerActivity.this.playerController.getStreamingInfo() != null) {
                                    CNStreamingInfo info = CNPlayerActivity.this.playerController.getStreamingInfo();
                                    // A null auth or content type throws here. The outer catch
                                    // only logs it, and no seek is made.
                                    if (info.getAuthType().equals("PRE") || info.getContentType().equals("AD")
                                            || info.getContentType().equals("PREVIEW")) {
                                        position = 0;
                                    }
                                }
                                if (position > 0) {
                                    CNPlayerActivity.this.playerLayout.seekTo(position);
                                }
                            } else {
                                // While the cast state is still set, the local player is stopped
                                // and its progress reset. The cover image is shown, or the default
                                // image when there is no cover URL. The casting state is cleared
                                // afterwards.
                                String imageUrl = CNPlayerActivity.this.getCoverImageUrl();
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    CNPlayerActivity.this.showCoverImage(imageUrl, false);
                                } else {
                                    CNPlayerActivity.this.showPlayIcon(net.cj.cjhv.gs.tving.R.drawable.img_no_movie_default, false);
                                }
                                try {
                                    CNPlayerActivity.this.playerLayout.stop();
                                    CNPlayerActivity.this.playerLayout.getToolbarController().resetProgress();
                                    CNPlayerActivity.this.playerLayout.getToolbarController().getProgressController().reset();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                CNPlayerActivity.this.castManager.setCastingState(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCastMessage(String key, String value) {
                if (CNPlayerActivity.this.playerController != null) {
                    CNPlayerActivity.this.playerController.sendCastMessage(key, value);
                }
            }

            @Override
            public void onSessionEnded() {
                CNPlayerActivity.this.handleCastDisconnect();
            }

            @Override
            public CNStreamingInfo getStreamingInfo() {
                try {
                    // Any failure, including a null playerController, is logged and reported as
                    // null info.
                    return CNPlayerActivity.this.playerController.getStreamingInfo();
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                    return null;
                }
            }

            @Override
            public void onRequestMiniMode() {
                if (CNPlayerActivity.this.getScreenOrientation() != 1) {
                    Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
                    CNPlayerActivity.this.resetFullViewState();
                    CNPlayerActivity.this.resetSideMenus();
                    if (CNPlayerActivity.this.playerLayout != null) {
                        CNPlayerActivity.this.playerLayout.refreshLayout();
                    }
                    CNPlayerActivity.this.toggleOrientation();
                }
            }

            @Override
            public void onContentEnded() {
                try {
                    if (CNPlayerActivity.this.playerLayout != null) {
                        CNPlayerActivity.this.playerLayout.showPlayEndState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onContentChanged(CNStreamingInfo streamingInfo, CNBaseContentInfo baseInfo) {
                if (CNPlayerActivity.this.playerController != null) {
                    CNPlayerActivity.this.playerController.setCastContent(streamingInfo, baseInfo);
                    // playerLayout is used here without a null check. Only playerController is
                    // checked before it.
                    CNPlayerActivity.this.playerLayout.refreshLayout();
                    CNPlayerActivity.this.playerLayout.startPlayback();
                }
            }

            @Override
            public void onPlayTimeChanged() {
                if (CNPlayerActivity.this.playerLayout != null) {
                    try {
                        // A change of play time leaves live mode on the toolbar, and PL00014 is
                        // tracked every time.
                        CNPlayerActivity.this.playerLayout.getToolbarController().setLiveMode(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AnalyticsTracker.trackEvent(CNPlayerActivity.this.contentType, CNPlayerActivity.this.contentCode + "/PL00014");
            }

            @Override
            public void onMessage(String message) {
                CNPlayerActivity.this.handleCastMessage(message);
            }
        };
        castStarted = false;
        lastCastPosition = -1;
        apiCallback = new ResultCallback<String>() {
            @Override
            public void onResult(int requestId, String result) {
                Logger.debug(">> process");
                // A null result is ignored for every request id.
                if (result != null) {
                    // Ids 1000, 1900, 1002, 1003 and 1108 all end in onContentInfoReceived. 1002,
                    // 1003 and 1108 get there by breaking out of the switches.
                    if (requestId != 1000) {
                        if (requestId == 1900) {
                            CNPlayerActivity.this.onContentInfoReceived(requestId, result);
                            return;
                        }
                        switch (requestId) {
                            case 1002:
                            case 1003:
                                break;
                            case 1004:
                                CNPlayerActivity.this.onClipOriginReceived(result);
                                return;
                            case 1005:
                            case 1006:
                                CNPlayerActivity.this.onContentError(requestId, result);
                                return;
                            case 1007:
                            case 1008:
                                CNPlayerActivity.this.onRelatedContentError(requestId, result);
                                return;
                            case 1009:
                            case 1010:
                                CNPlayerActivity.this.onEpisodeError(requestId, result);
                                return;
                            case 1011:
                                CNPlayerActivity.this.onRelatedClipsReceived(result);
                                return;
                            case 1012:
                                CNPlayerActivity.this.onNextProgramInfoReceived(requestId, result);
                                return;
                            // Any id not listed in either switch is dropped without a callback.
                            default:
                                switch (requestId) {
                                    case 1107:
                                        {
                                            // For 1107, the current content code from the
                                            // recommendation is used. If parsing fails or the code
                                            // is missing, the activity's own contentCode is used.
                                            // The content info is then requested again under id
                                            // 1000, which comes back through this same callback.
                                            String contentCode;
                                            if (result != null) {
                                                CNRecommanedVod vod = CNPlayerActivity.this.apiClient.parseRecommendedVod(result);
                                                if (vod != null) {
                                                    CNVodInfo currentInfo = vod.getCurrentInfo();
                                                    try {
                                                        contentCode = currentInfo.getContentCode();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        contentCode = null;
                                                    }
                                                    if (contentCode == null) {
                                                        contentCode = CNPlayerActivity.this.contentCode;
                                                    }
                                                } else {
                                                    contentCode = CNPlayerActivity.this.contentCode;
                                                }
                                            } else {
                                                contentCode = CNPlayerActivity.this.contentCode;
                                            }
                                            CNPlayerActivity.this.requestContentInfo(1000, CNPlayerActivity.this.contentType, contentCode);
                                            return;
                                        }
                                    // 1108 breaks this switch and then the outer one at the next
                                    // break, so it reaches onContentInfoReceived.
                                    case 1108:
                                        break;
                                    default:
                                        return;
                                }
                                break;
                        }
                    }
                    CNPlayerActivity.this.onContentInfoReceived(requestId, result);
                }
            }
        };
        checkContentListener = new CheckContentListener() {
            @Override
            public void onCheckContent(ImageView view) {
                Logger.debug(">> onCheckContent()");
                if (CNPlayerActivity.this.contentInfo == null) {
                    return;
                }
                CNPlayerActivity.this.checkContentImage = view;
                if (CNPlayerActivity.this.contentInfo instanceof CNClipInfo) {
                    CNPlayerActivity.this.requestClipsOriginal();
                } else if (CNPlayerActivity.this.contentInfo instanceof CNVodInfo || CNPlayerActivity.this.contentType == 7) {
                    CNPlayerActivity.this.requestNextVodInfo((CNVodInfo) CNPlayerActivity.this.contentInfo);
                }
            }
        };
        buttonClickListener = new ButtonClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug(">> OnButtonClickListener::onClick() view's id : " + view.getId());
                int id = view.getId();
                // Two labels route every quality button. The 1080 buttons (btn_quality_1080 and
                // player_quality_btn_fullhd) break out of qualityPayCheck and reach the pay check
                // at the end of the method. Every other quality button breaks out of qualityChange
                // and reaches the plain resolution change. All other ids return inside the
                // switches.
                qualityPayCheck: {
                    // The 270 to 720 buttons end with a bare break, which leaves this switch just
                    // as "break qualityChange" does. Both land on the unconditional
                    // changeResolution call after the switches.
                    qualityChange: switch (id) {
                        case net.cj.cjhv.gs.tving.R.id.btn_quality_1080:
                            break qualityPayCheck;
                        case net.cj.cjhv.gs.tving.R.id.btn_quality_270:
                        case net.cj.cjhv.gs.tving.R.id.btn_quality_360:
                        case net.cj.cjhv.gs.tving.R.id.btn_quality_480:
                        case net.cj.cjhv.gs.tving.R.id.btn_quality_540:
                        case net.cj.cjhv.gs.tving.R.id.btn_quality_720:
                            break;
                        default:
                            switch (id) {
                                case net.cj.cjhv.gs.tving.R.id.ll_call_consultant:
                                    CNPlayerActivity.this.handleShoppingAction(1);
                                    CNPlayerActivity.this.trackClickEvent(true, "/callorder/" + CNPlayerActivity.this.contentCode);
                                    return;
                                case net.cj.cjhv.gs.tving.R.id.ll_call_outo_order:
                                    CNPlayerActivity.this.handleShoppingAction(0);
                                    CNPlayerActivity.this.trackClickEvent(true, "/autoorder/" + CNPlayerActivity.this.contentCode);
                                    return;
                                default:
                                    {
                                        // nextType starts at 2. Only full_next_btn changes it, and
                                        // the value is passed to changePlayingContent as the
                                        // content type.
                                        int nextType = 2;
                                        switch (id) {
                                            case net.cj.cjhv.gs.tving.R.id.ll_go_shoppingmall:
                                                CNPlayerActivity.this.handleShoppingAction(2);
                                                CNPlayerActivity.this.trackClickEvent(true,
                                                        "/shoppingmall/" + CNPlayerActivity.this.contentCode);
                                                return;
                                            case net.cj.cjhv.gs.tving.R.id.ll_go_shoppingmall_for_vod:
                                                CNPlayerActivity.this.handleShoppingAction(2);
                                                if (CNPlayerActivity.this.contentInfo != null
                                                        && CNPlayerActivity.this.contentInfo instanceof CNShoppingItem) {
                                                    String channelCode = ((CNShoppingItem) CNPlayerActivity.this.contentInfo)
                                                            .getChannelCode();
                                                    CNPlayerActivity.this.trackClickEvent(true, "/shoppingmall/" + channelCode);
                                                }
                                                return;
                                            default:
                                                switch (id) {
                                                    case net.cj.cjhv.gs.tving.R.id.ll_skip_mid_roll_layout:
                                                        Logger.debug("<<<<<< CommertialBreak - SKIP Button pressed.");
                                                        CNPlayerActivity.this.skipMidRoll();
                                                        return;
                                                    case net.cj.cjhv.gs.tving.R.id.ll_skip_openning_layout:
                                                        // Seeks only for a positive skip point, but the skip
                                                        // layout is hidden (GONE, 8) either way.
                                                        if (CNPlayerActivity.this.skipOpeningSeconds > 0) {
                                                            CNPlayerActivity.this.playerLayout.getToolbarController()
                                                                    .seekToSeconds(CNPlayerActivity.this.skipOpeningSeconds);
                                                            CNPlayerActivity.this.playerLayout.getToolbarController().updateProgress();
                                                        }
                                                        CNPlayerActivity.this.skipOpeningLayout.setVisibility(8);
                                                        return;
                                                    default:
                                                        switch (id) {
                                                            case net.cj.cjhv.gs.tving.R.id.player_play_btn:
                                                                {
                                                                    Logger.debug("-- cliked play/pause button. is playing? : "
                                                                            + CNPlayerActivity.this.playerLayout.isPlaying());
                                                                    // isPlaying is read once for the flag and again for
                                                                    // the event code. Both follow whatever state the
                                                                    // layout reports while this listener runs.
                                                                    CNPlayerActivity.this.playbackStopped = !CNPlayerActivity.this.playerLayout.isPlaying();
                                                                    CNPlayerActivity.this.trackClickEvent(true, "/playpause");
                                                                    String eventCode = CNPlayerActivity.this.playerLayout.isPlaying() ? "/PL00001"
                                                                            : "/PL00002";
                                                                    AnalyticsTracker.trackEvent(CNPlayerActivity.this.contentType,
                                                                            CNPlayerActivity.this.contentCode + eventCode);
                                                                    return;
                                                                }
                                                            case net.cj.cjhv.gs.tving.R.id.player_popup_btn:
                                                                CNPlayerActivity.this.trackClickEvent(true, "/popup");
                                                                AnalyticsTracker.trackEvent(CNPlayerActivity.this.contentType,
                                                                        CNPlayerActivity.this.contentCode + "/PL00009");
                                                                return;
                                                            default:
                                                                switch (id) {
                                                                    case net.cj.cjhv.gs.tving.R.id.player_quality_btn:
                                                                        // The quality menu button itself does nothing here.
                                                                        // Only the individual quality entries change
                                                                        // resolution.
                                                                        return;
                                                                    case net.cj.cjhv.gs.tving.R.id.player_quality_btn_fullhd:
                                                                        break qualityPayCheck;
                                                                    case net.cj.cjhv.gs.tving.R.id.player_quality_btn_hd:
                                                                    case net.cj.cjhv.gs.tving.R.id.player_quality_btn_high:
                                                                    case net.cj.cjhv.gs.tving.R.id.player_quality_btn_low:
                                                                    case net.cj.cjhv.gs.tving.R.id.player_quality_btn_low_270:
                                                                    case net.cj.cjhv.gs.tving.R.id.player_quality_btn_mobile:
                                                                    case net.cj.cjhv.gs.tving.R.id.player_quality_btn_normal:
                                                                        break qualityChange;
                                                                    case net.cj.cjhv.gs.tving.R.id.player_ratio_btn_full:
                                                                        CNPlayerActivity.this.playerLayout.getPlayerData().setOriginalRatio(false);
                                                                        CNPlayerActivity.this.playerLayout.updateLayout();
                                                                        PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", false);
                                                                        CNPlayerActivity.this.trackClickEvent(true,
                                                                                "/more/screenrate/full");
                                                                        return;
                                                                    case net.cj.cjhv.gs.tving.R.id.player_ratio_btn_original:
                                                                        CNPlayerActivity.this.playerLayout.getPlayerData().setOriginalRatio(true);
                                                                        CNPlayerActivity.this.playerLayout.updateLayout();
                                                                        PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);
                                                                        CNPlayerActivity.this.trackClickEvent(true,
                                                                                "/more/screenrate/original");
                                                                        return;
                                                                    case net.cj.cjhv.gs.tving.R.id.player_rew_btn:
                                                                        break;
                                                                    case net.cj.cjhv.gs.tving.R.id.player_search_btn:
                                                                        CNPlayerActivity.this.moveToSearch();
                                                                        CNPlayerActivity.this.trackClickEvent(true, "/search");
                                                                        return;
                                                                    default:
                                                                        switch (id) {
                                                                            case net.cj.cjhv.gs.tving.R.id.download:
                                                                                CNPlayerActivity.this.startDownload();
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.fan_registration:
                                                                                CNPlayerActivity.this.toggleFanRegistration(true);
                                                                                CNPlayerActivity.this.trackClickEvent(true, "/fan");
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.full_next_btn:
                                                                                {
                                                                                    // For contentType 3, an episode code is used with
                                                                                    // type 1; if there is none, the movie code is used
                                                                                    // with type 2. For contentType 1, the related VOD
                                                                                    // episode code is used. Every non-3 path uses type
                                                                                    // 1. The player data's next code is the last
                                                                                    // fallback and keeps whatever nextType was chosen.
                                                                                    String newContentCode = null;
                                                                                    if (CNPlayerActivity.this.contentType == 3
                                                                                            && CNPlayerActivity.this.nextEpisodeInfo != null) {
                                                                                        newContentCode = CNPlayerActivity.this.nextEpisodeInfo.getEpisodeCode();
                                                                                        if (newContentCode == null) {
                                                                                            newContentCode = CNPlayerActivity.this.nextEpisodeInfo.getMovieCode();
                                                                                        } else {
                                                                                            nextType = 1;
                                                                                        }
                                                                                    } else {
                                                                                        if (CNPlayerActivity.this.contentType == 1
                                                                                                && CNPlayerActivity.this.relatedVodInfo != null) {
                                                                                            newContentCode = CNPlayerActivity.this.relatedVodInfo.getEpisodeCode();
                                                                                        }
                                                                                        nextType = 1;
                                                                                    }
                                                                                    if (TextUtils.isEmpty(newContentCode)
                                                                                            && CNPlayerActivity.this.playerLayout != null
                                                                                            && CNPlayerActivity.this.playerLayout.getPlayerData()
                                                                                            != null) {
                                                                                        newContentCode = CNPlayerActivity.this.playerLayout.getPlayerData().getNextContentCode();
                                                                                    }
                                                                                    // If no source yields a code, nothing happens: no
                                                                                    // content change, no button change, no tracking.
                                                                                    if (TextUtils.isEmpty(newContentCode)) {
                                                                                        Logger.debug("-- strNewContentCode is null");
                                                                                        return;
                                                                                    }
                                                                                    CNPlayerActivity.this.changePlayingContent(nextType, newContentCode, true, true);
                                                                                    // The next button stays disabled after the change is
                                                                                    // requested. Nothing in this listener enables it
                                                                                    // again.
                                                                                    CNPlayerActivity.this.playerLayout.getToolbarController()
                                                                                            .setNextButtonEnabled(false);
                                                                                    AnalyticsTracker.trackEvent(CNPlayerActivity.this.contentType,
                                                                                            CNPlayerActivity.this.contentCode + "/PL00020");
                                                                                    return;
                                                                                }
                                                                            case net.cj.cjhv.gs.tving.R.id.goto_buy_product:
                                                                                // While a playlist ad is playing, the ad's own click
                                                                                // URL is opened. It is read from getMidAD() at the
                                                                                // played pre-roll index. Any failure is logged and
                                                                                // the click returns without tracking. In every other
                                                                                // case the pre-roll link path below runs.
                                                                                if (CNPlayerActivity.this.adBucket != null
                                                                                        && CNPlayerActivity.this.adPlayerLayout != null
                                                                                        && CNPlayerActivity.this.adPlayerLayout.isPlaying()) {
                                                                                    try {
                                                                                        int playedPreRollIndex = CNPlayerActivity.this.adBucket.getPlayedPreRollIndex();
                                                                                        CNMezzoADInfoDetail detail = (CNMezzoADInfoDetail) CNPlayerActivity.this.adBucket.getADInfo()
                                                                                                .getMidAD().get(playedPreRollIndex);
                                                                                        if (detail != null
                                                                                                && detail.getClickAPI() != null
                                                                                                && !TextUtils.isEmpty(detail.getClickAPI())) {
                                                                                            Logger.debug("<<<<<< Move To AD PAGE: "
                                                                                                    + detail.getClickAPI());
                                                                                            String clickAPI = detail.getClickAPI();
                                                                                            ContentLauncher.openUrl(CNPlayerActivity.this, clickAPI);
                                                                                        }
                                                                                    } catch (Exception e) {
                                                                                        Logger.error(e.getMessage());
                                                                                    }
                                                                                    return;
                                                                                }
                                                                                CNPlayerActivity.this.openPreRollLink();
                                                                                CNPlayerActivity.this.trackClickEvent(true, "/prerolllink");
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.info:
                                                                                CNPlayerActivity.this.moveToBeginnerGuide();
                                                                                CNPlayerActivity.this.trackClickEvent(true, "/more/guide");
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.my_channel_registration:
                                                                                CNPlayerActivity.this.toggleFavoriteRegistration(true);
                                                                                CNPlayerActivity.this.trackClickEvent(true, "/mychannel");
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.open_tv_auth_button:
                                                                                CNPlayerActivity.this.moveToMyCatchOn();
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.player_back_btn:
                                                                                {
                                                                                    // The back button does nothing in POPUPVIEW or when
                                                                                    // player data is null. When the activity was opened
                                                                                    // from another app, the mobile network notice pref
                                                                                    // is set and control goes back to that app instead
                                                                                    // of onBackPressed.
                                                                                    PlayerData playerData = CNPlayerActivity.this.playerLayout.getPlayerData();
                                                                                    if (playerData != null && playerData.getViewMode()
                                                                                            != PlayerData.ViewMode.POPUPVIEW) {
                                                                                        if (CNPlayerActivity.this.fromWatchOnApp) {
                                                                                            PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE",
                                                                                                    true);
                                                                                            ((CNApplication) CNPlayerActivity.this.getApplication())
                                                                                                    .returnToCallerApp();
                                                                                            return;
                                                                                        }
                                                                                        CNPlayerActivity.this.onBackPressed();
                                                                                    }
                                                                                    return;
                                                                                }
                                                                            case net.cj.cjhv.gs.tving.R.id.player_buy_or_login_btn:
                                                                                // Both players are paused before leaving for billing
                                                                                // or login. A failure while pausing is logged and
                                                                                // does not stop the navigation.
                                                                                try {
                                                                                    if (CNPlayerActivity.this.playerLayout != null) {
                                                                                        CNPlayerActivity.this.playerLayout.pause();
                                                                                    }
                                                                                    if (CNPlayerActivity.this.adPlayerLayout != null) {
                                                                                        CNPlayerActivity.this.adPlayerLayout.pause();
                                                                                    }
                                                                                } catch (Exception e) {
                                                                                    PlayerLog.error(e.getMessage());
                                                                                }
                                                                                if (LoginManager.isLoggedIn()) {
                                                                                    // contentType 2 opens billing in "buy_vod" mode,
                                                                                    // every other type in "buy_vodList". 1018 is the
                                                                                    // request code passed along with it.
                                                                                    String billingMode = CNPlayerActivity.this.contentType == 2
                                                                                            ? "buy_vod" : "buy_vodList";
                                                                                    CNPlayerActivity.this.moveToBilling(true, billingMode, 1018);
                                                                                    CNPlayerActivity.this.trackClickEvent(true, "/purchase");
                                                                                    return;
                                                                                }
                                                                                CNPlayerActivity.this.moveToLogin();
                                                                                AnalyticsTracker.trackEvent(CNPlayerActivity.this.contentType,
                                                                                        CNPlayerActivity.this.contentCode + "/PL00018");
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.player_ff_btn:
                                                                                break;
                                                                            case net.cj.cjhv.gs.tving.R.id.player_lock_btn:
                                                                                {
                                                                                    CNPlayerActivity.this.screenLocked = true;
                                                                                    if (CNPlayerActivity.this.fullViewPanel.isShown()) {
                                                                                        CNPlayerActivity.this.hideTvingTalkArea();
                                                                                    }
                                                                                    CNPlayerActivity.this.trackClickEvent(true, "/lock");
                                                                                    return;
                                                                                }
                                                                            case net.cj.cjhv.gs.tving.R.id.player_more_btn:
                                                                                CNPlayerActivity.this.trackClickEvent(true, "/more");
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.player_switch_btn:
                                                                                Logger.debug("-- player_switch_btn");
                                                                                // Rotation is ignored while the cover layout is
                                                                                // VISIBLE (0). PL00008 is tracked only when
                                                                                // screenMode is 6 after the toggle.
                                                                                if (CNPlayerActivity.this.coverLayout != null
                                                                                        && CNPlayerActivity.this.coverLayout.getVisibility()
                                                                                        == 0) {
                                                                                    return;
                                                                                }
                                                                                CNPlayerActivity.this.trackClickEvent(true, "/rotate");
                                                                                CNPlayerActivity.this.toggleOrientation();
                                                                                if (CNPlayerActivity.this.screenMode == 6) {
                                                                                    AnalyticsTracker.trackEvent(CNPlayerActivity.this.contentType,
                                                                                            CNPlayerActivity.this.contentCode + "/PL00008");
                                                                                }
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.player_tving_talk:
                                                                                Logger.debug("-- player_tving_talk");
                                                                                CNPlayerActivity.this.changeSideMenuVisibility(CNPlayerActivity.this.playerLayout.getPlayerData()
                                                                                        .getSideMenuType());
                                                                                CNPlayerActivity.this.playerLayout.hideControls();
                                                                                CNPlayerActivity.this.showTvingTalkArea();
                                                                                AnalyticsTracker.trackTvingTalk(CNPlayerActivity.this.contentType,
                                                                                        TextUtils.isEmpty(CNPlayerActivity.this.contentCode)
                                                                                        ? "" : CNPlayerActivity.this.contentCode);
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.player_unlock:
                                                                                {
                                                                                    CNPlayerActivity.this.screenLocked = false;
                                                                                    return;
                                                                                }
                                                                            case net.cj.cjhv.gs.tving.R.id.share:
                                                                                CNPlayerActivity.this.shareContent();
                                                                                return;
                                                                            case net.cj.cjhv.gs.tving.R.id.tving_talk_toggle:
                                                                                CNPlayerActivity.this.toggleTvingTalkNotification();
                                                                                CNPlayerActivity.this.trackClickEvent(true,
                                                                                        "/more/talktoggle");
                                                                                AnalyticsTracker.trackEvent(CNPlayerActivity.this.contentType,
                                                                                        CNPlayerActivity.this.contentCode + "/PL00011");
                                                                                return;
                                                                            default:
                                                                                return;
                                                                        }
                                                                        break;
                                                                }
                                                                // player_rew_btn and player_ff_btn do not return in
                                                                // their cases. Their breaks climb out of the nested
                                                                // switches to this point, so both record
                                                                // "/sectionskip" and PL00003 and nothing else.
                                                                CNPlayerActivity.this.trackClickEvent(true, "/sectionskip");
                                                                AnalyticsTracker.trackEvent(CNPlayerActivity.this.contentType,
                                                                        CNPlayerActivity.this.contentCode + "/PL00003");
                                                                return;
                                                        }
                                                }
                                        }
                                    }
                            }
                    }
                    // Only non-1080 quality buttons reach this point. The view tag must be a
                    // String holding the resolution key, or the cast throws ClassCastException.
                    String tag = (String) view.getTag();
                    CNPlayerActivity.this.playerController.changeResolution(tag);
                    CNPlayerActivity.this.trackClickEvent(true, "/more/res");
                    AnalyticsTracker.trackEvent(CNPlayerActivity.this.contentType, CNPlayerActivity.this.contentCode + "/PL00007");
                    return;
                }
                // 1080p 화질은 유료 이용권 사용자만 바로 변경, 그 외에는 구매 안내
                String tag = (String) view.getTag();
                String payType = PrefUtil.getString("PREF_USER_PAY_TYPE");
                // contentType 3 always switches to 1080 directly. Other types need a non-empty
                // PREF_USER_PAY_TYPE that is not "nomal". Otherwise the tag is kept in
                // pendingResolutionTag and the purchase dialog is shown. PL00007 is tracked on all
                // three paths.
                if (CNPlayerActivity.this.contentType == 3) {
                    CNPlayerActivity.this.playerController.changeResolution(tag);
                    CNPlayerActivity.this.trackClickEvent(true, "/more/res");
                } else if (!TextUtils.isEmpty(payType) && !payType.equals("nomal")) {
                    CNPlayerActivity.this.playerController.changeResolution(tag);
                    CNPlayerActivity.this.trackClickEvent(true, "/more/res");
                } else {
                    CNPlayerActivity.this.pendingResolutionTag = tag;
                    CNPlayerActivity.this.show1080pPurchaseDialog();
                }
                AnalyticsTracker.trackEvent(CNPlayerActivity.this.contentType, CNPlayerActivity.this.contentCode + "/PL00007");
            }
        };
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.debug(">> onStopTrackingTouch()");
                CNPlayerActivity.this.trackClickEvent(true, "/seeking");
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The skip-opening layout hides once progress passes 5 below the skip point. For
                // example, with skipOpeningSeconds 90 any progress above 85 hides it. With a skip
                // point of 0, any progress above -5 counts.
                if (progress > CNPlayerActivity.this.skipOpeningSeconds - 5 && CNPlayerActivity.this.skipOpeningLayout.getVisibility() == 0) {
                    CNPlayerActivity.this.hideSkipOpeningLayout();
                }
                // It is shown again only for VOD playback while the toolbar is hidden.
                if (CNPlayerActivity.this.skipOpeningLayout.getVisibility() != 0 && CNPlayerActivity.this.isVodPlaybackMode()
                        && !CNPlayerActivity.this.playerLayout.isToolbarShown()) {
                    CNPlayerActivity.this.showSkipOpeningLayout();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
        };
        radioModeListener = new RadioModeListener() {
            @Override
            public boolean onRadioModeWillBeChanged(boolean enable, String title) {
                Logger.debug(">> onRadioModeWillBeChanged() " + enable);
                // Returning false vetoes the change. Enabling radio mode while it is blocked only
                // shows a dialog and leaves the mode unchanged.
                if (enable && CNPlayerActivity.this.playerLayout.isRadioModeBlocked()) {
                    CNPlayerActivity.this.showRadioModeEnablingDialog();
                    return false;
                }
                CNPlayerActivity.this.toggleRadioMode(enable, title);
                CNPlayerActivity.this.trackClickEvent(true, "/radio");
                return true;
            }
        };
        timeShiftListener = new TimeShiftListener() {
            @Override
            public void onTimeShiftModeWillBeChanged(boolean isTimeShift) {
                Logger.debug(">> onTimeShiftModeWillBeChanged() " + isTimeShift);
                if (isTimeShift) {
                    CNPlayerActivity.this.startTimeShift();
                } else {
                    CNPlayerActivity.this.showTimeShiftEndConfirm();
                }
            }

            @Override
            public void onTimeShiftSeekComplete(Date moveTo, int changedProgress) {
                Logger.debug(">> onTimeShiftSeekComplete()");
                Logger.debug("++ moveTo : " + moveTo);
                Logger.debug("++ changedProgress : " + changedProgress);
                StringBuffer buffer = new StringBuffer();
                // kk formats the hour as 1 to 24 in the KOREA locale.
                buffer.append(new SimpleDateFormat("kk\uc2dcmm\ubd84ss\ucd08\ub85c \uc774\ub3d9", Locale.KOREA)
                        .format(moveTo));
                buffer.append("\n(");
                // The sign is written separately because the duration is formatted from the
                // absolute value. The value is in milliseconds and truncated toward zero before
                // abs. For example, -90500 gives "-" followed by the format of 90 seconds.
                if (changedProgress < 0) {
                    buffer.append('-');
                }
                buffer.append(DateFormatter.formatDuration((long) Math.abs(changedProgress / 1000)));
                buffer.append(')');
                String message = buffer.toString();
                buffer.delete(0, buffer.length());
                TimeShiftDialog.create(CNPlayerActivity.this, message).show();
            }

            @Override
            public void onTimeShiftMessage(String message) {
                Logger.debug(">> onTimeShiftMessage() " + message);
                TimeShiftDialog.create(CNPlayerActivity.this, message).show();
            }
        };
        gestureListener = new GestureListener() {
            @Override
            public void onLeftToRightSwipe(PlayerData.SideMenuType type) {
                Logger.debug(">> onLeftToRightSwipe() " + type);
                // The left-to-right swipe opens a side menu only when the orientation is not 1.
                if (CNPlayerActivity.this.getScreenOrientation() != 1) {
                    CNPlayerActivity.this.changeSideMenuVisibility(type);
                }
            }

            @Override
            public void onRightToLeftSwipe(PlayerData.SideMenuType type) {
                Logger.debug(">> onRightToLeftSwipe() " + type);
                // The right-to-left swipe also does nothing in MINIVIEW. When
                // isBlockedByRightFragment applies, the full-view panel is hidden and no side menu
                // opens.
                if (CNPlayerActivity.this.getScreenOrientation() != 1
                        && CNPlayerActivity.this.playerLayout.getPlayerData().getViewMode() != PlayerData.ViewMode.MINIVIEW) {
                    if (CNPlayerActivity.this.isBlockedByRightFragment(CNPlayerActivity.this.contentInfo)) {
                        Logger.debug("2017.02.03 HJK Block Right Fragment on Swipe");
                        CNPlayerActivity.this.playerLayout.setFullViewPanelVisible(false);
                    } else {
                        CNPlayerActivity.this.playerLayout.setFullViewPanelVisible(true);
                        CNPlayerActivity.this.changeSideMenuVisibility(type);
                    }
                }
            }

            @Override
            public boolean onTouchInViewMode(PlayerData.ViewMode viewMode) {
                // Returns true, consuming the touch, only when an open full-view panel was closed.
                // The notice is hidden and the side menu reset to CENTER on every full-view touch.
                PlayerData.ViewMode fullView = PlayerData.ViewMode.FULLVIEW;
                boolean handled = false;
                if (viewMode == fullView) {
                    if (CNPlayerActivity.this.tvingTalkNotice != null) {
                        CNPlayerActivity.this.tvingTalkNotice.hide();
                    }
                    if (CNPlayerActivity.this.fullViewPanel != null && CNPlayerActivity.this.fullViewPanel.isShown()) {
                        CNPlayerActivity.this.hideTvingTalkArea();
                        handled = true;
                    }
                    CNPlayerActivity.this.changeSideMenuVisibility(PlayerData.SideMenuType.CENTER);
                }
                return handled;
            }
        };
        channelSelectListener = new CNVerticalSelector.SelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, int previousIndex, CNVerticalSelector.Item item) {
                // A re-selection of the same index is ignored.
                if (previousIndex == selectedIndex) {
                    return;
                }
                Object tag = item.getTag();
                if (tag != null && tag instanceof CNChannelInfo) {
                    CNChannelInfo info = (CNChannelInfo) tag;
                    CNBaseContentInfo programInfo;
                    // Adult channels are checked as the channel itself. Other channels are checked
                    // by their program, then their movie, then the channel.
                    if (!info.isForAdult()) {
                        if (info.getProgramInfo() != null) {
                            programInfo = info.getProgramInfo();
                        } else if (info.getMovieInfo() != null) {
                            programInfo = info.getMovieInfo();
                        } else {
                            programInfo = info;
                        }
                    } else {
                        programInfo = info;
                    }
                    if (CNPlayerActivity.this.checkPlayPermission(programInfo, 0)) {
                        CNPlayerActivity.this.changePlayingContentKeepingRights(0, info.getChannelCode(), new boolean[]{true, false, false});
                    } else {
                        // On a refused permission check, the selector is moved back to the
                        // previous index. The zap is still tracked either way.
                        CNPlayerActivity.this.channelSelector.setSelectedItemIndex(previousIndex);
                    }
                    CNPlayerActivity.this.trackClickEvent(true, "/zapping");
                }
            }
        };
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // The talk notice opens the talk area, both HelloTV buttons return to that app,
                // and every other id is ignored.
                if (id != net.cj.cjhv.gs.tving.R.id.tving_talk_notice) {
                    switch (id) {
                        case net.cj.cjhv.gs.tving.R.id.btn_back_to_hello_tv_full:
                        case net.cj.cjhv.gs.tving.R.id.btn_back_to_hello_tv_mini:
                            CNPlayerActivity.this.backToHelloTvApp();
                            break;
                        default:
                            break;
                    }
                } else {
                    CNPlayerActivity.this.showTvingTalkArea();
                }
            }
        };
        toolbarVisibilityListener = new ToolbarVisibilityListener() {
            @Override
            public void onToolbarVisibilityChange(boolean visible) {
                Logger.debug(">> onToolbarVisibilityChange() " + visible);
                if (CNPlayerActivity.this.playerLayout.getPlayerData() != null) {
                    if (visible) {
                        CNPlayerActivity.this.moveButtonsDown();
                        CNPlayerActivity.this.hideSkipOpeningLayout();
                    } else {
                        // While an ad is playing, the buttons move relative to the ad player
                        // instead of the main player.
                        if (CNPlayerActivity.this.adPlayerLayout != null && CNPlayerActivity.this.adPlayerLayout.isPlaying()) {
                            CNPlayerActivity.this.moveButtonsUp(CNPlayerActivity.this.adPlayerLayout);
                        } else {
                            CNPlayerActivity.this.moveButtonsUp(CNPlayerActivity.this.playerLayout);
                        }
                        CNPlayerActivity.this.showSkipOpeningLayout();
                    }
                }
            }
        };
        streamingListener = new PlayerController.StreamingListener() {
            @Override
            public void onReceiveStreamingInfo(int requestId, String message, CNStreamingInfo info) {
                Logger.debug(">> onReceiveStreamingInfo()");
                // requestId 50 and null info are only logged. Every other request updates the DRM
                // flag, the player, the cast button, the download button and the mini player.
                if (info != null && requestId != 50) {
                    if (CNPlayerActivity.this.contentInfo != null) {
                        CNPlayerActivity.this.contentInfo.setMultiDrmYN(info.isMultiDrmYN());
                    }
                    // A playlist stream sets up the separate ad player before the full player is
                    // prepared.
                    if (info != null && info.isPlayListContent()) {
                        CNPlayerActivity.this.initPlayListAdPlayer();
                    }
                    // The full player is set up when the mini player is visible or no player
                    // exists yet, so the toolbar lookup below has a layout.
                    if (CNPlayerActivity.this.isMiniVisible() || CNPlayerActivity.this.playerLayout == null) {
                        CNPlayerActivity.this.setupFullPlayer(false);
                    }
                    CNPlayerActivity.this.setCastButtonVisibility(0);
                    try {
                        // 미리보기 할인 안내 대상 채널이면 안내 표시
                        if (CNPlayerActivity.this.contentInfo instanceof CNChannelInfo) {
                            String contentType = info.getContentType();
                            String resultCode = info.getResultCode();
                            // The cover is shown only for a non-free notice channel. Its PREVIEW
                            // streaming info must carry result code "100" or "150".
                            if (!TextUtils.isEmpty(contentType) && !TextUtils.isEmpty(resultCode)
                                    && contentType.equals("PREVIEW")
                                    && (resultCode.equals("100") || resultCode.equals("150"))) {
                                String channelCode = ((CNChannelInfo) CNPlayerActivity.this.contentInfo).getChannelCode();
                                if (!TextUtils.isEmpty(channelCode) && CNApplication.isNoticeChannel(channelCode)
                                        && !CNPlayerActivity.this.contentInfo.isFree()) {
                                    CNPlayerActivity.this.showCoverImage(null, false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        PlayerLog.error(e.getMessage());
                    }
                    ToolbarController toolbarController = CNPlayerActivity.this.playerLayout.getToolbarController();
                    String downloadableCode = info.getDownloadableCode();
                    Logger.debug("strDownloadableCode : " + downloadableCode);
                    // Download code "1" on a movie shows the download button. Code "2" shows the
                    // purchase text, but only for non-FREE auth with result "000" on a movie.
                    // Every other case hides the button.
                    if ("1".equals(downloadableCode) && CNPlayerActivity.this.contentInfo instanceof CNMovieInfo) {
                        toolbarController.setDownloadButtonVisibility(0);
                        toolbarController.setDownloadButtonText(CNPlayerActivity.this.getString(net.cj.cjhv.gs.tving.R.string.player_download));
                    } else if ("2".equals(downloadableCode) && !"FREE".equals(info.getAuthType())
                            && "000".equals(info.getResultCode()) && CNPlayerActivity.this.contentInfo instanceof CNMovieInfo) {
                        toolbarController.setDownloadButtonVisibility(0);
                        toolbarController.setDownloadButtonText(CNPlayerActivity.this.getString(net.cj.cjhv.gs.tving.R.string.buy_download_product));
                    } else {
                        toolbarController.setDownloadButtonVisibility(8);
                    }
                    if (CNPlayerActivity.this.miniFragment != null && CNPlayerActivity.this.miniFragment.isAdded()) {
                        CNPlayerActivity.this.miniFragment.setStreamingInfo(info);
                    }
                    // A channel (type 0) with HelloTV available requests 1012. apiCallback hands
                    // that result to onNextProgramInfoReceived. ContentApi is created on first
                    // use.
                    if (CNPlayerActivity.this.contentType == 0 && CNPlayerActivity.this.helloTvAvailable) {
                        if (CNPlayerActivity.this.contentApi == null) {
                            CNPlayerActivity.this.contentApi = new ContentApi(CNPlayerActivity.this.getApplicationContext(),
                                    CNPlayerActivity.this.apiCallback);
                        }
                        CNPlayerActivity.this.contentApi.request(1012, CNPlayerActivity.this.contentCode, null);
                    }
                    return;
                }
                Logger.debug(new StringBuilder()
                        .append(">> CNPlayerActivity.onReceiveStreamingInfo ")
                        .append(info == null ? "INFO IS NULL" : " nReqID == REQ_NEXT_SCHEDULED_STREAMING_INFO")
                        .toString());
            }

            @Override
            public void onError(String errorCode, String message) {
                Logger.error(">> onError() " + errorCode + ", " + message);
                if (CNPlayerActivity.this.playerLayout != null) {
                    CNPlayerActivity.this.playerLayout.stop();
                }
                if (CNPlayerActivity.this.skipAdLayout != null && CNPlayerActivity.this.adLinkLayout != null) {
                    CNPlayerActivity.this.skipAdLayout.setVisibility(8);
                    CNPlayerActivity.this.adLinkLayout.setVisibility(8);
                    CNPlayerActivity.this.skipAdLayout.setClickable(false);
                }
                if (CNPlayerActivity.this.contentInfo instanceof CNChannelInfo) {
                    if (CNPlayerActivity.this.getScreenOrientation() != 1) {
                        CNPlayerActivity.this.toggleOrientation();
                    }
                    CNPlayerActivity.this.showPlayIcon(net.cj.cjhv.gs.tving.R.drawable.img_no_movie_default, false);
                } else {
                    CNPlayerActivity.this.showCoverImage(CNPlayerActivity.this.coverImageUrl, false);
                }
                if (CNPlayerActivity.this.coverLayout != null) {
                    CNPlayerActivity.this.coverLayout.setVisibility(0);
                }
                // playbackAllowed is cleared before the permission check, so it stays false even
                // when the check fails and returns early.
                CNPlayerActivity.this.playbackAllowed = false;
                if (!CNPlayerActivity.this.checkPlayPermission(CNPlayerActivity.this.contentInfo, 0)) {
                    return;
                }
                // "050" and "051" both lead to the purchase dialog; DRM content gets the
                // drm_suggest_purchase text instead of the server message. "010" and
                // "err_cast_able_but_need_login" lead to the adult login dialog or the normal
                // login popup, depending on isForAdult. Unknown codes show the raw message.
                if (!"050".equals(errorCode) && !"051".equals(errorCode)) {
                    if ("010".equals(errorCode)) {
                        if (CNPlayerActivity.this.contentInfo.isForAdult()) {
                            CNPlayerActivity.this.showAdultLoginDialog();
                        } else {
                            CNPlayerActivity.this.showNeedLoginPopup();
                        }
                    } else if ("060".equals(errorCode)) {
                        CNPlayerActivity.this.showDeviceRegisterDialog();
                    } else if ("err_cast_unable".equals(errorCode)) {
                        CNPlayerActivity.this.showDisconnectDialog(message);
                    } else if ("err_cast_able_but_no_permission".equals(errorCode)) {
                        CNPlayerActivity.this.showPurchaseDialog(message);
                    } else if ("err_cast_able_but_need_login".equals(errorCode)) {
                        if (CNPlayerActivity.this.contentInfo.isForAdult()) {
                            CNPlayerActivity.this.showAdultLoginDialog();
                        } else {
                            CNPlayerActivity.this.showNeedLoginPopup();
                        }
                    } else if ("err_play_drm_on_rooted_device".equals(errorCode)) {
                        CNPlayerActivity.this.showSimpleDialog(-54851, message);
                    } else {
                        CNPlayerActivity.this.showMessageDialog(message);
                    }
                } else {
                    String dialogMessage = CNPlayerActivity.this.contentInfo.isDRM()
                            ? CNPlayerActivity.this.getString(net.cj.cjhv.gs.tving.R.string.drm_suggest_purchase) : message;
                    CNPlayerActivity.this.showPurchaseDialog(dialogMessage);
                }
            }

            @Override
            public void onStreamingStart(String message, boolean showAsDialog) {
                Logger.debug(">> onStreamingStart()");
                // The cast state update is made only when casting is connected and the local
                // player is already prepared.
                if (CNPlayerActivity.this.isCastConnected() && CNPlayerActivity.this.playerLayout != null && CNPlayerActivity.this.playerLayout.isPrepared()) {
                    CNPlayerActivity.this.updateCastState(Integer.valueOf(-1));
                }
                CNPlayerActivity.this.playbackStopped = false;
                try {
                    // Any ad player is stopped when main streaming starts, so the two players do
                    // not play together.
                    if (CNPlayerActivity.this.adPlayerLayout != null) {
                        CNPlayerActivity.this.adPlayerLayout.stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside orientation 1, a channel takes the fan state of its including content.
                // contentType 6 gets no fan update in this block. The block below sets the fan
                // icon again for every type.
                if (CNPlayerActivity.this.getScreenOrientation() != 1 && CNPlayerActivity.this.contentInfo != null) {
                    CNBaseContentInfo info = null;
                    if (CNPlayerActivity.this.contentType == 0) {
                        if (CNPlayerActivity.this.contentInfo instanceof CNVodInfo) {
                            info = CNPlayerActivity.this.contentInfo;
                        } else if (CNPlayerActivity.this.contentInfo instanceof CNChannelInfo) {
                            try {
                                info = ((CNChannelInfo) CNPlayerActivity.this.contentInfo).getIncludingContent();
                            } catch (Exception e) {
                                Logger.error(e.getMessage());
                                info = CNPlayerActivity.this.contentInfo;
                            }
                        } else {
                            info = CNPlayerActivity.this.contentInfo;
                        }
                    } else if (CNPlayerActivity.this.contentType != 6) {
                        info = CNPlayerActivity.this.contentInfo;
                    }
                    if (info != null) {
                        CNPlayerActivity.this.changeFanIcon(info.isFanContent());
                    }
                }
                if (CNPlayerActivity.this.contentType == 0) {
                    if (CNPlayerActivity.this.contentInfo instanceof CNChannelInfo) {
                        CNChannelInfo info = (CNChannelInfo) CNPlayerActivity.this.contentInfo;
                        CNPlayerActivity.this.changeMyChannelIcon(info.isFavorite());
                        CNVodInfo includingContent = info.getIncludingContent();
                        if (includingContent != null) {
                            CNPlayerActivity.this.changeFanIcon(includingContent.isFanContent());
                        }
                    } else {
                        CNPlayerActivity.this.changeFanIcon(CNPlayerActivity.this.contentInfo.isFanContent());
                    }
                } else {
                    CNPlayerActivity.this.changeFanIcon(CNPlayerActivity.this.contentInfo.isFanContent());
                }
                if (message != null) {
                    if (showAsDialog) {
                        CNPlayerActivity.this.showAlertDialog(CNPlayerActivity.this, -1, 0, message, "\ud655\uc778", "");
                    } else {
                        CNPlayerActivity.this.showToastDelayed(message);
                    }
                }
                try {
                    Logger.debug("now local playing... add window flags!");
                } catch (Exception e) {
                    Logger.debug("add flag error Exception !");
                }
                CNPlayerActivity.this.showTimeShiftCoachMark();
                // Time shift requested before playback starts once, on this start, and the request
                // is then cleared.
                if (CNPlayerActivity.this.startTimeShiftOnPlay) {
                    CNPlayerActivity.this.startTimeShift();
                }
                CNPlayerActivity.this.startTimeShiftOnPlay = false;
                if (CNPlayerActivity.this.autoAdvanceDisabled) {
                    CNPlayerActivity.this.playerLayout.getPlayerData().setSwipeEnabled(false);
                } else {
                    CNPlayerActivity.this.playerLayout.getPlayerData().setSwipeEnabled(true);
                }
                // isVodPlaybackMode must imply a CNVodInfo contentInfo; otherwise this cast
                // throws. The skip point is also stored as the layout's tag.
                if (CNPlayerActivity.this.isVodPlaybackMode()) {
                    CNPlayerActivity.this.skipOpeningSeconds = ((CNVodInfo) CNPlayerActivity.this.contentInfo).getSkipSec();
                    CNPlayerActivity.this.skipOpeningLayout.setTag(Integer.valueOf(CNPlayerActivity.this.skipOpeningSeconds));
                }
                // The overlay buttons and the skip-opening layout follow the toolbar. They move
                // down and hide while it is shown, and move up and show while it is hidden.
                if (CNPlayerActivity.this.playerLayout.isToolbarShown()) {
                    CNPlayerActivity.this.moveButtonsDown();
                    CNPlayerActivity.this.hideSkipOpeningLayout();
                } else {
                    CNPlayerActivity.this.moveButtonsUp(CNPlayerActivity.this.playerLayout);
                    CNPlayerActivity.this.showSkipOpeningLayout();
                }
                if (CNPlayerActivity.this.adLinkLayout != null) {
                    CNPlayerActivity.this.adLinkLayout.setVisibility(8);
                }
                if (CNPlayerActivity.this.playerLayout.getPlayerData() != null
                        && CNPlayerActivity.this.playerLayout.getPlayerData().getPlayerType() == PlayerData.PlayerType.AD
                        && CNPlayerActivity.this.playerLayout.getPlayerData().isAdLinkEnabled()) {
                    // For AD players with a link, the link stays hidden when a cast manager exists
                    // and reports remote media. Otherwise it is shown.
                    if (CNPlayerActivity.this.castManager != null
                            && (CNPlayerActivity.this.castManager == null || CNPlayerActivity.this.castManager.getRemoteMediaInfo() != null)) {
                        CNPlayerActivity.this.adLinkLayout.setVisibility(8);
                    } else if (CNPlayerActivity.this.adLinkLayout.getVisibility() != 0) {
                        CNPlayerActivity.this.adLinkLayout.setVisibility(0);
                        CNPlayerActivity.this.adLinkLayout.bringToFront();
                    }
                }
                // 재생 시작 1초 후 커버 레이아웃 감춤
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (CNPlayerActivity.this.coverLayout != null && CNPlayerActivity.this.coverLayout.getVisibility() == 0) {
                                CNPlayerActivity.this.coverLayout.setVisibility(8);
                            }
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                }, 1000L);
            }

            @Override
            public void onStreamingComplete(String playType) {
                Logger.debug(">> onStreamingComplete() " + playType);
                CNPlayerActivity.this.screenLocked = false;
                Logger.debug(">>> CNPlayerActivity.onStreamingComplete ( " + playType + " )");
                int showToolbar;
                int showSideMenu;
                // This labeled block decides two flags. showSideMenu becomes 1 only through "break
                // decision", which skips the final "showSideMenu = 0". Every other path falls
                // through and sets it to 0.
                decision: {
                    // An AD completion sets neither flag. Playback is not marked stopped and no
                    // end screen or related content is started.
                    if (!"AD".equals(playType)) {
                        CNPlayerActivity.this.playbackStopped = true;
                        // A related VOD is auto-played unless the finished stream was a PREVIEW.
                        // That path opens no toolbar and no side menu.
                        if (CNPlayerActivity.this.relatedVodInfo == null || "PREVIEW".equals(playType)) {
                            if (!CNPlayerActivity.this.autoNextDisabled) {
                                // With orientation 1, the end screen is shown: the VOD variant for
                                // "VOD", the generic one otherwise. A finished channel preview
                                // also clears coverImageUrl so that image is not shown again.
                                if (CNPlayerActivity.this.getScreenOrientation() == 1) {
                                    if (playType != null && "VOD".equals(playType)) {
                                        CNPlayerActivity.this.playerLayout.showVodEndState();
                                    } else {
                                        CNPlayerActivity.this.playerLayout.showPlayEndState();
                                    }
                                    if (CNPlayerActivity.this.contentInfo instanceof CNChannelInfo && "PREVIEW".equals(playType)) {
                                        CNPlayerActivity.this.coverImageUrl = null;
                                    }
                                    showToolbar = 1;
                                } else if (!"PREVIEW".equals(playType)) {
                                    // In other orientations, a finished non-preview opens the LEFT
                                    // side menu. The exception is when auto-advance is disabled,
                                    // or when the content is demo content whose streaming info is
                                    // a playlist; then nothing is opened.
                                    if (!CNPlayerActivity.this.autoAdvanceDisabled) {
                                        CNStreamingInfo info = CNPlayerActivity.this.playerController.getStreamingInfo();
                                        if (!CNApplication.isDemoPlayContent(CNPlayerActivity.this.contentCode) || info == null
                                                || !info.isPlayListContent()) {
                                            showToolbar = 0;
                                            showSideMenu = 1;
                                            break decision;
                                        }
                                    }
                                    showToolbar = 0;
                                } else {
                                    CNPlayerActivity.this.playerLayout.showPlayEndState();
                                    showToolbar = 1;
                                }
                            } else {
                                // With autoNextDisabled, only the toolbar is shown, without any
                                // end-state screen.
                                showToolbar = 1;
                            }
                        } else {
                            CNPlayerActivity.this.changePlayingContent(1, CNPlayerActivity.this.relatedVodInfo.getContentCode(), true, true);
                            showToolbar = 0;
                        }
                    } else {
                        showToolbar = 0;
                    }
                    showSideMenu = 0;
                }
                // The ad link is hidden once an AD stream completes, so it does not stay over the
                // next content.
                if (CNPlayerActivity.this.playerLayout.getPlayerData() != null
                        && CNPlayerActivity.this.playerLayout.getPlayerData().getPlayerType() == PlayerData.PlayerType.AD
                        && CNPlayerActivity.this.adLinkLayout.getVisibility() == 0) {
                    CNPlayerActivity.this.adLinkLayout.setVisibility(8);
                }
                if (showToolbar != 0 && CNPlayerActivity.this.playerLayout != null) {
                    ToolbarController toolbarController = CNPlayerActivity.this.playerLayout.getToolbarController();
                    if (toolbarController != null) {
                        toolbarController.setControlsVisibility(true, false, true);
                    }
                }
                // The side menu opens on LEFT. The full-view panel is hidden instead when
                // isBlockedByRightFragment says the content blocks it.
                if (showSideMenu != 0) {
                    PlayerData.SideMenuType sideMenu = PlayerData.SideMenuType.LEFT;
                    CNPlayerActivity.this.playerLayout.getPlayerData().setSideMenuType(sideMenu);
                    CNPlayerActivity.this.playerLayout.refreshSideMenu();
                    if (CNPlayerActivity.this.isBlockedByRightFragment(CNPlayerActivity.this.contentInfo)) {
                        Logger.debug("2017.02.03 HJK Block Right Fragment");
                        CNPlayerActivity.this.playerLayout.setFullViewPanelVisible(false);
                    } else {
                        Logger.debug("2017.02.03 HJK enable Right Fragment");
                        CNPlayerActivity.this.playerLayout.setFullViewPanelVisible(true);
                        CNPlayerActivity.this.playerLayout.updateLayout();
                        CNPlayerActivity.this.changeSideMenuVisibility(sideMenu);
                    }
                }
            }

            @Override
            public void onLiveProgramUpdate() {
                Logger.debug(">>> onLiveProgramUpdate()");
                CNStreamingInfo info = CNPlayerActivity.this.playerController.getStreamingInfo();
                // The next program is fetched only for live streams that are not playlist content.
                if (info != null && !info.isPlayListContent()) {
                    CNPlayerActivity.this.requestNextContent(CNPlayerActivity.this.contentCode);
                }
            }

            @Override
            public void onLiveProgramEnd() {
                Logger.debug(">>> onLiveProgramEnd()");
                // Prefetched next channel info is used once: it becomes contentInfo and is then
                // cleared. If the new content fails its permission check, a playing stream is
                // stopped. Without prefetched info, the content is requested again under 1002.
                if (CNPlayerActivity.this.nextChannelInfo != null) {
                    CNPlayerActivity.this.contentInfo = CNPlayerActivity.this.nextChannelInfo;
                    if (CNPlayerActivity.this.checkContentPermission(CNPlayerActivity.this.contentInfo)) {
                        CNPlayerActivity.this.updateContentInfoUi();
                    } else if (CNPlayerActivity.this.playerLayout.isPlaying()) {
                        CNPlayerActivity.this.playerLayout.stop();
                    }
                } else {
                    CNPlayerActivity.this.requestContentInfo(1002, CNPlayerActivity.this.contentType, CNPlayerActivity.this.contentCode);
                }
                CNPlayerActivity.this.nextChannelInfo = null;
            }

            @Override
            public void onCurrentCueUpdate(String cueInfo) {
                // Cue updates go to the cast info only where cast is supported, and never for
                // contentType 7.
                if (AppConfig.castEnabled && CNPlayerActivity.this.contentType != 7) {
                    CNPlayerActivity.this.updateCurrentCastInfo(cueInfo);
                }
            }
        };
        downloadListener = new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadError(CNDownloadItem item, int errorCode, String message) {
                Logger.error(">> onDownloadError() " + errorCode);
                if (CNPlayerActivity.this.hasWindowFocus()) {
                    // Download errors and starts are shown only while the window has focus. Code
                    // -110 opens the device limit dialog instead of a short toast (length 0).
                    if (errorCode == -110) {
                        CNPlayerActivity.this.showDownloadDeviceLimitDialog(message);
                        return;
                    }
                    Toast.makeText(CNPlayerActivity.this, message, 0).show();
                }
            }

            @Override
            public void onDownloadStart(CNDownloadItem item) {
                if (CNPlayerActivity.this.hasWindowFocus()) {
                    Toast.makeText(CNPlayerActivity.this, net.cj.cjhv.gs.tving.R.string.download_start, 0).show();
                }
            }

            @Override
            public void onDownloadProgress(CNDownloadItem item, int progress) {}

            @Override
            public void onDownloadComplete(CNDownloadItem item) {}

            @Override
            public void onDownloadPaused(CNDownloadItem item) {}

            @Override
            public void onDownloadCanceled(CNDownloadItem item) {}
        };
        castMetadataListener = new MetadataListener() {
            @Override
            public void onMetadataChanged(MediaInfo info) {
                Logger.debug(">> onMetadataChanged()");
                if (info == null) {
                    Logger.error("MediaInfo instance is null");
                    return;
                }
                // Metadata for a different content is fed into onNewIntent under the castlib extra
                // key, so it follows the same path as an incoming intent.
                if (!CNPlayerActivity.this.isSameContent(CNPlayerActivity.this.contentCode, info)) {
                    String customData = info.h().toString();
                    Intent intent = new Intent();
                    intent.putExtra("com.dravomex.castlib.castsendertargetactivityparam", customData);
                    CNPlayerActivity.this.onNewIntent(intent);
                }
            }
        };
        playListAdListener = new PlayerController.StreamingListener() {
            @Override
            public void onError(String errorCode, String message) {
                Logger.debug(">> playList Ad Error : " + errorCode + ", " + message);
                CNPlayerActivity.this.logPlayListAd("playList Ad Error");
                // An ad error runs the same completion path as a finished ad. That sends the end
                // log, moves to the next ad or resumes content, and then clears the skip and link
                // views.
                onStreamingComplete(null);
                CNPlayerActivity.this.adTotalDuration = 0;
                if (CNPlayerActivity.this.skipAdLayout != null && CNPlayerActivity.this.adLinkLayout != null) {
                    CNPlayerActivity.this.skipAdLayout.setVisibility(8);
                    CNPlayerActivity.this.adLinkLayout.setVisibility(8);
                    CNPlayerActivity.this.skipAdLayout.setClickable(false);
                }
            }

            @Override
            public void onStreamingStart(String message, boolean showAsDialog) {
                Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming start ");
                if (CNPlayerActivity.this.adPlayerLayout != null) {
                    try {
                        CNPlayerActivity.this.adPlayerLayout.setLoadingVisibility(8);
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                }
                if (CNPlayerActivity.this.adBucket == null) {
                    Logger.debug("-- mPreRollInfo is null");
                    return;
                }
                try {
                    CNMezzoADInfo adInfo = CNPlayerActivity.this.adBucket.getADInfo();
                    if (adInfo == null) {
                        return;
                    }
                    ArrayList<CNMezzoADInfoDetail> midAD = adInfo.getMidAD();
                    if (midAD == null || midAD.isEmpty()) {
                        return;
                    }
                    // The detail is fetched before the duration loop. A played index or max index
                    // beyond midAD throws IndexOutOfBoundsException, which the catch below only
                    // logs.
                    CNMezzoADInfoDetail detail = midAD.get(CNPlayerActivity.this.adBucket.getPlayedPreRollIndex());
                    for (int index = 0; index < CNPlayerActivity.this.adBucket.getMaxPrerollIndex(); index++) {
                        // adTotalDuration is added onto, not assigned. It sums getCmTime for
                        // indexes 0 to maxPrerollIndex - 1 on every ad start. For example, cm
                        // times of 15, 15 and 30 give 60 when the field starts at 0.
                        // onStreamingComplete and onError reset it to 0 between ads.
                        CNPlayerActivity.this.adTotalDuration = CNPlayerActivity.this.adTotalDuration + midAD.get(index).getCmTime();
                    }
                    if (detail == null) {
                        return;
                    }
                    String startAPI = detail.getStartAPI();
                    // The start URL is sent once per ad. adStartLogged stays true until the end
                    // URL is sent in onStreamingComplete, so a restart of the same ad does not log
                    // a second start.
                    if (startAPI != null && !TextUtils.isEmpty(startAPI) && !CNPlayerActivity.this.adStartLogged) {
                        Logger.debug("<<<<< MezzoLog Start Api Send");
                        CNPlayerActivity.this.adPlayerController.sendLogUrl(startAPI);
                        CNPlayerActivity.this.adStartLogged = true;
                    }
                    Logger.debug("<<<<<< Initiating Quator Log.");
                    // Any quartile timer left from a previous ad is cancelled before a new one is
                    // made. Otherwise two timers would log quartiles for the same playback.
                    if (CNPlayerActivity.this.quartileLogTimer != null) {
                        CNPlayerActivity.this.quartileLogTimer.purge();
                        CNPlayerActivity.this.quartileLogTimer.cancel();
                        CNPlayerActivity.this.quartileLogTimer = null;
                    }
                    boolean preRoll;
                    // The roll counts as pre-roll when the bucket's roll type contains "pre". The
                    // same flag goes to both the quartile task and the skip task.
                    if (CNPlayerActivity.this.adBucket != null && CNPlayerActivity.this.adBucket.getRollType() != null
                            && CNPlayerActivity.this.adBucket.getRollType().contains("pre")) {
                        preRoll = true;
                    } else {
                        preRoll = false;
                    }
                    CNPlayerActivity.this.quartileLogTimer = new Timer();
                    CNPlayerActivity.MezzoLogTimer logTimer = new CNPlayerActivity.MezzoLogTimer(detail, CNPlayerActivity.this.adPlayerLayout,
                            CNPlayerActivity.this.adPlayerController, preRoll);
                    // The quartile task runs at once and then every 250 ms until this timer is
                    // cancelled.
                    CNPlayerActivity.this.quartileLogTimer.scheduleAtFixedRate(logTimer, 0L, 250L);
                    int skip = detail.getSkip();
                    // The skip timer is created once per ad break and ticks every second. Later
                    // ads in the same break only reset its remaining seconds to their own skip
                    // value. It is torn down only after the last ad completes.
                    if (CNPlayerActivity.this.skipTimer == null) {
                        CNPlayerActivity.this.skipTimer = new Timer();
                        CNPlayerActivity.this.skipRemainTask = new SkipRemainTimer(skip, CNPlayerActivity.this.adTotalDuration, preRoll);
                        CNPlayerActivity.this.skipTimer.scheduleAtFixedRate(CNPlayerActivity.this.skipRemainTask, 0L, 1000L);
                    } else if (CNPlayerActivity.this.skipRemainTask != null) {
                        CNPlayerActivity.this.skipRemainTask.setRemainSeconds(skip);
                    }
                    if (detail != null) {
                        String clickAPI = detail.getClickAPI();
                        // The ad link is enabled only when the ad has a non-empty click URL.
                        CNPlayerActivity.this.adPlayerLayout.getPlayerData().setAdLinkEnabled(!TextUtils.isEmpty(clickAPI));
                    }
                    if (CNPlayerActivity.this.adLinkLayout != null) {
                        CNPlayerActivity.this.adLinkLayout.setVisibility(8);
                    }
                    if (CNPlayerActivity.this.adPlayerLayout.getPlayerData() != null && CNPlayerActivity.this.adPlayerLayout.getPlayerData().isAdLinkEnabled()) {
                        // The ad link stays hidden whenever a cast manager exists and reports
                        // remote media. Otherwise it is shown and brought in front of the player
                        // views.
                        if (CNPlayerActivity.this.castManager != null
                                && (CNPlayerActivity.this.castManager == null || CNPlayerActivity.this.castManager.getRemoteMediaInfo() != null)) {
                            CNPlayerActivity.this.adLinkLayout.setVisibility(8);
                        } else if (CNPlayerActivity.this.adLinkLayout.getVisibility() != 0) {
                            CNPlayerActivity.this.adLinkLayout.setVisibility(0);
                            CNPlayerActivity.this.adLinkLayout.bringToFront();
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }

            @Override
            public void onStreamingComplete(String playType) {
                Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming CMPL " + playType);
                // The quartile timer is always stopped first, even when no bucket is present, so
                // the 250 ms task never outlives the ad.
                if (CNPlayerActivity.this.quartileLogTimer != null) {
                    CNPlayerActivity.this.quartileLogTimer.purge();
                    CNPlayerActivity.this.quartileLogTimer.cancel();
                    CNPlayerActivity.this.quartileLogTimer = null;
                }
                CNPlayerActivity.this.adTotalDuration = 0;
                if (CNPlayerActivity.this.adBucket != null) {
                    String endAPI;
                    try {
                        CNMezzoADInfo adInfo = CNPlayerActivity.this.adBucket.getADInfo();
                        // These early returns skip the end log, the index advance and
                        // resumeAfterAd. The bucket and the skip timer are left as they are.
                        if (adInfo == null) {
                            return;
                        }
                        ArrayList<CNMezzoADInfoDetail> midAD = adInfo.getMidAD();
                        if (midAD == null || midAD.isEmpty()) {
                            return;
                        }
                        CNMezzoADInfoDetail detail = midAD.get(CNPlayerActivity.this.adBucket.getPlayedPreRollIndex());
                        if (detail == null) {
                            return;
                        }
                        endAPI = detail.getEndAPI();
                    } catch (Exception e) {
                        e.printStackTrace();
                        endAPI = null;
                    }
                    if (endAPI != null && !TextUtils.isEmpty(endAPI)) {
                        Logger.debug("<<<<< MezzoLog End Api Send");
                        if (CNPlayerActivity.this.adPlayerController != null) {
                            CNPlayerActivity.this.adPlayerController.sendLogUrl(endAPI);
                        }
                        // adStartLogged is cleared only when an end URL was actually sent.
                        CNPlayerActivity.this.adStartLogged = false;
                    } else {
                        Logger.debug("<<<<<< Mezzo Log URI is NULL. Do nothing.");
                    }
                    // The played index is zero-based, so index maxPrerollIndex - 1 is the last ad
                    // in the break. For example, with 3 ads the cleanup runs after index 2.
                    int playedPreRollIndex = CNPlayerActivity.this.adBucket.getPlayedPreRollIndex();
                    int maxPrerollIndex = CNPlayerActivity.this.adBucket.getMaxPrerollIndex();
                    // 마지막 광고가 끝나면 스킵 타이머와 광고 UI 정리
                    if (CNPlayerActivity.this.skipTimer != null && playedPreRollIndex == maxPrerollIndex - 1) {
                        CNPlayerActivity.this.skipTimer.purge();
                        CNPlayerActivity.this.skipTimer.cancel();
                        CNPlayerActivity.this.skipTimer = null;
                        if (CNPlayerActivity.this.skipAdLayout != null) {
                            CNPlayerActivity.this.skipAdLayout.setVisibility(8);
                        }
                        if (CNPlayerActivity.this.adRemainTextView != null) {
                            CNPlayerActivity.this.adRemainTextView.setVisibility(8);
                        }
                        if (CNPlayerActivity.this.adSkipTextView != null) {
                            CNPlayerActivity.this.adSkipTextView.setVisibility(8);
                        }
                        if (CNPlayerActivity.this.skipAdLayout != null) {
                            CNPlayerActivity.this.skipAdLayout.setClickable(false);
                        }
                        if (CNPlayerActivity.this.adLinkLayout != null) {
                            CNPlayerActivity.this.adLinkLayout.setVisibility(8);
                        }
                    }
                    Logger.debug("<<<<<< MEZZO PLAYED : "
                            + CNPlayerActivity.this.adBucket.getPlayedPreRollIndex());
                    // When increasePreRollIndex reports another ad, that ad is played and the
                    // method returns before resumeAfterAd. The main content resumes only after the
                    // bucket is used up and cleared.
                    if (CNPlayerActivity.this.adBucket.increasePreRollIndex()) {
                        Logger.debug("<<<<<< MEZZO WILL BE PLAYED : "
                                + CNPlayerActivity.this.adBucket.getPlayedPreRollIndex());
                        if (CNPlayerActivity.this.adPlayerController != null) {
                            CNPlayerActivity.this.adPlayerController.playAd(CNPlayerActivity.this.adBucket);
                        }
                        return;
                    }
                    CNPlayerActivity.this.adBucket = null;
                }
                CNPlayerActivity.this.resumeAfterAd(false);
            }

            @Override
            public void onLiveProgramUpdate() {
                Logger.debug("<<<<<< COMMERTIAL BREAK LIVE PROGRAM UPDATE");
            }

            @Override
            public void onLiveProgramEnd() {
                Logger.debug("<<<<<< COMMERTIAL BREAK LIVE PROGRAM END");
            }

            @Override
            public void onCurrentCueUpdate(String cueInfo) {
                Logger.debug("<<<<<< COMMERTIAL BREAK UPDATE CURRENT INFO CMPL.");
            }

            @Override
            public void onReceiveStreamingInfo(int requestId, String message, CNStreamingInfo info) {}
        };
        adBucketListener = new AdBucketListener() {
            @Override
            public void onAdBucketReceived(CNMezzoADBucket bucket) {
                CNPlayerActivity.this.adBucket = bucket;
                long midInterval = 0L;
                long preInterval;
                try {
                    // If the streaming info or its values cannot be read, both intervals fall back
                    // to 0. The two reads fail independently.
                    preInterval = CNPlayerActivity.this.playerController.getStreamingInfo().getAd_preInterval();
                } catch (Exception e) {
                    e.printStackTrace();
                    preInterval = 0L;
                }
                try {
                    midInterval = CNPlayerActivity.this.playerController.getStreamingInfo().getAd_midInterval();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.debug("++ playList Ad Interval = " + preInterval + ", " + midInterval);
                CNPlayerActivity.this.logPlayListAd("playList Ad preRollInterval = " + preInterval + ", midRollInterval = " + midInterval);
                // The playlist ad timer is started only when none is scheduled yet. A second
                // bucket replaces adBucket but keeps the existing schedule.
                if (!CNPlayerActivity.this.adScheduled) {
                    CNPlayerActivity.this.startPlayListAdTimer(preInterval, midInterval);
                }
            }
        };
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Cases must match the msg fields: msgAdNoticeShow 0, msgAdNoticeHide 1,
                // msgResumeAfterAd 2, msgSelectorShow 3 and msgSelectorHide 4.
                switch (message.what) {
                    case 0:
                        CNPlayerActivity.this.updateAdNotice(true);
                        break;
                    case 1:
                        CNPlayerActivity.this.updateAdNotice(false);
                        break;
                    case 2:
                        CNPlayerActivity.this.resumeAfterAd(false);
                        break;
                    case 3:
                        CNPlayerActivity.this.updateChannelSelector(true);
                        break;
                    case 4:
                        CNPlayerActivity.this.updateChannelSelector(false);
                        break;
                    default:
                        break;
                }
            }
        };
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // message.obj must be a String, or this cast throws ClassCastException.
                String text = (String) message.obj;
                CNPlayerActivity.this.handleMessageText(text);
            }
        };
    }
}
