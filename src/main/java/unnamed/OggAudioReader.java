/*
 * Parses the header packets and audio packets of a stream carried in Ogg pages. readHeaders
 * receives the packets in turn. The first packet creates VorbisInfo and the output format with an
 * audio/ogg container type. A packet of type 3 adds a setup header and creates the seek state. The
 * first packet that starts with 0xFF ends header reading. readTimestamp then gives a duration for
 * each audio packet. reset with headersOnly clears the stored state, so header parsing starts
 * over.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.util.Arrays;

public final class OggAudioReader extends OggStreamReader {

    public OggSeekState seekState;
    public VorbisInfo vorbisInfo;


    @Override
    public final long readTimestamp(ParsableByteArray buffer) {

        // Only packets whose first byte is 0xFF, which reads as -1 in a signed byte, get a
        // duration; all others return -1.
        if (buffer.data[0] != -1) {
            return -1L;
        } else {

            // Masking with 255 turns the signed byte into 0 to 255 before the shift. Byte 0xC9
            // gives 201 >> 4 = 12, while without the mask -55 >> 4 would give -4.
            int mode = (buffer.data[2] & 255) >> 4;

            if (mode == 6 || mode == 7) {

                buffer.skipBytes(4);
                buffer.alignToByte();
            }

            int statesPerBlock = StructureAccessor.readBlockDuration(mode, buffer);

            // Rewinds after the read, so the packet can be read again from its first byte.
            buffer.setPosition(0);

            return statesPerBlock;
        }
    }

    @Override
    public final void reset(boolean headersOnly) {
        super.reset(headersOnly);

        // With both fields null, the next readHeaders call treats its packet as the first header
        // again.
        if (headersOnly) {

            vorbisInfo = null;
            seekState = null;
        }
    }

    @Override
    public final boolean readHeaders(ParsableByteArray buffer, long position, OutputHolder output) {

        // A null vorbisInfo marks the first header packet. Later packets only extend that info or
        // end the headers.
        if (vorbisInfo == null) {

            vorbisInfo = new VorbisInfo(buffer.data, 17);
            byte[] headerData = Arrays.copyOfRange(buffer.data, 9, buffer.limit);
            MediaFormat format = vorbisInfo.parseHeader(headerData, null).build();
            // The Ogg container's type, as the library sets it; the codec's sample type stays.
            format.containerMimeType = MimeTypes.parseMimeType("audio/ogg");
            output.format = new androidx.media3.common.b(format);

            return true;
        } else {

            byte type = buffer.data[0];

            // The high bit is masked off before the comparison, so both 0x03 and 0x83 count as
            // type 3.
            if ((type & 0x7f) == 3) {

                VorbisSetup setup = DataBinderMapperBase.readSetup(buffer);

                // Every field is copied, and only the setup header is replaced.
                vorbisInfo = new VorbisInfo(vorbisInfo.version, vorbisInfo.channels, vorbisInfo.sampleRate, vorbisInfo.bitrateMax,
                        vorbisInfo.bitrateNominal, vorbisInfo.bitrateMin, vorbisInfo.blockSize0, vorbisInfo.blockSize1, setup, vorbisInfo.comments);

                seekState = new OggSeekState();
                seekState.vorbisInfo = vorbisInfo;
                seekState.setupHeader = setup;
                seekState.firstGranule = -1L;
                seekState.lastGranule = -1L;

                return true;
            }

            // The first 0xFF packet ends the headers. Its position becomes firstGranule, and the
            // seek state, if a type-3 packet created one, is published as the seek map. Only this
            // path returns false.
            if (type == -1) {

                if (seekState != null) {

                    seekState.firstGranule = position;

                    output.seekMap = seekState;
                }

                ((androidx.media3.common.b) output.format).getClass();

                return false;
            } else {

                return true;
            }
        }
    }

}
