package net.cj.cjhv.gs.tving.view.scaleup.clip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;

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

    /** A clip card's views (common_item_clip): its still, age icon, running time, title, program and date. */
    public static class BaseClipViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final View ageIcon;
        public final TextView durationText;
        public final TextView titleText;
        public final TextView programText;
        public final TextView dateText;

        public BaseClipViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.itemImage);
            ageIcon = itemView.findViewById(R.id.itemAge);
            durationText = itemView.findViewById(R.id.itemPlayTime);
            titleText = itemView.findViewById(R.id.itemTitle);
            programText = itemView.findViewById(R.id.itemProgramTitle);
            dateText = itemView.findViewById(R.id.itemDate);
        }
    }
}
