/*
 * Abstract media chunk that adds clipped sample bounds and an offset table to IndexedMediaChunk.
 * The plain start and end times go to the superclass, while the clipped pair is kept here.
 */
package unnamed;

public abstract class OffsetMediaChunk extends IndexedMediaChunk {

    /**
     * Not assigned by the constructor; stays null until set from outside.
     */
    public int[] offsets;
    public Timer2 timer;
    public final long sampleStartUs;
    public final long sampleEndUs;

    public OffsetMediaChunk(DataSource dataSource,
                            DataSpec dataSpec,
                            androidx.media3.common.b format,
                            int selectionReason,
                            Object selectionData,
                            long startTimeUs,
                            long endTimeUs,
                            long clippedStartUs,
                            long clippedEndUs,
                            long chunkIndex) {
        super(dataSource, dataSpec, format, selectionReason, selectionData, startTimeUs, endTimeUs, chunkIndex);
        sampleStartUs = clippedStartUs;
        sampleEndUs = clippedEndUs;
    }

    /** Returns the stored offset for the given index; {@link #offsets} must be set first. */
    public final int getOffset(int index) {
        int[] values = offsets;
        // A null array throws NullPointerException here, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        values.getClass();
        return values[index];
    }
}
