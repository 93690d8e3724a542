/*
 * Shows the history section as a tab strip and a ViewPager with one page fragment per history
 * PickType, kept in step in both directions. Detail fragments open over it on the containing
 * fragment manager's back stack. Each tab selection records selectedTab and sends a GA screen view
 * built from screenPath, a fixed history segment and the tab title. A back-stack listener re-shows
 * the status bar padding, and setStatusBarVisibility lets other code change it. onCreateView must
 * run before onActivityCreated wires up the tabs, pager and listener, and selectMenu keeps
 * retrying until the pager exists.
 */
package net.cj.cjhv.gs.tving.view.scaleup.history;

import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlaylistFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.PickType;

public class HistoryFragment extends BaseScaleupFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Maps a page position to a weak reference to the fragment getItem last built for it, so pages
     * are not kept alive here. Recreating a page overwrites its entry, and onDataLoaded reads the
     * current page's entry.
     */
    protected Hashtable<Integer, WeakReference<BaseScaleupFragment>> fragmentRefs = new Hashtable<>();
    private HistoryPagerAdapter pagerAdapter;
    /**
     * Changed only in onTabSelected; onNetworkChanged and selectMenu compare against it or log
     * from it.
     */
    private int selectedTab = 0;
    /**
     * The manager that holds this fragment, set in onActivityCreated only when there are history
     * types; addDetailFragment and the back-stack listener use it.
     */
    public FragmentManager fragmentManager;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    private View statusBarPadding;
    /**
     * Optional prefix for GA screen ids; empty means no prefix. onLoginChanged clears it.
     */
    private String screenPath = "";
    /**
     * Stays 0 when the host is not MainActivity, and in that case the padding visibility is never
     * changed.
     */
    private int statusBarHeight = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(net.cj.cjhv.gs.tving.R.layout.scaleup_fragment_history, container, false);


        tabLayout = (TabLayout) contentView.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) contentView.findViewById(R.id.tabPager);
        statusBarPadding = (View) contentView.findViewById(R.id.statusbar_padding);

        if (getActivity() != null && getActivity() instanceof MainActivity)
        {
            statusBarHeight = ((MainActivity) getActivity()).getStatusBarHeight();

            if (statusBarPadding != null && statusBarPadding.getLayoutParams() != null) {
                // Sets the padding view's height in place to the status bar height; the new height
                // takes effect at the next layout.
                statusBarPadding.getLayoutParams().height = statusBarHeight;
            }
        }

        ViewUtils.applyScale(contentView);

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        List<PickType> menus = PickType.getHistoryTypes();
        // With a null or empty list there is no adapter, no tabs and no back-stack listener, and
        // fragmentManager stays null.
        if (menus != null && !menus.isEmpty()) {

            pagerAdapter = new HistoryPagerAdapter(getChildFragmentManager(), menus);

            for(PickType menu : menus) {
                tabLayout.addTab(tabLayout.newTab().setText(menu.getTitle()));
            }
            // Tab taps move the pager, and the page listener added below selects the tab on
            // swipes. That selection comes back through onTabSelected, so both paths update
            // selectedTab and log once.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                public void onTabSelected(TabLayout.Tab tab) {
                    int posSelected = tab.getPosition();
                    selectedTab = posSelected;
                    viewPager.setCurrentItem(posSelected);

                    logTabScreen(posSelected);
                }

                public void onTabReselected(TabLayout.Tab tab) {

                }

                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));



            fragmentManager = getFragmentManager();
            // When the back stack empties, the padding is shown again. While entries remain, it is
            // shown unless a fragment tagged MUSIC_PLAYLIST is visible. This listener never hides
            // the padding.
            backStackListener = new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    if(fragmentManager != null) {
                        int count = fragmentManager.getBackStackEntryCount();

                        if(count == 0) {
                            if (statusBarPadding != null && statusBarHeight != 0) {
                                statusBarPadding.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (fragmentManager.findFragmentByTag("MUSIC_PLAYLIST") == null || !fragmentManager.findFragmentByTag("MUSIC_PLAYLIST").isVisible()) {
                                if (statusBarPadding != null && statusBarHeight != 0) {
                                    statusBarPadding.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            };
            fragmentManager.addOnBackStackChangedListener(backStackListener);
        }
    }

    @Override
    public void onDestroyView() {
        // The containing manager outlives this view, so the listener is removed here to stop it
        // touching a destroyed view.
        if (fragmentManager != null && backStackListener != null) {
            fragmentManager.removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void refreshContent() {
        // Since getItemPosition returns POSITION_NONE, this makes the pager discard and rebuild
        // every page through getItem, which also refreshes fragmentRefs.
        if (this.viewPager != null && this.pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private class HistoryPagerAdapter extends FragmentStatePagerAdapter {

        private List<PickType> menus;

        HistoryPagerAdapter(FragmentManager fragmentManager, List<PickType> menus) {
            super(fragmentManager);
            this.menus = menus;
        }

        @Override
        public Fragment getItem(int position) {
            // A PickType outside these seven cases leaves the fragment null, and the null is still
            // stored in fragmentRefs.
            BaseScaleupFragment fragment = null;
            switch (menus.get(position)) {
                case WATCH :
                    fragment = new HistoryWatchFragment();
                    break;
                case PURCHASE :
                    fragment = new HistoryPurchaseFragment();
                    break;
                case DOWNLOAD :
                    fragment = new HistoryDownloadFragment();
                    break;
                case PROGRAM :
                    fragment = new HistoryProgramFragment();
                    break;
                case MOVIE:
                    fragment = new HistoryMovieFragment();
                    break;
                case STYLE:
                    fragment = new HistoryStyleFragment();
                    break;
                case MUSIC:
                    fragment = new HistoryMusicFragment();
                    break;
            }
            fragmentRefs.put(position, new WeakReference<BaseScaleupFragment>(fragment));
            return fragment;
        }

        @Override
        public int getCount() {
            return menus == null ? 0 : menus.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * Adds the fragment over the pager instead of replacing it, using the tag as both the fragment
     * tag and the back-stack name. The commit changes the back stack, which triggers
     * backStackListener.
     */
    public void addDetailFragment(BaseScaleupFragment f, String tag) {
        fragmentManager
                .beginTransaction()
                .add(R.id.detailView, f, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void refreshMusicPlaylist() {
        // Looks in the same containing manager as addDetailFragment. If the detail container is
        // empty, instanceof is false and nothing happens.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.detailView);
        if (fragment instanceof MusicPlaylistFragment) {
            ((MusicPlaylistFragment) fragment).onDataLoaded();
        }
    }

    /**
     * If the view is not built yet, this reposts itself on the calling thread's looper every 500
     * ms until viewPager exists.
     */
    public void selectMenu(PickType context) {

        if(viewPager == null) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectMenu(context);
                }
            }, 500);

            return;
        } else {
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                // A null name with flag 1, FragmentManager.POP_BACK_STACK_INCLUSIVE, pops every
                // back-stack entry, closing all detail fragments.
                fragmentManager.popBackStack(null, 1);
            }

            // Setting the current item to the page already shown does not select the tab again, so
            // the screen view is logged here instead.
            if (selectedTab == context.getIndex()) {
                onNetworkChanged();
            }

            viewPager.setCurrentItem(context.getIndex());
        }
    }



    @Override
    public void onNetworkChanged() {
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(selectedTab);
            if (tab != null) {
                logGaScreen(tab.getText().toString());
            }
        } else {
            logGaScreen("시청내역");
        }
    }

    public void logTabScreen(int move) {
        /**
         * 탭에서 선택 이벤트가 발생할때 화면 진입으로 판단되어 로그를 호출한다.
         */
        if (tabLayout != null) {
            // 전체 탭의 개수
            int tabCount = tabLayout.getTabCount();

            // The loop only matches when move is between 0 and tabCount - 1, so it works as a
            // bounds check on move.
            for (int i = 0; i < tabCount; i++) {
                if (i == move) {
                    // 화면 텍스트를 구해서 ga 호출
                    TabLayout.Tab tab = tabLayout.getTabAt(move);
                    if (tab != null) {
                        logGaScreen(tab.getText().toString());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onLayoutModeChanged(boolean isTabletLayoutMode) {

        // Rescales the whole fragment view for the new layout mode.
        ViewUtils.applyScale(this.getView());

        if (tabLayout != null) {
            // Deferred until after layout, so the tab indicator scrolls using the rescaled tab
            // widths. An offset of 0 snaps it to the selected tab without changing the selection.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    tabLayout.setScrollPosition(tabLayout.getSelectedTabPosition(), 0f, false);
                }
            });
        }
    }

    /**
     * Builds ids such as screenPath "Home" with sub "A" giving "Home > 기록 > A", or "기록 > A" when
     * screenPath is empty. Sends the id to GA and appends it to the app's screen history. A null
     * sub is only written to the debug log.
     */
    private void logGaScreen(String sub) {
        Logger.debug("GA screenView : tabTitle=" + sub);

        StringBuilder screenId = new StringBuilder();

        if (sub != null) {

            if (!TextUtils.isEmpty(screenPath)) {
                screenId.append(screenPath);
                screenId.append(" > ");
            }

            screenId.append("기록");
            screenId.append(" > ");
            screenId.append(sub);

            Logger.debug("ga log : " + screenId.toString());

            GaTracker.sendScreen(screenId.toString());

            CNApplication application = (CNApplication) CNApplication.getAppContext();
            if (null != application) {
                CNApplication.getScreenHistory().add(screenId.toString());
            }
        }
    }

    public void setScreenPath(String path) {
        screenPath = path;
    }

    @Override
    public void onLoginChanged() {
        screenPath = "";
    }

    @Override
    public void onDataLoaded() {
        try {
            WeakReference<BaseScaleupFragment> fragmentRef = fragmentRefs.get(viewPager.getCurrentItem());
            if (fragmentRef != null) {
                fragmentRef.get().onDataLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the padding view is missing or statusBarHeight is 0.
     */
    public void setStatusBarVisibility(int visibility) {

        if (statusBarPadding != null && statusBarHeight != 0) {
            statusBarPadding.setVisibility(visibility);
        }
    }
}
