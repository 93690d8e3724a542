/*
 * Acts as one of two extractors, chosen by the constructor that runs. Built from a Format, it
 * declares one track with a rebuilt format and reports the stream as unseekable. It then skips all
 * input without writing samples. Built from an int, it passes every call to the wrapped
 * JpegSignatureExtractor or DefaultExtractor.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class ExtractorWrapper implements Extractor {
    public final int mode;
    public final Object target;

    private final void doNothing() {
    }

    private final void ignoreSeek(long position, long time) {
    }

    public ExtractorWrapper(androidx.media3.common.Format format) {
        this.mode = 0;
        this.target = format;
    }

    @Override
    public final void seek(long position, long time) {
        switch (this.mode) {
            case 0:
                break;
            default:
                ((Extractor) this.target).seek(position, time);
                break;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        switch (this.mode) {
            case 0:
                // A -1 from skip is returned as -1 and anything else as 0, so reading keeps going
                // until skip reports -1.
                return extractorInput.skip(Integer.MAX_VALUE) != -1 ? 0 : -1;
            default:
                return ((Extractor) this.target).read(extractorInput, positionHolder);
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws EOFException {
        switch (this.mode) {
            case 0:
                // Mode 0 accepts any input without inspecting it.
                return true;
            default:
                return ((Extractor) this.target).sniff(extractorInput);
        }
    }

    public ExtractorWrapper(int i) {
        this.mode = 1;
        if ((i & 1) != 0) {
            // Bit 0 of i selects the JPEG-signature extractor; any value with that bit clear, 0
            // included, gets DefaultExtractor.
            this.target = new JpegSignatureExtractor(65496, 2, "image/jpeg");
        } else {
            this.target = new DefaultExtractor();
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    // Declares track id 0 with type 3. seekMap and endTracks are called before
                    // TrackFormats.apply sets the track's format.
                    TrackOutput trackOutput = extractorOutput.track(0, 3);
                    extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                    extractorOutput.endTracks();
                    androidx.media3.common.Format format = (androidx.media3.common.Format) obj;
                    FormatBuilder builder = format.a();
                    // The track keeps the source MIME type of the given format but gets the
                    // normalized text/x-unknown sample type.
                    builder.sampleMimeType = MimeTypeUtils.normalize("text/x-unknown");
                    builder.sourceMimeType = format.n;
                    TrackFormats.apply(builder, trackOutput);
                    return;
                }
            default:
                ((Extractor) obj).init(extractorOutput);
                return;
        }
    }

    @Override
    public final void release() {
        switch (this.mode) {
            case 0:
                break;
            default:
                ((Extractor) this.target).release();
                break;
        }
    }
}
