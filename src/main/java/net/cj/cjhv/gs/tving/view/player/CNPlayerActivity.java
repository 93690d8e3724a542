package net.cj.cjhv.gs.tving.view.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.os.Handler;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.dravomex.castlib.helper.CastHelper;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.listener.OnContentCheckListener;
import com.ralromex.player.listener.OnGestureListener;
import com.ralromex.player.listener.OnGestureToggleListener;
import com.ralromex.player.listener.OnPlayerButtonListener;
import com.ralromex.player.listener.OnPlayerStateListener;
import com.ralromex.player.listener.OnRadioModeListener;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import net.cj.cjhv.gs.tving.api.BannerDataManager;
import net.cj.cjhv.gs.tving.api.ContentApi;
import net.cj.cjhv.gs.tving.api.FanDataRequest;
import net.cj.cjhv.gs.tving.callback.CastStateListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.customview.CNVerticalSelector;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNShoppingSchedule;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;
import com.dravomex.castlib.listener.MetadataListener;
import com.google.android.gms.cast.MediaInfo;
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
import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.ObjectCallback;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNRecommanedVod;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.view.dialog.TimeShiftDialog;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.Menu;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralromex.player.PlayerListener;
import com.ralromex.player.toolbar.top.PlayerToolbarTop;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ConfigChangeDetector;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.base.ActivityEvents;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerControl;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.InflateException;
import android.view.LayoutInflater;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.listener.PlayerButtonListener;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.PlayerCallback;
import net.cj.cjhv.gs.tving.callback.RequestCallback;
import net.cj.cjhv.gs.tving.common.util.DisplayUtils;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListLeftView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListRightView;
import androidx.mediarouter.media.MediaRouteSelector;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastButtonFactory;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.provider.Settings;
import com.ralromex.player.event.PlayerEventListener;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.network.ContentInfoApi;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingActivity;
import net.cj.cjhv.gs.tving.view.commonview.search.CNSearchActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingLTE3GActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguidePlayer;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.dialog.DialogHelper;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import android.view.ViewGroup;
import com.ralromex.player.data.RadioItem;
import com.ralromex.player.listener.PlayerButtonClickListener;
import com.ralromex.player.listener.RadioModeEventListener;
import com.ralromex.player.listener.TimeShiftEventListener;
import com.ralromex.player.listener.VideoGesturesListener;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomMid;
import net.cj.cjhv.gs.tving.view.coachmark.CoachMarkDialog;
import net.cj.cjhv.gs.tving.view.coachmark.MiniCoachMarkDialog;
import net.cj.cjhv.gs.tving.view.dialog.RadioModeDialog;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerView;
import android.support.v4.app.FragmentTransaction;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.view.coach.TimeShiftCoachDialog;
import net.cj.cjhv.gs.tving.view.dialog.DialogFactory;
import net.cj.cjhv.gs.tving.view.player.mini.LiveMiniPlayerFragment;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import net.cj.cjhv.gs.tving.common.customview.DetailPagerAdapter;
import net.cj.cjhv.gs.tving.common.customview.TabItemView;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.player.full.PlayListProvider;
import net.cj.cjhv.gs.tving.view.player.full.RecommendListItem;
import net.cj.cjhv.gs.tving.view.player.full.channel.ChannelRecommendPage;
import net.cj.cjhv.gs.tving.view.player.full.clip.ClipPage;
import net.cj.cjhv.gs.tving.view.player.full.movie.MoviePage;
import net.cj.cjhv.gs.tving.view.player.full.playlist.PlayListFactory;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import com.dravomex.castlib.CastDevice;
import com.ralromex.player.util.DisplayUtil2;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.view.player.mini.ClipMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.EventMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.FanViewFragment;
import net.cj.cjhv.gs.tving.view.player.mini.HelloTvMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.RestrictedMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.RestrictedShoppingMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.ShoppingMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.SpecialMiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.TvPodMiniPlayerFragment;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.cast.CastCallbacks;
import android.view.ViewTreeObserver;
import com.ralromex.player.data.PlayerData.PlayerType;
import com.ralromex.player.data.PlayerData.SideMenuType;
import com.ralromex.player.data.PlayerData.ViewMode;
import com.ralromex.player.listener.VideoViewGesturesListener;
import net.cj.cjhv.gs.tving.common.util.ScreenSize;
import net.cj.cjhv.gs.tving.core.RequestManager;
import net.cj.cjhv.gs.tving.core.content.CastToContentInfo;
import net.cj.cjhv.gs.tving.view.base.ActivityEventHelper;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import com.ralromex.player.b.ChannelControlListener;
import com.ralromex.player.b.ContentCheckListener;
import java.lang.ref.WeakReference;
import java.util.TimerTask;
import net.cj.cjhv.gs.tving.c.ContainerCallback;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayer;

public class CNPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener, CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {

  // Shows the media route button once the first cast route appears and hides it when the last one goes away.
  private class RouteCallback extends MediaRouter.Callback {

    /**
     * Net count of routes added minus removed since this callback started receiving events; only
     * the 0-to-1 and 1-to-0 transitions change anything visible.
     */
    private int routeCount = 0;

    @Override
    public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
      super.onRouteAdded(router, route);

      // Increment before the check, so the first route seen makes the count exactly 1 and triggers
      // the show branch.
      routeCount = (routeCount + 1);

      // Only the first route acts: with two or more routes the button is already visible, so later
      // additions do nothing.
      if (routeCount == 1) {
        // The button is built once and then reused, so a later 0-to-1 transition after all routes
        // were removed only shows it again instead of creating a second one.
        if (mediaRouteButton == null) {
          createMediaRouteButton();
        }

        setToolbarVisibility(View.VISIBLE);
      }
    }


    @Override
    public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
      super.onRouteRemoved(router, route);
      // Decrement before the check, so removing the last route makes the count exactly 0.
      routeCount = (routeCount - 1);
      // Hides only on reaching exactly 0, so removing one of several routes leaves the button
      // visible.
      if (routeCount == 0) {
        setToolbarVisibility(View.GONE);
      }

    }
  }

  /**
   * Static, so the value is shared by every instance of this activity and survives a new instance
   * being created; it starts at -1 before any instance writes it.
   */
  private static int lastKnownMode = -1;
  /**
   * Static and atomic: one flag for all instances of this activity, readable and settable from any
   * thread without extra locking.
   */
  private static AtomicBoolean castActiveFlag = new AtomicBoolean(false);
  private TvingPlayerLayout playerLayout;
  private RelativeLayout playerContainer;
  private TextView titleText;
  private TextView subtitleText;
  private LinearLayout infoLayout;
  private LinearLayout controlLayout;
  private LinearLayout bottomLayout;
  private PlayerController playerController;
  private TvingPlayerLayout miniPlayerLayout;
  private RelativeLayout miniPlayerContainer;
  private FrameLayout fullPlayerContainer;
  private View backToFullButton;
  private boolean fullViewVisible;
  private boolean[] channelSelectStates;
  private FrameLayout channelSelectorContainer;
  private CNChannelSelector channelSelector;
  private MiniPlayerFragment miniPlayerFragment;
  private boolean channelSelectorVisible;
  private View backToMiniButton;
  private boolean bottomButtonsMoved;
  private ImageView coverImageMini;
  private RelativeLayout adPlayerContainer;
  private ImageView coverImage;
  private RelativeLayout adNoticeLayout;
  private FrameLayout fullViewContainer;
  private boolean isAdultContent;
  private boolean adultBlockPending;
  private boolean adultChecked;
  private boolean fromHelloTvApp;
  private boolean hasShownOnce;
  private String broadcastKey;
  private CNShoppingSchedule shoppingSchedule;
  private boolean adPlaying;
  private CNPlayListView playListView;
  private CNPlayListView secondPlayListView;
  private RelativeLayout chatLayout;
  private CNFullPlayerTvingTalkListView talkListView;
  private CNTvingTalkInput talkInput;
  private CNFullPlayerTvingTalkNotice talkNotice;
  private Animation slideInAnim;
  private Animation slideOutAnim;
  private boolean autoPlay;
  private CNBaseContentInfo contentInfo;
  private CNChannelInfo channelInfo;
  private String contentId;
  private BannerDataManager dataManager;
  private ContentApi dataRequester;
  private FanDataRequest dataLoader;
  private CNJsonParser adRequester;
  private CNVodInfo vodInfo;
  private CNVodInfo nextVodInfo;
  private DownloadManager downloadManager;
  private PlayerController playerHelper;
  private String pendingResolutionTag;
  private String castRouteId;
  private ActivityCallbacks activityCallbacks;
  private CNNetworkStateChangeReceiver networkReceiver;
  /**
   * Blank final fields: each constructor must assign these exactly once, and they cannot change
   * afterwards.
   */
  private final int loginRequestCode;
  private final int billingRequestCode;
  private final int homeRequestCode;
  private int requestCode;
  private boolean forceReload;
  private boolean contentLoaded;
  private boolean bootstrapDone;
  private boolean adDownloadStarted;
  private boolean dialogDismissed;
  private int displayMode;
  private boolean hideCoverView;
  private Timer hideTimer;
  private Timer commercialTimer;
  private Timer progressTimer;
  private PlayerTimerTask timerTask;
  private long lastUpdateTime;
  /**
   * Also blank finals, fixed for the life of the instance once a constructor sets them.
   */
  private final int msgUpdateProgress;
  private final int msgHideController;
  private final int msgShowAd;
  private final int msgHideAd;
  private final int msgCheckTime;
  private int retryCount;
  private CNMezzoADBucket adBucket;
  private boolean adPlaybackDisabled;
  private boolean fromMyCatchOn;
  private boolean autoAdvanceDisabled;
  private int pendingRequestCount;
  private boolean isAdVisible;
  private String castMediaCode;
  private int castLastPositionMs;
  private boolean castLoginNeeded;
  private boolean isFirstPlay;
  private boolean fromWatchOnApp;
  private String castContentId;
  private CastV3Manager castManager;
  private CastStateListener castStateListener;
  private String castRouteName;
  private ActivityHelper castConfig;
  private boolean isCastConnected;
  /**
   * Stays null until the first cast route appears, because RouteCallback creates the button
   * lazily.
   */
  private MediaRouteButton mediaRouteButton;
  private CastV3Manager.CastListener castListener;
  private boolean adultBlockPendingMini;
  private int contentType;
  private ResultCallback<String> callbackHandler;
  private OnContentCheckListener contentCheckListener;
  private OnPlayerButtonListener playerButtonListener;
  private SeekBar.OnSeekBarChangeListener seekBarListener;
  private OnRadioModeListener radioModeListener;
  private OnPlayerStateListener playerStateListener;
  private OnGestureListener gestureListener;
  private CNVerticalSelector.SelectedListener channelSelectListener;
  private View.OnClickListener tvingTalkClickListener;
  private OnGestureToggleListener gestureToggleListener;
  private PlayerController.PlayerAdListener playerAdListener;
  private DownloadManager.DownloadListener downloadListener;
  private CastHelper castLibHelper;
  private PlayerController.PlayerAdListener castStateCallback;
  private PlayerStateHandler playerStateHandler;
  private Handler adHandler;
  private Handler delayHandler;
    private TextView adRemainTextView;
    private TextView adSkipTextView;
    private LinearLayout skipAdLayout;
    private LinearLayout adLinkLayout;
    private LinearLayout skipOpeningLayout;
    private PlayerController adPlayerController;
    private TvingPlayerLayout adPlayerLayout;
    private MiniPlayerFragment miniFragment;
    private View backToHelloTvView;
    private boolean startTimeShiftOnPlay;
    private ImageView checkContentImage;
    private RelativeLayout coverLayout;
    private boolean screenLocked;
    private boolean playbackStopped;
    private String lastContentTitle;
    private RelativeLayout fullViewPanel;
    private CNFullPlayerTvingTalkNotice tvingTalkNotice;
    private boolean autoNextDisabled;
    private CNChannelInfo nextChannelInfo;
    private String contentCode;
    private BannerDataManager bannerDataManager;
    private ContentApi contentApi;
    private CNJsonParser apiClient;
    private CNVodInfo relatedVodInfo;
    private CNVodInfo nextEpisodeInfo;
    private String clipCode;
    /**
     * These type constants hold 0, 1 and 2. The code below compares contentType with literals, so
     * any change here must be matched there.
     */
    private final int typeChannel;
    private final int typeVod;
    private final int typeMovie;
    private boolean initialized;
    private boolean resumed;
    private boolean paused;
    private boolean castConnected;
    private int adTotalDuration;
    private boolean adScheduled;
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
    private TimeShiftListener timeShiftListener;
    private View.OnClickListener clickListener;
    private ToolbarVisibilityListener toolbarVisibilityListener;
    private PlayerController.StreamingListener streamingListener;
    private MetadataListener castMetadataListener;
    private PlayerController.StreamingListener playListAdListener;
    private AdBucketListener adBucketListener;
    private Handler uiHandler;
    private Handler messageHandler;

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
    private RelativeLayout                      contentLayout;
    private TextView                            descriptionText;
    private LinearLayout                        quickOpenTvContinueLayout;
    private boolean                             autoHideEnabled;
    private boolean[]                           rightFragmentFlag;
    private ImageView                           coverImageView;
    private boolean								backPressLocked;
    private boolean                             fromClodu;
    private String                              assetId;
    private boolean                             popupPlayerMode;
    private CNVodInfo                           adRequestInfo;
    private PlayerController				    playerStateController;
    private boolean                             isKids;
    private boolean                             pendingResume;
    private boolean                             isFullScreen;
    private int                                 adMode;
    private Timer                               timer;
    private int                                 orientation;
    private boolean                             helloTvVisible;
    private String                              qualityCode;
    private boolean                             isPlayerPaused;
    private View.OnClickListener                backButtonListener;

    /**
     * 크롬캐스트 기기가 처음 발견되면 미디어 라우트 버튼을 보이고, 모두 사라지면 숨긴다.
     */
    private class MediaRouterCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            // Only the first added route creates the button if needed and shows the toolbar; later
            // routes just raise the count.
            if (++routeCount == 1) {
                if (CNPlayerActivity.this.mediaRouteButton == null) {
                    CNPlayerActivity.this.ensureMediaRouteButton();
                }
                CNPlayerActivity.this.setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            // The toolbar hides only when the count falls back to zero, that is, when the last
            // known route is removed.
            if (--routeCount == 0) {
                CNPlayerActivity.this.setToolbarVisibility(View.GONE);
            }
        }
    }

    /**
     * Plain holder for a player launch: type, code, value and flags.
     */
    public static final class PlayerParams {
        public int type;
        public String code;
        public String value;
        public boolean[] flags;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tablet portrait hides the mini controls. Any other tablet orientation tells the cast
        // detector that the screen changed, before the change check below.
        if (ViewUtil.isTablet(this)) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (miniFragment instanceof MiniPlayerControl) {
                    ((MiniPlayerControl) miniFragment).hideMiniControls();
                }
            } else {
                if (castConfig != null) {
                    castConfig.onScreenChanged();
                }
            }
        }
        if (castConfig != null) {
            if (castConfig.isConfigChanged(this)) {
                autoHideEnabled = false;
                // The branch follows the orientation field taken from the intent, not newConfig.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    applyMiniPlayLayout();
                } else {
                    refreshLayouts();
                    // isCastConnected is set only on the non-portrait path.
                    isCastConnected = true;
                }
                if (miniFragment instanceof MiniPlayerControl) {
                    ((MiniPlayerControl) miniFragment).showMiniControls();
                }
                hideAdViews();
            }
        }
    }

    /**
     * 레이아웃 전체화면 설정
     * <pre>
     * 1. MiniPlayer 사이드메뉴를 닫음
     * 2. Full Player의 UI Type을 가운데로 셋팅
     * 3. Full Player의 레아이웃 UI 새로 그림
     * 4. Full Player와 Mini Player의 Toolbar Title 변경
     * </pre>
     */
    private void refreshLayouts() {
        // The full player is reset to the CENTER UI type only when closeSideMenus reports true.
        if (closeSideMenus()) {
            if (playerLayout != null) {
                playerLayout.setFullViewUiType(PlayerData.FullViewUiType.CENTER);
            }
        }
        applyFullScreenLayout();
        if (playerLayout != null) {
            updateToolbarTitle(playerLayout);
        }
        if (miniPlayerLayout != null) {
            updateToolbarTitle(miniPlayerLayout);
        }
    }

    /**
     * 플레이어 레이아웃 ToolBar Title 설정
     * @param playerLayout TvingPlayerLayout View
     */
    private void updateToolbarTitle(TvingPlayerLayout playerLayout) {
        // Each link in the layout, controller and toolbar chain may be null. The method then
        // returns without changing the title.
        if (playerLayout == null) {
            return;
        }
        ToolbarController toolbarController = playerLayout.getToolbarController();
        if (toolbarController == null) {
            return;
        }
        PlayerToolbarTop topToolbar = toolbarController.getTopToolbar();
        if (topToolbar == null) {
            return;
        }
        PlayerData playerData = playerLayout.getPlayerData();
        if (playerData != null) {
            String title = playerData.getTitle();
            String subtitle = playerData.getSubtitle();
            topToolbar.setTitleInfo(title, subtitle);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        // This fires only when leaving multi-window while not in portrait, and only if a cast
        // detector exists.
        if (!isInMultiWindowMode && orientation != Configuration.ORIENTATION_PORTRAIT && castConfig != null) {
            castConfig.onScreenChanged();
        }
    }

    /**
     * Activity Layout 설정
     * 크롬캐스트 연동 여부에 따라 레이아웃을 고른다.
     * @return 레이아웃 콘텐츠 아이디
     */
	@Override
	protected int getLayoutResId() {
        boolean chromeEnabled;
		// If reading the flag throws, the plain layout is used, the same as with Chromecast off.
		try {
			chromeEnabled = AppConfig.castEnabled;
		}
		catch(Exception ex)
		{
			PlayerLog.error(ex.getMessage());
			return R.layout.layout_player_activity;
		}

		if (chromeEnabled) {
			return R.layout.layout_player_activity_chrome;
		}
		return R.layout.layout_player_activity;
	}

    /**
     * Intent를 통해 전달받은 데이터를 처리 한다.
     */
    private void handleIntentParams() {
        final Intent intent = getIntent();
        Logger.info(">> handleIntentParams() " + intent.toString());

        String strContentId;
        int nContentType;
        // A launch from the cast notification takes the content id from MEDIA_CODE in the JSON
        // extra. A parse failure leaves it null, so the error dialog below is shown. The quality
        // code is not read on this path and keeps its previous value.
        String castSenderTargetActivityParam = intent.getStringExtra("com.dravomex.castlib.castsendertargetactivityparam");
        if (castSenderTargetActivityParam != null) {
            Logger.info("-- fromCastNotification....");
            Logger.info(castSenderTargetActivityParam);
            try {
                JSONObject jsonObject = new JSONObject(castSenderTargetActivityParam);
                strContentId = jsonObject.getString("MEDIA_CODE");
            } catch (JSONException e) {
                e.printStackTrace();
                strContentId = null;
            }
            // -1 makes the type get derived from the content code further down.
            nContentType = -1;

        } else {
            nContentType = intent.getIntExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", -1);
            strContentId = intent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE");
            qualityCode = intent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_QUALITY_CODE");
        }

        // On a missing id, nothing after this point runs. The flags, orientation, source markers
        // and commercial timers keep their old state.
        if (TextUtils.isEmpty(strContentId)) {
            showErrorDialog(getString(R.string.dialog_no_content_info));
            return;
        }

        // Spot channels always get type 8, whatever type the intent gave.
        if (strContentId != null && CNBaseContentInfo.isSpotChannel(strContentId)) {
            nContentType = 8;
        }

        forceReload = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH", false);
        hideCoverView = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", false);
        isKids = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_FROM_EPISODE_DIGIT", false);

        if (strContentId != null) {
            contentCode = strContentId;
        }

        if (nContentType == -1) {
            nContentType = CNBaseContentInfo.getContentTypeByCode(strContentId);
        }
        // The stored type is replaced only when it is still -1 or a reload was requested.
        if (contentType == -1 || forceReload) {
            contentType = nContentType;
        }
        Logger.debug(">> handleIntentParams()::strContentCode = " + contentCode + ", nContentType = " + contentType);

        // Apart from types 7 and 8 and the two listed codes, the type always ends up as the one
        // derived from the content code.
        if (contentType != 7 && contentType != 8 && contentType != CNBaseContentInfo.getContentTypeByCode(contentCode) && !contentCode.equals("C15042") && !contentCode.equals("C14946")) {
            contentType = CNBaseContentInfo.getContentTypeByCode(contentCode);
        }

        // This keeps the player's data in step with the type just decided.
        if (playerLayout != null) {
            playerLayout.getPlayerData().setContentType(contentType);
        }

        String bcInfoType = intent.getStringExtra("RedirectActivity");
        if (bcInfoType != null) {
            broadcastKey = bcInfoType;
        }

        // When the extra is absent, the current orientation is kept.
        orientation = intent.getIntExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", orientation);

        String strShoppingChannels = PrefUtil.getString("SHOPPING_CHANNEL", "");
        // contains() matches substrings of the stored channel string, so any part match starts
        // playback and shows the hello-tv UI.
        if (!TextUtils.isEmpty(strShoppingChannels) && strShoppingChannels.contains(strContentId)) {
            helloTvVisible = true;
            startContentPlayback(false, "/" + contentCode, true);
        } else {
            helloTvVisible = false;
        }

        if (this.contentType == 6) {
            openContentPath(false, "/" + contentCode);
        }

        rightFragmentFlag = intent.getBooleanArrayExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_KEEPING_RIGHT_LIST");
        // Default when the caller sends no list: the first two flags true, the third false.
        if (rightFragmentFlag == null) {
            rightFragmentFlag = new boolean[]{true, true, false};
        }

        fromHelloTvApp = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_HELLO_TV_APP", false);
        Logger.info("++ m_fromHelloTvApp : " + fromHelloTvApp);
        // The back buttons are looked up and wired only for launches from the hello-tv app.
        if (fromHelloTvApp) {
            backToFullButton = findViewById(R.id.btn_back_to_hello_tv_full);
            backToFullButton.setOnClickListener(backButtonListener);
            backToMiniButton = findViewById(R.id.btn_back_to_hello_tv_mini);
            backToMiniButton.setOnClickListener(backButtonListener);
        }

        fromWatchOnApp = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_WATCHON_APP", false);
        Logger.info("++ m_fromWatchOnApp : " + fromWatchOnApp);

        fromClodu = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_CLODU_DVD", false);
        if (fromClodu) {
            // The asset id is read only with the clodu flag, so otherwise it keeps its previous
            // value.
            assetId = intent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_ASSETID");
        }

        fromMyCatchOn = intent.getBooleanExtra("CONTENT_MY_CATCH_ON", false);
        popupPlayerMode = intent.getBooleanExtra("INTENT_PARAM_POPUP_PLAYER_MODE", false);

        stopCommercialTimers();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(">> onNewIntent()");

        if (quickOpenTvContinueLayout != null) {
            quickOpenTvContinueLayout.setVisibility(View.GONE);
        }

        // These flags are cleared before the new content is parsed, so checks made during the
        // reload do not see the old content's state.
        isAdVisible       = false;
        bootstrapDone      = false;
        contentLoaded = false;

        if (playerStateController != null) {
            playerStateController.reset(true);
        }

        // adMode is reset only when a commercial timer was running. The ad notice and info views
        // are hidden either way.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
            adNoticeLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            adMode = 0;
        } else {
            adNoticeLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
        }
        boolean fromPopupPlayer = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_POPUP_PLAYER", false);
        popupPlayerMode = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_POPUPVIEW_MODE", false);
        // A launch from the popup player keeps the current playback and only sends the play log.
        if (!fromPopupPlayer) {
            // Current playback is stopped before the intent is replaced.
            playerStateController.setAction(PlayerData.PlayerAction.STOP, 0L);
            adultBlockPending = true;
            findViewById(R.id.catchon_button_base).setVisibility(View.GONE);
            findViewById(R.id.open_tv_auth_button).setVisibility(View.GONE);
            // setIntent must come before handleIntentParams, because that method reads
            // getIntent().
            setIntent(intent);

            handleIntentParams();

            // This runs after parsing, so contentType and contentCode belong to the new intent.
            if (contentType == 0) {
                channelSelector.setCurrentChannelCode(contentCode);
            }
            // The previous content's info is cleared so the new request does not reuse it.
            vodInfo = null;
            adRequestInfo = null;
            if (playerLayout != null) {
                playerLayout.resetPlayer();
            }

            reloadAdPlayer();

            requestContent();

            // Back press is unlocked only after the new content has been requested.
            backPressLocked = false;
        }
        sendPlayLog();
    }

    private void requestContent() {
        ImageLoader.clearCache();
        channelInfo = null;

        backToMiniPlayFragment();

        // -1 falls back to the type of the current contentInfo.
        if (contentType == -1) {
            contentType = CNBaseContentInfo.getContentTypeInteger(contentInfo);
        }
        // With no content code, only the switch back to the mini fragment takes effect.
        if (TextUtils.isEmpty(contentCode)) {
            return;
        }
        // A code starting with "S" always becomes type 3.
        if (contentCode.startsWith("S")) {
            contentType = 3;
        }
        // Type 3 with an "E" code is re-derived from the code. This cannot follow the "S" rule
        // above, so it applies only to type 3 set elsewhere.
        if (contentType == 3 && contentCode.startsWith("E")) {
            contentType = CNBaseContentInfo.getContentTypeByCode(contentCode);
        }
        // "P" codes of type 5 or 1 go through requestCodeInfo. Other "P" codes use request id
        // 1108.
        if ((contentType == 5 || contentType == 1) && contentCode.startsWith("P")) {
            requestCodeInfo(contentCode);
        } else {
            // hideCoverView skips the my-catch-on cover path and always requests content info.
            if (!hideCoverView) {
                if (contentCode.startsWith("P")) {
                    requestContentInfo(1108, contentType, contentCode);
                } else if (fromMyCatchOn) {
                    setupCoverView();
                    showMiniPlayer();
                } else {
                    requestContentInfo(1000, contentType, contentCode);
                }
            } else {
                requestContentInfo(1000, contentType, contentCode);
            }
        }
        if (playerLayout != null && playerLayout.isDefaultCoverShown()) {
            playerLayout.setDefaultCoverVisibility(View.GONE);
        }
        if (quickOpenTvContinueLayout != null) {
            quickOpenTvContinueLayout.setVisibility(View.GONE);
        }
        if (infoLayout != null) {
            if (infoLayout.getVisibility() == View.VISIBLE) {
                // The info layout is hidden through runOnUiThread. The views above are changed
                // directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        infoLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    private String getCoverImageUrl() {
        String coverImageUrl = null;
        int coverImageWidth = 122; ;
        // applyDimension treats the pixel width as dip, so the result is pixels times density. For
        // example, 1080 px at density 3.0 gives 3240, which is above 360 and selects the 360-wide
        // cover.
        int scWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());

        // Fallback order for VOD is the episode cover at 122 or 360, then the content's own image
        // URL. The result is null when contentInfo is neither VOD nor channel, or when a channel
        // has no program info.
        if (contentInfo instanceof CNVodInfo) {
            coverImageWidth = scWidth > 360 ? 360  : 122;
            CNVodInfo vi = (CNVodInfo) contentInfo;
            coverImageUrl = vi.getEpisodeImgUrlCover(coverImageWidth, true);
            if (coverImageUrl == null || TextUtils.isEmpty(coverImageUrl)) {
                coverImageUrl = contentInfo.getImageUrl();
            }
        } else if (contentInfo instanceof CNChannelInfo) {
            CNChannelInfo ci = (CNChannelInfo) contentInfo;
            if (ci.getProgramInfo() != null) {
                coverImageWidth = scWidth > 360  ? 360 : 122;
                coverImageUrl = ci.getProgramInfo().getEpisodeImgUrlCover(coverImageWidth);
            }
            if (TextUtils.isEmpty(coverImageUrl)) {
                if (ci.getProgramInfo() != null) {
                    coverImageUrl = ci.getProgramInfo().getHPosterImgUrl(scWidth, true);
                    if (TextUtils.isEmpty(coverImageUrl)) {
                        coverImageUrl = ci.getProgramInfo().getImageUrl();
                    }
                }
            }
        }
        return coverImageUrl;
    }

    private void showCoverImage() {
        String coverImageUrl = null;
        int coverImageWidth = 122; ;
        int scWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());
        if (playerLayout != null) {
            // This uses the same URL fallback chain as getCoverImageUrl. With no URL at all, only
            // the casting message is shown, without a cover.
            if (contentInfo instanceof CNVodInfo) {
                coverImageWidth = scWidth > 360 ? 360  : 122;
                CNVodInfo vi = (CNVodInfo) contentInfo;
                coverImageUrl = vi.getEpisodeImgUrlCover(coverImageWidth, true);
                if (coverImageUrl == null || TextUtils.isEmpty(coverImageUrl)) {
                    coverImageUrl = contentInfo.getImageUrl();
                }

                if (coverImageUrl == null || TextUtils.isEmpty(coverImageUrl)) {
                    playerLayout.showCastingMessage("크롬캐스트 연결 중입니다.");
                } else {
                     playerLayout.showCastingCover("크롬캐스트 연결 중입니다.", coverImageUrl);
                }

            } else if (contentInfo instanceof CNChannelInfo) {
                CNChannelInfo ci = (CNChannelInfo) contentInfo;
                if (ci.getProgramInfo() != null) {
                    coverImageWidth = scWidth > 360  ? 360 : 122;
                    coverImageUrl = ci.getProgramInfo().getEpisodeImgUrlCover(coverImageWidth);
                }
                if (TextUtils.isEmpty(coverImageUrl)) {
                    if (ci.getProgramInfo() != null) {
                        coverImageUrl = ci.getProgramInfo().getHPosterImgUrl(scWidth, true);

                    }
                }
                if (TextUtils.isEmpty(coverImageUrl)) {
                    if (ci.getProgramInfo() != null) {
                        coverImageUrl = ci.getProgramInfo().getImageUrl();
                    }
                }

                if (coverImageUrl == null || TextUtils.isEmpty(coverImageUrl)) {
                    playerLayout.showCastingMessage("크롬캐스트 연결 중입니다.");
                } else {
                    playerLayout.showCastingCover("크롬캐스트 연결 중입니다.", coverImageUrl);

                }

            } else {
                playerLayout.showCastingMessage("크롬캐스트 연결 중입니다.");
            }

            if (playerLayout != null) {
                if (playerLayout.getVisibility() == View.GONE) {
                    playerLayout.setVisibility(View.VISIBLE);
                }
            }

            // While the casting cover is up, the toolbars are hidden and made non-interactive.
            playerLayout.getToolbarController().setInteractive(false);
            playerLayout.getToolbarController().setBottomVisibility(View.GONE);
            playerLayout.getToolbarController().setTopVisibility(View.GONE);
        }
    }

    /**
     * Google Play 서비스를 쓸 수 없으면 크롬캐스트 연동을 끈다.
     */
    private void checkGooglePlayServices() {
		Logger.info(">> checkGooglePlayServiceAvailable()");

		try {
			try {
				// Play services report 0 on success. Only that status returns early. Any other
				// status, or an Exception from the check, falls through and turns Chromecast off.
				int checkStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
				if (checkStatus == 0 && !GoogleApiAvailability.getInstance().isUserResolvableError(checkStatus)) {
					return;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Throwable t) {
			AppConfig.castEnabled = false;
			throw t;
		}
		AppConfig.castEnabled = false;
	}

	public static final class PlayParams {
		public int contentType;
		public String contentCode;
		public boolean[] refreshTargetTabsOfFullView;
	}

	/** 플레이어 레이아웃 */
	private TvingPlayerLayout mPlayerLayout;
	private TvingPlayerLayout mMiniPlayerLayout;
	/** 전체 플레이어 출력 부분 */
	private FrameLayout mViewContainer;
	private FrameLayout mMiniPlayerBottom;
	private RelativeLayout mPlayerContainer;
	private RelativeLayout mChatLayout;
	private RelativeLayout coverContainer;
	private RelativeLayout talkContainer;
	private CNPlayListView mPlayListView;
	private CNPlayListView mPlayListViewLR;

	private String mContentCode;

	private CNTvingTalkInput mTalkInput;
	private CNFullPlayerTvingTalkListView mTalkListView;
	private CNFullPlayerTvingTalkNotice mTvingTalkNotice;

	private CNChannelSelector mChannelSelector;
	private CNVodInfo vodInfo2;

	private final int initialMode;
	private int playerMode;
	private PlayerController auxPlayerController;
	private PlayerCallback castStateHelper;
	private ActivityCallbacks baseController;

	// CAST 연동 필드.
	private CastV3Manager castManager3;
	private CastV3Manager.Listener castListener2;

	/** 방송 정보 표시. **/
	private boolean broadcastActive;

	@Override
	protected void onCreate(Bundle state)
	{
		checkGooglePlayServices();
		super.onCreate(state);
		Logger.debug(">> onCreate()");

		ImageLoader.init();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			// Network access on the main thread is only logged, never fatal, under this policy.
			StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build();
			StrictMode.setThreadPolicy(policy);
		}

		dataManager = new BannerDataManager(getApplicationContext(), callbackHandler);
		dataLoader = new FanDataRequest(getApplicationContext(), callbackHandler);
		adRequester = new CNJsonParser();
		downloadManager = DownloadManager.getInstance();
		downloadManager.addListener(downloadListener);

		setupContentView();
		mViewContainer = (FrameLayout) findViewById(R.id.ll_player_container_base);
		mPlayerContainer = (RelativeLayout) findViewById(R.id.ll_player_container);
		mMiniPlayerBottom = (FrameLayout) findViewById(R.id.fl_mini_player_bottom);
		fullPlayerContainer = (FrameLayout) findViewById(R.id.fl_full_player_container);
		mPlayListView = (CNPlayListLeftView) findViewById(R.id.play_list_left);
		mPlayListViewLR = (CNPlayListRightView) findViewById(R.id.play_list_right);
		// 전체화면
		fullPlayerContainer.setVisibility(View.GONE);

		titleText = (TextView) findViewById(R.id.tv_ad_noti_text);
		subtitleText = (TextView) findViewById(R.id.tv_ad_num_text);
		adNoticeLayout = (LinearLayout) findViewById(R.id.ll_ad_noti_layout);
		infoLayout = (LinearLayout) findViewById(R.id.goto_buy_product);
		infoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                playerButtonListener.onClick(v);
            }
        });
		skipOpeningLayout = (LinearLayout) findViewById(R.id.ll_skip_openning_layout);
        skipOpeningLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                playerButtonListener.onClick(v);
            }
        });
		// When the mini player is visible, the player layout is not created here, and
		// PlayerController is built without one. createPlayer3 supplies it later.
		if (!isMiniVisible()) {
		    createPlayerLayout();
		}
		// 채팅

		mTalkInput = (CNTvingTalkInput) findViewById(R.id.tving_talk_input);
		mTalkInput.setViewMessageReceiver(this);
		talkContainer = (RelativeLayout) findViewById(R.id.tving_talk_container);
		mTalkListView = (CNFullPlayerTvingTalkListView) findViewById(R.id.tving_talk_list);
		mTvingTalkNotice = (CNFullPlayerTvingTalkNotice) findViewById(R.id.tving_talk_notice);
		mTvingTalkNotice.setOnClickListener(backButtonListener);
		mTvingTalkNotice.setViewMessageReceiver(this);
		mTalkListView.setTvingTalkNotice(mTvingTalkNotice);

		if (!isMiniVisible())
		{
            mTalkListView.setPlayerLayout(mPlayerLayout);
		}

		mTalkListView.setViewMessageReceiver(this);

		mChannelSelector = (CNChannelSelector) findViewById(R.id.channel_selector);
		mChannelSelector.setScreenWidth(DisplayUtils.getScreenWidth(this));
		if (contentType == 0) { // 0 : Channel type 라이브.
			mChannelSelector.setCurrentChannelCode(mContentCode);
		}

		hideChannelSelector();

		if (!isMiniVisible())
		{
			setRequestedOrientation(orientation);
			// An orientation value of 1 is treated as portrait and opens the mini player. Every
			// other value opens the full player.
			if (getOrientation() == 1)
			{ // 세로모드일때

				Logger.debug("++++++ CNPlayerActivity.onCreate calling changeMode2MiniPlay");
				changeMode2MiniPlay2();
			}
			else
			{ // 세로모드 아닌것들. 가로모드일때
				changeMode2FullPlay2();
			}
		}

		if (!isMiniVisible())
		{
			playerStateController = new PlayerController(mPlayerLayout);
		}
		else
		{
		    playerStateController = new PlayerController();
		}
		playerStateController.setStateListener(castStateListener);
		playerStateController.setPlayerCallback(castStateHelper);

		if (!isMiniVisible())
		{
            initCastManager(false);
		}
		// A code starting with "S" is forced to type 3, which setupCoverView reads as CNClipInfo.
		// This runs after the channel selector check above, so that check still sees the original
		// type.
		if (mContentCode != null && mContentCode.startsWith("S")) {
			contentType = 3;
		}
		// Live-type contents (0, 7, 8) check for a mobile network first. Returning here skips
		// everything below, including the network receiver registration, the play log and the mini
		// controller wrapper.
		if (contentType == 0 || contentType == 7 || contentType == 8) {
            Logger.debug("-- mobile network?? " + NetworkUtil.isMobileNetwork(getApplicationContext()));
            if(!checkMobileNetwork(false)) {
                return;
            }
        }

		if(adPlayerContainer != null)
			adPlayerContainer.setVisibility(View.GONE);

		if (fromMyCatchOn) {
			setupCoverView();
			showMiniPlayer();
		} else {
			// This branch needs mContentCode to be non-null, because startsWith is called on it.
			if ((contentType == 5 || contentType == 1)
					&& mContentCode.startsWith("P")) {
				requestCodeInfo(mContentCode);
			} else {
				requestContentInfo3(1000, contentType, mContentCode);
			}
		}

		baseController = new ActivityCallbacks(this, this);
		networkReceiver = new CNNetworkStateChangeReceiver(this, this);

        // Connectivity changes are delivered to this activity through networkReceiver.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);

        updateStatus(false, "");

        if (!NetworkUtil.isNetworkAvailable()) {
            handleNetworkUnavailable();
        }

		sendPlayLog();
		addMiniControllerWrapper();

		activityHelper = new ActivityHelper(this);
		hideAdViews();
	}

	private void hideAdViews() {
	    if (infoLayout != null) {
	        ViewUtils.applyScale(1, infoLayout);
	    }
	    if (adNoticeLayout != null) {
	        ViewUtils.applyScale(1, adNoticeLayout);
	    }
	    if (skipOpeningLayout != null) {
	        ViewUtils.applyScale(1, skipOpeningLayout);
	    }
	}

	/**
	 * 미니컨트롤러 표출을 위해서 추가 작업함
	 *
	 */
	private void addMiniControllerWrapper() {
		if (AppConfig.castEnabled) {
			try {
				// The layout is inflated without a parent, so its layout params are set by hand
				// before it is added to rl_root. Any failure is only logged and no mini controller
				// is added.
				RelativeLayout miniControllerLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.wrapper_minicontroller, null);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_BOTTOM);
				miniControllerLayout.setLayoutParams(params);
				((RelativeLayout) findViewById(R.id.rl_root)).addView(miniControllerLayout);
			} catch (InflateException e) {
				Logger.error(e.getMessage());
			} catch (Exception e) {
				Logger.error(e.getMessage());
			}
		}
	}

    // 플레이어 객체 생성하고 생성된 플레이어를 이용하여 캐스트 매니저를 초기화 한다.
    private void createPlayer3(boolean isContentChanged) {
        Logger.debug(">> createPlayer()");
        // The player layout is created lazily here when onCreate skipped it because the mini
        // player was visible. The controller and cast manager are then wired to the new layout.
        if (mPlayerLayout == null) {
            createPlayerLayout();
            mTalkListView.setPlayerLayout(mPlayerLayout);
            setRequestedOrientation(orientation);
            if (getOrientation() == 1) { // 세로모드일때
                Logger.debug("++++++ CNPlayerActivity.onCreate calling changeMode2MiniPlay");
                // contentLoaded is held false only while changeMode2MiniPlay2 runs and is then set
                // true. The landscape branch leaves it untouched.
                contentLoaded = false;
                changeMode2MiniPlay2();
                contentLoaded = true;
            } else { // 세로모드 아닌것들. 가로모드일때
                changeMode2FullPlay2();
            }

            playerStateController.setPlayerLayout(mPlayerLayout);
            initCastManager(true);
        } else {
            // When a layout already exists, only a content change clears contentLoaded.
            if (isContentChanged) {
                contentLoaded = false;
            }
        }
    }

	private void sendPlayLog() {
		String entireClip = ((CNApplication) getApplicationContext()).getClipCode();

		// A non-empty clip code from the application is appended as a query. For example, code
		// "E1" with clip "C2" is tracked as "E1?clcode=C2".
		if (!TextUtils.isEmpty(entireClip) ) {
			AnalyticsTracker.trackPlay(contentType, (mContentCode + "?clcode=" + entireClip));
		} else {
			AnalyticsTracker.trackPlay(contentType, mContentCode);
		}
	}

	private void initCastManager(boolean auth) {
		if (AppConfig.castEnabled) {
			try {
                castManager3 = CastV3Manager.getInstance(this);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }

			if (castManager3 != null) {
				castManager3.addListener(castListener2);

				refreshCastState();

                playerStateController.setCastManager(castManager3);

				// Only callers that already have a player layout pass true, because
				// checkCastConnection posts to mPlayerLayout.
				if (auth) {
                    castManager3.restoreSession();
					checkCastConnection();
				}
			} else {
				// If getInstance throws or returns null, casting is turned off through the shared
				// AppConfig flag, so every later cast check sees it as disabled.
				AppConfig.castEnabled = false;
			}
		}

		// This runs even when casting is disabled, and in that case it does nothing.
		updateCastToolbar();

	}

	private void updateCastToolbar() {
		if (AppConfig.castEnabled) {
			try {
				if (castManager3 != null && castManager3.getCastSession() != null) {
					RemoteMediaClient client = castManager3.getCastSession().getRemoteMediaClient();
					// Without a remote media client the toolbar is left unchanged.
					if (client == null) {
						Logger.warn("-- remoteMediaClient is null");
						return;
					}
					// If any of these client states holds, the toolbar controller is hidden.
					if ((client.o() || client.w() || client.p() || client.q()) && mPlayerLayout != null
							&& mPlayerLayout.getToolbarController() != null) {
						mPlayerLayout.getToolbarController().setControllerVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 캐스트 연결 상태를 일정시간 후에 확인한다.
	 */
	private void checkCastConnection() {
		if (!AppConfig.castEnabled)
			return;
		if (mPlayerLayout != null && castManager != null) {
			castManager.setupMediaRouteButton(mPlayerLayout.getToolbarController().getMediaRouteButton());
		}
		// The session is captured now and checked 700 ms later on the layout's message queue, so a
		// session that changes in the meantime is not seen by the runnable.
		final CastSession castSession = castManager3 != null ? castManager3.getCastSession() : null;
		mPlayerLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshCastState();
				if (castSession != null) {
					try {
						String url = castSession.d();
						if (url != null && !TextUtils.isEmpty(url)) {
							// Any non-empty value that does not contain "Casting" resets the cast
							// view before the loading indicator is hidden.
							if (!url.contains("Casting")) {
								mPlayerLayout.resetCastView();
							}
							if (mPlayerLayout.isLoadingVisible()) {
								mPlayerLayout.setLoadingVisibility(View.GONE);
							}
							updateCastToolbar();
						}
					} catch (Exception e) {
						PlayerLog.error(e.getMessage());
					}
				}

			}
		}, 700);
	}

	/**
	 *
	 * 페이지 오픈시 배경 이미지 설정.
	 *
	 */
	private void setupCoverView() {
		coverContainer = (RelativeLayout)findViewById(R.id.cover_container);
		coverContainer.setVisibility(View.VISIBLE);
		findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.GONE);
		Rect rect = new Rect();

		// The cover uses the shorter screen side as its width and a 16:9 height. On a 1080 x 1920
		// screen that gives 1080 x 607, because 1080 * 9 / 16 = 607.5 is truncated.
		rect.right = Math.min(DisplayUtils.getScreenWidth(this), DisplayUtils.getScreenHeight(this));
		rect.bottom = rect.right * 9 / 16;
		if (getOrientation() != 1) {
			// In landscape the height becomes -1, which is LayoutParams.MATCH_PARENT.
			rect.bottom = -1;
		}
		coverContainer.getLayoutParams().width = rect.right;
		coverContainer.getLayoutParams().height = rect.bottom;
		Logger.debug("++++++ Cover SIZE = " + rect.right + " x " + rect.bottom);
		mChatLayout =  (RelativeLayout)findViewById(R.id.rl_on_air);
		coverImage = (ImageView) findViewById(R.id.iv_cover_image);
		ImageView backButton = (ImageView) findViewById(R.id.iv_back_icon);
		ImageView playButton = (ImageView) findViewById(R.id.iv_play_icon);

		// Content from MyCatchOn shows a fixed image and no play button. Otherwise the CatchOn and
		// auth buttons are hidden.
		if (fromMyCatchOn) {
			playButton.setVisibility(View.GONE);
			coverImage.setImageResource(R.drawable.catch_on);
			coverImage.invalidate();
			coverImage.setVisibility(View.VISIBLE);
		} else {
			playButton.setVisibility(View.VISIBLE);
			findViewById(R.id.catchon_button_base).setVisibility(View.GONE);
			findViewById(R.id.open_tv_auth_button).setVisibility(View.GONE);
		}
		backButton.setOnClickListener(new View.OnClickListener() { // 뒤로가기 버튼.

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
		// Types 0 and 8 never check for an active cast session on the cover.
		if (contentType != 0 && contentType != 8) {
			if (AppConfig.castEnabled) {
				try {
					if ((castManager3 != null && castManager3.getCastSession() != null && castManager3.getCastSession().getRemoteMediaClient() != null) &&
							(castManager3.getCastSession().getRemoteMediaClient().o() || castManager3.getCastSession().getRemoteMediaClient().w() || castManager3.getCastSession().getRemoteMediaClient().p() || castManager3.getCastSession().getRemoteMediaClient().q())) {
						String mediaCode = null;
						String myMediaCode = null;
						try {
							// If the WATCH_LOG custom data is absent or malformed, myMediaCode
							// stays null and the comparison below is skipped.
							JSONObject customData = castManager3.getCastSession().getRemoteMediaClient().k().h().getJSONObject("WATCH_LOG");
							myMediaCode = customData.getString("mediaCode");
						} catch (Exception e) {
						}

						// contentInfo must match the class used for each type. A mismatch throws
						// ClassCastException, which the outer catch swallows. Any other type
						// leaves mediaCode null.
						if (contentType == 1 || contentType == 5) {
							mediaCode = ((CNVodInfo) contentInfo).getEpisodeCode();
						} else if (contentType == 2) {
							mediaCode = ((CNMovieInfo) contentInfo).getMovieCode();
						} else if (contentType == 3) {
							mediaCode = ((CNClipInfo) contentInfo).getClipCode();
						} else if (contentType == 7) {
							mediaCode = ((CNChannelInfo) contentInfo).getContentCode();
						}

						if (!TextUtils.isEmpty(mediaCode) && !TextUtils.isEmpty(myMediaCode)) {
							// When the receiver already plays this same content, the cover is
							// dropped and the player shows the casting notice instead of offering
							// playback again.
							if (mediaCode.equals(myMediaCode)) {
								playButton.setVisibility(View.GONE);
								coverContainer.setVisibility(View.GONE);
								mPlayerLayout.setVisibility(View.VISIBLE);
								String url = getCoverImageUrl();
								if (!TextUtils.isEmpty(url)) {
									mPlayerLayout.showCastingCover("크롬캐스트 연결 중입니다.", url);
								} else {
									mPlayerLayout.showCastingMessage("크롬캐스트 연결 중입니다.");
								}

							} else {
								playButton.setVisibility(View.VISIBLE);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}



		playButton.setOnClickListener(new View.OnClickListener() { // 플레이 버튼.

            @Override
            public void onClick(View v) {
                // The cover is hidden before the network check, so it stays hidden even when the
                // check stops playback.
                coverContainer.setVisibility(View.GONE);
                Logger.debug("-- mobile network?? " + NetworkUtil.isMobileNetwork(getApplicationContext()));
                if (!checkMobileNetwork(false)) {
                    return;
                }

                startPlayback();
            }
        });
	}

	private void resetCoverView() {
		try {
			((ImageView) findViewById(R.id.iv_cover_image)).setImageResource(R.drawable.img_default_horizontal);
			findViewById(R.id.iv_play_icon).setVisibility(View.VISIBLE);
			findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.GONE);
			if (coverContainer != null) {
				coverContainer.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}

		// This check repeats the hide so the container is gone even when a lookup inside the try
		// threw before reaching it.
		if (coverContainer != null && coverContainer.getVisibility() == View.VISIBLE) {
			coverContainer.setVisibility(View.GONE);
		}
	}

	/**
	 *
	 * 채널일 경우 하단에 다음 편성 정보를 표시한다.
	 *
	 */
	private void showNextSchedule(CNBroadcastInfo next) {
		// setupCoverView hides the schedule block, so it is shown again afterward. Everything
		// below runs only while broadcastActive is set.
		setupCoverView();
		if (broadcastActive) {
			findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
			findViewById(R.id.iv_play_icon).setVisibility(View.GONE);
			if (next == null) {
				coverImage.setImageResource(R.drawable.img_default_horizontal);
				findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.NEXT_PROGRAM_TITLE)).setText("편성정보가 없습니다.");
				((TextView) findViewById(R.id.NEXT_PROGRAM_SCHEDULE)).setText("");
				// This return happens before broadcastActive is cleared, so the flag stays set
				// after a null schedule.
				return;
			}
			String nextProgramTitle = null;
			String nextBroadcastTime = null;
			String channelName = null;
			try {
				nextProgramTitle = next.getChannelInfo().getProgramInfo().getName();
				channelName = next.getChannelInfo().getName();
			} catch (Exception e) {
				e.printStackTrace();
				nextProgramTitle = null;
				channelName = null;
			}
			if (next.getBroadcastStartTime() > 0) {
				try {
					String nextStartTime = next.getBroadcastStartTimeString();
					// The start time string is read by position: characters 4-5 are the month, 6-7
					// the day, 8-9 the hour and 10-11 the minute. A short or non-numeric string
					// throws, and the empty catch leaves nextBroadcastTime null, so the NEXT block
					// below is skipped.
					int month = Integer.parseInt(nextStartTime.substring(4, 6));
					int day = Integer.parseInt(nextStartTime.substring(6, 8));
					int hour = Integer.parseInt(nextStartTime.substring(8, 10));
					int minute = Integer.parseInt(nextStartTime.substring(10, 12));

					String time = "";
					// Only hours above 12 move to the afternoon label, so 19 shows as "오후 7시", 12
					// stays "오전 12시" and 0 shows as "오전 0시".
					if (hour > 12) {
						hour -= 12;
						time = "오후 " + hour + "시 ";
					} else {
						time = "오전 " + hour + "시 ";
					}
					nextBroadcastTime = month + "월 " + day + "일 " + time + minute + "분에 시작됩니다.";
				} catch (Exception e) {
				}
			}

			// The NEXT block, tracking and recent-channel entry need both a title and a parsed
			// start time.
			if (nextProgramTitle != null && nextBroadcastTime != null) {
				findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.NEXT_TITLE)).setText("NEXT " + channelName);
				((TextView) findViewById(R.id.NEXT_PROGRAM_TITLE)).setText(nextProgramTitle);
				((TextView) findViewById(R.id.NEXT_PROGRAM_SCHEDULE)).setText(nextBroadcastTime);

				EventTracker.trackChannel(channelName);
				onNextScheduleShown();

				CNApplication.getRecentChannels().add(channelName);
				Logger.debug("ga log : " + channelName);
			}

			coverImage = (ImageView) findViewById(R.id.iv_cover_image);
			String posterUrl = next.getChannelInfo().getProgramInfo().getHPosterImgUrl();
			if (posterUrl == null) {
				coverImage.setImageResource(R.drawable.img_default_horizontal);
			} else {
				ImageLoader.displayImage(posterUrl, coverImage, false);
			}

			// Clearing the flag means the schedule fills only once until broadcastActive is set
			// again.
			broadcastActive = false;
		}

	}
    private RelativeLayout m_adPlayViewGroup;
    private RelativeLayout bottomPanel;

    private int lastYOffset;
    private Animation slideInDownAnim;
    private Timer adNoticeTimer;
    private int adPreRollIndex;
    private boolean routeRetryScheduled;


    private void sendPlayerLog(boolean trackPageView, String action) {
        sendPlayerLog(trackPageView, action, false);
    }

    /**
     * The share and purchase logs go out before shareContent runs.
     */
    public void sendShareLog() {
        sendPlayerLog(true, "/share");
        AnalyticsTracker.trackShare(contentType, contentCode);
        shareContent();
    }

    public void sendPurchaseLog() {
        boolean inBillingPackage = false;
        String action = "buy_vodList";

        // For content type 2, the action is buy_vodList when the billing package list contains
        // "338723" and buy_vod otherwise. Every other type always logs buy_vodList.
        if (contentType == 2) {
            if (contentInfo != null && contentInfo.getBillingPackageIDs() != null &&
                    contentInfo.getBillingPackageIDs().contains("338723"))
                inBillingPackage = true;

            action = (inBillingPackage) ? "buy_vodList" : "buy_vod";
        }

        sendPlayerLog(true, action, 1018);
        sendPlayerLog(true, "/purchase");
    }

    public void logPurchaseClick(String action) {
        sendPlayerLog(true, action, 1018);
        sendPlayerLog(true, "/purchase");
    }

    public void sendDownloadLog() {
        callDownloadContent(true);
    }

    /**
     * 풀 플레이어 - 다운로드.
     * @param isRequest true 이면 스트리밍 정보의 다운로드 코드에 따라 다운로드 또는 구매를 진행한다.
     */
    public void callDownloadContent(boolean isRequest) {

        // A call without a request starts the download directly, with no check of the streaming
        // info's download code.
        if (!isRequest) {
            prepareDownload3();
            sendPlayerLog(true, "/more/download");
            return;
        }

        // 서버 응답의 다운로드 코드에 따라 처리.
        String strDownloadableCode = null;
        CNStreamingInfo curStreamingInfo = playerStateController.getStreamingInfo();

        Logger.debug(">> callDownloadContent():::::curStreamingInfo = " + curStreamingInfo);

        if (curStreamingInfo != null) {
            strDownloadableCode = curStreamingInfo.getDownloadableCode();

            Logger.debug(">> callDownloadContent():::::CNStreamingInfo.PAID_CODE_AVAILABLE = 1");
            Logger.debug(">> callDownloadContent():::::CNStreamingInfo.PAID_CODE_NO_PERMISSION = 2");
            Logger.debug(">> callDownloadContent():::::strDownloadableCode = " + strDownloadableCode);
            // Code "1" downloads and code "2" logs a purchase. Any other code, or missing
            // streaming info, does neither, but "/more/download" is still logged below.
            if ("1".equals(strDownloadableCode)) {
                // do Download.
                prepareDownload3();
            } else if ("2".equals(strDownloadableCode)) {
                // do PURCHASE
                sendPlayerLog(true, contentType == 2 ?
                                "buy_vod" : "buy_vodList", 1018
                );
            }
        }

        // send default logs.
        sendPlayerLog(true, "/more/download");
    }

    /**
     * isWorldCup changes only the content-type 0 segment. For example, portrait, type 3 and
     * "/share" build "/tvingplayer/miniview/clip/share".
     */
    private void sendPlayerLog(boolean trackPageView, String action, boolean isWorldCup) {

        StringBuilder b = new StringBuilder("/tvingplayer");

        // 화면 타입
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT)
            b.append("/miniview");
        else
            b.append("/fullview");

        // Types 5 and 1 both map to /vod, and types 7 and 8 both map to /live. Any other type adds
        // no segment.
        if (contentType == 0) {
            if (isWorldCup)
                b.append("/shoppingChannel");
            else
                b.append("/tv");
        } else if (contentType == 5) {
            b.append("/vod");
        } else if (contentType == 3) {
            b.append("/clip");
        } else if (contentType == 2) {
            b.append("/movie");
        } else if (contentType == 1) {
            b.append("/vod");
        } else if (contentType == 6) {
            b.append("/shoppingvod");
        } else if (contentType == 7) {
            b.append("/live");
        } else if (contentType == 8) {
            b.append("/live");
        }

        // A null action adds nothing to the path, but the null is still passed to the tracker
        // below.
        b.append((action != null) ? action : "");

        if (trackPageView)
            AnalyticsTracker.trackPageView(action);
        else
            AnalyticsTracker.trackEvent(action);
    }

    @Override
    protected void onPause() {
        Logger.debug(">> onPause()");
        super.onPause();

        if (AppConfig.castEnabled) {
            CastV3Manager castManager = castManager3;

            // The Cast manager is paused only while it has a session.
            if (castManager != null && castManager.getCastSession() != null)
                castManager.pause();
        }

        boolean isMainPlayerValid = playerHelper != null && miniPlayerLayout != null;

        // 광고 재생 위치 정보를 기억한다.
        if (miniPlayerLayout != null && isMainPlayerValid &&
                !adPlaybackDisabled
                ) {
            try {
                // Read only while playerHelper and miniPlayerLayout both exist and ad playback is
                // not disabled; any failure stores -1.
                lastKnownMode = miniPlayerLayout.getCurrentPosition();
                Logger.debug("<<<<<<< CNPlayerActivity.onPause Commertial PAUSED");
            } catch (Exception e) {
                e.printStackTrace();
                lastKnownMode = -1;
            }
        }

        // 상태 정지
        playerStateController.changeState(PlayerData.PlayerAction.STOP, 0L);
    }

    private void addMediaRouteButton() {

        Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton ");
        try {
            if (playerLayout != null && playerLayout.getToolbarController() != null)
            {
                // The route button is inflated under the AppCompat theme, and the DesignTving
                // theme is set back once the view is in the toolbar. Both setTheme calls run only
                // when the toolbar controller exists.
                setTheme(R.style.Theme_AppCompat_NoActionBar);
                final RelativeLayout buttonLayout = (RelativeLayout) LayoutInflater.from(this).inflate(
                        R.layout.media_route_button_wrapper_layout, null);

                mediaRouteButton = (MediaRouteButton)buttonLayout.findViewById(R.id.media_route_button);

                playerLayout.addToolbarView(buttonLayout);
                playerLayout.requestLayout();

                // Posted to the player layout so the Cast setup runs on a later pass of the UI
                // loop, after the wrapper view has been added and a layout has been requested.
                playerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        CastButtonFactory.setUpMediaRouteButton(CNPlayerActivity.this, mediaRouteButton);
                    }
                });

                setTheme(R.style.DesignTving);

                Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton RouteButton created.");
            } else {
                Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton - TOOLBAR CONtroller is NULL!");
                mediaRouteButton = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateMediaRouteButtonState() {

        Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState");

        boolean isRouteAvailable = false;
        try {
            MediaRouter router = MediaRouter.getInstance(this);
            final String APPLICATION_ID = getString(R.string.tving_chromecast_receiver_id);
            MediaRouteSelector selector = new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.a(APPLICATION_ID))
                    .addControlCategory("android.media.intent.category.LIVE_VIDEO")
                    .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                    .build();

            RouteCallback callback = new RouteCallback();
            router.addCallback(selector, callback, (MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN));

            int routeCount = -1;
            List<MediaRouter.RouteInfo> routes =router.getRoutes();
            if (routes != null && routes.size() > 0)
                routeCount = routes.size();

            isRouteAvailable = router.isRouteAvailable(selector, 3);

            Logger.debug("<<<<<< ROUTE SIZE : " + routeCount + ", " + isRouteAvailable);

            try {
                // The button is shown only when more than one route is listed and the selector
                // reports an available route; an empty or null route list leaves routeCount at -1.
                if (routeCount > 1 && isRouteAvailable) {
                    Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState - Route is VALID.");
                    if (mediaRouteButton == null)
                        addMediaRouteButton();

                    if (mediaRouteButton != null)
                        mediaRouteButton.setVisibility(View.VISIBLE);

                    if (playerLayout != null) {
                        setToolbarVisibility(View.VISIBLE);
                    }

                } else {
                    Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState - Route is INVALID.");
                    if (mediaRouteButton != null)
                        mediaRouteButton.setVisibility(View.GONE);

                    if (playerLayout != null && playerLayout.getToolbarController() != null) {
                        setToolbarVisibility(View.GONE);
                    }

                    // 5초 후 재 시도
                    if (!routeRetryScheduled) {
                        routeRetryScheduled = true;

                        (new android.os.Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateMediaRouteButtonState();
                            }
                        }, 5000L);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callback is removed before this method returns, so the active scan requested
            // above lasts only for this call.
            router.removeCallback(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // The Cast manager resumes and the connection is checked before super.onResume runs.
        if (AppConfig.castEnabled && castManager3 != null) {
            castManager3.resume();
            checkCastConnection();
        }

        super.onResume();

        Logger.debug("<<<<<< onResume()");
        if (channelSelector != null) {
            if (channelSelector.isShown() && channelSelector.isListVisible()) {
                channelSelector.showListDelayed(500L);
            }
        }
    }

    @Override
    protected void onStop() {

        boolean isActivating = playerStateController.isActivated();
        Logger.debug(">> onStop() is player activated? " + isActivating);

        // 재생 중인 경우 일시정지
        if (isActivating && !adPlaybackDisabled
                && !playerLayout.isRadioMode())
            playerLayout.pause();

        boolean isMainPlayerValid = playerHelper != null && miniPlayerLayout != null;

        // 광고 플레이어를 일시정지한다.
        if (miniPlayerLayout != null && isMainPlayerValid &&
                !adPlaybackDisabled
                )
        {
            try {
                miniPlayerLayout.pause();
                // The flag is set only after the ad player has paused without throwing.
                castActiveFlag.compareAndSet(false, true);
            } catch (Exception e) {
                e.printStackTrace();
                lastKnownMode = -1;
            }
        }

        AnalyticsTracker.activityStopped();

        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();

        boolean isActivating = playerStateController.isActivated();

        Logger.debug(">> onStart() is player activated? " + isActivating);
        if (playerLayout != null) {
            Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
            Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        }
        Logger.debug("++ m_doNotAutoResume " + adultBlockPending);

        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean isWifi = NetworkUtil.isWifiConnected(getApplicationContext());
        // Without LTE permission and without WiFi, onStart never restarts playback. It also skips
        // playback that is already running, in radio mode, or waiting on adultBlockPending.
        boolean isInvalidNetwork = !isAllowed && !isWifi;

        // 재생 중이 아니면 재생한다.
        if (isActivating
                && !adPlaybackDisabled
                && playerLayout != null
                && !playerLayout.isRadioMode()                   // 라디오 모드이면 작동안함
                && !playerLayout.isPlaying()
                && !adultBlockPending
                && !isInvalidNetwork
                )
        {
            boolean isChromecastAvailable = false;
            CastSession ccSession = null;
            int castState = 0;

            try {
                if (castManager3 != null) {
                    castState = castManager3.getConnectionState();

                    // State 2 counts as Chromecast available on its own; otherwise a session with
                    // remote playback is needed.
                    if (castState == 2)
                        isChromecastAvailable = true;
                    else {
                        if (castManager3.getCastSession() != null && castManager3.isRemotePlaying())
                            isChromecastAvailable = true;
                    }
                }
            } catch (Exception e) {
                // Exceptions from reading the cast state are only logged, so the checks below fall
                // back to isChromecastAvailable being false and castState being 0.
                e.printStackTrace();
            }

            // Network Status == Cast OFF
            if (castManager3 != null && castManager3.getCastSession() == null && playerLayout != null&& !isChromecastAvailable) {
                Logger.debug("<<<<<< Cast Session is invalid or player is NOT running. End Cast Mode.");
                playerLayout.stopCastMode();
            }
            // Network Status == Cast Connecting or Connected
            else if (castManager3 != null && (castState == 2 || castState == 3)) {
                Logger.debug("<<<<<< Cast Session is invalid or player is running. ReDo castmode");
                if (playerLayout != null)
                    playerLayout.showCastMessage("\"크롬캐스트 연결 중입니다.\"");
            }

            // Player -> Chromecast Disconnect
            if (!isChromecastAvailable && playerLayout != null) {
                if (AppConfig.castEnabled) {
                    if (castManager3 != null && castManager3.getPlaybackPosition() > 0
                            && playerLayout.isPrepared()) {
                        ccSession = castManager3.getCastSession();

                        // Continues locally from the cast playback position only when that
                        // position is above 0, the player is prepared, and the session is present
                        // with a non-null a() whose o() is false. With no session, or when a() is
                        // null or o() is true, playback goes through resumeAdOrContent instead.
                        if (ccSession != null && (ccSession.a() == null || ccSession.a().o()))
                            resumeAdOrContent();
                        else
                            playerLayout.playAt(castManager3.getPlaybackPosition());
                    } else
                        resumeAdOrContent();
                } else
                    playerLayout.resume();
            }
            // Player -> Chromecast connect
            else if (AppConfig.castEnabled && castManager3 != null && castManager3.isRemotePlaying())
                castManager3.restoreCastPlayback();
        }

        AnalyticsTracker.activityStarted();
    }

    @Override
    protected void onDestroy() {

        Logger.debug(">> CNPlayerActivity::onDestroy()");
        // Cleared first so that a later call to updateMediaRouteButtonState may schedule a retry
        // again.
        routeRetryScheduled = false;

        // 상태 정지
        playerStateController.changeState(PlayerData.PlayerAction.STOP, 0L);

        // TVING 플레이어 Unload
        if (playerLayout != null) {
            playerLayout.setOnRemoteControllerActionListener(null);
            playerLayout.release();
        }

        // dataManager, dataLoader, playerStateController and downloadManager have no null check
        // here, so they must all be set before the activity is destroyed.
        dataManager.release();
        dataManager = null;

        dataLoader.release();
        dataLoader = null;

        adRequester = null;

        // Player 컨트롤러 Release
        playerStateController.release();
        playerStateController = null;

        // 다운로드 관리 객체 Release
        downloadManager.removeListener(downloadListener);
        downloadManager = null;

        // 채널 리스트 Release
        if (channelSelector != null)
            channelSelector.release();

        if (baseController != null) {
            baseController.release();
            baseController = null;
        }

        if (networkReceiver != null) {
            // The receiver is unregistered before its own release, and the field is nulled so this
            // runs only once.
            unregisterReceiver(networkReceiver);
            networkReceiver.release();
            networkReceiver = null;
        }

        if (talkInput != null) {
            talkInput.setViewMessageReceiver(null);
            talkInput = null;
        }

        if (talkListView != null) {
            if (talkListView.getAdapter()!=null) {
                talkListView.getAdapter().release();
            }
            talkListView.setPlayerLayout(null);
            talkListView.setTvingTalkNotice(null);
            talkListView.setAdapter(null);
            talkListView.setViewMessageReceiver(null);
            talkListView = null;
        }

        if (tvingTalkNotice != null) {
            tvingTalkNotice.setViewMessageReceiver(null);
            tvingTalkNotice.setOnClickListener(null);
            tvingTalkNotice = null;
        }

        if (backToFullButton != null) {
            backToFullButton.setOnClickListener(null);
            backToFullButton = null;
        }

        if (backToMiniButton != null) {
            backToMiniButton.setOnClickListener(null);
            backToMiniButton = null;
        }

        playerContainer = null;
        fullPlayerContainer = null;
        playListView = null;
        secondPlayListView = null;
        fullViewPanel = null;
        miniFragment = null;
        coverImageView = null;
        slideInAnim = null;
        slideInDownAnim = null;

        if (AppConfig.castEnabled)
            mediaRouteButton = null;

        try {
            CNUtility.recursiveRecycle(findViewById(R.id.rl_root));

        } catch (Exception e) {
            PlayerLog.error(e.getMessage());
        }

        // Each timer is purged and then cancelled, and nulled so a second pass skips it.
        if (hideTimer != null) {
            hideTimer.purge();
            hideTimer.cancel();
            hideTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
        }

        if (adNoticeTimer != null) {
            adNoticeTimer.purge();
            adNoticeTimer.cancel();
            adNoticeTimer = null;

            // adNoticeLayout is hidden only when adNoticeTimer existed, and it must be non-null in
            // that case.
            adNoticeLayout.setVisibility(View.GONE);
        }

        if (skipOpeningLayout != null)
            skipOpeningLayout.setVisibility(View.GONE);

        if (infoLayout != null)
            infoLayout.setVisibility(View.GONE);

        castMediaCode = null;
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // channelSelector has no null check here, so it must exist whenever the window gains
        // focus.
        if (hasFocus) {
            // 채널 선택 리스트가 보여지고 있는 경우 다시 표시한다.
            if (channelSelector.isListVisible())
                channelSelector.showListDelayed(200L);
        }
    }

    @Override
    public void onPhoneCallRinging() {
        boolean isActivating = playerStateController.isActivated();

        Logger.debug(">> onPhoneCallStateRinging() is player activated? " + isActivating);

        // 전화 수신 시 재생 일시정지
        if (isActivating)
            playerLayout.pause();
    }

    @Override
    public void onPhoneCallIdle() {
        boolean isActivating = playerStateController.isActivated();

        Logger.debug(">> onPhoneCallStateIdle() is player activated? " + isActivating);

        if (isActivating && hasWindowFocus()) {
            // If the bottom panel is showing, the call only hides it and returns, so playback
            // stays paused.
            if (bottomPanel != null && bottomPanel.getVisibility() == View.VISIBLE) {
                bottomPanel.setVisibility(View.GONE);
                return;
            }

            playerLayout.resume();

            // Layouts are refreshed after a call only outside portrait orientation.
            if (orientation != Configuration.ORIENTATION_PORTRAIT)
                refreshLayouts();
        }
    }

    @Override
    public void onWifiConnected() {
        Logger.verbose(">> onNetworkChanged2WifiConnected()");
    }

    @Override
    public void onNetworkChanged(boolean isMobileNetworkConnected) {
        Logger.verbose(">> onNetworkChanged2WifiDisconnected() isMobileNetworkConnected : " + isMobileNetworkConnected);
        // Any report of a connected mobile network both rechecks the watch permission and ends
        // cast mode.
        if (isMobileNetworkConnected) {
            checkWatchingAllowed(true);
            if (AppConfig.castEnabled && castListener2 != null) {
                Logger.debug("<<<<<< WiFi disconnected. End chromecast mode.");
                castListener2.endCastMode();
            }
        }
    }

    /**
     * 3G, LTE 환경일 경우, 시청 알림 or 설정변경 팝업.
     * @param isInPlayOrResume 재생 상태 여부
     * @return boolean 재생 가능 여부
     */
    private boolean checkWatchingAllowed(
            boolean isInPlayOrResume
    ){
        // 플레이어가 활성화되지 않은 경우 허용
        if (isInPlayOrResume && (playerStateController == null || !playerStateController.isActivated())) {
            // During play or resume with no activated player, the network is not checked at all
            // and the result is true.
            return true;
        }

        //설정 정보 체크
        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean isWifiActivated = NetworkUtil.isWifiConnected(getApplicationContext());
        Logger.debug(">> checkWatchingAllowedInThisNetworkEnvironment()");
        Logger.debug("-- isAllowed? " + isAllowed);
        Logger.debug("-- isWifiActivated? " + isWifiActivated);

        if (!isWifiActivated) {
            if (!isAllowed) {
                //3G 면서 차단일 경우 재생 중지
                if (playerLayout != null && playerLayout.isPrepared()) {
                    playerLayout.stop();
                }
                // LTE 환경인데 3G허용이 아니라면 안내 팝업
                showSettingsDialog(21/* 3G 차단 팝업*/, getString(R.string.dialog_description_setting_block_3g));
            } else if (isInPlayOrResume) {
                // During play or resume on an allowed mobile network, the alert is shown every
                // time.
                showAlertDialog(this, -1, 0, getString(R.string.mobile_network_notice), "확인", "");
            } else {
                // Outside play or resume, the toast shows only while the preference is true (its
                // default), and the preference is set to false right away, so this code shows it
                // once.
                boolean isMobileNetworkAlertOnceAfterLogin =
                        PrefUtil.getBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
                if (isMobileNetworkAlertOnceAfterLogin) {
                    PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", false);
                    Toast.makeText(this, R.string.mobile_network_notice, Toast.LENGTH_LONG).show();
                }
            }
        }
        // True when WiFi is connected or mobile watching is allowed. The dialogs above are side
        // effects only; the caller still has to act on a false result.
        return isWifiActivated | isAllowed;
    }
    /*
     * 3G/LTE의 경우, 다운로드 진행하지 않을 경우 표시됨.
     * isAllowed (설정 >별도 동의 여부)
     */
    private boolean checkDownloadingAllowed() {

        boolean isWifi = NetworkUtil.isWifiConnected(getApplicationContext());
        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_DOWN", false);
        Logger.debug(">> checkDownloadingAllowedInThisNetworkState()");
        Logger.debug("-- isWifi?? " + isWifi);
        Logger.debug("-- isAllowed?? " + isAllowed);
        // The dialog only asks the user to change the setting; the return value alone decides
        // whether a download may go on.
        if (!isAllowed && !isWifi) {
            // 3G/LTE 인데 설정 > 별도동의 > 3G/LTE 다운로드 안한다면 안내 팝업
            showNowChangeDialog("3G/LTE 상태에서 다운로드 불가합니다.\n설정에서 변경하시겠습니까?");
        }
        return isWifi | isAllowed;
    }

    /**
     * 커버 이미지를 표시한다.
     * @param coverImageUri 커버 이미지 URI. null 이면 채널에 따라 기본 이미지를 표시한다.
     * @param showChatLayout chatLayout 표시 여부
     */
    private void updateCoverImage(String coverImageUri, boolean showChatLayout) {
        // The cover layout is inflated only when neither chatLayout nor coverImage exists yet and
        // the player is not playing; every other call only updates it.
        if (chatLayout == null && coverImage == null && playerLayout != null && !playerLayout.isPlaying()) {
            inflateCoverLayout();
        } else {
            updateCoverLayout(getOrientation(), bottomPanel);
        }

        Logger.debug("++++++ COVER IMG URI : " + coverImageUri);
        // A null URI keeps the previous castMediaCode.
        if (coverImageUri != null)
            castMediaCode = coverImageUri;

        // chatLayout is dereferenced without a check, so it must exist after the inflate or update
        // above.
        if (showChatLayout)
            chatLayout.setVisibility(View.VISIBLE);
        else
            chatLayout.setVisibility(View.GONE);

        if (bottomPanel != null && bottomPanel.getVisibility() != View.VISIBLE)
            bottomPanel.setVisibility(View.VISIBLE);

        if (coverImageUri == null) {
            try {
                // Any exception here, including a failed cast when contentInfo is not a
                // CNChannelInfo, is only logged, and the cover stays unchanged. Only the three
                // listed channel codes get the default image and a hidden play icon.
                String channelCode = ((CNChannelInfo) contentInfo).getChannelCode();
                if (!TextUtils.isEmpty(channelCode) && (channelCode.equals("C07381") || channelCode.equals("C07382")
                        || channelCode.equals("C04601"))) {
                    coverImage.setImageResource(R.drawable.img_no_movie_default);
                    if (bottomPanel.getVisibility() != View.VISIBLE)
                        bottomPanel.setVisibility(View.VISIBLE);
                    bottomPanel.findViewById(R.id.iv_play_icon).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                PlayerLog.error(e.getMessage());
            }
        } else {
            ImageLoader.loadImage(coverImageUri, coverImage, false);
        }
    }
    private boolean talkVisible;
    private ContentInfoApi contentInfoApi;
    private final int minTouchDelta;
    private Timer countdownTimer;
    private SkipRemainTimer hideTask;
    private final int playbackKindChannel;
    private final int maxRetry;
    private boolean tvingTalkVisible;
    private int pendingDeleteIndex;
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
                if (playerLayout != null && param != null && param instanceof PlayParams) {
                    try {
                        playerLayout.stop();
                    } catch (Exception e) {
                        PlayerLog.error(e.getMessage());
                    }
                    PlayParams data = (PlayParams) param;
                    playContent(data.contentType, data.contentCode, true, false);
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
                if (playerLayout != null && param != null && param instanceof PlayParams) {
                    try {
                        playerLayout.stop();
                    } catch (Exception e) {
                        PlayerLog.error(e.getMessage());
                    }
                    PlayParams data = (PlayParams) param;
                    playContentWithOptions(data.contentType, data.contentCode, false, true, true);
                }
                break;

            case 1800:
                if (playerLayout != null && param != null && param instanceof PlayParams) {
                    try {
                        playerLayout.stop();
                    } catch (Exception e) {
                        PlayerLog.error(e.getMessage());
                    }
                    PlayParams data = (PlayParams) param;
                    playContent(data.contentType, data.contentCode, true, true);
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

	/**
	 * Static, so the value is shared by every instance of this activity and outlives any one of
	 * them.
	 */
	private static int nLastKnownMode = -1;
	/**
	 * Static, like nLastKnownMode, so it is shared across instances.
	 */
	private static AtomicBoolean isCasting = new AtomicBoolean(false);

	private TvingPlayerLayout m_vwPlayer;
	private RelativeLayout m_vwPlayerContainer;
	private LinearLayout m_vwContentInfo;
	private CNChannelSelector m_vwChannelSelector;

	private TvingPlayerLayout m_vwMiniPlayer;
	private MiniPlayerFragment m_vwMiniFragment;

	private RelativeLayout m_vwTopLayout;
	private ImageView m_vwCoverImage;
	private RelativeLayout m_vwBottomLayout;
	private FrameLayout m_vwCoachMarkPanel;

	private CNPlayListView m_vwPlayListD2;
	private CNPlayListView m_vwPlayListD3;

	private boolean m_bHelloTvApp = false;
	private boolean m_bAutoNext = false;

	private CNFullPlayerTvingTalkNotice m_vwTvingTalkNotice;

	private boolean m_bAdPlay = false;

	private CNBaseContentInfo m_contentInfo;

	private String m_strContentCode;

	private BannerDataManager m_networkManager;

	private FanDataRequest m_contentRequester;

	private CNJsonParser m_bannerRequester;

	private PlayerController m_playerController;

	private String m_strContentId;

	private String m_strAfterResolutionCode;

	private int m_nContentType;
	private boolean m_bHideCoverView = false;
	private boolean m_bInitPlayer = false;
	private int m_nCurrentMode;
	private int m_nAdPlayPosition = 0;
	private CNMezzoADBucket m_playableAd = null;

	private boolean m_bAdultContent = false;
	private boolean m_bDialogReturn = false;
	private boolean m_bCheckAdultCheck = false;
	private int m_nPlayerState;

	private boolean m_bAdultCheck = false;
	private boolean m_bConnectedCast = false;
	private boolean m_isCastConnected = false;

	private MediaRouteButton m_MediaRouteButton = null;

	private CheckContentListener m_checkContentListener;
	private PlayerButtonClickListener m_playerButtonListener;
	private SeekBar.OnSeekBarChangeListener m_playerSeekbarListener;
	private RadioModeEventListener m_radioModeEventListener;
	private TimeShiftEventListener m_timeshiftListener;
	private VideoGesturesListener m_gesturesListener;
	private ToolbarVisibilityListener m_toolbarVisibilityListener;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		Logger.d(">> onActivityResult() " + requestCode + ", " + resultCode);
		// Set for every result, before the request code is checked.
		m_bConnectedCast = true;

		// This branch is also taken without RESULT_OK when the login state no longer matches
		// m_bAdultCheck, so a login that changed state still reloads the content.
		if (requestCode == 1018
				&& (resultCode == RESULT_OK || m_bAdultCheck != LoginManager
						.isLoggedIn())) {// 로그인 성공하였을때
			if (m_vwPlayer != null) {
				m_vwPlayer.stopPlayback();
			}
			m_bConnectedCast = true;
			m_bHideCoverView = true;
			requestContent();
			if (m_vwMiniFragment != null
					&& m_vwMiniFragment instanceof MiniPlayerView) {
				((MiniPlayerView) m_vwMiniFragment).refresh();
			} else if (m_vwMiniFragment != null
					&& m_vwMiniFragment instanceof MiniPlayerControl) {
				((MiniPlayerControl) m_vwMiniFragment).refreshControls();
			}
		} else if (requestCode == 1019 && resultCode == RESULT_OK) {

			// The quality picked before the login screen is applied to both the toolbar and the
			// controller before playback restarts, so the two stay in step.
			m_vwPlayer.getToolbarController().setQualityCode(m_strAfterResolutionCode);
			m_playerController.changeQuality(m_strAfterResolutionCode);
			if (m_vwPlayer != null) {
				m_vwPlayer.stopPlayback();
			}
			m_bConnectedCast = true;
			m_bHideCoverView = true;
			requestContent();

		} else if (requestCode == 1019 && resultCode != RESULT_OK) {

			String strResolutionCode;
			if (m_contentInfo instanceof CNChannelInfo) {
				strResolutionCode = PrefUtil.getString("PREF_LIVE_QUALITY_CODE");
			} else {
				strResolutionCode = PrefUtil.getString("PREF_VOD_QUALITY_CODE");
			}

			if (m_vwPlayer != null) {
				ToolbarController controller = m_vwPlayer
						.getToolbarController();
				if (controller != null) {
					controller.setQualityCode(TextUtils.isEmpty(strResolutionCode) ? controller
							.getDefaultQualityCode() : strResolutionCode);
				}
			}

		} else if (requestCode == 1018 && resultCode != RESULT_OK) { // 로그인 취소 되었을때
			if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
				toggleOrientation();
			}
		} else if (requestCode == 1107) {
			// When playback cannot continue, the activity closes only if m_bDialogReturn is set;
			// otherwise it stays open.
			if (canContinuePlay(false)) {
				requestContent();
			} else if (m_bDialogReturn) {
				finish();
			}
		} else if (requestCode == 1108) {

			if (resultCode == RESULT_OK) {
				if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
					m_vwPlayListD2.refreshList();
					m_vwPlayListD3.refreshList();
				}
				m_bConnectedCast = true;
				m_bHideCoverView = true;
				if (m_vwPlayer != null) {
					m_vwPlayer.stopPlayback();
				}
				// When a mini player exists, only its login flag and bottom toolbar are refreshed
				// and the method returns, so requestContent() is not called on this path.
				if (m_vwMiniPlayer != null) {
					m_vwMiniPlayer.getPlayerData().setLoggedIn(LoginManager.isLoggedIn());
					((PlayerToolbarBottomMid) m_vwMiniPlayer.getToolbarController()
							.getBottomMidToolbar()).refresh();
					return;
				}
				requestContent();
			} else if (m_bDialogReturn) {
				finish();
			}
		} else if (requestCode == 1109 || requestCode == 1112) {

			if (resultCode == RESULT_OK) {
				if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
					m_vwPlayListD2.refreshList();
					m_vwPlayListD3.refreshList();
				}
				m_bConnectedCast = true;
				m_bHideCoverView = true;
				if (m_vwPlayer != null) {
					m_vwPlayer.stopPlayback();
				}
				requestContent();
			} else if (m_bDialogReturn) {
				finish();
			}
		} else if (requestCode == 1111) {

			if (resultCode == RESULT_OK) {
				if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
					m_vwPlayListD2.refreshList();
					m_vwPlayListD3.refreshList();
				}
				m_bConnectedCast = true;
				m_bHideCoverView = true;
				if (m_vwPlayer != null) {
					m_vwPlayer.stopPlayback();
				}
				requestContent();
			} else if (m_bDialogReturn) {
				finish();
			}
		}
	}

	// 컨텐츠 공유
	private void shareContent() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getShareUrl());
		startActivity(Intent.createChooser(intent, "스트리밍 공유"));
	}

	private String getShareUrl() {
		String basicUrl = "http://www.streaming.example/";
		String url = basicUrl;

		Logger.d("m_strContentCode = " + m_strContentCode);
		Logger.d("m_nContentType = " + m_nContentType);

		// With no content code, the plain base URL is shared.
		if (TextUtils.isEmpty(m_strContentCode)) {
			return basicUrl;
		}
		// 채널
		if (m_strContentCode.equals("C08021")) {
			if (CNApplication.getServiceName().equals("tving")
					|| CNApplication.getServiceName().equals("tstore")
					|| CNApplication.getServiceName().equals("sapps")) {
				basicUrl = "http://m.streaming.example/";
			} else if (CNApplication.getServiceName().equals("dev")
					|| CNApplication.getServiceName().equals("tstore_dev")
					|| CNApplication.getServiceName().equals("sapps_dev")) {
				basicUrl = "http://mqc.streaming.example/";
			} else if (CNApplication.getServiceName().equals("stage")
					|| CNApplication.getServiceName().equals("tstore_stage")
					|| CNApplication.getServiceName().equals("sapps_stage")) {
				basicUrl = "http://mstage.streaming.example/";
			} else {
				basicUrl = "http://mqc.streaming.example/";
			}
			url = basicUrl + "live/5842";
		} else {
			switch (m_nContentType) {
			case 0:
			case 7:
			case 8:
				url = "http://www.streaming.example/live/player/" + m_strContentCode;

				// Live types also report the share to the server each time the URL is built.
				ContentApi.requestShare(0, url);
				break;
			case 1:
			case 3:
			case 5:
				url = "http://www.streaming.example/vod/player/" + m_strContentCode;
				break;
			case 2:
				url = "http://www.streaming.example/movie/player/" + m_strContentCode;
				break;
			default:
				break;
			}
		}
		Logger.d("ShareUrl = " + url);
		return url;
	}

	private void changePlayingContent(int nContentType,
			String strContentCode, boolean needRefresh, boolean hideCoverView) {
		Logger.d(">> changePlayingContent() type : " + nContentType);
		if (strContentCode == null) {
			showNoMetaDialog();
		} else {

			// While an ad is playing the content change is dropped.
			if (m_bAdPlay == true)
				return;

			Intent intent = new Intent(this, CNPlayerActivity.class);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", nContentType);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", strContentCode);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH", needRefresh);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", hideCoverView);

			// The switch reuses this activity through onNewIntent() rather than starting a new
			// one; the extra keys must match what onNewIntent() reads.
			onNewIntent(intent);
		}
	}

	private void changePlayingContentFromEpisode(int nContentType,
			String strContentCode, boolean needRefresh, boolean hideCoverView,
			boolean fromEpiBigDigit) {
		Logger.d(">> changePlayingContent() type : " + nContentType);
		if (strContentCode == null) {
			showNoMetaDialog();
		} else {

			// Unlike changePlayingContent(), this path does not check m_bAdPlay, so it switches
			// content even during an ad.
			Intent intent = new Intent(this, CNPlayerActivity.class);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", nContentType);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", strContentCode);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH", needRefresh);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", hideCoverView);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_FROM_EPISODE_DIGIT", fromEpiBigDigit);

			onNewIntent(intent);
		}
	}

	private void changePlayingContentKeepingRights(int nContentType,
			String strContentCode, boolean[] rightsValue) {
		Logger.d(">> changePlayingContent() type : " + nContentType);
		if (strContentCode == null) {
			// 경고창(컨텐츠코드가 없음)
			showNoMetaDialog();
		} else {
			Intent intent = new Intent(this, CNPlayerActivity.class);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", nContentType);
			intent.putExtra(
					"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", strContentCode);
			// The rights list is added only when given; refresh and cover flags are not sent on
			// this path.
			if (rightsValue != null) {
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_KEEPING_RIGHT_LIST",
						rightsValue);
			}
			onNewIntent(intent);
		}
	}

	private void initPlayer() {

		Logger.d(">> initPlayer()");
		PlayerData playerData = new PlayerData();
		playerData.setPlayerType(PlayerData.PlayerType.NONE);
		playerData.setContentType(m_nContentType);
		playerData.setPlayerListener(this);
		playerData.setAspectRatioOriginal(PrefUtil.getBoolean(
				"PREF_ASPECT_RATIO_ORIGINAL", true));
		if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
			playerData.setViewMode(PlayerData.ViewMode.MINIVIEW);
		} else {
			playerData.setViewMode(PlayerData.ViewMode.FULLVIEW);
			// The side menu type is carried over from the old player only in landscape; the
			// portrait mini view starts with the default.
			if (m_vwPlayer != null && m_vwPlayer.getPlayerData() != null) {
				playerData.setSideMenuType(m_vwPlayer.getPlayerData()
						.getSideMenuType());
			}
		}

		String strPhoneDate = PrefUtil.getString("PHONE_DATE");
		String strServerDate = PrefUtil.getString("SERVER_DATE");

		Logger.d("++ strPhoneDate : " + strPhoneDate);
		Logger.d("++ strServerDate : " + strServerDate);

		// Offset between the phone clock and the server clock, both read from prefs, for the
		// player's time display.
		long lTimeDiff = DateFormatter.getTimeDifference(strPhoneDate,
				strServerDate, 102);
		Logger.d("++ lTimeDiff : " + lTimeDiff);

		playerData.setTimeDiff(lTimeDiff); // 시차
		if (m_bAutoNext == true) {
			playerData.setAutoAdvance(true);
		} else {
			playerData.setAutoAdvance(false);
		}

		// The old layout is removed before a new one is created, so the container never holds two
		// players. The route button is cleared with it so RouteCallback builds it again.
		if (m_vwPlayer != null && m_vwPlayerContainer != null) {
			m_vwPlayerContainer.removeView(m_vwPlayer);
			m_MediaRouteButton = null;
		}

		m_vwPlayer = new TvingPlayerLayout(this);
		m_vwPlayer.setOnVideoViewGesturesListener(m_gesturesListener);
		m_vwPlayer.setOnCheckContentListener(m_checkContentListener);
		m_vwPlayer.setOnPlayerButtonClickListener(m_playerButtonListener);
		m_vwPlayer.setOnToolbarVisibilityChangeListener(m_toolbarVisibilityListener);
		m_vwPlayer.setOnSeekBarChangeListener(m_playerSeekbarListener);
		m_vwPlayer.setOnRadioModeEventListener(m_radioModeEventListener);
		m_vwPlayer.setOnTimeShiftEventListener(m_timeshiftListener);
		m_vwPlayer.setPlayerData(playerData);
		if (playerData.getSideMenuType() != PlayerData.SideMenuType.CENTER) {
			m_vwPlayer.applyCenterLayout();
		}

		// Only content type 0 shows the player at once; other types start hidden.
		if (m_nContentType == 0) {
			m_vwPlayer.setVisibility(View.VISIBLE);
		} else {
			m_vwPlayer.setVisibility(View.GONE);
		}

		// m_vwPlayerContainer must be set before this call, since it is used here without a null
		// check.
		m_vwPlayerContainer.addView(m_vwPlayer, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		setTheme(net.cj.cjhv.gs.tving.R.style.DesignTving);
	}

	private void requestNextVodInfo(CNVodInfo pInfo) {

		if (pInfo != null) {
			String strProgramCode = pInfo.getProgramCode();
			// The request is sent only for a non-empty program code, but the player page is opened
			// either way.
			if (strProgramCode != null && !strProgramCode.isEmpty()) {
				Logger.d(">>> requestNextVodInfo() program code : "
						+ strProgramCode);
				int nFrequency = pInfo.getFrequency();
				ContentApi.request(1004,
						strProgramCode, nFrequency, "");
			}
		}
		openPlayerPage(true, "nextepisode");

	}

	/**
	 * 클립 원본보기 요청
	 */
	private void requestClipsOriginal() {

		Logger.d(">> requestClipsorigin()");

		if (m_contentInfo != null && m_contentInfo instanceof CNClipInfo) {
			CNClipInfo clipInfo = (CNClipInfo) m_contentInfo;
			String episodeCode = clipInfo.getEpisodeCode();
			String movieCode = clipInfo.getMovieCode();

			// The episode code wins when both codes are present; the player page opens even when
			// neither is set.
			if (episodeCode != null) {
				ContentApi.request(1005,
						episodeCode, "");
			} else if (movieCode != null) {
				ContentApi.request(1006,
						movieCode, "simple", "");
			}
		}

		openPlayerPage(true, "/originalvod");
	}

	private String getProgramCode(CNBaseContentInfo info) {

		if (info == null) {
			return "";
		}

		String programCode = "";

		// The cast follows m_nContentType, not the object's class, so info must match the current
		// type or the cast fails. Type 2 returns the movie code; other types return "".
		switch (m_nContentType) {
		case 0:
			programCode = ((CNChannelInfo) info).getIncludingContent()
					.getProgramCode();
			break;
		case 1:
			programCode = ((CNVodInfo) info).getProgramCode();
			break;
		case 2:
			programCode = ((CNMovieInfo) info).getMovieCode();
			break;
		default:
			break;
		}

		return programCode;
	}

	/**
	 * 관심채널 등록
	 */
	private void registerMyChannel() {
		// m_contentInfo must be a CNChannelInfo here.
		String channelCode = ((CNChannelInfo) m_contentInfo).getChannelCode();
		Logger.d(">> registerMyChannel() code : " + channelCode);
		m_contentRequester.registerChannel(1007,
				channelCode);
	}

	/**
	 * 관심채널 등록 해제
	 */
	private void unregisterMyChannel() {
		String channelCode = ((CNChannelInfo) m_contentInfo).getChannelCode();
		Logger.d(">> registerMyChannel() code : " + channelCode);
		m_contentRequester.unregisterChannel(1008,
				channelCode);
	}

	/**
	 * 팬 등록
	 */
	private void registerFan() {
		// For content types without a program code this sends an empty code.
		String programCode = getProgramCode(m_contentInfo);
		Logger.d(">> registerFan() code : " + programCode);
		m_contentRequester.registerFan(1009, programCode);
	}

	/**
	 * 팬 등록 해제
	 */
	private void unregisterFan() {
		String programCode = getProgramCode(m_contentInfo);
		Logger.d(">> unregisterFan() code : " + programCode);
		m_contentRequester.unregisterFan(1010, programCode);
	}

	/**
	 * 관심채널등록의 상태를 변경한다.
	 * 
	 * @param nLike
	 *            변경하고자 하는 상태 값
	 */
	private void changeMyChannelIcon(boolean nLike) {
		Logger.d(">> changeMyChannelIconInPlayer() " + nLike);
		if (m_vwPlayer != null && m_vwPlayer.getToolbarController() != null) {
			m_vwPlayer.getToolbarController().setMyChannelIcon(nLike);
		}
	}

	/**
	 * 팬 등록의 상태를 변경한다.
	 * 
	 * @param nLike
	 *            변경하고자 하는 상태 값
	 */
	private void changeFanIcon(boolean nLike) {
		Logger.d(">> changeFanIconInPlayer()");
		if (m_vwPlayer != null) {
			ToolbarController controller = m_vwPlayer.getToolbarController();
			if (controller != null) {
				controller.setFanIcon(nLike);
			}
		}
	}

	/**
	 * 전체/미니 플레이어의 모드를 변경한다.
	 */
	private void toggleOrientation() {

		Logger.d(">> toggleOrientation()");

		// Leaving landscape also clears the cast-connected flag, after the mini control has reset
		// its cast state.
		if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
			Logger.d("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
			changeMiniPlayer();
			if(m_isCastConnected) {
				if(m_vwMiniFragment instanceof MiniPlayerControl) {
					((MiniPlayerControl) m_vwMiniFragment).resetCastState();
				}
				m_isCastConnected = false;
			}

		} else {
			changeFullPlayer();
		}

		// Both layouts are updated after the mode change, then the cast toolbar, which depends on
		// the new mode.
		if (m_vwPlayer != null) {
			m_vwPlayer.updateLayout();
		}

		if (m_vwMiniPlayer != null) {
			m_vwMiniPlayer.updateLayout();
		}
		
		updateCastToolbar();
	}

	/**
	 * 관심채널 등록/해제
	 */
	private void toggleFavoriteRegistration(boolean isOnclick) {

		Logger.d(">> toggleFavoriteRegistration() withRequest : " + isOnclick);
		if (LoginManager.isLoggedIn()) {// 팬등록/ 관심채널 등록은 로그인 체크 필요
			CNChannelInfo info = (CNChannelInfo) m_contentInfo;
			// The icon, dialog and mini fragment change before any request is sent, and the stored
			// flag is flipped last. With isOnclick false, only local state changes and nothing is
			// sent.
			boolean isFavorite = !info.isFavorite(); // 반전
			changeMyChannelIcon(isFavorite);
			showOptionDialog(isFavorite);

			if(m_vwMiniFragment != null) {
				m_vwMiniFragment.setFavoriteState(isFavorite);
			}

			if (isOnclick) {
				if (isFavorite == true) {
					registerMyChannel();
				} else {
					unregisterMyChannel();
				}
			}
			info.setIsFavorite(isFavorite);

		} else { // 로그아웃 상태
			m_bDialogReturn = false;
			showNeedLoginPopup();
		}
	}

	/**
	 * 팬 등록/해제
	 */
	private void toggleFanRegistration(boolean isOnclick) {

		Logger.d(">> toggleFanRegistration() withRequest : " + isOnclick);
		if (LoginManager.isLoggedIn()) {// 팬등록/ 관심채널 등록은 로그인 체크 필요
			CNVodInfo vodInfo;
			// For live content the fan state lives on the program inside the channel.
			if (m_nContentType == 0) {
				vodInfo = ((CNChannelInfo) m_contentInfo)
						.getIncludingContent();
			} else {
				vodInfo = (CNVodInfo) m_contentInfo;
			}

			boolean isFanContent = !vodInfo.isFanContent(); // 반전
			changeFanIcon(isFanContent);
			setFocusVisibility(isFanContent);
			if(m_vwMiniFragment != null) {
				m_vwMiniFragment.setFanState(isFanContent);
			}

			if (isOnclick) {
				if (isFanContent == true) {
					registerFan();
				} else {
					unregisterFan();
				}
			}
			vodInfo.setIsFanContent(isFanContent);

		} else { // 로그아웃 상태
			m_bDialogReturn = false;
			showNeedLoginPopup();
		}
	}

	/**
	 * 티빙 톡 기능 On/Off toggle
	 */
	private void toggleTvingTalkNotification() {
		PlayerData data = m_vwPlayer.getPlayerData();
		boolean isEnable = !data.isTvingTalkOn();
		data.setTvingTalkOn(isEnable);
		if (m_vwTvingTalkNotice != null) {
			m_vwTvingTalkNotice.setActivation(isEnable);
		}
		if (m_vwPlayer != null) {
			m_vwPlayer.getToolbarController().setTvingTalkIcon(isEnable);
		}

		// Saved so the choice persists.
		PrefUtil.putBoolean(
				"PREF_TVING_TALK_NOTIFICATION_ENABLED", isEnable);

	}

	/**
	 * 라디오 모드 On/Off toggle
	 */
	private void toggleRadioMode(boolean isActive, String adFlag) {

		Logger.d(">> toggleRadioMode() " + isActive);

		if (isActive) {
			// The selected radio item's code is kept in m_strContentId; if none is selected, the
			// previous value stays.
			for (RadioItem item : m_vwPlayer.getPlayerData().getRadioList()) {
				if (item.isSelected()) {
					m_strContentId = item.getCode();
					break;
				}
			}
			m_playerController.changeRadioStream(adFlag, false);
			m_vwPlayer.enableRadioMode();
		} else {
			// The code saved on activation is handed back to changeQuality() when radio mode ends.
			m_playerController.changeQuality(m_strContentId);
			m_vwPlayer.disableRadioMode();
		}
		RadioModeDialog dialog = RadioModeDialog.create(CNPlayerActivity.this,
				isActive);
		dialog.show();
	}

	@Override
	public void onNetworkDisconnected() {
		// Cleared so a later result does not take the finish() branches in onActivityResult().
		m_bDialogReturn = false;
		showDialog(
				this,
				800,
				1,
				getString(net.cj.cjhv.gs.tving.R.string.dialog_network_disconnected2),
				"확인",
				"설정으로 이동");
	}

	@Override
	public void onDownloadFileNotDeletable() {
		m_bDialogReturn = false;
		showDialog(this, 17, 0,
				getString(net.cj.cjhv.gs.tving.R.string.download_file_no_dalete),
				"확인", "");
	}

	@Override
	public void onDownloadFileDelete() {
		m_bDialogReturn = false;
		showDialog(this, 45, 1,
				getString(net.cj.cjhv.gs.tving.R.string.download_file_dalete),
				"취소", "삭제");
	}

	@Override
	public void onDownloadFilePlayReadyDrmDelete() {
		m_bDialogReturn = false;
		showDialog(this, 45, 1, getString(
						net.cj.cjhv.gs.tving.R.string.download_file_delete_play_ready_drm),
				"취소", "삭제");
	}

	@Override
	public void onDownloadFileDrmContentDelete() {
		m_bDialogReturn = false;
		showDialog(this, 59, 1, getString(
						net.cj.cjhv.gs.tving.R.string.download_file_dalete_drm_content),
				"취소", "삭제");
	}

	@Override
	public void onDeviceNotRegistered() {
		m_bDialogReturn = false;
		showDialog(this, 60, 1,
				getString(net.cj.cjhv.gs.tving.R.string.error_msg_no_register_device),
				"취소",
				"기기등록");
	}

	/**
	 * 전체화면 플레이어 코치마크를 보여준다.
	 */
	private void showFullPlayerCoachMark() {
		m_bDialogReturn = false;
		Logger.d(">> showFullPlayerCoachMarkIfNeed()");
		int nShowCount = PrefUtil.getInt(
				"PREF_SHOW_COUNT_FULLPLAYER_COACH", 0);
		Logger.d("-- nShowCount : " + nShowCount);
		// Shown at most twice, and only in landscape; the count rises only when the dialog is
		// shown.
		if (getOrientation() != Configuration.ORIENTATION_PORTRAIT
				&& nShowCount < 2) {
			CoachMarkDialog dialog = new CoachMarkDialog(CNPlayerActivity.this);
			dialog.show();
			PrefUtil.putInt("PREF_SHOW_COUNT_FULLPLAYER_COACH",
					++nShowCount);
		}
	}

	/**
	 * 미니 플레이어 코치마크를 보여준다.
	 */
	private void showMiniPlayerCoachMark() {
		// If the liveness check throws, the error is logged and the coach mark logic still runs.
		try {
			// 엑티비티가 떠 있는 상태여부 확인
			if (!isActivityAlive(CNPlayerActivity.this)) {
				return;
			}
		}catch (Exception e) {
			Logger.e(e.getMessage());
		}
		m_bDialogReturn = false;
		Logger.d(">> showMiniPlayerCoachMarkIfNeed()");
		int nShowCount = PrefUtil.getInt(
				"PREF_SHOW_COUNT_MINIPLAYER_COACH", 0);
		Logger.d("-- nShowCount : " + nShowCount);
		// Shown once, in portrait. The count is written after show(), so a failed show is not
		// counted.
		if (getOrientation() == Configuration.ORIENTATION_PORTRAIT
				&& nShowCount < 1) {
			try {
				MiniCoachMarkDialog dialog = new MiniCoachMarkDialog(CNPlayerActivity.this);
				dialog.show();
				PrefUtil.putInt(
						"PREF_SHOW_COUNT_MINIPLAYER_COACH", ++nShowCount);
			} catch (Exception e) {
				Logger.e(e.getMessage());
			}
		}
	}
    private boolean livePlayRequested;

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
                CNApplication.getScreenHistory().add(((CNVodInfo) contentInfo).getProgramName() + "_" + ((CNVodInfo) contentInfo).getEpisodeName());
                Logger.debug("ga log : " + ((CNVodInfo) contentInfo).getProgramName() + "_" + ((CNVodInfo) contentInfo).getEpisodeName());
            } else if (contentType == 0 || contentType == 8 || contentType == 7) {
                EventTracker.trackScreen(contentInfo.getName());
                sendAnalytics();
                CNApplication.getScreenHistory().add(contentInfo.getName());
                Logger.debug("ga log : " + contentInfo.getName());
            } else if (contentType == 2) {
                EventTracker.trackScreen(contentInfo.getName());
                sendAnalytics();
                CNApplication.getScreenHistory().add(contentInfo.getName());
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

    private FrameLayout miniPlayerBottom;

    private boolean[] flagArray;

    private boolean contentStartedAsNextVod;

    /**
     * With ad playback disabled, only the flags are reset and the view mode is left alone.
     * Otherwise portrait selects the mini player and landscape selects full play.
     */
    private void updateContentInfoUi3() {
        Logger.debug(">> updateContentInfoUi()");

        if (adPlaybackDisabled) {
            autoHideEnabled = false;
            contentLoaded = false;
            if (5 == contentType
                    || 3 == contentType
                    || 1 == contentType) {
                showMiniPlayerCoachMark();
            }

        } else {
            if (Configuration.ORIENTATION_PORTRAIT == getOrientation()) { // Portrait
                autoHideEnabled = false;
                changeMode2MiniPlay2();
                if (5 == contentType
                        || 3 == contentType
                        || 1 == contentType) {
                    showMiniPlayerCoachMark();
                }

            } else { // Landscape
                contentLoaded = false;
                changeMode2FullPlay2();
                // If autoHideEnabled was false, changeMode2FullPlay2 already ran initFullPlayMode2
                // through applyFullScreenLayout, which set the flag. So this call takes the refill
                // path driven by flagArray.
                initFullPlayMode2();
            }
        }

        if (null != talkInput) {
            // Type 0 prompts for a talk message, and every other type prompts for a reply.
            int resId = 0 == contentType ? R.string.enter_tvingtalk_please : R.string.enter_reply_please;
            talkInput.setEmptyAlertString(resId);
        }
    }

    private void requestStreamingPlay2(CNBaseContentInfo contentInfo, String state) {
        if (contentInfo == null) return;

        Logger.debug(">> requestStreamingPlay() " + contentInfo.getContentCode());

        // True only when the cast-sender extra is present. A resume caused by a cast disconnect
        // then turns it back off below.
        boolean fromCast = null == getIntent().getStringExtra("com.dravomex.castlib.castsendertargetactivityparam") ? false : true;

        if (fromCast) {
            fromCast = !getIntent().getBooleanExtra("net.cj.cjhv.gs.tving.player.CNPlayerActivity.INTENT_PARAM_RESUME_DUE_TO_CAST_DISCONNECTED", false);
        }

        // PlayerController 에서 play 를 시작하기 위해 setting ( ex : play url or play code )
        long videoSeekTime = getIntent().getLongExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_VIDEO_SEEK", -1);
        // Only positive seek times are used. A value of 0 or a missing extra becomes -1, and 90000
        // stays 90000. Values above Integer.MAX_VALUE wrap when narrowed to int.
        int seekTo = videoSeekTime > 0 ? (int)videoSeekTime : -1;

        // Type 6 content must be a CNShoppingItem and plays by URL. For other types, cast playback
        // comes first, then asset-id playback, then normal playback. Only normal playback uses
        // seekTo and state.
        if ( contentType == 6 ) {
            CNShoppingItem movieInfo = (CNShoppingItem) contentInfo;
            playerStateController.playUrl(movieInfo.getStreamingUrl(), seekTo, true, fromCast);
        } else {
            String code = contentInfo.getContentCode();

            if (fromCast) {
                playerStateController.playForCast(code, fromCast);

            } else {
                if (autoAdvanceDisabled) {
                    playerStateController.playWithAssetId(code, assetId);
                } else {
                    playerStateController.play(code, seekTo, state);
                }
            }
        }
    }

    /**
     * Only the first entry of the list is used. An empty or null list changes nothing. vodInfo is
     * replaced even when no usable code is found.
     */
    private void onReceivedNextVodInfo2(String response)
    {
        Logger.debug(">> onReceivedNextVodInfo()");
        Logger.debug(response);

        ArrayList<CNVodInfo> infoList = contentApi.parseVodList(response);
        if(infoList != null && infoList.size() > 0){
            vodInfo = infoList.get(0);

            String newContentCode = null;
            // Clips (type 3) need the origin content already loaded. They prefer the episode code
            // and fall back to the movie code. Type 1 uses the episode code, and other types
            // always return early below.
            if(contentType == 3 && vodInfo2 != null){
                newContentCode = vodInfo.getEpisodeCode();
                if(newContentCode == null){
                    newContentCode = vodInfo.getMovieCode();
                }

            }
            else if(contentType == 1 && vodInfo != null){
                newContentCode = vodInfo.getEpisodeCode();
            }
            if(TextUtils.isEmpty(newContentCode)){
                Logger.debug("-- newContentCode is null");
                return;
            }

            playerLayout.getPlayerData().setNextContentAvailable(true);
            playerLayout.getPlayerData().setNextContentCode(newContentCode);

            if(playerLayout.getToolbarController() != null && playerLayout.getToolbarController().getNextContentView() != null)
                playerLayout.getToolbarController().getNextContentView().setNextContentDescription(vodInfo.getEpisodeName());

            playerLayout.updateNextContent();

            playerLayout.refreshControls();

            if(checkContentImage != null){
                Logger.debug("-- setup the next content image!");
                ImageLoader.displayImage(vodInfo.getImageUrl(), checkContentImage, false);
            }
        }
    }

    /**
     * Request code 1005 is parsed as VOD info and 1006 as movie info. Any other code keeps the
     * previous vodInfo2.
     */
    private void onReceivedClipOrigin(int requestCode, String response)
    {
        if(requestCode == 1005){
            vodInfo2 = contentApi.parseVodInfo(response);
        }
        else if (requestCode == 1006) {
            vodInfo2 = contentApi.parseMovieInfo(response);
        }


        // The next-content flag and image are set only when the image view exists.
        if(vodInfo2 != null && checkContentImage != null)
        {
            Logger.debug("-- setup the clip's origin content's image!");
            playerLayout.getPlayerData().setNextContentAvailable(true);

            playerLayout.updateNextContent();
            playerLayout.refreshControls();

            ImageLoader.displayImage(vodInfo2.getExtraImageUrl(), checkContentImage, false);
        }
    }

    private void onReceiveRelatedClipList2(String response) {
        Logger.debug(">> onReceiveRelatedClipList()");
        if (response != null) {
            ArrayList<CNClipInfo> clipInfoList = contentApi.parseClipList(response);
            if (clipInfoList != null && clipInfoList.size() > 0) {
                Logger.debug("-- play next related clip!!!");
                // The first related clip is played as type 3 with no flags.
                changePlayingContentKeepingRights(3, clipInfoList.get(0).getClipCode(), (boolean[]) null);
            }
        }
    }

    private void onContentCheckFailed(int requestCode, String response) {
        // Any response that is not a success turns the toggle back off.
        if (!contentApi.isSuccess(response)) {
            toggleFanRegistration3(false);
        }
    }

    private void onRelatedCheckFailed(int requestCode, String response) {
        if (!contentApi.isSuccess(response)) {
            toggleFavoriteRegistration3(false);
        }
    }

    private void requestShoppingSchedule(int contentType, String contentCode) {
        // The client is created on first use.
        if (contentApi == null) contentApi = new CNJsonParser();
        contentApi.requestSchedule(contentCode, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object result) {
                // Results that arrive after the activity starts finishing are dropped.
                if (isFinishing()) return;

                if (result != null && result instanceof CNShoppingSchedule) {
                    if (shoppingSchedule != null) shoppingSchedule = null;

                    shoppingSchedule = (CNShoppingSchedule) result;

                    boolean is = !TextUtils.isEmpty(shoppingSchedule.getCallNumberARS());
                    playerLayout.getPlayerData().setArsCallEnabled(is);

                    is = !TextUtils.isEmpty(shoppingSchedule.getCallNumberInquiry());
                    playerLayout.getPlayerData().setInquiryCallEnabled(is);

                    ArrayList<CNShoppingItem> shoppingItemList = shoppingSchedule.getSubProductInfoList();

                    // The buying link is decided by the first sub-product only. An empty list
                    // keeps the previous flag.
                    if (shoppingItemList != null && shoppingItemList.size() > 0) {
                        if (shoppingItemList.get(0) != null) {
                            is = !TextUtils.isEmpty(shoppingItemList.get(0).getProductBuyingLink());
                            playerLayout.getPlayerData().setBuyingLinkEnabled(is);
                        }
                    }

                    playerLayout.getToolbarController().updateShoppingButtons();
                }
            }
        });
    }

    /**
     * Time shift requires login. Entering the mode in the layout happens before the start request
     * is sent.
     */
    private void startTimeShift() {
        if (!LoginManager.isLoggedIn()) {
            showLoginDialog(R.string.dialog_description_need_login_for_time_shift);
        } else if (playerLayout.isTimeShiftMode()) {
            showTimeShiftEnablingDialog();
        } else {
            playerLayout.startTimeShiftMode();
            TimeShiftDialog.create(this, true).show(); // show dialog
            requestTimeShift(true, "timeshift/start");
        }
    }

    /**
     * The layout leaves time-shift mode before the end request is sent.
     */
    private void endTimeShift() {
        showTimeShiftProgress(true);
        requestTimeShift(true, "timeshift/end");
    }

    /**
     * The mode is always stopped, even when no dialog is shown.
     */
    private void showTimeShiftProgress(boolean show) {
        playerLayout.stopTimeShiftMode();

        if (show) {
            TimeShiftDialog.create(this, false).show();
        }
    }

    private void applyFullScreenLayout() {
        fullViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        fullViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        if(adPlayerContainer != null) {

            // A failure anywhere in the ad-container resize, including a null miniPlayerLayout, is
            // caught. This lets the rest of the full-screen layout still run.
            try {
                miniPlayerLayout.getPlayerData().setViewMode(PlayerData.ViewMode.FULLVIEW);

                adPlayerContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                adPlayerContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                miniPlayerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                miniPlayerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                miniPlayerLayout.requestLayout();
                miniPlayerLayout.applyViewMode();

                adPlayerContainer.requestLayout();

                FrameLayout.LayoutParams params  = (FrameLayout.LayoutParams)contentLayout.getLayoutParams();
                // Pushes contentLayout below the visible area in either orientation. For example,
                // on a 1080x1920 display the top margin becomes 1920.
                params.topMargin = Math.max(CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics().heightPixels);

                contentLayout.setLayoutParams(params);
                contentLayout.invalidate(); // Refresh

            } catch ( Exception e) {
                e.printStackTrace();
            }

        }

        if (contentLayout != null) {
            contentLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentLayout.requestLayout();
        }

        if (playerLayout != null) {
            playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerLayout.applyFullScreen();
        }

        if (bottomPanel != null && bottomPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomPanel.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        fullViewContainer.requestLayout();

        if (miniPlayerBottom == null)
            miniPlayerBottom = (FrameLayout) findViewById(R.id.fl_mini_player_bottom);
        if (miniPlayerBottom != null) miniPlayerBottom.setVisibility(View.GONE);

        if (fullPlayerContainer == null)
            fullPlayerContainer = (FrameLayout) findViewById(R.id.fl_full_player_container);
        if (fullPlayerContainer != null) fullPlayerContainer.setVisibility(View.VISIBLE);

        // Lists are built here only on the first switch to full view. initFullPlayMode2 sets
        // autoHideEnabled to true when it finishes.
        if(autoHideEnabled == false) {
            initFullPlayMode2();
        }

        // For channels, the favorite icon comes from the channel and the fan icon from its
        // included VOD, if one is present.
        if(contentInfo != null) {
            if(contentInfo instanceof CNChannelInfo) {
                CNChannelInfo channel = (CNChannelInfo)contentInfo;
                changeMyChannelIcon(channel.isFavorite());

                CNVodInfo vodInfo = channel.getIncludingContent();
                if (vodInfo != null) {
                    changeFanIcon(vodInfo.isFanContent());
                }
            } else {
                changeFanIcon(contentInfo.isFanContent());
            }

        }

        if (fromHelloTvApp) hideHelloTvButtonInMiniView3();

        // The early returns below end the whole method. Any step added after this block would be
        // skipped when the cast session has no media client or no mini controller view.
        if (AppConfig.b) {
            try {
                boolean castingStatus = (castManager3 != null && castManager3.getCastSession() != null);
                if (castingStatus) {
                    final RemoteMediaClient remoteMediaClient = castManager3.getCastSession().getRemoteMediaClient();
                    if (remoteMediaClient == null) {
                        Logger.warn("-- remoteMediaClient is null");
                        return;
                    }

                    boolean buffering = (remoteMediaClient.o() || remoteMediaClient.w() || remoteMediaClient.p());
                    if (buffering) {
                        View miniControllerFragment = findViewById(R.id.cast_mini_controller);
                        if (miniControllerFragment == null) {
                            Logger.warn("-- miniControllerFragment is null");
                            return;
                        }
                        miniControllerFragment.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * A null playerLayout leaves the orientation and window flags untouched.
     */
    private void changeMode2FullPlay2() {
        Logger.debug(">> changeMode2FullPlay()");
        if(playerLayout == null) return;

        if(miniFragment != null && miniFragment.isAdded()) {
            miniFragment.hide();
        }

        PlayerData data = playerLayout.getPlayerData();
        if(data != null) {
            data.setViewMode(PlayerData.ViewMode.FULLVIEW);
        }

        // Sensor landscape allows either landscape side. The no-limits flag lets the layout extend
        // past the window bounds.
        orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

        this.setRequestedOrientation(orientation);
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        applyFullScreenLayout();
    }

    /**
     * Builds the full-play side lists. autoHideEnabled marks whether they were already built: the
     * first call creates the adapters, and later calls refill the adapter kept on
     * secondPlayListView. If contentInfo is null, nothing changes and the flag stays as it was.
     */
    private void initFullPlayMode2()
    {
        if(contentInfo == null) return;
        Logger.debug(">> initFullPlayMode()");

        // init recommend & chat
        if (!autoHideEnabled) {
            DetailPagerAdapter playListAdapter = new DetailPagerAdapter(getSupportFragmentManager());

            PlayListFactory playListFactory = new PlayListFactory(getApplicationContext());
            if (CNActivity.isExtendedPlayList) {
                playListAdapter.addPage(playListFactory.create(0));
                playListAdapter.addPage(playListFactory.create(3));

            } else {
                playListAdapter.addPage(playListFactory.create(0));
            }


            playListView.setAdapter(playListAdapter);

            adjustSideListWidth();
            showFullPlayerCoachMark();
            showTimeShiftCoachMarkIfNeed2();
        }

        DetailPagerAdapter playListAdapter;

        if (autoHideEnabled && secondPlayListView != null) {
            playListAdapter = secondPlayListView.getAdapter();
            playListAdapter.reset();

            // Pages with no matching flag keep whatever state reset() leaves them in.
            if(flagArray != null) {
                for(int i = flagArray.length - 1; i >= 0; i--) {
                    if (flagArray[i]) playListAdapter.showPage(i);
                    else playListAdapter.hidePage(i);
                }
            }

        } else {
            playListAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        }

        PlayListProvider playListProvider = null;

        // Each content type gets its own page provider. Type 2 gets one only for a CNMovieInfo,
        // and unknown types get none, which leaves the adapter pages unchanged.
        switch(contentType) {
            case 0:
            case 1:
            case 5:
            case 7:
            case 8:
                CNVodInfo contentInfo = null;

                if (this.contentInfo != null) {
                    // For types 0, 7 and 8 the content must be a CNChannelInfo. Any other class
                    // throws here, because this cast is outside the try.
                    if (contentType == 0 || contentType == 7 || contentType == 8) {
                        contentInfo = ((CNChannelInfo) this.contentInfo).getIncludingContent();
                    } else {
                        // For types 1 and 5 a failed cast is only logged. The recommend page is
                        // then built with a null CNVodInfo.
                        try {
                            contentInfo = (this.contentInfo instanceof CNVodInfo)
                                    ? (CNVodInfo) this.contentInfo : ((CNChannelInfo) this.contentInfo).getIncludingContent();
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                }

                playListProvider = new ChannelRecommendPage(getApplicationContext(), contentInfo);
                // helloTvVisible assumes the content is a CNChannelInfo. The channel code is only
                // passed on in that case.
                if(helloTvVisible) {
                    ((ChannelRecommendPage)playListProvider).setChannelCode(((CNChannelInfo) this.contentInfo).getChannelCode());
                } else {
                    ((ChannelRecommendPage)playListProvider).setChannelCode(null);
                }
                break;

            case 3:
                playListProvider = new ClipPage(getApplicationContext(), (CNClipInfo)this.contentInfo);
                break;

            case 2:
                if (this.contentInfo != null) {
                    if(this.contentInfo instanceof CNMovieInfo) {
                        playListProvider = new MoviePage(getApplicationContext());
                    }
                }
                break;

            // Shopping items are wrapped in a fresh CNVodInfo so the channel recommend page can
            // show them.
            case 6:
                CNVodInfo vodInfo = new CNVodInfo();
                vodInfo.setSmartShoppingVodInfo( (CNShoppingItem)this.contentInfo);
                playListProvider = new ChannelRecommendPage(getApplicationContext(), vodInfo);
                ((ChannelRecommendPage)playListProvider).setChannelCode(((CNShoppingItem)this.contentInfo).getChannelCode());
                break;

            default:
                break;
        }

        if(playListProvider != null) {
            if (autoHideEnabled) {
                // Only the first two flags are used. flagArray must be non-null whenever
                // autoHideEnabled is true, because it is dereferenced here without a check.
                int maxCount = Math.min(flagArray.length, 2);

                for (int i = 0; i < maxCount; i++) {
                    if (flagArray[i]) {
                        playListAdapter.setPage(i, playListProvider.createPage(i));
                        ((TabItemView)playListAdapter.getTabView(i)).setHighlighted(true);
                    }
                }

                // Recommend
                if (playListAdapter.getPage(playListAdapter.getPageCount()-1) instanceof RecommendListItem) {
                    RecommendListItem recommendPage = (RecommendListItem)playListAdapter.getPage(playListAdapter.getPageCount()-1);
                    String code = ""; // Do not use 'null'
                    if (this.contentInfo instanceof CNChannelInfo) {
                        if (((CNChannelInfo)this.contentInfo).getProgramInfo() != null) {
                            code = ((CNChannelInfo)this.contentInfo).getProgramInfo().getProgramCode();
                        }
                        recommendPage.setTitle(getApplicationContext(), R.string.recommend_program);
                    } else if (this.contentInfo instanceof CNVodInfo && contentType != 2) {
                        code = ((CNVodInfo)this.contentInfo).getProgramCode();
                        recommendPage.setTitle(getApplicationContext(), R.string.recommend_program);
                    } else if (this.contentInfo instanceof CNMovieInfo) {
                        code = ((CNMovieInfo)this.contentInfo).getMovieCode();
                        recommendPage.setTitle(getApplicationContext(), R.string.recommend_movie);
                    } else {
                        code = contentCode;
                        recommendPage.setTitle(getApplicationContext(), R.string.recommend_program);
                    }

                    // An empty code skips the request, but the page is still refreshed.
                    if(code != null && !code.isEmpty()) recommendPage.requestRecommend(code, contentType);
                    recommendPage.refresh();
                }
            } else {
                // First run: pages 0 and 1 come from the provider, and this adapter becomes the
                // one that later calls reuse from secondPlayListView.
                playListAdapter.setPage(0, playListProvider.createPage(0));
                playListAdapter.setPage(1, playListProvider.createPage(1));

                secondPlayListView.setAdapter(playListAdapter);
            }

            // Add a recommend page when the list has none yet
            if (playListAdapter.getPageCount() < 3 && !(playListAdapter.getPage(playListAdapter.getPageCount()-1) instanceof RecommendListItem)) {
                RecommendListItem recommendListItem = new RecommendListItem();
                recommendListItem.setTitle(getApplicationContext(), R.string.watched_void);
                recommendListItem.setActive(false);
                if (this.contentInfo != null) {
                    if (this.contentInfo instanceof CNChannelInfo) {
                        recommendListItem.setTitle(getApplicationContext(), R.string.recommend_program);
                        // A channel without program info requests with an empty code. The refill
                        // path above skips empty codes instead.
                        recommendListItem.requestRecommend(((CNChannelInfo)this.contentInfo).getProgramInfo() != null ? ((CNChannelInfo)this.contentInfo).getProgramInfo().getProgramCode() : "", contentType);
                    } else if (this.contentInfo instanceof CNVodInfo && contentType != 2) {
                        recommendListItem.setTitle(getApplicationContext(), R.string.recommend_program);
                        recommendListItem.requestRecommend(((CNVodInfo)this.contentInfo).getProgramCode(), contentType);
                    } else if (this.contentInfo instanceof CNMovieInfo) {
                        recommendListItem.setTitle(getApplicationContext(), R.string.recommend_movie);
                        recommendListItem.requestRecommend(((CNMovieInfo)this.contentInfo).getMovieCode(), contentType);
                    } else {
                        recommendListItem.requestRecommend(contentCode, contentType);
                    }
                }
                playListAdapter.setPage(2, recommendListItem);
            }

            playListAdapter.notifyPagesChanged();
        }

        // Type 0 uses the channel's included content, and type 6 sets no talk content. Long
        // polling is enabled only for channels.
        if(contentType == 0 && this.contentInfo != null) {
            talkListView.setContentInfo(((CNChannelInfo)this.contentInfo).getIncludingContent());
        } else if (contentType != 6 && this.contentInfo != null) {
            try {
                if (this.contentInfo instanceof CNVodInfo) {
                    talkListView.setContentInfo((CNVodInfo) this.contentInfo);
                } else if (this.contentInfo instanceof CNChannelInfo) {
                    talkListView.setContentInfo(((CNChannelInfo) this.contentInfo).getProgramInfo());
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        if (this.contentInfo instanceof CNChannelInfo) {
            talkListView.setDoLongPolling(true);
        } else {
            talkListView.setDoLongPolling(false);
        }
        talkListView.start();

        if (tvingTalkNotice != null) {
            // Notices are active only for type 0 when the preference is set. The preference
            // defaults to off.
            boolean is = contentType == 0 ? PrefUtil.getBoolean("PREF_TVING_TALK_NOTIFICATION_ENABLED", false) : false;

            Logger.debug("++ isTvingTalkNotificationEnabled : " + is);

            tvingTalkNotice.setActivation(is);
        }

        // This is the contentInfo field. The CNVodInfo local with the same name is scoped to the
        // switch block above.
        talkInput.setContentInfo(contentInfo);

        // Later calls take the refill path.
        autoHideEnabled = true;
    }
    private boolean shouldBackToHome;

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
    private RelativeLayout talkArea;

    private AdBucketCallback adListener;
    private CastCallbacks castListener3;
    private boolean isAdditionalScreenEmpty;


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
                    return;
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
    private RequestManager requestManager;
    private final int maxAdCount;
    private int savedPosition;
    private ResultCallback<String> resultCallback;
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    /**
     * Cancels the state controller and all three timers and hides the notice and info layouts. It
     * also clears hasShownOnce so startCommercialTask can run again. With getOrientation() 6 and
     * an ad player present, the ad player's side menu type is first copied to the content player.
     */
    private void stopCommercialTimers() {
        if (miniPlayerLayout != null && this.getOrientation() == 6) {
            PlayerData playData = playerLayout.getPlayerData();
            playData.setSideMenuType(miniPlayerLayout.getPlayerData().getSideMenuType());
            playerLayout.setPlayerData(playData);
            playerLayout.refreshLayout();
        }

        if (playerStateController != null) {
            playerStateController.cancel(true);

        }

        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
            // A cancelled Timer cannot schedule again, so it is dropped and created anew when
            // needed; nulling it also makes repeated calls no-ops.
            hideTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
        }

        if (countdownTimer != null) {
            countdownTimer.purge();
            countdownTimer.cancel();
            countdownTimer = null;
            // The notice layout is hidden only when a countdown timer existed.
            adNoticeLayout.setVisibility(View.GONE);
        }

        if (infoLayout != null) {
            infoLayout.setVisibility(View.GONE);
        }

        hasShownOnce = false;
    }

    /**
     * Returns -1 when there is no cast session or remote client, or when any exception is thrown
     * (which is logged).
     */
    private int getCastPosition() {
        int currentPosition = -1;
        try {
            CastSession castSession = castManager3.getCastSession();
            RemoteMediaClient remoteMediaClient = null;
            if (castSession != null) {
                remoteMediaClient = castSession.getRemoteMediaClient();
            }
            if (remoteMediaClient != null) {
                currentPosition = remoteMediaClient.l();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return currentPosition;
    }

    /**
     * Does nothing while playerStateController is null.
     */
    private void initPlayListAdPlayer4() {
        Logger.debug(">> initPlayListAdPlayer()");

        if (playerStateController == null) {
            return;
        }

        playerStateController.setAdListener(adListener);
    }

    /**
     * If the ad is playing, it is paused and content is shown without starting (true). Otherwise,
     * when the ad container is the second child of fullViewContainer, it is removed and re-added
     * at index 0 after the next layout, behind the content player.
     */
    private void reloadAdPlayer4() {
        Logger.debug(">> reloadAdPlayer()");

        if (miniPlayerLayout == null) {
            Logger.debug("-- mPlayListPlayerLayout is null");
            return;
        }

        if (miniPlayerLayout.isPlaybackActive()) {
            miniPlayerLayout.pause();
            changeContentPlayer4(true);
        } else {
            if (fullViewContainer.getChildCount() > 1 && fullViewContainer.getChildAt(1).equals(adPlayerContainer)) {
                Logger.debug("<<<<<< Commertial test");
                fullViewContainer.removeView(adPlayerContainer);
                fullViewContainer.bringChildToFront(playerLayout);

                fullViewContainer.invalidate();
                fullViewContainer.requestLayout();
                // The listener removes itself on first use, so the re-add runs once.
                // removeOnGlobalLayoutListener only exists from JELLY_BEAN on, so older versions
                // use the deprecated name.
                playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            Logger.debug("removeGlobalOnLayoutListener");
                            playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            Logger.debug("removeOnGlobalLayoutListener");
                            playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        fullViewContainer.addView(adPlayerContainer, 0);
                    }
                });
            } else {
                Logger.debug("<<<<<< Commertial test test");
            }
        }
    }

    /**
     * 광고를 재생하기 위한 플레이어를 초기화 한다.<br>
     *
     * @throws Exception Exception
     */
    private void initPlayListPlayer4() throws Exception {
        Logger.debug(">> initPlayListPlayer()");

        if (adPlayerContainer == null) {
            // It is inflated without a parent, so it is not on screen until playCommercial adds it
            // to fullViewContainer.
            adPlayerContainer = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_ad_player, null);
        }

        //<editor-fold desc="플레이어 옵션 설정">
        PlayerData playerData = new PlayerData();
        playerData.setPlayerType(PlayerType.MID_ROLL);
        playerData.setContentType(this.contentType);
        playerData.setListener(this);
        boolean useOriginalRatio = PrefUtil.getBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);
        playerData.setOriginalAspectRatio(useOriginalRatio);

        int orientationModeSetting = this.getOrientation();
        // MINIVIEW only when getOrientation() returns 1; every other value gives FULLVIEW.
        if (orientationModeSetting == 1) {
            playerData.setViewMode(ViewMode.MINIVIEW);
        } else {
            playerData.setViewMode(ViewMode.FULLVIEW);
        }

        String strPhoneDate = PrefUtil.getString("PHONE_DATE");
        String strServerDate = PrefUtil.getString("SERVER_DATE");
        Logger.debug("++ strPhoneDate : " + strPhoneDate);
        Logger.debug("++ strServerDate : " + strServerDate);
        long lTimeDiff = DateFormatter.getTimeDifference(strPhoneDate, strServerDate, 102);
        Logger.debug("++ lTimeDiff : " + lTimeDiff);

        playerData.setTimeDiff(lTimeDiff);

        playerData.setPlaylistMode(true);
        playerData.setSkipEnabled(true);
        playerData.setFullscreenEnabled(true);

        playerData.setLoginState(LoginManager.getLoginState());
        if (autoAdvanceDisabled)
            playerData.setAutoNextDisabled(true);
        else
            playerData.setAutoNextDisabled(false);


        if (miniPlayerLayout != null) {
            miniPlayerLayout.release();
            miniPlayerLayout = null;
        }

        miniPlayerLayout = new TvingPlayerLayout(this);
        miniPlayerLayout.setOnPlayerButtonClickListener(playerButtonListener);
        miniPlayerLayout.setOnVideoViewGesturesListener(gestureListener);
        miniPlayerLayout.setOnToolbarVisibilityChangeListener(toolbarVisibilityListener);

        miniPlayerLayout.setUp(playerData);
        miniPlayerLayout.getToolbarController().setAdMode(true);
        miniPlayerLayout.getToolbarController().setBottomBarVisibility(View.GONE);

        adPlayerContainer.addView(miniPlayerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // playCommercial uses this helper to set the ad listener and request the ad.
        playerHelper = new PlayerController(miniPlayerLayout);
        playerHelper.setCallback(castStateCallback);
        //</editor-fold>
    }

    /**
     * Returns without touching the ad player fields when fullViewContainer is null. Exceptions are
     * only logged.
     */
    private void removePlayListAdPlayer4() {
        Logger.debug(">> removePlayListAdPlayer()");

        if (fullViewContainer == null) {
            Logger.debug("-- m_playerStack is null");
            return;
        }

        try {
            if (miniPlayerLayout != null) {
                miniPlayerLayout.release();
                miniPlayerLayout = null;
            }

            if (adPlayerContainer != null) {
                fullViewContainer.removeView(adPlayerContainer);
                adPlayerContainer = null;
            }

            if (playerHelper != null) {
                playerHelper.release();
                playerHelper = null;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Runs once until hasShownOnce is cleared by stopCommercialTimers or by playCommercial. Any
     * earlier hideTimer is cancelled, and the task then runs every 1000 ms with no initial delay.
     */
    private void startCommercialTask(long startCount, long displayTime) {
        if (hasShownOnce) {
            Logger.debug("<<<<<< CM TASK Already running. returning.");
            return;
        }

        hasShownOnce = true;

        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
            hideTimer = null;
        }

        hideTimer = new Timer();
        // Both longs are narrowed to int, so values above Integer.MAX_VALUE wrap. Smaller ones
        // such as 5 and 10 pass unchanged.
        AdProgressTimer task = new AdProgressTimer(playerLayout, (int) startCount, (int) displayTime);
        hideTimer.scheduleAtFixedRate(task, 0, 1000);
    }

    /**
     * Acts only while the ad player is playing. It clears the ad overlays and timers, then returns
     * to the content and starts it.
     */
    private void resetPlayListState() {
        if (miniPlayerLayout != null && miniPlayerLayout.isPlaybackActive()) {

            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer.purge();
            }
            displayMode = 0;

            if (countdownTimer != null) {
                countdownTimer.purge();
                countdownTimer.cancel();
                countdownTimer = null;
            }

            adNoticeLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            subtitleText.setVisibility(View.GONE);
            adNoticeLayout.setClickable(false);
            infoLayout.setVisibility(View.GONE);

            // -1 means no ad request is recorded; playCommercial stores the current time when it
            // requests an ad.
            lastAdTime = -1;
            adPlaying = false;

            changeContentPlayer4(false);
        }
    }

    /**
     * 플레이 리스트 재생시(+Ad middle roll)에 영상을 변경하는 메소드<br>
     *
     * @param _isSeek boolean
     */
    private void changeContentPlayer4(final boolean _isSeek) {
        Logger.debug(">> changeContentPlayer()");

        try {
            playerLayout.setPlayListPlayerEnabled(false);

            if (adNoticeLayout != null && adNoticeLayout.getVisibility() == View.VISIBLE) {
                // These view changes are routed through runOnUiThread, which runs them immediately
                // when already on the UI thread and posts them otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adNoticeLayout.setVisibility(View.GONE);
                        titleText.setVisibility(View.GONE);
                    }
                });
            }

            if (infoLayout != null && infoLayout.getVisibility() == View.VISIBLE) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        infoLayout.setVisibility(View.GONE);
                    }
                });
            }

            if (miniPlayerLayout != null && this.getOrientation() == 6) {
                PlayerData playData = playerLayout.getPlayerData();
                playData.setSideMenuType(miniPlayerLayout.getPlayerData().getSideMenuType());
                playerLayout.setPlayerData(playData);
                playerLayout.refreshLayout();
            }

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();
            int width = CNApplication.getDisplayMetrics().widthPixels;
            int height = CNApplication.getDisplayMetrics().heightPixels;
            // With getOrientation() 1 the width is the shorter display side. For 1080x1920 that
            // gives 1080; any other value fills the parent.
            if (this.getOrientation() == 1) {
                layoutParams.width = Math.min(width, height);
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // This undoes the off-screen offset that playCommercial applied to the content
            // container.
            layoutParams.topMargin = 0;

            playerContainer.setLayoutParams(layoutParams);

            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
            // The ad player's teardown runs in onAnimationStart, so it happens as the fade begins
            // rather than when it ends. miniPlayerLayout must be non-null here, or the exception
            // is caught below and the content player stays hidden.
            miniPlayerLayout.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (miniPlayerLayout != null) {
                        miniPlayerLayout.stop();
                        miniPlayerLayout.hideVideoSurface();
                        miniPlayerLayout.setVisibility(View.GONE);
                    }

                    int width = CNApplication.getDisplayMetrics().widthPixels;
                    int height = CNApplication.getDisplayMetrics().heightPixels;

                    if (adPlayerContainer != null) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adPlayerContainer.getLayoutParams();
                        // The ad container is moved down by the longer display side before it is
                        // removed, so it leaves the visible area first.
                        layoutParams.topMargin = Math.max(width, height);
                        adPlayerContainer.setLayoutParams(layoutParams);
                        adPlayerContainer.invalidate();

                        // This releases the ad player and clears miniPlayerLayout,
                        // adPlayerContainer and playerHelper.
                        removePlayListAdPlayer4();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });

            // The content is hidden first and shown again in the fade-in's onAnimationStart, after
            // it has been brought to the front.
            playerLayout.setVisibility(View.GONE);
            playerContainer.setVisibility(View.GONE);
            anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            playerContainer.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (fullViewContainer != null) {
                        fullViewContainer.bringChildToFront(playerContainer);
                    }

                    if (playerLayout != null && playerContainer != null) {
                        playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                    playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                } else {
                                    playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                                Logger.debug("<<<<<< CONTENT SEEK = " + adPreRollIndex);
                                if (!_isSeek) {
                                    playerLayout.start();
                                    adPreRollIndex = 0;
                                }
                            }
                        });

                        // 10. playerLayout 보여지게 되는 시점에 setting 값 재조정 필요.
                        playerLayout.applySettings();
                        playerContainer.bringToFront();
                        playerLayout.bringToFront();
                        playerLayout.setVisibility(View.VISIBLE);
                        playerContainer.setVisibility(View.VISIBLE);
                        fullViewContainer.requestLayout();
                        fullViewContainer.invalidate();
                    } else {
                        Logger.debug("-- m_playerLayout is null");
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Runs on the UI thread and does nothing while adPlaybackDisabled is set. For any contentType
     * other than 7 it only cancels hideTimer and clears hasShownOnce. Otherwise it pauses the
     * content, keeps its position in adPreRollIndex, and pushes the content container below the
     * screen. It then builds and attaches a new ad player and requests the ad once that player has
     * been laid out. Any exception in these steps falls back to changeContentPlayer4(false).
     */
    protected void playCommercial(final boolean isPreRoll) {
        Logger.debug("<<<<<< PREROLL info is NOT NULL. Play Commertial " + (isPreRoll ? "PRE ROLL" : "MID ROLL"));
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if (adPlaybackDisabled)
                    return;

                try {
                    if (contentType != 7) {
                        if (hideTimer != null) {
                            hideTimer.cancel();
                            hideTimer.purge();
                        }
                        hideTimer = null;
                        hasShownOnce = false;
                        return;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                try {
                    Logger.debug("<<<<<< PREROLL info RunOnUIThread");
                    if (playerLayout == null) {
                        Logger.error("<<<<<< m_playerLayout is NULL. What the hell");
                        return;
                    }
                    playerLayout.pause();
                    if (playerLayout.isSideMenuOpen()) {
                        // The side menu is forced to CENTER only when it is open and not already
                        // CENTER.
                        if (playerLayout.getPlayerData() != null && playerLayout.getPlayerData().getSideMenuType() != SideMenuType.CENTER) {
                            playerLayout.getPlayerData().setSideMenuType(SideMenuType.CENTER);
                            changeSideMenuVisibility3(SideMenuType.CENTER);
                        }
                    }

                    // This is where content playback resumes; changeContentPlayer4 leaves it
                    // untouched when called with true.
                    adPreRollIndex = playerLayout.getLastPosition();
                    Logger.debug("<<<<<< CONTENT_SEEK - LAST POSITION = " + adPreRollIndex);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();
                    int width = CNApplication.getDisplayMetrics().widthPixels;
                    int height = CNApplication.getDisplayMetrics().heightPixels;
                    // When castConfig holds different dimensions, they replace the display metrics
                    // for both this offset and the ad width below.
                    if (castConfig != null) {
                        if (width != castConfig.getWidth() || height != castConfig.getHeight()) {
                            width = castConfig.getWidth();
                            height = castConfig.getHeight();
                        }
                    }
                    // The content container stays attached but is moved down by the longer display
                    // side, which puts it outside the visible area. For a 1080x1920 display,
                    // topMargin becomes 1920. changeContentPlayer4 sets it back to 0.
                    params.topMargin = Math.max(width, height);
                    playerContainer.setLayoutParams(params);
                    playerContainer.invalidate();
                    playerContainer.requestLayout();
                    fullViewContainer.invalidate();
                    fullViewContainer.requestLayout();

                    // 5. 광고 재생을 위한 플레이어를 구성한다.
                    try {
                        // A failure here is only logged. If adPlayerContainer or miniPlayerLayout
                        // ends up null, the next steps throw into the outer catch, which returns
                        // to the content.
                        initPlayListPlayer4();
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }

                    // 6. 광고 플레이어를 보여준다.
                    if (adPlayerContainer == null || adPlayerContainer.getParent() == null) {
                        fullViewContainer.addView(adPlayerContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        ((ViewGroup) adPlayerContainer.getParent()).removeView(adPlayerContainer);
                        fullViewContainer.addView(adPlayerContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    fullViewContainer.invalidate();
                    fullViewContainer.requestLayout();
                    adPlayerContainer.setVisibility(View.VISIBLE);
                    fullViewContainer.bringChildToFront(adPlayerContainer);
                    adPlayerContainer.bringToFront();

                    miniPlayerLayout.setVisibility(View.VISIBLE);

                    miniPlayerLayout.showVideoSurface();
                    miniPlayerLayout.bringToFront();
                    miniPlayerLayout.prepare();

                    FrameLayout.LayoutParams adFrameLayoutParams = (FrameLayout.LayoutParams) adPlayerContainer.getLayoutParams();
                    RelativeLayout.LayoutParams adRelativeLayoutParams = (RelativeLayout.LayoutParams) miniPlayerLayout.getLayoutParams();
                    if (getOrientation() == 1) {
                        adFrameLayoutParams.width = Math.min(width, height);
                        adRelativeLayoutParams.width = Math.min(width, height);
                    } else {
                        adFrameLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        adRelativeLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        fullViewContainer.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
                        fullViewContainer.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
                    }
                    adFrameLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    adRelativeLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    adFrameLayoutParams.setMargins(0, 0, 0, 0);
                    adRelativeLayoutParams.setMargins(0, 0, 0, 0);
                    adPlayerContainer.setLayoutParams(adFrameLayoutParams);
                    miniPlayerLayout.setLayoutParams(adRelativeLayoutParams);
                    // The ad is requested only after miniPlayerLayout has been laid out. The
                    // listener removes itself on the first callback, so the request is made once
                    // per playCommercial call.
                    miniPlayerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                Logger.debug("removeGlobalOnLayoutListener");
                                miniPlayerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                Logger.debug("removeOnGlobalLayoutListener");
                                miniPlayerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }

                            // 7. 광고를 재생한다.
                            String type = isPreRoll ? "PRE" : "MID";
                            try {
                                playerHelper.setAdListener(adListener);
                                // If the request throws, for example because no ad info is
                                // available, the content player is restored at once instead of
                                // leaving an empty ad screen.
                                playerHelper.requestAd(playerStateController.getAdInfo().getMezzoKey(), type);
                                miniPlayerLayout.getToolbarController().setLocked(true);
                                miniPlayerLayout.getToolbarController().setSeekable(false);
                            } catch (Exception e) {
                                changeContentPlayer4(false);
                            }

                            // This is recorded even when the request above failed;
                            // resetPlayListState sets it back to -1.
                            lastAdTime = System.currentTimeMillis();
                        }
                    });

                    // With getOrientation() 6, the content player's side menu type is copied into
                    // the ad player. changeContentPlayer4 and stopCommercialTimers copy it back
                    // the other way.
                    if (getOrientation() == 6) {
                        PlayerData playData = miniPlayerLayout.getPlayerData();
                        playData.setSideMenuType(playerLayout.getPlayerData().getSideMenuType());
                        miniPlayerLayout.setPlayerData(playData);
                        miniPlayerLayout.refreshLayout();
                    }

                    if (miniPlayerLayout.getCoverViewVisibility() == View.GONE) {
                        Logger.debug("<<<<<< CoverView visibility is GONE");
                    }

                    // This makes sure the ad player is MID_ROLL for both pre-roll and mid-roll
                    // requests; only the type string sent with the request differs.
                    if (!miniPlayerLayout.getPlayerData().getPlayerType().equals(PlayerType.MID_ROLL)) {
                        PlayerData playData = miniPlayerLayout.getPlayerData();
                        playData.setPlayerType(PlayerType.MID_ROLL);
                        miniPlayerLayout.setPlayerData(playData);
                    }

                    // 8. 광고용 플레이어의 상태를 재생하도록 설정한다.
                    miniPlayerLayout.setPlayListPlayerEnabled(true);
                    miniPlayerLayout.refreshLayout();
                    miniPlayerLayout.resetControls();
                    miniPlayerLayout.setLoadingVisibility(View.VISIBLE);
                    miniPlayerLayout.getToolbarController().setTitleBarVisibility(View.GONE);
                    miniPlayerLayout.getToolbarController().setAdMode(true);
                    miniPlayerLayout.requestLayout();
                    fullViewContainer.invalidate();
                    fullViewContainer.requestLayout();

                    crossFadeViews(false);
                } catch (Exception e) {
                    changeContentPlayer4(false);
                    Logger.error("<<<<<< " + e.getLocalizedMessage() + " \n " + e.getMessage());
                }
            }
        });
    }

    private final int modeMini;

    private void crossFadeViews(boolean isToMiniPlayer) {
        // Only starts the fade animations and leaves visibility unchanged. Toward the mini player,
        // miniPlayerLayout fades out and contentLayout fades in.
        if (isToMiniPlayer) {
            miniPlayerLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            contentLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        } else {
            contentLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            miniPlayerLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        }
    }

    private void startAdBreak(boolean isPreRoll) {
        try {
            // Only content type 7 goes on to request a commercial. Other types stop the hide timer
            // and reset hasShownOnce. If the check throws, the method goes on as for type 7.
            if (this.contentType != 7) {
                if (this.hideTimer != null) {
                    this.hideTimer.cancel();
                    this.hideTimer.purge();
                }
                this.hideTimer = null;
                this.hasShownOnce = false;
                return;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        // The playlist player is created lazily on the first ad break.
        if (this.playerHelper == null) {
            try {
                this.initPlayListPlayer4();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        // The break is requested only while the cast session reports playing or buffering.
        int state = this.getCastPosition();
        if (state != com.google.android.gms.cast.MediaStatus.PLAYER_STATE_PLAYING && state != com.google.android.gms.cast.MediaStatus.PLAYER_STATE_BUFFERING) {
            Logger.info("<<<<<< CHROME CAST is Not Playing. Skip Commertial break.");
            return;
        }
        this.playerHelper.setCastManager(this.castManager3);
        // isPreRoll picks the "PRE" ad type, otherwise "MID". The mezzo key comes from the current
        // player data.
        String adType = isPreRoll ? "PRE" : "MID";
        this.playerHelper.setAdBucketCallback(this.adListener);
        this.playerHelper.requestCommercial(this.playerStateController.getCurrentData().getMezzoKey(), adType);
    }

    /**
     * Sends status as the message object. delayHandler must be set before any timer calls this.
     */
    private void postStatus(String status) {
        Message message = new Message();
        message.obj = status;
        delayHandler.sendMessage(message);
    }

    // Checks the server mode; the result is not used.
    private void devLog(String message) {
        if (!CNApplication.getServerMode().contains("dev")) {
            CNApplication.getServerMode().contains("test");
        }
    }

    private class MezzoLogTimer extends TimerTask {
        private WeakReference<TvingPlayerLayout> playerLayoutRef;
        private WeakReference<PlayerController> playerHelperRef;
        private double quarterTime, halfTime, threeQuarterTime, cmTime = 0;
        private String firstQApi;
        private String midQApi, thirdQApi;
        private boolean firstSent = false, secondSent = false, thirdSent = false, chargeSent = false, isSkipable = false;
        private double chargeTime;
        private String chargeApi;
        private double skipTime;

        public MezzoLogTimer(CNMezzoADInfoDetail bubble, TvingPlayerLayout playerLayout, PlayerController player, boolean isSkipable) {
            playerLayoutRef = new WeakReference<>(playerLayout);
            playerHelperRef = new WeakReference<>(player);
            this.cmTime = bubble.getCmTime();
            // All three marks divide cmTime into quarters. For a 20 s spot they are 5, 10 and 15
            // s.
            quarterTime = cmTime / 4;
            halfTime = (cmTime / 4) * 2;
            threeQuarterTime = (cmTime / 4) * 3;
            firstQApi = bubble.getFirstQAPI();
            midQApi = bubble.getMidQAPI();
            thirdQApi = bubble.getThirdQAPI();
            chargeTime = bubble.getChargeTime();
            chargeApi = bubble.getChargeAPI();
            skipTime = bubble.getSkip();
            this.isSkipable = isSkipable;
        }

        @Override
        public void run() {
            // Holding this instance's lock keeps the sent flags consistent if run overlaps on the
            // same task.
            synchronized (this) {
                // The weak references let this task run without keeping the layout or controller
                // alive. Once either is collected, each tick returns without sending.
                if (playerLayoutRef == null || playerHelperRef == null) {
                    Logger.info("<<<<<< Invalid Player Reference during Log Check.");
                    return;
                }
                try {
                    TvingPlayerLayout player = playerLayoutRef.get();
                    PlayerController helper = playerHelperRef.get();
                    if (player == null || helper == null) return;

                    double current = 0;
                    try {
                        // If the position read fails, current stays 0, and only a mark near 0 can
                        // match on that tick.
                        current = player.getCurrentPosition() / 1000.0;
                    } catch (Exception e1) {
                        Logger.error(e1.getMessage());
                    }

                    // A quartile is sent only if some tick lands within 0.2 s of its mark while
                    // playing. The else-if chain sends at most one quartile per tick, and each
                    // flag ensures a single send.
                    if ((quarterTime - 0.2 <= current && current <= quarterTime + 0.2) && player.isPlaying() && !firstSent) {
                        Logger.info("<<<<< MezzoLog FirstQ Api Send");
                        Logger.info("<<<<< MezzoLog SKIP TIME : " + skipTime);
                        helper.requestMezzoApi(firstQApi);
                        firstSent = true;
                    } else if ((halfTime - 0.2 <= current && current <= halfTime + 0.2) && player.isPlaying() && !secondSent) {
                        Logger.info("<<<<< MezzoLog SecondQ Api Send");
                        helper.requestMezzoApi(midQApi);
                        secondSent = true;
                    } else if ((threeQuarterTime - 0.2 <= current && current <= threeQuarterTime + 0.2) && player.isPlaying() && !thirdSent) {
                        Logger.info("<<<<< MezzoLog ThirdQ Api Send");
                        helper.requestMezzoApi(thirdQApi);
                        thirdSent = true;
                    }

                    // The charge log uses a wider 0.3 s window and does not require isPlaying.
                    if ((chargeTime - 0.3 <= current && current <= chargeTime + 0.3) && !chargeSent) {
                        Logger.info("<<<<< MezzoLog Charge Log Api Send");
                        helper.requestMezzoApi(chargeApi);
                        chargeSent = true;
                    }

                    // Near the end of the spot this cancels the activity's progressTimer and
                    // clears the field, so later ticks skip this block.
                    if (cmTime - 0.3 <= current) {
                        if (progressTimer != null) {
                            progressTimer.purge();
                            progressTimer.cancel();
                            progressTimer = null;
                        }
                    }

                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        }
    }

    private class AdProgressTimer extends TimerTask {
        private WeakReference<TvingPlayerLayout> playerLayoutRef;
        private int prerollAt;
        private int midRollInterval;
        private long tick = 0;

        public AdProgressTimer(TvingPlayerLayout playerLayout, int prerollAt, int midRollInterval) {
            playerLayoutRef = new WeakReference<>(playerLayout);
            this.prerollAt = prerollAt;
            this.midRollInterval = midRollInterval;
        }

        @Override
        public void run() {
            if (playerLayoutRef == null) return;
            TvingPlayerLayout player = playerLayoutRef.get();
            if (player != null && player.isPlaying() && player.getPlayerData() != null
                    && player.getPlayerData().getPlayerType() != PlayerData.PlayerType.AD) {
                // tick counts only runs where content (not an ad) is playing, so pause time and ad
                // time do not move it. Its unit is one timer period, not one second.
                tick++;
                int pos = (int) tick;
                // Shows the notice during the 5 ticks before the pre-roll tick, and on the single
                // tick 5 before each mid-roll multiple. With prerollAt 30 and midRollInterval 600,
                // the notice appears on ticks 25 to 29 and on 595, 1195 and so on.
                if ((prerollAt > pos && (prerollAt - pos) <= 5) || (midRollInterval != 0 && (pos + 5) % midRollInterval == 0)) {
                    // TimerTask runs on the Timer's own thread, so view changes are posted to the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleText.setText(CNPlayerActivity.this.getString(R.string.ad_noti_text));
                            // Fullscreen moves the buttons down, and the windowed player moves
                            // them up relative to the player.
                            if (player.isFullScreen()) {
                                moveButtonsDown();
                            } else {
                                moveButtonsUp(player);
                            }
                            adNoticeLayout.setVisibility(View.VISIBLE);
                            titleText.setVisibility(View.VISIBLE);
                        }
                    });
                }

                if (pos > 0 && pos == prerollAt) {
                    postStatus("showPreroll");
                    // The status message and the handler message are sent from the timer thread.
                    // adHandler gets 0 for pre-roll and 1 for mid-roll.
                    adHandler.sendEmptyMessage(0);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adNoticeLayout.setVisibility(View.GONE);
                            titleText.setVisibility(View.GONE);
                        }
                    });
                } else if (pos > 0 && midRollInterval > 0 && pos % midRollInterval == 0) {
                    postStatus("showMidRoll");
                    adHandler.sendEmptyMessage(1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adNoticeLayout.setVisibility(View.GONE);
                            titleText.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                // When content is not playing or an ad is showing, this only logs a missing cast
                // manager.
                if (castManager3 == null) {
                    Logger.info("-- mCastV3Manager is null");
                    return;
                }
            }
        }
    }

    private void resumeAdOrContent() {
        try {
            // Without a mini player layout, only the main content is resumed.
            if (miniPlayerLayout == null) {
                Logger.info("<<<<<< CNPlayerActivity.onStart Contnet Started.");
                playerLayout.start();
                return;
            } else {
                Logger.info("<<<<<< CNPlayerActivity.onStart CM Started.");
                // A paused ad resumes where it stopped. An ad that is neither playing nor paused
                // is replayed from adBucket, and nothing happens when adBucket is null.
                if (!miniPlayerLayout.isPlaying()) {
                    if (miniPlayerLayout.isPaused()) {
                        miniPlayerLayout.start();
                    } else {
                        if (adBucket == null) return;
                        // lastKnownMode is static, so it is shared by every instance. A positive
                        // value is used for one replay and then reset to -1, meaning no saved
                        // mode.
                        if (lastKnownMode > 0) {
                            playerHelper.playAdBucket(adBucket, lastKnownMode);
                            lastKnownMode = -1;
                        } else {
                            playerHelper.playAdBucket(adBucket);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            changeContentPlayer4(false);
            playerLayout.start();
        }
    }

    private void releaseMiniPlayer() {
        // Nothing is released without a container callback. The mini fragment is released or
        // closed according to its concrete type.
        if (containerCallback != null) {
            containerCallback.release();
            if (miniFragment != null && miniFragment instanceof MiniPlayerFragment) {
                ((MiniPlayerFragment) miniFragment).release();
            } else if (miniFragment != null && miniFragment instanceof MiniPlayerControl) {
                ((MiniPlayerControl) miniFragment).close();
            }
        }
    }

    @Override
    public void setContainerCallback(ContainerCallback containerCallback) {
        this.containerCallback = containerCallback;
    }

    private boolean isMiniVisible() {
        return false;
    }

    private boolean isBlockedByRightFragment(CNBaseContentInfo contentInfo) {
        return false;
    }

    @Override
    public String getAction4Revert() {
        return "net.cj.cjhv.gs.tving.PLAYER";
    }

    private class SkipRemainTimer extends TimerTask {
        private int skipRemain;
        private int remain = -1;
        private int prerollTime = -1;
        private int remainCount = 0;
        private boolean isSkipable;

        public SkipRemainTimer(int remain, int prerollTime, boolean isSkipable) {
            this.remain = remain;
            this.prerollTime = prerollTime;
            this.isSkipable = isSkipable;
        }

        public void setRemainSeconds(int remainSeconds) {
            this.remain = remainSeconds;
        }

        @Override
        public void run() {
            // The mini player layout is read on each tick. The task does nothing while that layout
            // is null or not playing.
            TvingPlayerLayout player = miniPlayerLayout;

            if (player == null) return;

            if (player.isPlaying()) {
                remainCount++;
                int v = remainCount;
                Logger.info("<<<<< PlayListSkipRemainTimer ");

                if (remain > 0) {
                    // remainCount starts at 0 and rises once per playing tick. With remain 5,
                    // ticks 1 to 6 show 5 down to 0, and from tick 7 skipRemain is negative and
                    // SKIP is enabled.
                    skipRemain = (remain - v) + 1;
                    // The SKIP click listener is set again on every tick once skipping is allowed.
                    if (skipRemain < 0) {// 건너뛰기 가능
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                titleText.setText("SKIP");
                                adNoticeLayout.setClickable(true);
                                adNoticeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        resetPlayListState();
                                    }
                                });
                            }
                        });
                    } else {// 건너뛰기 카운팅 중
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adNoticeLayout.setVisibility(View.VISIBLE);
                                titleText.setVisibility(View.VISIBLE);
                                if (player.isFullScreen()) {
                                    moveButtonsDown();
                                } else {
                                    moveButtonsUp(player);
                                }
                                if (player.getPlayerData() != null) {
                                    if (player.getPlayerData().isShowAdInfo()) {
                                        infoLayout.setVisibility(View.VISIBLE);
                                        infoLayout.bringToFront();
                                    } else {
                                        infoLayout.setVisibility(View.GONE);
                                    }
                                }
                                String content = skipRemain + "초 후 SKIP";
                                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                                int leng = 2;
                                // Highlights the number prefix of the label, one character for 0
                                // to 9 and two otherwise. This covers skipRemain values below 100.
                                if (skipRemain < 10) {
                                    leng = 1;
                                } else {
                                    leng = 2;
                                }
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color._FFBF00)), 0, leng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, leng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                titleText.setText(builder);
                            }
                        });
                    }
                } else if (remain < 0 && prerollTime > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adNoticeLayout.setVisibility(View.VISIBLE);
                            titleText.setVisibility(View.VISIBLE);
                            if (player.isFullScreen()) {
                                moveButtonsDown();
                            } else {
                                moveButtonsUp(player);
                            }
                            if (player.getPlayerData() != null) {
                                if (player.getPlayerData().isShowAdInfo()) {
                                    infoLayout.setVisibility(View.VISIBLE);
                                    infoLayout.bringToFront();
                                } else {
                                    infoLayout.setVisibility(View.GONE);
                                }
                            }
                            int length = 0;
                            if (adBucket != null) {
                                length = adBucket.getMaxPrerollIndex();
                            }
                            // The index list appears only when more than one pre-roll exists.
                            // adBucket is non-null whenever length > 1.
                            if (length > 1) {
                                subtitleText.setVisibility(View.VISIBLE);
                                int playIndex = adBucket.getPlayedPreRollIndex();
                                StringBuilder builder = new StringBuilder();
                                builder.append("광고중");
                                // Builds "광고중 1 2 … n". With n 3 and playIndex 1, the "2" is
                                // highlighted.
                                for (int i = 1; i < length + 1; i++) {
                                    builder.append(" " + i);
                                }
                                int target = builder.indexOf("" + (playIndex + 1));
                                SpannableStringBuilder builder_ = new SpannableStringBuilder(builder);
                                builder_.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color._FFBF00)), target, target + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder_.setSpan(new StyleSpan(Typeface.BOLD), target, target + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                subtitleText.setText(builder_);
                            }
                            // Shows prerollTime + 1, so with prerollTime 9 the label starts at
                            // "10초 후 재생". prerollTime drops by one per playing tick, and the label
                            // stops updating when prerollTime reaches 0.
                            String content = (prerollTime + 1) + "초 후 재생";
                            SpannableStringBuilder builder = new SpannableStringBuilder(content);
                            int leng = 1;
                            // Highlights one, two or three characters to match the digit count of
                            // the shown number.
                            if ((prerollTime + 1) >= 100) {
                                leng = 3;
                            } else if ((prerollTime + 1) >= 10) {
                                leng = 2;
                            } else {
                                leng = 1;
                            }
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color._FFBF00)), 0, leng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, leng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            titleText.setText(builder);
                        }
                    });
                    prerollTime--;
                }
            }
        }
    }
}
