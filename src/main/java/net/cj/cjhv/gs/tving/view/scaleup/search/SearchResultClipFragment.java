/*
 * Shows the clip results of a search as a grid and loads more clips as the user scrolls. The first
 * response JSON arrives through the activity-scoped SearchViewModel, which resets paging and
 * passes the JSON to loadClips. EndlessScrollListener requests the later pages, and their JSON
 * goes through the same loadClips. The shared page field decides whether a parsed result replaces
 * the list or is appended. The listener's loading flag blocks further requests until an appended
 * page or a new query clears it.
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
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.adapter.ClipListAdapter;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchEmptyView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchClipVo;

public class SearchResultClipFragment extends BaseScaleupFragment {
    private RecyclerView recyclerView;
    private LinearLayout bodyLayout;
    private FrameLayout emptyLayout;
    private Context context;
    private ClipAdapter adapter;
    private EndlessScrollListener scrollListener;
    private SearchViewModel viewModel;
    private SearchFragment.SearchListener searchActionListener;

    /**
     * Column count of the grid, also read by SpacingDecoration to choose each column's margins.
     */
    private int spanCount = 2;
    /**
     * 1-based number of the page last requested; loadClips replaces the list when it is 1 and
     * appends above that, and the scroll listener raises it before each request.
     */
    private int page = 1;
    /**
     * Read only by SpacingDecoration, where its value of 16 is the outer horizontal gutter in dp
     * and half of it is the inner one.
     */
    private int pageSize = 16;

    /**
     * Sent to the player as HISTORY_PATH when a clip is tapped; SearchResultFragment sets it right
     * after creating this fragment.
     */
    private String historyPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_search_result_clip, container, false);
        ViewUtils.applyScale(view);
        return view;
    }

    public void setHistoryPath(String historyPath) {
        this.historyPath = historyPath;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        View view = getView();

        recyclerView = view.findViewById(R.id.contentList);
        bodyLayout = view.findViewById(R.id.bodyLayout);
        emptyLayout = view.findViewById(R.id.emptyLayout);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // GridLayoutManager extends LinearLayoutManager, so this cast holds and the listener can
        // ask for the last completely visible position.
        scrollListener = new EndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager());

        recyclerView.addOnScrollListener(scrollListener);
        adapter = new ClipAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingDecoration());

        // Scoped to the activity, so this instance is shared with SearchResultFragment, which
        // publishes each raw search response through setQuery.
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        viewModel.getQuery().observe(SearchResultClipFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                onQueryChanged(data);
            }

            public void onQueryChanged(String data) {
                // A new search starts again from its first page, which replaces the list.
                page = 1;
                scrollListener.setLoading(false);
                loadClips(data);
            }
        });
        page = 1;
    }

    /**
     * Parses a search response and shows its clips; both the shared query observer and the scroll
     * listener's next-page responses feed it.
     */
    @SuppressLint("HandlerLeak")
    public void loadClips(String data) {
        CNJsonParser parser = new CNJsonParser();
        CNJsonParser.ResultHandler callback = new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object data) {
                SearchClipVo vo;
                Object[] array;
                // The parser may return either a list or an array; both become an array whose
                // fifth element is cast to the clip result.
                if (data instanceof ArrayList) {
                    ArrayList<Object> list = (ArrayList<Object>) data;
                    array = list.toArray(new Object[list.size()]);
                } else {
                    array = (Object[]) data;
                }
                if (array == null) {
                    vo = null;
                } else {
                    vo = (SearchClipVo) array[4];
                }

                // A missing or empty result shows the empty view only on the first page; on a
                // later page nothing changes and the loading flag stays set, so no further page is
                // requested until a new query clears it.
                if (vo == null || vo.count == 0) {
                    if (page == 1) {
                        showEmptyView();
                    }
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    bodyLayout.setVisibility(View.VISIBLE);
                    // page already counts the page just fetched, so a value of 2 or more means
                    // this came from a scroll request and the rows are appended.
                    if (page > 1) {
                        adapter.appendItems(vo.dataList);
                        // Cleared here only after a later page is appended, which lets the scroll
                        // listener fetch the next page.
                        scrollListener.setLoading(false);
                    } else {
                        adapter.replaceItems(vo.dataList);
                    }
                }
            }
        };
        parser.parseSearchResult(data, callback);
    }

    /**
     * Builds a new SearchEmptyView with the no-result message and the shared search listener, adds
     * it to emptyLayout and shows that layout in place of the list.
     */
    private void showEmptyView() {
        SearchEmptyView emptyView = new SearchEmptyView(context);
        emptyView.setMessage("검색 결과가 없습니다.");
        emptyView.setContentMargin(56.0F, 0.0F, 0.0F, 0.0F);
        emptyView.setSearchActionListener(searchActionListener);

        emptyLayout.addView(emptyView);
        bodyLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void setSearchActionListener(SearchFragment.SearchListener searchListener) {
        this.searchActionListener = searchListener;
    }

    /**
     * Detaching and reattaching the same adapter makes the RecyclerView drop its current item
     * views and bind them again for the new layout mode.
     */
    @Override
    public void onLayoutModeChanged(boolean isMobile) {
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * SearchResultFragment forwards this call to the tab on screen, and this tab answers by
     * jumping back to the first item.
     */
    @Override
    public void onDataLoaded() {
        recyclerView.scrollToPosition(0);
    }

    private class ClipAdapter extends ClipListAdapter {
        /**
         * Synchronized list behind the grid; bindItem indexes it by adapter position and
         * getClipCount reports its size.
         */
        private List<SearchClipVo.DataList> items = Collections.synchronizedList(new ArrayList<SearchClipVo.DataList>());

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            final SearchClipVo.DataList item = items.get(position);
            if (item == null) {
                return;
            }

            if (holder instanceof ClipListAdapter.ClipViewHolder) {
                final ClipListAdapter.ClipViewHolder clipViewHolder = (ClipListAdapter.ClipViewHolder) holder;
                ImageLoader.load(context, item.web_url, "480", clipViewHolder.thumbnail, R.drawable.empty_thumnail);
                // The info view is always hidden for search clips.
                clipViewHolder.infoView.setVisibility(View.GONE);
                clipViewHolder.playTime.setText(DateFormatter.formatPlayTime(item.runtime_sec));
                // Bolds the keyword in the title; when the static keyword is empty,
                // highlightKeyword sets nothing, so the title keeps whatever text the holder
                // already had.
                SearchResultFragment.highlightKeyword(item.mast_nm, clipViewHolder.title);
                clipViewHolder.programTitle.setText(item.pgm_nm);
                clipViewHolder.regDate.setText(DateFormatter.format(item.broad_dt_detail));

                try {
                    // The adult badge appears only on an exact match of this grade label; any
                    // other value, including null, hides it, and so does any exception thrown
                    // while setting it.
                    if (TextUtils.equals("19세이상", item.grade_nm)) {
                        clipViewHolder.adultBadge.setVisibility(View.VISIBLE);
                    } else {
                        clipViewHolder.adultBadge.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    clipViewHolder.adultBadge.setVisibility(View.GONE);
                }

                // Tapping opens the player with the clip's pickclip_cd as a CLIP, carrying
                // historyPath.
                clipViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle args = new Bundle();
                        args.putString("CODE", item.pickclip_cd);
                        args.putString("TYPE", ContentType.CLIP.name());
                        args.putString("HISTORY_PATH", historyPath);
                        Navigator.openPlayer(view.getContext(), args);
                    }
                });

            }
        }

        @Override
        public int getClipCount() {
            return this.items.size();
        }

        /**
         * Used for the first page of a query; notifyDataSetChanged rebinds every row.
         */
        public void replaceItems(List<SearchClipVo.DataList> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Refreshes the old last row first, then signals the new rows as the range after it.
         */
        public void appendItems(List<SearchClipVo.DataList> items) {
            notifyItemChanged(this.items.size() - 1);
            this.items.addAll(items);
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }
    }

    /**
     * Requests the next page once the user reaches the end of a list of at least 20 items.
     */
    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Set when a page is requested; cleared by loadClips after an append and by the query
         * observer when a new query arrives.
         */
        private boolean loading = false;
        private LinearLayoutManager layoutManager;

        public EndlessScrollListener(LinearLayoutManager manager) {
            this.layoutManager = manager;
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

            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

            // Example: with 20 items nothing happens until position 19 is completely visible, and
            // a list of fewer than 20 items never pages.
            if (totalItemCount < 20 || lastVisibleItem < (totalItemCount - 1)) {
                return;
            }
            loading = true;

            // Posted to a Handler on the scrolling thread's looper, so the request is built after
            // this scroll callback returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    CmsContentPresenter request = new CmsContentPresenter(context, new ResultCallback<String>() {
                        @Override
                        public void onResult(int resultCode, String data) {
                            loadClips(data);
                        }
                    });
                    // page is raised before the request, so the response reaches loadClips with
                    // page above 1 and is appended; the query uses the static
                    // SearchResultFragment.keyword with the PICKCLIP type.
                    ++page;
                    request.requestSearch(10006, PrefUtil.getString("CUST_ID"), SearchResultFragment.keyword, "PICKCLIP", "ALL", page, 20);
                }
            });
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // This can be RecyclerView.NO_POSITION (-1) for a view that is leaving the list; in
            // Java -1 % spanCount is -1, so such a view gets only the vertical offsets.
            int pos = parent.getChildAdapterPosition(view);
            outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 14.0F);
            outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 2.0F);

            // Example with two columns: position 5 gives col 1, so left 8dp and right 16dp;
            // position 4 gives col 0, so left 16dp.
            int col = pos % spanCount;
            if (spanCount == 2) {
                if (col == 0) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), pageSize);
                } else if (col == 1) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), pageSize / 2);
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), pageSize);
                }
            } else if (spanCount == 3) {
                if (col == 0) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), pageSize);
                } else if (col == 1) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), pageSize / 2);
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), pageSize / 2);
                } else if (col == 2) {
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), pageSize);
                }
            }
        }
    }
}
