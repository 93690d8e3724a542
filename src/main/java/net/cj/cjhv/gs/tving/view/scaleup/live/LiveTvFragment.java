/*
 * Shows live channels as a vertical list built in two requests. loadChannels sends a banner
 * request, and ManagedChannelCallback parses its reply into the managed channels. Those channels
 * are flagged, placed at the head of channels, and their codes are joined with commas and sent as
 * a channel request. ChannelListCallback appends that reply to channels and attaches the adapter.
 * The adapter and the row click listener both read channels by position, so the list must not
 * change between a bind or click and the lookup.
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

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.ProgressUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import com.ralromex.player.util.PlayerLog;

public class LiveTvFragment extends BaseSubSectionFragment {

    private View rootView;

    private RecyclerView recyclerView;
    private TextView countText;

    private ChannelAdapter adapter;

    private CmsContentPresenter channelListRequest = null;
    private CmsContentPresenter managedChannelRequest = null;

    /**
     * Channels from the first reply, each flagged as managed; their codes feed the second request.
     */
    private ArrayList<CNChannelInfo> managedChannels = null;
    /**
     * Comma-joined codes of managedChannels, for example three channels with codes A, B and C give
     * "A,B,C"; it keeps its last value when a reply yields no list.
     */
    private String managedChannelCodes;

    /**
     * Backing list for the adapter, read on every bind and click; it is replaced in
     * ManagedChannelCallback and appended to in ChannelListCallback.
     */
    private ArrayList<CNChannelInfo> channels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.scaleup_fragment_live_tv, container, false);
        ViewUtils.applyScale(rootView);

        // Must run before loadChannels, because loadChannels calls adapter.notifyDataSetChanged
        // when channels still holds rows from an earlier view.
        updateFilterButton();

        // 기본 리스트
        loadChannels();

        return rootView;
    }

    @Override
    protected SectionType getSection() {
        return SectionType.LIVE_TV;
    }

    private void updateFilterButton() {
        countText = rootView.findViewById(R.id.txt_count);

        // The adapter is created here but only attached in ChannelListCallback, so the list shows
        // nothing until the second reply arrives.
        adapter = new ChannelAdapter();

        recyclerView = rootView.findViewById(R.id.recycler_view);

        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onLayoutModeChanged(boolean isList) {
        // Both fields are set only in onCreateView, so a layout change before the view exists is
        // ignored.
        if (recyclerView == null || adapter == null) {
            return;
        }

        // Detaching and reattaching the same adapter makes RecyclerView drop its current rows and
        // create and bind new view holders.
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    private void loadChannels() {
        resetPosition(0);

        // A reload first empties the list and tells the adapter, so no stale rows stay on screen
        // while the requests run.
        if (channels.size() > 0) {
            channels.clear();

            adapter.notifyDataSetChanged();
        }

        // The reply to the banner request goes to ManagedChannelCallback, which then sends the
        // second request through managedChannelRequest.
        channelListRequest = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int responseId, String responseText) {
                // A reply that arrives after the fragment is detached is dropped; a reply that
                // fails isSuccess is dropped too, and nothing further is requested.
                if (getActivity() == null) return;
                //데이터 전처리
                CNJsonParser request = new CNJsonParser();

                if (request.isSuccess(responseText)) {
                    request.getChannelList(responseText, new ManagedChannelCallback());
                }

            }
        });
        // This is created before the first request is sent, because ManagedChannelCallback calls
        // it as soon as the first reply is parsed.
        managedChannelRequest = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int responseId, String responseText) {
                if (getActivity() == null) return;

                //데이터 전처리
                CNJsonParser request = new CNJsonParser();

                if (request.isSuccess(responseText)) {
                    request.getChannelList(responseText, new ChannelListCallback());
                }
            }
        });

        // Starts the chain: this reply leads to ManagedChannelCallback, and that leads to the
        // second request.
        channelListRequest.requestBanners("AND_LIVEREAL_RCMD", 5);
    }

    private void resetPosition(int position) {


    }

    private class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_live_tv, parent, false);
            ViewUtils.applyScale(view);
            return new ChannelViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding stops for a detached fragment, since getResources and the thumbnail loader
            // below need the activity.
            if (getActivity() == null) return;
            final ChannelViewHolder viewHolder = (ChannelViewHolder) holder;

            final CNChannelInfo channel = channels.get(position);

            String title = ProgressUtils.getProgramTitle(channel);

            // The divider is hidden on the top row only, so a line appears between rows but not
            // above the first.
            if (position == 0) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            viewHolder.channelNameText.setText(channel.getName());
            viewHolder.titleText.setText(title == null ? "" : title);

            // getLineCount is 0 until the text has been laid out, so the margin check is posted to
            // run after layout.
            viewHolder.titleText.post(new Runnable() {
                @Override
                public void run() {
                    // A two-line title pushes the channel block down by 8dp. One-line titles
                    // reset the margin, so a recycled row does not keep the 8dp it got earlier.
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewHolder.channelLayout.getLayoutParams();
                    p.topMargin = viewHolder.titleText.getLineCount() == 2 ? (int) ViewUtils.dpToPx(hContext, 8.0F) : 0;
                    viewHolder.channelLayout.setLayoutParams(p);
                }
            });

            viewHolder.ratingText.setText(channel.getRealTimeChtp());

            // 채널 앨범 이미지를 로딩한다.
            try {

                ProgressUtils.loadThumbnail(getActivity(), channel, viewHolder.thumbnailImage);
            } catch (Exception e) {
                e.printStackTrace();
                PlayerLog.error(e.getMessage());
            }

            // 채널의 진행 상태를 조회한다.
            try {
                // The progress image is set in a separate try block, so a failure here does not
                // skip the tag, age and pay icons.
                ProgressUtils.setProgress(channel, viewHolder.progressImage, R.drawable.scaleup_progress_live_continue_half);
            } catch (Exception e) {
                e.printStackTrace();
                PlayerLog.error(e.getMessage());
            }

            // 채널의 Tag 정보를 표시한다.
            if (channel.getManageYN()) {
                viewHolder.tagImage.setImageResource(R.drawable.icn_tag_push);
                viewHolder.tagImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagImage.setVisibility(View.GONE);
            }


            // 성인, 19세 정보를 조회하여 관련 이미지를 표시한다.
            boolean isProgramHarmful = false;

            if (channel.getProgramInfo() != null) {
                String programGradeCode = channel.getProgramInfo().getGradeCode();
                String episodeGradeCode = "";

                if (channel.getCurEpisodeGradeCode() != null) {
                    episodeGradeCode = channel.getCurEpisodeGradeCode();
                }

                // A match counts only when "0500" starts after the first character, so a code
                // beginning with it gives indexOf 0 and is not flagged. Either the program's grade
                // or the current episode's grade is enough to show the age icon.
                isProgramHarmful = (programGradeCode != null && programGradeCode.indexOf("0500") > 0) || (episodeGradeCode != null && episodeGradeCode.indexOf("0500") > 0);
            }

            if (isProgramHarmful) {
                viewHolder.ageImage.setVisibility(View.VISIBLE);
                viewHolder.ageImage.setBackground(getResources().getDrawable(R.drawable.sc_img_age_19));
            } else {
                viewHolder.ageImage.setVisibility(View.GONE);
            }

            // 무료 채널(Free)인 경우 유료 채널 아이콘을 숨기고 아닌 경우 노출한다.
            if (!channel.isFree()) {
                viewHolder.payChannelImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.payChannelImage.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            if (channels != null) {
                return channels.size();
            } else {
                return 0;
            }
        }

        private class ChannelViewHolder extends RecyclerView.ViewHolder {

            ImageView thumbnailImage;
            ImageView tagImage;
            ImageView ageImage;
            ImageView payChannelImage;
            ImageView progressImage;

            LinearLayout channelLayout;
            TextView channelNameText;
            TextView titleText;
            TextView ratingText;
            View divider;

            public ChannelViewHolder(View itemView) {
                super(itemView);

                thumbnailImage = itemView.findViewById(R.id.image_thumbnail);
                tagImage = itemView.findViewById(R.id.image_tag);
                ageImage = itemView.findViewById(R.id.image_age);
                payChannelImage = itemView.findViewById(R.id.image_pay_channel);
                progressImage = itemView.findViewById(R.id.image_progress);

                channelLayout = itemView.findViewById(R.id.layout_channel);
                channelNameText = itemView.findViewById(R.id.txt_channel);
                titleText = itemView.findViewById(R.id.txt_title);
                ratingText = itemView.findViewById(R.id.txt_rating);
                divider = itemView.findViewById(R.id.view_line);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // NO_POSITION is returned while the row is being removed or before a
                        // layout pass, and reading channels at -1 would throw.
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) return;
                        CNChannelInfo info = channels.get(adapterPosition);
                        // Rows without a channel code do nothing on click.
                        if (info != null && info.getChannelCode() != null) {
                            Navigator.openContent(getActivity(), ContentType.LIVE, info.getChannelCode());
                        }
                    }
                });
            }
        }

    }

    /**
     * 간격 조정을 위한다.
     */
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Offsets: 20dp above the first item, 20dp below the last, and 12dp below every other
            // item. With a single item, only the first branch runs, and it gets 20dp below.
            int position = parent.getChildAdapterPosition(view);

            if (position == 0) {
                outRect.top = (int) ViewUtils.dpToPx(getContext(), 20.0F);
                outRect.bottom = (int) ViewUtils.dpToPx(getContext(), parent.getAdapter().getItemCount() == 1 ? 20.0F : 12.0F);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = (int) ViewUtils.dpToPx(getContext(), 20.0F);
            } else {
                outRect.bottom = (int) ViewUtils.dpToPx(getContext(), 12.0F);
            }
        }
    }

    /**
     * 채널 목록 리스턴 콜백이다.
     */
    @SuppressLint("HandlerLeak")
    private class ChannelListCallback extends CNJsonParser.ResultHandler {

        /**
         * The parser passes the list as an untyped object, and it is cast unchecked. A null list
         * adds nothing, but the adapter is still attached and the refresh still finishes.
         */
        @Override
        public void onResult(Object object) {
            if (channels == null) {
                channels = new ArrayList<>();
            }

            ArrayList<CNChannelInfo> tempChannels = (ArrayList<CNChannelInfo>) object;

            if (tempChannels != null) {
                channels.addAll(tempChannels);
            }


            // This first attaches the adapter, so RecyclerView reads the full list: the managed
            // channels first, then the channels appended here.
            recyclerView.setAdapter(adapter);

            finishRefresh();
        }
    }

    /**
     * 채널 목록 리스턴 콜백이다.
     */
    @SuppressLint("HandlerLeak")
    private class ManagedChannelCallback extends CNJsonParser.ResultHandler {

        @Override
        public void onResult(Object object) {
            if (managedChannels == null) {
                managedChannels = new ArrayList<>();
            }

            // The parsed list replaces the field; when it is null, channels and
            // managedChannelCodes keep their previous values.
            managedChannels = (ArrayList<CNChannelInfo>) object;

            if (managedChannels != null) {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < managedChannels.size(); i++) {
                    managedChannels.get(i).setManageYN(true);

                    if (sb.length() != 0) {
                        sb.append(",");
                    }

                    sb.append(managedChannels.get(i).getChannelCode());
                }

                // A new list is assigned rather than cleared, and the adapter sees it because it
                // reads the field on every call.
                channels = new ArrayList<>();
                channels.addAll(managedChannels);

                managedChannelCodes = sb.toString();
            }

            // The second request is sent even when the parsed list was null, using whatever
            // managedChannelCodes last held.
            managedChannelRequest.requestChannels(101, 1, 40, "CPCS0100,CPCS0400", managedChannelCodes);
        }
    }
}
