/*
 * The marketing carousel of the movie home stays hidden until a banner response is parsed into a
 * non-empty list. The first list creates a looping adapter; later lists are copied into that
 * adapter and the same adapter is set on the pager again. Each page shows an image, a two-line
 * title and a two-line subtitle. A tap opens the banner link and logs an analytics event for web
 * links, or opens the VOD named by the content code. A recreate forces the pager to rebuild from
 * the kept adapter.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.home;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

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


import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.BannerPagerAdapterBase;

import net.cj.cjhv.gs.tving.view.banner.link.BannerLinkHandler;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.common.IndicatorView;
import net.cj.cjhv.gs.tving.view.scaleup.common.LoopingViewPager;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
public class MovieHomeMarketingView extends LinearLayout implements BannerView, ResultCallback<String> {
    private Context context;

    private LoopingViewPager viewPager;
    private IndicatorView indicatorView;

    private Animation fadeInAnimation;
    /**
     * Null until the first non-empty response. After that it is kept and reused so the same
     * instance survives recreates.
     */
    private MarketingAdapter adapter;

    public MovieHomeMarketingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView() {
        inflate(context, R.layout.scaleup_layout_movie_home_marketing, this);

        viewPager = (LoopingViewPager) findViewById(R.id.movieLoopingViewPager);
        indicatorView = (IndicatorView) findViewById(R.id.movieIndicator);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.scaleup_fade_in);

        viewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset) {
                indicatorView.setCurrent(position);
            }
        });
        // Hidden until onResult receives at least one banner.
        setVisibility(View.GONE);
    }

    private class MarketingAdapter extends BannerPagerAdapterBase {
        /**
         * The list given at construction. updateBanners refills this same list rather than
         * replacing it.
         */
        private List<CNBannerInfo> banners;

        public MarketingAdapter(Context context, List<CNBannerInfo> data, boolean hasInfiniteLooping) {
            super(context, data, hasInfiniteLooping);
            this.banners = data;
        }

        @Override
        public View createView(int position, ViewGroup parent, int itemType) {
            return LayoutInflater.from(context).inflate(R.layout.scaleup_item_movie_home_marketing, parent, false);
        }

        public void updateBanners(final List<CNBannerInfo> data) {
            banners.clear();
            banners.addAll(data);
            // The new contents are passed back to the base class so it pages over them.
            setObjects(banners);
        }

        @Override
        public void bindView(View view, int position, int itemType) {
            final CNBannerInfo bannerInfo = banners.get(position);

            // A null entry leaves the recycled page without data or a click listener.
            if(bannerInfo == null) {
                return;
            }

            ImageView imageView = (ImageView) view.findViewById(R.id.itemImage);
            TextView titleTextView = (TextView) view.findViewById(R.id.itemTitle);
            TextView subTitleTextView = (TextView) view.findViewById(R.id.itemSubTitle); 

            ImageLoader.load(context, 
                    bannerInfo.getBannerImageUrl(),
                    "720",
                    imageView,
                    R.drawable.empty_360_x_360);

            StringBuilder titleBuilder = new StringBuilder();
            String title2 = bannerInfo.getBannerTitle2();
            String title3 = bannerInfo.getBannerTitle3();
            // An empty part is skipped. The second part is always preceded by a newline, so title2
            // "A" with title3 "B" shows "A\nB", and an empty title2 with "B" shows "\nB".
            if(title2 != null && title2.length() > 0) {
                titleBuilder.append(title2);
            }
            if(title3 != null && title3.length() > 0) {
                titleBuilder.append("\n");
                titleBuilder.append(title3);
            }
            titleTextView.setText(titleBuilder.toString());

            StringBuilder subTitleBuilder = new StringBuilder();
            String subTitle2 = bannerInfo.getBannerSubTitle2();
            String subTitle3 = bannerInfo.getBannerSubTitle3();
            if(subTitle2 != null && subTitle2.length() > 0) {
                subTitleBuilder.append(subTitle2);
            }
            if(subTitle3 != null && subTitle3.length() > 0) {
                subTitleBuilder.append("\n");
                subTitleBuilder.append(subTitle3);
            }
            subTitleTextView.setText(subTitleBuilder.toString());

            if("banner".equals(bannerInfo.getContentType())) {
                String url = bannerInfo.getBannerLinkUrl();
                // A link with a query string and no movie category gets both parameters added, so
                // "x?id=7" becomes "x?id=7&category=movie&ga=home". A link without "?" is left as
                // it is.
                if (!TextUtils.isEmpty(url) && url.contains("?") && !url.contains("category=movie")) {
                    url += "&category=movie&ga=home";
                    // The banner object itself is changed. On a later bind the link already
                    // contains "category=movie", so the parameters are not added again.
                    bannerInfo.setBannerLinkUrl(url);
                }
            }

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The content type is checked again when tapped. A non-banner item with an
                    // empty content code does nothing.
                    if("banner".equals(bannerInfo.getContentType())) {
                        BannerLinkHandler.open(v.getContext(), bannerInfo);

                        trackGaEvent(bannerInfo);
                    } else {
                        if(!TextUtils.isEmpty(bannerInfo.getContentCode())) {
                            Navigator.openContent(v.getContext(), ContentType.VOD, bannerInfo.getContentCode());
                        }
                    }
                }
            });
        }
    }

	private void trackGaEvent(CNBannerInfo bannerInfo) {
		if (bannerInfo != null) {
			String url = bannerInfo.getBannerLinkUrl();
			if (!TextUtils.isEmpty(url)) {
				// The lowercase copy is used only for the scheme test; the banner's stored link is
				// not changed.
				url = url.toLowerCase();
				if (url.startsWith("http://") || url.startsWith("https://")) {
					String action = "MOVIE > " + bannerInfo.getBannerTitle();
					GaTracker.logEvent(action);

					CNApplication.getScreenHistory().add(action);

					TvingLog.d("ga log : " + action);
				}
			}
		}
	}

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int number, String category) {
        CNJsonParser api = new CNJsonParser();
        api.parseBannerList(category, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                List<CNBannerInfo> banners = (List<CNBannerInfo>) result;
                if(banners == null || banners.size() == 0) {
                    return;
                }

                if(adapter == null) {
                    adapter = new MarketingAdapter(context, banners, true);
                } else {
                    adapter.updateBanners(banners);
                }
                // The adapter is set again even when it is reused, so the pager picks up the
                // refilled list.
                viewPager.setAdapter(adapter);

                // The dot count matches the new list, and the first dot is marked until scrolling
                // moves it.
                indicatorView.setup(banners.size(), R.drawable.icn_indicator_nor, R.drawable.icn_indicatior_sel);
                indicatorView.setCurrent(0);

                setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRecreateRequested(boolean hasNewConfig) {
        // Acts only once an adapter exists. Setting null and then the same adapter rebuilds the
        // pages.
        if(viewPager != null && adapter != null) {
            viewPager.setAdapter(null);
            viewPager.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {

    }
}
