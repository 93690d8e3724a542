/*
 * Adapts a two-int callback to Function2. invoke unboxes both arguments and passes them, with the
 * stored target, to the owner's handle method, then returns Unit. Both branches do the same work,
 * so kind only chooses between identical paths.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntRangeAction implements Function2 {
    public final IntPairTarget target;
    public final IntPairHandler owner;
    public final int kind;

    public IntRangeAction(IntPairHandler owner, IntPairTarget target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    private final Object index0(Object int1, Object int2) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // value that is not an Integer.
        int i1 = (Integer) int1;
        int i2 = (Integer) int2;
        this.owner.handle(this.target, i1, i2);
        return Unit.INSTANCE;
    }

    private final Object index1(Object int1, Object int2) {
        int i1 = (Integer) int1;
        int i2 = (Integer) int2;
        this.owner.handle(this.target, i1, i2);
        return Unit.INSTANCE;
    }

    /**
     * Kind 0 goes to index0; every other value goes to index1.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0:
                return index0(p1, p2);
            default:
                return index1(p1, p2);
        }
    }
}
