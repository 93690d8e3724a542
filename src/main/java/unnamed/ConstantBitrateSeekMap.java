/*
 * Maps between playback time and byte position for a stream read at a fixed bitrate, with media
 * data starting at dataStart. The constructor derives data size and duration from contentLength,
 * where -1 means the length is unknown. getSeekPoints turns a target time into a block-aligned
 * byte offset and returns either one seek position or the two that bracket the target.
 */
package unnamed;

public final class ConstantBitrateSeekMap implements TimedSeekable, RtspResponse {
    public final int bitrate;
    public final int bitrateBps;
    public final int blockSize;
    public final int blockSizeRaw;
    public final long contentLength;
    public final long dataOffset;
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;
    public final boolean isIndexed;
    public final boolean isLive;
    public final long lastByte;
    public final boolean seekableCopy;

    public ConstantBitrateSeekMap(long contentLength, long dataStart, int bitrate, int blockSizeRaw, boolean isIndexed, boolean isLive) {
        super();
        this.contentLength = contentLength;
        this.dataStart = dataStart;
        this.blockSizeRaw = blockSizeRaw;
        // A block size of -1 is treated as 1-byte blocks, so byte offsets are not rounded.
        this.blockSize = blockSizeRaw == -1 ? 1 : blockSizeRaw;
        this.bitrate = bitrate;
        this.isIndexed = isIndexed;
        this.isLive = isLive;
        this.bitrateBps = bitrate;
        this.seekableCopy = isIndexed;
        this.dataOffset = dataStart;
        if (contentLength == -1L) {
            this.dataSize = -1L;
            // Unknown length stores Long.MIN_VALUE + 1 as the duration.
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSize = contentLength - dataStart;
            this.durationUs = this.calculateDurationUs(contentLength, dataStart, bitrate);
        }

        this.lastByte = contentLength == -1L ? -1L : contentLength;
    }

    private long calculateDurationUs(long contentLength, long dataStart, int bitrate) {
        // Bytes after dataStart times 8 bits times one million, divided by bits per second, gives
        // microseconds; a negative span counts as 0. Example: 1,000,000 bytes at 128000 gives 8e12
        // / 128000 = 62,500,000 us.
        return Math.max(0L, contentLength - dataStart) * 8L * 1000000L / (long) bitrate;
    }

    @Override
    public long mapByteToTime(long bytePosition) {
        // Measures from dataStart, so a position before dataStart maps to time 0.
        return this.calculateDurationUs(bytePosition, this.dataStart, this.bitrate);
    }

    @Override
    public long getDurationMs() {
        // Returns lastByte, which is contentLength, or -1 when the length is unknown.
        return this.lastByte;
    }

    @Override
    public SeekPositionPair getSeekPoints(long timeUs) {
        // With no known length and no index, the only seek point is the data start at time 0.
        if (this.dataSize == -1L && !this.isIndexed) {
            SeekPosition startPoint = new SeekPosition(0L, this.dataStart);
            return new SeekPositionPair(startPoint, startPoint);
        } else {
            // Converts time to bytes. Example: 128000 bps and 2,000,000 us gives 2.56e11 / 8e6 =
            // 32000 bytes.
            long targetBytesOffset = this.bitrate * timeUs / (long) 8000000;
            // Rounds down to a whole number of blocks. Example: with a block size of 417, 32000
            // becomes 76 * 417 = 31692.
            long byteOffset = targetBytesOffset / (long) this.blockSize * this.blockSize;
            if (this.dataSize != -1L) {
                // Keeps at least one full block between the position and the end of the data.
                byteOffset = Math.min(byteOffset, this.dataSize - (long) this.blockSize);
            }

            // Covers data shorter than one block, where the clamp above goes negative.
            byteOffset = Math.max(byteOffset, 0L);
            long position = this.dataStart + byteOffset;
            long positionTimeUs = this.mapByteToTime(position);
            SeekPosition firstPoint = new SeekPosition(positionTimeUs, position);
            // When the aligned point falls before the target and the next block still starts
            // inside the content, both points are returned to bracket the target.
            if (this.dataSize != -1L && positionTimeUs < timeUs) {
                long secondPosition = position + (long) this.blockSize;
                if (secondPosition < this.contentLength) {
                    long secondTimeUs = this.mapByteToTime(secondPosition);
                    SeekPosition secondPoint = new SeekPosition(secondTimeUs, secondPosition);
                    return new SeekPositionPair(firstPoint, secondPoint);
                }
            }

            return new SeekPositionPair(firstPoint, firstPoint);
        }
    }

    @Override
    public int getWindowCount() {
        // Returns the bitrate value given to the constructor.
        return this.bitrateBps;
    }

    @Override
    public boolean isSeekable() {
        // Seeking needs either a known data length or an index.
        return this.dataSize != -1L || this.isIndexed;
    }

    @Override
    public boolean isLive() {
        return this.isLive;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
