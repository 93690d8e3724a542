/*
 * Boolean supplier over ProgressAnimationState: variant 0 tests whether progress is below max, and
 * any other variant tests whether progress is above zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ThresholdCheck implements Function0 {
    public final int variant;
    public final ProgressAnimationState owner;

    public ThresholdCheck(final ProgressAnimationState owner, final int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // E.g. with progress 5 and max 5, variant 0 gives false and the others give true.
                return this.owner.progressState.getIntValue() < this.owner.maxState.getIntValue();
            }
            default: {
                return this.owner.progressState.getIntValue() > 0;
            }
        }
    }
}
