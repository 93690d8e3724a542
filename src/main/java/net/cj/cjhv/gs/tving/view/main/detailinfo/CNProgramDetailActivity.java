/*
 * Shows the detail screen for one broadcast program and drives the requests behind it.
 * handleIntent stores the program code and asks for program info; responseCallback parses each
 * reply into vodInfo, requests the fan count, fills the screen and then requests streaming info,
 * which parseListener turns into DRM and device lines on the purchase info page. If the program
 * reply cannot be parsed, the code is retried as an episode request and needsRemoteFetch is set;
 * while that flag is set, initListeners leaves out the offer and recommendation pages. The fan
 * button switches between adding and cancelling fan status. onResume acts on the inherited
 * pendingRequestCode and then clears it.
 */
package net.cj.cjhv.gs.tving.view.main.detailinfo;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.customview.CNDetailInfoView;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.customview.DetailPagerAdapter;
import net.cj.cjhv.gs.tving.common.customview.ItemListAdapter;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.ContentPageFragment;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.ExtraInfoFragment;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.InfoFragment;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.network.EpisodeRequest;
import net.cj.cjhv.gs.tving.network.FanDataRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
/**
 * 방송 프로그램 상세 Activity
 */
public class CNProgramDetailActivity extends CNDetailActivity
{
	// ===========================================================
	// Constants
	// ===========================================================
	public interface RefreshCallback
	{
		/**
		 * Run by onResume for request code 1018 when the dialog flag is set; the instance comes
		 * from the offer page in initListeners.
		 */
		void onRefresh();
	}

	// ------------------------------------------------------------
	private static final int		REQUEST_FREE_FAN					= 101;
	/**
	 * Each request id is passed to a request and returns as requestType in responseCallback, which
	 * switches on it, so the values must stay distinct.
	 */
	private static final int		REQUEST_CANCEL_FAN					= 102;
	private static final int		REQUEST_CURRENT_FAN_POINT			= 103;
	private static final int		REQUEST_PROGRAM_REFRESH				= 104;
	/**
	 * Program info and program refresh send the same request; only program info rebuilds the
	 * screen, asks for the fan count and goes on to the episode code request.
	 */
	private static final int		REQUEST_PROGRAM_INFO				= 500;
	private static final int		REQUEST_EPISODE_INFO				= 501;
	private static final int		REQUEST_EPISODE_CODE				= 502;
	// ===========================================================
	// Fields
	// ===========================================================
	private CNVodInfo				vodInfo								= null;

	/**
	 * Program code from the intent. Starting as "" makes the first handleIntent always send a
	 * request; it is also the code for the episode fallback request and for the offer page.
	 */
	private String					contentInfo3						= "";
	private InfoFragment			purchaseInfoFragment				= null;
	private OfferListFragment		offerFragment						= null;
	private ExtraInfoFragment		extraInfoFragment					= null;

	private CNJsonParser				dataParser							= null;
	private FanDataRequest			requestManager						= null;
	private CNDetailMultipageView	detailMultipageView;

	private ProgressBar					progressBar;

	private ImageButton					fanButton;

	/**
	 * Picks both the button drawable and whether a click adds or cancels fan status; set from each
	 * parsed vodInfo and from successful fan replies.
	 */
	private boolean					isFan								= false;
	/**
	 * Set when the program info reply fails to parse; initListeners then adds only the purchase
	 * info and extra info pages.
	 */
	private boolean					needsRemoteFetch					= false;
	/**
	 * Taken from the offer page in initListeners; stays null when that page is not built, and the
	 * call in onResume checks for that.
	 */
	private RefreshCallback			pendingRefreshCallback;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	protected int getContentViewId()
	{
		Logger.debug(">> CNProgramDetailActivity::getLayoutResourceId()");
		return R.layout.layout_program_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Logger.debug(">> onCreate()");

		((CNApplication) getApplication()).addActivity(this);

		overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Logger.debug(">> onResume()");
		// Purchase info is refreshed only when the page asks for it and a user is logged in; the
		// extra info page is refreshed on every resume.
		if(purchaseInfoFragment != null && purchaseInfoFragment.needsRefresh() && LoginManager.isLoggedIn())
			purchaseInfoFragment.refresh();
		
		if(extraInfoFragment != null)
			extraInfoFragment.refresh();

		// pendingRequestCode is inherited. The branches below act on it once, and the reset at the
		// end stops the same code from firing again on a later resume.
		Logger.info("-----> m_nResfreshType : " + pendingRequestCode);

		// For 1018, a showing dialog means the offer page's refresh callback runs and the flag is
		// cleared; otherwise the offer list is refreshed directly.
		if (pendingRequestCode == 1018)
		{
			if (isDialogShowing)
			{
				if (pendingRefreshCallback != null)
					pendingRefreshCallback.onRefresh();
				isDialogShowing = false;
			}
			else
			{
				if(offerFragment != null)
					offerFragment.refresh();
			}
		}
		else if (pendingRequestCode == 203)
		{
			// For 203, program info is fetched again; that reply updates vodInfo and the fan
			// button but does not rebuild the pages.
			requestData(REQUEST_PROGRAM_REFRESH);
			if(offerFragment != null)
				offerFragment.refresh();
		}
		else if (pendingRequestCode == 204)
		{
			shareUrl = null;
		}
		else if (pendingRequestCode == 205)
		{
			if(offerFragment != null)
				offerFragment.refresh();
		}
		// Cleared so that a resume with no new code does nothing in the branches above.
		pendingRequestCode = -1;
	} // end of onResume()

	@Override
	protected void onStart()
	{
		super.onStart();
		Logger.debug(">> onStart()");

		// The session opened here is closed in onStop, so every start is matched by one end.
		AnalyticsTracker.startSession();
		AnalyticsTracker.trackPage("/tvingdetail/program"); // Analytics
	}

	@Override
	protected void onStop()
	{
		Logger.debug(">> onStop()");

		AnalyticsTracker.endSession();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		Logger.debug(">> CNProgramDetailActivity::onDestroy()");

		// Released and nulled so a later requestData would build a new manager instead of using
		// the released one.
		if (requestManager != null)
		{
			requestManager.release();
			requestManager = null;
		}

		purchaseInfoFragment = null;
		// Clears the product listener that initListeners set, so the offer page no longer calls
		// back into this activity.
		if(offerFragment != null)
			offerFragment.setProductListener((CNPurchaseOfferView.ProductListener) null);
		extraInfoFragment = null;

		((CNApplication) getApplication()).removeActivity(this);

		super.onDestroy();
	} // end of onDestroy()

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent paramKeyEvent)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				
				// Back first collapses an expanded info page; only when nothing is expanded does
				// it leave for the main screen.
				if(isInfoExpanded() && purchaseInfoFragment != null)
					purchaseInfoFragment.setExpanded(false);
				else
					returnToMainActivity();
					
				break;

			case KeyEvent.KEYCODE_DPAD_LEFT:
				// The left and right D-pad keys move between pages and wrap at both ends; every
				// key, back included, still goes on to super.onKeyUp.
				detailMultipageView.setPagerPosition(getPreviousPageIndex());

				break;

			case KeyEvent.KEYCODE_DPAD_RIGHT:
				detailMultipageView.setPagerPosition(getNextPageIndex());
				break;

			default:
				break;
		}
		return super.onKeyUp(keyCode, paramKeyEvent);
	} // end of onKeyUp()

	private int getPreviousPageIndex()
	{
		// With four pages and page 0 shown, the index becomes -1 and wraps to 3. Without a view,
		// or with no pages, the result is 0.
		int nCurIndex = (detailMultipageView != null) ? detailMultipageView.getCurrentItem() - 1 : 0;
		if (nCurIndex < 0)
			nCurIndex = (detailMultipageView != null && detailMultipageView.getPageCount() > 0) ? detailMultipageView
					.getPageCount() - 1 : 0;
		return nCurIndex;
	} // end of getPreviousPageIndex()

	/**
	 * 마지막 페이지 다음이면 처음 페이지로 돌아감.
	 */
	private int getNextPageIndex()
	{
		// With four pages and page 3 shown, 4 passes the last index 3 and wraps to 0. With a
		// single page the last index is 0, the wrap test fails, and the result is current plus
		// one.
		int nCurIndex = (detailMultipageView != null) ? detailMultipageView.getCurrentItem() + 1 : 0;
		int nLastIndex = (detailMultipageView != null && detailMultipageView.getPageCount() > 0) ? detailMultipageView
				.getPageCount() - 1 : 0;
		if (nLastIndex > 0 && nCurIndex > nLastIndex)
			nCurIndex = 0;
		return nCurIndex;
	}

	@Override
	protected void handleIntent(Intent intent)
	{
		Logger.debug(">> initIntentParams() ");
		String strProgramCode = intent
				.getStringExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO");
		// Records whether the screen was opened from a push message.
		returnToMain = intent.getBooleanExtra("INTENT_PARAM_FROM_GCM",
				false);// from push .

		// A new request is sent only when the incoming code differs from the stored one, so a
		// repeat intent for the same program reuses the screen as it is.
		if (TextUtils.isEmpty(contentInfo3) || false == contentInfo3.equals(strProgramCode)) // 동일한 데이터로 요청 오면 안가음.
		{
			// 중간에 들어온 파라미터 저장.
			contentInfo3 = strProgramCode;

			// progress.
			progressBar = (ProgressBar) findViewById(R.id.program_detail_progressbar);
			// Stays visible until the first response arrives; onResult hides it.
			progressBar.setVisibility(View.VISIBLE);

			// 요청.
			requestData(REQUEST_PROGRAM_INFO);
		}
	} // end of initIntentParams()

	@Override
	protected void setupCast()
	{
		fanButton = (ImageButton) findViewById(R.id.PROGRAM_DETAIL_BTN_FAN);
		fanButton.setOnClickListener(clickListener);
		// Draws the button from isFan as it stands when the views are bound; later fan replies
		// redraw it.
		updateFanButton();

		View closeButton = findViewById(R.id.DETAIL_FINISH_ACTIVITY);
		closeButton.setOnClickListener(clickListener);
	}

	/**
	 * Detail Data에 따른 정보 설정.
	 */
	@Override
	protected void initListeners()
	{
		Logger.debug(">> initDeatailInfoView() ");
		// The page change listener can be set only after the view is found, because it is attached
		// to the tab strip that the view inflates.
		detailMultipageView = (CNDetailMultipageView) findViewById(R.id.PROGRAM_DETAIL_LL_INFO_AREA);
		detailMultipageView.setPageChangeListener(pageChangeListener);

		// Pages are added in this order: offers (only without needsRemoteFetch), purchase info,
		// extra info, then recommendations (only without needsRemoteFetch), so the pager holds
		// either four pages or two.
		final DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager());
		if (needsRemoteFetch == false)
		{
			// Built with the stored program code and offerListener; its refresh callback is kept
			// for onResume.
			offerFragment = OfferListFragment.newInstance(getApplicationContext(), contentInfo3);
			offerFragment.setProductListener(offerListener);
			pendingRefreshCallback = offerFragment.getRefreshCallback();
			adapter.addFragment(offerFragment);
		}

		purchaseInfoFragment = InfoFragment.newInstance(getApplicationContext());
		purchaseInfoFragment.setInfoType(1);
		// The info pages get vodInfo as it is when this runs, so it should already hold the parsed
		// program.
		purchaseInfoFragment.setVodInfo(vodInfo);
		adapter.addFragment(purchaseInfoFragment);

		extraInfoFragment = ExtraInfoFragment.newInstance(getApplicationContext(), vodInfo);
		adapter.addFragment(extraInfoFragment);

		if (needsRemoteFetch == false)
		{
			ContentPageFragment recommendFragment = ContentPageFragment.newInstance(getApplicationContext(),
					3);
			recommendFragment.setLayoutMode(ItemListAdapter.LayoutMode.GRID);
			// The recommendation page gets a program code only when vodInfo is present.
			if (vodInfo != null)
				recommendFragment.setProgramCode(vodInfo.getProgramCode());
			adapter.addFragment(recommendFragment);
		}

		detailMultipageView.setAdapter(adapter);
		// With at most four pages, a limit of four keeps every page alive while paging instead of
		// rebuilding it.
		detailMultipageView.getPager().setOffscreenPageLimit(4);
	} // end of initDeatailInfoView()

	/**
	 * Header
	 */
	@Override
	protected HeaderInfo createHeaderInfo()
	{
		Logger.debug(">> getServerData()");

		HeaderInfo info = new HeaderInfo();
		// The poster URL is used when it exists, otherwise the plain image URL; with no vodInfo
		// the header stays empty.
		if (vodInfo != null)
		{
			String posterUrl = vodInfo.getPosterUrl();
			String imgUrl = TextUtils.isEmpty(posterUrl) ? vodInfo.getImageUrl() : posterUrl;
			info.setImageUrl(imgUrl);
			info.setTitle(vodInfo.getName());
		}
		return info;
	} // end of getServerData()

	@Override
	protected void onFollowResult()
	{
		if(extraInfoFragment != null)
			extraInfoFragment.updateFollowState();
	}

	@Override
	protected int getBodyViewId()
	{
		return R.id.PROGRAM_DETAIL_LL_BODY;
	}

	@Override
	protected int getBlurBackgroundViewId()
	{
		return R.id.PROGRAM_DETAIL_IMG_BLUR_BG;
	}

	@Override
	protected int getPosterViewId()
	{
		return R.id.PROGRAM_DETAIL_IMG_POSTER;
	}

	@Override
	protected int getTitleViewId()
	{
		return R.id.PROGRAM_DETAIL_TV_PRG_TITLE;
	}

	@Override
	protected int getTouchAreaViewId()
	{
		return R.id.PROGRAM_DTAIL_FL_INFO_TOUCH_AREA;
	}

	@Override
	protected int getFanCountViewId()
	{
		return R.id.PROGRAM_DETAIL_TV_FAN_COUNT;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Fan 버튼 상태 업데이트.
	 */
	private void updateFanButton()
	{
		// Does nothing until setupCast has bound the button, so fan replies can arrive before it
		// is bound.
		if (fanButton != null)
		{
			if (isFan)
				fanButton.setBackgroundResource(R.drawable.btn_fan_on);
			else
				fanButton.setBackgroundResource(R.drawable.btn_fan_off);
		}
	}

	// ===================================================
	// Request
	private void requestData(int requestID)
	{
		// Made on the first call and reused for all fan requests until onDestroy releases it.
		if (requestManager == null)
			requestManager = new FanDataRequest(this, responseCallback);

		switch (requestID)
		{
			case REQUEST_FREE_FAN:
				if (requestManager == null)
					return;
				// The fan requests read the program code from vodInfo without a null check, so
				// vodInfo must be parsed before any of them is sent.
				requestManager.requestAddFan(requestID, vodInfo.getProgramCode());
				break;

			case REQUEST_CANCEL_FAN:
				if (requestManager == null)
					return;
				requestManager.requestCancelFan(requestID, vodInfo.getProgramCode());
				break;

			case REQUEST_CURRENT_FAN_POINT:
				if (requestManager == null)
					return;
				requestManager.requestFanCount(requestID, 1, 1, vodInfo.getProgramCode());
				break;

			case REQUEST_PROGRAM_INFO:
			case REQUEST_PROGRAM_REFRESH:
				// Program info and refresh both ask for the stored code, each through a new
				// BannerDataManager.
				new BannerDataManager(this, responseCallback).requestProgram(requestID, contentInfo3);
				break;

			case REQUEST_EPISODE_CODE:
				// Skipped while vodInfo is null, so no streaming info or DRM lines follow.
				if (vodInfo != null)
					new EpisodeRequest(this, responseCallback).requestStreamingInfo(REQUEST_EPISODE_CODE, vodInfo.getEpisodeCode());
				break;
		}
	}

	// ================================================================
	// Update UI
	/**
	 * DRM 정보 갱신.
	 */
	private void updateDrmInfo()
	{
		// Needs the purchase info page to have a view. Adds a DRM line, then, when the device
		// array has at least two entries, one more line with entry 0 as label and entry 1 as
		// value; any further entries are ignored.
		purchaseInfoFragment.getView().requestLayout();
		CNDetailInfoView infoView = purchaseInfoFragment.getDetailInfoView();

		Logger.debug("pwk---> setPurchaseInfo() m_movieInfo.isDRM() = " + vodInfo.isDRM());
		if (vodInfo != null)
		{
			if (vodInfo.isDRM()) // 유료콘텐츠 ==> DRM
				infoView.addPurchaseLineAndRefresh(getString(R.string.drm_info),
						getString(R.string.drm_info_drm));
			else
				// VOD : DRM or DRMless 를 판별
				infoView.addPurchaseLineAndRefresh(getString(R.string.drm_info),
						getString(R.string.drm_info_drmFree_FreeContents)); // 무료콘텐츠 ==>
																			// DRMless

			if (vodInfo != null && vodInfo.getSupportDevices() != null
					&& vodInfo.getSupportDevices().length > 1)
			{
				String[] arrDevices = vodInfo.getSupportDevices();

				infoView.addPurchaseLineAndRefresh(arrDevices[0], arrDevices[1]);
			}
		}
		else
		{
			// With no vodInfo, both lines get "-" as their value.
			infoView.addPurchaseLineAndRefresh(getString(R.string.drm_info), "-");
			infoView.addPurchaseLineAndRefresh(getString(R.string.support_devices), "-");
		}
	} // end of updateDrmInfo()

	// ===========================================================
	// Listeners, adapters, observers, etc.
	// ===========================================================
	/**
	 * Button Click Listener.
	 */
	private View.OnClickListener			clickListener			= new View.OnClickListener()
															{
																@Override
																public void onClick(View v)
																{
																	int nViewId = v.getId();
																	switch (nViewId)
																	{
																		case R.id.DETAIL_FINISH_ACTIVITY:
																			exitToMain();
																			break;

																		case R.id.PROGRAM_DETAIL_BTN_FAN:
																			// When checkLogin returns false, no fan request is
																			// sent.
																			if(!checkLogin(false, true))
																				return;

																			// isFan changes only after a successful reply, so
																			// taps made before that reply all send the same
																			// request.
																			int nRequstDataID = (isFan) ? REQUEST_CANCEL_FAN
																					: REQUEST_FREE_FAN;
																			requestData(nRequstDataID);
																			break;
																	}

																}
															};

	/**
	 * PageView Change Listener
	 */
	private ViewPager.OnPageChangeListener	pageChangeListener		= new ViewPager.OnPageChangeListener()
															{
																@Override
																public void onPageScrolled(
																		int position,
																		float positionOffset,
																		int positionOffsetPixels)
																{
																	// hide soft
																	// input.

																	InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
																	// Any page scroll hides the soft keyboard, using the
																	// fan button's window token.
																	if (manager.isActive())
																		manager.hideSoftInputFromWindow(
																				fanButton.getWindowToken(),
																				0);
																}

																@Override
																public void onPageScrollStateChanged(
																		int state)
																{

																}

																@Override
																public void onPageSelected(int position)
																{

																}
															};

	/**
	 * Server Response Callback
	 */
	private ResultCallback<String>			responseCallback		= new ResultCallback<String>()
															{
																@Override
																public void onResult(int requestType, String response)
																{
																	Logger.debug(">> CNProgramDetail::process() " + requestType);

																	// Replies that arrive while the activity is
																	// finishing are dropped before they touch any view.
																	if (isFinishing())
																	{ // 이미 Activity 가 종료되고 아니면 거를.
																		Logger.debug("now finishing..... ignore this callback!!");
																		return;
																	}

																	// Any reply hides the progress bar shown by
																	// handleIntent.
																	if (progressBar.isShown())
																		progressBar.setVisibility(View.GONE);

																	// Created on the first reply and reused for all
																	// later ones.
																	if (dataParser == null)
																		dataParser = new CNJsonParser();

																	/**
																	 * requestType 에 따른 각
																	 * Parsing.
																	 */
																	switch (requestType)
																	{
																		case REQUEST_FREE_FAN:
																			// A successful add sets isFan, redraws the button,
																			// badge and purchase info, then asks for the count
																			// again so the shown number follows; a failed reply
																			// changes nothing.
																			boolean isSucceed = dataParser
																					.parseSuccess(response);
																			if (isSucceed)
																			{
																				isFan = true;
																				updateFanButton();
																				setupFanBadge(isFan);

																				if (purchaseInfoFragment != null && purchaseInfoFragment.isAdded())
																					purchaseInfoFragment.updateFanInfo();
																				// 팬차수 호출.
																				requestData(REQUEST_CURRENT_FAN_POINT);
																			}
																			break;

																		case REQUEST_CANCEL_FAN:
																			isSucceed = dataParser.parseSuccess(response);
																			if (isSucceed)
																			{
																				isFan = false;
																				updateFanButton();
																				setupFanBadge(isFan);

																				if (purchaseInfoFragment != null && purchaseInfoFragment.isAdded())
																					purchaseInfoFragment.updateFanInfo();
																				
																				// 팬차수 호출.
																				requestData(REQUEST_CURRENT_FAN_POINT);
																			}
																			break;

																		case REQUEST_CURRENT_FAN_POINT:
																			// The parsed count is formatted and shown after a
																			// fixed prefix in the view given by
																			// getFanCountViewId.
																			int nFanPoint = dataParser
																					.parseFanCount(response);

																			String strValue = "\ud32c "
																					+ PriceFormatter.format(nFanPoint);

																			TextView fanView = (TextView) findViewById(getFanCountViewId());
																			fanView.setText(strValue);
																			break;

																		case REQUEST_PROGRAM_REFRESH:
																			// Refresh rebuilds vodInfo with episode synopsis and
																			// actors copied from the program and the broadcast
																			// date cleared, then updates only the fan button.
																			vodInfo = dataParser
																					.parseProgramInfo(response);
																			if (vodInfo != null)
																			{
																				vodInfo.setEpisodeSynopsis(vodInfo.getSynopsis()); // synopsis / episodesynopsis 동일하게.
																				vodInfo.setEpisodeActors(vodInfo.getActors()); // actor => episode actor 도 동일하게.
																				vodInfo.setBroadcastDate(null);
																				isFan = vodInfo.isFanContent();
																				updateFanButton();
																			}
																			break;

																		/**
																		 * Program/Episode/EpisodeCode
																		 */
																		case REQUEST_PROGRAM_INFO:
																			// vodInfo must be set before populateDetail and
																			// before the episode code request, which reads its
																			// episode code. The fan count request is sent before
																			// the UI is filled.
																			vodInfo = dataParser
																					.parseProgramInfo(response);
																			if (vodInfo != null)
																			{
																				isFan = vodInfo.isFanContent();
																				vodInfo.setEpisodeSynopsis(vodInfo.getSynopsis()); // synopsis / episodesynopsis 동일하게.
																				vodInfo.setEpisodeActors(vodInfo.getActors()); // actor => episode actor 도 동일하게.
																				vodInfo.setBroadcastDate(null);
																				updateFanButton();

																				// Fan 조회
																				requestData(REQUEST_CURRENT_FAN_POINT);
																				populateDetail(); // UI
																				
																				// Ch.V 일 케스트 노티 아이콘 설정.
																				bindRouteView(findViewById(R.id.V_CAST_ICON), vodInfo);

																				// episode code 요청.
																				requestData(REQUEST_EPISODE_CODE);
																			}
																			else
																			{
																				/**
																				 * 에피소드 정보로 다시 요청.
																				 */
																				needsRemoteFetch = true;
																				// needsRemoteFetch is set before the retry, which
																				// sends the program code as the episode code with an
																				// empty third argument.
																				new BannerDataManager(CNProgramDetailActivity.this, responseCallback).requestEpisode(
																						REQUEST_EPISODE_INFO,
																						contentInfo3, "");
																			}
																			break;

																		case REQUEST_EPISODE_INFO:
																			// An episode reply fills the screen like a program
																			// reply but sends no episode code request and does
																			// not redraw the fan button here.
																			vodInfo = dataParser.parseEpisodeInfo(response);
																			if (vodInfo != null)
																			{
																				isFan = vodInfo.isFanContent();
																				vodInfo.setEpisodeSynopsis(vodInfo.getSynopsis()); // synopsis / episodesynopsis 동일하게.
																				vodInfo.setEpisodeActors(vodInfo.getActors()); // actor => episode actor 도 동일하게.
																				vodInfo.setBroadcastDate(null);

																				// 팬차수 호출 및 UI처리 => FanInfo
																				// 설정.
																				requestData(REQUEST_CURRENT_FAN_POINT);
																				populateDetail();

																				// Ch.V 일 케스트 노티 아이콘 설정.
																				bindRouteView(findViewById(R.id.V_CAST_ICON), vodInfo);
																			}
																			else
																			{
																				// When parsing fails, a connected network gets the
																				// no-service dialog and a lost network gets the
																				// disconnected dialog.
																				if (NetworkUtil.isConnected())
																					showNoServiceDialog();
																				else
																					showNetworkDisconnectedDialog();
																			}
																			break;

																		case REQUEST_EPISODE_CODE:
																			Logger.debug("pwk>> CNProgramDetailActivity() :; m_Callback =====================================");
																			// The parsed result is delivered to parseListener
																			// rather than returned here.
																			dataParser
																					.parseStreamingInfo(response,
																							parseListener); // DRM / 상품 데이터 파싱.
																			break;
																	}
																}
															};

	
	/**
	 * Streaming Url 관련 결과 수신.
	 */
	private CNJsonParser.CNParserListener			parseListener		= new CNJsonParser.CNParserListener() {
												@Override
												public void onParsingComplete(Object result)
												{
													Logger.debug("pwk>>  onParsingComplete()");
													// Old lines are cleared first so that repeated
													// streaming replies do not stack duplicate DRM
													// lines; the DRM lines are rebuilt even when the
													// result is not streaming info.
													purchaseInfoFragment.getDetailInfoView().clearPurchaseLines();
													updateDrmInfo();

													if (result == null || (result instanceof CNStreamingInfo) == false)
														return;

													CNStreamingInfo streamingInfo = (CNStreamingInfo) result;
													if (streamingInfo.isAvailablePurchaseUnitProduct())
													{
														String serviceDuration = streamingInfo.getServiceDuration();
														if (TextUtils.isEmpty(serviceDuration) == false)
															streamingInfo.setServiceDuration(serviceDuration);
													}
												}
											};
											
	/**
	 * CNPurchaseOfferView 의 Listener 사용시---> onClick() 에서 각 처리.
	 */
	private CNPurchaseOfferView.ProductListener	offerListener			= new CNPurchaseOfferView.ProductListener()
														{
															@Override
															public void onProductSelected(
																	int type,
																	CNProductInfo data)
															{
																// Product selections are ignored while the activity
																// is finishing.
																if (isFinishing())
																	return;

																// With null data, billId and productType keep their
																// earlier values, and the analytics events below
																// still use them.
																if (data != null)
																{
																	billId = data.getProductId();
																	productType = data.getProductType();
																}

																switch (type)
																{
																	// 1200 updates the chosen product in the offer view
																	// and invalidates the list so it redraws.
																	case 1200:
																		if(offerFragment != null && offerFragment.getPurchaseOfferView() != null)
																		{
																			offerFragment.getPurchaseOfferView().updateProduct(data, type, 1);
																			offerFragment.getListAdapter().notifyDataSetInvalidated();
																		}
																		break;
																		
																	// All Purchase 클릭시 웹 관련 처리.
																	case 1201:
																		// 1201 opens web purchase with the offer page's URL;
																		// it reads vodInfo's adult flag, so vodInfo must be
																		// set.
																		if(offerFragment != null)
																			openWebPurchase(offerFragment.getPurchaseUrl(), vodInfo.isForAdult(), "buy_vodList", getResources().getString(R.string.purchase));
																		break;

																	case 1202:
																		// 1202 and 1203 differ only in bill type; the ticket
																		// purchase opens only with data, while the analytics
																		// event is always sent.
																		billType = "singular";

																		if (data != null)
																			openTicketPurchase(String.valueOf(billId), billType, productType);

																		// Analytics
																		AnalyticsTracker.trackEvent("/offer/detail/" + billId);
																		break;

																	case 1203:
																		billType = "recur";

																		if (data != null)
																			openTicketPurchase(String.valueOf(billId),billType, productType);

																		// Analytics
																		AnalyticsTracker.trackEvent("/offer/detail/" + billId);
																		break;
																}
															}
														};
}
