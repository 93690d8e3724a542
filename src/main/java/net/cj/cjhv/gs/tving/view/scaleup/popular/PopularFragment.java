/*
 * Builds the popular screen: a collapsible app bar holding a looping banner carousel with a page
 * indicator, above a tab strip bound to a ViewPager of five category pages. onActivityCreated
 * wires pull-to-refresh, the tabs and the pager, then requests banners; the banner JSON is parsed
 * by CNJsonParser and handed to BannerResponseHandler, which installs a new BannerPagerAdapter and
 * resets the indicator. Pull-to-refresh is switched on and off by two listeners, the app bar
 * offset and the pager scroll state, each overwriting the other's last setting. Selecting a tab
 * bolds its label and sends an analytics screen view. Pages made by the adapter are remembered
 * weakly in pageFragments so onDataLoaded can forward to the visible page.
 */
package net.cj.cjhv.gs.tving.view.scaleup.popular;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.banner.link.BannerLinkHandler;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.BannerPagerAdapterBase;
import net.cj.cjhv.gs.tving.view.scaleup.common.IndicatorView;
import net.cj.cjhv.gs.tving.view.scaleup.common.LoopingViewPager;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.PopularSwipeRefreshLayout;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.config.AppConfig;

public class PopularFragment extends BaseScaleupFragment implements TabLayout.OnTabSelectedListener {
    private AppBarLayout appBarLayout;

    public TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Tab order and page order both come from this list, which is filled in onActivityCreated and
     * is null before then.
     */
    private List<SectionType> categories;
    private CategoryPagerAdapter pagerAdapter;

    private PopularSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Keyed by pager position and filled by CategoryPagerAdapter.getItem; weak references keep
     * this map from holding pages alive after the state adapter drops them, and a recreated page
     * overwrites its position's entry.
     */
    protected Hashtable<Integer, WeakReference<BaseScaleupFragment>> pageFragments = new Hashtable<>();
    private LoopingViewPager bannerViewPager;
    private BannerPagerAdapter bannerAdapter;
    private IndicatorView indicatorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_popular, container, false);
        // Kept in a field because onActivityCreated attaches the offset listener to it before any
        // other view lookup.
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);

        ViewUtils.applyScale(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order of adds fixes the indexes used by getItem, onTabSelected and refreshContent: 0
        // is LIVE, 1 VOD, 2 MOVIE, 3 CLIP and 4 KIDS.
        List<SectionType> categories = new ArrayList<>();
        categories.add(SectionType.LIVE);
        categories.add(SectionType.VOD);
        categories.add(SectionType.MOVIE);
        categories.add(SectionType.CLIP);
        categories.add(SectionType.KIDS);
        this.categories = categories;

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded; any collapsed offset disables
                // refresh so a downward drag doesn't start one while the bar is partly hidden.
                if (verticalOffset == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // The offset listener above reads this field when it fires, not when it was registered.
        swipeRefreshLayout = (PopularSwipeRefreshLayout) getView().findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The child fragment manager makes the category pages children of this fragment.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        viewPager = (ViewPager) getView().findViewById(R.id.viewPager);
        tabLayout = (TabLayout) getView().findViewById(R.id.tabLayout);
        viewPager.setAdapter(pagerAdapter);

        indicatorView = (IndicatorView) getView().findViewById(R.id.indicator_view);
        bannerViewPager = (LoopingViewPager) getView().findViewById(R.id.looping_viewpager);
        bannerViewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float offset) {
                indicatorView.setCurrent(position);
            }

        });

        tabLayout.addOnTabSelectedListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Refresh is disabled while a sideways swipe is dragging or settling, so
                // horizontal paging doesn't trigger it.
                swipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        // Tabs are built from the adapter's getPageTitle, so this must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        loadBanners();
    }

    /**
     * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager destroy
     * and recreate every category page; the spinner is hidden at once rather than when new data
     * arrives.
     */
    private void refresh() {
        pagerAdapter.notifyDataSetChanged();
        loadBanners();

        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Asks for 5 banners for the given placement key; resultCode is not checked, only a null
     * result is skipped.
     */
    private void loadBanners() {
        CmsContentPresenter bannerLoader = new CmsContentPresenter(getActivity(), new ResultCallback<String>(){
            @Override
            public void onResult(int resultCode, String result) {
                // A null result leaves the current banners and indicator as they are.
                if(result == null)return;

                CNJsonParser parser = new CNJsonParser();
                parser.parseBannerList(result, new BannerResponseHandler());
            }
        });
        bannerLoader.requestBanners("AND_POP_BNR", 5);
    }

    @SuppressLint("HandlerLeak")
    private class BannerResponseHandler extends CNJsonParser.ResultHandler {

        @Override
        public void onResult(Object response) {
            if (response == null) return;
            // The fragment may have been detached by the time the response arrives; nothing is
            // built then.
            if(getActivity() == null) return;

            // Each response replaces the adapter entirely; the cast expects the parser to deliver
            // an ArrayList of CNBannerInfo.
            bannerAdapter = new PopularFragment.BannerPagerAdapter(
                    getActivity(), (ArrayList<CNBannerInfo>) response,
                    true);
            bannerViewPager.setAdapter(bannerAdapter);
            // Dots come from the real banner count, not any loop-expanded count, so their number
            // matches the banners; the selection restarts at the first dot.
            indicatorView.removeAllViews();
            indicatorView.setup(
                    bannerAdapter.getRealCount(),
                    R.drawable.icn_indicator_nor,
                    R.drawable.icn_indicatior_sel);
            indicatorView.setCurrent(0);
        }
    }

    /**
     * Keeps its own list of the banners, and bindView indexes it with the item position.
     */
    private class BannerPagerAdapter extends BannerPagerAdapterBase {
        ArrayList<CNBannerInfo> banners = new ArrayList<>();

        public BannerPagerAdapter(Context context, ArrayList<CNBannerInfo> objects, boolean isLoop) {
            super(context, objects, isLoop);

            banners.addAll(objects);
        }

        @Override
        protected View createView(int position, ViewGroup parent, int itemFadeOption) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.scaleup_item_popular_hilight, parent, false);
            ViewUtils.applyScale(convertView);
            return convertView;
        }

        @Override
        protected void bindView(View view, int itemPosition, int itemFadeOption) {
            if(PopularFragment.this.getActivity() == null) return;

            final CNBannerInfo banner = banners.get(itemPosition);
            if(banner == null) return;

            ImageView imageView = (ImageView) view.findViewById(R.id.image_hilight);

            String url = banner.getBannerImageUrl();
            // The mapping image is used when the banner image is null or empty.
            if (TextUtils.isEmpty(url)) {
                url = banner.getMappingImageUrl();
            }
            // relative image paths are resolved against the image server
            if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
                url = CNAPI.IMAGE_HOST + url;
            }
            ImageLoader.load(PopularFragment.this.getContext(), url, "720", imageView, R.drawable.empty_thumnail);

            TextView title = (TextView) view.findViewById(R.id.txt_title);
            // A null subtitle writes an empty string instead of leaving the layout's default text.
            if (banner.getBannerSubTitle3() != null) {
                title.setText(banner.getBannerSubTitle3());
            }
            else {
                title.setText("");
            }

            // A content code takes precedence and is opened as LIVE content; a link URL is only
            // used without one; with neither, the tap does nothing.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (banner.getContentCode() != null) {
                        Navigator.openContent(PopularFragment.this.getActivity(), ContentType.LIVE, banner.getContentCode());
                    }
                    else if (banner.getBannerLinkUrl() != null) {
                        BannerLinkHandler.open(PopularFragment.this.getActivity(), banner);
                    }
                }
            });
        }
    }

    @Override
    public void refreshContent() {
        // Expects a selected tab, since its position indexes categories directly.
        SectionType category = categories.get(tabLayout.getSelectedTabPosition());
        trackCategoryView(category);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        int tabIndex = tab.getPosition();
        // Guards against a tab not attached to the layout, which reports -1.
        if (tabIndex == -1) {
            return;
        }

        viewPager.setCurrentItem(tabIndex);

        // Relies on the TabLayout's inner views: its first child is the tab strip and child 1 of
        // each tab view is the label; bold is added on top of the current typeface.
        LinearLayout layout = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tabIndex);
        TextView text = (TextView) layout.getChildAt(1);
        text.setTypeface(text.getTypeface(), Typeface.BOLD);

        SectionType category = categories.get(tabIndex);
        trackCategoryView(category);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        LinearLayout layout = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
        TextView text = (TextView) layout.getChildAt(1);
        // A null typeface gives the default family in normal style rather than restoring a
        // previous family.
        text.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onLayoutModeChanged(boolean isTablet) {
        // Rescales the carousel, then detaches and reattaches the adapter so banner views are
        // rebuilt at the new scale.
        ViewUtils.applyScale(bannerViewPager);

        if (bannerViewPager != null && bannerAdapter != null) {
            bannerViewPager.setAdapter(null);
            bannerViewPager.setAdapter(bannerAdapter);
        }

        if (tabLayout != null) {
            // Posted so the tab strip scrolls to the selected tab after the new layout pass.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    tabLayout.setScrollPosition(tabLayout.getSelectedTabPosition(), 0.0f, false);
                }
            });
        }
    }

    /**
     * Builds "인기 > <section name>", sends it as a GA screen view and appends it to the screen
     * history; a null category sends nothing.
     */
    private void trackCategoryView(SectionType category) {
        Logger.debug("GA screenView : category=" + category);
        StringBuilder s = new StringBuilder();
        if (category != null) {
            String title = category.getSectionName(getContext());
            if (TextUtils.isEmpty(title)) {
                title = "";
            }

            s.append("인기").append(" > ").append(title);
            Logger.debug("ga log : " + s.toString());
            GaTracker.sendScreen(s.toString());
            CNApplication app = CNApplication.getInstance();
            // History is appended only when the application instance exists, though
            // getScreenHistory itself is static.
            if (app != null) {
                CNApplication.getScreenHistory().add(s.toString());
            }
        }
    }

    private class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A category not handled by the switch yields a null page.
            SectionType category = categories.get(position);

            if (category == null) {
                return null;
            }

            BaseScaleupFragment fragment = null;

            switch(category) {
                case LIVE:
                    fragment = new PopularLiveFragment();
                    break;
                case VOD:
                    fragment = new PopularVodFragment();
                    break;
                case CLIP:
                    fragment = new PopularClipFragment();
                    break;
                case MOVIE:
                    fragment = new PopularMovieFragment();
                    break;
                case KIDS:
                    fragment = new PopularKidsFragment();
                    break;
            }

            if (fragment != null) {
                // Overwrites any earlier reference for this position, so the map tracks the newest
                // page per position.
                pageFragments.put(position, new WeakReference<BaseScaleupFragment>(fragment));
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(categories.get(position).getTitleResId());
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes every notifyDataSetChanged rebuild all pages; refresh depends on this.
            return POSITION_NONE;
        }
    }

    /**
     * Expands the app bar with animation and forwards to the current page when a reference for it
     * was recorded; any exception, for example from a reference whose page has been collected, is
     * printed and swallowed.
     */
    @Override
    public void onDataLoaded() {
        try {
            appBarLayout.setExpanded(true, true);

            WeakReference<BaseScaleupFragment> osFragment = pageFragments.get(viewPager.getCurrentItem());
            if (osFragment != null) {
                osFragment.get().onDataLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
