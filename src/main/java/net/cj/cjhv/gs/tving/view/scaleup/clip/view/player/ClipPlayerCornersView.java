/*
 * Shows the recommended-clip list beside the clip player, with a now-playing marker, position
 * counters and a continuous-play toggle. requestRecommend stores the key of the playing clip and
 * asks CmsContentPresenter for related clips. onResult hands the JSON answer to loadRecommend,
 * which fills RecommendAdapter, marks the matching clip as current, rebinds, scrolls it to the top
 * after 100 ms and reveals the view. The toggle, updateContinueState, isAutoPlayOff and
 * playNextClip share the CLIP_AUTO_PLAY_OFF preference. playNextClip advances from the adapter's
 * current index and wraps to the first clip.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.player;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;


import unnamed.PreferenceStore;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

public class ClipPlayerCornersView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {

    private Context context;

    private TextView titleView;
    private TextView currentNumberView;
    private TextView totalNumberView;

    private ImageView continuePlayButton;

    private RecyclerView clipList;

    private RecommendAdapter adapter;

    private final int spanCount = 1;

    private CmsContentPresenter recommendLoader;
    /**
     * Pick clip id of the clip that should be marked current; set before each request so the
     * answer can find it.
     */
    private String recommendKey;
    /**
     * Holds the auto-play flag shared by the toggle button and playNextClip.
     */
    private PreferenceStore preferences = new PreferenceStore(CNApplication.getAppContext());

    /**
     * Code-only constructor, same as inflating without attributes.
     */
    public ClipPlayerCornersView(Context context) {
        this(context, null);
    }

    public ClipPlayerCornersView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

        View view = inflate(context, R.layout.scaleup_layout_clip_player_corners, this);
        titleView = view.findViewById(R.id.contentTitle);
        currentNumberView = view.findViewById(R.id.currNumber);
        totalNumberView = view.findViewById(R.id.totalNumber);

        continuePlayButton =  view.findViewById(R.id.image_continue_play);
        continuePlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected button means continuous play is on, so tapping it stores true for
                // CLIP_AUTO_PLAY_OFF, and tapping an unselected one stores false.
                if (view.isSelected()) {
                    view.setSelected(false);
                    setSaveContinuePlayState(true);
                    Toast.makeText(context, StringHelper.getString(context, R.string.clipplayerscorners_continuecancel), Toast.LENGTH_SHORT).show();
                } else {
                    view.setSelected(true);
                    setSaveContinuePlayState(false);
                    Toast.makeText(context, StringHelper.getString(context, R.string.clipplayerscorners_continueset), Toast.LENGTH_SHORT).show();
                }
            }
        });

        clipList = findViewById(R.id.clipList);
        // This manager makes smoothScrollToPosition bring the target row to the top of the list
        // rather than just into view.
        final LinearLayoutManager layoutManager = new LinearLayoutManagerWithScroller(context, LinearLayoutManager.VERTICAL, false);
        clipList.setLayoutManager(layoutManager);

        clipList.addItemDecoration(new SpacingItemDecoration(context, 1, 12.0F));

        adapter = new RecommendAdapter();
        clipList.setAdapter(adapter);

        // Hidden until loadRecommend receives at least one clip.
        setVisibility(GONE);

        // One presenter serves every requestRecommend call, and each answer comes back through
        // onResult.
        recommendLoader = new CmsContentPresenter(context, this);
    }

    private boolean isAutoPlayOff() {
        // Defaults to false, so auto-play is on until the toggle turns it off.
        return preferences.getBoolean("CLIP_AUTO_PLAY_OFF", false);
    }

    /**
     * Detaching and reattaching the same adapter makes the list drop and rebind every row for the
     * new screen mode; modeChanged is not read.
     */
    public void refreshLayout(boolean modeChanged) {
        if (clipList != null && adapter != null) {
            clipList.setAdapter(null);
            clipList.setAdapter(adapter);
        }
    }

    public void release() {

    }

    @Override
    public void onResult(int request, Object data) {
        // The answer is cast to String; any other type throws ClassCastException.
        loadRecommend(request, (String) data);
    }

    /**
     * An id starting with "P" goes in the argument after the empty one; any other id, empty or
     * null included, goes in the argument before it, and the remaining arguments are the same. The
     * continue button is then resynced with the stored flag.
     */
    public void requestRecommend(String clipId, String parentId, int linkClipCnt) {
        this.recommendKey = parentId;

        if (!TextUtils.isEmpty(clipId) && clipId.startsWith("P")) {
            recommendLoader.requestClips(1, 1, 100, "new", "", "", clipId, String.valueOf(linkClipCnt));
        } else {
            recommendLoader.requestClips(1, 1, 100, "new", "", clipId, "", String.valueOf(linkClipCnt));
        }

        updateContinueState();
    }

    public void playNextClip() {

        if (isAutoPlayOff()) return;

        // With five clips, current index 2 moves to 3 and index 4 wraps to 0. An empty list also
        // yields 0, which getClipAt turns into null, so nothing opens.
        int nextPosition = adapter.getCurrentIndex();

        int itemCount = adapter.getItemCount();

        if (nextPosition < itemCount - 1) {
            nextPosition++;
        } else {
            nextPosition = 0;
        }

        CNPickClipInfo clipInfo = adapter.getClipAt(nextPosition);

        if (clipInfo == null) return;

        Bundle bundle = new Bundle();
        bundle.putString("CODE", clipInfo.getPick_clip_id());
        bundle.putString("TYPE", ContentType.CLIP.name());
        bundle.putBoolean("AUTO_PLAY", true);

        Navigator.openPlayer(context, bundle);
    }

    public void loadRecommend(int request, String data) {

        CNJsonParser parser = new CNJsonParser();
        parser.parsePickClipList(data, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object dataList) {
                List<CNPickClipInfo> clips = (List<CNPickClipInfo>) dataList;
                // A null or empty answer leaves the earlier list, selection and visibility
                // unchanged.
                if (clips != null && clips.size() != 0) {

                    adapter.setClips(clips);
                    // Selection must follow setClips, since it searches the new list; if the key
                    // is not found the first clip becomes current.
                    adapter.selectClip(recommendKey);
                    // setClips does not notify, so this single call rebinds the rows with both the
                    // new list and the new current index.
                    adapter.notifyDataSetChanged();


                    // The scroll is posted 100 ms later on this thread's looper, giving the
                    // rebound list a chance to lay out before it scrolls to the current clip.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clipList.smoothScrollToPosition(adapter.getCurrentIndex());
                        }
                    } ,100);

                    setVisibility(VISIBLE);
                }
            }
        });
    }

    public void updateContinueState() {
        // Button state mirrors the flag inversely: off means unselected, and on, the default when
        // unset, means selected.
        boolean isPlyaOff = preferences.getBoolean("CLIP_AUTO_PLAY_OFF", false);

        if (continuePlayButton != null) {
            if (isPlyaOff) {
                continuePlayButton.setSelected(false);
            } else {
                continuePlayButton.setSelected(true);
            }
        }
    }

    /**
     * True stores auto-play as off, which makes playNextClip return at once.
     */
    public void setSaveContinuePlayState(boolean isPlyaOff) {
        preferences.put("CLIP_AUTO_PLAY_OFF", isPlyaOff);
    }

    private class RecommendAdapter extends  RecyclerView.Adapter {

        private List<CNPickClipInfo> clips = Collections.synchronizedList(new ArrayList<CNPickClipInfo>());

        /**
         * Position of the now-playing clip, set by selectClip and read when rows are bound,
         * counted and scrolled.
         */
        private int currentIndex = 0;

        public int getCurrentIndex() {
            return currentIndex;
        }

        public CNPickClipInfo getClipAt(int index) {
            // Out-of-range indexes, including any index on an empty list, return null instead of
            // throwing.
            if (index < 0 || clips == null || index >= clips.size()) return null;
            return clips.get(index);
        }

        @Override
        public int getItemCount() {
            return clips.size();
        }

        /**
         * Linear search from the top: the first clip with the key becomes current, and no match
         * leaves index 0. selectKey must be non-null whenever the list is non-empty, and every
         * clip must be non-null, since both are dereferenced.
         */
        public void selectClip(String selectKey) {
            int itemCount = getItemCount();
            currentIndex = 0;

            for (int i = 0; i < itemCount; i++) {
                CNPickClipInfo clip = clips.get(i);
                String pickClipId = clip.getPick_clip_id();
                if (selectKey.equals(pickClipId)) {
                    currentIndex = i;
                    break;
                }
            }
        }

        public void setClips(List<CNPickClipInfo> data) {
            clips.clear();
            // The given list is copied into the adapter's own list; rows are not notified here.
            clips.addAll(data);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // Null holders and null entries are skipped, so such a row keeps whatever it showed
            // before.
            if (holder == null) return;

            final CNPickClipInfo data = clips.get(position);

            if (data == null) return;

            if (holder instanceof RecommendViewHolder) {
                ((RecommendViewHolder)holder).bind(data);
                ((RecommendViewHolder) holder).itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openContent(view.getContext(), ContentType.CLIP, data.getPick_clip_id());
                    }
                });

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_clip_player_recommend, parent, false);
            return new RecommendViewHolder(view);
        }

        /**
         * Posts the header update so it runs after the bind in progress rather than changing other
         * views during it; with current index 0 of 12 clips the position shows "1" and the total
         * string is formatted with 12.
         */
        private void updateCounter(CNPickClipInfo item) {
            final CNPickClipInfo info = item;
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    int contentNumber = 0;
                    if (info.getClip_info() != null) {
                        contentNumber = info.getClip_info().getContentnumber();
                    }

                    // A missing or non-positive content number hides the title; a positive one
                    // shows it again.
                    if (contentNumber <= 0) {
                        titleView.setVisibility(GONE);
                    } else {
                        titleView.setVisibility(VISIBLE);
                        // Locale.KOREA fixes how the number is formatted into the resource string.
                        titleView.setText( String.format( Locale.KOREA, StringHelper.getString(context, R.string.clipplayerscorners_contenttitle), contentNumber) );
                    }

                    // 현재 위치
                    currentNumberView.setText(String.valueOf(currentIndex + 1));

                    // 전체 갯수
                    totalNumberView.setText( String.format( Locale.KOREA, StringHelper.getString(context, R.string.clipplayerscorners_totalnumber), getItemCount()) );
                }
            });
        }

        private class RecommendViewHolder extends RecyclerView.ViewHolder {

            private ImageView nowIcon;
            private ImageView thumbnail;
            private ImageView ageIcon;
            private TextView playTimeView;
            private TextView descView;
            private TextView titleTextView;
            private TextView agoView;
            private View     circleView;

            public RecommendViewHolder(@NonNull View itemView) {
                super(itemView);

                nowIcon   = itemView.findViewById(R.id.itemNow);
                thumbnail = itemView.findViewById(R.id.itemImage);
                ageIcon   = itemView.findViewById(R.id.image_age);
                playTimeView = itemView.findViewById(R.id.itemPlayTime);
                descView  = itemView.findViewById(R.id.itemDesc);
                titleTextView = itemView.findViewById(R.id.itemTitle);
                agoView   = itemView.findViewById(R.id.itemAgo);
                circleView = itemView.findViewById(R.id.circle);
            }

            public void bind(final CNPickClipInfo data) {

                CNPickClipData clipData = data.getClip_info();

                // Rows without clip data are cleared so nothing from a previous clip remains.
                if (null == clipData) {
                    thumbnail.setImageResource(R.drawable.bg_initial_image_16by9);
                    playTimeView.setText("");
                    descView.setText("");
                    agoView.setText("");
                    ageIcon.setVisibility(View.GONE);
                    nowIcon.setVisibility(GONE);
                    return;
                }

                int defaultResourceID = R.drawable.bg_initial_image_16by9;

                // Tablets load the thumbnail resized to 216x122; other devices load it as is, both
                // with the 16:9 placeholder as fallback.
                if (DeviceUtils.isTablet(context)) {
                    ImageLoader.loadResized(context, clipData.getSavecontentimg(), "720", thumbnail, defaultResourceID, 216, 122);
                } else {
                    ImageLoader.load(context, clipData.getSavecontentimg(), "720", thumbnail, defaultResourceID);

                }

                playTimeView.setText(DateFormatter.formatPlayTime(clipData.getPlaytime()));

                // Title text and circle are hidden for every clip row here.
                titleTextView.setVisibility(View.GONE);
                circleView.setVisibility(View.GONE);

                // The age icon shows for a target age of 19 or above; 18 hides it.
                if (clipData.getTargetage() >= 19) {
                    ageIcon.setVisibility(View.VISIBLE);
                }else {
                    ageIcon.setVisibility(View.GONE);
                }

                // Only the row bound at the current index shows the marker and refreshes the
                // counters, so the header updates when that row is bound.
                if (currentIndex == getAdapterPosition()) {
                    nowIcon.setVisibility(VISIBLE);
                    updateCounter(data);
                }else {
                    nowIcon.setVisibility(GONE);
                }

                descView.setText(clipData.getTitle());
                // The description shows the clip title, and the ago text comes from the
                // registration date.
                agoView.setText(DateFormatter.formatAgo(clipData.getRegdate()));
            }
        }
    }

    public class LinearLayoutManagerWithScroller extends LinearLayoutManager {

        public LinearLayoutManagerWithScroller (Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);

        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Each call builds a new scroller aimed at the position, so the row ends aligned to
            // the top edge.
            RecyclerView.SmoothScroller smoothScroller = new StartSnapScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        // Snaps the target item to the start of the list in both directions
        private class StartSnapScroller extends LinearSmoothScroller {

            public StartSnapScroller(Context context) {
                super(context);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction comes from the enclosing layout manager, which compares the target
                // with the first visible position.
                return LinearLayoutManagerWithScroller.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        }
    }
}
