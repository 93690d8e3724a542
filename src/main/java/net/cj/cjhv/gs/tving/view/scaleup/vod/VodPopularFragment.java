/*
 * Shows a three-column grid of popular VOD posters that loads page by page and can be narrowed by
 * a program category and a channel filter. updateFilterButton asks CmsContentPresenter for the
 * next page. VodListCallback drops stale or failed replies, and resultListener appends the parsed
 * CNVodInfo items to the shared items list that the adapter reads. The scroll listener fetches
 * further pages, guarded by the hasMore flag, while a filter change bumps requestGeneration,
 * clears the list and starts again from page one. Each filter change is also reported as two
 * screen-view paths to GaTracker and the app's screen history.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.ScaleUpCommon;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChannelVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo;

public class VodPopularFragment extends BaseSubSectionFragment {
    /**
     * Items requested per page. A reply must reach this size for hasMore to be set, and the item
     * count is divided by it to get the next page number.
     */
    private final int pageSize = 30;
    /**
     * Shared between resultListener, which appends to it, and the adapter and click handler, which
     * read from it. It is cleared only when the filter changes.
     */
    private List<CNVodInfo> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private VodPopularAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Starts from the ScaleUpCommon defaults until the filter dialog returns a choice; its
     * content_code goes into every list request.
     */
    private ChannelVo channel = ScaleUpCommon.getDefaultChannel();
    /**
     * Starts from the ScaleUpCommon defaults until the filter dialog returns a choice; its cate_cd
     * goes into every list request.
     */
    private ProgramCatVo programCat = ScaleUpCommon.getDefaultProgramCat();
    /**
     * Set after a full page arrives or a request fails, and cleared before the next request. This stops repeated
     * scroll events from firing duplicate page loads while one is still pending.
     */
    private boolean hasMore = false;
    /** Bumped on every filter change; responses to requests made under an older value are dropped. */
    private int requestGeneration = 0;
    private LinearLayout emptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scaleup_fragment_vod_popular, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an inflated view there is nothing to wire up, so the list is not requested
        // either.
        if (getView() == null) return;

        emptyLayout = (LinearLayout) getView().findViewById(R.id.layout_empty);
        if (emptyLayout != null) {
            // On tablets the empty-state block is scaled by 2 and moved 160dp down; on phones it
            // keeps its inflated layout.
            if (DeviceUtil.isTablet(getContext())) {
                ViewUtils.applyScale(2, emptyLayout);
                ((ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams()).topMargin
                        = (int) ViewUtils.dpToPx(getContext(), 160);
            }
        }
        recyclerView = (RecyclerView) getView().findViewById(R.id.vodHomeRecyclerView);
        // The span of 3 is also assumed by the scroll threshold below and by TopSpacingDecoration.
        layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addItemDecoration(new TopSpacingDecoration());
        adapter = new VodPopularAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can bring new rows into view, so upward and horizontal
                // moves are ignored.
                if (dy > 0) {
                    // Example: with 60 items loaded and position 39 the last fully visible one, 60
                    // <= 39 + 21 holds and the next page is requested. With position 38 it does
                    // not. When no item is fully visible the position is -1.
                    int last = layoutManager.findLastCompletelyVisibleItemPosition();
                    // load the next page once the last 7 rows come into view
                    if (layoutManager.getItemCount() <= (last + 7 * 3)) {
                        if (hasMore) {
                            // Cleared before requesting so that only one request is in flight.
                            // onResult sets it again if the page came back full or failed.
                            hasMore = false;
                            // Requests the next page, whose number is derived from the current
                            // item count.
                            updateFilterButton();
                        }
                    }
                }
            }
        });

        // Shows the initial filter text, then requests page 1 because the list is still empty.
        updateFilterText(programCat, channel);
        updateFilterButton();
    }

    @Override
    protected SectionType getSection() {
        return SectionType.VOD_POPULAR;
    }

    @Override
    public void refreshFilter() {
        super.refreshFilter();
        // Only redraws the filter label from the current selection; no list request is made here.
        updateFilterText(programCat, channel);
    }

    @Override
    protected void onFilterClick() {
        // Opens the filter dialog preselected with the current category and channel codes; the
        // callback replaces both fields.
        ScaleUpCommon.showFilterDialog(getActivity(), programCat.cate_cd, channel.content_code, new ScaleUpCommon.ProgramChannelCallback() {
            @Override
            public void onSelected(ProgramCatVo programCatVo, ChannelVo channelVo) {
                programCat = programCatVo;
                channel = channelVo;
                updateFilterText(programCat, channel);

                // Incremented before the new request, so any reply still pending for the old
                // filter fails the generation check in VodListCallback and is dropped.
                requestGeneration++;
                // Clearing hasMore and the list makes the next request ask for page 1 (0 / 30 +
                // 1). It also stops scroll events from firing a second request while this one is
                // pending.
                hasMore = false;
                items.clear();
                adapter.notifyDataSetChanged();

                // Requests the first page for the new filter. The VodListCallback created for it
                // captures the incremented generation.
                updateFilterButton();
                // Two screen views are sent per filter change, one for the category path and one
                // for the channel path.
                trackProgramScreen(getSection(), programCat);
                trackChannelScreen(getSection(), channel);
            }
        });
    }

    private void updateFilterButton() {
        // A new presenter and callback are made for each request, so each callback carries the
        // generation that is current at this moment.
        CmsContentPresenter requester = new CmsContentPresenter(getContext(), new VodListCallback());
        // The page number is 1-based and comes from the adapter count: 0 items gives page 1, 30
        // gives page 2, 60 gives page 3. The first argument is 0 on every request.
        requester.requestVodList(0, programCat.cate_cd, channel.content_code, adapter.getItemCount() / pageSize + 1, pageSize);
    }

    @Override
    public void onLayoutModeChanged(boolean isPhone) {
        // Detaching and reattaching the same adapter makes the RecyclerView discard its current
        // item views and create and bind new ones for the new layout mode.
        if(recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
        if (emptyLayout != null) {
            if (DeviceUtil.isTablet(getContext())) {
                ViewUtils.applyScale(2, emptyLayout);
                ((ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams()).topMargin
                        = (int) ViewUtils.dpToPx(getContext(), 160);
            }
        }
        // Passes the layout change on to the filter dialog through ScaleUpCommon.
        ScaleUpCommon.refreshFilterDialog();
    }

    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler resultListener = new CNJsonParser.ResultHandler() {

        @Override
        public void onResult(Object result) {
            // A result that is not an ArrayList adds nothing and leaves hasMore unchanged, but the
            // empty view and refresh state are still updated below.
            if (result instanceof ArrayList) {
                int pos = items.size();
                ArrayList<CNVodInfo> i = (ArrayList) result;
                int add = i.size();
                items.addAll(i);
                adapter.notifyDataSetChanged();
                // A full page (30 or more items) means more may follow. A short page, such as 12
                // items, ends paging for this filter, since no later scroll will request again.
                if (add >= pageSize)
                    hasMore = true;
                else
                    hasMore = false;
            }
            // The empty-state block shows only when no items are loaded at all, not when a later
            // page comes back short or empty.
            emptyLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            // The refresh indicator is finished both here and on the failure path in
            // VodListCallback.
            finishRefresh();
        }
    };

    /**
     * Handles the raw JSON reply to one list request. The generation field is copied from
     * requestGeneration when updateFilterButton constructs the callback.
     */
    private class VodListCallback implements ResultCallback<String> {
        private final int generation = requestGeneration;

        @Override
        public void onResult(int code, String response) {
            // A reply to a request made before the last filter change is ignored entirely, without
            // touching hasMore, the list or the refresh state.
            if (generation != requestGeneration) return;
            CNJsonParser request = new CNJsonParser();
            if (request.isSuccess(response)) {
                // The parsed result goes to resultListener, which appends the page and updates
                // hasMore.
                request.getVodList(response, resultListener);
            } else {
                // On a failed response, hasMore is set again, so a later scroll retries the page.
                hasMore = true;
                emptyLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                finishRefresh();
            }
        }
    }

    /**
     * Reads the shared items list directly, so every change to that list must be followed by a
     * notify call, as resultListener and the filter callback do.
     */
    private class VodPopularAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindPoster((VodPopularViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createPosterHolder(parent, viewType);
        }

        public VodPopularFragment.VodPopularAdapter.VodPopularViewHolder createPosterHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_vod_popular, parent, false);
            ViewUtils.applyScale(itemView);
            return new VodPopularFragment.VodPopularAdapter.VodPopularViewHolder(itemView);
        }

        public void bindPoster(VodPopularFragment.VodPopularAdapter.VodPopularViewHolder holder, int position) {
            CNVodInfo vodInfo = items.get(position);
            holder.nameText.setText(vodInfo.getProgramName());
            // The poster is requested at the 480 size, with empty_poster as the placeholder.
            ImageLoader.load(getContext(), vodInfo.getVposterImgOrg(), "480", holder.thumbnail, R.drawable.empty_poster);

            // At most one tag shows, in priority order: quick-up, then recent broadcast, then
            // free. The last branch clears the image because reused view holders may still show a
            // tag from an earlier item.
            if (vodInfo.isQuickUpContent()) {
                holder.tagImage.setImageResource(R.drawable.sc_icn_tag_quick);
            } else if (DateFormatter.isRecent(vodInfo.getBroadcastDate())) {
                holder.tagImage.setImageResource(R.drawable.sc_icon_tag_new);
            } else if (vodInfo.isFree()) {
                holder.tagImage.setImageResource(R.drawable.sc_icn_tag_free);
            } else {
                holder.tagImage.setImageDrawable(null);
            }

            // Set both ways for the same reuse reason, so a recycled row never keeps a stale adult
            // badge.
            holder.adultTag.setVisibility(vodInfo.isForAdult() ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private class VodPopularViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            ImageView tagImage;
            ImageView adultTag;
            TextView nameText;

            VodPopularViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.vodPopularThumbnail);
                tagImage = (ImageView) itemView.findViewById(R.id.vodPopularTag);
                adultTag = (ImageView) itemView.findViewById(R.id.vodPopularAdultTag);
                nameText = (TextView) itemView.findViewById(R.id.vodPopularName);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position can be NO_POSITION, or out of range after a filter
                        // change cleared the list, so it is checked against the current count
                        // before indexing.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION || position >= getItemCount()) {
                            return;
                        }
                        CNVodInfo vodInfo = items.get(position);
                        if (vodInfo == null) return;
                        // The program code is preferred and the episode code is used only when the
                        // program code is empty. With neither code present, the click does
                        // nothing.
                        String code = null;
                        if(!TextUtils.isEmpty(vodInfo.getProgramCode()))
                            code = vodInfo.getProgramCode();
                        else if(!TextUtils.isEmpty(vodInfo.getEpisodeCode()))
                            code = vodInfo.getEpisodeCode();
                        if (!TextUtils.isEmpty(code)) {
                            Navigator.openContent(v.getContext(), ContentType.VOD, code);
                        }
                    }
                });
            }
        }
    }

    private class TopSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Only the first row of the three-column grid (positions 0, 1 and 2) gets 20dp of
            // space above it; later rows get no top offset.
            if (position < 3) {
                outRect.top = (int)ViewUtils.dpToPx(view.getContext(), 20);
            }
        }
    }

    /**
     * Builds a path from the parent section name, this section's name and a fixed segment. For the
     * default category it ends with the fixed all-label, otherwise with cate_nm. The path is sent
     * as a GA screen view and appended to the screen history. Nothing is sent when either argument
     * is null.
     */
    private void trackProgramScreen(SectionType category, ProgramCatVo programCatVo) {
        Logger.debug("GA screenView : category=" + category + " programCatVo=" + programCatVo);
        StringBuilder builder = new StringBuilder();
        if(category != null && programCatVo != null) {
            String platform, depth1;
            SectionType parentCategory = SectionType.getParentSection(category);
            // A missing or empty name becomes an empty string, so the separators stay in place,
            // for example " > name > ...".
            platform = parentCategory == null ? "" :
                    (TextUtils.isEmpty(parentCategory.getSectionName(getContext())) ?
                            "" : parentCategory.getSectionName(getContext()));
            depth1 = category.getSectionName(getContext()) == null ? "" : category.getSectionName(getContext());
            builder.append(platform);
            builder.append(" > ");
            builder.append(depth1);
            if(programCatVo.isDefault) {
                builder.append(" > 장르 > 전체");
            } else {
                builder.append(" > 장르 > ");
                builder.append(programCatVo.cate_nm);
            }

            String log = builder.toString();
            Logger.debug("ga log : " + log);
            GaTracker.sendScreenView(log);
            CNApplication.getScreenHistory().add(log);
        }
    }

    /**
     * Builds its path the same way as trackProgramScreen, but with a fixed channel segment and,
     * for a non-default channel, mapping_contents_name.
     */
    private void trackChannelScreen(SectionType category, ChannelVo channelVo) {
        Logger.debug("GA screenView : category=" + category + " channelVo=" + channelVo);
        StringBuilder builder = new StringBuilder();
        if(category != null && channelVo != null) {
            String platform, depth1;
            SectionType parentCategory = SectionType.getParentSection(category);
            platform = parentCategory == null ? "" :
                    (TextUtils.isEmpty(parentCategory.getSectionName(getContext())) ?
                            "" : parentCategory.getSectionName(getContext()));
            depth1 = category.getSectionName(getContext()) == null ? "" : category.getSectionName(getContext());
            builder.append(platform);
            builder.append(" > ");
            builder.append(depth1);
            if(channelVo.isDefault) {
                builder.append(" > 채널 > 전체");
            } else {
                builder.append(" > 채널 > ");
                builder.append(channelVo.mapping_contents_name);
            }

            String log = builder.toString();
            Logger.debug("ga log : " + log);
            GaTracker.sendScreenView(log);
            CNApplication.getScreenHistory().add(log);
        }
    }
}
