/*
 * Shows a movie's detail screen: it loads the movie by code, then its fan count and its product
 * and package offers, and turns the offer result into two action buttons and the purchase lines of
 * the information page. Control starts in initIntentParams, which sends the movie request.
 * m_Callback parses each reply and sends follow-up requests. Offer replies are parsed
 * asynchronously into m_parserListener. That listener sets m_hasPermission and the download flags,
 * then drives updateButtonUI, settingDownloadHelper and devidePurchaseInfo, which calls
 * setPurchaseInfo and then addDrmNSupportDevice. Button clicks read the buttons' current text
 * back, so the labels set there also decide what a click does. onResume re-requests data according
 * to m_nResfreshType.
 */
package net.cj.cjhv.gs.tving.view.main.detailinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNDetailInfoView;
import net.cj.cjhv.gs.tving.common.customview.CNMovieStarPointView;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.customview.CNTitledFragmentAdapter;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.CNInformationFragment;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.CNTvingTalkFragment;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilNetwork;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.download.CNContentDownloadHelper;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNBillPresenter;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

/**
 * 영화상세Activity 화면
 */

public class CNMovieDetailActivity extends CNDetailActivity {

	/**
	 * 상품정보
	 **/
	private static final int PURCHASETYPE_HAVE = 1;
	/**
	 * Provide-type codes compared with PURCHASETYPE, which devidePurchaseInfo copies from
	 * getProvideType(). In the single-product branch of setPurchaseInfo, any value other than have
	 * (1) or rent (2) falls into the combined rent-and-own text.
	 */
	private static final int PURCHASETYPE_RENT = 2;
	private static final int PURCHASETYPE_RENT_HAVE = 3;
	

	/**
	 * PURCHASETYPE_OFFERTYPE
	 * 
	 */
	private static final int PURCHASETYPE_OFFERTYPE_UNKNOWN = 0;
	/**
	 * Offer-type codes that pick the switch case in setPurchaseInfo. Values 0 to 4 are matched
	 * against getOfferType() from the offer data. Value 5 is assigned by devidePurchaseInfo when
	 * the user already has permission but the product cannot be bought.
	 */
	private static final int PURCHASETYPE_OFFERTYPE_ONLY_PRODUCT = 1;
	private static final int PURCHASETYPE_OFFERTYPE_ONLY_PACKAGE = 2;
	private static final int PURCHASETYPE_OFFERTYPE_BOTH_PRODUCT_PACKAGE = 3;
	private static final int PURCHASETYPE_OFFERTYPE_NOT_FOR_SALE = 4;
	private static final int PURCHASETYPE_USER_PERMISSION_OK = 5; // permission이 있고, 구매 가능한 상품이 없을때
	
	/** 구매 불가능 **/
	private static final int USER_PERMISSION_STREAMING = 10; // 스트리밍으로 permission이 있음 
	/**
	 * Both USER_PERMISSION codes are stored in PURCHASETYPE. The download variant is chosen when
	 * m_isAvailableDownload was true after the latest offer parse, and setPurchaseInfo uses it to
	 * choose between the streaming and the streaming/download remaining-day text.
	 */
	private static final int USER_PERMISSION_STREAMING_DOWNLOAD = 11; // 스트리밍/다운로드 permission이 있을 경우

	/** RequestID **/
	private final int REQID_MOVIE = 500;
	/**
	 * Request ids double as switch keys in requestServerData and m_Callback. REQID_MOVIE uses the
	 * CMS presenter and this id uses the bill presenter. 101 to 103 go to the community presenter.
	 * 104 shares the CMS movie-info request with REQID_MOVIE.
	 */
	private final int REQID_PRODUCT_PACKAGE_INFO = 502;
	/**
	 * Primary and secondary action buttons. The click handling compares their text with string
	 * resources or a literal label, so whatever label updateButtonUI, devidePurchaseInfo or
	 * onResume sets also selects the action.
	 */
	private Button m_btnOperator1 = null;
	private Button m_btnOperator2 = null;
	/** 선물 페이지 **/
	private LinearLayout m_btnGift = null;

	/** 영화 정보 **/
	private CNMovieInfo m_movieInfo = null;

	/** Movie Code **/
	private String m_strMovieCode = "";

	/**
	 * Information page that hosts the CNDetailInfoView. devidePurchaseInfo, setPurchaseInfo and
	 * addDrmNSupportDevice dereference it, so initDeatailInfoView must have run before any offer
	 * result is handled.
	 */
	private CNInformationFragment m_infoFragment = null;
	private CNTvingTalkFragment m_tvingTalkFragment = null;

	/** Parser & Presenter **/
	private CNJsonParser m_parser = null;
	/**
	 * Each presenter is created lazily by requestServerData on the first request that needs it,
	 * and all of them report to m_Callback. Of the three, onDestroy only calls exit on
	 * m_presenter.
	 */
	private CNCommunityPresenter m_presenter = null;
	private CNCMSPresenter m_cmsPresenter = null;
	private CNBillPresenter m_billPresenter = null;

	/**
	 * Initialized from the movie info and flipped by a successful fan register or delete. It
	 * chooses request 101 or 102 on click and the fan button drawable.
	 */
	private boolean m_isFan = false;
	private boolean m_hasPermission = false; //상품 퍼미션 여부 
	/**
	 * User-level download availability from the last offer parse. It decides whether the download
	 * observer is registered and which USER_PERMISSION code devidePurchaseInfo stores.
	 */
	private boolean m_isAvailableDownload = false;
	/**
	 * Product-level download flag (isDownloadYN). With no user download right, a tap on the
	 * download label brings up a purchase prompt instead of starting a download.
	 */
	private boolean m_isAvailableProductDownload = false;
	/**
	 * Set when BTN_1 opens the purchase page without permission. The next offer parse that finds
	 * permission launches the stream player and clears it.
	 */
	private boolean m_isMoveToPlayer = false;
						
			
	/**
	 * A mutable field. devidePurchaseInfo assigns it on only some branches, so on the others it
	 * keeps the value from an earlier call, starting at false.
	 */
	private boolean PURCHASETYPE_AVAILABLE = false;

	/** product view content **/
	private int PURCHASETYPE_OFFERTYPE;
	/**
	 * Last classification from devidePurchaseInfo, passed on to setPurchaseInfo. PURCHASETYPE
	 * holds a provide type, a USER_PERMISSION code, 888 when the package is offerable, or 777 when
	 * it is not.
	 */
	private int PURCHASETYPE;
	/** product **/
	private CNProductInfo productInfo;
	/** package  **/
	private CNProductInfo packageInfo;

	/**
	 * Besides toggling the fan state, its window token is used to hide the soft keyboard while
	 * pages scroll.
	 */
	private ImageButton m_btnFan;
	/**
	 * Every request shows it. m_Callback hides it for every reply except the product request,
	 * whose reply hides it only after async parsing finishes.
	 */
	private ProgressBar m_progressBar;
	/**
	 * Pager holding the information page and the talk page. D-pad left and right move it through
	 * moveToPrePage and moveToNextPage.
	 */
	private CNDetailMultipageView m_vMultipageView;
	/**
	 * Non-null only while m_downLoadObserver is registered with the shared helper. BTN_2 treats a
	 * non-null helper as "user may download".
	 */
	private CNContentDownloadHelper mDownloadHelper;

	/**
	 * Only onPageScrolled does any work. It closes the keyboard when the user swipes between the
	 * information and talk pages.
	 */
	private ViewPager.OnPageChangeListener m_viewPagerListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

			// onPageScrolled fires many times during one swipe, so the isActive check avoids
			// repeated hide calls once the input method is closed.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(m_btnFan.getWindowToken(), 0);
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};
	/**
	 * Single click router for the header, gift, fan, close and both action buttons. It branches on
	 * view id.
	 */
	private View.OnClickListener m_clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// The gift page opens only once the movie is loaded and the purchase confirmation
			// passes. The movie's adult flag is passed to that confirmation.
			case R.id.ll_movie_gitf:
				if (m_movieInfo != null) {
					if (isComfirmedAboutForPurchase(false, m_movieInfo.isForAdult())) {
						move2SendingGiftPage(m_movieInfo.getContentCode());
					}
				}
				break;

			case R.id.MOVIE_DETAIL_BTN_1: // 구매 , 단건 프로그램, 무료일 경우 스트리밍이 나옴.
				// The outcome depends on the button text. Preview or stream labels play the
				// stream; anything else goes to purchase.
				moveToPlayerOrLogin((Button) v);
				break;

			case R.id.MOVIE_DETAIL_BTN_2:
				// A download starts only when the label is the literal download text and a
				// download helper exists. Download text without the helper but with product
				// download prompts a purchase. Any other text, preview included, launches the
				// stream player with mode 2.
				if (((Button) v).getText() != null && "다운로드".equals(((Button) v).getText()) && mDownloadHelper != null) {
					// 모바일망에서는 LTE 다운로드 허용 설정을 확인한다.
					boolean isMobileNetwork = CNUtilNetwork.is3GAvailable(CNMovieDetailActivity.this);
					// The preference defaults to false, so on a mobile network a download shows
					// the network message box until the user allows LTE downloads.
					boolean isAllowed = CNUtilPreference.get("PREF_LTE_DOWN", false);

					if (!isAllowed && isMobileNetwork) {
						setMagBoxMobileNetwork();
					} else {
						mDownloadHelper.requestDownload(m_movieInfo);
					}
				} 
				else if (((Button) v).getText() != null && "다운로드".equals(((Button) v).getText()) && m_isAvailableProductDownload) {
					// onMsgBoxResult opens the purchase page when it receives result code 61.
					showMsgBox(CNMovieDetailActivity.this, 61, 1, getString(R.string.dialog_decription_need_purchase_download), "취소", "구매하기");
				}
				else {
					// 스트리밍으로 플레이어 실행
					move2PlayerActivity(2, m_movieInfo);
				}
				break;

			case R.id.DETAIL_FINISH_ACTIVITY:
				finishActivity();
				break;

			case R.id.MOVIE_DETAIL_BTN_FAN:
				// isLogined(false, true) gates the fan toggle. m_isFan picks 101 to register or
				// 102 to remove, and the reply in m_Callback refreshes the button and sends
				// request 103 for the new count.
				if (isLogined(false, true)) {
					int nRegId = 101;
					if (m_isFan) {
						nRegId = 102;
					}
					requestServerData(nRegId);
				}
				break;
			}
		}
	};

	@Override
	protected int getLayoutResourceId() {
		CNTrace.Debug(">> CNProgramDetailActivity::getLayoutResourceId()");
		return R.layout.layout_movie_detail;
	}

	/**
	 * 영화정보를 getServerData
	 */
	@Override
	protected CNDeatilData getServerData() {
		// The title and image come from the movie. The poster URL is preferred and the plain image
		// URL is used when the poster is null or empty. Before the movie loads, an empty
		// CNDeatilData is returned.
		CNDeatilData objDetailDat = new CNDeatilData();

		if (m_movieInfo != null) {
			objDetailDat.setTitle(m_movieInfo.getName());
			String strImgUrl = m_movieInfo.getPosterUrl();
			if (TextUtils.isEmpty(strImgUrl)) {
				strImgUrl = m_movieInfo.getImageUrl();
			}

			objDetailDat.setImageUrl(strImgUrl);
		}

		return objDetailDat;
	}

	@Override
	protected int getBodyViewId() {
		return R.id.MOVIE_DETAIL_LL_BODY;
	}

	@Override
	protected int getPosterBlueredImageViewId() {
		return R.id.MOVIE_DETAIL_IMG_BLUR_BG;
	}

	@Override
	protected int getPosterImageViewId() {
		return R.id.MOVIE_DETAIL_IMG_POSTER;
	}

	@Override
	protected int getProgramNameId() {
		return R.id.MOVIE_DETAIL_TV_MOVIE_TITLE;
	}

	@Override
	protected int getTouchableViewId() {
		return R.id.MOVIE_DTAIL_FL_INFO_TOUCH_AREA;
	}

	@Override
	protected int getFanCountViewId() {
		return R.id.MOVIE_DETAIL_TV_FAN_COUNT;
	}

	@Override
	protected int getType() {
		return 301;
	}

	/**
	 * Null-safe because it can run from a fan reply before initHeaderView has found the button.
	 */
	private void settingFanButtonBG() {
		if (m_btnFan != null) {
			if (m_isFan) {
				m_btnFan.setBackgroundResource(R.drawable.btn_fan_on);
			} else {
				m_btnFan.setBackgroundResource(R.drawable.btn_fan_off);
			}
		}
	}

	/**
	 * 다운로드 가능한 컨텐츠인 경우 다운로드 옵져버를 설정한다.
	 * 
	 */
	private void settingDownloadHelper(boolean isAvailableDownload) {
		// Runs after every offer parse. When download is available it registers
		// m_downLoadObserver. Otherwise it unregisters the observer and drops the helper
		// reference, which makes the BTN_2 download check fail.
		if (isAvailableDownload) {
			mDownloadHelper = CNContentDownloadHelper.getInstance();
			mDownloadHelper.addDownloadStateObserver(m_downLoadObserver);
		} else {
			if (mDownloadHelper != null) {
				mDownloadHelper.removeDownloadStateObserver(m_downLoadObserver);
				mDownloadHelper = null;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CNTrace.Debug(">> CNProgramDetailActivity::onCreate()");
		super.onCreate(savedInstanceState);

		CNApplication app = (CNApplication) getApplication();
		// Registers this screen with the application. onDestroy makes the matching remove call.
		app.addMovieNProgramDetailActivity(this);
		overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
	}

	@Override
	protected void onDestroy() {
		CNTrace.Debug(">> CNMovieDetailActivity::onDestroy()");
		// Only the community presenter is told to exit. The CMS and bill presenters are just
		// dropped with the activity.
		if (m_presenter != null) {
			m_presenter.exit();
		}
		m_tvingTalkFragment = null;

		// Unregistering here keeps download callbacks from reaching a destroyed activity through
		// the shared helper.
		if (mDownloadHelper != null) {
			mDownloadHelper.removeDownloadStateObserver(m_downLoadObserver);
			mDownloadHelper = null;
		}

		CNApplication app = (CNApplication) getApplication();
		app.removeMovieNProgramDetailActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// m_nResfreshType is set outside this class and consumed once per resume. For 202 with a
		// login, free content gets a stream button at once. Paid content re-requests offers, and
		// the fan list is refreshed either way.
		if ((m_nResfreshType == 202) && CNLoginProcessor.isLogin()) {
			if (m_movieInfo.isFreeContent()) {
				CNTrace.Debug("pwk>> CNMovieDetailActivity() :: onResume() = m_movieInfo.isFreeContent() > Y");
				m_btnOperator1.setText(getString(R.string.view_stream));
				m_btnOperator1.setBackgroundResource(R.drawable.btn_price);
				m_btnOperator1.setVisibility(View.VISIBLE);
				m_btnOperator2.setVisibility(View.INVISIBLE);
				CNUtilView.gone(m_btnGift);
			}
			else {
				CNTrace.Debug("pwk>> CNMovieDetailActivity() :: onResume() = m_movieInfo.isFreeContent() > N");
				requestServerData(REQID_PRODUCT_PACKAGE_INFO);
			}
			if (m_infoFragment != null) {
				m_infoFragment.refreshFanInfo();
			}
		} else if (m_nResfreshType == 1018) { // 모바일 웹페이지에서 refresh를 위해서
			CNTrace.Debug("pwk>> CNMovieDetailActivity() :: onResume() = CNWebViewActivity refresh");
			// 1018 only reloads the offers. 203 reloads both the offers and the movie info (104),
			// which refreshes the fan state.
			requestServerData(REQID_PRODUCT_PACKAGE_INFO);
		} else if (m_nResfreshType == 203) {
			CNTrace.Debug("pwk>> CNMovieDetailActivity() :: onResume() = result Player");
			requestServerData(REQID_PRODUCT_PACKAGE_INFO); // 상품정보 다시 요청
			requestServerData(104); // 컨텐츠 정보 다시 요청
		} else if ((m_nResfreshType == 204)) {
			if (CNLoginProcessor.isLogin()) {
				CNTrace.Debug("pwk>> CNMovieDetailActivity() :: onResume() = not login");
			}
			// For 204 the gift page opens whether or not the user is logged in; the login test
			// only writes a log line.
			move2SendingGiftPage(m_movieInfo.getContentCode());
		}

		// Resetting to -1 means a later resume without a new trigger requests nothing.
		m_nResfreshType = -1; // 마지막에 refresh type 초기화
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The screen view and name are reported on each start, and the session end on each stop.
		CNGoogleAnalysis.createAppView();
		CNGoogleAnalysis.setScreenName("/tvingdetail/movie");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		CNGoogleAnalysis.setSessionEnd();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onMsgBoxResult(int nMsgBoxID, int nResultCode) {
		super.onMsgBoxResult(nMsgBoxID, nResultCode);
		CNTrace.Debug("pwk>> CNMovieDetailActivity ::onMsgBoxResult() >> nMsgBoxID = " + nMsgBoxID + " nResultCode = " + nResultCode);
		
		 // On result code 61 the purchase page opens with the "buy_vod" type for this movie code.
		 // Other results need nothing beyond the base handling.
		 if (nResultCode == 61) {
			if (nResultCode == 61) {
				CNTrace.Debug("pwk>> CNMovieDetailActivity ::onMsgBoxResult() = OK");
				move2BuyUtilization(m_strMovieCode, m_movieInfo.isForAdult(), "buy_vod", "구매하기");
			}
		}
	 }
	 
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back while a message box is showing clears the information page's adult-confirmation
			// flag. Otherwise moveToMainWhenGCMMessage handles it. super.onKeyUp runs for every
			// key afterwards.
			if (isShowMsgBox() && m_infoFragment != null) {
				m_infoFragment.setIsAdultComfirmNow(false);
			} else {
				moveToMainWhenGCMMessage();
			}
			break;

		case KeyEvent.KEYCODE_DPAD_LEFT:
			m_vMultipageView.setPagerPosition(moveToPrePage());
			break;

		case KeyEvent.KEYCODE_DPAD_RIGHT:
			m_vMultipageView.setPagerPosition(moveToNextPage());
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Wraps backwards. With the current page 0 and 2 pages, the position becomes -1 and is
	 * replaced with 1. Without a pager or pages the result is 0.
	 */
	private int moveToPrePage() {
		int nPosition = 0;
		if (m_vMultipageView != null) {
			nPosition = m_vMultipageView.getCurrentItem() - 1;
		}

		if (nPosition < 0) {
			if (m_vMultipageView != null && m_vMultipageView.getPageCount() > 0) {
				nPosition = m_vMultipageView.getPageCount() - 1;
			} else {
				nPosition = 0;
			}
		}

		return nPosition;
	}

	/**
	 * Wraps forwards only past the last index. With 2 pages, nPageCount is 1, so current page 1
	 * gives position 2, which becomes 0. With one page, nPageCount is 0, the wrap test fails and 1
	 * is returned.
	 */
	private int moveToNextPage() {
		int nPosition = 0;
		if (m_vMultipageView != null) {
			nPosition = m_vMultipageView.getCurrentItem() + 1;
		}
		int nPageCount = 0;
		if (m_vMultipageView != null && m_vMultipageView.getPageCount() > 0) {
			nPageCount = m_vMultipageView.getPageCount() - 1;
		}
		if ((nPageCount > 0) && (nPosition > nPageCount)) {
			nPosition = 0;
		}
		return nPosition;
	}

	/**
	 * Does nothing when prodInfo is null; devidePurchaseInfo then sets BTN_1 itself. The work is
	 * posted to the UI thread because the caller is the async parser listener.
	 */
	private void updateButtonUI(final boolean isAvailablePurchaceUnitItem, final CNProductInfo prodInfo) {
		if (prodInfo != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Not sold as a single item. Permission or free content gives the stream
					// label. Sale status -1 or offer type 4 gives "not for sale". A package-only
					// offer gives purchase plus preview for non-DRM content. Any other offer type
					// falls back to stream.
					if (!isAvailablePurchaceUnitItem) {
						if (m_btnOperator1 != null) {
							if (m_hasPermission) { 
								// permission이 있으므로 stream 버튼
								m_btnOperator1.setText(getString(R.string.view_stream));
								CNTrace.Debug("pwk>> CNMovieDetailActivity()::updateButtonUI() = 시청하기");
							} else {
								CNTrace.Debug("pwk>> CNMovieDetailActivity()::updateButtonUI() = 미리보기");
								if(m_movieInfo.isFreeContent()){
									m_btnOperator1.setText(getString(R.string.view_stream));
								}
								else {								
									if(m_movieInfo.getSaleSatus()== -1){
										//판매 중지	
										m_btnOperator1.setText(getString(R.string.not_for_sale));
									}						
									else if (prodInfo != null) {
										if (prodInfo.getOfferType() == PURCHASETYPE_OFFERTYPE_ONLY_PACKAGE) {
											// 범공용(정기권)일 경우 구매 버튼
											m_btnOperator1.setText(getString(R.string.purchase));
											if (!m_movieInfo.isDRM()) { // drm인 경우 미리보기 버튼 비활성
												m_btnOperator2.setText(getString(R.string.preview));
												m_btnOperator2.setVisibility(View.VISIBLE);
											}
										} else if (prodInfo.getOfferType() == PURCHASETYPE_OFFERTYPE_NOT_FOR_SALE) {
											m_btnOperator1.setText(getString(R.string.not_for_sale));
										} else {
											m_btnOperator1.setText(getString(R.string.view_stream));
										}
									} else {
										// prodInfo == null, 상품이 판매 되지 않는 경우 판매 불가를 표시
										m_btnOperator1.setText(getString(R.string.not_for_sale));
									}
								}
								
								// For DRM content BTN_2 is hidden. For non-DRM content it keeps
								// whatever the package branch above set.
								if (!m_movieInfo.isDRM()) {
									if (m_btnOperator2 != null) {
										CNTrace.Debug("pwk>> CNMovieDetailActivity()::updateButtonUI() = drm");
									}
								} else { // drm일 경우
									m_btnOperator2.setVisibility(View.INVISIBLE);
								}
							}
							
							m_btnOperator1.setVisibility(View.VISIBLE);
						} 
					} 
					else { // 단건 판매 유/무료
						// Sold as a single item with permission. BTN_1 shows stream, and for
						// non-DRM content BTN_2 first shows preview.
						if (m_hasPermission) { 
							if (m_btnOperator1 != null) {
								CNTrace.Debug("pwk>> CNMovieDetailActivity()::updateButtonUI() = 시청하기");
								if (m_movieInfo.isDRM() == false) {
									if (m_btnOperator2 != null) {
										CNTrace.Debug("pwk>> CNMovieDetailActivity()::updateButtonUI() = drm");

										m_btnOperator1.setText(getString(R.string.view_stream));
										m_btnOperator1.setVisibility(View.VISIBLE);
										m_btnOperator2.setText(getString(R.string.preview));
										m_btnOperator2.setVisibility(View.VISIBLE);

									}
								} else {
									// DRM이 있을 경우는 미리보기 버튼 없이 시청하기만 노출
									m_btnOperator1.setText(getString(R.string.view_stream));
									m_btnOperator1.setVisibility(View.VISIBLE);
								}
							}
						
							// Runs after the block above, so it overrides BTN_2. Download text
							// appears when the user or the product allows download; otherwise
							// BTN_2 is hidden. For example, permission, no DRM and no download
							// leaves BTN_2 hidden.
							if (m_btnOperator2 != null) {

								if(m_isAvailableDownload){
									CNTrace.Debug("pwk>> CNMovieDetailActivity()::updateButtonUI() = 다운로드 (user)");
									m_btnOperator2.setText(getString(R.string.player_download));
									m_btnOperator2.setVisibility(View.VISIBLE);
								}
								else if(m_isAvailableProductDownload) {
									CNTrace.Debug("pwk>> CNMovieDetailActivity()::updateButtonUI() = 다운로드 (product)");
									m_btnOperator2.setText(getString(R.string.player_download));
									m_btnOperator2.setVisibility(View.VISIBLE);
								}								
								else {
									m_btnOperator2.setVisibility(View.INVISIBLE);
								}
							}
						} else {
							// 퍼미션이 없으면 구매 버튼
							if (m_btnOperator1 != null) {
								CNTrace.Debug("pwk>> CNMovieDetailActivity()::updateButtonUI() = 구매하기");
								m_btnOperator1.setText(getString(R.string.purchase));
								m_btnOperator1.setVisibility(View.VISIBLE);
							}

							// Single item without permission shows purchase on BTN_1, and preview
							// on BTN_2 only for non-DRM content.
							if (!m_movieInfo.isDRM()) {
								if (m_btnOperator2 != null) // drm일 경우는 안보여진다.
								{
									CNTrace.Debug("pwk>> CNMovieDetailActivity()::updateButtonUI() = drm");
									m_btnOperator2.setText(getString(R.string.preview));
									m_btnOperator2.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				}
			});
		}
	}

	/**
	 * product 상품 분류 작업
	 */
	private void devidePurchaseInfo(CNProductInfo prodInfo, CNProductInfo packageInfo) {
		// Classifies the offer into PURCHASETYPE_OFFERTYPE, PURCHASETYPE and
		// PURCHASETYPE_AVAILABLE from permission, purchasability and the package. A null product
		// skips classification and writes a fixed line.
		if (prodInfo != null) {
			CNTrace.Debug("pwk---> setPurchaseInfo() :: PURCHASETYPE_OFFERTYPE = " + prodInfo.getOfferType());
			CNTrace.Debug("pwk---> devidePurchaseInfo()");

			// Permission plus a purchasable product keeps the server's offer and provide types.
			// Permission without one switches to code 5 with a streaming or streaming/download
			// permission code.
			if (prodInfo.hasPremission()) {
				// 구매 가능 && 스트리밍, 스트리밍/다운로드
				if (prodInfo.isPurchasableProduct()) {
					CNTrace.Debug("pwk---> devidePurchaseInfo() :: 상품 구매함 > permission 있음 / 구매 가능함");
					PURCHASETYPE_OFFERTYPE = prodInfo.getOfferType(); // 유/무료 상품 노출 하므로 prodInfo offertype
					PURCHASETYPE = prodInfo.getProvideType(); // 소장,대여에 따른 체크
				} else {
					// 구매 불가능 && 스트리밍, 스트리밍/다운로드
					CNTrace.Debug("pwk---> devidePurchaseInfo() :: 상품 구매함 > permission 있음 / 구매 불가능함");
					PURCHASETYPE_AVAILABLE = false; // 구매불가능
					PURCHASETYPE_OFFERTYPE = PURCHASETYPE_USER_PERMISSION_OK;
					if(m_isAvailableDownload) {
						PURCHASETYPE = USER_PERMISSION_STREAMING_DOWNLOAD;
					}
					else {
						PURCHASETYPE = USER_PERMISSION_STREAMING;
					}
				}
			} else {
				// 구매 가능 && 소장/대여/스트리밍
				CNTrace.Debug("pwk---> devidePurchaseInfo() :: 상품 구매 안함");
				// With no permission and no purchasable product, the package decides. An offerable
				// package stores 888 and marks the offer available, a non-offerable one stores
				// 777, and a missing package keeps the old PURCHASETYPE.
				if (prodInfo.isPurchasableProduct()) {
					PURCHASETYPE_OFFERTYPE = prodInfo.getOfferType(); // 유/무료 상품 노출 하므로 prodInfo offertype
					PURCHASETYPE = prodInfo.getProvideType(); // 소장,대여에 따른 체크
				} else {
					if (packageInfo != null) {
						if (packageInfo.isOfferable()) {
							PURCHASETYPE_AVAILABLE = true; // 구매가능
							PURCHASETYPE_OFFERTYPE = prodInfo.getOfferType();
							PURCHASETYPE = 888;
						} else {
							PURCHASETYPE_AVAILABLE = false;
							PURCHASETYPE_OFFERTYPE = prodInfo.getOfferType();
							PURCHASETYPE = 777;
						}
					} else {
						// 구매 가능한 상품정보가 없는 경우 그냥 판매 중지
						PURCHASETYPE_AVAILABLE = false; // 구매불가능
						PURCHASETYPE_OFFERTYPE = prodInfo.getOfferType();
					}
				}
			}

			// The detail view's previous child lines are removed first, since this runs on every
			// offer reply and would otherwise stack duplicate price lines.
			CNDetailInfoView view = m_infoFragment.getDetailInfoView();
			view.setRemoveChildView();
			setPurchaseInfo(prodInfo, packageInfo, PURCHASETYPE_OFFERTYPE, PURCHASETYPE, PURCHASETYPE_AVAILABLE);
		} else {
			CNTrace.Debug("pwk---> setPurchaseInfo() :: PURCHASETYPE_OFFERTYPE = prodInfo is null");
			CNDetailInfoView view = m_infoFragment.getDetailInfoView();
			view.setRemoveChildView();

			// Without a product, paid content shows "not for sale" and free content shows the
			// usable text and the stream label. The DRM and device lines are still appended.
			if (!m_movieInfo.isFreeContent()) {
				view.addLinePackageType("판매 불가능한 상품입니다.");
				m_btnOperator1.setText(getString(R.string.not_for_sale));
				m_btnOperator1.setVisibility(View.VISIBLE);
			}
			else {
				view.addLinePackageType("이용 가능한  콘텐츠 입니다.");
				m_btnOperator1.setText(getString(R.string.view_stream));
				m_btnOperator1.setVisibility(View.VISIBLE);
			}

			addDrmNSupportDevice();
		}
	}

	/**
	 * 상품 구매 정보를 상세 정보 View에 표시한다.
	 * 
	 * @param prodInfo
	 * @param packageInfo
	 * @param PURCHASETYPE_OFFERTYPE
	 * @param PURCHASETYPE
	 * @param PURCHASETYPE_AVAILABLE
	 */
	private void setPurchaseInfo(CNProductInfo prodInfo, CNProductInfo packageInfo, int PURCHASETYPE_OFFERTYPE, int PURCHASETYPE, boolean PURCHASETYPE_AVAILABLE) {
		// Builds the price, duration and remaining-day strings, then adds detail lines according
		// to the offer type. devidePurchaseInfo only calls it with a non-null prodInfo, so the
		// literal "null" fallbacks are used only in the debug log. Package prices stay empty
		// strings without a package.
		CNTrace.Debug("pwk---> setPurchaseInfo()");

		CNDetailInfoView view = m_infoFragment.getDetailInfoView();

		String strProductPrice;
		String strProductRentalPrice;
		String strRentInfo;
		String strRentDownInfo;
		String strPackagePrice = "";
		String strPackageRecurPrice = "";
		String strPermissionRemainDay = "";
		String strPermissionRemainDayWithDowmload = "";
		
		if (prodInfo != null) {
			// Downloadable products mention streaming/download in the duration text. The rent text
			// uses the rental duration and the own text uses the product duration.
			if(prodInfo.isDownloadYN()){
				strRentInfo 		= " (구매 후 " + prodInfo.getRentalDuration() + "일간 스트리밍/다운로드, 시청 가능)";
				strRentDownInfo 	= " (구매 후 " + prodInfo.getProductDuration() + "일간 스트리밍/다운로드 후 무제한 시청 가능)";
			}
			else {
				strRentInfo 		= " (구매 후 " + prodInfo.getRentalDuration() + "일간 스트리밍 시청 가능)";
				strRentDownInfo 	= " (구매 후 " + prodInfo.getProductDuration() + "일간 스트리밍 시청 가능)";
			}
			strPermissionRemainDay = "스트리밍 "+ prodInfo.getReminaDay() +"일 남음";
			strPermissionRemainDayWithDowmload = "스트리밍/다운로드  "+ prodInfo.getReminaDay() +"일 남음"; 
			
			
			strProductPrice = CNUtilString.strInsertComma(String.valueOf(prodInfo.getPrice()));
			strProductRentalPrice = CNUtilString.strInsertComma(String.valueOf(prodInfo.getRentalPrice()));

			if (packageInfo != null) {
				CNTrace.Debug("pwk---> setPurchaseInfo() - packageInfo is not null");
				strPackagePrice = CNUtilString.strInsertComma(String.valueOf(packageInfo.getPrice()));
				strPackageRecurPrice = CNUtilString.strInsertComma(String.valueOf(packageInfo.getRecurPrice()));
			}
		}

		else {
			CNTrace.Debug("pwk---> setPurchaseInfo() :: prodInfo is null");
			strProductPrice =  "null";
			strProductRentalPrice =  "null";
			strRentInfo = "null";
			strRentDownInfo = "null";
		}
		CNTrace.Debug("pwk---> setPurchaseInfo() ::===========================================================");
		CNTrace.Debug("pwk---> setPurchaseInfo() :: Media Code = " + m_movieInfo.getContentCode());
		CNTrace.Debug("pwk---> setPurchaseInfo() :: PURCHASETYPE_OFFERTYPE = " + PURCHASETYPE_OFFERTYPE);
		CNTrace.Debug("pwk---> setPurchaseInfo() :: PURCHASETYPE = " + PURCHASETYPE);
		CNTrace.Debug("pwk---> setPurchaseInfo() :: PURCHASETYPE_AVAILABLE = " + PURCHASETYPE_AVAILABLE);
		CNTrace.Debug("pwk---> setPurchaseInfo() :: [30일권] strPackagePrice = " + strPackagePrice);
		CNTrace.Debug("pwk---> setPurchaseInfo() :: [정기권] strPackageRecurPrice = " + strPackageRecurPrice);

		// Every matching case ends with addDrmNSupportDevice, so the DRM and device lines always
		// follow the price lines. An offer type outside 0 to 5 matches no case and adds nothing.
		switch (PURCHASETYPE_OFFERTYPE) {
		case PURCHASETYPE_OFFERTYPE_UNKNOWN:											// PURCHASETYPE_OFFERTYPE
																						// = 0
			addDrmNSupportDevice();
			break;
		case PURCHASETYPE_OFFERTYPE_ONLY_PRODUCT:										// PURCHASETYPE_OFFERTYPE
																						// =
																						// 1
																						// 1.
																						// 소장,
																						// 대여
																						// 2.
																						// 대여
																						// 3.
																						// 소장
			if (PURCHASETYPE == PURCHASETYPE_HAVE) {

				// For example, PURCHASETYPE 2 adds only the rental price line. Any value other
				// than 1 or 2, including 888 or 777, adds the rent line followed by the own line.
				view.addLineAndPurchaseRefreshView(getString(R.string.drm_price), "소장 " + strProductPrice + "원" + strRentDownInfo);
				
			} else if (PURCHASETYPE == PURCHASETYPE_RENT) {
				view.addLineAndPurchaseRefreshView(getString(R.string.drm_price), "대여 " + strProductRentalPrice + "원" + strRentInfo);
				
			} else { //PURCHASETYPE_RENT_HAVE
				view.addLineAndPurchaseRefreshView(getString(R.string.drm_price), "대여 " + strProductRentalPrice + "원" + strRentInfo + "소장 " + strProductPrice + "원" + strRentDownInfo);
				
			}
			addDrmNSupportDevice();
			break;
		case PURCHASETYPE_OFFERTYPE_ONLY_PACKAGE:										// PURCHASETYPE_OFFERTYPE
																						// =
																						// 2
																						// 범공용(정기권)
			if (PURCHASETYPE_AVAILABLE) {
				view.addLinePackageType(packageInfo.getPackageName() + " 전용상품 입니다.");
				view.addLineAndPurchaseRefreshView(getString(R.string.drm_price), "정기권 " + strPackageRecurPrice + "원" + ", " + packageInfo.getProductDurationText() + " " + strPackagePrice + "원\n" + "(이용 기간 동안 무제한 스트리밍 가능)");
			} else {
				view.addLinePackageType("판매 불가 상품입니다.");
			}
			addDrmNSupportDevice();
			break;
		case PURCHASETYPE_OFFERTYPE_BOTH_PRODUCT_PACKAGE:								// PURCHASETYPE_OFFERTYPE
																						// =
																						// 3
																						// 1.
																						// 범공용(정기권)
																						// ,
																						// 전용권(상품권)
			if (prodInfo.hasPremission()) {
				view.addLinePackageType("이용 가능한  콘텐츠 입니다.");
			} else {
				if (PURCHASETYPE == PURCHASETYPE_HAVE) {

					view.addLineAndPurchaseRefreshView(getString(R.string.drm_price), "소장 " + strProductPrice + "원" + strRentDownInfo);
					
				} else if (PURCHASETYPE == PURCHASETYPE_RENT) {
					view.addLineAndPurchaseRefreshView(getString(R.string.drm_price), "대여 " + strProductRentalPrice + "원" + strRentInfo);
					
				} else { //PURCHASETYPE_RENT_HAVE
					view.addLineAndPurchaseRefreshView(getString(R.string.drm_price), "대여 " + strProductRentalPrice + "원" + strRentInfo + "소장 " + strProductPrice + "원" + strRentDownInfo);
					
				}
			}
			addDrmNSupportDevice();
			break;
		case PURCHASETYPE_OFFERTYPE_NOT_FOR_SALE:										// PURCHASETYPE_OFFERTYPE
																						// =
																						// 4
																						// 판매불가능한
																						// 상품
			if (PURCHASETYPE_AVAILABLE) {
				view.addLinePackageType("이용 가능한  콘텐츠 입니다.");
			} else {
				view.addLinePackageType("판매 불가능한 상품입니다.");
			}
			addDrmNSupportDevice();
			break;

		case PURCHASETYPE_USER_PERMISSION_OK: // 유저의 상품 권한이 있고, 구매 가능한 상품이 없을 경우
			// Code 5 is only assigned together with PURCHASETYPE_AVAILABLE false, so this normally
			// shows the usable text with the remaining days. Streaming and streaming/download
			// permission codes select different day text.
			if (PURCHASETYPE_AVAILABLE == false) {
				if (PURCHASETYPE == USER_PERMISSION_STREAMING) {
					view.addLinePackageType("이용 가능한  콘텐츠 입니다.");
					view.addLineAndPurchaseRefreshView(getString(R.string.drm_permission_day), strPermissionRemainDay);
					
				} else if (PURCHASETYPE == USER_PERMISSION_STREAMING_DOWNLOAD) {
					view.addLinePackageType("이용 가능한  콘텐츠 입니다.");
					view.addLineAndPurchaseRefreshView(getString(R.string.drm_permission_day), strPermissionRemainDayWithDowmload);
					
				}
			} else {
				view.addLinePackageType("판매 불가능한 상품입니다.");
			}

			addDrmNSupportDevice();
			break;
		}
	}

	/**
	 * A relayout is requested first so the information page resizes to the added lines. A DRM or
	 * DRM-free line follows. The device line is added only when getSupportDevices() has at least
	 * two entries, using entries 0 and 1 as label and value.
	 */
	private void addDrmNSupportDevice() {
		// 레이아웃 갱신
		m_infoFragment.getView().requestLayout();
		
		CNDetailInfoView view = m_infoFragment.getDetailInfoView();
		CNTrace.Debug("pwk---> setPurchaseInfo() m_movieInfo.isDRM() = " + m_movieInfo.isDRM());
		if (m_movieInfo.isDRM()) {
			view.addLineAndPurchaseRefreshView(getString(R.string.drm_info), getString(R.string.drm_info_drm));
		} else {
			view.addLineAndPurchaseRefreshView(getString(R.string.drm_info), getString(R.string.drm_info_drmFree_FreeContents));
		}

		if ((m_movieInfo != null) && (m_movieInfo.getSupportDevices() != null) && (m_movieInfo.getSupportDevices().length > 1)) {
			String[] strSupportDevices = m_movieInfo.getSupportDevices();
			view.addLineAndPurchaseRefreshView(strSupportDevices[0], strSupportDevices[1]);
		}
	}

	@Override
	protected void initIntentParams(Intent intent) {
		CNTrace.Debug(">> CNMovieDetailActivity::initIntentParams()");
		String strMovieCode = intent.getStringExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO");
		m_bStartFromGCM = intent.getBooleanExtra("INTENT_PARAM_FROM_GCM", false);

		if (TextUtils.isEmpty(m_strMovieCode) || (m_strMovieCode.equals(strMovieCode) == false)) {
			m_strMovieCode = strMovieCode;
			CNTrace.Debug("++ Movie Code = " + m_strMovieCode);

			// The progress bar is shown directly here because requestServerData only shows it once
			// the field is set.
			m_progressBar = (ProgressBar) findViewById(R.id.program_detail_progressbar);
			m_progressBar.setVisibility(View.VISIBLE);
			
			requestServerData(REQID_MOVIE);
		}
	}

	@Override
	protected void initHeaderView() {
		CNTrace.Debug(">> CNMovieDetailActivity::initHeaderView()");

		// Without movie info the star rating is 0.0 and the adult badge stays hidden.
		double dStarPoint = 0.0;
		if (m_movieInfo != null) {
			dStarPoint = m_movieInfo.getStarPoint();
		}

		/** Star Point **/
		CNMovieStarPointView viewStarPoint = (CNMovieStarPointView) findViewById(R.id.MOVIE_DETAIL_START_POINT);
		viewStarPoint.setMovieDetailPageStarImageId();
		viewStarPoint.setStarPoint(dStarPoint);

		m_btnFan = (ImageButton) findViewById(R.id.MOVIE_DETAIL_BTN_FAN);
		m_btnFan.setOnClickListener(m_clickListener);
		settingFanButtonBG();

		int nVisibility = View.GONE;
		if (m_movieInfo != null) {
			nVisibility = (m_movieInfo.isForAdult() == true) ? View.VISIBLE : View.GONE;
		}
		View vAdult = findViewById(R.id.MOVIE_DETAIL_IV_LIMMIT_ADULT);
		vAdult.setVisibility(nVisibility);
		vAdult.setOnClickListener(m_clickListener);

		if (m_btnGift == null) {
			m_btnGift = (LinearLayout) findViewById(R.id.ll_movie_gitf);
		}
		m_btnGift.setOnClickListener(m_clickListener);

		// Both buttons start invisible with empty text, so the text-based click logic does nothing
		// until the offer reply sets labels.
		m_btnOperator1 = (Button) findViewById(R.id.MOVIE_DETAIL_BTN_1);
		m_btnOperator1.setOnClickListener(m_clickListener);
		m_btnOperator1.setVisibility(View.INVISIBLE);
		m_btnOperator1.setText("");

		m_btnOperator2 = (Button) findViewById(R.id.MOVIE_DETAIL_BTN_2);
		m_btnOperator2.setOnClickListener(m_clickListener);
		m_btnOperator2.setVisibility(View.INVISIBLE);
		m_btnOperator2.setText("");
		
		// Free content shows the stream button and hides the gift immediately. Both branches still
		// request the offers, which may relabel the buttons.
		if(m_movieInfo.isFreeContent()){
			CNTrace.Debug(">> CNMovieDetailActivity::initHeaderView()===================================");
			CNTrace.Debug(">> CNMovieDetailActivity::initHeaderView()============   Free    ============");
			CNTrace.Debug(">> CNMovieDetailActivity::initHeaderView()===================================");

			m_btnOperator1.setText(getString(R.string.view_stream));
			m_btnOperator1.setBackgroundResource(R.drawable.btn_price);
			m_btnOperator1.setVisibility(View.VISIBLE);
			m_btnOperator2.setVisibility(View.INVISIBLE);
			m_btnGift.setVisibility(View.GONE);
			
			requestServerData(REQID_PRODUCT_PACKAGE_INFO);
		}
		else {
			requestServerData(REQID_PRODUCT_PACKAGE_INFO);		
		}
		
		findViewById(R.id.DETAIL_FINISH_ACTIVITY).setOnClickListener(m_clickListener);
	}
	

	@Override
	protected void initDeatailInfoView() {

		// The information page is added first (content type 2) and the talk page second. Their
		// order fixes the pager indexes used by the D-pad handlers.
		m_vMultipageView = (CNDetailMultipageView) findViewById(R.id.MOVIE_DETAIL_LL_INFO_AREA);
		m_vMultipageView.setListener(m_viewPagerListener);

		CNTitledFragmentAdapter adapter = new CNTitledFragmentAdapter(getSupportFragmentManager());

		/** 정보 View **/
		m_infoFragment = CNInformationFragment.newInstance(getApplicationContext());
		m_infoFragment.setContentType(2);
		m_infoFragment.setProductListener(m_productListener);
		m_infoFragment.setContentInfo(m_movieInfo);
		adapter.addFragment(m_infoFragment);

		m_tvingTalkFragment = CNTvingTalkFragment.newInstance(getApplicationContext(), m_movieInfo);
		adapter.addFragment(m_tvingTalkFragment);

		m_vMultipageView.setAdapter(adapter);
		// An offscreen limit of 2 keeps both pages' views alive, so m_infoFragment.getView() stays
		// usable while the talk page is showing.
		m_vMultipageView.getPager().setOffscreenPageLimit(2);
	}

	/**
	 * Parser result for the offer request: index 0 holds the package and index 1 the single
	 * product.
	 */
	private CNProductInfo[] m_objOfferInfo;
	private CNPurchaseOfferView.IPurchaseOfferEventListener m_productListener = new CNPurchaseOfferView.IPurchaseOfferEventListener() {
		@Override
		public void onOfferEvent(int nEventCode, CNProductInfo prodInfo) {
			// Events after finishing are dropped. The product id and type are copied into
			// inherited fields before dispatch, so the purchase cases can use them.
			if (isFinishing()) {
				return;
			}

			if (prodInfo != null) {
				m_nProductId = prodInfo.getProductId();
				m_nProductType = prodInfo.getProductType();
			}

			switch (nEventCode) {
			case 1200: { // EVENT_CODE_INIT_COMPLETE
				CNTrace.Error("---> EVENT_CODE_INIT_COMPLETE");
				CNTrace.Error("---> m_infoFragment : " + m_infoFragment);

				// The init-complete event only relayouts the information page once the offer view
				// has been built.
				if ((m_infoFragment != null) && (m_infoFragment.getView() != null)) {
					m_infoFragment.getView().requestLayout();
				}
			}
				break;
			case 1201: { // EVENT_CODE_PRODUCT_LIST
				CNTrace.Error("---> EVENT_CODE_PRODUCT_LIST");
				move2BuyUtilization(m_strMovieCode, m_movieInfo.isForAdult(), "buy_movieList", getResources().getString(R.string.purchase));
			}
				break;
			case 1202: { // EVENT_CODE_PRODUCT_PURCHASE

				// Single-item purchase uses bill type "singular" and the recurring event uses
				// "recur". The analytics path is "/offer/detail/" plus the id, for example
				// "/offer/detail/123", and it is sent even when prodInfo is null, with the
				// previously stored id.
				m_strProductBillType = "singular";
				CNTrace.Error("---> EVENT_CODE_PRODUCT_PURCHASE");
				if (prodInfo != null) {
					move2BuyRecommandationUtilization(String.valueOf(m_nProductId), m_strProductBillType, m_nProductType);
				}
				
				StringBuilder sb = new StringBuilder();

				sb.append("/offer/detail/");
				sb.append(m_nProductId);
				CNGoogleAnalysis.setEventClick(sb.toString());
				
			}
				break;
			case 1203: { // EVENT_CODE_RECUR_PRODUCT_PURCHASE
				m_strProductBillType = "recur";
				CNTrace.Error("---> EVENT_CODE_RECUR_PRODUCT_PURCHASE");
				if (prodInfo != null) {
					move2BuyRecommandationUtilization(String.valueOf(m_nProductId), m_strProductBillType, m_nProductType);
				}
				
				StringBuilder sb = new StringBuilder();

				sb.append("/offer/detail/");
				sb.append(m_nProductId);
				CNGoogleAnalysis.setEventClick(sb.toString());
			}
				break;
			}
		}
	};

	@Override
	protected void deleteReply() {
		// The delete request is passed on to the talk page when it exists.
		if (m_tvingTalkFragment != null) {
			m_tvingTalkFragment.deleteTvingTalk();
		}
	}

	/**
	 * The outcome depends on the button text. Preview or stream plays the stream with mode 2.
	 * Otherwise the product may be reported as stopped, the stream may play directly, or the
	 * purchase page opens and the pending-play flag is set.
	 */
	private void moveToPlayerOrLogin(Button btn) {
		String strButtonText = "";
		if (btn != null && btn.getText() != null) {
			strButtonText = btn.getText().toString();
		}

		// 미리 보기 일경우. 스트림 플레이어 호출
		if (!TextUtils.isEmpty(strButtonText) && (strButtonText.equals(getString(R.string.preview)) || strButtonText.equals(getString(R.string.view_stream)))) {
			move2PlayerActivity(2, m_movieInfo);
		} else {
			CNGoogleAnalysis.setEventClick("/tvingdetail/movie/purchase");
			// The stopped-sale toast needs all three: sale status -1, a loaded product, and offer
			// type 4.
			if (m_movieInfo.getSaleSatus() == -1 && productInfo != null && (productInfo.getOfferType() == PURCHASETYPE_OFFERTYPE_NOT_FOR_SALE)) {
				Toast.makeText(this, "판매중지 상품입니다.", Toast.LENGTH_SHORT).show();
			} else {
				if (m_hasPermission) {
					// 퍼미션이 있으면 스트리밍으로 플레이어 실행
					move2PlayerActivity(2, m_movieInfo);
				} else {
					m_isMoveToPlayer = true; // 상품 퍼미션 확인 후 스트림 재생
					move2BuyUtilization(m_strMovieCode, m_movieInfo.isForAdult(), "buy_vod", "구매하기");
				}
				// The login check runs after the purchase page has already been opened, and its
				// branch body is empty.
				if (!isLogined(false, true)) {
					// 구매 / 비로그인시 로그인 하러 가기
				}
			}
		}
	}
	
	private IProcessable<String> m_Callback = new IProcessable<String>() {
		@Override
		public void process(int nReqId, String data) {
			CNTrace.Debug(">> CNMovieDetail::process()");

			// Replies arriving while the activity finishes are ignored, so they cannot touch views
			// being torn down.
			if (isFinishing()) {
				CNTrace.Debug("now finishing..... ignore this callback!!");
				return;
			}

			// Every reply except the offer reply hides the progress bar here. The offer reply
			// keeps it visible until m_parserListener finishes.
			if ((nReqId != REQID_PRODUCT_PACKAGE_INFO) && (m_progressBar != null) && (m_progressBar.isShown())) {
				m_progressBar.setVisibility(View.GONE);
			}

			switch (nReqId) {
			case REQID_MOVIE:
				// A failed parse shows the destroy page when the device is online and the network
				// error popup when it is not. On success the fan count is requested before
				// initResources builds the screen.
				m_movieInfo = (CNMovieInfo) m_parser.refineVodInfo(data);
				if (m_movieInfo != null) {
					m_isFan = m_movieInfo.isFanContent();
					requestServerData(103);
					initResources();
					showCastButtonIfNeeded(findViewById(R.id.V_CAST_ICON), m_movieInfo);
				} else {
					if (CNUtilNetwork.isOnline()) {
						showDestroyPage();
					} else {
						showNetworkErrorPopup();
					}
				}
				break;
			case 101: // 팬 등록
				// Fan register and delete change state only when the parser reports success. Each
				// then refreshes the button, the toast, the page's fan list and the count (103).
				if (m_parser.isSuccess(data)) {
					m_isFan = true;
					settingFanButtonBG();
					showFanToast(m_isFan);

					if (m_infoFragment != null && m_infoFragment.isAdded()) {
						m_infoFragment.requestFansOfThisContent();
					}
					requestServerData(103);
				}
				break;
			case 102: // 팬 해제
				if (m_parser.isSuccess(data)) {
					m_isFan = false;
					settingFanButtonBG();
					showFanToast(m_isFan);

					if (m_infoFragment != null && m_infoFragment.isAdded()) {
						m_infoFragment.requestFansOfThisContent();
					}
					requestServerData(103);
				}
				break;
			case 104: // player resume 했을시 컨텐츠 정보
				// The reload after the player replaces m_movieInfo and refreshes only the fan
				// state. Header views built from the old object are not rebuilt here.
				m_movieInfo = (CNMovieInfo) m_parser.refineVodInfo(data);
				if (m_movieInfo != null) {
					m_isFan = m_movieInfo.isFanContent();
					settingFanButtonBG();
				}
				break;

			case 103: // 팬 수
				ArrayList<CNFanInfo> fanInfos = m_parser.refineFanInfoList(data);
				String strFan = "팬 0";
				// An empty or missing fan list shows a count of 0. Otherwise the first entry's
				// total is formatted by toCommaValue.
				if (fanInfos != null && fanInfos.size() > 0) {
					CNFanInfo fanInfo = fanInfos.get(0);
					strFan = "팬 " + CNUtilString.toCommaValue(fanInfo.getTotalCount());
				}
				TextView tvFanCount = ((TextView) findViewById(getFanCountViewId()));
				tvFanCount.setText(strFan);
				break;

			case REQID_PRODUCT_PACKAGE_INFO:
				// Parsing continues asynchronously and the result arrives in m_parserListener.
				m_parser.refinePurchaseProductOfferDataAsync(data, m_parserListener);
				break;
			}
		}

		
	};

		
	/** 상품 정보 파싱 결과 처리 */
	private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {

		@Override
		public void onParsingComplete(Object result) {
			CNTrace.Debug("++ CNMovieDetailView::result = " + result);
			if (result != null && result instanceof CNProductInfo[]) {
				m_objOfferInfo = (CNProductInfo[]) result;
				// Index 1 is the product and index 0 the package, matching m_objOfferInfo.
				productInfo = m_objOfferInfo[1];
				packageInfo = m_objOfferInfo[0];

				/** 단건 구매 + 정기권 패키지 퍼미션 분류 작업 **/
				if (productInfo != null) {
					// Permission comes from the product when there is one, otherwise from the
					// package. requestServerData reset it to false before the request, so with
					// neither it stays false.
					m_hasPermission = productInfo.hasPremission();
				}
				else {
					if (packageInfo != null) {
						m_hasPermission = packageInfo.hasPremission(); 						
					}
				}
				
				// Finishes a purchase flow started from BTN_1: once permission appears, the stream
				// plays and the flag is cleared.
				if(m_hasPermission && m_isMoveToPlayer) {
					m_isMoveToPlayer = false; //reset
					
					move2PlayerActivity(2, m_movieInfo);
				}

				if (productInfo != null) {
					// m_isAvailableProductDownload is written only here, so when productInfo is
					// null it keeps its earlier value. m_isAvailableDownload was reset before the
					// request.
					m_isAvailableDownload = productInfo.isAvailableDownlaod();
					m_isAvailableProductDownload = productInfo.isDownloadYN();
				}
				else if (packageInfo != null) {
					m_isAvailableDownload = packageInfo.isAvailableDownlaod();
				}

				boolean isAvailablePurchaceUnitItem = false;
				/**
				 * 구매 가능한 상품이 있는지 없는지 click event
				 */
				if (productInfo != null) {
					// Only a product can mark single-item purchase, and that flag picks the
					// updateButtonUI branch and the gift visibility.
					isAvailablePurchaceUnitItem = productInfo.isPurchase1Item();
				}
				
				updateButtonUI(isAvailablePurchaceUnitItem, productInfo);
				settingDownloadHelper(m_isAvailableDownload);
				
				// The offer view is refreshed for any product offer type other than 0, 2 and 4,
				// that is, for types where a single product is on offer.
				if (productInfo != null && productInfo.getOfferType() != PURCHASETYPE_OFFERTYPE_ONLY_PACKAGE 
						&& productInfo.getOfferType() != PURCHASETYPE_OFFERTYPE_UNKNOWN
						&& productInfo.getOfferType() != PURCHASETYPE_OFFERTYPE_NOT_FOR_SALE) {
					m_infoFragment.updateMovieOfferView(m_hasPermission);
				}
				
				if (m_btnGift != null) {
					m_btnGift.setVisibility((isAvailablePurchaceUnitItem == true) ? View.VISIBLE : View.GONE);
				}
				
				devidePurchaseInfo(productInfo, packageInfo);
				

			} else {
				// A result that is not a product array hides the gift and leaves the buttons
				// hidden as requestServerData left them.
				if (m_btnGift != null) {
					m_btnGift.setVisibility(View.GONE);
				}
			}

			// Hides the progress bar that the offer request left visible.
			if (m_progressBar.isShown()) {
				m_progressBar.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * All events are only logged except errors, which show strErrMsg in a dialog. Only the error
	 * callback guards against a null item.
	 */
	private CNContentDownloadHelper.IDownloadStateObserver m_downLoadObserver = new CNContentDownloadHelper.IDownloadStateObserver() {
		@Override
		public void onDownloadStart(CNDownloadItem downloadItem) {
			CNTrace.Error("---> onDownloadStart() content Code : " + downloadItem.getContentCode());
		}

		@Override
		public void onDownloadReady(CNDownloadItem downloadItem) {
			CNTrace.Error("---> onDownloadReady() content Code : " + downloadItem.getContentCode());
		}

		@Override
		public void onDownloadProgress(CNDownloadItem downloadItem, int nProgressPercentage) {
			CNTrace.Error("---> onDownloadProgress() content Code : " + downloadItem.getContentCode());
		}

		@Override
		public void onDownloadError(CNDownloadItem downloadItem, int nErrCode, String strErrMsg) {
			CNTrace.Error("onDownloadError() content Code : " + ((downloadItem != null) ? downloadItem.getContentCode() : ""));
			showMsgDialog(strErrMsg);
		}

		@Override
		public void onDownloadComplete(CNDownloadItem downloadItem) {
			CNTrace.Error("---> onDownloadComplete() content Code : " + downloadItem.getContentCode());
		}

		@Override
		public void onDownloadCancel(CNDownloadItem downloadItem) {
			CNTrace.Error("---> onDownloadCancel() content Code : " + downloadItem.getContentCode());
		}
	};

	/**
	 * Shows progress, creates the parser and the matching presenter on first use, then sends the
	 * request. The fan requests (101 to 103) read m_movieInfo, so they need the movie to be
	 * loaded.
	 */
	private void requestServerData(int nReqId) {
		CNTrace.Debug(">> CNMovieDetailActivity::requestServerData(%d)", nReqId);

		if (m_progressBar != null) {
			m_progressBar.setVisibility(View.VISIBLE);
		}

		if (m_parser == null) {
			m_parser = new CNJsonParser();
		}

		if (nReqId == REQID_MOVIE) {
			if (m_cmsPresenter == null) {
				m_cmsPresenter = new CNCMSPresenter(this, m_Callback);
			}
		} else if (nReqId == REQID_PRODUCT_PACKAGE_INFO) {
			if (m_billPresenter == null) {
				m_billPresenter = new CNBillPresenter(this, m_Callback);
			}
		} else {
			if (m_presenter == null) {
				m_presenter = new CNCommunityPresenter(this, m_Callback);
			}
		}

		switch (nReqId) {
		case 101: // 팬 등록
			m_presenter.requestFanRegistration(nReqId, m_movieInfo.getMovieCode());
			break;

		case 102: // 팬 해제
			m_presenter.requestFanDelete(nReqId, m_movieInfo.getMovieCode());
			break;

		case 103: // 팬 수
			m_presenter.requestFanListWithCode(nReqId, 1, 1, m_movieInfo.getMovieCode());
			break;

		case 104:
		case REQID_MOVIE:
			m_cmsPresenter.requestMovieInfo(nReqId, m_strMovieCode, "", "");
			break;

		case REQID_PRODUCT_PACKAGE_INFO: {
			
			// The flags are cleared and the buttons and gift hidden before asking, so stale offer
			// state is not shown or acted on while the reply is pending.
			m_isAvailableDownload = false;
			m_hasPermission = false;
			CNUtilView.gone(m_btnGift);
			if(m_btnOperator1 != null){
				m_btnOperator1.setVisibility(View.INVISIBLE);
			}
			if(m_btnOperator2 != null){
				m_btnOperator2.setVisibility(View.INVISIBLE);
			}
			
			// Before the movie has loaded the same-code parameter is an empty string.
			String sameCode = (m_movieInfo != null)?m_movieInfo.getSameCode():"";
			
			m_billPresenter.requestPlayerOfferProduct(REQID_PRODUCT_PACKAGE_INFO, m_strMovieCode, sameCode);
		}
			break;
		}
	}
}
