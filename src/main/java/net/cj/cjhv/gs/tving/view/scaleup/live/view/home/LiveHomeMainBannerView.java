package net.cj.cjhv.gs.tving.view.scaleup.live.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.common.BannerIndicatorView;
import net.cj.cjhv.gs.tving.view.scaleup.common.LoopingViewPager;

import util.StringHelper;

/**
 * LIVE 메인 화면의 상단 배너
 */
public class LiveHomeMainBannerView extends LinearLayout implements BannerView {
    private Context context;
    private View rootView;

    private LoopingViewPager viewPager;
    private BannerIndicatorView indicatorView;

    private Animation fadeInAnimation;

    private String historyPath;

    public LiveHomeMainBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = this;

        // The banner starts hidden and is set GONE again after inflation, so nothing shows until
        // content is supplied.
        setVisibility(View.GONE);

        initView();
    }

    private void initView() {
        View v = inflate(context, R.layout.scaleup_layout_live_home_mainbanner, this);

        setVisibility(GONE);

        // Loads the history path before the views are looked up; calling it again refreshes the
        // string from resources.
        loadHistoryPath();

        indicatorView = (BannerIndicatorView) v.findViewById(R.id.indicatorView);
        viewPager = (LoopingViewPager) v.findViewById(R.id.loopViewPager);
        viewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset) {
                // The indicator follows the scroll position instead of waiting for the page
                // selection, so the dot moves as soon as a swipe starts.
                indicatorView.selectIndex(position);
            }
        });

        // The fade-in animation is loaded once here so it can be reused each time the banner
        // appears.
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.scaleup_fade_in);
    }

    public void loadHistoryPath() {
        historyPath = StringHelper.getString(context, R.string.livehomemainbanner_historypath);
    }

    @Override
    public void onRecreateRequested(boolean hasNewConfig) {

    }

    @Override
    public void onDestroy() {

    }
}
