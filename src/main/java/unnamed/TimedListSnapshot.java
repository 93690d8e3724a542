/*
 * Holds a timestamp, an index and four read-only lists. The constructor wraps each list in an
 * unmodifiable view, not a copy, so later changes to a caller's list still show through; a null
 * list throws NullPointerException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimedListSnapshot {
    public final long timestamp;
    public final int index;
    public final List items;
    public final List ranges;
    public final List labels;
    public final List flags;

    public TimedListSnapshot(long timestamp, int index, ArrayList items, List ranges, List labels, List flags) {
        this.timestamp = timestamp;
        this.index = index;
        this.items = Collections.unmodifiableList(items);
        this.ranges = Collections.unmodifiableList(ranges);
        this.labels = Collections.unmodifiableList(labels);
        this.flags = Collections.unmodifiableList(flags);
    }
}
