/*
 * Shows a three-column grid of movies for a "see all" curation screen, loaded page by page through
 * a CmsContentPresenter and narrowed by up to four filter buttons (theme, type, popularity or
 * sort, price). Launch arguments read in onActivityCreated set seeAllType, filterType,
 * privateType, popularType and categoryCode. applyFilterLayout uses them to decide which filter
 * buttons appear, and at startup only seeAllType 1 shows the bar and begins loading. setupLoader
 * creates a fresh list and presenter, requestMovies turns the current filter state into one
 * request, and MovieListCallback appends each parsed page to movieList and pushes it into the
 * adapter. When a filter dialog changes the selected index, the grid is cleared and paging
 * restarts at page 1. A scroll listener asks for further pages while hasMore and canLoad both
 * hold.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.FilterDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.movie.adapter.BaseMovieAdapter;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChargeVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCategoryVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SortedVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.TypeVo;

/**
 * Holds all paging and filter state as plain fields that UI callbacks change. The four filter
 * lists stay null until their dialog first returns, and requestMovies picks its request shape from
 * which of them are non-null.
 */
public class MovieCurationDetailFragment extends BaseScaleupFragment implements ResultCallback<String> {
    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    private MovieCurationAdapter movieAdapter;

    /**
     * One-based page number for the next request. The scroll listener increments it before asking
     * for the following page. Each filter dialog sets it back to 1 before calling setupLoader, so
     * a new filter starts from the first page.
     */
    private int page = 1;
    /**
     * Becomes true only after MovieListCallback receives a page of at least 20 items. The scroll
     * listener clears it before requesting the next page, so repeated scroll events between
     * request and reply cannot start a second request.
     */
    private boolean hasMore = false;
    /**
     * Cleared at the start of requestMovies and set back to true at the end of
     * MovieListCallback.onResult once a page has been applied. The scroll listener needs it to be
     * true before asking for more.
     */
    private boolean canLoad = true;
    /**
     * Counter raised by every setupLoader. The presenter callback and each MovieListCallback keep
     * the value current when they were made and drop their reply once it differs. This keeps a
     * slow reply for an old filter out of the new list.
     */
    private int loadGeneration = 0;

    /**
     * All movies loaded so far for the current filter, page after page. setupLoader replaces it
     * with a new empty list, MovieListCallback appends each page and hands the whole list to the
     * adapter, and the filter handlers clear it before reloading.
     */
    private List<CNMovieInfo> movieList;

    private String title = "";
    private int pageSize = 0;
    private int totalCount = 0;
    /**
     * Horizontal gap in dp used by ItemSpacingDecoration. With 16, the outer columns get 16 dp at
     * the screen edge and the middle column gets 8 dp on each side.
     */
    private int itemSpacing = 16;
    /**
     * Passed as the theme or category argument of every filterType 4 request. When it equals RCM,
     * ignoring case, those requests also get "y" as their last argument.
     */
    private String categoryCode = "";
    /**
     * Launch mode read from the arguments. With 0 the filter bar stays hidden, no load starts and
     * the scroll listener never pages. With 1 the bar shows and loading starts. requestMovies
     * builds a request only for 1.
     */
    private int seeAllType = 0;
    /**
     * Default order while the sort dialog has not been used. 0 sends "viewDay" and labels the
     * popularity button "인기순"; any other value sends "new" and labels it "최신순". It is also handed
     * to the sort dialog.
     */
    private int popularType = 0;
    /**
     * Chooses which filter buttons applyFilterLayout shows, which branch of requestMovies builds
     * the request, and which labels sendPageLog adds. Values 0 to 4 are handled.
     */
    private int filterType = 0;
    /**
     * Zero shows the type button for filterTypes 0, 1 and 4; any other value hides it. It is
     * passed to the type dialog and changes what getTypeCode returns for "유형전체". In filterType 1
     * it chooses between request forms that send the fixed three-code type string with the flag
     * true (for 1) or false (for other non-zero values).
     */
    private int privateType = 0;
    /**
     * Recreated by each setupLoader. requestMovies uses it without a check, so setupLoader must
     * have run at least once before any page request.
     */
    private CmsContentPresenter loader = null;

    /**
     * Shows the title from the arguments. It is set only after a page reply arrives, not when the
     * view is created.
     */
    private TextView titleView;

    /**
     * The bar holding the four filter buttons. applyFilterLayout sets its weight sum to match how
     * many buttons are visible.
     */
    private LinearLayout filterLayout = null;
    private LinearLayout themeFilter = null;
    private LinearLayout typeFilter = null;
    private LinearLayout popularFilter = null;
    private LinearLayout priceFilter = null;


    /**
     * Shown in place of the grid whenever a reply leaves movieList empty.
     */
    private LinearLayout emptyLayout = null;

    /**
     * Labels of the filter buttons. Besides showing the current choice, they are read back by the
     * get*Text methods to build the page log name.
     */
    private TextView themeFilterText = null;
    private TextView typeFilterText = null;
    private TextView popularFilterText = null;
    private TextView priceFilterText = null;

    /**
     * Null until the type dialog first returns, and requestMovies treats null as never filtered by
     * type. The matching index starts at 0, so a first dialog that confirms entry 0 counts as no
     * change and does not reload.
     */
    private List<TypeVo> typeList = null;
    private int selectedTypeIndex = 0;

    /**
     * Theme list and index follow the same rules as the type pair: the list is null until its
     * dialog returns, and the index starts at 0.
     */
    private List<MovieCategoryVo> themeList = null;
    private int selectedThemeIndex = 0;

    /**
     * Sort choices. While this is null, requestMovies takes the order argument from popularType.
     */
    private List<SortedVo> sortList = null;
    private int selectedSortIndex = 0;

    /**
     * Price choices, read by getPriceType, getStartPrice and getEndPrice. While this is null, no
     * price arguments are sent.
     */
    private List<ChargeVo> priceList = null;
    private int selectedPriceIndex = 0;

    /**
     * Breadcrumb prefix from the arguments. It starts the page log name, and with " > 전체보기"
     * appended it becomes the player's HISTORY_PATH.
     */
    private String history = "";

    /**
     * Inflates the layout, keeps references to the filter buttons, their labels, the grid, the
     * title and the empty view, and wires the click handlers. No data is loaded here;
     * onActivityCreated does that once the arguments are read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_movie_curation_detail, container, false);

        // An empty click listener makes the root clickable, so taps on blank areas are consumed
        // here instead of reaching views beneath the fragment. The empty view and the title bar
        // below get empty listeners for the same reason.
        if (view.findViewById(R.id.layout_root) != null) {
            view.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        filterLayout = (LinearLayout) view.findViewById(R.id.layoutFilter);
        themeFilter = (LinearLayout) view.findViewById(R.id.filter_theme);
        typeFilter = (LinearLayout) view.findViewById(R.id.filter_type);
        popularFilter = (LinearLayout) view.findViewById(R.id.filter_popular);
        priceFilter = (LinearLayout) view.findViewById(R.id.filter_price);
        emptyLayout = (LinearLayout) view.findViewById(R.id.layout_empty);

        themeFilterText = (TextView) view.findViewById(R.id.tfilter_theme);
        typeFilterText = (TextView) view.findViewById(R.id.tfilter_type);
        popularFilterText = (TextView) view.findViewById(R.id.tfilter_popular);
        priceFilterText = (TextView) view.findViewById(R.id.tfilter_price);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.MovieCurationDetailRecyclerView);
        this.titleView = (TextView) view.findViewById(R.id.MovieCurationDetailTitle);

        // The back arrow hands off to the activity's back handling, and does nothing once the
        // fragment is detached.
        view.findViewById(R.id.MovieCurationDetailBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        view.findViewById(R.id.layoutMovieCurationDetailTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        themeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current themeList, which is null before the first pick,
                // and returns the list with the chosen entry marked isSelected.
                FilterDialog.show(getActivity(), themeList, new FilterDialog.OnCategorySelectedListener() {
                    @Override
                    public void onSelected(List<MovieCategoryVo> list) {
                        // The returned list is stored even when the choice did not change, so from
                        // now on requestMovies treats the theme filter as set.
                        themeList = list;

                        // Reloads only if the selected index moved. The steps are: scroll the grid
                        // to the top, empty the visible list, stop paging and go back to page 1,
                        // then let setupLoader build a fresh list and presenter and request page
                        // 1. The other three dialogs follow the same sequence.
                        if (updateThemeSelection()) {
                            onDataLoaded();

                            if (movieList != null) {
                                movieList.clear();
                                movieAdapter.notifyDataSetChanged();
                            }

                            hasMore = false;
                            page = 1;
                            setupLoader();


                        }
                    }
                });
            }
        });

        typeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type dialog receives privateType along with the current list.
                FilterDialog.show(getActivity(), typeList, new FilterDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(List<TypeVo> list) {
                        typeList = list;
                        if (updateTypeSelection()) {
                            onDataLoaded();

                            if (movieList != null) {
                                movieList.clear();
                                movieAdapter.notifyDataSetChanged();
                            }

                            hasMore = false;
                            page = 1;
                            setupLoader();

                        }
                    }
                }, privateType);
            }
        });

        popularFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort dialog also receives popularType and a true flag. After a pick,
                // getSortCode supplies the order argument instead of popularType.
                FilterDialog.show(getActivity(), sortList, new FilterDialog.OnSortSelectedListener() {
                    @Override
                    public void onSelected(List<SortedVo> list) {
                        sortList = list;

                        if (updateSortSelection()) {
                            onDataLoaded();

                            if (movieList != null) {
                                movieList.clear();
                                movieAdapter.notifyDataSetChanged();
                            }

                            hasMore = false;
                            page = 1;
                            setupLoader();

                        }
                    }
                }, popularType, true);
            }
        });


        priceFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a price pick, requests carry getPriceType, getStartPrice and getEndPrice
                // from the selected entry.
                FilterDialog.show(getActivity(), priceList, new FilterDialog.OnChargeSelectedListener() {
                    @Override
                    public void onSelected(List<ChargeVo> list) {
                        priceList = list;
                        if (updatePriceSelection()) {
                            onDataLoaded();

                            if (movieList != null) {
                                movieList.clear();
                                movieAdapter.notifyDataSetChanged();
                            }

                            hasMore = false;
                            page = 1;
                            setupLoader();

                        }
                    }
                });
            }
        });

        ViewUtils.applyScale(view);

        return view;
    }

    /**
     * Reads the launch arguments, shapes the filter bar, builds the grid and its paging listener,
     * and starts the first load when seeAllType is 1. It relies on onCreateView having already set
     * every view field.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments, every field keeps its default, so seeAllType stays 0 and nothing is
        // loaded.
        Bundle bundle = getArguments();
        if (bundle != null) {
            seeAllType = bundle.getInt("MOVIE_SEEALL_TYPE", 0);
            title = bundle.getString("MOVIE_TITLE_TYPE", "");
            popularType = bundle.getInt("MOVIE_POPULAR_TYPE", 0);
            filterType = bundle.getInt("MOVIE_FILTER_TYPE", 0);
            privateType = bundle.getInt("MOVIE_PRIVATE_TYPE", 0);
            categoryCode = bundle.getString("MOVIE_CATEGORY_CODE", "");
            history = bundle.getString("MOVIE_HISTORY", "");
        }

        // Must come after the arguments are read, because the bar's shape depends on filterType
        // and privateType.
        applyFilterLayout(filterType);


        // Three columns, matching the % 3 column arithmetic in ItemSpacingDecoration.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());

        movieAdapter = new MovieCurationAdapter();
        recyclerView.setAdapter(movieAdapter);
        // Endless paging: when the user scrolls near the bottom of the grid, the next page is
        // requested.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls page, and only when seeAllType is above 0. Upward scrolls
                // and seeAllType 0 are ignored.
                if (seeAllType > 0 && dy > 0) {
                    int lastItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();

                    // Triggers when the last fully visible item is within two of the end. With 40
                    // items, position 38 gives 40 <= 40 and triggers; position 37 gives 40 <= 39
                    // and does not.
                    if (gridLayoutManager.getItemCount() <= lastItem + 2) {
                        if (hasMore && canLoad) {
                            // hasMore is dropped before the request so that further scroll events
                            // wait for the reply. page moves to the next number before
                            // requestMovies reads it.
                            hasMore = false;
                            page++;
                            requestMovies();
                        }
                    }
                }
            }
        });


        // Initial label for the popularity button, matching the order that popularType selects in
        // requestMovies.
        if (popularType == 0) {
            popularFilterText.setText("인기순");
        } else {
            popularFilterText.setText("최신순");
        }


        // Other seeAllType values neither change the bar nor start a load.
        switch (seeAllType) {
            case 0:
                if (filterLayout != null) {
                    filterLayout.setVisibility(View.GONE);
                }

                break;

            case 1:
                if (filterLayout != null) {
                    filterLayout.setVisibility(View.VISIBLE);
                }

                setupLoader();

                break;

        }

        // Logged once per creation, using whatever labels the filter buttons show at this point.
        sendPageLog();

    }

    /**
     * Shows the filter buttons each filterType uses and sets the bar's weight sum to the number
     * shown. That is three for filterTypes 0, 1 and 4 when privateType is 0, and two otherwise.
     * filterTypes 2 and 3 show only theme and popularity. Other values leave the bar as inflated.
     */
    public void applyFilterLayout(int filterType) {
        switch (filterType) {
            // filterType 0 uses type, price and theme. The popularity button stays hidden, so the
            // order comes from popularType alone.
            case 0:
                if (privateType == 0) {
                    typeFilter.setVisibility(View.VISIBLE);
                    priceFilter.setVisibility(View.VISIBLE);
                    themeFilter.setVisibility(View.VISIBLE);
                    popularFilter.setVisibility(View.GONE);
                    filterLayout.setWeightSum(3.0f);
                } else {
                    typeFilter.setVisibility(View.GONE);
                    priceFilter.setVisibility(View.VISIBLE);
                    themeFilter.setVisibility(View.VISIBLE);
                    popularFilter.setVisibility(View.GONE);
                    filterLayout.setWeightSum(2.0f);

                }

                break;

            // filterType 1 uses type, theme and popularity; price is hidden.
            case 1:
                if (privateType == 0) {
                    typeFilter.setVisibility(View.VISIBLE);
                    themeFilter.setVisibility(View.VISIBLE);
                    priceFilter.setVisibility(View.GONE);
                    popularFilter.setVisibility(View.VISIBLE);
                    filterLayout.setWeightSum(3.0f);
                } else {
                    typeFilter.setVisibility(View.GONE);
                    themeFilter.setVisibility(View.VISIBLE);
                    priceFilter.setVisibility(View.GONE);
                    popularFilter.setVisibility(View.VISIBLE);
                    filterLayout.setWeightSum(2.0f);
                }

                break;

            case 2:
                typeFilter.setVisibility(View.GONE);
                priceFilter.setVisibility(View.GONE);
                popularFilter.setVisibility(View.VISIBLE);
                themeFilter.setVisibility(View.VISIBLE);
                filterLayout.setWeightSum(2.0f);

                break;

            case 3:
                typeFilter.setVisibility(View.GONE);
                priceFilter.setVisibility(View.GONE);
                popularFilter.setVisibility(View.VISIBLE);
                themeFilter.setVisibility(View.VISIBLE);
                filterLayout.setWeightSum(2.0f);

                break;
            // filterType 4 hides theme; its requests take the theme argument from categoryCode
            // instead.
            case 4:

                if (privateType == 0) {
                    typeFilter.setVisibility(View.VISIBLE);
                    priceFilter.setVisibility(View.VISIBLE);
                    themeFilter.setVisibility(View.GONE);
                    popularFilter.setVisibility(View.VISIBLE);

                    filterLayout.setWeightSum(3.0f);
                } else {
                    typeFilter.setVisibility(View.GONE);
                    priceFilter.setVisibility(View.VISIBLE);
                    themeFilter.setVisibility(View.GONE);
                    popularFilter.setVisibility(View.VISIBLE);

                    filterLayout.setWeightSum(2.0f);
                }


                break;
        }
    }

    /**
     * Finds the first non-null entry marked isSelected, copies its index into selectedTypeIndex
     * and updates the button label. It returns true only when that index differs from the stored
     * one. A null list or no selected entry returns false and leaves the label unchanged. Example:
     * with stored index 0, the user picks entry 2, the result is true and the grid reloads;
     * reopening and confirming entry 2 again returns false.
     */
    public boolean updateTypeSelection() {
        boolean ret = false;

        if (typeList != null) {
            for (int i = 0; i < typeList.size(); i++) {
                TypeVo vo = typeList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    if (selectedTypeIndex != i) {
                        selectedTypeIndex = i;
                        ret = true;
                    }

                    // The all-types entry "유형전체" shows the short label "유형" instead; getTypeText
                    // maps that label back when logging.
                    if (!vo.name.equals("유형전체")) {
                        setTypeText(vo);
                    } else {
                        typeFilterText.setText("유형");
                    }

                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Same scan as updateTypeSelection, over themeList, with the "장르전체" entry and the "장르" label.
     */
    public boolean updateThemeSelection() {
        boolean ret = false;

        if (themeList != null) {
            for (int i = 0; i < themeList.size(); i++) {
                MovieCategoryVo vo = themeList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    if (selectedThemeIndex != i) {
                        selectedThemeIndex = i;
                        ret = true;
                    }

                    if (!vo.category_name.equals("장르전체")) {
                        setThemeText(vo);
                    } else {
                        themeFilterText.setText("장르");
                    }

                    break;
                }
            }
        }

        return ret;
    }

    /**
     * The label setters ignore null entries; the update methods pass them only non-null ones.
     */
    protected void setTypeText(TypeVo vo) {
        if (vo != null) {
            typeFilterText.setText(vo.name);
        }
    }

    protected void setThemeText(MovieCategoryVo vo) {
        if (vo != null) {
            themeFilterText.setText(vo.category_name);
        }
    }

    protected void setSortText(SortedVo vo) {

        if (vo != null) {
            popularFilterText.setText(vo.name);
        }
    }

    /**
     * The price label uses the entry's fileterName, with no special case for "가격전체".
     */
    protected void setPriceText(ChargeVo vo) {
        if (vo != null) {
            priceFilterText.setText(vo.fileterName);
        }

    }

    /**
     * Same scan as the other update methods, except that the label always takes the selected
     * entry's name.
     */
    public boolean updatePriceSelection() {
        boolean ret = false;

        if (priceList != null) {
            for (int i = 0; i < priceList.size(); i++) {
                ChargeVo vo = priceList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    if (selectedPriceIndex != i) {
                        selectedPriceIndex = i;
                        ret = true;
                    }
                    setPriceText(vo);

                    break;
                }
            }
        }

        return ret;
    }


    /**
     * Same pattern for the sort list. It has no all-entry case; the label is simply the selected
     * name.
     */
    public boolean updateSortSelection() {
        boolean ret = false;

        if (sortList != null) {
            for (int i = 0; i < sortList.size(); i++) {
                SortedVo vo = sortList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    if (selectedSortIndex != i) {
                        selectedSortIndex = i;
                        ret = true;
                    }

                    setSortText(vo);

                    break;
                }
            }
        }

        return ret;
    }


    /**
     * Turns the selected price entry into the price-type argument. A concrete price range gives
     * its priceType. An entry whose fileterType is "event" gives "event". The "가격전체" entry, no
     * selection or a null list give an empty string. Only the first selected entry counts.
     */
    public String getPriceType() {
        String ret = "";

        if (priceList != null) {
            for (int i = 0; i < priceList.size(); i++) {
                ChargeVo vo = priceList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    if (!(vo.fileterName.equals("가격전체")) && !vo.fileterType.equals("event")) {
                        ret = vo.priceType;
                    } else if (vo.fileterType.equals("event")) {
                        ret = vo.fileterType;
                    }

                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Start of the selected price range. It is empty for the "가격전체" entry, no selection or a null
     * list; an event entry still supplies its own startPrice.
     */
    public String getStartPrice() {
        String ret = "";

        if (priceList != null) {
            for (int i = 0; i < priceList.size(); i++) {
                ChargeVo vo = priceList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    if (!(vo.fileterName.equals("가격전체"))) {
                        ret = vo.startPrice;
                    }
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Same rule as getStartPrice, for the end of the range.
     */
    public String getEndPrice() {
        String ret = "";

        if (priceList != null) {
            for (int i = 0; i < priceList.size(); i++) {
                ChargeVo vo = priceList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    if (!(vo.fileterName.equals("가격전체"))) {
                        ret = vo.endPrice;
                    }

                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Type code for the selected entry. For "유형전체" the result depends on privateType: 0 gives an
     * empty string, so requests go out without a type, and any other value sends that entry's own
     * code. requestMovies then treats "ppv" specially, an empty code as no type, and anything else
     * as a code to send.
     */
    public String getTypeCode() {
        String ret = "";

        if (typeList != null) {
            for (int i = 0; i < typeList.size(); i++) {
                TypeVo vo = typeList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    if (!vo.name.equals("유형전체")) {
                        ret = vo.code;
                    } else if (privateType == 0) {
                        ret = "";
                    } else {
                        ret = vo.code;
                    }
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Category code of the selected theme, or empty for "장르전체", no selection or a null list.
     */
    public String getThemeCode() {
        String ret = "";

        if (themeList != null) {
            for (int i = 0; i < themeList.size(); i++) {
                MovieCategoryVo vo = themeList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    if (!(vo.category_name.equals("장르전체"))) {
                        ret = vo.category_code;
                    }

                    break;
                }
            }
        }

        return ret;
    }


    /**
     * diversityYn of the selected theme, or empty. Unlike getThemeCode, this does not exclude the
     * "장르전체" entry, so that entry's own value passes through if set. It is sent as the last
     * argument of every request except those of filterType 4.
     */
    public String getDiversityYn() {
        String ret = "";

        if (themeList != null) {
            for (int i = 0; i < themeList.size(); i++) {
                MovieCategoryVo vo = themeList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    if (!TextUtils.isEmpty(vo.diversityYn)) {
                        ret = vo.diversityYn;
                    }
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Code of the selected sort entry, with no all-entry exception. Once sortList exists, it is
     * used as the order argument in place of "viewDay" or "new".
     */
    public String getSortCode() {
        String ret = "";

        if (sortList != null) {
            for (int i = 0; i < sortList.size(); i++) {
                SortedVo vo = sortList.get(i);
                if (vo == null) {
                    continue;
                }

                if (vo.isSelected) {
                    ret = vo.code;
                    break;
                }
            }
        }

        return ret;
    }


    /**
     * Starts a new load for the current filters: a fresh movieList, a new generation number, a new
     * presenter whose callback checks that number, and then the first request. It does not touch
     * the adapter or page; the filter handlers clear the grid and set page to 1 before calling it.
     */
    public void setupLoader() {
        movieList = new ArrayList<>();

        // Pre-increment, so the first load has generation 1, and each later setupLoader moves the
        // current value past any reply still in flight.
        final int generation = ++loadGeneration;
        loader = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int serverResponseCode, String responseXml) {
                // Responses that arrive after the fragment is detached, or that belong to an
                // earlier filter selection, are dropped.
                if (getActivity() == null || generation != loadGeneration) {
                    return;
                }

                // On a success reply, the JSON is parsed into movies and passed to a new
                // MovieListCallback. That callback records loadGeneration as it stands now, which
                // equals this load's generation after the check above.
                CNJsonParser apiReq = new CNJsonParser();
                if (true == apiReq.isSuccess(responseXml)) {
                    apiReq.getMovieList(responseXml, new MovieListCallback());
                } else {
                    // A failed reply leaves already loaded pages visible and shows the empty view
                    // only when nothing has loaded yet.
                    if (movieList != null) {
                        if (movieList.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });


        requestMovies();

    }


    /**
     * Sends one page request built from the current filter state. Each call passes, by position:
     * content type 2, page, a page size of 20, an order code ("viewDay", "new" or getSortCode), a
     * theme or category code, a boolean flag, a type string, an empty eighth argument, price type,
     * start price, end price, and a final string from getDiversityYn or rcmFlagYn. The branches
     * differ only in which of these are filled, chosen by filterType, which filter lists are still
     * null, the type code and privateType.
     */
    public void requestMovies() {


        // Blocks further paging until MovieListCallback finishes applying a reply.
        canLoad = false;

        switch (seeAllType) {
            // Only seeAllType 1 builds a request; other values return without calling the
            // presenter.
            case 1:
                int contentType = 2;

                // filterType 0: the order comes only from popularType and the theme from
                // getThemeCode. Price arguments are sent only once the price dialog has been used.
                if (filterType == 0) {

                    // No filter dialog used yet, so only the order and diversity are sent.
                    if (themeList == null && typeList == null && priceList == null) {
                        if (popularType == 0) {
                            loader.request(contentType, page, 20, "viewDay", "", false, "", "", "", "", "", getDiversityYn());
                        } else {
                            loader.request(contentType, page, 20, "new", "", false, "", "", "", "", "", getDiversityYn());
                        }
                    } else if (themeList != null && typeList == null) {
                        // Theme chosen, type never chosen.
                        if (priceList != null) {
                            if (popularType == 0) {
                                loader.request(contentType, page, 20, "viewDay", getThemeCode(), false, "", "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                            } else {
                                loader.request(contentType, page, 20, "new", getThemeCode(), false, "", "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                            }
                        } else {
                            if (popularType == 0) {
                                loader.request(contentType, page, 20, "viewDay", getThemeCode(), false, "", "", "", "", "", getDiversityYn());
                            } else {
                                loader.request(contentType, page, 20, "new", getThemeCode(), false, "", "", "", "", "", getDiversityYn());
                            }
                        }

                    } else if (typeList != null && themeList == null) {

                        // Type chosen, theme never chosen. Three type forms recur throughout this
                        // method. The code "ppv" is sent as the fixed three-code type string with
                        // the flag false. Any other non-empty code is sent as itself with the flag
                        // true. An empty code is sent empty with the flag true. Example: a
                        // selected entry with code "ppv" and popularType 1 yields order "new",
                        // flag false and the fixed string.
                        if (priceList != null) {
                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {
                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", "", false, "2610062,2610161,2610061", "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", "", false, "2610062,2610161,2610061", "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                    }
                                } else {

                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", "", true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", "", true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                    }
                                }
                            } else {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", "", true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", "", true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {
                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", "", false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", "", false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    }
                                } else {
                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", "", true, getTypeCode(), "", "", "", "", getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", "", true, getTypeCode(), "", "", "", "", getDiversityYn());
                                    }
                                }
                            } else {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", "", true, getTypeCode(), "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", "", true, getTypeCode(), "", "", "", "", getDiversityYn());
                                }
                            }
                        }

                    } else if ((typeList == null) && (themeList == null)) {

                        // Neither type nor theme chosen, so only price, when present, narrows the
                        // list.
                        if (priceList != null) {
                            if (popularType == 0) {
                                loader.request(contentType, page, 20, "viewDay", "", false, "", "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                            } else {
                                loader.request(contentType, page, 20, "new", "", false, "", "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                            }
                        } else {
                            if (popularType == 0) {
                                loader.request(contentType, page, 20, "viewDay", "", false, "", "", "", "", "", getDiversityYn());
                            } else {
                                loader.request(contentType, page, 20, "new", "", false, "", "", "", "", "", getDiversityYn());
                            }

                        }

                    } else {
                        // Both theme and type chosen: the theme code is combined with the three
                        // type forms above.
                        if (priceList != null) {

                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {

                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", getThemeCode(), false, "2610062,2610161,2610061", "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", getThemeCode(), false, "2610062,2610161,2610061", "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                    }
                                } else {

                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", getThemeCode(), true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", getThemeCode(), true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                    }
                                }
                            } else {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", getThemeCode(), true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", getThemeCode(), true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), getDiversityYn());
                                }
                            }
                        } else {

                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {

                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", getThemeCode(), false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", getThemeCode(), false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    }
                                } else {

                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", getThemeCode(), true, getTypeCode(), "", "", "", "", getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", getThemeCode(), true, getTypeCode(), "", "", "", "", getDiversityYn());
                                    }
                                }
                            } else {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", getThemeCode(), true, getTypeCode(), "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", getThemeCode(), true, getTypeCode(), "", "", "", "", getDiversityYn());
                                }
                            }
                        }
                    }

                } else if (filterType == 1) {
                    // filterType 1 sends no price arguments, and once sortList exists getSortCode
                    // replaces the popularType order. With no dialog used, privateType decides the
                    // type part: 0 sends none, 1 sends the fixed three-code string with the flag
                    // true, and other values send it with the flag false.
                    if (themeList == null && typeList == null && sortList == null) {

                        if (privateType == 0) {
                            if (popularType == 0) {
                                loader.request(contentType, page, 20, "viewDay", "", false, "", "", "", "", "", getDiversityYn());
                            } else {
                                loader.request(contentType, page, 20, "new", "", false, "", "", "", "", "", getDiversityYn());
                            }
                        } else if (privateType == 1) {
                            if (popularType == 0) {
                                loader.request(contentType, page, 20, "viewDay", "", true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                            } else {
                                loader.request(contentType, page, 20, "new", "", true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                            }
                        } else {
                            if (popularType == 0) {
                                loader.request(contentType, page, 20, "viewDay", "", false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                            } else {
                                loader.request(contentType, page, 20, "new", "", false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                            }
                        }
                    } else if (themeList != null && typeList == null) {

                        // Theme only. privateType makes the same three-way choice as above, with
                        // or without the sort code.
                        if (privateType == 0) {


                            if (sortList != null) {

                                loader.request(contentType, page, 20, getSortCode(), getThemeCode(), false, "", "", "", "", "", getDiversityYn());
                            } else {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", getThemeCode(), false, "", "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", getThemeCode(), false, "", "", "", "", "", getDiversityYn());
                                }
                            }
                        } else {

                            if (sortList != null) {
                                if (privateType == 1) {
                                    loader.request(contentType, page, 20, getSortCode(), getThemeCode(), true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, getSortCode(), getThemeCode(), false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                }
                            } else {
                                if (privateType == 1) {
                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", getThemeCode(), true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", getThemeCode(), true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    }
                                } else {
                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", getThemeCode(), false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", getThemeCode(), false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    }
                                }
                            }
                        }

                    } else if (typeList != null && themeList == null) {
                        // Type only. The three type forms decide the type part, and privateType is
                        // not consulted.
                        if (sortList != null) {
                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {
                                    loader.request(contentType, page, 20, getSortCode(), "", false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, getSortCode(), "", true, getTypeCode(), "", "", "", "", getDiversityYn());
                                }
                            } else {
                                loader.request(contentType, page, 20, getSortCode(), "", true, getTypeCode(), "", "", "", "", getDiversityYn());
                            }
                        } else {
                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {
                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", "", false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", "", false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    }
                                } else {

                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", "", true, getTypeCode(), "", "", "", "", getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", "", true, getTypeCode(), "", "", "", "", getDiversityYn());
                                    }
                                }
                            } else {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", "", true, getTypeCode(), "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", "", true, getTypeCode(), "", "", "", "", getDiversityYn());
                                }
                            }
                        }
                    } else if ((themeList == null) && (typeList == null)) {
                        // Theme and type never chosen. privateType picks the type part as in the
                        // no-dialog case, with the sort code when sortList exists.
                        if (sortList != null) {
                            if (privateType == 0) {
                                loader.request(contentType, page, 20, getSortCode(), "", false, "", "", "", "", "", getDiversityYn());
                            } else if (privateType == 1) {
                                loader.request(contentType, page, 20, getSortCode(), "", true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                            } else {
                                loader.request(contentType, page, 20, getSortCode(), "", false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                            }
                        } else {

                            if (privateType == 0) {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", "", false, "", "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", "", false, "", "", "", "", "", getDiversityYn());
                                }
                            } else if (privateType == 1) {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", "", true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", "", true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                }
                            } else {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", "", false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", "", false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                }
                            }
                        }
                    } else {
                        // Theme and type both chosen. With a sort code, the three type forms
                        // apply. Without one, an empty type code falls back to privateType, giving
                        // the flag true for 1 and false otherwise.
                        if (sortList != null) {
                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {
                                    loader.request(contentType, page, 20, getSortCode(), getThemeCode(), false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, getSortCode(), getThemeCode(), true, getTypeCode(), "", "", "", "", getDiversityYn());
                                }
                            } else {
                                loader.request(contentType, page, 20, getSortCode(), getThemeCode(), true, getTypeCode(), "", "", "", "", getDiversityYn());
                            }
                        } else {
                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {
                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", getThemeCode(), false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", getThemeCode(), false, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                                    }
                                } else {
                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", getThemeCode(), true, getTypeCode(), "", "", "", "", getDiversityYn());
                                    } else {
                                        loader.request(contentType, page, 20, "new", getThemeCode(), true, getTypeCode(), "", "", "", "", getDiversityYn());
                                    }
                                }
                            } else if (privateType == 1) {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", getThemeCode(), true, getTypeCode(), "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", getThemeCode(), true, getTypeCode(), "", "", "", "", getDiversityYn());
                                }
                            } else {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", getThemeCode(), false, getTypeCode(), "", "", "", "", getDiversityYn());
                                } else {
                                    loader.request(contentType, page, 20, "new", getThemeCode(), false, getTypeCode(), "", "", "", "", getDiversityYn());
                                }
                            }
                        }
                    }
                } else if (filterType == 2) {

                    // filterTypes 2 and 3 always send the fixed three-code type string with the
                    // flag true. Only the theme code and the order vary, and the default order is
                    // "viewDay" whatever popularType is.
                    if (themeList == null && sortList == null) {
                        loader.request(contentType, page, 20, "viewDay", "", true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());

                    } else if (themeList != null && sortList == null) {
                        loader.request(contentType, page, 20, "viewDay", getThemeCode(), true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                    } else if (themeList == null && sortList != null) {
                        loader.request(contentType, page, 20, getSortCode(), "", true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());

                    } else {
                        loader.request(contentType, page, 20, getSortCode(), getThemeCode(), true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                    }
                } else if (filterType == 3) {

                    // Same four requests as filterType 2.
                    if (themeList == null && sortList == null) {

                        loader.request(contentType, page, 20, "viewDay", "", true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());

                    } else if (themeList != null && sortList == null) {
                        loader.request(contentType, page, 20, "viewDay", getThemeCode(), true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                    } else if (themeList == null && sortList != null) {
                        loader.request(contentType, page, 20, getSortCode(), "", true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());

                    } else {
                        loader.request(contentType, page, 20, getSortCode(), getThemeCode(), true, "2610062,2610161,2610061", "", "", "", "", getDiversityYn());
                    }
                } else if (filterType == 4) {
                    // filterType 4: categoryCode fills the theme slot and rcmFlagYn fills the last
                    // slot. Example: categoryCode "rcm" gives "y"; "ABC" or an empty code gives an
                    // empty string.
                    String rcmFlagYn = "";
                    if (!TextUtils.isEmpty(categoryCode) && categoryCode.equalsIgnoreCase("RCM"))
                        rcmFlagYn = "y";

                    // No dialog used, so only the category and order are sent.
                    if (priceList == null && typeList == null && sortList == null) {

                        if (popularType == 0) {
                            loader.request(contentType, page, 20, "viewDay", categoryCode, false, "", "", "", "", "", rcmFlagYn);
                        } else {
                            loader.request(contentType, page, 20, "new", categoryCode, false, "", "", "", "", "", rcmFlagYn);
                        }
                    } else if (typeList != null && priceList == null) {
                        // Type chosen, price not: the three type forms apply, with the sort code
                        // when present.
                        if (sortList != null) {
                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {
                                    loader.request(contentType, page, 20, getSortCode(), categoryCode, false, "2610062,2610161,2610061", "", "", "", "", rcmFlagYn);
                                } else {
                                    loader.request(contentType, page, 20, getSortCode(), categoryCode, true, getTypeCode(), "", "", "", "", rcmFlagYn);
                                }
                            } else {
                                loader.request(contentType, page, 20, getSortCode(), categoryCode, true, getTypeCode(), "", "", "", "", rcmFlagYn);
                            }
                        } else {
                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {
                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", categoryCode, false, "2610062,2610161,2610061", "", "", "", "", rcmFlagYn);
                                    } else {
                                        loader.request(contentType, page, 20, "new", categoryCode, false, "2610062,2610161,2610061", "", "", "", "", rcmFlagYn);
                                    }
                                } else {

                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", categoryCode, true, getTypeCode(), "", "", "", "", rcmFlagYn);
                                    } else {
                                        loader.request(contentType, page, 20, "new", categoryCode, true, getTypeCode(), "", "", "", "", rcmFlagYn);
                                    }
                                }
                            } else {
                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", categoryCode, true, getTypeCode(), "", "", "", "", rcmFlagYn);
                                } else {
                                    loader.request(contentType, page, 20, "new", categoryCode, true, getTypeCode(), "", "", "", "", rcmFlagYn);
                                }
                            }
                        }
                    } else if ((typeList == null) && (priceList != null)) {
                        // Price chosen, type not: price arguments are sent without a type.
                        if (sortList != null) {
                            loader.request(contentType, page, 20, getSortCode(), categoryCode, false, "", "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                        } else {

                            if (popularType == 0) {
                                loader.request(contentType, page, 20, "viewDay", categoryCode, false, "", "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                            } else {
                                loader.request(contentType, page, 20, "new", categoryCode, false, "", "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                            }
                        }
                    } else if ((typeList == null) && (priceList == null)) {
                        // Neither type nor price chosen: the category is sent with the sort code
                        // when sortList exists, or with the popularType order.
                        if (sortList != null) {
                            loader.request(contentType, page, 20, getSortCode(), categoryCode, false, "", "", "", "", "", rcmFlagYn);
                        } else {
                            if (popularType == 0) {
                                loader.request(contentType, page, 20, "viewDay", categoryCode, false, "", "", "", "", "", rcmFlagYn);
                            } else {
                                loader.request(contentType, page, 20, "new", categoryCode, false, "", "", "", "", "", rcmFlagYn);
                            }
                        }
                    } else {
                        // Type and price both chosen: the three type forms are combined with the
                        // price arguments.
                        if (sortList != null) {

                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {
                                    loader.request(contentType, page, 20, getSortCode(), categoryCode, false, "2610062,2610161,2610061", "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                                } else {
                                    loader.request(contentType, page, 20, getSortCode(), categoryCode, true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                                }
                            } else {
                                loader.request(contentType, page, 20, getSortCode(), categoryCode, true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                            }
                        } else {

                            if (!TextUtils.isEmpty(getTypeCode())) {
                                if (getTypeCode().equals("ppv")) {
                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", categoryCode, false, "2610062,2610161,2610061", "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                                    } else {
                                        loader.request(contentType, page, 20, "new", categoryCode, false, "2610062,2610161,2610061", "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                                    }
                                } else {

                                    if (popularType == 0) {
                                        loader.request(contentType, page, 20, "viewDay", categoryCode, true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                                    } else {
                                        loader.request(contentType, page, 20, "new", categoryCode, true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                                    }
                                }
                            } else {

                                if (popularType == 0) {
                                    loader.request(contentType, page, 20, "viewDay", categoryCode, true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                                } else {
                                    loader.request(contentType, page, 20, "new", categoryCode, true, getTypeCode(), "", getPriceType(), getStartPrice(), getEndPrice(), rcmFlagYn);
                                }
                            }
                        }
                    }
                }

                break;
        }
    }





    /**
     * The fragment's own callback is empty. The presenter is given the anonymous callback created
     * in setupLoader, which hands parsed data to MovieListCallback.
     */
    @Override
    public void onResult(int serverResponseCode, String responseXml) {

    }


    /**
     * Grid adapter over its own synchronized list of movies; the fragment refreshes it with
     * setItems after each page.
     */
    private class MovieCurationAdapter extends BaseMovieAdapter {
        private List<CNMovieInfo> items = Collections.synchronizedList(new ArrayList<CNMovieInfo>());


        /**
         * Fills one grid cell with poster, age grade, billing and event badges, and the title with
         * its version prefix and original badge. It also adds a click handler that opens the
         * player. A null holder or a null movie leaves the cell as it was.
         */
        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {

            if (holder == null) {
                return;
            }

            // The cast requires that every holder passed in is a BaseMovieViewHolder.
            BaseMovieViewHolder movieHolder = (BaseMovieViewHolder) holder;

            final CNMovieInfo movie = items.get(position);
            if (movie == null) {
                return;
            }

            movieHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player receives the movie code, the MOVIE content type name, the
                    // breadcrumb and content type 101.
                    Bundle bundle = new Bundle();
                    bundle.putString("CODE", movie.getMovieCode());
                    bundle.putString("TYPE", ContentType.MOVIE.name());
                    // Example: history "Home > Movies" becomes "Home > Movies > 전체보기"; an empty
                    // history gives " > 전체보기".
                    bundle.putString("HISTORY_PATH", withAllSuffix(history));
                    bundle.putInt("CONTENT_TYPE", 101);
                    Navigator.openPlayer(view.getContext(), bundle);
                }
            });

            ImageLoader.load(MovieCurationDetailFragment.this.getContext(), movie.getVPosterImgUrl(), "480", movieHolder.posterImage, R.drawable.empty_poster);

            // The grade icon comes from the movie's grade code and is shown for every bound cell.
            movieHolder.gradeImage.setImageResource(BadgeUtils.getAgeIcon(movie.getGradeCode()));
            movieHolder.gradeImage.setVisibility(View.VISIBLE);

            // With the package tag switch on, at most one of the lite, premium and single badges
            // is shown, matched on the tag ignoring case; an empty or unrecognised tag hides all
            // three. Every branch sets all three badges because holders are reused between movies.
            if (AppConfig.useBillingPackageTag) {
                if (!TextUtils.isEmpty(movie.getBilling_package_tag())) {
                    if ("lite".equalsIgnoreCase(movie.getBilling_package_tag())) {
                        movieHolder.liteBadge.setVisibility(View.VISIBLE);
                        movieHolder.premiumBadge.setVisibility(View.GONE);
                        movieHolder.singleBadge.setVisibility(View.GONE);
                    } else if ("premium".equalsIgnoreCase(movie.getBilling_package_tag())) {
                        movieHolder.liteBadge.setVisibility(View.GONE);
                        movieHolder.premiumBadge.setVisibility(View.VISIBLE);
                        movieHolder.singleBadge.setVisibility(View.GONE);
                    } else if ("single".equalsIgnoreCase(movie.getBilling_package_tag())) {
                        movieHolder.liteBadge.setVisibility(View.GONE);
                        movieHolder.premiumBadge.setVisibility(View.GONE);
                        movieHolder.singleBadge.setVisibility(View.VISIBLE);
                    } else {
                        movieHolder.liteBadge.setVisibility(View.GONE);
                        movieHolder.premiumBadge.setVisibility(View.GONE);
                        movieHolder.singleBadge.setVisibility(View.GONE);
                    }
                } else {
                    movieHolder.liteBadge.setVisibility(View.GONE);
                    movieHolder.premiumBadge.setVisibility(View.GONE);
                    movieHolder.singleBadge.setVisibility(View.GONE);
                }
            } else {
                // With the switch off, only the single badge is set here; lite and premium are
                // left as they are.
                if (!TextUtils.isEmpty(movie.getBilling_package_tag())) {
                    if ("single".equalsIgnoreCase(movie.getBilling_package_tag())) {
                        movieHolder.singleBadge.setVisibility(View.VISIBLE);
                    } else {
                        movieHolder.singleBadge.setVisibility(View.GONE);
                    }
                } else {
                    movieHolder.singleBadge.setVisibility(View.GONE);
                }
            }


            // getEvent_yn takes precedence over getCine_same_yn, which takes precedence over
            // getFirst_open_yn. At most one of the three badges shows, and "Y" matches ignoring
            // case.
            if ("Y".equalsIgnoreCase(movie.getEvent_yn())) {
                movieHolder.eventBadge.setVisibility(View.VISIBLE);
                movieHolder.firstOpenBadge.setVisibility(View.GONE);
                movieHolder.cineSameBadge.setVisibility(View.GONE);
            } else if ("Y".equalsIgnoreCase(movie.getCine_same_yn())) {
                movieHolder.eventBadge.setVisibility(View.GONE);
                movieHolder.firstOpenBadge.setVisibility(View.GONE);
                movieHolder.cineSameBadge.setVisibility(View.VISIBLE);
            } else if ("Y".equalsIgnoreCase(movie.getFirst_open_yn())) {
                movieHolder.eventBadge.setVisibility(View.GONE);
                movieHolder.firstOpenBadge.setVisibility(View.VISIBLE);
                movieHolder.cineSameBadge.setVisibility(View.GONE);
            } else {
                movieHolder.eventBadge.setVisibility(View.GONE);
                movieHolder.firstOpenBadge.setVisibility(View.GONE);
                movieHolder.cineSameBadge.setVisibility(View.GONE);
            }

            // The version prefix built from the direct, subtitle and dub flags is placed directly
            // before the name; no separator is added here.
            String movieLangPrefix = BadgeUtils.getVersionTagText(movie.getDirect_ver_yn(), movie.getSubtitle_ver_yn(), movie.getDub_ver_yn());
            movieHolder.titleText.setText(movieLangPrefix + movie.getName());
            movieHolder.bindOriginalBadge(movie.getTving_original_yn(), movie.getTving_exclusive_yn());
        }

        /**
         * Counts the adapter's own list, not the fragment's movieList.
         */
        @Override
        public int getListItemCount() {
            return items.size();
        }

        /**
         * Copies the elements of the given list into the adapter's own list, then refreshes every
         * cell.
         */
        public void setItems(List<CNMovieInfo> items) {
            this.items.clear();

            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Receives parsed movie pages for one load. It records loadGeneration when constructed, which
     * happens inside the presenter callback after that callback's own generation check.
     */
    @SuppressLint("HandlerLeak")
    private class MovieListCallback extends CNJsonParser.ResultHandler {
        private final int generation = loadGeneration;

        @Override
        public void onResult(Object data) {
            // Results that arrive with no host context are ignored entirely, which also leaves
            // canLoad false. Results for an earlier filter selection are dropped too.
            if (hContext == null || generation != loadGeneration) {
                return;
            }

            // A null result keeps loaded pages visible and shows the empty view only if nothing
            // has loaded yet. It then returns without changing the paging flags.
            if (data == null) {
                if (movieList != null) {
                    if (movieList.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }

                return;
            }

            // Requires the parser to deliver an ArrayList of CNMovieInfo.
            ArrayList<CNMovieInfo> list = (ArrayList<CNMovieInfo>) data;

            if (list != null) {
                // Reads the total count carried on the first movie of the page.
                totalCount = list.get(0).getTotalCount();

                // The size before appending marks where the new page starts. Example: with 20
                // movies loaded and a new page of 20 arriving, the new rows begin at position 20
                // and movieList grows to 40.
                int beforetMoviesCount = movieList.size();

                movieList.addAll(list);
                movieAdapter.setItems(movieList);

                // The first page of a load gets a full refresh; later pages notify from the old
                // end of the list.
                if (beforetMoviesCount == 0) {
                    movieAdapter.notifyDataSetChanged();
                } else {
                    movieAdapter.notifyItemRangeChanged(beforetMoviesCount, movieList.size());
                }

                // Only a full page of 20 items, the size every request asks for, sets hasMore and
                // allows another load; a shorter page is the last one.
                if (list.size() >= 20) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }


                // The title is applied on every page reply, not when the view is created.
                if (title != null && title.length() > 0) {
                    titleView.setText(title);
                }

                if (movieList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                // No list: keep or hide the grid as above, and reset totalCount when nothing has
                // loaded.
                if (movieList != null) {
                    if (movieList.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    if (movieList.size() == 0) {
                        totalCount = 0;
                        movieAdapter.notifyDataSetChanged();
                    }
                }


                if (title != null && title.length() > 0) {
                    titleView.setText(title);
                }
            }

            // Re-enables paging only after a page has been applied; the null-data return above
            // also leaves canLoad unchanged.
            canLoad = true;
        }
    }

    /**
     * Detaching and reattaching the same adapter makes the RecyclerView discard its current views
     * and bind new ones, so the cells are rebuilt for the new layout mode. Any open filter dialog
     * is closed.
     */
    @Override
    public void onLayoutModeChanged(boolean isGrid) {
        if (recyclerView != null && movieAdapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(movieAdapter);
        }

        FilterDialog.dismiss();
    }

    /**
     * Scrolls back to the first cell. The filter handlers call this before clearing and reloading,
     * so new results start at the top.
     */
    @Override
    public void onDataLoaded() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    // Spacing for a three-column grid; the first row also gets a top margin.
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Vertically, the first row (positions 0 to 2) gets 20 dp above and below, and every other
         * cell gets 20 dp below. Horizontally, the left column gets itemSpacing on its left, the
         * middle column half of it on each side, and the right column itemSpacing on its right.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);

            if (itemPosition < 3) {
                outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 20.0F);
                outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 20.0F);
            } else {
                outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 20.0F);
            }

            // Example with itemSpacing 16: position 4 is column 1 and gets 8 dp left and right,
            // and position 5 is column 2 and gets 16 dp right. A view with no adapter position
            // (-1) counts as first row and, because -1 % 3 is -1, gets no horizontal offset.
            int col = itemPosition % 3;
            if (col == 0) {
                outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing);
            } else if (col == 1) {
                // itemSpacing / 2 is integer division, so an odd spacing such as 15 gives 7 dp on
                // each side.
                outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing / 2);
                outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing / 2);
            } else if (col == 2) {
                outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), itemSpacing);
            }
        }
    }

    /**
     * Builds the breadcrumb screen name, sends it to GaTracker, appends it to the application's
     * screen history and logs it. The name starts from history, or from the title when history is
     * empty. It then adds " > 전체보기" followed by the labels of the filters that filterType uses.
     */
    private void sendPageLog() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(history)) {
            builder.append(history);
            builder.append(" > ").append("전체보기");
        } else {
            builder.append(title);
            builder.append(" > ").append("전체보기");
        }

        // Each get*Text returns a non-empty string, so every segment for the filterType is
        // appended. Example: empty history, title "Movies", filterType 2, theme label "장르" and
        // popularity label "인기순" give "Movies > 전체보기 > 장르전체 > 인기순". Other filterType values add
        // only the prefix.
        switch (filterType) {
            case 0:
                builder.append(" > ");
                if (!TextUtils.isEmpty(getTypeText())) {
                    builder.append(getTypeText()).append(" > ");
                }
                if (!TextUtils.isEmpty(getPriceText())) {
                    builder.append(getPriceText()).append(" > ");
                }
                if (!TextUtils.isEmpty(getThemeText())) {
                    builder.append(getThemeText());
                }
                break;
            case 1:
                builder.append(" > ");
                if (!TextUtils.isEmpty(getTypeText())) {
                    builder.append(getTypeText()).append(" > ");
                }
                if (!TextUtils.isEmpty(getThemeText())) {
                    builder.append(getThemeText()).append(" > ");
                }
                if (!TextUtils.isEmpty(getPopularText())) {
                    builder.append(getPopularText());
                }
                break;
            case 2:
            case 3:
                builder.append(" > ");
                if (!TextUtils.isEmpty(getThemeText())) {
                    builder.append(getThemeText()).append(" > ");
                }
                if (!TextUtils.isEmpty(getPopularText())) {
                    builder.append(getPopularText());
                }
                break;
            case 4:
                builder.append(" > ");
                if (!TextUtils.isEmpty(getTypeText())) {
                    builder.append(getTypeText()).append(" > ");
                }
                if (!TextUtils.isEmpty(getPriceText())) {
                    builder.append(getPriceText()).append(" > ");
                }
                if (!TextUtils.isEmpty(getPopularText())) {
                    builder.append(getPopularText());
                }
                break;
        }

        String pageName = builder.toString();
        GaTracker.sendScreen(pageName);

        CNApplication.getScreenHistory().add(pageName);
        Logger.debug("ga log : " + pageName);
    }

    /**
     * Adds the same suffix that sendPageLog puts after its prefix; an empty string gives " >
     * 전체보기".
     */
    private String withAllSuffix(String string) {
        return string + " > 전체보기";
    }

    /**
     * Maps the theme button label back to a log name. An empty label or the placeholder "장르"
     * becomes "장르전체"; any other text is returned as shown.
     */
    public String getThemeText() {
        String ret = "장르전체";

        if (themeFilterText != null) {
            String strTemp = themeFilterText.getText().toString();

            if (strTemp != null && strTemp.length() > 0 && !strTemp.equals("장르")) {
                ret = strTemp;
            }
        }
        return ret;
    }

    /**
     * Same mapping for the type label, with placeholder "유형" and default "유형전체".
     */
    public String getTypeText() {
        String ret = "유형전체";

        if (typeFilterText != null) {
            String strTemp = typeFilterText.getText().toString();

            if (strTemp != null && strTemp.length() > 0 && !strTemp.equals("유형")) {
                ret = strTemp;
            }
        }

        return ret;
    }

    /**
     * Returns the popularity label as shown, or "인기순" when it is empty; there is no placeholder to
     * map.
     */
    public String getPopularText() {
        String ret = "인기순";

        if (popularFilterText != null) {
            String strTemp = popularFilterText.getText().toString();

            if (strTemp != null && strTemp.length() > 0) {
                ret = strTemp;
            }
        }

        return ret;
    }

    /**
     * Same mapping for the price label, with placeholder "가격" and default "가격전체".
     */
    public String getPriceText() {
        String ret = "가격전체";

        if (priceFilterText != null) {
            String strTemp = priceFilterText.getText().toString();

            if (strTemp != null && strTemp.length() > 0 && !strTemp.equals("가격")) {
                ret = strTemp;
            }
        }

        return ret;
    }
}
