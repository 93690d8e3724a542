/*
 * Reads Ogg-wrapped audio. sniff, or the first read, probes the first page to pick a stream
 * reader; init must supply the output before read. read then drives that reader through states: 0
 * parses header packets and picks a page seeker, 1 skips to the payload start, 2 seeks or emits
 * one sample per packet, and 3 reports end of input. seek clears the buffered page and either
 * restarts the reader or aims it at a target granule. All per-stream state lives in the reader and
 * is shared by read and seek.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.io.EOFException;
import java.util.Arrays;
import java.util.Objects;

public final class OggExtractor implements Extractor {
    /**
     * Null until detectBitstream recognizes the first page; the chosen reader is kept across
     * seeks.
     */
    public OggStreamReader decoder;
    public ExtractorSink output;
    /**
     * Makes track creation and binding the reader to the output happen only on the first read.
     */
    public boolean outputCreated;

    /**
     * Parse failures during probing count as "not Ogg"; only EOF propagates.
     */
    @Override
    public final boolean sniff(BufferedSource input) throws EOFException {
        try {
            return detectBitstream(input);
        } catch (MediaParseException unused) {
            return false;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        OggStreamReader reader = this.decoder;
        // With no reader yet identified there is no page or state to reset.
        if (reader != null) {
            OggPageBuffer pageHolder = reader.pages;
            OggPageHeader header = pageHolder.header;
            // Clears the header, the packet and the segment cursor so the next populate starts
            // from a fresh page instead of reusing stale bytes.
            header.type = 0;
            header.granulePosition = 0L;
            header.serialNumber = 0;
            header.headerSize = 0;
            header.bodySize = 0;
            pageHolder.packet.reset(0);
            pageHolder.segmentIndex = -1;
            pageHolder.populated = false;

            // Seeking to byte 0 restarts the reader, passing true only while no seek map has been
            // published.
            if (position == 0) {
                reader.reset(!reader.seekMapSet);
                return;
            }
            // In state 0 the headers, and so the sample rate, are not known yet, so no granule
            // target can be set.
            if (reader.state != 0) {
                // Converts time to granules at the sample rate; for example, 48000 Hz and
                // 2,000,000 give 96000.
                long targetGranule = (reader.sampleRate * timeUs) / 1000000;
                reader.targetGranule = targetGranule;
                PageSeeker packetReader = reader.seeker;
                String deviceDescription = PlatformUtil.DEVICE_DESCRIPTION;
                packetReader.startSeek(targetGranule);
                reader.state = 2;
            }
        }
    }

    @Override
    public final void init(ExtractorSink output) {
        this.output = output;
    }

    @Override
    public final int read(BufferedSource input, ReadPosition positionHolder) throws EOFException, MediaParseException {
        // read before init fails here.
        Objects.requireNonNull(this.output);
        if (this.decoder == null) {
            if (!detectBitstream(input)) {
                throw MediaParseException.create("Failed to determine bitstream type", null);
            }
            // Probing only peeked, so the peek position is rewound before parsing for real.
            input.resetPeekPosition();
        }
        if (!this.outputCreated) {
            // Declares one track (id 0, type 1), then closes track creation.
            TrackSink trackOutput = this.output.track(0, 1);
            this.output.endTracks();
            OggStreamReader reader = this.decoder;
            reader.output = this.output;
            reader.trackOutput = trackOutput;
            reader.reset(true);
            this.outputCreated = true;
        }
        OggStreamReader reader = this.decoder;
        OggPageBuffer pageHolder = reader.pages;
        Objects.requireNonNull(reader.trackOutput);
        String deviceDescription = PlatformUtil.DEVICE_DESCRIPTION;
        int state = reader.state;
        if (state != 0) {
            if (state == 1) {
                // Moves the input to the payload start (the cast requires it to fit an int) and
                // returns 0 so the caller calls read again.
                input.skipFully((int) reader.payloadStartPosition);
                reader.state = 2;
                return 0;
            }
            if (state != 2) {
                if (state == 3) {
                    return -1;
                }
                SignatureErrorLogger.illegalState();
                return 0;
            }
            // A non-negative result is a byte position: it goes into positionHolder and 1 is
            // returned so the caller repositions the input.
            long seekPosition = reader.seeker.read(input);
            if (seekPosition >= 0) {
                positionHolder.position = seekPosition;
                return 1;
            }
            // Values below -1 carry a granule as -(granule + 2); for example, -7 hands granule 5
            // to handleSeekResult.
            if (seekPosition < -1) {
                reader.handleSeekResult(-(seekPosition + 2));
            }
            // The seek map and duration are published once per reader.
            if (!reader.seekMapSet) {
                SeekMapInfo seekMap = reader.seeker.createSeekMap();
                Objects.requireNonNull(seekMap);
                reader.output.seekMap(seekMap);
                reader.trackOutput.durationUs(seekMap.getDurationUs());
                reader.seekMapSet = true;
            }
            // A positive lengthOfReadPacket means the packet that ended header parsing is still
            // buffered, so it is used before another page is read.
            if (reader.lengthOfReadPacket > 0 || pageHolder.populate(input)) {
                reader.lengthOfReadPacket = 0L;
                ParsableByteArray dataBuffer = pageHolder.packet;
                long duration = reader.preparePayload(dataBuffer);
                // A packet is emitted only if its span reaches targetGranule; after the first
                // emission the target becomes -1, so later packets with a non-negative duration
                // all pass.
                if (duration >= 0) {
                    long granule = reader.currentGranule;
                    if (granule + duration >= reader.targetGranule) {
                        // The timestamp is the packet's starting granule in time units; for
                        // example, granule 96000 at 48000 Hz gives 2,000,000. The whole packet is
                        // one sample with flags 1.
                        long sampleTimeUs = (granule * 1000000) / reader.sampleRate;
                        reader.trackOutput.sampleData(dataBuffer.limit, dataBuffer);
                        reader.trackOutput.sampleMetadata(sampleTimeUs, 1, dataBuffer.limit, 0, null);
                        reader.targetGranule = -1L;
                    }
                }
                reader.currentGranule += duration;
                return 0;
            }
            // No page could be read, so state 3 makes every later read return -1.
            reader.state = 3;
            return -1;
        }
        ParsableByteArray packet;
        // Each page's packet goes to readHeaders. While it returns true, the payload start moves
        // past that page. lengthOfReadPacket records how far the input has moved beyond the
        // previous payload start.
        while (true) {
            boolean populated = pageHolder.populate(input);
            packet = pageHolder.packet;
            // End of input while headers are still being read ends the stream.
            if (!populated) {
                reader.state = 3;
                return -1;
            }
            long position = input.getPosition();
            long payloadStart = reader.payloadStartPosition;
            reader.lengthOfReadPacket = position - payloadStart;
            if (!reader.readHeaders(packet, payloadStart, reader.setupData)) {
                break;
            }
            reader.payloadStartPosition = input.getPosition();
        }
        // readHeaders filled setupData with the format; the sample rate is taken from it on every
        // pass, but the format is sent to the track only once.
        androidx.media3.common.b format = (androidx.media3.common.b) reader.setupData.format;
        reader.sampleRate = format.G;
        if (!reader.formatSet) {
            reader.trackOutput.format(format);
            reader.formatSet = true;
        }
        PresetPageSeeker presetSeeker = (PresetPageSeeker) reader.setupData.seeker;
        // A seeker supplied by header parsing takes priority. Unknown input length (-1) gets a
        // seeker built without a length. Otherwise an OggSeeker spans from the payload start to
        // the input length, using the current page's total size, its granule and bit 4 of its
        // type.
        if (presetSeeker != null) {
            reader.seeker = presetSeeker;
        } else if (input.getLength() == -1) {
            reader.seeker = new AlignmentCompanion();
        } else {
            OggPageHeader firstHeader = pageHolder.header;
            boolean z = (firstHeader.type & 4) != 0;
            reader.seeker = new OggSeeker(reader, reader.payloadStartPosition, input.getLength(),
                    firstHeader.headerSize + firstHeader.bodySize, firstHeader.granulePosition, z);
        }
        reader.state = 2;
        byte[] data = packet.data;
        // Grows the packet buffer to at least 65025 bytes, or to its limit if larger, keeping the
        // current contents, unless it is already exactly that size.
        if (data.length != 65025) {
            byte[] grown = Arrays.copyOf(data, Math.max(65025, packet.limit));
            packet.replaceData(packet.limit, grown);
        }
        return 0;
    }

    @Override
    public final void release() {
    }

    /**
     * Only peeks, at most 8 body bytes of the first page, and that page must have type bit 2 set.
     * Three checks are tried in order: byte 127 followed by a fixed 32-bit value, then
     * verifyHeaderType for packet type 1, then the OPUS_HEAD prefix. decoder is set only when one
     * of them matches.
     */
    public final boolean detectBitstream(BufferedSource input) throws EOFException, MediaParseException {
        int length;
        OggPageHeader pageHeader = new OggPageHeader();
        if (pageHeader.populate(input, true) && (pageHeader.type & 2) == 2) {
            length = Math.min(pageHeader.bodySize, 8);
            ParsableByteArray dataBuffer = new ParsableByteArray(length);
            input.peekFully(0, dataBuffer.data, length);
            dataBuffer.setPosition(0);
            if (dataBuffer.bytesLeft() >= 5 && dataBuffer.readUnsignedByte() == 127
                    && dataBuffer.readUnsignedInt() == 1179402563L) {
                this.decoder = new OggAudioReader();
                return true;
            } else {
                // Earlier reads moved the position, so each check starts again from byte 0.
                dataBuffer.setPosition(0);
                boolean headerMatched = false;
                try {
                    headerMatched = ComposeLayoutKt.verifyHeaderType(1, dataBuffer, true);
                } catch (MediaParseException unused) {
                }
                // An exception from verifyHeaderType leaves headerMatched false, so the Opus check
                // still runs.
                if (headerMatched) {
                    this.decoder = new OggVorbisReader();
                } else {
                    dataBuffer.setPosition(0);
                    if (OggOpusReader.matchesPrefix(dataBuffer, OggOpusReader.OPUS_HEAD)) {
                        this.decoder = new OggOpusReader();
                    } else {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }
}
