/*
 * Runs a keyword search and shows its results as seven tabs in a ViewPager under a horizontally
 * scrolling tab strip. On start it stores the keyword in the static keyword field. It then creates
 * one child fragment per tab, gives each a history path and the search listener, and sends a TOTAL
 * search. The response JSON is published through the activity-scoped SearchViewModel for the tabs
 * to read, and the keyword is saved to a recent-search list in preferences. Strip taps, pager
 * swipes and the total tab's detail links all end in selectTab, which restyles the strip, scrolls
 * it and sends a screen-view log.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import android.annotation.SuppressLint;
import androidx.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyTabItem;
public class SearchResultFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {
    /**
     * Static, so other classes read it without a reference; each instance overwrites it with its
     * KEYWORD argument in onActivityCreated.
     */
    public static String keyword = "";

    private HorizontalScrollView tabScrollView;
    private LinearLayout tabLayout;
    private ViewPager viewPager;
    private FrameLayout progressBar;

    private SearchResultTotalFragment totalFragment;
    private SearchResultProgramFragment programFragment;
    private SearchResultLiveFragment liveFragment;
    private SearchResultChannelFragment channelFragment;
    private SearchResultClipFragment clipFragment;
    private SearchResultMovieFragment movieFragment;
    private SearchResultTvingMallFragment tvingMallFragment;
    private CmsContentPresenter apiRequest;
    private SearchViewModel viewModel;
    private List<MyTabItem> tabs;
    private SearchFragment.SearchListener searchActionListener;

    /**
     * Preference key of the recent-search list, stored as one string with its entries joined by
     * separator.
     */
    private static final String prefKey = "pref_searched_word";
    private static final String separator = ",//";

    private String allTabLabel = "";
    /**
     * Index of the tab last styled; it is -1 until setupTabs selects tab 0, so that first
     * selectTab always restyles.
     */
    private int currentTab = -1;

    /**
     * The keyword travels in the arguments bundle, which the fragment manager keeps when it
     * recreates the fragment.
     */
    public static SearchResultFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("KEYWORD", keyword);

        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_search_result, container, false);
        ViewUtils.applyScale(view);

        tabScrollView = view.findViewById(R.id.searchResultTabScrollView);
        tabLayout = view.findViewById(R.id.searchResultTabLayout);
        viewPager = view.findViewById(R.id.searchResultPager);
        progressBar = view.findViewById(R.id.progressBar);

        // Set here because buildTitle, called later from onActivityCreated, reads it.
        allTabLabel = "검색";

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        keyword = getArguments().getString("KEYWORD");

        totalFragment = new SearchResultTotalFragment();
        // Every tab gets the same history path, e.g. "검색 > drama" for the keyword "drama".
        totalFragment.setHistoryPath(buildTitle(keyword));

        programFragment = new SearchResultProgramFragment();
        programFragment.setHistoryPath(buildTitle(keyword));

        liveFragment = new SearchResultLiveFragment();
        liveFragment.setHistoryPath(buildTitle(keyword));

        channelFragment = new SearchResultChannelFragment();
        channelFragment.setHistoryPath(buildTitle(keyword));

        clipFragment = new SearchResultClipFragment();
        clipFragment.setHistoryPath(buildTitle(keyword));

        movieFragment = new SearchResultMovieFragment();
        movieFragment.setHistoryPath(buildTitle(keyword));

        tvingMallFragment = new SearchResultTvingMallFragment();
        tvingMallFragment.setHistoryPath(buildTitle(keyword));

        // searchActionListener must be set through setSearchActionListener before this point, or
        // every tab receives null.
        totalFragment.setSearchActionListener(searchActionListener);
        programFragment.setSearchActionListener(searchActionListener);
        liveFragment.setSearchActionListener(searchActionListener);
        channelFragment.setSearchActionListener(searchActionListener);
        clipFragment.setSearchActionListener(searchActionListener);
        movieFragment.setSearchActionListener(searchActionListener);
        tvingMallFragment.setSearchActionListener(searchActionListener);

        totalFragment.setMoveDetailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's tag is an int, and adding 1 skips the 전체 tab: tag 0 selects
                // tab 1 (방송) and tag 4 selects tab 5 (클립).
                int tapIndex = (int) view.getTag();

                selectTab(tapIndex + 1);
                viewPager.setCurrentItem(tapIndex + 1);
            }
        });

        // This fragment is the callback, so the response comes back in onResult.
        apiRequest = new CmsContentPresenter(getContext(), this);

        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        setupTabs();

        // Only this TOTAL search is sent here; onResult publishes its single response to the tabs
        // through the ViewModel.
        requestSearch("TOTAL", 1);
    }

    /**
     * Each strip child carries its tab index as a tag; moving the pager fires onPageSelected,
     * which restyles the strip.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        int tabIndex = Integer.parseInt(view.getTag().toString());

        viewPager.setCurrentItem(tabIndex);
    }

    /**
     * Shows the progress bar and clears the shared query to an empty string before sending the
     * request.
     */
    private void requestSearch(String searchType, int page) {
        progressBar.setVisibility(View.VISIBLE);
        viewModel.setQuery("");

        apiRequest.requestSearch(10006, PrefUtil.getString("CUST_ID"), keyword, searchType, "ALL", page, 20);
    }

    /**
     * The keyword is saved and the JSON is published whatever the result code is.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int code, String json) {
        saveRecentSearch(keyword);
        progressBar.setVisibility(View.GONE);

        // Send json string response to each content view via ViewModel.
        viewModel.setQuery(json);
    }

    /**
     * This list's order must match the order of the strip's children, because both the tag indexes
     * and the pager positions index into tabs.
     */
    private void setupTabs() {
        tabs = new ArrayList<MyTabItem>();
        tabs.add(new MyTabItem("전체", totalFragment));
        tabs.add(new MyTabItem("방송", programFragment));
        tabs.add(new MyTabItem("실시간TV", liveFragment));
        tabs.add(new MyTabItem("TVING TV", channelFragment));
        tabs.add(new MyTabItem("영화", movieFragment));
        tabs.add(new MyTabItem("클립", clipFragment));
        tabs.add(new MyTabItem("티빙몰", tvingMallFragment));

        int length = tabLayout.getChildCount();
        for (int i = 0; i < length; i++) {
            View child = tabLayout.getChildAt(i);
            child.setOnClickListener(this);
        }

        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Styles tab 0 up front, because the pager starts at item 0 without a page change.
        selectTab(0);
    }

    private void selectTab(int viewIndex) {
        if (viewIndex != currentTab) {
            int length = tabLayout.getChildCount();
            for (int i = 0; i < length; i++) {
                ViewGroup child = (ViewGroup) tabLayout.getChildAt(i);
                TextView text = (TextView) child.getChildAt(0);
                View bar = child.getChildAt(1);

                if (i == viewIndex) {
                    text.setTextColor(Color.parseColor("#ffffff"));
                    text.setTypeface(null, Typeface.BOLD);
                    bar.setVisibility(View.VISIBLE);
                } else {
                    text.setTextColor(Color.parseColor("#a3a3a3"));
                    text.setTypeface(null, Typeface.NORMAL);
                    // INVISIBLE rather than GONE keeps the bar's space in the layout.
                    bar.setVisibility(View.INVISIBLE);
                }
            }

            // Tabs 0 to 2 scroll the strip to its left end and any later tab to its right end;
            // e.g. tab 4 (영화) scrolls right.
            if (viewIndex < 3) {
                tabScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            } else {
                tabScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }

            // Reached only when the tab changes, so re-selecting the same tab sends no screen log.
            MyTabItem tabItem = tabs.get(viewIndex);
            if (tabItem != null) {
                sendScreenLog(tabItem.getFragment(), keyword);
            }
        }

        currentTab = viewIndex;
    }

    /**
     * Splits the stored string on separator; split takes a regex, but ",//" has no special
     * characters, so it matches literally. Empty pieces are skipped, and a missing or empty value
     * gives an empty list.
     */
    private List<String> loadRecentSearches() {
        String prefData = PrefUtil.getString(prefKey);
        List<String> list = new ArrayList<>();

        if (TextUtils.isEmpty(prefData)) {
            return list;
        }

        String[] array = prefData.split(separator);
        for (String word : array) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            list.add(word);
        }

        return list;
    }

    /**
     * Moves word to the front, dropping its earlier copy, and keeps the ten newest entries.
     * Example: stored "a,//b" and word "b" give ["b", "a"], saved as "b,//a".
     */
    private void saveRecentSearch(String word) {
        List<String> recentList = loadRecentSearches();
        if (recentList != null) {
            for (String str : recentList) {
                if (TextUtils.equals(str, word)) {
                    //중복된 문자열을 지운후 새로추가
                    recentList.remove(str);
                    break;
                }
            }
        } else {
            recentList = new ArrayList<>();
        }

        recentList.add(0, word);

        StringBuilder buffer = new StringBuilder();
        int size = recentList.size();
        // With eleven entries after the insert, the oldest is dropped here.
        if(size > 10) {
            size = 10;
        }

        for (int i = 0; i < size; i++) {
            buffer.append(recentList.get(i));
            if (i < (size - 1)) {
                buffer.append(separator);
            }
        }

        PrefUtil.putString(prefKey, buffer.toString());
    }

    /**
     * Pages are the fragment instances held in tabs; getCount is 0 until setupTabs has built that
     * list.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return tabs == null ? 0 : tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }
    }

    public void setSearchActionListener(SearchFragment.SearchListener listener) {
        this.searchActionListener = listener;
    }

    /**
     * Wraps each occurrence of the static keyword in title in <b> tags and renders the result as
     * HTML into view. Angle brackets in the title are escaped first so they show as text. Matching
     * is case sensitive and runs on the escaped text. With an empty keyword it returns without
     * touching view.
     */
    public static void highlightKeyword(final String title, final TextView view) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        final int keywordLen = keyword.length();
        String highlighted = title.replace("<", "&lt;").replace(">", "&gt;");
        int fromIndex = 0;

        while (true) {
            int foundIndex = highlighted.indexOf(keyword, fromIndex);

            if (foundIndex < 0) {
                break;
            }

            StringBuilder builder = new StringBuilder();
            String head = highlighted.substring(0, foundIndex);
            String key = highlighted.substring(foundIndex, foundIndex + keywordLen);
            String tail = highlighted.substring(foundIndex + keywordLen);

            builder.append(head).append("<b>").append(key).append("</b>");
            // Resumes the search right after the inserted </b>, so neither the same match nor the
            // added tags are searched again. Example: title "abcab" with keyword "ab" becomes
            // "<b>ab</b>cab" with fromIndex 9, then "<b>ab</b>c<b>ab</b>" with fromIndex 19, the
            // end of the string.
            fromIndex = builder.length();
            builder.append(tail);

            highlighted = builder.toString();
        }

        view.setText(Html.fromHtml(highlighted));
        view.invalidate();
    }

    /**
     * Re-runs selectTab for the pager's current item once the UI thread reaches the posted task;
     * it restyles only when that item differs from currentTab.
     */
    @Override
    public void onLayoutModeChanged(boolean isMobile) {
        if (viewPager != null) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    selectTab(viewPager.getCurrentItem());
                }
            });
        }
    }

    /**
     * Example: the keyword "drama" gives "검색 > drama"; an empty or null keyword gives just
     * allTabLabel.
     */
    private String buildTitle(String keyword) {
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(keyword)) {
            builder.append(allTabLabel)
                    .append(" > ")
                    .append(keyword);
        } else {
            builder.append(allTabLabel);
        }

        return builder.toString();
    }

    /**
     * Builds a screen name such as "검색 > drama > 클립 검색", sends it to GaTracker and adds it to the
     * app's screen history. Nothing is sent when fragment or keyword is null, and an unlisted
     * fragment type leaves the content type empty.
     */
    private void sendScreenLog(Fragment fragment, String searchKeyword) {
        Logger.log("GA screenView : fragment=" + fragment + " searchKeyword=" + searchKeyword);

        String contentType = "";
        StringBuilder builder = new StringBuilder();

        if (fragment != null && searchKeyword != null) {
            if (fragment instanceof SearchResultTotalFragment) {
                contentType = "전체";
            } else if (fragment instanceof SearchResultProgramFragment) {
                contentType = "방송";
            } else if (fragment instanceof SearchResultLiveFragment) {
                contentType = "실시간TV";
            } else if (fragment instanceof SearchResultChannelFragment) {
                contentType = "TVING TV";
            } else if (fragment instanceof SearchResultClipFragment) {
                contentType = "클립";
            } else if (fragment instanceof SearchResultMovieFragment) {
                contentType = "영화";
            } else if (fragment instanceof SearchResultTvingMallFragment) {
                contentType = "티빙몰";
            }

            builder.append("검색")
                    .append(" > ")
                    .append(TextUtils.isEmpty(searchKeyword) ? "" : searchKeyword)
                    .append(" > ")
                    .append(contentType)
                    .append(" 검색");

            String ga = builder.toString();
            Logger.log("ga log : " + ga);
            GaTracker.sendScreenView(ga);
            CNApplication.getScreenHistory().add(ga);
        }
    }

    /**
     * Forwards the call to the fragment of the page now shown; the clip tab, for one, scrolls its
     * grid back to the top.
     */
    @Override
    public void onDataLoaded() {
        // proxy callback
        MyTabItem item = tabs.get(viewPager.getCurrentItem());
        Fragment fragment = item.getFragment();

        if (fragment instanceof BaseScaleupFragment) {
            ((BaseScaleupFragment) fragment).onDataLoaded();
        }
    }
}
