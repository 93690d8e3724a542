/*
 * Pairs a volatile Context field with a copy-on-write listener set whose iterators work on
 * snapshots.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerRegistry {
    public volatile Context appContext;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
}
