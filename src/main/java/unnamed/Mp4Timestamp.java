/*
 * Media metadata entry carrying an MP4 creation time, modification time and timescale as raw
 * longs, compared by value across all three.
 */
package unnamed;

public final class Mp4Timestamp implements androidx.media3.common.Metadata.Entry {
    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Mp4Timestamp)) {
            return false;
        }
        Mp4Timestamp other = (Mp4Timestamp) o;
        return creationTime == other.creationTime && modificationTime == other.modificationTime
                && timescale == other.timescale;
    }

    @Override
    public final int hashCode() {
        // Follows the 17-and-31 pattern: 527 is 17 times 31, and each field's long hash is added
        // before the next multiplication by 31, in declaration order.
        int hash = (ComposeUtils2.hashOfLong(creationTime) + 527) * 31;
        int hash1 = (ComposeUtils2.hashOfLong(modificationTime) + hash) * 31;
        return ComposeUtils2.hashOfLong(timescale) + hash1;
    }

    @Override
    public final String toString() {
        // Prints the three raw values; the timescale is not used to convert the times.
        return "Mp4Timestamp: creation time=" + creationTime + ", modification time=" + modificationTime
                + ", timescale=" + timescale;
    }
}
