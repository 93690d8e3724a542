package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cj.cjhv.gs.tving.R;

/**
 * The FAQ list of one category: one row per question, whose question area opens and closes its
 * answer (HTML in a WebView), and a last "more" row, shown while the last page was full, that asks
 * the fragment's view model for the next page.
 */
public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public final Object owner;
    public final List<Faq> items = new ArrayList<>();
    /** Open rows, by adapter position. */
    public final Map<Integer, Boolean> expandedStates = new HashMap<>();
    public boolean hasFooter;

    public FaqAdapter(MyCustomerFaqFragment owner) {
        this.owner = owner;
    }

    public void addItems(List<Faq> newItems) {
        items.addAll(newItems);
    }

    @Override
    public int getItemCount() {
        // The footer is the one row after the last question.
        return items.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.scaleup_item_my_customer_faq_footer, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.scaleup_item_my_customer_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // INVISIBLE keeps the row's space while the next page loads.
            holder.itemView.setVisibility(hasFooter ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        Faq item = items.get(position);
        ItemHolder vh = (ItemHolder) holder;
        vh.question.setText(item.getTitle());
        boolean expanded = Boolean.TRUE.equals(expandedStates.get(position));
        vh.answer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        vh.arrow.setImageResource(expanded ? R.drawable.sc_icon_my_list_close : R.drawable.sc_icon_my_list_open);
        // The answer's HTML is loaded only for open rows, inside the dark styled body.
        if (expanded) {
            String head = "<meta http-equiv='Content-Type' content='text/html; charset=utf-16le'><html><head>"
                    + "<style type=\"text/css\">body{color: #a3a3a3; background-color: #1d1d1d;} a {color:#ffffff;}</style></head><body>";
            String html = head + item.getContent() + "</body></html>";
            vh.answer.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
        }
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final WebView answer;
        public final ImageView arrow;

        public ItemHolder(View view) {
            super(view);
            question = view.findViewById(R.id.myCustomerFaqQuestion);
            answer = view.findViewById(R.id.myCustomerFaqAnswer);
            arrow = view.findViewById(R.id.myCustomerFaqArrow);
            view.findViewById(R.id.myCustomerFaqQuestionArea).setOnClickListener(v -> {
                int position = getAdapterPosition();
                expandedStates.put(position, !Boolean.TRUE.equals(expandedStates.get(position)));
                notifyItemChanged(position);
            });
            answer.setScrollbarFadingEnabled(false);
            answer.setHorizontalScrollBarEnabled(false);
            answer.setVerticalScrollBarEnabled(false);
            answer.getSettings().setDefaultFontSize(13);
        }
    }

    public final class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View view) {
            super(view);
            view.setOnClickListener(v -> {
                // Hidden at once so that it is not tapped twice; the next page decides whether it
                // comes back.
                itemView.setVisibility(View.INVISIBLE);
                ((MyCustomerFaqFragment) owner).progressObserver.loadMore();
            });
        }
    }
}
