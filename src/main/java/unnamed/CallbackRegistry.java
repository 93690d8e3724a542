/*
 * ListenerRegistry whose forEachListener runs an action on every registered listener, either
 * inline or, when dispatchAsync is set, posted per listener through ChatHelper.post.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackRegistry extends ListenerRegistry {
    public final boolean dispatchAsync;

    public CallbackRegistry(boolean dispatchAsync) {
        super(0);
        this.dispatchAsync = dispatchAsync;
    }

    @Override
    public final void forEachListener(Function1 action) {
        Iterable entries;
        action.getClass();
        synchronized (listeners) {
            // Entries are gathered while the listeners lock is held, and the actions run only
            // after it is released.
            entries = CollectionMaxUtil.toList((Iterable) listeners.values());
        }
        for (ListenerEntry entry : (Iterable<ListenerEntry>) entries) {
            if (dispatchAsync) {
                ChatHelper.post(entry.listener, new FunctionRunnable(action, 6));
            } else {
                action.invoke(entry.listener);
            }
        }
    }
}
