/*
 * Builds and runs the recommendation page of the main screen: a pull-to-refresh layout with an
 * auto-advancing top banner gallery, a theme section, an exclusive-theater section and an ad view.
 * Loading starts with a theme request. Each network reply goes to NetworkResponseCallback, which
 * passes the raw string to CNJsonParser along with a ParserListener cached per request id. That
 * listener fills the matching section and posts the next step, so theme is followed by exclusive,
 * and exclusive posts getDataUpdate for the shopping-lives id. A single Handler carries both the
 * gallery's timed ticks and these chained requests.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorretec.android.view.AdView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.customview.CNGallery;
import net.cj.cjhv.gs.tving.common.customview.CNGalleryImageAdapter;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshBase;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshScrollView;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNExclusiveInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.CNOperatorPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.setting.useinfo.CNSettingInfoUseInfoActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNProgramDetailActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

/**
 * Implements IMainPageManager: the host calls loadPage to fetch data, onPositionFocused to restart
 * the banner rotation, and destroy to release views, the ad service and pending ticks.
 */
public class CNMainRecommendManager implements IMainPageManager {
	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// Member variable Definition
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	private CNJsonParser mjsonParser;

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	private LayoutInflater mInflater;
	private View mMainView;
	private ViewGroup mParent;
	private Context mContext;
	private CNMainActivity mActivity;
	private AdView mAdLayout;
	/**
	 * The no-argument Handler created in initResources binds to the looper of the thread that
	 * constructs this manager. It routes DETECT_GALLERY_TIMER messages to onGalleryTimeTick and
	 * also runs the delayed Runnables that chain requests.
	 */
	private Handler mAsyncHandler;

	private PullToRefreshScrollView mPullRefreshScrollView;
	private ScrollView mScrollView;

	// Presenter
	private CNOperatorPresenter mOperatorPresenters;
	private CNCMSPresenter mCMSPresenters;

	/**
	 * 상단 배너 갤러리
	 */
	private CNGallery mTopBanner;
	private CNGalleryImageAdapter mTopBannerAdapter;

	/**
	 * 전용관 이 레아이웃
	 */
	private CNMainRecommendLayoutExclusive mRecommendLayoutExclusive;

	/**
	 * 주제관 이 레아이웃
	 */
	private CNMainRecommendLayoutTheme mRecommendLayoutTheme;

	/**
	 * 네트워크 에러
	 */
	private final int NETWORK_ERROR = -100;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 운영사 배너에 대한 전송 실패 EventCode
	private final int MAN_SERVER_ERROR = -200;
	private final int MAN_API_TYPE_ERROR = -300;
	private final int MAN_APP_ID_ERROR = -400;
	private final int MAN_WINDOW_ID_ERROR = -500;
	private final int MAN_ID_BAD = -600;
	private final int MAN_ID_NO_AD = -700;
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 광고 배너 요청 식별
	 */
	private final int REQID_BANNER_AD = 0;

	/**
	 * 테마관 요청 식별
	 */
	private final int REQID_THEME = 1;

	/**
	 * 전용관 요청 식별
	 */
	private final int REQID_EXCLUSIVE = 2;

	/**
	 * 스마트쇼핑 상영관 요청 식별
	 */
	private final int REQID_SHOPPING_LIVES = 3;

	/**
	 * 쇼핑 배너 요청 식별
	 */
	private final int REQID_SHOPPING_BANNERS = 4;

	/**
	 * 쇼핑 채널 로고 요청 식별
	 */
	private final int REQID_SHOPPING_CHANNELS = 5;

	/**
	 * Gallery Timer
	 */
	private final int DETECT_GALLERY_TIMER = 1000;

	/**
	 * Gallery Layout Height
	 */
	private final int TOP_GALLERY_HEIGHT = 106;

	/**
	 * mania Ad Bannaer 를 보여주기 위한 조건 체크 값
	 */
	private boolean mIsAdViewShowState = true;

	// //////////////////////////////////////////////////////////////////////////////////
	// Member Method Definition
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	public CNMainRecommendManager(Activity context, ViewGroup parent,
			Object manager) {
		// The passed activity must be a CNMainActivity; any other Activity throws
		// ClassCastException here.
		this.mActivity = (CNMainActivity) context;

		this.mContext = context;
		this.mParent = parent;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		// Both presenters share one callback instance, so replies are told apart only by the
		// request id passed to process.
		IProcessable<String> networkListener = new NetworkResponseCallback();
		this.mOperatorPresenters = new CNOperatorPresenter(
				mContext.getApplicationContext(), networkListener);
		this.mCMSPresenters = new CNCMSPresenter(
				mContext.getApplicationContext(), networkListener);

		initResources();

		// Must run after initResources, because it looks up the adMezzo container inside
		// mMainView; it adds the ad view only if none exists yet.
		CreateSDKView();

		LinearLayout mainlayout = (LinearLayout) mMainView
				.findViewById(R.id.adMezzo);
		// CreateSDKView has just set mAdLayout, so on construction this branch starts the ad
		// service with image-banner animation and the logo turned off.
		if (mAdLayout != null) {

			mainlayout.setVisibility(View.VISIBLE);

			this.mAdLayout.isAnimateImageBanner(false);
			this.mAdLayout.isManLogo(false);
			this.mAdLayout.StartService();
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////////////
	// 추천관 동영상 정보 파싱 요청 Listener
	private class NetworkResponseCallback implements IProcessable<String> {

		public NetworkResponseCallback() {
		}

		/**
		 * Dispatches each reply by id: ids 0 and 4 use the banner parser, 1 and 2 the two theme
		 * parsers, and 3 and 5 the shopping-live and channel parsers; other ids match no case.
		 */
		public void process(int nReqId, String param) {
			// The parser is created on the first reply and reused for every later one.
			if (mjsonParser == null) {
				mjsonParser = new CNJsonParser();
			}

			ParserListener parser = getParserListener(nReqId);
			switch (nReqId) {
			case REQID_BANNER_AD:
			case REQID_SHOPPING_BANNERS:
				mjsonParser.refineBannerListAsync(param, parser);
				break;
			case REQID_THEME:
				mjsonParser.refineThemeTListAsync(param, parser);
				break;
			case REQID_EXCLUSIVE:
				mjsonParser.refineThemeEListAsync(param, parser);
				break;
			case REQID_SHOPPING_LIVES:
				mjsonParser.refineSmartShoppingLiveListAsync(param, parser);
				break;
			case REQID_SHOPPING_CHANNELS:
				mjsonParser.refineChannelInfoListAsync(param, parser);
				break;
			}
		}
	}

	public ParserListener getNewParserListener() {
		return new ParserListener();
	}

	// ////////////////////////////////////////////////////////////////////////////////////////
	// 추천관 재생할 동영상 정보 파싱 완료 Listener
	class ParserListener extends CNJsonParser.CNParserListener {
		private int nReqId = -1;

		public void setRequestId(int nType) {
			this.nReqId = nType;
		}

		/**
		 * Runs when parsing for this listener's id finishes; it fills the section for that id and,
		 * for theme and exclusive ids, schedules the next request in the chain.
		 */
		@Override
		public void onParsingComplete(final Object result) {
			// Once the activity is finishing, all updates are skipped, including the next chained
			// request.
			if (mActivity.isFinishing()) {
				return;
			}

			int nNextReqId = -1;
			switch (this.nReqId) {
			// 이어서 업데이트 요청한다.
			case REQID_BANNER_AD:
				// The adapter is cleared first, so a null or non-list result leaves the top banner
				// empty instead of showing stale banners.
				mTopBannerAdapter.clear();
				if (mMainView == null) {
					CNTrace.Error("-----> mMainView : null");

					mTopBannerAdapter.notifyDataSetChanged();
				} else {
					if (result != null && result instanceof ArrayList<?>) {
						@SuppressWarnings("unchecked")
						ArrayList<CNBannerInfo> banners = (ArrayList<CNBannerInfo>) result;
						mTopBannerAdapter.setItems(banners);

						mTopBannerAdapter.notifyDataSetChanged();
						// Center Point.
						if (banners.size() > 0) {
							// Selects a large position near the middle of the int range that is a
							// multiple of the banner count; for 4 banners, 1073741823 minus
							// 1073741823 % 4 (which is 3) gives 1073741820.
							mTopBanner
									.setSelection(Integer.MAX_VALUE / 2
											- (Integer.MAX_VALUE / 2)
											% banners.size());
						}
					}
				}
				// Keeps the scroll view's focus on the gallery after its content changes.
				mScrollView.requestChildFocus(null, mTopBanner);
				break;
			case REQID_THEME:
				// Set before the result check, so the exclusive request is still issued when the
				// theme result is null or not a list.
				nNextReqId = REQID_EXCLUSIVE;
				if (result != null && result instanceof ArrayList<?>) {
					if (mRecommendLayoutTheme != null) {
						@SuppressWarnings("unchecked")
						ArrayList<CNExclusiveInfo> themeInfos = (ArrayList<CNExclusiveInfo>) result;
						mRecommendLayoutTheme.notifyDataSetChanged(themeInfos);
					}
				}

				break;
			case REQID_EXCLUSIVE:
				nNextReqId = REQID_SHOPPING_LIVES;
				// Old exclusive items are removed before new ones are added, so each reply
				// replaces the list rather than appending to it.
				if (mMainView != null && mRecommendLayoutExclusive != null) {
					mRecommendLayoutExclusive.removeItems();
					if (result != null && result instanceof ArrayList<?>) {
						@SuppressWarnings("unchecked")
						ArrayList<CNExclusiveInfo> themes = (ArrayList<CNExclusiveInfo>) result;

						// T스토어 앱에서는 성인 전용관을 제외하고,
						// 성인이 아니면 전체 노출 항목만 보여준다.
						int nSize = themes.size();
						for (int i = 0; i < nSize; i++) {
							CNExclusiveInfo item = themes.get(i);
							// An item is kept only if it is not adult content when
							// CNAPI.isTstore() is true, and either the user is an adult or the
							// item is marked for everyone; for a non-adult user, any item without
							// isShowEveryOne is dropped.
							if ((!CNAPI.isTstore() || !item.isAdultYN())
									&& (CNUtility.isAdult() || item
											.isShowEveryOne())) {
								mRecommendLayoutExclusive
										.addExclusiveData(item);
							}
						}
					}

					mRecommendLayoutExclusive.notifyDataSetChanged();

				}
				break;
			case REQID_SHOPPING_BANNERS:
				break;
			case REQID_SHOPPING_LIVES:
				break;
			}

			final int nFinalNexReqId = nNextReqId;
			if (nFinalNexReqId > -1) {
				// Posted as a Runnable 100 ms later instead of being called directly.
				// stopGalleryTimer does not cancel it, because removeMessages only removes
				// messages whose what equals DETECT_GALLERY_TIMER.
				mAsyncHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						CNTrace.Info(">> getDataUpdate mAsyncHandler");
						getDataUpdate(nFinalNexReqId);
					}

				}, 100);
			}

		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Function.
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	/**
	 * 각 Resources 를 초기화 한다.
	 */
	private void initResources() {
		this.mMainView = mInflater.inflate(R.layout.layout_main_recommend,
				mParent, false);

		this.mPullRefreshScrollView = (PullToRefreshScrollView) mMainView
				.findViewById(R.id.cv_recommed_scrollView);
		// A pull gesture shows the progress bar and reruns the whole chain from the theme request
		// through GetDataTask.
		this.mPullRefreshScrollView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						mActivity.showProgressBar();
						new GetDataTask().execute();
					}
				});

		this.mScrollView = mPullRefreshScrollView.getRefreshableView();

		// 상단 배너 표시
		this.mTopBanner = (CNGallery) mMainView
				.findViewById(R.id.cv_recommed_gallery);

		mTopBanner.setFocusable(false);

		this.mTopBannerAdapter = new CNGalleryImageAdapter(mContext);
		this.mTopBanner.setAdapter(mTopBannerAdapter);
		this.mTopBanner.setOnItemClickListener(mTopBannerItemClickListener);
		this.mTopBanner.setOnTouchListener(mTopBannerItemTouch);
		this.mTopBanner.setSoundEffectsEnabled(false);

		// 사이즈 조절
		DisplayMetrics dm = this.mContext.getResources().getDisplayMetrics();
		// The value returned by getDipScreen is then treated as dip by applyDimension and
		// converted to pixels with the screen's display metrics.
		int galleryHeight = CNUtilDip.getDipScreen(this.mContext,
				TOP_GALLERY_HEIGHT);
		ViewGroup.LayoutParams params = mTopBanner.getLayoutParams();
		params.height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, galleryHeight, dm);
		mTopBanner.setLayoutParams(params);

		// 테마관 리스트 설정
		this.mRecommendLayoutTheme = (CNMainRecommendLayoutTheme) mMainView
				.findViewById(R.id.cv_recommed_theme);
		// 전용관 리스트 설정
		this.mRecommendLayoutExclusive = (CNMainRecommendLayoutExclusive) mMainView
				.findViewById(R.id.cv_recommed_exclusive);

		this.mAsyncHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				onGalleryTimeTick(msg);
			}
		};
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	// CNMainRecommed Banner Animation 의 상태값을 변경하는 메서드

	private void animationAdView(final boolean bLetShow) {
		// Loads the slide-up animation to show and the slide-down animation to hide. The view is
		// made visible before a show animation and set to GONE only after a hide animation ends,
		// so it stays on screen while sliding out.
		Animation animation = AnimationUtils.loadAnimation(mActivity,
				(bLetShow) ? R.anim.anim_banner_up : R.anim.anim_banner_down);
		// With setFillAfter(false) the view snaps back to its laid-out position once the animation
		// ends, which is why the hide case relies on GONE.
		animation.setFillAfter(false);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				// 숨김 애니메이션이 끝나면 광고 뷰를 감춘다.
				if (!bLetShow)
					mAdLayout.setVisibility(View.GONE);
			}

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}
		});
		// Show 보여주는 경우 .
		if (bLetShow)
			mAdLayout.setVisibility(0);
		mAdLayout.startAnimation(animation);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 탑배너 이벤트 메서드
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	/**
	 * 사용자가 탑배너를 클릭했을때
	 */
	private AdapterView.OnItemClickListener mTopBannerItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View convertView,
				int position, long id) {
			// The clicked item's CNBannerInfo is read from the view tag; an item without a tag is
			// ignored.
			CNBannerInfo mInfo = (CNBannerInfo) convertView.getTag();
			if (mInfo == null) {
				return;
			}

			if (mInfo.getBannerTitle() != null) {
				CNGoogleAnalysis.setEventClick("/recommendation/highlight/" + mInfo.getBannerTitle());
			}

			// Items with content type "banner" open their link URL; all others are treated as
			// content codes.
			if ("banner".equals(mInfo.getContentType())) {
				String m_strLinkUrl = mInfo.getBannerLinkUrl();
				// http and https links open in the in-app web view after token parsing. tvingapp
				// links open the use-info screen when they contain "useinfo" and otherwise go to
				// ACTION_VIEW. Links with any other scheme do nothing.
				if (m_strLinkUrl.startsWith("http://")
						|| m_strLinkUrl.startsWith("https://")) {
					m_strLinkUrl = CNUtilString.parseURLAutoToken(
							m_strLinkUrl, mActivity);
					Intent intent = new Intent((Activity) mContext,
							CNWebViewActivity.class);
					intent.putExtra("setURL", m_strLinkUrl);
					intent.putExtra("setTitle", mInfo.getBannerTitle());

					// The "setPage" extra is "myTown" for links containing the town list path and
					// "banner_AD" for every other web link.
					if (!TextUtils.isEmpty(m_strLinkUrl)
							&& m_strLinkUrl.contains("/app/town/list.tving")) {
						intent.putExtra("setPage", "myTown");
					} else {
						intent.putExtra("setPage", "banner_AD");
					}

					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					((Activity) mContext).startActivity(intent);

				} else if (m_strLinkUrl.startsWith("tvingapp://")) {
					if (m_strLinkUrl.contains("useinfo")) {
						Intent intent = new Intent((Activity) mContext,
								CNSettingInfoUseInfoActivity.class);
						((Activity) mContext).startActivity(intent);
					} else {
						Uri uri = Uri.parse(m_strLinkUrl);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						((Activity) mContext).startActivity(intent);
					}
				}
			} else {

				String strContentCode = mInfo.getContentCode();
				// A code starting with "P" opens the program detail screen with request code 201,
				// so the result comes back to the activity's onActivityResult. Other codes go
				// straight to the player, with a content type derived from the code.
				if (strContentCode.startsWith("P")) {
					Intent intent = new Intent((Activity) mContext,
							CNProgramDetailActivity.class);
					intent.putExtra(
							"net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO",
							strContentCode);
					((Activity) mContext).startActivityForResult(intent,201);
				} else {

					int nContentType = CNBaseContentInfo
							.getContentTypeByCode(strContentCode);

					Intent intPlayer = new Intent(mContext
							.getApplicationContext(), CNPlayerActivity.class);
					intPlayer.putExtra(
							"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE",
							nContentType);
					intPlayer
							.putExtra(
									"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE",
									strContentCode);
					((Activity) mContext).startActivity(intPlayer);
				}
			}
		}
	};

	private View.OnTouchListener mTopBannerItemTouch = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Stops the parent view group from intercepting the gallery's touch stream, so it does
			// not take over horizontal swipes.
			if (mParent != null) {
				mParent.requestDisallowInterceptTouchEvent(true);
			}

			// Pressing cancels the pending auto-advance tick and lifting reschedules it one second
			// out, so the banner stays still while the user holds it.
			switch (event.getAction()) {
			// 누르면 자동 넘김 중지
			case MotionEvent.ACTION_DOWN:
				mAsyncHandler.removeMessages(DETECT_GALLERY_TIMER);
				break;
			// 떼면 자동 넘김 재개
			case MotionEvent.ACTION_UP:
				postMessage(DETECT_GALLERY_TIMER, DETECT_GALLERY_TIMER);
				break;

			}
			// Returning false leaves the event to the gallery, so swipes and clicks still work.
			return false;
		}
	};

	/**
	 * Post a message to Async Handler
	 * 
	 * @param what
	 * @param timer
	 */
	private void postMessage(int what, int timer) {
		// Any queued message with the same what is removed first, so at most one tick of that kind
		// is pending; with a null handler nothing is posted.
		if (mAsyncHandler != null) {
			if (mAsyncHandler.hasMessages(what)) {
				mAsyncHandler.removeMessages(what);
			}

			mAsyncHandler.sendEmptyMessageDelayed(what, timer);
		}
	}

	/**
	 * On Handler Called
	 * 
	 * @param msg
	 */
	private void onGalleryTimeTick(Message msg) {
		// After each advance the next tick is queued 3000 ms out; the loop ends once the activity
		// is finishing, since no new tick is posted then.
		if (!((Activity) mContext).isFinishing()) {
			switch (msg.what) {
			case DETECT_GALLERY_TIMER:
				mTopBanner.setNextItem();
				postMessage(DETECT_GALLERY_TIMER, DETECT_GALLERY_TIMER * 3);

				break;
			}
		}
	}

	/**
	 * Update Data from Server
	 * 
	 * @param nIndex
	 */
	private void getDataUpdate(final int nIndex) {
		CNTrace.Info(">> getDataUpdate index : " + nIndex);

		// Called on every request, including ids that have no branch below.
		CNImageLoader.increaseLiveScreenshotSlot();

		switch (nIndex) {
		case REQID_THEME:
			// Its argument 0 equals REQID_BANNER_AD, the id whose parsed result fills the top
			// banner.
			mCMSPresenters.requestVODManageRecommedAD(0);
			mOperatorPresenters.requestThemeList(nIndex);

			break;
		case REQID_EXCLUSIVE:
			mOperatorPresenters.requestTheaterList(nIndex);
			break;
		case REQID_SHOPPING_BANNERS:
			mOperatorPresenters.requestHiLightList(nIndex,
					"APP_AND_MAIN_SHOPPING_BANNER");
			break;
		case REQID_SHOPPING_CHANNELS:
			mOperatorPresenters.requestHiLightList(nIndex,
					"APP_AND_MAIN_SHOPPING_CHANNEL_LOGO");
			break;
		}

	}

	/**
	 * @param nReqId
	 * @return
	 */
	private ParserListener getParserListener(int nReqId) {
		// Keeps one listener per request id in a six-slot array created on first use; ids 0 to 5
		// reuse their slot, and an id of 6 or more gets null.
		if (mParsers == null) {
			// 요청 식별값 0 ~ 5 에 하나씩
			int arrayLength = 6;

			mParsers = new ParserListener[arrayLength];
		}

		ParserListener listener = null;
		if (nReqId < mParsers.length) {

			listener = mParsers[nReqId];
			if (listener == null) {
				CNTrace.Error(">> create parser position : " + nReqId);

				listener = new ParserListener();
				mParsers[nReqId] = listener;
			}

			// The id is set on every call, although a cached listener already holds the same id
			// for its slot.
			listener.setRequestId(nReqId);
		}

		return listener;
	}

	/**
	 * 텝별로 파싱해 줄 데이터를 관리한다.
	 */
	private ParserListener[] mParsers;

	// //////////////////////////////////////////////////////////////////////////////////
	// CNMain Override Implement Method
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	@Override
	public View getContentView() {
		CNTrace.Debug(">> getContentView()");
		return mMainView;
	}

	@Override
	public void loadPage() {
		// Cancels any pending tick before queuing one a second out, so repeated loads don't stack
		// timers.
		stopGalleryTimer();
		postMessage(DETECT_GALLERY_TIMER, DETECT_GALLERY_TIMER);

		new GetDataTask().execute();
	}

	/**
	 * Focused Method.
	 */
	@Override
	public void onPositionFocused() {
		// Restarts the rotation without refetching data.
		stopGalleryTimer();
		postMessage(DETECT_GALLERY_TIMER, DETECT_GALLERY_TIMER);
	}

	@Override
	public void destroy() {
		// Stops the ad service before the views are recycled; mContext is nulled last.
		stopAdvertize();

		if (mMainView != null) {
			CNUtility.recursiveRecycle(mMainView);
			mMainView = null;
		}
		if (mTopBannerAdapter != null) {
			mTopBannerAdapter.clear(); // 메모리 정리.
		}
		// Without this, a queued tick could call setNextItem after the views were released.
		mAsyncHandler.removeMessages(DETECT_GALLERY_TIMER);
		mContext = null;
	}

	@Override
	public void onLoginTryingCanceled() {
	}

	@Override
	public void onCategorySelected(String categoryKey) {
	}

	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			// Starts only the theme request; the rest of the chain follows from parser callbacks.
			getDataUpdate(REQID_THEME);

			return null;
		}

		/**
		 * Runs once getDataUpdate has returned, ending the pull-to-refresh state and hiding the
		 * progress bar shown for the load.
		 */
		@Override
		protected void onPostExecute(String[] result) {
			// Call onRefreshComplete when the list has been refreshed.
			mPullRefreshScrollView.onRefreshComplete();
			// The progress bar shown when the load or refresh began is hidden once it completes.
			mActivity.hideProgressBar();
			super.onPostExecute(result);
		}
	}

	public void refresh() {
		// Shows the progress bar and starts the theme-first request chain directly on the caller's
		// thread, not through GetDataTask.
		mActivity.showProgressBar();

		CNTrace.Info(">> getDataUpdate initResources");

		getDataUpdate(REQID_THEME);
	}

	// ////////////////////////////////////////////////////////////////////
	// ScrollView Status Listener
	// /////////////////////////////////////////
	private PullToRefreshScrollView.ScrollViewListener m_scrollListener = new PullToRefreshScrollView.ScrollViewListener() {

		// Slides the ad view in when the scroll reaches the top (y at or below 0) and out once it
		// moves down. mIsAdViewShowState, together with the current visibility, keeps the
		// animation from restarting on every scroll event.
		@Override
		public void onScrollChanged(
				PullToRefreshScrollView.ObservableScrollView scrollView,
				int x, int y, int oldx, int oldy) {

			if (mAdLayout == null)
				return;

			if (y <= 0) {
				// /////////////////////////////////////////////////////////////
				// 이전 값 체크해서 맞지 않을때만 변경... //
				if (mIsAdViewShowState == false
						&& mAdLayout.getVisibility() == View.GONE)
					animationAdView(true);
				// /////////////////////////////////////////////////////////////

				mIsAdViewShowState = true;
			} else {
				// /////////////////////////////////////////////////////////////
				// 이전 값 체크해서 맞지 않을때만 변경... //
				if (mIsAdViewShowState && mAdLayout.getVisibility() == View.VISIBLE)
					animationAdView(false);
				// /////////////////////////////////////////////////////////////

				mIsAdViewShowState = false;
			}
		}
	};

	public void CreateSDKView() {

		LinearLayout mainlayout = (LinearLayout) mMainView
				.findViewById(R.id.adMezzo);

		// Builds the ad view only once and inserts it at index 0 of the adMezzo container, full
		// width, with wrap-content height and zero weight.
		if (mAdLayout == null) {

			mAdLayout = new AdView(mContext, "YOUR_AD_SLOT_ID", 0, 0);
			LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, // 가로
					LinearLayout.LayoutParams.WRAP_CONTENT, // 세로
					0.0f);
			mAdLayout.setLayoutParams(tvParams);
			mainlayout.addView(mAdLayout, 0);
		}
	}

	public void RemoveSDKView() {

		LinearLayout mainlayout = (LinearLayout) mMainView
				.findViewById(R.id.adMezzo);
		if (mainlayout != null) {
			if (mAdLayout != null) {
				mainlayout.removeView(mAdLayout);
				// Clearing the field lets a later CreateSDKView build a new view; until then
				// stopAdvertize and startAdvertize do nothing.
				mAdLayout = null;
			}
		}

	}

	public void onChargeableBannerType(View v, boolean bcharge) {
		if (mAdLayout == v) {
		}
	}

	public void onFailedToReceive(View v, int errorCode) {
		if (mAdLayout == v) {
			// The case values equal NETWORK_ERROR and the MAN_* error constants declared above.
			switch (errorCode) {
			case -100: // AdView SOCKET ERROR
				break;

			case -200: // Mania Server Error
				break;

			case -300: // access XML Type Error
				break;

			case -400: // APPLICATION ID Error
				break;

			case -500: // WINDOWS ID Error
				break;

			case -600: // 잘못된 id 값 Error
				break;

			case -700: // ID 에 대한 광고가 없다.
				break;
			}
		}
	}

	public void stopGalleryTimer() {
		mAsyncHandler.removeMessages(DETECT_GALLERY_TIMER);
	}

	public void stopAdvertize() {
		if (this.mAdLayout != null) {
			this.mAdLayout.StopService();
		}

	}

	public void startAdvertize() {
		if (this.mAdLayout != null) {
			this.mAdLayout.StartService();
		}
	}
}
