/*
 * Shows a looping home-screen banner carousel that stays hidden until banner data arrives. The
 * constructor builds the views and then asks CmsContentPresenter for banners with a tablet- or
 * phone-specific key. The raw JSON reply goes through CNJsonParser to BannerLoadCallback, which
 * installs a new BannerPagerAdapter, rebuilds the indicator and makes the view visible. If the
 * reply or the parsed list is null, the view stays gone. Tapping a banner of content type "banner"
 * may log an analytics path built from pageTitle and then opens its link. A screen-mode change
 * rescales the view, reattaches the adapter and loads the banners again.
 */
package net.cj.cjhv.gs.tving.view.scaleup.all.view;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.view.banner.link.BannerLinkHandler;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.common.BannerIndicatorView;
import net.cj.cjhv.gs.tving.view.scaleup.common.LoopingViewPager;

import net.cj.cjhv.gs.tving.view.scaleup.common.BannerPagerAdapterBase;

import net.cj.cjhv.gs.tving.analytics.GaTracker;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.LogUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

/**
 * AllHomeBannerView
 * 홈 > 배너
 */
public class AllHomeBannerView extends LinearLayout implements AdBannerListener {

	private Context context;

	/**
	 * Always this view itself; used for visibility changes and as the context source for image
	 * loading and link opening.
	 */
	private View rootView;

	private BannerIndicatorView indicatorView;
	private LoopingViewPager bannerPager;

	/**
	 * Prefix of every analytics path; initTitle sets it during initViews, so it is present before
	 * any click.
	 */
	private String pageTitle;

	public AllHomeBannerView(Context context) {
		this(context, null);
	}

	public AllHomeBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.rootView = this;

		// Hidden from the start so a failed or empty load leaves no blank area on the home screen.
		this.setVisibility(GONE);
		initViews();
		loadBanners();
	}

	private void initViews() {
		LayoutInflater.from(context).inflate(R.layout.scaleup_view_all_home_mainbanner, this);
		ViewUtils.applyScale(this);
		initTitle();

		indicatorView = this.findViewById(R.id.indicatorView);

		bannerPager = (LoopingViewPager) this.findViewById(R.id.loopViewPager);
		// The indicator is moved from onPageScrolled; onPageSelected is left empty.
		bannerPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(int position, float percentage) {
				indicatorView.selectIndex(position);
			}
		});

		AnimationUtils.loadAnimation(context, R.anim.scaleup_fade_in);
	}

	/**
	 * 배너 정보 가져오기
	 */
	private void loadBanners() {
		// A null reply returns early, so the view stays hidden; otherwise the string is parsed and
		// handed to BannerLoadCallback.
		CmsContentPresenter request = new CmsContentPresenter(context, new ResultCallback<String>() {
			@Override
			public void onResult(int resultCode, String result) {
				if (result == null) {
					return;
				}

				new CNJsonParser().parseBannerList(result, new BannerLoadCallback());
			}
		});

		// Tablets and phones ask for different banner sets.
		if (DeviceUtils.isTablet(context)) {
			request.requestBanners("ANDTABLET_HOME_BNR", 5);
		} else {
			request.requestBanners("AND_RE_HOME_BNR", 5);
		}
	}

	@SuppressLint("HandlerLeak")
	private class BannerLoadCallback extends CNJsonParser.ResultHandler {
		@Override
		public void onResult(Object result) {
			if (result == null) {
				return;
			}

			if (context != null) {
				bannerAdapter = new BannerPagerAdapter(context, (ArrayList<CNBannerInfo>) result, true);
				bannerPager.setAdapter(bannerAdapter);

				indicatorView.removeAllViews();
				indicatorView.setup(bannerAdapter.getRealCount(), R.drawable.banner_indicator_normal, R.drawable.banner_indicator_select);
				indicatorView.selectIndex(0);
			}

			rootView.setVisibility(View.VISIBLE);
		}
	}

	private class BannerPagerAdapter extends BannerPagerAdapterBase {

		/**
		 * The same list given to the base class; bindView reads entries from it by position.
		 */
		ArrayList<CNBannerInfo> banners = null;

		public BannerPagerAdapter(Context context, ArrayList<CNBannerInfo> banners, boolean isLoop) {
			super(context, banners, isLoop);
			this.banners = banners;
		}

		/**
		 * Only tablets change the item layout. In landscape the titles get 30 dp margins and text
		 * sizes of 38, 38 and 16 dp; in portrait they get 20 dp margins and 24, 24 and 11 dp.
		 * Phones keep the values from the layout file, and orientation is read at the moment the
		 * view is created.
		 */
		@Override
		protected View createView(int position, ViewGroup container, int viewType) {
			// context: BannerAdapter에서 상속받은 필드
			View view = LayoutInflater.from(context).inflate(R.layout.scaleup_item_all_home_mainbanner, container, false);

			TextView title1 = view.findViewById(R.id.allHomeMainBannerText1);
			MarginLayoutParams title1Params = (MarginLayoutParams) title1.getLayoutParams();
			TextView title2 = view.findViewById(R.id.allHomeMainBannerText2);
			MarginLayoutParams title2Params = (MarginLayoutParams) title2.getLayoutParams();
			TextView title3 = view.findViewById(R.id.allHomeMainBannerText3);
			MarginLayoutParams title3Params = (MarginLayoutParams) title3.getLayoutParams();

			if (DeviceUtils.isTablet(context)) {
				if (DeviceUtils.isLandscape(context)) {
					title1Params.leftMargin = (int) ViewUtils.dpToPx(context, 30);
					title2Params.leftMargin = (int) ViewUtils.dpToPx(context, 30);
					title3Params.leftMargin = (int) ViewUtils.dpToPx(context, 30);
					title3Params.bottomMargin = (int) ViewUtils.dpToPx(context, 30);
					title1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 38);
					title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 38);
					title3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				} else {
					title1Params.leftMargin = (int) ViewUtils.dpToPx(context, 20);
					title2Params.leftMargin = (int) ViewUtils.dpToPx(context, 20);
					title3Params.leftMargin = (int) ViewUtils.dpToPx(context, 20);
					title3Params.bottomMargin = (int) ViewUtils.dpToPx(context, 20);
					title1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
					title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
					title3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
				}
				title1.setLayoutParams(title1Params);
				title2.setLayoutParams(title2Params);
				title3.setLayoutParams(title3Params);
			}


			ViewUtils.applyScale(view);

			return view;
		}

		@Override
		protected void bindView(View view, int position, int viewType) {
			// A null entry returns early, leaving the view as it was.
			final CNBannerInfo banner = banners.get(position);
			if (banner == null) {
				return;
			}

			ImageView imgBanner = view.findViewById(R.id.allHomeMainBannerImageView);

			TextView title1 = view.findViewById(R.id.allHomeMainBannerText1);
			TextView title2 = view.findViewById(R.id.allHomeMainBannerText2);
			TextView title3 = view.findViewById(R.id.allHomeMainBannerText3);

			// Tablets request the "1920" image size; phones pass null.
			String imageSize = null;
			if (DeviceUtils.isTablet(context)) {
				imageSize = "1920";
			}

			if (DeviceUtils.isTablet(AllHomeBannerView.this.rootView.getContext())) {
				ImageLoader.load(AllHomeBannerView.this.rootView.getContext(), banner.getBannerImageUrl(), imageSize, imgBanner, R.drawable.ic_empty_top_pad);
			} else {
				ImageLoader.load(AllHomeBannerView.this.rootView.getContext(), banner.getBannerImageUrl(), imageSize, imgBanner, R.drawable.empty_top);
			}

			// Empty fields are set to "" so a reused view never shows text from an earlier banner.
			if (!TextUtils.isEmpty(banner.getBannerTitle2())) {
				title1.setText(banner.getBannerTitle2());
			} else {
				title1.setText("");
			}

			if (!TextUtils.isEmpty(banner.getBannerTitle3())) {
				title2.setText(banner.getBannerTitle3());
			} else {
				title2.setText("");
			}

			// The third line falls back from subtitle 2 to subtitle 3, then to empty text.
			if (!TextUtils.isEmpty(banner.getBannerSubTitle2())) {
				title3.setText(banner.getBannerSubTitle2());
			} else if (!TextUtils.isEmpty(banner.getBannerSubTitle3())) {
				title3.setText(banner.getBannerSubTitle3());
			} else {
				title3.setText("");
			}

			// Only the image reacts to taps; the text views do not.
			imgBanner.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					onBannerClicked(banner);
				}
			});
		}
	}

	private BannerPagerAdapter bannerAdapter;

	/**
	 * Other content types are ignored entirely. Whatever the title, the link is opened through
	 * BannerLinkHandler with this view's context.
	 */
	private void onBannerClicked(CNBannerInfo banner) {
		if (banner == null) return;
		if ("banner".equals(banner.getContentType())) {
			String bannerLinkUrl = banner.getBannerLinkUrl();
			if (!TextUtils.isEmpty(bannerLinkUrl) && !bannerLinkUrl.startsWith("tvingapp://")) { /* 페이지 전환되는 배너 영역은 GA 안 되도록 */
				logGaEvent(banner.getBannerTitle());
			}

			if (TextUtils.isEmpty(banner.getBannerTitle())) {
				BannerLinkHandler.open(rootView.getContext(), banner);
			} else {
				BannerLinkHandler.open(rootView.getContext(), banner);
			}
		}
	}

	/**
	 * Clearing the adapter and setting the same one again makes the pager rebuild its pages from
	 * the same data, so createView runs again with the current orientation.
	 */
	public void refreshAdapter() {
		if (bannerPager != null && bannerAdapter != null) {
			bannerPager.setAdapter(null);
			bannerPager.setAdapter(bannerAdapter);
		}

		if (bannerAdapter != null) {
			bannerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * After rescaling and reattaching, loadBanners fetches again, and its callback replaces
	 * bannerAdapter with a new one. basicFlag is not used.
	 */
	@Override
	public void onScreenModeChanged(boolean basicFlag) {
		if (rootView != null) {
			ViewUtils.applyScale(rootView);
		}

		if (bannerPager != null && bannerAdapter != null) {
			bannerPager.setAdapter(null);
			bannerPager.setAdapter(bannerAdapter);
		}

		loadBanners();
	}


	public void initTitle() {
		pageTitle = "\ud648 > \ubc30\ub108";
	}

	/**
	 * Sends the path to GaTracker, appends it to the application's screen history and writes it to
	 * the log.
	 */
	private void logGaEvent(String bannerTitle) {
		String gaString = buildTitlePath(bannerTitle);
		GaTracker.logEvent(gaString);
		CNApplication.getScreenHistory().add(gaString);
		LogUtils.log("ga log : " + gaString);
	}

	/**
	 * Joins the prefix and the title with " > "; because this is Java string concatenation, a null
	 * title appears as the text "null".
	 */
	public String buildTitlePath(String title) {
		return pageTitle + " > " + title;
	}
}
