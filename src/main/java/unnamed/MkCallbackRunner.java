/*
 * Zero-argument function that reports a null result to a ResultCallback. Both switch branches do
 * the same thing, so the index chosen at construction does not change what happens.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NullResultTask implements Function0 {
    public final int index;
    public final ResultCallback owner;

    public NullResultTask(ResultCallback callback, int index) {
        this.index = index;
        this.owner = callback;
    }

    @Override
    public final Object invoke() {
        ResultCallback callback = this.owner;
        switch (this.index) {
            case 0:
                callback.onResult(null);
                return Unit.INSTANCE;
            default:
                callback.onResult(null);
                return Unit.INSTANCE;
        }
    }
}
