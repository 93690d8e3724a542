/*
 * Holds one CoroutineContext and exposes it both as the provider's context and as a kotlinx
 * CoroutineScope.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeHolder implements CoroutineContextProvider
{
    public final CoroutineContext context;

    public CoroutineScopeHolder(final CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    /** A coroutine scope on this holder's context, to launch in. */
    public final kotlinx.coroutines.CoroutineScope getScope() {
        // Builds a new scope object on every call; kotlinx adds a fresh Job when the context has
        // none, so such scopes do not share cancellation.
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this.context);
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
