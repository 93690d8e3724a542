package com.lantalia.media;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.lantalia.media.download.Downloader;
import com.lantalia.media.filter.AudioFilter;
import com.lantalia.media.filter.FragmentFilter;
import com.lantalia.media.filter.KeyErrorFilter;
import com.lantalia.media.filter.KeyRequestFilter;
import com.lantalia.media.filter.KeyResponseFilter;
import com.lantalia.media.filter.ManifestFilter;

import i.n.i.t.v.i.n.g.AdaptiveController;
import i.n.i.t.v.i.n.g.AlternateDrmSupport;
import i.n.i.t.v.i.n.g.AppContext;
import i.n.i.t.v.i.n.g.AudioEventListener;
import i.n.i.t.v.i.n.g.AudioListener;
import i.n.i.t.v.i.n.g.BuildInfo;
import i.n.i.t.v.i.n.g.BuildProfile;
import i.n.i.t.v.i.n.g.ContentSource;
import i.n.i.t.v.i.n.g.DataSourceFactories;
import i.n.i.t.v.i.n.g.DecoderCounters;
import i.n.i.t.v.i.n.g.DecoderReuseResult;
import i.n.i.t.v.i.n.g.DrmLicenseClient;
import i.n.i.t.v.i.n.g.DrmSchemes;
import i.n.i.t.v.i.n.g.DrmSupport;
import i.n.i.t.v.i.n.g.EngineLog;
import i.n.i.t.v.i.n.g.ErrorMapper;
import i.n.i.t.v.i.n.g.MetadataFrames;
import i.n.i.t.v.i.n.g.MultiAngleContentLoader;
import i.n.i.t.v.i.n.g.MultiAngleManager;
import i.n.i.t.v.i.n.g.OfflineLicenseManager;
import i.n.i.t.v.i.n.g.PlatformUtil;
import i.n.i.t.v.i.n.g.PlayerEngine;
import i.n.i.t.v.i.n.g.PlayerOptions;
import i.n.i.t.v.i.n.g.Preconditions;
import i.n.i.t.v.i.n.g.Profile;
import i.n.i.t.v.i.n.g.SharedMediaClock;
import i.n.i.t.v.i.n.g.TextCue;
import i.n.i.t.v.i.n.g.ThroughputConfig;
import i.n.i.t.v.i.n.g.TrackFormat;
import i.n.i.t.v.i.n.g.TtmlCue;
import i.n.i.t.v.i.n.g.VideoDimensions;
import i.n.i.t.v.i.n.g.VideoEventListener;
import i.n.i.t.v.i.n.g.VideoListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Plays audio and video content.
 */
public
class MediaPlayer
{
  public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
  public static final int MEDIA_INFO_BUFFERING_START = 701;
  public static final int MEDIA_INFO_BUFFERING_END = 702;
  public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
  public static final int MEDIA_INFO_MAX_BUFFER_SIZE = 704;
  public static final int MEDIA_INFO_TRACK_SELECTION = 100107;

  /** Unspecified media player info. */
  public static final int MEDIA_INFO_UNKNOWN = 1;

  /**
   * Subtitle track was not supported by
   * the media framework.
   */
  public static final int MEDIA_INFO_UNSUPPORTED_SUBTITLE = 901;

  /**
   * Reading the subtitle track took too long.
   */
  public static final int MEDIA_INFO_SUBTITLE_TIMED_OUT = 902;

  /**
   * An error occurred with a timed text track.
   */
  public static final int MEDIA_INFO_TIMEDTEXT_ERROR = 100201;

  /**
   * The timed text track has changed.
   */
  public static final int MEDIA_INFO_TIMEDTEXT_TRACK_CHANGED = 100001;

  private static final int MEDIA_INFO_NOT_SEEKABLE = 801;

  private static final int MEDIA_INFO_CUSTOM_BASE = 100000;

  /**
   * The buffer status.
   */
  public static final int MEDIA_INFO_BUFFER_STATUS = 1000001;

  /** The current bandwidth.*/
  public static final int MEDIA_INFO_CURRENT_BANDWIDTH = 1000002;

  /** the current streaming bandwidth of which the engine is downloading. */
  public static final int MEDIA_INFO_ADAPTIVE_CURRENT_STREAM_BANDWIDTH = 1000010;

  /** the bandwidth of the playing segment.*/
  public static final int MEDIA_INFO_ADAPTIVE_CURRENT_PLAYING_BANDWIDTH = 1000011;

  public static final int MEDIA_INFO_MULTI_ANGLE_AVAILABLE = 1000013;

  public static final int MEDIA_INFO_SEGMENT_REWIND = 1000051;
  public static final int MEDIA_INFO_SEGMENT_JUMP = 1000052;

  public static final int MEDIA_INFO_AWS_MEDIA_ANALYTICS = 1000061;

  /**
   * Signals that the Tunneled video playback has been enabled/disabled.
   */
  public static final int MEDIA_INFO_TUNNELED_VIDEO_PLAYBACK_ENABLED = 100105;

  /**
   * Signals video track switched.
   */
  public static final int MEDIA_INFO_VIDEO_TRACK_SWITCHED = 100106;

  /**
   * The player restarted internally.
   */
  public static final int MEDIA_INFO_INTERNAL_RESTART = 100108;

  /**
   * Date range.
   */
  public static final int MEDIA_INFO_HLS_DATE_RANGE = 1000071;

  /**
   * Unspecified media player error.
   */
  public static final int MEDIA_ERROR_UNKNOWN = 1;

  /**
   * Bitstream is not conforming to the related coding standard or file spec.
   */
  public static final int MEDIA_ERROR_MALFORMED = -1007;

  /**
   * Some operation took too long to complete.
   */
  public static final int MEDIA_ERROR_TIMED_OUT = -110;

  /**
   * Bitstream is conforming to the related coding standard or file spec, but
   * the media framework does not support the feature.
   */
  public static final int MEDIA_ERROR_UNSUPPORTED = -1010;

  /**
   * Some I/O error occurred.
   */
  public static final int MEDIA_ERROR_IO = -1004;

  /**
   * {@link MediaPlayer#setVideoScalingMode}.
   */
  public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT = 1;

  /**
   * {@link MediaPlayer#setVideoScalingMode}.
   */
  public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;

  // Engine track types, in the order in which tracks are listed.
  private static final int[] trackTypeOrder = new int[] {2, 1, 3, 5};

  public static final String MEDIA_MIMETYPE_TEXT_WEBVTT = "text/vtt";

  /**
   * Engine marker for an unknown time; getters turn it into -1, 0 or null.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  private int videoTrackCount;
  private int audioTrackCount;
  private int timedTextTrackCount;
  private int metadataTrackCount;

  private final PlayerEngine engine;
  private SurfaceHolder surfaceHolder;
  private Context context;
  private OnPreparedListener preparedListener;
  private OnCompletionListener completionListener;
  private OnBufferingUpdateListener bufferingUpdateListener;
  private OnSeekCompleteListener seekCompleteListener;
  private OnVideoSizeChangedListener videoSizeChangedListener;
  private OnInfoListener infoListener;
  private OnErrorListener errorListener;
  private OnTimedMetaDataAvailableListener timedMetaDataListener;
  private OnTimedTextListener timedTextListener;
  private OnQoEAlertListener qoeAlertListener;
  private OnLicenseAcquiredListener licenseAcquiredListener;
  private OnTimedTextCuesListener timedTextCuesListener;
  private final Set<AnalyticsListenerWrapper> analyticsListeners = new HashSet<>();

  private final ExternalTrackManager externalTrackManager;
  private int maxBitrate;
  private String contentId;
  private final EventHandler eventHandler;
  private PowerManager.WakeLock wakeLock;
  private boolean screenOnWhilePlaying;
  private MultiAngleManager multiAngleManager;
  private FilterChain filterChain = new FilterChain();
  private AudioFilter[] audioFilters = new AudioFilter[0];

  private TimedTextCue.SubtitleCueParser ttmlCueConverter = TimedTextCue.subtitleCueParser;
  private TimedTextCue.CueParser vttCueConverter = TimedTextCue.cueParser;
  private long bufferingStartTime = TIME_UNSET;
  private long accumulatedBufferingTime = 0;

  private boolean playing;
  private boolean multiAngleEnabled = false;
  private boolean multiAngleStarted = false;
  private boolean prepared = false;
  private Uri pendingUri = null;
  private MultiAngleContentLoader pendingLicenseRequest = null;

  private final MultiAngleManager.SurfaceCallback multiAngleCallback =
      new MultiAngleManager.SurfaceCallback() {

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
      Surface surface = new Surface(surfaceTexture);
      engine.setVideoSurface(surface);
    }

  };

  /** Forwards the license result and releases the license manager. */
  private static void notifyLicenseAcquired(OnLicenseAcquiredListener listener,
          OfflineLicenseManager drmLicenseManager, int result,
          OnLicenseAcquiredListener.HttpResponse response) {
    // The manager is released after the listener returns, even if the listener throws nothing; one
    // manager serves one acquisition.
    listener.onLicenseAcquired(result, response);
    drmLicenseManager.release();
  }

  @Deprecated
  public static void acquireLicense(Context context, UUID uuid, Uri uri, String streamType,
      Map<String, String> optionalHeaders, String playbackKey, OnLicenseAcquiredListener listener) {
    acquireLicense(context, uuid, uri, null, streamType, optionalHeaders, playbackKey, listener);
  }

  @Deprecated
  public static void removeLicense(Context context, UUID uuid, Uri uri) {
    removeLicense(context, null, uuid, uri);
  }

  /**
   * Adds the license server settings of the given DRM system to the configuration.
   */
  private static PlayerConfiguration addDrmConfiguration(PlayerConfiguration configuration,
      UUID uuid, String licenseURL, Map<String, String> optionalHeaders, String playbackKey) {
    String optionalHeadersStr = null;
    // Headers are joined as "name: value" lines, each ending in a newline.
    if (optionalHeaders != null) {
      StringBuilder optionalHeaderStringBuilder = new StringBuilder();
      for (Map.Entry<String, String> entry : optionalHeaders.entrySet()) {
        optionalHeaderStringBuilder.append(entry.getKey()).append(": ").append(entry.getValue())
            .append("\n");
      }

      optionalHeadersStr = optionalHeaderStringBuilder.toString();
    }

    // Only PlayReady and Widevine UUIDs add settings; other UUIDs leave the configuration
    // unchanged.
    if (DrmSchemes.PLAYREADY_UUID.equals(uuid)) {
      if (licenseURL != null) {
        configuration.setString("DRM_PLAYREADY_SERVER_URL", licenseURL);
      }
      if (optionalHeadersStr != null) {
        configuration.setString("DRM_PLAYREADY_SERVER_HEADER", optionalHeadersStr);
      }
      if (playbackKey != null) {
        configuration.setString("DRM_PLAYREADY_CUSTOMDATA", playbackKey);
      }
    } else if (DrmSchemes.WIDEVINE_UUID.equals(uuid)) {
      if (licenseURL != null) {
        configuration.setString("DRM_WIDEVINE_SERVER_URL", licenseURL);
      }
      if (optionalHeadersStr != null) {
        configuration.setString("DRM_WIDEVINE_SERVER_HEADER", optionalHeadersStr);
      }
      if (playbackKey != null) {
        configuration.setString("DRM_WIDEVINE_CUSTOMDATA", playbackKey);
      }
    }

    return configuration;
  }
  private static String getInfoName(int what) {
    switch (what) {
      case MEDIA_INFO_UNKNOWN:
        return "UNKNOWN";
      case MEDIA_INFO_VIDEO_TRACK_LAGGING:
        return "VIDEO_TRACK_LAGGING";
      case MEDIA_INFO_VIDEO_RENDERING_START:
        return "VIDEO_RENDERING_START";
      case MEDIA_INFO_BUFFERING_START:
        return "BUFFERING_START";
      case MEDIA_INFO_BUFFERING_END:
        return "BUFFERING_END";
      case MEDIA_INFO_CUSTOM_BASE:
        return "CUSTOM_BASE";
      case MEDIA_INFO_MAX_BUFFER_SIZE:
        return "MAX_BUFFER_SIZE";
      case MEDIA_INFO_BUFFER_STATUS:
        return "BUFFER_STATUS";
      case MEDIA_INFO_ADAPTIVE_CURRENT_STREAM_BANDWIDTH:
        return "ADAPTIVE_CURRENT_STREAM_BANDWIDTH";
      case MEDIA_INFO_ADAPTIVE_CURRENT_PLAYING_BANDWIDTH:
        return "ADAPTIVE_CURRENT_PLAYING_BANDWIDTH";
      case MEDIA_INFO_CURRENT_BANDWIDTH:
        return "CURRENT_BANDWIDTH";
      case MEDIA_INFO_MULTI_ANGLE_AVAILABLE:
        return "MULTI_ANGLE_AVAILABLE";
      case MEDIA_INFO_SUBTITLE_TIMED_OUT:
        return "SUBTITLE_TIMED_OUT";
      case MEDIA_INFO_UNSUPPORTED_SUBTITLE:
        return "UNSUPPORTED_SUBTITLE";
      case MEDIA_INFO_BAD_INTERLEAVING:
        return "BAD_INTERLEAVING";
      case MEDIA_INFO_TIMEDTEXT_TRACK_CHANGED:
        return "TIMEDTEXT_TRACK_CHANGED";
      case 100103:
        return "CURRENT_STREAMING_BANDWIDTH";
      case 100104:
        return "CURRENT_PLAYING_BANDWIDTH";
      case MEDIA_INFO_TRACK_SELECTION:
        return "TRACK_SELECTION";
      case MEDIA_INFO_METADATA_UPDATE:
        return "METADATA_UPDATE";
      case MEDIA_INFO_NOT_SEEKABLE:
        return "NOT_SEEKABLE";
      case MEDIA_INFO_TIMEDTEXT_ERROR:
        return "MEDIA_INFO_TIMEDTEXT_ERROR";
      case MEDIA_INFO_AWS_MEDIA_ANALYTICS:
        return "AWS_MEDIA_ANALYTICS";
      case MEDIA_INFO_SEGMENT_REWIND:
        return "SEGMENT_REWIND";
      case MEDIA_INFO_SEGMENT_JUMP:
        return "SEGMENT_JUMP";
      case MEDIA_INFO_TUNNELED_VIDEO_PLAYBACK_ENABLED:
        return "TUNNELED_VIDEO_PLAYBACK_ENABLED";
      case MEDIA_INFO_VIDEO_TRACK_SWITCHED:
        return "VIDEO_TRACK_SWITCHED";
      case MEDIA_INFO_INTERNAL_RESTART:
        return "INTERNAL_RESTART";
      case MEDIA_INFO_CUSTOM_VENDOR_BASE:
        return "VENDOR_CUSTOM_BASE";
      case MEDIA_INFO_CUSTOM_VENDOR_SIMPLE_MEDIA_INFO_ID:
        return "SIMPLE_MEDIA_FORMAT";
      default:
        return "undef";
    }
  }

  /**
   * Maps an engine track type to a {@code MEDIA_TRACK_TYPE_*} value.
   */
  private static int rendererToTrackType(int type) {
    switch (type) {
      // Engine types 0 and 2 both count as video.
      case 0:
      case 2:
        return TrackInfo.MEDIA_TRACK_TYPE_VIDEO;
      case 1:
        return TrackInfo.MEDIA_TRACK_TYPE_AUDIO;
      case 3:
        return TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT;
      case 5:
        return TrackInfo.MEDIA_TRACK_TYPE_METADATA;
      default:
        return TrackInfo.MEDIA_TRACK_TYPE_UNKNOWN;
    }
  }


  /**
   * Acquires a license for DRM protected content.
   *
   * @deprecated Use {@link #acquireLicense(Context, String, UUID, Uri, Map, String, Map,
   * String, OnLicenseAcquiredListener)} instead.
   */
  @Deprecated
  public static void acquireLicense(Context context, UUID uuid, Uri contentUri,
          Map<String,String> requestProperties, String drmUrl,
          Map<String, String> optionalHeaders, String playbackKey,
          OnLicenseAcquiredListener listener) {
    acquireLicense(context, null, uuid, contentUri, requestProperties,
            drmUrl, optionalHeaders, playbackKey, listener);
  }

  /**
   * Removes the license of the content.
   *
   * @param context The context.
   * @param uuid DRM UUID for the media drm.
   * @param contentUri The URI of the media.
   */
  public static void removeLicense(Context context, String drmUrl, UUID uuid, Uri contentUri) {
    checkNotNull(context, "context");
    checkNotNull(uuid, "uuid");
    checkNotNull(contentUri, "contentUri");

    PlayerConfiguration configuration = new PlayerConfiguration();

    OfflineLicenseManager drmLicenseManager = new OfflineLicenseManager(context,
            configuration.getPlayerOptions(), false);

    drmLicenseManager.removeLicense(drmUrl, contentUri);
  }

  /**
   * Acquires a license for DRM protected content.
   *
   * @param context The context.
   * @param uuid Drm UUID for the media drm.
   * @param contentUri The URI of the media.
   * @param drmUrl The license acquisition url.
   * @param optionalHeaders Set of header parameters to add to the DRM request.
   * @param playbackKey Optional custom data.
   * @param listener The event listener called when done.
   */
  public static void acquireLicense(Context context, String preferredCdmLibraryName, UUID uuid,
          Uri contentUri, Map<String,String> requestProperties, String drmUrl,
          Map<String, String> optionalHeaders, String playbackKey,
          OnLicenseAcquiredListener listener) {
    checkNotNull(context, "context");
    checkNotNull(uuid, "uuid");
    checkNotNull(contentUri, "contentUri");

    PlayerConfiguration configuration = addDrmConfiguration(new PlayerConfiguration(), uuid,
            drmUrl, optionalHeaders, playbackKey);

    OfflineLicenseManager drmLicenseManager = new OfflineLicenseManager(context,
            configuration.getPlayerOptions(), false);
    drmLicenseManager.acquireLicense(preferredCdmLibraryName, uuid, contentUri,
            requestProperties != null ? Collections.unmodifiableMap(requestProperties)
                    : Collections.emptyMap(),
            (result, response) -> notifyLicenseAcquired(listener, drmLicenseManager, result,
                    response));
  }

  /**
   * Removes all stored licenses.
   */
  public static void removeAllLicenses(Context context, String drmUrl) {
    PlayerConfiguration configuration = new PlayerConfiguration();
    new OfflineLicenseManager(context, configuration.getPlayerOptions(), false)
        .removeAllLicenses(drmUrl);
  }

  public MediaPlayer() {
    logCall("new");
    eventHandler = new EventHandler(this, PlatformUtil.getLooper());
    maxBitrate = 0;
    externalTrackManager = new ExternalTrackManager(this);
    wakeLock = null;

    engine = createEngine();
  }

  private void ensureInitialized() {
    if (engine == null) {
      throw new IllegalStateException("Player is in an invalid state.");
    }
  }

  /**
   * Keep-screen-on works only with a SurfaceHolder; setSurface clears the holder, so the flag then
   * has no effect.
   */
  private void updateScreenOn() {
    if (surfaceHolder != null) {
      surfaceHolder.setKeepScreenOn(screenOnWhilePlaying && playing);
    }
  }

  /**
   * Returns the tracks of the given engine track type and the index of the selected one.
   */
  private TrackResult getTrackInfoForType(int type) {
    // A renderer index of -1 means no renderer of this type, giving an empty result with selected
    // index -1.
    int rendererIndex = engine.getRendererIndex(type);
    if (rendererIndex == -1) {
      return new TrackResult(new TrackInfo[0], -1);
    }

    int groupsIndex = engine.getTrackGroupCount(rendererIndex);
    TrackInfo[] allInfo = new TrackInfo[groupsIndex];
    int trackType = rendererToTrackType(type);
    for (int index = 0; index < groupsIndex; index++) {
      TrackFormat[] singleTrackInfos = engine.getTrackFormats(rendererIndex, index);

      RectF videoPosition = null;
      // Video representations take the multi-angle position rectangle so reported sizes reflect
      // the angle region.
      if (trackType == TrackInfo.MEDIA_TRACK_TYPE_VIDEO && multiAngleManager != null) {
        videoPosition = multiAngleManager.getVideoPosition();
      }

      allInfo[index] = getSingleTrackInfo(trackType, rendererIndex, index, singleTrackInfos,
          videoPosition, contentId);
    }

    int selectedIndex = engine.getSelectedTrackGroup(rendererIndex);

    return new TrackResult(allInfo, selectedIndex);
  }

  void forwardEvent(int what, int arg1, int arg2, Object obj) {
    postEventMessage(what, arg1, arg2, obj);
  }

  private void handlePrepareResult(int startIndex, PlayerOptions playerOptions,
          ContentSource content, Exception e) {
    if (content != null) {
      startWithContent(content, startIndex, playerOptions);
    } else {
      Preconditions.checkNotNull(e);
      ErrorMapper.MediaError err = ErrorMapper.toMediaError(e);
      eventHandler.logError(err.what, err.extra);
    }
  }

  private PlayerEngine createEngine() {
    PlayerEngine engine = new PlayerEngine(eventHandler);

    // do nothing.
    engine.addVideoListener(new VideoListener() {
      @Override public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
              float pixelWidthHeightRatio) {}
      @Override public void onRenderedFirstFrame() {}
    });

    // do nothing.
    engine.addAudioEventListener(new AudioEventListener() {
      @Override
      public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}
      @Override public void onAudioEnabled(DecoderCounters decodeCounters) {}
      @Override public void onAudioDisabled(DecoderCounters decodeCounters) {}
      @Override public void onAudioInputFormatChanged(TrackFormat format,
              DecoderReuseResult decoderReuseEvaluation) {}
      @Override public void onAudioDecoderInitialized(String decoderName,
              long initializedTimestampMs, long mediaCodecInitializationDelayMs) {}
    });

    // do nothing.
    engine.addAudioListener(new AudioListener() {
      @Override public void onVolumeChanged(float volume) {}
      @Override public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
      @Override public void onAudioSessionIdChanged(int audioSessionId) {}
    });

    // do nothing.
    engine.addVideoEventListener(new VideoEventListener() {
      @Override public void onRendererReset() {}
      @Override public void onDroppedFrames(int count, long elapsedMs) {}
      @Override public void onVideoInputFormatChanged(TrackFormat format,
              DecoderReuseResult decoderReuseEvaluation) {}
      @Override public void onVideoEnabled(DecoderCounters decodeCounters) {}
      @Override public void onVideoSizeChanged(VideoDimensions videoSize) {}
      @Override public void onVideoDecoderInitialized(String decoderName,
              long initializedTimestampMs, long mediaCodecInitializationDelayMs) {}
      @Override public void onRenderedFirstFrame(Object output, long renderedTimestampMs) {}
      @Override public void onVideoDisabled(DecoderCounters decodeCounters) {}
      @Override public void onVideoDecoderReleased() {}
      @Override public void onVideoOutputModeChanged(int mode) {}
    });

    for (AnalyticsListenerWrapper wrapper : analyticsListeners) {
      engine.addAnalyticsListener(wrapper);
    }

    return engine;
  }

  /** Returns whether a video codec with the specified MIME is supported by the device. */
  static public boolean isVideoCodecSupported(String mimeType, boolean secure, int width,
          int height) {
    return VideoCodecChecker.isSupported(mimeType, secure, width, height);
  }

  private void startWithContent(ContentSource content, int seekInSeconds,
          PlayerOptions playerOptions) {
    Preconditions.checkNotNull(context);

    // An existing manager is reused once multi-angle has started.
    if (!multiAngleStarted) {
      multiAngleManager = new MultiAngleManager(context, content, multiAngleCallback,
          playerOptions);
    }

    // Multi-angle availability is posted before the data source is set, so listeners hear of it
    // before preparation.
    postEvent(MEDIA_INFO, MEDIA_INFO_MULTI_ANGLE_AVAILABLE);

    engine.setDataSource(context, content.uri.toString(), content.headers);

    engine.prepare(seekInSeconds);
  }

  private void postEvent(int what, int arg1) {
    postEventMessage(what, arg1, 0, null);
  }

  private void postEventMessage(int what, int arg1, int arg2, Object obj) {
    Message msg = eventHandler.obtainMessage(what, arg1, arg2, obj);
    eventHandler.sendMessage(msg);
  }

  /**
   * Builds the track information of a track from its representation formats.
   */
  public static TrackInfo getSingleTrackInfo(int trackType, int rendererIndex, int trackIndex,
      TrackFormat[] formats, RectF videoPosition, String manifestMimeType) {
    // The highest-bitrate format supplies mime and language; ties keep the first. Missing values
    // become "" and "und".
    TrackFormat bestFormat = null;
    for (TrackFormat format : formats) {
      if (bestFormat == null || format.bitrate > bestFormat.bitrate) {
        bestFormat = format;
      }
    }
    String mime;
    if (bestFormat == null || (mime = bestFormat.sampleMimeType) == null) {
      mime = "";
    }
    String language;
    if (bestFormat == null || (language = bestFormat.language) == null) {
      language = "und";
    }
    return TrackInfo.createInternalTrackInfo(rendererIndex, trackIndex, trackType, bestFormat,
        mime, language, formats, videoPosition, manifestMimeType);
  }

  /**
   * Returns the version string of this library.
   */
  static public String getVersion() {
    return "2.14.0.2024-05-21T16:12.e6af9065";
  }

  static {
    Log.i("ACME-MEDIA", "BUILDPROP : " + getVersion());

    Log.i("ACME-MEDIA", String.format(Locale.US,
        "PRODUCT=%s, MODEL=%s, ABI=%s, BOARD=%s, BRAND=%s, DEVICE=%s, SDK=%d, RELEASE=%s",
        Build.PRODUCT, Build.MODEL, PlatformUtil.ABI, Build.BOARD, Build.BRAND, Build.DEVICE,
        Build.VERSION.SDK_INT, Build.VERSION.RELEASE));

    Log.i("ACME-MEDIA", "FINGER=" + Build.FINGERPRINT);
  }

  @Override
  protected void finalize() {
    // do nothing.
  }

  public void setMultiAngle() {
    multiAngleEnabled = true;
  }

  /**
   * Sets the {@link SurfaceHolder} to use for displaying the video
   * portion of the media.
   *
   * @param sh the {@code SurfaceHolder} to use for video display.
   *
   * @see #setSurface
   */
  public void setDisplay(SurfaceHolder sh) {
    logCall("setDisplay", sh);
    ensureInitialized();

    surfaceHolder = sh;

    engine.setDisplay(sh);

    updateScreenOn();
  }

  /**
   * Sets the {@link Surface} to be used as the sink for the video portion of
   * the media. This is similar to {@link #setDisplay(SurfaceHolder)}, but
   * does not support {@link #setScreenOnWhilePlaying(boolean)}.
   *
   * @param surface The {@link Surface} to be used for the video portion of
   * the media.
   *
   * @see #setDisplay
   */
  public void setSurface(Surface surface) {
    logCall("setSurface", surface);
    ensureInitialized();

    surfaceHolder = null;

    engine.setVideoSurface(surface);
  }

  /**
   * Selects a track.
   *
   * @param index The index of the track in the array from {@link #getTrackInfo()}.
   * @param representations An array containing the indices of
   *              representations below the selected track. If {@code null}, all representations
   *              will be selected.
   * @param disableAbr If {@code true}, disable adaptive bitrate switching.
   *
   * @see #getTrackInfo()
   * @see #deselectTrack(int)
   */
  public void selectTrack(int index, int[] representations, boolean disableAbr)
      throws IllegalStateException {
    logCall("selectTrack", index, Arrays.toString(representations), disableAbr);

    ensureInitialized();

    TrackInfo[] trackInfo = getAllTrackInfos();

    List<TrackInfo> external = externalTrackManager.getTrackInfos();

    // Valid indices run from 0 to internal count plus external count minus one; internal tracks
    // come first, external text tracks follow.
    if ((index >= trackInfo.length && (index - trackInfo.length) >= external.size())
        || (index < 0)) {
      throw new IllegalArgumentException("Invalid track selection index " + index);
    }

    if (index < trackInfo.length) {
      if (representations == null) {
        // Select all by default.
        int count = trackInfo[index].getRepresentations().length;
        representations = new int[count];
        for (int i = 0; i < count; ++i) {
          representations[i] = i;
        }
      }

      // Choosing an internal text track first turns off the first external text track so two
      // subtitle sources do not render together.
      if (external.size() > 0
          && trackInfo[index].getTrackType() == TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
        externalTrackManager.selectTrack(0, false, true);
      }

      // Under this profile, a VOD video selection whose top bitrate exceeds the previous maximum
      // forces ABR off; maxBitrate then tracks the new selection, so it can also go down.
      if (BuildProfile.CURRENT == Profile.OKSUSU) {
        if (!isLive() && trackInfo[index].trackType == TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
          TrackRepresentation[] representationInfo = trackInfo[index].representations;
          int selectedBitrate = 0;
          for (int i = 0; i < representations.length; i++) {
            selectedBitrate = Math.max(selectedBitrate,
                representationInfo[representations[i]].getBitrate());
          }

          // turn on ABR disable flag when the selected bitrate is bigger than the current maximum
          if (maxBitrate < selectedBitrate) {
            disableAbr = true;
          }
          maxBitrate = selectedBitrate;
        }
      }

      if (multiAngleManager != null && trackInfo[index].getTrackType()
          == TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
        multiAngleManager.onVideoTrackSelected(index);
      }
      engine.selectTrack(trackInfo[index].rendererIndex,
          trackInfo[index].trackIndex, representations, disableAbr);
    } else {
      // Selecting an external text track first deselects every internal text track.
      for (TrackInfo ti : trackInfo) {
        if (ti.getTrackType() == TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
          engine.deselectTrack(ti.rendererIndex, ti.trackIndex);
        }
      }

      // External index is relative to the end of the internal list, e.g. index 5 with 4 internal
      // tracks selects external track 1.
      int trackSel = index - trackInfo.length;
      externalTrackManager.selectTrack(trackSel, true, true);
    }
  }

  private TrackInfo[] getAllTrackInfos() {
    List<TrackInfo> all = new ArrayList<TrackInfo>() {{
      for (int type : trackTypeOrder) {
        TrackResult result = getTrackInfoForType(type);

        addAll(Arrays.asList(result.trackInfos));
      }
    }};
    return all.toArray(new TrackInfo[0]);
  }

  /**
   * Adds an external timed text source (WebVTT or SubRip).
   *
   * @param path The file path.
   * @param mimeType The MIME type of the text file.
   *
   * @throws IllegalArgumentException if the mimeType is not supported.
   * @throws IllegalStateException if the player is in an invalid state.
   */
  public void addTimedTextSource(String path, String mimeType) throws IOException,
          IllegalArgumentException, IllegalStateException {
    addTimedTextSource(path, mimeType, null, null);
  }

  /**
   * Adds an external timed text source (WebVTT or SubRip).
   *
   * @param path The file path.
   * @param mimeType The MIME type of the text file.
   * @param language The track language.
   * @param name The track name.
   *
   * @throws IllegalArgumentException if mimeType is not supported.
   * @throws IllegalStateException if the player is in an invalid state.
   */
  public void addTimedTextSource(String path, String mimeType, String language, String name)
      throws IOException, IllegalArgumentException, IllegalStateException {
    logCall("addTimedTextSource", path, mimeType);
    ensureInitialized();

    engine.ensureTextRenderer();

    addExternalTimedText(Uri.parse(path), mimeType, language, name);
  }

  /**
   * Adds an external timed text source (WebVTT or SubRip).
   *
   * @param context The context.
   * @param uri The file URI.
   * @param mimeType The MIME type of the text file.
   *
   * @throws IllegalArgumentException if the MIME type is not supported.
   * @throws IllegalStateException if the player is in an invalid state.
   */
  public void addTimedTextSource(Context context, Uri uri, String mimeType)
      throws IOException, IllegalArgumentException, IllegalStateException {
    addTimedTextSource(context, uri, mimeType, null, null);
  }

  /**
   * Adds an external timed text source (WebVTT or SubRip).
   *
   * @param context The context.
   * @param uri The file URI.
   * @param mimeType The MIME type of the text file.
   * @param language The track language.
   * @param name The track name.
   *
   * @throws IllegalArgumentException if mimeType is not supported.
   * @throws IllegalStateException if the player is in an invalid state.
   */
  public void addTimedTextSource(Context context, Uri uri, String mimeType, String language,
      String name)
      throws IOException, IllegalArgumentException, IllegalStateException {
    logCall("addTimedTextSource", context, describeUri(uri), mimeType);
    ensureInitialized();

    engine.ensureTextRenderer();

    addExternalTimedText(uri, mimeType, language, name);
  }

  private void addExternalTimedText(Uri uri, String mimeType, String language, String name)
      throws IllegalStateException {
    // Only WebVTT and SubRip MIME types are accepted; others throw before any source is added.
    switch (mimeType) {
      case "text/vtt":
      case "application/x-subrip":
        break;
      default:
        throw new IllegalArgumentException("Invalid MIME type for timed text source: " + mimeType);
    }

    // External tracks follow the internal text tracks, so the internal count from the last
    // preparation sets their offset.
    externalTrackManager.setInternalTrackCount(timedTextTrackCount);
    externalTrackManager.addSource(uri, mimeType, language == null ? "und" : language,
        name);
    externalTrackManager.loadTracks();
  }

  /**
   * Returns whether the current content is live.
   */
  public boolean isLive() throws IllegalStateException {
    return engine.isLive();
  }

  /**
   * Returns live duration.
   *
   * @return The current content's live duration in milliseconds, or -1 if unknown.
   */
  public int getLiveDuration() throws IllegalStateException {
    // Durations above Integer.MAX_VALUE ms overflow when narrowed to int.
    long duration = engine.getLiveDuration();
    if (duration == TIME_UNSET) {
      return -1;
    } else {
      return (int) duration;
    }
  }

  /**
   * Returns live position.
   *
   * @return The current content's live position in milliseconds, or 0 if unknown.
   */
  public int getLivePosition() throws IllegalStateException {
    long position = engine.getLivePosition();
    if (position == TIME_UNSET) {
      return 0;
    } else {
      return (int) position;
    }
  }

  /**
   * Returns the wall clock time of the start of the live window, or -1 if unknown.
   */
  public long getAbsoluteLiveWindowStartPosition() {
    long position = engine.getAbsoluteLiveWindowStartPosition();
    return position == TIME_UNSET ? -1 : position;
  }

  /**
   * Returns the absolute live position, or -1 if unknown.
   */
  public long getAbsoluteLivePosition() {
    long position = engine.getAbsoluteLivePosition();
    return position == TIME_UNSET ? -1 : position;
  }

  public TrackInfo[] getTrackInfo() throws IllegalStateException {
    ensureInitialized();

    TrackInfo[] trackInfo = getAllTrackInfos();
    List<TrackInfo> trackInfos = new ArrayList<>(Arrays.asList(trackInfo));
    List<TrackInfo> external = externalTrackManager.getTrackInfos();
    List<TrackInfo> all = new ArrayList<>();

    all.addAll(trackInfos);
    all.addAll(external);

    return all.toArray(new TrackInfo[0]);
  }

  /**
   * Sets the data source as a content Uri.
   *
   * @param context The context.
   * @param uri The content URI.
   * @param headers the headers associated with the http request for the stream you want to play
   *
   * @throws IllegalStateException if the player is in an invalid state.
   */
  public void setDataSource(Context context, Uri uri, Map<String, String> headers)
      throws IOException, IllegalArgumentException, IllegalStateException {
    logCall("setDataSource", context, describeUri(uri), describeMap(headers));
    ensureInitialized();

    BuildInfo.set("2.14.0", "2024-05-21T16:12", "e6af9065");

    BuildInfo.report();

    AppContext.init(context);

    this.context = context;
    // Multi-angle mode only records the URI; it is handed to the engine after prepareAsync loads
    // the content.
    if (multiAngleEnabled) {
      pendingUri = uri;
      return;
    }
    engine.setDataSource(context, uri.toString(), headers);
  }

  /**
   * Sets the data source as a content Uri.
   *
   * @param context The context.
   * @param uri The content URI.
   *
   * @throws IllegalStateException if the player is in an invalid state.
   */
  public void setDataSource(Context context, Uri uri)
      throws IOException, IllegalArgumentException, IllegalStateException {
    setDataSource(context, uri, null);
  }

  /**
   * Sets the wake mode used while playing.
   *
   * <p>The wake lock is held while playing and released when playback pauses, stops,
   * completes or the player is released.</p>
   *
   * @param context the Context to use
   * @param mode the power/wake mode to set
   *
   * @see android.os.PowerManager
   */

  public void setWakeMode(Context context, int mode) {
    logCall("setAwakeMode", context, mode);

    boolean previous = false;

    // Replacing the lock keeps its held state: an old lock held at the time is released and the
    // new one acquired in its place.
    if (wakeLock != null) {
      if (wakeLock.isHeld()) {
        wakeLock.release();
        previous = true;
      }

      wakeLock = null;
    }

    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

    // ON_AFTER_RELEASE is always added to the caller's mode.
    wakeLock = pm.newWakeLock(mode | PowerManager.ON_AFTER_RELEASE,
        MediaPlayer.class.getName());

    // Not reference counted, so a single release drops the lock however many acquires came before.
    wakeLock.setReferenceCounted(false);

    if (previous) {
      wakeLock.acquire();
    }
  }

  /**
   * Checks whether this {@code MediaPlayer} is currently playing or not.
   *
   * @return {@code true} if playing, {@code false} otherwise.
   */
  public boolean isPlaying() {
    ensureInitialized();
    return engine.isPlaying();
  }

  /**
   * Starts or resumes playback.
   *
   * @throws IllegalStateException if it is called in an invalid state
   */
  public void start() throws IllegalStateException {
    logCall("start");
    ensureInitialized();
    updateWakeLock(true);
    engine.start();
  }

  /**
   * Stops playback.
   *
   * @throws IllegalStateException if the internal player engine has not been
   * initialized.
   */
  public void stop() throws IllegalStateException {
    logCall("stop");
    ensureInitialized();
    updateWakeLock(false);
    engine.stop();
  }


  /**
   * Pauses the current playback.
   *
   * @throws IllegalStateException if it is called in an invalid state.
   */
  public void pause() throws IllegalStateException {
    logCall("pause");
    ensureInitialized();
    updateWakeLock(false);

    engine.pause();
  }

  public void setVolume(float volume) {
    logCall("setVolume", volume);

    if (engine != null) {
      engine.setVolume(volume);
    }
  }

  /**
   * Sets the volume of both channels of the player.
   *
   * @param leftVolume the volume on the left channel.
   * @param rightVolume the volume on the right channel.
   */
  public void setVolume(float leftVolume, float rightVolume) {
    logCall("setVolume", leftVolume, rightVolume);

    if (engine != null) {
      engine.setStereoVolume(leftVolume, rightVolume);
    }
  }

  /**
   * Seeks to the specified time.
   *
   * @param msec the offset in milliseconds from the start to seek to
   * @throws IllegalStateException if the internal engine has not been
   * initialized
   */
  public void seekTo(int msec) throws IllegalStateException {
    logCall("seekTo", msec);
    ensureInitialized();

    long position = msec;
    // Clamps to [0, duration] only when duration is known; otherwise the raw value, negative
    // included, passes through.
    if (engine.getDuration() != TIME_UNSET) {
      position = Math.min(Math.max(0, msec), getDuration());
    }

    engine.seekTo(position, false);

    externalTrackManager.onSeek();
  }

  /**
   * Gets the current playback time.
   *
   * @return the current position in milliseconds
   */
  public int getCurrentPosition() {
    if (engine != null) {
      return (int)engine.getCurrentPosition();
    }
    return 0;
  }

  /**
   * Returns the current position as an absolute date, or {@code null} if unknown.
   */
  public Date getCurrentDate() {
    long currentDateAsMilliseconds = engine.getAbsoluteCurrentPosition();
    if (currentDateAsMilliseconds == TIME_UNSET) {
      return null;
    }

    return new Date(currentDateAsMilliseconds);
  }

  /**
   * Gets the buffered position.
   *
   * @return the buffered position in milliseconds
   */
  public long getBufferedPosition() {
    if (engine != null) {
      return engine.getBufferedPosition();
    }
    return 0;
  }

  /**
   * Gets the duration of the content in milliseconds.
   *
   * @return the duration in milliseconds, or -1 if the duration is not known.
   */
  public int getDuration() {
    if (engine != null) {
      long duration = engine.getDuration();
      if (duration != TIME_UNSET) {
        return (int)duration;
      }
    }
    return -1;
  }

  public void setDownloader(Downloader downloader) {
    engine.setDownloader(downloader);
  }

  public void setOnLicenseAcquiredListener(OnLicenseAcquiredListener listener) {
    licenseAcquiredListener = listener;
  }

  public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    videoSizeChangedListener = listener;
  }

  public void setOnPreparedListener(OnPreparedListener listener) {
    preparedListener = listener;
  }

  public void setOnCompletionListener(OnCompletionListener listener) {
    completionListener = listener;
  }

  public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    bufferingUpdateListener = listener;
  }

  public void setOnTimedTextListener(OnTimedTextListener listener) {
    timedTextListener = listener;
  }

  public void setOnTimedTextCuesListener(OnTimedTextCuesListener listener) {
    timedTextCuesListener = listener;
  }

  public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    seekCompleteListener = listener;
  }

  /**
   * Set the listener function to retrieve timestamped id3 data.
   *
   * @param listener the callback that is invoked when timestamped id3 metadata is available.
   */
  public void setOnTimedMetaDataAvailableListener(OnTimedMetaDataAvailableListener listener) {
    timedMetaDataListener = listener;
  }

  /**
   * Prepares the player for playback, asynchronously.
   *
   * @throws IllegalStateException if it is called in an invalid state
   */
  public void prepareAsync() throws IllegalStateException {
    prepareAsync(-1);
  }

  /**
   * Prepares the player for playback, asynchronously.
   *
   * @param seekTime seek time when the initial start.
   *
   * @throws IllegalStateException if it is called in an invalid state
   */
  public void prepareAsync(int seekTime) throws IllegalStateException {
    prepareAsync(seekTime, buildPlayerConfiguration());
  }

  /**
   * Prepares the player for playback, asynchronously.
   *
   * @param playerConfiguration player configurations.
   *
   * @throws IllegalStateException if it is called in an invalid state
   */
  public void prepareAsync(PlayerConfiguration playerConfiguration)
      throws IllegalStateException {
    prepareAsync(-1, playerConfiguration);
  }

  private PlayerConfiguration buildPlayerConfiguration() {
    final Configuration appConfig = Configuration.getInstance();
    PlayerConfiguration playerConfig = new PlayerConfiguration();

    playerConfig.setInt("KEY_SEGMENT_START_INDEX",
            appConfig.getInt("player.segment.start.index", 3));

    if (BuildProfile.CURRENT == Profile.OKSUSU) {
      if (appConfig.getBool("CUSTOM_CONFIGURATION1", false)) {
        playerConfig.setBoolean("CUSTOM_PLAYER_CONFIGURATION1", true);
      }

      playerConfig.setString("CUSTOM_PLAYER_CONFIGURATION3", appConfig.get("CUSTOM_CONFIGURATION2"));
      playerConfig.setInt("CUSTOM_PLAYER_CONFIGURATION2",
          appConfig.getInt("CUSTOM_CONFIGURATION3", 9));
    }
    return playerConfig;
  }

  /**
   * Prepares the player for playback, asynchronously.
   *
   * @see #prepareAsync
   *
   * @param seekTime seek time when the initial start.
   * @param playerConfiguration player configurations.
   *
   * @throws IllegalStateException if it is called in an invalid state
   */
  public void prepareAsync(int seekTime, PlayerConfiguration playerConfiguration)
      throws IllegalStateException {
    logCall("prepareAsync", seekTime, playerConfiguration.map());

    ensureInitialized();

    Preconditions.checkNotNull(playerConfiguration);

    if (context == null) {
      throw new IllegalStateException("Context must be set before.");
    }

    // Under this profile an adaptive controller is built from the player options and put into the
    // filter chain as both load and bitrate filter.
    if (BuildProfile.CURRENT == Profile.TVING) {
      final PlayerOptions playerOptions = playerConfiguration.getPlayerOptions();
      // A value of -1 means unset and is passed through as -1.
      final int bufferMilliseconds = playerOptions.bufferDurationMs != -1
              ? playerOptions.bufferDurationMs : -1;

      final int minBufferMs = playerOptions.minBufferDurationMs != -1
              ? playerOptions.minBufferDurationMs : -1;

      final AdaptiveController optimizer = new AdaptiveController(
          new AdaptiveController.Config(true),
          new ThroughputConfig(20000L, 1.0,
              -0.25, 0.5, false),
          true, playerOptions.abrBoostEnabled, bufferMilliseconds, minBufferMs,
          playerOptions.abrMinBitrate, playerOptions.abrMaxBitrate, 25000L,
          playerOptions.abrInitialBitrate, !playerOptions.abrDisabled, 3);

      filterChain.setAdaptiveController(optimizer);
      filterChain.addLoadFilter((com.lantalia.media.filter.LoadFilter) optimizer);
      filterChain.addBitrateFilter((com.lantalia.media.filter.BitrateFilter) optimizer);
    }

    final PlayerOptions playerOptions = playerConfiguration.getPlayerOptions();

    engine.configure(playerOptions, playerConfiguration);
    filterChain.setPlayerOptions(playerOptions);
    engine.setFilterChain(filterChain);
    engine.setAudioFilters(audioFilters);

    final DrmSupport.Provider drmCallback;
    if (playerOptions.alternateDrm) {
      drmCallback = new AlternateDrmSupport.Provider();
    } else {
      drmCallback = DrmSupport.Provider.DEFAULT;
    }
    engine.setDrmSupportProvider(drmCallback);

    externalTrackManager.prepare(context, PlatformUtil.getLooper(),
            engine.getBandwidthMeter(),
            DataSourceFactories.create(context), drmCallback);

    // Cancels any earlier outstanding load so a stale callback cannot start old content.
    if (pendingLicenseRequest != null) {
      pendingLicenseRequest.cancel();
      pendingLicenseRequest = null;
    }

    // In multi-angle mode preparation defers to the content loader; engine.prepare runs later
    // through handlePrepareResult and startWithContent, and prepared is not reset on this path.
    if (multiAngleEnabled && pendingUri != null) {
      MediaPlayer player = this;
      pendingLicenseRequest = new MultiAngleContentLoader(context, drmCallback,
          (content, error) -> player.handlePrepareResult(seekTime, playerOptions, content, error));
      pendingLicenseRequest.load(pendingUri, playerOptions);
      return;
    }
    prepared = false;
    engine.prepare(seekTime);
  }

  /**
   * Selects a track with all of its representations.
   *
   * @throws IllegalStateException if it is called in an invalid state.
   */
  public void selectTrack(int index) throws IllegalStateException {
    selectTrack(index, null, false);
  }

  /**
   * Selects a track with the given representations.
   *
   * @throws IllegalStateException if it is called in an invalid state.
   */
  public void selectTrack(int index, int[] representations) throws IllegalStateException {
    selectTrack(index, representations, false);
  }

  /**
   * Stops playing and resets the internal MediaPlayer state.
   */
  public void reset() {
    logCall("reset");

    if (engine != null) {
      engine.reset();
    }

    updateWakeLock(false);
    externalTrackManager.reset();

    maxBitrate = 0;
    contentId = null;
    // Counts and maxBitrate return to zero; MEDIA_PREPARED fills them again.
    metadataTrackCount = timedTextTrackCount = audioTrackCount = videoTrackCount = 0;

    bufferingStartTime = TIME_UNSET;
    accumulatedBufferingTime = 0;

    prepared = false;
    // Filters and audio filters set before reset are dropped, so they must be set again before the
    // next prepareAsync.
    filterChain = new FilterChain();
    audioFilters = new AudioFilter[0];

    multiAngleEnabled = false;
    multiAngleStarted = false;

    if (pendingLicenseRequest != null) {
      pendingLicenseRequest.cancel();
      pendingLicenseRequest = null;
    }

    if (multiAngleManager != null) {
      multiAngleManager = null;
    }

    // Drops queued events so callbacks from the previous content are not delivered after reset.
    eventHandler.removeCallbacksAndMessages(null);
  }

  public ViewInfo[] getThumbnailViews() {
    if (multiAngleManager != null) {
      return multiAngleManager.getThumbnailViews();
    } else {
      throw new IllegalStateException("The current content does not support multiangle");
    }
  }

  public View getPrimaryView() {
    if (multiAngleManager != null) {
      return multiAngleManager.getPrimaryView();
    } else {
      throw new IllegalStateException("The current content does not support multiangle");
    }
  }

  /**
   * @deprecated
   *
   * @throws IllegalStateException if the current content does not support multiple angles.
   * @return an array of views
   */
  @Deprecated
  public View[] getViews() {
    if (multiAngleManager != null) {
      return multiAngleManager.getViews();
    } else {
      throw new IllegalStateException("The current content does not support multiangle");
    }
  }

  /**
   * Sets the {@link AudioFilter}s to be used for subsequent preparations.
   *
   * @param audioFilters The ordered {@link AudioFilter}s.
   */
  public void setAudioFilters(AudioFilter[] audioFilters) {
    logCall("setAudioFilters", audioFilters);
    this.audioFilters = audioFilters;
  }

  /**
   * Returns the audio session ID.
   *
   * @return the audio session ID.
   */
  public int getAudioSessionId() {
    return engine != null ? engine.getAudioSessionId() : 0;
  }

  /**
   * Sets the audio session ID.
   *
   * @param sessionId the audio session ID.
   * @throws IllegalStateException if it is called in an invalid state
   */
  public void setAudioSessionId(int sessionId) {
    logCall("setAudioSessionId", sessionId);
    ensureInitialized();

    engine.setAudioSessionId(sessionId);
  }

  /**
   * Sets the audio filter configuration.
   */
  public void setAudioFilterConfiguration(AudioFilter audioFilter, Object config) {
    logCall("setAudioFilterConfiguration", audioFilter, config);
    engine.setAudioFilterConfiguration(audioFilter, config);
  }

  /**
   * Adjusts the audio delay.
   *
   * @param delayMs the delay, from 0 to 2000.
   * @throws IllegalArgumentException if the delay is out of range.
   */
  public void adjustAudioDelay(int delayMs) throws IllegalArgumentException {
    logCall("adjustAudioDelay", delayMs);
    ensureInitialized();

    // The range 0 to 2000 ms includes both ends.
    if (delayMs < 0 || delayMs > 2000) {
      throw new IllegalArgumentException("The audio delay is too large or less than 0: " + delayMs);
    }
    engine.setAudioDelay(delayMs);
  }

  /**
   * @deprecated
   */
  @Deprecated
  public void setPluginConfiguration(String key, String value) {
    logCall("setPluginConfiguration", key, value);
    engine.setPluginConfiguration(key, value);
  }

  /**
   * Sets the QoE server URLs.
   */
  public void setQoeServerUrl(Uri locationUrl, Uri trackerUrl, String appInfo) {
    logCall("setQoeServerUrl", describeUri(locationUrl), describeUri(trackerUrl), appInfo);
    engine.setQoeServerUrl(locationUrl, trackerUrl, appInfo);
  }

  /**
   * Enables looping playback.
   *
   * @param looping whether to loop back to the beginning.
   */
  public void setLooping(boolean looping) {
    logCall("setLooping", looping);
    if (engine != null) {
      engine.setLooping(looping);
    }
  }

  /**
   * Checks whether looping playback is enabled.
   *
   * @return {@code true} if looping is enabled, {@code false} otherwise.
   *
   * @see #setLooping(boolean)
   */
  public boolean isLooping() {
    return engine != null && engine.isLooping();
  }

  /**
   * Sets whether absolute time is always used for live content.
   */
  public void setForceUseAbsoluteTimeForLive(boolean force) {
    logCall("setForceUseAbsoluteTimeForLive", force);
    ensureInitialized();
    engine.setForceUseAbsoluteTimeForLive(force);
  }

  /**
   * Releases all the resources that are in use by the player.
   */
  public void release() {
    logCall("release");

    externalTrackManager.reset();
    externalTrackManager.release();

    if (engine != null) {
      engine.release();
    }
    if (pendingLicenseRequest != null) {
      pendingLicenseRequest.cancel();
      pendingLicenseRequest = null;
    }

    updateWakeLock(false);
    updateScreenOn();

    maxBitrate = 0;
  }

  /**
   * Interface definition of a callback to be invoked when an error has happened.
   */
  public interface OnErrorListener {
    /**
     * Called to indicate an error.
     *
     * @param mp    the {@code MediaPlayer} the error pertains to
     * @param what  the type of error that has occurred
     * @param extra an extra code, specific to the error.
     * @return True if the method handled the error, false if it didn't.
     * Returning false, or not having an OnErrorListener at all, will
     * cause the OnCompletionListener to be called.
     */
    boolean onError(MediaPlayer mp, int what, int extra);
  }

  /**
   * Sets the listener which will be called when an error occurs on preparation or playback.
   *
   * @param errorListener the callback that will be run.
   */
  public void setOnErrorListener(OnErrorListener errorListener) {
    this.errorListener = errorListener;
  }

  /**
   * Interface definition of a callback to be invoked indicating
   * buffering status of a media resource being streamed over the network.
   */
  public interface OnBufferingUpdateListener {
    /**
     * Called to update status in buffering a media stream.
     *
     * @param mp      the MediaPlayer the update pertains to
     * @param percent the buffering percentage
     */
    void onBufferingUpdate(MediaPlayer mp, int percent);
  }

  /**
   * Interface definition of a callback to be invoked indicating that
   * the video size has changed.
   */
  public interface OnVideoSizeChangedListener {
    /**
     * Called to indicate that the video size has changed.
     *
     * @param mp     the MediaPlayer the update pertains to
     * @param width  the width of the video
     * @param height the height of the video
     */
    void onVideoSizeChanged(MediaPlayer mp, int width, int height);
  }

  /**
   * Interface definition of a callback to be invoked to communicate some
   * info and/or warning about the media or its playback.
   */
  public interface OnInfoListener {
    /**
     * Called to indicate an info or a warning.
     *
     * @param mp    the {@code MediaPlayer} the info pertains to.
     * @param what  the type of info or warning message that has occurred.
     * @param extra an extra code, specific to the info.
     * @param obj   an extra object, specific to the info.
     *
     * @return True if the method handled the info, false if it didn't.
     */
    boolean onInfo(MediaPlayer mp, int what, int extra, Object obj);
  }

  /**
   * Sets the listener which will be called when an info occurs.
   *
   * @param infoListener the callback that will be run.
   */
  public void setOnInfoListener(OnInfoListener infoListener) {
    this.infoListener = infoListener;
  }

  /**
   * Interface definition of a callback to be invoked when a QoE alert occurs.
   */
  public interface OnQoEAlertListener {
    /**
     * Called to indicate a QoE event.
     *
     * @param mp    the {@code MediaPlayer} the info pertains to.
     * @param qoeString  the qoe string
     */
    public void onQoEAlert(MediaPlayer mp, String qoeString);
  }

  /**
   * Sets the listener which will be called when a QoE event occurs.
   *
   * @param qoeAlertListener the callback that will be run.
   */
  public void setOnQoEAlertListener(OnQoEAlertListener qoeAlertListener) {
    this.qoeAlertListener = qoeAlertListener;
  }

  /**
   * Interface definition of a callback to be invoked when a seek operation has been completed.
   */
  public interface OnSeekCompleteListener {
    /**
     * Called to indicate the completion of a seek operation.
     *
     * @param mp the MediaPlayer that issued the seek operation
     */
    void onSeekComplete(MediaPlayer mp);
  }

  /**
   * Interface definition of a callback to be invoked when a license acquisition is completed.
   * See {@link #acquireLicense} for details.
   */
  public interface OnLicenseAcquiredListener {

    final class HttpResponse
    {
      public final int statusCode;
      public final Map<String, List<String>> headers;
      public final byte[] body;

      public HttpResponse(int statusCode, Map<String, List<String>> headers,
              byte[] body) {
        this.statusCode = statusCode;
        // Headers and body are copied so later changes by the caller do not show through; null
        // headers or body throw.
        this.headers = new HashMap<>(headers);
        this.body = body.clone();
      }
    }

    /**
     * Called to indicate the completion of a license acquisition.
     *
     * @param code the result code
     * @param httpResponse the HTTP response message.
     */
    void onLicenseAcquired(int code, HttpResponse httpResponse);
  }

  /**
   * Interface definition of a callback to be invoked when the
   * end of the content has been reached during playback.
   */
  public interface OnCompletionListener {
    /**
     * Called to indicate the completion of playing the content.
     *
     * @param mp the MediaPlayer that reached the end of the content
     */
    void onCompletion(MediaPlayer mp);
  }

  /**
   * Interface definition of a callback to be invoked when
   * the media source is ready for playback.
   */
  public interface OnPreparedListener {
    /**
     * Called when the media file is ready for playback.
     *
     * @param mp the MediaPlayer that is ready for playback
     */
    void onPrepared(MediaPlayer mp);
  }

  /**
   * Interface definition of a callback to be invoked when a {@link TimedText} is available.
   */
  public interface OnTimedTextListener {
    /**
     * Called to indicate a timed text has been parsed.
     *
     * @param mp the {@code MediaPlayer} to call back
     * @param text the timed text
     */
    void onTimedText(MediaPlayer mp, TimedText text);
  }

  /** ID3 metadata listener. It is called upon when there is an ID3 metadata update. */
  public interface OnTimedMetaDataAvailableListener {
    /**
     * Invoked when timestamped id3 data is available.
     *
     * @param mp the current MediaPlayer.
     * @param data the ID3 metadata that is available.
     */
    void onTimedMetaDataAvailable(MediaPlayer mp, TimedMetaData data);
  }

  public static class TrackInfo implements Parcelable {

    /**
     * Gets the language code of the track.
     *
     * @return a language code, or "und" when the language is unknown.
     */
    public String getLanguage() {
      return language;
    }

    /**
     * Gets the MIME type of the track. For example, "video/avc".
     *
     * @return a {@code String} containing the MIME type.
     */
    public String getMimeType() {
      return mime;
    }

    public String getName() {
      if (externalMediaName != null) {
        return externalMediaName;
      }

      if (format.label != null) {
        return format.label;
      }

      // For DASH manifests, audio and text tracks with no external name or label fall back to the
      // id of the first representation's format; other tracks return null here.
      if ("application/dash+xml".equals(mediaMimeType) && (trackType == MEDIA_TRACK_TYPE_AUDIO
          || trackType == MEDIA_TRACK_TYPE_TIMEDTEXT)) {
        return representations[0].format.id;
      }

      return null;
    }

    public TrackRepresentation[] getRepresentations() {
      return representations;
    }

    /**
     * Gets the roles of this track.
     *
     * @return role descriptions.
     */
    public String[] getRoles() {
      // Each set bit adds one role name; flags not listed here, such as 1024, are left out.
      final int roleFlags = format.roleFlags;
      if (roleFlags == 0) {
        return EMPTY_ROLES;
      }

      final List<String> roles = new ArrayList<>();

      maybeAddMatchingFlagName(roles, roleFlags, 1, "main");
      maybeAddMatchingFlagName(roles, roleFlags, 2, "alternate");
      maybeAddMatchingFlagName(roles, roleFlags, 4, "supplementary");
      maybeAddMatchingFlagName(roles, roleFlags, 8, "commentary");
      maybeAddMatchingFlagName(roles, roleFlags, 16, "dub");
      maybeAddMatchingFlagName(roles, roleFlags, 32, "emergency");
      maybeAddMatchingFlagName(roles, roleFlags, 64, "caption");
      maybeAddMatchingFlagName(roles, roleFlags, 128, "subtitle");
      maybeAddMatchingFlagName(roles, roleFlags, 256, "sign");
      maybeAddMatchingFlagName(roles, roleFlags, 512, "description");
      maybeAddMatchingFlagName(roles, roleFlags, 2048,
          "enhanced-audio-intelligibility");
      return roles.toArray(new String[0]);
    }

    /**
     * Gets the type of the track (eg. MEDIA_TRACK_TYPE_AUDIO, MEDIA_TRACK_TYPE_VIDEO).
     */
    public int getTrackType() {
      return trackType;
    }

    /**
     * Gets a String representation of this {@code TrackInfo} object.
     */
    public String toString() {
      String type = "unknown";

      switch (trackType) {
        case MEDIA_TRACK_TYPE_VIDEO:
          type = "video";
          break;
        case MEDIA_TRACK_TYPE_AUDIO:
          type = "audio";
          break;
        case MEDIA_TRACK_TYPE_TIMEDTEXT:
          type = "timedtext";
          break;
        case MEDIA_TRACK_TYPE_METADATA:
          type = "metadata";
          break;
        case MEDIA_TRACK_TYPE_UNKNOWN:
          type = "unknown";
          break;
        default:
          type = "unknown(" + trackType + ")";
          break;
      }

      return "TrackInfo(type=" + type + ", mime=" + mime + ", lang=" + language + ")";
    }

    /** The {@code MEDIA_TRACK_TYPE_x} constants.*/
    public static final int MEDIA_TRACK_TYPE_UNKNOWN = 0;
    public static final int MEDIA_TRACK_TYPE_VIDEO = 1;
    public static final int MEDIA_TRACK_TYPE_AUDIO = 2;
    public static final int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;
    public static final int MEDIA_TRACK_TYPE_METADATA = 5;

    /**
     * The read order must match writeToParcel field by field.
     */
    protected TrackInfo(Parcel in) {
      rendererIndex = in.readInt();
      trackIndex = in.readInt();
      trackType = in.readInt();
      format = Preconditions.checkNotNull(in.readParcelable(TrackFormat.class.getClassLoader()));
      mime = Preconditions.checkNotNull(in.readString());
      language = Preconditions.checkNotNull(in.readString());
      representations = Preconditions.checkNotNull(in.createTypedArray(
              TrackRepresentation.CREATOR));
      mediaMimeType = in.readString();
      externalMediaName = in.readString();
    }

    static TrackInfo createInternalTrackInfo(int rendererIndex, int trackIndex, int trackType,
        TrackFormat format, String mime, String language, TrackFormat[] representationFormats,
        RectF projectionRect, String manifestMimeType) {
      return new TrackInfo(rendererIndex, trackIndex, trackType,
          format, mime, language, representationFormats, projectionRect,
          manifestMimeType, null);
    }

    static TrackInfo createExternalTextTrackInfo(int externalIndex, String mime, String lang,
        String sourceName) {
      // External tracks get the id "ext:<lang>:<index>" and the default selection flag, with
      // renderer index -1.
      TrackFormat format = new TrackFormat.Builder().setId("ext:" + lang + ':' + externalIndex)
          .setLanguage(lang).setSampleMimeType(mime).setSelectionFlags(1).build();

      TrackFormat[] formats = new TrackFormat[] { format };

      return new TrackInfo(-1 /* rendererIndex */, externalIndex, MEDIA_TRACK_TYPE_TIMEDTEXT, format,
              mime, lang, formats, null /* projectionRect */, null /* manifestMimeType */,
              sourceName);
    }

    private TrackInfo(int rendererIndex, int trackIndex, int trackType, TrackFormat format,
        String mime, String language, TrackFormat[] representationFormats, RectF projectionRect,
        String manifestMimeType, String externalMediaName) {
      this.rendererIndex = rendererIndex;
      this.trackIndex = trackIndex;
      this.trackType = trackType;
      this.format = format;
      this.mime = mime;
      this.language = language;
      this.representations = new TrackRepresentation[representationFormats.length];
      for (int i = 0; i < representationFormats.length; i++) {
        representations[i] = new TrackRepresentation(trackType, representationFormats[i],
                projectionRect);
      }
      this.mediaMimeType = manifestMimeType;
      this.externalMediaName = externalMediaName;
    }

    private static void maybeAddMatchingFlagName(List<String> roles, int roleFlags,
        int requestedMatch, String newlyMatchedRole) {
      if ((roleFlags & requestedMatch) == requestedMatch) {
        roles.add(newlyMatchedRole);
      }
    }

    private static final String[] EMPTY_ROLES = new String[0];
    private final String mime;
    private final int trackType;
    private final TrackFormat format;
    private final String language;
    private final TrackRepresentation[] representations;
    private final String mediaMimeType;
    private final String externalMediaName;
    private final int rendererIndex;
    private final int trackIndex;

    public static final Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
      @Override
      public TrackInfo createFromParcel(Parcel in) {
        return new TrackInfo(in);
      }

      @Override
      public TrackInfo[] newArray(int size) {
        return new TrackInfo[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(rendererIndex);
      dest.writeInt(trackIndex);
      dest.writeInt(trackType);
      dest.writeParcelable(format, 0);
      dest.writeString(mime);
      dest.writeString(language);
      dest.writeTypedArray(representations, flags);
      dest.writeString(mediaMimeType);
      dest.writeString(externalMediaName);
    }
  }


  public static class TrackRepresentation implements Parcelable {
    /**
     * Returns the channel count, or 0 if unknown.
     */
    public int getAudioChannelCount() {
      final int channels = format.channelCount ;
      return channels == -1 ? 0 : channels;
    }

    /**
     * Returns the bitrate, or 0 if unknown.
     */
    public int getBitrate() {
      final int bitrate = format.bitrate;
      return bitrate == -1 ? 0 : bitrate;
    }

    /**
     * Returns a string describing the codecs used in media represented with this format
     * (e.g., "mp4a.40.2")
     */
    public String getCodecs() {
      return format.codecs;
    }

    /**
     * Gets the format of the representation.
     */
    public TrackFormat getFormat() {
      return format;
    }

    /**
     * Returns the frame rate.
     *
     * @return The frame rate in frames per second, or 0 if unknown.
     */
    public float getFrameRate() {
      final float frameRate = format.frameRate;
      return frameRate == -1.0F ? 0 : frameRate;
    }

    /**
     * Returns the MIME type (for example, {@code video/avc}).
     */
    public String getMimeType() {
      return format.sampleMimeType;
    }

    /**
     * Returns the video height in pixels.
     *
     * @return The video height in pixels, or 0 if unknown.
     */
    public int getVideoHeight() {
      final int height = format.height;
      // Height is scaled by the position rectangle, e.g. 1080 times 0.5 gives 540; -1 means
      // unknown and gives 0.
      return height != -1 ? Math.round(height * videoPosition.height()) : 0 ;
    }

    /**
     * Returns the video width in pixels.
     *
     * @return The video width in pixels, or 0 if unknown.
     */
    public int getVideoWidth() {
      final int width = format.width;
      return width != -1 ? Math.round(width * videoPosition.width()) : 0 ;
    }

    private final int trackType;
    private final TrackFormat format;
    private final RectF videoPosition;

    public static final Creator<TrackRepresentation> CREATOR =
            new Creator<TrackRepresentation>() {
      @Override
      public TrackRepresentation createFromParcel(Parcel in) {
        return new TrackRepresentation(in);
      }

      @Override
      public TrackRepresentation[] newArray(int size) {
        return new TrackRepresentation[size];
      }
    };

    TrackRepresentation(int trackType, TrackFormat format, RectF videoPosition) {
      this.trackType = trackType;
      this.format = format;
      // Without a rectangle the whole frame, 0..1 on both axes, is used so sizes stay unscaled.
      this.videoPosition = videoPosition == null? new RectF(0, 0, 1, 1) : videoPosition;
    }

    protected TrackRepresentation(Parcel in) {
      trackType = in.readInt();
      format = Preconditions.checkNotNull(in.readParcelable(TrackFormat.class.getClassLoader()));
      videoPosition = Preconditions.checkNotNull(in.readParcelable(RectF.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(trackType);
      format.writeToParcel(dest, 0);
      videoPosition.writeToParcel(dest, 0);
    }
  }

  /**
   * Sets the video scaling mode.
   *
   * @param nextScalingMode the new video scaling mode.
   * {@link MediaPlayer#VIDEO_SCALING_MODE_SCALE_TO_FIT}
   * {@link MediaPlayer#VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING}
   */
  public void setVideoScalingMode(int nextScalingMode) {
    logCall("setVideoScalingMode", nextScalingMode);

    ensureInitialized();

    // Other values are ignored without error.
    if (nextScalingMode == VIDEO_SCALING_MODE_SCALE_TO_FIT) {
      engine.setVideoScalingMode(1);
    } else if (nextScalingMode == VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING) {
      engine.setVideoScalingMode(2);
    }
  }

  /**
   * Specifies whether the screen should stay on during playback.
   *
   * @param screenOn whether to keep the screen on.
   */

  public void setScreenOnWhilePlaying(boolean screenOn) {
    logCall("setScreenOnWhilePlaying", screenOn);

    if (this.screenOnWhilePlaying != screenOn) {
      this.screenOnWhilePlaying = screenOn;
      updateScreenOn();
    }
  }

  /**
   * Enables tunneled video playback.
   */
  public void enableTunneledVideoPlayback() throws IllegalStateException {
    logCall("enableTunneledVideoPlayback");
    engine.setTunneledVideoPlaybackEnabled(true);
  }

  /**
   * Returns the width of the video.
   *
   * @return the width of the video, or 0 if there is no video.
   */
  public int getVideoWidth() {
    return engine != null ? engine.getVideoWidth() : 0;
  }

  /**
   * Returns the height of the video.
   *
   * @return the height of the video, or 0 if there is no video.
   */
  public int getVideoHeight() {
    return engine != null ? engine.getVideoHeight() : 0;
  }

  /**
   * Sets the playback speed.
   *
   * @throws IllegalStateException if it is called in an invalid state
   */
  public void setSpeed(int speed) throws IllegalStateException {
    logCall("setSpeed", speed);
    ensureInitialized();
    engine.setSpeed(speed);
  }

  /**
   * Returns the playback speed.
   *
   * @throws IllegalStateException if it is called in an invalid state
   */
  public int getSpeed() throws IllegalStateException {
    ensureInitialized();
    return engine.getSpeed();
  }

  /**
   * Deselects a track by its index in the array from {@link #getTrackInfo()}.
   *
   * @param index track index number.
   */
  public void deselectTrack(int index) throws IllegalStateException {
    logCall("deselectTrack", index);
    ensureInitialized();

    TrackInfo[] trackInfo = getAllTrackInfos();
    List<TrackInfo> external = externalTrackManager.getTrackInfos();

    if ((index >= trackInfo.length && (index - trackInfo.length) >= external.size())
        || index < 0) {
      throw new IllegalArgumentException("Invalid select index : " + index);
    }

    if (index < trackInfo.length) {
      engine.deselectTrack(trackInfo[index].rendererIndex,
          trackInfo[index].trackIndex);
    } else {
      int externalIndex = index - trackInfo.length;
      externalTrackManager.selectTrack(externalIndex, false, true);
    }
  }

  /**
   * Returns the current playback position state.
   */
  public Position experimental_getPosition() {
    return new Position(engine.getPositionState());
  }

  public static final class ViewInfo {
    private final String name;
    private final View view;

    public ViewInfo(String name, View view) {
      this.name = name;
      this.view = view;
    }

   /*
    * Returns the name of this view.
    */
    public String getName() {
      return name;
    }

    /*
     * Returns this view.
     */
    public View getView() {
      return view;
    }
  }

  public static final class Position {
    private final boolean dynamicWindow;
    private final long windowStartTime;

    private Position(PlayerEngine.PositionState state) {
      boolean live = state.live;
      boolean dynamic = dynamicWindow = state.dynamic;
      long durationMs = state.durationMs;
      windowStartTime = state.windowStartTimeMs;
      long windowOffsetMs = state.windowOffsetMs;
      if (dynamic && windowOffsetMs != TIME_UNSET) {
        Math.min(state.positionMs + windowOffsetMs - windowStartTime, durationMs + windowOffsetMs);
        long mediaTimeMs = state.mediaTime.timeMs;
      }
    }
  }

  private static final class TrackResult {

    public TrackResult(TrackInfo[] trackInfos, int selectedIndex) {
      this.trackInfos = trackInfos;
      this.selectedIndex = selectedIndex;
    }

    private final TrackInfo[] trackInfos;
    private final int selectedIndex;

  }

  @Deprecated
  public static class MediaRepresentation {
    public int getIndex() {
      return mIndex;
    }

    public int getBandwidth() {
      return mBandwidth;
    }

    public int getWidth() {
      return mWidth;
    }

    public int getHeight() {
      return mHeight;
    }

    private final int mIndex;
    private final int mBandwidth;
    private final int mWidth;
    private final int mHeight;

    private MediaRepresentation(int index, int bandwidth, int width, int height) {
      this.mIndex = index;
      this.mBandwidth = bandwidth;
      this.mWidth = width;
      this.mHeight = height;
    }
  }

  /**
   * Gets the representations of the selected video track.
   *
   * <p>To select which to play, use {@link MediaPlayer#setEnabledVideoRepresentations(int [])}.
   *
   * @throws IllegalStateException if it is called in an invalid state.
   * @return track representations
   */
  @Deprecated
  public MediaRepresentation [] getVideoRepresentations()
          throws IllegalStateException, IllegalArgumentException {
    ensureInitialized();

    final TrackFormat[] repr = engine.getVideoFormats();
    final MediaRepresentation [] mediarepr = new MediaRepresentation[repr.length];
    for (int i = 0; i < repr.length; ++i) {
      mediarepr[i] = new MediaRepresentation(i,
                                             repr[i].bitrate,
                                             repr[i].width,
                                             repr[i].height);
    }

    return mediarepr;
  }

  /**
   * Enables the given video representations.
   *
   * @param indices array of representation indices
   *
   * @throws IllegalStateException if it is called in an invalid state.
   */
  @Deprecated
  public void setEnabledVideoRepresentations(int [] indices)
      throws IllegalStateException, IllegalArgumentException {
    logCall("setEnabledVideoRepresentations", Arrays.toString(indices));
    ensureInitialized();
    engine.setEnabledVideoRepresentations(indices, false);
  }

  /**
   * Keeps the wake lock, the playing flag and the screen-on state in step; called on start, pause,
   * stop, completion, error, reset and release.
   */
  private void updateWakeLock(boolean playing) {
    if (wakeLock != null) {
      if (playing && !wakeLock.isHeld()) {
        wakeLock.acquire();
      } else if (!playing && wakeLock.isHeld()) {
        wakeLock.release();
      }
    }
    this.playing = playing;
    updateScreenOn();
  }

  /**
   * Sets a filter to intercept media fragments.
   */
  public void setFragmentFilter(FragmentFilter fragment) {
    logCall("setFragmentFilter", fragment);
    filterChain.setFragmentFilter(fragment);
  }

  /**
   * Sets a filter to intercept manifests from the server.
   */
  public void setManifestFilter(ManifestFilter filter) {
    logCall("setManifestFilter", filter);
    filterChain.setManifestFilter(filter);
  }

  /**
   * Sets a filter for key errors.
   */
  public void setKeyErrorFilter(KeyErrorFilter filter) {
    logCall("setKeyErrorFilter", filter);
    filterChain.setKeyErrorFilter(filter);
  }

  /**
   * Sets a filter for key requests.
   */
  public void setKeyRequestFilter(KeyRequestFilter filter) {
    logCall("setKeyRequestFilter", filter);
    filterChain.setKeyRequestFilter(filter);
  }

  /**
   * Sets a filter for key responses.
   */
  public void setKeyResponseFilter(KeyResponseFilter filter) {
    logCall("setKeyResponseFilter", filter);
    filterChain.setKeyResponseFilter(filter);
  }

  /**
   * Gets the media clock of the engine.
   * @throws IllegalStateException if it is called in an invalid state
   * @return media clock
   */
  public Object getMediaClock() {
    ensureInitialized();
    return engine.getMediaClock();
  }

  /**
   * Sets the media clock.
   */
  public void setMediaClock(Object vendorMediaClock) {
    logCall("setMediaClock", vendorMediaClock);
    ensureInitialized();
    engine.setMediaClock((SharedMediaClock) vendorMediaClock);
  }

  public Object getMultiviewSyncInfo() {
    ensureInitialized();
    return engine.getMultiviewSyncInfo();
  }

  public void setMediaTime(Object mediaTime) {
    logCall("setMediaTime", mediaTime);
    ensureInitialized();
    engine.setMediaTime(mediaTime);
  }

  /**
   * Returns the absolute current position, or -1 if unknown.
   */
  public long getAbsoluteCurrentPosition() {
    long position = engine.getAbsoluteCurrentPosition();
    return (position == TIME_UNSET) ? -1 : position;
  }

  /**
   * Adds a {@link AnalyticsListener} to receive events.
   *
   * @param listener The listener to register.
   */
  public void addAnalyticsListener(AnalyticsListener listener) {
    logCall("addAnalyticsListener", listener);

    AnalyticsListenerWrapper wrapper = new AnalyticsListenerWrapper(listener);

    analyticsListeners.add(wrapper);
    engine.addAnalyticsListener(wrapper);
  }

  /**
   * Removes a {@link AnalyticsListener}.
   *
   * @param listener The listener to unregister.
   */
  public void removeAnalyticsListener(AnalyticsListener listener) {
    logCall("removeAnalyticsListener", listener);

    // Removes the first wrapper that matches by identity and stops, since the set is modified
    // during the loop.
    for (AnalyticsListenerWrapper wrapper : analyticsListeners) {
      if (wrapper.listener == listener) {
        analyticsListeners.remove(wrapper);
        engine.removeAnalyticsListener(wrapper);
        break;
      }
    }
  }

  public String getDiagnosticsLog() {
    return engine.getDiagnosticsLog();
  }

  /**
   * Returns the maximum position that can currently be seeked to.
   */
  public long getMaxSeekToTime() {
    return engine.getMaxSeekToTime();
  }

  private class EventHandler extends Handler {
    private final MediaPlayer mediaPlayer;

    public EventHandler(MediaPlayer mp, Looper looper) {
      super(looper);
      mediaPlayer = mp;
    }

    /**
     * When there is no error listener, or it returns false, the completion listener is called too,
     * matching OnErrorListener's contract.
     */
    private void logError(int what, int extra) {
      MediaLog.e("MediaPlayer", "Error (" + what + "," + extra + ","
              + Integer.toHexString(extra)  + ")");
      boolean error = false;
      if (errorListener != null) {
        error = errorListener.onError(mediaPlayer, what, extra);
      }

      if (completionListener != null && !error) {
        completionListener.onCompletion(mediaPlayer);
      }
      updateWakeLock(false);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MEDIA_NOP:
          return;

        // Counts tracks per type before onPrepared fires; timedTextTrackCount later sets the
        // external track offset in addExternalTimedText.
        case MEDIA_PREPARED: {
          MediaLog.d("MediaPlayer", "MEDIA_PREPARED event");

          contentId = engine.getContentMimeType();

          TrackInfo[] trackInfo = getTrackInfo();
          videoTrackCount = audioTrackCount = timedTextTrackCount = metadataTrackCount = 0;
          maxBitrate = 0;
          for (int i = 0, j = 0; i < trackInfo.length; ++i) {
            final int trackType = trackInfo[i].trackType;
            videoTrackCount += (trackType == TrackInfo.MEDIA_TRACK_TYPE_VIDEO) ? 1 : 0;
            audioTrackCount += (trackType == TrackInfo.MEDIA_TRACK_TYPE_AUDIO) ? 1 : 0;
            timedTextTrackCount += (trackType == TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) ? 1 : 0;
            metadataTrackCount += (trackType == TrackInfo.MEDIA_TRACK_TYPE_METADATA) ? 1 : 0;

            if (trackType == TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
              // Track the highest video bitrate, live content excluded.
              if (!isLive()) {
                for (final TrackRepresentation representation: trackInfo[i].representations) {
                  maxBitrate = Math.max(maxBitrate, representation.getBitrate());
                }
              }

              // j counts only video tracks, so angle j maps to combined track index i.
              if (multiAngleManager != null) {
                multiAngleManager.addAngle(j, i);
                ++j;
              }
            }
          }

          if (preparedListener != null) {
            preparedListener.onPrepared(mediaPlayer);
          }

          prepared = true;

          return;
        }

        case MEDIA_PLAYBACK_COMPLETE: {
          MediaLog.d("MediaPlayer", "MEDIA_PLAYBACK_COMPLETE event");
          if (completionListener != null) {
            completionListener.onCompletion(mediaPlayer);
          }
          updateWakeLock(false);
          return;
        }

        case MEDIA_BUFFERING_UPDATE: {
          MediaLog.d("MediaPlayer", "MEDIA_BUFFERING_UPDATE event, " + msg.arg1);
          if (bufferingUpdateListener != null) {
            bufferingUpdateListener.onBufferingUpdate(mediaPlayer, msg.arg1);
          }
          return;
        }

        case MEDIA_SEEK_COMPLETE: {
          MediaLog.d("MediaPlayer", "MEDIA_SEEK_COMPLETE event");

          if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete(mediaPlayer);
          }
          return;
        }

        case MEDIA_SET_VIDEO_SIZE: {
          MediaLog.d("MediaPlayer", "MEDIA_SET_VIDEO_SIZE event, "
                  + msg.arg1 + ", " + msg.arg2);

          int videoWidth = msg.arg1;
          int videoHeight = msg.arg2;

          if (multiAngleManager != null) {
            multiAngleManager.onVideoSizeChanged(videoWidth, videoHeight);
            videoWidth = multiAngleManager.getVideoWidth();
            videoHeight = multiAngleManager.getVideoHeight();
          }

          if (videoSizeChangedListener != null) {
            videoSizeChangedListener.onVideoSizeChanged(mediaPlayer, videoWidth, videoHeight);
          }

          return;
        }

        case MEDIA_ERROR: {
          logError(msg.arg1, msg.arg2);
          externalTrackManager.reset();

          return;
        }

        case MEDIA_INFO: {
          int what = msg.arg1;
          int extra = msg.arg2;
          Object info = msg.obj;
          String infoMsg = "";
          boolean isSuppressed = false;

          switch (what) {
            case MEDIA_INFO_BUFFERING_START: {
              // Only the first start counts until an end arrives; repeated starts do not reset the
              // timer.
              if (bufferingStartTime == TIME_UNSET) {
                bufferingStartTime = SystemClock.elapsedRealtime();
              }
              break;
            }

            // Time is from elapsedRealtime in ms and is logged in seconds, e.g. 1500 ms logs as
            // 1.5.
            case MEDIA_INFO_BUFFERING_END: {
              if (bufferingStartTime != TIME_UNSET) {
                long bufferingDuration = SystemClock.elapsedRealtime() - bufferingStartTime;
                accumulatedBufferingTime += bufferingDuration;
                infoMsg = " for " + (float)bufferingDuration / 1000 + " accumulated "
                    + (float)accumulatedBufferingTime / 1000;
              } else {
                infoMsg = " start time not set";
              }
              bufferingStartTime = TIME_UNSET;
              break;
            }

            case MEDIA_INFO_VIDEO_TRACK_SWITCHED: {
              if (multiAngleManager != null) {
                multiAngleManager.onVideoTrackSwitched();
              }
              break;
            }

            // Suppressed once preparation has completed, so listeners see track selection only
            // during preparation; obj becomes an int array of indices into the combined list from
            // getTrackInfo, e.g. audio group 1 after two video groups gives index 3.
            case MEDIA_INFO_TRACK_SELECTION: {
              // Reported only before preparation completes; passes the selected track indices.
              isSuppressed = prepared;
              List<Integer> indices = new ArrayList<>();
              int index = 0;
              // Walks types in the same order as getAllTrackInfos so that running offsets match
              // the indices callers pass to selectTrack.
              for (int trackType: trackTypeOrder) {
                TrackResult result = getTrackInfoForType(trackType);
                if (result.selectedIndex != -1) {
                  indices.add(index + result.selectedIndex);
                }
                index += result.trackInfos.length;
              }
              int[] tmp = new int[indices.size()];
              info = tmp;
              for (int i = 0; i < indices.size(); i++) {
                tmp[i] = indices.get(i);
              }

              infoMsg = Arrays.toString(tmp);
              break;
            }

            // do nothing.
            case MEDIA_INFO_HLS_DATE_RANGE:
            case MEDIA_INFO_METADATA_UPDATE:
            default:
              break;
          }

          // Info events raised while the engine restarts or switches source are logged with a "-"
          // marker but never reach the listener.
          isSuppressed |= engine.isRestarting() || engine.isSwitchingSource();

          MediaLog.d("MediaPlayer", "Info" + (isSuppressed ? "-" : " ") + "(" + what
                + " " + getInfoName(what) + "," + extra + ")" + infoMsg);

          if (infoListener != null && !isSuppressed) {
            infoListener.onInfo(mediaPlayer, what, extra, info);
          }

          return;
        }

        case MEDIA_LICENSE_RESPONSE: {
          MediaLog.d("MediaPlayer", "MEDIA_LICENSE_RESPONSE event");
          if (licenseAcquiredListener != null) {
            Object obj = msg.obj;
            if (obj instanceof DrmLicenseClient.Response) {
              DrmLicenseClient.Response resp = (DrmLicenseClient.Response) obj;
              OnLicenseAcquiredListener.HttpResponse httpResponse =
                      new OnLicenseAcquiredListener.HttpResponse(resp.statusCode, resp.headers,
                              resp.body);
              licenseAcquiredListener.onLicenseAcquired(msg.arg2, httpResponse);
            } else {
              MediaLog.d("MediaPlayer", "key response is null or not valid");
            }
          }
          return;
        }

        case MEDIA_QOE_ALERT: {
          MediaLog.d("MediaPlayer", "MEDIA_QOE_ALERT event");
          if (qoeAlertListener != null && msg.obj instanceof String) {
            qoeAlertListener.onQoEAlert(mediaPlayer, (String)msg.obj);
          }
          return;
        }

        case MEDIA_METADATA: {
          MediaLog.d("MediaPlayer", "MEDIA_META_DATA event");

          if (timedMetaDataListener == null) {
            return;
          }

          MetadataFrames metadata = (MetadataFrames) msg.obj;
          for (int count = 0; count < metadata.size(); count++) {
            MetadataFrames.Entry entry = metadata.get(count);
            EngineLog.debug("MediaPlayer", "onMetadata: entry: " + entry);

            TimedMetaData id3 = TimedMetaData.fromId3Frame(entry);

            if (id3 != null) {
              MediaLog.v("MediaPlayer", "onTimedMetaDataAvailable(["
                  + Arrays.toString(id3.getMetaData()) + "])");
              timedMetaDataListener.onTimedMetaDataAvailable(mediaPlayer, id3);
            }
          }
          return;
        }

        case MEDIA_TIMED_TEXT: {
          MediaLog.d("MediaPlayer", "MEDIA_TIMED_TEXT event");

          if (timedTextListener == null) {
            return;
          }

          TimedText text = null;

          Object object = msg.obj;
          if (object instanceof TimedText) {
            text = (TimedText) object;
          } else if (object instanceof List) {
            List<TextCue> cues = (List<TextCue>) object;

            if (!cues.isEmpty()) {
              // Only the last cue of the list survives; an empty list sends empty text, which can
              // clear the display.
              for (int idx = 0; idx < cues.size(); ++idx) {
                TextCue cue = cues.get(idx);
                text = new TimedText(cue);
              }
            } else {
              text = new TimedText("");
            }
          }

          if (text == null) {
            MediaLog.w("MediaPlayer", "Illegal object type for the timed text: "
                    + msg.obj.getClass().getSimpleName());
            return;
          }

          MediaLog.d("MediaPlayer",
                  "onTimedText(@" + text.getStartTime() + " [" + text.getText() + "])");

          timedTextListener.onTimedText(mediaPlayer, text);
          return;
        }

        case MEDIA_TIMED_TEXT_CUES: {
          MediaLog.d("MediaPlayer", "MEDIA_TIMED_TEXT_CUES event");
          if (timedTextCuesListener == null) {
            return;
          }

          List list = (List)msg.obj;
          int size = list.size();
          // Entries of an unknown type leave a null slot in the array passed to the listener.
          TimedTextCue[] cues = new TimedTextCue[size];
          for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            if (object instanceof TextCue) {
              cues[i] = vttCueConverter.parse((TextCue)object);
            } else if (object instanceof TtmlCue) {
              cues[i] = ttmlCueConverter.parse((TtmlCue)object);
            } else if (object == null) {
              cues[i] = new TimedTextCue();
            } else {
              EngineLog.warn("MediaPlayer", "invalid cue format " + object);
            }
          }

          if (size > 0) {
            for (int idx = 0; idx < size; ++idx) {
              TimedTextCue cue = cues[idx];
              String type = null;
              if (cue.getVttCueSettings() != null) {
                type = "vtt:" + cue.getVttCueSettings();
              } else if (cue.getTtmlRegion() != null) {
                type = "ttml:" + cue.getTtmlRegion();
              } else {
                type = "null";
              }
              MediaLog.d("MediaPlayer", "onTimedTextCues(" + cue.getText()
                  + ") [" + type + "]");
            }
          } else {
            MediaLog.d("MediaPlayer", "onTimedTextCues() [null]");
          }

          timedTextCuesListener.onTimedTextCues(mediaPlayer, cues);
          return;
        }

        default:
          MediaLog.e("MediaPlayer", "Unknown message type " + msg.what);
      }
    }
  }

  private static final int MEDIA_NOP = 0;
  private static final int MEDIA_PREPARED = 1;
  private static final int MEDIA_PLAYBACK_COMPLETE = 2;
  private static final int MEDIA_BUFFERING_UPDATE = 3;
  private static final int MEDIA_SEEK_COMPLETE = 4;
  private static final int MEDIA_SET_VIDEO_SIZE = 5;
  private static final int MEDIA_TIMED_TEXT = 99;
  private static final int MEDIA_TIMED_TEXT_CUES = 98;
  private static final int MEDIA_QOE_ALERT = 300;
  private static final int MEDIA_LICENSE_RESPONSE = 202;
  private static final int MEDIA_ERROR = 100;
  private static final int MEDIA_INFO = 200;
  private static final int MEDIA_METADATA = 400;

  private static final int MEDIA_INFO_CUSTOM_VENDOR_BASE = 110000;
  private static final int MEDIA_INFO_CUSTOM_VENDOR_SIMPLE_MEDIA_INFO_ID
          = MEDIA_INFO_CUSTOM_VENDOR_BASE + 1;

  private static final int MEDIA_INFO_BAD_INTERLEAVING = 800;
  private static final int MEDIA_INFO_METADATA_UPDATE = 802;

  private void logCall(String methodName, Object ... args) {
    String params;
    if (0 == args.length) {
      params = "";
    } else if (1 == args.length) {
      params = String.valueOf(args[0]);
    } else {
      StringBuilder sb = new StringBuilder();
      boolean first = true;

      for (Object arg : args) {
        if (first) {
          first = false;
        } else {
          sb.append(", ");
        }

        sb.append(arg);
      }

      params = sb.toString();
    }

    EngineLog.debug("MediaPlayer", "mp@" + Integer.toHexString(this.hashCode())
            + "." + methodName + "(" + params + ")");
  }

  private static String describeUri(Uri uri) {
    if (null == uri) {
      return "null";
    }
    final String scheme = uri.getScheme();
    // The scheme is logged but the rest of the URI is hidden.
    return (null != scheme ? scheme + "://" : "") + "<suppressed>";
  }

  private static String describeMap(Map<String, ?> map) {
    // Only header names are logged, never their values.
    return null != map ? describeList(map.keySet()) : "null";
  }

  private static String describeList(Iterable<String> list) {
    Iterator<String> it = list.iterator();

    StringBuilder sb = new StringBuilder().append("[");

    boolean first = true;

    while (it.hasNext()) {
      String elem = it.next();
      if (first) {
        first = false;
      } else {
        sb.append(", ");
      }

      sb.append(elem);
    }
    return sb.append("]").toString();
  }

  private static <T> void checkNotNull(T instance, String name) {
    Preconditions.requireNonNull(instance, name);
  }

  public interface OnTimedTextCuesListener {
    /**
     * Called to indicate timed text cues are ready to be rendered.
     * @param mp the {@code MediaPlayer} to call back
     * @param cues array of {@code TimedTextCue}.
     */
    public void onTimedTextCues(MediaPlayer mp, TimedTextCue[] cues);
  }

}
