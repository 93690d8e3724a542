package net.cj.cjhv.gs.tving.view.scaleup.my.reservation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

import he.PagerTab;

import le.LiveReservationFragment;
import le.MovieReservationFragment;

import qd.LinkUtils;

import net.cj.cjhv.gs.tving.analytics.GaTracker;

import util.LogUtils;

public class MyReservationActivity extends MyBaseActivity {
    @Override
    protected String getTitleText() {
        return "예약알림";
    }

    @Override
    protected List<PagerTab> createTabs() {
        List<PagerTab> arrayList = new ArrayList<>();
        arrayList.add(new PagerTab(getString(R.string.scaleup_title_live_tv2), new LiveReservationFragment()));
        arrayList.add(new PagerTab(getString(R.string.scaleup_title_movie), new MovieReservationFragment()));
        return arrayList;
    }

    @Override
    protected void selectTab(String str) {
        super.selectTab(str);
        // Tab selection made in code may not fire onPageSelected, so the screen view is logged
        // here as well.
        logTabScreen(this.viewPager.getCurrentItem());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.tabs != null) {
            // Each page swipe logs a screen view for the newly shown tab.
            this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    super.onPageSelected(i);
                    MyReservationActivity.this.logTabScreen(i);
                }
            });
            if (this.tabs.size() > 0) {
                // Selecting the first tab by title also logs its screen view through the selectTab
                // override.
                selectTab(this.tabs.get(0).getTitle());
            }
        }
        LinkUtils.setStatusBarColor(this, R.color.scaleup_bg_color);
    }

    private void logTabScreen(int i) {
        // Out-of-range positions are ignored, as are fragments of other types.
        if (i >= 0 && i < this.tabs.size()) {
            Fragment fragment = this.pagerAdapter.getFragment(i);
            if (fragment instanceof LiveReservationFragment) {
                logScreenView("마이 > 예약알림 > 실시간");
            } else if (fragment instanceof MovieReservationFragment) {
                logScreenView("마이 > 예약알림 > 영화");
            }
        }
    }

    private void logScreenView(String str) {
        LogUtils.debug("GA screenView : screenName=" + str);
        if (str != null) {
            LogUtils.debug("ga log : " + str);
            GaTracker.sendScreenView(str);
            // The screen history is only recorded when the application context exists; the tracker
            // call is not gated by it.
            if (CNApplication.getAppContext() != null) {
                CNApplication.getScreenHistory().add(str);
            }
        }
    }
}
