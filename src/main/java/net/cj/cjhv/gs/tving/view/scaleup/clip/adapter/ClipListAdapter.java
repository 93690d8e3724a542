package net.cj.cjhv.gs.tving.view.scaleup.clip.adapter;

import androidx.recyclerview.widget.RecyclerView;

import od.ClipAdapter;

/**
 * The adapter of the older clip section's ranked clip lists: its rows are ClipAdapter's; it asks
 * the list for its clip count and for each row's binding.
 */
public abstract class ClipListAdapter extends ClipAdapter {
    /** How many clips the list holds. */
    public abstract int getClipCount();

    /** Binds the clip at the position to its row. */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getClipCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
