package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Cached content metadata: named byte values (e.g. "exo_len", read by LengthProvider). */
public final class DefaultMetadata implements LengthProvider {
    public final Map<String, byte[]> metadata;

    public DefaultMetadata(Map<String, byte[]> metadata) {
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }
}
