/*
 * Prepares download requests. parseAsync builds a media item and a data source factory, then
 * either sniffs the content format first or goes straight to startDownload. startDownload creates
 * a bw_2 helper and a DownloadRequestBuilder whose preparation reports back to ManifestCallback.
 * Clear content is reported at once; protected content must pass the DRM checks and have an
 * offline license fetched by LicenseFetcher on a background thread before the listener gets the
 * builder and its track list. Sniff, preparation and license errors all go to onContentParseError,
 * and the shared listener, requestBuilder and pendingParse state is cleared by release.
 */
package com.lantalia.media.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.lantalia.media.MediaPlayer;
import com.lantalia.media.PlayerConfiguration;
import com.lantalia.media.SdkInitializer;

import i.n.i.t.v.i.n.g.af_2;
import i.n.i.t.v.i.n.g.b_2;
import i.n.i.t.v.i.n.g.bb_2;
import i.n.i.t.v.i.n.g.bw_2;
import i.n.i.t.v.i.n.g.c1_2;
import i.n.i.t.v.i.n.g.cc_2;
import i.n.i.t.v.i.n.g.cd_2;
import i.n.i.t.v.i.n.g.cv_2;
import i.n.i.t.v.i.n.g.d3_2;
import i.n.i.t.v.i.n.g.d40_2;
import i.n.i.t.v.i.n.g.dc_2;
import i.n.i.t.v.i.n.g.e5_2;
import i.n.i.t.v.i.n.g.eg_2;
import i.n.i.t.v.i.n.g.ek_2;
import i.n.i.t.v.i.n.g.em_2;
import i.n.i.t.v.i.n.g.fg_2;
import i.n.i.t.v.i.n.g.gu_2;
import i.n.i.t.v.i.n.g.gx_2;
import i.n.i.t.v.i.n.g.i5_2;
import i.n.i.t.v.i.n.g.ii_2;
import i.n.i.t.v.i.n.g.lw_2;
import i.n.i.t.v.i.n.g.n8_2;
import i.n.i.t.v.i.n.g.o2_2;
import i.n.i.t.v.i.n.g.po_2;
import i.n.i.t.v.i.n.g.pp_2;
import i.n.i.t.v.i.n.g.pr_2;
import i.n.i.t.v.i.n.g.q4_2;
import i.n.i.t.v.i.n.g.sn_2;
import i.n.i.t.v.i.n.g.u_2;
import i.n.i.t.v.i.n.g.w8_2;
import i.n.i.t.v.i.n.g.wc_2;
import i.n.i.t.v.i.n.g.xc_2;
import i.n.i.t.v.i.n.g.y30_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DownloadContentParser {
  /**
   * MODE_CACHE_ONLY needs setModeAndCache to supply a cache config before parseAsync, because the
   * cache wrapper built there reads cacheConfig.
   */
  public static final int MODE_CACHE_ONLY = 1;
  public static final int MODE_NORMAL = 0;
  private final Context context;
  /**
   * Runs on the handler passed to parseAsync and reads pendingParse, which holds the media item
   * and factory from that call.
   */
  private final po_2.b_2 sniffListener =
      new po_2.b_2() {
        @Override
        public void a(fg_2 dataSpec, String mimeType, sn_2 extractor, o2_2 input) {
          Log.i("DownloadContentParser", "format sniff done: mime:" + mimeType);

          b_2 mediaItem = pendingParse.mediaItem;
          // A null sniffed type keeps the media item as built, and startDownload still runs.
          if (mimeType != null) {
            mediaItem = mediaItem.a().s(mimeType).h();
          }

          startDownload(mediaItem, pendingParse.dataSourceBuilder);

          // Both outcomes clear pendingParse, so release does not touch a finished sniff.
          pendingParse = null;
        }

        @Override
        public void a(fg_2 dataSpec, Exception e) {
          if (listener != null) {
            ek_2.d_2 errStr = ek_2.h(e);
            // The error is reported against the sniffed data spec's URI (dataSpec.a), with the
            // code taken from ek_2.h.
            listener.onContentParseError(dataSpec.a, errStr.c, e);
          }

          pendingParse = null;
        }
      };
  /**
   * Handed to bw_2.i, so the helper builds its source through createRenderer with the player
   * options current at startDownload.
   */
  private final bw_2.h_2 rendererFactory =
      (mediaItem, dataSourceBuilder, sessionLoadControl, playerOptions) ->
          createRenderer(mediaItem, dataSourceBuilder, sessionLoadControl, playerOptions);
  private EventListener listener;
  private DownloadRequestBuilder requestBuilder;
  private LicenseFetcher licenseFetcher;
  /**
   * Replaced by the configuration's options on every parseAsync and used for both sniffing and
   * downloading.
   */
  private d40_2 playerOptions;
  private int mode;
  private dc_2 cacheConfig;
  /**
   * Non-null only while a format sniff is in flight; release uses it to call parser.i() on that
   * parser.
   */
  private PendingParse pendingParse;

  public DownloadContentParser(Context context) {
    SdkInitializer.ensureInitialized();
    this.context = context;
    requestBuilder = null;
    playerOptions = d40_2.e().g();
    mode = MODE_NORMAL;
  }

  /**
   * Maps the manifest object's class to a MIME type: e5_2 gives DASH, c1_2 gives HLS, i5_2 gives
   * Smooth Streaming, and anything else gives null.
   */
  private static String mimeTypeFor(Object manifest) {
    if (manifest instanceof e5_2) {
      return "application/dash+xml";
    } else if (manifest instanceof c1_2) {
      return "application/x-mpegURL";
    } else if (manifest instanceof i5_2) {
      return "application/vnd.ms-sstr+xml";
    }
    return null;
  }

  /**
   * Each track group of the renderer matching trackType becomes one TrackInfo listing all formats
   * in that group; the loop index passed as periodIndex is the group index. With no matching
   * renderer the list is empty.
   */
  private static List<MediaPlayer.TrackInfo> getTrackInfos(eg_2.a_2 mappedTrackInfo, int trackType, String mimeType) {
    int rendererIndex = com.lantalia.media.download.RendererIndexes.find(trackType, mappedTrackInfo);
    if (rendererIndex == -1) {
      return Collections.emptyList();
    }
    xc_2 trackGroups = mappedTrackInfo.c(rendererIndex);
    List<MediaPlayer.TrackInfo> trackInfoList = new ArrayList<>(trackGroups.b);
    for (int periodIndex = 0; periodIndex < trackGroups.b; periodIndex++) {
      wc_2 group = trackGroups.b(periodIndex);
      u_2[] formats = new u_2[group.b];
      for (int index = 0; index < group.b; index++) {
        formats[index] = group.b(index);
      }
      MediaPlayer.TrackInfo info = MediaPlayer.getSingleTrackInfo(trackType, rendererIndex, periodIndex, formats, null, mimeType);
      trackInfoList.add(info);
    }
    return trackInfoList;
  }

  /**
   * ii_2 is built over the data source factory with sn_2.a, then given the session load control
   * and player options before producing the source for mediaItem.
   */
  private static w8_2 createRenderer(b_2 mediaItem, cc_2.b_2 dataSourceFactory, bb_2 sessionLoadControl, d40_2 playerOptions) {
    ii_2 r = new ii_2(dataSourceFactory, sn_2.a);
    return r.c(sessionLoadControl)
        .d(playerOptions).a(mediaItem);
  }

  /**
   * True when any scheme entry's c equals cd_2.d; ManifestCallback rejects DRM content with no
   * such entry.
   */
  private boolean hasWidevineScheme(d3_2 drmInitData) {
    for (int i = 0; i < drmInitData.e; i++) {
      if (drmInitData.b(i).c.equals(cd_2.d)) {
        return true;
      }
    }
    return false;
  }

  private void startDownload(final b_2 mediaItem, final cc_2.b_2 dataSourceFactory) {
    // Any earlier requestBuilder is released before it is replaced.
    if (requestBuilder != null) {
      requestBuilder.release();
    }
    bw_2 manifest = bw_2.i(context, mediaItem, new em_2(context.getApplicationContext()), dataSourceFactory, rendererFactory, playerOptions);
    requestBuilder = new DownloadRequestBuilder(mediaItem, manifest, bw_2.h(context));
    // prepare runs only after requestBuilder is assigned, because ManifestCallback and
    // notifyContentParsed read this.requestBuilder.
    requestBuilder.prepare(new ManifestCallback());
  }

  private void notifyContentParsed(final bw_2 manifest, final byte[] offlineLicense) {
    DownloadRequestBuilder requestBuilder = y30_2.b(this.requestBuilder);

    // Only the first period's track mapping feeds the reported tracks; a manifest with no periods
    // gives an empty track array.
    final eg_2.a_2 mappedTrackInfo = manifest.C() > 0 ? manifest.y(0) : null;

    // The license is attached to the builder even when no listener is set.
    if (offlineLicense != null) {
      requestBuilder.setOfflineLicense(offlineLicense);
    }

    if(this.listener != null) {
      MediaPlayer.TrackInfo[] trackInfos =
          new ArrayList<MediaPlayer.TrackInfo>() {
            {
              if (mappedTrackInfo != null) {
                String mimeType = mimeTypeFor(manifest.z());
                // Types 1, 2 and 3 are queried in that order, so the array lists all type-1
                // tracks, then type 2, then type 3.
                addAll(getTrackInfos(mappedTrackInfo, 1, mimeType));
                addAll(getTrackInfos(mappedTrackInfo, 2, mimeType));
                addAll(getTrackInfos(mappedTrackInfo, 3, mimeType));
              }
            }
          }.toArray(new MediaPlayer.TrackInfo[0]);

      this.listener.onContentParsed(requestBuilder, trackInfos);
    }
  }

  private void onDownloadError(Exception e) {
    // A bw_2.f_2 exception logs that live content cannot be downloaded; any other exception logs a
    // generic start failure.
    Log.e("DownloadContentParser", (e instanceof bw_2.f_2) ? "Downloading live content unsupported" : "Failed to start download", e);

    ek_2.d_2 errStr = ek_2.h(e);
    if(this.listener != null) {
      // The URI is read from requestBuilder, so this path relies on startDownload having created
      // one.
      this.listener.onContentParseError(y30_2.b(requestBuilder).getMediaUri(), errStr.c, e);
    }
  }

  /**
   * True when any scheme entry reports d(); a DRM format with no such entry is rejected as having
   * scheme data outside the manifest.
   */
  private boolean hasDrm(d3_2 drmInitData) {
    for (int i = 0; i < drmInitData.e; i++) {
      if (drmInitData.b(i).d()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Scans every period, renderer, track group and track in that order and returns the first format
   * with non-null DRM init data (p). A null result means the content is treated as clear.
   */
  private u_2 findFirstDrmFormat(bw_2 manifest) {
    for (int periodIndex = 0; periodIndex < manifest.C(); periodIndex++) {
      eg_2.a_2 mappedTrackInfo = manifest.y(periodIndex);
      for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.a(); rendererIndex++) {
        xc_2 trackGroups = mappedTrackInfo.c(rendererIndex);
        for (int trackGroupIndex = 0; trackGroupIndex < trackGroups.b; trackGroupIndex++) {
          wc_2 trackGroup = trackGroups.b(trackGroupIndex);
          for (int trackIndex = 0; trackIndex < trackGroup.b; trackIndex++) {
            u_2 format = trackGroup.b(trackIndex);
            if (format.p != null) {
              return format;
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Convenience overload with no DRM scheme, server, handler headers or user agent.
   */
  public void parseAsync(Uri uri, Map<String, String> headers, String mimeType, PlayerConfiguration playerConfig, EventListener listener, Handler listenerHandler) {
    parseAsync(uri, headers, mimeType, null,null, null, null, playerConfig, listener, listenerHandler);
  }

  public void parseAsync(Uri uri, Map<String, String> headers, String mimeType, UUID drmScheme, String drmServer, Map<String, String> drmHandlerHeaders, String userAgent, PlayerConfiguration playerConfig, EventListener listener, Handler listenerHandler) {
    // This changes the caller's PlayerConfiguration before its player options are read.
    playerConfig.setBoolean("ALLOW_GZIP_ENCODING", false);
    playerOptions = playerConfig.getPlayerOptions();
    this.listener = listener;

    b_2.c_2 mediaItemBuilder = new b_2.c_2()
        .k(uri)
        .n(headers)
        .s(mimeType);
    // The DRM server, user agent and handler headers are applied only together with a scheme;
    // without a scheme they are ignored.
    if (drmScheme != null) {
      mediaItemBuilder
          .p(drmServer)
          .l(userAgent)
          .f(drmScheme)
          .e(drmHandlerHeaders);
    }

    b_2 mediaItem = mediaItemBuilder.h();

    cc_2.b_2 dataSourceFactory = new pp_2.b_2().d( "Media Player").e(true);
    // Any mode other than MODE_CACHE_ONLY keeps the plain network factory; cache-only mode wraps
    // it in an af_2 built on cacheConfig.
    if (mode == MODE_CACHE_ONLY) {
      dataSourceFactory =
          new af_2.c_2()
              .e(y30_2.b(cacheConfig))
              .d(dataSourceFactory);
    }

    if (mimeType == null) {
      // Sniff the content format first; the download starts once the MIME type is known.
      b_2.h_2 localConfig = y30_2.b(mediaItem.b);
      fg_2 dataSpec = new fg_2.b_2().d(localConfig.a).f(localConfig.b).h();
      // The sniff builds its data spec from the media item's local configuration and reads through
      // the upstream from dataSourceFactory.a().
      po_2 parser = new po_2(dataSourceFactory.a(), dataSpec, new pr_2(3), playerOptions, null);
      parser.f(sniffListener, listenerHandler);
      // Stored so the sniff callback can continue with this exact item and factory.
      pendingParse = new PendingParse(parser, dataSourceFactory, mediaItem);
    } else {
      startDownload(mediaItem, dataSourceFactory);
    }
  }

  /**
   * Stops any pending sniff and releases and clears the request builder. The license fetcher is
   * released only when cv_2.a > 17, and the listener is kept.
   */
  public void release() {
    Log.d("DownloadContentParser", "release");
    if (pendingParse != null) {
      pendingParse.parser.i();
      pendingParse = null;
    }
    if (requestBuilder != null) {
      requestBuilder.release();
    }
    requestBuilder = null;
    if (licenseFetcher != null && cv_2.a > 17) {
      licenseFetcher.release();
    }
  }

  /**
   * Takes effect on the next parseAsync, since the mode and cache are only read there.
   */
  public void setModeAndCache(int mode, dc_2 cache) {
    this.mode = mode;
    this.cacheConfig = cache;
  }

  public interface EventListener {
    void onContentParseError(Uri mediaUri, int errCode, Exception e);
    void onContentParsed(DownloadRequestBuilder rb, MediaPlayer.TrackInfo[] trackInfos);
  }

  private static class PendingParse {
    final po_2 parser;
    final cc_2.b_2 dataSourceBuilder;
    final b_2 mediaItem;

    PendingParse(
            final po_2 parser,
            final cc_2.b_2 dataSourceBuilder,
            final b_2 mediaItem) {
      this.parser = parser;
      this.dataSourceBuilder = dataSourceBuilder;
      this.mediaItem = mediaItem;
    }
  }

  /**
   * Receives bw_2 preparation results. It either reports clear content directly, rejects
   * unsupported DRM, or fetches an offline license before reporting.
   */
  private class ManifestCallback implements bw_2.c_2 {
    @Override
    public void a(bw_2 manifest) {
      final u_2 firstFormatWithDrmInitData = findFirstDrmFormat(manifest);
      if (firstFormatWithDrmInitData == null) {
        notifyContentParsed(manifest, null);
        return;
      }

      if (!hasDrm(firstFormatWithDrmInitData.p)) {
        onDownloadError(
            new IOException("Downloading content where DRM scheme data is not located in the manifest"
                + " is not supported"));
        return;
      }
      if (!hasWidevineScheme(firstFormatWithDrmInitData.p)) {
        onDownloadError(
            new IOException(
                "Downloading content only support widevine drm"));
        return;
      }

      // A separate pp_2 factory for the license request, with the user agent taken from the player
      // options' X field.
      pp_2.b_2 b = new pp_2.b_2().d( "Media Player");

      // Each prepared manifest with DRM gets a new fetcher, which replaces the previous reference.
      licenseFetcher = new LicenseFetcher();
      licenseFetcher.fetchLicense(
              firstFormatWithDrmInitData, requestBuilder.getDrmConfiguration(), /* dataSourceFactory= */ b,
              /* userAgent= */ playerOptions.X, new LicenseFetcher.LicenseCallback() {
                @Override
                public void onLicenseFetched(byte[] drmLicense) {
                  Log.i("DownloadContentParser", "License fetched");
                  notifyContentParsed(manifest, drmLicense);
                }

                @Override
                public void onError(q4_2.a_2 exception) {
                  Log.e("DownloadContentParser", "Failed to fetch offline DRM license", exception);
                  onDownloadError(exception);
                }
              });
    }

    @Override
    public void a(bw_2 manifest, IOException e) {
      onDownloadError(e);
    }
  }

  /**
   * Runs license requests on its own single-thread executor and posts each result to the cv_2.w()
   * handler, where the callback runs.
   */
  public static class LicenseFetcher {
    private final Executor executor;
    private final Handler handler;
    private byte[] license;
    private q4_2.a_2 error;

    public LicenseFetcher() {
      this.executor = Executors.newSingleThreadExecutor();
      this.handler = cv_2.w();
    }

    /**
     * Removes any result not yet dispatched, so the callback does not run after release; a request
     * already running still finishes on the executor.
     */
    public void release() {
      handler.removeCallbacksAndMessages(null);
    }

    public void fetchLicense(
            final u_2 firstFormatWithDrmInitData,
            final b_2.e_2 drmConfiguration,
            final lw_2.b_2 dataSourceFactory,
            final String userAgent,
            final LicenseCallback callback) {
      executor.execute(() -> executeLicenseRequest(drmConfiguration, userAgent, dataSourceFactory, firstFormatWithDrmInitData, callback));
    }

    private void executeLicenseRequest(b_2.e_2 drmConfiguration, String userAgent, lw_2.b_2 dataSourceFactory, u_2 firstFormatWithDrmInitData, LicenseCallback callback) {
      // Headers are copied from the configuration's d map so the assertion header can be added
      // without changing that map.
      Map<String, String> requestHeaders = new HashMap<>(drmConfiguration.d);
      // The assertion is added only when c is non-null and non-empty.
      if (drmConfiguration.c != null && !drmConfiguration.c.isEmpty()) {
        requestHeaders.put("AcquireLicenseAssertion", drmConfiguration.c);
      }
      gx_2 drmHandler = new gx_2();
      if (userAgent != null) {
        drmHandler.b(userAgent);
      }

      // Built from the configuration's server URI (b) and g, with the request headers and a
      // drmHandler that carries the user agent when one was given.
      gu_2 drm =
          gu_2.c(y30_2.b(drmConfiguration.b).toString(), drmConfiguration.g, dataSourceFactory, drmHandler, null, requestHeaders, new n8_2.a_2());

      try {
        // On success license holds the bytes; a q4_2.a_2 failure is kept in error instead, and
        // drm.d() runs in both cases.
        license = drm.f(firstFormatWithDrmInitData);
      } catch (q4_2.a_2 e) {
        error = e;
      } finally {
        drm.d();
      }

      // license and error are written on the executor thread and read in dispatchResult after this
      // post, on the handler's thread.
      handler.post(() -> dispatchResult(callback));
    }

    private void dispatchResult(LicenseCallback callback) {
      // A non-null license wins; otherwise the stored error is reported.
      if (license != null) {
        callback.onLicenseFetched(license);
      } else {
        callback.onError(y30_2.b(error));
      }
    }

    interface LicenseCallback {
      void onLicenseFetched(byte[] license);

      void onError(q4_2.a_2 e);
    }
  }
}
