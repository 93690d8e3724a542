/*
 * Shows the newest VOD episodes in a two-column grid that loads 20 items per page, filtered by a
 * program category and a channel picked in a dialog. updateFilterButton runs first: it fetches one
 * list, merges it into vodList, joins the episode codes of vodList into episodeCodes, then calls
 * loadPage. loadPage asks for the next page with the current filters and episodeCodes, and
 * PageLoadCallback with loadCallback append the result and set hasMore. Scrolling near the end
 * calls loadPage again while hasMore is true. A filter change clears the list and bumps
 * filterGeneration so that late responses from the old filter are dropped.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.ScaleUpCommon;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChannelVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo;

public class VodLatestFragment extends BaseSubSectionFragment {

    /**
     * Page size sent with each request; a result this long or longer is read as a sign that more
     * pages exist.
     */
    private final int pageSize = 20;

    private List<CNVodInfo> vodList = new ArrayList<>();
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private VodLatestAdapter adapter;
    /**
     * Comma-joined episode codes built in updateFilterButton and passed with every page request;
     * reset to null whenever the filter changes.
     */
    private String episodeCodes;
    private ChannelVo channelVo = ScaleUpCommon.getDefaultChannel();
    private ProgramCatVo programCatVo = ScaleUpCommon.getDefaultProgramCat();
    /**
     * Starts false, so scrolling loads nothing until the first page arrives; loadCallback sets it
     * from the page length, and a failed page sets it to true so the next scroll retries.
     */
    private boolean hasMore = false;
    /**
     * Incremented on every filter change; each PageLoadCallback keeps the value it was created
     * with and ignores its response if this has moved on.
     */
    private int filterGeneration = 0;
    private LinearLayout emptyView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View parent = inflater.inflate(R.layout.scaleup_fragment_vod_latest, container, false);
        ViewUtils.applyScale(parent);

        return parent;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every step below needs the inflated layout, so nothing is set up without it.
        if (getView() == null) {
            return;
        }

        emptyView = (LinearLayout) getView().findViewById(R.id.layout_empty);
        // On tablets the empty-state layout is scaled by 2 and pushed down 160dp;
        // onLayoutModeChanged repeats this.
        if(emptyView != null && DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, emptyView);
            ((ViewGroup.MarginLayoutParams) emptyView.getLayoutParams()).topMargin =(int) ViewUtils.dpToPx(getContext(), 160.0F);
        }

        recyclerView = (RecyclerView) getView().findViewById(R.id.vodLatestRecyclerView);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration());
        recyclerView.setNestedScrollingEnabled(true);

        adapter = new VodLatestAdapter();
        recyclerView.setAdapter(adapter);

        // The filter labels are set before any data arrives, so they match the default category
        // and channel at once.
        updateFilterText(programCatVo, channelVo);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page when scrolling down near the end of the list
                if(dy > 0){
                    final int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    final int itemTotalCount = layoutManager.getItemCount();
                    // Loading starts once the last fully visible position is within 14 of the end;
                    // with 40 items the threshold is 26, so fully showing item 26 triggers the
                    // request for page 3.
                    final int lastIndex = itemTotalCount - 14;

                    // hasMore is cleared before the request so further scroll events cannot start
                    // a second load for the same page; it is set again once the result arrives.
                    if(lastIndex <=  lastVisibleItem && hasMore) {
                        hasMore = false;
                        loadPage();
                    }
                }
            }
        });

        // Starts the first load, only after the adapter and scroll listener exist, since its
        // callbacks use both.
        updateFilterButton();
    }
    @Override
    public void refreshFilter() {
        super.refreshFilter();

        updateFilterText(programCatVo, channelVo);
    }

    @Override
    protected SectionType getSection() {
        return SectionType.VOD_LATEST;
    }

    @Override
    protected void onFilterClick() {
        ScaleUpCommon.showFilterDialog(getActivity(), programCatVo.cate_cd, channelVo.content_code, new ScaleUpCommon.ProgramChannelCallback() {
            @Override
            public void onSelected(ProgramCatVo selectedProgramCatVo, ChannelVo selectedChannelVo) {
                programCatVo = selectedProgramCatVo;
                channelVo = selectedChannelVo;
                updateFilterText(programCatVo, channelVo);
                // Emptying the list before notifying leaves the grid blank, and because the page
                // number comes from the item count, the next request asks for page 1.
                vodList.clear();
                hasMore = false;
                filterGeneration++;
                adapter.notifyDataSetChanged();

                episodeCodes = null;
                // With no category code and no channel code, the load starts again through
                // updateFilterButton, which rebuilds episodeCodes; any other filter goes straight
                // to loadPage with episodeCodes still null.
                if (programCatVo.cate_cd == null && selectedChannelVo.content_code == null) {
                    updateFilterButton();
                } else {
                    loadPage();
                }

                // Each selection sends two screen events, one for the category path and one for
                // the channel path.
                trackCategory(getSection(), selectedProgramCatVo);
                trackChannel(getSection(), selectedChannelVo);
            }
        });
    }

    private void updateFilterButton() {
        // The response is parsed on success and handed to mergeNewItems; on failure, or on a
        // parsed result that is not a list, the page load still runs, so the grid is filled either
        // way.
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @SuppressLint("HandlerLeak")
            @Override
            public void onResult(final int responseCode, final String responseData) {
                final CNJsonParser request = new CNJsonParser();

                if(request.isSuccess(responseData)) {

                    request.getVodList(responseData, new CNJsonParser.ResultHandler() {
                        @Override
                        public void onResult(Object result) {
                            if (result instanceof ArrayList) {
                                final List<CNVodInfo> tempVodList = (List<CNVodInfo>) result;
                                mergeNewItems(tempVodList);
                                adapter.notifyDataSetChanged();
                            }

                            // Join the episode codes of the loaded items for the page request
                            StringBuilder sb = new StringBuilder();

                            // The codes already held in episodeCodes come first, then the code of
                            // every item now in vodList, each separated by a comma.
                            if (!TextUtils.isEmpty(episodeCodes)) {
                                sb.append(episodeCodes);
                            }

                            for (CNVodInfo vo : vodList) {
                                if (sb.length() != 0) {
                                    sb.append(",");
                                }
                                sb.append(vo.getEpisodeCode());
                            }

                            episodeCodes = sb.toString();
                            loadPage();
                        }
                    });

                } else {
                    loadPage();
                }
            }
        }).request();
    }

    /**
     * Drops from the incoming list each item whose episode code already appears in vodList, then
     * appends the rest, so a code shows up once. The passed list itself is changed by the
     * removals. A null or empty list leaves vodList untouched.
     */
    private void mergeNewItems(final List<CNVodInfo> tempVodList) {
        if (tempVodList == null || tempVodList.isEmpty()) {
            return;
        }

        for (Iterator<CNVodInfo> iterator = tempVodList.iterator(); iterator.hasNext();) {
            CNVodInfo resultItem = iterator.next();

            for (CNVodInfo weeklyItem : vodList) {
                if (TextUtils.equals(weeklyItem.getEpisodeCode(), resultItem.getEpisodeCode())) {
                    iterator.remove();
                }
            }
        }

        vodList.addAll(tempVodList);
    }

    private void loadPage() {
        // The page number is derived from the items shown: with 0 items it asks for page 1, with
        // 20 for page 2, with 45 for page 3 (45 / 20 = 2, plus 1).
        new CmsContentPresenter(getContext(), new PageLoadCallback()).requestVodList(0, programCatVo.cate_cd, channelVo.content_code,
                episodeCodes, null, (adapter.getItemCount() / pageSize) + 1, pageSize);
    }

    @Override
    public void onLayoutModeChanged(final boolean isGrid) {
        if(recyclerView != null && adapter != null) {
            // Detaching and reattaching the same adapter makes the RecyclerView throw away its
            // views and bind every item again after the layout mode changes.
            recyclerView.setAdapter(null);

            recyclerView.setAdapter(adapter);
        }
        if(emptyView != null && DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, emptyView);
            ((ViewGroup.MarginLayoutParams) emptyView.getLayoutParams()).topMargin =(int) ViewUtils.dpToPx(getContext(), 160.0F);
        }
        ScaleUpCommon.refreshFilterDialog();
    }

    private class PageLoadCallback implements ResultCallback<String> {
        /**
         * Captured when the callback object is created, which happens inside loadPage, so it
         * records the filter in force when the request was sent.
         */
        private final int generation = filterGeneration;

        @Override
        public void onResult(final int responseCode, final String responseData) {
            // A response that comes back after the filter changed would otherwise add rows of the
            // old filter to the cleared list.
            if (generation != filterGeneration) {
                return;
            }
            final CNJsonParser request = new CNJsonParser();

            if(request.isSuccess(responseData)) {
                request.getVodList(responseData, loadCallback);
            } else {
                // After a failure hasMore is set to true, so a later scroll can request the same
                // page again; the empty view shows only if nothing has loaded yet.
                hasMore = true;
                adapter.notifyDataSetChanged();
                emptyView.setVisibility( adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                finishRefresh();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler loadCallback = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(final Object result) {
            if(result instanceof ArrayList) {
                int start = vodList.size();
                final List<CNVodInfo> tempVodList = (List<CNVodInfo>) result;
                start = tempVodList.size();
                // Rows are appended without the duplicate check done in mergeNewItems.
                vodList.addAll(tempVodList);

                adapter.notifyDataSetChanged();

                // A page of 20 or more suggests another page exists; a shorter one, for example 7
                // items, ends loading on scroll.
                if(start >= pageSize) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }

            // Runs even when the result is not a list, so the refresh indicator always stops and
            // the empty view follows the item count.
            emptyView.setVisibility( adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            finishRefresh();
        }
    };

    private class VodLatestAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            bindItem((ItemViewHolder) viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return createItemHolder(parent, viewType);
        }

        public ItemViewHolder createItemHolder(final ViewGroup parent, int viewType) {
            final LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final View parentView = inflater.inflate(R.layout.scaleup_item_vod_latest, parent, false);

            ViewUtils.applyScale(parentView);

            return new ItemViewHolder(parentView);
        }

        public void bindItem(final ItemViewHolder holder, final int position) {
            // Position indexes vodList directly, since getItemCount returns its size.
            final CNVodInfo ct = vodList.get(position);

            holder.nameText.setText(new StringBuilder().append(ct.getProgramName()));

            StringBuilder sb = new StringBuilder();

            // The episode number is written only when it is positive; frequency 12 gives "12화",
            // then a space and the date written as "yyyy.MM.dd E" in Korean. With no number and a
            // date, the text begins with a space.
            if(ct.getFrequency() > 0) {
                sb.append(ct.getFrequency());
                sb.append("화");
            }

            Date broadcastDateTime = ct.getBroadcastDateTime();
            if(broadcastDateTime != null) {
                sb.append(" ");
                sb.append(new SimpleDateFormat("yyyy.MM.dd E", Locale.KOREAN).format(broadcastDateTime));
            }
            holder.dateText.setText(sb);
            ImageLoader.displayImage(getContext(), ct, holder.thumbnail);

            // Only one tag is shown, chosen in this order: clip type "C012", then the manage flag,
            // then free.
            if(TextUtils.equals("C012", ct.getPip_cliptype())) {
                holder.tagIcon.setImageResource(R.drawable.sc_icn_tag_quick);
            } else if(ct.getManageYN()) {
                holder.tagIcon.setImageResource(R.drawable.sc_icn_tag_push);
            } else if(ct.isFree()) {
                holder.tagIcon.setImageResource(R.drawable.sc_icn_tag_free);
            } else {
                // Views are recycled, so the icon has to be cleared, or a tag from an earlier item
                // would stay on this one.
                holder.tagIcon.setImageDrawable(null);
            }

            holder.adultIcon.setVisibility(ct.isForAdult() ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return vodList.size();
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            TextView nameText;
            TextView dateText;
            ImageView adultIcon;
            ImageView tagIcon;

            ItemViewHolder(final View itemView) {
                super(itemView);

                thumbnail = (ImageView) itemView.findViewById(R.id.vodLatestThumbnail);
                tagIcon = (ImageView) itemView.findViewById(R.id.vodLatestTag);
                adultIcon = (ImageView) itemView.findViewById(R.id.vodLatestAdultTag);
                nameText = (TextView) itemView.findViewById(R.id.vodLatestName);
                dateText = (TextView) itemView.findViewById(R.id.vodLatestDate);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The position is read at click time; when it is -1, which happens while
                        // the item is not bound, vodList.get throws and the exception is only
                        // printed.
                        try {
                            Navigator.openContent(v.getContext(), ContentType.VOD,
                                    vodList.get(getAdapterPosition()).getEpisodeCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            final int position = parent.getChildAdapterPosition(view);

            // Every item gets 20dp above it; only the last two adapter positions get 20dp below as
            // well, which pads the end of the two-column grid.
            outRect.top = (int) ViewUtils.dpToPx(getContext(), 20.0F);

            if(position >= vodList.size() - 2) {
                outRect.bottom = (int) ViewUtils.dpToPx(getContext(), 20.0F);
            }
        }
    }

    /**
     * Builds a path string such as "parent > section > 장르 > name", sends it to GaTracker as a
     * screen view and appends it to the app's screen history.
     */
    private void trackCategory(final SectionType type, final ProgramCatVo selectedCategory) {
        Logger.debug("GA screenView : category=" + type + " programCatVo=" + selectedCategory);

        // The debug line above is still written when the section or category is null; only the
        // tracking is skipped.
        if(type == null || selectedCategory == null) {
            return;
        }

        StringBuilder sb = new StringBuilder();

        SectionType parent = SectionType.getParentSection(type);
	String parentName;
	String currentSection;
	// A missing parent section or an empty section name becomes an empty string, so the path keeps
	// its separators with nothing between them.
	if(parent == null) {
	    parentName = "";
	} else { 
	    parentName = parent.getSectionName(getContext());
            if(TextUtils.isEmpty(parentName)) {
                parentName = "";
            }
        }
	currentSection = type.getSectionName(getContext());
	if(TextUtils.isEmpty(currentSection)) {
	    currentSection = "";
	}

        sb.append(parentName);
        sb.append(" > ");
        sb.append(currentSection);

        // The default category is logged as "전체" rather than by its own name.
        if (selectedCategory.isDefault) {
            sb.append(" > 장르 > 전체");
        } else {
            sb.append(" > 장르 > ");
            sb.append(selectedCategory.cate_nm);
        }

	String log = sb.toString();

        Logger.debug("ga log : " + log);
        GaTracker.sendScreen(log);
        CNApplication.getScreenHistory().add(log);
    }

    /**
     * Same path building as trackCategory but with the "채널" segment and the channel's mapping
     * name, or "전체" for the default channel.
     */
    private void trackChannel(final SectionType type, final ChannelVo selectedChannel) {
        Logger.debug("GA screenView : category=" + type + " channelVo=" + selectedChannel);

        if(type == null || selectedChannel == null) {
            return;
        }

        StringBuilder sb = new StringBuilder();

        SectionType parent = SectionType.getParentSection(type);
        String parentName;
        String currentSection;
        if(parent == null) {
            parentName = "";
        } else {
            parentName = parent.getSectionName(getContext());
            if(TextUtils.isEmpty(parentName)) {
                parentName = "";
            }
        }
        currentSection = type.getSectionName(getContext());
        if(TextUtils.isEmpty(currentSection)) {
            currentSection = "";
        }

        sb.append(parentName);
        sb.append(" > ");
        sb.append(currentSection);

        if (selectedChannel.isDefault) {
            sb.append(" > 채널 > 전체");
        } else {
            sb.append(" > 채널 > ");
            sb.append(selectedChannel.mapping_contents_name);
        }

        String log = sb.toString();

        Logger.debug("ga log : " + log);
        GaTracker.sendScreen(log);
        CNApplication.getScreenHistory().add(log);
    }
}
