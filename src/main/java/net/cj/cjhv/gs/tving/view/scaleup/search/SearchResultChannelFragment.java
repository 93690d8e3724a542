/*
 * Shows the channel results of a search as a grid of live channels that loads more pages as the
 * user scrolls to the end. Each new query value from the activity-scoped SearchViewModel resets
 * page to 1, clears the scroll listener's loading flag and goes to loadChannels. loadChannels
 * parses a response and either replaces the grid, appends to it or shows an empty view. When the
 * last item is fully visible and at least 20 are loaded, EndlessScrollListener raises page,
 * requests the next 20 results for SearchResultFragment.keyword and feeds the response back into
 * loadChannels. Both paths share the page counter and the loading flag: page decides between
 * replacing and appending, and the flag stops a second request while one is pending.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import android.annotation.SuppressLint;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ProgressUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.adapter.ChannelItemHolder;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchEmptyView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchChannelVo;

public class SearchResultChannelFragment extends BaseScaleupFragment {

    private Context context;
    private RecyclerView recyclerView;
    private LinearLayout bodyLayout;
    private FrameLayout emptyLayout;

    private SearchViewModel viewModel;
    private ChannelAdapter channelAdapter;
    private EndlessScrollListener scrollListener;
    private SearchFragment.SearchListener keywordListener;

    /**
     * Number of grid columns; GridSpacingDecoration sets margins for 2 or 3 columns.
     */
    private int spanCount = 2;
    /**
     * One-based page of results; values above 1 make loadChannels append instead of replace.
     */
    private int page = 1;
    /**
     * Outer horizontal margin in dp used by GridSpacingDecoration; half of it goes on each side
     * between columns.
     */
    private int spacing = 16;
    /**
     * Sent to the player under HISTORY_PATH when a channel is tapped; it is empty until
     * setHistoryPath is called.
     */
    private String historyPath = "";

    public SearchResultChannelFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scaleup_fragment_search_result_channel, container, false);
        ViewUtils.applyScale(v);
        return v;
    }

    public void setHistoryPath(String path) {
        historyPath = path;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getContext();
        View contentView = getView();

        recyclerView = contentView.findViewById(R.id.contentList);
        bodyLayout = contentView.findViewById(R.id.bodyLayout);
        emptyLayout = contentView.findViewById(R.id.emptyLayout);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // GridLayoutManager is a LinearLayoutManager, so the cast holds and the listener can ask
        // it for the last fully visible position.
        scrollListener = new EndlessScrollListener((LinearLayoutManager)recyclerView.getLayoutManager());

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addItemDecoration(new GridSpacingDecoration());
        channelAdapter = new ChannelAdapter();
        recyclerView.setAdapter(channelAdapter);

        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        // The query lives in the activity-scoped view model, so every result tab sees the same
        // query, and each change reloads the channels from the first page.
        viewModel.getQuery().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String query) {
                onQueryChanged(query);
            }
            // The view model's value is passed to loadChannels as is, and clearing the loading
            // flag lets paging start over for the new query.
            public void onQueryChanged(String query) {
                page = 1;
                scrollListener.setLoading(false);
                loadChannels(query);
            }
        });


        page = 1;
    }

    @SuppressLint("HandlerLeak")
    public void loadChannels(String query) {
        new CNJsonParser().parseSearchResult(query, new CNJsonParser.ResultHandler() {

            @Override
            public void onResult(Object result) {
                Object[] data = null;
                SearchChannelVo vo = null;

                // The parser may deliver either an ArrayList or an Object array; both end up as an
                // array whose third element is read as the channel results.
                if(result instanceof ArrayList) {
                    ArrayList list = (ArrayList)result;
                    data = list.toArray(new Object[list.size()]);
                }else{
                    data = (Object[])result;
                }

                vo = data==null? null: (SearchChannelVo) data[2];

                // A missing result or a count of 0 is treated as no channels.
                if(vo!=null && vo.count!=0) {
                    emptyLayout.setVisibility(View.GONE);
                    bodyLayout.setVisibility(View.VISIBLE);

                    // Here only paged loads clear the loading flag, which lets the scroll listener
                    // ask for the next page again.
                    if(page > 1) {
                        // For example, appending 20 rows to the 20 already shown gives 40, and
                        // clearing the flag lets the next scroll to the end request page 3.
                        channelAdapter.appendChannels(vo.dataList);
                        scrollListener.setLoading(false);
                    } else {
                        channelAdapter.setChannels(vo.dataList);
                    }
                }
                else {
                    // An empty later page leaves the current results shown and the loading flag
                    // still set, so no further pages of this query are requested.
                    if(page == 1) {
                        showEmptyView();
                    }
                }
            }
        });
    }

    /**
     * Adds a newly built SearchEmptyView, carrying the search listener so it can start search
     * actions, to emptyLayout, then hides the results and shows the empty layout.
     */
    private void showEmptyView() {
        SearchEmptyView emptyView = new SearchEmptyView(context);
        emptyView.setMessage("검색 결과가 없습니다.");
        emptyView.setContentMargin(56.0F, 0.0F, 0.0F, 0.0F);
        emptyView.setSearchActionListener(keywordListener);

        emptyLayout.addView(emptyView);

        bodyLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void setSearchActionListener(SearchFragment.SearchListener keywordListener) {
        this.keywordListener = keywordListener;
    }

    @Override
    public void onLayoutModeChanged(boolean isPortrait) {
        if(recyclerView != null && channelAdapter != null){
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(channelAdapter);
        }
    }

    @Override
    public void onDataLoaded() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Feeds ChannelItemHolder its rows through bindItem and getDataCount, from a synchronized list
     * that setChannels replaces and appendChannels extends.
     */
    private class ChannelAdapter extends ChannelItemHolder {

        private List<SearchChannelVo.DataList> channels = Collections.synchronizedList(new ArrayList<SearchChannelVo.DataList>());

        public void setChannels(List<SearchChannelVo.DataList> channels){
            this.channels.clear();
            this.channels.addAll(channels);

            notifyDataSetChanged();
        }

        public void appendChannels(List<SearchChannelVo.DataList> channels){
            // The previously last row is rebound first, and the new rows are then reported as
            // inserted starting at the item count minus the number added.
            notifyItemChanged(this.channels.size() - 1);
            this.channels.addAll(channels);

            notifyItemRangeInserted(getItemCount() - channels.size(), channels.size());
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            if(holder == null){
                return;
            }
            final SearchChannelVo.DataList item = channels.get(position);

            if(item == null){
                return;
            }

            if(holder instanceof BaseLiveViewHolder) {
                BaseLiveViewHolder liveViewHolder = (BaseLiveViewHolder) holder;

                // The string "480" is passed to ImageLoader as is, and empty_thumnail is the
                // placeholder.
                ImageLoader.load(getContext(), item.web_url7, "480", liveViewHolder.thumbnail, R.drawable.empty_thumnail);

                // The age icon is shown only when grade_cd equals "CPTG0500" ignoring case;
                // otherwise it is hidden, so a recycled holder does not keep it.
                if("CPTG0500".equalsIgnoreCase(item.grade_cd)){
                    liveViewHolder.ageIcon.setVisibility(View.VISIBLE);
                }else{
                    liveViewHolder.ageIcon.setVisibility(View.GONE);
                }

                try {
                    // A start or end time that does not parse as a long stays 0, and the outer
                    // catch logs any other failure, so a bad time does not stop the rest of the
                    // row from binding.
                    long startTimeMillis = 0;
                    try {
                        startTimeMillis = Long.parseLong(item.broad_st_dt);
                    }
                    catch (NumberFormatException e){

                    }

                    long endTimeMillis = 0;
                    try {
                        endTimeMillis = Long.parseLong(item.broad_end_dt);
                    }
                    catch (NumberFormatException e){

                    }

                    ProgressUtils.setProgress(startTimeMillis, endTimeMillis, liveViewHolder.progressBar, R.drawable.scaleup_progress_live_continue_half);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Writes the channel name with the search keyword marked, through
                // SearchResultFragment.highlightKeyword.
                SearchResultFragment.highlightKeyword(item.ch_nm, liveViewHolder.channelNameText);

                try{
                    // The episode line is set only when frequency has text, with the suffix
                    // character appended.
                    if(!TextUtils.isEmpty(item.frequency)){
                        liveViewHolder.episodeNameText.setText(item.frequency + "화");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

                liveViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player is opened as a live channel: CODE holds the channel code,
                        // TYPE is LIVE and VIDEO_TYPE is TVING_TV.
                        Bundle b = new Bundle();
                        b.putString("CODE", item.ch_cd);
                        b.putString("TYPE", ContentType.LIVE.name());
                        b.putString("VIDEO_TYPE", ContentType.TVING_TV.name());
                        b.putString("HISTORY_PATH", historyPath);

                        Navigator.openPlayer(context, b);
                    }
                });
            }
        }

        @Override
        public int getDataCount() {
            return channels.size();
        }
    }

    /**
     * Every item gets 14 dp above and 2 dp below, and its horizontal margin depends on its column,
     * worked out as position modulo spanCount, which assumes each item takes one span. With 2
     * columns and spacing 16, position 5 is column 1 and gets 8 dp left and 16 dp right, while
     * position 4 gets 16 dp left only. With 3 columns, the middle column gets 8 dp on each side.
     */
    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            outRect.top = (int) DeviceUtil.dpToPixel(view.getContext(), 14.0F);
            outRect.bottom = (int) DeviceUtil.dpToPixel(view.getContext(), 2.0F);

            int hOffset = position % spanCount;

            if (spanCount == 2) {
                if (hOffset == 0) {
                    outRect.left = (int) DeviceUtil.dpToPixel(view.getContext(), spacing);
                } else if (hOffset == 1) {
                    outRect.left = (int) DeviceUtil.dpToPixel(view.getContext(), spacing / 2);
                    outRect.right = (int) DeviceUtil.dpToPixel(view.getContext(), spacing);
                }

            } else if (spanCount == 3) {
                if (hOffset == 0) {
                    outRect.left = (int) DeviceUtil.dpToPixel(view.getContext(), spacing);
                } else if (hOffset == 1) {
                    outRect.left = (int) DeviceUtil.dpToPixel(view.getContext(), spacing / 2);
                    outRect.right = (int) DeviceUtil.dpToPixel(view.getContext(), spacing / 2);
                } else if (hOffset == 2) {
                    outRect.right = (int) DeviceUtil.dpToPixel(view.getContext(), spacing);
                }
            }
        }
    }
    private class EndlessScrollListener extends RecyclerView.OnScrollListener {

        /**
         * True from the moment a next page is requested until loadChannels appends rows or a new
         * query clears it.
         */
        private boolean loading = false;
        private LinearLayoutManager layoutManager;

        public EndlessScrollListener(LinearLayoutManager layoutManager){
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // While a page is pending, further scrolling requests nothing more.
            if(loading){
                return;
            }

            int itemCount = layoutManager.getItemCount();
            int lastCompletedIndex = layoutManager.findLastCompletelyVisibleItemPosition();

            // Load the next page once the last item is fully visible
            if(itemCount >= 20 && lastCompletedIndex >= itemCount - 1){
                // With fewer than 20 items no further page is asked for; with exactly 20, the
                // trigger is the last fully visible index reaching 19.
                loading = true;
                // Posting defers the request to a later turn of this thread's message loop instead
                // of running it inside the scroll callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CmsContentPresenter apiRequest = new CmsContentPresenter(context, new ResultCallback<String>() {
                            @Override
                            public void onResult(int last_dt, String response){
                                loadChannels(response);
                            }
                        });
                        // page is raised before the request, so that loadChannels sees a value
                        // above 1 when the response arrives and appends.
                        page++;
                        // Asks for 20 results of the given page for the keyword held statically in
                        // SearchResultFragment, with the customer id read from preferences under
                        // CUST_ID; the other arguments are passed as is.
                        apiRequest.requestSearch(10006, PrefUtil.getString("CUST_ID"), SearchResultFragment.keyword, "PIPTV", "ALL", page, 20);
                    }
                });
            }
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
