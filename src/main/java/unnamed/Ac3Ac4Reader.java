/*
 * Splits a raw AC-3 or AC-4 elementary stream into whole audio frames and hands each frame to a
 * SampleSink with a timestamp. configure must run first to get the format id and the output track,
 * and setPosition supplies the start time. After that, handle can be fed bytes in chunks of any
 * size. handle runs a three-state machine whose state lasts across calls: state 0 hunts for the
 * two-byte sync word, state 1 gathers a fixed-size header into the scratch buffer and parses it,
 * and state 2 copies the rest of the frame. flush drops back to sync search and clears the time.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.util.Objects;

public final class Ac3Ac4Reader implements PlayerEventListener {
    /**
     * Taken from the IdGenerator in configure and copied into every format built here.
     */
    public String formatId;
    /**
     * Track output obtained in configure; handle calls getClass on it first, so feeding data
     * before configure throws NullPointerException.
     */
    public SampleSink output;
    /**
     * Microseconds per frame, added to timeUs after each finished frame.
     */
    public long sampleDurationUs;
    /**
     * Last format pushed to the output; null until the first header is parsed, then compared
     * against every later header so that output.format is called only on a change.
     */
    public androidx.media3.common.b format;
    /**
     * Total bytes of the current frame, header included, as read from the parsed header; state 2
     * ends when bytesRead reaches it.
     */
    public int sampleSize;
    // 0 reads AC-3 sync frames, any other value reads AC-4 sync frames
    public int mode;
    /**
     * Bit-level view over the header scratch array, rewound to bit 0 before each parse.
     */
    public final BitReader headerScratchBits;
    /**
     * Byte-level view over the same array as headerScratchBits, so bytes copied in here are what
     * the bit parser reads and what is replayed to the output.
     */
    public final ParsableByteArray headerScratchBytes;
    /**
     * 0 searches for sync, 1 fills the header, 2 copies the frame body.
     */
    public int state;
    /**
     * Timestamp of the next frame; the Long.MIN_VALUE + 1 marker means no position has been set,
     * and finishing a frame while it holds that marker fails the checkState.
     */
    public long timeUs;
    public final String language;
    public final int roleFlags;
    public final String containerMimeType;
    /**
     * Bytes of the current frame seen so far, counting the two sync bytes, the header and the body
     * together, so it runs from 2 up to sampleSize.
     */
    public int bytesRead;
    /**
     * Remembers that the previous byte could start a sync word, so a sync word split across two
     * handle calls is still found.
     */
    public boolean lastByteWasSyncStart;

    /**
     * Mode 1 allocates a 16-byte scratch buffer, which the AC-4 header read fills; any other mode
     * allocates 128 bytes, which the mode 0 header read fills. Fields not assigned in the default
     * branch start at Java's defaults of 0 and false.
     */
    public Ac3Ac4Reader(String language, int roleFlags, String containerMimeType, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.headerScratchBits = new BitReader(new byte[16], 16);
                this.headerScratchBytes = new ParsableByteArray(this.headerScratchBits.data);
                this.state = 0;
                this.bytesRead = 0;
                this.lastByteWasSyncStart = false;
                this.timeUs = -9223372036854775807L;
                this.language = language;
                this.roleFlags = roleFlags;
                this.containerMimeType = containerMimeType;
                return;
            default:
                this.headerScratchBits = new BitReader(new byte[128], 128);
                this.headerScratchBytes = new ParsableByteArray(this.headerScratchBits.data);
                this.state = 0;
                this.timeUs = -9223372036854775807L;
                this.language = language;
                this.roleFlags = roleFlags;
                this.containerMimeType = containerMimeType;
                return;
        }
    }

    /**
     * No language, role flags 0 and mode 0, the AC-3 path.
     */
    public Ac3Ac4Reader(String containerMimeType) {
        this(null, 0, containerMimeType, 0);
    }

    private void markDiscontinuity(boolean z) {
    }

    private void markReleased(boolean z) {
    }

    @Override // unnamed.PlayerEventListener
    public final void handle(ParsableByteArray data) {
        switch (this.mode) {
            case 0:
                // Null check on output: handle needs configure to have run.
                this.output.getClass();
                while (data.bytesLeft() > 0) {
                    int currentState = this.state;
                    if (currentState != 0) {
                        if (currentState != 1) {
                            if (currentState != 2) {
                                continue;
                            }
                            // Copies at most what is left of the frame; with sampleSize 768 and
                            // bytesRead 128 after the header, up to 640 bytes go straight from
                            // data to the output.
                            int bytesToRead = Math.min(data.bytesLeft(), this.sampleSize - this.bytesRead);
                            this.output.sampleData(bytesToRead, data);
                            this.bytesRead += bytesToRead;
                            // Frame complete: its metadata is committed at the current time and
                            // the time moves on one frame, so consecutive frames are
                            // sampleDurationUs apart.
                            if (this.bytesRead == this.sampleSize) {
                                AssertUtil.checkState(this.timeUs != -9223372036854775807L);
                                this.output.sampleMetadata(this.timeUs, 1, this.sampleSize, 0, null);
                                this.timeUs += this.sampleDurationUs;
                                this.state = 0;
                            }
                            continue;
                        }
                        // Fills the header up to 128 bytes, resuming at bytesRead so that a header
                        // split across calls is assembled in place after the two stored sync
                        // bytes.
                        int bytesToRead = Math.min(data.bytesLeft(), 128 - this.bytesRead);
                        data.readBytes(this.bytesRead, this.headerScratchBytes.data, bytesToRead);
                        this.bytesRead += bytesToRead;
                        // Only a full 128-byte header is parsed; a shorter chunk leaves state 1 in
                        // place for the next call.
                        if (this.bytesRead == 128) {
                            this.headerScratchBits.setBitPosition(0);
                            Ac3SyncInfo syncInfo = Ac3HeaderParser.parseSyncFrame(this.headerScratchBits);
                            int bitrate = syncInfo.bitrate;
                            int sampleRate = syncInfo.sampleRate;
                            int channelCount = syncInfo.channelCount;
                            String mimeType = syncInfo.mimeType;
                            androidx.media3.common.b currentFormat = this.format;
                            // A new format is built and sent only when there is no format yet or
                            // the parsed channel count, sample rate or MIME type differs from the
                            // held one; an unchanged header reuses this.format.
                            if (currentFormat == null || channelCount != currentFormat.F || sampleRate != currentFormat.G || !Objects.equals(mimeType, currentFormat.n)) {
                                FormatBuilder builder = new FormatBuilder();
                                builder.id = this.formatId;
                                builder.containerMimeType = MimeTypeUtil.normalize(this.containerMimeType);
                                builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
                                builder.channelCount = channelCount;
                                builder.sampleRate = sampleRate;
                                builder.language = this.language;
                                builder.roleFlags = this.roleFlags;
                                builder.peakBitrate = bitrate;
                                // Average bitrate is set, equal to the peak, only when the parsed
                                // MIME type is audio/ac3; other types get only the peak bitrate.
                                if ("audio/ac3".equals(mimeType)) {
                                    builder.averageBitrate = bitrate;
                                }
                                androidx.media3.common.b newFormat = new androidx.media3.common.b(builder);
                                this.format = newFormat;
                                this.output.format(newFormat);
                            }
                            this.sampleSize = syncInfo.frameSize;
                            // Sample count is scaled to microseconds and divided by the current
                            // format's G, the field compared with sampleRate above; 1536 samples
                            // over a divisor of 48000 give 32000 microseconds.
                            this.sampleDurationUs = syncInfo.sampleCount * 1000000L / this.format.G;
                            // The header bytes were taken out of data into scratch, so they are
                            // replayed to the output here before the body; bytesRead stays at 128,
                            // so the body copy counts on from there.
                            this.headerScratchBytes.setPosition(0);
                            this.output.sampleData(128, this.headerScratchBytes);
                            this.state = 2;
                        }
                        continue;
                    }
                    // Scans byte by byte for 0x0B followed by 0x77.
                    while (data.bytesLeft() > 0) {
                        if (!this.lastByteWasSyncStart) {
                            this.lastByteWasSyncStart = data.readUnsignedByte() == 11;
                            continue;
                        }
                        int secondByte = data.readUnsignedByte();
                        if (secondByte == 119) {
                            this.lastByteWasSyncStart = false;
                            this.state = 1;
                            // Sync bytes are written into the header buffer so that the parser and
                            // the output both see the full frame start.
                            byte[] header = this.headerScratchBytes.data;
                            header[0] = 11;
                            header[1] = 119;
                            this.bytesRead = 2;
                            break;
                        }
                        // A 0x0B that fails as a second byte can still begin the sync word, so the
                        // sequence 0B 0B 77 is still matched.
                        this.lastByteWasSyncStart = secondByte == 11;
                    }
                }
                return;
            default:
                this.output.getClass();
                while (data.bytesLeft() > 0) {
                    int currentState = this.state;
                    if (currentState != 0) {
                        if (currentState != 1) {
                            if (currentState != 2) {
                                continue;
                            }
                            int bytesToRead = Math.min(data.bytesLeft(), this.sampleSize - this.bytesRead);
                            this.output.sampleData(bytesToRead, data);
                            this.bytesRead += bytesToRead;
                            if (this.bytesRead == this.sampleSize) {
                                AssertUtil.checkState(this.timeUs != -9223372036854775807L);
                                this.output.sampleMetadata(this.timeUs, 1, this.sampleSize, 0, null);
                                this.timeUs += this.sampleDurationUs;
                                this.state = 0;
                            }
                            continue;
                        }
                        // The AC-4 path reads a 16-byte header instead of 128 bytes.
                        int bytesToRead = Math.min(data.bytesLeft(), 16 - this.bytesRead);
                        data.readBytes(this.bytesRead, this.headerScratchBytes.data, bytesToRead);
                        this.bytesRead += bytesToRead;
                        if (this.bytesRead == 16) {
                            this.headerScratchBits.setBitPosition(0);
                            // x feeds the sample rate, y becomes the frame size and z is the count
                            // scaled into the duration.
                            IntTriple audioFormat = FlowLifecycleUtils.readAudioFormat(this.headerScratchBits);
                            int sampleRate = audioFormat.x;
                            androidx.media3.common.b currentFormat = this.format;
                            // Channel count is fixed at 2 and the MIME type at audio/ac4, so only
                            // a sample-rate change rebuilds the format.
                            if (currentFormat == null || 2 != currentFormat.F || sampleRate != currentFormat.G || !"audio/ac4".equals(currentFormat.n)) {
                                FormatBuilder builder = new FormatBuilder();
                                builder.id = this.formatId;
                                builder.containerMimeType = MimeTypeUtil.normalize(this.containerMimeType);
                                builder.sampleMimeType = MimeTypeUtil.normalize("audio/ac4");
                                builder.channelCount = 2;
                                builder.sampleRate = sampleRate;
                                builder.language = this.language;
                                builder.roleFlags = this.roleFlags;
                                androidx.media3.common.b newFormat = new androidx.media3.common.b(builder);
                                this.format = newFormat;
                                this.output.format(newFormat);
                            }
                            this.sampleSize = audioFormat.y;
                            this.sampleDurationUs = audioFormat.z * 1000000L / this.format.G;
                            this.headerScratchBytes.setPosition(0);
                            this.output.sampleData(16, this.headerScratchBytes);
                            this.state = 2;
                        }
                        continue;
                    }
                    while (data.bytesLeft() > 0) {
                        if (!this.lastByteWasSyncStart) {
                            // Scans for 0xAC followed by 0x40 or 0x41.
                            this.lastByteWasSyncStart = data.readUnsignedByte() == 172;
                            continue;
                        }
                        int secondByte = data.readUnsignedByte();
                        // Set before the match test, so a repeated 0xAC still counts, as in AC AC
                        // 40.
                        this.lastByteWasSyncStart = secondByte == 172;
                        if (secondByte != 64 && secondByte != 65) {
                            continue;
                        }
                        this.state = 1;
                        byte[] header = this.headerScratchBytes.data;
                        // -84 is 0xAC as a signed byte; the second byte keeps whichever of 0x40 or
                        // 0x41 was seen.
                        header[0] = -84;
                        header[1] = (byte) (secondByte == 65 ? 65 : 64);
                        this.bytesRead = 2;
                        break;
                    }
                }
                return;
        }
    }

    @Override // unnamed.PlayerEventListener
    public final void flush() {
        // Returns to sync search and drops any partial header or frame; timeUs goes back to the
        // unset marker, so a frame finished before the next setPosition fails the checkState.
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasSyncStart = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override // unnamed.PlayerEventListener
    public final void setEnabled(boolean z) {
    }

    @Override // unnamed.PlayerEventListener
    public final void setPosition(int flags, long timeUs) {
        // flags is ignored; only the time of the next frame is kept.
        this.timeUs = timeUs;
    }

    @Override // unnamed.PlayerEventListener
    public final void configure(TrackProvider trackProvider, IdGenerator idGenerator) {
        // A new id is generated before formatId and trackId are read, with checkInitialized run
        // before each read.
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        this.formatId = idGenerator.formatId;
        idGenerator.checkInitialized();
        // This track receives every format and sample that handle produces.
        this.output = trackProvider.track(idGenerator.trackId, 1);
    }
}
