/*
 * Coroutine context element that wraps a Compose Composer and reports the shared Key. fold applies
 * the operation once to this element, while get, minusKey and plus delegate to kotlin.coroutines
 * helpers. It also answers ContextEntry and Modifiers queries by reading the composer.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SchedulerContext implements ContextEntry, Modifiers, CoroutineContext.Element {
    /**
     * Every instance reports this same key from getKey.
     */
    public static final AppLogging Key = new AppLogging(13);
    public final Composer owner;

    public SchedulerContext(Composer composer) {
        super();
        this.owner = composer;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(kotlin.coroutines.g key) {
        return kotlin.coroutines.f.a(this, key);
    }

    @Override
    public final kotlin.coroutines.g getKey() {
        return SchedulerContext.Key;
    }

    @Override
    public final CoroutineContext minusKey(kotlin.coroutines.g key) {
        return kotlin.coroutines.f.b(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return kotlin.coroutines.f.c(this, context);
    }

    @Override
    public final List listFor(Integer key) {
        // The key argument is ignored, so the composer's current list is returned for any key.
        return this.owner.currentList();
    }

    @Override
    public final boolean isEnabled() {
        // Reads the composer's enabled field at the moment of the call.
        return this.owner.enabled;
    }
}
