/*
 * Player contract used across the app. It covers loading media sources and attaching or clearing a
 * SurfaceView or TextureView, plus transport controls: play, pause, stop, prepare and several seek
 * forms. It also exposes queries for positions, durations, buffering, timeline, tracks, cues,
 * metadata, video size and errors. Repeat, shuffle, playback parameters and track selector
 * settings can be changed, and PlayerEventListener2 instances can be added or removed.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

public interface PlaybackPlayer {

    void setMediaSources(com.google.common.collect.c mediaSources);

    /**
     * Each set call for a SurfaceView or TextureView has a matching clear call taking the same
     * view.
     */
    void setVideoSurfaceView(SurfaceView videoSurfaceView);

    long getCurrentWindowPosition();

    int getCurrentMediaItemIndex();

    int getCurrentPeriodIndex();

    void setVideoTextureView(TextureView videoTextureView);

    Timeline getCurrentTimeline();

    PlayerTracks getCurrentTracks();

    Looper getApplicationLooper();

    void stop();

    boolean isPlaying();

    int getNextWindowIndex();

    TrackParameters getTrackSelector();

    void clearVideoSurfaceView(SurfaceView videoSurfaceView);

    long getBufferedPosition();

    void setTrackSelector(TrackParameters trackParameters);

    void seekBack();

    void seekForward();

    void clearVideoTextureView(TextureView videoTextureView);

    void seekToNext();

    MediaMetadata3 getMediaMetadata();

    void seekToPrevious();

    long getContentPosition();

    long getTotalBufferedDuration();

    PlaybackException getPlayerError();

    void setPlayWhenReady(boolean playWhenReady);

    long getContentDuration();

    long getCurrentLiveOffset();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    long getDuration();

    int getPlaybackState();

    int getRepeatMode();

    PlaybackParameters getPlaybackParameters();

    VideoSize getVideoSize();

    boolean isLoading();

    boolean isCurrentMediaItemSeekable();

    long getTotalDuration();

    /**
     * CueGroup here is the imported androidx.media3.common.text.CueGroup, not unnamed.CueGroup,
     * because a single-type import shadows the same-package class.
     */
    CueGroup getCurrentCues();

    void pause();

    void play();

    void prepare();

    void seekToWindow(int windowIndex, long positionMs);

    AudioAttributes getAudioAttributes();

    void seekTo(long positionMs);

    void setRepeatMode(int repeatMode);

    boolean isLoadingMedia();

    int getPreviousWindowIndex();

    int getMediaItemCount();

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    boolean isCommandAvailable(int command);

    long getTotalBufferedDurationMs();

    /**
     * Listeners are added and removed by the same instance, so callers must keep the reference to
     * remove it.
     */
    void addListener(PlayerEventListener2 listener);

    void removeListener(PlayerEventListener2 listener);
}
