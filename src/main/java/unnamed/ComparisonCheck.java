/*
 * Zero-argument function returning a boxed Boolean about a swipe state's current offset: mode 0
 * reports whether it is still below the maximum offset, any other mode whether it is above zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComparisonCheck
        implements Function0 {
    public final int mode;
    public final SwipeAnchorState state2;

    public ComparisonCheck(SwipeAnchorState state2, int mode) {
        this.mode = mode;
        this.state2 = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return ComparisonCheck.canSwipeLarge(this.state2);
            }
            default: {
                return ComparisonCheck.isSwiped(this.state2);
            }
        }
    }

    private static final boolean isSwiped(SwipeAnchorState state) {
        // An offset of exactly 0 counts as not swiped.
        return state.offset.getFloatValue() > 0.0f;
    }

    private static final boolean canSwipeLarge(SwipeAnchorState state) {
        // Strict comparison: an offset equal to the maximum yields false.
        return state.offset.getFloatValue() < state.maxOffset.getFloatValue();
    }
}
