/*
 * A function that never returns: null fails in requireNonNull, and any other input reaches throw
 * null, so both raise NullPointerException.
 */
package unnamed;

import java.util.function.Function;

public final class NullThrowingFunction implements Function {
    @Override
    public final Object apply(Object object) {
        java.util.Objects.requireNonNull(object);
        throw null;
    }
}
