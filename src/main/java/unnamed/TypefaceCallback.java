package unnamed;

import android.graphics.Typeface;

/**
 * Applies a typeface once one is ready, unless it has been cancelled first.
 */
public final class TypefaceCallback extends MediaItemKey {

    public final Typeface typeface;
    public final FontApplier applier;
    /**
     * Once set, both callbacks return without applying anything.
     */
    public boolean cancelled;

    public TypefaceCallback(FontApplier applier, Typeface typeface) {
        this.typeface = typeface;
        this.applier = applier;
    }

    @Override // unnamed.MediaItemKey
    public final void applyStatusBarStyle(int i) {
        if (this.cancelled) {
            return;
        }
        FontApplier fontApplier = this.applier;
        Typeface typeface = this.typeface;
        fontApplier.apply(typeface);
    }

    @Override // unnamed.MediaItemKey
    public final void applyTypefaceStyle(Typeface typeface, boolean z) {
        if (this.cancelled) {
            return;
        }
        FontApplier fontApplier = this.applier;
        fontApplier.apply(typeface);
    }
}
