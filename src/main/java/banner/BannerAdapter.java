package banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;

/**
 * The adapter of the older movie home's channel row: each card is the program's image with its adult badge,
 * its title, the broadcast's progress and the channel's name (scaleup_item_movie_home_channel); the row binds the cards.
 */
public abstract class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean phoneMode = true;

    /** Cards made from now on are scaled as the phone screens are (true) or keep their size. */
    public void setPhoneMode(boolean phoneMode) {
        this.phoneMode = phoneMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_home_channel, parent, false);
        if (phoneMode) ViewUtils.applyScale(itemView);
        return new ItemHolder(itemView);
    }

    /** A channel card's views. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View gradeBadge;
        public final TextView title;
        public final ProgressBar progress;
        public final TextView channelName;

        public ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.itemImage);
            gradeBadge = itemView.findViewById(R.id.itemAge);
            title = itemView.findViewById(R.id.itemTitle);
            progress = itemView.findViewById(R.id.itemProgress);
            channelName = itemView.findViewById(R.id.itemChannelName);
        }
    }

    /** A gap of 8dp right of each card but the last: the older horizontal lists' divider. */
    public static class BannerItemDecoration extends DecorationFactory.DividerDecoration {
    }
}
