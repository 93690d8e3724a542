/*
 * Load task that reads one RTSP track. On the first load it opens a data channel for the track id,
 * posts the channel's transport to a handler and wraps the channel in an input that a payload
 * extractor reads. load then keeps reading until a read returns -1 or cancelLoad is called,
 * applying any pending seek before each read. The finally block closes and forgets the channel
 * when it needs closing, so the next load opens a new one.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;

public final class RtspLoader implements LoadTask {
    public final int trackId;
    public final StreamInfo streamInfo;
    public final TaskHandler trackFactory;
    public final RtspMessage dataSourceFactory;
    public final Handler handler;
    public final Lookup sourceFactory;
    public DataChannel dataChannel;
    public PayloadExtractor extractor;
    public ChannelInput extractorInput;
    public volatile boolean loadCancelled;
    public volatile long pendingSeekPosition;
    public volatile long nextTimestamp;

    public RtspLoader(
            int rtspTrackId,
            StreamInfo streamInfo,
            TaskHandler trackFactory,
            RtspMessage dataSourceFactory,
            Lookup sourceFactory
    ) {
        this.trackId = rtspTrackId;
        this.streamInfo = streamInfo;
        this.trackFactory = trackFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.handler = AudioFormats.createHandler(null);
        this.sourceFactory = sourceFactory;
        // Marks that no seek is pending; load compares against this value and sets it back after
        // each seek.
        this.pendingSeekPosition = -9223372036854775807L;
    }

    @Override
    public final void cancelLoad() {
        // Only sets the flag; load sees it at the next loop check, so a read already in progress
        // finishes first.
        this.loadCancelled = true;
    }

    @Override
    public final void load() throws ParsingException, LoadException {
        // A cancel requested before load starts is discarded, so this load still runs.
        if (this.loadCancelled) {
            this.loadCancelled = false;
        }
        try {
            // The channel, input and extractor are built only when no channel is open; a load that
            // finds the channel still open goes on with the existing extractor.
            if (this.dataChannel == null) {
                this.dataChannel = this.sourceFactory.create(this.trackId);
                String transport = this.dataChannel.getTransport();
                DataChannel channel = this.dataChannel;
                // Reports the new channel's transport through the handler created in the
                // constructor.
                this.handler.post(new TaskRunnable(this, transport, channel, 29));
                this.extractorInput = new ChannelInput(Objects.requireNonNull(this.dataChannel), 0L, -1L);
                PayloadExtractor newExtractor = new PayloadExtractor(this.streamInfo.format, this.trackId);
                this.extractor = newExtractor;
                newExtractor.init(this.dataSourceFactory);
            }
            while (!this.loadCancelled) {
                if (this.pendingSeekPosition != -9223372036854775807L) {
                    PayloadExtractor seekExtractor = this.extractor;
                    seekExtractor.getClass();
                    // The seek uses nextTimestamp with the pending position, then clears the
                    // pending value so it is applied only once.
                    seekExtractor.seek(this.nextTimestamp, this.pendingSeekPosition);
                    this.pendingSeekPosition = -9223372036854775807L;
                }
                PayloadExtractor readExtractor = this.extractor;
                readExtractor.getClass();
                ChannelInput input = this.extractorInput;
                input.getClass();
                // A read result of -1 ends the loop; any other result leads to another read.
                if (readExtractor.read(input, new ReadPosition()) == -1) {
                    break;
                }
            }
            // Reached only when the loop ends normally, and resets the flag for the next load.
            this.loadCancelled = false;
        } finally {
            DataChannel openChannel = this.dataChannel;
            openChannel.getClass();
            // The channel stays open unless it reports needsClosing; once closed it is nulled, so
            // the next load builds a new channel and extractor.
            if (openChannel.needsClosing()) {
                ScrollModifiers.closeQuietly(this.dataChannel);
                this.dataChannel = null;
            }
        }
    }
}
