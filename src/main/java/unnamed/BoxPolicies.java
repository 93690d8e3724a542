/*
 * Exposes Compose's cached box measure policy under five names, each passing alignment and
 * propagateMinConstraints straight to BoxKt.maybeCachedBoxMeasurePolicy, so all five return the
 * same result for the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's cached box measure policy for an alignment under the compiled layouts' other names. */
public class BoxPolicies {
    /**
     * Package-private so that BoxLayout and BoxLayouts can extend it and inherit these statics,
     * while other packages cannot instantiate it.
     */
    BoxPolicies() {
    }

    /**
     * With propagateMinConstraints true, the box's minimum constraints also bind its children.
     */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy cachedPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy measurePolicyFor(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
