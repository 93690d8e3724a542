/*
 * Shows one program's episodes in a pull-to-refresh list, 26 per page, and handles row taps and
 * price and gift buttons. refreshList resets paging and requests page 1 with request id 900, and
 * requestMoreList asks for the next page with 901. Responses are parsed asynchronously, and
 * onParsingComplete, on the UI thread, clears the adapter for 900, appends the items and records
 * the newest episode. A price click either plays at once or, for a logged-in user, requests
 * streaming info (id 11), whose reply leads to playback or to the purchase web page. When the host
 * activity is a CNProgramDetailActivity, playback and purchase steps are routed through it.
 */
package net.cj.cjhv.gs.tving.view.main.detailinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Random;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.customview.CNRefreshableListFragment;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshAdapterViewBase;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.CNFragmentActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewGiftActivity;

public class CNAllEpisodeFragment extends CNRefreshableListFragment<ListView, CNVodInfo> {
	private static final String ARG_PROGRAM_CODE = "programCode";
	
	/**
	 * Request id for the streaming-info check; m_presenterCallback.process only acts on this id.
	 */
	private static final int REQID_VIEW_PEMISSION = 11;
	
	private String m_strProgramCode;
	private String m_strEpisodeCode;
	
	/**
	 * Page number of the last request. refreshList sets it to 0 and pre-increments it, so the
	 * first request always asks for page 1.
	 */
	private int m_nListPage;
	
	private CNJsonParser m_parser;
	
	private CNVodInfo	m_episodeInfo;
	
	/**
	 * Sort order sent with every list request; onRefreshListLineUp replaces it and reloads.
	 */
	private String m_strOrder = "frequencyDesc";
	
	/**
	 * First item of the first non-empty result received while the order is "frequencyDesc".
	 * refreshList never resets it, so it keeps its value after re-sorting or refreshing.
	 */
	private CNBaseContentInfo m_lastEpiodeInfo = null;
	
	/**
	 * Reaches the adapter only in onCreate, and only if an adapter already exists there.
	 */
	private CNPurchaseOfferView.IPurchaseOfferEventListener m_productOfferListener;
	
	private Context m_context;		// 에피소드 fragment의 context
	
	/**
	 * The title and program code go into the arguments so that onCreate can read them back,
	 * including when the fragment is recreated from them.
	 */
	public static final CNAllEpisodeFragment newInstance(Context context, String strProgramCode) {
		CNAllEpisodeFragment fragment = new CNAllEpisodeFragment();
		Bundle bundle = new Bundle(1);
		String strTitle = context.getString(R.string.all_episode);
		bundle.putString("PARAM_TITLE", strTitle);
		bundle.putString(ARG_PROGRAM_CODE, strProgramCode);
		fragment.setArguments(bundle);
		fragment.setTitle(strTitle);
		
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String strTitle = getArguments().getString("PARAM_TITLE");
		m_strProgramCode = getArguments().getString(ARG_PROGRAM_CODE);
		setTitle(strTitle);
		
		m_parser = new CNJsonParser();
		
		// m_adapter may still be null at this point; in that case the offer listener is not passed
		// on.
		if (this.m_productOfferListener != null && this.m_adapter != null) {
			((CNAllEpisodeListAdapter)this.m_adapter).setProductListener(this.m_productOfferListener);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CNTrace.Debug(">> onCreateView()");
		CNTrace.Debug("++ m_strProgramCode : " + m_strProgramCode);
		View vRoot = super.onCreateView(inflater, container, savedInstanceState);
		
		PullToRefreshAdapterViewBase<?> ptrView = (PullToRefreshAdapterViewBase<?>)vRoot.findViewById(getPull2RefreshViewId());
		ptrView.setOnItemClickListener(m_itemClickListener);
		
		// With no program code the list is hidden and the empty view shown. refreshList and
		// requestMoreList only test the code for null, though, so an empty code still sends
		// requests.
		m_pull2Refresh.getRefreshableView().setEmptyView(vRoot.findViewById(R.id.ll_no_episode));
		
		if (TextUtils.isEmpty(m_strProgramCode)) {
			m_emptyView.setVisibility(View.VISIBLE);
			m_pull2Refresh.getRefreshableView().setVisibility(View.GONE);
		} else {
			m_emptyView.setVisibility(View.GONE);
		}
		
		return vRoot;
	}
	
	/**
	 * Last Episode 정보를 반환한다.
	 */
	public String getLastEpisodeCode() {
		// Returns "" until a "frequencyDesc" result has set the last episode.
		return (this.m_lastEpiodeInfo != null) ? this.m_lastEpiodeInfo.getContentCode() : "";
	}
	
	public void setProductOfferListener( CNPurchaseOfferView.IPurchaseOfferEventListener listener ) {
		this.m_productOfferListener = listener;
	}
	public CNAllEpisodeListAdapter getAdapter() {
		return (CNAllEpisodeListAdapter)((this.m_adapter != null ? this.m_adapter : null));
	}
	
	public CNProgramDetailActivity.IPurchaseCompleteListener getPurchaseCompleteListener() {
		return new CNProgramDetailActivity.IPurchaseCompleteListener(){
			@Override
			public void onComplete() {
				// m_strEpisodeCode is set by the latest price click; with no click yet, purchase
				// completion does nothing.
				if(!TextUtils.isEmpty(m_strEpisodeCode)) {
				move2PlayerActivity(1, m_strEpisodeCode);
				}
			}
		};
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_all_episode_fragment;
	}

	@Override
	protected int getPull2RefreshViewId() {
		return R.id.lv_episodes;
	}

	@Override
	protected CNBaseAdapter<CNVodInfo> getListAdapter() {
		// The price listener is wired here so that the adapter's button events reach
		// m_priceBtnClickListener.
		CNAllEpisodeListAdapter adapter = new CNAllEpisodeListAdapter(getActivity().getApplicationContext());
		adapter.setPriceButtonClickListener(m_priceBtnClickListener);
		return adapter;
	}

	@Override
	public void refreshList() {
		CNTrace.Debug(">> refreshList()");
		if (m_strProgramCode != null) {
			CNTrace.Debug("++ m_strProgramCode : " + m_strProgramCode);
			m_nListPage = 0;
			if (m_adapter != null) {
				((CNAllEpisodeListAdapter)m_adapter).setOfferProductInfo(null, 0, -1);
			}
			// Example: with two pages loaded m_nListPage is 2; this resets it to 0 and requests
			// page 1 of 26, so the next requestMoreList asks for page 2.
			m_cmsPresenter.requestEpisodeList(900, m_strProgramCode, ++m_nListPage, 
											26, m_strOrder, "");
		}
	}

	@Override
	protected void requestMoreList() {
		if (m_strProgramCode != null) {
			// Each call advances m_nListPage before sending, whatever the later response holds.
			m_cmsPresenter.requestEpisodeList(901, m_strProgramCode, ++m_nListPage, 
											26, m_strOrder, "");
		}
	}

	@Override
	protected void onPresenterCallback(int nReqId, String strResponse) {
		CNTrace.Debug(">> onPresenterCallback()");
		if (strResponse != null) {
			// A null response starts no parse, so onParsingComplete is never reached for it; the
			// listener carries nReqId through to that method.
			m_parser.refineVodInfoListAsync(strResponse, createDefaultParserListener(nReqId));
		}
	}

	@Override
	protected void onParsingComplete(final int nReqId, final Object result) {
		CNTrace.Debug(">> onParsingComplete() " + nReqId);		

		// The parse can finish after the fragment is detached, when getActivity() is null; nothing
		// is shown then.
		if (getActivity() == null) {
			return;
		}

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (result instanceof ArrayList && ((ArrayList<?>)result).size() > 0) { 
					if (getActivity().isFinishing()) {
						return;
					}
					if (nReqId == 900) {
						m_adapter.clear();
					}
					ArrayList<CNVodInfo> vodList = (ArrayList<CNVodInfo>)result;
					// hasMoreList is read from the first item only and applies to the whole page.
					boolean hasMoreList = vodList.get(0).hasMoreList();
					setHasMoreList(hasMoreList);
					for (CNVodInfo info : vodList) {
						m_adapter.addItem(info);
					}
					// Only the first non-empty result under "frequencyDesc" sets the last episode.
					// Its item 0 is taken as the newest.
					if (m_lastEpiodeInfo == null && "frequencyDesc".equals(m_strOrder)) {
						m_lastEpiodeInfo = vodList.get(0);
						((CNAllEpisodeListAdapter)m_adapter).setLastEpisodeInfo(m_lastEpiodeInfo);
					}
					m_adapter.notifyDataSetChanged();
					
					if(m_emptyView.isShown()){
						m_emptyView.setVisibility(View.GONE);
					}
				} else {
					//	데이터 없음
					if (m_nListPage == 1) {
						((ListView)m_pull2Refresh.getRefreshableView()).setVisibility(View.GONE);
						m_emptyView.setVisibility(View.VISIBLE);
					} else {
						m_adapter.notifyDataSetChanged();
					}
				}
				
			}
		});
	}
	
	// 성인 콘텐츠 시청 가능 여부를 확인한다. 
	public boolean isComfirmedAboutContent(CNBaseContentInfo infoData) {
		// A null item returns false and a non-adult item returns true. For adult items, login,
		// then real-name confirmation, then adult status are checked in that order; the first one
		// missing shows its message box and makes the result false.
		boolean isComfirmed = true;

		if(infoData == null) {
			return false;
		}
		
		if(infoData.isForAdult()) { 
			if(!CNLoginProcessor.isLogin()) {	// 비 로그인시, 로그인으로 이동
				isComfirmed = false;
				((CNFragmentActivity)getActivity()).showMsgBox(getActivity(), 3, 1,
						getResources().getString(R.string.dialog_description_need_adult_login), "\ucde8\uc18c", "\ub85c\uadf8\uc778");
			} else if (!CNLoginProcessor.isConfirmRealName()) { //인증정보가 없을경우 인증이동 팝업 
				isComfirmed = false;
				((CNFragmentActivity)getActivity()).showMsgBox(getActivity(), 18, 1,
						getResources().getString(R.string.dialog_description_confirm_realname), "\ucde8\uc18c", "\ud655\uc778");
			} else if (!CNUtility.getAdult()) {	//성안인증이 안된상태일 경우 
				isComfirmed = false;
				((CNFragmentActivity)getActivity()).showMsgBox(getActivity(), 12, 0,
						getResources().getString(R.string.dialog_description_adult_contents), "\ud655\uc778", "");
			}
		}

		return isComfirmed;
	}
	
	/**
	 * 시청 제한, 재생 권한을 요청한다.
	 * @param reqId
	 * @param strContentCode
	 */
	public void requestHasPermission(int reqId, String strContentCode) {
		CNTrace.Debug(">> requestStreamingUrl() content code : " + strContentCode);
		// A time-seeded random value in [0, 99999999) is passed with the request. The reply goes
		// to m_presenterCallback.process with reqId.
		int nRandom = new Random(System.currentTimeMillis()).nextInt(99999999);
		new CNCMSPresenter(getActivity(), m_presenterCallback).requestStreamingInfo(reqId, nRandom, strContentCode, null);
	}
	
	/**
	 * 응답에 해당하는 컨텐츠 플레이가 가능한지 확인한다.
	 * @param strJsonText
	 * @return 시청 가능 여부
	 */
	private boolean hasPermission(String strJsonText) {
		CNTrace.Debug(">> onReceiveStreamingInfo()");
		// The result is true only if the text parses, the block reason is null or empty, and the
		// result code is "000".
		boolean bResult = false;
		
		if (strJsonText == null) {
			return bResult;
		}
		
		CNJsonParser m_parser = new CNJsonParser();
		CNStreamingInfo streamingInfo = m_parser.refineStreamingInfo(strJsonText);
		if (streamingInfo == null) {
			return bResult;
		}
		String strBlockReason = streamingInfo.getBlockReasonMessage();
		if (strBlockReason == null || strBlockReason.isEmpty()) {
			if ("000".equals(streamingInfo.getResultCode())) {
				bResult = true;
			}
		}
		return bResult;
	}
	
	// 전체화 체크 후, 동작하자. 
	protected void move2BuyUtilization(CNVodInfo info, String strWebPage) {

		// Nothing happens without a host context. A CNProgramDetailActivity host can veto the
		// purchase and is given refresh type 205 before the web page opens with request code 1018.
		if(m_context != null) {
			if(m_context instanceof CNProgramDetailActivity) {
				if(!((CNProgramDetailActivity)m_context).isComfirmedAboutForPurchase(false, info.isForAdult())) {
					return;
				}
				
				((CNProgramDetailActivity)m_context).m_nResfreshType = 205;
			}
			Intent intent = new Intent(m_context, CNWebViewActivity.class);

			intent.putExtra("strCode", info.getEpisodeCode());
			intent.putExtra("setPage", strWebPage);
			intent.putExtra("setTitle", getActivity().getResources().getString(R.string.purchase));
			startActivityForResult(intent, 1018);        	    
		}
	
	}
	
	// 전체화 체크 후, 동작하자.
	protected void move2SendingGiftPage(CNVodInfo info) {
		// The same host purchase check applies as for buying, but no refresh type is set; the gift
		// page opens with request code 2018 and a URL from CNAPI.billChargeProduct.
		if(m_context != null) {
			if(m_context instanceof CNProgramDetailActivity) {
				if(!((CNProgramDetailActivity)m_context).isComfirmedAboutForPurchase(false, info.isForAdult())) {
					return;
				}
			}

			String strCode = info.getEpisodeCode();
			Intent intent = new Intent(m_context, CNWebViewGiftActivity.class);		

			intent.putExtra("CONTENT_CODE",strCode);
			intent.putExtra("WEB_TITLE", getActivity().getResources().getString(R.string.gift));
			intent.putExtra("WEB_URL", CNAPI.billChargeProduct(true, strCode));

			startActivityForResult(intent, 2018);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity is kept for the instanceof checks that decide whether playback and
			// purchase go through CNProgramDetailActivity.
			m_context = activity;
			
		} catch(ClassCastException e) {
			e.printStackTrace();
		}
	}
	
	private ListView.OnItemClickListener m_itemClickListener = new ListView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int nPos, long id) {
			CNTrace.Debug(">> onItemClick() cliked pos : " + nPos);
			if (nPos > 1) {			// 헤더 뷰가 있기때문에 0, 1 포지션은 제외시킨다.
				View vTagView = view.findViewById(R.id.tv_content_name);
				
				// Example: a tap at list position 5 maps to adapter item 3.
				CNVodInfo selectedEpisode = (CNVodInfo)m_adapter.getItem(nPos - 2);  //Header View(2개)가  존재하기에 
				
				// Playback needs the row's tv_content_name view. Its tag "19" triggers the adult
				// check, and a failed check stops here; any other tag or no tag plays directly.
				if (vTagView != null) {
					String strTag = ""; 
					if(vTagView.getTag() != null) {
						strTag = String.valueOf(vTagView.getTag());
					}
					
					// 전체이용가 체크
					if(!TextUtils.isEmpty(strTag) && strTag.equals("19") && !isComfirmedAboutContent(selectedEpisode)) {
						return;
					} else {
						if (m_context instanceof CNProgramDetailActivity) {
							((CNProgramDetailActivity)m_context).move2PlayerActivity(false, 
									1, selectedEpisode);
						} else {
							move2PlayerActivity(1, selectedEpisode.getEpisodeCode());
						}
					}
				}
			}
		}
	};
	
	/**
	 * 상품 정보에 대한 버튼을 클릭하였을때 호출되는 리스너 
	 */
	private CNAllEpisodeListAdapter.IButtonClickListener m_priceBtnClickListener = new CNAllEpisodeListAdapter.IButtonClickListener() {

		/**
		 * 가격 버튼이 클릭되었을 르호출됨 
		 */
		@Override
		public void onPriceButtonClick(CNVodInfo info, boolean bHasRight) {
			CNTrace.Debug(">> onPriceButtonClick()");
			// 다시보기 팝업  선택한 컨텐츠 정보를 지정 
			m_episodeInfo = info;
			m_strEpisodeCode = info.getEpisodeCode();
			// With bHasRight the episode plays without a permission request. Otherwise a
			// logged-out user sees the login dialog and a logged-in user triggers the
			// streaming-info check; the purchase analytics event is sent in both of these cases.
			if ( bHasRight ) {
				// 무료인경우에는 퍼미션 체크 없이 플레이 액티비티로 호출한다.
				if (m_context instanceof CNProgramDetailActivity) {
					((CNProgramDetailActivity)m_context).move2PlayerActivity(1, 
												m_episodeInfo);
				} else {
					move2PlayerActivity(1, m_strEpisodeCode);
				}
			} else {
				if (!CNLoginProcessor.isLogin()){
					showLoginRecommendDialog();
				} else {
					// 가격 클릭시 시청 권한 API를 호출하여 결과를 받는다.
					requestHasPermission(REQID_VIEW_PEMISSION, m_strEpisodeCode);
				}
				// GOOGLE ANALYSIS TRACKER - 프로그램 상세 : 탭 메뉴 - 구매
				CNGoogleAnalysis.setEventClick("/tvingdetail/program/purchase");
			}
			
			// Both button handlers end by scheduling the adapter's button selection to clear.
			updateRelayTouchState();
		}
		/**
		 * 정렬 순서를 변경하고 목록을 다시 요청한다.
		 * @param strOrder
		 */
		@Override
		public void onRefreshListLineUp(String strOrder) {
			// Re-sorting reloads from page 1 but keeps m_lastEpiodeInfo, because that is only set
			// while it is null.
			m_strOrder = strOrder;
			refreshList();
		}

		/**
		 * 선물하기 버튼을 클릭하였을때 선물 페이지로 이동한다.
		 * @param info		선택 컨텐츠 정보
		 */
		@Override
		public void onGiftButtonClick(CNVodInfo info) {
			CNTrace.Debug("---->> onGiftButtonClick()");
			//로그인 또는 접근권한 체크 프로세스
			if (!CNLoginProcessor.isLogin()) {
				//로그인 후 권한체크
				if (m_context instanceof CNProgramDetailActivity) {
					((CNProgramDetailActivity)m_context).m_nResfreshType = 202;
					((CNProgramDetailActivity)m_context).m_strSelectedCode = info.getEpisodeCode();
				}
				showLoginRecommendDialog();
			} else {
				move2SendingGiftPage(info);
			}
			updateRelayTouchState();
			
		}
	};
	
	private IProcessable<String> m_presenterCallback = new IProcessable<String>() {
		@Override
		public void process(int nReqId, String param) {
			CNTrace.Debug(">> process()");
			// A null reply is ignored. With permission the episode plays, and a
			// CNProgramDetailActivity host gets m_bGotoPlayer set first; without permission the
			// "buy_vod" purchase page opens for m_episodeInfo.
			if (param != null) {
				switch (nReqId) {
				case REQID_VIEW_PEMISSION:
					if (hasPermission(param)) {
						if (m_context instanceof CNProgramDetailActivity) {
							((CNProgramDetailActivity)m_context).m_bGotoPlayer = true;
							((CNProgramDetailActivity)m_context).move2PlayerActivity(1, 
												m_episodeInfo);
						} else {
							move2PlayerActivity(1, m_strEpisodeCode);
						}
					} else {
						move2BuyUtilization(m_episodeInfo, "buy_vod");		// web file name
					}
					break;
				default:
					break;
				}
			}
		}
	};
	
	// 잠시 후 버튼 선택 상태를 해제한다.
	private void updateRelayTouchState() {
		// The Handler binds to the calling thread's looper; the adapter's selection state is
		// cleared 500 ms later if an adapter exists.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (m_adapter != null) {
					((CNAllEpisodeListAdapter)m_adapter).setButtonSeleted(false);
				}
			}		
		}, 500);
	}
	
	
	private void showLoginRecommendDialog() {
		((CNFragmentActivity)getActivity()).showMsgBox((CNFragmentActivity)getActivity(), 3, 1,
				getString(R.string.dialog_description_need_login), "\ucde8\uc18c", "\ub85c\uadf8\uc778");
		
	}
	
	/**
	 * 데이터가 변경되었음을 알린다.
	 */
	public void notifyListView(){
		// Does nothing before the adapter exists.
		if(m_adapter != null){
			((CNAllEpisodeListAdapter)m_adapter).notifyDataSetInvalidated();
		}
	}
}
