/*
 * Forwards Box calls to Compose foundation-layout's BoxKt under several names: two draw a
 * content-less Box and three return the cached measure policy for an alignment. No state is kept;
 * each method is one delegating call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's BoxKt (empty Box, cached box measure policy) under the name the compiled layouts reach without its import. */
public final class BoxKt {
    /**
     * The private constructor keeps this static holder from being instantiated.
     */
    private BoxKt() {
    }

    public static void Box(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }

    public static void box(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }

    /**
     * With propagateMinConstraints true, the box's incoming minimum constraints also bind its
     * children; the policy may be a shared cached one rather than new.
     */
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
