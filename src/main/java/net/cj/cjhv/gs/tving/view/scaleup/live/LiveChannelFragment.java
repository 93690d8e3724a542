/*
 * Shows live channels as a paged vertical list with sort and filter controls. On start, on each
 * sort change and when the filter goes back to no codes, loadManagedChannels either asks for a set
 * of managed channels first and then for the list using their joined codes, or, when a channel or
 * category filter is set, asks directly for the filtered list. The result handlers append into the
 * shared channels list that ChannelAdapter reads. A scroll listener asks for the next page near
 * the end of the list. The page, sortOrder, isIdle, hasMorePages and listGeneration fields
 * coordinate these requests, and listGeneration makes responses from replaced requests be ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.ralromex.player.util.PlayerLog;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ProgressUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.ScaleUpCommon;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChannelVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo;

public class LiveChannelFragment extends BaseSubSectionFragment {
    private View rootView;
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;
    private ChannelAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Fetches the managed channels through requestBanners; its callback then starts the channel
     * list request.
     */
    private CmsContentPresenter manageRequest = null;
    /**
     * Replaced by newChannelListRequest for each new list, so that only its newest callback is
     * acted on.
     */
    private CmsContentPresenter channelListRequest = null;

    /**
     * Channels from the managed request; each is marked with setManageYN(true) so the adapter
     * shows the tag icon.
     */
    private ArrayList<CNChannelInfo> managedChannels = null;
    /**
     * The adapter's backing list; loadManagedChannels swaps in a new empty list, and both
     * callbacks append to it.
     */
    private ArrayList<CNChannelInfo> channels = null;
    /**
     * Comma-joined codes of the managed channels, sent with non-channel-mode list requests.
     */
    private String channelCodes;
    /**
     * Either "rating" or "new"; the header's buttons switch between them.
     */
    private String sortOrder = "rating";
    /**
     * 1-based page number, reset to 1 on every sort or filter change and raised by one per
     * scroll-triggered load.
     */
    private int page = 1;
    private ChannelVo channelVo = ScaleUpCommon.getDefaultChannel();
    private ProgramCatVo programCatVo = ScaleUpCommon.getDefaultProgramCat();
    /**
     * A page counts as having more items only when its size exceeds this; at 0 any non-empty page
     * allows another request.
     */
    private int loadThreshold = 0;
    /**
     * Taken from the first item of the latest page and shown by the header's count text.
     */
    private int totalCount = 0;

    /**
     * Set by ChannelListCallback and cleared before each scroll-triggered request, so one page is
     * never asked for twice.
     */
    private boolean hasMorePages = false;
    /**
     * False while a list request is in flight; ChannelListCallback sets it back to true.
     */
    private boolean isIdle = true;
    /**
     * Raised by each newChannelListRequest; callbacks compare their captured value to it.
     */
    private int listGeneration = 0;

    @Override
    protected SectionType getSection() {
        return SectionType.LIVE_CHANNEL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.scaleup_fragment_live_channel, container, false);
        ViewUtils.applyScale(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The list and adapter must exist before loadManagedChannels, because its callbacks write
        // to adapter and emptyLayout.
        super.onActivityCreated(savedInstanceState);

        updateFilterText(programCatVo, channelVo);
        updateFilterButton();

        loadManagedChannels();
    }

    @Override
    public void refreshFilter() {
        // Re-applies the current category and channel to the filter text after the base class
        // refresh.
        super.refreshFilter();

        updateFilterText(programCatVo, channelVo);
    }

    @Override
    protected void onFilterClick() {
        // The dialog opens with the current category and channel codes preselected and reports the
        // new pair through onSelected.
        ScaleUpCommon.showFilterDialog(getActivity(),programCatVo.cate_cd,  channelVo.content_code, new ScaleUpCommon.ProgramChannelCallback() {
            @Override
            public void onSelected(ProgramCatVo _data, ChannelVo channelVo) {
                programCatVo = _data;
                LiveChannelFragment.this.channelVo = channelVo;

                updateFilterText(programCatVo, channelVo);

                // Clears the shown items at once so old results do not stay visible while the new
                // request runs.
                if (channels != null) {
                    channels.clear();
                    adapter.notifyDataSetChanged();
                }

                // Outside channel mode the managed channels head the list, so they are put back
                // before the next page arrives.
                if (!isChannelMode() && managedChannels != null) {
                    channels.addAll(managedChannels);
                }

                page = 1;
                // With neither code set, the whole managed-then-list sequence restarts; otherwise
                // a new generation drops any older response.
                if (programCatVo.cate_cd == null && channelVo.content_code == null) {
                    loadManagedChannels();
                } else {
                    channelListRequest = newChannelListRequest();
                    requestChannels();
                }
            }
        });
    }

    /**
     * Creates the adapter, sets up the empty view and the RecyclerView, and installs the paging
     * scroll listener.
     */
    private void updateFilterButton() {
        adapter = new ChannelAdapter();

        emptyLayout = rootView.findViewById(R.id.layout_empty);
        // On tablets the empty view is scaled twice and pushed down 160dp.
        if (emptyLayout != null && DeviceUtil.isTablet(getContext())) {
            //tablet 일 경우
            ViewUtils.applyScale(2, emptyLayout);
            ((ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams()).topMargin = (int) ViewUtils.dpToPx(getContext(), 160);
        }

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addItemDecoration(new ChannelItemDecoration());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    int pastVisibleItems = layoutManager.findLastCompletelyVisibleItemPosition();

                    // Loads when the last fully visible item is within two of the end: with 20
                    // items and position 18 fully visible, 20 <= 20 starts page 2.
                    if (layoutManager.getItemCount() <= pastVisibleItems + 2) {
                        if (hasMorePages && isIdle) {
                            // Cleared first so further scroll events cannot start a second request
                            // before the callback sets it again.
                            hasMorePages = false;
                            page++;
                            requestChannels();
                        }
                    }
                }
            }
        });
    }

    private void loadManagedChannels() {
        // A new list object, so results of the previous sort or filter are not mixed in.
        channels = new ArrayList<>();

        manageRequest = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String data) {
                // The fragment may be detached by the time the response arrives, and then nothing
                // is touched.
                if (getActivity() == null) return;
                CNJsonParser request = new CNJsonParser();
                // On success the parsed channels go to ManagedChannelCallback, which in turn
                // requests the list; on failure the list is requested without managed channels.
                if (request.isSuccess(data)) {
                    request.getChannelList(data, new ManagedChannelCallback());
                } else {
                    requestChannels();
                }
            }
        });

        // Made before either branch so requestChannels always has a presenter of the current
        // generation.
        channelListRequest = newChannelListRequest();

        // In channel mode the managed channels are skipped and the filtered list is requested
        // directly.
        if (isChannelMode()) {
            requestChannels();
        } else {
            manageRequest.requestBanners("AND_FILELIVES_RCMD", 5);
        }
    }

    private CmsContentPresenter newChannelListRequest() {
        // Captures a new generation number; a response is processed only if no newer presenter has
        // been made since.
        final int generation = ++listGeneration;
        return new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String data) {
                // Responses from superseded requests, and responses after detaching, are dropped.
                if (getActivity() == null || generation != listGeneration) return;
                CNJsonParser request = new CNJsonParser();
                if (request.isSuccess(data)) {
                    request.getChannelList(data, new ChannelListCallback());
                } else {
                    // A failed response is handled as an empty result, which shows the empty view
                    // when nothing is listed yet.
                    new ChannelListCallback().onResult(null);
                }
            }
        });
    }

    private void requestChannels() {
        // Marks a request in flight so the scroll listener waits for ChannelListCallback.
        isIdle = false;

        // Both variants ask for 20 items of the current page and sort; channel mode sends the
        // selected channel and category codes instead of channelCodes.
        if (isChannelMode()) {
            channelListRequest.requestChannelList(101, page, 20, sortOrder, "", "", "", "", "CPCS0300", "", channelVo.content_code, programCatVo.cate_cd);
        } else {
            channelListRequest.requestChannelList(101, page, 20, sortOrder, "CPCS0300", channelCodes, "", "");
        }
    }

    private boolean isChannelMode() {
        // True when the channel's mapping_contents_name is not "채널" or the category's cate_nm is
        // not "장르".
        return !channelVo.mapping_contents_name.equals("채널") || !programCatVo.cate_nm.equals("장르");
    }

    @SuppressLint("HandlerLeak")
    private class ChannelListCallback extends CNJsonParser.ResultHandler {

        @Override
        public void onResult(Object data) {
            // A null value means failure or no data, and is handled in the else branch.
            ArrayList<CNChannelInfo> channelList = (ArrayList<CNChannelInfo>) data;
            if (channelList != null) {
                emptyLayout.setVisibility(View.GONE);
                // The total comes from the first item of this page, so it reflects the most recent
                // response.
                totalCount = channelList.get(0).getTotalCount();
                int itemCount = channels.size();
                channels.addAll(channelList);
                // An empty list is redrawn in full; otherwise only the appended range is
                // announced, e.g. 20 existing plus 20 new inserts positions 20 to 39.
                if (itemCount == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(itemCount, channelList.size());
                }

                // Any page larger than loadThreshold lets the next scroll near the end ask for one
                // more page.
                if (channelList.size() > loadThreshold) {
                    hasMorePages = true;
                } else {
                    hasMorePages = false;
                }
            } else {
                // A failed later page keeps the items already shown; the empty view appears only
                // when nothing is listed.
                if (channels.size() == 0) {
                    totalCount = 0;
                    adapter.notifyDataSetChanged();
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            // Done in both branches so paging and the refresh indicator are released even after a
            // failure.
            isIdle = true;
            finishRefresh();
        }
    }

    @SuppressLint("HandlerLeak")
    private class ManagedChannelCallback extends CNJsonParser.ResultHandler {
        @Override
        public void onResult(Object data) {
            if (managedChannels == null) {
                managedChannels = new ArrayList<>();
            } else {
                managedChannels.clear();
            }

            // The parsed list replaces the field; a null result leaves channelCodes at its
            // previous value.
            managedChannels = (ArrayList<CNChannelInfo>) data;
            if (managedChannels != null) {
                StringBuilder sb = new StringBuilder();
                // Builds the comma-joined code string, e.g. codes A, B and C give "A,B,C", and
                // tags each channel as managed.
                for (int i = 0; i < managedChannels.size(); i++) {
                    managedChannels.get(i).setManageYN(true);
                    if (sb.length() != 0) {
                        sb.append(",");
                    }
                    sb.append(managedChannels.get(i).getChannelCode());
                }
                // Added while channels is still empty, so managed channels come before the list
                // results.
                channels.addAll(managedChannels);
                channelCodes = sb.toString();
            }

            // Runs even with no managed channels, so the regular list is always requested.
            requestChannels();
        }
    }

    private class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // View type 0 builds the header row and 1 a channel row.
            switch (viewType) {
                case 0:
                    View headerView = inflater.inflate(R.layout.scaleup_item_live_channel_header, parent, false);
                    ViewUtils.applyScale(headerView);
                    return new HeaderViewHolder(headerView);
                case 1:
                    View channelView = inflater.inflate(R.layout.scaleup_item_live_channel_bingewatch, parent, false);
                    ViewUtils.applyScale(channelView);
                    return new BingeWatchViewHolder(channelView);
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding is skipped once the fragment has no activity, since it needs getString and
            // getResources.
            if (getActivity() == null) return;

            switch (holder.getItemViewType()) {
                case 0:
                    final HeaderViewHolder header = (HeaderViewHolder) holder;

                    // Fills the header count from totalCount.
                    header.countText.setText(String.format(getString(R.string.scaleup_live_home_all_count), totalCount));
                    header.popularText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing the sort already in use does nothing; otherwise the list is
                            // cleared, page reset and the whole sequence reloaded.
                            if (sortOrder.equalsIgnoreCase("rating")) {
                                return;
                            }

                            if (channels != null) {
                                channels.clear();
                                adapter.notifyDataSetChanged();
                            }

                            sortOrder = "rating";
                            page = 1;

                            header.popularText.setSelected(true);
                            header.newText.setSelected(false);

                            loadManagedChannels();
                        }
                    });

                    header.newText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (sortOrder.equalsIgnoreCase("new")) {
                                return;
                            }

                            if (channels != null) {
                                channels.clear();
                                adapter.notifyDataSetChanged();
                            }

                            sortOrder = "new";
                            page = 1;

                            header.popularText.setSelected(false);
                            header.newText.setSelected(true);

                            loadManagedChannels();
                        }
                    });

                    // Keeps the button selection in step with sortOrder when the header is bound
                    // again.
                    if (sortOrder.equalsIgnoreCase("rating")) {
                        header.popularText.setSelected(true);
                        header.newText.setSelected(false);
                    } else if (sortOrder.equalsIgnoreCase("new")) {
                        header.popularText.setSelected(false);
                        header.newText.setSelected(true);
                    }
                    break;
                case 1:
                    final BingeWatchViewHolder binge = (BingeWatchViewHolder) holder;

                    // Rows map one to one onto channels, with no offset for a header.
                    CNChannelInfo channelInfo = channels.get(position);
                    final CNProgramInfo programInfo = channelInfo.getProgramInfo();
                    CNMovieInfo movieInfo = channelInfo.getMovieInfo();

                    boolean isAdult = false;
                    String frequency = "";
                    // Program rows show a formatted frequency only when it is above zero; movie
                    // rows show the movie name; other rows show nothing.
                    if (programInfo != null) {
                        if (programInfo.getFrequency() > 0) {
                            frequency = String.format(getString(R.string.scaleup_live_frequency), programInfo.getFrequency());
                        }
                    } else if (movieInfo != null) {
                        frequency = movieInfo.getName();
                    }

                    // The first row has no divider above it.
                    if (position == 0) {
                        binge.divider.setVisibility(View.GONE);
                    } else {
                        binge.divider.setVisibility(View.VISIBLE);
                    }

                    String thisWeek = frequency;
                    binge.titleText.setText(channelInfo.getName());
                    // The line count is known only after layout, so the check is posted; a
                    // two-line title gets an 8dp top margin.
                    binge.titleText.post(new Runnable() {
                        @Override
                        public void run() {
                            if (binge.titleText.getLineCount() == 2) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binge.titleText.getLayoutParams();
                                layoutParams.topMargin = (int) ViewUtils.dpToPx(hContext, 8);
                                binge.titleText.setLayoutParams(layoutParams);
                            }
                        }
                    });
                    binge.frequencyText.setText(thisWeek);
                    binge.ratingText.setText(channelInfo.getRealTimeChtp());

                    // Thumbnail and progress failures are logged and do not stop the rest of the
                    // row from binding.
                    try {
                        ProgressUtils.loadThumbnail(getActivity(),channelInfo, binge.thumbnail);
                    }catch (Exception e){
                        e.printStackTrace();
                        PlayerLog.error(e.getMessage());
                    }

                    try {
                        ProgressUtils.setProgress(channelInfo, binge.progressImage, R.drawable.scaleup_progress_live_continue_half);
                    }catch (Exception e){
                        e.printStackTrace();
                        PlayerLog.error(e.getMessage());
                    }


                    // Managed channels get the tag icon; others hide it, since views are reused.
                    if (channelInfo.getManageYN()) {
                        binge.tagImage.setImageResource(R.drawable.icn_tag_push);
                        binge.tagImage.setVisibility(View.VISIBLE);
                    } else {
                        binge.tagImage.setVisibility(View.GONE);
                    }

                    //age grade code
                    if (programInfo != null) {
                        String gradeCode = programInfo.getGradeCode();
                        String episodeGradeCode = "";
                        if (channelInfo.getCurEpisodeGradeCode() != null) {
                            episodeGradeCode = channelInfo.getCurEpisodeGradeCode();
                        }

                        // Matches "0500" only past index 0, e.g. "X0500" gives index 1 and counts,
                        // while "0500" alone gives 0 and does not.
                        if ((gradeCode != null && gradeCode.indexOf("0500") > 0) || (episodeGradeCode != null && episodeGradeCode.indexOf("0500") > 0)) {
                            isAdult = true;
                        }
                    } else if (movieInfo != null) {
                        if (movieInfo.getGradeCode().indexOf("0500") > 0) {
                            isAdult = true;
                        }
                    }
                    // Always set either way so a recycled row never keeps another channel's age
                    // badge.
                    if (isAdult) {
                        binge.ageImage.setVisibility(View.VISIBLE);
                        binge.ageImage.setBackground(getResources().getDrawable(R.drawable.sc_img_age_19));
                    } else {
                        binge.ageImage.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Null before the first load, and the list then shows no rows.
            if (channels == null) {
                return 0;
            }
            return channels.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position uses view type 1, so each row is bound as a channel row.
            return 1;
        }

        private class HeaderViewHolder extends RecyclerView.ViewHolder {
            TextView countText;
            TextView popularText;
            TextView newText;

            HeaderViewHolder(View itemView) {
                super(itemView);

                countText = itemView.findViewById(R.id.txt_count);
                popularText = itemView.findViewById(R.id.txt_popular);
                newText = itemView.findViewById(R.id.txt_new);
            }
        }

        private class BingeWatchViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            ImageView tagImage;
            ImageView ageImage;
            ImageView progressImage;
            TextView titleText;
            TextView frequencyText;
            TextView ratingText;
            View divider;

            BingeWatchViewHolder(View itemView) {
                super(itemView);

                thumbnail = itemView.findViewById(R.id.image_thumbnail);
                tagImage = itemView.findViewById(R.id.image_tag);
                ageImage = itemView.findViewById(R.id.image_age);
                progressImage = itemView.findViewById(R.id.image_progress);
                titleText = itemView.findViewById(R.id.txt_title);
                frequencyText = itemView.findViewById(R.id.txt_frequency);
                ratingText = itemView.findViewById(R.id.txt_rating);
                divider = itemView.findViewById(R.id.view_line);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position can be NO_POSITION (-1) during a layout change, and
                        // the click is then ignored.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION)
                            return;
                        // The adapter position indexes channels directly, as rows map one to one
                        // onto that list.
                        CNChannelInfo data = channels.get(position);

                        // Rows without a channel code cannot open the player, and the click is
                        // ignored.
                        if (data == null || data.getChannelCode() == null)
                            return;

                        Bundle param = new Bundle();
                        param.putString("CODE", data.getChannelCode());
                        param.putString("TYPE", ContentType.LIVE.name());

                        // 라이브 방송은 TVing TV
                        param.putString("VIDEO_TYPE", ContentType.TVING_TV.name());
                        // Opens the live player with the channel code and type arguments.
                        Navigator.openPlayer(LiveChannelFragment.this.getActivity(), param);
                    }
                });
            }
        }
    }

    private class ChannelItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 0 gets 20dp above and 12dp below; the last row gets 20dp below; others 12dp
            // below.
            int itemPosition = parent.getChildAdapterPosition(view);

            // A single-item list takes the position 0 case, so its bottom gap is 12dp.
            switch (itemPosition) {
                case 0: {
                    outRect.top = (int) ViewUtils.dpToPx(getContext(), 20);
                    outRect.bottom = (int) ViewUtils.dpToPx(getContext(), 12);
                    break;
                }
                default: {
                    if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = (int) ViewUtils.dpToPx(getContext(), 20);
                    } else {
                        outRect.bottom = (int) ViewUtils.dpToPx(getContext(), 12);
                    }
                }
            }
        }
    }

    @Override
    public void onLayoutModeChanged(boolean isMobile) {
        // Detaching and re-attaching the adapter makes every row be created and bound again with
        // the new layout mode.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }

        // Reapplies the tablet sizing of the empty view after the mode change.
        if (emptyLayout != null && DeviceUtil.isTablet(getContext())) {
            //tablet 일 경우
            ViewUtils.applyScale(2, emptyLayout);
            ((ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams()).topMargin = (int) ViewUtils.dpToPx(getContext(), 160);
        }
        // Keeps an open filter dialog in step with the new layout mode.
        ScaleUpCommon.refreshFilterDialog();
    }
}
