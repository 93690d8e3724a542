/*
 * Mutable list view over an internal ArrayList of GraphRequest objects. Writes cast their argument
 * and delegate to items. The search methods first reject foreign types and then use AbstractList's
 * versions, which walk the list through get and size. Each instance takes a distinct decimal id
 * from a shared counter.
 */
package unnamed;

import android.os.Handler;

import com.facebook.GraphRequest;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * List of GraphRequest backed by items. Every write casts to GraphRequest, so adding another type throws
 * ClassCastException.
 */
public final class HandlerBackedList extends AbstractList {

    /**
     * Shared by all instances; incrementAndGet gives the first list the id "1", the next "2", and
     * so on, even across threads.
     */
    public static final AtomicInteger idCounter = new AtomicInteger();
    public Handler handler;
    public final String id;
    public final ArrayList pending = new ArrayList<>();
    public final ArrayList items;

    public HandlerBackedList(GraphRequest... mediaSources) {
        this.id = String.valueOf(idCounter.incrementAndGet());
        // The varargs array is copied into a new ArrayList, so later writes to the array do not
        // reach items.
        this.items = new ArrayList<>(Objects.requireNonNull(Arrays.asList(mediaSources)));
    }

    public HandlerBackedList(List mediaSources) {
        this.id = String.valueOf(idCounter.incrementAndGet());
        // The given list is copied into a new ArrayList; a null list throws NullPointerException
        // from the ArrayList constructor.
        this.items = new ArrayList<>(mediaSources);
    }

    @Override
    public final boolean add(Object paramObject) {
        GraphRequest item = (GraphRequest) paramObject;
        return items.add(item);
    }

    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final boolean contains(Object paramObject) {
        // A non-null argument that is not a GraphRequest is reported as absent without any
        // comparison. Null falls through to the normal search.
        if (paramObject != null && !(paramObject instanceof GraphRequest)) {
            return false;
        }
        return super.contains(paramObject);
    }

    @Override
    public final Object get(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public final int indexOf(Object paramObject) {
        if (paramObject != null && !(paramObject instanceof GraphRequest)) {
            return -1;
        }
        // Same filter as contains: a non-GraphRequest gives -1, while null or a GraphRequest is
        // searched from index 0 using equals.
        return super.indexOf(paramObject);
    }

    @Override
    public final int lastIndexOf(Object paramObject) {
        if (paramObject != null && !(paramObject instanceof GraphRequest)) {
            return -1;
        }
        return super.lastIndexOf(paramObject);
    }

    @Override
    public final boolean remove(Object paramObject) {
        if (paramObject != null && !(paramObject instanceof GraphRequest)) {
            return false;
        }
        // AbstractList removes through its iterator, which calls the overridden remove(int) and so
        // removes from items.
        return super.remove(paramObject);
    }

    @Override
    public final Object set(int paramInt, Object paramObject) {
        GraphRequest item = (GraphRequest) paramObject;
        return items.set(paramInt, item);
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final void add(int paramInt, Object paramObject) {
        GraphRequest item = (GraphRequest) paramObject;
        items.add(paramInt, item);
    }

    @Override
    public final Object remove(int paramInt) {
        return items.remove(paramInt);
    }

}
