package com.lantalia.media.filter;

import i.n.i.t.v.i.n.g.ui_2;

import java.nio.ByteBuffer;

/**
 * A base implementation for  {@link AudioFilter} components.
 */
public abstract class SimpleAudioFilter implements AudioFilter {
    /**
     * Zero rate and zero channels mark that no format has been applied yet.
     */
    private static final Filter.AudioFormat DEFAULT_FORMAT = new Filter.AudioFormat(0, 0);

    private ui_2 sink;
    private Filter.AudioFormat format = DEFAULT_FORMAT;

    public final void setSink(ui_2 sink) { this.sink = sink; }
    public final Filter.AudioFormat applyFormat(Filter.AudioFormat inputFormat) {
        // Stores the configured result, so later calls see the output format rather than the
        // input.
        return format = configureFormat(inputFormat);
    }


    /**
     * Returns the configured output format for the given input format.
     *
     * @param format input format.
     * @return configured output format.
     */
    public abstract Filter.AudioFormat configureFormat(Filter.AudioFormat format);

    @Override
    public abstract int queueInputBuffer(ByteBuffer inputBuffer);

    /**
     * Returns an output buffer from the sink.
     * @param available requested size for the buffer.
     * @return buffer.
     */
    protected final ByteBuffer getOutputBuffer(int available) {
        // Needs setSink first; with no sink this throws a NullPointerException.
        return sink.k(available);
    }

    @Override
    public abstract void queueEndOfStream();

    /**
     * Drops any pending outputs.
     */
    @Override
    public abstract void flush();

    /**
     * Resets this filter.
     */
    @Override
    public abstract void reset();

    /**
     * Applies configuration object onto this filter.
     *
     * @param o an implementation dependent configuration object.
     */
    public abstract void applyFilterConfiguration(Object o);
}
