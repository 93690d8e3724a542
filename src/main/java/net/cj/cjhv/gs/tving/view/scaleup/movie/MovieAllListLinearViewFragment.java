/*
 * Shows a paged, numbered list of movies in a RecyclerView, under a title bar that goes back when
 * tapped. onActivityCreated builds the views and asks CmsContentPresenter for the first page. The
 * presenter answers through onResult, which replaces the adapter's rows for the first page and
 * appends them for later pages. LoadMoreScrollListener waits for the last row to become fully
 * visible, then increments currentPage and requests the next page. Its loading flag blocks further
 * requests until onResult clears it after an append. Requests stop once the list holds 50 rows, so
 * with full pages of ten rows the fifth page is the last one asked for.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

/**
 * 무비 메인 전체 보기 fragment
 * <pre>
 * 무비리스트
 * </pre>
 */

public class MovieAllListLinearViewFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {
    /**
     * Set from getContext() in onActivityCreated before initViews runs, because initViews passes
     * it to SpacingItemDecoration.
     */
    private Context context;
    private AppBarLayout appBarLayout;

    private TextView titleView;
    private RecyclerView clipList;
    private MovieListAdapter adapter;
    private LoadMoreScrollListener scrollListener;

    private final int startPage = 1;
    /**
     * Number of rows asked for in every requestMovieList call, together with currentPage.
     */
    private final int pageSize = 10;
    /**
     * 1-based page of the latest request. onResult reads it to choose between replacing the rows
     * (page 1) and appending them (later pages), and the scroll listener increments it before each
     * further request.
     */
    private int currentPage = 1;
    private CmsContentPresenter movieApi;

    public MovieAllListLinearViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scaleup_fragment_movie_all_list_linear_view, container, false);
        ViewUtils.applyScale(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must happen before initViews, which uses context when building the item decoration.
        context = getContext();
        initViews(getView());

        // Precondition: arguments must be set on this fragment; without them getArguments()
        // returns null and this line throws. The TITLE value is shown as given.
        String title = getArguments().getString("TITLE");
        titleView.setText(title);

        movieApi = new CmsContentPresenter(context, this);
        // currentPage is still 1 here, so this asks for the first page. The response reaches
        // onResult because this fragment is the presenter's callback.
        movieApi.requestMovieList(1, currentPage, pageSize, "saleDay", "all", "");
    }

    /**
     * 화면 initialize
     *
     * @param view inflate된 view
     */
    private void initViews(View view) {
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        titleView = (TextView) view.findViewById(R.id.title);
        view.findViewById(R.id.layoutTitle).setOnClickListener(this);

        // Linear Layout List
        clipList = (RecyclerView) view.findViewById(R.id.clipList);

        // No layout manager is set in code, so the layout file must give clipList a
        // LinearLayoutManager before this cast runs; the listener keeps it to read item counts and
        // visible positions.
        scrollListener = new LoadMoreScrollListener((LinearLayoutManager) clipList.getLayoutManager());
        clipList.addOnScrollListener(scrollListener);

        clipList.addItemDecoration(new SpacingItemDecoration(context, 1, 10.0F));
        // The adapter starts empty, and rows appear only after onResult fills it.
        adapter = new MovieListAdapter();
        clipList.setAdapter(adapter);
    }

    /**
     * 클릭 callback
     *
     * @param v 클릭된 view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutTitle: {
                // getActivity() returns null once the fragment is detached, so the back press is
                // forwarded only while attached.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            }
        }
    }

    /**
     * 요청에 대한 응답 수신 callback
     *
     * @param requestId 요청 ID
     * @param result    로딩한 데이타
     */
    @Override
    public void onResult(int requestId, String result) {
        // A null or empty parse result notifies the adapter with no change and returns early. On a
        // later page this skips setLoading(false), so the scroll listener stays blocked and no
        // more pages are requested after an empty one.
        List<CNMovieInfo> data = new CNJsonParser().parseMovieList(result);
        if (data == null || data.size() == 0) {
            adapter.notifyDataSetChanged();
            return;
        }

        // Example: the first response arrives with currentPage 1 and replaces the list. After a
        // scroll to the end currentPage becomes 2, so that response is appended and loading is
        // cleared, which lets page 3 be requested.
        if (currentPage > 1) {
            adapter.appendItems(data);
            scrollListener.setLoading(false);
        } else {
            adapter.setItems(data);
        }
    }

    /**
     * 어댑터를 다시 연결해 리스트를 갱신
     *
     * @param isCardMode 변경된 모드
     */
    @Override
    public void onLayoutModeChanged(boolean isCardMode) {
        // Detaching and reattaching the same adapter makes the RecyclerView drop its item views
        // and bind the visible rows again. isCardMode is not read.
        if (clipList != null && adapter != null) {
            clipList.setAdapter(null);
            clipList.setAdapter(adapter);
        }
    }

    /**
     * 리스트를 맨 위로 이동
     */
    @Override
    public void scrollToTop() {
        // The app bar is expanded (animated) as well as the list moved to position 0 (not
        // animated), so the title area comes back into view too.
        appBarLayout.setExpanded(true, true);
        clipList.scrollToPosition(0);
    }

    /**
     * 영화 리스트 Adapter
     */
    private class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Wrapped by Collections.synchronizedList, so each single get, add or clear is
         * synchronized; the multi-step sequences in setItems and appendItems are not locked as a
         * whole.
         */
        private List<CNMovieInfo> items;

        MovieListAdapter() {
            items = Collections.synchronizedList(new ArrayList<CNMovieInfo>());
        }

        /**
         * View 생성 callback
         *
         * @param parent   ViewGroup
         * @param viewType item view type
         * @return View
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_2, parent, false);
            ViewUtils.applyScale(view);
            return new MovieItemViewHolder(view);
        }

        /**
         * 데이타 바인딩 callback
         *
         * @param holder   RecyclerView.ViewHolder
         * @param position item position
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            if (holder instanceof MovieItemViewHolder) {
                // position indexes items directly. A null entry returns before binding, so a
                // recycled holder keeps what it showed before.
                final CNMovieInfo info = items.get(position);
                if (info == null) {
                    return;
                }
                MovieItemViewHolder vh = (MovieItemViewHolder) holder;
                vh.bind(info);
                // A new listener is set on every bind, so a click opens the movie now bound to
                // this row and not one from an earlier use of the recycled view. It passes the
                // movie code with ContentType.MOVIE to Navigator.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openContent(v.getContext(), ContentType.MOVIE, info.getMovieCode(), 101);
                    }
                });
            }
        }

        /**
         * 아이템 개수 callback
         *
         * @return item count
         */
        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * 로딩된 아이템을 리스트에 setting
         *
         * @param list 로딩한 아이템 리스트
         */
        public void setItems(List<CNMovieInfo> list) {
            // Used for the first page: clears the list, copies in the new rows and redraws
            // everything.
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * 로딩된 아이템을 리스트에 append
         *
         * @param list 로딩한 아이템 리스트
         */
        public void appendItems(List<CNMovieInfo> list) {
            // The old last row is refreshed before new rows are added, then the new rows are
            // announced as inserted after it.
            notifyItemChanged(items.size() - 1);
            items.addAll(list);
            // After addAll, getItemCount() minus list.size() is the old size. With 10 rows and 10
            // appended, the range reported as inserted starts at 10 and spans 10.
            notifyItemRangeInserted(getItemCount() - list.size(), list.size());
        }

        /**
         * 아이템 뷰
         */
        private class MovieItemViewHolder extends RecyclerView.ViewHolder {
            private View divider;
            private ImageView posterImage;
            private TextView payTypeText;
            private TextView eventText;
            private ImageView ageIcon;
            private ImageView openTagIcon;
            private ImageView versionTagIcon;
            private TextView numberText;
            private TextView titleText;
            private TextView genreText;
            private TextView actorText;

            public MovieItemViewHolder(View view) {
                super(view);
                divider = view.findViewById(R.id.itemLine);
                posterImage = (ImageView) view.findViewById(R.id.itemImage);
                payTypeText = (TextView) view.findViewById(R.id.itemPayType);
                eventText = (TextView) view.findViewById(R.id.itemEvent);
                ageIcon = (ImageView) view.findViewById(R.id.itemAge);
                openTagIcon = (ImageView) view.findViewById(R.id.itemOpenTag);
                versionTagIcon = (ImageView) view.findViewById(R.id.itemVersionTag);
                numberText = (TextView) view.findViewById(R.id.itemNumber);
                titleText = (TextView) view.findViewById(R.id.itemTitle);
                genreText = (TextView) view.findViewById(R.id.itemGenre);
                actorText = (TextView) view.findViewById(R.id.itemActor);
            }

            /**
             * Fills one row from a CNMovieInfo. payTypeText and eventText get an explicit
             * visibility on every path, so a recycled row does not keep the previous movie's
             * labels. The number shown is getAdapterPosition() + 1, so position 0 reads "1".
             */
            public void bind(CNMovieInfo info) {
                // 분할선
                divider.setVisibility(View.GONE);
                // 포스터 이미지
                ImageLoader.load(getContext(), info.getVPosterImgUrl(), "480", posterImage, R.drawable.empty_poster);
                // 이용가
                ageIcon.setImageResource(BadgeUtils.getAgeIcon(info.getGradeCode()));
                // 결제 정보
                if (AppConfig.useBillingPackageTag) {
                    // With the billing flag on, three tags, matched ignoring case, get a label:
                    // lite gives Lite, premium gives Premium and single gives 개별구매. An empty or
                    // other tag hides the label.
                    if (!TextUtils.isEmpty(info.getBilling_package_tag())) {
                        if ("lite".equalsIgnoreCase(info.getBilling_package_tag())) {
                            payTypeText.setText("Lite");
                            payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                            payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc253fb9_radius2);
                            payTypeText.setVisibility(View.VISIBLE);
                        } else if ("premium".equalsIgnoreCase(info.getBilling_package_tag())) {
                            payTypeText.setText("Premium");
                            payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                            payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc6031b7_radius2);
                            payTypeText.setVisibility(View.VISIBLE);
                        } else if ("single".equalsIgnoreCase(info.getBilling_package_tag())) {
                            payTypeText.setText("개별구매");
                            payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                            payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                            payTypeText.setVisibility(View.VISIBLE);
                        } else {
                            payTypeText.setVisibility(View.GONE);
                        }
                    } else {
                        payTypeText.setVisibility(View.GONE);
                    }
                } else {
                    // With the flag off, only the single tag gets a label; lite and premium rows
                    // show none.
                    if (!TextUtils.isEmpty(info.getBilling_package_tag()) && "single".equalsIgnoreCase(info.getBilling_package_tag())) {
                        payTypeText.setText("개별구매");
                        payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                        payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                        payTypeText.setVisibility(View.VISIBLE);
                    } else {
                        payTypeText.setVisibility(View.GONE);
                    }
                }
                // 이벤트 정보
                if ("Y".equalsIgnoreCase(info.getEvent_yn())) {
                    eventText.setVisibility(View.VISIBLE);
                } else {
                    eventText.setVisibility(View.GONE);
                }
                // 오픈 태그 정보
                int openTagResId = BadgeUtils.getTheaterTagIcon(info.getCine_same_yn(), info.getFirst_open_yn());
                // BadgeUtils returns -1 when there is no theater tag. Only in that case is the
                // version tag looked up and shown or hidden.
                if (openTagResId == -1) {
                    openTagIcon.setVisibility(View.GONE);
                    // 버전 정보
                    int versionTagResId = BadgeUtils.getVersionTagIcon(info.getDirect_ver_yn(), info.getSubtitle_ver_yn(), info.getDub_ver_yn());
                    if (versionTagResId == -1) {
                        versionTagIcon.setVisibility(View.GONE);
                    } else {
                        versionTagIcon.setImageResource(versionTagResId);
                        versionTagIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    openTagIcon.setImageResource(openTagResId);
                    openTagIcon.setVisibility(View.VISIBLE);
                }
                // 순번
                numberText.setText(String.valueOf(getAdapterPosition() + 1));
                // 제목
                titleText.setText(info.getName());
                // 장르
                genreText.setText(info.getGenre());
                // 출연진
                actorText.setText(info.getActorsFormattedString());
            }
        }
    }

    /**
     * 리스트 항목 전체 보기 스크롤러
     */
    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Becomes true when the next page is scheduled and stays true until onResult calls
         * setLoading(false) after appending that page. While it is true, onScrolled does nothing.
         */
        private boolean loading = false;
        private LinearLayoutManager layoutManager;

        public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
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
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            // The trigger needs fewer than 50 rows and the last row fully visible. Example: with
            // 10 rows and position 9 fully visible, 9 >= 9 holds, so page 2 is requested; at 50
            // rows nothing is requested. With no rows, NO_POSITION (-1) >= -1 also holds.
            if (totalItemCount < 50 && lastVisibleItem >= totalItemCount - 1) {
                loading = true;
                // The Handler defers the increment and the request to a later message on this
                // thread's looper, outside the scroll callback. loading is set first, so scroll
                // events that arrive before the message runs are ignored.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        currentPage++;
                        movieApi.requestMovieList(1, currentPage, pageSize, "saleDay", "all", "");
                    }
                });
            }
        }

        /**
         * Called by onResult only after a later page has been appended.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
