package net.cj.cjhv.gs.tving.view.player;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.b.ChannelControlListener;
import com.ralromex.player.b.ContentApi;
import com.ralromex.player.b.ContentCheckListener;
import com.ralromex.player.data.PlayerData;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.c.ContainerCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayer;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerControl;

public class CNPlayerActivity extends CNCastableFragmentActivity
        implements TvingPlayerListener, CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {
    private static int lastKnownMode = -1;

    private final int modeMini;
    private final int initialMode;
    private TvingPlayerLayout playerLayout, miniPlayerLayout;
    private CNNetworkStateChangeReceiver networkReceiver;
    private int contentType;
    private LinearLayout adNoticeLayout, infoLayout;
    private RelativeLayout contentLayout, bottomPanel;
    private TextView titleText, subtitleText;
    private boolean hideCoverView;
    private boolean hasShownOnce;
    private Timer hideTimer;
    private Timer progressTimer;
    private Timer commercialTimer;
    private PlayerController playerStateController;
    private CNMezzoADBucket adBucket;
    private CastV3Manager castManager3;
    private MediaRouteButton mediaRouteButton;
    private MiniPlayer miniFragment;
    private PlayerController playerHelper;
    private CastV3Manager.CastListener castListener2;
    private ContentCheckListener contentCheckListener;        // 재생 내용이 변경될때 알리는 이벤트 리스너.
    private SeekBar.OnSeekBarChangeListener seekBarListener; // seekbar에 관련된 이벤트 리스너.
    private ChannelControlListener radioModeListener;
    private ContentApi playerEventListener;
    private AdBucketCallback adListener;
    private Handler adHandler, delayHandler;
    private String contentCode, contentId;
    private CNBaseContentInfo contentInfo;
    private CNVodInfo vodInfo;

    private void crossFadeViews(boolean isToMiniPlayer) {
        // Only starts the fade animations and leaves visibility unchanged. Toward the mini player,
        // miniPlayerLayout fades out and contentLayout fades in.
        if (isToMiniPlayer) {
            miniPlayerLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            contentLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        } else {
            contentLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            miniPlayerLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        }
    }

    private void startAdBreak(boolean isPreRoll) {
        try {
            // Only content type 7 goes on to request a commercial. Other types stop the hide timer
            // and reset hasShownOnce. If the check throws, the method goes on as for type 7.
            if (this.contentType != 7) {
                if (this.hideTimer != null) {
                    this.hideTimer.cancel();
                    this.hideTimer.purge();
                }
                this.hideTimer = null;
                this.hasShownOnce = false;
                return;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        // The playlist player is created lazily on the first ad break.
        if (this.playerHelper == null) {
            try {
                this.initPlayListPlayer4();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        // The break is requested only while the cast session reports playing or buffering.
        int state = this.getCastPosition();
        if (state != com.google.android.gms.cast.MediaStatus.PLAYER_STATE_PLAYING && state != com.google.android.gms.cast.MediaStatus.PLAYER_STATE_BUFFERING) {
            Logger.info("<<<<<< CHROME CAST is Not Playing. Skip Commertial break.");
            return;
        }
        this.playerHelper.setCastManager(this.castManager3);
        // isPreRoll picks the "PRE" ad type, otherwise "MID". The mezzo key comes from the current
        // player data.
        String adType = isPreRoll ? "PRE" : "MID";
        this.playerHelper.setAdBucketCallback(this.adListener);
        this.playerHelper.requestCommercial(this.playerStateController.getCurrentData().getMezzoKey(), adType);
    }

    /**
     * Sends status as the message object. delayHandler must be set before any timer calls this.
     */
    private void postStatus(String status) {
        Message message = new Message();
        message.obj = status;
        delayHandler.sendMessage(message);
    }

    // Checks the server mode; the result is not used.
    private void devLog(String message) {
        if (!CNApplication.getServerMode().contains("dev")) {
            CNApplication.getServerMode().contains("test");
        }
    }

    private class MezzoLogTimer extends TimerTask {
        private WeakReference<TvingPlayerLayout> playerLayoutRef;
        private WeakReference<PlayerController> playerHelperRef;
        private double quarterTime, halfTime, threeQuarterTime, cmTime = 0;
        private String firstQApi;
        private String midQApi, thirdQApi;
        private boolean firstSent = false, secondSent = false, thirdSent = false, chargeSent = false, isSkipable = false;
        private double chargeTime;
        private String chargeApi;
        private double skipTime;

        public MezzoLogTimer(CNMezzoADInfoDetail bubble, TvingPlayerLayout playerLayout, PlayerController player, boolean isSkipable) {
            playerLayoutRef = new WeakReference<>(playerLayout);
            playerHelperRef = new WeakReference<>(player);
            this.cmTime = bubble.getCmTime();
            // All three marks divide cmTime into quarters. For a 20 s spot they are 5, 10 and 15
            // s.
            quarterTime = cmTime / 4;
            halfTime = (cmTime / 4) * 2;
            threeQuarterTime = (cmTime / 4) * 3;
            firstQApi = bubble.getFirstQAPI();
            midQApi = bubble.getMidQAPI();
            thirdQApi = bubble.getThirdQAPI();
            chargeTime = bubble.getChargeTime();
            chargeApi = bubble.getChargeAPI();
            skipTime = bubble.getSkip();
            this.isSkipable = isSkipable;
        }

        @Override
        public void run() {
            // Holding this instance's lock keeps the sent flags consistent if run overlaps on the
            // same task.
            synchronized (this) {
                // The weak references let this task run without keeping the layout or controller
                // alive. Once either is collected, each tick returns without sending.
                if (playerLayoutRef == null || playerHelperRef == null) {
                    Logger.info("<<<<<< Invalid Player Reference during Log Check.");
                    return;
                }
                try {
                    TvingPlayerLayout player = playerLayoutRef.get();
                    PlayerController helper = playerHelperRef.get();
                    if (player == null || helper == null) return;

                    double current = 0;
                    try {
                        // If the position read fails, current stays 0, and only a mark near 0 can
                        // match on that tick.
                        current = player.getCurrentPosition() / 1000.0;
                    } catch (Exception e1) {
                        Logger.error(e1.getMessage());
                    }

                    // A quartile is sent only if some tick lands within 0.2 s of its mark while
                    // playing. The else-if chain sends at most one quartile per tick, and each
                    // flag ensures a single send.
                    if ((quarterTime - 0.2 <= current && current <= quarterTime + 0.2) && player.isPlaying() && !firstSent) {
                        Logger.info("<<<<< MezzoLog FirstQ Api Send");
                        Logger.info("<<<<< MezzoLog SKIP TIME : " + skipTime);
                        helper.requestMezzoApi(firstQApi);
                        firstSent = true;
                    } else if ((halfTime - 0.2 <= current && current <= halfTime + 0.2) && player.isPlaying() && !secondSent) {
                        Logger.info("<<<<< MezzoLog SecondQ Api Send");
                        helper.requestMezzoApi(midQApi);
                        secondSent = true;
                    } else if ((threeQuarterTime - 0.2 <= current && current <= threeQuarterTime + 0.2) && player.isPlaying() && !thirdSent) {
                        Logger.info("<<<<< MezzoLog ThirdQ Api Send");
                        helper.requestMezzoApi(thirdQApi);
                        thirdSent = true;
                    }

                    // The charge log uses a wider 0.3 s window and does not require isPlaying.
                    if ((chargeTime - 0.3 <= current && current <= chargeTime + 0.3) && !chargeSent) {
                        Logger.info("<<<<< MezzoLog Charge Log Api Send");
                        helper.requestMezzoApi(chargeApi);
                        chargeSent = true;
                    }

                    // Near the end of the spot this cancels the activity's progressTimer and
                    // clears the field, so later ticks skip this block.
                    if (cmTime - 0.3 <= current) {
                        if (progressTimer != null) {
                            progressTimer.purge();
                            progressTimer.cancel();
                            progressTimer = null;
                        }
                    }

                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        }
    }

    private class AdProgressTimer extends TimerTask {
        private WeakReference<TvingPlayerLayout> playerLayoutRef;
        private int prerollAt;
        private int midRollInterval;
        private long tick = 0;

        public AdProgressTimer(TvingPlayerLayout playerLayout, int prerollAt, int midRollInterval) {
            playerLayoutRef = new WeakReference<>(playerLayout);
            this.prerollAt = prerollAt;
            this.midRollInterval = midRollInterval;
        }

        @Override
        public void run() {
            if (playerLayoutRef == null) return;
            TvingPlayerLayout player = playerLayoutRef.get();
            if (player != null && player.isPlaying() && player.getPlayerData() != null
                    && player.getPlayerData().getPlayerType() != PlayerData.PlayerType.AD) {
                // tick counts only runs where content (not an ad) is playing, so pause time and ad
                // time do not move it. Its unit is one timer period, not one second.
                tick++;
                int pos = (int) tick;
                // Shows the notice during the 5 ticks before the pre-roll tick, and on the single
                // tick 5 before each mid-roll multiple. With prerollAt 30 and midRollInterval 600,
                // the notice appears on ticks 25 to 29 and on 595, 1195 and so on.
                if ((prerollAt > pos && (prerollAt - pos) <= 5) || (midRollInterval != 0 && (pos + 5) % midRollInterval == 0)) {
                    // TimerTask runs on the Timer's own thread, so view changes are posted to the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleText.setText(CNPlayerActivity.this.getString(R.string.ad_noti_text));
                            // Fullscreen moves the buttons down, and the windowed player moves
                            // them up relative to the player.
                            if (player.isFullScreen()) {
                                moveButtonsDown();
                            } else {
                                moveButtonsUp(player);
                            }
                            adNoticeLayout.setVisibility(View.VISIBLE);
                            titleText.setVisibility(View.VISIBLE);
                        }
                    });
                }

                if (pos > 0 && pos == prerollAt) {
                    postStatus("showPreroll");
                    // The status message and the handler message are sent from the timer thread.
                    // adHandler gets 0 for pre-roll and 1 for mid-roll.
                    adHandler.sendEmptyMessage(0);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adNoticeLayout.setVisibility(View.GONE);
                            titleText.setVisibility(View.GONE);
                        }
                    });
                } else if (pos > 0 && midRollInterval > 0 && pos % midRollInterval == 0) {
                    postStatus("showMidRoll");
                    adHandler.sendEmptyMessage(1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adNoticeLayout.setVisibility(View.GONE);
                            titleText.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                // When content is not playing or an ad is showing, this only logs a missing cast
                // manager.
                if (castManager3 == null) {
                    Logger.info("-- mCastV3Manager is null");
                    return;
                }
            }
        }
    }

    private void resumeAdOrContent() {
        try {
            // Without a mini player layout, only the main content is resumed.
            if (miniPlayerLayout == null) {
                Logger.info("<<<<<< CNPlayerActivity.onStart Contnet Started.");
                playerLayout.start();
                return;
            } else {
                Logger.info("<<<<<< CNPlayerActivity.onStart CM Started.");
                // A paused ad resumes where it stopped. An ad that is neither playing nor paused
                // is replayed from adBucket, and nothing happens when adBucket is null.
                if (!miniPlayerLayout.isPlaying()) {
                    if (miniPlayerLayout.isPaused()) {
                        miniPlayerLayout.start();
                    } else {
                        if (adBucket == null) return;
                        // lastKnownMode is static, so it is shared by every instance. A positive
                        // value is used for one replay and then reset to -1, meaning no saved
                        // mode.
                        if (lastKnownMode > 0) {
                            playerHelper.playAdBucket(adBucket, lastKnownMode);
                            lastKnownMode = -1;
                        } else {
                            playerHelper.playAdBucket(adBucket);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            changeContentPlayer4(false);
            playerLayout.start();
        }
    }

    private void releaseMiniPlayer() {
        // Nothing is released without a container callback. The mini fragment is released or
        // closed according to its concrete type.
        if (containerCallback != null) {
            containerCallback.release();
            if (miniFragment != null && miniFragment instanceof MiniPlayerFragment) {
                ((MiniPlayerFragment) miniFragment).release();
            } else if (miniFragment != null && miniFragment instanceof MiniPlayerControl) {
                ((MiniPlayerControl) miniFragment).close();
            }
        }
    }

    @Override
    public void setContainerCallback(ContainerCallback containerCallback) {
        this.containerCallback = containerCallback;
    }

    private boolean isMiniVisible() {
        return false;
    }

    private boolean isBlockedByRightFragment(CNBaseContentInfo contentInfo) {
        return false;
    }

    @Override
    public String getAction4Revert() {
        return "net.cj.cjhv.gs.tving.PLAYER";
    }

    private class RouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            // Routes are counted so the toolbar shows on the first route and hides when the last
            // one is removed. The route button is created only once.
            if (++routeCount == 1) {
                if (mediaRouteButton == null) {
                    initMediaRouteButton();
                }
                CNPlayerActivity.this.setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            if (--routeCount == 0) {
                CNPlayerActivity.this.setToolbarVisibility(View.GONE);
            }
        }
    }

    private class SkipRemainTimer extends TimerTask {
        private int skipRemain;
        private int remain = -1;
        private int prerollTime = -1;
        private int remainCount = 0;
        private boolean isSkipable;

        public SkipRemainTimer(int remain, int prerollTime, boolean isSkipable) {
            this.remain = remain;
            this.prerollTime = prerollTime;
            this.isSkipable = isSkipable;
        }

        public void setRemainSeconds(int remainSeconds) {
            this.remain = remainSeconds;
        }

        @Override
        public void run() {
            // The mini player layout is read on each tick. The task does nothing while that layout
            // is null or not playing.
            TvingPlayerLayout player = miniPlayerLayout;

            if (player == null) return;

            if (player.isPlaying()) {
                remainCount++;
                int v = remainCount;
                Logger.info("<<<<< PlayListSkipRemainTimer ");

                if (remain > 0) {
                    // remainCount starts at 0 and rises once per playing tick. With remain 5,
                    // ticks 1 to 6 show 5 down to 0, and from tick 7 skipRemain is negative and
                    // SKIP is enabled.
                    skipRemain = (remain - v) + 1;
                    // The SKIP click listener is set again on every tick once skipping is allowed.
                    if (skipRemain < 0) {// 건너뛰기 가능
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                titleText.setText("SKIP");
                                adNoticeLayout.setClickable(true);
                                adNoticeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        resetPlayListState();
                                    }
                                });
                            }
                        });
                    } else {// 건너뛰기 카운팅 중
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adNoticeLayout.setVisibility(View.VISIBLE);
                                titleText.setVisibility(View.VISIBLE);
                                if (player.isFullScreen()) {
                                    moveButtonsDown();
                                } else {
                                    moveButtonsUp(player);
                                }
                                if (player.getPlayerData() != null) {
                                    if (player.getPlayerData().isShowAdInfo()) {
                                        infoLayout.setVisibility(View.VISIBLE);
                                        infoLayout.bringToFront();
                                    } else {
                                        infoLayout.setVisibility(View.GONE);
                                    }
                                }
                                String content = skipRemain + "초 후 SKIP";
                                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                                int leng = 2;
                                // Highlights the number prefix of the label, one character for 0
                                // to 9 and two otherwise. This covers skipRemain values below 100.
                                if (skipRemain < 10) {
                                    leng = 1;
                                } else {
                                    leng = 2;
                                }
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color._FFBF00)), 0, leng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, leng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                titleText.setText(builder);
                            }
                        });
                    }
                } else if (remain < 0 && prerollTime > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adNoticeLayout.setVisibility(View.VISIBLE);
                            titleText.setVisibility(View.VISIBLE);
                            if (player.isFullScreen()) {
                                moveButtonsDown();
                            } else {
                                moveButtonsUp(player);
                            }
                            if (player.getPlayerData() != null) {
                                if (player.getPlayerData().isShowAdInfo()) {
                                    infoLayout.setVisibility(View.VISIBLE);
                                    infoLayout.bringToFront();
                                } else {
                                    infoLayout.setVisibility(View.GONE);
                                }
                            }
                            int length = 0;
                            if (adBucket != null) {
                                length = adBucket.getMaxPrerollIndex();
                            }
                            // The index list appears only when more than one pre-roll exists.
                            // adBucket is non-null whenever length > 1.
                            if (length > 1) {
                                subtitleText.setVisibility(View.VISIBLE);
                                int playIndex = adBucket.getPlayedPreRollIndex();
                                StringBuilder builder = new StringBuilder();
                                builder.append("광고중");
                                // Builds "광고중 1 2 … n". With n 3 and playIndex 1, the "2" is
                                // highlighted.
                                for (int i = 1; i < length + 1; i++) {
                                    builder.append(" " + i);
                                }
                                int target = builder.indexOf("" + (playIndex + 1));
                                SpannableStringBuilder builder_ = new SpannableStringBuilder(builder);
                                builder_.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color._FFBF00)), target, target + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder_.setSpan(new StyleSpan(Typeface.BOLD), target, target + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                subtitleText.setText(builder_);
                            }
                            // Shows prerollTime + 1, so with prerollTime 9 the label starts at
                            // "10초 후 재생". prerollTime drops by one per playing tick, and the label
                            // stops updating when prerollTime reaches 0.
                            String content = (prerollTime + 1) + "초 후 재생";
                            SpannableStringBuilder builder = new SpannableStringBuilder(content);
                            int leng = 1;
                            // Highlights one, two or three characters to match the digit count of
                            // the shown number.
                            if ((prerollTime + 1) >= 100) {
                                leng = 3;
                            } else if ((prerollTime + 1) >= 10) {
                                leng = 2;
                            } else {
                                leng = 1;
                            }
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color._FFBF00)), 0, leng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, leng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            titleText.setText(builder);
                        }
                    });
                    prerollTime--;
                }
            }
        }
    }

    public static final class PlayRequest {
        public int type;
        public String code;
        public boolean[] flags;
        public String clcode;
    }
}
