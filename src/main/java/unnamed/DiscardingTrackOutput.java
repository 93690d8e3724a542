/*
 * Sample sink that drops what it receives: format and metadata calls do nothing, buffered sample
 * data is skipped, and source reads land in one reused 4096-byte scratch array whose contents are
 * ignored here.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class DiscardingTrackOutput implements SampleSink {
    public final byte[] scratch = new byte[4096];

    @Override
    public final void format(androidx.media3.common.b bVar) {
    }

    @Override
    public final void sampleMetadata(long j, int i, int i2, int i3, SampleMetadata sampleMetadata) {
    }

    @Override
    public final void sampleData(ParsableByteArray dataBuffer, int i, int i2) {
        dataBuffer.skipBytes(i);
    }

    @Override
    public final int readFromSource(InputReader inputReader, int i, boolean z) {
        byte[] buffer = this.scratch;
        // Reads at most min(4096, i) bytes; for example, i = 10000 reads up to 4096.
        int read = inputReader.read(buffer, 0, Math.min(buffer.length, i));
        if (read != -1) {
            return read;
        }
        if (z) {
            return -1;
        }
        EnumValidator.signalEndOfInput();
        return 0;
    }
}
