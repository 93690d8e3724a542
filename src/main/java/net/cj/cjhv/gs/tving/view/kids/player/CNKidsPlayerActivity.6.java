package net.cj.cjhv.gs.tving.view.kids.player;

import android.content.Context;
import android.os.Build;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.ralromex.player.PlayerListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerConstants;
import com.ralromex.player.util.PlayerLog;
import java.util.Timer;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.customview.ItemListAdapter;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.network.ChannelRequester;
import net.cj.cjhv.gs.tving.network.ContentLoader;
import net.cj.cjhv.gs.tving.network.ad.AdManager;
import net.cj.cjhv.gs.tving.view.base.ActivityHelper;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.dialog.TvingTalkEducationDialog;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

/**
 * <pre>
 * kidsTV 플레이어 화면.
 * </pre>
 * 
 */
public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements PlayerListener,
		CNNetworkStateChangeReceiver.NetworkStateListener, ActivityHelper.ActivityListener, PlayerHost {
	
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
	
	
	/** 사용하는 뷰들 */
	private TvingPlayerLayout	playerLayout;
	private RelativeLayout playerContainer;
	
	private LinearLayout adBar;
	private LinearLayout adBadgeLayout;
	
	private LinearLayout infoContainer;
	
	private TvingPlayerLayout adPlayerLayout;
	private RelativeLayout overlayLayout;
	private FrameLayout adContainer;
	
	private CNFullPlayerTvingTalkListView talkListView;
	private CNTvingTalkInput talkInput;
	private CNFullPlayerTvingTalkNotice tvingTalkNotice;
	private View overlayView;
	private boolean contentUiPending;
	
	private CNChannelSelector channelSelector;
	private MiniPlayerFragment miniController;
	
	private View returnButton;
	
	/** 커버 뷰 */
	private RelativeLayout coverContainer;
	private ImageView coverImage;			// 커버 이미지
	
	private RelativeLayout bottomLayout;
	private LinearLayout bottomLayout2;
	private FrameLayout adContainer2;
	private boolean playBarHidden;
	
	private CNPlayListView playListView;
	private CNPlayListView relatedPlayListView;
	
	private RelativeLayout bottomClipContainer;
	
	private ImageView contentImageView;
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	
	
	/** 컨트롤 해야할 것들 */
	private CNBaseContentInfo contentInfo;	// 데이터
	private String contentCode;
	private ContentLoader	contentLoader;
	private ChannelRequester	channelRequester;
	private AdManager		adHandler;	// 광고
	private DownloadManager	downloadManager;
	private PlayerController	playerController2;
	private ActivityHelper		activityHelper;
	private CNNetworkStateChangeReceiver networkReceiver;
	
	private int contentType;
	
	/** 타이머 */
	private Timer	cmTimer;
	private Timer	mezzoLogTimer;
	/** 광고바 용 타이머 */
	private Timer	adTimer;
	private Timer timeLimitTimer;
	private AdCountdownTask hideTask;
	private final int pollInterval;
	
	/** 기타 */
	private boolean channelCoverShown;
	private int bufferPercent;
	private boolean isBroadcastLive;
	
	/** 현재 화면 방향 */
	private int orientation;
	
	private boolean adultLocked;
	
	private String castMediaCode;
	private MediaRouteButton mediaRouteButton;
	
	private CastV3Manager.CastSession castCallback;

	private boolean castConnected;
	
	private DownloadManager.DownloadListener downloadListener;
	
	
	private class RouteCallback extends MediaRouter.Callback {
		
		/**
		 * This count goes up and down with route add and remove callbacks. The toolbar is shown on
		 * the first route (0 to 1) and hidden only when the count returns to 0, so several routes
		 * don't toggle it repeatedly.
		 */
		private int routeCount = 0;
		
		// 사용 가능한 라우트가 하나라도 있을 때만 캐스트 버튼을 보인다.
		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
			super.onRouteAdded(router, route);
			routeCount++;
			// The route button is created lazily on the first route and kept afterwards. Later 0
			// to 1 transitions only change toolbar visibility.
			if(routeCount == 1)
			{
				if(mediaRouteButton == null){
					addMediaRouteButton();
				}
				setToolbarVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
			super.onRouteRemoved(router, route);
			routeCount--;
			if(routeCount == 0)
			{
				setToolbarVisibility(View.GONE);
			}
		}
	}
	
	
	/** 
	 * 재생할 컨텐츠 정보를 전달하는 데이터 클래스.
	 * */
	public static final class PlaybackState {
		/** 컨텐츠 정보 인덱스 */
		public int 		index;
		/** 컨텐츠 명 */
		public String 	label;
		public boolean[] flags;
	}
	
	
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
		
		if (timeLimitTimer != null) {
			timeLimitTimer.purge();
			timeLimitTimer.cancel();
			timeLimitTimer = null;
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
				// checkAdultContentAccess returns false.
				if (data == null) {
					playerController2.loadContent(contentInfo);
					break;
				}
				CNVodInfo vodInfo = (CNVodInfo) data;
				if (!checkAdultContentAccess(vodInfo)) {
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
}
