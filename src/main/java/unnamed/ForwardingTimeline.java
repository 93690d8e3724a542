/*
 * Wraps another timeline and answers every query by passing it, with the arguments unchanged, to
 * that delegate. Subclasses can change behaviour only through the four non-final methods:
 * indexOfPeriod, getPeriod, getUidOfPeriod and getWindow. The count, first, last, next and
 * previous index methods are final and always forward.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline2 {
    public final Timeline2 delegate;

    public ForwardingTimeline(Timeline2 timeline) {
        this.delegate = timeline;
    }

    @Override
    public final int firstIndex(boolean flag) {
        return this.delegate.firstIndex(flag);
    }

    @Override
    public int indexOfPeriod(Object uid) {
        return this.delegate.indexOfPeriod(uid);
    }

    @Override
    public final int lastIndex(boolean flag) {
        return this.delegate.lastIndex(flag);
    }

    @Override
    public final int nextIndex(int index, int mode, boolean flag) {
        return this.delegate.nextIndex(index, mode, flag);
    }

    /**
     * The caller's period object is passed straight through, so callers see whatever the delegate
     * fills in or returns.
     */
    @Override
    public TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean flag) {
        return this.delegate.getPeriod(index, period, flag);
    }

    @Override
    public final int windowCount() {
        return this.delegate.windowCount();
    }

    @Override
    public final int previousIndex(int index, int mode, boolean flag) {
        return this.delegate.previousIndex(index, mode, flag);
    }

    @Override
    public Object getUidOfPeriod(int index) {
        return this.delegate.getUidOfPeriod(index);
    }

    @Override
    public androidx.media3.common.Timeline.Window getWindow(int index, androidx.media3.common.Timeline.Window window, long position) {
        return this.delegate.getWindow(index, window, position);
    }

    @Override
    public final int periodCount() {
        return this.delegate.periodCount();
    }
}
