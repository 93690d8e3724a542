package od;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

/**
 * The adapter of the older clip home's picked clip lists: it makes the rows
 * (scaleup_item_clip_common_list_1) and asks the list for its clip count and for each row's
 * binding.
 */
public abstract class PickClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean autoLayout = true;

    /** Rows made from now on are scaled to the screen (auto layout) or keep their own sizes. */
    public void setAutoLayout(boolean autoLayout) {
        this.autoLayout = autoLayout;
    }

    /** How many clips the list holds. */
    public abstract int getClipCount();

    /** Binds the clip at the position to its row. */
    public abstract void bindClip(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getClipCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClip(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_clip_common_list_1, parent, false);
        if (autoLayout) ViewUtils.applyScale(itemView);
        return new ClipHolder(itemView);
    }

    /** A picked clip row's views. */
    public static class ClipHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnailView;
        public final View adultIcon;
        public final View extraLabel;
        public final TextView playTimeText;
        public final TextView titleText;
        public final TextView programTitleText;
        public final TextView regDateText;

        public ClipHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.itemImage);
            adultIcon = itemView.findViewById(R.id.itemAge);
            extraLabel = itemView.findViewById(R.id.itemSubTitle);
            playTimeText = itemView.findViewById(R.id.itemPlayTime);
            titleText = itemView.findViewById(R.id.itemTitle);
            programTitleText = itemView.findViewById(R.id.itemProgramTitle);
            regDateText = itemView.findViewById(R.id.itemDate);
        }
    }
}
