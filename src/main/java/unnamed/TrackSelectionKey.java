/*
 * Orders tracks by whether their renderer support counts as supported, then by the format's
 * default flag, with false sorting before true in each comparison.
 */
package unnamed;

public final class TrackSelectionKey implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public TrackSelectionKey(androidx.media3.common.Format format, int i) {
        this.isDefault = (format.e & 1) != 0;
        this.isSupported = RendererSupport.isSupported(i, false);
    }

    @Override
    public final int compareTo(Object obj) {
        TrackSelectionKey trackSelectionKey = (TrackSelectionKey) obj;
        // Because false sorts first, a supported default track ranks highest, so picking the
        // maximum selects it.
        return ComparisonSteps.INSTANCE.compareFalseFirst(this.isSupported, trackSelectionKey.isSupported).compareFalseFirst(this.isDefault, trackSelectionKey.isDefault).result();
    }
}
