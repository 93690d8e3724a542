package net.cj.cjhv.gs.tving.view.scaleup.vod.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

/**
 * The adapter of the older screens' VOD still grids: each cell is an episode's still with its program's title, its
 * episode number and its picture-in-picture and age badges (scaleup_item_vod_curation); the screens hold the items,
 * count them and bind the cells.
 */
public abstract class VodBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** How many items the screen holds. */
    public abstract int getDataCount();

    /** Binds the item at the position to the cell. */
    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_vod_curation, parent, false);
        ViewUtils.applyScale(itemView);
        return new VodItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    /** A still cell's views. */
    public static class VodItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView titleText;
        public final TextView frequencyText;
        public final View pipBadge;
        public final View adultBadge;

        public VodItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.itemImage);
            titleText = itemView.findViewById(R.id.itemTitle);
            frequencyText = itemView.findViewById(R.id.itemSubTitle);
            pipBadge = itemView.findViewById(R.id.itemPip);
            adultBadge = itemView.findViewById(R.id.itemAge);
        }
    }
}
