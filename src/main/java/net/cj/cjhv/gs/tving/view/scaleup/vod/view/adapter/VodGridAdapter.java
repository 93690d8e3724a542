package net.cj.cjhv.gs.tving.view.scaleup.vod.view.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

/**
 * The adapter of the older screens' VOD poster grids: each cell is a poster with its title, its
 * badges and its original or exclusive tag (scaleup_item_vod_grid); the screens hold the items,
 * count them and bind the cells.
 */
public abstract class VodGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** How many items the screen holds. */
    public abstract int getDataCount();

    /** Binds the item at the position to the cell. */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_vod_grid, parent, false);
        ViewUtils.applyScale(itemView);
        return new BaseVodViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /** A poster cell's views. */
    public static class BaseVodViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView titleText;
        public final TextView extraText;
        public final View freeBadge;
        public final View dateBadge;
        public final View liveBadge;
        public final View adultBadge;
        public final View liveLabel;
        public final View liteBadge;
        public final View premiumBadge;
        public final View exclusiveBadge;
        public final View latestEpisodeView;
        public final View bingeWatchView;
        public final View drawEntryIcon;
        public final View hideIcon;
        private final View originalTag;
        private final View exclusiveTag;

        public BaseVodViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.itemImage);
            titleText = itemView.findViewById(R.id.itemTitle);
            extraText = itemView.findViewById(R.id.itemSubTitle);
            freeBadge = itemView.findViewById(R.id.image_tag_free);
            dateBadge = itemView.findViewById(R.id.itemDateBadge);
            liveBadge = itemView.findViewById(R.id.itemLiveBadge);
            adultBadge = itemView.findViewById(R.id.itemAge);
            liveLabel = itemView.findViewById(R.id.itemLiveLabel);
            liteBadge = itemView.findViewById(R.id.img_tag_lite);
            premiumBadge = itemView.findViewById(R.id.img_tag_premium);
            exclusiveBadge = itemView.findViewById(R.id.img_tag_exclusive);
            latestEpisodeView = itemView.findViewById(R.id.itemLatestEpisode);
            bingeWatchView = itemView.findViewById(R.id.itemBingeWatch);
            drawEntryIcon = itemView.findViewById(R.id.itemDrawEntry);
            hideIcon = itemView.findViewById(R.id.itemHide);
            originalTag = itemView.findViewById(R.id.iv_movie_tag_left_top);
            exclusiveTag = itemView.findViewById(R.id.iv_movie_tag_right_top);
        }

        /** Shows the original tag for a TVING original ("Y"), else the exclusive tag for an exclusive one. */
        public void setBadges(String originalYn, String exclusiveYn) {
            boolean original = "Y".equalsIgnoreCase(originalYn);
            boolean exclusive = !original && "Y".equalsIgnoreCase(exclusiveYn);
            originalTag.setVisibility(original ? View.VISIBLE : View.GONE);
            exclusiveTag.setVisibility(exclusive ? View.VISIBLE : View.GONE);
        }
    }

    /** Spaces a row's cells apart: each cell but the first keeps a gap before it. */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = (int) ViewUtils.dpToPx(view.getContext(), 8);
            }
        }
    }
}
