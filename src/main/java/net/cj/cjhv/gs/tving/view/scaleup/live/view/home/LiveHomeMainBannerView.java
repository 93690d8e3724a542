/*
 * The top banner of the live home screen stays hidden until banner data arrives. bind asks a
 * content presenter for the exposure's contents, parses the raw response into a banner list and
 * passes it to BannerHandler. BannerHandler installs a looping adapter, rebuilds the indicator
 * dots to match the count, then shows the view with a fade-in. The pager reports scroll positions
 * so the indicator follows the current page.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live.view.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.common.BannerIndicatorView;
import net.cj.cjhv.gs.tving.view.scaleup.common.BannerPagerAdapterBase;
import net.cj.cjhv.gs.tving.view.scaleup.common.LoopingViewPager;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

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

    /**
     * Label read from a string resource by loadHistoryPath.
     */
    private String historyPath;

    public LiveHomeMainBannerView(Context context) {
        this(context, null);
    }

    public LiveHomeMainBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = this;

        // Starts hidden. Only a non-empty banner list delivered to BannerHandler makes it visible.
        setVisibility(View.GONE);

        initView();
    }

    private void initView() {
        View v = inflate(context, R.layout.scaleup_layout_live_home_mainbanner, this);

        setVisibility(GONE);

        loadHistoryPath();

        indicatorView = (BannerIndicatorView) v.findViewById(R.id.indicatorView);
        viewPager = (LoopingViewPager) v.findViewById(R.id.loopViewPager);
        // Only scrolling moves the indicator. Page selection is ignored.
        viewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset) {
                indicatorView.selectIndex(position);
            }
        });

        // Loaded once and played each time a non-empty banner list is shown.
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

    /** Asks for the banners the exposure names and shows them once they come; none keeps the banner hidden. */
    public void bind(ExposuresVo.Expose expose) {
        if (expose == null) return;
        // The presenter returns the raw response to onResult. A null response is dropped and the
        // view stays as it was; any other response is parsed as a banner list and handed to
        // BannerHandler.
        new CmsContentPresenter(context, new ResultCallback<String>() {
            @Override
            public void onResult(int nReqId, String result) {
                if (result == null) return;
                new CNJsonParser().parseBannerList(result, new BannerHandler());
            }
        }).requestContents(expose.api_param_app);
    }

    @SuppressLint("HandlerLeak")
    private class BannerHandler extends CNJsonParser.ResultHandler {
        @Override
        public void onResult(Object result) {
            ArrayList<CNBannerInfo> banners = (ArrayList<CNBannerInfo>) result;
            if (banners == null || banners.isEmpty()) return;
            // Every delivery builds a new adapter, so a later bind replaces the earlier pages
            // instead of adding to them.
            viewPager.setAdapter(new BannerAdapter(context, banners));
            // Old dots are removed before setup so repeated binds do not stack indicators. The dot
            // count always equals the banner count.
            indicatorView.removeAllViews();
            indicatorView.setup(banners.size(), R.drawable.icn_indicator_nor, R.drawable.icn_indicatior_sel);
            setVisibility(VISIBLE);
            startAnimation(fadeInAnimation);
        }
    }

    /**
     * A looping pager adapter (the third constructor argument is true) that keeps its own
     * reference to the list so items can be looked up by position.
     */
    private static class BannerAdapter extends BannerPagerAdapterBase {
        private final ArrayList<CNBannerInfo> banners;

        BannerAdapter(Context context, ArrayList<CNBannerInfo> banners) {
            super(context, banners, true);
            this.banners = banners;
        }

        @Override
        protected View createView(int position, ViewGroup parent, int itemFadeOption) {
            // Every page uses the same item layout. Position and fade option are not used.
            return LayoutInflater.from(context).inflate(R.layout.scaleup_item_popular_hilight, parent, false);
        }

        @Override
        protected void bindView(View view, int itemPosition, int itemFadeOption) {
            CNBannerInfo banner = banners.get(itemPosition);
            ImageLoader.load(context, banner.getBannerImageUrl(), "720", (ImageView) view.findViewById(R.id.image_hilight), R.drawable.empty_thumnail);
            // The third subtitle is shown when it is non-empty; otherwise the plain title is
            // shown. For example, an empty subtitle3 with title "Live" displays "Live".
            String title = banner.getBannerSubTitle3();
            ((TextView) view.findViewById(R.id.txt_title)).setText(TextUtils.isEmpty(title) ? banner.getBannerTitle() : title);
        }
    }
}
