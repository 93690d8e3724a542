/*
 * Reads a whole subtitle input into memory, parses it once into cues sorted by time, and writes
 * those cues as samples to a single track. The state field drives the flow. init moves it from 0
 * to 1. read moves from 1 (buffer setup) to 2 (filling and parsing) to 4 (finished), or from 3
 * (skipping input, then writing the cues from the seek time onward) to 4. seek returns states 2
 * and 4 to 1 and 3. release moves to 5. read and seek fail their check in states 0 and 5.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class SubtitleExtractor implements Extractor {
    public int bytesRead;
    public long[] cueTimesUs;
    public final ArrayList cues;
    public final androidx.media3.common.b format;
    public final Buffer3 scratch;
    public long seekTimeUs;
    public byte[] sampleData;
    public final CueParser subtitleParser;
    public int state;
    public SampleSink trackOutput;

    public SubtitleExtractor(CueParser subtitleParser, androidx.media3.common.b format) {
        this.subtitleParser = subtitleParser;
        this.sampleData = AudioFormats.EMPTY_BYTE_ARRAY;
        this.scratch = new Buffer3();
        // When a format is given, the derived format uses the cues MIME type and the parser's cue
        // behavior. With null, init sets no track format and no seek map.
        androidx.media3.common.b cuesFormat;
        if (format != null) {
            FormatBuilder builder = format.a();
            builder.sampleMimeType = MimeTypeUtils.normalize("application/x-media3-cues");
            builder.codecs = format.n;
            builder.cueBehavior = subtitleParser.getCueBehavior();
            cuesFormat = new androidx.media3.common.b(builder);
        } else {
            cuesFormat = null;
        }
        this.format = cuesFormat;
        this.cues = new ArrayList();
        this.state = 0;
        this.cueTimesUs = AudioFormats.EMPTY_LONG_ARRAY;
        // Long.MIN_VALUE + 1 means no seek time has been set.
        this.seekTimeUs = -9223372036854775807L;
    }

    @Override
    public final void seek(long j, long j2) {
        int i = this.state;
        // Only the second argument is kept, as the seek time. An unfinished read goes back to
        // buffer setup, and a finished one goes to the replay state.
        StateChecks.check((i == 0 || i == 5) ? false : true);
        this.seekTimeUs = j2;
        if (this.state == 2) {
            this.state = 1;
        }
        if (this.state == 4) {
            this.state = 3;
        }
    }

    @Override
    public final int read(BufferedSource input, SeekPosition seekPoint) throws ParseFailure {
        int i = this.state;
        StateChecks.check((i == 0 || i == 5) ? false : true);
        if (this.state == 1) {
            int size;
            // The buffer is sized to the input length, or to 1024 bytes when the length is
            // unknown. It only grows, and bytesRead restarts at 0.
            if (input.getLength() != (-1L)) {
                size = ChannelFactory.toInt(input.getLength());
            } else {
                size = 1024;
            }
            if (size > this.sampleData.length) {
                this.sampleData = new byte[size];
            }
            this.bytesRead = 0;
            this.state = 2;
        }
        if (this.state == 2) {
            byte[] e = this.sampleData;
            // A full buffer grows by 1024 bytes. For example, a 1024-byte buffer filled from an
            // input of unknown length becomes 2048 bytes on the next call.
            if (e.length == this.bytesRead) {
                this.sampleData = Arrays.copyOf(e, e.length + 1024);
            }
            byte[] e2 = this.sampleData;
            int g = this.bytesRead;
            int read = input.read(e2, g, e2.length - g);
            if (read != -1) {
                this.bytesRead += read;
            }
            long length2 = input.getLength();
            // Parsing happens once, either when all bytes of a known-length input are read or when
            // read returns -1. A set seek time becomes the parser's deadline.
            if ((length2 != (-1L) && this.bytesRead == length2) || read == -1) {
                try {
                    long j = this.seekTimeUs;
                    Deadline deadline = j != -9223372036854775807L ? new Deadline(j, true) : Deadline.DEFAULT;
                    this.subtitleParser.parse(this.sampleData, 0, this.bytesRead, deadline, new IndexedConsumer(this, 9));
                    // The cues are sorted by time and their times are copied into cueTimesUs for
                    // the binary search. The sample buffer is then released.
                    Collections.sort(this.cues);
                    this.cueTimesUs = new long[this.cues.size()];
                    for (int i3 = 0; i3 < this.cues.size(); i3++) {
                        this.cueTimesUs[i3] = ((CueSample) this.cues.get(i3)).timeUs;
                    }
                    this.sampleData = AudioFormats.EMPTY_BYTE_ARRAY;
                } catch (RuntimeException e3) {
                    // A RuntimeException from the parser is rethrown as ParseFailure.
                    throw ParseFailure.create("SubtitleParser failed.", e3);
                }
                this.state = 4;
            }
        }
        if (this.state == 3) {
            // The cues are written only when skip reports the end of input, so read keeps
            // returning 0 until then. For example, with cue times {0, 2000000, 5000000} and a seek
            // to 3000000, the floor index is 1, so cues 1 and 2 are written.
            if (input.skip(input.getLength() != (-1L) ? ChannelFactory.toInt(input.getLength()) : 1024) == -1) {
                long j2 = this.seekTimeUs;
                int index = j2 == -9223372036854775807L ? 0 : AudioFormats.binarySearchFloor(this.cueTimesUs, j2, true);
                while (true) {
                    ArrayList arrayList = this.cues;
                    if (index >= arrayList.size()) {
                        break;
                    }
                    outputSample((CueSample) this.cues.get(index));
                    index++;
                }
                this.state = 4;
            }
        }
        // Returns -1 once finished and 0 when read must be called again.
        if (this.state == 4) {
            return -1;
        }
        return 0;
    }

    @Override
    public final boolean sniff(BufferedSource input) {
        // Accepts any input without inspecting it.
        return true;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        // init must be called only once, before the first read or seek.
        StateChecks.check(this.state == 0);
        SampleSink z = extractorOutput.track(0, 3);
        this.trackOutput = z;
        androidx.media3.common.b bVar = this.format;
        if (bVar != null) {
            z.setFormat(bVar);
            extractorOutput.endTracks();
            // One seek point at time 0 and position 0 is declared, so every seek restarts the
            // input from the beginning.
            extractorOutput.seekMap(new FixedSeekMap(-9223372036854775807L, new long[]{0}, new long[]{0}));
        }
        this.state = 1;
    }

    public final void outputSample(CueSample cue) {
        // Each cue's bytes go through the shared scratch buffer, followed by its metadata at the
        // cue's time. trackOutput must already be set by init.
        this.trackOutput.getClass();
        byte[] bArr = cue.data;
        int length = bArr.length;
        Buffer3 buffer = this.scratch;
        buffer.getClass();
        buffer.reset(bArr.length, bArr);
        this.trackOutput.writeData(length, buffer);
        this.trackOutput.writeMetadata(cue.timeUs, 1, length, 0, null);
    }

    @Override
    public final void release() {
        // Repeated calls are ignored. The parser is reset only on the first release.
        if (this.state == 5) {
            return;
        }
        this.subtitleParser.reset();
        this.state = 5;
    }
}
