/*
 * Contract keyed by AnnotationClassKey: append keys to a list, answer whether a key matches, or
 * return a collection built through a callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface Filter2 {
    void collectInto(AnnotationClassKey key, ArrayList keys);
    boolean matches(AnnotationClassKey key);
    Collection filter(AnnotationClassKey key, Function1 callback);
}
