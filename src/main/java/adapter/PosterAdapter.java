package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

/**
 * The adapter of the older home's poster rows of contents being watched: each cell is a poster with its
 * age icon, new badge, original or exclusive tag, title, episode and watched share (scaleup_item_poster_continue);
 * the rows hold the items, count them and bind the cells.
 */
public abstract class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean layoutAdjust = true;

    /** Cells made from now on are scaled as the phone screens are (true) or keep their size. */
    public void setLayoutAdjust(boolean layoutAdjust) {
        this.layoutAdjust = layoutAdjust;
    }

    /** How many items the row holds. */
    public abstract int getDataCount();

    /** Binds the item at the position to the cell. */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_poster_continue, parent, false);
        if (layoutAdjust) ViewUtils.applyScale(itemView);
        return new PosterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /** A poster cell's views. */
    public static class PosterHolder extends RecyclerView.ViewHolder {
        public final View thumbnailLayout;
        public final ImageView posterImage;
        public final ImageView gradeImage;
        public final View hiddenView;
        public final View infoLayout;
        public final TextView titleText;
        public final TextView episodeText;
        public final View newBadge;
        public final View newBadgeLabel;
        public final View progressLayout;
        public final ImageView progressBar;
        private final View originalTag;
        private final View exclusiveTag;

        public PosterHolder(View itemView) {
            super(itemView);
            thumbnailLayout = itemView.findViewById(R.id.itemThumbnailLayout);
            posterImage = itemView.findViewById(R.id.itemImage);
            gradeImage = itemView.findViewById(R.id.itemAge);
            hiddenView = itemView.findViewById(R.id.itemHidden);
            infoLayout = itemView.findViewById(R.id.itemInfoLayout);
            titleText = itemView.findViewById(R.id.itemTitle);
            episodeText = itemView.findViewById(R.id.itemEpisode);
            newBadge = itemView.findViewById(R.id.itemNewBadge);
            newBadgeLabel = itemView.findViewById(R.id.itemNewBadgeLabel);
            progressLayout = itemView.findViewById(R.id.itemProgressLayout);
            progressBar = itemView.findViewById(R.id.itemProgress);
            originalTag = itemView.findViewById(R.id.iv_movie_tag_left_top);
            exclusiveTag = itemView.findViewById(R.id.iv_movie_tag_right_top);
        }

        /** Shows the original tag for a TVING original ("Y"), else the exclusive tag for an exclusive one. */
        public void setOriginalBadges(String originalYn, String exclusiveYn) {
            boolean original = "Y".equalsIgnoreCase(originalYn);
            boolean exclusive = !original && "Y".equalsIgnoreCase(exclusiveYn);
            originalTag.setVisibility(original ? View.VISIBLE : View.GONE);
            exclusiveTag.setVisibility(exclusive ? View.VISIBLE : View.GONE);
        }
    }
}
