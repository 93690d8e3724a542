package net.cj.cjhv.gs.tving.view.scaleup.player;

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

/**
 * This view is itself the listener for player, toolbar, cast, network, dialog, state and ad
 * events, so all of those sources call back into this one object.
 */
public class CNPlayerView extends CNCastableView implements PlayerEventListener,
		TvingPlayerLayout.PlayerCallback, BaseController.Listener, CNNetworkStateChangeReceiver.NetworkStateListener,
		PlayerToolbarController.ToolbarListener,
		CastV3Manager.CastStateListener, PlayerDialog.Listener, TvingPlayerLayout.UiCallback, ScaleUpItem,
		PlayerStateManager.Listener,
		AdManager.AdCompanionListener,
		AdBanner.Listener, AdPlayer.Listener {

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
	
}
