/*
 * Plays a video inside this layout, showing a preview image until play is tapped and then adding a
 * VideoView that is created on demand. playVideo builds the VideoView and either calls
 * startPlayback with the stored URL or, for source type 102, first runs requestStreamUrl, which
 * fetches streaming info, decrypts it, stores the URL and then calls startPlayback. The
 * MediaPlayer callbacks, pausePlayback and resetPlayer move the integer videoState and report each
 * change to the optional listener. Two Handlers on the same thread share the controls: one hides
 * them after controlHideDelay ms and the other refreshes the seek bar every 100 ms. setSource has
 * to run before playVideo, and setRoundedCorner before setPreview and playVideo, because those
 * calls read the stored values.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

import net.cj.cjhv.decryptor.TvingDecryptor;
import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieBoxofficeActivity;

import net.cj.cjhv.gs.tving.common.util.CNUtilCrypto;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import android.app.Activity;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import util.StringHelper;
/**
 * Description : 스트리밍 재생 가능한 영역을 처리하는 view class
 */
public class MovieFeedVideoView extends LinearLayout implements View.OnClickListener,
                                                                MediaPlayer.OnPreparedListener,
                                                                MediaPlayer.OnCompletionListener,
                                                                MediaPlayer.OnErrorListener {

    /**
     * Milliseconds before the controls revealed by a tap are hidden again; every send to
     * hideHandler uses it.
     */
    private final int controlHideDelay = 5000;
    private Context context;
    private RelativeLayout videoViewLayout;
    private VideoView videoView;
    private FrameLayout previewLayout;
    private ImageView preview;
    private ImageView playButton;
    private ProgressBar progressBar;
    private CheckBox soundCheckBox;
    private LinearLayout seekTimeLayout;
    private SeekBar seekBar;
    /**
     * Set in onPrepared and used only by updateVolume; resetPlayer does not clear it.
     */
    private MediaPlayer mediaPlayer;
    private TextView currentTimeText;
    private TextView totalTimeText;
    private Handler hideHandler;
    private Handler progressHandler;
    private GradientDrawable roundedBackground;
    private String videoUrl;
    private String contentCode;
    /**
     * Values set in this class: 1 by playVideo while loading, 2 once playback runs (onPrepared or
     * the resume path), 3 on pause, 4 on completion and 5 on error; it starts at 0.
     */
    private int videoState;
    /**
     * 102 means the source is a content code that requestStreamUrl resolves into a URL; initViews
     * sets 101, and any value other than 102 treats the source as a playable URL.
     */
    private int sourceType;
    /**
     * Position in ms; a value above 0 makes startPlayback seek the existing VideoView instead of
     * loading the URI again.
     */
    private int resumePosition;
    /**
     * Read only when playVideo creates a VideoView, so a change takes effect on the next VideoView
     * that is built.
     */
    private boolean zOrderOnTop = false;
    private boolean roundedCorner = false;
    private VideoStateChangeListener stateListener;

    public interface VideoControlBarListener {
    }

    /**
     * Called with the new videoState after each transition in this class.
     */
    public interface VideoStateChangeListener {
        void onVideoStateChanged(int state);
    }

    public MovieFeedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any message hides the play button, seek bar and time row; callers always use what 1, so
        // removeMessages(1) cancels a pending hide.
        this.hideHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                playButton.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                seekTimeLayout.setVisibility(View.GONE);
            }
        };

        // Posts itself again every 100 ms and so runs until a caller removes message 1, as
        // onCompletion, onError, pausePlayback and resetPlayer do.
        this.progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int position = videoView.getCurrentPosition();
                seekBar.setProgress(position);
                currentTimeText.setText(formatTime(position));
                progressHandler.sendEmptyMessageDelayed(1, 100);
            }
        };

        this.context = context;
        initViews();
    }

    /**
     * Truncates to whole seconds and then splits them, e.g. 125000 ms gives 125 s, min 2 and sec
     * 5. For -3000 ms, integer division gives min 0 and sec -3, which is clamped to 0; the pattern
     * comes from the moviefeedvideo_playtime string.
     */
    private String formatTime(int millis) {
        int time = millis / 1000;
        int min = time / 60;
        int sec = time % 60;

        if (min < 0) {
            min = 0;
        }

        if (sec < 0) {
            sec = 0;
        }

        return String.format(Locale.KOREA, StringHelper.getString(context, R.string.moviefeedvideo_playtime), min, sec);
    }

    private void initViews() {
        // Inflates into this view itself, so the lookups below search its children; the VideoView
        // is not part of the layout and is added later by playVideo.
        View rootView = inflate(context, R.layout.scaleup_layout_movie_feed_video_view, this);

        this.playButton = (ImageView)rootView.findViewById(R.id.play);
        this.soundCheckBox = (CheckBox)rootView.findViewById(R.id.sound);
        this.seekBar = (SeekBar)rootView.findViewById(R.id.seekBar);
        this.currentTimeText = (TextView)rootView.findViewById(R.id.currTime);
        this.totalTimeText = (TextView)rootView.findViewById(R.id.totalTime);
        this.previewLayout = (FrameLayout)rootView.findViewById(R.id.previewLayout);
        this.preview = (ImageView)rootView.findViewById(R.id.preview);
        this.progressBar = (ProgressBar)rootView.findViewById(R.id.progress);
        this.seekTimeLayout = (LinearLayout)rootView.findViewById(R.id.seekTimeLayout);
        this.videoViewLayout = (RelativeLayout)rootView.findViewById(R.id.videoViewLayout);
        this.roundedBackground = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.scaleup_bg_radius3);

        this.playButton.setOnClickListener(this);
        this.soundCheckBox.setOnClickListener(this);
        this.videoViewLayout.setOnClickListener(this);

        // Checked by default, so the updateVolume call in onPrepared gives full volume unless the
        // user unchecks the box first.
        this.soundCheckBox.setChecked(true);

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, because the 100 ms setProgress calls from
                // progressHandler also land here. Storing the position lets a later startPlayback
                // after a pause resume from the dragged point.
                if (fromUser) {
                    resumePosition = seekBar.getProgress();
                    videoView.seekTo(resumePosition);
                    currentTimeText.setText(formatTime(resumePosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels the pending hide so the controls stay up while the user is dragging.
                hideHandler.removeMessages(1);
                videoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarts only in state 2; a drag made while paused (state 3) leaves the video
                // paused.
                if (videoState == 2) {
                    videoView.start();
                    hideHandler.sendEmptyMessageDelayed(1, controlHideDelay);
                }
            }
        });

        this.sourceType = 101;
    }

    /**
     * method description : 스트리밍 플레이 시작
     */
    private void startPlayback() {
        // No VideoView, already playing or no URL: returns early and also hides the spinner that
        // playVideo has just shown.
        if(videoView == null || videoView.isPlaying() ||  TextUtils.isEmpty(videoUrl)) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        this.playButton.setImageResource(R.drawable.scaleup_ic_video_stop);
        this.playButton.setVisibility(View.GONE);
        this.seekBar.setVisibility(View.GONE);
        this.seekTimeLayout.setVisibility(View.GONE);
        this.previewLayout.setVisibility(View.GONE);

        videoView.requestFocus();

        // Resume path: no new URI is set, so onPrepared does not announce the state, and state 2
        // and the progress updates are started here.
        if (resumePosition > 0) {
            videoView.seekTo(resumePosition);
            progressBar.setVisibility(View.GONE);
            progressHandler.sendEmptyMessageDelayed(1, 100);
            videoState = 2;

            if (stateListener != null) {
                stateListener.onVideoStateChanged(2);
            }
        } else {
            // Fresh load: the duration, progress updates and state 2 wait for onPrepared.
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.seekTo(0);
        }

        videoView.start();
        hideHandler.sendEmptyMessageDelayed(1, controlHideDelay);
    }

    public int getVideoState() {
        return videoState;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.play:
                if (videoView != null && videoView.isPlaying()) {
                    pausePlayback();
                } else {
                    // Plays when Wi-Fi is connected or the PREF_LTE_WATCH preference (default
                    // true) allows it; otherwise dialog 21 is shown. Outside
                    // MovieBoxofficeActivity the context is cast to Activity, so the view must be
                    // created with an Activity context.
                    boolean connected = NetworkUtil.isWifiConnected(getContext());
                    boolean watchOK = PrefUtil.getBoolean("PREF_LTE_WATCH", true);

                    if (connected || watchOK) {
                        playVideo();
                    } else {
                        if(context instanceof  MovieBoxofficeActivity){
                            ((MovieBoxofficeActivity)context).showAlertDialog(21,
                                    1, context.getString(R.string.dialog_description_setting_block_3g),
                                    StringHelper.getString(context, R.string.moviefeedvideo_msgbox3gwatchleft),
                                    StringHelper.getString(context, R.string.moviefeedvideo_msgbox3gwatchright),
                                    false, 0, true);
                        } else {
                            DialogFactory.show((Activity) context, 21,
                                    1, context.getString(R.string.dialog_description_setting_block_3g),
                                    StringHelper.getString(context, R.string.moviefeedvideo_msgbox3gwatchleft),
                                    StringHelper.getString(context, R.string.moviefeedvideo_msgbox3gwatchright),
                                    false, 0, true);
                        }
                    }
                }
                break;
            case R.id.sound:
                updateVolume();
                break;
            case R.id.videoViewLayout:
                // Taps toggle the controls only in state 2; when they are shown, any older hide is
                // removed first so it cannot cut the new 5000 ms period short.
                if (videoState == 2) {
                    if (playButton.getVisibility() == View.VISIBLE){
                        playButton.setVisibility(View.GONE);
                        seekBar.setVisibility(View.GONE);
                        seekTimeLayout.setVisibility(View.GONE);
                    }
                    else{
                        playButton.setVisibility(View.VISIBLE);
                        seekBar.setVisibility(View.VISIBLE);
                        seekTimeLayout.setVisibility(View.VISIBLE);
                        hideHandler.removeMessages(1);
                        hideHandler.sendEmptyMessageDelayed(1, controlHideDelay);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stops the progress updates and discards the VideoView before announcing state 4, so the
        // next play loads the URI from the start.
        progressHandler.removeMessages(1);
        resetPlayer();
        videoState = 4;

        if (stateListener != null) {
            stateListener.onVideoStateChanged(4);
        }

        resumePosition = 0;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        progressHandler.removeMessages(1);
        resetPlayer();
        videoState = 5;

        if (stateListener != null) {
            stateListener.onVideoStateChanged(5);
        }

        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Keeps the player so updateVolume can change its volume; sound clicks made before this
        // point have no effect.
        mediaPlayer = mp;

        progressBar.setVisibility(View.GONE);

        int duration = videoView.getDuration();
        // The seek bar max is the duration in ms, so its progress matches getCurrentPosition and
        // seekTo; e.g. 90000 ms gives min 1, sec 30 after the "/ " prefix.
        seekBar.setMax(duration);
        seekBar.setProgress(0);
        currentTimeText.setText(formatTime(0));
        totalTimeText.setText("/ " + formatTime(duration));
        progressHandler.sendEmptyMessageDelayed(1, 100);
        updateVolume();
        videoState = 2;

        if (stateListener != null) {
            stateListener.onVideoStateChanged(2);
        }
    }

    /**
     * Removes the VideoView from the layout and nulls it, so the next playVideo builds a new one;
     * it leaves videoState and the listener alone, and callers set the state. videoUrl is kept, so
     * a type-102 source is not requested again.
     */
    public void resetPlayer() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoViewLayout.removeAllViews();
            videoView = null;
        }

        playButton.setImageResource(R.drawable.scaleup_ic_video_play);
        playButton.setVisibility(View.VISIBLE);
        previewLayout.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.GONE);
        seekTimeLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        resumePosition = 0;
        hideHandler.removeMessages(1);
        progressHandler.removeMessages(1);
    }

    /**
     * The rounded background and clipping apply only if setRoundedCorner(true) ran before this
     * call; the image loads at 720x405 with a placeholder.
     */
    public void setPreview(String url) {
        if(roundedCorner) {
            preview.setBackground(roundedBackground);
            preview.setClipToOutline(true);
        }
        ImageLoader.loadImage(getContext(), url, 720, 405, preview, R.drawable.scaleup_default_img);
    }

    public void setRoundedCorner(boolean rounded) {
        roundedCorner = rounded;
    }

    /**
     * Changes visibility only; the checked state and the current volume stay as they are.
     */
    public void setUseSound(boolean visible) {
        if(visible)
            soundCheckBox.setVisibility(View.VISIBLE);
        else
            soundCheckBox.setVisibility(View.GONE);
    }

    public void setVideoControlBarListener(VideoControlBarListener listener) {
    }

    public void setVideoStateChangeListener(VideoStateChangeListener listener) {
        stateListener = listener;
    }

    public void setZOrderOnTop(boolean show) {
        zOrderOnTop = show;
    }

    /**
     * Also false when no VideoView exists, e.g. before the first play or after resetPlayer.
     */
    public boolean isVideoPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    /**
     * Does nothing unless playing. The controls are shown without a hide timer, so they stay up
     * while paused, and the saved position makes the next startPlayback seek instead of reloading.
     */
    public void pausePlayback() {
        if (videoView != null && videoView.isPlaying()) {
            playButton.setImageResource(R.drawable.scaleup_ic_video_play);
            playButton.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            seekTimeLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            videoView.pause();
            videoState = 3;

            if (stateListener != null) {
                stateListener.onVideoStateChanged(3);
            }

            resumePosition = videoView.getCurrentPosition();
            hideHandler.removeMessages(1);
            progressHandler.removeMessages(1);
        }
    }

    /**
     * Creates a VideoView on the first call or after resetPlayer and registers this view for
     * prepare, completion and error; after a pause the existing one is reused.
     */
    public void playVideo() {
        if (videoView == null) {
            videoView = new VideoView(context);

            if(roundedCorner) {
                videoView.setBackground(roundedBackground);
                videoView.setClipToOutline(true);
            }

            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
            videoView.setZOrderOnTop(zOrderOnTop);
            videoView.setZOrderMediaOverlay(zOrderOnTop);
            // Clears any leftover child before adding the new VideoView, which fills its parent.
            videoViewLayout.removeAllViews();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoViewLayout.addView(videoView, layoutParams);
        }

        progressBar.setVisibility(View.VISIBLE);

        videoState = 1;

        if (stateListener != null) {
            stateListener.onVideoStateChanged(1);
        }

        // With type 102 the URL is fetched only while none is stored; later plays reuse it until
        // setSource clears it.
        if (sourceType == 102) {
            if (TextUtils.isEmpty(videoUrl)) {
                requestStreamUrl();
            } else {
                startPlayback();
            }
        } else {
            startPlayback();
        }
    }

    /**
     * Hides the spinner at once, so none shows while the request runs; an empty contentCode
     * returns with the state left at 1.
     */
    public void requestStreamUrl() {
        progressBar.setVisibility(View.GONE);
        if(TextUtils.isEmpty(contentCode))
            return;

        Random random = new Random(System.currentTimeMillis());
        // The nonce (0 to 99999998) is sent with the request and also passed as text to the
        // decryptor, so both must use the same value.
        int nonce = random.nextInt(99999999);
        final String nonbuffer = String.valueOf(nonce);

        new CmsContentPresenter(context,
                new ResultCallback<Object>() {
                    // Each failed check below returns silently, leaving videoState at 1 and no
                    // spinner: empty result, no streaming info, failed or empty decryption, no
                    // map, no broad_url, or mismatched content types.
                    public void handleResult(int code, String result) {
                        if(TextUtils.isEmpty(result))
                            return;

                        CNJsonParser parser = new CNJsonParser();
                        CNStreamingInfo streamingInfo = parser.refineStreamingInfo(result);

                        if (streamingInfo == null) {
                            return;
                        }

                        String ciphertext = streamingInfo.getEncryptedStreamingText();
                        String decryptedStreamingText = "";
                        try {
                            decryptedStreamingText = new TvingDecryptor(context).decrypt(ciphertext, contentCode, nonbuffer);
                        } catch (Exception e) {
                            TvingLog.e(e.getMessage());
                        }

                        if (TextUtils.isEmpty(decryptedStreamingText))
                            return;

                        HashMap<String, String> map = parser.parseJsonMap(decryptedStreamingText);

                        if (map == null)
                            return;

                        String broadUrl = map.get("broad_url");
                        String decryptedContentType = map.get("content_type");

                        if (TextUtils.isEmpty(broadUrl))
                            return;

                        // The content type in the outer streaming info must equal the one inside
                        // the decrypted payload; a null outer type is rejected.
                        if (streamingInfo.getContentType() == null || !streamingInfo.getContentType().equals(decryptedContentType))
                            return;

                        streamingInfo.setStreamingContentType(decryptedContentType);
                        // broad_url goes through a second decryption step before it becomes the
                        // playable URL.
                        videoUrl = CNUtilCrypto.decryptByAES4CoreTrust(broadUrl);

                        startPlayback();
                    }

                    @Override
                    public void onResult(int code, Object result) {
                        // Casts the result to String and hands it to handleResult.
                        handleResult(code, (String) result);
                    }
                }).request(-1, nonce, contentCode);
    }

    /**
     * Type 102 stores the source as a content code and clears any URL fetched for an earlier
     * code; other types store it as a playable URL.
     */
    public void setSource(int type, String source) {
        // Only fields change; an existing VideoView and resumePosition stay as they are, so
        // resetPlayer must run first if the next playVideo should load the new source.
        sourceType = type;

        if (type == 102) {
            contentCode = source;
            videoUrl = null;
        } else {
            videoUrl = source;
        }
    }

    public void updateVolume() {
        if (mediaPlayer != null) {
            // Checked gives 1.0 and unchecked gives 0 on both channels; before the first
            // onPrepared this method does nothing.
            float vol = soundCheckBox.isChecked() ? 1.0f : 0f;

            try {
                mediaPlayer.setVolume(vol, vol);
            } catch (IllegalStateException ex) {
                // MediaPlayer 상태가 유효하지 않으면 무시
            }
        }
    }

}
