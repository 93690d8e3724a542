/*
 * Shows a paged list of event winner posts, where each row shows a title and date and can be
 * expanded to render its HTML contents in a WebView. Pages of ten are requested through
 * CmsContentPresenter, parsed asynchronously into BoardVo objects, and appended by
 * responseListener. A footer row stays after the items while the last page came back full; tapping
 * it hides it and requests the next page. The click handler writes the expanded state of each row
 * into a map keyed by adapter position, and onBindViewHolder reads it back.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.event;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.vo.BoardVo;

/**
 * 당첨자 화면
 */
public class MyEventWinnersFragment extends BaseScaleupFragment {

    /**
     * Rows are posts in load order, followed by one footer row at position items.size() only while
     * hasMore is true.
     */
    private class WinnersAdapter extends RecyclerView.Adapter {

        private final int typeItem = 1;
        private final int typeFooter = 2;

        private List<BoardVo> items;
        /**
         * An absent key means collapsed; entries are never removed, so state stays tied to
         * positions, not posts.
         */
        private Map<Integer, Boolean> expandedStates;
        private boolean hasMore;

        /**
         * Both collections exist from the start, so responseListener can read items.size() before
         * any page has arrived.
         */
        WinnersAdapter() {
            items = new ArrayList<>();
            expandedStates = new HashMap<>();
        }

        void addItems(List<BoardVo> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
        }

        private class WinnerViewHolder extends RecyclerView.ViewHolder {

            TextView questionView;
            TextView dateView;
            WebView answerView;
            ImageView arrowView;

            WinnerViewHolder(View itemView) {
                super(itemView);
                questionView = (TextView) itemView.findViewById(R.id.myEventWinnersQuestion);
                dateView = (TextView) itemView.findViewById(R.id.myEventWinnersDate);
                answerView = (WebView) itemView.findViewById(R.id.myEventWinnersAnswer);
                arrowView = (ImageView) itemView.findViewById(R.id.myEventWinnersArrow);

                itemView.findViewById(R.id.myEventWinnersQuestionArea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first tap on a row stores true, the next stores false, and the
                        // rebind below applies the change.
                        boolean expanded = expandedStates.containsKey(getAdapterPosition()) ?
                                expandedStates.get(getAdapterPosition()) : false;
                        expandedStates.put(getAdapterPosition(), !expanded);
                        notifyItemChanged(getAdapterPosition());
                    }
                });

                // Answer WebViews show no scrollbars and render at a default font size of 13.
                answerView.setScrollbarFadingEnabled(false);
                answerView.setHorizontalScrollBarEnabled(false);
                answerView.setVerticalScrollBarEnabled(false);
                answerView.getSettings().setDefaultFontSize(13);
            }
        }

        private class FooterViewHolder extends RecyclerView.ViewHolder {
            FooterViewHolder(final View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer stays hidden until a response notifies the adapter about the
                        // footer position.
                        itemView.setVisibility(View.INVISIBLE);
                        loadNextPage();
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType != typeFooter) {
                View viewItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.scaleup_item_my_event_winners, parent, false);
                ViewUtils.applyScale(viewItem);
                holder = new WinnerViewHolder(viewItem);
            } else {
                View viewFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.scaleup_item_my_event_winners_footer, parent, false);
                ViewUtils.applyScale(viewFooter);
                holder = new FooterViewHolder(viewFooter);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) != typeFooter) {
                BoardVo item = items.get(position);
                WinnerViewHolder eventHolder = (WinnerViewHolder) holder;
                eventHolder.questionView.setText(item.title);
                // An insert_date of zero or less shows an empty date.
                if (item.history.insert_date > 0) {
                    eventHolder.dateView.setText(DateFormatter.format(String.valueOf(item.history.insert_date), "yyyy.MM.dd"));
                } else {
                    eventHolder.dateView.setText("");
                }

                boolean expanded = expandedStates.containsKey(position) ? expandedStates.get(position) : false;
                eventHolder.answerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
                eventHolder.arrowView.setImageResource(expanded ? R.drawable.sc_icon_my_list_close : R.drawable.sc_icon_my_list_open);

                // HTML is loaded only into expanded rows; collapsed rows leave the WebView gone
                // and unloaded.
                if (eventHolder.answerView.getVisibility() == View.VISIBLE) {
                    // Post contents are placed unchanged inside a page styled with gray text on a
                    // dark background.
                    String html = "<meta http-equiv='Content-Type' content='text/html; charset=utf-16le'><html><head><style type=\"text/css\">body{color: #a3a3a3; background-color: #1d1d1d;}</style></head><body>" + item.contents + "</body></html>";
                    // An empty base URL is passed, with UTF-8 as the encoding argument.
                    eventHolder.answerView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
                }

            } else {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.itemView.setVisibility(hasMore ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // For example, 20 posts with hasMore true gives 21, and 3 posts with hasMore false
            // gives 3.
            return items == null ? 0 : items.size() + (hasMore ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return items.size() != position ? typeItem : typeFooter;
        }
    }

    private RecyclerView recyclerView;
    private WinnersAdapter adapter;

    private final int pageSize = 10;

    public MyEventWinnersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.scaleup_fragment_my_event_winners, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WinnersAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadNextPage();
    }

    private void loadNextPage() {
        CmsContentPresenter req = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int errorCode, String res) {
                // A null response returns without notifying the adapter, so a footer hidden by its
                // click stays invisible.
                if (res == null) return;
                new CNJsonParser().parseResultListAsync(res, BoardVo.class, responseListener);
            }
        });
        // The count includes the footer, so 10 posts plus footer requests page 11/10+1 = 2.
        req.requestPage(adapter.getItemCount() / pageSize + 1, pageSize);
    }

    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler responseListener = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object result) {
            if (getContext() == null) return;
            // Only ArrayList results are applied; anything else is ignored.
            if (result instanceof ArrayList) {
                List<BoardVo> items = (List<BoardVo>) result;
                final int lastPosition = adapter.items.size();
                // The previous flag decides whether the footer is inserted, rebound or removed
                // after hasMore is overwritten.
                final boolean hadMore = adapter.hasMore;
                if (items.size() > 0) {
                    adapter.addItems(items);
                    adapter.notifyItemRangeInserted(lastPosition, items.size());
                }
                // A page of 10 keeps the footer, while a page of 4 sets hasMore false and removes
                // the footer if it was shown.
                if (items.size() >= pageSize) {
                    adapter.hasMore = true;
                    if (hadMore) {
                        adapter.notifyItemChanged(adapter.items.size());
                    } else {
                        adapter.notifyItemInserted(adapter.items.size());
                    }
                } else {
                    adapter.hasMore = false;
                    if (hadMore) {
                        adapter.notifyItemRemoved(adapter.items.size());
                    }
                }
            }
        }
    };

    @Override
    public void onLayoutModeChanged(boolean isGrid) {
        // Before onCreateView there is nothing to re-attach.
        if (recyclerView == null || adapter == null) return;

        // Re-attach the adapter so every row is laid out again
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);
    }
}
