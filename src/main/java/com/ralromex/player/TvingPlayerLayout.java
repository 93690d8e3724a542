package com.ralromex.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;

import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnBufferingUpdateListener;
import com.ralromex.player.listener.OnCompletionListener;
import com.ralromex.player.listener.OnErrorListener;
import com.ralromex.player.listener.OnInfoListener;
import com.ralromex.player.listener.OnLiveProgramEndListener;
import com.ralromex.player.listener.OnLiveProgramUpdateListener;
import com.ralromex.player.listener.OnLogListener;
import com.ralromex.player.listener.OnPreparedListener;
import com.ralromex.player.listener.OnRemoteControllerActionListener;
import com.ralromex.player.listener.OnRequestRefreshListener;
import com.ralromex.player.listener.OnTimeShiftEventListener;
import com.ralromex.player.listener.OnUpdateCutoutEdgePaddingListener;
import com.ralromex.player.util.Trace;

import java.util.ArrayList;
import java.util.List;

import iq.SubtitleTrack;
import jq.AdPoint;
import unnamed.EventContent;

import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.toolbar.PlayerToolbarController;

/** The player's layout: holds its PlayerData and playback state, and passes the media player's events to the listeners. */
public class TvingPlayerLayout extends FrameLayout {
    private PlayerData mPlayerData = new PlayerData();
    private boolean mIsPrepared;
    private boolean mIsPlaying;
    private int mLastPosition;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnRequestRefreshListener mOnRequestRefreshListener;

    public TvingPlayerLayout(Context context) {
        this(context, null);
    }

    public TvingPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerData getPlayerData() {
        return mPlayerData;
    }

    public void setPlayerData(PlayerData playerData) {
        mPlayerData = playerData;
    }

    public boolean isPrepared() {
        return mIsPrepared;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public int getLastPosition() {
        return mLastPosition;
    }

    public OnErrorListener getOnErrorListener() {
        return mOnErrorListener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnRequestRefreshListener(OnRequestRefreshListener listener) {
        mOnRequestRefreshListener = listener;
    }

    public boolean onInfo(int what, Object extra) {
        return mOnInfoListener != null && mOnInfoListener.onInfo(what, extra);
    }

    public void onPrepared() {
        mIsPrepared = true;
        if (mOnPreparedListener != null) mOnPreparedListener.onPrepared();
    }

    public void onStart() {
        mIsPlaying = true;
    }

    public void onSeekStart(int fromPosition, int toPosition) {
        Trace.Debug("onSeekStart() " + fromPosition + " -> " + toPosition);
        mLastPosition = toPosition;
    }

    public void onSeekComplete() {
        Trace.Debug("onSeekComplete() " + mLastPosition);
    }

    public void onBufferingUpdate(int percent) {
        if (mOnBufferingUpdateListener != null) mOnBufferingUpdateListener.onBufferingUpdate(percent);
    }

    public void onCompletion() {
        mIsPlaying = false;
        mLastPosition = 0;
        if (mOnCompletionListener != null) mOnCompletionListener.onCompletion();
    }

    public boolean onError(int what, Object extra) {
        mIsPlaying = false;
        mIsPrepared = false;
        return mOnErrorListener != null && mOnErrorListener.onError(what, extra);
    }

    public void requestRefresh(int position) {
        mLastPosition = position;
        if (mOnRequestRefreshListener != null) mOnRequestRefreshListener.onRequestRefresh(position);
    }

    // Playback runs on a media3 Player; the toolbars read positions and drive play/pause/seek through it.
    private Player mPlayer;
    private final Timeline.Window mWindow = new Timeline.Window();
    private OnLogListener mOnLogListener;
    private OnLiveProgramEndListener mOnLiveProgramEndListener;
    private OnLiveProgramUpdateListener mOnLiveProgramUpdateListener;
    private OnTimeShiftEventListener mOnTimeShiftEventListener;
    private OnRemoteControllerActionListener mOnRemoteControllerActionListener;
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;

    public void setPlayer(Player player) { mPlayer = player; }
    public Player getPlayer() { return mPlayer; }

    public int getCurrentPosition() { return mPlayer == null ? mLastPosition : (int) mPlayer.getCurrentPosition(); }
    public int getDuration() { return mPlayer == null || mPlayer.getDuration() == C.TIME_UNSET ? 0 : (int) mPlayer.getDuration(); }
    public int getBufferedPosition() { return mPlayer == null ? 0 : (int) mPlayer.getBufferedPosition(); }

    private Timeline.Window currentWindow() {
        if (mPlayer == null || mPlayer.getCurrentTimeline().isEmpty()) return null;
        return mPlayer.getCurrentTimeline().getWindow(mPlayer.getCurrentMediaItemIndex(), mWindow);
    }

    /** Length of the live window in ms (0 when not live or unknown). */
    public int getLiveDuration() {
        Timeline.Window window = currentWindow();
        return window == null || !window.isLive() || window.getDurationMs() == C.TIME_UNSET ? 0 : (int) window.getDurationMs();
    }

    /** The live edge as an offset into the live window, in ms. */
    public long getLivePosition() {
        Timeline.Window window = currentWindow();
        return window == null || mPlayer.getCurrentLiveOffset() == C.TIME_UNSET ? 0 : mPlayer.getCurrentPosition() + mPlayer.getCurrentLiveOffset();
    }

    /** Wall-clock start of the live window in ms (0 when unknown). */
    public long getLiveWindowStartPosition() {
        Timeline.Window window = currentWindow();
        return window == null || window.windowStartTimeMs == C.TIME_UNSET ? 0 : window.windowStartTimeMs;
    }

    public boolean isLiveStream() { return mPlayer != null && mPlayer.isCurrentMediaItemLive(); }
    public boolean isAdPlaying() { return mPlayer != null && mPlayer.isPlayingAd(); }
    public boolean isFinished() { return mPlayer != null && mPlayer.getPlaybackState() == Player.STATE_ENDED; }
    public boolean isPaused() { return mPlayer != null && !mPlayer.getPlayWhenReady() && mPlayer.getPlaybackState() != Player.STATE_ENDED; }

    public void play() {
        if (mPlayer != null) mPlayer.play();
        mIsPlaying = true;
    }

    public void pause() {
        if (mPlayer != null) mPlayer.pause();
        mIsPlaying = false;
    }

    public void pausePlayback() { pause(); }

    public void seekTo(int position) {
        onSeekStart(getCurrentPosition(), position);
        if (mPlayer != null) mPlayer.seekTo(position);
    }

    public void startPlayback(int position) {
        seekTo(position);
        play();
    }

    public void restartPlayback() { startPlayback(0); }

    /** Toggles play/pause; false when there is no player to toggle. */
    public boolean handlePlayPause() {
        if (mPlayer == null) return false;
        if (mPlayer.getPlayWhenReady()) pause(); else play();
        return true;
    }

    public void resetPlayer() {
        if (mPlayer != null) mPlayer.stop();
        mIsPlaying = false;
        mIsPrepared = false;
    }

    public void releasePlayer() {
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        mIsPlaying = false;
        mIsPrepared = false;
    }

    /** Current speed as a percentage (100 = normal). */
    public int getPlaySpeed() { return mPlayer == null ? 100 : Math.round(mPlayer.getPlaybackParameters().speed * 100); }
    public boolean isPlaySpeedSupported() { return mPlayer != null && mPlayer.isCommandAvailable(Player.COMMAND_SET_SPEED_AND_PITCH); }

    /** Reports a watch milestone to the log listener under its watch-log code. */
    public void sendPlayEvent(PlayerData.PlayEvent event, long position) {
        if (mOnLogListener == null) return;
        for (PlayerData.WATCH_LOG log : PlayerData.WATCH_LOG.values()) {
            if (log.name().equals(event.name())) mOnLogListener.onSendLog(log, position);
        }
    }

    public void setOnLogListener(OnLogListener listener) { mOnLogListener = listener; }
    public OnLiveProgramEndListener getOnLiveProgramEndListener() { return mOnLiveProgramEndListener; }
    public void setOnLiveProgramEndListener(OnLiveProgramEndListener listener) { mOnLiveProgramEndListener = listener; }
    public OnLiveProgramUpdateListener getOnLiveProgramUpdateListener() { return mOnLiveProgramUpdateListener; }
    public void setOnLiveProgramUpdateListener(OnLiveProgramUpdateListener listener) { mOnLiveProgramUpdateListener = listener; }
    public OnTimeShiftEventListener getOnTimeShiftEventListener() { return mOnTimeShiftEventListener; }
    public void setOnTimeShiftEventListener(OnTimeShiftEventListener listener) { mOnTimeShiftEventListener = listener; }
    public OnRemoteControllerActionListener getOnRemoteControllerActionListener() { return mOnRemoteControllerActionListener; }
    public void setOnRemoteControllerActionListener(OnRemoteControllerActionListener listener) { mOnRemoteControllerActionListener = listener; }
    public SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener() { return mOnSeekBarChangeListener; }
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) { mOnSeekBarChangeListener = listener; }

    private boolean mPausedByUser;
    private boolean mStartPositionUsed;
    private boolean mFinishing;

    /** A player is there to resume. */
    public boolean isResumable() { return mPlayer != null; }

    /** A stopped or failed player is prepared again before it resumes. */
    public void prepareResume() {
        if (mPlayer != null && mPlayer.getPlaybackState() == Player.STATE_IDLE) mPlayer.prepare();
    }

    public void onPaused() {
        mPausedByUser = true;
        mLastPosition = getCurrentPosition();
    }

    public boolean isPausedByUser() { return mPausedByUser; }
    public void resetPauseState() { mPausedByUser = false; }
    public void resumeAd() { play(); }

    /** Whether resuming starts from PlayerData's start position instead of the last position. */
    public boolean isStartPositionUsed() { return mStartPositionUsed; }
    public void setStartPositionUsed(boolean used) { mStartPositionUsed = used; }

    public boolean isFinishing() { return mFinishing; }
    public void setFinishing(boolean finishing) { mFinishing = finishing; }

    /** Skip/next checks on the toolbar tick are skipped during ads and while the player closes. */
    public boolean isTickCheckSkipped() { return mFinishing || isAdPlaying(); }

    /** Speed change applies to on-demand content the player can change the speed of. */
    public boolean isPlaySpeedEnabled() { return isPlaySpeedSupported() && !isLiveStream(); }

    private OnUpdateCutoutEdgePaddingListener mOnUpdateCutoutEdgePaddingListener;
    public OnUpdateCutoutEdgePaddingListener getOnUpdateCutoutEdgePaddingListener() { return mOnUpdateCutoutEdgePaddingListener; }
    public void setOnUpdateCutoutEdgePaddingListener(OnUpdateCutoutEdgePaddingListener listener) { mOnUpdateCutoutEdgePaddingListener = listener; }

    /** Playback has reached its end (duration passed, preview over): it stops and reports completion. */
    public void finishPlayback() {
        pause();
        onCompletion();
    }

    public void sendCommand(PlayerData.Command command, int value) {
        if (command == PlayerData.Command.STOP) resetPlayer();
    }

    /** The subtitle (text) tracks the player offers. */
    public List<SubtitleTrack> getSubtitleLanguage() {
        List<SubtitleTrack> tracks = new ArrayList<>();
        if (mPlayer == null) return tracks;
        for (Tracks.Group group : mPlayer.getCurrentTracks().getGroups()) {
            if (group.getType() != C.TRACK_TYPE_TEXT) continue;
            for (int i = 0; i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                tracks.add(new SubtitleTrack(format.language, format.label, null, format.label));
            }
        }
        return tracks;
    }

    /** Language of the selected subtitle track, "NONE" when subtitles are off. */
    public String getSelectedLanguageCode() {
        if (mPlayer != null) {
            for (Tracks.Group group : mPlayer.getCurrentTracks().getGroups()) {
                if (group.getType() != C.TRACK_TYPE_TEXT) continue;
                for (int i = 0; i < group.length; i++) {
                    if (group.isTrackSelected(i) && group.getTrackFormat(i).language != null) return group.getTrackFormat(i).language;
                }
            }
        }
        return "NONE";
    }

    /** What the app around the player decides and does for the toolbars; each hook is optional. */
    public interface Host {
        default boolean shouldHideBackButton() { return false; }
        default boolean isPopupButtonDisabled() { return false; }
        default boolean hasExtraMenu() { return false; }
        default boolean isPopupPlayerBlocked() { return false; }
        default boolean isAudioModeBlocked() { return false; }
        default boolean hasPrimaryContent() { return false; }
        default boolean isContentAllowed(boolean primary) { return true; }
        default boolean isDmcMode() { return false; }
        default EventContent getEventContent() { return null; }
        default void onUserAction(PlayerData.UserAction action, String label) {}
        default void onPopupModeStarted() {}
        default void closeHostScreen() {}
        default void onMenuClick() {}
        default void onPremiumClick() {}
        default void onLoadingVisibility(int visibility) {}
        default void onPreviewNotify(boolean show) {}
        default void onAdCountDown(int secondsLeft) {}
        default void onCutoutEdgePadding(int left, int top) {}
        default void onPlaybackTick(boolean playing) {}
        default void onSkipCheck(int position) {}
        default void onNextCheck(int position) {}
        default void onStreamSessionRefresh() {}
        default void onPopupClosed() {}
        default boolean isDefaultCoverVisible() { return false; }
        default void onDefaultCoverVisibility(int visibility) {}
        default void onCastModeChanged(boolean casting, String message) {}
        default android.widget.ImageView getCoverArtImageView() { return null; }
        default void onContentInfoChanged(PlayerData playerData) {}
    }

    private Host mHost = new Host() {};
    private PlayerToolbarController mToolbarController;
    private OnToolbarVisibilityChangeListener mOnToolbarVisibilityChangeListener;

    public void setHost(Host host) { mHost = host != null ? host : new Host() {}; }
    /** Whether the screen shown when playback finished is the player-finished fragment; null until one is shown. */
    public Boolean isPlayerFinishedFragment;

    public PlayerToolbarController getToolbarController() { return mToolbarController; }
    public void setToolbarController(PlayerToolbarController controller) { mToolbarController = controller; }
    public void setOnToolbarVisibilityChangeListener(OnToolbarVisibilityChangeListener listener) { mOnToolbarVisibilityChangeListener = listener; }

    public boolean shouldHideBackButton() { return mHost.shouldHideBackButton(); }
    public boolean isPopupButtonDisabled() { return mHost.isPopupButtonDisabled(); }
    public boolean hasExtraMenu() { return mHost.hasExtraMenu(); }
    public boolean isPopupPlayerBlocked() { return mHost.isPopupPlayerBlocked(); }
    public boolean isAudioModeBlocked() { return mHost.isAudioModeBlocked(); }
    public boolean hasPrimaryContent() { return mHost.hasPrimaryContent(); }
    public boolean isContentAllowed(boolean primary) { return mHost.isContentAllowed(primary); }
    public boolean isDmcMode() { return mHost.isDmcMode(); }
    public EventContent getEventContent() { return mHost.getEventContent(); }
    public void sendUserAction(PlayerData.UserAction action, String label) { mHost.onUserAction(action, label); }
    public void onPopupModeStarted() { mHost.onPopupModeStarted(); }
    public void closeHostScreen() { mHost.closeHostScreen(); }
    public void onMenuButtonClick() { mHost.onMenuClick(); }
    public void onPremiumButtonClick() { mHost.onPremiumClick(); }
    public void setLoadingVisibility(int visibility) { mHost.onLoadingVisibility(visibility); }
    /** Cast mode: the host shows the cast message over the player until the cast ends. */
    public void startCastMode(String message) { mCastMode = true; mHost.onCastModeChanged(true, message); }
    public void endCastMode() { mCastMode = false; mHost.onCastModeChanged(false, null); }
    /** Whether playback has moved to a cast device (between startCastMode and endCastMode). */
    public boolean isCastMode() { return mCastMode; }
    private boolean mCastMode;
    /** The device's processor count, which the quality and watch logs report. */
    public static int getCpuCount() { return Runtime.getRuntime().availableProcessors(); }
    /** The view that shows the cast content's cover art, or null when the host has none. */
    public android.widget.ImageView getCoverArtImageView() { return mHost.getCoverArtImageView(); }
    public void resetToolbars() { if (mToolbarController != null) mToolbarController.refreshToolbars(); }
    public void updateContentInfo() { mHost.onContentInfoChanged(getPlayerData()); }
    public void setPreviewNotify(boolean show) { mHost.onPreviewNotify(show); }
    public void setAdCountDown(int secondsLeft) { mHost.onAdCountDown(secondsLeft); }
    public void updateCutoutEdgePadding(int left, int top) { mHost.onCutoutEdgePadding(left, top); }
    public void updatePlayingState() { mHost.onPlaybackTick(isPlaying()); }
    public void updateSkipState() { mHost.onSkipCheck(getCurrentPosition()); }
    public void updateNextState() { mHost.onNextCheck(getCurrentPosition()); }

    public void onToolbarShown() { if (mOnToolbarVisibilityChangeListener != null) mOnToolbarVisibilityChangeListener.onToolbarVisibilityChange(true); }
    public void onToolbarHidden() { if (mOnToolbarVisibilityChangeListener != null) mOnToolbarVisibilityChangeListener.onToolbarVisibilityChange(false); }

    /** Position (seconds) of the next mid-roll ad at or after the current position, -1 when none is ahead. */
    public int getNextMidAdPosition() {
        int now = getCurrentPosition() / 1000, next = -1;
        if (mPlayerData.getAdPoints() == null) return next;
        for (AdPoint point : mPlayerData.getAdPoints()) {
            if (point.getPosition() >= now && (next < 0 || point.getPosition() < next)) next = point.getPosition();
        }
        return next;
    }

    /** Resumes playback; a stopped player is prepared again and starts at the given position. */
    public void resume(int position) {
        boolean stopped = mPlayer != null && mPlayer.getPlaybackState() == Player.STATE_IDLE;
        prepareResume();
        if (stopped && position > 0) mPlayer.seekTo(position);
        resetPauseState();
        play();
    }

    /** The preview time is over: playback stops where it is. */
    public void stopPreview() {
        pause();
        mLastPosition = getCurrentPosition();
    }

    public void stopFastForward() { if (mToolbarController != null) mToolbarController.resumeBottomProgress(); }
    public void stopRewind() { if (mToolbarController != null) mToolbarController.pauseBottomProgress(); }

    /** A held seek is over: playback goes on unless the user paused it. */
    public void restorePlaybackSpeed() { if (!mPausedByUser && mPlayer != null && !mPlayer.getPlayWhenReady()) play(); }
    public void resumeNormalPlayback() { restorePlaybackSpeed(); }

    public void refreshStreamSession() { mHost.onStreamSessionRefresh(); }
    public void onPopupClosed() { mHost.onPopupClosed(); }
    public boolean isDefaultCoverVisible() { return mHost.isDefaultCoverVisible(); }
    public void setDefaultCoverVisibility(int visibility) { mHost.onDefaultCoverVisibility(visibility); }
    public void resumePlayback() { resume(mLastPosition); }

    /** Playback runs or is about to (not paused, not ended). */
    public boolean isPlaybackActive() { return mPlayer != null && mPlayer.getPlayWhenReady() && mPlayer.getPlaybackState() != Player.STATE_ENDED; }

    /** Playback may go on with the screen off when the content keeps its stream alive. */
    public boolean isBackgroundPlaybackAllowed() { return mPlayerData.isKeepAliveEnabled(); }
    /**
     * Ends the popup (floating) player when one is showing: the popup service holds it in
     * playerMultiLayout, and stopping the service hands the player back and removes the window.
     */
    public static void stopPopupPlayerModeIfNeeded(Context context) {
        if (com.ralromex.popup.PlayerPopupService.playerMultiLayout == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(context, com.ralromex.popup.PlayerPopupService.class);
        intent.putExtra("PlayerPopupService.EXTRA_DO_POPUP_MODE_COMMAND", -100);
        context.stopService(intent);
    }

    // The older players' screens build the layout on their PlayerData, play a media address (with
    // its DRM licence servers when it has them) and take the toolbars' button clicks.
    private com.ralromex.player.listener.OnPlayerButtonClickListener mOnPlayerButtonClickListener;
    private android.view.SurfaceView mVideoView;

    /** Takes the screen's PlayerData and puts the toolbars over the layout. */
    public void init(PlayerData playerData) {
        setPlayerData(playerData);
        new PlayerToolbarController(getContext()).createPlayerToolbar(this);
    }

    public void setOnPlayerButtonClickListener(com.ralromex.player.listener.OnPlayerButtonClickListener listener) { mOnPlayerButtonClickListener = listener; }

    /** A toolbar button was clicked: the screen's button listener hears of it. */
    public void onPlayerButtonClick(android.view.View view) {
        if (mOnPlayerButtonClickListener != null) mOnPlayerButtonClickListener.onClick(view);
    }

    public void play(android.net.Uri uri) { playWithLicenses(null, null, null, null, uri); }

    public void playWithLicense(String[] licenseServerUrls, String licenseAssertion, android.net.Uri uri) {
        playWithLicenses(licenseServerUrls, licenseAssertion, null, null, uri);
    }

    /**
     * Plays the media at uri from the PlayerData's start position; with Widevine licence servers their first one
     * licenses it, else with PlayReady ones theirs, the assertion going with the licence request.
     */
    public void playWithLicenses(String[] licenseServerUrls, String licenseAssertion, String[] widevineServerUrls,
                                 String widevineAssertion, android.net.Uri uri) {
        releasePlayer();
        androidx.media3.common.MediaItem.Builder item = new androidx.media3.common.MediaItem.Builder().setUri(uri);
        if (widevineServerUrls != null && widevineServerUrls.length > 0) {
            item.setDrmConfiguration(licence(C.WIDEVINE_UUID, widevineServerUrls[0], widevineAssertion));
        } else if (licenseServerUrls != null && licenseServerUrls.length > 0) {
            item.setDrmConfiguration(licence(C.PLAYREADY_UUID, licenseServerUrls[0], licenseAssertion));
        }
        androidx.media3.exoplayer.ExoPlayer player = new androidx.media3.exoplayer.ExoPlayer.Builder(getContext()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !mIsPrepared) onPrepared();
                else if (state == Player.STATE_ENDED) onCompletion();
            }

            @Override
            public void onPlayerError(androidx.media3.common.PlaybackException error) {
                onError(1, error.errorCode);
            }

            @Override
            public void onVideoSizeChanged(androidx.media3.common.VideoSize videoSize) {
                updateVideoSize();
            }
        });
        if (mVideoView == null) {
            mVideoView = new android.view.SurfaceView(getContext());
            addView(mVideoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        }
        player.setVideoSurfaceView(mVideoView);
        setPlayer(player);
        player.setMediaItem(item.build(), Math.max(0, mPlayerData.getStartPosition()));
        player.prepare();
        play();
    }

    private static androidx.media3.common.MediaItem.DrmConfiguration licence(java.util.UUID scheme, String serverUrl, String assertion) {
        androidx.media3.common.MediaItem.DrmConfiguration.Builder drm =
                new androidx.media3.common.MediaItem.DrmConfiguration.Builder(scheme).setLicenseUri(serverUrl);
        if (assertion != null && !assertion.isEmpty()) {
            drm.setLicenseRequestHeaders(java.util.Collections.singletonMap("AcquireLicenseAssertion", assertion));
        }
        return drm.build();
    }

    public void start() { play(); }

    /** Stops playback; the position it reached is the one a later resume starts from. */
    public void stop() {
        mLastPosition = getCurrentPosition();
        resetPlayer();
    }

    public void release() {
        releasePlayer();
        if (mToolbarController != null) mToolbarController.destroy();
    }

    /**
     * Sizes the video to the layout: in the original ratio mode it keeps the video's aspect inside the layout,
     * else it fills the layout.
     */
    public void updateVideoSize() {
        if (mVideoView == null) return;
        LayoutParams params = (LayoutParams) mVideoView.getLayoutParams();
        androidx.media3.common.VideoSize size = mPlayer == null ? null : mPlayer.getVideoSize();
        int width = getWidth();
        int height = getHeight();
        if (mPlayerData.isOriginalRatioMode() && size != null && size.width > 0 && size.height > 0 && width > 0 && height > 0) {
            float aspect = size.width * size.pixelWidthHeightRatio / size.height;
            if (width > height * aspect) {
                width = Math.round(height * aspect);
            } else {
                height = Math.round(width / aspect);
            }
            params.width = width;
            params.height = height;
        } else {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        }
        mVideoView.setLayoutParams(params);
    }

    /** Lays the toolbars out again for the PlayerData's UI type, and the video with them. */
    public void updateLayout() {
        if (mToolbarController != null) mToolbarController.changeToolBar();
        updateVideoSize();
    }

    /** Shows or hides the screen's login button (the older players' screens hold it beside the player). */
    public void setLoginButtonVisibility(int visibility) {
        android.view.View button = getRootView().findViewById(net.cj.cjhv.gs.tving.R.id.player_login_btn);
        if (button != null) button.setVisibility(visibility);
    }

    public void setSeekbarEnabled(boolean enabled) {
        if (mToolbarController != null) mToolbarController.setSeekbarEnabled(enabled);
    }
}
