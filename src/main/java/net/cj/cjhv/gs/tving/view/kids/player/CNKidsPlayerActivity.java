package net.cj.cjhv.gs.tving.view.kids.player;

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
import com.dravomex.castlib.listener.CastListener;
import com.ralromex.player.TvingPlayerCallback;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.listener.AdEventListener;
import com.ralromex.player.listener.ButtonClickListener;
import com.ralromex.player.listener.CheckContentListener;
import com.ralromex.player.listener.GestureListener;
import com.ralromex.player.listener.PlayerEventListener;
import com.ralromex.player.listener.PlayerStateListener;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import net.cj.cjhv.gs.tving.api.BannerDataManager;
import net.cj.cjhv.gs.tving.api.ContentApi;
import net.cj.cjhv.gs.tving.api.FanDataRequest;
import net.cj.cjhv.gs.tving.callback.CallbackHandler;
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
import net.cj.cjhv.gs.tving.view.kids.player.listener.KidsListListener;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;
import com.dravomex.castlib.listener.CastMetadataListener;
import com.google.android.gms.cast.MediaInfo;
import com.ralromex.player.PlayerActivityListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnButtonClickListener;
import com.ralromex.player.listener.OnCheckContentListener;
import com.ralromex.player.listener.OnRadioModeListener;
import com.ralromex.player.listener.OnSwipeListener;
import com.ralromex.player.listener.OnTimeShiftListener;
import com.ralromex.player.listener.OnToolbarVisibilityListener;
import com.ralromex.player.toolbar.ToolbarController;
import com.ralromex.player.util.PlayerLog;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.ObjectCallback;
import net.cj.cjhv.gs.tving.common.config.FeatureConfig;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNRecommanedVod;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.util.AdController;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.view.dialog.TimeShiftDialog;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.Menu;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralromex.player.data.PlayerData.PlayerAction;
import com.ralromex.player.data.PlayerData.SideMenuType;
import com.ralromex.player.toolbar.top.PlayerToolbarTop;
import java.io.Serializable;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View.OnClickListener;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.listener.PlayerClickListener;
import net.cj.cjhv.gs.tving.callback.PlayerActionListener;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.AnalyticsHelper;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.tracking.PlayTracker;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListLeftView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListRightView;
import androidx.mediarouter.media.MediaRouteSelector;
import android.view.LayoutInflater;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.ralromex.player.listener.ButtonListener;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.view.base.ActivityEvents;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import android.content.Context;
import android.view.animation.AlphaAnimation;
import com.ralromex.player.PlayerListener;
import com.ralromex.player.data.PlayerConstants;
import net.cj.cjhv.gs.tving.common.customview.ItemListAdapter;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.network.ChannelRequester;
import net.cj.cjhv.gs.tving.network.ContentLoader;
import net.cj.cjhv.gs.tving.network.ad.AdManager;
import net.cj.cjhv.gs.tving.view.dialog.TvingTalkEducationDialog;
import com.ralromex.player.listener.PlayerEventHandler;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomMid;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingActivity;
import net.cj.cjhv.gs.tving.view.commonview.search.CNSearchActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingLTE3GActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguidePlayer;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import com.ralromex.player.data.PlayerUrlInfo;
import com.ralromex.player.listener.OnPlayerButtonClickListener;
import com.ralromex.player.listener.OnRadioModeEventListener;
import com.ralromex.player.listener.OnTimeShiftEventListener;
import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.listener.OnVideoViewGesturesListener;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.view.coach.CoachMarkDialog;
import net.cj.cjhv.gs.tving.view.coach.MiniPlayerCoachMarkDialog;
import net.cj.cjhv.gs.tving.view.coach.TimeShiftCoachMarkDialog;
import net.cj.cjhv.gs.tving.view.toast.RadioModeToast;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.view.dialog.CommonDialog;
import net.cj.cjhv.gs.tving.view.util.DialogFactory;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.ralromex.player.PlayerCallback;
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
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import com.dravomex.castlib.CastDevice;
import com.ralromex.player.data.PlayerData.ViewMode;
import net.cj.cjhv.gs.tving.view.player.mini.ClipMiniFragment;
import net.cj.cjhv.gs.tving.view.player.mini.EighthTypeMiniFragment;
import net.cj.cjhv.gs.tving.view.player.mini.FanViewFragment;
import net.cj.cjhv.gs.tving.view.player.mini.GeneralMovieMiniFragment;
import net.cj.cjhv.gs.tving.view.player.mini.GeneralVodMiniFragment;
import net.cj.cjhv.gs.tving.view.player.mini.SeventhTypeMiniFragment;
import net.cj.cjhv.gs.tving.view.player.mini.SixthTypeMiniFragment;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.network.ClientHelper;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import java.lang.ref.WeakReference;
import java.util.TimerTask;
import net.cj.cjhv.gs.tving.callback.ContainerCallback;
import net.cj.cjhv.gs.tving.view.customdialog.CNConfirmDialog;

/**
 * Full-screen kids player screen: hosts the main and ad player layouts, casting controls, talk and
 * playlist views, and reacts to network state and activity lifecycle changes.
 */
public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerCallback, CNNetworkStateChangeReceiver.NetworkStateListener,
        ActivityCallbacks.ActivityListener, PlayerHost {
    /**
     * Static, so the value outlives any single instance of this activity; -1 is its starting value
     * before any route index is stored.
     */
    private static int lastRouteIndex = -1;
    /**
     * Static and atomic, so the flag is shared by every instance of this activity and can be read
     * and set from more than one thread without extra locking.
     */
    private static AtomicBoolean commercialPaused = new AtomicBoolean(false);
    private TvingPlayerLayout playerLayout;
    private RelativeLayout playerContainer;
    private TextView adLabelText;
    private TextView adNumText;
    private LinearLayout adBar;
    private LinearLayout adBadgeLayout;
    private LinearLayout infoContainer;
    private PlayerController playerController;
    private TvingPlayerLayout adPlayerLayout;
    private RelativeLayout overlayLayout;
    private FrameLayout adContainer;
    private CNFullPlayerTvingTalkListView talkListView;
    private CNTvingTalkInput talkInput;
    private CNFullPlayerTvingTalkNotice tvingTalkNotice;
    private View overlayView;
    private boolean contentUiPending;
    private boolean[] flags;
    private FrameLayout castMiniFrame;
    private CNChannelSelector channelSelector;
    private MiniPlayerFragment miniController;
    private boolean detailShown;
    private View backToHelloTvMiniButton;
    private boolean isRotating;
    private RelativeLayout coverContainer;
    private ImageView coverImage;
    private RelativeLayout bottomLayout;
    private LinearLayout bottomLayout2;
    private TextView addMamatvText;
    private TextView positionView;
    private FrameLayout adContainer2;
    private boolean playerReady;
    private boolean doNotAutoResume;
    private boolean resumeRequested;
    private boolean pausedByUser;
    private boolean autoPlay;
    private String assetId;
    private CNShoppingSchedule shoppingSchedule;
    private boolean fromMyCatchOn;
    private boolean isBroadcastLive;
    private CNPlayListView playListView;
    private CNPlayListView relatedPlayListView;
    private RelativeLayout bottomClipContainer;
    private ImageView contentImageView;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private boolean finished;
    private CNBaseContentInfo contentInfo;
    private CNChannelInfo channelInfo;
    private String contentCode;
    private BannerDataManager contentLoader;
    private FanDataRequest channelRequester;
    private ContentApi dataHelper;
    private CNJsonParser adHandler;
    private CNVodInfo nextVodInfo;
    private CNVodInfo vodInfo;
    private DownloadManager downloadManager;
    private PlayerController playerController2;
    private String lastUrl;
    private String pendingQualityCode;
    private ActivityCallbacks activityHelper;
    private CNNetworkStateChangeReceiver networkReceiver;
    /**
     * The final int settings below are fixed per instance; none of them can change after
     * construction.
     */
    private final int initialDelay;
    private final int retryInterval;
    private final int maxRetries;
    private int contentType;
    private boolean forceRefresh;
    private boolean hideCoverView;
    private boolean fromEpisodeDigit;
    private boolean channelFromIntent;
    private int adCountdown;
    private boolean cmTaskRunning;
    private Timer cmTimer;
    private Timer mezzoLogTimer;
    private Timer adTimer;
    private Timer uiTimer;
    private KidsTimerTask hideTask;
    private long lastShownTime;
    private final int controlHideDelay;
    private final int pollInterval;
    private final int bufferLimit;
    private final int maxProgress;
    private final int minProgress;
    private int currentIndex;
    private CNMezzoADBucket adBucket;
    private boolean adultLocked;
    private boolean adShown;
    private boolean channelCoverShown;
    private boolean adultFlag;
    private int bufferPercent;
    private String redirectActivity;
    private int orientation;
    private boolean adultVerified;
    private boolean animationsReady;
    private boolean channelSwitch;
    private String castMediaCode;
    private CastV3Manager castManager2;
    private CallbackHandler apiClient;
    private String castDeviceName;
    private ArrayList<CNVodInfo> vodList;
    private int vodIndex;
    private ActivityHelper adController;
    private MediaRouteButton mediaRouteButton;
    private CastV3Manager.CastStateListener castCallback;
    private boolean castConnected;
    private int castErrorCode;
    private ResultCallback<String> messageQueue;
    private CheckContentListener checkContentListener;
    private ButtonClickListener buttonClickListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private PlayerStateListener playerStateListener;
    private PlayerEventListener playerEventHandler;
    private GestureListener gestureListener;
    private CNVerticalSelector.SelectedListener selectorListener;
    private View.OnClickListener clickListener;
    private AdEventListener playerAdListener;
    private PlayerController.PlayerAdListener controllerListener;
    private DownloadManager.DownloadListener downloadListener;
    private CastListener castListener2;
    private PlayerController.PlayerAdListener controllerCallback;
    private AdBucketCallback adPlayer;
    private Handler uiHandler;
    private Handler messageHandler;
    private KidsListListener kidsListListener;
    private View.OnClickListener closeClickListener;

    // Counts the available media routes and shows the route button while at least one exists.
    private class RouteCallback extends MediaRouter.Callback {
        /**
         * Starts at zero and moves by exactly one per added or removed route; nothing in this
         * class resets it, so it is only accurate if every removal is paired with an earlier
         * addition.
         */
        private int routeCount;

        private RouteCallback() {
            this.routeCount = 0;
        }

        @Override
        public void onRouteAdded(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
            // Let the base callback handle the event first, then update the count.
            super.onRouteAdded(mediaRouter, routeInfo);
            int i = this.routeCount + 1;
            this.routeCount = i;
            // Only the transition from zero to one route changes the UI; further routes only bump
            // the count, so the button is not re-added and the toolbar is not shown again.
            if (i == 1) {
                // The route button is created lazily on the first route and kept afterwards, so a
                // later first route after all were removed reuses it.
                if (CNKidsPlayerActivity.this.mediaRouteButton == null) {
                    CNKidsPlayerActivity.this.addMediaRouteButton();
                }
                CNKidsPlayerActivity.this.setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
            super.onRouteRemoved(mediaRouter, routeInfo);
            int i = this.routeCount - 1;
            this.routeCount = i;
            // The toolbar is hidden only when the last route goes away; the button itself is kept
            // for reuse. If a removal arrives without a matching addition, the count goes
            // negative, and the toolbar will not hide again until enough routes are added to bring
            // it back to exactly zero.
            if (i == 0) {
                CNKidsPlayerActivity.this.setToolbarVisibility(View.GONE);
            }
        }
    }
	private RelativeLayout playerArea;
	private LinearLayout openingSkipLayout;
	private PlayerController adPlayerController;
	private FrameLayout adPlayerContainer;
	private CNFullPlayerTvingTalkListView tvingTalkListView;
	private CNTvingTalkInput tvingTalkInput;
	private View miniControllerView;
	private boolean startTimeShiftOnPlay;
	private LinearLayout mamaTvPanel;
	private FrameLayout talkContainer;
	private boolean screenLocked;
	private boolean fromHelloTv;
	private boolean mobileNetworkNoticeShown;
	private boolean playTimeCheckOff;
	private boolean moreMenuShown;
	private RelativeLayout tvingTalkArea;
	private ImageView nextContentImage;
	private CNChannelInfo pendingChannelInfo;
	private BannerDataManager bannerDataManager;
	private ContentApi contentApi;
	private final int orderTypeAutoOrder;
	private final int orderTypeCallOrder;
	private final int orderTypeShopping;
	private boolean playerInitialized;
	private boolean activityResumed;
	private boolean activityPaused;
	private boolean activityStopped;
	private boolean commercialTaskBlocked;
	private Timer controlsTimer;
	private Timer skipTimer;
	private Timer playTimeTimer;
	private SkipCountdownTask skipCountdownTask;
	private long lastPlayTime;
	private final int msgPlayCommercial;
	private final int msgSkipCommercial;
	private final int msgResumeContent;
	private final int msgBreakStarted;
	private final int msgBreakEnded;
	private int currentTabIndex;
	private boolean adStartLogged;
	private boolean adultAuthChecked;
	private int openingSkipSec;
	private boolean talkOpened;
	private String lastLogPage;
	private boolean firstPlay;
	private boolean pipRequested;
	private boolean requestShoppingSchedule;
	private String coverImageUrl;
	private CastV3Manager castManager;
	private ObjectCallback logCallback;
	private ResultCallback<String> resultCallback;
	private OnRadioModeListener radioModeListener;
	private OnTimeShiftListener timeShiftListener;
	private CNVerticalSelector.SelectedListener channelSelectedListener;
	private OnToolbarVisibilityListener toolbarVisibilityListener;
	private PlayerController.StreamingListener streamingListener;
	private CastMetadataListener castMetadataListener;
	private PlayerController.StreamingListener playListAdListener;
	private AdBucketCallback adBucketCallback;
	private Handler commercialHandler;
	private Handler devModeHandler;
	private View.OnClickListener mamaTvClickListener;

	public static final class PlaybackState {
		public int index;
		public String label;
		public boolean[] flags;
	}

	public CNKidsPlayerActivity() {
		// The order types 0, 1 and 2 match the setOrderType calls in the click handler: auto
		// order, call order and shopping mall.
		orderTypeAutoOrder = 0;
		orderTypeCallOrder = 1;
		orderTypeShopping = 2;
		contentType = -1;
		playerInitialized = false;
		activityResumed = false;
		activityPaused = false;
		activityStopped = false;
		adCountdown = 0;
		commercialTaskBlocked = false;
		controlsTimer = null;
		mezzoLogTimer = null;
		skipTimer = null;
		playTimeTimer = null;
		skipCountdownTask = null;
		// -1 means no play time has been recorded yet.
		lastPlayTime = -1L;
		msgPlayCommercial = 0;
		msgSkipCommercial = 1;
		msgResumeContent = 2;
		msgBreakStarted = 3;
		msgBreakEnded = 4;
		currentTabIndex = 0;
		adBucket = null;
		adStartLogged = false;
		// Starts as true, and a streaming error sets it to false.
		channelCoverShown = true;
		adultAuthChecked = false;
		openingSkipSec = 0;
		talkOpened = false;
		lastLogPage = "";
		// 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
		orientation = 1;
		firstPlay = true;
		pipRequested = false;
		requestShoppingSchedule = false;
		resumeRequested = false;
		coverImageUrl = null;
		castManager = null;
		logCallback = new ObjectCallback() {
			@Override
			public void onResult(Object param) {
				AnalyticsTracker.sendLog((String) param);
			}
		};
		castDeviceName = "";
		vodList = new ArrayList<CNVodInfo>();
		vodIndex = 0;
		adController = null;
		mediaRouteButton = null;

		castCallback = new CastV3Manager.PlayerCallback() {

			@Override
			public boolean isPlaying() {
				try {
					if (playerLayout != null) {
						return playerLayout.isPlaying();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}

			@Override
			public void pause() {
				try {
					if (playerLayout != null) {
						playerLayout.pause();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void stop() {
				try {
					if (playerLayout != null) {
						Logger.debug("<<<<<< LPCI.stop - playerLayout.stop called.");
						playerLayout.stop();
						playerLayout.setLoadingVisibility(View.GONE);
						updateCastToolbar();
					} else {
						Logger.debug("<<<<<< LPCI.stop - playerLayout is NULL.");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public int getPosition() {
				try {
					if (playerLayout != null) {
						return playerLayout.getLastPosition();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return 0;
			}

			@Override
			public Object getPlayList() {
				// The list holds the playing content first, then contentInfo. Either entry may be
				// null, because both are added without a check.
				List<Object> list = new ArrayList<>();
				if (playerController != null) {
					try {
						list.add(playerController.getPlayingContent());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				list.add(contentInfo);
				return list;
			}

			@Override
			public void requestMiniController() {
				Logger.debug("<<<<<< CNPlayerActivity.requestMiniController");

				try {
					invalidateOptionsMenu();

					if (playerLayout == null) {
						// The player is created on demand, because casting may have started before
						// any local player existed.
						initPlayer3();
					}

					showConnectingCover();

					if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
						Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
						toggleOrientation2();
					}

					playerLayout.getToolbarController().setVisible(false, true, true);
					if (findViewById(R.id.cast_mini_controller) != null) {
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
				invalidateOptionsMenu();
				try {
					if (playerLayout == null) {
						initPlayer3();
					}

					if (playerLayout != null) {
						playerLayout.restoreFromCast();

						playerLayout.getToolbarController().setControlsEnabled(true);

						if (contentType == 0 || contentType == 7) {
							playerLayout.getToolbarController().setLiveInfoVisibility(View.VISIBLE);
						} else {
							playerLayout.getToolbarController().setVodInfoVisibility(View.VISIBLE);
						}
						playerLayout.refreshLayout();

						if (castManager != null) {
							int lastPosition = castManager.getCastPosition();
							Logger.debug("<<<<<< Cast finished. Set position to : "
									+ lastPosition);
							// If the cast device played something else, local playback is reset to
							// its cover instead of resuming at the cast position.
							if (!castManager.getContentChanged().get()) {
								if (playerController != null
										&& playerController.getStreamingInfo() != null) {
									CNStreamingInfo streamingInfo = playerController
											.getStreamingInfo();
									// Previews and ads start over instead of resuming.
									if (streamingInfo.getAuthType().equals(
											"PRE")
											|| streamingInfo.getContentType()
													.equals("AD")
											|| streamingInfo.getContentType()
													.equals("PREVIEW")) {
										lastPosition = 0;
									}
								}
								// A position of 0 (start over, or no position known) does no seek.
								if (lastPosition > 0) {
									playerLayout.seekTo(lastPosition);
								}
							} else {
								String url = getCoverImageUrl();
								if (!TextUtils.isEmpty(url)) {
									showCoverImage(url, false);
								} else {
									showCoverResource(
											R.drawable.img_no_movie_default,
											false);
								}

								try {
									playerLayout.stop();
									playerLayout.getToolbarController()
											.resetProgress();
									playerLayout.getToolbarController()
											.getProgressController().reset();
								} catch (Exception e) {
									e.printStackTrace();
								}

								// Clears the flag so the next cast session starts from a clean
								// state.
								castManager.setContentChanged(false);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void setQuality(String key, String value) {
				if (playerController != null) {
					playerController.setQuality(key, value);
				}
			}

			@Override
			public void resetCallback() {
				resetCastCallback();
			}

			@Override
			public CNStreamingInfo getStreamingInfo() {
				try {
					return playerController.getStreamingInfo();
				} catch (Exception e) {
					Logger.error(e.getMessage());
					return null;
				}
			}

			@Override
			public void switchToMiniPlay() {
				if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
					Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");

					prepareOrientationChange();
					finishOrientationChange();
					if (playerLayout != null) {
						playerLayout.refreshLayout();
					}

					toggleOrientation2();
				}
			}

			@Override
			public void showEndScreen() {
				try {
					if (playerLayout != null) {
						playerLayout.showEndView();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void changeMedia(CNStreamingInfo streamingInfo,
					CNBaseContentInfo content) {
				if (playerController != null) {
					playerController.changeMedia(streamingInfo, content);
					playerLayout.refreshLayout();
					playerLayout.start();
				}
			}

			@Override
			public void onDurationUpdated() {
				if (playerLayout != null) {
					try {
						playerLayout.getToolbarController()
								.setDurationVisible(false);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				AnalyticsTracker.sendClickLog(contentType, contentCode + "/PL00014");
			}

			@Override
			public void showError(String message) {
				showErrorDialog(message);
			}
		};
		castConnected = false;
		// -1 means no cast error has happened.
		castErrorCode = -1;

		resultCallback = new ResultCallback<String>() {
			@Override
			public void onResult(int type, String data) {
				Logger.debug(">> process");

				if (data != null) {
					switch (type) {
					case 1000:
					case 1002:
					case 1003:
					case 1108:
					case 1900: {
						handleContentInfo(type, data);
						break;
					}

					case 1201: {
						handleShoppingStatus(type, data);
						break;
					}

					case 1004: {
						handleNextVodInfo(data);
						break;
					}

					case 1005:
					case 1006: {
						handleClipInfo(type, data);
						break;
					}

					case 1007:
					case 1008: {
						handleNextVodFallback(type, data);
						break;
					}

					case 1009:
					case 1010: {
						handleRelatedClipFallback(type, data);
						break;
					}

					case 1011: {
						handleRelatedClipList(data);
						break;
					}

					case 1012: {
						loadShoppingSchedule(type, data);
						break;
					}

					case 1107: {
						// The list request failed; fall back to requesting the content info itself.
						String code;
						// On a failed list request, the content info is fetched again for the
						// list's current item. It falls back to the activity's own code when no
						// code can be read.
						if (data != null) {
							CNRecommanedVod recomposedVod = apiClient.parseRecommendedVod(data);
							if (recomposedVod != null) {
								CNVodInfo currentInfo = recomposedVod
										.getCurrentInfo();

								try {
									code = currentInfo.getContentCode();
								} catch (Exception e) {
									e.printStackTrace();
									code = null;
								}

								if (code == null) {
									code = contentCode;
								}
							} else {
								code = contentCode;
							}
						} else {
							code = contentCode;
						}
						requestContentInfo2(1000, contentType, code);
						break;
					}

					default:
						break;
					}
				}
			}
		};

		checkContentListener = new OnCheckContentListener() {
			@Override
			public void onCheckContent(ImageView nextImage) {
				Logger.debug(">> onCheckContent()");

				if (contentInfo == null) {
					return;
				}

				nextContentImage = nextImage;

				if (contentInfo instanceof CNClipInfo) {
					requestClipsOrigin();
				} else if (contentInfo instanceof CNVodInfo
						|| contentType == 7) {

					// With a playlist, only the next entry in the list is prepared.
					int arrayCount = getPlaylistSize();

					// With a playlist, only the next entry is prepared, and the last entry
					// prepares nothing. Without a playlist, the next episode is requested from the
					// server.
					if (arrayCount > 0) {
						int nextIndex = getPlaylistIndex() + 1;

						if (nextIndex < arrayCount) {
							CNVodInfo tempInfo = getPlaylistItem(nextIndex);
							if (tempInfo != null) {
								nextVodInfo = tempInfo;
								playerLayout.hideOverlays();
								// The next item's adult lock is applied before its image is
								// loaded, so the lock view covers it.
								if (isAdultLocked()) {
									playerLayout.getPlayerData()
											.setLocked(true);
									playerLayout.showLockView();
								} else {
									playerLayout.getPlayerData()
											.setLocked(false);
								}

								if (nextContentImage != null) {
									Logger.debug("-- setup the next content image!");
									ImageLoader.displayImage(
											nextVodInfo.getImageUrl(),
											nextContentImage, false);
								}
							}
						}
					} else {
						requestNextVod((CNVodInfo) contentInfo);
					}
				}
			}
		};
		buttonClickListener = new OnButtonClickListener() {
			@Override
			public void onClick(View v) {
				Logger.debug(">> OnButtonClickListener::onClick() view's id : "
						+ v.getId());

				switch (v.getId()) {
				case R.id.btn_quality_270:
				case R.id.btn_quality_360:
				case R.id.btn_quality_480:
				case R.id.btn_quality_540:
				case R.id.btn_quality_720:
				case R.id.player_quality_btn_hd:
				case R.id.player_quality_btn_high:
				case R.id.player_quality_btn_low:
				case R.id.player_quality_btn_low_270:
				case R.id.player_quality_btn_mobile:
				case R.id.player_quality_btn_normal: {
					String quality = (String) v.getTag();
					playerController.changeQuality(quality);
					logPageView(true, "/more/res");
					AnalyticsTracker.sendClickLog(contentType, contentCode + "/PL00007");
					break;
				}

				case R.id.btn_quality_1080:
				case R.id.player_quality_btn_fullhd: {
					String quality = (String) v.getTag();
					String payType = PrefUtil.getString("PREF_USER_PAY_TYPE");

					// Without a paid plan the 1080p purchase suggestion is shown instead.
					if (contentType == 3) {
						playerController.changeQuality(quality);
						logPageView(true, "/more/res");
					} else if (!TextUtils.isEmpty(payType)
							&& !payType.equals("nomal")) {
						playerController.changeQuality(quality);
						logPageView(true, "/more/res");
					} else {
						pendingQualityCode = quality;
						showSuggest1080p();
					}

					AnalyticsTracker.sendClickLog(contentType, contentCode + "/PL00007");
					break;
				}

				case R.id.ll_call_consultant: {
					setOrderType(1);
					logPageView(true, "/callorder/" + contentCode);
					break;
				}
				case R.id.ll_call_outo_order: {
					setOrderType(0);
					logPageView(true, "/autoorder/" + contentCode);
					break;
				}
				case R.id.ll_go_shoppingmall: {
					setOrderType(2);
					logPageView(true, "/shoppingmall/" + contentCode);
					break;
				}
				case R.id.ll_go_shoppingmall_for_vod: {
					setOrderType(2);

					if (contentInfo != null
							&& contentInfo instanceof CNShoppingItem) {
						String channelCode = ((CNShoppingItem) contentInfo).getChannelCode();
						logPageView(true, "/shoppingmall/" + channelCode);
					}
					break;
				}

				case R.id.ll_skip_mid_roll_layout: {
					Logger.debug("<<<<<< CommertialBreak - SKIP Button pressed.");
					skipCommercialBreak();
					break;
				}

				case R.id.ll_skip_openning_layout: {
					if (openingSkipSec > 0) {
						playerLayout.getToolbarController()
								.seekToSecond(openingSkipSec);
						playerLayout.getToolbarController().applySeek();
					}
					openingSkipLayout.setVisibility(View.GONE);
					break;
				}

				case R.id.player_play_btn: {
					Logger.debug("-- cliked play/pause button. is playing? : "
							+ playerLayout.isPlaying());

					// Records the play state at the moment of the click, so a pause made by the
					// user is not undone by auto resume.
					doNotAutoResume = !playerLayout.isPlaying();
					logPageView(true, "/playpause");

					String hbLogCode = playerLayout.isPlaying() ? "/PL00001" : "/PL00002";
					AnalyticsTracker.sendClickLog(contentType, contentCode + hbLogCode);
					break;
				}

				case R.id.player_popup_btn: {
					logPageView(true, "/popup");
					AnalyticsTracker.sendClickLog(contentType, contentCode + "/PL00009");
					break;
				}

				case R.id.player_ratio_btn_full: {
					playerLayout.getPlayerData().setOriginalAspectRatio(false);
					playerLayout.applyAspectRatio();

					PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", false);
					logPageView(true, "/more/screenrate/full");
					break;
				}

				case R.id.player_ratio_btn_original: {
					playerLayout.getPlayerData().setOriginalAspectRatio(true);
					playerLayout.applyAspectRatio();

					PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);
					logPageView(true, "/more/screenrate/original");
					break;
				}

				case R.id.player_rew_btn:
				case R.id.player_ff_btn: {
					logPageView(true, "/sectionskip");
					AnalyticsTracker.sendClickLog(contentType, contentCode + "/PL00003");
					break;
				}

				case R.id.player_search_btn: {
					moveToSearchActivity();
					logPageView(true, "/search");
					break;
				}

				case R.id.download: {
					download();
					break;
				}

				case R.id.fan_registration: {
					toggleFanRegistration2(true);
					logPageView(true, "/fan");
					break;
				}

				case R.id.full_next_btn: {
					// With a playlist, only the next entry in the list is played.
					int arrayCount = getPlaylistSize();
					// At the end of the playlist this does nothing. Without a playlist, the
					// episode code comes first, then the movie code, then the player's next code.
					// If none is found it returns early and the click log is skipped.
					if (arrayCount > 0) {
						int nextIndex = getPlaylistIndex() + 1;
						if (nextIndex < arrayCount) {
							playVodAt(nextIndex);
						}
					} else {
						String nextCode = null;
						int nextContentType = 2;

						if (contentType == 3 && vodInfo != null) {
							nextCode = vodInfo.getEpisodeCode();
							if (nextCode == null) {
								nextCode = vodInfo.getMovieCode();
							} else {
								nextContentType = 1;
							}
						} else {
							if (contentType == 1 && nextVodInfo != null) {
								nextCode = nextVodInfo.getEpisodeCode();
							}
							nextContentType = 1;
						}

						if (TextUtils.isEmpty(nextCode)
								&& playerLayout != null
								&& playerLayout.getPlayerData() != null) {
							nextCode = playerLayout.getPlayerData()
									.getNextContentCode();
						}

						if (TextUtils.isEmpty(nextCode)) {
							Logger.debug("-- strNewContentCode is null");
							return;
						}

						changePlayingContent2(nextContentType, nextCode,
								true, true);

						// Next is disabled until the new content loads, which blocks repeated
						// taps.
						playerLayout.getToolbarController()
								.setNextEnabled(false);
					}

					AnalyticsTracker.sendClickLog(contentType, contentCode + "/PL00020");
					break;
				}

				case R.id.goto_buy_product: {
					// While an ad is playing, the button opens the current ad's click link and
					// returns, skipping the pre-roll link and the reset below.
					if (adBucket != null && adPlayerLayout.isPlaying()) {
						try {
							int playedPreRollIndex = adBucket.getPlayedPreRollIndex();
							CNMezzoADInfoDetail detail = (CNMezzoADInfoDetail) adBucket.getADInfo()
									.getMidAD().get(playedPreRollIndex);

							if (detail != null && detail.getClickAPI() != null
									&& !TextUtils.isEmpty(detail.getClickAPI())) {
								Logger.debug("<<<<<< Move To AD PAGE: "
										+ detail.getClickAPI());
								String clickAPI = detail.getClickAPI();
								ContentLauncher.openLink(CNKidsPlayerActivity.this, clickAPI);
							}
						} catch (Exception e) {
							Logger.error(e.getMessage());
						}
						return;
					}

					openPreRollLink();
					logPageView(true, "/prerolllink");
					break;
				}

				case R.id.info: {
					moveToBeginnerGuide();
					logPageView(true, "/more/guide");
					break;
				}

				case R.id.my_channel_registration: {
					toggleFavoriteRegistration2(true);
					logPageView(true, "/mychannel");
					break;
				}

				case R.id.open_tv_auth_button: {
					moveToMyCatchOnTv();
					break;
				}

				case R.id.player_back_btn: {
					if (playerLayout.getPlayerData().getViewMode() != PlayerData.ViewMode.POPUPVIEW) {
						// After the mobile network notice, back exits the whole app and marks the
						// notice as seen. The back button does nothing in popup view.
						if (mobileNetworkNoticeShown) {
							PrefUtil.putBoolean(
									"PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE",
									true);
							((CNApplication) getApplication())
									.exitApp();
						} else {
							onBackPressed();
						}
					}
					break;
				}

				case R.id.player_buy_or_login_btn: {
					try {
						if (playerLayout != null) {
							playerLayout.pause();
						}

						if (adPlayerLayout != null) {
							adPlayerLayout.pause();
						}
					} catch (Exception e) {
						PlayerLog.error(e.getMessage());
					}

					if (LoginManager.isLoggedIn()) {
						String purchaseType = contentType == 2 ? "buy_vod" : "buy_vodList";
						moveToBillingActivity(true, purchaseType, 1018);
						logPageView(true, "/purchase");
						break;
					}

					moveToLogin();
					AnalyticsTracker.sendClickLog(contentType, contentCode
							+ "/PL00018");
					break;
				}

				case R.id.player_lock_btn: {
					screenLocked = true;
					if (tvingTalkArea.isShown()) {
						hideTvingTalkArea();
					}

					logPageView(true, "/lock");
					break;
				}

				case R.id.player_more_btn: {
					logPageView(true, "/more");
					break;
				}

				case R.id.player_switch_btn: {
					Logger.debug("-- player_switch_btn");
					if (coverContainer != null
							&& coverContainer.getVisibility() == View.VISIBLE) {
						// Rotation is ignored while a cover is showing.
						return;
					}

					logPageView(true, "/rotate");

					toggleOrientation2();

					if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
						AnalyticsTracker.sendClickLog(contentType, contentCode
								+ "/PL00008");
					}
					break;
				}

				case R.id.player_tving_talk: {
					Logger.debug("-- player_tving_talk");

					purchaseWithCode(playerLayout.getPlayerData().getCurrentCode());

					playerLayout.hideOverlays();
					showTvingTalkArea();

					AnalyticsTracker.sendTalkLog(contentType, TextUtils
							.isEmpty(contentCode) ? "" : contentCode);
					break;
				}

				case R.id.player_unlock: {
					screenLocked = false;
					break;
				}

				case R.id.share: {
					shareContent();
					break;
				}

				case R.id.tving_talk_toggle: {
					toggleTvingTalkNotice();
					logPageView(true, "/more/talktoggle");
					AnalyticsTracker.sendClickLog(contentType, contentCode + "/PL00011");
					break;
				}

				default:
					break;
				}

				// Runs after every handled click. The early returns above skip it.
				ViewUtil.getInstance().reset();
			}
		};
		seekBarListener = new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				Logger.debug(">> onStopTrackingTouch()");

				logPageView(true, "/seeking");

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {

				// Hide the opening-skip panel once the position passes the skip point.
				if (progress > openingSkipSec - 5
						&& openingSkipLayout.getVisibility() == View.VISIBLE) {
					hideInfoPanel();
				}

				// Shows the info panel whenever the toolbar is hidden and the opening-skip panel
				// is gone, but only for VOD content.
				if (openingSkipLayout.getVisibility() != View.VISIBLE && isVodContent()
						&& !playerLayout.isToolbarVisible()) {
					showInfoPanel();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}
		};
		radioModeListener = new OnRadioModeListener() {
			@Override
			public boolean onRadioModeWillBeChanged(boolean enabled, String code) {
				Logger.debug(">> onRadioModeWillBeChanged() " + enabled);

				// Radio mode cannot be turned on for DRM content. Returning false there leaves the
				// mode unchanged.
				if (enabled && playerLayout.isDrmContent()) {
					showRadioModeEnableDialog();
					return false;
				}

				toggleRadioMode2(enabled, code);
				logPageView(true, "/radio");
				return true;
			}
		};
		timeShiftListener = new OnTimeShiftListener() {
			@Override
			public void onTimeShiftModeWillBeChanged(boolean enable) {
				Logger.debug(">> onTimeShiftModeWillBeChanged() " + enable);

				if (enable) {
					startTimeShift();
				} else {
					showTimeShiftEndDialog();
				}
			}

			@Override
			public void onTimeShiftSeekComplete(Date moveTo, int changedProgress) {
				Logger.debug(">> onTimeShiftSeekComplete()");
				Logger.debug("++ moveTo : " + moveTo);
				Logger.debug("++ changedProgress : " + changedProgress);

				StringBuffer buffer = new StringBuffer();

				// The Korean pattern gives the target clock time with a 1-24 hour (kk).
				SimpleDateFormat formatter = new SimpleDateFormat(
						"kk시mm분ss초로 이동", Locale.KOREA);

				buffer.append(formatter.format(moveTo));
				buffer.append("\n(");

				if (changedProgress < 0) {
					buffer.append('-');
				}

				// The shift arrives in milliseconds. It is cut to whole seconds before abs, and
				// the sign is written separately: -90500 becomes "-" then 90 seconds.
				buffer.append(DateFormatter.formatTime((long) Math.abs(changedProgress / 1000)));
				buffer.append(')');

				String message = buffer.toString();
				buffer.delete(0, buffer.length());

				TimeShiftDialog.create(
						CNKidsPlayerActivity.this, message).show();
			}

			@Override
			public void onTimeShiftMessage(String message) {
				Logger.debug(">> onTimeShiftMessage() " + message);

				TimeShiftDialog.create(
						CNKidsPlayerActivity.this, message).show();
			}
		};
		gestureListener = new OnSwipeListener() {
			@Override
			public void onLeftToRightSwipe(PlayerData.SideMenuType sideMenuType) {

				Logger.debug(">> onLeftToRightSwipe() " + sideMenuType);

				if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
					showSideMenu(sideMenuType);
				}
			}

			@Override
			public void onRightToLeftSwipe(PlayerData.SideMenuType sideMenuType) {
				Logger.debug(">> onRightToLeftSwipe() " + sideMenuType);
				if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
						&& playerLayout.getPlayerData().getViewMode() != PlayerData.ViewMode.MINIVIEW) {

					// Swiping from right to left shows no side menu for blocked content, or in
					// portrait or mini view.
					if (isContentBlocked(contentInfo)) {
						Logger.debug("2017.02.03 GSY Block Right Fragment on Swipe");
					} else {
						showSideMenu(sideMenuType);
					}
				}
			}

			@Override
			public boolean onSingleTap(PlayerData.ViewMode viewMode) {
				boolean isHandled = false;

				if (viewMode == PlayerData.ViewMode.FULLVIEW) {
					if (tvingTalkNotice != null) {
						tvingTalkNotice.hide();
					}

					// A tap in full view closes the talk area and counts as handled, but the
					// center menu is still shown.
					if (tvingTalkArea != null
							&& tvingTalkArea.isShown()) {
						hideTvingTalkArea();

						isHandled = true;
					}

					showSideMenu(PlayerData.SideMenuType.CENTER);
				}

				return isHandled;
			}
		};
		channelSelectedListener = new CNVerticalSelector.SelectedListener() {
			@Override
			public void onItemSelected(int lastSelectedIndex, int newIndex,
					CNVerticalSelector.Item item) {

				// Picking the channel that is already selected does nothing.
				if (newIndex == lastSelectedIndex) {
					return;
				}

				Object data = item.getTag();

				if (data != null && data instanceof CNChannelInfo) {
					CNChannelInfo channelInfo = (CNChannelInfo) data;

					// The permission check runs on the program or movie on air, if any.
					CNBaseContentInfo content;

					// An adult channel is checked as the channel itself, never as the program on
					// air.
					if (!channelInfo.isForAdult()) {
						if (channelInfo.getProgramInfo() != null) {
							content = channelInfo.getProgramInfo();
						} else if (channelInfo.getMovieInfo() != null) {
							content = channelInfo.getMovieInfo();
						} else {
							content = channelInfo;
						}
					} else {
						content = channelInfo;
					}

					if (checkPlayPermission(content, 0)) {
						changePlayingContentKeepingRights(0, channelInfo.getChannelCode(), new boolean[]{true, false, false});
					} else {
						channelSelector.setSelectedItemIndex(newIndex);
					}

					logPageView(true, "/zapping");
				}
			}
		};
		clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.btn_back_to_hello_tv_mini:
				case R.id.btn_back_to_hello_tv_full: {
					back2HelloTvApp2();
					break;
				}
				case R.id.tving_talk_notice: {
					showTvingTalkArea();
					break;
				}
				default:
					break;
				}
			}
		};

		toolbarVisibilityListener = new OnToolbarVisibilityListener() {
			@Override
			public void onToolbarVisibilityChange(boolean visible) {
				PlayerData playerData = playerLayout.getPlayerData();

				if (playerData != null) {
					if (visible) {
						showControls();
						hideInfoPanel();
					} else {
						if (adPlayerLayout != null
								&& adPlayerLayout.isPlaying()) {
							hideControls(adPlayerLayout);
						} else {
							hideControls(playerLayout);
						}

						showInfoPanel();
					}
				}

				Logger.debug(">> onToolbarVisibilityChange() " + visible);

				// playerData is not checked for null on this path, unlike above.
				if (fromHelloTv) {
					if (playerData.getViewMode() == PlayerData.ViewMode.FULLVIEW) {
						Logger.debug("-- UI_TYPE.FULLVIEW");
						if (visible) {
							showHelloTvButtonInFullView2(true);
						} else {
							hideHelloTvButtonInFullView2(true);
						}
					}
				}
			}
		};
		streamingListener = new PlayerController.StreamingListener() {

			@Override
			public void onReceiveStreamingInfo(int requestType, String objectID,
					CNStreamingInfo streamingInfo) {
				Logger.debug(">> onReceiveStreamingInfo()");

				// Request type 50 (logged as the next-scheduled streaming info) and null info
				// update nothing; they only write the log below.
				if (streamingInfo != null && requestType != 50) {
					if (contentInfo != null) {
						contentInfo.setMultiDrmYN(streamingInfo.isMultiDrmYN());
					}

					if (streamingInfo != null && streamingInfo
							.isPlayListContent()) {
						initPlayListAdPlayer3();
					}

					// The content player is rebuilt when the current one is blocked or missing,
					// before any toolbar work that needs playerLayout.
					if (isBlocked() || playerLayout == null) {
						changeContentPlayer3(false);
					}

					if (coverContainer != null
							&& coverContainer.getVisibility() == View.VISIBLE) {
						coverContainer.setVisibility(View.GONE);
					}

					setToolbarVisibility(View.VISIBLE);

					try {
						if (contentInfo instanceof CNChannelInfo) {
							String videoType = streamingInfo.getContentType();
							String resultCode = streamingInfo.getResultCode();
							if (!TextUtils.isEmpty(videoType)
									&& !TextUtils.isEmpty(resultCode)
									&& videoType.equals("PREVIEW")
									&& (resultCode.equals("100") || resultCode.equals("150"))) {
								String channelCode = ((CNChannelInfo) contentInfo)
										.getChannelCode();

								if (!TextUtils.isEmpty(channelCode)
										&& CNApplication.isRestrictedChannel(channelCode)
										&& !contentInfo.isFree()) {
									showCoverImage(null, false);
								}
							}
						}
					} catch (Exception e) {
						PlayerLog.error(e.getMessage());
					}

					ToolbarController toolbarController = playerLayout
							.getToolbarController();

					String strDownloadableCode = streamingInfo
							.getDownloadableCode();
					Logger.debug("strDownloadableCode : " + strDownloadableCode);
					// Download code "1" is a direct download. Code "2" offers the purchase of a
					// download product, but only for paid (non-FREE) movies whose result code is
					// "000". Other values hide the button.
					if ("1".equals(strDownloadableCode)
							&& (contentInfo instanceof CNMovieInfo)) {
						toolbarController.setDownloadVisibility(View.VISIBLE);
						toolbarController.setDownloadText(getString(R.string.player_download));
					} else if ("2".equals(strDownloadableCode)
							&& !"FREE".equals(streamingInfo.getAuthType())
							&& "000".equals(streamingInfo.getResultCode())
							&& (contentInfo instanceof CNMovieInfo)) {
						toolbarController.setDownloadVisibility(View.VISIBLE);
						toolbarController
								.setDownloadText(getString(R.string.buy_download_product));
					} else {
						toolbarController.setDownloadVisibility(View.GONE);
					}

					if (miniController != null
							&& miniController.isAdded()) {
						miniController.updateStreamingInfo(streamingInfo);
					}

					// For live channels the shopping schedule is requested once streaming info
					// arrives. The ContentApi is created on first use.
					if (contentType == 0 && requestShoppingSchedule) {
						if (contentApi == null) {
							contentApi = new ContentApi(
									CNKidsPlayerActivity.this.getApplicationContext(),
									resultCallback);
						}
						contentApi.request(1012, contentCode, null);
					}
					return;
				}

				Logger.debug(new StringBuilder()
						.append(">> CNPlayerActivity.onReceiveStreamingInfo ")
						.append(streamingInfo == null ? "INFO IS NULL"
								: " nReqID == REQ_NEXT_SCHEDULED_STREAMING_INFO")
						.toString());
			}

			@Override
			public void onError(String error, String msg) {
				Logger.error(">> onError() " + error + ", " + msg);

				if (playerLayout != null) {
					playerLayout.stop();
				}

				if (adBar != null && adBadgeLayout != null) {
					adBar.setVisibility(View.GONE);
					adBadgeLayout.setVisibility(View.GONE);
				}

				if (contentInfo instanceof CNChannelInfo) {
					showCoverResource(R.drawable.img_no_movie_default, false);
				} else {
					showCoverImage(coverImageUrl, false);
				}

				if (coverContainer != null) {
					coverContainer.setVisibility(View.VISIBLE);
				}

				channelCoverShown = false;

				// If the play check fails, it has already taken care of the user, so no error
				// dialog follows.
				if (!checkPlayPermission(contentInfo, 0)) {
					return;
				}

				// Errors 050 and 051 lead to a purchase offer. DRM content gets the DRM purchase
				// text instead of the server message.
				if (!"050".equals(error) && !"051".equals(error)) {
					if ("010".equals(error)) {
						if (contentInfo.isForAdult()) {
							showAdultLoginDialog();
						} else {
							showLoginRequiredDialog();
						}
					} else if ("060".equals(error)) {
						showRestrictedDialog();
					} else if ("err_cast_unable".equals(error)) {
						showCastUnableDialog(msg);
					} else if ("err_cast_able_but_no_permission".equals(error)) {
						showPurchaseDialog(msg);
					} else if ("err_cast_able_but_need_login".equals(error)) {
						if (contentInfo.isForAdult()) {
							showAdultLoginDialog();
						} else {
							showLoginRequiredDialog();
						}
					} else if ("err_play_drm_on_rooted_device".equals(error)) {
						showErrorCodeDialog(-54851, msg);
					} else {
						showMessage(msg);
					}
				} else {
					String errorMsg = contentInfo.isDRM() ? getString(R.string.drm_suggest_purchase)
							: msg;
					showPurchaseDialog(errorMsg);
				}
			}

			@Override
			public void onStreamingStart(String strAuthType, boolean showAsDialog) {
				Logger.debug(">> onStreamingStart()");

				// A new stream starting always clears the "do not resume" state set by a pause or
				// a finished stream.
				doNotAutoResume = false;

				try {
					if (adPlayerLayout != null) {
						// Any ad still playing is stopped once the main stream starts.
						adPlayerLayout.stop();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The fan icon follows the channel's current program for live content. Content
				// type 6 shows no fan state in landscape.
				if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && contentInfo != null) {
					CNBaseContentInfo fanContentInfo = null;
					if (contentType == 0) {
						if (contentInfo instanceof CNVodInfo) {
							fanContentInfo = contentInfo;
						} else if (contentInfo instanceof CNChannelInfo) {
							try {
								fanContentInfo = ((CNChannelInfo) contentInfo)
										.getIncludingContent();
							} catch (Exception e) {
								Logger.error(e.getMessage());
								fanContentInfo = contentInfo;
							}
						} else {
							fanContentInfo = contentInfo;
						}
					} else if (contentType != 6) {
						fanContentInfo = contentInfo;
					}

					if (fanContentInfo != null) {
						changeFanIconInPlayer2(fanContentInfo.isFanContent());
					}
				}

				if (contentType == 0) {
					// Content type 0 is treated as a channel here, so contentInfo must be a
					// CNChannelInfo for that type.
					CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
					changeMyChannelIconInPlayer2(channelInfo.isFavorite());

					CNVodInfo includingContent = channelInfo.getIncludingContent();
					if (includingContent != null) {
						changeFanIconInPlayer2(includingContent.isFanContent());
					}
				} else {
					changeFanIconInPlayer2(contentInfo.isFanContent());
				}

				if (strAuthType != null) {
					if (showAsDialog) {
						showMsgBoxWithText(CNKidsPlayerActivity.this, -1, 0,
								strAuthType, "확인", "");
					} else {
						showToast3(strAuthType);
					}
				}

				Logger.debug("now local playing... add window flags!");
				addWindowFlags();

				// One-shot request. Time shift starts on the first play after it was asked for,
				// and the flag is always cleared.
				if (startTimeShiftOnPlay) {
					startTimeShift();
				}

				startTimeShiftOnPlay = false;

				if (playTimeCheckOff) {
					playerLayout.getPlayerData().setPlayTimeCheck(false);
				} else {
					playerLayout.getPlayerData().setPlayTimeCheck(true);
				}

				// Kids play-time limit, in minutes.
				int kidsModePayMinute = PrefUtil.getInt("PREF_KIDS_PLAY_TIME", 0);

				// Zero, the default when the preference is unset, turns the limit off.
				if (kidsModePayMinute > 0 && playTimeTimer == null) {
					TimeLimitTask task = new TimeLimitTask();

					playTimeTimer = new Timer();
					// Starts the kids play-time limit once per activity, because it only runs
					// while playTimeTimer is null. The preference is in minutes and Timer wants
					// milliseconds: a 30-minute limit gives 30 * 1000 * 60 = 1,800,000 ms.
					playTimeTimer.schedule(task, kidsModePayMinute * 1000 * 60);
				}

				if (isVodContent()) {
					openingSkipSec = ((CNVodInfo) contentInfo).getSkipSec();
					openingSkipLayout.setTag(Integer.valueOf(openingSkipSec));
				}

				if (playerLayout.isToolbarVisible()) {
					showControls();
					hideInfoPanel();
				} else {
					hideControls(playerLayout);
					showInfoPanel();
				}

				if (adBadgeLayout != null) {
					adBadgeLayout.setVisibility(View.GONE);
				}

				if (playerLayout.getPlayerData() != null
						&& playerLayout.getPlayerData().getPlaybackType() == PlayerData.PlaybackType.AD
						&& playerLayout.getPlayerData().isAdBadgeEnabled()) {
					// The ad badge stays hidden while a cast session is active.
					if (castManager != null
							&& (castManager == null || castManager.getCastSession() != null)) {
						adBadgeLayout.setVisibility(View.GONE);
					} else if (adBadgeLayout.getVisibility() != View.VISIBLE) {
						adBadgeLayout.setVisibility(View.VISIBLE);
						adBadgeLayout.bringToFront();
					}
				}

				if (coverContainer != null
						&& coverContainer.getVisibility() == View.VISIBLE) {
					coverContainer.setVisibility(View.GONE);
				}
			}

			@Override
			public void onStreamingComplete(String type) {
				Logger.debug(">> onStreamingComplete() " + type);

				screenLocked = false;

				Logger.debug(">>> CNPlayerActivity.onStreamingComplete ( " + type
						+ " )");

				boolean toolbarFinish;

				// A finished ad never moves the content along. Only real content ends decide what
				// plays next.
				if (!"AD".equals(type)) {
					doNotAutoResume = true;

					// With no next VOD, or after a preview, the list continues in portrait.
					// Without a list the end view is shown. In landscape, full content moves on
					// through the playlist unless the play-time check is off.
					if (nextVodInfo == null || "PREVIEW".equals(type)) {
						if (!finished) {
							if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
								if (getPlaylistSize() > 0) {
									playNextContent();
									toolbarFinish = false;
								} else {
									if (type != null && "VOD".equals(type)) {
										playerLayout.showVodEndView();
									} else {
										playerLayout.showEndView();
									}

									if (contentInfo instanceof CNChannelInfo
											&& "PREVIEW".equals(type)) {
										// The cover URL of a channel preview is dropped after it
										// ends, so later covers fall back to the default image.
										coverImageUrl = null;
									}

									toolbarFinish = true;
								}
							} else if (!"PREVIEW".equals(type)) {
								if (!playTimeCheckOff) {
									CNStreamingInfo streamingInfo = playerController.getStreamingInfo();

									if (CNApplication.isPlayListChannel(contentCode)
											&& streamingInfo != null) {
										streamingInfo.isPlayListContent();
									}

									if (getPlaylistSize() > 0) {
										playNextContent();
									}
								}
								toolbarFinish = false;
							} else {
								playerLayout.showEndView();
								toolbarFinish = true;
							}
						} else {
							toolbarFinish = true;
						}
					} else {
						// A known next VOD plays right away, from the playlist if there is one,
						// otherwise by its content code.
						if (getPlaylistSize() > 0) {
							playNextContent();
						} else {
							changePlayingContent2(1,
									nextVodInfo.getContentCode(), true, true);
						}
						toolbarFinish = false;
					}
				} else {
					toolbarFinish = false;
				}

				if (playerLayout.getPlayerData() != null
						&& playerLayout.getPlayerData().getPlaybackType() == PlayerData.PlaybackType.AD
						&& adBadgeLayout.getVisibility() == View.VISIBLE) {
					adBadgeLayout.setVisibility(View.GONE);
				}

				// The toolbar is forced visible only when playback ended on an end view.
				if (toolbarFinish && playerLayout != null) {
					ToolbarController toolbarController = playerLayout
							.getToolbarController();

					if (toolbarController != null) {
						toolbarController.setVisible(true, false, true);
					}
				}
			}

			@Override
			public void onLiveProgramUpdate() {
				Logger.debug(">>> onLiveProgramUpdate()");

				CNStreamingInfo streamingInfo = playerController.getStreamingInfo();

				// Playlist channels have no program schedule, so the next program is requested
				// only for normal live streams.
				if (streamingInfo != null && !streamingInfo.isPlayListContent()) {
					requestNextContent(contentCode);
				}
			}

			@Override
			public void onLiveProgramEnd() {
				Logger.debug(">>> onLiveProgramEnd()");

				// A channel info fetched ahead of time is used when the program ends. Without one,
				// the channel info is fetched again. Either way the pending info is used only
				// once.
				if (pendingChannelInfo != null) {
					contentInfo = pendingChannelInfo;

					if (canPlayContent(contentInfo)) {
						updateContentInfoUi2();
					} else if (playerLayout.isPlaying()) {
						playerLayout.stop();
					}
				} else {
					requestContentInfo2(1002, contentType, contentCode);
				}

				pendingChannelInfo = null;
			}

			@Override
			public void onUpdateCastInfo(String url) {
				if (FeatureConfig.CAST_INFO_UPDATE && contentType != 7) {
					updateCurrentInfoCastV32(url);
				}
			}
		};

		downloadListener = new DownloadManager.DownloadListener() {
			@Override
			public void onDownloadError(CNDownloadItem item, int err, String msg) {
				Logger.error(">> onDownloadError() " + err);

				// Download messages are shown only while this screen has focus. Error -110 gets a
				// dialog instead of a toast.
				if (hasWindowFocus()) {
					if (err == -110) {
						showNextTimeDialog(msg);
						return;
					}
					Toast.makeText(CNKidsPlayerActivity.this, msg,
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onDownloadStart(CNDownloadItem item) {
				if (hasWindowFocus()) {
					Toast.makeText(CNKidsPlayerActivity.this,
							R.string.download_start, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onDownloadProgress(CNDownloadItem item, int percent) {

			}

			@Override
			public void onDownloadPause(CNDownloadItem item) {

			}

			@Override
			public void onDownloadComplete(CNDownloadItem item) {

			}

			@Override
			public void onDownloadCancel(CNDownloadItem item) {

			}
		};

		castMetadataListener = new CastMetadataListener() {
			@Override
			public void onMetadataChanged(MediaInfo info) {
				Logger.debug(">> onMetadataChanged()");
				if (info == null) {
					Logger.error("MediaInfo instance is null");
					return;
				}

				// Content cast from elsewhere reopens this screen with the cast parameters.
				if (!isAlreadyCastingContent(contentCode, info)) {
					String strParam = info.h()
							.toString();
					Intent intent = new Intent();
					intent.putExtra("com.dravomex.castlib.castsendertargetactivityparam",
							strParam);
					onNewIntent(intent);
				}
			}
		};

		playListAdListener = new PlayerController.StreamingListener() {
			@Override
			public void onError(String error, String msg) {
				Logger.debug(">> playList Ad Error : " + error + ", " + msg);

				writeAdLog("playList Ad Error");

				// An ad error is treated like a finished ad, so the break moves on or the main
				// content resumes.
				onStreamingComplete(null);

				// Clears the countdown so the next break does not add onto what this one left
				// over.
				adCountdown = 0;

				if (adBar != null && adBadgeLayout != null) {
					adBar.setVisibility(View.GONE);
					adBadgeLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onStreamingStart(String error, boolean showAsDialog) {
				Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming start ");

				if (adPlayerLayout != null) {
					try {
						adPlayerLayout.setLoadingVisibility(View.GONE);
					} catch (Exception e) {
						Logger.error(e.getMessage());
					}
				}

				if (adBucket == null) {
					Logger.debug("-- mPreRollInfo is null");
					return;
				}

				try {
					CNMezzoADInfo mezzoADInfo = adBucket.getADInfo();
					if (mezzoADInfo == null) {
						return;
					}

					ArrayList<CNMezzoADInfoDetail> array = mezzoADInfo
							.getMidAD();
					if (array == null || array.isEmpty()) {
						return;
					}

					// The ad shown now is picked by the bucket's played index. It is the same
					// index that onStreamingComplete advances.
					CNMezzoADInfoDetail pRollADInfo = array.get(adBucket.getPlayedPreRollIndex());

					// Remaining time covers every ad in the break.
					for (int i = 0; i < adBucket.getMaxPrerollIndex(); i++) {
						// Adds up the CM time of every ad in the break so the countdown covers the
						// whole break, not just the current ad. For ads of 15, 15 and 30 this adds
						// 60. This adds to the current adCountdown, so it relies on onError and
						// onStreamingComplete resetting it to 0 between breaks.
						adCountdown = adCountdown
								+ array.get(i).getCmTime();
					}

					if (pRollADInfo == null) {
						return;
					}

					String mezzoStartURI = pRollADInfo.getStartAPI();

					// adStartLogged keeps the start log to once per ad even if streaming start
					// fires again. It is cleared only after the end log has been sent.
					if (mezzoStartURI != null
							&& !TextUtils.isEmpty(mezzoStartURI) && !adStartLogged) {
						Logger.debug("<<<<< MezzoLog Start Api Send");
						adPlayerController.sendMezzoLog(mezzoStartURI);
						adStartLogged = true;
					}

					Logger.debug("<<<<<< Initiating Quator Log.");

					// Any earlier quartile timer is cancelled first, so only one MezzoLogCheckTask
					// ever polls the ad player.
					if (mezzoLogTimer != null) {
						mezzoLogTimer.purge();
						mezzoLogTimer.cancel();
						mezzoLogTimer = null;
					}

					boolean isPreAd;

					if (adBucket != null
							&& adBucket.getRollType() != null
							&& adBucket.getRollType().contains("pre")) {
						isPreAd = true;
					} else {
						isPreAd = false;
					}

					mezzoLogTimer = new Timer();
					MezzoLogCheckTask task = new MezzoLogCheckTask(pRollADInfo,
							adPlayerLayout, adPlayerController, isPreAd);

					// Checks the quartile logs every 250 ms from the start of the ad.
					mezzoLogTimer.scheduleAtFixedRate(task, 0L, 250L);

					int skipTime = pRollADInfo.getSkip();

					// One skip countdown lives for the whole break and ticks once a second. Later
					// ads in the same break only change its skip delay, so the remaining-time
					// count carries on.
					if (skipTimer == null) {
						skipTimer = new Timer();

						skipCountdownTask = new SkipCountdownTask(skipTime,
								adCountdown, isPreAd);

						skipTimer.scheduleAtFixedRate(skipCountdownTask, 0L, 1000L);
					} else if (skipCountdownTask != null) {
						skipCountdownTask.setSkipDelay(skipTime);
					}

					if (adPlayerLayout.isToolbarVisible()) {
						showControls();
					} else {
						hideControls(adPlayerLayout);
					}

					if (adBadgeLayout != null) {
						adBadgeLayout.setVisibility(View.GONE);
					}

					if (adPlayerLayout.getPlayerData() != null
							&& adPlayerLayout.getPlayerData().isAdBadgeEnabled()) {
						if (castManager != null
								&& (castManager == null || castManager.getCastSession() != null)) {
							adBadgeLayout.setVisibility(View.GONE);
						} else if (adBadgeLayout.getVisibility() != View.VISIBLE) {
							adBadgeLayout.setVisibility(View.VISIBLE);
							adBadgeLayout.bringToFront();
						}
					}

				} catch (Exception e) {
					Logger.error(e.getMessage());
				}

			}

			@Override
			public void onStreamingComplete(String method) {
				Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming CMPL "
						+ method);

				if (mezzoLogTimer != null) {
					mezzoLogTimer.purge();
					mezzoLogTimer.cancel();
					mezzoLogTimer = null;
				}

				adCountdown = 0;

				if (adBucket != null) {
					String mezzoEndURI;

					try {
						CNMezzoADInfo mezzoADInfo = adBucket.getADInfo();
						if (mezzoADInfo == null) {
							return;
						}

						ArrayList<CNMezzoADInfoDetail> array = mezzoADInfo
								.getMidAD();
						if (array == null || array.isEmpty()) {
							return;
						}

						CNMezzoADInfoDetail pRollADInfo = array.get(adBucket.getPlayedPreRollIndex());

						if (pRollADInfo == null) {
							return;
						}

						mezzoEndURI = pRollADInfo.getEndAPI();
					} catch (Exception e) {
						e.printStackTrace();
						mezzoEndURI = null;
					}

					if (mezzoEndURI != null
							&& !TextUtils.isEmpty(mezzoEndURI)) {
						Logger.debug("<<<<< MezzoLog End Api Send");
						if (adPlayerController != null) {
							adPlayerController.sendMezzoLog(mezzoEndURI);
						}

						adStartLogged = false;
					} else {
						Logger.debug("<<<<<< Mezzo Log URI is NULL. Do nothing.");
					}

					int nIndex = adBucket.getPlayedPreRollIndex();
					int nMaxIndex = adBucket.getMaxPrerollIndex();

					// The ad overlay goes away once the last ad of the break has played.
					if (skipTimer != null && nIndex == nMaxIndex - 1) {
						skipTimer.purge();
						skipTimer.cancel();
						skipTimer = null;

						if (adBar != null) {
							adBar.setVisibility(View.GONE);
						}

						if (adLabelText != null) {
							adLabelText.setVisibility(View.GONE);
						}

						if (adNumText != null) {
							adNumText.setVisibility(View.GONE);
						}

						if (adBadgeLayout != null) {
							adBadgeLayout.setVisibility(View.GONE);
						}

						if (adBar != null) {
							adBar.setClickable(false);
						}
					}

					Logger.debug("<<<<<< MEZZO PLAYED : "
							+ adBucket.getPlayedPreRollIndex());

					// If the bucket moves on to another ad, that ad is played and the main content
					// stays paused. Only when the bucket is used up is it dropped and the content
					// resumed.
					if (adBucket.increasePreRollIndex()) {
						Logger.debug("<<<<<< MEZZO WILL BE PLAYED : "
								+ adBucket.getPlayedPreRollIndex());

						if (adPlayerController != null) {
							adPlayerController.playAd(adBucket);
						}

						return;
					}

					adBucket = null;
				}

				resumeMainContent(false);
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
			public void onUpdateCastInfo(String url) {
				Logger.debug("<<<<<< COMMERTIAL BREAK UPDATE CURRENT INFO CMPL.");
			}

			@Override
			public void onReceiveStreamingInfo(int requestType, String objectID,
					CNStreamingInfo streamingInfo) {

			}
		};

		adBucketCallback = new AdBucketCallback() {

			@Override
			public void onAdBucketReceived(CNMezzoADBucket mezzoBucket) {
				// The bucket is kept even when commercials are blocked, so later steps can still
				// read it.
				adBucket = mezzoBucket;

				long midInterval = 0L;
				long preInterval;

				// Missing streaming info counts as an interval of 0 rather than failing.
				try {
					preInterval = playerController.getStreamingInfo()
							.getAd_preInterval();
				} catch (Exception e) {
					e.printStackTrace();
					preInterval = 0L;
				}

				try {
					midInterval = playerController.getStreamingInfo()
							.getAd_midInterval();
				} catch (Exception e) {
					e.printStackTrace();
				}

				Logger.debug("++ playList Ad Interval = " + preInterval + ", "
						+ midInterval);

				writeAdLog("playList Ad preRollInterval = "
						+ preInterval + ", midRollInterval = "
						+ midInterval);

				// The commercial schedule starts only while commercial tasks are not blocked.
				if (!commercialTaskBlocked) {
					startCommercialTask(preInterval, midInterval);
				}
			}
		};

		commercialHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				switch (msg.what) {
				// These cases follow the msg* codes set in the constructor: 0 and 1 play an ad, 2
				// resumes the content, 3 and 4 start or end a break.
				case 0:
					playCommercial(true);
					break;
				case 1:
					playCommercial(false);
					break;
				case 2:
					resumeMainContent(false);
					break;
				case 3:
					startCommercialBreak(true);
					break;
				case 4:
					startCommercialBreak(false);
					break;
				default:
					break;
				}
			}
		};

		devModeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String buildNumber = (String) msg.obj;
				checkDevMode(buildNumber);
			}
		};

		adPlayer = adBucketCallback;
		messageHandler = devModeHandler;
		uiHandler = commercialHandler;

		kidsListListener = new KidsPlayerFragment.KidsListListener() {
			@Override
			public void toggleListPanel() {
				if (mamaTvPanel.getVisibility() == View.VISIBLE) {
					mamaTvPanel.setVisibility(View.GONE);
				} else {
					mamaTvPanel.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onMamaTvRegistered(boolean reload) {
				if (reload) {
					showMamaTvRegister();
					if (miniController != null
							&& miniController instanceof KidsPlayerFragment) {
						((KidsPlayerFragment) miniController).reloadMamaTv();
					}
					toggleListPanel();
					LocalBroadcastManager.getInstance(CNKidsPlayerActivity.this)
							.sendBroadcast(new Intent("LOCAL_BROADCAST_MAMA_TV_UPDATED"));
				}
			}

			@Override
			public void closeListPanel() {
				mamaTvPanel.setVisibility(View.GONE);
			}
		};

		mamaTvClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				switch (view.getId()) {
				case R.id.tv_add_mamatv: {
					if (miniController != null
							&& miniController instanceof KidsPlayerFragment) {
						if (LoginManager.isLoggedIn()) {
							KidsPlayerFragment fragment = (KidsPlayerFragment) miniController;

							ArrayList<CNVodInfo> list = fragment.getSelectedItems();
							int size = 0;
							if (list != null) {
								size = list.size();
							}

							// An empty selection shows the "not selected" notice. A selection with
							// unpurchased items asks for confirmation first.
							if (size > 0) {
								if (fragment.isAllPurchased(list)) {
									fragment.registerMamaTv();
								} else {
									confirmUnpurchasedItems(list,
											R.id.tv_add_mamatv);
								}
							} else {
								showMamaTvNotSelected();
							}
						} else {
							showLoginRequiredDialog();
						}
					}
					break;
				}
				case R.id.tv_select_play: {
					if (miniController != null
							&& miniController instanceof KidsPlayerFragment) {
						KidsPlayerFragment fragment = (KidsPlayerFragment) miniController;

						ArrayList<CNVodInfo> list = fragment.getSelectedItems();

						int size = 0;
						if (list != null) {
							size = list.size();
						}

						if (size > 0) {
							if (fragment.isAllPurchased(list)) {
								// Playback runs on a copy of the list, so later changes to the
								// selection do not change the playlist being played.
								vodList = (ArrayList<CNVodInfo>) list
										.clone();
								resetCover();
								playVodAt(0);
								EpisodeListAdapter adapter = fragment.getEpisodeAdapter();
								if (adapter != null) {
									adapter.setActionMode(2);
									adapter.setSelectable(false);
									adapter.notifyDataSetChanged();
									mamaTvPanel.setVisibility(View.GONE);
								}
							} else {
								confirmUnpurchasedItems(list,
										R.id.tv_select_play);
							}
						} else {
							showMamaTvNotSelected();
						}
					}
					break;
				}
				default:
					break;
				}

				ViewUtil.getInstance().reset();
			}
		};
	}
    private boolean fromCloudDvd;
    private boolean toggleEnabled;
    private View backToHelloTvFullButton;
    private String qualityCode;
    private boolean popupViewMode;
    private boolean playStarted;
    private boolean fromHelloTvApp;
    private boolean fromWatchOnApp;
    private boolean isShoppingChannel;
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;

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
	private TextView adLabelView;
	private TextView adNumView;
	private LinearLayout adTimerLayout;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		checkGooglePlayService();
		super.onCreate(savedInstanceState);

		Logger.debug(">> onCreate()");

		super.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		ImageLoader.init();

		if (Build.VERSION.SDK_INT >= 9) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build());
		}

		messageQueue = resultCallback;
		contentLoader = new BannerDataManager(getApplicationContext(), messageQueue);
		channelRequester = new FanDataRequest(getApplicationContext(), messageQueue);
		adHandler = new CNJsonParser();
		downloadManager = DownloadManager.getInstance();
		downloadManager.setListener(downloadListener);

		// Reads intent parameters before any view lookup; later steps rely on contentType,
		// contentCode, orientation and fromMyCatchOn being set here.
		handleIntentParams2();

		adContainer = (FrameLayout) findViewById(R.id.ll_player_container_base);
		playerContainer = (RelativeLayout) findViewById(R.id.ll_player_container);
		castMiniFrame = (FrameLayout) findViewById(R.id.fl_mini_player_bottom);
		adContainer2 = (FrameLayout) findViewById(R.id.fl_full_player_container);
		playListView = (CNPlayListLeftView) findViewById(R.id.play_list_left);
		relatedPlayListView = (CNPlayListRightView) findViewById(R.id.play_list_right);
		adContainer2.setVisibility(View.GONE);
		adLabelText = (TextView) findViewById(R.id.tv_ad_noti_text);
		adNumText = (TextView) findViewById(R.id.tv_ad_num_text);
		adBar = (LinearLayout) findViewById(R.id.ll_ad_noti_layout);
		adBadgeLayout = (LinearLayout) findViewById(R.id.goto_buy_product);
		adBadgeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonClickListener.onClick(v);
			}
		});
		adTimerLayout = (LinearLayout) findViewById(R.id.ll_skip_openning_layout);
		openingSkipLayout = adTimerLayout;
		adTimerLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonClickListener.onClick(v);
			}
		});
		bottomLayout2 = (LinearLayout) findViewById(R.id.ll_add_mamatv_container);
		addMamatvText = (TextView) findViewById(R.id.tv_add_mamatv);
		positionView = (TextView) findViewById(R.id.tv_select_play);
		addMamatvText.setOnClickListener(mamaTvClickListener);
		positionView.setOnClickListener(mamaTvClickListener);
		// When isBlocked() is true no player is built, so playerLayout stays null; every later use
		// of playerLayout in onCreate is behind the same check.
		if (!isBlocked()) {
			initPlayer3();
		}

		talkInput = (CNTvingTalkInput) findViewById(R.id.tving_talk_input);
		talkInput.setViewMessageReceiver(this);
		bottomClipContainer = (RelativeLayout) findViewById(R.id.tving_talk_container);
		tvingTalkArea = bottomClipContainer;

		talkListView = (CNFullPlayerTvingTalkListView) findViewById(R.id.tving_talk_list);
		tvingTalkNotice = (CNFullPlayerTvingTalkNotice) findViewById(R.id.tving_talk_notice);
		tvingTalkNotice.setOnClickListener(clickListener);
		tvingTalkNotice.setViewMessageReceiver(this);
		talkListView.setTvingTalkNotice(tvingTalkNotice);
		if (!isBlocked()) {
			talkListView.setPlayerLayout(playerLayout);
		}
		talkListView.setViewMessageReceiver(this);

		channelSelector = (CNChannelSelector) findViewById(R.id.channel_selector);
		channelSelector.setScreenWidth(CNUtilDevice.getDisplayWidth(this));
		if (contentType == 0) channelSelector.setCurrentChannelCode(contentCode);

		checkAdultState();

		if (!isBlocked()) {
			setRequestedOrientation(orientation);

			if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
				Logger.debug("++++++ CNPlayerActivity.onCreate calling changeMode2MiniPlay");
				changeToMiniPlay();
			} else {
				enterFullPlayMode();
			}
		}

		// A blocked activity still gets a controller with no layout so that listeners and the
		// adult lock can be set on it; createPlayer2 attaches the layout later.
		if (!isBlocked()) {
			playerController2 = new PlayerController(playerLayout);
		} else {
			playerController2 = new PlayerController();
		}
		playerController2.setPlayerAdListener(controllerListener);
		playerController2.setActionListener(apiClient);
		playerController2.setAdultLocked(isAdultLocked());
		playerController2.setExtraMode(false);

		if (!isBlocked()) {
			initCast(false);
		}

		// Codes starting with "S" are handled as clips
		if (contentCode != null && contentCode.startsWith("S")) {
			contentType = 3;
		}

		// Only these three content types go through the watching-allowed check; if it fails,
		// onCreate returns early, leaving the network receiver unregistered and no page view or
		// play log sent.
		if (contentType == 0 || contentType == 7 || contentType == 8) {
			Logger.debug("-- mobile network?? " + NetworkUtil.isMobileNetwork(getApplicationContext()));
			if (!checkWatchingAllowed(false)) {
				return;
			}
		}

		if (overlayLayout != null) {
			overlayLayout.setVisibility(View.GONE);
		}

		if (fromMyCatchOn) {
			setupCover();
		} else {
			// contentCode is dereferenced without a null check on this branch, so types 5 and 1
			// need a non-null code here.
			if ((contentType == 5 || contentType == 1)
					&& contentCode.startsWith("P")) {
				// Package codes start with "P"
				requestRelatedInfo(contentCode);
			} else {
				requestContentInfo2(1000, contentType, contentCode);
			}
		}

		activityHelper = new ActivityCallbacks(this, this);
		networkReceiver = new CNNetworkStateChangeReceiver(this, this);

		// The receiver is registered here, on the path that reaches this point only; any matching
		// unregister has to allow for the early return above, where registration never happened.
		IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, networkFilter);
		logPageView(false, "");

		if (!NetworkUtil.isConnected()) {
			showNetworkDisconnectedDialog();
		}

		sendPlayLog();

		AnalyticsHelper.getInstance().start(this);

		// Ad views are restyled last, after every ad layout lookup; each is null-checked because
		// updateAdViews can run before or without those lookups.
		adController = new ActivityHelper(this);
		updateAdViews();
	}

	private void updateAdViews() {
		if (adBadgeLayout != null) {
			ViewUtils.applyScale(1, adBadgeLayout);
		}
		if (adBar != null) {
			ViewUtils.applyScale(1, adBar);
		}
		if (adTimerLayout != null) {
			ViewUtils.applyScale(1, adTimerLayout);
		}

	}

	/**
	 * Builds the player lazily for an activity created while blocked; when the layout already
	 * exists, only the resume flag is applied.
	 */
	private void createPlayer2(boolean isResume) {
		Logger.debug(">> createPlayer()");

		if (playerLayout == null) {

			initPlayer3();
			talkListView.setPlayerLayout(playerLayout);
			setRequestedOrientation(orientation);

			if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
				Logger.debug("++++++ CNPlayerActivity.onCreate calling changeMode2MiniPlay");
				// detailShown is cleared only for the changeToMiniPlay call and then set to true,
				// so that call always sees false while the state afterwards is true.
				detailShown = false;
				changeToMiniPlay();
				detailShown = true;
			} else {
				enterFullPlayMode();
			}

			// The controller was made without a layout when blocked, so it is given the new one
			// here before cast setup uses it.
			playerController2.setPlayerLayout(playerLayout);
			// Passing true also adds the router callback and checks for an existing session, which
			// onCreate does not do.
			initCast(true);
		} else if (isResume) {
			detailShown = false;
		}
	}

	/**
	 * Sends the play log, appending the clcode when the application has one.
	 */
	private void sendPlayLog() {
		// The clcode is sent as a query suffix on the code, for example "E001" with clcode "ab"
		// becomes "E001?clcode=ab".
		String clcode = ((CNApplication) getApplicationContext()).getClCode();
		if (!TextUtils.isEmpty(clcode)) {
			PlayTracker.trackPlay(contentType, contentCode + "?clcode=" + clcode);
		} else {
			PlayTracker.trackPlay(contentType, contentCode);
		}
	}

	/**
	 * If the cast manager cannot be obtained, casting is turned off globally through
	 * FeatureConfig, and later calls skip all cast work.
	 */
	private void initCast(boolean isConnect) {
		if (FeatureConfig.castEnabled) {
			try {
				castManager2 = CastV3Manager.getInstance(this);
			} catch (Exception e) {
				Logger.error(e.getMessage());
			}

			if (castManager2 != null) {
				castManager2.addCastListener(castCallback);
				updateMediaRouteButtonState();
				playerController2.setCastManager(castManager2);
				if (isConnect) {
					castManager2.addRouterCallback();
					checkCastSession();
				}
			} else {
				FeatureConfig.castEnabled = false;
			}
		}
		updateCastToolbar();
		updateMiniControllerVisibility();
	}

	private void updateCastToolbar() {
		if (FeatureConfig.castEnabled) {
			try {
				if (castManager2 != null && castManager2.getCastSession() != null) {
					RemoteMediaClient rmc = castManager2.getCastSession().getRemoteMediaClient();
					if (rmc == null) {
						Logger.warn("-- remoteMediaClient is null");
						return;
					}
					// When the remote client reports any of these states, the local toolbar
					// controls are hidden so they do not compete with the remote session.
					if (rmc.o() || rmc.w() || rmc.p() || rmc.q()) {
						if (playerLayout != null && playerLayout.getToolbarController() != null) {
							playerLayout.getToolbarController().setControlsVisibility(View.GONE);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void showCastLoading() {
		playerLayout.prepareCastMode();
		playerLayout.setLoadingVisibility(View.GONE);
		updateCastToolbar();

		// The cast cover is laid out in portrait, so landscape is toggled first.
		if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
			toggleOrientation2();
		}

		// This treats the pixel width as a dp value and scales it again, so ww grows with density;
		// any result above 360 selects the 360 cover, otherwise 122.
		int ww = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());

		if (contentInfo instanceof CNVodInfo) {
			CNVodInfo vodInfo = (CNVodInfo) contentInfo;
			String coverImg =
					vodInfo.getEpisodeImgUrlCover((ww > 360 ? 360 : 122), true);
			if (coverImg == null || TextUtils.isEmpty(coverImg)) {
				coverImg = contentInfo.getImageUrl();
			}
			if (coverImg != null && !TextUtils.isEmpty(coverImg)) {
				playerLayout.showCastCover("크롬캐스트 연결 중입니다.", coverImg);
			} else {
				playerLayout.showCastMessage("크롬캐스트 연결 중입니다.");
			}
		} else if (contentInfo instanceof CNChannelInfo) {
			String coverImg = null;
			CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
			if (channelInfo.getProgramInfo() != null) {
				// Falls back in turn from the episode cover to the horizontal poster to the
				// program image, and shows a plain message when all of them are empty.
				coverImg = channelInfo.getProgramInfo().getEpisodeImgUrlCover((ww > 360 ? 360 : 122));
			}
			if (TextUtils.isEmpty(coverImg) && channelInfo.getProgramInfo() != null) {
				coverImg = channelInfo.getProgramInfo().getHPosterImgUrl(ww, true);
			}

			if (TextUtils.isEmpty(coverImg) && channelInfo.getProgramInfo() != null) {
				coverImg = channelInfo.getProgramInfo().getImageUrl();
			}
			if (coverImg != null && !TextUtils.isEmpty(coverImg)) {
				playerLayout.showCastCover("크롬캐스트 연결 중입니다.", coverImg);
			} else {
				playerLayout.showCastMessage("크롬캐스트 연결 중입니다.");
			}
		} else {
			playerLayout.showCastMessage("크롬캐스트 연결 중입니다.");
		}
	}

	private void checkCastSession() {
		if (FeatureConfig.castEnabled) {

			// This check uses castManager, a separate field from castManager2 set in initCast.
			if (null != playerLayout && null != castManager) {
				castManager.setRouteButton(playerLayout.getToolbarController().getMediaRouteButton());
			}

			// The session is taken now and checked after 700 ms, when the route button and player
			// state have had time to settle; playerLayout must not be null here because
			// postDelayed is called on it.
			final CastSession ticket =
					castManager2 != null ? castManager2.getCastSession() : null;
			playerLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					updateMediaRouteButtonState();
					if (ticket != null) {
						try {
							String ss = ticket.d();
							if (!TextUtils.isEmpty(ss)) {
								// The cover stays while the session text still contains "Casting"
								// and is removed otherwise.
								if (!ss.contains("Casting")) {
									playerLayout.hideCastCover();
								}

								if (playerLayout.isLoadingVisible()) {
									playerLayout.setLoadingVisibility(View.GONE);
								}

								updateCastToolbar();
							}
						} catch (Exception e) {
							PlayerLog.error(e.getMessage());
						}
					}
				}
			}, 700L);
		}
	}

	private void setupCover() {
		coverContainer = (RelativeLayout) findViewById(R.id.cover_container);
		coverContainer.setVisibility(View.VISIBLE);
		findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.GONE);

		// The cover is a 16:9 box on the shorter screen side, for example 1080 wide gives 1080 x
		// 607; in landscape the height fills the parent.
		int size = Math.min(CNUtilDevice.getDisplayWidth(this), CNUtilDevice.getDisplayHeight(this));
		int height = size * 9 / 16;
		if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
			height = RelativeLayout.LayoutParams.MATCH_PARENT;
		}

		coverContainer.getLayoutParams().width = size;
		coverContainer.getLayoutParams().height = height;
		Logger.debug("++++++ Cover SIZE = " + size + " x " + height);

		bottomLayout = (RelativeLayout) findViewById(R.id.rl_on_air);

		coverImage = (ImageView) findViewById(R.id.iv_cover_image);

		ImageView backBtn = (ImageView) findViewById(R.id.iv_back_icon);
		ImageView closeBtn = (ImageView) findViewById(R.id.iv_close_icon);
		ImageView playBtn = (ImageView) findViewById(R.id.iv_play_icon);

		if (fromMyCatchOn) {
			playBtn.setVisibility(View.GONE);
			coverImage.setImageResource(R.drawable.catch_on);
			coverImage.invalidate();
			coverImage.setVisibility(View.VISIBLE);
		} else {
			playBtn.setVisibility(View.VISIBLE);
			findViewById(R.id.catchon_button_base).setVisibility(View.GONE);
			findViewById(R.id.open_tv_auth_button).setVisibility(View.GONE);
		}

		backBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
				AnalyticsHelper.getInstance().flush();
			}
		});

		closeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
				AnalyticsHelper.getInstance().flush();
			}
		});

		// Channel types 0 and 8 skip the cast match check; for the other types, a remote session
		// already playing the same media code hides the cover so a second play is not started.
		if (contentType != 0 && contentType != 8) {
			if (FeatureConfig.castEnabled) {
				try {
					if (castManager2 != null && castManager2.getCastSession() != null
							&& castManager2.getCastSession().getRemoteMediaClient() != null
							&& (castManager2.getCastSession().getRemoteMediaClient().o() ||
									castManager2.getCastSession().getRemoteMediaClient().w() ||
									castManager2.getCastSession().getRemoteMediaClient().p() ||
									castManager2.getCastSession().getRemoteMediaClient().q())) {

						String contentCode = null;
						String myContentCode = null;
						// A missing WATCH_LOG or mediaCode leaves myContentCode null, and the
						// equality check below is then skipped.
						try {
							myContentCode =
									castManager2.getCastSession().getRemoteMediaClient().getMediaInfo()
											.getCustomData().getJSONObject("WATCH_LOG")
											.getString("mediaCode");
						} catch (Exception e) {

						}
						if (contentType == 1
								|| contentType == 5) {
							contentCode = ((CNVodInfo) contentInfo).getEpisodeCode();
						} else if (contentType == 2) {
							contentCode = ((CNMovieInfo) contentInfo).getMovieCode();
						} else if (contentType == 3) {
							contentCode = ((CNClipInfo) contentInfo).getClipCode();
						} else if (contentType == 7) {
							contentCode = ((CNChannelInfo) contentInfo).getContentCode();
						}
						if (!TextUtils.isEmpty(contentCode)
								&& !TextUtils.isEmpty(myContentCode)) {
							if (contentCode.equals(myContentCode)) {
								playBtn.setVisibility(View.GONE);
								coverContainer.setVisibility(View.GONE);
								playerLayout.setVisibility(View.VISIBLE);
								playerLayout.showCastMessage("크롬캐스트 연결 중입니다.");
							} else {
								playBtn.setVisibility(View.VISIBLE);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		playBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				coverContainer.setVisibility(View.GONE);
				Logger.debug("-- mobile network?? " + NetworkUtil.isMobileNetwork(getApplicationContext()));
				// Stops the playback start if watching is not allowed, after the cover has already
				// been hidden.
				if (!checkWatchingAllowed(false)) return;
				startPlayback2();
				AnalyticsHelper.getInstance().flush();
			}
		});
	}

	/**
	 * Returns the cover to its default image with the play icon shown and the container hidden;
	 * failures are only logged, since coverContainer may not have been set up.
	 */
	private void resetCover() {
		try {
			ImageView coverImg = (ImageView) findViewById(R.id.iv_cover_image);
			coverImg.setImageResource(R.drawable.img_default_horizontal);

			findViewById(R.id.iv_play_icon).setVisibility(View.VISIBLE);
			findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.GONE);
			coverContainer.setVisibility(View.GONE);
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}
    private int playerState;
    private boolean stateChanged;
    private KidsTimerTask timerTask;
    private ButtonListener buttonListener;

    private void showNextBroadcast(CNBroadcastInfo curProgram) {
        int month = 0;
        int day = 0;
        int hour = 0;
        int min = 0;

        String nextProgramTitle = null;
        String nextProgramChannel = null;
        String nextProgramTime = null;

        setupCover();

        // Only a live broadcast shows the next schedule panel; isBroadcastLive is cleared at the
        // end so the panel and its channel log are shown once until the flag is set again.
        if (isBroadcastLive) {
            findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_play_icon).setVisibility(View.GONE);

            // With no program info, the default cover and a no-schedule message are shown and the
            // method returns with the flag still set.
            if (curProgram == null) {
                coverImage.setImageResource(R.drawable.img_default_horizontal);
                findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.NEXT_PROGRAM_TITLE)).setText("편성정보가 없습니다.");
                ((TextView) findViewById(R.id.NEXT_PROGRAM_SCHEDULE)).setText("");

                return;
            }

            try {
                nextProgramTitle = curProgram.getChannelInfo().getProgramInfo().getName();
                nextProgramChannel = curProgram.getChannelInfo().getName();
            } catch (Exception e) {
                e.printStackTrace();
                nextProgramTitle = null;
                nextProgramChannel = null;
            }

            // The start time string is read by fixed positions: characters 4-6 give the month, 6-8
            // the day, 8-10 the hour and 10-12 the minute, so "202401151430" yields January 15,
            // 14:30, shown as PM 2 o'clock 30. Parse errors leave the time null, and then no
            // schedule text is set.
            if (curProgram.getBroadcastStartTime() > 0) {
                try {
                    String broadcastStartTime = curProgram.getBroadcastStartTimeString();
                    month = Integer.parseInt(broadcastStartTime.substring(4, 6));
                    day = Integer.parseInt(broadcastStartTime.substring(6, 8));
                    hour = Integer.parseInt(broadcastStartTime.substring(8, 10));
                    min = Integer.parseInt(broadcastStartTime.substring(10, 12));

                    // Hours above 12 are shown as PM minus 12; hour 12 stays under AM and hour 0
                    // stays as 0.
                    nextProgramTime = month + "월 " + day + "일 " + (hour > 12 ? "오후 " + (hour - 12) + "시 " : "오전 " + hour + "시 ") + min + "분에 시작됩니다.";
                } catch (Exception e) {

                }
            }

            if (nextProgramTitle != null && nextProgramTime != null) {
                findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.NEXT_TITLE)).setText("NEXT " + nextProgramChannel);
                ((TextView) findViewById(R.id.NEXT_PROGRAM_TITLE)).setText(nextProgramTitle);
                ((TextView) findViewById(R.id.NEXT_PROGRAM_SCHEDULE)).setText(nextProgramTime);

                // GA Logging
                EventTracker.logChannel(nextProgramChannel);
                onNextScheduleShown();

                // The channel name is also added to the application-wide set of logged channels
                // after the event is sent.
                CNApplication.getLoggedChannelNames().add(nextProgramChannel);
                Logger.debug("ga log : " + nextProgramChannel);

            }

            coverImage = (ImageView) findViewById(R.id.iv_cover_image);
            // This chain is outside the try block above, so missing channel or program info throws
            // here.
            String coverUrl = curProgram.getChannelInfo().getProgramInfo().getHPosterImgUrl();
            if (coverUrl == null) {
                coverImage.setImageResource(R.drawable.img_default_horizontal);
            } else {
                ImageLoader.loadImage(coverUrl, coverImage, false);
            }

            isBroadcastLive = false;
        }
    }


    private void logPageView(boolean isAction, String strPath) {
        sendPathLog(isAction, strPath, false);
    }

    public void setupCast() {
        logPageView(true, "/share");
        
    	AnalyticsTracker.logShare(this.contentType, this.contentCode);
        shareContent();
    }
    
    public void purchase() {
        // Movies (contentType 2) whose billing package IDs contain the listed package go to the
        // list billing page; every other case goes to the single VOD page.
        final String strBillingPageType = (contentType == 2) ?
                (contentInfo != null && contentInfo.getBillingPackageIDs() != null && contentInfo.getBillingPackageIDs().contains("338723") ?
                        "buy_vodList" :
                        "buy_vod") :
                "buy_vod";
        moveToBillingActivity(true, strBillingPageType, 1018);

        logPageView(true, "/purchase");
    }

    public void purchaseWithCode(String code) {
        final String strBillingPageType = (contentType == 2) ?
                (contentInfo != null && contentInfo.getBillingPackageIDs() != null && contentInfo.getBillingPackageIDs().contains("338723") ?
                        "buy_vodList" :
                        "buy_vod") :
                "buy_vod";
        moveToBillingActivity(true, strBillingPageType, 1018, code);

        logPageView(true, "/purchase");
    }
    private void moveToBillingActivity(boolean isCheckPermision, String strBillingPageType, int nRequest, String strCode) {
        Logger.debug("move2BillingActivity():::::isCheckPermision = " + isCheckPermision);
        Logger.debug("move2BillingActivity():::::strBillingPageType = " + strBillingPageType);

        // When the permission check is requested and fails, no billing screen is opened.
        if(isCheckPermision) {
            if(!checkPlayPermission(contentInfo, 1)) {
                return;
            }
        }

        adultVerified = LoginManager.isAdultVerified();

        Intent moveIntent = new Intent(this, CNWebViewActivity.class);
        moveIntent.putExtra("setTitle", getString(R.string.purchase));
        // The billing code is chosen by prefix: "S" content uses the episode code when one exists;
        // "P" VOD content uses the given code, or the content code when none is given; otherwise
        // the given code is used, and the content code is the fallback. contentCode must not be
        // null here.
        if(contentCode.startsWith("S") && contentInfo instanceof CNVodInfo && ((CNVodInfo) contentInfo).getEpisodeCode() != null) {
            moveIntent.putExtra("strCode", ((CNVodInfo) contentInfo).getEpisodeCode());
        } else if(contentCode.startsWith("P") && contentInfo instanceof CNVodInfo) {
            if(!TextUtils.isEmpty(strCode)) {
                moveIntent.putExtra("strCode", strCode);
            } else {
                moveIntent.putExtra("strCode", contentInfo.getContentCode());
            }
        } else if(!TextUtils.isEmpty(strCode)) {
            moveIntent.putExtra("strCode", strCode);
        }else {
            moveIntent.putExtra("strCode", contentInfo.getContentCode());
        }

        moveIntent.putExtra("setPage", strBillingPageType);

        startActivityForResult(moveIntent, nRequest);
    }

    public void purchasePage(String strBillingPageType) {
        moveToBillingActivity(true, strBillingPageType, 1018);
        logPageView(true, "/purchase");
    }

    public void download() {
        updateForeground(true);
    }

    public void updateForeground(boolean download) {
        if(download) {
            CNStreamingInfo curStreamingInfo = playerController2.getStreamingInfo();
            Logger.debug(">> callDownloadContent():::::curStreamingInfo = " + curStreamingInfo);
            if(curStreamingInfo != null) {
                String strDownloadableCode = curStreamingInfo.getDownloadableCode();
                Logger.debug(">> callDownloadContent():::::CNStreamingInfo.PAID_CODE_AVAILABLE = 1");
                Logger.debug(">> callDownloadContent():::::CNStreamingInfo.PAID_CODE_NO_PERMISSION = 2");
                Logger.debug(">> callDownloadContent():::::strDownloadableCode = " + strDownloadableCode);

                // Download code "1" starts the download and "2" opens billing; any other value or
                // missing streaming info does nothing except log the page.
                if("1".equals(strDownloadableCode)) {
                    prepareDownload2();

                } else if("2".equals(strDownloadableCode)) {
                    // The page type here maps contentType 2 to "buy_vod" and everything else to
                    // "buy_vodList", the reverse of purchase().
                    moveToBillingActivity(true, contentType == 2 ? "buy_vod" : "buy_vodList", 1018);
                }
            }

            logPageView(true, "/more/download");
        }
        else {
            prepareDownload2();

            logPageView(true, "/more/download");
        }
    }


    /**
     * The built path is never sent; only strPath goes to the tracker, and isChina only changes the
     * unused buffer.
     */
    private void sendPathLog(boolean mobileLog, String strPath, boolean isChina) {
        StringBuilder buf = new StringBuilder("/tvingplayer");

        // Portrait counts as the mini view and any other orientation as the full view.
        if(getOrientation() == Configuration.ORIENTATION_PORTRAIT)
            buf.append("/miniview");
        else
            buf.append("/fullview");

        if(this.contentType == 0) {
            if(isChina)
                buf.append("/shoppingChannel");
            else
                buf.append("/tv");
        } else if(this.contentType == 5) {
            buf.append("/vod");
        } else if(this.contentType == 3) {
            buf.append("/clip");
        } else if(this.contentType == 2) {
            buf.append("/movie");
        } else if (this.contentType == 1) {
            buf.append("/vod");
        } else if (this.contentType == 6) {
            buf.append("/shoppingvod");
        } else if (this.contentType == 7) {
            buf.append("/live");
        } else if (this.contentType == 8) {
            buf.append("/live");
        }

        if(!TextUtils.isEmpty(strPath)) {
            buf.append(strPath);
        }

        if (mobileLog) {
            AnalyticsTracker.logAction(strPath);
        } else {
            AnalyticsTracker.logPage(strPath);
        }

    }

    // Activity 기본 Life Cycle 재정의
    @Override
    protected void onPause() {
        Logger.debug(">> onPause()");

        super.onPause();

        if(AppConfig.castEnabled) {
            if(castManager != null) {
                if( castManager.getCastSession() != null ) {
                    castManager.onActivityPause();
                }
            }
        }

        // isBannerActive already requires adPlayerLayout, so the ad position is saved only when
        // both the controller and the ad layout exist and the activity is not finishing; on
        // failure the index resets to -1.
        boolean isBannerActive = playerController != null && adPlayerLayout != null;
        if (adPlayerLayout != null && isBannerActive && !finished) {
            try {
                lastRouteIndex = adPlayerLayout.getCurrentPosition();
                Logger.debug("<<<<<<< CNPlayerActivity.onPause Commertial PAUSED");
            } catch (Exception e) {
                e.printStackTrace();
                lastRouteIndex = -1;
            }
        }

        // Playback is stopped on every pause regardless of ad or cast state.
        playerController2.performAction(PlayerData.PlayerAction.STOP, 0L);
    }
    
    private void addMediaRouteButton() {
        Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton ");
        try {
            if (this.playerLayout != null && this.playerLayout.getToolbarController() != null) {
                // The AppCompat theme is applied only while inflating the route button and
                // restored to the app theme right after, since MediaRouteButton is an AppCompat
                // widget.
                setTheme(R.style.Theme_AppCompat_NoActionBar);
                RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.media_route_button_wrapper_layout, null);
                mediaRouteButton = (MediaRouteButton) view.findViewById(R.id.media_route_button);

                this.playerLayout.addToolbarView(view);
                this.playerLayout.requestLayout();

                // Posted so the button is set up after the toolbar has been laid out with the new
                // view.
                this.playerLayout.post( new Runnable() {
                    @Override
                    public void run() {
                        CastButtonFactory.setUpMediaRouteButton(CNKidsPlayerActivity.this, mediaRouteButton );
                    }
                });
                setTheme(R.style.DesignTving);
                Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton RouteButton created.");
            } else {
                Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton - TOOLBAR CONtroller is NULL!");
                mediaRouteButton = null;
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateMediaRouteButtonState() {
        Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState");
        try {
            MediaRouter mediaRouter = MediaRouter.getInstance(this);
            MediaRouteSelector mediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.a(getString(R.string.tving_chromecast_receiver_id))).addControlCategory("android.media.intent.category.LIVE_VIDEO").addControlCategory("android.media.intent.category.REMOTE_PLAYBACK").build();
            RouteCallback callback = new RouteCallback();
            mediaRouter.addCallback(mediaRouteSelector, callback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN );
    
            int routeCount = -1;
            List<MediaRouter.RouteInfo> routes = mediaRouter.getRoutes();
            if(routes != null){
                if(routes.size() > 0 ){
                    routeCount = routes.size();
                }  
            }
    
            boolean hasActiveRoute = mediaRouter.isRouteAvailable(mediaRouteSelector,
                    MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE | MediaRouter.AVAILABILITY_FLAG_REQUIRE_MATCH);
            
            Logger.debug("<<<<<< ROUTE SIZE : " + routeCount + ", " + hasActiveRoute);
            try { 
                // The button is shown only when more than one route is known and a route matching
                // the selector, other than the default, is available; with one or zero routes,
                // routeCount stays at or below 1 and the toolbar is hidden.
                if ( routeCount > 1 && hasActiveRoute ) {
                    Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState - Route is VALID.");
                    if (this.mediaRouteButton == null) {
                        addMediaRouteButton();
                    }
    
                    if (mediaRouteButton != null) {
                        mediaRouteButton.setVisibility(View.VISIBLE);
                    }
    
                    if (this.playerLayout != null) {
                        setToolbarVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState - Route is INVALID.");
                    if (mediaRouteButton != null) {
                        mediaRouteButton.setVisibility(View.GONE);
                    }
    
                    if (this.playerLayout != null && this.playerLayout.getToolbarController() != null) {
                        setToolbarVisibility(View.GONE);
                    }
                    // Retry once after a delay while no route is available
                    if (!castConnected) {
                        castConnected = true;
                        new Handler().postDelayed(new Runnable() {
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
            // The callback is added only for the active scan during this check and removed before
            // returning, so onRouteAdded/onRouteRemoved fire only in that window.
            mediaRouter.removeCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        if(AppConfig.castEnabled && castManager != null) {
            castManager.onActivityResume();
            checkCastSession();
        }

        super.onResume();

        Logger.debug("<<<<<< onResume()");

        if( channelSelector != null && channelSelector.isShown() ) {
            if( channelSelector.isListExpanded() ) {
                channelSelector.showListDelayed(500L);
            }
        }
    }

    @Override
    protected void onStop() {
        boolean playerIsActivated = playerController2.isActivated();

        Logger.debug(">> onStop() is player activated? " + playerIsActivated);

        if (playerIsActivated && !finished) {
            if (!playerLayout.isRadioMode())
                playerLayout.pausePlayback();
        }

        boolean isBannerActive = playerController != null && adPlayerLayout != null;
        if (adPlayerLayout != null && isBannerActive && !finished) {
            try {
                adPlayerLayout.pausePlayback();

                // The flag is static, so it is shared by all instances of this activity;
                // compareAndSet only moves it from false to true and never clears it here.
                commercialPaused.compareAndSet(false, true);
            } catch (Exception e) {
                e.printStackTrace();
                lastRouteIndex = -1;
            }
        }

        AnalyticsTracker.onActivityStop();

        super.onStop();
    }

    @Override
    protected void onStart() {

        super.onStart();

        boolean playerIsActivated = playerController2.isActivated();

        Logger.debug(">> onStart() is player activated? " + playerIsActivated);

        if (playerLayout != null) {
            Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
            Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        }

        Logger.debug("++ m_doNotAutoResume " + doNotAutoResume);

        boolean bWifiStatus = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean bmNetworkStatus = NetworkUtil.isWifiConnected(getApplicationContext());

        boolean bBlockLoadVod = false;

        // Playback is blocked only when watching over mobile data is not enabled in preferences
        // and Wi-Fi is not connected; either condition alone lets it resume.
        if ((bWifiStatus == false) && (bmNetworkStatus == false)) {
            bBlockLoadVod = true;
        } else {
            bBlockLoadVod = false;
        }

        // Auto-resume on start only when the player was active, the activity is not finishing,
        // playback is a paused non-radio stream, auto-resume is not suppressed, and playback is
        // allowed on the current network.
        if (playerIsActivated && !finished && playerLayout != null && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !doNotAutoResume && !bBlockLoadVod) {
            // Resume 방어코드 Start
            boolean resume = false;
            int nCastState = 0;

            try {
                if(castManager != null) {
                    nCastState = castManager.getCastState();

                    // A cast state of 2 counts as resumable, as does an existing session that is
                    // playing remotely; any exception while querying falls back to resuming
                    // locally.
                    if( nCastState == 2 ) {
                        resume = true;
                    
                    } else if( castManager.getCastSession() != null && castManager.isRemotePlaying() ) {
                        resume = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                resume = false;
            }

            // Without a cast session and with nothing to resume remotely, cast mode is ended so
            // the local player takes over again.
            if (castManager != null && castManager.getCastSession() == null && !resume) {
                if( playerLayout != null ) {
                    Logger.debug("<<<<<< Cast Session is invalid or player is NOT running. End Cast Mode.");
                    playerLayout.endCastMode();
                }

            } else if(castManager != null && (nCastState == 2 || nCastState == 3) ) {
                Logger.debug("<<<<<< Cast Session is invalid or player is running. ReDo castmode");

                if( playerLayout != null ) {
                    playerLayout.showMessage("\"크롬캐스트 연결 중입니다.\"");

                }
            }

            // Start Player
            if(AppConfig.castEnabled && castManager != null) {
                final CastSession castSession = castManager.getCastSession();
                // If the remote session still reports one of these playback states, the cast
                // receiver owns playback, so the local player is not started and only the cast
                // loading view is shown.
                if(castSession != null && castSession.a() != null &&
                        (castSession.a().o() || castSession.a().w() || castSession.a().p())) {
                    showCastLoading();
                    return;
                }
            }


            if (!resume && playerLayout != null) {

                if (! AppConfig.castEnabled) {
                
                    startPlayback3();
                
                } else {
                
                    // A positive last position from the cast manager means playback came back from
                    // a cast device; the local player resumes at that position unless the session
                    // is gone or not in that state, in which case playback restarts.
                    if (castManager != null && castManager.getLastPosition() > 0 ) {
                        CastSession castSession = castManager.getCastSession();
                        if (castSession != null && (castSession.a() == null || !castSession.a().o())) {
                            startPlayback3();
                
                        } else {
                            int position = castManager.getLastPosition();
                            playerLayout.resumeAt(position);
                        }
                
                    } else {
                        startPlayback3();
                    }
                }
            
            } else if (AppConfig.castEnabled && castManager != null && castManager.isRemotePlaying()){
                castManager.resumeCasting();
            }
        }

        AnalyticsTracker.onActivityStart();
    }
	
	private final int RC_PURCHASE_BILLING_ACTIVITY = 1018;
	
	private final static int MSG_REFRESH_EPISODE_LIST = 200;
	private final static int MSG_GET_CHANNEL_FAN_INFO = 600;
	private final static int MSG_FULL_SCREEN = 700;
	private final static int MSG_CANCEL_FULL_SCREEN_MODE = 701;
	private final static int MSG_TOGGLE_CHANNEL_LIST = 800;
	private final static int MSG_GET_CHANNEL_FAV_INFO = 900;
	private final static int MSG_DELETE_FAN = 1000;
	private final static int MSG_LOGIN_FOR_PREVIEW_VOD = 1008;
	private final static int MSG_KIDS_COVER = 1013;
	private final static int MSG_SHOW_MASK = 1014;
	private final static int MSG_BROADCAST_INFO = 1016;
	private final static int MSG_HIDE_BROADCAST_INFO = 1018;
	private final static int MSG_LOGIN_REQUEST = 1100;
	private final static int MSG_START_PLAYING_VOD_CLIP = 1200;
	private final static int MSG_PURCHASE_VOD_CLIP = 1201;
	private final static int MSG_OFFER_PRODUCT = 1202;
	private final static int MSG_OFFER_PRODUCT_DIRECTLY = 1203;
	private final static int MSG_PURCHASE_BY_PACKAGE_PRODUCT = 1205;
	private final static int MSG_LOGIN_TO_PREMIUM_USER = 1206;
	private final static int MSG_LOG_PAGE_VIEW = 1300;
	private static final int MSG_TOGGLE_TVING_TALK_NOTICE = 1311;
	private final static int MSG_PURCHASE = 1400;
	private final static int MSG_LOAD_CONTENT = 1600;
	private final static int MSG_START_PLAYING_EPISODE_CLIP = 1700;
	private final static int MSG_START_PLAYING_KIDS_CORNER_CLIP = 1800;
	private final static int MSG_CHANGE_TO_NORMAL_VIEW = 2000;
	private final static int MSG_VIEW_EPISODE_LIST = 2100;
	private final static int MSG_CAST_STATE = 2200;
	
	private View returnButton;
	private boolean playBarHidden;
	private Timer timeLimitTimer;
	
	
	@Override
	protected void onDestroy() {
		Logger.info(">> CNPlayerActivity::onDestroy()");
		this.castConnected = false;
		
		// Playback is stopped before the layout is released, while playerController2 is still
		// valid. It is nulled further down, so this must come first.
		playerController2.sendAction(PlayerConstants.PlayerAction.STOP, 0l);
		
		if (playerLayout != null) {
			playerLayout.setOnRemoteControllerActionListener(null);
			playerLayout.release();
		}
		
		contentLoader.cancel();
		contentLoader = null;
		
		channelRequester.cancel();
		channelRequester = null;
		
		adHandler = null;
		
		playerController2.release();
		playerController2 = null;
		
		downloadManager.removeListener(downloadListener);
		downloadManager = null;
		
		if (channelSelector != null) {
			channelSelector.release();
		}
		
		if (activityHelper != null) {
			activityHelper.release();
			activityHelper = null;
		}
		
		if (networkReceiver != null) {
			// The receiver is unregistered before release so that no callback reaches a released
			// listener.
			unregisterReceiver(networkReceiver);
			networkReceiver.release();
			networkReceiver = null;
		}
		
		if (talkInput != null) {
			talkInput.setViewMessageReceiver(null);
			talkInput = null;
		}
		
		if (talkListView != null) {
			ItemListAdapter adapter = talkListView.getAdapter();
			if (adapter != null) {
				adapter.release();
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
		
		if (overlayView != null) {
			overlayView.setOnClickListener(null);
			overlayView = null;
		}
		
		if (returnButton != null) {
			returnButton.setOnClickListener(null);
			returnButton = null;
		}
		
		playerContainer = null;
		adContainer2 = null;
		playListView = null;
		relatedPlayListView = null;
		bottomClipContainer = null;
		
		miniController = null;
		
		contentImageView = null;
		fadeInAnimation = null;
		fadeOutAnimation = null;
		
		
		if (AppConfig.castEnabled) {
			mediaRouteButton = null;
		}
		
		try {
			CNUtility.recursiveRecycle(findViewById(R.id.rl_root));
		} catch (Exception e) {
			PlayerLog.error(e.getMessage());
		}
		
		if (cmTimer != null) {
			cmTimer.purge();
			cmTimer.cancel();
			cmTimer = null;
		}
		
		if(mezzoLogTimer != null)
		{
			mezzoLogTimer.purge();
			mezzoLogTimer.cancel();
			mezzoLogTimer = null;
		}
		
		if (adTimer != null) {
			adTimer.purge();
			adTimer.cancel();
			adTimer = null;
			// adBar is dereferenced here without a null check, on the assumption that it exists
			// whenever adTimer is set.
			adBar.setVisibility(View.GONE);
		}
		
		if (playTimeTimer != null) {
			playTimeTimer.purge();
			playTimeTimer.cancel();
			playTimeTimer = null;
		}
		
		if (infoContainer != null) {
			infoContainer.setVisibility(View.GONE);
		}
		
		if (adBadgeLayout != null) {
			adBadgeLayout.setVisibility(View.GONE);
		}
		
		castMediaCode = null;
		
		// The super call comes last, after every timer and reference above has been cleared.
		super.onDestroy();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// When the channel list was expanded, it is shown again shortly after focus returns,
		// because a dialog or other window may have covered it.
		final boolean hide = channelSelector.isListExpanded();
		if(hide && hasFocus) {
			channelSelector.showListDelayed(200L);
		}
	}

	/**
	 * 
	 * <pre>
	 * dp를 px로 변경
	 * </pre>
	 * 
	 * @param context
	 *            Context
	 * @param dp
	 *            dp값
	 * @return px
	 */
	public static int dpToPx(Context context, int dp) {
		// For example, 48dp at density 2.0 gives 96px. The cast to int truncates the fraction.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
	
	/**
	 * Hiding is skipped while the toolbar popup of the player passed in is visible. For the ad
	 * player this check applies only once it is prepared. Null links in the chain simply fall
	 * through to hiding.
	 */
	public void hideControls(TvingPlayerLayout playerView2) {
		// 툴바 팝업이 보이는 중이면 숨기지 않는다
		if (playerView2 == playerLayout) {
			if (playerLayout != null)
				if (playerLayout.getToolbarController() != null)
					if (playerLayout.getToolbarController().getPopupView() != null) {
						if (playerLayout.getToolbarController().getPopupView().getIsVisible()) {
							return;
						}
					}
		} else {
			if (adPlayerLayout !=null)
				if (adPlayerLayout.isPrepared()) {
					if (adPlayerLayout.getToolbarController() != null)
						if (adPlayerLayout.getToolbarController().getPopupView() != null) {
							if (adPlayerLayout.getToolbarController().getPopupView().getIsVisible()) {
								return;
							}
						}
				}
		}
		
		try {
			// JELLY_BEAN and later slide the ad bar and badge down 48dp with an animation. Earlier
			// versions change the bottom margin instead, to 10dp here and 55dp in showControls,
			// for the same effect.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				if (adBar != null) {
					adBar.animate().translationY(dpToPx(this, 48)).withLayer();
					adBar.animate().setDuration(300);
				}
				
				if (adBadgeLayout != null) {
					adBadgeLayout.animate().translationY(dpToPx(this, 48)).withLayer();
					adBadgeLayout.animate().setDuration(300);
				}
			} else {
				if (adBadgeLayout != null) {
					final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adBadgeLayout.getLayoutParams();
					params.setMargins(dpToPx(this, 9), 0, 0, dpToPx(this, 10));
					adBadgeLayout.setLayoutParams(params);
					adBadgeLayout.invalidate();
					adBadgeLayout.requestLayout();
				}
				
				if (adBar != null) {
					final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adBar.getLayoutParams();
					params.setMargins(0, 0, dpToPx(this, 9), dpToPx(this, 10));
					adBar.setLayoutParams(params);
					adBar.invalidate();
					adBar.requestLayout();
				}
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}
	
	public void showControls() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				if (adBadgeLayout != null) {
					adBadgeLayout.animate().translationY(0).withLayer();
					adBadgeLayout.animate().setDuration(100);
				}
				
				if (adBar != null) {
					adBar.animate().translationY(0).withLayer();
					adBar.animate().setDuration(100);
				}
			} else {
				if (adBadgeLayout != null) {
					final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adBadgeLayout.getLayoutParams();
					params.setMargins(dpToPx(this, 9), 0, 0, dpToPx(this, 55));
					adBadgeLayout.setLayoutParams(params);
					adBadgeLayout.invalidate();
					adBadgeLayout.requestLayout();
				}
				
				if (adBar != null) {
					final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adBar.getLayoutParams();
					params.setMargins(0, 0, dpToPx(this, 9), dpToPx(this, 55));
					adBar.setLayoutParams(params);
					adBar.invalidate();
					adBar.requestLayout();
				}
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}
	
	private void showInfoPanel() {
		if (isVodContent()) {
			final int playTime = playerLayout.getToolbarController().getCurrentPosition();
			// The info panel fades in only for VOD, when playback is more than 5 units behind the
			// buffered amount. For example, with a buffer of 40 the position must be below 35. A
			// zero buffer never shows it, and it is never shown while an ad plays.
			if (bufferPercent > 0 && playTime < bufferPercent - 5 && infoContainer != null && infoContainer.getVisibility() != View.VISIBLE) {
				
				if (playerLayout.isAdPlaying()) {
					return;
				}
				
				Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
				fadeIn.setDuration(500);
				infoContainer.setVisibility(View.VISIBLE);
				infoContainer.setAnimation(fadeIn);
			}
		}
	}
	
	private void hideInfoPanel() {
		if (infoContainer != null) {
			infoContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Ads and preview VODs count as non-VOD even when contentInfo is a CNVodInfo. This method
	 * requires playerLayout to be non-null.
	 */
	private boolean isVodContent() {
		return (
			playerLayout.getPlayerData() != null
			&&
			playerLayout.getPlayerData().getType() != PlayerConstants.ContentType.AD
			&&
			playerLayout.getPlayerData().getType() != PlayerConstants.ContentType.PREVIEW_VOD
			&&
			contentInfo != null
			&&
			contentInfo instanceof CNVodInfo
		);
	}
	
	// 전화 수신 시 재생을 멈추고, 통화 종료 후 다시 재생한다.
	@Override
	public void onPhoneCallStateRinging() {
		// Despite the name, isClosed holds whether the player is active. The player is paused on
		// ringing only when it is active.
		boolean isClosed = playerController2.isActivated();
		Logger.info(">> onPhoneCallStateRinging() is player activated? " + isClosed);
		
		if (isClosed) {
			playerLayout.pause();
		}
	}

	@Override
	public void onPhoneCallStateIdle() {
		boolean isClosed = playerController2.isActivated();
		Logger.info(">> onPhoneCallStateIdle() is player activated? " + isClosed);
		// The player resumes only if it is active and the window has focus. Outside orientation 1
		// the full-view layout is applied again, since the call screen may have disturbed it.
		if (isClosed && hasWindowFocus()) {
			playerLayout.resume();
			if ( orientation != 1 ) {
				applyFullViewLayout();
			}
		}
	}
	
	@Override
	public void onNetworkChanged2WifiConnected() {
		Logger.debug(">> onNetworkChanged2WifiConnected()");
	}
	
	@Override
	public void onNetworkChanged2WifiDisconnected(boolean isMobileNetworkConnected) {
		Logger.debug(">> onNetworkChanged2WifiDisconnected() isMobileNetworkConnected : " + isMobileNetworkConnected);
		
		// Only a switch to mobile data matters here. Losing Wi-Fi with no mobile connection
		// triggers neither the watch check nor ending the cast.
		if (isMobileNetworkConnected) {
			checkWatchingAllowed( true );
			
			if( AppConfig.castEnabled && castCallback != null ) {
				Logger.info("<<<<<< WiFi disconnected. End chromecast mode.");
				castCallback.stop();
			}
		}
	}
	
	/**
	 * <pre>
	 * 재생 환경 체크를 수행한다.
	 * Wifi는 무조건 허용되고
	 * 3G는 설정을 참조하여 허용 여부가 결정된다.
	 * </pre>
	 * 
	 * @param isCheckLocalPlayback
	 *            <code>true</code>이면 플레이어가 활성 상태일 때만 검사한다
	 * @return 재생 허용 여부
	 */
	private boolean checkWatchingAllowed(boolean isCheckLocalPlayback) {
		// With isCheckLocalPlayback set and no active player, nothing is checked and no dialog or
		// toast is shown. A later check is then made at play time with the flag off.
		if (isCheckLocalPlayback && (playerController2 == null || !playerController2.isActivated())) {
			return true;
		}
		
		boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
		boolean isWifiActivated = NetworkUtil.isWifiConnected(getApplicationContext());
		Logger.info(">> checkWatchingAllowedInThisNetworkEnvironment()");
		Logger.info("-- isAllowed? " + isAllowed);
		Logger.info("-- isWifiActivated? " + isWifiActivated);
		// Off Wi-Fi there are three outcomes. If mobile viewing is blocked, playback stops and the
		// settings dialog opens. On a network change with viewing allowed, a message box is shown.
		// Otherwise the mobile-network toast is shown at most once, because the preference is
		// cleared the first time.
		if (!isWifiActivated) {
			if (!isAllowed) {
				if (playerLayout != null && playerLayout.isPlaying()) {
					playerLayout.stop();
				}
				showSettingsDialog(21, getString(R.string.dialog_description_setting_block_3g));
			} else if (isCheckLocalPlayback) {
				showMsgBoxWithText(this, -1, 0, getString(R.string.mobile_network_notice), "확인", "");
			} else if (PrefUtil.getBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)) {
				PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", false);
				Toast.makeText(this, R.string.mobile_network_notice, Toast.LENGTH_LONG).show();
			}
			
		}
		
		// Non-short-circuit OR: playback is allowed when Wi-Fi is connected or the PREF_LTE_WATCH
		// setting permits mobile data. The assignment to the local has no effect beyond producing
		// the result.
		return (isWifiActivated |= isAllowed);
	}
	
	
	/**
	 * <pre>
	 * 다운로드시 와이파이 연결인지 확인하기 위함
	 * </pre>
	 * 
	 * @return <code>true</code> 다운로드 가능 <code>false</code> 3g or lte 상태에서 허용되지 않음
	 */
	private boolean checkDownloadingAllowed() {
		boolean isWifiConnected = NetworkUtil.isWifiConnected(getApplicationContext());
		boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_DOWN", false);
		Logger.info(">> checkDownloadingAllowedInThisNetworkState()");
		Logger.info("-- isWifi?? " + isWifiConnected);
		Logger.info("-- isAllowed?? " + isAllowed);
		
		if(!isAllowed && !isWifiConnected) {
			showChangeNowDialog("3G/LTE 상태에서 다운로드 불가합니다.\n설정에서 변경하시겠습니까?");
		}
		// Downloading is allowed when Wi-Fi is connected or PREF_LTE_DOWN is set. The dialog above
		// is shown only when both are false.
		return (isWifiConnected |= isAllowed);
	}
	
	/**
	 * <PRE>
	 * 라이브 채널용 커버 이미지 로딩
	 * </PRE>
	 * 
	 */
	private void showCoverImage(String url, boolean loading) {
		// The cover views are created only on first use, before the player is prepared. Afterwards
		// only the existing container is resized to the current orientation. If setup was skipped,
		// bottomLayout and coverContainer must already exist or the lines below fail.
		if (bottomLayout == null && coverImage == null && playerLayout != null && !playerLayout.isPrepared()) {
			setupCover();
		} else {
			applyViewSize(getOrientation(), coverContainer);
		}
		
		Logger.info("++++++ COVER IMG URI : " + url);
		// A null url keeps the previous castMediaCode, so the last known cover stays available for
		// casting.
		if (url != null) {
			castMediaCode = url;
		}
		
		if (loading) {
			bottomLayout.setVisibility(View.VISIBLE);
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
		
		if (coverContainer.getVisibility() != View.VISIBLE) {
			coverContainer.setVisibility(View.VISIBLE);
		}
		
		// Without a url, a default image is set only for the listed channel codes, and their play
		// icon is hidden. Any other channel keeps whatever image the cover already had. The cast
		// assumes live-channel content, and a failed cast is only logged.
		if (url == null) {
			try {
				String channelCode = ((CNChannelInfo) contentInfo).getChannelCode();
				if (!TextUtils.isEmpty(channelCode)) {
					if (channelCode.equals("C07381") || channelCode.equals("C07382") || channelCode.equals("C04601")) {
						// 이 채널들은 기본 커버 이미지를 보여준다.
						coverImage.setImageResource(R.drawable.img_no_movie_default);
						if (coverContainer.getVisibility() != View.VISIBLE) {
							coverContainer.setVisibility(View.VISIBLE);
						}
						coverContainer.findViewById(R.id.iv_play_icon).setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
				PlayerLog.error(e.getMessage());
			}
		} else {
			ImageLoader.displayImage(url, coverImage, false);
		}
	}
	
	/**
	 * <PRE>
	 * 리소스 이미지로 커버 표시
	 * </PRE>
	 * 
	 */
	private void showCoverResource(int resId, boolean loading) {
		if (bottomLayout == null && coverImage == null && playerLayout != null && !playerLayout.isPrepared()) {
			setupCover();
		} else {
			applyViewSize(getOrientation(), coverContainer);
		}
		
		if (loading) {
			bottomLayout.setVisibility(View.VISIBLE);
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
		
		// The play icon is made visible only when the container was hidden. A cover that is
		// already shown keeps its current icon state.
		if (coverContainer.getVisibility() != View.VISIBLE) {
			coverContainer.setVisibility(View.VISIBLE);
			coverContainer.findViewById(R.id.iv_play_icon).setVisibility(View.VISIBLE);
		}
		coverImage.setImageResource(resId);
	}
	
	@Override
	public void onMessageFromView(int what, Object data) {
		// Messages that arrive after finishing are dropped, since several views may already be
		// released in onDestroy.
		if (isFinishing()) {
			return;
		}
		
		Logger.info(">>> onMessageFromView() what : " + what);
		boolean isFan;
		
		switch (what) {
			case MSG_REFRESH_EPISODE_LIST:
				if (talkListView != null) {
					talkListView.refreshList2();
				}
				if (miniController != null) {
					miniController.refresh();
				}
				break;
			
			case MSG_GET_CHANNEL_FAN_INFO:
				// data must be a non-null Boolean here and in MSG_GET_CHANNEL_FAV_INFO, or
				// unboxing throws.
				isFan = (Boolean) data;
				
				// For contentType 0 the fan flag is stored on the VOD inside the channel, not on
				// the channel itself. Otherwise it is stored on contentInfo directly.
				if (contentType == 0) {
					CNVodInfo vodInfo = ((CNChannelInfo) contentInfo).getIncludingContent();
					if (vodInfo != null) {
						vodInfo.setIsFanContent(isFan);
					}
				} else {
					contentInfo.setIsFanContent(isFan);
				}
				
				if (miniController != null && miniController.isAdded()) {
					miniController.setFanState(isFan);
				}
				
				changeFanIconInPlayer2(isFan);
				
				// In orientation 1 the pending content UI flag is cleared once the fan or favorite
				// state has been applied.
				if (getOrientation() == 1) {
					contentUiPending = false;
				}
				
				if (isFan) {
					logPageView(true, "/fan");
				}
				break;
			
			case MSG_FULL_SCREEN:
				enterFullScreenMode();
				break;
			
			case MSG_CANCEL_FULL_SCREEN_MODE:
				exitFullScreenMode();
				break;
			
			case MSG_TOGGLE_CHANNEL_LIST:
				if (channelSelector.isListExpanded()) {
					channelSelector.showListDelayed(300L);
				}
				break;
			
			case MSG_GET_CHANNEL_FAV_INFO: {
				boolean isAdded = (Boolean) data;
				
				((CNChannelInfo) contentInfo).setIsFavorite(isAdded);
				
				if (miniController != null && miniController.isAdded()) {
					miniController.setFavoriteState(isAdded);
				}
				
				changeMyChannelIconInPlayer2(isAdded);
				
				if (getOrientation() == 1) {
					contentUiPending = false;
				}
				break;
			}
			
			case MSG_DELETE_FAN:
				showDeleteDialog(((Integer) data).intValue());
				break;
			
			case MSG_LOGIN_FOR_PREVIEW_VOD:
				channelCoverShown = false;
				showLoginRequiredDialog();
				break;
			
			case MSG_KIDS_COVER:
				try {
					// data is expected to be Object[]{Boolean loading, String url}. A malformed
					// array is only logged. The cover is shown only before the player is prepared.
					Object arr[] = (Object[]) data;
					boolean shouldLoading = (Boolean) arr[0];
					String imgUrl = (String) arr[1];
					if (playerLayout != null && !playerLayout.isPrepared()) {
						showCoverImage(imgUrl, shouldLoading);
					}
				} catch (Exception e) {
					Logger.error(e.getMessage());
				}
				break;
			
			case MSG_SHOW_MASK:
				setPendingFlag(((Boolean) data).booleanValue());
				break;
			
			case MSG_BROADCAST_INFO: {
				Object arr[] = (Object[]) data;
				isBroadcastLive = (Boolean) arr[0];
				CNBroadcastInfo broadcastInfo = (CNBroadcastInfo) arr[1];
				// The live flag is kept in isBroadcastLive even when the info is hidden.
				if (isBroadcastLive) {
					showBroadcastInfo(broadcastInfo);
					break;
				}
				hideBroadcastInfo();
				break;
			}
			
			case MSG_HIDE_BROADCAST_INFO:
				hideBroadcastInfo();
				break;
			
			case MSG_LOGIN_REQUEST:
				moveToLogin();
				break;
			
			case MSG_START_PLAYING_VOD_CLIP:
				// The current playback is stopped before switching, and a failed stop is only
				// logged so that the switch still happens.
				if (playerLayout != null && data != null && data instanceof PlaybackState) {
					try {
						playerLayout.stop();
					} catch (Exception e) {
						PlayerLog.error(e.getMessage());
					}
					
					PlaybackState ps = (PlaybackState) data;
					changePlayingContent2(ps.index, ps.label, true, false);
				}
				break;
			
			case MSG_PURCHASE_VOD_CLIP:
				moveToBillingActivity(false, (contentType == 2) ? "buy_vod" : "buy_vodList", RC_PURCHASE_BILLING_ACTIVITY);
				break;
			
			case MSG_OFFER_PRODUCT: {
				CNProductInfo productInfo = (CNProductInfo) data;
				// Unlike MSG_OFFER_PRODUCT_DIRECTLY, the page view is tracked only when data is a
				// CNProductInfo. The billing call runs either way.
				moveToOfferedBillingActivity(false, productInfo);
				
				if (data != null && data instanceof CNProductInfo) {
					// /offer/miniview/{productCode} 상품코드를 넘긴다.
					AnalyticsTracker.trackPageView("/offer/miniview/" + productInfo.getProductId());
				}
				break;
			}
			
			case MSG_OFFER_PRODUCT_DIRECTLY: {
				CNProductInfo productInfo = (CNProductInfo) data;
				moveToOfferedBillingActivity(true, productInfo);
				AnalyticsTracker.trackPageView("/offer/miniview/" + productInfo.getProductId());
				break;
			}
			
			case MSG_PURCHASE_BY_PACKAGE_PRODUCT:
				purchasePackageProduct();
				break;
			
			case MSG_LOGIN_TO_PREMIUM_USER:
				channelCoverShown = false;
				showLoginRequiredDialog();
				break;
			
			case MSG_LOG_PAGE_VIEW:
				logPageView(true, (String) data);
				break;
			
			case MSG_TOGGLE_TVING_TALK_NOTICE:
				TvingTalkEducationDialog.create(getApplicationContext()).show();
				toggleTvingTalkNotice();
				break;
			
			case MSG_PURCHASE:
				if (data != null && data instanceof String) {
					Logger.error("----> MSG_PURCHASE_PRODUCT : " + data);
					moveToBillingActivity(true, (String) data, RC_PURCHASE_BILLING_ACTIVITY);
					logPageView(true, "/purchase");
				}
				break;
			
			case MSG_LOAD_CONTENT: {
				// A null payload reloads the current content. A VOD payload loads only when
				// checkAdultContentAccess returns true.
				if (data == null) {
					playerController2.loadContent(contentInfo);
					break;
				}
				CNVodInfo vodInfo = (CNVodInfo) data;
				if (checkAdultContentAccess(vodInfo)) {
					playerController2.loadContent(vodInfo);
				}
				break;
			}
			
			case MSG_START_PLAYING_EPISODE_CLIP:
				if (playerLayout != null && data != null && data instanceof PlaybackState) {
					try {
						playerLayout.stop();
					} catch (Exception e) {
						PlayerLog.error(e.getMessage());
					}
					
					PlaybackState ps = (PlaybackState) data;
					changePlayingContentFromEpisode(ps.index, ps.label, false, true, true);
				}
				break;
			
			case MSG_START_PLAYING_KIDS_CORNER_CLIP:
				if (playerLayout != null && data != null && data instanceof PlaybackState) {
					try {
						playerLayout.stop();
					} catch (Exception e) {
						PlayerLog.error(e.getMessage());
					}
					
					PlaybackState ps = (PlaybackState) data;
					changePlayingContent2(ps.index, ps.label, true, true);
				}
				break;
			
			case MSG_CHANGE_TO_NORMAL_VIEW:
				changeToNormalView();
				break;
			
			case MSG_VIEW_EPISODE_LIST:
				// 에피소드 목록이 편집 중이면 편집을 끝낸다.
				if (miniController != null && miniController instanceof KidsPlayerFragment) {
					EpisodeListAdapter adapter = ((KidsPlayerFragment) miniController).getEpisodeAdapter();
					if (adapter != null && adapter.hasItems()) {
						adapter.setMode(2);
						adapter.setEditMode(false);
						adapter.notifyDataSetChanged();
						this.bottomLayout2.setVisibility(View.GONE);
						return;
					}
				}
				break;
			
			case MSG_CAST_STATE:
				refreshCastState();
				break;
			
			default:
				break;
		}
	}
    private boolean mobileNetworkNoticeAgreed;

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
    private static final int REQUEST_GET_NEXT_PROGRAM_INFO = 1004;
    private static final int REQUEST_GET_CLIPS_INFO = 1005;
    private static final int REQUEST_GET_MOVIE_CLIPS = 1006;

    private static final int REQUEST_REGISTER_MY_CHANNEL = 1007;
    private static final int REQUEST_UNREGISTER_MY_CHANNEL = 1008;

    private static final int REQUEST_REGISTER_FAN = 1009;
    private static final int REQUEST_UNREGISTER_FAN = 1010;
    private boolean playerStopped;
    private boolean playerRestarted;

    private boolean contentChanged;

    /**
     * Builds the share link for the current content. The host depends on the server type, and any
     * unknown type falls back to the production host. Note that the "test" host keeps its trailing
     * slash, while the dev host has none.
     */
    private String getShareUrl() {
        String strShareUrl = "";
        if (CNApplication.getServerType().equals("tving")
                || CNApplication.getServerType().equals("tstore")
                || CNApplication.getServerType().equals("sapps"))
            strShareUrl = "http://www.streamsite.example/";
        else if (CNApplication.getServerType().equals("dev")
                || CNApplication.getServerType().equals("tstore_dev")
                || CNApplication.getServerType().equals("sapps_dev"))
            strShareUrl = "http://v4dev.streamsite.example";
        else if (CNApplication.getServerType().equals("test"))
            strShareUrl = "http://v4qc.streamsite.example/";

        else
            strShareUrl = "http://www.streamsite.example/";

        Logger.debug("m_strContentCode = " + contentCode);
        Logger.debug("m_nContentType = " + contentType);

        // With no content code, the bare host is returned and no path is appended.
        if (TextUtils.isEmpty(contentCode)) {
            return strShareUrl;
        }

        // This one content code always shares a fixed live path on the mobile host, whatever the
        // content type is.
        if (contentCode.equals("C08021")) {
            if (CNApplication.getServerType().equals("tving")
                    || CNApplication.getServerType().equals("tstore")
                    || CNApplication.getServerType().equals("sapps"))
                strShareUrl = "http://m.streamsite.example/";
            else if (CNApplication.getServerType().equals("dev")
                    || CNApplication.getServerType().equals("tstore_dev")
                    || CNApplication.getServerType().equals("sapps_dev"))
                strShareUrl = "http://mqc.streamsite.example/";

            else if (CNApplication.getServerType().equals("stage")
                    || CNApplication.getServerType().equals("tstore_stage")
                    || CNApplication.getServerType().equals("sapps_stage"))
                strShareUrl = "http://mstage.streamsite.example/";

            else
                strShareUrl = "http://mqc.streamsite.example/";
            strShareUrl += "live/5842";
        } else {
            // Type 0, 7 and 8 also ask the loader for a short URL. Types 2, 1, 3 and 5 only build
            // the long link. Any other type returns the bare host.
            switch (contentType) {
                case 0:
                case 7:
                case 8:
                    strShareUrl += "kidtv/landing/preview/" + contentCode;

                    contentLoader.requestShortUrl(0, strShareUrl);
                    break;
                case 2:
                    strShareUrl += "kidtv/landing/preview/" + contentCode;
                    break;
                case 1:
                case 3:
                case 5:
                    String strEpisodeCode = "";
                    // Codes starting with "P" take the episode code from the current content info
                    // when it is a program or VOD. Any other info type uses the code itself. Codes
                    // starting with "E" are used as is. Any other prefix leaves the episode code
                    // empty.
                    if (contentCode.startsWith("P")) {
                        if (contentInfo instanceof CNProgramInfo) {
                            strEpisodeCode = ((CNProgramInfo) contentInfo)
                                    .getEpisodeCode();
                        } else if (contentInfo instanceof CNVodInfo) {
                            strEpisodeCode = ((CNVodInfo) contentInfo)
                                    .getEpisodeCode();
                        } else {
                            strEpisodeCode = contentCode;
                        }
                    } else if (contentCode.startsWith("E")) {
                        strEpisodeCode = contentCode;
                    }

                    // When no episode code was found, this falls back to contentInfo's own code.
                    // contentInfo must then be non-null.
                    if (strEpisodeCode == null
                            || TextUtils.isEmpty(strEpisodeCode)) {
                        strEpisodeCode = contentInfo.getContentCode();
                        strShareUrl += "kidtv/landing/preview/"
                                + strEpisodeCode;
                    } else {
                        strShareUrl += "kidtv/landing/preview/"
                                + strEpisodeCode;
                    }
                    break;
                default:
                    break;
            }
        }
        Logger.debug("ShareUrl = " + strShareUrl);

        return strShareUrl;
    }

    /**
     * Content switches are not made by starting a new activity. An intent addressed to this same
     * activity is handed straight to onNewIntent, so the same instance reloads. The extra keys use
     * the CNPlayerActivity prefix and must match whatever onNewIntent reads.
     */
    private void changePlayingContent2(final int contentType,
            final String contentCode, final boolean needContentRefresh,
            final boolean hideCoverView) {
        Logger.debug(">> changePlayingContent() type : " + contentType);
        // A null code shows the no-metadata dialog and sends no intent. The same guard appears in
        // the other change methods.
        if (contentCode == null) {

            showNoMetaDialog();
            return;
        }

        final Intent intent = new Intent(this, CNKidsPlayerActivity.class);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH",
                needContentRefresh);
        intent.putExtra("INTENT_PARAM_TOGGLE_ENABLE", isAdultLocked());
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW",
                hideCoverView);
        onNewIntent(intent);
    }

    /**
     * Same as changePlayingContent2, plus a flag that marks the switch as coming from episode
     * selection.
     */
    private void changePlayingContentFromEpisode(final int contentType,
            final String contentCode, final boolean needContentRefresh,
            final boolean hideCoverView, final boolean flagEpisode) {
        Logger.debug(">> changePlayingContent() type : " + contentType);
        if (contentCode == null) {

            showNoMetaDialog();
            return;
        }

        final Intent intent = new Intent(this, CNKidsPlayerActivity.class);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH",
                needContentRefresh);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW",
                hideCoverView);
        intent.putExtra("INTENT_PARAM_TOGGLE_ENABLE", isAdultLocked());
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_FROM_EPISODE_DIGIT",
                flagEpisode);

        onNewIntent(intent);
    }

    /**
     * This variant passes no refresh or cover flags. The keeping-rights list is attached only when
     * it is non-null, so a null array leaves the extra absent rather than empty.
     */
    private void changePlayingContentKeepingRights(final int contentType,
            final String contentCode, final boolean[] flags) {
        Logger.debug(">> changePlayingContent() type : " + contentType);
        if (contentCode == null) {

            showNoMetaDialog();
            return;
        }

        final Intent intent = new Intent(this, CNKidsPlayerActivity.class);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("INTENT_PARAM_TOGGLE_ENABLE", isAdultLocked());
        if (flags != null) {
            intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_KEEPING_RIGHT_LIST",
                    flags);
        }
        onNewIntent(intent);
    }

    /**
     * Rebuilds the player from scratch. Portrait selects the mini view. Landscape selects the full
     * view and carries over the side-menu type of the player being replaced.
     */
    private void initPlayer3() {
        Logger.debug(">> initPlayer()");
        final PlayerData data = new PlayerData();
        data.setPlayType(PlayerData.PlayType.NONE);
        data.setContentType(contentType);

        data.setContext(this);
        data.setAspectRatioOriginal(PrefUtil.getBoolean(
                "PREF_ASPECT_RATIO_ORIGINAL", true));

        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            data.setViewMode(PlayerData.ViewMode.MINIVIEW);
        } else {
            data.setViewMode(PlayerData.ViewMode.FULLVIEW);
            if (playerLayout != null && playerLayout.getPlayerData() != null) {
                data.setSideMenuType(playerLayout.getPlayerData()
                        .getSideMenuType());
            }
        }

        final String strPhoneDate = PrefUtil.getString("PHONE_DATE");
        final String strServerDate = PrefUtil.getString("SERVER_DATE");

        Logger.debug("++ strPhoneDate : " + strPhoneDate);
        Logger.debug("++ strServerDate : " + strServerDate);

        // The difference between the stored phone and server dates is handed to the player so that
        // it can align its clock. The 102 is passed through to the formatter unchanged.
        final long lTimeDiff = DateFormatter.getTimeDiff(
                strPhoneDate, strServerDate, 102);

        Logger.debug("++ lTimeDiff : " + lTimeDiff);

        data.setTimeDiff(lTimeDiff);

        if (autoPlay) {
            data.setAutoPlay(true);
        } else {
            data.setAutoPlay(false);
        }

        // The old layout is detached before a new one is created. The cast button reference is
        // cleared with it, so the route callback will add a fresh button to the new layout.
        if (playerLayout != null && playerContainer != null) {
            playerContainer.removeView(playerLayout);

            mediaRouteButton = null;
        }

        playerLayout = new TvingPlayerLayout(this);
        playerLayout.setOnVideoViewGesturesListener(gestureListener);
        playerLayout.setOnCheckContentListener(checkContentListener);
        playerLayout.setOnPlayerButtonClickListener(buttonClickListener);
        playerLayout.setOnToolbarVisibilityChangeListener(toolbarVisibilityListener);
        playerLayout.setOnSeekBarChangeListener(seekBarListener);
        playerLayout.setOnRadioModeEventListener(radioModeListener);
        playerLayout.setOnTimeShiftEventListener(timeShiftListener);
        playerLayout.setFullViewPanelVisible(false);

        // The bottom clip list is wired only when the playlist is non-empty. Tapping an item
        // replaces contentInfo with that clip's VOD info, starts playback, and then collapses the
        // list.
        if (this.getPlaylistSize() > 0) {
            final KidsClipListAdapter itemAdapter = new KidsClipListAdapter(this);
            itemAdapter.setItems(vodList);
            itemAdapter.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Object contentInfo = v.getTag();
                    if (contentInfo != null) {
                        CNKidsPlayerActivity.this.contentInfo = (CNVodInfo) contentInfo;
                        startPlayback2();
                        playerLayout.getBottomClipList().collapse();
                    }
                }
            });
            playerLayout.setBottomClipListAdapter(itemAdapter);
        }

        // The listeners are set before initialize, and the side-menu position is applied after it.
        // Only non-center menus need that extra positioning step.
        playerLayout.initialize(data);
        playerLayout.setPopUpMode(true);
        if (data.getSideMenuType() != PlayerData.SideMenuType.CENTER) {
            playerLayout.applySideMenuPosition();
        }
        // Only type 0 (channel) content shows the layout right away. Every other type starts
        // hidden.
        if (contentType == 0) {
            playerLayout.setVisibility(View.VISIBLE);
        } else {
            playerLayout.setVisibility(View.GONE);
        }

        // -1, -1 is MATCH_PARENT for both width and height.
        playerContainer.addView(playerLayout, -1, -1);
        setTheme(R.style.DesignTving);

    }

    /**
     * Requests the episode after the given VOD, but only when a program code is present. The
     * page-view log is sent even when no request is made.
     */
    private void requestNextVodInfo2(final CNVodInfo vodInfo) {
        if (vodInfo != null) {
            final String strProgramCode = vodInfo.getProgramCode();

            if (strProgramCode != null && !strProgramCode.isEmpty()) {
                Logger.debug(">>> requestNextVodInfo() program code : "
                        + strProgramCode);

                final int mFrequency = vodInfo.getFrequency();

                contentLoader.requestNextEpisode(REQUEST_GET_NEXT_PROGRAM_INFO, strProgramCode, mFrequency, "");
            }
        }

        logPageView(true, "nextepisode");
    }

    /**
     * Looks up the clip's source, preferring the episode over the movie. Nothing is requested when
     * the content is not a clip or both codes are null, yet the page view is still logged.
     */
    private void requestClipsOrigin() {
        Logger.debug(">> requestClipsorigin()");
        if (contentInfo != null && contentInfo instanceof CNClipInfo) {
            final CNClipInfo clipInfo = (CNClipInfo) contentInfo;
            final String episodecode = clipInfo.getEpisodeCode();
            final String moviecode = clipInfo.getMovieCode();

            if (episodecode != null) {
                contentLoader.requestEpisodeInfo(REQUEST_GET_CLIPS_INFO, episodecode, "");
            } else if (moviecode != null) {
                contentLoader.requestMovieInfo(REQUEST_GET_MOVIE_CLIPS, moviecode, "simple", "");
            }
        }

        logPageView(true, "/originalvod");

    }

    /**
     * Casts by the activity's contentType, not by the object's class. A mismatch between the two
     * throws ClassCastException. Types other than 0, 1 and 2 return an empty string.
     */
    private String getProgramCode2(final CNBaseContentInfo content) {
        if (content == null) {
            return "";
        }

        String code = "";

        switch (contentType) {
            case 0:
                final CNChannelInfo channleInfo = (CNChannelInfo) content;
                code = channleInfo.getIncludingContent().getProgramCode();
                break;
            case 1:
                final CNVodInfo vodInfo = (CNVodInfo) content;
                code = vodInfo.getProgramCode();
                break;
            case 2:
                final CNMovieInfo movieInfo = (CNMovieInfo) content;
                code = movieInfo.getMovieCode();
                break;
        }

        return code;
    }

    /**
     * Assumes contentInfo is a channel. Other content types throw ClassCastException here.
     */
    private void registerMyChannel2() {
        final String code = ((CNChannelInfo) contentInfo).getChannelCode();
        Logger.debug(">> registerMyChannel() code : " + code);

        channelRequester.registerMyChannel(REQUEST_REGISTER_MY_CHANNEL, code);
    }

    private void unregisterMyChannel() {
        final String code = ((CNChannelInfo) contentInfo).getChannelCode();
        Logger.debug(">> registerMyChannel() code : " + code);

        channelRequester.unregisterMyChannel(REQUEST_UNREGISTER_MY_CHANNEL, code);
    }

    private void registerFan2() {
        final String code = getProgramCode2(contentInfo);
        Logger.debug(">> registerFan() code : " + code);

        channelRequester.registerFan(REQUEST_REGISTER_FAN, code);
    }

    private void unregisterFan2() {
        final String code = getProgramCode2(contentInfo);
        Logger.debug(">> unregisterFan() code : " + code);

        channelRequester.unregisterFan(REQUEST_UNREGISTER_FAN, code);
    }

    private void changeMyChannelIconInPlayer2(final boolean selected) {
        Logger.debug(">> changeMyChannelIconInPlayer() " + selected);

        playerLayout.getToolbarController().setMyChannelSelected(selected);
    }

    private void changeFanIconInPlayer2(final boolean selected) {
        Logger.debug(">> changeFanIconInPlayer()");

        playerLayout.getToolbarController().setFanSelected(selected);
    }

    private void toggleOrientation2() {
        Logger.debug(">> toggleOrientation()");
        if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
            Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
            changeModeToMiniPlay();
        } else {
            enterFullPlayMode();
        }

        if (playerLayout != null) {
            playerLayout.onOrientationChanged();
        }

        if (adPlayerLayout != null) {
            adPlayerLayout.onOrientationChanged();
        }

        updateCastToolbar();
    }

    /**
     * The icon, mini controller and dialog are updated first, the request is made only when
     * doRequest is true, and the local favorite flag is flipped last. A failed request is not
     * rolled back here.
     */
    private void toggleFavoriteRegistration2(final boolean doRequest) {
        Logger.debug(">> toggleFavoriteRegistration() withRequest : " + doRequest);

        if (LoginManager.isLoggedIn()) {
            final CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
            final boolean flag = !channelInfo.isFavorite();

            changeMyChannelIconInPlayer2(flag);

            showParentalDialog(flag);

            if (miniController != null) {
                miniController.setFavoriteSelected(flag);
            }

            if (doRequest) {
                if (flag) {
                    registerMyChannel2();
                } else {
                    unregisterMyChannel();
                }
            }

            channelInfo.setIsFavorite(flag);
        } else {
            // When the user is logged out, nothing is toggled and the login dialog is shown
            // instead.
            channelCoverShown = false;

            {
                showLoginRequiredDialog();
            }
        }
    }

    private void toggleFanRegistration2(final boolean doRequest) {
        Logger.debug(">> toggleFanRegistration() withRequest : " + doRequest);

        if (LoginManager.isLoggedIn()) {
            CNVodInfo fanInfo;

            // For channels, the fan state lives on the channel's included VOD. For every other
            // type, contentInfo itself must be a VOD.
            if (contentType == 0) {
                final CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
                fanInfo = channelInfo.getIncludingContent();
            } else {
                fanInfo = (CNVodInfo) contentInfo;
            }

            final boolean flag = !fanInfo.isFanContent();

            changeFanIconInPlayer2(flag);

            setFocusVisible(flag);

            if (miniController != null) {
                miniController.setFanSelected(flag);
            }

            if (doRequest) {
                if (flag) {
                    registerFan2();
                } else {
                    unregisterFan2();
                }
            }

            fanInfo.setIsFanContent(flag);
        } else {
            channelCoverShown = false;

            {
                showLoginRequiredDialog();
            }
        }
    }

    /**
     * Flips talk-notice state in the player data, the notice view, the toolbar and the preference
     * so that all four stay in sync. playerLayout is dereferenced before its null check, so it
     * must already exist.
     */
    private void toggleTvingTalkNotice() {
        final PlayerData data = playerLayout.getPlayerData();
        final boolean enableNotice = !data.isTalkNoticeEnabled();
        data.setTalkNoticeEnabled(enableNotice);

        if (tvingTalkNotice != null) {
            tvingTalkNotice.setActivation(enableNotice);
        }

        if (playerLayout != null) {
            playerLayout.getToolbarController().setTalkNoticeEnabled(enableNotice);
        }

        PrefUtil.putBoolean(
                "PREF_TVING_TALK_NOTIFICATION_ENABLED", enableNotice);
    }

    private void toggleRadioMode2(final boolean isRadioMode, final String ipClientIp) {
        Logger.debug(">> toggleRadioMode() " + isRadioMode);
        if (isRadioMode) {
            // Before entering radio mode, the currently selected URL is saved so it can be
            // restored when radio mode ends. If none is selected, the previous lastUrl is kept.
            for (final PlayerUrlInfo urlInfo : playerLayout.getPlayerData().getUrlList()) {
                if (urlInfo.isSelected()) {
                    lastUrl = urlInfo.getUrl();
                    break;
                }
            }
            playerController2.startRadio(ipClientIp, false);
            playerLayout.startRadioMode();
        } else {
            playerController2.restoreUrl(lastUrl);
            playerLayout.stopRadioMode();
        }

        RadioModeToast.create(this, isRadioMode).show();
    }

    @Override
    public void showNetworkDisconnectedDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 800, 1, getString(R.string.dialog_network_disconnected2), "확인",
                "설정으로 이동");
    }

    @Override
    public void showNoDeleteDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 17, 0, getString(R.string.download_file_no_dalete), "확인", "");
    }


    @Override
    public void showDeleteDownloadDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 45, 1, getString(R.string.download_file_dalete), "취소", "삭제");
    }
    @Override
    public void showDeleteDrmDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 45, 1, getString(R.string.download_file_delete_play_ready_drm), "취소", "삭제");
    }

    @Override
    public void showDeleteDrmContentDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 59, 1, getString(R.string.download_file_dalete_drm_content), "취소", "삭제");
    }

    @Override
    public void showDeviceRegistrationDialog() {
        channelCoverShown = false;
        showMsgBoxWithText(this, 60, 1, getString(R.string.error_msg_no_register_device), "취소", "기기등록");
    }


    private void showFullPlayerCoachMark() {
        channelCoverShown = false;

        Logger.debug(">> showFullPlayerCoachMarkIfNeed()");
        // The full-player coach mark is shown at most twice, counting from 0, and only in
        // landscape. The count is stored per show.
        final int nShowCount = PrefUtil.getInt("PREF_SHOW_COUNT_FULLPLAYER_COACH", 0);
        Logger.debug("-- nShowCount : " + nShowCount);

        if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
            if (nShowCount < 2) {
                final CoachMarkDialog coachMarkDlg = new CoachMarkDialog(this);
                coachMarkDlg.show();
                PrefUtil.putInt(
                        "PREF_SHOW_COUNT_FULLPLAYER_COACH",
                        nShowCount + 1);
            }
        }
    }

    private void showMiniPlayerCoachMark() {
        channelCoverShown = false;

        Logger.debug(">> showMiniPlayerCoachMarkIfNeed()");
        // This defaults to 1 and shows only while the count is below 1. With no stored value it
        // never shows. It appears only when the preference was set to 0 elsewhere.
        final int nShowCount = PrefUtil.getInt("PREF_SHOW_COUNT_MINIPLAYER_COACH", 1);
        Logger.debug("-- nShowCount : " + nShowCount);
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            if (nShowCount < 1) {
                final MiniPlayerCoachMarkDialog coachMark = new MiniPlayerCoachMarkDialog(this);
                coachMark.show();
                PrefUtil.putInt(
                        "PREF_SHOW_COUNT_MINIPLAYER_COACH", nShowCount + 1);
            }
        }
    }

    private void showTimeShiftCoachMark() {
        channelCoverShown = false;

        Logger.debug(">> showTimeShiftCoachMarkIfNeed()");
        final PlayerData data1 = playerLayout.getPlayerData();
        // Shown once, for live time-shift playback only. The preference is set to false after the
        // first display.
        if (data1 != null
                && data1.isTimeShiftEnabled()
                        && data1.getPlayType() == PlayerData.PlayType.LIVE) {
            final boolean nShowCount = PrefUtil
                    .getBoolean("PREF_SHOW_PLAYER_TIME_SHIFT_COACH", true);
            if (nShowCount) {
                TimeShiftCoachMarkDialog.create(this, getOrientation()).show();
                PrefUtil.putBoolean(
                        "PREF_SHOW_PLAYER_TIME_SHIFT_COACH", false);
            }
        }
    }

    private void showTimeShiftEndDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 66, 1, getString(R.string.dialog_description_time_shift_end_confirm), "취소", "확인");
    }

    @Override
    public void showFileErrorDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 17, 0, getString(R.string.file_error_block_popup), "확인", "");
    }

    public void showLoginRequiredDialog() {
        showLoginDialog(R.string.dialog_description_need_login);
    }

    public void showLoginDialog(final int strResId) {
        showMsgBoxWithText(this, 3, 1, getString(strResId), "취소", "로그인");
    }

    public void showAdultLoginDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 3, 1, getString(R.string.dialog_description_need_adult_login), "취소", "로그인");
    }

    public void showAdultContentDialog() {
        channelCoverShown = false;


        showMsgBoxWithText(this, 16, 0, getResources().getString(R.string.dialog_description_adult_contents), "확인", "");
    }
    private boolean controlsLocked;
    private boolean unlocked;

    /**
     * Like most dialogs here, this clears channelCoverShown before showing.
     */
    public void showAdultContentNotice() {
        channelCoverShown = false;
        showAlertDialog(this, 67, 0, getResources().getString(R.string.dialog_description_adult_contents_not), "확인", "");
    }

    /**
     * The result listener receives the yes/no choice. The dialog code is -1, so results are told
     * apart by the listener, not by the code.
     */
    public void showOkCancelDialog(Context context, int messageId, DialogResultListener listener)
    {
        CommonDialog dialog = new CommonDialog(context, R.style.CNDialog);
        View view = View.inflate(context, R.layout.layout_dlg_ok_cancel, null);
        dialog.setContentView(view);
        dialog.setDialogCode(-1);
        dialog.setButtonType(1);
        dialog.setMessage(context.getString(messageId));
        dialog.setCancelText(context.getString(R.string.kids_no));
        dialog.setOkText(context.getString(R.string.kids_yes));
        dialog.setResultListener(listener);
        dialog.updateView();
        dialog.show();
    }

    public void showRealnameConfirm() {
        channelCoverShown = false;
        showAlertDialog(this, 18, 1, getResources().getString(R.string.dialog_description_confirm_realname), "취소", "확인");
    }

    public void showSecondConfirm() {
        channelCoverShown = false;
        showAlertDialog(this, 18, 1, getResources().getString(R.string.dialog_description_confirm2), "취소", "확인");
    }

    private void showErrorMessage(String message) {
        channelCoverShown = false;
        // This error code is also used by the grade refusal in startPlayback2.
        showDialog(-54851, message);
    }

    private void showMessage(String message) {
        channelCoverShown = false;
        showDialog(-1, message);
    }

    private void showDialog(int dialogCode, String message) {
        channelCoverShown = false;
        showAlertDialog(this, dialogCode, 0, message, "확인", "");
    }

    private void showPurchaseDialog(String message) {
        channelCoverShown = false;
        showAlertDialog(this, 55, 1, message, "취소", "구매");
    }

    private void showSettingsDialog(int dialogCode, String message) {
        showAlertDialogWithOptions(this, dialogCode, 1, message, "취소", "설정변경", false, 0, true, false);
    }

    public void showChangeNowDialog(String message) {
        channelCoverShown = false;
        showAlertDialog(this, 22, 1, message, "취소", "지금 변경");
    }

    public void showNextTimeDialog(String message) {
        channelCoverShown = false;
        showAlertDialog(this, 70, 1, message, "나중에 확인", "지금 확인");
    }

    private void showParentalDialog(boolean show) {
        channelCoverShown = false;
        DialogFactory.createDialog(this, show).show();
    }

    private void showNoMetaDialog() {
        channelCoverShown = false;
        showAlertDialog(this, 52, 0, this.getString(R.string.dialog_description_no_meta), "확인", "");
    }

    private void showDisconnectDialog(String message) {
        channelCoverShown = false;
        showAlertDialog(this, 56, 1, message, "취소", "연결해제");
    }

    private void showCastingError() {
        showAlertDialog(this, 57, 1, this.getString(R.string.cannot_casting), "취소", "확인");
    }

    /**
     * Any age other than 14 shows the 19-and-over purchase message.
     */
    private void showAgeRestrictionDialog(int age) {
        channelCoverShown = false;
        int messageId = age == 14 ? R.string.dialog_description_udner_14age
                : R.string.dialog_description_udner_19age_for_purchase;

        showAlertDialog(this, 16, 0, getResources().getString(messageId), "확인", "");
    }

    private void showSuggest1080p() {
        channelCoverShown = false;
        showAlertDialog(this, 72, 1, this.getString(R.string.suggest_1080p_purchase), "취소", "이용권 보기");
    }

    private void showDeviceRegisterDialog() {
        channelCoverShown = false;
        showAlertDialog(this, 60, 1, this.getString(R.string.suggest_device_register), "취소", "기기등록");
    }

    /**
     * The index is stored in castErrorCode so the delete result handler can find the target item.
     */
    private void showDeleteDialog(int index) {
        channelCoverShown = false;
        castErrorCode = index;
        int messageId = R.string.dialog_delete_tvingtalk;

        if (contentType != 0) {
            messageId = R.string.dialog_delete_reply;
        }

        showAlertDialog(this, 31, 1, getResources().getString(messageId), "취소", "삭제");
    }

    private void showRadioModeEnableDialog() {
        channelCoverShown = false;
        showAlertDialog(this, 64, 1, getResources().getString(R.string.dialog_description_radio_mode_enabling_on_timeshift), "취소", "확인");
    }

    private void showTimeshiftEnableDialog() {
        channelCoverShown = false;
        showAlertDialog(this, 65, 1, getResources().getString(R.string.dialog_description_timeshift_enabling_on_radio_mode), "취소", "확인");
    }

    /**
     * The mini controller is notified only while it is attached to the activity.
     */
    private void updateSubViews(int change) {
        if (miniController != null && miniController.isAdded()) {
            miniController.notifyChange(change);
        }

        if (talkListView != null) {
            talkListView.notifyChange(change);
        }

    }

    private void setFocusVisible(boolean visible) {
        channelCoverShown = false;
        DialogFactory.updateFocus(this.getCurrentFocus(), visible);
    }

    public void showMamaTvRegister() {
        channelCoverShown = false;
        showAlertDialog(this, 73, 0, getResources().getString(R.string.dialog_description_regist_mama_tv), "확인", "");
    }

    public void showMamaTvNotSelected() {
        showAlertDialog(this, 74, 0, getResources().getString(R.string.dialog_description_no_selected_mama_tv), "확인", "");
    }
    
    /**
     * Returns true only when playback may go ahead. Every refusal has already shown a dialog to
     * the user. A null info always returns false and shows nothing.
     */
    private boolean checkPlayPermission(CNBaseContentInfo info, int mode) {
        boolean permitted = false;

        if (info != null) {
            // Mode 0 checks only adult content. A title that is not for adults is allowed here
            // with no login at all.
            if (mode == 0) {
                if (info.isForAdult()) {
                    if (!LoginManager.isLoggedIn()) {
                        showAdultLoginDialog();
                        return permitted;
                    }

                    if (!LoginManager.isRealNameVerified()) {
                        showRealnameConfirm();
                        return permitted;
                    }

                    if (!CNUtility.isAdult()) {
                        showAdultContentDialog();
                        return permitted;
                    }
                }

                permitted = true;
            } else {
                // Any non-zero mode needs a logged-in user who is real-name verified and over 14.
                // The first check that fails shows its own dialog, so the user sees at most one
                // prompt.
                boolean userAllowed;

                if (!LoginManager.isLoggedIn()) {
                    if (info.isForAdult()) {
                        showAdultLoginDialog();
                    } else {
                        channelCoverShown = false;
                        showLoginRequiredDialog();
                    }

                    userAllowed = false;
                } else if (!LoginManager.isRealNameVerified()) {
                    showSecondConfirm();
                    userAllowed = false;
                } else if (!UserUtils.isOver14()) {
                    showAgeRestrictionDialog(14);
                    userAllowed = false;
                } else {
                    userAllowed = true;
                }

                // Only mode 1 adds a second, adult-only check on top of the login checks; any
                // other non-zero mode just returns the login result. A user who passes the login
                // checks but is not an adult gets the 19 age dialog and is denied.
                if (mode != 1 || !userAllowed || !info.isForAdult()) {
                    permitted = userAllowed;
                } else if (!CNUtility.isAdult()) {
                    showAgeRestrictionDialog(19);
                } else {
                    permitted = userAllowed;
                }
            }
        }

        return permitted;
    }

    
    /**
     * Checks whether a channel may play based on the adult flag of its current program or movie.
     * For any info that is not a CNChannelInfo, the cast throws, the exception is logged, and
     * isForAdult stays false, so that content is allowed.
     */
    private boolean canPlayContent(CNBaseContentInfo info) {
        boolean code = false;
        if(info != null) {
            boolean isForAdult = false;
            try {
                CNChannelInfo channel = (CNChannelInfo)info;
                CNBaseContentInfo contentInfo = channel;

                // a channel that is not itself for adults is judged by its current program or movie
                if(!contentInfo.isForAdult()) {
                    if(channel.getProgramInfo() != null) {
                        contentInfo = channel.getProgramInfo();
                    } else if(channel.getMovieInfo() != null) {
                        contentInfo = channel.getMovieInfo();
                    }

                    // If the channel itself is for adults, this line is skipped and isForAdult
                    // stays false. Only a program or movie marked for adults blocks playback here.
                    isForAdult = contentInfo.isForAdult();
                }
            } catch(Exception ex) {
                Logger.warn(ex.getMessage());
            }

            // Adult content plays only for a user who is logged in, real-name verified and an
            // adult. Otherwise the adult notice is shown and false is returned.
            if(!isForAdult || LoginManager.isLoggedIn() && LoginManager.isRealNameVerified() && CNUtility.isAdult()) {
                code = true;
            } else {
                showAdultContentNotice();
            }
        }
        return code;
    }

    

    /**
     * Parses a content response of the given request type and updates the player state. A null
     * response shows the no-meta dialog. Type 1003 only stores the channel info and returns early.
     */
    private void handleContentInfo(int type, String response) {
        if (response == null) {
            showNoMetaDialog();
            return;
        }

        Logger.debug(">> onReceiveContentInfo()");

        CNBaseContentInfo contentInfo = null;

        if (this.adHandler == null) {
            this.adHandler = new CNJsonParser();
        }

        if (type == 1003) {
            this.channelInfo = this.adHandler.parseChannelInfo(response);
            return;
        }
        if (type == 1017) {
            try {
                CNVodInfo vodInfo = this.adHandler.parseVodInfo(response);
                String coverUrl = vodInfo.getEpisodeImgUrlCover();
                if (coverUrl == null) {
                    coverUrl = vodInfo.getEpisodeImgUrl(coverImage, true);
                }
                if (coverUrl == null) {
                    coverUrl = vodInfo.getEpisodeImgUrl();
                }
                if (coverUrl != null) {
                    ImageLoader.loadImage(coverUrl, coverImage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (type == 1900) {
            try {
                ArrayList<CNVodInfo> vods = this.adHandler.parseVodList(response);
                if (vods != null && vods.size() > 0) {
                    // The last element of the parsed list is used as the content. An empty list, a
                    // null list or a parse failure leaves contentInfo null, so the contentType
                    // switch below parses the response instead.
                    contentInfo = vods.get(vods.size() - 1);
                }
            } catch (Exception e) {
            }
        }

        // The parser is chosen by contentType, not by request type. A contentType not listed here
        // leaves contentInfo null and falls to the no-content branch.
        if (contentInfo == null) {
            switch (this.contentType) {
            	case 0: {
            		contentInfo = this.adHandler.parseChannelContent(response);
            		if (isContentBlocked(contentInfo)) {
            			Logger.debug("2017.02.03 XYZ Block Right Fragment");
            		} else {
            			Logger.debug("2017.02.03 XYZ enable Right Fragment");
            		}
            		break;
            	}
                case 1:
                case 2:
                case 5: {
                    contentInfo = this.adHandler.parseVodInfo(response);
                    break;
                }
                case 3: {
                    contentInfo = this.adHandler.parseMovieInfo(response);
                    break;
                }
                case 6: {
                    contentInfo = this.adHandler.parseClipInfo(response);
                    break;
                }
                case 7:
                case 8: {
                    contentInfo = this.adHandler.parseChannelContent(response);
                    break;
                }
                default:
                    break;
            }
        }

        // For type 1108, a VOD with a program code starts the related-info request and stops here.
        // Non-VOD content fails the cast and is handled as normal content.
        if (type == 1108 && contentInfo != null) {
            String programCode = null;
            try {
                programCode = ((CNVodInfo)contentInfo).getProgramCode();
            } catch (Exception e) {
            }

            if (programCode != null) {
                this.requestRelatedInfo(programCode);
                return;
            }
        }

        boolean isNew;

        if (contentInfo != null) {
            if (this.contentInfo != null) {
                Logger.debug("CONTENT INTO EQUAL TO NEW ONE : " + this.contentInfo.equals(contentInfo));
            }

            // isNew is false only when the old and new VODs share a program code or a program
            // name. A null code or name throws, and the catch treats the content as new.
            try {
                if (contentInfo instanceof CNClipInfo) {
                    // A clip without a content code is treated as missing metadata.
                    if (contentInfo.getContentCode() == null) {
                        showErrorMessage(this.getString(R.string.dialog_description_no_meta));
                        return;
                    }
                    isNew = true;
                } else if (contentInfo instanceof CNVodInfo && this.contentInfo instanceof CNVodInfo) {
                    CNVodInfo newVod = (CNVodInfo)contentInfo;
                    CNVodInfo oldVod = (CNVodInfo)this.contentInfo;
                    if (newVod.getProgramCode().equals(oldVod.getProgramCode()) || newVod.getProgramName().equals(oldVod.getProgramName())) {
                        isNew = false;
                    } else {
                        isNew = true;
                    }
                } else {
                    isNew = true;
                }
            } catch (Exception e) {
                isNew = true;
            }

            // When access is refused, the first content is still kept so that later UI has
            // something to show. An existing content is never replaced by a refused one.
            if (!this.checkAdultContentAccess(contentInfo)) {
                if (this.contentInfo == null) {
                    this.contentInfo = contentInfo;
                }
                return;
            }

            this.contentInfo = contentInfo;
            // The player layout is rebuilt if it is missing or blocked. This must happen before
            // the playback calls below, because they use playerLayout.
            if (isBlocked() || playerLayout == null) {
            	initPlayerLayout(true);
            }

            // a channel switch or a forced refresh always counts as new content
            if (this.channelSwitch) {
                isNew = true;
            }
            // channelSwitch lasts for one response only. forceRefresh is not cleared here, so it
            // keeps forcing isNew on later responses.
            this.channelSwitch = false;

            if (this.forceRefresh) {
                isNew = true;
            }

            if (isNew && this.isAdultLocked()) {
                // The 300 ms delay lets the current layout pass settle before the content UI is
                // rebuilt for new adult-locked content.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    	CNKidsPlayerActivity.this.updateContentInfoUi2();
                    }
                }, 300);
            } else {
            	if (this.contentInfo != null) {
            		if (this.contentInfo instanceof CNChannelInfo) {
            			CNChannelInfo channel = (CNChannelInfo) this.contentInfo;
            			
            			if (this.miniController != null && this.miniController.isAdded()) {
            				this.miniController.setFavorite(channel.isFavorite());
            			}

            			changeMyChannelIconInPlayer2(channel.isFavorite());

            			CNVodInfo vodInfo = channel.getIncludingContent();
            			if (vodInfo != null) {
            				if (this.miniController != null && this.miniController.isAdded()) {
            					this.miniController.setFanContent(vodInfo.isFanContent());
            				}
            				changeFanIconInPlayer2(vodInfo.isFanContent());
            			}
            		} else {
            			if (this.miniController != null) {
            				this.miniController.setFanContent(this.contentInfo.isFanContent());
            			}
            			changeFanIconInPlayer2(this.contentInfo.isFanContent());
            		}
            	}

            }

            // This runs on both branches above, so the controller always gets the accepted
            // content, including the delayed path.
            this.playerController2.setContentInfo(this.contentInfo);

            // Only type 1000 starts playback. Live types 0, 7 and 8 skip the cover and start at
            // once. VOD types show the cover in orientation 1 unless hideCoverView is set and the
            // call did not come from an episode digit.
            if (type == 1000) {
                if (this.contentType != 0 && this.contentType != 7 && this.contentType != 8) {
                    if (this.hideCoverView && !this.fromEpisodeDigit) {
                        this.resetCover();
                        this.startPlayback2();
                        this.hideCoverView = false;
                    } else if (getOrientation() == 1) {
                        this.setupCover();
                    } else {
                        startPlayback2();
                    }
                } else {
                	this.resetCover();
                    this.startPlayback2();
                }
            }

            this.fromEpisodeDigit = false;

            // The casts below depend on contentType matching the parsed class. For example, type 2
            // is parsed as a VOD above, so it is cast to CNMovieInfo here only when it is one.
            if (this.contentType == 1 || this.contentType == 5) {
                EventTracker.sendScreen(((CNVodInfo)this.contentInfo).getProgramName() + "_" + ((CNVodInfo)this.contentInfo).getEpisodeName());
                this.logContentView();
                CNApplication.getScreenHistory().add(((CNVodInfo)this.contentInfo).getProgramName() + "_" + ((CNVodInfo)this.contentInfo).getEpisodeName());
                Logger.debug("ga log : " + ((CNVodInfo)this.contentInfo).getProgramName() + "_" + ((CNVodInfo)this.contentInfo).getEpisodeName());
            } else if (this.contentType == 0 || this.contentType == 8 || this.contentType == 7) {
                EventTracker.sendScreen(((CNChannelInfo)this.contentInfo).getName());
                this.logContentView();
                CNApplication.getScreenHistory().add(((CNChannelInfo)this.contentInfo).getName());
                Logger.debug("ga log : " + ((CNChannelInfo)this.contentInfo).getName());
            } else if (this.contentType == 2 && this.contentInfo instanceof CNMovieInfo) {
                EventTracker.sendScreen(((CNMovieInfo)this.contentInfo).getName());
                this.logContentView();
                CNApplication.getScreenHistory().add(((CNMovieInfo)this.contentInfo).getName());
                Logger.debug("ga log : " + ((CNMovieInfo)this.contentInfo).getName());
            }
        } else {
            // With no parsed content, a My CatchOn entry or a type 8 play request builds a
            // placeholder channel from contentCode, so the UI can still open. Any other case shows
            // the no-content error.
            if (this.fromMyCatchOn) {
                this.setupCover();
                CNChannelInfo channel = new CNChannelInfo();
                channel.setChannelCode(this.contentCode);
                this.contentInfo = channel;
                this.updateContentInfoUi2();
                return;
            }

            if (type == 1000 && this.contentType == 8) {
                Logger.debug("REQ_CONTENT_INFO_WITH_PLAY, CONTENT_TYPE_LIVE_TV");

                CNChannelInfo channel = new CNChannelInfo();
                channel.setChannelCode(this.contentCode);

                String url = this.getIntent().getStringExtra("CONTENT_CH_HOME_URL");
                if (!TextUtils.isEmpty(url)) {
                    channel.setChHomeMUrl(url);
                }
                this.contentInfo = channel;
                this.channelFromIntent = true;
                this.updateContentInfoUi2();
            } else {
                Logger.error("there is no content info....");
                showErrorMessage(this.getString(R.string.dialog_no_content_info));
            }
        }

        if (this.contentInfo != null) {
            try {
                // is DRM
                if (this.playerLayout != null && Build.VERSION.SDK_INT >= 17) {
                    boolean isDrm = this.contentInfo.isDRM();
                    if (isDrm) {
                        this.playerLayout.setSecureSurfaceView(true);
                    } else {
                        this.playerLayout.setSecureSurfaceView(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    

    /**
     * Playback is refused when any of these checks fails: a cast session is active for content
     * type 7, the kids daily time is used up, or the grade is not allowed.
     */
    private void startPlayback2() {
        if (AppConfig.castEnabled && this.castManager2 != null) {
            try {
                if (this.castManager2.getCastSession() != null && this.contentType == 7) {
                    showCastingError();
                    return;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        // stop when the kids play time limit has been reached
        int timeAble = PrefUtil.getInt("PREF_KIDS_PLAY_TIME_ABLE", 0);
        int time = PrefUtil.getInt("PREF_KIDS_PLAY_TIME", 0);
        // A stored limit of 0 means no limit. For example, a limit of 60 with 60 already used
        // blocks playback, and 59 used still plays.
        if (time > 0 && timeAble >= time) {
            showErrorMessage(this.getString(R.string.kids_auto_limited_time_not_able));
            return;
        }

        if (this.contentInfo != null) {
            String grade = this.contentInfo.getGradeCode();
            // An empty grade code skips the grade check.
            if (!TextUtils.isEmpty(grade)) {
                boolean isOK = UserUtils.isGradeAllowed(grade);
                if (!isOK) {
                    showAlertDialog(this, -54851, 0, getString(R.string.kids_no_able_item), "확인", "");
                    return;
                }
            }
        }

        try {
            if (this.coverContainer != null && this.coverContainer.getVisibility() == View.VISIBLE) {
                this.coverContainer.setVisibility(View.GONE);
            }
            this.playerLayout.setVisibility(View.VISIBLE);
            // The player data is reset before each play so no state carries over from the previous
            // content. A failure here is logged but does not stop playContent.
            this.playerLayout.getPlayerData().reset();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        this.playContent(this.contentInfo, this.castDeviceName);
    }

    /**
     * Plays the next playlist item if there is one. Otherwise it shows the cover in orientation 1,
     * switches orientation when adult-locked, or closes the activity.
     */
    private void playNextContent() {
        int index = getPlaylistIndex();
        int next = index + 1;
        int size = getPlaylistSize();
        if (next < size) {
        	playVodAt(next);
        	return;
        } else if (getOrientation() == 1) {
            this.setupCover();
        } else if (this.isAdultLocked()) {
            this.toggleOrientation2();
            this.coverContainer.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * A negative position is not rejected here. An empty list or an index past the end leaves the
     * current content unchanged.
     */
    private void playVodAt(int position) {
        int size = this.vodList == null ? 0 : this.vodList.size();
        if (size > 0 && position < size) {
            this.contentInfo = this.vodList.get(position);

            // Only a KidsPlayerFragment is told about the new content before playback starts.
            if (this.miniController != null && this.miniController instanceof KidsPlayerFragment) {
                KidsPlayerFragment playerFragment = (KidsPlayerFragment) this.miniController;
                playerFragment.setContentInfo(this.contentInfo);
                playerFragment.refreshContent();
            }

            this.vodIndex = position;
            this.startPlayback2();
        }
    }

    /**
     * Refreshes the content UI for the current state. When finished, it shows only the coach mark.
     * In orientation 1 it shows the talk panel. Otherwise it switches to full play mode.
     */
    private void updateContentInfoUi2() {
        Logger.debug(">> updateContentInfoUi()");
        if (this.finished) {
            this.contentUiPending = false;
            this.detailShown = false;
            if (5 == this.contentType || 3 == this.contentType || 1 == this.contentType) {
                this.showMiniPlayerCoachMark();
            }
        } else if (1 == this.getOrientation()) {
            this.contentUiPending = false;
            this.showTalkPanel();
            if (5 == this.contentType || 3 == this.contentType || 1 == this.contentType) {
                this.showMiniPlayerCoachMark();
            }
        } else {
            this.detailShown = false;
            this.enterFullPlayMode();
            this.setupFullPlayMode();
        }

        if (this.talkInput != null) {
            // Type 0 is live talk, so it uses the talk hint. Every other type uses the reply hint.
            int hint = R.string.enter_reply_please;
            if (this.contentType == 0) {
                hint = R.string.enter_tvingtalk_please;
            }
            this.talkInput.setEmptyAlertString(hint);
        }
    }
    private boolean keepTheRightsOfRelatedClip;

    private boolean helloTvButtonHidden;

    private RelativeLayout PlayerContainer;

    /**
     * Starts playback of info through the player controller. A null info does nothing. The assetId
     * parameter is used only on the plain content path.
     */
    private void startStreamingPlay(final CNBaseContentInfo info, final String assetId) {

        if (info == null) return;

        Logger.log(">> requestStreamingPlay() " + info.getContentCode());

        // started from a cast sender, unless resumed because the cast connection was lost
        boolean v = getIntent().getStringExtra("com.dravomex.castlib.castsendertargetactivityparam") != null;
        // A cast-sender launch counts only when the activity was not resumed because the cast
        // connection dropped. After a disconnect, playback goes down the local paths instead.
        if(v) v = !getIntent().getBooleanExtra("net.cj.cjhv.gs.tving.player.CNPlayerActivity.INTENT_PARAM_RESUME_DUE_TO_CAST_DISCONNECTED", false);

        long seek = getIntent().getLongExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_VIDEO_SEEK", -1);
        int position = -1;
        // A missing extra (-1) or a seek of zero keeps position at -1. A long beyond the int range
        // is truncated by the cast.
        if( seek > 0 ) position = (int)seek;

        // Type 6 requires info to be a CNShoppingItem. Its stream URL is played directly and the
        // content code is never used.
        if( contentType == 6 ) {
            playerController2.playUrl( ((CNShoppingItem)info).getStreamingUrl(), position, true, v );
        }else{
            final String contentCode = info.getContentCode();
            if( v ) {
                playerController2.playCastContent(contentCode, v);
            }else if( autoPlay ){
                // Auto play uses the field this.assetId, not the assetId parameter.
                playerController2.playAsset(contentCode, this.assetId);
            }else{
                playerController2.playContent(contentCode, position, assetId);
            }
        }
    }

    private void handleNextVodInfo( String xmlString )
    {
        Logger.log(">> onReceivedNextVodInfo()");
        Logger.log( xmlString );

        ArrayList<CNVodInfo> vodList = adHandler.parseVodInfoList( xmlString );

        if( vodList != null && vodList.size() > 0 ){

            // Only the first entry of the parsed list is used as the next content.
            nextVodInfo = vodList.get(0);

            String newContentCode = null;

            // For type 3, a missing episode code falls back to the movie code. Type 1 takes the
            // episode code only, and other types never get a code.
            if( contentType == 3 && vodInfo != null )
            {
                newContentCode = nextVodInfo.getEpisodeCode();
                if( newContentCode == null )
                    newContentCode = nextVodInfo.getMovieCode();
            }
            else if( contentType == 1 && nextVodInfo != null ) {
                newContentCode = nextVodInfo.getEpisodeCode();
            }

            // A null or empty code returns before the player data is touched, so any previous
            // next-content state is kept.
            if( TextUtils.isEmpty( newContentCode ) ){

                Logger.log( "-- newContentCode is null" );
                return;
            }

            // The ready flag and the code must be set before updatePlayerMode so the new mode
            // reflects them. The completion view is cleared afterwards.
            playerLayout.getPlayerData().setNextContentReady(true);

            playerLayout.getPlayerData().setNextContentCode(newContentCode);

            if( playerLayout.getToolbarController() != null && playerLayout.getToolbarController().getNextContentView() != null) {
                playerLayout.getToolbarController().getNextContentView().setNextContentDescription( nextVodInfo.getEpisodeName() );
            }

            playerLayout.updatePlayerMode();

            playerLayout.clearCompletionView();

            if (contentImageView != null) {

                Logger.log("-- setup the next content image!");
                ImageLoader.displayImage(nextVodInfo.getImageUrl(), contentImageView, false);
            }
        }
    }

    private void handleClipInfo( int requestCode, String clipInfoXml )
    {
        // 1005 parses a channel clip and 1006 a plain clip. Any other code leaves vodInfo
        // unchanged.
        if (requestCode == 1005) {
            vodInfo = adHandler.parseChannelClipInfo(clipInfoXml);
        } else if (requestCode == 1006) {
            vodInfo = adHandler.parseClipInfo(clipInfoXml);
        }

        // Without the image view, the player mode is not updated even when vodInfo was parsed.
        if( vodInfo != null && contentImageView != null )
        {
            Logger.log("-- setup the clip's origin content's image!");

            playerLayout.getPlayerData().setNextContentReady(true);

            playerLayout.updatePlayerMode();

            playerLayout.clearCompletionView();

            ImageLoader.displayImage(vodInfo.getExtraImageUrl(), contentImageView, false);
        }
    }

    private void handleRelatedClipList( String relatedClipListXml )
    {
        Logger.log(">> onReceiveRelatedClipList()");

        if (relatedClipListXml != null) {

            ArrayList<CNClipInfo> clipList = adHandler.parseClipList( relatedClipListXml );

            if (clipList != null && clipList.size() > 0) {

                Logger.log("-- play next related clip!!!");
                // The first related clip is played as type 3 and keeps the current rights. No tab
                // flags are passed.
                changePlayingContentKeepingRights(3, clipList.get(0).getClipCode(), (boolean[]) null );
            }
        }
    }

    private void handleRelatedClipFallback( int requestCode, String errorCode ) {

        // Ignorable error codes leave the current state unchanged.
        if( !adHandler.isIgnorableError( errorCode ) ) {

            toggleFanRegistration2(false);
        }
    }

    private void handleNextVodFallback( int requestCode, String errorCode )
    {
        if( !adHandler.isIgnorableError( errorCode ) ) {

            toggleFavoriteRegistration2(false);
        }
    }

    private void loadShoppingSchedule(int eventType, String data) {

        // The client is created lazily, so this method can run before anything else has set it.
        if ( adHandler == null ) {

            adHandler = new CNJsonParser();
        }

        adHandler.parseShoppingSchedule(data, new CNJsonParser.CNParserListener() {

            @Override
            public void onParsingComplete(Object obj) {

                // The parse result may arrive after the activity started finishing; it is dropped
                // then.
                if (isFinishing()) return;

                if (obj != null && obj instanceof CNShoppingSchedule) {

                    if( shoppingSchedule != null ){

                        shoppingSchedule = null;
                    }

                    shoppingSchedule = (CNShoppingSchedule) obj;

                    boolean hasArs = (TextUtils.isEmpty(shoppingSchedule.getCallNumberARS()) == false);
                    // Each button flag is true only for a non-empty number.
                    playerLayout.getPlayerData().setHasArs(hasArs);

                    boolean hasInquiry = (TextUtils.isEmpty(shoppingSchedule.getCallNumberInquiry()) == false);
                    playerLayout.getPlayerData().setHasInquiry(hasInquiry);

                    // the first sub product decides whether the order button is available
                    ArrayList<CNShoppingItem> subProductInfoList = shoppingSchedule.getSubProductInfoList();

                    // The order flag is written only when the first sub product exists. Otherwise
                    // the earlier value stays.
                    if (subProductInfoList != null && subProductInfoList.size() > 0 && subProductInfoList.get(0) != null){

                        boolean isArs120ProductAvailable = (TextUtils.isEmpty(subProductInfoList.get(0).getProductBuyingLink()) == false);
                        playerLayout.getPlayerData().setHasOrderProduct(isArs120ProductAvailable);
                    }

                    // Runs after all flags are set, so the buttons read the current schedule.
                    playerLayout.getToolbarController().updateShoppingButtons();

                }
            }
        });
    }

    private void handleShoppingStatus(int eventType, String data) {

        adHandler.parseShoppingStatus( data );
    }

    private void startTimeShift() {

        // time shift needs a logged-in user
        if( LoginManager.isLoggedIn() == false )
        {
            showLoginDialog(R.string.dialog_description_need_login_for_time_shift);
        }
        else
        {
            // If time shift is already active, a dialog is shown instead of starting it again.
            if( playerLayout.isTimeShiftMode() )
                showTimeshiftEnableDialog();
            else{
                playerLayout.startTimeShift();

                TimeShiftDialog.create(this, true).show();

                logPageView(true, "timeshift/start");
            }
        }
    }

    private void endTimeShift()
    {
        setTimeShiftLoading(true);

        logPageView(true, "timeshift/end");
    }

    private void setTimeShiftLoading( boolean loading )
    {
        // Time shift is always stopped; the dialog appears only when loading is true.
        playerLayout.stopTimeShift();

        if( loading ) TimeShiftDialog.create(this, false).show();
    }

    /**
     * Stretches the ad, overlay, player and visible cover to match the parent. Sets up the full
     * play lists the first time only, then refreshes the icons and the cast controller.
     */
    private void applyFullScreenLayout() {

        adContainer.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        adContainer.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;

        if (overlayLayout != null) {

            // Any failure in the overlay steps is printed and swallowed, so the remaining layout
            // work still runs.
            try {
                adPlayerLayout.getPlayerData().setViewMode( PlayerData.ViewMode.FULLVIEW );

                overlayLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
                overlayLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;

                adPlayerLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
                adPlayerLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                adPlayerLayout.requestLayout();

                adPlayerLayout.refreshLayout();

                overlayLayout.requestLayout();

                // push the player container below the visible screen
                FrameLayout.LayoutParams minePlayerLayoutParams = (FrameLayout.LayoutParams)PlayerContainer.getLayoutParams();
                // Using the larger display side moves the container off-screen in either
                // orientation. For example, 1080x1920 gives a margin of 1920.
                minePlayerLayoutParams.topMargin = Math.max(CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics().heightPixels);
                PlayerContainer.setLayoutParams(minePlayerLayoutParams);
                PlayerContainer.invalidate();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if( PlayerContainer != null ) {
            PlayerContainer.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            PlayerContainer.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            PlayerContainer.requestLayout();
        }

        if (playerLayout != null) {
            playerLayout.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
            playerLayout.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
            playerLayout.resizeToFullView();
        }

        if (coverContainer != null && coverContainer.getVisibility() == View.VISIBLE) {
            coverContainer.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
            coverContainer.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
        }

        adContainer.requestLayout();

        castMiniFrame.setVisibility(View.GONE);
        adContainer2.setVisibility(View.VISIBLE);

        // The first call builds the play lists. Later calls leave them as they are.
        if ( !contentUiPending ) {
            setupFullPlayMode();
        }

        if (this.contentInfo != null) {

            // For a channel, the favorite icon comes from the channel and the fan icon from its
            // including content, when there is any.
            if (this.contentInfo instanceof CNChannelInfo) {
                CNChannelInfo temp = (CNChannelInfo)this.contentInfo;

                changeMyChannelIconInPlayer2(temp.isFavorite());

                CNVodInfo programInfoContent = temp.getIncludingContent();
                if(programInfoContent != null){
                    changeFanIconInPlayer2(programInfoContent.isFanContent());
                }
            } else {
                changeFanIconInPlayer2(this.contentInfo.isFanContent());
            }
        }

        if( helloTvButtonHidden ) hideHelloTvButtonInMiniView2();

        updateMiniControllerVisibility();
    }

    private void enterFullPlayMode() {

        Logger.log(">> changeMode2FullPlay()");

        // Without a player layout, nothing is changed, including orientation and window flags.
        if (playerLayout == null) return;

        if (bottomLayout2.getVisibility() == View.VISIBLE) {
            bottomLayout2.setVisibility(View.GONE);
        }

        if (miniController != null && miniController.isAdded()) miniController.hideMiniPlayer();

        final PlayerData playerData = playerLayout.getPlayerData();

        if (playerData != null) {
            playerData.setViewMode(PlayerData.ViewMode.FULLVIEW);
        }

        // Sensor landscape allows both landscape directions but never portrait.
        orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        setRequestedOrientation( orientation );

        // Lets the window extend past the screen decorations for full view.
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS );

        applyFullScreenLayout();
    }

    private void updateMiniControllerVisibility() {

        // while casting, keep the cast mini controller out of the full player
        if (AppConfig.castEnabled == true) {

            try {
                if (castManager2 != null && castManager2.getCastSession() != null) {

                    RemoteMediaClient client = castManager2.getCastSession().a();
                    if(client == null){
                        Logger.debug("-- remoteMediaClient is null");
                        return;
                    }

                    if (client.o() || client.w() || client.p()) {

                        View miniControllerFragment = findViewById(R.id.cast_mini_controller);
                        if (miniControllerFragment == null) {

                            Logger.debug("-- miniControllerFragment is null");
                            return;
                        }

                        // Type 7 removes the controller from layout. Other types keep its space
                        // but hide it.
                        if( contentType == 7 )
                            miniControllerFragment.setVisibility(View.GONE);
                        else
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
     * Builds the play-list tabs, the recommendation item and the talk views for the current
     * content. The first call creates the adapters; later calls reuse and reset the related list.
     */
    private void setupFullPlayMode() {

        // With no content, nothing is built and contentUiPending stays false.
        if (this.contentInfo == null) return;

        Logger.log(">> initFullPlayMode()");

        if (!contentUiPending) {

            DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager());
            final PlayListFactory listFactory = new PlayListFactory( getApplicationContext() );

            // The extra tab adds a second top tab.
            if( CNActivity.extraTabEnabled ) {
                adapter.addItem(listFactory.create(0));
                adapter.addItem(listFactory.create(3));
            }else{
                adapter.addItem(listFactory.create(0));
            }
            playListView.setAdapter( adapter );

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int screenWidth = CNApplication.getDisplayMetrics().widthPixels;

            playListView.getLayoutParams().width = (int)screenWidth;
            relatedPlayListView.getLayoutParams().width = (int)screenWidth;
            Logger.log( "++ play list width : " + screenWidth);

            showFullPlayerCoachMark();

            showTimeShiftCoachMark();
        }

        final DetailPagerAdapter adapter;

        // On later calls, the related list adapter is reused. Flags are applied from the last
        // index down.
        if (contentUiPending) {

            adapter = relatedPlayListView.getAdapter();

            adapter.resetItems();

            if (this.flags != null) {
                for (int i = this.flags.length-1; i >= 0; i--) {

                    if (this.flags[i])
                        adapter.expandItem(i);
                    else
                        adapter.collapseItem(i);
                }
            }
        } else {

            adapter = new DetailPagerAdapter(getSupportFragmentManager());
        }


        PlayListProvider provider = null;

        switch( contentType )
        {
            case 0:
            case 1:
            case 5:
            case 7:
            case 8:
                CNVodInfo programInfoContent = null;

                if (this.contentInfo != null) {
                    // Types 0, 7 and 8 require a CNChannelInfo. Types 1 and 5 accept a VOD or a
                    // channel, and a failed cast only logs and leaves the content null.
                    if( contentType == 0 || contentType == 7 || contentType == 8 ) {
                        programInfoContent = ((CNChannelInfo) this.contentInfo).getIncludingContent();
                    } else {

                        try {
                            if( contentInfo instanceof  CNVodInfo ){
                                programInfoContent = (CNVodInfo)contentInfo;
                            }else{
                                programInfoContent = ((CNChannelInfo) this.contentInfo).getIncludingContent();
                            }

                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                }

                provider = new ChannelRecommendPage(getApplicationContext(), programInfoContent);

                // When animationsReady is set, the content must be a CNChannelInfo.
                if(animationsReady){
                    ((ChannelRecommendPage) provider).setChannelCode(((CNChannelInfo) this.contentInfo).getChannelCode() );
                }else{
                    ((ChannelRecommendPage) provider).setChannelCode(null);
                }
                break;

            // A movie page is made only for CNMovieInfo. Otherwise the provider stays null and all
            // page work below is skipped.
            case 2:
                if( this.contentInfo != null && this.contentInfo instanceof CNMovieInfo )
                {
                    provider = new MoviePage( getApplicationContext() );
                }
                break;

            // Type 3 requires a CNClipInfo.
            case 3:
                provider = new ClipPage( getApplicationContext(), (CNClipInfo)this.contentInfo );
                break;

            case 6:

                // shopping items are shown through a VOD info built from the item
                CNVodInfo virtualVodInfo = new CNVodInfo();
                virtualVodInfo.setSmartShoppingVodInfo((CNShoppingItem)this.contentInfo);
                provider = new ChannelRecommendPage( getApplicationContext(), virtualVodInfo );
                ((ChannelRecommendPage) provider).setChannelCode(((CNShoppingItem)this.contentInfo).getChannelCode() );
                break;

            default:
                break;
        }

        if( provider != null )
        {
            if( contentUiPending ) {

                // This path requires flags to be non-null. At most the first two pages are
                // recreated, and only those whose flag is set.
                int collectingSize =  Math.min(flags.length, 2);

                for(int i = 0; i < collectingSize ; i++){

                    if( flags[i] ) {

                        adapter.setItem(i, provider.createPage(i));
                        ((TabItemView) adapter.getTabView(i)).setChecked(true);
                    }
                }

                // Only the last item is checked for being a recommendation item.
                int checkIndex = adapter.getItemCount()-1;

                if( adapter.getListItem(checkIndex) instanceof RecommendListItem ){

                    RecommendListItem item = (RecommendListItem)adapter.getListItem(adapter.getItemCount()-1);
                    String code = "";

                    if( this.contentInfo instanceof CNChannelInfo ){

                        if(((CNChannelInfo) this.contentInfo).getProgramInfo() != null) {
                            code = ((CNChannelInfo) this.contentInfo).getProgramInfo().getProgramCode();
                        }
                        item.setTitle(getApplicationContext(), R.string.recommend_program);
                    } else if (this.contentInfo instanceof CNVodInfo && this.contentType != 2) {
                        code = ((CNVodInfo) this.contentInfo).getProgramCode();
                        item.setTitle(getApplicationContext(), R.string.recommend_program);
                    } else if (this.contentInfo instanceof CNMovieInfo) {
                        code = ((CNMovieInfo) this.contentInfo).getMovieCode();
                        item.setTitle(getApplicationContext(), R.string.recommend_movie);
                    } else {
                        code = contentCode;
                        item.setTitle(getApplicationContext(), R.string.recommend_program);
                    }

                    // An empty code skips the request, but the item is still refreshed.
                    if( code.isEmpty() == false ){

                        item.requestRecommendList(code, this.contentType);
                    }

                    item.refresh();
                }

            } else {

                adapter.setItem( 0, provider.createPage(0) );
                adapter.setItem( 1, provider.createPage(1) );
                relatedPlayListView.setAdapter( adapter );
            }

            // placeholder item to be filled by the recommendation request
            if( adapter.getItemCount()<3 && !( adapter.getListItem(adapter.getItemCount()-1) instanceof  RecommendListItem)) {

                RecommendListItem listItem = new RecommendListItem();
                listItem.setTitle( getApplicationContext(), R.string.watched_void );
                listItem.setLoaded(false);

                if( this.contentInfo != null ){

                    if( this.contentInfo instanceof CNChannelInfo ){

                        listItem.setTitle( getApplicationContext(), R.string.recommend_program );
                        // A channel without program info requests with an empty code.
                        listItem.requestRecommendList( ((CNChannelInfo)this.contentInfo).getProgramInfo() != null ? ((CNChannelInfo)this.contentInfo).getProgramInfo().getProgramCode() : "", this.contentType);
                    } else if ( this.contentInfo instanceof CNVodInfo && this.contentType != 2 ) {
                        listItem.setTitle( getApplicationContext(), R.string.recommend_program );
                        listItem.requestRecommendList( ((CNVodInfo)this.contentInfo).getProgramCode(), this.contentType );
                    } else if ( this.contentInfo instanceof CNMovieInfo ) {
                        listItem.setTitle( getApplicationContext(), R.string.recommend_movie );
                        listItem.requestRecommendList( ((CNMovieInfo)this.contentInfo).getMovieCode(), this.contentType );
                    } else {
                        listItem.requestRecommendList( this.contentCode, this.contentType );
                    }
                }

                adapter.setItem(2, listItem);
            }

            adapter.refresh();
        }

        // Type 0 requires a CNChannelInfo.
        if ( this.contentType==0 && contentInfo != null )
        {
            talkListView.setContentInfo( ((CNChannelInfo) this.contentInfo).getIncludingContent() );

        } else if ( this.contentType!=6 && contentInfo != null ) {

            try {

                if( contentInfo instanceof  CNVodInfo ){

                    talkListView.setContentInfo( (CNVodInfo)contentInfo );

                } else if ( contentInfo instanceof CNChannelInfo ){

                    talkListView.setContentInfo( ((CNChannelInfo) this.contentInfo).getProgramInfo() );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Long polling is used only for channel content.
        if( contentInfo instanceof CNChannelInfo ) {

            talkListView.setDoLongPolling(true);
        } else {
            talkListView.setDoLongPolling(false);
        }

        talkListView.refresh();

        if (tvingTalkNotice != null) {

            // talk notifications are only enabled for live channels
            boolean flag = (this.contentType == 0) ?
                    PrefUtil.getBoolean("PREF_TVING_TALK_NOTIFICATION_ENABLED", false) : false;

            Logger.log("++ isTvingTalkNotificationEnabled : " + flag);
            tvingTalkNotice.setActivation(flag);
        }

        talkInput.setContentInfo( this.contentInfo );

        // Set last, so the first-time branches run only once a full setup has completed.
        contentUiPending = true;
    }
	private boolean[] launchOptions;
	private boolean backPressBlocked;
	private boolean extraButtonShown;
	private boolean useGeneralMiniPlayer;
	private boolean pendingResume;
	private String pendingChannelCode;
	private KidsPlayerFragment.Callback kidsPlayerCallback;

	// Shows the media route button once the first cast route appears and hides it when the last one goes.
	private class MediaRouterCallback extends MediaRouter.Callback {
		private int routeCount = 0;

		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
			super.onRouteAdded(router, info);
			// The button is added and shown only on the first route; later additions only raise
			// the count.
			if (++routeCount == 1) {
				if (CNKidsPlayerActivity.this.mediaRouteButton == null) {
					CNKidsPlayerActivity.this.addMediaRouteButton();
				}
				CNKidsPlayerActivity.this.setMediaRouteButtonVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
			super.onRouteRemoved(router, info);
			// The button is hidden only when the count drops back to zero, so routes must be added
			// and removed in matching pairs for it to show correctly.
			if (--routeCount == 0) {
				CNKidsPlayerActivity.this.setMediaRouteButtonVisibility(View.GONE);
			}
		}
	}

	/**
	 * Closes every side or bottom panel that is open, not just the first one found, and returns
	 * true if any was closed so back can stop there.
	 */
	private boolean hideOpenPanels() {
    boolean panelClosed = false;
    if ( relatedPlayListView.getVisibility() == View.VISIBLE ) {
      relatedPlayListView.closeLeft();
      panelClosed = true;
    }
    if ( playListView.getVisibility() == View.VISIBLE ) {
      playListView.closeRight();
      panelClosed = true;
    }
    if ( bottomClipContainer.getVisibility() == View.VISIBLE ) {
      hideTalkArea();
      panelClosed = true;
    }
    return panelClosed;
  }

  /**
   * Types 0 and 1 place a phone call and type 2 opens the product page; any other value does
   * nothing, as does a null schedule.
   */
  private void handleShoppingAction ( int actionType ) {
	if (shoppingSchedule == null) {
		return;
	}

	String productId;
	String productBuyingLink;

	switch (actionType) {
      case 0:
      case 1:
        callShoppingNumber(actionType, shoppingSchedule);
        break;
      case 2:

        productId = "";
        productBuyingLink = "";

        // For live content the first sub product of the schedule is used; for other content the
        // product comes from the content itself, and only when it is a shopping item.
        if (contentType == 0) {
		  Logger.info( "++ smartShopping action Type : GO_SHOPPING_MALL LIVE" );
          ArrayList<CNShoppingItem> subProductInfo = shoppingSchedule.getSubProductInfoList();
          if ( subProductInfo != null && subProductInfo.size() > 0 && subProductInfo.get(0) != null ) {
            productId = subProductInfo.get(0).getProductId();
            productBuyingLink = subProductInfo.get(0).getProductBuyingLink();
          }
        } else {
		  Logger.info( "++ smartShopping action Type : GO_SHOPPING_MALL VOD" );
          if (contentInfo != null && contentInfo instanceof CNShoppingItem) {
			  productId = ((CNShoppingItem)contentInfo).getProductId();
			  productBuyingLink = ((CNShoppingItem)contentInfo).getProductBuyingLink();
          }
        }

		// With no product found the id and link stay empty, and openShoppingLink returns without
		// doing anything.
		openShoppingLink(productId, productBuyingLink);
        break;
    }
  }

  private void callShoppingNumber ( int type, CNShoppingSchedule shoppingSchedule ) {

    if (shoppingSchedule == null) {
		return;
	}

	String number = "";

	// Type 0 selects the ARS number and type 1 the inquiry number; any other type leaves the
	// number empty and nothing is dialled.
	if (type == 0) {
		number = shoppingSchedule.getCallNumberARS();
	} else if (type == 1) {
		number = shoppingSchedule.getCallNumberInquiry();
	}

    // Statistics are sent only after a number was actually dialled.
    if (TextUtils.isEmpty(number)) {
      	return;
	}

	NetworkUtil.call(this, number);

    String productId = "";
    if (shoppingSchedule.getSubProductInfoList() != null && !shoppingSchedule.getSubProductInfoList().isEmpty()) {
      if (shoppingSchedule.getSubProductInfoList().get(0) != null) {
        productId = shoppingSchedule.getSubProductInfoList().get(0).getProductId();
      }
    }

    requestShoppingStatistics2(type, productId, shoppingSchedule.getBroadcastName());
  }

  private void openShoppingLink(String productId, String productBuyingLink) {
    if (TextUtils.isEmpty(productBuyingLink)) {
      return;
    }

    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(productBuyingLink)));
    // This reads shoppingSchedule from the field, not from a parameter, so the schedule must be
    // set before a link is opened.
    requestShoppingStatistics2(2, productId,
        shoppingSchedule.getBroadcastName());
  }

  @Override
  public void onBackPressed() {
    // Back presses that arrive while another window has focus are dropped.
    if (!hasWindowFocus()) {
      return;
    }

    Logger.debug(">> onBackPressed()");
    if (this.backPressBlocked) {
      return;
    }

    boolean actionHandled = false;
	// not in portrait mode
    if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
      if ((actionHandled = hideOpenPanels())) {
        if (adPlayerLayout != null) {
          adPlayerLayout.setFullViewUiType(SideMenuType.CENTER);
          adPlayerLayout.updateFullViewUi();
          adPlayerLayout.refreshController();
        }
        playerLayout.setFullViewUiType(SideMenuType.CENTER);
        playerLayout.updateFullViewUi();
        playerLayout.refreshController();
      } else if (isAdultLocked()) {
        // This counts as handled, so the activity stays open after rotating.
        toggleOrientation2();
        actionHandled = true;
      } else {
        // actionHandled stays false here, so the code below still runs after finish().
        finish();  // closes current activity
      }
    } else {
      if ( channelSelector.isListExpanded() ) {
        channelSelector.collapseList();
        actionHandled = true;
      }

      // let the mini player handle the back key
      if ( ( this.miniController != null ) && ( this.miniController.handleBackPressed() == true ) ) {
        actionHandled = true;
      }

	    // if an episode list is open close it
	    if ((this.miniController != null) && (this.miniController instanceof KidsPlayerFragment)) {
		    EpisodeListAdapter adapter = ((KidsPlayerFragment)this.miniController).getEpisodeListAdapter();
		    if ((adapter != null) && (adapter.isSelectMode())) {
			    adapter.setListState( 2 );
			    adapter.setSelectMode(false);
			    adapter.notifyDataSetChanged();
			    this.bottomLayout2.setVisibility(View.GONE);
			    return;
		    }
	    }
    }

    if (!actionHandled) {
      // When opened from another app, the activity stack is cleared and the mobile network notice
      // preference is set after the default back handling.
      if (fromWatchOnApp) {
		super.onBackPressed();
        Logger.debug("----> onBackPressed() fromwatchonApp : " + fromWatchOnApp);
        PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
        ((CNApplication) getApplication()).clearActivityStack();
        return;
      }

	  boolean needsNavigate = false;

      // check redirectActivity condition
      if ( redirectActivity != null && ! redirectActivity.isEmpty() ) {
        // With a redirect target, the main screen is opened unless the portrait screen has
        // fragments stacked on it; without a target, it is opened only when this is the last
        // activity left.
        if ( !( getOrientation() == Configuration.ORIENTATION_PORTRAIT
            && getSupportFragmentManager().e() != 0 ) ) {
          needsNavigate = true;
        }
      } else {
        if ( ((CNApplication)getApplication()).getActivityCount() <= 1 ) {  //  FALSE if > 1 Activity created
          needsNavigate = true;
        }
      }

	  // navigate to main activity
      if ( needsNavigate ) {
        moveToMain();
      }
      // This runs whether or not moveToMain was called.
      super.onBackPressed();  // exits current activity
    }
  }

	private void changeSideMenuVisibility(SideMenuType sideMenuType) {
		Logger.debug(">> changeSideMenuVisibility() upType : " + sideMenuType);
		// RIGHT and LEFT each close the opposite list before opening their own and send a page
		// view and a tracking event; CENTER only closes both lists.
		if (sideMenuType == SideMenuType.RIGHT) {
			if (relatedPlayListView.getVisibility() == View.VISIBLE) {
				relatedPlayListView.closeLeft();
			}
			playListView.openRight();
			logPageView(true, "/channellist");
			AnalyticsTracker.track(this.contentType, this.contentCode + "/PL00012");
		}
		if (sideMenuType == SideMenuType.CENTER) {
			if (relatedPlayListView.getVisibility() == View.VISIBLE) {
				relatedPlayListView.closeLeft();
			}
			if (playListView.getVisibility() == View.VISIBLE) {
				playListView.closeRight();
			}
		}
		if (sideMenuType == SideMenuType.LEFT) {
			if (playListView.getVisibility() == View.VISIBLE) {
				playListView.closeRight();
			}
			relatedPlayListView.openLeft();
			logPageView(true, "/vodlist");
			AnalyticsTracker.track(contentType, contentCode + "/PL00013");
		}

		// The talk area is always hidden, whichever menu type is passed.
		if (bottomClipContainer.getVisibility() == View.VISIBLE) {
			hideTalkArea();
		}

		// A layout pass is requested on every container so the new list widths take effect
		// together.
		playListView.requestLayout();
		relatedPlayListView.requestLayout();
		playerContainer.requestLayout();
		if (overlayLayout != null) {
			overlayLayout.requestLayout();
		}
	}

	// Lays out the player views for the mini (portrait) mode.
	private void applyMiniLayout() {
		final int width = CNUtilDevice.getDisplayWidth(this);
		final int standardWidth = Math.min(width, CNUtilDevice.getDisplayHeight(this));
		// Height keeps a 16:9 frame on the shorter screen side, so rotation does not change it; a
		// 1080 x 1920 screen gives standardWidth 1080 and height 1080 * 9 / 16 = 607, with the
		// integer division rounding down.
		final int height = (standardWidth * 9) / 16;

		if ((this.playerContainer != null) && (this.playerContainer.getLayoutParams() != null)) {
			this.playerContainer.getLayoutParams().height = height;
		}
		// The null check is on playerContainer, while the height is written to playerLayout's
		// params.
		if ((this.playerContainer != null) && (this.playerLayout.getLayoutParams() != null)) {
			this.playerLayout.getLayoutParams().height = height;
		}

		if (coverContainer != null && coverContainer.getVisibility() == View.VISIBLE) {
			coverContainer.getLayoutParams().width = standardWidth;
			coverContainer.getLayoutParams().height = height;
		}

		// Layout param casts are wrapped so a container with another parent type only logs instead
		// of stopping the mini layout.
		try {
			int top = 0;
			if ((this.adPlayerLayout != null) && (this.adPlayerLayout.isPlaying())) {
				// While an ad is playing, the main player container is pushed down by at least the
				// longer screen side, so it sits below the visible area and the ad overlay stays
				// on top.
				top = Math.max(standardWidth, CNUtilDevice.getDisplayHeight(this));
			} else {
				top = 0;
			}
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)playerLayout.getLayoutParams();
			params1.width = standardWidth;
			params1.height = height;
			params1.setMargins(0, 0, 0, 0);
			playerLayout.setLayoutParams(params1);

			FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams)playerContainer.getLayoutParams();
			params2.width = standardWidth;
			params2.height = height;
			params2.setMargins( 0, top, 0, 0 );
			params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
			playerContainer.setLayoutParams(params2);

			playerLayout.requestLayout();
			playerContainer.requestLayout();
		} catch (Exception exptn) {
			Logger.info(exptn.getMessage());
		}

		try {
			// The ad player switches to mini view together with the main player and takes the same
			// size.
			if ((this.overlayLayout != null) && (this.adPlayerLayout != null)) {
				PlayerData pd = this.adPlayerLayout.getPlayerData();
				pd.setViewMode(ViewMode.MINIVIEW);
				pd.setFullViewUiType(SideMenuType.CENTER);
				RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)adPlayerLayout.getLayoutParams();
				params1.width = standardWidth;
				params1.height = height;
				params1.setMargins(0, 0, 0, 0);
				adPlayerLayout.setLayoutParams(params1);
				FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams)this.overlayLayout.getLayoutParams();
				params2.width = standardWidth;
				params2.height = height;
				params2.setMargins(0, 0, 0, 0);
				overlayLayout.setLayoutParams(params2);
				this.adPlayerLayout.requestLayout();
				this.overlayLayout.requestLayout();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.adContainer.getLayoutParams().height = height;

		if (adContainer2 != null) {
			adContainer2.setVisibility(View.GONE);
		}

		if (castMiniFrame != null) {
			castMiniFrame.setVisibility(View.VISIBLE);
		}

		// A detail page already on show only gets its favourite and fan icons refreshed; otherwise
		// the mini player fragment is built again.
		if (detailShown) {
			if (contentInfo != null) {
				if (contentInfo instanceof CNChannelInfo) {
					try {
						CNChannelInfo channel = (CNChannelInfo)contentInfo;
						miniController.setFavorite(channel.isFavorite());
						// For a channel the fan state comes from the content it includes, and is
						// left as it was when there is none.
						changeMyChannelIconInPlayer2(channel.isFavorite());

						CNVodInfo epi = channel.getIncludingContent();
						if (epi != null) {
							miniController.setFanContent(epi.isFanContent());
							changeFanIconInPlayer2(epi.isFanContent());
						}

					} catch (Exception e) {
						Logger.info(e.getMessage());
					}
				} else {
					try {
						miniController.setFanContent(contentInfo.isFanContent());
						changeFanIconInPlayer2(contentInfo.isFanContent());
					} catch (Exception e) {
						Logger.info(e.getMessage());
					}
				}
			}
		} else {
			Logger.debug("++++++ CNPlayerActivity.changeMode2MiniPlay call initMiniPlayMode");
			initMiniPlayMode();
		}

		if (extraButtonShown) {
			setFullViewButtonVisible( false );
			showMiniViewButton();
		}

		// When something is being cast, the cast mini controller is shown, except for content type
		// 7, where it stays hidden.
		if ( AppConfig.castEnabled ) {
			// show or hide the cast mini controller while something is being cast
		    try {
				if ( castManager2 != null && castManager2.getCastSession() != null ) {
					RemoteMediaClient remoteMediaClient = castManager2.getCastSession().a();
					if ( remoteMediaClient == null ) {
						Logger.warn("-- remoteMediaClient is null");
						// These early returns end applyMiniLayout, but only after every other
						// layout step above has run.
						return;
					}

					if ( remoteMediaClient.o() || remoteMediaClient.w() || remoteMediaClient.p() ) {
						View miniContollerView = findViewById( R.id.cast_mini_controller );
						if ( miniContollerView == null ) {
							Logger.warn("-- miniControllerFragment is null");
							return;
						}
						if ( this.contentType == 7 ) {
							miniContollerView.setVisibility( View.GONE );
						} else {
							miniContollerView.setVisibility( View.VISIBLE );
						}
					}
				}
			} catch( Exception e ) {
				e.printStackTrace();
				Logger.info(e.getMessage());
			}
		}
	}

	// Handle player view full -> mini
	private void changeMode2MiniPlay() {
		Logger.debug(">> changeMode2MiniPlay()");
		if (this.playerLayout == null) {
			return;
		}

		PlayerData pd = this.playerLayout.getPlayerData();
		if (pd != null) {
			pd.setViewMode(ViewMode.MINIVIEW);
			pd.setFullViewUiType(SideMenuType.CENTER);
		}

		// Mini-Player Mode
		this.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		setRequestedOrientation(this.orientation);
		// The no-limits window flag is cleared so the mini layout stays within the system bars.
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		applyMiniLayout();
	}

	@Override
	protected void onCastDeviceChanged( CastDevice newDevice ) {
		super.onCastDeviceChanged( newDevice );
	}

	// Picks the mini player fragment for the current content type and shows it below the player.
	private void initMiniPlayMode() {
		// With no content loaded no mini fragment is built, and the mini player UI is not updated
		// either.
		if (this.contentInfo == null) {
			return;
		}
		Logger.debug("++++++ initMiniPlayMode():::::m_nContentType = " + this.contentType);
		CNBaseContentInfo info = null;
		MiniPlayerFragment miniFragment = null;
		boolean reused = false;
		switch (this.contentType) {
			case 1:
				if (useGeneralMiniPlayer) {
					miniFragment = new GeneralVodMiniFragment();
				} else if (launchOptions != null && launchOptions[2]) {
					// reuse a kids player fragment that is already attached
					try {
						for (Fragment fragment : getSupportFragmentManager().f()) {
							if (fragment instanceof KidsPlayerFragment) {
								miniFragment = (MiniPlayerFragment) fragment;
								reused = true;
								break;
							}
						}
					} catch (Exception e) {
					}
					if (miniFragment == null) {
						miniFragment = new KidsPlayerFragment(this, kidsPlayerCallback);
					}
				} else {
					miniFragment = new KidsPlayerFragment(this, kidsPlayerCallback);
				}
				setupMiniFrame();
				break;
			case 2:
				if (useGeneralMiniPlayer) {
					miniFragment = new GeneralMovieMiniFragment();
				} else {
					miniFragment = new KidsMovieFragment();
				}
				setupMiniFrame();
				break;
			case 3:
				if (useGeneralMiniPlayer) {
					miniFragment = new GeneralVodMiniFragment();
				} else {
					// reuse a clip fragment that is already attached
					try {
						for (Fragment fragment : getSupportFragmentManager().f()) {
							if (fragment instanceof ClipMiniFragment) {
								miniFragment = (MiniPlayerFragment) fragment;
								reused = true;
								break;
							}
						}
					} catch (Exception e) {
					}
					if (miniFragment == null) {
						miniFragment = new ClipMiniFragment();
					}
				}
				setupMiniFrame();
				break;
			// Type 5 always builds a new kids fragment and never reuses an existing one.
			case 5:
				miniFragment = new KidsPlayerFragment(this, kidsPlayerCallback);
				setupMiniFrame();
				break;
			case 6:
				miniFragment = new SixthTypeMiniFragment();
				setupMiniFrame();
				break;
			case 7:
				miniFragment = new SeventhTypeMiniFragment();
				setupMiniFrame();
				break;
			case 8:
			case 9:
				miniFragment = new EighthTypeMiniFragment();
				setupMiniFrame();
				break;
			// Unlisted types, including 0 and 4, add no fragment, but the mini player UI is still
			// updated.
			default:
				break;
		}
		if (miniFragment != null) {
			boolean isKidsFragment = miniFragment instanceof KidsPlayerFragment;
			if (isKidsFragment) {
				info = ((KidsPlayerFragment) miniFragment).getContentInfo();
			}
			boolean isClipFragment = miniFragment instanceof ClipMiniFragment;
			if (isClipFragment) {
				info = ((ClipMiniFragment) miniFragment).getContentInfo();
			}
			if (playerController != null) {
				miniFragment.setPlayerListener(playerController.getPlayerListener());
			}
			// Only a new fragment gets content set and is placed in the bottom frame; a reused one
			// is updated only when its content differs.
			if (!reused) {
				if (pendingResume && miniFragment instanceof EighthTypeMiniFragment) {
					((EighthTypeMiniFragment) miniFragment).setPendingResume(pendingResume);
				}
				miniFragment.setContentType(this.contentType);
				miniFragment.setContentInfo(this.contentInfo);
				try {
					// The transaction is skipped when the activity is finishing or destroyed.
					if (isActivityAlive(this)) {
						FragmentManager fragmentManager = getSupportFragmentManager();
						FragmentTransaction transaction = fragmentManager.a();
						transaction.b(R.id.fl_mini_player_bottom, miniFragment);
						transaction.d();
						fragmentManager.b();
					}
				} catch (Exception e) {
				}
				// These flags are reset only when a new fragment was placed.
				detailShown = false;
				pendingResume = false;
			} else if (info != null) {
				boolean equals = info.equals(this.contentInfo);
				Logger.debug("++++++ Reload Fragment " + equals);
				if (!equals) {
					if (isKidsFragment) {
						miniFragment.setContentType(this.contentType);
						miniFragment.setContentInfo(this.contentInfo);
						((KidsPlayerFragment) miniFragment).reload();
					} else if (isClipFragment) {
						((ClipMiniFragment) miniFragment).setClipInfo((CNClipInfo) this.contentInfo);
					}
					miniFragment.setContentType(this.contentType);
					miniFragment.setContentInfo(this.contentInfo);
				}
			}
			// The mini fragment's own controller is always hidden, whether the fragment is new or
			// reused.
			miniFragment.setControllerVisibility(View.GONE);
			miniController = miniFragment;
		}
		updateMiniPlayerUi();
	}

	/**
	 * isDestroyed exists only from API 17, so older versions check finishing alone.
	 */
	private boolean isActivityAlive(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return !activity.isFinishing() && !activity.isDestroyed();
		}
		return !activity.isFinishing();
	}

	private void showFanViewFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();

		FanViewFragment fractionFragment = new FanViewFragment();
		fractionFragment.setContentType(contentType);

		// For live content the fan view gets the channel's program, or falls back to its movie
		// with the channel code copied onto it; this assumes a live content is a channel info.
		if (contentType == 0) {
			CNVodInfo vodInfo = ((CNChannelInfo)contentInfo).getProgramInfo();
			if (vodInfo == null) {
				vodInfo = ((CNChannelInfo)contentInfo).getMovieInfo();
				((CNMovieInfo)vodInfo).setChannelCode( ((CNChannelInfo)contentInfo).getChannelCode() );
			}
			fractionFragment.setContentInfo(vodInfo);
		} else {
			fractionFragment.setContentInfo(contentInfo);
		}

		FragmentTransaction transaction = fragmentManager.a();
		transaction.setCustomAnimations(
				R.anim.anim_slide_in_right_2_left_without_alpha, R.anim.anim_slide_out_2_right_without_alpha,
				R.anim.anim_slide_in_right_2_left_without_alpha, R.anim.anim_slide_out_2_right_without_alpha);
		transaction.a(R.id.fl_mini_player_bottom, fractionFragment, "tag");
		// The fan view is put on the back stack so back removes it again and returns to the mini
		// view.
		transaction.addToBackStack((String)null);
		transaction.c();

		Logger.debug("-- entry count : " + fragmentManager.e());

		logPageView(true, "/fanview");
	}

	private void backToMiniPlayModeDefault() {
		Logger.debug(">> back2MiniPlayModeDefaultFragment()");
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.e() > 0) {
			fragmentManager.c();
		}
	}

	private void setupMiniFrame() {

		// The list is collapsed before the selector is hidden, so it does not show expanded the
		// next time the selector appears.
		if (channelSelector != null) {
			channelSelector.collapseList();
		}

		channelSelector.setVisibility(View.GONE);

		// Set mini cast controller margin
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)castMiniFrame.getLayoutParams();

		// A 0 dp top margin places the cast mini frame directly at the top of its parent.
		layoutParams.topMargin = (int)ViewUtils.dpToPx(getApplicationContext(), 0.0F);
		castMiniFrame.requestLayout();
	}
	private boolean m_bIsRotating;
	private CNJsonParser m_adHandler;
	private Timer refreshTimer;
	private boolean castRequested;

	/** * [HEAD][METHOD] - 애니메이션 초기화<br>
	 */
	private void initAnimations(){
		fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_up_2_down);
		fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_down_2_up);
	}

	/**
	 * [HEAD][METHOD] - 티빙톡 영역을 애니메이션과 함께 보이기<br>
	 */
	private void showTvingTalkArea(){
		Logger.debug(">> showTvingTalkAreaWithAnimation()");
		// Animations are loaded lazily on first use.
		if(fadeOutAnimation == null){
			initAnimations();
		}
		bottomClipContainer.startAnimation(fadeOutAnimation);
		bottomClipContainer.setVisibility(View.VISIBLE);
		// While the talk area is shown, the window uses a translucent status bar instead of
		// drawing without layout limits; hiding it restores the opposite flags.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		bottomClipContainer.requestLayout();
		playerLayout.getPlayerData().setTalkShowing(true);
		if (contentInfo != null) {
			if (contentInfo instanceof CNChannelInfo) {
				EventTracker.sendScreen(((CNChannelInfo)contentInfo).getName() + " > 티빙톡");
				prepareGaLog();
				CNApplication.getGaLogs().add((((CNChannelInfo)contentInfo).getName() + " > 티빙톡"));
				Logger.debug("ga log : " + ((CNChannelInfo)contentInfo).getName() + " > 티빙톡");
			} else if (contentInfo instanceof CNVodInfo) {
				EventTracker.sendScreen(((CNVodInfo)contentInfo).getProgramName() + "_" + ((CNVodInfo)contentInfo).getEpisodeName() + " > 티빙톡");
				prepareGaLog();
				CNApplication.getGaLogs().add((((CNVodInfo)contentInfo).getProgramName() + "_" + ((CNVodInfo)contentInfo).getEpisodeName() + " > 티빙톡"));
				Logger.debug("ga log : " + ((CNVodInfo)contentInfo).getProgramName() + "_" + ((CNVodInfo)contentInfo).getEpisodeName() + " > 티빙톡");
			}
		}
	}

	/**
	 * [HEAD][METHOD] - 티빙톡 영역을 애니메이션과 함께 숨기기<br>
	 */
	private void hideTvingTalkArea(){
		if(fadeInAnimation == null){
			initAnimations();
		}
		bottomClipContainer.startAnimation(fadeInAnimation);
		bottomClipContainer.setVisibility(View.GONE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		bottomClipContainer.requestLayout();
		// The keyboard is closed so it does not stay open over the hidden talk input.
		talkInput.hideKeyboard();

		playerLayout.getPlayerData().setTalkShowing(false);
	}

	/**
	 * [HEAD][METHOD] - 전체보기모드일 경우, 비디오 위에 헬로tv 앱으로 돌아가는 버튼 보이기<br>
	 */
	private void showHelloTvButtonInFullView2(boolean doActionAnim){
		Logger.debug(">> showHelloTvButtonInFullView()");
		// The button is shown only in full view mode.
		if (playerLayout.getPlayerData().getViewMode() != ViewMode.FULLVIEW) {
			return;
		}
		if (overlayView == null)
			return;
		if(doActionAnim){
			if(fadeOutAnimation == null){
				initAnimations();
			}
			overlayView.startAnimation(fadeOutAnimation);
		}
		overlayView.setVisibility(View.VISIBLE);
		overlayView.requestLayout();
	}

	/**
	 * [HEAD][METHOD] - 비디오 위의 헬로tv 앱으로 돌아가는 버튼 숨기기 (전체보기모드)<br>
	 */
	private void hideHelloTvButtonInFullView2(boolean doActionAnim){
		Logger.debug(">> hideHelloTvButtonInFullView()");
		if(overlayView == null)
			return;
		if(doActionAnim){
			if(fadeInAnimation == null){
				initAnimations();
			}
			overlayView.startAnimation(fadeInAnimation);
		}
		overlayView.setVisibility(View.GONE);
		overlayView.requestLayout();
	}

	/**
	 * [HEAD][METHOD] - 미니뷰모드일 경우, 헬로tv 앱으로 돌아가는 버튼 보이기<br>
	 */
	private void showHelloTvButtonInMiniView2(){
		Logger.debug(">> showHelloTvButtonInMiniView()");
		if(backToHelloTvMiniButton == null)
			return;
		// The mini button is shown only in mini view mode.
		if(playerLayout.getPlayerData().getViewMode() != ViewMode.MINIVIEW)
			return;
		backToHelloTvMiniButton.setVisibility(View.VISIBLE);
	}

	/**
	 * [HEAD][METHOD] - 미니뷰의 헬로tv 앱으로 돌아가는 버튼 숨기기<br>
	 */
	private void hideHelloTvButtonInMiniView2(){
		Logger.debug(">> hideHelloTvButtonInMiniView()");
		if(backToHelloTvMiniButton == null)
			return;
		backToHelloTvMiniButton.setVisibility(View.GONE);
	}

	private void back2HelloTvApp2(){
		Logger.debug(">> back2HelloTvApp()");
		// getLaunchIntentForPackage returns null when that package is not installed, and
		// startActivity with null then throws.
		startActivity(getPackageManager().getLaunchIntentForPackage("com.cjhellovision.companion"));
	}

	private void updateCurrentInfoCastV32(String code){
		Logger.debug(">>> updateCurrentInfoCastV3()");
		if(castManager2 == null){
			PlayerLog.warn("-- mCastV3Manager is null");
			return;
		}

		CastSession castSession = null;
		if(castManager2 != null){
			castSession = castManager2.getCastSession();
		}
		if(castSession != null){
			Logger.debug("<<<<<< CNPlayerActivity.updateCurrentInfoCastV3 Cast Session is Not null. ");
			RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
			if(remoteMediaClient != null){
				Logger.debug("<<<<<< CNPlayerActivity.updateCurrentInfoCastV3 mediaClient is Not null. ");
				playerLayout.setLoadingVisibility(View.GONE);
				refreshCastControls();
				MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
				handleCastMediaInfo(mediaInfo, code);
			}
		}
	}

	private void handleCastMediaInfo(MediaInfo mediaInfo, String code){
		String curMediaCode = null;
		// With no media on the receiver, loading starts from position 0.
		if(mediaInfo == null){
			PlayerLog.debug("-- mediaInfo is null");
			if(castManager2 != null){
				castManager2.loadMedia(0);
			}
			return;
		}

		// Any failure reading the custom data leaves curMediaCode null, which is then treated as
		// no media being cast and leads to a new request.
		try{
			JSONObject customJsonObject = mediaInfo.h();
			JSONObject watchLogObj = customJsonObject.getJSONObject("WATCH_LOG");
			curMediaCode = watchLogObj.getString("mediaCode");
		}catch(Exception e){
			e.printStackTrace();
			PlayerLog.error(e.getMessage());
		}

		// 캐스트 중인 미디어 코드가 없거나 다른 경우에만 새로 캐스트 요청
		if(curMediaCode == null || (!TextUtils.isEmpty(curMediaCode) && !code.equals(curMediaCode))){
			Logger.debug("<<<<<< request new cast : " + curMediaCode);
			CNStreamingInfo streamingInfo4Cast = playerController2.getStreamingInfo();
			if(streamingInfo4Cast == null){
				Logger.debug("<<<<<< streamingInfo is NULL even after onUpdateCurrentInfoCompleted called.");
				return;
			}else{
				// Without a streaming URL the server's result message is shown and nothing is sent
				// to the cast device.
				if((streamingInfo4Cast.getStreamingUrl() == null) || TextUtils.isEmpty(streamingInfo4Cast.getStreamingUrl())){
					showErrorMessage(streamingInfo4Cast.getResultMessage());
					return;
				}else{
					Logger.debug("<<<<<< streamingInfo is valid");
				}
			}

			// When getStreamingInfo() returned null, the method has already returned above, so
			// streamingInfo4Cast is non-null here.
			castCallback.onNewCastRequested();
			if(castManager2 != null){
				int seekSeconds = streamingInfo4Cast.getSeekSeconds();
				// The cast manager takes milliseconds, so 90 seconds becomes 90000.
				seekSeconds *= 1000;
				castManager2.loadMedia(seekSeconds);
			}
		}
	}

	private void showToast3(String message){
		// The toast is delayed by 300 ms on a Handler of the calling thread, so this must be
		// called from a thread with a Looper.
		new Handler().postDelayed(new Runnable(){

			@Override
			public void run(){
				Toast.makeText(CNKidsPlayerActivity.this, message, Toast.LENGTH_LONG).show();
			}
		}, 300);
	}

	private void prepareDownload2(){
		Logger.debug(">>> prepareDownload()");
		Logger.debug("-- mobile network?? " + NetworkUtil.isMobileNetwork(getApplicationContext()));
		if(!checkDownloadAvailable()){
			return;
		}
		// A clip is downloaded as a VOD built from its episode code and name; content that is
		// neither clip nor VOD is ignored.
		if(contentInfo != null && contentInfo instanceof CNClipInfo){
			CNVodInfo vodInfo = new CNVodInfo();
			vodInfo.setContentCode(((CNClipInfo)contentInfo).getEpisodeCode());
			vodInfo.setEpisodeCode(((CNClipInfo)contentInfo).getEpisodeCode());
			vodInfo.setName(((CNClipInfo)contentInfo).getEpisodeName());
			downloadManager.startDownload(vodInfo);
		}else if(contentInfo != null && contentInfo instanceof CNVodInfo){
			downloadManager.startDownload((CNVodInfo)contentInfo);
		}
	}

	@Override
	public void addPlayerView(TvingPlayerLayout tvingPlayerLayout){
		Logger.debug(">> addPlayerView()");
		// If adding the player fails, for example because the view already has a parent, the view
		// is removed from the container's parent and the container is emptied before adding it
		// again.
		try{
			this.playerContainer.addView(this.playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}catch(Exception e){
			Logger.error(e.getMessage());
			ViewGroup parent = (ViewGroup)this.playerContainer.getParent();
			if((parent != null) && (this.playerLayout != null) && (this.playerContainer != null)){
				parent.removeView(this.playerLayout);
			}
			if(this.playerContainer != null){
				this.playerContainer.removeAllViews();
			}
			this.playerContainer.addView(this.playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		this.finished = false;
		Logger.debug("++++++ CNPlayerActivity.addPlayerView calling changeMode2MiniPlay");
		changeMode2MiniPlay();
		this.playerLayout.getToolbarController().refresh();
		boolean isPlayerActivated = this.playerController2.isActivated();
		Logger.debug("++ isActivityStarted " + isStarted());
		Logger.debug("++ isPlayerActivated " + isPlayerActivated);
		Logger.debug("++ m_playerLayout.isRadioMode() " + this.playerLayout.isRadioMode());
		Logger.debug("++ m_playerLayout.isPlaying() " + this.playerLayout.isPlaying());
		Logger.debug("++ m_doNotAutoResume " + doNotAutoResume);
		// Playback resumes only when the activity is started, the controller is active, the player
		// is not in radio mode and not already playing, and auto-resume is not suppressed; the ad
		// player is resumed together with it.
		if((isStarted()) && (isPlayerActivated) && (!this.playerLayout.isRadioMode()) && (!this.playerLayout.isPlaying()) && (!doNotAutoResume)){
			this.playerLayout.resume();
			this.adPlayer.resumeAd(null);
		}
	}

	@Override
	public void removePlayerView(TvingPlayerLayout tvingPlayerLayout){
		Logger.debug(">> removePlayerView()");
		// Marking finished and releasing the player before moving the task back keeps timers and
		// the stream from running in the background.
		this.playerContainer.removeView(this.playerLayout);
		this.finished = true;
		releasePlayer();
		moveTaskToBack(true);
	}

	@Override
	public void onCastModeChanged3(int state, MediaInfo curCastMediaInfo){
		Logger.debug(">> onCastModeChanged() " + state);

		if(state == 0){

			//chromeCast 송출 완료
			AnalyticsTracker.sendPageView("/chromecast/connect/success");
		}

		// States 1 and -2 need no action; only states 0 and 2 start a cast request.
		if ((state == 1) || (state == -2)){

		}else if ((state == 0) || (state == 2)){
			if (this.playerController2 == null){
				return;
			}
			Logger.debug(">> onCastModeChanged() connectType : " + state);
			boolean autoStart = false;
			// Only state 2 asks the receiver to start playback at once.
			if (state == 2){
				autoStart = true;
			}
			// Content type 6 is cast by its own streaming URL from the local player's last
			// position; other types are cast by content code.
			if(contentType == 6){
				CNShoppingItem shoppingInfo = (CNShoppingItem)contentInfo;
				String streamUrl = shoppingInfo.getStreamingUrl();
				int currentPosition = playerLayout.getLastPosition();
				playerController2.requestCastByUrl(streamUrl, currentPosition, true, autoStart);
			}else{
				playerController2.requestCast(this.contentCode, autoStart);
			}
		}
	}

	@Override
	protected void onCastStatusChanged(int errorCode){
		if ((this.miniController != null) && (this.miniController.isAdded())){
			this.miniController.setControllerVisibility(View.GONE);
		}
	}

	@Override
	public void onCastMessage(int event, String message) {
		Logger.error(">> onCastError... code : " + event + " message : " + message);

		// Event -100 is ignored without showing a message or hiding the loading indicator.
		if (event == -100) {
			return;
		}
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		this.playerLayout.setLoadingVisibility(View.GONE);
	}

	private boolean isAlreadyCastingContent(String code, MediaInfo castMediaInfo){
		Logger.debug("isAleadyCastingContent() " + false);
		return false;
	}

	public void setPendingFlag(boolean pending){
		this.detailShown = pending;
	}

	private boolean isAdultLocked(){
		return this.adultLocked;
	}

	/**
	 * 주어진 콘텐츠가 성인 콘텐츠인지 확인하여 권한여부 모달 표시<br>
	 */
	private boolean checkAdultContentAccess(CNBaseContentInfo contentInfo){
		boolean isAdult = false;

		String gradeCode = contentInfo.getGradeCode();
		// When the content carries no grade of its own, the grade of the channel's program is
		// tried; the cast fails for non-channel content, and the exception is swallowed so
		// gradeCode stays empty.
		if (PriceFormatter.isEmpty(gradeCode)){
			try{
				gradeCode = ((CNChannelInfo)contentInfo).getProgramInfo().getGradeCode();
			}catch(Exception e){
			}
		}
		Logger.info(">> gradeCode : " + gradeCode);
		// A grade counts as adult when it ends in "0500" or equals "CMMG0400" exactly; a null
		// grade is treated as not adult.
		if((gradeCode != null) && ((gradeCode.endsWith("0500")) || (gradeCode.equals("CMMG0400")))){
			isAdult = true;
		}
		Logger.info(">> isTag19 : " + isAdult);

		// 채널은 현재 에피소드의 등급도 확인
		if (contentInfo instanceof CNChannelInfo){
			CNChannelInfo channelInfo = (CNChannelInfo)contentInfo;
			String episodeGradeCode = "";
			if (channelInfo.getCurEpisodeGradeCode() != null) {
				episodeGradeCode = channelInfo.getCurEpisodeGradeCode();
			}
			// The grade check here uses indexOf(...) > 0, so "0500" only counts when it is not at
			// the very start of the code; an empty or missing episode grade never marks the
			// content as adult.
			if((episodeGradeCode != null) && (episodeGradeCode.indexOf("0500") > 0)){
				isAdult = true;
			}
		}

		// adultFlag records the result even when the access checks below refuse playback.
		adultFlag = isAdult;

		// For adult content the checks run in order login, real-name verification, adult
		// verification, and stop at the first that fails, showing that step's dialog.
		return checkAdultAccess(adultFlag);
	}

	protected boolean checkLoginAccess(boolean isAdult){
		if(!LoginManager.isLoggedIn()){
			if(!isFinishing()){
				int id = isAdult ? R.string.dialog_description_need_adult_login : R.string.dialog_description_need_login;
				String message = getResources().getString(id);
				// Dialog type 3 asks the user to log in, with cancel and login buttons.
				showMsgBoxWithText(this, 3, 1, message, "취소", "로그인");
			}
			return false;
		}
		return true;
	}

	protected boolean checkAdultAccess(boolean isAdult){
		if(isAdult){
			if(!checkLoginAccess(isAdult)){
				return false;
			}
			if(!checkUserLoginAccess(R.string.dialog_description_confirm_realname)){
				return false;
			}
			if(!checkRealNameAccess(R.string.dialog_description_adult_contents)){
				return false;
			}
		}
		return true;
	}

	protected boolean checkRealNameAccess(int subMessageId){
		if(!CNUtility.isAdult()){
			if(!isFinishing()){
				String message = getResources().getString(subMessageId);
				showMsgBoxWithText(this, 12, 0, message, "확인", "");
			}
			return false;
		}
		return true;
	}

	protected boolean checkUserLoginAccess(int subMessageId){
		if(!LoginManager.isRealNameVerified()){
			if(!isFinishing()){
				String message = getResources().getString(subMessageId);
				showMsgBoxWithText(this, 18, 1, message, "취소", "확인");
			}
			return false;
		}
		return true;
	}

	private void setToolbarVisibility(int ctrlVisibility){
		if((this.mediaRouteButton != null) && (this.playerLayout != null)){
			ToolbarController toolbarController = this.playerLayout.getToolbarController();
			if(toolbarController == null){
				Logger.warn("-- toolbarController is null");
				return;
			}
			// Content type 7 never shows the cast button, whatever visibility is requested.
			if(contentType == 7){
				toolbarController.setCastButtonVisibility(View.GONE);
			}else{
				toolbarController.setCastButtonVisibility(ctrlVisibility);
			}
		}
	}

	private void showChromecastError(){
		try{
			// The theme is set before showing the dialog; any failure is only printed.
			setTheme(R.style.Base_Theme_DesignTving);
			showMsgBoxWithText(this, -1, 0, getString(R.string.chromeCast_error), "확인", "");
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void showErrorDialog(String message){
		try{
			showMsgBoxWithText(this, -1, 0, message, "확인", "");
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void releasePlayer(){
		// In orientation 6 the ad player's media data is copied back into the main player before
		// it is stopped.
		if ((this.adPlayerLayout != null) && (getOrientation() == 6)){
			PlayerData playerData = this.playerLayout.getPlayerData();
			playerData.setMediaData(this.adPlayerLayout.getPlayerData().getMediaData());
			this.playerLayout.setPlayerData(playerData);

			this.playerLayout.applyPlayerData();
		}
		if (this.playerController2 != null){
			this.playerController2.stop(true);
		}
		if (this.cmTimer != null){
			this.cmTimer.cancel();
			this.cmTimer.purge();
			this.cmTimer = null;
		}
		if (this.mezzoLogTimer != null){
			this.mezzoLogTimer.purge();
			this.mezzoLogTimer.cancel();
			this.mezzoLogTimer = null;
		}
		if (this.adTimer != null){
			this.adTimer.purge();
			this.adTimer.cancel();
			this.adTimer = null;
		}
		if (this.adBar != null){
			this.adBar.setVisibility(View.GONE);
			this.adBar.setClickable(false);
		}
		if (this.adBadgeLayout != null){
			this.adBadgeLayout.setVisibility(View.GONE);
		}
		// Cleared last so a later start can schedule the CM task again.
		this.cmTaskRunning = false;
	}

	private int getCastPlaybackState(){
		int ret = -1;

		try{
			CastSession castSession = castManager2.getCastSession();
			RemoteMediaClient mRemoteMediaClient = null;
			if(castSession != null){
				mRemoteMediaClient = castSession.getRemoteMediaClient();
			}
			if (mRemoteMediaClient != null){
				// Returns -1 when there is no cast session, no media client, or any error occurs.
				ret = mRemoteMediaClient.l();
			}
		}catch(Exception e){
			Logger.error(e.getMessage());
		}

		return ret;
	}

	/**
	 * [HEAD][METHOD] - 플레이어 컨트롤러에 광고 플레이어 연결<br>
	 */
	private void initPlayListAdPlayer3(){
		Logger.debug(">> initPlayListAdPlayer()");
		if(this.playerController2 == null)
			return;
		this.playerController2.setAdCallback(this.adPlayer);
	}

	/**
	 * [HEAD][METHOD] - 광고 재생 이후에 플레이어 재설정<br>
	 */
	private void reloadAdPlayer3(){
		Logger.debug(">> reloadAdPlayer()");
		if (this.adPlayerLayout == null){
			Logger.debug("-- mPlayListPlayerLayout is null");
			return;
		}
		// A playing ad is stopped and the content player is switched in; otherwise, if the overlay
		// sits above the ad at index 1, it is moved below the player.
		if (this.adPlayerLayout.isPlaying()){
			this.adPlayerLayout.stop();
			changeContentPlayer3(true);
		}else if ((this.adContainer.getChildCount() > 1) && (this.adContainer.getChildAt(1).equals(this.overlayLayout))){
			Logger.debug("<<<<<< Commertial test");
			this.adContainer.removeView(this.overlayLayout);
			this.adContainer.bringChildToFront(this.playerLayout);
			this.adContainer.invalidate();
			this.adContainer.requestLayout();
			// The overlay is re-added only after the next layout pass, and the listener removes
			// itself first so it runs once.
			this.playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

				@Override
				public void onGlobalLayout(){
					// removeGlobalOnLayoutListener is used below API 16 because
					// removeOnGlobalLayoutListener was added in API 16.
					if (Build.VERSION.SDK_INT < 16){
						Logger.debug("removeGlobalOnLayoutListener");
						CNKidsPlayerActivity.this.playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}else{
						Logger.debug("removeOnGlobalLayoutListener");
						CNKidsPlayerActivity.this.playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
					// 레이아웃이 끝난 뒤 오버레이를 맨 아래에 다시 붙임
					CNKidsPlayerActivity.this.adContainer.addView(CNKidsPlayerActivity.this.overlayLayout, 0);
				}
			});
		}else {
			Logger.debug("<<<<<< Commertial test test");
		}
	}

	public static final class ItemInfo {
		public int index;
		public String label;
		public boolean[] flags;
	}

	/**
	 * Builds a new mid-roll ad player inside the overlay and a controller for it. Any earlier ad
	 * player is released first, so only one exists at a time.
	 */
	private void initPlayListPlayer3() throws Exception {
		Logger.debug(">> initPlayListPlayer()");

		if (overlayLayout == null) overlayLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_ad_player, (ViewGroup) null);

		PlayerData playerData = new PlayerData();
		playerData.setPlayType(PlayerData.PlayType.MID_ROLL);

		playerData.setContentType(contentType);
		playerData.setPlayerEventListener(this);

		// The stored aspect ratio preference is used, with original ratio as the default when it
		// is absent.
		playerData.setAspectRatioOriginal(PrefUtil.getBoolean("PREF_ASPECT_RATIO_ORIGINAL", true));

		if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			playerData.setViewMode(PlayerData.ViewMode.MINIVIEW);
		} else {
			playerData.setViewMode(PlayerData.ViewMode.FULLVIEW);
		}

		String strPhoneDate = PrefUtil.getString("PHONE_DATE");
		String strServerDate = PrefUtil.getString("SERVER_DATE");

		Logger.debug("++ strPhoneDate : " + strPhoneDate);
		Logger.debug("++ strServerDate : " + strServerDate);

		// The phone-to-server clock difference is handed to the player so ad timing can follow
		// server time.
		long lTimeDiff = DateFormatter.getTimeDiff(strPhoneDate, strServerDate, 102);

		Logger.debug("++ lTimeDiff : " + lTimeDiff);

		playerData.setServerTimeDiff(lTimeDiff);
		playerData.setAdPlayer(true);
		playerData.setControllerEnabled(true);
		playerData.setGestureEnabled(true);
		playerData.setLoggedIn(LoginManager.isLoggedIn());

		if (autoPlay) {
			playerData.setAutoPlay(true);
		} else {
			playerData.setAutoPlay(false);
		}

		if (adPlayerLayout != null) {
			adPlayerLayout.release();
			adPlayerLayout = null;
		}

		adPlayerLayout = new TvingPlayerLayout(this);

		adPlayerLayout.setOnPlayerButtonClickListener(this.buttonClickListener);
		adPlayerLayout.setOnVideoViewGesturesListener(this.gestureListener);
		adPlayerLayout.setOnToolbarVisibilityChangeListener(this.playerAdListener);

		adPlayerLayout.setupPlayer(playerData);
		adPlayerLayout.getToolbarController().setPlayListMode(true);
		// A value of 8 is View.GONE, so the bottom bar is hidden in ad mode.
		adPlayerLayout.getToolbarController().setBottomBarVisibility(8);

		// -1 is MATCH_PARENT for both width and height.
		overlayLayout.addView(adPlayerLayout, -1, -1);

		playerController = new PlayerController(adPlayerLayout);
		playerController.setPlayerAdListener(this.controllerCallback);
		playerController.setAdultLocked(isAdultLocked());
	}

	/**
	 * Releases the ad player, detaches the overlay and releases the controller. Without the ad
	 * container nothing is torn down.
	 */
	private void removePlayListAdPlayer3() {
		Logger.debug(">> removePlayListAdPlayer()");

		if (this.adContainer == null) {
			Logger.debug("-- m_playerStack is null");
			return;
		}

		try {
			if (adPlayerLayout != null) {
				adPlayerLayout.release();
				adPlayerLayout = null;
			}

			if (this.overlayLayout != null) {
				adContainer.removeView((View) this.overlayLayout);
				this.overlayLayout = null;
			}

			if (playerController != null) {
				playerController.release();
				playerController = null;
			}
		} catch (Exception ex) {
			Logger.error(ex.getMessage());
		}
	}

	/**
	 * A second call while the progress task is running is ignored; the flag is cleared only where
	 * the commercial timer is cancelled.
	 */
	private void startCommercialTask(long startPosition, long cmDuration) {
		if (this.cmTaskRunning) {
			Logger.debug("<<<<<< CM TASK Already running. returning.");
			return;
		}

		this.cmTaskRunning = true;

		if (this.cmTimer != null) {
			this.cmTimer.cancel();
			this.cmTimer.purge();
			this.cmTimer = null;
		}

		this.cmTimer = new Timer();
		// Position and duration are narrowed to int, so values beyond the int range wrap around.
		PrerollProgressTask progressTask = new PrerollProgressTask(playerLayout, (int) startPosition, (int) cmDuration);
		// The progress task runs at once and then every 1000 ms.
		this.cmTimer.scheduleAtFixedRate(progressTask, 0, 1000);
	}

	/**
	 * Only acts while the ad player is playing: it stops the ad timers, hides the ad bar and
	 * badge, and returns to content from the start position.
	 */
	private void resetPlayListState() {
		if (adPlayerLayout != null && adPlayerLayout.isPlaying()) {
			if (mezzoLogTimer != null) {
				mezzoLogTimer.cancel();
				mezzoLogTimer.purge();
			}

			adCountdown = 0;

			if (adTimer != null) {
				adTimer.purge();
				adTimer.cancel();
				adTimer = null;
			}

			adBar.setVisibility(8);
			adLabelText.setVisibility(8);
			adNumText.setVisibility(8);
			adBar.setClickable(false);
			adBadgeLayout.setVisibility(8);

			this.lastShownTime = -1;
			this.adShown = false;

			changeContentPlayer3(false);
		}
	}

	/**
	 * Swaps from the ad player back to the content player. With keepSeek false, content resumes
	 * and the saved position is reset to 0.
	 */
	private void changeContentPlayer3(final boolean keepSeek) {

		Logger.debug(">> changeContentPlayer()");

		try {

			playerLayout.setPlayListPlayerEnabled(false);

			// Visibility changes are posted to the UI thread because this method can be reached
			// from the layout callback or from timer work.
			if (adBar != null && adBar.getVisibility() == LinearLayout.VISIBLE) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adBar.setVisibility(8);
						adLabelText.setVisibility(8);
					}
				});
			}

			if (adBadgeLayout != null && adBadgeLayout.getVisibility() == LinearLayout.VISIBLE) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adBadgeLayout.setVisibility(8);
					}
				});
			}

			// in landscape, carry the ad player's view mode over to the content player
			if (adPlayerLayout != null && getOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
				PlayerData passedData = playerLayout.getPlayerData();
				passedData.setViewMode(adPlayerLayout.getPlayerData().getViewMode());
				playerLayout.setPlayerData(passedData);
				playerLayout.applyPlayerData();
			}

			FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();
			int width, height;

			width = CNApplication.getDisplayMetrics().widthPixels;
			height = CNApplication.getDisplayMetrics().heightPixels;

			// In portrait the container is as wide as the shorter screen side, and in landscape it
			// fills its parent.
			if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				layoutParam.width = Math.min(width, height);
			} else {
				layoutParam.width = -1;
			}

			layoutParam.height = -1;
			layoutParam.topMargin = 0;

			playerContainer.setLayoutParams(layoutParam);

			Animation adAnimationOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

			// The fade-out listener is attached after the animation starts; the ad player is
			// stopped and removed when the fade begins, not when it ends.
			adPlayerLayout.startAnimation(adAnimationOut);
			adAnimationOut.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation anim) {

					if (adPlayerLayout != null) {

						adPlayerLayout.stop();
						adPlayerLayout.hideVideoView();
						adPlayerLayout.setVisibility(8);
					}

					// 위치 이동
					int width, height;

					width = CNApplication.getDisplayMetrics().widthPixels;
					height = CNApplication.getDisplayMetrics().heightPixels;

					if (overlayLayout != null) {
						FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) overlayLayout.getLayoutParams();
						// Moving the overlay below the screen by the longer side hides it before
						// it is removed.
						lp.topMargin = Math.max(width, height);
						overlayLayout.setLayoutParams(lp);
						overlayLayout.invalidate();
						removePlayListAdPlayer3();
					}
				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

			// The content is hidden first so the fade-in starts from an invisible view.
			playerLayout.setVisibility(View.GONE);
			playerContainer.setVisibility(View.GONE);

			Animation animationIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

			playerContainer.startAnimation(animationIn);
			animationIn.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation anim) {

					if (adContainer != null) {
						adContainer.bringChildToFront(playerContainer);
					}

					// Checked after bringing the container to front, so a null layout here stops
					// only the resume and the layout refresh.
					if (playerLayout == null || playerContainer == null) {

						Logger.debug("-- m_playerLayout is null");

						return;
					}

					playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							if (Build.VERSION.SDK_INT < 16) {
								playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							} else {
								playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							}

							Logger.debug("<<<<<< CONTENT SEEK = " + currentIndex);
							if (!keepSeek) {
								playerLayout.resume();
								currentIndex = 0;
							}
						}
					});

					playerLayout.refreshLayout();
					playerContainer.bringToFront();
					playerLayout.bringToFront();
					playerLayout.setVisibility(View.VISIBLE);
					playerContainer.setVisibility(View.VISIBLE);
					adContainer.requestLayout();
					adContainer.invalidate();
				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

		} catch (Exception ex) {
			Logger.error(ex.getMessage());
		}
	}

	/**
	 * Shows the ad overlay over paused content. All work runs on the UI thread and is skipped once
	 * the activity has finished.
	 */
	protected void playCommercial(final boolean isPreRoll) {
		Logger.debug("<<<<<< PREROLL info is NOT NULL. Play Commertial " + (isPreRoll ? "PRE ROLL" : "MID ROLL"));

		runOnUiThread(new Runnable() {

			@Override
			public synchronized void run() {

				if (finished) {
					return;
				}

				try {
					switch (contentType) {
					case 7:
						break;
					default:
						if (cmTimer != null) {
							cmTimer.cancel();
							cmTimer.purge();
						}

						cmTimer = null;
						cmTaskRunning = false;
						return;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				try {

					Logger.debug("<<<<<< PREROLL info RunOnUIThread");

					if (playerLayout == null) {
						Logger.error("<<<<<< m_playerLayout is NULL. What the hell");
						return;
					}
					playerLayout.pause();
					// The content position is saved before the ad starts, and the content player's
					// layout listener resets it to 0 after resuming, unless the seek is kept.
					currentIndex = playerLayout.getLastPosition();

					Logger.debug("<<<<<< CONTENT_SEEK - LAST POSITION = " + currentIndex);

					FrameLayout.LayoutParams layparam = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();
					int width, height;

					width = CNApplication.getDisplayMetrics().widthPixels;
					height = CNApplication.getDisplayMetrics().heightPixels;

					// Pushing the content container down by the longer screen side moves it fully
					// off screen in either orientation, so the ad overlay can take its place
					// without removing the content player.
					layparam.topMargin = Math.max(width, height);
					playerContainer.setLayoutParams(layparam);
					playerContainer.invalidate();
					playerContainer.requestLayout();

					adContainer.invalidate();
					adContainer.requestLayout();

					try {
						initPlayListPlayer3();
					} catch (Exception ex) {
						Logger.error(ex.getMessage());
					}

					// The overlay may still be attached from an earlier break, and a view cannot
					// be added to a second parent, so it is detached first.
					if (overlayLayout != null && overlayLayout.getParent() != null) {
						((ViewGroup) overlayLayout.getParent()).removeView(overlayLayout);
					}

					adContainer.addView(overlayLayout, -1, -1);
					adContainer.invalidate();
					adContainer.requestLayout();

					overlayLayout.setVisibility(0);
					adContainer.bringChildToFront(overlayLayout);
					overlayLayout.bringToFront();

					adPlayerLayout.setVisibility(0);
					adPlayerLayout.showVideoView();
					adPlayerLayout.bringToFront();
					adPlayerLayout.play();

					FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) overlayLayout.getLayoutParams();

					RelativeLayout.LayoutParams adParam = (RelativeLayout.LayoutParams) adPlayerLayout.getLayoutParams();

					if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
						layoutParams.width = Math.min(width, height);
						adParam.width = Math.min(width, height);

					} else {

						layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
						adParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;

						adContainer.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
						adContainer.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
					}

					layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
					adParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;

					layoutParams.setMargins(0, 0, 0, 0);
					adParam.setMargins(0, 0, 0, 0);

					overlayLayout.setLayoutParams(layoutParams);
					adPlayerLayout.setLayoutParams(adParam);

					// Starting the ad here waits until the ad player has been measured; the
					// listener removes itself so the ad is requested once for each layout pass
					// that follows this registration.
					adPlayerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {

							if (Build.VERSION.SDK_INT >= 16) {

								Logger.debug("removeOnGlobalLayoutListener");
								adPlayerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							} else {

								Logger.debug("removeGlobalOnLayoutListener");
								adPlayerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}

							// The slot key is "PRE" for a pre-roll and "MID" otherwise, and it is
							// passed along with the content controller's key.
							String strMezzoKey = isPreRoll ? "PRE" : "MID";

							try {

								playerController.setAdBucketCallback(adPlayer);
								playerController.playAd(playerController2.getAdInfo().getMezzoKey(), strMezzoKey);
								adPlayerLayout.getToolbarController().setAdMode(true);
								adPlayerLayout.getToolbarController().setSeekEnabled(false);
							} catch (Exception ex) {

								// If the ad cannot start, the screen falls back to the content
								// player so playback is not left on an empty ad view.
								changeContentPlayer3(false);
							}

							lastShownTime = System.currentTimeMillis();
						}
					});

					// In landscape the ad player takes on the content player's current view mode,
					// so full view stays full view across the swap.
					if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
						PlayerData passedData = adPlayerLayout.getPlayerData();
						passedData.setViewMode(playerLayout.getPlayerData().getViewMode());
						adPlayerLayout.setPlayerData(passedData);
						adPlayerLayout.applyPlayerData();
					}

					if (adPlayerLayout.getCoverViewVisibility() == View.GONE) {
						Logger.debug("<<<<<< CoverView visibility is GONE");
					}

					// The ad player is always created as MID_ROLL; this forces it back to that
					// type if its data was changed since then.
					if (!adPlayerLayout.getPlayerData().getPlayType().equals(PlayerData.PlayType.MID_ROLL)) {

						PlayerData passedData = adPlayerLayout.getPlayerData();
						passedData.setPlayType(PlayerData.PlayType.MID_ROLL);
						adPlayerLayout.setPlayerData(passedData);
					}

					adPlayerLayout.setPlayListPlayerEnabled(true);

					if (playerController != null)
						playerController.prepare();

					adPlayerLayout.applyPlayerData();
					adPlayerLayout.clearProgress();
					adPlayerLayout.setLoadingVisibility(0);

					adPlayerLayout.getToolbarController().setTitleVisibility(8);
					adPlayerLayout.getToolbarController().setPlayListMode(true);

					adPlayerLayout.requestLayout();
					adContainer.invalidate();
					adContainer.requestLayout();

					// Passing false fades the content out and the ad in; true does the reverse.
					swapPlayerFade(false);

				} catch (Exception ex) {

					// Any failure while building the ad view returns to content without a seek
					// kept.
					changeContentPlayer3(false);
					Logger.error("<<<<<< " + ex.getLocalizedMessage() + " \n " + ex.getMessage());
				}
			}
		});
	}

	private void swapPlayerFade(boolean isCM) {
		if (isCM) {
			adPlayerLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
			playerContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
		} else {
			playerContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
			adPlayerLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
		}
	}

	/**
	 * Starts an ad through the controller for cast playback. Only content type 7 goes on; other
	 * types cancel the commercial timer.
	 */
	private void startCommercialBreak(boolean isPreRoll) {
		try {
			if (contentType != 7) {
				if (cmTimer != null) {
					cmTimer.cancel();
					cmTimer.purge();
				}

				cmTimer = null;
				cmTaskRunning = false;
				return;
			}
		} catch (Exception ex) {
			Logger.error(ex.getMessage());
		}

		// Creates the ad player on demand if no controller exists yet.
		if (playerController == null) {

			try {
				initPlayListPlayer3();
			} catch (Exception ex) {
				Logger.error(ex.getMessage());
			}
		}

		int playbackState = getCastPlaybackState();

		// Playback states 2 and 4 are treated as playing; in every other state only a log line is
		// written, and the ad still starts.
		if (playbackState == 2 || playbackState == 4) {
		} else {
			Logger.debug("<<<<<< CHROME CAST is Not Playing. Skip Commertial break.");
		}

		playerController.setCastManager(this.castManager2);
		String strMezzoKey = isPreRoll ? "PRE" : "MID";
		playerController.setAdBucketCallback(adPlayer);
		playerController.playAd(playerController2.getAdInfo().getMezzoKey(), strMezzoKey);
	}

	private void postMessage(String text) {
		Message msg = new Message();
		msg.obj = text;
		messageHandler.sendMessage(msg);
	}

	private void checkDevMode(String url) {
		if (!CNApplication.getBuildType().contains("dev")) {
			CNApplication.getBuildType().contains("test");
		}
	}
  private Timer progressTimer;

  private final int playerType;

  private int playerMode;

  private boolean isBlocked() { return false;
  }

  private boolean isContentBlocked(CNBaseContentInfo contentInfo) { return false;
  }


  // Sends the ad's quartile and charge tracking calls as the ad playback reaches them.
  private class MezzoLogCheckTask extends TimerTask {

    private WeakReference<TvingPlayerLayout> layoutRef;
    private WeakReference<PlayerController> controllerRef;

    private double firstQ = 0;
    private double secondQ = 0;
    private double thirdQ = 0;
    private String firstQApi;
    private String midQApi;
    private String thirdQApi;

    private double chargeTime;
    private String chargeApi;

    private double skipTime;

    private double cmTime = 0;

    private boolean firstQSent = false;
    private boolean secondQSent = false;
    private boolean thirdQSent = false;
    private boolean chargeSent = false;

    private boolean logEnabled = false;

    public MezzoLogCheckTask(CNMezzoADInfoDetail detail
            , TvingPlayerLayout layout
            , PlayerController controller
            , boolean enabledLog) {

      // Weak references keep this timer task from holding the player views and controller alive
      // after the activity releases them.
      layoutRef = new WeakReference<TvingPlayerLayout>(layout);
      controllerRef = new WeakReference<PlayerController>(controller);

      // The quartile marks are derived in seconds from the ad length, matching the position which
      // is converted from milliseconds below.
      cmTime = detail.getCmTime();

      firstQ = cmTime / 4;
      secondQ = cmTime / 4 * 2;
      thirdQ = cmTime / 4 * 3;

      firstQApi = detail.getFirstQAPI();
      midQApi = detail.getMidQAPI();
      thirdQApi = detail.getThirdQAPI();

      chargeTime = detail.getChargeTime();
      chargeApi = detail.getChargeAPI();

      skipTime = detail.getSkip();

      logEnabled = enabledLog;
    }

    @Override
    public void run() {
      // Runs under the task's own lock so a run cannot overlap another call that locks the same
      // task.
      synchronized (this) {
        if (layoutRef == null || controllerRef == null) {
          Logger.debug("<<<<<< Invalid Player Reference during Log Check.");
          return;
        }
        try {
          TvingPlayerLayout layout = layoutRef.get();
          PlayerController controller = controllerRef.get();

          // Skips the tick silently once either referenced object has been collected.
          if (layout == null || controller == null) return;

          double currentPosition = 0;
          // A failed position read leaves the position at 0, so only marks near zero can match on
          // that tick.
          try {
            currentPosition = (double) layout.getCurrentPosition() / 1000;
          } catch (Exception ex) {
            Logger.error(ex.getMessage());
          }

          // Each quartile fires once, only while the ad is playing and only when a timer tick
          // lands within 0.2 s of it; a tick that skips past the window never sends that quartile.
          // With a 30 s ad the marks are 7.5, 15 and 22.5 s.
          if (firstQ - 0.2 <= currentPosition && currentPosition <= firstQ + 0.2 && layout.isPlaying() && !firstQSent) {
            Logger.debug("<<<<< MezzoLog FirstQ Api Send");
            Logger.debug("<<<<< MezzoLog SKIP TIME : " + skipTime);

            controller.sendLog(firstQApi);
            firstQSent = true;
          } else if (secondQ - 0.2 <= currentPosition && currentPosition <= secondQ + 0.2 && layout.isPlaying() && !secondQSent) {
            Logger.debug("<<<<< MezzoLog SecondQ Api Send");
            controller.sendLog(midQApi);
            secondQSent = true;
          } else if (thirdQ - 0.2 <= currentPosition && currentPosition <= thirdQ + 0.2 && layout.isPlaying() && !thirdQSent) {
            Logger.debug("<<<<< MezzoLog ThirdQ Api Send");
            controller.sendLog(thirdQApi);
            thirdQSent = true;
          }


          // The charge log uses a wider window of 0.3 s and does not require the ad to be playing,
          // so it can fire while paused on the charge point.
          if (chargeTime - 0.3 <= currentPosition && currentPosition <= chargeTime + 0.3 && !chargeSent) {
            Logger.debug("<<<<< MezzoLog Charge Log Api Send");
            controller.sendLog(chargeApi);
            chargeSent = true;
          }

          // Once the position is within 0.3 s of the ad length the shared mezzo timer is stopped
          // from inside its own task; the field is cleared so the activity sees no timer running.
          if (cmTime - 0.3 <= currentPosition) {
            if (mezzoLogTimer != null) {
              mezzoLogTimer.purge();
              mezzoLogTimer.cancel();
              mezzoLogTimer = null;
            }
          }

        } catch (Exception ex) {
          Logger.error(ex.getMessage());
        }
      }
    }

  }

  /**
   * Counts played content seconds and signals the UI handler when the preroll or midroll point is
   * reached, with 0 for preroll and 1 for midroll.
   */
  private class PrerollProgressTask extends TimerTask {

    private WeakReference<TvingPlayerLayout> layoutRef;
    private int preroll;
    private int mid;

    private long progress = 0;

    public PrerollProgressTask(TvingPlayerLayout layout, int preroll, int midroll) {
      this.layoutRef = new WeakReference<TvingPlayerLayout>(layout);
      this.preroll = preroll;
      this.mid = midroll;
    }

    @Override
    public void run() {
      if (layoutRef == null) return;
      final TvingPlayerLayout layout = layoutRef.get();

      if (layout != null && layout.isPlaying() && layout.getPlayerData() != null
              && layout.getPlayerData().getContentType() != PlayerData.ContentType.AD) {
        // The counter counts one per tick, so it equals seconds of content played only if the task
        // is scheduled once per second; it only advances while content, not an ad, is playing.
        progress++;
        int progressSec = (int) progress;

        Logger.debug("<<<<<< progress : " + progressSec + ", PRE : " + preroll + ", MID : " + mid);

        // Shows the ad notice during the last 5 seconds before the preroll point, and 5 seconds
        // before each midroll multiple. With mid = 600 the notice appears at 595, 1195 and so on.
        if ((preroll > progressSec && preroll - progressSec <= 5) ||
                (mid != 0 && (progressSec + 5)  % mid == 0)) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              adLabelText.setText(getString(R.string.ad_noti_text));

              if (layout.isControllerShowing()) {
                showControls();
              } else {
                hideControls(layout);
              }

              adBar.setVisibility(View.VISIBLE);
              adLabelText.setVisibility(View.VISIBLE);
            }
          });
        }

        // The preroll point is checked first, so when it is also a midroll multiple only the
        // preroll message is sent.
        if (progressSec > 0 && progressSec == preroll) {
          postMessage("showPreroll");
          uiHandler.sendEmptyMessage(0);
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              adBar.setVisibility(View.GONE);
              adLabelText.setVisibility(View.GONE);
            }
          });
        } else if (progressSec > 0 && mid > 0 && progressSec % mid == 0) {
          postMessage("showMidRoll");
          uiHandler.sendEmptyMessage(1);
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              adBar.setVisibility(View.GONE);
              adLabelText.setVisibility(View.GONE);
            }
          });
        }

      } else if (castManager2 == null) {
        Logger.debug("-- mCastV3Manager is null");
        return;
      }
    }
  }

  // Counts the seconds of an ad and shows either the time left until it can be skipped
  // or the time left until the content starts.
  private class SkipCountdownTask extends TimerTask {

    private int delay = -1;
    private int preroll = -1;
    private int remaining;
    private int elapsed = 0;
    private boolean showSkip;

    public SkipCountdownTask(int skipSec, int prerollSec, boolean showSkip) {
      this.delay = skipSec;
      this.preroll = prerollSec;
      this.showSkip = showSkip;
    }

    public void setSkipDelay(int skipDelay) {
      this.delay = skipDelay;
    }


    @Override
    public void run() {
      final TvingPlayerLayout layout = adPlayerLayout;
      if (layout != null && layout.isPlaying()) {

        elapsed = elapsed + 1;
        final int progress = elapsed;

        Logger.debug("<<<<< PlayListSkipRemainTimer ");

        if (delay > 0) {

          // The countdown includes zero: with a delay of 5 the ticks show 5, 4, 3, 2, 1, 0 and the
          // sixth tick after that switches to the skip label.
          remaining = delay - progress + 1;
          if (remaining >= 0) {

            runOnUiThread(new Runnable() {
              @Override
              public void run() {

                adBar.setVisibility(View.VISIBLE);
                adLabelText.setVisibility(View.VISIBLE);

                if (layout.isControllerShowing()) {
                  showControls();
                } else {
                  hideControls(layout);
                }

                if (layout.getPlayerData() != null
                        && layout.getPlayerData().isAdBadgeEnabled()) {
                  if (adBadgeLayout.getVisibility() != View.VISIBLE) {
                    adBadgeLayout.setVisibility(View.VISIBLE);
                    adBadgeLayout.bringToFront();
                  }
                } else {
                  adBadgeLayout.setVisibility(View.GONE);
                }

                String noti = remaining + "\ucd08 \ud6c4 SKIP";
                SpannableStringBuilder spannable = new SpannableStringBuilder(noti);

                // The highlighted span covers the digits of the number, so it assumes the value is
                // below 100.
                int length = (remaining >= 10) ? 2 : 1;

                final int titleColor = ContextCompat.getColor(getApplicationContext(), R.color._FFBF00);

                spannable.setSpan(new ForegroundColorSpan(titleColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                adLabelText.setText(spannable);
              }
            });
          } else {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
              // From here every later tick posts this again and sets a new click listener; the
              // skip action resets the playlist state.
              adLabelText.setText("SKIP");

              adBar.setClickable(true);

              adBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  resetPlayListState();
                }
              });
              }
            });
          }
        } else if (delay < 0 && preroll > 0) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              adBar.setVisibility(View.VISIBLE);
              adLabelText.setVisibility(View.VISIBLE);

              if (layout.isControllerShowing()) {
                showControls();
              } else {
                hideControls(layout);
              }

              if (adBadgeLayout.getVisibility() != View.VISIBLE
                      && layout.getPlayerData() != null
                      && layout.getPlayerData().isAdBadgeEnabled()) {
                adBadgeLayout.setVisibility(View.VISIBLE);
                adBadgeLayout.bringToFront();
              }

              // The ad numbers are listed only when more than one preroll ad exists; the played
              // index is zero based, so index 0 highlights the number 1.
              int adNums = (adBucket != null) ? adBucket.getMaxPrerollIndex() : 0;
              if (adNums > 1) {
                adNumText.setVisibility(View.VISIBLE);

                int index = adBucket.getPlayedPreRollIndex();

                StringBuilder builder = new StringBuilder();
                builder.append("\uad11\uace0\uc911");
                for (int i = 1; i < (adNums + 1); i++) {
                  builder.append(" " + i);
                }

                // indexOf finds the first match, so with ten or more ads the digit for a number
                // such as 1 can match inside 10, and only one character is highlighted.
                int start = builder.indexOf("" + (index + 1));

                SpannableStringBuilder spannable = new SpannableStringBuilder(builder);

                final ForegroundColorSpan titleColor = new ForegroundColorSpan
                        (ContextCompat.getColor(getApplicationContext(), R.color._FFBF00));

                spannable.setSpan(titleColor, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                adNumText.setText(spannable);
              }

              String noti = (preroll + 1) + "\ucd08 \ud6c4 \uc7ac\uc0dd";
              SpannableStringBuilder spannable = new SpannableStringBuilder(noti);

              // The highlighted span covers 1 to 3 digits of the value shown, which is the count
              // plus one.
              int length = (preroll + 1 >= 100) ? 3 : (preroll + 1 >= 10) ? 2 : 1;
              final int titleColor = ContextCompat.getColor(getApplicationContext(), R.color._FFBF00);

              spannable.setSpan(new ForegroundColorSpan(titleColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

              adLabelText.setText(spannable);
            }
          });
          // Decremented once per playing tick; when it reaches 0 this branch stops showing
          // anything.
          preroll--;
        }
      }
    }
  }

  /**
   * Pauses playback when the kids time limit expires and shows a dialog with no cancel button;
   * confirming it finishes the activity.
   */
  private class TimeLimitTask extends TimerTask implements DialogResultListener {

    private Handler handler;
    private Date startTime;

    public TimeLimitTask() {
      handler = new Handler(getMainLooper());
      startTime = new Date(System.currentTimeMillis());
    }

    @Override
    public boolean cancel() {
      return super.cancel();
    }

    @Override
    public void run() {
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (playerLayout != null) {
            if (playerLayout.isPlaying()) {
              playerLayout.pause();
            }
          }

          Activity activity = CNKidsPlayerActivity.this;
          // The pause happens even when the activity is finishing, but the dialog is not shown
          // then, since showing it on a dead activity would fail.
          if (activity.isFinishing() || activity.isDestroyed()) return;

          // Copies the configured play time into the available time value before the dialog is
          // shown.
          PrefUtil.putInt("PREF_KIDS_PLAY_TIME_ABLE", PrefUtil.getInt("PREF_KIDS_PLAY_TIME", 0));

          String message = getString(R.string.kids_auto_limited_time_expired);

          CNConfirmDialog dialog = new CNConfirmDialog(CNKidsPlayerActivity.this, R.style.CNDialog);

          dialog.setContentView(View.inflate(activity, R.layout.layout_dlg_confirm, null));
          dialog.setDialogResultListener(TimeLimitTask.this);
          dialog.setRequestCode(0);
          dialog.setMessage(message);
          dialog.setConfirmText(activity.getString(R.string.kids_ok));

          dialog.hideCancelButton();
          dialog.setCanceledOnTouchOutside(false);
          dialog.show();
        }
      });
    }

    @Override
    public void onDialogResult(int requestId, int result) {
      handler.post(new Runnable() {

        @Override
        public void run() {
          finish();
        }
      });

    }
  }

  private void releaseListeners() {
    if (player != null) {
      player.release();
      if (miniController != null && miniController instanceof KidsCastController) {
        ((KidsCastController) miniController).release();
      }
    }
  }

  @Override
  public void setPlayer(ContainerCallback ctnCallback) {
    this.player = ctnCallback;
  }

  /**
   * Only acts when the mini controller is the kids player fragment. A result of 0 keeps the items
   * the fragment reports playable and plays them or adds them to the list; if none remain a short
   * toast is shown.
   */
  private void confirmUnpurchasedItems(final ArrayList<CNVodInfo> purchasedItems, final int selButton) {
    if (miniController == null || !(miniController instanceof KidsPlayerFragment)) return;

    showConfirmDialog(this
            , (selButton != R.id.tv_add_mamatv) ?
                    R.string.kids_unpurchased_item_included
                    : R.string.kids_mama_unpurchased_item_included
            , new DialogResultListener() {
              @Override
              public void onDialogResult(int requestId, int result) {
                if (result == 0) {
                  KidsPlayerFragment fragment = (KidsPlayerFragment) miniController;

                  ArrayList<CNVodInfo> pendingItems = new ArrayList<CNVodInfo>();

                  for (CNVodInfo vodInfo : purchasedItems) {
                    if (!fragment.isPlayable(vodInfo)) continue;
                    pendingItems.add(vodInfo);
                  }

                  if (pendingItems.size() > 0) {
                    switch (selButton) {
                      case R.id.tv_select_play:
                        // The playlist becomes a copy of the filtered items, and playback restarts
                        // from its first item.
                        vodList = (ArrayList<CNVodInfo>) pendingItems.clone();

                        resetCover();

                        playVodAt(0);

                        EpisodeListAdapter adapter = fragment.getEpisodeAdapter();
                        if (adapter != null) {
                          adapter.setMode(2);
                          adapter.setSelectMode(false);
                          adapter.notifyDataSetChanged();

                          bottomLayout2.setVisibility(View.GONE);
                        }

                        break;
                      case R.id.tv_add_mamatv:
                        fragment.addToMamaTv();
                        break;
                      default:
                        break;
                    }
                  } else {
                    String errMsg = null;
                    switch (selButton) {
                      case R.id.tv_select_play:
                        errMsg = "\uc7ac\uc0dd\ud560 \ubaa9\ub85d\uc774 \uc5c6\uc2b5\ub2c8\ub2e4";
                        break;
                      case R.id.tv_add_mamatv:
                        errMsg = "\ub9c8\ub9c8TV \uc5d0 \ucd94\uac00\ud560 \ubaa9\ub85d\uc774 \uc5c6\uc2b5\ub2c8\ub2e4";
                        break;
                      default:
                        break;
                    }
                    Toast.makeText(CNKidsPlayerActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                  }
                }
              }
            });
  }


  /**
   * Starts content when no ad layer exists; otherwise resumes a paused ad or starts the ad bucket,
   * at the saved route index if one is above 0. That index is used once and then cleared.
   */
  private void startPlayback3() {
    try {
      if (adPlayerLayout == null) {
        Logger.debug("<<<<<< CNPlayerActivity.onStart Contnet Started.");
        playerLayout.start();
      } else {
        Logger.debug("<<<<<< CNPlayerActivity.onStart CM Started.");

        if (adPlayerLayout.isPlaying()) return;

        if (adPlayerLayout.isPaused()) {
          adPlayerLayout.start();
        } else {
          if (adBucket == null) return;

          if (lastRouteIndex > 0) {
            playerController.playAd(adBucket, lastRouteIndex);
            lastRouteIndex = -1;
          } else {
            playerController.playAd(adBucket);
          }
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      changeContentPlayer3(false);
      playerLayout.start();
    }
  }


  private int getPlaylistIndex() { return vodIndex; }
  private int getPlaylistSize() { return (vodList == null) ? 0 : vodList.size();  }
  /**
   * Returns null for a missing list or an index past the end; a negative index is not checked and
   * will throw.
   */
  private CNVodInfo getPlaylistItem(int index) {
    if (vodList == null) return null;

    int size = vodList.size();
    if (size > 0 && index < size) {
      return vodList.get(index);
    }
    return null;
  }


  @Override
  public String getAction4Revert() { return "net.cj.cjhv.gs.tving.PLAYER"; }
}
