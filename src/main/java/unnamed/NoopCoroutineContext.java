/*
 * Provides a single shared key object for coroutine context lookups; the key declares no members
 * of its own.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class NoopCoroutineContext implements CoroutineContext.Key {
    public static final NoopCoroutineContext INSTANCE = new NoopCoroutineContext();
}
