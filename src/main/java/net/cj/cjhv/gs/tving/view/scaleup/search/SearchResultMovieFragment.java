/*
 * Shows movie search results in a three-column grid and loads more of them as the user scrolls.
 * Each response string from the activity-scoped SearchViewModel resets pageNumber to 1 and is
 * passed to loadSearchResults. That method parses the response, takes element 3 of the parsed
 * array as a SearchMovieVo, and replaces or appends the adapter's rows depending on pageNumber.
 * MovieResultScrollListener requests further pages and routes their responses through the same
 * method. The listener's loading flag throttles those requests. Each bound row shows a poster, an
 * age grade, billing and promotion badges, a version tag before the highlighted title, and a click
 * action that opens the player.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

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
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.movie.adapter.BaseMovieAdapter;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchEmptyView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchMovieVo;

public class SearchResultMovieFragment extends BaseScaleupFragment {
    /**
     * Cached in onActivityCreated and used by the empty view, poster loading and the paging
     * request, so it is null before that point.
     */
    private Context context;

    private RecyclerView recyclerView;
    private MovieResultAdapter adapter;
    private MovieResultScrollListener scrollListener;

    private LinearLayout bodyLayout;
    private FrameLayout emptyLayout;

    /**
     * Three grid columns. MovieResultItemDecoration also uses this value to find each item's
     * column.
     */
    private int spanCount = 3;

    /**
     * Outer gutter in dp. Inner edges between columns receive half of it.
     */
    private int itemSpacing = 16;

    /**
     * Forwarded to the player as HISTORY_PATH on each tap.
     */
    private String historyPath = "";

    private SearchViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle extras) {
        View view = inflater.inflate(R.layout.scaleup_fragment_search_result_movie, group, false);
        ViewUtils.applyScale(view);
        return view;
    }

    public void setHistoryPath(String historyPath) {
        this.historyPath = historyPath;
    }

    /**
     * Passed to every SearchEmptyView created. It needs to be set before an empty first page
     * arrives.
     */
    private SearchFragment.SearchListener searchActionListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getContext();

        View view = getView();
        // getView() is only non-null after onCreateView has returned the inflated layout.
        recyclerView = view.findViewById(R.id.contentList);
        bodyLayout = view.findViewById(R.id.bodyLayout);
        emptyLayout = view.findViewById(R.id.emptyLayout);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // GridLayoutManager is a LinearLayoutManager subclass, so this cast holds for the grid set
        // just above.
        scrollListener = new MovieResultScrollListener((LinearLayoutManager) recyclerView.getLayoutManager());
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addItemDecoration(new MovieResultItemDecoration());
        adapter = new MovieResultAdapter();
        recyclerView.setAdapter(adapter);

        // Activity scope means every fragment asking this provider for SearchViewModel gets one
        // shared instance and sees the same query updates.
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        // Bound to this fragment's lifecycle. Updates arrive only while it is at least started and
        // stop after it is destroyed.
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
     * Current page of the active query. The scroll listener increments it before requesting, and
     * each query change resets it. Values above 1 make loadSearchResults append instead of
     * replace.
     */
    private int pageNumber = 1;

    @SuppressLint("HandlerLeak")
    public void loadSearchResults(String response) {
        CNJsonParser parser;
        parser = new CNJsonParser();
        // The parser reports through ResultHandler.onResult. All visibility and adapter updates
        // are made inside that callback.
        parser.parseSearchResult(response, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                Object[] responses = null;
                // The result may arrive as an ArrayList or as an Object[], so it is turned into an
                // array either way.
                if (result instanceof ArrayList) {
                    ArrayList list = (ArrayList) result;
                    responses = list.toArray(new Object[list.size()]);
                } else {
                    responses = (Object[]) result;
                }

                // Element 3 carries the movie section of the search result. The live tab reads
                // element 1 of the same kind of result.
                SearchMovieVo vo  = responses == null ? null : (SearchMovieVo) responses[3];
                // An empty later page returns without resetting the scroll listener's loading
                // flag, so paging stops until a new query.
                if (vo == null || vo.count == 0) {
                    if (pageNumber == 1) {
                        showEmptyView();
                    }
                    return;
                }

                // Undoes an earlier switch to the empty view, for example when a previous query
                // had no results.
                emptyLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);

                // For example, a response received after one paging request has pageNumber 2, so
                // it is appended and the loading flag is cleared for the next page.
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
        // Each call builds and adds another empty view wired to the stored search listener.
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
     * Detaching and reattaching the same adapter forces every visible row to be recreated and
     * bound again. isGridMode is ignored.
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
        recyclerView.scrollToPosition(0);
    }

    /**
     * Triggers the next page request when the last item is completely visible. It stays silent
     * while loading is true.
     */
    private class MovieResultScrollListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager layoutManager;
        private boolean loading = false;

        public MovieResultScrollListener(LinearLayoutManager layoutManager) {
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

            // For example, 20 items with last index 19 completely visible satisfies 19 >= 19 and
            // starts a request. With 40 items, position 39 must be visible. Fewer than 20 items
            // never pages.
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

            int pageSize = 20;
            if (totalItemCount >= pageSize && lastVisibleItem >= totalItemCount - 1) {
                // Raised before posting, so later scroll events are ignored until
                // loadSearchResults or a new query clears it.
                loading = true;

                // The request runs in a later turn of the current thread's message loop, outside
                // the scroll callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CmsContentPresenter apiRequest = new CmsContentPresenter(context, new ResultCallback<String>() {
                            @Override
                            public void onResult(int requestId, String response) {
                                loadSearchResults(response);
                            }
                        });

                        // Incremented first, so loadSearchResults sees a page above 1 when this
                        // response arrives and appends it.
                        pageNumber++;
                        // The search term is read from the static SearchResultFragment.keyword
                        // field, not from the query LiveData.
                        apiRequest.requestSearch(10006, PrefUtil.getString("CUST_ID"), SearchResultFragment.keyword, "VODMV", "ALL", pageNumber, pageSize);
                    }
                });
            }
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    /**
     * Adapter for movie rows. The base class decides how many rows exist from getListItemCount().
     */
    private class MovieResultAdapter extends BaseMovieAdapter {
        private List<SearchMovieVo.DataList> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder == null) {
                return;
            }

            // The position supplied by the base class is expected to be below getListItemCount().
            final SearchMovieVo.DataList item = items.get(position);
            if (item == null) {
                return;
            }

            if (viewHolder instanceof BaseMovieViewHolder) {
                BaseMovieViewHolder holder = (BaseMovieViewHolder) viewHolder;

                // Each poster is loaded from the item's web_url, with empty_poster as the
                // placeholder.
                ImageLoader.load(context, item.web_url, "480", holder.posterImage, R.drawable.empty_poster);

                // The age icon is made visible first. When grade_cd is empty and grade_nm is not
                // "전체", it is hidden.
                holder.gradeImage.setVisibility(View.VISIBLE);
                // A non-empty grade_cd picks the icon from BadgeUtils. Without it, a grade_nm of
                // "전체" selects the all-ages icon.
                if (!TextUtils.isEmpty(item.grade_cd)) {
                    holder.gradeImage.setImageResource(BadgeUtils.getAgeIcon(item.grade_cd));
                } else if (!TextUtils.isEmpty(item.grade_nm) && item.grade_nm.equalsIgnoreCase("전체")) {
                    holder.gradeImage.setImageResource(R.drawable.img_age_all);
                } else {
                    holder.gradeImage.setVisibility(View.GONE);
                }

                // The highlighted title is set first, because the version tag below reads it back
                // from the view.
                SearchResultFragment.highlightKeyword(item.mast_nm, holder.titleText);

                // With the flag on, lite, premium and single are handled together, and at most one
                // of them is visible, matched case-insensitively. With the flag off, only the
                // single badge is updated, and lite and premium keep whatever state the recycled
                // holder had.
                if (AppConfig.useBillingPackageTag) {
                    if (!TextUtils.isEmpty(item.bill_tag)) {
                        if ("lite".equalsIgnoreCase(item.bill_tag)) {
                            holder.liteBadge.setVisibility(View.VISIBLE);
                            holder.premiumBadge.setVisibility(View.GONE);
                            holder.singleBadge.setVisibility(View.GONE);
                        } else if ("premium".equalsIgnoreCase(item.bill_tag)) {
                            holder.liteBadge.setVisibility(View.GONE);
                            holder.premiumBadge.setVisibility(View.VISIBLE);
                            holder.singleBadge.setVisibility(View.GONE);
                        } else if ("single".equalsIgnoreCase(item.bill_tag)) {
                            holder.liteBadge.setVisibility(View.GONE);
                            holder.premiumBadge.setVisibility(View.GONE);
                            holder.singleBadge.setVisibility(View.VISIBLE);
                        } else {
                            holder.liteBadge.setVisibility(View.GONE);
                            holder.premiumBadge.setVisibility(View.GONE);
                            holder.singleBadge.setVisibility(View.GONE);
                        }
                    } else {
                        holder.liteBadge.setVisibility(View.GONE);
                        holder.premiumBadge.setVisibility(View.GONE);
                        holder.singleBadge.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(item.bill_tag) && "single".equalsIgnoreCase(item.bill_tag)) {
                        holder.singleBadge.setVisibility(View.VISIBLE);
                    } else {
                        holder.singleBadge.setVisibility(View.GONE);
                    }
                }

                // Only the first matching flag wins: event, then cine_same, then first_open. At
                // most one of the three badges is shown. For example, event_yn "Y" hides the
                // others even if cine_same_yn is also "Y".
                if ("Y".equalsIgnoreCase(item.event_yn)) {
                    holder.eventBadge.setVisibility(View.VISIBLE);
                    holder.firstOpenBadge.setVisibility(View.GONE);
                    holder.cineSameBadge.setVisibility(View.GONE);
                } else if ("Y".equalsIgnoreCase(item.cine_same_yn)) {
                    holder.eventBadge.setVisibility(View.GONE);
                    holder.firstOpenBadge.setVisibility(View.GONE);
                    holder.cineSameBadge.setVisibility(View.VISIBLE);
                } else if ("Y".equalsIgnoreCase(item.first_open_yn)) {
                    holder.eventBadge.setVisibility(View.GONE);
                    holder.firstOpenBadge.setVisibility(View.VISIBLE);
                    holder.cineSameBadge.setVisibility(View.GONE);
                } else {
                    holder.eventBadge.setVisibility(View.GONE);
                    holder.firstOpenBadge.setVisibility(View.GONE);
                    holder.cineSameBadge.setVisibility(View.GONE);
                }

                // Reading the text back after highlightKeyword and concatenating with
                // TextUtils.concat keeps any spans from the highlighted title. The version tag is
                // added in front of it.
                String versionTagText = BadgeUtils.getVersionTagText(item.direct_ver_yn, item.subtitle_ver_yn, item.dub_ver_yn);
                CharSequence text = holder.titleText.getText();
                holder.titleText.setText(TextUtils.concat(versionTagText, text));

                // A fresh listener captures this row's mast_cd, replacing any listener left on a
                // recycled holder.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle extras = new Bundle();
                        extras.putString("CODE", item.mast_cd);
                        extras.putString("TYPE", ContentType.MOVIE.name());
                        extras.putString("HISTORY_PATH", historyPath);
                        extras.putInt("CONTENT_TYPE", 101);
                        // Uses the clicked view's context rather than the cached fragment context.
                        Navigator.openPlayer(v.getContext(), extras);
                    }
                });

                // Original and exclusive badges are delegated to the holder's own binding method.
                holder.bindOriginalBadge(item.tving_original_yn, item.tving_exclusive_yn);
            }
        }

        @Override
        public int getListItemCount() {
            return items.size();
        }

        /**
         * Clears and refills the rows, then redraws everything. This path serves the first page of
         * each query.
         */
        public void replaceItems(List<SearchMovieVo.DataList> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void appendItems(List<SearchMovieVo.DataList> items) {
            // Rebinds the current last row before the new page is added after it.
            notifyItemChanged(this.items.size() - 1);
            this.items.addAll(items);
            // This is called after addAll, so the appended range ends at the new item count.
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }
    }

    /**
     * Offsets only. With spanCount 3 and itemSpacing 16, column 0 gets 16dp left, column 1 gets
     * 8dp on each side, and column 2 gets 16dp right. Every item gets 14dp top and 2dp bottom.
     */
    private class MovieResultItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Returns -1 for a view without an adapter position. The column is then -1, and no
            // side offsets are set.
            final int idx = parent.getChildAdapterPosition(view);

            outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 14);
            outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 2);

            // For example, index 7 in three columns is column 1, a middle item.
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
