/*
 * Shows a horizontal strip of the latest clips for one exposure. loadData titles the strip, builds
 * the history label and requests the exposure's clips, with this view as the callback. onResult
 * parses the response into CNPickClipInfo items, decides the more button, attaches the adapter and
 * shows the strip. Tapping a clip opens the player with its id, the CLIP type and the history
 * label. The more button opens the CLIP_LATEST detail with the title and history. The adapter is
 * created in initView but attached only in onResult or reloadData.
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
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import od.PickClipAdapter;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
public class ClipHomeLatestView extends LinearLayout implements AdBannerListener, ResultCallback<String> {
    private Context context;
    private LinearLayout moreButton;
    /**
     * Set by loadData; read by the more button and by onResult.
     */
    private ExposuresVo.Expose expose;
    private RecyclerView clipList;
    /**
     * Label sent with clip taps and the more button. It is set only when expose_nm is non-empty,
     * and otherwise keeps its last value, null at first.
     */
    private String history;
    private LatestClipAdapter adapter;

    /**
     * Binds each clip into a ClipHolder from PickClipAdapter, in the order onResult delivered
     * them.
     */
    private class LatestClipAdapter extends PickClipAdapter {

        /**
         * Synchronized list refilled in place by replaceClips.
         */
        private List<CNPickClipInfo> clips = java.util.Collections.synchronizedList(new ArrayList<CNPickClipInfo>());

        @Override
        public int getClipCount() {
            return this.clips.size();
        }

        @Override
        public void bindClip(final RecyclerView.ViewHolder holder, int position) {

            if (holder == null) {
                return;
            }

            ClipHolder hd = (ClipHolder) holder;
            CNPickClipInfo item = this.clips.get(position);

            if (item == null) {
                return;
            }

            // The listener captures this item, so the tap opens the clip bound at this moment.
            hd.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    extras.putString("CODE", item.getPick_clip_id());
                    extras.putString("TYPE", ContentType.CLIP.name());
                    extras.putString("HISTORY_PATH", history);
                    Navigator.openPlayer(v.getContext(), extras);
                }
            });

            CNPickClipData clip_info = item.getClip_info();
            // Tablets load a resized thumbnail at 216 by 122; phones use the plain load.
            if (DeviceUtils.isTablet(context)) {
                ImageLoader.loadResized(context, clip_info.getSavecontentimg(), "480", hd.thumbnailView, R.drawable.empty_thumnail, 216, 122);
            } else {
                ImageLoader.load(context, clip_info.getSavecontentimg(), "480", hd.thumbnailView, R.drawable.empty_thumnail);
            }

            // Age 19 or over shows the adult icon, so 19 shows it and 18 hides it. Setting it both
            // ways clears what a recycled holder showed before.
            if (clip_info.getTargetage() >= 19) {
                hd.adultIcon.setVisibility(View.VISIBLE);
            } else {
                hd.adultIcon.setVisibility(View.GONE);
            }
            // The extra label is hidden for every clip in this strip.
            hd.extraLabel.setVisibility(View.GONE);
            hd.playTimeText.setText(DateFormatter.formatPlayTime(clip_info.getPlaytime()));

            hd.titleText.setText(clip_info.getTitle());
            hd.programTitleText.setText(clip_info.getProgram().getTitle());
            // Registration date is written as year.month.day with dots, such as 2020.01.31.
            hd.regDateText.setText(DateFormatter.format(clip_info.getRegdate(), "yyyy.MM.dd"));
        }

        /**
         * The argument must not be null; onResult only passes non-empty lists.
         */
        public void replaceClips(List<CNPickClipInfo> clips) {
            this.clips.clear();
            this.clips.addAll(clips);
            notifyDataSetChanged();
        }
    }

    public ClipHomeLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

        View view = LinearLayout.inflate(context, R.layout.scaleup_layout_clip_home_latest, this);
        ViewUtils.applyScale(view);

        TextView titiltText = (TextView) findViewById(R.id.txt_title);
        moreButton = (LinearLayout) findViewById(R.id.layoutMoveDetailButton);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Exceptions from building the extras or navigating are printed and dropped, so a
                // tap cannot end in an uncaught exception here.
                try {

                    Bundle extras = new Bundle();

                    // Only null falls back to the string resource; an empty expose_nm is passed as
                    // it is.
                    if (expose != null && expose.expose_nm != null) {
                        extras.putString("CLIP_TITLE_TYPE", expose.expose_nm);
                    } else {
                        extras.putString("CLIP_TITLE_TYPE", getResources().getString(R.string.scaleup_category_clip_latest));
                    }

                    extras.putString("CLIP_HISTORY", history);
                    Navigator.openDetail(view.getContext(), "CLIP_LATEST", extras);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        clipList = (RecyclerView) findViewById(R.id.newClipList);
        clipList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Adds the shared spacing only when the list has no decoration yet, so the gaps are never
        // applied twice.
        if (clipList.getItemDecorationCount() == 0) {
            clipList.addItemDecoration(new ClipHomeChannelView.ChannelSpacing());
        }

        adapter = new LatestClipAdapter();
        // Hidden until onResult gets a non-empty list.
        ClipHomeLatestView.this.setVisibility(View.GONE);
    }

    /** Titles the strip with the expose's name and asks for its clips (api_param_app); the answer comes to onResult. */
    public void loadData(ExposuresVo.Expose expose) {
        // A null exposure is ignored and the earlier one is kept.
        if (expose == null) {
            return;
        }
        this.expose = expose;
        if (!TextUtils.isEmpty(expose.expose_nm)) {
            ((TextView) findViewById(R.id.txt_title)).setText(expose.expose_nm);
            // Builds the label as a fixed prefix plus the exposure name; the label goes with taps
            // on clips and on the more button.
            history = "클립 홈 > " + expose.expose_nm;
        }
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    public void reloadData(boolean isSetHistory) {
        if(clipList != null && adapter != null) {
            clipList.setAdapter(null);
            // Tablets turn auto layout off and phones turn it on before the adapter is reattached,
            // which rebinds every clip.
            if(DeviceUtils.isTablet(context)) {
                adapter.setAutoLayout(false);
            } else {
                adapter.setAutoLayout(true);
            }
            clipList.setAdapter(adapter);
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int positionId, String history) {

        // The history parameter is the response text and hides the field of the same name. The
        // field is left unchanged.
        new CNJsonParser().parseResultListAsync(history, CNPickClipInfo.class, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                List<CNPickClipInfo> items = (List<CNPickClipInfo>) result;

                // A null or empty list changes nothing, so the strip stays hidden if nothing
                // loaded before.
                if (items == null || items.size() == 0) {
                    return;
                }

                // More than three clips and a more_type_app of "y", in either case, are needed; 4
                // clips with "Y" show the button.
                if (expose != null && "y".equalsIgnoreCase(expose.more_type_app) && items.size() > 3) {
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.GONE);
                }

                // Only tablets change auto layout here. On phones it stays as it was until
                // reloadData sets it to true.
                if (DeviceUtils.isTablet(context)) {
                    adapter.setAutoLayout(false);
                }
                clipList.setAdapter(adapter);

                adapter.replaceClips(items);
                // Only GONE is switched to VISIBLE; any other visibility is left as it is.
                if (ClipHomeLatestView.this.getVisibility() == View.GONE) {
                    ClipHomeLatestView.this.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void onRelease() {
    }
}
