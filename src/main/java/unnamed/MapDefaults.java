package unnamed;

import java.util.Collections;
import java.util.Map;

/** The empty map that requests and intents fall back to. */
public final class MapDefaults {
    private MapDefaults() {
    }

    public static Map defaultMap() {
        return Collections.emptyMap();
    }

    public static Map empty() {
        return Collections.emptyMap();
    }
}
