/*
 * Holds an immutable four-field header and stores it as a fixed 24-byte record. write emits major
 * and minor as big-endian ints, then timestamp and size as big-endian longs, and read consumes
 * them in that same order. As a result, a file written by write reads back as an equal header.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int major;
    public final int minor;
    public final long timestamp;
    public final long size;

    public FileHeader(final int major, final int minor, final long timestamp, final long size) {
        this.major = major;
        this.minor = minor;
        this.timestamp = timestamp;
        this.size = size;
    }

    /**
     * Reads only the first 24 bytes and ignores anything after them. A shorter file makes readInt
     * or readLong throw EOFException, and try-with-resources closes the stream on both the normal
     * and the failing path.
     */
    public static FileHeader read(final File file) throws IOException {
        try (final DataInputStream inputStream = new DataInputStream(new FileInputStream(file))) {
            return new FileHeader(inputStream.readInt(), inputStream.readInt(),
                    inputStream.readLong(), inputStream.readLong());
        }
    }

    public final void write(final File file) throws IOException {
        file.delete();
        try (final DataOutputStream outputStream = new DataOutputStream(
                new FileOutputStream(file))) {
            outputStream.writeInt(major);
            outputStream.writeInt(minor);
            outputStream.writeLong(timestamp);
            outputStream.writeLong(size);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof FileHeader)) {
            return false;
        }
        final FileHeader other = (FileHeader) o;
        return minor == other.minor &&
                timestamp == other.timestamp &&
                major == other.major &&
                size == other.size;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers always share a hash
        // code.
        return Objects.hash(minor, timestamp, major, size);
    }
}
