/*
 * Shows a horizontal strip of recommended clips that stays hidden until the server returns at
 * least one clip. loadData stores the expose, sets the titles and sends a request through
 * CmsContentPresenter, with this view as the callback. onResult parses the reply in the background
 * and passes a non-empty list to LikingAdapter, which fills ClipAdapter's view holders and opens
 * the player when a row is tapped. The historyPath field is shared by updateTitle, which writes
 * it, and the row click listeners, which read it at click time. refresh switches the phone or
 * tablet layout flag and attaches the adapter again so the rows are rebuilt with it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.home;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;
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
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import od.ClipAdapter;


import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

public class ClipHomeLikingView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    /**
     * Kept for inflating the layout, checking for a tablet and loading images in the adapter.
     */
    private Context context;
    private RecyclerView clipList;
    private ExposuresVo.Expose expose;
    private TextView titleText;
    private TextView subtitleText;
    private LikingAdapter adapter;

    /**
     * Holds the last non-empty parsed list; setClips copies its elements, so changing this list
     * later does not change what is shown.
     */
    private List<CNPickClipInfo> likedClips;
    /**
     * Null until updateTitle runs; click listeners read it when tapped, so a later title update
     * also changes the path sent by rows that are already bound.
     */
    private String historyPath;

    public ClipHomeLikingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with this view as the parent, so the ids below are looked up inside this strip.
        View v = inflate(context, R.layout.scaleup_layout_clip_home_liking, this);
        ViewUtils.applyScale(v);
        titleText = findViewById(R.id.txt_title);
        subtitleText = findViewById(R.id.txt_title2);

        // 리스트
        clipList = findViewById(R.id.likingClipList);
        clipList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Guards against adding the spacing twice, which would double the gap between items.
        if (clipList.getItemDecorationCount() == 0) {
            clipList.addItemDecoration(new ClipHomeChannelView.ChannelSpacing());
        }
        adapter = new LikingAdapter();
        // Only tablets change the flag here; on phones the adapter keeps its own default until
        // refresh sets it to true.
        if (DeviceUtils.isTablet(context)) {
            adapter.setPhoneLayout(false);
        }
        clipList.setAdapter(adapter);

        // Hidden until onResult receives a non-empty list.
        setVisibility(GONE);
    }

    /**
     * In both branches a non-null expose_nm is used as the subtitle and in the path; otherwise
     * fixed fallback text is used. A logged-in user also gets their name in titleText, and the
     * fallback subtitle then reads as a suffix to that name.
     */
    private void updateTitle() {
        if (titleText == null) {
            return;
        }

        String userNm = LoginManager.getUserName();
        if (TextUtils.isEmpty(userNm)) {
            if (expose != null && expose.expose_nm != null) {
                subtitleText.setText(expose.expose_nm);
                historyPath = "클립 홈 > " + expose.expose_nm;
            } else {
                subtitleText.setText("취향 저격 클립");
                historyPath = "클립 홈 > 취향 저격 클립";
            }
        } else {
            if(expose != null && expose.expose_nm != null) {
                subtitleText.setText(expose.expose_nm);
                historyPath = "클립 홈 > " + expose.expose_nm;
            } else {
                subtitleText.setText("님의 취향저격 클립");
                historyPath = "클립 홈 > 취향 저격 클립";
            }
            // Guests never reach this line, so titleText keeps whatever text the layout gave it.
            titleText.setText(userNm);
        }
    }

    /** Titles the strip for the expose and asks for its clips (api_param_app); the answer comes to onResult. */
    public void loadData(ExposuresVo.Expose expose) {
        // A null expose is ignored and no request is sent.
        if (expose == null) {
            return;
        }
        this.expose = expose;
        updateTitle();
        // A new presenter is made on every call; its reply comes back through onResult on this
        // view.
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    public void refresh(boolean isInAnimation) {
        if (clipList != null && adapter != null) {
            // Detaching and attaching the adapter again makes the list drop its current rows and
            // bind them anew with the updated layout flag.
            clipList.setAdapter(null);
            if (DeviceUtils.isTablet(context)) {
                adapter.setPhoneLayout(false);
            } else {
                adapter.setPhoneLayout(true);
            }

            clipList.setAdapter(adapter);
        }

        // Titles are read again so a login or logout since the last load is shown.
        updateTitle();
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int page, String apiTaskId) {
        CNJsonParser user = new CNJsonParser();
        user.parseResultListAsync(apiTaskId, CNPickClipInfo.class, new CNJsonParser.ResultHandler() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(Object data) {
                // A null or empty result returns early, leaving the visibility and the clips
                // already shown unchanged.
                likedClips = (List<CNPickClipInfo>) data;
                if (likedClips == null || likedClips.size() == 0) {
                    return;
                }

                setVisibility(VISIBLE);
                adapter.setClips(likedClips);
            }
        });
    }

    public void reset() {

    }

    private class LikingAdapter extends ClipAdapter {

        /**
         * setClips replaces the contents in place with clear then addAll, so this field always
         * refers to the same list object.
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

            // The position indexes items directly, so getItemCount must match the list's size, and
            // it does.
            final CNPickClipInfo b = items.get(position);
            if (b == null) return;

            // A new listener is set on each bind and replaces the one left from the holder's
            // previous clip.
            holder.itemLayout
                    .setOnClickListener(new View.OnClickListener() {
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
            holder.rank.setVisibility(GONE);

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
         * The caller's list is copied, not kept, and the whole list is redrawn with
         * notifyDataSetChanged.
         */
        public void setClips(List<CNPickClipInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
