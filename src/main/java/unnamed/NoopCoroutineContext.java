package unnamed;

import kotlin.coroutines.g;

public final class NoopCoroutineContext implements g {
    /**
     * Single shared instance. The class declares no members of its own.
     */
    public static final NoopCoroutineContext INSTANCE = new NoopCoroutineContext();
}
