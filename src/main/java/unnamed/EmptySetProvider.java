/*
 * Stateless singleton provider; each of its three queries returns the same shared EmptySets.EMPTY
 * set, so callers always get an empty result.
 */
package unnamed;

import java.util.Set;

public final class EmptySetProvider extends AbstractSetProvider {
    public static final EmptySetProvider INSTANCE = new EmptySetProvider();

    @Override
    public final Set getNames() {
        return EmptySets.EMPTY;
    }

    @Override
    public final Set getValues() {
        return EmptySets.EMPTY;
    }

    @Override
    public final Set getOptions() {
        return EmptySets.EMPTY;
    }
}
