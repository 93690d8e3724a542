// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.lantalia.media.FilterChain;
import com.lantalia.media.PlayerConfiguration;
import com.lantalia.media.download.Downloader;
import com.lantalia.media.filter.AudioFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The playback engine, without decoders or renderers: it keeps the player's state and answers
 * prepare, seek and completion through the player's event handler, with no tracks.
 */
public class PlayerEngine {
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final int MEDIA_PREPARED = 1;
  private static final int MEDIA_SEEK_COMPLETE = 4;
  private static final int MEDIA_ERROR = 100;

  /** A snapshot of the playback position. */
  public static final class PositionState {
    /** A position on the media's own clock. */
    public static final class MediaTime {
      public long timeMs = TIME_UNSET;
    }

    public boolean live;
    public boolean dynamic;
    public long durationMs = TIME_UNSET;
    public long windowStartTimeMs = TIME_UNSET;
    public long windowOffsetMs = TIME_UNSET;
    public long positionMs;
    public long contentPositionMs;
    public Object windowUid;
    public int windowIndex;
    public Object periodUid;
    public int periodIndex;
    public final MediaTime mediaTime = new MediaTime();
  }

  private final Handler eventHandler;
  private final List<Object> listeners = new ArrayList<>();
  private String uri;
  private Map<String, String> headers;
  private boolean prepared;
  private boolean playing;
  private boolean looping;
  private long positionMs;
  private float volume = 1f;
  private int speed = 100;
  private int audioSessionId;
  private int videoScalingMode = 1;
  private Object surface;
  private PlayerOptions options;
  private PlayerConfiguration configuration;
  private FilterChain filterChain;
  private AudioFilter[] audioFilters = new AudioFilter[0];
  private DrmSupport.Provider drmSupportProvider;
  private Downloader downloader;
  private SharedMediaClock mediaClock;

  public PlayerEngine(Handler eventHandler) {
    this.eventHandler = eventHandler;
  }

  public void addVideoListener(VideoListener l) { listeners.add(l); }

  public void addAudioEventListener(AudioEventListener l) { listeners.add(l); }

  public void addAudioListener(AudioListener l) { listeners.add(l); }

  public void addVideoEventListener(VideoEventListener l) { listeners.add(l); }

  public void addAnalyticsListener(Object l) { listeners.add(l); }

  public void removeAnalyticsListener(Object l) { listeners.remove(l); }

  public void configure(PlayerOptions options, PlayerConfiguration configuration) {
    this.options = options;
    this.configuration = configuration;
  }

  public void setFilterChain(FilterChain chain) { filterChain = chain; }

  public void setAudioFilters(AudioFilter[] filters) { audioFilters = filters; }

  public void setAudioFilterConfiguration(AudioFilter filter, Object config) { }

  public void setDrmSupportProvider(DrmSupport.Provider provider) { drmSupportProvider = provider; }

  public void setDownloader(Downloader d) { downloader = d; }

  public Object getBandwidthMeter() { return filterChain != null ? filterChain.adaptiveController : null; }

  public void setDataSource(Context context, String uri, Map<String, String> headers) {
    this.uri = uri;
    this.headers = headers;
  }

  /** Reports the media prepared (or an I/O error without a data source), then seeks. */
  public void prepare(int seekInSeconds) {
    if (uri == null) {
      eventHandler.obtainMessage(MEDIA_ERROR, 1, -1004).sendToTarget();
      return;
    }
    positionMs = seekInSeconds > 0 ? seekInSeconds * 1000L : 0;
    prepared = true;
    eventHandler.obtainMessage(MEDIA_PREPARED).sendToTarget();
  }

  public void ensureTextRenderer() { }

  public String getContentMimeType() {
    if (uri == null) return null;
    String path = Uri.parse(uri).getPath();
    if (path == null) return null;
    if (path.endsWith(".m3u8")) return "application/x-mpegURL";
    if (path.endsWith(".mpd")) return "application/dash+xml";
    if (path.endsWith(".ism") || path.endsWith("/Manifest")) return "application/vnd.ms-sstr+xml";
    return null;
  }

  public int getRendererIndex(int type) { return -1; }

  public int getTrackGroupCount(int rendererIndex) { return 0; }

  public TrackFormat[] getTrackFormats(int rendererIndex, int groupIndex) { return new TrackFormat[0]; }

  public int getSelectedTrackGroup(int rendererIndex) { return -1; }

  public TrackFormat[] getVideoFormats() { return new TrackFormat[0]; }

  public void selectTrack(int rendererIndex, int groupIndex, int[] representations, boolean disableAbr) { }

  public void deselectTrack(int rendererIndex, int groupIndex) { }

  public void setEnabledVideoRepresentations(int[] indices, boolean disableAbr) { }

  public void start() { playing = prepared; }

  public void pause() { playing = false; }

  public void stop() {
    playing = false;
    prepared = false;
  }

  public void reset() {
    stop();
    uri = null;
    headers = null;
    positionMs = 0;
  }

  public void release() {
    reset();
    listeners.clear();
    surface = null;
  }

  public boolean isPlaying() { return playing; }

  public void seekTo(long position, boolean exact) {
    positionMs = Math.max(0, position);
    eventHandler.obtainMessage(MEDIA_SEEK_COMPLETE).sendToTarget();
  }

  public long getCurrentPosition() { return positionMs; }

  public long getBufferedPosition() { return positionMs; }

  public long getDuration() { return TIME_UNSET; }

  public boolean isLive() { return false; }

  public long getLiveDuration() { return TIME_UNSET; }

  public long getLivePosition() { return TIME_UNSET; }

  public long getAbsoluteLiveWindowStartPosition() { return TIME_UNSET; }

  public long getAbsoluteLivePosition() { return TIME_UNSET; }

  public long getAbsoluteCurrentPosition() { return TIME_UNSET; }

  public long getMaxSeekToTime() { return TIME_UNSET; }

  public PositionState getPositionState() {
    PositionState state = new PositionState();
    state.positionMs = state.contentPositionMs = positionMs;
    return state;
  }

  public boolean isRestarting() { return false; }

  public boolean isSwitchingSource() { return false; }

  public void setDisplay(SurfaceHolder holder) { surface = holder; }

  public void setVideoSurface(Surface s) { surface = s; }

  public int getVideoWidth() { return 0; }

  public int getVideoHeight() { return 0; }

  public void setVideoScalingMode(int mode) { videoScalingMode = mode; }

  public void setVolume(float v) { volume = v; }

  public void setStereoVolume(float left, float right) { volume = Math.max(left, right); }

  public void setSpeed(int s) { speed = s; }

  public int getSpeed() { return speed; }

  public int getAudioSessionId() { return audioSessionId; }

  public void setAudioSessionId(int id) { audioSessionId = id; }

  public void setAudioDelay(int delayMs) { }

  public void setLooping(boolean l) { looping = l; }

  public boolean isLooping() { return looping; }

  public void setPluginConfiguration(String key, String value) { }

  public void setQoeServerUrl(Uri locationUrl, Uri trackerUrl, String appInfo) { }

  public void setForceUseAbsoluteTimeForLive(boolean force) { }

  public void setTunneledVideoPlaybackEnabled(boolean enabled) { }

  public SharedMediaClock getMediaClock() { return mediaClock; }

  public void setMediaClock(SharedMediaClock clock) { mediaClock = clock; }

  public Object getMultiviewSyncInfo() { return null; }

  public void setMediaTime(Object mediaTime) { }

  public String getDiagnosticsLog() {
    return "uri=" + (uri != null) + " prepared=" + prepared + " playing=" + playing + " pos=" + positionMs;
  }
}
