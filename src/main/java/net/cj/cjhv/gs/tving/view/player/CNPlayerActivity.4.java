package net.cj.cjhv.gs.tving.view.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.listener.PlayerButtonListener;
import com.ralromex.player.util.PlayerLog;
import java.util.Timer;

import org.json.JSONObject;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.PlayerCallback;
import net.cj.cjhv.gs.tving.callback.RequestCallback;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.DisplayUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.network.FanDataRequest;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListLeftView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListRightView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;

public class CNPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener,
		CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.Listener, PlayerHost
{
	private static int lastKnownMode = -1;

	/**
	 *
	 * MediaRouter Callback
	 * 
	 */
	private class RouteCallback extends MediaRouter.Callback
	{
		private int routeCount = 0;

		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route)
		{
			super.onRouteAdded(router, route);
			routeCount++; // 루트가 추가될때마다 1씩 증가
			// The button is shown only on the 0 to 1 transition and hidden only on the 1 to 0
			// transition. Later additions and removals in between leave the toolbar as it is.
			if (routeCount == 1)
			{
				// Show the button when a device is discovered.
				if (mediaRouteButton == null)
				{
					initMediaRouteButton();

				}
				setToolbarVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route)
		{
			super.onRouteRemoved(router, route);
			routeCount--; // 루트가 삭제될때마다 1씩 감소
			if (routeCount == 0)
			{
				// Hide the button if there are no devices discovered.
				setToolbarVisibility(View.GONE);
			}
		}
	}

	public static final class PlayRequest {
		public int type;
		public String code;
		public String clcode;
		public boolean[] flags;
	}

	/** 플레이어 레이아웃 */
	private TvingPlayerLayout mPlayerLayout;
	private TvingPlayerLayout mMiniPlayerLayout;
	/** 전체 플레이어 출력 부분 */
	private FrameLayout mViewContainer;
	private FrameLayout mMiniPlayerBottom;
	private FrameLayout fullPlayerContainer;
	private RelativeLayout mPlayerContainer;
	private RelativeLayout mChatLayout;
	private RelativeLayout adPlayerContainer;
	private RelativeLayout coverContainer;
	private ImageView coverImage;
	private RelativeLayout talkContainer;
	private CNPlayListView mPlayListView;
	private CNPlayListView mPlayListViewLR;

	private String mContentCode;

	private CNTvingTalkInput mTalkInput;
	private CNFullPlayerTvingTalkListView mTalkListView;
	private CNFullPlayerTvingTalkNotice mTvingTalkNotice;

	private CNChannelSelector mChannelSelector;
	private BannerDataManager dataManager;
	private FanDataRequest dataLoader;
	private CNJsonParser adRequester;
	private CNBaseContentInfo contentInfo;
	private CNVodInfo vodInfo2;

	private final int initialMode;
	private int contentType;
	private int playerMode;
	private int orientation;

	private LinearLayout infoLayout;
	private LinearLayout skipOpeningLayout;
	private TextView titleText;
	private TextView subtitleText;
	private LinearLayout adNoticeLayout;

	private boolean hideCoverView;
	private boolean autoPlay;
	private boolean contentLoaded;

	private DownloadManager downloadManager;
	private DownloadManager.Listener downloadListener;

	private boolean fromMyCatchOn;

	private PlayerController playerStateController;
	private PlayerController auxPlayerController;
	private PlayerController.StateListener castStateListener;
	private PlayerCallback castStateHelper;
	private ActivityCallbacks baseController;
	private CNNetworkStateChangeReceiver networkReceiver;
	private ActivityHelper activityHelper;
	private RequestCallback<String> callbackHandler;
	private PlayerButtonListener playerButtonListener;
	private View.OnClickListener backButtonListener;

	// CAST 연동 필드.
	private CastV3Manager castManager3;
	private CastV3Manager.Listener castListener2;

	/** 방송 정보 표시. **/
	private boolean broadcastActive;
	private Timer timer;
	private boolean bottomButtonsMoved;
	private String broadcastKey;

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

}
