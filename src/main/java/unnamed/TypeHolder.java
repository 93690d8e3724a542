/*
 * Holds a shared default TypeDescriptor built only from Object.class, plus a per-instance entry
 * map and an atomic reference that starts out null.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeHolder {
    public static final TypeDescriptor EMPTY = new TypeDescriptor(Object.class, Object.class, Object.class,
            Collections.singletonList(new TypeParameter(Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
            new TypeConfig(9), null)), null);
    public final LinkedEntryMap entries = new LinkedEntryMap(0);
    public final AtomicReference reference = new AtomicReference<>();
}
