/*
 * Shows one paid-movie promotion image that fills the view. When built, it requests banners under
 * a fixed key, and the first banner parsed from the response becomes both the image and the click
 * target. A tap while logged out offers a login dialog; a tap while logged in opens the banner's
 * link. An empty result hides this view and its parent.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.callback.DialogResultListener;

import java.util.List;

import com.ralromex.onboarding.host.OnBoardingLoginActivity;

import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.banner.link.BannerLinkHandler;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;

public class MovieCommonPayBannerView extends LinearLayout implements ResultCallback<String> {
	/**
	 * Created in initViews with this view as its callback, so responses arrive in onResult.
	 */
	private CmsContentPresenter payPresenter;
	private Context context;
	/**
	 * First banner of the latest non-empty response. It stays null until one arrives, and
	 * openBanner does nothing while it is null.
	 */
	private CNBannerInfo bannerInfo;
	private ImageView imageView;
	private OnClickListener clickListener;
	
	public MovieCommonPayBannerView(Context context) {
		this(context, null);
	}

	public MovieCommonPayBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		initViews();
	}
	
	private void initViews() {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// clickListener is null unless one was set during construction, so the login-checking
		// listener is the one usually attached here.
		if(clickListener == null) {
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A logged-out user gets a dialog instead of the banner, and the banner link
					// is not opened.
					if(LoginManager.isLoggedIn() == false) {
						DialogFactory.show((Activity) context, 3, 1,
							context.getString(R.string.dialog_description_need_login),
							StringHelper.getString(context, R.string.moviecommonpaybanner_msgboxnotloginleft), 
							StringHelper.getString(context, R.string.moviecommonpaybanner_msgboxnotloginright),
							false, 0, false, new DialogResultListener() {
								@Override
								public void onDialogResult(int requestCode, int resultCode) {
									// Only result code 3 opens the login screen; any other result
									// just ends the dialog. The extra names this class as the
									// screen to return to after login.
									if (resultCode == 3) {
										Intent intent = new Intent(getContext(), OnBoardingLoginActivity.class);
                                        intent.putExtra("RedirectActivity", MovieCommonPayBannerView.class.getName());
                                        context.startActivity(intent);
										
									}
								}
							});
					} else {
						openBanner();
					}
				}
			});
		} else imageView.setOnClickListener(clickListener);
		
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		payPresenter = new CmsContentPresenter(context, this);
		// The request starts as soon as the view is built, before any click listener set later.
		payPresenter.requestBanners("AND_RE_MOVIEPRE_BNR", 5);
	}
	
	public void openBanner() {
		// Opens only when a link URL exists and the content type is exactly "banner"; any other
		// type is ignored.
		if(bannerInfo != null && (bannerInfo.getBannerLinkUrl() != null && "banner".equals(bannerInfo.getContentType()))) {
			BannerLinkHandler.open(context, bannerInfo);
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
				// 배너의 리스트가 null 이거나 없을 경우 띄우지 않는다.
				if(banners == null || banners.size() == 0) {
					// The parent is hidden as well, so its container takes no space once no banner
					// exists.
					if(getParent() != null && getParent() instanceof ViewGroup) ((ViewGroup)getParent()).setVisibility(View.GONE);
					setVisibility(View.GONE);
				} else {
					// Only the first entry is used. While the image loads, a transparent drawable
					// stands in.
					bannerInfo = banners.get(0);
					ImageLoader.load(getContext(), bannerInfo.getBannerImageUrl(), "720", imageView, R.drawable.scaleup_bg_transparent);
				}
			}
		});
	}
		
	@Override
	public void setOnClickListener(OnClickListener l) {
		// The listener is stored and, once the image exists, attached to the image.
		clickListener = l;
		if(imageView != null) imageView.setOnClickListener(l);
	}
}
