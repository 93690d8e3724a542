/*
 * Shows a three-column grid of movies for one of three sources, picked by the TYPE argument: a
 * curation, a category, or a plain or paid movie listing. onActivityCreated reads the arguments,
 * selects the first sort order and fires the first request through CmsContentPresenter. The
 * presenter answers in onResult, where id 1 carries a movie list and id 2 carries a curation. The
 * fields page, order and loading are shared by the scroll listener, the sort buttons, loadData and
 * onResult. Page 1 results replace the grid, later pages are appended, and a sort tap resets page
 * to 1 before reloading. Screen views are reported to GaTracker and to the application's screen
 * history.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo;

/**
 * Acts as its own click listener for the title and the two sort buttons, and as the presenter's
 * result callback, so every server response comes back through onResult.
 */
public class MovieGenreFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {

    private AppBarLayout appBarLayout;
    private TextView titleView;
    private TextView totalCountView;
    private RelativeLayout sortLayout;
    private TextView sortPopularView;
    private TextView sortLatestView;
    private RecyclerView movieList;
    private NestedScrollView scrollView;
    /**
     * Declared raw, so one instance can hold CNMovieInfo items from list requests or
     * MovieCurationVo.Movie items from curation requests.
     */
    private GenreAdapter adapter;
    private Context context;

    /**
     * Created in onActivityCreated before the first loadData call; every request names a result id
     * that onResult switches on.
     */
    private CmsContentPresenter dataLoader;

    private final int SORT_POPULAR_INDEX = 1;
    private final int SORT_LATEST_INDEX = 2;

    /**
     * Compared against "curation" and "category" in loadData and the scroll listener; any other
     * value, null included, falls through to the plain or paid movie requests.
     */
    private String type;
    private String curationCode;
    /**
     * Holds the current sort key sent to the server; updateSortState sets it, and loadData may
     * change it, so it is not always one of sortOrders.
     */
    private String order;
    private String categoryCode;
    private String free;
    private String diversityYn;
    private boolean payment;

    private final int PAGE_SIZE = 15;
    /**
     * One-based page number; it only grows through the scroll listener and is reset to 1 by the
     * sort buttons, and onResult uses it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Index 0 is the popular order and index 1 the latest order; updateSortState and onClick index
     * this array with the same tab numbers.
     */
    private final String[] sortOrders = new String[]{"viewWeek", "new"};


    /**
     * Guards against queuing a second page request while one is pending; it is set on reaching the
     * bottom and cleared only when a later page is appended in onResult.
     */
    private boolean loading = false;
    /**
     * Passed on to Navigator when a movie is opened, and also checked in loadData and sendGaLog
     * against fixed values.
     */
    private int from;
    private String gaFrom, gaScreenName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_movie_genre, container, false);
        ViewUtils.applyScale(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stored before initViews because the spacing decoration, the grid layout manager and
        // updateSortState all read this field.
        context = getContext();

        initViews(getView());

        // The fragment needs an arguments bundle; getArguments() is dereferenced without a null
        // check.
        Bundle args = getArguments();
        String title = args.getString("TITLE");
        this.type = args.getString("TYPE");
        this.curationCode = args.getString("CURATION_CODE");
        this.categoryCode = args.getString("CATEGORY_CODE");
        this.diversityYn = args.getString("DIVERSITY_YN");
        this.order = args.getString("ORDER");
        this.free = args.getString("FREE");
        this.payment = args.getBoolean("PAYMENT", false);
        this.from = args.getInt("FROM");

        titleView.setText(title);

        // Must run after initViews because it colours the sort views, and before loadData because
        // it sets order to sortOrders[0], which the first request then uses.
        updateSortState(0);

        dataLoader = new CmsContentPresenter(context, this);
        loadData();

        // google analytics logging
        gaFrom = args.getString("GA_FROM");
        // A non-empty screen name is logged at once without a prefix; when it is empty, logging
        // waits for a curation result and uses the curation name instead.
        gaScreenName = args.getString("GA_SCREEN_NAME");
        if (!TextUtils.isEmpty(gaScreenName)) {
            sendGaLog(gaScreenName, true);
        }
    }

    private void initViews(View view) {
        appBarLayout = view.findViewById(R.id.app_bar);
        titleView = view.findViewById(R.id.title);
        totalCountView = view.findViewById(R.id.totalCount);
        sortLayout = view.findViewById(R.id.sortLayout);
        sortPopularView = view.findViewById(R.id.sortPopular);
        sortLatestView = view.findViewById(R.id.sortLatest);
        movieList = view.findViewById(R.id.movieList);
        scrollView = view.findViewById(R.id.scrollView);

        // Selecting the TextView is what lets a marquee-ellipsized title scroll, if the layout
        // sets that mode.
        titleView.setSelected(true);

        View layoutTitle = view.findViewById(R.id.layoutTitle);

        layoutTitle.setOnClickListener(this);
        sortPopularView.setOnClickListener(this);
        sortLatestView.setOnClickListener(this);

        // Implements infinite paging: each time the scroll view reaches its bottom, it asks
        // loadData for the next page.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Drops scroll events while a page is pending, so a single fling that reports many
                // bottom positions triggers only one request.
                if (loading) {
                    return;
                }

                // canScrollVertically(1) returns false once the content cannot move further down,
                // which means the user has reached the bottom.
                if (!scrollView.canScrollVertically(1)) {

                    // Set before posting, so later scroll events are ignored even before the
                    // posted runnable runs. For curation screens nothing clears it again.
                    loading = true;

                    // Posting defers the page increment and request until the current scroll
                    // callback has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (!"curation".equals(type))       // 큐레이션은 paging 사용안함.
                            {
                                page ++;
                                loadData();
                            }
                        }
                    });
                }
            }
        });

        // Three columns; SpacingDecoration assumes this same count when it decides which items sit
        // in the first row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        movieList.addItemDecoration(new SpacingDecoration(context));
        movieList.setLayoutManager(layoutManager);
        adapter = new GenreAdapter<>();
        movieList.setAdapter(adapter);
    }

    /**
     * Adds vertical space between grid rows while leaving the first row flush with the top.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        private Context context;

        public SpacingDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int pos = parent.getChildAdapterPosition(view);
            // With three columns, positions 0 to 2 make up the first row, so only position 3
            // onward gets a 20dp top gap. For example, position 4 is the middle item of the second
            // row and gets the gap.
            if (pos >= 3) {
                outRect.top = (int) DeviceUtil.dpToPx(context, 20f);
            }

        }
    }

    /**
     * Picks the request for the current type. Curation requests answer with id 2, and every other
     * request answers with id 1 and uses page, PAGE_SIZE and order.
     */
    private void loadData() {
        if ("curation".equals(this.type)) {
            // Curation requests carry no page or order, so sorting and paging have no effect on
            // the data returned.
            dataLoader.requestCuration(2, this.curationCode);

        } else if ("category".equals(this.type)) {
            dataLoader.requestCategoryMovies(1, page, PAGE_SIZE, order, categoryCode, "", "simple", diversityYn);

        } else {
            // When from is 101, the popular key is swapped for "saleDay" before sending. Order
            // then no longer equals sortOrders[0], so tapping the popular button again is not
            // treated as a repeat and reloads page 1.
            if ("viewWeek".equals(order)) {
                order = from == 101 ? "saleDay" : "viewWeek";
            }

            // PAYMENT chooses the paid listing endpoint, which takes an empty string in place of
            // the list format argument the other listing call receives.
            if (payment) {
                dataLoader.requestPaymentMovies(1, page, PAGE_SIZE, order, free, "");
            } else {
                dataLoader.requestMovies(1, page, PAGE_SIZE, order, free, "simple");
            }
        }
    }

    /**
     * The title area works as a back button; each sort button reloads only when it changes the
     * current order.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.layoutTitle:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.sortPopular:
                // Page is reset even when the order is unchanged and nothing is reloaded; the next
                // response then counts as page 1.
                page = 1;
                // updateSortState runs before loadData so the request is sent with the new order.
                // Because page is already 1, its result replaces the grid rather than being
                // appended.
                if (!sortOrders[0].equals(this.order)) {
                    updateSortState(0);
                    loadData();
                }
                break;
            case R.id.sortLatest:
                page = 1;
                if (!sortOrders[1].equals(this.order)) {
                    updateSortState(1);
                    loadData();
                }
                break;

        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int id, String data) {
        // A new parser is built for each response; its methods are chosen by the request id below.
        CNJsonParser apiRequest = new CNJsonParser();
        switch (id)
        {
            // Result of a list request from loadData, either the first page or one loaded by the
            // scroll listener.
            case 1:
                List<CNMovieInfo> items = apiRequest.parseMovieList(data);
                // An empty or unparseable page only refreshes the grid and returns early, so
                // loading stays true and scrolling to the bottom requests no further pages.
                if (items == null || items.size() == 0)
                {
                    adapter.notifyDataSetChanged();
                    return;
                }

                // Later pages are appended and re-enable paging. For example, after the bottom is
                // reached on page 1, the scroll listener sets page to 2 and the 15 new items go
                // through appendItems.
                if (page > 1) {
                    adapter.appendItems(items);
                    loading = false;
                } else {
                    adapter.replaceItems(items);
                }

                // The count shown comes from the server's total, not from the number of items
                // loaded so far.
                totalCountView.setText(String.format(Locale.KOREA, "전체 %d개", apiRequest.parseTotalCount(data)));

                break;

            // Result of a curation request; the whole curation arrives at once and replaces the
            // grid.
            case 2:
                MovieCurationVo movieCurationVo = apiRequest.parseResult(data, MovieCurationVo.class);
                // A null result leaves the title, grid and count as they were.
                if (movieCurationVo == null) {
                    return;
                }

                // The server's curation name replaces the title from the arguments, and the count
                // below is simply the number of movies received.
                titleView.setText(movieCurationVo.curation_name);
                adapter.replaceItems(movieCurationVo.movies);
                totalCountView.setText(String.format(Locale.KOREA, "전체 %d개", this.adapter.getItemCount()));

                // Screen logging for curations happens here only when no screen name was passed
                // in, and it goes through the prefixed form of sendGaLog.
                if (TextUtils.isEmpty(gaScreenName)) {
                    sendGaLog(movieCurationVo.curation_name, false);
                }
                break;
        }
    }

    /**
     * tab must be 0 (popular) or 1 (latest); it highlights that button, greys out the other and
     * stores the matching key from sortOrders in order. Any other value leaves the colours alone
     * and throws when indexing sortOrders.
     */
    private void updateSortState(int tab) {
        switch (tab) {
            case 0:
                sortPopularView.setTextColor(context.getResources().getColor(R.color.scaleup_font_a3));
                sortLatestView.setTextColor(context.getResources().getColor(R.color.scaleup_font_6e));
                break;
            case 1:
                sortPopularView.setTextColor(context.getResources().getColor(R.color.scaleup_font_6e));
                sortLatestView.setTextColor(context.getResources().getColor(R.color.scaleup_font_a3));
                break;
        }

        this.order = sortOrders[tab];
    }

    /**
     * Detaching and reattaching the same adapter throws away the existing view holders, so every
     * row is inflated again and passes through ViewUtils.applyScale for the new mode.
     */
    @Override
    public void onLayoutModeChanged(boolean isScaleUpMode) {
        if (this.movieList != null && adapter != null) {
            movieList.setAdapter(null);
            movieList.setAdapter(adapter);
        }
    }

    /**
     * Expands the app bar and scrolls back to the top, so newly shown content starts in view.
     */
    @Override
    public void onDataLoaded() {
        appBarLayout.setExpanded(true, true);

        this.scrollView.scrollTo(0, 0);
    }

    /**
     * One adapter type serves both data sources; MovieViewHolder.bind and the click handler test
     * the runtime type of each item.
     */
    private class GenreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Backing list, filled only through replaceItems and appendItems, which also send the
         * matching change notifications.
         */
        private List<T> items = Collections.synchronizedList(new ArrayList<T>());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_5, parent, false);
            ViewUtils.applyScale(view);
            return new MovieViewHolder<>(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Null holders and null items are skipped, which leaves that row showing whatever it
            // held before.
            if (holder == null) {
                return;
            }

            if (holder instanceof MovieViewHolder) {
                T item = items.get(position);
                if (item == null) {
                    return;
                }

                ((MovieViewHolder) holder).bind(item);
                ((MovieViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An item of neither known type opens with an empty movie code. The list's
                        // from value is passed along to Navigator.
                        String movieCode = "";
                        if (item instanceof CNMovieInfo) {
                            movieCode = ((CNMovieInfo) item).getMovieCode();
                        } else if (item instanceof MovieCurationVo.Movie) {
                            movieCode = ((MovieCurationVo.Movie) item).movie_code;
                        }

                        Navigator.openContent(view.getContext(), ContentType.MOVIE, movieCode, MovieGenreFragment.this.from);
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies the given items into the adapter's own list and redraws everything. A null
         * argument would throw in addAll.
         */
        public void replaceItems(List<T> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void appendItems(List<T> items) {
            this.items.addAll(items);
            // Notifies only the new range. For example, with 15 items present and 15 appended, the
            // count becomes 30 and the range starts at 15 with length 15.
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }

        /**
         * Looks up each child view once per inflated row; bind then fills them for whichever item
         * type it receives.
         */
        private class MovieViewHolder<T> extends RecyclerView.ViewHolder {
            private ImageView itemImage;
            private TextView eventLabel;
            private ImageView ageIcon, openTagIcon, versionTagIcon;
            private TextView titleText, payTypeText;

            public MovieViewHolder(View itemView) {
                super(itemView);

                itemImage = itemView.findViewById(R.id.itemImage);
                eventLabel = itemView.findViewById(R.id.itemEvent);
                ageIcon = itemView.findViewById(R.id.itemAge);
                openTagIcon = itemView.findViewById(R.id.itemOpenTag);
                versionTagIcon = itemView.findViewById(R.id.itemVersionTag);
                titleText = itemView.findViewById(R.id.itemTitle);
                payTypeText = itemView.findViewById(R.id.itemPayType);
            }

            /**
             * Each badge branch sets visibility explicitly on both paths because holders are
             * recycled, and a badge shown for an earlier item would otherwise stay on this row.
             */
            public void bind(T t) {
                if (t instanceof CNMovieInfo) {
                    CNMovieInfo item = (CNMovieInfo) t;
                    // List items load their poster at size "720" using the fragment's
                    // getContext(). Curation items below use "480" and the stored context field.
                    ImageLoader.load(getContext(), item.getVPosterImgUrl(), "720", itemImage, R.drawable.empty_poster);
                    ageIcon.setImageResource(BadgeUtils.getScaleupAgeIcon(item.getGradeCode()));

                    // When the billing package tag flag is on, the lite, premium and single tags
                    // each get their own label and background. When it is off, only single shows a
                    // label, and lite or premium tags hide the view.
                    if (AppConfig.useBillingPackageTag) {
                        if (!TextUtils.isEmpty(item.getBilling_package_tag())) {
                            if ("lite".equalsIgnoreCase(item.getBilling_package_tag())) {
                                payTypeText.setText("Lite");
                                payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                                payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc253fb9_radius2);
                                payTypeText.setVisibility(View.VISIBLE);
                            } else if ("premium".equalsIgnoreCase(item.getBilling_package_tag())) {
                                payTypeText.setText("Premium");
                                payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                                payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc6031b7_radius2);
                                payTypeText.setVisibility(View.VISIBLE);
                            } else if ("single".equalsIgnoreCase(item.getBilling_package_tag())) {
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
                        if (!TextUtils.isEmpty(item.getBilling_package_tag())) {
                            if ("single".equalsIgnoreCase(item.getBilling_package_tag())) {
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
                    }

                    // 이벤트 라벨
                    if ("Y".equalsIgnoreCase(item.getEvent_yn())) {
                        eventLabel.setVisibility(View.VISIBLE);
                    } else {
                        eventLabel.setVisibility(View.GONE);
                    }

                    // BadgeUtils returns -1 when no icon applies, which hides the view instead of
                    // setting an image.
                    final int openTagIconId = BadgeUtils.getTheaterTagIcon(item.getCine_same_yn(), item.getFirst_open_yn());
                    if (openTagIconId == -1) {
                        openTagIcon.setVisibility(View.GONE);
                    } else {
                        openTagIcon.setImageResource(openTagIconId);
                        openTagIcon.setVisibility(View.VISIBLE);
                    }

                    final int versionTagIconId = BadgeUtils.getVersionTagIcon(item.getDirect_ver_yn(), item.getSubtitle_ver_yn(), item.getDub_ver_yn());
                    if (versionTagIconId == -1) {
                        versionTagIcon.setVisibility(View.GONE);
                    } else {
                        versionTagIcon.setImageResource(versionTagIconId);
                        versionTagIcon.setVisibility(View.VISIBLE);
                    }

                    titleText.setText(item.getName());

                } else if (t instanceof MovieCurationVo.Movie) {
                    MovieCurationVo.Movie item = (MovieCurationVo.Movie) t;
                    // Curation items store a raw image value that MovieCurationVo.getImageUrl
                    // turns into the URL passed to the loader.
                    ImageLoader.load(context, MovieCurationVo.getImageUrl(item.image), "480", itemImage, R.drawable.empty_poster);
                    ageIcon.setImageResource(BadgeUtils.getScaleupAgeIcon(item.grade_code));

                    if (AppConfig.useBillingPackageTag) {
                        if (!TextUtils.isEmpty(item.billing_package_tag)) {
                            if ("lite".equalsIgnoreCase(item.billing_package_tag)) {
                                payTypeText.setText("Lite");
                                payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                                payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc253fb9_radius2);
                                payTypeText.setVisibility(View.VISIBLE);
                            } else if ("premium".equalsIgnoreCase(item.billing_package_tag)) {
                                payTypeText.setText("Premium");
                                payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                                payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc6031b7_radius2);
                                payTypeText.setVisibility(View.VISIBLE);
                            } else if ("single".equalsIgnoreCase(item.billing_package_tag)) {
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
                        if (!TextUtils.isEmpty(item.billing_package_tag)) {
                            if ("single".equalsIgnoreCase(item.billing_package_tag)) {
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
                    }

                    // 이벤트 라벨
                    if ("Y".equalsIgnoreCase(item.event_yn)) {
                        eventLabel.setVisibility(View.VISIBLE);
                    } else {
                        eventLabel.setVisibility(View.GONE);
                    }

                    final int openTagIconId = BadgeUtils.getTheaterTagIcon(item.cine_same_yn, item.first_open_yn);
                    if (openTagIconId == -1) {
                        openTagIcon.setVisibility(View.GONE);
                    } else {
                        openTagIcon.setImageResource(openTagIconId);
                        openTagIcon.setVisibility(View.VISIBLE);
                    }

                    final int versionTagIconId = BadgeUtils.getVersionTagIcon(item.direct_ver_yn, item.subtitle_ver_yn, item.dub_ver_yn);
                    if (versionTagIconId == -1) {
                        versionTagIcon.setVisibility(View.GONE);
                    } else {
                        versionTagIcon.setImageResource(versionTagIconId);
                        versionTagIcon.setVisibility(View.VISIBLE);
                    }

                    titleText.setText(item.movie_name);
                }
            }
        }
    }

    /**
     * When bFlag is true, screenName is sent unchanged. When it is false, a path is built as
     * "MOVIE > ", then an optional section label, then the name.
     */
    private void sendGaLog(String screenName, boolean bFlag) {
        if (!bFlag) {
            StringBuilder sb = new StringBuilder();
            sb.append("MOVIE > ");
            // The section label is added only when gaFrom is not "home" and from is 101, 102 or
            // 103. For example, from 103 with gaFrom "pick" and name "X" gives "MOVIE > 테마 > X",
            // and any other from value adds nothing.
            if (!"home".equalsIgnoreCase(gaFrom)) {
                if (from == 102) {
                    sb.append("월정액영화관 > ");
                } else if (from == 101) {
                    sb.append("최신 > ");
                } else if (from == 103) {
                    sb.append("테마 > ");
                }
            }

            sb.append(screenName);
            screenName = sb.toString();
        }

        // The same final name goes to GaTracker, to the application's screen history and to the
        // debug log.
        GaTracker.sendScreen(screenName);
        CNApplication.getScreenHistory().add(screenName);
        Logger.debug("ga log : " + screenName);
    }
}
