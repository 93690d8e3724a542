/*
 * Wraps a TrackSelection together with a media3 TrackGroup and passes most calls to the delegate.
 * The group is held here. getTrackGroup returns it, and getFormat, getSelectedFormat and indexOf
 * move between the delegate's selection indices and positions in this group through mapIndex and
 * getIndexInTrackGroupOf. equals and hashCode both combine the delegate with the group, so two
 * wrappers match only when both parts match.
 */
package unnamed;

import java.util.List;

public final class ForwardingTrackSelection implements TrackSelection {
    /**
     * Receives every call that does not need the group, unchanged.
     */
    public final TrackSelection delegate;
    /**
     * Supplies Format objects; its formats array is indexed by values that the delegate's mapIndex
     * returns.
     */
    public final androidx.media3.common.TrackGroup trackGroup;

    public ForwardingTrackSelection(TrackSelection trackSelection, androidx.media3.common.TrackGroup group) {
        this.delegate = trackSelection;
        this.trackGroup = group;
    }

    @Override
    public final boolean equals(Object obj) {
        // isEqualToDelegate checks first, so the cast is reached only for a
        // ForwardingTrackSelection with an equal delegate. Even the same instance goes on to
        // compare its group with itself.
        if (isEqualToDelegate(obj) && this.trackGroup.equals(((ForwardingTrackSelection) obj).trackGroup)) {
            return true;
        }
        return false;
    }

    @Override // unnamed.TrackSelection
    public final int evaluateQueue(long j, List list) {
        return this.delegate.evaluateQueue(j, list);
    }

    @Override // unnamed.TrackSelection
    public final androidx.media3.common.Format getFormat(int i) {
        TrackSelection trackSelection = this.delegate;
        // The selection index i becomes a group index through the delegate. For example, if
        // mapIndex(0) returns 2, getFormat(0) returns formats[2] of trackGroup.
        int mapIndex = trackSelection.mapIndex(i);
        androidx.media3.common.TrackGroup group = this.trackGroup;
        // getClass() here only forces a null check on the group before the array is read.
        group.getClass();
        return group.formats[mapIndex];
    }

    @Override // unnamed.TrackSelection
    public final int getIndexInTrackGroupOf(int i) {
        return this.delegate.getIndexInTrackGroupOf(i);
    }

    @Override // unnamed.TrackSelection
    public final int getSelectedIndex() {
        return this.delegate.getSelectedIndex();
    }

    @Override // unnamed.TrackSelection
    public final androidx.media3.common.Format getSelectedFormat() {
        TrackSelection trackSelection = this.delegate;
        // Uses the same mapping as getFormat, applied to the delegate's currently selected index.
        int selectedIndex = trackSelection.mapIndex(trackSelection.getSelectedIndex());
        androidx.media3.common.TrackGroup group = this.trackGroup;
        group.getClass();
        return group.formats[selectedIndex];
    }

    @Override // unnamed.TrackSelection
    public final int getSelectionData() {
        return this.delegate.getSelectionData();
    }

    @Override // unnamed.TrackSelection
    public final int getSelectionReason() {
        return this.delegate.getSelectionReason();
    }

    @Override // unnamed.TrackSelection
    public final Object getSelectionObject() {
        return this.delegate.getSelectionObject();
    }

    @Override // unnamed.TrackSelection
    public final androidx.media3.common.TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final int hashCode() {
        // Multiplying the delegate hash by 31 before adding the group hash makes the order of the
        // two parts matter. It uses the same two values that equals compares.
        int hashCode = this.trackGroup.hashCode() + (this.delegate.hashCode() * 31);
        return hashCode;
    }

    @Override // unnamed.TrackSelection
    public final int indexOf(androidx.media3.common.Format bVar) {
        androidx.media3.common.TrackGroup group = this.trackGroup;
        return this.delegate.getIndexInTrackGroupOf(group.indexOf(bVar));
    }

    @Override // unnamed.TrackSelection
    public final boolean isBlacklisted(int i, long j) {
        return this.delegate.isBlacklisted(i, j);
    }

    /**
     * True for the same instance; otherwise true only for another ForwardingTrackSelection with an
     * equal delegate. The group is not compared here.
     */
    public final boolean isEqualToDelegate(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ForwardingTrackSelection) && this.delegate.equals(((ForwardingTrackSelection) obj).delegate);
    }

    @Override // unnamed.TrackSelection
    public final boolean isTrackExcluded(int i, long j) {
        return this.delegate.isTrackExcluded(i, j);
    }

    @Override // unnamed.TrackSelection
    public final int length() {
        return this.delegate.length();
    }

    @Override // unnamed.TrackSelection
    public final int mapIndex(int i) {
        return this.delegate.mapIndex(i);
    }

    @Override // unnamed.TrackSelection
    public final void setSpeed(float f) {
        this.delegate.setSpeed(f);
    }

    @Override // unnamed.TrackSelection
    public final void updateSelection(long j, long j2, long j3, List list, MediaChunkIterator[] iterators) {
        this.delegate.updateSelection(j, j2, j3, list, iterators);
    }

    @Override // unnamed.TrackSelection
    public final void onRebuffer() {
        this.delegate.onRebuffer();
    }

    @Override // unnamed.TrackSelection
    public final void onEnabled() {
        this.delegate.onEnabled();
    }

    @Override // unnamed.TrackSelection
    public final void onDisabled() {
        this.delegate.onDisabled();
    }

    @Override // unnamed.TrackSelection
    public final void onPlaybackEnded() {
        this.delegate.onPlaybackEnded();
    }

    @Override // unnamed.TrackSelection
    public final void onPlaybackStateChanged(boolean z) {
        this.delegate.onPlaybackStateChanged(z);
    }

    @Override // unnamed.TrackSelection
    public final boolean shouldReevaluate(long j, Chunk chunk, List list) {
        TrackSelection trackSelection;
        trackSelection = this.delegate;
        return trackSelection.shouldReevaluate(j, chunk, list);
    }
}
