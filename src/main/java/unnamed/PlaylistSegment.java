package unnamed;

import androidx.media3.common.DrmInitData;

import com.google.common.collect.ImmutableList;

import java.util.List;
import androidx.media3.exoplayer.dash.manifest.SegmentBase;

/**
 * Media segment with a title and an immutable list of parts.
 */
public final class PlaylistSegment
extends SegmentBase {
    public final String title;
    public final ImmutableList parts;

    public PlaylistSegment(String url, PlaylistSegment initSegment, String title, long duration, int sequence, long startTime, DrmInitData drmInitData, String keyUri, String iv, long offset, long length, boolean gap, List parts) {
        super(url, initSegment, duration, sequence, startTime, drmInitData, keyUri, iv, offset, length, gap);
        this.title = title;
        // The parts are held in an immutable list, so later changes to the caller's list do not
        // show here.
        this.parts = ImmutableList.l(parts);
    }

    public PlaylistSegment(String url, String keyUri, long offset, String iv, long length) {
        // Shortcut constructor: no init segment, empty title, zero duration, sequence -1, an unset
        // start time (Long.MIN_VALUE + 1), no DRM data, no gap and no parts.
        this(url, null, "", 0L, -1, -9223372036854775807L, null, keyUri, iv, offset, length, false, com.google.common.collect.c.e);
    }
}
