/*
 * On each click, hides the view given at construction, which may not be the clicked view.
 * INVISIBLE keeps its layout space. The click also adds one to the selectionCount flow reached
 * through owner.owner.viewModel.uiState.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;

/**
 * Hides the view and increments a shared counter when clicked.
 */
public final class HideAndIncrementListener implements View.OnClickListener {
    public final ClickableViewHolder owner;
    public final View view;

    public HideAndIncrementListener(ClickableViewHolder owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.setVisibility(View.INVISIBLE);
        MutableStateFlow selectionCount = this.owner.owner.viewModel.uiState.selectionCount;

        Object current;
        int updated;
        // Compare-and-set retries if another writer changes the value between the read and the
        // write, so no increment is lost. The stored value must be a Number. For example, 2
        // becomes 3.
        do {
            current = selectionCount.getValue();
            updated = ((Number) current).intValue() + 1;
        } while (!selectionCount.compareAndSet(current, updated));
    }
}
