/*
 * Fills the area under the search box with either a search-history view, when the query is empty,
 * or an autocomplete list, when it is not. SearchFragment calls onQueryChanged on each text
 * change. That method swaps the two layouts and asks the presenter for suggestions. Because this
 * fragment is the presenter's ResultCallback, the response comes back to onResult, is parsed, and
 * replaces the adapter's items. Tapping a suggestion strips its highlight markers and passes plain
 * text to the SearchListener. The history view gets that same listener only once, in
 * onActivityCreated, so setSearchListener has to be called before then.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchHistoryView;

public class SearchDetailFragment extends BaseScaleupFragment implements ResultCallback<String> {

    private FrameLayout historyLayout;
    private LinearLayout autoCompleteLayout;
    private RecyclerView autoCompleteList;
    private SearchHistoryView historyView;

    // AutoComplete 조회를 위한 CmsContentPresenter
    private CmsContentPresenter autoCompleteLoader;
    // AutoComplete 조회 및 SearchHistoryView에 사용하는 검색리스너 (여기서 가지고 있다가 나눠줌)
    private SearchFragment.SearchListener searchListener;
    // AutoComplete CmsContentPresenter 요청시 사용되는 requestCode
    private final int requestCode = 1001;
    // AutoComplete 결과를 뿌려줄 Adapter
    private SearchHistoryAdapter autoCompleteAdapter;

    public SearchDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scaleup_fragment_search_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View rootView = getView();

        historyLayout = rootView.findViewById(R.id.searchHistoryLayout);
        // Empty listeners make both layouts clickable, so taps on their blank areas are consumed
        // by them.
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        autoCompleteLayout = rootView.findViewById(R.id.autoCompleteLayout);
        autoCompleteLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            }
        });

        autoCompleteList =  rootView.findViewById(R.id.autoCompleteList);

        autoCompleteAdapter = new SearchHistoryAdapter();
        autoCompleteList.setAdapter(autoCompleteAdapter);

        // Passing this fragment as the callback routes autocomplete responses to onResult below.
        autoCompleteLoader = new CmsContentPresenter(getContext(), this);

        historyView = new SearchHistoryView(getContext());
        // The listener is read once here; a later setSearchListener call does not reach the
        // history view.
        historyView.setSearchActionListener(searchListener);
        historyLayout.addView(historyView);

        // The fragment starts in history mode until a non-empty query arrives.
        historyLayout.setVisibility(View.VISIBLE);
        historyView.refreshHistory();
    }

    public void onQueryChanged(String query) {
        // An empty or null query shows history again and sends no request.
        if (TextUtils.isEmpty(query)) {
            // The null checks allow this method to be called before onActivityCreated has looked
            // up the views.
            if (autoCompleteLayout != null) autoCompleteLayout.setVisibility(View.GONE);
            if (historyLayout != null) historyLayout.setVisibility(View.VISIBLE);
            return;
        }

        if (historyLayout != null) historyLayout.setVisibility(View.GONE);
        if (autoCompleteLayout != null) autoCompleteLayout.setVisibility(View.VISIBLE);
        if (autoCompleteLoader != null) {
            autoCompleteLoader.requestAutoComplete(requestCode, query, String.valueOf(100), "both", "ALL", "N", "ALL");
        }
    }

    //autoCompleteLoader result
    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int requestCode, String result) {
        CNJsonParser apiRequest = new CNJsonParser();

      apiRequest.parse(requestCode, result, new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object data) {
          // The parsed data is treated as a list of strings. A null or empty result clears the
          // list so that suggestions for an older query do not stay on screen.
          List<String> autoList = (List<String>) data;
          if (autoList == null || autoList.size() == 0) {
            autoCompleteAdapter.setItems(new ArrayList<String>());
            return;
          }

          autoCompleteAdapter.setItems(autoList);
        }
      });
    }

    public void setSearchListener(SearchFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onLayoutModeChanged(boolean isGridLayout) {
        if(historyView != null)
            historyView.resetAdapter(isGridLayout);
    }

    private class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> items;

        public SearchHistoryAdapter(){
            // A synchronized list is used. setItems always clears and refills this same instance.
            items = Collections.synchronizedList(new ArrayList<String>());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_search_history_list, parent, false);
            ViewUtils.applyScale(view);
            return new SearchHistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder == null) return;

            final String keyword = items.get(position);

            if (keyword == null) return;

            if (viewHolder instanceof SearchHistoryViewHolder) {
                SearchHistoryViewHolder tHolder = (SearchHistoryViewHolder) viewHolder;
                tHolder.bindTitle(keyword);
                tHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the highlight markers so only the plain keyword is searched.
                        // Example: "ab#@$cd$#@" becomes "abcd".
                        String query = keyword.replace("#@$", "").replace("$#@", "");
                        if(searchListener != null)
                            searchListener.onQuerySelected(query);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<String> items) {
            this.items.clear();
            // Items are copied into the adapter's own list rather than keeping the caller's list.
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        private class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;

            public SearchHistoryViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.itemTitle);
            }

            public void bindTitle(String query) {
                // Only keywords that carry the opening marker are rendered as HTML. Angle brackets
                // are escaped first, so keyword text is never read as tags, and then the markers
                // become a bold, colored span. Example: "#@$ru$#@n" gives a bold "ru" followed by
                // a plain "n".
                if( query.contains("#@$")) {
                    String workQuery = query.replace("<", "&lt;").replace(">", "&gt;")
                            .replace("#@$", "<b><font color=#dedede>").replace("$#@", "</font></b>");

                    titleView.setText(Html.fromHtml(workQuery));
                }
                else {
                    titleView.setText(query);
                }
                titleView.invalidate();
            }
        }
    }
}
