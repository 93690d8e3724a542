/*
 * Data observer that treats every change notification alike: each range callback ignores its
 * start, count and payload and calls onDataChanged, which asks the observed RefreshableView to
 * refresh with true.
 */
package unnamed;

public final class DataChangeObserver extends DataObserver {
    public final RefreshableView observer;

    public DataChangeObserver(RefreshableView observer) {
        this.observer = observer;
    }

    @Override
    public final void onDataChanged() {
        this.observer.refresh(true);
    }

    @Override
    public final void onRangeChangedWithPayload(int start, int count, Object payload) {
        onDataChanged();
    }

    @Override
    public final void onRangeChanged(int start, int count) {
        onDataChanged();
    }

    @Override
    public final void onRangeInserted(int start, int count) {
        onDataChanged();
    }

    @Override
    public final void onRangeRemoved(int start, int count) {
        onDataChanged();
    }
}
