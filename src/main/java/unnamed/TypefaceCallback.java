/*
 * Font callback that hands a typeface to an applier unless cancelled. On success it applies the
 * retrieved typeface; on failure it applies the typeface given at construction. Once cancelled is
 * true, both callbacks return without applying anything.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback extends com.google.android.material.resources.TextAppearanceFontCallback {

    /**
     * Fallback applied when retrieval fails.
     */
    public final Typeface typeface;
    public final com.google.android.material.resources.CancelableFontCallback.ApplyFont applier;
    public boolean cancelled;

    public TypefaceCallback(com.google.android.material.resources.CancelableFontCallback.ApplyFont applier, Typeface typeface) {
        this.typeface = typeface;
        this.applier = applier;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // The failure code is not read; only the cancelled flag decides.
        if (this.cancelled) {
            return;
        }
        com.google.android.material.resources.CancelableFontCallback.ApplyFont fontApplier = this.applier;
        Typeface typeface = this.typeface;
        fontApplier.apply(typeface);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        if (this.cancelled) {
            return;
        }
        com.google.android.material.resources.CancelableFontCallback.ApplyFont fontApplier = this.applier;
        fontApplier.apply(typeface);
    }
}
