/*
 * Holds a single mutable HashMap, created empty with the instance and never replaced, since the
 * field is final.
 */
package unnamed;

import java.util.HashMap;

public final class SimpleMapHolder {
    public final HashMap entries = new HashMap();
}
