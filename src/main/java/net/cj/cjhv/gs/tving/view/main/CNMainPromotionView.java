/*
 * Shows a looping banner carousel that advances by itself. The constructor wires a
 * BannerDataManager to BannerRequestListener, inflates the layout and requests banners from index
 * 0. The raw result is parsed into the shared BannerResponseHandler, whose position is set to the
 * request id first. For position 0 the handler rebuilds the tabs, fills a pager with three copies
 * of the banner list, starts on the middle copy and creates a Handler that moves one page every 10
 * seconds. Touch and visibility changes cancel or reschedule that one message, and scheduling does
 * nothing until the Handler exists.
 */
package net.cj.cjhv.gs.tving.view.main;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.o;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.data.BannerDataManager;
/**
 * 메인 프로모션 배너 View (자동 스크롤)
 * 
 */
public class CNMainPromotionView extends LinearLayout {
	private CNMainActivity activity;
	private Context context;
	private View rootView;
	private BannerDataManager dataManager;
	private ViewPager viewPager;
	private TabLayout tabLayout;
	private PagerAdapter pagerAdapter;
	private Handler handler;
	private CNJsonParser bannerApi;
	private BannerResponseHandler responseHandler; // 응답 핸들러

	/**
	 * Only index 0 is forwarded by requestBanners. The message id tags the auto-scroll message,
	 * and the delay is in milliseconds.
	 */
	private final int startPosition = 0;
	private final int autoScrollMessage = 1000;
	private final int autoScrollDelay = 10000;
	/**
	 * The pager index last selected. The auto-scroll Handler steps it forward by one.
	 */
	private int currentPage = 0;
	/**
	 * The list from the latest parse. Page listeners from earlier loads compare their own list
	 * with it and ignore events when they differ.
	 */
	private ArrayList<CNBannerInfo> activeBanners;
	/**
	 * Keeps ViewUtils.applyScale to one call, even if banners are parsed again.
	 */
	private boolean isViewReported = false;

	public CNMainPromotionView(Context context) {
		this(context, null);
	}

	public CNMainPromotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// -1 matches none of View's visibility constants, so the first change to VISIBLE is not
		// treated as a return from INVISIBLE.
		visibility = -1;
		this.context = context;
		activity = (CNMainActivity) context;
		rootView = this;
		// dataManager must exist before loadBanners uses it, and the views must exist before a
		// parsed response reaches viewPager.
		initManagers();
		initViews();
		loadBanners();
	}

	/**
	 * Each call builds a new BannerFragment for the item, so every pager page gets its own
	 * fragment.
	 */
	private Fragment getFragment(CNBannerInfo item) {
		BannerFragment fragment = new BannerFragment();
		fragment.setBannerInfo(item);
		return fragment;
	}

	/**
	 * Receives the raw result for a request id. The parser is created on first use, and only id 0
	 * is parsed; other ids just set the shared handler's position.
	 */
	private class BannerRequestListener implements ResultCallback<String> {
		@Override
		public void onResult(int nReqId, String strResult) {
			Logger.debug(">> [nReqId:" + nReqId + "] = " + strResult);
			if (bannerApi == null) bannerApi = new CNJsonParser();
			BannerResponseHandler responseHandler = obtainResponseHandler(nReqId);
			if (nReqId == 0) bannerApi.parseBanners(strResult, responseHandler);
		}
	}

	public void loadBanners() {
		requestBanners(startPosition);
	}
	
	/**
	 * Any start index other than 0 is only logged and sends no request.
	 */
	private void requestBanners(int startPos) {
		Logger.debug(">> getDataUpdate index : " + startPos);
		if (startPos == 0)	dataManager.requestMainBanners(startPos);
	}

	private void initManagers() {
		BannerRequestListener listener = new BannerRequestListener();
		dataManager = new BannerDataManager(context.getApplicationContext(), listener);
		responseHandler = new BannerResponseHandler();
	}

	/**
	 * One handler is reused for every request, so its position is whatever the most recent call
	 * set.
	 */
	private BannerResponseHandler obtainResponseHandler(int requestId) {
		if (responseHandler == null) responseHandler = new BannerResponseHandler();
		responseHandler.setPosition(requestId);
		return responseHandler;
	}

	protected void initViews() {
		inflate(context, R.layout.layout_main_promotion, this);
		this.viewPager = (ViewPager) findViewById(R.id.MAIN_VIEWPAGER_AREA);
		this.tabLayout = (TabLayout) findViewById(R.id.SLIDING_TABS);
	}
	
	/**
	 * Removing the pending copy first keeps at most one auto-scroll message queued, and the delay
	 * restarts from now.
	 */
	private void scheduleMessage(int what, int delay) {
		if (handler != null) {
			if (handler.hasMessages(what))
				handler.removeMessages(what);
			handler.sendEmptyMessageDelayed(what, delay);
		}
	}
	
	class BannerResponseHandler extends CNJsonParser.CNParserListener {
		private int position = -1;

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onDataParsed(final Object data) {
			// 중간에 앱 종료되는 경우 회피
			if (activity.isFinishing()) return;
			if (data == null) {
				// 데이터 없거나 에러 발생
				viewPager.removeAllViews();
				return;
			}

			// Only a position of 0 builds the carousel; other positions are ignored after the null
			// check.
			if (position == 0) {
				viewPager.removeAllViews();
				final ArrayList<CNBannerInfo> banners = (ArrayList<CNBannerInfo>) data;
				activeBanners = banners;
				// Add Tab : 탭을 배너 개수만큼 추가
				tabLayout.removeAllTabs();
				for (int i = 0; i < banners.size(); i++) {
					tabLayout.addTab(tabLayout.newTab());
				}
				// Tab 간격 추가
				ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
				if (tabStrip != null) {
					int dpValue = 6;
					int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
					for (int i = 0; i < tabStrip.getChildCount(); i++) {
						View tabView = tabStrip.getChildAt(i);
						if (tabView.isSoundEffectsEnabled()) tabView.setSoundEffectsEnabled(false);
						if (i < tabStrip.getChildCount() - 1) {
							// 탭 사이에 "오른쪽 여백"을 줌
							ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
							mlp.rightMargin = margin;
						} // 마지막 탭에는 여백 넣지 않음.
					}
				}
				// Set Adapter - 배너 개수의 3배 만큼 Fragment 갯수 만듬 [무한 루핑를 위해서임]
				pagerAdapter = new BannerPagerAdapter(((AppCompatActivity) context).getSupportFragmentManager(), banners);
				viewPager.setAdapter(pagerAdapter);
				// 가운데 구간에서 시작
				viewPager.setCurrentItem(banners.size(), false);
				viewPager.a(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrollStateChanged(int state) {
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageSelected(int position) {
						// Events from a listener built for an older banner list are dropped.
						if (banners != activeBanners) return;
						currentPage = position;
						try {
							// Keeps the pager inside the middle copy without animation. With 5
							// banners, selecting 4 jumps to 9 and selecting 10 jumps to 5; both
							// show the same banner. currentPage keeps the index from before the
							// jump.
							if (position < banners.size()) {
								position = position + banners.size();
								viewPager.setCurrentItem(position, false);
							} else if (position >= banners.size() * 2) {
								position = position - banners.size();
								viewPager.setCurrentItem(position, false);
							}
						} catch (Exception e) {
							Logger.error(e.getMessage());
						}

						/* 선택된 페이지에 맞는 탭 선택 */
						try {
							ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
							if (tabStrip != null) {
								// After wrapping, the position lies in [size, 2·size), so
								// subtracting size gives the tab index. For example, 7 − 5 selects
								// tab 2.
								View tabView = tabStrip.getChildAt(position - banners.size());
								tabView.performClick();
							}
						} catch (Exception e) {
							Logger.error(e.getMessage());
						}
					}
				});
				viewPager.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Stops ancestors from intercepting the gesture. Pressing or dragging
						// cancels the pending scroll, and lifting or cancelling reschedules a full
						// 10-second wait. Returning false lets the pager still handle the touch.
						requestDisallowInterceptTouchEvent(true);
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
							case MotionEvent.ACTION_MOVE:
								handler.removeMessages(autoScrollMessage);
								break;
							case MotionEvent.ACTION_UP:
							case MotionEvent.ACTION_CANCEL:
								scheduleMessage(autoScrollMessage, autoScrollDelay);
								break;
						}
						return false;
					}
				});
				if (!isViewReported) {
					ViewUtils.applyScale(1, rootView);
					isViewReported = true;
				}
				/* 자동 스크롤 */
				handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// 중간에 앱 종료되는 경우 회피
						if(activity.isFinishing()) return;
						// Resets to 0 only when currentPage equals the adapter count (3 ×
						// banners); otherwise it steps forward, and onPageSelected pulls the pager
						// back into the middle copy.
						if (pagerAdapter.getCount() == currentPage)
							currentPage = 0;
						else
							currentPage++;
						viewPager.setCurrentItem(currentPage, true);
						scheduleMessage(autoScrollMessage, autoScrollDelay);
					}
				};
				// The first automatic move happens 10 seconds after the banners load.
				scheduleMessage(autoScrollMessage, autoScrollDelay);
			}
		}
	}

	/**
	 * The last visibility passed to onVisibilityChanged. onVisibilityChanged compares it with the
	 * new value.
	 */
	private int visibility = -1;

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		// 안보이던 피쳐배너가 보일때 - 스크롤 시작
		if (visibility == View.VISIBLE && this.visibility == View.INVISIBLE) {
			// Only a change from INVISIBLE restarts scrolling; a return from GONE does not.
			scheduleMessage(autoScrollMessage, autoScrollDelay);
		}
		// 안보이게 될때 - 스크롤 끔
		if (visibility == View.INVISIBLE && handler != null) handler.removeMessages(autoScrollMessage);
		// 사라질때 - 스크롤 끔
		if (visibility == View.GONE && handler != null) handler.removeMessages(autoScrollMessage);
		this.visibility = visibility;
		super.onVisibilityChanged(changedView, visibility);
	}

	/**
	 * Backs the pager with three copies of the list. Each index maps back to a banner by taking
	 * the remainder.
	 */
	public class BannerPagerAdapter extends o {
		ArrayList<CNBannerInfo> banners;

		public BannerPagerAdapter(FragmentManager fm, ArrayList<CNBannerInfo> banners) {
			super(fm);
			this.banners = banners;
		}

		@Override
		public Fragment a(int position) {
			// With 3 banners, index 7 becomes 1. The item records that list index before its
			// fragment is built.
			position = position % banners.size();
			CNBannerInfo item = banners.get(position);
			item.setPosition(position);
			return getFragment(item);
		}

		@Override
		public int getCount() {
			return banners.size() * 3;
		}
	}
}
