/*
 * An inline video player layout that shows a thumbnail, fetches an encrypted stream address for a
 * media code, decrypts it and plays it in a VideoView it creates on demand, with auto-hiding play,
 * seek and sound controls. Callers set values through setPlayParams and the setters, then call
 * playVideo. That checks the network rule, reports state 1, and either requests stream info on the
 * SMR or PIP path or, when streamUrl is already known, asks the PlaybackController first.
 * Responses go through loadStreamInfo, which decrypts with the same request id and calls
 * startPlayback. MediaPlayer callbacks move playState to 2, 4 or 5, and releasePlayer tears the
 * VideoView down and clears streamUrl.
 */
package net.cj.cjhv.gs.tving.view.scaleup.style;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import net.cj.cjhv.decryptor.TvingDecryptor;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.RoundCornerImageView;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;

import ne.PlaybackController;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import util.LogUtils;
import net.cj.cjhv.gs.tving.common.util.CNUtilCrypto;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.player.concurrent.ConcurrentDeviceAlertDialog;
import android.app.Activity;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
public class StyleVideoView extends LinearLayout implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, ne.PlaybackController.PlaybackListener, ConcurrentDeviceAlertDialog.DeviceActionListener {

	public interface PlayStateListener {
		void onStateChanged(int state);
	}

	public interface VideoPlayListener {
		void onPlayStart();
	}

	public interface ControlBarListener {
		void onControlBarHidden();

		void onControlBarShown();
	}

    private ControlBarListener controlBarListener;
    private VideoPlayListener playListener;
    private PlayStateListener playStateListener;

    /**
     * Passed to both setZOrderOnTop and setZOrderMediaOverlay, but only when the VideoView is
     * created, so it must be set before the first playVideo.
     */
    private boolean zOrderOnTop = false;
    /**
     * Read when the VideoView is created (outline clipping) and in setThumbnail (thumbnail
     * corners).
     */
    private boolean roundedCorner = false;
    private int cornerRadiusType = 0;       // 1: top corners only
    private int playState;                  // 1:Prepare, 2:Play, 3:Pause, 4:Finished, 5:Error

    private String mediaCode;
    private String episodeCode;
    private String thumbnailUrl;
    /**
     * An empty value means playVideo must request the stream first; releasePlayer clears it, so
     * every replay after a release fetches it again.
     */
    private String streamUrl;
    private String playerType = "SMR";              // SMR or PIP

    /**
     * Resume position in milliseconds, set by setPlayParams, by seek-bar drags and by
     * pausePlayback, and reset to 0 on completion.
     */
    private int playbackPosition = 0;

    private VideoView videoView;
    /**
     * Only assigned in onPrepared, so applyVolume does nothing until the first prepare.
     */
    private MediaPlayer mediaPlayer;
	private PlaybackController viewerController;

    private Context context;

    /**
     * When true, onCompletion shows the end area with the replay and VOD buttons.
     */
    private boolean endViewShown = true;

    private RelativeLayout videoContainer;
    private RoundCornerImageView thumbnailView;
    private ImageView playButton;
    private ProgressBar progressBar;
    private RelativeLayout seekBarLayout;
    private TextView currentTimeText;
    private TextView totalTimeText;
    private SeekBar seekBar;
    private TextView vodButton;
    private LinearLayout endArea;
    private TextView replayButton;
    private CheckBox soundCheck;
    private LinearLayout shadowLayout;

	/**
	 * The inflation in initViews needs context, so the field is stored first.
	 */
	public StyleVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
        initViews();
	}

    /**
     * Handles message 1, posted with a 5000 ms delay after controls are shown or playback starts,
     * and hides the play button, seek bar and sound toggle.
     */
    @SuppressLint("HandlerLeak")
    private Handler hideControlsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            playButton.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.GONE);
            soundCheck.setVisibility(View.GONE);

            if (controlBarListener != null) {
                controlBarListener.onControlBarHidden();
            }
        }
    };

    /**
     * Posts message 1 to itself every 100 ms, so once started it keeps updating the seek bar and
     * time text until removeMessages(1) is called on pause, release, completion or error.
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int pos = videoView.getCurrentPosition();
            seekBar.setProgress(pos);

            currentTimeText.setText(formatTime(pos));

            sendEmptyMessageDelayed(1, 100);
        }
    };

    /**
     * Converts milliseconds to m:ss; for example 125000 ms gives 125 s, so 2 minutes and 5
     * seconds, shown as "2:05". Negative values are clamped, so -1500 becomes "0:00".
     */
    private String formatTime(int position) {
        int seconds = position / 1000;

        int minutes = seconds / 60;
        seconds = seconds % 60;
        if (seconds < 0) seconds = 0;
        if (minutes < 0) minutes = 0;

        return String.format(Locale.KOREA, "%d:%02d", minutes, seconds);
    }

    @SuppressLint("ClickableViewAccessibility")
	private void initViews() {
        // Inflating with this view as the root attaches the layout's children directly, so the
        // findViewById calls below search them.
        View layout = LinearLayout.inflate(context, R.layout.scaleup_layout_style_video_view, this);
        ViewUtils.applyScale(layout);

        int viewId;
        viewId = R.id.video_view;
        videoContainer = (RelativeLayout) findViewById(viewId);
        viewId = R.id.image_thumbnail;
        thumbnailView = (RoundCornerImageView) findViewById(viewId);
        viewId = R.id.image_play;
        playButton = (ImageView) findViewById(viewId);
        viewId = R.id.progress;
        progressBar = (ProgressBar) findViewById(viewId);
        viewId = R.id.layout_seek_bar;
        seekBarLayout = (RelativeLayout) findViewById(viewId);
        viewId = R.id.txt_current_time;
        currentTimeText = (TextView) findViewById(viewId);
        viewId = R.id.txt_total_time;
        totalTimeText = (TextView) findViewById(viewId);
        viewId = R.id.seek_bar;
        seekBar = (SeekBar) findViewById(viewId);
        viewId = R.id.chk_sound;
        soundCheck = (CheckBox) findViewById(viewId);
        viewId = R.id.endArea;
        endArea = (LinearLayout) findViewById(viewId);
        viewId = R.id.btnReplay;
        replayButton = (TextView) findViewById(viewId);
        viewId = R.id.btnVod;
        vodButton = (TextView) findViewById(viewId);
        viewId = R.id.layout_shadow;
        shadowLayout = (LinearLayout) findViewById(viewId);

        // Controls start hidden; they appear only when the video area is tapped during playback.
        seekBarLayout.setVisibility(View.GONE);
        soundCheck.setVisibility(View.GONE);

        playButton.setOnClickListener(this);
        soundCheck.setOnClickListener(this);
        videoContainer.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        vodButton.setOnClickListener(this);
        soundCheck.setChecked(true);

        // On touch down, the parent is asked not to intercept, so a scrolling parent cannot take
        // over a horizontal drag. The event is still passed to the seek bar itself, and returning
        // true keeps the rest of the gesture here.
        seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        view.performClick();
                        break;
                    default:
                        break;
                }
                view.onTouchEvent(event);
                return true;
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the video. The 100 ms updates from progressHandler call
                // setProgress with fromUser false, so they never trigger a seek.
                if (fromUser) {
                    playbackPosition = seekBar.getProgress();
                    if (videoView != null) {
                        videoView.seekTo(playbackPosition);
                    }

                    currentTimeText.setText(formatTime(playbackPosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels a pending hide, so the controls stay up while the thumb is dragged.
                hideControlsHandler.removeMessages(1);

                if (videoView != null) {
                    videoView.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Playback resumes only in state 2. A video paused through pausePlayback is in
                // state 3 and stays paused after the drag.
                if (playState == 2) {
                    if (videoView != null) {
                        videoView.start();
                    }
                    hideControlsHandler.sendEmptyMessageDelayed(1, 5000);
                }
            }
        });

		this.viewerController = new PlaybackController(this);
	}

    @Override
	public void onClick(View view) {
		switch (view.getId()) {
            case R.id.video_view:
                // Tapping the video toggles the controls, and only while playing; showing them
                // restarts the 5 second hide timer.
                if (playState == 2) {
                    if (playButton.getVisibility() == View.VISIBLE) {
                        playButton.setVisibility(View.GONE);
                        seekBarLayout.setVisibility(View.GONE);
                        shadowLayout.setVisibility(View.GONE);
                        soundCheck.setVisibility(View.GONE);
                        if (controlBarListener != null) {
                            controlBarListener.onControlBarHidden();
                        }
                    } else {
                        playButton.setVisibility(View.VISIBLE);
                        seekBarLayout.setVisibility(View.VISIBLE);
                        shadowLayout.setVisibility(View.VISIBLE);
                        soundCheck.setVisibility(View.VISIBLE);
                        if (controlBarListener != null) {
                            controlBarListener.onControlBarShown();
                        }
                        hideControlsHandler.removeMessages(1);
                        hideControlsHandler.sendEmptyMessageDelayed(1, 5000);
                    }
                }
                break;

            case R.id.image_play:
                // The play button acts as a toggle between pause and play, depending on whether
                // the VideoView is playing.
                if (videoView != null && videoView.isPlaying()) {
                    pausePlayback();
                } else {
                    playVideo();
                }
                break;

            case R.id.chk_sound:
                applyVolume();
                break;

            case R.id.btnReplay:
                playVideo();
                break;

            case R.id.btnVod:
                // Without an episode code the user gets a toast; otherwise the VOD content screen
                // opens for that code.
                if (TextUtils.isEmpty(episodeCode)) {
                    Toast.makeText(context, "프로그램 코드 또는 에피소드 코드가 없습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    Navigator.openContent(context, ContentType.VOD, episodeCode);
                }
                break;
		}
	}

    /**
     * Returns false when Wi-Fi is off and the LTE viewing preference (default true) is off, after
     * showing the settings dialog. The context is cast to Activity, so the view must sit in an
     * Activity.
     */
    private boolean checkNetworkAllowed() {
        boolean isWifiConnected = NetworkUtil.isWifiConnected(getContext());
        boolean isLteWatchAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", true);
        if (!isWifiConnected && !isLteWatchAllowed) {
            DialogFactory.show((Activity) context, 21, CNDialog.MSGBOX_TYPE_OK_CANCEL, context.getString(R.string.dialog_description_setting_block_3g), "취소", "설정변경", false, 0, true);

            return false;
        }

        return true;
    }

    /**
     * Does nothing without a media code. The request id is drawn from a time-seeded Random in the
     * range 0 to 99999998. The same id goes with the request and, as a string, to the decryptor in
     * loadStreamInfo, so both uses must share it. Empty responses are dropped.
     */
    public void requestSmrStream() {
        if (TextUtils.isEmpty(mediaCode)) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        Random random = new Random(System.currentTimeMillis());
        final int requestId = random.nextInt(99999999);
        final String reqId = String.valueOf(requestId);

        CmsContentPresenter presenter2 = new CmsContentPresenter(context, new ResultCallback<String>() {
            @Override
            public void onResult(int reqCode, String content) {
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                loadStreamInfo(reqId, content);
            }
        });
        presenter2.requestStreamingInfo(100, requestId, mediaCode, "", "hls", false);
    }

    /**
     * Same flow as requestSmrStream, but it asks for PIP stream info.
     */
    public void requestPipStream() {
        LogUtils.debug("=== VideoView requestStreamContent ===");

        if (TextUtils.isEmpty(mediaCode)) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        Random random = new Random(System.currentTimeMillis());
        final int req_id = random.nextInt(99999999);
        final String requestId = String.valueOf(req_id);

        CmsContentPresenter presenter = new CmsContentPresenter(context, new ResultCallback<String>() {
            @Override
            public void onResult(int reqCode, String content) {
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                loadStreamInfo(requestId, content);
            }
        });
        presenter.requestPipStreamInfo(200, req_id, mediaCode, "", "hls", false);
    }

    /**
     * Result code "090" hides the progress bar and shows the server message, and "091" opens the
     * device dialog. Any other code goes through decryption: the encrypted text is decrypted with
     * the media code and request id, and the parsed map must hold a non-empty broad_url and a
     * content_type equal, ignoring case, to the info's own content type. The broad_url is then
     * AES-decrypted into streamUrl and playback starts.
     */
    private void loadStreamInfo(String requestId, String content) {
        CNJsonParser onAirContentsPresenter = new CNJsonParser();
        CNStreamingInfo cnStreamingInfo = onAirContentsPresenter.refineStreamingInfo(content);
        if (cnStreamingInfo != null) {
            if (cnStreamingInfo.getResultCode().equalsIgnoreCase("090")) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(context, cnStreamingInfo.getResultMessage(), Toast.LENGTH_SHORT).show();
            } else {
                if ("091".equals(cnStreamingInfo.getResultCode())) {
                    showStreamingDialog(cnStreamingInfo.getResultMessage(), cnStreamingInfo.getResultSubMessage());
                } else {
                    String broadInfo = cnStreamingInfo.getEncryptedStreamingText();
                    String decryptedInfo = "";

                    // If decryption throws, decryptedInfo stays empty, so the steps below are
                    // skipped after the toast.
                    try {
                        TvingDecryptor decryptor = new TvingDecryptor(context);
                        decryptedInfo = decryptor.decrypt(broadInfo, mediaCode, requestId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(context, "영상을 재생할 수 없습니다.", Toast.LENGTH_SHORT).show();
                    }

                    if (!TextUtils.isEmpty(decryptedInfo)) {
                        HashMap<String, Object> stringStringHashMap = onAirContentsPresenter.parseJsonMap(decryptedInfo);
                        if (stringStringHashMap != null) {
                            String broadUrl = (String) stringStringHashMap.get("broad_url");
                            String contentType = (String) stringStringHashMap.get("content_type");
                            if (!TextUtils.isEmpty(broadUrl) && cnStreamingInfo.getContentType() != null && cnStreamingInfo.getContentType().equalsIgnoreCase(contentType)) {
                                cnStreamingInfo.setStreamingContentType(contentType);
                                streamUrl = CNUtilCrypto.decryptByAES4CoreTrust(broadUrl);
                                startPlayback();
                            }
                        }
                    }
                }
            }
        }
    }

    public void playVideo() {
        if (!checkNetworkAllowed()) {
            return;
        }

        if (this.playListener != null) {
            this.playListener.onPlayStart();
        }

        // The VideoView is created once and reused. releasePlayer sets it to null, so the next
        // call builds a fresh one with the current corner and z-order settings.
        if (videoView == null) {
            videoView = new VideoView(context);

            if (roundedCorner && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                videoView.setClipToOutline(true);
                videoView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // For type 1 the outline extends 3 dp below the view, so the bottom
                        // rounded corners fall outside and only the top corners are clipped.
                        // Otherwise all four corners get a 3 dp radius.
                        if (cornerRadiusType == 1) {
                            outline.setRoundRect(0, 0, view.getWidth(), (view.getHeight() + (int) ViewUtils.dpToPx(context, 3.0f)), (int) ViewUtils.dpToPx(context, 3.0f));
                        } else {
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (int) ViewUtils.dpToPx(context, 3.0f));
                        }
                    }
                });
            }

            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);

            videoView.setZOrderOnTop(zOrderOnTop);
            videoView.setZOrderMediaOverlay(zOrderOnTop);

            // Clears any earlier VideoView before adding the new one to fill the container.
            videoContainer.removeAllViews();
            RelativeLayout.LayoutParams relateParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relateParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relateParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relateParam.addRule(RelativeLayout.ALIGN_PARENT_START);
            relateParam.addRule(RelativeLayout.ALIGN_PARENT_END);
            videoContainer.addView(videoView, relateParam);
        }

        endArea.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        playState = 1;
        if (this.playStateListener != null) {
            this.playStateListener.onStateChanged(playState);
        }

        // Only the values SMR and PIP lead on to a stream request or to playback; with no known
        // stream the matching request method is used.
        if (playerType.equals("SMR")) {
            if (TextUtils.isEmpty(streamUrl)) {
                requestSmrStream();
            } else {
                tryStartPlayback();
            }
        } else if (playerType.equals("PIP")) {
            if (TextUtils.isEmpty(streamUrl)) {
                requestPipStream();
            } else {
                tryStartPlayback();
            }
        }
    }

    /**
     * With a controller present, playback starts only if checkAllowed(false) passes. Otherwise the
     * controller's outcome comes back through onPlayCheckResult.
     */
    private void tryStartPlayback() {
        if (viewerController == null || viewerController.checkAllowed(false)) {
            startPlayback();
        }
    }

    /**
     * The network check runs again because this is also reached from loadStreamInfo and
     * onPlayCheckResult. It needs an existing, non-playing VideoView and a stream address; if any
     * is missing, only the progress bar is hidden.
     */
    private void startPlayback() {
        if (!checkNetworkAllowed()) {
            return;
        }

        if (videoView != null && !videoView.isPlaying() && !TextUtils.isEmpty(streamUrl)) {
            playButton.setImageResource(R.drawable.sc_btn_player_controller_pause);
            playButton.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.GONE);
            shadowLayout.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.GONE);
            if (controlBarListener != null) {
                controlBarListener.onControlBarHidden();
            }

            videoView.requestFocus();

            // With a saved position, the video seeks there, progress updates start and state 2 is
            // reported at once. Starting from zero leaves state 2 to onPrepared.
            if (playbackPosition > 0) {
                videoView.setVideoURI(Uri.parse(streamUrl));
                videoView.seekTo(playbackPosition);
                progressHandler.sendEmptyMessageDelayed(1, 100);
                playState = 2;
                if (playStateListener != null) {
                    playStateListener.onStateChanged(playState);
                }
            } else {
                videoView.setVideoURI(Uri.parse(streamUrl));
                videoView.seekTo(0);
            }

            videoView.start();

            hideControlsHandler.sendEmptyMessageDelayed(1, 5000);

			// Tells the controller playback has begun, after the VideoView start call.
			if (viewerController != null) {
				viewerController.play();
			}
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog opens only from an AppCompatActivity context. This view is its action listener,
     * so the dialog's actions come back to onRetry and onClose.
     */
    private void showStreamingDialog(String title, String message) {
        if (getContext() instanceof AppCompatActivity) {
            progressBar.setVisibility(View.GONE);
            ConcurrentDeviceAlertDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), title, message, this);
        }
    }

    /**
     * A checked sound box sets both channels to 1.0, and an unchecked one mutes them with 0.
     */
    public void applyVolume() {
        if (mediaPlayer != null) {
            float volume = soundCheck.isChecked() ? 1.0f : 0;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * A null player type falls back to SMR. The position is in milliseconds and becomes the resume
     * point for startPlayback.
     */
    public void setPlayParams(String playerType, String mediaCode, int position, int barColor) {
        if (playerType == null) {
            this.playerType = "SMR";
        } else {
            this.playerType = playerType;
        }
        this.playbackPosition = position;
        this.mediaCode = mediaCode;
    }

    /**
     * Acts only while playing. It saves the current position so the next start resumes there,
     * shows the play icon, and stops both handlers so the controls do not auto-hide.
     */
    public void pausePlayback() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();

            playbackPosition = videoView.getCurrentPosition();

            playState = 3;
            if (playStateListener != null) {
                playStateListener.onStateChanged(playState);
            }

            playButton.setImageResource(R.drawable.icon_play_big);
            playButton.setVisibility(View.VISIBLE);
            seekBarLayout.setVisibility(View.GONE);
            shadowLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            soundCheck.setVisibility(View.GONE);

            if (controlBarListener != null) {
                controlBarListener.onControlBarShown();
            }

            hideControlsHandler.removeMessages(1);
            progressHandler.removeMessages(1);

			if (viewerController != null) {
				viewerController.pause();
			}
        }
    }

    /**
     * Stops and detaches the VideoView and returns the view to its thumbnail-and-play-button look.
     * Clearing streamUrl makes the next playVideo request the stream again; playbackPosition is
     * kept.
     */
    public void releasePlayer() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoContainer.removeAllViews();
            videoView = null;
        }
        mediaPlayer = null;

        playButton.setImageResource(R.drawable.icon_play_big);
        playButton.setVisibility(View.VISIBLE);
        thumbnailView.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.GONE);
        shadowLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        soundCheck.setVisibility(View.GONE);
        streamUrl = "";

        if (controlBarListener != null) {
            controlBarListener.onControlBarShown();
        }
        hideControlsHandler.removeMessages(1);
        progressHandler.removeMessages(1);

		if (viewerController != null) {
			viewerController.release();
		}
    }

    /**
     * Read only in onCompletion, to decide whether the end area appears.
     */
    public void setEndViewShow(boolean anEndViewShown) {
        endViewShown = anEndViewShown;
    }

    /**
     * The VOD button is shown only when an episode code is set, matching the check in onClick.
     */
    public void setEpisodeCode(String episode) {
        episodeCode = episode;
        if (TextUtils.isEmpty(episodeCode)) {
            vodButton.setVisibility(View.GONE);
        } else {
            vodButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before the first playVideo and before setThumbnail for the corner setting to
     * reach both the video and the thumbnail.
     */
    public void setRoundedCorner(boolean aRoundedCorner) {
        roundedCorner = aRoundedCorner;
    }

    public void setCornerRadiusType(int cornerType) {
        cornerRadiusType = cornerType;
    }

    public void setZOrderOnTop(boolean aZOrderOnTop) {
        zOrderOnTop = aZOrderOnTop;
    }

    /**
     * Only the first non-null URL is used; later calls are ignored once thumbnailUrl is set.
     * Rounded corners with type 1 round the top only, and no rounding sets the thumbnail radius to
     * 0.
     */
    public void setThumbnail(String url) {
        if (url != null && thumbnailUrl == null) {
            thumbnailUrl = url;

            if (roundedCorner) {
                if (cornerRadiusType == 1) {
                    thumbnailView.setTopOnly(true);
                }
            } else {
                thumbnailView.setCornerRadius(0.0f);
            }

            ImageLoader.loadImage(thumbnailUrl, thumbnailView, R.drawable.empty_thumnail, "N");
        }
    }

    public void setVideoControlBarListener(ControlBarListener listener) {
        this.controlBarListener = listener;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        this.playListener = listener;
    }

    public void setVideoStateChangeListener(PlayStateListener listener) {
        this.playStateListener = listener;
    }

    /**
     * The left button proceeds to startPlayback; otherwise the dialog is shown again with the
     * given title and description.
     */
    @Override
    public void onPlayCheckResult(boolean leftButton, String title, String desc, boolean isSchedule) {
        if (leftButton) {
            startPlayback();
        } else {
            showStreamingDialog(title, desc);
        }
    }

	@Override
	public void onClose() {
	}

	@Override
	public int getPlayerType() {
		return 3;
	}

	public Context getActivityContext() {
		return getContext();
	}

	public String getStreamCode() {
		return this.mediaCode;
	}

	/**
	 * The end area is shown before releasePlayer restores the thumbnail and play button. Then
	 * state 4 is reported and the position is reset to 0, so replay starts from the beginning.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
        progressHandler.removeMessages(1);

        if (endViewShown) {
            endArea.setVisibility(View.VISIBLE);
        }

		this.releasePlayer();

        this.playState = 4;
        if (this.playStateListener != null) {
            this.playStateListener.onStateChanged(this.playState);
        }

        playbackPosition = 0;
    }

    /**
     * Releases the player, reports state 5 and pauses the controller. Returning true marks the
     * error as handled, so MediaPlayer does not also call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        progressHandler.removeMessages(1);

        releasePlayer();

        playState = 5;
        if (playStateListener != null) {
            playStateListener.onStateChanged(playState);
        }

        if (viewerController != null) {
            viewerController.pause();
        }

		return true;
	}

    /**
     * Keeps the MediaPlayer for volume changes and sizes the seek bar to the duration in
     * milliseconds, so seek-bar progress maps straight to seekTo positions. It shows the resume
     * position as the current time, starts the 100 ms updates, applies the sound setting and
     * reports state 2.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer = mp;

        progressBar.setVisibility(View.GONE);

        int duration = videoView.getDuration();
        seekBar.setMax(duration);
        seekBar.setProgress(0);

        currentTimeText.setText(formatTime(playbackPosition));
        totalTimeText.setText(formatTime(duration));

        progressHandler.sendEmptyMessageDelayed(1, 100);

        applyVolume();

        playState = 2;
        if (playStateListener != null) {
            playStateListener.onStateChanged(playState);
        }
    }

    /**
     * True only when playerType is exactly "SMR", the default from setPlayParams.
     */
    @Override
    public boolean isSmrContent() {
        return "SMR".equals(this.playerType);
    }

    /**
     * Runs the full playVideo flow again, including the network check and a new stream request
     * when streamUrl is empty.
     */
    @Override
    public void onRetry() {
        this.playVideo();
    }

    /**
     * Returns the saved position, not the live one; it changes only on pause, seek drags,
     * setPlayParams and completion.
     */
    public int getCurrentPosition() {
        return playbackPosition;
    }

    public String getMediaCode() {
        return mediaCode;
    }
}
