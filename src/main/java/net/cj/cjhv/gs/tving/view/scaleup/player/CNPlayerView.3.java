package net.cj.cjhv.gs.tving.view.scaleup.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.mediarouter.media.MediaRouter;
import com.ralromex.player.PlayerViewCallback;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.module.PlayerModule;
import com.ralromex.player.toolbar.PlayerToolbarController;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.media.streaming.PlaybackHolder;
import net.cj.cjhv.gs.tving.service.ActivityHelper;
import net.cj.cjhv.gs.tving.service.AdRequester;
import unnamed.BasePopup;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.player.ad.LiveAdParameters;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.OverlayController;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.OverlayManager;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;

/**
 * 스케일업되는 player의 Custom view 클래스<br/>
 *
 */
public class CNPlayerView extends CNCastableView implements PlayerViewCallback, TvingPlayerLayout.PlayerEventListener,
		BasePopup.PopupListener, CNNetworkStateChangeReceiver.OnNetworkStateChangeListener, PlayerToolbarController.ToolbarListener,
		CastV3Manager.CastListener, PlayerDialog.DialogListener, TvingPlayerLayout.LayoutChangeListener, ScaleUpItem, PlayerStateManager.StateListener,
		PlayerModule.ModuleListener, OverlayController.ControllerListener, OverlayManager.ManagerListener {

	TvingPlayerLayout miniPlayerLayout;
	PlaybackHolder adPlayerManager;
	FrameLayout playerFrame;
	private LinearLayout infoLayout;

	private CNVodInfo currentVodInfo;
	private CNVodInfo vodInfo;
	private CNJsonParser apiClient;
    private AdRequester adRequest;
	private ActivityHelper activityHelper;

	boolean castEnabled;

	protected PlaybackHolder streamingManager;
	private boolean timeShiftPending;

	protected TvingPlayerLayout playerLayout;
	protected RelativeLayout coverLayout;
	private View coverView;

	private String pendingUrl = null;

	private boolean adultLogin = false;

	int contentType = -1;
	private CNBaseContentInfo contentInfo;
	private int errorCount = 0;
	private boolean allowPlay = true;
	private String contentCode;
	private boolean doNotAutoResume;
	private boolean fullscreen = false;

	private CastV3Manager castManager = null;

	private Timer adTimer = null;
	private Timer adTimer2 = null;
	private CNMezzoADBucket adBucket = null;

	private boolean intentPending;
	private boolean castConnected = false;
	private boolean resumeBlocked = false;
	private boolean releasePending = false;
	private CNChannelInfo channelInfo;

    private StreamingEventListener playerListener = null;
	AdStatusListener touchListener = null;

	// Shows the route button once a route appears and hides it again when the last one is gone.
	private class MediaRouteCallback extends MediaRouter.Callback {
		/**
		 * Net count of d calls minus g calls. The button is touched only when the count moves from
		 * 0 to 1 or from 1 to 0, so calls in between leave it as it is.
		 */
		private int routeCount = 0;

		@Override
		public void d(MediaRouter router, MediaRouter.RouteInfo route) {
			super.d(router, route);
			// The check uses the count after the increment, so only the first d after the count
			// was zero shows the button. The button is created here on first use, so it exists
			// before its visibility is set.
			if (++routeCount == 1) {
				CNPlayerView view = CNPlayerView.this;
				if (view.mediaRouteButton == null) {
					view.createRouteButton();
				}
				CNPlayerView.this.setRouteButtonVisibility(View.VISIBLE);
			}
		}

		@Override
		public void g(MediaRouter router, MediaRouter.RouteInfo route) {
			super.g(router, route);
			// The button is hidden only when the count falls back to exactly zero.
			if (--routeCount == 0) {
				CNPlayerView.this.setRouteButtonVisibility(View.GONE);
			}
		}
	}

    public interface PlayerStateListener {
        void onCloseRequested();

        void onCastStateChanged(boolean connected);
        void onAudioModeChanged(boolean audioMode);
    }

	public interface TouchListener {
		void onPlayerTouch(MotionEvent me);
	}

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

}
