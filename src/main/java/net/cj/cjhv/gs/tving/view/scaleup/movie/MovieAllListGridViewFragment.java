/*
 * Shows a three-column grid of movies for one curation, one category or the general movie list,
 * fetched through CmsContentPresenter with settings taken from the fragment arguments.
 * onActivityCreated binds the views, reads the arguments and sets the sort order, then starts the
 * first load through loadPage. Results come back in onDataLoaded, which fills the private
 * MovieGridAdapter. Scrolling to the bottom of the NestedScrollView and tapping a sort tab both
 * change the shared page, order and loading fields before calling loadPage again. Curation lists
 * arrive in one response and never page.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.listener.OnDataLoadedListener;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.movie.adapter.BaseMovieAdapter;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MoviePaymentFilterView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo;

/**
 * Acts as its own click handler for the title bar and sort tabs, and as the data listener for
 * every request made through requester.
 */
public class MovieAllListGridViewFragment extends BaseScaleupFragment implements View.OnClickListener, OnDataLoadedListener<String> {

    private Context context;
    private AppBarLayout appBarLayout;
    private TextView titleView;
    private TextView totalCountView;
    private ImageView titleImageView;
    private TextView sortPopularView;
    private TextView sortLatestView;
    private RelativeLayout sortLayout;
    private FrameLayout bodyLayout;
    private NestedScrollView scrollLayout;
    private RecyclerView movieListView;
    private LinearLayout noticeLayout;
    private TextView noticeTextView;
    private TextView notiTextView;
    private CmsContentPresenter requester;
    private MovieGridAdapter gridAdapter;

    /**
     * Page numbers start at 1; page is reset to this value whenever the list is rebuilt from
     * scratch.
     */
    private final int START_PAGE = 1;
    private final int LIST_TYPE = 2;
    private final int PAGE_SIZE = 15;
    /**
     * Index 0 goes with the popular tab and index 1 with the latest tab; updateSortTabs copies the
     * chosen key into order.
     */
    private final String[] SORT_KEYS = {"viewWeek", "new"};

    private String title;
    private String type;
    private String curationCode;
    private String categoryCode;
    private String order;
    private String free;
    private String diversityYn;

    /**
     * Increased by one per bottom-of-scroll load; onDataLoaded checks it against START_PAGE to
     * decide between replacing and appending items.
     */
    private int page = START_PAGE;
    private boolean payment = false;
    private boolean sortMode = false;
    /**
     * Set to true when a next page is requested from the scroll listener, so further scroll events
     * send no duplicate request until onDataLoaded clears it after appending.
     */
    private boolean loading = false;

    private MoviePaymentFilterView paymentFilterView;

    /**
     * Sent with the payment requests; the payment filter listener replaces it with a different
     * code list for each status.
     */
    private String movieCodes = "2610062,2610161,2610061"; // 결제하는 영화 코드 값 지정
    /**
     * Horizontal gap in dp used by GridSpacingDecoration: the full value on the outer edges and
     * half on each side of the middle column.
     */
    private int itemSpacing = 16;
    /**
     * Empty when the arguments carry no MOVIE_HISTORY; it is the prefix of the analytics screen
     * name and of the history path passed to the player.
     */
    private String historyPath = "";
    /**
     * Compared only with 101 and 102, which change the sort key and the request used in loadPage
     * and the payment filter.
     */
    private int from;

    /**
     * Inflates the layout and runs ViewUtils.applyScale on it before returning it as the fragment
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.scaleup_fragment_movie_all_list_grid_view, container, false);
        ViewUtils.applyScale(root);
        return root;
    }

    /**
     * Views must be bound before the arguments are applied, because the title and sort tabs are
     * written right away. getArguments() has to be non-null, or the first getString call throws.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getContext();
        bindViews(getView());

        Bundle bundle = getArguments();
        title = bundle.getString("TITLE");
        type = bundle.getString("TYPE");
        curationCode = bundle.getString("CURATION_CODE");
        categoryCode = bundle.getString("CATEGORY_CODE");
        diversityYn = bundle.getString("DIVERSITY_YN");
        order = bundle.getString("ORDER");
        free = bundle.getString("FREE");
        payment = bundle.getBoolean("PAYMENT", false);
        sortMode = bundle.getBoolean("SORT_MODE", false);
        from = bundle.getInt("FROM");
        historyPath = bundle.getString("MOVIE_HISTORY", "");

        titleView.setText(title);
        // In sort mode, updateSortTabs(0) overwrites the ORDER argument with SORT_KEYS[0], so the
        // first load always uses the popular key.
        if (sortMode) {
            sortLayout.setVisibility(View.VISIBLE);
            updateSortTabs(0);
        } else {
            sortLayout.setVisibility(View.GONE);
        }

        // The filter view is built only for this value of from; each status picks a code list and
        // then fires a payment request straight away, not through loadPage.
        if (from == 102) {
            paymentFilterView = new MoviePaymentFilterView(getContext());
            paymentFilterView.setOnFilterSelectListener(new MoviePaymentFilterView.OnFilterSelectListener() {
                @Override
                public void onFilterSelected(int statusCode) {
                    if (statusCode == 1) {
                        movieCodes = "338722,338723,338724";
                    } else if (statusCode == 2) {
                        movieCodes = "1513561";
                    } else {
                        // 모든 영화코드 값 넣어줌
                        movieCodes = "338722,338723,338724,1513561,2610062,2610161,2610061";
                    }

                    // Resetting page means the movie-list response that follows takes the replace
                    // branch in onDataLoaded, not the append branch.
                    page = START_PAGE;

                    if ("curation".equals(type)) {
                        requester.requestPaymentCuration(LIST_TYPE, curationCode, movieCodes);
                    } else {
                        requester.requestPaymentMovies(1, page, PAGE_SIZE, order, free, movieCodes, "");
                    }
                }
            });
        }

        // Created after the filter listener is set up but before loadPage, which dereferences
        // requester.
        requester = new CmsContentPresenter(context, this);
        loadPage();
        logGaScreen();
    }

    /**
     * Looks up every view once and stores it in a field, wires the click and scroll listeners, and
     * attaches the grid adapter. Later code assumes all of these are non-null.
     */
    private void bindViews(View root) {
        // An empty click listener on the root makes it clickable, so taps on the background are
        // consumed here and do not reach views beneath the fragment.
        if (root.findViewById(R.id.layout_root) != null) {
            root.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        appBarLayout = root.findViewById(R.id.app_bar);
        titleView = root.findViewById(R.id.title);
        titleImageView = root.findViewById(R.id.titleImage);
        totalCountView = root.findViewById(R.id.totalCount);
        sortLayout = root.findViewById(R.id.sortLayout);
        sortPopularView = root.findViewById(R.id.sortPopular);
        sortLatestView = root.findViewById(R.id.sortLatest);
        bodyLayout = root.findViewById(R.id.bodyLayout);
        scrollLayout = root.findViewById(R.id.scrollLayout);
        movieListView = root.findViewById(R.id.movieList);
        noticeLayout = root.findViewById(R.id.layout_notice);
        noticeTextView = root.findViewById(R.id.txt_notice);
        notiTextView = root.findViewById(R.id.txt_noti);

        titleView.setSelected(true);
        root.findViewById(R.id.layoutTitle).setOnClickListener(this);
        sortPopularView.setOnClickListener(this);
        sortLatestView.setOnClickListener(this);
        // Drives infinite scrolling: the grid sits inside this NestedScrollView, so reaching its
        // end is detected here and not on the RecyclerView.
        scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The curation request takes no page number, so scrolling never asks for more in
                // that mode.
                if ("curation".equals(type)) {
                    return;
                }

                // 맨 아래까지 스크롤되면 다음 페이지 요청
                if (!loading && !scrollLayout.canScrollVertically(1)) {
                    // loading is set before page is increased so that later scroll callbacks,
                    // while the request is pending, do not advance page again. For example, page 1
                    // at the bottom becomes page 2 with exactly one request.
                    loading = true;
                    page++;
                    loadPage();
                }
            }
        });

        // The span count of 3 must match the pos < 3 and pos % 3 arithmetic in
        // GridSpacingDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        movieListView.addItemDecoration(new GridSpacingDecoration(context));
        movieListView.setLayoutManager(layoutManager);
        gridAdapter = new MovieGridAdapter<>();
        movieListView.setAdapter(gridAdapter);
    }

    /**
     * Chooses a request from type, from, payment and order, using the current page and PAGE_SIZE.
     * Curation requests pass LIST_TYPE and the others pass 1, the two values onDataLoaded switches
     * on.
     */
    private void loadPage() {
        if ("curation".equals(type)) {
            if (from == 102) {
                requester.requestPaymentCuration(LIST_TYPE, curationCode, movieCodes);
            } else {
                requester.requestCuration(LIST_TYPE, curationCode);
            }
        } else if ("category".equals(type)) {
            requester.requestCategoryMovies(1, page, PAGE_SIZE, order, categoryCode, "", "simple", diversityYn);
        } else {
            // A popular sort is sent as "saleDay" when from is 101. Once order holds "saleDay", it
            // no longer equals SORT_KEYS[0], so tapping the popular tab reloads even though it
            // already looks selected.
            if ("viewWeek".equals(order)) {
                if (from == 101) {
                    order = "saleDay";
                } else {
                    order = "viewWeek";
                }

            }
            // Payment lists send the current movieCodes; the plain list sends "simple" in place of
            // codes.
            if (payment) {
                requester.requestPaymentMovies(1, page, PAGE_SIZE, order, free, movieCodes, "");
            } else {
                requester.requestMovies(1, page, PAGE_SIZE, order, free, "simple");
            }
        }
    }

    /**
     * The title bar acts as a back button and does nothing once the fragment is detached from its
     * activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutTitle:
                if (getActivity() != null) getActivity().onBackPressed();
                break;
            // Tapping the tab that is already selected resets page but sends no request. A sort
            // change clears loading so paging of the new order can start again.
            case R.id.sortPopular:
                page = START_PAGE;
                if (!SORT_KEYS[0].equals(order)) {
                    updateSortTabs(0);
                    loading = false;
                    loadPage();
                }
                break;
            case R.id.sortLatest:
                page = START_PAGE;
                if (!SORT_KEYS[1].equals(order)) {
                    updateSortTabs(1);
                    loading = false;
                    loadPage();
                }
                break;
        }
    }

    /**
     * Parses the JSON string and updates the header and grid. The parameter type hides the type
     * field here, so the switch is on the response kind and not on the list mode.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void onDataLoaded(int type, String data) {

        CNJsonParser parser = new CNJsonParser();

        switch (type) {
            // Curation response: replaces the whole grid, shows the header image only when the
            // curation has one, and shows the description notice only when that text is not empty.
            case LIST_TYPE: {
                MovieCurationVo curation = parser.parseMovieCuration(data);
                if (curation == null) return;

                if (!TextUtils.isEmpty(curation.appimg_url)) {
                    titleImageView.setVisibility(View.VISIBLE);
                    ImageLoader.load(getContext(), curation.appimg_url, "-1",
                            titleImageView, R.drawable.empty_thumnail);
                }

                titleView.setText(curation.curation_name);

                if (!TextUtils.isEmpty(curation.curation_description)) {
                    noticeTextView.setText(curation.curation_description);
                    noticeLayout.setVisibility(View.VISIBLE);
                } else {
                    noticeLayout.setVisibility(View.GONE);
                }

                // The count shown below is the number of items held by the adapter, since the
                // curation response is not parsed for a total.
                gridAdapter.setItems(curation.movies);

                totalCountView.setText(String.format(Locale.KOREA, "전체 %d개", gridAdapter.getItemCount()));
            }
            break;
            // Movie-list response (value 1). An empty or unparsable page only refreshes the grid.
            // It does not clear loading, so after a later page comes back empty, scrolling to the
            // bottom sends no more requests.
            case LIST_TYPE - 1: {
                List<CNMovieInfo> movies = parser.parseMovieList(data);
                if (movies == null || movies.size() == 0) {
                    gridAdapter.notifyDataSetChanged();
                    return;
                }

                // Page 2 or later is appended and clears loading so that the next scroll can page
                // again; page 1 replaces the items, for example after a sort change or a filter
                // change.
                if (page > START_PAGE) {
                    gridAdapter.addItems(movies);
                    loading = false;
                } else {
                    gridAdapter.setItems(movies);
                }

                // The total comes from the response itself, not from the adapter, so it stays the
                // same while more pages are appended.
                totalCountView.setText(String.format(Locale.KOREA, "전체 %d개", parser.parseTotalCount(data)));
            }
            break;
        }
    }

    /**
     * Highlights the chosen tab, dims the other one, and stores the matching sort key in order. An
     * index other than 0 or 1 would throw when SORT_KEYS is read.
     */
    private void updateSortTabs(int index) {
        switch (index) {
            case 0:
                sortPopularView.setTextColor(context.getResources().getColor(R.color.scaleup_font_a3));
                sortLatestView.setTextColor(context.getResources().getColor(R.color.scaleup_font_6e));
                break;
            case 1:
                sortPopularView.setTextColor(context.getResources().getColor(R.color.scaleup_font_6e));
                sortLatestView.setTextColor(context.getResources().getColor(R.color.scaleup_font_a3));
                break;
        }
        order = SORT_KEYS[index];
    }

    /**
     * Spacing for the three-column grid, worked out from the adapter position. For example,
     * position 4 is in the second row (bottom 20dp only) and the middle column (8dp left and
     * right). Position 0 gets top and bottom 20dp and a left edge of 16dp.
     */
    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private Context context;

        public GridSpacingDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // getChildAdapterPosition gives -1 for a view no longer tied to the adapter. That
            // counts as first row here, and -1 % 3 is -1, so no side gap is added.
            int pos = parent.getChildAdapterPosition(view);

            // Only the first row gets a top margin; every row gets the same bottom margin, so rows
            // are separated by 20dp.
            if (pos < 3) {// 첫번째 행
                outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 20);// 위쪽 첫행보여지는 margin20
                outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 20);   // bottom margin 20
            } else {// 위쪽 첫행보여지는 이외 셀은 아래쪽 마진만 주고있음
                outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 20);
            }
            // The column index is the position modulo the span count of 3 set in bindViews.
            int i = pos % 3;

            if (i == 0) { // 첫번째 열만 좌측 여백 주고있음
                outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing);
            } else if (i == 1) { // 두번째 열 좌우 여백
                outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing / 2);
                outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing / 2);
            } else if (i == 2) { // 세번째 열 우측 여백 주고있음
                outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing);
            }

        }

    }

    /**
     * Holds either CNMovieInfo items from movie lists or MovieCurationVo.Movie items from
     * curations, and binds each kind to the shared BaseMovieViewHolder layout.
     */
    private class MovieGridAdapter<T> extends BaseMovieAdapter {

        /**
         * Wrapped in a synchronized list; setItems and addItems change it and then notify the
         * adapter.
         */
        private List<T> items = Collections.synchronizedList(new ArrayList<T>());

        @Override
        public int getListItemCount() {
            return items.size();
        }

        /**
         * Items of any other type get only the click listener, with an empty code, and no poster
         * or badges.
         */
        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;

            final T item = items.get(position);
            if (item == null) return;

            BaseMovieViewHolder holder1 = (BaseMovieViewHolder) holder;

            // A new listener is attached on every bind, so each recycled view always opens the
            // movie it currently shows.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is read through a different accessor for each of the two item
                    // types.
                    String code = "";
                    if (item instanceof CNMovieInfo) {
                        code = ((CNMovieInfo) item).getMovieCode();
                    } else if (item instanceof MovieCurationVo.Movie) {
                        code = ((MovieCurationVo.Movie) item).movie_code;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("CODE", code);
                    bundle.putString("TYPE", ContentType.MOVIE.name());
                    // The player receives this fragment's history path with the same suffix that
                    // logGaScreen adds.
                    bundle.putString("HISTORY_PATH", appendAllSuffix(historyPath));
                    bundle.putInt("CONTENT_TYPE", 101);
                    Navigator.openPlayer(v.getContext(), bundle);
                }
            });

            // Both branches below run the same badge rules, using getters for CNMovieInfo and
            // public fields for curation movies.
            if (item instanceof CNMovieInfo) {
                CNMovieInfo info = (CNMovieInfo) item;
                if (info == null) return;

                ImageLoader.load(getContext(), info.getVPosterImgUrl(), "480", holder1.posterImage, R.drawable.empty_poster);
                holder1.gradeImage.setImageResource(BadgeUtils.getAgeIcon(info.getGradeCode()));
                holder1.gradeImage.setVisibility(View.VISIBLE);


                // With the flag on, exactly one of the lite, premium and single badges is visible
                // when the tag matches, ignoring case, and none otherwise.
                if (AppConfig.useBillingPackageTag) {
                    if (!TextUtils.isEmpty(info.getBilling_package_tag())) {

                        if ("lite".equalsIgnoreCase(info.getBilling_package_tag())) {
                            holder1.liteBadge.setVisibility(View.VISIBLE);
                            holder1.premiumBadge.setVisibility(View.GONE);
                            holder1.singleBadge.setVisibility(View.GONE);
                        } else if ("premium".equalsIgnoreCase(info.getBilling_package_tag())) {
                            holder1.liteBadge.setVisibility(View.GONE);
                            holder1.premiumBadge.setVisibility(View.VISIBLE);
                            holder1.singleBadge.setVisibility(View.GONE);
                        } else if ("single".equalsIgnoreCase(info.getBilling_package_tag())) {
                            holder1.liteBadge.setVisibility(View.GONE);
                            holder1.premiumBadge.setVisibility(View.GONE);
                            holder1.singleBadge.setVisibility(View.VISIBLE);
                        } else {
                            holder1.liteBadge.setVisibility(View.GONE);
                            holder1.premiumBadge.setVisibility(View.GONE);
                            holder1.singleBadge.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.liteBadge.setVisibility(View.GONE);
                        holder1.premiumBadge.setVisibility(View.GONE);
                        holder1.singleBadge.setVisibility(View.GONE);
                    }
                } else {
                    // With the flag off, only the single badge is set here; the lite and premium
                    // badges keep whatever visibility they already had.
                    if (!TextUtils.isEmpty(info.getBilling_package_tag()) && "single".equalsIgnoreCase(info.getBilling_package_tag())) {
                        holder1.singleBadge.setVisibility(View.VISIBLE);
                    } else {
                        holder1.singleBadge.setVisibility(View.GONE);
                    }
                }

                // At most one of these three badges shows, in priority order: event, then
                // cine_same, then first_open.
                if ("Y".equalsIgnoreCase(info.getEvent_yn())) {
                    holder1.eventBadge.setVisibility(View.VISIBLE);
                    holder1.firstOpenBadge.setVisibility(View.GONE);
                    holder1.cineSameBadge.setVisibility(View.GONE);
                } else if ("Y".equalsIgnoreCase(info.getCine_same_yn())) {
                    holder1.eventBadge.setVisibility(View.GONE);
                    holder1.firstOpenBadge.setVisibility(View.GONE);
                    holder1.cineSameBadge.setVisibility(View.VISIBLE);
                } else if ("Y".equalsIgnoreCase(info.getFirst_open_yn())) {
                    holder1.eventBadge.setVisibility(View.GONE);
                    holder1.firstOpenBadge.setVisibility(View.VISIBLE);
                    holder1.cineSameBadge.setVisibility(View.GONE);
                } else {
                    holder1.eventBadge.setVisibility(View.GONE);
                    holder1.firstOpenBadge.setVisibility(View.GONE);
                    holder1.cineSameBadge.setVisibility(View.GONE);
                }

                // The version tag text built from the three flags is put in front of the movie
                // name in the title.
                String verType = BadgeUtils.getVersionTagText(info.getDirect_ver_yn(), info.getSubtitle_ver_yn(), info.getDub_ver_yn());
                holder1.titleText.setText(verType + info.getName());

                //Tving Original / Exclusive
                holder1.bindOriginalBadge(info.getTving_original_yn(), info.getTving_exclusive_yn());

            } else if (item instanceof MovieCurationVo.Movie) {
                // Curation items carry image data that MovieCurationVo.getImageUrl turns into a
                // URL, and a name whose Korean value is shown.
                MovieCurationVo.Movie model = (MovieCurationVo.Movie) item;
                if (model == null) return;

                ImageLoader.load(getContext(), MovieCurationVo.getImageUrl(model.image), "480",
                        holder1.posterImage, R.drawable.empty_poster);

                holder1.gradeImage.setImageResource(BadgeUtils.getAgeIcon(model.grade_code));
                holder1.gradeImage.setVisibility(View.VISIBLE);


                if (AppConfig.useBillingPackageTag) {
                    if (!TextUtils.isEmpty(model.billing_package_tag)) {

                        if ("lite".equalsIgnoreCase(model.billing_package_tag)) {
                            holder1.liteBadge.setVisibility(View.VISIBLE);
                            holder1.premiumBadge.setVisibility(View.GONE);
                            holder1.singleBadge.setVisibility(View.GONE);
                        } else if ("premium".equalsIgnoreCase(model.billing_package_tag)) {
                            holder1.liteBadge.setVisibility(View.GONE);
                            holder1.premiumBadge.setVisibility(View.VISIBLE);
                            holder1.singleBadge.setVisibility(View.GONE);
                        } else if ("single".equalsIgnoreCase(model.billing_package_tag)) {
                            holder1.liteBadge.setVisibility(View.GONE);
                            holder1.premiumBadge.setVisibility(View.GONE);
                            holder1.singleBadge.setVisibility(View.VISIBLE);
                        } else {
                            holder1.liteBadge.setVisibility(View.GONE);
                            holder1.premiumBadge.setVisibility(View.GONE);
                            holder1.singleBadge.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.liteBadge.setVisibility(View.GONE);
                        holder1.premiumBadge.setVisibility(View.GONE);
                        holder1.singleBadge.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(model.billing_package_tag) && "single".equalsIgnoreCase(model.billing_package_tag)) {
                        holder1.singleBadge.setVisibility(View.VISIBLE);
                    } else {
                        holder1.singleBadge.setVisibility(View.GONE);
                    }
                }

                if ("Y".equalsIgnoreCase(model.event_yn)) {
                    holder1.eventBadge.setVisibility(View.VISIBLE);
                    holder1.firstOpenBadge.setVisibility(View.GONE);
                    holder1.cineSameBadge.setVisibility(View.GONE);
                } else if ("Y".equalsIgnoreCase(model.cine_same_yn)) {
                    holder1.eventBadge.setVisibility(View.GONE);
                    holder1.firstOpenBadge.setVisibility(View.GONE);
                    holder1.cineSameBadge.setVisibility(View.VISIBLE);
                } else if ("Y".equalsIgnoreCase(model.first_open_yn)) {
                    holder1.eventBadge.setVisibility(View.GONE);
                    holder1.firstOpenBadge.setVisibility(View.VISIBLE);
                    holder1.cineSameBadge.setVisibility(View.GONE);
                } else {
                    holder1.eventBadge.setVisibility(View.GONE);
                    holder1.firstOpenBadge.setVisibility(View.GONE);
                    holder1.cineSameBadge.setVisibility(View.GONE);
                }

                String verType = BadgeUtils.getVersionTagText(model.direct_ver_yn, model.subtitle_ver_yn, model.dub_ver_yn);
                holder1.titleText.setText(verType + model.name.ko);

                //Tving Original / Exclusive
                holder1.bindOriginalBadge(model.tving_original_yn, model.tving_exclusive_yn);
            }
        }

        /**
         * Replaces the whole list and redraws every row; the page 1 and curation responses use
         * this.
         */
        public void setItems(List<T> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Appends after the current end and announces only the inserted range. For example, with
         * 15 items and another 15 arriving, start is 15 and the count is 15.
         */
        public void addItems(List<T> items) {
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }

    }

    /**
     * Removing the adapter and setting the same one again makes the RecyclerView drop its current
     * views and bind them all afresh.
     */
    @Override
    public void onLayoutModeChanged(boolean listMode) {
        if (movieListView != null && gridAdapter != null) {
            movieListView.setAdapter(null);
            movieListView.setAdapter(gridAdapter);
        }
    }

    /**
     * Expands the app bar with animation and moves the list back to its first item.
     */
    @Override
    public void scrollToTop() {
        appBarLayout.setExpanded(true, true);
        movieListView.scrollToPosition(0);
    }

    /**
     * Builds the screen name from historyPath if there is one, otherwise from the title, with a
     * fixed label when the title is empty, and always ends with the same suffix. For example, a
     * historyPath of "A" gives "A > " followed by the suffix.
     */
    private void logGaScreen() {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(historyPath)) {
            sb.append(historyPath);
            sb.append(" > ").append("전체보기");
        } else {
            if (!TextUtils.isEmpty(title)) {
                sb.append(title);
            } else {
                sb.append("영화 테마");
            }

            sb.append(" > ").append("전체보기");
        }

        String log = sb.toString();
        // The same name goes to GaTracker, to the application's screen history, and to the debug
        // log.
        GaTracker.sendScreen(log);
        CNApplication.getScreenHistory().add(log);
        Logger.debug("ga log : " + log);
    }

    /**
     * Adds the same suffix that logGaScreen uses; an empty historyPath gives a string that starts
     * with " > ".
     */
    private String appendAllSuffix(String historyPath) {
        StringBuilder sb = new StringBuilder();
        sb.append(historyPath);
        sb.append(" > ").append("전체보기");
        return sb.toString();
    }

}
