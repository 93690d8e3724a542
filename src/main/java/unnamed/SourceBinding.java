/*
 * Pairs a Compose ScrollState with a coroutine scope provider and a nullable cached Integer that
 * starts as null.
 */
package unnamed;

public final class SourceBinding {
    public final androidx.compose.foundation.ScrollState source;
    public final CoroutineContextProvider scope;
    public Integer cachedValue;

    public SourceBinding(androidx.compose.foundation.ScrollState source, CoroutineContextProvider scope) {
        this.source = source;
        this.scope = scope;
    }
}
