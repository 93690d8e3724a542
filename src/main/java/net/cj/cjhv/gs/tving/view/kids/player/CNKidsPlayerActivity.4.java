package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.listener.PlayerClickListener;
import com.ralromex.player.util.PlayerLog;
import java.util.ArrayList;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.PlayerActionListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.config.FeatureConfig;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.AnalyticsHelper;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.request.BannerDataManager;
import net.cj.cjhv.gs.tving.request.FanDataRequest;
import net.cj.cjhv.gs.tving.tracking.PlayTracker;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListLeftView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListRightView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;

public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener,
		CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.Listener, PlayerHost {
	private TvingPlayerLayout playerLayout;
	private RelativeLayout playerContainer;
	private TextView adLabelView;
	private TextView adNumView;
	private LinearLayout adBar;
	private LinearLayout adBadgeLayout;
	private LinearLayout adTimerLayout;
	private PlayerController playerController;
	private TvingPlayerLayout adPlayerLayout;
	private RelativeLayout overlayLayout;
	private FrameLayout adContainer;
	private CNFullPlayerTvingTalkListView talkListView;
	private CNTvingTalkInput talkInput;
	private CNFullPlayerTvingTalkNotice tvingTalkNotice;
	private boolean[] flags;
	private FrameLayout castMiniFrame;
	private CNChannelSelector channelSelector;
	private boolean detailShown;
	private View backToHelloTvMiniButton;
	private RelativeLayout coverContainer;
	private ImageView coverImage;
	private RelativeLayout bottomLayout;
	private LinearLayout bottomLayout2;
	private TextView addMamatvText;
	private TextView positionView;
	private FrameLayout adContainer2;
	private boolean fromMyCatchOn;
	private CNPlayListView playListView;
	private CNPlayListView relatedPlayListView;
	private RelativeLayout bottomClipContainer;
	private CNBaseContentInfo contentInfo;
	private String contentCode;
	private BannerDataManager contentLoader;
	private FanDataRequest channelRequester;
	private CNJsonParser adHandler;
	private CNVodInfo vodInfo;
	private DownloadManager downloadManager;
	private PlayerController playerController2;
	private ActivityCallbacks activityHelper;
	private CNNetworkStateChangeReceiver networkReceiver;
	private int contentType;
	private boolean hideCoverView;
	private boolean adultVerified;
	private boolean channelCoverShown;
	private Timer timer;
	private KidsTimerTask hideTask;
	private boolean channelFromIntent;
	private int orientation;
	private boolean cmTaskRunning;
	private CastV3Manager castManager2;
	private PlayerActionListener apiClient;
	private ArrayList<CNVodInfo> vodList;
	private ActivityHelper adController;
	private CastV3Manager.CastListener castCallback;
	private ResultCallback<String> messageQueue;
	private PlayerClickListener buttonClickListener;
	private View.OnClickListener clickListener;
	private PlayerController.PlayerAdListener controllerListener;
	private DownloadManager.DownloadListener downloadListener;
	private View.OnClickListener closeClickListener;

	/**
	 * Counts routes reported by the MediaRouter; the toolbar is shown when the first route appears
	 * and hidden when the count falls back to zero, so adds and removes must arrive in pairs.
	 */
	private class RouteCallback extends MediaRouter.Callback {
		private int cnt = 0;

		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
			super.onRouteAdded(router, info);
			cnt++;
			// Only the transition from zero to one route adds the route button, so a second route
			// does not add another button.
			if (cnt == 1) {
				if (null == mediaRouteButton) {
					addMediaRouteButton();
				}
				setToolbarVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
			super.onRouteRemoved(router, info);
			cnt--;
			// A removal without a matching add would make cnt negative, and the toolbar would then
			// stay visible until the count came back to zero.
			if (cnt == 0) {
				setToolbarVisibility(View.GONE);
			}
		}
	}

	public static final class PlaybackState {
		public int index;
		public String label;
		public boolean[] flags;
	}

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
		adLabelView = (TextView) findViewById(R.id.tv_ad_noti_text);
		adNumView = (TextView) findViewById(R.id.tv_ad_num_text);
		adBar = (LinearLayout) findViewById(R.id.ll_ad_noti_layout);
		adBadgeLayout = (LinearLayout) findViewById(R.id.goto_buy_product);
		adBadgeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonClickListener.onClick(v);
			}
		});
		adTimerLayout = (LinearLayout) findViewById(R.id.ll_skip_openning_layout);
		adTimerLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonClickListener.onClick(v);
			}
		});
		bottomLayout2 = (LinearLayout) findViewById(R.id.ll_add_mamatv_container);
		addMamatvText = (TextView) findViewById(R.id.tv_add_mamatv);
		positionView = (TextView) findViewById(R.id.tv_select_play);
		addMamatvText.setOnClickListener(closeClickListener);
		positionView.setOnClickListener(closeClickListener);
		// When isBlocked() is true no player is built, so playerLayout stays null; every later use
		// of playerLayout in onCreate is behind the same check.
		if (!isBlocked()) {
			initPlayer3();
		}

		talkInput = (CNTvingTalkInput) findViewById(R.id.tving_talk_input);
		talkInput.setViewMessageReceiver(this);
		bottomClipContainer = (RelativeLayout) findViewById(R.id.tving_talk_container);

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
}
