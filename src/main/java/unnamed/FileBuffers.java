/*
 * Maps a whole file read-only into memory and loads its pages. Empty files and files over
 * Integer.MAX_VALUE bytes are refused, because a mapped buffer is int-indexed.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads files into byte buffers. */
public final class FileBuffers {
    private FileBuffers() {
    }

    public static ByteBuffer read(File file) throws IOException {
        long length = file.length();
        if (length > Integer.MAX_VALUE) {
            throw new IOException("File too large to map into memory");
        }
        if (length == 0) {
            throw new IOException("File unsuitable for memory mapping");
        }
        // The mapping stays valid after try-with-resources closes the channel and the file.
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, length).load();
        }
    }
}
