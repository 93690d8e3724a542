/*
 * Builds the event screen as two tabs, ongoing events then winners, on top of the tab and pager
 * layout from MyBaseActivity, and picks the starting tab from the launching intent. The base class
 * reads getTitleText and getTabItems, then onCreate chooses either the winners page or the first
 * tab by its title.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.event;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import util.StringHelper;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyTabItem;

public class MyEventActivity extends MyBaseActivity{

    @Override
    protected String getTitleText() {
        return StringHelper.getString(this, R.string.myevent_title);
    }
    @Override
    protected List<MyTabItem> getTabItems() {
        List<MyTabItem> tabItems = new ArrayList<>();
        // Order matters: index 0 is the ongoing-events tab and index 1 is the winners tab, which
        // onCreate opens by position.
        tabItems.add(new MyTabItem(StringHelper.resolveString(this, Integer.valueOf(R.string.myevent_tabevent)), new MyEventOngoingFragment()));
        tabItems.add(new MyTabItem(StringHelper.resolveString(this, Integer.valueOf(R.string.myevent_tabwinner)), new MyEventWinnersFragment()));
        return tabItems;
    }

    @Override
    protected void selectTabByTitle(String tabId) {
        super.selectTabByTitle(tabId);
        viewPager.getCurrentItem();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String moveTab = "";
        // With no intent or no MOVE_TAB extra, moveTab stays empty and the first tab is selected.
        if (getIntent() != null && getIntent().hasExtra("MOVE_TAB")) {
            moveTab = getIntent().getStringExtra("MOVE_TAB");
        }

        if (tabItems != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }
            });
            if (tabItems.size() > 0) {
                // 당첨발표 탭으로 이동
                if (!TextUtils.isEmpty(moveTab) && moveTab.equals("winners")) {
                    // Only the exact value "winners" opens page 1 directly; any other value,
                    // including null or empty, falls through to selecting tab 0 by its title.
                    viewPager.setCurrentItem(1);
                }
                else {
                    selectTabByTitle(((MyTabItem) tabItems.get(0)).getTitle());
                }
            }
        }
        ViewUtils.setStatusBarColor(this, R.color.black);
    }

}
