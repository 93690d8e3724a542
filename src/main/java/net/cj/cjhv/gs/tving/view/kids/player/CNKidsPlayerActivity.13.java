package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.mediarouter.media.MediaRouter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.CheckContentListener;
import com.ralromex.player.listener.OnPlayerButtonClickListener;
import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.listener.OnVideoViewGesturesListener;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.manager.BannerDataManager;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;

public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements PlayerEventListener,
		CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {

	private static AtomicBoolean commercialPaused = new AtomicBoolean(false);

	/* Player */
	private int contentType;
	private int currentIndex;
	private boolean autoPlay;
	private ArrayList<CNVodInfo> vodList;
	private CNBaseContentInfo contentInfo;
	private CNVodInfo vodInfo;
	private TvingPlayerLayout playerLayout;
	private RelativeLayout playerContainer;
	private TextView adLabelText;
	private TextView adNumText;
	private LinearLayout adBar;
	private LinearLayout adBadgeLayout;
	private TvingPlayerLayout adPlayerLayout;
	private RelativeLayout overlayLayout;

	private String lastUrl;

	private ImageView contentImageView;
	private boolean finished;
	/* PlayList Ad & Cache */
	private FrameLayout adContainer;
	private Timer adTimer;
	private int adCountdown;
	private long lastShownTime;
	private SkipCountdownTask hideTask;
	private final int maxProgress;
	private Timer cmTimer;
	private Timer mezzoLogTimer;
	private Timer timeLimitTimer;
	private boolean cmTaskRunning;
	private boolean adShown;
	private CastV3Manager castManager2;
	private ResultCallback<String> messageQueue;
	private OnPlayerButtonClickListener buttonClickListener;
	private OnVideoViewGesturesListener gestureListener;
	private OnToolbarVisibilityChangeListener playerAdListener;
	private PlayerController playerController;
	private PlayerController playerController2;
	private CheckContentListener checkContentListener;
	private BannerDataManager contentLoader;

	private CNJsonParser adHandler;

	private Handler messageHandler;
	private CNNetworkStateChangeReceiver networkReceiver;


	private PlayerController.PlayerAdListener controllerCallback;
	private AdBucketCallback adPlayer;

	public static final class ItemInfo {
		public int index;
		public String label;
		public boolean[] flags;
	}

	/**
	 * Builds a new mid-roll ad player inside the overlay and a controller for it. Any earlier ad
	 * player is released first, so only one exists at a time.
	 */
	private void initPlayListPlayer3() throws Exception {
		Logger.debug(">> initPlayListPlayer()");

		if (overlayLayout == null) overlayLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_ad_player, (ViewGroup) null);

		PlayerData playerData = new PlayerData();
		playerData.setPlayType(PlayerData.PlayType.MID_ROLL);

		playerData.setContentType(contentType);
		playerData.setPlayerEventListener(this);

		// The stored aspect ratio preference is used, with original ratio as the default when it
		// is absent.
		playerData.setAspectRatioOriginal(PrefUtil.getBoolean("PREF_ASPECT_RATIO_ORIGINAL", true));

		if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			playerData.setViewMode(PlayerData.ViewMode.MINIVIEW);
		} else {
			playerData.setViewMode(PlayerData.ViewMode.FULLVIEW);
		}

		String strPhoneDate = PrefUtil.getString("PHONE_DATE");
		String strServerDate = PrefUtil.getString("SERVER_DATE");

		Logger.debug("++ strPhoneDate : " + strPhoneDate);
		Logger.debug("++ strServerDate : " + strServerDate);

		// The phone-to-server clock difference is handed to the player so ad timing can follow
		// server time.
		long lTimeDiff = DateFormatter.getTimeDiff(strPhoneDate, strServerDate, 102);

		Logger.debug("++ lTimeDiff : " + lTimeDiff);

		playerData.setServerTimeDiff(lTimeDiff);
		playerData.setAdPlayer(true);
		playerData.setControllerEnabled(true);
		playerData.setGestureEnabled(true);
		playerData.setLoggedIn(LoginManager.isLoggedIn());

		if (autoPlay) {
			playerData.setAutoPlay(true);
		} else {
			playerData.setAutoPlay(false);
		}

		if (adPlayerLayout != null) {
			adPlayerLayout.release();
			adPlayerLayout = null;
		}

		adPlayerLayout = new TvingPlayerLayout(this);

		adPlayerLayout.setOnPlayerButtonClickListener(this.buttonClickListener);
		adPlayerLayout.setOnVideoViewGesturesListener(this.gestureListener);
		adPlayerLayout.setOnToolbarVisibilityChangeListener(this.playerAdListener);

		adPlayerLayout.setupPlayer(playerData);
		adPlayerLayout.getToolbarController().setPlayListMode(true);
		// A value of 8 is View.GONE, so the bottom bar is hidden in ad mode.
		adPlayerLayout.getToolbarController().setBottomBarVisibility(8);

		// -1 is MATCH_PARENT for both width and height.
		overlayLayout.addView(adPlayerLayout, -1, -1);

		playerController = new PlayerController(adPlayerLayout);
		playerController.setPlayerAdListener(this.controllerCallback);
		playerController.setAdultLocked(isAdultLocked());
	}

	/**
	 * Releases the ad player, detaches the overlay and releases the controller. Without the ad
	 * container nothing is torn down.
	 */
	private void removePlayListAdPlayer3() {
		Logger.debug(">> removePlayListAdPlayer()");

		if (this.adContainer == null) {
			Logger.debug("-- m_playerStack is null");
			return;
		}

		try {
			if (adPlayerLayout != null) {
				adPlayerLayout.release();
				adPlayerLayout = null;
			}

			if (this.overlayLayout != null) {
				adContainer.removeView((View) this.overlayLayout);
				this.overlayLayout = null;
			}

			if (playerController != null) {
				playerController.release();
				playerController = null;
			}
		} catch (Exception ex) {
			Logger.error(ex.getMessage());
		}
	}

	/**
	 * A second call while the progress task is running is ignored; the flag is cleared only where
	 * the commercial timer is cancelled.
	 */
	private void startCommercialTask(long startPosition, long cmDuration) {
		if (this.cmTaskRunning) {
			Logger.debug("<<<<<< CM TASK Already running. returning.");
			return;
		}

		this.cmTaskRunning = true;

		if (this.cmTimer != null) {
			this.cmTimer.cancel();
			this.cmTimer.purge();
			this.cmTimer = null;
		}

		this.cmTimer = new Timer();
		// Position and duration are narrowed to int, so values beyond the int range wrap around.
		PrerollProgressTask progressTask = new PrerollProgressTask(playerLayout, (int) startPosition, (int) cmDuration);
		// The progress task runs at once and then every 1000 ms.
		this.cmTimer.scheduleAtFixedRate(progressTask, 0, 1000);
	}

	/**
	 * Only acts while the ad player is playing: it stops the ad timers, hides the ad bar and
	 * badge, and returns to content from the start position.
	 */
	private void resetPlayListState() {
		if (adPlayerLayout != null && adPlayerLayout.isPlaying()) {
			if (mezzoLogTimer != null) {
				mezzoLogTimer.cancel();
				mezzoLogTimer.purge();
			}

			adCountdown = 0;

			if (adTimer != null) {
				adTimer.purge();
				adTimer.cancel();
				adTimer = null;
			}

			adBar.setVisibility(8);
			adLabelText.setVisibility(8);
			adNumText.setVisibility(8);
			adBar.setClickable(false);
			adBadgeLayout.setVisibility(8);

			this.lastShownTime = -1;
			this.adShown = false;

			changeContentPlayer3(false);
		}
	}

	/**
	 * Swaps from the ad player back to the content player. With keepSeek false, content resumes
	 * and the saved position is reset to 0.
	 */
	private void changeContentPlayer3(final boolean keepSeek) {

		Logger.debug(">> changeContentPlayer()");

		try {

			playerLayout.setPlayListPlayerEnabled(false);

			// Visibility changes are posted to the UI thread because this method can be reached
			// from the layout callback or from timer work.
			if (adBar != null && adBar.getVisibility() == LinearLayout.VISIBLE) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adBar.setVisibility(8);
						adLabelText.setVisibility(8);
					}
				});
			}

			if (adBadgeLayout != null && adBadgeLayout.getVisibility() == LinearLayout.VISIBLE) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adBadgeLayout.setVisibility(8);
					}
				});
			}

			// in landscape, carry the ad player's view mode over to the content player
			if (adPlayerLayout != null && getOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
				PlayerData passedData = playerLayout.getPlayerData();
				passedData.setViewMode(adPlayerLayout.getPlayerData().getViewMode());
				playerLayout.setPlayerData(passedData);
				playerLayout.applyPlayerData();
			}

			FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();
			int width, height;

			width = CNApplication.getDisplayMetrics().widthPixels;
			height = CNApplication.getDisplayMetrics().heightPixels;

			// In portrait the container is as wide as the shorter screen side, and in landscape it
			// fills its parent.
			if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				layoutParam.width = Math.min(width, height);
			} else {
				layoutParam.width = -1;
			}

			layoutParam.height = -1;
			layoutParam.topMargin = 0;

			playerContainer.setLayoutParams(layoutParam);

			Animation adAnimationOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

			// The fade-out listener is attached after the animation starts; the ad player is
			// stopped and removed when the fade begins, not when it ends.
			adPlayerLayout.startAnimation(adAnimationOut);
			adAnimationOut.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation anim) {

					if (adPlayerLayout != null) {

						adPlayerLayout.stop();
						adPlayerLayout.hideVideoView();
						adPlayerLayout.setVisibility(8);
					}

					// 위치 이동
					int width, height;

					width = CNApplication.getDisplayMetrics().widthPixels;
					height = CNApplication.getDisplayMetrics().heightPixels;

					if (overlayLayout != null) {
						FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) overlayLayout.getLayoutParams();
						// Moving the overlay below the screen by the longer side hides it before
						// it is removed.
						lp.topMargin = Math.max(width, height);
						overlayLayout.setLayoutParams(lp);
						overlayLayout.invalidate();
						removePlayListAdPlayer3();
					}
				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

			// The content is hidden first so the fade-in starts from an invisible view.
			playerLayout.setVisibility(View.GONE);
			playerContainer.setVisibility(View.GONE);

			Animation animationIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

			playerContainer.startAnimation(animationIn);
			animationIn.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation anim) {

					if (adContainer != null) {
						adContainer.bringChildToFront(playerContainer);
					}

					// Checked after bringing the container to front, so a null layout here stops
					// only the resume and the layout refresh.
					if (playerLayout == null || playerContainer == null) {

						Logger.debug("-- m_playerLayout is null");

						return;
					}

					playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							if (Build.VERSION.SDK_INT < 16) {
								playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							} else {
								playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							}

							Logger.debug("<<<<<< CONTENT SEEK = " + currentIndex);
							if (!keepSeek) {
								playerLayout.resume();
								currentIndex = 0;
							}
						}
					});

					playerLayout.refreshLayout();
					playerContainer.bringToFront();
					playerLayout.bringToFront();
					playerLayout.setVisibility(View.VISIBLE);
					playerContainer.setVisibility(View.VISIBLE);
					adContainer.requestLayout();
					adContainer.invalidate();
				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

		} catch (Exception ex) {
			Logger.error(ex.getMessage());
		}
	}

	/**
	 * Shows the ad overlay over paused content. All work runs on the UI thread and is skipped once
	 * the activity has finished.
	 */
	protected void playCommercial(final boolean isPreRoll) {
		Logger.debug("<<<<<< PREROLL info is NOT NULL. Play Commertial " + (isPreRoll ? "PRE ROLL" : "MID ROLL"));

		runOnUiThread(new Runnable() {

			@Override
			public synchronized void run() {

				if (finished) {
					return;
				}

				try {
					switch (contentType) {
					case 7:
						break;
					default:
						if (cmTimer != null) {
							cmTimer.cancel();
							cmTimer.purge();
						}

						cmTimer = null;
						cmTaskRunning = false;
						return;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				try {

					Logger.debug("<<<<<< PREROLL info RunOnUIThread");

					if (playerLayout == null) {
						Logger.error("<<<<<< m_playerLayout is NULL. What the hell");
						return;
					}
					playerLayout.pause();
					// The content position is saved before the ad starts, and the content player's
					// layout listener resets it to 0 after resuming, unless the seek is kept.
					currentIndex = playerLayout.getLastPosition();

					Logger.debug("<<<<<< CONTENT_SEEK - LAST POSITION = " + currentIndex);

					FrameLayout.LayoutParams layparam = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();
					int width, height;

					width = CNApplication.getDisplayMetrics().widthPixels;
					height = CNApplication.getDisplayMetrics().heightPixels;

					// Pushing the content container down by the longer screen side moves it fully
					// off screen in either orientation, so the ad overlay can take its place
					// without removing the content player.
					layparam.topMargin = Math.max(width, height);
					playerContainer.setLayoutParams(layparam);
					playerContainer.invalidate();
					playerContainer.requestLayout();

					adContainer.invalidate();
					adContainer.requestLayout();

					try {
						initPlayListPlayer3();
					} catch (Exception ex) {
						Logger.error(ex.getMessage());
					}

					// The overlay may still be attached from an earlier break, and a view cannot
					// be added to a second parent, so it is detached first.
					if (overlayLayout != null && overlayLayout.getParent() != null) {
						((ViewGroup) overlayLayout.getParent()).removeView(overlayLayout);
					}

					adContainer.addView(overlayLayout, -1, -1);
					adContainer.invalidate();
					adContainer.requestLayout();

					overlayLayout.setVisibility(0);
					adContainer.bringChildToFront(overlayLayout);
					overlayLayout.bringToFront();

					adPlayerLayout.setVisibility(0);
					adPlayerLayout.showVideoView();
					adPlayerLayout.bringToFront();
					adPlayerLayout.play();

					FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) overlayLayout.getLayoutParams();

					RelativeLayout.LayoutParams adParam = (RelativeLayout.LayoutParams) adPlayerLayout.getLayoutParams();

					if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
						layoutParams.width = Math.min(width, height);
						adParam.width = Math.min(width, height);

					} else {

						layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
						adParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;

						adContainer.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
						adContainer.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
					}

					layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
					adParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;

					layoutParams.setMargins(0, 0, 0, 0);
					adParam.setMargins(0, 0, 0, 0);

					overlayLayout.setLayoutParams(layoutParams);
					adPlayerLayout.setLayoutParams(adParam);

					// Starting the ad here waits until the ad player has been measured; the
					// listener removes itself so the ad is requested once for each layout pass
					// that follows this registration.
					adPlayerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {

							if (Build.VERSION.SDK_INT >= 16) {

								Logger.debug("removeOnGlobalLayoutListener");
								adPlayerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							} else {

								Logger.debug("removeGlobalOnLayoutListener");
								adPlayerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}

							// The slot key is "PRE" for a pre-roll and "MID" otherwise, and it is
							// passed along with the content controller's key.
							String strMezzoKey = isPreRoll ? "PRE" : "MID";

							try {

								playerController.setAdBucketCallback(adPlayer);
								playerController.playAd(playerController2.getAdInfo().getMezzoKey(), strMezzoKey);
								adPlayerLayout.getToolbarController().setAdMode(true);
								adPlayerLayout.getToolbarController().setSeekEnabled(false);
							} catch (Exception ex) {

								// If the ad cannot start, the screen falls back to the content
								// player so playback is not left on an empty ad view.
								changeContentPlayer3(false);
							}

							lastShownTime = System.currentTimeMillis();
						}
					});

					// In landscape the ad player takes on the content player's current view mode,
					// so full view stays full view across the swap.
					if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
						PlayerData passedData = adPlayerLayout.getPlayerData();
						passedData.setViewMode(playerLayout.getPlayerData().getViewMode());
						adPlayerLayout.setPlayerData(passedData);
						adPlayerLayout.applyPlayerData();
					}

					if (adPlayerLayout.getCoverViewVisibility() == View.GONE) {
						Logger.debug("<<<<<< CoverView visibility is GONE");
					}

					// The ad player is always created as MID_ROLL; this forces it back to that
					// type if its data was changed since then.
					if (!adPlayerLayout.getPlayerData().getPlayType().equals(PlayerData.PlayType.MID_ROLL)) {

						PlayerData passedData = adPlayerLayout.getPlayerData();
						passedData.setPlayType(PlayerData.PlayType.MID_ROLL);
						adPlayerLayout.setPlayerData(passedData);
					}

					adPlayerLayout.setPlayListPlayerEnabled(true);

					if (playerController != null)
						playerController.prepare();

					adPlayerLayout.applyPlayerData();
					adPlayerLayout.clearProgress();
					adPlayerLayout.setLoadingVisibility(0);

					adPlayerLayout.getToolbarController().setTitleVisibility(8);
					adPlayerLayout.getToolbarController().setPlayListMode(true);

					adPlayerLayout.requestLayout();
					adContainer.invalidate();
					adContainer.requestLayout();

					// Passing false fades the content out and the ad in; true does the reverse.
					swapPlayerFade(false);

				} catch (Exception ex) {

					// Any failure while building the ad view returns to content without a seek
					// kept.
					changeContentPlayer3(false);
					Logger.error("<<<<<< " + ex.getLocalizedMessage() + " \n " + ex.getMessage());
				}
			}
		});
	}

	private void swapPlayerFade(boolean isCM) {
		if (isCM) {
			adPlayerLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
			playerContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
		} else {
			playerContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
			adPlayerLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
		}
	}

	/**
	 * Starts an ad through the controller for cast playback. Only content type 7 goes on; other
	 * types cancel the commercial timer.
	 */
	private void startCommercialBreak(boolean isPreRoll) {
		try {
			if (contentType != 7) {
				if (cmTimer != null) {
					cmTimer.cancel();
					cmTimer.purge();
				}

				cmTimer = null;
				cmTaskRunning = false;
				return;
			}
		} catch (Exception ex) {
			Logger.error(ex.getMessage());
		}

		// Creates the ad player on demand if no controller exists yet.
		if (playerController == null) {

			try {
				initPlayListPlayer3();
			} catch (Exception ex) {
				Logger.error(ex.getMessage());
			}
		}

		int playbackState = getCastPlaybackState();

		// Playback states 2 and 4 are treated as playing; in every other state only a log line is
		// written, and the ad still starts.
		if (playbackState == 2 || playbackState == 4) {
		} else {
			Logger.debug("<<<<<< CHROME CAST is Not Playing. Skip Commertial break.");
		}

		playerController.setCastManager(this.castManager2);
		String strMezzoKey = isPreRoll ? "PRE" : "MID";
		playerController.setAdBucketCallback(adPlayer);
		playerController.playAd(playerController2.getAdInfo().getMezzoKey(), strMezzoKey);
	}

	private void postMessage(String text) {
		Message msg = new Message();
		msg.obj = text;
		messageHandler.sendMessage(msg);
	}

	private void checkDevMode(String url) {
		if (!CNApplication.getBuildType().contains("dev")) {
			CNApplication.getBuildType().contains("test");
		}
	}

	/**
	 * Shows the cast button when the first route appears and hides the toolbar when the count
	 * returns to 0.
	 */
	private class RouteCallback extends MediaRouter.Callback {

		private int routeCount = 0;

		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
			super.onRouteAdded(router, route);

			routeCount++;

			// Only the change from zero to one route adds the button, so repeated additions do not
			// add it again.
			if (routeCount == 1) {
				if (mediaRouteButton == null) {
					addMediaRouteButton();
				}
				setToolbarVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
			super.onRouteRemoved(router, route);

			routeCount--;

			if (routeCount == 0) {
				setToolbarVisibility(View.GONE);
			}
		}
	}

}
