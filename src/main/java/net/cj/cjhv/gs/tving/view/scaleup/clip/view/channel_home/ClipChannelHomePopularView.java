/*
 * Shows a section of popular clips for an area, five rows at first and up to five more after one
 * tap on the more button. loadData resets the section and sends the request to CmsContentPresenter
 * with this view as the callback. The reply comes in through onResult and loadClips, which parse
 * it into CNSMRClipInfo items. The full list is kept in clips, and the adapter copies only indices
 * 0–4. The more button's handler later appends indices 5–9 from that same saved list. Tapping a
 * row opens the player with that clip and the path given to setHistoryPath.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNSMRClipInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;


public class ClipChannelHomePopularView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {
    private Context context;

    /**
     * The whole parsed reply, not just the rows on screen; the more tap reads rows 5–9 from here,
     * so it must stay as loadClips left it.
     */
    private List clips;
    private int page;
    /**
     * Always the page sent to the presenter, both at load time and after a reset.
     */
    private final int startPage = 1;
    private String historyPath;
    private RelativeLayout moreButton;
    private RecyclerView recyclerView;
    private PopularClipAdapter adapter;

    public ClipChannelHomePopularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = startPage;

        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.scaleup_layout_clip_channel_home_popular, this);

        recyclerView = view.findViewById(R.id.hitClipList);
        moreButton = view.findViewById(R.id.moreButton);
        // Only reachable while the button is visible, and loadClips hides it when fewer than five
        // clips came back, so appendClips always gets a list of at least five.
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads from the full list saved by loadClips; a tap before that has run does nothing.
                if (clips == null)
                    return;
                page++;
                // Hiding the button means this can run only once per load, which keeps the second
                // row from being added twice.
                adapter.appendClips(clips);
                moreButton.setVisibility(GONE);
            }
        });

        recyclerView.addItemDecoration(new SpacingItemDecoration(context, 1, 10.0F));
        adapter = new PopularClipAdapter();

        // Tablets turn compact mode off here; phones keep the adapter's default of true.
        if (DeviceUtils.isTablet(context) == true) {
            adapter.setCompactMode(false);
        }

        recyclerView.setAdapter(adapter);
    }

    /** The clips the area (channel or brand home) of the channel cpId and station shows, the range given ("offset,count"). */
    public void loadData(String areaCode, String cpId, int stationNo, String range) {
        page = startPage;
        // A tap from an earlier load hid the button, so it is shown again for each new request.
        moreButton.setVisibility(VISIBLE);
        new CmsContentPresenter(context, this).requestAreaClips(startPage, areaCode, cpId, stationNo, null, range);
    }

    public void onActivate() {
    }

    public void loadClips(int resultCode, String jsonData) {
        CNJsonParser jsonParser = new CNJsonParser();
        jsonParser.parseResultList(jsonData, CNSMRClipInfo.class, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object data) {
                // Kept before the size checks so the more handler can use it; a null or empty
                // reply hides the whole section instead of the rows.
                clips = (List)data;
                if (clips == null || clips.size() == 0) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    // With exactly five clips the button stays, and a tap then adds no rows
                    // because appendClips' loop runs from 5 to 5.
                    if (clips.size() < 5)
                        moreButton.setVisibility(GONE);

                    adapter.replaceClips(clips);
                }
            }
        });
    }

    @Override
    public void onResult(int resultCode, Object jsonData) {
        // The presenter's result is cast straight to String, so any other type throws
        // ClassCastException here.
        loadClips(resultCode, (String)jsonData);
    }

    public void setHistoryPath(String historyPath) {
        this.historyPath = historyPath;
    }

    public void refreshAdapter(boolean isScaleUp) {
        if (recyclerView == null || adapter == null)
            return;

        // Detaching and reattaching the same adapter makes RecyclerView drop its view holders and
        // bind every row again, so rows pick up the compact mode chosen below.
        recyclerView.setAdapter(null);

        if (DeviceUtils.isTablet(context) == true) {
            adapter.setCompactMode(false);
        } else {
            adapter.setCompactMode(true);
        }

        recyclerView.setAdapter(adapter);
    }


    private class PopularClipAdapter extends RecyclerView.Adapter {

        /**
         * Holds only the displayed rows: at most five after replaceClips, at most ten after
         * appendClips.
         */
        private List items = Collections.synchronizedList(new ArrayList<>());
        private boolean compactMode = true;

        /**
         * 2줄 클립 추가
         */
        public void appendClips(List clips) {

            // Rebinds the current last row before the new rows are inserted after it.
            this.notifyItemChanged(this.items.size() - 1);

            // Caps the copy at index 9. For example, 8 clips give endIndex 8, so indices 5, 6 and
            // 7 are added.
            int endIndex = 10;
            if (clips.size() < 10)
                endIndex = clips.size();

            for (int i = 5; i < endIndex; i++) {
                CNSMRClipInfo entry = (CNSMRClipInfo) clips.get(i);
                this.items.add(entry);
            }

            // The range starts where the new rows begin. With 8 clips, the count is now 8, so the
            // range is 8 − 3 = 5 with 3 rows.
            this.notifyItemRangeInserted(getItemCount() - (endIndex - 5), endIndex - 5);
        }

        /**
         * 클립 컴팩트 모드 설정
         *
         * @param value 컴팩트 모드 on/off
         */
        public void setCompactMode(boolean value) {
            this.compactMode = value;
        }

        /**
         * 1줄 클립 적용
         */
        public void replaceClips(List clips) {
            this.items.clear();

            // With 3 clips endIndex drops to 3, so every clip is shown and nothing is read past
            // the end.
            int endIndex = 5;
            if (clips.size() < 5)
                endIndex = clips.size();

            for (int i = 0; i < endIndex; i++) {
                CNSMRClipInfo entry = (CNSMRClipInfo) clips.get(i);
                this.items.add(entry);
            }

            // The whole list was cleared and refilled, so a full refresh is signalled rather than
            // a range.
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder == null)
                return;

            final CNSMRClipInfo clip = (CNSMRClipInfo)items.get(position);
            if(clip == null)
                return;

            if(holder instanceof PopularClipViewHolder) {
                PopularClipViewHolder clipViewHolder = (PopularClipViewHolder) holder;
                clipViewHolder.bindClip(clip);

                // Set on every bind so a recycled holder's listener always refers to the clip now
                // at this position.
                clipViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle extras = new Bundle();
                        extras.putString("CODE", clip.getClipID());
                        extras.putString("TYPE", ContentType.CLIP.name());
                        // historyPath is read when the row is tapped, not when it is bound, so a
                        // later setHistoryPath call still applies to rows already on screen.
                        extras.putString("HISTORY_PATH", historyPath);
                        Navigator.openPlayer(v.getContext(), extras);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View listItem = null;

            listItem = layoutInflater.inflate(R.layout.scaleup_item_clip_common_list_2, parent, false);

            return new PopularClipViewHolder(listItem);
        }

        private class PopularClipViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnail;
            private TextView playTime;

            private TextView description;
            private TextView title;
            private TextView timeAgo;


            public PopularClipViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.itemImage);
                playTime = itemView.findViewById(R.id.itemPlayTime);

                description = itemView.findViewById(R.id.itemDesc);
                title = itemView.findViewById(R.id.itemTitle);
                timeAgo = itemView.findViewById(R.id.itemAgo);
            }

            public void bindClip(CNSMRClipInfo clip) {
                // Tablets load the thumbnail resized to 216 by 122; phones load it at the size
                // given by the "720" argument alone.
                if (DeviceUtils.isTablet(getContext()) == true) {
                    ImageLoader.loadResized(getContext(), clip.getContentImg(), "720", thumbnail, 2131231202, 216, 122);
                } else {
                    ImageLoader.load(getContext(), clip.getContentImg(), "720", thumbnail, 2131231202);
                }

                playTime.setText(DateFormatter.formatPlayTime(clip.getPlayTime()));
                // The view found as itemDesc shows the clip's own title, and itemTitle shows the
                // title of the clip's program.
                description.setText(clip.getTitle());
                title.setText(clip.getProgramInfo().getTitle());
                timeAgo.setText(DateFormatter.formatAgo(clip.getRegDate()));
            }
        }
    }
}
