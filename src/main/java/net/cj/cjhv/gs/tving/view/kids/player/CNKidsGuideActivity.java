/*
 * Plays a bundled guide video and closes the screen when the video ends, fails, or cannot be set
 * up. onCreate finds the VideoView, registers this activity for prepared, completion and error
 * events, starts a fade transition and points the view at a raw resource. onPrepared then starts
 * playback, muted when the kids audio preference is off. onPause and onResume keep the playback
 * position in savedPosition across interruptions, and finish is overridden so that every exit uses
 * the same fade animation.
 */
package net.cj.cjhv.gs.tving.view.kids.player;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.VideoView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

/**
 * Guide 영상을 재생하는 Activity
 */
public class CNKidsGuideActivity extends CNActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private VideoView videoView;
    /**
     * Playback position in milliseconds, saved by onPause and restored by onResume; it is 0 until
     * the first pause.
     */
    private int savedPosition;

    protected void initLayout() {
        videoView = (VideoView)findViewById(R.id.VV_GUIDE);
    }

    @Override
    protected void bindListeners() {
        // Without these listeners, completion and errors could not close the screen, so a failure
        // here is logged and the activity finishes.
        try {
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
        }
        catch(Exception e) {
            Logger.error(e.getMessage());

            finish();
        }
    }

    public void onDataReceived(String data) {
    }

    /**
     * Builds an android.resource URI from the package name and the raw resource id; a null view or
     * a failing call finishes the activity instead.
     */
    private void loadVideo() {
        if(videoView == null) {
            finish();
            return;
        }

        try {
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.kids_begineers_guide_01);
            videoView.setVideoURI(uri);
        }
        catch(Exception e) {
            Logger.error(e.getMessage());

            finish();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // Only a playing video saves its position, so pausing a video that is already paused
            // keeps the earlier value.
            if(videoView != null && videoView.isPlaying()) {
                savedPosition = videoView.getCurrentPosition();
                videoView.pause();
            }
        }
        catch(Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Seeks back to the saved position before restarting; this also runs on the first
            // start and then seeks to 0.
            if(videoView != null && !videoView.isPlaying()) {
                videoView.seekTo(savedPosition);
                videoView.start();
            }
        }
        catch(Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug(">> CNBeginnersGuide2Activity::onCreate()");

        // initLayout runs after super.onCreate and must come before bindListeners and loadVideo,
        // because both use videoView.
        super.onCreate(savedInstanceState);

        initLayout();
        bindListeners();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        Logger.debug("++ density : " + dm.density);
        Logger.debug("++ width : " + dm.widthPixels);
        Logger.debug("++ height : " + dm.heightPixels);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        loadVideo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_kids_guide;
    }

    @Override
    protected void onStart() {
        super.onStart();

        ScreenTracker.getInstance().init();
        ScreenTracker.getInstance().sendScreen("/intro/");
    }

    @Override
    protected void onStop() {
        super.onStop();

        AnalyticsTracker.stop();
    }

    @Override
    protected void onDestroy() {
        // Recycles the view tree under R.id.root before the superclass teardown.
        CNUtility.recursiveRecycle(findViewById(R.id.root));

        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        finish();
    }

    /**
     * Any playback error closes the guide; returning false reports the error as not handled.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        finish();
        return false;
    }

    /**
     * Applying the fade after super.finish makes every close, whether from completion, error or a
     * setup failure, animate the same way.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The preference defaults to true, so audio plays unless it has been turned off; muting
        // sets both channels to 0 before playback starts.
        if(!PrefUtil.getBoolean("PREF_KIDS_PLAY_AUDIO", true)) {
            mp.setVolume(0.0F, 0.0F);
        }

        mp.start();
    }
}
