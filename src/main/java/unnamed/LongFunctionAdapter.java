/*
 * Adapts a ScrollHandler to ToLongFunction by invoking it and narrowing the Number it returns to
 * long; a non-Number result throws ClassCastException.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class LongFunctionAdapter implements ToLongFunction {

    public final ScrollHandler keyExtractor;

    public LongFunctionAdapter(ScrollHandler keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final long applyAsLong(Object t) {
        return ((Number) this.keyExtractor.invoke(t)).longValue();
    }
}
