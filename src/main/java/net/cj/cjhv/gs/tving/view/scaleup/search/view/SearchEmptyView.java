/*
 * Shows the "no search results" panel and fills it with recommended keywords. On construction it
 * builds the views and asks CmsContentPresenter for page 1 with page size 5, passing itself as the
 * callback. The string that comes back in onResult is parsed by CNJsonParser into a list of
 * keywords. That list is handed to the event view model as recent keywords and, if non-empty,
 * shown in a list capped at five rows. Tapping a row forwards its keyword, the Recommend keyword
 * type and the row's position to the search action listener.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search.view;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.search.SearchEventViewModel;

import search.SearchAction;
import search.SearchType;


public class SearchEmptyView extends LinearLayout implements ResultCallback<String> {
    private TextView messageView; // 검색결과없음 메시지 텍스트 뷰
    private LinearLayout bodyLayout;
    private RecyclerView recommendList;

    private SearchEventViewModel eventViewModel;
    private SearchAction.Listener searchActionListener;

    private SearchEmptyAdapter adapter;

    private CmsContentPresenter recommendPresenter;

    private final int startPage = 1; // 추천 검색어 가져오기 시작 페이지
    private final int pageSize = 5; // 불러오는 페이지 크기

    private Context context;

    public SearchEmptyView(Context context) {
        this(context, null);
    }

    public SearchEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initViews must run before loadRecommendList because it creates the presenter and adapter
        // that the request and its result use.
        initViews();
        loadRecommendList();
    }

    private void initViews() {
        View rootView = View.inflate(context, R.layout.scaleup_layout_search_empty, this);

        messageView = (TextView) rootView.findViewById(R.id.message);
        recommendList = (RecyclerView) rootView.findViewById(R.id.recommendList);
        bodyLayout = (LinearLayout) rootView.findViewById(R.id.layoutBody);

        // 뒤쪽 클릭 막기
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, so touches on this panel never reach
                // the views underneath it.
                return true;
            }
        });

        recommendPresenter = new CmsContentPresenter(getContext(), this);

        adapter = new SearchEmptyAdapter();
        recommendList.setAdapter(adapter);
    }

    private void loadRecommendList() {
        recommendPresenter.request(startPage, pageSize);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int resultCnt, String fbaseCid) {
        // The parser delivers its result as an Object, which the handler casts to a list of
        // keyword strings.
        new CNJsonParser().parseRecommendList(resultCnt, fbaseCid, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object data) {
                List<String> recommendList = (List<String>) data;

                // A non-null list reaches the view model even when it is empty, but the adapter is
                // only replaced for a non-empty list, so an empty result leaves any earlier rows
                // on screen.
                if (eventViewModel != null && recommendList != null) {
                    eventViewModel.setRecentKeywords(recommendList);
                }

                if (recommendList != null && recommendList.size() != 0) {
                    adapter.setItems(recommendList);
                }
            }
        });
    }

    /**
     * 검색결과 없음 바디 영역의 마진 설정값 변경 (0 이하 값은 무시)
     * @param topDp 상단 마진
     * @param leftDp 왼쪽 마진
     * @param rightDp 오른쪽 마진
     * @param bottomDp 하단 마진
     */
    public void setContentMargin(float topDp, float leftDp, float rightDp, float bottomDp) {
        // The cast requires bodyLayout's layout params to be LinearLayout.LayoutParams; they are
        // edited in place and then set again so the new margins take effect.
        LinearLayout.LayoutParams params = (LayoutParams) bodyLayout.getLayoutParams();

        // Example: setContentMargin(16, 0, 0, -1) converts only the 16 dp top margin to pixels,
        // truncated to int, and leaves the left, right and bottom margins as they were.
        if (topDp > 0) {
            params.topMargin = (int) ViewUtils.dpToPx(context, topDp);
        }

        if (leftDp > 0) {
            params.leftMargin = (int) ViewUtils.dpToPx(context, leftDp);
        }

        if (rightDp > 0) {
            params.rightMargin = (int) ViewUtils.dpToPx(context, rightDp);
        }

        if (bottomDp > 0) {
            params.bottomMargin = (int) ViewUtils.dpToPx(context, bottomDp);
        }

        bodyLayout.setLayoutParams(params);
    }

    public void setEventViewModel(SearchEventViewModel eventViewModel) {
        this.eventViewModel = eventViewModel;

        // Covers recommendations that arrived before the view model was attached: rows already in
        // the adapter are passed on at once.
        if (adapter != null && adapter.items != null && ! adapter.items.isEmpty()) {
            this.eventViewModel.setRecentKeywords(adapter.items);
        }
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setSearchActionListener(SearchAction.Listener searchActionListener) {
        this.searchActionListener = searchActionListener;
    }

    private class SearchEmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The outer class reads this list directly in setEventViewModel; setItems fills it with
         * copies of the caller's entries rather than keeping the caller's list.
         */
        private List<String> items = Collections.synchronizedList(new ArrayList<String>());

        public void setItems(List<String> items) {
            this.items.clear();

            // Example: a parsed list of 8 keywords gives itemCnt 5, so only the first five are
            // copied; a list of 3 copies all three.
            int itemCnt = items.size() < 5 ? items.size() : 5; // 5개만 나오도록
            for (int i = 0; i < itemCnt; i++) {
                this.items.add(items.get(i));
            }

            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_search_recommend_list, parent, false);
            return new RecommendViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                return;
            }

            final String title = items.get(position);
            // A null entry returns before binding, so a recycled holder keeps its previous text
            // and click listener.
            if (title == null) {
                return;
            }

            if (holder instanceof RecommendViewHolder) {
                RecommendViewHolder recommendHolder = (RecommendViewHolder) holder;

                recommendHolder.bindTitle(title);

                recommendHolder.titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchActionListener != null) {
                            // The title is fixed at bind time, but the position is read when the
                            // click happens, so it reflects where the row sits in the current
                            // layout.
                            searchActionListener.onSearch(title, SearchType.Recommend.KEYWORD, holder.getLayoutPosition());
                        }
                    }
                });
            }
        }

        private class RecommendViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView; // 추천 검색어 제목

            public RecommendViewHolder(View itemView) {
                super(itemView);

                titleView = (TextView) itemView.findViewById(R.id.itemTitle);
            }

            public void bindTitle(final String title) {
                titleView.setText(title);
            }
        }
    }
}
