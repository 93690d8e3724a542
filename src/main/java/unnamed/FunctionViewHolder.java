package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A bottom sheet function row (BottomSheetFunctionAdapter): its binding holds the root, icon, click target and title. */
public final class FunctionViewHolder extends RecyclerView.ViewHolder {
    public final StoreHolder binding;

    public FunctionViewHolder(StoreHolder binding) {
        super((View) binding.primary);
        this.binding = binding;
    }
}
