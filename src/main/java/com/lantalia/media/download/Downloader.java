package com.lantalia.media.download;

import android.content.Context;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.lantalia.media.MediaPlayer;
import com.lantalia.media.PlayerConfiguration;

import i.n.i.t.v.i.n.g.af_2;
import i.n.i.t.v.i.n.g.b_2;
import i.n.i.t.v.i.n.g.cc_2;
import i.n.i.t.v.i.n.g.cd_2;
import i.n.i.t.v.i.n.g.cv_2;
import i.n.i.t.v.i.n.g.db_2;
import i.n.i.t.v.i.n.g.dc_2;
import i.n.i.t.v.i.n.g.dh_2;
import i.n.i.t.v.i.n.g.e0_2;
import i.n.i.t.v.i.n.g.ek_2;
import i.n.i.t.v.i.n.g.el_2;
import i.n.i.t.v.i.n.g.fp_2;
import i.n.i.t.v.i.n.g.fy_2;
import i.n.i.t.v.i.n.g.gb_2;
import i.n.i.t.v.i.n.g.gr_2;
import i.n.i.t.v.i.n.g.jz_2;
import i.n.i.t.v.i.n.g.kh_2;
import i.n.i.t.v.i.n.g.p50;
import i.n.i.t.v.i.n.g.pp_2;
import i.n.i.t.v.i.n.g.uz_2;
import i.n.i.t.v.i.n.g.xa_2;
import i.n.i.t.v.i.n.g.xs_2;
import i.n.i.t.v.i.n.g.y30_2;
import i.n.i.t.v.i.n.g.yn_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;

/**
 * Downloader class
 * implements download and license store functions.
 */
public class Downloader
{

  // selects audio tracks only, and the highest bitrate representation of each
  public static final TrackSelector AUDIO_ONLY_TRACK_SELECTOR = new TrackSelector() {
    @Override
    public boolean[] selectTracks(MediaPlayer.TrackInfo[] tracks) {
      boolean[] selections = new boolean[tracks.length];
      for (int i = 0; i < tracks.length; i++) {
        // The same type addTrackSelections treats as audio.
        selections[i] = tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO;
      }

      return selections;
    }

    @Override
    public boolean[] selectRepresentations(MediaPlayer.TrackInfo info) {
      MediaPlayer.TrackRepresentation[] representations = info.getRepresentations();
      boolean[] selections = new boolean[representations.length];
      int bestIndex = 0;
      int bestBitrate = 0;
      for (int i = 0; i < representations.length; i++) {
        MediaPlayer.TrackRepresentation rep = representations[i];
        // Uses >= so that among equal bitrates the last one wins. With all bitrates 0, or a single
        // representation, index 0 or the last index is picked. An empty representation array makes
        // the assignment below throw.
        if (rep.getBitrate() >= bestBitrate) {
          bestIndex = i;
          bestBitrate = rep.getBitrate();
        }
      }

      selections[bestIndex] = true;
      return selections;
    }
  };

  private static final String TAG = "Downloader";
  private static final String ACTION_FILE_NAME = "actions";
  private static final String TRACKED_ACTION_FILE_NAME = "tracked_actions";
  private static final String LOG_TAG = "Downloader";

  // link to all hooked listener
  private final CopyOnWriteArraySet<Listener> listeners;

  // downloads information.
  private final Map<Uri, DownloadStatus> downloadStatuses;
  // Actual cache location.
  private final dc_2 cache;

  // root tracker of all downloads.
  private final jz_2 downloadManager;

  private final File downloadsCache;

  private final Listener logListener = new Listener() {
    @Override
    public void onDownloadChanged(Uri uri, DownloadStatus status, int err, Exception exception) {
      int state = -1;
      if (status != null) {
        state = status.getState();
      }

      Log.d(LOG_TAG, "onDownloadChanged: " + getUriHash(uri)
              + " state=" + state + " err=" + err);
    }

    @Override
    public void onDownloadRemoved(DownloadStatus status) {
      Log.d(LOG_TAG, "onDownloadRemoved: " + getUriHash(status.getUri()));
    }

    @Override
    public void onLicenseUpdated(Uri uri, int err, Exception exception) {
      Log.d(LOG_TAG, "onLicenseUpdated: " + getUriHash(uri) + " err=" + err);
    }
  };

  /**
   * Listener to receive download status updated.
   */
  public interface Listener extends LicenseListener {

    /**
     * deprecated - use {@link #onDownloadChanged(Uri, DownloadStatus, int, Exception)}
     */
    @Deprecated
    default void onDownloadChanged(DownloadStatus status) {}

    /**
     * called when download state changed.
     * @param status see DownloadStatus#getState(), null if content parsing failed
     */
    default void onDownloadChanged(Uri uri, DownloadStatus status,
            int errorCode, Exception exception) {}

    default void onDownloadRemoved(DownloadStatus status) {}

    @Override
    default void onLicenseUpdated(Uri uri, int errorCode, Exception exception) {}
  }

  /**
   * Listener to be notified license updated status
   */
  public interface LicenseListener {

    /**
     * called to report result of {@link #renewLicense} call
     * @param uri registered media uri
     * @param errorCode zero if no error
     * @param exception null if no error
     */
    default void onLicenseUpdated(Uri uri, int errorCode, Exception exception) {}
  }

  /**
   * internal {@link jz_2}'s Listener implementation.
   */
  private class DownloadManagerListener implements jz_2.d_2 {

    @Override
    public void a(jz_2 downloadManager, gr_2 download, Exception err) {
      // A fresh status wraps every update, so the map always holds the latest snapshot for the
      // uri, replacing any earlier entry.
      DownloadStatus status = new DownloadStatus(download);
      downloadStatuses.put(download.a.c, status);
      int errorCode = 0;
      if (err != null) {
        // Error codes are derived only when an exception was supplied. Otherwise listeners receive
        // 0.
        errorCode = ek_2.h(err).c;
      }
      for (Listener listener : listeners) {

        // The deprecated callback is still fired first, so older listeners keep working. Both
        // callbacks run for every listener.
        listener.onDownloadChanged(status);
        listener.onDownloadChanged(download.a.c, status, errorCode, err);

      }
    }

    @Override
    public void b(jz_2 downloadManager, gr_2 download) {
      downloadStatuses.remove(download.a.c);
      DownloadStatus status = new DownloadStatus(download);
      for (Listener listener : listeners) {
        listener.onDownloadRemoved(status);
      }
    }

    /**
     * This callback from the manager is surfaced to listeners as a successful license update with
     * error 0, after the stored status is refreshed.
     */
    @Override
    public void a(jz_2 downloadManager, gr_2 download) {
      downloadStatuses.put(download.a.c, new DownloadStatus(download));

      for (Listener listener : listeners) {
        listener.onLicenseUpdated(download.a.c, 0, null);
      }
    }
  }

  /**
   * Holds current download state and progress {@link DownloadStatus}.
   * it also provides error information.
   */
  public static class DownloadStatus {

    /**
     * content length of source media is unknown yet.
     * {@link #getContentLength()} can return this value.
     */
    public static final int LENGTH_UNSET = -1;

    /**
     * download progress in percentage is unknown yet.
     */
    public static final int PERCENTAGE_UNSET = -1;

    /**
     * download is queued.
     * use {@link #getState()} to get current state.
     */
    public static final int STATE_QUEUED = 0;

    /**
     * download is stopped.
     * use {@link #getState()} to get current state.
     */
    public static final int STATE_STOPPED = 1;

    /**
     * download is in progress.
     * use {@link #getState()} to get current state.
     */
    public static final int STATE_DOWNLOADING = 2;

    /**
     * download is completed.
     * use {@link #getState()} to get current state.
     */
    public static final int STATE_COMPLETED = 3;

    /**
     * download is failed.
     * use {@link #getState()} to get current state.
     */
    public static final int STATE_FAILED = 4;

    /**
     * download is removing.
     * use {@link #getState()} to get current state.
     */
    public static final int STATE_REMOVING = 5;

    /**
     * download is restarting.
     * use {@link #getState()} to get current state.
     */
    public static final int STATE_RESTARTING = 7;

    private final gr_2 download;

    DownloadStatus(gr_2 download)
    {
      this.download = download;
    }

    /**
     * request information that was feed on {@link #startDownload} call.
     * @return {@link xa_2}
     */
    private xa_2 getRequest()
    {
      return download.a;
    }

    /**
     * provides current state of download
     * @return one of STATE_* values
     */
    public int getState()
    {
      return DownloadStatus.toPublicState(download.b);
    }

    /**
     * download progress percentage in float value
     * @return download progress percentage
     */
    public float getPercentDownloaded()
    {
      return download.b();
    }

    /**
     * amount of downloaded size currently.
     * @return bytes value of download progress
     */
    public long getBytesDownloaded()
    {
      return download.a();
    }

    /**
     * raw failure reason of the download.
     * Use {@link #getErrorCode()} instead.
     */
    @Deprecated
    public int getFailureReason()
    {
      return download.g;
    }

    /**
     * download error code in int. zero means no errors.
     * @return error code, Integer.MIN_VALUE if failed without error details
     */
    public int getErrorCode()
    {
      // Detailed error info takes priority. A nonzero raw failure reason without details maps to
      // Integer.MIN_VALUE, so 0 always means no error.
      if (download.i_4 != null) {
        return download.i_4.a;
      } else if (download.g != 0) {
        return Integer.MIN_VALUE;
      }
      return 0;
    }

    /**
     * download error message.
     * @return download error in string, null if no error.
     */
    public String getErrorMessage()
    {
      // Same priority as getErrorCode: details first, then the raw reason, with 0 giving null.
      if (download.i_4 != null) {
        return download.i_4.b + "(" + download.i_4.c + ")";
      }
      switch (download.g) {
        case 0:
          return null;
        case 1:
          return "unknown error";
        default:
          return "undefined error (" + download.g + ")";
      }
    }

    /**
     * download error stack trace if download is failed due to exception.
     * @return null if error details missing
     */
    public String getErrorStackTrace()
    {
      return download.i_4 != null ? download.i_4.d : null;
    }

    /**
     * DRM key set id of the download.
     * @return byte array of DRM key set id, null if not protected
     */
    public byte[] getKeySetId()
    {
      return download.a.f;
    }

    /**
     * a boolean value represents media is protected or not.
     */
    public boolean isProtected()
    {
      return download.a.f != null;
    }

    /**
     * internal representation for the requested media's uri.
     * @return uri of stream that was feed to {@link #startDownload}
     */
    public Uri getUri()
    {
      return download.a.c;
    }

    /**
     * internal id of download.
     * @return request id that could be feed to {@link DownloadService}
     */
    public String getRequestId()
    {
      return download.a.b;
    }

    /**
     * mime type of the download request.
     */
    public String getMimeType()
    {
      return download.a.d;
    }

    /**
     * stream keys of the download request, as strings.
     */
    public List<String> getStreamKeys()
    {
      List<String> streamKeys = new ArrayList<>();

      List<gb_2> keys = download.a.e;
      for (gb_2 streamKey : keys) {
        streamKeys.add(streamKey.toString());
      }

      return streamKeys;
    }

    /**
     * request data of the download as string.
     * @return string represents feeded data.
     */
    public String getRequestData()
    {
      return cv_2.F(download.a.h);
    }

    /**
     * content length of source media.
     * @return DownloadStatus.LENGTH_UNSET if content length is unknown
     */
    public long getContentLength()
    {
      // The raw -1 length maps onto LENGTH_UNSET. Both are -1, and the comparison keeps the public
      // constant independent of that equality.
      return download.e == -1L ? LENGTH_UNSET : download.e;
    }

    private static int toPublicState(int innerState) {
      // Internal states not listed here, including 1 and any unknown value, are reported as
      // STATE_STOPPED. There is no public state 6.
      switch (innerState) {
        case 2:
          return STATE_DOWNLOADING;
        case 0:
          return STATE_QUEUED;
        case 3:
          return STATE_COMPLETED;
        case 4:
          return STATE_FAILED;
        case 5:
          return STATE_REMOVING;
        case 7:
          return STATE_RESTARTING;
        default:
          return STATE_STOPPED;
      }
    }

    /**
     * check whether or not download has been protected asset and be valid.
     * @return LicenseStatus if download is protected, null if not protected media
     */
    public LicenseStatus getLicenseStatus()
    {
      // Only requests carrying a key set id are treated as protected. Without one there is no
      // license to check, and the caller gets null, not an invalid status.
      if (download.a.f == null) {
        // not protected
        return null;
      }

      boolean valid;
      long remainSec;

      MediaDrm widevine = null;
      byte[] sessionId = null;
      try {
        widevine = new MediaDrm(cd_2.d);
        sessionId = widevine.openSession();

        widevine.restoreKeys(sessionId, download.a.f);

        // check valid period
        HashMap<String, String> info = widevine.queryKeyStatus(sessionId);
        if (info != null) {
          long licenseRemain = parseLongOrUnset(info, "LicenseDurationRemaining");
          long playbackRemain = parseLongOrUnset(info, "PlaybackDurationRemaining");

          Log.d(TAG, "wv license duration=" + licenseRemain
                  + ", playback duration=" + playbackRemain);

          remainSec = Math.min(licenseRemain, playbackRemain);
          // Min of the two remaining durations, where an absent or non-numeric entry arrives as
          // the parse sentinel. If both are missing the sentinel wins the min and is mapped to 0,
          // so the license counts as invalid rather than reporting a huge negative remainder.
          if (remainSec == -9223372036854775807L) {
            remainSec = 0;
          }
        } else {
          remainSec = 0;
        }

        valid = remainSec > 0;
      } catch (Exception e) {
        valid = false;
        remainSec = 0;
      } finally {
        if (widevine != null && sessionId != null) {
          widevine.closeSession(sessionId);
        }

        if (widevine != null) {
          widevine.release();
        }
      }

      return new LicenseStatus(valid, remainSec);
    }

    private static long parseLongOrUnset(Map<String, String> map, String key) {
      try {
        String value = map.get(key);
        if (value != null) {
          return Long.parseLong(value);
        }
      } catch (NumberFormatException e) {
        // not a number, treat as unset
      }
      // Sentinel for a missing or unparsable value. It is one above Long.MIN_VALUE and is compared
      // by exact value, so keep it equal to the constant checked in getLicenseStatus.
      return -9223372036854775807L;
    }
  }

  /**
   * Holds current downloaded current license information.
   */
  public static class LicenseStatus {

    private final boolean available;
    private final long remainingDuration;

    LicenseStatus(boolean available, long remains)
    {
      this.available = available;
      this.remainingDuration = remains;
    }

    /**
     * check whether or not license was present and be available currently.
     * @return true if license is valid
     */
    public boolean isAvailable()
    {
      return available;
    }

    @Override
    public String toString()
    {
      String duration;
      // Long.MAX_VALUE is printed as unlimited. Any other value, including 0 for an invalid
      // license, prints as seconds.
      if (remainingDuration == Long.MAX_VALUE) {
        duration = "unlimited";
      } else {
        duration = remainingDuration + "s";
      }

      return "License("
              + (available ? "available" : "unavailable")
              + ", " + duration + ")";
    }
  }

  /**
   * Create a downloader
   * @param context any context
   * @param cachePath cache location of all downloads
   * @param name name of the downloads database
   */
  public Downloader(Context context, String cachePath, String name)
  {
    // The application context is kept because this object and the manager it creates can outlive
    // the passed context.
    context = context.getApplicationContext();

    kh_2 databaseProvider = new kh_2(context, name);

    downloadsCache = new File(cachePath);
    File contentDir = new File(downloadsCache, "downloads");
    cache = new uz_2(contentDir, new fy_2(), databaseProvider);

    pp_2.b_2 config =
            new pp_2.b_2()
                .d(dh_2.b(context))
                .b(new el_2.a_2())
                .e(true);

    fp_2 actionFile = new fp_2(databaseProvider);
    // Both legacy action files are migrated into the database before the manager is created, so it
    // loads the migrated entries. Entries from the tracked file are added as completed.
    upgradeActionFile(ACTION_FILE_NAME, actionFile, false);
    upgradeActionFile(TRACKED_ACTION_FILE_NAME, actionFile, true);

    downloadManager = new jz_2(
            context,
            new fp_2(databaseProvider),
            new e0_2(
                    new af_2.c_2()
                            .e(cache)
                            .d(config),
                    Executors.newFixedThreadPool(6)));

    // The listener set and map are created before the manager listener is registered and before
    // loading, since callbacks and loadDownloads write into them.
    listeners = new CopyOnWriteArraySet<>();
    downloadStatuses = new HashMap<>();

    // The manager is constructed with 6 worker threads for download tasks.
    downloadManager.j(new DownloadManagerListener());

    // Existing downloads are loaded into the map at construction, so status queries work before
    // any callback arrives. A query failure only logs and leaves the map partially filled.
    loadDownloads();

    // The logging listener is registered last, after setup, and stays registered for the life of
    // this object.
    addListener(logListener);
  }

  private void loadDownloads() {
    // The cursor is closed by try-with-resources even when iteration throws.
    try (xs_2 loadedDownloads = downloadManager.q().b()) {
      while (loadedDownloads.moveToNext()) {
        gr_2 download = loadedDownloads.a();
        downloadStatuses.put(download.a.c, new DownloadStatus(download));
      }
    } catch (IOException e) {
      Log.w(TAG, "Failed to query downloads", e);
    }
  }

  /**
   * add {@link Listener} to receive download status updates.
   * @param listener a listener to receive download status update.
   */
  public void addListener(Listener listener)
  {
    // A null listener is rejected here before it reaches the set. The set ignores duplicates, so
    // adding the same listener twice has no extra effect.
    y30_2.b(listener);
    listeners.add(listener);
  }

  /**
   * remove already added listener.
   * @param listener a listener to be removed.
   */
  public void removeListener(Listener listener)
  {
    listeners.remove(listener);
  }

  /**
   * start download with a given parameters.
   *
   * @param context any context
   * @param mediaUri an input media uri. playlist/manifest or single file
   * @param requestHeaders extra http request headers.
   * @param mimeType mime type of the stream.
   * @param drmType type of drm
   * @param drmUri request uri of drm license
   * @param drmHeaders drm extra http request headers.
   * @param objectId object id passed to the content parser
   * @param config feed initiation information.
   *               see {@link PlayerConfiguration}.
   * @param trackSelector selects tracks and representations to download.
   * @param downloadService target download service
   */
  public void startDownload(Context context,
          Uri mediaUri,
          Map<String, String> requestHeaders,
          String mimeType,
          UUID drmType,
          String drmUri,
          Map<String, String> drmHeaders,
          String objectId,
          PlayerConfiguration config,
          TrackSelector trackSelector,
          Class<? extends DownloadService> downloadService)
  {
    logAction("startDownload", mediaUri);
    Context appContext = context.getApplicationContext();
    // Parsing is asynchronous. Results are posted on a Handler for the calling thread's looper, so
    // this must be called from a looper thread. A parse failure reaches listeners as
    // onDownloadChanged with a null status.
    new DownloadContentParser(appContext)
            .parseAsync(mediaUri, requestHeaders, mimeType, drmType, drmUri, drmHeaders, objectId,
                    config == null ? new PlayerConfiguration() : config, new DownloadContentParser.EventListener() {
              @Override
              public void onContentParseError(Uri uri, int errorCode, Exception exception) {
                Log.w(LOG_TAG, "content parse error: " + errorCode + " " + exception);
                for (Listener listener : listeners) {
                  listener.onDownloadChanged(uri, null, errorCode, exception);
                }
              }

              @Override
              public void onContentParsed(DownloadRequestBuilder builder, MediaPlayer.TrackInfo[] videoTracks)
              {
                addTrackSelections(trackSelector, builder, videoTracks);
                startDownload(appContext, builder, downloadService);
              }
            }, new Handler());
  }

  /**
   * start download with the give DownloadRequestBuilder.
   * use {@link DownloadRequestBuilder} to create an instance.
   * @param context any context
   * @param request parameters for download in {@link DownloadRequestBuilder} instance.
   * @param service target download service
   */
  public void startDownload(Context context,
          DownloadRequestBuilder request,
          Class<? extends DownloadService> service)
  {
    logAction("startDownload /w builder", request.getMediaUri());

    xa_2 downloadRequest = request.a();
    // nothing selected in a multi-period request
    if (request.getPeriodCount() > 0 && downloadRequest.e.isEmpty()) {
      return;
    }
    DownloadService.b(context, service, downloadRequest, false);
  }

  public void removeDownload(Context context, Class<? extends DownloadService> service,
          Uri mediaUri)
  {
    removeDownload(context, service, mediaUri, false);
  }

  /**
   * removes a created download.
   * @param context any context
   * @param mediaUri same media uri to feed download.
   * @param service class of service
   * @param stopDown flag passed along with the remove request to the service.
   */
  public void removeDownload(Context context, Class<? extends DownloadService> service,
          Uri mediaUri, boolean stopDown)
  {
    logAction("removeDownload", mediaUri);
    // Unknown uris are ignored without telling any listener.
    DownloadStatus status = downloadStatuses.get(mediaUri);
    if (status == null) {
      return;
    }

    DownloadService.c(context, service, status.getRequestId(), stopDown);
  }

  public cc_2.b_2
    getDataSourceFactoryUsingCache(p50 dataSourceFactory)
  {
    af_2.c_2 builder = new af_2.c_2()
            .e(cache)
            .c(null);
    // Without an upstream factory the builder stays cache-only. With one, flag value 2 is applied
    // alongside the upstream.
    if (dataSourceFactory != null) {
      builder.d(dataSourceFactory)
              .b(2);
    }

    return builder;
  }

  jz_2 getDownloadManager()
  {
    return downloadManager;
  }

  /**
   * get current downloads views in hash map.
   * @return mediaUri to {@link DownloadStatus} relations
   */
  public Map<Uri, DownloadStatus> getDownloadList()
  {
    // Returns the live internal map, not a copy. It changes as callbacks arrive and is not
    // synchronized.
    return downloadStatuses;
  }

  /**
   * get DownloadStatus for specified media.
   * @param mediaUri media uri to be checked
   * @return {@link DownloadStatus} status. null if download request was not existed.
   */
  public DownloadStatus getDownloadStatus(Uri mediaUri)
  {
    return downloadStatuses.get(mediaUri);
  }

  /**
   * check whether a download that has not failed exists for the given media.
   * @param uri same media uri to feed download
   * @deprecated use {@link #getDownloadStatus(Uri)} instead.
   * @return true if a download exists and is not failed
   */
  @Deprecated
  public boolean isDownloaded(Uri uri)
  {
    DownloadStatus status = downloadStatuses.get(uri);
    return status != null && status.getState() != DownloadStatus.STATE_FAILED;
  }

  /**
   * if given media item already downloaded,
   * return offline mediaItem instead of the give mediaItem.
   * the offline mediaItem carries the download's stream keys and DRM key set id.
   * @param mediaItem to be checked
   * @return original mediaItem if given mediaItem was not downloaded before
   */
  public b_2 maybeGetDownloadedMediaItem(b_2 mediaItem)
  {
    // Only existing, non-failed downloads are swapped. Queued, downloading and stopped downloads
    // also qualify, so the item may point at partial content.
    if (!isDownloaded(y30_2.b(mediaItem.b).a)) {
      return mediaItem;
    }

    DownloadStatus status = y30_2.b(
            downloadStatuses.get(mediaItem.b.a));
    xa_2 request = status.getRequest();

    b_2.c_2 builder = mediaItem.a().m(request.e);
    // Protected downloads also carry their key set id and DRM scheme, so playback restores the
    // offline license instead of fetching a new one.
    if (request.f != null) {
      builder.g(request.f);
      builder.f(cd_2.d);
    }
    return builder.h();
  }

  // Internal stuff
  private synchronized void upgradeActionFile(String fileName, fp_2 actionFile,
          boolean addNewDownloadsAsCompleted) {
    try {
      yn_2.b(new File(downloadsCache, fileName), null, actionFile,
              true, addNewDownloadsAsCompleted);
    } catch (IOException e) {
      Log.e(TAG, "Failed to upgrade action file: " + fileName, e);
    }
  }

  private void addTrackSelections(TrackSelector trackSelector, DownloadRequestBuilder builder,
          MediaPlayer.TrackInfo[] tracks)
  {
    if (tracks.length == 0) {
      return;
    }

    boolean[] selection = trackSelector.selectTracks(tracks);
    List<DownloadRequestBuilder.DownloadSelectionOverride> audioTracks = new ArrayList<>();
    List<DownloadRequestBuilder.DownloadSelectionOverride> videoTracks = new ArrayList<>();
    List<DownloadRequestBuilder.DownloadSelectionOverride> textTracks = new ArrayList<>();
    int i = 0;
    int videoIndex = 0;
    int textIndex = 0;
    for (int index = 0; index < tracks.length; index++) {
      // Flag arrays shorter than the track list are tolerated, and missing entries count as not
      // selected. For example, 3 flags for 5 tracks leaves tracks 3 and 4 out.
      if (selection.length <= index || !selection[index]) {
        continue;
      }

      MediaPlayer.TrackInfo info = tracks[index];
      int trackType = info.getTrackType();
      MediaPlayer.TrackRepresentation[] reps = info.getRepresentations();
      boolean[] selections = trackSelector.selectRepresentations(info);
      List<Integer> indices = new ArrayList<>();
      for (int j = 0; j < reps.length; j++) {
        if (selections.length > j && selections[j]) {
          indices.add(j);
        }
      }

      List<DownloadRequestBuilder.DownloadSelectionOverride> selectedTracks;
      // Audio, video and text each keep their own running index. It counts only selected tracks of
      // that type, not positions in the full track list. The index is consumed even when no
      // representation ends up chosen, so later tracks of the same type keep stable positions.
      int indexToAdd = i;
      switch (trackType) {
        case 2:
          selectedTracks = audioTracks;
          i++;
          break;
        case 1:
          selectedTracks = videoTracks;
          indexToAdd = videoIndex;
          videoIndex++;
          break;
        case 3:
          selectedTracks = textTracks;
          indexToAdd = textIndex;
          textIndex++;
          break;
        default:
          // unknown type, skip
          continue;
      }

      // A track whose representations were all rejected adds no override. The builder therefore
      // receives only non-empty selections.
      if (!indices.isEmpty()) {
        selectedTracks.add(
                new DownloadRequestBuilder.DownloadSelectionOverride(indexToAdd, toIntArray(indices)));
      }
    }

    // All overrides go to period 0, with renderer types 2/1/3 matching the audio/video/text
    // mapping in the switch above.
    if (!audioTracks.isEmpty()) {
      builder.addTrackSelectionForSingleRenderer(0, 2, audioTracks);
    }
    if (!videoTracks.isEmpty()) {
      builder.addTrackSelectionForSingleRenderer(0, 1, videoTracks);
    }
    if (!textTracks.isEmpty()) {
      builder.addTrackSelectionForSingleRenderer(0, 3, textTracks);
    }
  }

  private static String getUriHash(Uri uri)
  {
    return Integer.toHexString(uri.hashCode());
  }

  private static int[] toIntArray(List<Integer> integerList) {
    int[] intArray = new int[integerList.size()];
    for (int i = 0; i < integerList.size(); i++) {
      intArray[i] = integerList.get(i);
    }
    return intArray;
  }

  /**
   * TrackSelector to check which tracks can be selected for download.
   */
  public interface TrackSelector {

    /**
     * select tracks to be downloaded.
     * @param tracks media tracks to check
     * @return select flag for each given track
     */
    boolean[] selectTracks(MediaPlayer.TrackInfo[] tracks);

    /**
     * select representations in given info
     * @param track track information
     * @return check and return select flag to all given representations
     */
    boolean[] selectRepresentations(MediaPlayer.TrackInfo track);
  }

  private void sendLicenseAction(Context context, db_2 action,
          Class<? extends DownloadService> service)
  {
    DownloadService.a(context, service, action, false);
  }

  private void logAction(String action, Uri uri)
  {
    DownloadStatus status = downloadStatuses.get(uri);

    String existingStatus = "";
    if (status != null) {
      existingStatus = " existing: state=" + status.getState();
    }
    Log.d(LOG_TAG, action + ": uri=" + getUriHash(uri) + existingStatus);
  }

  /**
   * renew license of an existing protected download.
   * errors are reported to the listeners' onLicenseUpdated.
   * @param context any context
   * @param mediaUri same media uri to feed download
   * @param mimeType same mimeType feed to {@link #startDownload}
   * @param drmType drm type
   * @param drmUri license uri
   * @param drmHeaders license request headers
   * @param objectId object id passed to the content parser
   * @param config license update information
   * @param licenseListener to be notified when license has been updated
   * @param service class of service
   */
  public void renewLicense(Context context, Uri mediaUri,
          String mimeType, UUID drmType, String drmUri, Map<String, String> drmHeaders,
          String objectId, PlayerConfiguration config,
          LicenseListener licenseListener,
          Class<? extends DownloadService> service)
  {
    logAction("renewLicense", mediaUri);
    DownloadStatus downSts = downloadStatuses.get(mediaUri);
    // A license is renewed only for an existing, non-failed, protected download. In every other
    // case the method returns without notifying any listener.
    if (downSts == null) {
      Log.w(LOG_TAG, "No existing download: " + mediaUri);
      return;
    } else if (downSts.getState() == DownloadStatus.STATE_FAILED) {
      Log.w(LOG_TAG, "Failed download: " + mediaUri);
      return;
    } else if (!downSts.isProtected()) {
      Log.w(LOG_TAG, "Not a protected download: " + mediaUri);
      return;
    }

    final PlayerConfiguration playerCfg = config == null ? new PlayerConfiguration() : config;
    if (licenseListener != null) {
      // A one-shot wrapper removes itself after the first onLicenseUpdated it sees, which may come
      // from another renewal running at the same time. Removal during iteration is permitted by
      // the copy-on-write set.
      this.addListener(new Listener() {
        @Override
        public void onLicenseUpdated(Uri uri, int err, Exception exception) {
          licenseListener.onLicenseUpdated(uri, err, exception);
          Downloader.this.removeListener(this);
        }
      });
    }

    DownloadContentParser contentParser = new DownloadContentParser(context);
    // Mode 1 with the shared cache makes the parser read the already downloaded manifest.
    contentParser.setModeAndCache(1, cache);

      contentParser.parseAsync(mediaUri, null,
              mimeType, drmType, drmUri, drmHeaders, objectId, playerCfg, new DownloadContentParser.EventListener() {
        @Override
        public void onContentParseError(Uri uri, int errorCode, Exception exception) {
          Log.w(LOG_TAG, "content parse error: " + errorCode + " " + exception);
          for (Listener listener : listeners) {
            listener.onLicenseUpdated(uri, errorCode, exception);
          }
        }

        @Override
        public void onContentParsed(DownloadRequestBuilder builder, MediaPlayer.TrackInfo[] videoTracks)
        {
          xa_2 request = builder.a();
          // The action reuses the request id and uri of the existing download together with its
          // non-null key set id.
          db_2 action =
                  new db_2(
                          request.b, request.c, y30_2.b(request.f));
          sendLicenseAction(context.getApplicationContext(), action, service);
        }
      }, new Handler());
  }
}
