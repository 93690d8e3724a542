/*
 * Shows the shop-item results of a search in a two-column grid and pages through them. A change to
 * the activity-wide SearchViewModel query resets paging and calls loadTvingMallItems, which
 * replaces the list or shows the empty view. TvingMallScrollListener asks for the next 20 results
 * through CmsContentPresenter once the last row is fully visible, and passes the response back to
 * loadTvingMallItems to append. The page field and the listener's loading flag decide whether a
 * result replaces or appends and whether another request may start. Each row shows the product
 * with its sale and coupon prices. A click opens the product URL and records an analytics label
 * through trackClick.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import android.annotation.SuppressLint;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.graphics.Paint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchEmptyView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchTvingMallVo;

public class SearchResultTvingMallFragment extends BaseScaleupFragment {
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the other result
     * fragments of that activity use, and they share one query.
     */
    private SearchViewModel viewModel;

    /**
     * Set in onActivityCreated and used for the empty view and image loading; it is null before
     * then.
     */
    private Context context;

    private RecyclerView recyclerView;
    private TvingMallAdapter adapter;
    /**
     * Holds the loading flag that the query observer and loadTvingMallItems reset.
     */
    private TvingMallScrollListener scrollListener;
    private LinearLayout bodyLayout;
    private FrameLayout emptyLayout;

    private SearchFragment.SearchListener searchActionListener;

    /**
     * Two columns, so TvingMallItemDecoration takes its 2-column branch.
     */
    private int spanCount = 2;
    /**
     * The 1-based page currently shown: at 1 the next result replaces the list, above 1 it is
     * appended. It is raised just before each paging request.
     */
    private int page = 1;
    /**
     * Used only by TvingMallItemDecoration as a margin in dp: 16 dp at the outer edges and 8 dp
     * beside the inner edge.
     */
    private int pageSize = 16;

    /**
     * Read when an item is clicked, to build the analytics label in trackClick.
     */
    private String historyPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_search_result_tvingmall, container, false);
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
        scrollListener = new TvingMallScrollListener((LinearLayoutManager) recyclerView.getLayoutManager());
        recyclerView.addOnScrollListener(scrollListener);
        adapter = new TvingMallAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new TvingMallItemDecoration());

        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        // The fragment is the lifecycle owner, so changes arrive only while it is started, and a
        // query set earlier is delivered once it becomes active.
        viewModel.getQuery().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String keyword) {
                // A new search starts again from its first page, which replaces the list.
                page = 1;
                scrollListener.setLoading(false);
                loadTvingMallItems(keyword);
            }
        });

        page = 1;
    }

    @SuppressLint("HandlerLeak")
    public void loadTvingMallItems(String keyword) {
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

                // Shop results are element 5 of the parsed response array. A null array leaves
                // tvingmallVo null, and the empty path is taken.
                SearchTvingMallVo tvingmallVo = responseData == null ? null : (SearchTvingMallVo) responseData[5];

                // On an empty later page the method returns without clearing loading, which stops
                // any more paging until a new query.
                if(tvingmallVo == null || tvingmallVo.count == 0) {
                    if(page == 1)
                        showEmptyView();

                    return;
                }

                // A non-empty result undoes an earlier empty view.
                emptyLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);

                // Example: the first paging request raises page to 2, so its results are appended
                // and loading is cleared. A query change sets page back to 1, and the results
                // replace the list.
                if(page > 1) {
                    adapter.appendItems(tvingmallVo.dataList);
                    scrollListener.setLoading(false);
                }
                else {
                    adapter.setItems(tvingmallVo.dataList);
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
        if (recyclerView == null || adapter == null) return;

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

    /**
     * ga 로그 추가
     */
    private void trackClick(String historyPath){
        // The parameter shadows the field, and the click handler passes the field. The label is
        // sent to GaTracker, added to the application's screen history and logged, in that order.
        String gaContent = historyPath + " > 티빙몰";
        net.cj.cjhv.gs.tving.analytics.GaTracker.send(gaContent);
        CNApplication.getScreenHistory().add(gaContent);
        Logger.debug("ga log : " + gaContent);
    }

    private class TvingMallItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adapter position of this child; the remainder below picks its column.
            final int position = parent.getChildAdapterPosition(view);

            // Every item gets 14 dp above and 2 dp below.
            outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 14);
            outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 2);

            int pos = position % spanCount; // pos = 0~2

            // With 2 columns, pos is only 0 or 1. Example: position 2 gives pos 0 and 16 dp on the
            // left; position 3 gives pos 1 with 8 dp on the left and 16 dp on the right.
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
    private class TvingMallScrollListener extends RecyclerView.OnScrollListener {

        /**
         * The fragment's grid manager, read for the item count and the last fully visible
         * position.
         */
        private LinearLayoutManager layoutManager;
        /**
         * True from the start of a request until a non-empty later page is appended or a new query
         * arrives.
         */
        private boolean loading = false;

        public TvingMallScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // While a request is pending, scrolling starts no other request, so only one page is
            // fetched at a time.
            if(loading) return;

            int total = layoutManager.getItemCount(); // 전체 목록의 개수
            int last = layoutManager.findLastCompletelyVisibleItemPosition(); // 현재 화면에서 제일 마지막 아이템의 위치
            // findLastCompletelyVisibleItemPosition returns -1 when no item is fully visible, and
            // that never passes this test. Example: with 20 items loaded and item 19 fully shown,
            // a request starts; a first page under 20 items never pages.
            if(total >= 20 && last >= total - 1) { // 현재화면에서 제일 마지막 아이템이 전체 목록의 제일 마지막 아이템과 일치하면
                loading = true;

                // 다음 패이지 호출
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler posts to the looper of the thread that runs onScrolled, so
                        // this runs after the current scroll callback returns. The response string
                        // is handed to loadTvingMallItems, which parses and appends it.
                        CmsContentPresenter request = new CmsContentPresenter(context, new ResultCallback<String>() {
                            @Override
                            public void onResult(int startPosition, String result) {
                                loadTvingMallItems(result);
                            }
                        });

                        // page is raised before the request, so the first scroll asks for page 2.
                        // Nothing here lowers it again.
                        page++;
                        // Asks for 20 TVINGMALL results for the keyword held in
                        // SearchResultFragment.keyword and the CUST_ID from preferences; 10006 is
                        // passed through as is.
                        request.requestSearch(10006, PrefUtil.getString("CUST_ID"), SearchResultFragment.keyword,
                                "TVINGMALL", "ALL", page, 20);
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
    private class TvingMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * A synchronized list; setItems and appendItems change it, and onBindViewHolder reads it
         * by position.
         */
        private List<SearchTvingMallVo.DataList> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View Holder
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_tvingmall_grid, parent, false);
            ViewUtils.applyScale(v);
            // Every row uses the same grid layout, so there is a single view type.
            return new TvingMallViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder == null) return;

            final SearchTvingMallVo.DataList item = items.get(position);
            if (item == null) return;

            // Every holder comes from onCreateViewHolder as a TvingMallViewHolder.
            if(holder instanceof TvingMallViewHolder) {
                TvingMallViewHolder viewHolder = (TvingMallViewHolder) holder;

                ImageLoader.load(context, item.image_url, "480", viewHolder.thumbnail, R.drawable.empty_square);
                viewHolder.titleText.setText(item.name);
                // OR-ing the flag keeps the strike-through unchanged across repeated binds; the
                // view is visible only when a sale applies.
                viewHolder.originalPriceText.setPaintFlags(viewHolder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // Example: original 10000 and sale 8000 shows the struck original, the rate from
                // PriceFormatter.discountRate, and 8000 as the price. A sale of 0, or one not
                // below the original, hides both and shows original_price.
                if(item.sale_price > 0 && item.original_price > item.sale_price) {
                    viewHolder.originalPriceText.setVisibility(View.VISIBLE);
                    viewHolder.discountText.setVisibility(View.VISIBLE);

                    viewHolder.originalPriceText.setText(PriceFormatter.format(item.original_price));
                    int rate = PriceFormatter.discountRate(item.original_price, item.sale_price);
                    viewHolder.discountText.setText(rate+"%");
                    viewHolder.priceText.setText(PriceFormatter.format(item.sale_price));
                } else {
                    viewHolder.originalPriceText.setVisibility(View.GONE);
                    viewHolder.discountText.setVisibility(View.GONE);

                    viewHolder.priceText.setText(PriceFormatter.format(item.original_price));
                }

                // The coupon box follows the same rule with coupon_price and does not depend on
                // the sale branch, so a row can show both.
                if(item.coupon_price > 0 && item.original_price > item.coupon_price) {
                    viewHolder.couponArea.setVisibility(View.VISIBLE);

                    viewHolder.couponPriceText.setText(PriceFormatter.format(item.coupon_price));
                    int rate = PriceFormatter.discountRate(item.original_price, item.coupon_price);
                    viewHolder.couponDiscountText.setText(rate+"%");
                } else {
                    viewHolder.couponArea.setVisibility(View.GONE);
                }

                // The listener captures this row's item. It opens tvingmall_url through Navigator
                // and then records the click.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item instanceof SearchTvingMallVo.DataList) {
                            Navigator.openUrl(v.getContext(), item.tvingmall_url);
                            trackClick(historyPath);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Rows map one to one onto items.
            return items.size();
        }

        /**
         * Replaces the whole list and redraws every row; used for page 1.
         */
        public void setItems(List<SearchTvingMallVo.DataList> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Example: with 20 items and 20 appended, this calls notifyItemChanged(19), then
         * notifyItemRangeInserted(20, 20).
         */
        public void appendItems(List<SearchTvingMallVo.DataList> list) {
            // Rebinds the old last row, then reports the appended range, which ends at
            // getItemCount().
            notifyItemChanged(items.size() - 1);
            items.addAll(list);
            notifyItemRangeInserted(getItemCount() - list.size(), list.size());
        }

        /**
         * Holds the child views of one grid row, so that a bind sets them without searching the
         * layout.
         */
        private class TvingMallViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public TextView titleText;
            public LinearLayout couponArea;
            public TextView priceText;
            public TextView originalPriceText;
            public TextView discountText;
            public TextView couponPriceText;
            public TextView couponDiscountText;

            public TvingMallViewHolder(View itemView) {
                super(itemView);

                thumbnail = itemView.findViewById(R.id.itemImage);
                titleText = itemView.findViewById(R.id.txtTitle);
                couponArea = itemView.findViewById(R.id.priceCouponArea);
                priceText = itemView.findViewById(R.id.priceText);
                originalPriceText = itemView.findViewById(R.id.priceOriginText);
                discountText = itemView.findViewById(R.id.pricePercentText);
                couponPriceText = itemView.findViewById(R.id.priceCouponText);
                couponDiscountText = itemView.findViewById(R.id.pricePercentCouponText);
            }
        }
    }
}
