/*
 * Holds a period's indexes, start time, duration, flags, live flag and manifest along with its
 * stream groups. copy derives a filtered instance that keeps only the formats named by a list of
 * stream keys, carrying every other field over unchanged.
 */
package unnamed;

import androidx.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackSelectionFilter implements Filterable {
    public final int periodIndex;
    public final int adaptationSetIndex;
    public final long startTimeUs;
    public final long durationUs;
    public final int flags;
    public final boolean isLive;
    public final ManifestInfo manifest;
    public final StreamGroup[] periods;

    public TrackSelectionFilter(int periodIndex, int adaptationSetIndex, long startTimeUs, long durationUs, int flags, boolean isLive, ManifestInfo manifest, StreamGroup[] periods) {
        this.periodIndex = periodIndex;
        this.adaptationSetIndex = adaptationSetIndex;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.flags = flags;
        this.isLive = isLive;
        this.manifest = manifest;
        this.periods = periods;
    }

    @Override
    public final Object copy(List list) {
        // Sorting a copy leaves the caller's list untouched and brings keys for the same group
        // next to each other.
        ArrayList sortedKeys = new ArrayList(list);
        Collections.sort(sortedKeys);
        ArrayList copiedGroups = new ArrayList();
        ArrayList copiedFormats = new ArrayList();
        StreamGroup currentGroup = null;
        for (int i = 0; i < sortedKeys.size(); i++) {
            StreamKey streamKey = (StreamKey) sortedKeys.get(i);
            // The key's b field picks the group in periods and its c field picks the format within
            // that group.
            StreamGroup group = this.periods[streamKey.b];
            // A change of group flushes the formats gathered so far into a copy of the previous
            // group; keys (g0,1), (g0,2), (g1,0) give g0 with two formats and g1 with one.
            if (group != currentGroup && currentGroup != null) {
                copiedGroups.add(currentGroup.copyWith((androidx.media3.common.Format[]) copiedFormats.toArray(new androidx.media3.common.Format[0])));
                copiedFormats.clear();
            }
            copiedFormats.add(group.formats[streamKey.c]);
            currentGroup = group;
        }
        // Flushes the last group; an empty key list produces no groups and the copy gets an empty
        // array.
        if (currentGroup != null) {
            copiedGroups.add(currentGroup.copyWith((androidx.media3.common.Format[]) copiedFormats.toArray(new androidx.media3.common.Format[0])));
        }
        return new TrackSelectionFilter(this.periodIndex, this.adaptationSetIndex, this.startTimeUs, this.durationUs, this.flags, this.isLive, this.manifest, (StreamGroup[]) copiedGroups.toArray(new StreamGroup[0]));
    }
}
