/*
 * Candidate video track that records whether the renderer supports it and its pixel count, and
 * orders candidates by that count.
 */
package unnamed;

public final class VideoTrackSupport extends TrackCandidate implements Comparable {
    public final int supported;
    public final int pixelCount;

    public VideoTrackSupport(int i, TrackGroupRef trackGroup, int i2, TrackSelectionParams params, int i3) {
        super(i, trackGroup, i2);
        // Stored as 1 or 0 and returned by eligibility, with params.allowExceedingCapabilities
        // passed to the support check.
        this.supported = RendererSupport.isSupported(i3, params.allowExceedingCapabilities) ? 1 : 0;
        androidx.media3.common.b format = this.format;
        int width = format.u;
        // Width times height, or -1 when either is unknown; for example 1920 by 1080 gives
        // 2073600.
        this.pixelCount = (width == -1 || format.v == -1) ? -1 : width * format.v;
    }

    @Override
    public final int eligibility() {
        return this.supported;
    }

    @Override
    public final boolean isCompatible(TrackCandidate other) {
        VideoTrackSupport videoTrackSupport = (VideoTrackSupport) other;
        // Always returns false for any other candidate.
        return false;
    }

    @Override
    public final int compareTo(Object obj) {
        VideoTrackSupport videoTrackSupport = (VideoTrackSupport) obj;
        // Ascending by pixel count, so a -1 for unknown size sorts below any known size.
        return Integer.compare(this.pixelCount, videoTrackSupport.pixelCount);
    }
}
