package unnamed;

/**
 * A {@link LoadableChunk} that carries a chunk index.
 */
public abstract class IndexedMediaChunk extends LoadableChunk {
    public final long chunkIndex;

    /**
     * The value 1 passed to the superclass is this chunk's data type.
     */
    public IndexedMediaChunk(ChunkDataSource dataSource, ChunkDataSpec dataSpec, androidx.media3.common.b trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        this.chunkIndex = chunkIndex;
    }

    // Index of the following chunk, or -1 when this chunk has no index
    public long getNextChunkIndex() {
        long j;
        j = this.chunkIndex;
        // Example: index 5 gives 6, and -1 stays -1.
        return j != -1L ? j + 1L : -1L;
    }

    public abstract boolean isLoadFinished();
}
