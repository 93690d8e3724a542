/*
 * Evaluates a counter against target when invoked: mode 0 returns whether the count equals target,
 * and any other mode returns a Pair of count modulo target and the count.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class CounterComparisonSupplier implements Function0 {
    public final int mode;
    public final SessionBase counter;
    public final int target;

    public CounterComparisonSupplier(SessionBase counter, int target, int mode) {
        this.mode = mode;
        this.counter = counter;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        CounterSource counter = this.counter;
        switch (this.mode) {
            case 0:
                return counter.getCount() == target;
            default:
                // The count is read twice; a target of 0 throws ArithmeticException in this
                // branch.
                return new Pair<>(counter.getCount() % target, counter.getCount());
        }
    }

}
