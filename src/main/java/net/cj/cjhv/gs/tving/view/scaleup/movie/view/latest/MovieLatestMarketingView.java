/*
 * Shows a looping pager of marketing banners with a dot indicator, hidden until banners arrive.
 * loadBanners asks a CmsContentPresenter for banners under a fixed key and count, and the
 * presenter calls back onResult. CNJsonParser.parseBannerList yields CNBannerInfo items that
 * either create the BannerPagerAdapter or refill it before it is set on the pager and the
 * indicator is rebuilt. Each page shows an image plus a title and subtitle, each built from two
 * fields. A click either opens the banner's link through BannerLinkHandler and logs a screen view,
 * or opens VOD content by its code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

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

import com.ralromex.logger.TvingLog;


import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.common.BannerPagerAdapterBase;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.common.IndicatorView;
import net.cj.cjhv.gs.tving.view.scaleup.common.LoopingViewPager;

import net.cj.cjhv.gs.tving.view.banner.link.BannerLinkHandler;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;

import net.cj.cjhv.gs.tving.analytics.GaTracker;

public class MovieLatestMarketingView extends LinearLayout implements BannerView, ResultCallback<String> {

    private Context context;
    private LoopingViewPager pager;
    private IndicatorView indicator;

    private BannerPagerAdapter adapter;
    private Animation animation;

    private CmsContentPresenter loader;

    public MovieLatestMarketingView(Context context) {
        this(context, null);
    }

    public MovieLatestMarketingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.scaleup_layout_movie_latest_marketing, this);
        pager = (LoopingViewPager) view.findViewById(R.id.loopViewPager);
        indicator = (IndicatorView) view.findViewById(R.id.indicatorView);

        animation = AnimationUtils.loadAnimation(context, R.anim.scaleup_fade_in);

        // The indicator follows the pager's scroll callbacks; a page selection itself does nothing
        // here.
        pager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset) {
                indicator.setCurrent(position);
            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        // Hidden until the first non-empty banner list arrives.
        setVisibility(GONE);
    }

    @Override
    public void onDetach() {

    }

    private void trackBannerClick(CNBannerInfo item) {
        if (item != null) {
            String url = item.getBannerLinkUrl();
            if (TextUtils.isEmpty(url) == false) {
                url = url.toLowerCase();

                if (url.startsWith("http://") == true || url.startsWith("https://") == true) {
                    String format = StringHelper.getString(context, R.string.movielatestmarketing_gascreenname);
                    String gaScreenName = String.format(format, item.getBannerTitle());
                    GaTracker.sendScreen(gaScreenName);

                    CNApplication.getScreenHistory().add(gaScreenName);
                    TvingLog.d("ga log : " + gaScreenName);
                }
            }
        }
    }

    public void loadBanners() {
        // Each call builds a new presenter; the placement key and count are passed as they are.
        loader = new CmsContentPresenter(context, this);
        loader.requestBanners("AND_MOVIEHOME_BNR", 5);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int serviceType, String callbackId) {
        CNJsonParser api = new CNJsonParser();
        api.parseBannerList(callbackId, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object data) {
                List<CNBannerInfo> items = (List<CNBannerInfo>) data;
                // A null or empty result keeps the previous banners and visibility.
                if(items == null || items.size() == 0) {
                    return;
                }

                if(adapter == null) {
                    // The first result list becomes the adapter's own backing list. Later results
                    // are copied into that same list object by replaceBanners.
                    adapter = new MovieLatestMarketingView.BannerPagerAdapter(context, items, true);
                } else {
                    adapter.replaceBanners(items);
                }
                // Set in both branches, so the pager rebuilds its pages from the current banners.
                pager.setAdapter(adapter);

                // The dots are rebuilt for the new banner count, and the first one is marked
                // current.
                indicator.setup(items.size(), R.drawable.icn_indicator_nor, R.drawable.icn_indicatior_sel);
                indicator.setCurrent(0);
                setVisibility(VISIBLE);
            }
        });
    }

    @Override
    public void onRecreateRequested(boolean isVisible) {
        // Detaching and reattaching the same adapter makes the pager rebuild its pages from the
        // unchanged banners.
        if (pager != null && adapter != null) {
            pager.setAdapter(null);
            pager.setAdapter(adapter);
        }
    }

    private class BannerPagerAdapter extends BannerPagerAdapterBase {

        private List<CNBannerInfo> banners;

        public BannerPagerAdapter(Context context, List<CNBannerInfo> banners, boolean isLooped) {
            super(context, banners, isLooped);

            this.banners = banners;
        }

        @Override
        public View createView(int position, ViewGroup container, int viewType) {
            // Inflates with the outer view's context; neither position nor viewType changes the
            // layout.
            LayoutInflater inflater = LayoutInflater.from(context);
            return inflater.inflate(R.layout.scaleup_item_movie_latest_marketing, container, false);
        }

        @Override
        public void bindView(View view, int position, int viewType) {
            final CNBannerInfo banner = banners.get(position);

            if(banner == null) {
                return;
            }

            ImageView image = (ImageView) view.findViewById(R.id.itemImage);
            TextView title = (TextView) view.findViewById(R.id.itemTitle);
            TextView subTitle = (TextView) view.findViewById(R.id.itemSubTitle);

            // 이미지 설정
            ImageLoader.load(context, banner.getBannerImageUrl(), "720", image, R.drawable.empty_248_x_140);

            // 타이틀 설정
            StringBuilder titleBuff = new StringBuilder();

            String title2 =banner.getBannerTitle2();
            String title3 = banner.getBannerTitle3();

            // Title lines are joined with a newline placed only before title3. "A" and "B" give
            // "A\nB", only "B" gives "\nB", and neither gives an empty string. The subtitle below
            // follows the same rule.
            if(title2 != null && title2.length() > 0) {
                titleBuff.append(title2);
            }

            if(title3 != null && title3.length() > 0) {
                titleBuff.append("\n");
                titleBuff.append(title3);
            }
            title.setText(titleBuff.toString());

            // 서브타이틀 설정
            StringBuilder subTitleBuff = new StringBuilder();

            String sub2 = banner.getBannerSubTitle2();
            String sub3 = banner.getBannerSubTitle3();

            if(sub2 != null && sub2.length() > 0) {
                subTitleBuff.append(sub2);
            }

            if(sub3 != null && sub3.length() > 0) {
                subTitleBuff.append("\n");
                subTitleBuff.append(sub3);
            }
            subTitle.setText(subTitleBuff.toString());

            // URL 수정
            if("banner".equals(banner.getContentType())) {
                // For link banners, a URL that already has a query string but no category=movie
                // gets that parameter appended, so "x?id=1" becomes "x?id=1&category=movie". A URL
                // without "?" is left as it is. The change is written back to the banner, so later
                // binds find the parameter and do not append it again.
                String url = banner.getBannerLinkUrl();

                if (TextUtils.isEmpty(url) == false && url.contains("?") == true && url.contains("category=movie") == false) {
                    url += "&category=movie";
                    banner.setBannerLinkUrl(url);
                }
            }

            // 클릭 리스너 설정
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Link banners open through BannerLinkHandler and are then logged. Other
                    // banners open as VOD content by code, and one with an empty code does nothing
                    // on click.
                    if("banner".equals(banner.getContentType())) {
                        BannerLinkHandler.open(v.getContext(), banner);
                        trackBannerClick(banner);
                    } else {
                        if(!TextUtils.isEmpty(banner.getContentCode())) {
                            Navigator.openContent(v.getContext(), ContentType.VOD, banner.getContentCode());
                        }
                    }
                }
            });
        }

        public void replaceBanners(List<CNBannerInfo> banners) {
            // Refills the adapter's existing list in place and hands it back to the base class
            // through setObjects.
            this.banners.clear();
            this.banners.addAll(banners);
            setObjects(this.banners);
        }
    }
}
