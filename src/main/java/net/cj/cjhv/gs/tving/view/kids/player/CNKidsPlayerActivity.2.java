package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.dravomex.castlib.listener.CastMetadataListener;
import com.google.android.gms.cast.MediaInfo;
import com.ralromex.player.PlayerActivityListener;
import com.ralromex.player.TvingPlayerLayout;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.api.BannerDataManager;
import net.cj.cjhv.gs.tving.api.ContentApi;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.ObjectCallback;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.config.FeatureConfig;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.customview.CNVerticalSelector;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNRecommanedVod;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.AdController;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.view.base.ActivityHelper;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.dialog.TimeShiftDialog;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements PlayerActivityListener,
		CNNetworkStateChangeReceiver.NetworkStateListener, ActivityHelper.ActivityListener, PlayerHost {
	private TvingPlayerLayout playerLayout;
	private RelativeLayout playerArea;
	private TextView adLabelText;
	private TextView adNumText;
	private LinearLayout adBar;
	private LinearLayout adBadgeLayout;
	private LinearLayout openingSkipLayout;
	private PlayerController adPlayerController;
	private TvingPlayerLayout adPlayerLayout;
	private FrameLayout adPlayerContainer;
	private CNFullPlayerTvingTalkListView tvingTalkListView;
	private CNTvingTalkInput tvingTalkInput;
	private CNFullPlayerTvingTalkNotice tvingTalkNotice;
	private CNChannelSelector channelSelector;
	private MiniPlayerFragment miniController;
	private View miniControllerView;
	private boolean startTimeShiftOnPlay;
	private RelativeLayout coverContainer;
	private LinearLayout mamaTvPanel;
	private FrameLayout talkContainer;
	private boolean screenLocked;
	private boolean doNotAutoResume;
	private boolean fromHelloTv;
	private boolean mobileNetworkNoticeShown;
	private boolean playTimeCheckOff;
	private boolean moreMenuShown;
	private CNPlayListView playListView;
	private RelativeLayout tvingTalkArea;
	private ImageView nextContentImage;
	private boolean finished;
	private CNBaseContentInfo contentInfo;
	private CNChannelInfo pendingChannelInfo;
	private String contentCode;
	private BannerDataManager bannerDataManager;
	private ContentApi contentApi;
	private CNJsonParser apiClient;
	private CNVodInfo nextVodInfo;
	private CNVodInfo vodInfo;
	private PlayerController playerController;
	private String pendingQualityCode;
	private CNNetworkStateChangeReceiver networkReceiver;
	private final int orderTypeAutoOrder;
	private final int orderTypeCallOrder;
	private final int orderTypeShopping;
	private int contentType;
	private boolean playerInitialized;
	private boolean activityResumed;
	private boolean activityPaused;
	private boolean activityStopped;
	private int adCountdown;
	private boolean commercialTaskBlocked;
	private Timer controlsTimer;
	private Timer mezzoLogTimer;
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
	private CNMezzoADBucket adBucket;
	private boolean adStartLogged;
	private boolean channelCoverShown;
	private boolean adultAuthChecked;
	private int openingSkipSec;
	private boolean talkOpened;
	private String lastLogPage;
	private int orientation;
	private boolean firstPlay;
	private boolean pipRequested;
	private boolean requestShoppingSchedule;
	private boolean resumeRequested;
	private String coverImageUrl;
	private CastV3Manager castManager;
	private ObjectCallback logCallback;
	private String castDeviceName;
	private ArrayList<CNVodInfo> vodList;
	private int vodIndex;
	private AdController adController;
	private MediaRouteButton mediaRouteButton;
	private CastV3Manager.PlayerCallback castCallback;
	private boolean castConnected;
	private int castErrorCode;
	private ResultCallback<String> resultCallback;
	private OnCheckContentListener checkContentListener;
	private OnButtonClickListener buttonClickListener;
	private SeekBar.OnSeekBarChangeListener seekBarListener;
	private OnRadioModeListener radioModeListener;
	private OnTimeShiftListener timeShiftListener;
	private OnSwipeListener gestureListener;
	private CNVerticalSelector.SelectedListener channelSelectedListener;
	private View.OnClickListener clickListener;
	private OnToolbarVisibilityListener toolbarVisibilityListener;
	private PlayerController.StreamingListener streamingListener;
	private DownloadManager.DownloadListener downloadListener;
	private CastMetadataListener castMetadataListener;
	private PlayerController.StreamingListener playListAdListener;
	private AdBucketCallback adBucketCallback;
	private Handler commercialHandler;
	private Handler devModeHandler;
	private KidsPlayerFragment.KidsListListener kidsListListener;
	private View.OnClickListener mamaTvClickListener;

	// Shows the cast button once the first route appears and hides it when the last one goes.
	private class RouteCallback extends MediaRouter.Callback {
		private int activeRouteCount = 0;

		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
			super.onRouteAdded(router, route);
			// Counts routes so the button is set up when the first route appears and hidden only
			// when none remain. A removal without a matching add would drive the count below zero.
			if (++activeRouteCount == 1) {
				// The route button is created lazily and only once, on the first route.
				if (mediaRouteButton == null) {
					addMediaRouteButton();
				}

				setToolbarVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
			super.onRouteRemoved(router, route);
			if (--activeRouteCount == 0) {
				setToolbarVisibility(View.GONE);
			}
		}
	}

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
}
