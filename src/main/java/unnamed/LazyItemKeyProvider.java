package unnamed;

import kotlin.jvm.functions.Function1;

/** The key and content-type selectors of a lazy list's items; either may be null. */
public interface LazyItemKeyProvider {
    Function1 getKey();

    Function1 getType();
}
