/*
 * Holds the selected key in a Compose MutableState, so reads during composition observe selection
 * changes. It also keeps the starting key, a cache map, and a set of every key ever selected.
 * setCurrent records a key in that set before publishing it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.Set;

public final class StateSlot {
    public final EventItem initial;
    public final LinkedHashMap cache;
    public final MutableState current;
    public final Set history;

    public StateSlot(EventItem initial, MutableState current, LinkedHashMap cache) {
        initial.getClass();
        current.getClass();
        this.initial = initial;
        this.cache = cache;
        this.current = current;
        // The set starts with initial, so the root key counts as visited before any selection is
        // made.
        this.history = kotlin.collections.SetsKt.mutableSetOf(new EventItem[]{initial});
    }

    public final EventItem getCurrent() {
        return (EventItem) this.current.getValue();
    }

    public final void setCurrent(EventItem newValue) {
        // A null key is rejected before either the history or the state changes.
        newValue.getClass();
        this.history.add(newValue);
        this.current.setValue(newValue);
    }

    // The tab that the app starts on; back from any other tab returns to it.
    public final EventItem getRootKey() {
        return this.initial;
    }

    public final EventItem currentKey() {
        return getCurrent();
    }

    public final void select(EventItem key) {
        setCurrent(key);
    }

    // Each tab's back stack, keyed by the tab.
    @SuppressWarnings("unchecked")
    public final java.util.Map<EventItem, BackStack> getStacks() {
        // The cast returns the same map object, so changes made through it affect cache directly.
        return (java.util.Map<EventItem, BackStack>) this.cache;
    }
}
