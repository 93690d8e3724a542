package net.cj.cjhv.gs.tving.view.scaleup.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.ad.AdProxyManager;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnRadioModeEventListener;
import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.toolbar.PlayerToolbarController;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottom;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomProgressable;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.core.util.AccountUtil;
import net.cj.cjhv.gs.tving.core.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.media.player.PlaybackHolder;
import net.cj.cjhv.gs.tving.network.status.PlayerReadyState;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.base.PhoneStateMonitor;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.motionview.PlayerOverlayContract;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.player.MusicPlayerControlToolbar;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.helper.AdHelper;
import net.cj.cjhv.gs.tving.view.scaleup.player.helper.ContentCheckHelper;
import net.cj.cjhv.gs.tving.view.scaleup.player.layer.ControlsLayer;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;

public class CNPlayerView extends CNCastableView implements PlayerEventListener,
        TvingPlayerLayout.OnPlayerLayoutEventListener, PhoneStateMonitor.Listener,
        CNNetworkStateChangeReceiver.OnNetworkStateChangeListener,
        PlayerToolbarController.OnPlayerToolbarControllerEventListener, CastV3Manager.CastListener,
        PlayerDialog.Listener, TvingPlayerLayout.OnPlayerLayoutNetworkAvailableListener, ScaleUpItem,
        PlayerStateManager.OnStateChangeListener, AdProxyManager.CompanionAdListener,
        ContentCheckHelper.Callback, AdHelper.Listener {

	private static int lastPausedPosition = -1;
	FrameLayout playerFrame;
	private ControlsLayer controlsLayer;
	private CNBaseContentInfo contentInfo;
	private PlayerDialog contentDialog2;
	private CNChannelInfo channelInfo;
	private boolean intentPending;
	private String contentCode;
	private boolean doNotAutoResume;
	boolean castEnabled;
	private CNJsonParser apiClient;
	private boolean isFullPlayInitialized;
	private CNVodInfo currentVodInfo;
	private CNVodInfo vodInfo;
	protected PlaybackHolder streamingManager;
	protected TvingPlayerLayout playerLayout;
	RelativeLayout playerContainer;
	private View coverView;
	private LinearLayout infoLayout;
	PlaybackHolder adPlayerManager;
	TvingPlayerLayout miniPlayerLayout;
	RelativeLayout adPlayerContainer;
	int contentType = -1;
	private int accumulatedAdTime = 0;
	private Timer adTimer = null;
	private boolean castConnected = false;
	private boolean allowPlay = true;
	private String lastErrorMessage = null;
	private View bottomButtonsLayout = null;
	private View bottomBannerView = null;
	private int orientation = Configuration.ORIENTATION_PORTRAIT;
	private CastV3Manager castManager = null;
	private PlayerStateListener playerStateListener = null;
	private PlaybackListener playerListener = null;
	private TouchListener gestureListener = null;
	AdStatusListener touchListener = null;
	private boolean isLandscapeRequested = false;
	private boolean isFirstLoad = false;
	private int initialRotation = 0;
	private MusicPlayerControlToolbar musicToolbar = null;
	private boolean isMusicClipShowing = false;
	private AdProxyManager.CompanionAdListener adCompanionListener = null;
	private boolean isPlayerReady = false;

	protected MediaRouteButton mediaRouteButton = null;

	/**
	 * A no-op listener; radio mode events have no effect here.
	 */
	private OnRadioModeEventListener emptyPlayerListener = new OnRadioModeEventListener() {};

	private OnToolbarVisibilityChangeListener toolbarVisibilityListener = new OnToolbarVisibilityChangeListener() {
		@Override
		public void onToolbarVisibilityChange(boolean visible) {
			Logger.debug(">> onToolbarVisibilityChange() " + visible);
			// Visibility changes are ignored until the layout has player data.
			if (playerLayout.getPlayerData() != null) {
				if (visible) {
					onToolbarShown();
				} else {
					onToolbarHidden();
				}
			}
		}
	};

	// 검색된 캐스트 라우트 수에 따라 MediaRouteButton 노출 여부 결정
	private class MediaRouteCallback extends MediaRouter.Callback {
		private int routeCount = 0;

		@Override
		public void d(MediaRouter router, MediaRouter.RouteInfo route) {
			super.d(router, route);
			// The counter is shared by both callbacks: the button is built lazily and shown only
			// on the 0 to 1 transition, and hidden only when it falls back to 0.
			if (++routeCount == 1) {
				CNPlayerView view = CNPlayerView.this;
				if (view.mediaRouteButton == null) {
					view.initMediaRouteButton();
				}
				CNPlayerView.this.setMediaRouteButtonVisibility(View.VISIBLE);
			}
		}

		@Override
		public void g(MediaRouter router, MediaRouter.RouteInfo route) {
			super.g(router, route);
			if (--routeCount == 0) {
				CNPlayerView.this.setMediaRouteButtonVisibility(View.GONE);
			}
		}
	}

	public interface TouchListener {
		void onPlayerTouch(MotionEvent event);
	}

	public interface PlayerStateListener {
		void onCloseRequested();

		void onFullScreenChanged(boolean fullScreen);

		void onPlayStateChanged(boolean playing);
	}

	public interface PlayerCloseListener {
		void onPlayerClose();
	}

	public interface PlaybackListener {
		void onPlaybackStarted();

		void onPlaybackCompleted();

		void onPlaybackStopped();

		void onPlaybackError(int code, String message);

		void onChannelChanged(CNChannelInfo channelInfo);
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

			if (isDialogShowing2()) {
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


}
