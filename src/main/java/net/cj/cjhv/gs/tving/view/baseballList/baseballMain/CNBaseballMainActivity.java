/*
 * Runs a baseball screen that holds a content player above a scrolling body of tabs: live scores,
 * schedule, banner slots, highlights, standings and load more. onCreate builds views, the player,
 * receivers, the request manager and the cast helper, then loads the team strip. Replies come back
 * by request code, 1001 for the team's broadcast schedule and 1000 for channel content info.
 * onReceiveBaseBallSchedulesInfo picks the live channel (type 0) or the replay channel (type 7),
 * and the content reply starts playback. A CacheManager poller feeds dataCallback, which updates
 * the score and schedule tabs. Commercials run on a second player: AdProgressTask counts played
 * seconds, uiHandler calls playCommercial, adStreamingListener chains bucket entries, and
 * changeContentPlayer2 brings the content back.
 */
package net.cj.cjhv.gs.tving.view.baseballList.baseballMain;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.BroadcastReceiver;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.listener.PlayerClickListener;
import com.ralromex.player.listener.PlayerEventListener;
import com.ralromex.player.listener.PlayerStateListener;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseBallSchedulesInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseballTeamDataInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.network.cache.CacheManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.baseballList.component.BaseballItemView;
import net.cj.cjhv.gs.tving.view.baseballList.component.BaseballTab;
import net.cj.cjhv.gs.tving.view.baseballList.component.LogoListView;
import net.cj.cjhv.gs.tving.view.baseballList.skObserver.CNAlarmChangeReceiver;
import net.cj.cjhv.gs.tving.view.main.WorkaroundNestedScrollView;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastHelper;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import com.ralromex.player.listener.OnButtonClickListener;
import com.ralromex.player.listener.OnPlayerGestureListener;
import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.util.PlayerLog;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.ToolbarController;
import java.util.Iterator;
import java.util.Arrays;
import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.ChannelCodeChecker;
import net.cj.cjhv.gs.tving.common.util.DeviceInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.common.data.CNBaseballLiveScoreInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseballScheduleInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.view.baseballList.tab.LoadMoreTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.ScheduleTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.ScoreTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.TeamClickView;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;
import com.ralromex.player.listener.OnPlayerButtonClickListener;
import com.ralromex.player.listener.OnVideoViewGesturesListener;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.customview.PlayListPageFragment;
import net.cj.cjhv.gs.tving.common.customview.PlayListPagerAdapter;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.baseballList.widget.TeamLogoView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListLeftView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListRightView;
import net.cj.cjhv.gs.tving.view.player.full.PlayListPageProvider;
import net.cj.cjhv.gs.tving.view.player.full.RecommendFragment;
import net.cj.cjhv.gs.tving.view.player.full.page.PlayListFactory;
import net.cj.cjhv.gs.tving.view.player.full.recommend.ChannelRecommendPage;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastManager;
import android.view.ViewGroup;
import com.brilavik.cjenm.view.AdBanner_View;
import java.text.SimpleDateFormat;
import java.util.Date;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.view.baseballList.tab.HighlightTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.StandingsTab;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import com.google.android.gms.cast.framework.CastSession;
import com.ralromex.player.data.QualityInfo;
import java.util.List;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;
import net.cj.cjhv.gs.tving.view.popup.NoticePopup;
import net.cj.cjhv.gs.tving.view.popup.RadioModePopup;
import androidx.mediarouter.app.MediaRouteButton;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.util.Locale;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import net.cj.cjhv.gs.tving.data.manager.PlayerConfig;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import java.lang.ref.WeakReference;
import java.util.TimerTask;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

/**
 * Implements the network-state and activity-callback interfaces so the receivers built in
 * initBroadcastReceiver2 can call back into it. Fields such as playerLayout, playerBodyContainer,
 * drawerLayout, pageMode and allowsDialogDismiss are used but not declared here, so they come from
 * CNParentsBaseballMainActivity.
 */
public class CNBaseballMainActivity extends CNParentsBaseballMainActivity implements CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener {

    /**
     * Callback that takes a selected index; the appBarController instance collapses the app bar
     * for index 8 and expands it for any other index.
     */
    public interface AppBarListener {
        void onItemSelected(int idx);
    }

    // Dispatches an API response to the matching result handler by request code
    private class ResponseHandler extends CNJsonParser.CNParserListener {
        /**
         * Request code for the next parse; -1 until setCode runs, and any value other than 1000 or
         * 1001 makes onMessage do nothing. One instance is reused by obtainResultHandler, so if
         * two parses overlap the code set last decides where both results go.
         */
        private int m_nWhat = -1;

        public void setCode(int what) {
            m_nWhat = what;
        }

        @Override
        public void onMessage(Object data) {
            // Results that arrive after finish() has begun are dropped, so the handlers below
            // never touch views that are being torn down.
            if (isFinishing()) return;

            switch (m_nWhat) {
                case 1000:
                    handleFirstResult(data);
                    break;
                case 1001:
                    handleSecondResult(data);
                    break;
            }
        }
    }

    private String mMbsChId;
    private String mMbsYear;
    private boolean mIsFavorite;
    private boolean mIsLive;
    private BannerDataManager mBannerDataMgr;
    private ResponseHandler mBaseMainHandler;
    private CNBaseContentInfo mCurContentInfo;
    private LinearLayout mCtrValidLayout;
    private PlayerController mPlayerMgr;
    private CNPlayListView mLeftPlayListView;
    private CNPlayListView mSideMenuListView;
    private boolean bLeftPlayList;
    private boolean[] mTabSelectedStates;
    private FrameLayout mMediaFrame;
    private LinearLayout mContentLayout;
    private LinearLayout mControllerLayout;
    private PlayerController mAdPlayerController;
    private TvingPlayerLayout mPlayLayout;
    private RelativeLayout mFooterFrameLayout;
    private RelativeLayout mAdRootPlayerLayout;
    private RelativeLayout mAdPlayerLayoutRelativeLayout;
    private String mCurContentId;
    private String mCurPlayUrl;
    private boolean mIsGoingToFinish;
    private boolean mPlayerReady;
    private ActivityCallbacks activityCallbacks;
    private CNNetworkStateChangeReceiver mNetworkStateReceiver;
    private CNAlarmChangeReceiver mSkObserverAlarmBroadcastReceiver;
    private LinearLayout mSubTabAppBar;
    private AppBarLayout mAppBar;
    private CNBaseBallSchedulesInfo mBBSchedules;
    private ArrayList<CNScheduleInfo> mSchedules;
    private ArrayList<CNBroadcastInfo> mBroadcastInfos;
    private ArrayList<CNBaseballTeamDataInfo> mTeamDataList;
    private CacheManager mCacheMgr;
    private Boolean[] mTeamSelections;
    /**
     * Body tabs in display order, built once by addBaseballContentViews: slot 0 is the ScoreTab, 1
     * the ScheduleTab, 2 and 5 banner tabs, 3 highlights, 4 standings and 6 the LoadMoreTab. Code
     * elsewhere reaches tabs by these fixed positions, so reordering the array changes which tab
     * each caller updates.
     */
    private BaseballTab[] mItemViews;
    private LogoListView mLogoListView;
    private WorkaroundNestedScrollView mScrollView;
    private TextView mAdDisplayTextView;
    private TextView mAdTimeTextView;
    protected CNJsonParser mDataReqMgr;
    private final String TAG;
    private final int MODE_LIVE;
    private final int MODE_VOD;
    private final String STR_URL_CHANNEL;
    private int mGaNum;
    private boolean mIsChecked;
    private String mScheduleId;
    private boolean mStartAutoPlay;
    private CastHelper mCastHelper;
    private String mCastingContentId;
    private String mCastingAlbumName;
    private boolean mIsVODChangedToLive;
    private boolean isShowSideMenu;
    private int mReloadScoreCount;
    private boolean mIsAdLoadError;
    private Timer mUpdateTimer;
    private Timer mAdCountTimer;
    private Timer mRefreshTimer;
    private long mAdPlayingTime;
    private final int DELAY_AD_FINISH_DISPLAY;
    private final int INTERVAL_ITEM_LAYOUT_ANIMATION;
    private final int DELAY_AUTO_HIDE_TOOLBAR;
    private final int MAX_SCORE_COUNT;
    private final int DELAY_SWITCH_POLLING_INTERVAL_BASETIME;
    private int mADCounts;
    private CNMezzoADBucket mADBucket;
    private int mPlayedCount;
    private AtomicBoolean mIsAdPlaybackRequested;
    private boolean mIsAllADPlayed;
    private NestedScrollView.b scrollChangeListener;
    private com.brilavik.cjenm.d.b mMezzoAdListener;
    private ResultCallback<String> mResultCallback;
    private PlayerEventListener mPlayerEventListener;
    private PlayerController.Listener mPlayerListener;
    private PlayerClickListener mOnClickListener;
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener;
    private CNBaseballMainActivity.AppBarListener onBaseMainListener;
    private CacheManager.Listener mCacheListener;
    private BroadcastReceiver mAlarmBroadcastReceiver;
    private PlayerStateListener mPlayerStateListener;
    private BaseballItemView.Listener mItemListener;
    private CastHelper.Listener mCastListener;
    private PlayerController.Listener mAdPlayerListener;
    private AdBucketCallback mAdBucketCallback;
    private Handler mUIHandler;
    private Handler mBgHandler;

    /**
     * Code of the channel to play, taken from the schedule reply: the live channel code when on
     * air, otherwise the replay channel code. It is also matched as a substring against the stored
     * channel filter preference.
     */
    private String contentCode;
    /**
     * Selected team code. It goes into the schedule request, where an empty value becomes "SS",
     * filters the live scores down to that team's games and is mapped to a display name for
     * analytics paths.
     */
    private String channelCode;
    /**
     * Set true when the player view is removed for the popup player and false when it comes back;
     * while true, handleStop and handleStart leave the content player alone.
     */
    private boolean autoStart;
    /**
     * Request manager for the schedule and content calls; initRequestApi2 builds it with
     * messageListener as its result callback, and onDestroy cancels it.
     */
    private BannerDataManager adManager;
    /**
     * Content info of the channel now chosen for playback, set from the content reply;
     * startPlayback and replayContent play it, and the error, access and purchase paths read its
     * adult, DRM and code values.
     */
    private CNBaseContentInfo contentInfo2;
    private PlayerController playerController;
    private boolean initialized;
    /**
     * Ad notice strip over the player; the timer tasks show it during countdowns, and it is hidden
     * when a break ends or timers are stopped.
     */
    private LinearLayout adIndicatorLayout;
    /**
     * Clickable ad overlay; initViews sends its clicks to playerButtonListener, where its
     * goto_buy_product id opens the current ad's click URL.
     */
    private LinearLayout adOverlay;
    private PlayerController adPlayerManager;
    private TvingPlayerLayout playerLayout2;
    /**
     * Cover container that initCoverView finds and sizes; it is hidden again when streaming starts
     * or when its play button is tapped.
     */
    private RelativeLayout adLayout;
    /**
     * Quality code the user chose before the purchase prompt, kept while showQualityPurchaseDialog
     * runs.
     */
    private String pendingQuality;
    /**
     * Set by the play/pause button and by streaming events; addPlayerView resumes the content only
     * while it is false, and the logs print it as the do-not-resume flag.
     */
    private boolean isLive;
    private boolean wasPlaying;
    private CNAlarmChangeReceiver alarmReceiver;
    private AppBarLayout appBarLayout;
    /**
     * Last parsed schedule reply. Its on-air flag decides live versus replay playback, cast mode,
     * score tab visibility, whether startPlayback may hand off to casting and which analytics path
     * is sent.
     */
    private CNBaseBallSchedulesInfo schedulesInfo;
    /**
     * Schedules taken from schedulesInfo; each entry holds a list of broadcasts, read for alarms,
     * on-air checks and the stadium and time entries given to the score tab.
     */
    private ArrayList<CNScheduleInfo> scheduleList;
    /**
     * Live score poller made in initCacheManager; it is stopped when a poll finds no active game
     * and is released when the schedule is off air or in onDestroy.
     */
    private CacheManager cacheManager;
    /**
     * One flag per body tab, indexed like mItemViews; a tab sets its flag when it reports loaded
     * data, and flags 1 and 2 decide when the pending tabs are attached.
     */
    private Boolean[] visibilityFlags;
    private WorkaroundNestedScrollView scrollView;
    /**
     * Text view for the pre-ad notice, the skip countdown, the SKIP label and the replay
     * countdown.
     */
    private TextView adCountdownText;
    /**
     * Text view that lists the ads of a multi-ad break and highlights the one now playing.
     */
    private TextView adCountText;
    /**
     * JSON parser used by messageListener; made on first use and set to null in onDestroy.
     */
    protected CNJsonParser dataRequester;
    private final String scheduleApiPath;
    private final int maxRetryCount;
    private final int modeReplay;
    private final String logTag;
    /**
     * Content kind code, -1 until known. Schedule handling sets 0 for the live channel and 7 for
     * the replay channel, and both startCommercialBreak and playCommercial go ahead only for 7.
     */
    private int contentType;
    /**
     * True after a poll when at least one game has both its end flag and cancel flag equal to N;
     * when a poll leaves it false, dataCallback stops the poller.
     */
    private boolean hasActiveGame;
    /**
     * Team display name from the last streaming info, used as the prefix of analytics screen paths
     * such as the talk screen path.
     */
    private String currentCategory;
    private boolean channelFilterApplied;
    /**
     * Cast helper from CastHelper.getInstance in initCastManager; most callers check it for null,
     * and usually AppConfig.castEnabled, before use.
     */
    private CastHelper castManager;
    /**
     * Filled from the INTENT_PARAM_QUALITYCODE extra and passed to requestStreamingPlay as the
     * target bitrate argument.
     */
    private String castDeviceName;
    /**
     * From the RedirectActivity extra; when it is non-empty, back in page mode 1 launches the main
     * screen and finishes instead of the default back action.
     */
    private String exitUrl;
    /**
     * Set by the lock button; while true onBackPressed ignores back. It is cleared by unlock, by
     * any streaming completion, by a new intent and after alarm-driven playback.
     */
    private boolean isBackBlocked;
    /**
     * Captures the login state before billing so onActivityResult can see whether it changed for
     * request 1018; the code-18 dialog path stores the adult flag here instead.
     */
    private boolean castConnected;
    /**
     * Sum of cmTime over the bucket's pre-roll entries, added when an ad starts and passed to
     * SkipCountdownTask as its replay countdown; reset to 0 on ad completion and on ad error.
     */
    private int adCount;
    private boolean adIntervalsSet;
    private Timer cmTimer;
    /**
     * Repeating 250 ms timer running MezzoLogTask for the ad now playing; replaced at each ad
     * start and cancelled when the ad completes.
     */
    private Timer adLogTimer;
    /**
     * One-second timer running SkipCountdownTask; created once per break and cancelled after the
     * last pre-roll entry of the bucket completes.
     */
    private Timer skipTimer;
    private long lastAdTimeMillis;
    private final int scrollThreshold;
    private final int delayHideMs;
    private final int animationDuration;
    private final int maxScoreCount;
    private final int pollingInterval;
    private int adPlayIndex;
    private CNMezzoADBucket adBucket;
    /**
     * Ad player position saved on pause or stop, or -1 when none; resumePlaybackOnStart resumes
     * the bucket from it only when it is above 0.
     */
    private int adIndex;
    /**
     * Switched from false to true when onPause or handleStop pauses the ad player; compareAndSet
     * leaves it true on later pauses.
     */
    private AtomicBoolean isAdPending;
    /**
     * Keeps the start log to one send per ad; adStreamingListener clears it once the end log has
     * been sent.
     */
    private boolean adStartLogSent;
    private NestedScrollView.OnScrollChangeListener scrollListener;
    private com.brilavik.cjenm.d.b adReceiveListener;
    private ResultCallback<String> messageListener;
    private OnButtonClickListener playerButtonListener;
    private PlayerController.PlayerAdListener playerEventListener;
    private OnPlayerGestureListener gestureListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private AppBarListener appBarController;
    private CacheManager.LiveScoreListener dataCallback;
    private BroadcastReceiver alarmBroadcastReceiver;
    private OnToolbarVisibilityChangeListener toolbarVisibilityListener;
    private TeamClickView.TeamClickListener listCallback;
    private CastHelper.CastListener castListener;
    private PlayerController.PlayerAdListener adStreamingListener;
    private AdBucketCallback adBucketListener;
    /**
     * Handler keyed by message what: 0 and 1 play a pre-roll or mid-roll commercial, 2 restores
     * the content player, 3 and 4 start a pre-roll or mid-roll break. AdProgressTask posts 0 and
     * 1.
     */
    private Handler uiHandler;
    /**
     * Receives the event strings queued by postAdEvent and passes each to logServerMode.
     */
    private Handler backgroundHandler;

    /**
     * Sets the fixed values and builds every listener object before onCreate runs, so the
     * listeners already exist when views and players are wired to them; each listener reads
     * activity fields at the time it fires, not when it is built.
     */
    public CNBaseballMainActivity() {
        scheduleApiPath = "/v1/media/kbo/broadcastSchedules?";
        maxRetryCount = 0;
        modeReplay = 1;
        logTag = "net.cj.cjhv.gs.tving.BAWBALL_PLAYER";
        contentType = -1;
        hasActiveGame = false;
        currentCategory = "";
        channelFilterApplied = false;
        castManager = null;
        castDeviceName = "";
        exitUrl = "";
        isBackBlocked = false;
        castConnected = false;
        adCount = 0;
        adIntervalsSet = false;
        cmTimer = null;
        adLogTimer = null;
        skipTimer = null;
        lastAdTimeMillis = -1;
        scrollThreshold = 0;
        delayHideMs = 1;
        animationDuration = 2;
        maxScoreCount = 3;
        pollingInterval = 4;
        adPlayIndex = 0;
        adBucket = null;
        adIndex = -1;
        isAdPending = new AtomicBoolean(false);
        adStartLogSent = false;
        scrollListener = new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // The last child of the scroll view is its content. Its bottom minus the
                    // visible bottom is 0 only at the very end. Example: content bottom 2400, view
                    // height 800 and scrollY 1600 give 0 and trigger loading.
                    View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);

                    // load more once the list is scrolled to the very bottom
                    if (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
                        // The last slot exists in the container only once every tab is attached;
                        // the load-more call goes to the LoadMoreTab at the end of mItemViews.
                        if (playerBodyContainer.getChildCount() >= mItemViews.length)
                        {
                            if (mItemViews[mItemViews.length - 1] instanceof LoadMoreTab) {
                                mItemViews[mItemViews.length - 1].loadMore();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reaching the tabs, for example before mItemViews is built,
                    // is only logged and scrolling continues.
                    Logger.error(e.getMessage());
                }
            }
        };
        adReceiveListener = new com.brilavik.cjenm.d.b() {

            @Override
            public void b(View adView, int errCode) {

                // Turns the reported code into a Korean description used only in the debug log; a
                // code not listed logs an empty message, and nothing else reacts to the code.
                String msg = "";

                switch (errCode) {

                    case -600:
                        msg = "해당 ID 값이 정상적이지 않음";
                        break;
                    case -700:
                        msg = "해당 ID 의 광고가 없음";
                        break;

                    case -300:
                        msg = "API 타입 오류";
                        break;

                    case -400:
                        msg = "App ID 값 오류";
                        break;

                    case -500:
                        msg = "Window ID 값 오류";
                        break;

                    case -200:
                        msg = "광고 서버 에러";
                        break;

                    case -800:
                        msg = "예기치 못한 예외 발생";
                        break;

                    case -1000:
                        msg = "오늘하루보지않기 적용 팝업";
                        break;

                    case -100:
                        msg = "Network 에러";
                        break;

                    case 0:
                        msg = "성공";
                        break;
                }

                Logger.debug(">> onFailToReceive:::::errorMsg = " + msg);
            }

            @Override
            public void a(View adView, boolean isDefaultAd) {
            }
        };
        messageListener = new ResultCallback<String>() {
            @Override
            public void onResult(int responseCode, String cookie) {

                // A null body leaves nothing to parse.
                if (cookie == null) {
                    return;
                }

                // The parser is made on first use here, so a result can be handled even though
                // nothing earlier created it.
                if (dataRequester == null) {
                    dataRequester = new CNJsonParser();
                }

                // Negative response codes are ignored before any handler is fetched.
                if (responseCode < 0) {
                    return;
                }

                ResponseHandler callback = CNBaseballMainActivity.this.getResponseHandler(responseCode);

                // 1000 is the content-info reply requested by requestContentInfo and 1001 the
                // schedule reply requested by requestKBOSchedules; other codes are not parsed.
                switch (responseCode) {
                    case 1000:
                        dataRequester.parseScheduleResult(cookie, callback);
                        break;
                    case 1001:
                        dataRequester.parseDataResult(cookie, callback);
                        break;
                }
            }
        };
        playerButtonListener = new OnButtonClickListener() {
            @Override
            public void onClick(View v) {

                Logger.debug(">> OnButtonClickListener::onClick() view's id : " + v.getId());

                // Routes clicks by view id; quality buttons carry their quality code in the view
                // tag, which changeQuality receives.
                switch (v.getId()) {

                    case R.id.player_rew_btn:
                        break;

                    case R.id.player_play_btn:

                        Logger.debug("-- cliked play/pause button. is playing? : " + playerLayout.isPlaying());
                        // Stores the inverse of the playing state at click time, so a click while
                        // playing clears the no-resume flag and a click while paused sets it.
                        isLive = !playerLayout.isPlaying();
                        break;

                    case R.id.player_popup_btn:
                        break;

                    case R.id.player_lock_btn:
                        // Locking blocks back presses until the unlock button is pressed, and
                        // closes the talk panel if it is showing.
                        isBackBlocked = true;

                        if (fullTalkContainer.isShown()) {
                            hideTvingTalkAreaWithAnimation();
                        }
                        break;

                    case R.id.player_unlock:
                        isBackBlocked = false;
                        break;

                    case R.id.player_quality_btn_fullhd:
                    case R.id.btn_quality_1080: {
                        String quality = (String) v.getTag();
                        // Full HD is granted for content type 3 or for any stored pay type that is
                        // non-empty and not the literal "nomal". Otherwise the choice waits in
                        // pendingQuality behind a purchase dialog. Example: an empty pay type with
                        // type 0 shows the dialog.
                        String payType = PrefUtil.getString("PREF_USER_PAY_TYPE");
                        if (contentType == 3) {
                            playerController.changeQuality(quality);
                        } else if (!TextUtils.isEmpty(payType) && !payType.equals("nomal")) {
                            playerController.changeQuality(quality);
                        } else {
                            pendingQuality = quality;
                            showQualityPurchaseDialog();
                        }
                        break;
                    }

                    case R.id.btn_quality_720:
                    case R.id.btn_quality_540:
                    case R.id.btn_quality_480:
                    case R.id.btn_quality_360:
                    case R.id.btn_quality_270: {
                        String quality = (String) v.getTag();
                        playerController.changeQuality(quality);
                        break;
                    }

                    case R.id.player_quality_btn_hd:
                    case R.id.player_quality_btn_high:
                    case R.id.player_quality_btn_mobile:
                    case R.id.player_quality_btn_normal:
                    case R.id.player_quality_btn_low:
                    case R.id.player_quality_btn_low_270: {
                        String quality = (String) v.getTag();
                        playerController.changeQuality(quality);
                        break;
                    }

                    case R.id.player_ratio_btn_full:
                        // The aspect choice is applied to the player now and saved, so initPlayer2
                        // restores it the next time a player is built.
                        playerLayout.getPlayerData().setOriginalAspectRatio(false);
                        playerLayout.refreshAspectRatio();
                        PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", false);
                        break;

                    case R.id.player_ratio_btn_original:
                        playerLayout.getPlayerData().setOriginalAspectRatio(true);
                        playerLayout.refreshAspectRatio();
                        PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);
                        break;

                    case R.id.player_buy_or_login_btn:

                        try {
                            playerLayout.stop();       // 일단 플레이어 끈다
                        } catch (Exception e) {
                            PlayerLog.error(e.getMessage());
                        }

                        // Logged-in users go to purchase with request code 1018, handled in
                        // onActivityResult; type 2 uses the buy_vod title, other types
                        // buy_vodList. Guests see the login screen.
                        if (LoginManager.isLoggedIn()) {
                            String buyEventCouponTitle = (contentType == 2) ? "buy_vod" : "buy_vodList";
                            requestPurchase(true, buyEventCouponTitle, 1018);
                        } else {
                            ContentLauncher.showLogin(CNBaseballMainActivity.this);
                        }
                        break;

                    case R.id.info:
                        ContentLauncher.showInfo(CNBaseballMainActivity.this);
                        break;

                    case R.id.share:
                        ContentLauncher.share(CNBaseballMainActivity.this, contentCode, contentType, adManager);
                        break;

                    case R.id.player_back_btn: {

                        final PlayerData.ViewMode mode = playerLayout.getPlayerData().getViewMode();

                        // Back from the player toolbar is ignored while the player is in popup
                        // view mode.
                        if (mode != PlayerData.ViewMode.POPUPVIEW) {
                            onBackPressed();
                        }

                        break;
                    }
                    case R.id.tving_talk_toggle: {
                        toggleTalkNotification();
                        break;
                    }

                    case R.id.player_switch_btn: {
                        Logger.debug("-- player_switch_btn");
                        toggleOrientation();
                        break;
                    }

                    case R.id.player_tving_talk:

                        Logger.debug("-- player_tving_talk");
                        changeSideMenuVisibility2(playerLayout.getPlayerData().getSideMenuType());
                        playerLayout.hideToolbar();
                        showTvingTalkAreaWithAnimation2();
                        break;
                    case R.id.goto_buy_product:  //mezzo ad
                        // While the ad player is playing, a tap opens the click URL of the bucket
                        // entry now playing and returns; with no bucket, no ad layout or no ad
                        // playing, it falls through to goToBuyProduct.
                        if (adBucket != null && playerLayout2 != null) {
                            boolean isCommercialPlaying = playerLayout2.isPlaying();
                            if (isCommercialPlaying) {
                                try {
                                    // The played index selects the entry from getMidAD for both
                                    // roll types; a missing entry or an index out of range is
                                    // caught and only logged.
                                    int index = adBucket.getPlayedPreRollIndex();
                                    CNMezzoADInfoDetail info = adBucket.getADInfo().getMidAD().get(index);
                                    if (info != null && info.getClickAPI() != null && !TextUtils.isEmpty(info.getClickAPI())) {

                                        Logger.debug("<<<<<< Move To AD PAGE: " + info.getClickAPI());

                                        String targeUrl = info.getClickAPI();
                                        ContentLauncher.openWebPage(CNBaseballMainActivity.this, targeUrl);
                                    }
                                }
                                catch(Exception e)
                                {
                                    Logger.error(e.getMessage());
                                }
                                return;
                            }
                        }

                        goToBuyProduct();
                        break;
                    default:
                        break;
                }
            }
        };
        playerEventListener = new PlayerController.PlayerAdListener() {

            @Override
            public void onReceiveStreamingInfo(int nReqID, String errType, CNStreamingInfo startInfo) {

                Logger.debug(">> onReceiveStreamingInfo()");

                // Request id 50 is the next-scheduled streaming info, per the log text; like a
                // null info it is only logged and nothing else runs.
                if ((startInfo == null) || nReqID == 50) {
                    Logger.debug(">> CNPlayerActivity.onReceiveStreamingInfo " +
                            ((startInfo == null) ? "INFO IS NULL" : " nReqID == REQ_NEXT_SCHEDULED_STREAMING_INFO"));
                } else {

                    // With a cast device selected, the cast button is shown only for an on-air
                    // schedule and hidden otherwise.
                    if (AppConfig.castEnabled && castManager != null && castManager.getSelectedDevice() != null) {

                        // A missing toolbar ends the callback here, so the analytics and ad setup
                        // further down are skipped as well.
                        ToolbarController toolbarController = playerLayout.getToolbarController();
                        if (toolbarController == null) {
                            Logger.warn("-- toolbarController is null");
                            return;
                        } else {
                            if (schedulesInfo != null && schedulesInfo.isOnairYn()) {
                                toolbarController.setCastButtonVisibility(View.VISIBLE);
                            } else {
                                toolbarController.setCastButtonVisibility(View.GONE);
                            }
                        }
                    }

                    {
                        // Maps the team code, ignoring case, to the display name used in analytics
                        // paths; an unknown code leaves an empty name, so the path starts with " >
                        // ".
                        String teamName = "";

                        if (channelCode.equalsIgnoreCase("OB")) {
                            teamName = "두산";
                        } else if (channelCode.equalsIgnoreCase("HH")) {
                            teamName = "한화";
                        } else if (channelCode.equalsIgnoreCase("HT")) {
                            teamName = "기아";
                        } else if (channelCode.equalsIgnoreCase("KT")) {
                            teamName = "KT";
                        } else if (channelCode.equalsIgnoreCase("LG")) {
                            teamName = "LG";
                        } else if (channelCode.equalsIgnoreCase("LT")) {
                            teamName = "롯데";
                        } else if (channelCode.equalsIgnoreCase("NC")) {
                            teamName = "NC";
                        } else if (channelCode.equalsIgnoreCase("WO")) {
                            teamName = "넥센";
                        } else if (channelCode.equalsIgnoreCase("SS")) {
                            teamName = "삼성";
                        } else if (channelCode.equalsIgnoreCase("SK")) {
                            teamName = "SK";
                        } else if (channelCode.equalsIgnoreCase("WE")) {
                            teamName = "나눔";
                        } else if (channelCode.equalsIgnoreCase("EA")) {
                            teamName = "드림";
                        }

                        currentCategory = teamName;


                        // The path suffix follows the on-air flag: the live path for an on-air
                        // schedule, otherwise the replay channel path. Each is also appended to
                        // the screen history.
                        if (schedulesInfo != null && schedulesInfo.isOnairYn()) {
                            EventTracker.sendScreenView(teamName + " > 라이브");
                            sendGaLog();
                            CNApplication.getScreenHistory().add(teamName + " > 라이브");
                            Logger.debug("ga log : " + teamName + " > 라이브");
                        } else {
                            EventTracker.sendScreenView(teamName + " > 티빙TV");
                            sendGaLog();
                            CNApplication.getScreenHistory().add(teamName + " > 티빙TV");
                            Logger.debug("ga log : " + teamName + " > 티빙TV");
                        }

                    }

                    // Only playlist content registers the ad bucket callback, which is what later
                    // schedules commercials for this stream.
                    if (startInfo != null && startInfo.isPlayListContent()) {

                        initPlayListAdPlayer2();
                    }
                }
            }

            @Override
            public void onError(String errType, String errMsg) {

                Logger.error(">> onError() " + errType + ", " + errMsg);

                if (playerLayout != null) {
                    playerLayout.showErrorState();
                }

                // Clearing allowsDialogDismiss means the dialogs raised here do not finish the
                // activity when they are dismissed; onMsgBoxResult2 and onActivityResult finish
                // only while it is set.
                allowsDialogDismiss = false;

                try {
                    // The cover view with its own play button replaces the failed player; a
                    // failure to build it is only logged.
                    initCoverView();
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }

                // When isPlayable rejects the current content, no error dialog follows.
                if (!isPlayable(contentInfo2, 0)) {
                    return;
                }

                // 사용자에게 에러 메시지를 보여 준다.
                if ("050".equals(errType) || "051".equals(errType)) {

                    // DRM content gets the DRM purchase text instead of the server message; other
                    // content shows the server message as is.
                    String errMsg2 = contentInfo2.isDRM() ? getString(R.string.drm_suggest_purchase) : errMsg;

                    showPurchaseMessage(errMsg2);
                } else if ("010".equals(errType)) {
                    if (contentInfo2.isForAdult()) {
                        showAdultLoginDialog();
                    } else {
                        showLoginDialog();
                    }
                } else if ("060".equals(errType)) {
                    showDeviceRegisterDialog();
                } else if ("err_cast_unable".equals(errType)) {
                    showCastErrorMessage(errMsg);
                } else if ("err_cast_able_but_no_permission".equals(errType)) {
                    showPurchaseMessage(errMsg);
                } else if ("err_cast_able_but_need_login".equals(errType)) {
                    if (contentInfo2.isForAdult()) {
                        showAdultLoginDialog();
                    } else {
                        showLoginDialog();
                    }
                } else if ("err_play_drm_on_rooted_device".equals(errType)) {
                    showErrorCodeMessage(-54851, errMsg);
                }
                else {
                    showErrorMessage(errMsg);
                }
            }

            @Override
            public void onStreamingStart(String playedType, boolean hasNext) {

                Logger.debug(">> onStreamingStart()");

                // Streaming has started, so the no-resume flag is cleared.
                isLive = false;

                // The cover from initCoverView is hidden once real playback begins.
                if (adLayout != null && adLayout.getVisibility() == View.VISIBLE) {
                    adLayout.setVisibility(View.GONE);
                }

                if (playerLayout.getPlayerData() != null
                        && playerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.AD
                        && playerLayout.getPlayerData().isAdClickable()) {
                    // For a clickable ad the overlay is hidden while a cast session with a remote
                    // client exists, otherwise it is shown and raised above the player.
                    if (castManager.getCastSession() != null && (castManager.getCastSession() == null
                            || castManager.getCastSession().getRemoteMediaClient() != null)) {
                        adOverlay.setVisibility(View.GONE);
                    } else if (adOverlay.getVisibility() != View.VISIBLE) {
                        adOverlay.setVisibility(View.VISIBLE);
                        adOverlay.bringToFront();
                    }
                }

                // A visible toolbar puts the ad views back at rest through setupDrawer; a hidden
                // toolbar slides them down 48 dp through loadCategories.
                if (playerLayout.isToolbarVisible()) {
                    setupDrawer();
                } else {
                    loadCategories();
                }

                // If a message box is still open when playback starts, onDataResult is called with
                // 0.
                if (isMsgBoxShowing()) {
                    onDataResult(Integer.valueOf(0));
                }
            }

            @Override
            public void onStreamingComplete(String playedType) {

                Logger.debug(">> onStreamingComplete() " + playedType);

                isBackBlocked = false;

                Logger.debug(">>> CNPlayerActivity.onStreamingComplete ( " + playedType + " )");

                boolean eventPassed = false;

                // AD completions only clear the lock and hide the overlay. Content completions set
                // the no-resume flag and then show the preview end for PREVIEW, or restart
                // playback unless a message box is open or the content code is invalid.
                if (!"AD".equals(playedType)) {

                    isLive = true;

                    if ("PREVIEW".equals(playedType)) {
                        playerLayout.showPreviewEnd();
                        eventPassed = true;
                    } else {

                        if (!isMsgBoxShowing() && !ChannelCodeChecker.isInvalid(contentCode)) {
                            startPlayback();
                        }
                    }
                }

                if (adOverlay.getVisibility() == View.VISIBLE) {
                    adOverlay.setVisibility(View.GONE);
                }

                // After a preview ends, the toolbar buttons are refreshed with the three flags
                // shown.
                if (eventPassed) {
                    if (playerLayout != null) {
                        ToolbarController toolbarController = playerLayout.getToolbarController();
                        if (toolbarController != null) {
                            toolbarController.updateButtons(true, false, true);
                        }
                    }
                }
            }

            @Override
            public void onLiveProgramUpdate() {

                Logger.debug(">>> onLiveProgramUpdate()");
            }

            @Override
            public void onLiveProgramEnd() {
                Logger.debug(">>> onLiveProgramEnd()");
            }

            @Override
            public void onUpdateCMMessage(String cmMessage) {

                // Commercial messages are forwarded to casting only for live content, type 0.
                if (AppConfig.castEnabled && castManager != null) {
                    if (contentType == 0) {
                        castManager.updateCmMessage(cmMessage);
                    }
                }
            }
        };
        gestureListener = new OnPlayerGestureListener() {
            @Override
            public void onLeftToRightSwipe(PlayerData.SideMenuType side) {
                Logger.debug(">> onLeftToRightSwipe() " + side);

                // Swipes do nothing in page mode 1, which initPlayer2 maps to the mini view.
                if (getOrientationMode() == 1) {
                    return;
                }

                changeSideMenuVisibility2(side);
            }

            @Override
            public void onRightToLeftSwipe(PlayerData.SideMenuType side) {
                Logger.debug(">> onRightToLeftSwipe() " + side);

                if (getOrientationMode() == 1) {
                    return;
                }

                final PlayerData.ViewMode viewMode = playerLayout.getPlayerData().getViewMode();

                // Right-to-left swipes are also ignored when the player data reports the mini
                // view.
                if (viewMode == PlayerData.ViewMode.MINIVIEW) {
                    return;
                }

                changeSideMenuVisibility2(side);
            }

            @Override
            public boolean onViewModeChange(PlayerData.ViewMode nextViewMode) {
                boolean handled = false;
                // Entering full view hides the talk notice, closes the talk panel and centres the
                // side menus; it returns true only when the talk panel was showing and is now
                // being hidden.
                if (nextViewMode == PlayerData.ViewMode.FULLVIEW) {
                    if (fullTalkNotice != null) {
                        fullTalkNotice.hide();
                    }
                    if (fullTalkContainer != null && fullTalkContainer.isShown()) {
                        hideTvingTalkAreaWithAnimation();
                        handled = true;
                    }
                    changeSideMenuVisibility2(PlayerData.SideMenuType.CENTER);
                }
                return handled;
            }
        };
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Logger.debug(">> onStopTrackingTouch()");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        };
        appBarController = new AppBarListener() {
            @Override
            public void onItemSelected(final int nIndex) {

                // The worker thread only posts back to the UI thread, so the expand or collapse
                // runs after the current UI work finishes.
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // Index 8, passed by the talk button and by full-play mode,
                                // collapses the app bar with animation; any other index expands
                                // it.
                                if (nIndex == 8) {
                                    appBarLayout.setExpanded(false, true);
                                } else {
                                    appBarLayout.setExpanded(true, true);
                                }
                            }
                        });
                    }

                }).start();
            }
        };
        dataCallback = new CacheManager.LiveScoreListener() {
            @Override
            public void onNewMessages(ArrayList<CNBaseballLiveScoreInfo> messages) {


                Logger.debug(">> onNewMessages()");

                if (messages == null) {
                    return;
                }

                Logger.debug("-- messages are not null");

                if (messages.size() <= 0) {
                    return;
                }

                ScheduleTab scheduleTab = null;
                ArrayList<CNBaseballScheduleInfo> scheduleInfo = new ArrayList<>();

                // The schedule tab is taken from its fixed slot 1 of mItemViews.
                if ((mItemViews != null) && (mItemViews[1] != null) && (mItemViews[1] instanceof ScheduleTab)) {
                    scheduleTab = (ScheduleTab) mItemViews[1];
                }

                boolean isEnd = false;
                boolean canceled = false;
                // hasActiveGame is recomputed on every poll: it becomes true only if some message
                // has both its end flag and its cancel flag equal to N, ignoring case.
                hasActiveGame = false;

                for (Iterator<CNBaseballLiveScoreInfo> itr = messages.iterator(); itr.hasNext(); ) {

                    CNBaseballLiveScoreInfo m = itr.next();

                    try {

                        try {
                            if(m.getGame_end_yn().toUpperCase().equals("N")) {
                                if(m.getGame_cancel_yn().toUpperCase().equals("N")) {
                                    hasActiveGame = true;
                                }
                            }
                        }catch (Exception e){
                            Logger.error(e.getMessage());
                        }

                        // When the schedule tab asks for it, every game in the poll, not only the
                        // selected team's, is copied into a schedule entry; on-air is the inverse
                        // of the end flag. Example: end flag y gives on-air N. This copy runs
                        // before the team filter below.
                        if (scheduleTab.needsScoreUpdate()) {
                            CNBaseballScheduleInfo sched = new CNBaseballScheduleInfo();
                            sched.setHome_team_cd(m.getH_team_cd());
                            sched.setHome_team_nm(m.getH_team_nm());
                            sched.setAway_team_cd(m.getA_team_cd());
                            sched.setAway_team_nm(m.getA_team_nm());
                            sched.setHome_team_score(String.valueOf(m.getH_team_score()));
                            sched.setAway_team_score(String.valueOf(m.getA_team_score()));
                            sched.setGame_day(m.getGame_day());
                            sched.setGame_end_yn(m.getGame_end_yn());
                            sched.setGame_round(m.getGame_round());
                            sched.setGame_id(m.getGame_id());
                            sched.setGame_onair_yn(m.getGame_end_yn().toUpperCase().equals("Y") ? "N" : "Y");
                            sched.setGame_cancel_yn(m.getGame_cancel_yn());

                            scheduleInfo.add(sched);
                        }



                        // Games that do not involve the selected team are removed from the list,
                        // so the score tab later receives only that team's games.
                        if (!channelCode.equals(m.getA_team_cd()) && !channelCode.equals(m.getH_team_cd())) {
                            itr.remove();
                            continue;
                        }

                        Logger.debug("++ team is selected");

                        // isEnd and canceled collect flags only from games that passed the team
                        // filter.
                        if (m.getGame_end_yn().toUpperCase().equals("Y")) {
                            isEnd = true;
                        }
                        if (m.getGame_cancel_yn().toUpperCase().equals("Y")) {
                            canceled = true;
                        }
                        boolean stopped = m.getIstop_yn().toUpperCase().equals("Y");


                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                }

                // The score tab gets the filtered list and is shown only when no remaining game is
                // ended or cancelled; an empty filtered list hides it.
                if (mItemViews != null && mItemViews[0] != null && messages.size() > 0) {
                    ((ScoreTab) mItemViews[0]).updateScores(messages);

                    if (!canceled && !isEnd) {
                        setScoreVisibility(View.VISIBLE);
                    } else {
                        setScoreVisibility(View.GONE);
                    }
                } else {
                    setScoreVisibility(View.GONE);
                }

                if(scheduleTab != null) {
                    if(!scheduleInfo.isEmpty()) {
                        scheduleTab.updateSchedules(scheduleInfo);
                    }
                }

                // When the stored channel filter contains the current content code as a substring
                // and the team's game has ended or been cancelled, playback is restarted and the
                // filter is marked applied.
                String channelFilterSetting = PrefUtil.getStringWithDefault("baseball_channel_filter", "");
                if(!TextUtils.isEmpty(channelFilterSetting)) {

                    if(channelFilterSetting.contains(contentCode)) {

                        if (isEnd || canceled) {
                            channelFilterApplied = true;
                            startPlayback();
                        }
                    }
                }

                // The poller is stopped once a poll finds no active game, so scores stop arriving
                // until something starts it again.
                if(!hasActiveGame) {
                    if(cacheManager != null) {
                        if (cacheManager.isRunning()) {
                            cacheManager.stop();
                        }
                    }
                }

            }
        };
        alarmBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.debug(">> onReceive() action : " + intent.getAction());

                if (isFinishing()) {
                    return;
                }

                if (schedulesInfo == null) {
                    return;
                }

                if (scheduleList == null) {
                    return;
                }

                if (scheduleList.isEmpty()) {
                    return;
                }

                boolean bBroadcastNow = isBroadcastNow();
                Logger.debug("++ bBroadcastNow = " + bBroadcastNow);

                if (bBroadcastNow) {         // 채널이 생방송 중이다

                    if (contentInfo2 != null) {
                        if (contentInfo2 instanceof CNChannelInfo) {
                            final String mediaCode = ((CNChannelInfo) contentInfo2).getChannelType();
                            // For a channel whose type code is non-empty and not CPCS0300, a
                            // running score poller means a restriction notice is shown and
                            // playback is not restarted.
                            if (!TextUtils.isEmpty(mediaCode) && !mediaCode.equals("CPCS0300")) {
                                if (cacheManager != null) {
                                    if (cacheManager.isRunning()) {
                                        DeviceInfo.showRestrictionNotice(context);
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    // The current stream is stopped before the new request is made.
                    if (playerLayout != null) {
                        if (playerLayout.isPlaying()) {
                            playerLayout.stop();
                        }
                    }

                    try {
                        // A restricted network ends the handler without playing; if the check
                        // itself throws, the error is logged and playback goes ahead.
                        if (DeviceInfo.checkNetworkRestricted(getApplicationContext())) {
                            return;
                        }
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }

                    startPlayback();
                    isBackBlocked = false;
                }
            }
        };
        toolbarVisibilityListener = new OnToolbarVisibilityChangeListener() {
            @Override
            public void onToolbarVisibilityChange(boolean visible) {
                Logger.debug(">> onToolbarVisibilityChange() " + visible);

                if (playerLayout.getPlayerData() != null) {

                    // Same rule as for streaming start: a visible toolbar restores the ad views, a
                    // hidden one slides them down, and only while player data exists.
                    if (visible) {
                        setupDrawer();
                    } else {
                        loadCategories();
                    }
                }
            }
        };
        listCallback = new TeamClickView.TeamClickListener() {
            @Override
            public void onClick() {

                // Collapses the app bar, opens the talk screen and records the talk screen path
                // under the current team name.
                if (appBarController != null) {
                    appBarController.onItemSelected(8);
                }

                callTalkScreen2();

                EventTracker.sendScreenView(currentCategory + " > 티빙톡");
                sendGaLog();
                CNApplication.getScreenHistory().add(currentCategory + " > 티빙톡");
                Logger.debug("ga log : " + currentCategory + " > 티빙톡");

            }
        };

        castListener = new CastHelper.CastListener() {

            @Override
            public void onApplicationConnected() {
                // A connected cast application builds the player only if none exists yet.
                if (playerLayout == null) {
                    initPlayer2();
                }
            }

            @Override
            public void onCastStateChanged() {
                invalidateOptionsMenu();
            }

            @Override
            public void onDisconnected() {
                // Losing the cast connection or session outside page mode 1 toggles back to the
                // mini view; in mode 1 nothing changes.
                if (getOrientationMode() != 1) {
                    Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
                    toggleOrientation();
                }
            }

            @Override
            public void onSessionEnded() {
                if (getOrientationMode() != 1) {
                    Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
                    toggleOrientation();
                }
            }

            @Override
            public void onThemeChanged(int isDark) {
                setTheme(isDark);
            }
        };
        adStreamingListener = new PlayerController.PlayerAdListener() {

            @Override
            public void onError(String errType, String errMsg) {

                Logger.debug(">> playList Ad Error : " + errType + ", " + errMsg);

                postAdEvent("playList Ad Error");


                // An ad error is reported and then handled exactly like a completion with no type,
                // which moves on to the next bucket entry or back to the content player.
                onStreamingComplete(null);
                adCount = 0;
            }

            @Override
            public void onStreamingStart(String streamingInfo, boolean hasNext) {

                Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming start ");
                boolean isPreRoll = false;

                // The ad spinner is hidden first, even when no bucket is held.
                if (playerLayout2 != null) {
                    playerLayout2.setLoadingVisibility(View.GONE);
                }

                if (adBucket == null) {
                    Logger.debug("-- mPreRollInfo is null");
                    return;
                }

                try {
                    CNMezzoADInfo adInfo = adBucket.getADInfo();
                    if (adInfo == null) return;

                    ArrayList<CNMezzoADInfoDetail> midRollList = adInfo.getMidAD();
                    if (midRollList == null || midRollList.isEmpty()) return;

                    // index selects the entry now playing; the loop adds the cmTime of the first
                    // getMaxPrerollIndex entries to adCount. Example: entries of 15 and 10 add 25
                    // after a reset.
                    int index = adBucket.getPlayedPreRollIndex();
                    CNMezzoADInfoDetail currentPlayInfo = midRollList.get(index);

                    for (int i = 0; i < adBucket.getMaxPrerollIndex(); i++) {
                        CNMezzoADInfoDetail prevAd = midRollList.get(i);
                        adCount += prevAd.getCmTime();
                    }

                    if (currentPlayInfo == null) return;

                    String startApi = currentPlayInfo.getStartAPI();

                    if (startApi != null && !TextUtils.isEmpty(startApi)) {

                        if (!adStartLogSent) {
                            Logger.debug("<<<<< MezzoLog Start Api Send");
                            adPlayerManager.sendAdLog(startApi);
                            adStartLogSent = true;
                        }
                    }

                    // Mezzo 광고 로깅.
                    Logger.debug("<<<<<< Initiating Quator Log.");

                    // Any previous quartile timer is cancelled first, so only one MezzoLogTask
                    // polls the ad position, every 250 ms.
                    if (adLogTimer != null) {
                        adLogTimer.purge();
                        adLogTimer.cancel();
                        adLogTimer = null;
                    }

                    // A roll type containing "pre" marks the break as pre-roll for both tasks.
                    if (adBucket != null && adBucket.getRollType() != null && adBucket.getRollType().contains("pre")) {
                        isPreRoll = true;
                    }

                    adLogTimer = new Timer();
                    MezzoLogTask logTask = new MezzoLogTask(currentPlayInfo, playerLayout2, adPlayerManager, isPreRoll);
                    adLogTimer.scheduleAtFixedRate(logTask, 0, 250);

                    // Skip 설정
                    int skipTime = currentPlayInfo.getSkip();
                    // The skip countdown starts only once per break; later entries keep the
                    // running timer, which counts from the first entry's skip time and the summed
                    // adCount.
                    if (skipTimer == null) {
                        skipTimer = new Timer();
                        SkipCountdownTask skipTask = new SkipCountdownTask(skipTime, adCount, isPreRoll);
                        skipTimer.scheduleAtFixedRate(skipTask, 0, 1000);
                    }

                    if (playerLayout2.isToolbarVisible()) {
                        setupDrawer();
                    } else {
                        loadCategories();
                    }

                    // The ad is clickable only when its click URL is non-empty, and the overlay
                    // follows that flag and the cast session rule.
                    if (currentPlayInfo != null) {
                        final String landingUrl = currentPlayInfo.getClickAPI();
                        playerLayout2.getPlayerData().setAdClickable(!TextUtils.isEmpty(landingUrl));
                    }

                    if (playerLayout2.getPlayerData() != null && playerLayout2.getPlayerData().isAdClickable()) {

                        if (castManager.getCastSession() != null && (castManager.getCastSession() == null
                                || castManager.getCastSession().getRemoteMediaClient() != null)) {
                            adOverlay.setVisibility(View.GONE);
                        } else if (adOverlay.getVisibility() != View.VISIBLE) {
                            adOverlay.setVisibility(View.VISIBLE);
                            adOverlay.bringToFront();
                        }
                    }

                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }

            @Override
            public void onStreamingComplete(String playedType) {
                Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming CMPL " + playedType);

                if (adLogTimer != null) {
                    adLogTimer.purge();
                    adLogTimer.cancel();
                    adLogTimer = null;
                }

                // The summed ad time is reset so the next break sums afresh.
                adCount = 0;

                if (adBucket != null) {
                    String endApi = null;
                    try {
                        CNMezzoADInfo adInfo = adBucket.getADInfo();
                        if (adInfo == null) return;

                        ArrayList<CNMezzoADInfoDetail> midRollList = adInfo.getMidAD();

                        if (midRollList == null || midRollList.isEmpty()) return;

                        CNMezzoADInfoDetail currentPlayInfo = midRollList.get(adBucket.getPlayedPreRollIndex());
                        if (currentPlayInfo == null) {
                            return;
                        }
                        endApi = currentPlayInfo.getEndAPI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (endApi != null && !TextUtils.isEmpty(endApi)) {
                        Logger.debug("<<<<< MezzoLog End Api Send");
                        adPlayerManager.sendAdLog(endApi);
                        adStartLogSent = false;
                    } else {
                        Logger.debug("<<<<<< Mezzo Log URI is NULL. Do nothing.");
                    }

                    int index = adBucket.getPlayedPreRollIndex();
                    int prerollCount = adBucket.getMaxPrerollIndex();

                    // After the last pre-roll entry, where the index equals the count minus one,
                    // the skip timer and every ad notice are cleared. Example: with 3 entries this
                    // happens when index 2 completes.
                    if (skipTimer != null && index == (prerollCount - 1)) {
                        skipTimer.purge();
                        skipTimer.cancel();
                        skipTimer = null;

                        adIndicatorLayout.setVisibility(View.GONE);
                        adCountdownText.setVisibility(View.GONE);
                        adCountText.setVisibility(View.GONE);
                        adOverlay.setVisibility(View.GONE);
                    }

                    Logger.debug("<<<<<< MEZZO PLAYED : " + adBucket.getPlayedPreRollIndex());

                    // When increasePreRollIndex returns true, the next entry is played and the
                    // content player stays hidden; otherwise the bucket is dropped and the content
                    // comes back.
                    if (adBucket.increasePreRollIndex()) {
                        Logger.debug("<<<<<< MEZZO WILL BE PLAYED : " + adBucket.getPlayedPreRollIndex());
                        adPlayerManager.playAd(adBucket);

                        return;
                    } else {
                        adBucket = null;
                    }
                }

                // Reached with no bucket or once the bucket is used up; the early returns inside
                // the try above leave without calling it.
                changeContentPlayer2();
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
            public void onUpdateCMMessage(String cmMessage) {
                Logger.debug("<<<<<< COMMERTIAL BREAK UPDATE CURRENT INFO CMPL.");
            }

            @Override
            public void onReceiveStreamingInfo(int reqId, String errType, CNStreamingInfo startInfo) {
            }
        };
        adBucketListener = new AdBucketCallback() {
            @Override
            public void onReceiveAdBucket(CNMezzoADBucket bucket) {
                // Keeps the bucket, then reads the pre-roll and mid-roll intervals from the
                // current streaming info; if either read throws, that interval stays 0.
                adBucket = bucket;

                long ad_preInterval = 0;
                try {
                    ad_preInterval = playerController.getCurrentInfo().getAd_preInterval();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                long ad_midInterval = 0;
                try {
                    ad_midInterval = playerController.getCurrentInfo().getAd_midInterval();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger.debug("++ playList Ad Interval = " + ad_preInterval + ", " + ad_midInterval);
                postAdEvent("playList Ad preRollInterval = " + ad_preInterval + ", midRollInterval = " + ad_midInterval);

                // scheduleCmTask also refuses a second start while m_cmTaskRunning is set, so
                // repeated buckets do not stack progress timers.
                if (!adIntervalsSet) {
                    scheduleCmTask(ad_preInterval, ad_midInterval);
                }
            }
        };
        uiHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);

                // Every case runs on the looper this handler was built on; what values outside 0
                // to 4 are ignored after the base handling.
                switch (msg.what) {

                    case 0: {
                        playCommercial(true);
                        break;
                    }

                    case 1: {
                        playCommercial(false);
                        break;
                    }

                    case 2: {

                        changeContentPlayer2();
                        break;
                    }

                    case 3: {

                        startCommercialBreak(true);
                        break;
                    }

                    case 4: {

                        startCommercialBreak(false);
                        break;
                    }
                }
            }
        };
        backgroundHandler = new Handler(){
            @Override
            public void handleMessage(final Message msg) {
                // Each message carries the event string in obj, set by postAdEvent.
                String msgStr = (String) msg.obj;
                logServerMode(msgStr);

            }
        };
    }
    /**
     * From the INTENT_PARAM_TEAM_CODE_SELECTED extra; when false, a new intent highlights the logo
     * of the current team code.
     */
    private boolean isTeamSelected;
    /**
     * From the INTENT_PARAM_TEAM_CODE_FIRST extra; when set, a new intent switches channelCode to
     * the first team of the loaded list.
     */
    private boolean isMyTeamMode;
    private ResponseHandler resultHandler;
    /**
     * Content info read by updateTitle and updatePlayList; both skip their work when it is null.
     */
    private CNBaseContentInfo streamInfo;
    private LinearLayout contentLayout;
    private CNPlayListView leftPlayList;
    private CNPlayListView leftSideMenu;
    private boolean isPlayListReady;
    /**
     * Which side-list pages to keep, from an intent extra; when the extra is absent, pages 0 and 1
     * of three are kept.
     */
    private boolean[] playListChecked;
    /**
     * Full-view cover frame; shown in full-play mode and hidden in mini play.
     */
    private FrameLayout coverFrame;
    /**
     * Container that stacks the content player and, during a break, the ad container; full view
     * sizes it to the whole screen, mini view to the 16:9 player height.
     */
    private RelativeLayout footerLayout;
    private String intentCode;
    private String intentParam;
    private boolean doNotAutoResume;
    /**
     * From the popup-view intent extra; while set, onPause leaves the ad player running.
     */
    private boolean miniPlayMode;
    private ActivityCallbacks listener;
    private CNNetworkStateChangeReceiver networkReceiver;
    private LinearLayout controlBar;
    private ArrayList<CNBaseballTeamDataInfo> teamDataList;
    private TeamLogoView logoListView;
    private boolean isLoaded;
    private boolean needsReload;
    /**
     * Timer whose presence means ad notices may be showing; onNewIntent, stopAdTimers and
     * onDestroy cancel it and hide the strip.
     */
    private Timer progressTimer;
    private boolean isAdLoaded;

    /*
     CNParentsBaseballMainActivity 메소드 오버라이딩
      */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Play services are checked before super.onCreate. Then order matters: views before the
        // scroll listener and player, the player before the cast helper, which takes
        // playerController and playerLayout, and the request manager before loadBodyData starts
        // the team list. initPlayer2 runs while contentType is still -1; initRequestApi2 turns -1
        // into 0 afterwards.
        checkGooglePlayServices();
        super.onCreate(savedInstanceState);
        initViews();
        setScrollListener();
        updateTitle();
        handleIntent();
        initPlayer2();
        initBroadcastReceiver2();
        initRequestApi2();
        initCastManager();
        loadBodyData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(">> onNewIntent()");

        setIntent(intent);

        allowsDialogDismiss = false;
        isAdLoaded = false;
        needsReload = false;

        // The controller is told it is reloading before anything else is stopped.
        playerController.setReloading(true);

        // A running progress timer means ad notices may be up; it is cancelled and the notices and
        // ad sum reset. Without the timer only the strip and overlay are hidden.
        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;

            adIndicatorLayout.setVisibility(View.GONE);
            adCountText.setVisibility(View.GONE);
            adOverlay.setVisibility(View.GONE);
            adCount = 0;
        } else {
            adIndicatorLayout.setVisibility(View.GONE);
            adOverlay.setVisibility(View.GONE);
        }

        // An intent from the popup player keeps the current state. Any other intent stops
        // playback, rereads the extras and reloads data, possibly for a different team.
        boolean isPopUp = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_POPUP_PLAYER", false);
        miniPlayMode = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_POPUPVIEW_MODE", false);
        if (!isPopUp) {
            playerController.sendAction(PlayerData.PlayerAction.STOP, 0L);

            doNotAutoResume = true;
            setIntent(intent);
            handleIntent();
            playerLayout.pause();

            // Without an explicit team selection, the logo of the current code is highlighted;
            // first-team mode then replaces the code with the first loaded team and highlights
            // that one.
            if(!isTeamSelected) {
                if(logoListView != null)
                    if(!TextUtils.isEmpty(channelCode))
                        logoListView.setSelectedLogo(channelCode);
            }

            if(isMyTeamMode) {
                if(teamDataList != null) {
                    if(teamDataList.size()>0) {
                        try {
                            channelCode=teamDataList.get(0).getTeam_cd();
                            if(logoListView != null) {
                                if(!TextUtils.isEmpty(channelCode))
                                    logoListView.setSelectedLogo(channelCode);
                            }
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                }
            }

            // The ad player is reset before refreshData, so a break in progress does not cover the
            // new content.
            reloadAdPlayer2();
            refreshData();

            isBackBlocked = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug("<<<<<< onResume()");

        handleResume();
        if(AppConfig.castEnabled) {
            if(castManager != null) {
                if(castManager.getMediaController() != null) {
                    // Cast playback is resumed and refreshed unless a schedule is loaded and off
                    // air.
                    if(schedulesInfo == null || ( schedulesInfo != null && schedulesInfo.isOnairYn())) {
                        castManager.getMediaController().resume();
                        castManager.refresh();
                    }
                }
            }
        }
        String clCode = ((CNApplication) getApplicationContext()).getClCode();
        // The clcode query is added only when the code is non-empty; otherwise nothing is
        // appended.
        AnalyticsTracker.trackPage("/micro/baseball2017/main.tving" + (!TextUtils.isEmpty(clCode) ? "?clcode=" + clCode : ""));
    }

    @Override
    protected void onPause() {

        Logger.debug(">> onPause()");
        super.onPause();

        handlePause();

        if(AppConfig.castEnabled) {
            if(castManager != null && castManager.getMediaController() != null) {
                if(castManager.getMediaController().getRemoteClient() != null) {
                    castManager.getMediaController().pause();
                }
            }
        }
        // hasAdPlayer is 1 only when both the ad controller and the ad layout exist; the bitwise
        // and combines the two checks.
        int hasAdPlayer = adPlayerManager != null ? 1 : 0;
        hasAdPlayer &= playerLayout2 != null ? 1 : 0;

        // Remember where the ad stopped and pause the ad player
        if (playerLayout2 != null && hasAdPlayer != 0&& !miniPlayMode) {
            try {
                adIndex = playerLayout2.getCurrentPosition();
                Logger.debug("<<<<<<< CNPlayerActivity.onPause Commertial PAUSED");
                playerLayout2.pause();

                // Marks the ad as paused; compareAndSet changes the flag only from false to true.
                isAdPending.compareAndSet(false , true);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed position read leaves no saved position, so a later resume replays the
                // bucket from its start.
                adIndex = -1;
            }
        }
    }

    @Override
    protected void onStop() {
        // All stop work, including super.onStop, happens inside handleStop.
        handleStop();
    }

    @Override
    public void onBackPressed() {

        // Back presses while the window has no focus are ignored.
        if(!hasWindowFocus()) {
            return;
        }

        // An open popup takes the back press and is hidden first.
        if (isPopupShowing()) {
            hidePopup();
            return;
        }

        Logger.debug(">> onBackPressed()");

        if (isBackBlocked) {
            return;
        }

        // Outside page mode 1, back first closes any open side menu and restores the centred
        // full-view layout with controls; with nothing open it leaves full view.
        int pageMode = getPageMode();
        if (pageMode != 1) {
            if (hideSideMenus()) {
                playerLayout.setFullViewUiType(PlayerData.SideMenuType.CENTER);
                playerLayout.updateFullViewLayout();
                playerLayout.showController();
            } else {
                exitFullView();
            }
        } else {
            // In mode 1 back first collapses an expanded panel; otherwise a redirect URL from the
            // intent opens the main screen and finishes, and without one the default back runs.
            if (!collapsePanelIfExpanded()) {

                if (!TextUtils.isEmpty(exitUrl)) {

                    ContentLauncher.launchMain(this);
                    finish();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The cast layout variant is used only when casting is enabled; any exception falls back
        // to the plain layout.
        try {
            return AppConfig.castEnabled ? R.layout.layout_baseball_main_activity_chrome : R.layout.layout_baseball_main_activity;
        } catch (Exception err) {
            PlayerLog.error(err.getMessage());
        }

        return R.layout.layout_baseball_main_activity;
    }

    @Override
    protected void initViews() {

        super.initViews();

        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        progressBar = (ProgressBar) findViewById(R.id.PB_MAIN);
        scrollView = (WorkaroundNestedScrollView) findViewById(R.id.sv_baseball_main_scrollview);
        contentLayout = (LinearLayout) findViewById(R.id.ll_player_container);
        footerLayout = (RelativeLayout) findViewById(R.id.ll_player_container_base);
        adCountdownText = (TextView) findViewById(R.id.tv_ad_noti_text);
        adCountText = (TextView) findViewById(R.id.tv_ad_num_text);
        adIndicatorLayout = (LinearLayout) findViewById(R.id.ll_ad_noti_layout);
        adOverlay = (LinearLayout) findViewById(R.id.goto_buy_product);
        // The overlay forwards its clicks to playerButtonListener, so its goto_buy_product id
        // reaches the ad-click branch there.
        adOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerButtonListener.onClick(v);
            }
        });

        coverFrame = (FrameLayout) findViewById(R.id.fl_full_player_container);
        leftPlayList = (CNPlayListLeftView) findViewById(R.id.play_list_left);
        leftSideMenu = (CNPlayListRightView) findViewById(R.id.play_list_right);

        // The full-view cover frame starts hidden; full-play mode shows it.
        coverFrame.setVisibility(View.GONE);
    }

    @Override
    protected void setScrollListener() {
        scrollView.setOnScrollChangeListener(scrollListener);
    }

    @Override
    protected void updateTitle() {
        // The content type is derived from streamInfo only while it is still -1.
        if (contentType == -1 && this.streamInfo != null) {
            contentType = CNBaseContentInfo.getContentTypeInteger(this.streamInfo);
        }

        this.allowsDialogDismiss = false;

        TextView titleTextView = (TextView) findViewById(R.id.tv_baseball_title);

        titleTextView.setText(getString(R.string.gnb_baseball_title));

        try {
            ArrayList<CNAppCategoryInfo> appList = (ArrayList<CNAppCategoryInfo>) getDataManager().getCategoryList();
            CNAppCategoryInfo baseballInfo = null;

            // The last category whose key equals LNB_BASEBALL wins. When none matches,
            // baseballInfo stays null, the exception is printed and the default title set above
            // stays; an empty name also falls back to the default.
            for (CNAppCategoryInfo info : appList) {
                if (TextUtils.isEmpty(info.getCategoryUniqueKey()) == false) {
                    if (info.getCategoryUniqueKey().equals("LNB_BASEBALL")) {
                        baseballInfo = info;
                    }
                }
            }
            String title = baseballInfo.getCategoryName();
            if (!TextUtils.isEmpty(title)) {
                titleTextView.setText(title);
            } else {
                titleTextView.setText(R.string.gnb_baseball_title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRequestApi2() {
        Logger.debug(">> initRequestApi()");
        // StrictMode logs network access on this thread; SDK 9 is the first level that has the
        // StrictMode API.
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build());
        }

        // Replies to requests from adManager come back through messageListener.
        adManager = new BannerDataManager(this, messageListener);
        resultHandler = new ResponseHandler();

        // -1 becomes 0 here, after initPlayer2 has already stored -1 in the player data.
        if (contentType==-1) {
            contentType = 0;
        }
    }

    /**
     * Registers the network state and baseball alarm receivers.
     */
    private void initBroadcastReceiver2() {
        Logger.debug(">> initBroadcastReceiver()");

        listener = new net.cj.cjhv.gs.tving.view.base.ActivityCallbacks(this, this);
        // The network receiver reports connectivity changes to the NetworkStateListener methods of
        // this class; onDestroy unregisters and stops it.
        networkReceiver = new CNNetworkStateChangeReceiver(this, this);
        IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        // The alarm receiver wraps alarmBroadcastReceiver and is registered for the baseball.alarm
        // action only.
        alarmReceiver = new CNAlarmChangeReceiver(alarmBroadcastReceiver);
        IntentFilter alarmFilter = new IntentFilter("baseball.alarm");
        registerReceiver(alarmReceiver, alarmFilter);
    }

    private void initPlayer2() {

        Logger.debug(">> initPlayer()");
        PlayerData data = new PlayerData();
        data.setPlaybackType(PlayerData.PlaybackType.NONE);
        data.setContentType(contentType);
        data.setActivity(this);
        data.setAspectRatioOriginal(PrefUtil.getBoolean("PREF_ASPECT_RATIO_ORIGINAL", true));

        // Page mode 1 builds the player in mini view; any other mode builds it in full view.
        int pageMode = getPageMode();
        if (pageMode == 1) {
            data.setViewMode(PlayerData.ViewMode.MINIVIEW);
        } else {
            data.setViewMode(PlayerData.ViewMode.FULLVIEW);
        }
        String strPhoneDate = PrefUtil.getString("PHONE_DATE");
        String strServerDate = PrefUtil.getString("SERVER_DATE");

        Logger.debug("++ strPhoneDate : " + strPhoneDate);
        Logger.debug("++ strServerDate : " + strServerDate);

        // The stored phone and server dates give a time difference that is stored on the player
        // data.
        long lTimeDiff = DateFormatter.getTimeDiff(strPhoneDate,
                strServerDate,
                102);

        Logger.debug("++ lTimeDiff : " + lTimeDiff);
        data.setTimeDiff(lTimeDiff);

        playerLayout = new TvingPlayerLayout(this);
        playerLayout.setOnVideoViewGesturesListener(gestureListener);
        playerLayout.setOnPlayerButtonClickListener(playerButtonListener);
        playerLayout.setOnToolbarVisibilityChangeListener(toolbarVisibilityListener);
        playerLayout.setOnSeekBarChangeListener(seekBarListener);
        playerLayout.setPlayerData(data);
        playerLayout.setVisibility(View.VISIBLE);
        // -1, -1 are MATCH_PARENT for width and height.
        contentLayout.addView(playerLayout, -1, -1);

        setTheme(R.style.DesignTvingBaseBall);


        // The controller wraps this layout and reports streaming events to playerEventListener.
        playerController = new PlayerController(playerLayout);
        playerController.setEventListener(playerEventListener);

        setRequestedOrientation(requestedOrientation);
        if (getPageMode() == 1) {
            setMiniViewLayout();
        } else {
            setFullViewLayout();
        }
    }

    private void updatePlayList() {
        if (streamInfo == null) {
            return;
        }

        // Runs only the first time: builds the left list with one page, sizes both side lists to
        // the full display width and shows the coach mark.
        if (isPlayListReady == false) {
            PlayListPagerAdapter adapter = new PlayListPagerAdapter(getSupportFragmentManager());

            PlayListFactory playListFactory = new PlayListFactory(getApplicationContext());
            adapter.addPage(playListFactory.createPage(0));

            leftPlayList.setAdapter(adapter);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int width = CNApplication.getDisplayMetrics().widthPixels;

            leftPlayList.getLayoutParams().width = width;
            leftSideMenu.getLayoutParams().width = width;

            Logger.debug("++ play list width : " + width);

            showFullPlayerCoachMark();
        }

        PlayListPageProvider displayPage = null;

        PlayListPagerAdapter adapter = null;
        // On later calls the right-side adapter is reset, then the pages are walked from the last
        // index down so a removal does not shift indexes not yet visited; kept pages are reset,
        // unchecked ones removed.
        if (isPlayListReady) {
            adapter = leftSideMenu.getAdapter();
            adapter.resetPages();

            if (playListChecked != null) {
                for (int i = playListChecked.length - 1; i >= 0; i--) {
                    if (playListChecked[i]) {
                        adapter.resetPage(i);
                    } else {
                        adapter.removePage(i);
                    }
                }
            }
        } else {
            adapter = new PlayListPagerAdapter(getSupportFragmentManager());
        }

        // Types 0, 1, 5, 7 and 8 build a channel recommend page; any other type leaves displayPage
        // null, so the adapter is not refreshed below.
        switch (contentType) {
            case 0:
            case 1:
            case 5:
            case 7:
            case 8:
                CNVodInfo vodInfo = null;
                if (streamInfo != null) {
                    // Channel types carry their VOD inside the channel info
                    if(contentType == 0
                            || contentType == 7
                            || contentType == 8){
                        vodInfo = ((CNChannelInfo)streamInfo).getIncludingContent();
                    }else {
                        vodInfo = (CNVodInfo)streamInfo;
                    }
                }

                displayPage = new ChannelRecommendPage(
                        getApplicationContext(), vodInfo);
                ((ChannelRecommendPage)displayPage).setCallback(null);
                break;

            default:
                displayPage = null;
                break;
        }

        if (displayPage != null) {
            if (isPlayListReady) {
                // On later calls only the first two pages are replaced, and only those the keep
                // list marks; each is flagged as changed.
                int count = Math.min(playListChecked.length, 2);
                for (int i = 0; i < count; i++) {
                    if (playListChecked[i]) {
                        adapter.setPage(i, displayPage.getPage(i));

                        ((PlayListPageFragment) adapter.getPageAt(i)).setChanged(true);
                    }
                }
            } else {
                adapter.setPage(0, displayPage.getPage(0));
                adapter.setPage(1, displayPage.getPage(1));
                leftSideMenu.setAdapter(adapter);
            }
            // With fewer than three pages a recommend page goes into slot 2. Its title and code
            // depend on the content class: channel program code, VOD program code except for type
            // 2, movie code, otherwise the raw content code.
            if (adapter.getPageCount() < 3) {
                RecommendFragment item_recommend = new RecommendFragment();
                item_recommend.setExpanded(false);
                if (streamInfo != null) {
                    if (streamInfo instanceof CNChannelInfo) {
                        item_recommend.setTitle(getApplicationContext(), R.string.recommend_program);
                        item_recommend.setContent(((CNChannelInfo) streamInfo).getProgramInfo() != null ? ((CNChannelInfo) streamInfo).getProgramInfo().getProgramCode() : "", contentType);

                    } else if (streamInfo instanceof CNVodInfo && contentType != 2) {
                        item_recommend.setTitle(getApplicationContext(), R.string.recommend_program);
                        item_recommend.setContent(((CNVodInfo) streamInfo).getProgramCode(), contentType);
                    } else if (streamInfo instanceof CNMovieInfo) {
                        item_recommend.setTitle(getApplicationContext(), R.string.recommend_movie);
                        item_recommend.setContent(((CNMovieInfo) streamInfo).getMovieCode(), contentType);
                    } else {
                        item_recommend.setContent(contentCode, contentType);
                    }
                }
                adapter.setPage(2, item_recommend);
            }
            adapter.refreshPages();

        }

        isPlayListReady = true;
    }

    private void loadBodyData(){
        Logger.debug(">> loadBodyData()");

        logoListView = new TeamLogoView(this);
        controlBar = (LinearLayout)findViewById(R.id.ll_logo_list_base);
        // The team list callback picks the first team when no team code came in, or highlights the
        // given one; onTeamListLoaded runs in every case, including a null result.
        logoListView.setTeamDataCallback(new BaseballTab.TeamDataCallback() {
            @Override
            public void onLoaded(Object teamInfo) {
                if (teamInfo == null) {
                    onTeamListLoaded();
                    return;
                }

                try {
                    // A result of another type or an empty list throws here; the error is only
                    // logged and onTeamListLoaded still runs.
                    teamDataList=(ArrayList<CNBaseballTeamDataInfo>) teamInfo;
                    if(TextUtils.isEmpty(channelCode)) {
                        channelCode = teamDataList.get(0).getTeam_cd();
                    }else {
                        logoListView.setSelectedLogo(channelCode);
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
                onTeamListLoaded();
            }
        });

        controlBar.addView(logoListView);
    }
    private ArrayList<CNBroadcastInfo> broadcastList;
    private ActivityCallbacks baseController;
    private boolean isToday;

    private void addBaseballContentViews() {
        Logger.debug(">> addBaseballContentViews()");
        TeamClickView myTeamSelectorView;
        ScheduleTab scheduleView;
        LoadMoreTab loadMoreView;
        StandingsTab recordView;
        HighlightTab gameView;
        BaseballTab mezzoMiddle;
        BaseballTab mezzoBottom;
        // The team selector is attached to the body at once; the other tabs wait for
        // addPendingTabs.
        myTeamSelectorView = new TeamClickView(this);
        playerBodyContainer.addView(myTeamSelectorView);
        myTeamSelectorView.setOnTvingTalkBtnClickListener(listCallback);
        scheduleView = new ScheduleTab(this);
        loadMoreView = new LoadMoreTab(this, teamDataList);
        recordView = new StandingsTab(this);
        gameView = new HighlightTab(this);
        ScoreTab liveView = new ScoreTab(this, channelCode);
        // The score tab receives the stadium, time and day of each scheduled broadcast before it
        // is shown.
        applyGameSchedules(liveView);
        // Banner tabs call notifyDataLoaded from inside setTabListener, so slot 2 reports data as
        // soon as the listeners are set below.
        mezzoMiddle = createMezzoLayout("tving", "tving_KBO", "tving_aos_middle_640x100");
        mezzoBottom = createMezzoLayout("tving", "tving_KBO", "tving_aos_bottom_640x100");
        mItemViews = new BaseballTab[]{liveView, scheduleView, mezzoMiddle, gameView, recordView, mezzoBottom, loadMoreView};
        visibilityFlags = new Boolean[mItemViews.length];
        // All flags start false; a tab sets its own flag whenever it reports data.
        Arrays.fill(visibilityFlags, Boolean.FALSE);
        for (int i = 0; i < mItemViews.length; i++) {
            final int tabIndex = i;
            mItemViews[i].setTabListener(new BaseballTab.TabListener() {

                @Override
                public void onDataLoaded(Object obj) {
                    try {
                        // Read before this tab's flag is set, so for the schedule tab it tells
                        // whether this is its first report.
                        boolean firstScheduleLoad = !visibilityFlags[1];
                        visibilityFlags[tabIndex] = true;
                        // Once the schedule or the first banner has data and the body holds fewer
                        // than two children, all unattached tabs are added at once.
                        if ((visibilityFlags[1] || visibilityFlags[2]) && playerBodyContainer.getChildCount() < 2) {
                            addPendingTabs();
                        }
                        // The branch tests the schedule flag, not tabIndex, so once the schedule
                        // has loaded, a report from any tab hands its obj on as a schedule list.
                        if (visibilityFlags[1]) {
                            if (mItemViews == null || mItemViews[1] == null || !(mItemViews[1] instanceof ScheduleTab)) {
                                return;
                            }
                            // The schedule flag was still unset before this call, so this is
                            // the first schedule load; later loads take the today check below
                            // instead.
                            if (firstScheduleLoad) {
                                checkGameSchedule(obj);
                                return;
                            } else {
                                // The today check runs only while the schedule is on air and a
                                // poller exists.
                                if (schedulesInfo != null && schedulesInfo.isOnairYn() && cacheManager != null)
                                    checkTodayGame(obj);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        PlayerLog.error(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Wraps an AdBanner_View in a BaseballTab whose data hooks are empty and whose setTabListener
     * reports loaded data at once, so banner slots never hold up the body. The three strings are
     * passed to the banner view unchanged.
     */
    private BaseballTab createMezzoLayout(final String placeCode, String bannerArea, String bannerId) {
        Logger.debug(">> createMezzoLayout");
        BaseballTab adMezzoLayout = new BaseballTab(this) {
            @Override
            protected void getDataUpdate() {

            }

            @Override
            public void setTabListener(TabListener tabListener) {
                this.clickListener = tabListener;
                notifyDataLoaded(new Object());
            }

            @Override
            protected void initLayout() {
                setOrientation(HORIZONTAL);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                setLayoutParams(layoutParams);
                currentTab = this;
                setVisibility(VISIBLE);
            }

            @Override
            public void release() {

            }

            @Override
            protected void initData() {
            }
        };
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AdBanner_View adMezzo = null;
        adMezzo = new AdBanner_View(this, placeCode, bannerArea, bannerId, 1, 0);
        adMezzo.setLayoutParams(params);
        adMezzo.setManAdListner(adReceiveListener);
        adMezzo.e();
        adMezzoLayout.addView(adMezzo);
        Logger.debug(">> createMezzoLayout:::::adMezzoLayout = " + adMezzoLayout);
        return adMezzoLayout;
    }

    private void addPendingTabs() {
        for (int i = 0; i < mItemViews.length; i++) {
            // A tab that already has a parent is skipped, so repeated calls add each tab once.
            if (mItemViews[i] != null && mItemViews[i].getParent() == null) {
                try {
                    playerBodyContainer.addView(mItemViews[i]);
                } catch (Exception e) {
                    PlayerLog.error(e.getMessage());
                }
            }
        }
        // An off-air schedule hides the score tab; otherwise it is shown only when it already
        // holds live scores.
        if (schedulesInfo != null && !schedulesInfo.isOnairYn()) {
            setBaseballTabVisibility(View.GONE);
        } else if (mItemViews != null && mItemViews[0] != null && mItemViews[0] instanceof ScoreTab) {
            ScoreTab item = (ScoreTab) mItemViews[0];
            if (item.getBaseballLiveScoreList() != null && item.getBaseballLiveScoreList().size() > 0) {
                setBaseballTabVisibility(View.VISIBLE);
            }
        }
    }

    private void handleIntentParams() {
        Intent intent = getIntent();
        Logger.debug(">> handleIntentParams() " + intent.toString());
        try {
            channelCode = intent.getStringExtra("INTENT_PARAM_TEAM_CODE");
            castDeviceName = intent.getStringExtra("INTENT_PARAM_QUALITYCODE");
            isTeamSelected = intent.getBooleanExtra("INTENT_PARAM_TEAM_CODE_SELECTED", false);
            isMyTeamMode = intent.getBooleanExtra("INTENT_PARAM_TEAM_CODE_FIRST", false);
            String url = intent.getStringExtra("RedirectActivity");
            if (url != null)
                exitUrl = url;
            // The keep list for side pages is read here; its default is set right below when the
            // extra is missing.
            playListChecked = intent.getBooleanArrayExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_KEEPING_RIGHT_LIST");
            if (playListChecked == null)
                playListChecked = new boolean[]{true, true, false};
            // Ad timers, the ad-related player state and the controller are cleared each time the
            // extras are read.
            stopAdTimers();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playStreamingContentInfo(CNChannelInfo channelInfo) {
        Logger.debug(">> playStreamingContentInfo()");
        allowsDialogDismiss = false;
        if (contentInfo2 != null) {
            setContentInfo(contentInfo2);
        }
        // On air calls startAdSession; off air stops and releases the score poller, so no polling
        // runs for the replay channel.
        if (schedulesInfo != null && schedulesInfo.isOnairYn()) {
            startAdSession();
        } else if (cacheManager != null) {
            cacheManager.stop();
            cacheManager.release();
            cacheManager = null;
        }
        // channelInfo only decides whether playback starts; the controller is given contentInfo2.
        if (channelInfo != null) {
            playerController.setContentInfo(contentInfo2);
            startPlayback();
        } else {
            Logger.error("there is no content info....");
            showOkDialogWithId(-54851, getString(R.string.dialog_no_content_info));
        }
    }

    private void requestKBOSchedules() {
        Logger.debug(">>> requestKBOSchedules()");
        // getDateString(isToday) adds one day when isToday is true; the date is formatted as
        // yyyyMMdd.
        StringBuilder builder = new StringBuilder("/v1/media/kbo/broadcastSchedules?broadDate=").append(getDateString(isToday));
        // An empty team code becomes SS and is written back to channelCode, so later score
        // filtering uses it too.
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = "SS";
        }
        builder.append("&teamCode=" + channelCode);
        // The request manager is made on demand if this runs before initRequestApi2.
        if (adManager == null) {
            initRequestApi2();
        }
        // Code 1001 routes the reply to the schedule parser in messageListener; 1 and 10 are
        // passed through as page arguments.
        adManager.requestPage(1001, builder.toString(), 1, 10);
    }

    private void requestContentInfo(int returnCode, int contentType, String contentCode) {
        // Only types 0 and 7 send a request; for any other type no content reply will arrive.
        Logger.debug(">>> requestContentInfo() type : " + contentType + ", code : " + contentCode);
        // 0: live channel, 7: tving TV channel
        if (contentType == 0 || contentType == 7)
            adManager.requestContent(returnCode, contentCode, "simple", null);
    }

    private ResponseHandler obtainResultHandler(int code) {
        // One handler is reused and its code overwritten on each call.
        if (resultHandler == null) {
            resultHandler = new ResponseHandler();
        }
        resultHandler.setCode(code);
        return resultHandler;
    }

    private void startPlayback() {
        // With casting enabled, a connected device plus an off-air schedule hands playback to the
        // cast path instead of the local player.
        if (AppConfig.castEnabled && castManager != null && castManager.getCastController() != null) {
            try {
                if (castManager.getCastController().getConnectedDevice() != null && schedulesInfo != null && !schedulesInfo.isOnairYn()) {
                    startCastingPlayback();
                    return;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        if (playerLayout != null) {
            playerLayout.setVisibility(View.VISIBLE);
            // Player data is cleared before the new request is made.
            playerLayout.getPlayerData().clear();
        }
        // castDeviceName goes in as the target bitrate argument.
        requestStreamingPlay(contentInfo2, castDeviceName);
    }

    public void replayContent() {
        // With a cast helper present, local playback and casting are both stopped before replaying
        // locally.
        if (castManager != null) {
            playerLayout.stopPlayback();
            castManager.getCastController().stopCasting();
        }
        if (playerLayout != null) {
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.getPlayerData().clear();
        }
        requestStreamingPlay(contentInfo2, castDeviceName);
    }

    private void requestStreamingPlay(CNBaseContentInfo aContentInfo, String targetBitrate) {
        if (aContentInfo == null)
            return;
        Logger.debug(">> requestStreamingPlay() " + aContentInfo.getContentCode());

        Intent intent = getIntent();
        // A seek extra above 0 is passed on; 0, a negative value or no extra gives -1. Example:
        // 90000 is passed as 90000.
        long seekPos = intent.getLongExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_VIDEO_SEEK", -1);

        int seek_pos = -1;
        if (seekPos > 0) {
            seek_pos = (int) seekPos;
        }
        String contentCode = aContentInfo.getContentCode();
        playerController.requestPlay(contentCode, seek_pos, targetBitrate);
    }

    private void onReceiveBaseBallSchedulesInfo(Object obj) {
        Logger.debug(">> onReceiveBaseBallSchedulesInfo()");
        // A null result shows the no-meta dialog and, when a player exists, the cover view with
        // its play button.
        if (obj == null) {
            showNoMetaDialog();
            if (playerLayout != null) {
                try {
                    initCoverView();
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
            return;
        }
        try {
            schedulesInfo = (CNBaseBallSchedulesInfo) obj;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        if (schedulesInfo == null) {
            showNoMetaDialog();
            return;
        }
        scheduleList = schedulesInfo.getSchdules();
        if (schedulesInfo.isOnairYn()) {//방송중이면 LIVE 아니면 tving
            contentType = 0;
            contentCode = schedulesInfo.getChannel_code();
        } else {
            contentType = 7;
            contentCode = schedulesInfo.getTvingtv_ch_cd();
            if (scheduleList != null && !scheduleList.isEmpty()) {
                loadBroadcastList();
            }
        }
        // Both paths then ask for content info with code 1000; an empty channel code shows the
        // no-meta dialog instead.
        if (!TextUtils.isEmpty(contentCode)) {
            requestContentInfo(1000, contentType, contentCode);
        } else {
            showNoMetaDialog();
        }

        // Cast mode follows the chosen path: VOD mode for the replay channel, live mode for the
        // on-air channel.
        if (contentType != 0 && !schedulesInfo.isOnairYn() && castManager != null) {
            castManager.setVodMode();
        } else if (contentType == 0 && schedulesInfo.isOnairYn() && castManager != null) {
            castManager.setLiveMode();
        }
        // The first schedule builds the body tabs; later schedules only refresh the score tab when
        // on air, or hide it.
        if (mItemViews == null) {
            addBaseballContentViews();
        } else {

            if (schedulesInfo.isOnairYn()) {//방송중
                reLoadLiveView();
            } else {
                setBaseballTabVisibility(View.GONE);
            }
        }
    }

    private void onReceiveContentInfo(final Object obj) {
        Logger.debug(">> onReceiveContentInfo()");
        if (obj == null) {
            showNoMetaDialog();
            return;
        }
        CNChannelInfo info = null;
        if (obj instanceof CNBaseContentInfo) {
            info = (CNChannelInfo) obj;
            if (info != null) {
                contentInfo2 = info;
                // Casting gets the channel code and content only on air; off air the cast button
                // is hidden, 8 being View.GONE.
                if (AppConfig.castEnabled && castManager != null) {
                    if (schedulesInfo != null && schedulesInfo.isOnairYn()) {
                        castManager.setChannelCode(contentCode);
                        castManager.setContentInfo(contentInfo2);
                    } else
                        castManager.setCastButtonVisibility(8);
                }
                playStreamingContentInfo(info);
            } else {
                Logger.error("there is no content info....");
                showOkDialogWithId(-54851, getString(R.string.dialog_no_content_info));
            }
        } else {
            showNoMetaDialog();
        }
    }

    private void reloadContent() {
        Logger.debug(">> reloadContent()");
        ImageLoader.clearCache();
        // The type is derived from the current content only while still -1, then the schedule is
        // requested again.
        if (contentType == -1) {
            contentType = CNBaseContentInfo.getContentTypeInteger(contentInfo2);
        }
        requestKBOSchedules();
    }

    private void reLoadLiveView() {
        Logger.debug(">> reLoadLiveView()");
        if (schedulesInfo != null) {
            if (scheduleList != null && !scheduleList.isEmpty()) {
                // The score tab is refreshed only while a broadcast is on now; every other case
                // hides it.
                boolean bBroadcastNow = isBroadcastNow();
                Logger.debug("++ bBroadcastNow = " + bBroadcastNow);
                if (bBroadcastNow) {
                    refreshLiveTab();
                } else {
                    setBaseballTabVisibility(View.GONE);
                }
            } else {
                setBaseballTabVisibility(View.GONE);
            }
        } else {
            setBaseballTabVisibility(View.GONE);
        }
    }


    private void refreshLiveTab() {
        if (mItemViews != null && mItemViews[0] != null && mItemViews[0] instanceof ScoreTab) {
            ScoreTab liveTab = (ScoreTab) mItemViews[0];
            // Clears the old scores, switches to the current team, asks for fresh scores and adds
            // the game schedules again.
            liveTab.clearScores();
            liveTab.setTeamCode(channelCode);
            liveTab.requestScores();
            applyGameSchedules(liveTab);
        }
    }

    private void setBaseballTabVisibility(int visibility) {
        if (mItemViews == null || mItemViews[0] == null || !(mItemViews[0] instanceof ScoreTab)) {
            return;
        }
        // Visibility is set only when it differs from the current value.
        if (mItemViews[0].getVisibility() != visibility) {
            mItemViews[0].setVisibility(visibility);
        }
    }

    private void checkTodayGame(Object obj) {
        long curTime = System.currentTimeMillis();
        Date c = new Date(curTime);
        // Today's date as yyyyMMdd in the default locale is compared, ignoring case, with each
        // game day; the first match starts the ad session and ends the scan.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String str = df.format(c);
        ArrayList<CNBaseballScheduleInfo> scheduleList = (ArrayList<CNBaseballScheduleInfo>) obj;
        for (CNBaseballScheduleInfo info : scheduleList) {
            if (!TextUtils.isEmpty(info.getGame_day()) && !TextUtils.isEmpty(str) && info.getGame_day().equalsIgnoreCase(str)) {
                startAdSession();
                return;
            }
        }
    }

    // Marks an on-air game unless a game is scheduled for today.
    private void checkGameSchedule(Object obj) {
        if (obj == null) {
            return;
        }
        long curTime = System.currentTimeMillis();
        Date c = new Date(curTime);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String str = df.format(c);
        ArrayList<CNBaseballScheduleInfo> scheduleList = (ArrayList<CNBaseballScheduleInfo>) obj;
        // Games are scanned in order: a game dated today ends the method before the poller check,
        // while on-air flags seen on earlier games stay in hasActiveGame.
        for (CNBaseballScheduleInfo info : scheduleList) {
            if (!TextUtils.isEmpty(info.getGame_day()) && !TextUtils.isEmpty(str)) {
                if (info.getGame_day().equalsIgnoreCase(str)) {
                    return;
                }
                if (!TextUtils.isEmpty(info.getGame_onair_yn()) && info.getGame_onair_yn().toUpperCase().equals("Y")) {
                    this.hasActiveGame = true;
                }
            }
        }
        // The ad session starts only when an on-air game was seen and no poller exists yet.
        if (hasActiveGame && cacheManager == null) {
            startAdSession();
        }
    }

    private void applyGameSchedules(ScoreTab liveTab) {
        if (scheduleList == null)
            return;
        for (CNScheduleInfo scheduleInfo : scheduleList) {
            // Only the first broadcast of each schedule contributes a game; the list is also kept
            // in broadcastList, which isBroadcastOnAir reuses.
            broadcastList = scheduleInfo.getBroadCastInfoList();
            if (broadcastList != null && !broadcastList.isEmpty()) {
                CNBroadcastInfo broadcastInfo = null;
                try {
                    broadcastInfo = broadcastList.get(0);
                } catch (IndexOutOfBoundsException e) {
                    Logger.error(e.getMessage());
                }
                if (broadcastInfo == null)
                    continue;
                CNBaseballScheduleInfo schedule = broadcastInfo.getBaseballScheduleInfo();
                if (schedule == null)
                    continue;
                liveTab.addGameSchedule(schedule.getStadium(), schedule.getGame_time(), schedule.getGame_day());
            }
        }
    }


    @Override
    public void addPlayerView(TvingPlayerLayout adLayout) {
        Logger.debug(">> addPlayerView()");
        boolean isActivated = false;
        try {
            // The player goes back into the content container. If that throws, both views are
            // detached and emptied and the add is tried once more; a second failure is only
            // logged.
            contentLayout.addView(playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            Logger.error(e.getMessage());
            ViewGroup parent = (ViewGroup) contentLayout.getParent();
            if (parent != null && playerLayout != null && contentLayout != null) {
                parent.removeView(contentLayout);
                parent.removeView(playerLayout);
            }
            if (contentLayout != null)
                contentLayout.removeAllViews();
            if (playerLayout != null)
                playerLayout.removeAllViews();
            try {
                contentLayout.addView(playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } catch (Exception e1) {
                Logger.error(e1.getMessage());
            }
        }
        // Back in the activity, so stop handling may pause the content again.
        autoStart = false;
        Logger.debug("++++++ CNPlayerActivity.addPlayerView calling changeMode2MiniPlay");
        changeToMiniPlay();
        playerLayout.getToolbarController().updateLayout();

        isActivated = playerController.isActivated();
        Logger.debug("++ isActivityStarted " + isActivityStarted());
        Logger.debug("++ isPlayerActivated " + isActivated);
        Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
        Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        Logger.debug("++ m_doNotAutoResume " + isLive);

        // Playback resumes only if the activity is started, the controller active, radio mode off,
        // nothing playing and the no-resume flag clear.
        if (isActivityStarted() && isActivated && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !isLive) {
            playerLayout.resume();
            adBucketListener.onPlayResumed(null);
        }
    }

    @Override
    public void removePlayerView(TvingPlayerLayout adLayout) {
        Logger.debug(">> removePlayerView()");
        // Leaving for the popup player: the flag keeps stop handling from pausing, ad timers are
        // cleared and the task goes to the background.
        contentLayout.removeView(playerLayout);
        autoStart = true;
        stopAdTimers();
        moveTaskToBack(true);
    }

    private String adUrl;
    private String currentUrl;
    private RelativeLayout adContainer;

    private void openPreRollLink() {
        if (playerController == null) {
            Logger.warn("-- m_streamingHelper is null");
            return;
        }

        CNStreamingInfo streamingInfo = playerController.getStreamingInfo();

        if (streamingInfo == null) {
            Logger.warn("-- streamingInfo is null");
            return;
        }

        String url = streamingInfo.getPreRollLinkUrl();

        // An empty link does nothing; with no app to open the URL, the error is logged.
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.error(e.getMessage());
            }
        }
    }

    private void registerBroadcastOnAirAlarm() {
        Logger.debug(">>> registerBroadcastOnAirAlarm()");

        if (scheduleList == null) {
            return;
        }

        // The index advances once per schedule that has broadcasts.
        int index = 0;

        for (CNScheduleInfo scheduleInfo : scheduleList) {
            ArrayList<CNBroadcastInfo> broadcastInfoList;

            broadcastInfoList = scheduleInfo.getBroadCastInfoList();

            if (broadcastInfoList != null && !broadcastInfoList.isEmpty()) {
                CNBroadcastInfo broadcastInfo = null;

                try {
                    // The index counts schedules with broadcasts. Example: with two such schedules
                    // the first reads element 0 and the second element 1; a list shorter than that
                    // logs the error and the schedule is skipped.
                    broadcastInfo = broadcastInfoList.get(index++);
                } catch (IndexOutOfBoundsException e) {
                    Logger.error(e.getMessage());
                }

                if (broadcastInfo != null) {
                    // Milli second.
                    long millis = DateFormatter.toMillis(
                            "yyyyMMddHHmmss", broadcastInfo.getBroadcastStartTimeString());

                    // The alarm is set two minutes after the broadcast start; 3 * 60 * 1000 is
                    // three minutes in milliseconds, passed as the second value.
                    millis += 2 * 60 * 1000;

                    DeviceInfo.registerAlarm(
                            CNBaseballMainActivity.this, millis, 3 * 60 * 1000);
                }
            }
        }
    }

    private boolean isBroadcastOnAir() {
        Logger.debug(">>> isBroadcastPlayerOnAir()");

        if (scheduleList == null) {
            return false;
        }

        boolean isOnAir = false;

        // The index advances once per schedule that has broadcasts.
        int index = 0;

        for (CNScheduleInfo scheduleInfo : scheduleList) {
            broadcastList = scheduleInfo.getBroadCastInfoList();

            if (broadcastList != null && !broadcastList.isEmpty()) {
                CNBroadcastInfo broadcastInfo = null;

                try {
                    broadcastInfo = broadcastList.get(index++);
                } catch (IndexOutOfBoundsException e) {
                    Logger.error(e.getMessage());
                }

                if (broadcastInfo != null) {
                    String start = String.valueOf(broadcastInfo.getBroadcastStartTime());
                    String end = String.valueOf(broadcastInfo.getBroadcastEndTime());

                    // isOnAir is overwritten for each readable broadcast, so the result comes from
                    // the last one checked.
                    isOnAir = isWithinTimeRange(start, end);
                }
            }
        }

        return isOnAir;
    }

    private boolean isWithinTimeRange(String startString, String endString) {
        long start = DateFormatter.toMillis("yyyyMMddHHmmss", startString);
        long end = DateFormatter.toMillis("yyyyMMddHHmmss", endString);
        long now = System.currentTimeMillis();

        // Start is inclusive and end exclusive: at exactly the end time the broadcast counts as
        // over.
        return (now >= start && now < end) ? true : false;
    }

    /**
     * Pauses the content player and saves the ad position; unlike handleStop it neither pauses the
     * ad player nor calls super.onStop.
     */
    private void pausePlayerOnStop() {
        boolean activated = playerController.isActivated();
        Logger.debug(">> onStop() is player activated? " + activated);

        if (activated && !autoStart && !playerLayout.isRadioMode() && playerLayout.isPlaying()) {
            playerLayout.pause();
        }

        boolean isAdMode = false;

        if (adPlayerManager != null && playerLayout2 != null) {
            if(true) {
                isAdMode = true;
            }
        }

        if (playerLayout2 != null && isAdMode && !autoStart) {
            try {
                adIndex = playerLayout2.getCurrentPosition();
                Logger.debug("<<<<<<< CNPlayerActivity.onPause Commertial PAUSED");
            } catch (Exception e) {
                e.printStackTrace();
                adIndex = -1;
            }
        }
    }

    private void handleStop() {
        boolean isPlayerActivated = playerController.isActivated();
        Logger.debug(">> onStop() is player activated? " + isPlayerActivated);

        // The content is paused only when the controller is active, the popup is not in use, radio
        // mode is off and it is playing.
        if (isPlayerActivated && !autoStart && !playerLayout.isRadioMode() && playerLayout.isPlaying()) {
            // 동영상 일시 정지.
            playerLayout.pause();
        }

        boolean isAdMode = false;

        if (adPlayerManager != null && playerLayout2 != null) {
            if(true) {
                isAdMode = true;
            }
        }

        // The ad player is paused and marked pending unless the popup is in use; a failure clears
        // the saved ad position.
        if (playerLayout2 != null && isAdMode && !autoStart) {
            try {
                playerLayout2.pause();
                isAdPending.compareAndSet(false, true);
            } catch (Exception e) {
                e.printStackTrace();
                adIndex = -1;
            }
        }


        AnalyticsTracker.stop();


        // super.onStop runs last, after the players are paused and analytics stopped.
        super.onStop();
    }

    private void handleStart() {
        boolean isPlayerActivated = playerController.isActivated();
        Logger.debug(">> onStart() is player activated? " + isPlayerActivated);
        Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
        Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        Logger.debug("++ m_doNotAutoResume " + isLive);


        boolean isLteWatchPref = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean isWifiConnected = NetworkUtil.isWifiConnected(getApplicationContext());
        boolean isWaitingForPlay = true;

        // Playback is held back unless Wi-Fi is connected or the user allowed watching on mobile
        // data.
        if (isLteWatchPref || isWifiConnected) {
            isWaitingForPlay = false;
        }

        if (isPlayerActivated && !autoStart && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !isWaitingForPlay) {
            if (AppConfig.castEnabled) {
                // While casting, a paused cast player is resumed. Otherwise a cast position above
                // zero seeks the local player there when there is no session or its a().o() check
                // passes, and returns.
                if (castManager != null && castManager.isCasting()) {
                    if (castManager.getCastPlayer() != null && castManager.getCastPlayer().isPaused()) {
                        castManager.getCastPlayer().play();
                    }
                } else {
                    if (castManager != null && castManager.getCastPlayer() != null && castManager.getCastPlayer().getCurrentPosition() > 0) {
                        CastSession castSession = castManager.getCastPlayer().getCastSession();

                        if (castSession == null || (castSession != null && castSession.a().o())) {
                            int resumeTime = castManager.getCastPlayer().getCurrentPosition();
                            playerLayout.seekTo(resumeTime);
                        }
                        return;
                    }
                }
            }

            // A session whose a().o(), a().w() or a().p() check passes switches to the cast cover
            // instead of resuming locally.
            if (AppConfig.castEnabled && castManager != null && castManager.getCastPlayer() != null) {
                CastSession castSession = castManager.getCastPlayer().getCastSession();
                if (castSession != null && (castSession.a().o() || castSession.a().w() || castSession.a().p())) {
                    startCastPlayback();
                    return;
                }
            }

            // resumePlaybackOnStart picks between the ad player and the content player.
            resumePlaybackOnStart();
        }
    }

    private void toggleOrientation() {
        Logger.debug(">> toggleOrientation()");

        // Any page mode other than 1 switches to the mini view; mode 1 switches to full view.
        if (getPageMode() != 1) {

            Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");

            changeModeToMiniPlay();
        } else {
            changeModeToFullPlay();
        }

        playerLayout.refreshOrientation();
    }

    private void changeModeToFullPlay() {
        Logger.debug(">> changeMode2FullPlay()");

        if (playerLayout == null) return;

        hideOverlays();

        // Index 8 collapses the app bar before full view.
        if (appBarController != null) {
            appBarController.onItemSelected(8);
        }

        playerLayout.getPlayerData().setViewMode(PlayerData.ViewMode.FULLVIEW);
        // The mode doubles as the requested orientation: 6 is
        // ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, and mini play's 1 is
        // SCREEN_ORIENTATION_PORTRAIT.
        pageMode = 6;
        playerLayout.setStatusBar(true);
        setRequestedOrientation(pageMode);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        footerLayout.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        footerLayout.getLayoutParams().width = LayoutParams.MATCH_PARENT;

        if (adContainer != null) {
            try {
                playerLayout2.setStatusBar(true);
                playerLayout2.getPlayerData().setViewMode(PlayerData.ViewMode.FULLVIEW);


                adContainer.getLayoutParams().height = LayoutParams.MATCH_PARENT;
                adContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;

                playerLayout2.getLayoutParams().height = LayoutParams.MATCH_PARENT;
                playerLayout2.getLayoutParams().width = LayoutParams.MATCH_PARENT;

                playerLayout2.requestLayout();
                adContainer.requestLayout();

                contentLayout.getLayoutParams();

                // With an ad container present, the content container is pushed down by the longer
                // screen side, below the visible area, while the ad fills the screen. Example:
                // 1080 x 2340 gives a top margin of 2340.
                RelativeLayout.LayoutParams adLp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                int renderWidth = Math.max(CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics().heightPixels);
                adLp.topMargin = renderWidth;
                contentLayout.setLayoutParams(adLp);
                contentLayout.invalidate();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        if (playerBodyContainer != null) {
            playerBodyContainer.setVisibility(View.GONE);
        }

        contentLayout.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        playerLayout.getLayoutParams().width = LayoutParams.MATCH_PARENT;

        contentLayout.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        playerLayout.getLayoutParams().height = LayoutParams.MATCH_PARENT;

        contentLayout.requestLayout();
        footerLayout.requestLayout();

        // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the drawer cannot open in full
        // view; mini play sets 0, unlocked.
        drawerLayout.setDrawerLockMode(1);
        coverFrame.setVisibility(View.VISIBLE);

        // The side lists are built the first time full view is entered.
        if (!isPlayListReady) {
            updatePlayList();
        }

        if (AppConfig.castEnabled && castManager != null) {
            castManager.setCastMode(4);
        }
    }

    private void changeModeToMiniPlay() {
        Logger.debug(">> changeMode2MiniPlay()");

        if (playerLayout == null) return;

        PlayerData playerData = playerLayout.getPlayerData();
        playerData.setViewMode(PlayerData.ViewMode.MINIVIEW);
        playerData.setSideMenuType(PlayerData.SideMenuType.CENTER);

        pageMode = 1;
        setRequestedOrientation(pageMode);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        contentLayout.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        coverFrame.getLayoutParams().width = LayoutParams.MATCH_PARENT;

        // The shorter screen side becomes the player width.
        int width = CNUtilDevice.getDisplayWidth(this);

        if (width > CNUtilDevice.getDisplayHeight(this)) {
            width = CNUtilDevice.getDisplayHeight(this);
        }

        // The height is 16:9 of that width. Example: 1080 x 2340 gives 1080 x 607.
        int height = (width * 9) / 16;

        contentLayout.getLayoutParams().height = height;
        playerLayout.getLayoutParams().height = height;

        try {
            int adContainerHeight = 0;

            // While an ad plays, the content container is pushed down by the longer screen side so
            // it stays hidden under the ad. Example: 1080 x 2340 gives a margin of 2340; with no
            // ad the margin is 0.
            if (playerLayout2 != null) {
                if (playerLayout2.isPlaying()) {
                    int tmpWidth = CNUtilDevice.getDisplayHeight(this);

                    adContainerHeight = width;

                    if (tmpWidth > width) {
                        adContainerHeight = tmpWidth;
                    }
                }
            }

            LinearLayout.LayoutParams m1 = (LinearLayout.LayoutParams) playerLayout.getLayoutParams();
            m1.width = width;
            m1.height = height;
            m1.setMargins(0, 0, 0, 0);
            playerLayout.setLayoutParams(m1);

            RelativeLayout.LayoutParams m2 = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            m2.width = width;
            m2.height = height;
            m2.setMargins(0, adContainerHeight, 0, 0);
            contentLayout.setLayoutParams(m2);

            playerLayout.requestLayout();
            contentLayout.requestLayout();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        try {
            if (adContainer != null && playerLayout2 != null) {
                PlayerData adPlayerData = playerLayout2.getPlayerData();
                adPlayerData.setViewMode(PlayerData.ViewMode.MINIVIEW);
                adPlayerData.setSideMenuType(PlayerData.SideMenuType.CENTER);


                RelativeLayout.LayoutParams m3 = (RelativeLayout.LayoutParams) playerLayout2.getLayoutParams();
                m3.width = width;
                m3.height = height;
                m3.setMargins(0, 0, 0, 0);
                playerLayout2.setLayoutParams(m3);

                RelativeLayout.LayoutParams m4 = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                m4.width = width;
                m4.height = height;
                m4.setMargins(0, 0, 0, 0);
                adContainer.setLayoutParams(m4);

                playerLayout2.requestLayout();
                adContainer.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The footer takes the 16:9 height and the full-view cover is hidden.
        footerLayout.getLayoutParams().height = height;
        coverFrame.setVisibility(View.GONE);
        drawerLayout.setDrawerLockMode(0);

        // The body is shown again 10 ms later through a handler on the calling thread's looper.
        if (playerBodyContainer != null) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            playerBodyContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }, 10);
        }


        if (logoListView != null) {
            logoListView.updateLayout();
        }


        if (AppConfig.castEnabled && castManager != null && schedulesInfo != null) {
            if (schedulesInfo.isOnairYn()) {
                castManager.setCastMode(0);
            } else {
                castManager.setCastMode(8);
            }
        }

    }

    private void toggleRadioMode(boolean turnOn, String currentUrl) {

        Logger.debug(">> toggleRadioMode() " + turnOn);
        if (turnOn) {
            // The parameter currentUrl hides the field of the same name: turning on stores the
            // selected quality code in this.currentUrl and streams the URL passed in; turning off
            // restores the stored quality.
            List<QualityInfo> pinfoList = playerLayout.getPlayerData().getQualityList();
            for (QualityInfo vi : pinfoList) {
                if (vi.isSelected()) {
                    this.currentUrl = vi.getCode();
                    break;
                }
            }

            playerController.requestStreaming(currentUrl, false);
            playerLayout.startRadioMode();
        } else {
            playerController.changeQuality(this.currentUrl);
            playerLayout.stopRadioMode();
        }

        RadioModePopup.create(this, turnOn).show();
    }

    @Override
    public void onMessageFromView(int what, Object data) {
        if (isFinishing()) {
            return;
        }

        Logger.debug(">>> onMessageFromView() what : " + what);

        // 200 reloads both talk lists; 1000 calls requestApi with the Integer in data; 1008 and
        // 1206 ask for login; 1311 shows a notice and toggles talk notices; 1800 opens another
        // player.
        switch (what) {
            case 200:
                if (fullTalkListView != null) {
                    fullTalkListView.reload();
                }

                if (talkListView != null) {
                    talkListView.reload();
                }

                break;

            case 1000:
                allowsDialogDismiss = false;
                requestApi((Integer) data);
                break;

            case 1008:
            case 1206: {
                allowsDialogDismiss = false;
                showLoginDialog();
                break;
            }

            case 1311: {
                NoticePopup.create(getApplicationContext()).show();
                toggleTalkNotification();
                break;
            }

            case 1800:
                if (playerLayout != null) {
                    if (data != null && data instanceof CNPlayerActivity.StreamingRequest) {
                        try {
                            playerLayout.stop();
                        } catch (Exception e) {
                            PlayerLog.error(e.getMessage());
                        }

                        // finish() is called before the new player is started; the request's code
                        // and type are read after it.
                        finish();

                        CNPlayerActivity.StreamingRequest d = (CNPlayerActivity.StreamingRequest) data;
                        ContentLauncher.startPlayer(this, d.code, d.type);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 팝업이 나가야 하는 경우 false가 반환된다.
     */
    private boolean checkAccess(CNBaseContentInfo cni, int mode) {
        if (cni == null) {
            return false;
        }

        boolean canAccess = false;

        // Mode 0 checks only adult content: adult needs login, real-name verification and adult
        // age, each missing step showing its own dialog. Other modes require login and
        // verification for any content.
        if (mode == 0) {
            if (cni.isForAdult()) {
                if (LoginManager.isLoggedIn()) {
                    if (LoginManager.isRealNameVerified()) {
                        if (CNUtility.isAdult()) {
                            canAccess = true;
                        } else {
                            showAdultContentDialog();
                        }
                    } else {
                        showRealnameDialog();
                    }
                } else {
                    showAdultLoginDialog();
                }
            } else {
                canAccess = true;
            }
        } else {
            if (LoginManager.isLoggedIn()) {
                if (LoginManager.isRealNameVerified()) {
                    if (CNUtility.isAdult()) {
                        canAccess = true;
                    } else {
                        showUnder19Dialog(14);
                    }
                } else {
                    showConfirmDialog();
                }
            } else {
                if (cni.isForAdult()) {
                    showAdultLoginDialog();
                } else {
                    allowsDialogDismiss = false;
                    showLoginDialog();
                }
            }

            // In mode 1 an adult title still fails with the 19 dialog when the user is not an
            // adult.
            if (mode == 1 && canAccess && cni.isForAdult() && !CNUtility.isAdult()) {
                showUnder19Dialog(19);
                canAccess = false;
            }
        }

        return canAccess;
    }

    protected void move2BillingActivity(boolean isCheckPermision, String strBillingPageType, int strBillingPageCode) {
        Logger.debug("move2BillingActivity():::::isCheckPermision = " + isCheckPermision);
        Logger.debug("move2BillingActivity():::::strBillingPageType = " + strBillingPageType);

        if (isCheckPermision) {
            if (!checkAccess(contentInfo2, 1)) {
                return;
            }
        }

        // The login state is captured so request 1018 can tell whether the user logged in during
        // billing.
        castConnected = LoginManager.isLoggedIn();
        ContentLauncher.startBilling(this, strBillingPageType, strBillingPageCode, contentInfo2.getContentCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(">> onActivityResult() " + requestCode + ", " + resultCode);

        // 1018 restarts the player after a successful purchase, or when the login state changed
        // during billing even without RESULT_OK.
        if (requestCode == 1018 && (resultCode == RESULT_OK || (castConnected != LoginManager.isLoggedIn()))) {
            playerLayout.stop();
            refreshPlayer();
        } else if (requestCode == 1019 && resultCode == RESULT_OK) {
            playerLayout.getToolbarController().setQualityCode(adUrl);
            playerController.changeQuality(adUrl);
            playerLayout.stop();
            refreshPlayer();
        } else if (requestCode == 1019 && resultCode != RESULT_OK) {
            toggleOrientation();
            String qualityCode;
            if (contentInfo2 instanceof CNChannelInfo) {
                qualityCode = PrefUtil.getString("PREF_LIVE_QUALITY_CODE");
            } else {
                qualityCode = PrefUtil.getString("PREF_VOD_QUALITY_CODE");
            }
            ToolbarController mediaController = playerLayout.getToolbarController();
            mediaController.setQualityCode(TextUtils.isEmpty(qualityCode) ? mediaController.getDefaultQualityCode() : qualityCode);
        } else if (requestCode == 1018 && resultCode != RESULT_OK) {
            if (getPageMode() != 1) {
                toggleOrientation();
            }
        } else if (requestCode == 1107) {
            if (isWatchingAllowed(false)) {
                refreshPlayer();
            } else {
                if (allowsDialogDismiss) {
                    finish();
                }
            }
        } else if (requestCode == 1108 || requestCode == 778) {
            if (resultCode == RESULT_OK) {
                if (getPageMode() != 1) {
                    leftPlayList.loadAddedPages();
                    leftSideMenu.loadAddedPages();
                }
                playerLayout.stop();
                refreshPlayer();
            } else {
                if (allowsDialogDismiss) {
                    finish();
                }
            }
        } else if (requestCode == 1109 || requestCode == 1112) {
            if (resultCode == RESULT_OK) {
                if (getPageMode() != 1) {
                    leftPlayList.loadAddedPages();
                    leftSideMenu.loadAddedPages();
                }
                playerLayout.stop();
                refreshPlayer();
            } else {
                if (allowsDialogDismiss) {
                    finish();
                }
            }
        } else if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                if (getPageMode() != 1) {
                    leftPlayList.loadAddedPages();
                    leftSideMenu.loadAddedPages();
                }
                playerLayout.stop();
                refreshPlayer();
            } else {
                if (allowsDialogDismiss) {
                    finish();
                }
            }
        }
    }

    private void initCacheManager() {
        // The poller delivers scores to dataCallback and is started at once.
        cacheManager = new CacheManager(this);
        cacheManager.setListener(dataCallback);
        cacheManager.start();
    }


    @Override
    public void onPhoneCallStateRinging() {
        // An incoming call pauses only the content player; the ad player is not touched.
        boolean isPlayerActivated = playerController.isActivated();
        Logger.debug(">> onPhoneCallStateRinging() is player activated? " + isPlayerActivated);

        if (isPlayerActivated) {
            // 동영상 일시 정지.
            playerLayout.pause();
        }
    }
    private boolean isInitialized;
    private ArrayList<CNScheduleInfo> scheduleInfoList;
    private boolean isRecreated;
    private Timer countdownTimer;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    @Override
    public void onPhoneCallStateIdle2() {
        boolean isActivated = playerController.isPlayerActivated();
        Logger.d(">> onPhoneCallStateIdle() is player activated? " + isActivated);
        // Resumes only while the window has focus.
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

        // Moving to mobile data reruns the network check as a button click, so with no active
        // player it passes without any notice.
        if (isMobileNetworkConnected) {
            isWatchingAllowed(true);
        }
    }

    /**
     *
     * @param isButtonClick
     * @return 재생 가능하면 true, 그렇지 않으면 false
     */
    private boolean isWatchingAllowed(boolean isButtonClick) {
        // A button click with no active player skips the check and returns true.
        if (isButtonClick && (playerController == null || !playerController.isPlayerActivated())) {
            return true;
        }

        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean isWifiActivated = NetworkUtil.isWifiConnected(getApplicationContext());

        Logger.d(">> checkWatchingAllowedInThisNetworkEnvironment()");
        Logger.d("-- isAllowed? " + isAllowed);
        Logger.d("-- isWifiActivated? " + isWifiActivated);

        // Without Wi-Fi: if mobile use is off, full screen hides its elements and dialog 21 offers
        // network settings. If it is on, a click shows a notice box, while a non-click shows a
        // toast only once, since the preference is cleared.
        if (!isWifiActivated) {
            if (!isAllowed) {   // Disallowed by user setting
                if (playerLayout != null && playerLayout.isFullScreen()) {
                    playerLayout.hideAllElements();
                }

                showMsgBox2(21, getString(R.string.dialog_description_setting_block_3g));
            } else {            // Allowed by user setting
                if (isButtonClick) {
                    showMsgBox3(this, -1, 0, getString(R.string.mobile_network_notice), "확인", "");
                } else if (PrefUtil.getBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)) {
                    PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", false);
                    Toast.makeText(this, R.string.mobile_network_notice, Toast.LENGTH_LONG).show();
                }
            }
        }

        // Bitwise or of two booleans: true when Wi-Fi is up or mobile watching is allowed.
        return isWifiActivated | isAllowed;
    }

    private void changeSideMenuVisibility2(PlayerData.SideMenuType upType) {

        Logger.d(">> changeSideMenuVisibility() upType : " + upType);

        // RIGHT hides leftSideMenu and slides leftPlayList in from the right; LEFT does the
        // reverse; CENTER hides both.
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

        // An open overlay menu is closed for every type, including types that move no list.
        if (overlayMenuLayout.getVisibility() == View.VISIBLE) {
            hideOverlayMenu();
        }

        leftPlayList.requestLayout();
        leftSideMenu.requestLayout();
        contentLayout.requestLayout();
    }

    private boolean hideSideMenus() {
        boolean isHidden;

        // Returns true when either list or the overlay menu was open and is now being hidden;
        // onBackPressed uses it to choose between closing menus and leaving full view.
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
        super.onMsgBoxResult2(messageCode, resultCode);

        // 800: result 0 opens play settings, and the activity closes in both cases.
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
                        toolbarController.setQuality(TextUtils.isEmpty(qualityCode) ? toolbarController.getDefaultQuality() : qualityCode);
                    }
                } else if (messageCode == 57) {
                    // Result 54 of dialog 57 retries the content after 500 ms; any other result
                    // starts the cast cover.
                    if (resultCode == 54) {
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
        // super.onDestroy runs first; then the player, requests, receivers, poller, cast button
        // and every timer are released, and views are set to null.
        super.onDestroy();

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

        // Each receiver is unregistered only while still held and the field is then cleared.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver.stop();
            networkReceiver = null;
        }
        if (alarmReceiver != null) {
            unregisterReceiver(alarmReceiver);
            alarmReceiver = null;
        }

        if (cacheManager != null) {
            cacheManager.stop();
            cacheManager.release();
            cacheManager = null;
        }

        contentLayout = null;
        coverFrame = null;
        hideAnim = null;
        showAnim = null;

        if (AppConfig.castEnabled && castManager != null) {
            castManager.setMediaRouteButton((MediaRouteButton) null);
        }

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

        if (m_cmProgressTimer != null) {
            m_cmProgressTimer.cancel();
            m_cmProgressTimer.purge();
            m_cmProgressTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
            adIndicatorLayout.setVisibility(View.GONE);
        }

        if (adOverlay != null) {
            adOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to whole pixels for this display. Example: 48 dp at density 3 gives 144.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void loadCategories() {
        // Nothing moves while the content player, or an active ad player, has its settings popup
        // open.
        if (playerLayout != null && playerLayout.getToolbarController() != null &&
                playerLayout.getToolbarController().getSettingPopup() != null && playerLayout.getToolbarController().getSettingPopup().getIsVisible())
            return;

        if (playerLayout2 != null && playerLayout2.isPlayerActive() &&
                playerLayout2.getToolbarController() != null && playerLayout2.getToolbarController().getSettingPopup() != null
                && playerLayout2.getToolbarController().getSettingPopup().getIsVisible())
            return;

        try {
            // From Jelly Bean on, the ad strip and overlay slide down 48 dp with a 300 ms
            // animation; older versions set bottom margins of 10 dp.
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


    public void setupDrawer() {
        // Reverse of loadCategories: translation back to 0 over 100 ms, or bottom margins of 55 dp
        // on older versions.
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

        // The cover takes the shorter screen side at 16:9, like the mini player. Example: 1080 x
        // 2340 gives 1080 x 607.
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
            CastSession castSession = castManager.getSessionManager().getCurrentCastSession();
            if (castSession != null && (castSession.getRemoteMediaClient().o() || castSession.getRemoteMediaClient().w()
                    || castSession.getRemoteMediaClient().p())) {
                startCastPlayback();
                return;
            }
        }

        // When the cast branch above returns, the play button gets no listener. Otherwise tapping
        // it hides the cover and plays only if the network check allows it.
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(adLayout != null)
                    adLayout.setVisibility(View.GONE);

                Logger.d("-- mobile network?? " + NetworkUtil.getNetworkType(getApplicationContext()));

                if (!isWatchingAllowed(false)) {
                    return;
                }

                playContent();

            }

        });

    }

    private String getDateString(boolean nextDay) {
        // Formats as yyyyMMdd with the Korean locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        Date date = new Date();

        if (nextDay) {
            // nextDay moves the time 24 hours ahead in milliseconds.
            date.setTime(date.getTime() + 24 * 60 * 60 * 1000);
        }

        return sdf.format(date);
    }

    private void initCastManager() {
        // Needs playerController and playerLayout from initPlayer2, so it runs after it; cast
        // events go to castListener.
        castManager = CastHelper.getInstance(this, playerController, playerLayout, contentType);

        if (castManager != null) {
            castManager.connect();
            castManager.addListener(castListener);
        }
    }

    private void startCastPlayback() {
        playerLayout.hideAllElements();
        playerLayout.setLoadingVisibility(View.GONE);

        // The cast helper is disconnected before the cover is shown.
        castManager.disconnect();

        // applyDimension treats widthPixels as a dp value, so maxPixel is width times density.
        // Example: 1080 px at density 3 gives 3240, above 360, so cover size 360 is requested.
        int maxPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());
        String imgUrl;
        CNChannelInfo channel = (CNChannelInfo) contentInfo2;

        if (channel.getProgramInfo() != null) {
            imgUrl = channel.getProgramInfo().getEpisodeImgUrlCover(maxPixel <= 360 ? 122 : 360);
        } else {
            imgUrl = null;
        }

        // Falls back to the horizontal poster, then the plain image URL, when the previous step
        // gave an empty URL.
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

        // Local controls are disabled and hidden while the cast cover is shown.
        ToolbarController toolbar = playerLayout.getToolbarController();
        if (toolbar != null) {
            toolbar.setControlEnabled(false);
            toolbar.setTopMenuVisibility(View.GONE);
            toolbar.setBottomMenuVisibility(View.GONE);
        }

        if (adOverlay != null) {
            adOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Returns l() of the current session's remote client, or -1 with no session, no client or an
     * exception.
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

        if (playerController == null)
            return;

        // Registering this callback is what later hands the ad bucket to adBucketListener.
        playerController.setAdBucketCallback(adBucketListener);
    }

    private void reloadAdPlayer2() {
        Logger.d(">> reloadAdPlayer()");

        if (playerLayout2 == null) {
            Logger.d("-- mPlayListPlayerLayout is null");
            return;
        }

        // An active ad is stopped and the content player is restored at once.
        if (playerLayout2.isPlayerActive()) {
            playerLayout2.stopPlayer();
            changeContentPlayer2();
            return;
        }

        // When the ad container is the footer's top child, it is removed, the content player
        // brought forward, and the container put back at the bottom after the next layout pass;
        // the listener removes itself, so it runs once.
        if (footerLayout.getChildCount() > 1 && footerLayout.getChildAt(footerLayout.getChildCount() - 1).equals(adContainer)) {
            Logger.d("<<<<<< Commertial test");
            footerLayout.removeView(adContainer);
            footerLayout.bringChildToFront(playerLayout);
            footerLayout.invalidate();
            footerLayout.requestLayout();
            playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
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
	/**
	 * The m_-prefixed fields below are separate variables from the unprefixed ones above with
	 * similar roles; the ad-player methods that follow read and write only these.
	 */
	private LinearLayout m_adIndicatorLayout;
	private RelativeLayout m_adContainer;
	private RelativeLayout m_footerLayout;
	private LinearLayout m_adOverlay;
	private PlayerController m_playListPlayerManager;
	private PlayerController m_playerController;
	private LinearLayout m_contentLayout;
	private String m_AdActionUrl;
	private TvingPlayerLayout m_playerLayout2;

	private ArrayList<CNBroadcastInfo> m_broadcastData;
	private ArrayList<CNBaseballTeamDataInfo> m_baseballTeamInfo;

	private CacheManager m_dataManager;
	private Boolean[] m_appBarVisiable;
	private int m_contentType;

	private boolean m_isCasting;

	private CastHelper m_castManager;

	private String m_castDeviceName;

	/**
	 * Guards scheduleCmTask against a second start; it is reset only when playCommercial finds a
	 * content type other than 7.
	 */
	private boolean m_cmTaskRunning;

	/**
	 * Progress timer started by scheduleCmTask; cancelled when a break is refused for non-replay
	 * content and in onDestroy.
	 */
	private Timer m_cmProgressTimer;
	private Timer m_cmCountDownTimer;
	private Timer m_progressTimer;

	private int m_cmCount;
	private long m_lastCmShow;
	/**
	 * Content position saved when a break starts; set back to 0 after the content player resumes.
	 */
	private int m_contentSeek;

	private boolean m_playListReady;
	private String m_baseballContentCode;
	
	private TextView m_adCountDownText;
	private TextView m_adCountText;
	private boolean m_loadCompleted;

	private OnPlayerButtonClickListener m_playerButtonEventListener;
	private OnVideoViewGesturesListener m_playerGestureEventListener;
	private OnToolbarVisibilityChangeListener m_toolbarVisibilityListener;
	private PlayerController.PlayerAdListener m_playListPlayerEventListener;

	private AdBucketCallback m_adBucketListener;

	// Creates the secondary player that plays the commercial.
	private void initPlayListPlayer2() throws Exception
	{
		Logger.debug( ">> initPlayListPlayer()" );

		// The ad container is inflated once and reused across breaks until removePlayListAdPlayer2
		// drops it.
		if ( m_adContainer == null ) {
			LayoutInflater inflater = LayoutInflater.from( this );
			m_adContainer = ( RelativeLayout ) inflater.inflate( net.cj.cjhv.gs.tving.R.layout.layout_ad_player, null );
		}

		PlayerData playerData = new PlayerData();

		// The ad player data is marked mid-roll, with auto play, ad player and skip enabled.
		playerData.setAdType( PlayerData.AdType.MID_ROLL );
		playerData.setContentType( contentType );
		playerData.setContext( this );
		playerData.setAspectRatioOriginal( PrefUtil.getBoolean( "PREF_ASPECT_RATIO_ORIGINAL", true ) );

		if ( this.getPageMode() == 1 ) {
			playerData.setViewMode( PlayerData.ViewMode.MINIVIEW );
		} else {
			playerData.setViewMode( PlayerData.ViewMode.FULLVIEW );
		}

		String strPhoneDate = PrefUtil.getString( "PHONE_DATE" );
		String strServerDate = PrefUtil.getString( "SERVER_DATE" );
		Logger.debug( "++ strPhoneDate : " + strPhoneDate );
		Logger.debug( "++ strServerDate : " + strServerDate );
		long lTimeDiff = DateFormatter.getTimeDifference( strPhoneDate, strServerDate, 102 );
		Logger.debug( "++ lTimeDiff : " + lTimeDiff );
		playerData.setTimeDiff( lTimeDiff );

		playerData.setAutoPlay( true );
		playerData.setAdPlayer( true );
		playerData.setSkipEnabled( true );
		playerData.setDeviceInfo( PlayerConfig.getDeviceInfo() );

		// Any previous ad layout is released first, so at most one ad player exists.
		if ( m_playerLayout2 != null ) {
			m_playerLayout2.release();
			m_playerLayout2 = null;
		}
		m_playerLayout2 = new TvingPlayerLayout( this );
		m_playerLayout2.setOnPlayerButtonClickListener( m_playerButtonEventListener );
		m_playerLayout2.setOnVideoViewGesturesListener( m_playerGestureEventListener );
		m_playerLayout2.setOnToolbarVisibilityChangeListener( m_toolbarVisibilityListener );
		m_playerLayout2.initialize( playerData );
		m_playerLayout2.getToolbarController().setAdMode( true );
		m_playerLayout2.getToolbarController().setBottomBarVisibility( View.GONE );
		m_adContainer.addView( m_playerLayout2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );

		// The ad controller reports ad streaming events to m_playListPlayerEventListener.
		m_playListPlayerManager = new PlayerController( m_playerLayout2 );
		m_playListPlayerManager.setPlayerAdListener( m_playListPlayerEventListener );

	}


	private void removePlayListAdPlayer2()
	{
		Logger.debug( ">> removePlayListAdPlayer()" );
		// Does nothing without a footer; otherwise the ad layout, container and controller are
		// released and dropped, so the next break builds them again.
		if ( m_footerLayout == null ) {
			Logger.debug( "-- m_playerStack is null" );
			return;
		}

		try {

			if ( m_playerLayout2 != null ) {
				m_playerLayout2.release();
				m_playerLayout2 = null;
			}

			if ( m_adContainer != null ) {
				m_footerLayout.removeView( m_adContainer );
				m_adContainer = null;
			}

			if ( m_playListPlayerManager != null ) {
				m_playListPlayerManager.release();
				m_playListPlayerManager = null;
			}

		} catch ( Exception e ) {
			Logger.error( e.getMessage() );
		}

	}


	/**
	 * Starts a one-second AdProgressTask on m_playerLayout with the given pre-roll time and
	 * mid-roll interval; the long values are narrowed to int.
	 */
	private void scheduleCmTask(long interval, long period)
	{
		if ( m_cmTaskRunning ) {
			Logger.debug("<<<<<< CM TASK Already running. returning.");
			return;
		} else {
			m_cmTaskRunning = true;
		}

		if ( m_cmProgressTimer != null ) {
			m_cmProgressTimer.cancel();
			m_cmProgressTimer.purge();
			m_cmProgressTimer = null;
		}

		m_cmProgressTimer = new Timer();
		AdProgressTask cmProgressTask = new AdProgressTask( m_playerLayout, ( int ) interval, ( int ) period );
		m_cmProgressTimer.scheduleAtFixedRate( cmProgressTask, 0, 1000 );
	}

	private void stopPlayListPlayer()
	{
		// Called from the SKIP click; returns at once when no ad is playing.
		if ( m_playerLayout2 == null || !m_playerLayout2.isPlaying() ) {
			return;
		}

		if ( m_cmCountDownTimer != null ) {
			m_cmCountDownTimer.cancel();
			m_cmCountDownTimer.purge();
		}

		m_cmCount = 0;

		if ( m_progressTimer != null ) {
			m_progressTimer.purge();
			m_progressTimer.cancel();
			m_progressTimer = null;
		}

		m_adIndicatorLayout.setVisibility( View.GONE );
		m_adCountDownText.setVisibility( View.GONE );
		m_adCountText.setVisibility( View.GONE );
		m_adCountDownText.setClickable( false );
		m_adIndicatorLayout.setClickable( false );
		m_adOverlay.setVisibility( View.GONE );

		// The show time and load state are reset before the content is restored.
		m_lastCmShow = -1;
		m_loadCompleted = false;

		changeContentPlayer2();

	}

	// Fades the ad player out and brings the content player back.
	private void changeContentPlayer2()
	{
		Logger.debug( ">> changeContentPlayer()" );

		try {
			// Content playback is switched back from the ad player.
			m_playerLayout.setPlayListPlayerEnabled( false );

			if ( m_adIndicatorLayout != null && m_adIndicatorLayout.getVisibility() == View.VISIBLE ) {
				runOnUiThread( new Runnable()
							   {
								   public void run()
								   {
									   m_adIndicatorLayout.setVisibility( View.GONE );
									   m_adCountDownText.setVisibility( View.GONE );
								   }
							   }
				);
			}

			if ( m_adOverlay != null && m_adOverlay.getVisibility() == View.VISIBLE ) {
				runOnUiThread( new Runnable()
							   {
								   public void run()
								   {
									   m_adOverlay.setVisibility( View.GONE );
								   }
							   }
				);
			}

			// In page mode 6 the content player takes over the ad player's side menu state.
			if ( m_playerLayout2 != null && getPageMode() == 6 ) {
				PlayerData playerData = m_playerLayout.getPlayerData();
				playerData.setSideMenuType( m_playerLayout2.getPlayerData().getSideMenuType() );

				m_playerLayout.setPlayerData( playerData );
				m_playerLayout.updatePlayerLayout();
			}

			// The content container is given the width for the mode and its top margin cleared,
			// undoing the offset set by playCommercial.
			RelativeLayout.LayoutParams param = ( RelativeLayout.LayoutParams ) m_contentLayout.getLayoutParams();
			int width = CNApplication.getDisplayMetrics().widthPixels;
			int height = CNApplication.getDisplayMetrics().heightPixels;

			if ( this.getPageMode() == 1 ) {
				param.width = Math.min( width, height );
			} else {
				param.width = Math.max( width, height );
			}

			param.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			param.topMargin = 0;

			m_contentLayout.setLayoutParams( param );

			Animation fadeOutAnim = null;
			fadeOutAnim = AnimationUtils.loadAnimation( getApplicationContext(), net.cj.cjhv.gs.tving.R.anim.fade_out );

			// The ad player fades out; when that ends it is stopped, its surface hidden, the
			// container moved below the screen and everything released.
			m_playerLayout2.startAnimation( fadeOutAnim );

			fadeOutAnim.setAnimationListener( new Animation.AnimationListener()
									{
										public void onAnimationStart( Animation arg0 ) { }

										public void onAnimationRepeat( Animation arg0 ) { }

										public void onAnimationEnd( Animation arg0 )
										{
											if(m_playerLayout2 != null) {
												m_playerLayout2.stop();
												m_playerLayout2.hideVideoSurface();

												m_playerLayout2.setVisibility( View.GONE );
											}

											int width = CNApplication.getDisplayMetrics().widthPixels;
											int height = CNApplication.getDisplayMetrics().heightPixels;

											RelativeLayout.LayoutParams param = ( RelativeLayout.LayoutParams ) m_adContainer.getLayoutParams();

											param.topMargin = Math.max( width, height );

											m_adContainer.setLayoutParams( param );
											m_adContainer.invalidate();

											removePlayListAdPlayer2();
										}
									}
			);

			// The content views are hidden and then faded in; when the fade starts they are
			// brought forward and shown, and after the next layout pass playback resumes and the
			// saved seek is cleared.
			m_playerLayout.setVisibility( View.GONE );
			m_contentLayout.setVisibility( View.GONE );

			Animation fadeInAnim = AnimationUtils.loadAnimation( getApplicationContext(), net.cj.cjhv.gs.tving.R.anim.fade_in );
			m_contentLayout.startAnimation( fadeInAnim );

			fadeInAnim.setAnimationListener( new Animation.AnimationListener()
							{
								public void onAnimationStart( Animation arg0 )
								{

									if ( m_footerLayout != null ) {
										m_footerLayout.bringChildToFront( m_contentLayout );
									}

									if ( (m_playerLayout != null) && (m_contentLayout!=null) ) {
										m_playerLayout.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener()
										{
											@Override
											public void onGlobalLayout()
											{
												if ( Build.VERSION.SDK_INT < 16 ) {
													m_playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener( this );
												} else {
													m_playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener( this );
												}

												Logger.debug("<<<<<< CONTENT SEEK = " + m_contentSeek);

												m_playerLayout.resumePlayback();
												m_contentSeek = 0;
											}
										}
										);

										m_playerLayout.restoreContentPlayer();
										m_contentLayout.bringToFront();
										m_playerLayout.bringToFront();

										m_playerLayout.setVisibility( View.VISIBLE );
										m_contentLayout.setVisibility( View.VISIBLE );

										m_footerLayout.requestLayout();
										m_footerLayout.invalidate();

									} else {
										Logger.debug( "-- m_playerLayout is null" );
									}

								}

								public void onAnimationRepeat( Animation arg0 ) { }

								public void onAnimationEnd( Animation arg0 ) { }
							}
			);
		} catch ( Exception e ) {
			Logger.error( e.getMessage() );
		}
	}


	// Moves the content player out of view and plays a commercial in the ad player.
	protected void playCommercial(final boolean isPreRoll)
	{
		Logger.debug("<<<<<< PREROLL info is NOT NULL. Play Commertial " + (isPreRoll?"PRE ROLL":"MID ROLL"));

		runOnUiThread( new Runnable()
		{
			public synchronized void run()
			{
				try {
						// Breaks go ahead only for content type 7; for other types the progress
						// timer stops and its guard is cleared so it can be scheduled again.
						if ( contentType != 7 ) {
							if ( m_cmProgressTimer != null ) {
								m_cmProgressTimer.cancel();
								m_cmProgressTimer.purge();
							}
							m_cmProgressTimer = null;
							m_cmTaskRunning = false;

							return;
						}
				} catch ( Exception e ) {
					e.printStackTrace();
				}

				try {
					Logger.debug("<<<<<< PREROLL info RunOnUIThread");

					if ( m_playerLayout == null ) {
						Logger.error( "<<<<<< m_playerLayout is NULL. What the hell" );
						return;
					}

					// The content is paused, any side menu centred and the last position saved for
					// the return.
					m_playerLayout.pause();

					if ( m_playerLayout.isSideMenuVisible() ) {
						if (m_playerLayout.getPlayerData() != null && m_playerLayout.getPlayerData().getSideMenuType() != PlayerData.SideMenuType.CENTER) {
							m_playerLayout.getPlayerData().setSideMenuType( PlayerData.SideMenuType.CENTER );
							changeSideMenuVisibility2( PlayerData.SideMenuType.CENTER );
						}
					}

					m_contentSeek = m_playerLayout.getLastPosition();
					Logger.debug("<<<<<< CONTENT_SEEK - LAST POSITION = " + m_contentSeek);

					RelativeLayout.LayoutParams playerTranslate = ( RelativeLayout.LayoutParams ) m_contentLayout.getLayoutParams();

					int width = CNApplication.getDisplayMetrics().widthPixels;
					int height = CNApplication.getDisplayMetrics().heightPixels;

					// The content container is pushed down by the longer screen side, off the
					// visible area.
					playerTranslate.topMargin = Math.max( width, height );

					m_contentLayout.setLayoutParams( playerTranslate );
					m_contentLayout.invalidate();
					m_contentLayout.requestLayout();

					m_footerLayout.invalidate();
					m_footerLayout.requestLayout();

					try {
						initPlayListPlayer2();
					} catch ( Exception e ) {
						Logger.error( e.getMessage() );
					}

					m_playerLayout.setPlayListPlayerEnabled( true );

					// The container is detached from any old parent before being added on top of
					// the footer.
					if ( m_adContainer != null && m_adContainer.getParent() != null ) {
						( ( ViewGroup ) m_adContainer.getParent() ).removeView( m_adContainer );
					}

					m_footerLayout.addView( m_adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );

					m_footerLayout.invalidate();
					m_footerLayout.requestLayout();

					m_adContainer.setVisibility( View.VISIBLE );

					m_footerLayout.bringChildToFront( m_adContainer );

					m_adContainer.bringToFront();

					m_playerLayout2.setVisibility( View.VISIBLE );
					m_playerLayout2.showVideoSurface();
					m_playerLayout2.bringToFront();
					m_playerLayout2.resetPlayerView();

					RelativeLayout.LayoutParams adTranslate = ( RelativeLayout.LayoutParams ) m_adContainer.getLayoutParams();
					RelativeLayout.LayoutParams playerTranslate2 = ( RelativeLayout.LayoutParams ) m_playerLayout2.getLayoutParams();

					// Mode 1 uses the shorter screen side as the width, full view the longer.
					if ( getPageMode() == 1 ) {
						adTranslate.width = Math.min( width, height );
						playerTranslate2.width = Math.min( width, height );
					} else {
						adTranslate.width = Math.max( width, height );
						playerTranslate2.width = Math.max( width, height );
					}

					adTranslate.height = RelativeLayout.LayoutParams.MATCH_PARENT;
					playerTranslate2.height = RelativeLayout.LayoutParams.MATCH_PARENT;

					adTranslate.setMargins( 0, 0, 0, 0 );
					playerTranslate2.setMargins( 0, 0, 0, 0 );

					m_adContainer.setLayoutParams( adTranslate );
					m_playerLayout2.setLayoutParams( playerTranslate2 );

					// After the ad player's next layout pass the listener removes itself and
					// requests a bucket for the content's key with PRE or MID; any failure
					// restores the content player. The show time is recorded either way.
					m_playerLayout2.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener()
					{
						@Override
						public void onGlobalLayout()
						{
							if ( Build.VERSION.SDK_INT < 16 ) {
								Logger.debug( "removeGlobalOnLayoutListener" );
								m_playerLayout2.getViewTreeObserver().removeGlobalOnLayoutListener( this );
							} else {
								Logger.debug( "removeOnGlobalLayoutListener" );
								m_playerLayout2.getViewTreeObserver().removeOnGlobalLayoutListener( this );
							}

							String preROll = isPreRoll?"PRE":"MID";

							try {
								m_playListPlayerManager.setAdBucketCallback(m_adBucketListener);
								m_playListPlayerManager.requestAdBucket( m_playerController.getContentInfo().getMezzoKey(), preROll);
								m_playerLayout2.getToolbarController().setAdPlaying( true );
								m_playerLayout2.getToolbarController().setSeekEnabled( false );

							} catch(Exception e) {
								changeContentPlayer2();
							}

							m_lastCmShow = System.currentTimeMillis();

						}
					} );

					if ( getPageMode() == 6 ) {
						PlayerData playerData = m_playerLayout2.getPlayerData();
						playerData.setSideMenuType( m_playerLayout.getPlayerData().getSideMenuType() );

						m_playerLayout2.setPlayerData( playerData );
						m_playerLayout2.updatePlayerLayout();
					}

					if ( m_playerLayout2.getCoverViewVisibility() == View.GONE ) {
						Logger.debug("<<<<<< CoverView visibility is GONE");
					}

					// The ad type is forced to mid-roll, including for pre-roll breaks.
					if ( !m_playerLayout2.getPlayerData().getAdType().equals( PlayerData.AdType.MID_ROLL ) ) {
						PlayerData pd = m_playerLayout2.getPlayerData();
						pd.setAdType( PlayerData.AdType.MID_ROLL );
						m_playerLayout2.setPlayerData( pd );
					}

					m_playerLayout2.updatePlayerLayout();
					m_playerLayout2.resetCoverView();
					m_playerLayout2.setLoadingVisibility( View.VISIBLE );
					m_playerLayout2.getToolbarController().setTopBarVisibility( View.GONE );
					m_playerLayout2.getToolbarController().setAdMode( true );
					m_playerLayout2.requestLayout();
					m_footerLayout.invalidate();
					m_footerLayout.requestLayout();

					// false fades the content out and the ad player in.
					swapPlayerAnimation(false);

				} catch ( Exception e ) {
					Logger.error("<<<<<< " + e.getLocalizedMessage() + " \n " + e.getMessage());
				}

			}
		});

	}

	/**
	 * true fades the ad player out and the content in; false does the reverse.
	 */
	private void swapPlayerAnimation(boolean mode)
	{
		if(mode) {
			m_playerLayout2.startAnimation( AnimationUtils.loadAnimation( this, net.cj.cjhv.gs.tving.R.anim.fade_out ) );
			m_contentLayout.startAnimation( AnimationUtils.loadAnimation( this, net.cj.cjhv.gs.tving.R.anim.fade_in ) );
		} else {
			m_contentLayout.startAnimation( AnimationUtils.loadAnimation( this, net.cj.cjhv.gs.tving.R.anim.fade_out ) );
			m_playerLayout2.startAnimation( AnimationUtils.loadAnimation( this, net.cj.cjhv.gs.tving.R.anim.fade_in ) );
		}
	}
    private boolean isAdRunning;
    protected CNJsonParser apiClient;
    private boolean isNetworkConnected;

    /**
     * Runs every second while the ad player plays. A positive skip time counts down to a SKIP
     * button; a negative skip time with a positive replay count counts down the replay seconds and
     * shows which ad of the break is on. Skip 0 shows nothing.
     */
    private class SkipCountdownTask extends TimerTask {

        private int mStartSeconds = -1;
        private int mReplayCountdown = -1;
        private boolean isPreRoll;
        private int mTickCount = 0;
        private int remainingSeconds;

        public SkipCountdownTask(int startSeconds, int replayCountdown, boolean isPre) {
            mStartSeconds = startSeconds;
            mReplayCountdown = replayCountdown;
            isPreRoll = isPre;
        }

        @Override
        public void run() {
            final TvingPlayerLayout player = playerLayout2;
            if (player == null || !player.isPlaying())
                return;

            // Ticks count only while the ad plays, so a paused ad does not use up the countdown.
            mTickCount++;
            int tick = mTickCount;
            Logger.debug("<<<<< PlayListSkipRemainTimer ");

            if (mStartSeconds > 0) {
                // Example: skip 5 shows 5 at the first tick, then 4, 3, 2, 1, 0, and from the
                // seventh tick on the SKIP button.
                remainingSeconds = mStartSeconds - tick + 1;
                if (remainingSeconds >= 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (player.isFullScreen()) {
                                setupDrawer();
                            } else {
                                loadCategories();
                            }

                            if (player.getPlayerData() != null) {
                                if (player.getPlayerData().isAdOverlayEnabled() && adOverlay.getVisibility() !=
                                        View.VISIBLE) {
                                    adOverlay.setVisibility(View.VISIBLE);
                                    adOverlay.bringToFront();
                                }
                            }
                            adIndicatorLayout.setVisibility(View.VISIBLE);
                            adCountdownText.setVisibility(View.VISIBLE);
                            adIndicatorLayout.bringToFront();
                            String skipMessage = remainingSeconds + "초 후 SKIP";
                            SpannableStringBuilder ssb = new SpannableStringBuilder(skipMessage);
                            // The digits of the count are coloured and bold: two characters for 10
                            // or more, otherwise one.
                            int secondsLength = remainingSeconds >= 10 ? 2 : 1;
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat
                                            .getColor(getApplicationContext(), R.color._FFBF00)),
                                    0, secondsLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, secondsLength, Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                            adCountdownText.setText(ssb);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Once skipping is allowed, a click on the text stops the ad and
                            // restores the content.
                            adCountdownText.setText("SKIP");
                            adCountdownText.setClickable(true);
                            adIndicatorLayout.setClickable(true);
                            adCountdownText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stopPlayListPlayer();
                                }
                            });
                        }
                    });
                }
            } else if (mStartSeconds < 0 && mReplayCountdown > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adBucket == null) {
                            Logger.error(" -- mPreRollInfo is null");
                            return;
                        }

                        adIndicatorLayout.setVisibility(View.VISIBLE);
                        adCountdownText.setVisibility(View.VISIBLE);

                        if (player.isFullScreen()) {
                            setupDrawer();
                        } else {
                            loadCategories();
                        }

                        if (adOverlay.getVisibility() !=
                                View.VISIBLE) {
                            if (player.getPlayerData() != null) {
                                if (player.getPlayerData().isAdOverlayEnabled()) {
                                    adOverlay.setVisibility(View.VISIBLE);
                                    adOverlay.bringToFront();
                                }

                            }
                        }

                        // With more than one ad, text such as 광고중 1 2 3 is built and the number of
                        // the playing ad highlighted. Example: played index 1 highlights 2.
                        int maxCnt = adBucket.getMaxPrerollIndex();
                        if (maxCnt > 1) {
                            adCountText.setVisibility(View.VISIBLE);
                            int startIdx = adBucket.getPlayedPreRollIndex();
                            StringBuilder sb = new StringBuilder();
                            sb.append("광고중");
                            for (int i = 1; i < maxCnt + 1; i++) {
                                sb.append(" " + i);
                            }
                            int index = sb.indexOf("" + (startIdx + 1));
                            SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat
                                            .getColor(getApplicationContext(), R.color._FFBF00)),
                                    index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), index, index + 1, Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                            adCountText.setText(ssb);
                        }

                        // The text shows one more than the count; 100 or more colours three
                        // digits, 10 or more two.
                        String replayMessage = mReplayCountdown + 1 + "초 후 재생";
                        SpannableStringBuilder ssb = new SpannableStringBuilder(replayMessage);
                        int secondsLength = 1;
                        if (mReplayCountdown + 1 >= 100) {
                            secondsLength = 3;
                        } else if (mReplayCountdown + 1 >= 10) {
                            secondsLength = 2;
                        }

                        ssb.setSpan(new ForegroundColorSpan(ContextCompat
                                        .getColor(getApplicationContext(), R.color._FFBF00)),
                                0, secondsLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, secondsLength, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        adCountdownText.setText(ssb);
                        adIndicatorLayout.bringToFront();
                    }
                });
                // The count goes down once per tick from the timer thread.
                mReplayCountdown--;
            }
        }
    }

    private void startCommercialBreak(boolean isPreRoll) {
        String adType = "MID";
        int castState;

        try {
            // Only type 7 proceeds; other types stop the break timer and clear the running flag.
            if (contentType != 7) {
                if (cmTimer != null) {
                    cmTimer.cancel();
                    cmTimer.purge();
                }
                cmTimer = null;
                isAdRunning = false;
                return;
            }
        } catch (Exception e) {
            net.cj.cjhv.gs.tving.common.util.Logger.error(e.getMessage());
        }
        if (adPlayerManager == null) {
            try {
                initPlayListPlayer2();
            } catch (Exception e) {
                net.cj.cjhv.gs.tving.common.util.Logger.error(e.getMessage());
            }
        }

        // The cast value only decides a log line when it is neither 2 nor 4; the break goes ahead
        // either way.
        castState = getCastPosition();
        if (castState != 2 && castState != 4) {
            Logger.debug("<<<<<< CHROME CAST is Not Playing. Skip Commertial break.");
        }
        adPlayerManager.setCastManager(castManager.getCastManager());

        if (isPreRoll) {
            adType = "PRE";
        }

        adPlayerManager.setAdListener(adBucketListener);
        // The bucket request uses the content's key and PRE or MID; the reply goes to
        // adBucketListener.
        adPlayerManager.requestAd(playerController.getContentInfo().getMezzoKey(), adType);
    }

    /**
     * Queues the event text on backgroundHandler.
     */
    private void postAdEvent(String event) {
        Message msg = new Message();
        msg.obj = event;
        backgroundHandler.sendMessage(msg);
    }

    /**
     * Returns at once for server modes containing dev or test.
     */
    private void logServerMode(String state) {
        if (CNApplication.getServerMode().contains("dev")) {
            return;
        }
        if (CNApplication.getServerMode().contains("test")) {
            return;
        }

    }

    private void resumePlaybackOnStart() {
        try {
            // With no ad layout the content plays. Otherwise a playing ad is left alone, a paused
            // ad continues, and a stopped ad replays the bucket from the saved position when above
            // 0, which is then cleared.
            if (playerLayout2 == null) {
                Logger.debug("<<<<<< CNPlayerActivity.onStart Contnet Started.");
                playerLayout.play();
            } else {
                Logger.debug("<<<<<< CNPlayerActivity.onStart CM Started.");

                if (playerLayout2.isPlaying()) {
                    return;
                }

                if (playerLayout2.isPaused()) {
                    playerLayout2.play();
                } else {
                    if (adBucket == null)
                        return;

                    if (adIndex > 0) {
                        adPlayerManager.playAd(adBucket, adIndex);
                        adIndex = -1;
                    } else {
                        adPlayerManager.playAd(adBucket);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure drops back to the content player and plays it.
            e.printStackTrace();
            changeContentPlayer2();
            playerLayout.play();
        }
    }

    private void stopAdTimers() {
        // In page mode 6 the content player takes the ad player's screen mode before the ad state
        // is cleared.
        if (playerLayout2 != null && getPageMode() == 6) {
            PlayerData pd = playerLayout.getPlayerData();
            pd.setScreenMode(playerLayout2.getPlayerData().getScreenMode());
            playerLayout.setPlayerData(pd);
            playerLayout.refresh();
        }

        if (playerController != null) {
            // The controller is released before the timers are cancelled.
            playerController.release(true);
        }

        if (cmTimer != null) {
            cmTimer.cancel();
            cmTimer.purge();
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

            adIndicatorLayout.setVisibility(View.GONE);
        }

        if (adOverlay != null) {
            adOverlay.setVisibility(View.GONE);
        }
        isAdRunning = false;
    }


    @Override
    public void onPlayerMessage(String s) {

    }

    @Override
    public String getAction4Revert() {
        return "net.cj.cjhv.gs.tving.BAWBALL_PLAYER";
    }

    // Counts playback seconds, shows the ad notice five seconds ahead and fires pre-roll and mid-roll breaks.
    private class AdProgressTask extends TimerTask {

        /**
         * A weak reference, so the timer does not keep the player layout alive.
         */
        private WeakReference<TvingPlayerLayout> mLayoutRef;
        private long mElapsedSeconds = 0;
        private int mPreRollTime;
        private int mMidRollInterval;


        public AdProgressTask(TvingPlayerLayout layout, int preTime, int midTime) {
            mLayoutRef = new WeakReference<TvingPlayerLayout>(layout);
            mPreRollTime = preTime;
            mMidRollInterval = midTime;
        }

        @Override
        public void run() {
            if (mLayoutRef == null)
                return;

            final TvingPlayerLayout player = mLayoutRef.get();
            if (player != null && player.isPlaying() && player.getPlayerData() != null
                    && player.getPlayerData().getPlayType() != PlayerData.PlayType.AD) {
                // Seconds count only while content, not an ad, is playing.
                mElapsedSeconds++;
                int offset = (int) mElapsedSeconds;
                Logger.debug("<<<<<< progress : " + offset +
                        ", PRE : " + mPreRollTime + ", MID : " + mMidRollInterval);
                // The notice shows in the five seconds before the pre-roll time and when five
                // seconds remain to a mid-roll multiple. Example: pre-roll 30 shows it at 25 to
                // 29; interval 600 at 595 and 1195.
                if ((mPreRollTime > offset && (mPreRollTime - offset) <= 5) ||
                        (mMidRollInterval != 0 && (offset + 5) % mMidRollInterval == 0)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adCountdownText.setText(getString(R.string.ad_noti_text));
                            if (player.isFullScreen()) {
                                setupDrawer();
                            } else {
                                loadCategories();
                            }
                            adIndicatorLayout.setVisibility(View.VISIBLE);
                            adCountdownText.setVisibility(View.VISIBLE);
                        }
                    });
                }

                if (offset > 0) {
                    // At the pre-roll time, message 0 starts a pre-roll; otherwise each multiple
                    // of the interval sends 1 for a mid-roll. Example: interval 600 fires at 600
                    // and 1200.
                    if (offset == mPreRollTime) {
                        postAdEvent("showPreroll");
                        uiHandler.sendEmptyMessage(0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adIndicatorLayout.setVisibility(View.GONE);
                                adCountdownText.setVisibility(View.GONE);
                            }
                        });
                    } else if (mMidRollInterval > 0 && offset % mMidRollInterval == 0) {
                        postAdEvent("showMidRoll");
                        uiHandler.sendEmptyMessage(1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adIndicatorLayout.setVisibility(View.GONE);
                                adCountdownText.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            } else if (castManager.getCastManager() == null) {
                // When nothing is counted, a missing cast manager is only logged.
                Logger.debug("-- mCastV3Manager is null");
                return;
            }
        }
    }

    /**
     * Polls the ad position every 250 ms and sends each quartile log and the charge log once when
     * the position falls near its mark.
     */
    private class MezzoLogTask extends TimerTask {

        private WeakReference<TvingPlayerLayout> mLayoutRef;
        private WeakReference<PlayerController> mControllerRef;
        private double mCmDuration = 0;
        private double mFirstQTime;
        private double mSecondQTime;
        private double mThirdQTime;
        private String mFirstQApi;
        private String mSecondQApi;
        private String mThirdQApi;
        private boolean mFirstQSent = false;
        private boolean mSecondQSent = false;
        private boolean mThirdQSent = false;
        private boolean mChargeSent = false;
        private double mChargeTime;
        private String mChargeApi;
        private double mSkipTime;
        private boolean mFromPreRoll = false;

        public MezzoLogTask(CNMezzoADInfoDetail info, TvingPlayerLayout layout, PlayerController controller, boolean isPreRoll) {
            mLayoutRef = new WeakReference<TvingPlayerLayout>(layout);
            mControllerRef = new WeakReference<PlayerController>(controller);
            // The marks are quarters of cmTime. Example: cmTime 20 gives 5, 10 and 15.
            mCmDuration = info.getCmTime();
            mFirstQTime = (mCmDuration / 4);
            mSecondQTime = (mCmDuration / 4) * 2;
            mThirdQTime = (mCmDuration / 4) * 3;
            mFirstQApi = info.getFirstQAPI();
            mSecondQApi = info.getMidQAPI();
            mThirdQApi = info.getThirdQAPI();
            mChargeTime = info.getChargeTime();
            mChargeApi = info.getChargeAPI();
            mSkipTime = info.getSkip();
            mFromPreRoll = isPreRoll;
        }

        @Override
        public synchronized void run() {
            // Both references must still be live; if either was cleared, the tick does nothing.
            if (mLayoutRef != null && mControllerRef != null) {
                try {
                    final TvingPlayerLayout layout = mLayoutRef.get();
                    final PlayerController controller = mControllerRef.get();
                    if (layout != null && controller != null) {
                        double currentPos = 0;
                        try {
                            currentPos = layout.getCurrentPosition() / 1000.0d;
                        } catch (Exception e) {
                            net.cj.cjhv.gs.tving.common.util.Logger.error(e.getMessage());
                        }

                        // A quartile is sent when the position in seconds is within 0.2 of its
                        // mark while playing; the 0.4 s window is wider than the 250 ms poll, and
                        // else-if sends at most one quartile per tick.
                        if (mFirstQTime - 0.2 <= currentPos && currentPos <= mFirstQTime + 0.2
                                && layout.isPlaying() && !mFirstQSent) {
                            net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<< MezzoLog FirstQ Api Send");
                            net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<< MezzoLog SKIP TIME : " + mSkipTime);
                            controller.sendLog(mFirstQApi);
                            mFirstQSent = true;
                        } else if (mSecondQTime - 0.2 <= currentPos && currentPos <= mSecondQTime + 0.2
                                && layout.isPlaying() && !mSecondQSent) {
                            net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<< MezzoLog SecondQ Api Send");
                            controller.sendLog(mSecondQApi);
                            mSecondQSent = true;
                        } else if (mThirdQTime - 0.2 <= currentPos && currentPos <= mThirdQTime + 0.2
                                && layout.isPlaying() && !mThirdQSent) {
                            net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<< MezzoLog ThirdQ Api Send");
                            controller.sendLog(mThirdQApi);
                            mThirdQSent = true;
                        }

                        // The charge log uses a wider 0.3 s margin and does not check the playing
                        // state.
                        if (mChargeTime - 0.3 <= currentPos && currentPos <= mChargeTime + 0.3) {
                            if (!mChargeSent) {
                                net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<< MezzoLog Charge Log Api Send");
                                controller.sendLog(mChargeApi);
                                mChargeSent = true;
                            }
                        }

                        // Within 0.3 s of the end, the countdown timer is cancelled.
                        if (mCmDuration - 0.3 <= currentPos) {
                            if (countdownTimer != null) {
                                countdownTimer.purge();
                                countdownTimer.cancel();
                                countdownTimer = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    net.cj.cjhv.gs.tving.common.util.Logger.error(e.getMessage());
                }
            } else {
                net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<<< Invalid Player Reference during Log Check.");
            }
        }
    }
}
