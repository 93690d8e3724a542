package net.cj.cjhv.gs.tving.view.scaleup.player;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.ad.AdManager;
import com.ralromex.player.listener.ContentCheckCallback;
import com.ralromex.player.toolbar.PlayerToolbarController;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.DataCallback;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNRecommanedVod;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.network.ActivityHelper;
import net.cj.cjhv.gs.tving.network.AdRequester;
import net.cj.cjhv.gs.tving.network.NetworkClient;
import net.cj.cjhv.gs.tving.player.base.ContentDialog;
import net.cj.cjhv.gs.tving.player.core.PlaybackHolder;
import com.google.analytics.tracking.android.Tracker;
import unnamed.BaseController;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogHelper;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.player.MusicPlayerControlToolbar;
import net.cj.cjhv.gs.tving.view.scaleup.player.ad.AdBanner;
import net.cj.cjhv.gs.tving.view.scaleup.player.ad.AdPlayer;
import net.cj.cjhv.gs.tving.view.scaleup.player.controls.ControlsLayer;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.widget.SeekBar;
import com.ralromex.player.PlayerCallback;
import com.ralromex.player.ad.AdPlayer;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnButtonClickListener;
import com.ralromex.player.listener.OnPlayerEventListener;
import com.ralromex.player.listener.OnRadioModeListener;
import com.ralromex.player.listener.OnSwipeListener;
import com.ralromex.player.listener.OnTimeShiftListener;
import com.ralromex.player.listener.OnToolbarVisibilityListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import net.cj.cjhv.gs.tving.analytics.ClickLogger;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.core.util.DialogUtil;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.data.ContentParser;
import net.cj.cjhv.gs.tving.view.scaleup.player.ContentRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.ui.toast.CustomToast;
import net.cj.cjhv.gs.tving.view.base.BaseDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.OverlayController;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.OverlayView;
import android.os.Handler;
import com.ralromex.player.PlayerViewCallback;
import com.ralromex.player.module.PlayerModule;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.media.streaming.PlaybackHolder;
import net.cj.cjhv.gs.tving.service.ActivityHelper;
import net.cj.cjhv.gs.tving.service.AdRequester;
import unnamed.BasePopup;
import net.cj.cjhv.gs.tving.view.scaleup.player.ad.LiveAdParameters;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.OverlayManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import com.ralromex.player.config.PlayerConfig;
import com.ralromex.player.event.ToolbarVisibilityListener;
import unnamed.AdRequest;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfo;
import net.cj.cjhv.gs.tving.common.data.CNSMRADInfo;
import net.cj.cjhv.gs.tving.debug.DebugLogger;
import net.cj.cjhv.gs.tving.playback.helper.AdBucketListener;
import net.cj.cjhv.gs.tving.playback.helper.PlaybackHolder;
import net.cj.cjhv.gs.tving.view.base.DialogHelper;
import net.cj.cjhv.gs.tving.view.scaleup.common.menu.PlayerSettingListener;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.ControlPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.InfoPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.util.PlayerContentUtil;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Toast;
import com.google.android.gms.cast.MediaInfo;
import com.ralromex.player.control.ControlManager;
import com.ralromex.player.data.TrackInfo;
import com.ralromex.player.util.DisplayUtil;
import java.util.Iterator;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNSMRClipInfo;
import net.cj.cjhv.gs.tving.core.util.CommonUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.StringUtil;
import net.cj.cjhv.gs.tving.ui.player.PlaybackHolder;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.TicketUtil;
import net.cj.cjhv.gs.tving.view.scaleup.player.extra.ExtraPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.extra.ExtraView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MyTicketListVo;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import com.google.android.gms.cast.framework.CastSession;
import com.ralromex.player.extension.PlayerExtension;
import net.cj.cjhv.gs.tving.common.util.AdultSettingUtil;
import net.cj.cjhv.gs.tving.common.util.ScreenUtil;
import net.cj.cjhv.gs.tving.common.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.helper.player.StreamingHelper;
import net.cj.cjhv.gs.tving.network.ApiHelper;
import net.cj.cjhv.gs.tving.network.ContentApiClient;
import net.cj.cjhv.gs.tving.network.InfoApiClient;
import com.ralromex.web.legacy.ScaleupWebActivity;
import unnamed.ScaleupNavigator;
import net.cj.cjhv.gs.tving.view.scaleup.player.control.ControlHelper;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PanelController;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PanelHelper;
import android.annotation.SuppressLint;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.control.PlayerControl;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.core.util.AgeUtil;
import net.cj.cjhv.gs.tving.core.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.media.player.PlaybackHolder;
import net.cj.cjhv.gs.tving.network.ApiRequestManager;
import net.cj.cjhv.gs.tving.network.ProductInfoRequester;
import net.cj.cjhv.gs.tving.view.base.BaseEventHandler;
import net.cj.cjhv.gs.tving.view.scaleup.my.member.MyLoginActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.setting.MySettingDeviceActivity;
import net.cj.cjhv.gs.tving.view.scaleup.player.option.PlayerOptionDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PanelView;
import net.cj.cjhv.gs.tving.web.url.UrlBuilder;
import android.view.LayoutInflater;
import com.ralromex.player.component.PlayerComponent;
import com.ralromex.player.data.AudioTrack;
import com.ralromex.player.data.TvingPlayerData;
import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottom;
import net.cj.cjhv.gs.tving.player.holder.PlaybackHolder;
import net.cj.cjhv.gs.tving.player.notice.RadioModeNotice;
import unnamed.BaseComponent;
import net.cj.cjhv.gs.tving.view.scaleup.manager.PlayerStateManager;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PlayerMenu;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PlayerPanel;
import android.view.Surface;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import net.cj.cjhv.gs.tving.analytics.PageTracker;
import net.cj.cjhv.gs.tving.api.HttpApi;
import net.cj.cjhv.gs.tving.billing.model.BillingState;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieFragment;
import net.cj.cjhv.gs.tving.view.scaleup.player.ad.AdPlayerFragment;
import net.cj.cjhv.gs.tving.view.scaleup.player.ad.AdViewFragment;
import net.cj.cjhv.gs.tving.view.scaleup.player.info.PlayerInfoDialog;
import unnamed.VideoQuality;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.ralromex.player.data.QualityData;
import com.ralromex.player.widget.PlayerPopup;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.analytics.ShareTracker;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.helper.ActivityHelper;
import net.cj.cjhv.gs.tving.media.dialog.ChannelInfoDialog;
import net.cj.cjhv.gs.tving.media.dialog.ContentInfoDialog;
import unnamed.DialogManager;
import net.cj.cjhv.gs.tving.view.scaleup.common.PlayerSettingDialog;
import net.cj.cjhv.gs.tving.view.scaleup.option.PlaySpeed;
import net.cj.cjhv.gs.tving.view.scaleup.option.ScreenRatio;
import net.cj.cjhv.gs.tving.view.scaleup.player.popup.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicClipInfoVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.PlayerSettingVo;
import com.ralromex.player.PlayerMessageListener;
import net.cj.cjhv.gs.tving.base.sns.SnsUrlProvider;
import net.cj.cjhv.gs.tving.helper.dialog.MaxPlaybackDialog;
import net.cj.cjhv.gs.tving.helper.player.PlaybackHolder;
import net.cj.cjhv.gs.tving.view.base.MsgBox;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.OverlayPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.PlayerOverlayController;
import android.content.IntentFilter;
import android.os.StrictMode;
import com.ralromex.player.controller.PlayerController;
import com.ralromex.player.data.PlayerConfig;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomMid;
import net.cj.cjhv.gs.tving.analytics.TrackingUtil;
import net.cj.cjhv.gs.tving.api.ActivityHelper;
import net.cj.cjhv.gs.tving.api.ApiHelper;
import net.cj.cjhv.gs.tving.api.RequestHelper;
import net.cj.cjhv.gs.tving.callback.ResultAdapter;
import net.cj.cjhv.gs.tving.core.util.ContextUtil;
import net.cj.cjhv.gs.tving.presenter.common.PlayerPresenter;
import net.cj.cjhv.gs.tving.presenter.player.PlaybackHolder;
import net.cj.cjhv.gs.tving.view.base.BaseViewController;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsPlayerActivity;
import net.cj.cjhv.gs.tving.view.scaleup.motionview.PlayerOverlayContract;
import net.cj.cjhv.gs.tving.view.scaleup.player.control.PlayerBridge;
import net.cj.cjhv.gs.tving.view.scaleup.player.control.PlayerControl;
import com.ralromex.player.ad.AdProxyManager;
import com.ralromex.player.listener.OnRadioModeEventListener;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomProgressable;
import net.cj.cjhv.gs.tving.core.util.AccountUtil;
import net.cj.cjhv.gs.tving.network.status.PlayerReadyState;
import net.cj.cjhv.gs.tving.view.base.PhoneStateMonitor;
import net.cj.cjhv.gs.tving.view.scaleup.player.helper.AdHelper;
import net.cj.cjhv.gs.tving.view.scaleup.player.helper.ContentCheckHelper;
import net.cj.cjhv.gs.tving.view.scaleup.player.layer.ControlsLayer;
import android.view.SurfaceView;
import com.ralromex.player.toolbar.middle.PlayerToolbarMiddle;
import com.ralromex.player.view.SurfaceViewContainer;
import net.cj.cjhv.gs.tving.media.playback.PlaybackHolder;
import net.cj.cjhv.gs.tving.service.LoginHelper;
import net.cj.cjhv.gs.tving.service.RequestHelper;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PlayerOptionPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PlayerSettingPanel;
import net.cj.cjhv.gs.tving.view.scaleup.playerstate.PlayerStateManager;
import org.json.JSONObject;
import android.util.AttributeSet;
import com.ralromex.player.event.PlayerEventHandler;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.TimerTask;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.media.stream.PlaybackHolder;
import unnamed.ContentApi;
import net.cj.cjhv.gs.tving.view.base.ViewStateHelper;
import net.cj.cjhv.gs.tving.view.scaleup.common.SettingsDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.control.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.menu.PlayerMenuDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.popup.PlayerPopupManager;
import net.cj.cjhv.gs.tving.view.scaleup.player.popup.PlayerPopupView;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import androidx.core.content.ContextCompat;
import com.ralromex.player.overlay.PlayerOverlay;
import net.cj.cjhv.gs.tving.logging.LogWriter;
import net.cj.cjhv.gs.tving.view.base.EventDispatcher;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.BottomPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.SidePanel;

/**
 * This view is itself the listener for player, toolbar, cast, network, dialog, state and ad
 * events, so all of those sources call back into this one object.
 */
public class CNPlayerView extends CNCastableView implements PlayerEventListener, TvingPlayerLayout.PlayerCallback, BaseController.Listener, CNNetworkStateChangeReceiver.NetworkStateListener, PlayerToolbarController.ToolbarListener, CastV3Manager.CastStateListener, PlayerDialog.Listener, TvingPlayerLayout.UiCallback, ScaleUpItem, PlayerStateManager.Listener, AdManager.AdCompanionListener, AdBanner.Listener, AdPlayer.Listener, PlayerCallback, TvingPlayerLayout.OnPlayerStateListener, BaseDialog.OnDialogListener, PlayerDialog.OnDialogEventListener, TvingPlayerLayout.OnPlayerLayoutListener, PlayerStateManager.StateListener, AdPlayer.AdEventListener, OverlayView.Listener, OverlayController.Listener, PlayerViewCallback, TvingPlayerLayout.PlayerEventListener, BasePopup.PopupListener, CNNetworkStateChangeReceiver.OnNetworkStateChangeListener, CastV3Manager.CastListener, PlayerDialog.DialogListener, TvingPlayerLayout.LayoutChangeListener, PlayerModule.ModuleListener, OverlayController.ControllerListener, OverlayManager.ManagerListener, DialogHelper.OnDialogListener, CNNetworkStateChangeReceiver.OnNetworkChangeListener, PlayerToolbarController.OnToolbarListener, TvingPlayerLayout.OnLayoutListener, PlayerConfig.ConfigListener, InfoPanel.Listener, ControlPanel.Listener, DialogHelper.ResultListener, CNNetworkStateChangeReceiver.NetworkListener, TvingPlayerLayout.LayoutListener, ControlManager.Listener, ExtraPanel.Listener, ExtraView.Listener, TvingPlayerLayout.OnPlayerEventListener, DialogHelper.DialogListener, ControlHelper.ControlListener, TvingPlayerLayout.OnLayoutChangeListener, PlayerExtension.ExtensionListener, PanelHelper.PanelListener, PanelController.ControllerListener, TvingPlayerListener, BaseEventHandler.EventListener, TvingPlayerLayout.PlayerViewListener, PlayerControl.ControlListener, PanelController.PanelListener, PanelView.ViewListener, TvingPlayerLayout.OnPlayerLayoutEventListener, BaseComponent.Callback, PlayerToolbarController.OnPlayerToolbarControllerEventListener, TvingPlayerLayout.OnPlayerLayoutNetworkAvailableListener, PlayerComponent.Listener, PlayerPanel.Listener, PlayerMenu.Listener, TvingPlayerLayout.PlayerStateListener, BaseDialog.OnButtonClickListener, PlayerToolbarController.ToolbarEventListener, PlayerDialog.PlayerDialogListener, AdViewFragment.AdViewListener, AdPlayerFragment.AdPlayerListener, DialogManager.OnDialogListener, CNNetworkStateChangeReceiver.OnNetworkStateListener, CastV3Manager.OnCastStateListener, PlayerDialog.OnPlayerDialogListener, TvingPlayerLayout.OnPlayerModeListener, PlayerStateManager.OnStateListener, PlayerPopup.OnPopupListener, InfoPanel.OnInfoListener, ControlPanel.OnControlListener, PlayerMessageListener, TvingPlayerLayout.PlayerViewHost, MsgBox.ResultCallback<Object>, PlayerControl.Listener, PlayerOverlayController.OverlayListener, OverlayPanel.Listener, TvingPlayerLayout.PlayerLayoutListener, BaseViewController.ViewCallback, PlayerController.Callback, PlayerBridge.Callback, PhoneStateMonitor.Listener, PlayerStateManager.OnStateChangeListener, AdProxyManager.CompanionAdListener, ContentCheckHelper.Callback, AdHelper.Listener, TvingPlayerLayout.OnAdStateListener, PlayerToolbarController.ToolbarProvider, TvingPlayerLayout.ProgressListener, AdProxyManager.OnCompanionAdEventListener, PlayerOptionPanel.Listener, PlayerSettingPanel.Listener, ViewStateHelper.StateListener, PlayerToolbarController.OnToolbarActionListener, PlayerStateManager.StateChangeListener, PlayerEventHandler.EventListener, PlayerPopupView.PopupListener, PlayerPopupManager.PopupActionListener, TvingPlayerLayout.OnPlayerListener, EventDispatcher.Listener, PlayerOverlay.OverlayListener, SidePanel.SidePanelListener, BottomPanel.BottomPanelListener {

	public interface AdStatusListener {
		void onAdStatusChanged(boolean enabled);
	}

	public interface LayoutChangeListener {
		void onLayoutChanged(boolean changed, int value1, int value2, int value3);
	}

	public interface TouchListener {
		void onTouch(MotionEvent event);
	}

	public interface PlayerStateListener {
		void onReset();

		void onPlaybackStateChanged(boolean state);

		void onVisibilityChanged(boolean visible);
	}

	public interface CastModeListener {
		void onCastModeChanged(int mode);
	}

	public interface CompletionListener {
		void onComplete();
	}

	public interface PlaybackListener {
		void onPlaybackStarted();

		void onPlaybackStopped();

		void onPlaybackCompleted();

		void onPlaybackError(int code, String message);

		void onChannelChanged(CNChannelInfo channelInfo);
	}

	/**
	 * Static, so this value is shared by every player view in the process rather than held per
	 * instance.
	 */
	private static int activeIndex = -1;
	private static AtomicBoolean playbackLocked = new AtomicBoolean(false);
	FrameLayout playerFrame;
	private ControlsLayer controlsLayer;
	private DialogHelper dialogHelper;
	private AdPlayer adPlayer;
	protected RelativeLayout coverLayout;
	private ImageView coverImage;
	private RelativeLayout controlLayout;
	private ContentDialog contentDialog;
	private ImageView contentImageView;
	private Animation fadeAnimation;
	private CNBaseContentInfo contentInfo;
	private PlayerDialog contentDialog2;
	private CNChannelInfo channelInfo;
	private boolean intentPending;
	private String contentCode;
	private boolean castEnabled;
	boolean isReleased;
	private NetworkClient apiClient;
	private AdRequester adRequest;
	private View overlayView;
	private ActivityHelper activityHelper;
	private boolean isFullPlayInitialized;
	private CNJsonParser contentApi;
	private CNVodInfo currentVodInfo;
	private CNVodInfo vodInfo;
	protected PlaybackHolder streamingManager;
	private boolean isCastRequested;
	private String audioLanguage;
	private String profileId;
	private BaseController baseViewController;
	private CNNetworkStateChangeReceiver networkReceiver;
	// 재생 플레이어 레이아웃
	protected TvingPlayerLayout playerLayout;
	RelativeLayout playerContainer;
	private TextView adNotiText;
	private View coverView;
	private LinearLayout infoLayout;
	PlaybackHolder adPlayerManager;
	TvingPlayerLayout miniPlayerLayout;
	RelativeLayout adPlayerContainer;
	int contentType = -1;
	private boolean hideCoverView = false;
	private int accumulatedAdTime = 0;
	boolean adsDisabled = false;
	Timer cmTimer = null;
	private Timer progressTimer = null;
	private Timer adTimer = null;
	private CNPlayerView.MidRollTask midRollTask = null;
	private Timer adTimer2 = null;
	private Timer adTrackingTimer = null;
	private CNPlayerView.ClipSkipRemainTimer pollingTask = null;
	int retryCount = 0;
	private CNMezzoADBucket adBucket = null;
	private boolean castConnected = false;
	private boolean allowPlay = true;
	private boolean isPlayRequested = false;
	private int errorCount = 0;
	private boolean castingRequested = false;
	private String lastErrorMessage = null;
	boolean fullScreen = false;
	private boolean fullScreenLocked = false;
	private View bottomButtonsLayout = null;
	private View bottomBannerView = null;
	private boolean fullscreen = false;
	private boolean broadcastLive = false;
	private int orientation = Configuration.ORIENTATION_PORTRAIT;
	private boolean autoPlayEnabled = true;
	private boolean adultLogin = false;
	private boolean isCastActive = false;
	private String pendingUrl = null;
	private CastV3Manager castManager = null;
	private String castDeviceName = "";
	/**
	 * Forwards each logged payload to the tracker; the payload must be a String, or the cast
	 * throws ClassCastException.
	 */
	private DataCallback logCallback = new DataCallback() {
		@Override
		public void onData(Object object) {
			Tracker.trackEvent((String) object);
		}
	};
	private String lastMessage = "";
	private CompletionListener completionListener = null;
	private PlayerStateListener playerStateListener = null;
	private CastModeListener castModeListener = null;
	private PlaybackListener playerListener = null;
	private TouchListener gestureListener = null;
	private LayoutChangeListener layoutListener = null;
	AdStatusListener touchListener = null;
	private boolean playEnabled = true;
	private boolean controllerEnabled = true;
	private boolean isPaused = false;
	private boolean isStopped = false;
	private boolean isCompleted = false;
	private int pausedPosition = 0;
	private MusicPlayerControlToolbar musicToolbar = null;
	private boolean isMusicClipShowing = false;
	private AdManager.AdCompanionListener adCompanionListener = null;
	private boolean isPlayerReady = false;
	/**
	 * Chromecast 장치 감지를 위한 버튼.
	 */
	protected MediaRouteButton mediaRouteButton = null;
	
	/**
	 * 이 클래스는 버튼 추가시 장치 연결 상태 파악을 위해 사용됨
	 */
	private class MediaRouteCallback extends MediaRouter.Callback {
		/**
		 * Counts the routes reported so far; the button only changes when this count moves between
		 * zero and one.
		 */
		private int count = 0;
		
		@Override
		public void d(MediaRouter router, MediaRouter.RouteInfo info) {
			super.d(router, info);
			
			count++;
			// Only the first route creates and shows the button, so later routes neither add a
			// second button nor show it again.
			if (count == 1) {
				if (mediaRouteButton == null) {
					addMediaRouteButton();
				}
				setRouteButtonVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public void g(MediaRouter router, MediaRouter.RouteInfo info) {
			super.g(router, info);
			
			count--;
			// Hidden only when the count drops back to zero; the button stays added and is shown
			// again on the next first route.
			if (count == 0) {
				setRouteButtonVisibility(View.GONE);
			}
		}
	}
	
	private CastV3Manager.CastSessionController castSessionCallback = new CastV3Manager.CastSessionController() {
		@Override
		public boolean isPlaying() {
			// Reports false when there is no player or the query throws, so the cast side never
			// receives an exception from here.
			boolean isPlaying = false;
			try {
				if (playerLayout != null) {
					isPlaying = playerLayout.isPlaying();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return isPlaying;
		}
		
		@Override
		public int getPosition() {
			// Reports 0 when there is no player or the query throws.
			int position = 0;
			try {
				if (playerLayout != null) {
					position = playerLayout.getLastPosition();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return position;
		}
		
		@Override
		public void restorePlayer() {
			restorePlayerAfterCast();
		}
		
		@Override
		public void toggleMiniMode() {
			// Does nothing in portrait. Otherwise it hides the controller before leaving
			// landscape, and tablets also switch their layout.
			if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
				Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
				if (playerLayout != null) {
					playerLayout.hideController();
				}
				toggleOrientation2();
				if (ScreenUtil.isTablet(CNApplication.getAppContext())) {
					toggleTabletUi();
				}
			}
		}
		
		@Override
		public Object getPlaybackInfo() {
			// The streaming entry is added only when streamingManager exists and getCastMediaInfo
			// does not throw. The list therefore holds three entries or two, with the content info
			// and player data always last, in that order.
			List< Object > controlViewInfoList = new ArrayList<>();
			if (streamingManager != null) {
				try {
					Object streamingInfo = streamingManager.getCastMediaInfo();
					controlViewInfoList.add(streamingInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			controlViewInfoList.add(contentInfo);
			controlViewInfoList.add(playerLayout.getPlayerData());
			return controlViewInfoList;
		}
		
		@Override
		public void releasePlayer() {
			try {
				if (playerLayout != null) {
					playerLayout.release();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void handleCastMessage(String message) {
			processCastMessage(message);
		}
		
		@Override
		public void onPopupRequested() {
			if (playerLayout != null) {
				try {
					playerLayout.getToolbarController().setPopupPlayerButtonEnabled(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Tracked even when playerLayout is null or disabling the button failed.
			Tracker.trackPlayerEvent(contentType, contentCode + "/PL00014");
		}
		
		@Override
		public void onStreamingInfoChanged(CNStreamingInfo streamingInfo, CNBaseContentInfo contentInfo) {
			if (streamingManager != null) {
				streamingManager.updateStreamingInfo(streamingInfo, contentInfo);
				// Hiding and then showing the controller displays it again after the streaming
				// info is replaced. Nothing happens without a streamingManager.
				playerLayout.hideController();
				playerLayout.showController();
			}
		}
		
		@Override
		public void requestMiniController() {
			Logger.debug("<<<<<< CNPlayerActivity.requestMiniController");
			try {
				// The player is created first because every step below uses playerLayout. Any
				// failure is logged and the remaining steps are skipped.
				if (playerLayout == null) {
					initPlayer2();
				}
				updateCoverImage();
				prepareMiniController();
				if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
					Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
					toggleOrientation2();
					if (ScreenUtil.isTablet(CNApplication.getAppContext())) {
						toggleTabletUi();
					}
				}
				playerLayout.getToolbarController().setToolbarState(false, true, true);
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
		public CNStreamingInfo getStreamingInfo() {
			// A null streamingManager ends up in this catch as a NullPointerException, so callers
			// get null in that case and on any other failure.
			try {
				return streamingManager.getStreamingInfo();
			} catch (Exception e) {
				Logger.error(e.getMessage());
				return null;
			}
		}
		
		@Override
		public void refreshMiniController() {
			updateMiniController();
		}
		
		@Override
		public void updateStreamingParams(String profileId, String audioLanguage) {
			if (streamingManager != null) {
				streamingManager.setStreamingOptions(profileId, audioLanguage);
			}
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
					// After stopping, the loading indicator is hidden and the cast controls are
					// refreshed to match the stopped player.
					playerLayout.setLoadingVisibility(View.GONE);
					updateCastControls();
				} else {
					Logger.debug("<<<<<< LPCI.stop - playerLayout is NULL.");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	private boolean castReady = false;
	private boolean allowPlaybackControls = true;
	private int cachedPosition = -1;
	private ResultCallback< String > responseCallback = new ResultCallback< String >() {
		@Override
		public void onResult(int requestType, String message) {
			Logger.debug(">> process");
			// Cleared on every response, including those with a null message that return early.
			fullscreen = false;
			if (message == null) {
				return;
			}
			
			switch (requestType) {
				// Request types not listed below are ignored.
				case 1000:
				case 1002:
				case 1003:
				case 1100:
				case 1108:
				case 1900:
					handleStreamingResponse(requestType, message);
					break;
				case 1005:
				case 1006:
					handleRestreamingResponse(requestType, message);
					break;
				case 1004:
					handleContentInfoResponse(message);
					break;
				case 1011:
					handleRelatedResponse(message);
					break;
				case 1107:
					// resolve the content code from the recommendation, then request its info
					String strCID = null;
					// Falls back to this view's contentCode when the recommendation cannot be
					// parsed or carries no code. A follow-up request is therefore always made, and
					// always as request type 1000.
					if (message != null) {
						
						CNRecommanedVod recomVod = contentApi.parseRecommendedVod(message);
						if (recomVod != null) {
							CNVodInfo vod = recomVod.getCurrentInfo();
							try {
								strCID = vod.getContentCode();
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (strCID == null) {
								strCID = contentCode;
							}
						} else {
							strCID = contentCode;
						}
					} else {
						strCID = contentCode;
					}
					requestContentInfo2(1000, contentType, strCID);
					break;
				default:
					break;
			}
		}
	};
	private ContentCheckCallback contentCheckCallback = new ContentCheckCallback() {
		@Override
		public void onCheckContent(ImageView view) {
			Logger.debug(">> onCheckContent()");
			// With no contentInfo, the view is not stored and nothing is requested.
			if (contentInfo == null) {
				return;
			}
			contentImageView = view;
			// Clip content is checked first, so a CNClipInfo never reaches the VOD branch. A
			// contentType of 7 also takes the VOD path.
			if (contentInfo instanceof CNClipInfo) {
				requestOriginalClips();
			} else if (contentInfo instanceof CNVodInfo ||
					contentType == 7) {
				requestNextVod((CNVodInfo) contentInfo);
			}
		}
	};
    private CNBaseContentInfo baseContentInfo;
    private boolean doNotAutoResume;
    private ContentRequest contentRequest;
    private ContentParser contentParser;
    private CNNetworkStateChangeReceiver networkStateReceiver;
    private Timer timer = null;
    private boolean isRestarted = false;
    private boolean isCastConnected = false;
    private LayoutChangeListener layoutChangeListener = null;
    AdStatusListener adStatusListener = null;
    private int savedPosition = -1;

    /**
     * Dispatches on the clicked view's id. Cases that return early skip their tracking and click
     * logs.
     */
    private OnButtonClickListener clickListener = new OnButtonClickListener() {

        @Override
        public void onClick(View v) {
            Logger.debug(">> OnButtonClickListener::onClick() view's id : " + v.getId());
            switch (v.getId()) {
                case R.id.full_next_btn:
                    // The reload type starts at 2. It stays 2 only when contentType is 3 and the
                    // code comes from getMovieCode. Every other path sets it to 1.
                    String strNewContentCode = null;
                    int iReloadType = 2;
                    if (contentType == 3 && vodInfo != null) {
                        strNewContentCode = vodInfo.getEpisodeCode();
                        if (strNewContentCode == null) {
                            strNewContentCode = vodInfo.getMovieCode();
                        }
                        else {
                            iReloadType = 1;
                        }
                    } else {
                        // An episode code from currentVodInfo is taken only for contentType 1. For
                        // other types the code stays null here.
                        if (contentType == 1 && currentVodInfo != null) {
                            strNewContentCode = currentVodInfo.getEpisodeCode();
                        }
                        iReloadType = 1;
                    }
                    // The code found above only decides which branch runs. When player data
                    // exists, its next-content code replaces the local one. Only when player data
                    // is null is the local code kept.
                    if (!TextUtils.isEmpty(strNewContentCode)) {
                        if(playerLayout != null && playerLayout.getPlayerData() != null) {
                            strNewContentCode = playerLayout.getPlayerData().getNextContentCode();
                        }
                    } else {
                        strNewContentCode = playerLayout.getPlayerData().getNextContentCode();
                    }
                    // With no next code, nothing is reloaded, the suggestion stays enabled and no
                    // click log is sent.
                    if (TextUtils.isEmpty(strNewContentCode)) {
                        Logger.debug("-- strNewContentCode is null");
                        return;
                    }

                    changePlayingContent(iReloadType, strNewContentCode, true, true);
                    // The suggested-next control is disabled once the switch has been requested,
                    // so the same suggestion is not offered again.
                    playerLayout.getToolbarController().setNextSuggestedContentEnabled(false);
                    ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00020" );
                    break;

                case R.id.goto_buy_product:
                    // Checked in order: the ad link while an ad plays, then the mid-roll click URL
                    // while the mini player plays, then the pre-roll link.
                    if (isPlayingAd()) {
                        // goto ad url
                        playerLayout.openAdLink();
                    } else if (adBucket != null && miniPlayerLayout != null && miniPlayerLayout.isPlaying()) {
                        try {
                            // getPlayedPreRollIndex is used as the index into getMidAD(). An index
                            // outside the list or a failed cast is caught below and only logged.
                            int cursor = adBucket.getPlayedPreRollIndex();
                            CNMezzoADInfoDetail detail = (CNMezzoADInfoDetail) adBucket.getADInfo().getMidAD().get(cursor);
                            if (detail != null) {
                                if (detail.getClickAPI() != null && !TextUtils.isEmpty(detail.getClickAPI())) {
                                    Logger.debug("<<<<<< Move To AD PAGE: " + detail.getClickAPI());
                                    String adUrl = detail.getClickAPI();
                                    DialogUtil.openUrl(getContext(), adUrl);
                                }
                            }
                        } catch (Exception ex) {
                            Logger.error(ex.getMessage());
                        }
                    } else {
                        openPreRollLink();
                        sendTrackingLog(true, "/prerolllink");
                    }
                    break;
                case R.id.player_ff_btn:
                case R.id.player_rew_btn:
                    sendTrackingLog(true, "/sectionskip");
                   ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00003" );
                    break;
                case R.id.player_lock_btn:
                    // intentPending stays true while the player is locked and is cleared by the
                    // unlock button.
                    intentPending = true;
                    if (isDialogShowing()) {
                        enterFullScreen();
                    }
                    sendTrackingLog(true, "/lock");
                    break;
                case R.id.player_unlock:
                    intentPending = false;
                    break;
                case R.id.ll_skip_mid_roll_layout:
                    Logger.debug("<<<<<< CommertialBreak - SKIP Button pressed.");
                    // The skip button here only stops the timers.
                    stopTimers();
                    break;
                case R.id.iv_pull_player_talk:
                    onSideMenuVisibilityChanged(playerLayout.getPlayerData().getSidePosition());
                    playerLayout.hideToolbar();
                    showTvingTalkArea();
                    showPlayerDialog2();
                    break;
                case R.id.player_buy_or_login_btn:
                    // Playback is stopped on both layouts before leaving for billing or login. A
                    // failure here is only logged, so the navigation still happens.
                    try {
                        if (playerLayout != null) {
                            playerLayout.stopPlayback();

                        }
                        if (miniPlayerLayout != null) {
                            miniPlayerLayout.stopPlayback();

                        }
                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }
                    if (LoginManager.isLoggedIn()) {
                        String pageType = "buy_vodList";
                        // Only contentType 2 asks getBillingPageType for the page. Every other
                        // type uses "buy_vodList".
                        if (contentType == 2) {
                            pageType = getBillingPageType();
                        }
                        moveToBillingActivity(true, pageType,
                                1018);
                        sendTrackingLog(true, "/purchase");
                    } else {
                        openLogin();
                        ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00018" );
                    }
                    break;
                case R.id.player_tving_talk:
                    Logger.debug("-- player_tving_talk");
                    onSideMenuVisibilityChanged(playerLayout.getPlayerData().getSidePosition());
                    playerLayout.hideToolbar();
                    showTvingTalkArea();
                    ClickLogger.sendTalkClickLog(contentType, TextUtils.isEmpty(contentCode)?"":contentCode);
                    break;
                case R.id.player_switch_btn:
                case R.id.player_switch_btn_fullview:
                    Logger.debug("-- player_switch_btn");
                    // Rotation is ignored, and not logged, while the cover layout is visible.
                    if(coverLayout != null && coverLayout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    sendTrackingLog(true, "/rotate");
                    toggleOrientation2();
                    if (ScreenUtil.isTablet(CNApplication.getAppContext())) {
                        toggleTabletUi();
                    }
                    // The orientation is read after toggleOrientation2. Landscape sends a click
                    // log. Any other value reports audio mode as enabled to the state listener.
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00008" );
                    }
                    else {
                        if (playerStateListener != null) {
                            playerStateListener.onAudioModeChanged(true);
                        }
                    }
                    break;
                case R.id.player_popup_btn:
                    sendTrackingLog(true, "/popup");
                   ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00009" );
                    break;
                case R.id.player_play_btn:
                    Logger.debug("-- cliked play/pause button. is playing? : " + playerLayout.isPlaying());
                    // Records isPlaying() as seen when this handler runs. The same check below
                    // picks the log code: PL00001 when playing, PL00002 otherwise.
                    doNotAutoResume = !playerLayout.isPlaying();
                    sendTrackingLog(true, "/playpause");
                    if (playerLayout.isPlaying()) {
                       ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00001" );
                    } else {
                       ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00002" );
                    }
                    break;
                case R.id.player_more_btn:
                    sendTrackingLog(true, "/more");
                    showPlayerSettings();
                    break;
                case R.id.iv_pull_player_lives:
                    showPlayerDialog();
                    break;
                // Every quality button must carry a String tag, or the cast throws. 1080 goes
                // through setQualityOption, together with the button's enabled state. The other
                // qualities go through selectQuality.
                case R.id.iv_quality_270:
                case R.id.iv_quality_360:
                case R.id.iv_quality_480:
                case R.id.iv_quality_540:
                case R.id.iv_quality_720:
                    selectQuality((String) v.getTag());
                    break;
                case R.id.iv_quality_1080:
                    setQualityOption((String) v.getTag(), v.isEnabled());
                    break;
                case R.id.rl_layout_function_info:
                    showPlaybackOptionsDialog();
                    sendTrackingLog(true, "/more/guide");
                    break;
                case R.id.player_back_btn:
                    // Back does nothing without player data or in popup view. Otherwise it is
                    // forwarded only if a listener is set.
                    PlayerData data = playerLayout.getPlayerData();
                    if (data == null) {
                        break;
                    }
                    if (data.getViewMode() == PlayerData.ViewMode.POPUPVIEW) {
                        break;
                    }

                    if (playerListener != null) {
                        playerListener.onBackClicked();
                    }
                    break;
                case R.id.rl_layout_ratio_full:
                    setOriginalRatioOff();
                    break;
                case R.id.rl_layout_ratio_origin:
                    setOriginalAspectRatio();
                    break;
                case R.id.ll_skip_openning_layout:
                    // A seek happens only when errorCount is above zero. The info layout is hidden
                    // in either case.
                    if (errorCount > 0) {
                        playerLayout.getToolbarController().setSeekPosition(errorCount);
                        playerLayout.getToolbarController().applySeekPosition();
                    }
                    infoLayout.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // hide the skip-opening layout shortly before the opening ends
            if (progress > errorCount - 5) {
                if (infoLayout.getVisibility() == VISIBLE) {
                    hideMiniControllerBar();
                }
            }

            // fade-in middle toolbar
            if (infoLayout.getVisibility() != VISIBLE && isVodPlaying()) {
                if (!playerLayout.isToolbarShown()) {
                    fadeInMiddleToolbar();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Logger.debug(">> onStopTrackingTouch()");
            sendTrackingLog(true, "/seeking");
        }
    };

    private OnPlayerEventListener emptyPlayerListener = new OnPlayerEventListener() {

    };



    private OnRadioModeListener radioModeListener = new OnRadioModeListener() {

        @Override
        public boolean onRadioModeWillBeChanged(boolean radio) {
            Logger.debug(">> onRadioModeWillBeChanged() " + radio);
            // Returning false rejects the switch into radio mode while it is blocked and shows a
            // dialog instead. Leaving radio mode is never rejected here.
            if (radio && playerLayout.isRadioModeBlocked()) {
                showRadioModeDialog();
                return false;
            } else {
                setAudioMode(radio);
                sendTrackingLog(true, "/radio");
            }
            return true;
        }
    };

    private OnTimeShiftListener timeShiftListener = new OnTimeShiftListener() {

        @Override
        public void onTimeShiftModeWillBeChanged(boolean enabled) {
            Logger.debug(">> onTimeShiftModeWillBeChanged() " + enabled);
            // Ending timeshift needs player data. Without it, a disable request is ignored.
            if (enabled) {
                startTimeShift();
            } else if (playerLayout.getPlayerData() != null) {
                endTimeshift(true);
            }
        }

        @Override
        public void onTimeShiftMessage(String message) {
            Logger.debug(">> onTimeShiftMessage() " + message);

            CustomToast.makeText(getContext(), message).show();
        }

        @Override
        public void onTimeShiftSeekComplete(Date date, int progress) {
            Logger.debug(">> onTimeShiftSeekComplete()");
            Logger.debug("++ moveTo : " + date);
            Logger.debug("++ changedProgress : " + progress);

            // The text takes the form "time\n(±duration)". The sign is added separately because
            // the duration is formatted from an absolute value.
            StringBuffer strToastMessage = new StringBuffer();

            // In SimpleDateFormat, kk is the hour in day from 1 to 24, so midnight shows as 24.
            // The Korean characters pass through as literal text, because only ASCII letters are
            // pattern letters.
            SimpleDateFormat dateFormat = new SimpleDateFormat("kk시mm분ss초로 이동", Locale.KOREA);
            strToastMessage.append(dateFormat.format(date));
            strToastMessage.append('\n').append('(');

            if (progress < 0) {
                strToastMessage.append('-');
            }
            // Integer division truncates toward zero before abs. Example: -65500 ms becomes -65,
            // then 65 seconds, shown after the '-' added above.
            strToastMessage.append(DeviceUtil.formatTime(Math.abs(progress / 1000)));
            strToastMessage.append(')');

            CustomToast.makeText(getContext(), strToastMessage.toString()).show();
            strToastMessage.delete(0, strToastMessage.length());
        }
    };

    private OnSwipeListener swipeListener = new OnSwipeListener() {

        @Override
        public void onRightToLeftSwipe(PlayerData.SidePosition side) {
            Logger.debug(">> onRightToLeftSwipe() " + side);
        }

        @Override
        public void onLeftToRightSwipe(PlayerData.SidePosition side) {
            Logger.debug(">> onLeftToRightSwipe() " + side);
        }

        @Override
        public boolean onCenterToCenter(PlayerData.ViewMode viewMode) {
            Logger.debug(">> onCenterToCenter() " + viewMode);
            // Only full view is handled. There the side menu is always reset to CENTER, and true
            // is returned only if a dialog was showing and full screen was entered.
            if (viewMode == PlayerData.ViewMode.FULLVIEW) {
                boolean handled = true;
                if (isDialogShowing()) {
                    enterFullScreen();
                } else {
                    handled = false;
                }
                onSideMenuVisibilityChanged(PlayerData.SidePosition.CENTER);
                return handled;
            }
            return false;
        }
    };

    private OnToolbarVisibilityListener toolbarVisibilityListener = new OnToolbarVisibilityListener() {
        @Override
        public void onToolbarVisibilityChange(boolean visibility) {
            Logger.debug(">> onToolbarVisibilityChange() " + visibility);
            // when playerdata is removed..
            if (playerLayout.getPlayerData() == null) {
                return;
            }
            if (visibility) { // show
                hideMiniControllerBar();
            } else { // hide
                fadeInMiddleToolbar();
            }
        }
    };
	private boolean timeShiftPending;
	private boolean resumeBlocked = false;
	private boolean releasePending = false;

    private PlaybackHolder.StreamingListener streamingListener = new PlaybackHolder.StreamingListener() {
        @Override
        public void onLiveProgramUpdate() {
            Logger.debug(">>> onLiveProgramUpdate()");

            CNStreamingInfo info = streamingManager.getStreamingInfo();

            if (info != null) {
                if (!info.isPlayListContent()) {
                    requestNextContent(contentCode);
                }
            }

            if (playerListener != null) {
                playerListener.onPlayerReady();
            }

        }

        @Override
        public void onLiveProgramEnd() {
            Logger.debug(">>> onLiveProgramEnd()");

            // channelInfo is used once. It becomes the content here, is passed to the listener,
            // and is then cleared, so the next program end falls through to a new content request
            // unless a channel is set again.
            if(channelInfo != null) {
                contentInfo = channelInfo;

                // When adult access fails, the new channel info is not shown and any running
                // playback is stopped.
                if(checkAdultAccess(contentInfo)) {
                    if(playerLayout != null) {
                        playerLayout.setLiveAltAdParameters(LiveAdParameters.create(contentInfo));
                    }

                    updateContentInfoUi();
                }else {
                    if (playerLayout.isPlaying()) {
                        playerLayout.stopPlayer();
                    }
                }
            }else {
                // With no pending channel, the content info is requested again for the same type
                // and code.
                requestContentInfo2(1002, contentType, contentCode);
            }

            if (playerListener != null) {
                playerListener.onChannelChanged(channelInfo);
            }
            channelInfo = null;
        }

        @Override
        public void onReceiveStreamingInfo(int nReqID, String nResult, CNStreamingInfo info) {

            Logger.debug(">> onReceiveStreamingInfo()");
            // A null info, or a response with request id 50, only reaches the log in the else
            // branch.
            if(info!= null && nReqID != 50) {
                if(contentInfo != null) contentInfo.setMultiDrmYN(info.isMultiDrmYN());

                if(info != null && info.isPlayListContent()) {
                    initPlayListAdPlayer();
                }

                // The player is created when casting is blocked or no layout exists yet. The
                // toolbar lookup below relies on playerLayout being set after this.
                if(isCastBlocked() || playerLayout == null)
                    createPlayer2(false);
                
                setRouteButtonVisibility(View.VISIBLE);

                // For a channel whose response is PREVIEW with result "100" or "150", a listed
                // preview channel that is not free gets a cover loaded with a null url. Failures
                // are only logged, so the download button is still updated.
                try {
                    if(contentInfo instanceof CNChannelInfo) {
                        String type = info.getContentType();
                        String result = info.getResultCode();
                        
                        if(!TextUtils.isEmpty(type) && !TextUtils.isEmpty(result)) {
                            if(type.equals("PREVIEW") && (result.equals("100") || result.equals("150"))) {
                                String channelCode = ((CNChannelInfo) contentInfo).getChannelCode();
                                if (!TextUtils.isEmpty(channelCode)) {
                                    if (CNApplication.isPreviewChannel(channelCode)) {
                                        if (!contentInfo.isFree()) {
                                            loadCoverImage(null, false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());

                }

                PlayerToolbarController ctl = playerLayout.getToolbarController();

                String strDownloadableCode = info.getDownloadableCode();
                Logger.debug("strDownloadableCode : " + strDownloadableCode);
                //1 : download enable case
                //2 : recommend pay download (if need to buy pay download product)
                if ("1".equals(strDownloadableCode) && contentInfo instanceof CNMovieInfo) {
                    ctl.setDownloadButtonVisibility(View.VISIBLE);
                    String downloadText = getContext().getString(R.string.player_download);
                    ctl.setDownloadButtonText(downloadText);

                } else if ("2".equals(strDownloadableCode) && !"FREE".equals(info.getAuthType()) && "000".equals(info.getResultCode()) && contentInfo instanceof CNMovieInfo) {
                    ctl.setDownloadButtonVisibility(View.VISIBLE);
                    String downloadText = getContext().getString(R.string.buy_download_product);
                    ctl.setDownloadButtonText(downloadText);
                } else {
                    ctl.setDownloadButtonVisibility(View.GONE);
                }
            } else {
                Logger.debug(">> CNPlayerActivity.onReceiveStreamingInfo " + (info==null ? "INFO IS NULL" : " nReqID == REQ_NEXT_SCHEDULED_STREAMING_INFO"));
            }
        }



        @Override
        public void onStreamingStart(String nMsg, boolean isPopup) {
            Logger.debug(">> onStreamingStart()");


            // A paused VOD is resumed when a new stream starts.
            if(isVodPlaying() && playerLayout != null && playerLayout.isPaused()){
                onResumeClicked(-1);
            }

            // Cleared on every start. onStreamingComplete sets it again for non-ad streams.
            doNotAutoResume = false;

            try {
                // A failure to stop the mini player is printed and does not stop the rest of the
                // start handling.
                if(miniPlayerLayout != null) miniPlayerLayout.stopPlayer();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if((getOrientation() != Configuration.ORIENTATION_PORTRAIT) && contentInfo != null) {
                if(contentType == 0) {
                    if(contentInfo instanceof CNVodInfo) {
                        CNBaseContentInfo info = contentInfo;
                    } else if(contentInfo instanceof CNChannelInfo) {
                        try {
                            ((CNChannelInfo)contentInfo).getIncludingContent();
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                            CNBaseContentInfo info = contentInfo;
                        }
                    } else {
                        CNBaseContentInfo info = contentInfo;
                    }


                } else if(contentType != 6) {
                    CNBaseContentInfo info = contentInfo;
                }
            }

            // A null message shows nothing. Otherwise the message appears as an alert when isPopup
            // is true and as a delayed toast when it is false.
            if(nMsg != null) {
                if(isPopup) {
                    showAlert(getContext(), -1, 0, nMsg, "확인", "");
                } else {
                    showDelayedToast(nMsg);
                }
            }

            // The pending time shift is used by at most one stream start and is always cleared
            // afterwards.
            if (timeShiftPending) {
                startTimeShift();
            }
            timeShiftPending = false;

            playerLayout.getPlayerData().setAutoPlay(true);

            // For VOD, errorCount holds the content's skip seconds, and the same value is stored
            // as the tag of infoLayout.
            if (isVodContent()) {
                errorCount = ((CNVodInfo)contentInfo).getSkipSec();
                infoLayout.setTag(errorCount);

            }

            if(playerLayout.isAdMode()) {
                hideMiniControllerBar();
            }else {
                fadeInMiddleToolbar();
            }
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }

            // During an ad that has started, the cover is hidden when a cast session exists.
            // Otherwise it is shown and raised above the other views.
            if(playerLayout.getPlayerData() != null && playerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.AD ) {
                if(playerLayout.getPlayerData().isAdStarted()) {
                    if(castManager != null && (castManager == null || castManager.getCastSession() != null)) {
                        coverView.setVisibility(View.GONE);
                    }else {
                        if(coverView.getVisibility() != View.VISIBLE) {
                            coverView.setVisibility(View.VISIBLE);
                            coverView.bringToFront();
                        }
                    }
                }
            }

            // The cover layout is hidden one second after the start, on the looper of the calling
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(coverLayout != null) {
                            if(coverLayout.getVisibility() == View.VISIBLE) {
                                coverLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }

                }
            }, 1000);

            // contentType 3 uses SMR tracking. Any other ad play type uses the regular ad
            // tracking.
            if (contentType == 3) {
                startSmrAdTracking();
            } else if(playerLayout.getPlayerData() != null && playerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.AD ) {
                startAdTracking();
            }

        }

        @Override
        public void onError(String errCode, String errMsg, String errDetail) {

            // The player is stopped, the skip button cleared and the cover hidden before any error
            // UI is shown.
            Logger.error(">> onError() " + errCode + ", " + errMsg);
            if (playerLayout != null) {
                playerLayout.stopPlayer();
            }

            updateAdSkipButton(false, false);
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }

            if(isAudioMode()) {
                PlayerStateManager.getInstance().setPlaying(false);
                if(coverLayout != null) coverLayout.setVisibility(View.GONE);

                // In audio mode, error "090" while casting only leaves audio mode. It returns
                // before allowPlay is cleared and before any dialog is shown.
                if("090".equalsIgnoreCase(errCode)) {
                    if(playerLayout != null) {
                        if(playerLayout.isCasting()) {
                            setAudioMode(false);
                            return;
                        }
                    }
                }
            } else {
                if(contentInfo instanceof CNChannelInfo) {
                    // A channel in landscape with the orientation toggle enabled is switched back,
                    // and on tablets the tablet UI is toggled too, before the default cover is
                    // shown.
                    if(getOrientationToggleEnabled() && (getOrientation() != Configuration.ORIENTATION_PORTRAIT)) {
                        toggleOrientation2();
                        boolean isTablet = ScreenUtil.isTablet(CNApplication.getAppContext());
                        if(isTablet) {
                            toggleTabletUi();
                        }
                    }
                    showCoverImage(R.drawable.img_no_movie_default, false);

                } else {
                    // pendingUrl may have been cleared when a channel preview completed, in which
                    // case the cover is loaded with null.
                    loadCoverImage(pendingUrl, false);
                }
                if(coverLayout != null) coverLayout.setVisibility(View.VISIBLE);
            }

            // Cleared before the access check, so playback stays blocked even when checkAccess
            // returns early.
            allowPlay = false;

            if(!checkAccess(contentInfo,0)) return;


            // "050" and "051" ask for a purchase, with the DRM message replacing errMsg for DRM
            // content. "010" and the cast login code open the adult or normal login. "060" opens
            // device registration. "091" starts the ad player with the message and detail. Unknown
            // codes show the generic error.
            if("050".equals(errCode) || "051".equals(errCode)) {
                if(contentInfo.isDRM()) {
                    errMsg = getContext().getString(R.string.drm_suggest_purchase);
                }
                showPurchaseConfirm(errMsg);
            } else if("010".equals(errCode)) {
                if(contentInfo.isForAdult()) {
                    showAdultLoginDialog();
                } else {
                    showLoginDialog();
                }
            } else if("060".equals(errCode)) {
                showDeviceRegisterDialog();
            }  else if("err_cast_unable".equals(errCode)) {
                showCastUnable(errMsg);
            } else if("err_cast_able_but_no_permission".equals(errCode)) {
                showPurchaseConfirm(errMsg);
            } else if("err_cast_able_but_need_login".equals(errCode)) {
                if(contentInfo.isForAdult()) {
                    showAdultLoginDialog();
                } else {
                    showLoginDialog();
                }
            } else if("err_play_drm_on_rooted_device".equals(errCode)) {
                showPlaybackError(-54851, errMsg);
            } else if("091".equals(errCode)) {
                initAdPlayer(errMsg, errDetail);
            }
            else {
                showGenericError(errMsg);
            }
        }

        @Override
        public void onCastInfoUpdate(String castingInfo) {
            // Cast info is applied only when cast v3 is enabled and contentType is not 7.
            if (AppConfig.castEnabled) {
                if(contentType != 7) {
                    updateCurrentInfoCastV3( castingInfo);
                }
            }
        }

        @Override
        public void onStreamingComplete(String streamType) {
            if (streamType != null)
                Logger.debug(">> onStreamingComplete() " + streamType);

            // The ad timer is cancelled and set to null so the next start creates a new one.
            if(contentType == 3) {
                if(adTimer != null) {
                    adTimer.purge();
                    adTimer.cancel();
                    adTimer = null;
                }
                updateAdSkipButton(false, false);
                if (coverView != null) {
                    coverView.setVisibility(View.GONE);
                }
            }

            // Only non-AD streams set doNotAutoResume and notify onPlayStop. If currentVodInfo
            // exists and the stream is not a preview, that content is played next when auto resume
            // is allowed, and the controls are kept.
            intentPending = false;
            boolean resetController;
            if(!"AD".equals(streamType)) {
                doNotAutoResume = true;
                if(currentVodInfo != null && !"PREVIEW".equals(streamType)) {
                    if(isAutoResumeAllowed()) {
                        changePlayingContent(1, currentVodInfo.getContentCode(), true, true);
                    }
                    resetController = false;
                } else {

                    // While casting, the layout is neither completed nor updated for the preview
                    // state. The controls are still reset.
                    if (!castEnabled) {
                        if ("VOD".equals(streamType)) {
                            playerLayout.completeVod();
                        } else {
                            playerLayout.completeStream();
                        }

                        if(contentInfo instanceof CNChannelInfo) {
                            if("PREVIEW".equals(streamType)) {
                           	 	pendingUrl = null;
                            }
                        } else {
                            handlePreviewState(streamType);
                        }
                    }
                    resetController = true;
                }

                if(playerListener != null) {
                    playerListener.onPlayStop();
                }

                if(isAudioMode()) {
                    PlayerStateManager.getInstance().onPlaybackComplete();
                }

            } else {
                resetController = false;
            }

            // This runs whenever the play type is AD, whatever streamType was reported. It hides
            // the cover, stops the second ad timer and sends the VTR end log.
            if(playerLayout.getPlayerData() != null
                    && playerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.AD ) {
                if(coverView.getVisibility() == View.VISIBLE) {
                    coverView.setVisibility(View.GONE);
                }

                if (adTimer2 != null) {
                    adTimer2.purge();
                    adTimer2.cancel();
                    adTimer2 = null;
                }

                sendVtrEndLog();
            }

            // The controls are reset only on the path where no next content was started.
            if (resetController) {
                if(playerLayout != null) {
                    PlayerToolbarController ctl = playerLayout.getToolbarController();
                    if(ctl != null) {
                        ctl.resetControls(true, false, true);
                    }
                }
            }
        }
    };

    private PlayerDialog playerDialog;

    // set once the start tracking URL of the current ad has been sent
    private boolean adStartLogSent = false;

    // seekbar progress up to which the info layout is faded in again
    private int infoThreshold = 0;

    private boolean restartPending = false;

    private int playMode = 1;
    private boolean released = false;

    private boolean firstLoad = true;

    private PlaybackHolder.StreamingListener playListAdListener = new PlaybackHolder.StreamingListener() {
        @Override
        public void onLiveProgramUpdate() {
            Logger.debug("<<<<<< COMMERTIAL BREAK LIVE PROGRAM UPDATE");
        }

        @Override
        public void onLiveProgramEnd() {
            Logger.debug("<<<<<< COMMERTIAL BREAK LIVE PROGRAM END");
        }

        @Override
        public void onStreamingStart(String _msg, boolean _is_changed) {
            Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming start ");
            if (miniPlayerLayout != null) {
                try {
                    miniPlayerLayout.setLoadingVisibility(View.GONE);
                } catch (Exception ex) {
                    Logger.error(ex.getMessage());
                }
            }

            if (adBucket == null) {
                Logger.debug("-- mPreRollInfo is null");
                return;
            }

            try {
                CNMezzoADInfo streamingADInfo = adBucket.getADInfo();
                if (streamingADInfo == null) {
                    return;
                }

                ArrayList<CNMezzoADInfoDetail> midROLLAdInfo = streamingADInfo.getMidAD();
                if (midROLLAdInfo == null || midROLLAdInfo.isEmpty()) {
                    return;
                }

                // the ad for this start is picked by the played preroll index, the same index the
                // end tracking URL is read from on completion
                CNMezzoADInfoDetail adInfo = midROLLAdInfo.get(adBucket.getPlayedPreRollIndex());
                // adds the cm time of the first max-preroll-index entries to the running total,
                // e.g. cm times 15, 15 and 30 with a max index of 3 give 60; the total is set back
                // to 0 only on completion and error
                for (int i = 0; i < adBucket.getMaxPrerollIndex(); i++) {
                    CNMezzoADInfoDetail aDetail = midROLLAdInfo.get(i);
                    accumulatedAdTime += aDetail.getCmTime();
                }

                if (adInfo == null) {
                    return;
                }

                String startAPI = adInfo.getStartAPI();
                if (startAPI != null && !TextUtils.isEmpty(startAPI)) {
                    // the start URL goes out once per ad; the flag is cleared only after an end
                    // URL has been sent, so an ad with no end URL blocks the next start log
                    if (!adStartLogSent) {
                        Logger.debug("<<<<< MezzoLog Start Api Send");
                        adPlayerManager.sendTrackingUrl(startAPI);
                        adStartLogSent = true;
                    }
                }

                Logger.debug("<<<<<< Initiating Quator Log.");

                // any quartile timer from the previous ad is cancelled first so two never report
                // at once
                if (progressTimer != null) {
                    progressTimer.purge();
                    progressTimer.cancel();
                    progressTimer = null;
                }

                boolean val = false;

                // the quartile task is told whether this bucket is a preroll by checking whether
                // the roll type contains "pre"
                if (adBucket != null && adBucket.getRollType() != null && adBucket.getRollType().contains("pre")) {
                    val = true;
                }
                progressTimer = new Timer();
                MezzoLogTimer timerTask = new MezzoLogTimer(adInfo, miniPlayerLayout, adPlayerManager, val);
                // the quartile task runs four times a second from the start of the ad
                progressTimer.scheduleAtFixedRate(timerTask, 0, 250); //250ms

                int skipCount = adInfo.getSkip();
                // one countdown timer serves the whole break; later ads only hand their skip count
                // to the running task
                if (adTimer == null) {
                    adTimer = new Timer();
                    midRollTask = new MidRollTask(skipCount, accumulatedAdTime, val);
                    adTimer.scheduleAtFixedRate(midRollTask, 0, 1000);
                } else {
                    if (midRollTask != null) {
                        midRollTask.setSkipCount(skipCount);
                    }
                }

                if (adInfo != null) {
                    String clickAPI = adInfo.getClickAPI();
                    // the ad is clickable only when it has a non-empty click URL
                    miniPlayerLayout.getPlayerData().setAdClickEnabled(TextUtils.isEmpty(clickAPI) ? false : true);
                }
                if (coverView != null) {
                    coverView.setVisibility(View.GONE);
                }

                if (miniPlayerLayout.getPlayerData() != null && miniPlayerLayout.getPlayerData().isAdInfoVisible()) {
                    // keep the cover hidden while a cast session is active
                    if (castManager != null && (castManager == null || castManager.getCurrentSession() != null)) {
                        coverView.setVisibility(View.GONE);
                    } else {
                        // the cover is brought to front only when it changes to visible, not on
                        // every start
                        if (coverView.getVisibility() != View.VISIBLE) {
                            coverView.setVisibility(View.VISIBLE);
                            coverView.bringToFront();
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        @Override
        public void onStreamingError(String errorCode, String errorMsg, String tip) {
            Logger.debug(">> playList Ad Error : " + errorCode + ", " + errorMsg);
            postMessage("playList Ad Error");

            // an error takes the normal completion path, so the end log, index advance and next ad
            // or return to content happen as if the ad had finished
            onStreamingComplete(null);

            accumulatedAdTime = 0;

            updateAdSkipButton(false, false);
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCurrentInfoUpdated(String result) {
            Logger.debug("<<<<<< COMMERTIAL BREAK UPDATE CURRENT INFO CMPL.");
        }

        @Override
        public void onStreamingComplete(String result) {
            Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming CMPL " + result);

            if (progressTimer != null) {
                progressTimer.purge();
                progressTimer.cancel();
                progressTimer = null;
            }

            String link = null;
            accumulatedAdTime = 0;
            if (adBucket != null) {
                try {
                    CNMezzoADInfo streamingADInfo = adBucket.getADInfo();

                    if (streamingADInfo == null) {
                        return;
                    }

                    ArrayList<CNMezzoADInfoDetail> midROLLAdInfo = streamingADInfo.getMidAD();
                    if (midROLLAdInfo == null || midROLLAdInfo.isEmpty()) {
                        return;
                    }

                    CNMezzoADInfoDetail adInfo = midROLLAdInfo.get(adBucket.getPlayedPreRollIndex());
                    if (adInfo == null) {
                        return;
                    }

                    link = adInfo.getEndAPI();
                } catch (Exception e) {
                    e.printStackTrace();
                    link = null;
                }

                if (link == null || TextUtils.isEmpty(link)) {
                    Logger.debug("<<<<<< Mezzo Log URI is NULL. Do nothing.");
                } else {
                    Logger.debug("<<<<< MezzoLog End Api Send");
                    if (adPlayerManager != null) {
                        adPlayerManager.sendTrackingUrl(link);
                    }
                    adStartLogSent = false;
                }

                int current = adBucket.getPlayedPreRollIndex();
                int max = adBucket.getMaxPrerollIndex();
                // when the ad just finished is the last one (index max - 1, e.g. 2 of 3), the skip
                // countdown timer stops and the skip button and cover are hidden
                if (adTimer != null && current == max - 1) {
                    adTimer.purge();
                    adTimer.cancel();
                    adTimer = null;

                    updateAdSkipButton(false, false);
                    if (coverView != null) {
                        coverView.setVisibility(View.GONE);
                    }
                }

                Logger.debug("<<<<<< MEZZO PLAYED : " + adBucket.getPlayedPreRollIndex());
                // true means another ad remains; playback moves to it and returns here without
                // switching back to the content player
                if (adBucket.increasePreRollIndex()) {
                    Logger.debug("<<<<<< MEZZO WILL BE PLAYED : " + adBucket.getPlayedPreRollIndex());

                    if (adPlayerManager != null) {
                        adPlayerManager.playNextAd(adBucket);
                    }
                    return;
                }

                // done playing
                adBucket = null;
            }

            changeContentPlayer2(false);
        }

        @Override
        public void onStreamingInfoReceived(int code, String msg, CNStreamingInfo vodInfo) {

        }
    };

    AdBucketListener adBucketListener = new AdBucketListener() {
        @Override
        public void onAdBucketLoaded(CNMezzoADBucket bucket) {
            // in ad-free mode excluded content ignores the bucket, leaving any earlier bucket in
            // place
            if (PlayerConfig.isAdFreeMode() && PlayerContentUtil.isAdExcluded(contentInfo)) {
                return;
            }

            adBucket = bucket;
            long midInterval = 0L;
            long preInterval;
            try {
                // a missing streaming info makes both intervals 0 instead of failing the load
                preInterval = streamingManager.getStreamingInfo().getAd_preInterval();
            } catch (Exception e) {
                e.printStackTrace();
                preInterval = 0L;
            }

            try {
                midInterval = streamingManager.getStreamingInfo().getAd_midInterval();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger.debug("++ playList Ad Interval = " + preInterval + ", " + midInterval);
            postMessage("playList Ad preRollInterval = " + preInterval + ", midRollInterval = " + midInterval);
            // with ads disabled the bucket is still kept but no schedule is started
            if (!adsDisabled) {
                startAdSchedule(preInterval, midInterval);
            }
        }
    };

    private Handler playerHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // senders use 0 and 1 to show or hide the controller, 2 to return to content, 3 and 4
            // to turn radio mode on or off
            switch (message.what) {
                case 0:
                    showController(true);
                    break;
                case 1:
                    showController(false);
                    break;
                case 2:
                    changeContentPlayer2(false);
                    break;
                case 3:
                    showRadioMode(true);
                    break;
                case 4:
                    showRadioMode(false);
                    break;
            }
        }
    };

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // every message sent here must carry its text as a String in obj
            String text = (String) message.obj;
            showMessage(text);
        }
    };

    private PlayerSettingListener settingListener = new PlayerSettingListener() {
        @Override
        public void onQualitySelected(String quality, boolean confirmed) {
            // an empty quality is ignored before the menu is closed
            if (TextUtils.isEmpty(quality)) {
                return;
            }

            hideSettingMenu();
            // only "stream50" goes through the notice path, which receives the confirmed flag;
            // every other quality changes at once
            if (quality.equals("stream50")) {
                changeQualityWithNotice(quality, confirmed);
            } else {
                changeQuality(quality);
            }
        }

        @Override
        public void onRateSelected(int rate) {
            hideSettingMenu();
            TvingPlayerLayout layout = playerLayout;
            if (layout != null) {
                layout.applyRate(rate);
                // the change flag is set before the refresh so the refreshed settings reflect it
                playerLayout.getPlayerData().setSettingChanged(true);
                playerLayout.refreshSettings();
            }
        }

        @Override
        public void onSubtitleToggled(boolean enabled) {
            hideSettingMenu();
            if (enabled) {
                showSubtitle();
            } else {
                hideSubtitle();
            }
            playerLayout.getPlayerData().setSettingChanged(true);
            playerLayout.refreshSettings();
        }
    };

    final Handler skipHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            PlaybackHolder manager = streamingManager;
            if (manager != null) {
                Object obj = message.obj;
                // the skip log is sent only when the message carries a String, but the skip itself
                // always happens while a manager exists
                if (obj instanceof String) {
                    manager.sendSmrLog(contentCode, "skip", (String) obj, null, null);
                }
                streamingManager.skipAd();
            }
        }
    };

    public CNPlayerView(Context context) {
        super(context);
        initPlayer3();
    }

    private void startSmrAdTracking() {
        if (!isSmrClip()) {
            return;
        }

        if (streamingManager == null) {
            return;
        }

        CNStreamingInfo streamInfo = streamingManager.getStreamingInfo();
        if (streamInfo == null) {
            return;
        }

        CNSMRADInfo smrAdInfo = streamInfo.getSmrAdInfo();
        PlayerData pData = playerLayout.getPlayerData();
        String tid = streamInfo.getTid();
        String uuid = streamInfo.getUuid();

        boolean smrStartPlayed = false;
        // a start log with the ad's start URL is sent only for AD content with SMR ad info;
        // anything else logs "0" with no URL
        if (pData != null && pData.getContentType() == PlayerData.ContentType.AD && smrAdInfo != null) {
            String startUrl = smrAdInfo.getStart();
            streamingManager.sendSmrLog(contentCode, "start", startUrl, tid, uuid);
            smrStartPlayed = true;
        } else {
            streamingManager.sendSmrLog(contentCode, "0", null, tid, uuid);
        }

        // a previous tracking timer is cancelled so only one quartile task runs
        if (adTrackingTimer != null) {
            adTrackingTimer.purge();
            adTrackingTimer.cancel();
            adTrackingTimer = null;
        }

        adTrackingTimer = new Timer();
        QuartileTrackingTask trackingTask = new QuartileTrackingTask(smrAdInfo, playerLayout, streamingManager, smrStartPlayed);
        adTrackingTimer.scheduleAtFixedRate(trackingTask, 0, 250);
        updateAdSkipButton(false, false);

        // a skip countdown runs only when a start log was sent; an existing timer is kept and its
        // offset reset to 0
        if (smrStartPlayed) {
            if (adTimer == null) {
                adTimer = new Timer();
                pollingTask = new ClipSkipRemainTimer(smrAdInfo, playerLayout, streamingManager, smrStartPlayed);
                adTimer.scheduleAtFixedRate(pollingTask, 0, 1000);
            } else {
                if (pollingTask != null) {
                    pollingTask.setOffset(0);
                }
            }
        }
    }

    private void showRadioModeDialog() {
        // play stays blocked while the radio mode dialog is shown
        allowPlay = false;

        Resources resources = getResources();
        String dialog_description_timeshift = resources.getString(R.string.dialog_description_radio_mode_enabling_on_timeshift);

        showDialog(getContext(), 64, 1,
                dialog_description_timeshift, "취소", "확인");
    }

    private void sendVtrEndLog() {
        if (streamingManager == null) {
            return;
        }

        CNStreamingInfo streamInfo = streamingManager.getStreamingInfo();
        if (streamInfo == null) {
            return;
        }

        // the end URL is read from the stream's current ad, and nothing is sent without player
        // data or a non-empty URL
        CNMezzoADInfoDetail adInfo = streamInfo.getCurrentAd();
        if (adInfo == null) {
            return;
        }

        if (playerLayout.getPlayerData() == null) {
            return;
        }

        try {
            String url = adInfo.getEndAPI();
            if (url != null && !TextUtils.isEmpty(url)) {
                Logger.debug("<<<<< MezzoVTRLog End Api Send");
                streamingManager.sendTrackingUrl(url);
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    private void fadeInMiddleToolbar() {
        if (getFullscreenEnabled() && !isCastConnected() && isVodPlaying()) {
            int progress = playerLayout.getToolbarController().getSeekbarProgress();
            if (infoLayout != null && infoLayout.getVisibility() != View.VISIBLE) {
                // the info layout fades back in only with a positive threshold and progress at
                // least 5 below it, e.g. threshold 100 allows progress up to 94
                if (infoThreshold > 0 && progress < (infoThreshold - 5)) {
                    // a locked control keeps the info layout hidden
                    if (playerLayout.isControlLocked()) {
                        return;
                    }

                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(500L);

                    infoLayout.setVisibility(View.VISIBLE);
                    infoLayout.setAnimation(anim);
                }
            }
        }
    }

    private boolean isAdAllowed(int currentPosition) {
        boolean landscape = ScreenUtil.isLandscape(CNApplication.getAppContext());
        // in landscape without the full screen lock ads are allowed whatever the position
        if (landscape && !fullScreenLocked) {
            return true;
        }

        // otherwise full screen, the lock, a negative position, an unready player or disabled
        // autoplay each block the ad
        return fullScreen || fullScreenLocked || currentPosition < 0 || !isPlayerReady() || !autoPlayEnabled ? false : true;
    }

    private void reloadPlayer() {
        // the no-argument reload passes true
        reloadPlayer(true);
    }
	
	private boolean useContentRequest = false;
	
	// 성인 제한
	private boolean adultRestricted = false;
	
	// 이전 로그인 상태
	private boolean wasLoggedIn = false;

	/**
	 * Keeps the media route button in step with a counter: each call to d adds one and each call
	 * to g removes one. The button is shown when the count goes from 0 to 1 and hidden when it
	 * returns to 0, so unbalanced calls leave it stuck.
	 */
	private class MediaRouterCallback extends MediaRouter.Callback {
		private int routeCount = 0;

		@Override
		public void d(MediaRouter router, MediaRouter.RouteInfo route) {
			super.d(router, route);
			// 첫 라우트가 잡히면 미디어 라우트 버튼을 보여준다.
			if (++routeCount == 1) {
				CNPlayerView view = CNPlayerView.this;
				if (view.mediaRouteButton == null) {
					view.initMediaRouteButton();
				}
				CNPlayerView.this.setMediaRouteButtonVisibility(0);
			}
		}

		@Override
		public void g(MediaRouter router, MediaRouter.RouteInfo route) {
			super.g(router, route);
			// GONE (8) only at exactly zero, so the button stays while any count remains.
			if (--routeCount == 0) {
				CNPlayerView.this.setMediaRouteButtonVisibility(8);
			}
		}
	}	

	public static final class ContentRequest {
		public int code;
		public String url;
		public String label;
		public boolean[] flags;
	}

	/**
	 * 등급 코드로 성인 컨텐츠 여부를 판단하고 성인 제한 처리를 한다.
	 */
	private boolean checkAdultContent(CNBaseContentInfo info) {
		String gradeCode = info.getGradeCode();
		if (StringUtil.isEmpty(gradeCode)) {
			try {
				// Falls back to the channel's program grade. When info is not a channel, or has no
				// program info, the exception is swallowed and gradeCode stays empty.
				gradeCode = ((CNChannelInfo) info).getProgramInfo().getGradeCode();
			} catch (Exception e) {}
		}
		boolean isAdult = true;
		Logger.info(">> gradeCode : " + gradeCode);
		boolean isTag19;
		// Adult by grade alone when the code ends in "0500" or is exactly "CMMG0400". Each branch
		// below falls back to this value unless its own type-specific test keeps isAdult true.
		if (gradeCode != null && (gradeCode.endsWith("0500") || gradeCode.equals("CMMG0400"))) {
			isTag19 = true;
		} else {
			isTag19 = false;
		}
		Logger.info(">> isTag19 : " + isTag19);
		if (info instanceof CNChannelInfo) {
			CNChannelInfo channel = (CNChannelInfo) info;
			String curEpisodeGradeCode;
			if (channel.getCurEpisodeGradeCode() != null) {
				curEpisodeGradeCode = channel.getCurEpisodeGradeCode();
			} else {
				curEpisodeGradeCode = "";
			}
			// A channel stays adult only if "0500" appears after index 0 of the current episode
			// grade.
			if (curEpisodeGradeCode == null || curEpisodeGradeCode.indexOf("0500") <= 0) {
				isAdult = isTag19;
			}
		} else if (info instanceof CNSMRClipInfo) {
			CNSMRClipInfo smrClip = (CNSMRClipInfo) info;
			if (smrClip == null || smrClip.getTargetAge() < 19) {
				isAdult = isTag19;
			}
		} else if (info instanceof CNPickClipInfo) {
			CNPickClipData clipInfo = ((CNPickClipInfo) info).getClip_info();
			if (clipInfo == null || clipInfo.getTargetage() < 19) {
				isAdult = isTag19;
			}
		} else {
			CNBaseContentInfo clip;
			if (!(info instanceof CNClipInfo) || (clip = (CNClipInfo) info) == null
					|| !"CPTG0500".equalsIgnoreCase(clip.getGradeCode())) {
				isAdult = isTag19;
			}
		}
		// Stored before checkAdultPlayback runs, so the restriction flag is set even when playback
		// is then refused.
		adultRestricted = isAdult;
		return checkAdultPlayback(isAdult);
	}

	/**
	 * 현재 광고의 Start API 를 보내고 광고 로그 타이머를 시작한다.
	 */
	private void startAdTracking() {
		PlaybackHolder manager = this.streamingManager;
		if (manager == null) {
			return;
		}
		CNStreamingInfo info = manager.getPlayingStreamingInfo();
		if (info == null) {
			return;
		}
		CNMezzoADInfoDetail currentAd = info.getCurrentAd();
		if (currentAd == null) {
			return;
		}
		if (playerLayout.getPlayerData() == null) {
			return;
		}
		try {
			String startAPI = currentAd.getStartAPI();
			if (startAPI != null && !TextUtils.isEmpty(startAPI)) {
				Logger.debug("<<<<< MezzoVTRLog Start Api Send");
				this.streamingManager.sendAdApi(startAPI);
			}
			// Cancels any earlier log timer so that only one runs for the current ad.
			Timer timer = adTimer2;
			if (timer != null) {
				timer.purge();
				adTimer2.cancel();
				adTimer2 = null;
			}
			adTimer2 = new Timer();
			MezzoVtrLogTimer logTimer = new MezzoVtrLogTimer(currentAd, playerLayout, this.streamingManager);
			// Starts at once and repeats every 250 ms, four times a second, on the timer's own
			// thread until it is cancelled.
			adTimer2.scheduleAtFixedRate(logTimer, 0L, 250L);
		} catch (Exception e) {
			// Failures while sending or scheduling are logged only; the ad simply goes untracked.
			Logger.error(e.getMessage());
		}
	}

	private void showMembershipPurchaseDialog(ArrayList<MyTicketListVo> list) {
		// Playback is disallowed before the dialog opens, whatever the user picks.
		allowPlay = false;
		if (TicketUtil.isRevTicketList(list)) {
			showTicketDialog(getContext(), getContext().getString(R.string.suggest_1080p_purchase_naverplusRev),
					"\ucde8\uc18c", "\ud655\uc778", list);
		} else {
			showTicketDialog(getContext(), getContext().getString(R.string.suggest_1080p_purchase_naverplus),
					"\ucde8\uc18c", "\ud655\uc778", list);
		}
	}

	private boolean isPlayable() {
		// Playback is blocked while an intent is pending or a dialog is showing.
		return !intentPending && !isDialogShowing();
	}

	private void stopTimeShift(boolean showToast) {
		playerLayout.exitTimeMachineMode();
		if (showToast) {
			Toast toast = Toast.makeText(getContext(),
					"\ud0c0\uc784\uba38\uc2e0 \ubaa8\ub4dc\ub97c \uc885\ub8cc\ud569\ub2c8\ub2e4.", 0);
			if (getOrientation() != 1) {
				// Bottom-centred toast, raised 60 dp unless getOrientation() returns 1.
				toast.setGravity(81, 0, (int) ViewUtils.dpToPx(getContext(), 60.0F));
			} else {
				toast.setGravity(81, 0, (int) ViewUtils.dpToPx(getContext(), 0.0F));
			}
			toast.show();
		}
		PlayerStateListener listener = playerStateListener;
		if (listener != null) {
			// Leaving time shift always reports a non-casting state to the listener.
			listener.onCastStateChanged(false);
		}
		sendPlayerLog(true, "timeshift/end");
	}

	private boolean isSmrPickClip() {
		CNBaseContentInfo info = contentInfo;
		if (info == null) {
			return false;
		}
		if (info instanceof CNPickClipInfo) {
			String clipType = ((CNPickClipInfo) info).getClip_type();
			// True only for a pick clip whose clip type is exactly "SMR".
			if (!TextUtils.isEmpty(clipType) && "SMR".equals(clipType)) {
				return true;
			}
		}
		return false;
	}

	private void requestCastStream(MediaInfo mediaInfo, String code) {
		if (mediaInfo == null) {
			Logger.debug("-- mediaInfo is null");
			CastV3Manager manager = castManager;
			if (manager != null) {
				// Without media info the cast still loads, from position 0.
				manager.loadMedia(0);
			}
			return;
		}
		String castedContent = null;
		try {
			castedContent = mediaInfo.I0().getJSONObject("WATCH_LOG").getString("mediaCode");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.error(e.getMessage());
		}
		// Only refreshes the cover when the cast device already holds this code or reports an
		// empty code. If the lookup failed, castedContent is null and the stream is loaded again.
		if (castedContent != null && (TextUtils.isEmpty(castedContent) || code.equals(castedContent))) {
			updateCoverImage();
		} else {
			Logger.debug("<<<<<< request new cast : " + castedContent);
			CNStreamingInfo streamingInfo = streamingManager.getStreamingInfo();
			if (streamingInfo == null) {
				Logger.debug("<<<<<< streamingInfo is NULL even after onUpdateCurrentInfoCompleted called.");
			} else {
				if (streamingInfo.getStreamingUrl() == null || TextUtils.isEmpty(streamingInfo.getStreamingUrl())) {
					// Without a streaming URL, the cast is not started and the server message is
					// shown instead.
					showErrorDialog(streamingInfo.getResultMessage());
					return;
				}
				Logger.debug("<<<<<< streamingInfo is valid");
			}
			castViewCallback.stop();
			if (castManager != null) {
				// Seconds to milliseconds; a seek of 90 s loads at 90000. With no streaming info,
				// the cast starts from 0.
				int position = streamingInfo != null ? streamingInfo.getSeekSeconds() * 1000 : 0;
				castManager.loadMedia(position);
			}
		}
	}

	private void showPurchaseDialog(ArrayList<MyTicketListVo> list) {
		allowPlay = false;
		if (AppConfig.useLegacyPurchase) {
			showTicketDialog(getContext(), getContext().getString(R.string.suggest_1080p_purchase_legacy),
					"\ucde8\uc18c", "\uc774\uc6a9\uad8c \ubcf4\uae30", list);
		} else {
			showTicketDialog(getContext(), getContext().getString(R.string.suggest_1080p_purchase),
					"\ucde8\uc18c", "\ud655\uc778", list);
		}
	}

	private void resetPlayerLayout(TvingPlayerLayout layout) {
		// Null layouts are ignored.
		if (layout != null) {
			layout.setControllerVisible(false);
			layout.setMezzoMode(false);
			layout.setLoadingProgressVisibility(8);
			layout.setCoverScaleType(ImageView.ScaleType.CENTER_CROP);
			if (hasMusicToolbar()) {
				layout.setAudioTextVisibility(8);
			}
		}
	}

	/**
	 * 컨텐츠 종류와 로그인 상태 변화를 보고 다시 요청해야 하는지 판단한다.
	 */
	private boolean shouldReloadContent() {
		boolean loggedIn = LoginManager.isLoggedIn();
		int type = contentType;
		// Types 0, 1, 7 and 8 skip the reload only when the user was logged out on the last call
		// and is logged in now. Every other type always reloads. Example: type 7 with wasLoggedIn
		// false and now logged in gives false; the next call gives true.
		boolean reload = type != 0 && type != 7 && type != 8 && type != 1 || wasLoggedIn || !loggedIn;
		// Updated on every call, so calling this twice in a row can return different results.
		wasLoggedIn = loggedIn;
		return reload;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : 광고 플레이어 다시 불러 오기.
	 * </pre>
	 */
	private void reloadAdPlayer() {
		Logger.debug(">> reloadAdPlayer()");
		
		if(miniPlayerLayout == null) {
			Logger.debug("-- mPlayListPlayerLayout is null");
			return;
		}
		
		if(miniPlayerLayout.isAdPlaying()) {
			miniPlayerLayout.finishAd();
			changeContentPlayer(true);
		} else {			
			// Takes the ad container out of slot 1 and brings the content player to the front. It
			// is added back at index 0, behind the player, only after the next layout pass.
			if(playerFrame.getChildCount() > 1 && playerFrame.getChildAt(1).equals(adPlayerContainer)) {
				Logger.debug("<<<<<< Commertial test");
				playerFrame.removeView(adPlayerContainer);
				playerFrame.bringChildToFront(playerLayout);
				playerFrame.invalidate();
				playerFrame.requestLayout();
				
				playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							Logger.debug("removeGlobalOnLayoutListener");
							// Removed on the first callback so the container is added back just
							// once. APIs below 16 only offer the older method name.
							playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						} else {
							Logger.debug("removeOnGlobalLayoutListener");
							playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
						
						playerFrame.addView(adPlayerContainer, 0);
					}
				}) ;
			} else {
				Logger.debug("<<<<<< Commertial test test");
			}
		}
	}	

	private void showTicketDialog(Context context, String message, String cancelText, String okText,
			ArrayList<MyTicketListVo> list) {
		// Each call replaces the previous dialog reference; the old dialog is not dismissed here.
		contentDialog = null;
		contentDialog = new CNDialog(context, R.style.CNDialog);
		View view = View.inflate(super.getContext(), R.layout.layout_dlg_ok_cancel, null);
		contentDialog.setContentView(view);
		contentDialog.setTwoButtonMode(true);
		contentDialog.setMessage(message);
		contentDialog.setCancelText(cancelText);
		contentDialog.setOkText(okText);
		contentDialog.setTicketList(list);
		contentDialog.setOnDialogResultListener(new CNDialog.Listener() {
			@Override
			public void onConfirm(ArrayList<MyTicketListVo> list) {
				String code = CNPlayerView.this.contentCode;
				// For type 3 the purchase screen is opened with an empty code.
				if (CNPlayerView.this.contentType == 3) {
					code = "";
				}
				if (list != null && list.size() > 0) {
					if (CNPlayerView.this.isTicketUsable(list)) {
						CNPlayerView.this.applyTicket();
					} else if (TicketUtil.hasPurchasableTicket(list)) {
						DialogUtil.open(CNPlayerView.this.getContext(), 1019, code);
						CNPlayerView.this.sendPlayerLog(true, "/purchase");
					} else {
						DialogUtil.open(CNPlayerView.this.getContext(), 1019, code);
						CNPlayerView.this.sendPlayerLog(true, "/purchase");
					}
				} else {
					DialogUtil.open(CNPlayerView.this.getContext(), 1019, code);
					CNPlayerView.this.sendPlayerLog(true, "/purchase");
				}
			}

			@Override
			public void onCancel() {
				// 저장된 화질로 화질 버튼 선택을 되돌린다.
				String quality;
				if (CNPlayerView.this.contentInfo instanceof CNChannelInfo) {
					quality = PrefUtil.getString("PREF_LIVE_QUALITY_CODE");
				} else {
					quality = PrefUtil.getString("PREF_VOD_QUALITY_CODE");
				}
				PlayerToolbarController toolbarController = CNPlayerView.this.playerLayout.getToolbarController();
				// Uses the first available quality when no quality has been saved.
				toolbarController.setQualityBtnSelected(TextUtils.isEmpty(quality) ? toolbarController.getFirstQualityCode()
						: quality);
			}
		});
		contentDialog.uiDrawMsgBox();
		try {
			// The dialog is built on every call but shown only for a live Activity context.
			// Otherwise it stays unshown.
			if (super.getContext() instanceof Activity) {
				Activity activity = getActivity();
				if (activity != null && !activity.isFinishing()) {
					int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
					// 전체화면 상태이면 다이얼로그 표시 중에도 시스템 UI 상태를 유지한다.
					if ((systemUiVisibility & 4) == 4) {
						Window window = contentDialog.getWindow();
						// In fullscreen the dialog is shown as not focusable (flag 8) so that
						// showing it does not bring back the system bars. Focus is restored right
						// after show().
						window.setFlags(8, 8);
						window.getDecorView().setSystemUiVisibility(systemUiVisibility);
						contentDialog.show();
						contentDialog.setCanceledOnTouchOutside(false);
						window.clearFlags(8);
					} else {
						contentDialog.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
						contentDialog.show();
						contentDialog.setCanceledOnTouchOutside(false);
					}
				}
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}

	private ContentRequest toContentRequest(Object obj) {
		boolean isRequest = obj instanceof ContentRequest;
		if (isRequest) {
			return (ContentRequest) obj;
		}
		if (isRequest) {
			ContentRequest source = (ContentRequest) obj;
			ContentRequest copy = new ContentRequest();
			copy.code = source.code;
			copy.url = source.url;
			copy.label = source.label;
			copy.flags = source.flags;
			return copy;
		}
		return null;
	}

	private boolean isDialogShowing2() {
		Dialog dialog = contentDialog2;
		return dialog != null && dialog.isShowing();
	}

	/**
	 * 컨텐츠 코드와 종류에 맞게 컨텐츠 정보를 요청하고 커버 화면을 정리한다.
	 */
	private void loadContent() {
		CommonUtil.init(getContext());
		channelInfo = null;
		// -1 means not resolved yet; an explicit contentType is kept.
		if (contentType == -1) {
			contentType = CNBaseContentInfo.getContentTypeInteger(contentInfo);
		}
		// An empty code leaves the covers as they are, but channelInfo has already been cleared.
		if (TextUtils.isEmpty(contentCode)) {
			return;
		}
		if (contentCode.startsWith("S")) {
			contentType = 3;
		}
		// Cannot follow the "S" rule above, since a code cannot start with both letters. It only
		// applies when the type was already 3.
		if (contentType == 3 && contentCode.startsWith("E")) {
			contentType = CNBaseContentInfo.getContentTypeByCode(contentCode);
		}
		int type = contentType;
		// Clip info is requested only for type 5 or 1 with a "P" code. Everything else goes
		// through requestContentInfo.
		if (type != 5 && type != 1 || !contentCode.startsWith("P")) {
			if (!useContentRequest) {
				if (contentCode.startsWith("P")) {
					requestContentInfo(1108, contentType, contentCode);
				} else {
					requestContentInfo(1000, contentType, contentCode);
				}
			} else {
				requestContentInfo(1000, contentType, contentCode);
			}
		} else {
			requestClipInfo(contentCode);
		}
		TvingPlayerLayout layout = playerLayout;
		if (layout != null && layout.isDefaultCoverVisible()) {
			playerLayout.setDefaultCoverVisibility(8);
		}
		LinearLayout info = infoLayout;
		if (info != null) {
			info.setVisibility(8);
		}
		View cover = coverView;
		if (cover != null && cover.getVisibility() == 0) {
			// Posted, so the cover is hidden after the current message is handled.
			post(new Runnable() {
				@Override
				public void run() {
					CNPlayerView.this.coverView.setVisibility(8);
				}
			});
		}
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).onPlayerContentRequested();
		}
	}

	private void showPurchaseConfirmDialog(String message) {
		allowPlay = false;
		showAlertDialog(getContext(), 55, 1, message, "\ucde8\uc18c", "\uad6c\ub9e4");
	}

	private void notifyPlayerFinished() {
		CompletionListener listener = completionListener;
		if (listener != null) {
			listener.onPlayerFinished();
		}
	}

	private void removePlayListAdPlayer() {
		Logger.debug(">> removePlayListAdPlayer()");
		if (playerFrame == null) {
			Logger.debug("-- m_playerStack is null");
			return;
		}
		try {
			// Each part is released and nulled on its own, so repeated calls do nothing more.
			TvingPlayerLayout adLayout = miniPlayerLayout;
			if (adLayout != null) {
				adLayout.release();
				miniPlayerLayout = null;
			}
			RelativeLayout container = adPlayerContainer;
			if (container != null) {
				playerFrame.removeView(container);
				adPlayerContainer = null;
			}
			PlaybackHolder manager = adPlayerManager;
			if (manager != null) {
				manager.release();
				adPlayerManager = null;
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}

	private void showDeviceRegisterDialog() {
		allowPlay = false;
		showAlertDialog(getContext(), 60, 1, getContext().getString(R.string.suggest_device_register), "취소", "기기등록");
	}

	private void changeAudioMode(boolean audioMode) {
		Logger.debug(">> changeAudioMode() " + audioMode);
		if (audioMode) {
			TvingPlayerLayout layout = playerLayout;
			if (layout != null) {
				PlayerData playerData = layout.getPlayerData();
				if (playerData != null) {
					ArrayList<TrackInfo> list = playerData.getTrackList();
					if (list != null && list.size() > 0) {
						// 선택된 항목의 코드를 보관한다.
						Iterator<TrackInfo> iterator = list.iterator();
						while (iterator.hasNext()) {
							TrackInfo track = iterator.next();
							if (track.isSelected()) {
								audioLanguage = track.getCode();
								break;
							}
						}
					}
					playerData.setTrackList(null);
				}
				playerLayout.enterAudioMode();
				MusicPlayerControlToolbar toolbar = musicToolbar;
				if (toolbar != null) {
					toolbar.setAudioMode(true);
				}
				// Requires streamingManager to be set whenever playerLayout is present.
				streamingManager.requestAudioMode(true, audioLanguage);
			}
		} else {
			TvingPlayerLayout layout = playerLayout;
			if (layout != null) {
				layout.exitAudioMode();
				MusicPlayerControlToolbar toolbar = musicToolbar;
				if (toolbar != null) {
					toolbar.setAudioMode(false);
				}
			}
			// Leaving audio mode asks for the content again rather than restoring the cleared
			// track list.
			requestContentInfo(1100, contentType, contentCode);
		}
	}

	private void sendCloseIntent() {
		Intent intent = new Intent(getAction4Revert());
		intent.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_POPUP_PLAYER", true);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CLOSE_PLAYER", true);
		TvingPlayerLayout layout = playerLayout;
		if (layout != null) {
			PlayerData playerData = layout.getPlayerData();
			if (playerData != null) {
				// Marked EXITING before the intent is sent, so the player is already leaving when
				// the close arrives.
				playerData.setStatus(PlayerData.Status.EXITING);
			}
		}
		// FLAG_ONE_SHOT (1073741824): the pending intent can be sent only once. A cancelled send
		// is only printed.
		PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, 1073741824);
		try {
			pendingIntent.send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}
    private String strContentCode;
    private InfoApiClient infoApiClient;
    private ApiHelper apiHelper;
    int nContentType = -1;
    private boolean isPrepared = false;
    boolean isMiniPlayerMode = false;

    private boolean isTimeShiftPaid() {
        boolean bRet = false;

        if (this.streamingManager != null && this.streamingManager.getStreamingInfo() != null) {
            bRet = this.streamingManager.getStreamingInfo().isTimeShiftPaid();
        }

        return bRet;
    }

    /**
     * Truncates toward zero, e.g. 15 dp at density 1.5 is 22.5 and becomes 22 px.
     */
    public static int convertDpToPixel(Context context, int size) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, r.getDisplayMetrics());
    }

    /**
     * Returns silently without an activity, helper, streaming info or link URL. A link no app can
     * open is logged rather than thrown.
     */
    private void openPreRollLink() {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (this.streamingManager == null) {
            Logger.warn("-- m_streamingHelper is null");
            return;
        }

        CNStreamingInfo streamingInfo = this.streamingManager.getStreamingInfo();
        if (streamingInfo == null) {
            Logger.warn("-- streamingInfo is null");
            return;
        }

        String preRollLinkUrl = streamingInfo.getPreRollLinkUrl();
        if (!TextUtils.isEmpty(preRollLinkUrl)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(preRollLinkUrl)));
            } catch (ActivityNotFoundException ex) {
                Logger.error(ex.getMessage());
            }
        }
    }

    private void requestClipsOrigin() {
        Logger.debug(">> requestClipsorigin()");

        // An episode code takes precedence over a movie code. With neither, no request is sent,
        // but the view count below is still added.
        if (contentInfo != null && contentInfo instanceof CNClipInfo) {
            CNVodInfo clipInfo = (CNClipInfo) contentInfo;
            String episodeCode = clipInfo.getEpisodeCode();
            String movieCode = clipInfo.getMovieCode();
            if (episodeCode != null) {
                apiClient.requestEpisodeInfo(1005, episodeCode, "");
            } else if (movieCode != null) {
                apiClient.requestMovieInfo(1006, movieCode, "simple", "");
            }
        }

        addCountView(true, "/originalvod");
    }

    private void showNdvrPurchaseDialog() {
        // Cleared before the dialog is shown.
        allowPlay = false;

        String title = getContext().getString(R.string.suggest_ndvr_purchase);

        if (net.cj.cjhv.gs.tving.base.config.AppConfig.useLegacyNdvrPurchase) {
            title = getContext().getString(R.string.suggest_ndvr_purchase_legacy);
            this.showMessageDialog(getContext(), 78, 1, title, "닫기", "구매하기");
        } else {
            this.showMessageDialog(getContext(), 78, 1, title, "닫기", "확인");
        }
    }

    /**
     * The session is read now, not when the runnable runs 700 ms later. playerLayout is not
     * null-checked and must exist. Nothing is scheduled when casting is disabled in config.
     */
    private void checkCastSessionDelayed() {
        if (net.cj.cjhv.gs.tving.common.config.AppConfig.castEnabled) {
            final CastSession castSession;

            if (castManager != null) {
                castSession = castManager.getCastSession();
            } else {
                castSession = null;
            }

            playerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCastUi();

                    if (castSession != null) {
                        try {
                            String text = castSession.p();
                            if (text != null && !TextUtils.isEmpty(text)) {
                                // Local playback stops unless the returned text contains
                                // "Casting". Any exception in this block is logged and swallowed.
                                if (!text.contains("Casting")) {
                                    playerLayout.stopPlayback();
                                }

                                if (playerLayout.isLoadingVisible()) {
                                    playerLayout.setLoadingVisibility(View.GONE);
                                }

                                updateCastControls();
                            }
                        } catch (Exception ex) {
                            Logger.error(ex.getMessage());
                        }
                    }
                }
            }, 700);
        }
    }

    private void handleIntentParams(Intent intent) {
        if (intent == null) {
            return;
        }

        Logger.debug(">> handleIntentParams() " + intent.toString());
        // A missing type extra gives -1, which is resolved from the content code further down.
        int nNewContentType = intent.getIntExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", -1);
        String strContentCode = intent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE");
        // lastMessage is overwritten even when the content code turns out empty and the method
        // returns early.
        lastMessage = intent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_QUALITY_CODE");

        if (TextUtils.isEmpty(strContentCode)) {
            showErrorDialog(getContext().getString(R.string.dialog_no_content_info));
            return;
        }

        // A spot channel code forces type 8 whatever the intent said.
        if (CNBaseContentInfo.isSpotChannel(strContentCode)) {
            nNewContentType = 8;
        }

        // Type 4 sets up the music toolbar and is handled as type 3 from here on.
        if (nNewContentType == 4) {
            initMusicToolbar();
            nNewContentType = 3;
        }

        hideCoverView = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", hideCoverView);

        this.strContentCode = strContentCode;
        if (nNewContentType == -1) {
            nNewContentType = CNBaseContentInfo.getContentTypeByCode(strContentCode);
        }

        // After this, nContentType always equals nNewContentType.
        if (nContentType == -1 || nContentType != nNewContentType) {
            nContentType = nNewContentType;
        }

        Logger.info(">> handleIntentParams()::strContentCode = " + strContentCode + ", nContentType = " + nContentType);

        // Breakable block: types 7, 8 and 3, a type matching the one derived from the code, and
        // the two listed codes keep the type chosen so far. Any other type is replaced by the type
        // derived from the code.
        do {
            if (nContentType == 7 || nContentType == 8) {
                break;
            }

            if (nContentType == 3) {
                break;
            }

            if (nContentType == CNBaseContentInfo.getContentTypeByCode(strContentCode)) {
                break;
            }

            if (strContentCode.equals("C15042") || strContentCode.equals("C14946")) {
                break;
            }

            nContentType = CNBaseContentInfo.getContentTypeByCode(strContentCode);

        } while (false);

        // The resolved type is pushed into the player data before resetPlayer runs.
        if (playerLayout != null) {
            com.ralromex.player.data.PlayerData tempLayoutData = playerLayout.getPlayerData();
            if (tempLayoutData != null) {
                tempLayoutData.setContentType(nContentType);
            }

        }

        // The orientation extra defaults to the current value, so only an explicit different value
        // rotates. Tablets are never rotated, and nothing rotates while casting is blocked.
        int oldOrientation = orientation;
        orientation = intent.getIntExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", oldOrientation);
        // The toggle extra defaults to the current setting; the helper is updated only if it
        // exists.
        boolean enabled = intent.getBooleanExtra("INTENT_PARAM_TOGGLE_ENABLE", autoPlayEnabled);
        autoPlayEnabled = enabled;
        if (this.streamingManager != null) {
            this.streamingManager.setToggleEnabled(enabled);
        }

        if (nContentType == 6) {
            addCountView(false, "/" + strContentCode);
        }

        // Runs after type, code, orientation and toggle are all resolved.
        resetPlayer();

        do {
            if (isCastBlocked()) {
                break;
            }

            if (orientation != oldOrientation) {
                if (!ScreenUtil.isTablet(CNApplication.getAppContext())) {
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        enterPortraitOrientation();
                    } else {
                        enterLandscapeOrientation();
                    }
                }
            }
        } while (false);
    }

    private void move2BillingActivity(boolean isCheckPermision, String strBillingPageType, int activityRequestID) {

        Logger.debug("move2BillingActivity():::::isCheckPermision = " + isCheckPermision);
        Logger.debug("move2BillingActivity():::::strBillingPageType = " + strBillingPageType);

        // The access check, when requested, runs before anything else and aborts the purchase flow
        // on failure.
        if (isCheckPermision && !checkAccess(this.contentInfo, 1)) {
            return;
        }

        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        // Records the adult login state at the moment the web page is launched.
        adultLogin = LoginManager.isAdult();

        Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
        final String strTitle = getContext().getString(R.string.purchase);
        intent.putExtra("setTitle", strTitle);
        // strContentCode must be non-null here. "S" codes with an episode code send the episode
        // code. "P" codes send the content info's own code when it is a VOD info, else the raw
        // code.
        if (this.strContentCode.startsWith("S") && this.contentInfo instanceof CNVodInfo && ((CNVodInfo) this.contentInfo).getEpisodeCode() != null) {
            intent.putExtra("strCode", ((CNVodInfo) this.contentInfo).getEpisodeCode());
        } else if (strContentCode.startsWith("P")) {
            if (this.contentInfo instanceof CNVodInfo) {
                intent.putExtra("strCode", this.contentInfo.getContentCode());
            } else {
                intent.putExtra("strCode", strContentCode);
            }
        } else {
            intent.putExtra("strCode", strContentCode);
        }

        intent.putExtra("setPage", strBillingPageType);
        // The result comes back to the activity under activityRequestID.
        activity.startActivityForResult(intent, activityRequestID);
    }

    private void requestContentInfo(int iActivityRequestID, int nContentType, String strContentCode) {
        // An empty code returns before castingRequested is set.
        if (strContentCode == null || strContentCode.isEmpty()) {
            Logger.error("-- there is no medatory paramenter!!!");
            return;
        }

        Logger.debug(">>> requestContentInfo() type : " + nContentType + ", code : " + strContentCode);
        this.castingRequested = true;

        // Request id 1900 bypasses the type switch and asks for the whole episode list: page 1,
        // size 9999, ascending.
        if (iActivityRequestID == 1900) {
            apiClient.requestEpisodeList(iActivityRequestID, strContentCode, 1, 9999, "frequencyAsc", "");
            return;
        }

        switch (nContentType) {
            case 0:
                apiClient.requestChannelInfo(iActivityRequestID, strContentCode, "simple", null);
                // Only type 0 records the code as the last watched channel.
                PrefUtil.putString("PREF_LAST_WATCHED_CHANNEL", strContentCode);
                break;

            case 1:
                apiClient.requestEpisodeInfo(iActivityRequestID, strContentCode, "");
                break;

            case 2:
                apiClient.requestMovieInfo(iActivityRequestID, strContentCode, "", "");
                break;

            case 3:

                infoApiClient.requestInfo(iActivityRequestID, strContentCode);

                break;

            case 5:
                apiClient.requestEpisodeInfo(iActivityRequestID, strContentCode, "");
                break;

            case 7:
                apiClient.requestChannelInfo(iActivityRequestID, strContentCode, "simple", null);
                break;

            case 8:
                apiClient.requestChannelInfo(iActivityRequestID, strContentCode, "simple", null);
                break;

            // Other types send no request, though castingRequested is already true.
            default:
                break;
        }
    }

    private void navigate(Activity activity) {
        ScaleupNavigator.navigate(activity);
    }


    private void showCastConnectingCover() {
        // The pixel width is passed as dp, so the value is widthPixels times density, e.g. 1080 px
        // at density 3.0 gives 3240.
        int nScreenPixcelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());
        int bitimapWidth = 0;

        if (playerLayout != null) {
            if (contentInfo instanceof CNVodInfo) {
                // The cover is requested at 122 wide unless the scaled width exceeds 360.
                bitimapWidth = 122;
                if (nScreenPixcelWidth > 360)
                    bitimapWidth = 360;
                String strImgUrl = ((CNVodInfo) contentInfo).getEpisodeImgUrlCover(bitimapWidth, true);
                if (TextUtils.isEmpty(strImgUrl)) {
                    strImgUrl = contentInfo.getImageUrl();
                }
                if (!TextUtils.isEmpty(strImgUrl)) {
                    playerLayout.showCastCoverWithImage("크롬캐스트 연결 중입니다.", strImgUrl);
                } else {
                    playerLayout.showCastCover("크롬캐스트 연결 중입니다.");
                }
            } else if (contentInfo instanceof CNChannelInfo) {
                // Fallback order: episode cover, then horizontal poster at the scaled width, then
                // program image. Without program info only the text cover is shown.
                CNChannelInfo channel = (CNChannelInfo) contentInfo;
                bitimapWidth = 122;
                String strImgUrl = null;
                if (channel.getProgramInfo() != null) {
                    if (nScreenPixcelWidth > 360)
                        bitimapWidth = 360;
                    strImgUrl = channel.getProgramInfo().getEpisodeImgUrlCover(bitimapWidth);
                }
                if (TextUtils.isEmpty(strImgUrl) && channel.getProgramInfo() != null) {
                    strImgUrl = channel.getProgramInfo().getHPosterImgUrl(nScreenPixcelWidth, true);
                }
                if (TextUtils.isEmpty(strImgUrl) && channel.getProgramInfo() != null) {
                    strImgUrl = channel.getProgramInfo().getImageUrl();
                }
                if (!TextUtils.isEmpty(strImgUrl)) {
                    playerLayout.showCastCoverWithImage("크롬캐스트 연결 중입니다.", strImgUrl);
                } else {
                    playerLayout.showCastCover("크롬캐스트 연결 중입니다.");
                }
            } else {
                playerLayout.showCastCover("크롬캐스트 연결 중입니다.");
            }

            if (playerLayout != null && playerLayout.getVisibility() == View.GONE) {
                playerLayout.setVisibility(View.VISIBLE);
            }

            // Play controls, the mini controller bar and the cover view are all hidden while the
            // connecting cover is up.
            playerLayout.getToolbarController().setPlayControlWidgetEnabled(false);
            playerLayout.getToolbarController().setPlayControlWidgetVisibility(View.GONE);
            playerLayout.getToolbarController().setPlayButtonVisibility(View.GONE);
            hideMiniControllerBar();

            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
        }
    }

    private void move2AdultAuthActivity() {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        adultLogin = LoginManager.isAdult();

        String strUrl = net.cj.cjhv.gs.tving.base.config.AppConfig.getWebUrl("tvingapp");
        String strTitle = getResources().getString(R.string.setting_adult_auth);
        Intent theNextActivity = new Intent(getContext(), ScaleupWebActivity.class);
        theNextActivity.putExtra("setURL", strUrl);
        theNextActivity.putExtra("setTitle", strTitle);
        theNextActivity.putExtra("setPage", "adultComfirm");
        // The result returns under request code 1111.
        theNextActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(theNextActivity, 1111);
    }

    private void requestChannelInfoForNext(String strContentCode) {
        if (strContentCode == null || strContentCode.isEmpty()) {
            Logger.error("-- there is no medatory paramenter!!!");
            return;
        }

        // Cleared before the request is sent.
        this.channelInfo = null;
        apiClient.requestChannelInfo(1003, strContentCode, "simple", "next");
    }

    private void showTimeshiftRadioModeDialog() {
        // Cleared before the dialog is shown.
        allowPlay = false;

        String title = getResources().getString(R.string.dialog_description_timeshift_enabling_on_radio_mode);
        this.showMessageDialog(getContext(), 65, 1, title, "취소", "확인");
    }

    final void changeContentPlayer(boolean bInitOnly) {
        Logger.debug(">> changeContentPlayer()");

        // Any exception is logged and skips the remaining steps. The touch listener below is still
        // notified because it is outside the try.
        try {
            if (playerLayout != null) {
                playerLayout.setPlayListPlayerEnabled(false);
            }

            if (adNotiText != null) {
                if (adNotiText.getVisibility() == View.VISIBLE) {
                    // Posted, so it runs after the current message rather than inline.
                    post(new Runnable() {
                        public void run() {
                            updateAdSkipButton(false, false);
                        }
                    });
                }
            }

            if (coverView != null) {
                if (coverView.getVisibility() == View.VISIBLE) {
                    post(new Runnable() {
                        public void run() {
                            coverView.setVisibility(View.GONE);
                        }
                    });
                }
            }

            if (playerLayout != null) {
                // In sensor landscape the main player resumes from the mini player's position and
                // reloads; otherwise its layout is reset. The mini player's data must be non-null.
                if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    if (miniPlayerLayout != null) {
                        com.ralromex.player.data.PlayerData tempPlayerLayoutData = playerLayout.getPlayerData();
                        if (tempPlayerLayoutData != null) {
                            tempPlayerLayoutData.setCurrentPosition(miniPlayerLayout.getPlayerData().getCurrentPosition());
                            playerLayout.setPlayerData(tempPlayerLayoutData);
                            playerLayout.reloadPlayer();
                        }
                    }
                } else {
                    playerLayout.resetPlayerLayout();
                }
            }

            if (playerContainer != null) {
                FrameLayout.LayoutParams theParams = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();

                // -1 equals MATCH_PARENT. Portrait width is the shorter screen side, and the
                // height matches the parent.
                int nDesiredViewWidth = -1;
                int nDesiredViewHeight = -1;

                int width = CNApplication.getDisplayMetrics().widthPixels;
                int height = CNApplication.getDisplayMetrics().heightPixels;

                if (this.getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    nDesiredViewWidth = Math.min(width, height);
                } else {
                    nDesiredViewWidth = -1;
                }

                if (DeviceTypeUtil.isMultiWindowMode(this.getActivity())
                        || DeviceTypeUtil.isFoldable(this.getContext())) {
                    nDesiredViewWidth = ScreenUtil.getScreenWidth(this.getActivity());
                    // 16:9 with integer division, e.g. width 1080 gives 9720 / 16 = 607.
                    nDesiredViewHeight = nDesiredViewWidth * 9 / 16;
                }

                theParams.width = nDesiredViewWidth;
                theParams.height = nDesiredViewHeight;

                theParams.topMargin = 0;

                playerContainer.setLayoutParams(theParams);
            }

            if (miniPlayerLayout != null) {
                Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
                miniPlayerLayout.startAnimation(animOut);

                animOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The mini player is stopped, released and hidden when the fade-out
                        // starts, not when it ends.
                        if (miniPlayerLayout != null) {
                            miniPlayerLayout.stopPlayer();
                            miniPlayerLayout.releasePlayer();
                            miniPlayerLayout.setVisibility(View.GONE);
                        }

                        int width = CNApplication.getDisplayMetrics().widthPixels;
                        int height = CNApplication.getDisplayMetrics().heightPixels;

                        if (adPlayerContainer != null) {
                            FrameLayout.LayoutParams pa2 = (FrameLayout.LayoutParams) adPlayerContainer.getLayoutParams();
                            // The longer screen side as top margin moves the ad container past the
                            // screen, e.g. 2400 on a 1080x2400 display.
                            pa2.topMargin = Math.max(width, height);
                            adPlayerContainer.setLayoutParams(pa2);
                            adPlayerContainer.invalidate();

                            removeAdPlayers();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(android.view.animation.Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(android.view.animation.Animation arg0) {

                    }
                });
            }

            if (playerLayout != null) {
                playerLayout.setVisibility(View.GONE);
            }

            // The container is hidden and then faded in. ShowAnimationListener receives bInitOnly.
            if (playerContainer != null) {
                playerContainer.setVisibility(View.GONE);

                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                playerContainer.startAnimation(anim);
                anim.setAnimationListener(new ShowAnimationListener(bInitOnly));
            }

        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }

        if (touchListener != null) {
            // Sent with false even when the try block failed partway.
            touchListener.onAdStatusChanged(false);
        }
    }
    private PlayerOptionDialog mControlsLayer;
    private RelativeLayout mControlLayout;
    // 커버 이미지 표시 레이어
    protected RelativeLayout mCoverLayout;
    protected PlaybackHolder mStreamingManager;
    private LinearLayout mInfoLayout;
    // 팝업 다이얼로그
    private PlayerDialog mPlayerDialog;
    FrameLayout mPlayerFrame;
    RelativeLayout mPlayerLayoutContainer;
    protected TvingPlayerLayout mPlayerLayout;
    // CM 플레이어 레이어
    RelativeLayout mCmPlayerContainer;
    // CM 플레이어
    TvingPlayerLayout mCmPlayerLayout;
    // 커버 이미지 뷰
    private ImageView mCoverImage;
    // 콘텐츠 인포
    private CNBaseContentInfo mContentInfo;
    private ApiRequestManager mApiClient;
    // 콘텐츠 타입
    int mContentType = -1;
    // 콘텐츠 코드
    private String mContentCode;
    // CM 작업 진행 여부
    boolean mIsPlayingCm = false;
    // CM 타이머
    Timer mTimer = null;
    int mRetryPlayCount = 0;
    // 플레이 가능 여부
    private boolean mIsAble2Play = true;
    boolean mIsFullPlayMode = false;
    private boolean mIsFullPlayResizeBlocked = false;
    private boolean mIsGuidPlayRequested = false;
    private boolean mIsFullscreenInitialized;
    // 로그인 상태
    private boolean mLoggedInStatus = false;
    // 커버 이미지 uri
    private String mHlsFileUri = null;
    private CastV3Manager mCast = null;
    /**
     * The ops code starts empty, and that value is passed on when the player is restored.
     */
    private String mLastOpsCode = "";
    // 뮤직 컨트롤 툴바
    private MusicPlayerControlToolbar mMusicControlToolbar = null;
    // 플레이어 컨트롤러 사용
    private boolean mUsePlayerControl = true;

    /**
     * checkType 에 따른 권한 처리
     * @param content  현재 정보
     * @param checkType  권한 체크 type
     * @return 접근 가능 여부
     */
    private boolean checkAccess(CNBaseContentInfo content, int checkType) {
        boolean result = true;
        boolean isAdultContent;

        // A null content is always denied and shows no dialog.
        if (content == null) {
            return false;
        }

        // Type 0 gates only adult content, so non-adult content passes even when logged out. Adult
        // content needs a login and then adult age, and shows the matching dialog when either
        // check fails.
        if (checkType == 0) {
            // 일반 재생의 경우만 19이상 시청 처리 적용한다.
            isAdultContent = content.isForAdult();
            if (!isAdultContent) {
                return result;
            }

            if (!LoginManager.isLoggedIn()) {
                showAdultLoginDialog();
                return false;
            }

            if (AgeUtil.isAdult()) {
                return result;
            }

            showAdultVerifyDialogAlt();

            return false;
        }

        // Every other type needs a login, a verified account and an age of at least 14. Only a
        // logged-out user with non-adult content also clears mIsAble2Play.
        if (!LoginManager.isLoggedIn()) {
            // 성인물일 경우 성인 로그인 창을 출력한다.
            isAdultContent = content.isForAdult();
            if (isAdultContent) {
                showAdultLoginDialog();
            } else {
                mIsAble2Play = false;
                showLoginDialog();
            }
            result = false;
        } else if (!LoginManager.isVerified()) {
            showConfirmDialog();
            result = false;
        } else {
            if (!AgeUtil.isOver14()) {
                showUnderAgeDialog(14);
                result = false;
            }
        }

        // Type 1 additionally needs adult age for adult content. Type 2, used for billing, stops
        // after the login, verification and age 14 checks.
        if (result && checkType == 1) {
            isAdultContent = content.isForAdult();
            if (isAdultContent && !AgeUtil.isAdult()) {
                showUnderAgeDialog(19);
                result = false;
            }
        }

        return result;
    }

    /**
     * 본인인증 페이지로 이동하는 처리
     */
    private void startSelfCertification() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The login state is recorded before leaving for the certification page. The result comes
        // back under request code 1112.
        mLoggedInStatus = LoginManager.isLoggedIn();
        String selfConfirmUrl = UrlBuilder.getSelfConfirmUrl("tvingapp");
        Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
        intent.putExtra("setURL", selfConfirmUrl);
        intent.putExtra("setTitle", "사용자 인증");
        intent.putExtra("setPage", "selfComfirm");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 1112);
    }

    /**
     * 다음 vod 정보 요청
     * @param info  현재 정보
     */
    private void requestNextVod(CNVodInfo info) {
        if (mUsePlayerControl) {
            if (info != null) {
                String programCode = info.getProgramCode();
                // The next episode is requested only when a program code is present, using the
                // current frequency.
                if (programCode != null && !programCode.isEmpty()) {
                    Logger.debug(">>> requestNextVodInfo() program code : " + programCode);

                    int frequency = info.getFrequency();
                    mApiClient.requestVodInfo(1004, programCode, frequency, "");
                }
            }

            // The tracking log is sent whenever player control is on, even when no next episode is
            // requested.
            sendTrackingLog(true, "nextepisode");
        }
    }

    /**
     * check server mode
     */
    private void checkServerMode(String mode) {
        if (!CNApplication.getBuildType().contains("dev")) {
            CNApplication.getBuildType().contains("test");
        }
    }

    /**
     * 커버 이미지 표시 처리
     * @param coverResId  커버 이미지 리소스 아이디
     */
    private void showCoverImage(int coverResId, boolean showInfo) {
        // The cover view is built only when none exists yet and the player is not playing. In
        // every other case the existing cover is resized to the current orientation.
        if (controlLayout == null && coverImage == null && playerLayout != null && !playerLayout.isPlaying()) {
            setupCoverView();
        } else {
            resizeCoverLayout(getOrientation(), coverLayout);
        }

        if (showInfo) {
            controlLayout.setVisibility(View.VISIBLE);
        } else {
            controlLayout.setVisibility(View.GONE);
        }

        if (coverLayout.getVisibility() != View.VISIBLE) {
            coverLayout.setVisibility(View.VISIBLE);

            // The play icon is shown only when the cover turns visible and the back icon is
            // enabled.
            if (getBackIconEnabled()) {
                coverLayout.findViewById(R.id.iv_play_icon).setVisibility(View.VISIBLE);
            }
        }

        coverImage.setImageResource(coverResId);
    }

    /**
     * 캐스트 플레이어 노출 하지 않도록 처리
     */
    private void hideCastMiniController() {
        // When cast is disabled nothing is touched.
        if (!AppConfig.castEnabled) {
            return;
        }

        try {
            if (mCast != null && mCast.getCastSession() != null) {
                RemoteMediaClient remoteMediaClient = mCast.getCastSession().r();

                if (remoteMediaClient == null) {
                    Logger.warn("-- remoteMediaClient is null");
                    return;
                }

                // INVISIBLE hides the mini controller but keeps its layout space. Any failure is
                // logged and never thrown.
                if (remoteMediaClient.v() || remoteMediaClient.w() || remoteMediaClient.u()) {
                    View miniControllerFragment =
                            findViewById(R.id.cast_mini_controller);
                    if (miniControllerFragment == null) {
                        Logger.warn("-- miniControllerFragment is null");
                        return;
                    }

                    miniControllerFragment.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    /**
     * 디바이스 설정 액티비티 오픈
     */
    private void openDeviceSettings() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(this.getContext(), MySettingDeviceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 1109);
    }

    /**
     * 재생을 시작한다.
     */
    private void startPlayback() {
        // Type 5 and 1 codes that start with "P" are played directly by GUID. All other codes
        // fetch content info first. mContentCode must be non-null here.
        if ((mContentType == 5 || mContentType == 1) && mContentCode.startsWith("P")) {
            requestPlay(mContentCode);
        }
        else {
            requestContentInfo(1000, mContentType, mContentCode);
        }
    }

    /**
     * 커버 이미지 로딩을 요청한다.
     *
     * @param uri Uri of cover image
     */
    private void loadCoverImage(String uri, boolean showInfo) {
        if (controlLayout == null && coverImage == null && playerLayout != null && !playerLayout.isPlaying()) {
            setupCoverView();
        } else {
            resizeCoverLayout(getOrientation(), coverLayout);
        }

        Logger.debug("++++++ COVER IMG URI : " + uri);

        // A null URI keeps the previously stored cover URI.
        if (uri != null) {
            mHlsFileUri = uri;
        }

        if (showInfo) {
            controlLayout.setVisibility(View.VISIBLE);
        } else {
            controlLayout.setVisibility(View.GONE);
        }

        if (coverLayout != null && coverLayout.getVisibility() != View.VISIBLE) {
            coverLayout.setVisibility(View.VISIBLE);
        }

        // With no URI the content is cast to CNChannelInfo. For other content types the cast fails
        // and is only logged, so the cover keeps its current image.
        if (uri == null) {
            try {
                String channelCode = ((CNChannelInfo) mContentInfo).getChannelCode();

                // These listed channels show the default image with the play icon hidden.
                if (!TextUtils.isEmpty(channelCode) &&
                        (channelCode.equals("C07381") || channelCode.equals("C07382") || channelCode.equals("C04601"))) {
                    // 지정된 채널은 기본 이미지 노출
                    coverImage.setImageResource(R.drawable.img_no_movie_default);
                    if (coverLayout.getVisibility() != View.VISIBLE) {
                        coverLayout.setVisibility(View.VISIBLE);
                    }
                    coverLayout.findViewById(R.id.iv_play_icon).setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                Logger.error(ex.getMessage());
            }
        } else {
            ImageLoader.loadImage(uri, coverImage, R.drawable.img_no_movie_default);
        }
    }

    /**
     * 다이얼로그를 숨기는 처리
     * @return 숨길화면이 없는 경우 false 숨기는 화면이 있는 경우 true
     */
    private boolean hideCastDialog() {
        if (mPlayerDialog != null) {
            dismissPopup();
        }

        boolean isAnyDialogShown = false;

        // Returns true only when the cast option dialog was dismissed. Dismissing the player popup
        // does not count.
        if (isCastDialogShowing()) {
            mControlsLayer.dismiss();
            isAnyDialogShown = true;
        }

        return isAnyDialogShown;
    }

    /**
     * 로그인 화면으로 이동하는 처리
     */
    private void openLogin() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(getContext(), MyLoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 상품 정보를 요청한다.
     *
     * @param guid guid
     */
    @SuppressLint("HandlerLeak")
    private void requestProductInfo(String guid) {
        ResultCallback<String> listener = new ResultCallback<String>() {

            @Override
            public void onResult(int resCode, String resData) {
                // A null response is ignored. Only a non-empty CNProductInfo array is shown, and
                // other parse results are dropped.
                if (resData != null) {
                    CNJsonParser apiClient = new CNJsonParser();
                    apiClient.parseProductInfo(resData, new CNJsonParser.ResultHandler() {
                        @Override
                        public void onResult(Object data) {
                            if (data instanceof CNProductInfo[]) {
                                CNProductInfo[] info = (CNProductInfo[]) data;
                                if (info.length > 0) {
                                    showProductInfo(info);
                                }
                            }
                        }
                    });
                }
            }
        };

        ProductInfoRequester apiRequest = new ProductInfoRequester(getContext(), listener);

        apiRequest.request(0, guid, null);
    }

    /**
     * 톡 관련 영역 보여지게 처리
     */
    private void showTvingTalkArea() {
        Logger.debug(">> showTvingTalkAreaWithAnimation()");

        Activity mainActivity = getActivity();
        if (mainActivity != null) {
            // Removes the no-limits layout flag and makes the status bar translucent before the
            // talk area is marked visible.
            mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mPlayerLayout.getPlayerData().setTalkVisible(true);
    }

    /**
     * 풀 스크린에 맞게 레이아웃을 구성한다.
     */
    private void setFullscreenLayout() {
        // The settings dialog is closed before the layout switches to fullscreen.
        dismissSettingsDialog();

        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT ;
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT ;

        mPlayerFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT ;
        mPlayerFrame.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT ;

        // CM player sizing failures are only printed, so the main player is still made fullscreen.
        if (mCmPlayerContainer != null) {
            try {
                mCmPlayerLayout.getPlayerData().setScreenMode(PlayerData.ScreenMode.FULLVIEW);
                mCmPlayerContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                mCmPlayerContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                mCmPlayerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                mCmPlayerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                mCmPlayerLayout.requestLayout();
                mCmPlayerLayout.refreshView();
                mCmPlayerContainer.requestLayout();

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mPlayerLayoutContainer.getLayoutParams();
                // Pushes the main player container below the visible area by the longer display
                // side, so only the CM player shows in fullscreen. On a 1080x2340 display the top
                // margin is 2340.
                params.topMargin = Math.max(CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics().heightPixels);
                mPlayerLayoutContainer.setLayoutParams(params);
                mPlayerLayoutContainer.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mPlayerLayoutContainer != null) {
            mPlayerLayoutContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerLayoutContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerLayoutContainer.requestLayout();
        }

        if (mPlayerLayout != null) {
            mPlayerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerLayout.updateLayout();
        }

        if (mCoverLayout != null && mCoverLayout.getVisibility() == View.VISIBLE) {
            mCoverLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mCoverLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        mPlayerFrame.requestLayout();
        requestLayout();

        // Full play mode is initialised only while mIsFullscreenInitialized is false.
        if (!mIsFullscreenInitialized) {
            initFullPlayMode();
        }
        hideCastMiniController();
    }

    /**
     * 커버 처리를 초기화 한다.
     */
    private void resetCover() {

        // Every lookup here is wrapped, so a missing view only logs and skips the remaining steps.
        try {
            ((ImageView) findViewById(R.id.iv_cover_image)).setImageResource(R.drawable.empty_thumnail);

            if (getBackIconEnabled())  {
                findViewById(R.id.iv_play_icon).setVisibility(VISIBLE);
            }

            findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.GONE);

            if (mCoverLayout != null) {
                mCoverLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        // If the try block threw before hiding the cover, this still hides it.
        if (mCoverLayout != null && mCoverLayout.getVisibility() == View.VISIBLE) {
            mCoverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 와이파이 설정 화면으로 이동
     */
    private void openWifiSettings() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
    }

    /**
     * GUID 로 재생 정보를 조회한다.
     */
    private void requestPlay(String guid) {

        // The flag is set before the request goes out, marking that this play request went by
        // GUID.
        mIsGuidPlayRequested = true;
        mApiClient.requestPlayInfo(1107, guid);
    }

    /**
     * 플레이어 상태를 복원한다.
     */
    private void restorePlayer() {

        // Local playback and casting are stopped only when both objects exist. Playback then
        // restarts with the last ops code.
        if (mCast != null && mPlayerLayout != null) {
            mPlayerLayout.stopPlayback();
            mCast.stopCasting();
        }

        try {
            if (mCoverLayout != null && mCoverLayout.getVisibility() == View.VISIBLE) {
                mCoverLayout.setVisibility(View.GONE);
            }

            if (mPlayerLayout != null) {
                mPlayerLayout.setVisibility(View.VISIBLE);
                mPlayerLayout.getPlayerData().reset();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        startStreaming(mContentInfo, mLastOpsCode);
    }

    /**
     * 원본 비율 변경 처리
     */
    private void setOriginalRatioOff() {
        mPlayerLayout.getPlayerData().setOriginalAspectRatio(false);
        mPlayerLayout.updateLayout();
        // The choice is saved in preferences, so the full aspect ratio stays in effect after this
        // view.
        PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", false);
        sendTrackingLog(true,"/more/screenrate/full");
    }

    /**
     * 추천결제 화면으로 이동
     * @param isRecurring  정액제(티켓) 여부
     * @param product  상품 정보
     */
    private void moveToOfferedBilling(boolean isRecurring, CNProductInfo product) {
        if (product == null) {
            return;
        }

        // Billing uses check type 2, which needs a login, verification and age 14, but no adult
        // check.
        boolean isAccessAllowed = this.checkAccess(mContentInfo, 2);

        if (isAccessAllowed) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            // The login state is recorded before opening billing. The result returns under request
            // code 1018.
            mLoggedInStatus = LoginManager.isLoggedIn();

            Logger.debug(">> move2OfferedBillingActivity()");
            Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
            intent.putExtra("setTitle", getContext().getString(R.string.purchase));
            intent.putExtra("billid", String.valueOf(product.getProductId()));
            // A recurring product is sent as "recur". Anything else is sent as "singular".
            if (isRecurring) {
                intent.putExtra("billtype", "recur");
            } else {
                intent.putExtra("billtype", "singular");
            }
            intent.putExtra("producttype", product.getProductType());
            intent.putExtra("setPage", "recommend_ticket");
            activity.startActivityForResult(intent, 1018);
        }
    }

    /**
     * 스트리밍을 시작한다.
     *
     * @param content 컨텐츠 정보
     * @param opsCode OPS 코드
     */
    private void startStreaming(CNBaseContentInfo content, String opsCode) {
        if (content == null) { return; }

        Activity activity = getActivity();
        if (activity == null) { return; }

        Logger.debug(">> requestStreamingPlay() " + content.getContentCode());

        int startPosition = -1;

        // Only a positive seek extra is used. A missing extra, 0 or a negative value leaves
        // startPosition at -1.
        long param = activity.getIntent().getLongExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_VIDEO_SEEK", -1L);
        if (param > 0L) {
            startPosition = (int) param;
        }

        // Type 6 content is played straight from its streaming URL as a CNShoppingItem, without
        // the ops code.
        if (mContentType == 6) {
            String pullUrl = ((CNShoppingItem) content).getStreamingUrl();
            mStreamingManager.playUrl(pullUrl, startPosition, true);

            return;
        }

        String contentCode = content.getContentCode();

        // For type 3, music-only mode on the toolbar switches the content code to the pick clip
        // id. The music-only flag is touched only when a music toolbar exists.
        if (mContentType == 3) {
            CNPickClipInfo pickClipInfo = (CNPickClipInfo) mContentInfo;

            String clipType = pickClipInfo.getClip_type();
            boolean isMusicClip = !TextUtils.isEmpty(clipType) && "SMR".equals(clipType);

            if (hasMusicToolbar()) {
                if (mMusicControlToolbar.isMusicOnly()) {
                    mPlayerLayout.getPlayerData().setMusicOnly(true);
                    contentCode = pickClipInfo.getPick_clip_id();
                } else {
                    mPlayerLayout.getPlayerData().setMusicOnly(false);
                }
            }

            // Only "SMR" clips go through playClip. Other type 3 clips fall through to play.
            if (isMusicClip) {
                mStreamingManager.playClip(contentCode, startPosition, opsCode, true);
                return;
            }
        }

        mStreamingManager.play(contentCode, startPosition, opsCode);

    }

    /**
     * CM 광고 작업을 진행한다.
     */
    private void startCmTask(long delay, long duration) {
        // Only one CM task may run while mIsPlayingCm is set, and later calls are ignored. This
        // method never clears the flag.
        if (mIsPlayingCm) {
            Logger.debug("<<<<<< CM TASK Already running. returning.");
            return;
        }
        mIsPlayingCm = true;

        // A cancelled Timer cannot be scheduled again, so any old one is dropped and a new one is
        // created.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }

        mTimer = new Timer();

        // delay and duration are cast to int. The task runs at once and then every 1000 ms.
        CmTask cmTask = new CmTask(mPlayerLayout, (int) delay, (int) duration);
        mTimer.scheduleAtFixedRate(cmTask, 0L, 1000L);
    }

    /**
     * 화면 사이즈를 재구성한다.
     */
    private void updateLayoutSize() {
        Activity activity = getActivity();
        if (activity == null) { return; }

        // Any open popup is dismissed before the sizes change.
        if (isDialogShowing()) {
            dismissPopup();
        }

        int parentWidth;
        int parentHeight;

        // In full play mode the current size is kept unless resizing is blocked. Tablets use the
        // full width in full width mode, 65% of the screen width in landscape, and otherwise the
        // shorter side. Phones use the full width on full width devices and the shorter side
        // elsewhere. The height is always 16:9 with integer division. For example, a 2000 px
        // landscape tablet gives 1300 x 731, and a 1080 x 2340 phone gives 1080 x 607.
        if (mIsFullPlayMode && !mIsFullPlayResizeBlocked) {
            // 풀스크린일 경우 기존 화면 설정 유지
            parentWidth = getLayoutParams().width;
            parentHeight = getLayoutParams().height;
        } else if (ScreenUtil.isTablet(getContext())) {
            if (DeviceTypeUtil.isFullWidthMode(activity)) {
                parentWidth = ScreenUtil.getScreenWidth(activity);
            } else if (ScreenUtil.isLandscape(getContext())) {
                parentWidth = ScreenUtil.getScreenWidth(activity) * 65 / 100;
            } else {
                parentWidth = Math.min(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
            }
            parentHeight = parentWidth * 9 / 16;
        } else {
            if (DeviceTypeUtil.isFullWidthMode(activity) || DeviceTypeUtil.isFullWidthDevice(getContext())) {
                parentWidth = ScreenUtil.getScreenWidth(activity);
            } else {
                parentWidth = Math.min(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
            }
            parentHeight = parentWidth * 9 / 16;
        }

        // setting size
        if (mPlayerLayoutContainer != null) {
            if (mPlayerLayoutContainer.getLayoutParams() != null) {
                mPlayerLayoutContainer.getLayoutParams().height = parentHeight;
            }
        }

        if (mPlayerLayout != null) {
            if (mPlayerLayout.getLayoutParams() != null) {
                mPlayerLayout.getLayoutParams().height = parentHeight;
            }
        }

        if (mCoverLayout != null && mCoverLayout.getVisibility() == View.VISIBLE) {
            mCoverLayout.getLayoutParams().width = parentWidth;
            mCoverLayout.getLayoutParams().height = parentHeight;
        }

        // While the CM player is playing, the main player container is pushed down by the larger
        // of the width and screen height, which moves it out of view behind the CM layer.
        // Otherwise the top margin is zero, which undoes the offset.
        try {
            int yDelta = 0;
            if (mCmPlayerLayout != null && mCmPlayerLayout.isPlaying()) {
                int maxLength = Math.max(parentWidth, ScreenUtil.getScreenHeight(getActivity()));
                yDelta = maxLength;
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPlayerLayout.getLayoutParams();
            layoutParams.width = parentWidth;
            layoutParams.height = parentHeight;
            layoutParams.setMargins(0, 0, 0, 0);
            mPlayerLayout.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams playerSize = (FrameLayout.LayoutParams) mPlayerLayoutContainer.getLayoutParams();
            playerSize.width = parentWidth;
            playerSize.height = parentHeight;

            playerSize.setMargins(0, yDelta, 0, 0);

            playerSize.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            mPlayerLayoutContainer.setLayoutParams(playerSize);
            mPlayerLayout.requestLayout();
            mPlayerLayoutContainer.requestLayout();

        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }

        // The CM player is always reset to a centred mini view at the same size as the main
        // player.
        try {
            if (mCmPlayerContainer != null && mCmPlayerLayout != null) {
                PlayerData playerData = mCmPlayerLayout.getPlayerData();
                playerData.setScreenMode(PlayerData.ScreenMode.MINIVIEW);
                playerData.setPosition(PlayerData.Position.CENTER);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCmPlayerLayout.getLayoutParams();
                layoutParams.width = parentWidth;
                layoutParams.height = parentHeight;
                layoutParams.setMargins(0, 0, 0, 0);
                mCmPlayerLayout.setLayoutParams(layoutParams);

                FrameLayout.LayoutParams playerSize = (FrameLayout.LayoutParams) mCmPlayerContainer.getLayoutParams();
                playerSize.width = parentWidth;
                playerSize.height = parentHeight;
                playerSize.setMargins(0, 0, 0, 0);

                playerSize.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                mCmPlayerContainer.setLayoutParams(playerSize);
                mCmPlayerLayout.requestLayout();
                mCmPlayerContainer.requestLayout();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The frame and this view take the computed height, so the surrounding layout follows the
        // player size.
        mPlayerFrame.getLayoutParams().height = parentHeight;
        if (getLayoutParams() != null) {
            getLayoutParams().height = parentHeight;
        }

        updateCastMiniController();
    }

    /**
     * 인포 레이아웃을 숨긴다.
     */
    private void hideMiniControllerBar() {
        if (infoLayout != null) {
            infoLayout.setVisibility(View.GONE);
        }
    }

    private int screenMode = 1;
    private boolean autoResume = true;

    private CastV3Manager mCastV3Manager = null;

    /**
     * Lets the window draw past the screen limits and turns off the translucent status bar. The
     * player data records the status bar as hidden even when no activity is attached.
     */
    private void enterFullScreen() {
        if (fadeAnimation == null) {
            loadAnimations();
        }

        Activity activity = getActivity();

        if (activity != null) {
            int flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            activity.getWindow().addFlags(flags);

            int flags2 = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            activity.getWindow().clearFlags(flags2);
        }

        playerLayout.getPlayerData().setStatusBarVisible(false);

    }

    /**
     * Returns silently when there is no cast manager, session or media client. Otherwise it hides
     * loading, refreshes the cast controls and then requests the stream for url.
     */
    private void updateCurrentInfoCastV3(String url) {

        Logger.debug(">>> updateCurrentInfoCastV3()");

        if (mCastV3Manager == null) {
            Logger.warn("-- mCastV3Manager is null");
            return;
        }

        CastSession cs = null;
        if (mCastV3Manager != null) {
            cs = mCastV3Manager.getSession();
        }

        if (cs == null) {
            return;
        }

        Logger.debug("<<<<<< CNPlayerActivity.updateCurrentInfoCastV3 Cast Session is Not null. ");

        RemoteMediaClient mediaClient = cs.r();
        if (mediaClient == null) {
            return;
        } else {
            Logger.debug("<<<<<< CNPlayerActivity.updateCurrentInfoCastV3 mediaClient is Not null. ");
        }

        playerLayout.setLoadingVisibility(View.GONE);

        updateCastControls();

        requestCastStream(mediaClient.j(), url);

    }

    private void loadAnimations() {
        fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_in_up_2_down);

        AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_in_down_2_up);
    }

    /**
     * While casting, only the full-play flag and coach mark are handled, and the toolbar update is
     * skipped. Otherwise tablets and orientation 1 get mini play, and everything else gets full
     * play.
     */
    private void updateContentInfoUi() {
        Logger.debug(">> updateContentInfoUi()");

        if (castEnabled == true) {
            isFullPlayInitialized = false;
            if (5 == contentType
                    || 3 == contentType
                    || 1 == contentType) {
                showMiniPlayerCoachMark();
            }

            return;
        }

        if (1 == getOrientation() || ScreenUtil.isTablet(CNApplication.getAppContext())) {
            // mini mode
            isFullPlayInitialized = false;
            switchToMiniPlay();

            if (5 == contentType
                    || 3 == contentType
                    || 1 == contentType) {
                showMiniPlayerCoachMark();
            }
        } else {
            switchToFullPlay();
            initFullPlayMode();
        }

        updateToolbarUi();
    }

    /**
     * Needs both contentInfo and playerListener. The full-player coach mark shows only while
     * isFullPlayInitialized is false, and that flag is cleared again by mini play or casting.
     */
    private void initFullPlayMode() {

        if (contentInfo == null) {
            return;
        }

        if (playerListener == null) {
            return;
        }

        Logger.debug(">> initFullPlayMode()");

        if (isFullPlayInitialized == false) {
            showFullPlayerCoachMark();
        }

        isFullPlayInitialized = true;
    }

    private void refreshScreenMode() {
        // screenMode 1 is passed as false; every other value is passed as true.
        updateScreenMode(screenMode != 1);
    }

    private void initPlayListAdPlayer() {
        Logger.debug(">> initPlayListAdPlayer()");

        PlaybackHolder streamingManager = this.streamingManager;
        if (streamingManager == null) {
            return;
        }

        streamingManager.setAdIntervalListener(adIntervalListener);
    }

    final void updateAdMargin() {
        PlayerToolbarController toolbarController;

        // The ad layout's toolbar is preferred whenever an ad layout exists, so ad notices sit
        // above the ad player's bottom bar.
        if (miniPlayerLayout != null) {
            toolbarController = miniPlayerLayout.getToolbarController();
        } else if (playerLayout != null) {
            toolbarController = playerLayout.getToolbarController();
        } else {
            toolbarController = null;
        }

        int h = 0;
        if (toolbarController != null) {
            PlayerToolbarBottom toolbarBottom = toolbarController.getToolbarBottom();
            if (toolbarBottom != null) {
                h = toolbarBottom.getToolbarHeight(getContext());
            }
        }

        // When no toolbar height is known (h is 0), the existing margins are left unchanged. For
        // example, a 48 px toolbar in full view at density 2 gets 8 dp = 16 px added, so the
        // bottom margin becomes 64 px. In mini view it gets 4 dp = 8 px, so the margin becomes 56
        // px.
        if (h > 0) {
            int margin = (int) (isFullView() ? TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8, CNApplication.getDisplayMetrics()) : TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4, CNApplication.getDisplayMetrics()));
            h += margin;

            if (adNotiText != null) {
                Object params = adNotiText.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).bottomMargin = h;
                }
            }

            if (coverView != null) {
                Object params = coverView.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).bottomMargin = h;
                }
            }
        }
    }

    /**
     * Tears down the current session: playback, the three timers, the skip button and the cover.
     * It also sets adsDisabled back to false.
     */
    private void resetPlayer() {
        // With an ad layout present and orientation 6, the ad layout's screen ratio is copied onto
        // the main layout's data and the video is resized to match.
        if (miniPlayerLayout != null && getOrientation() == 6) {
            TvingPlayerData srcPlayerData = playerLayout.getPlayerData();
            TvingPlayerData dstPlayerData = miniPlayerLayout.getPlayerData();
            srcPlayerData.setScreenRatio(dstPlayerData.getScreenRatio());
            playerLayout.setPlayerData(srcPlayerData);
            playerLayout.refreshVideoSize();
        }

        if (streamingManager != null) {
            streamingManager.clearPlayback(true);
        }

        if (cmTimer != null) {
            cmTimer.cancel();
            cmTimer.purge();
            cmTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
        }

        if (adTimer != null) {
            adTimer.purge();
            adTimer.cancel();
            adTimer = null;
        }

        updateAdSkipButton(false, false);

        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }

        adsDisabled = false;
    }

    private void startCommercialBreak(boolean fromStart) {
        try {

            // Commercial breaks run only for contentType 7. Any other type cancels the commercial
            // timer and clears adsDisabled instead.
            if (contentType != 7) {

                if (cmTimer != null) {
                    cmTimer.cancel();
                    cmTimer.purge();
                }
                cmTimer = null;

                adsDisabled = false;

                return;
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        if (adPlayerManager == null) {
            try {
                initPlayListPlayer();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        // 2: playing, 4: buffering
        int status = getCromeCasePlayerStatus();
        if (status != 2 && status != 4) {
            Logger.debug("<<<<<< CHROME CAST is Not Playing. Skip Commertial break.");
        }


        // The cast manager is handed to the ad player before the ad is requested.
        adPlayerManager.setCastManager(mCastV3Manager);

        // fromStart selects the "PRE" position; otherwise the request uses "MID".
        String coord = fromStart ? "PRE" : "MID";
        adPlayerManager.setAdIntervalListener(adIntervalListener);
        adPlayerManager.requestAd(streamingManager.getPlayInfo().getMezzoKey(), coord);

        // Listeners are told the ad is visible right after the request is issued, not when it
        // starts playing.
        if (touchListener != null) {
            touchListener.onAdStatusChanged(true);
        }
    }

    /**
     * Builds the player layout used for mid-roll ads.
     */
    final void initPlayListPlayer() throws Exception {

        Logger.debug(">> initPlayListPlayer()");

        // The container is inflated once and reused across calls.
        if (adPlayerContainer == null) {
            adPlayerContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_ad_player, null);
        }

        TvingPlayerData playerData = new TvingPlayerData();
        playerData.setAdRollType(TvingPlayerData.AdRollType.MID_ROLL);
        playerData.setContentType(contentType);
        playerData.setPlayerCallback(this);
        playerData.setMusicToolbarEnabled(hasMusicToolbar());
        playerData.setAspectRatioOriginal(getAspectRatioOriginal());

        // Full view is used only on non-tablets with an orientation other than 1, which matches
        // the choice made in updateContentInfoUi.
        if (1 != getOrientation() && ScreenUtil.isTablet(CNApplication.getAppContext()) == false) {
            playerData.setViewMode(TvingPlayerData.ViewMode.FULLVIEW);
        } else {
            playerData.setViewMode(TvingPlayerData.ViewMode.MINIVIEW);
        }
        String strPhoneDate = PrefUtil.getString("PHONE_DATE");           //폰 설정 시간
        String strServerDate = PrefUtil.getString("SERVER_DATE");         //서버 시간
        Logger.debug("++ strPhoneDate : " + strPhoneDate);
        Logger.debug("++ strServerDate : " + strServerDate);

        // The difference between the stored phone date and server date is passed to the ad player
        // data as is.
        long lTimeDiff = DeviceUtil.getTimeDiff(strPhoneDate, strServerDate, 102);
        Logger.debug("++ lTimeDiff : " + lTimeDiff);

        playerData.setTimeDiff(lTimeDiff);

        playerData.setAdPlayer(true);
        playerData.setAdContent(true);
        playerData.setAdControlEnabled(true);
        playerData.setLoggedIn(LoginManager.isLoggedIn());

        // Any earlier ad layout is released before a new one is built, so only one exists at a
        // time.
        if (miniPlayerLayout != null) {
            miniPlayerLayout.release();
            miniPlayerLayout = null;
        }

        miniPlayerLayout = new TvingPlayerLayout(getContext());
        miniPlayerLayout.setOnPlayerButtonClickListener(clickListener);
        miniPlayerLayout.setOnVideoViewGesturesListener(swipeListener);
        miniPlayerLayout.setOnToolbarVisibilityChangeListener(toolbarVisibilityListener);
        miniPlayerLayout.initialize(playerData);
        miniPlayerLayout.getToolbarController().setMidToolBarLocked(true);
        miniPlayerLayout.getToolbarController().setPlayButtonVisibility(View.GONE);
        miniPlayerLayout.getToolbarController().setOnPlayerToolbarControllerEventListener(this);
        miniPlayerLayout.setOnPlayerLayoutEventListener(this);
        miniPlayerLayout.setOnPlayerLayoutNetworkAvailableListener(this);

        // -1, -1 is MATCH_PARENT for width and height, so the ad layout fills its container.
        adPlayerContainer.addView(miniPlayerLayout, -1, -1);

        // A new PlaybackHolder is created on every call and bound to the new layout.
        adPlayerManager = new PlaybackHolder(miniPlayerLayout);
        adPlayerManager.setStreamingListener(adStreamingListener);
        adPlayerManager.setAutoPlay(autoPlayEnabled);
    }

    /**
     * The layout parameter shadows the field, so either the main or the ad layout can be switched.
     * A null layout is a no-op.
     */
    private void applyModalPlayMode(boolean enabled, TvingPlayerLayout playerLayout) {
        if (playerLayout != null) {
            if (enabled) {
                playerLayout.setFreezeTouchEvent(true);
                playerLayout.setVideoGestureEnabled(false);
                playerLayout.setToolbarEnabled(false);
                playerLayout.hideControls();
                playerLayout.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);
                if (hasMusicToolbar()) {
                    playerLayout.setAudioTextVisibility(View.GONE);
                }
            } else {
                playerLayout.setFreezeTouchEvent(false);
                playerLayout.setVideoGestureEnabled(true);
                playerLayout.setToolbarEnabled(true);
                playerLayout.showControls();
                playerLayout.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                if (hasMusicToolbar()) {
                    playerLayout.setAudioTextVisibility(View.VISIBLE);
                    PlayerToolbarController toolbarController = playerLayout.getToolbarController();
                    if (toolbarController != null) {
                        toolbarController.setToolbarVisible(true);
                    }
                }
            }

            playerLayout.setModalPlayMode(enabled);
            // The loading progress is made visible both when entering and when leaving modal mode.
            playerLayout.setLoadingProgressVisibility(View.VISIBLE);
        }
    }

    private void setOriginalAspectRatio() {
        playerLayout.getPlayerData().setAspectRatioOriginal(true);
        playerLayout.refreshVideoSize();

        // Only true is ever stored here, so the choice persists beyond this view.
        PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);

        sendTrackingLog(true, "/more/screenrate/original");
    }

    /**
     * Runs only once, while musicToolbar is null. Repeat calls do nothing.
     */
    private void initMusicToolbar() {
        if (musicToolbar == null) {
            // super.getClass() still returns the runtime class, so a subclass registers and
            // activates under its own name.
            PlayerStateManager.getInstance().register(super.getClass().getName(), this);

            musicToolbar = new MusicPlayerControlToolbar(getContext());
            musicToolbar.setActive(super.getClass().getName(), true);

            if (playerLayout != null) {
                TvingPlayerData playerData = playerLayout.getPlayerData();
                if (playerData != null) {
                    playerData.setMusicToolbarEnabled(true);
                }
            }

            // After the music toolbar is created, autoResume stays false.
            autoResume = false;
        }
    }

    /**
     * The checks run in order: login, then radio mode, then paid time shift. Only when all three
     * pass does time shift start, followed by a toast, a listener notice and a tracking log.
     */
    private void startTimeShift() {
        if (!LoginManager.isLoggedIn()) {
            String closeString = "\uB2EB\uAE30";
            showLoginDialogWithMessage(R.string.dialog_description_need_login_for_time_shift, closeString);

            return;
        }

        if (playerLayout.isRadioMode()) {
            showRadioTimeshiftDialog();

            return;
        }

        if (hasPaidTimeShift() == false) {
            showNdvrPurchaseDialog();
        } else {
            playerLayout.startTimeShiftMode();

            final Context context = getContext();
            Toast toast = Toast.makeText(context, "\uD0C0\uC784\uBA38\uC2E0 \uBAA8\uB4DC\uB85C \uC9C4\uC785\uD569\uB2C8\uB2E4.", Toast.LENGTH_SHORT);
            // The toast sits at the bottom edge in orientation 1 and 60 dp higher otherwise.
            if (getOrientation() == 1) {
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) ViewUtils.dpToPx(context, 0));
            } else {
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) ViewUtils.dpToPx(context, 60));
            }

            toast.show();

            PlayerStateListener listener = playerStateListener;
            if (listener != null) {
                listener.onTimeShiftModeChanged(true);
            }

            sendTrackingLog(true, "timeshift/start");
        }
    }

    /**
     * Sticky immersive mode: system bars reappear briefly on an edge swipe and hide again on their
     * own.
     */
    private void setImmersiveMode(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void notifyModeChanged(int mode) {
        CastModeListener listener = castModeListener;
        if (listener != null) {
            listener.onCastModeChanged(mode);
        }
    }

    private void changePlayingContent(int contentType, String contentCode, boolean autoResume, boolean screenOn) {
        Logger.debug(">> changePlayingContent() type : " + contentType);

        if (contentCode == null) {
            showNoMetaDialog();
            return;
        }

        if (castEnabled) {
            return;
        }

        // Only the first request goes through. Once castingRequested is set, later calls return
        // here until something clears it.
        if (castingRequested) {
            return;
        }

        castingRequested = true;

        Intent intent = new Intent(getContext(), getParentActivityClass());
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", screenOn);

        handleNewIntent(intent);

        if (playerListener != null) {
            // Reports the view's current contentType and contentCode fields, not the arguments
            // passed to this method.
            playerListener.onPlayerError(this.contentType, this.contentCode);
        }
    }

    /**
     * Differs from changePlayingContent only in that it does not return early while castEnabled is
     * set. The bMagnolia flag is not read here.
     */
    private void changePlayingContentWithOptions(int contentType, String contentCode, boolean autoResume, boolean screenOn, boolean bMagnolia) {
        Logger.debug(">> changePlayingContent() type : " + contentType);

        if (contentCode == null) {
            showNoMetaDialog();
            return;
        }

        if (castingRequested) {
            return;
        }

        castingRequested = true;

        Intent intent = new Intent(getContext(), getParentActivityClass());
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", screenOn);


        handleNewIntent(intent);

        if (playerListener != null) {
            playerListener.onPlayerError(this.contentType, this.contentCode);
        }
    }

    /**
     * Does nothing when no activity is attached. Otherwise it shares the share URL as plain text
     * through a chooser.
     */
    private void shareContent() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, getShareUrl());
            activity.startActivity(Intent.createChooser(share, "\uBE44\uB3C4\uB77C \uACF5\uC720"));
        }
    }

    /**
     * Flips the talk-notification flag, mirrors it into the toolbar and persists it.
     */
    private void toggleTalkNotification() {
        TvingPlayerData playerData = playerLayout.getPlayerData();

        boolean enabled = (playerData.isTalkNotificationEnabled() == false);
        playerData.setTalkNotificationEnabled(enabled);

        if (playerLayout != null) {
            PlayerToolbarController toolbarController = playerLayout.getToolbarController();
            toolbarController.setTalkNotificationEnabled(enabled);
        }

        PrefUtil.putBoolean("PREF_TVING_TALK_NOTIFICATION_ENABLED", enabled);
    }

    private void toggleRadioMode(boolean enabled, String code) {
        Logger.debug(">> toggleRadioMode() " + enabled);

        TvingPlayerLayout layout = playerLayout;

        if (enabled == true) {
            // remember the selected audio language
            TvingPlayerData playerData = layout.getPlayerData();
            List<AudioTrack> audioList = playerData.getAudioTracks();

            // If no track is selected, audioLanguage keeps whatever value it held before.
            for (AudioTrack audio : audioList) {
                if (audio.isSelected()) {
                    audioLanguage = audio.getLanguage();

                    break;
                }
            }

            layout.startRadioMode();
        } else {
            // restore the remembered audio language
            streamingManager.setAudioLanguage(audioLanguage);
            layout.stopRadioMode();
        }

        RadioModeNotice.create(getContext(), enabled).show();
    }

    /**
     * isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices can check isFinishing
     * alone.
     */
    private boolean isActivityAlive(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return (activity.isFinishing() || activity.isDestroyed()) ? false : true;
        } else {
            return !activity.isFinishing();
        }
    }

    /**
     * force shows the notice. skip turns it into a 47 dp wide skip label (141 px at density 3),
     * while a non-skip notice wraps its content. A call without force hides it, removes its click
     * listener and clears its text.
     */
    private void updateAdSkipButton(boolean force, boolean skip) {
        if (adNotiText == null) {
            return;
        }

        if (force) {

            if (skip) {
                adNotiText.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 47, CNApplication.getDisplayMetrics());
                adNotiText.setText(R.string.ad_skip);
                adNotiText.setBackgroundResource(R.drawable.scaleup_bg_6600_radius3);
            } else {
                adNotiText.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                DeviceTypeUtil.setTextStyle(adNotiText, null);
            }

            // Margins are recomputed before the notice becomes visible so it lands above the
            // current toolbar.
            updateAdMargin();

            adNotiText.setVisibility(View.VISIBLE);
        } else {
            adNotiText.setVisibility(View.GONE);
            adNotiText.setOnClickListener(null);
            adNotiText.setText("");
        }
    }

    private void clearLayouts() {
        setFullscreenLayout();

        if (playerLayout != null) {
            playerLayout.refreshLayout();
        }
        if (miniPlayerLayout != null) {
            miniPlayerLayout.refreshLayout();
        }
    }

    public interface ProgressListener {
        void onProgress(int mode);
    }

    public interface PlayerEventListener {
        void onBackClicked();

        void onPlayStop();

        void onPlayerReady();

        void onPlayerError(int contentType, String contentCode);

        void onChannelChanged(CNChannelInfo newInfo);
    }

    public interface OnPlayerTouchListener {
        void onPlayerTouch(MotionEvent event);
    }

    public interface AdVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
    private PlayerInfoDialog m_controlsLayer;
    protected RelativeLayout m_coverLayout;
    private ImageView m_ivContentImage;
    private CNBaseContentInfo m_contentInfo;
    private PlayerDialog m_contentDialog2;
    private String m_strContentCode;
    private HttpApi m_theCNHttpAPIInfo;
    private CNJsonParser m_theCNContentInfoAPI;
    // 에피소드형 콘텐츠 자동재생을 위한 다음 회차 정보
    private CNVodInfo m_currentVodInfo;
    // 방송프로그램 정보
    private CNVodInfo m_vodInfo;
    protected TvingPlayerLayout m_streamingPlayerLayout;
    TvingPlayerLayout m_miniPlayerLayout;
    /**
     * Stays -1 until a content type is set. The numeric types are compared throughout this class.
     */
    int m_nContentType = -1;
    private int m_nAccumulatedAdTime = 0;
    private CNMezzoADBucket m_adBucket = null;
    private CastV3Manager mCastManager = null;
    private String last_message = "";
    private boolean disable_Autostart = true;

    /**
     * Only the first parsed entry is used. Type 3 needs m_vodInfo and falls back to the movie code
     * when the episode code is null. Type 1 uses only the episode code. Every other type leaves
     * the code null and returns.
     */
    private void onReceivedNextVodInfo(String aReturnData) {
        Logger.debug(">> onReceivedNextVodInfo()");
        Logger.debug(aReturnData);

        String newContentCode = null;

        ArrayList<CNVodInfo> arrVodInfo = m_theCNContentInfoAPI.parseVodList(aReturnData);

        if (arrVodInfo != null && arrVodInfo.size() > 0) {
            m_currentVodInfo = arrVodInfo.get(0);

            // 다음 회차의 콘텐츠 코드를 구한다.
            if (m_nContentType == 3 && m_vodInfo != null) {
                newContentCode = m_currentVodInfo.getEpisodeCode();
                if (newContentCode == null) {
                    newContentCode = m_currentVodInfo.getMovieCode();
                }
            } else if (m_nContentType == 1 && (m_currentVodInfo != null)) {
                newContentCode = m_currentVodInfo.getEpisodeCode();
            }

            // Returning here leaves the auto-play flag and the toolbar untouched.
            if (TextUtils.isEmpty(newContentCode)) {
                Logger.debug("-- newContentCode is null");
                return;
            }

            // The flag and the next code are set before the next toolbar is shown and refreshed.
            m_streamingPlayerLayout.getPlayerData().setNextAutoPlay(true);
            m_streamingPlayerLayout.getPlayerData().setNextContentCode(newContentCode);

            // 다음 콘텐츠 설명 표시
            if (m_streamingPlayerLayout.getToolbarController() != null) {
                if (m_streamingPlayerLayout.getToolbarController().getToolbarBottomNext() != null) {
                    m_streamingPlayerLayout.getToolbarController().getToolbarBottomNext().setNextContentDescription(m_currentVodInfo.getEpisodeName());
                }
            }

            m_streamingPlayerLayout.showNextToolbar();
            m_streamingPlayerLayout.updateToolbar();

            if (m_ivContentImage != null) {
                Logger.debug("-- setup the next content image!");
                ImageLoader.loadImage(getContext(), m_currentVodInfo.getImageUrl(), "360", m_ivContentImage, R.drawable.empty_thumnail);
            }
        }
    }

    /**
     * Blocks further playback before the error popup is shown.
     */
    private void showErrorDialog(String aErroroMessage) {
        allowPlay = false;
        showErrorPopup(-54851, aErroroMessage);
    }

    /**
     * Null or non-movie content always gives "buy_vod". A movie gets the premium list only when
     * the package id matches and premium is enabled.
     */
    private String getBillingPageType() {
        String pageType = "buy_vod";
        if (m_contentInfo != null && m_contentInfo instanceof CNMovieInfo) {
            if (m_contentInfo.getBillingPackageIDs() != null && m_contentInfo.getBillingPackageIDs().contains("1513561")
                    && BillingState.premiumEnabled) {
                pageType = "premium_vodList";
            } else {
                pageType = "buy_vodList";
            }
        }
        return pageType;
    }

    /**
     * Returns -1 when there is no session, no remote client, or any exception, including an unset
     * mCastManager.
     */
    private int getCromeCasePlayerStatus() {
        int nPlayerState = -1;
        try {
            CastSession session = mCastManager.getCastSession();
            RemoteMediaClient remoteMedia = null;
            if (session != null) {
                remoteMedia = session.r();
            }
            if (remoteMedia != null) {
                nPlayerState = remoteMedia.n();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return nPlayerState;
    }

    /**
     * VOD content uses the 360 or 122 cover and falls back to its image URL. Channel content needs
     * program info and falls back to the poster, then the image URL. Any other content gives null.
     */
    private String getDefaultCoverView() {
        int nWidth = CNApplication.getDisplayMetrics().widthPixels;
        // The pixel width is converted as if it were dp, so the result is widthPixels times
        // density. For example, 720 px at density 2.0 gives 1440, which is above 360, so the 360
        // cover is chosen.
        int nViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nWidth, CNApplication.getDisplayMetrics());

        // 에피소드 형 콘텐츠
        String imgUrl = null;
        if (m_contentInfo instanceof CNVodInfo) {
            if (nViewWidth > 360) {
                imgUrl = ((CNVodInfo) m_contentInfo).getEpisodeImgUrlCover(360, true);
            } else {
                imgUrl = ((CNVodInfo) m_contentInfo).getEpisodeImgUrlCover(122, true);
            }
            if (imgUrl == null || TextUtils.isEmpty(imgUrl)) {
                imgUrl = m_contentInfo.getImageUrl();
            }
        }
        // 채널 콘텐츠
        else if (m_contentInfo instanceof CNChannelInfo) {
            if (((CNChannelInfo) m_contentInfo).getProgramInfo() != null) {
                if (nViewWidth > 360) {
                    imgUrl = ((CNChannelInfo) m_contentInfo).getProgramInfo().getEpisodeImgUrlCover(360);
                } else {
                    imgUrl = ((CNChannelInfo) m_contentInfo).getProgramInfo().getEpisodeImgUrlCover(122);
                }
            }
            if (TextUtils.isEmpty(imgUrl) && ((CNChannelInfo) m_contentInfo).getProgramInfo() != null) {
                imgUrl = ((CNChannelInfo) m_contentInfo).getProgramInfo().getHPosterImgUrl(nViewWidth, true);
                if (TextUtils.isEmpty(imgUrl))
                    imgUrl = ((CNChannelInfo) m_contentInfo).getProgramInfo().getImageUrl();
            }
        }
        return imgUrl;
    }

    /**
     * Returns null without player data or a play type. Live and time-shift are capped at SD_360.
     */
    private VideoQuality getHighQuality() {
        PlayerData playerData = m_streamingPlayerLayout.getPlayerData();
        if (playerData != null && playerData.getPlayType() != null) {
            switch (playerData.getPlayType()) {
                case LIVE:
                case TIME_SHIFT:
                    return VideoQuality.SD_360;
                default:
                    return m_nContentType == 2 ? VideoQuality.SD_540 : VideoQuality.SD_480;
            }
        } else {
            return null;
        }
    }

    /**
     * Unlike getHighQuality, this does not depend on the play type.
     */
    private VideoQuality getLowQuality() {
        return m_nContentType == 2 ? VideoQuality.SD_480 : VideoQuality.MD_270;
    }

    /**
     * Falls back to this view's own class when there is no activity.
     */
    private Class<?> getParentActivityClass() {
        final Activity parent = getActivity();
        if (parent != null)
            return parent.getClass();
        else
            return CNPlayerView.this.getClass();
    }

    /**
     * An empty content code returns the base URL. Types not listed below also keep the base URL.
     */
    private String getShareUrl() {
        Logger.debug("m_strContentCode = " + m_strContentCode);
        Logger.debug("m_nContentType = " + m_nContentType);
        String strUrl = "http://www.video-service.example/";
        if (TextUtils.isEmpty(m_strContentCode))
            return strUrl;

        // Server types not listed here get the same host as the dev group.
        if (m_strContentCode.equals("C08021")) {
            if (CNApplication.getAppId().equals("tving")
                    || CNApplication.getAppId().equals("tstore")
                    || CNApplication.getAppId().equals("sapps")) {
                strUrl = "http://m.video-service.example/";
            } else if (CNApplication.getAppId().equals("dev")
                    || CNApplication.getAppId().equals("tstore_dev")
                    || CNApplication.getAppId().equals("sapps_dev")) {
                strUrl = "http://mqc.video-service.example/";
            } else if (CNApplication.getAppId().equals("stage")
                    || CNApplication.getAppId().equals("tstore_stage")
                    || CNApplication.getAppId().equals("sapps_stage")) {
                strUrl = "http://mstage.video-service.example/";
            } else {
                strUrl = "http://mqc.video-service.example/";
            }
            strUrl += "live/5842";
        } else {
            switch (m_nContentType) {
                case 0, 7, 8 -> {
                    strUrl = "http://www.video-service.example/live/player/" + m_strContentCode;
                    // Types 0, 7 and 8 also report the URL each time this method runs.
                    m_theCNHttpAPIInfo.sendShareUrl(0, strUrl);
                }
                case 1, 3, 5 -> {
                    strUrl = "http://www.video-service.example/vod/player/" + m_strContentCode;
                }
                case 2 -> {
                    strUrl = "http://www.video-service.example/movie/player/" + m_strContentCode;
                }
            }
        }

        Logger.debug("ShareUrl = " + strUrl);
        return strUrl;
    }

    /**
     * Only the exact string "PREVIEW" triggers this. A pending cover URL is preferred over the
     * default image.
     */
    private void handlePreviewState(String streamingUrl) {
        if (!TextUtils.isEmpty(streamingUrl) && "PREVIEW".equals(streamingUrl)) {
            if (!TextUtils.isEmpty(pendingUrl)) {
                loadCoverImage(pendingUrl, false);
            } else {
                showCoverImage(R.drawable.img_no_movie_default, false);
            }
        }
    }

    /**
     * True only when rotation is 0 or 180 while the configuration is landscape. A rotation of 90
     * or 270 always gives false.
     */
    private boolean isLandscapeRotation() {
        WindowManager display = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = display.getDefaultDisplay().getRotation();
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_0)
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                return true;

        return false;
    }

    /**
     * The argument is handed to parseClipList as raw data, and the first clip is played as type 3.
     */
    private void handleRelatedClipList(String aVodCode) {
        Logger.debug(">> onReceiveRelatedClipList()");
        if (aVodCode != null) {
            ArrayList<CNClipInfo> arrClipInfo = m_theCNContentInfoAPI.parseClipList(aVodCode);

            if (arrClipInfo != null && arrClipInfo.size() > 0) {
                Logger.debug("-- play next related clip!!!");

                playContent(3, arrClipInfo.get(0).getClipCode(), null);
            }
        }
    }

    /**
     * Same as showErrorDialog but with code -1.
     */
    private void showGenericError(String aErrorMessage) {
        allowPlay = false;
        showErrorPopup(-1, aErrorMessage);
    }

    /**
     * Google Play Service 사용 가능 여부를 확인한다. 사용할 수 없으면 캐스트 기능을 끈다.
     */
    private void checkGooglePlayService() {
        Logger.debug(">> checkGooglePlayServiceAvailable()");

        // Cast stays as it was only when the status is SUCCESS and m(available) is false. An
        // Exception is printed and falls through to disable cast. Any other Throwable disables
        // cast and is rethrown.
        try {
            try {
                int available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
                if (available == ConnectionResult.SUCCESS && !GoogleApiAvailability.getInstance().m(available)) {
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

    /**
     * A null m_miniPlayerLayout means no ad is pending, so the main stream starts. Otherwise the
     * ad is left alone if it is already playing, resumed if it is prepared, or restarted from the
     * bucket.
     */
    private void onStartPlayback() {
        try {
            if (m_miniPlayerLayout == null) {
                Logger.debug("<<<<<< CNPlayerActivity.onStart Contnet Started.");
                m_streamingPlayerLayout.start(checkPlayerChanged());
            } else { // 프리롤 광고
                Logger.debug("<<<<<< CNPlayerActivity.onStart CM Started.");
                if (m_miniPlayerLayout.isPlaying()) {
                    return;
                }
                if (m_miniPlayerLayout.isPrepared()) {
                    m_miniPlayerLayout.resume();
                } else {
                    // 미들롤 이어재생
                    if (m_adBucket == null)
                        return;

                    // The resume position is used once and then reset to -1, so the next start
                    // plays the ad from the beginning. A value of 0 also plays from the start. The
                    // field is static, so every instance shares it.
                    if (accumulatedAdTime > 0) {
                        adPlayerManager.playAdAt(m_adBucket, accumulatedAdTime);
                        accumulatedAdTime = -1;
                    } else {
                        adPlayerManager.playAd(m_adBucket);
                    }
                }
            }
        } catch (Exception e) {
            // If starting fails, playback falls back to the content player and resumes the main
            // stream.
            e.printStackTrace();
            changeContentPlayer2(false);
            m_streamingPlayerLayout.resume();
        }
    }

    /**
     * True at the first ticket whose ISIOS is "y" in any case and whose STATUS is 1. Null or empty
     * lists and exceptions give false.
     */
    private boolean hasIosTicket(ArrayList<MyTicketListVo> aTicketList) {
        try {
            if (aTicketList != null && aTicketList.size() > 0) {
                for (int i = 0; i < aTicketList.size(); i++) {
                    if (!TextUtils.isEmpty(aTicketList.get(i).ISIOS) && aTicketList.get(i).ISIOS.equalsIgnoreCase("y")) {
                        if (aTicketList.get(i).STATUS == 1) {
                            return true;
                        }
                    }
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * False without player data, for ad, preview or quick play types, or when the content is
     * missing or not VOD.
     */
    private boolean isVodPlaying() {
        if (playerLayout != null && playerLayout.getPlayerData() != null) {
            if (playerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.AD
                    || playerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.PREVIEW_VOD
                    || playerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.QUICK_VOD
                    || this.contentInfo == null
                    || !(this.contentInfo instanceof CNVodInfo))
                return false;
            else
                return true;
        }
        return false;
    }

    /**
     * 광고 플레이어 초기화
     * @param strStreamUrl 광고 재생 주소
     */
    private void initAdPlayer(String strStreamUrl, String m_strAdPlayCookieString) {
        if (getContext() instanceof AppCompatActivity) {
            if (m_streamingPlayerLayout != null) {
                m_streamingPlayerLayout.pause();
            }
            if (isAdPlayerShowing()) {
                adPlayer.close();
            }

            adPlayer = AdPlayerFragment.show(((AppCompatActivity) getContext()).c0(), strStreamUrl, m_strAdPlayCookieString, this);
            // The volume is set to zero after the ad fragment is shown.
            setPlayerVolume(0f);
        }
    }

    /**
     * Age 14 gets the under-14 text. Every other value gets the purchase text.
     */
    private void showUnderAgeDialog(int age) {
        allowPlay = false;
        int descRes;
        if (age == 14) {
            descRes = R.string.dialog_description_udner_14age;
        } else {
            descRes = R.string.dialog_description_udner_19age_for_purchase;
        }
        String strMsg = getResources().getString(descRes);
        String strNegativeBtn = "확인";
        String strPositiveBtn = "";
        showMessageDialog(getContext(), 16, 0, strMsg, strNegativeBtn, strPositiveBtn);
    }

    /**
     * When the caller says the stream was already opened in roaming and it has not started, this
     * returns true at once and skips the network checks.
     */
    private boolean checkNetworkAllowed(boolean isAlreadyOpenedInRoaming) {
        if (isAlreadyOpenedInRoaming) {
            if (streamingManager == null || !streamingManager.isStarted())
                return true;
        }
        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean isWifiActivated = NetworkUtil.isWifiConnected(getContext());
        //
        Logger.debug(">> checkWatchingAllowedInThisNetworkEnvironment()");
        Logger.debug("-- isAllowed? " + isAllowed);
        Logger.debug("-- isWifiActivated? " + isWifiActivated);
        //
        if (!isAllowed) {
            if (!isWifiActivated) {
                // 방송 강제 종료를 한다.
                if (m_streamingPlayerLayout != null && m_streamingPlayerLayout.isPrepared()) {
                    m_streamingPlayerLayout.stop();
                }
                showMobileNetworkBlock();
            }
        } else {
            if (isWifiActivated == false) {
                // 모바일 네트워크에서 시청중임을 공지한다.
                if (PrefUtil.getBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)) {
                    // The flag is cleared before the toast is shown, so the mobile-network notice
                    // appears only once.
                    PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", false);

                    Toast.makeText(getContext(), R.string.mobile_network_notice, Toast.LENGTH_LONG).show();
                }
            }
        }
        // Watching is allowed if the LTE preference is on or Wi-Fi is connected. A false result
        // has already stopped a prepared stream and shown the block.
        return (isAllowed || isWifiActivated);
    }

    /**
     * Needs both content info and a non-empty code. A single dialog instance is reused.
     */
    private void showPlayerDialog() {
        if (m_contentInfo == null || TextUtils.isEmpty(m_strContentCode)) {
            Logger.warn("-- m_contentInfo is empty");
            return;
        }

        if (m_controlsLayer == null) {
            m_controlsLayer = new PlayerInfoDialog(getContext());
        }

        // In music mode the content is not set on the dialog.
        if (hasMusicToolbar()) {
            m_controlsLayer.setMusicMode(true);
        } else {
            m_controlsLayer.setContent(m_contentInfo, m_strContentCode, m_nContentType);
        }

        // A showing dialog is dismissed and shown again so it reflects the new content.
        if (m_controlsLayer.isShowing())
            m_controlsLayer.dismiss();

        m_controlsLayer.show();
    }

    /**
     * Returns silently until both the button and the layout exist.
     */
    private void setRouteButtonVisibility(int aVisibility) {
        if (mediaRouteButton == null || m_streamingPlayerLayout == null) {
            return;
        }
        PlayerToolbarController toolbarController = m_streamingPlayerLayout.getToolbarController();
        if (toolbarController == null) {
            Logger.warn("-- toolbarController is null");
            return;
        }

        // Types 7 and 3, or a cast-blocked layout, always hide the button, whatever visibility was
        // requested.
        if (m_nContentType == 7 || m_nContentType == 3 || m_streamingPlayerLayout.isCastBlocked()) {
            toolbarController.setMediaRouteButtonVisibility(View.GONE);
        } else {
            toolbarController.setMediaRouteButtonVisibility(aVisibility);
        }
    }

    /**
     * Blocks further playback before the dialog is shown.
     */
    private void showIosProductDialog() {
        // 콘텐츠 플레이 처리 막음
        allowPlay = false;

        String strMsg = getContext().getString(R.string.ios_product_msg);
        String strTitle = getContext().getString(R.string.ios_product_title);
        String strPositveBtn = "확인";
        String strNegativeBtn = "";
        showTitleMessageDialog(getContext(), 77, 2, strTitle, strMsg, strPositveBtn, strNegativeBtn);
    }

    /**
     * Does nothing when no dialog exists. Updates are stopped before dismiss and release, and the
     * field is cleared last.
     */
    private void dismissPopup() {
        if (contentDialog2 != null) {
            contentDialog2.stopUpdate();
            contentDialog2.dismiss();
            contentDialog2.release();
            if (m_streamingPlayerLayout != null && m_streamingPlayerLayout.getPlayerData() != null) {
                m_streamingPlayerLayout.getPlayerData().setDialogShowing(false);
            }
            // Immersive mode is restored once the dialog is gone.
            setImmersiveMode(getActivity());
            contentDialog2 = null;
        }
    }

    /**
     * Looks for a MovieFragment in the list returned by c0().i(). Only MainActivity is checked.
     */
    private boolean hasMovieFragment() {
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();

            for (Fragment fragment : activity.c0().i()) {
                if (fragment instanceof MovieFragment) {
                    return true;
                }
            }
        }
        return false;
    }

    private void sendTrackingLog(boolean aValid, String aCategoryName) {
        sendPageTracking(aValid, aCategoryName, false);
    }

    private boolean isPlayerLayoutReady() {
        if (m_streamingPlayerLayout != null && m_streamingPlayerLayout.isReady() == true) {
            return true;
        }
        return false;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one. The toast appears after 300 ms.
     */
    private void showDelayedToast(String aMessage) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CNPlayerView.this.getContext(), aMessage, Toast.LENGTH_LONG).show();
            }
        }, 300);
    }

    /**
     * For example, portrait, type 2 and category "/info" give "/tvingplayer/miniview/movie/info".
     * The category is appended with no separator, so it must carry its own leading slash. An
     * unlisted type adds no type segment.
     */
    private void sendPageTracking(boolean aValid, String aCategoryName, boolean aPszWhatlib) {
        StringBuilder builder = new StringBuilder("/tvingplayer");

        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            //미니화면
            builder.append("/miniview");
        } else {
            //전체화면
            builder.append("/fullview");
        }

        if (m_nContentType == 0) {
            if (aPszWhatlib) {
                builder.append("/shoppingChannel");
            } else {
                builder.append("/tv");
            }
        } else if (m_nContentType == 5) {
            builder.append("/vod");
        } else if (m_nContentType == 3) {
            builder.append("/clip");
        } else if (m_nContentType == 2) {
            builder.append("/movie");
        } else if (m_nContentType == 1) {
            builder.append("/vod");
        } else if (m_nContentType == 6) {
            builder.append("/shoppingvod");
        } else if (m_nContentType == 7) {
            builder.append("/live");
        } else if (m_nContentType == 8) {
            builder.append("/live");
        }

        builder.append(!TextUtils.isEmpty(aCategoryName) ? aCategoryName : "");

        // aValid picks a page view; otherwise a screen view is sent.
        if (aValid) {
            PageTracker.trackPageView(builder.toString());
        } else {
            PageTracker.trackScreenView(builder.toString());
        }
    }

    /**
     * A cast session on type 7 shows the casting error and stops here. Exceptions in that check
     * are logged, and local playback continues.
     */
    private void restoreLocalPlayback() {
        if (AppConfig.castEnabled && mCastManager != null) {
            try {
                if (mCastManager.getCastSession() != null && m_nContentType == 7) {
                    showCastingError();
                    return;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        try {
            if (m_coverLayout != null && m_coverLayout.getVisibility() == View.VISIBLE) {
                m_coverLayout.setVisibility(View.GONE);
            }
            if (m_streamingPlayerLayout != null) {
                m_streamingPlayerLayout.setVisibility(View.VISIBLE);
                // Player data is reset before startStreaming so the restart does not reuse the
                // previous state.
                m_streamingPlayerLayout.getPlayerData().reset();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        startStreaming(m_contentInfo, last_message);
    }

    private boolean adPlaying = false;

    private boolean autoStartEnabled = true;

    private boolean castSessionActive = false;

    private static final int REQ_PAYPERVIEW = 1018;

    public void setAllowPlaybackControls(boolean allowPlaybackControls) {
        this.allowPlaybackControls = allowPlaybackControls;
    }

    public boolean isFullscreen() {
        return this.fullscreen;
    }

    /**
     * Walks up the ancestors and turns off child clipping on every ViewGroup. A view with no
     * parent changes nothing, even itself. The walk ends at the first parent that is not a View.
     */
    private void disableClipChildren(View target) {
        if (target.getParent() == null) return;
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).setClipChildren(false);
        }
        if (target.getParent() instanceof View) {
            disableClipChildren((View) target.getParent());
        }
    }

    public void setMiniPlayEnabled(boolean enabled) {
        this.autoStartEnabled = enabled;
    }

    /**
     * Does anything only while broadcastLive is set. The non-null path clears the flag at the end,
     * but the null path returns early and leaves it set.
     */
    private void updateNextSchedule(CNBroadcastInfo broadcastInfo) {

        setupCoverView();

        if (broadcastLive) {
            findViewById(net.cj.cjhv.gs.tving.R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
            // hide the play icon on the cover while the schedule is shown
            findViewById(net.cj.cjhv.gs.tving.R.id.iv_play_icon).setVisibility(View.GONE);

            // With no broadcast info, the cover falls back to the empty thumbnail and a fixed
            // message, and the schedule line is cleared.
            if (broadcastInfo == null) {
                coverImage.setImageResource(net.cj.cjhv.gs.tving.R.drawable.empty_thumnail);
                findViewById(net.cj.cjhv.gs.tving.R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
                ((TextView) findViewById(net.cj.cjhv.gs.tving.R.id.NEXT_PROGRAM_TITLE))
                        .setText("\ud3b8\uc131\uc815\ubcf4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.");
                ((TextView) findViewById(net.cj.cjhv.gs.tving.R.id.NEXT_PROGRAM_SCHEDULE)).setText("");
                return;
            } else {
                String programName = null;
                String broadcastStartTimeString = null;
                String channelName = null;
                // If any step of this lookup chain throws, both names are reset to null, which
                // suppresses the schedule text and the channel tracking below.
                try {
                    programName = broadcastInfo.getChannelInfo()
                            .getProgramInfo().getName();
                    channelName = broadcastInfo.getChannelInfo().getName();
                } catch (Exception ne) {
                    ne.printStackTrace();
                    programName = null;
                    channelName = null;
                }
                // A start time of zero or less skips formatting, so the schedule block below is
                // not filled.
                if (broadcastInfo.getBroadcastStartTime() > 0) {
                    try {
                        // start time is formatted as yyyyMMddHHmm
                        String startTime = broadcastInfo
                                .getBroadcastStartTimeString();
                        int month = Integer.parseInt(startTime
                                .substring(4, 6));
                        int day = Integer.parseInt(startTime
                                .substring(6, 8));
                        int hourOfDay = Integer.parseInt(startTime
                                .substring(8, 10));
                        int min = Integer.parseInt(startTime
                                .substring(10, 12));
                        // Hours above 12 take the first prefix and are reduced by 12, so 14 shows
                        // as 2. Hours 0 to 12 take the second prefix unchanged, so 12 shows as 12.
                        broadcastStartTimeString = month + "\uc6d4 " + day + "\uc77c "
                                + (hourOfDay > 12 ? "\uc624\ud6c4 " + (hourOfDay - 12) : "\uc624\uc804 " + hourOfDay)
                                + "\uc2dc " + min + "\ubd84\uc5d0 \uc2dc\uc791\ub429\ub2c8\ub2e4.";
                    } catch (Exception e) {
                    }
                }
                if (programName != null && broadcastStartTimeString != null) {
                    findViewById(net.cj.cjhv.gs.tving.R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(net.cj.cjhv.gs.tving.R.id.NEXT_TITLE)).setText("NEXT " + channelName);
                    ((TextView) findViewById(net.cj.cjhv.gs.tving.R.id.NEXT_PROGRAM_TITLE))
                            .setText(programName);
                    ((TextView) findViewById(net.cj.cjhv.gs.tving.R.id.NEXT_PROGRAM_SCHEDULE)).setText(broadcastStartTimeString);

                    // Channel tracking runs only when both the program name and the start time
                    // were resolved.
                    GaTracker.trackChannel(channelName);
                    getApp();
                    CNApplication.getScreenHistory().add(channelName);
                    Logger.debug("ga log : " + channelName);
                }
                coverImage = (ImageView) findViewById(net.cj.cjhv.gs.tving.R.id.iv_cover_image);
                String posterImgUrl =
                        broadcastInfo.getChannelInfo().getProgramInfo()
                                .getHPosterImgUrl();
                if (posterImgUrl == null) {
                    coverImage.setImageResource(net.cj.cjhv.gs.tving.R.drawable.empty_thumnail);
                } else {
                    ImageLoader.loadImage(posterImgUrl, coverImage, net.cj.cjhv.gs.tving.R.drawable.empty_thumnail);
                }
            }
            broadcastLive = false;
        }
    }

    /**
     * Does nothing, and posts nothing, when no player layout exists yet.
     */
    private void resetAndPost(String obj) {
        if (playerLayout == null) return;

        // Cancelled Timers cannot be rescheduled, so each field is nulled and a later caller has
        // to create a new Timer.
        if (adTrackingTimer != null) {
            adTrackingTimer.purge();
            adTrackingTimer.cancel();
            adTrackingTimer = null;
        }

        if (adTimer != null) {
            adTimer.purge();
            adTimer.cancel();
            adTimer = null;
        }

        updateAdSkipButton(false, false);

        coverView.setVisibility(View.GONE);

        if (adTrackingTimer != null) {
            adTrackingTimer.purge();
            adTrackingTimer.cancel();
            adTrackingTimer = null;
        }

        // The obj is handed on through skipHandler, after the timers are stopped and the skip
        // button and cover are hidden.
        Message skipmsg = skipHandler.obtainMessage();
        skipmsg.obj = obj;
        skipHandler.sendMessage(skipmsg);
    }

    private boolean isContentIntent(Intent pIntent) {
        String code = pIntent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE");
        if (!TextUtils.isEmpty(code)) return true;

        String action = pIntent.getAction();
        if (getAction4Revert().equals(action))
            return true;

        return false;
    }

    /**
     * If the liveness check itself throws, the method carries on as if the activity were alive.
     */
    private void showMiniPlayerCoachMark() {
        try {
            if (!isActivityAlive(getActivity())) {
                return;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        // Playback is blocked on every path past the liveness check, whether or not the count is
        // bumped.
        allowPlay = false;
        Logger.debug(">> showMiniPlayerCoachMarkIfNeed()");

        int nShowCount = PrefUtil.getInt("PREF_SHOW_COUNT_MINIPLAYER_COACH", 0);

        Logger.debug("-- nShowCount : " + nShowCount);

        // The count is written only in portrait and only while it is below 1, so the stored value
        // never goes past 1.
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT && nShowCount < 1) {
            nShowCount++;
            try {
                PrefUtil.putInt("PREF_SHOW_COUNT_MINIPLAYER_COACH", nShowCount);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * Builds the player only once; later calls with a layout already present do nothing.
     */
    private void createPlayer(boolean force) {
        Logger.debug(">> createPlayer()");
        if (playerLayout == null) {
            initPlayer();
            // Only a phone that is not in portrait starts in full play. Portrait phones and every
            // tablet start in the mini player.
            if (getOrientation() != Configuration.ORIENTATION_PORTRAIT
                    && !ScreenUtil.isTablet(CNApplication.getAppContext())) {
                changeMode2FullPlay();
            } else {
                Logger.debug("++++++ CNPlayerActivity.onCreate calling changeMode2MiniPlay");
                changeMode2MiniPlay();
            }
            // The streaming side gets the layout only after the initial mode has been set.
            streamingManager.setPlayerLayout(playerLayout);
            setupCast(true);
        }
    }

    /**
     * finishCastSetup runs on every path, including when casting is turned off.
     */
    private void setupCast(boolean isSameContent) {
        if (AppConfig.castEnabled) {
            try {
                castManager = CastV3Manager.getInstance(getContext());
                castManager.addOnCastStateListener(this);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
            // If getInstance threw, the field keeps its earlier value. When that value is null,
            // casting is turned off app-wide through AppConfig, so later calls skip this block.
            if (castManager != null) {
                castManager.setCastCallback(castViewCallback);
                setupCastUi();

                streamingManager.setCastManager(castManager);
                // The session is restored and its state checked only when the content is the same.
                if (isSameContent) {
                    castManager.restoreSession();
                    postCastStateCheck();
                }
            } else {
                AppConfig.castEnabled = false;
            }
        }
        finishCastSetup();
    }

    /**
     * If the preference is unset, mobile watching is allowed. Once it is set to false, watching is
     * allowed only on Wi-Fi.
     */
    private boolean isLteWatchAllowed() {
        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", true);
        if (isAllowed == false) isAllowed = NetworkUtil.isWifiConnected(getContext());
        return isAllowed;
    }

    private void postMessage(String msg) {
        Message message = new Message();
        message.obj = msg;
        errorHandler.sendMessage(message);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates this view, so
     * checkServerMode runs on that thread.
     */
    private Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String m = (String) msg.obj;
            checkServerMode(m);
        }
    };

    private void setRequestedOrientation(int orientation) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * Skips the request when the activity already asks for this orientation.
     */
    private void setRequestedOrientationIfDiff(int orientation) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (activity.getRequestedOrientation() != orientation) {
                activity.setRequestedOrientation(orientation);
            }
        }
    }

    private void showCastingError() {
        showAlertDialog(getContext(), 57, 1, getContext().getString(net.cj.cjhv.gs.tving.R.string.cannot_casting), "\ucde8\uc18c", "\ud655\uc778");
    }

    private void showNoMetaDialog() {
        // Playback is blocked before the dialog is shown.
        allowPlay = false;
        showAlertDialog(getContext(), 52, 0, getContext().getString(net.cj.cjhv.gs.tving.R.string.dialog_description_no_meta), "\ud655\uc778", "");
    }

    private void checkMobileNetwork() {
        // The cover is hidden before the network check, so it stays hidden even when the check
        // stops playback.
        if (coverLayout != null)
            coverLayout.setVisibility(View.GONE);

        Logger.debug("-- mobile network?? " + NetworkUtil.isMobileConnected(getContext()));
        if (checkNetworkAllowed(false) == false) return;

        restoreLocalPlayback();
    }

    private void stopMiniPlayerAd() {
        // Acts only while the mini player shows an ad. It resets the accumulated ad time and
        // leaves ad mode.
        if (miniPlayerLayout != null && miniPlayerLayout.isAdVisible()) {
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer.purge();
            }
            accumulatedAdTime = 0;
            if (adTimer != null) {
                adTimer.purge();
                adTimer.cancel();
                adTimer = null;
            }
            updateAdSkipButton(false, false);
            coverView.setVisibility(View.GONE);
            adPlaying = false;
            setAdMode(false);
        }
    }

    private void showMobileNetworkBlock() {
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showMobileNetworkBlockDialog();
        } else {
            showSettingsDialog(21,
                    getContext().getString(net.cj.cjhv.gs.tving.R.string.dialog_description_setting_block_3g));
        }
    }

    public void purchaseVod() {
        String purchasePack = "buy_vodList";
        // For content type 2 the list package is kept only when the billing IDs contain that
        // specific ID. Otherwise, and for missing info, the single-VOD package is used. Other
        // content types always use the list package.
        if (contentType == 2) {
            if (contentInfo == null || contentInfo.getBillingPackageIDs() == null || !contentInfo.getBillingPackageIDs().contains("338723"))
                purchasePack = "buy_vod";
        }

        moveToBillingActivity(true, purchasePack, REQ_PAYPERVIEW);

        sendTrackingLog(true, "/purchase");
    }

    public void shareCurrentContent() {
        sendTrackingLog(true, "/share");
        ShareTracker.trackShare(contentType, contentCode);
        showShareDialog();
    }

    /**
     * Both animations start together: the target view fades in while the other fades out.
     */
    final void crossFadeViews(boolean toFullscreen) {
        if (toFullscreen) {
            miniPlayerLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), net.cj.cjhv.gs.tving.R.anim.fade_out));
            playerContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), net.cj.cjhv.gs.tving.R.anim.fade_in));
        } else {
            playerContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), net.cj.cjhv.gs.tving.R.anim.fade_out));
            miniPlayerLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), net.cj.cjhv.gs.tving.R.anim.fade_in));
        }
    }

    //============================================================================
    // For : MEDIA ROUTER
    //============================================================================
    private void addMediaRouteButton() {
        Logger.error("<<<<<< CNPlayerActivity.addMediaRouteButton ");

        try {
            if (this.playerLayout != null && this.playerLayout.getToolbarController() != null) {
                // The wrapper is inflated without a parent and is attached through addToolbarView.
                RelativeLayout mediaRouteButtonWrapper = (RelativeLayout)
                        LayoutInflater.from(getContext()).inflate(net.cj.cjhv.gs.tving.R.layout.media_route_button_wrapper_layout, null);
                this.mediaRouteButton = (MediaRouteButton) mediaRouteButtonWrapper.findViewById(net.cj.cjhv.gs.tving.R.id.media_route_button);

                this.playerLayout.addToolbarView(mediaRouteButtonWrapper);
                this.playerLayout.requestLayout();
                // Setup of the route button is posted, so it runs on a later pass of the UI thread
                // after the layout request.
                this.playerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        CastButtonFactory.setUpMediaRouteButton(getContext(), mediaRouteButton);
                    }
                });

                Logger.error("<<<<<< CNPlayerActivity.addMediaRouteButton RouteButton created.");
            } else {
                Logger.error("<<<<<< CNPlayerActivity.addMediaRouteButton - TOOLBAR CONtroller is NULL!");
                this.mediaRouteButton = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /******************************************************************************
     * MusicClip
     ******************************************************************************/
    private void playMusicClip(MusicClipInfoVo musicClipInfo) {
        playClip(musicClipInfo, true);
    }

    private void playClip(MusicClipInfoVo musicClipInfo, boolean isMusic) {
        if (musicClipInfo != null) {
            // The flag is set only for non-music clips; a null clip info changes nothing.
            isMusicClipShowing = !isMusic;
            launchPlayerActivity(3, musicClipInfo.pick_clip_id, playMode, true, isMusic);
        }
    }

    private void showPlaybackOptionsDialog() {
        if (contentType != 0 && contentType != 7 && contentType != 8)
            new ChannelInfoDialog(getContext()).show();
        else
            new ContentInfoDialog(getContext()).show();
    }

    /**
     * Returns null when there is no layout or no player data. The quality list stays null when the
     * player reports none.
     */
    private PlayerSettingVo buildPlayerSettings() {
        if (playerLayout != null && playerLayout.getPlayerData() != null) {
            PlayerData data = playerLayout.getPlayerData();
            ArrayList<QualityData> qualities = data.getQualityList();
            PlayerSettingVo settings = new PlayerSettingVo();

            if (qualities != null) {
                settings.qualityList = new ArrayList<>();
                for (QualityData quality : qualities) {
                    settings.qualityList.add(
                            createQuality(quality, quality.getCode()));
                }
            }

            // There are always two ratio entries, and exactly one of them is selected.
            settings.ratioList = new ArrayList<>();
            settings.ratioList.add(new PlayerSettingVo.Ratio(ScreenRatio.ORIGINAL, data.isOriginalRatio()));
            settings.ratioList.add(new PlayerSettingVo.Ratio(ScreenRatio.FULL, !data.isOriginalRatio()));

            // speed options only when the player supports speed control
            if (playerLayout != null && playerLayout.isSpeedSupported()) {
                int speed = playerLayout.getPlaySpeed();
                settings.speedList = new ArrayList<>();
                for (PlaySpeed sp : PlaySpeed.values()) {
                    // An entry is selected only when its speed equals the current speed. If no
                    // value matches, no entry is selected.
                    PlayerSettingVo.Speed itemSpeed = new PlayerSettingVo.Speed(sp, speed == sp.getSpeed());
                    settings.speedList.add(itemSpeed);
                }
            }
            return settings;
        }
        return null;
    }

    /**
     * Returns null for a null source or an empty code, and the caller adds that null to the list
     * as is. Codes other than the four below leave quality unset.
     */
    private PlayerSettingVo.Quality createQuality(QualityData src, String code) {
        if (src != null && !TextUtils.isEmpty(code)) {
            PlayerSettingVo.Quality item = new PlayerSettingVo.Quality();

            item.isSelected = src.isSelected();
            item.isActivated = src.isActivated();
            item.qualityCode = code;
            if (code.equals("stream50"))
                item.quality = VideoQuality.FHD_1080;
            else if (code.equals("stream40"))
                item.quality = VideoQuality.HD_720;
            else if (code.equals("stream30"))
                item.quality = getHighQuality();
            else if (code.equals("stream25"))
                item.quality = getLowQuality();
            return item;
        }

        return null;
    }

    private void showPlayerSettings() {
        if (getActivity() == null || getActivity().isFinishing() || getContext() == null)
            return;

        PlayerSettingVo settings = buildPlayerSettings();
        if (settings == null)
            return;

        // The dialog is created once and then updated with fresh settings.
        if (dialogHelper == null) {
            dialogHelper = new PlayerSettingDialog(getContext(), settings, toolbarControlListener);
        } else {
            dialogHelper.update(settings);
        }

        // A dialog that is already showing is closed first, so it reopens with the new settings.
        dismissSettingsDialog();
        dialogHelper.show();
    }

    private boolean isSettingsDialogShowing() {
        return dialogHelper != null && dialogHelper.isShowing();
    }

    private void showSettingsDialog(int resId, String desc) {
        showConfirmDialog(getContext(), resId, 1, desc, "\ucde8\uc18c", "\uc124\uc815\ubcc0\uacbd", false, 0, true, false);
    }

    private void dismissSettingsDialog() {
        if (isSettingsDialogShowing()) {
            dialogHelper.dismiss();
        }
    }

    private boolean isPlayerStateObject(Object obj) {
        return obj instanceof ContentRequest || obj instanceof ContentRequest;
    }
    /**
     * This is true after removePlayerView and false again after addPlayerView.
     */
    boolean playerViewRemoved;
    private boolean timeshiftCanceled;
    // 요청된 화면 방향 (1: 세로, 6: 가로)
    private int screenOrientation = 1;
    /**
     * This is passed to executePendingAction when dialog 31 is confirmed with result 30.
     */
    private int pendingActionCode = -1;

    public interface PlayerModeListener {
        void onHide();

        void onVisibilityChanged(boolean visible);

        void onModeChanged(boolean enabled);
    }

    /**
     * 콜백 메시지 처리 (player view 종속적)
     */
    @Override
    public void onResult(int nWhat, Object objData) {
        // Once destroyed, every message is dropped with no state change.
        if (isDestroyed()) {
            return;
        }
        Logger.d(">>> onMessageFromView() what : " + nWhat);
        switch (nWhat) {
            case 1000:
                onBufferingChanged((Integer) objData);
                break;
            case 1008:
                // Clearing allowPlay changes how the login dialog's dismissal is handled in
                // onMsgBoxResult. Dismissing dialog 3 no longer finishes the activity, and dialog
                // 21 shows the cover instead for most content types.
                allowPlay = false;
                showLoginDialog();
                break;
            case 1016: {
                Object[] datas = (Object[]) objData;
                // This also stores broadcastLive as a side effect. datas[0] must be a Boolean and
                // datas[1] a CNBroadcastInfo. A live broadcast updates the next schedule;
                // otherwise the cover is reset.
                boolean live = broadcastLive = (Boolean) datas[0];
                CNBroadcastInfo current = (CNBroadcastInfo) datas[1];
                if (live) {
                    updateNextSchedule(current);
                    break;
                }
                resetCover();
                break;
            }
            case 1018:
                resetCover();
                break;
            case 1100:
                openLogin();
                break;
            case 1200:
                // Codes 1200, 1700 and 1800 share one pattern. Current playback is stopped with
                // any exception only logged, so the switch still happens. The three differ only in
                // the flags passed for the new content, and nothing happens unless objData passes
                // isPlayerStateObject.
                if (playerLayout != null && isPlayerStateObject(objData)) {
                    try {
                        playerLayout.stopPlayback();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                    ContentRequest request = copyViewState(objData);
                    changePlayingContent(request.code, request.label, true, false);
                }
                break;
            case 1201:
                moveToBillingActivity(false, contentType == 2 ? "buy_vod" : "buy_vodList", 1018);
                break;
            case 1202: {
                CNProductInfo info = (CNProductInfo) objData;
                moveToOfferedBilling(false, info);
                if (objData instanceof CNProductInfo) {
                    PageTracker.sendPageView("/offer/miniview/" + info.getProductId());
                }
                break;
            }
            case 1203: {
                CNProductInfo data = (CNProductInfo) objData;
                moveToOfferedBilling(true, data);
                PageTracker.sendPageView("/offer/miniview/" + data.getProductId());
                break;
            }
            case 1205:
                closeMiniPlayer();
                break;
            case 1206:
                allowPlay = false;
                showLoginDialog();
                break;
            case 1300:
                sendTrackingLog(true, (String) objData);
                break;
            case 1311:
                // The limit dialog is shown first, and then the talk notification is toggled.
                MaxPlaybackDialog.create(getContext()).show();
                toggleTalkNotification();
                break;
            case 1400:
                if (objData instanceof String) {
                    Logger.e("----> MSG_PURCHASE_PRODUCT : " + objData);
                    moveToBillingActivity(true, (String) objData, 1018);
                    sendTrackingLog(true, "/purchase");
                }
                break;
            case 1600:
                // With no payload, the current contentInfo is requested again. Otherwise the
                // payload must be a CNVodInfo, and it is requested only if it is not
                // adult-restricted.
                if (objData == null) {
                    streamingManager.requestContent(contentInfo);
                } else {
                    CNVodInfo vodInfo = (CNVodInfo) objData;
                    if (!isAdultRestricted(vodInfo)) {
                        streamingManager.requestContent(vodInfo);
                    }
                }
                break;
            case 1700:
                if (playerLayout != null && isPlayerStateObject(objData)) {
                    try {
                        playerLayout.stopPlayback();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                    ContentRequest request = copyViewState(objData);
                    changePlayingContentWithOptions(request.code, request.label, false, true, true);
                }
                break;
            case 1800:
                if (playerLayout != null && isPlayerStateObject(objData)) {
                    try {
                        playerLayout.stopPlayback();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                    ContentRequest request = copyViewState(objData);
                    changePlayingContent(request.code, request.label, true, true);
                }
                break;
            case 2000:
                restartPlayback();
                break;
            case 2200:
                replayContent();
                break;
            case 2300: {
                PlaybackListener listener = playerListener;
                if (listener != null) {
                    listener.onBackClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 플레이어 뷰를 한 번만 정리한다.
     *
     * @return 이번 호출에서 정리했으면 true
     */
    public boolean releasePlayerView() {
        // The released flag makes this run once. Only the first call resets both layouts, hides
        // the bottom views and releases the music-mode state manager, and only that call returns
        // true.
        if (!released) {
            released = true;
            resetPlayerLayout(playerLayout);
            resetPlayerLayout(miniPlayerLayout);
            if (bottomButtonsLayout != null) {
                bottomButtonsLayout.setVisibility(View.GONE);
            }
            if (bottomBannerView != null) {
                bottomBannerView.setVisibility(View.GONE);
            }
            if (isMusicMode()) {
                PlayerStateManager.getInstance().release();
            }
            exitFullScreenUi();
            return true;
        }
        return false;
    }

    public void resetToolbar() {
        if (playerLayout != null) {
            PlayerToolbarController toolbarController = playerLayout.getToolbarController();
            if (toolbarController != null) {
                toolbarController.reset();
            }
        }
    }

    public boolean isFullView() {
        return getUiType() == PlayerData.UiType.FULLVIEW;
    }

    public void resumeCast() {
        if (castManager != null) {
            castManager.onResume();
        }
    }

    public void showNetworkDisconnectedDialog() {
        // Play is blocked before the dialog opens. Dialog id 800 is handled in onMsgBoxResult:
        // result 0 opens settings, and the activity finishes either way.
        allowPlay = false;
        showMsgBox(getContext(), 800, 1, getContext().getString(net.cj.cjhv.gs.tving.R.string.dialog_network_disconnected2),
                "확인", "설정으로 이동");
    }

    public void resetToolbarLayout() {
        if (playerLayout != null) {
            PlayerToolbarController toolbarController = playerLayout.getToolbarController();
            if (toolbarController != null) {
                toolbarController.resetLayout();
            }
        }
    }

    @Override
    public void onPlayerLayoutReady() {
        // The posted work runs after the current layout pass. It makes the player fully opaque and
        // then refreshes the toolbar.
        FrameLayout layout = playerLayout;
        if (layout != null) {
            layout.post(new Runnable() {
                @Override
                public void run() {
                    CNPlayerView.this.setPlayerAlpha(255.0F);
                    CNPlayerView.this.refreshToolbar();
                }
            });
        }
    }

    @Override
    public boolean isSmrClip() {
        // A clip counts as SMR only when contentType is 3, the content is a CNPickClipInfo, and
        // its clip type equals "SMR", ignoring case.
        if (contentType == 3) {
            CNBaseContentInfo info = contentInfo;
            if (info instanceof CNPickClipInfo) {
                return "SMR".equalsIgnoreCase(((CNPickClipInfo) info).getClip_type());
            }
        }
        return false;
    }

    public void setPlayerLocked(boolean locked) {
        if (playerLayout != null) {
            playerLayout.setLocked(locked);
        }
    }

    @Override
    public void addPlayerView(TvingPlayerLayout layout) {
        Logger.d(">> addPlayerView()");
        // This attaches the playerLayout field, not the layout argument, and fills the container
        // in both directions (-1, -1).
        try {
            if (playerContainer != null) {
                playerContainer.addView(playerLayout, new FrameLayout.LayoutParams(-1, -1));
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
            // 이미 다른 부모에 붙어 있는 경우 떼어낸 뒤 다시 추가
            ViewGroup parent = (ViewGroup) playerContainer.getParent();
            if (parent != null && playerLayout != null) {
                if (playerContainer != null) {
                    parent.removeView(playerContainer);
                    parent.removeView(playerLayout);
                }
            }
            if (playerContainer != null) {
                playerContainer.removeAllViews();
            }
            FrameLayout layoutView = playerLayout;
            if (layoutView != null) {
                layoutView.removeAllViews();
            }
            // If this second attempt also fails, it is only logged, and the method still goes on
            // to switch modes and refresh the toolbar.
            try {
                playerContainer.addView(playerLayout, new FrameLayout.LayoutParams(-1, -1));
            } catch (Exception e2) {
                Logger.e(e2.getMessage());
            }
        }
        playerViewRemoved = false;
        Logger.d("++++++ CNPlayerActivity.addPlayerView calling changeMode2MiniPlay");
        // Full view is restored only when the last requested orientation was landscape (6) and the
        // screen is not large. Large screens always come back in mini view, whatever orientation
        // was stored.
        if (screenOrientation != 1 && !ScreenUtil.isLargeScreen(CNApplication.getAppContext())) {
            changeMode2FullPlay();
        } else {
            changeMode2MiniPlay();
        }
        playerLayout.getToolbarController().refresh();
        boolean playerActivated = streamingManager.isPlayerActivated();
        Logger.d("++ isActivityStarted " + isActivityStarted());
        Logger.d("++ isPlayerActivated " + playerActivated);
        Logger.d("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
        Logger.d("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        Logger.d("++ m_doNotAutoResume " + doNotAutoResume);
        // Auto-resume needs all five conditions: a started activity, an activated player, not
        // radio mode, not already playing, and doNotAutoResume cleared. Any one failing leaves
        // playback paused after the view is reattached.
        if (isActivityStarted() && playerActivated && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !doNotAutoResume) {
            playerLayout.resume();
            contentPresenter.update(null);
        }
    }

    @Override
    public void onMsgBoxResult(int id, int resultCode) {
        Logger.d(">> onMsgBoxResult() id : " + id + ",  result code : " + resultCode);
        super.onMsgBoxResult(id, resultCode);
        // For the network dialog, choosing settings opens them and still finishes the activity.
        // Both steps happen on result 0.
        if (id == 800) {
            if (resultCode == 0) {
                openNetworkSettings();
            }
            if (getActivity() != null) {
                finishActivity();
            }
        } else if (id == 3) {
            if (resultCode == 3) {
                openLogin();
            } else if (allowPlay && getActivity() != null) {
                finishActivity();
            }
        } else if (id == 21) {
            if (resultCode != 21) {
                if (allowPlay) {
                    if (getActivity() != null) {
                        finishActivity();
                    }
                } else {
                    // When play is blocked, content types 0, 7 and 8 finish the activity. All
                    // other types reveal the cover so the user stays on the screen.
                    int type = contentType;
                    if (type != 0 && type != 7 && type != 8) {
                        if (coverLayout != null) {
                            coverLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (getActivity() != null) {
                        finishActivity();
                    }
                }
            }
        } else if (id != 22 || resultCode != 22) {
            if (id == 12 && resultCode == 12) {
                openLogin();
            } else if (id == 30 && resultCode == 29) {
                openSnsLink("facebook");
            } else if (id == 29 && resultCode == 28) {
                openSnsLink("twitter");
            } else if (id == 31 && resultCode == 30) {
                executePendingAction(pendingActionCode);
            } else if (id == 18) {
                if (resultCode == 18) {
                    startAdultVerification();
                } else if (getActivity() != null) {
                    finishActivity();
                }
            } else if (id == 68) {
                if (resultCode == 65) {
                    confirmAdultVerification();
                } else if (getActivity() != null) {
                    finishActivity();
                }
            } else if (id == 12) {
                if (resultCode == 12) {
                    openLogin();
                } else if (getActivity() != null) {
                    finishActivity();
                }
            } else if (id == 55) {
                if (resultCode == 52) {
                    moveToBillingActivity(true, contentType == 2 ? getBillingPageType() : "buy_vodList", 1018);
                } else if (resultCode == 1 && getOrientation() != 1) {
                    setPortraitOrientation();
                }
            } else if (id == 71) {
                if (resultCode == 67) {
                    moveToBillingActivity(true, "buy_vod", 1018);
                } else if (resultCode == 1 && getOrientation() != 1) {
                    setPortraitOrientation();
                }
            } else if (id == 60) {
                if (resultCode == 0) {
                    retryPlayback();
                } else {
                    closePlayer();
                }
            } else if (id == -54851) {
                if (getActivity() != null) {
                    finishActivity();
                }
            } else if (id == 56) {
                if (resultCode == 53) {
                    streamingManager.requestContentCode(contentCode);
                }
            } else if (id == 16) {
                if (resultCode == 16) {
                    // This restores the quality button to the stored preference, using the live
                    // key for channels and the VOD key for everything else.
                    String qualityCode = contentInfo instanceof CNChannelInfo ? PrefUtil.getString("PREF_LIVE_QUALITY_CODE")
                            : PrefUtil.getString("PREF_VOD_QUALITY_CODE");
                    playerLayout.getToolbarController().setQualityBtnSelected(qualityCode);
                }
            } else if (id == 64 && resultCode == 0) {
                PlayerData playerData = playerLayout.getPlayerData();
                if (playerData != null) {
                    updateControlState(false);
                    updateTimeshift(true, playerData.getContentCode());
                }
            } else if (id == 65 && resultCode == 0) {
                updateTimeshift(false, null);
                // The flag is set only after the timeshift update has run.
                timeshiftCanceled = true;
            } else if (id == 66 && resultCode == 0) {
                onRestartConfirmed();
            } else if (id != 67) {
                if (id == 78) {
                    if (resultCode == 0) {
                        DialogUtil.requestPurchase(getContext(), 1019, contentCode);
                        sendTrackingLog(true, "/purchase");
                    }
                } else if (id == 57) {
                    if (resultCode == 54) {
                        proceedPendingAction();
                    } else {
                        cancelPendingAction();
                    }
                }
            }
        }
    }

    /**
     * 캐스트 중이면 재생 컨트롤을 숨긴다.
     *
     * @return 캐스트 중이면 true
     */
    protected boolean hideControlsIfCasting() {
        // Casting is checked only when enabled in the app config. A missing remote client returns
        // false. If any of the four client state checks is true, the play controls are hidden and
        // the method returns true. Exceptions are printed and treated as not casting.
        if (AppConfig.castEnabled) {
            try {
                if (castManager != null && castManager.getSession() != null) {
                    final RemoteMediaClient remoteMediaClient = castManager.getSession().getRemoteMediaClient();
                    if (remoteMediaClient == null) {
                        Logger.w("-- remoteMediaClient is null");
                        return false;
                    }
                    if (remoteMediaClient.v() || remoteMediaClient.w() ||
                            remoteMediaClient.u() || (remoteMediaClient.r())) {
                        if (playerLayout != null && playerLayout.getToolbarController() != null) {
                            playerLayout.getToolbarController().setPlayControlWidgetVisibility(GONE);
                        }

                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Sns 연결 설정 화면 열기
     *
     * @param id
     */
    public void openSnsLink(String id) {
        Activity activity = getActivity();
        if (activity != null) {
            // Any id other than "twitter" or "facebook" still opens the web screen, with an empty
            // url and title.
            String url = "";
            String title = "";
            if ("twitter".equals(id)) {
                url = SnsUrlProvider.getLinkUrl("twitter");
                title = "twitter 연결 설정";
            } else if ("facebook".equals(id)) {
                url = SnsUrlProvider.getLinkUrl("facebook");
                title = "facebook 연결 설정";
            }

            Intent linkIntent = new Intent(getContext(), ScaleupWebActivity.class);
            linkIntent.putExtra("setURL", url);
            linkIntent.putExtra("setPage", "SNS_Link_URL");
            linkIntent.putExtra("setTitle", title);
            activity.startActivity(linkIntent);
        }
    }

    public void showToolbar() {
        if (playerLayout == null) {
            return;
        }
        PlayerToolbarController toolbarController = playerLayout.getToolbarController();
        if (toolbarController != null) {
            toolbarController.show();
        }
    }

    public void changeMode2FullPlay() {
        Logger.d(">> changeMode2FullPlay()");
        if (playerLayout == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            PlayerData playerData = playerLayout.getPlayerData();
            if (playerData != null) {
                playerData.setUiType(PlayerData.UiType.FULLVIEW);
            }
            // The stored orientation 6 is what addPlayerView later reads to decide whether to
            // restore full view.
            screenOrientation = 6;
            applyFullScreenLayout(activity);
            updatePlayerSize();
            enterFullScreenUi();
            updateLayout();
            if (playerLayout != null) {
                playerLayout.refreshLayout();
            }
            if (miniPlayerLayout != null) {
                miniPlayerLayout.refreshLayout();
            }
            if (isMusicMode()) {
                PlayerStateManager manager = PlayerStateManager.getInstance();
                manager.setFullView(true);
                manager.setLandscape(true);
                musicToolbar.setFullMode(true);
                musicToolbar.setCloseVisible(false);
                musicToolbar.setListVisible(false);
            }
            // On tablets, the toolbar layout is reset before the toolbar itself, because full view
            // changes its layout.
            if (DeviceTypeUtil.isTablet(activity)) {
                resetToolbarLayout();
                resetToolbar();
            }
            // The cover accepts clicks only in full view; mini view turns this off again.
            if (coverLayout != null) {
                coverLayout.setClickable(true);
            }
            updateCastButton();
            // This runs last, so during a cast session the play controls stay hidden after the
            // layout and cast button refresh.
            hideControlsIfCasting();
        }
    }

    public void pauseCast() {
        if (castManager != null) {
            castManager.onPause();
        }
    }

    public void toggleOrientation() {
        Logger.d(">> toggleOrientation()");
        // On large screens orientation never toggles. Otherwise it flips between portrait and
        // landscape based on the current orientation.
        if (!ScreenUtil.isLargeScreen(CNApplication.getAppContext())) {
            if (getOrientation() != 1) {
                setPortraitOrientation();
            } else {
                setLandscapeOrientation();
            }
        }
    }

    @Override
    public void removePlayerView(TvingPlayerLayout layout) {
        Logger.d(">> removePlayerView()");
        // The layout is released before it is detached. The flag is then set so addPlayerView can
        // clear it again.
        if (playerLayout != null) {
            playerLayout.release();
        }
        if (playerContainer != null && playerLayout != null) {
            playerContainer.removeView(playerLayout);
        }
        playerViewRemoved = true;
        releasePlayer();
        Activity activity = getActivity();
        if (activity != null) {
            // The task goes to the background instead of finishing, so the activity stays alive.
            // With true, this works even when the activity is not the task root.
            activity.moveTaskToBack(true);
        }
    }

    public void changeMode2MiniPlay() {
        Logger.d(">> changeMode2MiniPlay()");
        if (playerLayout == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            PlayerData playerData = playerLayout.getPlayerData();
            if (playerData != null) {
                // Mini view always resets alignment to center, whatever alignment was used before.
                playerData.setUiType(PlayerData.UiType.MINIVIEW);
                playerData.setAlignment(PlayerData.Alignment.CENTER);
            }
            // Portrait (1) is stored so a later addPlayerView restores mini view.
            screenOrientation = 1;
            applyMiniScreenLayout(activity);
            updatePlayerSize();
            exitFullScreenUi();
            if (DeviceTypeUtil.isTablet(activity)) {
                resetToolbar();
            }
            updateLayout();
            if (playerLayout != null) {
                playerLayout.refreshLayout();
            }
            if (miniPlayerLayout != null) {
                miniPlayerLayout.refreshLayout();
            }
            if (isMusicMode()) {
                PlayerStateManager manager = PlayerStateManager.getInstance();
                manager.setFullView(false);
                manager.setLandscape(false);
                musicToolbar.setCloseVisible(true);
                musicToolbar.setListVisible(true);
            }
            if (coverLayout != null) {
                coverLayout.setClickable(false);
            }
            updateCastButton();
            hideControlsIfCasting();
        }
    }
    private PlayerPresenter playerPresenter;
    private String selectedQualityCode;
    private boolean reloadRequested = false;
    private boolean resumePending = false;
    private View coverViewControls = null;
    private boolean activityResultReceived = false;
    private String gaScreenPrefix = "";

    private boolean portraitRequested = false;
    private boolean landscapeRequested = false;
    private int initialRotation = 0;

    /**
     * Returns playback to this view after casting: rebuilds the player if needed, re-enables
     * controls and either resumes or resets. Exceptions are logged and swallowed, so ending a cast
     * never throws to the caller.
     */
    public void restorePlayerAfterCast() {
        try {
            if (playerLayout == null) {
                initPlayer2();
            }

            if (playerLayout != null) {
                playerLayout.resetPlayerState();
                playerLayout.getToolbarController().setPlayControlWidgetEnabled(true);
                int position = 0;
                // Cleared so handleBackPressed stops consuming back presses.
                intentPending = false;
                if (contentType == 0 || contentType == 7) {
                    playerLayout.getToolbarController().setPlayButtonVisibility(View.VISIBLE);
                } else {
                    playerLayout.getToolbarController().setPlayControlWidgetVisibility(View.VISIBLE);
                }
                playerLayout.showPlayerControls();
                if (castManager != null) {
                    int castPosition = castManager.getCurrentPosition();

                    Logger.debug("<<<<<< Cast finished. Set position to : " + castPosition);

                    // A cast that did not run to completion resumes locally at the cast position;
                    // a completed one resets to the cover image and an empty seek bar.
                    if (!castManager.getCastCompleted().get()) {
                        if (streamingManager != null && streamingManager.getStreamingInfo() != null) {
                            CNStreamingInfo streamingInfo = streamingManager.getStreamingInfo();
                            // Previews and ads start over instead of resuming at the cast position.
                            if (!streamingInfo.getAuthType().equals("PRE") && !streamingInfo.getContentType().equals("AD")
                                    && !streamingInfo.getContentType().equals("PREVIEW")) {
                                position = castPosition;
                            }
                        } else {
                            position = castPosition;
                        }
                        // A position of 0 means no seek; for contentType 0 that is not already
                        // playing, local playback is restarted instead.
                        if (position > 0) {
                            playerLayout.seekTo(position);
                        } else if (playerLayout != null && !playerLayout.isPlaying() && contentType == 0) {
                            restoreLocalPlayback();
                        }
                    } else {
                        String coverImgUrl = getDefaultCoverView();
                        if (!TextUtils.isEmpty(coverImgUrl)) {
                            loadCoverImage(coverImgUrl, false);
                        } else {
                            showCoverImage(R.drawable.img_no_movie_default, false);
                        }
                        try {
                            playerLayout.stopPlayback();
                            playerLayout.getToolbarController().resetToolbar();
                            playerLayout.getToolbarController().getToolbarBottom().resetSeekBar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Clears the flag so the next cast session is not treated as already
                        // completed.
                        castManager.setCastCompleted(false);
                    }
                }
            }
            // Runs whether or not a player could be created, so the cast state is refreshed on
            // every path that does not throw.
            refreshCastState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekToPosition(int position) {
        TvingPlayerLayout layout = playerLayout;
        if (layout != null) {
            layout.seekTo(position);
        }
    }

    /**
     * Phones rotate the activity and record which orientation was asked for, keeping the two flags
     * exclusive; tablets and large screens keep their orientation and switch to full view instead.
     */
    protected void enterLandscapeOrientation() {
        if (!DeviceTypeUtil.isTablet(getContext()) && !DeviceTypeUtil.isLargeScreen(getContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            this.landscapeRequested = true;
            this.portraitRequested = false;
        } else {
            switchToFullPlay();
        }
    }

    /**
     * Dispatches results of screens started from the player by request code. Accepted results stop
     * playback, set reloadRequested and reload; cancelled ones restore the previous selection,
     * leave landscape, cancel playback or close the player.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(">> onActivityResult() " + requestCode + ", " + resultCode);
        activityResultReceived = true;
        // Request 1018 also reloads when the adult-login state now differs from the stored
        // adultLogin, even if the result was not OK; the later 1018 branch is reached only when
        // that state is unchanged.
        if (requestCode == 1018 && (resultCode == Activity.RESULT_OK || adultLogin != LoginManager.isAdultLogin())) {
            if (playerLayout != null) {
                playerLayout.stopPlayback();
            }
            activityResultReceived = true;
            reloadRequested = true;
            reloadContent();
        } else if (requestCode == 1019 && resultCode == Activity.RESULT_OK) {
            // Applies the quality picked before request 1019 was started, then reloads so the
            // stream restarts at that quality.
            playerLayout.getToolbarController().setQualityBtnSelected(selectedQualityCode);
            streamingManager.changeQuality(selectedQualityCode);
            if (playerLayout != null) {
                playerLayout.stopPlayback();
            }
            activityResultReceived = true;
            reloadRequested = true;
            reloadContent();
        } else if (requestCode == 1019 && resultCode != Activity.RESULT_OK) {
            // On a cancelled quality change the saved live or VOD quality is reselected, or the
            // first available code when none is saved.
            String qualityCode;
            if (contentInfo instanceof CNChannelInfo) {
                qualityCode = PrefUtil.getString("PREF_LIVE_QUALITY_CODE");
            } else {
                qualityCode = PrefUtil.getString("PREF_VOD_QUALITY_CODE");
            }
            if (playerLayout != null) {
                PlayerToolbarController toolbarController = playerLayout.getToolbarController();
                if (toolbarController != null) {
                    toolbarController.setQualityBtnSelected(TextUtils.isEmpty(qualityCode)
                            ? toolbarController.getFirstQualityCode() : qualityCode);
                }
            }
        } else if (requestCode == 1018 && resultCode != Activity.RESULT_OK) {
            if (getOrientationToggleEnabled() && getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
                toggleOrientation2();
                if (ScreenUtil.isTabletLayout(CNApplication.getAppContext())) {
                    toggleTabletUi();
                }
            }
        } else if (requestCode == 1107) {
            if (checkNetworkAllowed(false)) {
                reloadContent();
            } else if (allowPlay && getActivity() != null) {
                closePlayer();
            }
        } else if (requestCode == 1108) {
            if (resultCode == Activity.RESULT_OK) {
                activityResultReceived = true;
                reloadRequested = true;
                if (playerLayout != null) {
                    playerLayout.stopPlayback();
                }
                // With a mini player present only its adult state is refreshed and no reload runs,
                // although reloadRequested stays set.
                if (miniPlayerLayout != null) {
                    miniPlayerLayout.getPlayerData().setAdultLogin(LoginManager.isAdultLogin());
                    ((PlayerToolbarBottomMid) miniPlayerLayout.getToolbarController().getToolbarBottom()).refreshAdultState();
                    return;
                }
                reloadContent();
            } else if (allowPlay && getActivity() != null) {
                closePlayer();
            }
        } else if (requestCode == 1109) {
            if (resultCode == Activity.RESULT_OK) {
                reloadRequested = true;
                if (playerLayout != null) {
                    playerLayout.stopPlayback();
                }
                reloadContent();
            } else {
                cancelPlayback();
            }
        } else if (requestCode == 1112) {
            if (resultCode == Activity.RESULT_OK) {
                activityResultReceived = true;
                reloadRequested = true;
                if (playerLayout != null) {
                    playerLayout.stopPlayback();
                }
                reloadContent();
            } else if (getActivity() != null) {
                closePlayer();
            }
        } else if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                activityResultReceived = true;
                reloadRequested = true;
                if (playerLayout != null) {
                    playerLayout.stopPlayback();
                }
                reloadContent();
            } else if (getActivity() != null) {
                closePlayer();
            }
        }
    }

    /**
     * Switches between full and mini view; leaving full view outside multi-window mode first
     * applies the overlay layout for the current orientation.
     */
    public void toggleTabletUi() {
        Logger.debug(">> toggleTabletUiType()");

        if (isFullView()) {
            if (!DeviceTypeUtil.isInMultiWindowMode((MainActivity) getActivity())) {
                PlayerOverlayContract playerOverlay = ((MainActivity) getActivity()).getPlayerOverlay();
                if (ScreenUtil.isPortraitLayout(CNApplication.getAppContext())) {
                    if (playerOverlay != null) {
                        playerOverlay.applyPortraitLayout();
                    }
                } else if (playerOverlay != null) {
                    playerOverlay.applyLandscapeLayout();
                }
            }
            switchToMiniPlay();
        } else {
            switchToFullPlay();
        }
    }

    @Override
    public void onCloseRequested() {
        FrameLayout layout = playerLayout;
        if (layout != null) {
            // Posted to the layout's queue so the close runs after the current callback returns;
            // nothing happens when there is no player layout.
            layout.post(new Runnable() {
                @Override
                public void run() {
                    if (CNPlayerView.this.getContext() instanceof KidsPlayerActivity) {
                        ((Activity) CNPlayerView.this.getContext()).finish();
                    } else {
                        CNPlayerView.this.closePlayer();
                    }
                }
            });
        }
    }

    /**
     * Counterpart of enterLandscapeOrientation: phones lock to portrait, and tablets and large
     * screens switch to mini view.
     */
    protected void enterPortraitOrientation() {
        if (!DeviceTypeUtil.isTablet(getContext()) && !DeviceTypeUtil.isLargeScreen(getContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.portraitRequested = true;
            this.landscapeRequested = false;
        } else {
            switchToMiniPlay();
        }
    }

    /**
     * Returns true when the back press is consumed: always while an intent is pending, and outside
     * portrait unless orientation toggling is disabled and there is no movie fragment.
     */
    public boolean handleBackPressed() {
        if (intentPending) {
            return true;
        }
        if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
            // With a movie fragment both players go back to the CENTER full-view layout instead of
            // rotating.
            if (hasMovieFragment()) {
                if (miniPlayerLayout != null) {
                    miniPlayerLayout.setFullViewUiType(PlayerConfig.FullViewUiType.CENTER);
                    miniPlayerLayout.updateFullViewLayout();
                    miniPlayerLayout.refreshUi();
                }
                playerLayout.setFullViewUiType(PlayerConfig.FullViewUiType.CENTER);
                playerLayout.updateFullViewLayout();
                playerLayout.refreshUi();
            } else {
                if (!getOrientationToggleEnabled()) {
                    return false;
                }
                toggleOrientation2();
                if (ScreenUtil.isTabletLayout(CNApplication.getAppContext())) {
                    toggleTabletUi();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the screen name from an optional prefix, a title, a type suffix and a talk-mode or
     * full-screen suffix; nothing is sent without content info.
     */
    public void sendGaLog(boolean isFullScreen) {
        if (contentInfo == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(gaScreenPrefix)) {
            builder.append(gaScreenPrefix);
            builder.append(" > Player > ");
        } else {
            builder.append("Player > ");
        }
        String title = "";
        // contentType 1 and 5 take the broadcast branch, 0, 7 and 8 the channel branch, 2 and 3
        // their own branches; any other value adds no title.
        if (contentType != 1 && contentType != 5) {
            if (contentType != 0 && contentType != 8 && contentType != 7) {
                if (contentType == 2) {
                    builder.append(contentInfo.getName());
                    builder.append("_\uc601\ud654");
                } else if (contentType == 3) {
                    if (isMusicClip()) {
                        // Content that is not a CNPickClipInfo appends neither title nor suffix.
                        if (contentInfo instanceof CNPickClipInfo) {
                            CNPickClipData clipData = ((CNPickClipInfo) contentInfo).getClip_info();
                            if (clipData != null) {
                                String clipTitle = clipData.getTitle();
                                if (!TextUtils.isEmpty(clipTitle)) {
                                    title = clipTitle;
                                }
                            }
                            builder.append(title);
                            builder.append("_\ubba4\uc9c1");
                        }
                    } else {
                        if (contentInfo instanceof CNPickClipInfo) {
                            CNPickClipData clipData = ((CNPickClipInfo) contentInfo).getClip_info();
                            if (clipData != null) {
                                String clipTitle = clipData.getTitle();
                                if (!TextUtils.isEmpty(clipTitle)) {
                                    title = clipTitle;
                                }
                            }
                            builder.append(title);
                            builder.append("_\ud074\ub9bd");
                        }
                    }
                }
            } else {
                // The channel name falls back to the channel code, then to an empty title; the
                // movie-channel suffix wins over the contentType 7 and 8 suffixes.
                if (contentInfo instanceof CNChannelInfo) {
                    CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
                    String name = channelInfo.getName();
                    if (TextUtils.isEmpty(name)) {
                        if (!TextUtils.isEmpty(channelInfo.getChannelCode())) {
                            title = channelInfo.getChannelCode();
                        }
                    } else {
                        title = name;
                    }
                    builder.append(title);
                    if (isMovieChannel()) {
                        builder.append("_\uc601\ud654");
                    } else if (contentType == 7) {
                        builder.append("_TVING TV");
                    } else if (contentType == 8) {
                        builder.append("_TVING \ub77c\uc774\ube0c");
                    } else {
                        builder.append("_\ub77c\uc774\ube0c");
                    }
                }
            }
        } else {
            // The title falls back from episode name to formatted title to program name, then to
            // an empty string.
            if (contentInfo instanceof CNVodInfo) {
                CNVodInfo vodInfo = (CNVodInfo) contentInfo;
                String episodeName = vodInfo.getEpisodeName();
                if (TextUtils.isEmpty(episodeName)) {
                    episodeName = vodInfo.getFormattedTitleString();
                    if (TextUtils.isEmpty(episodeName)) {
                        String programName = vodInfo.getProgramName();
                        if (!TextUtils.isEmpty(programName)) {
                            title = programName;
                        }
                    } else {
                        title = episodeName;
                    }
                } else {
                    title = episodeName;
                }
                builder.append(title);
                builder.append("_\ubc29\uc1a1");
            }
        }
        // The builder always holds at least the "Player > " part, so a screen view is sent even
        // when the content type adds no title.
        if (builder.length() > 0) {
            // Talk mode takes the place of the full-screen suffix; the two are never both
            // appended.
            if (isTvingTalkMode()) {
                builder.append(" > \ud2f0\ube59\ud1a1");
            } else if (isFullScreen) {
                builder.append("_\uc804\uccb4\ud654\uba74");
            }
            String screenName = builder.toString();
            GaTracker.sendScreenView(screenName);
            CNApplication.getScreenHistory().add(screenName);
            Logger.debug("ga log : " + screenName);
        }
    }

    /**
     * Views are looked up before the player is built, and the playback holder gets the player
     * layout, or null in background mode, before its listeners are set.
     */
    protected void onCreate() {
        initLayout();
        Logger.debug(">> onCreate()");
        ContextUtil.init(getContext());
        if (Build.VERSION.SDK_INT >= 9) {
            // penaltyLog only logs network access on this thread; it does not throw.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build());
        }
        setClipChildren(false);
        setClipToPadding(false);
        disableClipChildren(findViewById(R.id.rl_root));
        apiClient = new ApiHelper(getContext(), responseCallback);
        adRequest = new RequestHelper(getContext(), responseCallback);
        activityHelper = new ActivityHelper(getContext(), responseCallback);
        contentApi = new CNJsonParser();
        playerFrame = (FrameLayout) findViewById(R.id.ll_player_container_base);
        playerContainer = (RelativeLayout) findViewById(R.id.ll_player_container);
        bottomButtonsLayout = findViewById(R.id.layout_bottom_buttons);
        coverViewControls = findViewById(R.id.layout_coverview_controls);
        adNotiText = (TextView) findViewById(R.id.tv_ad_noti_text);
        coverView = findViewById(R.id.goto_buy_product);
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CNPlayerView.this.buttonClickListener != null) {
                    CNPlayerView.this.buttonClickListener.onClick(view);
                }
            }
        });
        infoLayout = (LinearLayout) findViewById(R.id.ll_skip_openning_layout);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CNPlayerView.this.buttonClickListener != null) {
                    CNPlayerView.this.buttonClickListener.onClick(view);
                }
            }
        });
        if (!isBackgroundMode()) {
            initPlayer2();
        }
        if (!isBackgroundMode()) {
            streamingManager = createPlaybackHolder(playerLayout);
        } else {
            streamingManager = createPlaybackHolder(null);
        }
        streamingManager.setListener(playbackListener);
        streamingManager.setLogCallback(logCallback);
        if (!isBackgroundMode()) {
            setupPlayerLayout(false);
        }
        // Content codes starting with "S" force contentType 3 before the network gate, so such
        // content never takes the network check below.
        if (contentCode != null && contentCode.startsWith("S")) {
            contentType = 3;
        }
        if (contentType == 0 || contentType == 7 || contentType == 8) {
            Logger.debug("-- mobile network?? " + NetworkUtil.isMobileNetwork(getContext()));
            // Returning here skips hiding the ad container, the network receiver, initial state,
            // callbacks and the initial rotation.
            if (!checkNetworkAllowed(false)) {
                return;
            }
        }
        if (adPlayerContainer != null) {
            adPlayerContainer.setVisibility(View.GONE);
        }
        baseViewController = new BaseViewController(getContext(), this);
        Activity activity = getActivity();
        // The receiver is registered on the activity, so it has to be unregistered on that same
        // activity.
        if (activity != null) {
            networkReceiver = new CNNetworkStateChangeReceiver(getContext(), this);
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            activity.registerReceiver(networkReceiver, filter);
        }
        refreshPlayerUi(false, "");
        if (!NetworkUtil.isConnected()) {
            showNetworkError();
        }
        applyInitialState();
        registerCallbacks();
        // Set last, only after every earlier step has run without returning.
        if (needsInitialRotation()) {
            initialRotation = 90;
        }
    }

    /**
     * Starting the ad is posted to run after the current message; isPreRoll only changes the log
     * text here and is handed to the runnable.
     */
    protected void playPrerollAd(boolean isPreRoll) {
        String type = isPreRoll ? "PRE ROLL" : "MID ROLL";
        Logger.debug("<<<<<< PREROLL info is NOT NULL. Play Commertial " + type);

        post(new PrerollRunnable(this, isPreRoll));
    }

    /**
     * Factory hook for subclasses; layout is null in background mode.
     */
    protected PlaybackHolder createPlaybackHolder(TvingPlayerLayout layout) {
        return new PlaybackHolder(layout);
    }

	private static int lastPausedPosition = -1;
	private boolean isLandscapeRequested = false;
	private boolean isFirstLoad = false;

	public interface PlayerCloseListener {
		void onPlayerClose();
	}

	protected void initPlayer2() {
		Logger.debug(">> initPlayer()");

		PlayerData playerData = new PlayerData();

		playerData.setAuthType(PlayerData.AuthType.NONE);
		playerData.setContentType(contentType);
		playerData.setOwner(this);
		playerData.setMusicMode(hasMusicToolbar());
		playerData.setAspectRatioOriginal(getAspectRatioOriginal());

		// Large screens always start in the mini view, even in landscape.
		if (getOrientation() == Configuration.ORIENTATION_PORTRAIT ||
				ScreenUtil.isLargeScreen(CNApplication.getAppContext())) {
			playerData.setScreenMode(PlayerData.ScreenMode.MINIVIEW);
		} else {
			playerData.setScreenMode(PlayerData.ScreenMode.FULLVIEW);

			if (playerLayout != null
					&& playerLayout.getPlayerData() != null) {
				playerData.setPositionType(playerLayout.getPlayerData().getPositionType());
			}
		}

		// 단말 시간과 서버 시간의 차이를 플레이어에 전달
		String strPhoneDate = PrefUtil.getString("PHONE_DATE");
		String strServerDate = PrefUtil.getString("SERVER_DATE");
		Logger.debug("++ strPhoneDate : " + strPhoneDate);
		Logger.debug("++ strServerDate : " + strServerDate);

		long lTimeDiff = DeviceUtil.getTimeDifference(strPhoneDate, strServerDate, 102);
		Logger.debug("++ lTimeDiff : " + lTimeDiff);

		playerData.setTimeDifference(lTimeDiff);

		// The old layout is detached and the button reference dropped, so the route callback
		// rebuilds it with initMediaRouteButton instead of reusing the old one.
		if (playerLayout != null && playerContainer != null) {
			playerContainer.removeView(playerLayout);
			mediaRouteButton = null;
		}

		if (AppConfig.DEBUG_LOG) {
			AdProxyManager.setLogEnabled(true);
		} else {
			AdProxyManager.setLogEnabled(false);
		}

		playerLayout = createPlayerLayout(getContext());

		// 로그 노출 설정
		if (AppConfig.DEBUG_LOG) {
			playerLayout.setLogMode(true);
		} else {
			playerLayout.setLogMode(false);
		}

		// LOG 파일 설정
		if (AppConfig.FILE_LOG) {
			playerLayout.setLogFileMode(true);
		} else {
			playerLayout.setLogFileMode(false);
		}

		playerLayout.setOnVideoViewGesturesListener(swipeListener);
		playerLayout.setOnCheckContentListener(contentCheckCallback);
		playerLayout.setOnPlayerButtonClickListener(clickListener);
		playerLayout.setOnToolbarVisibilityChangeListener(toolbarVisibilityListener);
		playerLayout.setOnSeekBarChangeListener(seekBarListener);
		playerLayout.setOnRadioModeEventListener(emptyPlayerListener);
		playerLayout.setOnAudioModeEventListener(radioModeListener);
		playerLayout.setOnTimeShiftEventListener(timeShiftListener);
		playerLayout.setOnPlayerLayoutEventListener(this);
		playerLayout.setOnPlayerLayoutNetworkAvailableListener(this);
		playerLayout.setOnAdProxyManagerCompanionAdEventListener(this);

		// All listeners are attached before initialize, so events raised during initialization
		// already reach this view.
		playerLayout.initialize(playerData, new ContentCheckHelper(this));

		PlayerToolbarController toolbarController = playerLayout.getToolbarController();
		if (toolbarController != null) {
			toolbarController.setOnPlayerToolbarControllerEventListener(this);
		}

		if (playerData.getPositionType() != PlayerData.PositionType.CENTER) {
			playerLayout.updateLayoutPosition();
		}

		// Only content type 0 shows the main layout right away; other types start hidden.
		if (contentType == 0) {
			playerLayout.setVisibility(View.VISIBLE);
		} else {
			playerLayout.setVisibility(View.GONE);
		}

		// playerContainer must already be set here; -1, -1 is MATCH_PARENT for width and height.
		playerContainer.addView(playerLayout, -1, -1);

		isPlayerReady = PlayerReadyState.isReady();
	}

	protected TvingPlayerLayout createPlayerLayout(Context context) {
		return new TvingPlayerLayout(context);
	}

	public void startPlayerFromParams(int paramType, String paramIdentifier, int paramTargetOrientation, boolean paramScreenToggleEnabled, boolean paramHideCoverViewFlag) {
		// Builds the same intent a delivered one would carry, so both paths share handleNewIntent.
		// The toggle key has no package prefix and must match wherever it is read.
		Intent intent = new Intent();
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", paramType);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", paramIdentifier);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", paramTargetOrientation);
		intent.putExtra("INTENT_PARAM_TOGGLE_ENABLE", paramScreenToggleEnabled);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", paramHideCoverViewFlag);

		handleNewIntent(intent);
	}

	/**
	 * 노치 설정 적용.
	 */
	public void applyCutoutPadding() {
		// Cutout padding is applied only on API 26 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			int cutoutPadding = 0;

			if (!DeviceTypeUtil.isTablet(getContext())) {
				// Phones in full view get 40 dp; every other case resets padding to 0, which also
				// clears it after leaving full view.
				if (isFullView()) cutoutPadding = dpToPx(getContext(), 40);
			}

			if (playerLayout != null) playerLayout.setCutoutPadding(cutoutPadding);
			if (miniPlayerLayout != null) miniPlayerLayout.setCutoutPadding(cutoutPadding);

			if (bottomButtonsLayout != null)
				bottomButtonsLayout.setPadding(cutoutPadding, 0, cutoutPadding, 0);
		}
	}

	public void handleNewIntent(Intent intent) {

		if (!isContentIntent(intent)) {
			return;
		}

		Logger.debug(">> onNewIntent()");

		if (infoLayout != null) {
			infoLayout.setVisibility(View.GONE);
		}

		// Playback is blocked and the stream marked stopped first, so nothing resumes while the
		// new content is being set up.
		allowPlay = false;
		castConnected = false;
		if (streamingManager != null) {
			streamingManager.setStopped(true);
		}

		// The ad timer is cancelled and the accumulated ad time reset only if a timer was running;
		// the skip button and cover view are reset in both cases.
		if (adTimer != null) {
			adTimer.purge();
			adTimer.cancel();
			adTimer = null;
			updateAdSkipButton(false, false);
			if (coverView != null) {
				coverView.setVisibility(View.GONE);
			}
			accumulatedAdTime = 0;
		} else {
			updateAdSkipButton(false, false);
			if (coverView != null) {
				coverView.setVisibility(View.GONE);
			}
		}

		// A popup-player intent never loads content here; it at most dismisses the overlay, and
		// only when hosted by MainActivity.
		boolean toOpenPlayer = !intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_POPUP_PLAYER", false);

		if (!toOpenPlayer) {
			boolean isCloseParam = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CLOSE_PLAYER", false);
			if (isCloseParam && getActivity() instanceof MainActivity) {
				PlayerOverlayContract overlay = ((MainActivity) getActivity()).getPlayerOverlay();
				if (overlay != null) {
					overlay.dismiss();
				}
			}
			return;
		}

		if (streamingManager != null) {
			if (streamingManager.isPlaying()) {
				streamingManager.stop();
			}
		}

		doNotAutoResume = true;

		// Both views must exist in this layout; findViewById returning null here would throw.
		findViewById(R.id.catchon_button_base).setVisibility(View.GONE);
		findViewById(R.id.open_tv_auth_button).setVisibility(View.GONE);

		Activity activity = getActivity();
		if (activity != null) {
			// The activity's intent is replaced so later reads of getIntent see the new content,
			// not the previous one.
			activity.setIntent(intent);
		}

		// Intent Param Handling
		handleIntentParams2(intent);
		// VOD info is cleared after the intent params are read and before the new content loads.
		vodInfo = null;
		currentVodInfo = null;
		if (playerLayout != null) {
			playerLayout.stopPlayer();
		}

		reloadAdPlayer2();

		loadContent();

		// Cleared only when the whole load path ran; the early returns above leave intentPending
		// as it was.
		intentPending = false;
	}

	@Override
	public void onNetworkChanged2WifiConnected() {
		Logger.info(">> onNetworkChanged2WifiConnected()");
	}

	@Override
	public void onNetworkTypeChanged(boolean isMobileNetwork) {
		// Any network type change forces the full-play setup to run again.
		isFullPlayInitialized = false;

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			updateLayoutSize();
		} else {
			clearLayouts();
			showToolbar();

			if (isDialogShowing2() && controlsLayer != null) {
				controlsLayer.onNetworkTypeChanged(isMobileNetwork);
			}

			if (isDialogShowing()) {
				contentDialog2.onNetworkTypeChanged(isMobileNetwork);
			}
		}

		if (musicToolbar != null) {
			musicToolbar.onNetworkTypeChanged(isMobileNetwork);
		}

		// Runs in both orientations, after the landscape branch has shown the toolbar.
		hideToolbar();
		updateLayout();
	}

	protected boolean checkLoginForPlayback(int errorMessage) {
		if (!AccountUtil.isLoggedIn()) {
			// Returns false without login even during a cast session; only the dialog is skipped
			// then.
			if (!hasCastSession()) {
				showPopupDialog(getContext(), 68, 1, getResources().getString(errorMessage),
						"취소", "확인");
			}
			return false;
		}
		return true;
	}

	public void handleOrientationSensor(int orientation) {
		// Angle is relative to the rotation captured at start, so a device that began rotated
		// still reads 0 when held the same way.
		int angle = orientation - initialRotation;

		if (!isAdAllowed(angle)) {
			return;
		}

		// 5도 이내의 오차는 가장 가까운 90도 단위 각도로 보정
		if (Math.abs(angle) < 5) {
			angle = 0;
		} else if (Math.abs(angle - 90) < 5) {
			angle = 90;
		} else if (Math.abs(angle - 180) < 5) {
			angle = 180;
		} else if (Math.abs(angle - 270) < 5) {
			angle = 270;
		}

		// 180 is snapped but has no case, so upside-down portrait never changes the requested
		// orientation.
		switch (angle) {
			case 0:
				// Portrait is not forced back until a landscape turn has cleared isFirstLoad and
				// playback is possible.
				if (!isFirstLoad && isPlayable()) {
					setRequestedOrientationIfDiff(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					isLandscapeRequested = false;
				}
				break;
			case 90:
				// Landscape is requested only while isLandscapeRequested is false; each landscape
				// request clears isFirstLoad so later portrait readings take effect.
				if (!isLandscapeRequested) {
					setRequestedOrientationIfDiff(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					isFirstLoad = false;
				}
				break;
			case 270:
				if (!isLandscapeRequested) {
					setRequestedOrientationIfDiff(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					isFirstLoad = false;
				}
				break;
		}
	}

	public void pausePlayback() {
		Logger.debug(">> onPause()");
		if (AppConfig.castEnabled) {
			if (castManager != null) {
				if (castManager.getCastSession() != null) {
					castManager.pause();
				}
			}
		}

		// Treated as an ad only when both the ad player manager and the mini layout exist.
		boolean isCommercial = false;

		if (adPlayerManager != null && miniPlayerLayout != null) {
			isCommercial = true;
		}

		if (miniPlayerLayout != null && isCommercial && !castEnabled) {
			try {
				// Static, so the saved ad position is shared by all instances; -1 marks a failed
				// read.
				lastPausedPosition = miniPlayerLayout.getCurrentPosition();
				Logger.debug("<<<<<<< CNPlayerActivity.onPause Commertial PAUSED");
			} catch (Exception e) {
				e.printStackTrace();
				lastPausedPosition = -1;
			}
		}

		if (streamingManager != null) {
			// The stream is reported as stopped at position 0 on every pause.
			streamingManager.sendPlayState(PlayerData.PlayState.STOP, 0L);
		}

		if (playerLayout != null) {
			playerLayout.pausePlayer();
		}
	}

	public void showConfirmDialog() {
		allowPlay = false;
		showPopupDialog(getContext(), 18, 1, getResources().getString(R.string.dialog_description_confirm2),
				"취소", "확인");
	}

	public void setSideViewsVisible(boolean bVisible) {
		// Side views visible means the bottom buttons and banner are hidden, and the reverse.
		applyModalPlayMode(bVisible, playerLayout);
		applyModalPlayMode(bVisible, miniPlayerLayout);
		if (bVisible) {

			if (bottomButtonsLayout != null) {
				bottomButtonsLayout.setVisibility(View.GONE);
			}
			if (bottomBannerView != null) {
				bottomBannerView.setVisibility(View.GONE);
			}

		} else {
			if (bottomButtonsLayout != null) {
				bottomButtonsLayout.setVisibility(View.VISIBLE);
			}
			if (bottomBannerView != null) {
				bottomBannerView.setVisibility(View.VISIBLE);
			}

		}
	}

	@Override
	public void dispatchVideoGesture(MotionEvent event) {
		if (gestureListener != null) {
			gestureListener.onPlayerTouch(event);
		}
	}

	protected void onSideMenuVisibilityChanged(PlayerData.PositionType resizeNeed) {
		Logger.debug(">> changeSideMenuVisibility() upType : " + resizeNeed);
		if (playerContainer != null) {
			playerContainer.requestLayout();
		}
		if (adPlayerContainer != null) {
			adPlayerContainer.requestLayout();
		}
	}

	public boolean isCastConnected() {
		return (castManager != null && castManager.isConnected());
	}

	public void notifyPlayerClosed() {

		if (playerStateListener != null) {
			playerStateListener.onCloseRequested();
		}
	}

	@Override
	public void onPlayerEvent(int code, float value) {
		switch (code) {
			case 1: {
				PlayerData playerData = getPlayerData();
				if (playerData != null) {
					playerData.setStartPosition(PlayerStateManager.getInstance().getPosition());
				}
			} break;

			case 2: {
				// 시크 중에는 툴바를 유지하고, 시작/끝 위치에서는 자동 숨김
				PlayerToolbarController controller = getPlayerToolbarController();
				if (controller != null) {
					// Exact float compare: only 0 and 100 count as the ends and restart auto-hide;
					// anything between keeps the toolbar up.
					if (value != 0.0f && value != 100.0f) {
						controller.setToolbarVisible(true);
						controller.cancelAutoHide();
					} else {
						controller.startAutoHide();
					}
				}
			} break;

			case 5: {
				playMusicClip(PlayerStateManager.getInstance().getMusicClipInfo());
			} break;

			case 7: {
				if (isMusicClipShowing) {
					isMusicClipShowing = false;
					checkMobileNetwork();
				} else {
					PlayerToolbarController controller = getPlayerToolbarController();
					if (controller != null) {
						// Only the value 1.0 turns the music clip state on.
						controller.setMusicClipState(value == 1.0f);
					}
				}
			} break;

			case 9: {
				if (playerLayout != null) {
					// Alpha is the inverse of the value, e.g. 0.25 gives 0.75.
					playerLayout.setAudioTextAlpha(1.f - value);
				}
			} break;

			case 10: {
				playMusicClip(PlayerStateManager.getInstance().getMusicClipInfo(), false);
			} break;
		}
	}

	protected boolean checkAdultPlayback(boolean isAdult) {
		// Non-adult content always passes; adult content must pass requireLogin and then the login
		// check.
		if (isAdult) {
			if (!requireLogin(isAdult)) {
				return false;
			}

			if (!checkLoginForPlayback(R.string.dialog_description_adult_contents_verify)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onPhoneCallStateRinging() {
		// The content code is stored in lastErrorMessage. streamingManager and playerLayout must
		// both be set before this callback runs.
		lastErrorMessage = contentCode;
		boolean isActivated = streamingManager.isActivated();
		Logger.debug(">> onPhoneCallStateRinging() is player activated? " + isActivated);
		if (isActivated) {
			playerLayout.stopPlayer();
		}
	}

	public void updateCastMiniController() {
		if (!AppConfig.castEnabled) return;
		// Any exception here is logged by message and otherwise swallowed.
		try {
			if (castManager != null
					&& castManager.getCastSession() != null) {
				RemoteMediaClient remoteMediaClient = castManager.getCastSession().getRemoteMediaClient();
				if (remoteMediaClient == null) {
					Logger.warn("-- remoteMediaClient is null");
					return;
				}

				boolean bStreaming = remoteMediaClient.v() || remoteMediaClient.w() || remoteMediaClient.u();
				if (bStreaming) {
					prepareCastMiniController();

					View miniControllerFragment = findViewById(R.id.cast_mini_controller);
					if (miniControllerFragment == null) {
						Logger.warn("-- miniControllerFragment is null");
						return;
					}

					// Content type 7 hides the cast mini controller even while streaming.
					if (contentType == 7) {
						miniControllerFragment.setVisibility(View.GONE);
					} else {
						miniControllerFragment.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}

	@Override
	public Context getPlayerContext() {
		return getContext();
	}

	@Override
	public ViewGroup getAdProxyManagerCompanionAdLayout() {
		if (adCompanionListener != null) {
			return adCompanionListener.getAdProxyManagerCompanionAdLayout();
		}
		return null;
	}

	public Context getApplicationContext() {

		return super.getApp();
	}

	@Override
	protected float getCastButtonCoachMarkRightMarginDip() {
		// The right margin is 216 dp outside portrait and 164 dp in portrait.
		return (getOrientation() != Configuration.ORIENTATION_PORTRAIT) ? 216.0f : 164.0f;
	}

	public String getContentCode() {
		return contentCode;
	}

	public CNBaseContentInfo getContentInfo() {
		return contentInfo;
	}

	public int getContentType() {
		return contentType;
	}

	/**
	 * Returns 0 both when no progressable bottom toolbar exists and at the start of playback.
	 */
	public int getCurrentPosition() {
		if( playerLayout != null ) {
			PlayerToolbarController controller = playerLayout.getToolbarController();
			if( controller != null ) {
				PlayerToolbarBottom toolbarBottom = controller.getToolbarBottom();
				if( toolbarBottom instanceof PlayerToolbarBottomProgressable ) {
					return ((PlayerToolbarBottomProgressable)toolbarBottom).getSeekbarProgress();
				}
			}
		}
		return 0;
	}

	public int getDuration() {
		if( playerLayout != null ) {
			PlayerToolbarController controller = playerLayout.getToolbarController();
			if( controller != null ) {
				PlayerToolbarBottom toolbarBottom = controller.getToolbarBottom();
				if( toolbarBottom instanceof PlayerToolbarBottomProgressable ) {
					return ((PlayerToolbarBottomProgressable)toolbarBottom).getSeekbarMax();
				}
			}
		}
		return 0;
	}

	public View getLoadingView() {
		if( playerLayout != null ) {
			return playerLayout.getLoadingView();
		}
		return null;
	}

	public int getOrientation() {
		return orientation;
	}

	public PlayerData getPlayerData() {
		if( playerLayout != null ) {
			return playerLayout.getPlayerData();
		}
		return null;
	}

	public PlayerToolbarController getPlayerToolbarController() {
		if( playerLayout != null ) {
			return playerLayout.getToolbarController();
		}
		return null;
	}
    private LoginHelper loginHelper;
    private RequestHelper requestHelper;
    private boolean fullScreenPending = false;
    private boolean keepOrientationWhenDestroy = false;

    @Override
    public void onNetworkChanged2WifiDisconnected(boolean isMobileNetworkConnected) {
        Logger.info(">> onNetworkChanged2WifiDisconnected() isMobileNetworkConnected : " +
                isMobileNetworkConnected);
        // Only a drop to mobile data is handled. Cast mode ends because the cast session needs
        // Wi-Fi, and the network check may show the mobile-data block.
        if (isMobileNetworkConnected) {
            checkNetworkAllowed(true);
            if (AppConfig.castEnabled && null != castManager && castManager.getCastSession() != null && null != castViewCallback) {
                Logger.debug("<<<<<< WiFi disconnected. End chromecast mode.");

                castViewCallback.endCastMode();
            }
        }

    }

    @Override
    public void onPhoneCallStateIdle() {
        // 전화 종료 또는 전화 거절 등의 상태가 되면
        // 현재 플레이어가 활성화 되고 윈도우 포커스인 상태면 동작시킨다.

        boolean shouldResume=true;

        // Resume is allowed when no error is recorded, or when the recorded value equals the
        // current contentCode. Any other recorded value keeps playback paused after the call ends.
        if (null != lastErrorMessage)
            if (!lastErrorMessage.equals(contentCode))
                shouldResume =false;


        if(shouldResume){
            boolean isPlayerActivated = streamingManager.isPlayerActivated();

            Logger.debug(">> onPhoneCallStateIdle() is player activated? " + isPlayerActivated);

            if (isPlayerActivated && hasWindowFocus()) {
                // While the cover is visible, the call-end only hides the cover and playback is
                // not resumed. The early return also skips the reset below, so lastErrorMessage
                // keeps its value for the next idle event.
                if (null != coverLayout && coverLayout.getVisibility() == View.VISIBLE) {
                    coverLayout.setVisibility(View.GONE);
                    return;
                } else {

                    playerLayout.resumePlayer();
                    // Any orientation other than 1 has its layouts cleared after resuming.
                    if (orientation != 1) {
                        clearLayouts();
                    }

                }

            }
        }
        // Cleared so that each idle event judges only the error recorded since the last one.
        lastErrorMessage=null;
    }

    public boolean getBackIconEnabled() {
        return autoResume;
    }

    @Override
    public void onProgressEvent(boolean visible, int top, int left, int bottom) {
        if (null != layoutListener) {
            layoutListener.onLayoutChanged(visible, top, left, bottom);
        }
    }

    public boolean getFullscreenEnabled() {
        return autoStartEnabled;
    }
    protected void showFullPlayerCoachMark() {
        // allowPlay is cleared before the early returns, so it stays false even when no coach mark
        // is shown.
        allowPlay = false;
        Logger.debug(">> showFullPlayerCoachMarkIfNeed()");
        if (getModalPlayMode() || getOrientation() == 1) {
            return;
        }

        // Types 0, 7 and 8 share the live preference key, and every other type uses the general
        // one. Each key is set after the first display, so the options dialog appears once per
        // group.
        if(this.contentType == 0 ||
                this.contentType == 7||
                this.contentType == 8) {
            boolean bFullPlayerCoachMark = PrefUtil.getBoolean("PREF_LIVE_FULLPLAYER_COACH", false);

            if (!bFullPlayerCoachMark) {
                showPlaybackOptionsDialog();
                PrefUtil.putBoolean("PREF_LIVE_FULLPLAYER_COACH", true);
            }

        } else {

            boolean bFullPlayerCoachMark = PrefUtil.getBoolean("PREF_FULLPLAYER_COACH", false);

            if (!bFullPlayerCoachMark) {
                showPlaybackOptionsDialog();
                PrefUtil.putBoolean("PREF_FULLPLAYER_COACH", true);
            }
        }
    }

    @Override
    public PlayerToolbarMiddle getMiddleToolbar() {
        return musicToolbar;
    }

    @Override
    public boolean checkPlayableNetwork() {
        // Returning false also puts up the mobile-network block, so callers should not show their
        // own message.
        if (!isLteWatchAllowed()) {
            showMobileNetworkBlock();
            return false;
        }
        return true;
    }

    public boolean hasCastSession() {
        return super.isCasting();
    }

    @Override
    public void onAdPlayStateChanged(boolean isPlayerVisible, String adtag, String description, boolean reload) {
        if (playerLayout != null) {

            // Posted to the player layout so the UI work runs on its thread. If playerLayout is
            // null, the event is dropped entirely.
            playerLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (isPlayerVisible) {
                        doNotAutoResume = false;
                        playerLayout.setControlEnabled(true);

                        if (reload) {
                            playerLayout.reload();
                        } else {
                            showToolbar2();
                        }

                    } else {

                        // When the ad ends with the player hidden while the app is in the
                        // background, the player is closed instead of starting another ad.
                        if (TvingPlayerLayout.isAppInBackground(getApplicationContext())) {
                            sendCloseIntent();
                        } else {
                            initAdPlayer(adtag, description);
                        }
                    }
                }
            });
        }

    }

    public SurfaceView getSurfaceView() {
        if (playerLayout != null && playerLayout.getSurfaceViewContainer() != null) {
            return playerLayout.getSurfaceViewContainer().getSurfaceView();
        }
        return null;
    }

    public SurfaceViewContainer getSurfaceViewContainer() {
        return playerLayout != null ? playerLayout.getSurfaceViewContainer() : null;
    }

    public TvingPlayerLayout getTvingPlayerLayout() {
        return playerLayout;
    }

    public PlayerData.UiType getUiType() {
        if (playerLayout != null && playerLayout.getPlayerData() != null) {
            return playerLayout.getPlayerData().getUiType();
        }

        // With no layout or player data yet, the view reports the mini view.
        return PlayerData.UiType.MINIVIEW;
    }


    protected void setupCoverView() {
        coverLayout = (RelativeLayout) findViewById(R.id.cover_container);
        coverLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.GONE);
        Activity activity = getActivity();
        if (null != activity) {
            int width;
            if (ScreenUtil.isTablet(getContext())) {
                if (DeviceTypeUtil.isInMultiWindowMode(activity)||DeviceTypeUtil.isInPipMode(getContext())) {
                    width = ScreenUtil.getScreenWidth(activity);
                } else {
                    if (ScreenUtil.isLandscape(getContext())) {
                        width = ScreenUtil.getScreenWidth(activity) * 65 / 100;
                    } else {
                        // The shorter screen side is used so the width does not depend on whether
                        // the activity is currently rotated.
                        width = Math.min(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
                    }
                }
            } else {
                if (DeviceTypeUtil.isInMultiWindowMode(activity)||DeviceTypeUtil.isInPipMode(getContext())) {
                    width = ScreenUtil.getScreenWidth(activity);
                } else {
                    width = Math.min(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
                }
            }

            // The cover keeps a 16:9 box, and integer division rounds down. A 1080 px phone width
            // gives 1080 * 9 / 16 = 607. A 2560 px landscape tablet gives 2560 * 65 / 100 = 1664
            // wide and 936 high.
            int height = width * 9 / 16;
            // In any non-portrait orientation the cover fills the parent's height, so the 16:9
            // height above applies only in portrait.
            if (getOrientation() != 1) {
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            coverLayout.getLayoutParams().width = width;
            coverLayout.getLayoutParams().height = height;
            Logger.debug("++++++ Cover SIZE = " + width + " x " + height);

        }

        controlLayout = (RelativeLayout) findViewById(R.id.rl_on_air);
        coverImage = (ImageView) findViewById(R.id.iv_cover_image);

        ImageView playIcon = (ImageView) findViewById(R.id.iv_play_icon);
        ImageView backIcon = (ImageView) findViewById(R.id.iv_back_icon);
        // The same flag controls both icons. When it is off, neither icon gets a click handler.
        if (getBackIconEnabled()) {
            playIcon.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.VISIBLE);
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playerListener != null) {
                        playerListener.onBackClicked();
                    }
                }
            });

            playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkMobileNetwork();
                }
            });
        } else {
            playIcon.setVisibility(View.GONE);
            backIcon.setVisibility(View.GONE);
        }

        // 캐스트 접속 관련: 같은 콘텐츠가 이미 캐스트 중이면 커버 대신 캐스트 화면을 보여준다.
        if (contentType != 0 && contentType != 8) {
            if (AppConfig.castEnabled) {
                try {
                    if (null != castManager && castManager.getCastSession() != null) {
                        if (null != castManager.getCastSession().r()) {
                            if (castManager.getCastSession().r().v() || castManager.getCastSession().r().w() ||
                                    castManager.getCastSession().r().u() || castManager.getCastSession().r().r()) {
                                // Cast playback shows up as the casting cover only when the media
                                // code in the cast's WATCH_LOG matches this content's code. If
                                // either code is empty, the visibility is left as set above.
                                String clipCode = null;
                                String mediaCode = null;
                                try {
                                    JSONObject obj = castManager.getCastSession().r().j().I0();
                                    JSONObject watchLog = obj.getJSONObject("WATCH_LOG");
                                    mediaCode = watchLog.getString("mediaCode");
                                } catch (Exception e) {
                                    // the cast media carries no watch log
                                }

                                // These casts assume contentInfo has the subclass that matches
                                // contentType. A mismatch throws, and the outer catch leaves the
                                // cover as it is.
                                if (contentType == 1
                                        || contentType == 5) {
                                    clipCode = ((CNVodInfo) contentInfo).getEpisodeCode();
                                } else if (contentType == 2) {
                                    clipCode = ((CNMovieInfo) contentInfo).getMovieCode();
                                } else if (contentType == 3) {
                                    clipCode = ((CNClipInfo) contentInfo).getClipCode();
                                } else if (contentType == 7) {
                                    clipCode = ((CNChannelInfo) contentInfo).getContentCode();
                                }
                                if (!TextUtils.isEmpty(clipCode) && !TextUtils.isEmpty(mediaCode)) {
                                    if (clipCode.equals(mediaCode)) {
                                        playIcon.setVisibility(View.GONE);
                                        coverLayout.setVisibility(View.GONE);
                                        playerLayout.setVisibility(View.VISIBLE);
                                        String contentImg = getDefaultCoverView();
                                        if (!TextUtils.isEmpty(contentImg)) {
                                            playerLayout.showCastingCover("크롬캐스트 연결 중입니다.", contentImg);
                                        } else {
                                            playerLayout.showCastingMessage("크롬캐스트 연결 중입니다.");
                                        }
                                        if (this.coverView != null) {
                                            this.coverView.setVisibility(View.GONE);
                                        }
                                    } else {
                                        playIcon.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    public String getPlayingContentCode() {
        return contentCode;
    }

    public boolean getModalPlayMode() {
        return fullScreen;
    }

    public void setModalPlayMode(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // Any change of modal mode drops the fullscreen lock.
        fullScreenLocked = false;

        // The mode is pushed to both layouts, and to the global state manager when the music
        // toolbar exists, so that they agree.
        setSideViewsVisible(fullScreen);

        if (playerLayout != null && playerLayout.getPlayerData() != null) {
            playerLayout.getPlayerData().setModalPlayMode(fullScreen);
        }

        if (miniPlayerLayout != null && miniPlayerLayout.getPlayerData() != null) {
            miniPlayerLayout.getPlayerData().setModalPlayMode(fullScreen);
        }
        if (hasMusicToolbar()) {
            PlayerStateManager.getInstance().setModalPlayMode(fullScreen);
        }
        // Only phones switch to the fullscreen layout when not in portrait. Tablets always keep
        // the sized layout.
        if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                && !ScreenUtil.isTablet(CNApplication.getAppContext())) {
            setFullscreenLayout();
        } else {
            updateLayoutSize();
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setOrientationToggleEnabled(boolean orientationToggleEnabled) {
        this.autoPlayEnabled = orientationToggleEnabled;
    }

    protected boolean getOrientationToggleEnabled() {
        return autoPlayEnabled;
    }

    public void startPlayer(int contentType, String contentCode, int orientation) {
        startPlayerWithToggle(contentType, contentCode, orientation, true);
    }

    public void startPlayerWithToggle(int contentType, String contentCode, int orientation, boolean shouldToggleOrientation) {
        launchPlayerActivity(contentType, contentCode, orientation, shouldToggleOrientation, false);
    }

    /**
     * The intent is never handed to the system here. It only carries the parameters into
     * startPlayerActivity, so readers must use these exact keys. The toggle key has no class
     * prefix, unlike the others.
     */
    public void launchPlayerActivity(int contentType, String contentCode, int orientation, boolean shouldToggleOrientation, boolean shouldHideCoverView) {
        Intent intent = new Intent();
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", orientation);

        intent.putExtra("INTENT_PARAM_TOGGLE_ENABLE", shouldToggleOrientation);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", shouldHideCoverView);

        startPlayerActivity(intent);
    }

    /**
     * Parameters are read from the intent before playback starts, so startPlayback sees the new
     * content.
     */
    public void startPlayerActivity(Intent intent) {
        handleIntentParams2(intent);

        startPlayback();
    }

    public void stopCast() {
        if (null != castManager) {
            castManager.endCastSession();

        }
    }

    public void setCurrentPosition(int currentPosition) {
        if (playerLayout != null) {

            PlayerToolbarController controller = playerLayout.getToolbarController();

            if (controller != null) {

                PlayerToolbarBottom bottomToolbar = controller.getToolbarBottom();
                // Only a progressable bottom toolbar takes the position. With any other toolbar
                // the call is ignored.
                if (bottomToolbar instanceof PlayerToolbarBottomProgressable) {
                    ((PlayerToolbarBottomProgressable) bottomToolbar).setSeekbarProgress(currentPosition);
                }
            }
        }
    }

    protected boolean getAspectRatioOriginal() {
        return PrefUtil.getBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);
    }

    public void showPlayerDialog2() {
        if (!LoginManager.isLoggedIn()) {
            this.showLoginDialog();
        } else {
            this.dismissPopup();
            this.contentDialog2 = new PlayerDialog(this.getContext());
            // contentInfo must already be set whenever the user is logged in, or this dereference
            // throws.
            this.contentDialog2.setContentCode(this.contentInfo.getContentCode());
            this.contentDialog2.setListener(this);
            this.contentDialog2.show();
            this.updateModalMode();

        }
    }

    public void setHideCoverView(boolean isHideCoverView) {
        this.hideCoverView = isHideCoverView;
    }

    public void setOnPlayerFinishListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    public void showToolbar2() {
        // Does nothing while an ad is playing. The music-clip flag is consumed once, so the next
        // call shows the toolbar normally.
        if (playerLayout != null && !playerLayout.isAdPlaying()) {
            this.doNotAutoResume = false;
            if (this.hasMusicToolbar() && this.isMusicClipShowing) {
                this.isMusicClipShowing = false;
                this.checkMobileNetwork();
            } else if (this.coverLayout != null && this.coverLayout.getVisibility() == View.VISIBLE) {
                this.checkMobileNetwork();
            } else {
                PlayerToolbarController controller = playerLayout.getToolbarController();
                if (controller != null) {
                    controller.setToolbarVisible(true);
                }

            }
        }
    }

    protected boolean requireLogin(final boolean shouldRecoverScreenOrientation) {
        if (!LoginManager.isLoggedIn()) {
            // While casting, the login prompt is suppressed but the call still reports that login
            // is missing.
            if (!this.hasCastSession()) {
                this.showAlertDialog(this.getContext(), 3, 1, this.getResources().getString(R.string.scaleup_common_need_login_try), "취소", "확인");
            }

            return false;
        } else {
            return true;
        }
    }

    public void hideToolbar2() {
        // Acts only during an ad. It marks that auto-resume must wait until the toolbar is shown
        // again or the ad ends with the player visible.
        if (playerLayout != null && playerLayout.isAdPlaying()) {
            doNotAutoResume = true;
            PlayerToolbarController controller = playerLayout.getToolbarController();
            if (controller != null) {
                controller.setToolbarVisible(false);
            }

        }
    }

    public void setOnPlayerViewTouchEventListener(TouchListener listener) {
        this.gestureListener = listener;
    }

    public void setOnPlayerViewProgressEventListener(LayoutChangeListener listener) {
        this.layoutListener = listener;
    }

    public void setOnPlayerViewChangeModeListener(PlayerStateListener listener) {
        this.playerStateListener = listener;
    }

    public void setOnPlayerCastModeListener(CastModeListener listener) {
        this.castModeListener = listener;
    }

    public void setOnPlayerViewEventListener(PlaybackListener listener) {
        this.playerListener = listener;
    }

    public void setOnPlayerViewAdStatusEventListener(AdStatusListener listener) {
        this.adStatusListener = listener;
    }

    public void setKeepOrientationWhenDestroy(final boolean keepOrientation) {
        this.keepOrientationWhenDestroy = keepOrientation;
    }

    public boolean hasMusicToolbar() {
        return null != this.musicToolbar;
    }

    public void setHistoryPath(String historyPath) {
        this.castDeviceName = historyPath;
    }

    public void setOnAdProxyManagerCompanionAdEventListener(AdProxyManager.OnCompanionAdEventListener listener) {
        this.adCompanionListener = listener;
    }

    public void showAdultLoginDialog() {
        this.allowPlay = false;
        this.showAlertDialog(this.getContext(), 3, 1, this.getContext().getString(R.string.dialog_description_need_adult_login), "취소", "로그인");
    }

    public void showLoginDialog() {
        showLoginDialogWithMessage(R.string.dialog_description_need_login, "");
    }

    public void showLoginDialogWithMessage(int resource, String cancel) {
        // An empty cancel label falls back to the default label.
        this.showAlertDialog(this.getContext(), 3, 1, this.getContext().getString(resource),
                TextUtils.isEmpty(cancel) ? "취소" : cancel, "로그인");
    }

    public void showAdultVerifyDialog() {
        // Playback is blocked until the verification dialog is answered, and the same holds for
        // the adult login dialog.
        this.allowPlay = false;
        this.showAlertDialog(this.getContext(), 18, 1, this.getResources().getString(R.string.dialog_description_adult_contents_verify), "취소", "확인");
    }

    public void showAdultVerifyDialogAlt() {
        this.allowPlay = false;
        this.showAlertDialog(this.getContext(), 68, 1, this.getResources().getString(R.string.dialog_description_adult_contents_verify), "취소", "확인");
    }

    public void setHiddenPopUpMode(boolean isHiddenPopUpMode) {
        if (this.playerLayout != null) {
            this.playerLayout.setHiddenPopUpMode(isHiddenPopUpMode);
        }

    }
    private boolean isBackPressed = false;

    /**
     * Static, so this value is shared by every player view in the process.
     */
    private static int activeSession = -1;

    public CNPlayerView(Context context, AttributeSet set) {
        super(context, set);
        initialize();
    }

    public CNPlayerView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initialize();
    }

    @Override
    public void onDestroy2() {
        Logger.debug(">> CNPlayerActivity::onDestroy()");
        castReady = false;

        // On phones the orientation is forced back to portrait, except when the destroy follows a
        // back press. The flag is cleared here so it cannot carry over to the next destroy.
        if (!isBackPressed) {
            if (!ScreenUtil.isTablet(CNApplication.getAppContext())) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        isBackPressed = false;

        // STOP is reported before the layout and the manager are released, while they can still
        // handle the state change.
        if (streamingManager != null) {
            streamingManager.notifyPlayerState(PlayerData.State.STOP, 0);
        }

        if (playerLayout != null) {
            playerLayout.setOnRemoteControllerActionListener(null);
            playerLayout.release();
        }

        // apiClient and activityHelper are used without null checks. This must run only once after
        // both are set; a second call would hit null.
        apiClient.release();
        apiClient = null;

        activityHelper.release();
        activityHelper = null;

        contentApi = null;

        if (streamingManager != null) {
            streamingManager.release();
            streamingManager = null;
        }

        if (baseViewController != null) {
            baseViewController.release();
            baseViewController = null;
        }

        if (networkReceiver != null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.unregisterReceiver(networkReceiver);
            }
            networkReceiver.release();
            networkReceiver = null;
        }

        if (overlayView != null) {
            overlayView.setOnClickListener(null);
            overlayView = null;
        }

        playerContainer = null;
        contentImageView = null;
        fadeAnimation = null;

        if (AppConfig.castEnabled) {
            mediaRouteButton = null;
        }


        // A failure while releasing child views is only logged, so the timers below are still
        // cancelled.
        try {
            ViewUtil.releaseViews(findViewById(net.cj.cjhv.gs.tving.R.id.rl_root));
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        if (cmTimer != null) {
            cmTimer.purge();
            cmTimer.cancel();
            cmTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
        }

        // Cancelling the ad timer also hides the skip button, so the button is not left on screen
        // without its countdown.
        if (adTimer != null) {
            adTimer.purge();
            adTimer.cancel();
            adTimer = null;

            updateAdSkipButton(false, false);
        }

        if (adTrackingTimer != null) {
            adTrackingTimer.purge();
            adTrackingTimer.cancel();
            adTrackingTimer = null;
        }

        if (adTimer2 != null) {
            adTimer2.purge();
            adTimer2.cancel();
            adTimer2 = null;
        }

        if (infoLayout != null) {
            infoLayout.setVisibility(View.GONE);
        }

        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }

        pendingUrl = null;

        // Open dialogs are dismissed before their references are dropped, so no window is leaked.
        if (isDialogShowing2() && controlsLayer != null)
            controlsLayer.dismiss();
        controlsLayer = null;
        toolbarControlListener = null;

        if (isSettingsDialogShowing())
            dialogHelper.dismiss();
        dialogHelper = null;

        dismissPopup();

        musicToolbar = null;

        // Shared player state is cleared before the base class tears down.
        PlayerStateManager.getInstance().clear();
        super.onDestroy2();
    }

    @Override
    public void onResume2() {
        if (AppConfig.castEnabled) {
            if (castManager != null) {
                // Cast readiness is reset before the session refresh and re-checked afterwards.
                // This keeps a stale ready flag from being used in between.
                castReady = false;
                castManager.refreshSession();
                postCastStateCheck();
            }
        }

        super.onResume2();
        Logger.debug("<<<<<< onResume()");
        // After resume, a full-screen player is unlocked. Full screen is reapplied only when the
        // stored orientation is not portrait.
        if (playerLayout != null && playerLayout.isFullScreen()) {
            playerLayout.setControllerLocked(false);
            if (orientation != Configuration.ORIENTATION_PORTRAIT)
                playerLayout.setFullScreen(true);
        }
    }

    @Override
    public void onStart2() {
        super.onStart2();

        if (shouldSkipStart())
            return;

        boolean isPlayerActivated = streamingManager.isPlayerActivated();
        Logger.debug(">> onStart() is player activated? " + isPlayerActivated);

        if (playerLayout != null) {
            Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
            Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());

            PlayerData playerData = playerLayout.getPlayerData();
            if (playerData != null)
                playerData.setUserInfo(LoginManager.getUserInfo());
            playerLayout.setIsPlayerActivated(isPlayerActivated);
        }

        Logger.debug("++ m_doNotAutoResume " + doNotAutoResume);
        // While an ad is active but the content player is not activated or the layout is not
        // ready, the ad is resumed. Return early so the content resume below does not also start.
        if (!this.doNotAutoResume) {
            playerLayout.restoreState();
            if (this.isAdActivated()) {
                if (!isPlayerActivated || !isPlayerLayoutReady()) {

                    playerLayout.resumePlayback();
                    return;
                }
            }
        }

        boolean allowLTE = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean networkStream = NetworkUtil.isWifiConnected(getContext());
        // Auto-resume is blocked off Wi-Fi unless the user allowed watching over LTE.
        boolean disableNetwork = !allowLTE && !networkStream;

        if (isPlayerActivated && !castEnabled) {
            if (playerLayout != null && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !doNotAutoResume && !disableNetwork) {
                // Defaults mean "not casting". If querying the cast manager throws, the local
                // player resumes.
                int castingState = 0;
                boolean isCastPlaying = false;
                try {
                    if (castManager != null) {
                        castingState = castManager.getPlayerState();
                        // State 2, or any connected session, counts as casting. The local player
                        // then stays paused.
                        if (castingState == 2) {
                            isCastPlaying = true;
                        } else {
                            if (castManager.getCastSession() != null && castManager.isConnected()) {
                                isCastPlaying = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (castManager != null) {
                    // With no cast session and nothing playing remotely, cast mode is left. In
                    // state 2 or 3 the casting message is shown and the cover is hidden.
                    if (castManager.getCastSession() == null && playerLayout != null && !isCastPlaying) {
                        Logger.debug("<<<<<< Cast Session is invalid or player is NOT running. End Cast Mode.");
                        playerLayout.endCastMode();
                    } else if (castingState == 2 || castingState == 3) {
                        Logger.debug("<<<<<< Cast Session is invalid or player is running. ReDo castmode");
                        if (playerLayout != null) {
                            playerLayout.showCastingMessage("\"크롬캐스트 연결 중입니다.\"");
                            if (coverView != null)
                                coverView.setVisibility(View.GONE);
                        }
                    }
                }

                if (!isCastPlaying && playerLayout != null) {
                    if (AppConfig.castEnabled) {
                        if (castManager != null && castManager.getPlayPosition() > 0) {
                            // The cast position is in seconds and the start time is in
                            // milliseconds. For example, 95 becomes 95000.
                            int castedPlaytime = castManager.getPlayPosition() * 1000;
                            playerLayout.getPlayerData().setStartTime(castedPlaytime);

                            if (playerLayout.isCastMode()) {
                                CastSession session = castManager.getCastSession();
                                if (session != null
                                        && (session.r() == null || session.r().v())) {
                                    onStartPlayback();
                                } else {
                                    // Here the cast position is passed in seconds, unlike the
                                    // start time above.
                                    int position = castManager.getPlayPosition();
                                    playerLayout.resumeFromCast(position);
                                }
                            }
                        } else {
                            onStartPlayback();
                        }
                    } else {
                        playerLayout.startPlayback();
                    }
                } else if (AppConfig.castEnabled) {
                    if (castManager != null && castManager.isConnected()) {
                        castManager.showRemoteController();
                    }
                }
            }
        }
        net.cj.cjhv.gs.tving.tracking.TrafficTracker.start();
    }

    public boolean isAnyPlayerPlaying() {
        // A missing layout counts as not playing.
        boolean main = playerLayout != null ? playerLayout.isPlaying() : false;
        boolean sub = miniPlayerLayout != null ? miniPlayerLayout.isPlaying() : false;
        return main || sub;
    }

    @Override
    public void onStop2() {
        boolean isPlayerActivated = streamingManager.isPlayerActivated() || isAdActivated();
        Logger.debug(">> onStop() is player activated? " + isPlayerActivated);

        // Radio mode and casting keep playing while stopped; only local video is suspended.
        if (isPlayerActivated && (!castEnabled && !playerLayout.isRadioMode())) {
            playerLayout.suspend();
        }

        boolean active = false;

        // The mini player is suspended only while an ad player manager exists.
        if (adPlayerManager != null && miniPlayerLayout != null)
            active = true;

        if (miniPlayerLayout != null && active && !castEnabled) {
            try {
                miniPlayerLayout.suspend();
                // The lock is only ever set here, never cleared. On failure the static session id
                // is reset to -1 instead.
                playbackLocked.compareAndSet(false, true);
            } catch (Exception e) {
                e.printStackTrace();
                activeSession = -1;
            }
        }
        net.cj.cjhv.gs.tving.tracking.TrafficTracker.stop();
        super.onStop2();
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public boolean isInCastMode() {
        if (playerLayout != null) {
            return playerLayout.isCastMode();
        }
        return false;
    }

    private boolean isBlockedContent(CNBaseContentInfo info) {
        return false;
    }

    private boolean isPreviewContent() {
        return false;
    }

    private void adjustLayout(int value) {}

    protected void setupPlayerExtras() {}

    @Override
    public void onCastStarted() {}

    protected void releasePlayerExtras() {}

    @Override
    public void onPlayerReady() {}

    @Override
    public String getAction4Revert() {
        return "net.cj.cjhv.gs.tving.PLAYER";
    }

    @Override
    protected int getCastButtonResId() {
        return -1;
    }

    @Override
    protected int getLayoutResourceId() {
        return net.cj.cjhv.gs.tving.R.layout.scaleup_layout_player_view;
    }

    protected void refreshPlayerExtras() {}

    private class QuartileTrackingTask extends TimerTask {
        private WeakReference<TvingPlayerLayout> layoutRef;
        private WeakReference<PlaybackHolder> playerRef;
        private ArrayList<String> eventNames;
        private ArrayList<String> eventValues;
        private ArrayList<Boolean> firedFlags;
        private double firstQuartilePos;
        private double midPointPos;
        private double thirdQuartilePos;
        private double thirtySecondMark = -1;
        private double fifteenSecondMark = -1;
        private double durationSeconds = 0;
        private String uuid;
        private String tid;
        private int pendingQuartile = -1;

        private boolean isAdContent = false;

        public QuartileTrackingTask(CNSMRADInfo adInfo, TvingPlayerLayout player, PlaybackHolder adMgr, boolean boolIsCM) {
            // Weak references let the layout and ad player be collected while this task is still
            // scheduled. run() then only logs and does nothing.
            this.layoutRef = new WeakReference<>(player);
            this.playerRef = new WeakReference<>(adMgr);
            // Five flags, indexed to match eventNames and eventValues: 0-2 are the quartiles, 3 is
            // thirtySeconds, 4 is fifteenSeconds.
            this.firedFlags = new ArrayList<>(Arrays.asList(new Boolean[]{false, false, false, false, false}));
            this.eventNames = new ArrayList<>();
            this.eventValues = new ArrayList<>();

            if (adMgr != null && adMgr.getPlaybackInfo() != null) {
                this.uuid = adMgr.getPlaybackInfo().getUuid();
                this.tid = adMgr.getPlaybackInfo().getTid();
            }

            isAdContent = boolIsCM;
            if (boolIsCM && adInfo != null) {
                this.durationSeconds = adInfo.getDuration();

                // The 15 s and 30 s marks exist only when the ad is strictly longer than the mark.
                // A 15 s ad gets no fifteenSeconds event, and -1 disables the check.
                if (this.durationSeconds > 15) {
                    this.fifteenSecondMark = 15;
                } else {
                    this.fifteenSecondMark = -1;
                }

                if (this.durationSeconds > 30) {
                    this.thirtySecondMark = 30;
                } else {
                    this.thirtySecondMark = -1;
                }

                eventValues.clear();
                eventValues.add(adInfo.getFirstQuartile());
                eventValues.add(adInfo.getMid_point());
                eventValues.add(adInfo.getThirdQuartile());
                eventValues.add(adInfo.getThirtySeconds());
                eventValues.add(adInfo.getFifteenSeconds());

                eventNames.clear();
                eventNames.add("firstQuartile");
                eventNames.add("mid_point");
                eventNames.add("thirdQuartile");
                eventNames.add("thirtySeconds");
                eventNames.add("fifteenSeconds");
            } else {
                if (adMgr != null && adMgr.getPlaybackInfo() != null) {
                    this.durationSeconds = adMgr.getPlaybackInfo().getDuration();
                } else {
                    this.durationSeconds = -1;
                }

                this.thirtySecondMark = -1;
                this.fifteenSecondMark = -1;

                eventValues.clear();
                eventValues.add(null);
                eventValues.add(null);
                eventValues.add(null);
                eventValues.add(null);
                eventValues.add(null);

                eventNames.clear();
                eventNames.add("1/4");
                eventNames.add("2/4");
                eventNames.add("3/4");
                this.firedFlags.set(3, true);
                this.firedFlags.set(4, true);
            }

            // Quartile marks are plain fractions of the duration. For a 20 s ad they fall at 5, 10
            // and 15 s. With duration -1 they are negative, so the quartile windows are never hit.
            this.firstQuartilePos = (this.durationSeconds / 4.0);
            this.midPointPos = (this.durationSeconds / 4.0) * 2;
            this.thirdQuartilePos = (this.durationSeconds / 4.0) * 3;
        }

        @Override
        public synchronized void run() {
            if (layoutRef != null && playerRef != null) {
                // Player view exists.
                try {
                    TvingPlayerLayout playerLayout = layoutRef.get();
                    PlaybackHolder manager = playerRef.get();

                    if (playerLayout != null && manager != null) {
                        double relpos = 0;
                        try {
                            // If the position cannot be read, relpos stays 0. Then only marks
                            // whose window covers 0 can match.
                            relpos = playerLayout.getCurrentPosition() / 1000.0;
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }


                        // Each mark matches inside a ±0.2 s window. For a 5 s mark that is 4.8 to
                        // 5.2 s. Because the window is narrow, the timer period must be well under
                        // 0.4 s, or a mark can be skipped over; the catch-up loop below and the
                        // end-of-playback sweep cover that case.
                        if ((this.firstQuartilePos - 0.2) <= relpos && relpos <= (this.firstQuartilePos + 0.2)
                                && playerLayout.isPlaying()
                                && !this.firedFlags.get(0)) {
                            this.pendingQuartile = 0;
                        } else if ((this.midPointPos - 0.2) <= relpos && relpos <= (this.midPointPos + 0.2)
                                && playerLayout.isPlaying()
                                && !this.firedFlags.get(1)) {
                            this.pendingQuartile = 1;
                        } else if ((this.thirdQuartilePos - 0.2) <= relpos && relpos <= (this.thirdQuartilePos + 0.2)
                                && playerLayout.isPlaying()
                                && !this.firedFlags.get(2)) {
                            this.pendingQuartile = 2;
                        }

                        if (this.thirtySecondMark >= 0 && ((this.thirtySecondMark - 0.2) <= relpos && relpos <= (this.thirtySecondMark + 0.2))) {
                            if (playerLayout.isPlaying()
                                    && !this.firedFlags.get(3)) {
                                manager.sendAdTrackingLog(contentCode, this.eventNames.get(3), this.eventValues.get(3), this.tid, this.uuid);
                                this.firedFlags.set(3, true);
                            }
                        }

                        if (this.fifteenSecondMark >= 0 && ((this.fifteenSecondMark - 0.2) <= relpos && relpos <= (this.fifteenSecondMark + 0.2))) {
                            if (playerLayout.isPlaying()
                                    && !this.firedFlags.get(4)) {
                                manager.sendAdTrackingLog(contentCode, this.eventNames.get(4), this.eventValues.get(4), this.tid, this.uuid);
                                this.firedFlags.set(4, true);
                            }
                        }

                        // Firing a quartile also fires every earlier one that has not been sent
                        // yet. So after a seek straight to the midpoint, firstQuartile is still
                        // logged before mid_point, in order.
                        if (this.pendingQuartile > -1) {
                            for (int i = 0; i <= this.pendingQuartile; i++) {
                                if (!this.firedFlags.get(i)) {
                                    manager.sendAdTrackingLog(contentCode, this.eventNames.get(i), this.eventValues.get(i), this.tid, this.uuid);
                                    this.firedFlags.set(i, true);
                                }
                            }
                            this.pendingQuartile = -1;
                        }

                        // Playback has reached the end.
                        if ((this.durationSeconds - 0.5) <= relpos) {
                            if (this.pendingQuartile >= -1) {
                                for (int i = 0; i < firedFlags.size(); i++) {
                                    if (!this.firedFlags.get(i)) {
                                        manager.sendAdTrackingLog(contentCode, this.eventNames.get(i), this.eventValues.get(i), this.tid, this.uuid);
                                        this.firedFlags.set(i, true);
                                    }
                                }
                            }

                            if (adTrackingTimer != null) {
                                adTrackingTimer.purge();
                                adTrackingTimer.cancel();
                                adTrackingTimer = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            } else {
                // Player view does not exist.
                Logger.debug("-- Invalid Player Reference during Log Check.");
            }
        }
    }
    private boolean routeReady = false;

    // ad remain 체크용 시간
    private class ClipSkipRemainTimer extends TimerTask {
        /**
         * Weak references keep this task from holding the player alive after the view is gone;
         * once either one is collected, run returns without doing anything.
         */
        private WeakReference<TvingPlayerLayout> layoutRef;
        private WeakReference<PlaybackHolder> playerRef;
        private int offset = -1;
        private int remainingSkip; // 클릭 가능한 시간 남은 시간 ..
        private double duration = -1; //광고 duration 시간.
        private int skipCount = 0;
        private String skipLabel;

        public ClipSkipRemainTimer(CNSMRADInfo adInfo, TvingPlayerLayout playerInstance, PlaybackHolder playerRef, boolean isClipContent) {
            this.layoutRef = new WeakReference<>(playerInstance);
            this.playerRef = new WeakReference<>(playerRef);
            if (adInfo != null) {
                // For content type 7 the offset stays -1, so run always counts down from the ad
                // duration and never enables skip.
                if (contentType == 7) {
                    offset = -1;
                } else {
                    String tempStr = adInfo.getOffset();
                    if (tempStr != null && !tempStr.isEmpty()) {
                        // A null or empty offset also leaves -1, which selects the duration
                        // countdown.
                        offset = Integer.parseInt(tempStr);
                    }
                }
                this.duration = adInfo.getDuration();
                this.skipLabel = adInfo.getSkip();
            }

            // The constructor may run off the main thread; this resets the skip button and hides
            // the cover before the first tick.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateAdSkipButton(false, false);
                    coverView.setVisibility(View.GONE);
                }
            });
            Logger.debug("<<<<< ClipSkipRemainTimer ");
        }


        public void setOffset(int offset) {
            this.offset = offset;
        }

        @Override
        public void run() {
            if (layoutRef == null || playerRef == null) {
                Logger.debug("-- Invalid Player Reference during Log Check.");
                return;
            }
            TvingPlayerLayout playerInstance = layoutRef.get();
            PlaybackHolder playerView = playerRef.get();
            if (playerInstance == null || playerView == null) {
                return;
            }
            if (playerInstance != null && playerInstance.isPlaying()) {
                // Ticks are counted only while playing, so a paused ad does not use up the
                // countdown. The label treats one tick as one second.
                skipCount++;
                if (offset > 0) {
                    // With offset 5, ticks 1 to 6 show 5, 4, 3, 2, 1, 0, and tick 7 turns the
                    // label into the active skip button.
                    remainingSkip = offset - skipCount + 1;

                    if (remainingSkip >= 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, false);
                                if (null != playerInstance.getPlayerData() && playerInstance.getPlayerData().needsCover()) {
                                    if (coverView.getVisibility() != View.VISIBLE) {
                                        coverView.setVisibility(View.VISIBLE);
                                        coverView.bringToFront();
                                    }
                                }
                                String noticeText = remainingSkip + "초 후 SKIP";
                                SpannableStringBuilder spannable = new SpannableStringBuilder(noticeText);
                                // Colours only the leading number: one digit below 10, two from 10
                                // up. A three-digit count gets only its first two digits coloured.
                                int colorLength = (remainingSkip >= 10) ? 2 : 1;
                                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color._f8e71c)), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                adNotiText.setText(spannable);
                            }
                        });
                    } else {
                        // Runs on every tick after the countdown and replaces the click listener
                        // each time. A click hides the button and passes the ad's skip value to
                        // resetAndPost.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, true);
                                adNotiText.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateAdSkipButton(false, false);
                                        resetAndPost(skipLabel);
                                    }
                                });
                            }
                        });
                    }

                } else {
                    // offset이 없으면 duration을 이용해서 남은 시간 체크
                    remainingSkip = ((int) duration) - skipCount + 1;
                    // Duration is truncated, so 15.7 counts as 15. Ticks 1 to 15 show 15 down to
                    // 1, and tick 16 hides the label and cover. With no ad info, duration is -1
                    // and the first tick hides them.
                    if (remainingSkip >= 1) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, false);
                                if (coverView.getVisibility() != View.VISIBLE) {
                                    if (null != playerInstance.getPlayerData() && playerInstance.getPlayerData().needsCover()) {
                                        coverView.setVisibility(View.VISIBLE);
                                        coverView.bringToFront();
                                    }
                                }
                                String noticeText = remainingSkip + "초 후 재생";
                                SpannableStringBuilder spannable = new SpannableStringBuilder(noticeText);
                                int colorLength = (remainingSkip >= 10) ? 2 : 1;
                                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color._f8e71c)), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                adNotiText.setText(spannable);
                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(false, false);
                                coverView.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }

        }
    }

    // ad remain 체크용 시간
    private class MidRollTask extends TimerTask {
        private int skipCount = -1;
        private int replayCount = -1;
        private int remainingSkip;
        private int tickCount = 0;

        public MidRollTask(int skip, int replay, boolean isClipContent) {
            // Content type 7 forces the replay countdown path, both here and in setSkipCount.
            if (contentType == 7) {
                this.skipCount = -1;
            } else {
                this.skipCount = skip;
            }
            this.replayCount = replay;
        }

        public void setSkipCount(int skip) {
            if (contentType == 7) {
                this.skipCount = -1;
            } else {
                this.skipCount = skip;
            }
        }

        @Override
        public void run() {
            // Reads the outer field once per tick, so a concurrent change cannot swap the layout
            // between the check and the posted update.
            final TvingPlayerLayout playerInstance = miniPlayerLayout;

            if (playerInstance != null && playerInstance.isPlaying()) {
                tickCount++;
                Logger.debug("<<<<< PlayListSkipRemainTimer ");

                // A skip count of exactly 0 matches neither branch, so nothing is shown.
                if (skipCount > 0) {
                    // Same arithmetic as ClipSkipRemainTimer: skip 3 shows 3, 2, 1, 0 and enables
                    // skip on tick 5.
                    remainingSkip = skipCount - tickCount + 1;

                    if (remainingSkip >= 0) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, false);
                                if (null != playerInstance.getPlayerData()) {
                                    if (playerInstance.getPlayerData().needsCover()) {
                                        // Unlike the clip timer, this also hides the cover on each
                                        // tick when the player data asks for none.
                                        coverView.setVisibility(View.VISIBLE);
                                        coverView.bringToFront();
                                    } else {
                                        coverView.setVisibility(View.GONE);
                                    }
                                }
                                String noticeText = remainingSkip + "초 후 SKIP";
                                SpannableStringBuilder spannable = new SpannableStringBuilder(noticeText);
                                int colorLength = (remainingSkip >= 10) ? 2 : 1;
                                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color._f8e71c)), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                adNotiText.setText(spannable);

                            }
                        });

                    } else {

                        post(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, true);
                                adNotiText.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Skipping here only stops the timers; no skip value is
                                        // posted.
                                        stopTimers();
                                    }
                                });
                            }
                        });
                    }

                } else if (skipCount < 0) {
                    // Shows replayCount + 1 and decrements after each posted update. Replay 3
                    // shows 4, 3 and 2 on three ticks, and after that the label is no longer
                    // updated.
                    if (replayCount > 0) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, false);

                                if (null != playerInstance.getPlayerData()) {
                                    if (playerInstance.getPlayerData().needsCover()) {
                                        coverView.setVisibility(View.VISIBLE);
                                        coverView.bringToFront();
                                    } else {
                                        coverView.setVisibility(View.GONE);
                                    }
                                }
                                String noticeText = (replayCount + 1) + "초 후 재생";
                                SpannableStringBuilder spannable = new SpannableStringBuilder(noticeText);
                                // Handles three-digit counts, which the other countdowns colour as
                                // two digits.
                                int colorLength = ((replayCount + 1) >= 100) ? 3 : ((replayCount + 1) >= 10) ? 2 : 1;
                                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color._f8e71c)), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                adNotiText.setText(spannable);
                            }
                        });
                        replayCount--;
                    }
                }
            }
        }

    }
    private class MezzoLogTimer extends TimerTask {
        private WeakReference<TvingPlayerLayout> layoutRef;
        private WeakReference<PlaybackHolder> playerRef;
        private double cmTime = 0;
        private double firstQTime;
        private double secondQTime;
        private double thirdQTime;
        private double skipTime;
        private String firstQApi;
        private String midQApi;
        private String thirdQApi;
        private String chargeApi;

        private boolean firstQSent = false;
        private boolean secondQSent = false;
        private boolean thirdQSent = false;

        private double chargeTime;

        private boolean chargeSent = false;

        public MezzoLogTimer(CNMezzoADInfoDetail adInfo, TvingPlayerLayout playerInstance, PlaybackHolder playerRef, boolean isInPip) {

            this.layoutRef = new WeakReference<>(playerInstance);
            this.playerRef = new WeakReference<>(playerRef);

            this.cmTime = adInfo.getCmTime();
            // Quartile points are in seconds: a cmTime of 20 gives 5, 10 and 15.
            firstQTime = cmTime / 4;
            secondQTime = cmTime / 4 * 2;
            thirdQTime = cmTime / 4 * 3;
            firstQApi = adInfo.getFirstQAPI();
            midQApi = adInfo.getMidQAPI();
            thirdQApi = adInfo.getThirdQAPI();
            chargeTime = adInfo.getChargeTime();
            chargeApi = adInfo.getChargeAPI();
            // skipTime is only written to the debug log.
            skipTime = adInfo.getSkip();

        }


        /**
         * Synchronized so that the sent flags and window checks do not interleave if run is
         * entered twice at once.
         */
        @Override
        public synchronized void run() {

            if (this.layoutRef == null || this.playerRef == null) {
                Logger.debug("<<<<<< Invalid Player Reference during Log Check.");
                return;
            }
            try {
                TvingPlayerLayout playerInstance = this.layoutRef.get();
                PlaybackHolder playerView = this.playerRef.get();
                if (playerInstance == null || playerView == null) {
                    return;
                }


                // If the position cannot be read, it stays 0.0, so only windows that include zero
                // can match on that tick. Each quartile is sent once, only when a tick sees the
                // position within 0.2 s of it. The else-if chain sends at most one quartile per
                // tick.
                double currentTime = 0.0;
                try {
                    currentTime = (double) playerInstance.getCurrentPosition() / 1000;
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }


                // 각 분기 시점 ±0.2초 안에서 한 번만 전송
                if (firstQTime - 0.2 <= currentTime && currentTime <= firstQTime + 0.2 && playerInstance.isPlaying() && !firstQSent) {
                    Logger.debug("<<<<< MezzoLog FirstQ Api Send");
                    Logger.debug("<<<<< MezzoLog SKIP TIME : " + skipTime);
                    playerView.sendLogApi(this.firstQApi);
                    firstQSent = true;
                } else if (secondQTime - 0.2 <= currentTime && currentTime <= secondQTime + 0.2 && playerInstance.isPlaying() && !secondQSent) {
                    Logger.debug("<<<<< MezzoLog SecondQ Api Send");
                    playerView.sendLogApi(this.midQApi);
                    secondQSent = true;
                } else if (thirdQTime - 0.2 <= currentTime && currentTime <= thirdQTime + 0.2 && playerInstance.isPlaying() && !thirdQSent) {
                    Logger.debug("<<<<< MezzoLog ThirdQ Api Send");
                    playerView.sendLogApi(this.thirdQApi);
                    thirdQSent = true;
                }
                // The charge log uses a wider 0.3 s window. Unlike the quartiles, it fires whether
                // or not the player is playing, and it can fire on the same tick as a quartile.
                if (chargeTime -0.3 <= currentTime && currentTime <= chargeTime+0.3 && !chargeSent) {
                    Logger.debug("<<<<< MezzoLog Charge Log Api Send");
                    playerView.sendLogApi(this.chargeApi);
                    chargeSent = true;
                }

                // From 0.3 s before the ad's end, the outer progressTimer is stopped and its field
                // cleared, so no further ticks arrive from it.
                if (this.cmTime -0.3 <= currentTime && CNPlayerView.this.progressTimer != null) {
                    CNPlayerView.this.progressTimer.purge();
                    CNPlayerView.this.progressTimer.cancel();
                    CNPlayerView.this.progressTimer = null;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }


        }

    }
    /**
     * Same quartile and charge logging as MezzoLogTimer, except that it ends adTimer2 instead of
     * progressTimer.
     */
    private class MezzoVtrLogTimer extends TimerTask {
        private WeakReference<TvingPlayerLayout> layoutRef;
        private WeakReference<PlaybackHolder> playerRef;
        private double cmTime = 0;
        private double firstQTime;
        private double secondQTime;
        private double thirdQTime;
        private String firstQApi;
        private String midQApi;
        private String thirdQApi;
        private String chargeApi;
        private boolean firstQSent = false;
        private boolean secondQSent = false;
        private boolean thirdQSent = false;

        private double chargeTime;

        private boolean chargeSent = false;

        public MezzoVtrLogTimer(CNMezzoADInfoDetail adInfo, TvingPlayerLayout playerInstance, PlaybackHolder playerRef) {
            this.layoutRef = new WeakReference<>(playerInstance);
            this.playerRef = new WeakReference<>(playerRef);

            this.cmTime = adInfo.getCmTime();
            firstQTime = cmTime / 4;
            secondQTime = cmTime / 4 * 2;
            thirdQTime = cmTime / 4 * 3;
            firstQApi = adInfo.getFirstQAPI();
            midQApi = adInfo.getMidQAPI();
            thirdQApi = adInfo.getThirdQAPI();
            chargeTime = adInfo.getChargeTime();
            chargeApi = adInfo.getChargeAPI();
            adInfo.getSkip();

        }


        @Override
        public synchronized void run() {
            if (this.layoutRef == null || this.playerRef == null) {
                Logger.debug("<<<<<< Invalid Player Reference during Log Check.");
                return;
            }
            try {


                TvingPlayerLayout playerInstance = this.layoutRef.get();
                PlaybackHolder playerView = this.playerRef.get();
                if (playerInstance == null || playerView == null) {
                    return;
                }


                double currentTime = 0.0;
                try {
                    currentTime = (double) playerInstance.getCurrentPosition() / 1000;
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }

                // 각 분기 시점 ±0.2초 안에서 한 번만 전송
                if (firstQTime - 0.2 <= currentTime && currentTime <= firstQTime + 0.2 && playerInstance.isPlaying() && !firstQSent) {
                    Logger.debug("<<<<< MezzoVTRLog FirstQ Api Send");
                    playerView.sendLogApi(this.firstQApi);
                    firstQSent = true;
                } else if (secondQTime - 0.2 <= currentTime && currentTime <= secondQTime + 0.2 && playerInstance.isPlaying() && !secondQSent) {
                    Logger.debug("<<<<< MezzoVTRLog SecondQ Api Send");
                    playerView.sendLogApi(this.midQApi);
                    secondQSent = true;
                } else if (thirdQTime - 0.2 <= currentTime && currentTime <= thirdQTime + 0.2 && playerInstance.isPlaying() && !thirdQSent) {
                    Logger.debug("<<<<< MezzoVTRLog ThirdQ Api Send");
                    playerView.sendLogApi(this.thirdQApi);
                    thirdQSent = true;
                }
                if (chargeTime -0.3 <= currentTime && currentTime <= chargeTime+0.3 && !chargeSent) {
                    Logger.debug("<<<<< MezzoVTRLog Charge Log Api Send");
                    playerView.sendLogApi(chargeApi);
                    chargeSent = true;
                }

                // Ends adTimer2 once the position is within 0.3 s of the ad's end.
                if (this.cmTime -0.3 <= currentTime && CNPlayerView.this.adTimer2 != null) {
                    CNPlayerView.this.adTimer2.purge();
                    CNPlayerView.this.adTimer2.cancel();
                    CNPlayerView.this.adTimer2 = null;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }
    private class AdNotiTimer extends TimerTask {
        private WeakReference<TvingPlayerLayout> layoutRef;
        private int noticeStart;
        private int noticeInterval;

        /**
         * Counts ticks spent playing non-ad content; ad playback and pauses do not advance it.
         */
        private long elapsedSeconds = 0;

        public AdNotiTimer(TvingPlayerLayout playerInstance, int startTime, int interval) {
            this.layoutRef = new WeakReference<>(playerInstance);
            noticeStart = startTime;
            noticeInterval = interval;
        }

        @Override
        public void run() {
            if (this.layoutRef == null) {
                return;
            }

            final TvingPlayerLayout playerInstance = this.layoutRef.get();
            if (playerInstance != null && playerInstance.isPlaying() && playerInstance.getPlayerData() != null && playerInstance.getPlayerData().getContentType() != PlayerData.ContentType.AD) {
                elapsedSeconds++;
                // Example with start 30 and interval 600: the notice shows at ticks 25 to 29
                // before the preroll, then at ticks 595, 1195 and so on, five ticks before each
                // mid-roll. An interval of 0 skips the modulo, which would otherwise divide by
                // zero.
                int currentTime = (int) elapsedSeconds;
                // 광고 시작 5초 전부터, 그리고 매 간격 5초 전에 안내 문구 표시
                if ((this.noticeStart > currentTime && this.noticeStart - currentTime <= 5) || (this.noticeInterval != 0 && ((currentTime + 5) % this.noticeInterval) == 0)) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            adNotiText.setText(R.string.ad_noti_text);
                            updateAdSkipButton(true, false);
                        }
                    });
                }

                // If the start tick is also a multiple of the interval, only the preroll branch
                // runs. A start of 0 or less never triggers a preroll here.
                if (currentTime > 0 && currentTime == this.noticeStart) {
                    postMessage("showPreroll");
                    stateHandler.sendEmptyMessage(0);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateAdSkipButton(false, false);
                        }
                    });
                } else if (currentTime > 0 && this.noticeInterval > 0 && (currentTime % this.noticeInterval) == 0) {
                    // Requires an interval above 0, so a negative interval can still show the
                    // notice but never triggers a mid-roll.
                    postMessage("showMidRoll");
                    stateHandler.sendEmptyMessage(1);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateAdSkipButton(false, false);
                        }
                    });
                }
            } else {
                // Nothing is counted while paused or during an ad; this branch only logs.
                if (castManager == null) {
                    Logger.debug("-- mCastV3Manager is null");
                }
            }
        }
    }}
