/*
 * Shows a two-column grid of live channels for a "see all" screen, in one of three modes read from
 * the arguments: a single curation list (0), a realtime list (1) or a filterable file-live list
 * (2). Every mode starts with requestCuration, whose response comes back through onResult into
 * ChannelLoadCallback. Mode 0 stops there; modes 1 and 2 keep those items as recommended entries,
 * then loadByType builds a second presenter and requestPage fetches pages into
 * ChannelPageCallback. The fragment's channels list is shared with ChannelAdapter, and the flags
 * hasMore, canLoadMore and page gate the infinite scroll. Picking a filter clears the list and
 * restarts paging at page 1.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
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
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ProgressUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.FilterDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.adapter.ChannelItemHolder;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChannelVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo;
import com.ralromex.player.util.PlayerLog;

/**
 * Implements ResultCallback so that the curation request can report to this fragment directly
 * through onResult.
 */
public class LiveCurationDetailFragment extends BaseScaleupFragment implements ResultCallback<String> {

    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Built over the same ArrayList instance as channels, so anything added to channels is visible
     * to the adapter once it is notified.
     */
    private ChannelAdapter adapter;
    private TextView titleView;
    /**
     * Holds every item shown, across all pages; it is created in onActivityCreated, so it is null
     * until then.
     */
    private ArrayList<CNChannelInfo> channels;

    private String curationPosition; // Banner, Curation에서 검색한 키값
    /**
     * Recreated on every requestCuration call; it only fetches the first, curation-style list.
     */
    private CmsContentPresenter curationLoader;
    private int pageSize = 16;

    // 전체보기
    private CmsContentPresenter requester = null;

    private int seeAllType = 0; //0 : 기본, 1 : 실시간, 2 : 필터 목록
    private String titleType = ""; // 전체보기 타이틀
    private int itemThreshold = 0;// 더보기 기준 개수
    private int totalCount = 0; // 전체보기 콘텐츠 총개수
    /**
     * Set true by a page callback when more items may exist; the scroll listener clears it at
     * once, so one scroll burst asks for at most one page.
     */
    private boolean hasMore = false;
    /**
     * Cleared by requestPage and set again only at the end of ChannelPageCallback when a parsed
     * result arrives, so no second page is requested while one is in flight.
     */
    private boolean canLoadMore = true;
    /**
     * One-based page number sent with each paged request; filter changes reset it to 1 and
     * scrolling increments it.
     */
    private int page = 1;

    /**
     * Sort key passed only with file-live (mode 2) requests.
     */
    private String sortOrder = "rating";
    /**
     * Comma-joined codes of the recommended channels from the curation response, passed along with
     * the realtime and unfiltered file-live requests.
     */
    private String channelCodes = "";


    private LinearLayout filterLayout = null;

    private LinearLayout themeFilter = null;
    private LinearLayout channelFilter = null;
    private LinearLayout emptyLayout = null;

    private TextView themeText = null;
    private TextView channelText = null;

    /**
     * Filter options returned by FilterDialog; this stays null until the user opens and confirms
     * the theme dialog, and requestPage picks its request shape from that.
     */
    private List<ProgramCatVo> themes = null;
    /**
     * Index of the last theme the list was loaded for; updateThemeSelection compares against it to
     * decide whether to reload.
     */
    private int themeIndex = 0;

    private List<ChannelVo> channelOptions = null;
    private int channelIndex = 0;


    /**
     * Screen path of the caller, from the arguments; used for analytics paths and passed on to the
     * player.
     */
    private String historyPath = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_live_curation_detail, container, false);

        // The empty click listeners on the root, the empty layout and the title bar make those
        // views clickable, so taps on them are consumed and don't reach views beneath the
        // fragment.
        if (view.findViewById(R.id.layout_root) != null) {
            view.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {}
            });
        }

        filterLayout = (LinearLayout)view.findViewById(R.id.layoutFilter);

        themeFilter = (LinearLayout)view.findViewById(R.id.filter_theme);
        channelFilter = (LinearLayout)view.findViewById(R.id.filter_channel);
        themeText = (TextView)view.findViewById(R.id.tfilter_theme);
        channelText = (TextView)view.findViewById(R.id.tfilter_channel);

        emptyLayout = (LinearLayout)view.findViewById(R.id.layout_empty);

        recyclerView = (RecyclerView)view.findViewById(R.id.liveCurationDetailRecyclerView);
        titleView = (TextView)view.findViewById(R.id.liveCurationDetailTitle);

        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });

        view.findViewById(R.id.liveCurationDetailBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        view.findViewById(R.id.layoutLiveCurationDetailTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Theme filter: opens the dialog with the current options and, only when the chosen index
        // differs from the last one, scrolls to top, drops every loaded item (the recommended ones
        // too) and reloads page 1 with the new theme code.
        themeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterDialog.show(getActivity(), themes, new FilterDialog.ThemeSelectListener() {
                    @Override
                    public void onSelected(List<ProgramCatVo> categories) {
                        themes = categories;

                        // updateThemeSelection also refreshes the filter label, so the label is
                        // updated even when it returns false and nothing is reloaded.
                        if (updateThemeSelection()) {
                            onDataLoaded();
                            if (channels != null) {
                                channels.clear();
                                // Clearing channelCodes matters little after a filter pick, since
                                // requestPage only sends it when both filter lists are still null.
                                channelCodes = "";
                                adapter.notifyDataSetChanged();
                            }
                            hasMore = false;
                            page = 1;
                            requestPage();
                        }
                    }
                });
            }
        });

        // Channel filter works the same way as the theme filter, using channelOptions and
        // channelIndex instead.
        channelFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterDialog.show(getActivity(), channelOptions, new FilterDialog.ChannelSelectListener() {
                    @Override
                    public void onSelected(List<ChannelVo> options) {
                        channelOptions = options;

                        if (updateChannelSelection()) {
                            onDataLoaded();
                            if (channels != null) {
                                channels.clear();
                                channelCodes = "";
                                adapter.notifyDataSetChanged();
                            }
                            hasMore = false;
                            page = 1;
                            requestPage();
                        }
                    }
                });
            }
        });

        ViewUtils.applyScale(view);
        return view;
    }


    /**
     * Returns the cate_cd of the first selected theme, or "" when none is selected or the selected
     * entry is the "장르전체" (all genres) item, so an empty code means no theme restriction.
     */
    public String getThemeCode() {
        String results = "";
        if(themes != null) {
            for(int i = 0;i < themes.size();i++) {
                ProgramCatVo theme = themes.get(i);
                if(theme != null) {
                    if(theme.isSelected) {
                        if(!theme.cate_nm.equals("장르전체")) {
                            results = theme.cate_cd;
                        }
                        break;
                    }
                }
            }
        }
        return results;
    }

    /**
     * Same scan as getThemeCode over channelOptions: the first selected entry's content_code, or
     * "" for none or for the "채널전체" (all channels) entry.
     */
    public String getSelectedChannelCode() {
        String results = "";
        if(channelOptions != null) {
            for(int i = 0;i < channelOptions.size();i++) {
                ChannelVo channel = channelOptions.get(i);
                if(channel != null) {
                    if(channel.isSelected) {
                        if(!channel.mapping_contents_name.equals("채널전체")) {
                            results = channel.content_code;
                        }
                        break;
                    }
                }
            }
        }
        return results;
    }


    /**
     * Finds the first selected theme, records its index and returns true only if that index
     * differs from themeIndex. Example: themeIndex 0, user picks entry 3, so the result is true
     * and themeIndex becomes 3; picking entry 3 again returns false. Because themeIndex starts at
     * 0, a first pick of entry 0 returns false and triggers no reload.
     */
    public boolean updateThemeSelection() {
        boolean changed = false;
        if(themes != null) {
            for(int i = 0;i < themes.size();i++) {
                ProgramCatVo theme = themes.get(i);
                if(theme != null) {
                    if(theme.isSelected) {
                        if (themeIndex != i) {
                            changed = true;
                            themeIndex = i;
                        }

                        if(!theme.cate_nm.equals("장르전체")) {
                            applyThemeSelection(theme);
                        } else {
                            // Puts back the placeholder text, which getThemeLabel maps to "장르전체"
                            // for analytics.
                            themeText.setText("장르");
                        }
                        break;
                    }
                }
            }
        }

        return changed;
    }

    /**
     * Mirrors updateThemeSelection for channel options; it returns true only when the selected
     * index moves, and it sets the label or the "채널" placeholder.
     */
    public boolean updateChannelSelection() {
        boolean changed = false;
        if(channelOptions != null) {
            for(int i = 0;i < channelOptions.size();i++) {
                ChannelVo channel = channelOptions.get(i);
                if(channel != null) {
                    if(channel.isSelected) {
                        if (channelIndex != i) {
                            changed = true;
                            channelIndex = i;
                        }

                        if(!channel.mapping_contents_name.equals("채널전체")) {
                            applyChannelSelection(channel);
                        } else {
                            channelText.setText("채널");
                        }
                        break;
                    }
                }
            }
        }

        return changed;
    }

    /**
     * Flags each non-null item as recommended; bindItem then shows the recommend badge for it.
     * Null or empty input does nothing.
     */
    public void markRecommended(ArrayList<CNChannelInfo> contents) {
        if(contents != null) {
            int contentSize = contents.size();
            if(contentSize > 0) {
                for (int i = 0; i < contentSize; i++) {
                    CNChannelInfo content = contents.get(i);
                    if(content != null) {
                        content.setRecommend(true);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is given this list itself, which is why the callbacks can append to channels
        // and then just notify.
        channels = new ArrayList<>();
        adapter = new ChannelAdapter(getContext(), channels);
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // Infinite scroll, used only in modes 1 and 2 and only while scrolling down. Example: with
        // 20 items loaded and the last fully visible position 18, 20 <= 18 + 2 holds, so page 2 is
        // requested if hasMore and canLoadMore are both true.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(seeAllType > 0) {
                    if(dy > 0) {
                        int pastVisiblesItems = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                        if ( (gridLayoutManager.getItemCount() <= pastVisiblesItems + 2) && (hasMore) && (canLoadMore == true) ) {
                            // Cleared before the request so the following scroll events can't fire
                            // a duplicate request for the same page.
                            hasMore = false;
                            page = page + 1;
                            requestPage();
                        }
                    }
                }
            }
        });

        Bundle arguments = getArguments();
        if(arguments != null) {
            seeAllType = arguments.getInt("LIVE_SEEALL_TYPE", 0);
            titleType  = arguments.getString("LIVE_TITLE_TYPE", "");
            historyPath = arguments.getString("LIVE_HISTORY", "");
            // Modes 1 and 2 load a fixed curation key first for the recommended items, then page
            // through their own list; mode 0 loads only the curation named by the caller.
            switch(seeAllType) {
                case 0:
                {
                    if(filterLayout != null) {
                        filterLayout.setVisibility(View.GONE);
                    }
                    curationPosition = arguments.getString("LIVE_CURATION_POSITION_KEY");
                    // With no key the screen is closed; requestCuration returns early on an empty
                    // key, so no request is sent in that case.
                    if(TextUtils.isEmpty(curationPosition)) {
                        if(getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                    requestCuration(curationPosition);
                    // Mode 0 logs its screen view here, while modes 1 and 2 log theirs once their
                    // paged loader is set up.
                    trackPageView();
                }
                break;
                case 1:
                {
                    if(filterLayout != null) {
                        filterLayout.setVisibility(View.GONE);
                    }
                    requestCuration("AND_LIVEREAL_RCMD");
                }
                break;
                case 2:
                {
                    if(filterLayout != null) {
                        filterLayout.setVisibility(View.VISIBLE);
                    }
                    requestCuration("AND_FILELIVES_RCMD");
                }
                break;
            }
        }

        ImageLoader.resume();
    }

    protected void applyThemeSelection(ProgramCatVo theme) {
        if(theme != null) {
            themeText.setText(theme.cate_nm);
        }
    }

    protected void applyChannelSelection(ChannelVo channel) {
        if(channel != null) {
            channelText.setText(channel.mapping_contents_name);
        }
    }


    /**
     * Called after the curation response is handled (or found missing) to start the paged loader
     * for the current mode; in mode 0 it does nothing.
     */
    private void loadByType() {
        switch(seeAllType) {
            case 1:
            {
                setupRealtimeLoader();
            }
            break;
            case 2:
            {
                setupFileLiveLoader();
            }
            break;
        }
    }

    /**
     * Starts the curation request with this fragment as callback, so the answer arrives in
     * onResult. An empty position sends nothing.
     */
    private void requestCuration(String position) {
        if(TextUtils.isEmpty(position)) return;
        curationLoader = new CmsContentPresenter(hContext, this);
        curationLoader.requestBanners(position, 5);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int status, String responseCode) {
        CNJsonParser parser = new CNJsonParser();
        parser.getChannelList(responseCode, new ChannelLoadCallback());
    }


    @SuppressLint("HandlerLeak")
    private class ChannelLoadCallback extends CNJsonParser.ResultHandler {

        @Override
        public void onResult(Object object) {
            if(hContext == null) return;
            if (object != null) {
                List<CNChannelInfo> contents = (ArrayList) object;
                if (contents != null) {
                    if(seeAllType > 0) {
                        markRecommended((ArrayList) contents);

                        // Builds the codes with a comma only between entries. Example: codes A, B,
                        // C give "A,B,C".
                        StringBuilder builder = new StringBuilder();
                        for(int i = 0;i < contents.size();i++) {
                            contents.get(i).setManageYN(true);
                            if (builder.length() != 0)
                                builder.append(",");
                            builder.append(contents.get(i).getChannelCode());
                        }

                        channelCodes = builder.toString();

                        // Appended without notifying the adapter; the first page callback later
                        // refreshes the whole grid because page is still 1.
                        channels.addAll(contents);
                        loadByType();
                    } else {
                        // Mode 0 takes the total from the first item and shows all items in one
                        // go; no further pages are requested here because the scroll listener
                        // skips mode 0.
                        totalCount = contents.get(0).getTotalCount();
                        int start = channels.size();
                        channels.addAll(contents);
                        adapter.replaceItems(channels);
                        if (start == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeChanged(start, channels.size());
                        }

                        // itemThreshold is 0, so any non-empty result sets hasMore to true.
                        if (((ArrayList) contents).size() > itemThreshold) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }

                        // A title passed by the caller wins; otherwise the first item's curation
                        // title is used, and the title is left unchanged if both are empty.
                        if (titleType != null && titleType.length() > 0) {
                            titleView.setText(titleType);
                        }
                        else if (channels.size() > 0 && !TextUtils.isEmpty(channels.get(0).getCurationTitle())) {
                            titleView.setText(channels.get(0).getCurationTitle());
                        }

                        if (channels.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    loadByType();
                }
            } else {
                loadByType();
            }
        }
    }


    /**
     * Sets up the realtime (mode 1) loader and asks for the first page. Any response the parser
     * marks as failed hides the grid and shows the empty view, even when recommended items are
     * already in the list.
     */
    private void setupRealtimeLoader() {
        requester = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int status, String responseCode) {
                if(getActivity() == null) return;
                CNJsonParser parser = new CNJsonParser();
                if(parser.isSuccess(responseCode)) {
                    parser.getChannelList(responseCode, new ChannelPageCallback());
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        requestPage();
        trackPageView();
    }


    /**
     * Sets up the file-live (mode 2) loader and asks for the first page. Unlike the realtime
     * loader, a failed response shows the empty view only when the list holds no items, and
     * analytics records the current theme and channel labels.
     */
    private void setupFileLiveLoader() {
        requester = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int status, String responseCode) {
                if(getActivity() == null) return;
                CNJsonParser parser = new CNJsonParser();
                if(parser.isSuccess(responseCode)) {
                    parser.getChannelList(responseCode, new ChannelPageCallback());
                } else {
                    if(channels != null) {
                        if(channels.size() > 0) {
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

        requestPage();
        trackFilteredView(getThemeLabel(), getChannelLabel());
    }


    /**
     * Sends the request for the current page with a page size of 20 and blocks further scroll
     * loads until ChannelPageCallback ends. It relies on requester having been built for the
     * current mode.
     */
    private void requestPage() {
        canLoadMore = false;

        switch(seeAllType) {
            case 1:
            {
                requester.requestRealtimeList(101, page, 20, "CPCS0100," + "CPCS0400", channelCodes);
            }
            break;
            case 2:
            {
                // The first mode 2 load always takes this branch because both filter lists are
                // still null; the other branches run only after a dialog has returned options,
                // sending the selected theme and channel codes, where an empty code means that
                // filter is not applied.
                if(themes == null && channelOptions == null) {
                    requester.requestFileLiveList(101, page, 20, sortOrder, "CPCS0300", channelCodes, "", "");
                }
                else if(themes != null && channelOptions == null) {
                    requester.requestFileLiveList(101, page, 20, sortOrder, "", "", "", "", "CPCS0300", "", "", getThemeCode());
                }
                else if(channelOptions != null && themes == null) {
                    requester.requestFileLiveList(101, page, 20, sortOrder, "", "", "", "", "CPCS0300", "", getSelectedChannelCode(), "");
                }
                else {
                    requester.requestFileLiveList(101, page, 20, sortOrder, "", "", "", "", "CPCS0300", "", getSelectedChannelCode(), getThemeCode());
                }
            }
            break;
        }
    }


    @SuppressLint("HandlerLeak")
    private class ChannelPageCallback extends CNJsonParser.ResultHandler {

        @Override
        public void onResult(Object object) {
            if (hContext == null) return;
            // No parsed result: only the visibility of the grid and the empty view is updated, and
            // canLoadMore stays false.
            if (object == null) {
                if(channels != null) {
                    if(channels.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                return;
            }

            List<CNChannelInfo> contents = (ArrayList) object;
            if (contents != null) {
                totalCount = contents.get(0).getTotalCount();
                int start = channels.size();
                channels.addAll(contents);
                adapter.replaceItems(channels);
                // Page 1 may follow a cleared list or recommended items added without notice, so
                // the whole grid is refreshed. Later pages insert only the new range; example: 20
                // items held plus 20 new gives an insert at position 20 of count 20.
                if (start == 0 || page == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(start, contents.size());
                }

                if (((ArrayList) contents).size() > itemThreshold) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }

                if (titleType != null && titleType.length() > 0) {
                    titleView.setText(titleType);
                }
                else if (channels.size() > 0 && !TextUtils.isEmpty(channels.get(0).getCurationTitle())) {
                    titleView.setText(channels.get(0).getCurationTitle());
                }

                if (channels.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                // A null list leaves the loaded items in place; if none are loaded, the total is
                // zeroed and the grid refreshed so the empty view stands alone.
                if(channels != null) {
                    if(channels.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    if(channels.size() == 0) {
                        totalCount = 0;
                        adapter.notifyDataSetChanged();
                    }
                }

                if (titleType != null && titleType.length() > 0) {
                    titleView.setText(titleType);
                }
            }

            // Reopens paging; the scroll listener still also needs hasMore.
            canLoadMore = true;
        }
    }


    /**
     * Binds CNChannelInfo items to the holders supplied by ChannelItemHolder: a click opens the
     * player, and the text, icons and badges come from the channel data.
     */
    private class ChannelAdapter extends ChannelItemHolder {

        private Context context;
        private ArrayList<CNChannelInfo> items;

        ChannelAdapter(Context context, ArrayList<CNChannelInfo> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * The fragment passes in the same list the adapter already holds, so this mainly re-points
         * items and notifies from the old size onward.
         */
        public void replaceItems(ArrayList<CNChannelInfo> items) {
            int from = this.items.size();
            this.items = items;
            notifyItemRangeChanged(from, this.items.size());
        }

        @Override
        public int getDataCount() {
            if(items != null)
                return items.size();
            return 0;
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, final int position) {
            // Without a context nothing is bound, so a recycled holder keeps its old content.
            if(context == null) return;

            final CNChannelInfo channel = items.get(position);
            ChannelItemHolder.BaseLiveViewHolder mHolder = (ChannelItemHolder.BaseLiveViewHolder)holder;
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is read again at click time from the current list, using the
                    // position captured when the holder was bound.
                    if(items != null) {
                        CNChannelInfo channel = items.get(position);
                        if (channel != null && channel.getChannelCode() != null) {
                            // Only CPCS0300 channels add VIDEO_TYPE; both branches pass the code,
                            // the LIVE type and the caller's path with " > 전체보기" appended.
                            if (channel.getChannelType().equals("CPCS0300")) {
                                Bundle arguments = new Bundle();
                                arguments.putString("CODE", channel.getChannelCode());
                                arguments.putString("TYPE", ContentType.LIVE.name());
                                arguments.putString("VIDEO_TYPE", ContentType.TVING_TV.name());
                                arguments.putString("HISTORY_PATH", buildHistoryPath(historyPath));
                                Navigator.openPlayer(hContext, arguments);
                            } else {
                                Bundle arguments = new Bundle();
                                arguments.putString("CODE", channel.getChannelCode());
                                arguments.putString("TYPE", ContentType.LIVE.name());
                                arguments.putString("HISTORY_PATH", buildHistoryPath(historyPath));
                                Navigator.openPlayer(hContext, arguments);
                            }
                        }
                    }
                }
            });

            try {
                ProgressUtils.loadThumbnail(hContext, channel, mHolder.thumbnail, R.drawable.empty_thumnail);
            } catch (Exception e) {
                e.printStackTrace();
                PlayerLog.error(e.getMessage());
            }

            // The subtitle depends on channel type: for CPCS0300 a formatted frequency when a
            // program with a positive frequency exists, else the movie name; for CPCS0100 the
            // title from ProgressUtils; for CPCS0400 the current program name when it is
            // non-empty. Any other type, or a missing code, leaves it empty.
            String current_program = "";
            if(channel != null && channel.getChannelCode() != null && channel.getChannelCode().length() > 0) {
                if(channel.getChannelType().equalsIgnoreCase("CPCS0300")) {
                    if(channel.getProgramInfo() != null) {
                        if(channel.getProgramInfo().getFrequency() > 0) {
                            current_program = String.format(getResources().getString(R.string.scaleup_live_frequency), channel.getProgramInfo().getFrequency());
                        }
                    }
                    else if(channel.getMovieInfo() != null) {
                        current_program = channel.getMovieInfo().getName();
                    }
                }
                else if(channel.getChannelType().equalsIgnoreCase("CPCS0100")) {
                    current_program = ProgressUtils.getProgramTitle(channel);
                }
                else if(channel.getChannelType().equalsIgnoreCase("CPCS0400")) {
                    if (channel.getCurrentProgramName() != null && channel.getCurrentProgramName().length() > 0)
                        current_program = channel.getCurrentProgramName();
                }
            }

            mHolder.channelNameText.setText(channel.getName());
            mHolder.episodeNameText.setText(current_program);

            // Progress drawing errors are printed and skipped so one bad schedule doesn't stop the
            // rest of the binding.
            try {
                ProgressUtils.setProgress(channel.getScheduleBroadcastStartTime(), channel.getScheduleBroadcastEndTime(), mHolder.progressBar, R.drawable.scaleup_progress_live_continue_half);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The age icon shows when "0500" occurs in the program's grade code or the current
            // episode's grade code, or when there is no program info, in the movie's grade code.
            // The check is indexOf > 0, so a code that begins with "0500" doesn't count.
            boolean grade = false;
            if(channel.getProgramInfo() != null) {
                String grade_code = channel.getProgramInfo().getGradeCode();
                String cur_grade_code = "";
                if(channel.getCurEpisodeGradeCode() != null) {
                    cur_grade_code = channel.getCurEpisodeGradeCode();
                }
                if(((grade_code != null && grade_code.indexOf("0500") > 0) || (cur_grade_code != null && cur_grade_code.indexOf("0500") > 0))) {
                    grade = true;
                }
            }
            else if(channel.getMovieInfo() != null) {
                String grade_code = channel.getMovieInfo().getGradeCode();
                if(grade_code.indexOf("0500") > 0) {
                    grade = true;
                }
            }

            if (grade) {
                mHolder.ageIcon.setVisibility(View.VISIBLE);
            }
            else {
                mHolder.ageIcon.setVisibility(View.GONE);
            }

            // freeIcon is shown when isFree() is false and hidden when it is true.
            if (channel.isFree()) {
                mHolder.freeIcon.setVisibility(View.GONE);
            } else {
                mHolder.freeIcon.setVisibility(View.VISIBLE);
            }

            if(channel.getRecommend()) {
                mHolder.recommendBadge.setVisibility(View.VISIBLE);
            } else {
                mHolder.recommendBadge.setVisibility(View.GONE);
            }


            // The channel-type text is set and shown only in modes 1 and 2; mode 0 leaves the view
            // as the layout has it.
            if (seeAllType == 1 || seeAllType == 2) {
                mHolder.channelTypeText.setText(channel.getRealTimeChtp());
                mHolder.channelTypeText.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onLayoutModeChanged(boolean isGrid) {
        if (recyclerView != null) {
            if(adapter != null) {
                recyclerView.setAdapter(null);
                recyclerView.setAdapter(adapter);
            }
        }
        FilterDialog.dismiss();
    }

    @Override
    public void onDataLoaded() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }


    /**
     * Logs the screen view as the caller path, or the title when no path was given, followed by "
     * > 전체보기". Example: historyPath "Live" gives "Live > 전체보기". The same string is sent to
     * GaTracker and added to the app's screen history.
     */
    private void trackPageView() {
        StringBuilder path = new StringBuilder();
        if(!TextUtils.isEmpty(historyPath)) {
            path.append(historyPath);
            path.append(" > 전체보기");
        } else {
            path.append(titleType);
            path.append(" > 전체보기");
        }

        String pagePath = path.toString();
        GaTracker.sendScreen(pagePath);
        CNApplication.getScreenHistory().add(pagePath);
        Logger.debug("ga log : " + pagePath);
    }


    /**
     * Same as trackPageView with the filter labels added. Example: path "Live", theme "Drama", no
     * channel chosen gives "Live > 전체보기 > Drama > 채널전체".
     */
    private void trackFilteredView(String theme, String channel) {
        StringBuilder path = new StringBuilder();
        if(!TextUtils.isEmpty(historyPath)) {
            path.append(historyPath);
            path.append(" > 전체보기 > ");
            path.append(theme);
            path.append(" > ");
            path.append(channel);
        } else {
            path.append(titleType);
            path.append(" > 전체보기 > ");
            path.append(theme);
            path.append(" > ");
            path.append(channel);
        }

        String pagePath = path.toString();
        GaTracker.sendScreen(pagePath);
        CNApplication.getScreenHistory().add(pagePath);
        Logger.debug("ga log : " + pagePath);
    }


    /**
     * Path handed to the player, so the screen opened from here knows it came from this see-all
     * list.
     */
    private String buildHistoryPath(String historyPath) {
        return historyPath +  " > 전체보기";
    }


    /**
     * Reads the label back from the filter view, turning an empty label or the "장르" placeholder
     * into "장르전체" so analytics always gets a value.
     */
    public String getThemeLabel() {
        String results = "장르전체";
        if(themeText != null) {
            String label = themeText.getText().toString();
            if(label != null && label.length() > 0 && !label.equals("장르")) {
                results = label;
            }
        }
        return results;
    }


    /**
     * Same as getThemeLabel for the channel filter, with "채널" as the placeholder and "채널전체" as the
     * default.
     */
    public String getChannelLabel() {
        String results = "채널전체";
        if(channelText != null) {
            String label = channelText.getText().toString();
            if(label != null && label.length() > 0 && !label.equals("채널")) {
                results = label;
            }
        }
        return results;
    }
}
