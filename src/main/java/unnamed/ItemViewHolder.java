/*
 * RecyclerView holder that keeps its presenter and, when created, installs an ItemClickListener
 * tied to this holder on the item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemPresenter presenter;

    public ItemViewHolder(final ItemPresenter presenter, final View itemView) {
        super(itemView);
        this.presenter = presenter;
        itemView.setOnClickListener(new ItemClickListener(this, itemView));
    }
}
