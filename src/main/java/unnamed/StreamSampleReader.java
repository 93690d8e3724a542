/*
 * Serves the single sample held by a SampleSource through three states: 0 means the format has not
 * been handed out, 1 that it has, and 2 that the sample was consumed or skipped. readData first
 * returns the format, then waits until the source reports endOfStream, then copies the sample and
 * moves to state 2. The first readData or skipData also sends one downstream format event.
 */
package unnamed;

public final class StreamSampleReader implements SampleStream {
    public int state;
    public final SampleSource period;

    public boolean eventSent;

    public StreamSampleReader(SampleSource singleSampleMediaPeriod) {
        this.period = singleSampleMediaPeriod;
    }

    @Override
    public void maybeThrowError() {
        SampleSource singleSampleMediaPeriod = this.period;
        // Loader errors are passed on only while the source has not been released.
        if (!singleSampleMediaPeriod.released) {
            singleSampleMediaPeriod.loader.maybeThrowError();
        }
    }

    @Override
    public boolean isReady() {
        return this.period.endOfStream;
    }

    @Override
    public int skipData(long positionUs) {
        notifyOnce();
        // A positive position skips the one sample and returns 1, unless the sample is already
        // consumed.
        if (positionUs <= 0 || this.state == 2) {
            return 0;
        }
        this.state = 2;
        return 1;
    }

    @Override
    public int readData(FloatingWebViewNavigator floatingWebViewNavigator, SampleBuffer decoderInputBuffer, int flags) {
        notifyOnce();
        SampleSource singleSampleMediaPeriod = this.period;
        boolean finished = singleSampleMediaPeriod.endOfStream;
        // A finished source with no sample data goes straight to state 2, so the copy branch below
        // never sees null sampleData.
        if (finished && singleSampleMediaPeriod.sampleData == null) {
            this.state = 2;
        }
        int currentState = this.state;
        if (currentState == 2) {
            decoderInputBuffer.setFlags(4);
            return -4;
        } else if ((flags & 2) != 0 || currentState == 0) {
            floatingWebViewNavigator.format = singleSampleMediaPeriod.format;
            this.state = 1;
            return -5;
        } else if (!finished) {
            return -3;
        } else {
            singleSampleMediaPeriod.sampleData.getClass();
            decoderInputBuffer.setFlags(1);
            decoderInputBuffer.timeUs = 0;
            // Flag bit 4 leaves the buffer contents unwritten, and flag bit 1 keeps the state at 1
            // so the sample can be read again.
            if ((flags & 4) == 0) {
                decoderInputBuffer.ensureSpaceForWrite(singleSampleMediaPeriod.sampleLength);
                decoderInputBuffer.data.put(singleSampleMediaPeriod.sampleData, 0, singleSampleMediaPeriod.sampleLength);
            }
            if ((flags & 1) == 0) {
                this.state = 2;
            }
            return -4;
        }
    }

    public final void notifyOnce() {
        // eventSent limits the format event to one per reader, whichever of readData or skipData
        // runs first.
        if (!this.eventSent) {
            SampleSource singleSampleMediaPeriod = this.period;
            singleSampleMediaPeriod.eventDispatcher.downstreamFormatChanged(MimeUtil.getTrackType(singleSampleMediaPeriod.format.mimeType), singleSampleMediaPeriod.format, 0, null, 0L);
            this.eventSent = true;
        }
    }
}
