/*
 * Exposes an immutable empty set; any attempt to change it throws an exception.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/** The shared empty set. */
public final class EmptySets {
    public static final Set EMPTY = Collections.emptySet();

    private EmptySets() {
    }
}
