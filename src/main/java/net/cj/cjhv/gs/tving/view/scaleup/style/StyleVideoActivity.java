/*
 * Plays one video clip full screen for a media code taken from the launching intent. startPlayback
 * builds a VideoView inside a container on demand, then either requests stream info (the SMR or
 * PIP path, chosen by contentType) or reuses a stream URL it already has. handleStreamingResponse
 * decrypts the reply into streamUrl, and resumePlayback hands that URL to the VideoView. A
 * PlaybackController is asked before playback starts and is told about play, pause and stop. Its
 * listener callbacks here supply the media code and player type, and a refusal is shown in a
 * concurrent-device dialog. The integer playState (1 loading to 5 error) is shared by the click
 * handler, the seek bar and two Handlers: one updates the position every 100 ms, and the other
 * hides the controls 5 seconds after they are shown.
 */
package net.cj.cjhv.gs.tving.view.scaleup.style;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import net.cj.cjhv.decryptor.TvingDecryptor;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

import ne.PlaybackController;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import util.LogUtils;
import net.cj.cjhv.gs.tving.common.util.CNUtilCrypto;
import net.cj.cjhv.gs.tving.view.scaleup.player.concurrent.ConcurrentDeviceAlertDialog;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
public class StyleVideoActivity
        extends MyBaseActivity
        implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        PlaybackController.PlaybackListener,
        ConcurrentDeviceAlertDialog.DeviceActionListener {

    /**
     * Created lazily in startPlayback and set back to null in stopPlayback, so code outside the
     * progress tick checks it for null before use.
     */
    private VideoView videoView;
    /**
     * Empty until a stream reply is decrypted. Once it is set, startPlayback skips the network
     * request and goes straight to playWhenReady.
     */
    private String streamUrl;
    private String mediaCode;
    /**
     * Stays "SMR" unless the intent carries STYLE_CONTENT_TYPE. In startPlayback only "SMR" and
     * "PIP" lead to a stream request or to playback.
     */
    private String contentType = "SMR";
    /**
     * Resume point in milliseconds, in the same units as the seek bar. It is written by seek-bar
     * drags and pausePlayback, and reset to 0 on completion.
     */
    private int savedPosition = 0;
    /**
     * Assigned only in onPrepared, so updateVolume has no effect before the first prepare.
     */
    private MediaPlayer mediaPlayer;

    private RelativeLayout videoContainer;
    private ImageView playImage;
    private ProgressBar progressBar;
    private RelativeLayout seekBarLayout;
    private TextView currentTimeText;
    private TextView totalTimeText;
    private SeekBar seekBar;
    private CheckBox soundCheckBox;
    private ImageView exitImage;
    private View bottomView;

    private PlaybackController playbackController;

    private ConcurrentDeviceAlertDialog errorDialog;

    private StyleVideoView.PlayStateListener playbackStateListener;
    private StyleVideoView.ControlBarListener controlsListener;
    private StyleVideoView.VideoPlayListener playbackStartListener;

    // 1 = loading, 2 = playing, 3 = paused, 4 = completed, 5 = error
    private int playState;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.scaleup_activity_style_video);

        Intent intent = getIntent();
        // Each extra is copied only when its key is present, so the field defaults hold otherwise.
        if (intent.getExtras().containsKey("STYLE_MEDIA_CODE")) {
            mediaCode = intent.getStringExtra("STYLE_MEDIA_CODE");
        }

        if (intent.getExtras().containsKey("STYLE_CONTENT_TYPE")) {
            contentType = intent.getStringExtra("STYLE_CONTENT_TYPE");
        }

        if (intent.getExtras().containsKey("VOD_CODE")) {
            intent.getStringExtra("VOD_CODE");
        }

        videoContainer = (RelativeLayout) findViewById(R.id.video_view);
        playImage = (ImageView) findViewById(R.id.image_play);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        seekBarLayout = (RelativeLayout) findViewById(R.id.layout_seek_bar);
        currentTimeText = (TextView) findViewById(R.id.txt_current_time);
        totalTimeText = (TextView) findViewById(R.id.txt_total_time);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        soundCheckBox = (CheckBox) findViewById(R.id.chk_sound);
        exitImage = (ImageView) findViewById(R.id.image_exit);
        bottomView = findViewById(R.id.view_bottom);

        playImage.setOnClickListener(this);
        soundCheckBox.setOnClickListener(this);
        videoContainer.setOnClickListener(this);
        exitImage.setOnClickListener(this);

        // A checked box means sound on, and updateVolume maps it to volume 1.0 or 0.0.
        soundCheckBox.setChecked(true);
        playImage.setVisibility(View.GONE);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from progressHandler also fire this callback. The fromUser
                // check keeps those 100 ms ticks from seeking the video back to the position they
                // just reported.
                if (fromUser) {
                    savedPosition = seekBar.getProgress();

                    if (videoView != null) {
                        videoView.seekTo(savedPosition);
                    }

                    currentTimeText.setText(formatTime(savedPosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels the pending auto-hide so the controls stay up for the whole drag.
                hideControlsHandler.removeMessages(1);

                if (videoView != null) {
                    videoView.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarts only when the state was playing (2). A drag made while paused (3)
                // leaves the video paused at the new position.
                if (playState == 2) {
                    if (videoView != null) {
                        videoView.start();
                    }
                    hideControlsHandler.sendEmptyMessageDelayed(1, 5000);
                }
            }
        });

        // The controller receives this activity, which implements its PlaybackListener callbacks
        // below.
        playbackController = new PlaybackController(this);
    }

    @Override
    public boolean isSmrContent() {
        return "SMR".equals(contentType);
    }

    @Override
    public int getPlayerType() {
        // Fixed player type reported to the controller.
        return 3;
    }

    @Override
    public String getMediaCode() {
        return mediaCode;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRetry() {
        startPlayback();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onPlayCheckResult(boolean allowed, String message, String subMessage, boolean extraFlag) {
        if (allowed) {
            resumePlayback();
        } else {
            showErrorDialog(message, subMessage);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler hideControlsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (playState == 4) {
                playImage.setVisibility(View.VISIBLE);
            } else {
                playImage.setVisibility(View.GONE);
            }
            seekBarLayout.setVisibility(View.GONE);
            soundCheckBox.setVisibility(View.GONE);
            exitImage.setVisibility(View.GONE);

            if (controlsListener != null) {
                controlsListener.onControlBarHidden();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int currentPosition = videoView.getCurrentPosition();
            seekBar.setProgress(currentPosition);
            currentTimeText.setText(formatTime(currentPosition));
            progressHandler.sendEmptyMessageDelayed(1, 100);
        }
    };

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        progressHandler.removeMessages(1);
        playImage.setImageResource(R.drawable.sc_btn_player_controller_play);
        playImage.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.GONE);
        soundCheckBox.setVisibility(View.GONE);
        exitImage.setVisibility(View.GONE);

        playState = 4;
        if (playbackStateListener != null) {
            playbackStateListener.onStateChanged(playState);
        }

        savedPosition = 0;
    }

    @Override
    protected void onDestroy() {
        stopPlayback();
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        progressHandler.removeMessages(1);
        stopPlayback();
        playState = 5;
        if (playbackStateListener != null) {
            playbackStateListener.onStateChanged(playState);
        }

        if (playbackController != null) {
            playbackController.pause();
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        progressBar.setVisibility(View.GONE);
        int duration = videoView.getDuration();
        seekBar.setMax(duration);
        seekBar.setProgress(0);
        currentTimeText.setText(formatTime(savedPosition));
        totalTimeText.setText(formatTime(duration));

        progressHandler.sendEmptyMessageDelayed(1, 100);
        updateVolume();

        playState = 2;
        if (playbackStateListener != null) {
            playbackStateListener.onStateChanged(playState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped while the error dialog is showing, so the dialog's retry or close decides what
        // happens next.
        if (!isFinishing() && !isDialogVisible()) {
            startPlayback();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReplay:
                startPlayback();
                break;
            case R.id.image_exit:
                finish();
                break;
            case R.id.image_play:
                if (videoView != null && videoView.isPlaying()) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
                break;
            // Taps toggle the controls only while playing. The play button's visibility stands for
            // whether the controls are currently shown, and showing them restarts the 5-second
            // hide timer.
            case R.id.video_view:
                if (playState != 2) return;
                if (playImage.getVisibility() == View.VISIBLE) {
                    playImage.setVisibility(View.GONE);
                    seekBarLayout.setVisibility(View.GONE);
                    soundCheckBox.setVisibility(View.GONE);
                    exitImage.setVisibility(View.GONE);
                    if (controlsListener != null) {
                        controlsListener.onControlBarHidden();
                    }
                } else {
                    playImage.setVisibility(View.VISIBLE);
                    seekBarLayout.setVisibility(View.VISIBLE);
                    soundCheckBox.setVisibility(View.VISIBLE);
                    exitImage.setVisibility(View.VISIBLE);
                    if (controlsListener != null) {
                        controlsListener.onControlBarShown();
                    }
                    hideControlsHandler.removeMessages(1);
                    hideControlsHandler.sendEmptyMessageDelayed(1, 5000);
                }
                break;
            case R.id.chk_sound:
                updateVolume();
                break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        WindowManager wm = this.getWindowManager();
        if (wm == null) return;

        ViewGroup.LayoutParams params = bottomView.getLayoutParams();
        switch (config.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                params.height = (int) ViewUtils.dpToPx(this, 15f);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                params.height = (int) ViewUtils.dpToPx(this, 1f);
                break;
        }
        bottomView.setLayoutParams(params);
    }

    private void playWhenReady() {
        // With no controller, playback goes ahead at once. When checkAllowed(false) returns false,
        // nothing happens here.
        if (playbackController == null || playbackController.checkAllowed(false)) {
            resumePlayback();
        }
    }

    /**
     * Removes and discards the VideoView, so the next startPlayback builds a fresh one. streamUrl
     * and savedPosition are kept so that playback can resume.
     */
    public void stopPlayback() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoContainer.removeAllViews();
            videoView = null;
        }

        playImage.setImageResource(R.drawable.sc_btn_player_controller_play);
        playImage.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        soundCheckBox.setVisibility(View.GONE);
        exitImage.setVisibility(View.GONE);

        if (controlsListener != null) {
            controlsListener.onControlBarShown();
        }

        hideControlsHandler.removeMessages(1);
        progressHandler.removeMessages(1);
        if (playbackController != null) {
            playbackController.stop();
        }
    }

    /**
     * Acts only while the video is actually playing. The position is read after pausing so that it
     * matches the frame shown.
     */
    public void pausePlayback() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            savedPosition = videoView.getCurrentPosition();

            playState = 3;
            if (playbackStateListener != null) {
                playbackStateListener.onStateChanged(playState);
            }

            playImage.setImageResource(R.drawable.sc_btn_player_controller_play);
            playImage.setVisibility(View.VISIBLE);
            seekBarLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            soundCheckBox.setVisibility(View.GONE);
            exitImage.setVisibility(View.GONE);

            if (controlsListener != null) {
                controlsListener.onControlBarShown();
            }

            hideControlsHandler.removeMessages(1);
            progressHandler.removeMessages(1);
            if (playbackController != null) {
                playbackController.pause();
            }
        }
    }

    /**
     * Shows the spinner and state 1 first, then either fetches stream info or, when streamUrl is
     * known, goes through the permission check.
     */
    public void startPlayback() {
        if (playbackStartListener != null) {
            playbackStartListener.onPlayStart();
        }

        // A new view is added only when none exists, filling the container on all sides.
        if (videoView == null) {
            videoView = new VideoView(StyleVideoActivity.this);
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
            videoContainer.removeAllViews();

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            videoContainer.addView(videoView, params);
        }

        progressBar.setVisibility(View.VISIBLE);
        playState = 1;
        if (playbackStateListener != null) {
            playbackStateListener.onStateChanged(playState);
        }

        // Uses contentType.equals, so the field must be non-null; the intent extra can replace the
        // default.
        if (contentType.equals("SMR")) {
            if (TextUtils.isEmpty(streamUrl)) {
                requestSmrStream();
            } else {
                playWhenReady();
            }
        } else if (contentType.equals("PIP")) {
            if (TextUtils.isEmpty(streamUrl)) {
                requestPipStream();
            } else {
                playWhenReady();
            }
        }
    }

    public void resumePlayback() {
        // Returns early, clearing the spinner, when there is no view, it is already playing, or
        // there is no URL.
        if (videoView == null || videoView.isPlaying() 
            || TextUtils.isEmpty(streamUrl)) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        playImage.setImageResource(R.drawable.sc_btn_player_controller_pause);
        playImage.setVisibility(View.GONE);
        seekBarLayout.setVisibility(View.GONE);
        soundCheckBox.setVisibility(View.GONE);
        exitImage.setVisibility(View.GONE);

        if (controlsListener != null) {
            controlsListener.onControlBarHidden();
        }

        videoView.requestFocus();
        // Resuming from, for example, 42000 ms sets the URI and seeks to 42000. State 2 and the
        // progress ticks start right away instead of waiting for onPrepared.
        if (savedPosition > 0) {
            videoView.setVideoURI(Uri.parse(streamUrl));
            videoView.seekTo(savedPosition);
            progressHandler.sendEmptyMessageDelayed(1, 100);
            playState = 2;
            if (playbackStateListener != null) {
                playbackStateListener.onStateChanged(playState);
            }
        } else {
            videoView.setVideoURI(Uri.parse(streamUrl));
            videoView.seekTo(0);
        }

        // VideoView holds the start request until the media is prepared; onPrepared then sets
        // state 2 and starts progress ticks.
        videoView.start();
        hideControlsHandler.sendEmptyMessageDelayed(1, 5000);
        if (playbackController != null) {
            playbackController.play();
        }
    }

    /**
     * Needs a media code. The random request id goes out with the request, and its string form is
     * later handed to the decryptor, so both must come from the same value.
     */
    public void requestPipStream() {
        LogUtils.log("=== VideoView requestStreamContent ===");
        if (TextUtils.isEmpty(mediaCode)) return;

        progressBar.setVisibility(View.VISIBLE);

        Random rand = new SecureRandom();
        // nextInt(99999999) gives a value from 0 to 99999998.
        final int requestId = rand.nextInt(99999999);
        final String requestKey = String.valueOf(requestId);

        CmsContentPresenter presenter = new CmsContentPresenter(this, new ResultCallback<String>() {
            @Override
            public void onResult(int responseCode, String responseBody) {
                // Empty replies are ignored and leave the current state unchanged.
                if (TextUtils.isEmpty(responseBody)) return;
                handleStreamingResponse(requestKey, responseBody);
            }
        });

        String type = "hls";
        boolean usePortal = false;
        // Request code 200 marks the PIP stream call; the SMR call uses 100.
        presenter.requestPipStreamInfo(200, requestId, mediaCode, "", type, usePortal);
    }

    public void requestSmrStream() {
        if (TextUtils.isEmpty(mediaCode)) return;

        progressBar.setVisibility(View.VISIBLE);

        Random rand = new SecureRandom();
        final int requestId = rand.nextInt(99999999);
        final String requestKey = String.valueOf(requestId);

        CmsContentPresenter presenter = new CmsContentPresenter(this, new ResultCallback<String>() {
            @Override
            public void onResult(int responseCode, String responseBody) {
                if (TextUtils.isEmpty(responseBody)) return;
                handleStreamingResponse(requestKey, responseBody);
            }
        });

        String type = "hls";
        boolean usePortal = false;
        presenter.requestStreamingInfo(100, requestId, mediaCode, "", type, usePortal);
    }

    public void updateVolume() {
        // Does nothing until onPrepared has stored the MediaPlayer. Mute sets both channels to
        // 0.0.
        if (mediaPlayer != null) {
            float volume = soundCheckBox.isChecked() ? 1.0f : 0.0f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Parses the reply and branches on its result code: "090" shows a toast, "091" opens the
     * device dialog, and any other code goes to decryption. The decryptor gets the media code and
     * the request key from the matching request.
     */
    private void handleStreamingResponse(String requestKey, String response) {
        CNJsonParser apiClient = new CNJsonParser();
        CNStreamingInfo streamingInfo = apiClient.refineStreamingInfo(response);

        if (streamingInfo == null) return;

        if (streamingInfo.getResultCode().equalsIgnoreCase("090")) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, streamingInfo.getResultMessage(), Toast.LENGTH_SHORT).show();
        } else {
            if ("091".equals(streamingInfo.getResultCode())) {
                showErrorDialog(streamingInfo.getResultMessage(), streamingInfo.getResultSubMessage());
            } else {
                String encryptedText = streamingInfo.getEncryptedStreamingText();
                String decryptedText;

                try {
                    TvingDecryptor decryptor = new TvingDecryptor(this);
                    decryptedText = decryptor.decrypt(encryptedText, mediaCode, requestKey);
                } catch (Exception e) {
                    e.printStackTrace();
                    decryptedText = "";
                }

                if (!TextUtils.isEmpty(decryptedText)) {
                    HashMap<String, Object> streamingMap = apiClient.parseJsonMap(decryptedText);
                    if (streamingMap != null) {
                        String broadUrl = (String) streamingMap.get("broad_url");
                        // This local contentType hides the field of the same name, so the field is
                        // not changed here.
                        String contentType = (String) streamingMap.get("content_type");
                        // The URL is used only when it is non-empty and the decrypted content type
                        // matches the reply's content type, ignoring case.
                        if (!TextUtils.isEmpty(broadUrl)
                                && streamingInfo.getContentType() != null
                                && streamingInfo.getContentType().equalsIgnoreCase(contentType)) {

                            streamingInfo.setStreamingContentType(contentType);
                            // The broad URL is decrypted again before it becomes streamUrl, and
                            // resumePlayback then starts the video.
                            streamUrl = CNUtilCrypto.decryptByAES4CoreTrust(broadUrl);
                            resumePlayback();
                        }
                    }
                }
            }
        }
    }

    private String formatTime(int milliseconds) {
        // Integer division drops the milliseconds. For example, 125000 ms becomes 125 s, which
        // formats as "2:05". Minutes never roll over into hours: 3723000 ms gives "62:03".
        // Negative input is clamped to "0:00", and the fixed locale keeps the output the same on
        // every device.
        int totalSeconds = milliseconds / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        if (minutes < 0) minutes = 0;
        if (seconds < 0) seconds = 0;

        return String.format(Locale.KOREA, "%d:%02d", minutes, seconds);
    }

    private boolean isDialogVisible() {
        // Uses the fragment's isVisible, so a dialog that was created but is not shown counts as
        // not visible.
        return this.errorDialog != null && this.errorDialog.isVisible();
    }

    private void showErrorDialog(String message, String subMessage) {
        // Any visible dialog is dismissed first so that only one is up. This activity is passed as
        // its listener and receives onRetry and onClose.
        this.progressBar.setVisibility(View.GONE);

        if (isDialogVisible()) {
            errorDialog.dismiss();
        }

        errorDialog = ConcurrentDeviceAlertDialog.show(getSupportFragmentManager(), message, subMessage, this);
    }

}
