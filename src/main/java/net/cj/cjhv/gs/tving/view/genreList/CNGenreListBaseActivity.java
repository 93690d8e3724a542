/*
 * An abstract activity that shows one content category as a three-column grid, filled page by page
 * from a remote list. onCreate and onNewIntent run the same start-up chain: read the intent
 * extras, set up views and paging, clear the list, build the sort menu, then start loading.
 * Loading either asks for the operator list first and then chains into the paged genre list, or
 * asks for the genre list directly. Every response goes through RequestCallback, which picks a
 * parser by request code and content type, and both parser listeners append to the single items
 * list the adapter displays. Subclasses fill in the sort labels, the URL fragments they map to,
 * and the drawer and logo behaviour.
 */
package net.cj.cjhv.gs.tving.view.genreList;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import com.ralromex.player.util.PlayerLog;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.network.ContentLoader;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.view.base.BaseDrawerActivity;
import net.cj.cjhv.gs.tving.view.listener.EndlessScrollListener;
import net.cj.cjhv.gs.tving.view.genreList.data.GenreItem;
import net.cj.cjhv.gs.tving.view.genreList.genreSortView.CNGenreBaseSortView;

public abstract class CNGenreListBaseActivity extends BaseDrawerActivity implements SwipeRefreshLayout.OnRefreshListener {
    protected TextView genreTitleView;

    protected RelativeLayout sortViewContainer;

    /**
     * Both banners start hidden in initViews; resetList shows dayangBannerLayout only for the
     * diversity movie category.
     */
    protected RelativeLayout catchOnBannerLayout, dayangBannerLayout;

    private ApiRequester genreDataLoader;
    private ContentLoader contentLoader;

    private ProgressBar progressBar;

    private RecyclerView recyclerView;

    /**
     * Built in initViews around the shared items list, so initIntentData must create that list
     * first or the adapter would get null.
     */
    private GenreAdapter adapter;
    private View noDataView;

    // paging
    private EndlessScrollListener loadMoreListener;
    /**
     * Passed to the loader with each request and returned as resultCode in RequestCallback, where
     * the switch tells operator responses from genre-list responses. Both codes are compile-time
     * constants, which the switch labels require.
     */
    private final int operatorRequestCode = 100;
    private final int contentRequestCode = 101;
    /**
     * Items asked for per page; 21 fills seven full rows of the three-column grid.
     */
    private final int pageSize = 21;

    /**
     * Both base URLs end with "multiCategoryCode=", so getOrderUrl appends categoryCode directly,
     * giving for example "...&multiCategoryCode=" followed by the code.
     */
    private final String episodesUrl = "/v1/media/episodes?order=new&adult=all&free=all&guest=all&scope=simple&lastFrequency=y&multiCategoryCode=";
    private final String moviesUrl = "/v1/media/movies?order=new&free=all&guest=all&scope=simple&multiCategoryCode=";
    private String categoryCode, categoryType;
    private CNJsonParser genreRepository;
    /**
     * One-based page number sent with each genre request; onLoadMore increments it and resetList
     * puts it back to 1.
     */
    private int page = 1;
    /**
     * The one list shared by the adapter and both parser listeners; new pages are appended to it,
     * and only initIntentData and resetList clear it.
     */
    private ArrayList<ArrayList<?>> items;

    // data param
    private String contentCodes;
    protected CNAppCategoryInfo categoryData;

    private SwipeRefreshLayout swipeRefreshLayout;
    private AppBarLayout appBarLayout;

    // sort order
    protected HashMap<String, String> sortParams;

    protected CNGenreBaseSortView sortView;

    // callback
    private ResultCallback<String> resultCallback;

    private int repositoryType = -1;
    private String title;

    protected ArrayList<GenreItem> sortMethods;

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Removing and reattaching the same adapter makes the RecyclerView rebuild every item
        // view, so the items are laid out again for the new configuration without reloading data.
        super.onConfigurationChanged(config);
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
        if (dayangBannerLayout != null) {
            ViewUtils.applyScale(1, dayangBannerLayout);
        }
    }

    @Override
    protected void initViews() {
        Logger.debug(">> initViews() ");
        progressBar = (ProgressBar) findViewById(R.id.pb_main);
        genreTitleView = (TextView) findViewById(R.id.tv_genre_title);
        sortViewContainer = (RelativeLayout) findViewById(R.id.sort_view_container);
        catchOnBannerLayout = (RelativeLayout) findViewById(R.id.rl_catchon_banner);
        dayangBannerLayout = (RelativeLayout) findViewById(R.id.rl_dayang_banner);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        // A pull-to-refresh gesture calls onRefresh on this activity, which runs reload.
        swipeRefreshLayout.setOnRefreshListener(this);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(this, 3);
        gridLayoutManager.setSpanCount(3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // itemClickListener is a field initialiser, so it already exists when this runs; clicks on
        // content items end in openContentDetail.
        adapter = new GenreAdapter(this, items, itemClickListener);
        recyclerView.setAdapter(adapter);

        noDataView = findViewById(R.id.no_data);
        catchOnBannerLayout.setVisibility(View.GONE);
        dayangBannerLayout.setVisibility(View.GONE);
        if (categoryData == null) {
            return;
        }

    }

    @Override
    protected void initScrollListener() {
        // onNewIntent calls this again, so the previous listener is removed first; otherwise two
        // listeners would each load the next page on every scroll.
        if (loadMoreListener != null) {
            recyclerView.removeOnScrollListener(loadMoreListener);
        }
        // The cast only holds because initViews installed a GridLayoutManager; initViews must run
        // first.
        loadMoreListener = new EndlessScrollListener((GridLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
                Logger.debug(">> onLoadMore() " + "\tcurrent_page : " + currentPage);
                boolean hasMoreList = false;
                try {
                    // Whether another page exists is read from the last loaded item. On an empty
                    // list getItem(-1), or a last item that is not CNBaseContentInfo, throws; the
                    // catch leaves hasMoreList false, so paging stops.
                    CNBaseContentInfo data = (CNBaseContentInfo) adapter.getItem(adapter.getItemCount() - 1);
                    hasMoreList = data.hasMoreList();
                    Logger.debug("++ hasMoreList =  " + hasMoreList + ", size = " + adapter.getItemCount());
                } catch (Exception e) {
                    e.getStackTrace();
                }
                if (hasMoreList) {
                    // The page number rises before the request so the loader asks for the next
                    // page; getOrderUrl rebuilds the URL with the current sort tabs.
                    page++;
                    requestContents(contentRequestCode, getOrderUrl());
                }
            }
        };
        recyclerView.addOnScrollListener(loadMoreListener);
    }

    @Override
    protected void initActivity() {
        Logger.debug(">> initActivity() ");
        // With no category object, code, type or title from the intent there is nothing to load,
        // so the screen stays empty.
        if (categoryData == null && TextUtils.isEmpty(categoryCode) && TextUtils.isEmpty(categoryType) && TextUtils.isEmpty(title)) {
            return;
        }

        // An explicit "title" extra takes precedence over the category's own name.
        if (!TextUtils.isEmpty(title)) {
            genreTitleView.setText(title);
        } else if (categoryData != null) {
            genreTitleView.setText(categoryData.getCategoryName());
        }
        String operatorApiUrl = categoryData != null ? categoryData.getOperatorApiUrl() : null;
        // When an operator URL exists only the operator list is requested here; operatorCallback
        // then issues the genre-list request, so both lists load one after the other.
        if (!TextUtils.isEmpty(operatorApiUrl)) {
            Logger.debug(">> getOperatorApiUrl() " + operatorApiUrl);
            requestContents(operatorRequestCode, operatorApiUrl);
            return;
        }
        String genreUrl = getOrderUrl();
        if (!TextUtils.isEmpty(genreUrl)) {
            Logger.debug("++ genreUrl " + genreUrl);
            requestContents(contentRequestCode, genreUrl);
        }

    }

    protected void initSortTopMenu() {
        Logger.debug(">> initSortTopMenu() ");

        setupLogoClick();

        // The subclass's sort view is moved into the container again, replacing whatever was
        // there, so repeated calls do not stack copies.
        if (sortViewContainer != null && sortView != null) {
            sortViewContainer.removeAllViews();
            sortViewContainer.addView(sortView);
        }

        if (sortMethods == null) {
            sortMethods = new ArrayList<GenreItem>();
        } else {
            sortMethods.clear();
        }
        if (sortParams == null) {
            sortParams = new LinkedHashMap<String, String>();
        } else {
            sortParams.clear();
        }

        // loadCategories runs only after sortMethods and sortParams are both emptied, so whatever
        // it adds starts from a clean state on each call, including after onNewIntent.
        loadCategories();

        if (sortView != null) {
            ArrayList<GenreItem> clonedItem = null;
            if (sortMethods != null) {
                // The view gets a shallow clone, so adding or removing entries in sortMethods
                // later does not change the view's own list.
                clonedItem = (ArrayList<GenreItem>) sortMethods.clone();
            }

            sortView.setSortMethods(clonedItem);
            sortView.setUserInteraction(setupDrawer());
        }
    }

    protected abstract void loadCategories();

    protected abstract CNGenreBaseSortView.OnSortSelectedListener setupDrawer();

    protected abstract void setupLogoClick();

    @Override
    public void onSortSelected(String id) {
    }

    /**
     * Chooses the base URL in order of precedence: the category object's API URL, then the
     * episodes URL for type "program", then the movies URL for type "movie". With none of these it
     * shows a message box whose id onMsgBoxResult answers by closing the screen, and returns null.
     * requestContents does nothing with a null URL.
     */
    protected String getOrderUrl() {
        Logger.info(">> getOrderUrl()");
        String url = null;

        if (categoryData != null) {
            url = categoryData.getApiUrl();
        } else if (!TextUtils.isEmpty(categoryType) && categoryType.equals("program")) {
            url = episodesUrl + categoryCode;
        } else if (!TextUtils.isEmpty(categoryType) && categoryType.equals("movie")) {
            url = moviesUrl + categoryCode;
        } else {
            String title = getString(R.string.dialog_no_content_info);
            String okButtonText = "확인";
            String cancelButtonText = "";
            showMsgBox(
                    this,
                    -54851,
                    0,
                    title,
                    okButtonText,
                    cancelButtonText);
            return null;
        }

        if (url == null) {
            return null;
        }

        // The fixed order parameter is removed before the chosen sort fragments are appended, so
        // ordering comes from the selected sort tabs.
        return appendSortParams(removeOrderParam(url));
    }

    /**
     * Appends one fragment per non-empty tab label, in the order getTabText returns the tabs, not
     * the map's order. If reading the tabs throws, the error is logged and the URL built so far is
     * returned.
     */
    protected String appendSortParams(String url) {
        if (sortParams == null || sortParams.size() == 0) {
            return url;
        } else {
            StringBuilder urlBuilder = new StringBuilder(url);
            try {
                for (TextView textView : sortView.getTabText()) {
                    String text = textView.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        urlBuilder.append(sortParams.get(text));
                    }
                }
            } catch (Exception e) {
                e.getStackTrace();
                PlayerLog.error(e.getMessage());
            }
            return urlBuilder.toString();
        }
    }

    private String removeOrderParam(String url) {
        // Only the forms followed by '&' are removed. For example
        // "/v1/media/movies?order=new&free=all" becomes "/v1/media/movies?free=all", while a URL
        // ending in "order=new" is left unchanged.
        if (!TextUtils.isEmpty(url) && url.contains("order=")) {
            url = url.replace("order=new&", "");
            url = url.replace("order=broadDate&", "");
        }
        return url;
    }

    protected void initIntentData() {
        Logger.info(">> initIntentData()");
        Intent intent = getIntent();
        Logger.debug("++ IntentParams() " + intent.toString());
        try {
            // A serialised category object under "data" takes precedence. Only without it are the
            // plain code and type extras read.
            categoryData = (CNAppCategoryInfo) intent.getSerializableExtra("data");
            if (categoryData == null) {
                categoryCode = intent.getStringExtra("categoryCode");
                categoryType = intent.getStringExtra("categoryType");
            } else {
                Logger.debug("++ IntentParams() " + intent.toString());
                String apiUrl = categoryData.getApiUrl();
                // The type is inferred from the API URL: any URL containing "episodes" counts as a
                // program list, and every other URL, including an empty one, counts as a movie
                // list.
                if (!TextUtils.isEmpty(apiUrl) && apiUrl.contains("episodes")) {
                    categoryType = "program";
                } else {
                    categoryType = "movie";
                }
            }
            title = intent.getStringExtra("title");
        } catch (Exception e) {
            e.getStackTrace();
        }
        // The callback is created once and kept across onNewIntent, so the loaders built around it
        // in requestContents stay valid.
        if (resultCallback == null) {
            resultCallback = new RequestCallback();
        }
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

    }

    public GenreAdapter.ItemClickListener itemClickListener = new GenreAdapter.ItemClickListener() {

        @Override
        public void onItemClick(Object item) {
            // Clicks on anything that is not a CNBaseContentInfo, such as non-content cells, are
            // ignored.
            if (item == null || !(item instanceof CNBaseContentInfo)) {
                return;
            }
            Logger.info(">> onContentClick()");
            CNBaseContentInfo data = (CNBaseContentInfo) item;
            Logger.info("++ data = " + data.getName());

            openContentDetail(data);
        }
    };

    /**
     * Returns the list to its first-page state: page 1, no items, paging counters reset, scrolled
     * to the top with the app bar expanded. onCreate and onNewIntent call it before any request;
     * reload calls it before re-requesting.
     */
    private void resetList() {
        page = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        adapter.setItems(items);
        loadMoreListener.reset();
        recyclerView.scrollToPosition(0);
        appBarLayout.setExpanded(true);

        if (categoryData != null) {
            String uniqueKey = categoryData.getCategoryUniqueKey();
            // Free mode is switched on only for the "PROG_FREE" category and switched off for any
            // other category that has data. Without categoryData the adapter's current mode is
            // kept.
            if (!TextUtils.isEmpty(uniqueKey) && "PROG_FREE".equals(uniqueKey)) {
                adapter.setFreeMode(true);
            } else {
                adapter.setFreeMode(false);
            }
        }
        hideNoData();
        contentCodes = "";
        if (categoryData == null) {
            Logger.warn("-- mCategoryData is null");
            return;
        }
        // diversity movie banner
        String uniqueKey = categoryData.getCategoryUniqueKey();
        if (!TextUtils.isEmpty(uniqueKey) && "MOVIE_DIVERSITY".equals(uniqueKey)) {
            dayangBannerLayout.setVisibility(View.VISIBLE);
            ViewUtils.applyScale(1, dayangBannerLayout);
            dayangBannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            dayangBannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The loaders are created on first use, even when the URL turns out to be null. Every request,
     * first page or later, goes through contentLoader with the current page, page size and
     * collected operator codes.
     */
    protected void requestContents(int code, String url) {
        Logger.info(">> requestContents()");
        if (contentLoader == null) {
            contentLoader = new ContentLoader(this, resultCallback);
        }
        if (genreDataLoader == null) {
            genreDataLoader = new ApiRequester(this, resultCallback);
        }

        if (url == null) {
            return;
        }
        // During pull-to-refresh the swipe spinner already shows progress, so the progress bar is
        // not shown as well.
        if (!swipeRefreshLayout.isRefreshing()) {
            showProgress();
        }

        // exclude channel C08021 except for package and operator requests
        if (!url.contains("productPackageCode=120422") && !url.contains("/operator")) {
            url = url + "&notChannelCode=C08021";
        }

        contentLoader.request(code, page, pageSize, url, contentCodes);
    }

    /**
     * Turns a raw loader response into list items. A negative resultCode counts as failure:
     * progress and refresh indicators stop, and the empty view appears only if nothing is on
     * screen yet. Otherwise the request code selects the listener and the parser's content-type
     * value selects the parse method and the analytics path.
     */
    private class RequestCallback implements ResultCallback<String> {

        @Override
        public void onResult(int resultCode, String data) {
            if (genreRepository == null) {
                genreRepository = new CNJsonParser();
            }

            if (resultCode < 0) {
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
                if (adapter.getItemCount() <= 0) {
                    showNoData();
                }
                return;
            }
            repositoryType = genreRepository.getContentType(data);
            switch (resultCode) {
                case operatorRequestCode:
                    switch (repositoryType) {
                        case 5:
                            genreRepository.parsePopularList(data, operatorCallback);
                            trackScreenOrEvent(false, "/android/program/popular/");
                            break;
                        case 2:
                            genreRepository.parsePopularMovieList(data, operatorCallback);
                            trackScreenOrEvent(false, "/android/movie/popular/");
                            break;
                        case 1:
                            genreRepository.parsePopularList(data, operatorCallback);
                            trackScreenOrEvent(false, "/android/channel/popular/");
                            break;
                        default:
                            operatorCallback.onDataReceived(null);
                            break;
                    }
                    break;
                case contentRequestCode:
                    // The page view is sent for genre-list responses only, so an operator response
                    // followed by its chained genre request is logged once.
                    logScreenPage();

                    switch (repositoryType) {
                        case 5:
                            genreRepository.parseNewList(data, newContentCallback);
                            trackScreenOrEvent(false, "/android/program/new/");
                            // Besides the tracker event, the same label is added to the
                            // application's screen history, and it contains the current title.
                            EventTracker.track("다시보기 > " + title + "(목록)");
                            trackScreenView();
                            CNApplication.getScreenHistory().add("다시보기 > " + title + "(목록)");
                            Logger.debug("ga log : 다시보기 > " + title + "(목록)");
                            break;
                        case 2:

                            genreRepository.parseNewMovieList(data, newContentCallback);
                            trackScreenOrEvent(false, "/android/movie/new/");
                            EventTracker.track("영화 > " + title + "(목록)");
                            trackScreenView();
                            CNApplication.getScreenHistory().add("영화 > " + title + "(목록)");
                            Logger.debug("ga log : 영화 > " + title + "(목록)");
                            break;
                        case 1:
                            genreRepository.parseNewList(data, newContentCallback);
                            trackScreenOrEvent(false, "/android/channel/new/");
                            EventTracker.track("다시보기 > " + title + "(목록)");
                            trackScreenView();
                            CNApplication.getScreenHistory().add("다시보기 > " + title + "(목록)");
                            Logger.debug("ga log : 다시보기 > " + title + "(목록)");
                            break;
                        default:
                            newContentCallback.onDataReceived(null);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Uses the same branching as initActivity but starts from a cleared list, so a refresh loads
     * the operator list again before the genre pages.
     */
    protected void reload() {
        resetList();
        if (categoryData != null && !TextUtils.isEmpty(categoryData.getOperatorApiUrl())) {
            requestContents(operatorRequestCode, categoryData.getOperatorApiUrl());
        } else {
            requestContents(contentRequestCode, getOrderUrl());
        }
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, back closes it instead of leaving the screen.
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the operator items at the top of the list and records their codes in contentCodes. It
     * then always requests the first genre page, even when the operator response carried no list.
     */
    private CNJsonParser.CNParserListener operatorCallback = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object data) {
            hideProgress();

            if (data != null && data instanceof ArrayList<?>) {
                // A full notifyDataSetChanged is used here because the operator items come first,
                // on a freshly cleared list.
                items.addAll((ArrayList) data);
                adapter.setItems(items);
                try {
                    adapter.notifyDataSetChanged();
                } catch (IndexOutOfBoundsException e) {
                    Logger.error(e.getMessage());
                }
                appendContentCodes((ArrayList<?>) data);
            }
            requestContents(contentRequestCode, getOrderUrl());
        }
    };

    /**
     * Appends one page of genre results and notifies only the inserted range. For example, with 21
     * items on screen and 21 new ones, notifyItemRangeInserted(21, 21) is called. The empty view
     * is shown when the adapter is still empty after the page.
     */
    private CNJsonParser.CNParserListener newContentCallback = new CNJsonParser.CNParserListener() {

        @Override
        public void onParsingComplete(Object data) {
            hideProgress();
            // Ends a pull-to-refresh once its first response has been parsed, whether or not data
            // arrived.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (data != null && data instanceof ArrayList<?>) {
                int originSize = items.size();
                items.addAll((ArrayList) data);
                adapter.setItems(items);
                int size = items.size() - originSize;
                try {
                    adapter.notifyItemRangeInserted(originSize, size);
                } catch (IndexOutOfBoundsException e) {
                    Logger.error(e.getMessage());
                }
            }

            if (adapter.getItemCount() <= 0) {
                showNoData();
            }
        }
    };

    /**
     * Routes a clicked item to the restricted or the normal content opener. For VOD items with a
     * program code, that code is opened instead of the item's content code.
     */
    private void openContentDetail(CNBaseContentInfo data) {

        if (data == null) {
            return;
        }

        boolean isAdultProgram = false;
        String mainCategoryCode = null;
        // Only CNVodInfo items carry a main category code, so every other type leaves
        // isAdultProgram false and takes the normal path.
        boolean isVodData = data instanceof CNVodInfo;
        if (isVodData) {
            mainCategoryCode = ((CNVodInfo) data).getMainCategoryCode();
        }
        if (!TextUtils.isEmpty(mainCategoryCode)) {
            if (UserUtils.isKidsContent(data)) {
                isAdultProgram = true;
            } else if ("PCCE".equals(mainCategoryCode)) {
                isAdultProgram = true;
            } else if ("PCCA".equals(mainCategoryCode)) {
                isAdultProgram = true;
            } else if ("MG240".equals(mainCategoryCode)) {
                isAdultProgram = true;
            }
        }

        String gradeCode = data.getGradeCode();
        boolean noAdultProgram = false;

        // Any of the three listed grade codes sets noAdultProgram, which sends the item down the
        // normal path even when isAdultProgram is true.
        if (!TextUtils.isEmpty(gradeCode)) {
            if ("CMMG0400".equals(gradeCode) || "CMMG0500".equals(gradeCode) || "CPTG0500".equals(gradeCode)) {
                noAdultProgram = true;
            }
        }
        if (!noAdultProgram && isAdultProgram) {
            // A grade the user is not allowed to see stops here with a message box. An empty grade
            // code skips this check.
            if (!TextUtils.isEmpty(gradeCode) && !UserUtils.isAllowedGrade(gradeCode)) {
                showMsgBox(this, -1, 0, getString(R.string.kids_no_able_item), "확인", "");
                return;
            }
            if (isVodData) {
                CNVodInfo vodContent = (CNVodInfo) data;
                if (!TextUtils.isEmpty(vodContent.getProgramCode())) {
                    ContentLauncher.openKidsContent(this, vodContent.getProgramCode());
                    return;
                }
            }
            ContentLauncher.openKidsContent(this, data.getContentCode());
        } else {
            if (isVodData) {
                CNVodInfo vodContent = (CNVodInfo) data;
                if (!TextUtils.isEmpty(vodContent.getProgramCode())) {
                    ContentLauncher.openContent(this, vodContent.getProgramCode());
                    return;
                }
            }
            ContentLauncher.openContent(this, data.getContentCode());
        }
    }

    /**
     * Adds the item codes of one operator page to contentCodes, comma-separated, after any
     * existing codes. For example, existing "A1" plus a movie "M1" and a VOD with episode "E2"
     * gives "A1,M1,E2". Each content type gives its own kind of code.
     */
    private void appendContentCodes(ArrayList<?> data) {
        int size = 0;
        if (data != null) {
            size = data.size();
        }

        StringBuilder builder = new StringBuilder(!TextUtils.isEmpty(contentCodes) ? contentCodes + "," : "");

        for (int i = 0; i < size; i++) {
            Object item = data.get(i);
            if (item == null) continue;

            if (item instanceof CNMovieInfo) {
                builder.append(((CNMovieInfo) item).getMovieCode());
            } else if (item instanceof CNChannelInfo) {
                builder.append(((CNChannelInfo) item).getContentCode());
            } else if (item instanceof CNClipInfo) {
                builder.append(((CNClipInfo) item).getClipCode());
            } else if (item instanceof CNProgramInfo) {
                builder.append(((CNProgramInfo) item).getProgramCode());
            } else if (item instanceof CNVodInfo) {
                builder.append(((CNVodInfo) item).getEpisodeCode());
            }

            if (i != size - 1) {
                builder.append(",");
            }
        }
        contentCodes = builder.toString();

    }

    public void showNoData() {
        if (noDataView != null) {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    public void hideNoData() {
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info(">> onCreate()");
        super.onCreate(savedInstanceState);

        initIntentData();
        initViews();
        initScrollListener();
        resetList();

        initSortTopMenu();

        initActivity();
    }

    /**
     * Repeats the start-up sequence without initViews(). The existing views and adapter are
     * reused with the new intent's data.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(">> onNewIntent()");
        setIntent(intent);
        initIntentData();
        initScrollListener();
        resetList();
        initSortTopMenu();
        initActivity();
    }

    @Override
    public void onDestroy() {
        Logger.debug(">> onDestroy()");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Logger.info(">> onPause()");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Logger.info(">> onResume()");
        super.onResume();
    }

    @Override
    protected void onStart() {
        Logger.debug(">> onStart");
        super.onStart();

        AnalyticsTracker.activityStart();
    }

    @Override
    protected void onStop() {
        Logger.debug(">> onStop()");
        super.onStop();

        AnalyticsTracker.activityStop();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations makes closing the screen happen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void hideProgress() {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            ViewUtil.hideView(progressBar);
        }
    }

    private void showProgress() {
        // showProgress acts only on a GONE bar and hideProgress only on a VISIBLE one, so an
        // INVISIBLE bar is left alone by both.
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            ViewUtil.showView(progressBar);
        }
    }

    @Override
    public void onMsgBoxResult(int id, int result) {

        Logger.debug(">> onMsgBoxResult()" + " id : " + id + ",  result code : " + result);

        super.onMsgBoxResult(id, result);
        switch (id) {
            // This id is the one getOrderUrl uses for its message box, so answering that box
            // closes the screen.
            case -54851: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Every call in this class passes false, so they all go out as events; the log line marks
     * which kind was sent.
     */
    public void trackScreenOrEvent(boolean isScreen, String action) {
        if (isScreen) {
            AnalyticsTracker.sendScreen(action);
        } else {
            AnalyticsTracker.sendEvent(action);
        }
        Logger.error("------> googleAnalysisUpdate : " + (isScreen ? "Screen !!! : " : "Event !!! : ") + action);
    }

    protected boolean isMovieCategory() {
        // categoryType comes from initIntentData, either from the intent or inferred from the
        // category's API URL.
        return !TextUtils.isEmpty(categoryType) && categoryType.equals("movie");
    }


    protected boolean isMoviePaymentCategory() {
        // True when the category's unique key is the payment key, or when its operator URL
        // mentions that key.
        return categoryData != null && ("MOVIE_PAYMENT".equals(categoryData.getCategoryUniqueKey())
                || !TextUtils.isEmpty(categoryData.getOperatorApiUrl()) && categoryData.getOperatorApiUrl().contains("MOVIE_PAYMENT"));
    }

    /**
     * Builds the analytics page path from the category's unique key. Without category data a fixed
     * genre path is sent. Checks run in order and the first match wins, so a key with "PROG" never
     * reaches the movie branch. For example, "PROG_DRAMA" becomes "/program/genre.tving?id=drama"
     * plus the clcode suffix. A key that matches no name gets an empty id.
     */
    private void logScreenPage() {
        if (categoryData == null) {
            AnalyticsTracker.sendPageView("/program/genre.tving");
        } else {
            String clCode = ((CNApplication) getApplicationContext()).getClCode();
            // The clcode value is prefixed with "&clcode=" only when it is non-empty, so the
            // suffix is added to the path as a query parameter.
            if (!TextUtils.isEmpty(clCode)) clCode = "&clcode=" + clCode;
            String key = categoryData.getCategoryUniqueKey();
            if (!TextUtils.isEmpty(key) && key.contains("PROG")) {
                String logPage = "/program/genre.tving?id=";
                if (key.toLowerCase().contains("allp")) {
                    logPage += "allp";
                } else if (key.toLowerCase().contains("free")) {
                    logPage += "free";
                } else if (key.toLowerCase().equals("prog_drama")) {
                    logPage += "drama";
                } else if (key.toLowerCase().contains("art")) {
                    logPage += "art";
                } else if (key.toLowerCase().contains("lifestyle")) {
                    logPage += "lifestyle";
                } else if (key.toLowerCase().contains("kids")) {
                    logPage += "kids";
                } else if (key.toLowerCase().contains("game")) {
                    logPage += "game";
                } else if (key.toLowerCase().contains("docu")) {
                    logPage += "docu";
                } else if (key.toLowerCase().contains("foreign_tv")) {
                    logPage += "foreign_tv";
                } else if (key.toLowerCase().equals("prog_wdrama")) {
                    logPage += "wdrama";
                }
                AnalyticsTracker.sendPageView(logPage + clCode);
            } else if (!TextUtils.isEmpty(key) && key.contains("MOVIE")) {
                String logPage = "/movie/genre.tving?id=";
                if (key.toLowerCase().contains("payment")) {
                    logPage += "payment";
                } else if (key.toLowerCase().contains("allm")) {
                    logPage += "allm";
                } else if (key.toLowerCase().contains("drama")) {
                    logPage += "drama";
                } else if (key.toLowerCase().contains("romance")) {
                    logPage += "romance";
                } else if (key.toLowerCase().contains("comedy")) {
                    logPage += "comedy";
                } else if (key.toLowerCase().contains("action")) {
                    logPage += "action";
                } else if (key.toLowerCase().contains("horror")) {
                    logPage += "horror";
                } else if (key.toLowerCase().contains("docu")) {
                    logPage += "docu";
                } else if (key.toLowerCase().contains("animation")) {
                    logPage += "animation";
                } else if (key.toLowerCase().contains("catch_on")) {
                    // These two cases replace the whole path instead of adding an id, so they do
                    // not start with "/movie/genre.tving?id=".
                    logPage = "/live/5842";
                } else if (key.toLowerCase().contains("diversity")) {
                    logPage = "dayang";
                }
                AnalyticsTracker.sendPageView(logPage + clCode);
            }
        }
    }

    /**
     * Matches the selected sort label against the localised sort strings and sends the matching
     * click code. Movie categories know eleven labels and others only two, so other labels send
     * nothing.
     */
    protected void logSortEvent(String sortValue) {
        if (TextUtils.isEmpty(sortValue)) {
            return;
        }
        if (isMovieCategory()) {
            if (getString(R.string.genre_list_order_recent).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000001");
            } else if (getString(R.string.genre_list_order_famous).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000002");
            } else if (getString(R.string.tving_genre_sort_movie_title).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000003");
            } else if (getString(R.string.tving_genre_sort_movie_kr_title).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000004");
            } else if (getString(R.string.tving_genre_sort_movie_foreign_title).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000005");
            } else if (getString(R.string.tving_genre_sort_price_title).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000006");
            } else if (getString(R.string.tving_genre_sort_price_1500_title).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000007");
            } else if (getString(R.string.tving_genre_sort_price_2500_title).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000008");
            } else if (getString(R.string.tving_genre_sort_price_5000_title).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000009");
            } else if (getString(R.string.tving_genre_sort_price_9000_title).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000010");
            } else if (getString(R.string.tving_genre_sort_price_10000_title).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("D000011");
            }
        } else {
            if (getString(R.string.genre_list_order_recent).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("C000001");
            } else if (getString(R.string.genre_list_order_famous).equals(sortValue)) {
                AnalyticsTracker.sendClickEvent("C000002");
            }
        }
    }

    protected void logGenreEvent(String genre) {
        if (TextUtils.isEmpty(genre)) {
            return;
        }
        // The two literal labels are compared before the localised sort strings, and an unmatched
        // genre sends no event.
        if ("영화".equals(genre)) {
            AnalyticsTracker.sendClickEvent("G000002");
        } else if ("프로그램".equals(genre)) {
            AnalyticsTracker.sendClickEvent("G000003");
        } else if (getString(R.string.genre_list_order_recent).equals(genre)) {
            AnalyticsTracker.sendClickEvent("G000004");
        } else if (getString(R.string.genre_list_order_famous).equals(genre)) {
            AnalyticsTracker.sendClickEvent("G000005");
        }
    }
}
