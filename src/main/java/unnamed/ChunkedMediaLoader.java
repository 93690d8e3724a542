/*
 * Loads one or more consecutive media chunks from a data source into the output's sample queues
 * through a chunk extractor. A load can be resumed: nextLoadPosition holds how many bytes of the
 * data range were already consumed, so a repeated load() reads only the rest. On the first call
 * the queues get the chunk's sample offset and the extractor gets clipping bounds relative to that
 * offset. cancelLoad sets a volatile flag that the read loop checks between reads, and
 * loadCompleted becomes true only when a load finishes without being canceled.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public final class ChunkedMediaLoader extends MediaChunkBase {
    public volatile boolean loadCanceled;
    public final ChunkExtractor chunkExtractor;
    /**
     * Number of consecutive chunks this load covers, starting at chunkIndex.
     */
    public final int chunkCount;
    public final long sampleOffsetUs;
    /**
     * Bytes consumed so far from the start of dataSpec. Zero means nothing has been read yet.
     */
    public long nextLoadPosition;
    public boolean loadCompleted;

    public ChunkedMediaLoader(MediaDataSource dataSource, DataRange dataSpec, androidx.media3.common.Format format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, long clippedStartTimeUs, long clippedEndTimeUs, long chunkIndex, int chunkCount, long sampleOffsetUs, ChunkExtractor chunkExtractor) {
        super(dataSource, dataSpec, format, selectionReason, selectionData, startTimeUs, endTimeUs, clippedStartTimeUs, clippedEndTimeUs, chunkIndex);
        this.chunkCount = chunkCount;
        this.sampleOffsetUs = sampleOffsetUs;
        this.chunkExtractor = chunkExtractor;
    }

    @Override
    public final long getNextChunkIndex() {
        // The next chunk follows the last chunk covered by this load. For example, chunkIndex 10
        // with chunkCount 3 gives 13.
        return this.chunkIndex + ((long) this.chunkCount);
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }

    @Override
    public final void load() throws IOException {
        long startOffset;
        Timer2 chunkOutput = this.output;
        chunkOutput.getClass();
        // Setup runs only when nothing has been read yet. A resumed load keeps the extractor and
        // queues as they were.
        if (this.nextLoadPosition == 0) {
            long offset = this.sampleOffsetUs;
            for (SampleBuffer buffer : (SampleBuffer[]) chunkOutput.sampleQueues) {
                // Only a queue whose offset actually changes is flagged for format adjustment.
                // Queues that already have this offset are left alone.
                if (buffer.sampleOffset != offset) {
                    buffer.sampleOffset = offset;
                    buffer.formatAdjustmentRequired = true;
                }
            }
            ChunkExtractor extractor = this.chunkExtractor;
            long clippedStart = this.clippedStartTimeUs;
            // The sentinel value is passed through without shifting. A real bound is converted by
            // subtracting the sample offset, so a clipped start of 5_000_000 with an offset of
            // 1_000_000 becomes 4_000_000.
            long endOffset = -9223372036854775807L;
            if (clippedStart == -9223372036854775807L) {
                startOffset = -9223372036854775807L;
            } else {
                startOffset = clippedStart - this.sampleOffsetUs;
            }
            long clippedEnd = this.clippedEndTimeUs;
            if (clippedEnd != -9223372036854775807L) {
                endOffset = clippedEnd - this.sampleOffsetUs;
            }
            extractor.init(chunkOutput, startOffset, endOffset);
        }
        try {
            // Opening at the remembered position lets a retried load skip the bytes it has already
            // consumed.
            DataRange loadRange = dataSpec.subrange(this.nextLoadPosition);
            CountingDataSource source = this.dataSource;
            StreamInput input = new StreamInput(source, loadRange.position, source.open(loadRange));
            try {
                while (!this.loadCanceled) {
                    int readResult = this.chunkExtractor.extractor.read(input, ChunkExtractor.POSITION_HOLDER);
                    // A read result of 1 fails the state check. A result of 0 keeps the loop
                    // reading, and any other value ends it.
                    Checks.checkState(readResult != 1);
                    if (readResult != 0) {
                        break;
                    }
                }
                androidx.media3.common.Format format = this.trackFormat;
                String mimeType = format.m;
                int columns = format.M;
                int rows = format.N;
                // For an image track laid out as a grid of more than one tile, with both
                // dimensions known, an empty sample is emitted for each tile after the first. The
                // samples are spaced evenly over the chunk duration.
                if (MimeTypeUtils.isImage(mimeType) && (columns > 1 || rows > 1) && columns != -1 && rows != -1) {
                    SampleSink tileOutput = chunkOutput.track(4);
                    int tileCount = columns * rows;
                    // Example: a 2x3 grid over a 6_000_000 us chunk gives 1_000_000 us per tile,
                    // so samples land at 1, 2, 3, 4 and 5 million us.
                    long tileDuration = (this.endTimeUs - this.startTimeUs) / ((long) tileCount);
                    for (int tile = 1; tile < tileCount; tile++) {
                        tileOutput.appendData(0, new ParsableByteArray());
                        tileOutput.sampleMetadata(tileDuration * ((long) tile), 0, 0, 0, null);
                    }
                }
            } finally {
                // This runs in finally, so the consumed byte count is saved even when extraction
                // throws. The next load() then resumes from there.
                this.nextLoadPosition = input.position - dataSpec.position;
            }
        } finally {
            // The source is closed whether the read succeeded, was canceled or threw.
            DataSourceUtils.closeQuietly(this.dataSource);
        }
        // A canceled load is reported as not completed.
        this.loadCompleted = !this.loadCanceled;
    }

    @Override
    public final void cancelLoad() {
        // The flag is volatile, so the loading thread sees it at the loop's next check and stops
        // reading.
        this.loadCanceled = true;
    }
}
