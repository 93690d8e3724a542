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
}
