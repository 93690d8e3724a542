package net.cj.cjhv.gs.tving.view.baseballList.baseballMain;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.core.cache.CacheManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.baseballList.widget.BaseballTab;
import net.cj.cjhv.gs.tving.view.baseballList.widget.LogoListView;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastHelper;

public class CNBaseballMainActivity extends CNParentsBaseballMainActivity implements
        CNNetworkStateChangeReceiver.NetworkStateListener, CNActivity.ActivityLifeCycleListener {
    private TextView adCountdownText;
    private TextView adCountText;
    private int contentType;
    private CNMezzoADBucket adBucket;
    private String exitUrl;
    private String contentCode;
    private PlayerController adPlayerManager;
    private Timer cmTimer;
    private Timer countdownTimer;
    private Timer progressTimer;
    private boolean isAdRunning;
    private int adIndex;
    private Handler uiHandler;
    private TvingPlayerLayout playerLayout2;
    private PlayerController playerController;
    private CastHelper castManager;
    protected CNJsonParser apiClient;

    private ArrayList<CNBroadcastInfo> broadcastList;
    private Boolean[] visibilityFlags;
    private CacheManager cacheManager;
    private boolean isNetworkConnected;
    private Handler backgroundHandler;
    private AdBucketCallback adBucketListener;
    private LogoListView logoListView;
    private LinearLayout adIndicatorLayout;
    private LinearLayout adOverlay;

    private BaseballTab[] mItemViews;

    private class SkipCountdownTask extends TimerTask {

        private int mStartSeconds = -1;
        private int mReplayCountdown = -1;
        private boolean isPreRoll;
        private int mTickCount = 0;
        private int remainingSeconds;

        public SkipCountdownTask(int startSeconds, int replayCountdown, boolean isPre) {
            mStartSeconds = startSeconds;
            mReplayCountdown = replayCountdown;
            isPreRoll = isPre;
        }

        @Override
        public void run() {
            final TvingPlayerLayout player = playerLayout2;
            // Ticks are counted only while the ad layout is playing, so pausing the ad also pauses
            // the skip and replay countdowns.
            if (player == null || !player.isPlaying())
                return;

            mTickCount++;
            int tick = mTickCount;
            Logger.debug("<<<<< PlayListSkipRemainTimer ");

            if (mStartSeconds > 0) {
                // With a start of 5, ticks 1..6 give 5,4,3,2,1,0 seconds left; tick 7 makes it
                // negative and switches the label to a clickable SKIP.
                remainingSeconds = mStartSeconds - tick + 1;
                if (remainingSeconds >= 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (player.isFullScreen()) {
                                setupDrawer();
                            } else {
                                loadCategories();
                            }

                            if (player.getPlayerData() != null) {
                                if (player.getPlayerData().isAdOverlayEnabled() && adOverlay.getVisibility() !=
                                        View.VISIBLE) {
                                    adOverlay.setVisibility(View.VISIBLE);
                                    adOverlay.bringToFront();
                                }
                            }
                            adIndicatorLayout.setVisibility(View.VISIBLE);
                            adCountdownText.setVisibility(View.VISIBLE);
                            adIndicatorLayout.bringToFront();
                            String skipMessage = remainingSeconds + "초 후 SKIP";
                            SpannableStringBuilder ssb = new SpannableStringBuilder(skipMessage);
                            // The highlighted span covers only the leading digits, so its length
                            // must match the digit count of remainingSeconds; values of 100 or
                            // more would highlight only two digits.
                            int secondsLength = remainingSeconds >= 10 ? 2 : 1;
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat
                                            .getColor(getApplicationContext(), R.color._FFBF00)),
                                    0, secondsLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, secondsLength, Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                            adCountdownText.setText(ssb);
                        }
                    });
                } else {
                    // This branch runs again on every later tick, so the text and click listener
                    // are reset each second once skipping is allowed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adCountdownText.setText("SKIP");
                            adCountdownText.setClickable(true);
                            adIndicatorLayout.setClickable(true);
                            adCountdownText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stopPlayListPlayer();
                                }
                            });
                        }
                    });
                }
            } else if (mStartSeconds < 0 && mReplayCountdown > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adBucket == null) {
                            Logger.error(" -- mPreRollInfo is null");
                            return;
                        }

                        adIndicatorLayout.setVisibility(View.VISIBLE);
                        adCountdownText.setVisibility(View.VISIBLE);

                        if (player.isFullScreen()) {
                            setupDrawer();
                        } else {
                            loadCategories();
                        }

                        if (adOverlay.getVisibility() !=
                                View.VISIBLE) {
                            if (player.getPlayerData() != null) {
                                if (player.getPlayerData().isAdOverlayEnabled()) {
                                    adOverlay.setVisibility(View.VISIBLE);
                                    adOverlay.bringToFront();
                                }

                            }
                        }

                        // The position bar is built only when the bucket holds more than one
                        // pre-roll, e.g. max 3 gives "광고중 1 2 3" with the current number
                        // highlighted.
                        int maxCnt = adBucket.getMaxPrerollIndex();
                        if (maxCnt > 1) {
                            adCountText.setVisibility(View.VISIBLE);
                            int startIdx = adBucket.getPlayedPreRollIndex();
                            StringBuilder sb = new StringBuilder();
                            sb.append("광고중");
                            for (int i = 1; i < maxCnt + 1; i++) {
                                sb.append(" " + i);
                            }
                            // indexOf finds the first match, so with ten or more ads a number such
                            // as 1 matches inside the leading " 1" before " 10"; the span is also
                            // one character wide, so two-digit positions are only partly
                            // highlighted.
                            int index = sb.indexOf("" + (startIdx + 1));
                            SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat
                                            .getColor(getApplicationContext(), R.color._FFBF00)),
                                    index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), index, index + 1, Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                            adCountText.setText(ssb);
                        }

                        // The label shows one more than the counter, so a counter of 4 reads "5초 후
                        // 재생" and the last label before the counter reaches zero reads "2"; the
                        // decrement happens after the UI post, so the posted runnable may read the
                        // already-decremented value.
                        String replayMessage = mReplayCountdown + 1 + "초 후 재생";
                        SpannableStringBuilder ssb = new SpannableStringBuilder(replayMessage);
                        int secondsLength = 1;
                        // Digit count of the shown number picks the span length: 7 gives 1, 42
                        // gives 2, 120 gives 3.
                        if (mReplayCountdown + 1 >= 100) {
                            secondsLength = 3;
                        } else if (mReplayCountdown + 1 >= 10) {
                            secondsLength = 2;
                        }

                        ssb.setSpan(new ForegroundColorSpan(ContextCompat
                                        .getColor(getApplicationContext(), R.color._FFBF00)),
                                0, secondsLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, secondsLength, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        adCountdownText.setText(ssb);
                        adIndicatorLayout.bringToFront();
                    }
                });
                // Decremented on the timer thread while the runnable above reads it on the UI
                // thread; both sides use the field directly, so the shown value depends on which
                // runs first.
                mReplayCountdown--;
            }
        }
    }

    private void startCommercialBreak(boolean isPreRoll) {
        String adType = "MID";
        int castState;

        try {
            // Breaks apply only to content type 7; for any other type the break timer is stopped
            // and the ad flag cleared before returning.
            if (contentType != 7) {
                if (cmTimer != null) {
                    cmTimer.cancel();
                    cmTimer.purge();
                }
                cmTimer = null;
                isAdRunning = false;
                return;
            }
        } catch (Exception e) {
            net.cj.cjhv.gs.tving.common.util.Logger.error(e.getMessage());
        }
        // The ad player is created lazily on the first break; if creation throws, adPlayerManager
        // stays null and the calls below throw.
        if (adPlayerManager == null) {
            try {
                initPlayListPlayer2();
            } catch (Exception e) {
                net.cj.cjhv.gs.tving.common.util.Logger.error(e.getMessage());
            }
        }

        // Cast states other than 2 and 4 are only logged; the break is still requested.
        castState = getCastPosition();
        if (castState != 2 && castState != 4) {
            Logger.debug("<<<<<< CHROME CAST is Not Playing. Skip Commertial break.");
        }
        adPlayerManager.setCastManager(castManager.getCastManager());

        // The ad type sent with the request is "PRE" for pre-roll breaks and "MID" otherwise.
        if (isPreRoll) {
            adType = "PRE";
        }

        adPlayerManager.setAdListener(adBucketListener);
        adPlayerManager.requestAd(playerController.getContentInfo().getMezzoKey(), adType);
    }

    /**
     * Ad events go to the background handler as the message object, so the receiving handler must
     * read msg.obj as a String.
     */
    private void postAdEvent(String event) {
        Message msg = new Message();
        msg.obj = event;
        backgroundHandler.sendMessage(msg);
    }

    /**
     * Returns early on dev or test servers; on other servers nothing follows either, so the method
     * has no effect.
     */
    private void logServerMode(String state) {
        if (CNApplication.getServerMode().contains("dev")) {
            return;
        }
        if (CNApplication.getServerMode().contains("test")) {
            return;
        }

    }

    /**
     * With no ad layout the main content resumes; with one, a paused ad resumes, and a stopped ad
     * restarts from the stored index once, after which the index is reset to -1.
     */
    private void resumePlaybackOnStart() {
        try {
            if (playerLayout2 == null) {
                Logger.debug("<<<<<< CNPlayerActivity.onStart Contnet Started.");
                playerLayout.play();
            } else {
                Logger.debug("<<<<<< CNPlayerActivity.onStart CM Started.");

                if (playerLayout2.isPlaying()) {
                    return;
                }

                if (playerLayout2.isPaused()) {
                    playerLayout2.play();
                } else {
                    if (adBucket == null)
                        return;

                    // An index of zero or less means no saved position, so the bucket plays from
                    // its own start.
                    if (adIndex > 0) {
                        adPlayerManager.playAd(adBucket, adIndex);
                        adIndex = -1;
                    } else {
                        adPlayerManager.playAd(adBucket);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            changeContentPlayer2();
            playerLayout.play();
        }
    }

    private void stopAdTimers() {
        // In page mode 6 the content player takes over the ad player's screen mode so leaving the
        // break keeps full screen or normal view unchanged.
        if (playerLayout2 != null && getPageMode() == 6) {
            PlayerData pd = playerLayout.getPlayerData();
            pd.setScreenMode(playerLayout2.getPlayerData().getScreenMode());
            playerLayout.setPlayerData(pd);
            playerLayout.refresh();
        }

        if (playerController != null) {
            playerController.release(true);
        }

        if (cmTimer != null) {
            cmTimer.cancel();
            cmTimer.purge();
            cmTimer = null;
        }

        if (countdownTimer != null) {
            countdownTimer.purge();
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;

            // The ad indicator is hidden only when a progress timer existed.
            adIndicatorLayout.setVisibility(View.GONE);
        }

        if (adOverlay != null) {
            adOverlay.setVisibility(View.GONE);
        }
        isAdRunning = false;
    }


    @Override
    public void onPlayerMessage(String s) {

    }

    @Override
    public String getAction4Revert() {
        return "net.cj.cjhv.gs.tving.BAWBALL_PLAYER";
    }

    // Counts playback seconds, shows the ad notice five seconds ahead and fires pre-roll and mid-roll breaks.
    private class AdProgressTask extends TimerTask {

        private WeakReference<TvingPlayerLayout> mLayoutRef;
        private long mElapsedSeconds = 0;
        private int mPreRollTime;
        private int mMidRollInterval;


        public AdProgressTask(TvingPlayerLayout layout, int preTime, int midTime) {
            mLayoutRef = new WeakReference<TvingPlayerLayout>(layout);
            mPreRollTime = preTime;
            mMidRollInterval = midTime;
        }

        @Override
        public void run() {
            if (mLayoutRef == null)
                return;

            final TvingPlayerLayout player = mLayoutRef.get();
            // Seconds count only while content, not an ad, is playing; otherwise, with a null cast
            // manager, the tick is just logged.
            if (player != null && player.isPlaying() && player.getPlayerData() != null
                    && player.getPlayerData().getPlayType() != PlayerData.PlayType.AD) {
                mElapsedSeconds++;
                int offset = (int) mElapsedSeconds;
                Logger.debug("<<<<<< progress : " + offset +
                        ", PRE : " + mPreRollTime + ", MID : " + mMidRollInterval);
                // The notice shows in the five seconds before a break: with a pre-roll time of 30
                // at offsets 25 to 29, and with a mid-roll interval of 600 at offsets 595, 1195
                // and so on.
                if ((mPreRollTime > offset && (mPreRollTime - offset) <= 5) ||
                        (mMidRollInterval != 0 && (offset + 5) % mMidRollInterval == 0)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adCountdownText.setText(getString(R.string.ad_noti_text));
                            if (player.isFullScreen()) {
                                setupDrawer();
                            } else {
                                loadCategories();
                            }
                            adIndicatorLayout.setVisibility(View.VISIBLE);
                            adCountdownText.setVisibility(View.VISIBLE);
                        }
                    });
                }

                if (offset > 0) {
                    // The pre-roll check comes first, so if the pre-roll time is also a multiple
                    // of the mid-roll interval only the pre-roll fires at that second.
                    if (offset == mPreRollTime) {
                        postAdEvent("showPreroll");
                        uiHandler.sendEmptyMessage(0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adIndicatorLayout.setVisibility(View.GONE);
                                adCountdownText.setVisibility(View.GONE);
                            }
                        });
                    } else if (mMidRollInterval > 0 && offset % mMidRollInterval == 0) {
                        postAdEvent("showMidRoll");
                        uiHandler.sendEmptyMessage(1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adIndicatorLayout.setVisibility(View.GONE);
                                adCountdownText.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            } else if (castManager.getCastManager() == null) {
                Logger.debug("-- mCastV3Manager is null");
                return;
            }
        }
    }

    private class MezzoLogTask extends TimerTask {

        private WeakReference<TvingPlayerLayout> mLayoutRef;
        private WeakReference<PlayerController> mControllerRef;
        private double mCmDuration = 0;
        private double mFirstQTime;
        private double mSecondQTime;
        private double mThirdQTime;
        private String mFirstQApi;
        private String mSecondQApi;
        private String mThirdQApi;
        private boolean mFirstQSent = false;
        private boolean mSecondQSent = false;
        private boolean mThirdQSent = false;
        private boolean mChargeSent = false;
        private double mChargeTime;
        private String mChargeApi;
        private double mSkipTime;
        private boolean mFromPreRoll = false;

        public MezzoLogTask(CNMezzoADInfoDetail info, TvingPlayerLayout layout, PlayerController controller, boolean isPreRoll) {
            mLayoutRef = new WeakReference<TvingPlayerLayout>(layout);
            mControllerRef = new WeakReference<PlayerController>(controller);
            mCmDuration = info.getCmTime();
            // Quartile marks are fractions of the ad length: a 20-second ad gives 5, 10 and 15
            // seconds.
            mFirstQTime = (mCmDuration / 4);
            mSecondQTime = (mCmDuration / 4) * 2;
            mThirdQTime = (mCmDuration / 4) * 3;
            mFirstQApi = info.getFirstQAPI();
            mSecondQApi = info.getMidQAPI();
            mThirdQApi = info.getThirdQAPI();
            mChargeTime = info.getChargeTime();
            mChargeApi = info.getChargeAPI();
            mSkipTime = info.getSkip();
            mFromPreRoll = isPreRoll;
        }

        @Override
        public synchronized void run() {
            if (mLayoutRef != null && mControllerRef != null) {
                try {
                    final TvingPlayerLayout layout = mLayoutRef.get();
                    final PlayerController controller = mControllerRef.get();
                    if (layout != null && controller != null) {
                        double currentPos = 0;
                        try {
                            currentPos = layout.getCurrentPosition() / 1000.0d;
                        } catch (Exception e) {
                            net.cj.cjhv.gs.tving.common.util.Logger.error(e.getMessage());
                        }

                        // Each mark matches within 0.2 seconds either side, so the timer period
                        // must be shorter than that window or a mark can be missed; each log is
                        // sent at most once.
                        if (mFirstQTime - 0.2 <= currentPos && currentPos <= mFirstQTime + 0.2
                                && layout.isPlaying() && !mFirstQSent) {
                            net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<< MezzoLog FirstQ Api Send");
                            net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<< MezzoLog SKIP TIME : " + mSkipTime);
                            controller.sendLog(mFirstQApi);
                            mFirstQSent = true;
                        } else if (mSecondQTime - 0.2 <= currentPos && currentPos <= mSecondQTime + 0.2
                                && layout.isPlaying() && !mSecondQSent) {
                            net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<< MezzoLog SecondQ Api Send");
                            controller.sendLog(mSecondQApi);
                            mSecondQSent = true;
                        } else if (mThirdQTime - 0.2 <= currentPos && currentPos <= mThirdQTime + 0.2
                                && layout.isPlaying() && !mThirdQSent) {
                            net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<< MezzoLog ThirdQ Api Send");
                            controller.sendLog(mThirdQApi);
                            mThirdQSent = true;
                        }

                        // The charge window is 0.3 seconds wide either side and does not require
                        // the player to be playing, unlike the quartile checks.
                        if (mChargeTime - 0.3 <= currentPos && currentPos <= mChargeTime + 0.3) {
                            if (!mChargeSent) {
                                net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<< MezzoLog Charge Log Api Send");
                                controller.sendLog(mChargeApi);
                                mChargeSent = true;
                            }
                        }

                        // Within 0.3 seconds of the ad's end the countdown timer is stopped from
                        // this timer thread.
                        if (mCmDuration - 0.3 <= currentPos) {
                            if (countdownTimer != null) {
                                countdownTimer.purge();
                                countdownTimer.cancel();
                                countdownTimer = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    net.cj.cjhv.gs.tving.common.util.Logger.error(e.getMessage());
                }
            } else {
                net.cj.cjhv.gs.tving.common.util.Logger.debug("<<<<<< Invalid Player Reference during Log Check.");
            }
        }
    }

    private class ResponseHandler extends CNJsonParser.CNParserListener {

        private int commandId = -1;

        public void setCode(int id) {
            commandId = id;
        }

        /**
         * The command id must be set before the callback fires: 1000 handles ad info, 1001 the ad
         * bucket, and any other id is ignored, as are replies after the activity starts finishing.
         */
        @Override
        public void onMessage(Object o) {
            if (isFinishing())
                return;

            switch (commandId) {
                case 1000:
                    handleAdInfo(o);
                    break;

                case 1001:
                    handleAdBucket(o);
                    break;
            }
        }
    }

    public interface AppBarListener {
        void onItemSelected(int index);
    }

}
