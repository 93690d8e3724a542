/*
 * Shows the program results of a search in a grid and pages through them. A change to the
 * activity-wide SearchViewModel query resets paging and calls loadPrograms, which replaces the
 * list or shows the empty view. ProgramScrollListener asks for the next 20 results through
 * CmsContentPresenter once the last row is fully visible, and hands the response back to
 * loadPrograms to append. The page field and the listener's loading flag are the shared state that
 * decides whether a result replaces or appends and whether another request may start.
 * onActivityCreated must run first, because it builds the views, adapter and listener that every
 * later callback uses.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.DateUtils;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchEmptyView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchProgramVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.adapter.VodGridAdapter;

/**
 * 통합검색 - 프로그램
 */
public class SearchResultProgramFragment extends BaseScaleupFragment {

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of that activity gets the
     * same instance and they share one query.
     */
    private SearchViewModel viewModel;

    /**
     * Captured in onActivityCreated and used by the empty view and by image loading; it is null
     * until then.
     */
    private Context context;

    private RecyclerView recyclerView;
    private ProgramAdapter adapter;
    private ProgramScrollListener scrollListener;
    private LinearLayout bodyLayout;
    private FrameLayout emptyLayout;

    private SearchFragment.SearchListener searchActionListener;

    /**
     * Column count of the grid; ProgramItemDecoration only has margin rules for 2 and 3 columns.
     */
    private int spanCount = 3;
    /**
     * The 1-based page currently shown: at 1 the next result replaces the list, above 1 it is
     * appended. It is raised just before each paging request.
     */
    private int page = 1;
    /**
     * Used by ProgramItemDecoration as a margin in dp, not as a count of items: 16 dp at the outer
     * edges and 8 dp beside inner edges.
     */
    private int pageSize = 16;

    /**
     * Sent to the player as HISTORY_PATH when an item is clicked.
     */
    private String historyPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_search_result_program, container, false);
        ViewUtils.applyScale(view);
        return view;
    }

    public void setHistoryPath(String path) {
        historyPath = path;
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
        // GridLayoutManager extends LinearLayoutManager, which makes this cast valid.
        scrollListener = new ProgramScrollListener((LinearLayoutManager) recyclerView.getLayoutManager());
        recyclerView.addOnScrollListener(scrollListener);
        adapter = new ProgramAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ProgramItemDecoration());

        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        // The fragment is the lifecycle owner, so changes arrive only while it is started, and a
        // query that was already set is delivered once it becomes active.
        viewModel.getQuery().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String keyword) {
                // A new search starts again from its first page, which replaces the list.
                page = 1;
                scrollListener.setLoading(false);
                loadPrograms(keyword);
            }
        });

        page = 1;
    }

    @SuppressLint("HandlerLeak")
    public void loadPrograms(String keyword) {
        // The argument goes to the parser as is: the query observer passes the search text, and
        // the paging callback passes the response string from requestSearch.
        CNJsonParser parser = new CNJsonParser();
        parser.parseSearchResult(keyword, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object response) {
                Object responseData[];
                // A list response is copied into an array so that both shapes are read by index. A
                // null response takes the cast branch and yields null.
                if(response instanceof ArrayList) {
                    ArrayList result = (ArrayList) response;
                    responseData = result.toArray(new Object[result.size()]);
                }
                else
                    responseData = (Object[]) response;

                // Program results are element 0 of the parsed response. A null array leaves
                // programVo null, and the empty path is taken.
                SearchProgramVo programVo = responseData == null ? null : (SearchProgramVo) responseData[0];

                // An empty page past the first keeps the current list and returns before
                // setLoading(false), so scrolling stays blocked until a new query.
                if(programVo == null || programVo.count == 0) {
                    if(page == 1)
                        showEmptyView();

                    return;
                }

                // A non-empty result undoes an earlier empty view.
                emptyLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);

                // Example: the first paging request raises page to 2, so its results are appended
                // and loading is cleared for the next request. A query change sets page back to 1,
                // and the results replace the list.
                if(page > 1) {
                    adapter.appendItems(programVo.dataList);
                    scrollListener.setLoading(false);
                }
                else {
                    adapter.setItems(programVo.dataList);
                }
            }
        });
    }

    private void showEmptyView() {
        // A new view is added to emptyLayout on each call. It takes the listener held at that
        // moment, so a listener set later does not reach it.
        SearchEmptyView view = new SearchEmptyView(context);
        view.setMessage("검색 결과가 없습니다.");
        view.setContentMargin(56.0F, 0.0F, 0.0F, 0.0F);
        view.setSearchActionListener(searchActionListener);

        emptyLayout.addView(view);

        bodyLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void setSearchActionListener(SearchFragment.SearchListener listener) {
        searchActionListener = listener;
    }

    /**
     * 그리드/리스트 모드가 변경되면 리스트를 다시 그려준다
     */
    @Override
    public void onLayoutModeChanged(boolean isGridMode) {
        // Both are null until onActivityCreated has run.
        if (recyclerView == null|| adapter == null) return;

        // Detaching and re-attaching the same adapter makes RecyclerView drop its current view
        // holders and create and bind every visible row again.
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 데이타가 변경되면 스크롤 위치를 reset한다
     */
    @Override
    public void onDataLoaded() {
        // Needs onActivityCreated to have run first; before that, recyclerView is null.
        recyclerView.scrollToPosition(0);
    }

    private class ProgramItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adapter position of this child; the remainder below picks its column.
            final int position = parent.getChildAdapterPosition(view);

            // Every item gets 14 dp above and 2 dp below.
            outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 14);
            outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 2);

            int pos = position % spanCount; // pos = 0~2

            // With pageSize 16 and 3 columns, position 3 gives pos 0 and gets 16 dp on the left.
            // Position 4 gives pos 1 and gets 8 dp on each side. Position 5 gives pos 2 and gets
            // 16 dp on the right.
            if(spanCount == 2) {
                // first column
                if(pos == 0) outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), pageSize);
                else if(pos == 1) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), pageSize / 2);
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), pageSize);
                }
            }
            else if(spanCount == 3) {
                // first column
                if(pos == 0) outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), pageSize);
                else if(pos == 1) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), pageSize / 2);
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), pageSize / 2);
                }
                else if(pos == 2) outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), pageSize);
            }
        }
    }

    /**
     * 스크롤을 감시해서 페이징 처리에 사용한다
     */
    private class ProgramScrollListener extends RecyclerView.OnScrollListener {

        /**
         * The fragment's grid manager, read for the item count and the last fully visible
         * position.
         */
        private LinearLayoutManager layoutManager;
        private boolean loading = false;

        public ProgramScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Set true when a request starts and cleared only after a non-empty follow-up page is
            // appended or a new query arrives, so one request is in flight at a time.
            if(loading) return;

            int total = layoutManager.getItemCount(); // 전체 목록의 개수
            int last = layoutManager.findLastCompletelyVisibleItemPosition(); // 현재 화면에서 제일 마지막 아이템의 위치
            // findLastCompletelyVisibleItemPosition returns -1 when no item is fully visible, and
            // that never passes this test. Example: with 20 items loaded and item 19 fully on
            // screen, a request starts; with fewer than 20 items, no paging happens.
            if(total >= 20 && last >= total - 1) { // 현재화면에서 제일 마지막 아이템이 전체 목록의 제일 마지막 아이템과 일치하면
                loading = true;

                // 다음 패이지 호출
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler posts to the looper of the thread that runs onScrolled, so
                        // this runs after the current scroll callback returns. The raw response
                        // string goes back into loadPrograms, which parses it and appends it.
                        CmsContentPresenter request = new CmsContentPresenter(context, new ResultCallback<String>() {
                            @Override
                            public void onResult(int startPosition, String result) {
                                loadPrograms(result);
                            }
                        });

                        // page is raised before the request, so the first scroll asks for page 2.
                        // Nothing here lowers it again.
                        page++;
                        // Asks for 20 PROGRAM results for the keyword held in
                        // SearchResultFragment.keyword and the CUST_ID stored in preferences;
                        // 10006 is passed through as is.
                        request.requestSearch(10006, PrefUtil.getString("CUST_ID"), SearchResultFragment.keyword,
                                "PROGRAM", "ALL", page, 20);
                    }
                });
            }
        }

        /**
         * Called with false by the query observer and after each appended page.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    /**
     * 리사이클러 뷰용 데이타 어댑터
     */
    private class ProgramAdapter extends VodGridAdapter {

        /**
         * A synchronized list; setItems and appendItems change it, and bindItem reads it by
         * position.
         */
        private List<SearchProgramVo.DataList> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public int getDataCount() {
            return items.size();
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            if(holder == null) return;

            final SearchProgramVo.DataList item = items.get(position);
            if (item == null) return;

            if(holder instanceof VodGridAdapter.BaseVodViewHolder) {
                VodGridAdapter.BaseVodViewHolder viewHolder = (VodGridAdapter.BaseVodViewHolder) holder;

                ImageLoader.load(context, item.web_url4, "480", viewHolder.poster, R.drawable.empty_poster);
                // Only the grade code CPTG0500, compared ignoring case, shows the adult badge; any
                // other value, including null, hides it.
                if("CPTG0500".equalsIgnoreCase(item.grade_cd)) {
                    viewHolder.adultBadge.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.adultBadge.setVisibility(View.GONE);
                }

                // Holders are recycled, so each visibility is set on every bind rather than
                // carried over from an earlier row.
                viewHolder.latestEpisodeView.setVisibility(View.GONE);
                viewHolder.bingeWatchView.setVisibility(View.GONE);
                viewHolder.drawEntryIcon.setVisibility(View.GONE);

                viewHolder.hideIcon.setVisibility(View.GONE);

                // broad_dt may be missing or malformed; any parse failure hides both badges.
                try {
                    if (DateFormatter.isRecent(DateUtils.parseDate(item.broad_dt))) {
                        viewHolder.liveBadge.setVisibility(View.VISIBLE);
                        viewHolder.liveLabel.setVisibility(View.VISIBLE);
                    }
                    else {
                        viewHolder.liveBadge.setVisibility(View.GONE);
                        viewHolder.liveLabel.setVisibility(View.GONE);
                    }
                }
                catch (Exception e) {
                    viewHolder.liveBadge.setVisibility(View.GONE);
                    viewHolder.liveLabel.setVisibility(View.GONE);
                }

                SearchResultFragment.highlightKeyword(item.mast_nm, viewHolder.titleText);

                viewHolder.setBadges(item.tving_original_yn, item.tving_exclusive_yn);

                // The listener captures this row's item, so each bind of a recycled holder
                // installs a new listener with its new item.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The player receives the program code, the VOD content type name and the
                        // history path.
                        bundle.putString("CODE", item.mast_cd);
                        bundle.putString("TYPE", ContentType.VOD.name());
                        bundle.putString("HISTORY_PATH", historyPath);

                        Navigator.openPlayer(view.getContext(), bundle);
                    }
                });
            }
        }

        public void setItems(List<SearchProgramVo.DataList> list) {
            // Replaces the whole list and redraws every row; used for page 1.
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Used for pages after the first. Example: with 20 items shown and 20 appended, row 19 is
         * rebound and the list then holds 40 items.
         */
        public void appendItems(List<SearchProgramVo.DataList> list) {
            // Rebinds the old last row first, then reports the appended range, which ends at
            // getItemCount() after addAll.
            notifyItemChanged(items.size() - 1);
            items.addAll(list);
            notifyItemRangeInserted(getItemCount() - list.size(), list.size());
        }
    }
}
