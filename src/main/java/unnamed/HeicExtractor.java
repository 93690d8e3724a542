/*
 * Scans a HEIC image stream box by box for the embedded motion-photo video box and hands that
 * box's contents to a delegate extractor. The read loop is a state machine. State 0 reads a box
 * header and state 1 skips a box body that is not wanted. State 2 publishes an image track with
 * motion-photo metadata and lets the delegate sniff the box. State 3 forwards reads to the
 * delegate, and state 4 reports end of input. init must run before read, because several paths
 * write to extractorOutput.
 */
package unnamed;

import java.util.Objects;

public final class HeicExtractor implements ContainerExtractor {
    public SessionInfo2 dataReader;
    public int headerBytes;
    public ExtractorSource input;
    public ExtractorSink extractorOutput;
    public DelegateExtractor imageExtractor;
    public long metaBoxStart = -1L;
    public int boxType;
    public long boxSize;
    public final Buffer3 scratch = new Buffer3(16);
    public int state = 0;

    @Override
    public final void seek(long position, long timestampUs) {
        // Seeking to position 0 restarts the box scan and drops the delegate, so state 2 builds a
        // new one. Other positions are forwarded only while the delegate is active in state 3 and
        // are otherwise ignored.
        if (position == 0L) {
            this.state = 0;
            this.headerBytes = 0;
            this.metaBoxStart = -1L;
            if (this.imageExtractor != null) {
                this.imageExtractor = null;
            }
        } else if (this.state == 3) {
            DelegateExtractor delegate = this.imageExtractor;
            delegate.seek(position, timestampUs);
        }
    }

    @Override
    public final int read(ExtractorSource source, SeekPosition seekPosition) throws RtspParseException {
        while (true) {
            int i = this.state;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                BoundsChecker.illegalState();
                                return 0;
                            }
                            return -1;
                        }
                        // input is first set here, so the first read in state 3 always builds a
                        // fresh reader instead of reusing the one sniffing consumed. A new reader
                        // is also made whenever the caller passes a different source.
                        if (this.dataReader == null || source != this.input) {
                            this.input = source;
                            this.dataReader = new SessionInfo2(source, this.metaBoxStart);
                        }
                        DelegateExtractor delegate = this.imageExtractor;
                        int result = delegate.read(this.dataReader, seekPosition);
                        // A result of 1 means the delegate filled seekPosition; adding
                        // metaBoxStart turns its position into one counted from the start of the
                        // whole stream.
                        if (result == 1) {
                            seekPosition.position += this.metaBoxStart;
                        }
                        return result;
                    }
                    if (this.imageExtractor == null) {
                        this.imageExtractor = new DelegateExtractor(ExtractorDefaults.parserFactory, 8);
                    }
                    SessionInfo2 sessionInfo2 = new SessionInfo2(source, this.metaBoxStart);
                    this.dataReader = sessionInfo2;
                    // If the delegate rejects the box contents, tracks end with only the image
                    // track and the stream is marked unseekable; state 4 then makes the next loop
                    // pass return -1.
                    if (!this.imageExtractor.sniff(sessionInfo2)) {
                        ExtractorSink output = this.extractorOutput;
                        output.endTracks();
                        this.extractorOutput.seekMap(new UnseekableMap(-9223372036854775807L));
                        this.state = 4;
                    } else {
                        this.imageExtractor.init(new SessionInfo2(this.metaBoxStart, Objects.requireNonNull(this.extractorOutput), 6));
                        this.state = 3;
                    }
                } else {
                    // Skip the rest of a box that is not of interest
                    source.skipFully((int) (this.boxSize - this.headerBytes));
                    // Clearing headerBytes makes state 0 read a fresh header for the next box; for
                    // a 100-byte box with an 8-byte header, 92 bytes were skipped.
                    this.headerBytes = 0;
                    this.state = 0;
                }
            } else {
                int i2 = this.headerBytes;
                Buffer3 buffer = this.scratch;
                if (i2 == 0) {
                    // A false return is taken as the end of the stream with no video box found, so
                    // tracks are ended and -1 is returned at once.
                    if (!source.tryReadFully(buffer.data, 0, 8, true)) {
                        ExtractorSink output2 = this.extractorOutput;
                        output2.endTracks();
                        this.extractorOutput.seekMap(new UnseekableMap(-9223372036854775807L));
                        this.state = 4;
                        return -1;
                    }
                    this.headerBytes = 8;
                    buffer.setPosition(0);
                    this.boxSize = buffer.readUnsignedInt();
                    this.boxType = buffer.readInt();
                }
                // A size of 1 means a 64-bit extended size follows
                if (this.boxSize == 1L) {
                    // The extended size goes into bytes 8 to 15 of the 16-byte scratch, which
                    // readLong consumes from position 8; headerBytes becomes 16, so later skips
                    // and body lengths subtract the longer header.
                    source.readFully(buffer.data, 8, 8);
                    this.headerBytes += 8;
                    this.boxSize = buffer.readLong();
                }
                // 1836086884 is the "mpvd" box holding the motion photo video
                if (this.boxType == 1836086884) {
                    long position = source.getPosition();
                    this.metaBoxStart = position;
                    long headerLength = this.headerBytes;
                    // The position is already past the header, so position minus headerLength is
                    // the box start and boxSize minus headerLength the body length. For example,
                    // an 8-byte header at offset 1000 with boxSize 5008 gives start 1000, video
                    // offset 1008 and length 5000.
                    MotionPhotoInfo motionPhotoInfo = new MotionPhotoInfo(0L, position - headerLength, -9223372036854775807L, position, this.boxSize - headerLength);
                    ExtractorSink output3 = this.extractorOutput;
                    SampleSink trackOutput = output3.track(1024, 4);
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.sampleMimeType = MimeTypeUtil.normalize("image/heic");
                    formatBuilder.metadata = new MetadataList(new MetadataEntry[]{motionPhotoInfo});
                    BuilderUtil.applyFormat(formatBuilder, trackOutput);
                    this.state = 2;
                } else {
                    this.state = 1;
                }
            }
        }
    }

    @Override
    public final boolean sniff(ExtractorSource source) {
        return AlignmentModifier.checkFileType((StreamInput) source, true);
    }

    @Override
    public final void init(ExtractorSink output) {
        this.extractorOutput = output;
    }

    @Override
    public final void release() {
        DelegateExtractor delegate = this.imageExtractor;
        if (delegate != null) {
            delegate.release();
            this.imageExtractor = null;
        }
    }
}
