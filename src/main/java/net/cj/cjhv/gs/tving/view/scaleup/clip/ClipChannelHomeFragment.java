/*
 * Shows the clip home page of one channel. The channel code in the arguments picks the logo, the
 * tab colour and the names, and four section views (header, latest, programs, popular) are stacked
 * in the body. A content request returns the channel's brand list, which becomes tabs. The first
 * tab's station number drives the initial load of every section, and each later tab selection
 * reloads all four sections with that tab's station and brand. History paths and analytics screen
 * names share the same shape: root > channel > brand.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.data.CNSMRBrandInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home.ClipChannelHomeHeaderView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home.ClipChannelHomeLatestView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home.ClipChannelHomePopularView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home.ClipChannelHomeProgramView;

/**
 * Acts as its own click listener for the title area and as the callback that receives the
 * brand-list response.
 */
public class ClipChannelHomeFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {

    private Context context;
    private NestedScrollView scrollView;
    private LinearLayout bodyLayout;
    private RelativeLayout titleBar;
    private View titleLayout;
    private ImageView logoImage;
    private TabLayout tabLayout;

    private ClipChannelHomeHeaderView headerView;
    private ClipChannelHomeLatestView latestView;
    private ClipChannelHomeProgramView programView;
    private ClipChannelHomePopularView popularView;

    private final int mode = 1;
    private CmsContentPresenter clipLoader;

    private String channelId;
    private String channelName;
    private String channelTag;
    /**
     * Name of the selected brand tab, which history paths include. It is null until a tab is
     * selected and empty for the first tab.
     */
    private String brandName;
    /**
     * Prefix of every history path, given its real value by resetHistoryRoot during initViews.
     */
    private String historyRoot="";

    public ClipChannelHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_clip_channel_home, container, false);
        // Kept so onDataLoaded can scroll the page back to the top.
        scrollView = (NestedScrollView) view.findViewById(R.id.clipChannelHomeScrollView);
        ViewUtils.applyScale(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        // Views must be found before the channel lookup, because the logo and tab strip are styled
        // right after it. initViews also sets historyRoot, which the section paths below read.
        initViews(getView());

        channelId = getArguments().getString("CP_ID");
        ChannelType channel = ChannelType.fromCode(channelId);
        // An unknown channel code presses back and returns before any view is styled or any
        // request is sent.
        if (channel == null) {
            getActivity().onBackPressed();
            return;
        }
        channelName = channel.displayName;
        channelTag = channel.tag;
        logoImage.setImageResource(getLogoResource());
        tabLayout.setBackgroundColor(Color.parseColor(getChannelColor()));

        // Sections are added in body order. Their paths are built while brandName is still null,
        // so index 0 gives root > channel name > the latest-clips label.
        headerView = new ClipChannelHomeHeaderView(context, null);
        headerView.setHistoryPath(getHistoryPath());
        bodyLayout.addView(headerView);
        latestView = new ClipChannelHomeLatestView(context, null);
        latestView.setHistoryPath(getSectionHistoryPath(0));
        bodyLayout.addView(latestView);
        programView = new ClipChannelHomeProgramView(context, null);
        programView.setHistoryPath(getSectionHistoryPath(1));
        bodyLayout.addView(programView);
        popularView = new ClipChannelHomePopularView(context, null);
        popularView.setHistoryPath(getSectionHistoryPath(2));
        bodyLayout.addView(popularView);

        // brand tab
        clipLoader = new CmsContentPresenter(context, this);
        // The brand list comes back through onResult on this fragment. That is where the tabs are
        // built and where every section's loadData is first called.
        clipLoader.request(1, 1, 50, channelTag, channelId);

        // analytics
        trackScreen(channelName, null);
    }

    private void initViews(View view) {
        resetHistoryRoot();
        logoImage = (ImageView) view.findViewById(R.id.logoImage);
        titleLayout = view.findViewById(R.id.layoutTitle);
        tabLayout = (TabLayout) view.findViewById(R.id.sectionTab);
        bodyLayout = (LinearLayout) view.findViewById(R.id.bodyLayout);
        titleBar = (RelativeLayout) view.findViewById(R.id.titleBar);
        // A tap on the title area goes to onClick, which presses back.
        titleLayout.setOnClickListener(this);
        // titleBar click 방지
        titleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutTitle:
                // Skips the back press when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onResult(int clipType, String responseString) {
        CNJsonParser apiRequest = new CNJsonParser();
        List tabList = apiRequest.parseResultList(responseString, CNSMRBrandInfo.class);
        // With a null or empty brand list, no tabs are built and no section is loaded.
        if (tabList == null || tabList.size() == 0) {
            return;
        }
        addBrandTabs(tabList);

        // The first tab's tag holds the station number set in addBrandTabs, unboxed here. The
        // values match what onTabSelected uses for position 0 (CP_HOME, sort 5), because that
        // listener does not fire for the first tab's automatic selection.
        int stationNo = (int) tabLayout.getTabAt(0).getTag();
        headerView.loadData("CP_HOME", channelId, stationNo, "5");
        latestView.loadData(channelId, channelName, stationNo, null);
        programView.loadData(channelId, channelName, channelTag, stationNo);
        popularView.loadData("CP_HOME", channelId, stationNo, "0,10");
    }

    /**
     * Adds one tab per brand, in list order, tagged with its station number, then wires selection
     * so that it reloads every section.
     */
    private void addBrandTabs(List<CNSMRBrandInfo> brandList) {

        int size = brandList.size();
        for (int position = 0; position < size; position++) {
            CNSMRBrandInfo info = brandList.get(position);
            int stationNo = info.getStationNo();
            // Tab labels show each brand name with 메인 replaced by 홈.
            String brandName = info.getBrandName().replaceAll("메인", "홈");
            tabLayout.addTab(tabLayout.newTab()
                    .setText(brandName)
                    .setTag(stationNo));
            View tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position);
        }
        // Registered after the tabs are added. The first added tab is selected automatically
        // before this listener exists, so its load and bolding are done elsewhere.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Reaches into the TabLayout's first child, the strip of tab views, and takes
                // index 1 of each tab view as its TextView.
                ViewGroup tabRoot = ((ViewGroup) tabLayout.getChildAt(0));
                LinearLayout tabLayout = (LinearLayout) tabRoot.getChildAt(position);
                TextView tabText = (TextView) tabLayout.getChildAt(1);
                tabText.setTypeface(tabText.getTypeface(), Typeface.BOLD);
                int stationNo = (int) tab.getTag();
                // Position 0 is the channel home: empty brand, area CP_HOME, sort 5. Any other tab
                // uses its label as the brand, with BRAND_HOME and sort 3. For example, the second
                // tab with station 12 loads the header with BRAND_HOME, channelId, 12 and "3".
                String brand = position == 0 ? "" : tab.getText().toString();
                String areaCode = position == 0 ? "CP_HOME" : "BRAND_HOME";
                String sortType = position == 0 ? "5" : "3";

                // 브랜드탭명
                brandName = brand;
                // 상단이미지
                headerView.loadData(areaCode, channelId, stationNo, sortType);
                // getHistoryPath reads the brandName just assigned, so the header path now ends
                // with the selected brand, or with the channel name for the first tab.
                headerView.setHistoryPath(getHistoryPath());
                // 최신클립
                latestView.loadData(channelId, channelName, stationNo, brand);
                latestView.setHistoryPath(getSectionHistoryPath(0));
                // 인기프로그램
                programView.loadData(channelId, channelName, channelTag, stationNo);
                programView.setHistoryPath(getSectionHistoryPath(1));
                // 주목할만한 클립
                popularView.loadData(areaCode, channelId, stationNo, "0,10");
                popularView.setHistoryPath(getSectionHistoryPath(2));
                // analytics
                trackScreen(channelName, brand);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ViewGroup tabRoot = ((ViewGroup) tabLayout.getChildAt(0));
                LinearLayout tabLayout = (LinearLayout) tabRoot.getChildAt(position);
                TextView tabText = (TextView) tabLayout.getChildAt(1);
                // Returns the tab that lost selection to normal weight, undoing the bold set in
                // onTabSelected.
                tabText.setTypeface(tabText.getTypeface(), Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab starts selected without the listener, so its text is bolded here. This
        // local variable shadows the tabLayout field.
        LinearLayout tabLayout = (LinearLayout) ((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(0);
        if (tabLayout != null) {
            TextView tabText = (TextView) tabLayout.getChildAt(1);
            tabText.setTypeface(tabText.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * Maps the channel code to its logo drawable. Codes outside this list give -1.
     */
    private int getLogoResource() {
        switch (channelId) {
            case "C1":
                return R.drawable.sc_img_ch_home_sbs;
            case "C2":
                return R.drawable.sc_img_ch_home_mbc;
            case "C3":
                return R.drawable.sc_img_ch_home_kbs;
            case "CG":
                return R.drawable.sc_img_ch_home_cj_enm;
            case "CE":
                return R.drawable.sc_img_ch_home_jtbc;
            case "CD":
                return R.drawable.sc_img_ch_home_ch_a;
            case "CC":
                return R.drawable.sc_img_ch_home_tv_chosun;
            case "CF":
                return R.drawable.sc_img_ch_home_mbn;
        }
        return -1;
    }

    /**
     * Uses the same channel codes as getLogoResource and returns a colour string for
     * Color.parseColor. Any other code falls back to the default colour.
     */
    private String getChannelColor() {
        switch (channelId) {
            case "C1":
                return "#2f72d1";
            case "C2":
                return "#46bc8c";
            case "C3":
                return "#3986c9";
            case "CG":
                return "#eb3323";
            case "CE":
                return "#eb3391";
            case "CD":
                return "#439be0";
            case "CC":
                return "#ce2b29";
            case "CF":
                return "#ee712e";
        }
        return "#e21c23";
    }

    @Override
    public void onLayoutModeChanged(boolean isActive) {
        // Passes the active state to every body child that implements Activatable. bodyLayout is
        // null until initViews has run.
        if (bodyLayout != null) {
            int childCount = bodyLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = bodyLayout.getChildAt(i);
                if (child instanceof Activatable) {
                    ((Activatable) child).setActive(isActive);
                }
            }
        }

        if (tabLayout != null) {
            // Through post, the strip is scrolled back to the selected tab with no offset, without
            // changing selected-text state, on a later pass of the UI queue.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    tabLayout.setScrollPosition(tabLayout.getSelectedTabPosition(), 0, false);
                }
            });
        }
    }

    // analytics
    private void trackScreen(String channelName, String brandName) {
        // Builds the screen name "채널 홈 > channel > brand" and sends it to GaTracker and to the
        // app's screen history. A null channelName reports nothing, and an empty brand is left
        // out. For example, the first tab yields 채널 홈 > channel name.
        Logger.log("GA screenView : channelName=" + channelName + " brandName=" + brandName);

        StringBuilder sb = new StringBuilder();
        if (channelName != null) {
            sb.append("채널 홈");

            if (!TextUtils.isEmpty(channelName)) {
                sb.append(" > ");
                sb.append(channelName);
            }

            if (!TextUtils.isEmpty(brandName)) {
                sb.append(" > ");
                sb.append(brandName);
            }

            Logger.log("ga log : " + sb.toString());
            GaTracker.track(sb.toString());
            CNApplication.getScreenHistory().add(sb.toString());
        }
    }

    @Override
    public void onDataLoaded() {
        // Smoothly scrolls the page back to x 0, y 0.
        scrollView.smoothScrollTo(0,0);
    }

    public void resetHistoryRoot() {
        // Root text of every history path built by getHistoryPath and getSectionHistoryPath.
        historyRoot = "채널 홈";
    }

    /**
     * Appends a section label to root > channel > brand: 0 for the latest view, 1 for the program
     * view, 2 for the popular view. Any other type adds no label and matches getHistoryPath. Empty
     * or null channel and brand parts are omitted.
     */
    private String getSectionHistoryPath(int type) {
        StringBuilder sb = new StringBuilder();
        sb.append(historyRoot);
        if (!TextUtils.isEmpty(channelName)) {
            sb.append(" > ");
            sb.append(channelName);
        }
        if (!TextUtils.isEmpty(brandName)) {
            sb.append(" > ");
            sb.append(brandName);
        }
        switch (type) {
            case 0:
                sb.append(" > 최신클립");
                break;
            case 1:
                sb.append(" > 인기 프로그램");
                break;
            case 2:
                sb.append(" > 주목할만한 클립");
                break;
        }
        return sb.toString();
    }

    /**
     * Builds the same path with no section label; the header view uses it.
     */
    private String getHistoryPath() {
        StringBuilder sb = new StringBuilder();
        sb.append(historyRoot);
        if (!TextUtils.isEmpty(channelName)) {
            sb.append(" > ");
            sb.append(channelName);
        }
        if (!TextUtils.isEmpty(brandName)) {
            sb.append(" > ");
            sb.append(brandName);
        }
        return sb.toString();
    }
}
