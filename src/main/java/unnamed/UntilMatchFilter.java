/*
 * Filter that passes items only until its predicate first returns true. It keeps that state in a
 * caller-supplied one-element array, which result exposes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UntilMatchFilter extends FilterBase {
    public final Function1 predicate;
    public final boolean[] matched;

    public UntilMatchFilter(Function1 function1, boolean[] zArr) {
        this.predicate = function1;
        this.matched = zArr;
    }

    // Accepts items until the predicate has matched once.
    @Override
    public final boolean test(Object obj) {
        boolean booleanValue = (Boolean) this.predicate.invoke(obj);
        boolean[] zArr = this.matched;
        // The matching item itself is rejected. With x > 2 over 1, 2, 3, 1, only 1 and 2 pass, and
        // the predicate still runs on later items.
        if (booleanValue) {
            zArr[0] = true;
        }
        return !zArr[0];
    }

    @Override
    public final Object result() {
        return this.matched[0];
    }
}
