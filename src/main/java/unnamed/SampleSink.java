/*
 * Receives media samples: a format is set, payload bytes come in through read or write, and
 * writeSample records each sample's time, flags, size and offset.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.common.Format;

public interface SampleSink {
    void setFormat(Format format);

    int read(InputReader input, int bytesToRead, boolean allowEndOfInput);

    void write(ParsableByteArray data, int size, int offset);

    void writeSample(long timeUs, int flags, int size, int offset, SampleMetadata metadata);

    /**
     * Forwards to write and always passes offset 0.
     */
    default void appendData(int length, ParsableByteArray data) {
        write(data, length, 0);
    }

    default void seek(long timeUs) {
    }

    /**
     * Passes its arguments through to read unchanged.
     */
    default int readData(InputReader input, int bytesToRead, boolean allowEndOfInput) {
        return read(input, bytesToRead, allowEndOfInput);
    }
}
