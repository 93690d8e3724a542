/*
 * Shared base for a selection of tracks drawn from one track group. It keeps the chosen formats,
 * their group indices and a per-position exclusion deadline in parallel arrays indexed by
 * selection position. Subclasses choose the current position through getSelectedIndexInternal,
 * which getSelectedIndex and getSelectedFormat translate into a group index or a format. Equality
 * depends on the group and the ordered group indices.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements sf4 {
    public final j3f trackGroup;
    public final int length;
    public final int[] trackIndices;
    public final androidx.media3.common.b[] formats;
    /**
     * For each position, the SystemClock.elapsedRealtime millisecond until which that track stays
     * excluded; 0 means it was never excluded.
     */
    public final long[] blacklistUntil;
    /**
     * Filled lazily by hashCode, with 0 meaning not yet computed; a hash that really computes to 0
     * is simply recomputed on every call.
     */
    public int hashCodeCache;


    public BaseTrackSelection(int type, j3f trackGroup, int[] tracks) {
        AssertUtil.C(tracks.length > 0);
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        this.length = tracks.length;
        this.formats = new androidx.media3.common.b[this.length];

        int i = 0;
        while(i < tracks.length) {
            int track = tracks[i];
            this.formats[i] = trackGroup.d[track];
            ++i;
        }

        // Sorts the formats with the e2(3) comparator, so positions follow that order rather than
        // the order of the tracks argument.
        Arrays.sort(this.formats, new e2(3));
        this.trackIndices = new int[this.length];
        i = 0;

        // Rebuilds the group indices from the sorted formats, so trackIndices[i] and formats[i]
        // always describe the same track.
        while(i < this.length) {
            this.trackIndices[i] = trackGroup.a(this.formats[i]);
            ++i;
        }

        this.blacklistUntil = new long[this.length];
    }

    @Override
    public final androidx.media3.common.b getFormat(int index) {
        return this.formats[index];
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return this.trackIndices[index];
    }

    @Override
    public final int indexOf(androidx.media3.common.b format) {
        for(int i = 0; i < this.length; ++i) {
            // Compares by reference, so an equal but distinct format object is not found.
            if (this.formats[i] == format) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final int indexOfTrack(int trackIndex) {
        for(int i = 0; i < this.length; ++i) {
            if (this.trackIndices[i] == trackIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List queue) {
        return queue.size();
    }

    @Override
    public final boolean isBlacklisted(int index, long nowMs) {
        return this.blacklistUntil[index] > nowMs;
    }

    @Override
    public final int length() {
        return this.trackIndices.length;
    }

    @Override
    public final boolean blacklist(int index, long exclusionDurationMs) {
        long nowMs = SystemClock.elapsedRealtime();
        boolean canExclude = this.isBlacklisted(index, nowMs);

        // Exclusion is allowed only if this position is already excluded or some other position is
        // still free, so the last free track is never excluded. Example: with two positions and
        // position 1 excluded past now, blacklist(0, d) finds no free position and returns false.
        for(int i = 0; i < this.length && !canExclude; ++i) {
            canExclude = i != index && !this.isBlacklisted(i, nowMs);
        }

        if (!canExclude) {
            return false;
        } else {
            // Keeps the later of the two deadlines, so a shorter new exclusion never cuts an
            // existing one short.
            this.blacklistUntil[index] = Math.max(this.blacklistUntil[index], y1g.a(nowMs, exclusionDurationMs));
            return true;
        }
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }

    @Override
    public void onPlaybackSpeed(float speed) {
    }

    @Override
    public void disable() {
    }

    @Override
    public void release() {
    }

    @Override
    public final j3f getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final int getSelectedIndex() {
        return this.trackIndices[this.getSelectedIndexInternal()];
    }

    @Override
    public final androidx.media3.common.b getSelectedFormat() {
        return this.formats[this.getSelectedIndexInternal()];
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            int result = System.identityHashCode(this.trackGroup);
            this.hashCodeCache = result * 31 + Arrays.hashCode(this.trackIndices);
        }

        return this.hashCodeCache;
    }

    @Override
    public final boolean equals(Object otherInput) {
        if (this == otherInput) {
            return true;
        } else if (otherInput != null && this.getClass() == otherInput.getClass()) {
            BaseTrackSelection other = (BaseTrackSelection)otherInput;
            return this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.trackIndices, other.trackIndices);
        } else {
            return false;
        }
    }
}
