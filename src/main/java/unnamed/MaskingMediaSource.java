/*
 * Sits between an upstream source and its consumers and exposes a MaskedTimeline. That timeline
 * starts as a placeholder, or as the source's initial timeline, and is rebuilt each time
 * handleValue receives a timeline. A period requested before any timeline arrives is parked in
 * pendingPeriod, and upstream preparation starts. When a timeline arrives, the parked period's
 * start position is resolved against it and the period is created. createPeriod and handleValue
 * map the placeholder period uid to the replaced uid, and transform maps it back.
 */
package unnamed;

import android.util.Pair;

public final class MaskingMediaSource extends DelegatingStage {
    public final boolean skipRefresh;
    public final TimelineWindow window;
    public final TimelinePeriod period;
    public MaskedTimeline timeline;
    public MaskedPeriod pendingPeriod;
    public boolean isPrepareRequested;
    public boolean isTimelineReady;
    public boolean hasTimeline;

    @Override
    public final void handleValue(Timeline2 newTimeline) {
        MediaPeriodId newTimelinePeriodId;
        // Once a timeline has been handled, later ones only swap the contents and keep the
        // replaced uids; a waiting period just has its override re-clamped against the new
        // durations.
        if (this.isTimelineReady) {
            MaskedTimeline current = this.timeline;
            this.timeline = new MaskedTimeline(newTimeline, current.replacedWindowUid, current.replacedPeriodUid);
            MaskedPeriod pending = this.pendingPeriod;
            if (pending != null) {
                this.updateStartPosition(pending.preparePositionOverrideUs);
            }
            newTimelinePeriodId = null;
        } else if (newTimeline.isEmpty()) {
            MaskedTimeline masked;
            if (this.hasTimeline) {
                MaskedTimeline current = this.timeline;
                masked = new MaskedTimeline(newTimeline, current.replacedWindowUid, current.replacedPeriodUid);
            } else {
                masked = new MaskedTimeline(newTimeline, TimelineWindow.PLACEHOLDER_UID, MaskedTimeline.PLACEHOLDER_PERIOD_UID);
            }
            this.timeline = masked;
            newTimelinePeriodId = null;
        } else {
            newTimeline.getWindow(0, this.window);
            // The default position and uid are saved here because fillWindow below overwrites
            // this.window.
            long windowDefaultPositionUs = this.window.defaultPositionUs;
            Object windowUid = this.window.uid;
            MaskedPeriod pending = this.pendingPeriod;
            long windowStartPositionUs;
            if (pending != null) {
                long periodPreparePositionUs = pending.preparePositionUs;
                // The requested start is the prepare position shifted by the period's offset in
                // the current, not yet replaced, timeline. If that equals the old window's default
                // position, the new window's default position is used instead.
                this.timeline.getPeriodByUid(pending.id.periodUid, this.period);
                windowStartPositionUs = this.period.positionInWindowUs + periodPreparePositionUs;
                this.timeline.fillWindow(0, this.window, 0L);
                if (windowStartPositionUs == this.window.defaultPositionUs) {
                    windowStartPositionUs = windowDefaultPositionUs;
                }
            } else {
                windowStartPositionUs = windowDefaultPositionUs;
            }
            Pair positionPair = newTimeline.getPeriodPositionUs(this.window, this.period, 0, windowStartPositionUs);
            Object periodUid = positionPair.first;
            long periodPositionUs = (Long) positionPair.second;
            MaskedTimeline masked;
            if (this.hasTimeline) {
                MaskedTimeline current = this.timeline;
                masked = new MaskedTimeline(newTimeline, current.replacedWindowUid, current.replacedPeriodUid);
            } else {
                // On the first non-empty timeline, the new window uid and resolved period uid
                // become the replaced uids, so ids built on the placeholders map onto them.
                masked = new MaskedTimeline(newTimeline, windowUid, periodUid);
            }
            this.timeline = masked;
            MaskedPeriod pendingAfter = this.pendingPeriod;
            // A period is created only if the waiting period's uid is found in the new timeline;
            // otherwise updateStartPosition returns false and the period keeps waiting.
            if (pendingAfter != null && this.updateStartPosition(periodPositionUs)) {
                MediaPeriodId pendingId = pendingAfter.id;
                Object pendingUid = pendingId.periodUid;
                newTimelinePeriodId = pendingId.withPeriodUid(
                        this.timeline.replacedPeriodUid != null && pendingUid.equals(MaskedTimeline.PLACEHOLDER_PERIOD_UID)
                                ? this.timeline.replacedPeriodUid
                                : pendingUid);
            } else {
                newTimelinePeriodId = null;
            }
        }

        this.hasTimeline = true;
        this.isTimelineReady = true;
        // State is updated and source info published before the waiting period is created.
        this.refreshSourceInfo(this.timeline);
        if (newTimelinePeriodId != null) {
            MaskedPeriod pending = this.pendingPeriod;
            pending.createPeriod(newTimelinePeriodId);
        }
    }

    @Override
    public final void onStarted() {
        if (!this.skipRefresh) {
            this.isPrepareRequested = true;
            this.connectUpstream();
        }
    }

    @Override
    public final MaskedPeriod createPeriod(MediaPeriodId id, BufferAllocator allocator, long positionUs) {
        MaskedPeriod maskedPeriod = new MaskedPeriod(id, allocator, positionUs);
        AssertUtil.checkState(maskedPeriod.mediaSource == null);
        maskedPeriod.mediaSource = this.mediaSource;
        // With a timeline ready, the inner period is created at once. Otherwise this period waits
        // as pendingPeriod, replacing any earlier one, and upstream is connected only once until
        // releaseSource clears the flag.
        if (this.isTimelineReady) {
            Object periodUid = id.periodUid;
            Object replacedPeriodUid = this.timeline.replacedPeriodUid;
            maskedPeriod.createPeriod(id.withPeriodUid(
                    replacedPeriodUid != null && periodUid.equals(MaskedTimeline.PLACEHOLDER_PERIOD_UID)
                            ? replacedPeriodUid
                            : periodUid));
            return maskedPeriod;
        }
        this.pendingPeriod = maskedPeriod;
        if (!this.isPrepareRequested) {
            this.isPrepareRequested = true;
            this.connectUpstream();
        }

        return maskedPeriod;
    }

    public final boolean updateStartPosition(long positionUs) {
        MaskedPeriod pending = this.pendingPeriod;
        int periodIndex = this.timeline.getIndexOfPeriod(pending.id.periodUid);
        if (periodIndex == -1) {
            return false;
        }

        MaskedTimeline current = this.timeline;
        TimelinePeriod timelinePeriod = this.period;
        current.getPeriod(periodIndex, timelinePeriod, false);
        long durationUs = timelinePeriod.durationUs;
        // A position at or past a known duration is pulled back to the last microsecond. For
        // example, duration 10000000 with position 12000000 gives 9999999, and duration 0 gives 0.
        // The value -9223372036854775807 leaves the position as it is.
        pending.preparePositionOverrideUs = durationUs != -9223372036854775807L && positionUs >= durationUs
                ? Math.max(0L, durationUs - 1L)
                : positionUs;
        return true;
    }

    @Override
    public final void releasePeriod(SelectableMediaPeriod mediaPeriod) {
        MaskedPeriod maskedPeriod = (MaskedPeriod) mediaPeriod;
        if (maskedPeriod.mediaPeriod != null) {
            PlayableSource source = maskedPeriod.mediaSource;
            source.releasePeriod(maskedPeriod.mediaPeriod);
        }

        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final void releaseSource() {
        // hasTimeline is left set, so the replaced uids survive a release followed by a new
        // prepare.
        this.isTimelineReady = false;
        this.isPrepareRequested = false;
        super.releaseSource();
    }

    @Override
    public final void setPlaylistInfo(MediaItem4 mediaItem) {
        if (this.hasTimeline) {
            MaskedTimeline current = this.timeline;
            Timeline2 inner = current.delegate;
            // An existing forwarding wrapper is unwrapped first, so repeated media item updates do
            // not nest wrappers.
            WindowForwardingTimeline updated = inner instanceof WindowForwardingTimeline
                    ? new WindowForwardingTimeline(((WindowForwardingTimeline) inner).delegate, mediaItem)
                    : new WindowForwardingTimeline(inner, mediaItem);
            this.timeline = new MaskedTimeline(updated, current.replacedWindowUid, current.replacedPeriodUid);
        } else {
            this.timeline = new MaskedTimeline(new PlaceholderTimeline(mediaItem), TimelineWindow.PLACEHOLDER_UID, MaskedTimeline.PLACEHOLDER_PERIOD_UID);
        }

        this.mediaSource.setPlaylistInfo(mediaItem);
    }

    @Override
    public final MediaPeriodId transform(MediaPeriodId id) {
        Object periodUid = id.periodUid;
        Object timelinePeriodUid = this.timeline.replacedPeriodUid;
        // The replaced uid is reported back as the placeholder uid, the reverse of the mapping in
        // createPeriod.
        if (timelinePeriodUid != null && timelinePeriodUid.equals(periodUid)) {
            periodUid = MaskedTimeline.PLACEHOLDER_PERIOD_UID;
        }

        return id.withPeriodUid(periodUid);
    }

    public MaskingMediaSource(PlayableSource source, boolean useLazyPreparation) {
        super(source);
        boolean skip;
        // With lazy preparation on a single-window source, onStarted does not connect upstream;
        // preparation waits for the first createPeriod.
        if (useLazyPreparation && source.isSingleWindow()) {
            skip = true;
        } else {
            skip = false;
        }

        this.skipRefresh = skip;
        this.window = new TimelineWindow();
        this.period = new TimelinePeriod();
        Timeline2 initialTimeline = source.getInitialTimeline();
        if (initialTimeline != null) {
            // A timeline supplied up front gets null replaced uids, and later timelines keep them,
            // so no placeholder mapping applies.
            this.timeline = new MaskedTimeline(initialTimeline, (Object) null, (Object) null);
            this.hasTimeline = true;
        } else {
            MediaItem4 mediaItem = source.getMediaItem();
            this.timeline = new MaskedTimeline(new PlaceholderTimeline(mediaItem), TimelineWindow.PLACEHOLDER_UID, MaskedTimeline.PLACEHOLDER_PERIOD_UID);
        }
    }
}
