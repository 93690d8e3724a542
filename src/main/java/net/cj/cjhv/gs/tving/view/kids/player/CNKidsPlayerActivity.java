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
}
