/*
 * Runs one of two preload steps for a media period on behalf of a PreloadCallback, chosen by kind.
 * Kind 0 selects tracks, stores the selection on the period, and then either notifies the load
 * control and continues preloading or updates the status and releases the source. Any other kind
 * compares buffered progress with the tracked status, releasing the source when preloading is done
 * or the source is no longer tracked, and otherwise continues. Both steps do nothing while the
 * source is in use, and both set callback.stage to -1 before calling continuePreloading.
 */
package unnamed;

import android.util.Pair;

public final class PreloadRunnable implements Runnable {
    public final int kind;
    public final PreloadCallback holder;
    public final PeriodHandle target;

    /**
     * The target is read as a BufferedLoader and cast to PreloadPeriod in run, so it must be a
     * PreloadPeriod.
     */
    public PreloadRunnable(PreloadCallback preloadCallback, PeriodHandle periodHandle, int i) {
        this.kind = i;
        this.holder = preloadCallback;
        this.target = periodHandle;
    }

    @Override
    public final void run() {
        int i = this.kind;
        BufferedLoader loader = this.target;
        PreloadCallback callback = this.holder;
        switch (i) {
            case 0: {
                PreloadSource source = (PreloadSource) callback.source;
                // While the source is in use, the step is skipped entirely, leaving the source
                // neither released nor advanced.
                if (!source.isInUse()) {
                    PreloadPeriod period = (PreloadPeriod) loader;
                    TrackGroupSet trackGroups = period.mediaPeriod.getTrackGroups();
                    Pair pair = source.periodAndKey;
                    // The period and key pair must already be set; a null pair throws here.
                    pair.getClass();
                    PeriodId periodId = ((TrackTimeKey) pair.second).format;
                    TrackSelectionOutcome outcome;
                    // A failed selection is logged and treated as a null outcome, which releases
                    // the source.
                    try {
                        TrackSelectorBase trackSelector = source.trackSelector;
                        RendererSupport[] capabilities = source.rendererCapabilities;
                        TimelineSnapshot timeline = source.timeline;
                        timeline.getClass();
                        outcome = trackSelector.selectTracks(capabilities, trackGroups, periodId, timeline);
                    } catch (PlaybackFailure e) {
                        BitrateUtil.warn("PreloadMediaSource", "Failed to select tracks", e);
                        outcome = null;
                    }
                    if (outcome == null) {
                        source.release();
                    } else {
                        TrackSelectionItem[] selections = (TrackSelectionItem[]) outcome.selections;
                        long positionUs = callback.startPositionUs;
                        // The stream and flag arrays are sized to the selection count and passed
                        // to selectTracksForPreload; they are kept with the returned position in a
                        // PreloadSelection on the period.
                        SampleStreamItem[] streams = new SampleStreamItem[selections.length];
                        boolean[] streamResetFlags = new boolean[selections.length];
                        boolean[] mayRetainStreamFlags = new boolean[selections.length];
                        long selectedPositionUs = period.selectTracksForPreload(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
                        period.preloadSelection = new PreloadSelection(selections, mayRetainStreamFlags, streams, streamResetFlags, selectedPositionUs);
                        PreloadStatusTracker tracker = (PreloadStatusTracker) source.controlHolder.statusTracker;
                        PreloadStatus status = (PreloadStatus) tracker.statusOf(source);
                        // Only a tracked status at stage 2 or higher moves on. A tracked status at
                        // a lower stage is updated with transition 1, and it ends in release just
                        // as an untracked one does.
                        if (status != null && PreloadStatus.isTracked(status)) {
                            if (status.stage > 1) {
                                LoadControlHandle loadControl = source.loadControl;
                                PlayerIdentity playerId = source.playerId;
                                playerId.getClass();
                                TimelineSnapshot sourceTimeline = source.timeline;
                                sourceTimeline.getClass();
                                long bufferedPositionUs = loader.getBufferedPositionUs();
                                // The load control gets the player, timeline, period and current
                                // buffered position together with the selections; the other
                                // arguments are constants.
                                loadControl.onTracksSelected(new LoadParameters(playerId, sourceTimeline, periodId, bufferedPositionUs, 1.0F, false, -9223372036854775807L), selections);
                                callback.stage = -1;
                                callback.continuePreloading(period, periodId);
                                return;
                            }
                            tracker.update(source, new StatusTransition(status, 1));
                        }
                        source.release();
                    }
                }
                return;
            }
            default: {
                PreloadSource source = (PreloadSource) callback.source;
                if (!source.isInUse()) {
                    PreloadPeriod period = (PreloadPeriod) loader;
                    // Only a prepared callback has its buffer checked; otherwise preloading
                    // continues directly.
                    if (callback.prepared) {
                        long bufferedPositionUs = loader.getBufferedPositionUs();
                        PreloadControlHolder controlHolder = source.controlHolder;
                        // Long.MIN_VALUE as the buffered position is a terminal case: a tracked
                        // status is updated with transition 0 and the source is released.
                        if (bufferedPositionUs == Long.MIN_VALUE) {
                            PreloadStatusTracker tracker = (PreloadStatusTracker) controlHolder.statusTracker;
                            PreloadStatus status = (PreloadStatus) tracker.statusOf(source);
                            if (status != null && PreloadStatus.isTracked(status)) {
                                tracker.update(source, new StatusTransition(status, 0));
                            }
                            source.release();
                            return;
                        }
                        // Buffered duration is measured from the start position, e.g. 7,000,000 us
                        // buffered from a start of 2,000,000 us gives 5,000,000 us.
                        long bufferedDurationUs = bufferedPositionUs - callback.startPositionUs;
                        PreloadStatusTracker tracker = (PreloadStatusTracker) controlHolder.statusTracker;
                        PreloadStatus status = (PreloadStatus) tracker.statusOf(source);
                        if (status == null || !PreloadStatus.isTracked(status)) {
                            source.release();
                            return;
                        }
                        long timeMs;
                        // Preloading stops unless the status is at stage 2 with a time other than
                        // Long.MIN_VALUE + 1 that exceeds the buffered duration in ms. For
                        // example, timeMs 10000 with 5000 ms buffered continues, while timeMs 4000
                        // stops with transition 1 and a release.
                        if (status.stage != 2 || (timeMs = status.timeMs) == -9223372036854775807L || timeMs <= TimeConversions.usToMs(bufferedDurationUs)) {
                            tracker.update(source, new StatusTransition(status, 1));
                            source.release();
                            return;
                        }
                    }
                    // Continuing uses the PeriodId from the stored TrackTimeKey's format, the same
                    // value kind 0 uses.
                    Pair pair = source.periodAndKey;
                    pair.getClass();
                    TrackTimeKey trackTimeKey = (TrackTimeKey) pair.second;
                    callback.stage = -1;
                    callback.continuePreloading(period, trackTimeKey.format);
                }
                return;
            }
        }
    }
}
