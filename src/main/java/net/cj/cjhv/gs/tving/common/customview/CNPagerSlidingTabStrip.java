/*
 * Builds one TextView per adapter page inside a horizontal LinearLayout. The strip registers its
 * own page listener on the pager, which records the current position, updates the selected tab and
 * then forwards all three callbacks to the delegate. No tabs exist until setViewPager is given a
 * pager that has an adapter. The strip does not watch the adapter, so notifyDataSetChanged must be
 * called again whenever the page count or titles change.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The older screens' tab strip over a ViewPager: one tab per page title, the current page's tab selected, a tap opens its page. */
public class CNPagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager pager;
    /**
     * Only one outside listener is kept, and setting a new one replaces the old. It hears each
     * page event after the strip has updated its own selection.
     */
    private ViewPager.OnPageChangeListener delegate;
    private int currentPosition;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            if (delegate != null) delegate.onPageScrolled(position, offset, offsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            refreshTabs();
            if (delegate != null) delegate.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) delegate.onPageScrollStateChanged(state);
        }
    };

    public CNPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public CNPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CNPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the old pager first stops it from still moving this strip's selection.
        // Passing null leaves the strip with no tabs.
        if (pager != null) pager.removeOnPageChangeListener(pageListener);
        pager = viewPager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            // Taking the current item first makes the selected tab match the pager's page before
            // any swipe happens.
            currentPosition = pager.getCurrentItem();
        }
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // This final copy is captured by the click listener, so each tab opens its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 splits the strip's width equally between the tabs.
            // Because the strip fills its viewport, four tabs each get a quarter.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        refreshTabs();
    }

    public void refreshTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) tabs.getChildAt(i).setSelected(i == currentPosition);
        // getChildAt returns null when the position has no tab, for example when there are no tabs
        // at all, and then no scroll happens.
        View current = tabs.getChildAt(currentPosition);
        if (current != null) smoothScrollTo(current.getLeft(), 0);
    }
}
