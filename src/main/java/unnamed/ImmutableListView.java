/*
 * Presents a SourceList as a Guava ImmutableList by forwarding get, size and isPartialView to it,
 * so reads see the delegate's current contents rather than a copy.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ImmutableListView extends ImmutableList {
    public final SourceList delegate;

    public ImmutableListView(SourceList list) {
        super();
        this.delegate = list;
    }

    @Override
    public final boolean isPartialView() {
        return this.delegate.isPartialView();
    }

    @Override
    public final Object get(int index) {
        return this.delegate.get(index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
