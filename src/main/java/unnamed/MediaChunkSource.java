/*
 * Supplies media chunks for one stream of a segmented manifest. The constructor builds one
 * extractor holder per track in the selection; fillNextChunk turns the playback position or the
 * last queued chunk into a chunk index and a load request for the selected track; the cancel,
 * error and queue-size callbacks defer to the track selection. Queued chunk indices are offset by
 * firstSegmentIndex, which is subtracted to index the stream's chunk arrays. A
 * LiveWindowLagException stored in fatalError stops further chunk production and is thrown from
 * maybeThrowError.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MediaChunkSource implements ChunkSupplier {
    public final UpstreamLoader upstream;
    public TrackSelectionFilter manifest;
    public final int trackIndex;
    public TrackSelection trackSelection;
    public final ByteSource dataSource;
    public final ChunkExtractorHolder[] chunkExtractors;
    public int firstSegmentIndex;
    public LiveWindowLagException fatalError;

    public MediaChunkSource(UpstreamLoader upstream, TrackSelectionFilter manifest, int periodIndex, TrackSelection selection, ByteSource dataSource, FileFactory transferListener, boolean emulateProgressive) {
        this.upstream = upstream;
        this.manifest = manifest;
        this.trackIndex = periodIndex;
        this.trackSelection = selection;
        this.dataSource = dataSource;
        // Only the stream at periodIndex is used; its formats are indexed by the selection's track
        // indices, so the selection must refer to that stream.
        PrimitiveArray trackType = manifest.periods[periodIndex];
        this.chunkExtractors = new ChunkExtractorHolder[selection.length()];

        for (int i = 0; i < this.chunkExtractors.length; ++i) {
            int manifestIndex = selection.indexAt(i);
            androidx.media3.common.b trackFormat = trackType.formats[manifestIndex];
            // Encryption boxes from the manifest are attached only when the format's r field is
            // non-null.
            EncryptionBox[] cc = trackFormat.r != null ? manifest.manifest.encryptionBoxes : null;
            final int manifestTrackType = trackType.type;
            int codecType = manifestTrackType == 2 ? 4 : 0;
            final TrackDescriptor idMapping = new TrackDescriptor(manifestIndex, manifestTrackType, trackType.timescale, -9223372036854775807L, manifest.startTimeUs, manifest.startTimeUs, trackFormat, 0, cc, codecType, null, null);
            // emulateProgressive selects flags 3, otherwise 35; the two differ only in bit 32.
            final int mediaExtractorFlags = emulateProgressive ? 3 : 35;
            final FragmentReader mediaExtractor = new FragmentReader(transferListener, mediaExtractorFlags, null, idMapping, com.google.common.collect.c.e, null);
            // Holders are stored in selection order, so chunkExtractors[i] belongs to selection
            // entry i; fillNextChunk relies on this when it indexes by selectedIndex.
            this.chunkExtractors[i] = new ChunkExtractorHolder(mediaExtractor, trackType.type, trackFormat);
        }
    }

    @Override
    public final void maybeThrowError() {
        // Catching Throwable covers both the stored error and anything upstream throws;
        // sneakyThrow rethrows it unchanged, checked or not.
        try {
            LiveWindowLagException error = this.fatalError;
            // A stored lag error takes priority, so upstream is not checked once one exists.
            if (error != null) {
                throw error;
            }
            this.upstream.throwIfFailed();
        } catch (Throwable thrown) {
            // Written as a throw so the catch block visibly ends; sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long adjustSeekPosition(long positionUs, SeekAdjuster seekParameters) {
        PrimitiveArray streamOffset = this.manifest.periods[this.trackIndex];
        // mediaEndTimeUs holds a chunk index, not a time. Example: for chunk starts 0, 2000000 and
        // 4000000 and position 3000000, if floorIndex yields 1 the resolver receives 2000000 and
        // 4000000 as candidates.
        int mediaEndTimeUs = AudioFormats.floorIndex(streamOffset.chunkStartTimes, positionUs, true);
        long mediaStartTimeUs = streamOffset.chunkStartTimes[mediaEndTimeUs];
        long nextSampleTimeUs;
        // When the chunk starts at or after the position, or it is the last chunk, both candidates
        // are that chunk's start.
        if (mediaStartTimeUs >= positionUs || mediaEndTimeUs >= streamOffset.chunkCount - 1) {
            nextSampleTimeUs = mediaStartTimeUs;
        } else {
            nextSampleTimeUs = streamOffset.chunkStartTimes[mediaEndTimeUs + 1];
        }

        return seekParameters.resolve(positionUs, mediaStartTimeUs, nextSampleTimeUs);
    }

    @Override
    public final void fillNextChunk(LoadingInfo loadingInfo, long positionUs, List queue, ChunkOutput out) {
        // Once a fatal error is stored, out is left untouched on every later call.
        if (this.fatalError == null) {
            TrackSelectionFilter manifest = this.manifest;
            PrimitiveArray streamOffset = manifest.periods[this.trackIndex];
            int segmentNum = streamOffset.chunkCount;
            long[] chunkStartTimes = streamOffset.chunkStartTimes;
            // An empty stream ends playback only for non-live manifests; a live one leaves out
            // unset.
            if (segmentNum == 0) {
                boolean isPrefetch = !manifest.isLive;
                out.endOfStream = isPrefetch;
            } else {
                int mediaPeriodId;
                // With nothing queued, the chunk is found from the playback position; otherwise it
                // continues after the last queued chunk.
                if (queue.isEmpty()) {
                    mediaPeriodId = AudioFormats.floorIndex(chunkStartTimes, positionUs, true);
                } else {
                    RepeatRequestFactory playlistTime = (RepeatRequestFactory) queue.get(queue.size() - 1);

                    // Example: firstSegmentIndex 10 and a next index of 8 give -2, which stores a
                    // LiveWindowLagException and produces no chunk.
                    mediaPeriodId = (int) (playlistTime.nextChunkIndex() - (long) this.firstSegmentIndex);

                    if (mediaPeriodId < 0) {
                        this.fatalError = new LiveWindowLagException();
                        return;
                    }
                }

                // Past the last chunk, a non-live stream ends; a live stream leaves out unset.
                if (mediaPeriodId >= segmentNum) {
                    out.endOfStream = !this.manifest.isLive;
                } else {
                    long endTimeUs = loadingInfo.start;
                    // timeToEnd is the distance from loadingInfo.start to positionUs, despite its
                    // name.
                    long timeToEnd = positionUs - endTimeUs;
                    manifest = this.manifest;
                    long durationUs = -9223372036854775807L;

                    // durationUs is computed only for live manifests, as the end of the last chunk
                    // minus loadingInfo.start: a last chunk at 60 s lasting 2 s with start 50 s
                    // gives 12 s. Otherwise it stays at Long.MIN_VALUE + 1.
                    if (manifest.isLive) {
                        PrimitiveArray lastPeriod = manifest.periods[this.trackIndex];
                        int segmentEndTimeSec = lastPeriod.chunkCount - 1;
                        durationUs = lastPeriod.chunkStartTimes[segmentEndTimeSec] + lastPeriod.chunkDuration(segmentEndTimeSec) - endTimeUs;
                    }

                    int n = this.trackSelection.length();
                    LongSequence[] segmentStartTimeUs = new LongSequence[n];

                    // Each selection entry gets a segment view starting at the same chunk index,
                    // mediaPeriodId.
                    for (int i = 0; i < n; i++) {
                        this.trackSelection.indexAt(i);
                        segmentStartTimeUs[i] = new LongRangeSegment(streamOffset, mediaPeriodId);
                    }

                    // The selection is updated before selectedIndex, selectedFormat and the other
                    // getters are read, so the request uses the fresh choice.
                    this.trackSelection.updateSelection(endTimeUs, timeToEnd, durationUs, queue, segmentStartTimeUs);
                    long nextChunkStartUs = chunkStartTimes[mediaPeriodId];
                    long nextOffset = streamOffset.chunkDuration(mediaPeriodId) + nextChunkStartUs;
                    // Only the first chunk of an empty queue carries the position as seek time;
                    // follow-on chunks get Long.MIN_VALUE + 1.
                    long seekTimeUs = !queue.isEmpty() ? -9223372036854775807L : positionUs;
                    // n is reused to hold the queue-side chunk index, with firstSegmentIndex added
                    // back.
                    n = this.firstSegmentIndex + mediaPeriodId;
                    final int selectedIndex = this.trackSelection.selectedIndex();
                    final ChunkExtractorHolder chunkExtractor = this.chunkExtractors[selectedIndex];
                    Uri uri = streamOffset.buildUri(this.trackSelection.indexAt(selectedIndex), mediaPeriodId);
                    SystemClock.elapsedRealtime();

                    androidx.media3.common.b selectedFormat = this.trackSelection.selectedFormat();
                    int selectionReason = this.trackSelection.selectionReason();
                    Object playoutData = this.trackSelection.selectionData();
                    Map headers = Collections.EMPTY_MAP;
                    // A null uri fails here with the given message, before any request is built.
                    ComposeNavigator.checkNotNullMessage(uri, "The uri must be set.");
                    RequestSpec dataSpec = new RequestSpec(uri, 0L, 1, null, headers, 0L, -1L, null, 0);
                    // The chunk spans from the chunk's start to start plus duration and uses the
                    // extractor holder of the selected track.
                    out.chunk = new ChunkedMediaLoader(this.dataSource, dataSpec, selectedFormat, selectionReason, playoutData, nextChunkStartUs, nextOffset, seekTimeUs, -9223372036854775807L, n, 1, nextChunkStartUs, chunkExtractor);
                }
            }
        }
    }

    @Override
    public final void onChunkLoaded(LoadedChunk chunk) {
    }

    @Override
    public final boolean shouldCancelLoad(long positionUs, LoadedChunk chunk, List queue) {
        // After a fatal error no load is cancelled; otherwise the track selection decides.
        return this.fatalError != null ? false : this.trackSelection.shouldCancelLoad(positionUs, chunk, queue);
    }

    @Override
    public final boolean onLoadError(LoadedChunk chunk, boolean cancelable, LoadFailure loadErrorInfo, AppUtils2 errorPolicy) {
        // The failed chunk's track is excluded only when the load is cancelable and the retry
        // policy returns a fallback of type 2, for fallback.durationMs; the result is whatever
        // exclude reports.
        FallbackOptions fallbackOptions = ComposeLayoutKt.countActiveItems(this.trackSelection);
        FallbackChoice fallback = AppUtils2.resolveRetryPolicy(fallbackOptions, loadErrorInfo);
        if (cancelable && fallback != null && fallback.type == 2) {
            TrackSelection selection = this.trackSelection;
            int trackIndex = selection.indexOf(chunk.trackFormat);
            return selection.exclude(trackIndex, fallback.durationMs);
        } else {
            return false;
        }
    }

    @Override
    public final int preferredQueueSize(long positionUs, List queue) {
        // With a fatal error or fewer than two tracks, the current size is kept: one track and
        // five queued chunks returns 5.
        return this.fatalError == null && this.trackSelection.length() >= 2 ? this.trackSelection.evaluateQueueSize(positionUs, queue) : queue.size();
    }

    @Override
    public final void release() {
        ChunkExtractorHolder[] extractors = this.chunkExtractors;

        // An exception from one extractor's release leaves the later ones unreleased.
        for (ChunkExtractorHolder holder : extractors) {
            holder.extractor.release();
        }

    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
