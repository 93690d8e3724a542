/*
 * Shows one genre's VODs as a paged grid of three columns and opens the player when an item is
 * tapped. onActivityCreated reads the codes, title and history from the arguments, then calls
 * loadItems for the first page. CmsContentPresenter returns the raw response, CNJsonParser turns
 * it into a list, and callback appends that list to the adapter and sets hasMore. The scroll
 * listener requests the next page only while hasMore is true, and it clears hasMore before each
 * request so that only one request is in flight. The page number comes from how many items are
 * already loaded, so each earlier page must have been full.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.adapter.VodGridAdapter;

/**
 * VOD 장르 - 전체보기 화면.
 */
public class VodGenreDetailFragment extends BaseScaleupFragment {

    /** Argument key VOD_GENRE_DETAIL_CODE */
    private static final String ARG_CODE ="VOD_GENRE_DETAIL_CODE";
    /** Argument key VOD_GENRE_DETAIL_CATEGORY_CODE */
    private static final String ARG_CATEGORY_CODE ="VOD_GENRE_DETAIL_CATEGORY_CODE";
    /** Argument key VOD_GENRE_DETAIL_TITLE */
    private static final String ARG_TITLE = "VOD_GENRE_DETAIL_TITLE";
    /** Argument key VOD_GENRE_DETAIL_RECOMMEND */
    private static final String ARG_RECOMMEND = "VOD_GENRE_DETAIL_RECOMMEND";
    /** Argument key VOD_GENRE_DETAIL_RECOMMEND_API_URL */
    private static final String ARG_RECOMMEND_API_URL = "VOD_GENRE_DETAIL_RECOMMEND_API_URL";

    /** layoutManager 한 줄에 들어갈 아이템 갯수 */
    private static final int SPAN_COUNT = 3;
    /** 한번에 로드할 데이터 갯수 */
    private final int pageSize = 30;
    /** Paging용. 컨텐츠 코드 */
    private String code;
    /** Paging용. 카테고리 코드 */
    private String categoryCode;
    /** Paging용. 추천 목록 여부 */
    private boolean recommend = false;
    /** Paging용 추천 API URL **/
    private String recommendApiUrl;
    /** 다음페이지가 있는지 여부 */
    private boolean hasMore = false;

    /** 페이지타이틀 */
    private TextView titleView;
    /** RecyclerView */
    private RecyclerView recyclerView;
    /** Adapter */
    private VodInfoAdapter adapter;
    /* Grid spacing */
    private int spacing = 16;
    /** LayoutManager */
    private GridLayoutManager layoutManager;

    /**
     * Navigation path from the "VOD_HISTORY" argument, defaulting to empty. It is used both for
     * the player's HISTORY_PATH and for the tracked screen path.
     */
    private String history = "";
    /**
     * Title from the arguments. It fills the header and is the fallback screen path when history
     * is empty.
     */
    private String title = "";

    /**
     * 화면생성.
     *
     * @param inflater  inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_vod_genre_detail, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.vodGenreDetailRecyclerView);
        titleView = (TextView) view.findViewById(R.id.vodGenreDetailTitle);

        //back버튼
        view.findViewById(R.id.vodGenreDetailBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        //헤더 - 클릭 이벤트만 소비한다.
        view.findViewById(R.id.layoutVodGenreDetailTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ViewUtils.applyScale(view);
        return view;
    }

    /**
     * 화면생성 완료.
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The scroll listener below reads this layoutManager, so it has to be created before the
        // listener can fire.
        layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration());
        adapter = new VodInfoAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolling can trigger paging; upward scrolls and dy == 0 are
                // ignored.
                if (dy > 0) { /* dy > 0 Scroll Down */
                    //마지막 위치부터 7줄을 더한 값과 아이템 사이즈를 비교
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Loads when the loaded items end within 7 rows (21 items) of the last fully
                    // visible one. For example, with 30 items, position 8 gives 30 <= 29 (no load)
                    // and position 9 gives 30 <= 30 (load). Clearing hasMore first stops later
                    // scroll events from sending a duplicate request before callback sets it
                    // again.
                    if (layoutManager.getItemCount() <= (lastVisibleItem + SPAN_COUNT * 7) && hasMore) {
                        hasMore = false;
                        loadItems();
                    }
                }
            }
        });

        // Without arguments no codes are set, so nothing loads, but the screen is still tracked.
        Bundle bundle = getArguments();
        if (bundle != null) {
            code = bundle.getString(ARG_CODE);
            categoryCode = bundle.getString(ARG_CATEGORY_CODE);
            title = bundle.getString(ARG_TITLE);
            recommend = bundle.getBoolean(ARG_RECOMMEND, false);
            recommendApiUrl = bundle.getString(ARG_RECOMMEND_API_URL);
            history = bundle.getString("VOD_HISTORY", "");

            //타이틀 설정
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            // First request: the adapter is empty, so loadItems asks for page 1.
            loadItems();
        }

        // Must run after the arguments are read, because trackScreen builds its path from history
        // or title.
        trackScreen();
    }

    /**
     * listener for requesting data.
     */
    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler callback = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object result) {
            // Any result that is not an ArrayList is ignored, and hasMore stays false, so paging
            // stops.
            if (result instanceof ArrayList) {
                // The count is taken before addAll so that notifyItemRangeInserted covers exactly
                // the new rows.
                int oldCount = adapter.getItemCount();
                ArrayList<CNVodInfo> updateValue = (ArrayList<CNVodInfo>) result;
                int addCount = updateValue.size();
                if(adapter.items == null) {
                    adapter.items = new ArrayList<>();
                }
                adapter.items.addAll(updateValue);
                adapter.notifyItemRangeInserted(oldCount, addCount);
                // Offsets are recomputed because the first row gets a different top margin than
                // the rest.
                recyclerView.invalidateItemDecorations();
                // A full page of 30 means more may follow. A short page, for example 12 items,
                // ends paging. A last page of exactly 30 causes one more request, which comes back
                // short.
                if(addCount >= pageSize) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
        }
    };

    /**
     * load next page items.
     */
    private void loadItems() {
        // Both codes are required. If either is empty, no request is sent and hasMore stays false,
        // so no later page loads either.
        if (TextUtils.isEmpty(categoryCode)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            return;
        }
        CmsContentPresenter channelRequester = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String result) {
                // A null response is dropped, which leaves hasMore false and stops paging.
                if(result == null) {
                    return;
                }
                CNJsonParser apiRequest = new CNJsonParser();
                // The parsed list is delivered to callback, which appends it to the grid.
                apiRequest.getVodList(result, callback);
            }
        });

        // There are three request modes: recommend with its default request, recommend from a
        // given URL, or a plain category page.
        if (recommend) {
            if (TextUtils.isEmpty(recommendApiUrl)) {
                // The page number is itemCount / pageSize + 1. For example, 60 loaded items gives
                // page 3. "viewWeek" is passed as a fixed argument.
                channelRequester.requestRecommend(categoryCode, code, "viewWeek", (adapter.getItemCount() / pageSize) + 1, pageSize);
            } else {
                channelRequester.requestRecommendFromUrl(recommendApiUrl, categoryCode, code, (adapter.getItemCount() / pageSize) + 1, pageSize);
            }
        } else {
            // No page size is passed here. hasMore still compares against pageSize, so paging
            // continues only if this request returns at least 30 items.
            channelRequester.requestPage(categoryCode, code, (adapter.getItemCount() / pageSize) + 1);
        }
    }

    @Override
    public void onLayoutModeChanged(boolean toLandScape){
        if(recyclerView==null || adapter==null) {
            return;
        }
        // Setting the adapter to null and back makes the RecyclerView drop its current item views
        // and bind them again after the layout mode changes.
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataLoaded() {
        // Returns the grid to its first item.
        recyclerView.scrollToPosition(0);
    }

    /**
     * VodInfo list adapter.
     */
    private class VodInfoAdapter extends VodGridAdapter {
        /**
         * Backing list that callback appends to. getDataCount reports its size, or 0 when it is
         * null.
         */
        private List<CNVodInfo> items = new ArrayList<CNVodInfo>();

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            // Any exception while binding is caught and ignored, leaving the row bound only as far
            // as it got.
            try {
                final BaseVodViewHolder h = (BaseVodViewHolder) holder;
                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item is looked up when the tap happens, using the position captured
                        // at bind time. The program code takes priority over the episode code; if
                        // both are empty, the tap does nothing.
                        CNVodInfo item = items.get(position);

                        if (item != null) {
                            if (!TextUtils.isEmpty(item.getProgramCode())) {
                                Bundle data = new Bundle();
                                data.putString("CODE", item.getProgramCode());
                                data.putString("TYPE", ContentType.VOD.name());
                                // Adds the " > 전체보기" label to the history before handing it to the
                                // player.
                                data.putString("HISTORY_PATH", appendAllLabel(history));
                                Navigator.openPlayer(view.getContext(), data);
                            } else if (!TextUtils.isEmpty(item.getEpisodeCode())) {
                                Bundle data = new Bundle();
                                data.putString("CODE", item.getEpisodeCode());
                                data.putString("TYPE", ContentType.VOD.name());
                                data.putString("HISTORY_PATH", appendAllLabel(history));
                                Navigator.openPlayer(view.getContext(), data);
                            }
                        }
                    }
                });

                // For a null item the click listener is already set, but no text, image or badges
                // are bound.
                final CNVodInfo item = items.get(position);
                if (item == null) {
                    return;
                }

                StringBuilder title = new StringBuilder();
                title.append(item.getProgramName());
                h.titleText.setText(title);
                h.extraText.setVisibility(View.GONE);
                // Falls back to the program image only when getVposterImgOrg is null, not when it
                // is empty.
                String imgUrl = item.getVposterImgOrg() != null ? item.getVposterImgOrg() : item.getProgramImage();
                ImageLoader.load(getContext(), imgUrl, "480", h.poster, R.drawable.empty_poster);

                if (item.isFree()) {
                    h.freeBadge.setVisibility(View.VISIBLE);
                } else {
                    h.freeBadge.setVisibility(View.GONE);
                }

                // On the broadcast day the date and live badges are shown together, and otherwise
                // both are hidden.
                if (DateFormatter.isBroadcastDay(item.getBroadcastDate())) {
                    h.dateBadge.setVisibility(View.VISIBLE);
                    h.liveBadge.setVisibility(View.VISIBLE);
                } else {
                    h.dateBadge.setVisibility(View.GONE);
                    h.liveBadge.setVisibility(View.GONE);
                }
                h.adultBadge.setVisibility(item.isForAdult() ? View.VISIBLE : View.GONE);
                h.setBadges(item.getTving_original_yn(), item.getTving_exclusive_yn());
            } catch (Exception e) {
            }
        }

        @Override
        public int getDataCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

    }

    /**
     * Appends the label to a path, for example "A > B" becomes "A > B > 전체보기". An empty path gives
     * " > 전체보기".
     */
    private String appendAllLabel(final String path) {
        return path + " > 전체보기";
    }

    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition can return -1 (NO_POSITION). That value gets the top margin,
            // and since -1 % 3 is -1 in Java, it matches no column case.
            int position = parent.getChildAdapterPosition(view);

            // The first row gets 20dp above and below it; every later row gets only 20dp below.
            if (position < SPAN_COUNT) {    /* 상단 & 하단  테두리 */
                outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 20);
                outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 20);
            } else {
                outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 20);
            }

            // The column is position modulo 3. For example, position 7 gives 1, the middle column,
            // which gets spacing / 2 = 8dp on each side. The outer columns get 16dp on their outer
            // edge only.
            switch (position % SPAN_COUNT) {
                case 0: /* 좌테두리 */
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), spacing);
                    break;
                case 1: /* 중간 */
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), spacing / 2);
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), spacing / 2);
                    break;
                case 2: /* 우테두리 */
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), spacing);
                    break;
            }
        }
    }

    /**
     * Screen path is history + " > 전체보기", or title + " > 전체보기" when history is empty. For example,
     * an empty history and title "X" give "X > 전체보기". The path goes to GaTracker and is added to
     * the app's screen history.
     */
    private void trackScreen() {
        StringBuilder path = new StringBuilder();

        if (!TextUtils.isEmpty(history)) {
            path.append(history);
            path.append(" > 전체보기");
        } else {
            path.append(title);
            path.append(" > 전체보기");
        }

        String currentPath = path.toString();
        GaTracker.sendScreen(currentPath);
        CNApplication.getScreenHistory().add(currentPath);
        Logger.info("ga log : " + currentPath);
    }

}
