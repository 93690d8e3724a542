/*
 * Wraps a child media period and clips it to the window from startUs to endUs, where an endUs of
 * Long.MIN_VALUE means no end bound. Calls are forwarded to the child, and the positions it
 * returns are clamped into the window. selectTracks unwraps ClippingSampleStream objects into
 * child streams before the child selects, then rewraps the results. prepare must run first, since
 * it stores the listener that dispatch and onContinueLoadingRequested forward to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ClippingMediaPeriod implements SelectableMediaPeriod, MessageListener2 {
    public final SelectableMediaPeriod mediaPeriod;
    public MessageListener2 callback;
    /**
     * Wrappers handed to callers; index i matches the streams array last passed to selectTracks,
     * null where nothing is selected.
     */
    public ClippingSampleStream[] sampleStreams;
    /**
     * Position of a reset still to be reported, or the sentinel -9223372036854775807 that
     * hasPendingReset treats as none.
     */
    public long pendingResetUs;
    /**
     * Last position reported by getBufferedPositionUs; a clamped child value equal to it is not
     * reported again.
     */
    public long lastDiscontinuityUs;
    public long startUs;
    public long endUs;
    public ClippingError pendingError;

    public ClippingMediaPeriod(SelectableMediaPeriod mediaPeriod, boolean startWithReset, long startPositionUs, long endPositionUs) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new ClippingSampleStream[0];
        // With startWithReset the start position becomes a pending reset, consumed by the next
        // getBufferedPositionUs call.
        this.pendingResetUs = startWithReset ? startPositionUs : -9223372036854775807L;
        this.lastDiscontinuityUs = -9223372036854775807L;
        this.startUs = startPositionUs;
        this.endUs = endPositionUs;
    }

    public boolean hasPendingReset() {
        return this.pendingResetUs != -9223372036854775807L;
    }

    @Override
    public void maybeThrowPrepareError() {
        try {
            // A stored clipping error is thrown ahead of any error from the child, and either one
            // leaves through sneakyThrow without a throws clause.
            ClippingError error = this.pendingError;
            if (error != null) {
                throw error;
            }
            this.mediaPeriod.maybeThrowPrepareError();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
        // Positions at or past endUs count as nothing more to load and come back as
        // Long.MIN_VALUE, the child's own end value. Example: endUs 8000 and child 8500 give
        // Long.MIN_VALUE.
        return (nextLoadPositionUs == Long.MIN_VALUE || (this.endUs != Long.MIN_VALUE && nextLoadPositionUs >= this.endUs)) ? Long.MIN_VALUE : nextLoadPositionUs;
    }


    @Override
    public boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }


    @Override
    public boolean continueLoading(PackedRange loadingInfo) {
        return this.mediaPeriod.continueLoading(loadingInfo);
    }

    @Override
    public long getBufferedPositionUs() {
        // A pending reset is consumed once: it is cleared and recorded as last reported before the
        // recursive call, so the recursion takes the normal branch and cannot loop.
        if (hasPendingReset()) {
            long pendingResetPositionUs = this.pendingResetUs;
            this.pendingResetUs = -9223372036854775807L;
            this.lastDiscontinuityUs = pendingResetPositionUs;
            // If the child's clamped position differs from the reset position it is returned;
            // otherwise the recursion yields the sentinel and the reset position itself is
            // returned.
            long bufferedPositionUs = getBufferedPositionUs();
            if (bufferedPositionUs != -9223372036854775807L) {
                return bufferedPositionUs;
            }
            return pendingResetPositionUs;
        }
        long bufferedPositionUs2 = this.mediaPeriod.getBufferedPositionUs();
        if (bufferedPositionUs2 != -9223372036854775807L) {
            // Clamp into the window, then report only a change. Example: startUs 1000, endUs 9000,
            // child 500 gives 1000; if 1000 was already reported, the sentinel is returned
            // instead.
            long clippedPositionUs = Math.max(bufferedPositionUs2, this.startUs);
            if (this.endUs != Long.MIN_VALUE) {
                clippedPositionUs = Math.min(clippedPositionUs, this.endUs);
            }
            if (clippedPositionUs != this.lastDiscontinuityUs) {
                this.lastDiscontinuityUs = clippedPositionUs;
                return clippedPositionUs;
            }
        }
        return -9223372036854775807L;
    }

    @Override
    public long getBufferedUntilUs() {
        long seekUs = this.mediaPeriod.getBufferedUntilUs();
        return (seekUs == Long.MIN_VALUE || (this.endUs != Long.MIN_VALUE && seekUs >= this.endUs)) ? Long.MIN_VALUE : seekUs;
    }

    @Override
    public void dispatch(SelectableMediaPeriod source) {
        // While a clipping error is stored the prepared callback is dropped, and the error is left
        // for maybeThrowPrepareError to throw.
        if (this.pendingError != null) {
            return;
        }
        MessageListener2 dispatch = this.callback;
        // Throws NullPointerException if prepare has not stored a callback.
        dispatch.getClass();
        dispatch.dispatch((SelectableMediaPeriod) this);
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader source) {
        MessageListener2 dispatch = this.callback;
        dispatch.getClass();
        dispatch.onContinueLoadingRequested((SelectableMediaPeriod) this);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Every entry of streams is cast to ClippingSampleStream, so callers must pass back only
        // wrappers from an earlier call or nulls.
        this.sampleStreams = new ClippingSampleStream[streams.length];
        SampleStream[] childStreams2 = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            this.sampleStreams[i] = (ClippingSampleStream) streams[i];
            ClippingSampleStream clippingSampleStream = this.sampleStreams[i];
            childStreams2[i] = clippingSampleStream != null ? clippingSampleStream.childStream : null;
        }
        // The child selects on its own streams and may replace entries of childStreams2, which the
        // rewrap loop below compares with the old wrappers.
        long enablePositionUs = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams2, streamResetFlags, positionUs);
        // Example: child enables at 3000 for a request at 5000 with endUs 4000; max gives 5000,
        // min gives 4000.
        long clippedPositionUs = Math.max(enablePositionUs, positionUs);
        if (this.endUs != Long.MIN_VALUE) {
            clippedPositionUs = Math.min(clippedPositionUs, this.endUs);
        }
        long newPendingResetUs = -9223372036854775807L;
        if (hasPendingReset()) {
            // The reset stays pending if tracks were enabled before the requested position
            // or a selected format is not made of sync samples only.
            boolean keepPendingReset = enablePositionUs < positionUs;
            // When the child enabled at 0 the format check is skipped, so the reset is dropped
            // unless 0 was below the requested position.
            if (!keepPendingReset && enablePositionUs != 0L) {
                for (TrackSelection selection : selections) {
                    if (selection != null) {
                        androidx.media3.common.Format format = selection.getSelectedFormat();
                        if (!MimeTypeUtil.isSyncOnlyFormat(format.n, format.k)) {
                            keepPendingReset = true;
                            break;
                        }
                    }
                }
            }
            if (keepPendingReset) {
                newPendingResetUs = clippedPositionUs;
            }
        }
        this.pendingResetUs = newPendingResetUs;
        for (int i2 = 0; i2 < streams.length; i2++) {
            SampleStream childStream = childStreams2[i2];
            if (childStream == null) {
                this.sampleStreams[i2] = null;
            } else if (this.sampleStreams[i2] == null || this.sampleStreams[i2].childStream != childStream) {
                this.sampleStreams[i2] = new ClippingSampleStream(this, childStream);
            }
            streams[i2] = this.sampleStreams[i2];
        }
        return clippedPositionUs;
    }

    @Override
    public void discardBuffer(long positionUs) {
        this.mediaPeriod.discardBuffer(positionUs);
    }

    @Override
    public long seekToUs(long positionUs) {
        // Seeking drops any pending reset and lets each stream report end of stream again.
        this.pendingResetUs = -9223372036854775807L;
        for (ClippingSampleStream clippingSampleStream : this.sampleStreams) {
            if (clippingSampleStream != null) {
                clippingSampleStream.sentEndOfStream = false;
            }
        }
        long seekUs = this.mediaPeriod.seekToUs(positionUs);
        long startUs2 = this.startUs;
        long endUs2 = this.endUs;
        // Example: startUs 1000, endUs 9000; a child result of 9500 is returned as 9000.
        long seekUs2 = Math.max(seekUs, startUs2);
        return endUs2 != Long.MIN_VALUE ? Math.min(seekUs2, endUs2) : seekUs2;
    }

    @Override
    public long seekWithParameters(long positionUs, SeekTolerance seekParameters) {
        if (positionUs == this.startUs) {
            return this.startUs;
        }
        // Tolerances are bounded so the seek stays inside the window. Example: startUs 2000,
        // position 5000 and a requested before of 10000 give 3000; with no end bound, after keeps
        // Long.MAX_VALUE as its cap.
        long before = AudioFormats.constrainValue(seekParameters.before, 0L, positionUs - this.startUs);
        long after = AudioFormats.constrainValue(seekParameters.after, 0L, this.endUs == Long.MIN_VALUE ? Long.MAX_VALUE : this.endUs - positionUs);
        // A new SeekTolerance is built only when a bound changed; otherwise the caller's object is
        // passed on.
        SeekTolerance clippedSeekParameters = before != seekParameters.before || after != seekParameters.after ? new SeekTolerance(before, after) : seekParameters;
        return this.mediaPeriod.seekWithParameters(positionUs, clippedSeekParameters);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public List getStreamKeys(ArrayList trackSelections) {
        return this.mediaPeriod.getStreamKeys(trackSelections);
    }

    @Override
    public void prepare(MessageListener2 callback, long positionUs) {
        // The listener is stored before the child is prepared, and the child gets this wrapper as
        // its listener, so its callbacks pass through here.
        this.callback = callback;
        this.mediaPeriod.prepare(this, positionUs);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
