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
 * The adapter of the older clip home's ranked clip lists: each row (scaleup_item_clip_common_list_2)
 * is a clip's thumbnail with its rank, adult badge, play time, title, program title and date; the
 * lists bind the rows.
 */
public abstract class ClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean phoneLayout = true;

    /** Rows made from now on take the phone's layout (scaled like the phone screens) or keep the tablet's. */
    public void setPhoneLayout(boolean phoneLayout) {
        this.phoneLayout = phoneLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_clip_common_list_2, parent, false);
        if (phoneLayout) ViewUtils.applyScale(itemView);
        return new ClipViewHolder(itemView);
    }

    /** A clip row's views. */
    public static class ClipViewHolder extends RecyclerView.ViewHolder {
        public final View itemLayout;
        public final ImageView thumbnail;
        public final TextView rank;
        public final View adultBadge;
        public final TextView playTime;
        public final TextView title;
        public final TextView programTitle;
        public final TextView regDate;
        public final View infoView;

        public ClipViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView;
            thumbnail = itemView.findViewById(R.id.itemImage);
            rank = itemView.findViewById(R.id.itemNumber);
            adultBadge = itemView.findViewById(R.id.itemAge);
            playTime = itemView.findViewById(R.id.itemPlayTime);
            title = itemView.findViewById(R.id.itemTitle);
            programTitle = itemView.findViewById(R.id.itemProgramTitle);
            regDate = itemView.findViewById(R.id.itemDate);
            infoView = itemView.findViewById(R.id.itemInfo);
        }
    }
}
