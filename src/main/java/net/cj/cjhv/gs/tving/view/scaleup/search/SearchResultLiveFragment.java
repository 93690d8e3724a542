/*
 * Shows live-channel search results in a two-column grid and loads more of them as the user
 * scrolls. Each response string from the activity-scoped SearchViewModel resets pageNumber to 1
 * and goes through loadSearchResults. That method parses the response, takes element 1 of the
 * parsed array as a SearchLiveVo, and either replaces or appends the adapter's items depending on
 * pageNumber. LiveResultScrollListener fetches later pages itself and sends their responses
 * through the same method. The shared pageNumber field and the listener's loading flag tie the two
 * paths together. A first page with no results swaps the grid for a SearchEmptyView.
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
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ProgressUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.adapter.ChannelItemHolder;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchEmptyView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchLiveVo;

public class SearchResultLiveFragment extends BaseScaleupFragment {
    /**
     * Cached in onActivityCreated. Used for the empty view, the player launch and the paging
     * request, so it is null before that callback runs.
     */
    private Context context;

    private RecyclerView recyclerView;
    private LiveResultAdapter adapter;
    private LiveResultScrollListener scrollListener;

    private LinearLayout bodyLayout;
    private FrameLayout emptyLayout;

    /**
     * Grid column count. LiveResultItemDecoration also uses it to find an item's column, and only
     * handles the values 2 and 3.
     */
    private int spanCount = 2;

    /**
     * Horizontal gutter in dp. The decoration converts it to pixels and halves it for the inner
     * edges of a row.
     */
    private int itemSpacing = 16;

    /**
     * Passed unchanged to the player as HISTORY_PATH when a result is tapped.
     */
    private String historyPath = "";

    /**
     * Obtained in onActivityCreated. Only its query LiveData is used here.
     */
    private SearchViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle extras) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.scaleup_fragment_search_result_live, group, false);
        ViewUtils.applyScale(view);
        return view;
    }

    public void setHistoryPath(String historyPath) {
        this.historyPath = historyPath;
    }

    /**
     * Handed to each SearchEmptyView. It must be set before showEmptyView runs, or the empty view
     * receives null.
     */
    private SearchFragment.SearchListener searchActionListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getContext();

        View view = getView();
        // These lookups require onCreateView to have returned the inflated layout, because
        // getView() is null otherwise.
        recyclerView = view.findViewById(R.id.contentList);
        bodyLayout = view.findViewById(R.id.bodyLayout);
        emptyLayout = view.findViewById(R.id.emptyLayout);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // The cast works because GridLayoutManager extends LinearLayoutManager. The listener
        // relies on that class's item-count and visible-position queries.
        scrollListener = new LiveResultScrollListener((LinearLayoutManager) recyclerView.getLayoutManager());
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addItemDecoration(new LiveResultItemDecoration());
        adapter = new LiveResultAdapter();
        recyclerView.setAdapter(adapter);

        // Scoping to the activity rather than the fragment lets sibling result fragments observe
        // the same query LiveData instance.
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        // Observing with this fragment as the lifecycle owner stops deliveries once it is
        // destroyed. A new observer's first delivery replays the current value, if one is set.
        viewModel.getQuery().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                onQueryChanged(response);
            }
            private void onQueryChanged(String response) {
                // A new search starts again from its first page, which replaces the list.
                pageNumber = 1;
                scrollListener.setLoading(false);
                loadSearchResults(response);
            }
        });

        pageNumber = 1;
    }

    /**
     * Page counter shared by the observer, the scroll listener and loadSearchResults. The listener
     * increments it before each request, and a new query resets it to 1. Values above 1 make the
     * next parsed page append instead of replace.
     */
    private int pageNumber = 1;

    @SuppressLint("HandlerLeak")
    public void loadSearchResults(String response) {
        CNJsonParser parser;
        parser = new CNJsonParser();
        // The parsed result arrives through ResultHandler.onResult. All list and view changes
        // happen inside that callback.
        parser.parseSearchResult(response, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                Object[] responses = null;
                // The parser may deliver either an ArrayList or an Object[], so both are
                // normalised to an array before indexing.
                if (result instanceof ArrayList) {
                    ArrayList list = (ArrayList) result;
                    responses = list.toArray(new Object[list.size()]);
                } else {
                    responses = (Object[]) result;
                }

                // Index 1 holds the live-channel part of a search response. The movie tab reads
                // index 3 of the same kind of result.
                SearchLiveVo vo  = responses == null ? null : (SearchLiveVo) responses[1];
                // An empty page after page 1 returns here without calling setLoading(false). The
                // scroll listener then stays locked and no further pages of this query are
                // requested.
                if (vo == null || vo.count == 0) {
                    if (pageNumber == 1) {
                        showEmptyView();
                    }
                    return;
                }

                // Restores the grid in case an earlier empty first page had switched to the empty
                // view.
                emptyLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);

                // For example, after one scroll-triggered request pageNumber is 2, so the new
                // items are appended. A fresh query sets it back to 1, so its items replace the
                // list.
                if (pageNumber > 1) {
                    adapter.appendItems(vo.dataList);
                    scrollListener.setLoading(false);
                } else {
                    adapter.replaceItems(vo.dataList);
                }
            }
        });

    }

    private void showEmptyView() {
        // A new empty view is added to emptyLayout on each call, configured with the stored
        // listener.
        SearchEmptyView emptyView = new SearchEmptyView(context);
        emptyView.setMessage("검색 결과가 없습니다.");
        emptyView.setContentMargin(56, 0, 0, 0);
        emptyView.setSearchActionListener(searchActionListener);
        emptyLayout.addView(emptyView);

        bodyLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void setSearchActionListener(SearchFragment.SearchListener searchActionListener) {
        this.searchActionListener = searchActionListener;
    }

    /**
     * Setting the adapter to null and back makes the RecyclerView drop every view holder and bind
     * all items again. The isGridMode value itself is not read.
     */
    @Override
    public void onLayoutModeChanged(boolean isGridMode) {
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDataLoaded() {
        // Jumps to the first item, for example after a new result set has replaced the list.
        recyclerView.scrollToPosition(0);
    }

    /**
     * Requests the next page once the last item is fully visible. The loading flag stops duplicate
     * requests until a response with results or a new query arrives.
     */
    private class LiveResultScrollListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager layoutManager;
        private boolean loading = false;

        public LiveResultScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (loading) {
                return;
            }

            // For example, with 20 items the last index is 19. Once position 19 is completely
            // visible, 19 >= 20 - 1 holds and a request starts. A first page with fewer than 20
            // items never triggers paging.
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

            int pageSize = 20;
            if (totalItemCount >= pageSize && lastVisibleItem >= totalItemCount - 1) {
                // Set before the request is posted, so further scroll callbacks return early until
                // setLoading(false) is called.
                loading = true;

                // Posting defers the request to a later turn of the calling thread's message loop
                // instead of running it inside the scroll callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CmsContentPresenter apiRequest = new CmsContentPresenter(context, new ResultCallback<String>() {
                            @Override
                            public void onResult(int requestId, String response) {
                                loadSearchResults(response);
                            }
                        });

                        // Incremented before requesting, so the response sees pageNumber above 1
                        // in loadSearchResults and is appended.
                        pageNumber++;
                        // The keyword comes from the static SearchResultFragment.keyword, not from
                        // the query LiveData value.
                        apiRequest.requestSearch(10006, PrefUtil.getString("CUST_ID"), SearchResultFragment.keyword, "SCH", "ALL", pageNumber, pageSize);
                    }
                });
            }
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    /**
     * Holds the current result rows. A synchronized list guards single reads and writes, but a
     * replace or append is not atomic as a whole.
     */
    private class LiveResultAdapter extends ChannelItemHolder {
        private List<SearchLiveVo.DataList> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder == null) {
                return;
            }

            // position comes from the base class and is expected to be below getDataCount().
            final SearchLiveVo.DataList item = items.get(position);
            if (item == null) {
                return;
            }

            if (viewHolder instanceof BaseLiveViewHolder) {
                BaseLiveViewHolder holder = (BaseLiveViewHolder) viewHolder;

                // Only for this grade code are the age icon and the item's own web_url2 image
                // used. Other grades get an image address built from ch_cd.
                if ("CPTG0500".equalsIgnoreCase(item.grade_cd)) {
                    holder.ageIcon.setVisibility(View.VISIBLE);
                    ImageLoader.load(getContext(), item.web_url2, "480", holder.thumbnail, R.drawable.empty_thumnail);
                } else {
                    holder.ageIcon.setVisibility(View.GONE);

                    String url = "https://images.example/thumbnail/" + item.ch_cd + "_0_640x360.jpg";
                    ImageLoader.load(getContext(), url, "480", holder.thumbnail, R.drawable.empty_thumnail);
                }

                // An unparseable or null broadcast start or end time becomes 0, and binding
                // continues with that value.
                long startTime = 0;
                try {
                    startTime = Long.parseLong(item.broad_st_dt);
                } catch (NumberFormatException e) {
                }

                long endTime = 0;
                try {
                    endTime = Long.parseLong(item.broad_end_dt);
                } catch (NumberFormatException e) {
                }

                // Any exception while setting progress is printed and ignored, so one bad row does
                // not stop the rest of the binding.
                try {
                    ProgressUtils.setProgress(startTime, endTime, holder.progressBar, R.drawable.common_progress_continue_half);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SearchResultFragment.highlightKeyword(item.epi_nm, holder.episodeNameText);
                holder.channelNameText.setText(item.ch_nm);

                // A new click listener replaces the recycled holder's previous one, capturing this
                // row's channel code.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle extras = new Bundle();
                        extras.putString("TYPE", ContentType.LIVE.name());
                        extras.putString("CODE", item.ch_cd);
                        extras.putString("HISTORY_PATH", historyPath);
                        Navigator.openPlayer(context, extras);
                    }
                });

                // "Y" hides the free icon and any other non-empty value shows it. An empty value
                // leaves the holder's previous visibility, which may come from a recycled row.
                if (!TextUtils.isEmpty(item.payfree_yn)) {
                    if (item.payfree_yn.equalsIgnoreCase("Y")) {
                        holder.freeIcon.setVisibility(View.GONE);
                    } else {
                        holder.freeIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public int getDataCount() {
            return items.size();
        }

        /**
         * Replaces everything and redraws the whole list. Used for the first page of a query.
         */
        public void replaceItems(List<SearchLiveVo.DataList> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void appendItems(List<SearchLiveVo.DataList> items) {
            // Rebinds the old last row before the new rows are added after it.
            notifyItemChanged(this.items.size() - 1);
            this.items.addAll(items);
            // getItemCount() is read after the addAll, so the appended range ends at it.
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }
    }

    /**
     * Only sets offsets and draws nothing. With spanCount 2 and itemSpacing 16, column 0 gets a
     * 16dp left inset, and column 1 gets 8dp left and 16dp right.
     */
    private class LiveResultItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view not yet bound to an adapter position yields -1 here, which gives column -1,
            // so only top and bottom offsets apply.
            final int idx = parent.getChildAdapterPosition(view);

            outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 14);
            outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 2);

            // Index modulo span count gives the column. For example, with two columns index 5 is
            // column 1.
            final int col = idx % spanCount;
            if (spanCount == 2) {
                if (col == 0) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing);
                } else if (col == 1) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing / 2);
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing);
                }
            } else if (spanCount == 3) {
                if (col == 0) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing);
                } else if (col == 1) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing / 2);
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing / 2);
                } else if (col == 2) {
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing);
                }
            }
        }
    }
}
