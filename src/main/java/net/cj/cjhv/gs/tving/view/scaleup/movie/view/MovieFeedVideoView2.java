/*
 * Shows a preview image for a feed video and plays the video inline when the play button is
 * tapped, building a VideoView on first use. The source is either a direct stream URL or a content
 * id; for a content id, streaming info is requested, decrypted, and the resulting URL is kept for
 * later plays. While playing, hideHandler hides the overlay controls after five seconds and
 * progressHandler polls the position every 100 ms to move the seek bar. The state goes from
 * PREPARING to PLAYING, PAUSED, COMPLETED or ERROR, and each change is reported to an optional
 * listener. setRoundedCorner, setCornerRadiusType and setZOrderOnTop are read only when play()
 * creates the VideoView, so they must be called before the first play.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import android.content.Context;
import android.graphics.Outline;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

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
import net.cj.cjhv.gs.tving.common.customview.RoundCornerImageView;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieBoxofficeActivity;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;

public class MovieFeedVideoView2 extends LinearLayout implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private ImageView playButton;
    private CheckBox soundCheck;
    private SeekBar seekBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private FrameLayout previewLayout;
    private RoundCornerImageView preview;
    private RoundCornerImageView previewDim;
    private ProgressBar progressBar;
    private LinearLayout seekTimeLayout;
    private RelativeLayout videoViewLayout;
    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private Context context;
    /**
     * Delay in milliseconds before the overlay controls are hidden again; every hide is scheduled
     * with this value.
     */
    private final int hideDelayMs = 5000;
    private Handler hideHandler;
    private Handler progressHandler;
    private VideoStateListener stateListener;
    private String contentId;
    private String streamUrl;
    /**
     * Position in milliseconds. A positive value makes startPlayback seek inside the loaded media
     * instead of loading the URI again; resetPlayer and onCompletion set it back to 0.
     */
    private int resumePosition;
    private int sourceType;
    /**
     * Holds 0, which matches no VideoState constant, until the first play() sets PREPARING.
     */
    private int videoState;
    private boolean zOrderOnTop = false;
    private boolean roundedCorner = false;
    private int cornerRadiusType = 0;

    public MovieFeedVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any message hides the play button, seek bar and time labels. Every sender uses what = 1,
        // so removeMessages(1) cancels a pending hide.
        hideHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                playButton.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                seekTimeLayout.setVisibility(View.GONE);
            }
        };
        // Re-posts itself every 100 ms, so the polling loop runs until pausePlayback, resetPlayer,
        // onError or onCompletion removes message 1.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int pos = videoView.getCurrentPosition();
                seekBar.setProgress(pos);
                currentTimeView.setText(formatTime(pos));
                progressHandler.sendEmptyMessageDelayed(1, 100);
            }
        };
        // context must be set before initViews, because inflation and formatTime both read it.
        this.context = context;
        initViews();
    }

    /**
     * Splits milliseconds into whole minutes and seconds, e.g. 125400 ms gives 125 s, then sec = 5
     * and min = 2. For a negative input such as -5000, sec becomes -5 and is clamped to 0, while
     * min becomes 0 after the division.
     */
    private String formatTime(int mills) {
        int min = mills / 1000;
        int sec = min % 60;
        min /= 60;
        if (min < 0) min = 0;
        if (sec < 0) sec = 0;
        return String.format(StringHelper.getString(context, R.string.moviefeedvideo_playtime), min, sec, Locale.KOREA);
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout here, so each lookup below
        // searches this view's own children.
        View v = inflate(context, R.layout.scaleup_layout_movie_feed_video_view2, this);
        playButton = (ImageView) v.findViewById(R.id.play);
        soundCheck = (CheckBox) v.findViewById(R.id.sound);
        seekBar = (SeekBar) v.findViewById(R.id.seekBar);
        currentTimeView = (TextView) v.findViewById(R.id.currTime);
        totalTimeView = (TextView) v.findViewById(R.id.totalTime);
        previewLayout = (FrameLayout) v.findViewById(R.id.previewLayout);
        preview = (RoundCornerImageView) v.findViewById(R.id.preview);
        previewDim = (RoundCornerImageView) v.findViewById(R.id.previewDim);
        progressBar = (ProgressBar) v.findViewById(R.id.progress);
        seekTimeLayout = (LinearLayout) v.findViewById(R.id.seekTimeLayout);
        videoViewLayout = (RelativeLayout) v.findViewById(R.id.videoViewLayout);
        playButton.setOnClickListener(this);
        soundCheck.setOnClickListener(this);
        videoViewLayout.setOnClickListener(this);
        // Sound starts enabled, so applyVolume plays at full volume until the user unchecks the
        // box.
        soundCheck.setChecked(true);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from progressHandler also reach this method with fromUser
                // false. Skipping them stops the player from seeking to its own position every 100
                // ms.
                if (fromUser) {
                    // Saving the dragged position also makes a later startPlayback resume from
                    // there.
                    resumePosition = seekBar.getProgress();
                    videoView.seekTo(resumePosition);
                    currentTimeView.setText(formatTime(resumePosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The pending hide is cancelled so the controls stay visible while dragging. The
                // video is paused but videoState is left unchanged.
                hideHandler.removeMessages(1);
                videoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Playback resumes only if the view was playing before the drag. When PAUSED, the
                // video stays paused at the new position.
                if (videoState == VideoState.PLAYING) {
                    videoView.start();
                    hideHandler.sendEmptyMessageDelayed(1, hideDelayMs);
                }
            }
        });
        // Direct URLs are the default until setContentSource selects another type.
        sourceType = ContentSourceType.STREAM_URL;
    }

    /**
     * For ASSET_ID the value is a content id that is exchanged for a stream URL on play; any other
     * type is used as the URL itself. A streamUrl resolved for an earlier asset is cleared here.
     */
    public void setContentSource(int type, String src) {
        sourceType = type;
        if (type == ContentSourceType.ASSET_ID) {
            contentId = src;
            streamUrl = null;
        } else {
            streamUrl = src;
        }
    }

    public void play() {
        // The VideoView is created only when none exists, and it is reused until resetPlayer
        // clears it.
        if (videoView == null) {
            videoView = new VideoView(context);
            if (roundedCorner) {
                videoView.setClipToOutline(true);
                videoView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        if (cornerRadiusType == 1) {
                            // outline extends below the view so only the top corners are rounded
                            outline.setRoundRect(0, 0, view.getWidth(),
                                    view.getHeight() + (int) ViewUtils.dpToPx(context, 3.0f),
                                    (int) ViewUtils.dpToPx(context, 3.0f));
                        } else {
                            // Any type other than 1 rounds all four corners with a 3 dp radius.
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                                    (int) ViewUtils.dpToPx(context, 3.0f));
                        }
                    }
                });
            }
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
            // Both surface ordering flags use the same setting and are applied before the view is
            // attached to the layout.
            videoView.setZOrderOnTop(zOrderOnTop);
            videoView.setZOrderMediaOverlay(zOrderOnTop);
            // Removing earlier children leaves the new VideoView as the only child, stretched by
            // the rules below to fill the container.
            videoViewLayout.removeAllViews();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoViewLayout.addView(videoView, params);
        }
        progressBar.setVisibility(View.VISIBLE);
        // PREPARING is reported before the source is resolved. If the stream request fails, the
        // state stays PREPARING.
        videoState = VideoState.PREPARING;
        if (stateListener != null) {
            stateListener.onVideoStateChanged(videoState);
        }
        if (sourceType == ContentSourceType.ASSET_ID) {
            // A URL resolved by an earlier request is reused, so replaying the same asset does not
            // request it again.
            if (TextUtils.isEmpty(streamUrl)) {
                requestStreamUrl();
            } else {
                startPlayback();
            }
        }
        else {
            startPlayback();
        }
    }

    private void startPlayback() {
        // Nothing is started when there is no view, playback is already running, or no URL exists
        // yet. The progress bar is hidden in each of these cases.
        if (videoView == null || videoView.isPlaying() || TextUtils.isEmpty(streamUrl)) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        // pause icon
        playButton.setImageResource(2131232188);
        playButton.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        seekTimeLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.GONE);
        videoView.requestFocus();

        // A positive resumePosition means this VideoView already holds the media, from
        // pausePlayback or a seek drag. Only a seek is needed, so the state is set to PLAYING here
        // instead of waiting for onPrepared.
        if (resumePosition > 0) {
            videoView.seekTo(resumePosition);
            progressBar.setVisibility(View.GONE);
            progressHandler.sendEmptyMessageDelayed(1, 100);
            videoState = VideoState.PLAYING;
            if (stateListener != null) {
                stateListener.onVideoStateChanged(videoState);
            }
        } else {
            // In the fresh-load path, onPrepared later sets the duration and reports PLAYING.
            videoView.setVideoURI(Uri.parse(streamUrl));
            videoView.seekTo(0);
        }
        // Called on both paths; on the fresh path VideoView holds the start request until the
        // media is prepared.
        videoView.start();
        hideHandler.sendEmptyMessageDelayed(1, hideDelayMs);
    }

    /**
     * Asks CmsContentPresenter for streaming info for contentId, then decrypts it with the same random
     * value that was sent in the request. Each failure returns silently and leaves the view as it
     * is.
     */
    public void requestStreamUrl() {
        progressBar.setVisibility(View.GONE);
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        // The request carries nextInt (0 to 99999998), and the decryptor receives its string form.
        // Both must come from this same draw or decryption will not match.
        int nextInt = new Random(System.currentTimeMillis()).nextInt(99999999);
        String random = String.valueOf(nextInt);
        new CmsContentPresenter(context, new ResultCallback<Object>() {
            @Override
            public void onResult(int requestCode, Object result) {
                handleResponse(requestCode, (String) result);
            }

            public void handleResponse(int requestCode, String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CNJsonParser parser = new CNJsonParser();
                // Returns with no effect when the response cannot be turned into streaming info.
                CNStreamingInfo info = parser.refineStreamingInfo(response);
                if (info == null) {
                    return;
                }
                String encrypted = info.getEncryptedStreamingText();

                String decrypted;
                // Any decryption exception is logged and treated as an empty result, which makes
                // the check below return.
                try {
                    TvingDecryptor tvingDecryptor = new TvingDecryptor(context);
                    decrypted = tvingDecryptor.decrypt(encrypted, contentId, random);
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                    decrypted = "";
                }

                if (TextUtils.isEmpty(decrypted)) {
                    return;
                }
                HashMap<String, String> kv = parser.parseJsonMap(decrypted);
                if (kv == null) {
                    return;
                }
                // broad_url must be present, and content_type must equal the content type from the
                // outer streaming info; otherwise the response is dropped.
                String broadUrl = kv.get("broad_url");
                String contentType = kv.get("content_type");
                if (TextUtils.isEmpty(broadUrl)) {
                    return;
                }
                if (info.getContentType() == null || !info.getContentType().equals(contentType)) {
                    return;
                }
                info.setStreamingContentType(contentType);
                // The URL inside the decrypted map is itself encrypted and is decrypted again
                // before use. Storing it in streamUrl lets later play() calls skip the request.
                streamUrl = CNUtilCrypto.decryptByAES4CoreTrust(broadUrl);
                // startPlayback checks again that videoView exists, so if resetPlayer ran while
                // the request was pending, nothing starts.
                startPlayback();
            }
        }).request(-1, nextInt, contentId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play) {
            // The play button acts as a toggle: it pauses a running video and otherwise tries to
            // play.
            if (videoView != null && videoView.isPlaying()) {
                pausePlayback();
            } else {
                // Plays on Wi-Fi, or on other networks when PREF_LTE_WATCH is true, which is the
                // default when the preference is unset.
                boolean isWifi = NetworkUtil.isWifiConnected(getContext());
                boolean lteWatch = PrefUtil.getBoolean("PREF_LTE_WATCH", true);

                if (isWifi || lteWatch) {
                    play();
                } else {
                    // Otherwise a two-button confirmation with request code 21 is shown. Outside
                    // MovieBoxofficeActivity, the cast requires the view's context to be an
                    // Activity.
                    if (context instanceof MovieBoxofficeActivity) {
                        ((MovieBoxofficeActivity) context).showAlertDialog(21, 1, context.getString(R.string.dialog_description_setting_block_3g), StringHelper.getString(context, R.string.moviefeedvideo_msgbox3gwatchleft), StringHelper.getString(context, R.string.moviefeedvideo_msgbox3gwatchright), false, 0, true);
                    } else {
                        DialogFactory.show((Activity) context, 21, CNDialog.MSGBOX_TYPE_OK_CANCEL, context.getString(R.string.dialog_description_setting_block_3g), StringHelper.getString(context, R.string.moviefeedvideo_msgbox3gwatchleft), StringHelper.getString(context, R.string.moviefeedvideo_msgbox3gwatchright), false, 0, true);
                    }
                }
            }
        } else if (id == R.id.sound) {
            // The CheckBox has already flipped its checked state when onClick runs, so applyVolume
            // reads the new setting.
            applyVolume();
        } else if (id == R.id.videoViewLayout) {
            // Taps on the video toggle the controls only while PLAYING; when paused, the controls
            // stay visible.
            if (videoState != VideoState.PLAYING) {
                return;
            }
            if (playButton.getVisibility() == View.VISIBLE) {
                playButton.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                seekTimeLayout.setVisibility(View.GONE);
            } else {
                playButton.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                seekTimeLayout.setVisibility(View.VISIBLE);
                // Removing the old message first leaves one pending hide, so the five seconds
                // restart from the latest tap.
                hideHandler.removeMessages(1);
                hideHandler.sendEmptyMessageDelayed(1, hideDelayMs);
            }
        }
    }

    public void pausePlayback() {
        // Does nothing unless the video is actually playing. The controls are shown and no hide is
        // scheduled, so they stay visible until playback resumes.
        if (videoView != null && videoView.isPlaying()) {
            // play icon
            playButton.setImageResource(2131232189);
            playButton.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            seekTimeLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            videoView.pause();
            videoState = VideoState.PAUSED;
            if (stateListener != null) {
                stateListener.onVideoStateChanged(videoState);
            }
            // The saved position lets the next play() resume through the seek path.
            resumePosition = videoView.getCurrentPosition();
            hideHandler.removeMessages(1);
            progressHandler.removeMessages(1);
        }
    }

    /**
     * Destroys the VideoView so the next play() builds a new one and loads the URI from the start.
     * streamUrl is kept, and videoState is left for the caller to set.
     */
    public void resetPlayer() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoViewLayout.removeAllViews();
            videoView = null;
        }
        // play icon
        playButton.setImageResource(2131232189);
        playButton.setVisibility(View.VISIBLE);
        previewLayout.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.GONE);
        seekTimeLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        resumePosition = 0;
        hideHandler.removeMessages(1);
        progressHandler.removeMessages(1);
    }

    public boolean isVideoPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public int getVideoState() {
        return videoState;
    }

    /**
     * With rounded corners and type 1, only the top corners are rounded. Without rounded corners,
     * the radius is set to 0. With rounded corners and any other type, the image views keep the
     * radius they already have.
     */
    public void setPreview(String previewUrl) {
        if (roundedCorner) {
            if (cornerRadiusType == 1) {
                preview.setTopOnly(true);
                previewDim.setTopOnly(true);
            }
        } else {
            preview.setCornerRadius(0f);
            previewDim.setCornerRadius(0f);
        }
        ImageLoader.loadImage(context, previewUrl, 720, 405, preview, 2131231202);
    }

    /**
     * Read by setPreview and by play() when it creates the VideoView, so it must be set before
     * either.
     */
    public void setRoundedCorner(boolean b) {
        roundedCorner = b;
    }

    public void setUseSound(boolean b) {
        if (b) {
            soundCheck.setVisibility(View.VISIBLE);
        } else {
            soundCheck.setVisibility(View.GONE);
        }
    }

    public void setVideoStateChangeListener(VideoStateListener listener) {
        stateListener = listener;
    }

    public void setVideoControlBarListener(VideoControlBarListener listener) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The MediaPlayer is available only from this point, so volume is applied here; before
        // this, applyVolume does nothing.
        this.mediaPlayer = mediaPlayer;
        progressBar.setVisibility(View.GONE);
        int totalTime = videoView.getDuration();
        // The seek bar maximum is the duration in milliseconds, so it uses the same units as
        // getCurrentPosition and seekTo.
        seekBar.setMax(totalTime);
        seekBar.setProgress(0);
        currentTimeView.setText(formatTime(0));
        totalTimeView.setText("/ " + formatTime(totalTime));
        progressHandler.sendEmptyMessageDelayed(1, 100);
        applyVolume();
        videoState = VideoState.PLAYING;
        if (stateListener != null) {
            stateListener.onVideoStateChanged(videoState);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        progressHandler.removeMessages(1);
        resetPlayer();
        videoState = VideoState.ERROR;
        if (stateListener != null) {
            stateListener.onVideoStateChanged(videoState);
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        progressHandler.removeMessages(1);
        resetPlayer();
        videoState = VideoState.COMPLETED;
        if (stateListener != null) {
            stateListener.onVideoStateChanged(videoState);
        }
        resumePosition = 0;
    }

    public void applyVolume() {
        // Checked gives volume 1 and unchecked gives 0 on both channels. An IllegalStateException
        // from a player in an unusable state is ignored.
        if (mediaPlayer != null) {
            float volume = soundCheck.isChecked() ? 1f : 0f;
            try {
                mediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
            }
        }
    }

    public void setZOrderOnTop(boolean b) {
        zOrderOnTop = b;
    }

    /**
     * Type 1 rounds only the top corners; any other value rounds all of them. It is read by play()
     * and setPreview.
     */
    public void setCornerRadiusType(int cornerRadiusType) {
        this.cornerRadiusType = cornerRadiusType;
    }

    /**
     * Values passed as the type argument of setContentSource.
     */
    public static class ContentSourceType {
        public static final int STREAM_URL = 101;
        public static final int ASSET_ID = 102;
    }

    /**
     * Values passed to VideoStateListener and returned by getVideoState.
     */
    public static class VideoState {
        public static final int PREPARING = 1;
        public static final int PLAYING = 2;
        public static final int PAUSED = 3;
        public static final int COMPLETED = 4;
        public static final int ERROR = 5;
    }

    public interface VideoStateListener {
        void onVideoStateChanged(int videoState);
    }

    public interface VideoControlBarListener {
    }
}
