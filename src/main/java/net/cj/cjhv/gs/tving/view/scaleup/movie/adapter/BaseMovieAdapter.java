package net.cj.cjhv.gs.tving.view.scaleup.movie.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

/**
 * The adapter of the older screens' movie poster grids: each cell is a poster with its age icon,
 * its package and release badges, its title and its original or exclusive tag
 * (scaleup_item_movie_grid); the screens hold the items, count them and bind the cells.
 */
public abstract class BaseMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** How many items the screen holds. */
    public abstract int getListItemCount();

    /** Binds the item at the position to the cell. */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getListItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_grid, parent, false);
        ViewUtils.applyScale(itemView);
        return new BaseMovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /** A movie cell's views. */
    public static class BaseMovieViewHolder extends RecyclerView.ViewHolder {
        public final ImageView posterImage;
        public final ImageView gradeImage;
        public final View liteBadge;
        public final View premiumBadge;
        public final View singleBadge;
        public final View eventBadge;
        public final View firstOpenBadge;
        public final View cineSameBadge;
        public final TextView titleText;
        private final View originalTag;
        private final View exclusiveTag;

        public BaseMovieViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.itemImage);
            gradeImage = itemView.findViewById(R.id.itemAge);
            liteBadge = itemView.findViewById(R.id.img_tag_lite);
            premiumBadge = itemView.findViewById(R.id.img_tag_premium);
            singleBadge = itemView.findViewById(R.id.img_tag_single);
            eventBadge = itemView.findViewById(R.id.img_tag_event);
            firstOpenBadge = itemView.findViewById(R.id.image_tag_first);
            cineSameBadge = itemView.findViewById(R.id.img_tag_theater);
            titleText = itemView.findViewById(R.id.itemTitle);
            originalTag = itemView.findViewById(R.id.iv_movie_tag_left_top);
            exclusiveTag = itemView.findViewById(R.id.iv_movie_tag_right_top);
        }

        /** Shows the original tag for a TVING original ("Y"), else the exclusive tag for an exclusive one. */
        public void bindOriginalBadge(String originalYn, String exclusiveYn) {
            boolean original = "Y".equalsIgnoreCase(originalYn);
            boolean exclusive = !original && "Y".equalsIgnoreCase(exclusiveYn);
            originalTag.setVisibility(original ? View.VISIBLE : View.GONE);
            exclusiveTag.setVisibility(exclusive ? View.VISIBLE : View.GONE);
        }
    }
}
