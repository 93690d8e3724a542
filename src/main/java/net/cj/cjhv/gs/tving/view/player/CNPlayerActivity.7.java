package net.cj.cjhv.gs.tving.view.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.content.res.Configuration;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.RadioItem;
import com.ralromex.player.listener.CheckContentListener;
import com.ralromex.player.listener.PlayerButtonClickListener;
import com.ralromex.player.listener.RadioModeEventListener;
import com.ralromex.player.listener.TimeShiftEventListener;
import com.ralromex.player.listener.ToolbarVisibilityListener;
import com.ralromex.player.listener.VideoGesturesListener;
import com.ralromex.player.toolbar.ToolbarController;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomMid;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.network.ContentApi;
import net.cj.cjhv.gs.tving.network.FanDataRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.coachmark.CoachMarkDialog;
import net.cj.cjhv.gs.tving.view.coachmark.MiniCoachMarkDialog;
import net.cj.cjhv.gs.tving.view.dialog.RadioModeDialog;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerControl;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerView;

public class CNPlayerActivity extends CNCastableFragmentActivity implements
	TvingPlayerListener, CNNetworkStateChangeReceiver.NetworkStateListener,
	ActivityCallbacks.ActivityListener, PlayerHost {

	/**
	 * Counts media routes so the cast button is set up on the first route and the toolbar is
	 * hidden only when the last route is gone.
	 */
	private class RouteCallback extends MediaRouter.Callback {

		private int routeCount = 0;

		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
			super.onRouteAdded(router, route);
			++routeCount;
			if (routeCount == 1) {
				// initPlayer() clears the button when it replaces the player layout, so it is
				// built again here.
				if (m_MediaRouteButton == null) {
					initMediaRouteButton();
				}
				setToolbarVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
			super.onRouteRemoved(router, route);
			--routeCount;
			if (routeCount == 0) {
				setToolbarVisibility(View.GONE);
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
}
