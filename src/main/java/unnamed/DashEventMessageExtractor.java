/*
 * A sample sink for a DASH event-message track. It buffers samples in an EventSampleQueue. Each
 * time sample metadata arrives, it drains every sample the queue can deliver and decodes each with
 * the owner's parser. It looks for events in scheme urn:mpeg:dash:event:2012 with value 1, 2 or 3.
 * For those, the message body is parsed as a timestamp, and the pair of sample time and parsed
 * time is posted to the owner's handler as message 1. After draining, the queue's output gets a
 * timestamp from getLargestQueuedTimestampUs at the read index, or -1 when nothing has been read.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import android.os.Handler;

import androidx.media3.common.Format;

import java.nio.charset.StandardCharsets;

public final class DashEventMessageExtractor implements SampleSink {
    public final DashManifestHolder owner;
    public final EventSampleQueue sampleQueue;
    public final FloatingWebViewNavigator buffer = new FloatingWebViewNavigator(18, false);
    public final TallyCounter holder = new TallyCounter(1);
    /**
     * This is media3's C.TIME_UNSET value (Long.MIN_VALUE + 1), used here as the initial "no time"
     * marker.
     */
    public long lastEventTimeUs = -9223372036854775807L;

    public DashEventMessageExtractor(DashManifestHolder dashManifestHolder, SampleAllocator allocator) {
        this.owner = dashManifestHolder;
        this.sampleQueue = new EventSampleQueue(allocator, null, null);
    }

    @Override
    public final void appendSampleData(ParsableByteArray dataBuffer, int i, int i2) {
        // Only the buffer and length reach the queue; the second int is replaced by 0.
        this.sampleQueue.appendSampleData(dataBuffer, i, 0);
    }

    @Override
    public final void sampleMetadata(long j, int i, int i2, int i3, SampleMetadata sampleMetadata) {
        this.sampleQueue.sampleMetadata(j, i, i2, i3, sampleMetadata);
        // Each committed sample is drained right after its metadata is written, so events are
        // handled as they arrive.
        while (this.sampleQueue.hasNextSample(false)) {
            TallyCounter tallyCounter = this.holder;
            // One holder is reused for every sample, so it must be cleared before each read.
            tallyCounter.clear();
            // -4 is media3's C.RESULT_BUFFER_READ. Any other result means no sample buffer was
            // filled, so there is nothing to decode.
            if (this.sampleQueue.read(this.buffer, tallyCounter, 0, false) != -4) {
                tallyCounter = null;
            } else {
                tallyCounter.flip();
            }
            if (tallyCounter != null) {
                long j2 = tallyCounter.timeUs;
                MetadataEvent metadataEvent = this.owner.parser.decode(tallyCounter);
                if (metadataEvent != null) {
                    // Only the first entry of the decoded event is inspected.
                    EventMessageFrame eventMessageFrame = (EventMessageFrame) metadataEvent.entries[0];
                    String str = eventMessageFrame.schemeIdUri;
                    String str2 = eventMessageFrame.value;
                    if ("urn:mpeg:dash:event:2012".equals(str)) {
                        if ("1".equals(str2) || "2".equals(str2) || "3".equals(str2)) {
                            long j3 = -9223372036854775807L;
                            try {
                                byte[] bArr = eventMessageFrame.messageData;
                                // The message body is read as UTF-8 text. A ParsingException
                                // leaves j3 at the unset marker, so the event is dropped below.
                                j3 = AudioFormats.parseTimestampUs(new String(bArr, StandardCharsets.UTF_8));
                            } catch (ParsingException unused) {
                            }
                            if (j3 != -9223372036854775807L) {
                                // Pairs the sample's own time with the time parsed from its body.
                                LongPair longPair = new LongPair(j2, j3);
                                Handler handler = this.owner.handler;
                                handler.sendMessage(handler.obtainMessage(1, longPair));
                            }
                        }
                    }
                }
            }
        }
        EventSampleQueue sampleQueue = this.sampleQueue;
        SampleStore output = sampleQueue.output;
        long j4;
        // readIndex and the timestamp are read under the queue's lock, so both come from one
        // consistent queue state.
        synchronized (sampleQueue) {
            int i5 = sampleQueue.readIndex;
            j4 = i5 == 0 ? -1L : sampleQueue.getLargestQueuedTimestampUs(i5);
        }
        output.setTimeUs(j4);
    }

    @Override
    public final int readSampleData(InputReader inputReader, int i, boolean z) {
        return this.sampleQueue.readSampleData(inputReader, i, z);
    }

    @Override
    public final void setFormat(Format format) {
        this.sampleQueue.setFormat(format);
    }
}
