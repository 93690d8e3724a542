package net.cj.cjhv.gs.tving.view.scaleup.live.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

/**
 * The adapter of the older screens' live channel lists: each row is a channel's still with its age
 * and free icons, its broadcast's progress, the channel's name and the episode, a see-all list's recommended mark and
 * channel type (common_item_live);
 * the screens hold the items, count them and bind the rows.
 */
public abstract class ChannelItemHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** How many items the screen holds. */
    public abstract int getDataCount();

    /** Binds the item at the position to the row. */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_live, parent, false);
        ViewUtils.applyScale(itemView);
        return new BaseLiveViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /** A live row's views. */
    public static class BaseLiveViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final View ageIcon;
        public final View freeIcon;
        public final View progressBar;
        public final TextView channelNameText;
        public final TextView episodeNameText;
        public final View recommendBadge;
        public final TextView channelTypeText;

        public BaseLiveViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.itemImage);
            ageIcon = itemView.findViewById(R.id.itemAge);
            freeIcon = itemView.findViewById(R.id.image_tag_free);
            progressBar = itemView.findViewById(R.id.itemProgress);
            channelNameText = itemView.findViewById(R.id.itemTitle);
            episodeNameText = itemView.findViewById(R.id.itemSubTitle);
            recommendBadge = itemView.findViewById(R.id.itemRecommend);
            channelTypeText = itemView.findViewById(R.id.itemChannelType);
        }
    }
}
