/*
 * Reads the "exo_len" metadata entry as a big-endian long, or returns -1 when the entry is absent.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface LengthProvider {
    static long readExoLength(final LengthProvider lengthProvider) {
        final byte[] array = ((DefaultMetadata)lengthProvider).metadata.get("exo_len");
        if (array != null) {
            return ByteBuffer.wrap(array).getLong();
        }
        return -1L;
    }
}
