/*
 * Reads Opus audio carried in Ogg pages, as an OggStreamReader subclass. readHeader uses a packet
 * starting with OPUS_HEAD to build the output audio format. It uses a packet starting with
 * OPUS_TAGS to merge parsed comments into that format's metadata. computePacketGranules turns each
 * packet's leading bytes into a sample count, and headerSeen limits tag parsing to once until
 * reset at stream start.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;

public final class OggOpusReader extends OggStreamReader {
    public static final byte[] OPUS_HEAD = new byte[]{79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] OPUS_TAGS = new byte[]{79, 112, 117, 115, 84, 97, 103, 115};
    public boolean headerSeen;

    /**
     * Peeks without consuming: the position is restored after the copy, so a failed match leaves
     * data ready for the next check. If fewer bytes are left than the prefix length, the result is
     * false.
     */
    public static boolean matchesPrefix(ParsableByteArray data, byte[] prefix) {
        if (data.bytesLeft() < prefix.length) {
            return false;
        } else {
            int startPos = data.position;
            byte[] headerData = new byte[prefix.length];
            data.readBytes(0, headerData, prefix.length);
            data.setPosition(startPos);
            return Arrays.equals(headerData, prefix);
        }
    }

    @Override
    public final long computePacketGranules(ParsableByteArray data) {
        // Reads from the start of the backing array, not from the current position. A one-byte
        // packet uses 0 as the second byte.
        byte firstByte = data.data[0];
        byte secondByte = 0;
        if (data.data.length > 1) {
            secondByte = data.data[1];
        }

        long packetDurationUs = MediaItemKey.getOpusPacketDuration(firstByte, secondByte);
        // The duration is in microseconds, so granules equal sampleRate times duration divided by
        // one million. At 48000 Hz, a 20000 us packet gives 960.
        return this.sampleRate * packetDurationUs / 1000000L;
    }

    @Override
    public final boolean readHeader(ParsableByteArray p, long state, ShortDramaStateField output) throws MediaParseException {
        if (matchesPrefix(p, OPUS_HEAD)) {
            byte[] pktData = Arrays.copyOf(p.data, p.limit);
            // Masking with 255 reads byte 9 as an unsigned value, so the channel count ranges from
            // 0 to 255.
            int channelCount = pktData[9] & 255;
            ArrayList headerPackets = MediaItemKey.buildOpusHeaderPackets(pktData);
            // A format is built only if none exists yet. When one is already set, the method falls
            // through and returns true with the format unchanged.
            if (output.format == null) {
                FormatBuilder opusFmt = new FormatBuilder();
                opusFmt.containerMimeType = MimeTypeNormalizer.normalize("audio/ogg");
                opusFmt.sampleMimeType = MimeTypeNormalizer.normalize("audio/opus");
                opusFmt.channelCount = channelCount;
                // The sample rate is fixed at 48000, whatever the header bytes hold.
                opusFmt.sampleRate = 48000;
                opusFmt.initializationData = headerPackets;
                output.format = new androidx.media3.common.b(opusFmt);
                return true;
            }
        } else {
            // A packet matching neither prefix returns false. The getClass calls throw if no
            // earlier head packet set a format.
            if (!matchesPrefix(p, OPUS_TAGS)) {
                ((androidx.media3.common.b) output.format).getClass();
                return false;
            } else {
                ((androidx.media3.common.b) output.format).getClass();
                // Tags are parsed only on the first tags packet after a reset, and the 8 skipped
                // bytes are the OPUS_TAGS prefix.
                if (!this.headerSeen) {
                    this.headerSeen = true;
                    p.skipBytes(8);
                    VorbisComments comments1 = ComposeLayoutKt.parseVorbisComments(ImmutableList.copyOf((String[])ComposeLayoutKt.readCommentHeader(p, false, false).comments));
                    // When comments parse, they are merged with the existing metadata and a
                    // rebuilt format replaces the old one.
                    if (comments1 != null) {
                        androidx.media3.common.b existingFormat = ((androidx.media3.common.b) output.format);
                        FormatBuilder newOutput = ((androidx.media3.common.b) output.format).a();
                        newOutput.metadata = comments1.mergedWith(existingFormat.l);
                        output.format = new androidx.media3.common.b(newOutput);
                        return true;
                    }
                }

                return true;
            }
        }

        return true;

    }

    @Override
    public final void reset(boolean startOfStream) {
        // Only a reset with startOfStream true clears headerSeen; a reset with false keeps it, so
        // tags are not parsed again.
        super.reset(startOfStream);
        if (startOfStream) {
            this.headerSeen = false;
        }
    }
}
