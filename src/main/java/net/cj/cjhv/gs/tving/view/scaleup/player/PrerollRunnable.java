/*
 * Switches a CNPlayerView from its content to the ad player when run, or cancels the preroll timer
 * if the player is no longer in the state it waits for. It stops content, saves the last position
 * in contentSeekPosition, and resizes the content and root layouts. It then creates, attaches,
 * sizes and prepares the ad layout. The ad request itself is deferred to a PrerollLayoutListener
 * registered here, so it runs only after the new layout is measured, and any failure during the
 * switch ends the ad through finishAd(false).
 */
package net.cj.cjhv.gs.tving.view.scaleup.player;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralromex.player.data.PlayerData;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.common.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ScreenUtil;

class PrerollRunnable implements Runnable {
	
	final CNPlayerView playerView;
	/**
	 * True for a pre-roll and false for a mid-roll; PrerollLayoutListener reads it to send PRE or
	 * MID with the request.
	 */
	final boolean preroll;
	
	PrerollRunnable(CNPlayerView playerView, boolean preroll) {
		this.playerView = playerView;
		this.preroll = preroll;
	}
	
	@Override
	public synchronized void run() {
		if (playerView.isReleased)
			return;

		try {
			// Any state other than 7 stops the switch: the timer is cancelled, purged and dropped,
			// and the running flag is cleared.
			if (playerView.playerState != 7) {
				if (playerView.prerollTimer != null) {
					playerView.prerollTimer.cancel();
					playerView.prerollTimer.purge();
				}
				playerView.prerollTimer = null;
				playerView.isPrerollTimerRunning = false;
				return;
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		try {
			Logger.debug("<<<<<< PREROLL info RunOnUIThread");
			if (playerView.playerLayout == null) {
				Logger.error("<<<<<< m_playerLayout is NULL. What the hell");
				return;
			}
			/* Preroll stop / content stop */
			playerView.playerLayout.stopPreroll();
			playerView.playerLayout.stopContent();

			// Saved from the stopped content; ShowLayoutListener later either keeps or clears this
			// value depending on its keepSeek flag.
			playerView.contentSeekPosition = playerView.playerLayout.getLastPosition();
			Logger.debug("<<<<<< CONTENT_SEEK - LAST POSITION = "
						+ playerView.contentSeekPosition);

			// 지금 플레이에서 설정한 TOP을 업데이트
			FrameLayout.LayoutParams _configParams = (FrameLayout.LayoutParams) playerView.playerFrame
						.getLayoutParams();

			int rScreenWidth = CNApplication.getDisplayMetrics().widthPixels;
			int rScreenHeight = CNApplication.getDisplayMetrics().heightPixels;
			
			// In multi-window mode the display size is replaced by the player layout's own size.
			if (DeviceTypeUtil.isMultiWindowMode(playerView.getActivity())) {
				if (playerView.playerLayout != null) {
					rScreenWidth = playerView.playerLayout.getWidth();
					rScreenHeight = playerView.playerLayout.getHeight();
				}
			}
			// Pushes the content frame down by the longer side, for example 1920 on a 1080×1920
			// display, so that its top starts at least one full screen length down.
			_configParams.topMargin = Math.max(rScreenWidth, rScreenHeight);
			if (DeviceTypeUtil.isMultiWindowMode(playerView.getActivity())
						|| DeviceTypeUtil.isTablet(playerView.getContext())) {
				_configParams.width = ScreenUtil.getScreenWidth(playerView
							.getActivity());
				// Keeps a 16:9 box using integer division, so a width of 1080 gives 9720 / 16 =
				// 607; the same height is copied to the player layout, the root layout and this
				// view.
				_configParams.height = (_configParams.width * 9) / 16;
				if (playerView.playerLayout != null
							&& playerView.playerLayout.getLayoutParams() != null) {
					playerView.playerLayout.getLayoutParams().height = _configParams.height;
				}

				playerView.rootLayout.getLayoutParams().height = _configParams.height;

				if (playerView.getLayoutParams() != null) {
					playerView.getLayoutParams().height = _configParams.height;
				}
			}
			playerView.playerFrame.setLayoutParams(_configParams);
			playerView.playerFrame.invalidate();
			playerView.playerFrame.requestLayout();
			playerView.rootLayout.invalidate();
			playerView.rootLayout.requestLayout();

			try {
				playerView.createAdPlayerLayout();
			} catch (Exception e2) {
				Logger.error(e2.getMessage());
			}

			// The frame is detached from any earlier parent first, because addView throws for a
			// view that already has a parent.
			if (playerView.adPlayerFrame != null
						&& playerView.adPlayerFrame.getParent() != null) {
				((ViewGroup) playerView.adPlayerFrame.getParent())
							.removeView(playerView.adPlayerFrame);
			}
			playerView.rootLayout.addView(playerView.adPlayerFrame, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
			playerView.rootLayout.invalidate();
			playerView.rootLayout.requestLayout();

			playerView.adPlayerFrame
						.setVisibility(View.VISIBLE);
			playerView.rootLayout.bringChildToFront(playerView.adPlayerFrame);
			playerView.adPlayerFrame.bringToFront();
			playerView.adPlayerLayout.setVisibility(View.VISIBLE);
			playerView.adPlayerLayout.onShown();
			playerView.adPlayerLayout.bringToFront();
			playerView.adPlayerLayout.setupAdLayout();

			FrameLayout.LayoutParams param1 = (FrameLayout.LayoutParams) playerView.adPlayerFrame
						.getLayoutParams();

			RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) playerView.adPlayerLayout
						.getLayoutParams();

			// In portrait outside full screen the shorter screen side is used as the width;
			// otherwise the ad and root layouts fill their parent.
			if (playerView.getOrientation() == Configuration.ORIENTATION_PORTRAIT
						&& !playerView.isFullScreen) {
				param1.width = Math.min(rScreenWidth, rScreenHeight);
				param2.width = Math.min(rScreenWidth, rScreenHeight);
			} else {
				param1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				param2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				playerView.rootLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
				playerView.rootLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
			}
			param1.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			param2.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			param1.setMargins(0, 0, 0, 0);
			param2.setMargins(0, 0, 0, 0);
			// On tablets or in multi-window mode, the widths set above are overridden by a 16:9
			// box sized to the screen width.
			if (DeviceTypeUtil.isMultiWindowMode(playerView.getActivity())
						|| DeviceTypeUtil.isTablet(playerView.getContext())) {
				int screenWidth = ScreenUtil.getScreenWidth(playerView
							.getActivity());
				param1.width = screenWidth;
				param2.width = screenWidth;
				param1.height = (screenWidth * 9) / 16;
				param2.height = param1.height;
			}
			playerView.adPlayerFrame.setLayoutParams(param1);
			playerView.adPlayerLayout.setLayoutParams(param2);
			// The ad request waits for this listener so that it runs after these layout params
			// have been applied.
			playerView.adPlayerLayout.getViewTreeObserver()
						.addOnGlobalLayoutListener(new PrerollLayoutListener(this));

			if (playerView.getOrientation() == 6) {
				// 광고에서도 전체 화면으로 전환되었다가 되돌아 오는 경우 가로모드로 보정
				PlayerData data = playerView.adPlayerLayout
							.getPlayerData();
				data.setScreenMode(playerView.playerLayout.getPlayerData()
							.getScreenMode());
				playerView.adPlayerLayout.setPlayerData(data);
				playerView.adPlayerLayout.applyPlayerData();
			}
			if (playerView.adPlayerLayout
						.getCoverViewVisibility() == View.GONE) {
				Logger.debug("<<<<<< CoverView visibility is GONE");
			}

			// The ad player is always switched to mid-roll mode here.
			if (!playerView.adPlayerLayout.getPlayerData().getRollType()
						.equals(PlayerData.RollType.MID_ROLL)) {
				PlayerData data = playerView.adPlayerLayout.getPlayerData();
				data.setRollType(PlayerData.RollType.MID_ROLL);
				playerView.adPlayerLayout.setPlayerData(data);
			}

			
			// Playback is prepared with the loading indicator shown and the skip button hidden,
			// while the ad itself is requested later by the layout listener.
			playerView.adPlayerLayout.setPlayListPlayerEnabled(true);
			playerView.adPlayerLayout.applyPlayerData();
			playerView.adPlayerLayout.preparePlayback();
			playerView.adPlayerLayout.setLoadingVisibility(View.VISIBLE);
			playerView.adPlayerLayout.getToolbarController()
						.setSkipButtonVisibility(View.GONE);
			
			playerView.adPlayerLayout.getToolbarController()
						.setMidToolBarLocked(true);
			playerView.adPlayerLayout.requestLayout();
			playerView.rootLayout.invalidate();
			playerView.rootLayout.requestLayout();
			
			// Player controls and top info are hidden, and the state listener, if one is set, is
			// told that an ad is playing.
			playerView.setPlayerControlVisible(false);
			playerView.hideTopInfo();
			if (playerView.playerStateListener != null)
				playerView.playerStateListener.onAdPlaying(true);
		} catch (Exception e) {
			playerView.finishAd(false);
			Logger.error("<<<<<< " + e.getLocalizedMessage() +" \n "+""+e.getMessage());
		}
	}
}
