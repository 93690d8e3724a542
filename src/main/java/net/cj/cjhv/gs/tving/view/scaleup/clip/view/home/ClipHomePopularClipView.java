/*
 * Shows a horizontal strip of ranked popular clips with an optional more button that opens the
 * top-100 detail screen. bindExpose sets the title and historyPath from the expose, then asks
 * CmsContentPresenter for clips; onResult parses them in the background and passes a non-empty
 * list to PopularClipAdapter. The view stays hidden until that first non-empty list arrives.
 * historyPath is shared by the more button and every row click, and is read when each is tapped.
 * updateHistoryPath replaces it with a path that uses a different prefix, without reloading the
 * clips. reset and refresh detach and attach the adapter again, and refresh also updates the phone
 * or tablet layout flag first.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.home;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import od.ClipAdapter;


import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

public class ClipHomePopularClipView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    /**
     * Kept for inflating the layout, converting dp, checking for a tablet and loading images.
     */
    private Context context;

    private ExposuresVo.Expose expose;
    private LinearLayout topLayout;
    private TextView titleText;
    private LinearLayout moreButton;
    private RecyclerView clipList;
    /**
     * Replaced on every bindExpose call; the reply comes back through onResult on this view.
     */
    private CmsContentPresenter clipLoader;
    private PopularClipAdapter adapter;

    /**
     * Null until bindExpose or updateHistoryPath runs, so a tap before then sends a null path.
     */
    private String historyPath;

    public ClipHomePopularClipView(Context context, int topMargin) {
        // Passes null attrs, so only the given top margin sets this view up.
        this(context, null, topMargin);
    }

    public ClipHomePopularClipView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A topMargin of -1 never passes the greater-than-zero check, so the layout's own margin
        // is kept.
        initView(-1);
    }

    public ClipHomePopularClipView(Context context, android.util.AttributeSet attrs, int topMargin) {
        super(context, attrs);
        this.context = context;
        initView(topMargin);
    }

    private void initView(int topMargin) {
        View v = inflate(context, R.layout.scaleup_layout_clip_home_popular_clip, this);

        topLayout = findViewById(R.id.layout_top);
        // The margin is applied only when topMargin is positive and the params are LinearLayout's
        // LayoutParams, since the cast would fail otherwise; the value is treated as dp and
        // converted with ViewUtils.dpToPx.
        if (topLayout != null
                && topLayout.getLayoutParams() instanceof LayoutParams
                && topMargin > 0) {
            LayoutParams params = (LayoutParams) topLayout.getLayoutParams();
            params.topMargin = (int) ViewUtils.dpToPx(context, topMargin);
            topLayout.setLayoutParams(params);
        }

        titleText = findViewById(R.id.txt_title);
        moreButton = findViewById(R.id.layoutMoveDetailButton);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building the extras or navigating is printed, and the tap
                // then does nothing more.
                try {
                    Bundle b = new Bundle();
                    // The detail screen gets the same title as the strip: expose_nm when present,
                    // else the popular-clip string resource.
                    if (expose != null && expose.expose_nm != null) {
                        b.putString("CLIP_TITLE_TYPE", expose.expose_nm);
                    } else {
                        b.putString("CLIP_TITLE_TYPE", getResources().getString(R.string.scaleup_category_clip_popular));
                    }
                    b.putString("CLIP_HISTORY", historyPath);
                    Navigator.openDetail(v.getContext(), "CLIP_TOP_100", b);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        clipList = findViewById(R.id.popularClipList);
        clipList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        if (clipList.getItemDecorationCount() == 0) {
            clipList.addItemDecoration(new ClipHomeChannelView.ChannelSpacing());
        }

        // 리스트
        adapter = new PopularClipAdapter();
        clipList.setAdapter(adapter);
        // Setting the flag after attaching is fine here, because the adapter has no items yet and
        // so no rows are bound.
        if (DeviceUtils.isTablet(context)) {
            adapter.setPhoneLayout(false);
        }

        ViewUtils.applyScale(v);

        // Hidden until onResult receives a non-empty list.
        setVisibility(GONE);
    }

    public void reset() {
        if (clipList == null || adapter == null) return;
        // Detaching and attaching again makes the list drop its rows and bind them anew; here the
        // layout flag stays as it was.
        clipList.setAdapter(null);

        clipList.setAdapter(adapter);
    }

    public void refresh(boolean isInAnimation) {
        if (clipList == null || adapter == null) return;
        clipList.setAdapter(null);

        // 리스트
        if (DeviceUtils.isTablet(context)) {
            // Unlike initView, both branches set the flag, so a phone also gets it set to true
            // explicitly.
            adapter.setPhoneLayout(false);
        } else {
            adapter.setPhoneLayout(true);
        }
        clipList.setAdapter(adapter);
    }

    public void refreshHistory() {
        // Only the path changes; the title and the clips are left as they are.
        updateHistoryPath();
    }

    public void bindExpose(ExposuresVo.Expose expose) {
        // A null expose is ignored, and any earlier title, path and request stay in place.
        if (expose == null) {
            return;
        }

        this.expose = expose;

        // TextUtils.isEmpty treats null and an empty name alike, so both fall back to the resource
        // title and a fixed path.
        if (!TextUtils.isEmpty(expose.expose_nm)) {
            titleText.setText(expose.expose_nm);
            historyPath = "클립 홈 > " + expose.expose_nm;
        } else {
            titleText.setText(getResources().getString(R.string.scaleup_category_clip_popular));
            historyPath = "클립 홈 > 인기 클립";
        }

        clipLoader = new CmsContentPresenter(context, this);
        clipLoader.request(expose.api_param_app);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int page, String apiTaskId) {
        CNJsonParser user = new CNJsonParser();
        user.parseResultListAsync(apiTaskId, CNPickClipInfo.class, new CNJsonParser.ResultHandler() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(Object data) {
                List<CNPickClipInfo> clips = (List<CNPickClipInfo>) data;
                // A null or empty result returns early, so the visibility, the more button and the
                // clips already shown stay unchanged.
                if (clips == null || clips.size() == 0) {
                    return;
                }

                // The more button shows only when more_type_app equals "y" in any case and there
                // are more than three clips; for example 3 clips hide it and 4 show it.
                if (expose != null
                        && "y".equalsIgnoreCase(expose.more_type_app)
                        && clips.size() > 3) {
                    moreButton.setVisibility(VISIBLE);
                } else {
                    moreButton.setVisibility(GONE);
                }

                setVisibility(VISIBLE);
                adapter.setClips(clips);
            }
        });
    }

    /**
     * Builds the path with a shorter prefix than bindExpose, using the same rule for an empty
     * name; the title text is not touched.
     */
    public void updateHistoryPath() {
        if (expose != null &&
                !TextUtils.isEmpty(expose.expose_nm)) {
            historyPath = "홈 > " + expose.expose_nm;
        } else {
            historyPath = "홈 > 인기 클립";
        }
    }

    private class PopularClipAdapter extends ClipAdapter {

        /**
         * setClips replaces the contents in place, so this field always refers to the same list
         * object.
         */
        private List<CNPickClipInfo> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder == null) return;

            ClipViewHolder holder = (ClipViewHolder) viewHolder;

            final CNPickClipInfo b = items.get(position);
            if (b == null) return;

            // A new listener is set on each bind and replaces the one left from the holder's
            // previous clip; historyPath is read only when the row is tapped.
            holder.itemLayout
                    .setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    extras.putString("CODE", b.getPick_clip_id());
                    extras.putString("TYPE", ContentType.CLIP.name());
                    extras.putString("HISTORY_PATH", historyPath);
                    Navigator.openPlayer(v.getContext(), extras);
                }
            });

            CNPickClipData clipData = b.getClip_info();

            // Tablets load a resized image at 216 by 122; phones use the plain load with the same
            // placeholder.
            if (DeviceUtils.isTablet(context)) {
                ImageLoader.loadResized(context, clipData.getSavecontentimg(), "720", holder.thumbnail,
                        R.drawable.empty_thumnail, 216, 122);
            } else {
                ImageLoader.load(context, clipData.getSavecontentimg(), "720", holder.thumbnail,
                        R.drawable.empty_thumnail);
            }

            // 19 금
            if (clipData.getTargetage() >= 19) {
                holder.adultBadge.setVisibility(VISIBLE);
            } else {
                holder.adultBadge.setVisibility(GONE);
            }

            // 순위
            holder.rank.setVisibility(VISIBLE);
            // The rank comes from the adapter position, so the first clip shows 1 and the order
            // follows the server's list.
            holder.rank.setText(String.valueOf(position + 1));

            // 영상 시간
            holder.playTime.setText(DateFormatter.formatPlayTime(clipData.getPlaytime()));

            // 클립 이름
            holder.title.setText(clipData.getTitle());

            // 방송 이름
            holder.programTitle.setText(clipData.getProgram().getTitle());

            // The registration date is shown with the yyyy.MM.dd pattern.
            holder.regDate.setText(DateFormatter.format(clipData.getRegdate(), "yyyy.MM.dd"));
        }

        /**
         * The caller's list is copied, not kept, and every row is redrawn, so the ranks follow the
         * new order.
         */
        public void setClips(List<CNPickClipInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
