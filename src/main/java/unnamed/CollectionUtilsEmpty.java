package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of DefaultHolder's lazy default instance: an empty, read-only list.
 */
public final class CollectionUtilsEmpty {
    public static final Function0<Object> INITIALIZER = () -> Collections.emptyList();

    private CollectionUtilsEmpty() {}
}
