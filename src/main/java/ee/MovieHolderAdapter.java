package ee;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

/**
 * The adapter of the older screens' horizontal movie lists (the movie player's and the movie home's):
 * each row is a poster with its age icon, its badges and its title (scaleup_item_movie_common_list_4);
 * the lists bind the rows.
 */
public abstract class MovieHolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean phoneLayout = true;

    /** Rows made from now on take the phone's layout (scaled like the phone screens) or keep the tablet's. */
    public void setPhoneLayout(boolean phoneLayout) {
        this.phoneLayout = phoneLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_4, parent, false);
        if (phoneLayout) ViewUtils.applyScale(itemView);
        return new MovieViewHolder(itemView);
    }

    /** A movie row's views. */
    public static class MovieViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final ImageView posterView;
        public final ImageView gradeView;
        public final View singleTag;
        public final View eventBadge;
        public final View firstOpenBadge;
        public final View cineBadge;
        public final TextView titleView;
        public final TextView subTitleView;
        public final View freeBadge;
        public final TextView rankView;
        public final View lockBadge;
        private final View originalTag;
        private final View exclusiveTag;

        public MovieViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            posterView = itemView.findViewById(R.id.itemImage);
            gradeView = itemView.findViewById(R.id.itemAge);
            singleTag = itemView.findViewById(R.id.img_tag_lite);
            eventBadge = itemView.findViewById(R.id.img_tag_event);
            firstOpenBadge = itemView.findViewById(R.id.image_tag_first);
            cineBadge = itemView.findViewById(R.id.img_tag_theater);
            titleView = itemView.findViewById(R.id.itemTitle);
            subTitleView = itemView.findViewById(R.id.itemSubTitle);
            freeBadge = itemView.findViewById(R.id.image_tag_free);
            rankView = itemView.findViewById(R.id.itemNumber);
            lockBadge = itemView.findViewById(R.id.img_tag_lock);
            originalTag = itemView.findViewById(R.id.iv_movie_tag_left_top);
            exclusiveTag = itemView.findViewById(R.id.iv_movie_tag_right_top);
        }

        /** Numbers the row of a ranked list (its position counted from 1). */
        public void setPosition(int position) {
            if (rankView != null) rankView.setText(String.valueOf(position + 1));
        }

        /** Shows the original tag for a TVING original ("Y"), else the exclusive tag for an exclusive one. */
        public void bindTags(String originalYn, String exclusiveYn) {
            boolean original = "Y".equalsIgnoreCase(originalYn);
            boolean exclusive = !original && "Y".equalsIgnoreCase(exclusiveYn);
            if (originalTag != null) originalTag.setVisibility(original ? View.VISIBLE : View.GONE);
            if (exclusiveTag != null) exclusiveTag.setVisibility(exclusive ? View.VISIBLE : View.GONE);
        }
    }
}
