/*
 * Shows a paged grid of VOD items, either a fixed curation list or a list narrowed by channel,
 * genre, sub-genre and sort filters, and opens the player when an item is tapped. The fragment
 * arguments pick the layout, the filter set, the grid shape and the kind of request. onCreateView
 * wires the filter dialogs, onActivityCreated builds a two- or three-column grid and starts the
 * first load, and loadVodList creates the presenter whose answer is parsed into VodListCallback,
 * which appends each page to vodList and copies it into the active adapter. requestPage turns the
 * current filter lists, page, popularType and episodeCodes into request parameters. A filter
 * change resets page to 1, clears the list and requests again, while scrolling near the end asks
 * for the next page only when hasNextPage and canLoadMore are both true.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.FilterDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChannelVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SortedVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.adapter.VodBaseAdapter;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.adapter.VodGridAdapter;

/**
 * The fragment also acts as the ResultCallback for the recommendation request, whose answer
 * arrives in onResult(int, String) below.
 */
public class VodCurationDetailFragment extends BaseScaleupFragment implements ResultCallback<String> {
    /**
     * One-based page number sent with every list request; the scroll listeners raise it by one and
     * every filter change sets it back to 1.
     */
    private int page = 1;

    /**
     * Set by VodListCallback from the size of the last page, and cleared by the scroll listeners
     * just before they ask for another page, so one scroll gesture cannot fire the same request
     * twice.
     */
    private boolean hasNextPage = false;
    /**
     * Set to false by requestPage when a request starts and back to true only at the end of
     * VodListCallback.onResult for a non-null result, so scrolling cannot start a second request
     * while one is pending.
     */
    private boolean canLoadMore = true;

    private String title = "";
    /**
     * A page counts as having a successor when it holds more than this many items; at 0 a page of
     * 20 items sets hasNextPage and an empty page clears it.
     */
    private int minPageSize = 0;

    /**
     * Taken from the first item of each page that is parsed; an empty page sets it to 0.
     */
    private int totalCount = 0;
    /**
     * Chooses both the grid and the request: 1 is the filtered list, 2 is the two-column curation
     * grid, 0 is a list keyed by curationPosition, and any other value loads nothing.
     */
    private int seeAllType = 0;

    /**
     * 0 means sort by "viewDay" with the label "인기순"; any other value means "broadDate", the label
     * "최신순" and, when seeAllType is 1, a recommendation request before the first page.
     */
    private int popularType = 0;
    /**
     * 0, 1 or 2 decides the layout file, which filter buttons are visible and how requestPage maps
     * filters to parameters.
     */
    private int filterType = 0;
    private int requestType = 0;

    /**
     * Fixed genre code used by filterType 2: it always fills the genre parameter and is the parent
     * the sub-genre dialog lists children for.
     */
    private String categoryCode = "";
    /**
     * Request key for seeAllType 0; when it contains "pageSize" the three-column grid also pages
     * on scroll.
     */
    private String curationPosition = "";
    /**
     * Base gap in dp for SpacingDecoration; outer edges use it whole and inner edges use a
     * fraction of it.
     */
    private int spacingDp = 16;

    private PosterAdapter posterAdapter;
    private VodCurationDetailFragment.CurationGridAdapter curationAdapter;

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private TextView titleView;

    /**
     * Created anew by every loadVodList call and reused by requestPage for later pages, so
     * requestPage needs loadVodList to have run first.
     */
    private CmsContentPresenter vodLoader = null;
    private CmsContentPresenter recommendLoader = null;

    private LinearLayout filterLayout = null;
    private LinearLayout themeFilterLayout = null;
    private LinearLayout channelFilterLayout = null;
    private LinearLayout popularFilterLayout = null;
    private LinearLayout theme2FilterLayout = null;
    private LinearLayout emptyLayout = null;

    private TextView themeLabel = null;
    private TextView theme2Label = null;
    private TextView channelLabel = null;
    private TextView popularLabel = null;

    /**
     * Each filter keeps the list returned by its dialog, with isSelected flags, plus the index
     * last seen selected; the list stays null until the user confirms a choice, and requestPage
     * reads null as "not filtered".
     */
    private List<ProgramCatVo> themeList = null;
    /**
     * Compared with the newly selected position to tell whether a confirmed dialog actually
     * changed the filter.
     */
    private int themeIndex = 0;

    private List<ChannelVo> channelList = null;
    private int channelIndex = 0;

    private List<SortedVo> sortList = null;
    private int sortIndex = 0;

    /**
     * Sub-genre list; set back to null by clearTheme2Selection whenever a genre is confirmed.
     */
    private List<ProgramCatVo> theme2List = null;
    private int theme2Index = 0;
    private ImageView theme2Icon = null;

    /**
     * All items loaded so far across pages, recommended items first; adapters receive a copy of it
     * through setItems.
     */
    private List<CNVodInfo> vodList;
    /**
     * Comma-joined episode codes of the recommended items, sent with every seeAllType 1 request
     * and emptied when a filter changes.
     */
    private String episodeCodes = "";
    /**
     * Screen path passed in by the caller; used for analytics and, with the suffix from
     * appendAllSuffix, for the player's history path.
     */
    private String historyPath = "";
    /**
     * Lets a seeAllType 0 list page on scroll; set only when curationPosition contains "pageSize".
     */
    private boolean hasPageSizeParam = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments every field keeps its default, which means seeAllType 0 with an empty
        // curationPosition, so no request is ever sent.
        Bundle arguments = getArguments();

        if (arguments != null) {
            seeAllType = arguments.getInt("VOD_SEEALL_TYPE", 0);
            title = arguments.getString("VOD_TITLE_TYPE", "");
            popularType = arguments.getInt("VOD_POPULAR_TYPE", 0);
            filterType = arguments.getInt("VOD_FILTER_TYPE", 0);

            categoryCode = arguments.getString("VOD_CATEGORY_CODE", "");
            curationPosition = arguments.getString("VOD_CURATION_POSITION_KEY", "");

            if (!TextUtils.isEmpty(curationPosition) && curationPosition.contains("pageSize")) {
                hasPageSizeParam = true;
            }

            requestType = arguments.getInt("VOD_REQ_TYPE", 0);
            historyPath = arguments.getString("VOD_HISTORY", "");
        }
        View view;
        // Filter type 2 uses its own layout; the other types share one layout and differ only in
        // which filter views applyFilterVisibility shows.
        if (filterType == 2) {
            view = inflater.inflate(R.layout.scaleup_fragment_vod_curation_detail2, container, false);
        } else {
            view = inflater.inflate(R.layout.scaleup_fragment_vod_curation_detail, container, false);
        }

        // An empty click listener makes the root clickable, so taps on empty areas are consumed
        // here and do not reach views beneath this fragment.
        if (view.findViewById(R.id.layout_root) != null) {
            view.findViewById(R.id.layout_root).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        filterLayout = (LinearLayout) view.findViewById(R.id.layoutFilter);
        themeFilterLayout = (LinearLayout) view.findViewById(R.id.filter_theme);
        channelFilterLayout = (LinearLayout) view.findViewById(R.id.filter_channel);
        popularFilterLayout = (LinearLayout) view.findViewById(R.id.filter_popular);
        theme2FilterLayout = (LinearLayout) view.findViewById(R.id.filter_theme2);
        themeLabel = (TextView) view.findViewById(R.id.tfilter_theme);
        theme2Label = (TextView) view.findViewById(R.id.tfilter_theme2);
        channelLabel = (TextView) view.findViewById(R.id.tfilter_channel);
        popularLabel = (TextView) view.findViewById(R.id.tfilter_popular);
        emptyLayout = (LinearLayout) view.findViewById(R.id.layout_empty);
        theme2Icon = (ImageView) view.findViewById(R.id.ifilter_theme2);

        recyclerView = (RecyclerView) view.findViewById(R.id.VodCurationDetailRecyclerView);
        titleView = (TextView) view.findViewById(R.id.VodCurationDetailTitle);

        // findViewById returns null when an id is absent from the inflated layout, so both layouts
        // must contain this back view and the other views dereferenced below.
        View backButton = view.findViewById(R.id.VodCurationDetailBack);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // Clickable for the same reason as the root: taps on the empty state stay inside this
        // fragment.
        emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        View subTitleLayout = view.findViewById(R.id.layoutVodCurationDetailTitle);
        subTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //Do nothing
            }
        });

        // The dialog hands back the list with the new selection flags. checkThemeSelection updates
        // the labels and reports whether the index moved, and only then does the screen scroll to
        // the top, empty the list, drop the recommended codes and request page 1 again.
        themeFilterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterDialog.show(getActivity(), themeList, new FilterDialog.ThemeSelectListener() {
                    @Override
                    public void onSelected(List<ProgramCatVo> themeList) {
                        // Stored before the check because checkThemeSelection and requestPage both
                        // read the field rather than the callback parameter.
                        VodCurationDetailFragment.this.themeList = themeList;
                        if (checkThemeSelection()) {
                            onDataLoaded();

                            if (vodList != null) {
                                vodList.clear();
                                refreshAdapter();
                                episodeCodes = "";
                            }

                            // hasNextPage is cleared so that a scroll during the reload cannot add
                            // page 2 before page 1 has arrived.
                            hasNextPage = false;
                            page = 1;
                            requestPage();
                        }
                    }
                });
            }
        });

        // The sub-genre dialog needs a parent genre: filterType 2 always uses categoryCode, while
        // the other types use the chosen genre and do not open the dialog when no genre is
        // selected or "장르전체" is selected, since both give an empty code.
        theme2FilterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filter type 2 opens the detailed genres of the given category code
                if (filterType == 2) {
                    if (categoryCode != null && !TextUtils.isEmpty(categoryCode)) {
                        FilterDialog.show(getActivity(), theme2List, new FilterDialog.ThemeSelectListener() {
                            @Override
                            public void onSelected(List<ProgramCatVo> theme2List) {
                                VodCurationDetailFragment.this.theme2List = theme2List;
                                if (checkTheme2Selection()) {
                                    onDataLoaded();

                                    if (vodList != null) {
                                        vodList.clear();
                                        episodeCodes = "";
                                        refreshAdapter();
                                    }

                                    hasNextPage = false;
                                    page = 1;
                                    requestPage();
                                }
                            }
                        }, categoryCode);
                    }
                } else {
                    if (themeList != null && !TextUtils.isEmpty(getSelectedThemeCode())) {
                        FilterDialog.show(getActivity(), theme2List, new FilterDialog.ThemeSelectListener() {
                            @Override
                            public void onSelected(List<ProgramCatVo> theme2List) {
                                VodCurationDetailFragment.this.theme2List = theme2List;
                                if (checkTheme2Selection()) {
                                    onDataLoaded();

                                    if (vodList != null) {
                                        vodList.clear();
                                        episodeCodes = "";
                                        refreshAdapter();
                                    }

                                    hasNextPage = false;
                                    page = 1;
                                    requestPage();
                                }
                            }
                        }, getSelectedThemeCode());
                    }
                }
            }
        });

        // Same reload sequence as the genre filter, driven by checkChannelSelection.
        channelFilterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterDialog.show(getActivity(), channelList, new FilterDialog.ChannelSelectListener() {
                    @Override
                    public void onSelected(List<ChannelVo> channelList) {
                        VodCurationDetailFragment.this.channelList = channelList;
                        if (checkChannelSelection()) {

                            onDataLoaded();

                            if (vodList != null) {
                                vodList.clear();
                                episodeCodes = "";
                                refreshAdapter();
                            }

                            hasNextPage = false;
                            page = 1;
                            requestPage();
                        }
                    }
                });
            }
        });

        // The sort dialog receives popularType so that it can show the starting sort order.
        popularFilterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterDialog.show(getActivity(), sortList, new FilterDialog.SortSelectListener() {
                    @Override
                    public void onSelected(List<SortedVo> sortList) {
                        VodCurationDetailFragment.this.sortList = sortList;
                        if (checkPopularSelection()) {
                            onDataLoaded();

                            if (vodList != null) {
                                vodList.clear();
                                episodeCodes = "";
                                refreshAdapter();
                            }

                            hasNextPage = false;
                            page = 1;
                            requestPage();
                        }
                    }
                }, popularType, false);
            }
        });

        ViewUtils.applyScale(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run after onCreateView because it changes the visibility of the filter views found
        // there.
        applyFilterVisibility(filterType);
        // The curation grid uses two columns and CurationGridAdapter; every other seeAllType uses
        // three columns and PosterAdapter.
        if (seeAllType == 2) {
            layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.addItemDecoration(new SpacingDecoration());

            curationAdapter = new VodCurationDetailFragment.CurationGridAdapter();

            recyclerView.setAdapter(curationAdapter);

            // Paging trigger: with 20 items loaded and item 18 the last fully visible one, 20 <=
            // 18 + 2 holds, so the next page is requested once a page has been reported to have a
            // successor and no request is pending.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Always true on this path, because the branch is taken only when seeAllType
                    // is 2.
                    if (seeAllType > 0) {
                        if (dy > 0) {
                            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            if (layoutManager.getItemCount() <= (lastVisiblePosition + 2)
                                    && hasNextPage && canLoadMore) {
                                hasNextPage = false;
                                page++;
                                requestPage();
                            }
                        }
                    }
                }
            });
        } else {
            // The three-column grid serves seeAllType 0 and 1.
            layoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.addItemDecoration(new SpacingDecoration());

            posterAdapter = new PosterAdapter();

            recyclerView.setAdapter(posterAdapter);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The filtered list always pages; the seeAllType 0 curation list pages only
                    // when its key asks for a page size.
                    if (seeAllType > 0) {
                        if (dy > 0) {
                            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                            if (layoutManager.getItemCount() <= (lastVisiblePosition + 2)
                                    && hasNextPage && canLoadMore) {
                                hasNextPage = false;
                                page++;
                                requestPage();
                            }
                        }
                    } else if (hasPageSizeParam == true) {
                        if (dy > 0) {
                            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                            if (layoutManager.getItemCount() <= (lastVisiblePosition + 2)
                                    && hasNextPage && canLoadMore) {
                                hasNextPage = false;
                                page++;
                                requestPage();
                            }
                        }
                    }
                }
            });
        }


        // Sets the starting sort label; checkPopularSelection replaces it later with the name of
        // the chosen sort.
        if (popularType == 0) {
            popularLabel.setText("인기순");
        } else {
            popularLabel.setText("최신순");
        }

        // Starts the first load. The filtered list shows the filter bar, and its newest-first mode
        // begins with recommendations, which then call loadVodList themselves. The curation types
        // hide the filter bar and load at once.
        switch (seeAllType) {
            case 1:
                if (filterLayout != null) {
                    filterLayout.setVisibility(View.VISIBLE);
                }

                if (popularType == 0) {
                    loadVodList();
                } else {
                    loadRecommendation("AND_VODNEW_RCMD");
                }
                break;
            case 2:
            case 0:
                if (filterLayout != null) {
                    filterLayout.setVisibility(View.GONE);
                }

                loadVodList();
                break;
            default:
                //Do nothing.
                break;
        }

        // Logged once with the labels as they stand now, so later filter changes do not produce a
        // new screen entry.
        logScreenPath();
    }

    /**
     * Returns the code of the first selected sort, or "" when the list is null or nothing is
     * selected.
     */
    public String getSelectedSortCode() {
        String selectedCode = "";

        if (sortList != null) {
            for (int i = 0; i < sortList.size(); i++) {
                SortedVo sort = sortList.get(i);
                if (sort != null) {
                    if (sort.isSelected) {
                        selectedCode = sort.code;
                        break;
                    }
                }
            }
        }

        return selectedCode;
    }

    /**
     * Returns the code of the first selected sub-genre; "상세장르 전체" gives "", which requestPage
     * sends as an unrestricted sub-genre.
     */
    public String getSelectedTheme2Code() {
        String selectedCode = "";

        if (theme2List != null) {
            for (int i = 0; i < theme2List.size(); i++) {
                ProgramCatVo theme = theme2List.get(i);
                if (theme != null) {
                    if (theme.isSelected) {
                        if (!theme.cate_nm.equals("상세장르 전체")) {
                            selectedCode = theme.cate_cd;
                        } else {
                            selectedCode = "";
                        }
                        break;
                    }
                }
            }
        }

        return selectedCode;
    }

    /**
     * Same pattern for genres, where "장르전체" gives "" and also keeps the sub-genre dialog from
     * opening.
     */
    public String getSelectedThemeCode() {
        String selectedCode = "";

        if (themeList != null) {
            for (int i = 0; i < themeList.size(); i++) {
                ProgramCatVo theme = themeList.get(i);
                if (theme != null) {
                    if (theme.isSelected) {
                        if (!theme.cate_nm.equals("장르전체")) {
                            selectedCode = theme.cate_cd;
                        } else {
                            selectedCode = "";
                        }
                        break;
                    }
                }
            }
        }

        return selectedCode;
    }

    /**
     * Same pattern for channels, matching on mapping_contents_name and returning content_code,
     * with "채널전체" giving "".
     */
    public String getSelectedChannelCode() {
        String selectedCode = "";

        if (channelList != null) {
            for (int i = 0; i < channelList.size(); i++) {
                ChannelVo channel = channelList.get(i);
                if (channel != null) {
                    if (channel.isSelected) {
                        if (!channel.mapping_contents_name.equals("채널전체")) {
                            selectedCode = channel.content_code;
                        } else {
                            selectedCode = "";
                        }
                        break;
                    }
                }
            }
        }

        return selectedCode;
    }

    /**
     * These label helpers ignore a null item and leave the current text unchanged.
     */
    protected void updateTheme2Label(ProgramCatVo theme2) {
        if (theme2 != null) {
            theme2Label.setText(theme2.cate_nm);
        }
    }

    protected void updatePopularLabel(SortedVo sort) {
        if (sort != null) {
            popularLabel.setText(sort.name);
        }
    }

    protected void updateThemeLabel(ProgramCatVo theme) {
        if (theme != null) {
            themeLabel.setText(theme.cate_nm);
        }
    }

    protected void updateChannelLabel(ChannelVo channel) {
        if (channel != null) {
            channelLabel.setText(channel.mapping_contents_name);
        }
    }

    /**
     * Updates the sort label for the first selected item and returns true only when its position
     * differs from sortIndex: with sortIndex 0, choosing position 1 returns true and stores 1,
     * while choosing 0 again returns false and no reload follows. No selection or a null list also
     * returns false.
     */
    public boolean checkPopularSelection() {
        boolean changed = false;

        if (sortList != null) {
            for (int i = 0; i < sortList.size(); i++) {
                SortedVo sort = sortList.get(i);
                if (sort != null) {
                    if (sort.isSelected) {
                        if (sortIndex != i) {
                            changed = true;
                            sortIndex = i;
                        }
                        updatePopularLabel(sort);
                        break;
                    }
                }
            }
        }

        return changed;
    }

    /**
     * Like checkPopularSelection, and it also puts back the placeholder label "상세장르" for the "all"
     * choice and undims the sub-genre filter.
     */
    public boolean checkTheme2Selection() {
        boolean changed = false;

        if (theme2List != null) {
            for (int i = 0; i < theme2List.size(); i++) {
                ProgramCatVo theme = theme2List.get(i);
                if (theme != null) {
                    if (theme.isSelected) {
                        if (theme2Index != i) {
                            changed = true;
                            theme2Index = i;
                        }
                        if (!theme.cate_nm.equals("상세장르 전체")) {
                            updateTheme2Label(theme);
                        } else {
                            theme2Label.setText("상세장르");
                        }
                        setTheme2Dimmed(false);
                        break;
                    }
                }
            }
        }

        return changed;
    }

    /**
     * The dimmed grey text and icon mark the sub-genre filter as unusable while no specific genre
     * is chosen.
     */
    public void setTheme2Dimmed(boolean isDimmed) {
        // Only filter type 0 dims the detailed genre filter
        if (filterType == 0) {
            if (theme2Label != null && theme2Icon != null) {
                if (isDimmed) {
                    theme2Label.setTextColor(Color.parseColor("#4c4c4c"));
                    theme2Icon.setImageDrawable(getResources().getDrawable(R.drawable.sc_icn_dropdown_dim));
                } else {
                    theme2Label.setTextColor(Color.parseColor("#a3a3a3"));
                    theme2Icon.setImageDrawable(getResources().getDrawable(R.drawable.sc_icn_dropdown));
                }
            }
        }
    }

    /**
     * Setting the list to null makes requestPage treat the sub-genre as unset and makes the next
     * dialog start without a previous selection.
     */
    public void clearTheme2Selection() {
        if (theme2List != null) {
            theme2List.clear();
            theme2List = null;
            theme2Label.setText("상세장르");
        }
    }

    /**
     * Runs whenever a selected genre is found, changed or not: it sets the genre label, dims the
     * sub-genre filter for "장르전체", undims it for a real genre, and drops any sub-genre selection.
     */
    public boolean checkThemeSelection() {
        boolean changed = false;

        if (themeList != null) {
            for (int i = 0; i < themeList.size(); i++) {
                ProgramCatVo theme = themeList.get(i);
                if (theme != null) {
                    if (theme.isSelected) {
                        if (themeIndex != i) {
                            changed = true;
                            themeIndex = i;
                        }
                        if (!theme.cate_nm.equals("장르전체")) {
                            updateThemeLabel(theme);
                            setTheme2Dimmed(false);
                        } else {
                            themeLabel.setText("장르");
                            setTheme2Dimmed(true);
                        }
                        clearTheme2Selection();
                        break;
                    }
                }
            }
        }

        return changed;
    }

    /**
     * Like the genre check, with "채널" as the placeholder label for "채널전체".
     */
    public boolean checkChannelSelection() {
        boolean changed = false;

        if (channelList != null) {
            for (int i = 0; i < channelList.size(); i++) {
                ChannelVo channel = channelList.get(i);
                if (channel != null) {
                    if (channel.isSelected) {
                        if (channelIndex != i) {
                            changed = true;
                            channelIndex = i;
                        }
                        if (!channel.mapping_contents_name.equals("채널전체")) {
                            updateChannelLabel(channel);
                        } else {
                            channelLabel.setText("채널");
                        }
                        break;
                    }
                }
            }
        }

        return changed;
    }

    /**
     * Three-column poster grid used for seeAllType 0 and 1; it keeps its own copy of the items
     * given by setItems.
     */
    private class PosterAdapter extends VodGridAdapter {
        private List<CNVodInfo> items = new ArrayList<>();

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, final int position) {
            try {
                BaseVodViewHolder controller = (BaseVodViewHolder) holder;

                // The listener reads the item at the bound position when tapped. A program code is
                // preferred over an episode code, and an item with neither opens nothing.
                controller.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CNVodInfo info = items.get(position);
                        if (info != null) {
                            if (!TextUtils.isEmpty(info.getProgramCode())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("CODE", info.getProgramCode());
                                bundle.putString("TYPE", ContentType.VOD.name());
                                // The player gets the screen path with the "전체보기" suffix from
                                // appendAllSuffix.
                                bundle.putString("HISTORY_PATH", appendAllSuffix(historyPath));

                                Navigator.openPlayer(view.getContext(), bundle);
                            } else if (!TextUtils.isEmpty(info.getEpisodeCode())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("CODE", info.getEpisodeCode());
                                bundle.putString("TYPE", ContentType.VOD.name());
                                bundle.putString("HISTORY_PATH", appendAllSuffix(historyPath));

                                Navigator.openPlayer(view.getContext(), bundle);
                            }
                        }
                    }
                });

                CNVodInfo info = items.get(position);
                if (info == null) {
                    return;
                }

                String title = "" + info.getProgramName();
                controller.titleText.setText(title);

                controller.extraText.setVisibility(View.GONE);

                // Falls back to the program image only when the original vertical poster is null;
                // an empty string is still passed to the loader.
                String posterUrl = info.getVposterImgOrg();
                if (posterUrl == null) {
                    posterUrl = info.getProgramImage();
                }

                ImageLoader.load(getContext(), posterUrl, "480", controller.poster, R.drawable.empty_poster);

                // The live and date badges are shown together only for items whose broadcast date
                // matches what DateFormatter treats as the broadcast day.
                if (DateFormatter.isBroadcastDay(info.getBroadcastDate())) {
                    controller.liveBadge.setVisibility(View.VISIBLE);
                    controller.dateBadge.setVisibility(View.VISIBLE);
                } else {
                    controller.liveBadge.setVisibility(View.GONE);
                    controller.dateBadge.setVisibility(View.GONE);
                }

                if (info.isForAdult()) {
                    controller.adultBadge.setVisibility(View.VISIBLE);
                } else {
                    controller.adultBadge.setVisibility(View.GONE);
                }

                if (info.isFree()) {
                    controller.freeBadge.setVisibility(View.VISIBLE);
                } else {
                    controller.freeBadge.setVisibility(View.GONE);
                }

                // Two flags read from the item decide the extra badges; setBadges lives in the
                // base holder.
                controller.setBadges(info.getTving_original_yn(), info.getTving_exclusive_yn());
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

        /**
         * Replaces the contents instead of keeping the caller's list, so later changes to vodList
         * reach the grid only through another setItems call.
         */
        public void setItems(List<CNVodInfo> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Parses one page of list results on the handler and merges it into vodList and the active
     * adapter.
     */
    @SuppressLint("HandlerLeak")
    private class VodListCallback extends CNJsonParser.ResultHandler {
        @Override
        public void onResult(Object result) {
            // A null hContext means the fragment is no longer attached, so the result is dropped
            // without touching views.
            if (hContext == null) {
                return;
            }

            // On a null result only the empty or grid view is toggled, and the method returns
            // before canLoadMore is set back to true.
            if (result == null) {
                if (vodList != null) {
                    if (vodList.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                return;
            }

            ArrayList<CNVodInfo> list = (ArrayList<CNVodInfo>) result;
            if (list != null) {
                // Total count comes from the first element only; an empty list sets it to 0.
                totalCount = list.isEmpty() ? 0 : list.get(0).getTotalCount();
                // The size before appending marks where the new page starts: with 20 items held
                // and 20 more received, notification starts at 20.
                int beforeCount = vodList.size();
                vodList.addAll(list);

                // Each adapter gets the whole accumulated list, since setItems replaces the
                // adapter's copy rather than appending to it.
                if (seeAllType == 2) {
                    curationAdapter.setItems(vodList);
                    if (beforeCount == 0) {
                        curationAdapter.notifyDataSetChanged();
                    } else {
                        curationAdapter.notifyItemRangeChanged(beforeCount, vodList.size());
                    }
                } else {
                    posterAdapter.setItems(vodList);
                    if (beforeCount == 0) {
                        posterAdapter.notifyDataSetChanged();
                    } else {
                        posterAdapter.notifyItemRangeChanged(beforeCount, vodList.size());
                    }
                }

                // With minPageSize 0, any non-empty page allows one more request and an empty page
                // ends paging.
                if (list.size() > minPageSize) {
                    hasNextPage = true;
                } else {
                    hasNextPage = false;
                }

                // The title is applied only once data has arrived and only when the arguments gave
                // one.
                if (title != null && title.length() > 0) {
                    titleView.setText(title);
                }

                // Decides between the grid and the empty view from the accumulated list rather
                // than from this page, so an empty later page keeps the grid showing.
                if (vodList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                if (vodList != null) {
                    if (vodList.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    if (vodList.size() == 0) {
                        totalCount = 0;
                        refreshAdapter();
                    }
                }

                if (title != null && title.length() > 0) {
                    titleView.setText(title);
                }
            }

            // Reopens paging for the scroll listeners once the result has been handled.
            canLoadMore = true;
        }
    }

    /**
     * Flags each non-null item as recommended; a null or empty list is left as it is.
     */
    public void markRecommended(ArrayList<CNVodInfo> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0, max = list.size(); i < max; i++) {
                CNVodInfo info = list.get(i);
                if (info != null) {
                    info.setRecommend(true);
                }
            }
        }
    }

    // Keeps the recommended episodes and their codes, then loads the regular list
    @SuppressLint("HandlerLeak")
    private class InitialLoadCallback extends CNJsonParser.ResultHandler {
        /**
         * Builds the recommendation state and then always calls loadVodList, whether the result is
         * null or not.
         */
        @Override
        public void onResult(Object result) {
            if (hContext == null) {
                return;
            }

            if (result != null) {
                ArrayList<CNVodInfo> list = (ArrayList<CNVodInfo>) result;
                if (list != null) {
                    markRecommended(list);

                    // Joins the episode codes in list order, so items with codes A and B give
                    // "A,B"; the commas go between codes, never before the first one.
                    StringBuilder builder = new StringBuilder();
                    for (CNVodInfo info : list) {
                        if (builder.length() != 0) {
                            builder.append(",");
                        }

                        builder.append(info.getEpisodeCode());
                    }

                    episodeCodes = builder.toString();

                    // Recommended items go in first, so the regular pages that loadVodList appends
                    // come after them in the grid.
                    vodList.addAll(list);

                    loadVodList();
                } else {
                    loadVodList();
                }
            } else {
                loadVodList();
            }
        }
    }

    /**
     * Starts a fresh list, because the recommended items become its first entries, and asks for
     * five banner items under the given code.
     */
    public void loadRecommendation(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }

        vodList = new ArrayList<>();
        recommendLoader = new CmsContentPresenter(hContext, this);
        // The answer arrives through onResult on this fragment, which then fetches the items
        // with InitialLoadCallback.
        recommendLoader.requestBanners(code, 5);
    }

    /**
     * Receives the raw recommendation response and parses it into InitialLoadCallback.
     */
    @Override
    public void onResult(int displayPos, String code) {
        new CNJsonParser().getVodList(code, new InitialLoadCallback());
    }


    /**
     * Keeps an existing list, such as one already holding recommendations, and only creates one
     * when none exists.
     */
    public void loadVodList() {
        if (vodList == null) {
            vodList = new ArrayList<>();
        }

        // The presenter's callback checks the response status first; a failed status only toggles
        // between the grid and the empty view according to what is already loaded.
        vodLoader = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int posId, String code) {
                // A detached fragment has no views to update, so the response is ignored.
                if (getActivity() == null) {
                    return;
                }

                CNJsonParser apiRequest = new CNJsonParser();
                if (apiRequest.isSuccess(code)) {
                    if (requestType == 0) {
                        apiRequest.getVodList(code, new VodListCallback());
                    } else {
                        apiRequest.getVodList(code, new VodListCallback());
                    }
                } else {
                    if (vodList != null) {
                        if (vodList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Requests the current page, which is 1 unless a caller changed it before this call.
        requestPage();
    }

    /**
     * Picks the request from seeAllType and filterType. Filtered lists pass channel, genre,
     * sub-genre, sort, the recommended episode codes, the page and a page size of 20. A filter
     * whose list is null is sent as "", and getSelected...Code also gives "" for an "all" choice.
     */
    public void requestPage() {
        // Blocks scroll-triggered paging until VodListCallback handles the answer.
        canLoadMore = false;

        switch (seeAllType) {
            case 1:
                // Filter type 0 has no sort dialog, so the sort is always "viewDay" or "broadDate"
                // from popularType.
                if (filterType == 0) {
                    if (channelList == null && themeList == null && theme2List == null) {
                        if (popularType == 0) {
                            vodLoader.load(0, "", "", "", "viewDay", episodeCodes, page, 20);
                        } else {
                            vodLoader.load(0, "", "", "", "broadDate", episodeCodes, page, 20);
                        }
                    } else if (themeList != null && channelList == null) {
                        if (theme2List != null) {
                            if (popularType == 0) {
                                vodLoader.load(0, "", getSelectedThemeCode(), getSelectedTheme2Code(), "viewDay", episodeCodes, page, 20);
                            } else {
                                vodLoader.load(0, "", getSelectedThemeCode(), getSelectedTheme2Code(), "broadDate", episodeCodes, page, 20);
                            }
                        } else {
                            if (popularType == 0) {
                                vodLoader.load(0, "", getSelectedThemeCode(), "", "viewDay", episodeCodes, page, 20);
                            } else {
                                vodLoader.load(0, "", getSelectedThemeCode(), "", "broadDate", episodeCodes, page, 20);
                            }
                        }
                    } else if (channelList != null && themeList == null) {
                        if (popularType == 0) {
                            vodLoader.load(0, getSelectedChannelCode(), "", "", "viewDay", episodeCodes, page, 20);
                        } else {
                            vodLoader.load(0, getSelectedChannelCode(), "", "", "broadDate", episodeCodes, page, 20);
                        }
                    } else if (channelList == null && themeList == null) {
                        if (popularType == 0) {
                            vodLoader.load(0, "", "", "", "viewDay", episodeCodes, page, 20);
                        } else {
                            vodLoader.load(0, "", "", "", "broadDate", episodeCodes, page, 20);
                        }

                    } else {
                        if (popularType == 0) {
                            vodLoader.load(0, getSelectedChannelCode(), getSelectedThemeCode(), getSelectedTheme2Code(), "viewDay", episodeCodes, page, 20);
                        } else {
                            vodLoader.load(0, getSelectedChannelCode(), getSelectedThemeCode(), getSelectedTheme2Code(), "broadDate", episodeCodes, page, 20);
                        }
                    }
                } else if (filterType == 1) {
                    if (themeList == null && channelList == null && sortList == null) {
                        if (popularType == 0) {
                            vodLoader.load(0, "", "", "", "viewDay", episodeCodes, page, 20);
                        } else {
                            vodLoader.load(0, "", "", "", "broadDate", episodeCodes, page, 20);
                        }
                    } else if (themeList != null && channelList == null) {
                        if (sortList != null) {
                            vodLoader.load(0, "", getSelectedThemeCode(), "", getSelectedSortCode(), episodeCodes, page, 20);
                        } else {
                            if (popularType == 0) {
                                vodLoader.load(0, "", getSelectedThemeCode(), "", "viewDay", episodeCodes, page, 20);
                            } else {
                                vodLoader.load(0, "", getSelectedThemeCode(), "", "broadDate", episodeCodes, page, 20);
                            }
                        }
                    } else if (channelList != null && themeList == null) {
                        if (sortList != null) {
                            vodLoader.load(0, getSelectedChannelCode(), "", "", getSelectedSortCode(), episodeCodes, page, 20);
                        } else {
                            if (popularType == 0) {
                                vodLoader.load(0, getSelectedChannelCode(), "", "", "viewDay", episodeCodes, page, 20);
                            } else {
                                vodLoader.load(0, getSelectedChannelCode(), "", "", "broadDate", episodeCodes, page, 20);
                            }
                        }
                    } else if (channelList == null && themeList == null) {
                        if (sortList != null) {
                            vodLoader.load(0, "", "", "", getSelectedSortCode(), episodeCodes, page, 20);
                        } else {
                            if (popularType == 0) {
                                vodLoader.load(0, "", "", "", "viewDay", episodeCodes, page, 20);
                            } else {
                                vodLoader.load(0, "", "", "", "broadDate", episodeCodes, page, 20);
                            }
                        }
                    } else {
                        if (sortList != null) {
                            vodLoader.load(0, getSelectedChannelCode(), getSelectedThemeCode(), "", getSelectedSortCode(), episodeCodes, page, 20);
                        } else {
                            if (popularType == 0) {
                                vodLoader.load(0, getSelectedChannelCode(), getSelectedThemeCode(), "", "viewDay", episodeCodes, page, 20);
                            } else {
                                vodLoader.load(0, getSelectedChannelCode(), getSelectedThemeCode(), "", "broadDate", episodeCodes, page, 20);
                            }
                        }
                    }
                } else if (filterType == 2) {
                    if (theme2List == null && channelList == null && sortList == null) {
                        if (popularType == 0) {
                            vodLoader.load(0, "", categoryCode, "", "viewDay", episodeCodes, page, 20);
                        } else {
                            vodLoader.load(0, "", categoryCode, "", "broadDate", episodeCodes, page, 20);
                        }
                    } else if (theme2List != null && channelList == null) {
                        if (sortList != null) {
                            vodLoader.load(0, "", categoryCode, getSelectedTheme2Code(), getSelectedSortCode(), episodeCodes, page, 20);
                        } else {
                            if (popularType == 0) {
                                vodLoader.load(0, "", categoryCode, getSelectedTheme2Code(), "viewDay", episodeCodes, page, 20);
                            } else {
                                vodLoader.load(0, "", categoryCode, getSelectedTheme2Code(), "broadDate", episodeCodes, page, 20);
                            }
                        }
                    } else if (channelList != null && theme2List == null) {
                        if (sortList != null) {
                            vodLoader.load(0, getSelectedChannelCode(), categoryCode, "", getSelectedSortCode(), episodeCodes, page, 20);
                        } else {
                            if (popularType == 0) {
                                vodLoader.load(0, getSelectedChannelCode(), categoryCode, "", "viewDay", episodeCodes, page, 20);
                            } else {
                                vodLoader.load(0, getSelectedChannelCode(), categoryCode, "", "broadDate", episodeCodes, page, 20);
                            }
                        }
                    } else {
                        if (sortList != null) {
                            vodLoader.load(0, getSelectedChannelCode(), categoryCode, getSelectedTheme2Code(), getSelectedSortCode(), episodeCodes, page, 20);
                        } else {
                            if (popularType == 0) {
                                vodLoader.load(0, getSelectedChannelCode(), categoryCode, getSelectedTheme2Code(), "viewDay", episodeCodes, page, 20);
                            } else {
                                vodLoader.load(0, getSelectedChannelCode(), categoryCode, getSelectedTheme2Code(), "broadDate", episodeCodes, page, 20);
                            }
                        }
                    }
                }
                break;
            // The curation grid uses a shorter load overload with a "y" flag and no filters or
            // episode codes.
            case 2:
                vodLoader.load(0, "", "", "", "y", page, 20);
                break;
            // The curation list sends only its position key and page; an empty key sends nothing
            // and leaves canLoadMore false.
            case 0:
                if (curationPosition != null && !TextUtils.isEmpty(curationPosition)) {
                    vodLoader.load(0, curationPosition, page);
                }
                break;
            default:
                //Do nothing.
                break;
        }
    }

    /**
     * Notifies whichever adapter matches the grid type; the other adapter is null and is skipped.
     */
    private void refreshAdapter() {
        if (seeAllType == 2) {
            if (curationAdapter != null) {
                curationAdapter.notifyDataSetChanged();
            }
        } else {
            if (posterAdapter != null) {
                posterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Two-column grid used for seeAllType 2; it shows thumbnails with an episode number instead of
     * posters.
     */
    private class CurationGridAdapter extends VodBaseAdapter {
        private List<CNVodInfo> items = new ArrayList<>();

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position) {
            try {
                VodItemViewHolder controller = (VodItemViewHolder) holder;

                final CNVodInfo info = items.get(position);
                if (info == null) {
                    return;
                }

                // The tapped item is the one captured at bind time; the choice between program
                // code and episode code follows the same order as in PosterAdapter.
                controller.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (info != null) {
                                if (!TextUtils.isEmpty(info.getProgramCode())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CODE", info.getProgramCode());
                                    bundle.putString("TYPE", ContentType.VOD.name());
                                    bundle.putString("HISTORY_PATH", appendAllSuffix(historyPath));

                                    Navigator.openPlayer(view.getContext(), bundle);
                                } else if (!TextUtils.isEmpty(info.getEpisodeCode())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CODE", info.getEpisodeCode());
                                    bundle.putString("TYPE", ContentType.VOD.name());
                                    bundle.putString("HISTORY_PATH", appendAllSuffix(historyPath));

                                    Navigator.openPlayer(view.getContext(), bundle);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                String title = "" + info.getProgramName();
                controller.titleText.setText(title);

                // The episode number gets the "화" suffix, so 12 shows as "12화", and 0 or less
                // hides the field.
                if (info.getFrequency() > 0) {
                    String formatNumber = info.getFrequency() + "화";
                    controller.frequencyText.setText(formatNumber);
                    controller.frequencyText.setVisibility(View.VISIBLE);
                } else {
                    controller.frequencyText.setVisibility(View.GONE);
                }

                ImageLoader.displayImage(getContext(), info, controller.thumbnail);

                // The badge is shown only when the clip type equals "C012" exactly;
                // TextUtils.equals also treats a null value as unequal.
                if (TextUtils.equals("C012", info.getPip_cliptype())) {
                    controller.pipBadge.setVisibility(View.VISIBLE);
                } else {
                    controller.pipBadge.setVisibility(View.GONE);
                }

                if (info.isForAdult()) {
                    controller.adultBadge.setVisibility(View.VISIBLE);
                } else {
                    controller.adultBadge.setVisibility(View.GONE);
                }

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

        /**
         * Replaces the copy and redraws the whole grid, as in PosterAdapter.
         */
        public void setItems(List<CNVodInfo> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.clear();

            this.items.addAll(items);

            this.notifyDataSetChanged();
        }
    }

    /**
     * Builds the gutters from spacingDp: 20 dp above and below items in the first row and 20 dp
     * below every later item, plus side gaps that depend on the column.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is derived from the adapter position, so the result is only right while
            // all items have a span of 1.
            int position = parent.getChildAdapterPosition(view);

            if (seeAllType == 2) {
                if (position < 2) {
                    outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 20);
                    outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 20);
                } else {
                    outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 20);
                }

                // With spacingDp 16 the left column gets 16 on the left and 16 / 4 = 4 on the
                // right, and the right column the reverse, so the gap between columns is 8.
                int column = position % 2;
                if (column == 0) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), spacingDp);
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), spacingDp / 4);
                } else if (column == 1) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), spacingDp / 4);
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), spacingDp);
                }
            } else {
                if (position < 3) {
                    outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 20);
                    outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 20);
                } else {
                    outRect.bottom = (int) DeviceUtil.dpToPx(view.getContext(), 20);
                }

                // With spacingDp 16 the first column gets 16 on the left, the middle column 8 on
                // each side, and the last column 16 on the right.
                int column = position % 3;
                if (column == 0) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), spacingDp);
                } else if (column == 1) {
                    outRect.left = (int) DeviceUtil.dpToPx(view.getContext(), spacingDp / 2);
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), spacingDp / 2);
                } else if (column == 2) {
                    outRect.right = (int) DeviceUtil.dpToPx(view.getContext(), spacingDp);
                }
            }
        }
    }

    /**
     * Setting the adapter to null and back makes the list drop and rebind every item view for the
     * new layout; any open filter dialog is closed as well.
     */
    @Override
    public void onLayoutModeChanged(boolean showingTitle) {
        if (seeAllType == 2) {
            if (recyclerView != null && curationAdapter != null) {
                recyclerView.setAdapter(null);
                recyclerView.setAdapter(curationAdapter);
            }
        } else {
            if (recyclerView != null && posterAdapter != null) {
                recyclerView.setAdapter(null);
                recyclerView.setAdapter(posterAdapter);
            }
        }

        FilterDialog.dismiss();
    }

    /**
     * Scrolls to the top; the filter listeners call it before clearing the list so that the
     * reloaded page 1 starts at the top.
     */
    @Override
    public void onDataLoaded() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Each known type shows three of the four filter buttons across a weight sum of 3; any other
     * value leaves the visibility set in the layout file.
     */
    public void applyFilterVisibility(int filterType) {
        switch (filterType) {
            case 0:
                channelFilterLayout.setVisibility(View.VISIBLE);
                themeFilterLayout.setVisibility(View.VISIBLE);
                theme2FilterLayout.setVisibility(View.VISIBLE);
                popularFilterLayout.setVisibility(View.GONE);
                filterLayout.setWeightSum(3f);
                break;
            case 1:
                channelFilterLayout.setVisibility(View.VISIBLE);
                themeFilterLayout.setVisibility(View.VISIBLE);
                theme2FilterLayout.setVisibility(View.GONE);
                popularFilterLayout.setVisibility(View.VISIBLE);
                filterLayout.setWeightSum(3f);
                break;
            case 2:
                channelFilterLayout.setVisibility(View.VISIBLE);
                themeFilterLayout.setVisibility(View.GONE);
                theme2FilterLayout.setVisibility(View.VISIBLE);
                popularFilterLayout.setVisibility(View.VISIBLE);
                filterLayout.setWeightSum(3f);
                break;
        }
    }

    /**
     * Builds a " > "-separated screen path starting from historyPath, or from the title when there
     * is no history path, and sends it to analytics and the app's screen history.
     */
    private void logScreenPath() {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(historyPath)) {
            sb.append(historyPath);
            sb.append(" > ");
            sb.append("전체보기");
        } else {
            sb.append(title);
            sb.append(" > ");
            sb.append("전체보기");
        }

        // Filter labels are added only for the filtered list. The getters never return an empty
        // string, so every label is appended; with placeholder labels and filter type 0 the path
        // ends "전체보기 > 채널전체 > 장르전체 > 상세장르전체".
        if (seeAllType == 1) {

            switch (filterType) {
                case 0:
                    sb.append(" > ");

                    if (!TextUtils.isEmpty(getChannelLabel())) {
                        sb.append(getChannelLabel());
                        sb.append(" > ");
                    }

                    if (!TextUtils.isEmpty(getThemeLabel())) {
                        sb.append(getThemeLabel());
                        sb.append(" > ");
                    }

                    if (!TextUtils.isEmpty(getTheme2Label())) {
                        sb.append(getTheme2Label());
                    }
                    break;
                case 1:
                    sb.append(" > ");

                    if (!TextUtils.isEmpty(getChannelLabel())) {
                        sb.append(getChannelLabel());
                        sb.append(" > ");
                    }

                    if (!TextUtils.isEmpty(getThemeLabel())) {
                        sb.append(getThemeLabel());
                        sb.append(" > ");
                    }

                    if (!TextUtils.isEmpty(getPopularLabel())) {
                        sb.append(getPopularLabel());
                    }
                    break;
                case 2:
                    sb.append(" > ");

                    if (!TextUtils.isEmpty(getTheme2Label())) {
                        sb.append(getTheme2Label());
                        sb.append(" > ");
                    }

                    if (!TextUtils.isEmpty(getChannelLabel())) {
                        sb.append(getChannelLabel());
                        sb.append(" > ");
                    }

                    if (!TextUtils.isEmpty(getPopularLabel())) {
                        sb.append(getPopularLabel());
                    }
                    break;
                default:
                    break;
            }
        }

        String path = sb.toString();
        GaTracker.trackScreen(path);
        CNApplication.getScreenHistory().add(path);
        Logger.debug("ga log : " + path);
    }

    /**
     * Adds the "전체보기" suffix, so a history path "Home" becomes "Home > 전체보기".
     */
    private String appendAllSuffix (String path) {
        StringBuilder sb = new StringBuilder();
        sb.append(path);
        sb.append(" > ");
        sb.append("전체보기");
        return sb.toString();
    }

    /**
     * Maps the placeholder "장르", or empty text, to "장르전체", so paths always name the genre filter.
     */
    public String getThemeLabel() {
        String label = "장르전체";
        if (themeLabel != null) {
            String selectedLabel = themeLabel.getText().toString();
            if (selectedLabel != null) {
                if (selectedLabel.length() > 0 && !selectedLabel.equals("장르")) {
                    label = selectedLabel;
                }
            }
        }

        return label;
    }

    /**
     * Same mapping for the sub-genre label, with "상세장르" becoming "상세장르전체".
     */
    public String getTheme2Label() {
        String label = "상세장르전체";
        if (theme2Label != null) {
            String selectedLabel = theme2Label.getText().toString();
            if (selectedLabel != null) {
                if (selectedLabel.length() > 0 && !selectedLabel.equals("상세장르")) {
                    label = selectedLabel;
                }
            }
        }

        return label;
    }

    /**
     * Same mapping for the channel label, with "채널" becoming "채널전체".
     */
    public String getChannelLabel() {
        String label = "채널전체";
        if (channelLabel != null) {
            String selectedLabel = channelLabel.getText().toString();
            if (selectedLabel != null) {
                if (selectedLabel.length() > 0 && !selectedLabel.equals("채널")) {
                    label = selectedLabel;
                }
            }
        }

        return label;
    }

    /**
     * The sort label has no placeholder; only empty text or a missing view falls back to "인기순".
     */
    public String getPopularLabel() {
        String label = "인기순";
        if (popularLabel != null) {
            String selectedLabel = popularLabel.getText().toString();
            if (selectedLabel != null) {
                if (selectedLabel.length() > 0) {
                    label = selectedLabel;
                }
            }
        }

        return label;
    }
}
