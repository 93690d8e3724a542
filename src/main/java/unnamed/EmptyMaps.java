/*
 * A singleton whose two fields both refer to the same immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final EmptyMaps INSTANCE;
    public final Map emptyMap = Collections.EMPTY_MAP;
    public final Map mirror = emptyMap;

    static {
        INSTANCE = new EmptyMaps();
    }
}
