/*
 * Shows a horizontal strip of clips from one program episode, with a header of content title, clip
 * count and broadcast date. load stores the clip to highlight and asks CmsContentPresenter for the
 * clips; the presenter reports back through onResult, and loadClips checks success, parses the
 * list, hands it to ClipAdapter, marks the matching clip as selected and scrolls to it before
 * showing the view. Every row that gets bound posts a header update from its own clip. Tapping a
 * row opens the player with a Bundle carrying the clip id, its type and historyPath.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.program_home;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.logger.TvingLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;


import net.cj.cjhv.gs.tving.view.scaleup.clip.adapter.ClipListAdapter;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeChannelView;

public class ClipProgramHomeHView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {

    private TextView titleView;

    private TextView currentNumberView;

    private TextView totalNumberView;

    private TextView broadDateView;

    private RecyclerView recyclerView;

    private ClipAdapter adapter;

    /**
     * Built with this view as its callback, so its results arrive in onResult and from there in
     * loadClips.
     */
    private CmsContentPresenter tracker;

    private final int pageSize = 1;

    private Context context;

    /**
     * Set by load and read after parsing to choose the highlighted row; null leaves the selection
     * where it was.
     */
    private String clipId;

    /**
     * Copied into the player Bundle on each tap; null until setHistoryPath is called.
     */
    private String historyPath;

    /**
     * Constructor
     *
     * @param   context     context
     * @param   attrs       attrs
     */
    public ClipProgramHomeHView(Context context) {
        this(context, null);
    }

    public ClipProgramHomeHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Initializes layout
     */
    private void initView() {

        View view = View.inflate(context, R.layout.scaleup_layout_clip_player_corners2, this);

        titleView = view.findViewById(R.id.contentTitle);

        broadDateView = view.findViewById(R.id.txt_broaddate);

        currentNumberView = view.findViewById(R.id.currNumber);

        totalNumberView = view.findViewById(R.id.totalNumber);

        recyclerView = view.findViewById(R.id.clipList);
        // The custom manager makes smoothScrollToPosition use PointScroller, which lines the
        // target row up with the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManagerWithScroller(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ClipHomeChannelView.ChannelSpacing());

        adapter = new ClipAdapter();

        // Only tablets switch off the phone layout here; onOrientationChanged sets the flag both
        // ways later.
        if (DeviceUtils.isTablet(context)) {
            adapter.setPhoneLayout(false);
        }

        recyclerView.setAdapter(adapter);

        // Hidden until loadClips receives a non-empty list.
        setVisibility(View.GONE);

        tracker = new CmsContentPresenter(context, this);

    }

    public String formatBroadDate(String broadDate) {
        // Expects a 14-digit timestamp of year, month, day, hour, minute and second; the result is
        // that date as year.month.day plus the day of the week in the Korean locale, wrapped in
        // parentheses.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);

        Date date = null;

        try {
            date = fmt.parse(broadDate);
        } catch (ParseException e) {
            TvingLog.e(e.getMessage());
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd E", Locale.KOREA);
        // When parsing fails the error is logged and the result is just "()", so the header shows
        // empty parentheses.
        return "(" + (date != null ? format.format(date) : "") + ")";
    }

    /**
     * Parse a json via CNJsonParser and load the result.
     *
     * @param   json    json to load
     */
    public void loadClips(int taskId, String json) {

        CNJsonParser parser = new CNJsonParser();

        // A response the parser reports as unsuccessful is ignored, leaving the strip in its
        // previous state.
        if(!parser.isSuccess(json)) {
            return;
        }

        CNJsonParser.CNParserListener callback = new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object parseResult) {

                List<CNPickClipInfo> list = (List<CNPickClipInfo>) parseResult;

                if(list == null || list.size() == 0) {
                    return;
                }

                // setItems does not notify, so the single notifyDataSetChanged below covers both
                // the new items and the new selection.
                adapter.setItems(list);
                adapter.selectByClipId(clipId);
                adapter.notifyDataSetChanged();
                // Jumps without animation; if no item matched clipId, this is the previous
                // selectedIndex, which is 0 the first time.
                recyclerView.scrollToPosition(adapter.selectedIndex);

                setVisibility(View.VISIBLE);
            }
        };

        parser.parsePickClipList(json, callback);

    }

    /**
     * Asks for the program's clips cut from the episode frequency; clipId (may be empty) is the
     * clip to select once they come.
     */
    public void load(String programId, String clipId, int frequency) {
        this.clipId = clipId;
        tracker.requestFrequencyClips(frequency, programId, frequency);
    }

    public void onRelease() {

    }

    @Override
    public void onResult(int taskId, Object object) {

        // The result object must be a String; anything else throws ClassCastException here.
        loadClips(taskId, (String)object);

    }

    public void setHistoryPath(String path) {
        this.historyPath = path;
    }

    public void onOrientationChanged(boolean b) {

        // Re-attaches the adapter so that every item is laid out again

        if(recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            // The layout flag is recomputed for the current device type while the adapter is
            // detached, so rows created on re-attach use it.
            if (DeviceUtils.isTablet(context)) {
                adapter.setPhoneLayout(false);
            } else {
                adapter.setPhoneLayout(true);
            }
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * RecyclerView adapter
     */
    private class ClipAdapter extends ClipListAdapter {

        private List items = Collections.synchronizedList(new ArrayList<>());

        /**
         * Position of the highlighted row; it starts at 0 and only changes when selectByClipId
         * finds a match.
         */
        private int selectedIndex = 0;

        /**
         * Replaces the items without notifying the adapter
         *
         * @param   newItems    new items
         */
        public void setItems(List<CNPickClipInfo> newItems) {

            items.clear();

            items.addAll(newItems);

        }

        private void updateCounts(final CNPickClipInfo item) {
            // The Handler is bound to the calling thread's Looper, which during binding is the
            // main thread, so the header update runs after the current bind pass.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int contentCount = 0;

                    if (item.getClip_info() != null) {
                        contentCount = item.getClip_info().getContentnumber();
                    }

                    // Example: an item with no clip info keeps contentCount at 0 and hides the
                    // title; a count of 5 is formatted into the title string instead.
                    if (contentCount <= 0) {
                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setText(String.format(Locale.KOREA, StringHelper.getString(ClipProgramHomeHView.this.context, R.string.clipplayerscorners_contenttitle), contentCount));
                    }

                    // The number shown is the size of the whole list, not the position of this
                    // item.
                    currentNumberView.setText(String.format(Locale.KOREA, StringHelper.getString(ClipProgramHomeHView.this.context, R.string.clipplayerscorners_totalnumber), getItemCount()));

                    // Without clip info the broadcast date keeps whatever an earlier update wrote.
                    if (item.getClip_info() != null) {
                        broadDateView.setText(formatBroadDate(item.getClip_info().getBroaddate()));
                    }
                }
            });
        }

        @Override
        public int getClipCount() {
            return items.size();
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                return;
            }

            final CNPickClipInfo info = (CNPickClipInfo)items.get(position);

            if (info == null) {
                return;
            }

            if(holder instanceof ClipViewHolder) {
                ClipViewHolder viewHolder = (ClipViewHolder)holder;
                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle bundle = new Bundle();
                        // The player reads the clip id under CODE, the content type name under
                        // TYPE and the navigation path under HISTORY_PATH.
                        bundle.putString("CODE", info.getPick_clip_id());
                        bundle.putString("TYPE", ContentType.CLIP.name());
                        bundle.putString("HISTORY_PATH", ClipProgramHomeHView.this.historyPath);

                        Navigator.openPlayer(view.getContext(), bundle);
                    }
                });

                // This strip fills neither the info area nor the rank of the shared row layout.
                viewHolder.infoView.setVisibility(View.GONE);
                viewHolder.rank.setVisibility(View.GONE);
                // Set on every bind, before the clip check below, so a recycled row never keeps a
                // stale highlight.
                viewHolder.itemView.setSelected(position == selectedIndex);

                // Items without clip info show no clip details.
                CNPickClipData clip = info.getClip_info();
                if (clip == null) {
                    return;
                }

                ImageLoader.load(ClipProgramHomeHView.this.context, clip.getSavecontentimg(),"720", viewHolder.thumbnail, 2131231202);

                // Each bound row posts its own header update, so the header ends up showing
                // whichever row was bound last.
                updateCounts(info);

                // Example: a target age of 19 shows the adult badge, 15 hides it; the else branch
                // resets recycled rows.
                if (clip.getTargetage() >= 19) {
                    viewHolder.adultBadge.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adultBadge.setVisibility(View.GONE);
                }

                viewHolder.playTime.setText(DateFormatter.formatPlayTime(clip.getPlaytime()));

                viewHolder.title.setText(clip.getTitle());

                viewHolder.regDate.setText(DateFormatter.formatAgo(clip.getRegdate()));
            }

        }

        public void selectByClipId(String pickClipId){

            if (pickClipId == null) {
                return;
            }

            int itemCount = getItemCount();

            // The loop stops at the first match, so if the same id appears twice the earlier row
            // is selected.
            for(int i=0; i<itemCount; i++){

                if(pickClipId.equals(((CNPickClipInfo)items.get(i)).getPick_clip_id())){
                    selectedIndex = i;
                    break;
                }

            }

        }

    }

    /**
     * Keeps LinearLayoutManager's layout but swaps smooth scrolling for PointScroller.
     */
    public class LinearLayoutManagerWithScroller extends LinearLayoutManager {

        public LinearLayoutManagerWithScroller(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new PointScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        private class PointScroller extends LinearSmoothScroller {

            public PointScroller(Context context) {
                super(context);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Uses the manager's own vector, so the scroll direction follows its orientation
                // and reverseLayout.
                return LinearLayoutManagerWithScroller.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getHorizontalSnapPreference() {
                // -1 is LinearSmoothScroller.SNAP_TO_START, so the target row ends aligned with
                // the start edge; the vertical override returns the same, whichever axis is in
                // use.
                return -1;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return -1;
            }
        }
    }

}
