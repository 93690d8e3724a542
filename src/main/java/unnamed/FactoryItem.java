/*
 * Maps variant to the AnimationValue that createFlow returns, always passing the items list held
 * by the superclass.
 */
package unnamed;

import java.util.List;

public final class FactoryItem extends AnalyticsEvent {
    public final int variant;

    public FactoryItem(int variant, List items) {
        super(items, 3);
        this.variant = variant;
    }

    @Override
    public final AnimationValue createFlow() {
        // Variants 0 and 2 give TypedAnimationValue with 0 and 1; variants 1, 3 and 4 give
        // IndexedAnimationValue with 0, 1 and 2; variant 5 gives ListAnimationValue; any other
        // value, negatives included, gives TypedAnimationValue with 2.
        switch (variant) {
            case 0: return new TypedAnimationValue(0, (List) items);
            case 1: return new IndexedAnimationValue(0, (List) items);
            case 2: return new TypedAnimationValue(1, (List) items);
            case 3: return new IndexedAnimationValue(1, (List) items);
            case 4: return new IndexedAnimationValue(2, (List) items);
            case 5: return new ListAnimationValue((List) items);
            default: return new TypedAnimationValue(2, (List) items);
        }
    }
}
