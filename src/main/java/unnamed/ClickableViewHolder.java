/*
 * RecyclerView view holder that keeps a reference to its owning adapter and, when it is built,
 * installs a click listener on its item view that is given both this holder and the view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public final ItemListAdapter owner;

    public ClickableViewHolder(ItemListAdapter owner, View view) {
        super(view);
        this.owner = owner;
        view.setOnClickListener(new HolderClickListener(this, view));
    }
}
