package net.cj.cjhv.gs.tving.view.scaleup.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.overlay.PlayerOverlay;
import com.ralromex.player.toolbar.PlayerToolbarController;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNSMRADInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.logging.LogWriter;
import net.cj.cjhv.gs.tving.media.playback.PlaybackHolder;
import net.cj.cjhv.gs.tving.service.ActivityHelper;
import unnamed.AdRequest;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.base.EventDispatcher;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.BottomPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.SidePanel;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;

/**
 * Countdown, notice and ad-log tasks below run on java.util.Timer threads; every view change they
 * make is handed back to the main thread through runOnUiThread or post, since views may only be
 * touched there.
 */
public class CNPlayerView extends CNCastableView implements PlayerEventListener, TvingPlayerLayout.OnPlayerListener, EventDispatcher.Listener, CNNetworkStateChangeReceiver.NetworkStateListener, PlayerToolbarController.ToolbarListener, CastV3Manager.CastStateListener, PlayerDialog.DialogListener, TvingPlayerLayout.OnLayoutListener, ScaleUpItem, PlayerStateManager.StateListener, PlayerOverlay.OverlayListener, SidePanel.SidePanelListener, BottomPanel.BottomPanelListener {
    /**
     * Stays -1 until set; the value 7 makes both skip countdowns ignore the ad's skip offset.
     */
    int contentType = -1;
    boolean castEnabled;
    TvingPlayerLayout miniPlayerLayout;
    private View coverView;
    private CNJsonParser apiClient;
    private AdRequest adRequest;
    private ActivityHelper activityHelper;
    private CNNetworkStateChangeReceiver networkReceiver;
    private CNBaseContentInfo contentInfo;
    private CNChannelInfo channelInfo;
    private TextView adNotiText;
    private String contentCode;
    private int accumulatedAdTime = 0;
    private Timer progressTimer = null;
    private MidRollTask midRollTask = null;
    /**
     * Like progressTimer, this is cleared to null from a Timer thread by the log task once the ad
     * reaches its end.
     */
    private Timer adTimer2 = null;
    private Animation fadeAnimation;
    private boolean castConnected = false;
    private boolean routeReady = false;
    private CastV3Manager castManager = null;
    /**
     * Expects a String message; any other type throws ClassCastException at the cast.
     */
    private ResultCallback logCallback = new ResultCallback() {
        @Override
        public void onResult(Object message) {
            LogWriter.write((String) message);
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
    protected MediaRouteButton mediaRouteButton = null;

    // ad remain 체크용 시간
    private class ClipSkipRemainTimer extends TimerTask {
        /**
         * Weak references keep this task from holding the player alive after the view is gone;
         * once either one is collected, run returns without doing anything.
         */
        private WeakReference<TvingPlayerLayout> layoutRef;
        private WeakReference<PlaybackHolder> playerRef;
        private int offset = -1;
        private int remainingSkip; // 클릭 가능한 시간 남은 시간 ..
        private double duration = -1; //광고 duration 시간.
        private int skipCount = 0;
        private String skipLabel;

        public ClipSkipRemainTimer(CNSMRADInfo adInfo, TvingPlayerLayout playerInstance, PlaybackHolder playerRef, boolean isClipContent) {
            this.layoutRef = new WeakReference<>(playerInstance);
            this.playerRef = new WeakReference<>(playerRef);
            if (adInfo != null) {
                // For content type 7 the offset stays -1, so run always counts down from the ad
                // duration and never enables skip.
                if (contentType == 7) {
                    offset = -1;
                } else {
                    String tempStr = adInfo.getOffset();
                    if (tempStr != null && !tempStr.isEmpty()) {
                        // A null or empty offset also leaves -1, which selects the duration
                        // countdown.
                        offset = Integer.parseInt(tempStr);
                    }
                }
                this.duration = adInfo.getDuration();
                this.skipLabel = adInfo.getSkip();
            }

            // The constructor may run off the main thread; this resets the skip button and hides
            // the cover before the first tick.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateAdSkipButton(false, false);
                    coverView.setVisibility(View.GONE);
                }
            });
            Logger.debug("<<<<< ClipSkipRemainTimer ");
        }


        public void setOffset(int offset) {
            this.offset = offset;
        }

        @Override
        public void run() {
            if (layoutRef == null || playerRef == null) {
                Logger.debug("-- Invalid Player Reference during Log Check.");
                return;
            }
            TvingPlayerLayout playerInstance = layoutRef.get();
            PlaybackHolder playerView = playerRef.get();
            if (playerInstance == null || playerView == null) {
                return;
            }
            if (playerInstance != null && playerInstance.isPlaying()) {
                // Ticks are counted only while playing, so a paused ad does not use up the
                // countdown. The label treats one tick as one second.
                skipCount++;
                if (offset > 0) {
                    // With offset 5, ticks 1 to 6 show 5, 4, 3, 2, 1, 0, and tick 7 turns the
                    // label into the active skip button.
                    remainingSkip = offset - skipCount + 1;

                    if (remainingSkip >= 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, false);
                                if (null != playerInstance.getPlayerData() && playerInstance.getPlayerData().needsCover()) {
                                    if (coverView.getVisibility() != View.VISIBLE) {
                                        coverView.setVisibility(View.VISIBLE);
                                        coverView.bringToFront();
                                    }
                                }
                                String noticeText = remainingSkip + "초 후 SKIP";
                                SpannableStringBuilder spannable = new SpannableStringBuilder(noticeText);
                                // Colours only the leading number: one digit below 10, two from 10
                                // up. A three-digit count gets only its first two digits coloured.
                                int colorLength = (remainingSkip >= 10) ? 2 : 1;
                                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color._f8e71c)), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                adNotiText.setText(spannable);
                            }
                        });
                    } else {
                        // Runs on every tick after the countdown and replaces the click listener
                        // each time. A click hides the button and passes the ad's skip value to
                        // resetAndPost.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, true);
                                adNotiText.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateAdSkipButton(false, false);
                                        resetAndPost(skipLabel);
                                    }
                                });
                            }
                        });
                    }

                } else {
                    // offset이 없으면 duration을 이용해서 남은 시간 체크
                    remainingSkip = ((int) duration) - skipCount + 1;
                    // Duration is truncated, so 15.7 counts as 15. Ticks 1 to 15 show 15 down to
                    // 1, and tick 16 hides the label and cover. With no ad info, duration is -1
                    // and the first tick hides them.
                    if (remainingSkip >= 1) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, false);
                                if (coverView.getVisibility() != View.VISIBLE) {
                                    if (null != playerInstance.getPlayerData() && playerInstance.getPlayerData().needsCover()) {
                                        coverView.setVisibility(View.VISIBLE);
                                        coverView.bringToFront();
                                    }
                                }
                                String noticeText = remainingSkip + "초 후 재생";
                                SpannableStringBuilder spannable = new SpannableStringBuilder(noticeText);
                                int colorLength = (remainingSkip >= 10) ? 2 : 1;
                                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color._f8e71c)), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                adNotiText.setText(spannable);
                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(false, false);
                                coverView.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }

        }
    }

    // ad remain 체크용 시간
    private class MidRollTask extends TimerTask {
        private int skipCount = -1;
        private int replayCount = -1;
        private int remainingSkip;
        private int tickCount = 0;

        public MidRollTask(int skip, int replay, boolean isClipContent) {
            // Content type 7 forces the replay countdown path, both here and in setSkipCount.
            if (contentType == 7) {
                this.skipCount = -1;
            } else {
                this.skipCount = skip;
            }
            this.replayCount = replay;
        }

        public void setSkipCount(int skip) {
            if (contentType == 7) {
                this.skipCount = -1;
            } else {
                this.skipCount = skip;
            }
        }

        @Override
        public void run() {
            // Reads the outer field once per tick, so a concurrent change cannot swap the layout
            // between the check and the posted update.
            final TvingPlayerLayout playerInstance = miniPlayerLayout;

            if (playerInstance != null && playerInstance.isPlaying()) {
                tickCount++;
                Logger.debug("<<<<< PlayListSkipRemainTimer ");

                // A skip count of exactly 0 matches neither branch, so nothing is shown.
                if (skipCount > 0) {
                    // Same arithmetic as ClipSkipRemainTimer: skip 3 shows 3, 2, 1, 0 and enables
                    // skip on tick 5.
                    remainingSkip = skipCount - tickCount + 1;

                    if (remainingSkip >= 0) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, false);
                                if (null != playerInstance.getPlayerData()) {
                                    if (playerInstance.getPlayerData().needsCover()) {
                                        // Unlike the clip timer, this also hides the cover on each
                                        // tick when the player data asks for none.
                                        coverView.setVisibility(View.VISIBLE);
                                        coverView.bringToFront();
                                    } else {
                                        coverView.setVisibility(View.GONE);
                                    }
                                }
                                String noticeText = remainingSkip + "초 후 SKIP";
                                SpannableStringBuilder spannable = new SpannableStringBuilder(noticeText);
                                int colorLength = (remainingSkip >= 10) ? 2 : 1;
                                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color._f8e71c)), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                adNotiText.setText(spannable);

                            }
                        });

                    } else {

                        post(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, true);
                                adNotiText.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Skipping here only stops the timers; no skip value is
                                        // posted.
                                        stopTimers();
                                    }
                                });
                            }
                        });
                    }

                } else if (skipCount < 0) {
                    // Shows replayCount + 1 and decrements after each posted update. Replay 3
                    // shows 4, 3 and 2 on three ticks, and after that the label is no longer
                    // updated.
                    if (replayCount > 0) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                updateAdSkipButton(true, false);

                                if (null != playerInstance.getPlayerData()) {
                                    if (playerInstance.getPlayerData().needsCover()) {
                                        coverView.setVisibility(View.VISIBLE);
                                        coverView.bringToFront();
                                    } else {
                                        coverView.setVisibility(View.GONE);
                                    }
                                }
                                String noticeText = (replayCount + 1) + "초 후 재생";
                                SpannableStringBuilder spannable = new SpannableStringBuilder(noticeText);
                                // Handles three-digit counts, which the other countdowns colour as
                                // two digits.
                                int colorLength = ((replayCount + 1) >= 100) ? 3 : ((replayCount + 1) >= 10) ? 2 : 1;
                                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color._f8e71c)), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, colorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                adNotiText.setText(spannable);
                            }
                        });
                        replayCount--;
                    }
                }
            }
        }

    }

    // 라우트 수에 따라 미디어 라우트 버튼을 보이거나 숨긴다.
    private class MediaRouteCallback extends MediaRouter.Callback {
        /**
         * Counts calls to d minus calls to g. The button is added on first need and shown only
         * when the count rises to 1. It is hidden only when the count falls back to 0, so further
         * calls in between change nothing.
         */
        private int routeCount = 0;
        @Override
        public void d(MediaRouter router, MediaRouter.RouteInfo route) {

            super.d(router, route);
            routeCount ++;
            if(routeCount == 1){
                if(mediaRouteButton == null){
                    addMediaRouteButton();
                }
                setRouteButtonVisibility(VISIBLE);
            }
        }
        @Override
        public void g(MediaRouter router, MediaRouter.RouteInfo route) {
            super.g(router, route);
            routeCount --;
            if(routeCount == 0 ){
                setRouteButtonVisibility(GONE);
            }
        }
    }
    private class MezzoLogTimer extends TimerTask {
        private WeakReference<TvingPlayerLayout> layoutRef;
        private WeakReference<PlaybackHolder> playerRef;
        private double cmTime = 0;
        private double firstQTime;
        private double secondQTime;
        private double thirdQTime;
        private double skipTime;
        private String firstQApi;
        private String midQApi;
        private String thirdQApi;
        private String chargeApi;

        private boolean firstQSent = false;
        private boolean secondQSent = false;
        private boolean thirdQSent = false;

        private double chargeTime;

        private boolean chargeSent = false;

        public MezzoLogTimer(CNMezzoADInfoDetail adInfo, TvingPlayerLayout playerInstance, PlaybackHolder playerRef, boolean isInPip) {

            this.layoutRef = new WeakReference<>(playerInstance);
            this.playerRef = new WeakReference<>(playerRef);

            this.cmTime = adInfo.getCmTime();
            // Quartile points are in seconds: a cmTime of 20 gives 5, 10 and 15.
            firstQTime = cmTime / 4;
            secondQTime = cmTime / 4 * 2;
            thirdQTime = cmTime / 4 * 3;
            firstQApi = adInfo.getFirstQAPI();
            midQApi = adInfo.getMidQAPI();
            thirdQApi = adInfo.getThirdQAPI();
            chargeTime = adInfo.getChargeTime();
            chargeApi = adInfo.getChargeAPI();
            // skipTime is only written to the debug log.
            skipTime = adInfo.getSkip();

        }


        /**
         * Synchronized so that the sent flags and window checks do not interleave if run is
         * entered twice at once.
         */
        @Override
        public synchronized void run() {

            if (this.layoutRef == null || this.playerRef == null) {
                Logger.debug("<<<<<< Invalid Player Reference during Log Check.");
                return;
            }
            try {
                TvingPlayerLayout playerInstance = this.layoutRef.get();
                PlaybackHolder playerView = this.playerRef.get();
                if (playerInstance == null || playerView == null) {
                    return;
                }


                // If the position cannot be read, it stays 0.0, so only windows that include zero
                // can match on that tick. Each quartile is sent once, only when a tick sees the
                // position within 0.2 s of it. The else-if chain sends at most one quartile per
                // tick.
                double currentTime = 0.0;
                try {
                    currentTime = (double) playerInstance.getCurrentPosition() / 1000;
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }


                // 각 분기 시점 ±0.2초 안에서 한 번만 전송
                if (firstQTime - 0.2 <= currentTime && currentTime <= firstQTime + 0.2 && playerInstance.isPlaying() && !firstQSent) {
                    Logger.debug("<<<<< MezzoLog FirstQ Api Send");
                    Logger.debug("<<<<< MezzoLog SKIP TIME : " + skipTime);
                    playerView.sendLogApi(this.firstQApi);
                    firstQSent = true;
                } else if (secondQTime - 0.2 <= currentTime && currentTime <= secondQTime + 0.2 && playerInstance.isPlaying() && !secondQSent) {
                    Logger.debug("<<<<< MezzoLog SecondQ Api Send");
                    playerView.sendLogApi(this.midQApi);
                    secondQSent = true;
                } else if (thirdQTime - 0.2 <= currentTime && currentTime <= thirdQTime + 0.2 && playerInstance.isPlaying() && !thirdQSent) {
                    Logger.debug("<<<<< MezzoLog ThirdQ Api Send");
                    playerView.sendLogApi(this.thirdQApi);
                    thirdQSent = true;
                }
                // The charge log uses a wider 0.3 s window. Unlike the quartiles, it fires whether
                // or not the player is playing, and it can fire on the same tick as a quartile.
                if (chargeTime -0.3 <= currentTime && currentTime <= chargeTime+0.3 && !chargeSent) {
                    Logger.debug("<<<<< MezzoLog Charge Log Api Send");
                    playerView.sendLogApi(this.chargeApi);
                    chargeSent = true;
                }

                // From 0.3 s before the ad's end, the outer progressTimer is stopped and its field
                // cleared, so no further ticks arrive from it.
                if (this.cmTime -0.3 <= currentTime && CNPlayerView.this.progressTimer != null) {
                    CNPlayerView.this.progressTimer.purge();
                    CNPlayerView.this.progressTimer.cancel();
                    CNPlayerView.this.progressTimer = null;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }


        }

    }
    /**
     * Same quartile and charge logging as MezzoLogTimer, except that it ends adTimer2 instead of
     * progressTimer.
     */
    private class MezzoVtrLogTimer extends TimerTask {
        private WeakReference<TvingPlayerLayout> layoutRef;
        private WeakReference<PlaybackHolder> playerRef;
        private double cmTime = 0;
        private double firstQTime;
        private double secondQTime;
        private double thirdQTime;
        private String firstQApi;
        private String midQApi;
        private String thirdQApi;
        private String chargeApi;
        private boolean firstQSent = false;
        private boolean secondQSent = false;
        private boolean thirdQSent = false;

        private double chargeTime;

        private boolean chargeSent = false;

        public MezzoVtrLogTimer(CNMezzoADInfoDetail adInfo, TvingPlayerLayout playerInstance, PlaybackHolder playerRef) {
            this.layoutRef = new WeakReference<>(playerInstance);
            this.playerRef = new WeakReference<>(playerRef);

            this.cmTime = adInfo.getCmTime();
            firstQTime = cmTime / 4;
            secondQTime = cmTime / 4 * 2;
            thirdQTime = cmTime / 4 * 3;
            firstQApi = adInfo.getFirstQAPI();
            midQApi = adInfo.getMidQAPI();
            thirdQApi = adInfo.getThirdQAPI();
            chargeTime = adInfo.getChargeTime();
            chargeApi = adInfo.getChargeAPI();
            adInfo.getSkip();

        }


        @Override
        public synchronized void run() {
            if (this.layoutRef == null || this.playerRef == null) {
                Logger.debug("<<<<<< Invalid Player Reference during Log Check.");
                return;
            }
            try {


                TvingPlayerLayout playerInstance = this.layoutRef.get();
                PlaybackHolder playerView = this.playerRef.get();
                if (playerInstance == null || playerView == null) {
                    return;
                }


                double currentTime = 0.0;
                try {
                    currentTime = (double) playerInstance.getCurrentPosition() / 1000;
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }

                // 각 분기 시점 ±0.2초 안에서 한 번만 전송
                if (firstQTime - 0.2 <= currentTime && currentTime <= firstQTime + 0.2 && playerInstance.isPlaying() && !firstQSent) {
                    Logger.debug("<<<<< MezzoVTRLog FirstQ Api Send");
                    playerView.sendLogApi(this.firstQApi);
                    firstQSent = true;
                } else if (secondQTime - 0.2 <= currentTime && currentTime <= secondQTime + 0.2 && playerInstance.isPlaying() && !secondQSent) {
                    Logger.debug("<<<<< MezzoVTRLog SecondQ Api Send");
                    playerView.sendLogApi(this.midQApi);
                    secondQSent = true;
                } else if (thirdQTime - 0.2 <= currentTime && currentTime <= thirdQTime + 0.2 && playerInstance.isPlaying() && !thirdQSent) {
                    Logger.debug("<<<<< MezzoVTRLog ThirdQ Api Send");
                    playerView.sendLogApi(this.thirdQApi);
                    thirdQSent = true;
                }
                if (chargeTime -0.3 <= currentTime && currentTime <= chargeTime+0.3 && !chargeSent) {
                    Logger.debug("<<<<< MezzoVTRLog Charge Log Api Send");
                    playerView.sendLogApi(chargeApi);
                    chargeSent = true;
                }

                // Ends adTimer2 once the position is within 0.3 s of the ad's end.
                if (this.cmTime -0.3 <= currentTime && CNPlayerView.this.adTimer2 != null) {
                    CNPlayerView.this.adTimer2.purge();
                    CNPlayerView.this.adTimer2.cancel();
                    CNPlayerView.this.adTimer2 = null;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }
    private class AdNotiTimer extends TimerTask {
        private WeakReference<TvingPlayerLayout> layoutRef;
        private int noticeStart;
        private int noticeInterval;

        /**
         * Counts ticks spent playing non-ad content; ad playback and pauses do not advance it.
         */
        private long elapsedSeconds = 0;

        public AdNotiTimer(TvingPlayerLayout playerInstance, int startTime, int interval) {
            this.layoutRef = new WeakReference<>(playerInstance);
            noticeStart = startTime;
            noticeInterval = interval;
        }

        @Override
        public void run() {
            if (this.layoutRef == null) {
                return;
            }

            final TvingPlayerLayout playerInstance = this.layoutRef.get();
            if (playerInstance != null && playerInstance.isPlaying() && playerInstance.getPlayerData() != null && playerInstance.getPlayerData().getContentType() != PlayerData.ContentType.AD) {
                elapsedSeconds++;
                // Example with start 30 and interval 600: the notice shows at ticks 25 to 29
                // before the preroll, then at ticks 595, 1195 and so on, five ticks before each
                // mid-roll. An interval of 0 skips the modulo, which would otherwise divide by
                // zero.
                int currentTime = (int) elapsedSeconds;
                // 광고 시작 5초 전부터, 그리고 매 간격 5초 전에 안내 문구 표시
                if ((this.noticeStart > currentTime && this.noticeStart - currentTime <= 5) || (this.noticeInterval != 0 && ((currentTime + 5) % this.noticeInterval) == 0)) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            adNotiText.setText(R.string.ad_noti_text);
                            updateAdSkipButton(true, false);
                        }
                    });
                }

                // If the start tick is also a multiple of the interval, only the preroll branch
                // runs. A start of 0 or less never triggers a preroll here.
                if (currentTime > 0 && currentTime == this.noticeStart) {
                    postMessage("showPreroll");
                    stateHandler.sendEmptyMessage(0);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateAdSkipButton(false, false);
                        }
                    });
                } else if (currentTime > 0 && this.noticeInterval > 0 && (currentTime % this.noticeInterval) == 0) {
                    // Requires an interval above 0, so a negative interval can still show the
                    // notice but never triggers a mid-roll.
                    postMessage("showMidRoll");
                    stateHandler.sendEmptyMessage(1);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateAdSkipButton(false, false);
                        }
                    });
                }
            } else {
                // Nothing is counted while paused or during an ad; this branch only logs.
                if (castManager == null) {
                    Logger.debug("-- mCastV3Manager is null");
                }
            }
        }
    }

    public interface AdStatusListener{
        void onVisibilityChanged(boolean clickable);
    }
    public interface PlaybackListener{
        void onPlayerReady();
        void onPlayStop();
        void onPlayerError(int code, String message);
        void onBackClicked();

        void onChannelChanged(CNChannelInfo info);
    }

    public interface CompletionListener {
        void onPlayerFinished();
    }

    public interface PlayerStateListener {
        void onCloseRequested();
        void onCastStateChanged(boolean isConnected);
        void onAudioModeChanged(boolean isAudioOnly);
    }

    public interface CastModeListener {
        void onProgress(int progress);
    }

    public interface TouchListener {
        void onPlayerTouch(MotionEvent event);
    }

    public interface LayoutChangeListener {
        void onLayoutChanged(boolean isFullscreen, int width, int height, int mode);
    }

    public static final class ContentRequest {
        public String label;
        public String url;
        public boolean[] flags;
        public int code;
    }
}
