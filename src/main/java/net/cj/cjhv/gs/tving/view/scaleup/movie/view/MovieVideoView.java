/*
 * Embeds a video player with a play button, a sound checkbox, a seek bar and time labels, and
 * drives them from the media player's callbacks. A caller sets the source with setSource, either a
 * direct URL or, for type 102, a content code, and may set preview, rounding and z-order first.
 * playVideo then builds a VideoView lazily; for a content code it first requests streaming info,
 * decrypts it and only then calls startPlayback. Two handlers share the view's fields:
 * progressHandler ticks every 100 ms to move the seek bar and clock, and hideControlsHandler hides
 * the controls after hideDelay. The integer videoState records the last step reached, and
 * resetPlayer tears the VideoView down so the next playVideo builds a fresh one.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.ralromex.logger.TvingLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import net.cj.cjhv.gs.tving.common.util.CNUtilCrypto;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import android.app.Activity;


import net.cj.cjhv.decryptor.TvingDecryptor;
import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieBoxofficeActivity;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import util.StringHelper;

public class MovieVideoView extends LinearLayout implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * 재생 컨트롤바를 지정한 시간(hideDelay)동안 보여줌.
     * 
     */
    private final int hideDelay = 5000;
    private ImageView playButton, previewImage;
    private CheckBox soundCheckBox;
    private SeekBar seekBar;
    private TextView currentTimeView, totalTimeView;
    private VideoView videoView;
    private ProgressBar progressBar;
    private LinearLayout seekTimeLayout;
    private RelativeLayout videoViewLayout;
    /**
     * Captured in onPrepared and used only by updateVolume, so it stays null until the first
     * prepare completes.
     */
    private MediaPlayer mediaPlayer;

    private Context context;

    /**
     * resumePosition is in milliseconds. videoState is 0 at first, 1 after playVideo, 2 once
     * prepared or resumed, 3 after pausePlayer, 4 after completion and 5 after an error.
     * sourceType is 101 by default and 102 when the source is a content code.
     */
    private int resumePosition, sourceType, videoState;
    /**
     * For type 102, videoUrl stays null until the streaming response fills it in.
     */
    private String videoUrl, contentCode;


    /**
     * Both flags are read only when a preview is set or a VideoView is created, so they must be
     * set before those calls to take effect.
     */
    private boolean zOrderOnTop = false, roundedCorner = false;
    private GradientDrawable roundedBackground;

    private VideoControlBarListener controlBarListener;

    /**
     * Both handlers only use message code 1, so removeMessages(1) cancels any pending tick or
     * hide.
     */
    private Handler progressHandler, hideControlsHandler;

    public interface VideoStateChangeListener {
    }

    public interface VideoControlBarListener {

        /**
         * 재생버튼 및 재생위치 컨트롤바가 보여졌을때.
         * 
         */
        public void onControlBarShown();

        /**
         * 재생버튼 및 재생위치 컨트롤바가 가려졌을때.
         * 
         */
        public void onControlBarHidden();
    }


    public MovieVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Runs hideDelay after the controls are shown; pause, reset and the start of a seek-bar
        // drag cancel it.
        hideControlsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                playButton.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                seekTimeLayout.setVisibility(View.GONE);

                if (controlBarListener != null) {
                    controlBarListener.onControlBarHidden();
                }
            }
        };

        // Each tick re-posts itself 100 ms later, so once started it keeps running until pause,
        // completion, error or reset removes message 1.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The seek bar's maximum is the duration in milliseconds, so the position maps
                // straight onto its progress.
                int position = videoView.getCurrentPosition();
                seekBar.setProgress(position);
                currentTimeView.setText(formatPlayTime(position));
                progressHandler.sendEmptyMessageDelayed(1, 100);
            }
        };

        // Stored before initViews because inflating the layout needs it.
        this.context = context;

        initViews();
    }

    /**
     * 재생시간(밀리초)을 분:초 문자열로 가공한다 MM:SS
     */
    private String formatPlayTime(int time) {
        // Example: 125400 ms becomes 125 s, giving min 2 and sec 5; negative input is clamped to
        // 0.
        time = time / 1000;
        int min = time / 60;
        int sec = time % 60;
        min = (min < 0) ? 0 : min;
        sec = (sec < 0) ? 0 : sec;
        return String.format(StringHelper.getString(context, R.string.movievideo_playtime), min, sec, Locale.KOREA);
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children directly into this
        // LinearLayout.
        View playerView = View.inflate(context, R.layout.scaleup_layout_movie_video_view, this);
        playButton = (ImageView) playerView.findViewById(R.id.play);
        soundCheckBox = (CheckBox) playerView.findViewById(R.id.sound);
        seekBar = (SeekBar) playerView.findViewById(R.id.seekBar);
        currentTimeView = (TextView) playerView.findViewById(R.id.currTime);
        totalTimeView = (TextView) playerView.findViewById(R.id.totalTime);
        previewImage = (ImageView) playerView.findViewById(R.id.preview);
        progressBar = (ProgressBar) playerView.findViewById(R.id.progress);
        seekTimeLayout = (LinearLayout) playerView.findViewById(R.id.seekTimeLayout);
        videoViewLayout = (RelativeLayout) playerView.findViewById(R.id.videoViewLayout);
        // One drawable serves as the rounded background for both the preview image and the video
        // view.
        roundedBackground = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.scaleup_bg_radius3);

        playButton.setOnClickListener(this);
        soundCheckBox.setOnClickListener(this);
        videoViewLayout.setOnClickListener(this);
        // Checked means sound on: updateVolume maps checked to volume 1.0 and unchecked to 0.0.
        soundCheckBox.setChecked(true);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; the ticker's own setProgress calls report fromUser
                // false, so they cause no seek.
                if (fromUser) {
                    resumePosition = seekBar.getProgress();
                    videoView.seekTo(resumePosition);
                    currentTimeView.setText(formatPlayTime(resumePosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels auto-hide and pauses so the video does not run on while the thumb is
                // being dragged.
                hideControlsHandler.removeMessages(1);
                videoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The pause at drag start leaves videoState unchanged, so playback resumes only if
                // it was playing (2); a video paused by the user (3) stays paused.
                if (videoState == 2) {
                    videoView.start();
                    hideControlsHandler.sendEmptyMessageDelayed(1, hideDelay);
                }
            }
        });
        // Type 101 means the URL given to setSource is played directly.
        sourceType = 101;
    }

    /**
     * resumePosition 이 있으면 그 위치부터 이어서 재생하고, 없으면 처음부터 재생한다.
     */
    private void startPlayback() {
        // Returns with the spinner hidden when there is no player, no URL, or playback is already
        // running.
        if (videoView == null || videoView.isPlaying() || TextUtils.isEmpty(videoUrl)) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        playButton.setImageResource(2131232188);
        // Controls are hidden as playback starts, and the listener is told so the host can match
        // its own overlays.
        playButton.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        seekTimeLayout.setVisibility(View.GONE);
        previewImage.setVisibility(View.GONE);

        if (controlBarListener != null) {
            controlBarListener.onControlBarHidden();
        }

        videoView.requestFocus();

        // Resume path: no new URI is set, so the spinner, ticker and state 2 are restored here
        // rather than waiting for onPrepared.
        if (resumePosition > 0) {
            videoView.seekTo(resumePosition);
            progressBar.setVisibility(View.GONE);
            progressHandler.sendEmptyMessageDelayed(1, 100);
            videoState = 2;
        } else {
            // Fresh path: setting the URI begins preparing, and onPrepared later sets the seek
            // range, hides the spinner, starts the ticker and sets state 2.
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.seekTo(0);
        }
        
        // VideoView accepts start before it is prepared and begins playing once preparation
        // finishes.
        videoView.start();
        hideControlsHandler.sendEmptyMessageDelayed(1, hideDelay);
    }

    public int getVideoState() {
        return this.videoState;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play:
                if (videoView != null && videoView.isPlaying()) {
                    pausePlayer();
                } else {
                    // Playback is allowed on Wi-Fi, or off Wi-Fi when the PREF_LTE_WATCH
                    // preference is on (default true); otherwise a confirm dialog with id 21 is
                    // shown.
                    boolean netState = NetworkUtil.isWifiConnected(getContext());
                    boolean is3G = PrefUtil.getBoolean("PREF_LTE_WATCH", true);

                    if (!netState && !is3G) {
        				// The host activity's own dialog method is used when available; otherwise
        				// the context is cast to Activity, so this view needs an Activity context.
        				if (context instanceof MovieBoxofficeActivity) {
        					((MovieBoxofficeActivity) context).showAlertDialog(21, 1, context.getString(R.string.dialog_description_setting_block_3g), StringHelper.getString(context, R.string.movievideo_msgbox3gwatchleft), StringHelper.getString(context, R.string.movievideo_msgbox3gwatchright), false, 0, true);
        				} else {
        					DialogFactory.show((Activity) context, 21, CNDialog.MSGBOX_TYPE_OK_CANCEL, context.getString(R.string.dialog_description_setting_block_3g), StringHelper.getString(context, R.string.movievideo_msgbox3gwatchleft), StringHelper.getString(context, R.string.movievideo_msgbox3gwatchright), false, 0, true);
        				}
                    } else {
                        playVideo();
                    }
                }
                break;
            case R.id.sound:
                updateVolume();
                break;
            case R.id.videoViewLayout:
                // Tapping the video toggles the controls only in state 2; while paused they stay
                // visible.
                if (videoState != 2) return;
                if (playButton.getVisibility() == View.VISIBLE) {
                    playButton.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekTimeLayout.setVisibility(View.GONE);

                    if (controlBarListener != null) {
                        controlBarListener.onControlBarHidden();
                    }
                } else {
                    playButton.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    seekTimeLayout.setVisibility(View.VISIBLE);

                    if (controlBarListener != null) {
                        controlBarListener.onControlBarShown();
                    }

                    // Re-arming the timer makes each tap that shows the controls restart the full
                    // delay.
                    hideControlsHandler.removeMessages(1);
                    hideControlsHandler.sendEmptyMessageDelayed(1, hideDelay);
                }
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The ticker is stopped before teardown, and state 4 is set after resetPlayer so the next
        // playVideo starts from the beginning.
        progressHandler.removeMessages(1);
        resetPlayer();
        videoState = 4;
        resumePosition = 0;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        progressHandler.removeMessages(1);
        // Returning true marks the error as handled, so the media player does not also call
        // onCompletion.
        resetPlayer();
        videoState = 5;
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The MediaPlayer is kept because VideoView has no volume setter of its own.
        mediaPlayer = mp;
        progressBar.setVisibility(View.GONE);

        // Example: a 90000 ms video sets the seek bar max to 90000 and the total label to "/ "
        // plus the 1:30 text.
        int duration = videoView.getDuration();
        seekBar.setMax(duration);
        seekBar.setProgress(0);

        currentTimeView.setText(formatPlayTime(0));
        totalTimeView.setText("/ " + formatPlayTime(duration));

        progressHandler.sendEmptyMessageDelayed(1, 100);

        // Applies the checkbox state now, since it may have changed before a player existed.
        updateVolume();

        videoState = 2;
    }

    /**
     * Stops and removes the VideoView and nulls it so playVideo builds a new one; restores the
     * preview and play button, tells the listener the controls are shown, zeroes the position and
     * cancels both handlers.
     */
    public void resetPlayer() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoViewLayout.removeAllViews();
            videoView = null;
        }
        playButton.setImageResource(2131232189);
        playButton.setVisibility(View.VISIBLE);
        previewImage.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.GONE);
        seekTimeLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        if (controlBarListener != null) {
            controlBarListener.onControlBarShown();
        }

        resumePosition = 0;
        hideControlsHandler.removeMessages(1);
        progressHandler.removeMessages(1);
    }

    public void setPreview(String previewUrl) {
        // Rounding applies only if setRoundedCorner(true) was called before this.
        if (roundedCorner) {
            previewImage.setBackground(roundedBackground);
            previewImage.setClipToOutline(true);
        }
        // Loads the preview at 720 by 405 with a placeholder resource.
        ImageLoader.loadImage(getContext(), previewUrl, 720, 405, previewImage, 2131231202) ;

    }

    public void setRoundedCorner(boolean use) {
        roundedCorner = use;
    }

    public void setUseSound(boolean use) {
        if (use) {
            soundCheckBox.setVisibility(View.VISIBLE);
        } else {
            soundCheckBox.setVisibility(View.GONE);
        }
    }

    public void setVideoControlBarListener(VideoControlBarListener listener) {
        controlBarListener = listener;
    }

    public void setVideoStateChangeListener(VideoStateChangeListener listener) {
    }

    /**
     * Affects only VideoViews created later in playVideo.
     */
    public void setZOrderOnTop(boolean onTop) {
        zOrderOnTop = onTop;
    }

    public void pauseVideo() {
        pausePlayer();
    }

    public void pausePlayer() {
        // Does nothing unless playing; otherwise it shows the controls without scheduling
        // auto-hide.
        if (videoView != null && videoView.isPlaying()) {
            playButton.setImageResource(2131232189);
            playButton.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            seekTimeLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            if (controlBarListener != null) {
                controlBarListener.onControlBarShown();
            }

            videoView.pause();
            videoState = 3;
            // The saved position lets startPlayback seek back to it on the next play.
            resumePosition = videoView.getCurrentPosition();
            hideControlsHandler.removeMessages(1);
            progressHandler.removeMessages(1);
        }
    }

    public void playVideo() {
        // The VideoView is created on first use and added to fill videoViewLayout; removeAllViews
        // clears anything left there.
        if (videoView == null) {
            videoView = new VideoView(context);
            if (roundedCorner) {
                videoView.setBackground(roundedBackground);
                videoView.setClipToOutline(true);
            }

            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
            // These control how the video's surface layers against the window and other surfaces.
            videoView.setZOrderOnTop(zOrderOnTop);
            videoView.setZOrderMediaOverlay(zOrderOnTop);
            videoViewLayout.removeAllViews();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoViewLayout.addView(videoView, lp);
        }
        progressBar.setVisibility(View.VISIBLE);
        // State 1 and the spinner last until onPrepared, or until startPlayback or
        // requestStreamingUrl hides the spinner.
        videoState = 1;

        // Type 102 with no URL yet triggers the network request; once resolved the URL is kept, so
        // later plays skip the request until setSource clears it.
        if (sourceType == 102) {
            if (TextUtils.isEmpty(videoUrl)) {
                requestStreamingUrl();
            } else {
                startPlayback();
            }
        } else {
            startPlayback();
        }
    }

    public void requestStreamingUrl() {
        // Hides the spinner at once and returns quietly when there is no content code.
        progressBar.setVisibility(View.GONE);
        if (TextUtils.isEmpty(contentCode)) return;

        // The id, in 0 to 99999998, is passed both to the request and to the decryptor, so both
        // must use the same value.
        Random rand = new Random(System.currentTimeMillis());
        final int requestId = rand.nextInt(99999999);

        ResultCallback<Object> streamingUrlListener = new ResultCallback<Object>() {
            @Override
            public void onResult(int severity, Object data) {
                handleResponse(severity, (String) data);
            }

            public void handleResponse(int severity, String responseData) {
                // Each step stops quietly on bad input: empty response, null parse result, failed
                // decryption (logged, string stays empty), null map, empty URL or a content-type
                // mismatch.
                if (TextUtils.isEmpty(responseData)) return;
                CNJsonParser parser = new CNJsonParser();
                CNStreamingInfo streamingInfo = parser.refineStreamingInfo(responseData);

                if (streamingInfo != null) {
                    String encryptedStreamingInfo = streamingInfo.getEncryptedStreamingText();
                    String streamingInfoStr = "";
                    TvingDecryptor decryptor;

                    try {
                        decryptor = new TvingDecryptor(context);
                        streamingInfoStr = decryptor.decrypt(encryptedStreamingInfo, contentCode, String.valueOf(requestId));
                    } catch (Exception e) {
                        TvingLog.e(e.getMessage());
                    }

                    if (!TextUtils.isEmpty(streamingInfoStr)) {
                        HashMap streamingMap = parser.parseJsonMap(streamingInfoStr);
                        if (streamingMap != null) {
                            String streamingUrl = (String) streamingMap.get("broad_url");
                            String contentType = (String) streamingMap.get("content_type");

                            // Playback starts only if the decrypted content type equals the one in
                            // the outer streaming info.
                            if (!TextUtils.isEmpty(streamingUrl) && streamingInfo.getContentType() != null && streamingInfo.getContentType().equals(contentType)) {
                                streamingInfo.setStreamingContentType(contentType);
                                // The URL in the decrypted data is itself encrypted and is
                                // decrypted again before playback starts.
                                videoUrl = CNUtilCrypto.decryptByAES4CoreTrust(streamingUrl);
                                startPlayback();
                            }
                        }
                    }
                }
            }
        };
        // main request
        (new CmsContentPresenter(context, streamingUrlListener)).request(-1, requestId, contentCode);

    }

    /**
     * For type 102 the argument is a content code and the cached URL is cleared so the next play
     * requests a fresh one; otherwise the argument is the video URL and contentCode is left as it
     * was.
     */
    public void setSource(int sourceType, String url) {
        this.sourceType = sourceType;
        if (sourceType == 102) {
            this.contentCode = url;
            this.videoUrl = null;
        } else {
            this.videoUrl = url;
        }
    }

    public void updateVolume() {
        // Has no effect before the first onPrepared; an IllegalStateException from a player in the
        // wrong state is ignored.
        if (mediaPlayer != null) {
            float volume = soundCheckBox.isChecked() ? 1.0f : 0.0f;
            try {
                mediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException ex) {}
        }
    }
}
