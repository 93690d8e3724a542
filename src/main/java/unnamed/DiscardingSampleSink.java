/*
 * Sample sink wrapping a SampleBuffer that can switch from forwarding data to discarding it.
 * discardState controls routing. PASS_THROUGH forwards everything to the buffer.
 * DISCARD_AFTER_NEXT_SAMPLE_METADATA keeps forwarding until the next sampleMetadata, then resets
 * the buffer and moves to DISCARDING. In DISCARDING, data and metadata go to a
 * DiscardingTrackOutput. Format changes always reach the buffer, and setDuration is ignored.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.util.concurrent.atomic.AtomicReference;

public final class DiscardingSampleSink implements SampleSink {
    /**
     * Shared routing state, held in an AtomicReference. Other code can move it between states
     * through this public field.
     */
    public final AtomicReference discardState;
    public final DiscardingTrackOutput discardSink;
    public final SampleBuffer downstream;
    public final SampleBuffer upstream;

    public DiscardingSampleSink(SampleBuffer buffer) {
        this.upstream = buffer;
        this.downstream = buffer;
        this.discardSink = new DiscardingTrackOutput();
        this.discardState = new AtomicReference(DiscardState.PASS_THROUGH);
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleMetadata cryptoData) {
        // The metadata goes to the active sink first, so the pending sample is committed before
        // the buffer is reset below.
        getActiveSink().sampleMetadata(timeUs, flags, size, offset, cryptoData);
        if (this.discardState.get() == DiscardState.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
            this.downstream.reset(false);
            // From here on, getActiveSink routes all later data and metadata to discardSink.
            this.discardState.set(DiscardState.DISCARDING);
        }
    }

    @Override
    public final void sampleData(ParsableByteArray data, int length, int part) {
        getActiveSink().sampleData(data, length, part);
    }

    @Override
    public final int readData(InputReader input, int length, boolean allowEndOfInput) {
        return getActiveSink().readData(input, length, allowEndOfInput);
    }

    @Override
    public final void setDuration(long durationUs) {
    }

    @Override
    public final void appendData(int length, ParsableByteArray data) {
        getActiveSink().appendData(length, data);
    }

    @Override
    public final int readDataDirect(InputReader input, int length, boolean allowEndOfInput) {
        return getActiveSink().readDataDirect(input, length, allowEndOfInput);
    }

    @Override
    public final void format(androidx.media3.common.b format) {
        // Formats always go to the upstream buffer, even while discarding, so the buffer keeps the
        // latest format.
        SampleBuffer buffer = this.upstream;
        buffer.format(format);
    }

    public final SampleSink getActiveSink() {
        // Only DISCARDING diverts data. Both other states forward to downstream.
        return this.discardState.get() == DiscardState.DISCARDING ? this.discardSink : this.downstream;
    }
}
