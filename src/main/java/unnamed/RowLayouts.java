/*
 * Three static names, rowMeasurePolicy, measurePolicy and rowPolicy, each pass their arguments
 * unchanged to RowKt.rowMeasurePolicy, so they behave alike and callers can use whichever name
 * they compiled against.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's remembered row measure policy (RowKt.rowMeasurePolicy) under the compiled layouts' other names. */
public final class RowLayouts {
    /**
     * The private constructor limits the class to its static methods.
     */
    private RowLayouts() {
    }

    /**
     * Must be called during composition, because the composer and changed bits go straight to the
     * remembering call.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
