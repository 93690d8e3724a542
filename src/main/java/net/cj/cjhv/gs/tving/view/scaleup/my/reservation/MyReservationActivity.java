/*
 * A reservation-alert screen with a live TV tab and a movie tab, supplied to the base activity by
 * getTabItems. Whenever a tab becomes current, whether by swiping through the page-change listener
 * or by title through the selectTabByTitle override, it logs an analytics screen view.
 * logScreenView sends the name to GaTracker and adds it to the app's screen history.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.reservation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyTabItem;

import net.cj.cjhv.gs.tving.analytics.GaTracker;

import util.LogUtils;

public class MyReservationActivity extends MyBaseActivity {
    @Override
    protected String getTitleText() {
        return "예약알림";
    }

    @Override
    protected List getTabItems() {
        List<MyTabItem> arrayList = new ArrayList<>();
        // List order sets pager positions: 0 is live and 1 is movie.
        arrayList.add(new MyTabItem(getString(R.string.scaleup_title_live_tv2), new MyReservationLiveFragment()));
        arrayList.add(new MyTabItem(getString(R.string.scaleup_title_movie), new MyReservationMovieFragment()));
        return arrayList;
    }

    @Override
    protected void selectTabByTitle(String title) {
        super.selectTabByTitle(title);
        // Reads the current item after the base class selects, so the tab actually shown is the
        // one logged.
        logTabScreen(this.viewPager.getCurrentItem());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // tabItems, viewPager and pagerAdapter are inherited and are expected to be set up by
        // super.onCreate.
        if (this.tabItems != null) {
            // Logs a screen view for each page the user swipes to.
            this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    MyReservationActivity.this.logTabScreen(position);
                }
            });
            if (this.tabItems.size() > 0) {
                // Selecting the first tab by title also logs its screen view through the
                // selectTabByTitle override.
                selectTabByTitle(((MyTabItem) this.tabItems.get(0)).getTitle());
            }
        }
        ViewUtils.setStatusBarColor(this, R.color.scaleup_bg_color);
    }

    private void logTabScreen(int position) {
        // The bounds check keeps pagerAdapter.getItem from receiving a position outside the tab
        // list.
        if (position >= 0 && position < this.tabItems.size()) {
            Fragment fragment = this.pagerAdapter.getItem(position);
            // The label is chosen by fragment type rather than position, so it stays correct if
            // the tab order changes.
            if (fragment instanceof MyReservationLiveFragment) {
                logScreenView("마이 > 예약알림 > 실시간");
            } else if (fragment instanceof MyReservationMovieFragment) {
                logScreenView("마이 > 예약알림 > 영화");
            }
        }
    }

    private void logScreenView(String screenName) {
        LogUtils.debug("GA screenView : screenName=" + screenName);
        if (screenName != null) {
            LogUtils.debug("ga log : " + screenName);
            GaTracker.sendScreenView(screenName);
            // The name is added to screen history only while the application context is available;
            // the analytics event above is sent either way.
            if (CNApplication.getAppContext() != null) {
                CNApplication.getScreenHistory().add(screenName);
            }
        }
    }
}
