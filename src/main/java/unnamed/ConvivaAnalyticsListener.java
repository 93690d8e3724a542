/*
 * Bridges Media3 analytics callbacks into the wrapped player's state and its Conviva collector.
 * Input format changes rebuild the player's audio or video track value in a state flow with a
 * compareAndSet retry loop; when isAutoPlayEnabled is true, they then push mime type and bitrate
 * details to the collector. Load start, completion, cancel and error callbacks are turned into
 * Conviva events only when isAutoPlayEnabled is true, chosen by track type and data type.
 * Completed manifest loads are also scanned for SCTE35 markers to switch the player's ad state,
 * whatever that setting. The listener keeps no state of its own; the flows, collector fields and
 * ad state all belong to the player.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.conviva.sdk.ConvivaVideoAnalytics;
import com.ralromex.logger.TvingLog;
import com.ralromex.player.core.data.player.TvingExoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * The player reference is the only state held, so every callback reads and writes through the
 * player and the collector looked up from it.
 */
public final class ConvivaAnalyticsListener implements AnalyticsListener {

    /**
     * Supplies the log tag, the state flows written here, the underlying ExoPlayer and, through
     * ConvivaCollectorKt.getConvivaCollector, the collector that receives every report.
     */
    public final TvingExoPlayer playerController;

    public ConvivaAnalyticsListener(TvingExoPlayer player) {
        this.playerController = player;
    }

    @Override
    public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        // Throws NullPointerException on a null format before any logging or state change happens.
        format.getClass();
        com.google.gson.Gson gson = TvingExoPlayer.plainGson;
        TvingExoPlayer player = playerController;

        String message = "onAudioInputFormatChanged() called with: eventTime = " + eventTime + ", format = " + format + ", decoderReuseEvaluation = " + decoderReuseEvaluation;
        // Throws NullPointerException if the player has no log tag.
        player.getLogTag().getClass();
        // The debug text is built every time but written only when a logger is configured.
        if (LogConfig.logger != null) {
            TvingLog.d(player.getLogTag(), message, 3);
        }

        // This summary line goes to the configured logger's log method directly, and is skipped
        // when none is set.
        String inputMessage = "Audio input: ".concat(Format.toLogString(format));
        player.getLogTag().getClass();
        DefaultLogger cache = LogConfig.logger;
        if (cache != null) {
            cache.log(player.getLogTag(), inputMessage, true);
        }

        // Holds the player's current AudioTrack; it is replaced below with one built from the new
        // format.
        MutableStateFlow audioFormatFlow = player.getAudioFormatFlow();

        Object oldFormatValue;
        AudioTrack newSubtitleRequest;

        // The new track is built from the format and media info, not from the old value, so a
        // failed compareAndSet just rebuilds the same track and tries again.
        do {
            oldFormatValue = audioFormatFlow.getValue();

            AudioTrack subtitleRequest = (AudioTrack) oldFormatValue;

            AudioTrack audioSubtitleRequest = ViewUtils2.toTrackInfo(format);

            // Marks the track as original when its language matches the media's original audio language
            String originalAudioLanguage = null;
            MediaInfo mediaInfo = player.getCurrentMediaInfo();
            if (mediaInfo != null) {
                originalAudioLanguage = mediaInfo.getOriginalAudioLanguageCode();
            }

            String detectedLanguage = audioSubtitleRequest.getLanguage();
            boolean isOriginal = false;

            // Both languages must be non-null and non-empty, then case is ignored: a track
            // language 'KO' against an original 'ko' sets isOriginal. With no media info or an
            // empty language, the converted track is stored unchanged.
            if (detectedLanguage != null && !StringUtils2.isEmpty(detectedLanguage) && originalAudioLanguage != null && !StringUtils2.isEmpty(originalAudioLanguage)) {
                isOriginal = detectedLanguage.equalsIgnoreCase(originalAudioLanguage);
            }

            if (isOriginal) {
                // Copies every field of the converted track, with true as the fifth constructor
                // argument.
                newSubtitleRequest = new AudioTrack(audioSubtitleRequest.getId(), audioSubtitleRequest.getLanguage(), audioSubtitleRequest.getLabel(), audioSubtitleRequest.getChannelCount(), true, audioSubtitleRequest.getRole());
            } else {
                newSubtitleRequest = audioSubtitleRequest;
            }

        } while (!audioFormatFlow.compareAndSet(oldFormatValue, newSubtitleRequest));

        // Conviva reporting needs isAutoPlayEnabled; the flow update above runs either way.
        if (player.isAutoPlayEnabled()) {
            ConvivaCollectorImpl convivaCollectorImpl = ConvivaCollectorKt.getConvivaCollector(player);
            ExoPlayer convivaPlayer = player.getPlayer();

            // Holds the sample mime type of the engine's current audio format, or null when there
            // is no player or no audio format.
            String originalAudioLanguageCode = null;
            if (convivaPlayer != null) {
                // The engine's current audio format gives the reported mime type and channel count.
                Format audioFormat = convivaPlayer.getAudioFormat();
                if (audioFormat != null) {
                    originalAudioLanguageCode = audioFormat.sampleMimeType;
                }
            }

            // Holds the channel count of that same audio format, with the same null rules.
            Integer currentAudioBitrate = null;
            ExoPlayer bitratePlayer = player.getPlayer();
            if (bitratePlayer != null) {
                Format audioFormat = bitratePlayer.getAudioFormat();
                if (audioFormat != null) {
                    currentAudioBitrate = audioFormat.channelCount;
                }
            }

            // The audio handler passes null in the second slot and the mime type in the third; the
            // video handler does the reverse.
            SearchStateUpdater.updateSearchState(
                    convivaCollectorImpl,
                    null,
                    originalAudioLanguageCode,
                    currentAudioBitrate,
                    (Boolean) player.isAnyAudioModeOn(),
                    1
            );
        }

        // With an audio processor present, the engine's current playback parameters are set again
        // so they are reapplied after the audio format change.
        if (player.audioProcessor != null) {
            ExoPlayer currentPlayer = player.getPlayer();
            if (currentPlayer != null) {
                currentPlayer.setPlaybackParameters(currentPlayer.getPlaybackParameters());
            }
        }
    }

    /**
     * Reports a cancelled non-audio load as a fragment, initialization or manifest cancel event;
     * other data types, or a false isAutoPlayEnabled, send nothing.
     */
    @Override
    public void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        TvingExoPlayer player = playerController;
        if (player.isAutoPlayEnabled()) {
            ConvivaCollectorImpl collector = ConvivaCollectorKt.getConvivaCollector(player);
            // Throws NullPointerException if no collector is returned for the player.
            collector.getClass();

            String convivaEvent = "onLoadCanceled() called with: eventTime = " + eventTime + ", loadEventInfo = " + loadEventInfo + ", mediaLoadData = " + mediaLoadData;
            if (LogConfig.logger != null) {
                TvingLog.d("ConvivaCollectorImpl", convivaEvent, 3);
            }

            int trackType = mediaLoadData.trackType;
            // Audio loads are never reported as cancelled. onLoadError reports that
            // type as an audio track error.
            if (trackType != C.TRACK_TYPE_AUDIO) {
                Uri uri = loadEventInfo.uri;
                // Strips the query string, so 'seg.ts?t=1' is reported as 'seg.ts'; every load
                // callback here applies the same rule.
                String urlString = uri.buildUpon().clearQuery().toString();
                urlString.getClass();

                // Data types 1, 2 and 4 are Media3's C.DATA_TYPE_MEDIA,
                // C.DATA_TYPE_MEDIA_INITIALIZATION and C.DATA_TYPE_MANIFEST, mapped to frag,
                // initialization and manifest events.
                int dataType = mediaLoadData.dataType;
                if (dataType != 1) {
                    if (dataType != 2) {
                        if (dataType == 4) {
                            collector.reportEvent(ManifestLoadCanceledEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("manifestLoadCanceled", urlString)));
                        }
                    } else {
                        collector.reportEvent(InitializationLoadCanceledEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("initializationLoadCanceled", urlString)));
                    }
                } else {
                    collector.reportEvent(FragLoadCanceledEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("fragLoadCanceled", urlString)));
                }
            }
        }
    }

    /**
     * Reports completed non-audio loads to Conviva when isAutoPlayEnabled is true; for every
     * completed manifest load, whatever that setting, it then reads the HLS playlist tags for
     * SCTE35 markers to update the ad state.
     */
    @Override
    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        TvingExoPlayer player = playerController;
        // Read before the autoplay check because the manifest scan at the end needs it too.
        int dataType = mediaLoadData.dataType;
        int trackType = mediaLoadData.trackType;
        if (player.isAutoPlayEnabled()) {
            ConvivaCollectorImpl collector = ConvivaCollectorKt.getConvivaCollector(player);
            collector.getClass();
            Uri uri = loadEventInfo.uri;

            String message = "onLoadCompleted() called with: eventTime = " + eventTime + ", loadEventInfo = " + loadEventInfo + ", mediaLoadData = " + mediaLoadData;
            if (LogConfig.logger != null) {
                TvingLog.d("ConvivaCollectorImpl", message, 3);
            }

            if (trackType != C.TRACK_TYPE_AUDIO) {
                // Runs for every non-audio completion, before any event is reported and whatever
                // the data type.
                collector.flushPendingStart(loadEventInfo);

                // URL without its query parameters
                String urlString = uri.buildUpon().clearQuery().toString();
                urlString.getClass();

                if (dataType == 1) {
                    // Bytes times eight over milliseconds gives kilobits per second: 1,250,000
                    // bytes in 2000 ms is 5000 kbps. A duration of zero or less leaves the bitrate
                    // null, avoiding division by zero and skipping both the bandwidth event and
                    // the availBandwidth entry.
                    long duration = loadEventInfo.loadDurationMs;
                    Long bitrate;
                    if (duration <= 0L) {
                        bitrate = null;
                    } else {
                        bitrate = loadEventInfo.bytesLoaded * 8L / duration;
                    }
                    // Fragment events go out only for C.TRACK_TYPE_DEFAULT or C.TRACK_TYPE_VIDEO
                    // loads; fragments of other non-audio track types send nothing.
                    boolean isLoadingTrackVideoOrUnknown =
                            trackType == C.TRACK_TYPE_DEFAULT || trackType == C.TRACK_TYPE_VIDEO;

                    if (isLoadingTrackVideoOrUnknown) {
                        collector.reportEvent(
                                FragLoadedEvent.INSTANCE,
                                kotlin.collections.MapsKt.mapOf(new Pair<>("fragLoaded", urlString))
                        );

                        // isNetworkLow decides from the load data alone whether a second,
                        // network-low event follows.
                        if (ConvivaCollectorImpl.isNetworkLow(mediaLoadData)) {
                            collector.reportEvent(
                                    FragNetworkLowEvent.INSTANCE,
                                    kotlin.collections.MapsKt.mapOf(new Pair<>("fragNetworkLow", urlString))
                            );
                        }

                        if (bitrate != null) {
                            // For the example above this sends '5000 kbps'.
                            String stringValue = bitrate + " kbps";
                            collector.reportEvent(BandwidthEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("bandwidth", stringValue)));
                        }

                        // Content info (availBandwidth, segmentHost) is sent once
                        if (collector.ready) {
                            // ready is cleared below even when videoAnalytics is null, so content
                            // info is tried at most once each time ready is set true.
                            ConvivaVideoAnalytics videoAnalytics = collector.videoAnalytics;
                            if (videoAnalytics != null) {
                                com.google.common.collect.ImmutableMap.Builder<String, Object> pmBuilder = new com.google.common.collect.ImmutableMap.Builder<>();

                                if (bitrate != null) {
                                    String availBandwidthRange;
                                    // Holds the kilobits-per-second value computed above.
                                    long mbps = bitrate;

                                    // Buckets are 500 kbps wide with inclusive upper bounds: 500
                                    // gives '0 ~ 500K', 5000 gives '4.5M ~ 5M', 5001 gives '5M ~
                                    // 5.5M', and 9501 or more gives '> 9.5M'.
                                    if (0L <= mbps && mbps < 501L) {
                                        availBandwidthRange = "0 ~ 500K";
                                    } else if (501L <= mbps && mbps < 1001L) {
                                        availBandwidthRange = "500K ~ 1M";
                                    } else if (1001L <= mbps && mbps < 1501L) {
                                        availBandwidthRange = "1M ~ 1.5M";
                                    } else if (1501L <= mbps && mbps < 2001L) {
                                        availBandwidthRange = "1.5M ~ 2M";
                                    } else if (2001L <= mbps && mbps < 2501L) {
                                        availBandwidthRange = "2M ~ 2.5M";
                                    } else if (2501L <= mbps && mbps < 3001L) {
                                        availBandwidthRange = "2.5M ~ 3M";
                                    } else if (3001L <= mbps && mbps < 3501L) {
                                        availBandwidthRange = "3M ~ 3.5M";
                                    } else if (3501L <= mbps && mbps < 4001L) {
                                        availBandwidthRange = "3.5M ~ 4M";
                                    } else if (4001L <= mbps && mbps < 4501L) {
                                        availBandwidthRange = "4M ~ 4.5M";
                                    } else if (4501L <= mbps && mbps < 5001L) {
                                        availBandwidthRange = "4.5M ~ 5M";
                                    } else if (5001L <= mbps && mbps < 5501L) {
                                        availBandwidthRange = "5M ~ 5.5M";
                                    } else if (5501L <= mbps && mbps < 6001L) {
                                        availBandwidthRange = "5.5M ~ 6M";
                                    } else if (6001L <= mbps && mbps < 6501L) {
                                        availBandwidthRange = "6M ~ 6.5M";
                                    } else if (6501L <= mbps && mbps < 7001L) {
                                        availBandwidthRange = "6.5M ~ 7M";
                                    } else if (7001L <= mbps && mbps < 7501L) {
                                        availBandwidthRange = "7M ~ 7.5M";
                                    } else if (7501L <= mbps && mbps < 8001L) {
                                        availBandwidthRange = "7.5M ~ 8M";
                                    } else if (8001L <= mbps && mbps < 8501L) {
                                        availBandwidthRange = "8M ~ 8.5M";
                                    } else if (8501L <= mbps && mbps < 9001L) {
                                        availBandwidthRange = "8.5M ~ 9M";
                                    } else if (9001L <= mbps && mbps < 9501L) {
                                        availBandwidthRange = "9M ~ 9.5M";
                                    } else {
                                        availBandwidthRange = "> 9.5M";
                                    }
                                    pmBuilder.put("availBandwidth", availBandwidthRange);
                                }

                                Uri uri2 = uri;

                                // Guava's ImmutableMap rejects null values, so a URI without a
                                // host sends an empty segmentHost instead.
                                String host = uri2.getHost();
                                if (host == null) {
                                    host = "";
                                }
                                pmBuilder.put("segmentHost", host);

                                // The map always has segmentHost and has availBandwidth only when
                                // a bitrate was computed.
                                videoAnalytics.setContentInfo(pmBuilder.build());
                            }

                            collector.ready = false;
                        }

                        // Sent on every completed video or default fragment as the collector's
                        // lastPositionMs minus lastDurationMs with ' ms' appended.
                        String bufferHealthy = ((collector.lastPositionMs - collector.lastDurationMs) + " ms");
                        collector.reportEvent(
                                BufferHealthyEvent.INSTANCE,
                                kotlin.collections.MapsKt.mapOf(new Pair<>("bufferHealthy", bufferHealthy))
                        );
                    }
                } else if (dataType == 2) {
                    // Initialization and manifest completions send a loaded event and, when
                    // isNetworkLow holds, a network-low event, with no bitrate or content info.
                    collector.reportEvent(
                            InitializationLoadedEvent.INSTANCE,
                            kotlin.collections.MapsKt.mapOf(new Pair<>("initializationLoaded", urlString))
                    );

                    if (ConvivaCollectorImpl.isNetworkLow(mediaLoadData)) {
                        collector.reportEvent(
                                InitializationNetworkLowEvent.INSTANCE,
                                kotlin.collections.MapsKt.mapOf(new Pair<>("initializationNetworkLow", urlString))
                        );
                    }

                } else if (dataType == 4) {
                    collector.reportEvent(
                            ManifestLoadedEvent.INSTANCE,
                            kotlin.collections.MapsKt.mapOf(new Pair<>("manifestLoaded", urlString))
                    );

                    if (ConvivaCollectorImpl.isNetworkLow(mediaLoadData)) {
                        collector.reportEvent(
                                ManifestNetworkLowEvent.INSTANCE,
                                kotlin.collections.MapsKt.mapOf(new Pair<>("manifestNetworkLOW", urlString))
                        );
                    }
                }
            }
        }

        // Runs regardless of isAutoPlayEnabled and of track type.
        if (dataType == 4) {
            ExoPlayer currentPlayer = player.getPlayer();
            Object obj = null;

            // With no player or an empty timeline the manifest stays null, and a non-HLS manifest
            // becomes null at the instanceof check; either way the scan is skipped.
            if (currentPlayer != null) {
                Timeline timeline = currentPlayer.getCurrentTimeline();
                if (!timeline.isEmpty()) {
                    int windowIdx = currentPlayer.getCurrentMediaItemIndex();
                    // Takes the manifest of the window at the current media item index.
                    obj = timeline.getWindow(windowIdx, new Timeline.Window(), 0L).manifest;
                }
            }

            androidx.media3.exoplayer.hls.HlsManifest hlsManifest = obj instanceof androidx.media3.exoplayer.hls.HlsManifest ? (androidx.media3.exoplayer.hls.HlsManifest) obj : null;

            if (hlsManifest != null) {
                List manifestLines = hlsManifest.mediaPlaylist.tags;
                ArrayList<String> filteredLines = FormatUtils.newArrayList(manifestLines);

                // Adds each playlist tag that contains '#EXT-X-DATERANGE' to filteredLines.
                for (String line : (Iterable<? extends String>) manifestLines) {
                    line.getClass();
                    if (StringUtils.contains(line, "#EXT-X-DATERANGE", false)) {
                        filteredLines.add(line);
                    }
                }

                // An entry starting with 'SCTE35-IN' ends the ad, at once or after a delay; one
                // starting with 'SCTE35-OUT' starts it; anything else is ignored.
                for (String element : filteredLines) {
                    element.getClass();
                    if (StringUtils2.startsWith(element, "SCTE35-IN", false)) {
                        ScteCue scteCue = player.getScteCueFlow().getValue();
                        // -1 stands for no cue or no cue duration and sends the ad-end path
                        // straight away.
                        long scteDuration = -1L;
                        if (scteCue != null) {
                            Long duration = scteCue.duration;
                            if (duration != null) {
                                scteDuration = duration;
                            }
                        }
                        long currentPos = ((Number) player.getPositionFlow().getValue()).longValue();

                        // Example: a cue duration of 30000 with position 12000 launches
                        // DelayedFlagCoroutine with both values; a position of 30000 or more, or a
                        // duration of zero or less, clears the ad state at once.
                        if (scteDuration <= 0 || currentPos >= scteDuration) {
                            player.updateAdState(false);
                        } else {
                            // The launched job is handed to observeJob under the name
                            // 'UpdateAdTracking'.
                            player.observeJob(
                                    CoroutineLauncher.launch(
                                            player.getCoroutineScope$tving(),
                                            null,
                                            null,
                                            new DelayedFlagCoroutine(scteDuration, currentPos, player, null),
                                            3
                                    ),
                                    "UpdateAdTracking");
                        }
                    } else {
                        if (StringUtils2.startsWith(element, "SCTE35-OUT", false)) {
                            player.updateAdState(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports a failed load to Conviva when isAutoPlayEnabled is true: audio loads as an audio
     * track error, others by data type; wasCanceled appears only in the log.
     */
    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        error.getClass();
        TvingExoPlayer player = playerController;
        if (player.isAutoPlayEnabled()) {
            ConvivaCollectorImpl collector = ConvivaCollectorKt.getConvivaCollector(player);

            collector.getClass();

            String message = "onLoadError() called with: eventTime = " + eventTime + ", loadEventInfo = " + loadEventInfo + ", mediaLoadData = " + mediaLoadData + ", error = " + error + ", wasCanceled = " + wasCanceled;
            if (LogConfig.logger != null) {
                // Logged at warning level, unlike the other load callbacks.
                TvingLog.w("ConvivaCollectorImpl", message, 3);
            }

            // Called before the audio check, so audio load errors also flush the pending start for
            // this load.
            collector.flushPendingStart(loadEventInfo);

            Uri uri = loadEventInfo.uri;
            String url = uri.buildUpon().clearQuery().toString();
            url.getClass();

            int trackType = mediaLoadData.trackType;
            // An audio track always reports an audio track error and stops there, whatever the data
            // type.
            if (trackType == C.TRACK_TYPE_AUDIO) {
                collector.reportEvent(AudioTrackLoadErrorEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("audioTrackLoadError", url)));
                return;
            }

            int dataType = mediaLoadData.dataType;
            if (dataType != 1) {
                if (dataType != 2) {
                    if (dataType != 4) {
                        // Data types other than 1, 2 and 4 send nothing.
                        return;
                    }

                    collector.reportEvent(ManifestLoadErrorEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("manifestLoadError", url)));
                    return;
                }

                collector.reportEvent(InitializationLoadErrorEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("initializationLoadError", url)));
                return;
            }

            collector.reportEvent(FragLoadErrorEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("fragLoadError", url)));
        }
    }

    /**
     * Reports the start of a non-audio fragment, initialization or manifest load; unlike
     * completion and error, it flushes no pending start.
     */
    @Override
    public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount) {
        TvingExoPlayer player = playerController;
        if (player.isAutoPlayEnabled()) {
            ConvivaCollectorImpl collector = ConvivaCollectorKt.getConvivaCollector(player);
            collector.getClass();

            String message = "onLoadStarted() called with: eventTime = " + eventTime + ", loadEventInfo = " + loadEventInfo + ", mediaLoadData = " + mediaLoadData;
            if (LogConfig.logger != null) {
                TvingLog.d("ConvivaCollectorImpl", message, 3);
            }

            int trackType = mediaLoadData.trackType;
            // An audio track never reports a loading event.
            if (trackType == C.TRACK_TYPE_AUDIO) {
                return;
            }

            Uri uri = loadEventInfo.uri;
            String url = uri.buildUpon().clearQuery().toString();
            url.getClass();

            int dataType = mediaLoadData.dataType;
            if (dataType == 1) {
                collector.reportEvent(FragLoadingEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("fragLoading", url)));
                return;
            }

            if (dataType == 2) {
                collector.reportEvent(InitializationLoadingEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("initializationLoading", url)));
                return;
            }

            if (dataType != 4) {
                return;
            }

            collector.reportEvent(ManifestLoadingEvent.INSTANCE, kotlin.collections.MapsKt.mapOf(new Pair<>("manifestLoading", url)));
        }
    }

    /**
     * Finds the player's video track matching the new input format and stores it in the video
     * format flow, then, when isAutoPlayEnabled is true, sends the engine's video mime type and
     * the format bitrate to Conviva.
     */
    @Override
    public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        format.getClass();
        // Media3 sets this to Format.NO_VALUE (-1) when the stream declares no bitrate; the
        // playback bitrate metric below is skipped in that case.
        int newBitrate = format.bitrate;
        com.google.gson.Gson gson = TvingExoPlayer.plainGson;
        TvingExoPlayer player = playerController;
        MutableStateFlow videoTrackFlow = player.getVideoFormatFlow();

        String message = "onVideoInputFormatChanged() called with: eventTime = " + eventTime + ", format = " + format + ", decoderReuseEvaluation = " + decoderReuseEvaluation;
        player.getLogTag().getClass();
        if (LogConfig.logger != null) {
            TvingLog.d(player.getLogTag(), message, 3);
        }

        String inputMessage = "Video input: ".concat(Format.toLogString(format));
        player.getLogTag().getClass();
        DefaultLogger cache = LogConfig.logger;
        if (cache != null) {
            cache.log(player.getLogTag(), inputMessage, true);
        }

        // A null track list is treated as empty, which ends with null stored in the flow.
        List candidates = (List) player.getVideoTracksFlow().getValue();
        if (candidates == null) {
            candidates = new ArrayList();
        }

        Object ready;

        VideoTrack matchedTrack;

        // When any track lacks a height, the track is matched by bitrate, otherwise by height
        boolean hasTrackWithoutHeight = false;
        // An empty list has no track lacking a height, so it goes through the height branch, where
        // no match stores null.
        if (!candidates.isEmpty()) {
            Iterator candidatesIterator = candidates.iterator();
            while (candidatesIterator.hasNext()) {
                if (((VideoTrack) candidatesIterator.next()).getHeight() == null) {
                    hasTrackWithoutHeight = true;
                    break;
                }
            }
        }

        if (hasTrackWithoutHeight) {
            boolean isSelected = false;

            // The first track whose bitrate equals the format bitrate wins, and null is stored
            // when none does: with tracks at 800000 and 2500000, one lacking a height, a format
            // bitrate of 2500000 stores the second.
            while (!isSelected) {
                ready = videoTrackFlow.getValue();
                Object oldValue = ready;
                Iterator iterator = candidates.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        matchedTrack = null;
                        break;
                    }

                    VideoTrack card = (VideoTrack) iterator.next();

                    Integer cardBitrate = card.getBitrate();
                    if (cardBitrate != null && cardBitrate == newBitrate) {
                        matchedTrack = card;
                        break;
                    }
                }

                // retried until the atomic update succeeds
                if (videoTrackFlow.compareAndSet(oldValue, matchedTrack)) {
                    isSelected = true;
                }
            }

        } else {
            // The first track whose height equals format.height wins: tracks at 720 and 1080 with
            // a format height of 1080 store the 1080 track, and a height of 480 stores null.
            while (true) {
                ready = videoTrackFlow.getValue();
                Object oldValue = ready;
                Iterator iterator = candidates.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        matchedTrack = null;
                        break;
                    }

                    VideoTrack card = (VideoTrack) iterator.next();

                    Integer cardHeight = card.getHeight();
                    if (cardHeight != null && cardHeight == format.height) {
                        matchedTrack = card;
                        break;
                    }
                }

                // retried until the atomic update succeeds
                if (videoTrackFlow.compareAndSet(oldValue, matchedTrack)) {
                    break;
                }
            }
        }

        if (player.isAutoPlayEnabled()) {
            ConvivaCollectorImpl convivaCollectorImpl = ConvivaCollectorKt.getConvivaCollector(player);
            ExoPlayer convivaPlayer = player.getPlayer();
            // Holds the sample mime type of the engine's current video format, or null when there
            // is no player or no video format.
            String currentAudioLanguageCode = null;

            if (convivaPlayer != null) {
                Format currentAudioFormat = convivaPlayer.getVideoFormat();
                if (currentAudioFormat != null) {
                    currentAudioLanguageCode = currentAudioFormat.sampleMimeType;
                }
            }

            String finalAudioLanguage = currentAudioLanguageCode;
            String finalVideoResolution = null;
            Integer finalAudioBitrate = null;

            // Here the mime type goes in the second slot and the third and fourth are null, the
            // reverse of the audio handler.
            SearchStateUpdater.updateSearchState(
                    convivaCollectorImpl,
                    finalAudioLanguage,
                    finalVideoResolution,
                    finalAudioBitrate,
                    (Boolean) player.isAnyAudioModeOn(),
                    6
            );

            if (newBitrate > 0) {
                // Long division truncates: a format bitrate of 2,500,000 and one of 2,500,999 are
                // both reported as 2500. The collector is looked up again, and the metric is sent
                // only if it has videoAnalytics.
                long mbps = newBitrate / 1000L;

                ConvivaCollectorImpl collector_bitrate = ConvivaCollectorKt.getConvivaCollector(player);
                ConvivaVideoAnalytics videoAnalytics = collector_bitrate.videoAnalytics;
                if (videoAnalytics != null) {
                    videoAnalytics.reportPlaybackMetric("Conviva.playback_bitrate", Long.valueOf(mbps));
                }
            }
        }
    }
}
