package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.account.my.notice.MyNoticeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cj.cjhv.gs.tving.R;

/**
 * The notice list: one row per notice, whose title area opens and closes its contents, and a last
 * "more" row, shown while the last page was full, that asks the screen's view model for the next
 * page.
 */
public final class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public final MyNoticeActivity activity;
    public final List<NoticeItem> items = new ArrayList<>();
    /** Open rows, by adapter position. */
    public final Map<Integer, Boolean> expandedStates = new HashMap<>();
    public boolean footerVisible;

    public NoticeAdapter(MyNoticeActivity activity) {
        this.activity = activity;
    }

    public void addItems(List<NoticeItem> newItems) {
        items.addAll(newItems);
    }

    @Override
    public int getItemCount() {
        // The footer is the one row after the last notice.
        return items.size() + (footerVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.scaleup_item_my_notice_footer, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.scaleup_item_my_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // INVISIBLE keeps the row's space while the next page loads.
            holder.itemView.setVisibility(footerVisible ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        NoticeItem item = items.get(position);
        ItemViewHolder vh = (ItemViewHolder) holder;
        if (!TextUtils.isEmpty(item.getDate())) {
            vh.dateView.setText(item.getDate());
        } else {
            vh.dateView.setText("");
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            vh.titleView.setText(item.getTitle().trim());
        } else {
            vh.titleView.setText("");
        }
        if (!TextUtils.isEmpty(item.getContents())) {
            // The contents are HTML; their links open on a tap.
            vh.contentsView.setText(Html.fromHtml(item.getContents(), Html.FROM_HTML_MODE_LEGACY));
            vh.contentsView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            vh.contentsView.setText("");
        }
        boolean expanded = Boolean.TRUE.equals(expandedStates.get(position));
        vh.contentsView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        vh.arrowView.setImageResource(expanded ? R.drawable.ic_arrow_up_bold : R.drawable.ic_arrow_down_bold);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView dateView;
        public final TextView contentsView;
        public final ImageView arrowView;

        public ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.myNoticeTitle);
            dateView = view.findViewById(R.id.myNoticeDate);
            contentsView = view.findViewById(R.id.myNoticeContents);
            arrowView = view.findViewById(R.id.myNoticeArrow);
            view.findViewById(R.id.myNoticeTitleArea).setOnClickListener(v -> {
                int position = getAdapterPosition();
                expandedStates.put(position, !Boolean.TRUE.equals(expandedStates.get(position)));
                notifyItemChanged(position);
            });
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            view.setOnClickListener(v -> {
                // Hidden at once so that it is not tapped twice; the next page decides whether it
                // comes back.
                itemView.setVisibility(View.INVISIBLE);
                activity.noticeViewModel.loadMore();
            });
        }
    }
}
