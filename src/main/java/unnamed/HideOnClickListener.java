/*
 * On click, makes the held view invisible and adds one to the counter in the view model of the
 * MyCustomerFaqFragment that owns parent.container.
 */
package unnamed;

import android.view.View;

public final class HideOnClickListener implements View.OnClickListener {
    public final ParentHolder parent;
    public final View holder;

    public HideOnClickListener(ParentHolder parent, View holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 4 is View.INVISIBLE, so the view keeps its layout space.
        this.holder.setVisibility(4);
        AtomicStateFlow counter = ((MyCustomerFaqFragment) this.parent.container.owner).viewModel.counter;
        // Atomically increments the counter.
        Object value;
        // compareAndSet fails if another writer changed the value after getValue, and the loop
        // then retries with the fresh value.
        while (!counter.compareAndSet(value = counter.getValue(), ((Number) value).intValue() + 1)) {}
    }
}
