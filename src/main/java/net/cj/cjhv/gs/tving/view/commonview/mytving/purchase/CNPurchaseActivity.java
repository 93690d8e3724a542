/*
 * Hosts the purchase history as tabs in a ViewPager linked to a sliding tab strip, and reports the
 * shown tab to the analytics trackers. onCreate builds the pager and strip. pageListener reports
 * each tab switch, while onResume reports the tab already showing. A result of 1018 with RESULT_OK
 * replaces the pager adapter so the pages are rebuilt. onDestroy releases the pager pages,
 * recycles the view tree and detaches the page listener before the base class cleans up.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.customview.CNPagerSlidingTabStrip;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

public class CNPurchaseActivity extends CNActivity {

    private CNPagerSlidingTabStrip tabStrip;
    private ProgressBar progressBar;
    private CNPurchasePagerAdapter pagerAdapter;
    private ViewPager viewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_mypurchase;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        bindListeners();
        setupActionBar();

        readIntent();

        AnalyticsTracker.trackUrl("/my/purchaseList.tving");

        // Paired with the exit animation set in finish().
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);

    }

    @Override
    protected void onDestroy() {
        // Pages are released before the view tree is recycled, and the adapter is nulled so it is
        // not used afterwards.
        if(pagerAdapter != null){
            pagerAdapter.destroyAllItems();
            pagerAdapter = null;
        }

        View root = findViewById(R.id.root);
        if(root != null) {
            CNUtility.recursiveRecycle(root);
        }

        if(viewPager != null && pageListener != null){
            viewPager.removeOnPageChangeListener(pageListener);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reports the tab already showing when the screen returns. Only tab 0 also sends the
        // event, screen view and history entry here; tabs 1 to 3 send just the page path, unlike
        // pageListener. Other positions report nothing.
        switch(tabStrip.getCurrentPosition()){
            case 0:
                AnalyticsTracker.trackPage("/purchase/channel");
                EventTracker.track("마이티빙 > 프로필 > 구매내역 > 이용권");
                trackScreenView();
                CNApplication.getScreenHistory().add("마이티빙 > 프로필 > 구매내역 > 이용권");
                Logger.log("ga log : 마이티빙 > 프로필 > 구매내역 > 이용권");
                break;
            case 1:
                AnalyticsTracker.trackPage("/purchase/vod");
                break;
            case 2:
                AnalyticsTracker.trackPage("/purchase/movie");
                break;
            case 3:
                AnalyticsTracker.trackPage("/purchase/cache");
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The analytics session runs from onStart to the matching stop in onStop.
        AnalyticsTracker.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.stop();
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Back finishes the activity, and the key event is still passed on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
        }

        return super.onKeyUp(keyCode, event);

    }

    private void closeActivity() {
        finish();
    }

    void hideProgressBar(){
        // Hides only a visible bar, and showProgressBar shows only a GONE one, so a bar left
        // INVISIBLE is not shown again by these methods.
        if(progressBar.getVisibility() == View.VISIBLE){
            ViewUtil.hide(progressBar);
        }
    }

    void showProgressBar(){
        if(progressBar.getVisibility() == View.GONE){
            ViewUtil.show(progressBar);
        }
    }

    @Override
    public void onClick(final View view) {

        switch (view.getId()) {

        }
    }

    @Override
    protected void initViews() {

        tabStrip = (CNPagerSlidingTabStrip)findViewById(R.id.cv_pager_sliding);
        progressBar = (ProgressBar)findViewById(R.id.pb_mypurchase);
        viewPager = (ViewPager)findViewById(R.id.MyPurchase_ViewPager_Area);
        // pageListener is set by a field initializer, so it already exists when onCreate calls
        // this method. It is also given to the tab strip below.
        viewPager.addOnPageChangeListener(pageListener);
        pagerAdapter = new CNPurchasePagerAdapter(this, viewPager, 0);

        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(pageListener);


        // Resets the stored "gcm_count" preference to 0 each time this screen is built.
        PrefUtil.putInt("gcm_count", 0);
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(getString(R.string.mytving_title_purchase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1018 with RESULT_OK rebuilds the pages; every other result is ignored.
        if(resultCode == RESULT_OK){
            switch(requestCode){
                case 1018:
                    reloadPagerAdapter();
                    break;
            }
        }
    }

    /**
     * Puts a new adapter on the same ViewPager so the pager builds its pages again. The page
     * listeners stay registered as before.
     */
    private void reloadPagerAdapter(){
        pagerAdapter = null;
        pagerAdapter = new CNPurchasePagerAdapter(this, viewPager, 0);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
    }

    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Each tab position maps to its page path, event label, screen view and screen history
            // entry. Positions above 3 report nothing.
            switch(position){
                case 0:
                    AnalyticsTracker.trackPage("/purchase/channel");
                    EventTracker.track("마이티빙 > 프로필 > 구매내역 > 이용권");
                    trackScreenView();
                    CNApplication.getScreenHistory().add("마이티빙 > 프로필 > 구매내역 > 이용권");
                    Logger.log("ga log : 마이티빙 > 프로필 > 구매내역 > 이용권");
                    break;
                case 1:
                    AnalyticsTracker.trackPage("/purchase/vod");
                    EventTracker.track("마이티빙 > 프로필 > 구매내역 > 방송");
                    trackScreenView();
                    CNApplication.getScreenHistory().add("마이티빙 > 프로필 > 구매내역 > 방송");
                    Logger.log("ga log : 마이티빙 > 프로필 > 구매내역 > 방송");
                    break;
                case 2:
                    AnalyticsTracker.trackPage("/purchase/movie");
                    EventTracker.track("마이티빙 > 프로필 > 구매내역 > 영화");
                    trackScreenView();
                    CNApplication.getScreenHistory().add("마이티빙 > 프로필 > 구매내역 > 영화");
                    Logger.log("ga log : 마이티빙 > 프로필 > 구매내역 > 영화");
                    break;
                case 3:
                    AnalyticsTracker.trackPage("/purchase/cache");
                    EventTracker.track("마이티빙 > 프로필 > 구매내역 > 캐쉬");
                    trackScreenView();
                    CNApplication.getScreenHistory().add("마이티빙 > 프로필 > 구매내역 > 캐쉬");
                    Logger.log("ga log : 마이티빙 > 프로필 > 구매내역 > 캐쉬");
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    @Override
    public void onMessage(String message) {
    }
}
