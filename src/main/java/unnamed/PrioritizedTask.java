/*
 * Pairs a request lock and a media item with a priority so tasks can be ordered. compareTo
 * delegates to the comparator held by comparatorHolder and compares only the two priority values.
 */
package unnamed;

import androidx.media3.common.MediaItem;

public final class PrioritizedTask implements Comparable {
    public final ComparatorHolder comparatorHolder;
    public final RequestLock lock;
    public final MediaItem requestFactory;
    public final Integer priority;
    public boolean cached;

    public PrioritizedTask(ComparatorHolder comparatorHolder, MediaItem requestFactory, RequestLock lock, Integer priority) {
        this.comparatorHolder = comparatorHolder;
        this.requestFactory = requestFactory;
        this.priority = priority;
        this.lock = lock;
    }

    public RequestLock getRequest() {
        synchronized(this) {
            synchronized(this) {
                return this.lock;
            }
        }
    }

    @Override
    public int compareTo(Object other) {
        PrioritizedTask task = (PrioritizedTask) other;
        // Priorities are boxed Integers passed as they are, so a null priority reaches the
        // comparator unchanged and how it is ordered depends on that comparator.
        return this.comparatorHolder.comparator.compare(this.priority, task.priority);
    }
}
