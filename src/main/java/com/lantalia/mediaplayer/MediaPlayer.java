/*
 * Wraps a com.lantalia.media.MediaPlayer behind an older-style API and passes playback calls
 * through unchanged. The listener setters wrap each app listener so that its callbacks receive
 * this wrapper, not the inner player. DRM settings gather in a name-to-value map until
 * prepareAsync turns them into a PlayerConfiguration. reset clears them, so they have to be set
 * again before the next prepare.
 */
package com.lantalia.mediaplayer;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.lantalia.media.PlayerConfiguration;
import com.lantalia.playready.LibraryLoader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The earlier player API that the app's INIMediaPlayerWrapper drives, kept on top of the current
 * com.lantalia.media.MediaPlayer: PlayReady settings from setDrmConfig go into the player
 * configuration, and the rooting check runs when the configuration asks for it.
 */
public class MediaPlayer {
    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    /**
     * The inner player is created together with the wrapper; every playback call, every listener
     * and release go through it.
     */
    private final com.lantalia.media.MediaPlayer player = new com.lantalia.media.MediaPlayer();
    /**
     * PlayReady settings by name, collected between reset and prepareAsync; an empty map means
     * preparing without a configuration.
     */
    private final Map<String, String> drmConfig = new HashMap<>();

    /** Loads the native player library; called by Configuration before its native setup. */
    public static void loadLibrary() {
        LibraryLoader.loadLibrary();
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        // A null listener clears the inner one; otherwise the lambda ignores the inner player
        // argument and passes this wrapper instead.
        player.setOnPreparedListener(l == null ? null : mp -> l.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        player.setOnCompletionListener(l == null ? null : mp -> l.onCompletion(this));
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        player.setOnSeekCompleteListener(l == null ? null : mp -> l.onSeekComplete(this));
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        player.setOnBufferingUpdateListener(l == null ? null : (mp, percent) -> l.onBufferingUpdate(this, percent));
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        player.setOnVideoSizeChangedListener(l == null ? null : (mp, w, h) -> l.onVideoSizeChanged(this, w, h));
    }

    public void setOnInfoListener(OnInfoListener l) {
        // The inner info callback also carries an object, which is dropped because the older
        // interface has no parameter for it.
        player.setOnInfoListener(l == null ? null : (mp, what, extra, obj) -> l.onInfo(this, what, extra));
    }

    public void setOnErrorListener(OnErrorListener l) {
        player.setOnErrorListener(l == null ? null : (mp, what, extra) -> l.onError(this, what, extra));
    }

    /** Sets a PlayReady license acquisition setting: LICACQ_SERVER_URL, _HTTP_HEADER or _CUSTOM_DATA. */
    public void setDrmConfig(String name, String value) {
        drmConfig.put(name, value);
    }

    /** The values are kept as lines; the first server URL is the one used. */
    public void setDrmConfig(String name, String[] values) {
        // Arrays are joined with newlines, so {"a", "b"} is stored as "a\nb". A null array stores
        // null, which prepareAsync treats as unset, but the map is then no longer empty, so a
        // configuration is still passed.
        drmConfig.put(name, values == null ? null : String.join("\n", values));
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    /** Refuses a rooted device (SecurityException) when player.enableRootingCheck is set. */
    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException {
        // Runs only when the boolean setting is true; it counts as false when absent.
        if (Configuration.getInstance().getBool(Configuration.PLAYER_ENABLE_ROOTING_CHECK, false)) {
            Root.isDeviceRooted();
        }
        player.setDataSource(context, uri);
    }

    public void prepareAsync() throws IllegalStateException {
        // With no DRM settings, the inner player prepares with its own defaults.
        if (drmConfig.isEmpty()) {
            player.prepareAsync();
            return;
        }
        PlayerConfiguration configuration = new PlayerConfiguration();
        String url = drmConfig.get("LICACQ_SERVER_URL");
        if (url != null && !url.isEmpty()) {
            // Only the first line is kept: a URL list {"u1", "u2"} was joined to "u1\nu2" and
            // yields u1. An empty URL is skipped.
            configuration.setString(PlayerConfiguration.KEY_DRM_PLAYREADY_SERVER_URL, url.split("\n")[0]);
        }
        String header = drmConfig.get("LICACQ_HTTP_HEADER");
        if (header != null) {
            // Header and custom data are passed whole, so values joined from arrays keep their
            // newline separators.
            configuration.setString(PlayerConfiguration.KEY_DRM_PLAYREADY_SERVER_HEADER, header);
        }
        String customData = drmConfig.get("LICACQ_CUSTOM_DATA");
        if (customData != null) {
            configuration.setString(PlayerConfiguration.KEY_DRM_PLAYREADY_CUSTOMDATA, customData);
        }
        player.prepareAsync(configuration);
    }

    public void start() throws IllegalStateException {
        player.start();
    }

    public void pause() throws IllegalStateException {
        player.pause();
    }

    public void stop() throws IllegalStateException {
        player.stop();
    }

    public void reset() {
        // Clearing the map here means each new source starts with no PlayReady settings.
        drmConfig.clear();
        player.reset();
    }

    public void release() {
        player.release();
    }

    public void seekTo(int msec) throws IllegalStateException {
        player.seekTo(msec);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getLivePosition() {
        return player.getLivePosition();
    }

    public int getLiveDuration() {
        return player.getLiveDuration();
    }
}
