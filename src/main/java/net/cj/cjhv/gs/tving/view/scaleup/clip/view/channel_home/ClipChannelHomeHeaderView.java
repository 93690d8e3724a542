/*
 * Shows a looping pager of the top clips for a channel or brand area, with a page indicator.
 * loadData asks CmsContentPresenter for up to maxItems clips, and the reply reaches onResult as a
 * JSON string. That string is parsed for "L1" clips: an empty result hides the whole header, and
 * otherwise the clips go into the pager adapter and the indicator is rebuilt at position 0.
 * Tapping a page opens the player with the clip's code and the path last given to setHistoryPath.
 * refresh and onScreenModeChanged detach and reattach the same adapter so the pages are rebuilt.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.BaseClipListAdapter;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNSMRClipInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.common.IndicatorView;
import net.cj.cjhv.gs.tving.view.scaleup.common.LoopingViewPager;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;


public class ClipChannelHomeHeaderView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {

    private Context context;
    private ClipPagerAdapter adapter;
    private LoopingViewPager viewPager;
    private IndicatorView indicator;
    /**
     * Empty until setHistoryPath is called; sent as the HISTORY_PATH extra when a clip is opened.
     */
    private String historyPath = "";
    private final int startPage = 1;
    /**
     * Sent to the presenter as the string "10".
     */
    private final int maxItems = 10;

    public ClipChannelHomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        inflate(context, R.layout.scaleup_layout_clip_channel_home_header, this);

        viewPager = (LoopingViewPager) findViewById(R.id.loopViewPager);
        indicator = (IndicatorView) findViewById(R.id.indicatorView);
        // Only onPageScrolled moves the indicator; onPageSelected is left empty.
        viewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset) {
                indicator.setCurrent(position);
            }
        });
    }

    /** The top clips of the area (channel or brand home) of the channel cpId and station, in the sort given. */
    public void loadData(String areaCode, String cpId, int stationNo, String sortType) {
        new CmsContentPresenter(context, this).requestAreaClips(startPage, areaCode, cpId, stationNo, sortType, String.valueOf(maxItems));
    }

    public void refresh() {
        // Does nothing before the first non-empty load, because the adapter is created only then.
        if (viewPager != null && adapter != null) {
            viewPager.setAdapter(null);
            viewPager.setAdapter(adapter);
        }
    }

    public void loadClips(int page, String response) {
        CNJsonParser parser = new CNJsonParser();
        parser.parseClipsWithLevel(response, "L1", new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object parsedData) {
                final List<CNSMRClipInfo> clipList = (List<CNSMRClipInfo>) parsedData;

                // Hides the whole header when there are no clips; a later non-empty reply makes it
                // visible again.
                if (clipList == null || clipList.size() == 0) {
                    ClipChannelHomeHeaderView.this.setVisibility(GONE);
                    return;
                }

                ClipChannelHomeHeaderView.this.setVisibility(VISIBLE);

                // The first load builds the adapter in looping mode (infinite true), and later
                // loads reuse it with the new items.
                if (adapter == null) {
                    adapter = new ClipPagerAdapter(context, clipList, true);
                } else {
                    adapter.replaceItems(clipList);
                }
                // Set again even when the adapter is reused, so the pager rebuilds its pages for
                // the new list.
                viewPager.setAdapter(adapter);

                // Clears the indicator before setup so it holds only one entry per current clip,
                // starting from the first.
                indicator.removeAllViews();
                indicator.setup(clipList.size(), 2131231681, 2131231680);
                indicator.setCurrent(0);
            }
        });
    }

    @Override
    public void onResult(int page, Object result) {
        // The presenter's result is expected to be the raw response string; any other type throws
        // ClassCastException here.
        loadClips(page, (String) result);
    }

    public void setHistoryPath(String path) {
        historyPath = path;
    }

    @Override
    public void onScreenModeChanged(boolean visible) {
        if (viewPager != null && adapter != null) {
            viewPager.setAdapter(null);
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * 클립 페이저 어댑터
     */
    private class ClipPagerAdapter extends BaseClipListAdapter {
        private List<CNSMRClipInfo> clipInfoList;

        public ClipPagerAdapter(Context context, List<CNSMRClipInfo> items, boolean infinite) {
            super(context, items, infinite);
            // Keeps the same list object that was handed to the base adapter, so replaceItems
            // changes it in place before calling setItems.
            clipInfoList = items;
        }

        public void replaceItems(List<CNSMRClipInfo> list) {
            clipInfoList.clear();
            clipInfoList.addAll(list);
            setItems(clipInfoList);
        }

        @Override
        public View createView(int position, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.scaleup_item_clip_common_list_1, parent, false);
        }

        @Override
        public void bindView(View view, int position, int viewType) {
            // position indexes clipInfoList directly; a null entry leaves the page unbound and
            // without a click listener.
            final CNSMRClipInfo clipInfo = clipInfoList.get(position);
            if (clipInfo == null) {
                return;
            }

            ImageView itemImage = view.findViewById(R.id.itemImage);

            // Tablets ask for the "1920" image and load it through loadResized with extra size
            // arguments; phones ask for "720".
            String imgSize = "720";
            if (DeviceUtils.isTablet(ClipChannelHomeHeaderView.this.getContext())) {
                imgSize = "1920";
            }
            if (DeviceUtils.isTablet(ClipChannelHomeHeaderView.this.context)) {
                ImageLoader.loadResized(ClipChannelHomeHeaderView.this.context, clipInfo.getContentImg(), imgSize, itemImage, 2131231202, 216, 122);
            } else {
                ImageLoader.load(ClipChannelHomeHeaderView.this.context, clipInfo.getContentImg(), imgSize, itemImage, 2131231202);
            }

            TextView view_playTime = view.findViewById(R.id.itemPlayTime);
            view_playTime.setText(DateFormatter.formatPlayTime(clipInfo.getPlayTime()));

            TextView view_desc = view.findViewById(R.id.itemDesc);
            view_desc.setText(clipInfo.getTitle());

            TextView view_title = view.findViewById(R.id.itemTitle);
            // Assumes every clip carries program info; a null value throws here.
            view_title.setText(clipInfo.getProgramInfo().getTitle());

            TextView view_ago = view.findViewById(R.id.itemAgo);
            view_ago.setText(DateFormatter.formatAgo(clipInfo.getRegDate()));

            // historyPath is read at click time, so a path set after binding still applies.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    extras.putString("CODE", clipInfo.getClipID());
                    extras.putString("TYPE", ContentType.CLIP.name());
                    extras.putString("HISTORY_PATH", historyPath);
                    Navigator.openPlayer(v.getContext(), extras);
                }
            });
        }
    }
}
