package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;

/**
 * The event winners list: one row per announcement, whose question area opens and closes its
 * contents (HTML in a web view), and a last "more" row, shown while the last page was full, that
 * asks the host for the next page.
 */
public final class WinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public final Object host;
    public final List<EventWinnersResponse.ResultResponse> items = new ArrayList<>();
    /** Open rows, by adapter position. */
    public final Map<Integer, Boolean> expandedStates = new HashMap<>();
    public boolean hasMore;

    public WinnerAdapter(WinnerEventFragment host) {
        this.host = host;
    }

    public void addItems(List<EventWinnersResponse.ResultResponse> newItems) {
        items.addAll(newItems);
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.scaleup_item_my_event_winners_footer, parent, false));
        }
        return new WinnerViewHolder(this, inflater.inflate(R.layout.scaleup_item_my_event_winners, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // INVISIBLE keeps the row's space while the next page loads.
            holder.itemView.setVisibility(hasMore ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        EventWinnersResponse.ResultResponse item = items.get(position);
        WinnerViewHolder row = (WinnerViewHolder) holder;
        row.questionView.setText(item.getTitle());
        EventWinnersResponse.ResultResponse.HistoryResult history = item.getHistory();
        Long insertDate = history != null ? history.getInsertDate() : null;
        if (insertDate != null && insertDate > 0) {
            row.dateView.setText(DateFormatter.format(String.valueOf(insertDate), "yyyy-MM-dd"));
        } else {
            row.dateView.setText("");
        }
        boolean expanded = Boolean.TRUE.equals(expandedStates.get(position));
        row.answerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        row.arrowView.setImageResource(expanded ? R.drawable.sc_icon_my_list_close : R.drawable.sc_icon_my_list_open);
        // The contents are loaded only into an open row, inside the dark styled body.
        if (expanded) {
            String html = "<meta http-equiv='Content-Type' content='text/html; charset=utf-16le'><html><head><style type=\"text/css\">body{color: #a3a3a3; background-color: #1d1d1d;}</style></head><body>"
                    + item.getContents() + "</body></html>";
            row.answerView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
        }
    }

    public final class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View view) {
            super(view);
            view.setOnClickListener(v -> {
                // Hidden at once; the next page decides whether it comes back.
                itemView.setVisibility(View.INVISIBLE);
                ((WinnerEventFragment) host).loadNextPage();
            });
        }
    }
}
