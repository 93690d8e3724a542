/*
 * Immutable set of flags and linked FlagSet references. Each set bit in the constructor's mask
 * replaces the matching argument with a fixed default, and bit 512 controls visible.
 */
package unnamed;

public final class FlagSet {

    /**
     * Trace: the inner mask 1023 sets bits 1 through 512, giving showControls, showTimeline and
     * sticky true, parent, fallback and secondary null, and visible false. The outer mask 988
     * (4+8+16+64+128+256+512) leaves bits 1, 2 and 32 clear, so parent is the inner set and
     * fallback and secondary both become that inner set.
     */
    public static final FlagSet DEFAULT = new FlagSet(false, false, false, false, false, new FlagSet(false, false, false, false, false, null, false, null, null, 1023), false, null, null, 988);
    public final boolean showControls;
    public final boolean showTimeline;
    public final boolean autoHide;
    public final boolean muted;
    public final boolean looping;
    public final FlagSet parent;
    public final boolean sticky;
    public final FlagSet fallback;
    public final boolean visible;
    public final FlagSet secondary;

    /**
     * Bits 1, 2 and 64 force true; 4, 8 and 16 force false; 32 nulls parent; 128 and 256 copy
     * parent into fallback and secondary.
     */
    public FlagSet(boolean showControls, boolean showTimeline, boolean autoHide, boolean muted, boolean looping, FlagSet parent, boolean sticky, FlagSet fallback, FlagSet secondary, int defaultsMask) {
        showControls = (defaultsMask & 1) != 0  ? true : showControls;
        showTimeline = (defaultsMask & 2) != 0  ? true : showTimeline;
        autoHide = (defaultsMask & 4) != 0  ? false : autoHide;
        muted = (defaultsMask & 8) != 0  ? false : muted;
        looping = (defaultsMask & 16) != 0  ? false : looping;
        parent = (defaultsMask & 32) != 0  ? null : parent;
        sticky = (defaultsMask & 64) != 0  ? true : sticky;
        // Reads parent after bit 32 may have nulled it, so masks with 32 and 128 both set yield a
        // null fallback.
        fallback = (defaultsMask & 128) != 0  ? parent : fallback;
        secondary = (defaultsMask & 256) != 0  ? parent : secondary;
        // visible has no argument; it is true only when bit 512 is clear.
        boolean visible = (defaultsMask & 512) == 0;
        this.showControls = showControls;
        this.showTimeline = showTimeline;
        this.autoHide = autoHide;
        this.muted = muted;
        this.looping = looping;
        this.parent = parent;
        this.sticky = sticky;
        this.fallback = fallback;
        this.secondary = secondary;
        this.visible = visible;
    }
}
