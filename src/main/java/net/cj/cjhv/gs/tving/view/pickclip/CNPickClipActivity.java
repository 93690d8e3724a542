/*
 * Hosts the pick-clip screen: a TabLayout with three fixed page tabs, one tab per tag and a
 * trailing setting tab, with the selected tab's fragment shown in one container. pageItems and the
 * tabs are kept index-aligned, so every mapping between a tab position and its item goes through
 * list indices. On creation it clears shared singleton managers, builds the tabs, then loads the
 * user's tags, shows tag suggestions, or waits for a login by watching application-wide activity
 * lifecycle events. Network responses are parsed on a worker thread, and UI changes are posted
 * back with runOnUiThread; tag tabs appear as the tag cache notifies this observer.
 */
package net.cj.cjhv.gs.tving.view.pickclip;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.NetworkResultListener;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.common.model.BaseItem;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.network.ApiRequest2;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.BaseDrawerActivity;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.pickclip.controller.PageFactory;
import net.cj.cjhv.gs.tving.view.pickclip.controller.PickClipState;
import net.cj.cjhv.gs.tving.view.pickclip.controller.PickClipTracker;
import net.cj.cjhv.gs.tving.view.pickclip.customview.SettingTabView;
import net.cj.cjhv.gs.tving.view.pickclip.dialog.TagGuidePopupDialog;
import net.cj.cjhv.gs.tving.view.pickclip.fragment.BasePickClipFragment;
import net.cj.cjhv.gs.tving.view.pickclip.fragment.TagPageFragment;
import net.cj.cjhv.gs.tving.view.pickclip.item.PageItem;
import net.cj.cjhv.gs.tving.view.pickclip.item.PickClipPlayList;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ApiCallback;
import net.cj.cjhv.gs.tving.view.pickclip.listener.AppBarProvider;
import net.cj.cjhv.gs.tving.view.pickclip.listener.SelectableTabView;
import net.cj.cjhv.gs.tving.view.pickclip.manager.CacheManager;
import net.cj.cjhv.gs.tving.view.pickclip.manager.DataLoader;
import net.cj.cjhv.gs.tving.view.pickclip.manager.PickClipStore;
import net.cj.cjhv.gs.tving.view.pickclip.manager.PickClipTagCache;

//전체 메인 액티비티
public class CNPickClipActivity extends BaseDrawerActivity implements TabLayout.OnTabSelectedListener, Observer, NetworkResultListener<String>, ApiCallback, AppBarProvider {

    private TabLayout tabLayout;
    private View progressView;
    private AppBarLayout appBarLayout;

    /**
     * Parallel to the tabs: the item at index i belongs to tab i. Any insert or removal must touch
     * both at the same index, or selectTab and getSelectedTab resolve the wrong page.
     */
    private ArrayList<BaseItem> pageItems;
    /**
     * Fragments keyed by getPageKey and held weakly, so a page may be collected and is then
     * rebuilt on its next selection.
     */
    private HashMap<String, WeakReference<BasePickClipFragment>> pageFragments;

    /**
     * Written by onResume/onPause and read from worker threads in onNetworkResult and from the
     * lifecycle callback, to decide whether to start follow-up requests.
     */
    private boolean resumed;

    private ActivityHelper orientationHelper = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // The activity forces portrait in onCreate. This handler still routes a configuration
        // change to the visible page.
        BasePickClipFragment f = getCurrentFragment();

        if (f != null) {
            // A tag page whose PickClipState mode is not 1 handles landscape itself; the early
            // return also skips the tab re-scroll below.
            if (ViewUtil.isLandscape(this) && f instanceof TagPageFragment) {
                PickClipState pickClipState = ((TagPageFragment) f).getPickClipState();
                if (pickClipState != null && pickClipState.getMode() != 1) {
                    pickClipState.applyOrientation(this);
                    return;
                }
            }
            // Reached in portrait, for non-tag pages, or when the tag state is in mode 1; the flag
            // tells the fragment whether system auto-rotate is on.
            f.onOrientationChanged(orientationHelper != null && orientationHelper.isAutoRotateOn(this));
        }

        if (tabLayout != null) {
            // Posted so the scroll runs after the tab strip has been laid out in the new
            // configuration.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    tabLayout.setScrollPosition(tabLayout.getSelectedTabPosition(), 0f, false);
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pick_clip_activity;
    }

    @Override
    protected void onInitialize() {}


    @Override
    protected void setupViews() {

        // Built before any tab is added, because selecting the first tab calls selectTab, which
        // reads this map.
        pageFragments = new HashMap<>();

        ArrayList<PageItem> tabItems = createTabItems();

        pageItems = new ArrayList<>();
        pageItems.addAll(tabItems);

        // The guide dialog activity is shown only once. The default true means a missing
        // preference counts as the first access, and the flag is cleared before launching.
        if (PrefUtil.getBoolean("PREF_FIRSTACCESS_PICK", true)) {
            PrefUtil.putBoolean("PREF_FIRSTACCESS_PICK", false);
            startActivity(new Intent(this, TagGuidePopupDialog.class));
        }

        appBarLayout = (AppBarLayout) findView(R.id.main_pickcle_appbar);
        tabLayout = (TabLayout) findView(R.id.main_pickcle_tab);
        tabLayout.addOnTabSelectedListener(this);

        progressView = findView(R.id.progressBarLayout);
        // Starts fully transparent so the first showProgress(true) fades it in from 0.
        ViewHelper.setAlpha(progressView, 0f);

        for (PageItem item : tabItems) {
            addTab(item);
        }

        // Added after the page tabs so it ends up last; tag tabs are later inserted in front of
        // it.
        addSettingTab();

        // From here on, tags delivered by the cache arrive in update() and become tabs.
        PickClipTagCache.getInstance().addObserver(this);

    }

    @Override
    protected void onPrepareState() {
        releaseManagers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stops here if the base class already decided to finish during its own onCreate.
        if (super.isFinishing()) {
            return;
        }

        // On a restore, a page fragment left in the container by the previous instance is passed
        // to ft.a before this instance builds its own pages.
        if (savedInstanceState != null && getCurrentFragment() != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.a(getCurrentFragment());
            ft.d();
        }

        // 세로고정.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Clears the singleton managers first, so tags or data from an earlier instance do not
        // reach the tabs built next.
        onPrepareState();
        setupViews();

        // 로그인 / 로그아웃 확인
        if (LoginManager.isLoggedIn()) {
            // Logged-in users get their own tags. Otherwise suggestions appear at most once per
            // day, and in between the activity only listens for a login.
            requestTagList();
        }
        else if (isExposureExpired()) {
            requestTagSuggestions();
        } else {
            // 로그인 상태변경시 처리
            getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // Created last. Until then onConfigurationChanged treats auto-rotate as off.
        orientationHelper = new ActivityHelper(this);

    }

    @Override
    protected CNActivity.ActionBarInfo getActionBarInfo() {
        return new CNActivity.ActionBarInfo(getString(R.string.tving_pick_clip_title), R.mipmap.icon_pickclip, "tvingapp://pick");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1112 is the login result, 2002 the suggested-tag picker started by openTagSelect, and
        // 2003 the tag manager started from the setting tab in selectTab.
        switch (requestCode) {
            case 1112:
                handleLoginResult(resultCode, data);
                break;
            case 2002:
                handleTagSelection(resultCode, data);
                break;
            case 2003:
                handleTagDeselection(resultCode, data);
                break;
        }

    }

    /**
     * 추천태그 선택결과 처리
    */
    private void handleTagSelection(int resultCode, Intent data) {
        // 2004 means tags were picked. The current page refreshes if it is of item type 1021;
        // otherwise the home tab is selected.
        if (resultCode == 2004) {
            if (getCurrentItemType() == 1021) {
                getCurrentFragment().refresh();
            } else {
                selectPage(ApiCallback.PickClipCallback.HOME);
            }

            final StringBuilder builder;
            builder = new StringBuilder();
            String separator = "";

            // Joins every tag now in the cache, picked ones included, with commas; tags "a" and
            // "b" become "a,b", sent as request 205.
            ArrayList<CNPickTagInfo> selectedTagList = PickClipTagCache.getInstance().getTagList();
            for (CNPickTagInfo t : selectedTagList) {
                builder.append(separator).append(t.getTag());
                separator = ",";
            }
            new ApiRequest2(this, this).requestTagSelect(205, builder.toString());

        } else if (resultCode == 2001) {
            getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            saveExposureTime();
        }
    }

    /**
     * 태그관리 결과처리
     */
    private void handleTagDeselection(int resultCode, Intent data) {
        if (resultCode == 2004) {
            if (getCurrentItemType() == 1021) {
                // The setting tab is still highlighted after launching the manager, so the current
                // page's tab is selected again before refreshing.
                getSelectedTab().select();
                getCurrentFragment().refresh();
            } else {
                selectPage(ApiCallback.PickClipCallback.HOME);
            }

            // Assumes the 2004 result carries this extra; getSerializableExtra returns null when
            // it is absent.
            PickClipPlayList playList
                    = (PickClipPlayList)data.getSerializableExtra("DESELECTED_TAG_LIST");

            final StringBuilder builder = new StringBuilder();
            String separator = "";

            for (CNPickTagInfo t : (ArrayList<CNPickTagInfo>) playList.getList()) {
                builder.append(separator).append(t.getTag());
                separator = ",";

                // Each tag goes from the tabs, pageItems and the cache in one pass. The
                // comma-joined names are sent together as request 206.
                removeTagTab(t);
                PickClipTagCache.getInstance().removeTag(t);
            }

            // 선택한 태그가 없으면 탭 모드를 수정합니다.
            if (PickClipTagCache.getInstance().getTagCount() == 0) {
                setTabMode(TabLayout.MODE_FIXED);
            }

            new ApiRequest2(this, this).requestTagDeselect(206, builder.toString());

        } else {
            // Cancelled or other result: the setting tab stays selected after tag management, so
            // the current page's tab is highlighted again.
            TabLayout.Tab selectedTab = getSelectedTab();
            if (selectedTab != null) {
                selectedTab.select();
            }
        }
    }

    private void handleLoginResult(int resultCode, Intent data) {
        // After a successful login the visible page of item type 1021 is refreshed; otherwise the
        // home tab is selected.
        if (resultCode == Activity.RESULT_OK) {
            if (getCurrentItemType() == 1021) {
                getCurrentFragment().refresh();
            } else {
                selectPage(ApiCallback.PickClipCallback.HOME);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        PickClipTracker.getInstance().start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marked on the main thread and read by background response handlers; see the resumed
        // field.
        setActivityResumed(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setActivityResumed(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PickClipTracker.getInstance().stop();
    }

    @Override
    public void onBackPressed() {
        // 현 페이지에 backpress처리를 위임
        BasePickClipFragment fragment = getCurrentFragment();
        // The fragment decides whether to go back within its page or to finish; with no fragment
        // in the container the activity closes.
        if (fragment != null) {
            fragment.handleBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Releases the singletons before finishing, so the next instance starts empty, as it would
        // after onPrepareState.
        releaseManagers();
        super.finish();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            ViewUtil.setVisibility(progressView, View.VISIBLE);
            // Made visible first, since hiding leaves the view GONE.
            ViewPropertyAnimator.animate(progressView).alpha(1f);
        } else {
            // Fades to 0 and only then sets GONE, so the view stays visible for the length of the
            // fade.
            ViewPropertyAnimator.animate(progressView).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ViewUtil.setVisibility(progressView, View.GONE);
                }
            }).alpha(0f);
        }
    }

    /**
     * 탭 선택시 처리 분기
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        try {
            // Lets a custom tab view react to its own selection before the page is switched.
            if (tab.getCustomView() != null && tab.getCustomView() instanceof SelectableTabView) {
                ((SelectableTabView)tab.getCustomView()).onSelected();
            }

            // Reads the position from the layout rather than the tab; -1 means nothing is
            // selected, and then no page is shown.
            int pos = tabLayout.getSelectedTabPosition();
            if (pos > -1) {
                selectTab(pos);
            }

        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Only the setting tab's view is told it lost selection.
        if (tab.getCustomView() != null && tab.getCustomView() instanceof SettingTabView) {
            ((SettingTabView) tab.getCustomView()).onUnselected();
        }
    }

    /**
     * 탭에서 호출시 페이지 분기처리
     */
    public void selectTab(int tabPosition) {

        // Positions past the end of pageItems are ignored, for example a tab with no matching
        // item.
        int cnt = pageItems == null ? 0 : pageItems.size();
        if (cnt > tabPosition && pageItems != null) {
            BaseItem item = pageItems.get(tabPosition);

            // The setting tab shows no page: it scrolls the strip to the end and opens the tag
            // manager, and the old fragment stays in the container.
            if (item.getItemType() == 1023) {
                scrollToSettingTab();
                startActivityForResult(new Intent(this, CNPickClipTagManageActivity.class), 2003);
                return;
            }

            String pageKey = getPageKey(item);

            WeakReference<BasePickClipFragment> ref = pageFragments.get(pageKey);
            BasePickClipFragment fragment = ref == null ? null : ref.get();

            // A missing or collected fragment is recreated by PageFactory from the item and cached
            // again under the same key.
            if (fragment == null) {
                fragment = PageFactory.getInstance().createFragment(item);
                WeakReference<BasePickClipFragment> pageFragment = new WeakReference<>(fragment);
                pageFragments.put(pageKey, pageFragment);
            }

            // Set on every selection, including reused fragments, so page callbacks always reach
            // this activity.
            fragment.setCallback(this);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            int containerId = R.id.main_pickclip_page_container;
            // The fragment is added with pageKey as its tag in the container that
            // getCurrentFragment reads.
            ft.b(containerId, fragment, pageKey);
            ft.d();


            String eventAction;
            // Positions 0–2 are the three fixed pages from createTabItems and log TOP_UTILITY;
            // every position after them logs TOP_TAG.
            switch (tabPosition) {
                case 0:
                    eventAction = "TOP_UTILITY";
                    break;
                case 1:
                    eventAction = "TOP_UTILITY";
                    break;
                case 2:
                    eventAction = "TOP_UTILITY";
                    break;
                default:
                    eventAction = "TOP_TAG";
                    break;
            }

            EventTracker.sendEvent("APP_PICKLE_MAIN", eventAction, pageKey);
            Logger.debug("ga log event click : APP_PICKLE_MAIN " + eventAction + " " + pageKey);

        }// if pageItems.size

    }

    @Override
    public void onPickClipCallback(ApiCallback.PickClipCallback callback) {
        selectPage(callback);
    }

    private ArrayList<PageItem> createTabItems() {
        // Their order fixes tab positions 0–2, which the event logging in selectTab and the tag
        // insertion index in addTagTabs depend on.
        ArrayList<PageItem> items = new ArrayList<>();
        items.add(new PageItem(ApiCallback.PickClipCallback.HOME));
        items.add(new PageItem(ApiCallback.PickClipCallback.MY_PAGE));
        items.add(new PageItem(ApiCallback.PickClipCallback.STUDIO));
        return items;
    }

    private void requestTagList() {
        // Emptied before the request so the response replaces the cached tags instead of adding to
        // them.
        PickClipTagCache.getInstance().clear();
        new ApiRequest2(this, this).requestMyTagList(121);
    }

    private void requestTagSuggestions() {
        // The request is built on a single-use worker thread; the executor is shut down right
        // after the task is queued, so the thread ends when the task finishes.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                new ApiRequest2(CNPickClipActivity.this, CNPickClipActivity.this).requestRecommendTagList(122);
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(r);
        executor.shutdown();
    }

    private void requestTagPage(final int pageNum) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Request 123 for the given page number, with the fixed values 100 and 20 passed
                // as they stand.
                new ApiRequest2(CNPickClipActivity.this, CNPickClipActivity.this)
                        .requestTagClipList(123, pageNum, 100, 20);
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(r);
        executor.shutdown();
    }

    /**
     * 네트워크 응답처리
     */
    @Override
    public void onNetworkResult(final int requestType, final String data) {
        // Parsing and sorting run on a worker thread. UI work happens only through methods that
        // post to runOnUiThread.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                ArrayList<CNPickTagInfo> tagList;
                switch (requestType) {
                    case 121:
                        tagList = fetchTagList(data);

                        // A null or empty result counts as no tags.
                        if ((tagList != null ? tagList.size() : 0) > 0) {
                            // TagCache로 데이터 전달.
                            Collections.sort(tagList, new TagOrdComparator());
                            PickClipTagCache.getInstance().setTagList(tagList);

                            // Both follow-up requests start only while the activity is in the
                            // foreground and at least a day after suggestions were last shown.
                            if (isExposureExpired() && isActivityResumed()) {
                                requestTagPage(1);
                            }

                        } else {
                            // Registers again for cache updates, so tags added later still become
                            // tabs.
                            PickClipTagCache.getInstance().addObserver(CNPickClipActivity.this);
                            if (isExposureExpired() && isActivityResumed()) {
                                requestTagSuggestions();
                            }
                        }
                        break;
                    case 122:
                        tagList = fetchRecommendedTags(data);
                        if ((tagList != null ? tagList.size() : 0) > 0) {
                            // Suggestions open the picker only when at least one tag was parsed;
                            // the result comes back as request 2002.
                            openTagSelect(tagList);
                        }
                        break;
                }
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(r);
        executor.shutdown();
    }

    /**
     * 태그 observer pattern을 이용한 업데이트
     */
    @Override
    public void update(Observable observable, Object data) {
        // Only notifications that carry a single CNPickTagInfo add a tab; any other payload is
        // ignored.
        if (data instanceof CNPickTagInfo) {
            // The first tag tab turns the bar scrollable so the added tabs fit.
            if (tabLayout.getTabMode() == TabLayout.MODE_FIXED) {
                setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            addTagTabs((CNPickTagInfo)data);
        }
    }

    private ArrayList<CNPickTagInfo> fetchTagList(String data) {
        return new CNJsonParser().parseMyTagList(data, 1022);
    }

    private ArrayList<CNPickTagInfo> fetchRecommendedTags(String data) {
        return new CNJsonParser().parseRecommendTagList(data, 1003);
    }

    private void addTab(final PageItem tabItem) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabItem.getTitle());
                tabLayout.addTab(tab);
            }
        });
    }

    private void addSettingTab() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pageItems != null) {
                    int pageCount = pageItems.size();

                    // Stops if the last item is already of type 1023, so a second call does not
                    // add another setting tab.
                    if (pageItems.get(pageCount - 1).getItemType() == 1023) {
                        return;
                    }

                    PageItem pi = new PageItem(ApiCallback.PickClipCallback.SETTING);
                    // 1023 is what selectTab and scrollToSettingTab use to recognise this tab.
                    pi.setItemType(1023);
                    pageItems.add(pi);

                    TabLayout.Tab settingTab = tabLayout.newTab();
                    SettingTabView customView = new SettingTabView(CNPickClipActivity.this);

                    settingTab.setCustomView(customView);
                    tabLayout.addTab(settingTab);

                    ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                    // pageCount is the item count before the add, so it is the index of the tab
                    // just added; with the three fixed pages it is 3.
                    View tabView = tabStrip.getChildAt(pageCount);

                    if (tabView != null) {
                        // Padding is cleared and the width set to wrap content, so the custom view
                        // sets the tab's size.
                        tabView.setPadding(0, 0, 0, 0);

                        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        tabView.setLayoutParams(layout);
                        tabView.requestLayout();
                    }
                }
            }
        });
    }

    private void addTagTabs(final CNPickTagInfo... tagItems) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for(CNPickTagInfo t : tagItems) {
                    String title = "#" + t.getTag();
                    // An ord of -1 puts the tag at index 3, right after the fixed pages. Any other
                    // tag goes at tabCount-1, in front of the setting tab: with 4 tabs it lands at
                    // 3, with 6 at 5.
                    int pos = t.getOrd() == -1 ? 3 : tabLayout.getTabCount() - 1;

                    TabLayout.Tab tab = tabLayout.newTab().setText(title);
                    tabLayout.addTab(tab, pos);

                    // Inserted at the same index as the tab, keeping pageItems aligned with the
                    // tabs.
                    pageItems.add(pos, t);
                }
            }
        });
    }

    private void removeTagTab(final CNPickTagInfo t) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String tag = t.getTag();

                // Tag names are matched without regard to case; only the first match is removed,
                // from the tabs and pageItems at the same index.
                for (BaseItem i : pageItems) {
                    if ((i instanceof CNPickTagInfo) && ((CNPickTagInfo) i).getTag().equalsIgnoreCase(tag)) {
                        int pos = pageItems.indexOf(i);
                        tabLayout.removeTabAt(pos);
                        pageItems.remove(pos);
                        break;
                    }
                }
            }
        });
    }

    private void openTagSelect(final ArrayList<CNPickTagInfo> tags) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(CNPickClipActivity.this, CNPickClipTagSelectActivity.class);
                i.putExtra("TAG_LIST_TYPE", 122);
                // The list goes in as an extra, so it must stay serializable; request type 122
                // tells the picker these are suggestions.
                i.putExtra("TAG_ITEM_LIST", tags);
                startActivityForResult(i, 2002);
            }
        });
    }


    private void scrollToSettingTab() {
        int count = tabLayout.getTabCount();
        if (count > 0) {
            TabLayout.Tab last = tabLayout.getTabAt(count - 1);
            View custom = last == null ? null : last.getCustomView();
            // Scrolls only if the last tab really has the setting view; with no tabs nothing
            // happens.
            if (custom != null && custom instanceof SettingTabView) {
                scrollToTab(count - 1);
            }
        }
    }

    private void selectTabAt(int pos) {
        // Out-of-range positions are ignored. Selecting a tab runs onTabSelected, which shows the
        // page.
        if (pos > -1 && pos < tabLayout.getTabCount()) {
            TabLayout.Tab tab = tabLayout.getTabAt(pos);
            if (tab != null) {
                tab.select();
            }
        }
    }

    private void selectPage(ApiCallback.PickClipCallback callback) {

        // Finds the PageItem of the given page type and selects its tab; if none matches, nothing
        // changes.
        for(BaseItem item : pageItems) {
            if (item instanceof PageItem && ((PageItem) item).getPageType() == callback) {
                int pos = pageItems.indexOf(item);
                if (pos > -1) {
                    selectTabAt(pos);
                }
            }
        }
    }

    private void scrollToTab(int pos) {
        if (pos > -1 && pos < tabLayout.getTabCount()) {
            tabLayout.setScrollPosition(pos, 0f, false);
        }
    }

    /**
     * Posted to the UI thread because callers include update(), which may be notified off the main
     * thread.
     */
    private void setTabMode(final int mode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tabLayout.setTabMode(mode);
            }
        });
    }

    /**
     * Unchecked cast: the caller's target type must match the view with this id, or a
     * ClassCastException is thrown at the assignment.
     */
    private <V extends View> V findView (int resId) {
        return (V)findViewById(resId);
    }

    /**
     * 태그 정렬용 comparator
     */
    private class TagOrdComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareByOrd((CNPickTagInfo)lhs, (CNPickTagInfo)rhs);
        }
        public int compareByOrd(CNPickTagInfo lhs, CNPickTagInfo rhs) {
            // Ascending by ord using comparisons only; ord 2 against 5 gives -1, equal ords give
            // 0.
            return lhs.getOrd() < rhs.getOrd() ? -1 : lhs.getOrd() > rhs.getOrd() ? 1 : 0;
        }
    }

    /**
     * Called from onPrepareState and finish. It clears the store, the tag cache, the loader and
     * the cache manager shared across instances.
     */
    private void releaseManagers() {
        PickClipStore.getInstance().release();
        PickClipTagCache.getInstance().release();
        DataLoader.getInstance().release();
        CacheManager.getInstance().release();
    }

    public TabLayout.Tab getSelectedTab() {
        BaseItem curItem = getCurrentItem();
        // The current fragment's item is looked up in pageItems; null when no page is shown or the
        // item has no tab.
        int pos = pageItems.indexOf(curItem);
        return pos > -1 ? tabLayout.getTabAt(pos) : null;
    }

    public BasePickClipFragment getCurrentFragment() {
        // Whatever is in the page container right now; null if it is not a BasePickClipFragment.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_pickclip_page_container);
        return f instanceof BasePickClipFragment ? (BasePickClipFragment) f : null;
    }

    public BaseItem getCurrentItem() {
        return getCurrentFragment() == null ? null : getCurrentFragment().getPageItem();
    }

    public int getCurrentItemType() {
        // 0 when no page is shown, so checks against 1021 fail and callers fall back to
        // selectPage(HOME).
        return getCurrentItem() == null ? 0 : getCurrentItem().getItemType();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public String getPageKey(BaseItem item) {
        String key = null;
        // Fixed pages (1021) use their page type's key; tags (1003 suggested, 1022 the user's own)
        // use "#" plus the tag name; any other type gives null.
        switch (item.getItemType()) {
            case 1021:
                ApiCallback.PickClipCallback type = ((PageItem)item).getPageType();
                key = type.getKey();
                break;
            case 1003:
            case 1022:
                CNPickTagInfo tag = (CNPickTagInfo)item;
                key = "#" + tag.getTag();
                break;
            default:
                break;
        }

        return key;

    }

    public boolean isActivityResumed() {
        return resumed;
    }

    public void setActivityResumed(boolean resumed) {
        this.resumed = resumed;
    }


    private void saveExposureTime() {

        // The stored text must be in the same pattern that isExposureExpired parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmSS", Locale.KOREA);
        PrefUtil.putString("PREVIOUS_TAG_LIST_PAGE__EXPOSURE_TIME", sdf.format(new Date()));

    }

    private boolean isExposureExpired() {

        String exposureTime = PrefUtil.getString("PREVIOUS_TAG_LIST_PAGE__EXPOSURE_TIME");

        try {
            // A missing or empty value skips to the final return true, as does a parse failure,
            // which is logged first, so suggestions are treated as due.
            if (!TextUtils.isEmpty(exposureTime)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmSS", Locale.KOREA);
                long time = sdf.parse(exposureTime).getTime();
                long now = Calendar.getInstance().getTimeInMillis();

                // DAY * HOUR * MINUTE * SEC * MSEC = 하루(1 * 24 * 60 * 60 * 1000)
                return (now - time) > (1 * 24 * 60 * 60 * 1000);
            }

        } catch (Exception ex) {
            Logger.error(ex);
        }

        return true;
    }


    /**
     * Registered on the Application, so it sees every activity in the app; it removes itself when
     * a CNPickClipActivity is destroyed.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {

            // 로그아웃 -> 다시 로그인
            if (isLoginActivity(activity)) {
                if (LoginManager.isLoggedIn()) {
                    if (getCurrentItemType() == 1021) {
                        getCurrentFragment().refresh();
                    } else {
                        selectPage(ApiCallback.PickClipCallback.HOME);
                    }

                    if (isActivityResumed()) {
                        requestTagList();
                    }
                }

            } else if (isPickClipActivity(activity)) {
                // Matched by simple class name, so a CNPickClipActivity closing also removes the
                // callback, wherever it was registered.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

        }

        private boolean isLoginActivity(Activity activity) {
            String name = activity == null ? null : activity.getClass().getSimpleName();
            // Compared by simple name without case; a null activity or an empty name gives false.
            return !TextUtils.isEmpty(name) && CNLoginActivity.class.getSimpleName().equalsIgnoreCase(name);
        }

        private boolean isPickClipActivity(Activity activity) {
            String name = activity == null ? null : activity.getClass().getSimpleName();
            return !TextUtils.isEmpty(name) && CNPickClipActivity.class.getSimpleName().equalsIgnoreCase(name);
        }

    };

    @Override
    public void onResultString(String result) {

    }
}
