/*
 * Holder for one mutable, insertion-ordered LinkedHashMap that callers read and write directly.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StateMap {
    public final LinkedHashMap map = new LinkedHashMap();
}
